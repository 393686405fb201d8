package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling
{
    static int game_currentFrame;
    static int game_currentPlayer;
    static byte[] s_conditions;
    static int s_conditionNum;

    static int   s_gameState = 0;
 
   
    static CActor s_actorMenu;
    static CActor s_actorPublic;
    static CActor s_actorPublic2;
    static CActor s_actorInterface;
 
    static javax_microedition_lcdui_Graphics s_g; 
    static javax_microedition_lcdui_Image s_imgHeadBgAlpha;

    static String[]           s_levelTexts;
    static String[]           s_commonTexts;  
    static String[]           s_menuTexts;
   
    static ASprite 			s_fontMain;
    static ASprite 			s_fontSmall;
    static ASprite 			s_spLoading;
    static ASprite			s_sprites[]  = new ASprite[37];
    static int 		s_igm_tick;

    static final short[] s_hint_money;

    static int s_curChallengeSet;
    static int s_curChallengeSetTotal;
    static int s_frameCount;
    static boolean s_hasBottomBar;
    static int s_hint_text_id;
    static boolean s_isCareerMode;
    static boolean s_isInMatch;
    static boolean s_isSkillTest;
    static int s_match_state;
    static boolean s_skipAI;
    static int s_timer;
    static int s_tmp1;
    static int s_tmp2;
    static int s_tmp3;
    static int s_tmp_step;
    
    // KEY
    public static int[]			inGameMenuKey;
    
 
    static byte[]           s_playerIDs;
    static short[]        scoreTotal;         // Total score for each player
    
    public static boolean       inGameMenuArrowIsPressed;
    static int     s_curGameMode;

    static int s_smsBoxHeight;
    static int s_menu_bar_half_h;
    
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
        if ((CGame.s_gameState == 105 && s_tmp_step == 0) || (CGame.s_gameState == 7 && s_match_state != 9 && s_match_state != 0 && s_match_state != 12))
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
                if (CGame.s_match_state == 1 && CGame.s_curGameMode != 2)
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
                else if (CGame.s_curGameMode != 2)
				{
                    CGame.s_fontSmall.DrawString(CGame.s_g, new StringBuffer().append(CGame.s_levelTexts[0]).append(" ").append(CGame.game_currentFrame + 1).toString(), k_tv_frameNum_x, k_tv_frameNum_y, 17);
                    drawPinStatus(k_tv_pin_start_x, k_tv_pin_start_y, k_tv_pin_row_offset, k_tv_pin_line_offset);
				}
				else
				{
                	drawPinStatus(k_tv_pin_start_x, k_tv_pin_start_y_challenge, k_tv_pin_row_offset, k_tv_pin_line_offset);
				}
			}
            if (CGame.s_match_state != 30)
			{
                if (s_imgHeadBgAlpha != null)
                    CGame.s_g.drawImage(s_imgHeadBgAlpha, CGame.k_interface_head_bg_x, CGame.k_interface_head_y, 20);
                // Head sprites start at slot 21 and are offset by the player id.
                CGame.s_sprites[CGame.s_playerIDs[CGame.game_currentPlayer] + 21].PaintAFrame(CGame.s_g, 2, 0, CGame.k_interface_head_x, CGame.k_interface_head_y, 0, 0, 0);
                String playerName = CGame.getMatchPlayerName(CGame.game_currentPlayer);
                CGame.s_fontSmall.SetCurrentPalette(1);
                CGame.s_fontSmall.DrawString(CGame.s_g, playerName, CGame.k_interface_name_x, CGame.k_interface_name_y, 20);
                CGame.s_fontSmall.SetCurrentPalette(0);
                if (CGame.s_curGameMode == 2)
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
		else if (CGame.s_gameState == 3)
            CGame.drawSplash();
		else
            CGame.s_sprites[30].PaintAFrame(CGame.s_g, 3, 0, 0, 0, 0, 0, 0);
    }

    private static final void drawMenuItem(String text, int x, int y, boolean selected, int palette, int unused) {
        CGame.s_fontMain.SetCurrentPalette(palette);
        if (selected)
		{
            int barHalfHeight = CGame.s_menu_bar_half_h;
		}
        CGame.s_fontMain.DrawString(CGame.s_g, text, x, y, 3);
        if (selected)
		{
            int leftIconX = (CGame.k_ScreenHalfWidth - (ASprite._text_w >> 1)) - CGame.k_menu_icon_off;
            if (CGame.s_actorPublic != null)
			{
                CGame.s_actorPublic.setFlag(1);
                int rightIconX = (CGame.k_ScreenHalfWidth + (ASprite._text_w >> 1)) + CGame.k_menu_icon_off;
                CGame.s_actorPublic.clearFlag(1);
                CGame.s_actorPublic.updateAnimation();
			}
		}
    }

    private static final void drawMenuItem(String text, int y, boolean selected, int palette, int unused) {
        CGame.s_fontMain.SetCurrentPalette(palette);
        if (selected)
		{
            int barHalfHeight = CGame.s_menu_bar_half_h;
		}
        CGame.s_fontMain.DrawString(CGame.s_g, text, CGame.k_ScreenHalfWidth, y, 3);
        if (selected)
		{
            int leftIconX = (CGame.k_ScreenHalfWidth - (ASprite._text_w >> 1)) - CGame.k_menu_icon_off;
            if (CGame.s_actorPublic != null)
			{
                CGame.s_actorPublic.setFlag(1);
                int rightIconX = (CGame.k_ScreenHalfWidth + (ASprite._text_w >> 1)) + CGame.k_menu_icon_off;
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

}
