/*
 * Shows a question drawn from Data.questionTable instead of generated arithmetic. It picks a row
 * entry not used since that row's pool was last cleared. Pools live in a static array with one
 * UsedSet per row, while the single lastIndex is shared by all rows.
 */
package unnamed;

public final class RandomQuizScreen extends QuizScreen
{
	private final static UsedSet[] pool;
	private static int lastIndex;

	static
	{
		pool = new UsedSet[Data.questionTable.length];

		for (int i = 0; i < pool.length; ++i) pool[i] = new UsedSet();

		lastIndex = 0;
	}

	protected RandomQuizScreen(int level, Session game, int questionId, int variant)
	{
		super(level, game, questionId, variant);
		line1 = Data.labels[0];
		line2 = Data.labels[1];

		// The picked entry supplies options.length strings, and line1 and line2 come from
		// Data.labels instead.
		System.arraycopy(pickQuestion(questionId, variant), 0, options, 0, options.length);

		init();
	}

	private String[] pickQuestion(int questionId, int variant)
	{
		Integer next;
		int index;

		// Starts at variant and walks forward with wrap-around past used entries. A full pool is
		// cleared and the pick steps once past lastIndex; for example, with length 3, an index of
		// 1 equal to lastIndex becomes 2.
		for (index = variant;;)
		{
			// skip questions already used; once all are used the pool is
			// cleared and the last picked question is avoided

			index = index % Data.questionTable[questionId].length;
			next = new Integer(index);

			if (pool[questionId].size() == Data.questionTable[questionId].length)
			{
				pool[questionId].clear();

				if (index == lastIndex)
					++index;
				else
					break;
			}
			else if (pool[questionId].contains(next))
				++index;
			else
				break;
		}

		pool[questionId].add(next);

		lastIndex = index;

		return Data.questionTable[questionId][index];
	}

}
