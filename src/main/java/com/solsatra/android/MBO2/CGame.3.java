package com.solsatra.android.MBO2;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

public
class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling
{
    static int                  s_gameState = 0;
    static ASprite              s_sprites[] = new ASprite[37];

    static int[]                s_dataBlocksOffset;

    static DataInputStream	s_currentInputStream;
    static javax_microedition_lcdui_Graphics	s_g;
    static byte                 s_dataBuffer[][];
    static int                  s_frameCount;

    static ASprite              s_fontMain;
    static ASprite              s_fontSmall;
    static String[]             s_commonTexts;
    static String[]             s_menuTexts;

    static int		s_isIGPEntered;

    static int s_curSelLang;
    static int s_curLanguage;
    static int s_curCity;

    static int s_haveEditedMC;
    static boolean s_isCareerMode;
    static boolean s_isSkillTest;
    static String s_mc_name;

    static int s_curMenuItem;
    static int s_scrollMenuFirstItemIndex, s_scrollMenuMaxItem, s_scrollMenuVisibleItem, s_scrollMenuLineSpace;
    static int s_horizontal;
    static int[] s_rgbDirLine;
    static int s_rgbDirLineW, s_rgbDirLineH;
    static public int menu1PosY;
    static public int inGameMenuY;
    static int m_keyPressed, m_keyReleased, m_keyCurrent, m_keyDblPressed;
    static int m_keyOff, m_fastCurrentKey;

    static int s_curGameMode;
    static int s_curSelPlayer;

    static javax_microedition_lcdui_Image s_IGPNewImg;
    static CActor s_actorMenuArrowUp;
    static CActor s_actorMenuArrowDown;
    static ASprite s_spriteBallReflection;
    static ASprite s_spritePinReflection;

    static final int[] k_color_box_edge_colors;

    static public boolean pointerReleased;

    static final int I2F( int i )
    {
        // Fixed point with 6 fractional bits: I2F(3) = 192, and 1.0 is 64.
        return (i << 6);
    }

    static int F2I(int f)
    {
        // Rounds to nearest instead of truncating: 96 (1.5) gives (96 + 32) >> 6 = 2, and 95 gives
        // 1.
        return (f + 32 ) >> 6;
    }

    static int MATH_ADJ(int x)
    {
        // Shifting left 6 then right 8 is x >> 2 as long as x << 6 does not overflow, e.g. 256
        // becomes 64.
        return ((x<<6) >> 8);
    }

    static int DEG_2_ANGLE(int i)
    {
        // A full circle is 256 units, so 90 degrees is 64; integer division truncates, so 1 degree
        // becomes 0.
        return (i * 256 / 360);
    }

    static int ANGLE_2_DEG(int i)
    {
        return (i * 360 / 256);
    }

    private static int MAX(int a, int b)
    {
        return a > b ? a : b;
    }

    static int s_tmp_step;

    /**
     * Returns a pin index 0 to 9, or -1 when every pin is down, which callers must handle. The
     * order of checks is the priority: a pair is only preferred when all pins named in its check
     * are standing.
     */
    static int AI_getTargetPin()
    {
        // Finds the best available target pin among the standing ones.

        for(int i=0;i<3;i++) // Try for the front 3 pins first
        {
            if(PIN_ALIVE(i))
                return i;
        }

        if(PIN_ALIVE(8) && PIN_ALIVE(9) && PIN_ALIVE(5))
            return 5;

        if(PIN_ALIVE(6) && PIN_ALIVE(7) && PIN_ALIVE(3))
            return 3;

        for(int i=3;i<6;i++)
        {
            if(PIN_ALIVE(i))
                return i;
        }

        if(PIN_ALIVE(6) && PIN_ALIVE(7))
            return 7;

        if(PIN_ALIVE(8) && PIN_ALIVE(9))
            return 8;

         for(int i=6;i<10;i++)
        {
            if(PIN_ALIVE(i))
                return i;
        }

        return -1;
    }

