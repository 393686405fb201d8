package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
    static int bowling_cameraPosX;
    static int bowling_cameraPosY;
    static int bowling_directionX;
    static int bowling_directionY;
    static int bowling_laneBottomY;
    static int bowling_nbSpecial;
    static int bowling_power;
    static int bowling_resultAnim;
    static int bowling_resultMoney;
    static int bowling_scoreBarStr;
    static int game_currentFrame;
    static int game_currentPlayer;
    static byte game_currentShot;
    static int game_wonCash;
    static int interpolationSpeed;
    static int interpolationValue;
    static boolean is_split;
    static int[] pin_counter;
    static int[] pin_pos;
    static int pin_previousStatus;
    static int[] pin_speed;
    static CActor s_actorBall;
    static CActor[] s_actorCityMenuItems;
    static CActor s_actorHalo;
    static CActor s_actorHand;
    static CActor s_actorHand2;
    static CActor s_actorMapCursor;
    static CActor s_actorMapMission;
    static CActor s_actorMenu;
    static CActor s_actorMenuArrowDown;
    static CActor s_actorMenuArrowUp;
    static CActor s_actorMenuBg;
    static CActor s_actorMenuTickerBar;
    static CActor s_actorSetup;
    static boolean s_bForceReplay;
    static int s_ballOut;
    static int s_challengeMedal;
    static int s_conditionBasedBonusFlag;
    static int s_curChallengeCredit;
    static int s_curChallengeSet;
    static int s_curChallengeType;
    static int s_curCity;
    static int s_curDialogID;
    static int s_curGameMode;
    static int s_curItemIndex;
    static int s_curMenuItem;
    static int s_curMission;
    static int s_curScoreViewPlayer;
    static int s_curTalkID;
    static int s_currentItem;
    static int s_currentSpin;
    static int s_frameScore_firstFrameIndex;
    static int s_halo_offset_x;
    static boolean s_hasBottomBar;
    static boolean s_hasMissionComplete;
    static boolean s_hasNewRank;
    static int s_haveShowTutorial;
    static int s_home_ball_current_ball;
    static int s_igm_tick;
    static boolean s_isCareerMode;
    static boolean s_isCurChallengeSetSuccess;
    static boolean s_isInMatch;
    static boolean s_isSkillTest;
    static String[] s_levelTexts;
    static int s_matchPlayerNum;
    static int s_match_state;
    static int s_mc_300score_num;
    static int s_mc_money;
    static int s_mc_total_bowl_num;
    static int s_mc_total_level_num;
    static int s_missionNum;
    static int s_next_match_state;
    static int s_playerAccur;
    static byte[] s_playerOrders;
    static int s_playerPower;
    static int s_playerSpin;
    static int s_powerBarSpeed;
    static int s_powerBarValue;
    static boolean s_refreshFocusVideo;
    static int s_replayState;
    static int s_savedDirectionX;
    static int s_savedDirectionY;
    static int s_savedPinStatus;
    static int s_savedPos;
    static int s_savedPower;
    static int s_savedRandom;
    static int s_savedSpinIndex;
    static int s_scrollMenuFirstItemIndex;
    static int s_scrollMenuVisibleItem;
    static boolean s_skipAI;
    static byte[] s_tempMenu;
    static int s_timer;
    static int s_tmp3;
    static int s_tmp_step;
    static int s_updateAnim;
    static long timer;
    static ASprite[] s_sprites = new ASprite[37];
    public static int s_homeState;
    static CActor s_diamond;
    static int s_home_chart_current_text;
    static int s_home_ball_current_ball_backup;
    static int s_mc_id;
    static int[] s_player_x;
    static int s_horizontal;
    static byte[] s_playerIDs;
    static int pin_status;
    static short[] game_specialCount;
    static int[] playerPinStatus;
    static byte[][] scoreFrame;
    static short[] scoreTotal;
    static boolean bowling_blowARack;
    static int s_spinAnimOffsetX;
    static int s_spinAnimCurFrame;
    static int s_spinAccumulation;
    static int s_curFocusVideo;
    static int s_curDanceVideo;
    static int s_curRoomLogVideo;
    static int bowling_calculateCollisionFirstTime;
    static int s_AI_level;
    static boolean ingameButtonsInitiated;
    static final byte[] IN_GAME_MENU;
    static byte[] MAIN_MENU;

    static void initGameModes(int nGameMode, boolean bUnlockChallenges) {
        int level;
        s_isSkillTest = false;
        s_curGameMode = nGameMode;
        if (s_curGameMode == 0) {
            setMatchPlayerNum(1);
            s_playerIDs[0] = (byte) s_mc_id;
        } else if (s_curGameMode == 1) {
            setMatchPlayerNum(2);
            s_playerIDs[0] = (byte) s_mc_id;
            if (bUnlockChallenges) {
                level = getMissionData(s_curMission, 3);
            } else {
                level = getCityData(s_curCity, 9);
            }
            // The last digit of level picks the opponent and the tens give the AI level. For
            // example, 31 gives id 1 and AI level 3.
            int id = level % 10;
            // Digit 1 gives opponent 1 when the main character is 0, and opponent 0 for any other
            // main character.
            if (id == 1) {
                id = s_mc_id == 0 ? 1 : 0;
            }
            s_playerIDs[1] = (byte) id;
            s_AI_level = level / 10;
            CDebug._trace(new StringBuffer().append("AI difficulty level=").append(s_AI_level).toString());
        } else if (s_curGameMode == 2) {
            setMatchPlayerNum(1);
            s_playerIDs[0] = (byte) s_mc_id;
            if (bUnlockChallenges) {
                level = getMissionData(s_curMission, 3);
            } else {
                level = getCityData(s_curCity, 10);
            }
            // Levels 31 and 32 are skill tests, which set their pins through initSkillTestSet
            // rather than the challenge tables.
            if (level == 31 || level == 32) {
                s_isSkillTest = true;
            }
            initChallengeMatch(level);
        }
    }

    static void initInGameMenu() {
        // Item 36 is removed unless a career match is in progress, and only from the default menu,
        // not s_tempMenu.
        if (s_tempMenu == null && (!s_isCareerMode || !s_isInMatch)) {
            removeMenuItem(IN_GAME_MENU, 36);
        }
        s_curMenuItem = 0;
        s_igm_tick = k_inGameMenu_half_height;
        ingameButtonsInitiated = false;
        byte[] arr = s_tempMenu == null ? IN_GAME_MENU : s_tempMenu;
        // This must be set right before initMenuButtons, which clears it after use.
        s_horizontal = 1;
        initMenuButtons(arr.length, k_ChallengeMenu_start_y);
    }

    static void initMainMenu() {
        s_isCareerMode = false;
        s_isSkillTest = false;
        byte[] arr = s_tempMenu == null ? MAIN_MENU : s_tempMenu;
        // Item 10 is only offered when IGP is available.
        if (s_tempMenu == null && !IGP.IsAvailable()) {
            removeMenuItem(arr, 10);
        }
        int nMenuItems = 4 - 1;
        if (IGP.IsAvailable()) {
            nMenuItems++;
        }
        InitScrollMenu(4, k_mainMenu_maxVisibleItemNum, k_menu_line_space, 0);
        initMenuButtons(4, k_mainMenu_item_startY);
        computeHighScoreWidth();
    }

    static void initHomePage() {
        // Home states 0 to 3 each reset their own cursor. Any other value only traces and still
        // refreshes the ticker.
        if (s_homeState == 0) {
            s_diamond = new CActor(s_sprites[30]);
            s_curItemIndex = 0;
        } else if (s_homeState == 1) {
            s_currentItem = 0;
        } else if (s_homeState == 2) {
            s_home_chart_current_text = 0;
        } else if (s_homeState == 3) {
            s_home_ball_current_ball_backup = s_home_ball_current_ball;
        } else {
            CDebug._trace("Wrong s_homeState!");
        }
        setHomeItemTicker();
    }

    static void initMatchStart() {
        bowling_initCore();
        if (s_matchPlayerNum > 1) {
            // -1 lets the first initMatchFrameStart increment land on player 0, and that call also
            // loads the player's stats. A single player is fixed at 0 here, because the frame
            // start only rotates when there are two or more players.
            game_currentPlayer = -1;
        } else {
            game_currentPlayer = 0;
            s_playerPower = getPlayerData(s_playerIDs[game_currentPlayer], 2);
            s_playerSpin = getPlayerData(s_playerIDs[game_currentPlayer], 1);
            s_playerAccur = getPlayerData(s_playerIDs[game_currentPlayer], 3);
        }
        bowling_resetNormalLaneAndCamera();
        bowling_cameraPosX = math_rand(-65, 65);
        bowling_cameraPosY = -15;
        s_conditionBasedBonusFlag = 0;
        PlaySound(getStartSoundID());
        setRandomBall(s_matchPlayerNum);
        // Ball and hand sprites are built once here for one player. With two players they are
        // rebuilt every frame, since the bowler changes.
        if (s_matchPlayerNum == 1) {
            buildBallHandSprites();
        }
        s_tmp_step = 0;
    }

    static void initMatchStartDialog(boolean bShortInfo) {
        s_curTalkID = 0;
        s_curDialogID = getDialogID();
        // -1 means no dialog for this match, so the intro dialog is skipped entirely.
        if (s_curDialogID == -1) {
            exitMatchStart();
            return;
        }
        initCommonDialog(s_curDialogID, s_levelTexts, bShortInfo);
        s_tmp_step = 4;
    }

    static void initMatchStartVS() {
        s_tmp_step = 1;
        if (s_matchPlayerNum == 2) {
            s_player_x[0] = k_ScreenWidth;
            s_player_x[1] = 0;
        }
    }

    static void initMatchEnd() {
        int i;
        bowling_resetNormalLaneAndCamera();
        int nBackup = bowling_cameraPosY;
        bowling_cameraPosY = -18;
        s_hasBottomBar = false;
        // The bottom bar is hidden for the end screen, so the lane extends over its height.
        bowling_laneBottomY += k_bottomBar_height;
        if (s_curGameMode == 2) {
            initMatchChallengeEnd();
        }
        initComputeMatchScores();
        for (i = 0; i < s_matchPlayerNum; i++) {
            computeMatchScoreBonus(i);
        }
        computeMatchPlayerOrders();
        s_hasNewRank = false;
        // Career matches and challenges never enter the high score table.
        if (!s_isCareerMode && s_curGameMode != 2) {
            int nPlayerNum = s_matchPlayerNum;
            if (s_curGameMode == 1) {
                // In versus mode only the human player's score is checked for a high score.
                nPlayerNum = 1;
            }
            checkEnterHighScore(scoreTotal, nPlayerNum);
        }
        if (s_isCareerMode) {
            // A mission index past the last mission never counts as complete.
            if (s_curMission >= s_missionNum) {
                s_hasMissionComplete = false;
            } else {
                s_hasMissionComplete = checkMissionConditions(s_curMission);
            }
            if (s_curGameMode != 2) {
                s_mc_total_level_num++;
                s_mc_total_bowl_num += 11;
                addToRecentScores(scoreTotal[0]);
                // Both checks run, so a 300 game unlocks both bonuses.
                if (scoreTotal[0] >= 200) {
                    setConditionBasedBonusUnlock(0);
                }
                if (scoreTotal[0] >= 300) {
                    setConditionBasedBonusUnlock(1);
                    s_mc_300score_num++;
                }
            }
        }
        saveLoadRecord(true);
        s_tmp_step = 0;
        initScoreView();
        s_curScoreViewPlayer = 0;
        // The losing sound plays when a versus match is not won by player 0, or a challenge ends
        // with no credits left.
        if ((s_curGameMode == 1 && s_playerOrders[0] != 0) || (s_curGameMode == 2 && s_curChallengeCredit <= 0)) {
            PlaySound(10);
        } else {
            PlaySound(9);
        }
    }

    static void initMatchShowMedal() {
    }

    static void initMatchFrameStart() {
        if (s_matchPlayerNum > 1) {
            game_currentPlayer++;
            // Players take turns in order and wrap back to 0 after the last one.
            game_currentPlayer %= s_matchPlayerNum;
            s_playerPower = getPlayerData(s_playerIDs[game_currentPlayer], 2);
            s_playerSpin = getPlayerData(s_playerIDs[game_currentPlayer], 1);
            s_playerAccur = getPlayerData(s_playerIDs[game_currentPlayer], 3);
        }
        CDebug._trace(new StringBuffer("set player attr: power=").append(s_playerPower).append(" spin=").append(s_playerSpin).append(" accur=").append(s_playerAccur).toString());
        if (s_matchPlayerNum > 1) {
            buildBallHandSprites();
        }
        bowling_resetNormalLaneAndCamera();
        if (s_curGameMode == 2) {
            if (s_isSkillTest) {
                initSkillTestSet(s_curChallengeSet);
                bowling_skillTestSetPins();
            } else {
                bowling_challengeSetPins(s_curChallengeType, s_curChallengeSet);
            }
        } else {
            // 1023 has all ten low bits set, one per pin, so each frame starts on a full rack.
            playerPinStatus[game_currentPlayer] = 1023;
            bowling_setPlayerTurn();
        }
        bowling_resetBallAndPins();
        s_actorSetup.setAction(5);
        s_timer = 0;
    }

    static void initMatchShootSetPos(int oldState) {
        // Returning from the frame score view (state 20) leaves the ball and pins exactly as they
        // were.
        if (oldState == 20) {
            return;
        }
        // Stepping back from the power state (3) only restores the aiming animations and keeps the
        // chosen position.
        if (oldState == 3) {
            s_actorBall.setAction(3);
            s_actorHand.setAction(2);
            s_actorHand2.setAction(3);
            s_actorHalo.setAction(1);
            return;
        }
        resetPlayBallPin();
        shake_reset();
        bowling_resetNormalLaneAndCamera();
        bowling_setPlayerTurn();
        bowling_resetBallAndPins();
        // An odd shot index is the second ball of a frame.
        if ((game_currentShot & 1) != 0) {
            s_actorSetup.setAction(5);
        }
        s_actorBall.setAction(4);
        s_actorHand.setAction(4);
        s_actorHand2.setAction(5);
        s_actorHalo.setAction(2);
        s_halo_offset_x = 0;
        // Saved so that replay state 1 can rebuild the rack from before this shot.
        s_savedPinStatus = pin_status;
        if (isCPUPlaying()) {
            AI_getParameters();
        }
    }

    static void initMatchShootSetPower() {
        bowling_power = 0;
        s_powerBarValue = 0;
        s_powerBarSpeed = 332;
        bowling_blowARack = false;
        s_actorBall.setAction(5);
        s_actorHand.setAction(6);
        s_actorHand2.setAction(7);
        s_actorHalo.setAction(3);
        s_tmp3 = -1;
    }

    static void initMatchShootSetDirection() {
        // The arrow sweep speed is 13 for a power above the perfect band and 7 after blowing a
        // rack. Otherwise it is power*5/64+2, for example power 128 gives 12.
        if (s_powerBarValue > k_powerbar_perfectValue_high) {
            interpolationSpeed = 13;
        } else if (bowling_blowARack) {
            interpolationSpeed = 7;
        } else {
            interpolationSpeed = (bowling_power * 5) / 64 + 2;
        }
        // Higher accuracy slows the sweep, but it never drops below 2.
        interpolationSpeed -= s_playerAccur;
        if (interpolationSpeed < 2) {
            interpolationSpeed = 2;
        }
        interpolationValue = (I2F(pin_pos[0]) - 6080) / -190;
        // This aims at a point blended between -95 and 95 with weights summing to 64. An
        // interpolationValue of 32 gives equal weights and a target of 0.
        bowling_directionX = F2I((interpolationValue * -95) + ((64 - interpolationValue) * 95)) - pin_pos[0];
        bowling_directionY = 1700 - pin_pos[1];
        normaliseDirection();
    }

    static void initMatchShootRollSpin() {
        s_tmp3 = -1;
        s_ballOut = 0;
        s_savedSpinIndex = 0;
        s_spinAnimCurFrame = 0;
        s_spinAnimOffsetX = 0;
        s_spinAccumulation = 0;
        s_currentSpin = 0;
        s_actorBall.setAction(2);
        s_actorHand.setAction(0);
        s_actorHand2.setAction(1);
        s_actorHalo.setAction(0);
    }

    static void initMatchShootCollision() {
        s_updateAnim = 0;
        // The actor pool is cleared before collision, so actors from earlier states are dropped.
        CActor.resetActorPool();
        shake_reset();
        pin_previousStatus = pin_status;
        bowling_resetFocusLaneAndCamera();
        bowling_calculateCollisionFirstTime = 0;
        // The speeds are scaled down then back up with integer division, so the order matters. For
        // 100 and 100 this gives 99 and 66: x only loses truncation, while y ends at about two
        // thirds.
        pin_speed[0] = (pin_speed[0] * 2) / 3;
        pin_speed[1] = pin_speed[1] / 3;
        pin_speed[0] = (pin_speed[0] * 3) / 2;
        pin_speed[1] = pin_speed[1] * 2;
        // All ten pin bits still up means the rack is untouched.
        if ((pin_status & 1023) == 1023) {
            // a full rack gets a random ball offset, which a replay repeats
            int offX = I2F(math_rand(-3, 4));
            // State 7 stores the offset and replay state 30 reads it back. Any other state keeps
            // the fresh value without saving it.
            if (s_match_state == 7) {
                s_savedRandom = offX;
            } else if (s_match_state == 30) {
                offX = s_savedRandom;
            }
            SET_PX(0, offX + PX(0));
        }
        for (int i = 0; i < 10; i++) {
            pin_counter[i] = 0;
        }
        // A deadline 3.8 seconds ahead of the wall clock, not counted in frames.
        timer = System.currentTimeMillis() + 3800L;
        SET_PZ(0, 0);
        s_refreshFocusVideo = true;
        s_curFocusVideo = s_curRoomLogVideo;
        s_curDanceVideo = -1;
        // This must run after the pin status and ball offset are set for the shot.
        is_split = bowling_ckeckpinarray();
    }

    static void initMatchShootResult() {
        // The tutorial flag is set and saved at most once. This happens on the first challenge
        // shot, strike or second ball.
        if (s_haveShowTutorial == 0 && (s_curGameMode == 2 || pin_status == 0 || (game_currentShot & 1) != 0)) {
            s_haveShowTutorial = 1;
            saveLoadRecord(true);
        }
        s_bForceReplay = false;
        bowling_nbSpecial = 0;
        bowling_resultAnim = -1;
        bowling_scoreBarStr = -1;
        bowling_resultMoney = 0;
        if (s_curGameMode == 2) {
            initMatchShootResultChallengeMode();
        } else {
            bowling_calculateResult(game_currentPlayer, game_currentShot, pin_previousStatus, pin_status);
            if (bowling_scoreBarStr == 58) {
                PlaySound(4);
            }
        }
        game_specialCount[game_currentPlayer] = (short) (game_specialCount[game_currentPlayer] + bowling_nbSpecial);
        // Only player 0 in career mode turns result money into cash.
        if (s_isCareerMode && game_currentPlayer == 0) {
            game_wonCash += bowling_resultMoney;
            s_mc_money += bowling_resultMoney;
        }
        CDebug._trace(new StringBuffer().append("score of shoot ").append((int) game_currentShot).append(" = ").append((int) scoreFrame[game_currentPlayer][game_currentShot]).toString());
        CDebug._trace(new StringBuffer().append("total :").append((int) scoreTotal[game_currentPlayer]).toString());
        if (s_skipAI) {
            gotoNextShoot();
        }
    }

    static void initMatchShootResultChallengeMode() {
        if (pin_status != 0) {
            bowling_scoreBarStr = 58;
            s_isCurChallengeSetSuccess = false;
            // Each failed challenge set costs one credit. initMatchChallengeEnd turns the credits
            // left into the medal and money.
            s_curChallengeCredit--;
            PlaySound(4);
            bowling_resultAnim = 0;
            return;
        }
        bowling_scoreBarStr = 62;
        s_isCurChallengeSetSuccess = true;
        PlaySound(18);
        bowling_resultAnim = 1;
    }

    static void initMatchReplay(int replayState) {
        s_replayState = replayState;
        if (s_replayState == 0) {
            PlaySound(6);
            s_timer = 0;
        } else if (s_replayState == 1) {
            bowling_resetNormalLaneAndCamera();
            if (s_isSkillTest) {
                bowling_skillTestSetPins();
            } else {
                pin_status = s_savedPinStatus;
            }
            bowling_resetBallAndPins();
            // Restoring position, power and direction makes the replay roll the same ball as the
            // original shot.
            pin_pos[0] = s_savedPos;
            pin_pos[1] = 0;
            bowling_power = s_savedPower;
            bowling_directionX = s_savedDirectionX;
            bowling_directionY = s_savedDirectionY;
            bowling_cameraPosX = math_rand(-65, 65);
            bowling_cameraPosY = 0;
            initMatchShootRollSpin();
            s_tmp_step = 0;
        } else if (s_replayState == 2) {
            initMatchShootCollision();
        } else if (s_replayState == 3) {
            s_timer = 0;
        }
    }

    static void initNewMatchState() {
        // The previous state is kept because initMatchShootSetPos behaves differently depending on
        // where play came from.
        int old_match_state = s_match_state;
        s_match_state = s_next_match_state;
        // -1 marks that no transition is pending until something requests the next state.
        s_next_match_state = -1;
        s_tmp_step = 0;
        switch (s_match_state) {
            case 0:
                initMatchStart();
                return;
            case 1:
                initMatchFrameStart();
                return;
            case 2:
                initMatchShootSetPos(old_match_state);
                return;
            case 3:
                initMatchShootSetPower();
                return;
            case 4:
                initMatchShootSetDirection();
                return;
            case 6:
                initMatchShootRollSpin();
                return;
            case 7:
                initMatchShootCollision();
                return;
            case 8:
                initMatchShootResult();
                return;
            case 9:
                initMatchEnd();
                return;
            case 10:
                initMatchCompareScore();
                return;
            case 12:
                initMatchShowMedal();
                return;
            case 20:
                initMatchShowFrameScore();
                return;
            case 30:
                initMatchReplay(0);
                return;
            default:
                return;
        }
    }

    static void initMenuActors() {
        if (s_actorMenu == null) {
            s_actorMenu = new CActor(s_sprites[30]);
            s_actorMenuBg = new CActor(s_sprites[30]);
            s_actorMenuArrowUp = new CActor(s_sprites[30]);
            s_actorMenuArrowDown = new CActor(s_sprites[30]);
            s_actorMenuTickerBar = new CActor(s_sprites[30]);
            s_actorMapCursor = new CActor(s_sprites[30]);
            s_actorMapMission = new CActor(s_sprites[30]);
            s_actorCityMenuItems = new CActor[5];
            for (int i = 0; i < 5; i++) {
                s_actorCityMenuItems[i] = new CActor(s_sprites[34]);
            }
        }
    }

    static void initMatchShowFrameScore() {
        // The frame score view shows a window ending at the current frame. With a maximum of 5 and
        // frame 7, it starts at index 3.
        if (game_currentFrame < k_frameScores_max_show_num) {
            s_frameScore_firstFrameIndex = 0;
        } else {
            s_frameScore_firstFrameIndex = (game_currentFrame - k_frameScores_max_show_num) + 1;
        }
    }

    static void initMatchChallengeEnd() {
        // The medal falls as credits remain. With 3 credits it is 0, and with 1 credit it is 2.
        s_challengeMedal = 3 - s_curChallengeCredit;
        if (s_isCareerMode) {
            // Each credit left is worth 1000 in career mode.
            s_mc_money += s_curChallengeCredit * 1000;
        }
    }

    static void initMatchCompareScore() {
        bowling_resetNormalLaneAndCamera();
        s_timer = k_compare_scroe_waitTime;
        if (game_currentFrame < k_frameScores_max_show_num) {
            s_frameScore_firstFrameIndex = 0;
        } else {
            s_frameScore_firstFrameIndex = (game_currentFrame - k_frameScores_max_show_num) + 1;
        }
    }

    static void initMenuButtons(byte[] nSubMenuHandles, int nStartY) {
        clearAllButtons();
        // One button is added per visible scroll item, starting from the first visible index, not
        // per entry of the array.
        for (int i = s_scrollMenuFirstItemIndex; i < s_scrollMenuFirstItemIndex + s_scrollMenuVisibleItem; i++) {
            addButton(largeButtonX, nStartY - 19, 160, 38);
            nStartY += k_menu_line_space;
        }
    }

    static void initMenuButtons(int nSubMenuHandles, int nStartY) {
        clearAllButtons();
        int startX = 40;
        if (s_horizontal != 0) {
            // This centers two 160 wide buttons with a 40 gap (360 total). On an 800 wide screen
            // it starts at 220, then 420, which wraps.
            startX = (k_ScreenWidth - 360) >> 1;
        }
        if (s_horizontal == 0) {
            for (int i = 0; i < nSubMenuHandles; i++) {
                addButton(largeButtonX, nStartY - 19, 160, 38);
                nStartY += k_menu_line_space;
            }
        } else {
            for (int i2 = 0; i2 < nSubMenuHandles; i2++) {
                // wrap to the next row of buttons
                if (startX >= 400) {
                    startX = (k_ScreenWidth - 360) >> 1;
                    nStartY += 60;
                }
                // The seventh button is placed on its own at a third of the screen width.
                if (i2 == 6) {
                    startX = (k_ScreenWidth / 3) - 22;
                }
                addButton(startX, nStartY - 19, 160, 38);
                startX += 200;
            }
        }
        // The horizontal layout is one-shot, so callers must set s_horizontal again before each
        // call.
        s_horizontal = 0;
    }
}
