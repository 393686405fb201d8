package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {

    static int bowling_resultMoney; 
    static int bowling_resultAnim ;
    static int s_shake_x_off;
    static int s_shake_y_off;
    static boolean shake_inProgress;

    static int WTS_x;
    static int WTS_y;
    static int WTS_Y_TOP ;
    static int WTS_Y_BOTTOM;
    static int LANE_HALF_WIDTH ;
    static int LANE_START_DEPTH;
    static int LANE_END_DEPTH ;
    static int LANE_DEPTH ;
    static int LANEIMG_TOP_HALF_WIDTH ;
    static int LANEIMG_BOTTOM_HALF_WIDTH ;
    static int H_1METER_FRONT ;
    static int H_1METER_BACK ;
    static int X_FACTOR;
    static int LANEIMG_OFFSET ;
    static CActor[] s_roomActors;
    static boolean s_isSkillTest;
    static short[] skillTest_param;
    static boolean bowling_blowARack;
    static int game_currentFrame;
    static byte game_currentShot;

    //PIN
    static int[] pin_angle ;
    static int[] displayList;
    static int[] pin_pos ;
    static int[] pin_pos_top ;
    static int[] pin_pos_collision ;
    static int[] pin_out_tick ;
    static int[] pin_counter;
    static int[] pin_initPos;
    static int[] pin_speed ;
    static int[] pin_nxtPos;
    static int[] pin_fall_dir;
    static boolean[] pin_hasCollided;
    static int pin_status;
    static int game_currentPlayer;
    static int bowling_nbSpecial;
    static int[] bowling_nbStrike;
    static int bowling_ballAnim;
    static int bowling_ballAnimFrame;
    static short[] game_specialCount;
    //For Scores
    static byte[] playerShotNumber;
    static int[] playerPinStatus;
    static byte[][] scoreFrame;
    static short[] scoreTotal;
    static int game_wonCash;
    static boolean s_isCollideGate;
    static int s_tmp_step;
    static int s_match_state;
    static javax_microedition_lcdui_Graphics s_g;
    static javax_microedition_lcdui_Image[] s_roomImages;
    static int bowling_laneWidth;
    static int bowling_imgStartOffset;
    static int bowling_laneHeight;
    static int bowling_laneNewHeight;
    static int bowling_horizonX;
    static int bowling_horizonY;
    static int bowling_decalXperLine;
    static int bowling_laneBottomY;
    static int bowling_centerXoffs;
    static int bowling_centerYoffs;
    static boolean s_hasBottomBar;
    static int bowling_cameraPosX;
    static int bowling_cameraPosY;
    static int bowling_bgColor;
    static int bowling_bottomX;
    static int bowling_bottomY;
    static int[] tempBallInMotionPos;
    static int[] spinBallInMotionLeftPos;
    static int[] spinBallInMotionRightPos;
    static ASprite[] s_sprites = new ASprite[37];
    static int validTouchY;

    static ASprite s_spritePinReflection;
    static ASprite s_spriteBallReflection;

    /**
     * Transform 0 means no rotation or mirroring.
     */
    static void bowling_drawRegion(javax_microedition_lcdui_Image src, int x_src, int y_src, int width, int height, int x_dest, int y_dest, int anchor ) {
        s_g.drawRegion(src, x_src, y_src, width, height, 0, x_dest, y_dest, anchor);
    }

    static void bowling_drawPinCollEdge(int index, int Width) {
        int x, y, z;
        int dx, dy, dz, i, max_Width;
        // The ball (index 0) has no collision edge, so the later index-0 test never holds and six
        // nodes are always drawn.
        if (index == 0) {
            return;
        }
        x = PX(index);
        y = PY(index);
        z = PZ(index);
        // Each step is a fifth of the base-to-top vector. For an upright pin with a height of 50,
        // dz = 10, which is halved to 5.
        dx = (PTOPX(index) - x) / 5;
        dy = (PTOPY(index) - y) / 5;
        dz = (PTOPZ(index) - z) / 5;
        if (dx == 0 && dy == 0) {
            dz /= 2;
        }
        // Pose 2 starts one step behind the base and raises each node by half the width.
        if (PIN_HANGLE(index) == 2) {
            x -= dx;
            y -= dy;
            z -= dz;
        }
        max_Width = (index == 0) ? 1 : 6;
        for (i = 0; i < max_Width;) { // draw Width nodes
            int tmp = Width;
            // The last two nodes use half the width. The first node is moved half a step toward
            // the top and the last is pulled back a third of a step.
            if (i >= 4) {
                tmp /= 2;
            }
            int pinx = x + (i * dx) + ((i == 0) ? dx >> 1 : ((i == 5) ? -dx / 3 : 0));
            int piny = y + (i * dy) + ((i == 0) ? dy >> 1 : ((i == 5) ? -dy / 3 : 0));
            int pinz = z + (i * dz) + ((i == 0) ? dz >> 1 : ((i == 5) ? -dz / 3 : 0));

            if (PIN_HANGLE(index) == 2) {
                pinz += Width / 2;
            }
            WTS(F2I(pinx), F2I(piny), F2I(pinz));

            s_g.setColor(0xff00);
            s_g.fillArc(WTS_x - F2I(tmp >> 1), WTS_y, F2I(tmp << 1), F2I(tmp << 1), 0, 360);
            i++;
        }

    }

    static void bowling_drawPins(boolean is_front) {
        int i, pin, alt, angle, angleOffset;
        if (is_front) {
            for (i = 10; i >= 0; i--) {
                pin = displayList[i];
                if (PIN_STATUS(pin) != 8) {
                    if (pin == 0) {
                        // ball
                        if (PZ(0) != 0) {

                            s_g.setClip(0, 0, k_ScreenWidth, bowling_horizonY);
                        }
                        WTS(F2I(PX(0)), F2I(PY(0)), PZ(0));

                        s_spriteBallReflection.PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 2, 0, 0);
                        s_sprites[10].PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 0, 0, 0);
                        s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
                    } else {
                        WTS(F2I(PX(pin)), F2I(PY(pin)), PZ(pin));
                        alt = PIN_VANGLE(pin);
                        angle = PIN_HANGLE(pin);
                        if (angle == 0) {
                            alt = 0;
                        }
                        if (angle == 6 && alt > 5) {
                            alt = 5;
                        }

                        // The frame reset for alt 15 runs before the falling frame is derived, so
                        // it never affects angle 1.
                        if (alt == 15) {
                            alt = 0;
                        }

                        if (angle == 1) // falling animation
                        {
                            angleOffset = 0x180;
                            // Maps the fall direction to a frame 0..6 for a non-negative sum.
                            // Example: direction 0 gives 0x180 % 256 = 128 and 128 * 7 / 256 = 3.
                            // The result is stored back as the pin's vertical angle.
                            alt = ((angleOffset + PFALLDIR(pin)) % 256) * 7 / 256;
                            PIN_SETVANGLE(pin, alt);
                        }

                        // The per-pose clamps keep alt within the frames available for that pose.
                        if (angle == 2 && alt > 13) {
                            alt = 13;
                        }
                        if (angle == 3 && alt > 7) {
                            alt = 7;
                        }
                        if (angle == 5 && alt > 2) {
                            alt = 2;
                        }
                        int posY = WTS_y;
                        int lastParam = 0;
                        // A raised pin pushes its reflection down by twice its height.
                        if (PZ(pin) > 0) {
                            posY += (PZ(pin) << 1);
                            lastParam = 2;

                        }

                        if (PZ(pin) >= 0 && angle == 3) {

                            lastParam = 2;

                        }
                        // Status 12 draws the pin without a reflection.
                        if (PIN_STATUS(pin) != 12) {
                            if (angle == 2 || angle == 3) {
                                s_spritePinReflection.PaintAFrame(s_g, angle, alt, WTS_x, posY + 14, lastParam, 0, 0);
                            } else {

                                s_spritePinReflection.PaintAFrame(s_g, angle, alt, WTS_x, posY, 2, 0, 0);
                            }
                        }
                        s_sprites[13].PaintAFrame(s_g, angle, alt, WTS_x, WTS_y, 0, 0, 0);
                    }
                }
            }
        } else {
            s_isCollideGate = false; // used for judge whether draw ball after draw gate
            for (i = 10; i >= 0; i--) {
                pin = displayList[i];
                if (PIN_STATUS(pin) != 8) {
                    WTS(F2I(PX(pin)), F2I(PY(pin)), PZ(pin));
                    if (pin == 0) {

                        // This is return, not continue: in these match states every displayList
                        // entry after the ball is left undrawn as well.
                        if (s_match_state == 4 || s_match_state == 3 || s_match_state == 2 || (s_match_state == 6 && s_tmp_step == 0)) {
                            return;
                        }
                        // A negative frame skips only the ball; the remaining entries are still
                        // drawn.
                        if (bowling_ballAnimFrame < 0) {
                            continue;
                        }

                        s_spriteBallReflection.PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 2, 0, 0);
                        s_sprites[10].PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 0, 0, 0);
                        s_sprites[10].GetAFrameRect(tempBallInMotionPos, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 0, 0, 0 );
                        
                        // split the touch area at the ball's horizontal center for spin input
                        int tx = (tempBallInMotionPos[0] + tempBallInMotionPos[2]) / 2;

                        spinBallInMotionLeftPos[0] = 0;
                        spinBallInMotionLeftPos[1] = validTouchY;
                        spinBallInMotionLeftPos[2] = tx;
                        spinBallInMotionLeftPos[3] = k_ScreenHeight;
                        
                        spinBallInMotionRightPos[0] = tx;
                        spinBallInMotionRightPos[1] = validTouchY;
                        spinBallInMotionRightPos[2] = k_ScreenWidth;
                        spinBallInMotionRightPos[3] = k_ScreenHeight;
                    } else if (s_isSkillTest) {
                        if (pin == 10) {
                            bowling_drawSmallPin(pin);
                        } else if (pin <= skillTest_param[0]) {
                            bowling_drawGate(pin);
                        }
                    } else {
                        bowling_drawSmallPin(pin);
                    }

                    // Once a gate collision sets the flag, the ball is repainted after every later
                    // entry, so it stays on top of what follows.
                    if (s_isSkillTest && s_isCollideGate && bowling_ballAnimFrame >= 0) {
                        WTS(F2I(PX(0)), F2I(PY(0)), PZ(0));
                        s_sprites[10].PaintAFrame(s_g, bowling_ballAnim, bowling_ballAnimFrame, WTS_x, WTS_y, 0, 0, 0);
                    }
                }
            }
        }
    }


    static void bowling_drawSmallPin(int param_pin) {
        int offsetY;
        int frame;
        // && binds tighter than ||, so the shadow is skipped for pin 5, 8 or 9 only while pin 1, 2
        // or 3 respectively has a status other than 8.
        if (!(param_pin == 5 && PIN_STATUS(1) != 8 || param_pin == 8 && PIN_STATUS(2) != 8 || param_pin == 9 && PIN_STATUS(3) != 8)) {
            s_sprites[15].PaintAFrame(s_g, 4, 0, WTS_x, WTS_y, 0, 0, 0);
        }
        // The frame and vertical offset depend on the pin's row: pin 1, then 2-3, then 4-6, then
        // the rest.
        if (param_pin == 1) {
            offsetY = 2;
            frame = 0;
        } else if (param_pin == 2 || param_pin == 3) {
            offsetY = 1;
            frame = 1;

        } else if (param_pin >= 4 && param_pin <= 6) {
            offsetY = 1;
            frame = 2;
        } else {
            offsetY = 0;
            frame = 3;

        }
        s_sprites[14].PaintAFrame(s_g, 0, frame, WTS_x, WTS_y + offsetY, 0, 0, 0);
    }

    /**
     * Anchor 33 (HCENTER | BOTTOM) places the room image on the horizon computed by the most
     * recent bowling_drawLane, so the lane must be drawn first.
     */
    static void bowling_drawRoom(int width) {
        int i, length;
        s_g.drawImage(s_roomImages[1], 
                bowling_horizonX, bowling_horizonY, 33);

        bowling_drawCeiling(bowling_cameraPosX, bowling_cameraPosY, width);
        length = s_roomActors.length;
        for (i = 0; i < length; i++) {
            // WTS leaves its result in WTS_x and WTS_y, which draw reads next.
            WTS(s_roomActors[i].m_parameters[0], s_roomActors[i].m_parameters[1], s_roomActors[i].m_parameters[2]);
            s_roomActors[i].draw(s_g, WTS_x, WTS_y);

        }
    }

    static void bowling_drawLane(int Height, int max_Height, int startY) {
        int laneY, laneX, step, tlY;

        // The shake adds its x offset to the lane shift and its y offset to the height cut.
        if (shake_inProgress) {
            Height += s_shake_x_off;
            max_Height += s_shake_y_off;
        }
        int x_backup = s_g.getClipX();
        int y_backup = s_g.getClipY();
        int width_backup = s_g.getClipWidth();
        int height_backup = s_g.getClipHeight();
        
        int imageHeight = s_roomImages[0].getHeight();
        bowling_laneWidth = s_roomImages[0].getWidth();
        bowling_imgStartOffset = LANEIMG_OFFSET;
        bowling_laneHeight = s_roomImages[0].getHeight() - bowling_imgStartOffset;
     
        bowling_laneNewHeight = bowling_laneHeight - max_Height;
        // Kept at least 1 because tlY divides by it.
        if( bowling_laneNewHeight <= 0 ) bowling_laneNewHeight = 1;

        bowling_horizonX = k_ScreenWidth / 2;
        bowling_horizonY = (bowling_laneBottomY) - bowling_laneNewHeight;
        // Fixed-point horizontal shift per source row of the lane image.
        bowling_decalXperLine = I2F( Height - bowling_centerXoffs ) / bowling_laneHeight;
        bowling_horizonX -= F2I( bowling_centerYoffs * bowling_decalXperLine );

        int offset = 0;

        if (bowling_laneBottomY < bowling_laneNewHeight) {
            offset = bowling_laneNewHeight - bowling_laneBottomY;
        }
        // Strip height in screen rows, forced to at least 1 so the loop advances and the minY
        // rounding does not divide by zero.
        int hhh = (bowling_laneNewHeight - offset) * startY / imageHeight;
        if( hhh <= 0 )
            hhh = 1;
        // The last drawn row is limited to the clip's bottom, and the first to the clip's top or
        // to offset. The first row is rounded down to a whole strip.
        int boby = ( (bowling_laneNewHeight >= height_backup + y_backup - bowling_horizonY) ? (height_backup + y_backup - bowling_horizonY) : (bowling_laneNewHeight));
        int minY = (offset <= (y_backup - bowling_horizonY)) ? (y_backup - bowling_horizonY - 1 ) : offset;
        minY = (minY / hhh) * hhh;

        // draw the lane strip by strip, shifted per line for perspective; fill the sides with the background color
        s_g.setColor(bowling_bgColor);
        laneX = 0;
        for (laneY = minY; laneY < boby; laneY += hhh) {
            // Maps a screen row to a source row. Example: laneHeight 200 and laneNewHeight 100 map
            // row 50 to 100.
            tlY = bowling_laneHeight * laneY / bowling_laneNewHeight;
            laneX = bowling_horizonX +  F2I(bowling_decalXperLine * tlY);

            // The last strip is cut short so it never reads past the image.
            if (tlY + hhh > bowling_laneHeight) {
                step = bowling_laneHeight - tlY;
            } else {
                step = hhh;
            }

            // Anchor 17 (HCENTER | TOP) centers each strip on laneX. The lane's sides are filled
            // with the background color.
            bowling_drawRegion(s_roomImages[0], 0, bowling_imgStartOffset + tlY, bowling_laneWidth, step, laneX, bowling_horizonY + laneY, 17);
            if ((laneX - (bowling_laneWidth >> 1)) > 0) {
                s_g.fillRect(0, bowling_horizonY + laneY, laneX - (bowling_laneWidth >> 1), step);
            }

            if (((bowling_laneWidth >> 1) + laneX) < k_ScreenWidth) {
                s_g.fillRect((bowling_laneWidth >> 1) + laneX, bowling_horizonY + laneY, k_ScreenWidth - laneX + (bowling_laneWidth >> 1), step);
            }
        }

        // These record the last strip drawn. If the loop does not run, laneX stays 0 and laneY
        // stays minY.
        bowling_bottomX = laneX;
        bowling_bottomY = bowling_horizonY + laneY + hhh;

        s_g.setClip(x_backup, y_backup, width_backup, height_backup);
    }

    static void bowling_initCore() {
        int i;
        // The arrays are allocated on the first call only and zeroed on later calls. The 33-long
        // arrays hold three slots for each of the 11 entries (ball 0, pins 1..10). pin_out_tick
        // holds two slots per entry, as used by bowling_pinPosSpeedAngleReset.
        if (pin_pos == null) {
            pin_out_tick = new int[22];
            pin_pos = new int[33];
            pin_pos_top = new int[33];
            pin_pos_collision = new int[33];
            pin_fall_dir = new int[11];
            pin_nxtPos = new int[33];
            pin_angle = new int[11];
            pin_speed = new int[33];
            displayList = new int[11];
            pin_hasCollided = new boolean[11];
            pin_counter = new int[11];
        } else {
            for (i = 0; i < 33; i++) {
                pin_pos[i] = 0;
                pin_pos_top[i] = 0;
                pin_pos_collision[i] = 0;
                pin_nxtPos[i] = 0;
                pin_speed[i] = 0;
            }
            for (i = 0; i < 11; i++) {
                pin_fall_dir[i] = 0;
                pin_angle[i] = 0;
                displayList[i] = 0;
                pin_hasCollided[i] = false;
                pin_counter[i] = 0;
                pin_out_tick[i << 1] = 0;
                pin_out_tick[(i << 1) + 1] = 0;
            }
        }
    }

    static void bowling_initMatch() {
        int player, i;
        for (player = 0; player < 4; player++) {
            playerShotNumber[player] = 0;
            // 1023 sets the low ten bits, matching the pin indices 0..9 that
            // bowling_resetBallAndPins tests with PIN_ALIVE.
            playerPinStatus[player] = 1023;
            scoreTotal[player] = 0;
            // Each player has 28 score bytes, all cleared here.
            for (i = 0; i < 28; i++) {
                scoreFrame[player][i] = 0;
            }

            bowling_nbStrike[player] = 0;
        }

        game_currentPlayer = 0;
        game_currentShot = 0;
        game_currentFrame = 0;
        bowling_blowARack = false;
        bowling_nbSpecial = 0;
        bowling_resultAnim = -1;
        bowling_resultMoney = 0;

        for (player = 0; player < 4; player++) {
            game_specialCount[player] = 0;
        }
        game_wonCash = 0;
    }

    static void bowling_setPlayerTurn() {
        int player;
        player = game_currentPlayer;
        game_currentShot = playerShotNumber[player];
        // Two shots per frame, with the last frame clamped to 9 so its extra shot stays in frame
        // 9; shot 20 gives 10, which becomes 9.
        game_currentFrame = game_currentShot / 2;

        if (game_currentFrame > 9) {
            game_currentFrame = 9;
        }
        pin_status = playerPinStatus[player];
    }

    /**
     * Returns the running total through the given frame by recursing down to frame 0, so frame 9
     * adds up all ten frames. Any frame above 9 returns frame 9's total. Example: strike in frame
     * 0, then 3 and 4 in frame 1, gives 17 for frame 0 and 24 for frame 1.
     */
    static int bowling_frameScore(int player, int frame) {
        int score = 0;

        if (frame > 9) {
            score = bowling_frameScore(player, frame - 1);
        } else {
            if (frame > 0) {
                score += bowling_frameScore(player, frame - 1);
            }
            // The last frame has no bonus; it sums the three shots read through frameShot1Score at
            // slots 9, 10 and 11.
            if (frame == 9) {
                score += frameShot1Score(player, 9) + frameShot1Score(player, 10) + frameShot1Score(player, 11);
            } else {
                score += frameShot1Score(player, frame) + frameShot2Score(player, frame);
                // A strike adds the next two shots. If the next frame is also a strike, or is the
                // last frame, the second bonus shot is read as shot one of frame + 2 instead of
                // shot two of frame + 1.
                if (frameShot1Score(player, frame) == 10) {
                    score += frameShot1Score(player, frame + 1);
                    if (frameShot1Score(player, frame + 1) == 10 || frame + 1 >= 9) {
                        score += frameShot1Score(player, frame + 2);
                    } else {
                        score += frameShot2Score(player, frame + 1);
                    }
                } else if (frameShot1Score(player, frame) + frameShot2Score(player, frame) == 10) {
                    score += frameShot1Score(player, frame + 1);
                }
            }
        }

        return score;
    }

    static void bowling_resetBallAndPins() {
        int i;
        bowling_ballAnim = -1;
        bowling_ballAnimFrame = -1;
        displayList[0] = 0;
        bowling_pinPosSpeedAngleReset(0);
    
        // In a skill test only the ball is reset; pins 1..10 and their displayList entries keep
        // their previous values.
        if (s_isSkillTest) {
            return;
        }
        for (i = 1; i < 11; i++) {
            displayList[i] = i;
            bowling_pinPosSpeedAngleReset(i);
            // pin_initPos holds integer x,y pairs, two ints per pin, converted here with I2F.
            SET_PX(i, I2F(pin_initPos[(i - 1) * 2]));
            SET_PY(i, I2F(pin_initPos[(i - 1) * 2 + 1]));
            // Pins already knocked down get status 8, which both drawing passes skip.
            if (!PIN_ALIVE(i - 1)) {
                PIN_SETSTATUS(i, 8);
            }
        }
    }

    static void bowling_resetFocusLaneAndCamera() {

        bowling_setLaneParameter( 1 );      
        bowling_centerXoffs = (0);
        bowling_centerYoffs = (44);
        bowling_cameraPosX = 0;
        bowling_cameraPosY = -100;
        bowling_laneBottomY = k_bowling_laneBottomY_1;
        s_hasBottomBar = false;
    }

    
     static void bowling_resetNormalLaneAndCamera() {

        bowling_setLaneParameter( 0 );
        
        bowling_cameraPosX = 0;
        bowling_cameraPosY = 0;
        bowling_centerXoffs = 0;
        bowling_centerYoffs = -10;
        bowling_laneBottomY = k_bowling_laneBottomY_0;
        s_hasBottomBar = true;
        // The visible lane ends above the bottom bar.
        bowling_laneBottomY = bowling_laneBottomY - (k_bottomBar_height);
        
     }

     static void bowling_setLaneParameter( int laneType ) {
        // In both lane types, LANE_DEPTH equals LANE_END_DEPTH minus LANE_START_DEPTH.
        if ( laneType == 0 ) {
            LANE_HALF_WIDTH = 65;
            LANE_START_DEPTH = 0;
            LANE_END_DEPTH = 1820;
            LANE_DEPTH = 1820;
            LANEIMG_TOP_HALF_WIDTH = 25;
            LANEIMG_BOTTOM_HALF_WIDTH = 155;
            H_1METER_FRONT = 8;
            H_1METER_BACK = 1;
            X_FACTOR = 14;

            WTS_Y_BOTTOM = 252;
            WTS_Y_TOP = 1567;                   
            LANEIMG_OFFSET = 0;
        } else {
            LANE_HALF_WIDTH = 65;
            LANE_START_DEPTH = 1650;
            LANE_END_DEPTH = 1955;
            LANE_DEPTH = 305;
            LANEIMG_TOP_HALF_WIDTH = 91;
            LANEIMG_BOTTOM_HALF_WIDTH = 155;
            H_1METER_FRONT = 6;
            H_1METER_BACK = 1;
            X_FACTOR = 2;
            WTS_Y_BOTTOM = 112;
            WTS_Y_TOP = 192;                     
            LANEIMG_OFFSET = 67;

        }
      }
    
    
static void bowling_pinPosSpeedAngleReset(int pin)
{
	SET_PX(pin,0);
	SET_PY(pin,0);
	SET_PZ(pin,0);

	SET_SX(pin,0);
	SET_SY(pin,0);
	SET_SZ(pin,0);

	PIN_SETOUTTICK(pin<<1,0);
	PIN_SETOUTTICK((pin<<1)+1,0);

	PIN_RESET(pin);
}

}
