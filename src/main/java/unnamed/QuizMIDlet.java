/*
 * Starts one game with its own loop thread and handles Exit. While the game runs, Exit ends it as
 * aborted; once it has stopped, Exit leaves the MIDlet.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

/**
 * The start: one game, and Exit, which first ends the game and then leaves.
 */
public final class QuizMIDlet extends MIDlet implements CommandListener
{
	final Command exit = new Command("Exit", Command.EXIT, 1);
	GameScreen game;

	protected void startApp()
	{
		// startApp may be called again after a pause; the null check keeps a single game and a
		// single loop thread.
		if (game == null)
		{
			game = new GameScreen();
			game.addCommand(exit);
			game.setCommandListener(this);
			Display.getDisplay(this).setCurrent(game);
			new Thread(game).start();
		}
	}

	protected void pauseApp()
	{
	}

	protected void destroyApp(final boolean unconditional)
	{
	}

	public void commandAction(final Command command, final Displayable displayable)
	{
		// Locking the game keeps finishGame from running in the middle of a loop pass, which holds
		// the same lock.
		synchronized (game)
		{
			if (game.running)
				game.finishGame(true);
			else
				notifyDestroyed();
		}
	}
}
