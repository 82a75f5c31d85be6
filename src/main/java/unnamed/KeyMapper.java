package unnamed;

import javax.microedition.lcdui.Canvas;

public final class KeyMapper
{
	/**
	 * Canvas.UP, DOWN or FIRE for the arrow and select keys and for keypad 2, 8 and 5; 0 for
	 * others.
	 */
	public static int toAction(final int keyCode)
	{
		switch (keyCode)
		{
			case -1 :
			case Canvas.KEY_NUM2 :
				return Canvas.UP;
			case -2 :
			case Canvas.KEY_NUM8 :
				return Canvas.DOWN;
			case -5 :
			case Canvas.KEY_NUM5 :
				return Canvas.FIRE;
			default :
				return 0;
		}
	}
}
