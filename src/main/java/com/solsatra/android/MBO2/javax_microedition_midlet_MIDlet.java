/*
 * Runs a MIDP-style application as an Android activity, mapping the activity lifecycle onto the
 * abstract startApp and pauseApp hooks that subclasses supply. onStart registers the activity as
 * the shared context, and onResume calls startApp only when the static wasInterrupted flag is
 * clear. onPause and onStop both route through pauseMidlet, which runs pauseApp at most once until
 * onStart, onRestart or onResume clears the flag. Key, trackball and menu events go to the current
 * view or Displayable, and each key event also records a letter index and scan code that
 * subclasses can query.
 */
package com.solsatra.android.MBO2;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.os.Debug;
import android.view.Display;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.InputStream;
import java.util.Locale;

public abstract class javax_microedition_midlet_MIDlet extends Activity
{
  /**
   * Static, so shared by every instance in the process; set by pauseMidlet and cleared by onStart,
   * onRestart and onResume.
   */
  public static boolean wasInterrupted = false;
  /**
   * Set by notifyDestroyed and onDestroy; cleared in onCreate.
   */
  public static boolean m_finish = false;
    public static boolean m_profileApp = false;
  /**
   * Alphabets searched by getKeyMap; a letter's position gives an index from 0 to 25.
   */
  private static String ABC = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
  private static String abc = "abcdefghijklmnopqrstuvwxyz";
  private static KeyCharacterMap m_keyMap = null;
  private boolean m_isUpperCase = false;
  private int m_keyMapDown;
  private int m_keyMapUp;
  private int m_scanCodeKeyDown;
  private int m_scanCodeKeyUp;
  public javax_microedition_lcdui_Displayable m_view = null;
  public Configuration config;

  public static InputStream GetResourceAsStream(Class activity, String filePath)
  {
      return com_solsatra_android_wrapper_Utils.getResourceAsStream(filePath);
  }
  
  /**
   * Asks the key map for a letter the key produces, checking uppercase then lowercase, and returns
   * its alphabet index or -1. A lowercase match, checked second, wins and sets m_isUpperCase to
   * false; a key producing 'c' returns 2.
   */
  private int getKeyMap(int keyCode)
  {
    int keyUp = -1;

    try
    {
      char keyUpDown = m_keyMap.getMatch(keyCode, ABC.toCharArray());
      char keyUpDown2 = m_keyMap.getMatch(keyCode, abc.toCharArray());
      // Clears both stored indexes, so after onKeyDown assigns the result, m_keyMapUp is -1, and
      // the reverse after onKeyUp.
      m_keyMapUp = (this.m_keyMapDown = -1);
      if(keyUpDown != 0)
      {
        keyUp = ABC.indexOf(keyUpDown);
        this.m_isUpperCase = true;
      }
      if(keyUpDown2 != 0)
      {
        keyUp = abc.indexOf(keyUpDown2);
        this.m_isUpperCase = false;
      }
    }catch (Exception e)
    {
      this.m_keyMapUp = (this.m_keyMapDown = -1);
      e.printStackTrace();
    }
    return keyUp;
  }

  /**
   * Hides the current Canvas and calls pauseApp, then sets wasInterrupted so the second call, from
   * onPause then onStop, does nothing.
   */
  private void pauseMidlet()
  {
    if (!wasInterrupted)
    {
      javax_microedition_lcdui_Display display = javax_microedition_lcdui_Display.getDisplay(this);
      if(display != null)
      {
        javax_microedition_lcdui_Displayable current = display.getCurrent();
        if(current != null && current instanceof javax_microedition_lcdui_Canvas)
          javax_microedition_lcdui_AndroidView.doHideNotify((javax_microedition_lcdui_Canvas)current);
      }
      pauseApp();
      wasInterrupted = true;
    }
  }

  public final int checkPermission(String permission)
  {
    return 0;
  }

  // Signals the MIDlet to terminate.
  protected abstract void destroyApp(boolean condition) throws javax_microedition_midlet_MIDletStateChangeException;

