import javax.microedition.lcdui.Image;

/**
 * The player's sprite: its image, its centre on the screen and the direction held (a game
 * action of the canvas, 0 for none).
 */
public class PlayerSprite
{

    public PlayerSprite(Game game)
    {
    }

    Image image;
    int x;
    int y;
    int direction;
}
