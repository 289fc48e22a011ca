/*
 * MIDlet entry point: startApp does nothing, and the canvas is built when onGS clears paused and
 * calls fucks, which then shows a new GameCanvas and starts its thread. pauseApp only sets paused,
 * and onEx destroys the application.
 */
import cg.C;
import cg.CL;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class Mir2 extends MIDlet
implements CL
{
	
	private GameCanvas canvas;
	boolean paused;

	public Mir2(int i)
	{
		paused = false;
	}

	public Mir2()
	{
		paused = false;
		C.cg(this, this, 8, "Mir");
	}//Constructor method

	/**
	 * With paused false it creates, shows and starts a new canvas; with paused true it just clears
	 * the flag.
	 */
	public void fucks()
	{
		if (!paused)
		{
			canvas = new GameCanvas(this);
			Display.getDisplay(this).setCurrent(canvas);
			canvas.startThread();
		}else
		{
			paused = false;
		}
	}

	public void pauseApp()
	{
		paused = true;
	}

	public void fuckdes(boolean unconditional)
	{
		canvas = null;
		Display.getDisplay(this).setCurrent(null);
		notifyDestroyed();
	}

	public void fuck()
	{
		paused = false;
	}

	public void startApp()
	{
	}

	public void destroyApp(boolean unconditional)
	{
		notifyDestroyed();
	}

	public void onGS()
	{
		fuck();
		fucks();
	}

	public void onEx()
	{
		destroyApp(false);
		notifyDestroyed();
	}
}//Mir2.java
