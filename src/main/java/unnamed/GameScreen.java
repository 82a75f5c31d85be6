/*
 * Runs a fixed-length quiz game. answers holds one mark state per board position, and nextRound
 * moves to a fresh question until the last round or a wrong answer. onAnswer scores each choice
 * and records its state, and finishGame turns the counts into achievements, a best-count record
 * and a Result. The Ticker from createTimer drives tick, and the timer is restarted each round, so
 * elapsed measures the time spent on one question.
 */
package unnamed;

import java.io.ByteArrayOutputStream;

import javax.microedition.lcdui.Graphics;

public class GameScreen extends GameBase
{
	private final int[] answers;
	private int round;
	private int correct;
	private int slowestAnswer;
	private static final Sprite[][] layouts;

	static
	{
		layouts = new Sprite[][]
		{
			{Sprite.background, Sprite.marks}, GameBase.sprites, Ticker.sprites, Overlay.sprites, Banner.sprites
		};
	}

	public GameScreen()
	{
		// positions holds x,y pairs, so there is one answer slot per pair. The states index
		// markSprites: 1 current, 2 pending, 0 correct, 4 wrong; 3 is drawn only at the moment of
		// a wrong answer.
		answers = new int[(Layout.positions.length / 2)];
		round = correct = slowestAnswer = 0;

		// first round is current, the others are pending
		answers[0] = 1;

		for (int i = 1; i < answers.length; ++i)
			answers[i] = 2;
	}

	protected final CountdownTimer createTimer()
	{
		return CountdownTimer.createTicker(this, Layout.tickInterval);
	}

	protected final void paintBoard(Graphics gr)
	{
		gr.drawImage(Sprite.background.image, Layout.boardX, Layout.boardY,
				Graphics.TOP | Graphics.LEFT);

		drawStatus(gr, Layout.titleY);

		for (int i = 0; i < Layout.positions.length; i += 2)
			drawMark(gr, Layout.positions[i], Layout.positions[i + 1], answers[i/ 2]);
	}

	protected final Sprite[][] getLayouts()
	{
		return layouts;
	}

	protected final void nextRound()
	{
		timer.restart();

		// The game ends after the last slot, or right after a wrong answer, since onAnswer stores
		// 4 for it.
		if (round >= Layout.positions.length / 2 - 1 || (answers != null && answers[round] == 4))
			over = true;
		else
		{
			Sprite.click.player.setActive(true);
			// Adding 1 plus a draw below count - 1, modulo count, never returns the current index;
			// for example, count 5 and index 2 can give 3, 4, 0 or 1. The running number of
			// correct answers is passed along.
			question = QuizBase.create(this, (questionIndex + 1 + Util.nextInt(QuizBase.count - 1)) % QuizBase.count, correct);
			questionIndex = question.getIndex();
			if (answers != null) answers[++round] = 1;
		}
	}

	public final void tick()
	{
		question.update();
	}

	public final void onAnswer(int cursor, boolean correct)
	{
		question.drawOption(getGraphics(), cursor);
		setBusy(false);
		refresh();
		// elapsed is read right after the pause and counts from the restart in nextRound, so it
		// gives this answer's time.
		timer.pause();

		if (correct)
		{
			++correctCount;
			// slowestAnswer keeps the longest elapsed time of any correct answer. The 2000 check in
			// finishGame therefore holds only if every correct answer took at most two seconds.
			slowestAnswer = Math.max(slowestAnswer, (int) timer.elapsed());
			setScore(getScore() + 1);
			answers[round] = 0;
			// The parameter named correct shadows this field, hence this.correct. The field feeds
			// the best record, separately from correctCount.
			++this.correct;
		}
		else
		{
			++wrongCount;
			setScore(getScore() - 1);
			drawMark(getGraphics(), Layout.positions[round * 2],
					Layout.positions[round * 2 + 1], 3);
			setBusy(false);
			answers[round] = 4;
		}

		this.cursor = Layout.startCursor;
	}

	public final void finishGame(boolean aborted)
	{
		stopRun();

		final ByteArrayOutputStream stream = new ByteArrayOutputStream();

		if (correctCount == answers.length && wrongCount == 0)
		{
			if (slowestAnswer <= 2000) Achievements.add(3, stream);
			Achievements.add(2, stream);
		}

		int bestCount;

		// When no best is stored yet, the current count is saved and used as bestCount, so the
		// first game cannot earn the bonus.
		if ((bestCount = getBest()) == Integer.MIN_VALUE)
		{
			bestCount = correct;
			saveBest(bestCount);
		}

		if (correct > bestCount)
		{
			setScore(getScore() + Layout.bonusScore);

			// Achievement 20 is tried only when adding 4 returns false.
			if (!Achievements.add(4, stream))
				Achievements.add(20, stream);

			saveBest(correct);
		}

		Achievements.add(18, stream);
		Achievements.add(13, stream);
		Achievements.add(14, stream);
		Achievements.add(15, stream);
		Achievements.add(16, stream);

		// bestCount still holds the previous best here, not the value just saved.
		final Result result = new Result(score, false, correct, bestCount, stream.toByteArray(), aborted);

		showResult(result);
	}

	private static void drawMark(Graphics gr,int x, int y, int state)
	{
		gr.drawRegion(Sprite.marks.image, Layout.markSprites[state][0],
				Layout.markSprites[state][1], Layout.markSprites[state][2],
				Layout.markSprites[state][3], 0, x, y,
				(Graphics.HCENTER | Graphics.VCENTER));
	}
}
