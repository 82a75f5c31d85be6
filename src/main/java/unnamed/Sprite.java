package unnamed;

import java.io.IOException;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;

/**
 * The game's art and sounds: an image, the phone's font or a sound, loaded by GameBase.
 */
public final class Sprite
{
	public static final Sprite background = new Sprite("/background.png");
	public static final Sprite marks = new Sprite("/marks.png");
	public static final Sprite board = new Sprite("/board.png");
	public static final Sprite font = new Sprite(null);
	public static final Sprite click = new Sprite("/click.wav");
	public static final Sprite correctSound = new Sprite("/correct.wav");
	public static final Sprite wrongSound = new Sprite("/wrong.wav");

	private final String name;
	public Image image;
	public Renderer renderer;
	public Sound player;

	private Sprite(final String name)
	{
		this.name = name;
	}

	public void load()
	{
		if (name == null)
			renderer = new Renderer();
		else if (name.endsWith(".wav"))
			player = new Sound(name);
		else
		{
			try
			{
				image = Image.createImage(name);
			}
			catch (IOException e)
			{
				throw new RuntimeException(name + ": " + e);
			}
		}
	}

	public static final class Renderer
	{
		public void drawText(final Graphics gr, final String text, final int x, final int y, final int anchor)
		{
			gr.setColor(0);
			gr.setFont(Font.getDefaultFont());

			// drawString refuses VCENTER, so the text is centred on y here.
			if ((anchor & Graphics.VCENTER) != 0)
				gr.drawString(text, x, y - gr.getFont().getHeight() / 2, anchor - Graphics.VCENTER + Graphics.TOP);
			else
				gr.drawString(text, x, y, anchor);
		}
	}

	public static final class Sound
	{
		private final String name;
		private Player playing;

		Sound(final String name)
		{
			this.name = name;
		}

		/**
		 * true plays the sound from its start, false stops it.
		 */
		public void setActive(final boolean active)
		{
			try
			{
				// Each play has a player of its own: the emulator's player closes itself once it stops.
				if (active)
				{
					playing = Manager.createPlayer(getClass().getResourceAsStream(name), "audio/x-wav");
					playing.start();
				}
				else if (playing != null)
					playing.stop();
			}
			catch (IOException e)
			{
				throw new RuntimeException(name + ": " + e);
			}
			catch (MediaException e)
			{
				throw new RuntimeException(name + ": " + e);
			}
		}
	}
}
