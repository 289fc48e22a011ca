public class k
{

    public k(i game)
    {
        this.game = game;
    }

    i game;
}
