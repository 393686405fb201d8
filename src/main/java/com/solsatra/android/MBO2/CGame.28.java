package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
    static int s_editName_curIndex;
    public static boolean pointerReleased;
    static int s_curLanguage;
    static CActor s_actorMenuTickerBar;
    static int s_tmp_step;
    static String s_tmp_name;
    public static int s_prevMenuItem;
    static int s_curMenuItem;
    static int s_scrollMenuFirstItemIndex;
    static int s_player_num;
    static byte[] s_playerIDs;
    static int s_matchPlayerNum;
    static ASprite s_fontSmall;
    static String[] s_menuTexts;
    static ASprite s_fontMain;
    static int s_curGameMode;
    static boolean s_isInMatch;
    static boolean m_isSoundOn;
    static int s_frameCount;
    static int instantPlayFirstPos[] = new int[4];
    static byte video_data[];
    static byte video_sequence[];
    static int video_seq_curSequence;
    static int video_seq_curVideo;
    static boolean video_seq_isOver;
    static int video_nbFrame;
    static int video_width;
    static int video_height;
    static int video_real_width;
    static int video_real_height;
    static javax_microedition_lcdui_Image s_video_buffer;
    static javax_microedition_lcdui_Image s_video_buffer_dance;
    static javax_microedition_lcdui_Graphics s_video_g;
    static int video_curFrameNb;
    static boolean video_isOver;
    static int prv_video_animInd;
    static int video_x;
    static int video_y;
    static int video_dot_width;
    static int video_dot_height;
    static int video_dot_decalx;
    static int video_dot_decaly;
    static boolean show_dpad;
    static long timer;
    static CActor s_actorMenu;
    static String s_commonTexts[];
    static int leftArrowPos[] = new int[4];
    static int rightArrowPos[] = new int[4];
    static int xLoc_CareerSelectAvatar_KeyPad;
    static int yLoc_Battle_KeyPad;
    static final String LABEL_KEY_PAD[];
    static ASprite s_sprites[] = new ASprite[37];
    static javax_microedition_lcdui_Graphics s_g;

    static void updateWorldMap() {
        // Dispatches on s_tmp_step. Steps with no case (11, 13 to 19, above 20) do nothing that
        // frame.
        switch(s_tmp_step) {
            case 0:
                worldMap_SelCity();
                // Cheat input is only checked while choosing a city.
                testCheatCode();
                break;

            case 1:
                worldMap_CityMenu();
                break;

            case 2:
                worldMap_Dialog();
                break;

            case 3:
                worldMap_SMS();
                break;

            case 4:
                worldMap_ConditionList();
                break;

            case 5:
                worldMap_MissionComplete();
                break;

            case 6:
                worldMap_Unlock();
                break;

            case 7:
                worldMap_CompleteDialog();
                break;

            case 8:
                worldMap_CareerFinish();
                break;

            case 9:
                worldMap_GetExp();
                break;

            case 10:
                worldMap_UnlockCBB();
                break;

            case 12:
                worldMap_Home();
                break;

            case 20:
                worldMap_IGPLikeGame();
                break;

            default:
                break;
        }
    }

    static void updateSplash() {
        drawSplash();
        // With sound on, the prompt and input wait until drawMusicLegal returns true.
        if (!m_isSoundOn || drawMusicLegal()) {
            // blinking "press any key" text
            if (s_frameCount % DScreen.k_blink_text_time_a > DScreen.k_blink_text_time_b)
                s_fontSmall.DrawString(s_g, s_commonTexts[62], DScreen.k_ScreenHalfWidth, DScreen.k_Splash_AnyKeyY, 17);
            if (IsKeyPressed(0x40000) || pointerReleased && !isPointerReset()) {
                // The tap is consumed before the state change so it does not also act in state 3.
                pointerReset();
                changeState(3);
            }
        }
    }

    /**
     * Returns whether the current selection may be confirmed. Step 0 browses players, step 1 edits
     * the name, and any other step allows confirming.
     */
    static boolean updateSelectCharacter(String title) {
        drawMenuBG();
        // Anchor 17 is the MIDP HCENTER|TOP, and 20 below is LEFT|TOP.
        s_fontMain.DrawString(s_g, title, DScreen.k_ScreenHalfWidth, DScreen.k_mainMenu_title_y, 17);
        int headsX = drawHeadsCentered(null, DScreen.k_selCharacter_max_heads_show, DScreen.k_ScreenHalfWidth, DScreen.k_selCharacter_heads_y, 0, true);
        paintLeftArrowButton(s_g, DScreen.k_selCharacter_heads_arrow_left, DScreen.k_selCharacter_heads_arrow_y);
        paintRightArrowButton(s_g, DScreen.k_selCharacter_heads_arrow_right, DScreen.k_selCharacter_heads_arrow_y);
        s_sprites[6].GetAFrameRect(leftArrowPos, 3, 0, DScreen.k_selCharacter_heads_arrow_left, DScreen.k_selCharacter_heads_arrow_y, 0, 0, 0);
        s_sprites[6].GetAFrameRect(rightArrowPos, 4, 0, DScreen.k_selCharacter_heads_arrow_right, DScreen.k_selCharacter_heads_arrow_y, 0, 0, 0);
        // enlarge the arrow touch areas
        leftArrowPos[0] -= 8;
        leftArrowPos[1] -= 8;
        leftArrowPos[2] += 8;
        leftArrowPos[3] += 8;
        rightArrowPos[0] -= 8;
        rightArrowPos[1] -= 8;
        rightArrowPos[2] += 8;
        rightArrowPos[3] += 8;
        // The cursor sits over the selected head's slot within the visible window. For example,
        // item 5 with first index 4 lands one icon width right of headsX.
        int cursorX = headsX + (s_curMenuItem - s_scrollMenuFirstItemIndex) * DScreen.k_head_icon_width;
        if(s_tmp_step == 0)
        {
            s_actorMenu.drawAction(s_g, 16, cursorX, DScreen.k_selCharacter_heads_y);
        } else
        {
            // Outside browsing, action 17 is shown only while timer counts down. It is decremented
            // once per frame after the test.
            if(timer-- > 0L)
                s_actorMenu.drawAction(s_g, 17, cursorX, DScreen.k_selCharacter_heads_y);
        }
        if(s_matchPlayerNum > 1)
            drawHeadsCentered(s_playerIDs, s_matchPlayerNum, DScreen.k_ScreenHalfWidth, DScreen.k_selCharacter_sel_heads_y - 2, DScreen.k_selCharacter_sel_heads_gap, false);
        boolean canConfirm;
        if(s_tmp_step == 0)
        {
            if(IsKeyPressed(4) || isPointerPressed(leftArrowPos))
            {
                // The touch state is reset only when the selection moved on the previous input, so
                // a held press does not keep stepping.
                if(s_prevMenuItem != s_curMenuItem)
                    pointerReset();
                PlaySound(2);
                s_prevMenuItem = s_curMenuItem;
                s_curMenuItem--;
                if(s_curMenuItem < 0)
                {
                    s_prevMenuItem = s_curMenuItem;
                    s_curMenuItem = s_player_num - 1;
                    // Wrapping left to the last player scrolls so it is the rightmost visible
                    // head. For example, with 8 players and 4 shown, the first visible index
                    // becomes 4.
                    s_scrollMenuFirstItemIndex = (s_curMenuItem - DScreen.k_selCharacter_max_heads_show) + 1;
                }
                if(s_curMenuItem < s_scrollMenuFirstItemIndex)
                    s_scrollMenuFirstItemIndex--;
            } else
            if(IsKeyPressed(8) || isPointerPressed(rightArrowPos))
            {
                if(s_prevMenuItem != s_curMenuItem)
                    pointerReset();
                PlaySound(2);
                s_prevMenuItem = s_curMenuItem;
                s_curMenuItem++;
                if(s_curMenuItem > s_player_num - 1)
                {
                    s_prevMenuItem = s_curMenuItem;
                    // Wrapping right returns to player 0 and resets the scroll to the start.
                    s_curMenuItem = 0;
                    s_scrollMenuFirstItemIndex = 0;
                }
                if(s_curMenuItem - s_scrollMenuFirstItemIndex >= DScreen.k_selCharacter_max_heads_show)
                    s_scrollMenuFirstItemIndex++;
            } else
            if(pointerReleased)
            {
                // a tap on one of the visible heads selects it
                for(int i = 1; i <= DScreen.k_selCharacter_max_heads_show; i++)
                {
                    // Head hit boxes are the first head's rectangle shifted by its own width, so
                    // tap i maps to item first + (i - 1).
                    int headW = instantPlayFirstPos[2] - instantPlayFirstPos[0];
                    if(insideRect(instantPlayFirstPos[0] + (i - 1) * headW, instantPlayFirstPos[1], instantPlayFirstPos[2] + (i - 1) * headW, instantPlayFirstPos[3]))
                    {
                        PlaySound(2);
                        s_prevMenuItem = s_curMenuItem;
                        s_curMenuItem = s_scrollMenuFirstItemIndex + (i - 1);
                        if(s_curMenuItem - s_prevMenuItem > 0)
                        {
                            for(int step = 0; step < s_curMenuItem - s_prevMenuItem; step++)
                            {
                                if(s_curMenuItem > s_player_num - 1)
                                {
                                    s_prevMenuItem = s_curMenuItem;
                                    s_curMenuItem = 0;
                                    s_scrollMenuFirstItemIndex = 0;
                                }
                                if(s_curMenuItem - s_scrollMenuFirstItemIndex >= DScreen.k_selCharacter_max_heads_show)
                                    s_scrollMenuFirstItemIndex++;
                            }
                        } else
                        {
                            for(int step = 0; step < s_prevMenuItem - s_curMenuItem; step++)
                            {
                                if(s_curMenuItem < 0)
                                {
                                    s_prevMenuItem = s_curMenuItem;
                                    s_curMenuItem = s_player_num - 1;
                                    s_scrollMenuFirstItemIndex = (s_curMenuItem - DScreen.k_selCharacter_max_heads_show) + 1;
                                }
                                if(s_curMenuItem < s_scrollMenuFirstItemIndex)
                                    s_scrollMenuFirstItemIndex--;
                            }
                        }
                        pointerReset();
                    }
                }
            }
            canConfirm = true;
        } else
        if(s_tmp_step == 1)
        {
            s_tmp_name = editName(s_tmp_name);
            // A name that is empty or only spaces cannot be confirmed.
            canConfirm = s_tmp_name.trim().length() != 0;
        } else
        {
            canConfirm = true;
        }
        drawColorRectBox(DScreen.k_selCharacter_box_x, DScreen.k_selCharacter_box_y, DScreen.k_selCharacter_box_w, DScreen.k_selCharacter_box_h, false);
        // Locked players can never be confirmed, whatever the step. Their name, rating rows and
        // portrait are replaced with placeholders.
        boolean locked = isPlayerLocked(s_curMenuItem);
        if(locked)
            canConfirm = false;
        // Field 0 is a text index: the name is at that index and the value on the next row at
        // index + 1.
        int playerData = getPlayerData(s_curMenuItem, 0);
        if(s_tmp_step == 0)
        {
            String name = locked ? "????" : s_commonTexts[playerData];
            s_fontMain.DrawString(s_g, name, DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_name_y, 20);
        } else
        {
            drawOpenQwertyMessage(DScreen.k_selCharacter_box_x + DScreen.k_selCharacter_box_w, DScreen.k_selCharacter_box_y, (DScreen.k_ScreenWidth - DScreen.k_selCharacter_box_x) - DScreen.k_selCharacter_box_w, 100);
            s_fontMain.DrawString(s_g, s_tmp_name, DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_name_y, 20);
            // blinking caret after the edited character
            if(s_curGameMode != 0 && s_frameCount % DScreen.k_blink_text_time_a > DScreen.k_blink_text_time_b)
            {
                // Measures the name up to the edit index. ASprite._text_w then holds that width,
                // so the caret lands after that many characters.
                s_fontMain.UpdateStringSize(s_tmp_name.substring(0, s_editName_curIndex));
                int caretX = DScreen.k_selCharacter_player_title_x + ASprite._text_w + DScreen.k_name_caret_big_off_x;
                int caretY = DScreen.k_selCharacter_player_name_y + DScreen.k_name_caret_big_off_y;
                s_g.setColor(0x00ffffff);
                s_g.drawLine(caretX, caretY, caretX, caretY + DScreen.k_name_caret_big_height);
            }
        }
        s_fontSmall.SetCurrentPalette(1);
        s_fontSmall.DrawString(s_g, s_menuTexts[15], DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_city_y, 20);
        s_fontSmall.SetCurrentPalette(0);
        s_fontSmall.DrawString(s_g, locked ? "????" : s_commonTexts[playerData + 1], DScreen.k_selCharacter_player_value_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height, 20);
        s_fontSmall.SetCurrentPalette(1);
        s_fontSmall.DrawString(s_g, s_commonTexts[113], DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 2, 20);
        s_fontSmall.SetCurrentPalette(0);
        int rating = getPlayerData(s_curMenuItem, 1);
        if(locked)
        {
            s_fontSmall.DrawString(s_g, "???", DScreen.k_selCharacter_player_value_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 3, 20);
        } else
        {
            // Fields 1 to 3 are drawn as that many diamonds, on rows 3, 5 and 7 under the labels
            // on rows 2, 4 and 6.
            for(int i = 0; i < rating; i++)
                s_sprites[30].PaintAFrame(s_g, 39, 0, DScreen.k_selCharacter_player_value_x + DScreen.k_selCharacter_player_diamond_x_gap * i, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 3, 0, 0, 0);

        }
        s_fontSmall.SetCurrentPalette(1);
        s_fontSmall.DrawString(s_g, s_menuTexts[171], DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 4, 20);
        s_fontSmall.SetCurrentPalette(0);
        rating = getPlayerData(s_curMenuItem, 2);
        if(locked)
        {
            s_fontSmall.DrawString(s_g, "???", DScreen.k_selCharacter_player_value_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 5, 20);
        } else
        {
            for(int i = 0; i < rating; i++)
                s_sprites[30].PaintAFrame(s_g, 39, 0, DScreen.k_selCharacter_player_value_x + DScreen.k_selCharacter_player_diamond_x_gap * i, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 5, 0, 0, 0);

        }
        s_fontSmall.SetCurrentPalette(1);
        s_fontSmall.DrawString(s_g, s_menuTexts[172], DScreen.k_selCharacter_player_title_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 6, 20);
        s_fontSmall.SetCurrentPalette(0);
        rating = getPlayerData(s_curMenuItem, 3);
        if(locked)
        {
            s_fontSmall.DrawString(s_g, "???", DScreen.k_selCharacter_player_value_x, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 7, 20);
        } else
        {
            for(int i = 0; i < rating; i++)
                s_sprites[30].PaintAFrame(s_g, 39, 0, DScreen.k_selCharacter_player_value_x + DScreen.k_selCharacter_player_diamond_x_gap * i, DScreen.k_selCharacter_player_city_y + DScreen.k_selCharacter_player_row_height * 7, 0, 0, 0);

        }
        if(locked)
            s_sprites[30].PaintAFrame(s_g, 37, 0, DScreen.k_selCharacter_portrait_x, DScreen.k_selCharacter_portrait_y, 0, 0, 0);
        else
            s_sprites[s_curMenuItem + 21].PaintAFrame(s_g, 0, 0, DScreen.k_selCharacter_portrait_x, DScreen.k_selCharacter_portrait_y, 0, 0, 0);
        s_actorMenuTickerBar.drawAction(s_g, 36, DScreen.k_ScreenHalfWidth, DScreen.k_selCharacter_ticker_bar_y + 6);
        if(s_tmp_step == 0)
            drawTicker(s_menuTexts[17], 0, DScreen.k_selCharacter_ticker_y + 6, DScreen.k_ScreenWidth, DScreen.k_ticker_height);
        else
        if(s_tmp_step == 1)
            drawTicker(s_menuTexts[18], 0, DScreen.k_selCharacter_ticker_y + 6, DScreen.k_ScreenWidth, DScreen.k_ticker_height);
        if(s_tmp_step == 1)
            drawSoftKeyCommand1(canConfirm ? s_commonTexts[51] : null, LABEL_KEY_PAD[s_curLanguage], s_commonTexts[47]);
        else
            drawSoftKeyCommand(canConfirm ? s_commonTexts[51] : null, s_commonTexts[47]);
        if(s_tmp_step == 1)
        {
            // toggle the on-screen key pad for name entry
            if(IsKeyPressed(0x100000))
                show_dpad = !show_dpad;
            if(show_dpad)
                drawNameEntryScreen(xLoc_CareerSelectAvatar_KeyPad, yLoc_Battle_KeyPad);
        }
        return canConfirm;
    }

    static void video_play(int offset) {
        video_curFrameNb = 0;
        video_isOver = false;
        prv_video_animInd = offset;
        // Header is three little-endian 16-bit values: frame count, width, height. After it,
        // prv_video_animInd sits at offset + 6, just past the header.
        video_nbFrame = video_data[prv_video_animInd++] & 0xff;
        video_nbFrame |= (video_data[prv_video_animInd++] & 0xff) << 8;
        video_width = video_data[prv_video_animInd++] & 0xff;
        video_width |= (video_data[prv_video_animInd++] & 0xff) << 8;
        video_height = video_data[prv_video_animInd++] & 0xff;
        video_height |= (video_data[prv_video_animInd++] & 0xff) << 8;
        // Screen size is dot count times dot spacing. For example, a width of 40 with decalx 3
        // gives 120 pixels. The spacing must already be set, which the 7-argument overload does
        // first.
        video_real_width = video_width * video_dot_decalx;
        video_real_height = video_height * video_dot_decaly;
        CDebug._trace((new StringBuffer()).append("video_width=").append(video_width).append(" video_height=").append(video_height).append(" video_nbFrame=").append(video_nbFrame).append(" video_real_width=").append(video_real_width).append(" video_real_height=").append(video_real_height).toString());
    }

    static void video_play(int offset, int x, int y, int dotWidth, int dotHeight, 
            int dotDecalX, int dotDecalY) {
        video_x = x;
        video_y = y;
        video_dot_width = dotWidth;
        video_dot_height = dotHeight;
        video_dot_decalx = dotDecalX;
        video_dot_decaly = dotDecalY;
        // Geometry is stored before the header is read because video_play(int) multiplies by
        // video_dot_decalx. Later videos in a sequence reuse this geometry through the 1-argument
        // call.
        video_play(offset);
    }

    static void video_seq_free() {
        // Clears every video reference. video_seq_load must run again before any video_seq_play or
        // getSize.
        video_data = null;
        video_sequence = null;
        s_video_buffer = null;
        s_video_buffer_dance = null;
        s_video_g = null;
    }

    static void video_seq_getSize(int seqOffset, int dotDecalX, int dotDecalY) {
        // big-endian video offset, then skip the frame count
        int i = (video_sequence[seqOffset + 4] & 0xff | (video_sequence[seqOffset + 3] & 0xff) << 8 | (video_sequence[seqOffset + 2] & 0xff) << 16 | (video_sequence[seqOffset + 1] & 0xff) << 24) + 2;
        // This overwrites video_width and video_height but not video_nbFrame or the read position,
        // so it only measures a sequence and does not start it.
        video_width = video_data[i] & 0xff;
        i++;
        video_width |= (video_data[i] & 0xff) << 8;
        i++;
        video_height = video_data[i] & 0xff;
        i++;
        video_height |= (video_data[i] & 0xff) << 8;
        video_real_width = video_width * dotDecalX;
        video_real_height = video_height * dotDecalY;
    }

    static void video_seq_load(int i) {
        try {
            openPack("/11.pak");
            ReadOffsetTable();
            SkipToBlock(i);
            // Each part is length-prefixed: an int size, then that many bytes. Any exception is
            // swallowed, so video_data and video_sequence may still be null or stale afterwards.
            video_data = new byte[ReadInt()];
            ReadBytes(video_data);
            video_sequence = new byte[ReadInt()];
            ReadBytes(video_sequence);
            closePack();
        } catch (Exception exception) { }
    }

    static void video_seq_play(int sequence, int x, int y, int dotWidth, int dotHeight, int dotDecalX, int dotDecalY) {
        // The in-game video palette is switched only during a match. Menu videos keep the current
        // palette.
        if(s_isInMatch)
            setInGameVideoPal(sequence);
        video_seq_curSequence = sequence;
        video_seq_curVideo = 0;
        video_seq_isOver = false;
        // Sequence layout: byte [sequence] is the video count, and 4-byte big-endian offsets into
        // video_data follow from sequence+1. This reads entry 0, so sequence is a byte offset into
        // video_sequence, not an index.
        video_play(video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 3] & 0xff | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 2] & 0xff) << 8 | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 1] & 0xff) << 16 | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4] & 0xff) << 24, x, y, dotWidth, dotHeight, dotDecalX, dotDecalY);
    }

    static void video_seq_update() {
        if(!video_seq_isOver)
        {
            video_showNextFrame();
            if(video_isOver)
            {
                video_seq_curVideo++;
                // Both operands are signed bytes, so a count above 127 reads as negative and this
                // test is then always true.
                if(video_seq_curVideo >= video_sequence[video_seq_curSequence])
                {
                    // past the last video: the entry holds the loop target, negative ends the sequence
                    video_seq_curVideo = video_sequence[video_seq_curSequence + video_seq_curVideo * 4 + 1];
                    if(video_seq_curVideo < 0)
                    {
                        video_seq_isOver = true;
                        return;
                    }
                }
                video_play(video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 3] & 0xff | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 2] & 0xff) << 8 | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4 + 1] & 0xff) << 16 | (video_sequence[1 + video_seq_curSequence + video_seq_curVideo * 4] & 0xff) << 24);
            }
        }
    }
}
