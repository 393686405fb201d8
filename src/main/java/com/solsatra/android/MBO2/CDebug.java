/*
 * Debug switches and helpers, such as the _assert and _trace calls CActor makes. Every switch is a
 * constant set to false, and every method body here is empty, so calls return without checking the
 * assertion, logging or drawing anything.
 */
package com.solsatra.android.MBO2;

public class CDebug {

	/**
	 * Each switch is false, so any branch testing one of these constants never runs.
	 */
	public static final boolean bEnableAssert			= false;
	public static final boolean bEnableTrace			= false;
	public static final boolean bEnableTraceIGP			= false;
	public static final boolean bEnableTracePack		= false;

	public static final boolean bEnableTraceBasicInfo	= false;

	public static final boolean bShowKeyInfo 			= false;
	public static final boolean bShowPhysicalLayer 		= false;
	public static final boolean bShowPhysicalLayerOnly 	= false;
	public static final boolean bShowActorCollideBox	= false;
	public static final boolean bShowActorID			= false;

	public static final boolean bEnableMemTrace			= false;
	public static final boolean bShowFPS				= false;

	public static final boolean bAITestMode				= false;
	public static final boolean bEnableTick				= false;
	public static final boolean bTraceActorMemory		= false;
	public static final boolean bShowActorAttackBox		= false;
	public static final boolean bShowActorActivateBox	= false;
	
	public static void _assert( boolean assertion ) {
		// The one-argument form forwards to the two-argument form with a null content string.
		_assert( assertion, null );
	}

	public static void _assert( boolean assertion, String content ){
	}

	public static void _trace( String msg ) {
	}
	public static void _trace( String msg, long value ) {
	}
	
	public static void drawLines(javax_microedition_lcdui_Graphics graphics, String text, int x, int y, int anchor) {
    }

    public static void print(String text, int x, int y) {
    }
}
