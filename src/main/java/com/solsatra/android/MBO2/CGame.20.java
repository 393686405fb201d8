package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {

    static ASprite[]        s_sprites                               = new ASprite[ 37 ];

    static String[]         s_commonTexts;
    static String[]         s_levelTexts;

    static int              s_frameCount;
    static int              s_timer;

    static int              s_gameState                             = 0;
    static int              s_match_state;

    static int              s_curChallengeSpecialShot;
    static int              s_curChallengeCredit;
    static boolean          s_isCurChallengeSetSuccess;
    static int              s_curGameMode;

    static boolean          s_bForceReplay;

    static boolean          s_isCareerMode;

    static ASprite              s_fontMain;
    static ASprite              s_fontSmall;
    static ASprite              s_fontEffect;

    // game data
    static boolean          s_isSkillTest;

    static int bowling_nbPinDown;           // how many pin down from last hit
    static int bowling_nbSpecial;           // number of special shot received
    static int game_currentPlayer;

    static int[] bowling_specialResult;

    static int           s_curDanceVideo;

    static int              WTS_x;
    static int              WTS_y;
    static int              X_FACTOR;
    static int              bowling_ballAnim;
    static int              bowling_ballAnimFrame;
    static int              bowling_directionX;
    static int              bowling_directionY;
    static int              bowling_horizonX;
    static int              bowling_horizonY;
    static int              bowling_laneNewHeight;
    static int              bowling_resultMoney;
    static int              bowling_scoreBarStr;
    static int[]            pin_pos;
    static CActor           s_actorBall;
    static CActor           s_actorBallArrowL;
    static CActor           s_actorBallArrowR;
    static CActor           s_actorSetup;
    static CActor           s_actorShiningDollar;
    static CActor           s_actorSpin;
    static String           s_bottomString;
    static int              s_currentSpin;
    static javax_microedition_lcdui_Graphics s_g;
    static boolean          s_hasBottomBar;
    static int              s_haveShowTutorial;
    static boolean          s_isCollideGate;
    static int[]            s_rgbDirLine;
    static int              s_rgbDirLineH;
    static int              s_rgbDirLineW;
    static boolean          s_skipAI;
    static int              s_tmp3;
    static int              s_tmp_step;
    static int              s_spinAnimOffsetX;
    static int              s_lane_quality;
    static int[]            showFrameScorePos;
    static int[]            inGameIconForShowFrameRect;

    static void paintMatchShootResult() {

        if ( s_skipAI )
            return;

        boolean isRoomPaintOK = true;

        int     starEffectX, starEffectY, starEffectW, starEffectH;

        // When a skill test hits the gate, room view 2 is drawn instead of the focus view, and the
        // display list is left unsorted.
        if ( s_isSkillTest && s_isCollideGate ) {
            isRoomPaintOK = false;
        } else {
            bowling_displayListQuickSort( 0, 10 );
        }


        if ( isRoomPaintOK ) {
            paintFocusView();
        } else {
            paintRoom( 2 );
        }

        bowling_drawPins( isRoomPaintOK );

            // draw soft key
        if ( s_curDanceVideo >= 0 && s_bForceReplay == false && bowling_scoreBarStr != 58 && s_curGameMode != 2 && s_gameState != 10) {
            drawSoftKeyCommand( null, s_commonTexts[ 53 ] );
        }

        // show more info in challenge mode
        if ( s_curGameMode == 2 ) {
            paintMatchShootResultChallengeMode();
        }
        else
            if ( s_tmp_step == 1 ) {

                boolean strikeEffect = false;

                // Codes 59, 60 and 63 get the star effect here; challenge mode uses only 62.
                if ( ( bowling_scoreBarStr == 60 || bowling_scoreBarStr == 59 ) || bowling_scoreBarStr == 63 ) {
                    strikeEffect = true;
                }

                // The bar opens from half to full height over k_alphaRect_frames and is then
                // capped. With a height of 40 and 10 frames, s_timer 5 gives 20 + 20 = 40.
                int     alphaRectH    = k_scoreBar_alphaRect_H / 2 + ( s_timer * k_scoreBar_alphaRect_H / k_alphaRect_frames );

                if (    alphaRectH >= k_scoreBar_alphaRect_H ) {
                    alphaRectH = k_scoreBar_alphaRect_H;
                }
                // In the last k_alphaRect_frames the bar shrinks back by half its height, reaching
                // H/2 at k_result_show_time. It only goes below zero if s_timer runs more than
                // k_alphaRect_frames past k_result_show_time, which the check below guards.
                if ( s_timer > k_result_show_time - k_alphaRect_frames ) {
                    alphaRectH -=   ( s_timer - k_result_show_time + k_alphaRect_frames ) * k_scoreBar_alphaRect_H / k_alphaRect_frames / 2;
                }

                int     alphaRectY = k_ScreenHalfHeight - alphaRectH / 2;

                if ( alphaRectH >= 0 ) {
                    drawEdgeBar( 0, k_ScreenHalfHeight - alphaRectH / 2, k_ScreenWidth, alphaRectH );
                }

                // fly in the right side of the screen
                // use s_timer / k_alphaRect_frames as the main flag
                int     resultStrX = s_timer;
                if (    s_timer > k_alphaRect_frames &&
                        s_timer < k_result_show_time - k_alphaRect_frames ) {
                    resultStrX = k_alphaRect_frames;
                }
                if (  s_timer >= k_result_show_time - k_alphaRect_frames ) {
                    resultStrX = ( k_alphaRect_frames * 2 + s_timer - k_result_show_time ) * k_scoreBar_outSpeed;
                }

                // A negative bowling_scoreBarStr has no text; the pin count is shown as "+N"
                // instead.
                String  showStr = bowling_scoreBarStr >= 0 ? s_levelTexts[ bowling_scoreBarStr ] : "+" + bowling_nbPinDown;
                s_fontEffect.DrawString( s_g, showStr, k_ScreenWidth - ( resultStrX * k_ScreenHalfWidth / k_alphaRect_frames ), k_ScreenHalfHeight, 3 );

                // draw newcome star frame

                if ( strikeEffect ) {
                    starEffectX = 0;
                    starEffectY = alphaRectY;
                    starEffectW = k_ScreenWidth;
                    starEffectH = alphaRectH;
                    drawStarEffect( starEffectX, starEffectY, starEffectW, starEffectH );
                }

            } else if ( s_tmp_step >= 2 && s_tmp_step < ( bowling_nbSpecial + 2 ) ) {

                if ( ! s_isCareerMode || isCPUPlaying() ) {

                    // Outside career, or while the CPU plays, results 35 and 44 show no panel at
                    // all.
                    if (bowling_specialResult[ s_tmp_step - 2 ] == 35 ||
                            bowling_specialResult[ s_tmp_step - 2 ] == 44 ) {
                        return;
                    }

                }

                int     alphaRectH = k_normal_alphaRect_H;
                // The career human player gets a taller bar because it also holds the money line.
                if (  s_isCareerMode && game_currentPlayer == 0 ) {
                    alphaRectH = k_career_alphaRect_H;
                }
                int alphaRectY =  k_alphaRect_Y;

                drawEdgeBar( 0, alphaRectY, k_ScreenWidth, alphaRectH );

                // draw the text in the top of the alphaRect
                s_fontMain.DrawString( s_g, s_levelTexts[ bowling_specialResult[ s_tmp_step - 2 ] ], k_ScreenHalfWidth, k_specialResult_Y, 17 );

                // finalX ends as the larger of the two ASprite._text_w readings, one taken after
                // each DrawString, so the dollars sit just past the wider of the result line and
                // the money line.
                int finalX = k_ScreenHalfWidth + ( ASprite._text_w >> 1 );
                if (  s_isCareerMode && game_currentPlayer == 0 ) {
                    String showStr = getFormattedMoneyText( bowling_resultMoney );

                    s_fontMain.DrawString( s_g, s_levelTexts[ 6 ] + showStr, k_ScreenHalfWidth, k_specialResult_money_Y, 17 );
                    if ( finalX < k_ScreenHalfWidth + ( ASprite._text_w >> 1 ) ) {
                        finalX = k_ScreenHalfWidth + ( ASprite._text_w >> 1 );
                    }

                    // dollar fly effect
                    if (    s_timer < k_dollar_fly_frames &&
                            s_tmp_step == 2 ) {
                        // On the first special result only, the dollars start two offsets out and
                        // slide in to one offset over k_dollar_fly_frames. With an offset of 20
                        // and 10 frames, s_timer 5 gives 40 - 10 = 30.
                        finalX += ( k_dollar_X_offset << 1 ) - s_timer * k_dollar_X_offset / k_dollar_fly_frames;
                    } else {
                        finalX += k_dollar_X_offset;
                    }
                    // The two dollars are mirrored around the screen centre. The animation
                    // advances once, after both are drawn.
                    s_actorShiningDollar.drawActionMultiTime( s_g, 8, finalX , k_ScreenHalfHeight, true );
                    s_actorShiningDollar.drawActionMultiTime( s_g, 8, k_ScreenWidth - finalX , k_ScreenHalfHeight, false );
                    s_actorShiningDollar.updateAnimation();
                }
            }
    }

    static void paintMatchShootResultChallengeMode() {

        // fly words
        if ( s_tmp_step == 1 ) {
            int     starEffectX, starEffectY, starEffectW, starEffectH;

            boolean strikeEffect = false;

            if (  bowling_scoreBarStr == 62 ) {
                strikeEffect = true;
            }

            int     alphaRectH    = k_scoreBar_alphaRect_H / 2 + ( s_timer * k_scoreBar_alphaRect_H / k_alphaRect_frames );

            if (    alphaRectH >= k_scoreBar_alphaRect_H ) {
                alphaRectH = k_scoreBar_alphaRect_H;
            }
            if ( s_timer > k_result_show_time - k_alphaRect_frames ) {
                alphaRectH -=   ( s_timer - k_result_show_time + k_alphaRect_frames ) * k_scoreBar_alphaRect_H / k_alphaRect_frames / 2;
            }

            int     alphaRectY = k_ScreenHalfHeight - alphaRectH / 2;


            if ( alphaRectH >= 0 ) {
                // Once the bar is shrinking, it is hidden as soon as it is no taller than half
                // height. This means it disappears on the frame at k_result_show_time instead of
                // ending at H/2.
                if ( s_timer <= k_result_show_time - k_alphaRect_frames || alphaRectH > k_scoreBar_alphaRect_H / 2 ) {
                    drawEdgeBar( 0, k_ScreenHalfHeight - alphaRectH / 2, k_ScreenWidth, alphaRectH );
                }
            }

            // fly in the right side of the screen
            // use s_timer / k_alphaRect_frames as the main flag
            int     resultStrX = s_timer;
            if (    s_timer > k_alphaRect_frames &&
                    s_timer < k_result_show_time - k_alphaRect_frames ) {
                resultStrX = k_alphaRect_frames;
            }
            if (  s_timer >= k_result_show_time - k_alphaRect_frames ) {
                resultStrX = ( k_alphaRect_frames * 2 + s_timer - k_result_show_time ) * k_scoreBar_outSpeed;
            }
            s_fontEffect.DrawString( s_g, s_levelTexts[ bowling_scoreBarStr ], k_ScreenWidth - ( resultStrX * k_ScreenHalfWidth / k_alphaRect_frames ), k_ScreenHalfHeight, 3 );

            // draw newcome star frame
            if ( strikeEffect ) {
                if ( s_timer <= k_result_show_time - k_alphaRect_frames || alphaRectH > k_scoreBar_alphaRect_H / 2 ) {
                    starEffectX = 0;
                    starEffectY = alphaRectY;
                    starEffectW = k_ScreenWidth;
                    starEffectH = alphaRectH;
                    drawStarEffect( starEffectX, starEffectY, starEffectW, starEffectH );
                }
            }
        } else
            // display current credit
            if ( s_tmp_step == 2 ) {

                drawEdgeBar( 0, k_challengeResult_alphaRect_Y, k_ScreenWidth, k_challengeResult_alphaRect_H );

                // Success with a special shot uses text 12 with XXXX replaced by that shot's name.
                // Success without one uses 13. On failure, a credit of exactly 1 uses 15, more
                // than 1 uses 14 with the count, and 0 or less uses 16.
                String      resultText = ( s_isCurChallengeSetSuccess )?( ( s_curChallengeSpecialShot >= 0 )?( CGame.replaceString( s_levelTexts[ 12 ], "XXXX", s_levelTexts[ shotString( s_curChallengeSpecialShot * 6 ) ]  ) ):s_levelTexts[ 13 ] ):( ( s_curChallengeCredit == 1 )?( s_levelTexts[ 15 ] ):( ( s_curChallengeCredit > 0 )?(CGame.replaceString( s_levelTexts[ 14 ], "XXXX", "" + s_curChallengeCredit ) ):( s_levelTexts[ 16 ] ) ) );

                s_fontMain.DrawPage( s_g, resultText, k_ScreenHalfWidth, k_ScreenHalfHeight, k_challengeResult_text_w , 3 );
            }
    }



    static void paintMatchShootRollSpin( int step ) {

        paintRoom( 2 );

        if ( step == 0 && s_haveShowTutorial == 0 && ( s_tmp3 == -1 ) ) {

            bowling_drawPins( false );

            // Pausing is forced on while the ball in hand is drawn and then set back to its
            // earlier value. The blink test below therefore sees the caller's pause state.
            boolean pausBackup = CActor.s_bPauseUpdate;
            CActor.s_bPauseUpdate = true;
            drawBallInHand();
            if ( pausBackup == false )
                CActor.s_bPauseUpdate = false;

            drawInterfaceNormalView();

            if ( s_gameState != 8 && s_gameState != 10 && s_gameState != 17 ) {

                drawColorRectBox( 0, k_spin_tuto_box_y, k_ScreenWidth, k_spin_tuto_box_h, false );

                s_fontSmall.DrawPage( s_g, s_commonTexts[ 107 ], k_ScreenHalfWidth, k_spin_tuto_text_y, k_spin_tuto_text_w , 17 );
                s_actorSpin.drawAction( s_g, 9, k_ScreenHalfWidth, k_spin_tuto_anim_y );

                drawTextBgRect( s_fontMain, s_commonTexts[ 113 ], k_ScreenHalfWidth + k_spin_text_dx + 75, k_spin_tuto_anim_y + k_spin_text_dy + 35, k_spin_text_bg_color );
                s_fontMain.DrawString( s_g, s_commonTexts[ 113 ], k_ScreenHalfWidth + k_spin_text_dx + 75, k_spin_tuto_anim_y + k_spin_text_dy + 35, 3 );

                // The prompt blinks, and is hidden entirely while updates are paused.
                if ( ( s_frameCount % k_blink_text_time_a > k_blink_text_time_b ) && !CActor.s_bPauseUpdate ) {
                    s_fontSmall.DrawString( s_g, s_commonTexts[ 63 ], k_ScreenHalfWidth, k_spin_tuto_press5_y, 33 );
                }
            }

        } else {

            if ( s_tmp_step == 0 ) {

                bowling_drawPins( false );

                // draw ball
                drawBallInHand();
            }

            drawInterfaceNormalView();

            // normal spin
            if ( s_tmp_step != 0 ) {
                // draw ball
                int     framePerLaneLength = s_actorBall.m_sprite.GetAFrames( 0 ) - 1;
                // Maps the fixed-point distance pin_pos[1] onto the ball frames as distance *
                // frames / 1650. The clamp keeps the index at most GetAFrames(0) - 2. With 21
                // frames and a distance of 825, this gives 825 * 20 / 1650 = 10.
                int     animFrame = F2I( pin_pos[ 1 ] ) * framePerLaneLength/ 1650;

                if ( animFrame >= framePerLaneLength ) {
                    animFrame = framePerLaneLength - 1;
                }
                bowling_ballAnim = 0;
                bowling_ballAnimFrame = animFrame;

                if ( s_isSkillTest ) {

                    // Only the skill test re-sorts the display list before the pins are drawn
                    // here.
                    bowling_displayListQuickSort( 0, 10 );
                }

                bowling_drawPins( false );

                int     spinAnim = step == 2 ? 1 : 0;

                // Resets the clip to the full screen before drawing the spin widget and its label.
                s_g.setClip( 0, 0, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight );

                // A negative spin uses action 2 and a positive spin uses 3. Zero uses 1 in step 2
                // and 0 otherwise.
                s_actorSpin.drawAction( s_g, ( s_currentSpin < 0 ) ? 2 : ( ( s_currentSpin == 0 ) ? spinAnim : 3 ), DBowling.SPIN_POS_X + s_spinAnimOffsetX, DBowling.SPIN_POS_Y );
                if ( ! s_skipAI ) {
                    drawTextBgRect( s_fontMain, s_commonTexts[ 113 ], DBowling.SPIN_POS_X + s_spinAnimOffsetX + k_spin_text_dx, DBowling.SPIN_POS_Y + k_spin_text_dy, k_spin_text_bg_color );
                }
                s_fontMain.DrawString( s_g, s_commonTexts[ 113 ], DBowling.SPIN_POS_X + s_spinAnimOffsetX + k_spin_text_dx, DBowling.SPIN_POS_Y + k_spin_text_dy, 3 );

                if ( s_match_state != 30 && ! isCPUPlaying() ) {
                    s_bottomString = ( s_frameCount % k_setpos_help_time_a > k_setpos_help_time_b )?s_commonTexts[ 105 ]:s_commonTexts[ 106 ];
                }
            }
        }
    }


    static void paintMatchShootSetDirection() {
        paintRoom( 2 );

        bowling_drawPins( false );
        drawPowerBar(false);

        // show line
        if ( s_tmp_step == 0 || ( s_timer % 4 ) > 2 ) {
            // Projects the ball and a point 1820 units along the aimed direction. X is scaled down
            // by X_FACTOR. The screen delta divided by bowling_laneNewHeight gives the fixed-point
            // step per line row.
            CGame.WTS( pin_pos[ 0 ], pin_pos[ 1 ], 0 );
            int     startWtsX = WTS_x;
            int     startWtsY = WTS_y;
            CGame.WTS( pin_pos[ 0 ] + F2I( bowling_directionX * 1820 / X_FACTOR ), pin_pos[ 1 ] + F2I( bowling_directionY * 1820 ), 0 );
            int     tempOffsetX = I2F( WTS_x - startWtsX ) / bowling_laneNewHeight;
            int     tempOffsetY = I2F( WTS_y - startWtsY ) / bowling_laneNewHeight;

            // draw line
            int     positionX = I2F( startWtsX ) + ( 80 * tempOffsetX );
            // The line begins 80 row-steps in front of the ball and 10 pixels lower.
            int     positionY = I2F( startWtsY ) + ( 80 * tempOffsetY ) + I2F( 10 );

                s_g.setClip( 0, 0, DScreen.k_ScreenWidth, DScreen.k_ScreenHeight );

                int     sprite_rgb_w = s_rgbDirLineW;

                // Shifts the line left by half its width so it is centred on the aim path.
                int     sprite_rgb_x = I2F( sprite_rgb_w >> 1 );

                positionX -= sprite_rgb_x;

                // draw from bottom to top
                int k = 0;
                // Rows are taken from the last row of s_rgbDirLine upward, so row H-1 is drawn at
                // step 0, nearest the ball.
                for ( int i = s_rgbDirLineH - 1; i >= 0; i--, k++ ) {

                    int     x         = positionX + ( k * tempOffsetX );
                    int     y         = positionY + ( k * tempOffsetY );
                    int     linedepth = 800;

                    // Each row is one pixel high. Its offset is i * s_rgbDirLineW, and alpha is
                    // kept.
                    s_g.drawRGB( s_rgbDirLine, i * s_rgbDirLineW, sprite_rgb_w, F2I( x ), F2I( y + linedepth ), sprite_rgb_w, 1, true );
                }
        }

        drawBallInHand();

        if ( s_haveShowTutorial == 0 ) { ; }


        drawInterfaceNormalView();
        if ( ! isCPUPlaying() ) {
            s_bottomString = ( s_frameCount % k_setpos_help_time_a > k_setpos_help_time_b )?s_commonTexts[ 103 ]:s_commonTexts[ 104 ];
        }
    }

    static void paintMatchShootSetPos() {
        paintRoom( s_lane_quality );

        bowling_drawPins( false );
            // draw cursor
        if ( ! s_actorSetup.testFlag(2) ) {
            s_actorSetup.draw(s_g, bowling_horizonX, bowling_horizonY);
        }
        drawPosLine();

        drawBallInHand();


        // The arrows are hidden while the ball plays action 4. Each arrow is also hidden at its
        // lane limit of -65 or 65.
        if (s_actorBall.m_actionID != 4 ) {

            // draw left and right arrow
            if ( pin_pos[ 0 ] > -65 ) {
                s_actorBallArrowL.drawAction( s_g, 11, WTS_x, WTS_y + k_setpos_tuto_arrow_off_y );
            }
            if ( pin_pos[ 0 ] < 65 ) {
                s_actorBallArrowR.drawAction( s_g, 12, WTS_x, WTS_y + k_setpos_tuto_arrow_off_y );
            }

        }

        drawInterfaceNormalView();

        // The frame-score icon is chosen by state. The pressed frame is painted while the
        // bottom-right touch area is held.
        if (s_match_state == 20 && s_gameState == 7) {
            showFrameScorePos[0] = k_ScreenWidth - 100;
            showFrameScorePos[1] = k_ScreenHeight - 80;
            showFrameScorePos[2] = k_ScreenWidth;
            showFrameScorePos[3] = k_ScreenHeight;
            if (isPointerPressedOrDragged(showFrameScorePos)) {
                s_sprites[ 6 ].PaintAFrame( s_g, 28, 0, k_inGameMenu_icon_x_opponent, s_hasBottomBar ? ( k_inGameMenu_icon_y - k_bottomBar_height ) : k_inGameMenu_icon_y, 0, 0, 0 );
            } else {
                s_sprites[ 6 ].PaintAFrame( s_g, 1, 0, k_inGameMenu_icon_x_opponent, s_hasBottomBar ? ( k_inGameMenu_icon_y - k_bottomBar_height ) : k_inGameMenu_icon_y, 0, 0, 0 );
            }
        }
        else if ( s_curGameMode != 2 && ! isCPUPlaying() && s_gameState != 8 && s_gameState != 10 && s_gameState != 17 ) {
            inGameIconForShowFrameRect[0] = k_ScreenWidth - 100;
            inGameIconForShowFrameRect[1] = k_ScreenHeight - 80;
            inGameIconForShowFrameRect[2] = k_ScreenWidth;
            inGameIconForShowFrameRect[3] = k_ScreenHeight;
            if (isPointerPressedOrDragged(inGameIconForShowFrameRect)) {
                s_sprites[ 14 ].PaintAFrame( s_g, 16, 0, k_inGameMenu_icon_x_opponent, s_hasBottomBar ? ( k_inGameMenu_icon_y - k_bottomBar_height ) : k_inGameMenu_icon_y, 0, 0, 0 );
            } else {
                s_sprites[ 14 ].PaintAFrame( s_g, 7, 0, k_inGameMenu_icon_x_opponent, s_hasBottomBar ? ( k_inGameMenu_icon_y - k_bottomBar_height ) : k_inGameMenu_icon_y, 0, 0, 0 );
            }
        }

        // The three help texts cycle over one and a half help periods. With a period of 40 and b
        // of 20, mod is 60: 0 to 20 shows text 98, 21 to 40 shows 99, and 41 to 59 shows 100.
        int     mod     = ( k_setpos_help_time_a * 3 ) >> 1;
        int     modTime = s_frameCount % mod;


        if ( ! isCPUPlaying() ) {
            if ( modTime <= k_setpos_help_time_b ) {
                s_bottomString = s_commonTexts[ 98 ];
            } else if ( modTime > k_setpos_help_time_b && modTime <= k_setpos_help_time_b * 2 ) {
                s_bottomString = s_commonTexts[ 99 ];
            } else if ( modTime > k_setpos_help_time_b * 2 ) {
                s_bottomString = s_commonTexts[ 100 ];
            }
        }
    }
}
