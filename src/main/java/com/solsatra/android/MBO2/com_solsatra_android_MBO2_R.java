/*
 * Mirrors resource ids under the nested classes attr, drawable, layout, string and style, each
 * constant copying the field at the same path in R. Every class here, nested or not, repeats a
 * GetResourceAsStream that ignores cls and loads by name through the wrapper utility.
 */
package com.solsatra.android.MBO2;

import java.io.InputStream;

public final class com_solsatra_android_MBO2_R {
    static public final InputStream GetResourceAsStream(Class cls, String name)
    {
        return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);
    }
	/**
	 * attr holds no ids, only the lookup helper.
	 */
	public static final class attr {
		static public final InputStream GetResourceAsStream(Class cls, String name)
	    {
	        return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);
	    }
	}
	public static final class drawable {
	    static public final InputStream GetResourceAsStream(Class cls, String name)
	    {
	        return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);
	    }
		/**
		 * Each id keeps the exact name of its field in R, so a rename there needs the matching
		 * rename here, or this class stops compiling.
		 */
		public static final int icon=R.drawable.icon;
	}
	public static final class layout {
	    static public final InputStream GetResourceAsStream(Class cls, String name)
	    {
	        return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);
	    }
		public static final int main=R.layout.main;
	}
	public static final class string {
	    static public final InputStream GetResourceAsStream(Class cls, String name)
	    {
	        return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);
	    }
		/**
		 * String ids come in three groups: IGP entries, MIDlet attributes and one URL template.
		 */
		public static final int IGP_CATEGORIES=R.string.IGP_CATEGORIES;
		public static final int IGP_PROMOS=R.string.IGP_PROMOS;
		public static final int IGP_VERSION=R.string.IGP_VERSION;
		public static final int MIDlet_1=R.string.MIDlet_1;
		public static final int MIDlet_Data_Size=R.string.MIDlet_Data_Size;
		public static final int MIDlet_Description=R.string.MIDlet_Description;
		public static final int MIDlet_Icon=R.string.MIDlet_Icon;
		public static final int MIDlet_Jar_Size=R.string.MIDlet_Jar_Size;
		public static final int MIDlet_Jar_URL=R.string.MIDlet_Jar_URL;
		public static final int MIDlet_Name=R.string.MIDlet_Name;
		public static final int MIDlet_Touch_Support=R.string.MIDlet_Touch_Support;
		public static final int MIDlet_Vendor=R.string.MIDlet_Vendor;
		public static final int MIDlet_Version=R.string.MIDlet_Version;
		public static final int URL_TEMPLATE_GAME=R.string.URL_TEMPLATE_GAME;
	}
	public static final class style {
	    static public final InputStream GetResourceAsStream(Class cls, String name)
	    {
	        return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);
	    }
		public static final int Theme_NoBackground=R.style.Theme_NoBackground;
	}
}
