/*
 * Plays MIDI tracks through a single Player. The caller sets trackId and the path with setTrack,
 * then calls play, which starts a new player only when the volume is non-zero and the id is 0.
 * lastTrackId and playing keep what was requested, so playIfReady can restart the last looping
 * track after a stop or hide; stop clears that memory, stopPlayer keeps it.
 */
import javax.microedition.media.Manager;
import javax.microedition.media.Player;
import javax.microedition.media.control.VolumeControl;

public class MusicPlayer {

    public MusicPlayer() {
        players = new Player[17];
        loop = false;
        playing = false;
        player = null;
    }

    public void reset() {
    }

    public void setTrack(String trackPath, boolean looping) {
        try {
            loop = looping;
            path = trackPath;
        } catch (Exception exception) {
        }
    }

    /**
     * With volume 0 nothing is created, but playing still records the loop flag. trackId is reset
     * to -1 so a repeated call does not restart the track.
     */
    public void play() {
        int id = trackId;
        lastTrackId = trackId;
        boolean flag = loop;
        if (volume == 0) {
            playing = flag;
            return;
        }
        if (trackId != -1) {
            stopPlayer();
            trackId = -1;            
            try {
                if (id == 0) {
                    player = Manager.createPlayer(getClass().getResourceAsStream(path), "audio/midi");
                    player.realize();
                    ((VolumeControl)player.getControl("VolumeControl")).setLevel(volume * 40);
                    // A loop count of -1 repeats the track without end.
                    player.setLoopCount(flag ? -1 : 1);
                    player.prefetch();
                    player.start();
                }
            } catch (Exception exception) {
            System.out.println("Error!!!!!!!!!!");
            }
            playing = flag;
        }
    }

    public void stop() {
        loop = false;
        try {
            // Unlike stopPlayer, this also forgets both track ids, so playIfReady will not resume
            // anything afterwards.
            if (player != null) {
                player.stop();
                player.deallocate();
                player.close();
                player = null;
                trackId = -1;
                lastTrackId = -1;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void stopPlayer() {
        loop = false;
        try {
            if (player != null) {
                player.stop();
                player.deallocate();
                player.close();
                player = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Resumes only when the last request looped and a track id is remembered, and replays that id
     * with looping on.
     */
    public void playIfReady() {
        if (playing) {
            if (lastTrackId == -1)
                return;
            loop = playing;
            trackId = lastTrackId;
            play();
        }
    }

    public static void adjustLevel(int i) {
    }

    public void setVolume(int i) {
        try {
            volume = i;
        } catch (Exception exception) {
        }
    }
    public Player players[];
    public boolean loop;
    public int trackId;
    private int volume;
    public boolean playing;
    private Player player;
    public String path;
    public int lastTrackId;
    public int pendingId;
}
