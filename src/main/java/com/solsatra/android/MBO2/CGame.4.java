package com.solsatra.android.MBO2;

import java.io.DataInputStream;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID,
		DGame, DBowling {
	static int s_gameState = 0;

	private static final int SIGN(int i) {
		return i >= 0 ? 1 : -1;
	}

	static boolean SAME_SIGNS(int i, int j) {
		return i * j > 0;
	}

	private static int MIN(int a, int b) {
		return a < b ? a : b;
	}

	// static void PlaySound(int soundID)
	static void PlaySound(int soundID) {
		// Nothing plays while sound is off or s_skipAI is set. Negative ids are ignored, and any
		// player error is dropped silently.
		if (m_isSoundOn && !CGame.s_skipAI) {
			try {
				if (soundID >= 0) {
					// a sound below 6 does not interrupt a sound from 6 up
					// that is still playing (state 400)
					if (soundID >= 6
							|| m_currentSoundID < 6
							|| m_sound == null
							|| m_sound.getState() != 400) {
						// Replaying the current id restarts the loaded player without reloading
						// it.
						if (soundID != m_currentSoundID) {
							StopSound(m_currentSoundID);
							LoadPlayer(soundID);
						}
						m_sound.start();
						m_currentSoundID = soundID;
					}
				}
			} catch (Exception e) {
			}
		}
	}

	// static void StopSound (int idx)
	static void StopSound(int idx) {
		// idx is not used; whatever player is loaded is stopped. Setting the id to -1 forces the
		// next PlaySound to load again.
		try {
			if (m_sound != null) {
				m_sound.stop();
				m_sound.deallocate();
				m_sound.close();
				m_sound = null;
				m_currentSoundID = -1;
			}
		} catch (Exception e) {
		}
	}

	static int m_currentSoundID;

	static javax_microedition_media_Player m_sound;

	/**
	 * Releases the player, ignoring errors.
	 */
	static void ReleaseSounds() {
		if (m_sound != null) {
			try {
				m_sound.close();
				m_sound.deallocate();
			} catch (Exception e) {
			}
			m_sound = null;
		}
	}

	static boolean m_isSoundOn;
	static boolean s_skipAI;

	static int s_loadingResID;

	/** *************DB**************** */
	static int[] s_dataBlocksOffset;

	static int s_nDataBlocksCount;

	static DataInputStream s_currentInputStream;

	static void ReadOffsetTable() throws Exception {
		CGame.s_loadingResID = 0;
		s_nDataBlocksCount = CGame.ReadShort();
		// One slot longer than the count. Entry 0 stays 0, so SkipToBlock(0) skips nothing.
		s_dataBlocksOffset = new int[s_nDataBlocksCount + 1];
		s_dataBlocksOffset[0] = 0;
		for (int i = 1; i < s_nDataBlocksCount + 1; i++) {
			s_dataBlocksOffset[i] = CGame.ReadInt();
		}
	}

	static void ReadBytes(byte[] b) throws Exception {
		s_currentInputStream.read(b);
	}

	static void Skip(long n) throws Exception {
		// Reads byte by byte. A count of zero or less skips nothing, and readByte throws once the
		// stream ends.
		while (n-- > 0) {
			s_currentInputStream.readByte();
		}

	}

	// static void SkipToBlock (int resID)
	static void SkipToBlock(int resID) throws Exception {
		// Skip counts from the stream's current position, so the offset is measured from wherever
		// the stream stands when this is called.
		Skip(s_dataBlocksOffset[resID]);
		CGame.s_loadingResID = resID;
	}

	static byte ReadByte() throws Exception {
		return s_currentInputStream.readByte();
	}

	static short ReadUnsignedByte(byte[] data, int idx) {
		// Masking with 0xFF turns a stored byte of -1 into 255.
		return (short) (0 | data[idx] & 0xFF);
	}

	static int ReadUnsignedShort() throws Exception {
		return s_currentInputStream.readUnsignedShort();
	}

	// static short ReadShort ()
	static short ReadShort() throws Exception {
		return s_currentInputStream.readShort();
	}

	static short ReadShort(byte b[], int idx) {
		// Big-endian two bytes, sign-extended by the short cast. For example, FF FE gives -2.
		return (short) (0 | (b[idx] & 0xFF) << 8 | (b[idx + 1] & 0xFF));
	}

	static int ReadInt() throws Exception {
		return s_currentInputStream.readInt();
	}

	static int ReadInt(byte b[], int idx) {
		// Big-endian: b[idx] is the high byte. For example, bytes 00 00 01 2C give 300.
		return 0 | (b[idx + 3] & 0xFF) | (b[idx + 2] & 0xFF) << 8
				| (b[idx + 1] & 0xFF) << 16 | (b[idx] & 0xFF) << 24;
	}

	static long ReadLong() throws Exception {
		return s_currentInputStream.readLong();
	}

	static String ReadString() throws Exception {
		return s_currentInputStream.readUTF();
	}

	static String ReadName(byte[] b, int idx, int len) {
		// Always returns exactly len characters, with no terminator.
		String s = "";
		for (int i = 0; i < len; i++) {
			// stored characters are offset by 32
			s += (char) (b[idx++] + 32);
		}
		return s;
	}

	/** ************************************* */

	/** ****************PIN************************* */

	// static final boolean PIN_ALIVE (int p)
	private static final boolean PIN_ALIVE(int p) {
		// Bit p of pin_status is set while pin p counts as standing.
		return (pin_status >> p & 1) != 0;
	}

	// static final int PIN_HANGLE (int p)
	private static final int PIN_HANGLE(int p) {
		return pin_angle[p] >> 4 & 0xF;
	}

	// static final int PIN_VANGLE (int p)
	private static final int PIN_VANGLE(int p) {
		return pin_angle[p] & 0xF;
	}

	private static final int PIN_STATUS(int p) {
		return pin_angle[p] >> 8 & 0xFF;
	}

	private static final void PIN_SETSTATUS(int p, int status) {
		// pin_angle packs each pin into 16 bits: vertical angle in bits 0-3, horizontal angle in
		// bits 4-7, status in bits 8-15. For example, status 2, hangle 3 and vangle 5 give 0x0235.
		int pst = (pin_angle[p] & 0xFF00) >> 8;

		if (pst == 1 || pst == 2) {
			if (PY(p) < I2F(1969))
				PIN_SETHANGLE(p, 2);
		}
		// The old status is tested before the new one is written. Swapping these lines would test
		// the new status instead.
		pin_angle[p] = pin_angle[p] & 0x00FF | (status & 0xFF) << 8;
	}

	// static final void PIN_SETHANGLE (int p, int angle)
	private static final void PIN_SETHANGLE(int p, int angle) {
		pin_angle[p] = pin_angle[p] & 0xFF0F | (angle & 0xF) << 4;
	}

	// static final void PIN_SETVANGLE (int p, int angle)
	private static final void PIN_SETVANGLE(int p, int angle) {
		pin_angle[p] = pin_angle[p] & 0xFFF0 | angle & 0xF;
	}

	private static final int PIN_OUTTICK(int p) {
		return pin_out_tick[p];
	}

	private static final void PIN_SETOUTTICK(int p, int ticks) {
		pin_out_tick[p] = ticks;
	}

	private static final void PIN_RESET(int p) {
		// Clears status and both angles together.
		pin_angle[p] = 0;
	}

	private static final void PIN_SET_ALIVE(int p) {
		pin_status |= 1 << p;
	}

	private static final void PIN_SET_DEAD(int p) {
		pin_status &= ~(1 << p);
	}

	private static final void PIN_SET_ALL_DEAD() {
		pin_status = 0x000;
	}

	private static final void PIN_SET_ALL_ALIVE() {
		// Ten low bits set, one per pin index 0..9.
		pin_status = 0x3FF;
	}

	private static final int PX(int p) {
		// pin_pos, pin_pos_top, pin_speed and pin_pos_collision hold three ints per pin (x, y, z),
		// so pin p starts at index p*3.
		return pin_pos[p * 3];
	}

	private static final int PY(int p) {
		return pin_pos[p * 3 + 1];
	}

	private static final int PZ(int p) {
		return pin_pos[p * 3 + 2];
	}

	private static final int PTOPX(int p) {
		return pin_pos_top[p * 3];
	}

	private static final int PTOPY(int p) {
		return pin_pos_top[p * 3 + 1];
	}

	private static final int PTOPZ(int p) {
		return pin_pos_top[p * 3 + 2];
	}

	private static final int SX(int p) {
		return pin_speed[p * 3];
	}

	private static final int SY(int p) {
		return pin_speed[p * 3 + 1];
	}

	private static final int SZ(int p) {
		return pin_speed[p * 3 + 2];
	}

	private static final void SET_SX(int p, int v) {
		pin_speed[p * 3] = v;
	}

	private static final void SET_SY(int p, int v) {
		pin_speed[p * 3 + 1] = v;
	}

	private static final void SET_SZ(int p, int v) {
		pin_speed[p * 3 + 2] = v;
	}

	private static final void SET_PFALLDIR(int p, int v) {
		pin_fall_dir[p] = v;
	}

	private static final void SET_PX(int p, int v) {
		pin_pos[p * 3] = v;
	}

	private static final void SET_PY(int p, int v) {
		pin_pos[p * 3 + 1] = v;
	}

	private static final void SET_PZ(int p, int v) {
		pin_pos[p * 3 + 2] = v;
	}

	private static final void SET_PTOPX(int p, int v) {
		pin_pos_top[p * 3] = v;
	}

	private static final void SET_PTOPY(int p, int v) {
		pin_pos_top[p * 3 + 1] = v;
	}

	private static final void SET_PTOPZ(int p, int v) {
		pin_pos_top[p * 3 + 2] = v;
	}

	private static final int PCOLLISIONX(int p) {
		return pin_pos_collision[p * 3];
	}

	private static final int PCOLLISIONZ(int p) {
		return pin_pos_collision[p * 3 + 2];
	}

	private static final int PCOLLISIONY(int p) {
		return pin_pos_collision[p * 3 + 1];
	}

	private static final int PFALLDIR(int p) {
		return pin_fall_dir[p];
	}

	private static final void SET_PCOLLISIONX(int p, int v) {
		pin_pos_collision[p * 3] = v;
	}

	private static final void SET_PCOLLISIONZ(int p, int v) {
		pin_pos_collision[p * 3 + 2] = v;
	}

	private static final void SET_PCOLLISIONY(int p, int v) {
		pin_pos_collision[p * 3 + 1] = v;
	}

	static int pin_status;

	static int pin_pos[];
	static int pin_pos_top[];
	static int pin_pos_collision[];
	static int pin_fall_dir[];
	static int pin_speed[];
	static int pin_angle[];
	static int pin_out_tick[];

	// static boolean NavigateMenu (int numOfItem)
	static boolean NavigateMenu(int numOfItem) {
		updateMenuBar();
		// Up and down wrap between the first and last item.
		if (IsKeyPressed(1)) {
			PlaySound(2);
			s_curMenuItem--;

			if (s_curMenuItem < 0) {
				s_curMenuItem = numOfItem - 1;
			}

			return true;
		} else if (IsKeyPressed(2)) {
			PlaySound(2);
			s_curMenuItem++;

			if (s_curMenuItem >= numOfItem) {
				s_curMenuItem = 0;
			}

			return true;
		} else if (pointerPressed && !isPointerReset()) {
			{
				// Touch boxes are 190x40, placed 200 apart from x=40. A new row starts 60 lower
				// once x reaches 400, which gives two per row: items 0-1, 2-3, 4-5. Item 6 gets a
				// row of its own at x=138.
				int line_x_start = 40;
				int line_y_start = DScreen.k_ChallengeMenu_start_y - 15;
				int line_x_end = line_x_start + 190;
				int line_y_end = line_y_start + 40;

				for (int itemIndex = 0; itemIndex < numOfItem; itemIndex++) {
					// wrap to the next row
					if (line_x_start >= 400) {
						line_y_start += 60;
						line_y_end += 60;

						line_x_start = 40;
						line_x_end = line_x_start + 190;
					}
					if (itemIndex == 6) {
						line_x_start = 138;
						line_x_end = line_x_start + 190;

					}
					// There is no break, so a later matching box overrides an earlier one.
					if (insideRect(line_x_start, line_y_start, line_x_end,
							line_y_end)) {
						s_prevMenuItem = s_curMenuItem;
						s_curMenuItem = itemIndex;

						if (s_curMenuItem - s_prevMenuItem > 0) {
							for (int i = 0; i < s_curMenuItem - s_prevMenuItem; i++) {
								if (s_curMenuItem >= numOfItem) {
									s_curMenuItem = 0;
								}
							}
						} else {
							for (int i = 0; i < s_prevMenuItem - s_curMenuItem; i++) {
								if (s_curMenuItem < 0) {
									s_curMenuItem = numOfItem - 1;
								}
							}
						}

						if (s_prevMenuItem != s_curMenuItem) {
						}
					}
					line_x_start += 200;
					line_x_end += 200;
				}

				// Any pointer press returns true, even if no item was hit.
				return true;
			}
		}

		return false;
	}

	static boolean NavigateScrollMenu(int numOfItem, int mapLineNum) {
		updateMenuBar();
		int i;
		if (IsKeyPressed(1)
				|| (isPointerPressed(mainMenuScrollUp) && s_gameState == 3)) {
			pointerReset();
			{

				PlaySound(2);
				s_curMenuItem--;

				if (s_curMenuItem < 0) {
					// Wrapping up to the last item moves the window so the last item sits on the
					// bottom visible row.
					s_curMenuItem = numOfItem - 1;
					s_scrollMenuFirstItemIndex = s_curMenuItem
							- s_scrollMenuVisibleItem + 1;

				}

				// Scrolls up while the cursor is in the upper half of the window. With mapLineNum
				// 5 this happens when the cursor is below first+2.
				if (s_scrollMenuFirstItemIndex > 0) {
					if (s_curMenuItem < s_scrollMenuFirstItemIndex
							+ (mapLineNum >> 1)) {
						s_scrollMenuFirstItemIndex--;
					}
				}

				return true;
			}

		} else if (IsKeyPressed(2)
				|| (isPointerPressed(mainMenuScrollDown) && s_gameState == 3)) {
			{
				pointerReset();
				PlaySound(2);
				s_curMenuItem++;
				// Wrapping down to item 0 resets the window to the top.
				if (s_curMenuItem > numOfItem - 1) {
					s_curMenuItem = 0;
					s_scrollMenuFirstItemIndex = 0;
				}

				// Scrolls down only while the window's bottom is short of the list end. With
				// mapLineNum 5 this happens once the cursor reaches first+3.
				if (s_scrollMenuFirstItemIndex + mapLineNum < numOfItem) {
					if (s_curMenuItem >= s_scrollMenuFirstItemIndex
							+ ((mapLineNum + 1) >> 1)) {
						s_scrollMenuFirstItemIndex++;
					}
				}

				return true;
			}

		} else if (pointerReleased && !isPointerReset()) {
			for (i = 1; i <= s_scrollMenuVisibleItem; i++) {
				// Each row's hit box is 160 wide, centred horizontally, and spans FONT_HEIGHT
				// above and below its row centre. Rows are s_scrollMenuLineSpace apart.
				if (CGame.insideRect(DScreen.k_ScreenWidth - 160 >> 1, menu1PosY
						- FONT_HEIGHT + (i - 1) * s_scrollMenuLineSpace,
						DScreen.k_ScreenWidth + 160 >> 1, menu1PosY
								+ FONT_HEIGHT + (i - 1) * s_scrollMenuLineSpace)) {
					PlaySound(2);

					s_prevMenuItem = s_curMenuItem;
					s_curMenuItem = (i - 1) + s_scrollMenuFirstItemIndex;
					if (s_prevMenuItem != s_curMenuItem) {
					}
					return true;
				}
			}
			return false;
		} else if (IsKeyPressed(262144)) {
			PlaySound(2);
			s_prevMenuItem = s_curMenuItem;
			return true;
		}

		return false;
	}

	static boolean NavigateScrollMenu(int numOfItem, int mapLineNum,
			int menu1PosY) {
		updateMenuBar();
		int i;
		if (IsKeyPressed(1) || isPointerPressed(mainMenuScrollUp)) {
			pointerReset();
			{

				PlaySound(2);
				s_curMenuItem--;

				if (s_curMenuItem < 0) {
					s_curMenuItem = numOfItem - 1;
					s_scrollMenuFirstItemIndex = s_curMenuItem
							- s_scrollMenuVisibleItem + 1;

				}

				if (s_scrollMenuFirstItemIndex > 0) {
					if (s_curMenuItem < s_scrollMenuFirstItemIndex
							+ (mapLineNum >> 1)) {
						s_scrollMenuFirstItemIndex--;
					}
				}

				return true;
			}

		} else if (IsKeyPressed(2) || isPointerPressed(mainMenuScrollDown)) {
			{
				pointerReset();
				PlaySound(2);
				s_curMenuItem++;
				if (s_curMenuItem > numOfItem - 1) {
					s_curMenuItem = 0;
					s_scrollMenuFirstItemIndex = 0;
				}

				if (s_scrollMenuFirstItemIndex + mapLineNum < numOfItem) {
					if (s_curMenuItem >= s_scrollMenuFirstItemIndex
							+ ((mapLineNum + 1) >> 1)) {
						s_scrollMenuFirstItemIndex++;
					}
				}

				return true;
			}

		} else if (pointerPressed && !isPointerReset()) {
			final int outItemRectW = 360;
			final int outItemRectH = 60;
			final int inItemRectW = 160;
			final int inItemRectH = 38;
			// Boxes are 160x38, spaced 200 apart across and 60 down. A new row starts once x
			// reaches 400.
			int inItemRectX1 = DScreen.k_ScreenWidth - outItemRectW >> 1;
			int inItemRectY1 = menu1PosY - 19;
			for (i = 1; i <= s_scrollMenuVisibleItem; i++) {
				// wrap to the next row
				if (inItemRectX1 >= outItemRectW + 40) {
					inItemRectX1 = DScreen.k_ScreenWidth - outItemRectW >> 1;
					inItemRectY1 += outItemRectH;
				}
				if (CGame.insideRect(inItemRectX1, inItemRectY1, inItemRectX1
						+ inItemRectW, inItemRectY1 + inItemRectH)) {
					PlaySound(2);
					s_prevMenuItem = s_curMenuItem;
					s_curMenuItem = (i - 1) + s_scrollMenuFirstItemIndex;
					if (s_prevMenuItem != s_curMenuItem) {
					}
					return true;
				}
				inItemRectX1 += 200;
			}
			return false;
		} else if (IsKeyPressed(262144)) {
			PlaySound(2);
			s_prevMenuItem = s_curMenuItem;
			return true;
		}

		return false;
	}

	static int s_curMenuItem;
	static int s_scrollMenuVisibleItem;
	static int s_scrollMenuFirstItemIndex;
	static int s_scrollMenuLineSpace;
	public static int menu1PosY;

	static boolean gotoIGPFromEndGame;

	public static int s_prevMenuItem;

	static int[] mainMenuScrollUp;
	static int[] mainMenuScrollDown;

	public static boolean pointerPressed;
	public static boolean pointerReleased;
	public static boolean pointerDragged;
	public static int pointerX, pointerY;

	public static int FONT_HEIGHT;

	static int s_mc_id;

	static String s_mc_name;

	static int s_mc_money;

	static int s_mc_spin_exp;

	static int s_mc_strength_exp;

	static int s_mc_accuracy_exp;

	static int s_mc_free_exp;

	static int s_mc_spin_level;

	static int s_mc_strength_level;

	static int s_mc_accuracy_level;

	static int s_mc_max_money_per_level;

	static int s_mc_casino_win_num;

	static int s_mc_total_level_num;

	static int s_mc_split_bowl_num;

	static int s_mc_total_bowl_num;

	static int s_mc_strike_num;

	static int s_mc_turkey_num;

	static int s_mc_300score_num;

	static int s_home_ball_current_ball;

	/**
	 * Fixed 59-byte layout: id 1, name 6, money 4, four exp shorts 8, three levels 3, max money 4,
	 * five counters 10, turkey and 300 counts 2, recent scores 20, ball 1. MC_LoadRecord must read
	 * the same fields in the same order.
	 */
	static void MC_SaveRecord(byte[] data, int index) {
		data[index++] = (byte) s_mc_id;
		CGame.WriteName(data, index, s_mc_name, 6);
		index += 6;
		CGame.WriteInt(data, index, s_mc_money);
		index += 4;
		CGame.WriteShort(data, index, s_mc_spin_exp);
		index += 2;
		CGame.WriteShort(data, index, s_mc_strength_exp);
		index += 2;
		CGame.WriteShort(data, index, s_mc_accuracy_exp);
		index += 2;
		CGame.WriteShort(data, index, s_mc_free_exp);
		index += 2;
		data[index++] = (byte) s_mc_spin_level;
		data[index++] = (byte) s_mc_strength_level;
		data[index++] = (byte) s_mc_accuracy_level;
		CGame.WriteInt(data, index, s_mc_max_money_per_level);
		index += 4;
		CGame.WriteShort(data, index, s_mc_casino_win_num);
		index += 2;
		CGame.WriteShort(data, index, s_mc_total_level_num);
		index += 2;
		CGame.WriteShort(data, index, s_mc_split_bowl_num);
		index += 2;
		CGame.WriteShort(data, index, s_mc_total_bowl_num);
		index += 2;
		CGame.WriteShort(data, index, s_mc_strike_num);
		index += 2;
		data[index++] = (byte) s_mc_turkey_num;
		data[index++] = (byte) s_mc_300score_num;
		CGame.recentScore_SaveRecord(data, index);
		index += 20;
		data[index++] = (byte) CGame.s_home_ball_current_ball;
	}

	static void MC_LoadRecord(byte data[], int index) {
		s_mc_id = data[index++];

		s_mc_name = CGame.ReadName(data, index, 6);
		index += 6;

		s_mc_money = CGame.ReadInt(data, index);
		index += 4;

		s_mc_spin_exp = CGame.ReadShort(data, index);
		index += 2;
		s_mc_strength_exp = CGame.ReadShort(data, index);
		index += 2;
		s_mc_accuracy_exp = CGame.ReadShort(data, index);
		index += 2;
		s_mc_free_exp = CGame.ReadShort(data, index);
		index += 2;

		// Bytes load sign-extended, so a stored level above 127 comes back negative. The shorts
		// above behave the same past 32767.
		s_mc_spin_level = data[index++];
		s_mc_strength_level = data[index++];
		s_mc_accuracy_level = data[index++];

		s_mc_max_money_per_level = CGame.ReadInt(data, index);
		index += 4;

		s_mc_casino_win_num = CGame.ReadShort(data, index);
		index += 2;
		s_mc_total_level_num = CGame.ReadShort(data, index);
		index += 2;
		s_mc_split_bowl_num = CGame.ReadShort(data, index);
		index += 2;
		s_mc_total_bowl_num = CGame.ReadShort(data, index);
		index += 2;
		s_mc_strike_num = CGame.ReadShort(data, index);
		index += 2;

		s_mc_turkey_num = data[index++];
		s_mc_300score_num = data[index++];

		CGame.recentScore_LoadRecord(data, index);
		index += 20;

		CGame.s_home_ball_current_ball = data[index++];
	}

	static void MC_setRecordDefaultValue() {
		s_mc_id = 0;

		// Six spaces, matching the 6-character name field.
		s_mc_name = "      ";

		s_mc_money = 0;

		s_mc_spin_exp = 0;
		s_mc_strength_exp = 0;
		s_mc_accuracy_exp = 0;
		s_mc_free_exp = 0;

		// Levels start at 1, unlike every other field.
		s_mc_spin_level = 1;
		s_mc_strength_level = 1;
		s_mc_accuracy_level = 1;

		s_mc_max_money_per_level = 0;
		s_mc_casino_win_num = 0;
		s_mc_total_level_num = 0;
		s_mc_split_bowl_num = 0;
		s_mc_total_bowl_num = 0;
		s_mc_strike_num = 0;
		s_mc_turkey_num = 0;
		s_mc_300score_num = 0;
		recentScore_setRecordDefaultValue();
		CGame.s_home_ball_current_ball = 0;
	}

	// maps the pressed key to an IGP key code and hands pointer events to IGP
	private static void UpdateIGP() {
		int igpKey;
		if (IsKeyPressed(16)) {
			igpKey = 0;
		} else if (IsKeyPressed(32)) {
			igpKey = 0;
		} else if (IsKeyPressed(1)) {
			igpKey = 21;
		} else if (IsKeyPressed(128)) {
			igpKey = 0;
		} else if (IsKeyPressed(4)) {
			igpKey = 23;
		} else if (IsKeyPressed(512)) {
			igpKey = 25;
		} else if (IsKeyPressed(8)) {
			igpKey = 24;
		} else if (IsKeyPressed(2048)) {
			igpKey = 0;
		} else if (IsKeyPressed(2)) {
			igpKey = 32;
		} else if (IsKeyPressed(8192)) {
			igpKey = 0;
		} else if (IsKeyPressed(131072)) {
			// This key leaves IGP at once, but code 26 is still passed to IGP.update below.
			igpKey = 26;
			s_gameState = 3;
			PlaySound(8);
		} else {
			// Keys 1, 2, 4 and 8 are already handled above, so only 65536 and 262144 can reach
			// this branch.
			igpKey = IsKeyPressed(65536) ? 25
					: IsKeyPressed(1) ? 21
					: IsKeyPressed(2) ? 32
					: IsKeyPressed(4) ? 23
					: IsKeyPressed(8) ? 24
					: IsKeyPressed(262144) ? 25 : 0;
		}
		if (pointerPressed) {
			IGP.updatePointerPressed(pointerX, pointerY);
		} else if (pointerReleased) {
			IGP.updatePointerReleased(pointerX, pointerY);
		} else if (pointerDragged) {
			IGP.updatePointerDragged(pointerX, pointerY);
		}
		if (IGP.update(igpKey)) {
			// On exit, control returns to state 105 if IGP was entered from the end of a game,
			// otherwise to state 3.
			if (gotoIGPFromEndGame) {
				gotoIGPFromEndGame = false;
				s_gameState = 105;
			} else {
				s_gameState = 3;
				PlaySound(8);
			}
		}
		// Consumes the pointer event so the next screen does not see it again.
		pointerReset();
	}

}
