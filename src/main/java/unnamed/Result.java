package unnamed;

/**
 * What the end of a game shows.
 */
public final class Result
{
	public final int score, correct, best;
	public final byte[] achievements;
	public final boolean aborted;

	/**
	 * The flag after the score is not shown by this game.
	 */
	public Result(final int score, final boolean timed, final int correct, final int best,
			final byte[] achievements, final boolean aborted)
	{
		this.score = score;
		this.correct = correct;
		this.best = best;
		this.achievements = achievements;
		this.aborted = aborted;
	}
}
