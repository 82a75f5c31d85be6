/*
 * Tests CountdownTimer against the wall clock with 100 ms of slack. run calls the owner's tick,
 * shiftTimes moves elapsed forward, pause holds remaining, restart resets both, and the two
 * factories build timers of different kinds.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class TimerTest
{
	private int ticks;

	@Test
	public void timersPauseResumeRestartAndShift() throws Exception
	{
		final CountdownTimer countdown = CountdownTimer.createCountdown(() -> ++ticks, 10000);

		countdown.run();
		assertEquals(1, ticks);

		countdown.shiftTimes(3000);
		assertTrue(countdown.elapsed() >= 3000 && countdown.remaining() <= 7000);

		// resume without a pause changes nothing; a pause keeps remaining as it was
		countdown.resume();
		countdown.pause();
		final long remaining = countdown.remaining();
		Thread.sleep(300);
		countdown.resume();
		countdown.resume();
		// The 300 ms spent paused must not count; the 100 ms margin covers scheduling delays.
		assertTrue(countdown.remaining() > remaining - 100);

		countdown.restart();
		assertTrue(countdown.elapsed() < 100 && countdown.remaining() > 9900);

		final CountdownTimer ticker = CountdownTimer.createTicker(() -> ++ticks, 100);

		assertTrue(ticker instanceof Ticker && ticker.kind != countdown.kind);
	}
}