    static void CheckKey()
    {
        // Bits queued in m_keyOff are dropped from the fast key state once, then the queue is
        // emptied so they are not cleared again.
        if(m_keyOff != 0)
            m_fastCurrentKey &= ~m_keyOff;
        m_keyOff = 0;
    }

    static void CleanKey()
    {
        // m_keyReleased and m_keyDblPressed are not cleared here.
        m_keyCurrent = 0;
        m_fastCurrentKey = 0;
        m_keyPressed = 0;
    }

    static void DrawVerticalMenu( byte[] t )
    {
        int i, x, y;

        checkPressedButton();

        paintButtons(s_g);

        // Centres a 360 pixel wide layout: with a 480 wide screen x starts at 142. Items advance
        // 200 pixels and wrap to a new 60 pixel row once x reaches 400.
        x = 82 + ((k_ScreenWidth-360)>>1);
        y = k_ChallengeMenu_start_y;
        for(i=0;i<t.length;) {
            if(x>=400) {
                x = 82 + ((k_ScreenWidth-360)>>1);
                y+=60;
            }
            // The seventh item is always placed at a fixed column, whatever the wrap logic gave.
            if(i==6) {
                x=k_ScreenWidth/3+65;
            }
            // Records the first row's y so other code can place things relative to the menu.
            if(i==0)
                inGameMenuY=y;

            String s = s_commonTexts[( t[i]&0xFF )];
            s=modifyTextForMenu(t[i], s);
            int itemtype=(s_curMenuItem==i)?0:2;
            drawMenuItem(s, x, y, s_curMenuItem==i, itemtype, k_color_box_edge_colors.length);
            i++;
            x+=200;
        }
        s_fontMain.SetCurrentPalette(0);
    }

    static int s_replay_option;

    static boolean ConfirmMenu( int a )
    {
        // A menu item fires only when the pointer is released on the same item it was pressed on;
        // clearing s_prevMenuItem to -1 makes one release trigger once.
        if(!pointerReleased || s_prevMenuItem!=s_curMenuItem)
            return false;
        pointerReset();
        s_prevMenuItem=-1;

        switch( a ) {

            case 3:
                s_curSelLang = s_curLanguage;
                changeState(90);
                break;

            case 4:
                initConfirm(61);
                changeState(10);
                break;

            case 5:
                s_curGameMode = 0;
                setMatchPlayerNum(1);
                changeState(20);
                break;

            // career mode is selected
            case 6:
                s_isCareerMode = true;
                if (s_haveEditedMC == 0)
                {
                    initScrollPage();
                    s_mc_name="      ";
                    initEditMC();
                    changeState(101);
                }
                else
                {
                    changeState(105);
                }
                StopSound(m_currentSoundID);
                break;

            case 8:
                changeState(19);
                break;

            case 9:
                s_curGameMode = 2;
                setMatchPlayerNum(1);
                changeState(23);
                break;

            case 10:
            case 11:
            case 12:
                changeState(15);
                gotoIGP();
                StopSound(m_currentSoundID);
                break;

            case 13:
                changeState(26);
                break;

            case 14:
                initOptionMenu();
                changeState(16);
                break;

            case 15:
                s_curMenuItem = 0;
                changeState(17);
                break;

            case 16:
                initScrollPage();
                s_fontSmall.GetPageHeight(s_menuTexts[1], k_aboutTextWidth);
                changeState(18);
                break;

            case 23:
                s_curGameMode = 1;
                setMatchPlayerNum(2);
                changeState(20);
                break;

            case 24:
            case 25:
            case 26:
                s_curGameMode = 4;
                // Ids 24 to 26 give 2 to 4 players, e.g. 25 - 24 + 2 = 3.
                setMatchPlayerNum(a - 24 + 2);
                s_curSelPlayer = 0;
                s_tmp_step = 0;
                changeState(22);
                break;

            case 27:
            case 28:
            case 29:
            case 30:
            case 31:
            case 32:
                // s_isSkillTest is only ever set here, never cleared, so it stays true for later
                // matches until something else resets it.
                if (a == 31 || a == 32)
                    s_isSkillTest=true;
                initChallengeMatch(a);
                changeState(20);
                break;

            case 34 :
                m_isSoundOn = !m_isSoundOn;
                if(m_isSoundOn) { // if turned on, play the matching sound
                    if (s_gameState == 16) PlaySound(8);
                    else PlaySound(7);
                }
                else {
                    if (!m_isSoundOn && s_gameState == 16) {
                        StopSound(m_currentSoundID); // stop the sound
                    }
                }
                break;

            case 35 :
                resumeFromIGM();
                break;

            case 36:
                initConfirm(60);
                changeState(10);
                break;

            case 41:
                initConfirm(42);
                changeState(10);
                break;

            case 53:
                // Toggles between 0 and 1 and stores the record at once, so the choice persists
                // without a separate save step.
                s_replay_option++;
                s_replay_option %= 2;
                saveLoadRecord(true);
                break;

            default:
                return false;
        }
        // Case 34 plays its own sound only when sound is turned on, so it skips the shared click;
        // ids that reach the default case return false and play nothing.
        if (a!=34)
            PlaySound(7);
        
        return true;
    }

