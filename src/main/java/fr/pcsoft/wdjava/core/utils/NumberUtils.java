/*
 * Tolerant equality for reals: the allowed gap is 1e-12 times the larger magnitude, or 1e-12 when
 * both magnitudes are below 1.
 */
package fr.pcsoft.wdjava.core.utils;

/**
 * Comparison of reals that ignores the last bits of the computation.
 */
public final class NumberUtils
{
	public static boolean areEqual(double a, double b)
	{
		// For 1e6 and 1e6+1e-7, the gap 1e-7 is under the limit 1e-6, so they are equal.
		return a == b || Math.abs(a - b) <= 1e-12 * Math.max(1, Math.max(Math.abs(a), Math.abs(b)));
	}
}
