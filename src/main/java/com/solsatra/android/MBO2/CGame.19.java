package com.solsatra.android.MBO2;
import java.util.Vector;

public class CGame extends com.solsatra.android.MBO2.DScreen implements Runnable, com.solsatra.android.MBO2.DKeyInput, com.solsatra.android.MBO2.DTextID, com.solsatra.android.MBO2.DGame, com.solsatra.android.MBO2.DBowling
{
	static int s_gameState			= 0;

	static int game_currentPlayer;
	static int game_currentFrame;

	static ASprite[] s_sprites = new ASprite[37];

	static CActor s_actorBall;
	static CActor s_actorFocusBg;
	static CActor s_actorMedal;
	static CActor s_actorPublic;
	static CActor s_actorSetup;

	static String s_bottomString;
	static int s_challengeMedal;
	static String[] s_commonTexts;
	static String[] s_dialogTexts;
	static String[] s_levelTexts;
	static int s_curChallengeCredit;
	static int s_curChallengeSet;
	static int s_curDialogID;
	static int s_curTalkID;
	static int s_dialogStep;
	static int s_curGameMode;
	static int s_curMission;
	static int s_curScoreViewPlayer;
	static ASprite s_fontMain;
	static ASprite s_fontSmall;
	static boolean s_gameIsCurMission;
	static boolean s_hasBottomBar;
	static int s_highScoreTable_col1_w;
	static int s_highScoreTable_col2_w;
	static int s_highScoreTable_col3_w;
	static boolean s_isCareerMode;
	static int s_match_state;
	static boolean s_refreshDanceVideo;
	static boolean s_refreshFocusVideo;
	static short[][] s_scoreValues;
	static int s_timer;
	static int s_tmp1;
	static int s_tmp2;
	static int s_tmp_step;
	static int[] s_totalBonus;
	static javax_microedition_lcdui_Image s_video_buffer;
	static javax_microedition_lcdui_Image s_video_buffer_dance;
	static javax_microedition_lcdui_Graphics s_video_g;
	static int[] s_player_x;
	static byte[] s_dialogTalkers;
	static int s_confirmTextID;
	static byte[] s_playerIDs;
	static short[] scoreTotal;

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

	static javax_microedition_lcdui_Graphics s_g;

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
		if (s_gameState != 8) {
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

		if (s_curFocusVideo >= 0 && s_gameState != 8 && s_curDanceVideo < 0) {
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
			case 0:
				paintMatchStart();
				break;
			case 1:
				paintMatchFrameStart();
				break;
			case 2:
				paintMatchShootSetPos();
				break;
			case 3:
				paintMatchShootSetPower();
				break;
			case 4:
				paintMatchShootSetDirection();
				break;
			case 6:
				paintMatchShootRollSpin(0);
				break;
			case 7:
				paintMatchShootCollision();
				break;
			case 8:
				paintMatchShootResult();
				break;
			case 9:
				paintMatchEnd();
				break;
			case 10:
				paintMatchCompareScore();
				break;
			case 12:
				paintMatchShowMedal();
				break;
			case 20:
				paintMatchShowFrameScore();
				break;
			case 30:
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
			if (s_gameState != 8 && s_gameState != 10 && s_gameState != 17) {
				if (s_bottomString != null) {
					s_fontSmall.DrawString(s_g, s_bottomString, k_ScreenHalfWidth, k_bottom_text_y, 17);
				}
				s_bottomString = null;
			}
		}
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

	static boolean s_skipAI;

	static void paintMatchCompareScore() {
		// While the AI is skipped, nothing is drawn in the compare-score state.
		if (s_skipAI) return;
		paintMatchShowFrameScore();
	}

	static void paintMatchEnd() {
		s_g.fillRect(0, 0, 480, 33);
		if (s_tmp_step == 0) {
			paintRoom(2);
			if (s_curGameMode == 2) {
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
		if (s_curGameMode == 2) {
			// Indices are zero-based, so 1 is added for display.
			title = s_levelTexts[1] + " " + (s_curChallengeSet + 1);
		} else {
			title = s_levelTexts[0] + " " + (game_currentFrame + 1);
		}
		s_fontMain.DrawString(s_g, title, k_frameStart_text_x, k_frameStart_text_y, 3);

		if (s_curGameMode != 2) {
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

	static int s_frameCount;

	static int s_replayState;

	static void paintMatchReplay() {
		if (s_replayState == 0) {
			paintMatchShootCollision();
		} else if (s_replayState == 1) {
			paintMatchShootRollSpin(2);
		} else if (s_replayState == 2 || s_replayState == 3) {
			paintMatchShootCollision();
		}
		if (s_gameState == 7) {
			if (s_replayState == 0) {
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

	static int bowling_cameraPosX;
	static int bowling_cameraPosY;

	static int bowling_ballAnim;
	static int bowling_ballAnimFrame;
	static int bowling_horizonX;
	static int bowling_horizonY;

	static int bowling_calculateCollisionFirstTime;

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

		if (s_gameState != 8 && s_gameState != 10) { // freeze the ball animation while the game is stopped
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

	static int s_matchPlayerNum;

	static int s_curFocusVideo;
	static int s_curDanceVideo;
	static int s_curRoomLogVideo;

	static boolean shake_inProgress;
	static int s_shake_y_off;

	static boolean video_seq_isOver;

	public static Vector allButtons;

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
}