    static void DrawScrollMenu(byte[] texts, int y)
    {
        int x,i,l,w;
        String s;
        int color=2;
        boolean isActived;
        checkPressedButton();

        paintButtons(s_g);

        menu1PosY = y;

        x=130;

        if(s_horizontal!=0)
            x = 82 + ((k_ScreenWidth-360)>>1);

        // Only the visible window is drawn, so s_scrollMenuFirstItemIndex +
        // s_scrollMenuVisibleItem must not exceed texts.length.
        for(i=s_scrollMenuFirstItemIndex;i<s_scrollMenuFirstItemIndex+s_scrollMenuVisibleItem;i++) {
            if(s_horizontal!=0) {
                if(x>=400) {
                    x = 82 + ((k_ScreenWidth-360)>>1);
                    y+=60;
                }
                if(i==6){
                    x=k_ScreenWidth/3+65;
                }
            }
            String text= s_commonTexts[(texts[i]&0xFF)];
            color=2;
            isActived = s_curMenuItem==i;
            if(isActived)
                color = 0;
            
            s=modifyTextForMenu(texts[i], text);

            if (texts[i] == 10 || texts[i] == 11 || texts[i] == 12)
                 color = 1;

            if (texts[i] == 5){
                 paintArrowUp = true;
            }
            
            if (texts[i] == 16){
                 paintArrowDown = true;
            }
            if(s_horizontal!=0) {
                drawMenuItem(s, x, y, s_curMenuItem==i, color, 0);
            } else {
                drawMenuItem(s, y, s_curMenuItem==i, color, 0);
            }

            // The IGP "new" badge blinks: it is shown only on frames where s_frameCount %
            // k_blink_text_time_a exceeds k_blink_text_time_b, and only until IGP has been
            // entered.
            if ((texts[i] == 10 || texts[i] == 11 || texts[i] == 12) && s_frameCount%k_blink_text_time_a > k_blink_text_time_b)
            {
                if (s_isIGPEntered == 0 && IGP.IsAvailable())
                {
                    if (s_IGPNewImg == null)
                    {
                        // The badge image is loaded lazily on first use and then kept.
                        s_IGPNewImg = loadImage("/n");
                    }
                   s_g.drawImage(s_IGPNewImg, k_ScreenHalfWidth + k_mainMenu_igpnew_offsetx, y+k_mainMenu_igpnew_offsety, 24);
                }

            }
            if(s_horizontal==1)
                x+=200;
            else
                y += s_scrollMenuLineSpace;
        }
        // Horizontal layout lasts for one draw only; callers must set s_horizontal before every
        // call.
        s_horizontal=0;

        s_fontMain.SetCurrentPalette( 0 );

    if( texts.length > s_scrollMenuVisibleItem )
    {

        // We need to draw those little arrows for multiple rows of buttons
        if(paintArrowUp)
        {
            // paint the arrow up
            if(isPointerPressedOrDragged(mainMenuScrollUp)){
                s_actorMenuArrowUp.drawAction(CGame.s_g, 44, k_mainMenu_arrow_x, menu1PosY - k_mainMenu_arrow_offsety);
            }else{
                s_actorMenuArrowUp.drawAction(CGame.s_g, 0, k_mainMenu_arrow_x, menu1PosY - k_mainMenu_arrow_offsety);
            }
        }

        if(paintArrowDown)
        {
           // paint the arrow down
            if(isPointerPressedOrDragged(mainMenuScrollDown)){
                s_actorMenuArrowDown.drawAction(CGame.s_g, 45, k_mainMenu_arrow_x, y-s_scrollMenuLineSpace + k_mainMenu_arrow_offsety);
            }else{
                s_actorMenuArrowDown.drawAction(CGame.s_g, 1, k_mainMenu_arrow_x, y-s_scrollMenuLineSpace + k_mainMenu_arrow_offsety);
            }
        }
        // Get the touch areas of the arrows

        if(paintArrowUp)
            s_actorMenuArrowUp.getRectForTouch(mainMenuScrollUp, CGame.s_g, 0, k_mainMenu_arrow_x, menu1PosY - k_mainMenu_arrow_offsety);
        if(paintArrowDown)
            s_actorMenuArrowDown.getRectForTouch(mainMenuScrollDown, CGame.s_g, 1, k_mainMenu_arrow_x, y-s_scrollMenuLineSpace + k_mainMenu_arrow_offsety);



                // The four-entry arrays hold left, top, right and bottom; the fixed rectangles
                // assigned below replace whatever is computed here, and an all-zero rectangle
                // leaves that arrow with no hit area.
                mainMenuScrollDown[2] -= 65536;

                l = mainMenuScrollDown[2] - mainMenuScrollDown[0];
                mainMenuScrollDown[0] = mainMenuScrollDown[2] - l*2;

                mainMenuScrollUp[2] -= 65536;
                mainMenuScrollUp[3] -= 65536;
                l = mainMenuScrollUp[2] - mainMenuScrollUp[0];

                mainMenuScrollUp[0] = mainMenuScrollUp[0] - l;
                w = mainMenuScrollDown[3] - mainMenuScrollDown[1];
                mainMenuScrollUp[3] = mainMenuScrollUp[3] + w / 2;
                mainMenuScrollUp[1] = mainMenuScrollUp[3] - w;

                if(paintArrowUp)
                {
                    // set the hit area for the up arrow button

                    mainMenuScrollUp[0]=DScreen.largeButtonX;
                    mainMenuScrollUp[1]=-10;
                    mainMenuScrollUp[2]=DScreen.largeButtonX+160;
                    mainMenuScrollUp[3]=60;

                }
                else
                {
                    mainMenuScrollUp[0]=0;
                    mainMenuScrollUp[1]=0;
                    mainMenuScrollUp[2]=0;
                    mainMenuScrollUp[3]=0;
                }
                if(paintArrowDown)
                {

                    mainMenuScrollDown[0]=DScreen.largeButtonX;
                    mainMenuScrollDown[1]=280;
                    mainMenuScrollDown[2]=DScreen.largeButtonX+160;
                    mainMenuScrollDown[3]=330;
                }
                else
                {
                    mainMenuScrollDown[0]=0;
                    mainMenuScrollDown[1]=0;
                    mainMenuScrollDown[2]=0;
                    mainMenuScrollDown[3]=0;
                }
                // reset
                paintArrowUp = true;
                paintArrowDown = true;
            }
    }
    static public boolean paintArrowUp;
    static public boolean paintArrowDown;

