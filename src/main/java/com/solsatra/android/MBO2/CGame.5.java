package com.solsatra.android.MBO2;
import java.util.Vector;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling
{
	static short s_recentScores[];

	static int bowling_calculateCollisionFirstTime;

	static int bowling_decalXperLine;
	static int bowling_horizonX;
	static int bowling_horizonY;

	static int bowling_laneHeight;
	static int bowling_laneNewHeight;

	static int bowling_directionX;
	static int bowling_directionY;

	static int WTS_x;
	static int WTS_y;

	static int LANE_START_DEPTH;
	static int LANE_END_DEPTH;
	static int LANE_DEPTH;
	static int LANE_HALF_WIDTH;

	static int WTS_Y_TOP;
	static int WTS_Y_BOTTOM;

	static int LANEIMG_TOP_HALF_WIDTH;
	static int LANEIMG_BOTTOM_HALF_WIDTH;

	static int H_1METER_FRONT;
	static int H_1METER_BACK;

	static int s_ballOut;

	static boolean[] pin_hasCollided;
	static int[] pin_counter;
	static int[] pin_pos;
	static int[] pin_speed;

	static boolean is_first_hit;

	static CActor s_actorSpark;

	// projects a lane position (x, depth y, height h) to screen; result in WTS_x / WTS_y
	static void WTS (int x, int y, int h)
	{
		// y becomes the fraction of the lane depth already covered, scaled by I2F. It is 0 at
		// LANE_START_DEPTH and grows toward LANE_END_DEPTH.
		y = I2F(y - LANE_START_DEPTH) / (LANE_END_DEPTH - LANE_START_DEPTH);
		y = WTS_Y_BOTTOM + F2I(y * (WTS_Y_TOP - WTS_Y_BOTTOM));

		// The y == 0 case avoids a division by zero and uses the bottom half width.
		int perspectiveRatio = ((y == 0) ? LANEIMG_BOTTOM_HALF_WIDTH : ((LANEIMG_TOP_HALF_WIDTH * LANEIMG_BOTTOM_HALF_WIDTH * LANE_DEPTH) / ((LANEIMG_TOP_HALF_WIDTH + LANEIMG_BOTTOM_HALF_WIDTH) * y)));

		// WTS_y is linear in perspectiveRatio, so the top and bottom half widths must differ.
		WTS_y = bowling_laneNewHeight * (perspectiveRatio - LANEIMG_TOP_HALF_WIDTH) / (LANEIMG_BOTTOM_HALF_WIDTH - LANEIMG_TOP_HALF_WIDTH) + bowling_horizonY;

		int decal = bowling_laneHeight * (perspectiveRatio - LANEIMG_TOP_HALF_WIDTH) / (LANEIMG_BOTTOM_HALF_WIDTH - LANEIMG_TOP_HALF_WIDTH);
		x = I2F(perspectiveRatio * x) / LANE_HALF_WIDTH;

		WTS_x = bowling_horizonX + F2I(x + decal * bowling_decalXperLine);

		// Height h is raised by a per-meter pixel size interpolated between front and back rows.
		WTS_y -= ((y - WTS_Y_BOTTOM) * (H_1METER_BACK - H_1METER_FRONT) / (WTS_Y_TOP - WTS_Y_BOTTOM) + H_1METER_FRONT) * h;
	}

	static void WriteInt(byte abyte0[], int i, int j)
	{
		// The integer is written big-endian into abyte0[i..i+3].
		abyte0[i + 3] = (byte)(j & 255);
		abyte0[i + 2] = (byte)(j >> 8 & 255);
		abyte0[i + 1] = (byte)(j >> 16 & 255);
		abyte0[i] = (byte)(j >> 24 & 255);
	}

	// writes j characters shifted down by 32, padding with 0 past the end of s
	static void WriteName(byte abyte0[], int i, String s, int j)
	{
		// Exactly j bytes are always written. Longer names are cut at j, and characters below 32
		// wrap around.
		for(int k = 0; k < j; k++)
		{
			if(k >= s.length())
				WriteUnsignedByte(abyte0, i, (byte)0);
			else
				WriteUnsignedByte(abyte0, i, (byte)(s.charAt(k) - 32));
			i++;
		}

	}

	static void WriteShort(byte abyte0[], int i, int j)
	{
		// The short is written big-endian into abyte0[i..i+1].
		abyte0[i + 1] = (byte)(j & 255);
		abyte0[i] = (byte)(j >> 8 & 255);
	}

	static void WriteUnsignedByte(byte abyte0[], int i, byte byte0)
	{
		abyte0[i] = (byte)(byte0 & 255);
	}

	public static Vector allButtons;
	
	public static void addButton(int id, int action, int keyId, int alwaysOn) {
		Button button = new Button(id, action, keyId, alwaysOn);
		allButtons.addElement(button);
	}
	
	/**
	 * add (score) to the most recent scores list
	 */
	static void addToRecentScores(int score)
	{
		// A negative score is ignored because negative values mean empty.
		if (score < 0)
			return;

		// Negative entries mark empty slots. The list holds 10 scores, oldest first.
		if (s_recentScores[9] < 0)
		{
			for (int s = 0; s < 10; s++)
			{
				if (s_recentScores[s] < 0) {
					// Scores above 32767 wrap when cast to short.
					s_recentScores[s] = (short)score;
					return;
				}
			}
		}
		else
		{
			// When the list is full, the oldest score is dropped and the rest shift down.
			for (int s = 0; s < 9; s++)
				s_recentScores[s] = s_recentScores[s + 1];

			s_recentScores[9] = (short)score;
		}
	}

	static boolean ballOutIfPowerOver(int power)
	{
		// Power above the perfect range sends the ball toward the gutter on the side it is already
		// on, and the method returns true.
		if (power > DBowling.k_powerbar_perfectValue_high)
		{
			if (pin_pos[0] >= 0)
				bowling_directionX = 128;
			else
				bowling_directionX = -128;
			bowling_directionY = 64;
			return true;
		}
		return false;
	}

	static boolean bowling_calculateCollision(int step, boolean fullPrecision)
	{
		int playerIndex;
		boolean hasCollided;

		// Entries 0..10 are reset, so pin_hasCollided needs at least 11 elements.
		for (playerIndex = 0; playerIndex <= 10; playerIndex++)
			pin_hasCollided[playerIndex] = false;

		hasCollided = true;
		// Pins are handled from 10 down to 1, and index 0 is the ball. Each pin gets two collision
		// checks and two position updates per call.
		for (playerIndex = 10; playerIndex > 0; --playerIndex)
		{
			if(PIN_STATUS(playerIndex) != 8)
			{
				int oldSX = SX(playerIndex);
				int oldSY = SY(playerIndex);

				boolean hasCollided2 = bowling_checkCollision(playerIndex);

				updatePinPos(playerIndex);
				hasCollided2 |= bowling_checkCollision(playerIndex);
				updatePinPos(playerIndex);

				// The first-collision flag is only raised in reduced-precision mode and is never
				// cleared here.
				if (!fullPrecision && (CGame.bowling_calculateCollisionFirstTime == 0) && hasCollided2)
				{
					// first collision found in this frame
					CGame.bowling_calculateCollisionFirstTime = 1;
				}

				// The pin state machine advances only on step 0, and never for pins in status 8 or
				// 0.
				if (step == 0 && PIN_STATUS(playerIndex) != 8 && PIN_STATUS(playerIndex) != 0)
				{
					int moveX = SX(playerIndex) - oldSX;
					int moveY = SY(playerIndex) - oldSY;

					// falling out of the lane
					updatePinTopPos(playerIndex);
					// The midpoint of the pin's base and top is compared, so a pin leaves the lane
					// (status 8, speed zeroed) once half of it is past depth 1969.
					if(((PY(playerIndex) + PTOPY(playerIndex)) >> 1) > I2F(1969))
					{
						SET_SX(playerIndex, 0);
						SET_SY(playerIndex, 0);
						PIN_SETHANGLE(playerIndex, 2);
						PIN_SETSTATUS(playerIndex, 8);
					}
					else if( SX(playerIndex) == 0 
							&& SY(playerIndex) == 0 
							&& PIN_STATUS(playerIndex) != 6 
							&& PIN_STATUS(playerIndex) != 10 
							&& PIN_STATUS(playerIndex) != 11)
					{
						PIN_SETSTATUS(playerIndex, 7);
						if(PIN_HANGLE(playerIndex) == 3)
							PIN_SETHANGLE(playerIndex, 2);
						switch(PIN_HANGLE(playerIndex))
						{
							case 0:
								PIN_SETHANGLE(playerIndex, 1);
								break;
							case 1:
								PIN_SETHANGLE(playerIndex, 2);
								// This rescales a vertical angle from 0..7 to 0..13, for example 7
								// -> 13 and 4 -> 7.
								PIN_SETVANGLE(playerIndex, PIN_VANGLE(playerIndex) * 13 / 7);
								break;
						}
						SET_PZ(playerIndex, (PZ(playerIndex) + SZ(playerIndex)));
						SET_SZ(playerIndex, (SZ(playerIndex) - 2));
						if(PZ(playerIndex) < 0)
						{
							SET_SZ(playerIndex, 0);
							SET_PZ(playerIndex, 0);
						}
					}
					else if (Math.abs(PX(playerIndex)) < I2F(90) && PIN_STATUS(playerIndex) != 9)
					{
						switch(PIN_STATUS(playerIndex))
						{
							case 0:
								CDebug._trace("!!! unhandled still pin !!!");
								break;
							case 1:
								switch(PIN_HANGLE(playerIndex))
								{
									case 0:
									{
										// determine falling angle
										int angle = (math_atan(SX(playerIndex), SY(playerIndex)) + DEG_2_ANGLE(13)) / DEG_2_ANGLE(26) & 255;
										if(angle > 7)
											angle = 7;
										PIN_SETVANGLE(playerIndex, angle);
										PIN_SETHANGLE(playerIndex, 1);
										break;
									}
									case 1:
									{
										PIN_SETHANGLE(playerIndex, 2);
										int dir = PIN_VANGLE(playerIndex);
										if(SX(playerIndex) < 0)
											dir--;
										else
											dir++;
										if(dir > 13)
											dir = 0;
										if(dir < 0)
											dir = 13;
										PIN_SETVANGLE(playerIndex, dir);
										break;
									}
									case 2:
									{
										int dir = PIN_VANGLE(playerIndex);
										if(SX(playerIndex) < 0)
											dir--;
										else
											dir++;
										if(dir > 13)
											dir = 0;
										if(dir < 0)
											dir = 13;
										PIN_SETVANGLE(playerIndex, dir);
										break;
									}
									case 3:
										if(!is_first_hit)
										{
											if( (Math.abs(PX(0) - PX(playerIndex)) < 580) && (PY(0) - PY(playerIndex)) < 0)
											{
												PIN_SETVANGLE(playerIndex, 4);
											}
											else
											{
												if (SX(playerIndex) > 0) // from right
												{
													PIN_SETVANGLE(playerIndex, 5);
												} else {
													PIN_SETVANGLE(playerIndex, 6);
												}
												SET_PX(playerIndex, (PX(playerIndex) + (SX(playerIndex)/1)));
											}
										}
										is_first_hit = false;
										break;
								}
								SET_PZ(playerIndex, (PZ(playerIndex) + SZ(playerIndex)));
								SET_SZ(playerIndex, (SZ(playerIndex) - 2));

								if(PZ(playerIndex) <= 0)
								{
									SET_PZ(playerIndex, 0);
									SET_SZ(playerIndex, 0);
									// initialize spark
									final CActor spl = CActor.clone(s_actorSpark, true);
									WTS(F2I(PX(playerIndex)+SX(playerIndex)), F2I(PY(playerIndex)+SY(playerIndex)), 0);
									spl.m_parameters[0] = (short)WTS_x;
									spl.m_parameters[1] = (short)WTS_y;

									PIN_SETSTATUS(playerIndex, 3);
									pin_counter[playerIndex] = 0;
									PIN_SETHANGLE(playerIndex, 2);
								}
								break;
							case 2:
								pin_counter[playerIndex]++;
								// The pin's sideways speed shrinks by pin_counter unless that
								// would flip its sign, in which case it is kept. For example,
								// SX=10 with counter 3 gives 7, while SX=2 with counter 3 stays 2.
								SET_SX(playerIndex, (SX(playerIndex)-SIGN(SX(playerIndex))*pin_counter[playerIndex])* SX(playerIndex) > 0 ? SX(playerIndex)-SIGN(SX(playerIndex))*pin_counter[playerIndex] : SX(playerIndex));
								// Because pin_counter grows every frame, the forward slowdown
								// increases each frame.
								SET_SY(playerIndex, SY(playerIndex) -pin_counter[playerIndex] );

								switch(PIN_HANGLE(playerIndex))
								{
									case 0:
										if(PIN_VANGLE(playerIndex) == 15)
										{
											int angle = (math_atan(SX(playerIndex), SY(playerIndex)) + DEG_2_ANGLE(180) + DEG_2_ANGLE(13)) / DEG_2_ANGLE(26) & 255;
											if(angle > 13)
												angle = 13;
											PIN_SETVANGLE(playerIndex, angle);
										}
										else
										{
											PIN_SETHANGLE(playerIndex, 1);
										}
										break;
									case 1:
										PIN_SETHANGLE(playerIndex, 2);
										PIN_SETVANGLE(playerIndex, PIN_VANGLE(playerIndex) * 13 / 7);
										break;
									case 3:
										if(!is_first_hit)
										{
											if((Math.abs(PX(0) - PX(playerIndex)) < 580) && (PY(0) - PY(playerIndex)) < 0)
											{
												PIN_SETVANGLE(playerIndex, 4);
											}
											else
											{
												if(SX(playerIndex) > 0) // from right
												{
													PIN_SETVANGLE(playerIndex, 5);
												}
												else
												{
													PIN_SETVANGLE(playerIndex, 6);
												}
												SET_PX(playerIndex, (PX(playerIndex) + (SX(playerIndex) / 1)));
											}
										}
										is_first_hit = false;
										break;
								}

								if(Math.abs(SX(playerIndex))+SY(playerIndex) < 100)
								{
									PIN_SETSTATUS(playerIndex, 5);
								}

								SET_PZ(playerIndex, (PZ(playerIndex) + SZ(playerIndex)) );
								SET_SZ(playerIndex, (SZ(playerIndex) - 2) );

								if(PZ(playerIndex) < 0)
								{
									SET_SZ(playerIndex, 0);
									SET_PZ(playerIndex, 0);
								}
								break;

							case 3:
								{
									int dir = PIN_VANGLE(playerIndex);
									switch(PIN_HANGLE(playerIndex))
									{
										case 0:
											PIN_SETHANGLE(playerIndex, 1);
											break;
										case 1:
											PIN_SETHANGLE(playerIndex, 2);
											PIN_SETVANGLE(playerIndex, PIN_VANGLE(playerIndex) * 13 / 7);
											break;
										case 2:
											if(SX(playerIndex) < 0)
												dir--;
											else if(SX(playerIndex) > 0)
												dir++;
											pin_counter[playerIndex]++;
											// The two scalings give a net factor of about 0.73 per
											// frame, for example 100 -> 81 -> 72.
											SET_SX(playerIndex, (SX(playerIndex)*81)/100);
											SET_SX(playerIndex,(SX(playerIndex)*90)/100);
											SET_SY(playerIndex, SY(playerIndex) - pin_counter[playerIndex]);
											if(dir > 13)
												dir = 0;
											if(dir < 0)
												dir = 13;
											break;
										case 5:
											dir++;
											SET_SX(playerIndex, 0);
											SET_SY(playerIndex, 0);
											break;
										case 6:
											dir++;
											if(dir > 5)
												dir = 5;
											break;
									}
									PIN_SETVANGLE(playerIndex, dir);
									if(SY(playerIndex) < 100)
									{
										PIN_SETSTATUS(playerIndex, 5);
										pin_counter[playerIndex] = 0;
										SET_PZ(playerIndex, (PZ(playerIndex) + SZ(playerIndex)) );
										SET_SZ(playerIndex, (SZ(playerIndex) - 2) );

										if(PZ(playerIndex) < 0)
										{
											SET_SZ(playerIndex, 0);
											SET_PZ(playerIndex, 0);
										}

									}
								}
								break;
							case 5:
								{
									switch(PIN_HANGLE(playerIndex))
									{
										case 0:
											PIN_SETHANGLE(playerIndex, 1);
											break;
										case 1:
										case 6:
											PIN_SETHANGLE(playerIndex, 2);
											PIN_SETVANGLE(playerIndex, PIN_VANGLE(playerIndex) * 13 / 7);
											break;
										case 2:
											pin_counter[playerIndex]++;
											break;
									}
									SET_SX(playerIndex, (SX(playerIndex)*81)/100 );
									SET_SY(playerIndex, (SY(playerIndex)*80)/100);

									int dir = PIN_VANGLE(playerIndex);
									// three directions rolling
									if(SX(playerIndex) < -60)
										dir-=2;
									else if(SX(playerIndex) < -40)
										dir--;
									else if(SX(playerIndex) > 60)
										dir+=2;
									else if(SX(playerIndex) > 40)
										dir++;

									// correct angle
									while(dir > 13) dir-=14;
									while(dir<0) dir+=14;

									PIN_SETVANGLE(playerIndex, dir);

									// pin_counter only rises while HANGLE is 2, so the pin comes
									// to rest (status 7) after more than 5 such frames.
									if(pin_counter[playerIndex] > 5)
									{
										PIN_SETSTATUS(playerIndex, 7);
									}
									SET_PZ(playerIndex, (PZ(playerIndex) + SZ(playerIndex)));
									SET_SZ(playerIndex, (SZ(playerIndex) - 2));
									if(PZ(playerIndex) < 0)
									{
										SET_SZ(playerIndex, 0);
										SET_PZ(playerIndex, 0);
									}
								}
								break;
							case 6:
								SET_SX(playerIndex, (SX(playerIndex)*80)/100 );
								SET_SY(playerIndex, (SY(playerIndex)*80)/100);
								switch(PIN_HANGLE(playerIndex))
								{
									case 0:
									case 6:
										PIN_SETHANGLE(playerIndex, 1);
										break;
									case 1:
										PIN_SETHANGLE(playerIndex, 2);
										PIN_SETVANGLE(playerIndex, PIN_VANGLE(playerIndex) * 13 / 7);
										break;
									case 2:
										pin_counter[playerIndex]++;
										if(SY(playerIndex) < 20)
											PIN_SETSTATUS(playerIndex, 7);
										break;
									case 5:
										PIN_SETHANGLE(playerIndex, 0);
										PIN_SETVANGLE(playerIndex, 0);
										PIN_SETSTATUS(playerIndex, 0);
										break;
								}
								SET_PZ(playerIndex, (PZ(playerIndex) + SZ(playerIndex)) );
								SET_SZ(playerIndex, (SZ(playerIndex) - 2) );

								if(PZ(playerIndex) < 0)
								{
									SET_SZ(playerIndex, 0);
									SET_PZ(playerIndex, 0);
								}
								break;
							case 7:
								switch(PIN_HANGLE(playerIndex))
								{
									case 0:
										PIN_SETHANGLE(playerIndex, 1);
										break;
									case 1:
										PIN_SETHANGLE(playerIndex, 2);
										PIN_SETVANGLE(playerIndex, PIN_VANGLE(playerIndex) * 13 / 7);
										break;
								}
								SET_SX(playerIndex, (SX(playerIndex)*80)/100 );
								SET_SY(playerIndex, (SY(playerIndex)*80)/100);
								SET_PZ(playerIndex, (PZ(playerIndex) + SZ(playerIndex)));
								SET_SZ(playerIndex, (SZ(playerIndex) - 2));

								if(PZ(playerIndex) < 0)
								{
									SET_SZ(playerIndex, 0);
									SET_PZ(playerIndex, 0);
								}
								break;
							case 10:
								{
									int dir = PIN_VANGLE(playerIndex) + 1;
									if( dir > 5 )
									{
										PIN_SETHANGLE(playerIndex, 0);
										PIN_SETVANGLE(playerIndex, 0);
										PIN_SETSTATUS(playerIndex, 0);
									}
									else {
										PIN_SETVANGLE(playerIndex, dir);
									}
								}
								break;
							case 11:
								{
									int dir = PIN_VANGLE(playerIndex) + 1;
									if(dir > 5)
									{
										PIN_SETHANGLE(playerIndex, 2);
										PIN_SETVANGLE(playerIndex, 0);
										PIN_SETSTATUS(playerIndex, 7);
									}
									else
									{
										PIN_SETVANGLE(playerIndex, dir);
									}
								}
								break;
							default:
								CDebug._trace("!!! ERROR unhandled pin status !!!");
								break;
						}
					}
					else
					{
						SET_PZ(playerIndex, (PZ(playerIndex) + SZ(playerIndex)));
						SET_SZ(playerIndex, (SZ(playerIndex) - 2));
						if(PZ(playerIndex) < 0)
						{
							SET_SZ(playerIndex, 0);
							SET_PZ(playerIndex, 0);
						}
						SET_PX(playerIndex, I2F(85)*SIGN(PX(playerIndex)));
						SET_SX(playerIndex, 0);
						SET_SY(playerIndex, ((SY(playerIndex)*81)/100));
						int dir = PIN_VANGLE(playerIndex);
						switch(dir)
						{
							case 0:
							case 1:
							case 2:
							case 3:
							case 7:
							case 8:
							case 9:
							case 10:
								dir+=SIGN(PX(playerIndex));
								break;
							case 5:
							case 6:
							case 12:
							case 13:
								dir-=SIGN(PX(playerIndex));
								break;
						}
						PIN_SETVANGLE(playerIndex, dir);
						PIN_SETSTATUS(playerIndex, 9);
						switch(PIN_HANGLE(playerIndex))
						{
							case 0:
								PIN_SETHANGLE(playerIndex, 1);
								break;
							case 1:
							case 6:
								PIN_SETHANGLE(playerIndex, 2);
								break;
						}
					}
				}

				// The return value stays true only while every pin still in play is in status 8, 7
				// or 0; any other status makes it false.
				if( hasCollided && (PIN_STATUS(playerIndex) != 8) && (PIN_STATUS(playerIndex) != 7) && (PIN_STATUS(playerIndex) != 0) )
				{
					hasCollided = false;
				}
			}
		}

		// BALL : 0
		final int oldX = PX(0);
		final int oldY = PY(0);

		SET_PX(0, (PX(0) + (SX(0) / 1)));
		SET_PY(0, (PY(0) + (SY(0) / 1)));

		// stop the ball in front of the first standing pin it hits
		for (playerIndex = 1; playerIndex <= 10; playerIndex++) {
			if (PIN_STATUS(playerIndex) == 0) {
				final int PINSIZEY_HI = I2F(20);
				updatePinTopPos(playerIndex);
				updatePinTopPos(0);

				if (bowling_checkCollision(playerIndex, 0, PINSIZEY_HI >> 1, PINSIZEY_HI >> 1)) {
					// The ball is pulled back along its path so that it stops 20 units short of
					// the pin. For example, from (0,0) to (50,100) with a target y of 40, x
					// becomes 20.
					final int targetY = PY(playerIndex) - I2F(20);
					// The ball is only placed on the target when the target lies ahead of where
					// the ball started this frame.
					if (targetY - oldY > 0) {
						SET_PX(0, oldX + ((targetY - oldY) * (PX(0) - oldX)) / (PY(0) - oldY));
						SET_PY(0, targetY);
						break;
					}
				}
			}
		}

		// At the end of the lane the ball kicks sideways only if there is room on the randomly
		// chosen side. Otherwise it sinks 4 per frame until PZ reaches -19, and then it is out
		// (status 8).
		if(PY(0) >= I2F(1981))
		{
			int dir = math_rand(0,1);
			if((dir == 0 && pin_pos[0] < I2F(LANE_HALF_WIDTH+13)) || (dir == 1 && pin_pos[0] > I2F(-LANE_HALF_WIDTH-13)))
			{
				SET_PZ(0, -10);
				SET_PY(0, I2F(1981));
				SET_SX(0, (dir == 0)?I2F(16):I2F(-16));
				SET_SY(0, 0);
				PIN_SETSTATUS(0, 4);
			}
			else if(PZ(0) > -19)
			{
				SET_PZ(0, (PZ(0) - 4));
				PIN_SETSTATUS(0, 3);
				SET_SX(0, 0);
				SET_SY(0, 0);
			}
			else
			{
				PIN_SETSTATUS(0, 8);
			}
		}
		else if (Math.abs(pin_pos[0]) > I2F(LANE_HALF_WIDTH))
		{
			if(pin_pos[0] > 0)
				pin_pos[0] += (I2F(LANE_HALF_WIDTH+19) - pin_pos[0])/5;
			else
				pin_pos[0] += (I2F(-LANE_HALF_WIDTH-19) - pin_pos[0])/5;

			pin_speed[0] = 0;

			// The shake starts only on the frame the ball first enters the gutter, and only while
			// s_ballOut is 0.
			if(PIN_STATUS(0) != 3 && s_ballOut == 0) {
				shake_start();
			}

			PIN_SETSTATUS(0, 3);

		}
		// Pressing this key while the ball is in the gutter ends the ball and forces a true
		// return.
		if(PIN_STATUS(0) == 3 && IsKeyPressed(262144))
		{
			PIN_SETSTATUS(0, 8);
			hasCollided = true;
		}

		return hasCollided;

	}

}
