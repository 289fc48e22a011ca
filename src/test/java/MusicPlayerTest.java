/*
 * Checks MusicPlayer's track-id and restart rules directly on fresh players, without a canvas.
 */
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import javax.microedition.media.Player;

import org.junit.Test;

/**
 * MusicPlayer's rules that the intro and the field rest on, beyond the paths their tests take.
 */
public class MusicPlayerTest
{

    static MusicPlayer playing(boolean loop)
    {
        // Sound on and track id 0, so play creates a media player for the field track.
        MusicPlayer music = new MusicPlayer();
        music.setVolume(1);
        music.trackId = 0;
        music.setTrack("/sound/field_1.mid", loop);
        music.play();
        return music;
    }

    @Test
    public void playStartsOnceForEachTrackIdAndOtherIdsStop() throws Exception
    {
        MusicPlayer music = playing(true);
        Player player = Emulator.player(music);
        assertNotNull(player);
        // Playing the same id again keeps the same media player; a new id makes play stop and drop
        // it.
        music.play();
        assertSame(player, Emulator.player(music));
        music.trackId = 1;
        music.play();
        assertNull(Emulator.player(music));
    }

    @Test
    public void playIfReadyRestartsOnlyLoopingTrack() throws Exception
    {
        MusicPlayer music = playing(false);
        // A stopped track that doesn't loop stays stopped when playIfReady is called.
        music.stopPlayer();
        music.playIfReady();
        assertNull(Emulator.player(music));
    }
}
