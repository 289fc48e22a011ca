import javax.microedition.lcdui.Image;

/**
 * The field: loads the player's image, puts the player on it and enters it.
 */
public class Field
{

    public Field(Game game)
    {
        this.game = game;
    }

    /**
     * Runs before the sprite exists, so the image is kept until placePlayer hands it on; null when
     * it can't be loaded.
     */
    public void loadPlayerImage()
    {
        try
        {
            playerImage = Image.createImage("/image/char/0.png");
        }
        catch (Exception e)
        {
            System.out.println("load_Image:char/0 don't exist!");
        }
    }

    public void placePlayer()
    {
        game.sprite.image = playerImage;
        game.sprite.x = game.canvas.halfWidth;
        game.sprite.y = game.canvas.halfHeight;
    }

    public void enter()
    {
        Game.inField = true;
        game.redraw = true;
    }

    Game game;
    Image playerImage;
}
