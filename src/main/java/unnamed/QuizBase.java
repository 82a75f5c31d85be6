package unnamed;

import javax.microedition.lcdui.Graphics;

/**
 * One question: two lines, four options and the answer taken.
 */
public abstract class QuizBase
{
	/**
	 * The kinds of question: one per Data.questionTable row, then ArithmeticQuiz.
	 */
	public static final int count = Data.questionTable.length + 1;

	/**
	 * Ticks that the mark of an answer stays before the next round.
	 */
	private static final int PAUSE = 10;

	protected final int level, variant, questionId;
	protected final Session game;
	protected String line1, line2;
	protected final String[] options = new String[4];
	protected final String[] optionHints = {"A", "B", "C", "D"};
	protected int correctIndex;
	protected int chosen = -1;
	protected int cursor = Layout.startCursor;
	protected boolean locked, touchMode;
	private int shown;

	/**
	 * Builds kind index at level correct, the count of right answers so far.
	 */
	public static QuizBase create(final Session game, final int index, final int correct)
	{
		// 60 is a multiple of every variant count that ArithmeticQuiz takes.
		final int variant = Util.nextInt(60);

		if (index < Data.questionTable.length)
			return new RandomQuizScreen(correct, game, index, variant);

		return new ArithmeticQuiz(correct, game, index, variant);
	}

	protected QuizBase(final int level, final Session game, final int questionId, final int variant)
	{
		this.level = level;
		this.game = game;
		this.questionId = questionId;
		this.variant = variant;
	}

	/**
	 * Shuffles the options, whose first is the answer, and finds the answer again.
	 */
	protected final void init()
	{
		final String answer = options[0];

		Util.shuffle(options);

		for (int i = 0; i < options.length; ++i)
			if (options[i].equals(answer))
				correctIndex = i;
	}

	public final int getIndex()
	{
		return questionId;
	}

	public final void update()
	{
		if (chosen >= 0)
			++shown;
	}

	/**
	 * Tells whether the answer's mark has shown for PAUSE ticks.
	 */
	public final boolean done()
	{
		return shown >= PAUSE;
	}

	protected final void drawOption(final Graphics gr, final int i, final boolean highlighted, final String text, final String hint)
	{
		final int[] rect = Layout.optionRects[i];

		gr.setColor(highlighted ? 0xFFD040 : 0xFFFFFF);
		gr.fillRect(rect[0], rect[1], rect[2], rect[3]);
		gr.setColor(0);
		gr.drawRect(rect[0], rect[1], rect[2] - 1, rect[3] - 1);
		Sprite.font.renderer.drawText(gr, hint, rect[0] + 4, rect[1] + rect[3] / 2, Graphics.LEFT | Graphics.VCENTER);
		Sprite.font.renderer.drawText(gr, text, rect[0] + rect[2] / 2, rect[1] + rect[3] / 2, Graphics.HCENTER | Graphics.VCENTER);
	}

	public abstract void paint(Graphics gr);

	public abstract void drawOption(Graphics gr, int i);

	public abstract void handlePointer(int x, int y);

	public abstract void handleKey(int keyCode);
}
