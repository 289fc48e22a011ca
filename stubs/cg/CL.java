/*
 * Stand-in for the handset launcher library's listener, which can't be had: the launcher calls
 * onGS() to start the game and onEx() to exit.
 */
package cg;

public interface CL
{
    void onGS();

    void onEx();
}
