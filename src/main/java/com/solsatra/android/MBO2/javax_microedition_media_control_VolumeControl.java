/*
 * Declares volume level and mute access, implemented by the player's wrapper over the system music
 * stream.
 */
package com.solsatra.android.MBO2;

public abstract interface javax_microedition_media_control_VolumeControl extends javax_microedition_media_Control
{
	public abstract int getLevel();

	public abstract boolean isMuted();

	public abstract int setLevel(int level);

	public abstract void setMute(boolean mute);
}
