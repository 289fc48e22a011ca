/**
 * Keeps only the Game passed to its constructor; Game's field for_ has this type.
 */
public class n
{

    public n(Game game)
    {
        this.game = game;
    }

    Game game;
}
