/*
 * Plays one audio resource through Android's MediaPlayer behind a MIDP-style Player API. The
 * constructor caches the given stream in an app-private file named fileName, or reuses a file
 * already there. Every setDataSource call opens that file, and stop, deallocate and a reset-style
 * start reattach it through setDS after MediaPlayer.reset. currentState holds a MIDP-like state
 * code that the control methods and the completion listener update. close releases the player and
 * deletes the cached file, and cleanTempFiles removes leftover .tmp files.
 */
package com.solsatra.android.MBO2;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class javax_microedition_media_PlayerImpl implements javax_microedition_media_Player, javax_microedition_media_Controllable
{
  /**
   * State codes rise with readiness (0, 100, 200, 300, 400), so start() can test currentState <
   * PREFETCHED to decide whether prepare is still needed.
   */
  public static final int CLOSED = 0;
  public static final long TIME_UNKNOWN = -1L;
  public static final int UNREALIZED = 100;
  public static final int REALIZED = 200;
  public static final int PREFETCHED = 300;
  public static final int STARTED = 400;
  /**
   * Starts at CLOSED (0), not UNREALIZED, and stays there after construction because the
   * constructor never prepares.
   */
  public int currentState = 0;
  public MediaPlayer m_player = null;
  private String fileName;
  /**
   * Static, so every instance shares this one buffer for the constructor's stream-to-file copy.
   */
  private static final byte[] FOS_BUFFER = new byte[4096];
  private static final int FOS_BUFFER_SIZE = 4096;
  /**
   * When true, start() resets and re-prepares from the cached file on every call instead of
   * preparing only below PREFETCHED.
   */
  public static boolean RESET_BEFORE_START = false;
  /**
   * Set and cleared by setLoopCount together with MediaPlayer.setLooping; stop, close and
   * deallocate clear it as well.
   */
  protected boolean isLoop = false;
  
  /**
   * Delegates the lookup to the shared utilities by path alone.
   */
  public final static InputStream GetResourceAsStream(Class activity, String filePath)
  {
      return com_solsatra_android_wrapper_Utils.getResourceAsStream(filePath);
  }
  
  /**
   * Cleans temp files from application directory
   */
  public static void cleanTempFiles(Context context)
  {
	  // Only names ending in .tmp are deleted; an exception is printed and ends the loop, leaving
	  // any later names untouched.
	  try
	  {
		  String[] s = context.fileList();
		  if(s!=null)
		  {
			  for(int i = 0; i < s.length; i++)
			  {
				  String name = s[i];
				  if(name!=null && name.endsWith(".tmp"))
				  {
					  context.deleteFile(name);
				  }
			  }			  
		  }
	  }
	  catch(Exception e)
	  {
		  e.printStackTrace();
	  }
  }

  /**
   * If a file with this name already exists, it is used and stream is never read. Otherwise the
   * stream is first copied into a new private file.
   */
  protected javax_microedition_media_PlayerImpl(String fileName, final InputStream stream)
  {
	  this.fileName = fileName;
	  m_player = new MediaPlayer();
	  // On playback end the state falls back to PREFETCHED and the position rewinds to 0, so a
	  // later start() plays again from the beginning without another prepare.
	  m_player.setOnCompletionListener(new MediaPlayer.OnCompletionListener()
	  {
			@Override
			public void onCompletion(MediaPlayer arg0) 
			{
				currentState = PREFETCHED;
				arg0.seekTo(0);
			}
	  });
	  
	  int bytesRead = 0;

	  try
	  {
		  // Any exception here, not only a missing file, sends control to the copy branch, which
		  // rewrites the file from stream.
		  FileInputStream fisToTest = com_solsatra_android_wrapper_Utils.getContext().openFileInput(fileName);
		  //We found it, just use it, don't create another one
		  m_player.setDataSource(fisToTest.getFD());
		  fisToTest.close();
	  }
	  catch (Exception testExists) {
		FileOutputStream fos = null;

		try
       	{
				// MODE_PRIVATE replaces any existing content of a file with this name.
				fos = com_solsatra_android_wrapper_Utils.getContext().openFileOutput (fileName,
						Context.MODE_PRIVATE);
		}
		catch(Exception fe)
		{
		}

		try
		{
			// Copies in chunks of up to 4096 bytes until read returns -1; a 0-byte read writes
			// nothing and loops again.
			while ((bytesRead = stream.read (FOS_BUFFER)) >= 0)
				fos.write(FOS_BUFFER, 0, bytesRead);

			fos.close ();
		}
		catch (IOException fe)
		{
		}
		// The data source comes from the written file, not from stream.
		setDS(fileName);
	  }
   }

  /**
   * Callers that have used the player reset() it first, since MediaPlayer accepts setDataSource
   * only in its idle state; any error here is ignored.
   */
  private void setDS(String fileName)
  {
      try
      {
          FileInputStream fis = com_solsatra_android_wrapper_Utils.getContext().openFileInput(fileName);
          m_player.setDataSource(fis.getFD());
          fis.close();
      }
      catch (Exception e)
      {
      }
  }

  public boolean isLooping()
  {
      return isLoop;
  }

  /**
   * While playing, only pauses, so a later start() resumes at the same position; otherwise resets,
   * reattaches the file and prepares again. The state becomes PREFETCHED either way, even when
   * prepare threw.
   */
  public void stop() throws javax_microedition_media_MediaException
  {
    isLoop = false;
    if(m_player.isPlaying())
    	m_player.pause();
    else
    {
    	m_player.reset();
    	setDS(fileName);
    	try 
    	{
			m_player.prepare();
		}
    	catch (Exception e) 
		{
    		e.printStackTrace();
		}
    }
    currentState = PREFETCHED;
  }

  public void addPlayerListener(javax_microedition_media_PlayerListener playerListener)
  {
  }

  /**
   * Deleting the file means a player created later with the same name copies its stream again.
   */
  public void close()
  {
      try
      {
          isLoop = false;
          m_player.release();
          currentState = CLOSED;
          
		  //Delete the temp file
		  com_solsatra_android_wrapper_Utils.getContext().deleteFile(
	  			 fileName);
      }
      catch (Exception e)
      {        
      }
  }

  /**
   * Unlike close(), this keeps the cached file on disk, and the player can be started again.
   */
  public void deallocate()
  {
      try{
          // reset drops the prepared state, so the next start() prepares again because REALIZED
          // (200) is below PREFETCHED (300).
          m_player.reset();
          setDS(fileName);
          isLoop = false;
          currentState = REALIZED;
      }
      catch (Exception e)
      {
      }
  }

  public String getContentType()
  {
    return null;
  }

  /**
   * Only "VolumeControl" is recognised, and each call builds a new wrapper; any other name gives
   * null.
   */
  public javax_microedition_media_Control getControl(String controlType)
  {
	  if("VolumeControl".equals(controlType))
	  {
		  AudioManager am = (AudioManager)
			  com_solsatra_android_wrapper_Utils.getContext().getSystemService(Context.AUDIO_SERVICE);
		  return new VolumeControlWrapper(am);
	  }
    return null;
  }

  public javax_microedition_media_Control[] getControls()
  {
    // The array always holds exactly one new volume control.
    return new javax_microedition_media_Control[] { getControl("VolumeControl") };
  }

  public long getDuration()
  {
    // MediaPlayer reports this value in milliseconds, returned without conversion.
    return m_player.getDuration();
  }

  public long getMediaTime()
  {
    return m_player.getCurrentPosition();
  }

  public int getState()
  {
    // A null player reads as CLOSED.
    if (m_player != null) return currentState;
    return CLOSED;
  }

  /**
   * A failing prepare is swallowed, leaving currentState unchanged and throwing no MediaException.
   */
  public void prefetch() throws javax_microedition_media_MediaException
  {
      try
      {
         m_player.prepare();
         currentState = PREFETCHED;
      }
      catch (Exception e)
      {
      }
  }

  public void realize() throws javax_microedition_media_MediaException
  {
  }

  public void removePlayerListener(javax_microedition_media_PlayerListener playerListener)
  {
  }

  /**
   * -1 or any count above 1 turns on endless looping. Any other count plays once.
   */
  public void setLoopCount(int count)
  {
      // Once looping, a further count above 1 returns early; -1, 0 or 1 still reach the branch
      // below, so setLoopCount(5) then setLoopCount(1) ends looping.
      if(isLoop && count > 1) 
    	  return;
    
      if(count > 1 || count == -1)
      {
          isLoop = true;
          m_player.setLooping(true);
      }
      else
      {
          isLoop = false;
          m_player.setLooping(false);
      }
  }

  public long setMediaTime(long now) throws javax_microedition_media_MediaException
  {
      // now is divided by 1000 before the millisecond seek, so 2,500,000 seeks to 2500 ms; the
      // method returns 0 whatever the position.
      int sk = (int) ( now / 1000L );
      try
      {
          m_player.seekTo(sk);
      }
      catch (Exception e)
      {
      }
    return 0L;
  }

  /**
   * With RESET_BEFORE_START false, prepare runs only from CLOSED or REALIZED, so a paused or
   * completed player resumes directly. Any exception, including from m_player.start(), is
   * swallowed and leaves the state unchanged.
   */
  public void start() throws javax_microedition_media_MediaException
  {
      if (m_player != null)
      {
          try
          {
              if(!RESET_BEFORE_START)
              {
            	  if(currentState < PREFETCHED)
            		  prefetch();
              } else
              {
                  m_player.reset();
                  setDS(fileName);
                  m_player.prepare();
              }
              
              m_player.start();
              currentState = STARTED;
          }
          catch (Exception e)
          {
          }
      }
  }
  
  /**
   * Drives the device-wide STREAM_MUSIC volume, not this player alone, mapping a 0-100 level onto
   * the stream's steps.
   */
  private static final class VolumeControlWrapper implements javax_microedition_media_control_VolumeControl 
  {
	  AudioManager manager;
	  private static final int VOLUME_ID = 3;
	  public VolumeControlWrapper(Object audioManager)
	  {
		  manager = (AudioManager) audioManager;
	  }

	  public final static InputStream GetResourceAsStream(Class activity, String filePath)
	  {
		  return com_solsatra_android_wrapper_Utils.getResourceAsStream(filePath);
	  }

	  @Override
	  public int getLevel() 
	  {
		  return manager.getStreamVolume(AudioManager.STREAM_MUSIC);
	  }

	  @Override
	  public boolean isMuted() 
	  {
		  return manager.isStreamMute(AudioManager.STREAM_MUSIC);
	  }

	  @Override
	  public int setLevel(int newLevel) 
	  {
		  int currentVolume = getLevel();
		  int maxVolume = manager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
		  
		  // Integer scaling: with a stream maximum of 15, level 50 gives 750 / 100 = 7.
		  newLevel = (newLevel * maxVolume) / 100;
		  
		  // Moves one step at a time, rereading after each, and stops early when a step changes
		  // nothing, as at the stream's limit.
		  if(newLevel < currentVolume)
		  {
			  // Trying to decrease
			  while(newLevel < currentVolume)
			  {
				  manager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						  AudioManager.ADJUST_LOWER, 0);				 
				  int tempVolume = getLevel();
				  if(tempVolume == currentVolume)
				  {
					  // Can't decrease volume
					  break;
				  }
				  currentVolume = tempVolume;
			  }
		  }
		  else if (newLevel > currentVolume)
		  {
			  // Trying to increase
			  while(newLevel > currentVolume)
			  {
				  manager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
						  AudioManager.ADJUST_RAISE, 0);
				  int tempVolume = getLevel();
				  if(tempVolume == currentVolume)
				  {
					  // Can't increase volume
					  break;
				  }
				  currentVolume = tempVolume;
			  }
		  }
		  // Returns the reached level in stream steps, not on the 0-100 scale: with maximum 15 and
		  // level 50 it returns 7.
		  return currentVolume;		  
	  }

	  @Override
	  public void setMute(boolean mute) 
	  {
		  manager.setStreamMute(AudioManager.STREAM_MUSIC, mute);
	  }
	  
  }
}
