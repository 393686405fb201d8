/*
 * IOException subtype for a connection that cannot be found. It has an empty constructor and a
 * message constructor. It also carries the same name-only resource lookup as its sibling classes.
 */
package com.solsatra.android.MBO2;

import java.io.IOException;
import java.io.InputStream;

public class javax_microedition_io_ConnectionNotFoundException extends IOException
{

	static public final InputStream GetResourceAsStream(Class cls, String name)
	{
		return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);	
	}
	
	 public javax_microedition_io_ConnectionNotFoundException() {
	    }

	 public javax_microedition_io_ConnectionNotFoundException(String s) {
	    super(s);
	    }
	
	
}