    static javax_microedition_media_Player m_sound;
    static int m_currentSoundID;
    static boolean m_isSoundOn;

    static public int s_prevMenuItem;

    static int[] mainMenuScrollUp;
    static int[] mainMenuScrollDown;

    static void InitScrollMenu( int maxItem, int col, int lineSpace, int curItem )
    {
        s_scrollMenuMaxItem    = maxItem;
        s_scrollMenuVisibleItem = col;
        s_scrollMenuLineSpace    = lineSpace;
        s_curMenuItem        = curItem;

        // A new menu always starts scrolled to the top, even when curItem is further down.
        s_scrollMenuFirstItemIndex=0;
    }

    static int GetBlockSize(int block)
    {
        // Needs an offset table with an entry past the last block: sizes are differences of
        // neighbours, e.g. offsets 10 and 42 give 32.
        return s_dataBlocksOffset[block + 1] - s_dataBlocksOffset[block];
    }

    static DataInputStream GetCurrentInputStream()
        {
            return s_currentInputStream;
        }

    // Maps a key code to the game's key bit mask
    static int GetKey(int keyCode)
    {
        // Codes 4, 19 to 23 and 82 are Android key codes, 48 to 57 are the characters 0 to 9, and
        // 35 and 42 are # and *. Unmapped codes give 0, so they never match any key test.
        switch(keyCode)
        {
            case 4:  return 131072;
            case 19: return 1;
            case 20: return 2;
            case 21: return 4;
            case 22: return 8;
            case 23: return 262144;
            case 35: return 32768;
            case 42: return 16384;
            // Digit keys map to 16 << digit, so 0 gives 16 and 9 gives 8192; GetNumberKeyPressed
            // depends on this layout.
            case 48: return 16;
            case 49: return 32;
            case 50: return 64;
            case 51: return 128;
            case 52: return 256;
            case 53: return 512;
            case 54: return 1024;
            case 55: return 2048;
            case 56: return 4096;
            case 57: return 8192;
            case 82: return 65536;
            default: return 0;
        }
    }

