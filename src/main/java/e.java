public class e
{

    public e(i game)
    {
        this.game = game;
    }

    i game;
}
