public class j
{

    public j(i game)
    {
        this.game = game;
    }

    i game;
}
