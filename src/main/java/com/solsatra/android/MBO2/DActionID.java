/*
 * Declares named int constants in groups marked by a leading prefix such as BALL_, ICONS_, MENU_
 * or ROOM_ACTOR1_. Each group numbers its own values from 0, so the same number stands for
 * different things in different groups. A value only makes sense together with the group it was
 * taken from. Members are listed in name order, not value order, so a group's numbering must be
 * read from the values themselves. A class that implements this interface can use the names
 * without qualifying them.
 */
package com.solsatra.android.MBO2;

/**
 * Interface fields are implicitly public, static and final, and these are compile-time constants,
 * so their values are copied into every class that uses them; after changing a value, recompile
 * all users or they keep the old number.
 */
public interface DActionID
{
    /**
     * Both AIM_LINE_ names are 0, so a switch over this group can have a case label for only one
     * of them.
     */
    static final int AIM_LINE_AIM_LINE = 0;
    static final int AIM_LINE_MODULE_AIM_LINE = 0;
    static final int BALL_BALL = 3;
    static final int BALL_BALL_IN = 4;
    static final int BALL_BALL_OUT = 5;
    /**
     * The BALL_ values other than the selection ones run from 0 to 6, each used once.
     */
    static final int BALL_BALL_ROLL = 0;
    static final int BALL_BALL_SELECT = 6;
    static final int BALL_BIG_BALL_ROLL = 1;
    /**
     * At 11, this is higher than every other BALL_ value, the largest being BALL_SELECT_BALL_D at
     * 9.
     */
    static final int BALL_MODULE_MAX_ALPHA = 11;
    /**
     * The selection values put single letters at multiples of 3 (A 0, B 3, C 6, D 9). Between two
     * neighbouring letters sit the forward pair and then the reverse pair, so after B (3) come BC
     * at 4 and CB at 5, then C at 6.
     */
    static final int BALL_SELECT_BALL_A = 0;
    static final int BALL_SELECT_BALL_AB = 1;
    static final int BALL_SELECT_BALL_B = 3;
    static final int BALL_SELECT_BALL_BA = 2;
    static final int BALL_SELECT_BALL_BC = 4;
    static final int BALL_SELECT_BALL_C = 6;
    static final int BALL_SELECT_BALL_CB = 5;
    static final int BALL_SELECT_BALL_CD = 7;
    static final int BALL_SELECT_BALL_D = 9;
    static final int BALL_SELECT_BALL_DC = 8;
    static final int BALL_SHOOT = 2;
    /**
     * The BONUS_ values cover 0 to 19, each exactly once; BONUS_LOCKED takes the top value, 19.
     */
    static final int BONUS_ANTIQUE = 12;
    static final int BONUS_BAG = 8;
    static final int BONUS_BUNCH = 9;
    static final int BONUS_CUP_200 = 0;
    static final int BONUS_CUP_300 = 1;
    static final int BONUS_CUP_710 = 2;
    static final int BONUS_CUP_TURKEY = 3;
    static final int BONUS_HAT = 16;
    static final int BONUS_KUANG = 4;
    static final int BONUS_LOCKED = 19;
    static final int BONUS_MAGAZINE = 14;
    static final int BONUS_PAPER_01 = 10;
    static final int BONUS_PLANE = 7;
    static final int BONUS_RESORT = 11;
    static final int BONUS_ROADSTER = 18;
    static final int BONUS_SEDAN = 13;
    static final int BONUS_SUV = 17;
    static final int BONUS_TAB = 6;
    static final int BONUS_TABLE = 5;
    static final int BONUS_VIP = 15;
    /**
     * CITY_CITY_0n equals n for n from 1 to 6, and CITY_HOME takes 0, so there are seven values
     * from 0 to 6.
     */
    static final int CITY_CITY_01 = 1;
    static final int CITY_CITY_02 = 2;
    static final int CITY_CITY_03 = 3;
    static final int CITY_CITY_04 = 4;
    static final int CITY_CITY_05 = 5;
    static final int CITY_CITY_06 = 6;
    static final int CITY_HOME = 0;
    /**
     * EFFECT_STAR_0n equals n minus 1, for example EFFECT_STAR_05 is 4.
     */
    static final int EFFECT_STAR_01 = 0;
    static final int EFFECT_STAR_02 = 1;
    static final int EFFECT_STAR_03 = 2;
    static final int EFFECT_STAR_04 = 3;
    static final int EFFECT_STAR_05 = 4;
    static final int FOCUS_BG_BG = 0;
    /**
     * All three FONT names are 0, in three separate groups.
     */
    static final int FONT_BLANK = 0;
    static final int FONT_EFFECT_BLANK = 0;
    static final int FONT_SMALL_BLANK = 0;
    /**
     * HALO_BAR_POWER_BAR and HALO_SHOOT are both 0, while the HALO_BALL names take 1 to 3.
     */
    static final int HALO_BALL = 1;
    static final int HALO_BALL_IN = 2;
    static final int HALO_BALL_OUT = 3;
    static final int HALO_BAR_POWER_BAR = 0;
    static final int HALO_SHOOT = 0;
    /**
     * HAND_ values come in pairs: each base name takes an even value and its _2 partner takes the
     * next odd one. For example, HAND_BALL_IN is 4 and HAND_BALL_IN_2 is 5.
     */
    static final int HAND_BALL = 2;
    static final int HAND_BALL_2 = 3;
    static final int HAND_BALL_IN = 4;
    static final int HAND_BALL_IN_2 = 5;
    static final int HAND_BALL_OUT = 6;
    static final int HAND_BALL_OUT_2 = 7;
    static final int HAND_SHOOT = 0;
    static final int HAND_SHOOT_2 = 1;
    /**
     * Most ICONS_ entries form blocks of four at consecutive values: the base name, then SEL, IN
     * and OUT. ICONS_SINGLE fills 0 to 3 and ICONS_BATTLE fills 4 to 7. CHLLLENGE_k starts at 4k +
     * 4, so CHLLLENGE_3 is 16, with SEL 17, IN 18 and OUT 19.
     */
    static final int ICONS_BACK = 51;
    static final int ICONS_BACK_IN = 53;
    static final int ICONS_BACK_OUT = 54;
    static final int ICONS_BACK_SEL = 52;
    static final int ICONS_BALL = 47;
    static final int ICONS_BALL_IN = 49;
    static final int ICONS_BALL_OUT = 50;
    static final int ICONS_BALL_SEL = 48;
    static final int ICONS_BATTLE = 4;
    static final int ICONS_BATTLE_IN = 6;
    static final int ICONS_BATTLE_OUT = 7;
    static final int ICONS_BATTLE_SEL = 5;
    static final int ICONS_BONUS = 39;
    static final int ICONS_BONUS_IN = 41;
    static final int ICONS_BONUS_OUT = 42;
    static final int ICONS_BONUS_SEL = 40;
    static final int ICONS_CHLLLENGE_1 = 8;
    static final int ICONS_CHLLLENGE_1_IN = 10;
    static final int ICONS_CHLLLENGE_1_OUT = 11;
    static final int ICONS_CHLLLENGE_1_SEL = 9;
    static final int ICONS_CHLLLENGE_2 = 12;
    static final int ICONS_CHLLLENGE_2_IN = 14;
    static final int ICONS_CHLLLENGE_2_OUT = 15;
    static final int ICONS_CHLLLENGE_2_SEL = 13;
    static final int ICONS_CHLLLENGE_3 = 16;
    static final int ICONS_CHLLLENGE_3_IN = 18;
    static final int ICONS_CHLLLENGE_3_OUT = 19;
    static final int ICONS_CHLLLENGE_3_SEL = 17;
    static final int ICONS_CHLLLENGE_4 = 20;
    static final int ICONS_CHLLLENGE_4_IN = 22;
    static final int ICONS_CHLLLENGE_4_OUT = 23;
    static final int ICONS_CHLLLENGE_4_SEL = 21;
    static final int ICONS_CHLLLENGE_5 = 24;
    static final int ICONS_CHLLLENGE_5_IN = 26;
    static final int ICONS_CHLLLENGE_5_OUT = 27;
    static final int ICONS_CHLLLENGE_5_SEL = 25;
    static final int ICONS_CHLLLENGE_6 = 28;
    static final int ICONS_CHLLLENGE_6_IN = 30;
    static final int ICONS_CHLLLENGE_6_OUT = 31;
    static final int ICONS_CHLLLENGE_6_SEL = 29;
    /**
     * CUP, LOCK and MISSION are single entries at 32 to 34, between the challenge blocks and the
     * STATUS block at 35. PASS (55) and FAIL (56) follow the last block, BACK, which fills 51 to
     * 54.
     */
    static final int ICONS_CUP = 34;
    static final int ICONS_FAIL = 56;
    static final int ICONS_LOCK = 33;
    static final int ICONS_MISSION = 32;
    static final int ICONS_PASS = 55;
    static final int ICONS_SINGLE = 0;
    static final int ICONS_SINGLE_IN = 2;
    static final int ICONS_SINGLE_OUT = 3;
    static final int ICONS_SINGLE_SEL = 1;
    static final int ICONS_STATISTICS = 43;
    static final int ICONS_STATISTICS_IN = 45;
    static final int ICONS_STATISTICS_OUT = 46;
    static final int ICONS_STATISTICS_SEL = 44;
    static final int ICONS_STATUS = 35;
    static final int ICONS_STATUS_IN = 37;
    static final int ICONS_STATUS_OUT = 38;
    static final int ICONS_STATUS_SEL = 36;
    /**
     * The INGAME_ values cover 0 to 16, each exactly once.
     */
    static final int INGAME_5_ARROW = 10;
    static final int INGAME_5_BUTTOM = 9;
    static final int INGAME_ARROW_X_L = 11;
    static final int INGAME_ARROW_X_R = 12;
    static final int INGAME_CHARA_SELECT = 15;
    static final int INGAME_FRAME = 7;
    static final int INGAME_FRAME_PRESSED = 16;
    static final int INGAME_GOLD_BRICK = 13;
    static final int INGAME_GOLD_BRICK_1 = 14;
    static final int INGAME_PIN = 0;
    static final int INGAME_PIN_STATUS = 4;
    static final int INGAME_SET_UP = 5;
    static final int INGAME_SPARE = 1;
    static final int INGAME_STRIKE = 2;
    static final int INGAME_TEACH_ARROW = 8;
    static final int INGAME_VS = 6;
    static final int INGAME_WHITE_NUMBERS = 3;
    /**
     * The INTERFACE_ entries other than the max-alpha one take 0 to 5.
     */
    static final int INTERFACE_BG_BAR = 3;
    static final int INTERFACE_FRAME = 1;
    static final int INTERFACE_FRAME_10 = 2;
    /**
     * The max-alpha value here is 7, two above the highest other INTERFACE_ value.
     */
    static final int INTERFACE_MODULE_MAX_ALPHA = 7;
    static final int INTERFACE_PIN_MIRROR = 4;
    static final int INTERFACE_SPARK = 5;
    static final int INTERFACE_TV = 0;
    static final int LOADING_LOADING = 0;
    /**
     * The medals run gold 0, silver 1, bronze 2. The PUBLIC_ group keeps the same order at 14, 15
     * and 16.
     */
    static final int MEDAL_BRONZE = 2;
    static final int MEDAL_GOLD = 0;
    static final int MEDAL_SILVER = 1;
    /**
     * The MENU_ values reach 45. The two PRESSED arrow entries sit at the end (UP_PRESSED 44,
     * DOWN_PRESSED 45) rather than next to their plain arrows at 0 and 1.
     */
    static final int MENU_ARROW_DOWN = 1;
    static final int MENU_ARROW_DOWN_PRESSED = 45;
    static final int MENU_ARROW_H = 5;
    static final int MENU_ARROW_UP = 0;
    static final int MENU_ARROW_UP_PRESSED = 44;
    static final int MENU_BAR_SEL = 2;
    static final int MENU_BATTERY = 8;
    static final int MENU_BG = 3;
    static final int MENU_CHARA_CONFIRM = 17;
    static final int MENU_CHARA_SELECT = 16;
    /**
     * Each city takes three consecutive values: base, ON, LOCK. MENU_CITY_0n is 15 + 3n, so for n
     * = 4 the base is 27, ON is 28 and LOCK is 29.
     */
    static final int MENU_CITY_01 = 18;
    static final int MENU_CITY_01_LOCK = 20;
    static final int MENU_CITY_01_ON = 19;
    static final int MENU_CITY_02 = 21;
    static final int MENU_CITY_02_LOCK = 23;
    static final int MENU_CITY_02_ON = 22;
    static final int MENU_CITY_03 = 24;
    static final int MENU_CITY_03_LOCK = 26;
    static final int MENU_CITY_03_ON = 25;
    static final int MENU_CITY_04 = 27;
    static final int MENU_CITY_04_LOCK = 29;
    static final int MENU_CITY_04_ON = 28;
    static final int MENU_CITY_05 = 30;
    static final int MENU_CITY_05_LOCK = 32;
    static final int MENU_CITY_05_ON = 31;
    static final int MENU_CITY_06 = 33;
    static final int MENU_CITY_06_LOCK = 35;
    static final int MENU_CITY_06_ON = 34;
    static final int MENU_CURSOR = 13;
    static final int MENU_CURSOR_MENU = 42;
    static final int MENU_DIAMOND = 39;
    static final int MENU_DIAMOND_UP = 40;
    static final int MENU_EDGE = 4;
    static final int MENU_EXP_BAR = 41;
    static final int MENU_HEAD_LOCKED = 38;
    static final int MENU_HOME = 10;
    static final int MENU_HOME_HINT = 43;
    static final int MENU_HOME_ON = 11;
    static final int MENU_LIST_BOX = 14;
    static final int MENU_LIST_OK = 15;
    static final int MENU_MAIL = 7;
    static final int MENU_MISSION = 12;
    /**
     * This value, 9, is also MENU_SINGAL's value, so the two cannot be told apart by number or
     * both used as case labels in one switch.
     */
    static final int MENU_MODULE_MAX_ALPHA = 9;
    static final int MENU_PLANE = 6;
    static final int MENU_SINGAL = 9;
    static final int MENU_WAIT_LOCKED = 37;
    static final int MENU_YELLOW = 36;
    /**
     * The digit in each MONEY_ name does not match its value. The eight names cover 0 to 7 once
     * each, for example MONEY_MONEY_3 is 0 and MONEY_MONEY_1 is 4.
     */
    static final int MONEY_MONEY_1 = 4;
    static final int MONEY_MONEY_2 = 5;
    static final int MONEY_MONEY_3 = 0;
    static final int MONEY_MONEY_4 = 1;
    static final int MONEY_MONEY_5 = 6;
    static final int MONEY_MONEY_6 = 7;
    static final int MONEY_MONEY_7 = 2;
    static final int MONEY_MONEY_8 = 3;
    /**
     * The other PINS_ values run from 0 to 6, so 23 lies far above them.
     */
    static final int PINS_MODULE_MAX_ALPHA = 23;
    /**
     * The angle-suffixed names go down as the suffix goes up: PINS_90 is 0, PINS_45 is 1 and
     * PINS_0 is 2.
     */
    static final int PINS_PINS_0 = 2;
    static final int PINS_PINS_45 = 1;
    static final int PINS_PINS_90 = 0;
    static final int PINS_PUSHED = 4;
    static final int PINS_ROTATE_X = 3;
    static final int PINS_SHAKE = 5;
    static final int PINS_SHAKE_DOWN = 6;
    /**
     * Each of the six PORTRAIT_0n groups repeats the same numbering: WAIT 0, HEAD 1, HEAD_2 2.
     */
    static final int PORTRAIT_01_HEAD = 1;
    static final int PORTRAIT_01_HEAD_2 = 2;
    static final int PORTRAIT_01_WAIT = 0;
    static final int PORTRAIT_02_HEAD = 1;
    static final int PORTRAIT_02_HEAD_2 = 2;
    static final int PORTRAIT_02_WAIT = 0;
    static final int PORTRAIT_03_HEAD = 1;
    static final int PORTRAIT_03_HEAD_2 = 2;
    static final int PORTRAIT_03_WAIT = 0;
    static final int PORTRAIT_04_HEAD = 1;
    static final int PORTRAIT_04_HEAD_2 = 2;
    static final int PORTRAIT_04_WAIT = 0;
    static final int PORTRAIT_05_HEAD = 1;
    static final int PORTRAIT_05_HEAD_2 = 2;
    static final int PORTRAIT_05_WAIT = 0;
    static final int PORTRAIT_06_HEAD = 1;
    static final int PORTRAIT_06_HEAD_2 = 2;
    static final int PORTRAIT_06_WAIT = 0;
    /**
     * The PUBLIC_02_ entries other than the max-alpha one take 0 to 10, each once.
     */
    static final int PUBLIC_02_BALL_SPIN_LEFT = 2;
    static final int PUBLIC_02_BALL_SPIN_RIGHT = 3;
    static final int PUBLIC_02_BALL_SPIN_WAIT = 0;
    static final int PUBLIC_02_BALL_SPIN_WAIT_REPLAY = 1;
    static final int PUBLIC_02_BIG_DOLLAR = 7;
    static final int PUBLIC_02_BIG_DOLLAR_SHINE = 8;
    /**
     * This value, 3, is also PUBLIC_02_BALL_SPIN_RIGHT's value, so the two collide in any switch
     * over this group.
     */
    static final int PUBLIC_02_MODULE_MAX_ALPHA = 3;
    static final int PUBLIC_02_POWERBAR_EMPTY = 4;
    static final int PUBLIC_02_POWERBAR_FULL = 5;
    static final int PUBLIC_02_POWERBAR_PERFECT = 6;
    static final int PUBLIC_02_POWERBAR_U = 10;
    static final int PUBLIC_02_SPIN_TUTO = 9;
    /**
     * The PUBLIC_ values run from 0 to 28. Most PRESSED variants are grouped at 20 to 25, away
     * from their plain forms; PUBLIC_BACK_PRESSED sits alone at 28.
     */
    static final int PUBLIC_BACK = 1;
    static final int PUBLIC_BACK_PRESSED = 28;
    static final int PUBLIC_BRONZE = 16;
    static final int PUBLIC_CHAT_NEXT = 13;
    static final int PUBLIC_CORNER_BOTTOM_LEFT = 7;
    static final int PUBLIC_CORNER_BOTTOM_RIGHT = 8;
    static final int PUBLIC_CORNER_TOP_LEFT = 5;
    static final int PUBLIC_CORNER_TOP_RIGHT = 6;
    static final int PUBLIC_CURSOR_MENU = 18;
    static final int PUBLIC_DOWN_ARROW = 10;
    static final int PUBLIC_GOLD = 14;
    static final int PUBLIC_HEAD_BOX = 2;
    static final int PUBLIC_LARGE_BUTTON = 19;
    static final int PUBLIC_LARGE_BUTTON_PRESSED = 20;
    static final int PUBLIC_LEFT_ARROW = 3;
    static final int PUBLIC_LEFT_ARROW_PRESSED = 24;
    static final int PUBLIC_LEFT_SOFTKEY = 11;
    static final int PUBLIC_LEFT_SOFTKEY_PRESSED = 21;
    static final int PUBLIC_MENU_ARROW = 0;
    static final int PUBLIC_MENU_ARROW_PRESSED = 23;
    static final int PUBLIC_MENU_BORDER_H = 26;
    static final int PUBLIC_MENU_BORDER_V = 27;
    static final int PUBLIC_RIGHT_ARROW = 4;
    static final int PUBLIC_RIGHT_ARROW_PRESSED = 25;
    static final int PUBLIC_RIGHT_SOFTKEY = 12;
    static final int PUBLIC_RIGHT_SOFTKEY_PRESSED = 22;
    static final int PUBLIC_SILVER = 15;
    static final int PUBLIC_TALK_BUBBLE = 17;
    static final int PUBLIC_UP_ARROW = 9;
    /**
     * Each ROOM_ACTORn group starts again at 0. ACTOR1 covers 0 to 17, ACTOR7 covers 0 to 13, and
     * ACTOR5 has only 0.
     */
    static final int ROOM_ACTOR1_CHAIR01 = 7;
    static final int ROOM_ACTOR1_CHAIR02 = 8;
    static final int ROOM_ACTOR1_GIRL1_APPLAUSE = 1;
    static final int ROOM_ACTOR1_GIRL1_WAIT = 0;
    static final int ROOM_ACTOR1_GIRL2_BACK = 9;
    static final int ROOM_ACTOR1_GIRL2_WAIT = 10;
    static final int ROOM_ACTOR1_MAN1_APPLAUSE = 3;
    static final int ROOM_ACTOR1_MAN1_WAIT = 2;
    static final int ROOM_ACTOR1_MAN2_APPLAUSE = 5;
    static final int ROOM_ACTOR1_MAN2_WAIT = 4;
    static final int ROOM_ACTOR1_MAN3_APPLAUSE = 12;
    static final int ROOM_ACTOR1_MAN3_BACK = 11;
    static final int ROOM_ACTOR1_MAN_CHEER = 13;
    static final int ROOM_ACTOR1_MNB = 15;
    static final int ROOM_ACTOR1_NEON = 6;
    static final int ROOM_ACTOR1_SEAT = 17;
    static final int ROOM_ACTOR1_TABLE = 16;
    static final int ROOM_ACTOR1_WOMAN_CHEER = 14;
    static final int ROOM_ACTOR2_BALL_ROLL = 0;
    static final int ROOM_ACTOR2_PIN_HIT = 2;
    static final int ROOM_ACTOR2_PIN_HIT_02 = 3;
    static final int ROOM_ACTOR2_PIN_HIT_03 = 4;
    static final int ROOM_ACTOR2_PIN_WAIT = 1;
    static final int ROOM_ACTOR5_TV_1 = 0;
    static final int ROOM_ACTOR6_GIRL_1 = 3;
    static final int ROOM_ACTOR6_GIRL_2 = 4;
    static final int ROOM_ACTOR6_SHARK = 0;
    static final int ROOM_ACTOR6_TREE = 2;
    static final int ROOM_ACTOR6_WATER = 1;
    static final int ROOM_ACTOR7_FLAG_1 = 2;
    static final int ROOM_ACTOR7_FLAG_2 = 3;
    static final int ROOM_ACTOR7_FLAG_3 = 4;
    static final int ROOM_ACTOR7_FLAG_4 = 5;
    static final int ROOM_ACTOR7_FLAG_A = 6;
    static final int ROOM_ACTOR7_FLAG_B = 7;
    static final int ROOM_ACTOR7_FLAG_C = 8;
    static final int ROOM_ACTOR7_FLAG_D = 9;
    static final int ROOM_ACTOR7_FLAG_E = 10;
    static final int ROOM_ACTOR7_GUY_CAMERA = 12;
    static final int ROOM_ACTOR7_GUY_CAMERA_2 = 13;
    static final int ROOM_ACTOR7_GUY_SIT = 11;
    static final int ROOM_ACTOR7_M = 1;
    static final int ROOM_ACTOR7_PEOPLE = 0;
    static final int ROOM_ACTOR8_BAR = 2;
    static final int ROOM_ACTOR8_COWBOY = 0;
    static final int ROOM_ACTOR8_GIRL = 1;
    static final int ROOM_ACTOR9_HIT = 1;
    static final int ROOM_ACTOR9_WAIT = 0;
    /**
     * All three SPLASH names are 0, in separate groups.
     */
    static final int SPLASH_427X320_SPLASH = 0;
    static final int SPLASH_569X320_SPLASH = 0;
    static final int SPLASH_SPLASH = 0;
    /**
     * The TITLE_ values run from 0 to 4; TITLE_MASTER is 3 and TITLE_ULIMATE is 4.
     */
    static final int TITLE_BEGINNER = 0;
    static final int TITLE_MASTER = 3;
    static final int TITLE_MEDIATE = 1;
    static final int TITLE_PROFESSIONAL = 2;
    static final int TITLE_ULIMATE = 4;
    static final int WORLDMAP_WORLDMAP = 0;
}
