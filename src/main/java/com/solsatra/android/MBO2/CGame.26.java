package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
    static String[] s_commonTexts;

    public static boolean pointerPressed;
    public static boolean pointerDragged;
    public static boolean pointerReleased;
    static int s_curGameMode;
    static int s_matchPlayerNum;
    static int s_frameScore_firstFrameIndex;
    static CActor s_actorInGame;
    static int s_curMenuItem;
    static final byte k_ball_weights[];
    static int s_powerBarValue;
    static int s_powerBarSpeed;
    static int s_AIPos;
    static int s_AIPower;
    static int s_AISpin;
    static String s_highScoreNames[] = new String[10];
    /**
     * A top-ten table of parallel arrays, indexed by rank: names, scores and a new-entry flag.
     */
    static short s_highScores[] = new short[10];
    static byte s_rankNew[] = new byte[10];
    static int s_timer;
    static int s_frameCount;
    static int game_currentPlayer;
    static int s_player_x[];
    static boolean s_isCareerMode;
    static int s_menu_bar_half_h;
    static int s_halo_offset_x;
    static int s_menu_bar_breath_speed;
    public static int inGameMenuKey[];
    static boolean s_gameIsCurMission;
    static int bowling_cameraPosX;
    static int bowling_cameraPosY;
    static int bowling_directionX;
    static int bowling_directionY;
    static int bowling_power;
    static int s_lane_quality;
    static boolean isAccelarateSpeedSetPosition;
    static int s_currentSpin;
    static int s_savedPos;
    static int s_savedDirectionX;
    static int s_savedDirectionY;
    static int speed_x;
    static int interpolationValue;
    static int interpolationSpeed;
    static int s_tmp_step;
    static int pin_pos[];
    static int pin_speed[];
    static boolean s_isSkillTest;
    static boolean s_isCollideGate;
    static int s_ballOut;
    static int s_tmp3;
    static int BALL_POS_ACCELARATE_FACTOR;
    static javax_microedition_lcdui_Graphics s_g;
    static CActor s_actorBall;
    static CActor s_actorHand;
    static CActor s_actorHand2;
    static CActor s_actorHalo;
    static boolean bowling_blowARack;
    static int s_curMission;
    static int s_spinAnimOffsetX;
    static int s_spinAnimCurFrame;
    static ASprite s_fontMain;
    static int s_haveShowTutorial;
    static int s_savedSpinIndex;
    /**
     * Spin is recorded once per rolling frame during a live roll and read back in replay.
     */
    static byte s_savedSpins[];
    static final byte OPTION_MENU[];
    static int LANE_HALF_WIDTH;
    static int s_playerSpin;
    static byte s_playerBalls[];
    static boolean shake_inProgress;
    static int ballPositionRect[];
    static int leftScreenRect[];
    static int rightScreenRect[];
    static int showFrameScorePos[];
    static int inGameIconForShowFrameRect[];
    static int listLeftArrowFrameScore[][];
    static int listRightArrowFrameScore[][];
    static int spinBallInMotionLeftPos[];
    static int spinBallInMotionRightPos[];

    // mode 0: live roll, mode 2: replay of the saved spins
    static void updateMatchShootRollSpin(int mode) {
        // In live mode, while the tutorial is pending, nothing moves until it is skipped.
        if (mode == 0 && s_haveShowTutorial == 0 && s_tmp3 == -1) {
            if (skipStep()) {
                s_tmp3 = 0;
            }
        } else {
            switch (s_tmp_step) {
                case 0:
                    // The roll starts only once the ball actor sets flag 2.
                    if (s_actorBall.testFlag(2)) {
                        initBallForRoll();
                        s_tmp_step = 1;
                        PlaySound(0);
                    }
                    break;

                default:
                    if (shake_inProgress) {
                        shake_update();
                    }
                    if (s_isSkillTest && s_isCollideGate) {
                        setNextMatchState(8);
                        break;
                    }
                    if (s_currentSpin != 0) {
                        int clampedPower = bowling_power >= 16 ? bowling_power : 16;
                        // Integer division order shapes this value. At power 64 and spin 12: (10 +
                        // 90) * 12 / 64 = 18, times (15 - weight) / 10, so 18 for weight 5. At
                        // power 16 the first term is only 15, giving 15 * 12 / 16 = 11. A weight
                        // of 15 or more zeroes or reverses the drift.
                        int spinSpeed = (10 + clampedPower * 90 / 64 * clampedPower / 64)
                                * s_currentSpin / clampedPower
                                * (15 - k_ball_weights[s_playerBalls[game_currentPlayer]])
                                / 10;
                        pin_speed[0] += spinSpeed * 3;
                    }
                    pin_pos[0] += pin_speed[0];
                    pin_pos[1] += pin_speed[1];
                    if (s_ballOut == 0) {
                        if (s_currentSpin == 0) {
                            s_spinAnimCurFrame++;
                        } else {
                            s_spinAnimCurFrame += 2;
                        }
                        if (bowling_power <= 64) {
                            if (mode == 0) {
                                if (isCPUPlaying()) {
                                    if (s_AISpin != 0) {
                                        int aiPower = bowling_power >= 16 ? bowling_power
                                                : 16;
                                        // Example: AI spin 6 at power 32 gives 6 * (10 + 45) / 32
                                        // = 10.
                                        s_currentSpin = s_AISpin * (10 + aiPower
                                                * 90 / 64)
                                                / aiPower;
                                    }
                                } else if (((pointerPressed
                                        && insideRect(spinBallInMotionLeftPos))
                                        || IsKeyPressed(4))
                                        && s_currentSpin <= 0) {
                                    pointerReset();
                                    s_currentSpin--;
                                } else if (((pointerPressed
                                        && insideRect(spinBallInMotionRightPos))
                                        || IsKeyPressed(8))
                                        && s_currentSpin >= 0) {
                                    pointerReset();
                                    s_currentSpin++;
                                } else if (((((pointerPressed || pointerDragged)
                                        && insideRect(spinBallInMotionLeftPos)) || IsKeyHold(4)))
                                        && s_currentSpin <= 0
                                        && s_frameCount
                                                % (8 - s_playerSpin) == 0) {
                                    pointerReset();
                                    s_currentSpin--;
                                } else if (((((pointerPressed || pointerDragged)
                                        && insideRect(spinBallInMotionRightPos)) || IsKeyHold(8)))
                                        && s_currentSpin >= 0
                                        && s_frameCount
                                                % (8 - s_playerSpin) == 0) {
                                    pointerReset();
                                    s_currentSpin++;
                                } else if (s_frameCount
                                        % (8 - s_playerSpin) == 0) {
                                    // spin slowly decays back towards zero
                                    if (s_currentSpin > 0) {
                                        s_currentSpin--;
                                    } else if (s_currentSpin < 0) {
                                        s_currentSpin++;
                                    }
                                }
                                // The spin is stored before the ±12 clamp below, for CPU and human
                                // rolls alike. Replay loads it and clamps it the same way, so both
                                // passes see the same spin.
                                s_savedSpins[s_savedSpinIndex] = (byte) s_currentSpin;
                            } else if (mode == 2) {
                                s_currentSpin = s_savedSpins[s_savedSpinIndex];
                            }
                            // Both modes advance the index only on frames where the ball is in the
                            // lane and power is at most 64. Replay stays aligned with the
                            // recording only while that per-frame sequence matches.
                            s_savedSpinIndex++;
                        }
                        if (s_currentSpin > 12) {
                            s_currentSpin = 12;
                        }
                        if (s_currentSpin < -12) {
                            s_currentSpin = -12;
                        }
                        // Leaving the lane stops sideways motion. Shake and SET_SY apply only
                        // below full power.
                        if (Math.abs(pin_pos[0]) > I2F(LANE_HALF_WIDTH)) {
                            s_ballOut = 1;
                            pin_speed[0] = 0;
                            pin_speed[2] = 5;
                            if (bowling_power < 64) {
                                shake_start();
                                SET_SY(0, 3320);
                            }
                        }
                    } else {
                        s_spinAnimOffsetX += 3;
                        // Spin decays only to ±1 here, never to zero.
                        if (s_currentSpin > 1) {
                            s_currentSpin--;
                        } else if (s_currentSpin < -1) {
                            s_currentSpin++;
                        }
                        // ball drifts into the gutter
                        if (pin_pos[0] < 0) {
                            // Each frame the ball moves a third of the way toward a point 13 units
                            // outside the lane edge, on the side it left.
                            pin_pos[0] = (pin_pos[0] * 2 + I2F(-LANE_HALF_WIDTH
                                    - 13)) / 3;
                        } else {
                            pin_pos[0] = (pin_pos[0] * 2 + I2F(LANE_HALF_WIDTH + 13)) / 3;
                        }
                        pin_speed[0] = 0;
                        if (IsKeyPressed(262656)) {
                            setNextMatchState(7);
                            // Y is pushed past 1520, so the end-of-lane check below also fires in
                            // this same frame.
                            pin_pos[1] = I2F(1650);
                        }
                    }
                    // At 1520 units down the lane, a live roll moves on to state 7 and a replay
                    // restarts.
                    if (F2I(pin_pos[1]) > 1520) {
                        if (mode == 0) {
                            setNextMatchState(7);
                        } else if (mode == 2) {
                            initMatchReplay(2);
                        }
                    }
                    break;
            }
        }
    }

    static void updateMatchShootSetDirection() {
        startPlayBallNearby();
        if (s_tmp_step == 0) {
            interpolationValue += interpolationSpeed;
            if (interpolationValue > 64) {
                interpolationSpeed *= -1;
            } else if (interpolationValue <= 0) {
                interpolationSpeed *= -1;
            }
            // This equals F2I(95 * (64 - 2v)): v = 0 aims fully one way, v = 64 fully the other, v
            // = 32 straight ahead. The sign only flips after passing a bound, so v can overshoot
            // by one speed step.
            bowling_directionX = F2I((95 * (64 - interpolationValue))
                    + (-95 * interpolationValue))
                    - pin_pos[0];
            bowling_directionY = 1700 - pin_pos[1];
            normaliseDirection();
            if (IsKeyPressed(262656) || (pointerReleased && !isPointerReset())) {
                pointerReset();
                s_timer = 0;
                s_tmp_step++;
            }
        } else {
            // Post-increment means the state change happens on the ninth call after the confirm.
            if (s_timer++ > 7) {
                setNextMatchState(6);
                // The direction is kept alongside s_savedPos and s_savedSpins.
                s_savedDirectionX = bowling_directionX;
                s_savedDirectionY = bowling_directionY;
            }
        }
    }

    static void updateMatchShootSetPos() {
        boolean cpuPlaying = isCPUPlaying();
        if (s_actorBall.m_actionID == 4 && s_actorBall.testFlag(2)) {
            s_actorBall.setAction(3);
            s_actorHand.setAction(2);
            s_actorHand2.setAction(3);
            s_actorHalo.setAction(1);
        }
        // The CPU waits while the ball is in action 4. A human can move during it.
        if (!cpuPlaying || s_actorBall.m_actionID != 4) {
            boolean readyToShoot = false;
            boolean moveRight = false;
            boolean moveLeft = false;
            s_lane_quality = 2;
            startPlayBallNearby();
            if (cpuPlaying) {
                // The CPU counts as arrived once within one step of its target. It is then snapped
                // exactly onto s_AIPos below.
                if (Math.abs(pin_pos[0] - s_AIPos) <= Math.abs(speed_x)) {
                    readyToShoot = true;
                } else if (pin_pos[0] > s_AIPos) {
                    moveLeft = true;
                } else if (pin_pos[0] < s_AIPos) {
                    moveRight = true;
                }
            } else {
                if ((IsKeyHold(4))
                        || (((pointerPressed || pointerDragged)
                                && insideRect(leftScreenRect)
                                && !insideRect(inGameMenuKey)
                                && !insideRect(ballPositionRect) && !insideRect(inGameIconForShowFrameRect)))) {
                    if (pointerDragged) {
                        pointerReset();
                        isAccelarateSpeedSetPosition = false;
                        moveLeft = true;
                    } else {
                        isAccelarateSpeedSetPosition = true;
                        moveLeft = true;
                    }
                } else if (IsKeyHold(8)
                        || ((pointerPressed || pointerDragged)
                                && insideRect(rightScreenRect)
                                && !insideRect(inGameMenuKey)
                                && !insideRect(ballPositionRect)
                                && !insideRect(inGameIconForShowFrameRect))) {
                    if (pointerDragged) {
                        pointerReset();
                        isAccelarateSpeedSetPosition = false;
                        moveRight = true;
                    } else {
                        isAccelarateSpeedSetPosition = true;
                        moveRight = true;
                    }
                }
                if (pointerReleased && (insideRect(leftScreenRect) || insideRect(rightScreenRect))
                        && !insideRect(inGameMenuKey)
                        && !insideRect(ballPositionRect)
                        && !insideRect(inGameIconForShowFrameRect)) {
                    pointerReset();
                }
            }
            if (moveLeft) {
                s_lane_quality = 2;
                pin_pos[0] -= ((isAccelarateSpeedSetPosition) ? CGame.BALL_POS_ACCELARATE_FACTOR
                        * speed_x
                        : speed_x);
                // The step ramps from 1 to at most 2 while moving and resets to 1 when idle. A
                // press multiplies it by BALL_POS_ACCELARATE_FACTOR; a drag does not.
                if (++speed_x > 2) {
                    speed_x = 2;
                }
            } else if (moveRight) {
                s_lane_quality = 2;
                pin_pos[0] += ((isAccelarateSpeedSetPosition) ? CGame.BALL_POS_ACCELARATE_FACTOR
                        * speed_x
                        : speed_x);
                if (++speed_x > 2) {
                    speed_x = 2;
                }
            } else {
                speed_x = 1;
            }
            if (pin_pos[0] > 65) {
                pin_pos[0] = 65;
                s_lane_quality = 2;
            } else if (pin_pos[0] < -65) {
                pin_pos[0] = -65;
                s_lane_quality = 2;
            }
            if (cpuPlaying) {
                // Y is reset to 0 for the CPU's shot.
                if (readyToShoot) {
                    pin_pos[0] = s_AIPos;
                    pin_pos[1] = 0;
                    s_savedPos = pin_pos[0];
                    s_powerBarValue = s_AIPower;
                    computeRealPower(s_powerBarValue);
                    ballOutIfPowerOver(s_powerBarValue);
                    // The CPU takes position, power and spin in one step and goes straight to
                    // state 6. A human goes to state 3.
                    setNextMatchState(6);
                }
            } else if ((isPointerPressed(ballPositionRect) && !insideRect(inGameIconForShowFrameRect))
                    || IsKeyPressed(262656)) {
                pointerReset();
                setNextMatchState(3);
                s_savedPos = pin_pos[0];
            } else if (isPointerPressed(inGameIconForShowFrameRect) && s_curGameMode != 2) {
                pointerReset();
                setNextMatchState(20);
            }
            bowling_cameraPosX = -pin_pos[0] * 2;
            // An arithmetic shift floors negatives. Position 65 gives camera -130 and offset -17;
            // position -65 gives 130 and offset 8.
            s_halo_offset_x = bowling_cameraPosX > 0 ? bowling_cameraPosX >> 4
                    : bowling_cameraPosX >> 3;
            testCheatCode();
        }
    }

    static void updateMatchShootSetPower() {
        if (s_haveShowTutorial == 0 && s_tmp3 == -1) {
            if (skipStep()) {
                s_tmp3 = 0;
            }
        } else {
            startPlayBallNearby();
            if (s_tmp_step == 0) {
                // Speed is in 1/256 units, and the shift floors. Rising steps are +1 to +4 per
                // frame; falling steps are -5 to -2. The bar can overshoot 0 or 100 by one step.
                s_powerBarValue += s_powerBarSpeed >> 8;
                // The sign is taken before adding 26, so the direction only flips at the 0 and 100
                // bounds. Adding 26 speeds up a rising bar and slows a falling one, within
                // 332..1190.
                int i = s_powerBarSpeed > 0 ? 1 : -1;
                s_powerBarSpeed += 26;
                int speed = Math.abs(s_powerBarSpeed);
                if (speed > 1190) {
                    speed = 1190;
                } else if (speed < 332) {
                    speed = 332;
                }
                s_powerBarSpeed = i * speed;
                if (s_powerBarValue >= 100) {
                    s_powerBarSpeed = -1190;
                } else if (s_powerBarValue <= 0) {
                    s_powerBarSpeed = 332;
                }
                if (IsKeyPressed(262656) || (pointerReleased && !isPointerReset() && !insideRect(inGameMenuKey)
                        && !insideRect(showFrameScorePos) && !insideRect(ballPositionRect))) {
                    pointerReset();
                    computeRealPower(s_powerBarValue);
                    // A power above the perfect window plays a different sound and sets a timer.
                    if (s_powerBarValue > k_powerbar_perfectValue_high) {
                        PlaySound(3);
                        // s_tmp3 also gates the tutorial check at the top. Any value other than -1
                        // lets later calls skip that wait.
                        s_tmp3 = k_toopower_time;
                    } else {
                        PlaySound(7);
                    }
                    s_tmp_step++;
                    s_timer = 0;
                    CDebug._trace("powerBarValue=" + s_powerBarValue + " power="
                            + bowling_power + " blowARack=" + bowling_blowARack);
                } else if (isPointerPressed(showFrameScorePos)) {
                    pointerReset();
                    setNextMatchState(2);
                }
            } else {
                if (s_timer++ > k_powerbar_flash_time) {
                    setNextMatchState(4);
                }
            }
        }
    }

    static void updateMatchShowFrameScore() {
        if (s_actorBall.m_actionID == 4 && s_actorBall.testFlag(2)) {
            s_actorBall.setAction(3);
            s_actorHand.setAction(2);
            s_actorHand2.setAction(3);
            s_actorHalo.setAction(1);
        }
        // Scrolling is off only for career mission 0 while it is the current mission.
        boolean canScroll = (!s_isCareerMode || !s_gameIsCurMission || s_curMission != 0) ? true
                : false;
        if (canScroll
                && (IsKeyPressed(4) || isListOfArrowPressed(listLeftArrowFrameScore))) {
            pointerReset();
            if (--s_frameScore_firstFrameIndex < 0) {
                s_frameScore_firstFrameIndex = 0;
            }
        } else if (canScroll
                && (IsKeyPressed(8) || isListOfArrowPressed(listRightArrowFrameScore))) {
            pointerReset();
            s_frameScore_firstFrameIndex++;
            // Ten frames exist, so the first shown index may go up to 10 minus the number shown at
            // once.
            if (s_frameScore_firstFrameIndex > 10
                    - DScreen.k_frameScores_max_show_num) {
                s_frameScore_firstFrameIndex = 10
                        - DScreen.k_frameScores_max_show_num;
            }
        } else if (isPointerPressed(showFrameScorePos)) {
            pointerReset();
            setNextMatchState(2);
        }
    }

    static void updateMatchShowMedal() {
        // Any release on screen or the confirm key continues.
        if (IsKeyPressed(262656) || isPointerReleased(0, 0, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight)) {
            pointerReset();
            setNextMatchState(1);
        }
    }

    static void updateMatchStart() {
        if (s_tmp_step == 0) {
            if (bowling_cameraPosY < 0) {
                bowling_cameraPosY++;
            }
            if (bowling_cameraPosX < 0) {
                bowling_cameraPosX++;
            } else if (bowling_cameraPosX > 0) {
                bowling_cameraPosX--;
            }
            // The camera eases one unit per frame toward the origin. Y only moves up from negative
            // values.
            if (bowling_cameraPosX == 0 && bowling_cameraPosY == 0
                    || skipStep()) {
                if (s_matchPlayerNum == 2) {
                    initMatchStartVS();
                } else {
                    initMatchStartDialog(false);
                }
            }
        } else if (s_tmp_step == 1) {
            boolean done = false;
            if (s_matchPlayerNum == 2) {
                s_player_x[0] -= DScreen.k_match_start_vs_player_out_speed;
                s_player_x[1] += DScreen.k_match_start_vs_player_out_speed;
                // Only a two-player match can leave this step. The same holds for step 3.
                done = (s_player_x[1] >= DScreen.k_match_start_vs_player_x_max);
            }
            if (done) {
                s_tmp_step = 2;
            }
        } else if (s_tmp_step == 2) {
            if (s_actorInGame.testFlag(2)) {
                // Dialogs are shown one after another until getDialogID reports -1.
                if (getDialogID() == -1) {
                    s_tmp_step = 3;
                } else {
                    initMatchStartDialog(true);
                }
            }
        } else if (s_tmp_step == 3) {
            boolean done = false;
            if (s_matchPlayerNum == 2) {
                s_player_x[0] -= DScreen.k_match_start_vs_player_out_speed;
                s_player_x[1] += DScreen.k_match_start_vs_player_out_speed;
                done = (s_player_x[0] < DScreen.k_match_start_vs_player_x_out);
            }
            if (done) {
                exitMatchStart();
            }
        } else if (s_tmp_step == 4) {
            if (updateCommonDialog()) {
                exitMatchStart();
            }
        }
    }

    private static final void updateMenuBar() {
        // Key 3 restarts the bar from zero height, growing 2 per frame.
        if (IsKeyPressed(3)) {
            s_menu_bar_half_h = 0;
            s_menu_bar_breath_speed = 1;
        } else if (s_menu_bar_half_h < DScreen.k_menu_bar_half_height) {
            s_menu_bar_half_h += 2;
        } else {
            // bar "breathes" between its normal and enlarged height
            if (s_frameCount % 3 > 1) {
                s_menu_bar_half_h += s_menu_bar_breath_speed;
                if (s_menu_bar_half_h > DScreen.k_menu_bar_half_height
                        + DScreen.k_menu_bar_enlarge_half_height
                        || s_menu_bar_half_h < DScreen.k_menu_bar_half_height) {
                    s_menu_bar_breath_speed *= -1;
                }
            }
        }
    }

    // returns the rank the score was inserted at, or -1
    static int updateNewHighScore(short score, String name) {
        int rank = -1;
        if (score == 0) {
            rank = -1;
        } else {
            int index = 9;
            // The table is sorted in descending order. A score must be strictly greater to pass an
            // entry, so ties rank below the existing equal score. Zero or a score not above entry
            // 9 returns -1.
            while (index >= 0 && score > s_highScores[index]) {
                index--;
            }
            if (index == 9) {
                rank = -1;
            } else {
                rank = index + 1;
                // Inserting at rank 3 moves entries 3..8 to 4..9 and drops the old entry 9. Names
                // and new-flags move with their scores.
                for (int j = 9; j > rank; j--) {
                    s_highScores[j] = s_highScores[j - 1];
                    s_highScoreNames[j] = s_highScoreNames[j - 1];
                    s_rankNew[j] = s_rankNew[j - 1];
                }
                s_highScores[rank] = score;
                s_highScoreNames[rank] = name;
                s_rankNew[rank] = (byte) 1;
            }
        }
        return rank;
    }

    static void updateOption() {
        drawMenuBG();
        s_fontMain.DrawString(s_g, s_commonTexts[14], DScreen.k_ScreenHalfWidth, DScreen.k_mainMenu_title_y,
                17);
        paintButtons(s_g);
        DrawScrollMenu(OPTION_MENU, DScreen.k_OptionMenu_start_y);
        NavigateScrollMenu(OPTION_MENU.length, OPTION_MENU.length);
        // s_curMenuItem must index into OPTION_MENU.
        ConfirmMenu(OPTION_MENU[s_curMenuItem]);
        drawSoftKeyCommand(null, s_commonTexts[47]);
        // Key 131072 leaves the options to state 3.
        if (IsKeyPressed(131072)) {
            changeState(3);
        }
    }

    static void updatePinLayingPos(int pin) {
        int pinStep = I2F(7);
        int maxDistX = I2F(40);
        // Pins are numbered 1 to 10. Index 0 of pin_pos and pin_speed holds the ball here.
        for (int other = 1; other <= 10; other++) {
            if (pin != other) {
                switch (PIN_STATUS(pin)) {
                    case 0:
                        // A moving standing pin is stopped when another pin lies within two steps
                        // behind it (I2F(14)) and within I2F(40) sideways. That other pin gets
                        // status 6.
                        if ((SX(pin) != 0 || SY(pin) != 0)
                                && PY(other) >= PY(pin)
                                && PY(other) - PY(pin) <= pinStep << 1
                                && Math.abs(PX(pin) - PX(other)) <= maxDistX) {
                            SET_SX(pin, 0);
                            SET_SY(pin, 0);
                            PIN_SETSTATUS(other, 6);
                        }
                        break;
                    case 2:
                        if (PIN_HANGLE(pin) == 2
                                && PIN_HANGLE(pin) == PIN_HANGLE(other)) {
                            if (PIN_VANGLE(pin) == PIN_VANGLE(other)
                                    && PIN_VANGLE(pin) == 0) {
                                if (PY(other) >= PY(pin)
                                        && PY(other) - PY(pin) <= pinStep * 3
                                        && Math.abs(PX(pin) - PX(other)) <= maxDistX) {
                                    // The other pin is pushed to exactly three steps (I2F(21))
                                    // behind the lying pin.
                                    SET_PY(other, PY(pin) + (pinStep * 3));
                                }
                            } else {
                                if (PY(other) >= PY(pin)
                                        && PY(other) - PY(pin) <= pinStep * 3
                                        && Math.abs(PX(pin) - PX(other)) <= maxDistX) {
                                    SET_PY(other, PY(pin) + (pinStep * 3));
                                }
                            }
                        }
                        break;
                    default:
                        break;
                }
            }
        }
    }
}
