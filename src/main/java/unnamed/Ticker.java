/*
 * A timer that counts up and draws the whole seconds since its start, right-aligned and vertically
 * centred at the viewport's right edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A timer that shows the seconds gone since its start.
 */
public final class Ticker extends CountdownTimer
{
	public static final Sprite[] sprites = {Sprite.font};

	protected Ticker(final TickOwner owner, final int duration)
	{
		// Passes 1 where Countdown passes 0; TimerTest checks that the two kinds differ.
		super(owner, duration, 1);
	}

	public void draw(final Graphics gr, final Viewport viewport)
	{
		Sprite.font.renderer.drawText(gr, elapsed() / 1000 + "s", viewport.x + viewport.width,
				viewport.y + viewport.height / 2, Graphics.RIGHT | Graphics.VCENTER);
	}
}
