/*
 * Alert screen with no behavior: the constructors and setters keep nothing, and each getter
 * returns null or 0 whatever was set. For example, getTimeout gives 0 even after setTimeout(5000).
 * The command methods ignore their argument.
 */
package com.solsatra.android.MBO2;

import java.io.InputStream;

public class javax_microedition_lcdui_Alert extends javax_microedition_lcdui_Screen{
	public javax_microedition_lcdui_Alert (String title){
		
	}
	
	public javax_microedition_lcdui_Alert (String title, String alertText, 
			javax_microedition_lcdui_Image alertImage, javax_microedition_lcdui_AlertType alertType){

		
	}
	@Override
	public void addCommand(javax_microedition_lcdui_Command cmd){
		
	}
	public int getDefaultTimeout(){
		return 0;
	}
	public javax_microedition_lcdui_Image getImage(){
		return null;
	}
	public javax_microedition_lcdui_Gauge getIndicator(){
		return null;
	}
	public String getString(){
		return null;
	}
	public int getTimeout(){
		return 0;
	}
	public javax_microedition_lcdui_AlertType getType(){
		return null;
	}
	@Override
	public void removeCommand(javax_microedition_lcdui_Command cmd){
		
	}
	
	@Override
	public void setCommandListener(javax_microedition_lcdui_CommandListener l){
		
	}
	public void setImage(javax_microedition_lcdui_Image img){
		
	}
	public void setIndicator(javax_microedition_lcdui_Gauge g){
		
	}
	public void setString(String str){
		
	}
	public void setTimeout(int timeout){
		
	}
	public void setType(javax_microedition_lcdui_AlertType type){
		
	}
	
	/**
	 * No method of this class reads FOREVER.
	 */
	public static final int FOREVER = -2;
	/**
	 * Because DISMISS_COMMAND is null, comparing a command against it matches only a null command.
	 */
	public static final javax_microedition_lcdui_Command DISMISS_COMMAND = null;
	static public final InputStream GetResourceAsStream(Class cls, String name)
	{
		return com_solsatra_android_wrapper_Utils.getResourceAsStream(name);	
	}
	
	
	
}
