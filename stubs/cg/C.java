/*
 * Stand-in for the handset launcher library, which can't be had: a plain Form titled with the
 * game's name, whose Start command calls the listener's onGS() and Exit command its onEx().
 */
package cg;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.midlet.MIDlet;

public class C
implements CommandListener
{

    C(CL listener)
    {
        this.listener = listener;
    }

    public static void cg(MIDlet midlet, CL listener, int id, String name)
    {
        Form form = new Form(name);
        form.addCommand(START);
        form.addCommand(EXIT);
        form.setCommandListener(new C(listener));
        Display.getDisplay(midlet).setCurrent(form);
    }

    public void commandAction(Command c, Displayable d)
    {
        if (c == START)
            listener.onGS();
        else
            listener.onEx();
    }

    static final Command START = new Command("Start", Command.OK, 1);
    static final Command EXIT = new Command("Exit", Command.EXIT, 1);
    CL listener;
}
