/*
 * A timer that counts down and draws the whole seconds left, right-aligned and vertically centred
 * at the viewport's right edge.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * A timer that shows the seconds left.
 */
public final class Countdown extends CountdownTimer
{
	protected Countdown(final TickOwner owner, final int duration)
	{
		super(owner, duration, 0);
	}

	public void draw(final Graphics gr, final Viewport viewport)
	{
		// remaining() is in milliseconds and integer division drops the rest, so 1999 ms shows
		// "1s".
		Sprite.font.renderer.drawText(gr, remaining() / 1000 + "s", viewport.x + viewport.width,
				viewport.y + viewport.height / 2, Graphics.RIGHT | Graphics.VCENTER);
	}
}