  /**
   * Looks the key up as a string resource in the app package, with hyphens turned into underscores
   * since resource names cannot hold them: "MIDlet-Name" becomes "MIDlet_Name". A null, blank or
   * unknown key, or no shared context yet, gives null.
   */
  public final String getAppProperty(String key)
  {
    if ((key == null) || (key.trim().length() == 0))
      return null;
    key = key.replace("-", "_");
    int id = 0;
    	if(com_solsatra_android_wrapper_Utils.getContext() != null){
    final Resources resources = getResources();
    		id = 
       resources.getIdentifier(key, "string", 
      com_solsatra_android_wrapper_Utils.getContext().getPackageName()); 
    	}

    return id == 0 ? null : getResources().getString(id);
  }

  public int getKeyMapDown()
  {
    return this.m_keyMapDown;
  }
  
  public int getKeyMapUp()
  {
    return this.m_keyMapUp;
  }
  
  public int getScanCodeKeyDown()
  {
    return this.m_scanCodeKeyDown;
  }
  
  public int getScanCodeKeyUp()
  {
    return this.m_scanCodeKeyUp;
  }
  
  public boolean isKeyInUpperCase()
  {
    return this.m_isUpperCase;
  }

  public final void notifyDestroyed()
  {
      // Sets the flag, waits one second, then finishes the activity and ends the whole process
      // with System.exit.
      m_finish = true;

      try{
          Thread.sleep(1000);
      } catch (Exception e) {}

      finish();
      System.exit(0);
  }

  // Sends the app to the background by showing the home screen.
  public final void notifyPaused()
  {
    startActivity(new Intent(Intent.ACTION_MAIN).
      addCategory(Intent.CATEGORY_HOME));
  }

  public void onConfigurationChanged(Configuration newConfig)
  {
    super.onConfigurationChanged(newConfig);
    // Passes the new display size to the current view; any exception, such as no view being set
    // yet, is swallowed.
    try
    {
      Display display = 
        ((WindowManager)com_solsatra_android_wrapper_Utils.getContext().getSystemService(WINDOW_SERVICE))
        .getDefaultDisplay();
      int newWidth = display.getWidth();
      int newHeight = display.getHeight();

      this.config.updateFrom(newConfig);
      this.m_view.onSizeChange(newWidth, newHeight);
    }
    catch (Exception e)
    {
    }
  }

  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Loads the character map for keyboard 0, which getKeyMap queries.
    m_keyMap = KeyCharacterMap.load(0);
    // Both must be set before content is added.
    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    requestWindowFeature(Window.FEATURE_NO_TITLE);

    // Starts from defaults with orientation -1; onConfigurationChanged then copies in each new
    // configuration.
    this.config = new Configuration();
    this.config.setToDefaults();
    this.config.orientation = -1;

    // m_finish is static, so a value left by an earlier activity in the same process is cleared
    // here.
    m_finish = false;

    if(m_profileApp) 
        Debug.startMethodTracing(getPackageName());
    
    // Startup fails without a drawable named icon: getIdentifier returns 0 and getDrawable throws,
    // and a null drawable throws RuntimeException.
    int iconID = getResources().getIdentifier("icon", "drawable", getPackageName());
    if (getResources().getDrawable(iconID)==null)
		throw new RuntimeException();

