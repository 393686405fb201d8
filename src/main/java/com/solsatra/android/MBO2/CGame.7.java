package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
    static int WTS_x, WTS_y;
    static int bowling_horizonX, bowling_horizonY;
    static int[] displayList;
    static boolean is_first_hit;
    static boolean is_sevenAndten;
    static boolean is_split;
    static int[] pin_counter;
    static boolean[] pin_hasCollided;
    static CActor s_actorSpark;
    static javax_microedition_lcdui_Graphics s_g;
    static boolean s_isCollideGate;
    static javax_microedition_lcdui_Image[] s_roomImages;
    static int s_shake_x_off;
    static int s_shake_y_off;
    static int bowling_centerXoffs;
    static int[] pin_initPos;
    static boolean shake_inProgress;
    static short[] skillTest_param;

    /**
     * Resolves every hit between pin_counter1 and the other indices from 10 down to 0 and returns
     * true if any occurred. pin_hasCollided is set here but not cleared here.
     */
    static boolean bowling_checkCollision(int pin_counter1) {
        boolean isCollided = false;
        int SIZE_PIN_W = I2F(7);
        int SIZE_PIN_T = I2F(7);

        // nTan2 stays 2 for every hit on indices 10..1. It becomes 15 only inside the index 0
        // branch, which the descending loop reaches last.
        int nTan2 = 2;
        for (int i = 10; i >= 0; i--) {
            // Skips indices already hit, those with status 8, and pin_counter1 itself.
            if (!pin_hasCollided[i] && PIN_STATUS(i) != 8 && i != pin_counter1) {
                if (i == 0) {
                    if ((SX(pin_counter1) != 0 || SY(pin_counter1) != 0) && PIN_HANGLE(pin_counter1) != 2
                            || (PIN_HANGLE(pin_counter1) == 2 || PIN_HANGLE(pin_counter1) == 0) && PY(i) > PY(pin_counter1)
                            || SX(i) == 0 && SY(i) == 0 || PIN_STATUS(0) == 3 || PIN_STATUS(0) == 4) {
                        continue;
                    }
                    // This size is set only for index 0, which is tested last, so it never affects
                    // the other indices in this call.
                    if (PY(pin_counter1) > I2F(pin_initPos[13]) - 800) {
                        SIZE_PIN_T = I2F(16);
                    } else {
                        SIZE_PIN_T = I2F(13);
                    }
                    // Both tops must be refreshed before the overlap test, which reads PTOPX/Y/Z.
                    updatePinTopPos(pin_counter1);
                    updatePinTopPos(i);
                    boolean checkCollision = bowling_checkCollision(pin_counter1,
                            i, SIZE_PIN_W, SIZE_PIN_T);

                    // Both the miss and the hit set nTan2 to 15. The hit leaves it at 15 when the
                    // pushes below are computed.
                    if (!checkCollision) {
                        nTan2 = 15;
                        continue;
                    }

                    if (PY(i) > I2F(1981)) {
                        nTan2 = 15;
                        continue;
                    }

                    if (PIN_HANGLE(pin_counter1) != 2) {
                        // The spark copy reads WTS_x and WTS_y right after the WTS call, so the
                        // call must come first.
                        CActor s_actorbanana = CActor.clone(s_actorSpark, true);
                        WTS(F2I(PX(pin_counter1) + SX(pin_counter1)), F2I(PY(pin_counter1) + SY(pin_counter1)), PZ(pin_counter1) + SZ(pin_counter1));
                        s_actorbanana.m_parameters[0] = (short) WTS_x;
                        s_actorbanana.m_parameters[1] = (short) WTS_y;
                    }
                    nTan2 = 15;
                } else {
                    if (SX(pin_counter1) == 0 && SY(pin_counter1) == 0 && PIN_STATUS(pin_counter1) != 5 || PY(i) > I2F(1969)
                            || (SX(i) != 0 || SY(i) != 0 || SZ(i) != 0) && PIN_HANGLE(i) != 2 || PIN_HANGLE(pin_counter1) == 3
                            && (PIN_STATUS(pin_counter1) == 5 || PIN_STATUS(pin_counter1) == 6) && PIN_STATUS(i) != 0
                            && PIN_STATUS(pin_counter1) != 0 && PY(i) < PY(pin_counter1)) {
                        continue;
                    }
                    updatePinTopPos(pin_counter1);
                    updatePinTopPos(i);
                    boolean checkCollision = bowling_checkCollision(pin_counter1,
                            i, SIZE_PIN_W, SIZE_PIN_T);
                    if (!checkCollision) {
                        continue;
                    }
                }

                isCollided |= true;

                // Index 0 is never marked, so it stays testable in later calls while the other
                // index is excluded.
                if (i != 0) {
                    pin_hasCollided[i] = true;
                }
                pin_hasCollided[pin_counter1] = true;

                // Uses the collision points the overlap test just stored, not the pin positions.
                int angle = math_atan(PCOLLISIONX(i) - PCOLLISIONX(pin_counter1), PCOLLISIONY(i) - PCOLLISIONY(pin_counter1));
                int adjustedAngle;
                if (!is_split) {
                    adjustedAngle = math_adjust_atany(angle, 7);
                } else {
                    adjustedAngle = math_adjust_atanx(angle, 10);
                }

                // The overlap test just set PFALLDIR of both indices to 1, so the sign factor here
                // is always +1 and both get adjustedAngle.
                SET_PFALLDIR(pin_counter1, (PFALLDIR(pin_counter1) > 0 ? 1 : -1) * adjustedAngle);
                SET_PFALLDIR(i, (PFALLDIR(i) > 0 ? 1 : -1) * adjustedAngle);
                int cosf = math_cos(adjustedAngle);
                int sinf = math_sin(adjustedAngle);

                // Relative push along the hit direction, scaled by 2/(2+nTan2). With nTan2 2 that
                // is half the difference of the two projections; with 15 it is 2/17 of it.
                int v3 = (SX(pin_counter1) * cosf + SY(pin_counter1) * sinf - (SX(i) * cosf + SY(i) * sinf)) * 2 / (2 + nTan2);

                // Each scale is done as a multiply, then a divide, so integer truncation happens
                // once per factor. Here ×5/4: 100 becomes 500, then 125.
                SET_SY(pin_counter1, SY(pin_counter1) * 5);
                SET_SY(pin_counter1, SY(pin_counter1) / 4);

                SET_SX(pin_counter1, SX(pin_counter1) * 5);
                SET_SX(pin_counter1, SX(pin_counter1) / 4);
                SET_SX(pin_counter1, SX(pin_counter1) - F2I(F2I(v3 * nTan2 * cosf)));
                SET_SY(pin_counter1, SY(pin_counter1) - F2I(F2I(v3 * nTan2 * sinf)));
                // ×7/8, then ×5/6 below. For example 96 becomes 84, then 70.
                SET_SX(pin_counter1, SX(pin_counter1) * 7);
                SET_SX(pin_counter1, SX(pin_counter1) / 8);
                SET_SY(pin_counter1, SY(pin_counter1) * 7);
                SET_SY(pin_counter1, SY(pin_counter1) / 8);

                SET_SX(pin_counter1, SX(pin_counter1) * 5);
                SET_SX(pin_counter1, SX(pin_counter1) / 6);

                if (SY(pin_counter1) < 0) {
                    SET_SY(pin_counter1, 0);
                }

                if (i == 0) {
                    if (PIN_HANGLE(pin_counter1) != 2) {
                        if (SY(0) > 1050) {
                            PIN_SETSTATUS(pin_counter1, 1);
                            PIN_SETHANGLE(pin_counter1, 3);
                            if (Math.abs(PX(i) - PX(pin_counter1)) < 580 && PY(i) - PY(pin_counter1) < 0) {
                                PIN_SETVANGLE(pin_counter1, 4);
                            } else {
                                is_first_hit = true;
                                if (SX(pin_counter1) > 0) {
                                    PIN_SETVANGLE(pin_counter1, 7);
                                } else {
                                    PIN_SETVANGLE(pin_counter1, 7);
                                }
                                SET_PX(pin_counter1, PX(pin_counter1) + SX(pin_counter1) / 2);
                                SET_PY(pin_counter1, PY(pin_counter1) + (SY(pin_counter1) / 4));
                            }
                            SET_SZ(pin_counter1, 4);
                            SET_SY(pin_counter1, SY(pin_counter1) * 2);
                        } else {
                            SET_SZ(pin_counter1, 3);
                            if (PIN_STATUS(pin_counter1) == 5) {
                                PIN_SETHANGLE(pin_counter1, 2);
                            } else {
                                PIN_SETHANGLE(pin_counter1, 3);
                                if (SX(pin_counter1) > 0) {
                                    PIN_SETVANGLE(pin_counter1, 7);
                                } else {
                                    PIN_SETVANGLE(pin_counter1, 7);
                                }
                            }
                            SET_PX(pin_counter1, PX(pin_counter1) + SX(pin_counter1) / 2);
                            SET_PY(pin_counter1, PY(pin_counter1) + (SY(pin_counter1) / 4));
                            is_first_hit = true;
                            PIN_SETSTATUS(pin_counter1, 2);
                            SET_SY(pin_counter1, SY(pin_counter1) * 3);
                            SET_SY(pin_counter1, SY(pin_counter1) / 2);
                        }
                        // Index 0 gets a quarter of the push a pin gets at the lines further down.
                        // Note that >>2 rounds negative values toward minus infinity.
                        SET_SX(i, SX(i) + (F2I(F2I(cosf * (v3 * 2))) >> 2));
                        SET_SY(i, SY(i) + (F2I(F2I(sinf * (v3 * 2))) >> 2));
                    } else {
                        if (PY(0) < PY(pin_counter1)) {
                            if (Math.abs(PX(pin_counter1) - PX(i)) <= 5) {
                                SET_SY(pin_counter1, SY(0));
                            } else {
                                if (PX(i) > PX(pin_counter1)) {
                                    SET_SY(pin_counter1, SY(0));
                                    SET_SX(pin_counter1, SX(pin_counter1) - 300);
                                    SET_SX(pin_counter1, SX(pin_counter1) * 5);
                                    SET_SX(pin_counter1, SX(pin_counter1) / 6);
                                    PIN_SETVANGLE(pin_counter1, PIN_VANGLE(pin_counter1) + 1);
                                } else {
                                    SET_SY(pin_counter1, SY(0));
                                    SET_SX(pin_counter1, SX(pin_counter1) + 300);
                                    SET_SX(pin_counter1, SX(pin_counter1) * 5);
                                    SET_SX(pin_counter1, SX(pin_counter1) / 6);
                                    PIN_SETVANGLE(pin_counter1, PIN_VANGLE(pin_counter1) - 1);
                                }
                            }
                        }
                    }
                    // Applies only when the 7-10 flag is set and the angle is within 40 of 0, 128
                    // or 256. The pin is then pushed sideways only, at twice its SX.
                    if (is_sevenAndten && (Math.abs(128 - adjustedAngle) < 40 || 256 - adjustedAngle < 40 || adjustedAngle < 40)) {
                        if (SX(pin_counter1) > 0) {
                            PIN_SETVANGLE(pin_counter1, 5);
                        } else {
                            PIN_SETVANGLE(pin_counter1, 6);
                        }
                        SET_SX(pin_counter1, SX(pin_counter1) * 2);
                        SET_SY(pin_counter1, 0);
                    }
                } else {
                    SET_SX(i, SX(i) + F2I(F2I(cosf * (v3 * 2))));
                    SET_SY(i, SY(i) + F2I(F2I((v3 * 2) * sinf)));
                    SET_SX(pin_counter1, SX(pin_counter1) * 5);
                    SET_SX(pin_counter1, SX(pin_counter1) / 6);

                    if (PY(pin_counter1) > PY(i)) {
                        SET_SY(pin_counter1, SY(pin_counter1) * 3);
                        SET_SY(pin_counter1, SY(pin_counter1) / 2);
                        SET_SY(i, SY(i) * 4);
                        SET_SY(i, SY(i) / 3);
                    } else {
                        SET_SY(i, SY(pin_counter1) * 3);
                        SET_SY(i, SY(pin_counter1) / 2);
                        SET_SY(pin_counter1, SY(i) * 4);
                        SET_SY(pin_counter1, SY(i) / 3);
                    }

                    // Cleared on every pin-to-pin hit. Only the shaking-down path below writes a
                    // new value.
                    pin_counter[i] = 0;

                    switch (PIN_STATUS(pin_counter1)) {
                        case 0:
                            PIN_SETSTATUS(pin_counter1, 6);
                            break;
                        case 1:
                            if (SZ(pin_counter1) < 0) {
                                PIN_SETSTATUS(pin_counter1, 3);
                                PIN_SETHANGLE(pin_counter1, 2);
                            }
                            if (SY(pin_counter1) < 200) {
                                PIN_SETSTATUS(i, 2);
                            } else {
                                PIN_SETSTATUS(i, 1);
                                SET_SZ(i, 3);
                            }
                            break;
                        case 2:
                            if (SY(0) < 320) {
                                PIN_SETSTATUS(pin_counter1, 5);
                                PIN_SETSTATUS(i, 6);
                            } else {
                                if (SY(pin_counter1) > 100) {
                                    PIN_SETSTATUS(pin_counter1, 2);
                                } else {
                                    PIN_SETSTATUS(pin_counter1, 3);
                                }
                                PIN_SETSTATUS(i, 3);
                            }
                            break;
                        case 3:
                        case 9:
                            PIN_SETSTATUS(i, 5);
                            PIN_SETSTATUS(pin_counter1, 5);
                            break;
                        case 5:
                            PIN_SETSTATUS(pin_counter1, 7);
                            if (PIN_STATUS(i) == 5) {
                                PIN_SETSTATUS(pin_counter1, 7);
                            }

                            // The retest with width ×4/5 (I2F(7)*4/5) also overwrites both
                            // collision points and PFALLDIR.
                            if (bowling_checkCollision(pin_counter1,
                                    i, SIZE_PIN_W * 4 / 5, SIZE_PIN_T) && PIN_STATUS(i) != 11) {
                                PIN_SETSTATUS(i, 6);
                            } else {
                                if (PIN_STATUS(i) == 0) {
                                    if (Math.abs(SX(i)) == 0
                                            && Math.abs(SY(i)) == 0) {
                                        PIN_SETHANGLE(i, 5);

                                        PIN_SETSTATUS(i, 10);
                                        CDebug._trace("pin " + i + "shaking");

                                    } else {
                                        // Wraps VANGLE+3 into 0..13 by whole turns of 14. 12 gives
                                        // 15, then 1; -5 gives -2, then 12.
                                        int longTotal = PIN_VANGLE(pin_counter1);

                                        longTotal += 3;
                                        while (longTotal > 13) {
                                            longTotal -= 14;
                                        }
                                        while (longTotal < 0) {
                                            longTotal += 14;
                                        }

                                        pin_counter[i] = longTotal;
                                        PIN_SETHANGLE(i, 6);
                                        PIN_SETSTATUS(i, 11);
                                        CDebug._trace("pin " + i + "shaking down");
                                    }
                                }
                            }
                            break;
                        case 6:
                        case 7:
                            if (PIN_HANGLE(i) == 2) {
                                if (PX(pin_counter1) < PX(i)) {
                                    SET_PX(i, PX(i) + ((SIZE_PIN_W * 2) / 3));
                                    SET_PX(pin_counter1, PX(pin_counter1) - ((SIZE_PIN_W * 2) / 3));
                                    SET_SX(i, SX(i) + 15);
                                    SET_SX(pin_counter1, SX(pin_counter1) - 15);
                                } else {
                                    SET_PX(i, PX(i) - ((SIZE_PIN_W * 2) / 3));
                                    SET_PX(pin_counter1, PX(pin_counter1) + ((SIZE_PIN_W * 2) / 3));
                                    SET_SX(i, SX(i) - 15);
                                    SET_SX(pin_counter1, SX(pin_counter1) + 15);
                                }
                                if (PY(pin_counter1) < PY(i)) {
                                    SET_PY(i, PY(i) + ((SIZE_PIN_W * 2) / 3));
                                    SET_PY(pin_counter1, PY(pin_counter1) - ((SIZE_PIN_W * 2) / 3));
                                    SET_SY(i, SY(i) + 30);
                                } else {
                                    SET_PY(i, PY(i) - ((SIZE_PIN_W * 2) / 3));
                                    SET_PY(pin_counter1, PY(pin_counter1) + ((SIZE_PIN_W * 2) / 3));
                                    SET_SY(pin_counter1, SY(pin_counter1) + 30);
                                }
                            } else {
                                PIN_SETSTATUS(i, 6);
                                PIN_SETHANGLE(i, 6);
                            }
                            break;
                        default:
                            break;
                    }

                    // After the status switch, a pin left at status 0 must have no SX.
                    if (PIN_STATUS(i) == 0 && SX(i) != 0) {
                        CDebug._trace("!!!STILL PIN HAVING NOT NULL SPEED !!! " + i);
                        SET_SX(i, 0);
                    }
                }

                // No SY may leave a collision negative, for either index.
                if (SY(pin_counter1) < 0) {
                    SET_SY(pin_counter1, 0);
                }

                if (SY(i) < 0) {
                    SET_SY(i, 0);
                }
            }
        }

        return isCollided;
    }

    /**
     * Tests pin_counter1 against pin_counter2 and stores the first overlapping sample pair as
     * their collision points. On a hit it also sets PFALLDIR of both to 1.
     */
    static boolean bowling_checkCollision(int pin_counter1, int pin_counter2, int SIZE_PIN_W, int SIZE_PIN_T) {
        int nB,
                nB2;
        int pin_counter1_posX = PX(pin_counter1);
        int pin_counter1_posY = PY(pin_counter1);
        int pin_counter1_posZ = PZ(pin_counter1);
        int pin_counter2_posX = PX(pin_counter2);
        int pin_counter2_posY = PY(pin_counter2);
        int pin_counter2_posZ = PZ(pin_counter2);

        // Step is a fifth of the base-to-top offset, truncated toward zero. A 500 offset gives
        // 100, so samples sit at +50, +100 … +400 and +467 from the base.
        int pinSX_inirt_forCollision = (PTOPX(pin_counter1) - pin_counter1_posX) / 5;
        int pinSY_inirt_forCollision = (PTOPY(pin_counter1) - pin_counter1_posY) / 5;
        int pinSZ_inirt_forCollision = (PTOPZ(pin_counter1) - pin_counter1_posZ) / 5;

        int pinSX_inirt_forCollision2 = (PTOPX(pin_counter2) - pin_counter2_posX) / 5;
        int pinSY_inirt_forCollision2 = (PTOPY(pin_counter2) - pin_counter2_posY) / 5;
        int pinSZ_inirt_forCollision2 = (PTOPZ(pin_counter2) - pin_counter2_posZ) / 5;

        // With HANGLE 2 every sample moves back one step, so the samples start a step before the
        // base.
        if (PIN_HANGLE(pin_counter1) == 2) {
            pin_counter1_posY -= pinSY_inirt_forCollision;
            pin_counter1_posX -= pinSX_inirt_forCollision;
            pin_counter1_posZ -= pinSZ_inirt_forCollision;
        }
        if (PIN_HANGLE(pin_counter2) == 2) {
            pin_counter2_posY -= pinSY_inirt_forCollision2;
            pin_counter2_posX -= pinSX_inirt_forCollision2;
            pin_counter2_posZ -= pinSZ_inirt_forCollision2;
        }

        // Each pin is tested as six segments along its axis; the ball (index 0) as one
        for (nB = 0; nB < (pin_counter1 == 0 ? 1 : 6); nB++)
        {
            for (nB2 = 0; nB2 < (pin_counter2 == 0 ? 1 : 6); nB2++)
            {
                // Per-axis box test, not a distance. Samples 4 and 5 use half the width, so the
                // upper end is thinner.
                int tempDistance = SIZE_PIN_W / (nB >= 4 ? 2 : 1)
                        + SIZE_PIN_T / (nB2 >= 4 ? 2 : 1);

                int tmpPx1 = nB * pinSX_inirt_forCollision
                        + pin_counter1_posX
                        + (nB == 0 ? pinSX_inirt_forCollision >> 1
                        : (nB == 5 ? -pinSX_inirt_forCollision / 3 : 0));

                int tmpPx2 = nB2 * pinSX_inirt_forCollision2
                        + pin_counter2_posX
                        + (pin_counter2 == 0 ? 0
                        : (nB2 == 0 ? pinSX_inirt_forCollision2 >> 1
                        : (nB2 == 5 ? -pinSX_inirt_forCollision2 / 3 : 0)));

                int tmpPy1 = nB * pinSY_inirt_forCollision
                        + pin_counter1_posY
                        + (nB == 0 ? pinSY_inirt_forCollision >> 1
                        : (nB == 5 ? -pinSY_inirt_forCollision / 3 : 0));

                int tmpPy2 = nB2 * pinSY_inirt_forCollision2
                        + pin_counter2_posY
                        + (pin_counter2 == 0 ? 0
                        : (nB2 == 0 ? pinSY_inirt_forCollision2 >> 1
                        : (nB2 == 5 ? -pinSY_inirt_forCollision2 / 3 : 0)));

                int tmpPz1 = nB * pinSZ_inirt_forCollision
                        + pin_counter1_posZ
                        + (nB == 0 ? pinSZ_inirt_forCollision >> 1
                        : (nB == 5 ? -pinSZ_inirt_forCollision / 3 : 0));

                int tmpPz2 = nB2 * pinSZ_inirt_forCollision2
                        + pin_counter2_posZ
                        + (pin_counter2 == 0 ? 0
                        : (nB2 == 0 ? pinSZ_inirt_forCollision2 >> 1
                        : (nB2 == 5 ? -pinSZ_inirt_forCollision2 / 3 : 0)));

                if (Math.abs(tmpPx1 - tmpPx2) <= tempDistance
                        && Math.abs(tmpPy1 - tmpPy2) <= tempDistance
                        && Math.abs(tmpPz1 - tmpPz2) <= tempDistance) {
                    if (nB > 2) {
                        SET_PFALLDIR(pin_counter1, 1);
                    } else {
                        SET_PFALLDIR(pin_counter1, 1);
                    }
                    SET_PFALLDIR(pin_counter2, 1);

                    SET_PCOLLISIONX(pin_counter1, tmpPx1);
                    SET_PCOLLISIONY(pin_counter1, tmpPy1);
                    SET_PCOLLISIONZ(pin_counter1, tmpPz1);
                    SET_PCOLLISIONX(pin_counter2, tmpPx2);
                    SET_PCOLLISIONY(pin_counter2, tmpPy2);
                    SET_PCOLLISIONZ(pin_counter2, tmpPz2);
                    return true;
                }
            }
        }
        return false;
    }

    // Returns whether the standing pins form a split; also flags the 7-10 split.
    static boolean bowling_ckeckpinarray() {
        // Standing pins are gathered in ascending order, so each pattern below lists its pins
        // lowest first. Any count other than 2 or 3 returns false.
        int[] standingPins = new int[10];
        int count = 0;
        for (int pin = 1; pin <= 10; pin++) {
            if (PIN_STATUS(pin) != 8) {
                standingPins[count] = pin;
                count++;
            }
        }
        // The 7-10 flag is rewritten on every call, not only when a split is found.
        if (count == 2 && standingPins[0] == 7 && standingPins[1] == 10) {
            is_sevenAndten = true;
        } else {
            is_sevenAndten = false;
        }
        return count == 2 && (standingPins[0] == 2 && standingPins[1] == 6 || standingPins[0] == 3 && standingPins[1] == 4
                || standingPins[0] == 3 && standingPins[1] == 7 || standingPins[0] == 2 && standingPins[1] == 10
                || standingPins[0] == 7 && standingPins[1] == 10 || standingPins[0] == 6 && standingPins[1] == 8
                || standingPins[0] == 4 && standingPins[1] == 9 || standingPins[0] == 5 && standingPins[1] == 7
                || standingPins[0] == 4 && standingPins[1] == 10 || standingPins[0] == 6 && standingPins[1] == 7
                || standingPins[0] == 4 && standingPins[1] == 10) ? true
                : count == 3 && (standingPins[0] == 1 && standingPins[1] == 3 && standingPins[2] == 7
                || standingPins[0] == 1 && standingPins[1] == 2 && standingPins[2] == 10
                || standingPins[0] == 2 && standingPins[1] == 4 && standingPins[2] == 9
                || standingPins[0] == 3 && standingPins[1] == 6 && standingPins[2] == 8
                || standingPins[0] == 2 && standingPins[1] == 7 && standingPins[2] == 10
                || standingPins[0] == 3 && standingPins[1] == 7 && standingPins[2] == 10);
    }

    /**
     * Sorts displayList[from..to] inclusive, ascending by PY. The first entry is the pivot, held
     * in expected while the slots are shifted into its hole. On already ordered input the
     * recursion depth grows with the range length.
     */
    static void bowling_displayListQuickSort(int from, int to) {
        int expected = displayList[from];

        int expectedY = PY(expected);
        int j = to;
        int i = from;

        while (i < j) {
            while (PY(displayList[j]) >= expectedY && i < j) {
                j--;
            }

            if (i != j) {
                displayList[i++] = displayList[j];
            }

            while (PY(displayList[i]) <= expectedY && i < j) {
                i++;
            }

            if (i != j) {
                displayList[j--] = displayList[i];
            }
        }

        // The pivot goes back into the final hole, so every slot in the range is filled again.
        displayList[i] = expected;

        if (from < i) {
            bowling_displayListQuickSort(from, i - 1);
        }

        if (to > i) {
            bowling_displayListQuickSort(i + 1, to);
        }
    }

    static void bowling_drawCeiling(int aX, int aY, int aSplitH) {
        // aX is divided by 5 before the shake offset is added, so the offset itself is not scaled.
        aX = aX / 5;

        if (shake_inProgress) {
            aX += s_shake_x_off;
            aY += s_shake_y_off;
        }

        int clipX = s_g.getClipX(),
                clipY = s_g.getClipY(),
                clipW = s_g.getClipWidth(),
                clipH = s_g.getClipHeight();

        int ceilW = s_roomImages[2].getWidth(),
                ceilH = s_roomImages[2].getHeight();

        int uv_h = s_roomImages[1].getHeight();

        // dx is the horizontal shift per row, divided by ceilH. dy is the top of the ceiling, and
        // a negative dy means rows above it.
        int dx = I2F(aX - bowling_centerXoffs) / ceilH,
                dy = bowling_horizonY - uv_h - ceilH;

        int startSplitY = 0;
        if (dy < 0) {
            startSplitY = -dy;
        }

        // Readapt split ceil line H
        aSplitH = aSplitH * (ceilH - startSplitY) / ceilH;

        // At least 1, so the division below and the loop advance cannot stall.
        if (aSplitH <= 0) {
            aSplitH = 1;
        }

        // Rounds down to a multiple of the strip height. 40 with strips of 6 gives 36.
        int realY = startSplitY / aSplitH * aSplitH;

        // Each strip is shifted horizontally by its distance to the bottom of the ceiling times dx.
        while (realY < ceilH) {
            int left = bowling_horizonX + F2I((ceilH - realY) * dx),
                    recH = realY + aSplitH > ceilH ? ceilH - realY : aSplitH;

            bowling_drawRegion(s_roomImages[2],
                    0,
                    realY,
                    ceilW,
                    recH,
                    left,
                    dy + realY,
                    17);

            realY += aSplitH;
        }

        // The clip is restored to what it was on entry.
        s_g.setClip(clipX, clipY, clipW, clipH);
    }

    static void bowling_drawGate(int pinToDraw) {
        // Number of spots sampled along the ball's last step.
        short spotsToCheck = skillTest_param[0];

        // Odd indices put the gate edge to the right, I2F(15) beyond PX; even indices put it the
        // same distance to the left.
        boolean isPinInflow = ((pinToDraw & 0x01) == 1);
        WTS(F2I(PX(pinToDraw)), F2I(PY(pinToDraw)), 0);

        int hhZ = PZ(pinToDraw);

        // Width is hhZ/15+1, at least 1 for non-negative hhZ. The stripe is deltaY tall at
        // 3*deltaY above the base: hhZ 20 gives width 2 and rows -15..-10.
        int deltaX = (hhZ / 15) + 1;
        int deltaY = (hhZ / 4);
        int deltaY2 = deltaY * 3;

        int speedY = SY(0);
        int dist_y = Math.abs(PY(pinToDraw) - PY(0));

        // Runs only if the pin is within one ball step in y. It never runs when SY(0) is 0 or
        // less.
        if (dist_y < speedY) {
            int posX = PX(0) - SX(0);
            int posY = PY(0) - SY(0);
            // Step back along the ball's last move and test each spot against the gate
            for (int xxx = 0; !s_isCollideGate && xxx < spotsToCheck; xxx++) {
                int absY = Math.abs(PY(pinToDraw) - posY);

                if (absY < speedY) {
                    int temp_x;
                    if (isPinInflow) {
                        temp_x = PX(pinToDraw) + I2F(15);
                        if (posX <= temp_x) {
                            // s_isCollideGate is only set here, never cleared. Once true, the loop
                            // is skipped and the gate keeps the hit colour.
                            s_isCollideGate = true;
                            break;
                        }
                    } else {
                        temp_x = PX(pinToDraw) - I2F(15);
                        if (posX >= temp_x) {
                            s_isCollideGate = true;
                            break;
                        }
                    }
                }
                // Spots are tested in this order: the previous position, the full step, 1/2 of it,
                // 1/3 of it, and so on. With SX(0) 90 the offsets are 0, 90, 45, 30.
                posX = PX(0) - SX(0) + (SX(0) / (xxx + 1));
                posY = PY(0) - SY(0) + (SY(0) / (xxx + 1));
            }
        }

        if (s_isCollideGate) {
            // Each channel is 128+3*hhZ, which stays within 0..255 only for hhZ up to 42. hhZ 20
            // gives 188.
            s_g.setColor((128 + hhZ * 3) << 16);
        } else {
            s_g.setColor(((128 + hhZ * 3) << 16) | ((128 + hhZ * 3) << 8) | (128 + hhZ * 3));
        }

        if (isPinInflow) {
            s_g.fillRect(WTS_x - deltaX, WTS_y - hhZ, deltaX, hhZ);
            s_g.setColor(255);
            s_g.fillRect(WTS_x - deltaX, WTS_y - deltaY2, deltaX, deltaY);
        } else {
            s_g.fillRect(WTS_x, WTS_y - hhZ, deltaX, hhZ);
            s_g.setColor(255);
            s_g.fillRect(WTS_x, WTS_y - deltaY2, deltaX, deltaY);
        }
    }
}
