/*
 * Empty marker interface; it declares no methods.
 */
package com.solsatra.android.MBO2;

public interface javax_microedition_pki_Certificate
{
}
