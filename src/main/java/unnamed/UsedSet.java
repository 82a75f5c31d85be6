package unnamed;

import java.util.Hashtable;

/**
 * A set of Integers: each is kept as its own key and value, so contains finds it.
 */
public final class UsedSet extends Hashtable
{
	public void add(final Integer value)
	{
		put(value, value);
	}
}
