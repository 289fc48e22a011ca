/**
 * The player's settings, read and set through static fields only.
 */
public class PlayerInfo
{
    // 0 off, 1 on.
    static int soundVolume;
    static int s;
    static int goto_;
    static int int_;
}
