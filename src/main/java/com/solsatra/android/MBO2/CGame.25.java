package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling
{
	static int bowling_cameraPosX;
	static int bowling_cameraPosY;
	static int bowling_nbPinDown;
	static int bowling_nbSpecial;
	static int bowling_resultAnim;
	static int bowling_scoreBarStr;
	static int m_currentSoundID;
	static boolean s_bForceReplay;
	static String[] s_commonTexts;
	static int s_confirmMenuItem;
	static int s_curChallengeCredit;
	static int s_curChallengeType;
	static int s_curGameMode;
	static int s_curMenuItem;
	static ASprite s_fontMain;
	static ASprite s_fontSmall;
	static javax_microedition_lcdui_Graphics s_g;
	static boolean s_hasNewRank;
	static String s_home_chart_MC_title;
	static boolean s_isCareerMode;
	static String[] s_menuTexts;
	static boolean s_refreshDanceVideo;
	static boolean s_refreshFocusVideo;
	static int s_replayState;
	static byte[] s_tempMenu;
	static int s_timer;
	static int s_tmp_step;
	static int s_updateAnim;
	static long timer;
	static ASprite[] s_sprites = new ASprite[37];
	static int[][] homeStatisticStrRect;
	static int s_recentScore_num_current;
	static int s_home_chart_current_text;
	static String[] s_home_chart_result;
	static short[] s_recentScores;
	static int s_mc_id;
	static int s_confirmTextID;
	static int pin_status;
	static boolean shake_inProgress;
	static int[] bowling_specialResult;
	static int s_curFocusVideo;
	static int s_curDanceVideo;
	static int s_curRoomLogVideo;
	static int bowling_calculateCollisionFirstTime;
	static final byte[] IN_GAME_MENU;
	static byte[] MAIN_MENU;
	static int s_replay_option;
	public static boolean pointerReleased;
	static int s_interruptedMIDIID;
	static boolean video_seq_isOver;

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
		if(IsKeyPressed(1)){
			s_home_chart_current_text--;
			// Up and down wrap around the five rows 0..4.
			if(s_home_chart_current_text < 0)	s_home_chart_current_text = 4;
			setHomeItemTicker();
		}else if(IsKeyPressed(2)){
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
		if (IsKeyPressed(131072)) {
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
		if (IsKeyPressed(65536)) {
			resumeFromIGM();
		} else if (IsKeyPressed(131072)) {
			initConfirm(61);
			changeState(10);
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
		if (IsKeyPressed(131072)) {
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
			setNextMatchState(1);
		}
	}
	
    static void updateMatchEnd() {		
    	
		if (s_tmp_step == 0) {
			if (updateScoreView()) {
				// In modes 0 and 2, having no credits left asks first whether to replay the
				// challenge.
				if ((s_curGameMode == 2 && s_curChallengeCredit == 0) || (s_curGameMode == 0 && s_curChallengeCredit == 0)) {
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
			if (IsKeyPressed(262656) || isPointerReleased(0, 0, k_ScreenWidth, k_ScreenHeight)) {
				exitMatchEnd();
			}
		} else if (s_tmp_step == 2 && s_confirmTextID == -1) {
			if (s_confirmMenuItem == 0) {
				bowling_initMatch();
				initChallengeMatch(s_curChallengeType);
				setNextMatchState(0);
			} else {
				exitMatchEnd();
			}
		}
    }
	
	static void updateMatchFrameStart() {
		// Post-increment: starting from 0 this moves on after k_frameStart_time + 2 calls.
		if (s_timer++ > k_frameStart_time) {
			setNextMatchState(2);
		}
	}
	
	static void updateMatchReplay() {
		if (s_replayState == 0) {
			if (s_timer++ > k_replay_start_wait_time) {
				initMatchReplay(1);
			}
		} else if (s_replayState == 1) {
			// move the camera forward and back towards the lane centre
			bowling_cameraPosY--;
			// Steps the camera by 2 towards x = 0 while it moves down the lane.
			if (bowling_cameraPosX < 0) {
				bowling_cameraPosX += 2;
			} else if (bowling_cameraPosX > 0) {
				bowling_cameraPosX -= 2;
			}
			updateMatchShootRollSpin(2);
		} else if (s_replayState == 2) {
			updateMatchShootCollision(2);
		} else if (s_replayState == 3 && s_timer++ > k_replay_hold_time) {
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
				PlaySound(1);
			} else if (bowling_calculateCollisionFirstTime == 2) {
				bowling_calculateCollisionFirstTime++;
			}
			// The shot ends once PIN_STATUS(0) reaches 8 and either the collision reports done or
			// the time in timer has passed.
			if (PIN_STATUS(0) == 8 && (System.currentTimeMillis() > timer || collisionDone)) {
				if (mode == 0) {
					setNextMatchState(8);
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
			if (bowling_scoreBarStr != 58 && s_curGameMode != 2 && !isPointerReset() && pointerReleased && insideRect(k_ScreenWidth - 70, k_ScreenHeight - 50, k_ScreenWidth, k_ScreenHeight)) {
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
		
		if(s_curGameMode == 2)
		{
			updateMatchShootResultChallengeMode();
			return;
		}
		if (s_tmp_step == 0) {
			s_timer = 0;
			s_tmp_step++;
			if (bowling_resultAnim == 1 || bowling_resultAnim == 2 || bowling_resultAnim == 3) {
				PlaySound(18);
			} else if (bowling_nbPinDown >= 6 && bowling_nbPinDown <= 9) {
				PlaySound(5);
			} else if (bowling_nbPinDown == 1 || bowling_nbPinDown == 2) {
				PlaySound(4);
			}
		} else if (s_tmp_step == 1) {
			if (s_timer++ > k_result_show_time) {
				// Clamps the timer so it cannot keep growing while this step waits.
				s_timer = k_result_show_time + 1;
			}
			if (s_timer > k_result_show_time) {
				if (s_isCareerMode && (m_currentSoundID != 18) && bowling_nbSpecial > 0 && !isCPUPlaying()) {
					PlaySound(21);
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
						PlaySound(21);
					}
					s_timer = 0;
					s_tmp_step++;
				}
			} else {
				s_timer = 0;
				s_tmp_step++;
			}
		} else  if (s_bForceReplay) {
				setNextMatchState(30);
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
				setNextMatchState(30);
			} else {
				gotoNextShoot();
			}
		}
	}
}
