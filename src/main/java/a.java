import javax.microedition.lcdui.Image;

/**
 * The player's sprite: its image, its centre on the screen and the direction held (a game
 * action of the canvas, 0 for none).
 */
public class a
{

    public a(Game game)
    {
    }

    Image aq;
    int F;
    int E;
    int C;
}
