/*
 * Player lifecycle that Manager.createPlayer returns as a javax_microedition_media_PlayerImpl;
 * realize, start and stop may throw MediaException, while deallocate and close declare no
 * exception.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_media_Player extends javax_microedition_media_Controllable
{
	public abstract void realize() throws javax_microedition_media_MediaException;

	public abstract void start() throws javax_microedition_media_MediaException;

	public abstract void stop() throws javax_microedition_media_MediaException;

	public abstract void deallocate();

	public abstract void close();

	/** 400 (STARTED) while playing. */
	public abstract int getState();
}
