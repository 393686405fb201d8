package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
    /**
     * Mission fields 4, 7 and 10 each hold an optional condition. -1 means none. Present
     * conditions are packed from index 0, and only their low 7 bits are kept.
     */
    static void initNewMission(int mission_id) {
        s_curMission = mission_id;
        for (int i = 0; i < 3; i ++) {
            // Unused slots stay -1. s_conditionNum counts the filled ones, from 0 to 3.
            s_conditions[i] = -1;
        }
        s_conditionNum = 0;

        int cond1 = getMissionData(s_curMission, 4);
        if (cond1 != -1)
        {
            s_conditions[s_conditionNum++] = (byte)(cond1 & 0x7F);
        }

        int cond2 = getMissionData(s_curMission, 7);
        if (cond2 != -1)
        {
            s_conditions[s_conditionNum++] = (byte)(cond2 & 0x7F);
        }

        int cond3 = getMissionData(s_curMission, 10);
        if (cond3 != -1)
        {
            s_conditions[s_conditionNum++] = (byte)(cond3 & 0x7F);
        }

        s_hasNewMission = true;
        s_hasMissionComplete = false;

        CDebug._trace("New mission set, conditions num:" + s_conditionNum);
    }

    static void initOptionMenu() {
        InitScrollMenu(OPTION_MENU.length, OPTION_MENU.length, k_menu_line_space, 0);
        initMenuButtons(OPTION_MENU, k_OptionMenu_start_y);
    }

    private static void initSMS() {
        int msgID = getMissionData(s_curMission, 0);
        s_smsBoxHeight = s_fontSmall.DrawPage(s_g, s_menuTexts[msgID], 0, 0, k_sms_text_maxW, 20, 1) + k_sms_height_adjust;
        // Half of the box height. For example, a 60-pixel box gives 30.
        s_tmp1 = s_smsBoxHeight >> 1;
        s_timer = 0;

        PlaySound(17);
    }

    static void initScoreView() {
        s_timer = 0;
        timer = 0;

        //determine which view to select
        if (s_curGameMode == 2)
        {
            if (s_isCareerMode)
            {
                s_tmp2 = s_curChallengeCredit == 0 ? 2 : 1;
                initScoreViewMoneyAnim();
            }
            else
            {
                s_tmp2 = 2;
            }
        }
        else
        {
            s_tmp2 = 0;
        }

        s_tmp1 = 0;
    }

    /**
     * Packs each coin's speed into the high nibble and its action into the low nibble. For
     * example, vx 3 and action 2 give 0x32. Values must fit in 4 bits or they are truncated.
     */
    static void initScoreViewMoneyAnim() {
        s_moneyAnim_x = new byte[k_scoreView_money_anim_num];
        s_moneyAnim_y = new int[k_scoreView_money_anim_num];
        s_moneyAnim_vx_action = new byte[k_scoreView_money_anim_num];

        for (int i = 0; i < k_scoreView_money_anim_num; ++i)
        {
            // Stored as a byte, so offsets outside -128..127 wrap.
            s_moneyAnim_x[i] = (byte)CGame.math_rand(-k_ScreenHalfWidth, k_ScreenHalfWidth);
            s_moneyAnim_y[i] = (short)CGame.math_rand(-k_ScreenHeight, 0);
            byte vx = (byte)CGame.math_rand(k_scoreView_money_anim_vx_min, k_scoreView_money_anim_vx_max);
            byte action = (byte)CGame.math_rand(0, k_scoreView_money_anim_action_num);
            s_moneyAnim_vx_action[i] = (byte)(vx << 4 & 0xf0 | action & 0x0f);
        }
    }

    static void initScrollPage() {
        s_scrollPageSpeed = k_scrollPage_initSpeed;
        s_scorllPageOffY = 0;
    }

    static void initSelCity() {
        s_nextCity = s_curCity = 1;
        setCursorOnCity(s_curCity);
    }

    static void initSkillTestSet(int idx) {
        skillTest_param = CGame.s_skillTestDatas[idx];
        s_curChallengeSpecialShot = -1;
    }

    static void initStartEffect() {
        s_stars = new CActor[k_max_star_num];

        for (int i = 0; i < k_max_star_num; ++i)
        {
            s_stars[i] = new CActor(2);
            // Stars cycle through the available actions in turn, and parameter 0 starts at -1.
            s_stars[i].init(s_sprites[9], i % k_star_action_num + 0, 0);
            s_stars[i].m_parameters[0] = -1;
        }
    }

    static void initWorldMap() {
        int city = getMissionData(s_curMission, 1);
        // A negative city field (no city) starts the map on city 0.
        if (city < 0)
        {
            s_nextCity = s_curCity = 0;
        }
        else
        {
            s_nextCity = s_curCity = city;
        }

        setCursorOnCity(s_curCity);

        // Step 5 shows the mission-complete board, step 10 runs an unlock, and step 0 is idle. A
        // completed mission takes precedence over an unlock.
        if (s_hasMissionComplete)
        {
            s_tmp_step = 5;
            s_tmp1 = k_missionList_board_h >> 1;
            PlaySound(18);
        }
        else if (worldMapDoUnlock(false))
        {
            s_tmp_step = 10;
        }
        else
        {
            s_tmp_step = 0;
        }
    }

    /**
     * Bounds are exclusive, so a point on any edge is outside. For example, x = 0 is not inside a
     * rect whose left is 0. The reset position (-1,-1) falls outside any rect whose left and top
     * are at least -1.
     */
    public static boolean insideRect(int left, int top, int right, int bottom) {
        return pointerX > left && pointerX < right && pointerY > top && pointerY < bottom;
    }

    public static boolean insideRect(int[] area) {
        return insideRect(area[0], area[1], area[2], area[3]);
    }

    /**
     * Bit i clear means the item is locked. i must be 0..31.
     */
    private static boolean isBallLocked(int i) {
        return (s_unlock_ball_flag & 1 << i) == 0;
    }

    private static boolean isBonusLocked(int i) {
        return (s_unlock_bonus_flag & 1 << i) == 0;
    }

    /**
     * In mode 1, every player other than index 0 is CPU-controlled.
     */
    private static boolean isCPUPlaying() {
        return s_curGameMode == 1 && game_currentPlayer != 0;
    }

    /**
     * A city counts as locked only when all three of its modes are locked.
     */
    private static boolean isCityLocked(int city) {
        return isCityModeLocked(city, 0)
                && isCityModeLocked(city, 1)
                && isCityModeLocked(city, 2);
    }

    static boolean isCityMenuItemLocked(int city, int mode) {
        // City 0 is never locked.
        return city == 0 ? false : isCityModeLocked(city, mode);
    }

    private static boolean isCityModeLocked(int i, int i2) {
        return (s_unlock_city_flags[i] & 1 << i2) == 0;
    }

    private static final boolean isCurrentLanguage(int language) {
        return LANG_IDS[s_curLanguage] == language;
    }

    /**
     * rects must have at least s_matchPlayerNum entries. Checking stops after the first hit.
     */
    static boolean isListOfArrowPressed(final int[][] rects) {
        boolean pressed = false;
        for (int i = 0; i < s_matchPlayerNum; ++i) {
            pressed = pressed || isPointerPressed(rects[i]);
        }
        return pressed;
    }

    static boolean isNewRank(int i) {
        return s_rankNew[i] == 1;
    }

    private static boolean isPlayerLocked(int i) {
        return (s_unlock_player_flag & 1 << i) == 0;
    }

    /**
     * A tap counts only on release without a drag. This and isPointerReleased give the same
     * result.
     */
    static boolean isPointerPressed(final int left, final int top, final int right, final int bottom) {
        return !pointerDragged && pointerReleased && insideRect(left, top, right, bottom);
    }

    static boolean isPointerPressed(final int[] rect) {
        return !pointerDragged && pointerReleased && insideRect(rect);
    }

    static boolean isPointerPressedOrDragged(final int left, final int top, final int right, final int bottom) {
        return (pointerDragged || pointerPressed) && insideRect(left, top, right, bottom);
    }

    static boolean isPointerPressedOrDragged(final int[] rect) {
        return (pointerDragged || pointerPressed) && insideRect(rect);
    }

    static boolean isPointerReleased(final int left, final int top, final int right, final int bottom) {
        return !pointerDragged && pointerReleased && insideRect(left, top, right, bottom);
    }

    static boolean isPointerReleased(final int[] rect) {
        return !pointerDragged && pointerReleased && insideRect(rect);
    }

    static boolean isPointerReset() {
        return pointerX == -1 && pointerY == -1;
    }

    /**
     * Players taking part in the match, or named by the mission (field 22) or city (field 9, last
     * digit), are in use. When s_mc_id is not 0, id 1 is treated as id 0.
     */
    static boolean isUsedInGame(int i) {
        for (int j = 0; j < s_matchPlayerNum; j++) {
            if (s_playerIDs[j] == i) {
                return true;
            }
        }
        if (s_isCareerMode) {
            if (s_gameIsCurMission) {
                int msgID =getMissionData(s_curMission, 22);
                if (msgID != -1) {
                    if (msgID == 1 && s_mc_id != 0) {
                        msgID = 0;
                    }
                    if (i == msgID) {
                        return true;
                    }
                }
            }
            int cityID = getCityData(s_curCity, 9) % 10;
            if (cityID == 1 && s_mc_id != 0) {
                cityID = 0;
            }
            if (i == cityID) {
                return true;
            }
        }
        return false;
    }

    static void loadBonusData() throws Exception {
        // Bonus records are 3 bytes each. Trailing bytes that do not fill a whole record are not
        // counted.
        int len = GetBlockSize(3);
        s_home_bonus_item_number = len / 3;
        s_bonusDatas = new byte[len];
        for (int i = 0; i < len; i ++ ) {
            s_bonusDatas[i] = ReadByte();
        }
    }

    static void loadCityData() throws Exception {
        int len = GetBlockSize(4);
        // City records are 11 bytes each.
        s_city_num = len / 11;
        CGame.cityMapLoc = new int[s_city_num][4];
        s_cityDatas = new byte[len];
        for (int i = 0; i < len; i++) {
            s_cityDatas[i] =  ReadByte();
        }
    }

    static void loadConfig() throws Exception {
        s_roomNum = ReadByte();
        // One 32-bit actor mask per room. Bit n set means block n of the actor pack is loaded for
        // that room.
        s_roomUsedActorFlags = new int[s_roomNum];

        for (int i = 0; i < s_roomNum; i++)
        {
            s_roomUsedActorFlags[i] = ReadInt();
        }
    }

    /**
     * Each dialog stores num pairs flat as [a0, b0, a1, b1, ...]. Counts are read as signed bytes,
     * so they must be 0..127.
     */
    static void loadDialogData() throws Exception  {
        int len = ReadByte();
        s_dialogDatas = new byte[len][];
        int num;
        for (int i = 0; i < len; i++) {
            num = ReadByte();
            s_dialogDatas[i] = new byte[num * 2];
            for (int j = 0; j < num; ++j) {
                s_dialogDatas[i][j * 2 + 0] = ReadByte();
                s_dialogDatas[i][j * 2 + 1] = ReadByte();
            }
        }
    }

    /**
     * Loader state machine: each call runs one step, then advances s_loadingState. If a step
     * throws, the advance is skipped, so the same step runs again on the next call.
     */
    static boolean loadGame() {
        boolean done = false;

        try
        {
            switch (s_loadingState) {
                case 0:
                {
                    s_loadingProgress = 2;

                    break;
                }
                case 1:
                {
                    loadRoomImages(s_curRoomID);
                    s_loadingProgress = 5;

                    break;
                }
                case 2:
                {
                    openPack("/4.pak");
                    ReadOffsetTable();

                    s_loadingProgress = 6;

                    break;
                }
                case 3:
                {
                    if (s_loadingResID < s_nDataBlocksCount)
                    {
                        int I_Size = GetBlockSize(s_loadingResID);

                        LoadSprite(s_loadingResID + 10, I_Size);

                        s_loadingResID++;
                        // Progress moves from 6 to 36 across this pack. For example, with 10
                        // blocks, after the 5th block it is 6 + 30*5/10 = 21.
                        s_loadingProgress = 6 + 30 * s_loadingResID / s_nDataBlocksCount;
                        s_loadingState--;
                    }
                    else
                    {
                        closePack();

                        s_loadingProgress = 36;
                    }

                    break;
                }
                case 4:
                {
                    openPack("/2.pak");
                    ReadOffsetTable();

                    s_loadingProgress = 40;

                    break;
                }
                case 5:
                {
                    if (s_loadingResID < s_nDataBlocksCount)
                    {
                        int I_Size = GetBlockSize(s_loadingResID);

                        // only the actors used by the current room are loaded
                        int bitIndex = s_loadingResID + 0;
                        // Each room has one 32-bit mask, so only block indexes 0..31 map to
                        // distinct bits. Java masks the shift count, so index 32 would test bit 0
                        // again.
                        if ((s_roomUsedActorFlags[s_curRoomID] & 1 << bitIndex) != 0) {
                            LoadSprite(bitIndex, I_Size);
                        } else {
                            // Unused blocks must still be skipped so the read position stays on
                            // the next block's data.
                            Skip(I_Size);
                        }

                        s_loadingResID++;
                        s_loadingProgress = 40 + 20 * s_loadingResID / s_nDataBlocksCount;
                        s_loadingState--;
                    }
                    else
                    {
                        closePack();

                        s_loadingProgress = 60;
                    }

                    break;
                }
                case 7:
                {
                    loadRoomActors(s_curRoomID);
                    s_loadingProgress = 70;

                    break;
                }
                case 8:
                {
                    CActor.initActorPool();
                    initBowlingMatch();
                    s_loadingProgress = 75;

                    break;
                }
                case 9:
                {
                    s_levelTexts = LoadTextBlock(2);
                    s_loadingProgress = 80;
                    break;
                }
                case 10:
                {
                    loadSpecialShotData();

                    s_loadingProgress = 90;

                    break;
                }
                case 11:
                {
                    if (s_isSkillTest)
                    {
                        loadSkillTestData(s_curChallengeType == 31 ?
                            0 : 1);
                    }

                    s_loadingProgress = 95;

                    break;
                }
                case 12:
                {
                    video_seq_load(1);
                    createVideoBuffers();

                    s_loadingProgress = 100;

                    break;
                }
                case 13:
                {
                    s_curRoomLogVideo = 0 + s_curRoomID * 6;
                    s_fontEffect = s_sprites[17];
                    s_isInMatch = true;

                    break;
                }
                case 14:
                {
                    // Once finished, the state stays at 14, so every later call returns true
                    // without reloading.
                    --s_loadingState;//since s_loadingState will increase by 1 below, the result will remain unchanged.

                    done = true;
                    break;
                }
            }

            // Cases 3 and 5 step back before this increment, so they repeat once per data block
            // until the pack is used up.
            ++s_loadingState;
        }
        catch (Exception e)
        {
        }

        return done;
    }

    static void loadHomeData() {
        resetMCEditTmpVars();

        s_home_chart_result[0] = getFormattedMoneyText(s_mc_max_money_per_level);

        // No bowls yet gives 0% rather than dividing by zero.
        if (s_mc_total_bowl_num == 0)
        {
            // Language 8 puts the percent sign before the number.
            if (isCurrentLanguage(8))
            {
                s_home_chart_result[1] = new StringBuffer().append('%').append(Integer.toString(0)).toString();
            }
            else
            {
                s_home_chart_result[1] = new StringBuffer().append(Integer.toString(0)).append('%').toString();
            }
        }
        else
        {
            if (isCurrentLanguage(8))
            {
                // Integer division truncates. For example, 7 splits out of 30 bowls gives 23%.
                s_home_chart_result[1] = new StringBuffer().append('%').append(Integer.toString(s_mc_split_bowl_num * 100 / s_mc_total_bowl_num)).toString();
            }
            else
            {
                s_home_chart_result[1] = new StringBuffer().append(Integer.toString(s_mc_split_bowl_num * 100 / s_mc_total_bowl_num)).append('%').toString();
            }
        }

        s_home_chart_result[2] = Integer.toString(s_mc_strike_num);
        s_home_chart_result[3] = Integer.toString(s_mc_turkey_num);
        s_home_chart_result[4] = Integer.toString(s_mc_300score_num);

        s_recentScore_num_current = 0;
        int score_total = 0;
        int score_avg = 0;
        
        for (int i = 0; i < 10; i++)
        {
            // Negative entries are empty slots. s_recentScores must hold at least 10 entries.
            if (s_recentScores[i] >= 0)
            {
                s_recentScore_num_current++;
                score_total += s_recentScores[i];
            }
        }

        if (s_recentScore_num_current == 0)
        {
            score_avg = 0;
        }
        else
        {
            score_avg = score_total / s_recentScore_num_current;
        }
        
        // Checked from the highest tier down, so the best tier that qualifies wins. Both
        // thresholds are strict, so an average of exactly 250 does not reach the top tier.
        if (!isCityLocked(6) && score_avg > 250 && s_mc_total_level_num > 40)
        {
            s_home_chart_MC_title = s_menuTexts[196];
        }
        else if (!isCityLocked(5) && score_avg > 200 && s_mc_total_level_num > 30)
        {
            s_home_chart_MC_title = s_menuTexts[195];
        }
        else if (!isCityLocked(4) && score_avg > 150 && s_mc_total_level_num > 20)
        {
            s_home_chart_MC_title = s_menuTexts[194];
        }
        else if (!isCityLocked(3) && score_avg > 100 && s_mc_total_level_num > 10)
        {
            s_home_chart_MC_title = s_menuTexts[193];
        }
        else
        {
            s_home_chart_MC_title = s_menuTexts[192];
        }
    }

    /**
     * Returns null if the image cannot be created.
     */
    static javax_microedition_lcdui_Image loadImage(final String pathLoadImage) {
        javax_microedition_lcdui_Image img = null;
        try {
            img = javax_microedition_lcdui_Image.createImage(pathLoadImage);
        } catch (Exception e) {
        }

        return img;
    }

    /**
     * Menu loader with the same pattern: one step per call, and a step that throws is retried
     * because s_loadMenuStep is not advanced.
     */
    static int loadMenuData() {
        int progress = 0;

        try
        {
            switch (s_loadMenuStep)
                {
                    ///////////////////////////////////////////////////////////////////////////
                    // Load main menu texts
                    case 0:
                    {
                        if (s_menuTexts == null)
                        {
                            s_menuTexts = LoadTextBlock(1);
                        }

                        progress = 5;

                        break;
                    }
                    case 1:
                    {
                        s_menuTexts[0] = null;
                        s_menuTexts[0] = null;

                        progress = 10;
                        break;
                    }
                    case 2:
                    {
                        loadPortrait();

                        progress = 15;

                        break;
                    }
                    case 3:
                    {
                        openPack("/6.pak");
                        ReadOffsetTable();

                        progress = 20;

                        break;
                    }
                    case 4:
                    {
                        if (s_loadingResID < s_nDataBlocksCount)
                        {
                            int I_Size = GetBlockSize(s_loadingResID);
                            LoadSprite(s_loadingResID + 27, I_Size);

                            ++s_loadingResID;

                            // Progress here is 20 plus the block count so far. For example, after
                            // 3 blocks it is 23.
                            progress = 20 + s_loadingResID;

                            // Cancels the increment below so this step repeats until every block
                            // in the pack is loaded.
                            --s_loadMenuStep;
                        }
                        else
                        {
                            progress = s_nDataBlocksCount + 21;
                        }
                        break;
                    }
                    case 5:
                    {
                        closePack();

                        progress = s_loadingResID + 21 + 10;
                        break;
                    }
                    case 6:
                    {
                        initMenuActors();

                        progress = 100;
                        break;
                    }
                }

            ++s_loadMenuStep;
        }
        catch (Exception localexp_)
        {
        }

        CDebug._trace(new StringBuffer().append("load menu data: ").append(progress).append("%").toString());

        return progress;
    }

    static void loadMissionData() throws Exception {
        int len = GetBlockSize(6);
        s_missionDatas = new byte[len];
        // Mission records are 23 bytes each. Field k of mission m is at offset m*23 + k.
        s_missionNum = len / 23;
        for (int i = 0; i < len; ++i) {
            s_missionDatas[i] = ReadByte();
        }
    }

    static void loadMultiLangTexts() throws Exception {

        s_strSelectLanuage = new String[6][];
        int nLangNum = 6; //number of languages

        // Runs from the last language to the first, so afterwards s_curLanguage is 0 and
        // s_commonTexts holds language 0's block.
        for (int i = nLangNum - 1; i >= 0; --i) {

            // Always true here, because the outer array was just created.
            if (s_strSelectLanuage[i] == null) {
                s_strSelectLanuage[i] = new String[4];
                s_curLanguage = i;
                s_commonTexts = null;
                s_commonTexts = LoadTextBlock(0);
                s_strSelectLanuage[i][0] = s_commonTexts[1];
                s_strSelectLanuage[i][1] = s_commonTexts[2];
                s_strSelectLanuage[i][2] = s_commonTexts[46];
                s_strSelectLanuage[i][3] = s_commonTexts[47];
            }
        }
    }

    static void loadPlayerData() throws Exception {
        int len = GetBlockSize(2);
        // Player records are 4 bytes each.
        s_player_num = len / 4;
        s_playerDatas = new byte[len];
        for (int i = 0; i < len; ++i) {
            s_playerDatas[i] = ReadByte();
        }
    }

    /**
     * Portrait sprites go to slots 21 and up. Loading continues from the current s_loadingResID,
     * so the caller sets it before calling.
     */
    static void loadPortrait() throws Exception {
        openPack("/5.pak");
        ReadOffsetTable();

        while (s_loadingResID < s_nDataBlocksCount) {
            int size = GetBlockSize(s_loadingResID);
            int nActorResIdx = 21 + s_loadingResID;

            if (s_sprites[nActorResIdx] == null) {
                LoadSprite(nActorResIdx, size);
            } else {
                // Already-loaded sprites are skipped so the stream stays aligned with the next
                // block.
                Skip(size);
            }

            ++s_loadingResID;
        }

        closePack();
    }

    /**
     * Fixed save layout: 2 flag bytes, 59 MC bytes, 6 mission bytes, 1 replay byte, 80 high-score
     * bytes, 13 unlock bytes, then 1 byte each for IGP and language, 163 bytes in all. The order
     * and sizes must match the writer exactly.
     */
    private static final void loadRecordValues(byte[] buf) {
        int offset = 0;
        s_haveShowTutorial = buf[offset++];
        s_haveEditedMC =buf[offset++];
        MC_LoadRecord(buf, offset);
        offset += 59;
        mission_LoadRecord(buf, offset);
        offset += 6;
        s_replay_option = buf[offset++];
        highScore_LoadRecord(buf, offset);
        offset += 80;
        unlock_LoadRecord(buf, offset);
        offset += 13;
        s_isIGPEntered = buf[offset++];
        s_savedLanguage = buf[offset++];
    }

    public static boolean pointerDragged;
    public static boolean pointerPressed;
    public static boolean pointerReleased;

    public static int pointerX;

    public static int pointerY;
    static int s_tmp1;
    static int s_tmp2;
    static int s_tmp_step;

    public static final byte[] LANG_IDS;

    static int[][] cityMapLoc;
    static int game_currentPlayer;
    static byte[] s_bonusDatas;
    static byte[] s_cityDatas;
    static int s_city_num;
    static String[] s_commonTexts;
    static int s_conditionNum;
    static int s_curChallengeCredit;
    static int s_curChallengeSpecialShot;
    static int s_curChallengeType;
    static int s_curCity;
    static int s_curGameMode;
    static int s_curLanguage;
    static int s_curMission;
    static int s_curRoomID;
    static byte[][] s_dialogDatas;
    static ASprite s_fontEffect;
    static ASprite s_fontSmall;
    static javax_microedition_lcdui_Graphics s_g;
    static boolean s_gameIsCurMission;
    static boolean s_hasMissionComplete;
    static boolean s_hasNewMission;
    static int s_haveEditedMC;
    static int s_haveShowTutorial;
    static int s_home_bonus_item_number;
    static String s_home_chart_MC_title;
    static boolean s_isCareerMode;
    static int s_isIGPEntered;
    static boolean s_isInMatch;
    static boolean s_isSkillTest;
    static String[] s_levelTexts;
    static int s_loadMenuStep;
    static int s_loadingProgress;
    static int s_loadingResID;
    static int s_loadingState;
    static int s_matchPlayerNum;
    static int s_mc_300score_num;
    static int s_mc_max_money_per_level;
    static int s_mc_split_bowl_num;
    static int s_mc_strike_num;
    static int s_mc_total_bowl_num;
    static int s_mc_total_level_num;
    static int s_mc_turkey_num;
    static String[] s_menuTexts;
    static byte[] s_missionDatas;
    static int s_missionNum;
    static byte[] s_moneyAnim_vx_action;
    static byte[] s_moneyAnim_x;
    static int[] s_moneyAnim_y;
    static int s_nDataBlocksCount;
    static int s_nextCity;
    static byte[] s_playerDatas;
    static int s_player_num;
    static int s_roomNum;
    static int[] s_roomUsedActorFlags;
    static int s_scorllPageOffY;
    static int s_scrollPageSpeed;
    static short[][] s_skillTestDatas;
    static int s_smsBoxHeight;
    static CActor[] s_stars;
    static String[][] s_strSelectLanuage;
    static int s_timer;
    static int s_unlock_ball_flag;
    static int s_unlock_bonus_flag;
    static int s_unlock_player_flag;
    static long timer;
    static ASprite[] s_sprites = new ASprite[37];
    static byte[] s_rankNew = new byte[10];
    static byte[] s_unlock_city_flags;
    static int s_recentScore_num_current;
    static String[] s_home_chart_result;
    static short[] s_recentScores;
    static int s_mc_id;
    static byte[] s_conditions;
    static byte[] s_playerIDs;
    static short[] skillTest_param;
    static int s_curRoomLogVideo;
    static final byte[] OPTION_MENU;
    static int s_replay_option;
    static int s_savedLanguage;
}
