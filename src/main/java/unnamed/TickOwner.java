package unnamed;

/**
 * What a CountdownTimer runs on each tick.
 */
public interface TickOwner
{
	void tick();
}
