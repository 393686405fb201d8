package com.solsatra.android.MBO2;

/**
 * Control that maps between frame numbers and media time and moves by frames.
 */
public abstract interface javax_microedition_media_control_FramePositioningControl extends javax_microedition_media_Control
{
	  public abstract long mapFrameToTime(int paramInt);

	  public abstract int mapTimeToFrame(long paramLong);

	  public abstract int seek(int paramInt);

	  public abstract int skip(int paramInt);
}
