/**
 * Keeps only the Game passed to its constructor; Game's field a7 has this type.
 */
public class k
{

    public k(Game game)
    {
        this.game = game;
    }

    Game game;
}
