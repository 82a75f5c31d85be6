/*
 * Plays games on the booted emulator with no loop thread: each test creates a GameScreen and calls
 * step and the input handlers itself, so the game moves only when the test moves it. The helpers
 * tap the centre of an option, step until the question changes, and delete record stores so that
 * checks on best and achievements start from a known state. Stores live on between tests, so a
 * test that checks them deletes their names first.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Canvas;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreNotFoundException;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Drives new GameScreens as the loop and the input events do, on the emulator that StartTest
 * boots.
 */
public class GameTest
{
	@BeforeClass
	public static void boot() throws Exception
	{
		// GameScreen needs the display and the record stores that the emulator provides.
		StartTest.boot();
	}

	static void tap(final GameScreen game, final int option)
	{
		final int[] rect = Layout.optionRects[option];

		// Presses the centre of the option; for option 1 that is (8 + 80, 106 + 10) = (88, 116).
		game.pointerPressed(rect[0] + rect[2] / 2, rect[1] + rect[3] / 2);
	}

	/** Runs the loop until the question changes or the game ends. */
	private static void pass(final GameScreen game)
	{
		final QuizBase question = game.question;

		// The cap of 100 steps bounds the wait; an answer's mark stays for only ten ticks.
		for (int i = 0; i < 100 && game.running && game.question == question; ++i)
			game.step();
	}

	/** Answers right answers, the first slow by the given milliseconds, then a wrong one if asked. */
	private static GameScreen play(final int right, final int slow, final boolean wrong)
	{
		final GameScreen game = new GameScreen();

		// Moves the timer's start back by slow milliseconds, so the first answer counts as that
		// much slower.
		game.timer.shiftTimes(slow);

		for (int i = 0; i < right; ++i)
		{
			tap(game, game.question.correctIndex);
			pass(game);
		}

		if (wrong)
		{
			// (correctIndex + 1) % 4 always picks another option; for example, 3 gives 0.
			tap(game, (game.question.correctIndex + 1) % 4);
			pass(game);
		}

		return game;
	}

	private static void forget(final String[] names) throws Exception
	{
		for (int i = 0; i < names.length; ++i)
		{
			try
			{
				// A store that does not exist throws RecordStoreNotFoundException, which is
				// ignored, so names that were never set are skipped.
				RecordStore.deleteRecordStore(names[i]);
			}
			catch (RecordStoreNotFoundException e)
			{
			}
		}
	}

	@Test
	public void touchAnswerScoresAndMovesUpALevel()
	{
		final GameScreen game = new GameScreen();
		final QuizBase first = game.question;
		final String record = "CORRECT_ANSWER_" + first.questionId;
		final int count = Records.getInt(record);

		// the loop waits for an answer; a tap beside the options is none
		for (int i = 0; i < 20; ++i)
			game.step();
		// x = 175 lies past the options' right edge at 8 + 160 = 168, so this tap hits no option.
		game.pointerPressed(Layout.screenWidth - 1, Layout.optionRects[0][1] + 1);
		assertSame(first, game.question);
		assertEquals(-1, first.chosen);

		tap(game, first.correctIndex);
		assertTrue(first.touchMode);
		assertEquals(1, game.getScore());
		// The counter is 0 after the first right answer and grows by one with each later one.
		assertEquals(count == Integer.MIN_VALUE ? 0 : count + 1, Records.getInt(record));

		// Right after the answer its mark is still showing, so the question does not change yet.
		game.step();
		assertSame(first, game.question);

		pass(game);
		assertTrue(game.question.getIndex() != first.getIndex());
		// level is the count of right answers so far, so one right answer gives 1.
		assertEquals(1, game.question.level);
		assertTrue(game.running);
	}

	@Test
	public void keysMoveWrapAndAnswer()
	{
		final GameScreen game = new GameScreen();
		final QuizBase question = game.question;

		game.pointerPressed(0, 0);
		// Up from the start cursor 0 wraps around to the last option, 3.
		game.keyPressed(-1);
		assertFalse(question.touchMode);
		assertEquals(3, question.cursor);

		game.keyPressed(Canvas.KEY_NUM8);
		assertEquals(0, question.cursor);

		// KEY_NUM4 maps to no action; the up and down that follow bring the cursor back to 0.
		game.keyPressed(Canvas.KEY_NUM4);
		game.keyPressed(Canvas.KEY_NUM2);
		game.keyPressed(-2);
		assertEquals(0, question.cursor);

		while (question.cursor != question.correctIndex)
			game.keyPressed(-2);

		game.keyPressed(-5);
		assertEquals(question.correctIndex, question.chosen);
		assertEquals(1, game.getScore());
	}

	@Test
	public void wrongAnswerEndsTheGame()
	{
		final GameScreen game = play(0, 0, true);

		// A wrong answer costs one point, so a fresh game ends at -1 and stops.
		assertEquals(-1, game.getScore());
		assertEquals(1, game.wrongCount);
		assertTrue(game.over);
		assertFalse(game.running);
	}

	@Test
	public void tenRightAnswersEarnAchievementsAndBest() throws Exception
	{
		final String[] earned = {"BEST", "ACHIEVEMENT_2", "ACHIEVEMENT_3", "ACHIEVEMENT_4", "ACHIEVEMENT_20"};

		forget(earned);

		// a first game saves its own best and earns no bonus
		assertEquals(2, play(3, 0, true).getScore());
		// Three right answers and one wrong give 3 - 1 = 2, and the best becomes 3, the count of
		// right answers.
		assertEquals(3, Records.getInt("BEST"));

		final GameScreen game = play(10, 0, false);

		assertFalse(game.running);
		// Ten right answers beat the best of 3 and add bonusScore: 10 + 5 = 15.
		assertEquals(10 + Layout.bonusScore, game.getScore());
		assertEquals(10, Records.getInt("BEST"));
		assertEquals(1, Records.getInt("ACHIEVEMENT_2"));
		assertEquals(1, Records.getInt("ACHIEVEMENT_3"));
		assertEquals(1, Records.getInt("ACHIEVEMENT_4"));
		assertEquals(Integer.MIN_VALUE, Records.getInt("ACHIEVEMENT_20"));

		// with 4 held a better game earns 20; one answer over two seconds loses 3
		Records.putInt("BEST", 9);
		forget(new String[] {"ACHIEVEMENT_2", "ACHIEVEMENT_3"});
		play(10, 2500, false);
		assertEquals(1, Records.getInt("ACHIEVEMENT_2"));
		assertEquals(Integer.MIN_VALUE, Records.getInt("ACHIEVEMENT_3"));
		assertEquals(1, Records.getInt("ACHIEVEMENT_20"));
	}

	@Test
	public void recordsKeepNumbersAndAchievementsComeOnce() throws Exception
	{
		forget(new String[] {"NUMBER", "ACHIEVEMENT_7"});
		assertEquals(Integer.MIN_VALUE, Records.getInt("NUMBER"));

		// -2 and 40000 check that the sign and the higher bytes survive the four-byte round trip.
		Records.putInt("NUMBER", -2);
		assertEquals(-2, Records.getInt("NUMBER"));
		Records.putInt("NUMBER", 40000);
		assertEquals(40000, Records.getInt("NUMBER"));

		final ByteArrayOutputStream out = new ByteArrayOutputStream();

		assertTrue(Achievements.add(7, out));
		assertFalse(Achievements.add(7, out));
		// Only the first add writes, so the stream holds the single id byte.
		assertArrayEquals(new byte[] {7}, out.toByteArray());
	}
}
