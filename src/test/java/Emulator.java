import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.media.Player;

import org.junit.Assert;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts a new Mir2 in the headless emulator, as the phone does, and waits on its state.
 */
class Emulator
{

    interface Condition
    {
        boolean holds() throws Exception;
    }

    static Mir2 start() throws Exception
    {
        final Object previous = MIDletBridge.getCurrentMIDlet();
        Headless.main(new String[] { "--resizableDevice", "240", "320", "--appclassloader", "system", "Mir2" });
        await("a new MIDlet shows its first screen", () -> MIDletBridge.getCurrentMIDlet() != previous
                && current((Mir2)MIDletBridge.getCurrentMIDlet()) != null);
        return (Mir2)MIDletBridge.getCurrentMIDlet();
    }

    static Displayable current(Mir2 midlet)
    {
        return Display.getDisplay(midlet).getCurrent();
    }

    /**
     * The launcher's Start: a new GameCanvas at the logo screen, painted once.
     */
    static GameCanvas startGame(Mir2 midlet) throws Exception
    {
        final Displayable before = current(midlet);
        midlet.onGS();
        await("a new canvas is shown", () -> current(midlet) != before);
        GameCanvas canvas = (GameCanvas)current(midlet);
        await("the logo screen is painted", () -> canvas.intro.introLoaded);
        return canvas;
    }

    /**
     * Plays through the intro with the given soft key and waits until the field is entered.
     */
    static GameCanvas field(Mir2 midlet, int softKey) throws Exception
    {
        return field(startGame(midlet), softKey);
    }

    static GameCanvas field(GameCanvas canvas, int softKey) throws Exception
    {
        canvas.keyPressed(softKey);
        await("the press-any-key screen", () -> canvas.intro.stage == 4);
        canvas.keyPressed(Canvas.KEY_NUM5);
        await("the field", () -> !canvas.inIntro);
        return canvas;
    }

    /**
     * The media player that a MusicPlayer holds privately, null when it has none.
     */
    static Player player(MusicPlayer music) throws Exception
    {
        Field field = MusicPlayer.class.getDeclaredField("player");
        field.setAccessible(true);
        return (Player)field.get(music);
    }

    static void await(String what, Condition condition) throws Exception
    {
        long end = System.currentTimeMillis() + 20000;
        while (!condition.holds())
        {
            if (System.currentTimeMillis() > end)
                Assert.fail("timed out waiting until " + what);
            Thread.sleep(10);
        }
    }
}
