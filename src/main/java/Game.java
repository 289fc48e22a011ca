import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game: built by SplashScreen during loading, then driven by GameCanvas's paint, keys and
 * notify calls.
 */
public class Game
{

    public Game(GameCanvas canvas)
    {
        this.canvas = canvas;
    }

    /**
     * Plays a track on the game's own player, as GameCanvas.playMusic does on the intro's.
     */
    public void playMusic(String path, boolean loop, int id)
    {
        musicPlayer.trackId = id;
        musicPlayer.setTrack(path, loop);
        musicPlayer.play();
    }

    public void pause()
    {
        musicPlayer.stopPlayer();
    }

    public void resume()
    {
        musicPlayer.playIfReady();
        redraw = true;
    }

    /**
     * A direction key becomes the held direction; other keys change nothing.
     */
    public void keyPressed(int keyCode)
    {
        int action = canvas.getGameAction(keyCode);
        if (action == Canvas.UP || action == Canvas.DOWN || action == Canvas.LEFT || action == Canvas.RIGHT)
        {
            sprite.direction = action;
            redraw = true;
        }
    }

    public void keyReleased(int keyCode)
    {
        sprite.direction = 0;
    }

    /**
     * Steps the player one pixel in the held direction, staying on the screen; while a direction
     * is held the next frame redraws too.
     */
    public void movePlayer()
    {
        switch (sprite.direction)
        {
        case Canvas.UP:
            if (sprite.y > 0)
                sprite.y--;
            break;

        case Canvas.DOWN:
            if (sprite.y < canvas.height - 1)
                sprite.y++;
            break;

        case Canvas.LEFT:
            if (sprite.x > 0)
                sprite.x--;
            break;

        case Canvas.RIGHT:
            if (sprite.x < canvas.width - 1)
                sprite.x++;
            break;
        }
        if (sprite.direction != 0)
            redraw = true;
    }

    GameCanvas canvas;
    Graphics graphics;
    Field field;
    k a7;
    PlayerSprite sprite;
    g w;
    b[] aN;
    e ch;
    n for_;
    j R;
    int F;
    int status;
    int ba;
    MusicPlayer musicPlayer;
    boolean bi;
    boolean blueBackground;
    boolean redraw;
    static boolean inField;
}
