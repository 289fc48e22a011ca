/**
 * Keeps only the Game passed to its constructor; Game's field R has this type.
 */
public class j
{

    public j(Game game)
    {
        this.game = game;
    }

    Game game;
}
