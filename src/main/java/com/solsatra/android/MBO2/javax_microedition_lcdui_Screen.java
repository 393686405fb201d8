/*
 * Abstract displayable with no members of its own.
 */
package com.solsatra.android.MBO2;

public abstract class javax_microedition_lcdui_Screen extends javax_microedition_lcdui_Displayable
{
}
