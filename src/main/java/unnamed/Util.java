package unnamed;

import java.util.Random;

public final class Util
{
	private static final Random random = new Random();

	/**
	 * Returns 0 to n - 1.
	 */
	public static int nextInt(final int n)
	{
		return random.nextInt(n);
	}

	/**
	 * Puts the items in a random order, in place.
	 */
	public static void shuffle(final Object[] items)
	{
		for (int i = items.length - 1; i > 0; --i)
		{
			final int j = nextInt(i + 1);
			final Object item = items[i];

			items[i] = items[j];
			items[j] = item;
		}
	}

	/**
	 * Tells whether x,y lies in rect, given as x, y, width, height.
	 */
	public static boolean contains(final int x, final int y, final int[] rect)
	{
		return x >= rect[0] && y >= rect[1] && x < rect[0] + rect[2] && y < rect[1] + rect[3];
	}
}
