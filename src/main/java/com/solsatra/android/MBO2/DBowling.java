/*
 * Holds integer tuning constants for the bowling play: camera offsets, power bar and spin ranges,
 * ball and pin physics thresholds, pin status codes, the pin layout, lane projection values and AI
 * error limits. Every field of an interface is implicitly public, static and final, so the written
 * modifiers change nothing. A field whose initializer is a constant expression is inlined into
 * every class that reads it, so after a value changes all users must be recompiled. Some values
 * are derived from DScreen sizes or from other fields here, and those derivations use truncating
 * integer division.
 */
package com.solsatra.android.MBO2;

public interface DBowling
{
	public static final int k_bowling_initCameraPosY = 0;
	public static final int k_bowling_matchStartCameraPosY = -15;
	public static final int k_bowling_cameraPosY = -100;
	public static final int k_bowling_bgColor = 0;

	/**
	 * Both lane bottoms take the screen height from DScreen, so they follow any change to it.
	 */
	public static final int k_bowling_laneBottomY_0 = DScreen.k_ScreenHeight;
	public static final int k_bowling_laneBottomY_1 = DScreen.k_ScreenHeight;

	public static final int k_bowling_centerYoffs=44;
	public static final int k_bowling_centerYoffs_0=-10;
	
	public static final int k_bowling_focusBGCameraYoffs = 0;
	public static final int k_bowling_ballImgHeight=80;
	public static final int k_bowling_enter_foucs_max_y = 1520;
	public static final int k_bowling_acc=12;

	/**
	 * Written in hexadecimal; 0x320 is 800.
	 */
	public static final int DirLine_Offset=0x320;
	public static final int DirLine_WTS_y_Offset=70;
	

	/**
	 * 0x3e8 is 1000 in decimal.
	 */
	public static final int PIN_FALLING_SPEED_THRESHOLD=0x3e8;


	public static final int COLLISION_TIMEOUT=3800;
	public static final int PIN_WEIGHT=2;

	public static final int PLAY_MODE_PLAY=0;

	public static final int PLAY_MODE_REPLAY=2;



	public static final int AI_LEVEL_NUM=10;


	public static final int AI_MAX_DIR_ERROR=65;
	public static final int AI_DIR_ERROR_STEP=7;


	public static final int AI_POWER_MIN=40;
	public static final int AI_POWER_ERROR=10;
	public static final int AI_MAX_SPIN_POWER=2;
	

	public static final int HINT_BAR_HEIGHT=12;


	public static final int VIDEO_HEIGHT=50;

	/**
	 * Anchors the spin control 40 units in from the right screen edge and halfway down the screen.
	 */
	public static final int SPIN_POS_X=DScreen.k_ScreenWidth-40;
	public static final int SPIN_POS_Y=DScreen.k_ScreenHeight/2;
	public static final int SPIN_MIN_INCREMENT=10;
	public static final int SPIN_MAX_INCREMENT=100;
	
	public static final int k_powerbar_maxValue = 100;
	public static final int k_powerbar_speed_min = 332;
	public static final int k_powerbar_speed_max = 1190;
	public static final int k_powerbar_acc=26;
	/**
	 * Turns the perfect-zone heights into percentages on the same 0..100 scale as
	 * k_powerbar_maxValue, with truncating division: a low height of 30 on a total of 120 gives
	 * 3000 / 120 = 25, and a height of 31 gives 3100 / 120, which also truncates to 25.
	 */
	public static final int k_powerbar_perfectValue_low=DScreen.k_powerbar_height_perfect_low*100/DScreen.k_powerbar_height_total;
	public static final int k_powerbar_perfectValue_high=DScreen.k_powerbar_height_perfect_high*100/DScreen.k_powerbar_height_total;
		/**
		 * Width of the perfect zone in percentage points; with bounds of 25 and 40 it is 15.
		 */
		public static final int k_powerbar_perfectValue_size=k_powerbar_perfectValue_high-k_powerbar_perfectValue_low;
	public static final int k_skillTest_width_offset=15;
	
		public static final int REPLAY_CAMERA_MOVE_SPEED_X = 2;
	public static final int REPLAY_CAMERA_MOVE_SPEED_Y = 1;
	public static final int START_CAMERA_MOVE_SPEED_X = 1;
	public static final int START_CAMERA_MOVE_SPEED_Y = 1;

	public static final int YY_VIDEO_POS_Y = 30;

	public static final int SET_POS_SPEED_MAX = 2;
	public static final int SET_POS_ACCEL = 1;

	/**
	 * DT_BALL_X and DT_BALL_Y follow DT, so both are 1, while DT_PIN_X and DT_PIN_Y are fixed at 4
	 * on their own.
	 */
	public static final int DT = (1);
	public static final int DT_BALL_X = (DT);

	public static final int DT_BALL_Y = (DT);
	public static final int DT_PIN_X = (4);
	public static final int DT_PIN_Y = (4);
	public static final int BALL_RADIUS = 13;

