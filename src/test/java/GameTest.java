/*
 * Drives one MIDlet from the launcher through the intro to the field, each test opening a new
 * canvas with Start and checking the state it reaches. The MIDlet, PlayerInfo's settings and
 * Game.inField are static, so each test sets what it checks; waits use Emulator.await because the
 * canvas thread moves things on by itself.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.media.Player;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.app.ui.Message;

/**
 * The game's jobs, from the launcher to the field, through the MIDlet as the emulator starts it.
 */
public class GameTest
{

    /**
     * Started once for the class; each test gets a fresh canvas through the launcher's Start.
     */
    @BeforeClass
    public static void startMIDlet() throws Exception
    {
        midlet = Emulator.start();
        launcher = Emulator.current(midlet);
    }

    @Test
    public void startShowsLauncherWhoseStartOpensLogoScreen() throws Exception
    {
        assertEquals("Mir", ((Form)launcher).getTitle());
        GameCanvas canvas = Emulator.startGame(midlet);
        // The canvas's thread is already running, and the intro sits at its logo stage, 0.
        assertTrue(canvas.thread.isAlive());
        assertTrue(canvas.inIntro);
        assertEquals(0, canvas.intro.stage);
    }

    @Test
    public void softKeysOnLogoScreenChooseSound() throws Exception
    {
        GameCanvas canvas = Emulator.startGame(midlet);
        canvas.keyPressed(Canvas.KEY_NUM5);
        assertEquals(0, canvas.intro.stage);
        // The soft key sent as -6 turns sound on and moves to the first word screen.
        canvas.keyPressed(-6);
        assertEquals(1, canvas.intro.soundOption);
        assertEquals(1, canvas.intro.stage);

        canvas = Emulator.startGame(midlet);
        // Set to 1 first, so the -7 press must turn sound off rather than leave a default 0.
        canvas.intro.soundOption = 1;
        canvas.keyPressed(-7);
        assertEquals(0, canvas.intro.soundOption);
        assertEquals(1, canvas.intro.stage);
    }

    @Test
    public void wordScreensRunToPressAnyKeyScreen() throws Exception
    {
        GameCanvas canvas = Emulator.startGame(midlet);
        canvas.keyPressed(-6);
        Emulator.await("the second word screen", () -> canvas.intro.stage == 2);
        Emulator.await("the third word screen", () -> canvas.intro.stage == 3);
        Emulator.await("the press-any-key screen", () -> canvas.intro.stage == 4);
        Emulator.await("its blink counter wraps", () -> canvas.intro.counter == 0);
        assertEquals(4, canvas.intro.stage);
    }

    @Test
    public void anyKeyOnPressScreenStopsIntroMusicAndLoads() throws Exception
    {
        GameCanvas canvas = Emulator.startGame(midlet);
        // Sound on and a looping track give the intro a live media player for the key to stop.
        canvas.music.setVolume(1);
        canvas.playMusic("/sound/field_1.mid", true, 0);
        canvas.keyPressed(-6);
        Emulator.await("the press-any-key screen", () -> canvas.intro.stage == 4);
        canvas.keyPressed(Canvas.KEY_NUM0);
        // The key drops the media player and resets both track ids to -1 before the game is built.
        assertNull(Emulator.player(canvas.music));
        assertEquals(-1, canvas.music.trackId);
        assertEquals(-1, canvas.music.lastTrackId);
        Emulator.await("the game is built", () -> canvas.game != null);
    }

