package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Hashtable;

import org.junit.Test;

/**
 * Runs in a JVM of its own (see pom.xml), so the table rows start unused.
 */
public class QuizTest
{
	/** Works out "a op b = " or "(a op b) op c = " from left to right. */
	private static int solve(final String expression)
	{
		final String[] tokens = expression.replace("(", "").replace(")", "").replace("=", "").trim().split(" ");
		int value = Integer.parseInt(tokens[0]);

		for (int i = 1; i < tokens.length; i += 2)
		{
			final int operand = Integer.parseInt(tokens[i + 1]);

			switch (tokens[i].charAt(0))
			{
				case '+' : value += operand; break;
				case '-' : value -= operand; break;
				case '*' : value *= operand; break;
				default : value /= operand;
			}
		}

		return value;
	}

	@Test
	public void arithmeticHasTheAnswerAmongFourOptionsAtEveryLevel()
	{
		for (int level = 0; level < 10; ++level)
			for (int variant = 0; variant < 60; ++variant)
				for (int i = 0; i < 200; ++i)
				{
					final ArithmeticQuiz quiz = new ArithmeticQuiz(level, null, QuizBase.count - 1, variant);
					final Hashtable options = new Hashtable();

					for (int j = 0; j < 4; ++j)
						options.put(quiz.options[j], quiz.options[j]);

					final int answer = solve(quiz.line2);

					assertEquals(quiz.line2, 4, options.size());
					assertEquals(quiz.line2, "" + answer, quiz.options[quiz.correctIndex]);

					// "(a * b) - c = ": each distractor moves a or b by one, or the answer by one
					final String[] tokens = quiz.line2.split("[() ]+");

					if (tokens.length == 7 && tokens[2].equals("*") && !tokens[4].equals("*"))
						for (int j = 0; j < 4; ++j)
							assertTrue(quiz.line2 + quiz.options[j], Math.abs(Integer.parseInt(quiz.options[j]) - answer)
									<= Math.max(Integer.parseInt(tokens[1]), Integer.parseInt(tokens[3])));
				}
	}

	@Test
	public void tableQuestionsDoNotRepeatUntilTheRowIsUsed()
	{
		final String[][] row = Data.questionTable[1];
		final Hashtable answers = new Hashtable();

		// the same variant each time: questions used already are skipped
		for (int i = 0; i < row.length; ++i)
		{
			final QuizBase quiz = new RandomQuizScreen(0, null, 1, 0);

			answers.put(quiz.options[quiz.correctIndex], quiz);
			assertEquals(Data.labels[1], quiz.line2);
		}

		for (int i = 0; i < row.length; ++i)
			assertTrue(answers.containsKey(row[i][0]));

		// the row starts again, but not with the question just shown
		final QuizBase next = new RandomQuizScreen(0, null, 1, row.length - 1);

		assertTrue(!row[row.length - 1][0].equals(next.options[next.correctIndex]));
	}
}
