package unnamed;

/**
 * What the end of a game shows.
 */
public final class Result
{
	public final int time, correct, best;
	public final byte[] achievements;
	public final boolean aborted;

	/**
	 * time is the score. The flag after it is not shown by this game.
	 */
	public Result(final int time, final boolean timed, final int correct, final int best,
			final byte[] achievements, final boolean aborted)
	{
		this.time = time;
		this.correct = correct;
		this.best = best;
		this.achievements = achievements;
		this.aborted = aborted;
	}
}
