package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling
{

    static javax_microedition_lcdui_Graphics s_g;
    static int s_frameCount;
    static int s_gameState = 0;
    static long timer;
    static int m_fastCurrentKey;
    static int m_nextKeyToRelease;
    static ASprite s_fontMain;
    static ASprite s_fontSmall;
    static String s_tickerText;
    static int s_tickerPos;
    static int s_tickerLength;
    static int s_curItemIndex;
    static int s_currentItem;
    static int[] video_colorPalette;
    static final int[][] video_logo_pals;
    static final int[] video_miss_turkey_pal;
    static final int[] video_strike1_pal;
    static final int[] video_strike2_pal;
    static public boolean pointerReleased;	
    // each row: current progress index, key sequence, then the completion flag
    static public final int[][] CHEAT_CODE;
    static int s_gk_cheatcode;
	static boolean s_isCareerMode;
    static int s_curCity;
    static int s_curMission;
    static int s_missionNum;
    static int s_curSelPlayer;
    static int s_matchPlayerNum;
    static int game_currentPlayer;
    static int s_curChallengeCredit;
    static int s_curGameMode;
    static boolean s_hasMissionComplete;
    static int s_haveShowTutorial;
    static int s_replay_option;
    static int s_curMenuItem;
    static int s_match_state;
    static int s_next_match_state;
    static String[] s_commonTexts;
    static String[] s_menuTexts;
    public static int s_homeState;
    static boolean s_editModel;
    static int s_home_chart_current_text;
    static boolean s_changeModel;
    static int s_home_ball_current_ball;
    static final byte[] BATTLE_MENU;
    public static int s_prevMenuItem;
    static int s_scrollMenuFirstItemIndex;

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
                           .append( ( int )k_ball_weights[s_home_ball_current_ball]).append( " " )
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
    static int s_mc_money;
	static String s_mc_name;
	static int s_mc_spin_level;	
	static int s_mc_strength_level;	
	static int s_mc_accuracy_level;	
	static int s_mc_spin_exp;	
	static int s_mc_strength_exp;	
	static int s_mc_accuracy_exp;	
	static int s_mc_free_exp;	
	
	//**TMP Data
	static String s_mc_name_tmp;
	static int s_mc_spin_level_tmp;	
	static int s_mc_strength_level_tmp;	
	static int s_mc_accuracy_level_tmp;
	static int s_mc_spin_exp_tmp;		 
	static int s_mc_strength_exp_tmp;	 
	static int s_mc_accuracy_exp_tmp;	 
	static int s_mc_free_exp_tmp;
	//**EDIT FLAG
	static int s_haveEditedMC;	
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
	static int s_playBallBallActorID;
	static int s_playBallPinActorID;
	static long s_lastPlayBallTime;
	static CActor[] s_roomActors;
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
	static byte[] s_playerBalls;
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
    static int s_shake_x_off;
	static int s_shake_y_off;
	static boolean shake_inProgress;
	static int shake_step;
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
			s_shake_x_off = (int) (3 - (shake_step / 3));
			s_shake_y_off = (int) (3 - (shake_step / 3));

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
	static short[] bowling_specialShot;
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
	static int s_powerBarValue;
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
		boolean bSkip = (IsKeyPressed(262656) || (pointerReleased && !isPointerReset()));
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
	static byte[] playerShotNumber;
	static short[] scoreTotal;
	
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
						if (s_gameState == 3)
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
									if (s_curGameMode == 2)
									{
										setNextMatchState(9);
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

  static int s_unlock_bonus_flag;
  static int s_unlock_ball_flag;
  static int s_unlock_player_flag;
  static byte[] s_unlock_city_flags;
  static byte[] s_conditionBasedBonus;
  static int s_conditionBasedBonusFlag;
  static int s_tmp3;
  static int s_tmp_step;

    static final byte[] k_ball_weights;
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
    static byte[] s_playerIDs;
    static String[] s_playerNames;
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
		if (IsKeyPressed(131072))
		{
			changeState( 3 );
		}
	}
    static int currentSlectedAlphaBet;
    static int[] okRect;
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

		if (IsKeyPressed(131072))
		{
			changeState(3);
		}
	}
    static String s_tmp_name;
    static void updateBattleSelCPU()
	{
		boolean allowControl = updateSelectCharacter(s_menuTexts[3]);
		
		if (s_tmp_step == 0)
		{
			// A tap confirms only on the item already selected, so the first tap selects and a
			// second tap on the same item confirms.
			if (allowControl && (IsKeyPressed(262144) || (pointerReleased && !isPointerReset() && s_prevMenuItem == s_curMenuItem)))	//YES
			{
				pointerReset();
				// Cleared so the next tap selects again rather than confirming.
				s_prevMenuItem = -1;
				PlaySound( 7 );
				timer = DScreen.k_selCharacter_box_flash_time;
		
				// Slot 1 holds the CPU opponent.
				s_playerIDs[1] = (byte)s_curMenuItem;
				s_tmp_step = 1;		//enter name editing mode
				int nameidx = getPlayerData(s_curMenuItem, 0);
				s_playerNames[1] = s_tmp_name = makeNameToMaxLen( s_commonTexts[nameidx] );
				initEditName( s_tmp_name.trim() );
			}
			else if (IsKeyPressed(131072))
			{
				s_playerIDs[0] = -1;
				changeState(20);
			}
			
		}
		else if (s_tmp_step == 1)
		{
			if  ( allowControl && (IsKeyPressed(327680)|| isPointerPressed(okRect)) )
			{
				pointerReset();
				currentSlectedAlphaBet = -3;
				PlaySound( 7 );
							
				s_playerNames[1] = s_tmp_name;
				changeState(24);
			}
			else if (IsKeyPressed(131072))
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
			if (allowControl && (IsKeyPressed(262144) || (pointerReleased && !isPointerReset() && s_prevMenuItem == s_curMenuItem)))	//YES
			{
				pointerReset();
				s_prevMenuItem = -1;
				PlaySound( 7 );
				timer = DScreen.k_selCharacter_box_flash_time;
		
				s_playerIDs[s_curSelPlayer] = (byte)s_curMenuItem;
				s_tmp_step = 1;		//enter name editing mode
				
				int nameidx = getPlayerData(s_curMenuItem, 0);
				s_playerNames[s_curSelPlayer] = s_tmp_name = makeNameToMaxLen( s_commonTexts[nameidx] );
				initEditName( s_tmp_name.trim() );
			}
			else if (IsKeyPressed(131072))
			{
				// Going back from the first player leaves the screen. Otherwise it returns to the
				// previous player and clears that player's choice.
				if (s_curSelPlayer == 0)
					changeState(19);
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
			if (allowControl && (IsKeyPressed(327680) || isPointerPressed(okRect)))
			{
				pointerReset();
				currentSlectedAlphaBet = -3;
				PlaySound( 7 );
							
				s_playerNames[s_curSelPlayer] = s_tmp_name;
				// After the last player's name the match setup continues; otherwise selection
				// moves to the next player.
				if (s_curSelPlayer == s_matchPlayerNum - 1)
				{
					changeState(24);
				}
				else
				{
					++s_curSelPlayer;
					s_curMenuItem = 0;
					s_scrollMenuFirstItemIndex = 0;
					s_tmp_step = 0;
				}
			}
			else if (IsKeyPressed(131072))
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
			case 0:
				updateMatchStart();
			break;
			case 1:
				updateMatchFrameStart();
			break;
			case 2:
				updateMatchShootSetPos();
			break;
			case 3:
				updateMatchShootSetPower();
			break;
			case 4:
				updateMatchShootSetDirection();
			break;
			case 6:
				updateMatchShootRollSpin(0);
			break;
			case 7:
				updateMatchShootCollision(0);
			break;
			case 8:
				updateMatchShootResult();
			break;
			case 9:
				updateMatchEnd();
			break;
			case 10:
				updateMatchCompareScore();
			break;
            case 12:
                updateMatchShowMedal();
                break;
			case 20:
				updateMatchShowFrameScore();
			break;
			case 30:
				updateMatchReplay();
			break;
		}
		
		// The nearby ball animation is not updated during the states 7, 8, 9 and 10.
		if (s_match_state != 7 && s_match_state != 8 &&
			s_match_state != 9 && s_match_state != 10)
		{
			updatePlayBallNearby();
		}
		if(s_gameState == 7)
		{
			paintMatchAll();
		}
	}
}
