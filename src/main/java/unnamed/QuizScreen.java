/*
 * Shows one multiple-choice question and takes a single answer. paint draws the two text lines and
 * then either the selectable options or, once an option is chosen or the screen is locked, a
 * correct or wrong mark. A pointer tap, or the UP, DOWN and FIRE keys, picks an option. The pick
 * plays a sound, counts correct answers per question in Records and reports to the game through
 * onAnswer.
 */
package unnamed;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

public class QuizScreen extends QuizBase
{
	protected QuizScreen(int level, Session game, int questionId, int variant)
	{
		super(level, game, questionId, variant);
	}

	public void paint(final Graphics gr)
	{
		drawQuestion(gr);

		if (chosen < 0 && !locked)
		{
			for (int i = 0; i < Layout.optionRects.length; ++i)
				drawOption(gr, i, i == cursor && !touchMode, options[i], optionHints[i]);
		}
		else
		{
			// Index 0 selects the correct mark and 1 the wrong one, centred horizontally on the
			// second option row.
			final int[] region = Layout.markRects[chosen == correctIndex ? 0 : 1];

			gr.drawRegion(Sprite.board.image, region[0], region[1], region[2], region[3], 0, Layout.screenWidth / 2, Layout.optionRects[1][1], (Graphics.HCENTER | Graphics.VCENTER));
		}
	}

	protected void drawQuestion(Graphics gr)
	{
		Sprite.font.renderer.drawText(gr, line1,Layout.textX[0], Layout.line1Y, Graphics.VCENTER);
		Sprite.font.renderer.drawText(gr, line2, Layout.textX[0], Layout.line2Y, Graphics.VCENTER);
	}

	public final void drawOption(Graphics gr, int i)
	{
			if (i >= 0)
				drawOption(gr, i, true, options[i], optionHints[i]);
	}

	public final void handlePointer(int x, int y)
	{
		if (!locked && chosen < 0)
		{
			for (int i = 0; i < Layout.optionRects.length; ++i)
			{
				if (Util.contains(x, y, Layout.optionRects[i]))
				{
					if (i == correctIndex)
					{
						Sprite.correctSound.player.setActive(true);
						final int correct = Records.getInt("CORRECT_ANSWER_" + questionId);
						// A missing record reads as Integer.MIN_VALUE and is stored as 0;
						// otherwise the count goes up by one.
						Records.putInt("CORRECT_ANSWER_" + questionId, correct == Integer.MIN_VALUE? 0 : correct + 1);
						game.onAnswer(i, true);
					}
					else
					{
						Sprite.wrongSound.player.setActive(true);
						game.onAnswer(i, false);
					}
					// chosen is set only after onAnswer returns. From then on, both input handlers
					// ignore further input.
					chosen = i;
					return;
				}
			}
		}
	}

	public final void handleKey(final int keys)
	{
		if (!locked && chosen < 0)
		{
			switch (KeyMapper.toAction(keys))
			{
				case Canvas.UP :
					// Adding 3 modulo 4 steps up with wrap-around, so 0 goes to 3; DOWN likewise
					// wraps 3 to 0.
					cursor = (cursor + 3) % 4;
					break;
				case Canvas.DOWN :
					++cursor;
					cursor %= 4;
					break;
				case Canvas.FIRE :
					if (cursor == correctIndex)
					{
						Sprite.correctSound.player.setActive(true);
						final int correct = Records.getInt("CORRECT_ANSWER_" + questionId);
						Records.putInt("CORRECT_ANSWER_" + questionId, correct == Integer.MIN_VALUE? 0 : correct + 1);
						game.onAnswer(cursor, true);
					}
					else
					{
						Sprite.wrongSound.player.setActive(true);
						game.onAnswer(cursor, false);
					}
					chosen = cursor;
					break;
			}
		}
	}
}
