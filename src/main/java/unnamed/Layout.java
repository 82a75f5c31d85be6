package unnamed;

/**
 * Geometry for a 176 x 176 canvas.
 */
public final class Layout
{
	/**
	 * x,y of the ten round marks.
	 */
	public static final int[] positions =
	{
		16, 30, 32, 30, 48, 30, 64, 30, 80, 30, 96, 30, 112, 30, 128, 30, 144, 30, 160, 30
	};

	/**
	 * x,y,w,h in marks.png of the mark states 0 to 4.
	 */
	public static final int[][] markSprites =
	{
		{0, 0, 12, 12}, {12, 0, 12, 12}, {24, 0, 12, 12}, {36, 0, 12, 12}, {48, 0, 12, 12}
	};

	/**
	 * x,y,w,h in board.png of the correct and the wrong mark.
	 */
	public static final int[][] markRects = {{0, 0, 40, 40}, {40, 0, 40, 40}};

	/**
	 * x,y,w,h of the four options.
	 */
	public static final int[][] optionRects =
	{
		{8, 84, 160, 20}, {8, 106, 160, 20}, {8, 128, 160, 20}, {8, 150, 160, 20}
	};

	public static final int boardX = 0, boardY = 0, titleY = 2;
	public static final int[] textX = {8};
	public static final int line1Y = 52, line2Y = 70;
	public static final int screenWidth = 176;
	public static final int startCursor = 0;

	/**
	 * Milliseconds between two passes of the game loop.
	 */
	public static final int tickInterval = 100;

	/**
	 * Score added for beating the best count of right answers.
	 */
	public static final int bonusScore = 5;
}
