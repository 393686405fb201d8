package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling
{

	static void bowling_calculateResult(int player, int shotIndex, int prevPins, int newPins)
    {
         int pinsDown = 0;
         int pinsUp = 0;
         // count the pins standing before the shot and the pins knocked down by it
         for(int pin = 0; pin < 10; pin++)
         {
              // Bit n set means pin n is standing. pinsDown counts every bit that changed, not
              // only those cleared.
              int wasUp = prevPins >> pin & 1;
              int isUp = newPins >> pin & 1;
              if(wasUp != 0)
                   pinsUp++;
              if(wasUp != isUp)
                   pinsDown++;
         }

         // Thresholds are 30% and 70% of the standing pins, using integer division. With 10
         // standing, 0–3 down gives 0 and 7–10 gives 2. With 3 standing, any one pin down already
         // gives 2.
         if(pinsDown <= 30 * pinsUp / 100)
              bowling_happy = 0;
         else
         if(pinsDown >= 70 * pinsUp / 100)
              bowling_happy = 2;
         else
              bowling_happy = 1;
         bowling_nbPinDown = pinsDown;
         int frame = shotIndex / 2;
         int ballInFrame = shotIndex & 1;
         // Slots 20 and up are the bonus balls after frame 9. Without a strike at slot 18, the
         // ball at slot 20 is scored as a second ball.
         if(frame == 10 && scoreFrame[player][18] != 10)
              ballInFrame = 1;
         // Slot 22 counts as a first ball only after a spare over slots 18 and 20, or a strike at
         // slot 20.
         if(frame == 11 && scoreFrame[player][18] + scoreFrame[player][20] != 10 && scoreFrame[player][20] != 10)
              ballInFrame = 1;
         // The pin count must be stored before bowling_frameScore reads it back for the running
         // total.
         scoreFrame[player][shotIndex] = (byte)pinsDown;
         scoreTotal[player] = (short)bowling_frameScore(player, frame);
         int nextPins;
         int nextShot;
         // When the first ball leaves pin_status at 0, the second slot is skipped and the rack is
         // reset. 1023 has all ten bits set, so every pin is standing.
         if((shotIndex & 1) == 0 && pin_status == 0 && frame < 12)
         {
              nextShot = shotIndex + 2;
              nextPins = 1023;
         } else
         if(frame == 9)
         {
              nextShot = shotIndex + 2;
              if(frameShot1Score(player, 9) == 10)
                   nextPins = 1023;
              else
                   nextPins = newPins;
         } else
         if(frame == 10)
         {
              nextShot = shotIndex + 2;
              if(newPins == 0)
                   nextPins = 1023;
              else
                   nextPins = newPins;
              // With neither a strike nor a spare over slots 18 and 20, no bonus ball remains, so
              // the shot index jumps to 24.
              if(frameShot1Score(player, 9) != 10 && frameShot1Score(player, 9) + frameShot1Score(player, 10) != 10)
                   nextShot = 24;
         } else
         if(frame == 11)
         {
              if(newPins == 0)
              {
                   nextShot = 24;
                   nextPins = 1023;
              } else
              {
                   nextShot = 24;
                   nextPins = newPins;
              }
         } else
         {
              nextShot = shotIndex + 1;
              if((nextShot & 1) == 0)
                   nextPins = 1023;
              else
                   nextPins = newPins;
         }
         playerShotNumber[player] = (byte)nextShot;
         playerPinStatus[player] = nextPins;
         // On a miss the result animation stays 0, because the switch below runs only when pins
         // fell.
         if(pinsDown == 0)
         {
              bowling_scoreBarStr = 58;
              bowling_resultAnim = 0;
              if(bowling_nbStrike[player] >= 3)
              {
                   // bowling_specialResult lists at most 4 awards. Awards past that still add
                   // their money but are not listed.
                   if(bowling_nbSpecial < 4)
                        bowling_specialResult[bowling_nbSpecial++] = 49;
                   bowling_resultMoney += 350;
                   CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[49]).append(" -> +").append(bowling_resultMoney).append("$").toString());
              }
              bowling_nbStrike[player] = 0;
         } else
         {
              // Exactly one pin left standing pays 650. Animation 1 follows when the next shot
              // starts a new frame, otherwise 3.
              if(pinsDown == pinsUp - 1)
              {
                   if(bowling_nbSpecial < 4)
                        bowling_specialResult[bowling_nbSpecial++] = 47;
                   if((nextShot & 1) == 0)
                        bowling_resultAnim = 1;
                   else
                        bowling_resultAnim = 3;
                   bowling_resultMoney += 650;
                   CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[47]).append(" -> +").append(bowling_resultMoney).append("$").toString());
              }

              // Each special shot takes 6 entries in this table. A shot or previous-pin value of
              // -1 acts as a wildcard. Every matching entry pays out and overwrites the animation,
              // so the last match wins.
              for(int special = 0; special < bowling_specialShot.length; special += 6)
                   if(shot(special) == -1 || ballInFrame == shot(special))
                        if(prvPinStatus(special) == -1 || prvPinStatus(special) == prevPins)
                             if(newPins == newPinStatus(special))
                             {
                                  if(bowling_nbSpecial < 4)
                                       bowling_specialResult[bowling_nbSpecial++] = shotString(special);
                                  bowling_resultAnim = shotAnim(special);
                                  bowling_resultMoney += shotMoney(special);
                                  CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[shotString(special)]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                             }

              if(game_currentPlayer == 0 && s_curGameMode != 2)
                   if(prevPins == 576 && newPins == 0)
                        setConditionBasedBonusUnlock(2);
              if(bowling_blowARack)
              {
                   if(bowling_nbSpecial < 4)
                        bowling_specialResult[bowling_nbSpecial++] = 56;
                   bowling_resultMoney += 200;
                   CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[56]).append(" -> +").append(bowling_resultMoney).append("$").toString());
              }
              if(ballInFrame == 0)
              {
                   if(pinsDown != 10)
                   {
                        if(bowling_nbStrike[player] >= 3)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 49;
                             bowling_resultAnim = 1;
                             bowling_resultMoney += 350;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[49]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        bowling_nbStrike[player] = 0;
                        // Nine pins on the first ball right after a frame whose two balls total
                        // 10.
                        if(pinsDown == 9 && frame > 0 && frameShot1Score(player, frame - 1) + frameShot2Score(player, frame - 1) == 10)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 50;
                             bowling_resultAnim = 1;
                             bowling_resultMoney += 750;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[50]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        // Triples: every pin in the first mask must be down, and at least one pin
                        // in each of the other two must stand. Only the first matching triple
                        // counts.
                        for(int split = 0; split < prv_bowling_splitArray.length / 3; split++)
                             if((prv_bowling_splitArray[split * 3] & newPins) == 0 && (prv_bowling_splitArray[split * 3 + 1] & newPins) != 0 && (prv_bowling_splitArray[split * 3 + 2] & newPins) != 0)
                             {
                                  if(bowling_nbSpecial < 4)
                                       bowling_specialResult[bowling_nbSpecial++] = 57;
                                  bowling_resultAnim = 0;
                                  bowling_resultMoney += 500;
                                  CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[57]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                                  break;
                             }

                   } else
                   {
                        bowling_nbStrike[player]++;
                        if(frame == 7)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 51;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 500;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[51]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        if(frame == 8)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 52;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 500;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[52]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        // Tested with == so each streak length pays once. A later miss or
                        // non-strike first ball resets the count.
                        if(bowling_nbStrike[player] == 3)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 53;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 750;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[53]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        if(bowling_nbStrike[player] == 6)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 54;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 800;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[54]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                        if(bowling_nbStrike[player] == 8)
                        {
                             if(bowling_nbSpecial < 4)
                                  bowling_specialResult[bowling_nbSpecial++] = 55;
                             bowling_resultAnim = 2;
                             bowling_resultMoney += 850;
                             CDebug._trace(new StringBuffer().append("!!!!! ").append(s_levelTexts[55]).append(" -> +").append(bowling_resultMoney).append("$").toString());
                        }
                   }
              }
              // Any value not listed, including -1 and table-driven values, resets the animation.
              switch(bowling_resultAnim)
              {
              default:
                   bowling_resultAnim = -1;
                   break;

              case 0:
                   bowling_resultAnim = -1;
                   bowling_scoreBarStr = 61;
                   if(s_isCareerMode)
                        s_mc_split_bowl_num++;
                   break;

              case 1:
                   bowling_resultAnim = -1;
                   // A 58 already in place is kept.
                   if(bowling_scoreBarStr != 58)
                        bowling_scoreBarStr = -1;
                   break;

              case 3:
                   bowling_resultAnim = -1;
                   bowling_scoreBarStr = -1;
                   break;

              case 4:
                   bowling_resultAnim = 1;
                   bowling_scoreBarStr = 60;
                   break;

              case 2:
                   // Tested against game_currentPlayer, not the player argument.
                   if(bowling_nbStrike[game_currentPlayer] == 3)
                   {
                        bowling_scoreBarStr = 63;
                        bowling_resultAnim = 2;
                        if(s_isCareerMode)
                        {
                             s_mc_turkey_num++;
                             s_mc_strike_num++;
                        }
                        if(game_currentPlayer == 0 && s_curGameMode != 2)
                             setConditionBasedBonusUnlock(3);
                   } else
                   {
                        bowling_resultAnim = 1;
                        bowling_scoreBarStr = 59;
                        if(s_isCareerMode)
                             s_mc_strike_num++;
                   }
                   break;
              }
         }
	}
	
	/**
	 * Sets the starting rack for a challenge and copies it into player 0's pin state. A type not
	 * listed leaves pin_status as it was but still copies it.
	 */
	static void bowling_challengeSetPins(int type, int set)
	{
		CDebug._trace((new StringBuffer()).append("challenge set pins: type=").append(type).append(" set=").append(set).toString());
		// Only types 27 and 28 leave a special shot selected.
		s_curChallengeSpecialShot = -1;
		int index;
		switch(type)
		{
			case 30:
				pin_status = bowling_splitChallenge[set];
			break;

			case 29:
				// The result is used as an index, so it must stay below the row length.
				index = math_rand(0, bowling_multipinChallenge[set].length);
				pin_status = bowling_multipinChallenge[set][index];
			break;

			case 28:
				index = math_rand(0, bowling_specialSetProChallenges[set].length);
				s_curChallengeSpecialShot = bowling_specialSetProChallenges[set][index];
				// The special shot's resulting layout becomes the rack. If that layout has no pins
				// standing, its previous layout is used instead.
				pin_status = newPinStatus(s_curChallengeSpecialShot * 6);
				if(pin_status == 0)
					pin_status = prvPinStatus(s_curChallengeSpecialShot * 6);
			break;

			case 27:
				index = math_rand(0, bowling_specialSetRookieChallenges[set].length);
				s_curChallengeSpecialShot = bowling_specialSetRookieChallenges[set][index];
				pin_status = newPinStatus(s_curChallengeSpecialShot * 6);
				if(pin_status == 0)
					pin_status = prvPinStatus(s_curChallengeSpecialShot * 6);
			break;
		}
		playerPinStatus[0] = pin_status;
	}
	
	
  
    static int bowling_happy;
    static int game_currentPlayer;
    static byte playerShotNumber[];
    static int playerPinStatus[];
    static int bowling_nbStrike[];
    static int bowling_nbPinDown;
    static byte scoreFrame[][];
    static short scoreTotal[];
    /**
     * Pin bitmask, with bit n set for each standing pin.
     */
    static int pin_status;
    static boolean bowling_blowARack;
    static int bowling_specialResult[];
    static int bowling_nbSpecial;
    static int bowling_resultAnim;
    static int bowling_scoreBarStr;
    static int bowling_resultMoney;
    static int s_curGameMode;
    /**
     * Groups of 3 masks per split.
     */
    static int prv_bowling_splitArray[];
    static byte bowling_specialSetRookieChallenges[][];
    static byte bowling_specialSetProChallenges[][];
    static short bowling_multipinChallenge[][];
    static short bowling_splitChallenge[];
    static boolean s_isCareerMode;
    static int s_curChallengeSpecialShot;
    static int s_mc_strike_num;
    static int s_mc_turkey_num;
    static int s_mc_split_bowl_num;
    static String s_levelTexts[];
    /**
     * Groups of 6 entries, read through the shot accessors at a base index that is a multiple of
     * 6.
     */
    static short bowling_specialShot[];

}
