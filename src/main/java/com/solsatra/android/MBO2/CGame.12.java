package com.solsatra.android.MBO2;

// Drawing helpers of CGame: the name entry screen, numbers and pin status, player heads,
// the power bar, the score view and the scrolling page.
public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {

    static int WTS_x;
    static int WTS_y;
    static int[] pin_pos;
    static CActor s_actorInGame;
    static CActor s_actorPowerBar;
    static int s_curMission;
    static int s_curScoreViewPlayer;
    static ASprite s_fontMain;
    static ASprite s_fontSmall;
    static int s_frameCount;
    static javax_microedition_lcdui_Graphics s_g;
    static boolean s_gameIsCurMission;
    static int s_haveShowTutorial;
    static boolean s_isCareerMode;
    static boolean s_isInMatch;
    static String[] s_levelTexts;
    static int s_matchPlayerNum;
    static int s_match_state;
    static String[] s_menuTexts;
    static byte[] s_playerOrders;
    static int s_player_num;
    static int s_powerBarValue;
    static int[] s_rgbDirLine;
    static int s_rgbDirLineH;
    static int s_rgbDirLineW;
    static short[][] s_scoreBonuses;
    static short[][] s_scoreValues;
    static int s_scorllPageOffY;
    static boolean s_skipAI;
    static String[] s_strBonuses;
    static int s_tmp1;
    static int s_tmp2;
    static int[] s_totalBonus;
    static long timer;
    static int s_gameState = 0;
    static ASprite[] s_sprites = new ASprite[37];
    static char[] arrAlphabets = {'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z'};
    static int[][] alphaRectLoc;
    static String delStr;
    static int[] delRect;
    static int[] okRect;
    static int RECT_BOUNDRY_THICKNESS;
    static int currentSlectedAlphaBet;
    static boolean show_dpad;
    static byte[] s_playerIDs;
    static boolean bowling_blowARack;
    static int[] leftScreenRect;
    static int[] rightScreenRect;
    static int validTouchY;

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
        if (s_gameState == 101) {
            m_splitStringWidth = 44;
            maxIncr = 4;
            yIncr = 37;
            boxHeightTrim = 50;
            height = 44;
        } else if (s_gameState == 105) {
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
        if ((s_haveShowTutorial == 0 && s_match_state == 3)) {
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
            if (((long) h) > timer) {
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
                    String str = new StringBuffer().append("").append((int) s_scoreValues[playerIdx][s]).toString();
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
}
