import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game: built by SplashScreen during loading, then driven by GameCanvas's paint, keys and
 * notify calls.
 */
public class i
{

    public i(GameCanvas canvas)
    {
        this.canvas = canvas;
    }

    /**
     * Plays a track on the game's own player, as GameCanvas.playMusic does on the intro's.
     */
    public void a(String path, boolean loop, int id)
    {
        if_.trackId = id;
        if_.setTrack(path, loop);
        if_.play();
    }

    public void byte_()
    {
        if_.stopPlayer();
    }

    public void a()
    {
        if_.playIfReady();
        a1 = true;
    }

    /**
     * A direction key becomes the held direction; other keys change nothing.
     */
    public void new_(int keyCode)
    {
        int action = canvas.getGameAction(keyCode);
        if (action == Canvas.UP || action == Canvas.DOWN || action == Canvas.LEFT || action == Canvas.RIGHT)
        {
            bu.C = action;
            a1 = true;
        }
    }

    public void b(int keyCode)
    {
        bu.C = 0;
    }

    /**
     * Steps the player one pixel in the held direction, staying on the screen; while a direction
     * is held the next frame redraws too.
     */
    public void if_()
    {
        switch (bu.C)
        {
        case Canvas.UP:
            if (bu.E > 0)
                bu.E--;
            break;

        case Canvas.DOWN:
            if (bu.E < canvas.height - 1)
                bu.E++;
            break;

        case Canvas.LEFT:
            if (bu.F > 0)
                bu.F--;
            break;

        case Canvas.RIGHT:
            if (bu.F < canvas.width - 1)
                bu.F++;
            break;
        }
        if (bu.C != 0)
            a1 = true;
    }

    GameCanvas canvas;
    Graphics bt;
    h av;
    k a7;
    a bu;
    g w;
    b[] aN;
    e ch;
    n for_;
    j R;
    int F;
    int bg;
    int ba;
    MusicPlayer if_;
    boolean bi;
    boolean cg;
    boolean a1;
    static boolean q;
}
