package unnamed;

import java.io.ByteArrayOutputStream;

public final class Achievements
{
	/**
	 * Earns achievement id once: the first time it writes id to out and returns true; after that,
	 * also in later runs, it returns false.
	 */
	public static boolean add(final int id, final ByteArrayOutputStream out)
	{
		if (Records.getInt("ACHIEVEMENT_" + id) != Integer.MIN_VALUE)
			return false;

		Records.putInt("ACHIEVEMENT_" + id, 1);
		out.write(id);

		return true;
	}
}
