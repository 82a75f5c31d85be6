/*
 * Paints the end-of-game panel over the frame: five lines (outcome, score, right answers, best and
 * the achievement ids just earned) centred 18 pixels apart on a white, black-bordered box.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The end of a game: score, right answers, best, the achievements just earned.
 */
public final class Overlay
{
	public static final Sprite[] sprites = {Sprite.font};

	public static void draw(final Graphics gr, final Result result)
	{
		final StringBuffer awards = new StringBuffer(Data.strings[4]);

		// A byte goes to StringBuffer.append(int), so ids 2 and 4 give "Awards: 2 4" as numbers,
		// not characters.
		for (int i = 0; i < result.achievements.length; ++i)
			awards.append(' ').append(result.achievements[i]);

		final String[] lines =
		{
			Data.strings[result.aborted ? 6 : 5], Data.strings[1] + result.score,
			Data.strings[2] + result.correct, Data.strings[3] + result.best, awards.toString()
		};

		gr.setColor(0xFFFFFF);
		gr.fillRect(4, 40, Layout.screenWidth - 8, 100);
		gr.setColor(0);
		// drawRect covers one pixel more than its width and height, so 9 and 99 make the border
		// fit the filled area exactly.
		gr.drawRect(4, 40, Layout.screenWidth - 9, 99);

		for (int i = 0; i < lines.length; ++i)
			Sprite.font.renderer.drawText(gr, lines[i], Layout.screenWidth / 2, 46 + i * 18, Graphics.TOP | Graphics.HCENTER);
	}
}
