package com.solsatra.android.MBO2;

public class CGame extends DScreen
        implements Runnable,
        DKeyInput, DTextID, DGame, DBowling
{

    static void updateHomeAttrib()
    {
        // The name must be non-blank after trimming. This gates both the confirm soft key label
        // and the confirm action below, so an empty or all-space name cannot be committed.
        boolean flag = s_mc_name_tmp.trim().length() != 0;
        s_fontMain.DrawString(s_g, s_editModel ? s_menuTexts[23] : s_menuTexts[24], k_ScreenHalfWidth, k_editMC_title_y, 17);
        s_sprites[21 + s_mc_id].PaintAFrame(s_g, 0, 0, k_home_box_origin_posX + k_editMC_portrait_offset_X, (k_home_box_origin_posY + k_editMC_portrait_offset_Y) - 5, 0, 0, 0);
        s_fontSmall.DrawString(s_g, s_menuTexts[169], k_editMC_item_x, k_home_editMC_name_title_y, 20);
        // The name box is highlighted only while editing with the name row selected.
        drawNameBox(s_mc_name_tmp, k_editMC_item_x, (k_home_editMC_name_title_y + k_home_editMC_offset_Y) - 3, s_editModel ? s_curItemIndex == 0 : false);
        s_fontSmall.getRectForDrawString(homeAttribRects[0], s_menuTexts[169], k_editMC_item_x, k_home_editMC_name_title_y);
        s_fontSmall.getRectForDrawString(homeAttribRects[1], s_commonTexts[113], k_editMC_item_x, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 3);
        s_fontSmall.getRectForDrawString(homeAttribRects[2], s_menuTexts[171], k_editMC_item_x, k_home_editMC_strength_title_y);
        s_fontSmall.getRectForDrawString(homeAttribRects[3], s_menuTexts[172], k_editMC_item_x, k_home_editMC_accuracy_title_y);
        // The touch areas start as the title text bounds. Index 2 is set to the bar width past
        // index 0 and index 3 grows by 27, so each row's touch area is larger than its title text
        // alone.
        homeAttribRects[0][2] = homeAttribRects[0][0] + k_editMC_bar_width;
        homeAttribRects[0][3] += 27;
        homeAttribRects[1][2] = homeAttribRects[1][0] + k_editMC_bar_width;
        homeAttribRects[1][3] += 27;
        homeAttribRects[2][2] = homeAttribRects[2][0] + k_editMC_bar_width;
        homeAttribRects[2][3] += 27;
        homeAttribRects[3][2] = homeAttribRects[3][0] + k_editMC_bar_width;
        homeAttribRects[3][3] += 27;
        // Language id used to format the free-point count.
        int i = LANG_IDS[s_curLanguage];
        // Free points are drawn in palette 1 while any remain. The palette is then restored to 0
        // for the text that follows.
        if(s_mc_free_exp_tmp == 0)
        {
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(s_menuTexts[170]).append(getFormattedNumberText(i, s_mc_free_exp_tmp)).toString(), k_editMC_freepoint_x, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 2, 20);
        } else
        {
            s_fontSmall.SetCurrentPalette(1);
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(s_menuTexts[170]).append(getFormattedNumberText(i, s_mc_free_exp_tmp)).toString(), k_editMC_freepoint_x, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 2, 20);
            s_fontSmall.SetCurrentPalette(0);
        }
        s_fontSmall.DrawString(s_g, s_commonTexts[113], k_editMC_item_x, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 3, 20);
        drawDiamond(k_home_editMC_diamond_posX, k_home_editMC_name_title_y + k_home_editMC_offset_Y * 3, s_mc_spin_level_tmp, s_mc_spin_level);
        s_sprites[30].PaintAFrame(s_g, 41, 0, (k_home_box_origin_posX + k_home_expBar_offset_X) - 129, k_home_editMC_spin_expbar_y, 0, 0, 0);
        // The fill width scales exp to the bar. Exp 3 against a threshold of 12 on a 120-pixel bar
        // fills 30 pixels. Zero exp draws no fill.
        if(s_mc_spin_exp_tmp != 0)
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_spin_expbar_y + k_editMC_bar_offset_Y, (s_mc_spin_exp_tmp * k_editMC_bar_width) / k_mc_levelup_exp[s_mc_spin_level_tmp], k_editMC_bar_height);
        // Level 5 is the cap: the bar is drawn full and a fixed label replaces the exp/threshold
        // text. The right arrow below also refuses to spend at this level.
        if(s_mc_spin_level_tmp == 5)
        {
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_spin_expbar_y + k_editMC_bar_offset_Y, k_editMC_bar_width, k_editMC_bar_height);
            s_fontSmall.SetCurrentPalette(1);
            s_fontSmall.DrawString(s_g, s_menuTexts[191], k_home_box_origin_posX + k_home_expBar_offset_X, k_home_expBar_spin_expvalue_y, 17);
            s_fontSmall.SetCurrentPalette(0);
        } else
        {
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(Integer.toString(s_mc_spin_exp_tmp)).append('/').append(Integer.toString(k_mc_levelup_exp[s_mc_spin_level_tmp])).toString(), k_home_box_origin_posX + k_home_expBar_offset_X, k_home_expBar_spin_expvalue_y, 17);
        }
        s_fontSmall.DrawString(s_g, s_menuTexts[171], k_editMC_item_x, k_home_editMC_strength_title_y, 20);
        drawDiamond(k_home_editMC_diamond_posX, k_home_editMC_strength_title_y, s_mc_strength_level_tmp, s_mc_strength_level);
        s_sprites[30].PaintAFrame(s_g, 41, 0, (k_home_box_origin_posX + k_home_expBar_offset_X) - 129, k_home_editMC_strength_expbar_y, 0, 0, 0);
        if(s_mc_strength_exp_tmp != 0)
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_strength_expbar_y + k_editMC_bar_offset_Y, (s_mc_strength_exp_tmp * k_editMC_bar_width) / k_mc_levelup_exp[s_mc_strength_level_tmp], k_editMC_bar_height);
        if(s_mc_strength_level_tmp == 5)
        {
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_strength_expbar_y + k_editMC_bar_offset_Y, k_editMC_bar_width, k_editMC_bar_height);
            s_fontSmall.SetCurrentPalette(1);
            s_fontSmall.DrawString(s_g, s_menuTexts[191], k_home_box_origin_posX + k_home_expBar_offset_X, k_home_editMC_strength_expvalue_y, 17);
            s_fontSmall.SetCurrentPalette(0);
        } else
        {
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(Integer.toString(s_mc_strength_exp_tmp)).append('/').append(Integer.toString(k_mc_levelup_exp[s_mc_strength_level_tmp])).toString(), k_home_box_origin_posX + k_home_expBar_offset_X, k_home_editMC_strength_expvalue_y, 17);
        }
        s_fontSmall.DrawString(s_g, s_menuTexts[172], k_editMC_item_x, k_home_editMC_accuracy_title_y, 20);
        drawDiamond(k_home_editMC_diamond_posX, k_home_editMC_accuracy_title_y, s_mc_accuracy_level_tmp, s_mc_accuracy_level);
        s_sprites[30].PaintAFrame(s_g, 41, 0, (k_home_box_origin_posX + k_home_expBar_offset_X) - 129, k_home_editMC_accuracy_expbar_y, 0, 0, 0);
        if(s_mc_accuracy_exp_tmp != 0)
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_accuracy_expbar_y + k_editMC_bar_offset_Y, (s_mc_accuracy_exp_tmp * k_editMC_bar_width) / k_mc_levelup_exp[s_mc_accuracy_level_tmp], k_editMC_bar_height);
        if(s_mc_accuracy_level_tmp == 5)
        {
            drawBar(k_editMC_item_x + k_editMC_bar_offset_X, k_home_editMC_accuracy_expbar_y + k_editMC_bar_offset_Y, k_editMC_bar_width, k_editMC_bar_height);
            s_fontSmall.SetCurrentPalette(1);
            s_fontSmall.DrawString(s_g, s_menuTexts[191], k_home_box_origin_posX + k_home_expBar_offset_X, k_home_editMC_accuracy_expvalue_y, 17);
            s_fontSmall.SetCurrentPalette(0);
        } else
        {
            s_fontSmall.DrawString(s_g, (new StringBuffer()).append(Integer.toString(s_mc_accuracy_exp_tmp)).append('/').append(Integer.toString(k_mc_levelup_exp[s_mc_accuracy_level_tmp])).toString(), k_home_box_origin_posX + k_home_expBar_offset_X, k_home_editMC_accuracy_expvalue_y, 17);
        }
        // Advanced once per call, so the diamond animates at the rate this method is called.
        s_diamond.updateAnimation();
        drawTicker(k_editMC_ticker_x, (k_editMC_ticker_y + k_home_ticker_offset_Y) - 14, k_editMC_ticker_w, k_editMC_ticker_h);
        if(s_editModel)
        {
            if(s_curItemIndex == 0)
            {
                // With a blank name the confirm label is withheld, matching the check on confirm
                // below.
                if(flag)
                    drawSoftKeyCommand1(s_commonTexts[18], LABEL_KEY_PAD[s_curLanguage], s_commonTexts[20]);
                else
                    drawSoftKeyCommand1(null, LABEL_KEY_PAD[s_curLanguage], s_commonTexts[20]);
            } else
            if(flag)
                drawSoftKeyCommand(s_commonTexts[18], s_commonTexts[20]);
            else
                drawSoftKeyCommand(null, s_commonTexts[20]);
        } else
        {
            drawSoftKeyCommand(s_commonTexts[19], s_commonTexts[47]);
        }
        if(s_editModel)
        {
            // Row of the selected attribute's value; 0 means no arrow buttons (name row)
            int i1 = 0;
            switch(s_curItemIndex)
            {
                case 1:
                    i1 = k_home_expBar_spin_expvalue_y;
                    break;

                case 2:
                    i1 = k_home_editMC_strength_expvalue_y;
                    break;

                case 3:
                    i1 = k_home_editMC_accuracy_expvalue_y;
                    break;
            }
            if(i1 != 0)
            {
                int i3 = i1 + 4;
                paintLeftArrowButton(s_g, (k_home_box_origin_posX + k_home_expBar_offset_X) - 40, i3);
                paintRightArrowButton(s_g, k_home_box_origin_posX + k_home_expBar_offset_X + 40, i3);
                s_sprites[6].GetAFrameRect(homeAttribLeftArrowRect, 3, 0, (k_home_box_origin_posX + k_home_expBar_offset_X) - 40, i3, 0, 0, 0);
                s_sprites[6].GetAFrameRect(homeAttribRightArrowRect, 4, 0, k_home_box_origin_posX + k_home_expBar_offset_X + 40, i3, 0, 0, 0);
                // Both arrow touch rectangles are enlarged by 8 in every field beyond the frame
                // bounds, which makes them easier to hit. The drawn buttons do not move.
                homeAttribLeftArrowRect[0] -= 8;
                homeAttribLeftArrowRect[1] -= 8;
                homeAttribLeftArrowRect[2] += 8;
                homeAttribLeftArrowRect[3] += 8;
                homeAttribRightArrowRect[0] -= 8;
                homeAttribRightArrowRect[1] -= 8;
                homeAttribRightArrowRect[2] += 8;
                homeAttribRightArrowRect[3] += 8;
            }
            // Rows are three offsets apart. Rows after the first attribute add extra line spacing
            // per row, so the cursor stays aligned with its title.
            int j1 = ((k_home_editMC_name_title_y + s_curItemIndex * 3 * k_home_editMC_offset_Y) + k_editMC_arrow_y_off);
            if(s_curItemIndex > 1)
                j1 += (s_curItemIndex - 1) * k_editMC_offset_Y * k_home_editMC_Item_Line;
            s_sprites[30].PaintAFrame(s_g, 5, 0, k_editMC_arrow_x + k_editMC_menu_arrow_H_offsetx, j1, 0, 0, 0);
            // Left takes a point back from the attribute (not below the saved value), right spends a free point on it
            switch(s_curItemIndex)
            {
                default:
                    break;

                case 0:
                    // The keypad toggle is read only while the name row is selected.
                    if(IsKeyPressed(0x100000))
                        show_dpad = !show_dpad;
                    if(show_dpad)
                        drawNameEntryScreen(xLoc_CareerSelectAvatar_KeyPad, yLoc_Battle_KeyPad);
                    s_mc_name_tmp = editName(s_mc_name_tmp);
                    break;

                case 1:
                    // A held key passes this test on every call, so holding left or right keeps
                    // moving one point per call. Left is tested first, so it wins if both are
                    // active.
                    if((IsKeyPressed(4) || IsKeyHold(4) || isPointerPressedOrDragged(homeAttribLeftArrowRect)) && s_curItemIndex == 1)
                    {
                        // A point can be taken back only while the working value is above the
                        // saved one, so the player never drops below what was already committed.
                        // With saved exp not negative, reaching exp 0 here means the working level
                        // is above the saved level, so the level - 1 index below is at least 0.
                        if(s_mc_spin_exp_tmp > s_mc_spin_exp || s_mc_spin_level_tmp > s_mc_spin_level)
                        {
                            if(s_mc_spin_exp_tmp == 0)
                            {
                                // Borrowing a level is the exact inverse of the carry on the right
                                // arrow: exp 0 at level L becomes threshold[L-1] - 1 at level L-1.
                                s_mc_spin_exp_tmp = k_mc_levelup_exp[s_mc_spin_level_tmp - 1] - 1;
                                s_mc_spin_level_tmp--;
                            } else
                            {
                                s_mc_spin_exp_tmp--;
                            }
                            s_mc_free_exp_tmp++;
                        }
                    } else
                    if((IsKeyPressed(8) || IsKeyHold(8) || isPointerPressedOrDragged(homeAttribRightArrowRect)) && s_curItemIndex == 1 && s_mc_spin_level_tmp != 5 && s_mc_spin_exp_tmp < k_mc_levelup_exp[s_mc_spin_level_tmp] && s_mc_free_exp_tmp > 0)
                    {
                        // Exp stays within 0..threshold-1, and the last point before the threshold
                        // carries into the next level. With a threshold of 10, exp 9 plus one
                        // point becomes the next level with exp 0.
                        if(s_mc_spin_exp_tmp == k_mc_levelup_exp[s_mc_spin_level_tmp] - 1)
                        {
                            s_mc_spin_exp_tmp = 0;
                            s_mc_spin_level_tmp++;
                        } else
                        {
                            s_mc_spin_exp_tmp++;
                        }
                        // Each step moves exactly one point between the free pool and this
                        // attribute, so their total never changes while editing.
                        s_mc_free_exp_tmp--;
                    }
                    break;

                case 2:
                    if((IsKeyPressed(4) || IsKeyHold(4) || isPointerPressedOrDragged(homeAttribLeftArrowRect)) && s_curItemIndex == 2)
                    {
                        if(s_mc_strength_exp_tmp > s_mc_strength_exp || s_mc_strength_level_tmp > s_mc_strength_level)
                        {
                            if(s_mc_strength_exp_tmp == 0)
                            {
                                s_mc_strength_exp_tmp = k_mc_levelup_exp[s_mc_strength_level_tmp - 1] - 1;
                                s_mc_strength_level_tmp--;
                            } else
                            {
                                s_mc_strength_exp_tmp--;
                            }
                            s_mc_free_exp_tmp++;
                        }
                    } else
                    if((IsKeyPressed(8) || IsKeyHold(8) || isPointerPressedOrDragged(homeAttribRightArrowRect)) && s_curItemIndex == 2 && s_mc_strength_level_tmp != 5 && s_mc_strength_exp_tmp < k_mc_levelup_exp[s_mc_strength_level_tmp] && s_mc_free_exp_tmp > 0)
                    {
                        if(s_mc_strength_exp_tmp == k_mc_levelup_exp[s_mc_strength_level_tmp] - 1)
                        {
                            s_mc_strength_exp_tmp = 0;
                            s_mc_strength_level_tmp++;
                        } else
                        {
                            s_mc_strength_exp_tmp++;
                        }
                        s_mc_free_exp_tmp--;
                    }
                    break;

                case 3:
                    if((IsKeyPressed(4) || IsKeyHold(4) || isPointerPressedOrDragged(homeAttribLeftArrowRect)) && s_curItemIndex == 3)
                    {
                        if(s_mc_accuracy_exp_tmp > s_mc_accuracy_exp || s_mc_accuracy_level_tmp > s_mc_accuracy_level)
                        {
                            if(s_mc_accuracy_exp_tmp == 0)
                            {
                                s_mc_accuracy_exp_tmp = k_mc_levelup_exp[s_mc_accuracy_level_tmp - 1] - 1;
                                s_mc_accuracy_level_tmp--;
                            } else
                            {
                                s_mc_accuracy_exp_tmp--;
                            }
                            s_mc_free_exp_tmp++;
                        }
                    } else
                    if((IsKeyPressed(8) || IsKeyHold(8) || isPointerPressedOrDragged(homeAttribRightArrowRect)) && s_curItemIndex == 3 && s_mc_accuracy_level_tmp != 5 && s_mc_accuracy_exp_tmp < k_mc_levelup_exp[s_mc_accuracy_level_tmp] && s_mc_free_exp_tmp > 0)
                    {
                        if(s_mc_accuracy_exp_tmp == k_mc_levelup_exp[s_mc_accuracy_level_tmp] - 1)
                        {
                            s_mc_accuracy_exp_tmp = 0;
                            s_mc_accuracy_level_tmp++;
                        } else
                        {
                            s_mc_accuracy_exp_tmp++;
                        }
                        s_mc_free_exp_tmp--;
                    }
                    break;
            }
            // Up/down navigation runs after the adjustment, so a left/right in the same call
            // applies to the row selected before the move. Both ends wrap around the four rows,
            // 0..3.
            if(IsKeyPressed(1))
            {
                s_curItemIndex--;
                if(s_curItemIndex < 0)
                    s_curItemIndex = 3;
                setHomeItemTicker();
            } else
            if(IsKeyPressed(2))
            {
                s_curItemIndex++;
                if(s_curItemIndex >= 4)
                    s_curItemIndex = 0;
                setHomeItemTicker();
            }
        }
        // Confirm toggles the mode. Leaving edit mode commits the working values and saves the
        // record, while entering it starts at the name row. The flip comes last so each branch
        // sees the mode it is leaving.
        if((IsKeyPressed(0x10000) || isPointerPressed(okRect)) && flag)
        {
            currentSlectedAlphaBet = -3;
            pointerReset();
            if(s_editModel)
            {
                setMCAttributes();
                saveLoadRecord(true);
                setTicker(s_menuTexts[174]);
            } else
            {
                s_curItemIndex = 0;
                setHomeItemTicker();
                setTicker(s_menuTexts[173]);
            }
            s_editModel = !s_editModel;
        } else
        if(IsKeyPressed(0x20000))
        {
            initScrollPage();
            if(s_editModel)
            {
                // Back in edit mode discards the working values instead of committing them.
                resetMCEditTmpVars();
                s_editModel = false;
                setTicker(s_menuTexts[174]);
            } else
            {
                s_tmp_step = 0;
            }
        } else
        if(pointerReleased && !isPointerReset())
        {
            // A released touch only changes which row is selected; it never changes a value.
            for(int i2 = 0; i2 < 4; i2++)
                if(insideRect(homeAttribRects[i2]))
                {
                    s_curItemIndex = i2;
                    setHomeItemTicker();
                    pointerReset();
                }

        }
    }

    static String s_commonTexts[];
    static int s_curItemIndex;
    static int s_curLanguage;
    static ASprite s_fontMain;
    static ASprite s_fontSmall;
    static javax_microedition_lcdui_Graphics s_g;
    static int s_mc_accuracy_exp;
    static int s_mc_accuracy_exp_tmp;
    static int s_mc_accuracy_level;
    static int s_mc_accuracy_level_tmp;
    static int s_mc_free_exp_tmp;
    static String s_mc_name_tmp;
    static int s_mc_spin_exp;
    static int s_mc_spin_exp_tmp;
    static int s_mc_spin_level;
    static int s_mc_spin_level_tmp;
    static int s_mc_strength_exp;
    static int s_mc_strength_exp_tmp;
    static int s_mc_strength_level;
    static int s_mc_strength_level_tmp;
    static String s_menuTexts[];
    static int s_tmp_step;
    static ASprite s_sprites[] = new ASprite[37];
    static int okRect[];
    static int currentSlectedAlphaBet;
    static int xLoc_CareerSelectAvatar_KeyPad;
    static int yLoc_Battle_KeyPad;
    static final String LABEL_KEY_PAD[];
    static boolean show_dpad;
    static final int k_mc_levelup_exp[];
    static int homeAttribRects[][];
    static int homeAttribLeftArrowRect[];
    static int homeAttribRightArrowRect[];
    static boolean s_editModel;
    static CActor s_diamond;
    static int s_mc_id;
    public static boolean pointerReleased;
    public static final byte LANG_IDS[];

}
