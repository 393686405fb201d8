package com.solsatra.android.MBO2;

// This file is one excerpt of the larger CGame class. It holds the final part of that class:
// the world map and unlock screens, key and pointer handling, the staged resource loading,
// and the main paint and update dispatch. The members listed below are declared in other
// parts of the class and are used here.
//
// Members used from other parts, by signature:
//   static void CheckKey()
//   static void CleanKey()
//   static int GetBlockSize(int i)
//   static int GetKey(int i)
//   static boolean IsKeyPressed(int i)
//   static ASprite LoadSprite(int i, int i1, int i2) throws Exception
//   static boolean LoadSprite(int i, int i1) throws Exception
//   static boolean LoadSprite(int i, int i1, int i2, int i3) throws Exception
//   static String[] LoadTextBlock(int i)
//   static void PlaySound(int m_currentSoundID)
//   static void ReadBytes(byte[] bs) throws Exception
//   static void ReadOffsetTable() throws Exception
//   static void ReleaseSounds()
//   static void SkipToBlock(int s_loadingResID) throws Exception
//   static void StopSound(int i)
//   private static void UpdateIGP()
//   static void changeState(int s_gameState)
//   static void checkTouchAreas()
//   static void closePack()
//   static void drawColorRectBox(int i, int i1, int i2, int i3, boolean z)
//   static void drawInGameMenuArrow()
//   static void drawLoadingScreen(int i, boolean z, boolean z1)
//   static void drawMenuBG()
//   static void drawSoftKeyCommand(String s, String s1)
//   static void drawUnlock(int i, int i1, String s)
//   static final void fillScreen(int i)
//   static void gc()
//   static String getAndroidKey(int i)
//   static int getMissionData(int i, int i1)
//   static String getUnlockDesp(int i, int i1)
//   static void initCommonDialog(int s_curDialogID, String[] s_dialogTexts, boolean z)
//   static void initConfirm(int s_confirmTextID)
//   static void initOptionMenu()
//   private static void initSMS()
//   static void initStartEffect()
//   public static boolean insideRect(int i, int i1, int i2, int i3)
//   public static boolean insideRect(int[] is)
//   private static boolean isCityLocked(int i)
//   static boolean isPointerPressed(int i, int i1, int i2, int i3)
//   static boolean isPointerPressed(int[] is)
//   static boolean isPointerReset()
//   static void loadBonusData() throws Exception
//   static int loadMenuData()
//   static void openPack(String s)
//   static void pointerReset()
//   static void worldMap_CityMenuInit(boolean z)
// Used by name only: loadCityData, loadConfig, loadDialogData, loadGame, loadImage,
// loadMissionData, loadMultiLangTexts, loadPlayerData, math_init, moveCityCursor,
// paintWorldMap, saveLoadRecord, skipStep, updateAbout, updateBattleMenu, updateBattleSelCPU,
// updateBattleSelPlayer, updateChallengeMenu, updateConfirm, updateEditMC, updateGame,
// updateGameToMMorMap, updateHelp, updateHighScore, updateInGameMenu, updateMainMenu,
// updateOption, updateSelCity, updateSelLang, updateSelPlayer, updateSplash, updateWorldMap
public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
    static int[][] cityMapLoc;
    public static long lastCall_paint;
    static String m_androidText;
    static int m_currentSoundID;
    static int m_fastCurrentKey;
    static boolean m_isSoundOn;
    static int m_keyCurrent;
    static int m_keyDblPressed;
    static int m_keyOff;
    static int m_keyPressed;
    static int m_keyReleased;
    static int m_keyTick;
    static int m_lastPressed;
    public static int pointerX;
    public static int pointerY;
    static CActor s_actorMenu;
    static CActor s_actorPowerBar;
    static CActor s_actorPublic;
    static CActor s_actorPublic2;
    static CActor s_actorShiningDollar;
    static CActor s_actorSpin;
    static String[] s_commonTexts;
    static int s_confirmMenuItem;
    static int s_curCity;
    static int s_curLanguage;
    static int s_curMenuItem;
    static int s_curMission;
    static int s_curSelLang;
    static int[] s_dataBlocksOffset;
    static byte[][] s_dataBuffer;
    static ASprite s_fontMain;
    static ASprite s_fontSmall;
    static int s_frameCount;
    static javax_microedition_lcdui_Graphics s_g;
    static CGame s_game;
    static boolean s_hasNewMission;
    static boolean s_isCursorMoving;
    static boolean s_isExitGame;
    static boolean s_isGameSuspend;
    static int s_loadMenuStep;
    static int s_loadingProgress;
    static int s_loadingResID;
    static int s_loadingState;
    static javax_microedition_lcdui_Image s_logo_splash;
    static int s_match_state;
    static String[] s_menuTexts;
    static int s_menu_bar_half_h;
    static int s_missionNum;
    static int s_missionUnlockNum;
    static int s_nDataBlocksCount;
    static ASprite s_spLoading;
    static int s_timer;
    static int s_tmp1;
    static int s_tmp2;
    static int s_tmp3;
    static int s_tmp_step;
    static int s_unlockNum;
    public static long trackballTimer;
    static int s_gameState = 0;
    static int s_prevGameState = -1;
    static ASprite[] s_sprites = new ASprite[37];
    static byte[] s_conditionBasedBonus;
    static int s_confirmTextID;
    static int s_confirmPrevMenuItem;
    public static int[] inGameMenuKey;
    static byte[] MAIN_MENU;
    static final byte[] OPTION_MENU;

    public static boolean trackballReleased;

    public static int trackballKey;

    public static boolean pointerPressed;
    public static boolean pointerReleased;
    public static boolean pointerDragged;
    static int s_savedLanguage;
    static int s_gk_cheatcode;
    static int s_interruptedMIDIID;

    static void worldMap_SelCity() {
        if (s_hasNewMission) {
            int missionData = getMissionData(s_curMission, 19);
            if (missionData >= 0) {
                initCommonDialog(missionData, s_menuTexts, false);
                s_tmp_step = 2;
            } else {
                s_tmp_step = 3;
                initSMS();
            }
        } else {
            paintWorldMap();
            drawInGameMenuArrow();
            if (s_curMission < s_missionNum && !s_hasNewMission) {
                s_actorMenu.drawFrame(s_g, 7, 0, DScreen.k_worldMap_missionIcon_x, DScreen.k_worldMap_missionIcon_y, 0);
            }
            moveCityCursor(true);
            if (IsKeyPressed(65536) || isPointerPressed(inGameMenuKey)) {
                changeState(8);
            }
            // Selection keys and taps are ignored while the cursor is still moving between cities.
            if (!s_isCursorMoving) {
                if (IsKeyPressed(262658) || isPointerPressed(cityMapLoc[s_curCity])) {
                    pointerReset();
                    // City 0 always opens its menu. Other cities open only when unlocked, and a
                    // locked city ignores the press.
                    if (s_curCity == 0) {
                        s_tmp_step = 1;
                        worldMap_CityMenuInit(true);
                    } else if (!isCityLocked(s_curCity)) {
                        s_tmp_step = 1;
                        worldMap_CityMenuInit(false);
                    }
                } else if (!isPointerReset() && pointerReleased && insideRect(DScreen.k_ScreenWidth - 70, DScreen.k_ScreenHeight - 50, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight) && s_curMission < s_missionNum) {
                    pointerReset();
                    s_tmp_step = 4;
                    s_tmp1 = DScreen.k_missionList_board_h >> 1;
                } else if (IsKeyPressed(131072)) {
                    changeState(3);
                }
            }
        }
    }

    static void worldMap_Unlock() {
        int i;
        int i2;
        if (s_timer > s_missionUnlockNum - 1) {
            // The first s_missionUnlockNum entries come from mission data, and later ones come
            // from s_conditionBasedBonus with type 4. For example, with s_missionUnlockNum 2,
            // s_timer 3 reads s_conditionBasedBonus[1].
            i = s_conditionBasedBonus[s_timer - s_missionUnlockNum];
            i2 = 4;
        } else {
            // Each mission unlock is a pair of fields: type at 13 + 2t and value at 14 + 2t. For
            // example, s_timer 1 reads fields 15 and 16.
            i2 = getMissionData(s_curMission, (s_timer * 2) + 13);
            i = getMissionData(s_curMission, (s_timer * 2) + 14);
        }
        drawUnlock(i2, i, getUnlockDesp(i2, i));
        if (IsKeyPressed(262144) || (pointerReleased && !isPointerReset())) {
            pointerReset();
            // One entry is shown per confirm. After entry s_unlockNum - 1 the world map moves on
            // to step 9.
            if (s_timer < s_unlockNum - 1) {
                PlaySound(16);
                s_timer++;
                return;
            }
            s_tmp_step = 9;
            PlaySound(16);
        }
    }

    static void worldMap_UnlockCBB() {
        // Shows only condition-based bonuses, so s_timer must already be at least
        // s_missionUnlockNum. When the last one is confirmed, the world map returns to step 0.
        int i = s_conditionBasedBonus[s_timer - s_missionUnlockNum];
        drawUnlock(4, i, getUnlockDesp(4, i));
        if (IsKeyPressed(262656)) {
            if (s_timer < s_unlockNum - 1) {
                PlaySound(16);
                s_timer++;
                return;
            }
            s_tmp_step = 0;
        }
    }

    void DestroyGame() {
        // Sounds are released before the midlet reports itself destroyed.
        ReleaseSounds();
        GloftMBO2.s_midlet.notifyDestroyed();
    }

    public void InitGame() {
        setFullScreenMode(true);
        s_loadingProgress = 0;
        s_isGameSuspend = false;
        s_isExitGame = false;
        new Thread(this).start();
    }

    void LoadPreConfig() {
    }

    void LoadSounds() {
        int i = 0;
        try {
            int j;

            openPack("/10.pak");
            ReadOffsetTable();
            s_dataBuffer = new byte[s_nDataBlocksCount][];
            // The last offset is the total size of all blocks, so the whole pack is read in one go
            // and then split up. The pack is closed before the split.
            byte[] readData = new byte[s_dataBlocksOffset[s_nDataBlocksCount]];
            int[] temp_dataBlocksOffset = s_dataBlocksOffset;
            ReadBytes(readData);
            closePack();
            gc();
            while (i < s_nDataBlocksCount) {
                // The offset table holds s_nDataBlocksCount + 1 entries, and block i spans
                // offsets[i] to offsets[i+1]. For example, offsets {0,120,120,300} give block 0
                // 120 bytes, block 1 nothing (its slot stays null) and block 2 180 bytes.
                j = temp_dataBlocksOffset[i + 1] - temp_dataBlocksOffset[i];
                if (j > 0) {
                    s_dataBuffer[i] = new byte[j];
                    System.arraycopy(readData, temp_dataBlocksOffset[i], s_dataBuffer[i], 0, j);
                }
                i++;
            }
            gc();
            m_currentSoundID = -1;
        } catch (Exception e) {
        }
    }

    public void UpdateKey() {
        // Finish a trackball release that keyReleased put off because it came less than 300 ms
        // after the press. Without this, a short trackball tap would leave its bit set in
        // m_fastCurrentKey.
        if (trackballReleased) {
            if (System.currentTimeMillis() - trackballTimer >= 300) {
                keyReleased(trackballKey);
            }
        }
        // Turn the raw key bitmask into per-frame edges: bits set now but not last frame become
        // m_keyPressed, and bits that dropped out become m_keyReleased. For example, m_keyCurrent
        // 0110 and m_fastCurrentKey 0011 give pressed 0001 and released 0100.
        m_keyPressed = (m_keyCurrent ^ -1) & m_fastCurrentKey;
        m_keyReleased = m_keyCurrent & (m_fastCurrentKey ^ -1);
        m_keyCurrent = m_fastCurrentKey;
        m_keyTick++;
        if (m_keyPressed != 0) {
            // A press counts as a double press only when the same mask is pressed again fewer than
            // 4 UpdateKey calls after the previous press. m_lastPressed is then cleared, so a
            // third quick press starts a new pair rather than firing another double.
            if (m_lastPressed == 0 || m_keyTick >= 4 || m_lastPressed != m_keyPressed) {
                m_keyTick = 0;
                m_keyDblPressed = 0;
                m_lastPressed = m_keyPressed;
            } else {
                m_keyDblPressed = m_keyPressed;
                m_lastPressed = 0;
            }
        } else if (m_keyDblPressed != 0) {
            m_keyDblPressed = 0;
        }
    }

    protected void hideNotify() {
        if (m_currentSoundID >= 0) {
            // Only sound 8 is remembered as interrupted, so it can be told apart from other sounds
            // stopped here.
            if (m_currentSoundID == 8) {
                s_interruptedMIDIID = m_currentSoundID;
            }
            StopSound(m_currentSoundID);
        }
        s_isGameSuspend = true;
        CleanKey();
        gc();
    }

    protected void keyPressed(int keyCode) {
        if (keyCode == 19 || keyCode == 20 || keyCode == 21 || keyCode == 22) {
            // Codes 19–22 are treated as one trackball direction at a time. Repeating the held
            // direction is ignored, and switching direction first releases the old one and
            // restarts the 300 ms timer.
            if (trackballKey == keyCode) {
                return;
            }
            keyReleased(trackballKey);
            trackballTimer = System.currentTimeMillis();
            trackballKey = keyCode;
        }
        int GetKey = GetKey(keyCode);
        m_fastCurrentKey = m_fastCurrentKey | GetKey;
        if (s_gameState == 101 || s_gameState == 22 || s_gameState == 105 || s_gameState == 20 || s_gameState == 21) {
            if (m_androidText == null) {
                m_androidText = "";
            }
            m_androidText = getAndroidKey(keyCode);
            if (m_androidText == "") {
                return;
            }
        }
        s_gk_cheatcode |= GetKey;
    }

    protected void keyReleased(int keyCode) {
        // Trackball directions are only released once they have been held for 300 ms
        if (keyCode == 19 || keyCode == 20 || keyCode == 21 || keyCode == 22) {
            if (System.currentTimeMillis() - trackballTimer < 300) {
                trackballReleased = true;
                return;
            }
        }
        trackballReleased = false;
        trackballKey = -10000;
        int GetKey = GetKey(keyCode);
        // A key already latched into m_keyCurrent is cleared now. A key pressed and released
        // within one frame has not been latched yet, so it stays set in m_fastCurrentKey, which
        // lets the next UpdateKey still report the press. The release is recorded in m_keyOff
        // instead.
        if ((m_keyCurrent & GetKey) != 0) {
            m_fastCurrentKey = m_fastCurrentKey & (GetKey ^ -1);
        } else {
            m_keyOff |= GetKey;
        }
    }

    boolean loadDataBehindLogo() {
        boolean bRet = false;
        try {
            int defaultMenu;
            byte[] newMainMenu;

            // One step runs per call, from the logo frame loop. Steps that only increment spend a
            // frame without loading. A step that throws does not advance and is retried on the
            // next call. Step 10 keeps returning true without advancing.
            switch (s_loadingState) {
                case 0:
                    s_loadingState++;
                    break;
                case 1:
                    s_loadingState++;
                    break;
                case 2:
                    openPack("/1.pak");
                    ReadOffsetTable();
                    s_spLoading = LoadSprite(GetBlockSize(0), -1, 0);
                    s_loadingState++;
                    break;
                case 3:
                    if (s_fontMain == null) {
                        s_fontMain = LoadSprite(GetBlockSize(1), -1, 0);
                        s_fontMain.SetLineSpacing(DScreen.k_mainFontLineSpacing);
                        s_fontMain.SetCharSpacing(DScreen.k_mainFontCharSpacing);
                    }
                    s_loadingState++;
                    break;
                case 4:
                    if (s_fontSmall == null) {
                        s_fontSmall = LoadSprite(GetBlockSize(2), -1, 0);
                        s_fontSmall.SetLineSpacing(DScreen.k_smallFontLineSpacing);
                        s_fontSmall.SetCharSpacing(DScreen.k_smallFontCharSpacing);
                    }
                    s_loadingState++;
                    break;
                case 5:
                    closePack();
                    s_loadingState++;
                    break;
                case 6:
                    saveLoadRecord(false);
                    s_loadingState++;
                    break;
                case 7:
                    s_loadingState++;
                    break;
                case 8:
                    IGP.initialize(GloftMBO2.s_midlet, s_game, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight);
                    defaultMenu = IGP.getMenuEntry();
                    if (IGP.getMenuEntry() != -1) {
                        // Menu entry -1 keeps the existing MAIN_MENU. Entry 0 puts item 10 in the
                        // third slot, entry 1 puts item 11, and any other entry puts item 12.
                        defaultMenu = IGP.getMenuEntry() == 0 ? 10 : IGP.getMenuEntry() == 1 ? 11 : 12;
                    }
                    newMainMenu = new byte[]{(byte) 5, (byte) 6, (byte) defaultMenu, (byte) 8, (byte) 9, (byte) 13, (byte) 14, (byte) 15, (byte) 16};
                    if (IGP.getMenuEntry() != -1) {
                        MAIN_MENU = newMainMenu;
                    }
                    s_loadingState++;
                    break;
                case 9:
                    loadMultiLangTexts();
                    // A negative saved language means none was chosen. The texts are then left for
                    // the language selection screen (state 90) that the logo state switches to.
                    if (s_savedLanguage >= 0) {
                        s_curLanguage = s_savedLanguage;
                        if (s_savedLanguage != 0) {
                            s_commonTexts = LoadTextBlock(0);
                        }
                        s_menuTexts = LoadTextBlock(1);
                    }
                    s_loadingState++;
                    break;
                case 10:
                    bRet = true;
                    break;
                default:
                    break;
            }
        } catch (Exception ignored) {
        }
        return bRet;
    }

    boolean loadGlobalData() {
        boolean z = false;
        try {
            switch (s_loadingState) {
                case 0:
                    math_init("/0.pak");
                    s_loadingProgress = 1;
                    break;
                case 1:
                    openPack("/9.pak");
                    ReadOffsetTable();
                    s_loadingProgress = 2;
                    break;
                case 2:
                    SkipToBlock(2);
                    loadPlayerData();
                    loadBonusData();
                    s_loadingProgress = 5;
                    break;
                case 3:
                    loadCityData();
                    s_loadingProgress = 10;
                    break;
                case 4:
                    loadDialogData();
                    s_loadingProgress = 15;
                    break;
                case 5:
                    loadMissionData();
                    s_loadingProgress = 20;
                    break;
                case 6:
                    loadConfig();
                    s_loadingProgress = 25;
                    break;
                case 7:
                    s_loadingProgress = 30;
                    break;
                case 8:
                    closePack();
                    s_loadingProgress = 35;
                    break;
                case 9:
                    openPack("/3.pak");
                    ReadOffsetTable();
                    s_loadingProgress = 40;
                    break;
                case 10:
                    if (s_loadingResID < s_nDataBlocksCount) {
                        int blockSize = GetBlockSize(s_loadingResID);
                        // Block n goes to s_sprites[n + 6], so blocks 0 and 1 become sprites 6 and
                        // 7, which the actors below rely on. The 37-slot array allows at most 31
                        // blocks in this pack.
                        LoadSprite(s_loadingResID + 6, blockSize);
                        s_loadingResID++;
                        // Sprite blocks fill progress 40 to 60. With 10 blocks, the 5th loaded
                        // gives 5*20/10+40 = 50.
                        s_loadingProgress = ((s_loadingResID * 20) / s_nDataBlocksCount) + 40;
                        s_loadingState--;
                    } else {
                        closePack();
                        s_loadingProgress = 60;
                        s_actorPublic = new CActor(s_sprites[6]);
                        s_actorPublic2 = new CActor(s_sprites[7]);
                        s_actorSpin = new CActor();
                        s_actorSpin.init(s_sprites[7], 0, 0);
                        s_actorShiningDollar = new CActor(s_sprites[7]);
                        s_actorPowerBar = new CActor(s_sprites[7]);
                    }
                    // Reset on every pass of step 10, so menu loading in step 11 always starts
                    // from its first step.
                    s_loadMenuStep = 0;
                    break;
                case 11:
                    int index = loadMenuData();
                    if (index < 100) {
                        s_loadingState--;
                    }
                    // loadMenuData reports a percentage and fills progress 60 to 100. For example,
                    // 50 gives 50*40/100+60 = 80. Below 100 the step repeats.
                    s_loadingProgress = ((index * 40) / 100) + 60;
                    break;
                case 12:
                    initStartEffect();
                    z = true;
                    break;
            }
            // Every step advances the state by one here. Steps 10 and 11 decrement first so they
            // run again on the next call until their work is done. An exception skips the
            // increment, so the failed step is retried on the next frame.
            s_loadingState++;
        } catch (Exception e) {
        }
        return z;
    }

    @Override
    public void paint(javax_microedition_lcdui_Graphics g) {
        long now = System.currentTimeMillis();
        // Watchdog: a gap of more than 2 s since the last unsuspended paint runs a full suspend
        // and resume, stopping the current sound and re-pausing a match. lastCall_paint starts at
        // 0, so this also fires on the first paint.
        if (now - lastCall_paint > 2000L) {
            hideNotify();
            showNotify();
        }

        if (s_isGameSuspend) {
            return;
        }

        lastCall_paint = now;
        s_g = g;
        checkTouchAreas();
        UpdateKey();
        try {
            StringBuffer buffer;
            String label;

            buffer = new StringBuffer();
            label = "s_gameState : ";
            buffer.append(label).append(s_gameState).toString();

            buffer = new StringBuffer();
            label = "s_match_state : ";
            buffer.append(label).append(s_match_state).toString();

            buffer = new StringBuffer();
            label = "s_tmp_step : ";
            buffer.append(label).append(s_tmp_step).toString();

            switch (s_gameState) {
                case 0:
                    LoadPreConfig();
                    LoadSounds();
                    fillScreen(0xFFFFFF);
                    s_logo_splash = loadImage("/logo.png");
                    changeState(1);
                    break;
                case 1:
                    s_timer++;
                    // The logo stays up for at least 150 frames and until every loading step has
                    // finished.
                    if (loadDataBehindLogo() && s_timer >= 150) {
                        s_logo_splash = null;
                        if (s_savedLanguage == -1) {
                            s_curSelLang = s_curLanguage;
                            changeState(90);
                        } else {
                            changeState(11);
                        }
                    } else {
                        fillScreen(0xFFFFFF);
                        s_g.drawImage(s_logo_splash, DScreen.k_ScreenHalfWidth, DScreen.k_ScreenHalfHeight, 3);
                    }
                    break;
                case 2:
                    updateSplash();
                    break;
                case 3:
                    updateMainMenu();
                    break;
                case 4:
                    if (loadGlobalData()) {
                        initConfirm(0);
                        m_isSoundOn = false;
                        changeState(12);
                        break;
                    } else {
                        drawLoadingScreen(s_loadingProgress, false, false);
                    }
                    break;
                case 6:
                    if (loadGame()) {
                        drawLoadingScreen(s_loadingProgress, true, true);
                        if (skipStep()) {
                            changeState(7);
                        }
                    } else {
                        drawLoadingScreen(s_loadingProgress, true, false);
                    }
                    break;
                case 7:
                    updateGame();
                    break;
                case 8:
                    updateInGameMenu();
                    break;
                case 10:
                    updateConfirm();
                    break;
                case 11:
                    if (s_timer++ > 75) {
                        // loadGlobalData shares s_loadingState with the logo loader, so the
                        // counter must be reset to 0 before entering state 4.
                        s_loadingState = 0;
                        changeState(4);
                    } else {
                        fillScreen(0);
                        s_fontSmall.DrawPage(s_g, s_menuTexts[0], DScreen.k_ScreenHalfWidth, DScreen.k_ScreenHalfHeight, DScreen.k_legal_max_width, 3);
                    }
                    break;
                case 12:
                    pointerReset();
                    s_confirmPrevMenuItem = -1;
                    m_isSoundOn = true;
                    s_confirmTextID = -1;
                    PlaySound(8);
                    if (s_confirmTextID == -1) {
                        s_tmp3 = 0;
                        s_tmp2 = 0;
                        s_timer = 0;
                        changeState(2);
                    }
                    break;
                case 15:
                    UpdateIGP();
                    IGP.paint(s_g);
                    break;
                case 16:
                    updateOption();
                    break;
                case 17:
                    updateHelp();
                    break;
                case 18:
                    updateAbout();
                    break;
                case 19:
                    updateBattleMenu();
                    break;
                case 20:
                    updateSelPlayer();
                    break;
                case 21:
                    updateBattleSelCPU();
                    break;
                case 22:
                    updateBattleSelPlayer();
                    break;
                case 23:
                    updateChallengeMenu();
                    break;
                case 24:
                    updateSelCity();
                    break;
                case 25:
                    updateInfo();
                    break;
                case 26:
                    updateHighScore();
                    break;
                case 50:
                    updateGameToMMorMap();
                    break;
                case 90:
                    if (s_menu_bar_half_h == 0) {
                        // Set only once, on first entry to language selection.
                        s_menu_bar_half_h = DScreen.k_menu_bar_half_height;
                    }
                    updateSelLang();
                    break;
                case 101:
                    updateEditMC();
                    break;
                case 105:
                    updateWorldMap();
                    break;
                default:
                    throw new Exception("Illegal Game State: " + s_gameState);
            }
        } catch (Exception ignored) {
        }
        CheckKey();
    }


    @Override
    protected void pointerDragged(int x, int y) {
        pointerDragged = true;
        pointerX = x;
        pointerY = y;
    }

    @Override
    protected void pointerPressed(int x, int y) {
        pointerPressed = true;
        // A new press clears the release and drag flags left from the previous gesture.
        pointerReleased = false;
        pointerDragged = false;
        pointerX = x;
        pointerY = y;
    }

    @Override
    protected void pointerReleased(int x, int y) {
        pointerPressed = false;
        pointerReleased = true;
        pointerDragged = false;
        pointerX = x;
        pointerY = y;
    }

    public void run() {
        long startTime = System.currentTimeMillis();
        if (!s_isExitGame) {
            long now = System.currentTimeMillis();
            if (startTime - now > 3000) {
                hideNotify();
                showNotify();
            }
            repaint();

            // run re-queues itself on the display thread, so one repaint is requested per serial
            // call until s_isExitGame is set.
            GloftMBO2.s_display.callSerially(this);
            s_frameCount++;
            return;
        }
        DestroyGame();
    }

    @Override
    protected void showNotify() {
        if (s_gameState == 7) {
            // An in-progress match is paused into the in-game menu on resume. Match states 0, 9
            // and 12 are left as they are.
            if (s_match_state != 9 && s_match_state != 0 && s_match_state != 12) {
                changeState(8);
            }
            if (s_match_state == 9 && s_tmp_step == 2) {
                s_confirmMenuItem = 1;
            }
        } else if (s_gameState == 105) {
            if (s_tmp_step == 0) {
                changeState(8);
            }
        } else if (s_gameState == 8 || s_gameState == 6) {
            s_curMenuItem = 0;
        }
        s_isGameSuspend = false;
        // An open confirmation comes back with item 1 selected.
        if (s_confirmTextID >= 0) {
            s_confirmMenuItem = 1;
        }
        gc();
    }

    void updateInfo() {
        int textId = -1;
        drawMenuBG();
        // Only option entry 41 has info text (text 43). Any other entry shows just the background
        // and soft key.
        if (s_prevGameState == 16 && OPTION_MENU[s_curMenuItem] == 41) {
            textId = 43;
        }
        if (textId >= 0) {
            drawColorRectBox(0, DScreen.k_ScreenHalfHeight - DScreen.k_infoBox_half_height, DScreen.k_ScreenWidth, DScreen.k_infoBox_half_height << 1, false);
            s_fontSmall.DrawPage(s_g, s_commonTexts[textId], DScreen.k_ScreenHalfWidth, DScreen.k_ScreenHalfHeight, DScreen.k_ScreenWidth, 3);
        }
        drawSoftKeyCommand(null, s_commonTexts[47]);
        if (IsKeyPressed(131072)) {
            // Returning to the options screen rebuilds its menu before the state change.
            if (s_prevGameState == 16) {
                initOptionMenu();
            }
            changeState(s_prevGameState);
        }
    }
}
