package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * The game as the emulator starts it. Each test class has a JVM of its own (see pom.xml), as
 * MicroEmulator's closing of the players races with players that close themselves. The names keep
 * the order: exit comes last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class StartTest
{
	private static QuizMIDlet midlet;

	@BeforeClass
	public static void boot() throws Exception
	{
		Headless.main(new String[] {"--rms", "memory", "--appclassloader", "system", QuizMIDlet.class.getName()});
		midlet = (QuizMIDlet) MIDletBridge.getCurrentMIDlet();

		// the game becomes current on the event thread
		for (int i = 0; i < 50 && !midlet.game.isShown(); ++i)
			Thread.sleep(100);
	}

	@Test
	public void startShowsTheFirstQuestion()
	{
		final GameScreen game = midlet.game;

		assertTrue(game.isShown());
		assertTrue(game.running);
		assertTrue(game.timer instanceof Ticker);
		assertEquals(-1, game.question.chosen);
		assertEquals(4, game.question.options.length);
		assertTrue(game.question.line1.length() > 0 && game.question.line2.length() > 0);

		// a pass of the loop draws the board, the question and the timer
		game.step();
	}

	@Test
	public void thenExitShowsTheResultAndLeaves()
	{
		final GameScreen game = midlet.game;
		final QuizBase question = game.question;

		midlet.commandAction(midlet.exit, game);
		assertFalse(game.running);

		// the result takes no answer
		GameTest.tap(game, question.correctIndex);
		assertEquals(-1, question.chosen);

		midlet.commandAction(midlet.exit, game);
		assertNotSame(midlet, MIDletBridge.getCurrentMIDlet());
	}
}
