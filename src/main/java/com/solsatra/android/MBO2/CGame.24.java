package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
	
	static int s_currentItem;
	static int s_home_bonus_item_number;
	static String[] s_menuTexts;
	static String[] s_commonTexts;
// variables required for the animation of Home On-Drawer Screen-->>>
	// ===================================================================================
	
	static	int		s_home_ball_current_ball;
	static 	int[]	homeLeftArrowRect;
	static 	int[]  	homeRightArrowRect;
			
	static 	int[]	homeBonusArrowUpRect;
	static int[]	homeBonusArrowDownRect;
	
	static 	int[][] s_home_ball_position;

	static int		s_tmp_step;
	
	static 	boolean	s_changeModel;
	static  int		s_home_ball_current_ball_backup;
	static	int		s_home_ball_change_frame_current;
	
	// 1: left arrow pressed; -1: right arrow pressed; 0: no move
	static 	int		s_home_ball_move_direction;
	
	// ===================================================================================
// variables required for the animation of Home On-Drawer Screen<<<--
	
	static javax_microedition_lcdui_Graphics s_g;
	
	static ASprite s_fontMain;	
	static ASprite s_fontSmall;
	
	static ASprite s_sprites[] = new ASprite[37];
	
	static void updateHomeBonus(){

		final int KEY_UP = 1;
		final int KEY_DOWN = 2;
		
		CGame.s_fontMain.DrawString(CGame.s_g, CGame.s_menuTexts[21+4], k_ScreenHalfWidth, k_editMC_title_y, 17);
		

		// paint the up arrow button
		if( s_currentItem > 0){
			CGame.s_sprites[6].PaintAFrame(s_g, 9, 0, k_home_bonus_arrow_posX, k_home_bonus_arrow_up_posY, 0, 0, 0);
			CGame.s_sprites[6].GetAFrameRect(homeBonusArrowUpRect, 9, 0, k_home_bonus_arrow_posX , k_home_bonus_arrow_up_posY, 0, 0, 0);
			
			// Enlarges the hit rectangle beyond the painted arrow so it is easier to touch. This
			// runs every frame on a freshly filled rectangle, so the growth does not build up.
			homeBonusArrowUpRect[0] -= 10;
			homeBonusArrowUpRect[1] -= 10;
			homeBonusArrowUpRect[2] += 10;
			homeBonusArrowUpRect[3] += 10;
		}

		// paint the down arrow button
		if( s_currentItem < s_home_bonus_item_number - 1 ){
			CGame.s_sprites[6].PaintAFrame(s_g, 10, 0, k_home_bonus_arrow_posX, k_home_bonus_arrow_down_posY, 0, 0, 0);
			CGame.s_sprites[6].GetAFrameRect(homeBonusArrowDownRect, 10, 0, k_home_bonus_arrow_posX , k_home_bonus_arrow_down_posY, 0, 0, 0);
			
			homeBonusArrowDownRect[0] -= 10;
			homeBonusArrowDownRect[1] -= 10;
			homeBonusArrowDownRect[2] += 10;
			homeBonusArrowDownRect[3] += 10;
		}
		
		String t1 = "s_currentItem :";
		String t2 = t1 + s_currentItem;
		// The s_currentItem > 0 guard is required. homeBonusArrowUpRect is refreshed only while
		// the arrow is painted, so on item 0 it still holds an old rectangle.
		if( s_currentItem > 0 
				&& (IsKeyPressed(KEY_UP) || isPointerPressed(homeBonusArrowUpRect)) ){
			pointerReset();
			s_currentItem--;
			setHomeItemTicker();
		}
		if( s_currentItem < s_home_bonus_item_number - 1
				&& (IsKeyPressed(KEY_DOWN) || isPointerPressed(homeBonusArrowDownRect)) ){
			pointerReset();
			s_currentItem++;
			setHomeItemTicker();
		}
		
		
		int tab_index;
		
		// Picks the first visible tab so the selection stays centred until the list hits either
		// end. With offset 2, 5 tabs per screen and 10 items: items 0..2 give 0, items 7..9 give
		// 5, and item 4 gives 2, showing tabs 2..6. This needs s_home_bonus_item_number >=
		// k_home_bonus_max_tab_per_screen, or tab_index goes negative at the lower end.
		if( s_currentItem <=  k_home_bonus_tab_change_offset){
			
			tab_index =  0 ;
			
		}else if(s_currentItem >= s_home_bonus_item_number - 1 - k_home_bonus_tab_change_offset){
			
			tab_index =  s_home_bonus_item_number - k_home_bonus_max_tab_per_screen;
			
		}else{
			
			tab_index =  s_currentItem - k_home_bonus_tab_change_offset;
		}
		
		
		for( int k = 0; k<k_home_bonus_max_tab_per_screen; k++){
			
			if( (tab_index + k)==s_currentItem){
				CGame.s_sprites[33].PaintAFrame(s_g, 5, 0, k_home_bonus_table_posX, k_home_bonus_table_posY +k_home_bonus_table_height*k, 0, 0, 0);
				//draw the text
				CGame.s_fontSmall.SetCurrentPalette(1);
				CGame.s_fontSmall.DrawString(CGame.s_g, Integer.toString(tab_index + k + 1), k_home_bonus_table_posX+k_home_bonus_text_offsetx, k_home_bonus_table_posY+k_home_bonus_table_height*k+k_home_bonus_text_offsety,  17);
				
				// Restores palette 0 so the unselected tabs and later text are drawn normally.
				CGame.s_fontSmall.SetCurrentPalette(0);
			}else{	
				CGame.s_sprites[33].PaintAFrame(s_g, 6, 0, k_home_bonus_table_posX, k_home_bonus_table_posY +k_home_bonus_table_height*k, 0, 0, 0);
				CGame.s_fontSmall.DrawString(CGame.s_g, Integer.toString(tab_index + k + 1), k_home_bonus_table_posX+k_home_bonus_text_offsetx, k_home_bonus_table_posY+k_home_bonus_table_height*k+k_home_bonus_text_offsety,  17);
			}
			
		}
		
		if( isBonusLocked(s_currentItem)){
			CGame.s_sprites[33].PaintAFrame(s_g, 19, 0, k_home_box_origin_posX, k_home_bonus_item_y, 0, 0, 0);
		}else{

			CGame.s_sprites[33].PaintAFrame(s_g, CGame.getBonusData(s_currentItem, 1), 0, k_home_box_origin_posX, k_home_bonus_item_y, 0, 0, 0);
		}
		
		// // ==========->> draw the bonus description
		CGame.s_fontMain.SetCurrentPalette(1);
		int tmp_i03_current_Bonus_TextID = CGame.getBonusData(s_currentItem, 0);
		// getBonusData can return a negative text ID, so 256 is added to read it as an unsigned
		// 0..255 value (-1 becomes 255, -128 becomes 128) before indexing s_menuTexts.
		if(tmp_i03_current_Bonus_TextID < 0){
			tmp_i03_current_Bonus_TextID += 256;
		}
	
		CGame.s_fontMain.DrawPage(CGame.s_g, CGame.s_menuTexts[tmp_i03_current_Bonus_TextID], k_home_box_origin_posX, k_home_bonus_text_y, k_home_bonus_text_w, 17 );
				CGame.s_fontMain.SetCurrentPalette(0);
		// // ==========<<-- draw the bonus description
		CGame.drawTicker(k_editMC_ticker_x, k_editMC_ticker_y + k_home_ticker_offset_Y - 14, DScreen.k_editMC_ticker_w, DScreen.k_editMC_ticker_h);
	
		CGame.drawSoftKeyCommand(null, CGame.s_commonTexts[47]);

		// right soft key
		if((CGame.IsKeyPressed(131072) )){
			CGame.initScrollPage();
			s_tmp_step = 0;
		}
	
		
	}
	
	static void updateHomeBall(){

		int k,t1,t2;
		final int KEY_LEFT = 4;
		final int KEY_RIGHT = 8;
		int paintFrame = 0;
		int paintOffsetX = 0;
		int ax0 = 0;
		int ay0 = 0;
		
		// aligment the ball's position
		s_home_ball_position[0][0] = s_home_ball_oval_originX;
		
		s_home_ball_position[1][0] = s_home_ball_oval_originX - s_home_ball_oval_offset_x;
		
		s_home_ball_position[2][0] = s_home_ball_oval_originX - s_home_ball_oval_offset_x;
		
		s_home_ball_position[3][0] = s_home_ball_oval_originX;
	
		
		s_home_ball_position[4][0] = s_home_ball_oval_originX + s_home_ball_oval_offset_x;
		
		s_home_ball_position[5][0] = s_home_ball_oval_originX + s_home_ball_oval_offset_x;
		
		
		// --------------------------------->>> draw the background 
		// paint the title
		
		CGame.s_fontMain.DrawString(CGame.s_g, s_changeModel ? CGame.s_menuTexts[21+7]:CGame.s_menuTexts[21+1], k_ScreenHalfWidth, k_editMC_title_y, 17);
	
		// draw the selected ball's name
		s_g.setColor(0x3A8AF7);
		s_g.drawRect(s_home_ball_picture_originX -(s_home_ball_picture_BG_width/2),s_home_ball_picture_originY-(s_home_ball_picture_BG_height/2),s_home_ball_picture_BG_width,s_home_ball_picture_BG_height);
		s_g.setColor(0xF305C);
		s_g.fillRect(s_home_ball_picture_originX -(s_home_ball_picture_BG_width/2)+1,s_home_ball_picture_originY-(s_home_ball_picture_BG_height/2)+1,s_home_ball_picture_BG_width-1,s_home_ball_picture_BG_height-1);
		// Ball names are stored in s_menuTexts starting at index 160.
		CGame.s_fontMain.DrawString(CGame.s_g, CGame.s_menuTexts[s_home_ball_current_ball + 160], s_home_ball_picture_originX, s_home_ball_picture_originY-5, 17);

		// draw the oval background
		s_g.setColor(0x3A8AF7);
		s_g.drawRect(s_home_ball_oval_originX-(s_home_ball_oval_BG_width/2),s_home_ball_oval_originY-(s_home_ball_oval_BG_height/2),s_home_ball_oval_BG_width,s_home_ball_oval_BG_height + DScreen.s_home_ball_max_ball_radius);
		s_g.setColor(0xF305C);
		s_g.fillRect(s_home_ball_oval_originX-(s_home_ball_oval_BG_width/2)+1,s_home_ball_oval_originY-(s_home_ball_oval_BG_height/2)+1,s_home_ball_oval_BG_width-1,s_home_ball_oval_BG_height + DScreen.s_home_ball_max_ball_radius - 1);

		// draw the ball rack image
		if(s_changeModel&&s_home_ball_change_frame_current >= 4){
			CGame.s_sprites[6].PaintAFrame(s_g, 10, 0, s_home_ball_oval_originX - 1, s_home_ball_oval_originY, 0, 0, 0);
		}
		
		// Slot k shows ball (current + k) mod s_home_ball_number, and that index also picks its
		// palette. Each ball keeps its colour as it rotates through the slots.
		for(k = 0; k<s_home_ball_number;k++){
			t1 = (s_home_ball_current_ball+k);
			t2 = t1%s_home_ball_number;
			
			CGame.s_sprites[35].SetCurrentPalette(t2);
			paintFrame = 0;
			paintOffsetX = 0;
			switch(k){
			case 0:
				paintFrame = 0;
				paintOffsetX = 1;
				break;
			case 1:
				if(s_home_ball_move_direction>0){
					paintFrame = 3;
					paintOffsetX = 1;
				}else if(s_home_ball_move_direction <0){
					paintFrame = 3;
					paintOffsetX = -1;
				}else{
					paintFrame = 3;
					paintOffsetX = 0;
				}
				
				break;
			case 2:
				if(s_home_ball_move_direction>0){
					paintFrame = 6;
					paintOffsetX = 1;
				}else if(s_home_ball_move_direction <0){
					paintFrame = 6;
					paintOffsetX = -1;
				}else{
					paintFrame = 6;
					paintOffsetX = 0;
				}
								
				break;
			case 3:
				paintFrame = 9;
				paintOffsetX = -1;
	
				break;
			case 4:
				if(s_home_ball_move_direction>0){
					paintFrame = 6;
					paintOffsetX = -1;
				}else if(s_home_ball_move_direction <0){
					paintFrame = 6;
					paintOffsetX = 1;
				}else{
					paintFrame = 6;
					paintOffsetX = 0;
				}
				
				break;
			case 5:
				if(s_home_ball_move_direction>0){
					paintFrame = 3;
					paintOffsetX = -1;
				}else if(s_home_ball_move_direction <0){
					paintFrame = 3;
					paintOffsetX = 1;
				}else{
					paintFrame = 3;
					paintOffsetX = 0;
				}
				
				break;
			}
			if(s_home_ball_change_frame_current<4){			
				if(s_home_ball_move_direction>0){
					if(k+1 >= s_home_ball_number){
	
						// Moves the ball linearly from its slot toward the next slot over 4
						// frames, with the last slot wrapping to slot 0. At frame 2 it is halfway;
						// integer division rounds toward zero.
						ax0 = s_home_ball_position[k][0] + (s_home_ball_position[0][0]-s_home_ball_position[k][0])*s_home_ball_change_frame_current/4;
						ay0 = s_home_ball_position[k][1] + (s_home_ball_position[0][1]-s_home_ball_position[k][1])*s_home_ball_change_frame_current/4;
					}else{				
						ax0 = s_home_ball_position[k][0] + (s_home_ball_position[k+1][0]-s_home_ball_position[k][0])*s_home_ball_change_frame_current/4;											
						ay0 = s_home_ball_position[k][1] + (s_home_ball_position[k+1][1]-s_home_ball_position[k][1])*s_home_ball_change_frame_current/4;
					}				
	
				}else if(s_home_ball_move_direction<0){
					if(k == 0){
	
						// Moving the other way, each ball heads to the previous slot, and slot 0
						// wraps to the last slot.
						ax0 = s_home_ball_position[k][0] + (s_home_ball_position[s_home_ball_number -1][0]-s_home_ball_position[k][0])*s_home_ball_change_frame_current/4;											
						ay0 = s_home_ball_position[k][1] + (s_home_ball_position[s_home_ball_number -1][1]-s_home_ball_position[k][1])*s_home_ball_change_frame_current/4;
					}else{
	
						ax0 = s_home_ball_position[k][0] + (s_home_ball_position[k-1][0]-s_home_ball_position[k][0])*s_home_ball_change_frame_current/4;											
						ay0 = s_home_ball_position[k][1] + (s_home_ball_position[k-1][1]-s_home_ball_position[k][1])*s_home_ball_change_frame_current/4;
					}	
				}else{
					// animating without a direction: stop painting the balls
					break;
				}

				CGame.s_sprites[35].PaintAFrame(s_g,paintFrame+paintOffsetX, s_home_ball_change_frame_current, ax0, ay0, 0, 0, 0);

			}else{

				CGame.s_sprites[35].PaintAFrame(s_g,paintFrame, 0, s_home_ball_position[k][0], s_home_ball_position[k][1], 0, 0, 0);
			}

		}
			
		// The counter stops at 5, so frame 4 happens only once per move. That keeps the index
		// change below from repeating while the screen sits idle.
		if(s_home_ball_change_frame_current<5){
			s_home_ball_change_frame_current++;
		}
		if(s_home_ball_change_frame_current == 4){
			if(s_home_ball_move_direction > 0){
	
				// A left press (direction 1) steps the selection back by one, wrapping from 0 to
				// s_home_ball_number - 1.
				s_home_ball_current_ball = s_home_ball_current_ball - 1 ;		
				if(s_home_ball_current_ball < 0)
					s_home_ball_current_ball = s_home_ball_number - 1;
				
				setHomeItemTicker();
			}
			else if(s_home_ball_move_direction < 0){		
				s_home_ball_current_ball = s_home_ball_current_ball + 1 ;
				
				if(s_home_ball_current_ball >= s_home_ball_number)
					s_home_ball_current_ball = 0;
				
				setHomeItemTicker();
			}
		}
	
		// Arrows and arrow input work only in change mode once the animation has reached frame 4.
		// A press during a move cannot restart it halfway.
		if(s_changeModel&&s_home_ball_change_frame_current >= 4)
		{		
				
			// paint the left & right arrow
			paintLeftArrowButton(s_g, s_home_ball_position[0][0]-k_home_ball_arrow_offset_X, s_home_ball_position[0][1]);
			paintRightArrowButton(s_g, s_home_ball_position[0][0]+k_home_ball_arrow_offset_X - 2, s_home_ball_position[0][1]);
			
			CGame.s_sprites[6].GetAFrameRect(homeLeftArrowRect , 3, 0, s_home_ball_position[0][0]-k_home_ball_arrow_offset_X-1, s_home_ball_position[0][1], 0, 0, 0);
			CGame.s_sprites[6].GetAFrameRect(homeRightArrowRect ,4, 0, s_home_ball_position[0][0]+k_home_ball_arrow_offset_X, s_home_ball_position[0][1], 0, 0, 0);
			
			// Same enlargement for the ball arrows, 8 instead of 10.
			homeLeftArrowRect[0] -= 8;
			homeLeftArrowRect[1] -= 8;
			homeLeftArrowRect[2] += 8;
			homeLeftArrowRect[3] += 8;
			
			homeRightArrowRect[0] -= 8;
			homeRightArrowRect[1] -= 8;
			homeRightArrowRect[2] += 8;
			homeRightArrowRect[3] += 8;
			
			if(CGame.IsKeyPressed(KEY_LEFT)||isPointerPressed(homeLeftArrowRect)){
				CGame.pointerReset();
				// Resetting to frame 0 starts a 4-frame slide; the selected ball changes when the
				// counter reaches 4.
				s_home_ball_change_frame_current = 0;
				s_home_ball_move_direction = 1;
			}
			else if(CGame.IsKeyPressed(KEY_RIGHT)||isPointerPressed(homeRightArrowRect)){
				CGame.pointerReset();
				s_home_ball_change_frame_current = 0;
				s_home_ball_move_direction = -1;
			}
		}
			
		CGame.drawTicker(k_editMC_ticker_x, k_editMC_ticker_y + k_home_ticker_offset_Y - 14, DScreen.k_editMC_ticker_w, DScreen.k_editMC_ticker_h);
		
		if ((s_changeModel)) {
			CGame.drawSoftKeyCommand(CGame.s_commonTexts[46], CGame.s_commonTexts[20]);
		}else{
			CGame.drawSoftKeyCommand(CGame.s_commonTexts[21], CGame.s_commonTexts[47]);
		}
		
		
		
		// left soft key
		if((CGame.IsKeyPressed(262144))){
	
			if(s_changeModel){			

				// Confirming stores the choice as the backup before saving, so a later cancel
				// returns to this ball and not an older one.
				s_home_ball_current_ball_backup = s_home_ball_current_ball;
				saveLoadRecord(true);			
				
			}
			
			// The left soft key switches between viewing and changing. Leaving change mode this
			// way keeps the ball that is shown.
			s_changeModel = !s_changeModel;
			setHomeItemTicker();
			
			
		// right soft key
		}else if((CGame.IsKeyPressed(131072) )){
			
			CGame.initScrollPage();
		
			if(s_changeModel){
				// Cancelling drops any browsing done in change mode by restoring the last
				// confirmed ball.
				s_home_ball_current_ball = s_home_ball_current_ball_backup;
				s_changeModel = false;
				setHomeItemTicker();
			}else{
				s_tmp_step = 0;
			}
		}
			
	}
	
}