	public static final int BALL_WEIGHT = 10;
	public static final int BALL_STATUS_FOUL = 3;
	public static final int BALL_STATUS_OUT = 4;
	public static final int CollisionPointNum = 5;
	public static final int SPEED_MULTIPLIER = 3;
	/**
	 * Ball speed spans 464 to 1660. BALL_HISPEED_THRESHOLD (1050) lies inside that span, and
	 * BALL_LOSPEED_THRESHOLD (320) lies below SPEED_MIN.
	 */
	public static final int SPEED_MIN = 464;
	public static final int SPEED_MAX = 1660;
	public static final int MAX_SPIN_VALUE = 12;

	public static final int BALL_HISPEED_THRESHOLD = 1050;

	public static final int BALL_FALLING_SPEED = 4;
	public static final int BALL_DEAD_THRESHOLD = 60;
	public static final int BALL_LOSPEED_THRESHOLD = 320;
	/**
	 * SPEED_MAX / 100 is 1660 / 100, which truncates to 16.
	 */
	public static final int BALL_LEAVING_SPEED = SPEED_MAX / 100;
	public static final int SPIN_MAX_WAIT_FRAME = 8;
	/**
	 * PT_LEFT and PT_RIGHT are symmetric about zero, and PT_DEPTH equals PIN_Y_BASE at 1700.
	 */
	public static final int PT_LEFT = -95;
	public static final int PT_RIGHT = 95;
	public static final int PT_DEPTH = 1700;
	public static final int PIN_RADIUS = 7;
	public static final int PIN_HEIGHT = 40;
	public static final int PIN_FRICTION_HI = 80;

	/**
	 * Both lower friction values are offsets from PIN_FRICTION_HI: 81 and 88 with the base at 80,
	 * so changing the base shifts all three.
	 */
	public static final int PIN_FRICTION_LO = PIN_FRICTION_HI + 1;
	public static final int PIN_FRICTION_MINI = PIN_FRICTION_HI + 8;

	/**
	 * Reads PINS_NB, which is declared further down; a qualified reference like this is legal.
	 * With PINS_NB = 10 the mask is (1 << 10) - 1 = 1023, the low ten bits set, so a mask with one
	 * bit per pin index 0..9 equals it only when all ten bits are set.
	 */
	public static final int PIN_ALL_ALIVE_MASK = ( 1 << DBowling.PINS_NB ) - 1;
	/**
	 * Pin status codes are distinct integers from 0 to 12; this list has no code 4.
	 */
	public static final int PIN_STATUS_STILL = 0;
	public static final int PIN_STATUS_FLYING = 1;

	public static final int PIN_STATUS_MOVING = 2;
	public static final int PIN_STATUS_TURNING = 3;
	public static final int PIN_STATUS_ROLLING = 5;
	public static final int PIN_STATUS_FALLING = 6;
	public static final int PIN_STATUS_LAYING = 7;
	public static final int PIN_STATUS_DEAD = 8;
	public static final int PIN_STATUS_GUTTER = 9;
	public static final int PIN_STATUS_SHAKE = 10;
	public static final int PIN_STATUS_SHAKE_DOWN = 11;
	public static final int PIN_STATUS_OUT = 12;
	public static final int PIN_DEAD_THRESHOLD = 20;
	public static final int PIN_MOVING_SPEED_THRESHOLD = 100;
	public static final int PIN_ROLLING_SPEED_THRESHOLD = 100;
	/**
	 * The plain angular threshold of 60 sits between the LOW variant (40) and the HIGH variant
	 * (80).
	 */
	public static final int PIN_ROLLING_ANGULARSPEED_THRESHOLD = 60;

	public static final int PIN_ROLLING_ANGULARSPEED_THRESHOLD_HIGH = 80;

	public static final int PIN_ROLLING_ANGULARSPEED_THRESHOLD_LOW = 40;
	public static final int PIN_JUMPING_SPEED_HI = 4;

	public static final int PIN_ROLLING_COUNTER_MAX = 5;

	public static final int PIN_JUMPING_SPEED_LO = 3;

	public static final int BALL_REFLECTION_PERCENT_TO_BLEND = 160;
	public static final int BALL_REFLECTION_ALPHA_MAX = 240;
	public static final int BALL_REFLECTION_ALPHA_MIN = 0;

	public static final int PIN_REFLECTION_PERCENT_TO_BLEND = 185;
	public static final int PIN_REFLECTION_ALPHA_MAX = 180;
	public static final int PIN_REFLECTION_ALPHA_MIN = 0;
	public static final int PIN_REFLECTION_OFF_Y = 14;

	public static final int CHALLENGE_MAX_CREDITS = 3;

	public static final int NB_ARROW = 5;

	public static final int s_halo_offset_x_left = 0x3;
	public static final int s_halo_offset_x_right = 0x4;


	/**
	 * The video result ids run from 0 to 3.
	 */
	public static final int k_video_miss = 0;
	public static final int k_video_strike = 1;
	public static final int k_video_turkey = 2;
	public static final int k_video_spare	= 3;
		public static final int k_video_strike_num = 3;
	
