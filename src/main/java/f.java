/**
 * The player's settings, read and set through static fields only.
 */
public class f
{
    // Sound volume: 0 off, 1 on.
    static int d;
    static int s;
    static int goto_;
    static int int_;
}
