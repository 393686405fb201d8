package com.solsatra.android.MBO2;
import java.util.Random;
import java.util.Vector;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
    static int bowling_directionX;
    static int bowling_directionY;
    static byte game_currentShot;
    static int s_AIPos;
    static int s_AIPower;
    static int s_AISpin;
    static int s_savedDirectionX;
    static int s_savedDirectionY;
    static int s_scrollMenuVisibleItem;
    static int s_scrollPageSpeed;
    static int s_shake_x_off;
    static int s_shake_y_off;
    static short[][] s_skillTestDatas;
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
    static String s_tmp_name;
    static int s_tmp_step;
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
	static int s_gameState = 0, s_prevGameState = -1;

    static ASprite[] s_sprites = new ASprite[37];
    static int[] helpScrollLeftArrow = new int[4];
    static int[] helpScrollRightArrow = new int[4];
    static String[] s_highScoreNames = new String[10];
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
    static byte[] s_playerIDs;
    static String[] s_playerNames;
    static byte[] s_playerBalls;
    static int bowling_centerXoffs;
    static int bowling_bgColor;
    static int pin_status;
    static int[] pin_initPos;
    static short[] game_specialCount;
    static byte[] playerShotNumber;
    static int[] playerPinStatus;
    static int[] bowling_nbStrike;
    static byte[][] scoreFrame;
    static short[] scoreTotal;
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
    static byte[] s_savedSpins;
    static boolean shake_inProgress;
    static int shake_step;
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
    static int[] mainMenuScrollUp;
    static int[] mainMenuScrollDown;
    static final short[] s_hint_money;
    static Random rand;
    static int s_replay_option;
    public static boolean trackballReleased;
    public static int trackballKey;
    public static boolean pointerPressed;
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

}