    // Returns the pressed number key (0-9), or -1 if none
    static int GetNumberKeyPressed()
    {
        int num = -1;
        // If several digits are pressed, the lowest one wins.
        for(int i = 0; i <= 9; i++)
        {
            if((m_keyPressed & (16 << i)) != 0)
            {
                num = i;
                break;
            }
        }
        return num;
    }

    static boolean IsAnyKeyPressed()
    {
        return m_keyPressed != 0;
    }

    static boolean IsKeyDblPressed(int key)
    {
        return (m_keyDblPressed & key) != 0;
    }

    static boolean IsKeyHold(int key)
    {
        return (m_keyCurrent & key) != 0;
    }

    static boolean IsKeyPressed(int key)
    {
        return (m_keyPressed & key) != 0;
    }

    static boolean IsKeyReleased(int key)
    {
        return (m_keyReleased & key) != 0;
    }

    static void LoadPlayer(int player_no)
    {
        if (player_no >= 0)
        {
            try
            {
                ByteArrayInputStream str;
                // Data buffers from index 6 up are played as MIDI, lower ones as WAV; a negative
                // index loads nothing.
                if (player_no >= 6)
                {
                    str = new ByteArrayInputStream(s_dataBuffer[player_no]);
                    m_sound = javax_microedition_media_Manager.createPlayer(str, "audio/midi");
                }
                else
                {
                    str = new ByteArrayInputStream(s_dataBuffer[player_no]);
                    m_sound = javax_microedition_media_Manager.createPlayer(str, "audio/x-wav");
                }
                // Any failure is swallowed, so m_sound may still hold the previous player or an
                // unrealized one.
                m_sound.realize();
                str.close();
            }
            catch(Exception e)
            {
            }
        }

    }

    static ASprite LoadSprite(int size, int pal, int flags) throws Exception
    {
        ASprite sprite = new ASprite();
        byte [] buffer = new byte[size];
        // Reads exactly size bytes, moving the current input stream forward by that much.
        ReadBytes(buffer);
        sprite.Load(buffer, 0, pal, flags);
        return sprite;
    }

    static boolean LoadSprite( int index,int size) throws Exception
    {
        return LoadSprite(index, size, -1, 0);
    }
    