	// Removes leftover .tmp files from the private directory at each creation.
	javax_microedition_media_PlayerImpl.cleanTempFiles(this);
  }
  
  /**
   * Create the programmatic defined menu
   */
  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
	  // Create only the current menu
	  javax_microedition_lcdui_Displayable current = javax_microedition_lcdui_Display.getDisplay(this).getCurrent();
	  if(current!=null)
	  {
		  // Each command's item id is its position in the list, saved in androidItemId so
		  // onOptionsItemSelected can match it.
		  int index = 0;
		  for(javax_microedition_lcdui_Command cmd : current.commands)
		  {
			  cmd.androidItemId = menu.add(Menu.NONE, index, Menu.NONE, cmd.getLabel()).getItemId();
			  index++;
		  }
	  }
	  return true;
  }
  
  protected void onDestroy()
  {
      super.onDestroy();
      m_finish = true;
  }
  
  /**
   * Returns false even after a Canvas handles the key, so Android's default handling of the key
   * still runs.
   */
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    if ((this.m_view instanceof javax_microedition_lcdui_Canvas))
    {
        this.m_keyMapDown = getKeyMap(keyCode);
        this.m_scanCodeKeyDown = event.getScanCode();
        ((javax_microedition_lcdui_Canvas)this.m_view).publicKeyPressed(keyCode);
    }
    return false;
  }

  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if ((this.m_view instanceof javax_microedition_lcdui_Canvas))
    {
        this.m_keyMapUp = getKeyMap(keyCode);
        this.m_scanCodeKeyUp = event.getScanCode();
        ((javax_microedition_lcdui_Canvas)this.m_view).publicKeyReleased(keyCode);
    }
    return false;
  }
  
  /**
   * Passes the command whose stored item id matches to the current listener; with no listener or
   * no match it returns false.
   */
  public boolean onOptionsItemSelected(MenuItem item) 
  {
	  javax_microedition_lcdui_Displayable current = javax_microedition_lcdui_Display.getDisplay(this).getCurrent();
	  if(current!=null && current.cmdListener!=null)
	  {
		  for(javax_microedition_lcdui_Command cmd : current.commands)
		  {
			  if(cmd.androidItemId==item.getItemId())
			  {
				  current.cmdListener.commandAction(cmd, current);
				  return true;
			  }
		  }
	  }
    return false;
  }
  
  protected void onPause()
  {
      super.onPause();
      // Pauses the app before telling the view it lost focus.
      this.pauseMidlet();
      m_view.onWindowFocusChanged(false);
      if(m_profileApp) 
    	  Debug.stopMethodTracing();
  }
  
  protected void onRestart()
  {
      super.onRestart();
      wasInterrupted = false;
  }
  
  protected void onResume()
  {
      super.onResume();
      // After a pause with no stop the flag is still set, so it is cleared and startApp is
      // skipped; after onStop, onRestart has cleared it already and startApp runs.
      if(wasInterrupted)
      {
          wasInterrupted = false;
      }
      else
      {
          try
          {
              this.startApp();
          }
          catch (javax_microedition_midlet_MIDletStateChangeException e)
          {
              e.printStackTrace();
          }
          m_view.onWindowFocusChanged(true);
          wasInterrupted = false;
      }
   }
  
  protected void onStart()
  {
      super.onStart();
      wasInterrupted = false;
      // Makes this activity the context that the player and getAppProperty reach through the
      // utilities.
      com_solsatra_android_wrapper_Utils.setContext(this);
      System.setProperty("microedition.sensor.version", "1.0");
      // Exposes the device language in uppercase, for example "EN", as microedition.locale.
      System.setProperty("microedition.locale", Locale.getDefault().getLanguage().toUpperCase());
  }
  
  protected void onStop()
  {
      super.onStop();
      // Does nothing if onPause has already paused the app.
      pauseMidlet();
  }
  
  public boolean onTrackballEvent(MotionEvent event) {
	  // Only a Canvas receives trackball movement; otherwise the event is reported as not handled.
	  return (m_view instanceof javax_microedition_lcdui_Canvas)?((javax_microedition_lcdui_Canvas)m_view).trackBallMoved(event.getX(), event.getY()):false;
  }
  
  protected abstract void pauseApp();
  
  // Issue a platform request.
  public final boolean platformRequest(String url)
    throws javax_microedition_io_ConnectionNotFoundException
  {
    // Opens the URL with an activity that can view it; if none starts, the failure becomes
    // ConnectionNotFoundException, and success returns false.
    Intent i = new Intent(Intent.ACTION_VIEW, 
      Uri.parse(url));

    try {
      startActivity(i);
    }
    catch (Exception e) {
      throw new javax_microedition_io_ConnectionNotFoundException();
    }
    return false;
  }

  public final void resumeRequest()
  {
  }
  
  protected abstract void startApp() throws javax_microedition_midlet_MIDletStateChangeException;
}
