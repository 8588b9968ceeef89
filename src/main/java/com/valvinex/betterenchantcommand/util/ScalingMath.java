/*
 * Holds numeric helpers for float clamping, a protection damage curve and count bounding.
 */
package com.valvinex.betterenchantcommand.util;

public final class ScalingMath {
	private ScalingMath() {
	}

	public static float finiteFloat(double value) {
		// NaN maps to 0, and infinities clamp to the float range.
		if (Double.isNaN(value)) return 0F;
		return (float) Math.clamp(value, -Float.MAX_VALUE, Float.MAX_VALUE);
	}

	public static float protectionDamage(float damage, float protection) {
		// Up to 20, protection cuts damage by 4% per point, with negative values treated as 0.
		// Above 20 the factor is 4/protection, which equals 0.2 at 20, so the curve stays
		// continuous. Protection 40 gives a factor of 0.1.
		return protection <= 20 ? damage * (1 - Math.max(0, protection) / 25F) : (float) (damage * (4D / protection));
	}

	public static int boundedCount(long value, int limit) {
		// Negative values become 0 and values over the limit become the limit.
		return Math.clamp(value, 0, limit);
	}
}
