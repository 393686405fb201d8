package com.solsatra.android.MBO2;
import java.lang.reflect.Array;

// This file shows one part of the CGame class, the part with the city menu, dialog,
// score, mission, high score and match setup helpers. The members listed below are
// declared in other parts of the class; this part uses these of them:
//   static int F2I(int i)
//   static int I2F(int i)
//   static void InitScrollMenu(int s_scrollMenuMaxItem, int s_scrollMenuVisibleItem, int s_scrollMenuLineSpace, int s_curMenuItem)
//   static String ReadName(byte[] bs, int i, int i1)
//   static short ReadShort() throws Exception
//   static short ReadShort(byte[] bs, int i)
//   static void WriteName(byte[] bs, int i, String s, int i1)
//   static void WriteShort(byte[] bs, int i, int i1)
//   static void bowling_initMatch()
//   static void challengeModeGotoNextShoot()
//   public static javax_microedition_lcdui_Image createAlphaGradationImage(int i, int i1, int i2)
//   static javax_microedition_lcdui_Image createIGPImage(javax_microedition_lcdui_Image image, String s)
//   private static int getCityData(int i, int i1)
//   static void initMenuButtons(int i, int i1)
//   static void initMenuButtons(byte[] bs, int i)
//   static void initNewMission(int s_curMission)
//   private static boolean isCityLocked(int i)
//   static boolean needCompareScore()
//   static final int newPinStatus(int i)
//   static final int prvPinStatus(int i)
//   static String replaceString(String s, String s1, String s2)
//   static void resetMCEditTmpVars()
//   static void saveLoadRecord(boolean z)
//   static void setItemTicker()
//   static void setNextMatchState(int s_next_match_state)
//   static final int shotString(int i)
//   private static void unlockCityMode(int i, int i1)
public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
    static int X_FACTOR;
    static String[] s_menuTexts;
    static String[] s_dialogTexts;
    static String[] s_levelTexts;
    static String[] s_commonTexts;
    static final byte[] BATTLE_MENU;
    static final byte[] CHALLENGE_MENU;
    static int s_horizontal;
    static int s_city_menu_index;
    static int s_city_num;
    static int s_newlyUnlockedCityID;
    static int s_lastNumKey;
    static int s_dialogStep;
    static int s_timer;
    static ASprite s_fontMain;
    static int s_confirmTextID;
    static int s_confirmMenuItem;
    static int s_curDialogID;
    static byte[][] s_dialogDatas;
    static int s_curTalkID;
    static int s_mc_id;
    static String s_mc_name;
    public static final byte[] LANG_IDS;
    static int s_curLanguage;
    static int[] s_player_x;
    static byte[] s_dialogTalkers;
    static int s_curCity;
    static int s_isIGPEntered;
    static byte[] s_unlock_city_flags;
    static boolean s_isCareerMode;
    static boolean s_gameIsCurMission;
    static int s_curMission;
    static byte[] s_missionDatas;
    static int s_missionNum;
    static int game_currentPlayer;
    static int s_playerPower;
    static byte[] s_playerOrders;
    static String[] s_playerNames;
    static int[] s_totalBonus;
    static short[][] s_scoreValues;
    static short[][] s_scoreBonuses;
    static byte[] playerShotNumber;
    static int[] playerPinStatus;
    static byte[] s_playerIDs;
    static byte[] s_playerDatas;
    static int s_matchPlayerNum;
    static int[] pin_pos;
    static int[] pin_speed;
    static int s_spinAnimOffsetX;
    static int s_spinAnimCurFrame;
    static int s_spinAccumulation;
    static boolean s_isInMatch;
    static int bowling_directionX;
    static int bowling_directionY;
    static int bowling_power;
    static short[] bowling_specialShot;
    static int s_curGameMode;
    static int s_curRoomID;
    static int s_curChallengeType;
    static int s_curChallengeSet;
    static int s_curChallengeSetTotal;
    static int s_curChallengeCredit;
    static int s_challengeMedal;
    static int s_curItemIndex;
    static int s_editName_curIndex;
    static int s_editName_charIndex;
    static int currentSlectedAlphaBet;
    static String[] s_strBonuses;
    static ASprite[] s_sprites = new ASprite[37];
    static String[] s_highScoreNames = new String[10];
    static short[] s_highScores = new short[10];
    static CActor s_actorMedal;
    static CActor s_actorBallArrowL;
    static CActor s_actorBallArrowR;
    private static javax_microedition_lcdui_Image left_sk_img;
    private static javax_microedition_lcdui_Image right_sk_img;
    private static javax_microedition_lcdui_Image arrow_right_img;
    private static javax_microedition_lcdui_Image arrow_left_img;
    private static javax_microedition_lcdui_Image arrow_left_blink_img;
    private static javax_microedition_lcdui_Image arrow_right_blink_img;
    private static javax_microedition_lcdui_Image sk_background_img;
    private static javax_microedition_lcdui_Image sk_background_blink_img;
    private static javax_microedition_lcdui_Image imgSolsatra;
    private static javax_microedition_lcdui_Image splash0;
    private static javax_microedition_lcdui_Image splash1;
    private static javax_microedition_lcdui_Image splash2;
    static javax_microedition_lcdui_Image s_imgHeadBgAlpha;
    static CActor s_actorSpark;
    static CActor s_actorFocusBg;
    static int s_halo_offset_x;
    static CActor s_actorBall;
    static CActor s_actorHand;
    static CActor s_actorHand2;
    static CActor s_actorHalo;
    static CActor s_actorInGame;
    static CActor s_actorInterface;
    static CActor s_actorSetup;
    static javax_microedition_lcdui_Image s_IGPNewImg;

    static String getCityMenuTitle() {
        // City 0 has four entries and is the only city with entry 3. Indexes above 3 fall through
        // to the shared switch, which returns null.
        if (s_curCity == 0) {
            switch (s_city_menu_index) {
                case 0:
                    return s_menuTexts[24];
                case 1:
                    return s_menuTexts[25];
                case 2:
                    return s_menuTexts[26];
                case 3:
                    return s_menuTexts[22];
                default:
                    break;
            }
        }
        switch (s_city_menu_index) {
            case 0:
                return s_menuTexts[19];
            case 1:
                return s_menuTexts[20];
            case 2:
                return s_menuTexts[21];
            default:
                return null;
        }
    }

    static int getDialogID() {
        // -1 means no dialog outside a career mission.
        if (!s_isCareerMode || !s_gameIsCurMission) {
            return -1;
        }
        return getMissionData(s_curMission, 20);
    }

    static int getDialogTalkData(int id, int talkID, int off) {
        // Each talk takes two bytes, read unsigned. Offset 0 is the side, where 0 means the main
        // character.
        return s_dialogDatas[id][(talkID * 2) + off] & 255;
    }

    static int getDialogTalkNum(int id) {
        // A trailing odd byte is not counted as a talk.
        return s_dialogDatas[id].length / 2;
    }

    static int getDistance(int x, int y) {
        int min;
        if (x < 0) {
            x = -x;
        }
        if (y < 0) {
            y = -y;
        }
        if (x > y) {
            min = y;
        } else {
            min = x;
        }
        // Octagonal estimate of the length of (x, y) without a square root: max + min - min/2 -
        // min/4 + min/8, about max + 3/8·min. For (40, 30) it gives 70 - 15 - 7 + 3 = 51, against
        // a true 50; on an axis it is exact.
        return (x + y) - (min >> 1) - (min >> 2) + (min >> 3);
    }

    static String getFormattedMoneyText(int m) {
        byte langid = LANG_IDS[s_curLanguage];
        // Languages 2, 3 and 4 put " $" after the number, and 7, 8 and 5 put "$" with no space.
        // All others prefix "$".
        if (langid == (byte) 2 || langid == (byte) 3 || langid == (byte) 4) {
            return new StringBuffer().append(getFormattedNumberText(langid, m)).append(" $").toString();
        }
        if (langid == (byte) 7 || langid == (byte) 8 || langid == (byte) 5) {
            return new StringBuffer().append(getFormattedNumberText(langid, m)).append("$").toString();
        }
        return new StringBuffer().append("$").append(getFormattedNumberText(langid, m)).toString();
    }

    static String getFormattedNumberText(int lang, int num) {
        StringBuffer sb = new StringBuffer();
        sb.append(num);
        int min_len = 4;
        // Separators are character codes: 46 '.', 44 ',', 32 ' '. Any language not listed uses '.'
        // with a four-digit minimum.
        int sep = 46;
        if (lang == 0) {
            min_len = 4;
            sep = 44;
        } else if (lang == (byte) 5 || lang == (byte) 7) {
            min_len = 4;
            sep = 32;
        } else if (lang == (byte) 3 || lang == (byte) 6) {
            min_len = 5;
            sep = 32;
        }
        // Numbers shorter than min_len are never grouped. For languages 3 and 6 this means 1234
        // stays as is and 12345 becomes "12 345".
        if (sb.length() >= min_len) {
            // k is the number of three-digit groups and i is the length of the first group. For
            // 1234567 (length 7), k = 3 and i = 1, so separators go at 1 and then 5, giving
            // "1.234.567". Each insert lengthens the buffer by one, so the step is 4.
            int k = ((sb.length() - 1) / 3) + 1;
            int i = (((sb.length() - 1) + 3) % 3) + 1;
            while (true) {
                k--;
                if (k <= 0) {
                    break;
                }
                sb.insert(i, (char) sep);
                i += 4;
            }
        }
        return sb.toString();
    }

    static String getMatchPlayerName(int id) {
        String s;
        if (s_isCareerMode) {
            // In career mode slot 0 is always the main character's own name. Other slots take the
            // name text id from byte 0 of the player record.
            if (id == 0) {
                s = s_mc_name;
            } else {
                s = s_commonTexts[getPlayerData(s_playerIDs[id], 0)];
            }
        } else {
            s = s_playerNames[id];
        }
        return s;
    }

    static String getMissionConditionText(int id, int cond, int operator) {
        String str = null;
        int menuID = 0;
        if (cond == 1) {
            str = new StringBuffer().append("").append(operator).toString();
            menuID = 154;
        } else if (cond == 2) {
            // The money condition is stored in thousands, so 5 displays as 5000 with the
            // language's separator and $ placement.
            str = getFormattedMoneyText(operator * 1000);
            menuID = 155;
        } else if (cond == 3) {
            str = s_commonTexts[operator + 68];
            menuID = 156;
        } else if (cond == 0) {
            // The player id is the last decimal digit of mission offset 3.
            int pid = getMissionData(id, 3) % 10;
            if (pid == 1) {
                pid = s_mc_id == 0 ? 1 : 0;
            }
            str = s_commonTexts[getPlayerData(pid, 0)];
            menuID = 153;
        }
        return replaceString(s_menuTexts[menuID], "XXXX", str);
    }

    static int getMissionData(int id, int off) {
        short r;
        // An out-of-range mission id yields -1 for every offset.
        if (id >= s_missionNum) {
            r = (short) -1;
        } else {
            // Each mission record is 23 bytes. Offsets 5, 8 and 11 (mask 0x920) are read as shorts
            // from pos and pos + 1, so no other field may sit at 6, 9 or 12. All other offsets are
            // signed single bytes, so a stored 0xFF reads as -1.
            int pos = (id * 23) + off;
            // offsets whose bit is set in the mask hold two-byte values
            r = ((1 << off) & 0x920) != 0 ? ReadShort(s_missionDatas, pos) : (short) s_missionDatas[pos];
        }
        return r;
    }

    static int getNextCityByDir(int id, boolean b) {
        CDebug._assert(s_curCity >= 0 && s_curCity < s_city_num);
        if (id == 0) {
            return s_curCity;
        }
        // Sentinel larger than any wrapped distance. If no unlocked city other than the current
        // one exists, the current city is returned.
        int dis_o = 16777215;
        int city_o = s_curCity;
        int city_r = getCityData(s_curCity, 4);
        // When b is false, city 0 is never a candidate.
        for (int i = !b ? 1 : 0; i < s_city_num; i++) {
            if (!(i == s_curCity || isCityLocked(i))) {
                // Distance is measured along the map x coordinate in one direction only: backwards
                // for id 1, forwards otherwise. A negative result wraps by the map width, so the
                // nearest city may be reached across the map edge.
                int dis_n = id == 1 ? city_r - getCityData(i, 4) : getCityData(i, 4) - city_r;
                if (dis_n < 0) {
                    dis_n += DScreen.k_worldMap_map_width;
                }
                if (dis_n >= 0 && dis_n < dis_o) {
                    dis_o = dis_n;
                    city_o = i;
                }
            }
        }
        return city_o;
    }

    static int getPlayerData(int id, int off) {
        // Player records are 4 bytes, read unsigned.
        return s_playerDatas[(id * 4) + off] & 255;
    }

    static String getSpecialShotName(int p_shot) {
        int i = 0;
        while (i < bowling_specialShot.length) {
            // bowling_specialShot is walked in records of 6. A record whose new pin status is 0 is
            // compared by its previous status instead. The first match wins, and null means no
            // special shot.
            int pin_bitmap = newPinStatus(i);
            if (pin_bitmap == 0) {
                pin_bitmap = prvPinStatus(i);
            }
            if (p_shot == pin_bitmap) {
                return s_levelTexts[shotString(i)];
            }
            i += 6;
        }
        return null;
    }

    static int getStartSoundID() {
        return s_curRoomID + 11;
    }

    static String getStringTrimR(String src) {
        String dst = src;
        // Only trailing spaces are removed. An all-space string becomes empty.
        while (dst.length() > 0 && dst.charAt(dst.length() - 1) == ' ') {
            dst = dst.substring(0, dst.length() - 1);
        }
        return dst;
    }

    static String getUnlockDesp(int type, int id) {
        String str;
        if (type == -1) {
            str = "";
        } else if (type == 1) {
            // id packs city·10 + mode, so 32 is city 3 with mode 2 and text 9. Mode 0 of the newly
            // unlocked city gets the whole-city message instead.
            int cid = id / 10;
            int mid = id % 10;
            String cname = s_commonTexts[getCityData(cid, 0)];
            if (s_newlyUnlockedCityID == cid && mid == 0) {
                str = replaceString(s_menuTexts[29], "XXXX", cname);
            } else {
                int mode = 7;
                if (mid == 1) {
                    mode = 8;
                } else if (mid == 2) {
                    mode = 9;
                }
                str = replaceString(replaceString(s_menuTexts[30], "AAAA", s_commonTexts[mode]), "XXXX", cname);
            }
        } else if (type == 2) {
            str = replaceString(s_menuTexts[31], "XXXX", s_commonTexts[getPlayerData(id, 0)]);
        } else {
            str = type == 3 ? s_menuTexts[32] : s_menuTexts[33];
        }
        return str;
    }

    static void gotoIGP() {
        imgSolsatra = createIGPImage(imgSolsatra, "/solsatra_logo.png");
        arrow_left_blink_img = createIGPImage(arrow_left_blink_img, "/arrowLEFTBlink.png");
        arrow_right_blink_img = createIGPImage(arrow_right_blink_img, "/arrowRIGHTBlink.png");
        arrow_left_img = createIGPImage(arrow_left_img, "/arrowLEFT.png");
        arrow_right_img = createIGPImage(arrow_right_img, "/arrowRIGHT.png");
        sk_background_blink_img = createIGPImage(sk_background_blink_img, "/softBackgroundBLUE.png");
        sk_background_img = createIGPImage(sk_background_img, "/softBackgroundWHITE.png");
        left_sk_img = createIGPImage(left_sk_img, "/softTICK.png");
        right_sk_img = createIGPImage(right_sk_img, "/softBACK.png");
        splash0 = createIGPImage(splash0, "/SPLASH0.png");
        splash1 = createIGPImage(splash1, "/SPLASH1.png");
        splash2 = createIGPImage(splash2, "/SPLASH2.png");
        IGP.setSolsatraLogo(imgSolsatra);
        IGP.setSoftKeyIcons(left_sk_img, right_sk_img);
        IGP.setSoftKeyBackground(sk_background_blink_img, true);
        IGP.setSoftKeyBackground(sk_background_img, false);
        IGP.setArrowIcon(arrow_left_blink_img, arrow_right_blink_img, true);
        IGP.setArrowIcon(arrow_left_img, arrow_right_img, false);
        IGP.setSplashImage(splash0, 0);
        IGP.setSplashImage(splash1, 1);
        IGP.setSplashImage(splash2, 2);
        IGP.enterIGP(s_commonTexts[58], s_curLanguage);
        new StringBuffer().append("++++++++++++++++++++++++++++ : ").append(s_curLanguage).toString();
        // The record is saved only on the first entry.
        if (s_isIGPEntered == 0) {
            s_isIGPEntered = 1;
            saveLoadRecord(true);
        }
        s_IGPNewImg = null;
    }

    static void gotoNextShoot() {
        if (s_curGameMode == 2) {
            challengeModeGotoNextShoot();
            return;
        }
        // turn counts the current player's shots. Below 18, an odd value sends state 2 and an even
        // value sends state 1 or 10. 18 is handled like an even turn, and anything past 22
        // finishes that player.
        int turn = playerShotNumber[game_currentPlayer];
        // Career mission 0 ends the match once the player has passed shot 9, whatever the other
        // players' state.
        if (s_isCareerMode && s_gameIsCurMission && s_curMission == 0 && turn > 9) {
            setNextMatchState(9);
        } else if (turn > 22) {
            // Only the last player in turn order ends the match with state 9. Earlier players hand
            // over with state 1.
            if (game_currentPlayer == s_matchPlayerNum - 1) {
                setNextMatchState(9);
            } else {
                setNextMatchState(1);
            }
        } else if (turn / 2 < 9) {
            if ((turn & 1) == 0) {
                if (needCompareScore()) {
                    setNextMatchState(10);
                } else {
                    setNextMatchState(1);
                }
            } else {
                setNextMatchState(2);
            }
        } else if (turn == 18) {
            if (needCompareScore()) {
                setNextMatchState(10);
            } else {
                setNextMatchState(1);
            }
        } else {
            // If no pin bits are left set, all ten low bits (1023) are set again before the next
            // shot.
            if (playerPinStatus[game_currentPlayer] == 0) {
                playerPinStatus[game_currentPlayer] = 1023;
            }
            setNextMatchState(2);
        }
    }

    static void highScore_LoadRecord(byte[] restoreData, int offset) {
        // Layout: 10 names of 6 bytes, then 10 shorts, 80 bytes from offset in all. It must match
        // highScore_SaveRecord exactly.
        int i;
        for (i = 0; i < 10; i++) {
            s_highScoreNames[i] = ReadName(restoreData, offset, 6);
            offset += 6;
        }
        for (i = 0; i < 10; i++) {
            s_highScores[i] = ReadShort(restoreData, offset);
            offset += 2;
        }
    }

    static void highScore_SaveRecord(byte[] saveData, int offset) {
        // Same 80-byte layout as highScore_LoadRecord.
        int i;
        for (i = 0; i < 10; i++) {
            WriteName(saveData, offset, s_highScoreNames[i], 6);
            offset += 6;
        }
        for (i = 0; i < 10; i++) {
            WriteShort(saveData, offset, s_highScores[i]);
            offset += 2;
        }
    }

    static void highScore_setRecordDefaultValue() {
        int i;
        char[] initScoreNameChar = new char[6];
        for (i = 0; i < 6; i++) {
            initScoreNameChar[i] = '-';
        }
        String initScoreName = new String(initScoreNameChar);
        for (i = 0; i < 10; i++) {
            s_highScoreNames[i] = initScoreName;
        }
        for (i = 0; i < 10; i++) {
            // "------" with a score of -1 marks an empty slot.
            s_highScores[i] = (short) -1;
        }
    }

    static void initBallForRoll() {
        // pin_pos holds whole units on entry and fixed point afterwards. Calling this twice for
        // one roll would convert it a second time.
        pin_pos[0] = I2F(pin_pos[0]);
        pin_pos[1] = I2F(pin_pos[1]);
        pin_pos[2] = 0;
        s_spinAnimCurFrame = 0;
        s_spinAnimOffsetX = 0;
        s_spinAccumulation = 0;
        // Power is scaled by player power over 5. With power 80 and player power 3 it becomes 48,
        // and a player power of 5 leaves it unchanged. This must happen before the speeds are
        // derived from it.
        bowling_power = (bowling_power * s_playerPower) / 5;
        // Both components share the base F2I(power·1196)+464 and are then tripled. Only x is
        // divided by X_FACTOR.
        pin_speed[0] = F2I((F2I(bowling_power * 1196) + 464) * bowling_directionX / X_FACTOR);
        pin_speed[0] = pin_speed[0] * 3;
        pin_speed[1] = F2I((F2I(bowling_power * 1196) + 464) * bowling_directionY);
        pin_speed[1] = pin_speed[1] * 3;
        pin_speed[2] = 0;
    }

    static void initBattleMenu() {
        InitScrollMenu(BATTLE_MENU.length, BATTLE_MENU.length, k_menu_line_space, 0);
        initMenuButtons(BATTLE_MENU.length, k_BattleMenu_start_y);
        new StringBuffer().append("Init Battle Menu").append(BATTLE_MENU.length).toString();
    }

    static void initBowlingMatch() {
        s_imgHeadBgAlpha = createAlphaGradationImage(k_interface_head_bg_width, k_head_icon_width, 0);
        s_actorInGame = new CActor(s_sprites[14]);
        s_actorInterface = new CActor(s_sprites[15]);
        s_actorSpark = new CActor(2);
        s_actorSpark.init(s_sprites[15], 5, 0);
        s_actorFocusBg = new CActor(s_sprites[16]);
        s_actorBall = new CActor();
        s_actorBall.init(s_sprites[10], 3, 0);
        s_actorHand = new CActor();
        s_actorHand.init(s_sprites[12], 2, 0);
        s_actorHalo = new CActor();
        s_actorHalo.init(s_sprites[11], 1, 0);
        s_halo_offset_x = 0;
        s_actorHand2 = new CActor();
        s_actorHand2.init(s_sprites[12], 3, 0);
        s_actorBallArrowL = new CActor(s_sprites[14]);
        s_actorBallArrowR = new CActor(s_sprites[14]);
        s_actorSetup = new CActor(s_sprites[14]);
        s_actorMedal = new CActor(s_sprites[18]);
        // All actors are created before the match is initialised and state 0 is requested.
        bowling_initMatch();
        setNextMatchState(0);
    }

    static void initCareer() {
        initNewMission(0);
    }

    static void initChallengeMatch(int roomID) {
        s_curChallengeType = roomID;
        s_curChallengeSet = 0;
        // A challenge always starts at set 0 of 5, with 3 credits and medal value 3.
        s_curChallengeSetTotal = 5;
        s_curChallengeCredit = 3;
        s_challengeMedal = 3;
    }

    static void initChallengeMenu() {
        InitScrollMenu(CHALLENGE_MENU.length, CHALLENGE_MENU.length, k_menu_line_space, 0);
        s_horizontal = 1;
        initMenuButtons(CHALLENGE_MENU.length, k_ChallengeMenu_start_y);
        new StringBuffer().append("Init Challenge menu No").append(CHALLENGE_MENU.length).toString();
    }

    private static void initCityLock() {
        // City 0 starts with every flag bit set and the other six with none, before mode 0 of city
        // 1 is unlocked.
        s_unlock_city_flags[0] = (byte) -1;
        for (int i = 1; i < 7; i++) {
            s_unlock_city_flags[i] = (byte) 0;
        }
        unlockCityMode(1, 0);
    }

    static void initCommonDialog(int dlg, String[] dialogTxt, boolean append_growing) {
        s_curDialogID = dlg;
        s_curTalkID = 0;
        s_dialogTexts = dialogTxt;
        // Growing text starts at step 1. Otherwise the two talkers are placed at the left and
        // right screen edges and start at step 0.
        if (append_growing) {
            s_timer = 0;
            ASprite.StartTextGrow();
            s_dialogStep = 1;
        } else {
            s_player_x[0] = 0;
            s_player_x[1] = DScreen.k_ScreenWidth;
            s_dialogStep = 0;
        }
        int talk_num = getDialogTalkNum(s_curDialogID);
        s_dialogTalkers[0] = (byte) -1;
        s_dialogTalkers[1] = (byte) -1;
        for (int i = 0; i < talk_num; i++) {
            int side = getDialogTalkData(s_curDialogID, i, 0);
            int talker = -1;
            // Slot 0 is filled only from the first side-0 talk. Outside career mode it is always
            // player 0.
            if (s_dialogTalkers[0] == (byte) -1 && side == 0) {
                if (s_isCareerMode) {
                    talker = s_mc_id;
                } else {
                    talker = 0;
                }
                s_dialogTalkers[0] = (byte) talker;
            }
            // Outside career mode slot 1 stays -1.
            if (s_dialogTalkers[1] == (byte) -1 && side != 0 && s_isCareerMode) {
                if (s_gameIsCurMission && s_isInMatch) {
                    talker = getMissionData(s_curMission, 22);
                    if (talker != -1) {
                        // A mission value of 1 stands for whichever of players 0 and 1 is not the
                        // main character. The same swap is used for side 1 below and in
                        // getMissionConditionText.
                        s_dialogTalkers[1] = (byte) (talker == 1 ? s_mc_id != 0 ? 0 : 1 : talker);
                    }
                }
                // Without a mission talker, a match takes the opponent from the city data, offset
                // 9, modulo 10.
                if (s_dialogTalkers[1] == (byte) -1) {
                    if (s_isInMatch) {
                        side = getCityData(s_curCity, 9) % 10;
                    }
                    if (side == 1) {
                        if (s_mc_id != 0) {
                            side = 0;
                        } else {
                            side = 1;
                        }
                    }
                    s_dialogTalkers[1] = (byte) side;
                }
            }
        }
        CDebug._trace(new StringBuffer().append("dialog talkers, MC=").append(s_dialogTalkers[0]).append(" NPC=").append(s_dialogTalkers[1]).toString());
    }

    static void initComputeMatchScores() {
        s_strBonuses = new String[5];
        // Every match player gets 5 score values and 5 bonuses, so this must run after
        // s_matchPlayerNum is set.
        s_scoreBonuses = (short[][]) Array.newInstance(Short.TYPE, new int[]{s_matchPlayerNum, 5});
        s_scoreValues = (short[][]) Array.newInstance(Short.TYPE, new int[]{s_matchPlayerNum, 5});
        s_totalBonus = new int[s_matchPlayerNum];
        s_playerOrders = new byte[s_matchPlayerNum];
    }

    static void initConfirm(int textID) {
        s_confirmTextID = textID;
        // Item 1 is preselected.
        s_confirmMenuItem = 1;
        // This call sets ASprite._page_height, which the two lines below use, so it must come
        // first.
        s_fontMain.GetPageHeight(s_commonTexts[s_confirmTextID], k_confirm_text_max_w);
        int dialog_h = (k_confirm_h_off * 2) + (k_confirm_yes_off_to_text + (k_confirm_yes_no_h * 2)) + ASprite._page_height;
        int start_y = ((k_ScreenHalfHeight - (dialog_h >> 1)) + k_confirm_off_y) + (k_confirm_h_off + (ASprite._page_height + k_confirm_yes_off_to_text));
        s_horizontal = 1;
        initMenuButtons(2, start_y);
    }

    static void initEditMC() {
        s_curItemIndex = 0;
        setItemTicker();
        resetMCEditTmpVars();
    }

    static void initEditName(String initedName) {
        int initedLength = initedName.length();
        currentSlectedAlphaBet = -1;
        // The cursor starts after the last character but never beyond index 5, so a name of six or
        // more characters puts it on index 5.
        s_editName_curIndex = initedLength >= 5 ? 5 : initedLength;
        s_editName_charIndex = 0;
        s_timer = 0;
        s_lastNumKey = -1;
    }
}
