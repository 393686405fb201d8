package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling
{
    static int           s_tmp1, s_timer;
    static int           s_frameCount;
    static ASprite[]     s_sprites             = new ASprite[37];
    static CActor        s_actorMenu;
    static CActor        s_actorMenuTickerBar;
    static String[]      s_menuTexts, s_commonTexts;
    static ASprite       s_fontMain, s_fontSmall;
    static byte[]        s_city_menu;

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
        // back, so the increment below leaves it at video_nbFrame.
        if (video_curFrameNb >= video_nbFrame) {
            video_isOver = true;
            video_curFrameNb--;
        }

        int i, j, nb;
        // The first byte of each frame gives its encoding type, and prv_video_animInd moves past
        // every byte that is read.
        switch (video_data[prv_video_animInd++] & 0xff) {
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

    static byte[] video_data;
    static int[]  video_colorPalette;
    static int    video_curFrameNb;
    static int    video_nbFrame;
    static int    video_width;
    static int    video_height;
    static int    video_real_width;
    static int    video_real_height;
    static int    video_x;
    static int    video_y;
    static int    video_dot_width;
    static int    video_dot_height;
    static int    video_dot_decalx;
    static int    video_dot_decaly;
    static int    prv_video_animInd;
    static int    prv_video_val;
    static boolean video_isOver;
    static int                    s_tmp_step;
    static CActor[]               s_actorCityMenuItems;
    static int                    s_city_menu_index, prev_s_city_menu_index;
    static int                    s_city_menu_num;
    static int[][]                cityMenuIconRect;
    static boolean                gotoIGPFromEndGame;
    public static int             s_homeState;
    static int[]                  homeLeftArrowRect;
    static int[]                  homeRightArrowRect;
    static boolean                s_editModel = false, s_changeModel = false;
    static int                    s_mc_free_exp;
    static javax_microedition_lcdui_Graphics s_g;
    static int                    s_unlockNum;
    static int                    s_missionUnlockNum;
    static int                    s_newlyUnlockedCityID;
    static boolean                s_hasNewMission;
    static boolean                s_hasMissionComplete;

    public static boolean         pointerReleased;
    public static int[]           rightSoftKey;

    public static int[]           inGameMenuKey;

    static javax_microedition_lcdui_Graphics s_video_g;
    static int                    s_curCity, s_curMission;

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
            PlaySound(16);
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
            if (IsKeyPressed(262144) || (pointerReleased && !isPointerReset())) {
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
        if (IsKeyPressed(65536)) {
            changeState(8);
        } else {
            if (IsKeyPressed(131072)) {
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
        if ((IsKeyPressed(65536) || isPointerPressed(inGameMenuKey)) && s_tmp_step == 0) {
            changeState(8);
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
                    if (IsKeyPressed(4)) {
                        s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 3);
                        // Locked items are skipped while stepping with wrap-around. The loop ends
                        // only if at least one item is unlocked.
                        do {
                            s_city_menu_index--;
                            if (s_city_menu_index < 0) s_city_menu_index = s_city_menu_num - 1;
                        } while (isCityMenuItemLocked(s_curCity, s_city_menu_index));
                        s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 2);
                        PlaySound(2);
                    } else if (IsKeyPressed(8)) {
                        s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 3);
                        do {
                            s_city_menu_index++;
                            if (s_city_menu_index > s_city_menu_num - 1) s_city_menu_index = 0;
                        } while (isCityMenuItemLocked(s_curCity, s_city_menu_index));
                        s_actorCityMenuItems[s_city_menu_index].setAction(s_city_menu[s_city_menu_index] + 2);
                        PlaySound(2);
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
                                        PlaySound(7);
                                    } else if (!isCityModeLocked(s_curCity, s_city_menu_index)) {
                                        enterGame(s_city_menu_index);
                                        PlaySound(7);
                                    }
                                }
                            }
                        }
                    } else if (IsKeyPressed(262656)) {
                        if (s_curCity == 0) { // home
                            loadHomeData();
                            s_homeState = s_city_menu_index + 0;
                            initHomePage();
                            s_tmp_step = 12;
                            PlaySound(7);
                        } else {
                            // A locked mode leaves the switch, so the menu stays open with nothing
                            // started.
                            if (isCityModeLocked(s_curCity, s_city_menu_index)) break;
                            enterGame(s_city_menu_index);
                            PlaySound(7);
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
            if (IsKeyPressed(4) || isPointerPressed(homeLeftArrowRect)) {
                pointerReset();
                PlaySound(2);
                s_homeState--;
                if (s_homeState < 0) s_homeState = 3;
                initHomePage();
            } else if (IsKeyPressed(8) || isPointerPressed(homeRightArrowRect)) {
                pointerReset();
                PlaySound(2);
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
        if (IsKeyPressed(262144) || (pointerReleased && !isPointerReset())) {
            pointerReset();
            // The flag is set before the state change and the gotoIGP call.
            gotoIGPFromEndGame = true;
            s_tmp_step = 0;
            changeState(15);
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
        if (IsKeyPressed(262144) || (pointerReleased && !isPointerReset())) {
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
        if (IsKeyPressed(262144) || (pointerReleased && !isPointerReset())) {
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
                    PlaySound(16);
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
                PlaySound(16);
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
        if (IsKeyPressed(262144) || (pointerReleased && !isPointerReset())) {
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
}
