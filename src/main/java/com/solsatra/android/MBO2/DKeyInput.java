/*
 * Key constants in two families. The GK_ and k_ values are single-bit masks that can be OR-ed into
 * one int of held keys and tested with &. The STD_ values are plain key codes, compared for
 * equality. Each k_ name reuses a GK_ bit, so a menu, action or edit-name test is the same bit
 * test as for the matching GK_ key.
 */
package com.solsatra.android.MBO2;

public interface DKeyInput
{

    /**
     * The soft keys sit above the sixteen low bits used by arrows, digits, star and pound, so they
     * never overlap them.
     */
    public static final int GK_LEFT_SOFT = 0x10000;
    public static final int GK_RIGHT_SOFT = 0x20000;
    public static final int GK_UP = 1;
    public static final int GK_DOWN = 2;
    public static final int GK_LEFT = 4;
    public static final int GK_RIGHT = 8;
    /**
     * Digit n has the mask 16 << n, so NUM1 is 32 and NUM9 is 8192. The even digits are declared
     * further down.
     */
    public static final int GK_NUM1 = 32;
    public static final int GK_NUM3 = 128;
    public static final int GK_NUM5 = 512;
    public static final int GK_NUM7 = 2048;
    public static final int GK_NUM9 = 8192;
    public static final int GK_STAR = 0x4000;
    public static final int GK_POUND = 0x8000;
    public static final int GK_M = 0x40000;
    /**
     * 0x50000 is GK_LEFT_SOFT | GK_M: the OK set without the GK_NUM5 bit that k_key_OK adds.
     */
    static final int k_KeyMenu_OK_without5 = 0x50000;
    /**
     * These action masks reuse GK_POUND and GK_STAR. RandomSpecialSet and EditPinSetup share the
     * value 32768, so one press matches both.
     */
    public static final int k_KeyAction_RandomSpecialSet = 32768;
    public static final int k_KeyAction_InvertPinSetup = 16384;
    public static final int k_KeyAction_EditPinSetup = 32768;
    public static final int k_KeyMenu_Up = 1;
    public static final int k_KeyMenu_Down = 2;
    public static final int k_KeyMenu_Left = 4;
    public static final int k_KeyMenu_Right = 8;
    public static final int k_KeyMenu_OK = 0x40000;
    public static final int k_keyInGameMenu = 0x10000;
    /**
     * 0x40200 is GK_M | GK_NUM5, so a key state holding either key gives a nonzero & with this
     * mask.
     */
    public static final int k_key_OK = 0x40200;
    public static final int k_KeyAction_Up = 1;
    public static final int k_KeyAction_Down = 2;
    public static final int k_KeyAction_Left = 4;
    public static final int k_KeyAction_Right = 8;
    public static final int k_KeyAction_ShowFrameScore = 0x20000;
    public static final int k_KeyEditName_left = 4;
    public static final int k_KeyEditName_right = 8;
    /**
     * Same bit as k_KeyEditName_left.
     */
    public static final int k_KeyEditName_del = 4;
    public static final int GK_NUM0 = 16;
    public static final int GK_NUM2 = 64;
    public static final int GK_NUM4 = 256;
    public static final int GK_NUM6 = 1024;
    public static final int GK_NUM8 = 4096;
    /**
     * GK_MID is bit 20 (1048576), clear of every other GK_ mask.
     */
    public static final int GK_MID = 1048576;
    /**
     * These are raw codes, not masks. The digits run from 48 to 57, so digit n is 48 + n.
     */
    public static final int STD_KEY_NUM0 = 48;
    public static final int STD_KEY_NUM1 = 49;
    public static final int STD_KEY_NUM2 = 50;
    public static final int STD_KEY_NUM3 = 51;
    public static final int STD_KEY_NUM4 = 52;
    public static final int STD_KEY_NUM5 = 53;
    public static final int STD_KEY_NUM6 = 54;
    public static final int STD_KEY_NUM7 = 55;
    public static final int STD_KEY_NUM8 = 56;
    public static final int STD_KEY_NUM9 = 57;
    public static final int STD_KEY_POUND = 35;
    public static final int STD_KEY_STAR = 42;
    public static final int STD_RIGHT_SOFT = 4;
    public static final int STD_LEFT_SOFT = 82;
    /**
     * These equal GK_LEFT_SOFT, GK_RIGHT_SOFT and GK_MID.
     */
    public static final int k_softkey_Select = 65536;
    public static final int k_softkey_Back = 131072;
    public static final int k_softkey_Mid = 1048576;
    /**
     * A count, not a key bit.
     */
    public static final int k_KeyQueueLength = 10;
    public static final int STD_LEFT_ARROW = 21;
    public static final int STD_UP_ARROW = 19;
    public static final int STD_RIGHT_ARROW = 22;
    public static final int STD_DOWN_ARROW = 20;
    public static final int STD_M = 23;
}
