package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {

    static int s_prevGameState = -1;
    static int             s_matchPlayerNum;
    /** player shown in the score view */
    static int             s_curScoreViewPlayer;
    static int             s_timer;
    static long           timer;
    static int             s_tmp2;
    static int             s_tmp1;
    static int             s_tmp_step;
    
    // map 
    static int s_scorllPageOffY; // page offset in pixels << 8
    static int s_scrollMenuFirstItemIndex;//first item index
    static int s_scrollPageSpeed;
    static int s_city_num;
    /** current city sel by the player from 0 */
    static int s_curCity;
    static int s_cursorX;

    static int[][] cityMapLoc;
    
    static boolean s_isCursorMoving;
    
    /** player id List */
    static byte[]      s_playerIDs;
    static String[]    s_playerNames;
    
    static String[] s_commonTexts;
    static String[] s_menuTexts;
    static String s_tmp_name; // name
    
    static int s_curLanguage;
    static int s_curSelLang;
    static int s_savedLanguage;
    static String[][] s_strSelectLanuage;
    
    static ASprite s_fontMain;
    static javax_microedition_lcdui_Graphics s_g;
    
    static int s_curMenuItem;
    public static int s_prevMenuItem;
    
    public static boolean pointerReleased;
    
    static boolean s_gameIsCurMission;
    
    /** game mode */
    static int s_curGameMode;
    /** skip ai */
    static boolean       s_skipAI;
    static int s_playBallBallActorID;
    static int s_playBallPinActorID;
    
    static boolean    s_isCareerMode;
    static int         s_curRoomID;
    
    /** score view for career mode */
    static byte[] s_moneyAnim_x;
    static int[]  s_moneyAnim_y;
    static byte[] s_moneyAnim_vx_action; /** vx in the high 4 bits */

    /** selected key of the name input keyboard */
    static int currentSlectedAlphaBet;
	public static int FONT_HEIGHT;
    
    public static int[] leftSoftKey;
    public static int[] rightSoftKey;
     
    static CActor[] s_roomActors; /** actors of the current room */
    
    static int[] okRect;
    
    /** for challenge credit score*/
    static int s_curChallengeCredit;
    
    /** index of the player being selected */
    static int s_curSelPlayer;
    /** total bonus */
    static int[]              s_totalBonus;
    
    
    
    /** update pin position */
    static void updatePinPos( int pin)
    {
        // Moves the pin a quarter of its speed, then checks only standing pins (status 0, never
        // itself). The first blocking pin stops the pin and ends the loop, so later pins are not
        // tested this step.
        int oldX = PX(pin), oldY = PY(pin);
        
        SET_PX(pin, PX(pin) + SX(pin)/4);
        SET_PY(pin, PY(pin) + SY(pin)/4);
        
        int radi = I2F(14);
        for ( int i = 1; i <= 10; i++)
        {
            if ( PIN_STATUS(i) == 0 && i != pin  )
            {
                // Both top positions are refreshed before the test because bowling_checkCollision
                // is given pins whose tops may have moved.
                updatePinTopPos( pin );
                updatePinTopPos( i );
                
                if ( bowling_checkCollision( pin, i, radi>>1, radi>>1) )
                {
                    int y = PY(i) - I2F(14);
                    
                    // Clamps the pin 14 units short of the blocking pin, but only when that point
                    // lies ahead of the old Y. X is moved along the same line of travel. For
                    // example, oldX=0, oldY=0, new position (100, 400) and y=200 give X = 0 +
                    // 200*100/400 = 50.
                    if ( y-oldY > 0 )
                    {
                        // A purely sideways move would divide by zero, so X falls back to its old
                        // value.
                        if ( PY(pin)-oldY != 0 )
                            SET_PX(pin,oldX + ( y-oldY )*(PX(pin)-oldX)/(PY(pin)-oldY));
                        else
                            SET_PX(pin,oldX);
                        SET_PY(pin,y);
                        break;
                    }
                }
            }
        }
    }
    
    /** 
     * update pin top pos
     * topX = |cos(vAngle)|*cos(hAngle)*40;
     * topY = |cos(vAngle)|*sin(hAngle)*40;
     * topZ = sin(vAngle)*40;
     */
    static void updatePinTopPos( int pin)
    {
        // Index 0 gets no top position; updatePinPos only works on pins 1 to 10.
        if ( pin == 0 )
            return;
        
        int vAngle = 32, hAngle = 0;
        // lift up is special case
        boolean liftUp = false;
        
        // PIN_HANGLE picks a pose group and PIN_VANGLE the frame within it. Each pair maps to a
        // fixed vAngle/hAngle; anything unlisted keeps vAngle 32, hAngle 0, except the outer
        // default, which uses 0, 0.
        switch (PIN_HANGLE(pin))
        {
        case 0:
        case 5:
        case 6:
            vAngle = 64;
            hAngle = 0;
            break;
        case 1:
            // Frames 3 to 5 of this group use vAngle 96, the rest 32. Frames outside 0 to 7 keep
            // hAngle 0.
            vAngle =  ( (PIN_VANGLE(pin) >= 3) && (PIN_VANGLE(pin) <= 5)) ? 96 : 32;
            switch (PIN_VANGLE(pin))
            {
            case 0:
                hAngle = 0;
                break;
            case 1:
                hAngle = 0x20;
                break;
            case 2:
                hAngle = 0x40;
                break;
            case 3:
                hAngle = 0x60;
                break;
            case 4:
                hAngle = 0x80;
                break;
            case 5:
                hAngle = 0xa0;
                break;
            case 6:
                hAngle = 0xc0;
                break;
            case 7:
                hAngle = 0xe0;
                break;
            default:
                break;
            }
            break;
        case 2:
            vAngle = ( (PIN_VANGLE(pin) >= 4) && (PIN_VANGLE(pin) <= 11)) ? 128 : 0;
            switch (PIN_VANGLE(pin))
            {
            case 0:
                hAngle = 0x00;
                break;
            case 1:
                hAngle = 0x10;
                break;
            case 2:
                hAngle = 0x20;
                break;
            case 3:
                hAngle = 0x34;
                break;
            case 4:
                hAngle = 0x50;
                break;
            case 5:
                hAngle = 0x60;
                break;
            case 6:
                hAngle = 0x70;
                break;
            case 7:
                hAngle = 0x80;
                break;
            case 8:
                hAngle = 0x90;
                break;
            case 9:
                // Frames 9 to 13 also shift the top up by a raw 3000 after the formula. That
                // offset is not passed through I2F.
                hAngle = 0xa0;
                liftUp = true;
                break;
            case 10:
                hAngle = 0xb0;
                liftUp = true;
                break;
            case 11:
                hAngle = 0xc0;
                liftUp = true;
                break;
            case 12:
                hAngle = 0xd4;
                liftUp = true;
                break;
            case 13:
                hAngle = 0xee;
                liftUp = true;
                break;
            default:
                hAngle = 0x00;
                break;
            }
            break;
        case 3:
            switch (PIN_VANGLE(pin))
            {
            case 0:
                vAngle = 0x6b;
                hAngle = 0x80;
                break;
            case 1:
                vAngle = 0x55;
                hAngle = 0x80;
                break;
            case 2:
                vAngle = 0x2b;
                hAngle = 0x00;
                break;
            case 3:
                vAngle = 0x15;
                hAngle = 0x00;
                break;
            case 4:
                // Frames 4, 6 and 7 keep the starting vAngle of 32.
                hAngle = 0xc0;
                break;
            case 5:
                vAngle = 0x60;
                hAngle = 0xa0;
                break;
            case 6:
                hAngle = 0xe0;
                break;
            case 7:
                hAngle = 0x40;
                break;
            default:
                vAngle = 0x40;
                hAngle = 0x00;
                break;
            }
            break;
        default:
            vAngle = 0;
            hAngle = 0;
            break;
        }
        
        
        // The shifts assume math_sin and math_cos return values scaled by 64. Z has one such
        // factor and removes it with >>6; X and Y multiply two factors and remove them with >>12.
        // A negative Z is clamped to 0, so the top never ends up below the floor.
        SET_PTOPZ(pin,PZ(pin) + ((I2F(40) * math_sin(vAngle))>>6)  );
        SET_PTOPY(pin,PY(pin) + ( (I2F(40) *  Math.abs(math_cos(vAngle)) * math_sin(hAngle)) >>12 ) );
        SET_PTOPX(pin,PX(pin) +
                ((I2F(40) *  Math.abs(math_cos(vAngle)) *  math_cos(hAngle)) >>(12))   );
        
        if ( PTOPZ(pin) < 0) 
        {
            SET_PTOPZ(pin,0);
        }
        if ( liftUp  ) 
            SET_PTOPY(pin,PTOPY(pin)-3000 ); // lift up
    }
     
    /**
    * plays a random reaction on the pin-side actor, once per ball
    */
    static void updatePlayBallNearby() {
        if (s_skipAI)
            return;

        if (s_playBallBallActorID < 0 || s_playBallPinActorID < 0)
            return;

        // Flag 8 means the reaction already played for this ball, and flag 2 must be set. Together
        // they make the reaction happen at most once per ball.
        if ((s_roomActors[s_playBallBallActorID].testFlag(8))
                || !(s_roomActors[s_playBallBallActorID].testFlag(2)))
            return;

        // The action number is always at least 2.
        int act = Math.abs(math_rand(0, 3)) + 2;

        s_roomActors[s_playBallPinActorID].setAction(act);

        // mark the reaction as played
        s_roomActors[s_playBallBallActorID].setFlag(8);
    }
    
    
    /** update score view */
    static boolean updateScoreView(){
        boolean quit=false;
        // s_tmp2 is the score view phase: 0 reveals rows, 1 counts up money (career mode only), 2
        // waits for confirm. skipStep() jumps straight to the end of phases 0 and 1.
        if ( s_tmp2 == 0  )// rows appear
        {
            int time =  5;
            if ( s_isCareerMode )
                time = 6;
            
            // timer counts revealed rows, up to 5, or 6 in career mode. A row is added once
            // s_timer passes k_scoreView_row_appear_time frames. timer is the same long that
            // updateSelPlayer uses for its flash time.
            if (    timer <= time && (skipStep() == false ))
            {
                if (s_timer++ > k_scoreView_row_appear_time)
                {
                    timer++;
                    s_timer = 0;
                }
            }
            else{
                
                timer = time;
                if ( s_isCareerMode )
                    {
                    PlaySound(20);
                    s_tmp2 =1;
                    initScoreViewMoneyAnim();
                }
                else {
                    s_tmp2 =2;
                }
                s_timer=0;
            }
        }
        else if ( s_tmp2 == 1) // show money anim
        {
            updateScoreViewMoneyAnim();
            
            s_tmp1 += k_scoreView_total_adding_speed;
            
            // Challenge mode counts up to credit*1000 instead of the first bonus entry. s_tmp1 is
            // clamped to the target, so overshoot from the step size never shows.
            int totalBonus = (s_curGameMode == 2)?(s_curChallengeCredit*1000):(s_totalBonus[0]);
            if ( s_tmp1 >= totalBonus || (skipStep()) )
            {
                PlaySound(21);
                s_tmp1 =totalBonus;
                s_tmp2 =2;
            }
        }
        else if ( s_tmp2 == 2) // wait fire key
        {
            if (s_isCareerMode)
                updateScoreViewMoneyAnim();
            
            if ( IsKeyPressed(262656)||(pointerReleased&&!isPointerReset()))
            {
                pointerReset();
                if (s_isCareerMode)
                    freeScoreViewMoneyAnim();
                // The view only reports done from phase 2. The money anim is freed here, so it
                // must not be updated after this return.
                return true;
            }
        }
        
        // deal player head selection
        int x, disX,playersWidth;
        
        // The head row is centred on k_scoreView_players_center_x. An even count starts half a gap
        // further right. For example, 4 players, centre 120, gap 40 give 120 - 80 + 20 = 60.
        if ( s_matchPlayerNum%2 ==0 )
            playersWidth = k_scoreView_players_center_x - (k_scoreView_players_gap * (s_matchPlayerNum>>1)) + k_scoreView_players_gap/2;
        else
            playersWidth = k_scoreView_players_center_x - (k_scoreView_players_gap* (s_matchPlayerNum>>1));
        x =   playersWidth - k_head_icon_width/2;
        
        for ( int i = 0; i < s_matchPlayerNum ; i++)
        {
            disX = x +(k_head_icon_width*i);
            if ( isPointerPressedOrDragged(disX,k_scoreView_players_y,disX+k_head_icon_width,
                    k_scoreView_players_y+k_head_icon_width ) || isPointerReleased(disX,k_scoreView_players_y,disX+k_head_icon_width,
                            k_scoreView_players_y+k_head_icon_width ))
                s_curScoreViewPlayer = i;
        }
        
        // test key left and right
        if ( IsKeyPressed(4) )
        {
            // Left and right wrap around the player list.
            s_curScoreViewPlayer--;
            if ( s_curScoreViewPlayer < 0 )
                s_curScoreViewPlayer = s_matchPlayerNum-1;
        }
        else if ( IsKeyPressed(8) )
        {
            s_curScoreViewPlayer++;
            if ( s_curScoreViewPlayer > s_matchPlayerNum-1 )
                s_curScoreViewPlayer = 0;
        }
        
        return quit;
    }
    
    /** update money anim in scoreview */
    static void updateScoreViewMoneyAnim()
    {
        for ( int i = 0; i < k_scoreView_money_anim_num; i++)
        {
            // vx sits in the high 4 bits of a signed byte, so >>4 gives -8 to 7. x is a byte, so
            // the compound add narrows the result back to -128..127.
            s_moneyAnim_x[i]+= s_moneyAnim_vx_action[i]>>4;
            s_moneyAnim_y[i]+= k_scoreView_money_anim_vy;
            // A coin that falls past the bottom restarts at k_scoreView_money_anim_y_reset.
            if ( s_moneyAnim_y[i] > k_ScreenHeight ) 
                s_moneyAnim_y[i] = k_scoreView_money_anim_y_reset;
        }
    }
    
    /** scroll the page; true once it has scrolled past the page height plus offY */
    static boolean updateScrollPage( int offY )
    {
        boolean changeFrame = false;
        // speed up while held
        if ( IsKeyHold( 3 ) )
        {
            // Speed ramps by k_scrollPage_acc while key 3 is held and eases back to the initial
            // speed otherwise. It can exceed the max by up to one step.
            if ( s_scrollPageSpeed < k_scrollPage_maxSpeed )
                s_scrollPageSpeed+=k_scrollPage_acc;
        }
        else if ( s_scrollPageSpeed > k_scrollPage_initSpeed )
            s_scrollPageSpeed-=k_scrollPage_acc;
        
        // scroll back while held
        if ( IsKeyHold( 1 ) )
        {
            // Holding key 1 scrolls back, stopping at 0. Otherwise the page always advances.
            s_scorllPageOffY -=s_scrollPageSpeed;
            if ( s_scorllPageOffY <0 )
                s_scorllPageOffY = 0;
        }
        else s_scorllPageOffY+=s_scrollPageSpeed;
       
        // The offset is in pixels<<8, so the limit is shifted too. For example, page height 200
        // and offY 40 give 240<<8 = 61440.
        changeFrame = ( s_scorllPageOffY >= (ASprite._page_height+offY)<<8 );
        
        return changeFrame;
    }
    
    /** update sel city */
    static void updateSelCity() {
        moveCityCursor(false);
        
        drawWorldMap(s_cursorX >> 8, s_curCity, false, false);
        // title
        s_fontMain.DrawString(s_g, s_menuTexts[5], k_ScreenHalfWidth, k_mainMenu_title_y, 17 );

        // softkeys
        if (!s_isCursorMoving) {
            // A locked city gets no confirm softkey.
            drawSoftKeyCommand((isCityLocked(s_curCity)) ? (null) : (s_commonTexts[46]), s_commonTexts[47]);
            
            if (pointerReleased && (!isPointerReset())
                    && !insideRect(leftSoftKey) && !insideRect(rightSoftKey)) {
                for (int i = 0; i < s_city_num; i++) 
                {
                    // A tap only acts on the city that is already selected; taps on other cities
                    // are ignored here.
                    if (insideRect(cityMapLoc[i]) && i == s_curCity) 
                    {
                        if (isCityLocked(s_curCity))
                            return; //locked
                        // else its is unlocked
                        s_gameIsCurMission = false;

                        // City field 8 gives the room that state 6 opens.
                        s_curRoomID = getCityData(s_curCity, 8);
                        changeState(6);
                        PlaySound(7);
                        pointerReset();
                    }
                }
            } 
            else if ((IsKeyPressed(262144)) || ( isPointerPressed(leftSoftKey)) )
            { 
                pointerReset();
                if ( !isCityLocked( s_curCity ) ) 
                {
                    s_gameIsCurMission = false;
                    s_curRoomID = getCityData( s_curCity, 8 );
                    
                    changeState( 6 );
                    PlaySound(7);
                }
            } else if (IsKeyPressed(131072)) {

                // Back clears the player slot being chosen and returns to that mode's selection
                // state. Modes other than 1 and 4 behave like mode 0.
                if (s_curGameMode == 0)
                {
                    s_playerIDs[0] = -1;
                    changeState(20);
                } else if (s_curGameMode == 1)
                {
                    s_playerIDs[1] = -1;
                    s_tmp_step = 0;
                    changeState(21);

                }
                else if (s_curGameMode == 4)
                {
                    s_playerIDs[s_curSelPlayer] = -1;
                    s_tmp_step = 0;
                    changeState(22);

                } 
                else
                { 
                    s_playerIDs[0] = -1;
                    changeState(20);
                }
            }
        }
    }
    
    /** update sel language */
    static void updateSelLang() {
        if (s_prevGameState == 16)
            drawMenuBG();
        else
            fillScreen(0);

        s_fontMain.DrawPage(s_g, s_strSelectLanuage[s_curSelLang][0], k_ScreenHalfWidth, k_chooselang_title_y, k_ScreenWidth, 17);
                // The line space is forced to 40 every frame, before both the row layout and the
                // hit rects read it.
                DScreen.k_chooselang_line_space = 40;
                // Centres 6 rows: (H - 5*space)/2. For example, H=320 and space 40 give 60, so the
                // rows sit at 60, 100 … 260. posY repeats this formula and must stay equal to
                // startPosY, because the hit rects use startPosY.
                final int startPosY = (k_ScreenHeight - 6
                                * DScreen.k_chooselang_line_space + DScreen.k_chooselang_line_space) / 2 ;

                for (int i = 0; i < 6; i++) {
                    final int posY = (k_ScreenHeight - 6 * DScreen.k_chooselang_line_space + DScreen.k_chooselang_line_space) / 2 + DScreen.k_chooselang_line_space * i ;
                    int pal = (s_curSelLang == i)?(0):(2);
                    drawMenuItem(s_strSelectLanuage[i][1], posY, (s_curSelLang == i), pal, 0);
                }

                s_fontMain.SetCurrentPalette(0);
                // The back label appears only when coming from state 16, matching the only path
                // that accepts back.
                drawSoftKeyCommand(null, (s_prevGameState == 16) ? (s_strSelectLanuage[s_curSelLang][3]) : (null));

                if (IsKeyPressed(1)) {
                    PlaySound(2);
                    // Up and down wrap through the 6 languages.
                    s_curSelLang = s_curSelLang - 1;
                    if (s_curSelLang < 0) {
                        s_curSelLang = 6 - 1;
                    }
                } else if (IsKeyPressed(2)) {
                    PlaySound(2);
                    s_curSelLang = s_curSelLang + 1;
                    if (s_curSelLang >= 6) {
                        s_curSelLang = 0;
                    }
                }
                else if (IsKeyPressed(262144)) {
                    PlaySound(7);
                    // Common texts reload only on a real language change. Menu texts always
                    // reload, and the choice is saved before leaving.
                    if (s_curLanguage != s_curSelLang) // reload text
                    {
                        s_curLanguage = s_curSelLang;
                        s_commonTexts = LoadTextBlock(0);// update texts
                    }
                    s_menuTexts = LoadTextBlock(1);
                    s_savedLanguage = s_curLanguage;
                    saveLoadRecord(true);
                    changeState((s_prevGameState == 16) ? (16) : (11));

                }
                // fire can be replace with pointer flow
                else if (pointerReleased && !isPointerReset()) {
                    int height =  DScreen.k_chooselang_line_space;
                    int x0 = 0, y0 = 0, x1 = 0, y1 = 0;
                    for (int i = 1; i <= 6; i++) {
                        // Each hit rect is 160 pixels wide, centred, and spans FONT_HEIGHT above
                        // and below its row.
                        x0 = (k_ScreenWidth - 160) >> 1;
                        y0 = startPosY - FONT_HEIGHT + (i - 1) * height;
                        x1 = (k_ScreenWidth + 160) >> 1;
                        y1 = startPosY + FONT_HEIGHT + (i - 1) * height;
                        if ( insideRect(x0, y0, x1, y1) ) {
                            s_curSelLang = i - 1;
                            PlaySound(7);
                            if (s_curLanguage != s_curSelLang) // reload text
                            {
                                s_curLanguage = s_curSelLang;
                                s_commonTexts = LoadTextBlock(0);// update texts
                            }
                            s_menuTexts = LoadTextBlock(1);
                            s_savedLanguage = s_curLanguage;
                            saveLoadRecord(true);
                            changeState((s_prevGameState == 16) ? (16) : (11));
                        }
                    }
                } else if (s_prevGameState == 16 && (IsKeyPressed(131072))) {
                    changeState(16);
                }
                else
                {
                    int height =  DScreen.k_chooselang_line_space;
                    int x0 = 0, y0 = 0, x1 = 0, y1 = 0;
                    // Press or drag only highlights a row; selection happens on release.
                    for (int i = 1; i <= 6; i++) {
                        x0 = (k_ScreenWidth - 160) >> 1;
                        y0 = startPosY - FONT_HEIGHT + (i - 1) * height;
                        x1 = (k_ScreenWidth + 160) >> 1;
                        y1 = startPosY + FONT_HEIGHT + (i - 1) * height;
                        if ( isPointerPressedOrDragged(x0, y0, x1, y1) ) {
                            s_curSelLang = i - 1;
                        }
                    }
                }
                updateMenuBar();
    }
    
    /** update select player */
    static void updateSelPlayer() {
        // The character grid is drawn and updated in both steps.
        final boolean charSelect = updateSelectCharacter(s_menuTexts[2]);

        if (s_tmp_step == 0) {
            // select character
            if (charSelect
                    && (IsKeyPressed(262144) || (pointerReleased
                            && (!isPointerReset()) && (s_prevMenuItem == s_curMenuItem)))) {
                // go input name
                s_prevMenuItem = -1;
                pointerReset();
                PlaySound(7);
                // update flash timer for selected box
                timer = k_selCharacter_box_flash_time;
                s_playerIDs[0] = (byte) s_curMenuItem; // set player
                s_tmp_step = 1;
                // Player field 0 indexes the common texts to give the default name, which is
                // trimmed and can be edited in step 1.
                int score = getPlayerData(s_curMenuItem, 0);
                s_playerNames[0] = s_tmp_name = makeNameToMaxLen(s_commonTexts[score]);
                initEditName(s_tmp_name.trim());
            } else if (IsKeyPressed(131072)) {
                if (s_curGameMode == 1) {
                    changeState(19);
                }
                else if (s_curGameMode == 2) {
                    changeState(23);
                }
                else
                {
                    changeState(3);
                }
            }
        } else if (s_tmp_step == 1) {
            // Mode 0 passes through the name step at once without waiting for OK, and so without a
            // sound.
            if ((s_curGameMode == 0)
                    || ((charSelect)
                    && ((IsKeyPressed( 327680 )) ||
                            isPointerPressed(okRect))))// ok key
            {
                currentSlectedAlphaBet = -3; 

                pointerReset();
                if (s_curGameMode != 0)
                    PlaySound(7);
                s_playerNames[0] = s_tmp_name;
                if (s_curGameMode == 1) {
                    s_curMenuItem = 0;
                    s_scrollMenuFirstItemIndex = 0;
                    s_tmp_step = 0; 
                    changeState(21);
                }
                else {
                    changeState(24);
                }

            } else if (IsKeyPressed(131072)) {
                // Back from name entry returns to character choice and frees slot 0.
                s_tmp_step = 0;
                s_playerIDs[0] = -1;

            }
        }
    }

}
