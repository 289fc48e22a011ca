/**
 * Keeps only the Game passed to its constructor; Game's field ch has this type.
 */
public class e
{

    public e(Game game)
    {
        this.game = game;
    }

    Game game;
}
