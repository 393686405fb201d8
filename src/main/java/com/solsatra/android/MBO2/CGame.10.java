package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID,
		DGame, DBowling {
	
	
 	static int s_city_menu_index;
	static ASprite[] s_sprites = new ASprite[37];

	static int s_player_num;
	static String s_playerNames[];
	static int s_curCity;
	static int s_city_menu_num;
	static CActor s_actorCityMenuItems[];
	static int cityMenuIconRect[][];
	static int s_curMission;
	static int mapScreenX;
	static boolean s_hasNewRank;
	static String s_commonTexts[];
	static byte playerShotNumber[];
	
	static int s_confirmTextID;

	static int s_scrollMenuFirstItemIndex;
	static javax_microedition_lcdui_Graphics s_g;
	static CActor s_actorInGame;
	static CActor s_actorInterface;
	static CActor s_diamond;
	static String s_highScoreNames[] = new String[10];
	static short s_highScores[] = new short[10];
	static ASprite s_fontMain;
	static ASprite s_fontSmall;
	static int s_cursorX;
	static int s_cursorY;
	static int instantPlayFirstPos[] = new int[4];
	static int s_confirmMenuItem;
	static int s_confirmPrevMenuItem;
	static int s_frameCount;
	
	static int s_gameState = 0;

	final static int k_color_box_edge_colors[];

	static int s_highScoreTable_col1_w;
	static int s_highScoreTable_col2_w;
	static int s_highScoreTable_col3_w;
	
	static void drawCityMenu(int h_off) {
		int menu_center_x = k_ScreenHalfWidth;
		int menu_center_y = k_worldMap_cityMenu_y;
		// Icons are spaced h_off apart and centered on the screen middle. With 4 items and h_off =
		// 40, x starts at center - 80 + 20, giving icons at -60, -20, +20 and +60.
		int x = menu_center_x - (s_city_menu_num >> 1) * h_off;
		if (s_city_menu_num % 2 == 0)
			x += h_off / 2;
		
		int cityIdx = getMissionData(s_curMission, 1);
		int cityState = getMissionData(s_curMission, 2);
		
		// The cursor is kept in 8.8 fixed point, and >> 8 gives the pixel.
		int cursor_screen_x = mapXToScreen(mapScreenX, s_cursorX >> 8);
		int cursor_screen_y = k_worldMap_map_y + (s_cursorY >> 8);
		
		s_g.setColor(0xacd0);
		s_g.drawLine(	cursor_screen_x,
						cursor_screen_y,
						x - k_worldMap_cityMenu_icon_half_size,
						menu_center_y - k_worldMap_cityMenu_icon_half_size);
		s_g.drawLine(	cursor_screen_x,
						cursor_screen_y,
						x + (s_city_menu_num - 1) * h_off + k_worldMap_cityMenu_icon_half_size,
						menu_center_y - k_worldMap_cityMenu_icon_half_size);

		for (int i = 0; i < s_city_menu_num; i++) {
			s_actorCityMenuItems[i].draw(s_g, x, menu_center_y);
			// Touch rects are refreshed on every draw, so cityMenuIconRect needs one entry per
			// menu item.
			s_actorCityMenuItems[i].getRectForTouch(cityMenuIconRect[i], s_g, 0, x, menu_center_y);
			
			// The lock overlay takes priority over the current-mission marker.
			if (isCityMenuItemLocked(s_curCity, i))
				s_sprites[34].PaintAFrame(s_g, 33, 0, x, menu_center_y, 0, 0, 0);
			else	if (s_curCity == cityIdx && cityState == i)
				s_sprites[34].PaintAFrame(s_g, 32, 0, x, menu_center_y, 0, 0, 0);
			
			if (i == s_city_menu_index) {
				String s = getCityMenuTitle();
				s_fontSmall.DrawString(s_g, s, x, menu_center_y - k_worldMap_cityMenu_icon_size - 3, 17);
			}
			
			x += h_off;
		}
	}

	static void drawColorRect(int x, int y, int w, int h, int color0, int color1) {
		// Red is taken without a mask, so both colors must be 0xRRGGBB with the top byte clear.
		int c0_r = color0 >> 16;
		int c0_g = (color0 >> 8) & 255;
		int c0_b = color0 & 255;
		int c1_r = color1 >> 16;
		int c1_g = (color1 >> 8) & 255;
		int c1_b = color1 & 255;

		// Keeps the division below from seeing zero or a negative height.
		if (h <= 0)
			h = 1;
		// Colors are stepped in 10-bit fixed point, and 1024 / h is the per-row fraction. With h =
		// 4 and red going from 0 to 255, _lerp = 256 and inc_r = 65280, so the rows get red 0, 63,
		// 127 and 191. Heights above 1024 give _lerp 0 and a flat color.
		int _lerp = 1024 / h;

		int inc_r = _lerp * (c1_r - c0_r);
		int inc_g = _lerp * (c1_g - c0_g);
		int inc_b = _lerp * (c1_b - c0_b);

		if (y < 0)
			y = 0;
		if (y + h > k_ScreenHeight)
			h = k_ScreenHeight - y;
		if (x < 0)
			x = 0;
		if (x + w > k_ScreenWidth)
			w = k_ScreenWidth - x;

		int r = c0_r << 10;
		int g = c0_g << 10;
		int b = c0_b << 10;

		for (int i = y; i < y + h; i++) {
			
			s_g.setColor(r >> 10, g >> 10, b >> 10);
			s_g.drawLine(x, i, x + w, i);
			
			r += inc_r;
			g += inc_g;
			b += inc_b;
		}
	}

	static void drawColorRectBox(int x, int y, int w, int h, boolean drawMiddleStar) {
		if (h < k_color_box_corner_size_x2)
			h = k_color_box_corner_size_x2;
		int offset = k_color_box_edge_colors.length;
		drawAlphaRect(k_color_box_bg_color, x + offset, y + offset, w - (offset << 1) + 1, h - (offset << 1) + 1);
		int i;
		// top & bottom edges
		for (i = 0; i < (w - 13 * 2) / 14; i++) {
			s_sprites[6].PaintAFrame(s_g, 26, 0, 13 + i * 14 + x, y, 0, 0, 0);
			s_sprites[6].PaintAFrame(s_g, 26, 0, 13 + i * 14 + x, y + h + 1, 2, 0, 0);
		}
		s_sprites[6].PaintAFrame(s_g, 26, 0, x + w - 13 * 2, y, 0, 0, 0);
		s_sprites[6].PaintAFrame(s_g, 26, 0, x + w - 13 * 2, y + h + 1, 2, 0, 0);
		// left & right edges
		for (i = 0; i < (h - 13 * 2) / 14; i++) {
			s_sprites[6].PaintAFrame(s_g, 27, 0, 9 + x, 13 + i * 14 + y, 1, 0, 0);
			s_sprites[6].PaintAFrame(s_g, 27, 0, x + 1 + w - 9, 13 + i * 14 + y, 0, 0, 0);
		}
		s_sprites[6].PaintAFrame(s_g, 27, 0, 9 + x, y + h - 13 * 2, 1, 0, 0);
		s_sprites[6].PaintAFrame(s_g, 27, 0, x + 1 + w - 9, y + h - 13 * 2, 0, 0, 0);
		// top-left corner
		s_sprites[6].PaintAFrame(s_g, 5, 0, x, y, 0, 0, 0);		
		// top-right corner
		s_sprites[6].PaintAFrame(s_g, 6, 0, x + w, y, 0, 0, 0);
		// bottom-left corner
		s_sprites[6].PaintAFrame(s_g, 7, 0, x, y + h, 0, 0, 0);
		// bottom-right corner
		s_sprites[6].PaintAFrame(s_g, 8, 0, x + w, y + h, 0, 0, 0);
		if (drawMiddleStar)
			drawStarEffect(x, y, w, h);
	}

	static void drawConfirmBox() {
		// The return value is discarded; the layout below reads ASprite._page_height instead.
		s_fontMain.GetPageHeight(s_commonTexts[s_confirmTextID], k_confirm_text_max_w);
		// calc box height (= box y-pos, h)
		int y = k_ScreenHalfHeight - (((k_confirm_h_off << 1) + k_confirm_yes_off_to_text + (k_confirm_yes_no_h << 1) + ASprite._page_height) >> 1) + k_confirm_off_y;
		// background
		if (s_gameState != 12)
		{
			drawColorRectBox(0, y - k_confirm_h_off, DScreen.k_ScreenWidth,(k_confirm_h_off << 1) + k_confirm_yes_off_to_text + (k_confirm_yes_no_h << 1) + ASprite._page_height, false);
		}
		y += k_confirm_h_off;
		s_fontMain.DrawPage(s_g, s_commonTexts[s_confirmTextID], k_confirm_text_x, y - 9, k_confirm_text_max_w, 17);
		if (s_gameState != 12)
		{	
			int colorLen = k_color_box_edge_colors.length;
		}
		y += ASprite._page_height + k_confirm_yes_off_to_text;
		checkPressedButton();
		paintButtons(s_g);
		int yesRect[] = { 10, 100, k_ScreenHalfWidth - 20, 200 };
		int noRect[] = { k_ScreenHalfWidth + 20, 100, (k_ScreenHalfWidth << 1) - 20, 200 };
		if (s_confirmMenuItem == 0)
			s_fontMain.SetCurrentPalette(0);
		else
			s_fontMain.SetCurrentPalette(2);
		s_fontMain.DrawString(s_g, s_commonTexts[48], (k_ScreenWidth >> 1) - 100, y, 3);
		y += k_confirm_yes_no_h;
		if (s_confirmMenuItem == 1)
			s_fontMain.SetCurrentPalette(0);
		else
			s_fontMain.SetCurrentPalette(2);
		s_fontMain.DrawString(s_g, s_commonTexts[50], (k_ScreenWidth >> 1) + 100, y - 32, 3);
		s_fontMain.SetCurrentPalette(0);
		updateMenuBar();	
		// Key 12 toggles the selection between 0 and 1, and the selected item is drawn with
		// palette 0.
		if (IsKeyPressed(12))
		{
			PlaySound(2);
			s_confirmMenuItem = (s_confirmMenuItem == 0 ? 1 : 0);
		}
		else if (isPointerPressed(yesRect))
		{
			PlaySound(2);
			// The selection from before the press is kept so the matching release can tell whether
			// the press changed it.
			s_confirmPrevMenuItem = s_confirmMenuItem;
			s_confirmMenuItem = 0;
			if (s_confirmMenuItem != s_confirmPrevMenuItem)
			{
				return;
			}
		}
		else if (isPointerPressed(noRect))
		{
			PlaySound(2);
			s_confirmPrevMenuItem = s_confirmMenuItem;
			s_confirmMenuItem = 1;
			if (s_confirmMenuItem != s_confirmPrevMenuItem)
			{
				return;
			}
		}
		else if (isPointerReleased(noRect))
		{
			if (s_confirmMenuItem == s_confirmPrevMenuItem) {
				return;
			}
		}
		else if (isPointerReleased(yesRect))
		{
			if (s_confirmMenuItem == s_confirmPrevMenuItem)
			{
				return;
			}
		}
	}

	static void drawDiamond(int x, int y, int diamondNum, int collectedDiamondNum) {
		for (int i = 0; i < diamondNum; i++) {
			// Diamonds are laid out right to left from x. Only indices from collectedDiamondNum up
			// get the action 40 animation, and every slot gets frame 39.
			if (i + 1 > collectedDiamondNum)
				s_diamond.drawActionMultiTime(s_g, 40, x - (i + 1) * k_editMC_diamond_offset_X, y);
			s_sprites[30].PaintAFrame(s_g, 39, 0, x - (i + 1) * k_editMC_diamond_offset_X, y + 1, 0, 0, 0);
		}

	}

	static void drawEdgeBar(int x, int y, int w, int h) {
		s_g.setColor(k_color_box_bg_color_noalpha);
		s_g.fillRect(x, y, w, h);
	}

	static int drawFrameScore(javax_microedition_lcdui_Graphics g, int playerIdx, int frameIdx, int x, int y) {
		int score1;
		int score2;
		int score3;
		int f_w;
		if (frameIdx < 9) {
			score1 = frameShot1Score(playerIdx, frameIdx);
			// In frames 0 to 8 a strike has no second ball, so -1 keeps it out of the spare and
			// dash checks below.
			if (score1 == 10)
				score2 = -1;
			else
				score2 = frameShot2Score(playerIdx, frameIdx);
			s_actorInterface.drawFrame(g, 1, 0, x, y + k_frameScore_offset_y, 0);
			score3 = -1;
		} else {
			score1 = frameShot1Score(playerIdx, 9);
			// The tenth frame's extra balls sit at indices 10 and 11. They count only once the
			// shot number passes 20 and 22, and -1 marks a ball not yet thrown.
			if (playerShotNumber[playerIdx] > 20)
				score2 = frameShot1Score(playerIdx, 10);
			else
				score2 = -1;
			score3 = playerShotNumber[playerIdx] > 22 ? frameShot1Score(playerIdx, 11) : -1;
			s_actorInterface.drawFrame(g, 2, 0, x, y + k_frameScore_offset_y, 0);
		}
		s_fontSmall.DrawString(g, "" + (frameIdx + 1), x + k_frameScore_cell_size - 2, y - 1, 20);
		// draw score symbol
		if (frameIdx < (playerShotNumber[playerIdx] + 1) / 2) {
			int f_score = bowling_frameScore(playerIdx, frameIdx);
			// strike
			if (score1 == 10) {
				s_actorInGame.drawFrame(g, 2, 0, x, y + k_frameScore_offset_y + k_frameScore_strike_off_y, 0);
			} // miss (dash)
			else if (score1 == 0) {
				s_actorInGame.drawFrame(g, 3, 10, x + k_frameScore_miss_off_x, y + k_frameScore_offset_y + k_frameScore_miss_off_y, 0);
			} // normal number
			else
				s_actorInGame.drawFrame(g, 3, score1, x + k_frameScore_score_off_x,	y + k_frameScore_offset_y + k_frameScore_score_off_y, 0);
			if (score1 != 10 && score1 + score2 == 10) {
				s_actorInGame.drawFrame(g, 1, 0, x + k_frameScore_cell_size, y + k_frameScore_offset_y + k_frameScore_spare_off_y, 0);
			} else if ((frameIdx == 9)	&& score2 == 10) {
				s_actorInGame.drawFrame(g, 2,0, x + k_frameScore_cell_size, y + k_frameScore_offset_y + k_frameScore_strike_off_y, 0);
			} // miss (dash)
			else if (score2 == 0) {
				// An odd shot count means the current frame still waits for its second ball. With
				// 5 shots, frame 2 is current and its pending second shot gets no dash.
				if (frameIdx != (playerShotNumber[playerIdx] / 2) || (playerShotNumber[playerIdx] & 1) != 1)
					s_actorInGame.drawFrame(g, 3, 10, x + k_frameScore_cell_size + k_frameScore_miss_off_x, y + k_frameScore_offset_y + k_frameScore_miss_off_y, 0);
			} else if (score2 > 0) {
				// normal number
				s_actorInGame.drawFrame(g, 3, score2, x + k_frameScore_cell_size + k_frameScore_score_off_x, y + k_frameScore_offset_y + k_frameScore_score_off_y, 0);
			}
			if (frameIdx == 9) {
				// third shot of the last frame
				if (score3 == 10) {
					// if already one spare or strike
					if (score1 + score2 == 10 || score2 == 10)
						s_actorInGame.drawFrame(g, 2, 0, x + k_frameScore_cell_size * 2, y + k_frameScore_offset_y + k_frameScore_strike_off_y, 0);
					else
						s_actorInGame.drawFrame(g, 1, 0, x + k_frameScore_cell_size * 2, y + k_frameScore_offset_y + k_frameScore_strike_off_y, 0);
				} else if (score3 == 0) {
					s_actorInGame.drawFrame(g, 3, 10, x + k_frameScore_cell_size * 2 + k_frameScore_miss_off_x, y + k_frameScore_offset_y + k_frameScore_miss_off_y, 0);
				} else if (score3 > 0) {
					if (score1 == 10	&& score2 + score3 == 10) {
						s_actorInGame.drawFrame(g, 1, 0, x + k_frameScore_cell_size * 2, y + k_frameScore_offset_y + k_frameScore_spare_off_y, 0);
					} else {
						s_actorInGame.drawFrame(g, 3, score3, x + k_frameScore_cell_size * 2	+ k_frameScore_score_off_x, y + k_frameScore_offset_y + k_frameScore_score_off_y, 0);
					}
				}
			}
			if (f_score >= 0)
				drawNumber(g, f_score, x + k_frameScore_total_off_x, y + k_frameScore_offset_y + k_frameScore_cell_size + k_frameScore_total_off_y, 3);
			// The tenth frame spans three cells only once it has been played.
			if (frameIdx < 9)
				f_w = k_frameScore_cell_size * 2;
			else
				f_w = k_frameScore_cell_size * 3;
		} else {
			f_w = k_frameScore_cell_size * 2;
		}
		return f_w;
	}

	static int drawHeadsCentered(byte ids[], int idNum, int x, int y, 	int group_gap, boolean supportSwipe) {
		int idStartIdx;
		int idEndIdx;
		int k = idNum >> 1;
		// An even count centers the gap between the two middle heads on x, and an odd count
		// centers the middle head. With 3 heads, width 30 and gap 10, x moves by -55, putting the
		// heads at -55, -15 and +25.
		if (idNum % 2 == 0)
			x += group_gap / 2 - k * (k_head_icon_width + group_gap);
		else
			x += (-(k_head_icon_width >> 1)) - k * (k_head_icon_width + group_gap);
		if (supportSwipe) {
			// When swiping, ids are read from s_scrollMenuFirstItemIndex on, so ids needs that
			// index plus idNum entries.
			idStartIdx = s_scrollMenuFirstItemIndex;
			idEndIdx = s_scrollMenuFirstItemIndex + idNum;
		} else {
			idStartIdx = 0;
			idEndIdx = idNum;
		}

		int startX = x;
		for (int i = idStartIdx; i < idEndIdx; i++) {
			// A null ids array uses the index itself as the head id.
			int id_1 = (int) ((ids == null) ? i : ids[i]);
			// With five heads, the first head's frame rect is saved into instantPlayFirstPos.
			if (i == idStartIdx && idNum == 5)
				s_sprites[6].GetAFrameRect(instantPlayFirstPos, 2, 0, x, y, 0, 0, 0);
			drawPlayerHead(id_1, x, y);
			x += k_head_icon_width + group_gap;
		}
		// Returns the leftmost head x, not the position after the last head.
		return startX;
	}

	static void drawHeadsLeft(byte ids[], int idNum, int x, int y, int group_gap, boolean drawName) {
		for (int i = 0; i < idNum; i++) {
			int x2 = x + (i % 2) * (k_head_icon_width + group_gap);
			int y2 = y + (i / 2) * (k_head_icon_width + group_gap);
			int headId = (int) ((ids == null) ? i : ids[i]);
			drawPlayerHead(headId, x2, y2);

			if (drawName) {
				s_fontSmall.DrawString(s_g, "" + (i + 1), x2, y, 0);
				if (headId >= 0 && headId < s_player_num) {
					s_fontSmall.SetCurrentPalette(1);
					s_fontSmall.DrawString(s_g, s_playerNames[i], x2, y2 + 2	+ k_head_icon_width, 0);
					s_fontSmall.SetCurrentPalette(0);
				}
			}
		}
	}

	static void drawHighScoreRow(int rowIndex, int tableX, int tableY,
			boolean allowBlink) {
		boolean isTitle;
		// A negative rowIndex draws the column titles.
		if (rowIndex < 0)
			isTitle = true;
		else
			isTitle = false;
		int tableW = s_highScoreTable_col1_w + s_highScoreTable_col2_w + s_highScoreTable_col3_w;
		s_g.setColor(k_highScoreTable_border_color);
		s_g.drawLine(tableX, tableY, tableX + tableW, tableY);
		// Only the last row also draws the table's bottom border.
		if (rowIndex == 9)
			s_g.drawLine(tableX, tableY + DScreen.k_highScoreTable_row_space, tableW + tableX, tableY + DScreen.k_highScoreTable_row_space);
		tableY += k_highScoreTable_text_y_off;
		int paletteId = 0;
		if (isTitle)
			paletteId = 1;
		s_fontSmall.SetCurrentPalette(paletteId);
		if (allowBlink && rowIndex >= 0 && s_hasNewRank && isNewRank(rowIndex)) {
			// New ranks blink by switching palettes on the frame count.
			if (s_frameCount % k_blink_text_time_a > k_blink_text_time_b)
				paletteId = 1;
			else
				paletteId = 0;
			s_fontSmall.SetCurrentPalette(paletteId);
		}
		int textX = tableX + s_highScoreTable_col1_w / 2;
		StringBuffer t = new StringBuffer(2);
		t.append(rowIndex + 1);
		// Language 4 appends a degree sign to the rank number.
		if(isCurrentLanguage(4))
			t.append('\u00b0');
		String text = isTitle ? s_commonTexts[65] : t.toString();
		s_fontSmall.DrawString(s_g, text, textX, tableY, 17);
		textX = tableX + s_highScoreTable_col1_w + s_highScoreTable_col2_w / 2;
		text = isTitle ? s_commonTexts[66]
				: (s_highScoreNames[rowIndex].trim());
		s_fontSmall.DrawString(s_g, text, textX, tableY, 17);

		textX = tableX + s_highScoreTable_col1_w + s_highScoreTable_col2_w + s_highScoreTable_col3_w / 2;
		if (isTitle)
			text = s_commonTexts[67];
		else
			text = s_highScores[rowIndex] < 0 ? "---" : (s_highScores[rowIndex]) + "";
		s_fontSmall.DrawString(s_g, text, textX, tableY, 17);
		s_fontSmall.SetCurrentPalette(0);
	}

	static void drawHighScoreTable(int tableX, int tableY, boolean allowBlink) {
		drawHighScoreRow(-1, tableX, tableY, allowBlink);
		int rowY = tableY;
		for (int i = 0; i < 10; i++) {
			rowY += DScreen.k_highScoreTable_row_space;
			drawHighScoreRow(i, tableX, rowY, allowBlink);
		}
		// One title row plus ten score rows; the four lines below mark the edges of the three
		// columns.
		int tableH = DScreen.k_highScoreTable_row_space * 11;
		s_g.drawLine(tableX, tableY, tableX, tableY + tableH);
		tableX += s_highScoreTable_col1_w;
		s_g.drawLine(tableX, tableY, tableX, tableY + tableH);
		tableX += s_highScoreTable_col2_w;
		s_g.drawLine(tableX, tableY, tableX, tableY + tableH);
		tableX += s_highScoreTable_col3_w;
		s_g.drawLine(tableX, tableY, tableX, tableY + tableH);
	}

}
