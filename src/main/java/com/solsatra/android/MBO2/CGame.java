package com.solsatra.android.MBO2;

import java.io.DataInputStream;
import java.io.ByteArrayInputStream;
import java.lang.reflect.Array;
import java.util.Random;
import java.util.Vector;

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

    /** index of the player being selected */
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
    static CActor[] s_roomActors; /** actors of the current room */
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

    static int s_scrollMenuFirstItemIndex; //first item index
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
    static boolean s_gameIsCurMission; //mark if game is play in cur mission
    static int s_missionUnlockNum;
    static int s_curDialogID;
    static String s_bottomString;
    static boolean s_hasBottomBar;
    static int s_curTalkID;
    /** game mode */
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
    /** player shown in the score view */
    static int s_curScoreViewPlayer;

    public static final int h_largeButtonX = 143; // home
    public static final int h_largeButtonWidth = 40; // home
    public static final int h_largeButtonHeight = 40; // home
    static byte[] s_moneyAnim_vx_action; /** vx in the high 4 bits */
    static byte[] s_moneyAnim_x;
    static int[] s_moneyAnim_y;
    static int s_newlyUnlockedCityID; // When finishing a mission, if a city is available to unlock at this moment.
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

    static boolean s_isCurChallengeSetSuccess; // if cur challenge set is success

    static int s_curChallengeSet; //set count of challenge 	
    static int s_curChallengeSpecialShot;
    static int s_curChallengeSetTotal; // total set of challenge
    static int s_curChallengeCredit; //credit count of challenge  
    static boolean s_isCollideGate;
    static boolean s_isSkillTest;
    static boolean s_bForceReplay;
    static final int SKILL_TEST_SET_NUM = 5;

    static int s_scorllPageOffY; // page offset in pixels << 8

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

    static int[][] cityMapLoc; // map location of each city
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
    static int bowling_nbPinDown; // how many pin down from last hit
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
    static int bowling_nbSpecial; // number of special shot received
    /**
     * Groups of 6 entries, read through the shot accessors at a base index that is a multiple of
     * 6.
     */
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

    static int s_scrollMenuVisibleItem;
    static int s_scrollPageSpeed;
    // Shake_Effect
    static int s_shake_x_off;
    static int s_shake_y_off;
    static short[][] s_skillTestDatas;
    /** skip ai */
    static boolean s_skipAI;
    static int s_smsBoxHeight;
    static ASprite s_spLoading;
    static ASprite s_spriteBallReflection;
    static ASprite s_spritePinReflection;
    static CActor[] s_stars;
    static String[] s_strBonuses;
    static String[][] s_strSelectLanuage;
    static byte[] s_tempMenu;
    static int s_tickerLength;
    static int s_tickerPos;
    static String s_tickerText;
    static int s_timer;
    static int s_tmp1;
    static int s_tmp2;
    static int s_tmp3;
    static String s_tmp_name; // name
    static int s_tmp_step;
    /** total bonus */
    static int[] s_totalBonus;
    static int s_unlockNum;
    static int s_unlock_ball_flag;
    static int s_unlock_bonus_flag;
    static int s_unlock_player_flag;
    static int s_updateAnim;
    static javax_microedition_lcdui_Image s_video_buffer;
    static javax_microedition_lcdui_Image s_video_buffer_dance;
    static int[] s_video_curBuffer;
    static int s_video_curBufferW;
    static javax_microedition_lcdui_Graphics s_video_g;
    private static javax_microedition_lcdui_Image sk_background_blink_img;
    private static javax_microedition_lcdui_Image sk_background_img;
    private static javax_microedition_lcdui_Image splash0;
    private static javax_microedition_lcdui_Image splash1;
    private static javax_microedition_lcdui_Image splash2;
    static long timer;
    public static long trackballTimer;
    static int[] video_colorPalette;
    static byte[] video_data;
    static int video_height;
    static int video_nbFrame;
    static int video_real_height;
    static int video_real_width;
    static int video_seq_curSequence;
    static int video_seq_curVideo;
    static byte[] video_sequence;
    static int video_width;

	// game state
	static int s_gameState = GAME_STATE_STARTUP, s_prevGameState = -1;

    static ASprite[] s_sprites = new ASprite[37];
    static int[] helpScrollLeftArrow = new int[4];
    static int[] helpScrollRightArrow = new int[4];
    static String[] s_highScoreNames = new String[10];
    /**
     * A top-ten table of parallel arrays, indexed by rank: names, scores and a new-entry flag.
     */
    static short[] s_highScores = new short[10];
    static byte[] s_challengeMedals = new byte[4];
    static byte[] s_rankNew = new byte[10];
    static int[] instantPlayFirstPos = new int[4];
    static int[] leftArrowPos = new int[4];
    static int[] rightArrowPos = new int[4];
    static char[] arrAlphabets = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q',
            'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    static int[][] alphaRectLoc;
    static String delStr;
    static int[] delRect;
    static String okStr;
    static int[] okRect;
    static int RECT_BOUNDRY_THICKNESS;
    /** selected key of the name input keyboard */
    static int currentSlectedAlphaBet;
    static int xLoc_CareerSelectAvatar_KeyPad;
    static int yLoc_CareerAttribute_KeyPad;
    static int yLoc_Battle_KeyPad;
    static final String[] LABEL_KEY_PAD;
    static boolean show_dpad;
    static int prevCityX;
    static final byte[] k_ball_weights;
    static byte[] s_unlock_city_flags;
    static final char[][] NUM_KEY_CHARS;
    static final int[] k_mc_levelup_exp;
    static int indexCareerModeHead;
    static boolean isHighLightedCareer;
    static int[] bar_color;
    static byte[] s_city_menu;
    static int s_city_menu_num;
    static int[][] cityMenuIconRect;
    static int prev_s_city_menu_index;
    static boolean gotoIGPFromEndGame;
    public static int s_homeState;
    static int[] homeLeftArrowRect;
    static int[] homeRightArrowRect;
    static int[][] homeStatisticStrRect;
    static int[][] homeAttribRects;
    static int[] homeAttribLeftArrowRect;
    static int[] homeAttribRightArrowRect;
    static boolean s_editModel;
    static CActor s_diamond;
    static int[] homeBonusArrowUpRect;
    static int[] homeBonusArrowDownRect;
    static int s_recentScore_num_current;
    static int s_home_chart_current_text;
    static String[] s_home_chart_result;
    static int[][] s_home_ball_position;
    static boolean s_changeModel;
    static int s_home_ball_current_ball_backup;
    static int s_home_ball_change_frame_current;
    // 1: left arrow pressed; -1: right arrow pressed; 0: no move
    static int s_home_ball_move_direction;
    static short[] s_recentScores;
    static int s_mc_id;
    static String s_mc_name;
    static byte[] s_conditions;
    static byte[] s_conditionBasedBonus;
    static int[] s_player_x;
    static byte[] s_dialogTalkers;
    static int[] s_tmp_array;
    static int s_horizontal;
    static int s_confirmTextID;
    static int s_confirmPrevMenuItem;
    static boolean confirmBoxButtonsInitialized;
    public static int FONT_HEIGHT;
    public static int[] leftSoftKey;
    public static int[] rightSoftKey;
    public static int[] midSoftKey;
    public static int[] inGameMenuKey;
    /** player id List */
    static byte[] s_playerIDs;
    static String[] s_playerNames;
    static byte[] s_playerBalls;
    static int bowling_centerXoffs;
    static int bowling_bgColor;
    /**
     * Pin bitmask, with bit n set for each standing pin.
     */
    static int pin_status;
    static int[] pin_initPos;
    static short[] game_specialCount;
    static byte[] playerShotNumber;
    static int[] playerPinStatus;
    static int[] bowling_nbStrike;
    static byte[][] scoreFrame;
    static short[] scoreTotal; // Total score for each player
    static boolean bowling_blowARack;
    static int s_spinAnimOffsetX;
    static int s_spinAnimCurFrame;
    static int s_spinAccumulation;
    static int speed_x;
    static int s_lane_quality;
    static boolean isAccelarateSpeedSetPosition;
    static int BALL_POS_ACCELARATE_FACTOR;
    static int[] ballPositionRect;
    static int[] leftScreenRect;
    static int[] rightScreenRect;
    static int[] showFrameScorePos;
    static int[] inGameIconForShowFrameRect;
    static int[][] listLeftArrowFrameScore;
    static int[][] listRightArrowFrameScore;
    /**
     * Spin is recorded once per rolling frame during a live roll and read back in replay.
     */
    static byte[] s_savedSpins;
    static boolean shake_inProgress;
    static int shake_step;
    // Skill test use:
    static short[] skillTest_param;
    static byte[][] bowling_specialSetRookieChallenges;
    static byte[][] bowling_specialSetProChallenges;
    static short[][] bowling_multipinChallenge;
    static short[] bowling_splitChallenge;
    static int validTouchY;
    static int[] tempBallInMotionPos;
    static int[] spinBallInMotionLeftPos;
    static int[] spinBallInMotionRightPos;
    static int[] bowling_specialResult;
    /**
     * Groups of 3 masks per split.
     */
    static int[] prv_bowling_splitArray;
    static int s_curFocusVideo;
    static int s_curDanceVideo;
    static int s_curRoomLogVideo;
    static int bowling_calculateCollisionFirstTime;
    static int s_AI_level;
    static boolean ingameButtonsInitiated;
    static final int[] k_color_box_edge_colors;
    static int s_star_old_w;
    static int s_star_old_h;
    public static boolean inGameMenuArrowIsPressed;
    static boolean isPauseKey;
    static final byte[] YES_NO_MENU;
    static final byte[] IN_GAME_MENU;
    static byte[] MAIN_MENU;
    static final byte[] BATTLE_MENU;
    static final byte[] CHALLENGE_MENU;
    static final byte[] OPTION_MENU;
    static int s_menu_bar_breath_speed;
    public static boolean paintArrowUp;
    public static boolean paintArrowDown;
    public static int s_prevMenuItem;
    //for main menu
    static int[] mainMenuScrollUp;
    //for main menu
    static int[] mainMenuScrollDown;
    static final short[] s_hint_money;
    static Random rand;
    static int s_replay_option;
    public static boolean trackballReleased;
    public static int trackballKey;
    public static boolean pointerPressed;
    // this var uses to detect if the pointer has been released in touch screen
    public static boolean pointerReleased;
    public static boolean pointerDragged;
    static int m_nextKeyToRelease;
    static boolean m_leftSoftKey;
    static boolean m_rightSoftKey;
    static boolean m_midSoftKey;
    public static Vector allButtons;
    public static final String[] LANG_PAK_NAMES;
    public static final byte[] LANG_IDS;
    static int s_savedLanguage;
    // each row: current progress index, key sequence, then the completion flag
    public static final int[][] CHEAT_CODE;
    static int s_gk_cheatcode;
    static int s_interruptedMIDIID;
    static final int[] bowling_videoLogo_palette;
    static final int[][] video_logo_pals;
    static final int[] video_miss_turkey_pal;
    static final int[] video_strike1_pal;
    static final int[] video_strike2_pal;
    static final int[] video_strike3_pal;
    static boolean video_isOver;
    static int video_curFrameNb;
    static int prv_video_animInd;
    static int video_x;
    static int video_y;
    static int video_dot_width;
    static int video_dot_height;
    static int video_dot_decalx;
    static int video_dot_decaly;
    static boolean video_seq_isOver;
    long m_frameTick4FPS;

    static {
        // One rectangle per letter of arrAlphabets, so changing the alphabet resizes this table.
        alphaRectLoc = new int[arrAlphabets.length][4];
        delStr = "DEL";
        delRect = new int[4];
        okStr = "OK";
        okRect = new int[4];
        RECT_BOUNDRY_THICKNESS = 10;
        currentSlectedAlphaBet = -1;
        xLoc_CareerSelectAvatar_KeyPad = 151;
        yLoc_CareerAttribute_KeyPad = 0;
        yLoc_Battle_KeyPad = 0;
        // The label order must follow LANG_PAK_NAMES, one entry per language pack.
        LABEL_KEY_PAD = new String[]{"keyboard", "Tastatur", "clavier", "tastiera", "teclado", "teclado"};
        show_dpad = false;
        prevCityX = -1;
        // One weight per ball, six entries.
        k_ball_weights = new byte[]{7, 8, 9, 10, 10, 10};
        s_unlock_city_flags = new byte[7];
        // Indexed by keypad digit. Each entry lists that key's characters and ends with the digit
        // itself; keys 7 and 9 carry four letters.
        NUM_KEY_CHARS = new char[][]{{' ', '0'}, {'_', '1'}, {'a', 'b', 'c', '2'}, {'d', 'e', 'f', '3'},
                {'g', 'h', 'i', '4'}, {'j', 'k', 'l', '5'}, {'m', 'n', 'o', '6'}, {'p', 'q', 'r', 's', '7'},
                {'t', 'u', 'v', '8'}, {'w', 'x', 'y', 'z', '9'}};
        k_mc_levelup_exp = new int[]{2, 50, 100, 200, 400};
        indexCareerModeHead = -1;
        isHighLightedCareer = false;
        bar_color = new int[]{11521786, 3836663, 2912202, 2186153, 597303, 995420, 1655931, 2512791};
        s_city_menu = new byte[5];
        s_city_menu_num = 4;
        cityMenuIconRect = new int[5][4];
        prev_s_city_menu_index = -1;
        gotoIGPFromEndGame = false;
        s_homeState = 0;
        homeLeftArrowRect = new int[4];
        homeRightArrowRect = new int[4];
        homeStatisticStrRect = new int[5][4];
        homeAttribRects = new int[4][4];
        homeAttribLeftArrowRect = new int[4];
        homeAttribRightArrowRect = new int[4];
        s_editModel = false;
        s_diamond = new CActor();
        homeBonusArrowUpRect = new int[4];
        homeBonusArrowDownRect = new int[4];
        s_recentScore_num_current = 0;
        s_home_chart_current_text = 0;
        s_home_chart_result = new String[5];
        // Six points in cyclic order around the oval: two on the vertical axis at ±halfHeight and
        // four at ±offset_x, ±offset_y. They are computed from DScreen fields once, when this
        // class initialises, so later changes to those fields do not move them.
        s_home_ball_position = new int[][]{{DScreen.s_home_ball_oval_originX,
                DScreen.s_home_ball_oval_originY + DScreen.s_home_ball_oval_halfHeight},
                {DScreen.s_home_ball_oval_originX - DScreen.s_home_ball_oval_offset_x,
                DScreen.s_home_ball_oval_originY + DScreen.s_home_ball_oval_offset_y},
                {DScreen.s_home_ball_oval_originX - DScreen.s_home_ball_oval_offset_x,
                DScreen.s_home_ball_oval_originY - DScreen.s_home_ball_oval_offset_y},
                {DScreen.s_home_ball_oval_originX,
                DScreen.s_home_ball_oval_originY - DScreen.s_home_ball_oval_halfHeight},
                {DScreen.s_home_ball_oval_originX + DScreen.s_home_ball_oval_offset_x,
                DScreen.s_home_ball_oval_originY - DScreen.s_home_ball_oval_offset_y},
                {DScreen.s_home_ball_oval_originX + DScreen.s_home_ball_oval_offset_x,
                DScreen.s_home_ball_oval_originY + DScreen.s_home_ball_oval_offset_y}};
        s_changeModel = false;
        s_home_ball_current_ball_backup = 0;
        s_home_ball_change_frame_current = 4;
        s_home_ball_move_direction = 4;
        s_recentScores = new short[10];
        s_mc_id = 0;
        s_mc_name = "      ";
        s_conditions = new byte[3];
        s_conditionBasedBonus = new byte[4];
        s_player_x = new int[2];
        s_dialogTalkers = new byte[2];
        s_tmp_array = new int[3];
        s_horizontal = 0;
        s_confirmTextID = -1;
        s_confirmPrevMenuItem = -1;
        confirmBoxButtonsInitialized = false;
        FONT_HEIGHT = 25;
        leftSoftKey = new int[4];
        rightSoftKey = new int[4];
        midSoftKey = new int[4];
        inGameMenuKey = new int[4];
        s_playerIDs = new byte[4];
        s_playerNames = new String[4];
        s_playerBalls = new byte[4];
        bowling_centerXoffs = 0;
        bowling_bgColor = 0;
        // 1023 sets the low 10 bits, one per pin, matching the ten pairs in pin_initPos. The AI
        // masks test these bits by pin index.
        pin_status = 1023;
        // Ten (x, y) pairs indexed by pin. The rows at y 1750, 1790, 1830 and 1870 hold 1, 2, 3
        // and 4 pins, spaced 36 apart in x.
        pin_initPos = new int[]{0, 1750, -18, 1790, 18, 1790, -36, 1830, 0, 1830, 36, 1830, -54, 1870, -18, 1870, 18,
                1870, 54, 1870};
        game_specialCount = new short[4];
        playerShotNumber = new byte[4];
        playerPinStatus = new int[4];
        bowling_nbStrike = new int[4];
        // The first dimension of 4 matches the other per-player arrays here (s_playerIDs,
        // scoreTotal, playerPinStatus), one slot per player.
        scoreFrame = new byte[4][28];
        scoreTotal = new short[4];
        bowling_blowARack = false;
        s_spinAnimOffsetX = 0;
        s_spinAnimCurFrame = 0;
        s_spinAccumulation = 0;
        speed_x = 1;
        s_lane_quality = 2;
        isAccelarateSpeedSetPosition = false;
        BALL_POS_ACCELARATE_FACTOR = 2;
        ballPositionRect = new int[4];
        leftScreenRect = new int[4];
        rightScreenRect = new int[4];
        showFrameScorePos = new int[4];
        inGameIconForShowFrameRect = new int[4];
        listLeftArrowFrameScore = new int[5][4];
        listRightArrowFrameScore = new int[5][4];
        s_savedSpins = new byte[DScreen.k_replay_spin_max_frames];
        shake_inProgress = false;
        shake_step = -1;
        skillTest_param = null;
        bowling_specialSetRookieChallenges = new byte[][]{{46, 42, 43}, {39, 40, 41}, {72, 73}, {2, 3, 4, 5},
                {22, 23, 24}};
        bowling_specialSetProChallenges = new byte[][]{{2, 3}, {25, 26}, {37, 38}, {4, 5}, {17, 18}};
        bowling_multipinChallenge = new short[][]{{10, 36}, {7, 200, 800}, {516, 17, 66}, {138, 292},
                {784, 208, 274, 148}};
        bowling_splitChallenge = new short[]{46, 260, 164, 258, 13};
        validTouchY = 78;
        tempBallInMotionPos = new int[4];
        spinBallInMotionLeftPos = new int[4];
        spinBallInMotionRightPos = new int[4];
        bowling_specialResult = new int[4];
        prv_bowling_splitArray = new int[]{8, 64, 951, 130, 72, 821, 17, 202, 804, 260, 219, 544, 32, 479, 512};
        s_curFocusVideo = -1;
        s_curDanceVideo = -1;
        s_curRoomLogVideo = 0;
        bowling_calculateCollisionFirstTime = 0;
        s_AI_level = 1;
        ingameButtonsInitiated = false;
        k_color_box_edge_colors = new int[]{15839217, 15831537, 15362538, 14170840, 15440107, 16777215, 14171867,
                10108836, 7614609};
        s_star_old_w = -1;
        s_star_old_h = -1;
        inGameMenuArrowIsPressed = false;
        isPauseKey = false;
        YES_NO_MENU = new byte[]{50, 48};
        IN_GAME_MENU = new byte[]{35, 36, 4, 34, 53, 15};
        MAIN_MENU = new byte[]{5, 6, 10, 8, 9, 13, 14, 15, 16};
        BATTLE_MENU = new byte[]{23, 24, 25, 26};
        CHALLENGE_MENU = new byte[]{27, 29, 28, 30, 31, 32};
        OPTION_MENU = new byte[]{34, 53, 3, 41};
        s_menu_bar_breath_speed = 1;
        paintArrowUp = true;
        paintArrowDown = true;
        s_prevMenuItem = -1;
        mainMenuScrollUp = new int[4];
        mainMenuScrollDown = new int[4];
        s_hint_money = new short[]{850, 1000, 550, 3500, 550, 1000, 550, 1050, 3000, 1550, 500, 750, 550, 1050};
        rand = null;
        s_replay_option = 1;
        trackballReleased = false;
        trackballKey = -10000;
        pointerPressed = false;
        pointerReleased = true;
        pointerDragged = false;
        m_nextKeyToRelease = 0;
        m_leftSoftKey = false;
        m_rightSoftKey = false;
        m_midSoftKey = false;
        allButtons = new Vector<>();
        // LANG_PAK_NAMES, LANG_IDS and LABEL_KEY_PAD are parallel six-entry arrays. Reordering one
        // needs the same change in the others.
        LANG_PAK_NAMES = new String[]{"/EN.pak", "/DE.pak", "/FR.pak", "/IT.pak", "/PT.pak", "/SP.pak"};
        LANG_IDS = new byte[]{0, 2, 3, 4, 5, 6};
        s_savedLanguage = -1;
        CHEAT_CODE = new int[][]{{1, 16384, 32768, 32768, 16384}, {1, 16384, 16, 2048, 8192},
                {1, 16384, 16384, 2048, 8192}, {1, 16384, 16, 16384, 16}, {1, 16384, 16, 8192, 2048}};
        s_gk_cheatcode = 0;
        s_interruptedMIDIID = -1;
        bowling_videoLogo_palette = new int[]{16758131, 16745513, 16777215, 0};
        video_logo_pals = new int[][]{{14105205, 16777215, 8590654, 10526623}, {11293017, 5177485, 16704656, 16681296},
                {7409792, 5376115, 14541257, 1118481}, {1118481, 12763842, 8224641, 2837609},
                {2825262, 8531832, 16526792, 16614633}};
        video_miss_turkey_pal = new int[]{11293017, 5177485, 16704656, 16681296};
        video_strike1_pal = new int[]{1118481, 4605510, 10000536, 16579836};
        video_strike2_pal = new int[]{5063480, 10721168, 262657, 16579836};
        video_strike3_pal = new int[]{1118481, 15331579, 4999504, 11317674};
        video_isOver = false;
        video_curFrameNb = 0;
        prv_video_animInd = 0;
        video_x = 0;
        video_y = 0;
        video_dot_width = 1;
        video_dot_height = 1;
        video_dot_decalx = 2;
        video_dot_decaly = 2;
        video_seq_isOver = true;
    }

	static int A(int degrees) {
		return DEG_2_ANGLE(degrees);
	}

    static void AI_getParameters() {
        // get power
        s_AIPower = AI_getPower(s_AI_level);

        // get position of ball, depending on which pins are still standing
        if ((pin_status & 0x324) == 0) {
            // The half-width uses integer division. Levels 1-3 give 65, levels 4-7 give 65 / 2 =
            // 32, and levels 8-9 give 65 / 3 = 21, so stronger AI releases nearer the centre.
            s_AIPos = math_rand(-65 / (1 + s_AI_level/4), 0);
        } else if ((pin_status & 0xca) == 0) {
            s_AIPos = math_rand(0, 65 / (1 + s_AI_level/4));
        } else {
            s_AIPos = math_rand(-65 / (1 + s_AI_level/4), 65 / (1 + s_AI_level/4));
        }
		// on level 9 the position is shifted by one
		if (s_AI_level == 9) {
			// This runs after the range is drawn, so at level 9 the position can reach -21 - 1 =
			// -22.
			--s_AIPos;
		}

		int pin = AI_getTargetPin();

		// The error span shrinks by 7 per level: level 1 gives ±58, level 5 gives ±30 and level 9
		// gives ±2. On odd-numbered shots the span is halved.
		int random_diff = (math_rand(-(65 - s_AI_level * 7), 65 - s_AI_level * 7))/((game_currentShot & 1) + 1); // AI dir error max;
		
        // get direction
		int dirError = random_diff;
		// Level 9 aims with no direction error, whatever random_diff holds.
		if (s_AI_level == 9) dirError = 0;
		
        // This second integer halving means level 5 on an odd shot ends within ±15 / 2 = ±7.
        dirError /= 2;

		// Above level 5, power at or over the perfect threshold drops by 5. Power more than 10
		// below it rises by 10. Values from high - 10 to high - 1 are left as they are.
		if (s_AI_level > 5)
		{
			if (s_AIPower >= k_powerbar_perfectValue_high)
			{
				s_AIPower -= 5;
			}
			else if (s_AIPower < k_powerbar_perfectValue_high - 10)
			{
				s_AIPower = s_AIPower + 10;
			}
		}

		// Odd shots are capped one below k_powerbar_perfectValue_high, so they never reach the
		// perfect value. The cap comes after the level adjustment, so the +10 above cannot push
		// past it.
		if ((game_currentShot & 1) == 1) {
			s_AIPower = MIN(k_powerbar_perfectValue_high - 1, s_AIPower);
		}

        CDebug._trace("AI dir error="+dirError);
        // pin << 1 indexes the x of the target pin's (x, y) pair. The release offset is subtracted
        // from it and the direction error added.
        bowling_directionX = pin_initPos[pin << 1] - s_AIPos + dirError;

        // This y is fixed for every AI throw. All pin_initPos y values lie between 1750 and 1870.
        bowling_directionY = 1700;

        // get spin
        if (s_AIPower <= k_powerbar_perfectValue_high && s_AI_level > 5 && (game_currentShot & 1) == 0) {
			// The spin sign is opposite to directionX, so aiming at a positive x gives zero or
			// negative spin.
			s_AISpin = (math_rand(0, 2) * ((bowling_directionX > 0) ? -1 : 1));

			// adjust direction
			bowling_directionX += (s_AISpin) * (-1);

            CDebug._trace("AI spin ="+s_AISpin);
        } else {
		    s_AISpin = 0;
        }

        // keep direction within limits
        normaliseDirection();

        s_savedDirectionX = bowling_directionX;
		s_savedDirectionY = bowling_directionY;
    }

    /**
     * Returns a random power for the given AI level, capped at 100.
     */
    static int AI_getPower(int level) {
        // The lower bound grows by AI_POWER_STEP per level from a base of 39.
        int MIN = (DBowling.AI_POWER_STEP * level) + (40) - 1;
        int MAX;
        // Above level 7 the top stays one under the perfect value. Otherwise it is 100 - level,
        // for example 97 at level 3.
        if (level > 7) {
            MAX = k_powerbar_perfectValue_high -1;
        } else {
            MAX = 100 - level;
        }
        int power = math_rand(MIN, MAX);
        if (level == 9) {
			// Level 9 power is halved after the draw. When the result sits more than 10 under the
			// perfect value, AI_getParameters adds 10 back.
			power = power / 2;
        }
        
        // The cap is applied last, after any halving.
        if (power > 100) power = 100;
        
		CDebug._trace("AI power: min="+MIN+" max="+MAX+" power="+power);
		return power;
    }

    static final int I2F( int i )
    {
        // Fixed point with 6 fractional bits: I2F(3) = 192, and 1.0 is 64.
        return (i << 6);
    }

    static int F2I(int f)
    {
        // Rounds to nearest instead of truncating: 96 (1.5) gives (96 + 32) >> 6 = 2, and 95 gives
        // 1.
        return (f + 32 ) >> 6;
    }

    static int MATH_ADJ(int x)
    {
        // Shifting left 6 then right 8 is x >> 2 as long as x << 6 does not overflow, e.g. 256
        // becomes 64.
        return ((x<<6) >> 8);
    }

    static int DEG_2_ANGLE(int i)
    {
        // A full circle is 256 units, so 90 degrees is 64; integer division truncates, so 1 degree
        // becomes 0.
        return (i * 256 / 360);
    }

    static int ANGLE_2_DEG(int i)
    {
        return (i * 360 / 256);
    }

    private static int MAX(int a, int b)
    {
        return a > b ? a : b;
    }

    /**
     * Returns a pin index 0 to 9, or -1 when every pin is down, which callers must handle. The
     * order of checks is the priority: a pair is only preferred when all pins named in its check
     * are standing.
     */
    static int AI_getTargetPin()
    {
        // Finds the best available target pin among the standing ones.

        for(int i=0;i<3;i++) // Try for the front 3 pins first
        {
            if(PIN_ALIVE(i))
                return i;
        }

        if(PIN_ALIVE(8) && PIN_ALIVE(9) && PIN_ALIVE(5))
            return 5;

        if(PIN_ALIVE(6) && PIN_ALIVE(7) && PIN_ALIVE(3))
            return 3;

        for(int i=3;i<6;i++)
        {
            if(PIN_ALIVE(i))
                return i;
        }

        if(PIN_ALIVE(6) && PIN_ALIVE(7))
            return 7;

        if(PIN_ALIVE(8) && PIN_ALIVE(9))
            return 8;

         for(int i=6;i<10;i++)
        {
            if(PIN_ALIVE(i))
                return i;
        }

        return -1;
    }

    static void CheckKey()
    {
        // Bits queued in m_keyOff are dropped from the fast key state once, then the queue is
        // emptied so they are not cleared again.
        if(m_keyOff != 0)
            m_fastCurrentKey &= ~m_keyOff;
        m_keyOff = 0;
    }

    static void CleanKey()
    {
        // m_keyReleased and m_keyDblPressed are not cleared here.
        m_keyCurrent = 0;
        m_fastCurrentKey = 0;
        m_keyPressed = 0;
    }

    static void DrawVerticalMenu( byte[] t )
    {
        int i, x, y;

        checkPressedButton();

        paintButtons(s_g);

        // Centres a 360 pixel wide layout: with a 480 wide screen x starts at 142. Items advance
        // 200 pixels and wrap to a new 60 pixel row once x reaches 400.
        x = 82 + ((k_ScreenWidth-360)>>1);
        y = k_ChallengeMenu_start_y;
        for(i=0;i<t.length;) {
            if(x>=400) {
                x = 82 + ((k_ScreenWidth-360)>>1);
                y+=60;
            }
            // The seventh item is always placed at a fixed column, whatever the wrap logic gave.
            if(i==6) {
                x=k_ScreenWidth/3+65;
            }
            // Records the first row's y so other code can place things relative to the menu.
            if(i==0)
                inGameMenuY=y;

            String s = s_commonTexts[( t[i]&0xFF )];
            s=modifyTextForMenu(t[i], s);
            int itemtype=(s_curMenuItem==i)?0:2;
            drawMenuItem(s, x, y, s_curMenuItem==i, itemtype, k_color_box_edge_colors.length);
            i++;
            x+=200;
        }
        s_fontMain.SetCurrentPalette(0);
    }

    static boolean ConfirmMenu( int a )
    {
        // A menu item fires only when the pointer is released on the same item it was pressed on;
        // clearing s_prevMenuItem to -1 makes one release trigger once.
        if(!pointerReleased || s_prevMenuItem!=s_curMenuItem)
            return false;
        pointerReset();
        s_prevMenuItem=-1;

        switch( a ) {

            case 3:
                s_curSelLang = s_curLanguage;
                changeState(GAME_STATE_SEL_LANG);
                break;

            case 4:
                initConfirm(61);
                changeState(GAME_STATE_CONFIRM);
                break;

            case 5:
                s_curGameMode = GAME_MODE_SINGLE;
                setMatchPlayerNum(1);
                changeState(GAME_STATE_SEL_PLAYER);
                break;

            // career mode is selected
            case 6:
                s_isCareerMode = true;
                if (s_haveEditedMC == 0)
                {
                    initScrollPage();
                    s_mc_name="      ";
                    initEditMC();
                    changeState(GAME_STATE_EDIT_MC);
                }
                else
                {
                    changeState(GAME_STATE_WORLD_MAP);
                }
                StopSound(m_currentSoundID);
                break;

            case 8:
                changeState(GAME_STATE_BATTLE_MENU);
                break;

            case 9:
                s_curGameMode = GAME_MODE_CHALLENGE;
                setMatchPlayerNum(1);
                changeState(GAME_STATE_CHALLENGE_MENU);
                break;

            case 10:
            case 11:
            case 12:
                changeState(GAME_STATE_IGP);
                gotoIGP();
                StopSound(m_currentSoundID);
                break;

            case 13:
                changeState(GAME_STATE_HIGH_SCORE);
                break;

            case 14:
                initOptionMenu();
                changeState(GAME_STATE_OPTION);
                break;

            case 15:
                s_curMenuItem = 0;
                changeState(GAME_STATE_HELP);
                break;

            case 16:
                initScrollPage();
                s_fontSmall.GetPageHeight(s_menuTexts[1], k_aboutTextWidth);
                changeState(GAME_STATE_ABOUT);
                break;

            case 23:
                s_curGameMode = GAME_MODE_BATTLE_CPU;
                setMatchPlayerNum(2);
                changeState(GAME_STATE_SEL_PLAYER);
                break;

            case 24:
            case 25:
            case 26:
                s_curGameMode = GAME_MODE_BATTLE_PLAYER;
                // Ids 24 to 26 give 2 to 4 players, e.g. 25 - 24 + 2 = 3.
                setMatchPlayerNum(a - 24 + 2);
                s_curSelPlayer = 0;
                s_tmp_step = 0;
                changeState(GAME_STATE_BATTLE_SEL_PLAYER);
                break;

            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                // s_isSkillTest is only ever set here, never cleared, so it stays true for later
                // matches until something else resets it.
                if (a == 31 || a == 32)
                    s_isSkillTest=true;
                initChallengeMatch(a);
                changeState(GAME_STATE_SEL_PLAYER);
                break;

            case 34 :
                m_isSoundOn = !m_isSoundOn;
                if(m_isSoundOn) { // if turned on, play the matching sound
                    if (s_gameState == GAME_STATE_OPTION) PlaySound(DConfig.SOUND_TITLE);
                    else PlaySound(DConfig.SOUND_MENU_CONFIRM);
                }
                else {
                    if (!m_isSoundOn && s_gameState == GAME_STATE_OPTION) {
                        StopSound(m_currentSoundID); // stop the sound
                    }
                }
                break;

            case 35 :
                resumeFromIGM();
                break;

            case 36:
                initConfirm(60);
                changeState(GAME_STATE_CONFIRM);
                break;

            case 41:
                initConfirm(42);
                changeState(GAME_STATE_CONFIRM);
                break;

            case 53:
                // Toggles between 0 and 1 and stores the record at once, so the choice persists
                // without a separate save step.
                s_replay_option++;
                s_replay_option %= 2;
                saveLoadRecord(true);
                break;

            default:
                return false;
        }
        // Case 34 plays its own sound only when sound is turned on, so it skips the shared click;
        // ids that reach the default case return false and play nothing.
        if (a!=34)
            PlaySound(DConfig.SOUND_MENU_CONFIRM);
        
        return true;
    }

    static void DrawScrollMenu(byte[] texts, int y)
    {
        int x,i,l,w;
        String s;
        int color=2;
        boolean isActived;
        checkPressedButton();

        paintButtons(s_g);

        menu1PosY = y;

        x=130;

        if(s_horizontal!=0)
            x = 82 + ((k_ScreenWidth-360)>>1);

        // Only the visible window is drawn, so s_scrollMenuFirstItemIndex +
        // s_scrollMenuVisibleItem must not exceed texts.length.
        for(i=s_scrollMenuFirstItemIndex;i<s_scrollMenuFirstItemIndex+s_scrollMenuVisibleItem;i++) {
            if(s_horizontal!=0) {
                if(x>=400) {
                    x = 82 + ((k_ScreenWidth-360)>>1);
                    y+=60;
                }
                if(i==6){
                    x=k_ScreenWidth/3+65;
                }
            }
            String text= s_commonTexts[(texts[i]&0xFF)];
            color=2;
            isActived = s_curMenuItem==i;
            if(isActived)
                color = 0;
            
            s=modifyTextForMenu(texts[i], text);

            if (texts[i] == 10 || texts[i] == 11 || texts[i] == 12)
                 color = 1;

            if (texts[i] == 5){
                 paintArrowUp = true;
            }
            
            if (texts[i] == 16){
                 paintArrowDown = true;
            }
            if(s_horizontal!=0) {
                drawMenuItem(s, x, y, s_curMenuItem==i, color, 0);
            } else {
                drawMenuItem(s, y, s_curMenuItem==i, color, 0);
            }

            // The IGP "new" badge blinks: it is shown only on frames where s_frameCount %
            // k_blink_text_time_a exceeds k_blink_text_time_b, and only until IGP has been
            // entered.
            if ((texts[i] == 10 || texts[i] == 11 || texts[i] == 12) && s_frameCount%k_blink_text_time_a > k_blink_text_time_b)
            {
                if (s_isIGPEntered == 0 && IGP.IsAvailable())
                {
                    if (s_IGPNewImg == null)
                    {
                        // The badge image is loaded lazily on first use and then kept.
                        s_IGPNewImg = loadImage("/n");
                    }
                   s_g.drawImage(s_IGPNewImg, k_ScreenHalfWidth + k_mainMenu_igpnew_offsetx, y+k_mainMenu_igpnew_offsety, 24);
                }

            }
            if(s_horizontal==1)
                x+=200;
            else
                y += s_scrollMenuLineSpace;
        }
        // Horizontal layout lasts for one draw only; callers must set s_horizontal before every
        // call.
        s_horizontal=0;

        s_fontMain.SetCurrentPalette( 0 );

    if( texts.length > s_scrollMenuVisibleItem )
    {

        // We need to draw those little arrows for multiple rows of buttons
        if(paintArrowUp)
        {
            // paint the arrow up
            if(isPointerPressedOrDragged(mainMenuScrollUp)){
                s_actorMenuArrowUp.drawAction(CGame.s_g, 44, k_mainMenu_arrow_x, menu1PosY - k_mainMenu_arrow_offsety);
            }else{
                s_actorMenuArrowUp.drawAction(CGame.s_g, 0, k_mainMenu_arrow_x, menu1PosY - k_mainMenu_arrow_offsety);
            }
        }

        if(paintArrowDown)
        {
           // paint the arrow down
            if(isPointerPressedOrDragged(mainMenuScrollDown)){
                s_actorMenuArrowDown.drawAction(CGame.s_g, 45, k_mainMenu_arrow_x, y-s_scrollMenuLineSpace + k_mainMenu_arrow_offsety);
            }else{
                s_actorMenuArrowDown.drawAction(CGame.s_g, 1, k_mainMenu_arrow_x, y-s_scrollMenuLineSpace + k_mainMenu_arrow_offsety);
            }
        }
        // Get the touch areas of the arrows

        if(paintArrowUp)
            s_actorMenuArrowUp.getRectForTouch(mainMenuScrollUp, CGame.s_g, 0, k_mainMenu_arrow_x, menu1PosY - k_mainMenu_arrow_offsety);
        if(paintArrowDown)
            s_actorMenuArrowDown.getRectForTouch(mainMenuScrollDown, CGame.s_g, 1, k_mainMenu_arrow_x, y-s_scrollMenuLineSpace + k_mainMenu_arrow_offsety);



                // The four-entry arrays hold left, top, right and bottom; the fixed rectangles
                // assigned below replace whatever is computed here, and an all-zero rectangle
                // leaves that arrow with no hit area.
                mainMenuScrollDown[2] -= 65536;

                l = mainMenuScrollDown[2] - mainMenuScrollDown[0];
                mainMenuScrollDown[0] = mainMenuScrollDown[2] - l*2;

                mainMenuScrollUp[2] -= 65536;
                mainMenuScrollUp[3] -= 65536;
                l = mainMenuScrollUp[2] - mainMenuScrollUp[0];

                mainMenuScrollUp[0] = mainMenuScrollUp[0] - l;
                w = mainMenuScrollDown[3] - mainMenuScrollDown[1];
                mainMenuScrollUp[3] = mainMenuScrollUp[3] + w / 2;
                mainMenuScrollUp[1] = mainMenuScrollUp[3] - w;

                if(paintArrowUp)
                {
                    // set the hit area for the up arrow button

                    mainMenuScrollUp[0]=DScreen.largeButtonX;
                    mainMenuScrollUp[1]=-10;
                    mainMenuScrollUp[2]=DScreen.largeButtonX+160;
                    mainMenuScrollUp[3]=60;

                }
                else
                {
                    mainMenuScrollUp[0]=0;
                    mainMenuScrollUp[1]=0;
                    mainMenuScrollUp[2]=0;
                    mainMenuScrollUp[3]=0;
                }
                if(paintArrowDown)
                {

                    mainMenuScrollDown[0]=DScreen.largeButtonX;
                    mainMenuScrollDown[1]=280;
                    mainMenuScrollDown[2]=DScreen.largeButtonX+160;
                    mainMenuScrollDown[3]=330;
                }
                else
                {
                    mainMenuScrollDown[0]=0;
                    mainMenuScrollDown[1]=0;
                    mainMenuScrollDown[2]=0;
                    mainMenuScrollDown[3]=0;
                }
                // reset
                paintArrowUp = true;
                paintArrowDown = true;
            }
    }

    static void InitScrollMenu( int maxItem, int col, int lineSpace, int curItem )
    {
        s_scrollMenuMaxItem    = maxItem;
        s_scrollMenuVisibleItem = col;
        s_scrollMenuLineSpace    = lineSpace;
        s_curMenuItem        = curItem;

        // A new menu always starts scrolled to the top, even when curItem is further down.
        s_scrollMenuFirstItemIndex=0;
    }

    static int GetBlockSize(int block)
    {
        // Needs an offset table with an entry past the last block: sizes are differences of
        // neighbours, e.g. offsets 10 and 42 give 32.
        return s_dataBlocksOffset[block + 1] - s_dataBlocksOffset[block];
    }

    static DataInputStream GetCurrentInputStream()
        {
            return s_currentInputStream;
        }

    // Maps a key code to the game's key bit mask
    static int GetKey(int keyCode)
    {
        // Codes 4, 19 to 23 and 82 are Android key codes, 48 to 57 are the characters 0 to 9, and
        // 35 and 42 are # and *. Unmapped codes give 0, so they never match any key test.
        switch(keyCode)
        {
            case 4:  return 131072;
            case 19: return 1;
            case 20: return 2;
            case 21: return 4;
            case 22: return 8;
            case 23: return 262144;
            case 35: return 32768;
            case 42: return 16384;
            // Digit keys map to 16 << digit, so 0 gives 16 and 9 gives 8192; GetNumberKeyPressed
            // depends on this layout.
            case 48: return 16;
            case 49: return 32;
            case 50: return 64;
            case 51: return 128;
            case 52: return 256;
            case 53: return 512;
            case 54: return 1024;
            case 55: return 2048;
            case 56: return 4096;
            case 57: return 8192;
            case 82: return 65536;
            default: return 0;
        }
    }

    // Returns the pressed number key (0-9), or -1 if none
    static int GetNumberKeyPressed()
    {
        int num = -1;
        // If several digits are pressed, the lowest one wins.
        for(int i = 0; i <= 9; i++)
        {
            if((m_keyPressed & (16 << i)) != 0)
            {
                num = i;
                break;
            }
        }
        return num;
    }

    static boolean IsAnyKeyPressed()
    {
        return m_keyPressed != 0;
    }

    static boolean IsKeyDblPressed(int key)
    {
        return (m_keyDblPressed & key) != 0;
    }

    static boolean IsKeyHold(int key)
    {
        return (m_keyCurrent & key) != 0;
    }

    static boolean IsKeyPressed(int key)
    {
        return (m_keyPressed & key) != 0;
    }

    static boolean IsKeyReleased(int key)
    {
        return (m_keyReleased & key) != 0;
    }

    static void LoadPlayer(int player_no)
    {
        if (player_no >= 0)
        {
            try
            {
                ByteArrayInputStream str;
                // Data buffers from index 6 up are played as MIDI, lower ones as WAV; a negative
                // index loads nothing.
                if (player_no >= 6)
                {
                    str = new ByteArrayInputStream(s_dataBuffer[player_no]);
                    m_sound = javax_microedition_media_Manager.createPlayer(str, "audio/midi");
                }
                else
                {
                    str = new ByteArrayInputStream(s_dataBuffer[player_no]);
                    m_sound = javax_microedition_media_Manager.createPlayer(str, "audio/x-wav");
                }
                // Any failure is swallowed, so m_sound may still hold the previous player or an
                // unrealized one.
                m_sound.realize();
                str.close();
            }
            catch(Exception e)
            {
            }
        }

    }

    static ASprite LoadSprite(int size, int pal, int flags) throws Exception
    {
        ASprite sprite = new ASprite();
        byte [] buffer = new byte[size];
        // Reads exactly size bytes, moving the current input stream forward by that much.
        ReadBytes(buffer);
        sprite.Load(buffer, 0, pal, flags);
        return sprite;
    }

    static boolean LoadSprite( int index,int size) throws Exception
    {
        return LoadSprite(index, size, -1, 0);
    }
    
    static boolean LoadSprite( int index,int size ,int pal, int flags) throws Exception
    {
        CDebug._assert(s_sprites!=null, "the sprite array is null!!");
        CDebug._assert((   (index>=0) && (index<s_sprites.length)), "the Index is wrong!!");

        CDebug._assert(GetCurrentInputStream()!=null, "Input stream is wrong!!");
        CDebug._assert(size>0);

        s_sprites[index]=null;

        s_sprites[index] = new ASprite();

        // Blend parameters are set before Load and reset after it; the reset list below must match
        // the indexes that set them.
        if ( index == 15 )
        {
            ASprite.setAlphaBlendParam(k_alpha_interface, 0x07, 1);
        }
        else if ( index == 7 )
        {
            ASprite.setAlphaBlendParam(k_alpha_ingame, 0x03, 1);
        }
        else if ( index == 30 )
         {
            ASprite.setAlphaBlendParam(k_alpha_menu, 0x09, 1);
        }
        else if(index==9)
        {
            ASprite.setAlphaBlendParam(k_color_effect, -1, 2);
        }
        else if(index==11)
        {
            ASprite.setAlphaBlendParam(k_color_halo, -1, 2);
        }

        // The city value is 1-based here: city 1 uses palette 0.
        if(index==13) pal=s_curCity-1;
        
        byte [] buffer = new byte[size];

        ReadBytes(buffer);

        if(index==10 || index==12){
            s_sprites[index].Load(buffer, 0, 0, flags|0x20);
        }else
        if(index==13){
            s_sprites[index].Load(buffer, 0, pal, flags);
            s_sprites[index].SetCurrentPalette(pal);
        }else
        if(index==20){ // only the direction line pixels are kept
            // Only module 0's pixels and size are kept; the sprite is released and s_sprites[20]
            // stays null.
            s_sprites[index].Load(buffer, 0, pal, flags | 8 );

            s_rgbDirLine = s_sprites[index].getModuleRGB(0);
            // Masking reads the stored size as an unsigned byte, 0 to 255.
            s_rgbDirLineW = s_sprites[index]._modules_w[0] & 0x000000FF;
            s_rgbDirLineH = s_sprites[index]._modules_h[0] & 0x000000FF;

            CDebug._trace("s_rgbDirLineW="+s_rgbDirLineW + " s_rgbDirLineH="+s_rgbDirLineH);
            s_sprites[index].ReleaseAll();
            s_sprites[index] = null;

        }else
        {
            s_sprites[index].Load(buffer, 0, pal, flags);
        }

        if ( index == 15 || index == 7 || index == 30 || index == 9 || index == 11)
        {
            ASprite.resetAlphaBlendParam();
        }

        
        if(index==10){
            //for ball reflection 
            s_spriteBallReflection = new ASprite();
            // The reflection sprites are built from the same bytes already read, so no extra data
            // is consumed from the stream.
            s_spriteBallReflection.Load(buffer, 0, 0,flags|0x20);
        }else
        if(index==13){
           s_spritePinReflection = new ASprite();
           // This blend setting applies only to the pin reflection load and is reset straight
           // after.
           ASprite.setAlphaBlendParam(0,0xB4,0xB9,0x17,1028);
           s_spritePinReflection.Load(buffer, 0, pal,flags);
           ASprite.resetAlphaBlendParam();
           s_spritePinReflection.SetCurrentPalette(pal);
        }
        
        return(true);
    }

    static String[] LoadTextBlock( int nid )
    {
        CDebug._trace("load textblock "+nid);
        CDebug._trace("language="+s_curLanguage+" file="+ (LANG_PAK_NAMES[s_curLanguage]));
        String[] s = null;
        try {
            openPack( LANG_PAK_NAMES[s_curLanguage] );

            ReadOffsetTable();

            // The block begins with a short string count followed by that many UTF strings.
            Skip(s_dataBlocksOffset[nid]);
            short n = ReadShort();
            s = new String[n];
            for( int i = 0 ; i < n ; i++ )
                s[i] = s_currentInputStream.readUTF();

            closePack();

        } catch( Exception e ) { }

        // Block 1 is also kept as the menu texts, and its about text is adjusted here.
        if( nid == 1 )
        {
            s_menuTexts = s;
            modifyAboutText();
        }
        return s;
    }

	private static final int SIGN(int i) {
		return i >= 0 ? 1 : -1;
	}

	static boolean SAME_SIGNS(int i, int j) {
		return i * j > 0;
	}

	private static int MIN(int a, int b) {
		return a < b ? a : b;
	}

	// static void PlaySound(int soundID)
	static void PlaySound(int soundID) {
		// Nothing plays while sound is off or s_skipAI is set. Negative ids are ignored, and any
		// player error is dropped silently.
		if (m_isSoundOn && !CGame.s_skipAI) {
			try {
				if (soundID >= 0) {
					// a sound below 6 does not interrupt a sound from 6 up
					// that is still playing
					if (soundID >= 6
							|| m_currentSoundID < 6
							|| m_sound == null
							|| m_sound.getState() != javax_microedition_media_PlayerImpl.STARTED) {
						// Replaying the current id restarts the loaded player without reloading
						// it.
						if (soundID != m_currentSoundID) {
							StopSound(m_currentSoundID);
							LoadPlayer(soundID);
						}
						m_sound.start();
						m_currentSoundID = soundID;
					}
				}
			} catch (Exception e) {
			}
		}
	}

	// static void StopSound (int idx)
	static void StopSound(int idx) {
		// idx is not used; whatever player is loaded is stopped. Setting the id to -1 forces the
		// next PlaySound to load again.
		try {
			if (m_sound != null) {
				m_sound.stop();
				m_sound.deallocate();
				m_sound.close();
				m_sound = null;
				m_currentSoundID = -1;
			}
		} catch (Exception e) {
		}
	}

	/**
	 * Releases the player, ignoring errors.
	 */
	static void ReleaseSounds() {
		if (m_sound != null) {
			try {
				m_sound.close();
				m_sound.deallocate();
			} catch (Exception e) {
			}
			m_sound = null;
			m_currentSoundID = -1;
		}
	}

	static void ReadOffsetTable() throws Exception {
		CGame.s_loadingResID = 0;
		s_nDataBlocksCount = CGame.ReadShort();
		// One slot longer than the count. Entry 0 stays 0, so SkipToBlock(0) skips nothing.
		s_dataBlocksOffset = new int[s_nDataBlocksCount + 1];
		s_dataBlocksOffset[0] = 0;
		for (int i = 1; i < s_nDataBlocksCount + 1; i++) {
			s_dataBlocksOffset[i] = CGame.ReadInt();
		}
	}

	static void ReadBytes(byte[] b) throws Exception {
		s_currentInputStream.readFully(b);
	}

	static void Skip(long n) throws Exception {
		// Reads byte by byte. A count of zero or less skips nothing, and readByte throws once the
		// stream ends.
		while (n-- > 0) {
			s_currentInputStream.readByte();
		}

	}

	// static void SkipToBlock (int resID)
	static void SkipToBlock(int resID) throws Exception {
		// Skip counts from the stream's current position, so the offset is measured from wherever
		// the stream stands when this is called.
		Skip(s_dataBlocksOffset[resID]);
		CGame.s_loadingResID = resID;
	}

	static byte ReadByte() throws Exception {
		return s_currentInputStream.readByte();
	}

	static short ReadUnsignedByte(byte[] data, int idx) {
		// Masking with 0xFF turns a stored byte of -1 into 255.
		return (short) (0 | data[idx] & 0xFF);
	}

	static int ReadUnsignedShort() throws Exception {
		return s_currentInputStream.readUnsignedShort();
	}

	// static short ReadShort ()
	static short ReadShort() throws Exception {
		return s_currentInputStream.readShort();
	}

	static short ReadShort(byte b[], int idx) {
		// Big-endian two bytes, sign-extended by the short cast. For example, FF FE gives -2.
		return (short) (0 | (b[idx] & 0xFF) << 8 | (b[idx + 1] & 0xFF));
	}

	static int ReadInt() throws Exception {
		return s_currentInputStream.readInt();
	}

	static int ReadInt(byte b[], int idx) {
		// Big-endian: b[idx] is the high byte. For example, bytes 00 00 01 2C give 300.
		return 0 | (b[idx + 3] & 0xFF) | (b[idx + 2] & 0xFF) << 8
				| (b[idx + 1] & 0xFF) << 16 | (b[idx] & 0xFF) << 24;
	}

	static long ReadLong() throws Exception {
		return s_currentInputStream.readLong();
	}

	static String ReadString() throws Exception {
		return s_currentInputStream.readUTF();
	}

	static String ReadName(byte[] b, int idx, int len) {
		// Always returns exactly len characters, with no terminator.
		String s = "";
		for (int i = 0; i < len; i++) {
			// stored characters are offset by 32
			s += (char) (b[idx++] + 32);
		}
		return s;
	}

	/** ************************************* */

	/** ****************PIN************************* */

	// static final boolean PIN_ALIVE (int p)
	private static final boolean PIN_ALIVE(int p) {
		// Bit p of pin_status is set while pin p counts as standing.
		return (pin_status >> p & 1) != 0;
	}

	// static final int PIN_HANGLE (int p)
	private static final int PIN_HANGLE(int p) {
		return pin_angle[p] >> 4 & 0xF;
	}

	// static final int PIN_VANGLE (int p)
	private static final int PIN_VANGLE(int p) {
		return pin_angle[p] & 0xF;
	}

	private static final int PIN_STATUS(int p) {
		return pin_angle[p] >> 8 & 0xFF;
	}

	private static final void PIN_SETSTATUS(int p, int status) {
		// pin_angle packs each pin into 16 bits: vertical angle in bits 0-3, horizontal angle in
		// bits 4-7, status in bits 8-15. For example, status 2, hangle 3 and vangle 5 give 0x0235.
		int pst = (pin_angle[p] & 0xFF00) >> 8;

		if (pst == 1 || pst == 2) {
			if (PY(p) < I2F(1969))
				PIN_SETHANGLE(p, 2);
		}
		// The old status is tested before the new one is written. Swapping these lines would test
		// the new status instead.
		pin_angle[p] = pin_angle[p] & 0x00FF | (status & 0xFF) << 8;
	}

	// static final void PIN_SETHANGLE (int p, int angle)
	private static final void PIN_SETHANGLE(int p, int angle) {
		pin_angle[p] = pin_angle[p] & 0xFF0F | (angle & 0xF) << 4;
	}

	// static final void PIN_SETVANGLE (int p, int angle)
	private static final void PIN_SETVANGLE(int p, int angle) {
		pin_angle[p] = pin_angle[p] & 0xFFF0 | angle & 0xF;
	}

	private static final int PIN_OUTTICK(int p) {
		return pin_out_tick[p];
	}

	private static final void PIN_SETOUTTICK(int p, int ticks) {
		pin_out_tick[p] = ticks;
	}

	private static final void PIN_RESET(int p) {
		// Clears status and both angles together.
		pin_angle[p] = 0;
	}

	private static final void PIN_SET_ALIVE(int p) {
		pin_status |= 1 << p;
	}

	private static final void PIN_SET_DEAD(int p) {
		pin_status &= ~(1 << p);
	}

	private static final void PIN_SET_ALL_DEAD() {
		pin_status = 0x000;
	}

	private static final void PIN_SET_ALL_ALIVE() {
		// Ten low bits set, one per pin index 0..9.
		pin_status = 0x3FF;
	}

	private static final int PX(int p) {
		// pin_pos, pin_pos_top, pin_speed and pin_pos_collision hold three ints per pin (x, y, z),
		// so pin p starts at index p*3.
		return pin_pos[p * 3];
	}

	private static final int PY(int p) {
		return pin_pos[p * 3 + 1];
	}

	private static final int PZ(int p) {
		return pin_pos[p * 3 + 2];
	}

	private static final int PTOPX(int p) {
		return pin_pos_top[p * 3];
	}

	private static final int PTOPY(int p) {
		return pin_pos_top[p * 3 + 1];
	}

	private static final int PTOPZ(int p) {
		return pin_pos_top[p * 3 + 2];
	}

	private static final int SX(int p) {
		return pin_speed[p * 3];
	}

	private static final int SY(int p) {
		return pin_speed[p * 3 + 1];
	}

	private static final int SZ(int p) {
		return pin_speed[p * 3 + 2];
	}

	private static final void SET_SX(int p, int v) {
		pin_speed[p * 3] = v;
	}

	private static final void SET_SY(int p, int v) {
		pin_speed[p * 3 + 1] = v;
	}

	private static final void SET_SZ(int p, int v) {
		pin_speed[p * 3 + 2] = v;
	}

	private static final void SET_PFALLDIR(int p, int v) {
		pin_fall_dir[p] = v;
	}

	private static final void SET_PX(int p, int v) {
		pin_pos[p * 3] = v;
	}

	private static final void SET_PY(int p, int v) {
		pin_pos[p * 3 + 1] = v;
	}

	private static final void SET_PZ(int p, int v) {
		pin_pos[p * 3 + 2] = v;
	}

	private static final void SET_PTOPX(int p, int v) {
		pin_pos_top[p * 3] = v;
	}

	private static final void SET_PTOPY(int p, int v) {
		pin_pos_top[p * 3 + 1] = v;
	}

	private static final void SET_PTOPZ(int p, int v) {
		pin_pos_top[p * 3 + 2] = v;
	}

	private static final int PCOLLISIONX(int p) {
		return pin_pos_collision[p * 3];
	}

	private static final int PCOLLISIONZ(int p) {
		return pin_pos_collision[p * 3 + 2];
	}

	private static final int PCOLLISIONY(int p) {
		return pin_pos_collision[p * 3 + 1];
	}

	private static final int PFALLDIR(int p) {
		return pin_fall_dir[p];
	}

	private static final void SET_PCOLLISIONX(int p, int v) {
		pin_pos_collision[p * 3] = v;
	}

	private static final void SET_PCOLLISIONZ(int p, int v) {
		pin_pos_collision[p * 3 + 2] = v;
	}

	private static final void SET_PCOLLISIONY(int p, int v) {
		pin_pos_collision[p * 3 + 1] = v;
	}

	// static boolean NavigateMenu (int numOfItem)
	static boolean NavigateMenu(int numOfItem) {
		updateMenuBar();
		// Up and down wrap between the first and last item.
		if (IsKeyPressed(GK_UP)) {
			PlaySound(DConfig.SOUND_MENU_BROWSE);
			s_curMenuItem--;

			if (s_curMenuItem < 0) {
				s_curMenuItem = numOfItem - 1;
			}

			return true;
		} else if (IsKeyPressed(GK_DOWN)) {
			PlaySound(DConfig.SOUND_MENU_BROWSE);
			s_curMenuItem++;

			if (s_curMenuItem >= numOfItem) {
				s_curMenuItem = 0;
			}

			return true;
		} else if (pointerPressed && !isPointerReset()) {
			{
				// Touch boxes are 190x40, placed 200 apart from x=40. A new row starts 60 lower
				// once x reaches 400, which gives two per row: items 0-1, 2-3, 4-5. Item 6 gets a
				// row of its own at x=138.
				int line_x_start = 40;
				int line_y_start = DScreen.k_ChallengeMenu_start_y - 15;
				int line_x_end = line_x_start + 190;
				int line_y_end = line_y_start + 40;

				for (int itemIndex = 0; itemIndex < numOfItem; itemIndex++) {
					// wrap to the next row
					if (line_x_start >= 400) {
						line_y_start += 60;
						line_y_end += 60;

						line_x_start = 40;
						line_x_end = line_x_start + 190;
					}
					if (itemIndex == 6) {
						line_x_start = 138;
						line_x_end = line_x_start + 190;

					}
					// There is no break, so a later matching box overrides an earlier one.
					if (insideRect(line_x_start, line_y_start, line_x_end,
							line_y_end)) {
						s_prevMenuItem = s_curMenuItem;
						s_curMenuItem = itemIndex;

						if (s_curMenuItem - s_prevMenuItem > 0) {
							for (int i = 0; i < s_curMenuItem - s_prevMenuItem; i++) {
								if (s_curMenuItem >= numOfItem) {
									s_curMenuItem = 0;
								}
							}
						} else {
							for (int i = 0; i < s_prevMenuItem - s_curMenuItem; i++) {
								if (s_curMenuItem < 0) {
									s_curMenuItem = numOfItem - 1;
								}
							}
						}

						if (s_prevMenuItem != s_curMenuItem) {
						}
					}
					line_x_start += 200;
					line_x_end += 200;
				}

				// Any pointer press returns true, even if no item was hit.
				return true;
			}
		}

		return false;
	}

	static boolean NavigateScrollMenu(int numOfItem, int mapLineNum) {
		updateMenuBar();
		int i;
		if (IsKeyPressed(GK_UP)
				|| (isPointerPressed(mainMenuScrollUp) && s_gameState == GAME_STATE_MAIN_MENU)) {
			pointerReset();
			{

				PlaySound(DConfig.SOUND_MENU_BROWSE);
				s_curMenuItem--;

				if (s_curMenuItem < 0) {
					// Wrapping up to the last item moves the window so the last item sits on the
					// bottom visible row.
					s_curMenuItem = numOfItem - 1;
					s_scrollMenuFirstItemIndex = s_curMenuItem
							- s_scrollMenuVisibleItem + 1;

				}

				// Scrolls up while the cursor is in the upper half of the window. With mapLineNum
				// 5 this happens when the cursor is below first+2.
				if (s_scrollMenuFirstItemIndex > 0) {
					if (s_curMenuItem < s_scrollMenuFirstItemIndex
							+ (mapLineNum >> 1)) {
						s_scrollMenuFirstItemIndex--;
					}
				}

				return true;
			}

		} else if (IsKeyPressed(GK_DOWN)
				|| (isPointerPressed(mainMenuScrollDown) && s_gameState == GAME_STATE_MAIN_MENU)) {
			{
				pointerReset();
				PlaySound(DConfig.SOUND_MENU_BROWSE);
				s_curMenuItem++;
				// Wrapping down to item 0 resets the window to the top.
				if (s_curMenuItem > numOfItem - 1) {
					s_curMenuItem = 0;
					s_scrollMenuFirstItemIndex = 0;
				}

				// Scrolls down only while the window's bottom is short of the list end. With
				// mapLineNum 5 this happens once the cursor reaches first+3.
				if (s_scrollMenuFirstItemIndex + mapLineNum < numOfItem) {
					if (s_curMenuItem >= s_scrollMenuFirstItemIndex
							+ ((mapLineNum + 1) >> 1)) {
						s_scrollMenuFirstItemIndex++;
					}
				}

				return true;
			}

		} else if (pointerReleased && !isPointerReset()) {
			for (i = 1; i <= s_scrollMenuVisibleItem; i++) {
				// Each row's hit box is 160 wide, centred horizontally, and spans FONT_HEIGHT
				// above and below its row centre. Rows are s_scrollMenuLineSpace apart.
				if (CGame.insideRect(DScreen.k_ScreenWidth - 160 >> 1, menu1PosY
						- FONT_HEIGHT + (i - 1) * s_scrollMenuLineSpace,
						DScreen.k_ScreenWidth + 160 >> 1, menu1PosY
								+ FONT_HEIGHT + (i - 1) * s_scrollMenuLineSpace)) {
					PlaySound(DConfig.SOUND_MENU_BROWSE);

					s_prevMenuItem = s_curMenuItem;
					s_curMenuItem = (i - 1) + s_scrollMenuFirstItemIndex;
					if (s_prevMenuItem != s_curMenuItem) {
					}
					return true;
				}
			}
			return false;
		} else if (IsKeyPressed(GK_M)) {
			PlaySound(DConfig.SOUND_MENU_BROWSE);
			s_prevMenuItem = s_curMenuItem;
			return true;
		}

		return false;
	}

	static boolean NavigateScrollMenu(int numOfItem, int mapLineNum,
			int menu1PosY) {
		updateMenuBar();
		int i;
		if (IsKeyPressed(GK_UP) || isPointerPressed(mainMenuScrollUp)) {
			pointerReset();
			{

				PlaySound(DConfig.SOUND_MENU_BROWSE);
				s_curMenuItem--;

				if (s_curMenuItem < 0) {
					s_curMenuItem = numOfItem - 1;
					s_scrollMenuFirstItemIndex = s_curMenuItem
							- s_scrollMenuVisibleItem + 1;

				}

				if (s_scrollMenuFirstItemIndex > 0) {
					if (s_curMenuItem < s_scrollMenuFirstItemIndex
							+ (mapLineNum >> 1)) {
						s_scrollMenuFirstItemIndex--;
					}
				}

				return true;
			}

		} else if (IsKeyPressed(GK_DOWN) || isPointerPressed(mainMenuScrollDown)) {
			{
				pointerReset();
				PlaySound(DConfig.SOUND_MENU_BROWSE);
				s_curMenuItem++;
				if (s_curMenuItem > numOfItem - 1) {
					s_curMenuItem = 0;
					s_scrollMenuFirstItemIndex = 0;
				}

				if (s_scrollMenuFirstItemIndex + mapLineNum < numOfItem) {
					if (s_curMenuItem >= s_scrollMenuFirstItemIndex
							+ ((mapLineNum + 1) >> 1)) {
						s_scrollMenuFirstItemIndex++;
					}
				}

				return true;
			}

		} else if (pointerPressed && !isPointerReset()) {
			final int outItemRectW = 360;
			final int outItemRectH = 60;
			final int inItemRectW = 160;
			final int inItemRectH = 38;
			// Boxes are 160x38, spaced 200 apart across and 60 down. A new row starts once x
			// reaches 400.
			int inItemRectX1 = DScreen.k_ScreenWidth - outItemRectW >> 1;
			int inItemRectY1 = menu1PosY - 19;
			for (i = 1; i <= s_scrollMenuVisibleItem; i++) {
				// wrap to the next row
				if (inItemRectX1 >= outItemRectW + 40) {
					inItemRectX1 = DScreen.k_ScreenWidth - outItemRectW >> 1;
					inItemRectY1 += outItemRectH;
				}
				if (CGame.insideRect(inItemRectX1, inItemRectY1, inItemRectX1
						+ inItemRectW, inItemRectY1 + inItemRectH)) {
					PlaySound(DConfig.SOUND_MENU_BROWSE);
					s_prevMenuItem = s_curMenuItem;
					s_curMenuItem = (i - 1) + s_scrollMenuFirstItemIndex;
					if (s_prevMenuItem != s_curMenuItem) {
					}
					return true;
				}
				inItemRectX1 += 200;
			}
			return false;
		} else if (IsKeyPressed(GK_M)) {
			PlaySound(DConfig.SOUND_MENU_BROWSE);
			s_prevMenuItem = s_curMenuItem;
			return true;
		}

		return false;
	}

	/**
	 * Fixed 59-byte layout: id 1, name 6, money 4, four exp shorts 8, three levels 3, max money 4,
	 * five counters 10, turkey and 300 counts 2, recent scores 20, ball 1. MC_LoadRecord must read
	 * the same fields in the same order.
	 */
	static void MC_SaveRecord(byte[] data, int index) {
		data[index++] = (byte) s_mc_id;
		CGame.WriteName(data, index, s_mc_name, 6);
		index += 6;
		CGame.WriteInt(data, index, s_mc_money);
		index += 4;
		CGame.WriteShort(data, index, s_mc_spin_exp);
		index += 2;
		CGame.WriteShort(data, index, s_mc_strength_exp);
		index += 2;
		CGame.WriteShort(data, index, s_mc_accuracy_exp);
		index += 2;
		CGame.WriteShort(data, index, s_mc_free_exp);
		index += 2;
		data[index++] = (byte) s_mc_spin_level;
		data[index++] = (byte) s_mc_strength_level;
		data[index++] = (byte) s_mc_accuracy_level;
		CGame.WriteInt(data, index, s_mc_max_money_per_level);
		index += 4;
		CGame.WriteShort(data, index, s_mc_casino_win_num);
		index += 2;
		CGame.WriteShort(data, index, s_mc_total_level_num);
		index += 2;
		CGame.WriteShort(data, index, s_mc_split_bowl_num);
		index += 2;
		CGame.WriteShort(data, index, s_mc_total_bowl_num);
		index += 2;
		CGame.WriteShort(data, index, s_mc_strike_num);
		index += 2;
		data[index++] = (byte) s_mc_turkey_num;
		data[index++] = (byte) s_mc_300score_num;
		CGame.recentScore_SaveRecord(data, index);
		index += 20;
		data[index++] = (byte) CGame.s_home_ball_current_ball;
	}

	static void MC_LoadRecord(byte data[], int index) {
		s_mc_id = data[index++];

		s_mc_name = CGame.ReadName(data, index, 6);
		index += 6;

		s_mc_money = CGame.ReadInt(data, index);
		index += 4;

		s_mc_spin_exp = CGame.ReadShort(data, index);
		index += 2;
		s_mc_strength_exp = CGame.ReadShort(data, index);
		index += 2;
		s_mc_accuracy_exp = CGame.ReadShort(data, index);
		index += 2;
		s_mc_free_exp = CGame.ReadShort(data, index);
		index += 2;

		// Bytes load sign-extended, so a stored level above 127 comes back negative. The shorts
		// above behave the same past 32767.
		s_mc_spin_level = data[index++];
		s_mc_strength_level = data[index++];
		s_mc_accuracy_level = data[index++];

		s_mc_max_money_per_level = CGame.ReadInt(data, index);
		index += 4;

		s_mc_casino_win_num = CGame.ReadShort(data, index);
		index += 2;
		s_mc_total_level_num = CGame.ReadShort(data, index);
		index += 2;
		s_mc_split_bowl_num = CGame.ReadShort(data, index);
		index += 2;
		s_mc_total_bowl_num = CGame.ReadShort(data, index);
		index += 2;
		s_mc_strike_num = CGame.ReadShort(data, index);
		index += 2;

		s_mc_turkey_num = data[index++];
		s_mc_300score_num = data[index++];

		CGame.recentScore_LoadRecord(data, index);
		index += 20;

		CGame.s_home_ball_current_ball = data[index++];
	}

	static void MC_setRecordDefaultValue() {
		s_mc_id = 0;

		// Six spaces, matching the 6-character name field.
		s_mc_name = "      ";

		s_mc_money = 0;

		s_mc_spin_exp = 0;
		s_mc_strength_exp = 0;
		s_mc_accuracy_exp = 0;
		s_mc_free_exp = 0;

		// Levels start at 1, unlike every other field.
		s_mc_spin_level = 1;
		s_mc_strength_level = 1;
		s_mc_accuracy_level = 1;

		s_mc_max_money_per_level = 0;
		s_mc_casino_win_num = 0;
		s_mc_total_level_num = 0;
		s_mc_split_bowl_num = 0;
		s_mc_total_bowl_num = 0;
		s_mc_strike_num = 0;
		s_mc_turkey_num = 0;
		s_mc_300score_num = 0;
		recentScore_setRecordDefaultValue();
		CGame.s_home_ball_current_ball = 0;
	}

	// maps the pressed key to an IGP key code and hands pointer events to IGP
	private static void UpdateIGP() {
		int igpKey;
		if (IsKeyPressed(GK_NUM0)) {
			igpKey = 0;
		} else if (IsKeyPressed(GK_NUM1)) {
			igpKey = 0;
		} else if (IsKeyPressed(GK_UP)) {
			igpKey = 21;
		} else if (IsKeyPressed(GK_NUM3)) {
			igpKey = 0;
		} else if (IsKeyPressed(GK_LEFT)) {
			igpKey = 23;
		} else if (IsKeyPressed(GK_NUM5)) {
			igpKey = 25;
		} else if (IsKeyPressed(GK_RIGHT)) {
			igpKey = 24;
		} else if (IsKeyPressed(GK_NUM7)) {
			igpKey = 0;
		} else if (IsKeyPressed(GK_DOWN)) {
			igpKey = 32;
		} else if (IsKeyPressed(GK_NUM9)) {
			igpKey = 0;
		} else if (IsKeyPressed(GK_RIGHT_SOFT)) {
			// This key leaves IGP at once, but code 26 is still passed to IGP.update below.
			igpKey = 26;
			s_gameState = GAME_STATE_MAIN_MENU;
			PlaySound(DConfig.SOUND_TITLE);
		} else {
			// Keys 1, 2, 4 and 8 are already handled above, so only 65536 and 262144 can reach
			// this branch.
			igpKey = IsKeyPressed(GK_LEFT_SOFT) ? 25
					: IsKeyPressed(GK_UP) ? 21
					: IsKeyPressed(GK_DOWN) ? 32
					: IsKeyPressed(GK_LEFT) ? 23
					: IsKeyPressed(GK_RIGHT) ? 24
					: IsKeyPressed(GK_M) ? 25 : 0;
		}
		if (pointerPressed) {
			IGP.updatePointerPressed(pointerX, pointerY);
		} else if (pointerReleased) {
			IGP.updatePointerReleased(pointerX, pointerY);
		} else if (pointerDragged) {
			IGP.updatePointerDragged(pointerX, pointerY);
		}
		if (IGP.update(igpKey)) {
			// On exit, control returns to state 105 if IGP was entered from the end of a game,
			// otherwise to state 3.
			if (gotoIGPFromEndGame) {
				gotoIGPFromEndGame = false;
				s_gameState = GAME_STATE_WORLD_MAP;
			} else {
				s_gameState = GAME_STATE_MAIN_MENU;
				PlaySound(DConfig.SOUND_TITLE);
			}
		}
		// Consumes the pointer event so the next screen does not see it again.
		pointerReset();
	}

	// projects a lane position (x, depth y, height h) to screen; result in WTS_x / WTS_y
	static void WTS (int x, int y, int h)
	{
		// y becomes the fraction of the lane depth already covered, scaled by I2F. It is 0 at
		// LANE_START_DEPTH and grows toward LANE_END_DEPTH.
		y = I2F(y - LANE_START_DEPTH) / (LANE_END_DEPTH - LANE_START_DEPTH);
		y = WTS_Y_BOTTOM + F2I(y * (WTS_Y_TOP - WTS_Y_BOTTOM));

		// The y == 0 case avoids a division by zero and uses the bottom half width.
		int perspectiveRatio = ((y == 0) ? LANEIMG_BOTTOM_HALF_WIDTH : ((LANEIMG_TOP_HALF_WIDTH * LANEIMG_BOTTOM_HALF_WIDTH * LANE_DEPTH) / ((LANEIMG_TOP_HALF_WIDTH + LANEIMG_BOTTOM_HALF_WIDTH) * y)));

		// WTS_y is linear in perspectiveRatio, so the top and bottom half widths must differ.
		WTS_y = bowling_laneNewHeight * (perspectiveRatio - LANEIMG_TOP_HALF_WIDTH) / (LANEIMG_BOTTOM_HALF_WIDTH - LANEIMG_TOP_HALF_WIDTH) + bowling_horizonY;

		int decal = bowling_laneHeight * (perspectiveRatio - LANEIMG_TOP_HALF_WIDTH) / (LANEIMG_BOTTOM_HALF_WIDTH - LANEIMG_TOP_HALF_WIDTH);
		x = I2F(perspectiveRatio * x) / LANE_HALF_WIDTH;

		WTS_x = bowling_horizonX + F2I(x + decal * bowling_decalXperLine);

		// Height h is raised by a per-meter pixel size interpolated between front and back rows.
		WTS_y -= ((y - WTS_Y_BOTTOM) * (H_1METER_BACK - H_1METER_FRONT) / (WTS_Y_TOP - WTS_Y_BOTTOM) + H_1METER_FRONT) * h;
	}

	static void WriteInt(byte data[], int idx, int value)
	{
		// The integer is written big-endian into data[idx..idx+3].
		data[idx + 3] = (byte)(value & 255);
		data[idx + 2] = (byte)(value >> 8 & 255);
		data[idx + 1] = (byte)(value >> 16 & 255);
		data[idx] = (byte)(value >> 24 & 255);
	}

	// writes len characters shifted down by 32, padding with 0 past the end of name
	static void WriteName(byte data[], int idx, String name, int len)
	{
		// Exactly len bytes are always written. Longer names are cut at len, and characters below 32
		// wrap around.
		for(int k = 0; k < len; k++)
		{
			if(k >= name.length())
				WriteUnsignedByte(data, idx, (byte)0);
			else
				WriteUnsignedByte(data, idx, (byte)(name.charAt(k) - 32));
			idx++;
		}

	}

	static void WriteShort(byte data[], int idx, int value)
	{
		// The short is written big-endian into data[idx..idx+1].
		data[idx + 1] = (byte)(value & 255);
		data[idx] = (byte)(value >> 8 & 255);
	}

	static void WriteUnsignedByte(byte data[], int idx, byte value)
	{
		data[idx] = (byte)(value & 255);
	}
	
	public static void addButton(int id, int action, int keyId, int alwaysOn) {
		Button button = new Button(id, action, keyId, alwaysOn);
		allButtons.addElement(button);
	}
	
	/**
	 * add (score) to the most recent scores list
	 */
	static void addToRecentScores(int score)
	{
		// A negative score is ignored because negative values mean empty.
		if (score < 0)
			return;

		// Negative entries mark empty slots. The list holds 10 scores, oldest first.
		if (s_recentScores[9] < 0)
		{
			for (int s = 0; s < 10; s++)
			{
				if (s_recentScores[s] < 0) {
					// Scores above 32767 wrap when cast to short.
					s_recentScores[s] = (short)score;
					return;
				}
			}
		}
		else
		{
			// When the list is full, the oldest score is dropped and the rest shift down.
			for (int s = 0; s < 9; s++)
				s_recentScores[s] = s_recentScores[s + 1];

			s_recentScores[9] = (short)score;
		}
	}

	static boolean ballOutIfPowerOver(int power)
	{
		// Power above the perfect range sends the ball toward the gutter on the side it is already
		// on, and the method returns true.
		if (power > DBowling.k_powerbar_perfectValue_high)
		{
			if (pin_pos[0] >= 0)
				bowling_directionX = 128;
			else
				bowling_directionX = -128;
			bowling_directionY = 64;
			return true;
		}
		return false;
	}

	static boolean bowling_calculateCollision(int step, boolean fullPrecision)
	{
		int pin;
		boolean hasCollided;

		// Entries 0..10 are reset, so pin_hasCollided needs at least 11 elements.
		for (pin = 0; pin <= 10; pin++)
			pin_hasCollided[pin] = false;

		hasCollided = true;
		// Pins are handled from 10 down to 1, and index 0 is the ball. Each pin gets two collision
		// checks and two position updates per call.
		for (pin = 10; pin > 0; --pin)
		{
			if(PIN_STATUS(pin) != 8)
			{
				boolean hasCollided2 = bowling_checkCollision(pin);

				updatePinPos(pin);
				hasCollided2 |= bowling_checkCollision(pin);
				updatePinPos(pin);

				// The first-collision flag is only raised in reduced-precision mode and is never
				// cleared here.
				if (!fullPrecision && (CGame.bowling_calculateCollisionFirstTime == 0) && hasCollided2)
				{
					// first collision found in this frame
					CGame.bowling_calculateCollisionFirstTime = 1;
				}

				// The pin state machine advances only on step 0, and never for pins in status 8 or
				// 0.
				if (step == 0 && PIN_STATUS(pin) != 8 && PIN_STATUS(pin) != 0)
				{
					// falling out of the lane
					updatePinTopPos(pin);
					// The midpoint of the pin's base and top is compared, so a pin leaves the lane
					// (status 8, speed zeroed) once half of it is past depth 1969.
					if(((PY(pin) + PTOPY(pin)) >> 1) > I2F(1969))
					{
						SET_SX(pin, 0);
						SET_SY(pin, 0);
						PIN_SETHANGLE(pin, 2);
						PIN_SETSTATUS(pin, 8);
					}
					else if( SX(pin) == 0 
							&& SY(pin) == 0 
							&& PIN_STATUS(pin) != 6 
							&& PIN_STATUS(pin) != 10 
							&& PIN_STATUS(pin) != 11)
					{
						PIN_SETSTATUS(pin, 7);
						if(PIN_HANGLE(pin) == 3)
							PIN_SETHANGLE(pin, 2);
						switch(PIN_HANGLE(pin))
						{
							case 0:
								PIN_SETHANGLE(pin, 1);
								break;
							case 1:
								PIN_SETHANGLE(pin, 2);
								// This rescales a vertical angle from 0..7 to 0..13, for example 7
								// -> 13 and 4 -> 7.
								PIN_SETVANGLE(pin, PIN_VANGLE(pin) * 13 / 7);
								break;
						}
						SET_PZ(pin, (PZ(pin) + SZ(pin)));
						SET_SZ(pin, (SZ(pin) - 2));
						if(PZ(pin) < 0)
						{
							SET_SZ(pin, 0);
							SET_PZ(pin, 0);
						}
					}
					else if (Math.abs(PX(pin)) < I2F(90) && PIN_STATUS(pin) != 9)
					{
						switch(PIN_STATUS(pin))
						{
							case 0:
								CDebug._trace("!!! unhandled still pin !!!");
								break;
							case 1:
								switch(PIN_HANGLE(pin))
								{
									case 0:
									{
										// determine falling angle
										int angle = (math_atan(SX(pin), SY(pin)) + DEG_2_ANGLE(13)) / DEG_2_ANGLE(26) & 255;
										if(angle > 7)
											angle = 7;
										PIN_SETVANGLE(pin, angle);
										PIN_SETHANGLE(pin, 1);
										break;
									}
									case 1:
									{
										PIN_SETHANGLE(pin, 2);
										int dir = PIN_VANGLE(pin);
										if(SX(pin) < 0)
											dir--;
										else
											dir++;
										if(dir > 13)
											dir = 0;
										if(dir < 0)
											dir = 13;
										PIN_SETVANGLE(pin, dir);
										break;
									}
									case 2:
									{
										int dir = PIN_VANGLE(pin);
										if(SX(pin) < 0)
											dir--;
										else
											dir++;
										if(dir > 13)
											dir = 0;
										if(dir < 0)
											dir = 13;
										PIN_SETVANGLE(pin, dir);
										break;
									}
									case 3:
										if(!is_first_hit)
										{
											if( (Math.abs(PX(0) - PX(pin)) < 580) && (PY(0) - PY(pin)) < 0)
											{
												PIN_SETVANGLE(pin, 4);
											}
											else
											{
												if (SX(pin) > 0) // from right
												{
													PIN_SETVANGLE(pin, 5);
												} else {
													PIN_SETVANGLE(pin, 6);
												}
												SET_PX(pin, (PX(pin) + (SX(pin)/1)));
											}
										}
										is_first_hit = false;
										break;
								}
								SET_PZ(pin, (PZ(pin) + SZ(pin)));
								SET_SZ(pin, (SZ(pin) - 2));

								if(PZ(pin) <= 0)
								{
									SET_PZ(pin, 0);
									SET_SZ(pin, 0);
									// initialize spark
									final CActor spl = CActor.clone(s_actorSpark, true);
									WTS(F2I(PX(pin)+SX(pin)), F2I(PY(pin)+SY(pin)), 0);
									spl.m_parameters[0] = (short)WTS_x;
									spl.m_parameters[1] = (short)WTS_y;

									PIN_SETSTATUS(pin, 3);
									pin_counter[pin] = 0;
									PIN_SETHANGLE(pin, 2);
								}
								break;
							case 2:
								pin_counter[pin]++;
								// The pin's sideways speed shrinks by pin_counter unless that
								// would flip its sign, in which case it is kept. For example,
								// SX=10 with counter 3 gives 7, while SX=2 with counter 3 stays 2.
								SET_SX(pin, (SX(pin)-SIGN(SX(pin))*pin_counter[pin])* SX(pin) > 0 ? SX(pin)-SIGN(SX(pin))*pin_counter[pin] : SX(pin));
								// Because pin_counter grows every frame, the forward slowdown
								// increases each frame.
								SET_SY(pin, SY(pin) -pin_counter[pin] );

								switch(PIN_HANGLE(pin))
								{
									case 0:
										if(PIN_VANGLE(pin) == 15)
										{
											int angle = (math_atan(SX(pin), SY(pin)) + DEG_2_ANGLE(180) + DEG_2_ANGLE(13)) / DEG_2_ANGLE(26) & 255;
											if(angle > 13)
												angle = 13;
											PIN_SETVANGLE(pin, angle);
										}
										else
										{
											PIN_SETHANGLE(pin, 1);
										}
										break;
									case 1:
										PIN_SETHANGLE(pin, 2);
										PIN_SETVANGLE(pin, PIN_VANGLE(pin) * 13 / 7);
										break;
									case 3:
										if(!is_first_hit)
										{
											if((Math.abs(PX(0) - PX(pin)) < 580) && (PY(0) - PY(pin)) < 0)
											{
												PIN_SETVANGLE(pin, 4);
											}
											else
											{
												if(SX(pin) > 0) // from right
												{
													PIN_SETVANGLE(pin, 5);
												}
												else
												{
													PIN_SETVANGLE(pin, 6);
												}
												SET_PX(pin, (PX(pin) + (SX(pin) / 1)));
											}
										}
										is_first_hit = false;
										break;
								}

								if(Math.abs(SX(pin))+SY(pin) < 100)
								{
									PIN_SETSTATUS(pin, 5);
								}

								SET_PZ(pin, (PZ(pin) + SZ(pin)) );
								SET_SZ(pin, (SZ(pin) - 2) );

								if(PZ(pin) < 0)
								{
									SET_SZ(pin, 0);
									SET_PZ(pin, 0);
								}
								break;

							case 3:
								{
									int dir = PIN_VANGLE(pin);
									switch(PIN_HANGLE(pin))
									{
										case 0:
											PIN_SETHANGLE(pin, 1);
											break;
										case 1:
											PIN_SETHANGLE(pin, 2);
											PIN_SETVANGLE(pin, PIN_VANGLE(pin) * 13 / 7);
											break;
										case 2:
											if(SX(pin) < 0)
												dir--;
											else if(SX(pin) > 0)
												dir++;
											pin_counter[pin]++;
											// The two scalings give a net factor of about 0.73 per
											// frame, for example 100 -> 81 -> 72.
											SET_SX(pin, (SX(pin)*81)/100);
											SET_SX(pin,(SX(pin)*90)/100);
											SET_SY(pin, SY(pin) - pin_counter[pin]);
											if(dir > 13)
												dir = 0;
											if(dir < 0)
												dir = 13;
											break;
										case 5:
											dir++;
											SET_SX(pin, 0);
											SET_SY(pin, 0);
											break;
										case 6:
											dir++;
											if(dir > 5)
												dir = 5;
											break;
									}
									PIN_SETVANGLE(pin, dir);
									if(SY(pin) < 100)
									{
										PIN_SETSTATUS(pin, 5);
										pin_counter[pin] = 0;
										SET_PZ(pin, (PZ(pin) + SZ(pin)) );
										SET_SZ(pin, (SZ(pin) - 2) );

										if(PZ(pin) < 0)
										{
											SET_SZ(pin, 0);
											SET_PZ(pin, 0);
										}

									}
								}
								break;
							case 5:
								{
									switch(PIN_HANGLE(pin))
									{
										case 0:
											PIN_SETHANGLE(pin, 1);
											break;
										case 1:
										case 6:
											PIN_SETHANGLE(pin, 2);
											PIN_SETVANGLE(pin, PIN_VANGLE(pin) * 13 / 7);
											break;
										case 2:
											pin_counter[pin]++;
											break;
									}
									SET_SX(pin, (SX(pin)*81)/100 );
									SET_SY(pin, (SY(pin)*80)/100);

									int dir = PIN_VANGLE(pin);
									// three directions rolling
									if(SX(pin) < -60)
										dir-=2;
									else if(SX(pin) < -40)
										dir--;
									else if(SX(pin) > 60)
										dir+=2;
									else if(SX(pin) > 40)
										dir++;

									// correct angle
									while(dir > 13) dir-=14;
									while(dir<0) dir+=14;

									PIN_SETVANGLE(pin, dir);

									// pin_counter only rises while HANGLE is 2, so the pin comes
									// to rest (status 7) after more than 5 such frames.
									if(pin_counter[pin] > 5)
									{
										PIN_SETSTATUS(pin, 7);
									}
									SET_PZ(pin, (PZ(pin) + SZ(pin)));
									SET_SZ(pin, (SZ(pin) - 2));
									if(PZ(pin) < 0)
									{
										SET_SZ(pin, 0);
										SET_PZ(pin, 0);
									}
								}
								break;
							case 6:
								SET_SX(pin, (SX(pin)*80)/100 );
								SET_SY(pin, (SY(pin)*80)/100);
								switch(PIN_HANGLE(pin))
								{
									case 0:
									case 6:
										PIN_SETHANGLE(pin, 1);
										break;
									case 1:
										PIN_SETHANGLE(pin, 2);
										PIN_SETVANGLE(pin, PIN_VANGLE(pin) * 13 / 7);
										break;
									case 2:
										pin_counter[pin]++;
										if(SY(pin) < 20)
											PIN_SETSTATUS(pin, 7);
										break;
									case 5:
										PIN_SETHANGLE(pin, 0);
										PIN_SETVANGLE(pin, 0);
										PIN_SETSTATUS(pin, 0);
										break;
								}
								SET_PZ(pin, (PZ(pin) + SZ(pin)) );
								SET_SZ(pin, (SZ(pin) - 2) );

								if(PZ(pin) < 0)
								{
									SET_SZ(pin, 0);
									SET_PZ(pin, 0);
								}
								break;
							case 7:
								switch(PIN_HANGLE(pin))
								{
									case 0:
										PIN_SETHANGLE(pin, 1);
										break;
									case 1:
										PIN_SETHANGLE(pin, 2);
										PIN_SETVANGLE(pin, PIN_VANGLE(pin) * 13 / 7);
										break;
								}
								SET_SX(pin, (SX(pin)*80)/100 );
								SET_SY(pin, (SY(pin)*80)/100);
								SET_PZ(pin, (PZ(pin) + SZ(pin)));
								SET_SZ(pin, (SZ(pin) - 2));

								if(PZ(pin) < 0)
								{
									SET_SZ(pin, 0);
									SET_PZ(pin, 0);
								}
								break;
							case 10:
								{
									int dir = PIN_VANGLE(pin) + 1;
									if( dir > 5 )
									{
										PIN_SETHANGLE(pin, 0);
										PIN_SETVANGLE(pin, 0);
										PIN_SETSTATUS(pin, 0);
									}
									else {
										PIN_SETVANGLE(pin, dir);
									}
								}
								break;
							case 11:
								{
									int dir = PIN_VANGLE(pin) + 1;
									if(dir > 5)
									{
										PIN_SETHANGLE(pin, 2);
										PIN_SETVANGLE(pin, 0);
										PIN_SETSTATUS(pin, 7);
									}
									else
									{
										PIN_SETVANGLE(pin, dir);
									}
								}
								break;
							default:
								CDebug._trace("!!! ERROR unhandled pin status !!!");
								break;
						}
					}
					else
					{
						SET_PZ(pin, (PZ(pin) + SZ(pin)));
						SET_SZ(pin, (SZ(pin) - 2));
						if(PZ(pin) < 0)
						{
							SET_SZ(pin, 0);
							SET_PZ(pin, 0);
						}
						SET_PX(pin, I2F(85)*SIGN(PX(pin)));
						SET_SX(pin, 0);
						SET_SY(pin, ((SY(pin)*81)/100));
						int dir = PIN_VANGLE(pin);
						switch(dir)
						{
							case 0:
							case 1:
							case 2:
							case 3:
							case 7:
							case 8:
							case 9:
							case 10:
								dir+=SIGN(PX(pin));
								break;
							case 5:
							case 6:
							case 12:
							case 13:
								dir-=SIGN(PX(pin));
								break;
						}
						PIN_SETVANGLE(pin, dir);
						PIN_SETSTATUS(pin, 9);
						switch(PIN_HANGLE(pin))
						{
							case 0:
								PIN_SETHANGLE(pin, 1);
								break;
							case 1:
							case 6:
								PIN_SETHANGLE(pin, 2);
								break;
						}
					}
				}

				// The return value stays true only while every pin still in play is in status 8, 7
				// or 0; any other status makes it false.
				if( hasCollided && (PIN_STATUS(pin) != 8) && (PIN_STATUS(pin) != 7) && (PIN_STATUS(pin) != 0) )
				{
					hasCollided = false;
				}
			}
		}

		// BALL : 0
		final int oldX = PX(0);
		final int oldY = PY(0);

		SET_PX(0, (PX(0) + (SX(0) / 1)));
		SET_PY(0, (PY(0) + (SY(0) / 1)));

		// stop the ball in front of the first standing pin it hits
		for (pin = 1; pin <= 10; pin++) {
			if (PIN_STATUS(pin) == 0) {
				final int PINSIZEY_HI = I2F(20);
				updatePinTopPos(pin);
				updatePinTopPos(0);

				if (bowling_checkCollision(pin, 0, PINSIZEY_HI >> 1, PINSIZEY_HI >> 1)) {
					// The ball is pulled back along its path so that it stops 20 units short of
					// the pin. For example, from (0,0) to (50,100) with a target y of 40, x
					// becomes 20.
					final int targetY = PY(pin) - I2F(20);
					// The ball is only placed on the target when the target lies ahead of where
					// the ball started this frame.
					if (targetY - oldY > 0) {
						SET_PX(0, oldX + ((targetY - oldY) * (PX(0) - oldX)) / (PY(0) - oldY));
						SET_PY(0, targetY);
						break;
					}
				}
			}
		}

		// At the end of the lane the ball kicks sideways only if there is room on the randomly
		// chosen side. Otherwise it sinks 4 per frame until PZ reaches -19, and then it is out
		// (status 8).
		if(PY(0) >= I2F(1981))
		{
			int dir = math_rand(0,1);
			if((dir == 0 && pin_pos[0] < I2F(LANE_HALF_WIDTH+13)) || (dir == 1 && pin_pos[0] > I2F(-LANE_HALF_WIDTH-13)))
			{
				SET_PZ(0, -10);
				SET_PY(0, I2F(1981));
				SET_SX(0, (dir == 0)?I2F(16):I2F(-16));
				SET_SY(0, 0);
				PIN_SETSTATUS(0, 4);
			}
			else if(PZ(0) > -19)
			{
				SET_PZ(0, (PZ(0) - 4));
				PIN_SETSTATUS(0, 3);
				SET_SX(0, 0);
				SET_SY(0, 0);
			}
			else
			{
				PIN_SETSTATUS(0, 8);
			}
		}
		else if (Math.abs(pin_pos[0]) > I2F(LANE_HALF_WIDTH))
		{
			if(pin_pos[0] > 0)
				pin_pos[0] += (I2F(LANE_HALF_WIDTH+19) - pin_pos[0])/5;
			else
				pin_pos[0] += (I2F(-LANE_HALF_WIDTH-19) - pin_pos[0])/5;

			pin_speed[0] = 0;

			// The shake starts only on the frame the ball first enters the gutter, and only while
			// s_ballOut is 0.
			if(PIN_STATUS(0) != 3 && s_ballOut == 0) {
				shake_start();
			}

			PIN_SETSTATUS(0, 3);

		}
		// Pressing this key while the ball is in the gutter ends the ball and forces a true
		// return.
		if(PIN_STATUS(0) == 3 && IsKeyPressed(GK_M))
		{
			PIN_SETSTATUS(0, 8);
			hasCollided = true;
		}

		return hasCollided;

	}

	static void bowling_calculateResult(int player, int shotIndex, int prevPins, int newPins)
    {
         int pinsDown = 0;
         int pinsUp = 0;
         // count the pins standing before the shot and the pins knocked down by it
         for(int pin = 0; pin < 10; pin++)
         {
              // Bit n set means pin n is standing. pinsDown counts every bit that changed, not
              // only those cleared.
              int wasUp = prevPins >> pin & 1;
              int isUp = newPins >> pin & 1;
              if(wasUp != 0)
                   pinsUp++;
              if(wasUp != isUp)
                   pinsDown++;
         }

         // Thresholds are 30% and 70% of the standing pins, using integer division. With 10
         // standing, 0–3 down gives 0 and 7–10 gives 2. With 3 standing, any one pin down already
         // gives 2.
         if(pinsDown <= 30 * pinsUp / 100)
              bowling_happy = 0;
         else
         if(pinsDown >= 70 * pinsUp / 100)
              bowling_happy = 2;
         else
              bowling_happy = 1;
         bowling_nbPinDown = pinsDown;
         int frame = shotIndex / 2;
         int ballInFrame = shotIndex & 1;
         // Slots 20 and up are the bonus balls after frame 9. Without a strike at slot 18, the
         // ball at slot 20 is scored as a second ball.
         if(frame == 10 && scoreFrame[player][18] != 10)
              ballInFrame = 1;
         // Slot 22 counts as a first ball only after a spare over slots 18 and 20, or a strike at
         // slot 20.
         if(frame == 11 && scoreFrame[player][18] + scoreFrame[player][20] != 10 && scoreFrame[player][20] != 10)
              ballInFrame = 1;
         // The pin count must be stored before bowling_frameScore reads it back for the running
         // total.
         scoreFrame[player][shotIndex] = (byte)pinsDown;
         scoreTotal[player] = (short)bowling_frameScore(player, frame);
         int nextPins;
         int nextShot;
         // When the first ball leaves pin_status at 0, the second slot is skipped and the rack is
         // reset. 1023 has all ten bits set, so every pin is standing.
         if((shotIndex & 1) == 0 && pin_status == 0 && frame < 12)
         {
              nextShot = shotIndex + 2;
              nextPins = 1023;
         } else
         if(frame == 9)
         {
              nextShot = shotIndex + 2;
              if(frameShot1Score(player, 9) == 10)
                   nextPins = 1023;
              else
                   nextPins = newPins;
         } else
         if(frame == 10)
         {
              nextShot = shotIndex + 2;
              if(newPins == 0)
                   nextPins = 1023;
              else
                   nextPins = newPins;
              // With neither a strike nor a spare over slots 18 and 20, no bonus ball remains, so
              // the shot index jumps to 24.
              if(frameShot1Score(player, 9) != 10 && frameShot1Score(player, 9) + frameShot1Score(player, 10) != 10)
                   nextShot = 24;
         } else
         if(frame == 11)
         {
              if(newPins == 0)
              {
                   nextShot = 24;
                   nextPins = 1023;
              } else
              {
                   nextShot = 24;
                   nextPins = newPins;
              }
         } else
         {
              nextShot = shotIndex + 1;
              if((nextShot & 1) == 0)
                   nextPins = 1023;
              else
                   nextPins = newPins;
         }
         playerShotNumber[player] = (byte)nextShot;
         playerPinStatus[player] = nextPins;
         // On a miss the result animation stays 0, because the switch below runs only when pins
         // fell.
         if(pinsDown == 0)
         {
              bowling_scoreBarStr = 58;
              bowling_resultAnim = 0;
              if(bowling_nbStrike[player] >= 3)
              {
                   // bowling_specialResult lists at most 4 awards. Awards past that still add
                   // their money but are not listed.
                   if(bowling_nbSpecial < 4)
                        bowling_specialResult[bowling_nbSpecial++] = 49;
                   bowling_resultMoney += 350;
                   CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[49]).append(" -> +").append(bowling_resultMoney).append("$").toString());
              }
              bowling_nbStrike[player] = 0;
         } else
         {
              // Exactly one pin left standing pays 650. Animation 1 follows when the next shot
              // starts a new frame, otherwise 3.
              if(pinsDown == pinsUp - 1)
              {
                   if(bowling_nbSpecial < 4)
                        bowling_specialResult[bowling_nbSpecial++] = 47;
                   if((nextShot & 1) == 0)
                        bowling_resultAnim = 1;
                   else
                        bowling_resultAnim = 3;
                   bowling_resultMoney += 650;
                   CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[47]).append(" -> +").append(bowling_resultMoney).append("$").toString());
              }

              // Each special shot takes 6 entries in this table. A shot or previous-pin value of
              // -1 acts as a wildcard. Every matching entry pays out and overwrites the animation,
              // so the last match wins.
              for(int special = 0; special < bowling_specialShot.length; special += 6)
                   if(shot(special) == -1 || ballInFrame == shot(special))
                        if(prvPinStatus(special) == -1 || prvPinStatus(special) == prevPins)
                             if(newPins == newPinStatus(special))
                             {
                                  if(bowling_nbSpecial < 4)
                                       bowling_specialResult[bowling_nbSpecial++] = shotString(special);
                                  bowling_resultAnim = shotAnim(special);
                                  bowling_resultMoney += shotMoney(special);
                                  CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[shotString(special)]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                             }

              if(game_currentPlayer == 0 && s_curGameMode != GAME_MODE_CHALLENGE)
                   if(prevPins == 576 && newPins == 0)
                        setConditionBasedBonusUnlock(2);
              if(bowling_blowARack)
              {
                   if(bowling_nbSpecial < 4)
                        bowling_specialResult[bowling_nbSpecial++] = 56;
                   bowling_resultMoney += 200;
                   CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[56]).append(" -> +").append(bowling_resultMoney).append("$").toString());
              }
              if(ballInFrame == 0)
              {
                   if(pinsDown != 10)
                   {
                        if(bowling_nbStrike[player] >= 3)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 49;
                             bowling_resultAnim = 1;
                             bowling_resultMoney += 350;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[49]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        bowling_nbStrike[player] = 0;
                        // Nine pins on the first ball right after a frame whose two balls total
                        // 10.
                        if(pinsDown == 9 && frame > 0 && frameShot1Score(player, frame - 1) + frameShot2Score(player, frame - 1) == 10)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 50;
                             bowling_resultAnim = 1;
                             bowling_resultMoney += 750;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[50]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        // Triples: every pin in the first mask must be down, and at least one pin
                        // in each of the other two must stand. Only the first matching triple
                        // counts.
                        for(int split = 0; split < prv_bowling_splitArray.length / 3; split++)
                             if((prv_bowling_splitArray[split * 3] & newPins) == 0 && (prv_bowling_splitArray[split * 3 + 1] & newPins) != 0 && (prv_bowling_splitArray[split * 3 + 2] & newPins) != 0)
                             {
                                  if(bowling_nbSpecial < 4)
                                       bowling_specialResult[bowling_nbSpecial++] = 57;
                                  bowling_resultAnim = 0;
                                  bowling_resultMoney += 500;
                                  CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[57]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                                  break;
                             }

                   } else
                   {
                        bowling_nbStrike[player]++;
                        if(frame == 7)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 51;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 500;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[51]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        if(frame == 8)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 52;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 500;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[52]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        // Tested with == so each streak length pays once. A later miss or
                        // non-strike first ball resets the count.
                        if(bowling_nbStrike[player] == 3)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 53;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 750;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[53]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        if(bowling_nbStrike[player] == 6)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 54;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 800;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[54]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        if(bowling_nbStrike[player] == 8)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 55;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 850;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[55]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                   }
              }
              // Any value not listed, including -1 and table-driven values, resets the animation.
              switch(bowling_resultAnim)
              {
              default:
                   bowling_resultAnim = -1;
                   break;

              case 0:
                   bowling_resultAnim = -1;
                   bowling_scoreBarStr = 61;
                   if(s_isCareerMode)
                        s_mc_split_bowl_num++;
                   break;

              case 1:
                   bowling_resultAnim = -1;
                   // A 58 already in place is kept.
                   if(bowling_scoreBarStr != 58)
                        bowling_scoreBarStr = -1;
                   break;

              case 3:
                   bowling_resultAnim = -1;
                   bowling_scoreBarStr = -1;
                   break;

              case 4:
                   bowling_resultAnim = 1;
                   bowling_scoreBarStr = 60;
                   break;

              case 2:
                   // Tested against game_currentPlayer, not the player argument.
                   if(bowling_nbStrike[game_currentPlayer] == 3)
                   {
                        bowling_scoreBarStr = 63;
                        bowling_resultAnim = 2;
                        if(s_isCareerMode)
                        {
                             s_mc_turkey_num++;
                             s_mc_strike_num++;
                        }
                        if(game_currentPlayer == 0 && s_curGameMode != GAME_MODE_CHALLENGE)
                             setConditionBasedBonusUnlock(3);
                   } else
                   {
                        bowling_resultAnim = 1;
                        bowling_scoreBarStr = 59;
                        if(s_isCareerMode)
                             s_mc_strike_num++;
                   }
                   break;
              }
         }
	}
	
	/**
	 * Sets the starting rack for a challenge and copies it into player 0's pin state. A type not
	 * listed leaves pin_status as it was but still copies it.
	 */
	static void bowling_challengeSetPins(int type, int set)
	{
		CDebug._trace((new StringBuffer()).append("challenge set pins: type=").append(type).append(" set=").append(set).toString());
		// Only types 27 and 28 leave a special shot selected.
		s_curChallengeSpecialShot = -1;
		int index;
		switch(type)
		{
			case 30:
				pin_status = bowling_splitChallenge[set];
			break;

			case 29:
				// The result is used as an index, so it must stay below the row length.
				index = math_rand(0, bowling_multipinChallenge[set].length);
				pin_status = bowling_multipinChallenge[set][index];
			break;

			case 28:
				index = math_rand(0, bowling_specialSetProChallenges[set].length);
				s_curChallengeSpecialShot = bowling_specialSetProChallenges[set][index];
				// The special shot's resulting layout becomes the rack. If that layout has no pins
				// standing, its previous layout is used instead.
				pin_status = newPinStatus(s_curChallengeSpecialShot * 6);
				if(pin_status == 0)
					pin_status = prvPinStatus(s_curChallengeSpecialShot * 6);
			break;

			case 27:
				index = math_rand(0, bowling_specialSetRookieChallenges[set].length);
				s_curChallengeSpecialShot = bowling_specialSetRookieChallenges[set][index];
				pin_status = newPinStatus(s_curChallengeSpecialShot * 6);
				if(pin_status == 0)
					pin_status = prvPinStatus(s_curChallengeSpecialShot * 6);
			break;
		}
		playerPinStatus[0] = pin_status;
	}

    /**
     * Resolves every hit between pin_counter1 and the other indices from 10 down to 0 and returns
     * true if any occurred. pin_hasCollided is set here but not cleared here.
     */
    static boolean bowling_checkCollision(int pin_counter1) {
        boolean isCollided = false;
        int SIZE_PIN_W = I2F(7);
        int SIZE_PIN_T = I2F(7);

        // nTan2 stays 2 for every hit on indices 10..1. It becomes 15 only inside the index 0
        // branch, which the descending loop reaches last.
        int nTan2 = 2;
        for (int i = 10; i >= 0; i--) {
            // Skips indices already hit, those with status 8, and pin_counter1 itself.
            if (!pin_hasCollided[i] && PIN_STATUS(i) != 8 && i != pin_counter1) {
                if (i == 0) {
                    if ((SX(pin_counter1) != 0 || SY(pin_counter1) != 0) && PIN_HANGLE(pin_counter1) != 2
                            || (PIN_HANGLE(pin_counter1) == 2 || PIN_HANGLE(pin_counter1) == 0) && PY(i) > PY(pin_counter1)
                            || SX(i) == 0 && SY(i) == 0 || PIN_STATUS(0) == 3 || PIN_STATUS(0) == 4) {
                        continue;
                    }
                    // This size is set only for index 0, which is tested last, so it never affects
                    // the other indices in this call.
                    if (PY(pin_counter1) > I2F(pin_initPos[13]) - 800) {
                        SIZE_PIN_T = I2F(16);
                    } else {
                        SIZE_PIN_T = I2F(13);
                    }
                    // Both tops must be refreshed before the overlap test, which reads PTOPX/Y/Z.
                    updatePinTopPos(pin_counter1);
                    updatePinTopPos(i);
                    boolean checkCollision = bowling_checkCollision(pin_counter1,
                            i, SIZE_PIN_W, SIZE_PIN_T);

                    // Both the miss and the hit set nTan2 to 15. The hit leaves it at 15 when the
                    // pushes below are computed.
                    if (!checkCollision) {
                        nTan2 = 15;
                        continue;
                    }

                    if (PY(i) > I2F(1981)) {
                        nTan2 = 15;
                        continue;
                    }

                    if (PIN_HANGLE(pin_counter1) != 2) {
                        // The spark copy reads WTS_x and WTS_y right after the WTS call, so the
                        // call must come first.
                        CActor s_actorbanana = CActor.clone(s_actorSpark, true);
                        WTS(F2I(PX(pin_counter1) + SX(pin_counter1)), F2I(PY(pin_counter1) + SY(pin_counter1)), PZ(pin_counter1) + SZ(pin_counter1));
                        s_actorbanana.m_parameters[0] = (short) WTS_x;
                        s_actorbanana.m_parameters[1] = (short) WTS_y;
                    }
                    nTan2 = 15;
                } else {
                    if (SX(pin_counter1) == 0 && SY(pin_counter1) == 0 && PIN_STATUS(pin_counter1) != 5 || PY(i) > I2F(1969)
                            || (SX(i) != 0 || SY(i) != 0 || SZ(i) != 0) && PIN_HANGLE(i) != 2 || PIN_HANGLE(pin_counter1) == 3
                            && (PIN_STATUS(pin_counter1) == 5 || PIN_STATUS(pin_counter1) == 6) && PIN_STATUS(i) != 0
                            && PIN_STATUS(pin_counter1) != 0 && PY(i) < PY(pin_counter1)) {
                        continue;
                    }
                    updatePinTopPos(pin_counter1);
                    updatePinTopPos(i);
                    boolean checkCollision = bowling_checkCollision(pin_counter1,
                            i, SIZE_PIN_W, SIZE_PIN_T);
                    if (!checkCollision) {
                        continue;
                    }
                }

                isCollided |= true;

                // Index 0 is never marked, so it stays testable in later calls while the other
                // index is excluded.
                if (i != 0) {
                    pin_hasCollided[i] = true;
                }
                pin_hasCollided[pin_counter1] = true;

                // Uses the collision points the overlap test just stored, not the pin positions.
                int angle = math_atan(PCOLLISIONX(i) - PCOLLISIONX(pin_counter1), PCOLLISIONY(i) - PCOLLISIONY(pin_counter1));
                int adjustedAngle;
                if (!is_split) {
                    adjustedAngle = math_adjust_atany(angle, 7);
                } else {
                    adjustedAngle = math_adjust_atanx(angle, 10);
                }

                // The overlap test just set PFALLDIR of both indices to 1, so the sign factor here
                // is always +1 and both get adjustedAngle.
                SET_PFALLDIR(pin_counter1, (PFALLDIR(pin_counter1) > 0 ? 1 : -1) * adjustedAngle);
                SET_PFALLDIR(i, (PFALLDIR(i) > 0 ? 1 : -1) * adjustedAngle);
                int cosf = math_cos(adjustedAngle);
                int sinf = math_sin(adjustedAngle);

                // Relative push along the hit direction, scaled by 2/(2+nTan2). With nTan2 2 that
                // is half the difference of the two projections; with 15 it is 2/17 of it.
                int v3 = (SX(pin_counter1) * cosf + SY(pin_counter1) * sinf - (SX(i) * cosf + SY(i) * sinf)) * 2 / (2 + nTan2);

                // Each scale is done as a multiply, then a divide, so integer truncation happens
                // once per factor. Here ×5/4: 100 becomes 500, then 125.
                SET_SY(pin_counter1, SY(pin_counter1) * 5);
                SET_SY(pin_counter1, SY(pin_counter1) / 4);

                SET_SX(pin_counter1, SX(pin_counter1) * 5);
                SET_SX(pin_counter1, SX(pin_counter1) / 4);
                SET_SX(pin_counter1, SX(pin_counter1) - F2I(F2I(v3 * nTan2 * cosf)));
                SET_SY(pin_counter1, SY(pin_counter1) - F2I(F2I(v3 * nTan2 * sinf)));
                // ×7/8, then ×5/6 below. For example 96 becomes 84, then 70.
                SET_SX(pin_counter1, SX(pin_counter1) * 7);
                SET_SX(pin_counter1, SX(pin_counter1) / 8);
                SET_SY(pin_counter1, SY(pin_counter1) * 7);
                SET_SY(pin_counter1, SY(pin_counter1) / 8);

                SET_SX(pin_counter1, SX(pin_counter1) * 5);
                SET_SX(pin_counter1, SX(pin_counter1) / 6);

                if (SY(pin_counter1) < 0) {
                    SET_SY(pin_counter1, 0);
                }

                if (i == 0) {
                    if (PIN_HANGLE(pin_counter1) != 2) {
                        if (SY(0) > 1050) {
                            PIN_SETSTATUS(pin_counter1, 1);
                            PIN_SETHANGLE(pin_counter1, 3);
                            if (Math.abs(PX(i) - PX(pin_counter1)) < 580 && PY(i) - PY(pin_counter1) < 0) {
                                PIN_SETVANGLE(pin_counter1, 4);
                            } else {
                                is_first_hit = true;
                                if (SX(pin_counter1) > 0) {
                                    PIN_SETVANGLE(pin_counter1, 7);
                                } else {
                                    PIN_SETVANGLE(pin_counter1, 7);
                                }
                                SET_PX(pin_counter1, PX(pin_counter1) + SX(pin_counter1) / 2);
                                SET_PY(pin_counter1, PY(pin_counter1) + (SY(pin_counter1) / 4));
                            }
                            SET_SZ(pin_counter1, 4);
                            SET_SY(pin_counter1, SY(pin_counter1) * 2);
                        } else {
                            SET_SZ(pin_counter1, 3);
                            if (PIN_STATUS(pin_counter1) == 5) {
                                PIN_SETHANGLE(pin_counter1, 2);
                            } else {
                                PIN_SETHANGLE(pin_counter1, 3);
                                if (SX(pin_counter1) > 0) {
                                    PIN_SETVANGLE(pin_counter1, 7);
                                } else {
                                    PIN_SETVANGLE(pin_counter1, 7);
                                }
                            }
                            SET_PX(pin_counter1, PX(pin_counter1) + SX(pin_counter1) / 2);
                            SET_PY(pin_counter1, PY(pin_counter1) + (SY(pin_counter1) / 4));
                            is_first_hit = true;
                            PIN_SETSTATUS(pin_counter1, 2);
                            SET_SY(pin_counter1, SY(pin_counter1) * 3);
                            SET_SY(pin_counter1, SY(pin_counter1) / 2);
                        }
                        // Index 0 gets a quarter of the push a pin gets at the lines further down.
                        // Note that >>2 rounds negative values toward minus infinity.
                        SET_SX(i, SX(i) + (F2I(F2I(cosf * (v3 * 2))) >> 2));
                        SET_SY(i, SY(i) + (F2I(F2I(sinf * (v3 * 2))) >> 2));
                    } else {
                        if (PY(0) < PY(pin_counter1)) {
                            if (Math.abs(PX(pin_counter1) - PX(i)) <= 5) {
                                SET_SY(pin_counter1, SY(0));
                            } else {
                                if (PX(i) > PX(pin_counter1)) {
                                    SET_SY(pin_counter1, SY(0));
                                    SET_SX(pin_counter1, SX(pin_counter1) - 300);
                                    SET_SX(pin_counter1, SX(pin_counter1) * 5);
                                    SET_SX(pin_counter1, SX(pin_counter1) / 6);
                                    PIN_SETVANGLE(pin_counter1, PIN_VANGLE(pin_counter1) + 1);
                                } else {
                                    SET_SY(pin_counter1, SY(0));
                                    SET_SX(pin_counter1, SX(pin_counter1) + 300);
                                    SET_SX(pin_counter1, SX(pin_counter1) * 5);
                                    SET_SX(pin_counter1, SX(pin_counter1) / 6);
                                    PIN_SETVANGLE(pin_counter1, PIN_VANGLE(pin_counter1) - 1);
                                }
                            }
                        }
                    }
                    // Applies only when the 7-10 flag is set and the angle is within 40 of 0, 128
                    // or 256. The pin is then pushed sideways only, at twice its SX.
                    if (is_sevenAndten && (Math.abs(128 - adjustedAngle) < 40 || 256 - adjustedAngle < 40 || adjustedAngle < 40)) {
                        if (SX(pin_counter1) > 0) {
                            PIN_SETVANGLE(pin_counter1, 5);
                        } else {
                            PIN_SETVANGLE(pin_counter1, 6);
                        }
                        SET_SX(pin_counter1, SX(pin_counter1) * 2);
                        SET_SY(pin_counter1, 0);
                    }
                } else {
                    SET_SX(i, SX(i) + F2I(F2I(cosf * (v3 * 2))));
                    SET_SY(i, SY(i) + F2I(F2I((v3 * 2) * sinf)));
                    SET_SX(pin_counter1, SX(pin_counter1) * 5);
                    SET_SX(pin_counter1, SX(pin_counter1) / 6);

                    if (PY(pin_counter1) > PY(i)) {
                        SET_SY(pin_counter1, SY(pin_counter1) * 3);
                        SET_SY(pin_counter1, SY(pin_counter1) / 2);
                        SET_SY(i, SY(i) * 4);
                        SET_SY(i, SY(i) / 3);
                    } else {
                        SET_SY(i, SY(i) * 3);
                        SET_SY(i, SY(i) / 2);
                        SET_SY(pin_counter1, SY(pin_counter1) * 4);
                        SET_SY(pin_counter1, SY(pin_counter1) / 3);
                    }

                    // Cleared on every pin-to-pin hit. Only the shaking-down path below writes a
                    // new value.
                    pin_counter[i] = 0;

                    switch (PIN_STATUS(pin_counter1)) {
                        case 0:
                            PIN_SETSTATUS(pin_counter1, 6);
                            break;
                        case 1:
                            if (SZ(pin_counter1) < 0) {
                                PIN_SETSTATUS(pin_counter1, 3);
                                PIN_SETHANGLE(pin_counter1, 2);
                            }
                            if (SY(pin_counter1) < 200) {
                                PIN_SETSTATUS(i, 2);
                            } else {
                                PIN_SETSTATUS(i, 1);
                                SET_SZ(i, 3);
                            }
                            break;
                        case 2:
                            if (SY(0) < 320) {
                                PIN_SETSTATUS(pin_counter1, 5);
                                PIN_SETSTATUS(i, 6);
                            } else {
                                if (SY(pin_counter1) > 100) {
                                    PIN_SETSTATUS(pin_counter1, 2);
                                } else {
                                    PIN_SETSTATUS(pin_counter1, 3);
                                }
                                PIN_SETSTATUS(i, 3);
                            }
                            break;
                        case 3:
                        case 9:
                            PIN_SETSTATUS(i, 5);
                            PIN_SETSTATUS(pin_counter1, 5);
                            break;
                        case 5:
                            PIN_SETSTATUS(pin_counter1, 7);
                            if (PIN_STATUS(i) == 5) {
                                PIN_SETSTATUS(pin_counter1, 7);
                            }

                            // The retest with width ×4/5 (I2F(7)*4/5) also overwrites both
                            // collision points and PFALLDIR.
                            if (bowling_checkCollision(pin_counter1,
                                    i, SIZE_PIN_W * 4 / 5, SIZE_PIN_T) && PIN_STATUS(i) != 11) {
                                PIN_SETSTATUS(i, 6);
                            } else {
                                if (PIN_STATUS(i) == 0) {
                                    if (Math.abs(SX(i)) == 0
                                            && Math.abs(SY(i)) == 0) {
                                        PIN_SETHANGLE(i, 5);

                                        PIN_SETSTATUS(i, 10);
                                        CDebug._trace("pin " + i + "shaking");

                                    } else {
                                        // Wraps VANGLE+3 into 0..13 by whole turns of 14. 12 gives
                                        // 15, then 1; -5 gives -2, then 12.
                                        int longTotal = PIN_VANGLE(pin_counter1);

                                        longTotal += 3;
                                        while (longTotal > 13) {
                                            longTotal -= 14;
                                        }
                                        while (longTotal < 0) {
                                            longTotal += 14;
                                        }

                                        pin_counter[i] = longTotal;
                                        PIN_SETHANGLE(i, 6);
                                        PIN_SETSTATUS(i, 11);
                                        CDebug._trace("pin " + i + "shaking down");
                                    }
                                }
                            }
                            break;
                        case 6:
                        case 7:
                            if (PIN_HANGLE(i) == 2) {
                                if (PX(pin_counter1) < PX(i)) {
                                    SET_PX(i, PX(i) + ((SIZE_PIN_W * 2) / 3));
                                    SET_PX(pin_counter1, PX(pin_counter1) - ((SIZE_PIN_W * 2) / 3));
                                    SET_SX(i, SX(i) + 15);
                                    SET_SX(pin_counter1, SX(pin_counter1) - 15);
                                } else {
                                    SET_PX(i, PX(i) - ((SIZE_PIN_W * 2) / 3));
                                    SET_PX(pin_counter1, PX(pin_counter1) + ((SIZE_PIN_W * 2) / 3));
                                    SET_SX(i, SX(i) - 15);
                                    SET_SX(pin_counter1, SX(pin_counter1) + 15);
                                }
                                if (PY(pin_counter1) < PY(i)) {
                                    SET_PY(i, PY(i) + ((SIZE_PIN_W * 2) / 3));
                                    SET_PY(pin_counter1, PY(pin_counter1) - ((SIZE_PIN_W * 2) / 3));
                                    SET_SY(i, SY(i) + 30);
                                } else {
                                    SET_PY(i, PY(i) - ((SIZE_PIN_W * 2) / 3));
                                    SET_PY(pin_counter1, PY(pin_counter1) + ((SIZE_PIN_W * 2) / 3));
                                    SET_SY(pin_counter1, SY(pin_counter1) + 30);
                                }
                            } else {
                                PIN_SETSTATUS(i, 6);
                                PIN_SETHANGLE(i, 6);
                            }
                            break;
                        default:
                            break;
                    }

                    // After the status switch, a pin left at status 0 must have no SX.
                    if (PIN_STATUS(i) == 0 && SX(i) != 0) {
                        CDebug._trace("!!!STILL PIN HAVING NOT NULL SPEED !!! " + i);
                        SET_SX(i, 0);
                    }
                }

                // No SY may leave a collision negative, for either index.
                if (SY(pin_counter1) < 0) {
                    SET_SY(pin_counter1, 0);
                }

                if (SY(i) < 0) {
                    SET_SY(i, 0);
                }
            }
        }

        return isCollided;
    }

    /**
     * Tests pin_counter1 against pin_counter2 and stores the first overlapping sample pair as
     * their collision points. On a hit it also sets PFALLDIR of both to 1.
     */
    static boolean bowling_checkCollision(int pin_counter1, int pin_counter2, int SIZE_PIN_W, int SIZE_PIN_T) {
        int sample1,
                sample2;
        int pin_counter1_posX = PX(pin_counter1);
        int pin_counter1_posY = PY(pin_counter1);
        int pin_counter1_posZ = PZ(pin_counter1);
        int pin_counter2_posX = PX(pin_counter2);
        int pin_counter2_posY = PY(pin_counter2);
        int pin_counter2_posZ = PZ(pin_counter2);

        // Step is a fifth of the base-to-top offset, truncated toward zero. A 500 offset gives
        // 100, so samples sit at +50, +100 … +400 and +467 from the base.
        int pinSX_inirt_forCollision = (PTOPX(pin_counter1) - pin_counter1_posX) / 5;
        int pinSY_inirt_forCollision = (PTOPY(pin_counter1) - pin_counter1_posY) / 5;
        int pinSZ_inirt_forCollision = (PTOPZ(pin_counter1) - pin_counter1_posZ) / 5;

        int pinSX_inirt_forCollision2 = (PTOPX(pin_counter2) - pin_counter2_posX) / 5;
        int pinSY_inirt_forCollision2 = (PTOPY(pin_counter2) - pin_counter2_posY) / 5;
        int pinSZ_inirt_forCollision2 = (PTOPZ(pin_counter2) - pin_counter2_posZ) / 5;

        // With HANGLE 2 every sample moves back one step, so the samples start a step before the
        // base.
        if (PIN_HANGLE(pin_counter1) == 2) {
            pin_counter1_posY -= pinSY_inirt_forCollision;
            pin_counter1_posX -= pinSX_inirt_forCollision;
            pin_counter1_posZ -= pinSZ_inirt_forCollision;
        }
        if (PIN_HANGLE(pin_counter2) == 2) {
            pin_counter2_posY -= pinSY_inirt_forCollision2;
            pin_counter2_posX -= pinSX_inirt_forCollision2;
            pin_counter2_posZ -= pinSZ_inirt_forCollision2;
        }

        // Each pin is tested as six segments along its axis; the ball (index 0) as one
        for (sample1 = 0; sample1 < (pin_counter1 == 0 ? 1 : 6); sample1++)
        {
            for (sample2 = 0; sample2 < (pin_counter2 == 0 ? 1 : 6); sample2++)
            {
                // Per-axis box test, not a distance. Samples 4 and 5 use half the width, so the
                // upper end is thinner.
                int tempDistance = SIZE_PIN_W / (sample1 >= 4 ? 2 : 1)
                        + SIZE_PIN_T / (sample2 >= 4 ? 2 : 1);

                int tmpPx1 = sample1 * pinSX_inirt_forCollision
                        + pin_counter1_posX
                        + (sample1 == 0 ? pinSX_inirt_forCollision >> 1
                        : (sample1 == 5 ? -pinSX_inirt_forCollision / 3 : 0));

                int tmpPx2 = sample2 * pinSX_inirt_forCollision2
                        + pin_counter2_posX
                        + (pin_counter2 == 0 ? 0
                        : (sample2 == 0 ? pinSX_inirt_forCollision2 >> 1
                        : (sample2 == 5 ? -pinSX_inirt_forCollision2 / 3 : 0)));

                int tmpPy1 = sample1 * pinSY_inirt_forCollision
                        + pin_counter1_posY
                        + (sample1 == 0 ? pinSY_inirt_forCollision >> 1
                        : (sample1 == 5 ? -pinSY_inirt_forCollision / 3 : 0));

                int tmpPy2 = sample2 * pinSY_inirt_forCollision2
                        + pin_counter2_posY
                        + (pin_counter2 == 0 ? 0
                        : (sample2 == 0 ? pinSY_inirt_forCollision2 >> 1
                        : (sample2 == 5 ? -pinSY_inirt_forCollision2 / 3 : 0)));

                int tmpPz1 = sample1 * pinSZ_inirt_forCollision
                        + pin_counter1_posZ
                        + (sample1 == 0 ? pinSZ_inirt_forCollision >> 1
                        : (sample1 == 5 ? -pinSZ_inirt_forCollision / 3 : 0));

                int tmpPz2 = sample2 * pinSZ_inirt_forCollision2
                        + pin_counter2_posZ
                        + (pin_counter2 == 0 ? 0
                        : (sample2 == 0 ? pinSZ_inirt_forCollision2 >> 1
                        : (sample2 == 5 ? -pinSZ_inirt_forCollision2 / 3 : 0)));

                if (Math.abs(tmpPx1 - tmpPx2) <= tempDistance
                        && Math.abs(tmpPy1 - tmpPy2) <= tempDistance
                        && Math.abs(tmpPz1 - tmpPz2) <= tempDistance) {
                    if (sample1 > 2) {
                        SET_PFALLDIR(pin_counter1, 1);
                    } else {
                        SET_PFALLDIR(pin_counter1, 1);
                    }
                    SET_PFALLDIR(pin_counter2, 1);

                    SET_PCOLLISIONX(pin_counter1, tmpPx1);
                    SET_PCOLLISIONY(pin_counter1, tmpPy1);
                    SET_PCOLLISIONZ(pin_counter1, tmpPz1);
                    SET_PCOLLISIONX(pin_counter2, tmpPx2);
                    SET_PCOLLISIONY(pin_counter2, tmpPy2);
                    SET_PCOLLISIONZ(pin_counter2, tmpPz2);
                    return true;
                }
            }
        }
        return false;
    }

    // Returns whether the standing pins form a split; also flags the 7-10 split.
    static boolean bowling_ckeckpinarray() {
        // Standing pins are gathered in ascending order, so each pattern below lists its pins
        // lowest first. Any count other than 2 or 3 returns false.
        int[] standingPins = new int[10];
        int count = 0;
        for (int pin = 1; pin <= 10; pin++) {
            if (PIN_STATUS(pin) != 8) {
                standingPins[count] = pin;
                count++;
            }
        }
        // The 7-10 flag is rewritten on every call, not only when a split is found.
        if (count == 2 && standingPins[0] == 7 && standingPins[1] == 10) {
            is_sevenAndten = true;
        } else {
            is_sevenAndten = false;
        }
        return count == 2 && (standingPins[0] == 2 && standingPins[1] == 6 || standingPins[0] == 3 && standingPins[1] == 4
                || standingPins[0] == 3 && standingPins[1] == 7 || standingPins[0] == 2 && standingPins[1] == 10
                || standingPins[0] == 7 && standingPins[1] == 10 || standingPins[0] == 6 && standingPins[1] == 8
                || standingPins[0] == 4 && standingPins[1] == 9 || standingPins[0] == 5 && standingPins[1] == 7
                || standingPins[0] == 4 && standingPins[1] == 10 || standingPins[0] == 6 && standingPins[1] == 7
                || standingPins[0] == 4 && standingPins[1] == 10) ? true
                : count == 3 && (standingPins[0] == 1 && standingPins[1] == 3 && standingPins[2] == 7
                || standingPins[0] == 1 && standingPins[1] == 2 && standingPins[2] == 10
                || standingPins[0] == 2 && standingPins[1] == 4 && standingPins[2] == 9
                || standingPins[0] == 3 && standingPins[1] == 6 && standingPins[2] == 8
                || standingPins[0] == 2 && standingPins[1] == 7 && standingPins[2] == 10
                || standingPins[0] == 3 && standingPins[1] == 7 && standingPins[2] == 10);
    }

    /**
     * Sorts displayList[from..to] inclusive, ascending by PY. The first entry is the pivot, held
     * in expected while the slots are shifted into its hole. On already ordered input the
     * recursion depth grows with the range length.
     */
    static void bowling_displayListQuickSort(int from, int to) {
        int expected = displayList[from];

        int expectedY = PY(expected);
        int j = to;
        int i = from;

        while (i < j) {
            while (PY(displayList[j]) >= expectedY && i < j) {
                j--;
            }

            if (i != j) {
                displayList[i++] = displayList[j];
            }

            while (PY(displayList[i]) <= expectedY && i < j) {
                i++;
            }

            if (i != j) {
                displayList[j--] = displayList[i];
            }
        }

        // The pivot goes back into the final hole, so every slot in the range is filled again.
        displayList[i] = expected;

        if (from < i) {
            bowling_displayListQuickSort(from, i - 1);
        }

        if (to > i) {
            bowling_displayListQuickSort(i + 1, to);
        }
    }

    static void bowling_drawCeiling(int aX, int aY, int aSplitH) {
        // aX is divided by 5 before the shake offset is added, so the offset itself is not scaled.
        aX = aX / 5;

        if (shake_inProgress) {
            aX += s_shake_x_off;
            aY += s_shake_y_off;
        }

        int clipX = s_g.getClipX(),
                clipY = s_g.getClipY(),
                clipW = s_g.getClipWidth(),
                clipH = s_g.getClipHeight();

        int ceilW = s_roomImages[2].getWidth(),
                ceilH = s_roomImages[2].getHeight();

        int uv_h = s_roomImages[1].getHeight();

        // dx is the horizontal shift per row, divided by ceilH. dy is the top of the ceiling, and
        // a negative dy means rows above it.
        int dx = I2F(aX - bowling_centerXoffs) / ceilH,
                dy = bowling_horizonY - uv_h - ceilH;

        int startSplitY = 0;
        if (dy < 0) {
            startSplitY = -dy;
        }

        // Readapt split ceil line H
        aSplitH = aSplitH * (ceilH - startSplitY) / ceilH;

        // At least 1, so the division below and the loop advance cannot stall.
        if (aSplitH <= 0) {
            aSplitH = 1;
        }

        // Rounds down to a multiple of the strip height. 40 with strips of 6 gives 36.
        int realY = startSplitY / aSplitH * aSplitH;

        // Each strip is shifted horizontally by its distance to the bottom of the ceiling times dx.
        while (realY < ceilH) {
            int left = bowling_horizonX + F2I((ceilH - realY) * dx),
                    recH = realY + aSplitH > ceilH ? ceilH - realY : aSplitH;

            bowling_drawRegion(s_roomImages[2],
                    0,
                    realY,
                    ceilW,
                    recH,
                    left,
                    dy + realY,
                    17);

            realY += aSplitH;
        }

        // The clip is restored to what it was on entry.
        s_g.setClip(clipX, clipY, clipW, clipH);
    }

    static void bowling_drawGate(int pinToDraw) {
        // Number of spots sampled along the ball's last step.
        short spotsToCheck = skillTest_param[0];

        // Odd indices put the gate edge to the right, I2F(15) beyond PX; even indices put it the
        // same distance to the left.
        boolean isPinInflow = ((pinToDraw & 0x01) == 1);
        WTS(F2I(PX(pinToDraw)), F2I(PY(pinToDraw)), 0);

        int hhZ = PZ(pinToDraw);

        // Width is hhZ/15+1, at least 1 for non-negative hhZ. The stripe is deltaY tall at
        // 3*deltaY above the base: hhZ 20 gives width 2 and rows -15..-10.
        int deltaX = (hhZ / 15) + 1;
        int deltaY = (hhZ / 4);
        int deltaY2 = deltaY * 3;

        int speedY = SY(0);
        int dist_y = Math.abs(PY(pinToDraw) - PY(0));

        // Runs only if the pin is within one ball step in y. It never runs when SY(0) is 0 or
        // less.
        if (dist_y < speedY) {
            int posX = PX(0) - SX(0);
            int posY = PY(0) - SY(0);
            // Step back along the ball's last move and test each spot against the gate
            for (int spot = 0; !s_isCollideGate && spot < spotsToCheck; spot++) {
                int absY = Math.abs(PY(pinToDraw) - posY);

                if (absY < speedY) {
                    int temp_x;
                    if (isPinInflow) {
                        temp_x = PX(pinToDraw) + I2F(15);
                        if (posX <= temp_x) {
                            // s_isCollideGate is only set here, never cleared. Once true, the loop
                            // is skipped and the gate keeps the hit colour.
                            s_isCollideGate = true;
                            break;
                        }
                    } else {
                        temp_x = PX(pinToDraw) - I2F(15);
                        if (posX >= temp_x) {
                            s_isCollideGate = true;
                            break;
                        }
                    }
                }
                // Spots are tested in this order: the previous position, the full step, 1/2 of it,
                // 1/3 of it, and so on. With SX(0) 90 the offsets are 0, 90, 45, 30.
                posX = PX(0) - SX(0) + (SX(0) / (spot + 1));
                posY = PY(0) - SY(0) + (SY(0) / (spot + 1));
            }
        }

        if (s_isCollideGate) {
            // Each channel is 128+3*hhZ, which stays within 0..255 only for hhZ up to 42. hhZ 20
            // gives 188.
            s_g.setColor((128 + hhZ * 3) << 16);
        } else {
            s_g.setColor(((128 + hhZ * 3) << 16) | ((128 + hhZ * 3) << 8) | (128 + hhZ * 3));
        }

        if (isPinInflow) {
            s_g.fillRect(WTS_x - deltaX, WTS_y - hhZ, deltaX, hhZ);
            s_g.setColor(255);
            s_g.fillRect(WTS_x - deltaX, WTS_y - deltaY2, deltaX, deltaY);
        } else {
            s_g.fillRect(WTS_x, WTS_y - hhZ, deltaX, hhZ);
            s_g.setColor(255);
            s_g.fillRect(WTS_x, WTS_y - deltaY2, deltaX, deltaY);
        }
    }

    /**
     * Transform 0 means no rotation or mirroring.
     */
    static void bowling_drawRegion(javax_microedition_lcdui_Image src, int x_src, int y_src, int width, int height, int x_dest, int y_dest, int anchor ) {
        s_g.drawRegion(src, x_src, y_src, width, height, 0, x_dest, y_dest, anchor);
    }

    static void bowling_drawPinCollEdge(int index, int Width) {
        int x, y, z;
        int dx, dy, dz, i, max_Width;
        // The ball (index 0) has no collision edge, so the later index-0 test never holds and six
        // nodes are always drawn.
        if (index == 0) {
            return;
        }
        x = PX(index);
        y = PY(index);
        z = PZ(index);
        // Each step is a fifth of the base-to-top vector. For an upright pin with a height of 50,
        // dz = 10, which is halved to 5.
        dx = (PTOPX(index) - x) / 5;
        dy = (PTOPY(index) - y) / 5;
        dz = (PTOPZ(index) - z) / 5;
        if (dx == 0 && dy == 0) {
            dz /= 2;
        }
        // Pose 2 starts one step behind the base and raises each node by half the width.
        if (PIN_HANGLE(index) == 2) {
            x -= dx;
            y -= dy;
            z -= dz;
        }
        max_Width = (index == 0) ? 1 : 6;
        for (i = 0; i < max_Width;) { // draw Width nodes
            int tmp = Width;
            // The last two nodes use half the width. The first node is moved half a step toward
            // the top and the last is pulled back a third of a step.
            if (i >= 4) {
                tmp /= 2;
            }
            int pinx = x + (i * dx) + ((i == 0) ? dx >> 1 : ((i == 5) ? -dx / 3 : 0));
            int piny = y + (i * dy) + ((i == 0) ? dy >> 1 : ((i == 5) ? -dy / 3 : 0));
            int pinz = z + (i * dz) + ((i == 0) ? dz >> 1 : ((i == 5) ? -dz / 3 : 0));

            if (PIN_HANGLE(index) == 2) {
                pinz += Width / 2;
            }
            WTS(F2I(pinx), F2I(piny), F2I(pinz));

            s_g.setColor(0xff00);
            s_g.fillArc(WTS_x - F2I(tmp >> 1), WTS_y, F2I(tmp << 1), F2I(tmp << 1), 0, 360);
            i++;
        }

    }

    static void bowling_drawPins(boolean is_front) {
        int i, pin, alt, angle, angleOffset;
        if (is_front) {
            for (i = 10; i >= 0; i--) {
                pin = displayList[i];
                if (PIN_STATUS(pin) != 8) {
                    if (pin == 0) {
                        // ball
                        if (PZ(0) != 0) {

                            s_g.setClip(0, 0, k_ScreenWidth, bowling_horizonY);
                        }
                        WTS(F2I(PX(0)), F2I(PY(0)), PZ(0));

                        s_spriteBallReflection.PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 2, 0, 0);
                        s_sprites[10].PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 0, 0, 0);
                        s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
                    } else {
                        WTS(F2I(PX(pin)), F2I(PY(pin)), PZ(pin));
                        alt = PIN_VANGLE(pin);
                        angle = PIN_HANGLE(pin);
                        if (angle == 0) {
                            alt = 0;
                        }
                        if (angle == 6 && alt > 5) {
                            alt = 5;
                        }

                        // The frame reset for alt 15 runs before the falling frame is derived, so
                        // it never affects angle 1.
                        if (alt == 15) {
                            alt = 0;
                        }

                        if (angle == 1) // falling animation
                        {
                            angleOffset = 0x180;
                            // Maps the fall direction to a frame 0..6 for a non-negative sum.
                            // Example: direction 0 gives 0x180 % 256 = 128 and 128 * 7 / 256 = 3.
                            // The result is stored back as the pin's vertical angle.
                            alt = ((angleOffset + PFALLDIR(pin)) % 256) * 7 / 256;
                            PIN_SETVANGLE(pin, alt);
                        }

                        // The per-pose clamps keep alt within the frames available for that pose.
                        if (angle == 2 && alt > 13) {
                            alt = 13;
                        }
                        if (angle == 3 && alt > 7) {
                            alt = 7;
                        }
                        if (angle == 5 && alt > 2) {
                            alt = 2;
                        }
                        int posY = WTS_y;
                        int lastParam = 0;
                        // A raised pin pushes its reflection down by twice its height.
                        if (PZ(pin) > 0) {
                            posY += (PZ(pin) << 1);
                            lastParam = 2;

                        }

                        if (PZ(pin) >= 0 && angle == 3) {

                            lastParam = 2;

                        }
                        // Status 12 draws the pin without a reflection.
                        if (PIN_STATUS(pin) != 12) {
                            if (angle == 2 || angle == 3) {
                                s_spritePinReflection.PaintAFrame(s_g, angle, alt, WTS_x, posY + 14, lastParam, 0, 0);
                            } else {

                                s_spritePinReflection.PaintAFrame(s_g, angle, alt, WTS_x, posY, 2, 0, 0);
                            }
                        }
                        s_sprites[13].PaintAFrame(s_g, angle, alt, WTS_x, WTS_y, 0, 0, 0);
                    }
                }
            }
        } else {
            s_isCollideGate = false; // used for judge whether draw ball after draw gate
            for (i = 10; i >= 0; i--) {
                pin = displayList[i];
                if (PIN_STATUS(pin) != 8) {
                    WTS(F2I(PX(pin)), F2I(PY(pin)), PZ(pin));
                    if (pin == 0) {

                        // This is return, not continue: in these match states every displayList
                        // entry after the ball is left undrawn as well.
                        if (s_match_state == MATCH_SHOOT_SET_DIRECTION || s_match_state == MATCH_SHOOT_SET_POWER || s_match_state == MATCH_SHOOT_SET_POS || (s_match_state == MATCH_SHOOT_ROLL_SPIN && s_tmp_step == 0)) {
                            return;
                        }
                        // A negative frame skips only the ball; the remaining entries are still
                        // drawn.
                        if (bowling_ballAnimFrame < 0) {
                            continue;
                        }

                        s_spriteBallReflection.PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 2, 0, 0);
                        s_sprites[10].PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 0, 0, 0);
                        s_sprites[10].GetAFrameRect(tempBallInMotionPos, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 0, 0, 0 );
                        
                        // split the touch area at the ball's horizontal center for spin input
                        int tx = (tempBallInMotionPos[0] + tempBallInMotionPos[2]) / 2;

                        spinBallInMotionLeftPos[0] = 0;
                        spinBallInMotionLeftPos[1] = validTouchY;
                        spinBallInMotionLeftPos[2] = tx;
                        spinBallInMotionLeftPos[3] = k_ScreenHeight;
                        
                        spinBallInMotionRightPos[0] = tx;
                        spinBallInMotionRightPos[1] = validTouchY;
                        spinBallInMotionRightPos[2] = k_ScreenWidth;
                        spinBallInMotionRightPos[3] = k_ScreenHeight;
                    } else if (s_isSkillTest) {
                        if (pin == 10) {
                            bowling_drawSmallPin(pin);
                        } else if (pin <= skillTest_param[0]) {
                            bowling_drawGate(pin);
                        }
                    } else {
                        bowling_drawSmallPin(pin);
                    }

                    // Once a gate collision sets the flag, the ball is repainted after every later
                    // entry, so it stays on top of what follows.
                    if (s_isSkillTest && s_isCollideGate && bowling_ballAnimFrame >= 0) {
                        WTS(F2I(PX(0)), F2I(PY(0)), PZ(0));
                        s_sprites[10].PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 0, 0, 0);
                    }
                }
            }
        }
    }


    static void bowling_drawSmallPin(int param_pin) {
        int offsetY;
        int frame;
        // && binds tighter than ||, so the shadow is skipped for pin 5, 8 or 9 only while pin 1, 2
        // or 3 respectively has a status other than 8.
        if (!(param_pin == 5 && PIN_STATUS(1) != 8 || param_pin == 8 && PIN_STATUS(2) != 8 || param_pin == 9 && PIN_STATUS(3) != 8)) {
            s_sprites[15].PaintAFrame(s_g, 4, 0, WTS_x, WTS_y, 0, 0, 0);
        }
        // The frame and vertical offset depend on the pin's row: pin 1, then 2-3, then 4-6, then
        // the rest.
        if (param_pin == 1) {
            offsetY = 2;
            frame = 0;
        } else if (param_pin == 2 || param_pin == 3) {
            offsetY = 1;
            frame = 1;

        } else if (param_pin >= 4 && param_pin <= 6) {
            offsetY = 1;
            frame = 2;
        } else {
            offsetY = 0;
            frame = 3;

        }
        s_sprites[14].PaintAFrame(s_g, 0, frame, WTS_x, WTS_y + offsetY, 0, 0, 0);
    }

    /**
     * Anchor 33 (HCENTER | BOTTOM) places the room image on the horizon computed by the most
     * recent bowling_drawLane, so the lane must be drawn first.
     */
    static void bowling_drawRoom(int width) {
        int i, length;
        s_g.drawImage(s_roomImages[1], 
                bowling_horizonX, bowling_horizonY, 33);

        bowling_drawCeiling(bowling_cameraPosX, bowling_cameraPosY, width);
        length = s_roomActors.length;
        for (i = 0; i < length; i++) {
            // WTS leaves its result in WTS_x and WTS_y, which draw reads next.
            WTS(s_roomActors[i].m_parameters[0], s_roomActors[i].m_parameters[1], s_roomActors[i].m_parameters[2]);
            s_roomActors[i].draw(s_g, WTS_x, WTS_y);

        }
    }

    static void bowling_drawLane(int Height, int max_Height, int startY) {
        int laneY, laneX, step, tlY;

        // The shake adds its x offset to the lane shift and its y offset to the height cut.
        if (shake_inProgress) {
            Height += s_shake_x_off;
            max_Height += s_shake_y_off;
        }
        int x_backup = s_g.getClipX();
        int y_backup = s_g.getClipY();
        int width_backup = s_g.getClipWidth();
        int height_backup = s_g.getClipHeight();
        
        int imageHeight = s_roomImages[0].getHeight();
        bowling_laneWidth = s_roomImages[0].getWidth();
        bowling_imgStartOffset = LANEIMG_OFFSET;
        bowling_laneHeight = s_roomImages[0].getHeight() - bowling_imgStartOffset;
     
        bowling_laneNewHeight = bowling_laneHeight - max_Height;
        // Kept at least 1 because tlY divides by it.
        if( bowling_laneNewHeight <= 0 ) bowling_laneNewHeight = 1;

        bowling_horizonX = k_ScreenWidth / 2;
        bowling_horizonY = (bowling_laneBottomY) - bowling_laneNewHeight;
        // Fixed-point horizontal shift per source row of the lane image.
        bowling_decalXperLine = I2F( Height - bowling_centerXoffs ) / bowling_laneHeight;
        bowling_horizonX -= F2I( bowling_centerYoffs * bowling_decalXperLine );

        int offset = 0;

        if (bowling_laneBottomY < bowling_laneNewHeight) {
            offset = bowling_laneNewHeight - bowling_laneBottomY;
        }
        // Strip height in screen rows, forced to at least 1 so the loop advances and the minY
        // rounding does not divide by zero.
        int hhh = (bowling_laneNewHeight - offset) * startY / imageHeight;
        if( hhh <= 0 )
            hhh = 1;
        // The last drawn row is limited to the clip's bottom, and the first to the clip's top or
        // to offset. The first row is rounded down to a whole strip.
        int boby = ( (bowling_laneNewHeight >= height_backup + y_backup - bowling_horizonY) ? (height_backup + y_backup - bowling_horizonY) : (bowling_laneNewHeight));
        int minY = (offset <= (y_backup - bowling_horizonY)) ? (y_backup - bowling_horizonY - 1 ) : offset;
        minY = (minY / hhh) * hhh;

        // draw the lane strip by strip, shifted per line for perspective; fill the sides with the background color
        s_g.setColor(bowling_bgColor);
        laneX = 0;
        for (laneY = minY; laneY < boby; laneY += hhh) {
            // Maps a screen row to a source row. Example: laneHeight 200 and laneNewHeight 100 map
            // row 50 to 100.
            tlY = bowling_laneHeight * laneY / bowling_laneNewHeight;
            laneX = bowling_horizonX +  F2I(bowling_decalXperLine * tlY);

            // The last strip is cut short so it never reads past the image.
            if (tlY + hhh > bowling_laneHeight) {
                step = bowling_laneHeight - tlY;
            } else {
                step = hhh;
            }

            // Anchor 17 (HCENTER | TOP) centers each strip on laneX. The lane's sides are filled
            // with the background color.
            bowling_drawRegion(s_roomImages[0], 0, bowling_imgStartOffset + tlY, bowling_laneWidth, step, laneX, bowling_horizonY + laneY, 17);
            if ((laneX - (bowling_laneWidth >> 1)) > 0) {
                s_g.fillRect(0, bowling_horizonY + laneY, laneX - (bowling_laneWidth >> 1), step);
            }

            if (((bowling_laneWidth >> 1) + laneX) < k_ScreenWidth) {
                s_g.fillRect((bowling_laneWidth >> 1) + laneX, bowling_horizonY + laneY, k_ScreenWidth - laneX + (bowling_laneWidth >> 1), step);
            }
        }

        // These record the last strip drawn. If the loop does not run, laneX stays 0 and laneY
        // stays minY.
        bowling_bottomX = laneX;
        bowling_bottomY = bowling_horizonY + laneY + hhh;

        s_g.setClip(x_backup, y_backup, width_backup, height_backup);
    }

    static void bowling_initCore() {
        int i;
        // The arrays are allocated on the first call only and zeroed on later calls. The 33-long
        // arrays hold three slots for each of the 11 entries (ball 0, pins 1..10). pin_out_tick
        // holds two slots per entry, as used by bowling_pinPosSpeedAngleReset.
        if (pin_pos == null) {
            pin_out_tick = new int[22];
            pin_pos = new int[33];
            pin_pos_top = new int[33];
            pin_pos_collision = new int[33];
            pin_fall_dir = new int[11];
            pin_nxtPos = new int[33];
            pin_angle = new int[11];
            pin_speed = new int[33];
            displayList = new int[11];
            pin_hasCollided = new boolean[11];
            pin_counter = new int[11];
        } else {
            for (i = 0; i < 33; i++) {
                pin_pos[i] = 0;
                pin_pos_top[i] = 0;
                pin_pos_collision[i] = 0;
                pin_nxtPos[i] = 0;
                pin_speed[i] = 0;
            }
            for (i = 0; i < 11; i++) {
                pin_fall_dir[i] = 0;
                pin_angle[i] = 0;
                displayList[i] = 0;
                pin_hasCollided[i] = false;
                pin_counter[i] = 0;
                pin_out_tick[i << 1] = 0;
                pin_out_tick[(i << 1) + 1] = 0;
            }
        }
    }

    static void bowling_initMatch() {
        int player, i;
        for (player = 0; player < 4; player++) {
            playerShotNumber[player] = 0;
            // 1023 sets the low ten bits, matching the pin indices 0..9 that
            // bowling_resetBallAndPins tests with PIN_ALIVE.
            playerPinStatus[player] = 1023;
            scoreTotal[player] = 0;
            // Each player has 28 score bytes, all cleared here.
            for (i = 0; i < 28; i++) {
                scoreFrame[player][i] = 0;
            }

            bowling_nbStrike[player] = 0;
        }

        game_currentPlayer = 0;
        game_currentShot = 0;
        game_currentFrame = 0;
        bowling_blowARack = false;
        bowling_nbSpecial = 0;
        bowling_resultAnim = -1;
        bowling_resultMoney = 0;

        for (player = 0; player < 4; player++) {
            game_specialCount[player] = 0;
        }
        game_wonCash = 0;
    }

    static void bowling_setPlayerTurn() {
        int player;
        player = game_currentPlayer;
        game_currentShot = playerShotNumber[player];
        // Two shots per frame, with the last frame clamped to 9 so its extra shot stays in frame
        // 9; shot 20 gives 10, which becomes 9.
        game_currentFrame = game_currentShot / 2;

        if (game_currentFrame > 9) {
            game_currentFrame = 9;
        }
        pin_status = playerPinStatus[player];
    }

    /**
     * Returns the running total through the given frame by recursing down to frame 0, so frame 9
     * adds up all ten frames. Any frame above 9 returns frame 9's total. Example: strike in frame
     * 0, then 3 and 4 in frame 1, gives 17 for frame 0 and 24 for frame 1.
     */
    static int bowling_frameScore(int player, int frame) {
        int score = 0;

        if (frame > 9) {
            score = bowling_frameScore(player, frame - 1);
        } else {
            if (frame > 0) {
                score += bowling_frameScore(player, frame - 1);
            }
            // The last frame has no bonus; it sums the three shots read through frameShot1Score at
            // slots 9, 10 and 11.
            if (frame == 9) {
                score += frameShot1Score(player, 9) + frameShot1Score(player, 10) + frameShot1Score(player, 11);
            } else {
                score += frameShot1Score(player, frame) + frameShot2Score(player, frame);
                // A strike adds the next two shots. If the next frame is also a strike, or is the
                // last frame, the second bonus shot is read as shot one of frame + 2 instead of
                // shot two of frame + 1.
                if (frameShot1Score(player, frame) == 10) {
                    score += frameShot1Score(player, frame + 1);
                    if (frameShot1Score(player, frame + 1) == 10 || frame + 1 >= 9) {
                        score += frameShot1Score(player, frame + 2);
                    } else {
                        score += frameShot2Score(player, frame + 1);
                    }
                } else if (frameShot1Score(player, frame) + frameShot2Score(player, frame) == 10) {
                    score += frameShot1Score(player, frame + 1);
                }
            }
        }

        return score;
    }

    static void bowling_resetBallAndPins() {
        int i;
        bowling_ballAnim = -1;
        bowling_ballAnimFrame = -1;
        displayList[0] = 0;
        bowling_pinPosSpeedAngleReset(0);
    
        // In a skill test only the ball is reset; pins 1..10 and their displayList entries keep
        // their previous values.
        if (s_isSkillTest) {
            return;
        }
        for (i = 1; i < 11; i++) {
            displayList[i] = i;
            bowling_pinPosSpeedAngleReset(i);
            // pin_initPos holds integer x,y pairs, two ints per pin, converted here with I2F.
            SET_PX(i, I2F(pin_initPos[(i - 1) * 2]));
            SET_PY(i, I2F(pin_initPos[(i - 1) * 2 + 1]));
            // Pins already knocked down get status 8, which both drawing passes skip.
            if (!PIN_ALIVE(i - 1)) {
                PIN_SETSTATUS(i, 8);
            }
        }
    }

    static void bowling_resetFocusLaneAndCamera() {

        bowling_setLaneParameter( 1 );      
        bowling_centerXoffs = (0);
        bowling_centerYoffs = (44);
        bowling_cameraPosX = 0;
        bowling_cameraPosY = -100;
        bowling_laneBottomY = k_bowling_laneBottomY_1;
        s_hasBottomBar = false;
    }

    
     static void bowling_resetNormalLaneAndCamera() {

        bowling_setLaneParameter( 0 );
        
        bowling_cameraPosX = 0;
        bowling_cameraPosY = 0;
        bowling_centerXoffs = 0;
        bowling_centerYoffs = -10;
        bowling_laneBottomY = k_bowling_laneBottomY_0;
        s_hasBottomBar = true;
        // The visible lane ends above the bottom bar.
        bowling_laneBottomY = bowling_laneBottomY - (k_bottomBar_height);
        
     }

     static void bowling_setLaneParameter( int laneType ) {
        // In both lane types, LANE_DEPTH equals LANE_END_DEPTH minus LANE_START_DEPTH.
        if ( laneType == 0 ) {
            LANE_HALF_WIDTH = 65;
            LANE_START_DEPTH = 0;
            LANE_END_DEPTH = 1820;
            LANE_DEPTH = 1820;
            LANEIMG_TOP_HALF_WIDTH = 25;
            LANEIMG_BOTTOM_HALF_WIDTH = 155;
            H_1METER_FRONT = 8;
            H_1METER_BACK = 1;
            X_FACTOR = 14;

            WTS_Y_BOTTOM = 252;
            WTS_Y_TOP = 1567;                   
            LANEIMG_OFFSET = 0;
        } else {
            LANE_HALF_WIDTH = 65;
            LANE_START_DEPTH = 1650;
            LANE_END_DEPTH = 1955;
            LANE_DEPTH = 305;
            LANEIMG_TOP_HALF_WIDTH = 91;
            LANEIMG_BOTTOM_HALF_WIDTH = 155;
            H_1METER_FRONT = 6;
            H_1METER_BACK = 1;
            X_FACTOR = 2;
            WTS_Y_BOTTOM = 112;
            WTS_Y_TOP = 192;                     
            LANEIMG_OFFSET = 67;

        }
      }
    
    
static void bowling_pinPosSpeedAngleReset(int pin)
{
	SET_PX(pin,0);
	SET_PY(pin,0);
	SET_PZ(pin,0);

	SET_SX(pin,0);
	SET_SY(pin,0);
	SET_SZ(pin,0);

	PIN_SETOUTTICK(pin<<1,0);
	PIN_SETOUTTICK((pin<<1)+1,0);

	PIN_RESET(pin);
}
	
	static void bowling_skillTestSetPins()
	{
		PIN_SET_ALL_DEAD();
		PIN_SET_ALIVE(9);
		playerPinStatus[0] = pin_status;
		// skillTest_param layout: [0] is the pin count, then one x,y pair per pin, then the ball
		// x,y. Pins use slots 1..count and slot 10 is the ball.
		int pin_count = skillTest_param[0];
		for (int i = 0; i < pin_count; i++)
		{
			displayList[i + 1] = i + 1;
			bowling_pinPosSpeedAngleReset(i + 1);
			short px = skillTest_param[i * 2 + 1];
			short py = skillTest_param[i * 2 + 1 + 1];
			SET_PX(i + 1, I2F(px));
			SET_PY(i + 1, I2F(py));
			// Maps the pin depth into a height between H_1METER_FRONT and H_1METER_BACK, scaled by
			// GATE_HEIGHT. The depth fraction is worked out in fixed point and multiplied by the
			// screen span before F2I, so it is not cut to zero by integer division.
			int py_tmp = DScreen.GATE_HEIGHT * (H_1METER_FRONT + (H_1METER_BACK - H_1METER_FRONT) * F2I(((I2F(py - LANE_START_DEPTH) / (LANE_END_DEPTH - LANE_START_DEPTH)) * (WTS_Y_TOP - WTS_Y_BOTTOM))) / (WTS_Y_TOP - WTS_Y_BOTTOM));
			SET_PZ(i + 1, py_tmp);
		}
		for (int i = pin_count; i < 10; i++)
		{
			displayList[i] = i;
		}
		// Ball position
		int ball_px = skillTest_param[pin_count * 2 + 1];
		int ball_py = skillTest_param[pin_count * 2 + 2];

		displayList[10] = 10;
		bowling_pinPosSpeedAngleReset(10);
		SET_PX(10, I2F(ball_px));
		SET_PY(10, I2F(ball_py));
		SET_PZ(10, 0);
	}
	
	static void buildBallHandSprites()
	{
		byte type = s_playerBalls[game_currentPlayer];
		//build ball
		s_sprites[10].ReleaseCurrentPalImages();
		s_sprites[10].SetCurrentPalette(type);
		s_sprites[10].BuildCacheImages(type, 0, -1, -1);

		//build ball reflection
		s_spriteBallReflection.ReleaseCurrentPalImages();
		// Alpha blending applies only while the reflection is built and is reset afterwards so
		// other sprites are unaffected.
		ASprite.setAlphaBlendParam(0, 240, 160, 11, 0x404);
		s_spriteBallReflection.SetCurrentPalette(type);
		s_spriteBallReflection.BuildCacheImages(type, 0, -1, -1);	
		ASprite.resetAlphaBlendParam();

		//build hand
		s_sprites[12].ReleaseCurrentPalImages();
		s_sprites[12].SetCurrentPalette(s_playerIDs[game_currentPlayer]);
		s_sprites[12].BuildCacheImages(s_playerIDs[game_currentPlayer], 0, -1, -1);
	}

	// go to the next set, or end the challenge when all sets are done or no credit is left
	static void challengeModeGotoNextShoot()
	{
		// A failed set ends the challenge only when no credit is left. Otherwise the shot is
		// played again.
		if (s_isCurChallengeSetSuccess)
		{
			s_curChallengeSet++;
			if (s_curChallengeSet >= s_curChallengeSetTotal)
			{
				setNextMatchState(MATCH_END);
			}
			else
			{
				setNextMatchState(MATCH_FRAME_START);
			}
		}
		else if (s_curChallengeCredit == 0)
		{
			setNextMatchState(MATCH_END);
		}
		else
		{
			setNextMatchState(MATCH_FRAME_START);
		}
	}

	static void changeState(int newState)
	{
		pointerReset();
		show_dpad = false;
		s_tickerPos = 0;
		s_prevGameState = s_gameState;
		s_gameState = newState;

		// The timer keeps running when entering or leaving state 8, so opening the in-game menu
		// does not restart it.
		if ((s_gameState != GAME_STATE_PAUSE_GAME ) && (s_prevGameState != GAME_STATE_PAUSE_GAME))
		{
			s_timer = 0;
		}

		if (s_gameState == GAME_STATE_MAIN_MENU)
		{
			initMainMenu();
			PlaySound(DConfig.SOUND_TITLE);
		}
		else if (s_gameState == GAME_STATE_BATTLE_MENU)
		{
			initBattleMenu();
		}
		else if (s_gameState == GAME_STATE_CHALLENGE_MENU)
		{
			initChallengeMenu();
		}
		else if (s_gameState == GAME_STATE_PAUSE_GAME)
		{
			initInGameMenu();
		} 
		else if (   s_gameState == GAME_STATE_SEL_CITY) //selcity
		{
			initSelCity();
		} 
		else if ( s_gameState == GAME_STATE_WORLD_MAP )	//world_map
		{
			if (s_prevGameState != GAME_STATE_PAUSE_GAME)	//not back from the in-game menu
				initWorldMap();
		}
		else if (s_gameState == GAME_STATE_SEL_PLAYER)
		{
			s_curMenuItem = 0;
			s_scrollMenuFirstItemIndex = 0;
			timer = 0;
			s_tmp_step = 0;
		}
		else if (s_gameState == GAME_STATE_LOAD_GAME)
		{
			s_hint_text_id = math_rand(117, 134);
			freeMenuData();
			s_loadingState = 0;
			StopSound(m_currentSoundID);
		}
		else if (s_gameState == GAME_STATE_GAME_TO_MM_OR_MAP)
		{
			s_loadingState = 0;
			StopSound(m_currentSoundID);
		}
		else if (s_gameState == GAME_STATE_LOAD_GLOBAL)
		{
			s_loadingState = 0;
		}

		if (s_gameState == GAME_STATE_PAUSE_GAME)
		{
			// A negative id means no sound is playing, so StopSound is skipped.
			if (m_currentSoundID >= 0)
			{
				StopSound(m_currentSoundID);
			}
			PlaySound(DConfig.SOUND_REPLAY);
		}

		// s_tempMenu belongs to states 3 and 8 and is dropped once either is left.
		if ( s_prevGameState == GAME_STATE_MAIN_MENU || s_prevGameState == GAME_STATE_PAUSE_GAME )
		{
			s_tempMenu = null;
		}
	}

	static void checkEnterHighScore(short score[], int count)
	{
		for (int i = 0; i < 10; i++)
		{
			s_rankNew[i] = 0;
		}

		for (int m = 0; m < count; m++)
		{
			if (updateNewHighScore( score[m], getMatchPlayerName(m)) >= 0)
			{
				s_hasNewRank = true;
			}
		}
	}

	static boolean checkMissionConditions(int iMission)
	{
		for (int i = 0; i < s_conditionNum; i++)
		{
			// Bit 7 marks a condition as met and stays set, so a goal reached once stays reached.
			// The low 7 bits hold the condition type.
			if ((s_conditions[i] & 128) == 0)
			{
				int condition = s_conditions[i] & 127;
				// Each condition takes 3 entries of mission data starting at 5.
				int value = getMissionData(iMission, 5 + i * 3);

				if (condition == 1)
				{
					if (s_gameIsCurMission && scoreTotal[0] >= value)
					{
						s_conditions[i] |= 128;
					}
				}
				else if ( condition == 2 )
				{
					// The target is stored in thousands. A value of 3 needs 3000 money.
					if (s_mc_money >= value*1000)
					{
						s_conditions[i] |= 128;
					}						
				}
				else if (condition == 3)
				{
					if ( s_gameIsCurMission && s_challengeMedal <= value )
					{
						s_conditions[i] |= 128;	
					}
				}
				else if (condition == 0)
				{
					if ( s_gameIsCurMission && scoreTotal[0] > scoreTotal[1])
					{
						s_conditions[i] |= 128;
					}
				}
			}
		}

		// Returns true only when every condition is flagged, and also when there are none.
		for (int j = 0; j < s_conditionNum; j++)
		{
			if ((s_conditions[j] & 128) == 0)
			{
				return false;
			}
		}

		return true;
	}
	
	public static void checkPressedButton()
	{
		for(int i = 0; i< allButtons.size() ;i++)
		{
			if(allButtons.elementAt(i)!=null)
			{
				Button bu = (Button)allButtons.elementAt(i);
				if (isPointerPressedOrDragged(bu.getX(), bu.getY(),
						bu.getX() + bu.getW(), bu.getY() + bu.getH()))
				{
					bu.setIsPressed(true);
				}else
				{
					bu.setIsPressed(false);
				}
				// A release clears the pressed state even when the pointer is still inside the
				// button.
				if (pointerReleased)
				{
					bu.setIsPressed(false);
				}
			}
		}
	}

	static void checkTouchAreas()
	{
		// The key set by the last touch is cleared one call later, so game logic sees it for
		// exactly one pass.
		if (m_nextKeyToRelease != 0)
		{
			m_fastCurrentKey &= ~m_nextKeyToRelease;
			m_nextKeyToRelease = 0;
		}

		// Soft key hit areas are widened by 10 to make them easier to touch. While isPauseKey is
		// set, the left key sends 65536 in place of 262144.
		if ( m_leftSoftKey && pointerReleased && insideRect( leftSoftKey[0] - 10, leftSoftKey[1] - 10, leftSoftKey[2]  + 10, leftSoftKey[3] + 10 ) )
		{		
			if (!isPauseKey)
			{
				setKeyPressed(GK_M);
			}else
			{
				setKeyPressed(GK_LEFT_SOFT);
			}
		}
		if ( m_rightSoftKey && pointerReleased && insideRect( rightSoftKey[0] - 10, rightSoftKey[1] - 10 , rightSoftKey[2] + 10, rightSoftKey[3] + 10 ))
		{
			setKeyPressed(GK_RIGHT_SOFT);
		}
		if ( m_midSoftKey && pointerReleased && insideRect( midSoftKey[0] - 10, midSoftKey[1] - 10, midSoftKey[2] + 10, midSoftKey[3] + 10 ))
		{
			setKeyPressed(GK_MID);
		}
		switch( s_gameState )
		{
		case GAME_STATE_MAIN_MENU:
			if (pointerReleased && insideRect(mainMenuScrollUp[0] - 20, mainMenuScrollUp[1], mainMenuScrollUp[2] + 40, mainMenuScrollUp[3]))
			{
				setKeyPressed(GK_UP);
			}
			else if (pointerReleased && insideRect(mainMenuScrollDown[0] - 20, mainMenuScrollDown[1], mainMenuScrollDown[2] + 40, mainMenuScrollDown[3]))
			{
				setKeyPressed(GK_DOWN);
			}
			break;
		case GAME_STATE_EDIT_MC:
			// Confirming a name is only possible when it is not blank.
			if ( m_leftSoftKey && pointerReleased && s_mc_name_tmp.trim().length() != 0) {
				if ( insideRect( leftSoftKey[0] - 10, leftSoftKey[1] - 10, leftSoftKey[2]  + 10, leftSoftKey[3] + 10 ) )
				{		
					if (!isPauseKey)
					{
						setKeyPressed(GK_M);
					}else
					{
						setKeyPressed(GK_LEFT_SOFT);
					}
				}
			}
			break;
		}

		// Soft key flags are one-shot and must be set again before the next call.
		m_midSoftKey = false;
		m_rightSoftKey = false;
		m_leftSoftKey = false;
	}
	/**
	 * clean the button list for touch screen
	 */
	public static void clearAllButtons()
	{
		allButtons.removeAllElements();
	}

	static void clearPressedKey(int key)
	{
		m_keyPressed &= ~key;
	}

	static void closePack()
	{
		if (s_currentInputStream != null)
		{
			s_dataBlocksOffset = null;

			try
			{
				// Close errors are ignored. The stream is dropped and gc() runs either way.
				s_currentInputStream.close();
			}
			catch (Exception ex)
			{

			}

			s_currentInputStream = null;

			gc();
		}
	}

	static void computeHighScoreWidth() {
		// Each column is its header width plus an offset, never less than the column's minimum.
		s_fontSmall.UpdateStringSize(s_commonTexts[65]);
		s_highScoreTable_col1_w = ASprite._text_w
				+ DScreen.k_highScoreTable_col_w_off;

		if (s_highScoreTable_col1_w < DScreen.k_highScoreTable_col1_w_min) {
			s_highScoreTable_col1_w = DScreen.k_highScoreTable_col1_w_min;
		}

		s_fontSmall.UpdateStringSize(s_commonTexts[66]);
		s_highScoreTable_col2_w = ASprite._text_w
				+ DScreen.k_highScoreTable_col_w_off;

		if (s_highScoreTable_col2_w < DScreen.k_highScoreTable_col2_w_min) {
			s_highScoreTable_col2_w = DScreen.k_highScoreTable_col2_w_min;
		}

		s_fontSmall.UpdateStringSize(s_commonTexts[67]);
		s_highScoreTable_col3_w = ASprite._text_w
				+ DScreen.k_highScoreTable_col_w_off;

		if (s_highScoreTable_col3_w < DScreen.k_highScoreTable_col3_w_min) {
			s_highScoreTable_col3_w = DScreen.k_highScoreTable_col3_w_min;
		}
	}

	static void computeMatchPlayerOrders() {
		// A player's order is the number of players with a strictly higher total, so tied players
		// share a place. Totals 150, 200, 150 give orders 1, 0, 1.
		for (int i = 0; i < s_matchPlayerNum; i++) {
			s_playerOrders[i] = 0;
			int tmp = scoreTotal[i];
			for (int j = 0; j < s_matchPlayerNum; j++) {
				if (j != i && tmp < scoreTotal[j]) {
					s_playerOrders[i]++;
				}
			}
		}
	}

	static void computeMatchScoreBonus(int index) {
		// Columns: 0 total, 1 spares, 2 strikes, 3 other specials, 4 rating.
		s_scoreValues[index][0] = scoreTotal[index];
		s_scoreValues[index][2] = 0;
		s_scoreValues[index][1] = 0;

		int endFrame = 9;
		if (s_isCareerMode && s_gameIsCurMission
				&& s_curMission == 0) {
			endFrame = 5;
		}

		int sumEven = 0, sumOdd = 0;
		for (int i = 0; i < endFrame; ++i) {
			if (scoreFrame[index][i * 2] == 10) {
				s_scoreValues[index][2]++;
			} else if ((scoreFrame[index][i * 2] + scoreFrame[index][i * 2 + 1]) == 10) {
				s_scoreValues[index][1]++;
			}
			sumOdd += scoreFrame[index][i * 2];
			sumEven += scoreFrame[index][i * 2 + 1];
		}

		// last frame
		int score = sumOdd + scoreFrame[index][18];
		if (scoreFrame[index][18] == 10) {
			s_scoreValues[index][2]++;
			score += scoreFrame[index][20];
			if (scoreFrame[index][20] == 10) {
				score += scoreFrame[index][22];
				s_scoreValues[index][2]++;
				if (scoreFrame[index][22] == 10) {
					s_scoreValues[index][2]++;
				}
			} else {
				sumEven += scoreFrame[index][22];
				if ((scoreFrame[index][20] + scoreFrame[index][22]) == 10) {
					s_scoreValues[index][1]++;
				}
			}
		} else {
			sumEven += scoreFrame[index][20];
			if ((scoreFrame[index][18] + scoreFrame[index][20]) == 10) {
				s_scoreValues[index][1]++;
				if (scoreFrame[index][22] == 10) {
					s_scoreValues[index][2]++;
				}
			}
		}

		// Rating mixes second rolls at 5/12 and first rolls at 10/12. With all first rolls 9
		// (score 90) and all second rolls 1 (sumEven 10): 10*5/12 = 4 and 90*10/12 = 75, so the
		// rating is 79.
		score = 	sumEven*5/12 + score*10/12;
		// The short career mission counts only 5 frames, so the rating is doubled and scaled by
		// 100/82. For example 35 gives 70*100/82 = 85. Both paths are capped at 100.
		score = MIN( 100, (endFrame== 5)? (score<<1)*100 / 82: score );
		
		s_scoreValues[index][4] = (short) score;

		// compute the bonus
		s_strBonuses[0] = "X " + getFormattedMoneyText(10);
		s_scoreBonuses[index][0] = (short) (s_scoreValues[index][0] * 10);

		s_strBonuses[1] = "X " + getFormattedMoneyText(100);
		s_scoreBonuses[index][1] = (short) (s_scoreValues[index][1] * 100);

		s_strBonuses[2] = "X " + getFormattedMoneyText(250);
		s_scoreBonuses[index][2] = (short) (s_scoreValues[index][2] * 250);

		// Specials left after strikes and spares are taken away earn 50 each.
		s_scoreValues[index][3] = (short) (game_specialCount[index]
				- s_scoreValues[index][2] - s_scoreValues[index][1]);
		s_strBonuses[3] = "X " + getFormattedMoneyText(50);
		s_scoreBonuses[index][3] = (short) (s_scoreValues[index][3] * 50);

		s_strBonuses[4] = "X " + getFormattedMoneyText(1000);
		s_scoreBonuses[index][4] = (short) (s_scoreValues[index][4] * 10);

		s_totalBonus[index] = 0;
		for (int i = 0; i < 5; ++i) {
			s_totalBonus[index] += s_scoreBonuses[index][i];
		}

		// Only player 0 in career mode earns money. The best bonus per level is kept as well.
		if (s_isCareerMode && index == 0) {
			s_mc_money += s_totalBonus[0];
			
			if ( s_mc_max_money_per_level < s_totalBonus[ 0 ] )
			{
				s_mc_max_money_per_level = s_totalBonus[ 0 ];
			}
		}
	}

	static void computeRealPower(int power_v) {
		// Turns a percentage into a fixed-point fraction: 100 gives I2F(1).
		bowling_power = I2F(power_v) / 100;

		s_savedPower = bowling_power;

		// The perfect window is checked on s_powerBarValue, not on power_v.
		if (s_powerBarValue >= DBowling.k_powerbar_perfectValue_low
				&& s_powerBarValue <= DBowling.k_powerbar_perfectValue_high) {
			bowling_blowARack = true;
		} else {
			bowling_blowARack = false;
		}
	}
	
	public static int[] createAlphaGradationARGB(int width, int height,
			int rgb, int direction) {
		return createAlphaGradationARGB(width, height, rgb, direction, 0, 255);
	}
	
	public static int[] createAlphaGradationARGB(int width, int height,
			int rgb, int direction, int minAlpha, int maxAlpha) {
		int[] ret = new int[width * height];
	
		if (direction == 0) { // Horizontal
			// Alpha is kept with 10 fractional bits. Using range+1 lets the last column reach
			// minAlpha. Width 256 over 0..255 gives a step of 1024, which takes alpha from 255 at
			// x=0 down to 0 at x=255. Width must not be 0.
			int step = ((maxAlpha - minAlpha + 1) << 10) / width;
	
			for (int index = 0, y = 0; y < height; y++) {
				// Each row fades again from maxAlpha from left to right.
				int a = maxAlpha << 10;
				for (int x = 0; x < width; x++, index++) {
					// rgb is ORed under the alpha byte, so its top byte must be clear.
					ret[index] = ((a >> 10) << 24) | rgb;
					a -= step;
				}
			}
		} else { // Vertical
			// Rows fade from top to bottom. Height must not be 0.
			int step = ((maxAlpha - minAlpha + 1) << 10) / height;
	
			int a = maxAlpha << 10;
			for (int index = 0, y = 0; y < height; y++) {
				for (int x = 0; x < width; x++, index++) {
					ret[index] = ((a >> 10) << 24) | rgb;
				}
				a -= step;
			}
		}
	
		return ret;
	}

	public static javax_microedition_lcdui_Image createAlphaGradationImage(
			int width, int height, int rgb) {
		return javax_microedition_lcdui_Image.createRGBImage(
				createAlphaGradationARGB(width, height, rgb, 0), width, height,
				true);
	}
	
	static javax_microedition_lcdui_Image createIGPImage(javax_microedition_lcdui_Image image,
			String path) {
		javax_microedition_lcdui_Image retImage = null;
		
		// A non-null image is returned as it is. Otherwise the image is loaded from path, and null
		// is returned if loading fails.
		if (image == null) {
			try {
				retImage = javax_microedition_lcdui_Image.createImage(path);
			} catch (Exception ex) {
	
			}
		}
		else {
			retImage = image;
		}
		
		return retImage;
	}
	static void createVideoBuffers() {
		s_video_buffer = javax_microedition_lcdui_Image.createImage(
				DScreen.k_focus_video_w, DScreen.k_focus_video_h);
		s_video_buffer_dance = javax_microedition_lcdui_Image.createImage(
				DScreen.k_dance_video_w, DScreen.k_dance_video_h);
	}

	final static void drawAlphaRect(int color, int x, int y, int w, int h) {
		// The alpha byte is masked off, so the rectangle is drawn opaque.
		s_g.setColor(color & 0x00FFFFFF);
		s_g.fillRect(x, y, w, h);
	}

	static void drawBallInHand()
	{
		WTS(pin_pos[0], pin_pos[1], 0);

		// Draw order sets the layers: hand, ball, halo, then the second hand on top. The ball's
		// touch rectangle is recorded at the position where it is drawn.
		s_actorHand.draw(s_g, WTS_x, WTS_y);
		s_actorBall.draw(s_g, WTS_x, WTS_y);
		s_actorBall.getRectForTouch(ballPositionRect, s_g,0,WTS_x, WTS_y);
		s_actorHalo.draw(s_g, WTS_x + s_halo_offset_x, WTS_y);
		s_actorHand2.draw(s_g, WTS_x, WTS_y);
	}

	static void drawBar(int x, int y, int width, int height) {
		for (int i = 0; i < height; i++) {
			// One colour per row, so bar_color needs at least height entries.
			s_g.setColor(bar_color[i]);
			s_g.drawLine(x, y + i, x + width, y + i);
		}
	}

	static void drawCaret(String rule, int x, int y) {
		if (s_frameCount % DScreen.k_blink_text_time_a > DScreen.k_blink_text_time_b)
		{
			// The caret sits after the text up to s_editName_curIndex and shows only in part of
			// each blink cycle.
			s_fontSmall.UpdateStringSize(rule.substring(0, s_editName_curIndex));

			int caret_x = x + ASprite._text_w + DScreen.k_name_box_caret_off;
			int caret_y = y;

			s_g.drawLine(caret_x, caret_y, caret_x, caret_y
					+ DScreen.k_name_box_caret_height);
		}
	}
	
	static void drawCityMenu(int h_off) {
		int menu_center_x = k_ScreenHalfWidth;
		int menu_center_y = k_worldMap_cityMenu_y;
		// Icons are spaced h_off apart and centered on the screen middle. With 4 items and h_off =
		// 40, x starts at center - 80 + 20, giving icons at -60, -20, +20 and +60.
		int x = menu_center_x - (s_city_menu_num >> 1) * h_off;
		if (s_city_menu_num % 2 == 0)
			x += h_off / 2;
		
		int cityIdx = getMissionData(s_curMission, 1);
		int cityState = getMissionData(s_curMission, 2);
		
		// The cursor is kept in 8.8 fixed point, and >> 8 gives the pixel.
		int cursor_screen_x = mapXToScreen(mapScreenX, s_cursorX >> 8);
		int cursor_screen_y = k_worldMap_map_y + (s_cursorY >> 8);
		
		s_g.setColor(0xacd0);
		s_g.drawLine(	cursor_screen_x,
						cursor_screen_y,
						x - k_worldMap_cityMenu_icon_half_size,
						menu_center_y - k_worldMap_cityMenu_icon_half_size);
		s_g.drawLine(	cursor_screen_x,
						cursor_screen_y,
						x + (s_city_menu_num - 1) * h_off + k_worldMap_cityMenu_icon_half_size,
						menu_center_y - k_worldMap_cityMenu_icon_half_size);

		for (int i = 0; i < s_city_menu_num; i++) {
			s_actorCityMenuItems[i].draw(s_g, x, menu_center_y);
			// Touch rects are refreshed on every draw, so cityMenuIconRect needs one entry per
			// menu item.
			s_actorCityMenuItems[i].getRectForTouch(cityMenuIconRect[i], s_g, 0, x, menu_center_y);
			
			// The lock overlay takes priority over the current-mission marker.
			if (isCityMenuItemLocked(s_curCity, i))
				s_sprites[34].PaintAFrame(s_g, 33, 0, x, menu_center_y, 0, 0, 0);
			else	if (s_curCity == cityIdx && cityState == i)
				s_sprites[34].PaintAFrame(s_g, 32, 0, x, menu_center_y, 0, 0, 0);
			
			if (i == s_city_menu_index) {
				String s = getCityMenuTitle();
				s_fontSmall.DrawString(s_g, s, x, menu_center_y - k_worldMap_cityMenu_icon_size - 3, 17);
			}
			
			x += h_off;
		}
	}

	static void drawColorRect(int x, int y, int w, int h, int color0, int color1) {
		// Red is taken without a mask, so both colors must be 0xRRGGBB with the top byte clear.
		int c0_r = color0 >> 16;
		int c0_g = (color0 >> 8) & 255;
		int c0_b = color0 & 255;
		int c1_r = color1 >> 16;
		int c1_g = (color1 >> 8) & 255;
		int c1_b = color1 & 255;

		// Keeps the division below from seeing zero or a negative height.
		if (h <= 0)
			h = 1;
		// Colors are stepped in 10-bit fixed point, and 1024 / h is the per-row fraction. With h =
		// 4 and red going from 0 to 255, _lerp = 256 and inc_r = 65280, so the rows get red 0, 63,
		// 127 and 191. Heights above 1024 give _lerp 0 and a flat color.
		int _lerp = 1024 / h;

		int inc_r = _lerp * (c1_r - c0_r);
		int inc_g = _lerp * (c1_g - c0_g);
		int inc_b = _lerp * (c1_b - c0_b);

		if (y < 0)
			y = 0;
		if (y + h > k_ScreenHeight)
			h = k_ScreenHeight - y;
		if (x < 0)
			x = 0;
		if (x + w > k_ScreenWidth)
			w = k_ScreenWidth - x;

		int r = c0_r << 10;
		int g = c0_g << 10;
		int b = c0_b << 10;

		for (int i = y; i < y + h; i++) {
			
			s_g.setColor(r >> 10, g >> 10, b >> 10);
			s_g.drawLine(x, i, x + w, i);
			
			r += inc_r;
			g += inc_g;
			b += inc_b;
		}
	}

	static void drawColorRectBox(int x, int y, int w, int h, boolean drawMiddleStar) {
		if (h < k_color_box_corner_size_x2)
			h = k_color_box_corner_size_x2;
		int offset = k_color_box_edge_colors.length;
		drawAlphaRect(k_color_box_bg_color, x + offset, y + offset, w - (offset << 1) + 1, h - (offset << 1) + 1);
		int i;
		// top & bottom edges
		for (i = 0; i < (w - 13 * 2) / 14; i++) {
			s_sprites[6].PaintAFrame(s_g, 26, 0, 13 + i * 14 + x, y, 0, 0, 0);
			s_sprites[6].PaintAFrame(s_g, 26, 0, 13 + i * 14 + x, y + h + 1, 2, 0, 0);
		}
		s_sprites[6].PaintAFrame(s_g, 26, 0, x + w - 13 * 2, y, 0, 0, 0);
		s_sprites[6].PaintAFrame(s_g, 26, 0, x + w - 13 * 2, y + h + 1, 2, 0, 0);
		// left & right edges
		for (i = 0; i < (h - 13 * 2) / 14; i++) {
			s_sprites[6].PaintAFrame(s_g, 27, 0, 9 + x, 13 + i * 14 + y, 1, 0, 0);
			s_sprites[6].PaintAFrame(s_g, 27, 0, x + 1 + w - 9, 13 + i * 14 + y, 0, 0, 0);
		}
		s_sprites[6].PaintAFrame(s_g, 27, 0, 9 + x, y + h - 13 * 2, 1, 0, 0);
		s_sprites[6].PaintAFrame(s_g, 27, 0, x + 1 + w - 9, y + h - 13 * 2, 0, 0, 0);
		// top-left corner
		s_sprites[6].PaintAFrame(s_g, 5, 0, x, y, 0, 0, 0);		
		// top-right corner
		s_sprites[6].PaintAFrame(s_g, 6, 0, x + w, y, 0, 0, 0);
		// bottom-left corner
		s_sprites[6].PaintAFrame(s_g, 7, 0, x, y + h, 0, 0, 0);
		// bottom-right corner
		s_sprites[6].PaintAFrame(s_g, 8, 0, x + w, y + h, 0, 0, 0);
		if (drawMiddleStar)
			drawStarEffect(x, y, w, h);
	}

	static void drawConfirmBox() {
		// The return value is discarded; the layout below reads ASprite._page_height instead.
		s_fontMain.GetPageHeight(s_commonTexts[s_confirmTextID], k_confirm_text_max_w);
		// calc box height (= box y-pos, h)
		int y = k_ScreenHalfHeight - (((k_confirm_h_off << 1) + k_confirm_yes_off_to_text + (k_confirm_yes_no_h << 1) + ASprite._page_height) >> 1) + k_confirm_off_y;
		// background
		if (s_gameState != GAME_STATE_SOUND_OPTION)
		{
			drawColorRectBox(0, y - k_confirm_h_off, DScreen.k_ScreenWidth,(k_confirm_h_off << 1) + k_confirm_yes_off_to_text + (k_confirm_yes_no_h << 1) + ASprite._page_height, false);
		}
		y += k_confirm_h_off;
		s_fontMain.DrawPage(s_g, s_commonTexts[s_confirmTextID], k_confirm_text_x, y - 9, k_confirm_text_max_w, 17);
		y += ASprite._page_height + k_confirm_yes_off_to_text;
		checkPressedButton();
		paintButtons(s_g);
		int yesRect[] = { 10, 100, k_ScreenHalfWidth - 20, 200 };
		int noRect[] = { k_ScreenHalfWidth + 20, 100, (k_ScreenHalfWidth << 1) - 20, 200 };
		if (s_confirmMenuItem == 0)
			s_fontMain.SetCurrentPalette(0);
		else
			s_fontMain.SetCurrentPalette(2);
		s_fontMain.DrawString(s_g, s_commonTexts[48], (k_ScreenWidth >> 1) - 100, y, 3);
		y += k_confirm_yes_no_h;
		if (s_confirmMenuItem == 1)
			s_fontMain.SetCurrentPalette(0);
		else
			s_fontMain.SetCurrentPalette(2);
		s_fontMain.DrawString(s_g, s_commonTexts[50], (k_ScreenWidth >> 1) + 100, y - 32, 3);
		s_fontMain.SetCurrentPalette(0);
		updateMenuBar();	
		// Key 12 toggles the selection between 0 and 1, and the selected item is drawn with
		// palette 0.
		if (IsKeyPressed(12))
		{
			PlaySound(DConfig.SOUND_MENU_BROWSE);
			s_confirmMenuItem = (s_confirmMenuItem == 0 ? 1 : 0);
		}
		else if (isPointerPressed(yesRect))
		{
			PlaySound(DConfig.SOUND_MENU_BROWSE);
			// The selection from before the press is kept so the matching release can tell whether
			// the press changed it.
			s_confirmPrevMenuItem = s_confirmMenuItem;
			s_confirmMenuItem = 0;
			if (s_confirmMenuItem != s_confirmPrevMenuItem)
			{
				return;
			}
		}
		else if (isPointerPressed(noRect))
		{
			PlaySound(DConfig.SOUND_MENU_BROWSE);
			s_confirmPrevMenuItem = s_confirmMenuItem;
			s_confirmMenuItem = 1;
			if (s_confirmMenuItem != s_confirmPrevMenuItem)
			{
				return;
			}
		}
		else if (isPointerReleased(noRect))
		{
			if (s_confirmMenuItem == s_confirmPrevMenuItem) {
				return;
			}
		}
		else if (isPointerReleased(yesRect))
		{
			if (s_confirmMenuItem == s_confirmPrevMenuItem)
			{
				return;
			}
		}
	}

	static void drawDiamond(int x, int y, int diamondNum, int collectedDiamondNum) {
		for (int i = 0; i < diamondNum; i++) {
			// Diamonds are laid out right to left from x. Only indices from collectedDiamondNum up
			// get the action 40 animation, and every slot gets frame 39.
			if (i + 1 > collectedDiamondNum)
				s_diamond.drawActionMultiTime(s_g, 40, x - (i + 1) * k_editMC_diamond_offset_X, y);
			s_sprites[30].PaintAFrame(s_g, 39, 0, x - (i + 1) * k_editMC_diamond_offset_X, y + 1, 0, 0, 0);
		}

	}

	static void drawEdgeBar(int x, int y, int w, int h) {
		s_g.setColor(k_color_box_bg_color_noalpha);
		s_g.fillRect(x, y, w, h);
	}

	static int drawFrameScore(javax_microedition_lcdui_Graphics g, int playerIdx, int frameIdx, int x, int y) {
		int score1;
		int score2;
		int score3;
		int f_w;
		if (frameIdx < 9) {
			score1 = frameShot1Score(playerIdx, frameIdx);
			// In frames 0 to 8 a strike has no second ball, so -1 keeps it out of the spare and
			// dash checks below.
			if (score1 == 10)
				score2 = -1;
			else
				score2 = frameShot2Score(playerIdx, frameIdx);
			s_actorInterface.drawFrame(g, 1, 0, x, y + k_frameScore_offset_y, 0);
			score3 = -1;
		} else {
			score1 = frameShot1Score(playerIdx, 9);
			// The tenth frame's extra balls sit at indices 10 and 11. They count only once the
			// shot number passes 20 and 22, and -1 marks a ball not yet thrown.
			if (playerShotNumber[playerIdx] > 20)
				score2 = frameShot1Score(playerIdx, 10);
			else
				score2 = -1;
			score3 = playerShotNumber[playerIdx] > 22 ? frameShot1Score(playerIdx, 11) : -1;
			s_actorInterface.drawFrame(g, 2, 0, x, y + k_frameScore_offset_y, 0);
		}
		s_fontSmall.DrawString(g, "" + (frameIdx + 1), x + k_frameScore_cell_size - 2, y - 1, 20);
		// draw score symbol
		if (frameIdx < (playerShotNumber[playerIdx] + 1) / 2) {
			int f_score = bowling_frameScore(playerIdx, frameIdx);
			// strike
			if (score1 == 10) {
				s_actorInGame.drawFrame(g, 2, 0, x, y + k_frameScore_offset_y + k_frameScore_strike_off_y, 0);
			} // miss (dash)
			else if (score1 == 0) {
				s_actorInGame.drawFrame(g, 3, 10, x + k_frameScore_miss_off_x, y + k_frameScore_offset_y + k_frameScore_miss_off_y, 0);
			} // normal number
			else
				s_actorInGame.drawFrame(g, 3, score1, x + k_frameScore_score_off_x,	y + k_frameScore_offset_y + k_frameScore_score_off_y, 0);
			if (score1 != 10 && score1 + score2 == 10) {
				s_actorInGame.drawFrame(g, 1, 0, x + k_frameScore_cell_size, y + k_frameScore_offset_y + k_frameScore_spare_off_y, 0);
			} else if ((frameIdx == 9)	&& score2 == 10) {
				s_actorInGame.drawFrame(g, 2,0, x + k_frameScore_cell_size, y + k_frameScore_offset_y + k_frameScore_strike_off_y, 0);
			} // miss (dash)
			else if (score2 == 0) {
				// An odd shot count means the current frame still waits for its second ball. With
				// 5 shots, frame 2 is current and its pending second shot gets no dash.
				if (frameIdx != (playerShotNumber[playerIdx] / 2) || (playerShotNumber[playerIdx] & 1) != 1)
					s_actorInGame.drawFrame(g, 3, 10, x + k_frameScore_cell_size + k_frameScore_miss_off_x, y + k_frameScore_offset_y + k_frameScore_miss_off_y, 0);
			} else if (score2 > 0) {
				// normal number
				s_actorInGame.drawFrame(g, 3, score2, x + k_frameScore_cell_size + k_frameScore_score_off_x, y + k_frameScore_offset_y + k_frameScore_score_off_y, 0);
			}
			if (frameIdx == 9) {
				// third shot of the last frame
				if (score3 == 10) {
					// if already one spare or strike
					if (score1 + score2 == 10 || score2 == 10)
						s_actorInGame.drawFrame(g, 2, 0, x + k_frameScore_cell_size * 2, y + k_frameScore_offset_y + k_frameScore_strike_off_y, 0);
					else
						s_actorInGame.drawFrame(g, 1, 0, x + k_frameScore_cell_size * 2, y + k_frameScore_offset_y + k_frameScore_strike_off_y, 0);
				} else if (score3 == 0) {
					s_actorInGame.drawFrame(g, 3, 10, x + k_frameScore_cell_size * 2 + k_frameScore_miss_off_x, y + k_frameScore_offset_y + k_frameScore_miss_off_y, 0);
				} else if (score3 > 0) {
					if (score1 == 10	&& score2 + score3 == 10) {
						s_actorInGame.drawFrame(g, 1, 0, x + k_frameScore_cell_size * 2, y + k_frameScore_offset_y + k_frameScore_spare_off_y, 0);
					} else {
						s_actorInGame.drawFrame(g, 3, score3, x + k_frameScore_cell_size * 2	+ k_frameScore_score_off_x, y + k_frameScore_offset_y + k_frameScore_score_off_y, 0);
					}
				}
			}
			if (f_score >= 0)
				drawNumber(g, f_score, x + k_frameScore_total_off_x, y + k_frameScore_offset_y + k_frameScore_cell_size + k_frameScore_total_off_y, 3);
			// The tenth frame spans three cells only once it has been played.
			if (frameIdx < 9)
				f_w = k_frameScore_cell_size * 2;
			else
				f_w = k_frameScore_cell_size * 3;
		} else {
			f_w = k_frameScore_cell_size * 2;
		}
		return f_w;
	}

	static int drawHeadsCentered(byte ids[], int idNum, int x, int y, 	int group_gap, boolean supportSwipe) {
		int idStartIdx;
		int idEndIdx;
		int k = idNum >> 1;
		// An even count centers the gap between the two middle heads on x, and an odd count
		// centers the middle head. With 3 heads, width 30 and gap 10, x moves by -55, putting the
		// heads at -55, -15 and +25.
		if (idNum % 2 == 0)
			x += group_gap / 2 - k * (k_head_icon_width + group_gap);
		else
			x += (-(k_head_icon_width >> 1)) - k * (k_head_icon_width + group_gap);
		if (supportSwipe) {
			// When swiping, ids are read from s_scrollMenuFirstItemIndex on, so ids needs that
			// index plus idNum entries.
			idStartIdx = s_scrollMenuFirstItemIndex;
			idEndIdx = s_scrollMenuFirstItemIndex + idNum;
		} else {
			idStartIdx = 0;
			idEndIdx = idNum;
		}

		int startX = x;
		for (int i = idStartIdx; i < idEndIdx; i++) {
			// A null ids array uses the index itself as the head id.
			int headId = (ids == null) ? i : ids[i];
			// With five heads, the first head's frame rect is saved into instantPlayFirstPos.
			if (i == idStartIdx && idNum == 5)
				s_sprites[6].GetAFrameRect(instantPlayFirstPos, 2, 0, x, y, 0, 0, 0);
			drawPlayerHead(headId, x, y);
			x += k_head_icon_width + group_gap;
		}
		// Returns the leftmost head x, not the position after the last head.
		return startX;
	}

	static void drawHeadsLeft(byte ids[], int idNum, int x, int y, int group_gap, boolean drawName) {
		for (int i = 0; i < idNum; i++) {
			int x2 = x + (i % 2) * (k_head_icon_width + group_gap);
			int y2 = y + (i / 2) * (k_head_icon_width + group_gap);
			int headId = (ids == null) ? i : ids[i];
			drawPlayerHead(headId, x2, y2);

			if (drawName) {
				s_fontSmall.DrawString(s_g, "" + (i + 1), x2, y2, 0);
				if (headId >= 0 && headId < s_player_num) {
					s_fontSmall.SetCurrentPalette(1);
					s_fontSmall.DrawString(s_g, s_playerNames[i], x2, y2 + 2	+ k_head_icon_width, 0);
					s_fontSmall.SetCurrentPalette(0);
				}
			}
		}
	}

	static void drawHighScoreRow(int rowIndex, int tableX, int tableY,
			boolean allowBlink) {
		boolean isTitle;
		// A negative rowIndex draws the column titles.
		if (rowIndex < 0)
			isTitle = true;
		else
			isTitle = false;
		int tableW = s_highScoreTable_col1_w + s_highScoreTable_col2_w + s_highScoreTable_col3_w;
		s_g.setColor(k_highScoreTable_border_color);
		s_g.drawLine(tableX, tableY, tableX + tableW, tableY);
		// Only the last row also draws the table's bottom border.
		if (rowIndex == 9)
			s_g.drawLine(tableX, tableY + DScreen.k_highScoreTable_row_space, tableW + tableX, tableY + DScreen.k_highScoreTable_row_space);
		tableY += k_highScoreTable_text_y_off;
		int paletteId = 0;
		if (isTitle)
			paletteId = 1;
		s_fontSmall.SetCurrentPalette(paletteId);
		if (allowBlink && rowIndex >= 0 && s_hasNewRank && isNewRank(rowIndex)) {
			// New ranks blink by switching palettes on the frame count.
			if (s_frameCount % k_blink_text_time_a > k_blink_text_time_b)
				paletteId = 1;
			else
				paletteId = 0;
			s_fontSmall.SetCurrentPalette(paletteId);
		}
		int textX = tableX + s_highScoreTable_col1_w / 2;
		StringBuffer t = new StringBuffer(2);
		t.append(rowIndex + 1);
		// Language 4 appends a degree sign to the rank number.
		if(isCurrentLanguage(4))
			t.append('\u00b0');
		String text = isTitle ? s_commonTexts[65] : t.toString();
		s_fontSmall.DrawString(s_g, text, textX, tableY, 17);
		textX = tableX + s_highScoreTable_col1_w + s_highScoreTable_col2_w / 2;
		text = isTitle ? s_commonTexts[66]
				: (s_highScoreNames[rowIndex].trim());
		s_fontSmall.DrawString(s_g, text, textX, tableY, 17);

		textX = tableX + s_highScoreTable_col1_w + s_highScoreTable_col2_w + s_highScoreTable_col3_w / 2;
		if (isTitle)
			text = s_commonTexts[67];
		else
			text = s_highScores[rowIndex] < 0 ? "---" : (s_highScores[rowIndex]) + "";
		s_fontSmall.DrawString(s_g, text, textX, tableY, 17);
		s_fontSmall.SetCurrentPalette(0);
	}

	static void drawHighScoreTable(int tableX, int tableY, boolean allowBlink) {
		drawHighScoreRow(-1, tableX, tableY, allowBlink);
		int rowY = tableY;
		for (int i = 0; i < 10; i++) {
			rowY += DScreen.k_highScoreTable_row_space;
			drawHighScoreRow(i, tableX, rowY, allowBlink);
		}
		// One title row plus ten score rows; the four lines below mark the edges of the three
		// columns.
		int tableH = DScreen.k_highScoreTable_row_space * 11;
		s_g.drawLine(tableX, tableY, tableX, tableY + tableH);
		tableX += s_highScoreTable_col1_w;
		s_g.drawLine(tableX, tableY, tableX, tableY + tableH);
		tableX += s_highScoreTable_col2_w;
		s_g.drawLine(tableX, tableY, tableX, tableY + tableH);
		tableX += s_highScoreTable_col3_w;
		s_g.drawLine(tableX, tableY, tableX, tableY + tableH);
	}
    
    /**
     * s_igm_tick drops by the open speed each call and stops at 0, never going negative.
     */
    static void drawInGameMenu(byte[] menuItems) {
        if (s_igm_tick > k_inGameMenu_open_speed)
            s_igm_tick -= k_inGameMenu_open_speed;
		else
            s_igm_tick = 0;
        drawColorRectBox(0, 50, k_ScreenWidth, k_ScreenHeight - 100, false);
        DrawVerticalMenu(menuItems);
        if (s_igm_tick > 0)
            s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
    }

    static void drawInGameMenuArrow() {
        int iconY = k_inGameMenu_icon_y;
        if (s_hasBottomBar)
            iconY -= k_bottomBar_height;
        // The icon is drawn only in state 105 at step 0, or during a match outside match states 0,
        // 9 and 12.
        if ((CGame.s_gameState == GAME_STATE_WORLD_MAP && s_tmp_step == 0) || (CGame.s_gameState == GAME_STATE_IN_GAME && s_match_state != MATCH_END && s_match_state != MATCH_START && s_match_state != MATCH_CHALLENGE_SHOW_MEDAL))
		{
            	if (isPointerPressedOrDragged(inGameMenuKey))
					inGameMenuArrowIsPressed = true;
            	else
					inGameMenuArrowIsPressed = false;
            	if (inGameMenuArrowIsPressed)
					s_sprites[6].PaintAFrame(s_g, 23, 0, k_inGameMenu_icon_x, iconY, 0, 0, 0);
            	else
					s_sprites[6].PaintAFrame(s_g, 0, 0, k_inGameMenu_icon_x, iconY, 0, 0, 0);
			}
        // The touch rect is refreshed on every call, even when the icon is not drawn, so
        // inGameMenuKey always matches the current icon position.
        s_sprites[6].GetAFrameRect(inGameMenuKey, 0, 0, k_inGameMenu_icon_x, iconY, 0, 0, 0);
        // enlarge the touch area around the icon
        inGameMenuKey[0] -= 15;
        inGameMenuKey[1] -= 25;
        inGameMenuKey[2] += 25;
        inGameMenuKey[3] += 25;
    }

    static void drawInGameMenuBG()  {
        // The pause flag is held only across this repaint. It must be cleared afterwards, or
        // actors stay paused.
        CActor.s_bPauseUpdate = true;
        if (CGame.s_isInMatch)
            paintMatchAll();
		else
            paintWorldMap();
        CActor.s_bPauseUpdate = false;
    }

    static void drawInterfaceNormalView() {
        if (!CGame.s_skipAI)
		{
            if (!CGame.s_isSkillTest)
			{
                CGame.s_actorInterface.drawAction(s_g, 0, k_tv_x, k_tv_y);
                if (CGame.s_match_state == MATCH_FRAME_START && CGame.s_curGameMode != GAME_MODE_CHALLENGE)
				{
                    // Shows the previous and current frame scores. Current frame 0 shows 0 and 1,
                    // and frame 4 shows 3 and 4.
                    int frame = CGame.game_currentFrame - 1;
                    if (frame < 0)
                        frame = 0;
                    int lastFrame = frame + 1;
                    // Frame 9 shows only itself, moved right by half a cell.
                    if (CGame.game_currentFrame == 9)
					{
                        lastFrame = 9;
                        frame = 9;
					}
                    int scoreX;
                    if (CGame.game_currentFrame == 9)
                        scoreX = k_tv_frameScore_x + (k_frameScore_cell_size >> 1);
                    else
                        scoreX = k_tv_frameScore_x;
                    for (; frame <= lastFrame; frame++)
                        scoreX += drawFrameScore(CGame.s_g, CGame.game_currentPlayer, frame, scoreX, k_tv_frameScore_y);
				}
                else if (CGame.s_curGameMode != GAME_MODE_CHALLENGE)
				{
                    CGame.s_fontSmall.DrawString(CGame.s_g, new StringBuffer().append(CGame.s_levelTexts[0]).append(" ").append(CGame.game_currentFrame + 1).toString(), k_tv_frameNum_x, k_tv_frameNum_y, 17);
                    drawPinStatus(k_tv_pin_start_x, k_tv_pin_start_y, k_tv_pin_row_offset, k_tv_pin_line_offset);
				}
				else
				{
                	drawPinStatus(k_tv_pin_start_x, k_tv_pin_start_y_challenge, k_tv_pin_row_offset, k_tv_pin_line_offset);
				}
			}
            if (CGame.s_match_state != MATCH_REPLAY)
			{
                if (s_imgHeadBgAlpha != null)
                    CGame.s_g.drawImage(s_imgHeadBgAlpha, CGame.k_interface_head_bg_x, CGame.k_interface_head_y, 20);
                // Head sprites start at slot 21 and are offset by the player id.
                CGame.s_sprites[CGame.s_playerIDs[CGame.game_currentPlayer] + 21].PaintAFrame(CGame.s_g, 2, 0, CGame.k_interface_head_x, CGame.k_interface_head_y, 0, 0, 0);
                String playerName = CGame.getMatchPlayerName(CGame.game_currentPlayer);
                CGame.s_fontSmall.SetCurrentPalette(1);
                CGame.s_fontSmall.DrawString(CGame.s_g, playerName, CGame.k_interface_name_x, CGame.k_interface_name_y, 20);
                CGame.s_fontSmall.SetCurrentPalette(0);
                if (CGame.s_curGameMode == GAME_MODE_CHALLENGE)
				{
                    CGame.s_fontSmall.DrawString(CGame.s_g, new StringBuffer().append(CGame.s_levelTexts[1]).append(" ").append(CGame.s_curChallengeSet + 1).append("/").append(CGame.s_curChallengeSetTotal).toString(), CGame.k_interface_point_x, CGame.k_interface_point_y, 20);
                }
				else
				{
					s_fontMain.DrawString(CGame.s_g, new StringBuffer().append("").append(CGame.scoreTotal[CGame.game_currentPlayer]).toString(), CGame.k_interface_point_x, CGame.k_interface_point_y, 20);
					// Sets ASprite._text_w to the score plus a space, so the label that follows
					// starts right after the number.
					s_fontMain.UpdateStringSize(new StringBuffer().append(CGame.scoreTotal[CGame.game_currentPlayer]).append(" ").toString());
					CGame.s_fontMain.DrawString(CGame.s_g, CGame.s_levelTexts[2], ASprite._text_w + CGame.k_interface_point_x, CGame.k_interface_point_y, 20);
				}
			}
		}
	}

    /**
     * Fills the loading art from the bottom up. With k_loading_anim_h 80 and percent 25,
     * fillHeight is 20, and the clip starts 60 pixels below the top of the art. When hints are
     * shown, everything moves down by k_loading_y_off.
     */
    static void drawLoadingScreen(int percent, boolean showHints, boolean finished) {
        int offsetY = 0;
        int moneyY;
        fillScreen(0);
        if (showHints) {
            int k = 115;
            // Hints with money, ids 120 and above, use a different header text.
            if (s_hint_text_id >= 120)
                k = 116;
            s_fontMain.DrawString(s_g, s_commonTexts[k], k_ScreenHalfWidth, k_loading_hints_y, 17);
            s_g.setColor(k_loading_hints_line_color);
            s_g.fillRect(0, k_loading_hints_line_y, k_ScreenWidth, k_loading_hints_line_h);
            s_fontSmall.DrawPage(s_g, s_commonTexts[s_hint_text_id], k_ScreenHalfWidth, k_loading_hints_page_y, k_loading_hints_page_max_w, 17);
            if (s_hint_text_id == 117) {
                s_actorPublic2.drawAction(s_g, 9, k_ScreenHalfWidth, k_loading_hints_anim_y);
                drawTextBgRect(s_fontMain, s_commonTexts[113], k_ScreenHalfWidth + k_spin_text_dx, k_loading_hints_anim_y + k_spin_text_dy, k_spin_text_bg_color);
                s_fontMain.DrawString(s_g, s_commonTexts[113], k_ScreenHalfWidth + k_spin_text_dx, k_loading_hints_anim_y + k_spin_text_dy, 3);
            } else if (s_hint_text_id == 119) {
                s_actorPublic2.drawAction(s_g, 6, k_ScreenHalfWidth + k_loading_hints_powerAnim_offx, k_loading_hints_anim_y + k_loading_hints_powerAnim_offy);
            } else if (s_hint_text_id == 118) {
                s_actorPublic2.drawAction(s_g, 5, k_ScreenHalfWidth + k_loading_hints_powerAnim_offx, k_loading_hints_anim_y + k_loading_hints_powerAnim_offy);
            } else if (s_isCareerMode) {
                // Hint ids from 120 upward carry a money amount at index id - 120. For example, id
                // 122 reads s_hint_money[2].
                String key = getFormattedMoneyText(s_hint_money[s_hint_text_id - 120]);
                key = replaceString(s_commonTexts[134], "XXXX", key);
                moneyY = k_loading_hints_money_y_min;
                // Keeps the money text below the hint page plus a gap. It reads
                // ASprite._page_height as left by the hint DrawPage call above, so this must stay
                // after that call.
                int imin = k_loading_hints_page_y + ASprite._page_height + k_loading_hints_money_y_gap;
                if (moneyY < imin)
                    moneyY = imin;
                s_fontSmall.DrawPage(s_g, key, k_ScreenHalfWidth, moneyY, k_loading_hints_page_max_w, 17);
                int position_y = moneyY + ASprite._page_height + k_loading_hints_doolar_y_off;
                s_actorPublic2.drawAction(s_g, 8, k_loading_hints_doolar_left_x, position_y);
                // Flag 1 is set only for the right-hand dollar and cleared right after, so later
                // draws of s_actorPublic2 do not carry it.
                s_actorPublic2.setFlag(1);
                s_actorPublic2.drawAction(s_g, 8, k_loading_hints_doolar_right_x, position_y);
                s_actorPublic2.clearFlag(1);
            }
            offsetY = k_loading_y_off;
        }
        int fillHeight = (k_loading_anim_h * percent) / 100;
        int fillY = (offsetY + k_loading_anim_y + k_loading_anim_h) - fillHeight;
        s_spLoading.PaintAFrame(s_g, 0, 0, k_ScreenHalfWidth, offsetY + k_loading_anim_y, 0, 0, 0);
        // Only the clipped strip of frame 1 is painted over frame 0. The full-screen clip must be
        // restored before the texts below are drawn.
        s_g.setClip(0, fillY, k_ScreenWidth, fillHeight);
        s_spLoading.PaintAFrame(s_g, 0, 1, k_ScreenHalfWidth, offsetY + k_loading_anim_y, 0, 0, 0);
        s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
        if (finished) {
            // Shown only when the frame counter's remainder exceeds time_b, so the text blinks.
            if (s_frameCount % k_blink_text_time_a > k_blink_text_time_b)
                s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_loading_bar_percent_y + offsetY, 33);
        } else {
            s_fontSmall.DrawString(s_g, s_commonTexts[58], k_ScreenHalfWidth, k_loading_bar_text_y + offsetY, 17);
            String percentText = (percent + "%");
            // Language 8 puts the percent sign before the number.
            if (isCurrentLanguage(8))
				percentText = ("%" + percent);
            s_fontSmall.DrawString(s_g, percentText, k_ScreenHalfWidth, k_loading_bar_percent_y + offsetY, 17);
        }
    }

    static void drawMenuBG()    {
        // Without s_actorMenu, a plain two-color rect stands in for the menu background.
        if (CGame.s_actorMenu == null)
            drawColorRect(0, 0, k_ScreenWidth, k_ScreenHeight, k_color_rect_c1, k_color_rect_c2);
		else if (CGame.s_gameState == GAME_STATE_MAIN_MENU)
            CGame.drawSplash();
		else
            CGame.s_sprites[30].PaintAFrame(CGame.s_g, 3, 0, 0, 0, 0, 0, 0);
    }

    private static final void drawMenuItem(String text, int x, int y, boolean selected, int palette, int unused) {
        CGame.s_fontMain.SetCurrentPalette(palette);
        CGame.s_fontMain.DrawString(CGame.s_g, text, x, y, 3);
        if (selected)
		{
            if (CGame.s_actorPublic != null)
			{
                CGame.s_actorPublic.setFlag(1);
                CGame.s_actorPublic.clearFlag(1);
                CGame.s_actorPublic.updateAnimation();
			}
		}
    }

    private static final void drawMenuItem(String text, int y, boolean selected, int palette, int unused) {
        CGame.s_fontMain.SetCurrentPalette(palette);
        CGame.s_fontMain.DrawString(CGame.s_g, text, CGame.k_ScreenHalfWidth, y, 3);
        if (selected)
		{
            if (CGame.s_actorPublic != null)
			{
                CGame.s_actorPublic.setFlag(1);
                CGame.s_actorPublic.clearFlag(1);
                CGame.s_actorPublic.updateAnimation();
			}
		}
    }

    /**
     * s_tmp1 counts down by the open speed to 0 and never goes below 0. The box is inset by s_tmp1
     * at the top and bottom, so it opens from the middle.
     */
    static void drawMissionCDList(int mission, boolean completed)   {
        if (s_tmp1 > k_missionList_open_speed)
            s_tmp1 -= k_missionList_open_speed;
		else
            s_tmp1 = 0;
        drawColorRectBox(k_missionList_board_x, k_missionList_board_y + s_tmp1, k_missionList_board_w, k_missionList_board_h - (s_tmp1 << 1), completed);
        // While opening, content is clipped inside the corners. The clip is reset at the end only
        // when it was set here.
        if (s_tmp1 > 0)
            s_g.setClip(k_missionList_board_x, k_missionList_board_y + k_color_box_corner_size + s_tmp1, k_missionList_board_w, k_missionList_board_h - (k_color_box_corner_size << 1) - (s_tmp1 << 1));
        // A completed list blinks its title; an open list always shows it.
        if ((s_frameCount % k_blink_text_time_a > k_blink_text_time_b) || !completed)
            s_fontMain.DrawString(s_g, s_menuTexts[completed ? 158 : 157], k_ScreenHalfWidth, k_missionList_title_y, 17);
        int city = getMissionData(mission, 1);
        int cityText = getCityData(city, 0);
        s_fontSmall.DrawString(s_g, s_menuTexts[159] + s_commonTexts[cityText], k_missionList_box_x, k_missionList_city_y, 20);
        int lineY = k_missionList_line_y_start;
        for (int m = 0; m < s_conditionNum; m++) {
            // Low 7 bits of each condition byte give the condition type. Its value lives at
            // mission data field 5 + m*3, so condition 1 reads field 8.
            String str = getMissionConditionText(mission, s_conditions[m] & 0x7F, getMissionData(mission, 5 + m * 3));
            s_actorMenu.drawFrame(s_g, 14, 0, k_missionList_box_x, lineY, 0);
            // Bit 0x80 marks a single condition as met. A completed mission ticks every line.
            if ((completed) || ((s_conditions[m] & 0x80) != 0))
                s_actorMenu.drawFrame(s_g, 15, 0, k_missionList_box_x, lineY, 0);
            s_fontSmall.DrawPage(s_g, str, k_missionList_text_x, lineY, k_missionList_text_maxW, 20);
            lineY += ASprite._page_height + k_missionList_line_y_space;
        }
        if (s_tmp1 > 0)
            s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
    }

   static void drawMissionSMS(int mission)
    {
        if (s_tmp1 > k_sms_open_speed)
            s_tmp1 -= k_sms_open_speed;
		else
            s_tmp1 = 0;
        // Centers the box vertically. With a screen height of 320 and a box height of 200, boxY is
        // 60.
        int boxY = (k_ScreenHeight - s_smsBoxHeight) >> 1;
        drawColorRectBox(k_sms_board_x, boxY + s_tmp1, k_sms_board_w, s_smsBoxHeight - (s_tmp1 << 1), false);
        if (s_tmp1 > 0)
            s_g.setClip(k_sms_board_x, boxY + k_color_box_corner_size + s_tmp1, k_sms_board_w, s_smsBoxHeight - (k_color_box_corner_size << 1) - (s_tmp1 << 1));
        int textId = getMissionData(mission, 0);
        String str = exchangeTextForGender(s_menuTexts[textId]);
        s_fontSmall.DrawPage(s_g, str, k_sms_text_x, boxY + k_sms_text_y_off, k_sms_text_maxW, 20);
        s_actorMenu.drawFrame(s_g, 9, 0, k_sms_singal_x, boxY + k_sms_title_y_off, 0);
        s_actorMenu.drawFrame(s_g, 8, 0, k_sms_battery_x, boxY + k_sms_title_y_off, 0);
        s_fontMain.DrawString(s_g, s_menuTexts[200], k_ScreenHalfWidth, boxY + k_sms_newmsg_y_off, 17);
        if (s_tmp1 > 0)
            s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
    }

    /**
     * Works as a step machine in s_tmp3: 0 slides in, 1 holds, 2 slides out, and 3 is done. It
     * returns true only once s_tmp3 passes 2. s_timer holds the width shifted left by 8, so
     * s_timer 5120 draws a width of 20.
     */
    static boolean drawMusicLegal()    {
        if (s_tmp3 > 2)
            return true;
        int width = s_timer >> 8;
        drawAlphaRect(k_musicLegal_bg_color, 0, k_musicLegal_bg_y, width, k_musicLegal_bg_h);
        s_fontSmall.DrawPage(s_g, s_menuTexts[204], width - k_musicLegal_text_cx, k_musicLegal_text_y, k_musicLegal_text_w, 17);
        if (s_tmp3 == 0)
		{
            if (width >= k_musicLegal_bg_w) {
                // Clamps to the exact full width, so the slide-out starts from k_musicLegal_bg_w
                // and not from an overshoot.
                s_timer = k_musicLegal_bg_w << 8;
                s_tmp3 = 1;
                s_tmp2 = 0;
            } else
                s_timer += k_musicLegal_move_speed;
        } else if (s_tmp3 == 1)	{
            // s_tmp2 starts at 0 on entering the hold and counts calls until it passes
            // k_musicLegal_stay_time.
            if (s_tmp2++ > k_musicLegal_stay_time)
                s_tmp3 = 2;
        } else if (width < 0) {
            s_tmp3 = 3;
        } else {
            s_timer -= k_musicLegal_move_speed;
        }
        return false;
    }

    static void drawNameBox(String name, int x, int y, boolean showCaret)   {
        drawRoundRect(x, y, k_editMC_name_rect_width, k_editMC_name_rect_height);
        s_fontSmall.DrawString(s_g, name, x + k_name_box_x_off, y + k_name_box_y_off, 20);
        if (showCaret)
            drawCaret(name, x + k_name_box_x_off, y + k_name_box_y_off);
    }

    /**
     * Lays out 26 letters in a grid with arrAlphabets.length / maxIncr columns. maxIncr 4 gives 6
     * columns over 5 rows, and maxIncr 3 gives 8 columns over 4 rows.
     */
    static void drawNameEntryScreen(int draw_x, int draw_y) {
        int xInc = k_ScreenWidth - 249;
        int m_splitStringWidth;
        int maxIncr;
        int yIncr;
        int boxHeightTrim;
        int height;
        if (s_gameState == GAME_STATE_EDIT_MC) {
            m_splitStringWidth = 44;
            maxIncr = 4;
            yIncr = 37;
            boxHeightTrim = 50;
            height = 44;
        } else if (s_gameState == GAME_STATE_WORLD_MAP) {
            m_splitStringWidth = 44;
            maxIncr = 4;
            yIncr = 69;
            boxHeightTrim = 50;
            height = 42;
        } else {
            xInc = ((k_ScreenWidth - 427) >> 1) + 20;
            m_splitStringWidth = 51;
            maxIncr = 3;
            yIncr = 144;
            boxHeightTrim = 25;
            height = 30;
        }
        // In states 101 and 105 this is (6 + 2) * 44 - 24 = 328. Otherwise it is (8 + 2) * 51 - 24
        // = 486.
        int totalPageWidth = (arrAlphabets.length / maxIncr + 2) * m_splitStringWidth - 24;
        int totalPageHeight = height * (maxIncr + 2);

        drawColorRectBox(xInc - (RECT_BOUNDRY_THICKNESS << 1), yIncr - RECT_BOUNDRY_THICKNESS, totalPageWidth - RECT_BOUNDRY_THICKNESS - 50, RECT_BOUNDRY_THICKNESS / 2 + totalPageHeight - boxHeightTrim, false);

        for (int i = 0; i < arrAlphabets.length; i++) {
            int xLoc = (i % (arrAlphabets.length / maxIncr)) * m_splitStringWidth + xInc - RECT_BOUNDRY_THICKNESS / 2 + 10;
            int yLoc = (i / (arrAlphabets.length / maxIncr)) * height + yIncr + 10;
            if ( currentSlectedAlphaBet == i){
                s_fontSmall.SetCurrentPalette(0);
                s_fontSmall.DrawString(s_g, String.valueOf(arrAlphabets[i]), xLoc, yLoc, 1);
            }
            else{
                s_fontSmall.SetCurrentPalette(1);
                s_fontSmall.DrawString(s_g, String.valueOf(arrAlphabets[i]), xLoc, yLoc, 1);
            }

            // The touch cell starts 15 pixels up and to the left of the letter anchor and spans
            // one grid cell. alphaRectLoc needs 26 rows of four ints.
            alphaRectLoc[i][0] = xLoc - 15;
            alphaRectLoc[i][1] = yLoc - 15;
            alphaRectLoc[i][2] = alphaRectLoc[i][0] + m_splitStringWidth;
            alphaRectLoc[i][3] = alphaRectLoc[i][1] + height;
        }
        // Hit rects are rebuilt on every draw, so touch tests match the layout of the current
        // state.
        delRect[0] = xInc + m_splitStringWidth - RECT_BOUNDRY_THICKNESS / 2 + 10 + 50;
        delRect[1] = yIncr + totalPageHeight - height * 2 + 10;
        delRect[2] = delRect[0] + 40;
        delRect[3] = delRect[1] + height;

        okRect[0] = (totalPageWidth / 3) + xInc + 10 + 50;
        okRect[1] = yIncr + totalPageHeight - height * 2 + 10;
        okRect[2] = okRect[0] + 40;
        okRect[3] = height + okRect[1] - 2;

        // A selection of -2 highlights the delete label. Palette 0 marks the selection, as it does
        // for letters.
        if(currentSlectedAlphaBet == -2)
            s_fontSmall.SetCurrentPalette(0);
        else
            s_fontSmall.SetCurrentPalette(1);

        s_fontSmall.DrawString(s_g, delStr,delRect[0],delRect[1], 0 );
        // Leaves palette 0 set for the next text drawn.
        s_fontSmall.SetCurrentPalette(0);

    }

    /**
     * Draws 0..999 without leading zeros. The advance uses the width of frame j of anim 3 plus one
     * pixel, whatever id is.
     */
    static void drawNumber(javax_microedition_lcdui_Graphics g, int num, int x, int y, int id) {
        CDebug._assert(num >= 0 && num <= 999, new StringBuffer().append("drawNumber error! Number must be from 0~999, now is ").append(num).toString());
        int i = 100;
        int n = num;
        do {
            int j = n / i;
            // A digit is drawn once the place value is reached, so 105 draws 1, 0, 5 and 5 draws
            // only 5. The i == 1 test makes 0 draw a single zero.
            if (j != 0 || num >= i || i == 1) {
                s_actorInGame.drawFrame(g, id, j, x, y, 0);
                x += s_actorInGame.m_sprite.GetFrameModuleWidth(s_actorInGame.m_sprite.GetAnimFrame(3, j), 0) + 1;
                n -= j * i;
            }
            i /= 10;
        } while (i >= 1);
    }

    static void drawOpenQwertyMessage(int l, int t, int w, int h) {
        if (!show_dpad) {
            drawColorRectBox(l, t, w, h, false);
            s_fontSmall.DrawPage(s_g, s_menuTexts[18], l + 15, t + 10, w - 20, 20);
        }
    }

    /**
     * Draws ten pins in rows of 1, 2, 3 and 4. Each row is one pinHgt higher than the last, so idx
     * 0 is the single front pin and idx 6..9 form the back row.
     */
    static void drawPinStatus(int pposx, int pposy, int pinWdt, int pinHgt) {
        for (int idx = 0, type = 0; type < 4; type++) {
            for (int loops = 0; loops <= type; loops++) {
                // Centres each row on pposx. The back row sits at -3, -1, 1 and 3 pin widths.
                int ix = pposx + ((loops << 1) - type) * pinWdt;
                int iy = pposy - (type * pinHgt);
                int frm;
                if (PIN_ALIVE(idx)) {
                    frm = k_tv_pin_frame_alive;
                } else {
                    frm = k_tv_pin_frame_dead;
                }
                s_actorInGame.drawFrame(s_g, 4, frm, ix, iy, 0);
                idx++;
            }
        }
    }

    /**
     * The background frame is always painted. An index outside 0..s_player_num-1 gets no face.
     */
    static void drawPlayerHead(int playerIdx, int dx, int dy) {
        ASprite homeHeadSprite = s_sprites[6];
        homeHeadSprite.PaintAFrame(s_g, 2, 0, dx, dy, 0, 0, 0);
        if (playerIdx >= 0 && playerIdx < s_player_num) {
            if (s_isInMatch || !isPlayerLocked(playerIdx)) {
                // Faces sit at sprite 21 + playerIdx, so s_player_num must keep that index under
                // the 37 sprite slots.
                s_sprites[playerIdx + 21].PaintAFrame(s_g, 1, 0, dx, dy, 0, 0, 0);
            } else {
                s_sprites[30].PaintAFrame(s_g, 38, 0, dx, dy, 0, 0, 0);
            }
        }
    }

    static void drawPosLine() {
        // With s_skipAI set, the touch rects keep their previous values.
        if (!s_skipAI) {
            int py = k_posLine_dy_base;
            WTS(pin_pos[0], pin_pos[1] + py, 0);
            s_g.drawRGB(s_rgbDirLine, 0, s_rgbDirLineW, WTS_x - (s_rgbDirLineW >> 1), WTS_y - 70, s_rgbDirLineW, s_rgbDirLineH, true);
            // The direction line splits the screen into left and right touch areas.
            int halfX = WTS_x - (s_rgbDirLineW >> 1) + (s_rgbDirLineW / 2);
            leftScreenRect[0] = 0;
            leftScreenRect[1] = validTouchY;
            leftScreenRect[2] = halfX;
            leftScreenRect[3] = k_ScreenHeight;

            rightScreenRect[0] = halfX;
            rightScreenRect[1] = validTouchY;
            rightScreenRect[2] = k_ScreenWidth;
            rightScreenRect[3] = k_ScreenHeight;
        }
    }

    /**
     * Blowing a rack shows only action 6 and returns before any fill is drawn. showTooPowerful
     * runs on every path.
     */
    static void drawPowerBar(boolean flash) {
        if (bowling_blowARack) {
            s_actorPowerBar.drawAction(s_g, 6, k_powerbar_x, k_powerbar_y);
            showTooPowerful();
            return;
        }
        if ((s_haveShowTutorial == 0 && s_match_state == MATCH_SHOOT_SET_POWER)) {
            s_actorInGame.drawFrame(s_g, 8, 0, k_powerbar_tuto_foul_x, k_powerbar_tuto_foul_y, 0);
            s_fontSmall.DrawString(s_g, s_levelTexts[9], k_powerbar_tuto_foul_text_x, k_powerbar_tuto_foul_text_y, 36);
            s_actorInGame.drawAction(s_g, 10, k_powerbar_tuto_arrow_x, k_powerbar_tuto_arrow_y);
        }
        s_actorPowerBar.drawAction(s_g, 4, k_powerbar_x, k_powerbar_y);
        // While flashing, the fill shows on two frames out of every four.
        if (!flash || s_frameCount % 4 <= 1) {
            // The fill climbs the left column up to k_powerbar_height_left. Any excess fills the
            // right column upward from the same bottom line.
            int hvl = (s_powerBarValue * k_powerbar_height_total) / 100;
            if (hvl > k_powerbar_height_left) {
                hvl = k_powerbar_height_left;
            }
            int hvr = (s_powerBarValue * k_powerbar_height_total) / 100 - hvl;
            int ly = (k_powerbar_y + k_powerbar_height_left) - hvr;
            s_g.setClip(k_powerbar_x, k_powerbar_y, k_powerbar_width_left, hvl);
            s_actorPowerBar.drawAction(s_g, 5, k_powerbar_x, k_powerbar_y);
            s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
            s_g.setClip(k_powerbar_x + k_powerbar_width_left, ly, k_ScreenWidth, hvr);
            s_actorPowerBar.drawAction(s_g, 5, k_powerbar_x, k_powerbar_y);
            // Leaves the clip at full screen, not at the caller's clip.
            s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
            if (s_powerBarValue >= k_powerbar_u_frame_start_value && s_powerBarValue <= k_powerbar_u_frame_end_value) {
                // The frame index is clamped to the last of the k_powerbar_u_frame_fnb frames. The
                // divisor must stay nonzero.
                int fi = ((s_powerBarValue - k_powerbar_u_frame_start_value) / (((k_powerbar_u_frame_end_value - k_powerbar_u_frame_start_value) / k_powerbar_u_frame_fnb) + k_powerbar_d_value_correct));
                if (fi > k_powerbar_u_frame_fnb - 1) {
                    fi = k_powerbar_u_frame_fnb - 1;
                }
                s_actorPowerBar.drawFrame(s_g, 10, fi, k_powerbar_x, k_powerbar_y, 0);
            }
            showTooPowerful();
        } else {
            showTooPowerful();
        }
    }

    static void drawRoundRect(int x, int y, int w, int h) {
        s_g.setColor(0);
        s_g.fillRect(x, y, w, h);
        s_sprites[30].PaintAFrame(s_g, 4, 0, x, y, 0, 0, 0);
        s_sprites[30].PaintAFrame(s_g, 4, 1, x + w, y, 0, 0, 0);
        s_g.setColor(16777215);
        s_g.drawLine(x, y, x + w, y);
        s_g.drawLine(x, y + h, x + w, y + h);
    }

    /**
     * Draws each player's head and score rows and returns the y below the rows. That y is
     * k_scoreView_scores_sy plus one row height per row, whether or not the rows are revealed yet.
     */
    static int drawScoreViewPlayerScores(int dy) {
        int playerIdx1st = s_matchPlayerNum >> 1;
        // Centres the heads on k_scoreView_players_center_x. With an odd count the middle head
        // sits on the centre. With two players the heads land at centre - gap/2 and centre +
        // gap/2.
        int dxFirst = s_matchPlayerNum % 2 == 0 ? (k_scoreView_players_center_x - (playerIdx1st * k_scoreView_players_gap)) + (k_scoreView_players_gap / 2) : k_scoreView_players_center_x - (playerIdx1st * k_scoreView_players_gap);
        int dx = dxFirst;
        int y = k_scoreView_scores_sy;
        int playerIdx = 0;
        while (playerIdx < s_matchPlayerNum) {
            int dxOfs = dxFirst + (k_scoreView_players_gap * playerIdx);
            drawPlayerHead(s_playerIDs[playerIdx], dxOfs - (k_head_icon_width / 2), dy);
            if (s_matchPlayerNum > 1 && s_playerOrders[playerIdx] < 3) {
                int id = s_playerOrders[playerIdx] + 14;
                s_sprites[6].PaintAFrame(s_g, id, 0, dxOfs + k_scoreView_smallMedal_offx, dy + k_scoreView_smallMedal_offy, 0, 0, 0);
            }
            if (playerIdx == s_curScoreViewPlayer) {
                dx = dxOfs;
                s_actorInGame.drawAction(s_g, 15, dx - (k_head_icon_width / 2), dy);
                s_fontSmall.SetCurrentPalette(1);
                s_fontSmall.DrawString(s_g, getMatchPlayerName(playerIdx).trim(), dxOfs, k_scoreView_players_name_offsetY + dy, 1 | 16);
                s_fontSmall.SetCurrentPalette(0);
                if (!s_isCareerMode && s_matchPlayerNum > 1) {
                    drawAlphaRect(k_scoreView_scores_bg_color, dxOfs - (k_scoreView_scoresbg_w / 2), k_scoreView_scores_bg_y, k_scoreView_scoresbg_w, k_scoreView_scores_bg_h);
                }
            }
            // Career mode adds a sixth row for the total bonus. Only the first min(h, timer) rows
            // are drawn, so rows appear one by one as timer grows.
            int h = s_isCareerMode ? 6 : 5;
            int shown = h;
            if (h > timer) {
                shown = (int) timer;
            }
            int y2 = k_scoreView_scores_sy;
            int dxDraw = !s_isCareerMode && s_matchPlayerNum == 1 ? k_scoreView_title_x_single : k_scoreView_title_x;
            for (int s = 0; s < shown; s++) {
                // Row titles are drawn once, during the first player's pass.
                if (playerIdx == 0) {
                    s_fontSmall.SetCurrentPalette(1);
                    s_fontSmall.DrawString(s_g, s_levelTexts[s + 71], dxDraw, y2, 4 | 16);
                    s_fontSmall.SetCurrentPalette(0);
                }
                if (s < 5) {
                    String str = new StringBuffer().append("").append(s_scoreValues[playerIdx][s]).toString();
                    // Row 4 is a percentage. Language 8 puts the sign before the number.
                    if (s == 4) {
                        if (isCurrentLanguage(8)) {
                            str = new StringBuffer().append("%").append(str).toString();
                        } else {
                            str = new StringBuffer().append(str).append("%").toString();
                        }
                    }
                    if (s_isCareerMode) {
                        if (playerIdx == s_curScoreViewPlayer) {
                            s_fontSmall.DrawString(s_g, str, k_scoreView_career_scoreValue_x, y2, 8 | 16);
                            s_fontSmall.DrawString(s_g, s_strBonuses[s], k_scoreView_career_bonusStr_x, y2, 4 | 16);
                            s_fontSmall.DrawString(s_g, getFormattedMoneyText(s_scoreBonuses[playerIdx][s]), k_scoreView_career_scoreBonus_x, y2, 8 | 16);
                        }
                    } else {
                        s_fontSmall.DrawString(s_g, str, dxOfs, y2, 1 | 16);
                    }
                } else if (playerIdx == s_curScoreViewPlayer) {
                    int tb = playerIdx == 0 ? s_tmp1 : s_totalBonus[playerIdx];
                    // When s_tmp2 is 2 the total blinks on the k_blink_text_time_a cycle.
                    if (s_tmp2 == 2) {
                        if (s_frameCount % k_blink_text_time_a > k_blink_text_time_b) {
                            s_fontMain.DrawString(s_g, getFormattedMoneyText(tb), k_scoreView_career_scoreBonus_x, y2, 8 | 16);
                        }
                    } else {
                        s_fontMain.DrawString(s_g, getFormattedMoneyText(tb), k_scoreView_career_scoreBonus_x, y2, 8 | 16);
                    }
                }
                y2 += k_scoreView_scores_row_h;
            }
            // Skipped rows still advance y2, so the returned y does not move while rows are being
            // revealed.
            for (int s2 = (int) timer; s2 < h; s2++) {
                y2 += k_scoreView_scores_row_h;
            }
            playerIdx++;
            y = y2;
        }
        // Draws the highlight for the current player again after the loop, so it sits on top of
        // every head.
        s_actorInGame.drawAction(s_g, 15, dx - (k_head_icon_width / 2), dy);
        return y;
    }

    static void drawScroeViewFrameScore(int draw_y) {
        // Row 1 is centred on the screen, with each frame two cells wide.
        int sum = k_frameScore_cell_size * k_scoreView_frameScore_row1_num;
        int x_start = (k_ScreenHalfWidth - sum) + k_frameScore_total_off_x_2;
        boolean has2rows = true;
        // The first mission of a career draws only row 1, moved down one cell.
        if (s_isCareerMode && s_gameIsCurMission && s_curMission == 0) {
            has2rows = false;
            draw_y = k_frameScore_cell_size + draw_y;
        }
        int y_start = draw_y;
        int i = 0;
        while (true) {
            int i2 = i;
            if (i2 >= k_scoreView_frameScore_row1_num + 0) {
                break;
            }
            x_start += drawFrameScore(s_g, s_curScoreViewPlayer, i2, x_start, y_start);
            i = i2 + 1;
        }
        if (has2rows) {
            // Row 2 holds the frames from k_scoreView_frameScore_row1_num through the tenth, at
            // two cells each plus one extra cell. drawFrameScore returns the width to advance.
            sum = ((10 - k_scoreView_frameScore_row1_num) * k_frameScore_cell_size * 2) + k_frameScore_cell_size;
            x_start = ((k_ScreenWidth - sum) / 2) + k_frameScore_total_off_x_2;
            y_start = k_scoreView_frameScore_row2_y_off + draw_y;
            int i3 = k_scoreView_frameScore_row1_num;
            while (true) {
                int i4 = i3;
                if (i4 >= 10) {
                    break;
                }
                x_start += drawFrameScore(s_g, s_curScoreViewPlayer, i4, x_start, y_start);
                i3 = i4 + 1;
            }
        }
    }

    /**
     * Scrolls a text page upward inside the band y..y+h. The caller's clip is saved and restored,
     * so the band clip never leaks into later drawing.
     */
    static void drawScrollPage(String s, int x, int y, int w, int h, int bgc) {
        // When updateScrollPage reports true, the offset drops back to 0 and the page restarts
        // from the bottom.
        if (updateScrollPage(h)) {
            s_scorllPageOffY = 0;
        }
        int clip_x = s_g.getClipX();
        int clip_y = s_g.getClipY();
        int clip_w = s_g.getClipWidth();
        int clip_h = s_g.getClipHeight();
        s_g.setClip(0, y, k_ScreenWidth, h);
        // s_scorllPageOffY is fixed point with 8 fractional bits, so an offset of 2560 lifts the
        // text 10 pixels. At offset 0 the text starts at the bottom edge y+h and rises as the
        // offset grows.
        s_fontSmall.DrawPage(s_g, s, x, (y + h) - (s_scorllPageOffY >> 8), w, bgc);
        s_g.setClip(clip_x, clip_y, clip_w, clip_h);
    }
	
	/**
	 * Only text 51, 21 or 46 on the left clears isPauseKey; any other left text sets it. The soft
	 * key flags are only ever set to true here, never cleared.
	 */
	static void drawSoftKeyCommand( String left, String right )
	{		
		if (left != null)
		{
			m_leftSoftKey = true;
			if( (left.equals( s_commonTexts[51] ))
					|| (left.equals( s_commonTexts[21] )||(left.equals( s_commonTexts[46] ))))
			{
                isPauseKey = false;
			}
			
			else
			{
				    isPauseKey = true;
			}
		}
        
        if (right != null)
        {
        	
        	// Right text 52 or 53 leaves m_rightSoftKey unchanged.
        	if(!right.equals(s_commonTexts[52]) && !right.equals(s_commonTexts[53]))
        	{
        			m_rightSoftKey = true;
        	}
    		
        }
		
		// The palette is saved and restored so the caller's font palette is unchanged.
		int oldFont = s_fontSmall.GetCurrentPalette();
		s_fontSmall.SetCurrentPalette(0);

		int softKeyOffY = k_softKeyOffY;
		if( s_hasBottomBar )
			softKeyOffY += k_bottomBar_height;

		if( left != null )
		{
			// While the key is pressed, frame 21 (right: 22) replaces the normal frame 11 (right:
			// 12).
			if(isPointerPressedOrDragged( leftSoftKey ))
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 21, 0, 0, s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height
							: k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 11, 0, 0, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			
			s_fontSmall.DrawString( s_g, left, k_softKeyOffX, k_ScreenHeight - softKeyOffY, 33 );
		}

		if( right != null )
		{
			if(isPointerPressedOrDragged( rightSoftKey ))  
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 22, 0, k_ScreenWidth, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 12, 0, k_ScreenWidth, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}

			s_fontSmall.DrawString( s_g, right, k_ScreenWidth - k_softKeyOffX - 1, k_ScreenHeight - softKeyOffY,
					33 );
		}
		s_fontSmall.SetCurrentPalette( oldFont );

		// move the touch rectangles onto the drawn soft keys
		//leftSoftKey[0]; left rect, left side
		//leftSoftKey[1]; top rect, top side
		if( left != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( leftSoftKey, 11, 0, 0, s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			// Rect is [left, top, right, bottom]; moving top and bottom up by height - 10 puts the
			// bottom 10 px below the old top (top 400, bottom 440 becomes 370..410).
			int xO = leftSoftKey[3] - leftSoftKey[1];	
			leftSoftKey[1] =  leftSoftKey[1] - (xO - 10);
			leftSoftKey[3] =  leftSoftKey[3] - (xO - 10);
		}

		if( right != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( rightSoftKey, 12, 0, k_ScreenWidth - 2 , s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			int xO = rightSoftKey[3] - rightSoftKey[1];
			int wO = rightSoftKey[2] - rightSoftKey[0];	

			rightSoftKey[1] =  rightSoftKey[1] - (xO - 10);
			rightSoftKey[3] =  rightSoftKey[3] - (xO - 10);	
			// The right key is also moved left by its own width, so its new right edge is the old
			// left edge.
			rightSoftKey[0] =  rightSoftKey[0] - wO;
			rightSoftKey[2] =  rightSoftKey[2] - wO;
		}
	}
	
	
	/**
	 * Same as the two-key drawSoftKeyCommand, plus an optional middle key drawn 40 px left of the
	 * screen centre.
	 */
	static void drawSoftKeyCommand( String left, String mid,String right )
	{		
		if (left != null)
		{
			m_leftSoftKey = true;
			if( (left.equals( s_commonTexts[51] ))
					|| (left.equals( s_commonTexts[21] )||(left.equals( s_commonTexts[46] ))))
			{
                isPauseKey = false;
			}
			
			else
			{
				    isPauseKey = true;
			}
		}
        
        if (right != null)
        {
        	
        	if(!right.equals(s_commonTexts[52]) && !right.equals(s_commonTexts[53]))
        	{
        			m_rightSoftKey = true;
        	}
    		
        }
        
        if (mid != null)
        {
        	m_midSoftKey = true;
        }
		
		int oldFont = s_fontSmall.GetCurrentPalette();
		s_fontSmall.SetCurrentPalette(0);

		int softKeyOffY = k_softKeyOffY;
		if( s_hasBottomBar )
			softKeyOffY += k_bottomBar_height;

		if( left != null )
		{
			if(isPointerPressedOrDragged( leftSoftKey ))
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 21, 0, 0, s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height
							: k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 11, 0, 0, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			
			s_fontSmall.DrawString( s_g, left, k_softKeyOffX, k_ScreenHeight - softKeyOffY, 33 );
		}

		if( right != null )
		{
			if(isPointerPressedOrDragged( rightSoftKey ))  
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 22, 0, k_ScreenWidth, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 12, 0, k_ScreenWidth, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}

			s_fontSmall.DrawString( s_g, right, k_ScreenWidth - k_softKeyOffX - 1, k_ScreenHeight - softKeyOffY,
					33 );
		}
		
		if( mid != null )
		{
			if(isPointerPressedOrDragged( midSoftKey ))  
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 21, 0, k_ScreenHalfWidth-40, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 11, 0, k_ScreenHalfWidth-40, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}

			s_fontSmall.DrawString( s_g, mid, k_ScreenHalfWidth + k_softKeyOffX-40, k_ScreenHeight - softKeyOffY,
					33 );
		}
		s_fontSmall.SetCurrentPalette( oldFont );

		// move the touch rectangles onto the drawn soft keys
		//leftSoftKey[0]; left rect, left side
		//leftSoftKey[1]; top rect, top side
		if( left != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( leftSoftKey, 11, 0, 0, s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			int xO = leftSoftKey[3] - leftSoftKey[1];	
			leftSoftKey[1] =  leftSoftKey[1] - (xO - 10);
			leftSoftKey[3] =  leftSoftKey[3] - (xO - 10);
		}

		if( right != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( rightSoftKey, 12, 0, k_ScreenWidth - 2 , s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			int xO = rightSoftKey[3] - rightSoftKey[1];
			int wO = rightSoftKey[2] - rightSoftKey[0];	

			rightSoftKey[1] =  rightSoftKey[1] - (xO - 10);
			rightSoftKey[3] =  rightSoftKey[3] - (xO - 10);	
			rightSoftKey[0] =  rightSoftKey[0] - wO;
			rightSoftKey[2] =  rightSoftKey[2] - wO;
		}
		
		if( mid != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( midSoftKey, 12, 0, (k_ScreenWidth - 2) >> 1 , s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			// The middle key uses height - 8 and width - 38 instead, so it moves up and left by
			// different amounts than the side keys.
			int xO = midSoftKey[3] - midSoftKey[1] - 8;
			int wO = midSoftKey[2] - (midSoftKey[0] + 38);	

			midSoftKey[1] =  midSoftKey[1] - (xO - 10);
			midSoftKey[3] =  midSoftKey[3] - (xO - 10);	
			midSoftKey[0] =  midSoftKey[0] - wO;
			midSoftKey[2] =  midSoftKey[2] - wO;
		}
	}
	
	static void drawSplash()
	{
		// ScreenSize 0 and 1 both use sprite 29, 3 uses 28, and every other value uses 27.
		if (AndroidDetection.ScreenSize == 0)
		{
			s_sprites[29].PaintAFrame(s_g, 0, 0, 0, 0, 0, 0, 0);
		}
		else if (AndroidDetection.ScreenSize == 1)
		{
			s_sprites[29].PaintAFrame(s_g, 0, 0, 0, 0, 0, 0, 0);
		}
		else if(AndroidDetection.ScreenSize==3)
			s_sprites[28].PaintAFrame(s_g, 0, 0, 0, 0, 0, 0, 0);
		
		else
			s_sprites[27].PaintAFrame(s_g, 0, 0, 0, 0, 0, 0, 0);
	}

	static void drawStarEffect( int offx, int offy, int w, int h ) 
	{		
		int i;
		for( i = 0; i < k_max_star_num; i++ )
		{
			// reposition stars when the area changes or the star is hidden
			if( s_star_old_w != w || s_star_old_h != h || s_stars[i].testFlag(2))
			{
				// Random position inset by k_star_pos_off from the area's corner, across a range
				// of w - k_star_pos_off_x2.
				s_stars[i].m_parameters[0] = (short) ( k_star_pos_off + offx + math_rand( 0 , w - k_star_pos_off_x2));
				s_stars[i].m_parameters[1] = (short) ( k_star_pos_off + offy + math_rand( 0, h - k_star_pos_off_x2));		
			}	
			s_stars[i].draw( s_g,  s_stars[i].m_parameters[0] ,  s_stars[i].m_parameters[1] );
		}		
		// The size is stored only after the loop, so every star is repositioned in the call where
		// the area changes.
		s_star_old_w = w;
		s_star_old_h = h;
	}

	static void drawTextBgRect( ASprite f, String text, int x, int y, int col )
	{
		f.UpdateStringSize( text );
		int w = ASprite._text_w;
		int h = ASprite._text_h;

		// The box is centred on x, y: a 60 px text with edge 4 gives 68 px, starting at x - 34.
		w += k_text_bg_x_edge_size << 1;
		h += k_text_bg_y_edge_size << 1;

		s_g.setColor( col );
		s_g.fillRect( x - ( w >> 1 ), y - ( h >> 1 ), w, h );
	}


	static void drawTicker (  int x, int y, int w, int h )
	{
		if( s_tickerText != null )
			drawTicker( s_tickerText, x, y, w, h );
	}

	static void drawTicker ( String txt,int x, int y, int w, int h )
	{
		// A null text clears the ticker and draws nothing.
		if (txt == null)
		{
			setTicker(null);
			return;
		}

		if(s_tickerText == null  || !s_tickerText.equals(txt ))
		{
			setTicker( txt );
		}

		// s_tickerPos is 8.8 fixed point, so the text starts at the right edge of the area and
		// moves left by s_tickerPos >> 8 pixels.
		int _x = x + w - (s_tickerPos >> 8);

		// The clip is saved and restored so the ticker clip does not cut off later drawing.
		int clipX = s_g.getClipX();
		int clipY = s_g.getClipY();
		int clipWidth = s_g.getClipWidth();
		int clipHeight = s_g.getClipHeight();

		s_g.setClip(x, 0, w, k_ScreenHeight);

		s_fontSmall.DrawString(s_g, s_tickerText, _x, y, 20);

		s_g.setClip(clipX, clipY, clipWidth, clipHeight);

		// Fixed point with 8 fraction bits: k_tickerOutSpeed is used while s_tickerPos >> 7 is
		// below w, i.e. for the first w/2 pixels of travel (w = 100 gives 50 px), then
		// k_tickerSpeed.
		s_tickerPos += (s_tickerPos >> 7 < w) ? k_tickerOutSpeed : k_tickerSpeed;

		// restart once the text has scrolled fully past the area
		int maxPingPong = s_tickerLength + (w << 8);
		if (s_tickerPos >= maxPingPong)
		{
			s_tickerPos = 0;
		}
	}
	
	static void drawUnlock( int type, int bonus, String text )
	{	
		paintWorldMap();
		
		// Type 4 uses the larger bonus layout with title, icon and name; other types show the text
		// alone.
		if( type == 4 )
		{
			drawColorRectBox(0, k_ScreenHalfHeight - k_unlock_bonus_box_half_height, k_ScreenWidth, k_unlock_bonus_box_half_height << 1, true );
			
			s_fontMain.DrawString( s_g, s_commonTexts[ 22 ], k_ScreenHalfWidth, k_unlock_bonus_congraus_y, 17 );
			
			s_fontSmall.DrawPage( s_g, text, k_ScreenHalfWidth, k_unlock_bonus_text_y, k_unlock_box_text_width, 17 );
			
			s_sprites[33].PaintAFrame( s_g, getBonusData(bonus, 1), 0, k_ScreenHalfWidth, k_unlock_bonus_anim_y, 0, 0, 0 );
			
			s_fontSmall.SetCurrentPalette( 1 );
			s_fontSmall.DrawPage( s_g, s_menuTexts[ getBonusData(bonus, 0) ], k_ScreenHalfWidth, k_unlock_bonus_name_y, k_unlock_box_text_width, 33 );
			s_fontSmall.SetCurrentPalette( 0 );
		}
		else
		{
			drawColorRectBox(0, k_ScreenHalfHeight - k_unlock_box_half_height, k_ScreenWidth, k_unlock_box_half_height << 1, true );
			
			s_fontSmall.DrawPage( s_g, text, k_ScreenHalfWidth, k_ScreenHalfHeight, k_unlock_box_text_width, 3 );
		}

		// The prompt blinks on the frame counter and stays hidden while actor updates are paused.
		if( s_frameCount % k_blink_text_time_a > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
			s_fontSmall.DrawString( s_g, s_commonTexts[ 63 ], k_ScreenHalfWidth, k_unlock_press5_y, 33 );
		}
	}

	static void drawWorldMap(int drawWhichMap, int tickerIndex, boolean isInMissionResult, boolean isInCareerDraw) {
		drawMenuBG();

		// This centres a 380-pixel area and shifts it 25 pixels right. The checks below keep the
		// offset within one map width, so two copies always cover the screen.
		mapScreenX = ((k_ScreenWidth - 380) >> 1) + 25;

		if (mapScreenX > k_ScreenWidth)
			mapScreenX -= k_worldMap_map_width;
		else if (mapScreenX + k_worldMap_map_width <= k_ScreenWidth)
			mapScreenX += k_worldMap_map_width;

		s_sprites[31].PaintAFrame(s_g, 0, 0, mapScreenX, k_worldMap_map_y, 0, 0, 0);

		// the map wraps horizontally, so a second copy fills the uncovered side
		if (mapScreenX > 0) {
			s_sprites[31].PaintAFrame(s_g, 0, 0, mapScreenX - k_worldMap_map_width, k_worldMap_map_y, 0, 0, 0);
		} else {
			if (mapScreenX + k_worldMap_map_width < k_ScreenWidth) {
				s_sprites[31].PaintAFrame(s_g, 0, 0, mapScreenX + k_worldMap_map_width, k_worldMap_map_y, 0, 0, 0);
			}
		}

		if (!s_isCursorMoving && isInMissionResult == false && (isInCareerDraw == false || s_tmp_step == 0 || s_tmp_step == 1)) {
			// Cursor coordinates are 8.8 fixed point. For example, 0x1280 >> 8 is pixel 18.
			s_actorMapCursor.drawAction(s_g, 13, mapXToScreen(mapScreenX, s_cursorX >> 8), k_worldMap_map_y + (s_cursorY >> 8));
		}

		// FOR CAREER MODE
		int ignoreCity = 0;
		if (isInMissionResult == true || isInCareerDraw == false)
			ignoreCity = 1;

		// City 0 is drawn only in career view outside mission results. Lower indices are drawn
		// later, so they appear on top.
		for (int i = s_city_num - 1; i >= ignoreCity; i--) {
			int map_x = getCityData(i, 4);
			int map_y = getCityData(i, 6);
			int tmpMapX = mapXToScreen(mapScreenX, map_x);
			int tmpMapY = k_worldMap_map_y + map_y;

			int spriteIdx = getCityData(i, 2) + 1;
			int output = getCityData(i, 1);
			if (isCityLocked(i)) {
				spriteIdx = output;
			}

			final ASprite sprite = s_sprites[30];
			sprite.GetAFrameRect(cityMapLoc[i], spriteIdx, 0, tmpMapX, tmpMapY, 0, 0, 0);
			// Tim vi tri true cua tung thanh pho
			final int deltaX = cityMapLoc[i][2] - cityMapLoc[i][0] - 0x10000;
			final int deltaY = cityMapLoc[i][3] - cityMapLoc[i][1] - 0x10000;

			cityMapLoc[i][0] -= deltaX;
			cityMapLoc[i][1] -= deltaY;
			cityMapLoc[i][2] = cityMapLoc[i][0] + deltaX * 2;
			cityMapLoc[i][3] = cityMapLoc[i][1] + deltaY * 2;

			// tang touch area len 10 px de de cham hon
			cityMapLoc[i][1] -= 10;
			// sprite city map icon + selected frame
			s_sprites[30].PaintAFrame(s_g, (spriteIdx), 0, tmpMapX, tmpMapY, 0, 0, 0);

			if (i == 0) {
				s_actorMenu.drawAction(s_g, 43, mapXToScreen(mapScreenX, map_x), k_worldMap_map_y + map_y);
			}
		}
		// Ve su kien vao man choi trong ban do~
		if (s_gameState != GAME_STATE_PAUSE_GAME && s_gameState != GAME_STATE_CONFIRM) {
			if (isInCareerDraw == true && (s_tmp_step == 0 || s_tmp_step == 1) && !isInMissionResult && s_hasNewMission == false) {
				if (s_curMission < s_missionNum) {
					int curCityID = getMissionData(s_curMission, 1);
					int curCity_x = getCityData(curCityID, 4);
					int curCity_y = getCityData(curCityID, 6);
					s_actorMapMission.drawAction(s_g, 12, mapXToScreen(mapScreenX, curCity_x), curCity_y + k_worldMap_map_y);
				}
			}

			if (s_isCursorMoving) {
				if (s_tmp1 > 0)
					s_actorMapCursor.setFlag(1);
				s_actorMapCursor.drawAction(s_g, 6, mapXToScreen(mapScreenX, s_cursorX >> 8), k_worldMap_map_y + (s_cursorY >> 8));
				s_actorMapCursor.clearFlag(1);
			}
			if (tickerIndex >= 0 && (isInCareerDraw == false || s_tmp_step == 0 || s_tmp_step == 1)) {
				boolean isLocked = isCityLocked(tickerIndex);
				String tickerString = "";
				if (tickerIndex == 0) {
					tickerString = s_menuTexts[202];
				} else {
					if (s_isCareerMode == false || s_tmp_step != 1) {
						tickerString = s_menuTexts[11];

					} else {
						tickerString = getCityMenuTicker(s_city_menu_index);
					}
				}

				s_actorMenuTickerBar.drawAction(s_g, 36, k_ScreenHalfWidth, k_worldMap_ticker_bar_y);
				drawTicker(tickerString, 0, k_worldMap_ticker_y, k_ScreenWidth, k_ticker_height);
				if (!isLocked) {

					int city_num = getCityData(tickerIndex, 3);
					s_sprites[32].PaintAFrame(s_g, city_num, 0, k_worldMap_photo_x, k_worldMap_photo_y, 0, 0, 0);
				}

				int pos = getCityData(tickerIndex, 0);
				if (!isLocked) {
					s_fontMain.SetCurrentPalette(1);
					s_fontMain.DrawString(s_g, s_commonTexts[pos], (k_worldMap_photo_x + k_worldMap_city_name_x),
							k_worldMap_city_name_y, 20);
					s_fontMain.SetCurrentPalette(0);
				}
				// Ve tien~ & completion percent
				if (isInCareerDraw && pos == 71) {
					// Completion is a whole percentage; for example, 3 of 12 missions gives 25.
					// s_missionNum must not be 0 here.
					int complete_percent = s_curMission * 100 / s_missionNum;
					// Language 8 places the percent sign before the number.
					String complete_str = isCurrentLanguage(8) ? "%" + complete_percent
							: complete_percent + "%";
					s_fontSmall
							.DrawString(s_g, s_menuTexts[12] + getFormattedMoneyText(s_mc_money),
									k_worldMap_city_name_x + k_worldMap_photo_x, k_worldMap_money_y, 20);
					s_fontSmall.DrawString(s_g, s_menuTexts[13] + complete_str, k_worldMap_city_name_x + k_worldMap_photo_x,
							k_worldMap_career_y, 20);
				} else {

					if (!isLocked) {
						s_fontMain.DrawString(s_g, isLocked ? "????" : s_commonTexts[pos + 1],
								k_worldMap_city_name_x + k_worldMap_photo_x, k_worldMap_club_name_y, 20);
					}
				}
			}
		}

	}

	static String editName(String name) {

		String iv_TextToEdit = name.trim();
		if (m_androidText == null)
			m_androidText = "";
		// Once the name holds 6 characters, only DEL ("1") or ENTER ("2") from getAndroidKey is
		// acted on, and other typed letters are discarded.
		if (iv_TextToEdit.length() >= 6 || m_androidText.equals("1") || m_androidText.equals("2")) {
			if (m_androidText.equals("1") && (iv_TextToEdit.length() >= 1)) {
				m_androidText = "";
				// DEL returns at once, so the touch pad below is not checked in the same call.
				iv_TextToEdit = iv_TextToEdit.substring(0, iv_TextToEdit.length() - 1);
				s_editName_curIndex = iv_TextToEdit.length();
				return iv_TextToEdit;
			} else if (m_androidText.equals("2")) {
				m_androidText = "";
				// ENTER is forwarded as key 262144 only for a non-empty name.
				if (iv_TextToEdit.length() > 0)
					setKeyPressed(GK_M);
			}
		} else {
			iv_TextToEdit += m_androidText;
			s_editName_curIndex = iv_TextToEdit.length();
		}
		m_androidText = "";

		if (show_dpad) {
			// The padded buffer has 6 slots, indexes 0..5, so the cursor may not rest past index
			// 5.
			if (s_editName_curIndex == 6) {
				s_editName_curIndex = 5;
			}
			if (IsKeyPressed(GK_RIGHT)) {
				if (s_timer > 1)
					s_timer = 1;
			} else {
				if (!isPointerPressed(delRect)) {

					for (int i = 0; i < alphaRectLoc.length; i++) {
						if (isPointerPressed(alphaRectLoc[i])) {
							currentSlectedAlphaBet = i;

							if (s_editName_curIndex < 5) {
								s_editName_curIndex++;
								s_timer = 0;
							}
							char[] buffer = iv_TextToEdit.toCharArray();
							// The trimmed name is copied into six spaces. It must not be longer
							// than 6 characters, or arraycopy throws.
							char[] buffer_init = ("      ").toCharArray();
							System.arraycopy(buffer, 0, buffer_init, 0, buffer.length);
							// The index is at least 1 here, because an index of 0 is first raised
							// to 1. A blank previous slot is filled first; otherwise the current
							// slot is overwritten.
							if (buffer_init[s_editName_curIndex - 1] == ' ') {
								buffer_init[s_editName_curIndex - 1] = arrAlphabets[i];
							} else {
								buffer_init[s_editName_curIndex] = arrAlphabets[i];
							}

							s_timer = 15;
							pointerReset();
							return new String(buffer_init);
						}
					}
				} else {

					pointerReset();
					currentSlectedAlphaBet = -2;
					char[] buffer = iv_TextToEdit.toCharArray();
					char[] buffer_init = ("      ").toCharArray();
					System.arraycopy(buffer, 0, buffer_init, 0, buffer.length);

					// step back when the current slot is already empty
					if (s_editName_curIndex == 5 && buffer_init[s_editName_curIndex] == ' '
							|| buffer_init[s_editName_curIndex] == ' ') {
						s_editName_curIndex--;
						if (s_editName_curIndex < 0)
							s_editName_curIndex = 0;
					}
					buffer_init[s_editName_curIndex] = ' ';
					s_timer = 0;
					iv_TextToEdit = new String(buffer_init);

				}
			}
		}
		return iv_TextToEdit;
	}

	static void enterGame(int gameMode) {
		int missionCity = getMissionData(s_curMission, 1);
		int missionMode = getMissionData(s_curMission, 2);
		// A match counts as the current mission only when both the city and the mode match it.
		s_gameIsCurMission = ((s_curCity == missionCity) && (gameMode == missionMode));

		initGameModes(gameMode, s_gameIsCurMission);

		s_curRoomID = getCityData(s_curCity, 8);
		changeState(GAME_STATE_LOAD_GAME);

	}

	static String exchangeTextForGender(String strIN) {
		int pos;
		if (strIN.indexOf("XXXX") >= 0)
			strIN = replaceString(strIN, "XXXX", s_mc_name.trim());

		pos = strIN.indexOf('\\');
		// Each pass removes one backslash, so the loop ends once none are left.
		while (pos != -1) {
			int contrastPos = strIN.lastIndexOf(' ', pos); // Tim position cua
			// khoang trang gan
			// nhat ben trai cua
			// \
			if (contrastPos == -1) {
				contrastPos = strIN.lastIndexOf(':', pos);
			}
			if (contrastPos == -1) {
				contrastPos = 0;
			}
			int endPos = firstSepOfSlash(strIN, pos); // Tim position cuuoi
														// cung.
			if (s_mc_id == 0)
			{
				// For s_mc_id 0, the word before the backslash is kept and the text from the
				// backslash up to the next separator is dropped. So "he\she said" becomes "he
				// said".
				strIN = strIN.substring(0, pos) + strIN.substring(endPos, strIN.length());
			} else
			{

				if (contrastPos == 0) {
					strIN = strIN.substring(pos + 1, strIN.length());
				} else {
					// For any other id, the text after the last space or colon before the
					// backslash is dropped, together with the backslash. So "he\she said" becomes
					// "she said". With no space or colon before it, everything before the
					// backslash goes.
					strIN = strIN.substring(0, contrastPos + 1) + strIN.substring(pos + 1, strIN.length());
				}

			}

			pos = strIN.indexOf('\\');
		}
		return strIN;
	}

	private static final void exitMatchStart() {
		if (s_curGameMode == GAME_MODE_CHALLENGE)
			setNextMatchState(MATCH_CHALLENGE_SHOW_MEDAL);
		else
			setNextMatchState(MATCH_FRAME_START);
	}

	static void exitMatchEnd() {

		s_strBonuses = null;
		s_scoreBonuses = null;
		s_scoreValues = null;
		s_totalBonus = null;
		s_playerOrders = null;
		changeState(GAME_STATE_GAME_TO_MM_OR_MAP);
		s_tmp1 = s_isCareerMode ? 105 : 3;
	}

	/** Lay ra vi tri khac' 0' dau tien cua \. */
	private final static int firstSepOfSlash(String strIn, int pos) {
		// Returns the nearest space, comma or colon at or after pos, or the string length if there
		// is none. It writes up to three entries into the shared s_tmp_array, so that array needs
		// at least 3 slots.
		int i = 0;
		int i1, i2, i3;

		i1 = strIn.indexOf(' ', pos);
		i2 = strIn.indexOf(',', pos);
		i3 = strIn.indexOf(':', pos);

		if (i1 >= 0)
			s_tmp_array[i++] = i1;
		if (i2 >= 0)
			s_tmp_array[i++] = i2;
		if (i3 >= 0)
			s_tmp_array[i++] = i3;

		if (i == 0) {
			i1 = strIn.length();
		} else if (i == 1) {
			i1 = s_tmp_array[0];
		} else if (i == 2) {
			if (s_tmp_array[0] < s_tmp_array[1])
				i1 = s_tmp_array[0];
			else
				i1 = s_tmp_array[1];
		} else {
			if (s_tmp_array[0] < s_tmp_array[1])
				i1 = s_tmp_array[0];
			else
				i1 = s_tmp_array[1];

			if (i1 >= s_tmp_array[2])
				i1 = s_tmp_array[2];
		}
		return i1;
	}

	static int frameShot1Score(int player, int frame) {
		// scoreFrame keeps two entries per frame: the first shot at index 2 * frame and the second
		// right after it.
		return scoreFrame[player][frame * 2];
	}

	static int frameShot2Score(int player, int frame) {
		return scoreFrame[player][frame * 2 + 1];
	}

	static void gc() {
	}

	static final void fillScreen(int color) {
		s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
		s_g.setColor(color);
		s_g.fillRect(0, 0, k_ScreenWidth, k_ScreenHeight);

	}

	static void freePortraitsNotInGame() {
		for (int i = 0; i < 6; i++) {
			if (!isUsedInGame(i)) {
				s_sprites[i + 21].ReleaseAll();
				s_sprites[i + 21] = null;
			}
		}
	}

	static void freeAllPortrait() {
		for (int i = 0; i < 6; i++) {
			// Every portrait slot 21..26 must be loaded, because each one is released without a
			// null check.
			s_sprites[i + 21].ReleaseAll();
			s_sprites[i + 21] = null;
		}
	}

	static void freeBowlingMatch() {
		s_rgbDirLine = null;
		s_fontEffect = null;

		s_imgHeadBgAlpha = null;
		for (int i = 0; i < 11; i++) {
			if (s_sprites[i + 10] != null) {
				s_sprites[i + 10].ReleaseAll();
				s_sprites[i + 10] = null;
			}
			if (i + 10 == 10) {
				// The reflection sprites are released together with slots 10 and 13, with no null
				// check, so both must be loaded when this is called.
				s_spriteBallReflection.ReleaseAll();
				s_spriteBallReflection = null;
			}
			if (i + 10 == 13) {
				s_spritePinReflection.ReleaseAll();
				s_spritePinReflection = null;
			}

		}
		for (int i = 0; i < 6; i++) {
			if (s_sprites[i + 0] != null) {
				s_sprites[i + 0].ReleaseAll();
				s_sprites[i + 0] = null;
			}
		}
		s_roomImages = null;
		s_roomActors = null;
		s_actorInGame = null;
		s_actorInterface = null;
		s_actorSpark = null;
		s_actorFocusBg = null;
		s_actorBall = null;
		s_actorHand = null;
		s_actorHalo = null;
		s_actorHand2 = null;

		s_actorBallArrowL = null;
		s_actorBallArrowR = null;
		s_actorSetup = null;
		s_actorMedal = null;

		CActor.deleteActorPool();
		s_levelTexts = null;
		s_dialogTexts = null;
		bowling_specialShot = null;
		s_skillTestDatas = null;
		s_isInMatch = false;

		gc();
		s_hasBottomBar = false;

	}

	static void freeMenuData() {
		CDebug._trace("free menu data");

		for (int i = 0; i < 10; i++) {
			// Slots 27..36 must all be loaded. Portraits still used in the game survive the call
			// that follows.
			s_sprites[i + 27].ReleaseAll();
			s_sprites[i + 27] = null;
		}
		s_actorMenu = null;
		s_actorMenuBg = null;
		s_actorMenuArrowUp = null;
		s_actorMenuArrowDown = null;
		s_actorMenuTickerBar = null;
		s_actorMapCursor = null;
		s_actorMapMission = null;
		s_actorCityMenuItems = null;
		s_menuTexts = null;
		freePortraitsNotInGame();

		gc();
	}

	static void freeScoreViewMoneyAnim() {

		s_moneyAnim_x = null;
		s_moneyAnim_y = null;
		s_moneyAnim_vx_action = null;
	}

	static String getAndroidKey(int i) {
		// Android key codes A..Z map to letters, DEL maps to "1" and ENTER to "2"
		if (i >= 29 && i <= 54) {
			// Key codes 29..54 map to letters in order; for example, 29 gives 'A' and 54 gives
			// 'Z'.
			String s = new Character((char) (i + 'A' - 29)).toString();
			return s;
		} else {
			if (i == 67) {
				return "1";
			} else if (i == 66) {
				return "2";
			}
			return "";
		}
	}

	static int getBonusData(int player_num, int data_num) {
		// There are three unsigned bytes per player, so a stored -56 reads as 200.
		return 0xff & s_bonusDatas[player_num * 3 + data_num];
	}

	private static int getCityData(int i, int j) {
		// fields 4 and 6 are stored as shorts, the others as bytes
		return (((0x50 >> j) & 1) != 0) ? ReadShort(s_cityDatas, i * 11 + j) : s_cityDatas[i * 11 + j];
	}

	static String getCityMenuTicker(int city_menu_idx) {
		String tickerString = null;
		int myplayerId = 0;
		String arg = null;
		int arg_id = 0;
		// Returns null when no mission is active, or when this city and menu entry do not match
		// the current mission.
		if (s_curMission < 0 || s_curMission >= s_missionNum)
			return tickerString;
		int curCityID = getMissionData(s_curMission, 1);
		int curMode = getMissionData(s_curMission, 2);

		if (s_curCity == curCityID && curMode == city_menu_idx) {
			for (int i = 0; i < s_conditionNum; i++) {
				// Only the low 7 bits give the condition type, and the top bit is ignored here.
				int type = s_conditions[i] & 0x7F;

				if (curMode == 0) {
					if (type == 1) {
						// Condition i keeps its value at mission field 5 + i * 3.
						int value = getMissionData(s_curMission, 5 + i * 3);
						arg = value + "";
						arg_id = 197;
						break;
					}
				} else if (curMode == 1) {
					if (type == 0) {
						// Only the last digit selects the player, and id 1 is swapped according to
						// s_mc_id.
						myplayerId = getMissionData(s_curMission, 3) % 10;
						if (myplayerId == 1) {
							if (s_mc_id == 0)
								myplayerId = 1;
							else
								myplayerId = 0;
						}
						int namePlayer = getPlayerData(myplayerId, 0);
						arg = s_commonTexts[namePlayer];
						arg_id = 198;
						break;
					}
				} else {
					if (type == 3) {
						arg = null;
						arg_id = 199;
						break;
					}
				}
			}

			// If no condition matches, arg_id stays 0 and entry 0 of s_menuTexts is used.
			tickerString = s_menuTexts[arg_id];
			if (arg != null) {
				tickerString = replaceString(tickerString, "XXXX", arg);
			}

		}

		return tickerString;
	}

    static String getCityMenuTitle() {
        // City 0 has four entries and is the only city with entry 3. Indexes above 3 fall through
        // to the shared switch, which returns null.
        if (s_curCity == 0) {
            switch (s_city_menu_index) {
                case 0:
                    return s_menuTexts[24];
                case 1:
                    return s_menuTexts[25];
                case 2:
                    return s_menuTexts[26];
                case 3:
                    return s_menuTexts[22];
                default:
                    break;
            }
        }
        switch (s_city_menu_index) {
            case 0:
                return s_menuTexts[19];
            case 1:
                return s_menuTexts[20];
            case 2:
                return s_menuTexts[21];
            default:
                return null;
        }
    }

    static int getDialogID() {
        // -1 means no dialog outside a career mission.
        if (!s_isCareerMode || !s_gameIsCurMission) {
            return -1;
        }
        return getMissionData(s_curMission, 20);
    }

    static int getDialogTalkData(int id, int talkID, int off) {
        // Each talk takes two bytes, read unsigned. Offset 0 is the side, where 0 means the main
        // character.
        return s_dialogDatas[id][(talkID * 2) + off] & 255;
    }

    static int getDialogTalkNum(int id) {
        // A trailing odd byte is not counted as a talk.
        return s_dialogDatas[id].length / 2;
    }

    static int getDistance(int x, int y) {
        int min;
        if (x < 0) {
            x = -x;
        }
        if (y < 0) {
            y = -y;
        }
        if (x > y) {
            min = y;
        } else {
            min = x;
        }
        // Octagonal estimate of the length of (x, y) without a square root: max + min - min/2 -
        // min/4 + min/8, about max + 3/8·min. For (40, 30) it gives 70 - 15 - 7 + 3 = 51, against
        // a true 50; on an axis it is exact.
        return (x + y) - (min >> 1) - (min >> 2) + (min >> 3);
    }

    static String getFormattedMoneyText(int m) {
        byte langid = LANG_IDS[s_curLanguage];
        // Languages 2, 3 and 4 put " $" after the number, and 7, 8 and 5 put "$" with no space.
        // All others prefix "$".
        if (langid == (byte) 2 || langid == (byte) 3 || langid == (byte) 4) {
            return new StringBuffer().append(getFormattedNumberText(langid, m)).append(" $").toString();
        }
        if (langid == (byte) 7 || langid == (byte) 8 || langid == (byte) 5) {
            return new StringBuffer().append(getFormattedNumberText(langid, m)).append("$").toString();
        }
        return new StringBuffer().append("$").append(getFormattedNumberText(langid, m)).toString();
    }

    static String getFormattedNumberText(int lang, int num) {
        StringBuffer sb = new StringBuffer();
        sb.append(num);
        int min_len = 4;
        // Separators are character codes: 46 '.', 44 ',', 32 ' '. Any language not listed uses '.'
        // with a four-digit minimum.
        int sep = 46;
        if (lang == 0) {
            min_len = 4;
            sep = 44;
        } else if (lang == (byte) 5 || lang == (byte) 7) {
            min_len = 4;
            sep = 32;
        } else if (lang == (byte) 3 || lang == (byte) 6) {
            min_len = 5;
            sep = 32;
        }
        // Numbers shorter than min_len are never grouped. For languages 3 and 6 this means 1234
        // stays as is and 12345 becomes "12 345".
        if (sb.length() >= min_len) {
            // k is the number of three-digit groups and i is the length of the first group. For
            // 1234567 (length 7), k = 3 and i = 1, so separators go at 1 and then 5, giving
            // "1.234.567". Each insert lengthens the buffer by one, so the step is 4.
            int k = ((sb.length() - 1) / 3) + 1;
            int i = (((sb.length() - 1) + 3) % 3) + 1;
            while (true) {
                k--;
                if (k <= 0) {
                    break;
                }
                sb.insert(i, (char) sep);
                i += 4;
            }
        }
        return sb.toString();
    }

    static String getMatchPlayerName(int id) {
        String s;
        if (s_isCareerMode) {
            // In career mode slot 0 is always the main character's own name. Other slots take the
            // name text id from byte 0 of the player record.
            if (id == 0) {
                s = s_mc_name;
            } else {
                s = s_commonTexts[getPlayerData(s_playerIDs[id], 0)];
            }
        } else {
            s = s_playerNames[id];
        }
        return s;
    }

    static String getMissionConditionText(int id, int cond, int operator) {
        String str = null;
        int menuID = 0;
        if (cond == 1) {
            str = new StringBuffer().append("").append(operator).toString();
            menuID = 154;
        } else if (cond == 2) {
            // The money condition is stored in thousands, so 5 displays as 5000 with the
            // language's separator and $ placement.
            str = getFormattedMoneyText(operator * 1000);
            menuID = 155;
        } else if (cond == 3) {
            str = s_commonTexts[operator + 68];
            menuID = 156;
        } else if (cond == 0) {
            // The player id is the last decimal digit of mission offset 3.
            int pid = getMissionData(id, 3) % 10;
            if (pid == 1) {
                pid = s_mc_id == 0 ? 1 : 0;
            }
            str = s_commonTexts[getPlayerData(pid, 0)];
            menuID = 153;
        }
        return replaceString(s_menuTexts[menuID], "XXXX", str);
    }

    static int getMissionData(int id, int off) {
        short r;
        // An out-of-range mission id yields -1 for every offset.
        if (id >= s_missionNum) {
            r = (short) -1;
        } else {
            // Each mission record is 23 bytes. Offsets 5, 8 and 11 (mask 0x920) are read as shorts
            // from pos and pos + 1, so no other field may sit at 6, 9 or 12. All other offsets are
            // signed single bytes, so a stored 0xFF reads as -1.
            int pos = (id * 23) + off;
            // offsets whose bit is set in the mask hold two-byte values
            r = ((1 << off) & 0x920) != 0 ? ReadShort(s_missionDatas, pos) : (short) s_missionDatas[pos];
        }
        return r;
    }

    static int getNextCityByDir(int id, boolean b) {
        CDebug._assert(s_curCity >= 0 && s_curCity < s_city_num);
        if (id == 0) {
            return s_curCity;
        }
        // Sentinel larger than any wrapped distance. If no unlocked city other than the current
        // one exists, the current city is returned.
        int dis_o = 16777215;
        int city_o = s_curCity;
        int city_r = getCityData(s_curCity, 4);
        // When b is false, city 0 is never a candidate.
        for (int i = !b ? 1 : 0; i < s_city_num; i++) {
            if (!(i == s_curCity || isCityLocked(i))) {
                // Distance is measured along the map x coordinate in one direction only: backwards
                // for id 1, forwards otherwise. A negative result wraps by the map width, so the
                // nearest city may be reached across the map edge.
                int dis_n = id == 1 ? city_r - getCityData(i, 4) : getCityData(i, 4) - city_r;
                if (dis_n < 0) {
                    dis_n += DScreen.k_worldMap_map_width;
                }
                if (dis_n >= 0 && dis_n < dis_o) {
                    dis_o = dis_n;
                    city_o = i;
                }
            }
        }
        return city_o;
    }

    static int getPlayerData(int id, int off) {
        // Player records are 4 bytes, read unsigned.
        return s_playerDatas[(id * 4) + off] & 255;
    }

    static String getSpecialShotName(int p_shot) {
        int i = 0;
        while (i < bowling_specialShot.length) {
            // bowling_specialShot is walked in records of 6. A record whose new pin status is 0 is
            // compared by its previous status instead. The first match wins, and null means no
            // special shot.
            int pin_bitmap = newPinStatus(i);
            if (pin_bitmap == 0) {
                pin_bitmap = prvPinStatus(i);
            }
            if (p_shot == pin_bitmap) {
                return s_levelTexts[shotString(i)];
            }
            i += 6;
        }
        return null;
    }

    static int getStartSoundID() {
        return s_curRoomID + 11;
    }

    static String getStringTrimR(String src) {
        String dst = src;
        // Only trailing spaces are removed. An all-space string becomes empty.
        while (dst.length() > 0 && dst.charAt(dst.length() - 1) == ' ') {
            dst = dst.substring(0, dst.length() - 1);
        }
        return dst;
    }

    static String getUnlockDesp(int type, int id) {
        String str;
        if (type == -1) {
            str = "";
        } else if (type == 1) {
            // id packs city·10 + mode, so 32 is city 3 with mode 2 and text 9. Mode 0 of the newly
            // unlocked city gets the whole-city message instead.
            int cid = id / 10;
            int mid = id % 10;
            String cname = s_commonTexts[getCityData(cid, 0)];
            if (s_newlyUnlockedCityID == cid && mid == 0) {
                str = replaceString(s_menuTexts[29], "XXXX", cname);
            } else {
                int mode = 7;
                if (mid == 1) {
                    mode = 8;
                } else if (mid == 2) {
                    mode = 9;
                }
                str = replaceString(replaceString(s_menuTexts[30], "AAAA", s_commonTexts[mode]), "XXXX", cname);
            }
        } else if (type == 2) {
            str = replaceString(s_menuTexts[31], "XXXX", s_commonTexts[getPlayerData(id, 0)]);
        } else {
            str = type == 3 ? s_menuTexts[32] : s_menuTexts[33];
        }
        return str;
    }

    static void gotoIGP() {
        imgSolsatra = createIGPImage(imgSolsatra, "/solsatra_logo.png");
        arrow_left_blink_img = createIGPImage(arrow_left_blink_img, "/arrowLEFTBlink.png");
        arrow_right_blink_img = createIGPImage(arrow_right_blink_img, "/arrowRIGHTBlink.png");
        arrow_left_img = createIGPImage(arrow_left_img, "/arrowLEFT.png");
        arrow_right_img = createIGPImage(arrow_right_img, "/arrowRIGHT.png");
        sk_background_blink_img = createIGPImage(sk_background_blink_img, "/softBackgroundBLUE.png");
        sk_background_img = createIGPImage(sk_background_img, "/softBackgroundWHITE.png");
        left_sk_img = createIGPImage(left_sk_img, "/softTICK.png");
        right_sk_img = createIGPImage(right_sk_img, "/softBACK.png");
        splash0 = createIGPImage(splash0, "/SPLASH0.png");
        splash1 = createIGPImage(splash1, "/SPLASH1.png");
        splash2 = createIGPImage(splash2, "/SPLASH2.png");
        IGP.setSolsatraLogo(imgSolsatra);
        IGP.setSoftKeyIcons(left_sk_img, right_sk_img);
        IGP.setSoftKeyBackground(sk_background_blink_img, true);
        IGP.setSoftKeyBackground(sk_background_img, false);
        IGP.setArrowIcon(arrow_left_blink_img, arrow_right_blink_img, true);
        IGP.setArrowIcon(arrow_left_img, arrow_right_img, false);
        IGP.setSplashImage(splash0, 0);
        IGP.setSplashImage(splash1, 1);
        IGP.setSplashImage(splash2, 2);
        IGP.enterIGP(s_commonTexts[58], s_curLanguage);
        // The record is saved only on the first entry.
        if (s_isIGPEntered == 0) {
            s_isIGPEntered = 1;
            saveLoadRecord(true);
        }
        s_IGPNewImg = null;
    }

    static void gotoNextShoot() {
        if (s_curGameMode == GAME_MODE_CHALLENGE) {
            challengeModeGotoNextShoot();
            return;
        }
        // turn counts the current player's shots. Below 18, an odd value sends state 2 and an even
        // value sends state 1 or 10. 18 is handled like an even turn, and anything past 22
        // finishes that player.
        int turn = playerShotNumber[game_currentPlayer];
        // Career mission 0 ends the match once the player has passed shot 9, whatever the other
        // players' state.
        if (s_isCareerMode && s_gameIsCurMission && s_curMission == 0 && turn > 9) {
            setNextMatchState(MATCH_END);
        } else if (turn > 22) {
            // Only the last player in turn order ends the match with state 9. Earlier players hand
            // over with state 1.
            if (game_currentPlayer == s_matchPlayerNum - 1) {
                setNextMatchState(MATCH_END);
            } else {
                setNextMatchState(MATCH_FRAME_START);
            }
        } else if (turn / 2 < 9) {
            if ((turn & 1) == 0) {
                if (needCompareScore()) {
                    setNextMatchState(MATCH_COMPARE_SCORE);
                } else {
                    setNextMatchState(MATCH_FRAME_START);
                }
            } else {
                setNextMatchState(MATCH_SHOOT_SET_POS);
            }
        } else if (turn == 18) {
            if (needCompareScore()) {
                setNextMatchState(MATCH_COMPARE_SCORE);
            } else {
                setNextMatchState(MATCH_FRAME_START);
            }
        } else {
            // If no pin bits are left set, all ten low bits (1023) are set again before the next
            // shot.
            if (playerPinStatus[game_currentPlayer] == 0) {
                playerPinStatus[game_currentPlayer] = 1023;
            }
            setNextMatchState(MATCH_SHOOT_SET_POS);
        }
    }

    static void highScore_LoadRecord(byte[] restoreData, int offset) {
        // Layout: 10 names of 6 bytes, then 10 shorts, 80 bytes from offset in all. It must match
        // highScore_SaveRecord exactly.
        int i;
        for (i = 0; i < 10; i++) {
            s_highScoreNames[i] = ReadName(restoreData, offset, 6);
            offset += 6;
        }
        for (i = 0; i < 10; i++) {
            s_highScores[i] = ReadShort(restoreData, offset);
            offset += 2;
        }
    }

    static void highScore_SaveRecord(byte[] saveData, int offset) {
        // Same 80-byte layout as highScore_LoadRecord.
        int i;
        for (i = 0; i < 10; i++) {
            WriteName(saveData, offset, s_highScoreNames[i], 6);
            offset += 6;
        }
        for (i = 0; i < 10; i++) {
            WriteShort(saveData, offset, s_highScores[i]);
            offset += 2;
        }
    }

    static void highScore_setRecordDefaultValue() {
        int i;
        char[] initScoreNameChar = new char[6];
        for (i = 0; i < 6; i++) {
            initScoreNameChar[i] = '-';
        }
        String initScoreName = new String(initScoreNameChar);
        for (i = 0; i < 10; i++) {
            s_highScoreNames[i] = initScoreName;
        }
        for (i = 0; i < 10; i++) {
            // "------" with a score of -1 marks an empty slot.
            s_highScores[i] = (short) -1;
        }
    }

    static void initBallForRoll() {
        // pin_pos holds whole units on entry and fixed point afterwards. Calling this twice for
        // one roll would convert it a second time.
        pin_pos[0] = I2F(pin_pos[0]);
        pin_pos[1] = I2F(pin_pos[1]);
        pin_pos[2] = 0;
        s_spinAnimCurFrame = 0;
        s_spinAnimOffsetX = 0;
        s_spinAccumulation = 0;
        // Power is scaled by player power over 5. With power 80 and player power 3 it becomes 48,
        // and a player power of 5 leaves it unchanged. This must happen before the speeds are
        // derived from it.
        bowling_power = (bowling_power * s_playerPower) / 5;
        // Both components share the base F2I(power·1196)+464 and are then tripled. Only x is
        // divided by X_FACTOR.
        pin_speed[0] = F2I((F2I(bowling_power * 1196) + 464) * bowling_directionX / X_FACTOR);
        pin_speed[0] = pin_speed[0] * 3;
        pin_speed[1] = F2I((F2I(bowling_power * 1196) + 464) * bowling_directionY);
        pin_speed[1] = pin_speed[1] * 3;
        pin_speed[2] = 0;
    }

    static void initBattleMenu() {
        InitScrollMenu(BATTLE_MENU.length, BATTLE_MENU.length, k_menu_line_space, 0);
        initMenuButtons(BATTLE_MENU.length, k_BattleMenu_start_y);
    }

    static void initBowlingMatch() {
        s_imgHeadBgAlpha = createAlphaGradationImage(k_interface_head_bg_width, k_head_icon_width, 0);
        s_actorInGame = new CActor(s_sprites[14]);
        s_actorInterface = new CActor(s_sprites[15]);
        s_actorSpark = new CActor(2);
        s_actorSpark.init(s_sprites[15], 5, 0);
        s_actorFocusBg = new CActor(s_sprites[16]);
        s_actorBall = new CActor();
        s_actorBall.init(s_sprites[10], 3, 0);
        s_actorHand = new CActor();
        s_actorHand.init(s_sprites[12], 2, 0);
        s_actorHalo = new CActor();
        s_actorHalo.init(s_sprites[11], 1, 0);
        s_halo_offset_x = 0;
        s_actorHand2 = new CActor();
        s_actorHand2.init(s_sprites[12], 3, 0);
        s_actorBallArrowL = new CActor(s_sprites[14]);
        s_actorBallArrowR = new CActor(s_sprites[14]);
        s_actorSetup = new CActor(s_sprites[14]);
        s_actorMedal = new CActor(s_sprites[18]);
        // All actors are created before the match is initialised and state 0 is requested.
        bowling_initMatch();
        setNextMatchState(MATCH_START);
    }

    static void initCareer() {
        initNewMission(0);
    }

    static void initChallengeMatch(int roomID) {
        s_curChallengeType = roomID;
        s_curChallengeSet = 0;
        // A challenge always starts at set 0 of 5, with 3 credits and medal value 3.
        s_curChallengeSetTotal = 5;
        s_curChallengeCredit = 3;
        s_challengeMedal = 3;
    }

    static void initChallengeMenu() {
        InitScrollMenu(CHALLENGE_MENU.length, CHALLENGE_MENU.length, k_menu_line_space, 0);
        s_horizontal = 1;
        initMenuButtons(CHALLENGE_MENU.length, k_ChallengeMenu_start_y);
    }

    private static void initCityLock() {
        // City 0 starts with every flag bit set and the other six with none, before mode 0 of city
        // 1 is unlocked.
        s_unlock_city_flags[0] = (byte) -1;
        for (int i = 1; i < 7; i++) {
            s_unlock_city_flags[i] = (byte) 0;
        }
        unlockCityMode(1, 0);
    }

    static void initCommonDialog(int dlg, String[] dialogTxt, boolean append_growing) {
        s_curDialogID = dlg;
        s_curTalkID = 0;
        s_dialogTexts = dialogTxt;
        // Growing text starts at step 1. Otherwise the two talkers are placed at the left and
        // right screen edges and start at step 0.
        if (append_growing) {
            s_timer = 0;
            ASprite.StartTextGrow();
            s_dialogStep = 1;
        } else {
            s_player_x[0] = 0;
            s_player_x[1] = DScreen.k_ScreenWidth;
            s_dialogStep = 0;
        }
        int talk_num = getDialogTalkNum(s_curDialogID);
        s_dialogTalkers[0] = (byte) -1;
        s_dialogTalkers[1] = (byte) -1;
        for (int i = 0; i < talk_num; i++) {
            int side = getDialogTalkData(s_curDialogID, i, 0);
            int talker = -1;
            // Slot 0 is filled only from the first side-0 talk. Outside career mode it is always
            // player 0.
            if (s_dialogTalkers[0] == (byte) -1 && side == 0) {
                if (s_isCareerMode) {
                    talker = s_mc_id;
                } else {
                    talker = 0;
                }
                s_dialogTalkers[0] = (byte) talker;
            }
            // Outside career mode slot 1 stays -1.
            if (s_dialogTalkers[1] == (byte) -1 && side != 0 && s_isCareerMode) {
                if (s_gameIsCurMission && s_isInMatch) {
                    talker = getMissionData(s_curMission, 22);
                    if (talker != -1) {
                        // A mission value of 1 stands for whichever of players 0 and 1 is not the
                        // main character. The same swap is used for side 1 below and in
                        // getMissionConditionText.
                        s_dialogTalkers[1] = (byte) (talker == 1 ? s_mc_id != 0 ? 0 : 1 : talker);
                    }
                }
                // Without a mission talker, a match takes the opponent from the city data, offset
                // 9, modulo 10.
                if (s_dialogTalkers[1] == (byte) -1) {
                    if (s_isInMatch) {
                        side = getCityData(s_curCity, 9) % 10;
                    }
                    if (side == 1) {
                        if (s_mc_id != 0) {
                            side = 0;
                        } else {
                            side = 1;
                        }
                    }
                    s_dialogTalkers[1] = (byte) side;
                }
            }
        }
        CDebug._trace(new StringBuffer().append("dialog talkers, MC=").append(s_dialogTalkers[0]).append(" NPC=").append(s_dialogTalkers[1]).toString());
    }

    static void initComputeMatchScores() {
        s_strBonuses = new String[5];
        // Every match player gets 5 score values and 5 bonuses, so this must run after
        // s_matchPlayerNum is set.
        s_scoreBonuses = (short[][]) Array.newInstance(Short.TYPE, new int[]{s_matchPlayerNum, 5});
        s_scoreValues = (short[][]) Array.newInstance(Short.TYPE, new int[]{s_matchPlayerNum, 5});
        s_totalBonus = new int[s_matchPlayerNum];
        s_playerOrders = new byte[s_matchPlayerNum];
    }

    static void initConfirm(int textID) {
        s_confirmTextID = textID;
        // Item 1 is preselected.
        s_confirmMenuItem = 1;
        // This call sets ASprite._page_height, which the two lines below use, so it must come
        // first.
        s_fontMain.GetPageHeight(s_commonTexts[s_confirmTextID], k_confirm_text_max_w);
        int dialog_h = (k_confirm_h_off * 2) + (k_confirm_yes_off_to_text + (k_confirm_yes_no_h * 2)) + ASprite._page_height;
        int start_y = ((k_ScreenHalfHeight - (dialog_h >> 1)) + k_confirm_off_y) + (k_confirm_h_off + (ASprite._page_height + k_confirm_yes_off_to_text));
        s_horizontal = 1;
        initMenuButtons(2, start_y);
    }

    static void initEditMC() {
        s_curItemIndex = 0;
        setItemTicker();
        resetMCEditTmpVars();
    }

    static void initEditName(String initedName) {
        int initedLength = initedName.length();
        currentSlectedAlphaBet = -1;
        // The cursor starts after the last character but never beyond index 5, so a name of six or
        // more characters puts it on index 5.
        s_editName_curIndex = initedLength >= 5 ? 5 : initedLength;
        s_editName_charIndex = 0;
        s_timer = 0;
        s_lastNumKey = -1;
    }

    static void initGameModes(int nGameMode, boolean bUnlockChallenges) {
        int level;
        s_isSkillTest = false;
        s_curGameMode = nGameMode;
        if (s_curGameMode == GAME_MODE_SINGLE) {
            setMatchPlayerNum(1);
            s_playerIDs[0] = (byte) s_mc_id;
        } else if (s_curGameMode == GAME_MODE_BATTLE_CPU) {
            setMatchPlayerNum(2);
            s_playerIDs[0] = (byte) s_mc_id;
            if (bUnlockChallenges) {
                level = getMissionData(s_curMission, 3);
            } else {
                level = getCityData(s_curCity, 9);
            }
            // The last digit of level picks the opponent and the tens give the AI level. For
            // example, 31 gives id 1 and AI level 3.
            int id = level % 10;
            // Digit 1 gives opponent 1 when the main character is 0, and opponent 0 for any other
            // main character.
            if (id == 1) {
                id = s_mc_id == 0 ? 1 : 0;
            }
            s_playerIDs[1] = (byte) id;
            s_AI_level = level / 10;
            CDebug._trace(new StringBuffer().append("AI difficulty level=").append(s_AI_level).toString());
        } else if (s_curGameMode == GAME_MODE_CHALLENGE) {
            setMatchPlayerNum(1);
            s_playerIDs[0] = (byte) s_mc_id;
            if (bUnlockChallenges) {
                level = getMissionData(s_curMission, 3);
            } else {
                level = getCityData(s_curCity, 10);
            }
            // Levels 31 and 32 are skill tests, which set their pins through initSkillTestSet
            // rather than the challenge tables.
            if (level == 31 || level == 32) {
                s_isSkillTest = true;
            }
            initChallengeMatch(level);
        }
    }

    static void initInGameMenu() {
        // Item 36 is removed unless a career match is in progress, and only from the default menu,
        // not s_tempMenu.
        if (s_tempMenu == null && (!s_isCareerMode || !s_isInMatch)) {
            removeMenuItem(IN_GAME_MENU, 36);
        }
        s_curMenuItem = 0;
        s_igm_tick = k_inGameMenu_half_height;
        ingameButtonsInitiated = false;
        byte[] arr = s_tempMenu == null ? IN_GAME_MENU : s_tempMenu;
        // This must be set right before initMenuButtons, which clears it after use.
        s_horizontal = 1;
        initMenuButtons(arr.length, k_ChallengeMenu_start_y);
    }

    static void initMainMenu() {
        s_isCareerMode = false;
        s_isSkillTest = false;
        byte[] arr = s_tempMenu == null ? MAIN_MENU : s_tempMenu;
        // Item 10 is only offered when IGP is available.
        if (s_tempMenu == null && !IGP.IsAvailable()) {
            removeMenuItem(arr, 10);
        }
        InitScrollMenu(4, k_mainMenu_maxVisibleItemNum, k_menu_line_space, 0);
        initMenuButtons(4, k_mainMenu_item_startY);
        computeHighScoreWidth();
    }

    static void initHomePage() {
        // Home states 0 to 3 each reset their own cursor. Any other value only traces and still
        // refreshes the ticker.
        if (s_homeState == 0) {
            s_diamond = new CActor(s_sprites[30]);
            s_curItemIndex = 0;
        } else if (s_homeState == 1) {
            s_currentItem = 0;
        } else if (s_homeState == 2) {
            s_home_chart_current_text = 0;
        } else if (s_homeState == 3) {
            s_home_ball_current_ball_backup = s_home_ball_current_ball;
        } else {
            CDebug._trace("Wrong s_homeState!");
        }
        setHomeItemTicker();
    }

    static void initMatchStart() {
        bowling_initCore();
        if (s_matchPlayerNum > 1) {
            // -1 lets the first initMatchFrameStart increment land on player 0, and that call also
            // loads the player's stats. A single player is fixed at 0 here, because the frame
            // start only rotates when there are two or more players.
            game_currentPlayer = -1;
        } else {
            game_currentPlayer = 0;
            s_playerPower = getPlayerData(s_playerIDs[game_currentPlayer], 2);
            s_playerSpin = getPlayerData(s_playerIDs[game_currentPlayer], 1);
            s_playerAccur = getPlayerData(s_playerIDs[game_currentPlayer], 3);
        }
        bowling_resetNormalLaneAndCamera();
        bowling_cameraPosX = math_rand(-65, 65);
        bowling_cameraPosY = -15;
        s_conditionBasedBonusFlag = 0;
        PlaySound(getStartSoundID());
        setRandomBall(s_matchPlayerNum);
        // Ball and hand sprites are built once here for one player. With two players they are
        // rebuilt every frame, since the bowler changes.
        if (s_matchPlayerNum == 1) {
            buildBallHandSprites();
        }
        s_tmp_step = 0;
    }

    static void initMatchStartDialog(boolean bShortInfo) {
        s_curTalkID = 0;
        s_curDialogID = getDialogID();
        // -1 means no dialog for this match, so the intro dialog is skipped entirely.
        if (s_curDialogID == -1) {
            exitMatchStart();
            return;
        }
        initCommonDialog(s_curDialogID, s_levelTexts, bShortInfo);
        s_tmp_step = 4;
    }

    static void initMatchStartVS() {
        s_tmp_step = 1;
        if (s_matchPlayerNum == 2) {
            s_player_x[0] = k_ScreenWidth;
            s_player_x[1] = 0;
        }
    }

    static void initMatchEnd() {
        int i;
        bowling_resetNormalLaneAndCamera();
        bowling_cameraPosY = -18;
        s_hasBottomBar = false;
        // The bottom bar is hidden for the end screen, so the lane extends over its height.
        bowling_laneBottomY += k_bottomBar_height;
        if (s_curGameMode == GAME_MODE_CHALLENGE) {
            initMatchChallengeEnd();
        }
        initComputeMatchScores();
        for (i = 0; i < s_matchPlayerNum; i++) {
            computeMatchScoreBonus(i);
        }
        computeMatchPlayerOrders();
        s_hasNewRank = false;
        // Career matches and challenges never enter the high score table.
        if (!s_isCareerMode && s_curGameMode != GAME_MODE_CHALLENGE) {
            int nPlayerNum = s_matchPlayerNum;
            if (s_curGameMode == GAME_MODE_BATTLE_CPU) {
                // In versus mode only the human player's score is checked for a high score.
                nPlayerNum = 1;
            }
            checkEnterHighScore(scoreTotal, nPlayerNum);
        }
        if (s_isCareerMode) {
            // A mission index past the last mission never counts as complete.
            if (s_curMission >= s_missionNum) {
                s_hasMissionComplete = false;
            } else {
                s_hasMissionComplete = checkMissionConditions(s_curMission);
            }
            if (s_curGameMode != GAME_MODE_CHALLENGE) {
                s_mc_total_level_num++;
                s_mc_total_bowl_num += 11;
                addToRecentScores(scoreTotal[0]);
                // Both checks run, so a 300 game unlocks both bonuses.
                if (scoreTotal[0] >= 200) {
                    setConditionBasedBonusUnlock(0);
                }
                if (scoreTotal[0] >= 300) {
                    setConditionBasedBonusUnlock(1);
                    s_mc_300score_num++;
                }
            }
        }
        saveLoadRecord(true);
        s_tmp_step = 0;
        initScoreView();
        s_curScoreViewPlayer = 0;
        // The losing sound plays when a versus match is not won by player 0, or a challenge ends
        // with no credits left.
        if ((s_curGameMode == GAME_MODE_BATTLE_CPU && s_playerOrders[0] != 0) || (s_curGameMode == GAME_MODE_CHALLENGE && s_curChallengeCredit <= 0)) {
            PlaySound(DConfig.SOUND_LEVEL_FAIL);
        } else {
            PlaySound(DConfig.SOUND_LEVEL_WIN);
        }
    }

    static void initMatchShowMedal() {
    }

    static void initMatchFrameStart() {
        if (s_matchPlayerNum > 1) {
            game_currentPlayer++;
            // Players take turns in order and wrap back to 0 after the last one.
            game_currentPlayer %= s_matchPlayerNum;
            s_playerPower = getPlayerData(s_playerIDs[game_currentPlayer], 2);
            s_playerSpin = getPlayerData(s_playerIDs[game_currentPlayer], 1);
            s_playerAccur = getPlayerData(s_playerIDs[game_currentPlayer], 3);
        }
        CDebug._trace(new StringBuffer("set player attr: power=").append(s_playerPower).append(" spin=").append(s_playerSpin).append(" accur=").append(s_playerAccur).toString());
        if (s_matchPlayerNum > 1) {
            buildBallHandSprites();
        }
        bowling_resetNormalLaneAndCamera();
        if (s_curGameMode == GAME_MODE_CHALLENGE) {
            if (s_isSkillTest) {
                initSkillTestSet(s_curChallengeSet);
                bowling_skillTestSetPins();
            } else {
                bowling_challengeSetPins(s_curChallengeType, s_curChallengeSet);
            }
        } else {
            // 1023 has all ten low bits set, one per pin, so each frame starts on a full rack.
            playerPinStatus[game_currentPlayer] = 1023;
            bowling_setPlayerTurn();
        }
        bowling_resetBallAndPins();
        s_actorSetup.setAction(5);
        s_timer = 0;
    }

    static void initMatchShootSetPos(int oldState) {
        // Returning from the frame score view (state 20) leaves the ball and pins exactly as they
        // were.
        if (oldState == 20) {
            return;
        }
        // Stepping back from the power state (3) only restores the aiming animations and keeps the
        // chosen position.
        if (oldState == 3) {
            s_actorBall.setAction(3);
            s_actorHand.setAction(2);
            s_actorHand2.setAction(3);
            s_actorHalo.setAction(1);
            return;
        }
        resetPlayBallPin();
        shake_reset();
        bowling_resetNormalLaneAndCamera();
        bowling_setPlayerTurn();
        bowling_resetBallAndPins();
        // An odd shot index is the second ball of a frame.
        if ((game_currentShot & 1) != 0) {
            s_actorSetup.setAction(5);
        }
        s_actorBall.setAction(4);
        s_actorHand.setAction(4);
        s_actorHand2.setAction(5);
        s_actorHalo.setAction(2);
        s_halo_offset_x = 0;
        // Saved so that replay state 1 can rebuild the rack from before this shot.
        s_savedPinStatus = pin_status;
        if (isCPUPlaying()) {
            AI_getParameters();
        }
    }

    static void initMatchShootSetPower() {
        bowling_power = 0;
        s_powerBarValue = 0;
        s_powerBarSpeed = 332;
        bowling_blowARack = false;
        s_actorBall.setAction(5);
        s_actorHand.setAction(6);
        s_actorHand2.setAction(7);
        s_actorHalo.setAction(3);
        s_tmp3 = -1;
    }

    static void initMatchShootSetDirection() {
        // The arrow sweep speed is 13 for a power above the perfect band and 7 after blowing a
        // rack. Otherwise it is power*5/64+2, for example power 128 gives 12.
        if (s_powerBarValue > k_powerbar_perfectValue_high) {
            interpolationSpeed = 13;
        } else if (bowling_blowARack) {
            interpolationSpeed = 7;
        } else {
            interpolationSpeed = (bowling_power * 5) / 64 + 2;
        }
        // Higher accuracy slows the sweep, but it never drops below 2.
        interpolationSpeed -= s_playerAccur;
        if (interpolationSpeed < 2) {
            interpolationSpeed = 2;
        }
        interpolationValue = (I2F(pin_pos[0]) - 6080) / -190;
        // This aims at a point blended between -95 and 95 with weights summing to 64. An
        // interpolationValue of 32 gives equal weights and a target of 0.
        bowling_directionX = F2I((interpolationValue * -95) + ((64 - interpolationValue) * 95)) - pin_pos[0];
        bowling_directionY = 1700 - pin_pos[1];
        normaliseDirection();
    }

    static void initMatchShootRollSpin() {
        s_tmp3 = -1;
        s_ballOut = 0;
        s_savedSpinIndex = 0;
        s_spinAnimCurFrame = 0;
        s_spinAnimOffsetX = 0;
        s_spinAccumulation = 0;
        s_currentSpin = 0;
        s_actorBall.setAction(2);
        s_actorHand.setAction(0);
        s_actorHand2.setAction(1);
        s_actorHalo.setAction(0);
    }

    static void initMatchShootCollision() {
        s_updateAnim = 0;
        // The actor pool is cleared before collision, so actors from earlier states are dropped.
        CActor.resetActorPool();
        shake_reset();
        pin_previousStatus = pin_status;
        bowling_resetFocusLaneAndCamera();
        bowling_calculateCollisionFirstTime = 0;
        // The speeds are scaled down then back up with integer division, so the order matters. For
        // 100 and 100 this gives 99 and 66: x only loses truncation, while y ends at about two
        // thirds.
        pin_speed[0] = (pin_speed[0] * 2) / 3;
        pin_speed[1] = pin_speed[1] / 3;
        pin_speed[0] = (pin_speed[0] * 3) / 2;
        pin_speed[1] = pin_speed[1] * 2;
        // All ten pin bits still up means the rack is untouched.
        if ((pin_status & 1023) == 1023) {
            // a full rack gets a random ball offset, which a replay repeats
            int offX = I2F(math_rand(-3, 4));
            // State 7 stores the offset and replay state 30 reads it back. Any other state keeps
            // the fresh value without saving it.
            if (s_match_state == MATCH_SHOOT_COLLISION) {
                s_savedRandom = offX;
            } else if (s_match_state == MATCH_REPLAY) {
                offX = s_savedRandom;
            }
            SET_PX(0, offX + PX(0));
        }
        for (int i = 0; i < 10; i++) {
            pin_counter[i] = 0;
        }
        // A deadline 3.8 seconds ahead of the wall clock, not counted in frames.
        timer = System.currentTimeMillis() + 3800L;
        SET_PZ(0, 0);
        s_refreshFocusVideo = true;
        s_curFocusVideo = s_curRoomLogVideo;
        s_curDanceVideo = -1;
        // This must run after the pin status and ball offset are set for the shot.
        is_split = bowling_ckeckpinarray();
    }

    static void initMatchShootResult() {
        // The tutorial flag is set and saved at most once. This happens on the first challenge
        // shot, strike or second ball.
        if (s_haveShowTutorial == 0 && (s_curGameMode == GAME_MODE_CHALLENGE || pin_status == 0 || (game_currentShot & 1) != 0)) {
            s_haveShowTutorial = 1;
            saveLoadRecord(true);
        }
        s_bForceReplay = false;
        bowling_nbSpecial = 0;
        bowling_resultAnim = -1;
        bowling_scoreBarStr = -1;
        bowling_resultMoney = 0;
        if (s_curGameMode == GAME_MODE_CHALLENGE) {
            initMatchShootResultChallengeMode();
        } else {
            bowling_calculateResult(game_currentPlayer, game_currentShot, pin_previousStatus, pin_status);
            if (bowling_scoreBarStr == 58) {
                PlaySound(DConfig.SOUND_BAD_SHOT);
            }
        }
        game_specialCount[game_currentPlayer] = (short) (game_specialCount[game_currentPlayer] + bowling_nbSpecial);
        // Only player 0 in career mode turns result money into cash.
        if (s_isCareerMode && game_currentPlayer == 0) {
            game_wonCash += bowling_resultMoney;
            s_mc_money += bowling_resultMoney;
        }
        CDebug._trace(new StringBuffer().append("score of shoot ").append(game_currentShot).append(" = ").append(scoreFrame[game_currentPlayer][game_currentShot]).toString());
        CDebug._trace(new StringBuffer().append("total :").append(scoreTotal[game_currentPlayer]).toString());
        if (s_skipAI) {
            gotoNextShoot();
        }
    }

    static void initMatchShootResultChallengeMode() {
        if (pin_status != 0) {
            bowling_scoreBarStr = 58;
            s_isCurChallengeSetSuccess = false;
            // Each failed challenge set costs one credit. initMatchChallengeEnd turns the credits
            // left into the medal and money.
            s_curChallengeCredit--;
            PlaySound(DConfig.SOUND_BAD_SHOT);
            bowling_resultAnim = 0;
            return;
        }
        bowling_scoreBarStr = 62;
        s_isCurChallengeSetSuccess = true;
        PlaySound(DConfig.SOUND_REWARD);
        bowling_resultAnim = 1;
    }

    static void initMatchReplay(int replayState) {
        s_replayState = replayState;
        if (s_replayState == REPLAY_START) {
            PlaySound(DConfig.SOUND_REPLAY);
            s_timer = 0;
        } else if (s_replayState == REPLAY_ROLL) {
            bowling_resetNormalLaneAndCamera();
            if (s_isSkillTest) {
                bowling_skillTestSetPins();
            } else {
                pin_status = s_savedPinStatus;
            }
            bowling_resetBallAndPins();
            // Restoring position, power and direction makes the replay roll the same ball as the
            // original shot.
            pin_pos[0] = s_savedPos;
            pin_pos[1] = 0;
            bowling_power = s_savedPower;
            bowling_directionX = s_savedDirectionX;
            bowling_directionY = s_savedDirectionY;
            bowling_cameraPosX = math_rand(-65, 65);
            bowling_cameraPosY = 0;
            initMatchShootRollSpin();
            s_tmp_step = 0;
        } else if (s_replayState == REPLAY_COLLISION) {
            initMatchShootCollision();
        } else if (s_replayState == REPLAY_HOLD) {
            s_timer = 0;
        }
    }

    static void initNewMatchState() {
        // The previous state is kept because initMatchShootSetPos behaves differently depending on
        // where play came from.
        int old_match_state = s_match_state;
        s_match_state = s_next_match_state;
        // -1 marks that no transition is pending until something requests the next state.
        s_next_match_state = -1;
        s_tmp_step = 0;
        switch (s_match_state) {
            case MATCH_START:
                initMatchStart();
                return;
            case MATCH_FRAME_START:
                initMatchFrameStart();
                return;
            case MATCH_SHOOT_SET_POS:
                initMatchShootSetPos(old_match_state);
                return;
            case MATCH_SHOOT_SET_POWER:
                initMatchShootSetPower();
                return;
            case MATCH_SHOOT_SET_DIRECTION:
                initMatchShootSetDirection();
                return;
            case MATCH_SHOOT_ROLL_SPIN:
                initMatchShootRollSpin();
                return;
            case MATCH_SHOOT_COLLISION:
                initMatchShootCollision();
                return;
            case MATCH_SHOOT_RESULT:
                initMatchShootResult();
                return;
            case MATCH_END:
                initMatchEnd();
                return;
            case MATCH_COMPARE_SCORE:
                initMatchCompareScore();
                return;
            case MATCH_CHALLENGE_SHOW_MEDAL:
                initMatchShowMedal();
                return;
            case MATCH_SHOW_FRAMESCORE:
                initMatchShowFrameScore();
                return;
            case MATCH_REPLAY:
                initMatchReplay(0);
                return;
            default:
                return;
        }
    }

    static void initMenuActors() {
        if (s_actorMenu == null) {
            s_actorMenu = new CActor(s_sprites[30]);
            s_actorMenuBg = new CActor(s_sprites[30]);
            s_actorMenuArrowUp = new CActor(s_sprites[30]);
            s_actorMenuArrowDown = new CActor(s_sprites[30]);
            s_actorMenuTickerBar = new CActor(s_sprites[30]);
            s_actorMapCursor = new CActor(s_sprites[30]);
            s_actorMapMission = new CActor(s_sprites[30]);
            s_actorCityMenuItems = new CActor[5];
            for (int i = 0; i < 5; i++) {
                s_actorCityMenuItems[i] = new CActor(s_sprites[34]);
            }
        }
    }

    static void initMatchShowFrameScore() {
        // The frame score view shows a window ending at the current frame. With a maximum of 5 and
        // frame 7, it starts at index 3.
        if (game_currentFrame < k_frameScores_max_show_num) {
            s_frameScore_firstFrameIndex = 0;
        } else {
            s_frameScore_firstFrameIndex = (game_currentFrame - k_frameScores_max_show_num) + 1;
        }
    }

    static void initMatchChallengeEnd() {
        // The medal falls as credits remain. With 3 credits it is 0, and with 1 credit it is 2.
        s_challengeMedal = 3 - s_curChallengeCredit;
        if (s_isCareerMode) {
            // Each credit left is worth 1000 in career mode.
            s_mc_money += s_curChallengeCredit * 1000;
        }
    }

    static void initMatchCompareScore() {
        bowling_resetNormalLaneAndCamera();
        s_timer = k_compare_scroe_waitTime;
        if (game_currentFrame < k_frameScores_max_show_num) {
            s_frameScore_firstFrameIndex = 0;
        } else {
            s_frameScore_firstFrameIndex = (game_currentFrame - k_frameScores_max_show_num) + 1;
        }
    }

    static void initMenuButtons(byte[] nSubMenuHandles, int nStartY) {
        clearAllButtons();
        // One button is added per visible scroll item, starting from the first visible index, not
        // per entry of the array.
        for (int i = s_scrollMenuFirstItemIndex; i < s_scrollMenuFirstItemIndex + s_scrollMenuVisibleItem; i++) {
            addButton(largeButtonX, nStartY - 19, 160, 38);
            nStartY += k_menu_line_space;
        }
    }

    static void initMenuButtons(int nSubMenuHandles, int nStartY) {
        clearAllButtons();
        int startX = 40;
        if (s_horizontal != 0) {
            // This centers two 160 wide buttons with a 40 gap (360 total). On an 800 wide screen
            // it starts at 220, then 420, which wraps.
            startX = (k_ScreenWidth - 360) >> 1;
        }
        if (s_horizontal == 0) {
            for (int i = 0; i < nSubMenuHandles; i++) {
                addButton(largeButtonX, nStartY - 19, 160, 38);
                nStartY += k_menu_line_space;
            }
        } else {
            for (int i2 = 0; i2 < nSubMenuHandles; i2++) {
                // wrap to the next row of buttons
                if (startX >= 400) {
                    startX = (k_ScreenWidth - 360) >> 1;
                    nStartY += 60;
                }
                // The seventh button is placed on its own at a third of the screen width.
                if (i2 == 6) {
                    startX = (k_ScreenWidth / 3) - 22;
                }
                addButton(startX, nStartY - 19, 160, 38);
                startX += 200;
            }
        }
        // The horizontal layout is one-shot, so callers must set s_horizontal again before each
        // call.
        s_horizontal = 0;
    }

    /**
     * Mission fields 4, 7 and 10 each hold an optional condition. -1 means none. Present
     * conditions are packed from index 0, and only their low 7 bits are kept.
     */
    static void initNewMission(int mission_id) {
        s_curMission = mission_id;
        for (int i = 0; i < 3; i ++) {
            // Unused slots stay -1. s_conditionNum counts the filled ones, from 0 to 3.
            s_conditions[i] = -1;
        }
        s_conditionNum = 0;

        int cond1 = getMissionData(s_curMission, 4);
        if (cond1 != -1)
        {
            s_conditions[s_conditionNum++] = (byte)(cond1 & 0x7F);
        }

        int cond2 = getMissionData(s_curMission, 7);
        if (cond2 != -1)
        {
            s_conditions[s_conditionNum++] = (byte)(cond2 & 0x7F);
        }

        int cond3 = getMissionData(s_curMission, 10);
        if (cond3 != -1)
        {
            s_conditions[s_conditionNum++] = (byte)(cond3 & 0x7F);
        }

        s_hasNewMission = true;
        s_hasMissionComplete = false;

        CDebug._trace("New mission set, conditions num:" + s_conditionNum);
    }

    static void initOptionMenu() {
        InitScrollMenu(OPTION_MENU.length, OPTION_MENU.length, k_menu_line_space, 0);
        initMenuButtons(OPTION_MENU, k_OptionMenu_start_y);
    }

    private static void initSMS() {
        int msgID = getMissionData(s_curMission, 0);
        s_smsBoxHeight = s_fontSmall.DrawPage(s_g, s_menuTexts[msgID], 0, 0, k_sms_text_maxW, 20, 1) + k_sms_height_adjust;
        // Half of the box height. For example, a 60-pixel box gives 30.
        s_tmp1 = s_smsBoxHeight >> 1;
        s_timer = 0;

        PlaySound(DConfig.SOUND_SMS);
    }

    static void initScoreView() {
        s_timer = 0;
        timer = 0;

        //determine which view to select
        if (s_curGameMode == GAME_MODE_CHALLENGE)
        {
            if (s_isCareerMode)
            {
                s_tmp2 = s_curChallengeCredit == 0 ? 2 : 1;
                initScoreViewMoneyAnim();
            }
            else
            {
                s_tmp2 = 2;
            }
        }
        else
        {
            s_tmp2 = 0;
        }

        s_tmp1 = 0;
    }

    /**
     * Packs each coin's speed into the high nibble and its action into the low nibble. For
     * example, vx 3 and action 2 give 0x32. Values must fit in 4 bits or they are truncated.
     */
    static void initScoreViewMoneyAnim() {
        s_moneyAnim_x = new byte[k_scoreView_money_anim_num];
        s_moneyAnim_y = new int[k_scoreView_money_anim_num];
        s_moneyAnim_vx_action = new byte[k_scoreView_money_anim_num];

        for (int i = 0; i < k_scoreView_money_anim_num; ++i)
        {
            // Stored as a byte, so offsets outside -128..127 wrap.
            s_moneyAnim_x[i] = (byte)CGame.math_rand(-k_ScreenHalfWidth, k_ScreenHalfWidth);
            s_moneyAnim_y[i] = (short)CGame.math_rand(-k_ScreenHeight, 0);
            byte vx = (byte)CGame.math_rand(k_scoreView_money_anim_vx_min, k_scoreView_money_anim_vx_max);
            byte action = (byte)CGame.math_rand(0, k_scoreView_money_anim_action_num);
            s_moneyAnim_vx_action[i] = (byte)(vx << 4 & 0xf0 | action & 0x0f);
        }
    }

    static void initScrollPage() {
        s_scrollPageSpeed = k_scrollPage_initSpeed;
        s_scorllPageOffY = 0;
    }

    static void initSelCity() {
        s_nextCity = s_curCity = 1;
        setCursorOnCity(s_curCity);
    }

    static void initSkillTestSet(int idx) {
        skillTest_param = CGame.s_skillTestDatas[idx];
        s_curChallengeSpecialShot = -1;
    }

    static void initStartEffect() {
        s_stars = new CActor[k_max_star_num];

        for (int i = 0; i < k_max_star_num; ++i)
        {
            s_stars[i] = new CActor(2);
            // Stars cycle through the available actions in turn, and parameter 0 starts at -1.
            s_stars[i].init(s_sprites[9], i % k_star_action_num + 0, 0);
            s_stars[i].m_parameters[0] = -1;
        }
    }

    static void initWorldMap() {
        int city = getMissionData(s_curMission, 1);
        // A negative city field (no city) starts the map on city 0.
        if (city < 0)
        {
            s_nextCity = s_curCity = 0;
        }
        else
        {
            s_nextCity = s_curCity = city;
        }

        setCursorOnCity(s_curCity);

        // Step 5 shows the mission-complete board, step 10 runs an unlock, and step 0 is idle. A
        // completed mission takes precedence over an unlock.
        if (s_hasMissionComplete)
        {
            s_tmp_step = 5;
            s_tmp1 = k_missionList_board_h >> 1;
            PlaySound(DConfig.SOUND_REWARD);
        }
        else if (worldMapDoUnlock(false))
        {
            s_tmp_step = 10;
        }
        else
        {
            s_tmp_step = 0;
        }
    }

    /**
     * Bounds are exclusive, so a point on any edge is outside. For example, x = 0 is not inside a
     * rect whose left is 0. The reset position (-1,-1) falls outside any rect whose left and top
     * are at least -1.
     */
    public static boolean insideRect(int left, int top, int right, int bottom) {
        return pointerX > left && pointerX < right && pointerY > top && pointerY < bottom;
    }

    public static boolean insideRect(int[] area) {
        return insideRect(area[0], area[1], area[2], area[3]);
    }

    /**
     * Bit i clear means the item is locked. i must be 0..31.
     */
    private static boolean isBallLocked(int i) {
        return (s_unlock_ball_flag & 1 << i) == 0;
    }

    private static boolean isBonusLocked(int i) {
        return (s_unlock_bonus_flag & 1 << i) == 0;
    }

    /**
     * In mode 1, every player other than index 0 is CPU-controlled.
     */
    private static boolean isCPUPlaying() {
        return s_curGameMode == GAME_MODE_BATTLE_CPU && game_currentPlayer != 0;
    }

    /**
     * A city counts as locked only when all three of its modes are locked.
     */
    private static boolean isCityLocked(int city) {
        return isCityModeLocked(city, 0)
                && isCityModeLocked(city, 1)
                && isCityModeLocked(city, 2);
    }

    static boolean isCityMenuItemLocked(int city, int mode) {
        // City 0 is never locked.
        return city == 0 ? false : isCityModeLocked(city, mode);
    }

    private static boolean isCityModeLocked(int i, int i2) {
        return (s_unlock_city_flags[i] & 1 << i2) == 0;
    }

    private static final boolean isCurrentLanguage(int language) {
        return LANG_IDS[s_curLanguage] == language;
    }

    /**
     * rects must have at least s_matchPlayerNum entries. Checking stops after the first hit.
     */
    static boolean isListOfArrowPressed(final int[][] rects) {
        boolean pressed = false;
        for (int i = 0; i < s_matchPlayerNum; ++i) {
            pressed = pressed || isPointerPressed(rects[i]);
        }
        return pressed;
    }

    static boolean isNewRank(int i) {
        return s_rankNew[i] == 1;
    }

    private static boolean isPlayerLocked(int i) {
        return (s_unlock_player_flag & 1 << i) == 0;
    }

    /**
     * A tap counts only on release without a drag. This and isPointerReleased give the same
     * result.
     */
    static boolean isPointerPressed(final int left, final int top, final int right, final int bottom) {
        return !pointerDragged && pointerReleased && insideRect(left, top, right, bottom);
    }

    static boolean isPointerPressed(final int[] rect) {
        return !pointerDragged && pointerReleased && insideRect(rect);
    }

    static boolean isPointerPressedOrDragged(final int left, final int top, final int right, final int bottom) {
        return (pointerDragged || pointerPressed) && insideRect(left, top, right, bottom);
    }

    static boolean isPointerPressedOrDragged(final int[] rect) {
        return (pointerDragged || pointerPressed) && insideRect(rect);
    }

    static boolean isPointerReleased(final int left, final int top, final int right, final int bottom) {
        return !pointerDragged && pointerReleased && insideRect(left, top, right, bottom);
    }

    static boolean isPointerReleased(final int[] rect) {
        return !pointerDragged && pointerReleased && insideRect(rect);
    }

    static boolean isPointerReset() {
        return pointerX == -1 && pointerY == -1;
    }

    /**
     * Players taking part in the match, or named by the mission (field 22) or city (field 9, last
     * digit), are in use. When s_mc_id is not 0, id 1 is treated as id 0.
     */
    static boolean isUsedInGame(int i) {
        for (int j = 0; j < s_matchPlayerNum; j++) {
            if (s_playerIDs[j] == i) {
                return true;
            }
        }
        if (s_isCareerMode) {
            if (s_gameIsCurMission) {
                int msgID =getMissionData(s_curMission, 22);
                if (msgID != -1) {
                    if (msgID == 1 && s_mc_id != 0) {
                        msgID = 0;
                    }
                    if (i == msgID) {
                        return true;
                    }
                }
            }
            int cityID = getCityData(s_curCity, 9) % 10;
            if (cityID == 1 && s_mc_id != 0) {
                cityID = 0;
            }
            if (i == cityID) {
                return true;
            }
        }
        return false;
    }

    static void loadBonusData() throws Exception {
        // Bonus records are 3 bytes each. Trailing bytes that do not fill a whole record are not
        // counted.
        int len = GetBlockSize(3);
        s_home_bonus_item_number = len / 3;
        s_bonusDatas = new byte[len];
        for (int i = 0; i < len; i ++ ) {
            s_bonusDatas[i] = ReadByte();
        }
    }

    static void loadCityData() throws Exception {
        int len = GetBlockSize(4);
        // City records are 11 bytes each.
        s_city_num = len / 11;
        CGame.cityMapLoc = new int[s_city_num][4];
        s_cityDatas = new byte[len];
        for (int i = 0; i < len; i++) {
            s_cityDatas[i] =  ReadByte();
        }
    }

    static void loadConfig() throws Exception {
        s_roomNum = ReadByte();
        // One 32-bit actor mask per room. Bit n set means block n of the actor pack is loaded for
        // that room.
        s_roomUsedActorFlags = new int[s_roomNum];

        for (int i = 0; i < s_roomNum; i++)
        {
            s_roomUsedActorFlags[i] = ReadInt();
        }
    }

    /**
     * Each dialog stores num pairs flat as [a0, b0, a1, b1, ...]. Counts are read as signed bytes,
     * so they must be 0..127.
     */
    static void loadDialogData() throws Exception  {
        int len = ReadByte();
        s_dialogDatas = new byte[len][];
        int num;
        for (int i = 0; i < len; i++) {
            num = ReadByte();
            s_dialogDatas[i] = new byte[num * 2];
            for (int j = 0; j < num; ++j) {
                s_dialogDatas[i][j * 2 + 0] = ReadByte();
                s_dialogDatas[i][j * 2 + 1] = ReadByte();
            }
        }
    }

    /**
     * Loader state machine: each call runs one step, then advances s_loadingState. If a step
     * throws, the advance is skipped, so the same step runs again on the next call.
     */
    static boolean loadGame() {
        boolean done = false;

        try
        {
            switch (s_loadingState) {
                case 0:
                {
                    s_loadingProgress = 2;

                    break;
                }
                case 1:
                {
                    loadRoomImages(s_curRoomID);
                    s_loadingProgress = 5;

                    break;
                }
                case 2:
                {
                    openPack("/4.pak");
                    ReadOffsetTable();

                    s_loadingProgress = 6;

                    break;
                }
                case 3:
                {
                    if (s_loadingResID < s_nDataBlocksCount)
                    {
                        int I_Size = GetBlockSize(s_loadingResID);

                        LoadSprite(s_loadingResID + 10, I_Size);

                        s_loadingResID++;
                        // Progress moves from 6 to 36 across this pack. For example, with 10
                        // blocks, after the 5th block it is 6 + 30*5/10 = 21.
                        s_loadingProgress = 6 + 30 * s_loadingResID / s_nDataBlocksCount;
                        s_loadingState--;
                    }
                    else
                    {
                        closePack();

                        s_loadingProgress = 36;
                    }

                    break;
                }
                case 4:
                {
                    openPack("/2.pak");
                    ReadOffsetTable();

                    s_loadingProgress = 40;

                    break;
                }
                case 5:
                {
                    if (s_loadingResID < s_nDataBlocksCount)
                    {
                        int I_Size = GetBlockSize(s_loadingResID);

                        // only the actors used by the current room are loaded
                        int bitIndex = s_loadingResID + 0;
                        // Each room has one 32-bit mask, so only block indexes 0..31 map to
                        // distinct bits. Java masks the shift count, so index 32 would test bit 0
                        // again.
                        if ((s_roomUsedActorFlags[s_curRoomID] & 1 << bitIndex) != 0) {
                            LoadSprite(bitIndex, I_Size);
                        } else {
                            // Unused blocks must still be skipped so the read position stays on
                            // the next block's data.
                            Skip(I_Size);
                        }

                        s_loadingResID++;
                        s_loadingProgress = 40 + 20 * s_loadingResID / s_nDataBlocksCount;
                        s_loadingState--;
                    }
                    else
                    {
                        closePack();

                        s_loadingProgress = 60;
                    }

                    break;
                }
                case 7:
                {
                    loadRoomActors(s_curRoomID);
                    s_loadingProgress = 70;

                    break;
                }
                case 8:
                {
                    CActor.initActorPool();
                    initBowlingMatch();
                    s_loadingProgress = 75;

                    break;
                }
                case 9:
                {
                    s_levelTexts = LoadTextBlock(2);
                    s_loadingProgress = 80;
                    break;
                }
                case 10:
                {
                    loadSpecialShotData();

                    s_loadingProgress = 90;

                    break;
                }
                case 11:
                {
                    if (s_isSkillTest)
                    {
                        loadSkillTestData(s_curChallengeType == 31 ?
                            0 : 1);
                    }

                    s_loadingProgress = 95;

                    break;
                }
                case 12:
                {
                    video_seq_load(1);
                    createVideoBuffers();

                    s_loadingProgress = 100;

                    break;
                }
                case 13:
                {
                    s_curRoomLogVideo = 0 + s_curRoomID * 6;
                    s_fontEffect = s_sprites[17];
                    s_isInMatch = true;

                    break;
                }
                case 14:
                {
                    // Once finished, the state stays at 14, so every later call returns true
                    // without reloading.
                    --s_loadingState;//since s_loadingState will increase by 1 below, the result will remain unchanged.

                    done = true;
                    break;
                }
            }

            // Cases 3 and 5 step back before this increment, so they repeat once per data block
            // until the pack is used up.
            ++s_loadingState;
        }
        catch (Exception e)
        {
        }

        return done;
    }

    static void loadHomeData() {
        resetMCEditTmpVars();

        s_home_chart_result[0] = getFormattedMoneyText(s_mc_max_money_per_level);

        // No bowls yet gives 0% rather than dividing by zero.
        if (s_mc_total_bowl_num == 0)
        {
            // Language 8 puts the percent sign before the number.
            if (isCurrentLanguage(8))
            {
                s_home_chart_result[1] = new StringBuffer().append('%').append(Integer.toString(0)).toString();
            }
            else
            {
                s_home_chart_result[1] = new StringBuffer().append(Integer.toString(0)).append('%').toString();
            }
        }
        else
        {
            if (isCurrentLanguage(8))
            {
                // Integer division truncates. For example, 7 splits out of 30 bowls gives 23%.
                s_home_chart_result[1] = new StringBuffer().append('%').append(Integer.toString(s_mc_split_bowl_num * 100 / s_mc_total_bowl_num)).toString();
            }
            else
            {
                s_home_chart_result[1] = new StringBuffer().append(Integer.toString(s_mc_split_bowl_num * 100 / s_mc_total_bowl_num)).append('%').toString();
            }
        }

        s_home_chart_result[2] = Integer.toString(s_mc_strike_num);
        s_home_chart_result[3] = Integer.toString(s_mc_turkey_num);
        s_home_chart_result[4] = Integer.toString(s_mc_300score_num);

        s_recentScore_num_current = 0;
        int score_total = 0;
        int score_avg = 0;
        
        for (int i = 0; i < 10; i++)
        {
            // Negative entries are empty slots. s_recentScores must hold at least 10 entries.
            if (s_recentScores[i] >= 0)
            {
                s_recentScore_num_current++;
                score_total += s_recentScores[i];
            }
        }

        if (s_recentScore_num_current == 0)
        {
            score_avg = 0;
        }
        else
        {
            score_avg = score_total / s_recentScore_num_current;
        }
        
        // Checked from the highest tier down, so the best tier that qualifies wins. Both
        // thresholds are strict, so an average of exactly 250 does not reach the top tier.
        if (!isCityLocked(6) && score_avg > 250 && s_mc_total_level_num > 40)
        {
            s_home_chart_MC_title = s_menuTexts[196];
        }
        else if (!isCityLocked(5) && score_avg > 200 && s_mc_total_level_num > 30)
        {
            s_home_chart_MC_title = s_menuTexts[195];
        }
        else if (!isCityLocked(4) && score_avg > 150 && s_mc_total_level_num > 20)
        {
            s_home_chart_MC_title = s_menuTexts[194];
        }
        else if (!isCityLocked(3) && score_avg > 100 && s_mc_total_level_num > 10)
        {
            s_home_chart_MC_title = s_menuTexts[193];
        }
        else
        {
            s_home_chart_MC_title = s_menuTexts[192];
        }
    }

    /**
     * Returns null if the image cannot be created.
     */
    static javax_microedition_lcdui_Image loadImage(final String pathLoadImage) {
        javax_microedition_lcdui_Image img = null;
        try {
            img = javax_microedition_lcdui_Image.createImage(pathLoadImage);
        } catch (Exception e) {
        }

        return img;
    }

    /**
     * Menu loader with the same pattern: one step per call, and a step that throws is retried
     * because s_loadMenuStep is not advanced.
     */
    static int loadMenuData() {
        int progress = 0;

        try
        {
            switch (s_loadMenuStep)
                {
                    ///////////////////////////////////////////////////////////////////////////
                    // Load main menu texts
                    case 0:
                    {
                        if (s_menuTexts == null)
                        {
                            s_menuTexts = LoadTextBlock(1);
                        }

                        progress = 5;

                        break;
                    }
                    case 1:
                    {
                        s_menuTexts[0] = null;
                        s_menuTexts[0] = null;

                        progress = 10;
                        break;
                    }
                    case 2:
                    {
                        loadPortrait();

                        progress = 15;

                        break;
                    }
                    case 3:
                    {
                        openPack("/6.pak");
                        ReadOffsetTable();

                        progress = 20;

                        break;
                    }
                    case 4:
                    {
                        if (s_loadingResID < s_nDataBlocksCount)
                        {
                            int I_Size = GetBlockSize(s_loadingResID);
                            LoadSprite(s_loadingResID + 27, I_Size);

                            ++s_loadingResID;

                            // Progress here is 20 plus the block count so far. For example, after
                            // 3 blocks it is 23.
                            progress = 20 + s_loadingResID;

                            // Cancels the increment below so this step repeats until every block
                            // in the pack is loaded.
                            --s_loadMenuStep;
                        }
                        else
                        {
                            progress = s_nDataBlocksCount + 21;
                        }
                        break;
                    }
                    case 5:
                    {
                        closePack();

                        progress = s_loadingResID + 21 + 10;
                        break;
                    }
                    case 6:
                    {
                        initMenuActors();

                        progress = 100;
                        break;
                    }
                }

            ++s_loadMenuStep;
        }
        catch (Exception localexp_)
        {
        }

        CDebug._trace(new StringBuffer().append("load menu data: ").append(progress).append("%").toString());

        return progress;
    }

    static void loadMissionData() throws Exception {
        int len = GetBlockSize(6);
        s_missionDatas = new byte[len];
        // Mission records are 23 bytes each. Field k of mission m is at offset m*23 + k.
        s_missionNum = len / 23;
        for (int i = 0; i < len; ++i) {
            s_missionDatas[i] = ReadByte();
        }
    }

    static void loadMultiLangTexts() throws Exception {

        s_strSelectLanuage = new String[6][];
        int nLangNum = 6; //number of languages

        // Runs from the last language to the first, so afterwards s_curLanguage is 0 and
        // s_commonTexts holds language 0's block.
        for (int i = nLangNum - 1; i >= 0; --i) {

            // Always true here, because the outer array was just created.
            if (s_strSelectLanuage[i] == null) {
                s_strSelectLanuage[i] = new String[4];
                s_curLanguage = i;
                s_commonTexts = null;
                s_commonTexts = LoadTextBlock(0);
                s_strSelectLanuage[i][0] = s_commonTexts[1];
                s_strSelectLanuage[i][1] = s_commonTexts[2];
                s_strSelectLanuage[i][2] = s_commonTexts[46];
                s_strSelectLanuage[i][3] = s_commonTexts[47];
            }
        }
    }

    static void loadPlayerData() throws Exception {
        int len = GetBlockSize(2);
        // Player records are 4 bytes each.
        s_player_num = len / 4;
        s_playerDatas = new byte[len];
        for (int i = 0; i < len; ++i) {
            s_playerDatas[i] = ReadByte();
        }
    }

    /**
     * Portrait sprites go to slots 21 and up. Loading continues from the current s_loadingResID,
     * so the caller sets it before calling.
     */
    static void loadPortrait() throws Exception {
        openPack("/5.pak");
        ReadOffsetTable();

        while (s_loadingResID < s_nDataBlocksCount) {
            int size = GetBlockSize(s_loadingResID);
            int nActorResIdx = 21 + s_loadingResID;

            if (s_sprites[nActorResIdx] == null) {
                LoadSprite(nActorResIdx, size);
            } else {
                // Already-loaded sprites are skipped so the stream stays aligned with the next
                // block.
                Skip(size);
            }

            ++s_loadingResID;
        }

        closePack();
    }

    /**
     * Fixed save layout: 2 flag bytes, 59 MC bytes, 6 mission bytes, 1 replay byte, 80 high-score
     * bytes, 13 unlock bytes, then 1 byte each for IGP and language, 163 bytes in all. The order
     * and sizes must match the writer exactly.
     */
    private static final void loadRecordValues(byte[] buf) {
        int offset = 0;
        s_haveShowTutorial = buf[offset++];
        s_haveEditedMC =buf[offset++];
        MC_LoadRecord(buf, offset);
        offset += 59;
        mission_LoadRecord(buf, offset);
        offset += 6;
        s_replay_option = buf[offset++];
        highScore_LoadRecord(buf, offset);
        offset += 80;
        unlock_LoadRecord(buf, offset);
        offset += 13;
        s_isIGPEntered = buf[offset++];
        s_savedLanguage = buf[offset++];
    }
	
	
	static void loadRoomActors( int roomIndex )
    {
        try
        {
            openPack( "/8.pak" );
            ReadOffsetTable();
            SkipToBlock( roomIndex );
            // Each actor record is 8 bytes: three shorts and two bytes.
            int count = GetBlockSize( roomIndex ) / 8;
            s_roomActors = new CActor[count];
            CActor actor;
            int type;
            int subType;
            // Reset before the loop so a room without a ball or pin leaves -1.
            s_playBallPinActorID = -1;
            s_playBallBallActorID = -1;
            for ( int i = 0; i < count; i++ )
            {
                actor = new CActor( 3 );
                s_roomActors[i] = actor;
                actor.m_parameters[0] = ReadShort();
                actor.m_parameters[1] = ReadShort();
                actor.m_parameters[2] = ReadShort();
                type = ReadByte() & 0xFF;
                subType = ReadByte() & 0xFF;
                // The type byte indexes s_sprites, so it must be below 37.
                actor.init( s_sprites[type], subType, 0 );
                if ( type == 1 )
                {
                    if ( subType == 0 )
                    {
                        s_playBallBallActorID = i;
                        actor.setFlag( 8 );
                    }
                    else if ( subType == 1 )
                    {
                        s_playBallPinActorID = i;
                    }
                }
                CDebug._trace( "s_playBallBallActorID=" + s_playBallBallActorID + " s_playBallPinActorID=" + s_playBallPinActorID );
            }
            closePack();
        }
        catch ( Exception ex )
        {
        }
    }

    static void loadRoomImages( int roomIndex )
    {
        try
        {
            openPack( "/7.pak" );
            ReadOffsetTable();
            // Each room owns an equal share of the 15 image blocks. For example, with s_roomNum 3,
            // room 2 reads blocks 10..14.
            int count = 15 / s_roomNum;
            s_roomImages = new javax_microedition_lcdui_Image[count];
            int startIndex = roomIndex * count;
            SkipToBlock( startIndex );
            for ( int i = 0; i < count; i++ )
            {
                int size = GetBlockSize( startIndex + i );
                ASprite sprite = LoadSprite( size, -1, 0 );
                int w = sprite.GetFrameWidth( 0 ) << 3;
                int h = sprite.GetFrameHeight( 0 ) << 1;
                s_roomImages[i] = javax_microedition_lcdui_Image.createImage( w, h );
                sprite.PaintAFrame( s_roomImages[i].getGraphics() , 0, 0, w >> 1, 0, 0, 0, 0 );
                // The sprite is baked into an Image, so it can be released at once.
                sprite.ReleaseAll();
            }
            closePack();
        }
        catch ( Exception ex )
        {
        }
    }

    static void loadSkillTestData( int stage )
    {
        try
        {
            openPack( "/9.pak" );
            ReadOffsetTable();
            SkipToBlock( 1 );
            s_skillTestDatas = new short[5][];
            int size;
            // skip the data of the previous stages
            for ( int i = 0; i != stage; i++ )
            {
                for ( int j = 0; j < 5; j++ )
                {
                    // Each entry is a count n followed by 2n+2 shorts, so skipping after the count
                    // takes (2n+2)*2 bytes. For example, n=4 skips 20 bytes.
                    Skip( ( ReadShort() * 2 + 2 ) * 2 );
                }
            }

            short val;
            for ( int i = 0; i < 5; i++ )
            {
                val = ReadShort();
                // The array holds the count plus 2n+2 shorts. For example, n=4 gives 11.
                size = val * 2 + 1 + 2;
                s_skillTestDatas[i] = new short[size]; //including velocity value
                s_skillTestDatas[i][0] = val;
                for ( int j = 1; j < size; j++ )
                {
                    s_skillTestDatas[i][j] = ReadShort();
                }
            }

            closePack();
        }
        catch ( Exception ex )
        {
        }
    }

    static void loadSpecialShotData()
    {
        try
        {
            openPack( "/9.pak" );
            ReadOffsetTable();
            SkipToBlock( 0 );
            // Block size is in bytes, and each entry is a short.
            int size = GetBlockSize( 0 ) >> 1;
            bowling_specialShot = new short[size];
            for ( int i = 0; i < size; i++ )
            {
                bowling_specialShot[i] = ReadShort();
            }
            closePack();
        }
        catch ( Exception ex )
        {
        }
    }

    static void loadSpecialSpriteExitIGP()
    {
    }

    
    /**
     * Always returns exactly 6 chars, cutting longer names and padding shorter ones with spaces.
     * For example, "ab" becomes "ab    ".
     */
    static String makeNameToMaxLen( String name )
    {
        char[] chars = name.toCharArray();
        int length = chars.length;
        char[] charNew = new char[6];
        // copy the name and pad it with spaces
        for ( int i = 0; i < 6; i++ )
        {
            if ( i < length )
            {
                charNew[i] = chars[i];
            }
            else
            {
                charNew[i] = ' ';
            }
        }
        return new String( charNew );
    }

    static int mapXToScreen( int srcX, int player )
    {
        int x = srcX + player;

        // One map-width shift keeps x near the visible screen. Only a single wrap is applied.
        if ( x > DScreen.k_ScreenWidth )
        {
            x -= DScreen.k_worldMap_map_width;
        }
        else
        {
            if ( x + DScreen.k_worldMap_map_width < DScreen.k_ScreenWidth )
            {
                x += DScreen.k_worldMap_map_width;
            }
        }
        return x;
    }
	
	/*
	********************************************************************************
	* @fn math_adjust_atanx
	********************************************************************************
	*/
	static int math_adjust_atanx( int val, int fct_max )
	{
		if( val > 192 )
			{ return ( val + ( ( val-192 ) * 2 / fct_max ) ); }
		else
		if( val > 128 )
			{ return ( val - ( ( val-128 ) * 2 / fct_max ) ); }
		else
		if( val > 64 )
			{ return ( val + ( ( val-64 )  * 2 / fct_max ) ); }
		else
		if( val > 0 )
			{ return ( val - ( ( val-0 )   * 2 / fct_max ) ); }
		else
			{ return val; }
	}

	/*
	********************************************************************************
	* @fn math_adjust_atany
	********************************************************************************
	*/
	static int math_adjust_atany( int val, int fct_max )
	{
		if( val < 64 )
			{ return ( val + ( ( 64-val )  * 2 / fct_max ) ); }
		else
		if( val < 128 )
			{ return ( val - ( ( val-64 )  * 2 / fct_max ) ); }
		else
		if( val < 192 )
			{ return ( val + ( ( 192-val ) * 2 / fct_max ) ); }
		else
		if( val < 256 )
			{ return ( val - ( ( val-192 ) * 2 / fct_max ) ); }
		else
			{ return val; }
	}
	
	/*
	********************************************************************************
	* @fn math_atan
	********************************************************************************
	*/
	static int math_atan( int x, int y )
	{
		if( x > 0 )
		{
			if( y > 0 )
			{
				return ( prv_math_aatan( 0,  64, ( y * 256 ) / x ) );
			}
			
			if( y == 0 )
				return 0;
			
			return 256 - prv_math_aatan( 0,  64, -( y * 256 ) / x );
		}
		
		if( x == 0 )
		{
			if( y > 0 )
				return 64;
			
			if( y == 0 )
				return 0;
			
			return 192;
		}
		
		if( y > 0 )
		{
			return 128 - prv_math_aatan( 0,  64, -( y * 256 ) / x );
		}
		
		if( y == 0 )
			return 128;
		
		return prv_math_aatan( 128, 192,   ( y * 256 ) / x );
	}	
	
	/*
	********************************************************************************
	* @fn math_bezier2D
	********************************************************************************
	*/
	static void math_bezier2D( int x1, int y1, int x2, int y2, int x3, int y3, int t )
	{
		// quadratic bezier, t in [0..64]
		int tt  = t * t;
		int u   = 64 - t;
		int uu  = u * u;
		int ut  = u * t;
		math_bezierX = ( x1 * uu + x2 * 2 * ut + x3 * tt ) / 4096;
		math_bezierY = ( tt * y3 + ( ut * ( y2 * 2 ) + uu * y1 ) ) / 4096;
	}
	
	/*
	********************************************************************************
	* @fn math_bezier3D
	********************************************************************************
	*/
	static void math_bezier3D( int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int t )
	{
		// quadratic bezier, t in [0..64]
		int tt  = t * t;
		int u   = 64 - t;
		int uu  = u * u;
		int ut  = u * t;
		math_bezierX = ( x1 * uu + x2 * 2 * ut + x3 * tt ) / 4096;
		math_bezierY = ( y1 * uu + y2 * 2 * ut + y3 * tt ) / 4096;
		math_bezierZ = ( tt * z3 + ( ut * ( z2 * 2 ) + uu * z1 ) ) / 4096;
	}
	
	/*
	********************************************************************************
	* @fn math_cos
	********************************************************************************
	*/
	static int math_cos( int angle )
	{		
		// Masking wraps any int, negatives included, into 0..255, so -1 reads entry 255.
		return math_cosTable[ angle & 0xFF ];
	}
	
	/*
	********************************************************************************
	* @fn math_det
	********************************************************************************
	*/
	static int math_det( int x1, int y1, int x2, int y2 )
	{
		return ( ( x1*y2 )-( x2*y1 ) );
	}
	
	static int math_distPointLine( int lineX1, int lineY1, int lineX2, int lineY2, int pointX, int pointY )
	{
		// get angle to x1,y1
		int a1 = math_atan( lineX2 - lineX1, lineY2 - lineY1 );
		// get distance to x1,y1
		int d1 = pointX - lineX1;
		int d2 = pointY - lineY1;
		int d = math_normPow( d1, d2 );
		d = math_sqrt( d );
		// get angle to current point
		a1 = Math.abs( a1 - math_atan( d1, d2 ) );
		// d1 and d2 carry the sin/cos table scale, so math_distPointLineX/Y carry that scale
		// twice.
		d1 = math_sin( a1 ) * d; // return this value
		d2 = math_cos( a1 ) * d;
		// now get angle of end point to x1,y1
		a1 = math_atan( lineX2 - lineX1, lineY2 - lineY1 );
		math_distPointLineX = math_cos( a1 ) * d2;
		math_distPointLineY = math_sin( a1 ) * d2;
		return d1;
	}
	
	/*
	********************************************************************************
	* @fn math_dotProduct
	********************************************************************************
	*/
	static int math_dotProduct( int x1, int y1, int x2, int y2 )
	{
		return ( x1 * x2 + y1 * y2 );
	}
	
	/*
	********************************************************************************
	* @fn math_init
	********************************************************************************
	*/

	static boolean math_init( String resourcePath )
	{
		try
		{
			int i = 0;
			
            openPack( resourcePath );
			ReadOffsetTable();
			
			//
			// Load math tables
			//
			
			// math_cos()
			if( math_cosTable != null )
			{
				// Drops the old table first so it can be reclaimed before the new one is
				// allocated.
				math_cosTable = null;	
			}
			
			math_cosTable = new int[ 256 ];
			for( i = 0; i < 256; i++ )
			{
				math_cosTable[ i ] = ReadByte() & 255 | ( ReadByte() & 255 ) << 8 | ( ReadByte() & 255 ) << 16 | ( ReadByte() & 255 ) << 24;
                math_cosTable[i] = MATH_ADJ( math_cosTable[i] );
            }
			
			// math_sin()
			if( math_sinTable != null )
			{
				math_sinTable = null;
			}
			
			math_sinTable = new int[ 256 ];
			for( i = 0; i < 256; i++ )
			{
				math_sinTable[ i ] = ReadByte() & 255 | ( ReadByte() & 255 ) << 8 | ( ReadByte() & 255 ) << 16 | ( ReadByte() & 255 ) << 24;
                math_sinTable[i] = MATH_ADJ( math_sinTable[i] );	
			}
			
			// math_tan()
			if( math_tanTable != null )
			{
				math_tanTable = null;
			}
			
			math_tanTable = new int[ 258 ];
			for( i = 0; i < 258; i++ )
			{
				math_tanTable[ i ] = ReadByte() & 255 | ( ReadByte() & 255 ) << 8 | ( ReadByte() & 255 ) << 16 | ( ReadByte() & 255 ) << 24;
				math_tanTable[ i ] = MATH_ADJ( math_tanTable[ i ] );
			}
			
			// math_sqrt()
			if( math_sqrtTable != null )
			{
				math_sqrtTable = null;
			}

			math_sqrtTable = new int[ 256 ];
			for( i = 0; i < 256; i++ )
			{				
				// Unlike the trig tables, sqrt entries are stored without MATH_ADJ.
				math_sqrtTable[ i ] = ReadByte() & 255 | ( ReadByte() & 255 ) << 8 | ( ReadByte() & 255 ) << 16 | ( ReadByte() & 255 ) << 24;
			}

			rand = new Random( System.currentTimeMillis() );
			
			
			closePack();
		}
		catch( Exception e )
		{		
			CDebug._trace("!!ERROR!!"+e+": math_init" );
			// On failure the tables may be partly filled and gc() is skipped.
			return false;
		}

		gc();			
		return true;
	}

	/*
	********************************************************************************
	* @fn math_norm
	********************************************************************************
	*/
	static int math_norm( int x, int y, int iteration )
	{
        int ret      = 1;
        int position = x * x + y * y;

        // Newton iteration starting from 1. For example, (3,4) gives 25: 1, 13, 7, 5, 5. An
        // iteration count of 0 returns 1.
        for( int i = 0; i < iteration; i++ )
        {
            ret = ( ret + ( position / ret ) ) / 2;
        }

        return ret;
    }

	/*
	********************************************************************************
	* @fn math_normPow
	********************************************************************************
	*/
    static int math_normPow( int x, int y )
    {
    	return x*x+y*y;
    }
    
	/*
	********************************************************************************
	* @fn math_quickSort
	********************************************************************************
	*/
	static void math_quickSort( int[] list, int lenght )
	{
		prv_math_q_sort( list, 0, lenght-1 );
	}
		
	/*
	********************************************************************************
	* @fn math_quit
	********************************************************************************
	*/
	static void math_quit()
	{
		math_cosTable  = null;
		math_sinTable  = null;
		math_tanTable  = null;
		math_sqrtTable = null;
		rand = null;
	}

	
	/*
	********************************************************************************
	* @fn math_rand
	********************************************************************************
	*/
	static int math_rand()
	{
		return rand.nextInt();		
	}
	
	/*
	********************************************************************************
	* @fn math_rand
	********************************************************************************
	*/
	static int math_rand( int minv, int maxv )
	{
		if( maxv == minv )
			return maxv;
		int r = rand.nextInt();
		if( r < 0 ) r *= -1;
		// Result lies in minv..maxv-1. For example, (3,7) gives 3..6. Equal bounds return maxv.
		return minv   + ( r % ( maxv-minv   ) );
	}

    /**
     * Returns 0 when the segments (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4) miss, -1 when denom is 0,
     * and 1 when they cross, with the point left in math_intersectX/Y. Cheap bounding-box tests on
     * x and y reject first.
     */
    static int math_segmentIntersect( int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4 )
    {
        int ax = x2 - x1;
        int bx = x3 - x4;
        int xLow;
        // bounding box test on x
        if ( ax < 0 )
        {
            xLow = x2;
            // x2 now holds the larger x of the first segment for the box test only. ax keeps the
            // original direction for the intersection maths.
            x2 = x1;
        }
        else
        {
            xLow = x1;
        }
        if ( bx > 0 )
        {
            if ( x2 < x4 || x3 < xLow )
            {
                return 0;
            }
        }
        else if ( x2 < x3 || x4 < xLow )
        {
            return 0;
        }

        int ay = y2 - y1;
        int by = y3 - y4;
        int yLow;
        // bounding box test on y
        if ( ay < 0 )
        {
            yLow = y2;
            y2 = y1;
        }
        else
        {
            yLow = y1;
        }
        if ( by > 0 )
        {
            if ( y2 < y4 || y3 < yLow )
            {
                return 0;
            }
        }
        else if ( y2 < y3 || y4 < yLow )
        {
            return 0;
        }

        int cx = x1 - x3;
        int cy = y1 - y3;
        int alphaNum = by * cx - bx * cy;
        int denom = ay * bx - by * ax;
        // alphaNum/denom must lie in 0..1. Both signs of denom are tested so no division is needed
        // to reject.
        if ( denom > 0 )
        {
            if ( alphaNum < 0 || alphaNum > denom )
            {
                return 0;
            }
        }
        else if ( alphaNum > 0 || alphaNum < denom )
        {
            return 0;
        }

        int betaNum = cy * ax - cx * ay;
        if ( denom > 0 )
        {
            if ( betaNum < 0 || betaNum > denom )
            {
                return 0;
            }
        }
        else if ( betaNum > 0 || betaNum < denom )
        {
            return 0;
        }

        int result;
        if ( denom == 0 )
        {
            // collinear segments
            result = -1;
        }
        else
        {
            // rounded intersection point
            int numX = alphaNum * ax;
            // Adds half of denom before dividing so the result rounds to nearest instead of
            // truncating. For example, 7/2 becomes (7+1)/2 = 4.
            math_intersectX = x1 + ( numX + ( SAME_SIGNS( numX, denom ) ? denom / 2 : -denom / 2 ) ) / denom;
            int numY = alphaNum * ay;
            math_intersectY = ( numY + ( SAME_SIGNS( numY, denom ) ? denom / 2 : -denom / 2 ) ) / denom + y1;
            result = 1;
        }
        return result;
    }

	/*
	********************************************************************************
	* @fn math_sin
	********************************************************************************
	*/
	static int math_sin( int angle )
	{
		return math_sinTable[ angle & 0xFF ];
	}
	
	/*
	********************************************************************************
	* @fn math_sqrt
	********************************************************************************
	*/
    static int math_sqrt(int x) {
        // Table entries hold 16 times the square root of their index. The input is shifted right
        // by an even count to fit 0..255, and the result is shifted by half that count, so only
        // the top 8 bits of x count. For example, 10000 uses entry 10000>>6 = 156, halved.
        // Negative input returns 0.
        return (x >= 65536) ? ((x >= 16777216) ? ((x >= 268435456) ? ((x >= 1073741824) ? (math_sqrtTable[x >> 24] << 8) : (math_sqrtTable[x >> 22] << 7)) : ((x >= 67108864) ? (math_sqrtTable[x >> 20] << 6) : (math_sqrtTable[x >> 18] << 5))) : ((x >= 1048576) ? ((x >= 4194304) ? (math_sqrtTable[x >> 16] << 4) : (math_sqrtTable[x >> 14] << 3)) : ((x >= 262144) ? (math_sqrtTable[x >> 12] << 2) : (math_sqrtTable[x >> 10] << 1)))) : ((x >= 256) ? ((x >= 4096) ? ((x >= 16384) ? math_sqrtTable[x >> 8] : (math_sqrtTable[x >> 6] >> 1)) : ((x >= 1024) ? (math_sqrtTable[x >> 4] >> 2) : (math_sqrtTable[x >> 2] >> 3))) : ((x >= 0) ? (math_sqrtTable[x] >> 4) : 0));
    }

    static int math_sqrt2( long x )
    {
        // bitwise integer square root
        long op    = x;
        long res   = 0;
        long one   = 1L << 15;
        long shift = 15;

        while( one > 0 )
        {
            // Trial is (res+one)^2 - res^2, so op always equals x - res^2. Only 16 result bits are
            // tried, which limits exact results to x below 2^32.
            long trial = ( ( res << 1 ) + one ) << ( int )shift;
            if( op >= trial )
            {
                op  -= trial;
                res += one;
            }

            one >>= 1;
            shift--;
        }
        return ( int )res;
    }
	
	/*
	********************************************************************************
	* @fn math_tan
	********************************************************************************
	*/
	static int math_tan( int angle )
	{		
		// The table holds 258 entries, but the mask reaches only 0..255.
		return math_tanTable[ angle & 0xFF ];
	}
	
    
	static void missionUnlockItems( int missionID )
	{
        int type;
        int value;
        for ( int i = 0; i < 3; i++ )
        {
            // Mission fields 13..18 hold three (type, value) pairs, and type -1 marks an unused
            // pair.
            type = getMissionData( missionID, 13 + i * 2 );
            value = getMissionData( missionID, 13 + i * 2 + 1 );
            if ( type != -1 )
            {
                if ( type == 1 )
                {//city
                    // The value packs city*10+mode. For example, 42 gives city 4, mode 2.
                    int cityID = value / 10;
                    int modeID = value % 10;
                    // Checked before unlocking, so s_newlyUnlockedCityID is set only for a city
                    // that was still locked.
                    if ( isCityLocked( cityID ) )
                    {
                        s_newlyUnlockedCityID = cityID;
                    }
                    unlockCityMode( cityID, modeID );
                }
                else if ( type == 2 )
                {
                    unlockPlayer( value );
                }
                else if ( type == 3 )
                {
                    unlockBall( value );
                }
                else
                {
                    unlockBonus( value );
                }
                s_missionUnlockNum++;
            }
        }
	}
	
	/**
	 * Reads 6 bytes from offset i in the same order mission_SaveRecord writes them. Both must
	 * change together. The caller's offset is not advanced.
	 */
	static void mission_LoadRecord( byte[] b, int i )
	{
		s_curMission = b[i++];
		s_conditions[ 0 ] = b[i++];
		s_conditions[ 1 ] = b[i++];
		s_conditions[ 2 ] = b[i++];
		s_conditionNum = b[i++];
		s_hasMissionComplete = ( b[i++] == 1 );
	}
	
	static void mission_SaveRecord( byte[] b, int i )
	{
		// Stored as a byte, so only mission numbers up to 127 survive a save and reload unchanged.
		b[i++] = ( byte )s_curMission;
		b[i++] = s_conditions[ 0 ];
		b[i++] = s_conditions[ 1 ];
		b[i++] = s_conditions[ 2 ];
		b[i++] = ( byte )s_conditionNum;
		b[i++] = ( byte )( s_hasMissionComplete ? 1 : 0 );
	}
	
	static void mission_setRecordDefaultValue()
	{
		s_curMission = 0;
		for( int i = 0; i < 3; i++ )
		{
			// -1 marks an empty condition slot. s_conditions must already hold at least 3 entries.
			s_conditions[ i ] = -1;
		}
		s_conditionNum = 0;
		s_hasMissionComplete = false;
	}
	
	static void modifyAboutText()
	{
        String s;
        try
        {
            // Falls back to "1.0.0" if the property is absent or the call throws.
            s = GloftMBO2.s_midlet.getAppProperty( "MIDlet-Version" );
            if ( s == null )
            {
                s = "1.0.0";
            }
        }
        catch ( Exception ex )
        {
            s = "1.0.0";
        }
        s_menuTexts[1] = replaceString( s_menuTexts[1], "XXXX", s );
        s_menuTexts[1] = replaceString( s_menuTexts[1], "|AAAA", "" );
    }
	
	static String modifyTextForMenu( int textID, String string )
	{
		if( textID == 53 )
		{
			byte language = LANG_IDS[s_curLanguage];
			// Language id 3 takes a space before the colon.
			string += ( language == 3 ) ? " :" : ":";
			if( s_replay_option == 0 )
			{
				string += s_commonTexts[56];
			}
			else
			{
				string += s_commonTexts[57];
			}
		}
		if ( textID == 34 )
		{
			string += s_commonTexts[m_isSoundOn ? 54 : 55];
		}
		return string;
	}
	
	static void moveCityCursor( boolean ka )
	{
		int realCursorW = 0;
		int realCursorH = 0;
		int dir = 0;
		int diff = 0;
		boolean moveByLine = false;
		if( s_isCursorMoving == false )
		{
			if ( IsKeyPressed( 5 ) )
			{
				dir = 1;
			}
			else
			if ( IsKeyPressed( GK_RIGHT ) )
			{
				dir = 2;
			}
            else if ( pointerReleased && !isPointerReset() )
            {
                for ( int i = 0; i < s_city_num; i++ )
                {
                    if ( insideRect( cityMapLoc[i] ) )
                    {
                        s_nextCity = i;

                        // A tapped city in the same column as the current one does not move the
                        // cursor.
                        if ( cityMapLoc[i][0] != cityMapLoc[s_curCity][0] )
                        {
                            if ( cityMapLoc[i][0] < cityMapLoc[s_curCity][0] )
                            {
                                dir = 1;
                            }
                            else
                            {
                                dir = 2;
                            }
                            moveByLine = true;
                            prevCityX = cityMapLoc[i][0];
                            pointerReset();
                        }
                        else
                        {
                            return;
                        }
                        break;
                    }
                }
            }
			
			if( moveByLine == false )
			{
				// Skipped when a tap already chose s_nextCity.
				s_nextCity = CGame.getNextCityByDir( dir, ka );
			}
			
			if( s_nextCity != s_curCity )
			{			
				// Cursor coordinates are 8.8 fixed point, so >>8 gives whole pixels.
				int curX = s_cursorX >> 8;
				int curY = s_cursorY >> 8;
				int nextX = CGame.getCityData(CGame.s_nextCity, 4);
				int nextY = CGame.getCityData(CGame.s_nextCity, 6);
				diff = nextX - curX;
				// wrap around the world map in the moving direction
				if ( dir == 1 && diff > 0 )
					diff -= k_worldMap_map_width;
				else if(dir == 2 && diff < 0)
					diff += k_worldMap_map_width;
				realCursorW = diff << 8;
				diff = nextY - curY;
				realCursorH = diff << 8;
				diff = CGame.getDistance(realCursorW, realCursorH);
				diff = ( diff + 128 ) / k_city_move_speed;
				// At least one step, which also keeps the divisions below from dividing by zero.
				if ( diff == 0 )
				{
					diff = 1;
				}
				// Per-frame steps truncate, so the final position is snapped with setCursorOnCity.
				s_tmp1 = ( realCursorW / diff );
				s_tmp2 = ( realCursorH /diff );
				s_timer = diff;
				s_isCursorMoving = true;
			}
		}
		else
		{
			s_cursorX += s_tmp1;
			s_cursorY += s_tmp2;
			if ( s_timer-- <= 0 )
			{
				// cursor has moved well
				s_curCity = s_nextCity;
				setCursorOnCity( s_curCity );
				s_isCursorMoving = false;
				PlaySound( DConfig.SOUND_MENU_BROWSE );
			}
		}
	}
	
	static boolean needCompareScore()
	{
		// True only on the second player's turn of a 2-player match.
		return ( s_matchPlayerNum == 2 && game_currentPlayer == 1 );
	}

    final static int newPinStatus( int pinIndex )
    {
        // The first two shorts of the special-shot block come before the per-pin values.
        return bowling_specialShot[pinIndex + 2];
    }

    static void normaliseDirection()
    {
        // Length comes from the unscaled vector, so X_FACTOR stretches X after normalising.
        int len = math_sqrt( math_normPow( bowling_directionX, bowling_directionY ) );
        bowling_directionX *= X_FACTOR;
        bowling_directionX = I2F( bowling_directionX ) / len;
        bowling_directionY = I2F( bowling_directionY ) / len;
    }

    static void openPack( String assetName )
    {
        // Only one pack is open at a time, since all readers share s_currentInputStream.
        closePack();
        s_currentInputStream = new DataInputStream( Resources.getResourceAsStream( assetName ) );
        try
        {
            // The first byte of every pack is read and discarded before the offset table.
            ReadByte();
        }
        catch( Exception ex ) {}
    }

	static void paintCommonDialog(boolean bBlackBar) {
		int talker;
		int py = k_dialog_player_y;
		int ty = k_dialog_text_y;
		// Portraits are raised by the bar height so they stay above the bottom bar.
		if (s_hasBottomBar) {
			py -= k_bottomBar_height;
		}
		// Only in step 1 is a line of talk shown. Talker 0 speaks from the left; any other talker
		// speaks from the right.
		if (s_dialogStep == 1) {
			talker = getDialogTalkData(s_curDialogID, s_curTalkID, 0);
			int side;
			if (talker == 0)
				side = 0;
			else
				side = 1;

			int textIndex = getDialogTalkData(s_curDialogID, s_curTalkID, 1);
			if (side == 0) {
				s_actorPublic.drawFrame(s_g, 17, side, 105, k_dialog_y, 0);
			} else {
				s_actorPublic.drawFrame(s_g, 17, side, k_ScreenWidth - 120, k_dialog_y, 0);
			}
			// Character growth is enabled only around this DrawPage so that other text draws in
			// full. Once the growth is finished, the icon is drawn just after the last character.
			com.solsatra.android.MBO2.ASprite.s_enableCharGrow = true;
			String dialogText = exchangeTextForGender(s_dialogTexts[textIndex]);
			s_fontSmall.SetCurrentPalette(0);
			if (side == 0)
				s_fontSmall.DrawPage(s_g, dialogText, k_dialog_text_x - 20, ty, k_dialog_text_w, 20);
			else
				s_fontSmall.DrawPage(s_g, dialogText, k_ScreenWidth - 205, ty, k_dialog_text_w, 20);
			com.solsatra.android.MBO2.ASprite.s_enableCharGrow = false;
			if (com.solsatra.android.MBO2.ASprite.isTextGrowFinished()) {
				s_actorPublic.drawAction(s_g, 13, com.solsatra.android.MBO2.ASprite.s_curCharX + k_dialog_text_icon_off_x, com.solsatra.android.MBO2.ASprite.s_curCharY + k_dialog_text_icon_off_y);
			}
		}
		// A negative talker means no portrait on that side. Talker IDs are offset by 21 into
		// s_sprites.
		if (s_dialogTalkers[0] >= 0)
			s_sprites[s_dialogTalkers[0] + 21].PaintAFrame(s_g, 0, 0, s_player_x[0], py, 0, 0, 0);
		if (s_dialogTalkers[1] >= 0)
			s_sprites[s_dialogTalkers[1] + 21].PaintAFrame(s_g, 0, 0, s_player_x[1], py, 0, 0, 0);
	}

	static void paintDanceVideo() {
		if (s_curDanceVideo < 0)
			return;
		if (s_refreshDanceVideo) {
			// Drawing is pointed at the offscreen dance buffer so that paintFocusView renders the
			// lane into it. The on-screen graphics must be restored before anything else draws, or
			// later drawing would land in the buffer.
			javax_microedition_lcdui_Graphics og = s_g;
					s_g = s_video_buffer_dance.getGraphics();
					s_g.setColor(0);
					s_g.fillRect(0, 0, k_dance_video_w, k_dance_video_h);
					paintFocusView();

					s_g = og;

					video_seq_play(s_curDanceVideo, 0, 0, 2, 2, 4, 4);
					s_refreshDanceVideo = false;

					CDebug._trace("play dance video " + s_curDanceVideo);
		}
		// In game state 8 the video is not advanced, but the last buffered image is still drawn
		// below.
		if (s_gameState != GAME_STATE_PAUSE_GAME) {
			// video_seq_update writes into s_video_g, so each caller points it at its own buffer
			// first. The dance and focus videos share one sequence player, which is why the focus
			// video only plays while no dance video is running.
			s_video_g = s_video_buffer_dance.getGraphics();
			video_seq_update();
			if (video_seq_isOver) {
				s_curDanceVideo = -1;
			}
		}
		s_g.drawImage(s_video_buffer_dance, k_dance_video_x, k_dance_video_y, 20);
	}

	static void paintFocusTopInterface() {
		if (s_refreshFocusVideo && s_curDanceVideo < 0) {
			javax_microedition_lcdui_Graphics dbg = s_video_buffer.getGraphics();
			dbg.setColor(0);
			dbg.fillRect(0, 0, k_focus_video_w, k_focus_video_h);
			if (s_curFocusVideo >= 0) {
				video_seq_play(s_curFocusVideo, 0, 0, 2, 2, 4, 4);
				CDebug._trace("play focus view video " + s_curFocusVideo);
			}
			s_refreshFocusVideo = false;
		}

		if (s_curFocusVideo >= 0 && s_gameState != GAME_STATE_PAUSE_GAME && s_curDanceVideo < 0) {
			s_video_g = s_video_buffer.getGraphics();
			video_seq_update();
			// When a focus video ends, the room log video takes over. When the room log video
			// itself ends, it is not queued again.
			if (video_seq_isOver && s_curFocusVideo != s_curRoomLogVideo) {
				s_refreshFocusVideo = true;
				s_curFocusVideo = s_curRoomLogVideo;
			}
		}

		int videoY = k_focus_video_y;
		if (CGame.shake_inProgress) {
			videoY += s_shake_y_off;
		}
		s_g.drawImage(s_video_buffer, k_focus_video_x, videoY, 20);
		s_actorFocusBg.drawAction(s_g, 0, CGame.k_ScreenHalfWidth, CGame.bowling_horizonY);
	}

	static void paintFocusView() {
		CGame.fillScreen(0);

		CGame.bowling_drawLane(CGame.bowling_cameraPosX, CGame.bowling_cameraPosY + 0, 2);
		paintFocusTopInterface();
	}

	public static void paintLeftArrowButton(javax_microedition_lcdui_Graphics g, int x, int y) {
		int a[] = new int[4];
		s_sprites[6].GetAFrameRect(a, 3, 0, x, y, 0, 0, 0);
		// The hit area is widened beyond the drawn frame, so touches near the arrow still count.
		// Frame 24 is the pressed look and frame 3 the normal one.
		a[0] -= 8;
		a[1] -= 8;
		a[2] += 8;
		a[3] += 8;
		if (CGame.isPointerPressedOrDragged(a)) {
			s_sprites[6].PaintAFrame(g, 24, 0, x, y, 0, 0, 0);
		} else {
			s_sprites[6].PaintAFrame(g, 3, 0, x, y, 0, 0, 0);
		}
	}


	static void paintMatchAll() {
		// States without a case here, such as 5, draw nothing but the bottom bar.
		switch (s_match_state) {
			case MATCH_START:
				paintMatchStart();
				break;
			case MATCH_FRAME_START:
				paintMatchFrameStart();
				break;
			case MATCH_SHOOT_SET_POS:
				paintMatchShootSetPos();
				break;
			case MATCH_SHOOT_SET_POWER:
				paintMatchShootSetPower();
				break;
			case MATCH_SHOOT_SET_DIRECTION:
				paintMatchShootSetDirection();
				break;
			case MATCH_SHOOT_ROLL_SPIN:
				paintMatchShootRollSpin(0);
				break;
			case MATCH_SHOOT_COLLISION:
				paintMatchShootCollision();
				break;
			case MATCH_SHOOT_RESULT:
				paintMatchShootResult();
				break;
			case MATCH_END:
				paintMatchEnd();
				break;
			case MATCH_COMPARE_SCORE:
				paintMatchCompareScore();
				break;
			case MATCH_CHALLENGE_SHOW_MEDAL:
				paintMatchShowMedal();
				break;
			case MATCH_SHOW_FRAMESCORE:
				paintMatchShowFrameScore();
				break;
			case MATCH_REPLAY:
				paintMatchReplay();
				break;
			default:
				break;
		}

		// The bar is painted after the state painter so it covers anything drawn underneath it.
		if (s_hasBottomBar) {
			s_g.setColor(0);
			s_g.fillRect(0, k_ScreenHeight - k_bottomBar_height, k_ScreenWidth, k_bottomBar_height);

			// s_bottomString is cleared after every paint, so a state painter must set it again
			// each frame to keep it shown. In states 8, 10 and 17 it is neither drawn nor cleared.
			if (s_gameState != GAME_STATE_PAUSE_GAME && s_gameState != GAME_STATE_CONFIRM && s_gameState != GAME_STATE_HELP) {
				if (s_bottomString != null) {
					s_fontSmall.DrawString(s_g, s_bottomString, k_ScreenHalfWidth, k_bottom_text_y, 17);
				}
				s_bottomString = null;
			}
		}
	}


	static void paintRoom(int quality) {
		// The lane goes first: it sets the horizon that the room image, ceiling and actors stand on.
		// The quality is the strip height of the lane and ceiling.
		fillScreen(0);
		bowling_drawLane(bowling_cameraPosX, bowling_cameraPosY, quality);
		bowling_drawRoom(quality);
	}

	static void paintMatchStart() {
		paintRoom(2);
		if (s_tmp_step >= 1 && s_tmp_step <= 3) {
			// VS (two players only): the portraits cross the screen, and the VS sign plays while
			// they stand in step 2. Like the dialog portraits, they are raised above the bottom bar.
			int py = k_VS_player_y;
			if (s_hasBottomBar)
				py -= k_bottomBar_height;
			s_sprites[s_playerIDs[0] + 21].PaintAFrame(s_g, 0, 0, s_player_x[0], py, 0, 0, 0);
			s_sprites[s_playerIDs[1] + 21].PaintAFrame(s_g, 0, 0, s_player_x[1], py, 0, 0, 0);
			if (s_tmp_step == 2)
				s_actorInGame.drawAction(s_g, 6, k_ScreenHalfWidth, k_ScreenHalfHeight);
		} else if (s_tmp_step == 4) {
			paintCommonDialog(true);
		}
	}

	static void paintMatchShootSetPower() {
		paintRoom(2);
		bowling_drawPins(false);
		// Once the value is locked (step 1), the bar flashes until the direction state starts.
		drawPowerBar(s_tmp_step != 0);
		drawBallInHand();
		drawInterfaceNormalView();

		if (s_haveShowTutorial == 0 && s_tmp3 == -1) {
			// Until the tutorial has been seen, a power tutorial panel waits for FIRE or a tap.
			if (s_gameState != GAME_STATE_PAUSE_GAME && s_gameState != GAME_STATE_CONFIRM && s_gameState != GAME_STATE_HELP) {
				drawColorRectBox(0, k_power_tuto_box_y, k_ScreenWidth, k_power_tuto_box_h, false);
				s_fontSmall.DrawPage(s_g, s_commonTexts[135], k_ScreenHalfWidth, k_power_tuto_text_y, k_power_tuto_text_w, 17);
				s_actorPublic2.drawAction(s_g, 5, k_ScreenHalfWidth + k_loading_hints_powerAnim_offx, k_power_tuto_anim_y + k_loading_hints_powerAnim_offy);
				if ((s_frameCount % k_blink_text_time_a > k_blink_text_time_b) && !CActor.s_bPauseUpdate) {
					s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_power_tuto_press5_y, 33);
				}
			}
		} else if (!isCPUPlaying()) {
			s_bottomString = (s_frameCount % k_setpos_help_time_a > k_setpos_help_time_b) ? s_commonTexts[101] : s_commonTexts[102];
			if (s_gameState != GAME_STATE_PAUSE_GAME && s_gameState != GAME_STATE_CONFIRM && s_gameState != GAME_STATE_HELP) {
				paintBackToSetPosIcon();
			}
		}
	}

	static void paintMatchShowFrameScore() {
		// The frame-score view lies over the set-position screen, which also paints the icon that
		// leads back; the compare view lies over the room.
		if (s_match_state == MATCH_SHOW_FRAMESCORE) {
			paintMatchShootSetPos();
		} else {
			paintRoom(2);
		}
		// Scroll arrows only where updateMatchShowFrameScore scrolls: not in career mission 0.
		boolean arrows = s_match_state == MATCH_SHOW_FRAMESCORE && (!s_isCareerMode || !s_gameIsCurMission || s_curMission != 0);
		// One row per player, k_frameScores_y_gap apart and centred on k_frameScores_center_y, each
		// showing k_frameScores_max_show_num frames from s_frameScore_firstFrameIndex.
		int y = k_frameScores_center_y - (((s_matchPlayerNum - 1) * k_frameScores_y_gap) >> 1);
		drawEdgeBar(0, y - (k_frameScores_y_gap >> 1), k_ScreenWidth, s_matchPlayerNum * k_frameScores_y_gap);
		for (int i = 0; i < s_matchPlayerNum; i++, y += k_frameScores_y_gap) {
			drawPlayerHead(s_playerIDs[i], k_frameScores_head_x, y + k_frameScores_head_y_off);
			s_fontSmall.SetCurrentPalette(1);
			s_fontSmall.DrawString(s_g, getMatchPlayerName(i).trim(), k_frameScores_name_x, y + k_frameScores_name_y_off, 20);
			s_fontSmall.SetCurrentPalette(0);
			int x = k_frameScores_starts_x;
			for (int f = s_frameScore_firstFrameIndex; f < s_frameScore_firstFrameIndex + k_frameScores_max_show_num; f++) {
				x += drawFrameScore(s_g, i, f, x, y + k_frameScores_starts_y_off);
			}
			if (arrows) {
				int ay = y + k_frameScores_arrow_y_off;
				paintLeftArrowButton(s_g, k_frameScores_arrow_left_x, ay);
				paintRightArrowButton(s_g, k_frameScores_arrow_right_x, ay);
				s_sprites[6].GetAFrameRect(listLeftArrowFrameScore[i], 3, 0, k_frameScores_arrow_left_x, ay, 0, 0, 0);
				s_sprites[6].GetAFrameRect(listRightArrowFrameScore[i], 4, 0, k_frameScores_arrow_right_x, ay, 0, 0, 0);
			}
		}
	}

	static void paintMatchShowMedal() {
		paintRoom(2);
		drawColorRectBox(0, k_challenge_show_medal_y, k_ScreenWidth, k_challenge_show_medal_h, false);
		s_fontMain.DrawPage(s_g, s_levelTexts[142], k_ScreenHalfWidth, k_challenge_show_medal_title_y, k_challenge_show_medal_title_max_w, 17);
		// One row per medal (0 gold, 1 silver, 2 bronze), centred in the box below the title page:
		// the medal, its name and what wins it.
		int y = (k_challenge_show_medal_title_y + ASprite._page_height + k_challenge_show_medal_y + k_challenge_show_medal_h - 3 * k_challenge_show_medal_row_h) >> 1;
		for (int i = 0; i < 3; i++, y += k_challenge_show_medal_row_h) {
			s_actorMedal.drawFrame(s_g, i, 0, k_challenge_show_medal_medal_x, y + k_challenge_show_medal_medal_y_off, 0);
			s_fontSmall.SetCurrentPalette(1);
			s_fontSmall.DrawString(s_g, s_levelTexts[64 + i], k_challenge_show_medal_text_x, y + k_challenge_show_medal_text_y1_off, 20);
			s_fontSmall.SetCurrentPalette(0);
			s_fontSmall.DrawPage(s_g, s_levelTexts[143 + i], k_challenge_show_medal_text_x, y + k_challenge_show_medal_text_y1_off + k_challenge_show_medal_text_y2_off, k_challenge_show_medal_text2_maxW, 20);
		}
		if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
			s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_challenge_show_medal_press5_y, 33);
		}
	}

	static void paintScoreViewMoneyAnim() {
		// Coins fall as set by updateScoreViewMoneyAnim: x is an offset from the screen centre and
		// the low 4 bits of vx_action are the coin's action in the MONEY sprite.
		for (int i = 0; i < k_scoreView_money_anim_num; i++) {
			s_sprites[19].PaintAFrame(s_g, s_moneyAnim_vx_action[i] & 0x0f, 0, k_ScreenHalfWidth + s_moneyAnim_x[i], s_moneyAnim_y[i], 0, 0, 0);
		}
	}

	static void paintWorldMap() {
		// The career map around the cursor city; the mission-complete board hides the cursor,
		// home and the mission marker.
		drawWorldMap(s_cursorX >> 8, s_curCity, s_hasMissionComplete, true);
	}

	static void paintMatchChallengeEnd() {
		if (s_isCareerMode && s_curChallengeCredit > 0) {
			if (s_tmp2 != 0)
			{
				paintScoreViewMoneyAnim();
			}
		}
		// A medal value below 3 means success. It also selects the medal name (text 68 onward) and
		// the medal action.
		if (s_challengeMedal < 3) {
			drawColorRectBox(k_scoreView_challenge_border_x, k_scoreView_challenge_border_y, k_scoreView_challenge_border_w, k_scoreView_challenge_border_h, true);
			s_fontMain.DrawString(s_g, s_commonTexts[22], k_ScreenHalfWidth, k_scoreView_challenge_congraus_y, 17);

			String str = replaceString(s_levelTexts[17], "XXXX", s_commonTexts[s_challengeMedal + 68]);
			s_fontSmall.DrawPage(s_g, str, k_ScreenHalfWidth, k_scoreView_challenge_text_y, k_scoreView_challenge_text_w, 17);
			s_actorMedal.drawAction(s_g, s_challengeMedal, k_scoreView_challenge_medal_x, k_scoreView_challenge_medal_y);

			if (s_isCareerMode) {
				str = s_levelTexts[18] + getFormattedMoneyText(s_tmp1);
				s_fontSmall.DrawPage(s_g, str, k_ScreenHalfWidth, k_scoreView_challenge_bonus_y, k_scoreView_challenge_text_w, 17);
			}
		} else { // challenge failed
			drawColorRectBox(k_scoreView_challenge_border_x, k_scoreView_challenge_failed_border_y, k_scoreView_challenge_border_w, k_scoreView_challenge_failed_border_h, false);
			s_fontMain.DrawPage(s_g, s_levelTexts[19], k_ScreenHalfWidth, k_ScreenHalfHeight, k_scoreView_challenge_text_w, 3);
		}

		// The prompt shows only when s_tmp2 is 2. It blinks, visible while the frame count modulo
		// time a exceeds time b.
		if (s_tmp2 == 2 && (s_frameCount % k_blink_text_time_a) > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
			s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_scoreView_press5_y, 33);
		}
	}

	static void paintMatchCompareScore() {
		// While the AI is skipped, nothing is drawn in the compare-score state.
		if (s_skipAI) return;
		paintMatchShowFrameScore();
	}

	static void paintMatchEnd() {
		s_g.fillRect(0, 0, 480, 33);
		if (s_tmp_step == 0) {
			paintRoom(2);
			if (s_curGameMode == GAME_MODE_CHALLENGE) {
				paintMatchChallengeEnd();
			} else {
				paintMatchScoreView();
			}
		} else if (s_tmp_step == 1) {
			drawColorRect(0, 0, k_ScreenWidth, k_ScreenHeight, k_color_rect_c1, k_color_rect_c2);
			s_fontMain.DrawString(s_g, s_levelTexts[8], k_ScreenHalfWidth, k_mainMenu_title_y, 17);
			int tableW = s_highScoreTable_col1_w + s_highScoreTable_col2_w + s_highScoreTable_col3_w;
			drawHighScoreTable((k_ScreenWidth - tableW)>>1, k_highScore_table_y, true);
			if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
				s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_new_highscore_press5_y, 33);
			}
		} else if (s_tmp_step == 2) {
			paintRoom(2);
			if (s_confirmTextID >= 0) {
				updateConfirmMenu();
			}
		}
	}

	static void paintMatchFrameStart() {
		paintRoom(2);
		bowling_drawPins(false);

		if (!s_actorSetup.testFlag(2)) {
			s_actorSetup.draw(s_g, bowling_horizonX, bowling_horizonY);
		}

		drawEdgeBar(0, k_frameStart_bar_y, k_ScreenWidth, k_frameStart_bar_height);
		drawPlayerHead(s_playerIDs[game_currentPlayer], k_frameStart_head_x, k_frameStart_head_y);

		String title;
		if (s_curGameMode == GAME_MODE_CHALLENGE) {
			// Indices are zero-based, so 1 is added for display.
			title = s_levelTexts[1] + " " + (s_curChallengeSet + 1);
		} else {
			title = s_levelTexts[0] + " " + (game_currentFrame + 1);
		}
		s_fontMain.DrawString(s_g, title, k_frameStart_text_x, k_frameStart_text_y, 3);

		if (s_curGameMode != GAME_MODE_CHALLENGE) {
			// A match lasts 10 frames, or 5 on career mission 0. On frame 0 of 10 the bar shows
			// "10" plus text 4; on the last frame it shows text 5 instead.
			int maxFrame = 9;
			if (s_isCareerMode && s_gameIsCurMission && s_curMission == 0)
				maxFrame = 4;
			if (game_currentFrame == maxFrame) {
				s_bottomString = s_levelTexts[5];
			} else {
				s_bottomString = (maxFrame + 1 - game_currentFrame) + " " + s_levelTexts[4];
			}
		}

		String name = getMatchPlayerName(game_currentPlayer);
		s_fontMain.SetCurrentPalette(1);
		s_fontMain.DrawString(s_g, name.trim(), k_frameStart_name_x, k_frameStart_name_y, 3);
		s_fontMain.SetCurrentPalette(0);
		CGame.drawInterfaceNormalView();
	}

	static void paintMatchReplay() {
		if (s_replayState == REPLAY_START) {
			paintMatchShootCollision();
		} else if (s_replayState == REPLAY_ROLL) {
			paintMatchShootRollSpin(2);
		} else if (s_replayState == REPLAY_COLLISION || s_replayState == REPLAY_HOLD) {
			paintMatchShootCollision();
		}
		if (s_gameState == GAME_STATE_IN_GAME) {
			if (s_replayState == REPLAY_START) {
				// text scrolls in from the right edge while the replay starts
				int scroolX = k_ScreenWidth - ((k_ScreenWidth - k_replay_text_x) * s_timer / k_replay_start_wait_time);
				s_fontMain.DrawString(s_g, s_commonTexts[53], scroolX, k_replay_text_y, 20);
			} else {
				if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b) {
					s_fontMain.DrawString(s_g, s_commonTexts[53], k_replay_text_x, k_replay_text_y, 20);
				}
			}
			drawSoftKeyCommand(null, s_commonTexts[52]);
		}
	}

	static void paintMatchScoreView() {
		if (s_isCareerMode && s_tmp2 == 2) {
			if (s_totalBonus[0] > 0) {
				paintScoreViewMoneyAnim();
			}
		}

		drawColorRectBox(k_scoreView_border_x, k_scoreView_border_y, k_scoreView_border_w, k_scoreView_border_h, false);
		int y = drawScoreViewPlayerScores(k_scoreView_players_y);
		y += s_isCareerMode ? k_scoreView_frameScore_y_off_career : k_scoreView_frameScore_y_off;
		drawScroeViewFrameScore(y);

		drawColorRect(k_scoreView_rank_bar_x, k_scoreView_rank_bar_y, k_scoreView_rank_bar_w, k_scoreView_rank_bar_h_half, k_scoreView_rank_bar_color1, k_scoreView_rank_bar_color2);
		int by = k_scoreView_rank_bar_y + k_scoreView_rank_bar_h_half;
		drawColorRect(k_scoreView_rank_bar_x, by, k_scoreView_rank_bar_w, k_scoreView_rank_bar_h_half, k_scoreView_rank_bar_color2, k_scoreView_rank_bar_color1);

		if (s_tmp2 == 2) { //draw rank
			int rank;
			// The rank comes from the fifth score value: exactly 100 gives rank 6, otherwise
			// integer division by 16, so 80 gives 5, 47 gives 2 and anything below 16 gives 0. The
			// text index is rank + 77, so it spans 77 to 83.
			if (s_scoreValues[s_curScoreViewPlayer][4] == 100)
				rank = 6;
			else
				rank = s_scoreValues[s_curScoreViewPlayer][4] / 16;

			s_fontMain.DrawString(s_g, s_levelTexts[rank + 77], rank == 0 ? k_ScreenHalfWidth : k_scoreView_rank_x_center, k_scoreView_rank_y, 17);

			// Ranks 5 and 6 map to medal 0, ranks 3 and 4 to medal 1, ranks 1 and 2 to medal 2.
			// Rank 0 gets no medal, and its text is centred on the screen instead.
			int medalId = -1;
			if (rank > 4) medalId = 0;
			else if (rank > 2) medalId = 1;
			else if (rank > 0) medalId = 2;

			if (medalId >= 0)
				s_actorMedal.drawAction(s_g, medalId, k_scoreView_medal_x, k_scoreView_medal_y);
		}

		if (s_tmp2 == 2 && (s_frameCount % k_blink_text_time_a) > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
			s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_scoreView_press5_y, 33);
		}

		// draw score message about who is winner
		if (s_matchPlayerNum == 2 && s_tmp2 == 2) {
			String msg;
			// A tie shows text 91. In career mode, player 0 winning shows text 87 and any other
			// winner text 89; otherwise the winner's name is shown.
			if (scoreTotal[0] == scoreTotal[1]) {
				msg = s_levelTexts[91];
			} else {
				int win;
				if (scoreTotal[0] > scoreTotal[1])
					win = 0;
				else
					win = 1;
				if (s_isCareerMode) {
					if (win == 0)
						msg = s_levelTexts[86] + " " + s_levelTexts[87];
					else
						msg = s_levelTexts[86] + " " + s_levelTexts[89];
				} else {
					msg = getMatchPlayerName(win).trim() + " " + s_levelTexts[88];
				}
			}

			if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b) {
				s_fontMain.DrawString(s_g, msg, k_ScreenHalfWidth / 3 + 6, k_ScreenHalfHeight + k_scoreView_win_bar_off, 3);

			}
		}
	}

	static void paintMatchShootCollision() {
		int ballFrames = s_actorBall.m_sprite.GetAFrames(1) - 1;

		if (!s_skipAI) {
			paintFocusView();
		}

		// While bowling_calculateCollisionFirstTime is 1 or 2, the whole screen is filled white
		// over the focus view.
		if ((bowling_calculateCollisionFirstTime == 1 || bowling_calculateCollisionFirstTime == 2) && !s_skipAI) {
			s_g.setColor(0xffffff);
			s_g.fillRect(0, 0, k_ScreenWidth, k_ScreenHeight);
		}

		// The display list is sorted before the pins are drawn, so they paint in that order.
		bowling_displayListQuickSort(0, 10);

		if (s_gameState != GAME_STATE_PAUSE_GAME && s_gameState != GAME_STATE_CONFIRM) { // freeze the ball animation while the game is stopped
			// The frame steps by 2 and wraps once it reaches the last index. With 9 frames,
			// ballFrames is 8, so the sequence runs 0, 2, 4, 6 and back to 0.
			bowling_ballAnimFrame += 2;
			if (bowling_ballAnimFrame >= ballFrames)
				bowling_ballAnimFrame = 0;
		}
		bowling_ballAnim = 1;

		bowling_drawPins(true);

		CActor.updatePoolActors();

	}

	public static void paintButtons(javax_microedition_lcdui_Graphics g) {
		for (int i = 0; i < allButtons.size(); i++) {
			// Null entries are skipped. Frame 20 is drawn for a pressed button and frame 19
			// otherwise, offset by (80, 19).
			if (allButtons.elementAt(i) != null) {
				Button b = (Button) allButtons.elementAt(i);
				g.setColor(255);
				if (b.isVisible()) {
					if (b.isPressed()) {
						if (s_sprites[6] != null)
							s_sprites[6].PaintAFrame(s_g, 20, 0, b.getX() + 80, b.getY() + 19, 0, 0, 0);
					} else {
						if (s_sprites[6] != null)
							s_sprites[6].PaintAFrame(s_g, 19, 0, b.getX() + 80, b.getY() + 19, 0, 0, 0);
					}
				}
			}
		}
	}

    static void paintMatchShootResult() {

        if ( s_skipAI )
            return;

        boolean isRoomPaintOK = true;

        int     starEffectX, starEffectY, starEffectW, starEffectH;

        // When a skill test hits the gate, room view 2 is drawn instead of the focus view, and the
        // display list is left unsorted.
        if ( s_isSkillTest && s_isCollideGate ) {
            isRoomPaintOK = false;
        } else {
            bowling_displayListQuickSort( 0, 10 );
        }


        if ( isRoomPaintOK ) {
            paintFocusView();
        } else {
            paintRoom( 2 );
        }

        bowling_drawPins( isRoomPaintOK );

            // draw soft key
        if ( s_curDanceVideo >= 0 && s_bForceReplay == false && bowling_scoreBarStr != 58 && s_curGameMode != GAME_MODE_CHALLENGE && s_gameState != GAME_STATE_CONFIRM) {
            drawSoftKeyCommand( null, s_commonTexts[ 53 ] );
        }

        // show more info in challenge mode
        if ( s_curGameMode == GAME_MODE_CHALLENGE ) {
            paintMatchShootResultChallengeMode();
        }
        else
            if ( s_tmp_step == 1 ) {

                boolean strikeEffect = false;

                // Codes 59, 60 and 63 get the star effect here; challenge mode uses only 62.
                if ( ( bowling_scoreBarStr == 60 || bowling_scoreBarStr == 59 ) || bowling_scoreBarStr == 63 ) {
                    strikeEffect = true;
                }

                // The bar opens from half to full height over k_alphaRect_frames and is then
                // capped. With a height of 40 and 10 frames, s_timer 5 gives 20 + 20 = 40.
                int     alphaRectH    = k_scoreBar_alphaRect_H / 2 + ( s_timer * k_scoreBar_alphaRect_H / k_alphaRect_frames );

                if (    alphaRectH >= k_scoreBar_alphaRect_H ) {
                    alphaRectH = k_scoreBar_alphaRect_H;
                }
                // In the last k_alphaRect_frames the bar shrinks back by half its height, reaching
                // H/2 at k_result_show_time. It only goes below zero if s_timer runs more than
                // k_alphaRect_frames past k_result_show_time, which the check below guards.
                if ( s_timer > k_result_show_time - k_alphaRect_frames ) {
                    alphaRectH -=   ( s_timer - k_result_show_time + k_alphaRect_frames ) * k_scoreBar_alphaRect_H / k_alphaRect_frames / 2;
                }

                int     alphaRectY = k_ScreenHalfHeight - alphaRectH / 2;

                if ( alphaRectH >= 0 ) {
                    drawEdgeBar( 0, k_ScreenHalfHeight - alphaRectH / 2, k_ScreenWidth, alphaRectH );
                }

                // fly in the right side of the screen
                // use s_timer / k_alphaRect_frames as the main flag
                int     resultStrX = s_timer;
                if (    s_timer > k_alphaRect_frames &&
                        s_timer < k_result_show_time - k_alphaRect_frames ) {
                    resultStrX = k_alphaRect_frames;
                }
                if (  s_timer >= k_result_show_time - k_alphaRect_frames ) {
                    resultStrX = ( k_alphaRect_frames * 2 + s_timer - k_result_show_time ) * k_scoreBar_outSpeed;
                }

                // A negative bowling_scoreBarStr has no text; the pin count is shown as "+N"
                // instead.
                String  showStr = bowling_scoreBarStr >= 0 ? s_levelTexts[ bowling_scoreBarStr ] : "+" + bowling_nbPinDown;
                s_fontEffect.DrawString( s_g, showStr, k_ScreenWidth - ( resultStrX * k_ScreenHalfWidth / k_alphaRect_frames ), k_ScreenHalfHeight, 3 );

                // draw newcome star frame

                if ( strikeEffect ) {
                    starEffectX = 0;
                    starEffectY = alphaRectY;
                    starEffectW = k_ScreenWidth;
                    starEffectH = alphaRectH;
                    drawStarEffect( starEffectX, starEffectY, starEffectW, starEffectH );
                }

            } else if ( s_tmp_step >= 2 && s_tmp_step < ( bowling_nbSpecial + 2 ) ) {

                if ( ! s_isCareerMode || isCPUPlaying() ) {

                    // Outside career, or while the CPU plays, results 35 and 44 show no panel at
                    // all.
                    if (bowling_specialResult[ s_tmp_step - 2 ] == 35 ||
                            bowling_specialResult[ s_tmp_step - 2 ] == 44 ) {
                        return;
                    }

                }

                int     alphaRectH = k_normal_alphaRect_H;
                // The career human player gets a taller bar because it also holds the money line.
                if (  s_isCareerMode && game_currentPlayer == 0 ) {
                    alphaRectH = k_career_alphaRect_H;
                }
                int alphaRectY =  k_alphaRect_Y;

                drawEdgeBar( 0, alphaRectY, k_ScreenWidth, alphaRectH );

                // draw the text in the top of the alphaRect
                s_fontMain.DrawString( s_g, s_levelTexts[ bowling_specialResult[ s_tmp_step - 2 ] ], k_ScreenHalfWidth, k_specialResult_Y, 17 );

                // finalX ends as the larger of the two ASprite._text_w readings, one taken after
                // each DrawString, so the dollars sit just past the wider of the result line and
                // the money line.
                int finalX = k_ScreenHalfWidth + ( ASprite._text_w >> 1 );
                if (  s_isCareerMode && game_currentPlayer == 0 ) {
                    String showStr = getFormattedMoneyText( bowling_resultMoney );

                    s_fontMain.DrawString( s_g, s_levelTexts[ 6 ] + showStr, k_ScreenHalfWidth, k_specialResult_money_Y, 17 );
                    if ( finalX < k_ScreenHalfWidth + ( ASprite._text_w >> 1 ) ) {
                        finalX = k_ScreenHalfWidth + ( ASprite._text_w >> 1 );
                    }

                    // dollar fly effect
                    if (    s_timer < k_dollar_fly_frames &&
                            s_tmp_step == 2 ) {
                        // On the first special result only, the dollars start two offsets out and
                        // slide in to one offset over k_dollar_fly_frames. With an offset of 20
                        // and 10 frames, s_timer 5 gives 40 - 10 = 30.
                        finalX += ( k_dollar_X_offset << 1 ) - s_timer * k_dollar_X_offset / k_dollar_fly_frames;
                    } else {
                        finalX += k_dollar_X_offset;
                    }
                    // The two dollars are mirrored around the screen centre. The animation
                    // advances once, after both are drawn.
                    s_actorShiningDollar.drawActionMultiTime( s_g, 8, finalX , k_ScreenHalfHeight, true );
                    s_actorShiningDollar.drawActionMultiTime( s_g, 8, k_ScreenWidth - finalX , k_ScreenHalfHeight, false );
                    s_actorShiningDollar.updateAnimation();
                }
            }
    }

    static void paintMatchShootResultChallengeMode() {

        // fly words
        if ( s_tmp_step == 1 ) {
            int     starEffectX, starEffectY, starEffectW, starEffectH;

            boolean strikeEffect = false;

            if (  bowling_scoreBarStr == 62 ) {
                strikeEffect = true;
            }

            int     alphaRectH    = k_scoreBar_alphaRect_H / 2 + ( s_timer * k_scoreBar_alphaRect_H / k_alphaRect_frames );

            if (    alphaRectH >= k_scoreBar_alphaRect_H ) {
                alphaRectH = k_scoreBar_alphaRect_H;
            }
            if ( s_timer > k_result_show_time - k_alphaRect_frames ) {
                alphaRectH -=   ( s_timer - k_result_show_time + k_alphaRect_frames ) * k_scoreBar_alphaRect_H / k_alphaRect_frames / 2;
            }

            int     alphaRectY = k_ScreenHalfHeight - alphaRectH / 2;


            if ( alphaRectH >= 0 ) {
                // Once the bar is shrinking, it is hidden as soon as it is no taller than half
                // height. This means it disappears on the frame at k_result_show_time instead of
                // ending at H/2.
                if ( s_timer <= k_result_show_time - k_alphaRect_frames || alphaRectH > k_scoreBar_alphaRect_H / 2 ) {
                    drawEdgeBar( 0, k_ScreenHalfHeight - alphaRectH / 2, k_ScreenWidth, alphaRectH );
                }
            }

            // fly in the right side of the screen
            // use s_timer / k_alphaRect_frames as the main flag
            int     resultStrX = s_timer;
            if (    s_timer > k_alphaRect_frames &&
                    s_timer < k_result_show_time - k_alphaRect_frames ) {
                resultStrX = k_alphaRect_frames;
            }
            if (  s_timer >= k_result_show_time - k_alphaRect_frames ) {
                resultStrX = ( k_alphaRect_frames * 2 + s_timer - k_result_show_time ) * k_scoreBar_outSpeed;
            }
            s_fontEffect.DrawString( s_g, s_levelTexts[ bowling_scoreBarStr ], k_ScreenWidth - ( resultStrX * k_ScreenHalfWidth / k_alphaRect_frames ), k_ScreenHalfHeight, 3 );

            // draw newcome star frame
            if ( strikeEffect ) {
                if ( s_timer <= k_result_show_time - k_alphaRect_frames || alphaRectH > k_scoreBar_alphaRect_H / 2 ) {
                    starEffectX = 0;
                    starEffectY = alphaRectY;
                    starEffectW = k_ScreenWidth;
                    starEffectH = alphaRectH;
                    drawStarEffect( starEffectX, starEffectY, starEffectW, starEffectH );
                }
            }
        } else
            // display current credit
            if ( s_tmp_step == 2 ) {

                drawEdgeBar( 0, k_challengeResult_alphaRect_Y, k_ScreenWidth, k_challengeResult_alphaRect_H );

                // Success with a special shot uses text 12 with XXXX replaced by that shot's name.
                // Success without one uses 13. On failure, a credit of exactly 1 uses 15, more
                // than 1 uses 14 with the count, and 0 or less uses 16.
                String      resultText = ( s_isCurChallengeSetSuccess )?( ( s_curChallengeSpecialShot >= 0 )?( CGame.replaceString( s_levelTexts[ 12 ], "XXXX", s_levelTexts[ shotString( s_curChallengeSpecialShot * 6 ) ]  ) ):s_levelTexts[ 13 ] ):( ( s_curChallengeCredit == 1 )?( s_levelTexts[ 15 ] ):( ( s_curChallengeCredit > 0 )?(CGame.replaceString( s_levelTexts[ 14 ], "XXXX", "" + s_curChallengeCredit ) ):( s_levelTexts[ 16 ] ) ) );

                s_fontMain.DrawPage( s_g, resultText, k_ScreenHalfWidth, k_ScreenHalfHeight, k_challengeResult_text_w , 3 );
            }
    }



    static void paintMatchShootRollSpin( int step ) {

        paintRoom( 2 );

        if ( step == 0 && s_haveShowTutorial == 0 && ( s_tmp3 == -1 ) ) {

            bowling_drawPins( false );

            // Pausing is forced on while the ball in hand is drawn and then set back to its
            // earlier value. The blink test below therefore sees the caller's pause state.
            boolean pausBackup = CActor.s_bPauseUpdate;
            CActor.s_bPauseUpdate = true;
            drawBallInHand();
            if ( pausBackup == false )
                CActor.s_bPauseUpdate = false;

            drawInterfaceNormalView();

            if ( s_gameState != GAME_STATE_PAUSE_GAME && s_gameState != GAME_STATE_CONFIRM && s_gameState != GAME_STATE_HELP ) {

                drawColorRectBox( 0, k_spin_tuto_box_y, k_ScreenWidth, k_spin_tuto_box_h, false );

                s_fontSmall.DrawPage( s_g, s_commonTexts[ 107 ], k_ScreenHalfWidth, k_spin_tuto_text_y, k_spin_tuto_text_w , 17 );
                s_actorSpin.drawAction( s_g, 9, k_ScreenHalfWidth, k_spin_tuto_anim_y );

                drawTextBgRect( s_fontMain, s_commonTexts[ 113 ], k_ScreenHalfWidth + k_spin_text_dx + 75, k_spin_tuto_anim_y + k_spin_text_dy + 35, k_spin_text_bg_color );
                s_fontMain.DrawString( s_g, s_commonTexts[ 113 ], k_ScreenHalfWidth + k_spin_text_dx + 75, k_spin_tuto_anim_y + k_spin_text_dy + 35, 3 );

                // The prompt blinks, and is hidden entirely while updates are paused.
                if ( ( s_frameCount % k_blink_text_time_a > k_blink_text_time_b ) && !CActor.s_bPauseUpdate ) {
                    s_fontSmall.DrawString( s_g, s_commonTexts[ 63 ], k_ScreenHalfWidth, k_spin_tuto_press5_y, 33 );
                }
            }

        } else {

            if ( s_tmp_step == 0 ) {

                bowling_drawPins( false );

                // draw ball
                drawBallInHand();
            }

            drawInterfaceNormalView();

            // normal spin
            if ( s_tmp_step != 0 ) {
                // draw ball
                int     framePerLaneLength = s_actorBall.m_sprite.GetAFrames( 0 ) - 1;
                // Maps the fixed-point distance pin_pos[1] onto the ball frames as distance *
                // frames / 1650. The clamp keeps the index at most GetAFrames(0) - 2. With 21
                // frames and a distance of 825, this gives 825 * 20 / 1650 = 10.
                int     animFrame = F2I( pin_pos[ 1 ] ) * framePerLaneLength/ 1650;

                if ( animFrame >= framePerLaneLength ) {
                    animFrame = framePerLaneLength - 1;
                }
                bowling_ballAnim = 0;
                bowling_ballAnimFrame = animFrame;

                if ( s_isSkillTest ) {

                    // Only the skill test re-sorts the display list before the pins are drawn
                    // here.
                    bowling_displayListQuickSort( 0, 10 );
                }

                bowling_drawPins( false );

                int     spinAnim = step == 2 ? 1 : 0;

                // Resets the clip to the full screen before drawing the spin widget and its label.
                s_g.setClip( 0, 0, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight );

                // A negative spin uses action 2 and a positive spin uses 3. Zero uses 1 in step 2
                // and 0 otherwise.
                s_actorSpin.drawAction( s_g, ( s_currentSpin < 0 ) ? 2 : ( ( s_currentSpin == 0 ) ? spinAnim : 3 ), DBowling.SPIN_POS_X + s_spinAnimOffsetX, DBowling.SPIN_POS_Y );
                if ( ! s_skipAI ) {
                    drawTextBgRect( s_fontMain, s_commonTexts[ 113 ], DBowling.SPIN_POS_X + s_spinAnimOffsetX + k_spin_text_dx, DBowling.SPIN_POS_Y + k_spin_text_dy, k_spin_text_bg_color );
                }
                s_fontMain.DrawString( s_g, s_commonTexts[ 113 ], DBowling.SPIN_POS_X + s_spinAnimOffsetX + k_spin_text_dx, DBowling.SPIN_POS_Y + k_spin_text_dy, 3 );

                if ( s_match_state != MATCH_REPLAY && ! isCPUPlaying() ) {
                    s_bottomString = ( s_frameCount % k_setpos_help_time_a > k_setpos_help_time_b )?s_commonTexts[ 105 ]:s_commonTexts[ 106 ];
                }
            }
        }
    }


    static void paintMatchShootSetDirection() {
        paintRoom( 2 );

        bowling_drawPins( false );
        drawPowerBar(false);

        // show line
        if ( s_tmp_step == 0 || ( s_timer % 4 ) > 2 ) {
            // Projects the ball and a point 1820 units along the aimed direction. X is scaled down
            // by X_FACTOR. The screen delta divided by bowling_laneNewHeight gives the fixed-point
            // step per line row.
            CGame.WTS( pin_pos[ 0 ], pin_pos[ 1 ], 0 );
            int     startWtsX = WTS_x;
            int     startWtsY = WTS_y;
            CGame.WTS( pin_pos[ 0 ] + F2I( bowling_directionX * 1820 / X_FACTOR ), pin_pos[ 1 ] + F2I( bowling_directionY * 1820 ), 0 );
            int     tempOffsetX = I2F( WTS_x - startWtsX ) / bowling_laneNewHeight;
            int     tempOffsetY = I2F( WTS_y - startWtsY ) / bowling_laneNewHeight;

            // draw line
            int     positionX = I2F( startWtsX ) + ( 80 * tempOffsetX );
            // The line begins 80 row-steps in front of the ball and 10 pixels lower.
            int     positionY = I2F( startWtsY ) + ( 80 * tempOffsetY ) + I2F( 10 );

                s_g.setClip( 0, 0, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight );

                int     sprite_rgb_w = s_rgbDirLineW;

                // Shifts the line left by half its width so it is centred on the aim path.
                int     sprite_rgb_x = I2F( sprite_rgb_w >> 1 );

                positionX -= sprite_rgb_x;

                // draw from bottom to top
                int k = 0;
                // Rows are taken from the last row of s_rgbDirLine upward, so row H-1 is drawn at
                // step 0, nearest the ball.
                for ( int i = s_rgbDirLineH - 1; i >= 0; i--, k++ ) {

                    int     x         = positionX + ( k * tempOffsetX );
                    int     y         = positionY + ( k * tempOffsetY );
                    int     linedepth = 800;

                    // Each row is one pixel high. Its offset is i * s_rgbDirLineW, and alpha is
                    // kept.
                    s_g.drawRGB( s_rgbDirLine, i * s_rgbDirLineW, sprite_rgb_w, F2I( x ), F2I( y + linedepth ), sprite_rgb_w, 1, true );
                }
        }

        drawBallInHand();

        if ( s_haveShowTutorial == 0 ) { ; }


        drawInterfaceNormalView();
        if ( ! isCPUPlaying() ) {
            s_bottomString = ( s_frameCount % k_setpos_help_time_a > k_setpos_help_time_b )?s_commonTexts[ 103 ]:s_commonTexts[ 104 ];
        }
    }

    /**
     * The back icon in the bottom-right corner, which leads back to the ball position (match state
     * 2); its touch area is showFrameScorePos. The pressed frame is painted while it is held.
     */
    static void paintBackToSetPosIcon() {
        showFrameScorePos[0] = k_ScreenWidth - 100;
        showFrameScorePos[1] = k_ScreenHeight - 80;
        showFrameScorePos[2] = k_ScreenWidth;
        showFrameScorePos[3] = k_ScreenHeight;
        if (isPointerPressedOrDragged(showFrameScorePos)) {
            s_sprites[ 6 ].PaintAFrame( s_g, 28, 0, k_inGameMenu_icon_x_opponent, s_hasBottomBar ? ( k_inGameMenu_icon_y - k_bottomBar_height ) : k_inGameMenu_icon_y, 0, 0, 0 );
        } else {
            s_sprites[ 6 ].PaintAFrame( s_g, 1, 0, k_inGameMenu_icon_x_opponent, s_hasBottomBar ? ( k_inGameMenu_icon_y - k_bottomBar_height ) : k_inGameMenu_icon_y, 0, 0, 0 );
        }
    }

    static void paintMatchShootSetPos() {
        paintRoom( s_lane_quality );

        bowling_drawPins( false );
            // draw cursor
        if ( ! s_actorSetup.testFlag(2) ) {
            s_actorSetup.draw(s_g, bowling_horizonX, bowling_horizonY);
        }
        drawPosLine();

        drawBallInHand();


        // The arrows are hidden while the ball plays action 4. Each arrow is also hidden at its
        // lane limit of -65 or 65.
        if (s_actorBall.m_actionID != 4 ) {

            // draw left and right arrow
            if ( pin_pos[ 0 ] > -65 ) {
                s_actorBallArrowL.drawAction( s_g, 11, WTS_x, WTS_y + k_setpos_tuto_arrow_off_y );
            }
            if ( pin_pos[ 0 ] < 65 ) {
                s_actorBallArrowR.drawAction( s_g, 12, WTS_x, WTS_y + k_setpos_tuto_arrow_off_y );
            }

        }

        drawInterfaceNormalView();

        // The frame-score icon is chosen by state. The pressed frame is painted while the
        // bottom-right touch area is held.
        if (s_match_state == MATCH_SHOW_FRAMESCORE && s_gameState == GAME_STATE_IN_GAME) {
            paintBackToSetPosIcon();
        }
        else if ( s_curGameMode != GAME_MODE_CHALLENGE && ! isCPUPlaying() && s_gameState != GAME_STATE_PAUSE_GAME && s_gameState != GAME_STATE_CONFIRM && s_gameState != GAME_STATE_HELP ) {
            inGameIconForShowFrameRect[0] = k_ScreenWidth - 100;
            inGameIconForShowFrameRect[1] = k_ScreenHeight - 80;
            inGameIconForShowFrameRect[2] = k_ScreenWidth;
            inGameIconForShowFrameRect[3] = k_ScreenHeight;
            if (isPointerPressedOrDragged(inGameIconForShowFrameRect)) {
                s_sprites[ 14 ].PaintAFrame( s_g, 16, 0, k_inGameMenu_icon_x_opponent, s_hasBottomBar ? ( k_inGameMenu_icon_y - k_bottomBar_height ) : k_inGameMenu_icon_y, 0, 0, 0 );
            } else {
                s_sprites[ 14 ].PaintAFrame( s_g, 7, 0, k_inGameMenu_icon_x_opponent, s_hasBottomBar ? ( k_inGameMenu_icon_y - k_bottomBar_height ) : k_inGameMenu_icon_y, 0, 0, 0 );
            }
        }

        // The three help texts cycle over one and a half help periods. With a period of 40 and b
        // of 20, mod is 60: 0 to 20 shows text 98, 21 to 40 shows 99, and 41 to 59 shows 100.
        int     mod     = ( k_setpos_help_time_a * 3 ) >> 1;
        int     modTime = s_frameCount % mod;


        if ( ! isCPUPlaying() ) {
            if ( modTime <= k_setpos_help_time_b ) {
                s_bottomString = s_commonTexts[ 98 ];
            } else if ( modTime > k_setpos_help_time_b && modTime <= k_setpos_help_time_b * 2 ) {
                s_bottomString = s_commonTexts[ 99 ];
            } else if ( modTime > k_setpos_help_time_b * 2 ) {
                s_bottomString = s_commonTexts[ 100 ];
            }
        }
    }

    /**
     * Consumes the current tap: the pointer position becomes (-1, -1), which isPointerReset()
     * reports, and the press and drag flags are cleared. pointerReleased is left as it is, so
     * keyboard confirmation in ConfirmMenu still works.
     */
    static void pointerReset() {
        pointerX = -1;
        pointerY = -1;
        pointerPressed = false;
        pointerDragged = false;
    }

    public static void paintRightArrowButton(javax_microedition_lcdui_Graphics g, int x, int y) {
        int a[] = new int[4];
        s_sprites[6].GetAFrameRect(a, 4, 0, x, y, 0, 0, 0);
        // Mirror of paintLeftArrowButton: frame 4 is the right arrow, frame 25 its pressed look.
        a[0] -= 8;
        a[1] -= 8;
        a[2] += 8;
        a[3] += 8;
        if (CGame.isPointerPressedOrDragged(a)) {
            s_sprites[6].PaintAFrame(g, 25, 0, x, y, 0, 0, 0);
        } else {
            s_sprites[6].PaintAFrame(g, 4, 0, x, y, 0, 0, 0);
        }
    }

    final static int prvPinStatus( int pinIndex )
    {
        // Pins standing before the shot (-1 for any), the field before newPinStatus.
        return bowling_specialShot[pinIndex + 1];
    }

    /**
     * Binary search of the angle in [min, max] whose tangent is nearest below val. val is
     * tan * k_mathPrecision, while the table holds tan * F_1 after MATH_ADJ.
     */
    static int prv_math_aatan( int min, int max, int val )
    {
        while( max - min > 1 )
        {
            int mid = ( min + max ) >> 1;
            if( math_tan( mid ) * ( k_mathPrecision / F_1 ) > val )
                max = mid;
            else
                min = mid;
        }
        return min;
    }

    /** Sorts list[left..right] in ascending order. */
    static void prv_math_q_sort( int[] list, int left, int right )
    {
        if( left >= right )
            return;
        int l = left, r = right, pivot = list[ ( left + right ) >> 1 ], t;
        while( l <= r )
        {
            while( list[ l ] < pivot ) l++;
            while( list[ r ] > pivot ) r--;
            if( l <= r )
            {
                t = list[ l ];
                list[ l++ ] = list[ r ];
                list[ r-- ] = t;
            }
        }
        prv_math_q_sort( list, left, r );
        prv_math_q_sort( list, l, right );
    }

    // The 10 recent scores as shorts, RECENT_SCORE_RECORD_SIZE bytes; -1 marks an empty slot.
    static void recentScore_LoadRecord( byte[] data, int index )
    {
        for( int i = 0; i < k_recentScore_num; i++ )
            s_recentScores[ i ] = ReadShort( data, index + i * 2 );
    }

    static void recentScore_SaveRecord( byte[] data, int index )
    {
        for( int i = 0; i < k_recentScore_num; i++ )
            WriteShort( data, index + i * 2, s_recentScores[ i ] );
    }

    static void recentScore_setRecordDefaultValue()
    {
        for( int i = 0; i < k_recentScore_num; i++ )
            s_recentScores[ i ] = -1;
    }

    /** Puts a copy of menu without the entry item into s_tempMenu, which the menus then use. */
    static void removeMenuItem( byte[] menu, int item )
    {
        int n = 0;
        for( int i = 0; i < menu.length; i++ )
            if( menu[ i ] != item ) n++;
        s_tempMenu = new byte[ n ];
        n = 0;
        for( int i = 0; i < menu.length; i++ )
            if( menu[ i ] != item ) s_tempMenu[ n++ ] = menu[ i ];
    }

    static String replaceString( String s, String from, String to )
    {
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int pos;
        while( ( pos = s.indexOf( from, start ) ) >= 0 )
        {
            sb.append( s.substring( start, pos ) ).append( to );
            start = pos + from.length();
        }
        return sb.append( s.substring( start ) ).toString();
    }

    static void resetMCEditTmpVars()
    {
        // Starts the editor's working copies from the committed values (see setMCAttributes).
        s_mc_name_tmp = s_mc_name;
        s_mc_spin_exp_tmp = s_mc_spin_exp;
        s_mc_strength_exp_tmp = s_mc_strength_exp;
        s_mc_accuracy_exp_tmp = s_mc_accuracy_exp;
        s_mc_free_exp_tmp = s_mc_free_exp;
        s_mc_spin_level_tmp = s_mc_spin_level;
        s_mc_strength_level_tmp = s_mc_strength_level;
        s_mc_accuracy_level_tmp = s_mc_accuracy_level;
    }

    static void resetPlayBallPin()
    {
        if( s_playBallBallActorID < 0 || s_playBallPinActorID < 0 )
            return;
        // The ball is hidden again and the pin side goes back to its idle action 1, which
        // startPlayBallNearby waits for.
        s_roomActors[ s_playBallBallActorID ].setAction( 0 );
        s_roomActors[ s_playBallBallActorID ].setFlag( 8 );
        s_roomActors[ s_playBallPinActorID ].setAction( 1 );
    }

    static void resumeFromIGM()
    {
        // The in-game menu is opened from a match or from the career map.
        changeState( s_isInMatch ? GAME_STATE_IN_GAME : GAME_STATE_WORLD_MAP );
    }

    /**
     * Loads the record, or sets the default values when there is none, or saves it in the
     * layout loadRecordValues reads.
     */
    static void saveLoadRecord( boolean save )
    {
        javax_microedition_rms_RecordStore rs = null;
        try
        {
            rs = javax_microedition_rms_RecordStore.openRecordStore( RECORD_NAME, true );
            if( save )
            {
                byte[] buf = new byte[ RECORD_SIZE ];
                int offset = 0;
                buf[ offset++ ] = ( byte )s_haveShowTutorial;
                buf[ offset++ ] = ( byte )s_haveEditedMC;
                MC_SaveRecord( buf, offset );
                offset += MC_RECORD_SIZE;
                mission_SaveRecord( buf, offset );
                offset += MISSION_RECORD_SIZE;
                buf[ offset++ ] = ( byte )s_replay_option;
                highScore_SaveRecord( buf, offset );
                offset += HIGH_SCORE_RECORD_SIZE;
                unlock_SaveRecord( buf, offset );
                offset += UNLOCK_RECORD_SIZE;
                buf[ offset++ ] = ( byte )s_isIGPEntered;
                buf[ offset ] = ( byte )s_savedLanguage;
                if( rs.getNumRecords() == 0 )
                    rs.addRecord( buf, 0, RECORD_SIZE );
                else
                    rs.setRecord( 1, buf, 0, RECORD_SIZE );
            }
            else if( rs.getNumRecords() == 0 )
            {
                setRecordDefaultValues( true );
            }
            else
            {
                loadRecordValues( rs.getRecord( 1 ) );
            }
        }
        catch( Exception e )
        {
            CDebug._trace( "!!ERROR!!" + e + ": saveLoadRecord" );
        }
        finally
        {
            try
            {
                if( rs != null )
                    rs.closeRecordStore();
            }
            catch( Exception e )
            {
            }
        }
    }

    static void setConditionBasedBonusUnlock( int bonusID )
    {
        // Flagged now, unlocked by unlockConditionBasedBonus on the map.
        s_conditionBasedBonusFlag |= 1 << bonusID;
    }

    static void setCursorOnCity( int city )
    {
        // Cursor coordinates are 8.8 fixed point.
        s_cursorX = getCityData( city, 4 ) << 8;
        s_cursorY = getCityData( city, 6 ) << 8;
    }

    static void setHomeItemTicker()
    {
        int BATTLE_MENU = 0;
        switch(s_homeState)
        {
		case 0:
            if( s_editModel )
            {
                switch( s_curItemIndex ) 
                {
				case 0:
					setTicker(s_menuTexts[18]);
					initEditName(getStringTrimR(s_mc_name_tmp));
					break;
				case 1:
					setTicker(s_menuTexts[173]);
					break;
				case 2:
					setTicker(s_menuTexts[175]);
					break;
				case 3:
					setTicker(s_menuTexts[176]);
					break;
                }
            }
            else
            {
                setTicker(s_menuTexts[174]);
            }
            break;
		case 1:
            // Bonus text ids come back as signed bytes, so a negative value is moved back into
            // 0..255, e.g. -56 becomes 200.
            BATTLE_MENU = getBonusData( s_currentItem, 2 );
            if( BATTLE_MENU < 0 )
            {
                BATTLE_MENU += 0x100;
            }
            setTicker( s_menuTexts[BATTLE_MENU] );
            break;
		case 2:
            // Chart entries above 0 are shifted up by one, so the entry at index 1 in the texts
            // below is never used: 0 gives 178, 1 gives 182, 2 gives 184.
            BATTLE_MENU = s_home_chart_current_text > 0 ? s_home_chart_current_text + 1 : s_home_chart_current_text;
            setTicker( s_menuTexts[ (BATTLE_MENU * 2) + 178 ] );
            break;
        case 3:
            if( s_changeModel == false )
            {
                setTicker( new StringBuffer().append( s_menuTexts[190])
                           .append( s_menuTexts[( s_home_ball_current_ball + 160 )]).append( " " )
                           .append( k_ball_weights[s_home_ball_current_ball]).append( " " )
                           .append( s_menuTexts[201]).toString());
            }
            else
            {
                setTicker( new StringBuffer()
                           .append( k_ball_weights[s_home_ball_current_ball])
                           .append( " " )
                           .append( s_menuTexts[201]).toString());
            }
            break;
        }
	}
    static void setInGameVideoPal(int frame)
    {
		if (frame >= 0 && frame <= 24)
		{
			// Frames 0..24 use one logo palette per 6 frames, so 0-5 take row 0 and 24 takes row
			// 4; video_logo_pals needs at least 5 rows.
			video_colorPalette = video_logo_pals[frame / 6];
		}
		else if (frame == 30)
			video_colorPalette = video_strike1_pal;
		else if (frame == 36)
			video_colorPalette = video_strike2_pal;
		else
			video_colorPalette = video_miss_turkey_pal;
    }
	static void setItemTicker()
	{
		switch( s_curItemIndex )
        {
		    case 0:
                setTicker( s_menuTexts[17] );
                break;
		    case 1:
			    setTicker( s_menuTexts[18] );
                initEditName( getStringTrimR( s_mc_name_tmp ) );
                break;
		}
	}
    static void setKeyPressed(int key)
	{
		// The key is also marked for release so the press is cleared on a later frame. Any pointer
		// state is dropped.
		m_fastCurrentKey |= key;
		m_nextKeyToRelease |= key;
		pointerReset();
	}
	
    static void setMCAttributes()
    {
        // Commits the edited temporary copies of the character to the live values.
        s_mc_name = s_mc_name_tmp;
        s_mc_spin_exp = s_mc_spin_exp_tmp;
        s_mc_strength_exp = s_mc_strength_exp_tmp;
        s_mc_accuracy_exp = s_mc_accuracy_exp_tmp;
        s_mc_free_exp = s_mc_free_exp_tmp;
        s_mc_spin_level = s_mc_spin_level_tmp;
        s_mc_strength_level = s_mc_strength_level_tmp;
        s_mc_accuracy_level = s_mc_accuracy_level_tmp;
    }
    static void setMatchPlayerNum(int num)
    {
        s_matchPlayerNum = num;
        // Only the first num slots are cleared; -1 marks a slot with no character chosen.
        for(int i = 0; i < s_matchPlayerNum; i++)
        {
            s_playerIDs[i] = -1;
        }
    }
    static void setNextMatchState( int state )
    {
        s_next_match_state = state;
    }
	static void setRandomBall(int count)
	{
		byte[] array = new byte[DScreen.k_city_num];
		int i,j;
		byte v;
		for (i = 0; i < DScreen.k_city_num; i++)
			array[i] = (byte) i;
		// Shuffles the ball ids 0..k_city_num-1. count must not exceed k_city_num or the length of
		// s_playerBalls.
		for (i = 0; i < DScreen.k_city_num; i++)
		{
			j = math_rand(0,DScreen.k_city_num - 1);
			v = array[i];
			array[i] = array[j];
			array[j] = v;
		}
		for (i = 0; i < count; i++)
			s_playerBalls[i] = array[i];
		if (s_isCareerMode)
		{
			// In career mode player 0 always uses the chosen home ball. A clashing second player
			// takes the neighbouring ball, e.g. home ball 0 gives the second player ball 1.
			s_playerBalls[0] = (byte)s_home_ball_current_ball;
			if (s_matchPlayerNum == 2 && s_playerBalls[1] == s_playerBalls[0])
			{
				s_playerBalls[1] = (byte)(s_home_ball_current_ball - 1);
				if (s_playerBalls[1] < 0)
					s_playerBalls[1] = (byte)(s_home_ball_current_ball + 1);
			}
		}
	}
    /**
     * Resets all saved record data to its default values.
     */
	private static final void setRecordDefaultValues(boolean force)
	{
        s_haveShowTutorial = 0;
        s_haveEditedMC = 0;
        MC_setRecordDefaultValue();
        mission_setRecordDefaultValue();
        s_replay_option = 0;
        highScore_setRecordDefaultValue();
        unlock_setRecordDefaultValue();
	}
    
	static void setTicker(String text)
	{
		// A null or empty text removes the ticker.
		if( ( text == null ) || ( text.length() == 0 ) )
		{
			s_tickerText = null;
			return;
		}
		else if( s_tickerText == null || !s_tickerText.equals(text) )
		{
			s_fontSmall.UpdateStringSize( text );
			// The width is stored in 8.8 fixed point, e.g. 100 px becomes 25600. It is measured
			// again only when the text changes, but the scroll position always restarts.
			s_tickerLength = ASprite._text_w << 8;
		}
		s_tickerText = text;
		s_tickerPos = 0;
	}
    // Shake_Effect
	static void shake_reset()
	{
		shake_step = -1;
		shake_inProgress = false;
	}
	static void shake_start()
	{
		shake_step = 0;
		shake_inProgress = true;
	}
	static void shake_update()
	{
		// The shake runs for SHAKE_NB_STEPS + 1 updates and then resets itself.
		if (shake_inProgress && shake_step <= DScreen.SHAKE_NB_STEPS)
		{
			shake_step++;
			s_shake_x_off = s_shake_y_off = 0;
			// Offsets start at 3 and shrink by one every 3 steps. The sign flips between x and y
			// each step: step 1 gives x=-3, y=3; step 2 gives x=3, y=-3; step 3 gives x=-2, y=2.
			s_shake_x_off = 3 - (shake_step / 3);
			s_shake_y_off = 3 - (shake_step / 3);

			if ((shake_step & 0x1) == 1)
			{
				s_shake_x_off *= -1;
			}
			else
			{
				s_shake_y_off *= -1;
			}
		}
		else
		{
			shake_reset();
		}
	}
	/**
	 * shotIndex is the start of a record in bowling_specialShot. The shot is at offset 0, the
	 * string at +3, the money at +4 and the animation at +5.
	 */
	final static int shot(int shotIndex)
	{
		return bowling_specialShot[shotIndex];
	}

	final static int shotAnim(int shotIndex)
	{
		return bowling_specialShot[shotIndex + 5];
	}

	final static int shotMoney(int shotIndex)
	{
		return bowling_specialShot[shotIndex + 4];
	}

	final static int shotString(int shotIndex)
	{
		return bowling_specialShot[shotIndex + 3];
	}
	static void showTooPowerful()
	{
		if (s_powerBarValue > k_powerbar_perfectValue_high)
		{
			// s_tmp3 counts the remaining blinks and drops by one for each frame the warning is
			// drawn.
			if (((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b) && (s_tmp3 > 0))
			{
				s_tmp3--;
				s_fontSmall.UpdateStringSize(s_commonTexts[96]);
				int too_power_rect_w = ASprite._text_w + k_toopower_rect_w_off;
				int too_power_rect_h = ASprite._text_h + k_toopower_rect_h_off;
				s_g.setColor(0xff0000);
				s_g.fillRect(k_ScreenHalfWidth - too_power_rect_w / 2, k_toopower_y - too_power_rect_h / 2, too_power_rect_w, too_power_rect_h);
				s_fontSmall.DrawString(s_g, s_commonTexts[96], k_ScreenHalfWidth, k_toopower_y + k_toopower_offsety, 3);
			}
		}
	}
	static boolean skipStep()
	{
		// The pointer release is consumed so one tap skips only one step.
		boolean bSkip = (IsKeyPressed(k_key_OK) || (pointerReleased && !isPointerReset()));
		if(bSkip)
		{
			pointerReset();
		}
		return bSkip;
	}
    static void startPlayBallNearby()
	{
		if (s_playBallBallActorID >= 0 && s_playBallPinActorID >= 0)
		{
			// Nearby play starts only when the pin actor is in action 1 and at least 10 seconds
			// have passed, and then only when the random roll of 0..100 reaches 95.
			if (s_roomActors[s_playBallPinActorID].m_actionID == 1 && (System.currentTimeMillis() - s_lastPlayBallTime) >= 10000)
			{
				if (math_rand(0, 100) >= 95)
				{
					s_roomActors[s_playBallBallActorID].clearFlag(8);
					s_roomActors[s_playBallBallActorID].setAction(0);
					s_lastPlayBallTime = System.currentTimeMillis();
				}
			}
		}
	}
	
	/**
	 * Each CHEAT_CODE row keeps its progress index in slot 0, starting at 1. A pressed key that
	 * matches the mask at that index advances it, any other key sets it back to 1. Reaching the
	 * row length completes the sequence, runs an effect that depends on s_gameState, and restarts
	 * at 1.
	 */
	public static void testCheatCode()
	{
		boolean overflow;
		if (s_gk_cheatcode != 0)
		{
			for (int i = 0; i < CHEAT_CODE.length; i++)
			{
				int curr_cheat = CHEAT_CODE[i][0];
				if ( (s_gk_cheatcode & CHEAT_CODE[i][curr_cheat]) != 0)
				{
					overflow = (++curr_cheat == CHEAT_CODE[i].length);
					if (overflow)
					{
						if (s_gameState == GAME_STATE_MAIN_MENU)
						{
							if (i == 0)
							{
								unlockAll();
								saveLoadRecord(true);
								CDebug._trace("cheat--->unlock All!");
							}
						}
						else if (s_gameState == 0x69)
						{
							if (i == 2 && s_curCity > 0 && s_curMission < s_missionNum)
							{
								s_hasMissionComplete = true;
								initWorldMap();
								CDebug._trace("cheat--->pass mission!");
							}
							else if (i == 4)
							{
								unlockAll();
								s_curMission += 3;
								if (s_curMission > s_missionNum - 1)
								{
									// Skipping three missions is clamped to the last mission.
									s_curMission = s_missionNum - 1;
								}
								initNewMission(s_curMission);
								initWorldMap();
								CDebug._trace("cheat--->pass 3 missions!");
							}
						}
						else 
						{
							switch (i)
							{
								case 1:
									game_currentPlayer = s_matchPlayerNum - 1;
									for (int j = 0; j < s_matchPlayerNum; j++)
									{
										// Setting every player's shot count to 24 with the last
										// player current makes gotoNextShoot finish the match.
										playerShotNumber[j] = 24;
										scoreTotal[j] = (short) math_rand(50, 300);
									}
									gotoNextShoot();
									CDebug._trace("cheat--->finish match, random socre.");
									break;
								case 2:
									if (s_curGameMode == GAME_MODE_CHALLENGE)
									{
										setNextMatchState(MATCH_END);
										s_curChallengeCredit = 3;
									}
									else
									{
										game_currentPlayer = s_matchPlayerNum - 1;
										for (int j = 0; j < s_matchPlayerNum; j++)
										{
											playerShotNumber[j] = 24;
										}
										scoreTotal[0] = (short) 300;
										gotoNextShoot();
									}
									CDebug._trace("cheat--->win match.");
									break;
								case 3:
									if (s_isCareerMode)
									{
										s_mc_money += 5000;
										CDebug._trace("cheat--->total money + 5000");
									}
									break;
							}
						}
						curr_cheat = 1;
					}
				}
				else
				{
					curr_cheat = 1;
				}
				CHEAT_CODE[i][0] = curr_cheat;
			}
			// The key is consumed here so one press advances each sequence at most once.
			s_gk_cheatcode = 0;
		}
	}

    static void toNextMission()
    {
        ++s_curMission;
        if (s_curMission < s_missionNum)
        {
            initNewMission(s_curMission);
        }
        else
        {
            // When no missions are left, step 8 is set instead of loading one; the record is saved
            // either way.
            s_tmp_step = 8;
        }
        saveLoadRecord(true);
    }
    static void unlockAll()
    {
        for( int i = 0; i < 7; i++ )
        {
            // -1 sets all 8 mode bits of each city. The player and ball masks get their low 8 bits
            // and the bonus mask all 32.
            s_unlock_city_flags[i] = -1;
        }
        s_unlock_player_flag = 0xFF;
        s_unlock_ball_flag = 0xFF;
        s_unlock_bonus_flag = -1;
    }
    private static void unlockBall( int city )
    {
        // city must be below 8 because the ball mask is saved as a single byte.
        s_unlock_ball_flag |= 1 << city;
    }
    private static void unlockBonus( int bonusNum )
    {
        s_unlock_bonus_flag |= 1 << bonusNum;
    }
    
    private static void unlockCityMode( int city, int mode )
    {
        s_unlock_city_flags[city] |= 1 << mode;
    }
    static int unlockConditionBasedBonus()
	{
		int count = 0;
		// Only bonuses that are flagged and still locked are unlocked and listed. The return value
		// is how many ids were written to s_conditionBasedBonus, and the flag is cleared.
		for (int i = 0; i < 32; i++)
		{
			if ((s_conditionBasedBonusFlag & (1 << i)) != 0)
			{
				if (isBonusLocked(i))
				{
					unlockBonus(i);
					s_conditionBasedBonus[count++] = (byte) i;
				}
			}
		}
		s_conditionBasedBonusFlag = 0;
		return count;
	}
    private static void unlockPlayer( int propertyID )
    {
        s_unlock_player_flag |= 1 << propertyID;
    }
    /**
     * load current lock status
     */
    static void unlock_LoadRecord( byte[] loadBuff, int offset )
    {
        // Record layout: 7 city bytes, a player byte, a ball byte, then a 4-byte bonus int, 13
        // bytes in all. offset is local, so the caller must advance past these 13 bytes itself.
        for( int i = 0; i < 7; i++ )
        {
            s_unlock_city_flags[i] = loadBuff[offset++];
        }
        // Bytes are sign extended, so a saved 0xFF loads as -1; the low 8 bits are unchanged.
        s_unlock_player_flag = loadBuff[offset++];
        s_unlock_ball_flag = loadBuff[offset++];
        s_unlock_bonus_flag = ReadInt(loadBuff,offset);
        offset += 4;
    }
    /**
     * save current lock status
     */
    static void unlock_SaveRecord( byte[] saveBuff, int offset )
    {
        for( int i = 0; i < 7; i++ )
        {
            saveBuff[offset++] = s_unlock_city_flags[i];
        }
        saveBuff[offset++] = (byte)s_unlock_player_flag;
        saveBuff[offset++] = (byte)s_unlock_ball_flag;
        WriteInt(saveBuff,offset,s_unlock_bonus_flag);
        offset += 4;
    }
    /**
     * init savefile current city lock status
     */
    static void unlock_setRecordDefaultValue()
	{
        initCityLock();
		// 3 unlocks players 0 and 1, and 0x01 unlocks ball 0.
		s_unlock_player_flag = 3;
        s_unlock_ball_flag = 0x01;
        s_unlock_bonus_flag = 0;
	}
    static void updateAbout()
	{
		drawMenuBG();
		drawScrollPage(s_menuTexts[1], k_ScreenHalfWidth, DScreen.k_aboutText_y,  DScreen.k_aboutTextWidth, DScreen.k_aboutPage_height, 17);
		// Covers the top of the scrolling text so it passes under the title band.
		s_g.setColor(0x600070);
		s_g.fillRect(0,0,DScreen.k_ScreenWidth,k_aboutText_y);
		s_g.setColor(0xD86890);
		s_g.fillRect(0,9,DScreen.k_ScreenWidth,8);
		s_fontMain.DrawString( s_g, s_commonTexts[16],k_ScreenHalfWidth, k_mainMenu_title_y, 17);
		drawSoftKeyCommand(null, s_commonTexts[47]);
		if (IsKeyPressed(GK_RIGHT_SOFT))
		{
			changeState( GAME_STATE_MAIN_MENU );
		}
	}
    static void updateBattleMenu()
	{
		drawMenuBG();
		s_fontMain.DrawString(s_g, s_commonTexts[8] ,k_ScreenHalfWidth, k_mainMenu_title_y,  17);
		s_fontSmall.DrawString(s_g, s_menuTexts[6], k_ScreenHalfWidth,  k_BattleMenu_type_y, 17);

		DrawScrollMenu(BATTLE_MENU, k_BattleMenu_start_y);

		NavigateScrollMenu(BATTLE_MENU.length, BATTLE_MENU.length);
		if (ConfirmMenu(BATTLE_MENU[s_curMenuItem]))
		{
			s_curMenuItem = 0;
		}

		drawSoftKeyCommand(null, s_commonTexts[47] );

		if (IsKeyPressed(GK_RIGHT_SOFT))
		{
			changeState(GAME_STATE_MAIN_MENU);
		}
	}
    static void updateBattleSelCPU()
	{
		boolean allowControl = updateSelectCharacter(s_menuTexts[3]);
		
		if (s_tmp_step == 0)
		{
			// A tap confirms only on the item already selected, so the first tap selects and a
			// second tap on the same item confirms.
			if (allowControl && (IsKeyPressed(GK_M) || (pointerReleased && !isPointerReset() && s_prevMenuItem == s_curMenuItem)))	//YES
			{
				pointerReset();
				// Cleared so the next tap selects again rather than confirming.
				s_prevMenuItem = -1;
				PlaySound( DConfig.SOUND_MENU_CONFIRM );
				timer = DScreen.k_selCharacter_box_flash_time;
		
				// Slot 1 holds the CPU opponent.
				s_playerIDs[1] = (byte)s_curMenuItem;
				s_tmp_step = 1;		//enter name editing mode
				int nameidx = getPlayerData(s_curMenuItem, 0);
				s_playerNames[1] = s_tmp_name = makeNameToMaxLen( s_commonTexts[nameidx] );
				initEditName( s_tmp_name.trim() );
			}
			else if (IsKeyPressed(GK_RIGHT_SOFT))
			{
				s_playerIDs[0] = -1;
				changeState(GAME_STATE_SEL_PLAYER);
			}
			
		}
		else if (s_tmp_step == 1)
		{
			if  ( allowControl && (IsKeyPressed(k_KeyMenu_OK_without5)|| isPointerPressed(okRect)) )
			{
				pointerReset();
				currentSlectedAlphaBet = -3;
				PlaySound( DConfig.SOUND_MENU_CONFIRM );
							
				s_playerNames[1] = s_tmp_name;
				changeState(GAME_STATE_SEL_CITY);
			}
			else if (IsKeyPressed(GK_RIGHT_SOFT))
			{
				// Leaving name editing drops the chosen character so it must be picked again.
				s_tmp_step = 0;
				s_playerIDs[1] = -1;
			}
		}
	}
    static void updateBattleSelPlayer()
	{
		boolean allowControl = updateSelectCharacter(s_menuTexts[4] + " " + (s_curSelPlayer + 1));
		
		if (s_tmp_step == 0)
		{
			if (allowControl && (IsKeyPressed(GK_M) || (pointerReleased && !isPointerReset() && s_prevMenuItem == s_curMenuItem)))	//YES
			{
				pointerReset();
				s_prevMenuItem = -1;
				PlaySound( DConfig.SOUND_MENU_CONFIRM );
				timer = DScreen.k_selCharacter_box_flash_time;
		
				s_playerIDs[s_curSelPlayer] = (byte)s_curMenuItem;
				s_tmp_step = 1;		//enter name editing mode
				
				int nameidx = getPlayerData(s_curMenuItem, 0);
				s_playerNames[s_curSelPlayer] = s_tmp_name = makeNameToMaxLen( s_commonTexts[nameidx] );
				initEditName( s_tmp_name.trim() );
			}
			else if (IsKeyPressed(GK_RIGHT_SOFT))
			{
				// Going back from the first player leaves the screen. Otherwise it returns to the
				// previous player and clears that player's choice.
				if (s_curSelPlayer == 0)
					changeState(GAME_STATE_BATTLE_MENU);
				else
				{
					--s_curSelPlayer;
					s_playerIDs[s_curSelPlayer] = -1;
					s_curMenuItem = 0;
					s_scrollMenuFirstItemIndex = 0;
				}
			}
			
		}
		else if (s_tmp_step == 1)
		{
			if (allowControl && (IsKeyPressed(k_KeyMenu_OK_without5) || isPointerPressed(okRect)))
			{
				pointerReset();
				currentSlectedAlphaBet = -3;
				PlaySound( DConfig.SOUND_MENU_CONFIRM );
							
				s_playerNames[s_curSelPlayer] = s_tmp_name;
				// After the last player's name the match setup continues; otherwise selection
				// moves to the next player.
				if (s_curSelPlayer == s_matchPlayerNum - 1)
				{
					changeState(GAME_STATE_SEL_CITY);
				}
				else
				{
					++s_curSelPlayer;
					s_curMenuItem = 0;
					s_scrollMenuFirstItemIndex = 0;
					s_tmp_step = 0;
				}
			}
			else if (IsKeyPressed(GK_RIGHT_SOFT))
			{
				s_tmp_step = 0;
				s_playerIDs[s_curSelPlayer] = -1;
			}
		}
	}
	static void updateBowlingMatch()
	{
		// A non-negative next state is applied before this frame's update.
		if (s_next_match_state >= 0)
			initNewMatchState();
		
		switch( s_match_state )
		{
			case MATCH_START:
				updateMatchStart();
			break;
			case MATCH_FRAME_START:
				updateMatchFrameStart();
			break;
			case MATCH_SHOOT_SET_POS:
				updateMatchShootSetPos();
			break;
			case MATCH_SHOOT_SET_POWER:
				updateMatchShootSetPower();
			break;
			case MATCH_SHOOT_SET_DIRECTION:
				updateMatchShootSetDirection();
			break;
			case MATCH_SHOOT_ROLL_SPIN:
				updateMatchShootRollSpin(0);
			break;
			case MATCH_SHOOT_COLLISION:
				updateMatchShootCollision(0);
			break;
			case MATCH_SHOOT_RESULT:
				updateMatchShootResult();
			break;
			case MATCH_END:
				updateMatchEnd();
			break;
			case MATCH_COMPARE_SCORE:
				updateMatchCompareScore();
			break;
            case MATCH_CHALLENGE_SHOW_MEDAL:
                updateMatchShowMedal();
                break;
			case MATCH_SHOW_FRAMESCORE:
				updateMatchShowFrameScore();
			break;
			case MATCH_REPLAY:
				updateMatchReplay();
			break;
		}
		
		// The nearby ball animation is not updated during the states 7, 8, 9 and 10.
		if (s_match_state != MATCH_SHOOT_COLLISION && s_match_state != MATCH_SHOOT_RESULT &&
			s_match_state != MATCH_END && s_match_state != MATCH_COMPARE_SCORE)
		{
			updatePlayBallNearby();
		}
		if(s_gameState == GAME_STATE_IN_GAME)
		{
			paintMatchAll();
		}
	}



	static void updateChallengeMenu() {
		drawMenuBG();

		s_fontMain.DrawString( s_g, s_commonTexts[9], DScreen.k_ScreenHalfWidth,
				k_mainMenu_title_y, 17 );

		s_fontSmall.DrawString( s_g, s_menuTexts[7], DScreen.k_ScreenHalfWidth, k_ChallengeMenu_type_y,
				17 );

		// Set before drawing so the scroll menu is laid out horizontally.
		s_horizontal = 1;
		DrawScrollMenu( CHALLENGE_MENU, k_ChallengeMenu_start_y );

		NavigateScrollMenu( CHALLENGE_MENU.length, CHALLENGE_MENU.length, k_ChallengeMenu_start_y );
		if ( ConfirmMenu( CHALLENGE_MENU[s_curMenuItem] ) ) {
			// Returns the selection to the first entry after a choice.
			s_curMenuItem = 0;
		}

		drawSoftKeyCommand( null, s_commonTexts[47] );

		if ( IsKeyPressed( GK_RIGHT_SOFT ) ) {
			changeState( GAME_STATE_MAIN_MENU );
		}
	} // end updateChallengeMenu()




	/**
	 * Dialog dialog
	 * 
	 * @return is talk finished
	 */
	static boolean updateCommonDialog() {
		// Step 0 slides the two portraits in from opposite sides, step 1 shows the talks, step 2
		// slides them out.
		if ( s_dialogStep == 0 ) // in

		{
			s_player_x[0] += k_dialog_player_out_speed;
			s_player_x[1] -= k_dialog_player_out_speed;

			if ( s_player_x[0] >= k_dialog_player_x_max ) {
				s_dialogStep = 1;
				s_timer = 0;

				ASprite.StartTextGrow();
			}

		} else if ( s_dialogStep == 1 ) {
			// text

			if ( ASprite.isTextGrowFinished() ) {
				if ( skipStep() || IsKeyPressed( GK_DOWN ) ) {
					// After the last talk the dialog moves to the slide-out step; earlier talks
					// restart the text grow for the next one.
					if ( s_curTalkID == getDialogTalkNum( s_curDialogID ) - 1 ) {
						s_dialogStep = 2;
					} else {
						s_curTalkID++;
						ASprite.StartTextGrow();
					}
				}
			} else {
				int textId = getDialogTalkData( s_curDialogID, s_curTalkID, 1 );

				// Holding a key or the pointer makes the text appear faster.
				if ( IsKeyHold( 262658 ) || pointerPressed ) {
					ASprite.UpdateTextGrow( s_dialogTexts[textId], true );
				} else {
					ASprite.UpdateTextGrow( s_dialogTexts[textId], false );
				}
			}
		} else if ( s_dialogStep == 2 ) // out
		{
			s_player_x[0] -= k_dialog_player_out_speed;
			s_player_x[1] += k_dialog_player_out_speed;

			// The texts are dropped once the portraits leave the screen, so they must be loaded
			// again before the next dialog.
			if ( s_player_x[0] < -k_dialog_player_out_speed ) {
				s_dialogTexts = null;

				return true;
			}

		}

		return false;
	} // end updateCommonDialog()




	static void updateConfirm() {
		if ( s_prevGameState == GAME_STATE_PAUSE_GAME ) {
			drawInGameMenuBG();
		} else if ( s_prevGameState == GAME_STATE_MAIN_MENU ) {
			drawSplash();
		} else {
			drawMenuBG();
		}

		drawConfirmBox();

		// A touch counts only when released on the same item it was pressed on; the stored item is
		// cleared so the next tap starts fresh.
		if ( IsKeyPressed( GK_M ) || pointerReleased && !isPointerReset() && s_confirmPrevMenuItem == s_confirmMenuItem ) {
			new StringBuffer().append( "Confirm menu ok s_confirmPrevMenuItem " ).append( s_confirmPrevMenuItem )
					.append( "  s_confirmMenuItem " ).append( s_confirmMenuItem ).append( " isPointerReset() " )
					.append( isPointerReset() ).toString();

			pointerReset();
			s_confirmPrevMenuItem = -1;
			PlaySound( DConfig.SOUND_MENU_CONFIRM );

			if ( s_confirmMenuItem == 1 ) // no
			{
				s_confirmTextID = -1;
				initOptionMenu();
				changeState( s_prevGameState );
			} else // yes
			{
				if ( s_confirmTextID == 61 ) {
					// In Match
					if ( s_isInMatch ) {
						changeState( GAME_STATE_GAME_TO_MM_OR_MAP );
						s_tmp1 = 3;
					} else
					{
						changeState( GAME_STATE_MAIN_MENU );
					}
				} else if ( s_confirmTextID == 60 ) {
					changeState( GAME_STATE_GAME_TO_MM_OR_MAP );
					s_tmp1 = 105;
				} else if ( s_confirmTextID == 42 ) {
					// reset the record to its default values and save it

					setRecordDefaultValues( true );

					saveLoadRecord( true );
					changeState( GAME_STATE_INFO );

					// Assigned after changeState( 25 ), so this value overrides any previous state
					// set by that call.
					s_prevGameState = GAME_STATE_OPTION;

				}

				s_confirmTextID = -1;
			}

		} else if ( IsKeyPressed( GK_RIGHT_SOFT ) ) {
			s_confirmPrevMenuItem = -1;
			// Cancel always acts as "no".
			s_confirmMenuItem = 1;

			s_confirmTextID = -1;
			initOptionMenu();
			changeState( s_prevGameState );
		}
	} // end updateConfirm()




	static boolean updateConfirmMenu() {
		CDebug._assert( s_confirmTextID >= 0, "Confirm menu text id MUST >=0" );

		// not update the game (3D) when show the confirm menu
		CActor.s_bPauseUpdate = false;

		drawConfirmBox();

		// Stays true until the player answers; callers read it to tell "still open" from "answered
		// no".
		CActor.s_bPauseUpdate = true;

		boolean update = false;

		if ( IsKeyPressed( GK_M ) || pointerReleased && !isPointerReset() && s_confirmPrevMenuItem == s_confirmMenuItem ) {

			pointerReset();
			s_confirmPrevMenuItem = -1;

			// No click sound while in state 12.
			if ( s_gameState != GAME_STATE_SOUND_OPTION ){
				PlaySound( DConfig.SOUND_MENU_CONFIRM );
			}

			// confirm yes
			if ( s_confirmMenuItem == 0 ) {
				update = true;

				CActor.s_bPauseUpdate = false; // resume the game
			}

			// confirm no
			else {
				update = false;

				CActor.s_bPauseUpdate = false; // resume the game
			}

			// Closes the confirm menu; callers test s_confirmTextID >= 0 to know it is open.
			s_confirmTextID = -1;
		} // end confirm menu cancel ok

		return update;
	} // end updateConfirmMenu()




	static void updateEditMC() {
		drawMenuBG();
		// Read before editName runs below, so the confirm soft key and the accept key follow the
		// name as it was at frame start.
		boolean endEdit = s_mc_name_tmp.trim().length() != 0;
		drawColorRectBox( k_editMC_origin_posX + k_editMC_box_x - DScreen.k_ScreenHalfWidth, k_editMC_origin_posY
				+ k_editMC_box_y - DScreen.k_ScreenHalfHeight, k_editMC_box_w, k_editMC_box_h, false );
		
		/** Edit Mc */
		s_fontMain.DrawString( s_g, s_menuTexts[8], DScreen.k_ScreenHalfWidth, k_editMC_title_y,
				17 );

		// s_mc_id is kept at 0 or 1, so this picks sprite 21 or 22.
		s_sprites[s_mc_id + 21].PaintAFrame( s_g, 0, 0, k_editMC_origin_posX
				+ k_editMC_portrait_offset_X, k_editMC_origin_posY + k_editMC_portrait_offset_Y - 17, 0, 0, 0 );

		s_fontSmall.DrawString( s_g, s_menuTexts[9], k_editMC_name_title_x, k_eidtMC_actor_title_y,
				20 );
		s_sprites[6].GetAFrameRect( instantPlayFirstPos, 2, 0, k_eidtMC_actor1_x, k_eidtMC_actor_y, 0, 0, 0 );

		drawPlayerHead( 0, k_eidtMC_actor1_x, k_eidtMC_actor_y );
		drawPlayerHead( 1, k_eidtMC_actor2_x, k_eidtMC_actor_y );
		final int actor_X;
		if ( s_mc_id == 0 ) {
			actor_X = k_eidtMC_actor1_x;
		} else {
			actor_X = k_eidtMC_actor2_x;
		}

		s_actorMenu.drawAction( s_g, 16, actor_X, k_eidtMC_actor_y );

		// Name of the character ...

		s_fontSmall.DrawString( s_g, s_menuTexts[10], k_editMC_name_title_x,
				k_editMC_name_title_y, 20 );

		s_mc_name_tmp = editName( s_mc_name_tmp );

		drawNameBox( s_mc_name_tmp, k_editMC_namebox_x, k_editMC_name_title_y + k_editMC_offset_Y - 3,
				s_curItemIndex == 1 );
		
		// A name of only spaces counts as empty, which matches the six-space reset value used on
		// exit.
		if ( s_mc_name_tmp.trim().length() == 0 ) {
			
			/** Open Qwerty */
			drawOpenQwertyMessage( 10, 180, 335, 57 );
		} 
		
		// draw the ticker bar
		s_actorMenuTickerBar.drawAction( s_g, 36, DScreen.k_ScreenHalfWidth, k_editMC_ticker_bar_y );

		if ( s_confirmTextID >= 0 ) {
			// in confirm menu !

			if ( updateConfirmMenu() ) {
				s_editName_curIndex = 0;
				s_curItemIndex = 0;

				setMCAttributes(); // point on the right char

				s_haveEditedMC = 1;
				initCareer(); // character selected
				saveLoadRecord( true );

				changeState( GAME_STATE_WORLD_MAP );
			} else if ( !CActor.s_bPauseUpdate ) // if confirm pressed is false
			{
				initScrollPage();

				resetMCEditTmpVars();
				s_mc_name_tmp = "      ";

				changeState( GAME_STATE_MAIN_MENU );
			}
		}
		// draw ticker for edit mc
		else {
			drawTicker( k_editMC_ticker_x, k_editMC_ticker_y, k_editMC_ticker_w, k_editMC_ticker_h );

			drawSoftKeyCommand( endEdit ? s_commonTexts[51] : null,
					LABEL_KEY_PAD[s_curLanguage], s_commonTexts[47] );

			switch ( s_curItemIndex ) {
				// select character
				case 0:
					// 12 combines the bits 4 and 8 that updateHelp uses for left and right, so
					// either direction toggles between the two characters.
					if ( IsKeyPressed( 12 ) ) {
						s_mc_id = s_mc_id == 0 ? 1 : 0;
					} else if ( pointerReleased ) {
						for ( int num = 1 ; num <= 2 ; num++ ) {
							// The two portraits sit side by side; the second hit rect is the first
							// shifted by its width, e.g. 10..50 becomes 50..90. The rect is filled
							// by GetAFrameRect above each frame.
							if ( insideRect(
									instantPlayFirstPos[0] + ( num - 1 ) * ( instantPlayFirstPos[2] - instantPlayFirstPos[0] ),
									instantPlayFirstPos[1],
									instantPlayFirstPos[2] + ( num - 1 ) * ( instantPlayFirstPos[2] - instantPlayFirstPos[0] ),
									instantPlayFirstPos[3] ) ) {

								s_mc_id = num - 1;
								isHighLightedCareer = false;
								indexCareerModeHead = s_mc_id;
								pointerReset();
							}
						}
					}
					break;

				// input name
				case 1:
					if ( pointerReleased ) {
						for ( int num = 1 ; num <= 2 ; num++ ) {
							if ( insideRect(
									instantPlayFirstPos[0] + ( num - 1 ) * ( instantPlayFirstPos[2] - instantPlayFirstPos[0] ),
									instantPlayFirstPos[1],
									instantPlayFirstPos[2] + ( num - 1 ) * ( instantPlayFirstPos[2] - instantPlayFirstPos[0] ),
									instantPlayFirstPos[3] ) ) {
								s_curItemIndex = 0;
							}
						}
					}
					s_mc_name_tmp = editName( s_mc_name_tmp );
					break;
			}

			if ( IsKeyPressed( GK_M ) && endEdit ) {
				if ( s_curItemIndex == 0 ) {
					s_curItemIndex++;
					setItemTicker();
				} else if ( endEdit && s_curItemIndex == k_editMC_item_num - 1 ) {
					if ( IsKeyPressed( GK_NUM5 ) ) {
						return;
					}

					initConfirm( 44 );
				}
				pointerReset();
				currentSlectedAlphaBet = -3;
				/** Confirm Character name */
				initConfirm( 44 );

				show_dpad = false;

			} else if ( IsKeyPressed( GK_RIGHT_SOFT ) ) {
				initScrollPage();

				resetMCEditTmpVars();
				s_mc_name_tmp = "      ";

				changeState( GAME_STATE_MAIN_MENU );
			}

			else if ( IsKeyPressed( GK_MID ) ) {
				show_dpad = !show_dpad;
			}
			// draw the alphabet box
			if ( show_dpad ) {
				drawNameEntryScreen( xLoc_CareerSelectAvatar_KeyPad, yLoc_Battle_KeyPad );
			}

		} // end else

	} // end updateEditMC()




	static void updateGame() {
		if ( ( s_match_state == MATCH_SHOOT_SET_POS || s_match_state == MATCH_SHOOT_ROLL_SPIN ) && isCPUPlaying() ) {
			if ( isPointerPressed( rightSoftKey ) || !isPointerReset()
					&& pointerReleased
					&& insideRect( DScreen.k_ScreenWidth - 70, DScreen.k_ScreenHeight - 50, DScreen.k_ScreenWidth,
							DScreen.k_ScreenHeight ) ) {

				// Adds key bits to the pressed mask so the match logic sees them as pressed while
				// the CPU turn is skipped.
				m_keyPressed = m_keyPressed | 0x40200;
				s_skipAI = true;

				do {
					updateBowlingMatch();
				} while ( s_next_match_state != MATCH_COMPARE_SCORE
						&& s_next_match_state != MATCH_FRAME_START
						&& s_next_match_state != MATCH_END );

				s_skipAI = false;
				return;
			}

			updateBowlingMatch();

			if ( s_match_state != MATCH_END ) {
				drawSoftKeyCommand( null, s_commonTexts[52] );
			}
		} else {
			updateBowlingMatch();
		}

		// && binds tighter than ||: the menu opens either in state 105 with s_tmp_step 0, or in
		// state 7 outside match states 9, 0 and 12.
		if ( s_gameState == GAME_STATE_WORLD_MAP && s_tmp_step == 0
				|| s_gameState == GAME_STATE_IN_GAME
				&& s_match_state != MATCH_END
				&& s_match_state != MATCH_START
				&& s_match_state != MATCH_CHALLENGE_SHOW_MEDAL ) {
			if ( isPointerPressedOrDragged( inGameMenuKey ) ) {
				inGameMenuArrowIsPressed = true;
			} else {
				inGameMenuArrowIsPressed = false;
			}

			if ( IsKeyPressed( GK_LEFT_SOFT ) || isPointerPressed( inGameMenuKey ) || IsKeyPressed( GK_RIGHT_SOFT ) ) {
				pointerReset();
				changeState( GAME_STATE_PAUSE_GAME );
				return;
			}
		}
		drawInGameMenuArrow();

	} // end updateGame()




	static void updateGameToMMorMap() {
		boolean loadedFinished = false;

		// The post-increment moves to the next loading step every frame; case 3 undoes it until
		// loadMenuData reports 100, so that step repeats over several frames.
		switch ( s_loadingState++ ) {
			case 0:
				video_seq_free();
				s_loadingProgress = 5;
				break;

			case 1:
				// Free bowling
				freeBowlingMatch();

				s_loadingProgress = 10;
				break;

			case 2: // gc
				gc();

				s_loadMenuStep = 0;
				s_loadingProgress = 20;
				break;

			case 3: // load others menu data
			{
				final int progress = loadMenuData();

				if ( progress < 100 )
				// not finished
				{
					s_loadingState--;
				}
				// Maps menu progress 0..100 onto the 20..100 part of the bar, e.g. 50 gives 50 *
				// 80 / 100 + 20 = 60.
				s_loadingProgress = progress * 80 / 100 + 20;
			}
				break;

			case 4:
				s_loadingProgress = 100;
				loadedFinished = true;
				break;
		}

		drawLoadingScreen( s_loadingProgress, false, false );

		if ( loadedFinished ) {
			// The target state comes from s_tmp1, which the caller sets next to changeState( 50 ),
			// e.g. 3 or 105 in updateConfirm.
			changeState( s_tmp1 );
		}
	} // end updateGameToMMorMap()




	static void updateHelp() {
		int y = 0;
		int align = 17;
		String helpText = "";
		int titleID = 0;
		int title_y = 0;

		if ( s_isInMatch ) {
			drawInGameMenuBG();
			drawColorRectBox( 0, 0, DScreen.k_ScreenWidth, k_ingame_help_box_h, false );

			s_fontMain.DrawString( s_g, s_commonTexts[15], DScreen.k_ScreenHalfWidth, k_ingame_help_title_y,
					17 );
			title_y = k_ingame_help_title2_y;
		} else {
			drawMenuBG();
			drawColorRectBox( 0, k_mm_help_box_y, DScreen.k_ScreenWidth, k_mm_help_box_h, false );

			s_fontMain.DrawString( s_g, s_commonTexts[15], DScreen.k_ScreenHalfWidth, k_mainMenu_title_y,
					17 );
			title_y = k_mm_help_title2_y;
		}

		switch ( s_curMenuItem ) {
			case 0:
				helpText = new StringBuffer().append( s_commonTexts[98] ).append( "|" )
						.append( s_commonTexts[99] ).append( " " )
						.append( s_commonTexts[100] )
						.toString();
				y = 0;
				align = 3;
				titleID = 111;
				break;

			case 1:
				helpText = s_commonTexts[135];
				y = k_help_text_power_off_y;
				align = 17;
				titleID = 110;
				break;

			case 2:
				helpText = new StringBuffer().append( s_commonTexts[103] ).append( " " )
						.append( s_commonTexts[104] )
						.toString();
				y = 0;
				align = 3;
				titleID = 112;
				break;

			case 3:
				helpText = new StringBuffer().append( s_commonTexts[105] ).append( " " )
						.append( s_commonTexts[106] )
						.toString();
				y = k_help_text_spin_off_y;
				align = 17;
				titleID = 113;
				break;

			case 4:
				helpText = s_commonTexts[108];
				y = 0;
				align = 3;
				titleID = -1;
				break;
		}
		y = k_help_text_y + y;

		if ( titleID >= 0 ) {
			s_fontSmall.SetCurrentPalette( 1 );
			s_fontSmall.DrawString( s_g, s_commonTexts[titleID], DScreen.k_ScreenHalfWidth, title_y, 17 );
			s_fontSmall.SetCurrentPalette( 0 );
		}
		s_fontSmall.DrawPage( s_g, helpText, DScreen.k_ScreenHalfWidth, y, k_help_text_maxW, align );

		if ( s_curMenuItem == 1 ) {
			s_actorPublic2.drawAction( s_g, 5, DScreen.k_ScreenHalfWidth
					+ k_loading_hints_powerAnim_offx, k_help_anim_y + k_loading_hints_powerAnim_offy );
		} else if ( s_curMenuItem == 3 ) {
			s_actorPublic2.drawAction( s_g, 9, DScreen.k_ScreenHalfWidth, k_help_anim_y );

			drawTextBgRect( s_fontMain, s_commonTexts[113], DScreen.k_ScreenHalfWidth
					+ k_spin_text_dx, k_help_anim_y + k_spin_text_dy, k_spin_text_bg_color );
			s_fontMain.DrawString( s_g, s_commonTexts[113], DScreen.k_ScreenHalfWidth
					+ k_spin_text_dx, k_help_anim_y + k_spin_text_dy, 3 );
		}

		// Shows the page as one-based, e.g. page 0 as "1/4".
		s_fontSmall
				.DrawString(
						s_g,
						new StringBuffer().append( s_curMenuItem + 1 ).append( "/4" )
								.toString(), DScreen.k_ScreenHalfWidth, k_help_arrow_text_y
								+ ( s_isInMatch ? k_igm_help_arrow_off : k_mm_help_arrow_off ),
						17 );

		// arrow scroll button

		s_sprites[6].GetAFrameRect( helpScrollLeftArrow, 3, 0, k_help_arrow_x1, k_help_arrow_y
				+ k_mm_help_arrow_off, 0, 0, 0 );
		s_sprites[6].GetAFrameRect( helpScrollRightArrow, 4, 0, k_help_arrow_x2, k_help_arrow_y
				+ k_mm_help_arrow_off, 0, 0, 0 );

		// Grows each touch area by 15 pixels on every side, e.g. a 20x20 arrow becomes 50x50.
		helpScrollLeftArrow[0] -= 15;
		helpScrollLeftArrow[1] -= 15;
		helpScrollLeftArrow[2] += 15;
		helpScrollLeftArrow[3] += 15;

		helpScrollRightArrow[0] -= 15;
		helpScrollRightArrow[1] -= 15;
		helpScrollRightArrow[2] += 15;
		helpScrollRightArrow[3] += 15;

		paintLeftArrowButton( s_g, k_help_arrow_x1, k_help_arrow_y );
		paintRightArrowButton( s_g, k_help_arrow_x2, k_help_arrow_y );

		drawSoftKeyCommand( null, s_commonTexts[47] );

		if ( IsKeyPressed( GK_LEFT ) || isPointerPressed( helpScrollLeftArrow ) ) {
			pointerReset();
			// Pages wrap around between 0 and 3, matching the "/4" counter.
			s_curMenuItem--;
			if ( s_curMenuItem < 0 ) {
				s_curMenuItem = 3;
			}
		} else if ( IsKeyPressed( GK_RIGHT ) || isPointerPressed( helpScrollRightArrow ) ) {
			pointerReset();
			s_curMenuItem++;
			if ( s_curMenuItem > 3 ) {
				s_curMenuItem = 0;
			}
		} else if ( IsKeyPressed( GK_RIGHT_SOFT ) ) {
			changeState( s_prevGameState );
		}
	} // end updateHelp()




	static void updateHighScore() {
		drawMenuBG();
		s_fontMain.DrawString( s_g, s_commonTexts[13], DScreen.k_ScreenHalfWidth, k_mainMenu_title_y,
				17 );

		final int w = s_highScoreTable_col1_w + s_highScoreTable_col2_w + s_highScoreTable_col3_w;
		// Draw high score table
		drawHighScoreTable( ( DScreen.k_ScreenWidth - w ) >> 1, k_highScore_table_y, false );

		drawSoftKeyCommand( null, s_commonTexts[47] );
		if ( IsKeyPressed( GK_RIGHT_SOFT ) ) {
			changeState( s_prevGameState );
		}
	} // end updateHighScore()

    static void updateHomeAttrib()
    {
        // The name must be non-blank after trimming. This gates both the confirm soft key label
        // and the confirm action below, so an empty or all-space name cannot be committed.
        boolean hasName = s_mc_name_tmp.trim().length() != 0;
        s_fontMain.DrawString(s_g, s_editModel ? s_menuTexts[23] : s_menuTexts[24], k_ScreenHalfWidth, k_editMC_title_y, 17);
        s_sprites[21 + s_mc_id].PaintAFrame(s_g, 0, 0, k_home_box_origin_posX + k_editMC_portrait_offset_X, (k_home_box_origin_posY + k_editMC_portrait_offset_Y) - 5, 0, 0, 0);
        s_fontSmall.DrawString(s_g, s_menuTexts[169], k_editMC_item_x, k_home_editMC_name_title_y, 20);
        // The name box is highlighted only while editing with the name row selected.
        drawNameBox(s_mc_name_tmp, k_editMC_item_x, (k_home_editMC_name_title_y + k_home_editMC_offset_Y) - 3, s_editModel ? s_curItemIndex == 0 : false);
        s_fontSmall.getRectForDrawString(homeAttribRects[0], s_menuTexts[169], k_editMC_item_x, k_home_editMC_name_title_y);
        s_fontSmall.getRectForDrawString(homeAttribRects[1], s_commonTexts[113], k_editMC_item_x, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 3);
        s_fontSmall.getRectForDrawString(homeAttribRects[2], s_menuTexts[171], k_editMC_item_x, k_home_editMC_strength_title_y);
        s_fontSmall.getRectForDrawString(homeAttribRects[3], s_menuTexts[172], k_editMC_item_x, k_home_editMC_accuracy_title_y);
        // The touch areas start as the title text bounds. Index 2 is set to the bar width past
        // index 0 and index 3 grows by 27, so each row's touch area is larger than its title text
        // alone.
        homeAttribRects[0][2] = homeAttribRects[0][0] + k_editMC_bar_width;
        homeAttribRects[0][3] += 27;
        homeAttribRects[1][2] = homeAttribRects[1][0] + k_editMC_bar_width;
        homeAttribRects[1][3] += 27;
        homeAttribRects[2][2] = homeAttribRects[2][0] + k_editMC_bar_width;
        homeAttribRects[2][3] += 27;
        homeAttribRects[3][2] = homeAttribRects[3][0] + k_editMC_bar_width;
        homeAttribRects[3][3] += 27;
        // Language id used to format the free-point count.
        int i = LANG_IDS[s_curLanguage];
        // Free points are drawn in palette 1 while any remain. The palette is then restored to 0
        // for the text that follows.
        if(s_mc_free_exp_tmp == 0)
        {
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(s_menuTexts[170]).append(getFormattedNumberText(i, s_mc_free_exp_tmp)).toString(), k_editMC_freepoint_x, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 2, 20);
        } else
        {
            s_fontSmall.SetCurrentPalette(1);
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(s_menuTexts[170]).append(getFormattedNumberText(i, s_mc_free_exp_tmp)).toString(), k_editMC_freepoint_x, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 2, 20);
            s_fontSmall.SetCurrentPalette(0);
        }
        s_fontSmall.DrawString(s_g, s_commonTexts[113], k_editMC_item_x, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 3, 20);
        drawDiamond(k_home_editMC_diamond_posX, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 3, s_mc_spin_level_tmp, s_mc_spin_level);
        s_sprites[30].PaintAFrame(s_g, 41, 0, (k_home_box_origin_posX + k_home_expBar_offset_X) - 129, k_home_editMC_spin_expbar_y, 0, 0, 0);
        // The fill width scales exp to the bar. Exp 3 against a threshold of 12 on a 120-pixel bar
        // fills 30 pixels. Zero exp draws no fill.
        if(s_mc_spin_exp_tmp != 0)
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_spin_expbar_y + k_editMC_bar_offset_Y, (s_mc_spin_exp_tmp * k_editMC_bar_width) / k_mc_levelup_exp[s_mc_spin_level_tmp], k_editMC_bar_height);
        // Level 5 is the cap: the bar is drawn full and a fixed label replaces the exp/threshold
        // text. The right arrow below also refuses to spend at this level.
        if(s_mc_spin_level_tmp == 5)
        {
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_spin_expbar_y + k_editMC_bar_offset_Y, k_editMC_bar_width, k_editMC_bar_height);
            s_fontSmall.SetCurrentPalette(1);
            s_fontSmall.DrawString(s_g, s_menuTexts[191], k_home_box_origin_posX + k_home_expBar_offset_X, k_home_expBar_spin_expvalue_y, 17);
            s_fontSmall.SetCurrentPalette(0);
        } else
        {
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(Integer.toString(s_mc_spin_exp_tmp)).append('/').append(Integer.toString(k_mc_levelup_exp[s_mc_spin_level_tmp])).toString(), k_home_box_origin_posX + k_home_expBar_offset_X, k_home_expBar_spin_expvalue_y, 17);
        }
        s_fontSmall.DrawString(s_g, s_menuTexts[171], k_editMC_item_x, k_home_editMC_strength_title_y, 20);
        drawDiamond(k_home_editMC_diamond_posX, k_home_editMC_strength_title_y, s_mc_strength_level_tmp, s_mc_strength_level);
        s_sprites[30].PaintAFrame(s_g, 41, 0, (k_home_box_origin_posX + k_home_expBar_offset_X) - 129, k_home_editMC_strength_expbar_y, 0, 0, 0);
        if(s_mc_strength_exp_tmp != 0)
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_strength_expbar_y + k_editMC_bar_offset_Y, (s_mc_strength_exp_tmp * k_editMC_bar_width) / k_mc_levelup_exp[s_mc_strength_level_tmp], k_editMC_bar_height);
        if(s_mc_strength_level_tmp == 5)
        {
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_strength_expbar_y + k_editMC_bar_offset_Y, k_editMC_bar_width, k_editMC_bar_height);
            s_fontSmall.SetCurrentPalette(1);
            s_fontSmall.DrawString(s_g, s_menuTexts[191], k_home_box_origin_posX + k_home_expBar_offset_X, k_home_editMC_strength_expvalue_y, 17);
            s_fontSmall.SetCurrentPalette(0);
        } else
        {
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(Integer.toString(s_mc_strength_exp_tmp)).append('/').append(Integer.toString(k_mc_levelup_exp[s_mc_strength_level_tmp])).toString(), k_home_box_origin_posX + k_home_expBar_offset_X, k_home_editMC_strength_expvalue_y, 17);
        }
        s_fontSmall.DrawString(s_g, s_menuTexts[172], k_editMC_item_x, k_home_editMC_accuracy_title_y, 20);
        drawDiamond(k_home_editMC_diamond_posX, k_home_editMC_accuracy_title_y, s_mc_accuracy_level_tmp, s_mc_accuracy_level);
        s_sprites[30].PaintAFrame(s_g, 41, 0, (k_home_box_origin_posX + k_home_expBar_offset_X) - 129, k_home_editMC_accuracy_expbar_y, 0, 0, 0);
        if(s_mc_accuracy_exp_tmp != 0)
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_accuracy_expbar_y + k_editMC_bar_offset_Y, (s_mc_accuracy_exp_tmp * k_editMC_bar_width) / k_mc_levelup_exp[s_mc_accuracy_level_tmp], k_editMC_bar_height);
        if(s_mc_accuracy_level_tmp == 5)
        {
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_accuracy_expbar_y + k_editMC_bar_offset_Y, k_editMC_bar_width, k_editMC_bar_height);
            s_fontSmall.SetCurrentPalette(1);
            s_fontSmall.DrawString(s_g, s_menuTexts[191], k_home_box_origin_posX + k_home_expBar_offset_X, k_home_editMC_accuracy_expvalue_y, 17);
            s_fontSmall.SetCurrentPalette(0);
        } else
        {
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(Integer.toString(s_mc_accuracy_exp_tmp)).append('/').append(Integer.toString(k_mc_levelup_exp[s_mc_accuracy_level_tmp])).toString(), k_home_box_origin_posX + k_home_expBar_offset_X, k_home_editMC_accuracy_expvalue_y, 17);
        }
        // Advanced once per call, so the diamond animates at the rate this method is called.
        s_diamond.updateAnimation();
        drawTicker(k_editMC_ticker_x, (k_editMC_ticker_y + k_home_ticker_offset_Y) - 14, k_editMC_ticker_w, k_editMC_ticker_h);
        if(s_editModel)
        {
            if(s_curItemIndex == 0)
            {
                // With a blank name the confirm label is withheld, matching the check on confirm
                // below.
                if(hasName)
                    drawSoftKeyCommand(s_commonTexts[18], LABEL_KEY_PAD[s_curLanguage], s_commonTexts[20]);
                else
                    drawSoftKeyCommand(null, LABEL_KEY_PAD[s_curLanguage], s_commonTexts[20]);
            } else
            if(hasName)
                drawSoftKeyCommand(s_commonTexts[18], s_commonTexts[20]);
            else
                drawSoftKeyCommand(null, s_commonTexts[20]);
        } else
        {
            drawSoftKeyCommand(s_commonTexts[19], s_commonTexts[47]);
        }
        if(s_editModel)
        {
            // Row of the selected attribute's value; 0 means no arrow buttons (name row)
            int i1 = 0;
            switch(s_curItemIndex)
            {
                case 1:
                    i1 = k_home_expBar_spin_expvalue_y;
                    break;

                case 2:
                    i1 = k_home_editMC_strength_expvalue_y;
                    break;

                case 3:
                    i1 = k_home_editMC_accuracy_expvalue_y;
                    break;
            }
            if(i1 != 0)
            {
                int i3 = i1 + 4;
                paintLeftArrowButton(s_g, (k_home_box_origin_posX + k_home_expBar_offset_X) - 40, i3);
                paintRightArrowButton(s_g, k_home_box_origin_posX + k_home_expBar_offset_X + 40, i3);
                s_sprites[6].GetAFrameRect(homeAttribLeftArrowRect, 3, 0, (k_home_box_origin_posX + k_home_expBar_offset_X) - 40, i3, 0, 0, 0);
                s_sprites[6].GetAFrameRect(homeAttribRightArrowRect, 4, 0, k_home_box_origin_posX + k_home_expBar_offset_X + 40, i3, 0, 0, 0);
                // Both arrow touch rectangles are enlarged by 8 in every field beyond the frame
                // bounds, which makes them easier to hit. The drawn buttons do not move.
                homeAttribLeftArrowRect[0] -= 8;
                homeAttribLeftArrowRect[1] -= 8;
                homeAttribLeftArrowRect[2] += 8;
                homeAttribLeftArrowRect[3] += 8;
                homeAttribRightArrowRect[0] -= 8;
                homeAttribRightArrowRect[1] -= 8;
                homeAttribRightArrowRect[2] += 8;
                homeAttribRightArrowRect[3] += 8;
            }
            // Rows are three offsets apart. Rows after the first attribute add extra line spacing
            // per row, so the cursor stays aligned with its title.
            int arrowY = ((k_home_editMC_name_title_y + s_curItemIndex * 3 * k_home_editMC_offset_Y) + k_editMC_arrow_y_off);
            if(s_curItemIndex > 1)
                arrowY += (s_curItemIndex - 1) * k_editMC_offset_Y * k_home_editMC_Item_Line;
            s_sprites[30].PaintAFrame(s_g, 5, 0, k_editMC_arrow_x + k_editMC_menu_arrow_H_offsetx, arrowY, 0, 0, 0);
            // Left takes a point back from the attribute (not below the saved value), right spends a free point on it
            switch(s_curItemIndex)
            {
                default:
                    break;

                case 0:
                    // The keypad toggle is read only while the name row is selected.
                    if(IsKeyPressed(GK_MID))
                        show_dpad = !show_dpad;
                    if(show_dpad)
                        drawNameEntryScreen(xLoc_CareerSelectAvatar_KeyPad, yLoc_Battle_KeyPad);
                    s_mc_name_tmp = editName(s_mc_name_tmp);
                    break;

                case 1:
                    // A held key passes this test on every call, so holding left or right keeps
                    // moving one point per call. Left is tested first, so it wins if both are
                    // active.
                    if((IsKeyPressed(GK_LEFT) || IsKeyHold(GK_LEFT) || isPointerPressedOrDragged(homeAttribLeftArrowRect)) && s_curItemIndex == 1)
                    {
                        // A point can be taken back only while the working value is above the
                        // saved one, so the player never drops below what was already committed.
                        // With saved exp not negative, reaching exp 0 here means the working level
                        // is above the saved level, so the level - 1 index below is at least 0.
                        if(s_mc_spin_exp_tmp > s_mc_spin_exp || s_mc_spin_level_tmp > s_mc_spin_level)
                        {
                            if(s_mc_spin_exp_tmp == 0)
                            {
                                // Borrowing a level is the exact inverse of the carry on the right
                                // arrow: exp 0 at level L becomes threshold[L-1] - 1 at level L-1.
                                s_mc_spin_exp_tmp = k_mc_levelup_exp[s_mc_spin_level_tmp - 1] - 1;
                                s_mc_spin_level_tmp--;
                            } else
                            {
                                s_mc_spin_exp_tmp--;
                            }
                            s_mc_free_exp_tmp++;
                        }
                    } else
                    if((IsKeyPressed(GK_RIGHT) || IsKeyHold(GK_RIGHT) || isPointerPressedOrDragged(homeAttribRightArrowRect)) && s_curItemIndex == 1 && s_mc_spin_level_tmp != 5 && s_mc_spin_exp_tmp < k_mc_levelup_exp[s_mc_spin_level_tmp] && s_mc_free_exp_tmp > 0)
                    {
                        // Exp stays within 0..threshold-1, and the last point before the threshold
                        // carries into the next level. With a threshold of 10, exp 9 plus one
                        // point becomes the next level with exp 0.
                        if(s_mc_spin_exp_tmp == k_mc_levelup_exp[s_mc_spin_level_tmp] - 1)
                        {
                            s_mc_spin_exp_tmp = 0;
                            s_mc_spin_level_tmp++;
                        } else
                        {
                            s_mc_spin_exp_tmp++;
                        }
                        // Each step moves exactly one point between the free pool and this
                        // attribute, so their total never changes while editing.
                        s_mc_free_exp_tmp--;
                    }
                    break;

                case 2:
                    if((IsKeyPressed(GK_LEFT) || IsKeyHold(GK_LEFT) || isPointerPressedOrDragged(homeAttribLeftArrowRect)) && s_curItemIndex == 2)
                    {
                        if(s_mc_strength_exp_tmp > s_mc_strength_exp || s_mc_strength_level_tmp > s_mc_strength_level)
                        {
                            if(s_mc_strength_exp_tmp == 0)
                            {
                                s_mc_strength_exp_tmp = k_mc_levelup_exp[s_mc_strength_level_tmp - 1] - 1;
                                s_mc_strength_level_tmp--;
                            } else
                            {
                                s_mc_strength_exp_tmp--;
                            }
                            s_mc_free_exp_tmp++;
                        }
                    } else
                    if((IsKeyPressed(GK_RIGHT) || IsKeyHold(GK_RIGHT) || isPointerPressedOrDragged(homeAttribRightArrowRect)) && s_curItemIndex == 2 && s_mc_strength_level_tmp != 5 && s_mc_strength_exp_tmp < k_mc_levelup_exp[s_mc_strength_level_tmp] && s_mc_free_exp_tmp > 0)
                    {
                        if(s_mc_strength_exp_tmp == k_mc_levelup_exp[s_mc_strength_level_tmp] - 1)
                        {
                            s_mc_strength_exp_tmp = 0;
                            s_mc_strength_level_tmp++;
                        } else
                        {
                            s_mc_strength_exp_tmp++;
                        }
                        s_mc_free_exp_tmp--;
                    }
                    break;

                case 3:
                    if((IsKeyPressed(GK_LEFT) || IsKeyHold(GK_LEFT) || isPointerPressedOrDragged(homeAttribLeftArrowRect)) && s_curItemIndex == 3)
                    {
                        if(s_mc_accuracy_exp_tmp > s_mc_accuracy_exp || s_mc_accuracy_level_tmp > s_mc_accuracy_level)
                        {
                            if(s_mc_accuracy_exp_tmp == 0)
                            {
                                s_mc_accuracy_exp_tmp = k_mc_levelup_exp[s_mc_accuracy_level_tmp - 1] - 1;
                                s_mc_accuracy_level_tmp--;
                            } else
                            {
                                s_mc_accuracy_exp_tmp--;
                            }
                            s_mc_free_exp_tmp++;
                        }
                    } else
                    if((IsKeyPressed(GK_RIGHT) || IsKeyHold(GK_RIGHT) || isPointerPressedOrDragged(homeAttribRightArrowRect)) && s_curItemIndex == 3 && s_mc_accuracy_level_tmp != 5 && s_mc_accuracy_exp_tmp < k_mc_levelup_exp[s_mc_accuracy_level_tmp] && s_mc_free_exp_tmp > 0)
                    {
                        if(s_mc_accuracy_exp_tmp == k_mc_levelup_exp[s_mc_accuracy_level_tmp] - 1)
                        {
                            s_mc_accuracy_exp_tmp = 0;
                            s_mc_accuracy_level_tmp++;
                        } else
                        {
                            s_mc_accuracy_exp_tmp++;
                        }
                        s_mc_free_exp_tmp--;
                    }
                    break;
            }
            // Up/down navigation runs after the adjustment, so a left/right in the same call
            // applies to the row selected before the move. Both ends wrap around the four rows,
            // 0..3.
            if(IsKeyPressed(GK_UP))
            {
                s_curItemIndex--;
                if(s_curItemIndex < 0)
                    s_curItemIndex = 3;
                setHomeItemTicker();
            } else
            if(IsKeyPressed(GK_DOWN))
            {
                s_curItemIndex++;
                if(s_curItemIndex >= 4)
                    s_curItemIndex = 0;
                setHomeItemTicker();
            }
        }
        // Confirm toggles the mode. Leaving edit mode commits the working values and saves the
        // record, while entering it starts at the name row. The flip comes last so each branch
        // sees the mode it is leaving.
        if((IsKeyPressed(GK_LEFT_SOFT) || isPointerPressed(okRect)) && hasName)
        {
            currentSlectedAlphaBet = -3;
            pointerReset();
            if(s_editModel)
            {
                setMCAttributes();
                saveLoadRecord(true);
                setTicker(s_menuTexts[174]);
            } else
            {
                s_curItemIndex = 0;
                setHomeItemTicker();
                setTicker(s_menuTexts[173]);
            }
            s_editModel = !s_editModel;
        } else
        if(IsKeyPressed(GK_RIGHT_SOFT))
        {
            initScrollPage();
            if(s_editModel)
            {
                // Back in edit mode discards the working values instead of committing them.
                resetMCEditTmpVars();
                s_editModel = false;
                setTicker(s_menuTexts[174]);
            } else
            {
                s_tmp_step = 0;
            }
        } else
        if(pointerReleased && !isPointerReset())
        {
            // A released touch only changes which row is selected; it never changes a value.
            for(int i2 = 0; i2 < 4; i2++)
                if(insideRect(homeAttribRects[i2]))
                {
                    s_curItemIndex = i2;
                    setHomeItemTicker();
                    pointerReset();
                }

        }
    }
	
	static void updateHomeBonus(){

		final int KEY_UP = 1;
		final int KEY_DOWN = 2;
		
		CGame.s_fontMain.DrawString(CGame.s_g, CGame.s_menuTexts[21+4], k_ScreenHalfWidth, k_editMC_title_y, 17);
		

		// paint the up arrow button
		if( s_currentItem > 0){
			CGame.s_sprites[6].PaintAFrame(s_g, 9, 0, k_home_bonus_arrow_posX, k_home_bonus_arrow_up_posY, 0, 0, 0);
			CGame.s_sprites[6].GetAFrameRect(homeBonusArrowUpRect, 9, 0, k_home_bonus_arrow_posX , k_home_bonus_arrow_up_posY, 0, 0, 0);
			
			// Enlarges the hit rectangle beyond the painted arrow so it is easier to touch. This
			// runs every frame on a freshly filled rectangle, so the growth does not build up.
			homeBonusArrowUpRect[0] -= 10;
			homeBonusArrowUpRect[1] -= 10;
			homeBonusArrowUpRect[2] += 10;
			homeBonusArrowUpRect[3] += 10;
		}

		// paint the down arrow button
		if( s_currentItem < s_home_bonus_item_number - 1 ){
			CGame.s_sprites[6].PaintAFrame(s_g, 10, 0, k_home_bonus_arrow_posX, k_home_bonus_arrow_down_posY, 0, 0, 0);
			CGame.s_sprites[6].GetAFrameRect(homeBonusArrowDownRect, 10, 0, k_home_bonus_arrow_posX , k_home_bonus_arrow_down_posY, 0, 0, 0);
			
			homeBonusArrowDownRect[0] -= 10;
			homeBonusArrowDownRect[1] -= 10;
			homeBonusArrowDownRect[2] += 10;
			homeBonusArrowDownRect[3] += 10;
		}
		
		// The s_currentItem > 0 guard is required. homeBonusArrowUpRect is refreshed only while
		// the arrow is painted, so on item 0 it still holds an old rectangle.
		if( s_currentItem > 0 
				&& (IsKeyPressed(KEY_UP) || isPointerPressed(homeBonusArrowUpRect)) ){
			pointerReset();
			s_currentItem--;
			setHomeItemTicker();
		}
		if( s_currentItem < s_home_bonus_item_number - 1
				&& (IsKeyPressed(KEY_DOWN) || isPointerPressed(homeBonusArrowDownRect)) ){
			pointerReset();
			s_currentItem++;
			setHomeItemTicker();
		}
		
		
		int tab_index;
		
		// Picks the first visible tab so the selection stays centred until the list hits either
		// end. With offset 2, 5 tabs per screen and 10 items: items 0..2 give 0, items 7..9 give
		// 5, and item 4 gives 2, showing tabs 2..6. This needs s_home_bonus_item_number >=
		// k_home_bonus_max_tab_per_screen, or tab_index goes negative at the lower end.
		if( s_currentItem <=  k_home_bonus_tab_change_offset){
			
			tab_index =  0 ;
			
		}else if(s_currentItem >= s_home_bonus_item_number - 1 - k_home_bonus_tab_change_offset){
			
			tab_index =  s_home_bonus_item_number - k_home_bonus_max_tab_per_screen;
			
		}else{
			
			tab_index =  s_currentItem - k_home_bonus_tab_change_offset;
		}
		
		
		for( int k = 0; k<k_home_bonus_max_tab_per_screen; k++){
			
			if( (tab_index + k)==s_currentItem){
				CGame.s_sprites[33].PaintAFrame(s_g, 5, 0, k_home_bonus_table_posX, k_home_bonus_table_posY +k_home_bonus_table_height*k, 0, 0, 0);
				//draw the text
				CGame.s_fontSmall.SetCurrentPalette(1);
				CGame.s_fontSmall.DrawString(CGame.s_g, Integer.toString(tab_index + k + 1), k_home_bonus_table_posX+k_home_bonus_text_offsetx, k_home_bonus_table_posY+k_home_bonus_table_height*k+k_home_bonus_text_offsety,  17);
				
				// Restores palette 0 so the unselected tabs and later text are drawn normally.
				CGame.s_fontSmall.SetCurrentPalette(0);
			}else{	
				CGame.s_sprites[33].PaintAFrame(s_g, 6, 0, k_home_bonus_table_posX, k_home_bonus_table_posY +k_home_bonus_table_height*k, 0, 0, 0);
				CGame.s_fontSmall.DrawString(CGame.s_g, Integer.toString(tab_index + k + 1), k_home_bonus_table_posX+k_home_bonus_text_offsetx, k_home_bonus_table_posY+k_home_bonus_table_height*k+k_home_bonus_text_offsety,  17);
			}
			
		}
		
		if( isBonusLocked(s_currentItem)){
			CGame.s_sprites[33].PaintAFrame(s_g, 19, 0, k_home_box_origin_posX, k_home_bonus_item_y, 0, 0, 0);
		}else{

			CGame.s_sprites[33].PaintAFrame(s_g, CGame.getBonusData(s_currentItem, 1), 0, k_home_box_origin_posX, k_home_bonus_item_y, 0, 0, 0);
		}
		
		// // ==========->> draw the bonus description
		CGame.s_fontMain.SetCurrentPalette(1);
		int tmp_i03_current_Bonus_TextID = CGame.getBonusData(s_currentItem, 0);
		// getBonusData can return a negative text ID, so 256 is added to read it as an unsigned
		// 0..255 value (-1 becomes 255, -128 becomes 128) before indexing s_menuTexts.
		if(tmp_i03_current_Bonus_TextID < 0){
			tmp_i03_current_Bonus_TextID += 256;
		}
	
		CGame.s_fontMain.DrawPage(CGame.s_g, CGame.s_menuTexts[tmp_i03_current_Bonus_TextID], k_home_box_origin_posX, k_home_bonus_text_y, k_home_bonus_text_w, 17 );
				CGame.s_fontMain.SetCurrentPalette(0);
		// // ==========<<-- draw the bonus description
		CGame.drawTicker(k_editMC_ticker_x, k_editMC_ticker_y + k_home_ticker_offset_Y - 14, DScreen.k_editMC_ticker_w, DScreen.k_editMC_ticker_h);
	
		CGame.drawSoftKeyCommand(null, CGame.s_commonTexts[47]);

		// right soft key
		if((CGame.IsKeyPressed(GK_RIGHT_SOFT) )){
			CGame.initScrollPage();
			s_tmp_step = 0;
		}
	
		
	}
	
	static void updateHomeBall(){

		int k,t1,t2;
		final int KEY_LEFT = 4;
		final int KEY_RIGHT = 8;
		int paintFrame = 0;
		int paintOffsetX = 0;
		int ax0 = 0;
		int ay0 = 0;
		
		// aligment the ball's position
		s_home_ball_position[0][0] = s_home_ball_oval_originX;
		
		s_home_ball_position[1][0] = s_home_ball_oval_originX - s_home_ball_oval_offset_x;
		
		s_home_ball_position[2][0] = s_home_ball_oval_originX - s_home_ball_oval_offset_x;
		
		s_home_ball_position[3][0] = s_home_ball_oval_originX;
	
		
		s_home_ball_position[4][0] = s_home_ball_oval_originX + s_home_ball_oval_offset_x;
		
		s_home_ball_position[5][0] = s_home_ball_oval_originX + s_home_ball_oval_offset_x;
		
		
		// --------------------------------->>> draw the background 
		// paint the title
		
		CGame.s_fontMain.DrawString(CGame.s_g, s_changeModel ? CGame.s_menuTexts[21+7]:CGame.s_menuTexts[21+1], k_ScreenHalfWidth, k_editMC_title_y, 17);
	
		// draw the selected ball's name
		s_g.setColor(0x3A8AF7);
		s_g.drawRect(s_home_ball_picture_originX -(s_home_ball_picture_BG_width/2),s_home_ball_picture_originY-(s_home_ball_picture_BG_height/2),s_home_ball_picture_BG_width,s_home_ball_picture_BG_height);
		s_g.setColor(0xF305C);
		s_g.fillRect(s_home_ball_picture_originX -(s_home_ball_picture_BG_width/2)+1,s_home_ball_picture_originY-(s_home_ball_picture_BG_height/2)+1,s_home_ball_picture_BG_width-1,s_home_ball_picture_BG_height-1);
		// Ball names are stored in s_menuTexts starting at index 160.
		CGame.s_fontMain.DrawString(CGame.s_g, CGame.s_menuTexts[s_home_ball_current_ball + 160], s_home_ball_picture_originX, s_home_ball_picture_originY-5, 17);

		// draw the oval background
		s_g.setColor(0x3A8AF7);
		s_g.drawRect(s_home_ball_oval_originX-(s_home_ball_oval_BG_width/2),s_home_ball_oval_originY-(s_home_ball_oval_BG_height/2),s_home_ball_oval_BG_width,s_home_ball_oval_BG_height + DScreen.s_home_ball_max_ball_radius);
		s_g.setColor(0xF305C);
		s_g.fillRect(s_home_ball_oval_originX-(s_home_ball_oval_BG_width/2)+1,s_home_ball_oval_originY-(s_home_ball_oval_BG_height/2)+1,s_home_ball_oval_BG_width-1,s_home_ball_oval_BG_height + DScreen.s_home_ball_max_ball_radius - 1);

		// draw the ball rack image
		if(s_changeModel&&s_home_ball_change_frame_current >= 4){
			CGame.s_sprites[6].PaintAFrame(s_g, 10, 0, s_home_ball_oval_originX - 1, s_home_ball_oval_originY, 0, 0, 0);
		}
		
		// Slot k shows ball (current + k) mod s_home_ball_number, and that index also picks its
		// palette. Each ball keeps its colour as it rotates through the slots.
		for(k = 0; k<s_home_ball_number;k++){
			t1 = (s_home_ball_current_ball+k);
			t2 = t1%s_home_ball_number;
			
			CGame.s_sprites[35].SetCurrentPalette(t2);
			paintFrame = 0;
			paintOffsetX = 0;
			switch(k){
			case 0:
				paintFrame = 0;
				paintOffsetX = 1;
				break;
			case 1:
				if(s_home_ball_move_direction>0){
					paintFrame = 3;
					paintOffsetX = 1;
				}else if(s_home_ball_move_direction <0){
					paintFrame = 3;
					paintOffsetX = -1;
				}else{
					paintFrame = 3;
					paintOffsetX = 0;
				}
				
				break;
			case 2:
				if(s_home_ball_move_direction>0){
					paintFrame = 6;
					paintOffsetX = 1;
				}else if(s_home_ball_move_direction <0){
					paintFrame = 6;
					paintOffsetX = -1;
				}else{
					paintFrame = 6;
					paintOffsetX = 0;
				}
								
				break;
			case 3:
				paintFrame = 9;
				paintOffsetX = -1;
	
				break;
			case 4:
				if(s_home_ball_move_direction>0){
					paintFrame = 6;
					paintOffsetX = -1;
				}else if(s_home_ball_move_direction <0){
					paintFrame = 6;
					paintOffsetX = 1;
				}else{
					paintFrame = 6;
					paintOffsetX = 0;
				}
				
				break;
			case 5:
				if(s_home_ball_move_direction>0){
					paintFrame = 3;
					paintOffsetX = -1;
				}else if(s_home_ball_move_direction <0){
					paintFrame = 3;
					paintOffsetX = 1;
				}else{
					paintFrame = 3;
					paintOffsetX = 0;
				}
				
				break;
			}
			if(s_home_ball_change_frame_current<4){			
				if(s_home_ball_move_direction>0){
					if(k+1 >= s_home_ball_number){
	
						// Moves the ball linearly from its slot toward the next slot over 4
						// frames, with the last slot wrapping to slot 0. At frame 2 it is halfway;
						// integer division rounds toward zero.
						ax0 = s_home_ball_position[k][0] + (s_home_ball_position[0][0]-s_home_ball_position[k][0])*s_home_ball_change_frame_current/4;
						ay0 = s_home_ball_position[k][1] + (s_home_ball_position[0][1]-s_home_ball_position[k][1])*s_home_ball_change_frame_current/4;
					}else{				
						ax0 = s_home_ball_position[k][0] + (s_home_ball_position[k+1][0]-s_home_ball_position[k][0])*s_home_ball_change_frame_current/4;											
						ay0 = s_home_ball_position[k][1] + (s_home_ball_position[k+1][1]-s_home_ball_position[k][1])*s_home_ball_change_frame_current/4;
					}				
	
				}else if(s_home_ball_move_direction<0){
					if(k == 0){
	
						// Moving the other way, each ball heads to the previous slot, and slot 0
						// wraps to the last slot.
						ax0 = s_home_ball_position[k][0] + (s_home_ball_position[s_home_ball_number -1][0]-s_home_ball_position[k][0])*s_home_ball_change_frame_current/4;											
						ay0 = s_home_ball_position[k][1] + (s_home_ball_position[s_home_ball_number -1][1]-s_home_ball_position[k][1])*s_home_ball_change_frame_current/4;
					}else{
	
						ax0 = s_home_ball_position[k][0] + (s_home_ball_position[k-1][0]-s_home_ball_position[k][0])*s_home_ball_change_frame_current/4;											
						ay0 = s_home_ball_position[k][1] + (s_home_ball_position[k-1][1]-s_home_ball_position[k][1])*s_home_ball_change_frame_current/4;
					}	
				}else{
					// animating without a direction: stop painting the balls
					break;
				}

				CGame.s_sprites[35].PaintAFrame(s_g,paintFrame+paintOffsetX, s_home_ball_change_frame_current, ax0, ay0, 0, 0, 0);

			}else{

				CGame.s_sprites[35].PaintAFrame(s_g,paintFrame, 0, s_home_ball_position[k][0], s_home_ball_position[k][1], 0, 0, 0);
			}

		}
			
		// The counter stops at 5, so frame 4 happens only once per move. That keeps the index
		// change below from repeating while the screen sits idle.
		if(s_home_ball_change_frame_current<5){
			s_home_ball_change_frame_current++;
		}
		if(s_home_ball_change_frame_current == 4){
			if(s_home_ball_move_direction > 0){
	
				// A left press (direction 1) steps the selection back by one, wrapping from 0 to
				// s_home_ball_number - 1.
				s_home_ball_current_ball = s_home_ball_current_ball - 1 ;		
				if(s_home_ball_current_ball < 0)
					s_home_ball_current_ball = s_home_ball_number - 1;
				
				setHomeItemTicker();
			}
			else if(s_home_ball_move_direction < 0){		
				s_home_ball_current_ball = s_home_ball_current_ball + 1 ;
				
				if(s_home_ball_current_ball >= s_home_ball_number)
					s_home_ball_current_ball = 0;
				
				setHomeItemTicker();
			}
		}
	
		// Arrows and arrow input work only in change mode once the animation has reached frame 4.
		// A press during a move cannot restart it halfway.
		if(s_changeModel&&s_home_ball_change_frame_current >= 4)
		{		
				
			// paint the left & right arrow
			paintLeftArrowButton(s_g, s_home_ball_position[0][0]-k_home_ball_arrow_offset_X, s_home_ball_position[0][1]);
			paintRightArrowButton(s_g, s_home_ball_position[0][0]+k_home_ball_arrow_offset_X - 2, s_home_ball_position[0][1]);
			
			CGame.s_sprites[6].GetAFrameRect(homeLeftArrowRect , 3, 0, s_home_ball_position[0][0]-k_home_ball_arrow_offset_X-1, s_home_ball_position[0][1], 0, 0, 0);
			CGame.s_sprites[6].GetAFrameRect(homeRightArrowRect ,4, 0, s_home_ball_position[0][0]+k_home_ball_arrow_offset_X, s_home_ball_position[0][1], 0, 0, 0);
			
			// Same enlargement for the ball arrows, 8 instead of 10.
			homeLeftArrowRect[0] -= 8;
			homeLeftArrowRect[1] -= 8;
			homeLeftArrowRect[2] += 8;
			homeLeftArrowRect[3] += 8;
			
			homeRightArrowRect[0] -= 8;
			homeRightArrowRect[1] -= 8;
			homeRightArrowRect[2] += 8;
			homeRightArrowRect[3] += 8;
			
			if(CGame.IsKeyPressed(KEY_LEFT)||isPointerPressed(homeLeftArrowRect)){
				CGame.pointerReset();
				// Resetting to frame 0 starts a 4-frame slide; the selected ball changes when the
				// counter reaches 4.
				s_home_ball_change_frame_current = 0;
				s_home_ball_move_direction = 1;
			}
			else if(CGame.IsKeyPressed(KEY_RIGHT)||isPointerPressed(homeRightArrowRect)){
				CGame.pointerReset();
				s_home_ball_change_frame_current = 0;
				s_home_ball_move_direction = -1;
			}
		}
			
		CGame.drawTicker(k_editMC_ticker_x, k_editMC_ticker_y + k_home_ticker_offset_Y - 14, DScreen.k_editMC_ticker_w, DScreen.k_editMC_ticker_h);
		
		if ((s_changeModel)) {
			CGame.drawSoftKeyCommand(CGame.s_commonTexts[46], CGame.s_commonTexts[20]);
		}else{
			CGame.drawSoftKeyCommand(CGame.s_commonTexts[21], CGame.s_commonTexts[47]);
		}
		
		
		
		// left soft key
		if((CGame.IsKeyPressed(GK_M))){
	
			if(s_changeModel){			

				// Confirming stores the choice as the backup before saving, so a later cancel
				// returns to this ball and not an older one.
				s_home_ball_current_ball_backup = s_home_ball_current_ball;
				saveLoadRecord(true);			
				
			}
			
			// The left soft key switches between viewing and changing. Leaving change mode this
			// way keeps the ball that is shown.
			s_changeModel = !s_changeModel;
			setHomeItemTicker();
			
			
		// right soft key
		}else if((CGame.IsKeyPressed(GK_RIGHT_SOFT) )){
			
			CGame.initScrollPage();
		
			if(s_changeModel){
				// Cancelling drops any browsing done in change mode by restoring the last
				// confirmed ball.
				s_home_ball_current_ball = s_home_ball_current_ball_backup;
				s_changeModel = false;
				setHomeItemTicker();
			}else{
				s_tmp_step = 0;
			}
		}
			
	}

	static void updateHomeChart() {
		s_fontMain.DrawString(s_g, s_menuTexts[26], k_ScreenHalfWidth, k_editMC_title_y, 17);
		
		s_g.setColor(3836663);
		s_g.drawRect(k_home_chart_coordinates_background_posX, k_home_chart_coordinates_background_posY, k_home_chart_coordinates_background_width, k_home_chart_coordinates_background_height);
		
		s_g.setColor(995420);
		s_g.fillRect(k_home_chart_coordinates_background_posX + 1, k_home_chart_coordinates_background_posY + 1, k_home_chart_coordinates_background_width - 1, k_home_chart_coordinates_background_height - 1);
		
		s_sprites[33].PaintAFrame(s_g, 4, 0, originX, originY, 0, 0, 0);
		
		s_sprites[21 + s_mc_id].PaintAFrame(s_g, 1, 0, k_home_chart_head_posX, k_home_chart_head_posY, 0, 0, 0);
		s_sprites[30].PaintAFrame(s_g, 17, 0, k_home_chart_head_posX, k_home_chart_head_posY, 0, 0, 0);
		
		s_fontMain.DrawString(s_g, s_home_chart_MC_title, k_home_chart_head_posX + k_home_chart_MC_title_offsetX, k_home_chart_head_posY + k_home_chart_MC_title_offsetY, 3);		
		
		//Graph frame
		int pos_x = originX;
		int pos_y = originY;
		s_fontSmall.DrawString(s_g, "0", pos_x - k_home_chart_coordinates_marktext_off_x, pos_y + k_home_chart_coordinates_marktext_off_y, 24);
		// These labels assume one y mark stands for 60 score points (180 at 3 marks, 300 at 5).
		s_fontSmall.DrawString(s_g, "180", pos_x - k_home_chart_coordinates_marktext_off_x, pos_y - 6 - (k_home_chart_mark_length_y * 3), 24);
		s_fontSmall.DrawString(s_g, "300", pos_x - k_home_chart_coordinates_marktext_off_x, pos_y - 6 - (k_home_chart_mark_length_y * 5), 24);

		s_fontSmall.DrawString(s_g, "5", pos_x - 2 + (k_home_chart_mark_length_x * 5), pos_y + k_home_chart_coordinates_marktext_off_y, 17);
		s_fontSmall.DrawString(s_g, "10", pos_x - 2 + (k_home_chart_mark_length_x * 10), pos_y + k_home_chart_coordinates_marktext_off_y, 17);
				
		int x1, y1, x2, y2;
		for (int i = 0; i < 10; i++) {
			// Negative entries are empty slots and are not plotted.
			if (s_recentScores[i] >= 0) {
				x1 = pos_x + (i + 1) * k_home_chart_mark_length_x - 2;
				y1 = pos_y - s_recentScores[i] / k_home_chart_proportion_y - 4;
				
				s_g.setColor(0xFFFF00);
				s_g.fillArc(x1, y1, 3, 3, 0, 360);
				
				// Every plotted point except the one at s_recentScore_num_current - 1 is joined to
				// the next score by a line.
				if (i != (s_recentScore_num_current - 1)) {
					x2 = pos_x + ((i + 2) * k_home_chart_mark_length_x - 2);
					y2 = pos_y - s_recentScores[i + 1] / k_home_chart_proportion_y - 4;
					
					s_g.setColor(0x00FF00);
					s_g.drawLine(x1 + 1, y1 + 1, x2 + 1, y2 + 1);
				}
			}
		}
		
		int index;
		for (int i = 0; i < 5; i++) {
			// Skips index 1, so the labels read are s_menuTexts 177, 181, 183, 185 and 187.
			index = i > 0 ? i + 1 : i;
			
			s_fontSmall.SetCurrentPalette(1);
			s_fontSmall.DrawString(s_g, s_menuTexts[177 + (index * 2)], k_home_chart_text_x, k_home_chart_text_y + (k_home_chart_text_offset_y * i), 20);
			s_fontSmall.getRectForDrawString(homeStatisticStrRect[i], s_menuTexts[177 + (index * 2)], k_home_chart_text_x, k_home_chart_text_y + (k_home_chart_text_offset_y * i));
			// Grows the touch rectangle past the drawn label (10 on the first and third field,
			// 10<<1 = 20 on the second and fourth) so the row is easier to hit.
			homeStatisticStrRect[i][0]-=10;
			homeStatisticStrRect[i][1]-=10<<1;
			homeStatisticStrRect[i][2]+=10;
			homeStatisticStrRect[i][3]+=10<<1;
			
			s_fontSmall.SetCurrentPalette(0);
			ASprite _font = s_fontSmall;
			// Sets ASprite._text_w, which the next line uses to draw the value just after the
			// label, so it must run before that DrawString.
			s_fontSmall.UpdateStringSize(s_menuTexts[177 + (index * 2)]);
			_font.DrawString(s_g, s_home_chart_result[i], k_home_chart_text_x + ASprite._text_w, k_home_chart_text_y + (k_home_chart_text_offset_y * i), 20);
		}
		
		
		int cur_arrow_y = k_home_chart_text_y + (s_home_chart_current_text * k_home_chart_text_offset_y) + k_home_chart_text_arrow_offset_y;
		s_sprites[30].PaintAFrame(s_g, 5, 0, k_home_chart_text_x + k_home_chart_arrow_offset_x, cur_arrow_y, 0, 0, 0);
		if(IsKeyPressed(GK_UP)){
			s_home_chart_current_text--;
			// Up and down wrap around the five rows 0..4.
			if(s_home_chart_current_text < 0)	s_home_chart_current_text = 4;
			setHomeItemTicker();
		}else if(IsKeyPressed(GK_DOWN)){
			s_home_chart_current_text++;
			if(s_home_chart_current_text >= 5)	s_home_chart_current_text = 0;
			setHomeItemTicker();
		}else if(pointerReleased&& (!isPointerReset()))
		{
			// There is no break, so the pointer is reset as soon as a row matches.
			for(int i=0; i<5;i++)			
				if(insideRect(homeStatisticStrRect[i])){
					s_home_chart_current_text = i;
					setHomeItemTicker();
					pointerReset();

				}
			
		}
		
		drawTicker(k_editMC_ticker_x, k_editMC_ticker_y+ k_home_ticker_offset_Y -14, k_editMC_ticker_w, k_editMC_ticker_h);
		drawSoftKeyCommand(null, s_commonTexts[47]);
		if (IsKeyPressed(GK_RIGHT_SOFT)) {
			initScrollPage();
			s_tmp_step = 0;
		}
	}
	
	static void updateInGameMenu() {
		drawInGameMenuBG();
		byte[] menu;
		if (s_tempMenu == null) {
			menu = IN_GAME_MENU;
		} else {
			menu = s_tempMenu;
		}
		drawInGameMenu(menu);
		NavigateMenu(menu.length);
		ConfirmMenu(menu[s_curMenuItem]);
		if (IsKeyPressed(GK_LEFT_SOFT)) {
			resumeFromIGM();
		} else if (IsKeyPressed(GK_RIGHT_SOFT)) {
			initConfirm(61);
			changeState(GAME_STATE_CONFIRM);
		}
	}
	
	static void updateMainMenu() {
		drawMenuBG();
		byte[] menu;
		if (s_tempMenu == null) {
			menu = MAIN_MENU;
		} else {
			menu = s_tempMenu;
		}
		checkPressedButton();
		paintButtons(s_g);
		DrawScrollMenu(menu, k_mainMenu_item_startY);
		NavigateScrollMenu(menu.length, k_mainMenu_maxVisibleItemNum);
		ConfirmMenu(menu[s_curMenuItem]);
		testCheatCode();
		if (IsKeyPressed(GK_RIGHT_SOFT)) {
			// remember which music was interrupted before pausing the application
			if (m_currentSoundID >= 0) {
				// Only sound 8 is remembered to resume later; any other sound is just stopped.
				if (m_currentSoundID == 8) {
					s_interruptedMIDIID = m_currentSoundID;
				}
				StopSound(m_currentSoundID);
			}
			GloftMBO2.s_midlet.notifyPaused();
		}
	}
	
	static void updateMatchCompareScore() {
		// Post-decrement: the state changes on the call that finds s_timer at 0.
		if (s_timer-- == 0 || skipStep()) {
			setNextMatchState(MATCH_FRAME_START);
		}
	}
	
    static void updateMatchEnd() {		
    	
		if (s_tmp_step == 0) {
			if (updateScoreView()) {
				// In modes 0 and 2, having no credits left asks first whether to replay the
				// challenge.
				if ((s_curGameMode == GAME_MODE_CHALLENGE && s_curChallengeCredit == 0) || (s_curGameMode == GAME_MODE_SINGLE && s_curChallengeCredit == 0)) {
					s_tmp_step = 2;
					initConfirm(114);
					CleanKey();
				} else if (s_hasNewRank) {
					s_tmp_step = 1;
				} else {
					exitMatchEnd();
				}
			}
		} else if (s_tmp_step == 1) {
			if (IsKeyPressed(k_key_OK) || isPointerReleased(0, 0, k_ScreenWidth, k_ScreenHeight)) {
				exitMatchEnd();
			}
		} else if (s_tmp_step == 2 && s_confirmTextID == -1) {
			if (s_confirmMenuItem == 0) {
				bowling_initMatch();
				initChallengeMatch(s_curChallengeType);
				setNextMatchState(MATCH_START);
			} else {
				exitMatchEnd();
			}
		}
    }
	
	static void updateMatchFrameStart() {
		// Post-increment: starting from 0 this moves on after k_frameStart_time + 2 calls.
		if (s_timer++ > k_frameStart_time) {
			setNextMatchState(MATCH_SHOOT_SET_POS);
		}
	}
	
	static void updateMatchReplay() {
		if (s_replayState == REPLAY_START) {
			if (s_timer++ > k_replay_start_wait_time) {
				initMatchReplay(1);
			}
		} else if (s_replayState == REPLAY_ROLL) {
			// move the camera forward and back towards the lane centre
			bowling_cameraPosY--;
			// Steps the camera by 2 towards x = 0 while it moves down the lane.
			if (bowling_cameraPosX < 0) {
				bowling_cameraPosX += 2;
			} else if (bowling_cameraPosX > 0) {
				bowling_cameraPosX -= 2;
			}
			updateMatchShootRollSpin(2);
		} else if (s_replayState == REPLAY_COLLISION) {
			updateMatchShootCollision(2);
		} else if (s_replayState == REPLAY_HOLD && s_timer++ > k_replay_hold_time) {
			// Replay option 0 leaves after one replay; any other value restarts it. The return
			// skips the touch check below.
			if (s_replay_option == 0) {
				gotoNextShoot();
				return;
			}
			initMatchReplay(1);
			return;
		}
		if (!isPointerReset() && pointerReleased && insideRect(k_ScreenWidth - 70, k_ScreenHeight - 50, k_ScreenWidth, k_ScreenHeight)) {
			pointerReset();
			gotoNextShoot();
		}
	}
	
	static void updateMatchShootCollision(int mode) {
		// On the first call the counter only moves from 1 to 2, so the collision is first computed
		// one frame later.
		if (bowling_calculateCollisionFirstTime == 1) {
			bowling_calculateCollisionFirstTime++;
		} else {
			// Toggles between 0 and 1 and is passed to the collision step.
			s_updateAnim++;
			if (s_updateAnim > 1) {
				s_updateAnim = 0;
			}
			if (shake_inProgress) {
				shake_update();
			}
			boolean collisionDone = bowling_calculateCollision(s_updateAnim, false);
			if (bowling_calculateCollisionFirstTime == 1) {
				PlaySound(DConfig.SOUND_HIT);
			} else if (bowling_calculateCollisionFirstTime == 2) {
				bowling_calculateCollisionFirstTime++;
			}
			// The shot ends once PIN_STATUS(0) reaches 8 and either the collision reports done or
			// the time in timer has passed.
			if (PIN_STATUS(0) == 8 && (System.currentTimeMillis() > timer || collisionDone)) {
				if (mode == 0) {
					setNextMatchState(MATCH_SHOOT_RESULT);
				} else if (mode == 2) {
					initMatchReplay(3);
				}
				// PIN_STATUS is indexed 1..10 here while PIN_SET_DEAD takes 0..9; any pin whose
				// status is not 0 or 10 is marked dead.
				for (int i = 10; i > 0; i--) {
					if (PIN_STATUS(i) != 0 && PIN_STATUS(i) != 10) {
						PIN_SET_DEAD(i - 1);
					}
				}
			}
		}
	}
	
	static void updateMatchShootResult() {
		
		if (!s_bForceReplay) {
			// The on-screen replay area counts only outside challenge mode and when the score bar
			// string is not 58.
			if (bowling_scoreBarStr != 58 && s_curGameMode != GAME_MODE_CHALLENGE && !isPointerReset() && pointerReleased && insideRect(k_ScreenWidth - 70, k_ScreenHeight - 50, k_ScreenWidth, k_ScreenHeight)) {
				pointerReset();
				s_bForceReplay = true;				
			}			
		}		
		if(s_tmp_step == 0) {
			if(bowling_resultAnim == 0){
				// Math.abs is needed because % can return a negative value, so this picks 48, 54
				// or 60 (dance: 30, 36 or 42).
				s_curFocusVideo = 48+(6*(Math.abs(math_rand() % 3)));				
				s_curDanceVideo = -1;
				s_refreshFocusVideo = true;
			} 
			else if(bowling_resultAnim == 1 || bowling_resultAnim == 3){
				s_curFocusVideo = -1;
				s_curDanceVideo = 30+(6*(Math.abs(math_rand() % 3)));
				s_refreshDanceVideo = true;
			} 
			else if(bowling_resultAnim == 2){
				s_curFocusVideo = -1;
				s_curDanceVideo = 66;
				s_refreshDanceVideo = true;
			} 
		}
		
		if(s_curGameMode == GAME_MODE_CHALLENGE)
		{
			updateMatchShootResultChallengeMode();
			return;
		}
		if (s_tmp_step == 0) {
			s_timer = 0;
			s_tmp_step++;
			if (bowling_resultAnim == 1 || bowling_resultAnim == 2 || bowling_resultAnim == 3) {
				PlaySound(DConfig.SOUND_REWARD);
			} else if (bowling_nbPinDown >= 6 && bowling_nbPinDown <= 9) {
				PlaySound(DConfig.SOUND_GOOD_SHOT);
			} else if (bowling_nbPinDown == 1 || bowling_nbPinDown == 2) {
				PlaySound(DConfig.SOUND_BAD_SHOT);
			}
		} else if (s_tmp_step == 1) {
			if (s_timer++ > k_result_show_time) {
				// Clamps the timer so it cannot keep growing while this step waits.
				s_timer = k_result_show_time + 1;
			}
			if (s_timer > k_result_show_time) {
				if (s_isCareerMode && (m_currentSoundID != 18) && bowling_nbSpecial > 0 && !isCPUPlaying()) {
					PlaySound(DConfig.SOUND_SCORE_END);
				}
				s_timer = 0;
				s_tmp_step++;
				
				video_seq_isOver = true;
				s_refreshFocusVideo = true;
				s_curFocusVideo = s_curRoomLogVideo;
				s_curDanceVideo = -1;
			}
		} else if (s_tmp_step >= 2 && s_tmp_step < bowling_nbSpecial + 2) {
			if (s_isCareerMode 
					|| (bowling_specialResult[s_tmp_step - 2] != 35 && bowling_specialResult[s_tmp_step - 2] != 44)) {
				if ((s_timer++ > k_result_combo_show_time) || skipStep()) {
					// The sound plays between specials, not after the last one.
					if (s_isCareerMode && s_tmp_step < bowling_nbSpecial + 1 && !isCPUPlaying()) {
						PlaySound(DConfig.SOUND_SCORE_END);
					}
					s_timer = 0;
					s_tmp_step++;
				}
			} else {
				s_timer = 0;
				s_tmp_step++;
			}
		} else  if (s_bForceReplay) {
				setNextMatchState(MATCH_REPLAY);
		} else {
    		gotoNextShoot();
    	}
    	
    }	
	static void updateMatchShootResultChallengeMode()
	{
		if (s_tmp_step == 0) {
			s_timer = 0;
			s_tmp_step++;
			video_seq_isOver = true;
			
		}
		else if(s_tmp_step == 1)			
		{
			if(video_seq_isOver||skipStep())
			{
				s_refreshFocusVideo = true;	
				s_curFocusVideo = s_curRoomLogVideo;
				s_curDanceVideo = -1;
				video_seq_isOver = true;
			}
			
			
			if((s_timer++ > k_result_show_time) && video_seq_isOver|| skipStep())
			{
				s_timer = 0;
				s_tmp_step++;
				video_seq_isOver = true;
			}	
		}
		else if(s_tmp_step == 2)
		{
			if((s_timer++ > k_result_show_time) ||skipStep())
			{
				s_timer = 0;
				s_tmp_step++;
				video_seq_isOver = true;				
			}	
		}
		else
		{
			// In challenge mode, a pin_status of 0 also forces the replay.
			if (s_bForceReplay || pin_status == 0 ) {
				setNextMatchState(MATCH_REPLAY);
			} else {
				gotoNextShoot();
			}
		}
	}

    // mode 0: live roll, mode 2: replay of the saved spins
    static void updateMatchShootRollSpin(int mode) {
        // In live mode, while the tutorial is pending, nothing moves until it is skipped.
        if (mode == 0 && s_haveShowTutorial == 0 && s_tmp3 == -1) {
            if (skipStep()) {
                s_tmp3 = 0;
            }
        } else {
            switch (s_tmp_step) {
                case 0:
                    // The roll starts only once the ball actor sets flag 2.
                    if (s_actorBall.testFlag(2)) {
                        initBallForRoll();
                        s_tmp_step = 1;
                        PlaySound(DConfig.SOUND_ROLL);
                    }
                    break;

                default:
                    if (shake_inProgress) {
                        shake_update();
                    }
                    if (s_isSkillTest && s_isCollideGate) {
                        setNextMatchState(MATCH_SHOOT_RESULT);
                        break;
                    }
                    if (s_currentSpin != 0) {
                        int clampedPower = bowling_power >= 16 ? bowling_power : 16;
                        // Integer division order shapes this value. At power 64 and spin 12: (10 +
                        // 90) * 12 / 64 = 18, times (15 - weight) / 10, so 18 for weight 5. At
                        // power 16 the first term is only 15, giving 15 * 12 / 16 = 11. A weight
                        // of 15 or more zeroes or reverses the drift.
                        int spinSpeed = (10 + clampedPower * 90 / 64 * clampedPower / 64)
                                * s_currentSpin / clampedPower
                                * (15 - k_ball_weights[s_playerBalls[game_currentPlayer]])
                                / 10;
                        pin_speed[0] += spinSpeed * 3;
                    }
                    pin_pos[0] += pin_speed[0];
                    pin_pos[1] += pin_speed[1];
                    if (s_ballOut == 0) {
                        if (s_currentSpin == 0) {
                            s_spinAnimCurFrame++;
                        } else {
                            s_spinAnimCurFrame += 2;
                        }
                        if (bowling_power <= 64) {
                            if (mode == 0) {
                                if (isCPUPlaying()) {
                                    if (s_AISpin != 0) {
                                        int aiPower = bowling_power >= 16 ? bowling_power
                                                : 16;
                                        // Example: AI spin 6 at power 32 gives 6 * (10 + 45) / 32
                                        // = 10.
                                        s_currentSpin = s_AISpin * (10 + aiPower
                                                * 90 / 64)
                                                / aiPower;
                                    }
                                } else if (((pointerPressed
                                        && insideRect(spinBallInMotionLeftPos))
                                        || IsKeyPressed(GK_LEFT))
                                        && s_currentSpin <= 0) {
                                    pointerReset();
                                    s_currentSpin--;
                                } else if (((pointerPressed
                                        && insideRect(spinBallInMotionRightPos))
                                        || IsKeyPressed(GK_RIGHT))
                                        && s_currentSpin >= 0) {
                                    pointerReset();
                                    s_currentSpin++;
                                } else if (((((pointerPressed || pointerDragged)
                                        && insideRect(spinBallInMotionLeftPos)) || IsKeyHold(GK_LEFT)))
                                        && s_currentSpin <= 0
                                        && s_frameCount
                                                % (8 - s_playerSpin) == 0) {
                                    pointerReset();
                                    s_currentSpin--;
                                } else if (((((pointerPressed || pointerDragged)
                                        && insideRect(spinBallInMotionRightPos)) || IsKeyHold(GK_RIGHT)))
                                        && s_currentSpin >= 0
                                        && s_frameCount
                                                % (8 - s_playerSpin) == 0) {
                                    pointerReset();
                                    s_currentSpin++;
                                } else if (s_frameCount
                                        % (8 - s_playerSpin) == 0) {
                                    // spin slowly decays back towards zero
                                    if (s_currentSpin > 0) {
                                        s_currentSpin--;
                                    } else if (s_currentSpin < 0) {
                                        s_currentSpin++;
                                    }
                                }
                                // The spin is stored before the ±12 clamp below, for CPU and human
                                // rolls alike. Replay loads it and clamps it the same way, so both
                                // passes see the same spin.
                                s_savedSpins[s_savedSpinIndex] = (byte) s_currentSpin;
                            } else if (mode == 2) {
                                s_currentSpin = s_savedSpins[s_savedSpinIndex];
                            }
                            // Both modes advance the index only on frames where the ball is in the
                            // lane and power is at most 64. Replay stays aligned with the
                            // recording only while that per-frame sequence matches.
                            s_savedSpinIndex++;
                        }
                        if (s_currentSpin > 12) {
                            s_currentSpin = 12;
                        }
                        if (s_currentSpin < -12) {
                            s_currentSpin = -12;
                        }
                        // Leaving the lane stops sideways motion. Shake and SET_SY apply only
                        // below full power.
                        if (Math.abs(pin_pos[0]) > I2F(LANE_HALF_WIDTH)) {
                            s_ballOut = 1;
                            pin_speed[0] = 0;
                            pin_speed[2] = 5;
                            if (bowling_power < 64) {
                                shake_start();
                                SET_SY(0, 3320);
                            }
                        }
                    } else {
                        s_spinAnimOffsetX += 3;
                        // Spin decays only to ±1 here, never to zero.
                        if (s_currentSpin > 1) {
                            s_currentSpin--;
                        } else if (s_currentSpin < -1) {
                            s_currentSpin++;
                        }
                        // ball drifts into the gutter
                        if (pin_pos[0] < 0) {
                            // Each frame the ball moves a third of the way toward a point 13 units
                            // outside the lane edge, on the side it left.
                            pin_pos[0] = (pin_pos[0] * 2 + I2F(-LANE_HALF_WIDTH
                                    - 13)) / 3;
                        } else {
                            pin_pos[0] = (pin_pos[0] * 2 + I2F(LANE_HALF_WIDTH + 13)) / 3;
                        }
                        pin_speed[0] = 0;
                        if (IsKeyPressed(k_key_OK)) {
                            setNextMatchState(MATCH_SHOOT_COLLISION);
                            // Y is pushed past 1520, so the end-of-lane check below also fires in
                            // this same frame.
                            pin_pos[1] = I2F(1650);
                        }
                    }
                    // At 1520 units down the lane, a live roll moves on to state 7 and a replay
                    // restarts.
                    if (F2I(pin_pos[1]) > 1520) {
                        if (mode == 0) {
                            setNextMatchState(MATCH_SHOOT_COLLISION);
                        } else if (mode == 2) {
                            initMatchReplay(2);
                        }
                    }
                    break;
            }
        }
    }

    static void updateMatchShootSetDirection() {
        startPlayBallNearby();
        if (s_tmp_step == 0) {
            interpolationValue += interpolationSpeed;
            if (interpolationValue > 64) {
                interpolationSpeed *= -1;
            } else if (interpolationValue <= 0) {
                interpolationSpeed *= -1;
            }
            // This equals F2I(95 * (64 - 2v)): v = 0 aims fully one way, v = 64 fully the other, v
            // = 32 straight ahead. The sign only flips after passing a bound, so v can overshoot
            // by one speed step.
            bowling_directionX = F2I((95 * (64 - interpolationValue))
                    + (-95 * interpolationValue))
                    - pin_pos[0];
            bowling_directionY = 1700 - pin_pos[1];
            normaliseDirection();
            if (IsKeyPressed(k_key_OK) || (pointerReleased && !isPointerReset())) {
                pointerReset();
                s_timer = 0;
                s_tmp_step++;
            }
        } else {
            // Post-increment means the state change happens on the ninth call after the confirm.
            if (s_timer++ > 7) {
                setNextMatchState(MATCH_SHOOT_ROLL_SPIN);
                // The direction is kept alongside s_savedPos and s_savedSpins.
                s_savedDirectionX = bowling_directionX;
                s_savedDirectionY = bowling_directionY;
            }
        }
    }

    static void updateMatchShootSetPos() {
        boolean cpuPlaying = isCPUPlaying();
        if (s_actorBall.m_actionID == 4 && s_actorBall.testFlag(2)) {
            s_actorBall.setAction(3);
            s_actorHand.setAction(2);
            s_actorHand2.setAction(3);
            s_actorHalo.setAction(1);
        }
        // The CPU waits while the ball is in action 4. A human can move during it.
        if (!cpuPlaying || s_actorBall.m_actionID != 4) {
            boolean readyToShoot = false;
            boolean moveRight = false;
            boolean moveLeft = false;
            s_lane_quality = 2;
            startPlayBallNearby();
            if (cpuPlaying) {
                // The CPU counts as arrived once within one step of its target. It is then snapped
                // exactly onto s_AIPos below.
                if (Math.abs(pin_pos[0] - s_AIPos) <= Math.abs(speed_x)) {
                    readyToShoot = true;
                } else if (pin_pos[0] > s_AIPos) {
                    moveLeft = true;
                } else if (pin_pos[0] < s_AIPos) {
                    moveRight = true;
                }
            } else {
                if ((IsKeyHold(GK_LEFT))
                        || (((pointerPressed || pointerDragged)
                                && insideRect(leftScreenRect)
                                && !insideRect(inGameMenuKey)
                                && !insideRect(ballPositionRect) && !insideRect(inGameIconForShowFrameRect)))) {
                    if (pointerDragged) {
                        pointerReset();
                        isAccelarateSpeedSetPosition = false;
                        moveLeft = true;
                    } else {
                        isAccelarateSpeedSetPosition = true;
                        moveLeft = true;
                    }
                } else if (IsKeyHold(GK_RIGHT)
                        || ((pointerPressed || pointerDragged)
                                && insideRect(rightScreenRect)
                                && !insideRect(inGameMenuKey)
                                && !insideRect(ballPositionRect)
                                && !insideRect(inGameIconForShowFrameRect))) {
                    if (pointerDragged) {
                        pointerReset();
                        isAccelarateSpeedSetPosition = false;
                        moveRight = true;
                    } else {
                        isAccelarateSpeedSetPosition = true;
                        moveRight = true;
                    }
                }
                if (pointerReleased && (insideRect(leftScreenRect) || insideRect(rightScreenRect))
                        && !insideRect(inGameMenuKey)
                        && !insideRect(ballPositionRect)
                        && !insideRect(inGameIconForShowFrameRect)) {
                    pointerReset();
                }
            }
            if (moveLeft) {
                s_lane_quality = 2;
                pin_pos[0] -= ((isAccelarateSpeedSetPosition) ? CGame.BALL_POS_ACCELARATE_FACTOR
                        * speed_x
                        : speed_x);
                // The step ramps from 1 to at most 2 while moving and resets to 1 when idle. A
                // press multiplies it by BALL_POS_ACCELARATE_FACTOR; a drag does not.
                if (++speed_x > 2) {
                    speed_x = 2;
                }
            } else if (moveRight) {
                s_lane_quality = 2;
                pin_pos[0] += ((isAccelarateSpeedSetPosition) ? CGame.BALL_POS_ACCELARATE_FACTOR
                        * speed_x
                        : speed_x);
                if (++speed_x > 2) {
                    speed_x = 2;
                }
            } else {
                speed_x = 1;
            }
            if (pin_pos[0] > 65) {
                pin_pos[0] = 65;
                s_lane_quality = 2;
            } else if (pin_pos[0] < -65) {
                pin_pos[0] = -65;
                s_lane_quality = 2;
            }
            if (cpuPlaying) {
                // Y is reset to 0 for the CPU's shot.
                if (readyToShoot) {
                    pin_pos[0] = s_AIPos;
                    pin_pos[1] = 0;
                    s_savedPos = pin_pos[0];
                    s_powerBarValue = s_AIPower;
                    computeRealPower(s_powerBarValue);
                    ballOutIfPowerOver(s_powerBarValue);
                    // The CPU takes position, power and spin in one step and goes straight to
                    // state 6. A human goes to state 3.
                    setNextMatchState(MATCH_SHOOT_ROLL_SPIN);
                }
            } else if ((isPointerPressed(ballPositionRect) && !insideRect(inGameIconForShowFrameRect))
                    || IsKeyPressed(k_key_OK)) {
                pointerReset();
                setNextMatchState(MATCH_SHOOT_SET_POWER);
                s_savedPos = pin_pos[0];
            } else if (isPointerPressed(inGameIconForShowFrameRect) && s_curGameMode != GAME_MODE_CHALLENGE) {
                pointerReset();
                setNextMatchState(MATCH_SHOW_FRAMESCORE);
            }
            bowling_cameraPosX = -pin_pos[0] * 2;
            // An arithmetic shift floors negatives. Position 65 gives camera -130 and offset -17;
            // position -65 gives 130 and offset 8.
            s_halo_offset_x = bowling_cameraPosX > 0 ? bowling_cameraPosX >> 4
                    : bowling_cameraPosX >> 3;
            testCheatCode();
        }
    }

    static void updateMatchShootSetPower() {
        if (s_haveShowTutorial == 0 && s_tmp3 == -1) {
            if (skipStep()) {
                s_tmp3 = 0;
            }
        } else {
            startPlayBallNearby();
            if (s_tmp_step == 0) {
                // Speed is in 1/256 units, and the shift floors. Rising steps are +1 to +4 per
                // frame; falling steps are -5 to -2. The bar can overshoot 0 or 100 by one step.
                s_powerBarValue += s_powerBarSpeed >> 8;
                // The sign is taken before adding 26, so the direction only flips at the 0 and 100
                // bounds. Adding 26 speeds up a rising bar and slows a falling one, within
                // 332..1190.
                int i = s_powerBarSpeed > 0 ? 1 : -1;
                s_powerBarSpeed += 26;
                int speed = Math.abs(s_powerBarSpeed);
                if (speed > 1190) {
                    speed = 1190;
                } else if (speed < 332) {
                    speed = 332;
                }
                s_powerBarSpeed = i * speed;
                if (s_powerBarValue >= 100) {
                    s_powerBarSpeed = -1190;
                } else if (s_powerBarValue <= 0) {
                    s_powerBarSpeed = 332;
                }
                if (IsKeyPressed(k_key_OK) || (pointerReleased && !isPointerReset() && !insideRect(inGameMenuKey)
                        && !insideRect(showFrameScorePos) && !insideRect(ballPositionRect))) {
                    pointerReset();
                    computeRealPower(s_powerBarValue);
                    // A power above the perfect window plays a different sound and sets a timer.
                    if (s_powerBarValue > k_powerbar_perfectValue_high) {
                        PlaySound(DConfig.SOUND_TOO_POWERFUL);
                        // s_tmp3 also gates the tutorial check at the top. Any value other than -1
                        // lets later calls skip that wait.
                        s_tmp3 = k_toopower_time;
                    } else {
                        PlaySound(DConfig.SOUND_MENU_CONFIRM);
                    }
                    s_tmp_step++;
                    s_timer = 0;
                    CDebug._trace("powerBarValue=" + s_powerBarValue + " power="
                            + bowling_power + " blowARack=" + bowling_blowARack);
                } else if (isPointerPressed(showFrameScorePos)) {
                    pointerReset();
                    setNextMatchState(MATCH_SHOOT_SET_POS);
                }
            } else {
                if (s_timer++ > k_powerbar_flash_time) {
                    setNextMatchState(MATCH_SHOOT_SET_DIRECTION);
                }
            }
        }
    }

    static void updateMatchShowFrameScore() {
        if (s_actorBall.m_actionID == 4 && s_actorBall.testFlag(2)) {
            s_actorBall.setAction(3);
            s_actorHand.setAction(2);
            s_actorHand2.setAction(3);
            s_actorHalo.setAction(1);
        }
        // Scrolling is off only for career mission 0 while it is the current mission.
        boolean canScroll = (!s_isCareerMode || !s_gameIsCurMission || s_curMission != 0) ? true
                : false;
        if (canScroll
                && (IsKeyPressed(GK_LEFT) || isListOfArrowPressed(listLeftArrowFrameScore))) {
            pointerReset();
            if (--s_frameScore_firstFrameIndex < 0) {
                s_frameScore_firstFrameIndex = 0;
            }
        } else if (canScroll
                && (IsKeyPressed(GK_RIGHT) || isListOfArrowPressed(listRightArrowFrameScore))) {
            pointerReset();
            s_frameScore_firstFrameIndex++;
            // Ten frames exist, so the first shown index may go up to 10 minus the number shown at
            // once.
            if (s_frameScore_firstFrameIndex > 10
                    - DScreen.k_frameScores_max_show_num) {
                s_frameScore_firstFrameIndex = 10
                        - DScreen.k_frameScores_max_show_num;
            }
        } else if (isPointerPressed(showFrameScorePos)) {
            pointerReset();
            setNextMatchState(MATCH_SHOOT_SET_POS);
        }
    }

    static void updateMatchShowMedal() {
        // Any release on screen or the confirm key continues.
        if (IsKeyPressed(k_key_OK) || isPointerReleased(0, 0, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight)) {
            pointerReset();
            setNextMatchState(MATCH_FRAME_START);
        }
    }

    static void updateMatchStart() {
        if (s_tmp_step == 0) {
            if (bowling_cameraPosY < 0) {
                bowling_cameraPosY++;
            }
            if (bowling_cameraPosX < 0) {
                bowling_cameraPosX++;
            } else if (bowling_cameraPosX > 0) {
                bowling_cameraPosX--;
            }
            // The camera eases one unit per frame toward the origin. Y only moves up from negative
            // values.
            if (bowling_cameraPosX == 0 && bowling_cameraPosY == 0
                    || skipStep()) {
                if (s_matchPlayerNum == 2) {
                    initMatchStartVS();
                } else {
                    initMatchStartDialog(false);
                }
            }
        } else if (s_tmp_step == 1) {
            boolean done = false;
            if (s_matchPlayerNum == 2) {
                s_player_x[0] -= DScreen.k_match_start_vs_player_out_speed;
                s_player_x[1] += DScreen.k_match_start_vs_player_out_speed;
                // Only a two-player match can leave this step. The same holds for step 3.
                done = (s_player_x[1] >= DScreen.k_match_start_vs_player_x_max);
            }
            if (done) {
                s_tmp_step = 2;
            }
        } else if (s_tmp_step == 2) {
            if (s_actorInGame.testFlag(2)) {
                // Dialogs are shown one after another until getDialogID reports -1.
                if (getDialogID() == -1) {
                    s_tmp_step = 3;
                } else {
                    initMatchStartDialog(true);
                }
            }
        } else if (s_tmp_step == 3) {
            boolean done = false;
            if (s_matchPlayerNum == 2) {
                s_player_x[0] -= DScreen.k_match_start_vs_player_out_speed;
                s_player_x[1] += DScreen.k_match_start_vs_player_out_speed;
                done = (s_player_x[0] < DScreen.k_match_start_vs_player_x_out);
            }
            if (done) {
                exitMatchStart();
            }
        } else if (s_tmp_step == 4) {
            if (updateCommonDialog()) {
                exitMatchStart();
            }
        }
    }

    private static final void updateMenuBar() {
        // Key 3 restarts the bar from zero height, growing 2 per frame.
        if (IsKeyPressed(3)) {
            s_menu_bar_half_h = 0;
            s_menu_bar_breath_speed = 1;
        } else if (s_menu_bar_half_h < DScreen.k_menu_bar_half_height) {
            s_menu_bar_half_h += 2;
        } else {
            // bar "breathes" between its normal and enlarged height
            if (s_frameCount % 3 > 1) {
                s_menu_bar_half_h += s_menu_bar_breath_speed;
                if (s_menu_bar_half_h > DScreen.k_menu_bar_half_height
                        + DScreen.k_menu_bar_enlarge_half_height
                        || s_menu_bar_half_h < DScreen.k_menu_bar_half_height) {
                    s_menu_bar_breath_speed *= -1;
                }
            }
        }
    }

    // returns the rank the score was inserted at, or -1
    static int updateNewHighScore(short score, String name) {
        int rank = -1;
        if (score == 0) {
            rank = -1;
        } else {
            int index = 9;
            // The table is sorted in descending order. A score must be strictly greater to pass an
            // entry, so ties rank below the existing equal score. Zero or a score not above entry
            // 9 returns -1.
            while (index >= 0 && score > s_highScores[index]) {
                index--;
            }
            if (index == 9) {
                rank = -1;
            } else {
                rank = index + 1;
                // Inserting at rank 3 moves entries 3..8 to 4..9 and drops the old entry 9. Names
                // and new-flags move with their scores.
                for (int j = 9; j > rank; j--) {
                    s_highScores[j] = s_highScores[j - 1];
                    s_highScoreNames[j] = s_highScoreNames[j - 1];
                    s_rankNew[j] = s_rankNew[j - 1];
                }
                s_highScores[rank] = score;
                s_highScoreNames[rank] = name;
                s_rankNew[rank] = (byte) 1;
            }
        }
        return rank;
    }

    static void updateOption() {
        drawMenuBG();
        s_fontMain.DrawString(s_g, s_commonTexts[14], DScreen.k_ScreenHalfWidth, DScreen.k_mainMenu_title_y,
                17);
        paintButtons(s_g);
        DrawScrollMenu(OPTION_MENU, DScreen.k_OptionMenu_start_y);
        NavigateScrollMenu(OPTION_MENU.length, OPTION_MENU.length);
        // s_curMenuItem must index into OPTION_MENU.
        ConfirmMenu(OPTION_MENU[s_curMenuItem]);
        drawSoftKeyCommand(null, s_commonTexts[47]);
        // Key 131072 leaves the options to state 3.
        if (IsKeyPressed(GK_RIGHT_SOFT)) {
            changeState(GAME_STATE_MAIN_MENU);
        }
    }

    static void updatePinLayingPos(int pin) {
        int pinStep = I2F(7);
        int maxDistX = I2F(40);
        // Pins are numbered 1 to 10. Index 0 of pin_pos and pin_speed holds the ball here.
        for (int other = 1; other <= 10; other++) {
            if (pin != other) {
                switch (PIN_STATUS(pin)) {
                    case 0:
                        // A moving standing pin is stopped when another pin lies within two steps
                        // behind it (I2F(14)) and within I2F(40) sideways. That other pin gets
                        // status 6.
                        if ((SX(pin) != 0 || SY(pin) != 0)
                                && PY(other) >= PY(pin)
                                && PY(other) - PY(pin) <= pinStep << 1
                                && Math.abs(PX(pin) - PX(other)) <= maxDistX) {
                            SET_SX(pin, 0);
                            SET_SY(pin, 0);
                            PIN_SETSTATUS(other, 6);
                        }
                        break;
                    case 2:
                        if (PIN_HANGLE(pin) == 2
                                && PIN_HANGLE(pin) == PIN_HANGLE(other)) {
                            if (PIN_VANGLE(pin) == PIN_VANGLE(other)
                                    && PIN_VANGLE(pin) == 0) {
                                if (PY(other) >= PY(pin)
                                        && PY(other) - PY(pin) <= pinStep * 3
                                        && Math.abs(PX(pin) - PX(other)) <= maxDistX) {
                                    // The other pin is pushed to exactly three steps (I2F(21))
                                    // behind the lying pin.
                                    SET_PY(other, PY(pin) + (pinStep * 3));
                                }
                            } else {
                                if (PY(other) >= PY(pin)
                                        && PY(other) - PY(pin) <= pinStep * 3
                                        && Math.abs(PX(pin) - PX(other)) <= maxDistX) {
                                    SET_PY(other, PY(pin) + (pinStep * 3));
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
    
    
    
    /** update pin position */
    static void updatePinPos( int pin)
    {
        // Moves the pin a quarter of its speed, then checks only standing pins (status 0, never
        // itself). The first blocking pin stops the pin and ends the loop, so later pins are not
        // tested this step.
        int oldX = PX(pin), oldY = PY(pin);
        
        SET_PX(pin, PX(pin) + SX(pin)/4);
        SET_PY(pin, PY(pin) + SY(pin)/4);
        
        int radi = I2F(14);
        for ( int i = 1; i <= 10; i++)
        {
            if ( PIN_STATUS(i) == 0 && i != pin  )
            {
                // Both top positions are refreshed before the test because bowling_checkCollision
                // is given pins whose tops may have moved.
                updatePinTopPos( pin );
                updatePinTopPos( i );
                
                if ( bowling_checkCollision( pin, i, radi>>1, radi>>1) )
                {
                    int y = PY(i) - I2F(14);
                    
                    // Clamps the pin 14 units short of the blocking pin, but only when that point
                    // lies ahead of the old Y. X is moved along the same line of travel. For
                    // example, oldX=0, oldY=0, new position (100, 400) and y=200 give X = 0 +
                    // 200*100/400 = 50.
                    if ( y-oldY > 0 )
                    {
                        // A purely sideways move would divide by zero, so X falls back to its old
                        // value.
                        if ( PY(pin)-oldY != 0 )
                            SET_PX(pin,oldX + ( y-oldY )*(PX(pin)-oldX)/(PY(pin)-oldY));
                        else
                            SET_PX(pin,oldX);
                        SET_PY(pin,y);
                        break;
                    }
                }
            }
        }
    }
    
    /** 
     * update pin top pos
     * topX = |cos(vAngle)|*cos(hAngle)*40;
     * topY = |cos(vAngle)|*sin(hAngle)*40;
     * topZ = sin(vAngle)*40;
     */
    static void updatePinTopPos( int pin)
    {
        // Index 0 gets no top position; updatePinPos only works on pins 1 to 10.
        if ( pin == 0 )
            return;
        
        int vAngle = 32, hAngle = 0;
        // lift up is special case
        boolean liftUp = false;
        
        // PIN_HANGLE picks a pose group and PIN_VANGLE the frame within it. Each pair maps to a
        // fixed vAngle/hAngle; anything unlisted keeps vAngle 32, hAngle 0, except the outer
        // default, which uses 0, 0.
        switch (PIN_HANGLE(pin))
        {
        case 0:
        case 5:
        case 6:
            vAngle = 64;
            hAngle = 0;
            break;
        case 1:
            // Frames 3 to 5 of this group use vAngle 96, the rest 32. Frames outside 0 to 7 keep
            // hAngle 0.
            vAngle =  ( (PIN_VANGLE(pin) >= 3) && (PIN_VANGLE(pin) <= 5)) ? 96 : 32;
            switch (PIN_VANGLE(pin))
            {
            case 0:
                hAngle = 0;
                break;
            case 1:
                hAngle = 0x20;
                break;
            case 2:
                hAngle = 0x40;
                break;
            case 3:
                hAngle = 0x60;
                break;
            case 4:
                hAngle = 0x80;
                break;
            case 5:
                hAngle = 0xa0;
                break;
            case 6:
                hAngle = 0xc0;
                break;
            case 7:
                hAngle = 0xe0;
                break;
            default:
                break;
            }
            break;
        case 2:
            vAngle = ( (PIN_VANGLE(pin) >= 4) && (PIN_VANGLE(pin) <= 11)) ? 128 : 0;
            switch (PIN_VANGLE(pin))
            {
            case 0:
                hAngle = 0x00;
                break;
            case 1:
                hAngle = 0x10;
                break;
            case 2:
                hAngle = 0x20;
                break;
            case 3:
                hAngle = 0x34;
                break;
            case 4:
                hAngle = 0x50;
                break;
            case 5:
                hAngle = 0x60;
                break;
            case 6:
                hAngle = 0x70;
                break;
            case 7:
                hAngle = 0x80;
                break;
            case 8:
                hAngle = 0x90;
                break;
            case 9:
                // Frames 9 to 13 also shift the top up by a raw 3000 after the formula. That
                // offset is not passed through I2F.
                hAngle = 0xa0;
                liftUp = true;
                break;
            case 10:
                hAngle = 0xb0;
                liftUp = true;
                break;
            case 11:
                hAngle = 0xc0;
                liftUp = true;
                break;
            case 12:
                hAngle = 0xd4;
                liftUp = true;
                break;
            case 13:
                hAngle = 0xee;
                liftUp = true;
                break;
            default:
                hAngle = 0x00;
                break;
            }
            break;
        case 3:
            switch (PIN_VANGLE(pin))
            {
            case 0:
                vAngle = 0x6b;
                hAngle = 0x80;
                break;
            case 1:
                vAngle = 0x55;
                hAngle = 0x80;
                break;
            case 2:
                vAngle = 0x2b;
                hAngle = 0x00;
                break;
            case 3:
                vAngle = 0x15;
                hAngle = 0x00;
                break;
            case 4:
                // Frames 4, 6 and 7 keep the starting vAngle of 32.
                hAngle = 0xc0;
                break;
            case 5:
                vAngle = 0x60;
                hAngle = 0xa0;
                break;
            case 6:
                hAngle = 0xe0;
                break;
            case 7:
                hAngle = 0x40;
                break;
            default:
                vAngle = 0x40;
                hAngle = 0x00;
                break;
            }
            break;
        default:
            vAngle = 0;
            hAngle = 0;
            break;
        }
        
        
        // The shifts assume math_sin and math_cos return values scaled by 64. Z has one such
        // factor and removes it with >>6; X and Y multiply two factors and remove them with >>12.
        // A negative Z is clamped to 0, so the top never ends up below the floor.
        SET_PTOPZ(pin,PZ(pin) + ((I2F(40) * math_sin(vAngle))>>6)  );
        SET_PTOPY(pin,PY(pin) + ( (I2F(40) *  Math.abs(math_cos(vAngle)) * math_sin(hAngle)) >>12 ) );
        SET_PTOPX(pin,PX(pin) +
                ((I2F(40) *  Math.abs(math_cos(vAngle)) *  math_cos(hAngle)) >>(12))   );
        
        if ( PTOPZ(pin) < 0) 
        {
            SET_PTOPZ(pin,0);
        }
        if ( liftUp  ) 
            SET_PTOPY(pin,PTOPY(pin)-3000 ); // lift up
    }
     
    /**
    * plays a random reaction on the pin-side actor, once per ball
    */
    static void updatePlayBallNearby() {
        if (s_skipAI)
            return;

        if (s_playBallBallActorID < 0 || s_playBallPinActorID < 0)
            return;

        // Flag 8 means the reaction already played for this ball, and flag 2 must be set. Together
        // they make the reaction happen at most once per ball.
        if ((s_roomActors[s_playBallBallActorID].testFlag(8))
                || !(s_roomActors[s_playBallBallActorID].testFlag(2)))
            return;

        // The action number is always at least 2.
        int act = Math.abs(math_rand(0, 3)) + 2;

        s_roomActors[s_playBallPinActorID].setAction(act);

        // mark the reaction as played
        s_roomActors[s_playBallBallActorID].setFlag(8);
    }
    
    
    /** update score view */
    static boolean updateScoreView(){
        boolean quit=false;
        // s_tmp2 is the score view phase: 0 reveals rows, 1 counts up money (career mode only), 2
        // waits for confirm. skipStep() jumps straight to the end of phases 0 and 1.
        if ( s_tmp2 == 0  )// rows appear
        {
            int time =  5;
            if ( s_isCareerMode )
                time = 6;
            
            // timer counts revealed rows, up to 5, or 6 in career mode. A row is added once
            // s_timer passes k_scoreView_row_appear_time frames. timer is the same long that
            // updateSelPlayer uses for its flash time.
            if (    timer <= time && (skipStep() == false ))
            {
                if (s_timer++ > k_scoreView_row_appear_time)
                {
                    timer++;
                    s_timer = 0;
                }
            }
            else{
                
                timer = time;
                if ( s_isCareerMode )
                    {
                    PlaySound(DConfig.SOUND_SCORE);
                    s_tmp2 =1;
                    initScoreViewMoneyAnim();
                }
                else {
                    s_tmp2 =2;
                }
                s_timer=0;
            }
        }
        else if ( s_tmp2 == 1) // show money anim
        {
            updateScoreViewMoneyAnim();
            
            s_tmp1 += k_scoreView_total_adding_speed;
            
            // Challenge mode counts up to credit*1000 instead of the first bonus entry. s_tmp1 is
            // clamped to the target, so overshoot from the step size never shows.
            int totalBonus = (s_curGameMode == GAME_MODE_CHALLENGE)?(s_curChallengeCredit*1000):(s_totalBonus[0]);
            if ( s_tmp1 >= totalBonus || (skipStep()) )
            {
                PlaySound(DConfig.SOUND_SCORE_END);
                s_tmp1 =totalBonus;
                s_tmp2 =2;
            }
        }
        else if ( s_tmp2 == 2) // wait fire key
        {
            if (s_isCareerMode)
                updateScoreViewMoneyAnim();
            
            if ( IsKeyPressed(k_key_OK)||(pointerReleased&&!isPointerReset()))
            {
                pointerReset();
                if (s_isCareerMode)
                    freeScoreViewMoneyAnim();
                // The view only reports done from phase 2. The money anim is freed here, so it
                // must not be updated after this return.
                return true;
            }
        }
        
        // deal player head selection
        int x, disX,playersWidth;
        
        // The head row is centred on k_scoreView_players_center_x. An even count starts half a gap
        // further right. For example, 4 players, centre 120, gap 40 give 120 - 80 + 20 = 60.
        if ( s_matchPlayerNum%2 ==0 )
            playersWidth = k_scoreView_players_center_x - (k_scoreView_players_gap * (s_matchPlayerNum>>1)) + k_scoreView_players_gap/2;
        else
            playersWidth = k_scoreView_players_center_x - (k_scoreView_players_gap* (s_matchPlayerNum>>1));
        x =   playersWidth - k_head_icon_width/2;
        
        for ( int i = 0; i < s_matchPlayerNum ; i++)
        {
            disX = x +(k_head_icon_width*i);
            if ( isPointerPressedOrDragged(disX,k_scoreView_players_y,disX+k_head_icon_width,
                    k_scoreView_players_y+k_head_icon_width ) || isPointerReleased(disX,k_scoreView_players_y,disX+k_head_icon_width,
                            k_scoreView_players_y+k_head_icon_width ))
                s_curScoreViewPlayer = i;
        }
        
        // test key left and right
        if ( IsKeyPressed(GK_LEFT) )
        {
            // Left and right wrap around the player list.
            s_curScoreViewPlayer--;
            if ( s_curScoreViewPlayer < 0 )
                s_curScoreViewPlayer = s_matchPlayerNum-1;
        }
        else if ( IsKeyPressed(GK_RIGHT) )
        {
            s_curScoreViewPlayer++;
            if ( s_curScoreViewPlayer > s_matchPlayerNum-1 )
                s_curScoreViewPlayer = 0;
        }
        
        return quit;
    }
    
    /** update money anim in scoreview */
    static void updateScoreViewMoneyAnim()
    {
        for ( int i = 0; i < k_scoreView_money_anim_num; i++)
        {
            // vx sits in the high 4 bits of a signed byte, so >>4 gives -8 to 7. x is a byte, so
            // the compound add narrows the result back to -128..127.
            s_moneyAnim_x[i]+= s_moneyAnim_vx_action[i]>>4;
            s_moneyAnim_y[i]+= k_scoreView_money_anim_vy;
            // A coin that falls past the bottom restarts at k_scoreView_money_anim_y_reset.
            if ( s_moneyAnim_y[i] > k_ScreenHeight ) 
                s_moneyAnim_y[i] = k_scoreView_money_anim_y_reset;
        }
    }
    
    /** scroll the page; true once it has scrolled past the page height plus offY */
    static boolean updateScrollPage( int offY )
    {
        boolean changeFrame = false;
        // speed up while held
        if ( IsKeyHold( 3 ) )
        {
            // Speed ramps by k_scrollPage_acc while key 3 is held and eases back to the initial
            // speed otherwise. It can exceed the max by up to one step.
            if ( s_scrollPageSpeed < k_scrollPage_maxSpeed )
                s_scrollPageSpeed+=k_scrollPage_acc;
        }
        else if ( s_scrollPageSpeed > k_scrollPage_initSpeed )
            s_scrollPageSpeed-=k_scrollPage_acc;
        
        // scroll back while held
        if ( IsKeyHold( GK_UP ) )
        {
            // Holding key 1 scrolls back, stopping at 0. Otherwise the page always advances.
            s_scorllPageOffY -=s_scrollPageSpeed;
            if ( s_scorllPageOffY <0 )
                s_scorllPageOffY = 0;
        }
        else s_scorllPageOffY+=s_scrollPageSpeed;
       
        // The offset is in pixels<<8, so the limit is shifted too. For example, page height 200
        // and offY 40 give 240<<8 = 61440.
        changeFrame = ( s_scorllPageOffY >= (ASprite._page_height+offY)<<8 );
        
        return changeFrame;
    }
    
    /** update sel city */
    static void updateSelCity() {
        moveCityCursor(false);
        
        drawWorldMap(s_cursorX >> 8, s_curCity, false, false);
        // title
        s_fontMain.DrawString(s_g, s_menuTexts[5], k_ScreenHalfWidth, k_mainMenu_title_y, 17 );

        // softkeys
        if (!s_isCursorMoving) {
            // A locked city gets no confirm softkey.
            drawSoftKeyCommand((isCityLocked(s_curCity)) ? (null) : (s_commonTexts[46]), s_commonTexts[47]);
            
            if (pointerReleased && (!isPointerReset())
                    && !insideRect(leftSoftKey) && !insideRect(rightSoftKey)) {
                for (int i = 0; i < s_city_num; i++) 
                {
                    // A tap only acts on the city that is already selected; taps on other cities
                    // are ignored here.
                    if (insideRect(cityMapLoc[i]) && i == s_curCity) 
                    {
                        if (isCityLocked(s_curCity))
                            return; //locked
                        // else its is unlocked
                        s_gameIsCurMission = false;

                        // City field 8 gives the room that state 6 opens.
                        s_curRoomID = getCityData(s_curCity, 8);
                        changeState(GAME_STATE_LOAD_GAME);
                        PlaySound(DConfig.SOUND_MENU_CONFIRM);
                        pointerReset();
                    }
                }
            } 
            else if ((IsKeyPressed(GK_M)) || ( isPointerPressed(leftSoftKey)) )
            { 
                pointerReset();
                if ( !isCityLocked( s_curCity ) ) 
                {
                    s_gameIsCurMission = false;
                    s_curRoomID = getCityData( s_curCity, 8 );
                    
                    changeState( GAME_STATE_LOAD_GAME );
                    PlaySound(DConfig.SOUND_MENU_CONFIRM);
                }
            } else if (IsKeyPressed(GK_RIGHT_SOFT)) {

                // Back clears the player slot being chosen and returns to that mode's selection
                // state. Modes other than 1 and 4 behave like mode 0.
                if (s_curGameMode == GAME_MODE_SINGLE)
                {
                    s_playerIDs[0] = -1;
                    changeState(GAME_STATE_SEL_PLAYER);
                } else if (s_curGameMode == GAME_MODE_BATTLE_CPU)
                {
                    s_playerIDs[1] = -1;
                    s_tmp_step = 0;
                    changeState(GAME_STATE_BATTLE_SEL_CPU);

                }
                else if (s_curGameMode == GAME_MODE_BATTLE_PLAYER)
                {
                    s_playerIDs[s_curSelPlayer] = -1;
                    s_tmp_step = 0;
                    changeState(GAME_STATE_BATTLE_SEL_PLAYER);

                } 
                else
                { 
                    s_playerIDs[0] = -1;
                    changeState(GAME_STATE_SEL_PLAYER);
                }
            }
        }
    }
    
    /** update sel language */
    static void updateSelLang() {
        if (s_prevGameState == GAME_STATE_OPTION)
            drawMenuBG();
        else
            fillScreen(0);

        s_fontMain.DrawPage(s_g, s_strSelectLanuage[s_curSelLang][0], k_ScreenHalfWidth, k_chooselang_title_y, k_ScreenWidth, 17);
                // The line space is forced to 40 every frame, before both the row layout and the
                // hit rects read it.
                DScreen.k_chooselang_line_space = 40;
                // Centres 6 rows: (H - 5*space)/2. For example, H=320 and space 40 give 60, so the
                // rows sit at 60, 100 … 260. posY repeats this formula and must stay equal to
                // startPosY, because the hit rects use startPosY.
                final int startPosY = (k_ScreenHeight - 6
                                * DScreen.k_chooselang_line_space + DScreen.k_chooselang_line_space) / 2 ;

                for (int i = 0; i < 6; i++) {
                    final int posY = (k_ScreenHeight - 6 * DScreen.k_chooselang_line_space + DScreen.k_chooselang_line_space) / 2 + DScreen.k_chooselang_line_space * i ;
                    int pal = (s_curSelLang == i)?(0):(2);
                    drawMenuItem(s_strSelectLanuage[i][1], posY, (s_curSelLang == i), pal, 0);
                }

                s_fontMain.SetCurrentPalette(0);
                // The back label appears only when coming from state 16, matching the only path
                // that accepts back.
                drawSoftKeyCommand(null, (s_prevGameState == GAME_STATE_OPTION) ? (s_strSelectLanuage[s_curSelLang][3]) : (null));

                if (IsKeyPressed(GK_UP)) {
                    PlaySound(DConfig.SOUND_MENU_BROWSE);
                    // Up and down wrap through the 6 languages.
                    s_curSelLang = s_curSelLang - 1;
                    if (s_curSelLang < 0) {
                        s_curSelLang = 6 - 1;
                    }
                } else if (IsKeyPressed(GK_DOWN)) {
                    PlaySound(DConfig.SOUND_MENU_BROWSE);
                    s_curSelLang = s_curSelLang + 1;
                    if (s_curSelLang >= 6) {
                        s_curSelLang = 0;
                    }
                }
                else if (IsKeyPressed(GK_M)) {
                    PlaySound(DConfig.SOUND_MENU_CONFIRM);
                    // Common texts reload only on a real language change. Menu texts always
                    // reload, and the choice is saved before leaving.
                    if (s_curLanguage != s_curSelLang) // reload text
                    {
                        s_curLanguage = s_curSelLang;
                        s_commonTexts = LoadTextBlock(0);// update texts
                    }
                    s_menuTexts = LoadTextBlock(1);
                    s_savedLanguage = s_curLanguage;
                    saveLoadRecord(true);
                    changeState((s_prevGameState == GAME_STATE_OPTION) ? (GAME_STATE_OPTION) : (GAME_STATE_LEGAL));

                }
                // fire can be replace with pointer flow
                else if (pointerReleased && !isPointerReset()) {
                    int height =  DScreen.k_chooselang_line_space;
                    int x0 = 0, y0 = 0, x1 = 0, y1 = 0;
                    for (int i = 1; i <= 6; i++) {
                        // Each hit rect is 160 pixels wide, centred, and spans FONT_HEIGHT above
                        // and below its row.
                        x0 = (k_ScreenWidth - 160) >> 1;
                        y0 = startPosY - FONT_HEIGHT + (i - 1) * height;
                        x1 = (k_ScreenWidth + 160) >> 1;
                        y1 = startPosY + FONT_HEIGHT + (i - 1) * height;
                        if ( insideRect(x0, y0, x1, y1) ) {
                            s_curSelLang = i - 1;
                            PlaySound(DConfig.SOUND_MENU_CONFIRM);
                            if (s_curLanguage != s_curSelLang) // reload text
                            {
                                s_curLanguage = s_curSelLang;
                                s_commonTexts = LoadTextBlock(0);// update texts
                            }
                            s_menuTexts = LoadTextBlock(1);
                            s_savedLanguage = s_curLanguage;
                            saveLoadRecord(true);
                            changeState((s_prevGameState == GAME_STATE_OPTION) ? (GAME_STATE_OPTION) : (GAME_STATE_LEGAL));
                        }
                    }
                } else if (s_prevGameState == GAME_STATE_OPTION && (IsKeyPressed(GK_RIGHT_SOFT))) {
                    changeState(GAME_STATE_OPTION);
                }
                else
                {
                    int height =  DScreen.k_chooselang_line_space;
                    int x0 = 0, y0 = 0, x1 = 0, y1 = 0;
                    // Press or drag only highlights a row; selection happens on release.
                    for (int i = 1; i <= 6; i++) {
                        x0 = (k_ScreenWidth - 160) >> 1;
                        y0 = startPosY - FONT_HEIGHT + (i - 1) * height;
                        x1 = (k_ScreenWidth + 160) >> 1;
                        y1 = startPosY + FONT_HEIGHT + (i - 1) * height;
                        if ( isPointerPressedOrDragged(x0, y0, x1, y1) ) {
                            s_curSelLang = i - 1;
                        }
                    }
                }
                updateMenuBar();
    }
    
    /** update select player */
    static void updateSelPlayer() {
        // The character grid is drawn and updated in both steps.
        final boolean charSelect = updateSelectCharacter(s_menuTexts[2]);

        if (s_tmp_step == 0) {
            // select character
            if (charSelect
                    && (IsKeyPressed(GK_M) || (pointerReleased
                            && (!isPointerReset()) && (s_prevMenuItem == s_curMenuItem)))) {
                // go input name
                s_prevMenuItem = -1;
                pointerReset();
                PlaySound(DConfig.SOUND_MENU_CONFIRM);
                // update flash timer for selected box
                timer = k_selCharacter_box_flash_time;
                s_playerIDs[0] = (byte) s_curMenuItem; // set player
                s_tmp_step = 1;
                // Player field 0 indexes the common texts to give the default name, which is
                // trimmed and can be edited in step 1.
                int score = getPlayerData(s_curMenuItem, 0);
                s_playerNames[0] = s_tmp_name = makeNameToMaxLen(s_commonTexts[score]);
                initEditName(s_tmp_name.trim());
            } else if (IsKeyPressed(GK_RIGHT_SOFT)) {
                if (s_curGameMode == GAME_MODE_BATTLE_CPU) {
                    changeState(GAME_STATE_BATTLE_MENU);
                }
                else if (s_curGameMode == GAME_MODE_CHALLENGE) {
                    changeState(GAME_STATE_CHALLENGE_MENU);
                }
                else
                {
                    changeState(GAME_STATE_MAIN_MENU);
                }
            }
        } else if (s_tmp_step == 1) {
            // Mode 0 passes through the name step at once without waiting for OK, and so without a
            // sound.
            if ((s_curGameMode == GAME_MODE_SINGLE)
                    || ((charSelect)
                    && ((IsKeyPressed( k_KeyMenu_OK_without5 )) ||
                            isPointerPressed(okRect))))// ok key
            {
                currentSlectedAlphaBet = -3; 

                pointerReset();
                if (s_curGameMode != GAME_MODE_SINGLE)
                    PlaySound(DConfig.SOUND_MENU_CONFIRM);
                s_playerNames[0] = s_tmp_name;
                if (s_curGameMode == GAME_MODE_BATTLE_CPU) {
                    s_curMenuItem = 0;
                    s_scrollMenuFirstItemIndex = 0;
                    s_tmp_step = 0; 
                    changeState(GAME_STATE_BATTLE_SEL_CPU);
                }
                else {
                    changeState(GAME_STATE_SEL_CITY);
                }

            } else if (IsKeyPressed(GK_RIGHT_SOFT)) {
                // Back from name entry returns to character choice and frees slot 0.
                s_tmp_step = 0;
                s_playerIDs[0] = -1;

            }
        }
    }

    static void updateWorldMap() {
        // Dispatches on s_tmp_step. Steps with no case (11, 13 to 19, above 20) do nothing that
        // frame.
        switch(s_tmp_step) {
            case 0:
                worldMap_SelCity();
                // Cheat input is only checked while choosing a city.
                testCheatCode();
                break;

            case 1:
                worldMap_CityMenu();
                break;

            case 2:
                worldMap_Dialog();
                break;

            case 3:
                worldMap_SMS();
                break;

            case 4:
                worldMap_ConditionList();
                break;

            case 5:
                worldMap_MissionComplete();
                break;

            case 6:
                worldMap_Unlock();
                break;

            case 7:
                worldMap_CompleteDialog();
                break;

            case 8:
                worldMap_CareerFinish();
                break;

            case 9:
                worldMap_GetExp();
                break;

            case 10:
                worldMap_UnlockCBB();
                break;

            case 12:
                worldMap_Home();
                break;

            case 20:
                worldMap_IGPLikeGame();
                break;

            default:
                break;
        }
    }

    static void updateSplash() {
        drawSplash();
        // With sound on, the prompt and input wait until drawMusicLegal returns true.
        if (!m_isSoundOn || drawMusicLegal()) {
            // blinking "press any key" text
            if (s_frameCount % DScreen.k_blink_text_time_a > DScreen.k_blink_text_time_b)
                s_fontSmall.DrawString(s_g, s_commonTexts[62], DScreen.k_ScreenHalfWidth, DScreen.k_Splash_AnyKeyY, 17);
            if (IsKeyPressed(GK_M) || pointerReleased && !isPointerReset()) {
                // The tap is consumed before the state change so it does not also act in state 3.
                pointerReset();
                changeState(GAME_STATE_MAIN_MENU);
            }
        }
    }

    /**
     * Returns whether the current selection may be confirmed. Step 0 browses players, step 1 edits
     * the name, and any other step allows confirming.
     */
    static boolean updateSelectCharacter(String title) {
        drawMenuBG();
        // Anchor 17 is the MIDP HCENTER|TOP, and 20 below is LEFT|TOP.
        s_fontMain.DrawString(s_g, title, DScreen.k_ScreenHalfWidth, DScreen.k_mainMenu_title_y, 17);
        int headsX = drawHeadsCentered(null, DScreen.k_selCharacter_max_heads_show, DScreen.k_ScreenHalfWidth, DScreen.k_selCharacter_heads_y, 0, true);
        paintLeftArrowButton(s_g, DScreen.k_selCharacter_heads_arrow_left, DScreen.k_selCharacter_heads_arrow_y);
        paintRightArrowButton(s_g, DScreen.k_selCharacter_heads_arrow_right, DScreen.k_selCharacter_heads_arrow_y);
        s_sprites[6].GetAFrameRect(leftArrowPos, 3, 0, DScreen.k_selCharacter_heads_arrow_left, DScreen.k_selCharacter_heads_arrow_y, 0, 0, 0);
        s_sprites[6].GetAFrameRect(rightArrowPos, 4, 0, DScreen.k_selCharacter_heads_arrow_right, DScreen.k_selCharacter_heads_arrow_y, 0, 0, 0);
        // enlarge the arrow touch areas
        leftArrowPos[0] -= 8;
        leftArrowPos[1] -= 8;
        leftArrowPos[2] += 8;
        leftArrowPos[3] += 8;
        rightArrowPos[0] -= 8;
        rightArrowPos[1] -= 8;
        rightArrowPos[2] += 8;
        rightArrowPos[3] += 8;
        // The cursor sits over the selected head's slot within the visible window. For example,
        // item 5 with first index 4 lands one icon width right of headsX.
        int cursorX = headsX + (s_curMenuItem - s_scrollMenuFirstItemIndex) * DScreen.k_head_icon_width;
        if(s_tmp_step == 0)
        {
            s_actorMenu.drawAction(s_g, 16, cursorX, DScreen.k_selCharacter_heads_y);
        } else
        {
            // Outside browsing, action 17 is shown only while timer counts down. It is decremented
            // once per frame after the test.
            if(timer-- > 0L)
                s_actorMenu.drawAction(s_g, 17, cursorX, DScreen.k_selCharacter_heads_y);
        }
        if(s_matchPlayerNum > 1)
            drawHeadsCentered(s_playerIDs, s_matchPlayerNum, DScreen.k_ScreenHalfWidth, DScreen.k_selCharacter_sel_heads_y - 2, DScreen.k_selCharacter_sel_heads_gap, false);
        boolean canConfirm;
        if(s_tmp_step == 0)
        {
            if(IsKeyPressed(GK_LEFT) || isPointerPressed(leftArrowPos))
            {
                // The touch state is reset only when the selection moved on the previous input, so
                // a held press does not keep stepping.
                if(s_prevMenuItem != s_curMenuItem)
                    pointerReset();
                PlaySound(DConfig.SOUND_MENU_BROWSE);
                s_prevMenuItem = s_curMenuItem;
                s_curMenuItem--;
                if(s_curMenuItem < 0)
                {
                    s_prevMenuItem = s_curMenuItem;
                    s_curMenuItem = s_player_num - 1;
                    // Wrapping left to the last player scrolls so it is the rightmost visible
                    // head. For example, with 8 players and 4 shown, the first visible index
                    // becomes 4.
                    s_scrollMenuFirstItemIndex = (s_curMenuItem - DScreen.k_selCharacter_max_heads_show) + 1;
                }
                if(s_curMenuItem < s_scrollMenuFirstItemIndex)
                    s_scrollMenuFirstItemIndex--;
            } else
            if(IsKeyPressed(GK_RIGHT) || isPointerPressed(rightArrowPos))
            {
                if(s_prevMenuItem != s_curMenuItem)
                    pointerReset();
                PlaySound(DConfig.SOUND_MENU_BROWSE);
                s_prevMenuItem = s_curMenuItem;
                s_curMenuItem++;
                if(s_curMenuItem > s_player_num - 1)
                {
                    s_prevMenuItem = s_curMenuItem;
                    // Wrapping right returns to player 0 and resets the scroll to the start.
                    s_curMenuItem = 0;
                    s_scrollMenuFirstItemIndex = 0;
                }
                if(s_curMenuItem - s_scrollMenuFirstItemIndex >= DScreen.k_selCharacter_max_heads_show)
                    s_scrollMenuFirstItemIndex++;
            } else
            if(pointerReleased)
            {
                // a tap on one of the visible heads selects it
                for(int i = 1; i <= DScreen.k_selCharacter_max_heads_show; i++)
                {
                    // Head hit boxes are the first head's rectangle shifted by its own width, so
                    // tap i maps to item first + (i - 1).
                    int headW = instantPlayFirstPos[2] - instantPlayFirstPos[0];
                    if(insideRect(instantPlayFirstPos[0] + (i - 1) * headW, instantPlayFirstPos[1], instantPlayFirstPos[2] + (i - 1) * headW, instantPlayFirstPos[3]))
                    {
                        PlaySound(DConfig.SOUND_MENU_BROWSE);
                        s_prevMenuItem = s_curMenuItem;
                        s_curMenuItem = s_scrollMenuFirstItemIndex + (i - 1);
                        if(s_curMenuItem - s_prevMenuItem > 0)
                        {
                            for(int step = 0; step < s_curMenuItem - s_prevMenuItem; step++)
                            {
                                if(s_curMenuItem > s_player_num - 1)
                                {
                                    s_prevMenuItem = s_curMenuItem;
                                    s_curMenuItem = 0;
                                    s_scrollMenuFirstItemIndex = 0;
                                }
                                if(s_curMenuItem - s_scrollMenuFirstItemIndex >= DScreen.k_selCharacter_max_heads_show)
                                    s_scrollMenuFirstItemIndex++;
                            }
                        } else
                        {
                            for(int step = 0; step < s_prevMenuItem - s_curMenuItem; step++)
                            {
                                if(s_curMenuItem < 0)
                                {
                                    s_prevMenuItem = s_curMenuItem;
                                    s_curMenuItem = s_player_num - 1;
                                    s_scrollMenuFirstItemIndex = (s_curMenuItem - DScreen.k_selCharacter_max_heads_show) + 1;
                                }
                                if(s_curMenuItem < s_scrollMenuFirstItemIndex)
                                    s_scrollMenuFirstItemIndex--;
                            }
                        }
                        pointerReset();
                    }
                }
            }
            canConfirm = true;
        } else
        if(s_tmp_step == 1)
        {
            s_tmp_name = editName(s_tmp_name);
            // A name that is empty or only spaces cannot be confirmed.
            canConfirm = s_tmp_name.trim().length() != 0;
        } else
        {
            canConfirm = true;
        }
        drawColorRectBox(DScreen.k_selCharacter_box_x, DScreen.k_selCharacter_box_y, DScreen.k_selCharacter_box_w, DScreen.k_selCharacter_box_h, false);
        // Locked players can never be confirmed, whatever the step. Their name, rating rows and
        // portrait are replaced with placeholders.
        boolean locked = isPlayerLocked(s_curMenuItem);
        if(locked)
            canConfirm = false;
        // Field 0 is a text index: the name is at that index and the value on the next row at
        // index + 1.
        int playerData = getPlayerData(s_curMenuItem, 0);
        if(s_tmp_step == 0)
        {
            String name = locked ? "????" : s_commonTexts[playerData];
            s_fontMain.DrawString(s_g, name, DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_name_y, 20);
        } else
        {
            drawOpenQwertyMessage(DScreen.k_selCharacter_box_x + DScreen.k_selCharacter_box_w, DScreen.k_selCharacter_box_y, (DScreen.k_ScreenWidth - DScreen.k_selCharacter_box_x) - DScreen.k_selCharacter_box_w, 100);
            s_fontMain.DrawString(s_g, s_tmp_name, DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_name_y, 20);
            // blinking caret after the edited character
            if(s_curGameMode != GAME_MODE_SINGLE && s_frameCount % DScreen.k_blink_text_time_a > DScreen.k_blink_text_time_b)
            {
                // Measures the name up to the edit index. ASprite._text_w then holds that width,
                // so the caret lands after that many characters.
                s_fontMain.UpdateStringSize(s_tmp_name.substring(0, s_editName_curIndex));
                int caretX = DScreen.k_selCharacter_player_title_x + ASprite._text_w + DScreen.k_name_caret_big_off_x;
                int caretY = DScreen.k_selCharacter_player_name_y + DScreen.k_name_caret_big_off_y;
                s_g.setColor(0x00ffffff);
                s_g.drawLine(caretX, caretY, caretX, caretY + DScreen.k_name_caret_big_height);
            }
        }
        s_fontSmall.SetCurrentPalette(1);
        s_fontSmall.DrawString(s_g, s_menuTexts[15], DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_city_y, 20);
        s_fontSmall.SetCurrentPalette(0);
        s_fontSmall.DrawString(s_g, locked ? "????" : s_commonTexts[playerData + 1], DScreen.k_selCharacter_player_value_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height, 20);
        s_fontSmall.SetCurrentPalette(1);
        s_fontSmall.DrawString(s_g, s_commonTexts[113], DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 2, 20);
        s_fontSmall.SetCurrentPalette(0);
        int rating = getPlayerData(s_curMenuItem, 1);
        if(locked)
        {
            s_fontSmall.DrawString(s_g, "???", DScreen.k_selCharacter_player_value_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 3, 20);
        } else
        {
            // Fields 1 to 3 are drawn as that many diamonds, on rows 3, 5 and 7 under the labels
            // on rows 2, 4 and 6.
            for(int i = 0; i < rating; i++)
                s_sprites[30].PaintAFrame(s_g, 39, 0, DScreen.k_selCharacter_player_value_x + DScreen.k_selCharacter_player_diamond_x_gap * i, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 3, 0, 0, 0);

        }
        s_fontSmall.SetCurrentPalette(1);
        s_fontSmall.DrawString(s_g, s_menuTexts[171], DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 4, 20);
        s_fontSmall.SetCurrentPalette(0);
        rating = getPlayerData(s_curMenuItem, 2);
        if(locked)
        {
            s_fontSmall.DrawString(s_g, "???", DScreen.k_selCharacter_player_value_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 5, 20);
        } else
        {
            for(int i = 0; i < rating; i++)
                s_sprites[30].PaintAFrame(s_g, 39, 0, DScreen.k_selCharacter_player_value_x + DScreen.k_selCharacter_player_diamond_x_gap * i, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 5, 0, 0, 0);

        }
        s_fontSmall.SetCurrentPalette(1);
        s_fontSmall.DrawString(s_g, s_menuTexts[172], DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 6, 20);
        s_fontSmall.SetCurrentPalette(0);
        rating = getPlayerData(s_curMenuItem, 3);
        if(locked)
        {
            s_fontSmall.DrawString(s_g, "???", DScreen.k_selCharacter_player_value_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 7, 20);
        } else
        {
            for(int i = 0; i < rating; i++)
                s_sprites[30].PaintAFrame(s_g, 39, 0, DScreen.k_selCharacter_player_value_x + DScreen.k_selCharacter_player_diamond_x_gap * i, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 7, 0, 0, 0);

        }
        if(locked)
            s_sprites[30].PaintAFrame(s_g, 37, 0, DScreen.k_selCharacter_portrait_x, DScreen.k_selCharacter_portrait_y, 0, 0, 0);
        else
            s_sprites[s_curMenuItem + 21].PaintAFrame(s_g, 0, 0, DScreen.k_selCharacter_portrait_x, DScreen.k_selCharacter_portrait_y, 0, 0, 0);
        s_actorMenuTickerBar.drawAction(s_g, 36, DScreen.k_ScreenHalfWidth, DScreen.k_selCharacter_ticker_bar_y + 6);
        if(s_tmp_step == 0)
            drawTicker(s_menuTexts[17], 0, DScreen.k_selCharacter_ticker_y + 6, DScreen.k_ScreenWidth, DScreen.k_ticker_height);
        else
        if(s_tmp_step == 1)
            drawTicker(s_menuTexts[18], 0, DScreen.k_selCharacter_ticker_y + 6, DScreen.k_ScreenWidth, DScreen.k_ticker_height);
        if(s_tmp_step == 1)
            drawSoftKeyCommand(canConfirm ? s_commonTexts[51] : null, LABEL_KEY_PAD[s_curLanguage], s_commonTexts[47]);
        else
            drawSoftKeyCommand(canConfirm ? s_commonTexts[51] : null, s_commonTexts[47]);
        if(s_tmp_step == 1)
        {
            // toggle the on-screen key pad for name entry
            if(IsKeyPressed(GK_MID))
                show_dpad = !show_dpad;
            if(show_dpad)
                drawNameEntryScreen(xLoc_CareerSelectAvatar_KeyPad, yLoc_Battle_KeyPad);
        }
        return canConfirm;
    }

    static void video_play(int offset) {
        video_curFrameNb = 0;
        video_isOver = false;
        prv_video_animInd = offset;
        // Header is three little-endian 16-bit values: frame count, width, height. After it,
        // prv_video_animInd sits at offset + 6, just past the header.
        video_nbFrame = video_data[prv_video_animInd++] & 0xff;
        video_nbFrame |= (video_data[prv_video_animInd++] & 0xff) << 8;
        video_width = video_data[prv_video_animInd++] & 0xff;
        video_width |= (video_data[prv_video_animInd++] & 0xff) << 8;
        video_height = video_data[prv_video_animInd++] & 0xff;
        video_height |= (video_data[prv_video_animInd++] & 0xff) << 8;
        // Screen size is dot count times dot spacing. For example, a width of 40 with decalx 3
        // gives 120 pixels. The spacing must already be set, which the 7-argument overload does
        // first.
        video_real_width = video_width * video_dot_decalx;
        video_real_height = video_height * video_dot_decaly;
        CDebug._trace((new StringBuffer()).append("video_width=").append(video_width).append(" video_height=").append(video_height).append(" video_nbFrame=").append(video_nbFrame).append(" video_real_width=").append(video_real_width).append(" video_real_height=").append(video_real_height).toString());
    }

    static void video_play(int offset, int x, int y, int dotWidth, int dotHeight, 
            int dotDecalX, int dotDecalY) {
        video_x = x;
        video_y = y;
        video_dot_width = dotWidth;
        video_dot_height = dotHeight;
        video_dot_decalx = dotDecalX;
        video_dot_decaly = dotDecalY;
        // Geometry is stored before the header is read because video_play(int) multiplies by
        // video_dot_decalx. Later videos in a sequence reuse this geometry through the 1-argument
        // call.
        video_play(offset);
    }

    static void video_seq_free() {
        // Clears every video reference. video_seq_load must run again before any video_seq_play or
        // getSize.
        video_data = null;
        video_sequence = null;
        s_video_buffer = null;
        s_video_buffer_dance = null;
        s_video_g = null;
    }

    static void video_seq_getSize(int seqOffset, int dotDecalX, int dotDecalY) {
        // big-endian video offset, then skip the frame count
        int i = (video_sequence[seqOffset + 4] & 0xff | (video_sequence[seqOffset + 3] & 0xff) << 8 | (video_sequence[seqOffset + 2] & 0xff) << 16 | (video_sequence[seqOffset + 1] & 0xff) << 24) + 2;
        // This overwrites video_width and video_height but not video_nbFrame or the read position,
        // so it only measures a sequence and does not start it.
        video_width = video_data[i] & 0xff;
        i++;
        video_width |= (video_data[i] & 0xff) << 8;
        i++;
        video_height = video_data[i] & 0xff;
        i++;
        video_height |= (video_data[i] & 0xff) << 8;
        video_real_width = video_width * dotDecalX;
        video_real_height = video_height * dotDecalY;
    }

    static void video_seq_load(int i) {
        try {
            openPack("/11.pak");
            ReadOffsetTable();
            SkipToBlock(i);
            // Each part is length-prefixed: an int size, then that many bytes. Any exception is
            // swallowed, so video_data and video_sequence may still be null or stale afterwards.
            video_data = new byte[ReadInt()];
            ReadBytes(video_data);
            video_sequence = new byte[ReadInt()];
            ReadBytes(video_sequence);
            closePack();
        } catch (Exception exception) { }
    }

    static void video_seq_play(int sequence, int x, int y, int dotWidth, int dotHeight, int dotDecalX, int dotDecalY) {
        // The in-game video palette is switched only during a match. Menu videos keep the current
        // palette.
        if(s_isInMatch)
            setInGameVideoPal(sequence);
        video_seq_curSequence = sequence;
        video_seq_curVideo = 0;
        video_seq_isOver = false;
        // Sequence layout: byte [sequence] is the video count, and 4-byte big-endian offsets into
        // video_data follow from sequence+1. This reads entry 0, so sequence is a byte offset into
        // video_sequence, not an index.
        video_play(video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 3] & 0xff | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 2] & 0xff) << 8 | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 1] & 0xff) << 16 | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4] & 0xff) << 24, x, y, dotWidth, dotHeight, dotDecalX, dotDecalY);
    }

    static void video_seq_update() {
        if(!video_seq_isOver)
        {
            video_showNextFrame();
            if(video_isOver)
            {
                video_seq_curVideo++;
                // Both operands are signed bytes, so a count above 127 reads as negative and this
                // test is then always true.
                if(video_seq_curVideo >= video_sequence[video_seq_curSequence])
                {
                    // past the last video: the entry holds the loop target, negative ends the sequence
                    video_seq_curVideo = video_sequence[video_seq_curSequence + video_seq_curVideo * 4 + 1];
                    if(video_seq_curVideo < 0)
                    {
                        video_seq_isOver = true;
                        return;
                    }
                }
                video_play(video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 3] & 0xff | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 2] & 0xff) << 8 | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 1] & 0xff) << 16 | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4] & 0xff) << 24);
            }
        }
    }

    static void video_showNextFrame()
    {
        // Frames advance only on even s_frameCount values, so the video plays at half the game
        // frame rate.
        if ((s_frameCount & 0x01) == 1) return;

        CDebug._assert(video_colorPalette != null, "video_showNextFrame::palette is null");

        // Drawing is clipped to the video rectangle here, and the clip is reset to the full screen
        // at the end of this method.
        if (s_video_g != null) s_video_g.setClip(video_x, video_y, video_real_width, video_real_height);

        // Once every frame has been shown, the video is flagged as over and the counter is stepped
        // back, so the increment below leaves it at video_nbFrame. The last frame then stays as it
        // is, since no frame data follows it.
        if (video_curFrameNb >= video_nbFrame) {
            video_isOver = true;
            video_curFrameNb--;
        }

        int i, j, nb;
        // The first byte of each frame gives its encoding type, and prv_video_animInd moves past
        // every byte that is read.
        switch (video_isOver ? 0 : video_data[prv_video_animInd++] & 0xff) {
            case 0: // frame unchanged
                break;
            case 1: // whole frame in a single palette color
                // This case stores one palette index byte after the type byte and fills every dot
                // of the grid with that color.
                s_video_g.setColor(video_colorPalette[video_data[prv_video_animInd++]]);

                for (i = 0; i < video_height; i++) {
                    for (j = 0; j < video_width; j++) {
                        s_video_g.fillRect(video_x + video_dot_decalx * j, video_y + video_dot_decaly * i,
                                video_dot_width, video_dot_height);
                    }
                }

                break;
            case 2: // run-length encoded
                i = j = 0;
                // The entry count is a 16-bit little-endian value; for example, bytes 0x2C 0x01
                // give 300 entries.
                nb = (video_data[prv_video_animInd++] & 0xff)
                        | ((video_data[prv_video_animInd++] & 0xff) << 8);
                while (nb-- > 0) {
                    // The top two bits of each entry select one of the first four palette colors,
                    // and the low six bits give a run of 0 to 63 dots. For example, 0x85 paints 5
                    // dots in color 2.
                    prv_video_val = video_data[prv_video_animInd++] & 0xff;
                    s_video_g.setColor(video_colorPalette[prv_video_val >> 6]);
                    int rle = prv_video_val & 0x3f;
                    while (rle-- > 0) {
                        s_video_g.fillRect(video_x + video_dot_decalx * j, video_y + video_dot_decaly * i,
                                video_dot_width, video_dot_height);
                        // Runs continue across row ends: the column wraps to 0 and the row
                        // advances.
                        if (++j >= video_width) {
                            i++;
                            j = 0;
                        }
                    }
                }
                break;
            case 3: // run-length encoded, skipped pixels stay unchanged
                i = j = 0;
                nb = (video_data[prv_video_animInd++] & 0xff)
                        | ((video_data[prv_video_animInd++] & 0xff) << 8);
                while (nb-- > 0) {
                    prv_video_val = video_data[prv_video_animInd++] & 0xff;
                    s_video_g.setColor(video_colorPalette[prv_video_val >> 6]);
                    // The low six bits are a skip distance from the previous dot rather than a run
                    // length. Only the dot reached after the skip is painted, so skipped dots keep
                    // the previous frame's pixels.
                    j += (prv_video_val & 0x3f);
                    // The column carries into the next row only once per entry.
                    if (j >= video_width) {
                        j -= video_width;
                        i++;
                    }
                    s_video_g.fillRect(video_x + video_dot_decalx * j, video_y + video_dot_decaly * i,
                            video_dot_width, video_dot_height);
                }
                break;
            default:
                CDebug._trace("!!ERROR!! video_showNextFrame:: invalid frame compression type");
                break;
        }
        video_curFrameNb++;

        if (video_curFrameNb >= video_nbFrame) video_isOver = true;

        // Restore clip
        if (s_video_g != null) s_video_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
    }

    static boolean worldMapDoUnlock(boolean force_update)
    {
        // All counters are cleared first, so each call reports only the unlocks found in this
        // pass.
        s_missionUnlockNum = 0;
        s_unlockNum = 0;
        s_newlyUnlockedCityID = -1;
        // Mission-based unlocks are evaluated only when forced; condition-based bonuses are
        // checked on every call.
        if (force_update) missionUnlockItems(s_curMission);
        int cbb_num = unlockConditionBasedBonus();
        s_unlockNum = s_missionUnlockNum + cbb_num;
        CDebug._trace("s_missionUnlockNum=" + s_missionUnlockNum + " cbb_num=" + cbb_num + " total=" + s_unlockNum);
        if (s_unlockNum > 0) {
            // The timer restarts only when something was unlocked.
            s_timer = 0;
            PlaySound(DConfig.SOUND_UNLOCK);
            return true;
        } else {
            return false;
        }
    }

    static void worldMap_Dialog()
    {
        paintWorldMap();
        if (updateCommonDialog()) {
            s_tmp_step = 3;
            initSMS();
        } else {
            paintCommonDialog(true);
        }
    }

    static void worldMap_SMS()
    {
        paintWorldMap();
        if (s_timer++ < 10) {
            // For the first 10 frames the mission icon shakes by -2..2 pixels horizontally and
            // half that amount vertically. After that, the message and a blinking prompt are
            // shown.
            int ring = math_rand(-2, 2);
            s_actorMenu.drawFrame(s_g, 7, 0, ring + k_worldMap_missionIcon_x, (ring >> 1) + k_worldMap_missionIcon_y,
                    0);
        } else {
            drawMissionSMS(s_curMission);
            if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b) {
                s_fontSmall.DrawString(s_g, s_commonTexts[62], k_ScreenHalfWidth, k_Splash_AnyKeyY, 17);
            }
            if (IsKeyPressed(GK_M) || (pointerReleased && !isPointerReset())) {
                pointerReset();
                s_hasNewMission = false;
                s_tmp_step = 0;
            }
        }
    }

    static void worldMap_ConditionList()
    {
        paintWorldMap();
        drawMissionCDList(s_curMission, false);
        drawInGameMenuArrow();
        drawSoftKeyCommand(null, s_commonTexts[47]);
        if (IsKeyPressed(GK_LEFT_SOFT)) {
            changeState(GAME_STATE_PAUSE_GAME);
        } else {
            if (IsKeyPressed(GK_RIGHT_SOFT)) {
                s_hasNewMission = false;
                s_tmp_step = 0;
            }
        }

    }

    static void worldMap_CityMenu()
    {
        paintWorldMap();
        drawInGameMenuArrow();
        // The menu key works only while s_tmp_step is 0.
        if ((IsKeyPressed(GK_LEFT_SOFT) || isPointerPressed(inGameMenuKey)) && s_tmp_step == 0) {
            changeState(GAME_STATE_PAUSE_GAME);
            return;
        }
        switch (s_tmp1) {
            // The menu opens by k_worldMap_cityMenu_open_speed per frame until the gap exceeds
            // k_worldMap_cityMenu_icon_gap. The current item is then shown as selected.
            case 0: // opening
                drawCityMenu(s_timer);
                s_timer += k_worldMap_cityMenu_open_speed;
                if (s_timer > k_worldMap_cityMenu_icon_gap) {
                    s_tmp1 = 1;
                    s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 1);
                }
                break;
            case 1: // open now
                drawCityMenu(k_worldMap_cityMenu_icon_gap);
                // Each item uses four consecutive actions from its base: +0 idle, +1 selected, +2
                // selecting, +3 deselecting. Once flag 2 is set, the transition actions settle
                // into +1 and +0.
                for (int i = 0; i < s_city_menu_num; ++i) {
                    if (s_actorCityMenuItems[i].m_actionID == s_city_menu[i] + 2) {
                        if (s_actorCityMenuItems[i].testFlag(2)) {
                            s_actorCityMenuItems[i].setAction(s_city_menu[i] + 1);
                        }
                    } else if (s_actorCityMenuItems[i].m_actionID == s_city_menu[i] + 3) {
                        if (s_actorCityMenuItems[i].testFlag(2)) {
                            s_actorCityMenuItems[i].setAction(s_city_menu[i] + 0);
                        }
                    }
                }
                drawSoftKeyCommand(null, s_commonTexts[47]);
                if (IsKeyPressed(131073) || isPointerPressed(rightSoftKey)) {
                    pointerReset();
                    s_tmp1 = 2;
                    s_timer = k_worldMap_cityMenu_icon_gap;
                    for (int i = 0; i < s_city_menu_num; ++i) {
                        s_actorCityMenuItems[i].setAction(s_city_menu[i] + 0);
                    }
                } else {
                    if (IsKeyPressed(GK_LEFT)) {
                        s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 3);
                        // Locked items are skipped while stepping with wrap-around. The loop ends
                        // only if at least one item is unlocked.
                        do {
                            s_city_menu_index--;
                            if (s_city_menu_index < 0) s_city_menu_index = s_city_menu_num - 1;
                        } while (isCityMenuItemLocked(s_curCity, s_city_menu_index));
                        s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 2);
                        PlaySound(DConfig.SOUND_MENU_BROWSE);
                    } else if (IsKeyPressed(GK_RIGHT)) {
                        s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 3);
                        do {
                            s_city_menu_index++;
                            if (s_city_menu_index > s_city_menu_num - 1) s_city_menu_index = 0;
                        } while (isCityMenuItemLocked(s_curCity, s_city_menu_index));
                        s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 2);
                        PlaySound(DConfig.SOUND_MENU_BROWSE);
                    } else if (pointerReleased && !isPointerReset()) {
                        for (int i = 0; i < s_city_menu_num; ++i) {
                            if (insideRect(cityMenuIconRect[i])) {
                                // Tapping a locked item ends the scan without changing the
                                // selection.
                                if (isCityMenuItemLocked(s_curCity, i)) break;
                                s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 3);
                                prev_s_city_menu_index = s_city_menu_index;
                                s_city_menu_index = i;
                                s_actorCityMenuItems[s_city_menu_index]
                                        .setAction(s_city_menu[s_city_menu_index] + 2);
                                // The pointer is reset only when the selection moves, so a tap on
                                // the item that is already selected counts as a double click and
                                // activates it.
                                if (s_city_menu_index != prev_s_city_menu_index) pointerReset();
                                if (prev_s_city_menu_index == s_city_menu_index) { // double click
                                    if (s_curCity == 0) { // home
                                        loadHomeData();
                                        // On the home menu, the selected index becomes the home
                                        // page index, from 0 to 3.
                                        s_homeState = s_city_menu_index + 0;
                                        initHomePage();
                                        s_tmp_step = 12;
                                        PlaySound(DConfig.SOUND_MENU_CONFIRM);
                                    } else if (!isCityModeLocked(s_curCity, s_city_menu_index)) {
                                        enterGame(s_city_menu_index);
                                        PlaySound(DConfig.SOUND_MENU_CONFIRM);
                                    }
                                }
                            }
                        }
                    } else if (IsKeyPressed(k_key_OK)) {
                        if (s_curCity == 0) { // home
                            loadHomeData();
                            s_homeState = s_city_menu_index + 0;
                            initHomePage();
                            s_tmp_step = 12;
                            PlaySound(DConfig.SOUND_MENU_CONFIRM);
                        } else {
                            // A locked mode leaves the switch, so the menu stays open with nothing
                            // started.
                            if (isCityModeLocked(s_curCity, s_city_menu_index)) break;
                            enterGame(s_city_menu_index);
                            PlaySound(DConfig.SOUND_MENU_CONFIRM);
                        }
                    }
                }
                break;
            case 2: // closing
                drawCityMenu(s_timer);
                // Closing runs the opening animation in reverse. The menu returns to step 0 once
                // the timer drops below zero.
                s_timer -= k_worldMap_cityMenu_open_speed;
                if (s_timer < 0) {
                    s_tmp_step = 0;
                }
                break;
        }
    }

    static void worldMap_CityMenuInit(boolean reset)
    {
        s_tmp1 = 0;
        s_timer = 0;
        if (reset) {
            // The home menu has four items whose base actions are 4 apart, one group for each of
            // the four item actions.
            s_city_menu[0] = 35;
            s_city_menu[1] = 39;
            s_city_menu[2] = 43;
            s_city_menu[3] = 47;
            s_city_menu_num = 4;
        } else {
            s_city_menu[0] = 0;
            s_city_menu[1] = 4;
            // The third city item's base action comes from city field 10. For example, a value of
            // 28 gives (28 - 27) * 4 + 8 = 12.
            int menu_ind = getCityData(s_curCity, 10) - 27;
            s_city_menu[2] = (byte) (menu_ind * 4 + 8);
            s_city_menu_num = 3;
        }
        for (int i = 0; i < s_city_menu_num; ++i) {
            s_actorCityMenuItems[i].setAction(s_city_menu[i] + 0);
        }
        // select the menu item of the current mission when it takes place in this city
        int curCity_missionCity = getMissionData(s_curMission, 1);
        int curCity_missionMenuInd = getMissionData(s_curMission, 2);
        if (s_curCity == curCity_missionCity) s_city_menu_index = curCity_missionMenuInd;
        else s_city_menu_index = 0;
    }

    static void worldMap_Home()
    {
        drawMenuBG();
        drawColorRectBox(k_editMC_box_x + (k_home_box_origin_posX - k_ScreenHalfWidth), k_editMC_box_y
                + (k_home_box_origin_posY - k_ScreenHalfHeight) + k_home_box_offset_Y, k_editMC_box_w,
                k_editMC_box_h - 13, false);
        // The current page icon uses frame state*4+36, and the neighbouring pages use state*4+35.
        s_sprites[34].PaintAFrame(s_g, s_homeState * 4 + 36, 0, k_home_icon_origin_posX, k_home_icon_origin_posY,
                0, 0, 0);
        // neighbouring pages, wrapping around the four home pages
        int prev = s_homeState == 0 ? 3 : s_homeState - 1;
        int next = s_homeState == 3 ? 0 : s_homeState + 1;
        s_sprites[34].PaintAFrame(s_g, prev * 4 + 35, 0, k_home_icon_origin_posX - k_home_icon_offset_X,
                k_home_icon_origin_posY, 0, 0, 0);
        s_sprites[34].PaintAFrame(s_g, next * 4 + 35, 0, k_home_icon_origin_posX + k_home_icon_offset_X,
                k_home_icon_origin_posY, 0, 0, 0);
        // Page arrows are shown and handled only while neither model editing nor model changing is
        // active.
        if (!s_editModel && !s_changeModel) {
            paintLeftArrowButton(s_g, k_home_icon_origin_posX - k_home_arrow_offset_X, k_home_icon_origin_posY);
            paintRightArrowButton(s_g, k_home_icon_origin_posX + k_home_arrow_offset_X, k_home_icon_origin_posY);
            s_sprites[6].GetAFrameRect(homeLeftArrowRect, 3, 0, k_home_icon_origin_posX - k_home_arrow_offset_X,
                    k_home_icon_origin_posY, 0, 0, 0);
            s_sprites[6].GetAFrameRect(homeRightArrowRect, 4, 0, k_home_icon_origin_posX + k_home_arrow_offset_X + 1,
                    k_home_icon_origin_posY, 0, 0, 0);
            // enlarge the touch areas of the arrows
            homeLeftArrowRect[0] -= 8;
            homeLeftArrowRect[1] -= 8;
            homeLeftArrowRect[2] += 8;
            homeLeftArrowRect[3] += 8;
            homeRightArrowRect[0] -= 8;
            homeRightArrowRect[1] -= 8;
            homeRightArrowRect[2] += 8;
            homeRightArrowRect[3] += 8;
            if (IsKeyPressed(GK_LEFT) || isPointerPressed(homeLeftArrowRect)) {
                pointerReset();
                PlaySound(DConfig.SOUND_MENU_BROWSE);
                s_homeState--;
                if (s_homeState < 0) s_homeState = 3;
                initHomePage();
            } else if (IsKeyPressed(GK_RIGHT) || isPointerPressed(homeRightArrowRect)) {
                pointerReset();
                PlaySound(DConfig.SOUND_MENU_BROWSE);
                s_homeState++;
                if (s_homeState >= 4) s_homeState = 0;
                initHomePage();
            }
        }
        s_actorMenuTickerBar.drawAction(s_g, 36, k_ScreenHalfWidth, k_editMC_ticker_bar_y + k_home_ticker_offset_Y - 14);
        switch (s_homeState) {
            case 0:
                updateHomeAttrib();
                break;
            case 1:
                updateHomeBonus();
                break;
            case 2:
                updateHomeChart();
                break;
            case 3:
                updateHomeBall();
                break;
        }
    }

    static void worldMap_IGPLikeGame()
    {
        paintWorldMap();
        drawColorRectBox(0, k_ipg_like_box_y, k_ScreenWidth, k_ipg_like_box_h, true);
        s_fontMain.DrawPage(s_g, s_menuTexts[203], k_ScreenHalfWidth, k_ScreenHalfHeight
                - k_ipg_like_text_off_y, k_ipg_like_page_w, 3);
        if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
            s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_getexp_press5_y, 33);
        }
        if (IsKeyPressed(GK_M) || (pointerReleased && !isPointerReset())) {
            pointerReset();
            // The flag is set before the state change and the gotoIGP call.
            gotoIGPFromEndGame = true;
            s_tmp_step = 0;
            changeState(GAME_STATE_IGP);
            gotoIGP();
        }
    }

    static void worldMap_GetExp()
    {
        paintWorldMap();
        drawColorRectBox(0, k_ScreenHalfHeight - k_getexp_box_half_height, k_ScreenWidth,
                (k_getexp_box_half_height << 1), true);
        // Each mission is worth 15 more experience points than the previous one. For example,
        // mission 4 gives 50 + 60 = 110.
        int mission_exp = 50 + 15 * s_curMission;
        String text = replaceString(s_menuTexts[34], "XXXX", mission_exp + "");
        s_fontSmall.DrawPage(s_g, text, k_ScreenHalfWidth, k_ScreenHalfHeight, k_getexp_box_text_width, 3);

        if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
            s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_getexp_press5_y, 33);
        }
        if (IsKeyPressed(GK_M) || (pointerReleased && !isPointerReset())) {
            pointerReset();
            // The experience is added before toNextMission, while s_curMission still refers to the
            // finished mission.
            s_mc_free_exp += mission_exp;
            s_tmp_step = 0;
            toNextMission();
        }
    }

    static void worldMap_MissionComplete()
    {
        paintWorldMap();
        drawMissionCDList(s_curMission, true);
        if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b) {
            s_fontSmall.DrawString(s_g, s_commonTexts[62], k_ScreenHalfWidth, k_Splash_AnyKeyY, 17);
        }
        if (IsKeyPressed(GK_M) || (pointerReleased && !isPointerReset())) {
            pointerReset();
            s_hasMissionComplete = false;
            // A negative mission field 21 means there is no completion dialog, so the unlock check
            // runs right away. Otherwise it runs after the dialog in step 7.
            int ind = getMissionData(s_curMission, 21);
            if (ind >= 0) {
                initCommonDialog(ind, s_menuTexts, false);
                s_tmp_step = 7;
            } else {
                if (worldMapDoUnlock(true)) {
                    s_tmp_step = 6;
                } else {
                    // Even when nothing is unlocked, the same sound plays as for an unlock.
                    s_tmp_step = 9;
                    PlaySound(DConfig.SOUND_UNLOCK);
                }
            }
        }
    }

    static void worldMap_CompleteDialog()
    {
        paintWorldMap();
        if (updateCommonDialog()) {
            if (worldMapDoUnlock(true)) s_tmp_step = 6;
            else {
                s_tmp_step = 9;
                PlaySound(DConfig.SOUND_UNLOCK);
            }
        } else {
            paintCommonDialog(true);
        }

    }

    static void worldMap_CareerFinish()
    {
        paintWorldMap();
        drawColorRectBox(0, k_career_finish_box_y - 3, k_ScreenWidth, k_career_finish_box_h, true);
        s_fontMain.DrawPage(s_g, s_menuTexts[116], k_ScreenHalfWidth,
                k_ScreenHalfHeight - k_career_finish_text_off_y, k_career_finish_page_w, 3);
        if ((s_frameCount % k_blink_text_time_a) > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
            s_fontSmall.DrawString(s_g, s_commonTexts[63], k_ScreenHalfWidth, k_getexp_press5_y, 33);
        }
        if (IsKeyPressed(GK_M) || (pointerReleased && !isPointerReset())) {
            pointerReset();
            // The IGP prompt step is entered only when IGP reports that it is available. Otherwise
            // play returns to step 0.
            if (IGP.IsAvailable()) {
                s_tmp_step = 20;
            } else {
                s_tmp_step = 0;
            }
        }

    }

    static void worldMap_SelCity() {
        if (s_hasNewMission) {
            int missionData = getMissionData(s_curMission, 19);
            if (missionData >= 0) {
                initCommonDialog(missionData, s_menuTexts, false);
                s_tmp_step = 2;
            } else {
                s_tmp_step = 3;
                initSMS();
            }
        } else {
            paintWorldMap();
            drawInGameMenuArrow();
            if (s_curMission < s_missionNum && !s_hasNewMission) {
                s_actorMenu.drawFrame(s_g, 7, 0, DScreen.k_worldMap_missionIcon_x, DScreen.k_worldMap_missionIcon_y, 0);
            }
            moveCityCursor(true);
            if (IsKeyPressed(GK_LEFT_SOFT) || isPointerPressed(inGameMenuKey)) {
                changeState(GAME_STATE_PAUSE_GAME);
            }
            // Selection keys and taps are ignored while the cursor is still moving between cities.
            if (!s_isCursorMoving) {
                if (IsKeyPressed(262658) || isPointerPressed(cityMapLoc[s_curCity])) {
                    pointerReset();
                    // City 0 always opens its menu. Other cities open only when unlocked, and a
                    // locked city ignores the press.
                    if (s_curCity == 0) {
                        s_tmp_step = 1;
                        worldMap_CityMenuInit(true);
                    } else if (!isCityLocked(s_curCity)) {
                        s_tmp_step = 1;
                        worldMap_CityMenuInit(false);
                    }
                } else if (!isPointerReset() && pointerReleased && insideRect(DScreen.k_ScreenWidth - 70, DScreen.k_ScreenHeight - 50, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight) && s_curMission < s_missionNum) {
                    pointerReset();
                    s_tmp_step = 4;
                    s_tmp1 = DScreen.k_missionList_board_h >> 1;
                } else if (IsKeyPressed(GK_RIGHT_SOFT)) {
                    changeState(GAME_STATE_MAIN_MENU);
                }
            }
        }
    }

    static void worldMap_Unlock() {
        int i;
        int i2;
        if (s_timer > s_missionUnlockNum - 1) {
            // The first s_missionUnlockNum entries come from mission data, and later ones come
            // from s_conditionBasedBonus with type 4. For example, with s_missionUnlockNum 2,
            // s_timer 3 reads s_conditionBasedBonus[1].
            i = s_conditionBasedBonus[s_timer - s_missionUnlockNum];
            i2 = 4;
        } else {
            // Each mission unlock is a pair of fields: type at 13 + 2t and value at 14 + 2t. For
            // example, s_timer 1 reads fields 15 and 16.
            i2 = getMissionData(s_curMission, (s_timer * 2) + 13);
            i = getMissionData(s_curMission, (s_timer * 2) + 14);
        }
        drawUnlock(i2, i, getUnlockDesp(i2, i));
        if (IsKeyPressed(GK_M) || (pointerReleased && !isPointerReset())) {
            pointerReset();
            // One entry is shown per confirm. After entry s_unlockNum - 1 the world map moves on
            // to step 9.
            if (s_timer < s_unlockNum - 1) {
                PlaySound(DConfig.SOUND_UNLOCK);
                s_timer++;
                return;
            }
            s_tmp_step = 9;
            PlaySound(DConfig.SOUND_UNLOCK);
        }
    }

    static void worldMap_UnlockCBB() {
        // Shows only condition-based bonuses, so s_timer must already be at least
        // s_missionUnlockNum. When the last one is confirmed, the world map returns to step 0.
        int i = s_conditionBasedBonus[s_timer - s_missionUnlockNum];
        drawUnlock(4, i, getUnlockDesp(4, i));
        if (IsKeyPressed(k_key_OK)) {
            if (s_timer < s_unlockNum - 1) {
                PlaySound(DConfig.SOUND_UNLOCK);
                s_timer++;
                return;
            }
            s_tmp_step = 0;
        }
    }

    void DestroyGame() {
        // Sounds are released before the midlet reports itself destroyed.
        ReleaseSounds();
        GloftMBO2.s_midlet.notifyDestroyed();
    }

    public void InitGame() {
        setFullScreenMode(true);
        s_loadingProgress = 0;
        s_isGameSuspend = false;
        s_isExitGame = false;
        new Thread(this).start();
    }

    void LoadPreConfig() {
    }

    void LoadSounds() {
        int i = 0;
        try {
            int j;

            openPack("/10.pak");
            ReadOffsetTable();
            s_dataBuffer = new byte[s_nDataBlocksCount][];
            // The last offset is the total size of all blocks, so the whole pack is read in one go
            // and then split up. The pack is closed before the split.
            byte[] readData = new byte[s_dataBlocksOffset[s_nDataBlocksCount]];
            int[] temp_dataBlocksOffset = s_dataBlocksOffset;
            ReadBytes(readData);
            closePack();
            gc();
            while (i < s_nDataBlocksCount) {
                // The offset table holds s_nDataBlocksCount + 1 entries, and block i spans
                // offsets[i] to offsets[i+1]. For example, offsets {0,120,120,300} give block 0
                // 120 bytes, block 1 nothing (its slot stays null) and block 2 180 bytes.
                j = temp_dataBlocksOffset[i + 1] - temp_dataBlocksOffset[i];
                if (j > 0) {
                    s_dataBuffer[i] = new byte[j];
                    System.arraycopy(readData, temp_dataBlocksOffset[i], s_dataBuffer[i], 0, j);
                }
                i++;
            }
            gc();
            m_currentSoundID = -1;
        } catch (Exception e) {
        }
    }

    public void UpdateKey() {
        // Finish a trackball release that keyReleased put off because it came less than 300 ms
        // after the press. Without this, a short trackball tap would leave its bit set in
        // m_fastCurrentKey.
        if (trackballReleased) {
            if (System.currentTimeMillis() - trackballTimer >= 300) {
                keyReleased(trackballKey);
            }
        }
        // Turn the raw key bitmask into per-frame edges: bits set now but not last frame become
        // m_keyPressed, and bits that dropped out become m_keyReleased. For example, m_keyCurrent
        // 0110 and m_fastCurrentKey 0011 give pressed 0001 and released 0100.
        m_keyPressed = (m_keyCurrent ^ -1) & m_fastCurrentKey;
        m_keyReleased = m_keyCurrent & (m_fastCurrentKey ^ -1);
        m_keyCurrent = m_fastCurrentKey;
        m_keyTick++;
        if (m_keyPressed != 0) {
            // A press counts as a double press only when the same mask is pressed again fewer than
            // 4 UpdateKey calls after the previous press. m_lastPressed is then cleared, so a
            // third quick press starts a new pair rather than firing another double.
            if (m_lastPressed == 0 || m_keyTick >= 4 || m_lastPressed != m_keyPressed) {
                m_keyTick = 0;
                m_keyDblPressed = 0;
                m_lastPressed = m_keyPressed;
            } else {
                m_keyDblPressed = m_keyPressed;
                m_lastPressed = 0;
            }
        } else if (m_keyDblPressed != 0) {
            m_keyDblPressed = 0;
        }
    }

    protected void hideNotify() {
        if (m_currentSoundID >= 0) {
            // Only sound 8 is remembered as interrupted, so it can be told apart from other sounds
            // stopped here.
            if (m_currentSoundID == 8) {
                s_interruptedMIDIID = m_currentSoundID;
            }
            StopSound(m_currentSoundID);
        }
        s_isGameSuspend = true;
        CleanKey();
        gc();
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == 19 || keyCode == 20 || keyCode == 21 || keyCode == 22) {
            // Codes 19–22 are treated as one trackball direction at a time. Repeating the held
            // direction is ignored, and switching direction first releases the old one and
            // restarts the 300 ms timer.
            if (trackballKey == keyCode) {
                return;
            }
            keyReleased(trackballKey);
            trackballTimer = System.currentTimeMillis();
            trackballKey = keyCode;
        }
        int GetKey = GetKey(keyCode);
        m_fastCurrentKey = m_fastCurrentKey | GetKey;
        if (s_gameState == GAME_STATE_EDIT_MC || s_gameState == GAME_STATE_BATTLE_SEL_PLAYER || s_gameState == GAME_STATE_WORLD_MAP || s_gameState == GAME_STATE_SEL_PLAYER || s_gameState == GAME_STATE_BATTLE_SEL_CPU) {
            if (m_androidText == null) {
                m_androidText = "";
            }
            m_androidText = getAndroidKey(keyCode);
            if (m_androidText == "") {
                return;
            }
        }
        s_gk_cheatcode |= GetKey;
    }

    protected void keyReleased(int keyCode) {
        // Trackball directions are only released once they have been held for 300 ms
        if (keyCode == 19 || keyCode == 20 || keyCode == 21 || keyCode == 22) {
            if (System.currentTimeMillis() - trackballTimer < 300) {
                trackballReleased = true;
                return;
            }
        }
        trackballReleased = false;
        trackballKey = -10000;
        int GetKey = GetKey(keyCode);
        // A key already latched into m_keyCurrent is cleared now. A key pressed and released
        // within one frame has not been latched yet, so it stays set in m_fastCurrentKey, which
        // lets the next UpdateKey still report the press. The release is recorded in m_keyOff
        // instead.
        if ((m_keyCurrent & GetKey) != 0) {
            m_fastCurrentKey = m_fastCurrentKey & (GetKey ^ -1);
        } else {
            m_keyOff |= GetKey;
        }
    }

    boolean loadDataBehindLogo() {
        boolean bRet = false;
        try {
            int defaultMenu;
            byte[] newMainMenu;

            // One step runs per call, from the logo frame loop. Steps that only increment spend a
            // frame without loading. A step that throws does not advance and is retried on the
            // next call. Step 10 keeps returning true without advancing.
            switch (s_loadingState) {
                case 0:
                    s_loadingState++;
                    break;
                case 1:
                    s_loadingState++;
                    break;
                case 2:
                    openPack("/1.pak");
                    ReadOffsetTable();
                    s_spLoading = LoadSprite(GetBlockSize(0), -1, 0);
                    s_loadingState++;
                    break;
                case 3:
                    if (s_fontMain == null) {
                        s_fontMain = LoadSprite(GetBlockSize(1), -1, 0);
                        s_fontMain.SetLineSpacing(DScreen.k_mainFontLineSpacing);
                        s_fontMain.SetCharSpacing(DScreen.k_mainFontCharSpacing);
                    }
                    s_loadingState++;
                    break;
                case 4:
                    if (s_fontSmall == null) {
                        s_fontSmall = LoadSprite(GetBlockSize(2), -1, 0);
                        s_fontSmall.SetLineSpacing(DScreen.k_smallFontLineSpacing);
                        s_fontSmall.SetCharSpacing(DScreen.k_smallFontCharSpacing);
                    }
                    s_loadingState++;
                    break;
                case 5:
                    closePack();
                    s_loadingState++;
                    break;
                case 6:
                    saveLoadRecord(false);
                    s_loadingState++;
                    break;
                case 7:
                    s_loadingState++;
                    break;
                case 8:
                    IGP.initialize(GloftMBO2.s_midlet, s_game, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight);
                    defaultMenu = IGP.getMenuEntry();
                    if (IGP.getMenuEntry() != -1) {
                        // Menu entry -1 keeps the existing MAIN_MENU. Entry 0 puts item 10 in the
                        // third slot, entry 1 puts item 11, and any other entry puts item 12.
                        defaultMenu = IGP.getMenuEntry() == 0 ? 10 : IGP.getMenuEntry() == 1 ? 11 : 12;
                    }
                    newMainMenu = new byte[]{(byte) 5, (byte) 6, (byte) defaultMenu, (byte) 8, (byte) 9, (byte) 13, (byte) 14, (byte) 15, (byte) 16};
                    if (IGP.getMenuEntry() != -1) {
                        MAIN_MENU = newMainMenu;
                    }
                    s_loadingState++;
                    break;
                case 9:
                    loadMultiLangTexts();
                    // A negative saved language means none was chosen. The texts are then left for
                    // the language selection screen (state 90) that the logo state switches to.
                    if (s_savedLanguage >= 0) {
                        s_curLanguage = s_savedLanguage;
                        if (s_savedLanguage != 0) {
                            s_commonTexts = LoadTextBlock(0);
                        }
                        s_menuTexts = LoadTextBlock(1);
                    }
                    s_loadingState++;
                    break;
                case 10:
                    bRet = true;
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
        return bRet;
    }

    boolean loadGlobalData() {
        boolean z = false;
        try {
            switch (s_loadingState) {
                case 0:
                    math_init("/0.pak");
                    s_loadingProgress = 1;
                    break;
                case 1:
                    openPack("/9.pak");
                    ReadOffsetTable();
                    s_loadingProgress = 2;
                    break;
                case 2:
                    SkipToBlock(2);
                    loadPlayerData();
                    loadBonusData();
                    s_loadingProgress = 5;
                    break;
                case 3:
                    loadCityData();
                    s_loadingProgress = 10;
                    break;
                case 4:
                    loadDialogData();
                    s_loadingProgress = 15;
                    break;
                case 5:
                    loadMissionData();
                    s_loadingProgress = 20;
                    break;
                case 6:
                    loadConfig();
                    s_loadingProgress = 25;
                    break;
                case 7:
                    s_loadingProgress = 30;
                    break;
                case 8:
                    closePack();
                    s_loadingProgress = 35;
                    break;
                case 9:
                    openPack("/3.pak");
                    ReadOffsetTable();
                    s_loadingProgress = 40;
                    break;
                case 10:
                    if (s_loadingResID < s_nDataBlocksCount) {
                        int blockSize = GetBlockSize(s_loadingResID);
                        // Block n goes to s_sprites[n + 6], so blocks 0 and 1 become sprites 6 and
                        // 7, which the actors below rely on. The 37-slot array allows at most 31
                        // blocks in this pack.
                        LoadSprite(s_loadingResID + 6, blockSize);
                        s_loadingResID++;
                        // Sprite blocks fill progress 40 to 60. With 10 blocks, the 5th loaded
                        // gives 5*20/10+40 = 50.
                        s_loadingProgress = ((s_loadingResID * 20) / s_nDataBlocksCount) + 40;
                        s_loadingState--;
                    } else {
                        closePack();
                        s_loadingProgress = 60;
                        s_actorPublic = new CActor(s_sprites[6]);
                        s_actorPublic2 = new CActor(s_sprites[7]);
                        s_actorSpin = new CActor();
                        s_actorSpin.init(s_sprites[7], 0, 0);
                        s_actorShiningDollar = new CActor(s_sprites[7]);
                        s_actorPowerBar = new CActor(s_sprites[7]);
                    }
                    // Reset on every pass of step 10, so menu loading in step 11 always starts
                    // from its first step.
                    s_loadMenuStep = 0;
                    break;
                case 11:
                    int index = loadMenuData();
                    if (index < 100) {
                        s_loadingState--;
                    }
                    // loadMenuData reports a percentage and fills progress 60 to 100. For example,
                    // 50 gives 50*40/100+60 = 80. Below 100 the step repeats.
                    s_loadingProgress = ((index * 40) / 100) + 60;
                    break;
                case 12:
                    initStartEffect();
                    z = true;
                    break;
            }
            // Every step advances the state by one here. Steps 10 and 11 decrement first so they
            // run again on the next call until their work is done. An exception skips the
            // increment, so the failed step is retried on the next frame.
            s_loadingState++;
        } catch (Exception e) {
        }
        return z;
    }

    @Override
    public void paint(javax_microedition_lcdui_Graphics g) {
        long now = System.currentTimeMillis();
        // Watchdog: a gap of more than 2 s since the last unsuspended paint runs a full suspend
        // and resume, stopping the current sound and re-pausing a match. lastCall_paint starts at
        // 0, so this also fires on the first paint.
        if (now - lastCall_paint > 2000L) {
            hideNotify();
            showNotify();
        }

        if (s_isGameSuspend) {
            return;
        }

        lastCall_paint = now;
        s_g = g;
        checkTouchAreas();
        UpdateKey();
        try {
            switch (s_gameState) {
                case GAME_STATE_STARTUP:
                    LoadPreConfig();
                    LoadSounds();
                    fillScreen(0xFFFFFF);
                    s_logo_splash = loadImage("/logo.png");
                    changeState(GAME_STATE_LOGOS);
                    break;
                case GAME_STATE_LOGOS:
                    s_timer++;
                    // The logo stays up for at least 150 frames and until every loading step has
                    // finished.
                    if (loadDataBehindLogo() && s_timer >= 150) {
                        s_logo_splash = null;
                        if (s_savedLanguage == -1) {
                            s_curSelLang = s_curLanguage;
                            changeState(GAME_STATE_SEL_LANG);
                        } else {
                            changeState(GAME_STATE_LEGAL);
                        }
                    } else {
                        fillScreen(0xFFFFFF);
                        s_g.drawImage(s_logo_splash, DScreen.k_ScreenHalfWidth, DScreen.k_ScreenHalfHeight, 3);
                    }
                    break;
                case GAME_STATE_SPLASH:
                    updateSplash();
                    break;
                case GAME_STATE_MAIN_MENU:
                    updateMainMenu();
                    break;
                case GAME_STATE_LOAD_GLOBAL:
                    if (loadGlobalData()) {
                        initConfirm(0);
                        m_isSoundOn = false;
                        changeState(GAME_STATE_SOUND_OPTION);
                        break;
                    } else {
                        drawLoadingScreen(s_loadingProgress, false, false);
                    }
                    break;
                case GAME_STATE_LOAD_GAME:
                    if (loadGame()) {
                        drawLoadingScreen(s_loadingProgress, true, true);
                        if (skipStep()) {
                            changeState(GAME_STATE_IN_GAME);
                        }
                    } else {
                        drawLoadingScreen(s_loadingProgress, true, false);
                    }
                    break;
                case GAME_STATE_IN_GAME:
                    updateGame();
                    break;
                case GAME_STATE_PAUSE_GAME:
                    updateInGameMenu();
                    break;
                case GAME_STATE_CONFIRM:
                    updateConfirm();
                    break;
                case GAME_STATE_LEGAL:
                    if (s_timer++ > 75) {
                        // loadGlobalData shares s_loadingState with the logo loader, so the
                        // counter must be reset to 0 before entering state 4.
                        s_loadingState = 0;
                        changeState(GAME_STATE_LOAD_GLOBAL);
                    } else {
                        fillScreen(0);
                        s_fontSmall.DrawPage(s_g, s_menuTexts[0], DScreen.k_ScreenHalfWidth, DScreen.k_ScreenHalfHeight, DScreen.k_legal_max_width, 3);
                    }
                    break;
                case GAME_STATE_SOUND_OPTION:
                    pointerReset();
                    s_confirmPrevMenuItem = -1;
                    m_isSoundOn = true;
                    s_confirmTextID = -1;
                    PlaySound(DConfig.SOUND_TITLE);
                    if (s_confirmTextID == -1) {
                        s_tmp3 = 0;
                        s_tmp2 = 0;
                        s_timer = 0;
                        changeState(GAME_STATE_SPLASH);
                    }
                    break;
                case GAME_STATE_IGP:
                    UpdateIGP();
                    IGP.paint(s_g);
                    break;
                case GAME_STATE_OPTION:
                    updateOption();
                    break;
                case GAME_STATE_HELP:
                    updateHelp();
                    break;
                case GAME_STATE_ABOUT:
                    updateAbout();
                    break;
                case GAME_STATE_BATTLE_MENU:
                    updateBattleMenu();
                    break;
                case GAME_STATE_SEL_PLAYER:
                    updateSelPlayer();
                    break;
                case GAME_STATE_BATTLE_SEL_CPU:
                    updateBattleSelCPU();
                    break;
                case GAME_STATE_BATTLE_SEL_PLAYER:
                    updateBattleSelPlayer();
                    break;
                case GAME_STATE_CHALLENGE_MENU:
                    updateChallengeMenu();
                    break;
                case GAME_STATE_SEL_CITY:
                    updateSelCity();
                    break;
                case GAME_STATE_INFO:
                    updateInfo();
                    break;
                case GAME_STATE_HIGH_SCORE:
                    updateHighScore();
                    break;
                case GAME_STATE_GAME_TO_MM_OR_MAP:
                    updateGameToMMorMap();
                    break;
                case GAME_STATE_SEL_LANG:
                    if (s_menu_bar_half_h == 0) {
                        // Set only once, on first entry to language selection.
                        s_menu_bar_half_h = DScreen.k_menu_bar_half_height;
                    }
                    updateSelLang();
                    break;
                case GAME_STATE_EDIT_MC:
                    updateEditMC();
                    break;
                case GAME_STATE_WORLD_MAP:
                    updateWorldMap();
                    break;
                default:
                    throw new Exception("Illegal Game State: " + s_gameState);
            }
        } catch (Exception ignored) {
        }
        CheckKey();
    }


    @Override
    protected void pointerDragged(int x, int y) {
        pointerDragged = true;
        pointerX = x;
        pointerY = y;
    }

    @Override
    protected void pointerPressed(int x, int y) {
        pointerPressed = true;
        // A new press clears the release and drag flags left from the previous gesture.
        pointerReleased = false;
        pointerDragged = false;
        pointerX = x;
        pointerY = y;
    }

    @Override
    protected void pointerReleased(int x, int y) {
        pointerPressed = false;
        pointerReleased = true;
        pointerDragged = false;
        pointerX = x;
        pointerY = y;
    }

    public void run() {
        long startTime = System.currentTimeMillis();
        if (!s_isExitGame) {
            long now = System.currentTimeMillis();
            if (startTime - now > 3000) {
                hideNotify();
                showNotify();
            }
            repaint();

            // run re-queues itself on the display thread, so one repaint is requested per serial
            // call until s_isExitGame is set.
            GloftMBO2.s_display.callSerially(this);
            s_frameCount++;
            return;
        }
        DestroyGame();
    }

    @Override
    protected void showNotify() {
        if (s_gameState == GAME_STATE_IN_GAME) {
            // An in-progress match is paused into the in-game menu on resume. Match states 0, 9
            // and 12 are left as they are.
            if (s_match_state != MATCH_END && s_match_state != MATCH_START && s_match_state != MATCH_CHALLENGE_SHOW_MEDAL) {
                changeState(GAME_STATE_PAUSE_GAME);
            }
            if (s_match_state == MATCH_END && s_tmp_step == 2) {
                s_confirmMenuItem = 1;
            }
        } else if (s_gameState == GAME_STATE_WORLD_MAP) {
            if (s_tmp_step == 0) {
                changeState(GAME_STATE_PAUSE_GAME);
            }
        } else if (s_gameState == GAME_STATE_PAUSE_GAME || s_gameState == GAME_STATE_LOAD_GAME) {
            s_curMenuItem = 0;
        }
        s_isGameSuspend = false;
        // An open confirmation comes back with item 1 selected.
        if (s_confirmTextID >= 0) {
            s_confirmMenuItem = 1;
        }
        gc();
    }

    void updateInfo() {
        int textId = -1;
        drawMenuBG();
        // Only option entry 41 has info text (text 43). Any other entry shows just the background
        // and soft key.
        if (s_prevGameState == GAME_STATE_OPTION && OPTION_MENU[s_curMenuItem] == 41) {
            textId = 43;
        }
        if (textId >= 0) {
            drawColorRectBox(0, DScreen.k_ScreenHalfHeight - DScreen.k_infoBox_half_height, DScreen.k_ScreenWidth, DScreen.k_infoBox_half_height << 1, false);
            s_fontSmall.DrawPage(s_g, s_commonTexts[textId], DScreen.k_ScreenHalfWidth, DScreen.k_ScreenHalfHeight, DScreen.k_ScreenWidth, 3);
        }
        drawSoftKeyCommand(null, s_commonTexts[47]);
        if (IsKeyPressed(GK_RIGHT_SOFT)) {
            // Returning to the options screen rebuilds its menu before the state change.
            if (s_prevGameState == GAME_STATE_OPTION) {
                initOptionMenu();
            }
            changeState(s_prevGameState);
        }
    }
}
