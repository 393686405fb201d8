/*
 * Static settings read by other code, plus a resource lookup by name. The fields are
 * package-private and not final, so any code in the package can reassign them at run time. Their
 * values here are only the starting state.
 */
package com.solsatra.android.MBO2;

import java.io.InputStream;

//*******************************************************************************************************
//!!!!!!!!!!!!!!!!!!!!!!! READ THIS BEFORE MODIFYING ANY VARIABLE !!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!***
//*******************************************************************************************************
//!!!!!!!!!!!!!! THESE VALUES ARE NOT TO BE CHANGED. BETTER USE THE DEFAULT VALUES !!!!!!!!!!!!!!!!!!!!!
//*******************************************************************************************************
class IGPConfigSpecific 
{
	
	// CHANGING THE FOLLOWING VALUES IS STRICTLY NOT RECOMMENDED !	
	static  boolean removeSelectSoftkey							= true;
	static  boolean softkeyOKOnLeft    							= true;
	static  int		softkeyXOffsetFromBorders					= 2;
	static  int     loadType									= 0;	
	static  boolean useRedFonts									= true;
	static  boolean useDetailedBackgrounds 						= true;
	
	/**
	 * cls is ignored; only name reaches the wrapper lookup, so two classes asking for one name get
	 * the same resource.
	 */
	static public final InputStream GetResourceAsStream(Class cls, String name)
	{
		return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);	
	}
	
	static  boolean createImageOffsetBug						= false;
	static  boolean useUTF8Encoding								= true;	 
	static  int		platformRequestType							= 2;
	static  boolean destroyApplicationAfterPlatformRequest		= false;
	static  boolean exitIGPAfterPlatformRequest					= false;
	
	/**
	 * Starts as true whatever the device is, until some code assigns it.
	 */
	static  boolean isTouchScreen								= true;		
	
	static  boolean enableBlackBerry							= false;
	static  boolean removeArrowLabels							= false;
	static  boolean usePressOKInsteadOfPress5					= false;
	static  boolean useAnchorPoints 							= true;
}