	public static final int DIRECTION_ARROW_BLINK_FRAMES=7;
		public static final int DIRECTION_ARROW_BLINK_TIME_A=4;
		public static final int DIRECTION_ARROW_BLINK_TIME_B=2;
	
	public static final int DIRECTION_MIN_INCR_SPEED=2;
	public static final int DIRECTION_MAX_INCR_SPEED=7;
	public static final int DIRECTION_TOOPOWER_INCR_SPEED=13;
	
		public static final int LANE_START_DEPTH_0=0;
	/**
	 * LANE_END_DEPTH_0 equals LANE_DEPTH_0 at 1820, and the _1 values lie in a different range:
	 * 305 to 1955.
	 */
	public static final int LANE_START_DEPTH_1=1650;
	public static final int LANE_ERROR=30;
	public static final int LANE_DEPTH_0=1820;
	public static final int LANE_DEPTH_1=305;
	public static final int LANE_END_DEPTH_0=1820;
	public static final int LANE_END_DEPTH_1=1955;
	public static final int BACKGROUND_TOLERANCE_X=30;
	public static final int BACKGROUND_TOLERANCE_Y=70;
	public static final int PIN_Y_BASE=1700;
	public static final int PINS_START_POS_X=0;
	/**
	 * The start position of the pins is x 0 at the PIN_Y_BASE depth, so moving PIN_Y_BASE moves
	 * that start position too.
	 */
	public static final int PINS_START_POS_Y=PIN_Y_BASE;
		public static final int PIN_X_SPACE=18;
		public static final int PIN_LINE_GAP=18;
	public static final int PIN_ROW_GAP=40;
		public static final int PIN_Y_SPACE=35;
	public static final int PINS_NB_ROW=4;
		/**
		 * Triangular count of the rows: 4 * 5 / 2 = 10, which is rows of 1, 2, 3 and 4.
		 * PIN_ALL_ALIVE_MASK depends on this value, so a fifth row would give 15 pins and a 15-bit
		 * mask.
		 */
		public static final int PINS_NB=PINS_NB_ROW*(PINS_NB_ROW+1)/2;// 10
	/**
	 * The per-row y offsets cover rows 0 to 3, matching PINS_NB_ROW = 4.
	 */
	public static final int PIN_POS_ROW0_OFFSETY=2;
	public static final int PIN_POS_ROW1_OFFSETY=1;
	public static final int PIN_POS_ROW2_OFFSETY=1;
	public static final int PIN_POS_ROW3_OFFSETY=0;
			public static final int PIN_D=50;
	public static final int PIN_OUT_TICK = 5;
	public static final int PIN_OUT_LONGINDEX = 16;
	
	public static final int WTS_Y_BOTTOM_0=252;
	public static final int WTS_Y_BOTTOM_1=112;
	public static final int WTS_Y_TOP_0=1567;
	public static final int WTS_Y_TOP_1=192;
	public static final int X_FACTOR_0=14;
	public static final int X_FACTOR_1=2;
	public static final int LANE_HALF_WIDTH_0=65;
	public static final int LANE_HALF_WIDTH_1=65;
	

	public static final int LANEIMG_OFFSET_FROM_TOP_0=0;
	public static final int LANEIMG_OFFSET_FROM_TOP_1=67;
	
	public static final int LANEIMG_BOTTOM_HALF_WIDTH_0=155;
	public static final int LANEIMG_BOTTOM_HALF_WIDTH_1=155;
	
	public static final int LANEIMG_TOP_HALF_WIDTH_0=25;
	public static final int LANEIMG_TOP_HALF_WIDTH_1=91;
	
	public static final int H_1METER_BACK_0=1;
	public static final int H_1METER_BACK_1=1;
	public static final int H_1METER_FRONT_0=8;
	public static final int H_1METER_FRONT_1=6;
	
	public static final int REGION_WIDTH = DScreen.k_ScreenWidth;
	public static final int REGION_HEIGHT = DScreen.k_ScreenHeight;
	/**
	 * REGION_WIDTH and REGION_HEIGHT equal the screen size, so both offsets compute to (W - W) / 2
	 * = 0.
	 */
	public static final int REGION_OFFX = ( DScreen.k_ScreenWidth - REGION_WIDTH ) / 2;
	public static final int REGION_OFFY = ( DScreen.k_ScreenHeight - REGION_HEIGHT ) / 2;
		/**
		 * Evaluates to (perfectLow - 40 + 8) / 9 with truncating division, where 9 is AI_LEVEL_NUM
		 * - 1. If k_powerbar_perfectValue_low is 50, the step is 18 / 9 = 2. A perfect low below
		 * 32 makes the step negative.
		 */
		public static final int AI_POWER_STEP = (DBowling.k_powerbar_perfectValue_low - AI_POWER_MIN + 8) / (AI_LEVEL_NUM-1);

   	public static final int k_bowling_dir_arrow_off_y = 10;
   		public static final int increaseY_Offset = 3000;
		
}
