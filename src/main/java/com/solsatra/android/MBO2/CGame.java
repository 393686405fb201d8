package com.solsatra.android.MBO2;

import java.io.DataInputStream;

// Constants and static fields of the game: game data, layout values, bowling state, sound state and sprite references.
public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling 
{
    static final int MUSIC_FILE_START_ID = 6;
    /**
     * MIME content types for the music and sound-effect data.
     */
    static final String MUSIC_FILE_FORMAT = "audio/midi";
    static final String SFX_FILE_FORMAT = "audio/x-wav";
    /**
     * Fixed-point values with F_BASE (6) fraction bits: F_1 is 1.0 and F_05 is 0.5, so 1.5 is 96.
     */
    static final int F_05 = 32;
    static final int F_1 = 64;
    private static javax_microedition_lcdui_Image imgSolsatra;
    public static int menu1PosY;

    static final int PLAYER_DATA_INDEX_NAME_ID = 0;
    static final int PLAYER_DATA_INDEX_SPIN = 1;
    static final int PLAYER_DATA_INDEX_STRENGTH = 2;
    static final int PLAYER_DATA_INDEX_ACCURACY = 3;
    /**
     * A player record is four bytes, with fields at offsets 0 to 3.
     */
    static final int PLAYER_DATA_LEN = 4;

    static final int CITY_DATA_INDEX_NAME = 0;
    static final int CITY_DATA_INDEX_LOCKED_ACTION = 1;
    static final int CITY_DATA_INDEX_ACTION = 2;
    static final int CITY_DATA_INDEX_PHOTO = 3;
    /**
     * X and Y each take two bytes (4-5 and 6-7), which is why the next field starts at 8.
     */
    static final int CITY_DATA_INDEX_X = 4;
    static final int CITY_DATA_INDEX_Y = 6;
    static final int CITY_DATA_INDEX_ROOM_ID = 8;
    static final int CITY_DATA_INDEX_PLAYER_ID = 9;
    static final int CITY_DATA_INDEX_CHALLENGE_TYPE = 10;
    /**
     * A city record is 11 bytes, with fields at offsets 0 to 10.
     */
    static final int CITY_DATA_LEN = 11;

    static final int BONUS_DATA_INDEX_NAME_ID = 0;
    static final int BONUS_DATA_INDEX_UNLOCKED_ACTION = 1;
    static final int BONUS_DATA_INDEX_TICKER_ID = 2;
    /**
     * BONUS_ID values count records, not bytes, so a record's byte offset is id * BONUS_DATA_LEN.
     * For example, BONUS_ID_TURKEY starts at byte 9.
     */
    static final int BONUS_DATA_LEN = 3;
    static final int BONUS_ID_200 = 0;
    static final int BONUS_ID_300 = 1;
    static final int BONUS_ID_BED_POST = 2;
    static final int BONUS_ID_TURKEY = 3;

    /**
     * A condition byte keeps its type in the low seven bits and marks completion with the top bit.
     * A completed score condition is 1 | 128 = 129, and 129 & CONDITION_TYPE_MASK gives back 1.
     * Held in a Java byte, 129 reads back as -127, so test the flag with & rather than with >=
     * 128.
     */
    static final int CONDITION_COMPLETE_FLAG = 128;
    static final int CONDITION_TYPE_MASK = 0x7F;
    /**
     * Stored as a byte, -1 is 0xFF, which has the complete flag set and masks to type 127. Test
     * for CONDITION_NULL before applying CONDITION_COMPLETE_FLAG or CONDITION_TYPE_MASK.
     */
    static final byte CONDITION_NULL = -1;
    static final byte CONDITION_BATTLE = 0;
    static final byte CONDITION_SCORE = 1;
    static final byte CONDITION_MONEY = 2;
    static final byte CONDITION_MEDAL = 3;

    /**
     * A mission record is 23 bytes, with the fields below at offsets 0 to 22.
     */
    static final int MISSION_DATA_LEN = 23;
    static final int MISSION_DATA_INDEX_SMS = 0;
    static final int MISSION_DATA_INDEX_CITY = 1;
    static final int MISSION_DATA_INDEX_MODE = 2;
    static final int MISSION_DATA_INDEX_PARAM = 3;
    /**
     * Each condition is a type byte followed by two data bytes (5-6, 8-9, 11-12). Each unlock
     * below is a type byte followed by one data byte.
     */
    static final int MISSION_DATA_INDEX_CD_1 = 4;
    static final int MISSION_DATA_INDEX_CD_1_DAT = 5;
    static final int MISSION_DATA_INDEX_CD_2 = 7;
    static final int MISSION_DATA_INDEX_CD_2_DAT = 8;
    static final int MISSION_DATA_INDEX_CD_3 = 10;
    static final int MISSION_DATA_INDEX_CD_3_DAT = 11;
    static final int MISSION_DATA_INDEX_UNLOCK_1 = 13;
    static final int MISSION_DATA_INDEX_UNLOCK_1_DAT = 14;
    static final int MISSION_DATA_INDEX_UNLOCK_2 = 15;
    static final int MISSION_DATA_INDEX_UNLOCK_2_DAT = 16;
    static final int MISSION_DATA_INDEX_UNLOCK_3 = 17;
    static final int MISSION_DATA_INDEX_UNLOCK_3_DAT = 18;
    static final int MISSION_DATA_INDEX_NEW_DIALOG_ID = 19;
    static final int MISSION_DATA_INDEX_INGAME_DIALOG_ID = 20;
    static final int MISSION_DATA_INDEX_COMPLETE_DIALOG_ID = 21;
    static final int MISSION_DATA_INDEX_DIALOG_TALKER = 22;

    /**
     * A dialog entry is two bytes: the talker's player ID, then the text ID.
     */
    static final int DIALOG_DATA_LEN = 2;
    static final int DIALOG_DATA_INDEX_PLAYER_ID = 0;
    static final int DIALOG_DATA_INDEX_TEXT_ID = 1;

    static final int GAME_NB_FRAMES = 10;
    /**
     * Nine frames of at most two shots, plus up to three in the tenth frame: 9 * 2 + 3 = 21.
     */
    static final int GAME_MAX_NB_SHOTS = 21;
    /**
     * With 10 fraction bits, 1.0 in color fixed point is 1 << 10 = 1024.
     */
    static final int COLOR_FP_BITS = 10; // fixed point bits for color (aRGB)
    public static final int largeButtonWidth = 160;
    public static final int largeButtonHeight = 38;
    static CActor s_actorSpin;
    static CActor s_actorHand, s_actorHand2;
    static CActor s_actorPowerBar;
    static CActor s_actorShiningDollar;
    static int s_currentSpin;
    static int s_currentItem;
    static CActor s_actorMapCursor;
    static CActor s_actorPublic, s_actorPublic2, s_actorInGame, s_actorBall, s_actorBallArrowL, s_actorBallArrowR;
    static final int CITY_MENU_OPENING = 0;
    static final int CITY_MENU_RUN = 1;
    static final int CITY_MENU_CLOSING = 2;
    public static int inGameMenuY;
    static CActor s_actorFocusBg;

    static boolean s_isGameSuspend;
    static int s_nextCity;
    static int s_lastNumKey;
    static int s_cursorX;
    static int s_cursorY;
    static boolean s_isCursorMoving = false;
    static DataInputStream s_currentInputStream;
    static int s_loadingState;
    static int s_loadingResID;
    static int s_loadingResCount;
    static int s_curCity;
    static int s_player_num;
    static javax_microedition_lcdui_Image s_imgHeadBgAlpha;
    static byte[] s_playerOrders;

    static int s_curSelPlayer;
    static int s_curSelLang = 0;
    static int s_curLanguage;

    static String[] s_menuTexts;
    static String[] s_commonTexts;
    static String[] s_levelTexts;
    static String[] s_dialogTexts;
    static byte[][] s_dataBuffer;
    static byte[] s_missionDatas;
    static byte[] s_playerDatas;
    static byte[] s_cityDatas;
    static byte[] s_bonusDatas;
    static byte[][] s_dialogDatas;
    static int s_missionNum;
    static int s_curRoomID; // actual room index
    static int s_roomNum; // room number
    static final int ROOM_ACTOR_DAT_LEN = 8;

    static CActor s_actorInterface, s_actorSetup, s_actorMapMission;
    static CActor s_actorMenu, s_actorMenuBg, s_actorMenuTickerBar;
    static final int COMMON_DIALOG_CHAR_IN = 0;
    static final int COMMON_DIALOG_TALK = 1;
    static final int COMMON_DIALOG_CHAR_OUT = 2;
    static int s_dialogStep;

    static CActor s_actorHalo;
    static CActor[] s_roomActors;
    static javax_microedition_lcdui_Image[] s_roomImages;
    static int[] s_roomUsedActorFlags;
    static int s_nDataBlocksCount;
    static int[] s_dataBlocksOffset;
    static javax_microedition_lcdui_Graphics s_g;
    static CGame s_game;
    static boolean m_isSoundOn = false;
    static ASprite s_fontMain;
    static ASprite s_fontSmall;
    static ASprite s_fontEffect;

    static CActor s_actorSpark;
    public static int pointerX;
    public static int pointerY;
    static CActor s_actorMenuArrowUp;
    static CActor s_actorMenuArrowDown;

    static int m_keyPressed, m_keyCurrent, m_keyReleased, m_lastPressed;
    static int m_fastCurrentKey;
    static javax_microedition_media_Player m_sound;
    static int m_currentSoundID; // currentSoundID
    static boolean m_playing;
    static boolean is_split;
    static boolean is_first_hit;

    static final int MAX_CITY_NUM = 7;
    static final int MAX_SPECIAL = 4;
    static final int CONDITION_BASED_BONUS_MAX_NUM = 4;
    static int s_conditionNum;
    static int s_city_num;

    static int s_scrollMenuFirstItemIndex;
    static int s_scrollMenuMaxItem;
    static int s_scrollMenuLineSpace;
    static int s_curMenuItem;
    static int s_curMenuItemBak;

    static final int INDEX_STR_SELLANG_SELECT_LANG = 0;
    static final int INDEX_STR_SELLANG_LANG = 1;
    static final int INDEX_STR_SELLANG_SELECT = 2;
    static final int INDEX_STR_SELLANG_BACK = 3;

    /**
     * A bit flag; test it with & so that other flags can share the same value.
     */
    static final int PACK_FLAG_LZMA = 0x1;
    static final int VIDEO_RATE = 2;
    static final int VIDEO_MARKER_SAMEFRAME = 0;
    static final int VIDEO_MARKER_ONECOLOR = 1;
    static final int VIDEO_MARKER_RLE = 2;
    static final int VIDEO_MARKER_DIFF = 3;
    static int s_curItemIndex;
    static int s_highScoreTable_col1_w;
    static int s_highScoreTable_col2_w;
    static int s_highScoreTable_col3_w;
    static boolean s_gameIsCurMission;
    static int s_missionUnlockNum;
    static int s_curDialogID;
    static String s_bottomString;
    static boolean s_hasBottomBar;
    static int s_curTalkID;
    static int s_curGameMode;
    static int s_ballOut;
    static int s_match_state;
    static int[] displayList;
    static int s_playerPower;
    static String[] game_playerNames;
    static int[] game_playerAvatars;
    static int game_ball_id;
    static int game_currentPlayer;
    static int s_curMission;
    static int s_halo_offset_x;
    static int s_curScoreViewPlayer;

    public static final int h_largeButtonX = 143; // home
    public static final int h_largeButtonWidth = 40; // home
    public static final int h_largeButtonHeight = 40; // home
    static byte[] s_moneyAnim_vx_action;
    static byte[] s_moneyAnim_x;
    static int[] s_moneyAnim_y;
    static int s_newlyUnlockedCityID;
    static int s_powerBarValue;
    static int s_powerBarSpeed;

    static final int K_mc_attrib_level_max = 5;
    static int s_mc_spin_level;
    static int s_mc_spin_exp;
    static int s_mc_spin_level_tmp;
    static int s_mc_spin_exp_tmp;
    static int s_mc_strength_level;
    static int s_mc_strength_exp;
    static int s_mc_strength_level_tmp;
    static int s_mc_strength_exp_tmp;
    static int s_mc_accuracy_level;
    static int s_mc_accuracy_exp;
    static int s_mc_accuracy_level_tmp;
    static int s_mc_accuracy_exp_tmp;
    static int s_mc_free_exp;
    static int s_mc_free_exp_tmp;
    static int s_playerSpin;
    static int s_playerAccur;
    static String s_mc_name_tmp;
    static int s_mc_strike_num;
    static int s_mc_split_bowl_num;
    static int s_mc_turkey_num;
    static int s_mc_money;

    // AI shot parameters
    static int s_AIPos;
    static int s_AIDir;
    static int s_AIPower;
    static int s_AISpin;

    static int s_savedRandom;
    static int s_savedSpinIndex;
    static int s_savedPos, s_savedPower, s_savedDirectionX;
    static int s_savedDirectionY;
    static int s_savedPinStatus;
    static int pin_previousStatus;
    static boolean[] pin_hasCollided;
    static int[] pin_pos_collision;
    static int[] pin_nxtPos;
    static int[] pin_angle;
    static int[] pin_speed;
    static int[] pin_counter;
    static int[] pin_pos;
    static int[] pin_fall_dir;

    static int s_matchPlayerNum;
    static int s_igm_tick;
    static boolean s_isInMatch;

    static boolean s_isCurChallengeSetSuccess;

    static int s_curChallengeSet;
    static int s_curChallengeSpecialShot;
    static int s_curChallengeSetTotal;
    static int s_curChallengeCredit;
    static boolean s_isCollideGate;
    static boolean s_isSkillTest;
    static boolean s_bForceReplay;
    static final int SKILL_TEST_SET_NUM = 5;

    static int s_scorllPageOffY;

    static final int SCORE_VIEW_ROW_APPEAR = 0;
    static final int SCORE_VIEW_TOTAL_ADDING = 1;
    static final int SCORE_VIEW_DONE = 2;

    static int prv_video_val;

    /**
     * A lower value is the better medal.
     */
    static final byte MEDAL_GOLD = 0;
    static final byte MEDAL_SILVER = 1;
    static final byte MEDAL_BRONZE = 2;

    static short[][] s_scoreValues;
    static short[][] s_scoreBonuses;

    static int[][] cityMapLoc;
    static int mapScreenX;
    static boolean s_hasMissionComplete;
    static String m_androidText;
    static int m_keyOff;
    static int m_keyTick;
    static int m_keyDblPressed;

    static final int MATCH_END_SCORE_VIEW = 0;
    static final int MATCH_END_NEW_HIGH_SCORE = 1;
    static final int MATCH_END_ASK_TRY_AGAIN = 2;

    static final int MATCH_START_SHOW_ROOM = 0;
    static final int MATCH_START_VS_CHAR_IN = 1;
    static final int MATCH_START_VS_SHOW = 2;
    static final int MATCH_START_VS_CHAR_OUT = 3;
    static final int MATCH_START_DIALOG = 4;

    static final int WORLD_MAP_SEL_CITY = 0;
    static final int WORLD_MAP_CITY_MENU = 1;
    static final int WORLD_MAP_NEW_DIALOG = 2;
    static final int WORLD_MAP_SMS = 3;
    static final int WORLD_MAP_CONDITION_LIST = 4;
    static final int WORLD_MAP_MISSION_COMPLETE = 5;
    static final int WORLD_MAP_UNLOCK = 6;
    static final int WORLD_MAP_COMPLETE_DIALOG = 7;
    static final int WORLD_MAP_CAREER_FINISH = 8;
    static final int WORLD_MAP_GET_EXP = 9;
    static final int WORLD_MAP_UNLOCK_CBB = 10;
    static final int WORLD_MAP_HOME = 12;
    static final int WORLD_MAP_IGP_LIKEGAME = 20;
    static final int HOME_ATTRIB = 0;
    static final int HOME_BONUS = 1;
    static final int HOME_CHART = 2;
    static final int HOME_BALL = 3;
    /**
     * The count of home states, HOME_ATTRIB (0) to HOME_BALL (3).
     */
    static final int HOME_STATE_MAX = 4;

    static final int UNLOCK_NULL = -1;
    static final int UNLOCK_CITY_MODE = 1;
    static final int UNLOCK_PLAYER = 2;
    static final int UNLOCK_BALL = 3;
    static final int UNLOCK_BONUS = 4;

    static final int SEL_CHAR_SEL = 0;
    static final int SEL_CHAR_EDIT_NAME = 1;

    static int s_isIGPEntered = 0; // IGP
    static int s_next_match_state;
    static javax_microedition_lcdui_Image s_logo_splash;
    static javax_microedition_lcdui_Image s_IGPNewImg;

    static int s_curChallengeType;
    static int s_hint_text_id = CGame.TEXT_COMMON;
    static int s_haveShowTutorial;

    static final int k_home_ball_change_frame_num = 4;
    static final int k_home_chart_text_num = 5;
    static int s_home_bonus_item_number;
    static String s_home_chart_MC_title;
    static final int SPLIT = 0;
    static final int SPECIAL_SET = 1;
    static final int STRIKE = 2;
    static final int FENCE = 3;
    static final int SPARE = 4;

    static final int DIR_LEFT = 1;
    static final int DIR_RIGHT = 2;

    static final int DEBRIEF_NB_RANKS = 6;
    static final int DEBRIEF_RANK_STEPS = 16;
    static final int DEBRIEF_ACCURACY = 4;
    static final int DEBRIEF_SPECIAL = 3;
    static final int DEBRIEF_STRIKE = 2;
    static final int DEBRIEF_SPARE = 1;
    static final int DEBRIEF_SCORE = 0;
    /**
     * The normal debrief covers indexes 0 to 4 (DEBRIEF_SCORE to DEBRIEF_ACCURACY). The career
     * count of 6 covers one further index, 5.
     */
    static final int DEBRIEF_ITEM_COUNT = 5;
    static final int DEBRIEF_ITEM_COUNT_CAREER = 6;

    static final int CITY_MENU_ICON_ACTION = 0;
    static final int CITY_MENU_ICON_ACTION_SEL = 1;
    static final int CITY_MENU_ICON_ACTION_IN = 2;
    static final int CITY_MENU_ICON_ACTION_OUT = 3;
    /**
     * The count of the icon action values above, 0 to 3.
     */
    static final int CITY_MENU_ICON_ACTION_NUM = 4;
    static final int CITY_MENU_MAX_LEN = 5;
    static CActor[] s_actorCityMenuItems;
    static int s_city_menu_index;

    static long s_lastPlayBallTime = 0;
    static final long k_playBallMinGapTime = 10000;

    static int s_playBallBallActorID;
    static int s_playBallPinActorID;

    static int s_loadMenuStep;
    static boolean s_isExitGame;
    static CActor s_actorMedal;

    static int bowling_horizonX;
    static int bowling_horizonY;
    static int bowling_centerYoffs;
    static int bowling_nbPinDown;
    static int bowling_decalXperLine;
    static int bowling_directionY;
    static int bowling_directionX;
    static int bowling_laneHeight;
    static int bowling_laneBottomY;
    static int bowling_bottomX;
    static int bowling_bottomY;
    static int bowling_laneNewHeight;
    static int bowling_ballAnim;
    static int bowling_ballAnimFrame;
    static int bowling_imgStartOffset;
    static int bowling_laneWidth;
    static int bowling_cameraPosX;
    static int bowling_cameraPosY;
    static int bowling_happy;
    static int bowling_resultAnim;
    static int bowling_resultMoney;
    static int bowling_nbSpecial;
    static short[] bowling_specialShot;
    static int bowling_power;
    static int bowling_scoreBarStr;
    /**
     * Six fraction bits, so F_BASEMUL (64) is 1.0. The product of two such values carries twelve
     * fraction bits and must be shifted right by F_BASE to return to this scale.
     */
    static final int F_BASE = 6;
    static final int F_BASEMUL = 1 << F_BASE;
    static int WTS_Y_BOTTOM;
    static int WTS_Y_TOP;
    static int LANE_START_DEPTH;
    static int LANE_END_DEPTH;
    static int H_1METER_BACK;
    static int H_1METER_FRONT;
    static int X_FACTOR;
    static int LANE_DEPTH;
    static int WTS_x;
    static int WTS_y;
    static int LANE_HALF_WIDTH;
    static int LANEIMG_TOP_HALF_WIDTH;
    static int LANEIMG_OFFSET;
    static int LANEIMG_BOTTOM_HALF_WIDTH;
    static int[] math_sqrtTable;
    static int[] pin_pos_top;

    static int[] pin_out_tick;

    public static final int k_mathPrecision = 256;
    /**
     * A full turn is 256 angle steps and ANGLE_PI is half of that. ANGLE_2PI is 255, the last
     * step, not 256.
     */
    static final int ANGLE_PI = 128;
    static final int ANGLE_2PI = 255;
    static int[] math_cosTable;
    static int[] math_sinTable;
    static int[] math_tanTable;
    static int math_bezierX, math_bezierY, math_bezierZ;
    static int math_distPointLineX, math_distPointLineY; // output
    static int math_intersectX, math_intersectY;
    static final int MATH_SEGMENTINTERSECT_COLLINEAR = -1;
    static final int MATH_SEGMENTINTERSECT_DONT_INTERSECT = 0;
    static final int MATH_SEGMENTINTERSECT_DO_INTERSECT = 1;

    static int interpolationValue;
    static int interpolationSpeed;

    private static final int CHEAT_TYPE_UNLOCK_ALL = 0;
    private static final int CHEAT_TYPE_FINISH_MATCH = 1;
    private static final int CHEAT_TYPE_FINISH_MATCH_300 = 2;
    private static final int CHEAT_TYPE_ADD_MONEY = 3;
    private static final int CHEAT_TYPE_PASS_3_MISSION = 4;

    private static final int INTERRUPT_TIME = 3000;
    public static final int ANDROID_TRACKBALL_TIMER = 300;
    static final int CITY_DATA_SHORT_ITEMS = 80;
    static final int MISSION_DATA_SHORT_ITEMS = 2336;

    public static final String RECORD_NAME = "MIB2_MUL_SAVE";

    public static final int LANG_EN = 0;
    public static final int LANG_BR = 1;
    public static final int LANG_DE = 2;
    public static final int LANG_FR = 3;
    public static final int LANG_IT = 4;
    public static final int LANG_PT = 5;
    public static final int LANG_SP = 6;
    public static final int LANG_PL = 7;
    public static final int LANG_TR = 8;
    public static final int LANG_NB = 6;

    public static final int TEXT_COMMON = 0;
    public static final int TEXT_MENU = 1;
    public static final int TEXT_INGAME = 2;

    public static final int HIGH_SCORE_RECORD_SIZE = 80;
    public static final int RECENT_SCORE_RECORD_SIZE = 20;

    public static final int RECORD_SIZE = 163;
    public static final int MC_RECORD_SIZE = 59;
    public static final int MISSION_RECORD_SIZE = 6;
    public static final int UNLOCK_RECORD_SIZE = 13;
    public static final int k_recentScore_num = 10;

    static final int k_home_editMC_item_num = 4;
    static boolean s_isCareerMode;
    static int game_currentFrame;

    static boolean is_sevenAndten;
    static int game_wonCash;
    static int s_challengeMedal;
    static final int homeAttribMax = 4;
    static int s_home_ball_current_ball;

    /**
     * Both are negative, so neither can equal a real index of 0 or above. Neither uses -1, which
     * the shown null markers CONDITION_NULL and UNLOCK_NULL take.
     */
    static final int DEL_INDEX = -2;
    static final int OK_INDEX = -3;

    static int s_conditionBasedBonusFlag;
    static int s_confirmMenuItem;

    static int s_editName_curIndex;
    static int s_editName_charIndex;
    static byte game_currentShot;
    static int s_haveEditedMC;

    static int s_frameCount;

    private static javax_microedition_lcdui_Image right_sk_img;
    private static javax_microedition_lcdui_Image left_sk_img;
    private static javax_microedition_lcdui_Image arrow_right_img;
    private static javax_microedition_lcdui_Image arrow_left_img;

    private static javax_microedition_lcdui_Image arrow_right_blink_img;
    private static javax_microedition_lcdui_Image arrow_left_blink_img;

    /**
     * The slot ranges follow from the start indexes: room 0-5, global 6-9, common 10-20, portrait
     * 21-26, menu from 27. Moving one start index resizes the range before it.
     */
    static final int SPRITE_ROOM_START_INDEX = 0;
    static final int SPRITE_GLOBAL_START_INDEX = 6;
    static final int SPRITE_COMMON_START_INDEX = 10;
    static final int SPRITE_PORTRAIT_START_INDEX = 21;
    static final int SPRITE_MENU_START_INDEX = 27;

    static boolean s_hasNewMission;
    static boolean s_refreshDanceVideo;
    static boolean s_refreshFocusVideo;

    static boolean s_hasNewRank;
    static int s_loadingProgress;

    public static long lastCall_paint = 0;

    static int s_frameScore_firstFrameIndex;

    static int s_mc_max_money_per_level;

    static int s_mc_casino_win_num;

    static int s_mc_total_level_num;

    static int s_mc_total_bowl_num;
    static int s_mc_300score_num;

    static int s_replayState;

    static int s_menu_bar_half_h;

    static int s_rgbDirLineW;
    static int s_rgbDirLineH;
    static int[] s_rgbDirLine;
    static final int ALPHA_GRADATION_DIR_LEFT_TO_RIGHT = 0;
    /**
     * Defined relative to the first direction so the two values stay consecutive.
     */
    static final int ALPHA_GRADATION_DIR_TOP_TO_BOTTOM = ALPHA_GRADATION_DIR_LEFT_TO_RIGHT + 1;
}
