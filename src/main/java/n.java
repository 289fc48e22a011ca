public class n
{

    public n(i game)
    {
        this.game = game;
    }

    i game;
}
