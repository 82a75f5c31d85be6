/*
 * Tracks a time window as wall-clock start and end times in milliseconds. pause, resume, restart
 * and shiftTimes move both ends together, which keeps elapsed and remaining consistent. As a
 * Runnable it only forwards run to its owner's tick, and the two factories return Countdown and
 * Ticker instances.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public abstract class CountdownTimer implements Runnable
{

	protected long startTime, endTime, pausedAt;
	protected final int kind;
	private TickOwner owner;

	protected boolean finished;

	protected CountdownTimer(TickOwner owner, int duration, int kind)
	{
		finished = false;
		this.owner = owner;
		startTime = System.currentTimeMillis();
		endTime = (startTime + duration);
		this.kind = kind;
		pausedAt = 0;
	}

	public abstract void draw(final Graphics gr, final Viewport viewport);

	public final void pause()
	{
		pausedAt = System.currentTimeMillis();
	}

	public final void resume()
	{
		// Acts only after pause. Both ends move by the paused span; for example, pausing at 10000
		// and resuming at 13000 shifts them by 3000, so remaining is unchanged.
		if (pausedAt > 0)
		{
			final long delta = System.currentTimeMillis() - pausedAt;

			startTime += delta;
			endTime += delta;

			pausedAt = 0;
		}
	}

	public void restart()
	{
		// restart resets the time *with* the elapsed time
		final long delta = System.currentTimeMillis() - startTime;

		startTime += delta;
		endTime += delta;
		pausedAt = 0;
	}

	public final void shiftTimes(int delta)
	{
		// A positive delta makes the timer look as if it started earlier, which raises elapsed and
		// lowers remaining by delta.
		startTime -= delta;
		endTime -= delta;
	}

	public final long elapsed()
	{
		// Keeps growing while paused, until resume shifts startTime.
		return System.currentTimeMillis() - startTime;
	}

	public final long remaining()
	{
		// Goes negative once endTime has passed.
		return endTime - System.currentTimeMillis();
	}

	public static CountdownTimer createCountdown(TickOwner owner, int duration)
	{
		return new Countdown(owner, duration);
	}

	public static CountdownTimer createTicker(TickOwner owner, int duration)
	{
		return new Ticker(owner, duration);
	}

	public final void run()
	{
		owner.tick();
	}
}
