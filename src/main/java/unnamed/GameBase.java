package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

/**
 * The game's canvas and loop: rounds of questions, the status line and the result.
 */
public abstract class GameBase extends GameCanvas implements Session, TickOwner, Runnable
{
	protected static final Sprite[] sprites = {Sprite.board, Sprite.font, Sprite.click, Sprite.correctSound, Sprite.wrongSound};

	protected CountdownTimer timer;
	protected QuizBase question;
	protected boolean over;
	protected int questionIndex, correctCount, wrongCount, cursor;

	protected int score;

	/**
	 * Cleared by stopRun, which ends the loop.
	 */
	protected volatile boolean running = true;
	private final Viewport viewport = new Viewport(120, Layout.titleY, 52, 16);

	protected GameBase()
	{
		super(false);

		final Sprite[][] layouts = getLayouts();

		for (int i = 0; i < layouts.length; ++i)
			for (int j = 0; j < layouts[i].length; ++j)
				layouts[i][j].load();

		timer = createTimer();
		nextRound();
	}

	protected abstract CountdownTimer createTimer();

	protected abstract void paintBoard(Graphics gr);

	protected abstract Sprite[][] getLayouts();

	protected abstract void nextRound();

	public abstract void finishGame(boolean aborted);

	public final void run()
	{
		while (running)
		{
			step();

			try
			{
				Thread.sleep(Layout.tickInterval);
			}
			catch (InterruptedException e)
			{
			}
		}
	}

	/**
	 * One pass of the loop. The frame is flushed outside the lock: flushing waits for the event
	 * thread, which may wait for the lock.
	 */
	final void step()
	{
		synchronized (this)
		{
			if (!running)
				return;

			timer.run();

			if (question.done())
				nextRound();

			if (over)
			{
				finishGame(false);
				return;
			}

			final Graphics gr = getGraphics();

			paintBoard(gr);
			question.paint(gr);
			timer.draw(gr, viewport);
		}

		refresh();
	}

	protected final synchronized void pointerPressed(final int x, final int y)
	{
		question.touchMode = true;
		question.handlePointer(x, y);
	}

	protected final synchronized void keyPressed(final int keyCode)
	{
		question.touchMode = false;
		question.handleKey(keyCode);
	}

	protected final void drawStatus(final Graphics gr, final int y)
	{
		Banner.draw(gr, y, score);
	}

	protected final void setBusy(final boolean busy)
	{
		question.locked = busy;
	}

	protected final void refresh()
	{
		flushGraphics();
	}

	protected final void setScore(final int score)
	{
		this.score = score;
	}

	protected final int getScore()
	{
		return score;
	}

	protected final void stopRun()
	{
		running = false;
		setBusy(true);
	}

	protected final int getBest()
	{
		return Records.getInt("BEST");
	}

	protected final void saveBest(final int best)
	{
		Records.putInt("BEST", best);
	}

	/**
	 * Leaves the result on screen. It repaints without waiting, as the loop may hold the lock.
	 */
	protected final void showResult(final Result result)
	{
		Overlay.draw(getGraphics(), result);
		repaint();
	}
}
