/*
 * Checks that the launcher's Exit and the canvas's exit both destroy the MIDlet, seen as the
 * emulator dropping its context.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import org.junit.Test;
import org.microemu.MIDletBridge;

/**
 * Both ways out destroy the MIDlet.
 */
public class ExitTest
{

    @Test
    public void launcherExitAndCanvasExitDestroyMIDlet() throws Exception
    {
        Mir2 midlet = Emulator.start();
        assertNotNull(MIDletBridge.getMIDletContext(midlet));
        midlet.onEx();
        assertNull(MIDletBridge.getMIDletContext(midlet));

        // A new MIDlet is started, because the first one has been destroyed.
        Mir2 played = Emulator.start();
        Emulator.startGame(played).exit();
        assertNull(MIDletBridge.getMIDletContext(played));
    }
}
