/*
 * Turns an enchantment level into its display text, as Roman numerals or as decimal digits.
 */
package com.valvinex.betterenchantcommand.util;

public final class RomanNumeralUtil {
	/**
	 * Parallel to NUMERALS and ordered largest first, including the subtractive pairs such as 900
	 * and 4.
	 */
	private static final int[] VALUES = {1000, 900, 500, 400, 100, 90, 50, 40, 10, 9, 5, 4, 1};
	private static final String[] NUMERALS = {"M", "CM", "D", "CD", "C", "XC", "L", "XL", "X", "IX", "V", "IV", "I"};

	private RomanNumeralUtil() {
	}

	public static String toDisplayString(int level, boolean arabic) {
		// Roman numerals cover 1 to 3999. Other levels, and Arabic mode, show digits.
		if (arabic || level < 1 || level > 3999) return Integer.toString(level);
		StringBuilder roman = new StringBuilder();
		for (int i = 0; i < VALUES.length; i++) {
			// This is a greedy loop that takes each value as often as it fits. For example, 42
			// takes XL and leaves 2, then II, giving XLII.
			for (; level >= VALUES[i]; level -= VALUES[i]) roman.append(NUMERALS[i]);
		}
		return roman.toString();
	}
}
