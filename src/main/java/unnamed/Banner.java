/*
 * Draws the status line: Data.strings[1] followed by the score, anchored top-left at the first
 * text column and row y.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * The status line: the score.
 */
public final class Banner
{
	public static final Sprite[] sprites = {Sprite.font};

	public static void draw(final Graphics gr, final int y, final int score)
	{
		Sprite.font.renderer.drawText(gr, Data.strings[1] + score, Layout.textX[0], y, Graphics.TOP | Graphics.LEFT);
	}
}
