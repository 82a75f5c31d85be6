package unnamed;

public final class Data
{
	public static final String[] strings =
	{
		"Work out:", "Score: ", "Right: ", "Best: ", "Awards:", "Game over", "Aborted"
	};

	/**
	 * The two lines of every table question.
	 */
	public static final String[] labels = {"Which number", "is a prime?"};

	/**
	 * Rows of table questions; each question is four options, the answer first.
	 */
	public static final String[][][] questionTable =
	{
		{{"7", "4", "6", "9"}, {"11", "12", "15", "21"}, {"13", "1", "27", "33"}},
		{{"29", "49", "51", "57"}, {"31", "39", "63", "91"}, {"97", "87", "77", "93"}}
	};
}
