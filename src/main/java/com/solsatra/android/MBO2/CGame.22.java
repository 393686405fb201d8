package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
	static CActor										s_actorMenu;
	static CActor										s_actorMenuTickerBar			= null;
	static CActor										s_actorPublic2;

	static String[]										s_commonTexts;
	static String[]										s_menuTexts;
	static String[]										s_dialogTexts;

	static int											s_confirmMenuItem;
	static int											s_curDialogID;
	static int											s_curItemIndex;
	static int											s_curLanguage;
	static int											s_curMenuItem;
	static int											s_curTalkID;
	static int											s_dialogStep;
	static int											s_editName_curIndex;

	static ASprite										s_fontMain;
	static ASprite										s_fontSmall;
	static javax_microedition_lcdui_Graphics			s_g;

	static int											s_haveEditedMC;
	static int											s_loadMenuStep;
	static int											s_loadingProgress;
	static int											s_loadingState;
	static String										s_mc_name_tmp;
	static int											s_timer;
	static int											s_tmp1;

	static int											s_gameState						= 0;
	static int											s_prevGameState					= -1;
	static ASprite[]									s_sprites						= new ASprite[37];
	
	static int											s_match_state;
	static int											s_next_match_state;																			

	static int											m_keyPressed;
	
	static boolean										s_skipAI;
	
	
	static boolean										s_isInMatch;												

	static int											s_highScoreTable_col1_w;
	static int											s_highScoreTable_col2_w;
	static int											s_highScoreTable_col3_w;

	static int[] helpScrollLeftArrow = new int[4];
	static int[] helpScrollRightArrow = new int[4];
	static int[] instantPlayFirstPos = new int[4];

	static int currentSlectedAlphaBet;

	static int xLoc_CareerSelectAvatar_KeyPad;
	static int yLoc_Battle_KeyPad;

	static final String[] LABEL_KEY_PAD;

	static boolean show_dpad;

	static int indexCareerModeHead;
	static boolean isHighLightedCareer;
	static int s_mc_id;
	static int[] s_player_x;
	static int s_horizontal;
	static int s_confirmTextID;

	public static int[] rightSoftKey;
	public static int[] inGameMenuKey;
	public static boolean inGameMenuArrowIsPressed;

	static final byte[]									CHALLENGE_MENU;




	public static boolean pointerPressed;
	public static boolean pointerReleased;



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

		if ( IsKeyPressed( 131072 ) ) {
			changeState( 3 );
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
				if ( skipStep() || IsKeyPressed( 2 ) ) {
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




	static int s_tmp_step;




	static void updateConfirm() {
		if ( s_prevGameState == 8 ) {
			drawInGameMenuBG();
		} else if ( s_prevGameState == 3 ) {
			drawSplash();
		} else {
			drawMenuBG();
		}

		drawConfirmBox();

		// A touch counts only when released on the same item it was pressed on; the stored item is
		// cleared so the next tap starts fresh.
		if ( IsKeyPressed( 262144 ) || pointerReleased && !isPointerReset() && s_confirmPrevMenuItem == s_confirmMenuItem ) {
			new StringBuffer().append( "Confirm menu ok s_confirmPrevMenuItem " ).append( s_confirmPrevMenuItem )
					.append( "  s_confirmMenuItem " ).append( s_confirmMenuItem ).append( " isPointerReset() " )
					.append( isPointerReset() ).toString();

			pointerReset();
			s_confirmPrevMenuItem = -1;
			PlaySound( 7 );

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
						changeState( 50 );
						s_tmp1 = 3;
					} else
					{
						changeState( 3 );
					}
				} else if ( s_confirmTextID == 60 ) {
					changeState( 50 );
					s_tmp1 = 105;
				} else if ( s_confirmTextID == 42 ) {
					// reset the record to its default values and save it

					setRecordDefaultValues( true );

					saveLoadRecord( true );
					changeState( 25 );

					// Assigned after changeState( 25 ), so this value overrides any previous state
					// set by that call.
					s_prevGameState = 16;

					new StringBuffer().append( "gameState INFO??????? " ).append( s_prevGameState ).toString();

				}

				s_confirmTextID = -1;
			}

		} else if ( IsKeyPressed( 131072 ) ) {
			s_confirmPrevMenuItem = -1;
			// Cancel always acts as "no".
			s_confirmMenuItem = 1;

			s_confirmTextID = -1;
			initOptionMenu();
			changeState( s_prevGameState );
		}
	} // end updateConfirm()




	static int	s_confirmPrevMenuItem;




	static boolean updateConfirmMenu() {
		CDebug._assert( s_confirmTextID >= 0, "Confirm menu text id MUST >=0" );

		// not update the game (3D) when show the confirm menu
		CActor.s_bPauseUpdate = false;

		drawConfirmBox();

		// Stays true until the player answers; callers read it to tell "still open" from "answered
		// no".
		CActor.s_bPauseUpdate = true;

		boolean update = false;

		if ( IsKeyPressed( 262144 ) || pointerReleased && !isPointerReset() && s_confirmPrevMenuItem == s_confirmMenuItem ) {

			pointerReset();
			s_confirmPrevMenuItem = -1;

			// No click sound while in state 12.
			if ( s_gameState != 12 ){
				PlaySound( 7 );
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

				changeState( 105 );
			} else if ( !CActor.s_bPauseUpdate ) // if confirm pressed is false
			{
				initScrollPage();

				resetMCEditTmpVars();
				s_mc_name_tmp = "      ";

				changeState( 3 );
			}
		}
		// draw ticker for edit mc
		else {
			drawTicker( k_editMC_ticker_x, k_editMC_ticker_y, k_editMC_ticker_w, k_editMC_ticker_h );

			drawSoftKeyCommand1( endEdit ? s_commonTexts[51] : null,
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

			if ( IsKeyPressed( 262144 ) && endEdit ) {
				if ( s_curItemIndex == 0 ) {
					s_curItemIndex++;
					setItemTicker();
				} else if ( endEdit && s_curItemIndex == k_editMC_item_num - 1 ) {
					if ( IsKeyPressed( 512 ) ) {
						return;
					}

					initConfirm( 44 );
				}
				pointerReset();
				currentSlectedAlphaBet = -3;
				/** Confirm Character name */
				initConfirm( 44 );

				show_dpad = false;

			} else if ( IsKeyPressed( 131072 ) ) {
				initScrollPage();

				resetMCEditTmpVars();
				s_mc_name_tmp = "      ";

				changeState( 3 );
			}

			else if ( IsKeyPressed( 1048576 ) ) {
				show_dpad = !show_dpad;
			}
			// draw the alphabet box
			if ( show_dpad ) {
				drawNameEntryScreen( xLoc_CareerSelectAvatar_KeyPad, yLoc_Battle_KeyPad );
			}

		} // end else

	} // end updateEditMC()




	static void updateGame() {
		if ( ( s_match_state == 2 || s_match_state == 6 ) && isCPUPlaying() ) {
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
				} while ( s_next_match_state != 10
						&& s_next_match_state != 1
						&& s_next_match_state != 9 );

				s_skipAI = false;
				return;
			}

			updateBowlingMatch();

			if ( s_match_state != 9 ) {
				drawSoftKeyCommand( null, s_commonTexts[52] );
			}
		} else {
			updateBowlingMatch();
		}

		// && binds tighter than ||: the menu opens either in state 105 with s_tmp_step 0, or in
		// state 7 outside match states 9, 0 and 12.
		if ( s_gameState == 105 && s_tmp_step == 0
				|| s_gameState == 7
				&& s_match_state != 9
				&& s_match_state != 0
				&& s_match_state != 12 ) {
			if ( isPointerPressedOrDragged( inGameMenuKey ) ) {
				inGameMenuArrowIsPressed = true;
			} else {
				inGameMenuArrowIsPressed = false;
			}

			if ( IsKeyPressed( 65536 ) || isPointerPressed( inGameMenuKey ) || IsKeyPressed( 131072 ) ) {
				pointerReset();
				changeState( 8 );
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

		if ( IsKeyPressed( 4 ) || isPointerPressed( helpScrollLeftArrow ) ) {
			pointerReset();
			// Pages wrap around between 0 and 3, matching the "/4" counter.
			s_curMenuItem--;
			if ( s_curMenuItem < 0 ) {
				s_curMenuItem = 3;
			}
		} else if ( IsKeyPressed( 8 ) || isPointerPressed( helpScrollRightArrow ) ) {
			pointerReset();
			s_curMenuItem++;
			if ( s_curMenuItem > 3 ) {
				s_curMenuItem = 0;
			}
		} else if ( IsKeyPressed( 131072 ) ) {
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
		if ( IsKeyPressed( 131072 ) ) {
			changeState( s_prevGameState );
		}
	} // end updateHighScore()
}