    static boolean LoadSprite( int index,int size ,int pal, int flags) throws Exception
    {
        CDebug._assert(s_sprites!=null, "the sprite array is null!!");
        CDebug._assert((   (index>=0) && (index<s_sprites.length)), "the Index is wrong!!");

        CDebug._assert(GetCurrentInputStream()!=null, "Input stream is wrong!!");
        CDebug._assert(size>0);

        s_sprites[index]=null;

        s_sprites[index] = new ASprite();

        // Blend parameters are set before Load and reset after it; the reset list below must match
        // the indexes that set them.
        if ( index == 15 )
        {
            ASprite.setAlphaBlendParam(k_alpha_interface, 0x07, 1);
        }
        else if ( index == 7 )
        {
            ASprite.setAlphaBlendParam(k_alpha_ingame, 0x03, 1);
        }
        else if ( index == 30 )
         {
            ASprite.setAlphaBlendParam(k_alpha_menu, 0x09, 1);
        }
        else if(index==9)
        {
            ASprite.setAlphaBlendParam(k_color_effect, -1, 2);
        }
        else if(index==11)
        {
            ASprite.setAlphaBlendParam(k_color_halo, -1, 2);
        }

        // The city value is 1-based here: city 1 uses palette 0.
        if(index==13) pal=s_curCity-1;
        
        byte [] buffer = new byte[size];

        ReadBytes(buffer);

        if(index==10 || index==12){
            s_sprites[index].Load(buffer, 0, 0, flags|0x20);
        }else
        if(index==13){
            s_sprites[index].Load(buffer, 0, pal, flags);
            s_sprites[index].SetCurrentPalette(pal);
        }else
        if(index==20){ // only the direction line pixels are kept
            // Only module 0's pixels and size are kept; the sprite is released and s_sprites[20]
            // stays null.
            s_sprites[index].Load(buffer, 0, pal, flags | 8 );

            s_rgbDirLine = s_sprites[index].getModuleRGB(0);
            // Masking reads the stored size as an unsigned byte, 0 to 255.
            s_rgbDirLineW = s_sprites[index]._modules_w[0] & 0x000000FF;
            s_rgbDirLineH = s_sprites[index]._modules_h[0] & 0x000000FF;

            CDebug._trace("s_rgbDirLineW="+s_rgbDirLineW + " s_rgbDirLineH="+s_rgbDirLineH);
            s_sprites[index].ReleaseAll();
            s_sprites[index] = null;

        }else
        {
            s_sprites[index].Load(buffer, 0, pal, flags);
        }

        if ( index == 15 || index == 7 || index == 30 || index == 9 || index == 11)
        {
            ASprite.resetAlphaBlendParam();
        }

        
        if(index==10){
            //for ball reflection 
            s_spriteBallReflection = new ASprite();
            // The reflection sprites are built from the same bytes already read, so no extra data
            // is consumed from the stream.
            s_spriteBallReflection.Load(buffer, 0, 0,flags|0x20);
        }else
        if(index==13){
           s_spritePinReflection = new ASprite();
           // This blend setting applies only to the pin reflection load and is reset straight
           // after.
           ASprite.setAlphaBlendParam(0,0xB4,0xB9,0x17,1028);
           s_spritePinReflection.Load(buffer, 0, pal,flags);
           ASprite.resetAlphaBlendParam();
           s_spritePinReflection.SetCurrentPalette(pal);
        }
        
        return(true);
    }

    static String[] LoadTextBlock( int nid )
    {
        CDebug._trace("load textblock "+nid);
        CDebug._trace("language="+s_curLanguage+" file="+ (LANG_PAK_NAMES[s_curLanguage]));
        String[] s = null;
        try {
            openPack( LANG_PAK_NAMES[s_curLanguage] );

            ReadOffsetTable();

            // The block begins with a short string count followed by that many UTF strings.
            Skip(s_dataBlocksOffset[nid]);
            short n = ReadShort();
            s = new String[n];
            for( int i = 0 ; i < n ; i++ )
                s[i] = s_currentInputStream.readUTF();

            closePack();

        } catch( Exception e ) { }

        // Block 1 is also kept as the menu texts, and its about text is adjusted here.
        if( nid == 1 )
        {
            s_menuTexts = s;
            modifyAboutText();
        }
        return s;
    }

    public final static String LANG_PAK_NAMES[];

}
