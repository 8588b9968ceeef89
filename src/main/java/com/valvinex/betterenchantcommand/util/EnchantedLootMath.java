/*
 * Provides random helpers for enchanted loot: a uniform long below a bound and a binomial success
 * count whose cost grows with the number of successes rather than with the number of trials.
 */
package com.valvinex.betterenchantcommand.util;

import net.minecraft.util.RandomSource;

public final class EnchantedLootMath {
	private EnchantedLootMath() {
	}

	public static long nextLong(RandomSource random, long bound) {
		// Bounds that fit in an int use nextInt. A bound of zero or below is raised to 1, so those
		// calls return 0.
		if (bound <= Integer.MAX_VALUE) return random.nextInt((int) Math.max(1, bound));
		// Rejection sampling to avoid modulo bias for large bounds
		long raw;
		long result;
		do {
			// The unsigned shift leaves a non-negative 63-bit value.
			raw = random.nextLong() >>> 1;
			result = raw % bound;
		} while (raw - result + (bound - 1) < 0);
		return result;
	}

	/**
	 * Counts successes in rolls trials, starting from fixed. The loop stops once max is reached,
	 * and the result is clamped to between 0 and max.
	 */
	public static int binomial(RandomSource random, int fixed, long rolls, double chance, int max) {
		if (chance <= 0 || rolls <= 0) return ScalingMath.boundedCount(fixed, max);
		if (chance >= 1) return ScalingMath.boundedCount(fixed + rolls, max);
		// Skip over failed rolls using geometrically distributed gaps between successes
		double logFailure = Math.log1p(-chance);
		int successes = fixed;
		while (rolls > 0 && successes < max) {
			// Inverse-transform sampling of a geometric variable gives the number of failures
			// before the next success.
			double skipped = Math.floor(Math.log1p(-random.nextDouble()) / logFailure);
			// A gap that reaches the remaining rolls means no further success fits.
			if (skipped >= rolls) break;
			successes++;
			rolls -= (long) skipped + 1;
		}
		return ScalingMath.boundedCount(successes, max);
	}
}
