package unnamed;

/**
 * The area a timer draws in.
 */
public final class Viewport
{
	public final int x, y, width, height;

	public Viewport(final int x, final int y, final int width, final int height)
	{
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}
}