    @Test
    public void loadingEndsInFieldWithChosenSound() throws Exception
    {
        GameCanvas canvas = Emulator.startGame(midlet);
        MusicPlayer music = canvas.music;
        // -6 chooses sound on, so the field should start with music.
        Emulator.field(canvas, -6);
        assertEquals(3, canvas.game.status);
        assertEquals(1, PlayerInfo.soundVolume);
        // The game reuses the intro's MusicPlayer.
        assertSame(music, canvas.game.musicPlayer);
        assertEquals("/sound/field_1.mid", music.path);
        assertTrue(music.playing);
        Player player = Emulator.player(music);
        assertEquals(-1, music.trackId);
        // Media time going backwards between two polls shows the looping field track finished and
        // started again.
        long[] time = { 0 };
        Emulator.await("the field music starts over", () -> {
            long now = player.getMediaTime();
            boolean restarted = now < time[0];
            time[0] = now;
            return restarted;
        });
        assertEquals(Player.STARTED, player.getState());
        assertTrue(Game.inField);
        assertEquals(120, canvas.game.sprite.x);
        assertEquals(160, canvas.game.sprite.y);
        // The frame is filled first so the checked pixel comes from paint; the mask drops alpha.
        Image frame = Image.createImage(240, 320);
        frame.getGraphics().fillRect(0, 0, 240, 320);
        canvas.paint(frame.getGraphics());
        int[] sprite = new int[1];
        frame.getRGB(sprite, 0, 1, 120, 160, 1, 1);
        assertEquals(0xFFFFFF, sprite[0] & 0xFFFFFF);

        // Through -7, sound off stores volume 0, and the music is marked playing with no media
        // player.
        GameCanvas silent = Emulator.field(midlet, -7);
        assertEquals(0, PlayerInfo.soundVolume);
        assertTrue(silent.game.musicPlayer.playing);
        assertNull(Emulator.player(silent.game.musicPlayer));
    }

    @Test
    public void heldArrowMovesSpriteInField() throws Exception
    {
        GameCanvas canvas = Emulator.field(midlet, -7);
        PlayerSprite sprite = canvas.game.sprite;
        // x is kept so the test can see a move of more than five pixels, that is, several frames.
        int x = sprite.x;
        canvas.keyPressed(canvas.getKeyCode(Canvas.RIGHT));
        assertEquals(Canvas.RIGHT, sprite.direction);
        Emulator.await("the sprite moves right", () -> sprite.x > x + 5);
        canvas.keyReleased(canvas.getKeyCode(Canvas.RIGHT));
        assertEquals(0, sprite.direction);
        // Waits for the frame after release to clear redraw, so the x read next is final.
        Emulator.await("the last step is drawn", () -> !canvas.game.redraw);
        int stopped = sprite.x;
        canvas.keyPressed(canvas.getKeyCode(Canvas.UP));
        Emulator.await("the sprite moves up", () -> sprite.y < 160 - 5);
        canvas.keyReleased(canvas.getKeyCode(Canvas.UP));
        assertEquals(stopped, sprite.x);
        Emulator.await("the last step is drawn", () -> !canvas.game.redraw);
        // Digit 0 is not a direction: it neither sets a direction nor asks for a redraw.
        canvas.keyPressed(Canvas.KEY_NUM0);
        assertEquals(0, sprite.direction);
        assertFalse(canvas.game.redraw);
    }

    @Test
    public void hideAndShowStopAndResumeMusic() throws Exception
    {
        // On the intro, hiding drops the media player and showing creates it again.
        GameCanvas canvas = Emulator.startGame(midlet);
        canvas.music.setVolume(1);
        canvas.playMusic("/sound/field_1.mid", true, 0);
        canvas.hideNotify();
        assertNull(Emulator.player(canvas.music));
        canvas.showNotify();
        assertNotNull(Emulator.player(canvas.music));

        // In the field, the game's player is stopped while hidden and is playing again once shown.
        canvas = Emulator.field(midlet, -6);
        canvas.hideNotify();
        assertTrue(canvas.hidden);
        assertNull(Emulator.player(canvas.game.musicPlayer));
        canvas.showNotify();
        assertFalse(canvas.hidden);
        assertEquals(Player.STARTED, Emulator.player(canvas.game.musicPlayer).getState());
    }

    @Test
    public void clearedUrlFlagOpensPageOnce() throws Exception
    {
        List<String> requests = new ArrayList<String>();
        // Collects the emulator's messages that end with the game's page address.
        Message.addListener((level, title, text, error) -> {
            if (text.endsWith("http://games.example"))
                requests.add(text);
        });
        GameCanvas canvas = Emulator.startGame(midlet);
        // Clearing the flag makes the canvas open the page; the wait needs the flag set again and
        // exactly one request.
        canvas.urlOpened = false;
        Emulator.await("the page is opened", () -> canvas.urlOpened && requests.size() == 1);
    }

    static Mir2 midlet;
    static Displayable launcher;
}
