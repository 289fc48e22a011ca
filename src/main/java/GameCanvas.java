/*
 * Drives the game display: a thread repaints the canvas in an endless loop and sleeps between
 * frames for a time picked from the intro stage or the game status and speed settings. paint hands
 * each frame to the SplashScreen until inIntro turns false, then draws the game's background and
 * player sprite. The splash screen builds the Game object and clears inIntro once it is ready, so
 * the game field is non-null from the first frame that uses it. Key, show and hide events go to
 * the intro or to the game on the same flag.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

public class GameCanvas
extends Canvas
implements Runnable
{

    /**
     * Sizes are fixed at 240 by 320 instead of being read from the device, so every half-size
     * offset (120, 160) follows from these numbers.
     */
    public GameCanvas(Mir2 midlet)
    {
        inIntro = true;
        // The platform request in run fires only after this flag is cleared, and run sets it back
        // to true after the request.
        urlOpened = true;
        frameCounter = 0;
        hidden = false;
        this.midlet = midlet;
        width = 240;
        height = 320;
        halfWidth = width / 2;
        halfHeight = height / 2;
        setFullScreenMode(true);
        // The splash screen loads all intro images here; the music player stays owned by the
        // canvas until the intro passes it to the game.
        intro = new SplashScreen(this);
        music = new MusicPlayer();
    }

    /**
     * Repaints, then sleeps: 10 ms during loading (intro stage 5 or more) so one loading step runs
     * per short frame, and 80 ms for the rest of the intro. In game, status 5 or 7 take 80 down to
     * 40 ms from PlayerInfo.s, statuses 63 and 104 take 85 down to 40 ms from PlayerInfo.int_,
     * statuses 2 and 100 take 80 ms, status 3 takes 10 ms and any other status 150 ms.
     */
    public void run()
    {
        try
        {
            do
            {
                flush();
                if (inIntro)
                    if (intro.stage >= 5)
                        Thread.sleep(10L);
                    else
                        Thread.sleep(80L);
                else
                if (game.status == 5 || (game.status == 7 && PlayerInfo.goto_ != 7))
                    switch (PlayerInfo.s)
                    {
                    // PlayerInfo.s values 0 to 4 map to 80 down to 40 ms; any other value skips the
                    // sleep.
                    case 0:
                        Thread.sleep(80L);
                        break;

                    case 1:
                        Thread.sleep(70L);
                        break;

                    case 2:
                        Thread.sleep(60L);
                        break;

                    case 3:
                        Thread.sleep(50L);
                        break;

                    case 4:
                        Thread.sleep(40L);
                        break;
                    }
                else
                if (game.status == 63 || game.status == 104)
                {
                    switch (PlayerInfo.int_)
                    {
                    default:
                        break;

                    // PlayerInfo.int_ values 0 to 9 map to 85 down to 40 ms in 5 ms steps; other
                    // values skip the sleep.
                    case 0:
                        Thread.sleep(85L);
                        break;

                    case 1:
                        Thread.sleep(80L);
                        break;

                    case 2:
                        Thread.sleep(75L);
                        break;

                    case 3:
                        Thread.sleep(70L);
                        break;

                    case 4:
                        Thread.sleep(65L);
                        break;

                    case 5:
                        Thread.sleep(60L);
                        break;

                    case 6:
                        Thread.sleep(55L);
                        break;

                    case 7:
                        Thread.sleep(50L);
                        break;

                    case 8:
                        Thread.sleep(45L);
                        break;

                    case 9:
                        Thread.sleep(40L);
                        break;
                    }
                } else
                if (game.status == 2)
                    Thread.sleep(80L);
                else
                if (game.status == 100)
                    Thread.sleep(80L);
                else
                if (game.status == 3)
                    Thread.sleep(10L);
                else
                    Thread.sleep(150L);
                // Any failure of the request is ignored, and the flag is reset either way, so the
                // request is made at most once per clearing.
                if (!urlOpened)
                    try
                    {
                        midlet.platformRequest("http://games.example");
                    }
                    catch (Exception e) { }
                urlOpened = true;
            } while (true);
        }
        catch (Exception e)
        {
            // Any exception, including an interrupted sleep, leaves the loop, and the thread ends
            // with no more repaints.
            e.printStackTrace();
        }
    }

    public void flush()
    {
        // Always asks for the whole fixed 240 by 320 area; painting then happens on the UI thread,
        // not here.
        repaint(0, 0, width, height);
    }

    protected void paint(Graphics g) {
        try {
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
            if (inIntro) {
                intro.paint(g);
                // The intro advances its state machine right after drawing, so each repaint moves
                // it at most one step.
                intro.update();
            } else {
                // Full redraw when game.redraw is set or Game.inField is false; redraw is cleared,
                // so it forces a single redraw.
                if (game.redraw || !Game.inField) {
                    if (game.redraw)
                        game.redraw = false;
                    if (game.blueBackground) {
                        g.setColor(0x6D92FF);
                        g.fillRect(0, 0, width, height);
                    } else {
                        g.setColor(0);
                        g.fillRect(0, 0, width, height);
                    }
                    // The player moves only on frames that fill the background, which is every
                    // frame while Game.inField is false.
                    game.movePlayer();
                }
                
                if (Game.inField) {
                    g.drawImage(game.sprite.image, game.sprite.x, game.sprite.y, Graphics.HCENTER | Graphics.VCENTER);
                }
            }
            
        } catch (Exception ex) {
            ex.printStackTrace();
        }
            
            // This part runs even after an exception in the block above; the print happens only
            // while the status is 3.
            if ( null != game )
                if ( game.status == 3 ) {
                    System.out.println(""+game.sprite.direction);
                }
                
                // Because of the if nesting, the yellow one-pixel border is drawn on every paint,
                // intro or game.
                g.setColor( 0xFFFF00 );
                g.drawRect( 0, 0, width -1, height -1);
    }

    /**
     * Fills a magenta box and draws a frame counter that runs 1 to 20 and then wraps to 0.
     */
    public void drawDebug(Graphics g, String s) {
        g.setColor(255, 0, 200);
        g.fillRect(130, 0, 160, 16);
        g.setColor(180);
        frameCounter++;
        if (frameCounter > 20)
            frameCounter = 0;
        g.drawString("" + frameCounter, 130, 2, Graphics.TOP | Graphics.LEFT);
    }
    
    protected void keyPressed(int keyCode) {
        if (inIntro) {
            intro.keyPressed(keyCode);
        } else {
            game.keyPressed(keyCode);
        }
    }
    
    protected void keyReleased(int keyCode) {
        if (!inIntro) {
            game.keyReleased(keyCode);
        }
    }
    
    public void startThread() {
        // The null check keeps a second call from starting a second repaint loop.
        if (thread == null) {
            thread = new Thread(this);
            thread.start();
        }
    }
    
    public void showNotify() {
        // During the intro the canvas music player resumes its last track; in game the pause flag
        // is cleared and the game resumes.
        if (inIntro)
            music.playIfReady();
        else if (game != null) {
            hidden = false;
            game.resume();
        }
    }
    
    public void hideNotify() {
        if (inIntro) {
            music.stopPlayer();
        } else if (game != null) {
            // Marks the canvas hidden and pauses the game; during the intro only the music is
            // stopped.
            hidden = true;
            game.pause();
        }
    }
    
    public void playMusic(String path, boolean loop, int id) {
        try {
            // The track id must be set before play, because play reads it and only id 0 makes a
            // player.
            music.trackId = id;
            music.setTrack(path, loop);
            music.play();
        } catch (Exception e) {
        }
    }
    
    /**
     * References are dropped before the MIDlet is torn down; destroyApp calls notifyDestroyed
     * itself, so it runs twice.
     */
    public void exit() {
        intro = null;
        game = null;
        midlet.destroyApp(false);
        midlet.notifyDestroyed();
    }
    
    Mir2 midlet;
    Thread thread;
    Game game;
    int width;
    int height;
    int halfWidth;
    int halfHeight;
    MusicPlayer music;
    SplashScreen intro;
    public boolean inIntro;
    boolean urlOpened;
    int frameCounter;
    public boolean hidden;
}
