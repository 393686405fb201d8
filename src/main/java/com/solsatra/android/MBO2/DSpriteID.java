/*
 * Sprite indices numbered from 0 with no gaps, ending in TOTAL_SPRITE_ID. That last value equals
 * the number of ids, so it can size an array indexed by them.
 */
package com.solsatra.android.MBO2;

public interface DSpriteID
{

    /**
     * The actor names skip 03 and 04, but the values stay consecutive from 0 to 5.
     */
    public static final int SPRITE_ID_ACTOR_01 = 0;
    public static final int SPRITE_ID_ACTOR_02 = 1;
    public static final int SPRITE_ID_ACTOR_05 = 2;
    public static final int SPRITE_ID_ACTOR_06 = 3;
    public static final int SPRITE_ID_ACTOR_07 = 4;
    public static final int SPRITE_ID_ACTOR_08 = 5;
    public static final int SPRITE_ID_PUBLIC = 6;
    public static final int SPRITE_ID_PUBLIC_02 = 7;
    public static final int SPRITE_ID_HALO_BAR = 8;
    public static final int SPRITE_ID_EFFECT = 9;
    public static final int SPRITE_ID_BALL = 10;
    public static final int SPRITE_ID_HALO = 11;
    public static final int SPRITE_ID_HAND = 12;
    public static final int SPRITE_ID_PINS = 13;
    public static final int SPRITE_ID_INGAME = 14;
    public static final int SPRITE_ID_INTERFACE = 15;
    public static final int SPRITE_ID_FOCUS_BG = 16;
    public static final int SPRITE_ID_FONT_EFFECT = 17;
    public static final int SPRITE_ID_MEDAL = 18;
    public static final int SPRITE_ID_MONEY = 19;
    public static final int SPRITE_ID_AIM_LINE = 20;
    /**
     * The six portraits take 21 to 26, so portrait n is 20 + n.
     */
    public static final int SPRITE_ID_PORTRAIT_01 = 21;
    public static final int SPRITE_ID_PORTRAIT_02 = 22;
    public static final int SPRITE_ID_PORTRAIT_03 = 23;
    public static final int SPRITE_ID_PORTRAIT_04 = 24;
    public static final int SPRITE_ID_PORTRAIT_05 = 25;
    public static final int SPRITE_ID_PORTRAIT_06 = 26;
    /**
     * The three splash ids differ only by the pixel size in their names.
     */
    public static final int SPRITE_ID_SPLASH_480X320 = 27;
    public static final int SPRITE_ID_SPLASH_427X320 = 28;
    public static final int SPRITE_ID_SPLASH_569X320 = 29;
    public static final int SPRITE_ID_MENU = 30;
    public static final int SPRITE_ID_WORLDMAP = 31;
    public static final int SPRITE_ID_CITY = 32;
    public static final int SPRITE_ID_BONUS = 33;
    public static final int SPRITE_ID_ICONS = 34;
    public static final int SPRITE_ID_BALL_SEL = 35;
    public static final int SPRITE_ID_TITLE = 36;
    /**
     * This must stay one past the last id, so adding a sprite id means raising it to match.
     */
    public static final int TOTAL_SPRITE_ID = 37;
}
