/*
 * MIDlet entry that builds the single CGame on the first startApp call. Every call of startApp
 * then makes that game current on the display.
 */
package com.solsatra.android.MBO2;

public class GloftMBO2 extends javax_microedition_midlet_MIDlet
{

    public GloftMBO2()
    {
        created = false;
    }

    private void setMidlet()
    {
        s_midlet = this;
    }

    public void destroyApp(boolean unconditional)
    {
        created = false;
        notifyDestroyed();
    }

    protected void pauseApp()
    {
    }

    protected void startApp()
    {
        // created stops setMidlet from running again on a restart; destroyApp clears it.
        if(!created)
        {
            created = true;
            setMidlet();
        }
        if(CGame.s_game == null)
        {
            // wait until the screen detection has succeeded
            while(!AndroidDetection.InitDScreen())
            {
            }
            // s_display and the game are created only once, guarded by CGame.s_game being null.
            s_display = javax_microedition_lcdui_Display.getDisplay(this);
            CGame.s_game = new CGame();
            CGame.s_game.InitGame();
        }
        s_display.setCurrent(CGame.s_game);
    }

    /**
     * Static handles set in startApp; both are null before its first call.
     */
    public static javax_microedition_lcdui_Display s_display;
    public static GloftMBO2 s_midlet;
    private boolean created;
}
