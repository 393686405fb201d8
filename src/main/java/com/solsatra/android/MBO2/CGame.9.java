package com.solsatra.android.MBO2;
import java.io.DataInputStream;
import java.util.Vector;

public class CGame extends DScreen
implements Runnable, DKeyInput, DTextID, DGame, DBowling
{

	static int			s_gameState							= 0;
	static int			s_prevGameState						= -1;
	static boolean		s_gameIsCurMission; //mark if game is play in cur mission
	static long			timer;
	static int			m_keyPressed;
	static int			m_fastCurrentKey;
	static int			m_currentSoundID;
	static byte			s_rankNew[]							= new byte[10];
	static boolean		s_hasNewRank						= false;

	static int			s_timer;
	static int			s_tmp_step;
	static int s_curChallengeSet; //set count of challenge 	
	static int s_curChallengeCredit;//credit count of challenge  
	static int s_curChallengeSetTotal; // total set of challenge
	static boolean s_isCurChallengeSetSuccess; // if cur challenge set is success

	static byte			s_conditions[];
	static int			s_conditionNum;
	
	static int			s_frameCount;

	static boolean		show_dpad;
	
	public static int			leftSoftKey[];
	public static int			rightSoftKey[];
	public static int			midSoftKey[];

	static byte			s_playerOrders[];

	static byte			s_playerIDs[];
	static byte			s_playerBalls[];
	static byte			s_tempMenu[];

	// game, menu and loading state
	static int			s_tickerPos;
	static int			s_curMenuItem;
	static int			s_scrollMenuFirstItemIndex;
	static int			s_hint_text_id;
	static int			s_loadingState;

	// career and match data
	static boolean		s_isCareerMode;
	static int			s_curMission;
	static int			s_challengeMedal;
	static int			s_mc_money;
	static int			s_mc_max_money_per_level;
	static String		s_mc_name_tmp;
	static int			s_editName_curIndex;
	static int			s_matchPlayerNum;
	static int			game_currentPlayer;
	static short		s_scoreValues[][];
	static short		s_scoreBonuses[][];
	static String		s_strBonuses[];
	static int			s_totalBonus[];

	// high score table
	static int			s_highScoreTable_col1_w;
	static int			s_highScoreTable_col2_w;
	static int			s_highScoreTable_col3_w;

	// resources and drawing
	static DataInputStream	s_currentInputStream;
	static int			s_dataBlocksOffset[];
	static String		s_commonTexts[];
	static ASprite		s_fontSmall;
	static ASprite		s_sprites[]							= new ASprite[37];
	static ASprite		s_spriteBallReflection;
	static javax_microedition_lcdui_Graphics	s_g;
	static javax_microedition_lcdui_Image	s_video_buffer;
	static javax_microedition_lcdui_Image	s_video_buffer_dance;
	static int			bar_color[];

	// actors
	static CActor		s_actorBall;
	static CActor		s_actorHalo;
	static CActor		s_actorHand;
	static CActor		s_actorHand2;
	static int			s_halo_offset_x;

	// lane projection
	static int			H_1METER_BACK;
	static int			H_1METER_FRONT;
	static int			LANE_END_DEPTH;
	static int			LANE_START_DEPTH;
	static int			WTS_Y_BOTTOM;
	static int			WTS_Y_TOP;
	static int			WTS_x;
	static int			WTS_y;

	//bowling
	static int				pin_status;
	static short			game_specialCount[];
	static int				playerPinStatus[];
	static byte				scoreFrame[][];
	static short			scoreTotal[];
	static boolean			bowling_blowARack;
	static int				ballPositionRect[];
	static int				bowling_power;
	static int				s_powerBarValue;
	static int				s_savedPower;
	static int				displayList[];
	static int				pin_pos[];

	// Skill test use:
	static short			skillTest_param[];

	static boolean			isPauseKey;
	
	//for main menu
	static int mainMenuScrollUp[], mainMenuScrollDown[];
	// this var uses to detect if the pointer has been released in touch screen
	public static boolean pointerReleased = false;
	static int				m_nextKeyToRelease;
	static boolean			m_leftSoftKey, m_rightSoftKey, m_midSoftKey;
	
	public static Vector allButtons;
	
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
				setNextMatchState(9);
			}
			else
			{
				setNextMatchState(1);
			}
		}
		else if (s_curChallengeCredit == 0)
		{
			setNextMatchState(9);
		}
		else
		{
			setNextMatchState(1);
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
		if ((s_gameState != 8 ) && (s_prevGameState != 8))
		{
			s_timer = 0;
		}

		if (s_gameState == 3)
		{
			initMainMenu();
			PlaySound(8);
		}
		else if (s_gameState == 19)
		{
			initBattleMenu();
		}
		else if (s_gameState == 23)
		{
			initChallengeMenu();
		}
		else if (s_gameState == 8)
		{
			initInGameMenu();
		} 
		else if (   s_gameState == 24) //selcity
		{
			initSelCity();
		} 
		else if ( s_gameState == 105 )	//world_map
		{
			if (s_prevGameState != 8)	//not back from the in-game menu
				initWorldMap();
		}
		else if (s_gameState == 20)
		{
			s_curMenuItem = 0;
			s_scrollMenuFirstItemIndex = 0;
			timer = 0;
			s_tmp_step = 0;
		}
		else if (s_gameState == 6)
		{
			s_hint_text_id = math_rand(117, 134);
			freeMenuData();
			s_loadingState = 0;
			StopSound(m_currentSoundID);
		}
		else if (s_gameState == 50)
		{
			s_loadingState = 0;
			StopSound(m_currentSoundID);
		}
		else if (s_gameState == 4)
		{
			s_loadingState = 0;
		}

		if (s_gameState == 8)
		{
			// A negative id means no sound is playing, so StopSound is skipped.
			if (m_currentSoundID >= 0)
			{
				StopSound(m_currentSoundID);
			}
			PlaySound(6);
		}

		// s_tempMenu belongs to states 3 and 8 and is dropped once either is left.
		if ( s_prevGameState == 3 || s_prevGameState == 8 )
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
				setKeyPressed(262144);
			}else
			{
				setKeyPressed(65536);
			}
		}
		if ( m_rightSoftKey && pointerReleased && insideRect( rightSoftKey[0] - 10, rightSoftKey[1] - 10 , rightSoftKey[2] + 10, rightSoftKey[3] + 10 ))
		{
			setKeyPressed(131072);
		}
		if ( m_midSoftKey && pointerReleased && insideRect( midSoftKey[0] - 10, midSoftKey[1] - 10, midSoftKey[2] + 10, midSoftKey[3] + 10 ))
		{
			setKeyPressed(1048576);
		}
		switch( s_gameState )
		{
		case 3: // main menu
			if (pointerReleased && insideRect(mainMenuScrollUp[0] - 20, mainMenuScrollUp[1], mainMenuScrollUp[2] + 40, mainMenuScrollUp[3]))
			{
				setKeyPressed(1);
			}
			else if (pointerReleased && insideRect(mainMenuScrollDown[0] - 20, mainMenuScrollDown[1], mainMenuScrollDown[2] + 40, mainMenuScrollDown[3]))
			{
				setKeyPressed(2);
			}
			break;
		case 101:
			// Confirming a name is only possible when it is not blank.
			if ( m_leftSoftKey && pointerReleased && s_mc_name_tmp.trim().length() != 0) {
				if ( insideRect( leftSoftKey[0] - 10, leftSoftKey[1] - 10, leftSoftKey[2]  + 10, leftSoftKey[3] + 10 ) )
				{		
					if (!isPauseKey)
					{
						setKeyPressed(262144);
					}else
					{
						setKeyPressed(65536);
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
	
	
}
