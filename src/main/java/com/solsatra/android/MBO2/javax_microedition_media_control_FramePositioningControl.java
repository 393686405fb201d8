/*
 * Declares a control that maps frames to media time and back, and seeks or skips by frames.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_control_FramePositioningControl extends javax_microedition_media_Control
{
	  public abstract long mapFrameToTime(int frameNumber);

	  public abstract int mapTimeToFrame(long mediaTime);

	  public abstract int seek(int frameNumber);

	  public abstract int skip(int framesToSkip);
}
