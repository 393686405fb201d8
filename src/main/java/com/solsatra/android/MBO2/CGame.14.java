package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {

	static ASprite[] s_sprites = new ASprite[37];
	static ASprite s_spriteBallReflection;
	static ASprite s_spritePinReflection;
	static int s_gameState = 0;
	static int mapScreenX;
	static int[][] cityMapLoc;
	static int s_curGameMode;
	static char[] arrAlphabets = { 'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O',
			'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X', 'Y', 'Z' };
	static int[][] alphaRectLoc;
	static int[] delRect;
	static int currentSlectedAlphaBet;
	static boolean show_dpad;
	static boolean s_isCursorMoving;
	static String m_androidText;
	static int s_editName_curIndex;

	static int s_tmp1;
	static int s_mc_id;
	static String s_mc_name;
	static int s_mc_money;

	static boolean s_hasNewMission;
	static boolean s_gameIsCurMission;
	static boolean s_hasBottomBar;
	static int s_tmp_step;
	static int s_conditionNum;
	static byte[] s_conditions;
	static int s_timer;
	static boolean s_isInMatch;
	static int s_curRoomID;
	static byte[] s_playerOrders;

	static int[] s_totalBonus;

	static short[][] s_skillTestDatas;
	static int[] s_tmp_array;
	static byte[] s_moneyAnim_x;
	static int[] s_moneyAnim_y;
	static byte[] s_moneyAnim_vx_action;
	static byte[][] scoreFrame;
	static byte[] s_bonusDatas;

	// Cac bien danh cho career
	static int s_curCity;
	static int s_curMission;
	static int s_city_num;
	static int s_missionNum;
	static int s_city_menu_index;
	static boolean s_isCareerMode;

	static javax_microedition_lcdui_Image[] s_roomImages;
	static CActor[] s_roomActors;
	static javax_microedition_lcdui_Image s_imgHeadBgAlpha;

	static CActor s_actorInGame;
	static CActor s_actorInterface;
	static CActor s_actorSpark;
	static CActor s_actorFocusBg;
	static CActor s_actorBall;
	static CActor s_actorHand;
	static CActor s_actorMedal;

	static String s_dialogTexts[];

	static int[] s_rgbDirLine;
	static CActor s_actorHalo;
	static ASprite s_fontEffect;
	static CActor s_actorHand2;
	static CActor s_actorBallArrowL;
	static CActor s_actorBallArrowR;
	static CActor s_actorSetup;
	static CActor s_actorMenu;
	static CActor s_actorMenuBg;
	static CActor s_actorMenuArrowUp;
	static CActor s_actorMenuArrowDown;
	static CActor s_actorMenuTickerBar;
	static CActor s_actorMapCursor;
	static CActor s_actorMapMission;
	static CActor[] s_actorCityMenuItems;

	static short[] bowling_specialShot;

	static byte[] s_cityDatas;
	static String[] s_commonTexts;
	static int s_cursorX;
	static int s_cursorY;
	static ASprite s_fontMain;
	static ASprite s_fontSmall;
	static javax_microedition_lcdui_Graphics s_g;
	static String[] s_levelTexts;
	static String[] s_menuTexts;
	static short[][] s_scoreBonuses;
	static short[][] s_scoreValues;
	static String[] s_strBonuses;

	static void drawWorldMap(int drawWhichMap, int tickerIndex, boolean isInMissionResult, boolean isInCareerDraw) {
		drawMenuBG();

		// This centres a 380-pixel area and shifts it 25 pixels right. The checks below keep the
		// offset within one map width, so two copies always cover the screen.
		mapScreenX = ((k_ScreenWidth - 380) >> 1) + 25;

		if (mapScreenX > k_ScreenWidth)
			mapScreenX -= k_worldMap_map_width;
		else if (mapScreenX + k_worldMap_map_width <= k_ScreenWidth)
			mapScreenX += k_worldMap_map_width;

		s_sprites[31].PaintAFrame(s_g, 0, 0, mapScreenX, k_worldMap_map_y, 0, 0, 0);

		// the map wraps horizontally, so a second copy fills the uncovered side
		if (mapScreenX > 0) {
			s_sprites[31].PaintAFrame(s_g, 0, 0, mapScreenX - k_worldMap_map_width, k_worldMap_map_y, 0, 0, 0);
		} else {
			if (mapScreenX + k_worldMap_map_width < k_ScreenWidth) {
				s_sprites[31].PaintAFrame(s_g, 0, 0, mapScreenX + k_worldMap_map_width, k_worldMap_map_y, 0, 0, 0);
			}
		}

		if (!s_isCursorMoving && isInMissionResult == false && (isInCareerDraw == false || s_tmp_step == 0 || s_tmp_step == 1)) {
			// Cursor coordinates are 8.8 fixed point. For example, 0x1280 >> 8 is pixel 18.
			s_actorMapCursor.drawAction(s_g, 13, mapXToScreen(mapScreenX, s_cursorX >> 8), k_worldMap_map_y + (s_cursorY >> 8));
		}

		// FOR CAREER MODE
		int ignoreCity = 0;
		if (isInMissionResult == true || isInCareerDraw == false)
			ignoreCity = 1;

		// City 0 is drawn only in career view outside mission results. Lower indices are drawn
		// later, so they appear on top.
		for (int i = s_city_num - 1; i >= ignoreCity; i--) {
			int map_x = getCityData(i, 4);
			int map_y = getCityData(i, 6);
			int tmpMapX = mapXToScreen(mapScreenX, map_x);
			int tmpMapY = k_worldMap_map_y + map_y;

			int spriteIdx = getCityData(i, 2) + 1;
			int output = getCityData(i, 1);
			if (isCityLocked(i)) {
				spriteIdx = output;
			}

			final ASprite sprite = s_sprites[30];
			sprite.GetAFrameRect(cityMapLoc[i], spriteIdx, 0, tmpMapX, tmpMapY, 0, 0, 0);
			// Tim vi tri true cua tung thanh pho
			final int deltaX = cityMapLoc[i][2] - cityMapLoc[i][0] - 0x10000;
			final int deltaY = cityMapLoc[i][3] - cityMapLoc[i][1] - 0x10000;

			cityMapLoc[i][0] -= deltaX;
			cityMapLoc[i][1] -= deltaY;
			cityMapLoc[i][2] = cityMapLoc[i][0] + deltaX * 2;
			cityMapLoc[i][3] = cityMapLoc[i][1] + deltaY * 2;

			// tang touch area len 10 px de de cham hon
			cityMapLoc[i][1] -= 10;
			// sprite city map icon + selected frame
			s_sprites[30].PaintAFrame(s_g, (spriteIdx), 0, tmpMapX, tmpMapY, 0, 0, 0);

			if (i == 0) {
				s_actorMenu.drawAction(s_g, 43, mapXToScreen(mapScreenX, map_x), k_worldMap_map_y + map_y);
			}
		}
		// Ve su kien vao man choi trong ban do~
		if (s_gameState != 8 && s_gameState != 10) {
			if (isInCareerDraw == true && (s_tmp_step == 0 || s_tmp_step == 1) && !isInMissionResult && s_hasNewMission == false) {
				if (s_curMission < s_missionNum) {
					int curCityID = getMissionData(s_curMission, 1);
					int curCity_x = getCityData(curCityID, 4);
					int curCity_y = getCityData(curCityID, 6);
					s_actorMapMission.drawAction(s_g, 12, mapXToScreen(mapScreenX, curCity_x), curCity_y + k_worldMap_map_y);
				}
			}

			if (s_isCursorMoving) {
				if (s_tmp1 > 0)
					s_actorMapCursor.setFlag(1);
				s_actorMapCursor.drawAction(s_g, 6, mapXToScreen(mapScreenX, s_cursorX >> 8), k_worldMap_map_y + (s_cursorY >> 8));
				s_actorMapCursor.clearFlag(1);
			}
			if (tickerIndex >= 0 && (isInCareerDraw == false || s_tmp_step == 0 || s_tmp_step == 1)) {
				boolean isLocked = isCityLocked(tickerIndex);
				String tickerString = "";
				if (tickerIndex == 0) {
					tickerString = s_menuTexts[202];
				} else {
					if (s_isCareerMode == false || s_tmp_step != 1) {
						tickerString = s_menuTexts[11];

					} else {
						tickerString = getCityMenuTicker(s_city_menu_index);
					}
				}

				s_actorMenuTickerBar.drawAction(s_g, 36, k_ScreenHalfWidth, k_worldMap_ticker_bar_y);
				drawTicker(tickerString, 0, k_worldMap_ticker_y, k_ScreenWidth, k_ticker_height);
				if (!isLocked) {

					int city_num = getCityData(tickerIndex, 3);
					s_sprites[32].PaintAFrame(s_g, city_num, 0, k_worldMap_photo_x, k_worldMap_photo_y, 0, 0, 0);
				}

				int pos = getCityData(tickerIndex, 0);
				if (!isLocked) {
					s_fontMain.SetCurrentPalette(1);
					s_fontMain.DrawString(s_g, s_commonTexts[pos], (k_worldMap_photo_x + k_worldMap_city_name_x),
							k_worldMap_city_name_y, 20);
					s_fontMain.SetCurrentPalette(0);
				}
				// Ve tien~ & completion percent
				if (isInCareerDraw && pos == 71) {
					// Completion is a whole percentage; for example, 3 of 12 missions gives 25.
					// s_missionNum must not be 0 here.
					int complete_percent = s_curMission * 100 / s_missionNum;
					// Language 8 places the percent sign before the number.
					String complete_str = isCurrentLanguage(8) ? "%" + complete_percent
							: complete_percent + "%";
					s_fontSmall
							.DrawString(s_g, s_menuTexts[12] + getFormattedMoneyText(s_mc_money),
									k_worldMap_city_name_x + k_worldMap_photo_x, k_worldMap_money_y, 20);
					s_fontSmall.DrawString(s_g, s_menuTexts[13] + complete_str, k_worldMap_city_name_x + k_worldMap_photo_x,
							k_worldMap_career_y, 20);
				} else {

					if (!isLocked) {
						s_fontMain.DrawString(s_g, isLocked ? "????" : s_commonTexts[pos + 1],
								k_worldMap_city_name_x + k_worldMap_photo_x, k_worldMap_club_name_y, 20);
					}
				}
			}
		}

	}

	static String editName(String name) {

		String iv_TextToEdit = name.trim();
		if (m_androidText == null)
			m_androidText = "";
		// Once the name holds 6 characters, only DEL ("1") or ENTER ("2") from getAndroidKey is
		// acted on, and other typed letters are discarded.
		if (iv_TextToEdit.length() >= 6 || m_androidText.equals("1") || m_androidText.equals("2")) {
			if (m_androidText.equals("1") && (iv_TextToEdit.length() >= 1)) {
				m_androidText = "";
				// DEL returns at once, so the touch pad below is not checked in the same call.
				iv_TextToEdit = iv_TextToEdit.substring(0, iv_TextToEdit.length() - 1);
				s_editName_curIndex = iv_TextToEdit.length();
				return iv_TextToEdit;
			} else if (m_androidText.equals("2")) {
				m_androidText = "";
				// ENTER is forwarded as key 262144 only for a non-empty name.
				if (iv_TextToEdit.length() > 0)
					setKeyPressed(262144);
			}
		} else {
			iv_TextToEdit += m_androidText;
			s_editName_curIndex = iv_TextToEdit.length();
		}
		m_androidText = "";

		if (show_dpad) {
			// The padded buffer has 6 slots, indexes 0..5, so the cursor may not rest past index
			// 5.
			if (s_editName_curIndex == 6) {
				s_editName_curIndex = 5;
			}
			if (IsKeyPressed(8)) {
				if (s_timer > 1)
					s_timer = 1;
			} else {
				if (!isPointerPressed(delRect)) {

					for (int i = 0; i < alphaRectLoc.length; i++) {
						if (isPointerPressed(alphaRectLoc[i])) {
							currentSlectedAlphaBet = i;

							if (s_editName_curIndex < 5) {
								s_editName_curIndex++;
								s_timer = 0;
							}
							char[] buffer = iv_TextToEdit.toCharArray();
							// The trimmed name is copied into six spaces. It must not be longer
							// than 6 characters, or arraycopy throws.
							char[] buffer_init = ("      ").toCharArray();
							System.arraycopy(buffer, 0, buffer_init, 0, buffer.length);
							// The index is at least 1 here, because an index of 0 is first raised
							// to 1. A blank previous slot is filled first; otherwise the current
							// slot is overwritten.
							if (buffer_init[s_editName_curIndex - 1] == ' ') {
								buffer_init[s_editName_curIndex - 1] = arrAlphabets[i];
							} else {
								buffer_init[s_editName_curIndex] = arrAlphabets[i];
							}

							s_timer = 15;
							pointerReset();
							return new String(buffer_init);
						}
					}
				} else {

					pointerReset();
					currentSlectedAlphaBet = -2;
					char[] buffer = iv_TextToEdit.toCharArray();
					char[] buffer_init = ("      ").toCharArray();
					System.arraycopy(buffer, 0, buffer_init, 0, buffer.length);

					// step back when the current slot is already empty
					if (s_editName_curIndex == 5 && buffer_init[s_editName_curIndex] == ' '
							|| buffer_init[s_editName_curIndex] == ' ') {
						s_editName_curIndex--;
						if (s_editName_curIndex < 0)
							s_editName_curIndex = 0;
					}
					buffer_init[s_editName_curIndex] = ' ';
					s_timer = 0;
					iv_TextToEdit = new String(buffer_init);

				}
			}
		}
		return iv_TextToEdit;
	}

	static void enterGame(int gameMode) {
		int missionCity = getMissionData(s_curMission, 1);
		int missionMode = getMissionData(s_curMission, 2);
		// A match counts as the current mission only when both the city and the mode match it.
		s_gameIsCurMission = ((s_curCity == missionCity) && (gameMode == missionMode));

		initGameModes(gameMode, s_gameIsCurMission);

		s_curRoomID = getCityData(s_curCity, 8);
		changeState(6);

	}

	static String exchangeTextForGender(String strIN0) {
		String strIN = strIN0;
		int pos;
		if (strIN.indexOf("XXXX") >= 0)
			strIN = replaceString(strIN, "XXXX", s_mc_name.trim());

		pos = strIN.indexOf('\\');
		// Each pass removes one backslash, so the loop ends once none are left.
		while (pos != -1) {
			int contrastPos = strIN.lastIndexOf(' ', pos); // Tim position cua
			// khoang trang gan
			// nhat ben trai cua
			// \
			if (contrastPos == -1) {
				contrastPos = strIN.lastIndexOf(':', pos);
			}
			if (contrastPos == -1) {
				contrastPos = 0;
			}
			int endPos = firstSepOfSlash(strIN, pos); // Tim position cuuoi
														// cung.
			if (s_mc_id == 0)
			{
				// For s_mc_id 0, the word before the backslash is kept and the text from the
				// backslash up to the next separator is dropped. So "he\she said" becomes "he
				// said".
				strIN = strIN.substring(0, pos) + strIN.substring(endPos, strIN.length());
			} else
			{

				if (contrastPos == 0) {
					strIN = strIN.substring(pos + 1, strIN.length());
				} else {
					// For any other id, the text after the last space or colon before the
					// backslash is dropped, together with the backslash. So "he\she said" becomes
					// "she said". With no space or colon before it, everything before the
					// backslash goes.
					strIN = strIN.substring(0, contrastPos + 1) + strIN.substring(pos + 1, strIN.length());
				}

			}

			pos = strIN.indexOf('\\');
		}
		return strIN;
	}

	private static final void exitMatchStart() {
		if (s_curGameMode == 2)
			setNextMatchState(12);
		else
			setNextMatchState(1);
	}

	static void exitMatchEnd() {

		s_strBonuses = null;
		s_scoreBonuses = null;
		s_scoreValues = null;
		s_totalBonus = null;
		s_playerOrders = null;
		changeState(50);
		s_tmp1 = s_isCareerMode ? 105 : 3;
	}

	/** Lay ra vi tri khac' 0' dau tien cua \. */
	private final static int firstSepOfSlash(String strIn, int pos) {
		// Returns the nearest space, comma or colon at or after pos, or the string length if there
		// is none. It writes up to three entries into the shared s_tmp_array, so that array needs
		// at least 3 slots.
		int i = 0;
		int i1, i2, i3;

		i1 = strIn.indexOf(' ', pos);
		i2 = strIn.indexOf(',', pos);
		i3 = strIn.indexOf(':', pos);

		if (i1 >= 0)
			s_tmp_array[i++] = i1;
		if (i2 >= 0)
			s_tmp_array[i++] = i2;
		if (i3 >= 0)
			s_tmp_array[i++] = i3;

		if (i == 0) {
			i1 = strIn.length();
		} else if (i == 1) {
			i1 = s_tmp_array[0];
		} else if (i == 2) {
			if (s_tmp_array[0] < s_tmp_array[1])
				i1 = s_tmp_array[0];
			else
				i1 = s_tmp_array[1];
		} else {
			if (s_tmp_array[0] < s_tmp_array[1])
				i1 = s_tmp_array[0];
			else
				i1 = s_tmp_array[1];

			if (i1 >= s_tmp_array[2])
				i1 = s_tmp_array[2];
		}
		return i1;
	}

	static int frameShot1Score(int player, int frame) {
		// scoreFrame keeps two entries per frame: the first shot at index 2 * frame and the second
		// right after it.
		return scoreFrame[player][frame * 2];
	}

	static int frameShot2Score(int player, int frame) {
		return scoreFrame[player][frame * 2 + 1];
	}

	static void gc() {
	}

	static final void fillScreen(int color) {
		s_g.setClip(0, 0, k_ScreenWidth, k_ScreenHeight);
		s_g.setColor(color);
		s_g.fillRect(0, 0, k_ScreenWidth, k_ScreenHeight);

	}

	static void freePortraitsNotInGame() {
		for (int i = 0; i < 6; i++) {
			if (!isUsedInGame(i)) {
				s_sprites[i + 21].ReleaseAll();
				s_sprites[i + 21] = null;
			}
		}
	}

	static void freeAllPortrait() {
		for (int i = 0; i < 6; i++) {
			// Every portrait slot 21..26 must be loaded, because each one is released without a
			// null check.
			s_sprites[i + 21].ReleaseAll();
			s_sprites[i + 21] = null;
		}
	}

	static void freeBowlingMatch() {
		s_rgbDirLine = null;
		s_fontEffect = null;

		s_imgHeadBgAlpha = null;
		for (int i = 0; i < 11; i++) {
			if (s_sprites[i + 10] != null) {
				s_sprites[i + 10].ReleaseAll();
				s_sprites[i + 10] = null;
			}
			if (i + 10 == 10) {
				// The reflection sprites are released together with slots 10 and 13, with no null
				// check, so both must be loaded when this is called.
				s_spriteBallReflection.ReleaseAll();
				s_spriteBallReflection = null;
			}
			if (i + 10 == 13) {
				s_spritePinReflection.ReleaseAll();
				s_spritePinReflection = null;
			}

		}
		for (int i = 0; i < 6; i++) {
			if (s_sprites[i + 0] != null) {
				s_sprites[i + 0].ReleaseAll();
				s_sprites[i + 0] = null;
			}
		}
		s_roomImages = null;
		s_roomActors = null;
		s_actorInGame = null;
		s_actorInterface = null;
		s_actorSpark = null;
		s_actorFocusBg = null;
		s_actorBall = null;
		s_actorHand = null;
		s_actorHalo = null;
		s_actorHand2 = null;

		s_actorBallArrowL = null;
		s_actorBallArrowR = null;
		s_actorSetup = null;
		s_actorMedal = null;

		CActor.deleteActorPool();
		s_levelTexts = null;
		s_dialogTexts = null;
		bowling_specialShot = null;
		s_skillTestDatas = null;
		s_isInMatch = false;

		gc();
		s_hasBottomBar = false;

	}

	static void freeMenuData() {
		CDebug._trace("free menu data");

		for (int i = 0; i < 10; i++) {
			// Slots 27..36 must all be loaded. Portraits still used in the game survive the call
			// that follows.
			s_sprites[i + 27].ReleaseAll();
			s_sprites[i + 27] = null;
		}
		s_actorMenu = null;
		s_actorMenuBg = null;
		s_actorMenuArrowUp = null;
		s_actorMenuArrowDown = null;
		s_actorMenuTickerBar = null;
		s_actorMapCursor = null;
		s_actorMapMission = null;
		s_actorCityMenuItems = null;
		s_menuTexts = null;
		freePortraitsNotInGame();

		gc();
	}

	static void freeScoreViewMoneyAnim() {

		s_moneyAnim_x = null;
		s_moneyAnim_y = null;
		s_moneyAnim_vx_action = null;
	}

	static String getAndroidKey(int i) {
		// Android key codes A..Z map to letters, DEL maps to "1" and ENTER to "2"
		if (i >= 29 && i <= 54) {
			// Key codes 29..54 map to letters in order; for example, 29 gives 'A' and 54 gives
			// 'Z'.
			String s = new Character((char) (i + 'A' - 29)).toString();
			return s;
		} else {
			if (i == 67) {
				return "1";
			} else if (i == 66) {
				return "2";
			}
			return "";
		}
	}

	static int getBonusData(int player_num, int data_num) {
		// There are three unsigned bytes per player, so a stored -56 reads as 200.
		return 0xff & (int) (s_bonusDatas[player_num * 3 + data_num]);
	}

	private static int getCityData(int i, int j) {
		// fields 4 and 6 are stored as shorts, the others as bytes
		return (((0x50 >> j) & 1) != 0) ? ReadShort(s_cityDatas, i * 11 + j) : s_cityDatas[i * 11 + j];
	}

	static String getCityMenuTicker(int city_menu_idx) {
		String tickerString = null;
		int myplayerId = 0;
		String arg = null;
		int arg_id = 0;
		// Returns null when no mission is active, or when this city and menu entry do not match
		// the current mission.
		if (s_curMission < 0 || s_curMission >= s_missionNum)
			return tickerString;
		int curCityID = getMissionData(s_curMission, 1);
		int curMode = getMissionData(s_curMission, 2);

		if (s_curCity == curCityID && curMode == city_menu_idx) {
			for (int i = 0; i < s_conditionNum; i++) {
				// Only the low 7 bits give the condition type, and the top bit is ignored here.
				int type = s_conditions[i] & 0x7F;

				if (curMode == 0) {
					if (type == 1) {
						// Condition i keeps its value at mission field 5 + i * 3.
						int value = getMissionData(s_curMission, 5 + i * 3);
						arg = value + "";
						arg_id = 197;
						break;
					}
				} else if (curMode == 1) {
					if (type == 0) {
						// Only the last digit selects the player, and id 1 is swapped according to
						// s_mc_id.
						myplayerId = getMissionData(s_curMission, 3) % 10;
						if (myplayerId == 1) {
							if (s_mc_id == 0)
								myplayerId = 1;
							else
								myplayerId = 0;
						}
						int namePlayer = getPlayerData(myplayerId, 0);
						arg = s_commonTexts[namePlayer];
						arg_id = 198;
						break;
					}
				} else {
					if (type == 3) {
						arg = null;
						arg_id = 199;
						break;
					}
				}
			}

			// If no condition matches, arg_id stays 0 and entry 0 of s_menuTexts is used.
			tickerString = s_menuTexts[arg_id];
			if (arg != null) {
				tickerString = replaceString(tickerString, "XXXX", arg);
			}

		}

		return tickerString;
	}

}
