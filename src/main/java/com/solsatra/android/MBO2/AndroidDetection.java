/*
 * Measures the device canvas on a background thread. Once a width and height are known, it loads
 * one of four fixed layout tables into the static fields of DScreen and records which one in
 * ScreenSize. InitDScreen is the entry point: its first call creates the single AndroidDetection
 * and starts run, which polls getWidth and getHeight once a second and stores them in the shared
 * volatile screenW and screenH. While either value is non-positive, InitDScreen sets ScreenSize to
 * ScreenSize_UNKNOWN and returns false, so callers keep calling it until it returns true. A known
 * size is matched against listed width and height pairs, and the matching block writes every
 * layout value, each derived value after the values it reads.
 */
package com.solsatra.android.MBO2;

/**
 * Extends the canvas base class only so run can read its width and height, and implements Runnable
 * so the same instance can be handed to a Thread in InitDScreen. All detection state is static, so
 * there is one measurement per process, held through dumyCanvas.
 */
public class AndroidDetection extends javax_microedition_lcdui_Canvas implements Runnable {
	/**
	 * Codes stored in ScreenSize after a match. Each names the logical layout written to
	 * DScreen.k_ScreenWidth and k_ScreenHeight, not the raw device size; an 854x480 canvas, for
	 * example, is recorded as ScreenSize_569x320.
	 */
	public static final	int	ScreenSize_569x320				= 0;
	
	public static final int ScreenSize_533x320				= 1;
	
	public static final int ScreenSize_480x320				= 2;
	
	public static final int ScreenSize_427x320				= 3;
	
	/**
	 * Held by ScreenSize before the first match, and set again whenever InitDScreen runs while the
	 * thread has not yet reported two positive dimensions.
	 */
	public static final int ScreenSize_UNKNOWN				= -1;
	
	/**
	 * Public and mutable. InitDScreen writes it when a layout matches and when the size is still
	 * unknown. When the size is known but matches no listed pair, the field keeps whatever value
	 * it already held.
	 */
	public static int		ScreenSize						= ScreenSize_UNKNOWN;
	
	/**
	 * Written by the polling thread and read by InitDScreen on the caller's thread, so volatile
	 * makes each new value visible to the reader. A value of -1 means either not measured yet or
	 * the last read threw.
	 */
	private static volatile int		screenW;
	private static volatile int		screenH;
	/**
	 * Loop flag for run. It becomes true once both dimensions are positive, and that ends the
	 * polling thread.
	 */
	private static boolean	exit;
	
	/**
	 * The single instance, created lazily by the first InitDScreen call. Its null check is what
	 * stops later calls from starting a second polling thread.
	 */
	private static AndroidDetection dumyCanvas				= null;
	
	/**
	 * Resets the shared statics before the thread is started, so InitDScreen reports unknown until
	 * run has stored a positive size.
	 */
	AndroidDetection() {
		screenW = -1;
		screenH = -1;
		exit = false;
	}

	/**
	 * Draws nothing. The instance is used only as a source of getWidth and getHeight for run.
	 */
	@Override
	public void paint(javax_microedition_lcdui_Graphics graphics)
	{
		
	}
	
	/**
	 * Returns the last height stored by run without waiting for it. The result is -1 before the
	 * first reading and after a reading that threw.
	 */
	public static int getScreenH() {
		return screenH;
	}
	
	/**
	 * Returns the last width stored by run, with the same -1 convention and no waiting as
	 * getScreenH.
	 */
	public static int getScreenW() {
		return screenW;
	}
	
	/**
	 * Returns false, and writes nothing to DScreen, while the measured size is still unknown; a
	 * false result means call again later. Returns true once the size is known. A matching pair
	 * writes the whole DScreen layout plus ScreenSize; an unmatched pair writes neither. A call
	 * made straight after the thread starts can see -1, because run may not have stored a reading
	 * yet.
	 */
	public static boolean InitDScreen() {
		
		// Only the first call constructs the instance and starts its thread; later calls go
		// straight to reading the stored size.
		if(dumyCanvas == null) {
			dumyCanvas =  new AndroidDetection();
			Thread thread = new Thread(dumyCanvas);//create a thread
			// The thread is not joined, so the size check below may still see -1 during this same
			// call.
			thread.start();//run thread
		}

		// Map the measured canvas size to one of the supported layouts.
		if (dumyCanvas.screenW > 0 && dumyCanvas.screenH > 0)
		{
			// These three canvas sizes all use one 569x320 layout, and all have a width-to-height
			// ratio near 1.78 (854/480, 569/320, 640/360). Positions below are written in 569x320
			// coordinates whatever the real pixel count is.
			if ((dumyCanvas.screenW == 854 && dumyCanvas.screenH == 480) || 
				(dumyCanvas.screenW == 569 && dumyCanvas.screenH == 320) ||
				(dumyCanvas.screenW == 640 && dumyCanvas.screenH == 360))
			{
				// Width and height are set first, because many later lines in this block compute
				// from them or from the halves set next.
				DScreen.k_ScreenWidth 		    					= 569;
				DScreen.k_ScreenHeight 								= 320;
				// Integer halves: 320 / 2 = 160, and 569 / 2 = 284 with the odd pixel dropped.
				// Centred positions further down use these halves, so they must already be set.
				DScreen.k_ScreenHalfHeight 							= DScreen.k_ScreenHeight / 2;
				DScreen.k_ScreenHalfWidth							= DScreen.k_ScreenWidth  / 2;
				// The soft-key offsets, font spacings, timing literals and colour literals in this
				// block recur unchanged in the other three blocks. What differs between blocks is
				// the width, everything computed from it, and largeButtonX.
				DScreen.k_softKeyOffX 								= 35;
				DScreen.k_softKeyOffY 								= 14;
				DScreen.k_mainFontLineSpacing 						= 7;
				DScreen.k_mainFontCharSpacing 						= 0;
				DScreen.k_smallFontLineSpacing 						= 7;
				DScreen.k_smallFontCharSpacing 						= 0;
				
	
				// The ticker and blink values are plain numbers with no dependency on the screen
				// size, so they can be written in any order relative to the geometry.
				DScreen.k_tickerSpeed 								= 318;
				DScreen.k_tickerOutSpeed 							= 1700;
				DScreen.k_color_rect_c1 							= 824;
				DScreen.k_color_rect_c2 							= 8127597;
				DScreen.k_blink_text_time_a 						= 12;
				DScreen.k_blink_text_time_b 						= 3; 
				
				DScreen.k_alpha_interface							= 160;
				DScreen.k_alpha_ingame								= 160;
				DScreen.k_alpha_menu								= 128;
				
				// 16777215 is 0xFFFFFF written in decimal. The high-score border colour further
				// down computes the same number from shifts.
				DScreen.k_color_effect					 			= 16777215;
				DScreen.k_color_halo					 			= 16777215;
				DScreen.k_color_haloBar				 				= 16777215;
				
				

				// Three quarters of the width, using integer division: 569 * 3 = 1707, and 1707 /
				// 4 = 426.
				DScreen.k_legal_max_width       = DScreen.k_ScreenWidth * 3 / 4;
				
				
				DScreen.k_bottomBar_height			 								= 18;
				// Measured up from the bottom edge, so it follows k_ScreenHeight: 320 - 13 = 307.
				// The splash line below gives 320 - 30 = 290.
				DScreen.k_bottom_text_y     		 								= DScreen.k_ScreenHeight - 13;
				DScreen.k_Splash_AnyKeyY     		 								= DScreen.k_ScreenHeight - 30;
				
				 //[BEGIN Main Menu]
				DScreen.k_mainMenu_title_y    		 								= 5;
				// The main-menu background is anchored at the origin, 0,0. Menu items start at y
				// 90, and at most 4 are visible at once.
				DScreen.k_mainMenu_bg_x 			 								= 0;
				DScreen.k_mainMenu_bg_y 			 								= 0;
				DScreen.k_mainMenu_maxVisibleItemNum 								= 4;
				DScreen.k_mainMenu_item_startY 		 								= 90;
				DScreen.k_mainMenu_igpnew_offsety   								= -5;
				DScreen.k_mainMenu_igpnew_offsetx   								= 110;
				DScreen.k_mainMenu_igpnew_offsetx_on   								= 0;
				// Both the menu bar and the arrow are placed at k_ScreenHalfWidth, 284 here, so
				// they move with the layout width.
				DScreen.k_mainMenu_bar_offsetx      								= DScreen.k_ScreenHalfWidth;
				DScreen.k_mainMenu_arrow_x          								= DScreen.k_ScreenHalfWidth;
				DScreen.k_mainMenu_arrow_offsety    								= 41;
				
				DScreen.k_mainMenu_alphaBG_h      				 			  	    = 128;
				DScreen.k_mainMenu_alphaBG_y      				 			  	    = 127;
				DScreen.k_mainMenu_alphaBG_color    			 			  	    = -1435950487;
				// mina holds 0xFF (255) and maxa holds 0x6E (110), so the field named min holds
				// the larger number. Code using them should not assume mina is at most maxa.
				DScreen.k_mainMenu_alphaBG_mina     			 			  	    = 0xFF;
				DScreen.k_mainMenu_alphaBG_maxa     			 			  	    = 0x6E;
				
				DScreen.k_menu_bar_color 											= 1157627903;
				DScreen.k_menu_bar_half_height 										= 3;
				// Kept at twice the half height, 3 * 2 = 6. It has to follow the half-height line
				// to pick up the new value.
				DScreen.k_menu_bar_height 									        = DScreen.k_menu_bar_half_height * 2;
				DScreen.k_menu_bar_enlarge_half_height								= 5;
				DScreen.k_menu_bar_offsety  										= 0;
				DScreen.k_menu_bar_line_color 										= 0x00333333;
				DScreen.k_ticker_height  											= 18;
				DScreen.k_menu_line_space   										= 54;
				DScreen.k_menu_icon_off    											= 16;
				DScreen.k_menu_topline_color  										= 0x00FFFFFF;
				// Offset from the title row: 5 + 18 = 23 for the top line, and 5 + 26 = 31 for the
				// top ticker on the next line. Moving k_mainMenu_title_y shifts both.
				DScreen.k_menu_topline_y      										= DScreen.k_mainMenu_title_y + 18;
				
				DScreen.k_menu_top_ticker_y 										= DScreen.k_mainMenu_title_y + 26;
				// Placed 90 above the bottom edge: 320 - 90 = 230. The world-map ticker later
				// copies this value, so this line must run before it.
				DScreen.k_menu_bottom_ticker_y 										= DScreen.k_ScreenHeight - 90;
				
				DScreen.k_scrollPage_initSpeed 										= 318;
				DScreen.k_scrollPage_maxSpeed 										= 850;
				DScreen.k_scrollPage_acc 											= 256;
				
				DScreen.k_color_box_bg_color                                        = -582279086;
				DScreen.k_color_box_bg_color_noalpha                                = 4923474;
				DScreen.k_color_box_corner_size                                     = 13;
				// Doubles the corner size, 13 * 2 = 26, so the pair stays consistent as long as
				// this line follows the corner size.
				DScreen.k_color_box_corner_size_x2                                  = DScreen.k_color_box_corner_size * 2;
				DScreen.k_color_box_default_openSpeed                               = 6;
				
				DScreen.k_aboutText_y 									            = 30;
				// Fixed margins: the page height is 320 - 60 = 260, and the text width on the next
				// line is 569 - 20 = 549.
				DScreen.k_aboutPage_height 									        = DScreen.k_ScreenHeight - 60;
				DScreen.k_aboutTextWidth 									        = DScreen.k_ScreenWidth - 20;
				
				
				// [BEGIN Exit Menu]
				DScreen.k_inGameMenu_icon_x 										= 4;
				// Anchored from the right edge so the icon follows the width: 569 - 25 = 544. The
				// icon y on the next line is 320 - 33 = 287.
				DScreen.k_inGameMenu_icon_x_opponent 								= DScreen.k_ScreenWidth - 25;
				DScreen.k_inGameMenu_icon_y 										= DScreen.k_ScreenHeight - 33;
				DScreen.k_inGameMenu_start_offsety 									= 12;
				// Copies the default open speed (6) set a few lines above. Moving it before that
				// line would copy the previous layout's value instead.
				DScreen.k_inGameMenu_open_speed 									= DScreen.k_color_box_default_openSpeed;
				DScreen.k_inGameMenu_half_height 									= 95;
				DScreen.k_inGameMenu_height 										= DScreen.k_inGameMenu_half_height * 2;
				// Centres the menu vertically. The height is 95 * 2 = 190 and the top is 160 - 95
				// = 65, so the menu covers rows 65 to 255.
				DScreen.k_inGameMenu_y 									            = DScreen.k_ScreenHalfHeight - DScreen.k_inGameMenu_half_height;
				
				// Challenge and battle menus
				DScreen.k_ChallengeMenu_type_y			   								= 24;
				// The type rows sit at fixed y values, 24 and 40, independent of the screen
				// height.
				DScreen.k_BattleMenu_type_y			   								= 40;
				
				// The option and battle menus start 10 above the first main-menu item, 90 - 10 =
				// 80. The challenge menu starts 60 above centre, 160 - 60 = 100.
				DScreen.k_OptionMenu_start_y				   						= DScreen.k_mainMenu_item_startY - 10;
				DScreen.k_BattleMenu_start_y				   						= DScreen.k_mainMenu_item_startY - 10;
				DScreen.k_ChallengeMenu_start_y				   						= DScreen.k_ScreenHalfHeight - 60;
				
				// [BEGIN Loading Bar]
				DScreen.k_loading_bar_width    		 								= 150;
				// The bar is 1 pixel tall, so only its x position and width depend on the layout.
				DScreen.k_loading_bar_height   		 								= 1;
				// Centres the 150-wide bar, with integer division: (569 - 150) / 2 = 419 / 2 =
				// 209.
				DScreen.k_loading_bar_x        		 								= (DScreen.k_ScreenWidth - DScreen.k_loading_bar_width) / 2;
				// The bar sits 5 above centre at 155. Its label is 20 above centre at 140, and its
				// percentage is at 160.
				DScreen.k_loading_bar_y        		 								= DScreen.k_ScreenHalfHeight - 5;
				DScreen.k_loading_bar_edge_color    								= 6684723;
				DScreen.k_loading_bar_color    		 								= 0xFFFFFF;
				DScreen.k_loading_bar_text_y    									= DScreen.k_ScreenHalfHeight - 20;
				DScreen.k_loading_bar_percent_y     								= DScreen.k_ScreenHalfHeight;
				
				DScreen.k_loading_anim_y     									    = 115;
				DScreen.k_loading_anim_h     									    = 45;
				
				// [BEGIN LoadingHints]
				DScreen.k_loading_hints_y     										= DScreen.k_mainMenu_title_y;
				// The hint page starts 10 below this line: 22 + 10 = 32. The hints row itself
				// reuses the title y, 5, so hints line up with menu titles.
				DScreen.k_loading_hints_line_y  									= 22;
				DScreen.k_loading_hints_line_h  									= 5;
				DScreen.k_loading_hints_line_color  								= 5967970;
				DScreen.k_loading_hints_page_y  									= DScreen.k_loading_hints_line_y + 10;
				// The page width is 569 - 20 = 549. The right money icon x further down is also
				// 569 - 20 = 549, mirroring the left one at 20.
				DScreen.k_loading_hints_page_max_w  								= DScreen.k_ScreenWidth - 20;
				DScreen.k_loading_y_off  											= 145;
				DScreen.k_loading_hints_anim_y  									= 160;
				DScreen.k_loading_hints_powerAnim_offx  							= -31;
				DScreen.k_loading_hints_powerAnim_offy  							= -53;
				DScreen.k_loading_hints_money_y_min  								= 130;
				DScreen.k_loading_hints_money_y_gap  								= 10;
				DScreen.k_loading_hints_doolar_left_x  								= 20;
				DScreen.k_loading_hints_doolar_right_x  							= DScreen.k_ScreenWidth - 20;
				DScreen.k_loading_hints_doolar_y_off  								= -16;
	
				
				// [BEGIN ] Choose Language
				DScreen.k_chooselang_title_y     									= DScreen.k_mainMenu_title_y;
				// Reuses the menu line spacing (54), which must already be set. The language title
				// reuses the main-menu title y on the line above.
				DScreen.k_chooselang_line_space    									= DScreen.k_menu_line_space;
				
				// [Highscore Table]
				DScreen.k_highScoreTable_border_color 								= (255 << 16) | (255 << 8) | 255;
				// The border colour on the line above works out to 16711680 + 65280 + 255 =
				// 16777215, the same number as k_color_effect.
				DScreen.k_highScoreTable_text_y_off   								= 5;
				DScreen.k_highScoreTable_col1_w_min   								= 45;
				DScreen.k_highScoreTable_col2_w_min   								= 95;
				DScreen.k_highScoreTable_col3_w_min   								= 55;
				DScreen.k_highScoreTable_col_w_off   								= 7;
				DScreen.k_highScoreTable_row_space   								= 20;
				DScreen.k_highScore_table_y         								= 40;
				
				//Head icon
				DScreen.k_head_icon_width                                           = 40 ;
				
				// Edit menu
				DScreen.k_editMC_origin_posX                                        = DScreen.k_ScreenHalfWidth;
				// The edit screen origin is the screen centre, (284, 160). The head icon width, 40
				// for every layout, was set just before and is added to several x values below.
				DScreen.k_editMC_origin_posY                                        = DScreen.k_ScreenHalfHeight;
				// The welcome text area leaves fixed margins: 569 - 50 = 519 wide and 320 - 60 =
				// 260 high.
				DScreen.k_editMC_welcomeTextWidth                                   =  DScreen.k_ScreenWidth - 50;
				DScreen.k_editMC_welcomeTextHeight                                  =  DScreen.k_ScreenHeight - 60;
				DScreen.k_editMC_title_y				                            = 5;
				DScreen.k_editMC_box_w      				                        = DScreen.k_ScreenWidth;
				DScreen.k_editMC_box_h      				                        = 220;
				// The box is as wide as the screen, so the centring formula gives (569 - 569) / 2
				// = 0.
				DScreen.k_editMC_box_x      				                        = (DScreen.k_ScreenWidth - DScreen.k_editMC_box_w) / 2;
				DScreen.k_editMC_box_y      	                                    = 27;
				DScreen.k_editMC_portrait_offset_X                                  = 150;
				DScreen.k_editMC_portrait_offset_Y 	                                = 96;
				// The items column is a fixed 191 left of centre: 284 - 191 = 93. The free-point,
				// name box and name title x values all copy it, and the arrow sits 7 further left
				// at 86.
				DScreen.k_editMC_item_x					                            = DScreen.k_editMC_origin_posX - 191;
				DScreen.k_editMC_freepoint_x			                        	= DScreen.k_editMC_item_x;
				DScreen.k_editMC_namebox_x     	       	                            = DScreen.k_editMC_item_x;
				DScreen.k_editMC_arrow_x                                            = DScreen.k_editMC_item_x - 7;
				DScreen.k_editMC_arrow_y_off                                       	= 5;
				
				DScreen.k_editMC_menu_arrow_H_offsetx				                = 0;
				
				// The two actor heads follow from item_x: 93 + 15 = 108, then 108 + 40 + 3 = 151,
				// so they sit one icon width plus 3 pixels apart.
				DScreen.k_eidtMC_actor1_x       	                            = DScreen.k_editMC_item_x + 15;
				DScreen.k_eidtMC_actor2_x       	                            = DScreen.k_eidtMC_actor1_x + DScreen.k_head_icon_width + 3;
				DScreen.k_eidtMC_actor_title_y          	                    = 78;
				DScreen.k_eidtMC_actor_y         	                            = 90;
				DScreen.k_eidtMC_actor_left_arrow_x       	                    = DScreen.k_editMC_item_x + 10;
				// The right arrow is placed after the second head: 151 + 40 + 5 = 196. The left
				// arrow on the line before is at 93 + 10 = 103.
				DScreen.k_eidtMC_actor_right_arrow_x       	                    = DScreen.k_eidtMC_actor2_x + DScreen.k_head_icon_width + 5;
				DScreen.k_eidtMC_actor_arrow_y		                            = 110;
				DScreen.k_editMC_name_title_y             	                    = 150;
				DScreen.k_editMC_name_title_x         	                        = DScreen.k_editMC_item_x;
				DScreen.k_editMC_offset_Y		                                = 15;
				
				// Each arrow sits 5 below its title row: 78 + 5 = 83 and 150 + 5 = 155. Both
				// titles must already be set.
				DScreen.k_eidtMC_arrow_0_y				                        = DScreen.k_eidtMC_actor_title_y + 5;
				DScreen.k_eidtMC_arrow_1_y				                        = DScreen.k_editMC_name_title_y + 5;
				
				
				DScreen.k_editMC_Item_Line                                          = 1;
				DScreen.k_editMC_name_rect_width	                            	= 106;
				DScreen.k_editMC_name_rect_height                                  	= 12;
				DScreen.k_name_box_x_off                                           = 2;
				DScreen.k_name_box_y_off                                           = 2;
				DScreen.k_name_box_caret_off                                       = 1;
				DScreen.k_name_box_caret_height                                       = 10;
				DScreen.k_name_caret_big_off_x                                         = 0;
				DScreen.k_name_caret_big_off_y                                         = 0;
				DScreen.k_name_caret_big_height                                        = 12;
				
				// Two items on the edit screen.
				DScreen.k_editMC_item_num                                       = 2;
				
				// The ticker keeps a fixed width of 480 in every layout, and only its x is
				// centred.
				DScreen.k_editMC_ticker_w						= 480;
				DScreen.k_editMC_ticker_h						= DScreen.k_ticker_height;
				// Centres the 480-wide ticker: (569 - 480) / 2 = 44. Its bar, two lines down, sits
				// 4 below the ticker y of 270, at 274.
				DScreen.k_editMC_ticker_x						= (DScreen.k_ScreenWidth - DScreen.k_editMC_ticker_w) / 2;
				DScreen.k_editMC_ticker_y						= 270;
				DScreen.k_editMC_ticker_bar_y					= DScreen.k_editMC_ticker_y + 4;
				
				
				// Home menu
				DScreen.k_home_box_origin_posX                                        = DScreen.k_ScreenHalfWidth;
				// The home box is centred horizontally at 284, and 6 below the vertical centre:
				// 160 + 6 = 166. Most home positions below are offsets from this point.
				DScreen.k_home_box_origin_posY                                        = DScreen.k_ScreenHalfHeight + 6;
				DScreen.k_home_box_offset_Y			                                  = 26;
				
				// two icons showed in the corners.
				DScreen.k_home_icon_origin_posX                                       = DScreen.k_ScreenHalfWidth;
				// The corner icons share the centre x, 284, at a fixed y of 37.
				DScreen.k_home_icon_origin_posY                                       = 37;
				
				DScreen.k_home_arrow_offset_X                                       = 30;
				
				DScreen.k_home_ticker_offset_Y			                              = 16;
				
				DScreen.k_home_icon_offset_X			                                  = 70;
				
				// bar.
				DScreen.k_editMC_bar_offset_X			                              = 10;
				// A negative offset, so the bar is drawn 3 above the reference row.
				DScreen.k_editMC_bar_offset_Y	                                      = - 3;
				DScreen.k_editMC_bar_width			                                  = 91;
				DScreen.k_editMC_bar_height			                                  = 8;
				
				// diamond
				DScreen.k_editMC_diamond_offset_X		                              = 9;
				
				// font.
				DScreen.k_home_editMC_offset_Y	                                       = 15;
				// The name title is 85 above the box origin: 166 - 85 = 81. The diamond x on the
				// next line is 284 - 58 = 226.
				DScreen.k_home_editMC_name_title_y		                               = DScreen.k_home_box_origin_posY - 85;
				DScreen.k_home_editMC_diamond_posX										= DScreen.k_home_box_origin_posX - 58;
				
				DScreen.k_home_expBar_offset_X												=	-8;
				// Stat rows are 15 apart, counted from the name title: 81 + 15 * 4 - 11 = 130. The
				// value rows take 11 off so they sit above their bars.
				DScreen.k_home_expBar_spin_expvalue_y										=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 4 - 11;
				// The bars continue the 15-pixel steps: spin 81 + 75 = 156, strength title 171,
				// strength bar 201, accuracy title 216 and accuracy bar 246.
				DScreen.k_home_editMC_spin_expbar_y											=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 5;
				DScreen.k_home_editMC_strength_title_y							        =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 6;
				DScreen.k_home_editMC_strength_expvalue_y                               =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 7 - 11;
				DScreen.k_home_editMC_strength_expbar_y									=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 8;
				DScreen.k_home_editMC_accuracy_title_y                                  =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 9;
				DScreen.k_home_editMC_accuracy_expvalue_y                               =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 10 - 11;
				// The last stat row: 81 + 15 * 11 = 246. All these rows must follow the name-title
				// line, which they read.
				DScreen.k_home_editMC_accuracy_expbar_y                                 =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 11;
				
				
				DScreen.k_home_editMC_Item_Line                                         = 0;
				
				
				// The bonus item row is 166 + 20 = 186, and the bonus text is 85 above it at 101.
				DScreen.k_home_bonus_item_y                                             = DScreen.k_home_box_origin_posY +20;
				DScreen.k_home_bonus_text_y                                             = DScreen.k_home_bonus_item_y - 85;
				DScreen.k_home_bonus_text_w                                             = 170;
				// The table corner is left of and above the box origin: 284 - 111 = 173 and 166 -
				// 76 = 90. The arrows are at x 179, up at 84 and down at 246.
				DScreen.k_home_bonus_table_posX                                         = DScreen.k_home_box_origin_posX - 111;
				DScreen.k_home_bonus_table_posY                                         = DScreen.k_home_box_origin_posY - 76;
				DScreen.k_home_bonus_arrow_posX                                         = DScreen.k_home_bonus_table_posX + 6;
				DScreen.k_home_bonus_arrow_up_posY                                      = DScreen.k_home_bonus_table_posY - 6;
				// At most 5 tabs fit on one screen, and the change offset is 2.
				DScreen.k_home_bonus_arrow_down_posY                                    = DScreen.k_home_bonus_table_posY + 156;
				
				DScreen.k_home_bonus_table_height                                       = 30;
				DScreen.k_home_bonus_text_offsety                                       = 10;
				DScreen.k_home_bonus_text_offsetx                                       = 6;
				DScreen.k_home_bonus_max_tab_per_screen                                 = 5;
				DScreen.k_home_bonus_tab_change_offset                                  = 2;
				
				
				// The chart origin is an offset from the home box: 284 + 30 = 314 and 166 + 66 =
				// 232. The chart text and background positions further down read originX and
				// originY, so these two lines must come first.
				DScreen.originX 							    = DScreen.k_home_box_origin_posX + 30;
				DScreen.originY 							    = DScreen.k_home_box_origin_posY + 66;
				

				
				DScreen.k_home_chart_arrow_offset_x						= -8;
				
				DScreen.k_home_chart_mark_length_x							= 6;
				DScreen.k_home_chart_mark_length_y							= 12;
				
				// head
				DScreen.k_home_chart_head_posX								= DScreen.k_home_box_origin_posX + 36;
				// The chart head is 36 right of and 86 above the box origin: 320 and 80.
				DScreen.k_home_chart_head_posY								= DScreen.k_home_box_origin_posY - 86;
				
				DScreen.k_home_chart_MC_title_offsetX						= 20;
				DScreen.k_home_chart_MC_title_offsetY						= 55;
				
				// Integer division: 60 / 12 = 5. Changing the mark length to a value that does not
				// divide 60 truncates, for example 60 / 7 = 8.
				DScreen.k_home_chart_proportion_y						= 60/DScreen.k_home_chart_mark_length_y;
				
				// the text's position.
				DScreen.k_home_chart_text_x									=  DScreen.originX - 130;
				// Read from the chart origin: the text sits at x 314 - 130 = 184 and y 232 - 145 =
				// 87.
				DScreen.k_home_chart_text_y									=  DScreen.originY - 145;
				
				
				DScreen.k_home_chart_text_offset_y							= 35;
				DScreen.k_home_chart_text_arrow_offset_y					= 5;
				
				
				//mark text
				DScreen.k_home_chart_coordinates_background_posX				= DScreen.originX - 25;
				// The coordinate background is placed from the chart origin: x 314 - 25 = 289 and
				// y 232 - 80 = 152. It is 100 by 100.
				DScreen.k_home_chart_coordinates_background_posY				= DScreen.originY - 80;
				DScreen.k_home_chart_coordinates_background_width			    = 100;
				DScreen.k_home_chart_coordinates_background_height				= 100;
				
				DScreen.k_home_chart_coordinates_marktext_off_x					= 1;
				DScreen.k_home_chart_coordinates_marktext_off_y					= 2;
				
			      // The ball oval is centred on the home box x, 284, and 18 below its origin: 166
			      // + 18 = 184.
			      DScreen.s_home_ball_oval_originX              = DScreen.k_home_box_origin_posX;
			      DScreen.s_home_ball_oval_originY              = DScreen.k_home_box_origin_posY + 18;
			      DScreen.s_home_ball_picture_originX			= DScreen.s_home_ball_oval_originX;
			      // The picture sits 85 above the oval centre: 184 - 85 = 99.
			      DScreen.s_home_ball_picture_originY			= DScreen.s_home_ball_oval_originY - 85;
			      DScreen.s_home_ball_picture_BG_width			= 100;
			      DScreen.s_home_ball_picture_BG_height			= 40;  
			      DScreen.s_home_ball_oval_halfHeight			= 40; 
			      DScreen.s_home_ball_oval_halfwidth			= 90;
			      DScreen.s_home_ball_oval_BG_width             = 216;
			      DScreen.s_home_ball_oval_BG_height            = 106;
			      DScreen.s_home_ball_max_ball_radius			= 20;
			      // The multiplication runs before the division, so precision survives: 90 * 7 =
			      // 630, then 630 / 10 = 63. The y offset on the next line is 40 * 3 / 5 = 24.
			      // Writing 7 / 10 first would give 0.
			      DScreen.s_home_ball_oval_offset_x				= (DScreen.s_home_ball_oval_halfwidth * 7 / 10);         
			      DScreen.s_home_ball_oval_offset_y             = (DScreen.s_home_ball_oval_halfHeight * 3 / 5);
			      DScreen.k_home_ball_arrow_offset_X            = 38;
			      DScreen.s_home_ball_number                    = 6;
			      
			      
			      // =====map module paramters =====
				DScreen.k_city_num							= 5;
				// The map width is a fixed 480 in every layout. The map y is 30 above centre, 130.
				DScreen.k_worldMap_map_width					= 480;
				DScreen.k_worldMap_map_y						= DScreen.k_ScreenHalfHeight - 30;
				DScreen.k_worldMap_move_speed					= 3;
				// Copies the bottom ticker y, 230, set earlier in the menu section. The bar below
				// adds 4, giving 234.
				DScreen.k_worldMap_ticker_y					= DScreen.k_menu_bottom_ticker_y;
				DScreen.k_worldMap_ticker_bar_y             	= DScreen.k_worldMap_ticker_y + 4;
				DScreen.k_worldMap_photo_y					= 249;
				// Centres a 240-wide photo with a right shift: (569 - 240) >> 1 = 329 >> 1 = 164.
				DScreen.k_worldMap_photo_x					= (DScreen.k_ScreenWidth - 240) >> 1;
				DScreen.k_worldMap_bottom_bg_x               = 90;
				DScreen.k_worldMap_bottom_bg_y               = 250;


				DScreen.k_worldMap_city_name_x                       = 107;
				DScreen.k_worldMap_city_name_y                       = 258;
				DScreen.k_worldMap_club_name_y                       = 280;
				DScreen.k_worldMap_money_y                            = 276;
				DScreen.k_worldMap_career_y                            = 291; 
				
				// ====== mission icon paramtest =====
				DScreen.k_worldMap_missionIcon_x						= DScreen.k_ScreenWidth - 10;
				// The mission icon is 10 in from the bottom-right corner: x 569 - 10 = 559 and y
				// 320 - 10 = 310.
				DScreen.k_worldMap_missionIcon_y						= DScreen.k_ScreenHeight - 10; 
				
				DScreen.k_city_move_speed                           = 2040;
				
				 // world map city menu
				 DScreen.k_worldMap_cityMenu_y                        = DScreen.k_ScreenHalfHeight + 20;
				 // Icons are 42 apart. The icon size two lines down is twice the half size, 16 * 2
				 // = 32, and the menu y is 160 + 20 = 180.
				 DScreen.k_worldMap_cityMenu_icon_gap                 = 42;
				 DScreen.k_worldMap_cityMenu_icon_half_size			= 16; 
				 DScreen.k_worldMap_cityMenu_icon_size				= DScreen.k_worldMap_cityMenu_icon_half_size * 2;
				 DScreen.k_worldMap_cityMenu_open_speed 				= 5;
	
				//相对速度
				DScreen.k_home_min_y = -80;
				// The home y range runs from -80 to 83, with a default point of (149, -58).
				DScreen.k_home_max_y = 83;
				DScreen.k_home_default_x = 149;
				DScreen.k_home_default_y = -58;
				 
				//  SMS(Short Message System) Table
				DScreen.k_sms_open_speed						= DScreen.k_color_box_default_openSpeed;
				// The message board copies the default box open speed on the line above, so it
				// opens at the same rate as the in-game menu.
				DScreen.k_sms_bg_color								= 8947967;
				DScreen.k_sms_board_x                               = 20;
				// The board leaves 20 on each side: 569 - 20 * 2 = 529 wide.
				DScreen.k_sms_board_w                               = DScreen.k_ScreenWidth - DScreen.k_sms_board_x * 2;
				DScreen.k_sms_height_adjust							= 56;
				DScreen.k_sms_title_y_off							= 20;
				
				DScreen.k_sms_singal_x								= DScreen.k_sms_board_x + 25;
				// Read from the board edges: the signal icon is at 20 + 25 = 45, and the battery
				// at 20 + 529 - 30 = 519.
				DScreen.k_sms_battery_x								= DScreen.k_sms_board_x + DScreen.k_sms_board_w - 30;
				DScreen.k_sms_text_x								= DScreen.k_sms_board_x + 20;
				DScreen.k_sms_text_y_off							= 32;
				// The text area is 30 narrower than the board, 499 pixels, starting at x 40.
				DScreen.k_sms_text_maxW								= DScreen.k_sms_board_w - 30;
				DScreen.k_sms_newmsg_y_off							= 13;
				
				// Mission List
				DScreen.k_missionList_open_speed                     = DScreen.k_color_box_default_openSpeed;
				// The mission list board has a fixed y of 80 and a height of 146, and it spans the
				// full width.
				DScreen.k_missionList_bg_color                       = 8947967;
				DScreen.k_missionList_board_x                        = 0;
				DScreen.k_missionList_board_y                        = 80;
				DScreen.k_missionList_board_w                        = DScreen.k_ScreenWidth;
				// The title, city and first line rows step down from the board top: 100, 120 and
				// 140.
				DScreen.k_missionList_board_h                        = 146;
				
				DScreen.k_missionList_title_y                        = DScreen.k_missionList_board_y + 20;
				DScreen.k_missionList_city_y                         = DScreen.k_missionList_board_y + 40;
				DScreen.k_missionList_box_x                          = DScreen.k_missionList_board_x + 16;
				
				DScreen.k_missionList_text_x                         = DScreen.k_missionList_board_x + 40;
				
				DScreen.k_missionList_line_y_start                   = DScreen.k_missionList_city_y + 20;
				DScreen.k_missionList_line_y_space                   = 8;
				// The text width leaves the left indent plus 10: 569 - 40 - 10 = 519.
				DScreen.k_missionList_text_maxW                      = DScreen.k_missionList_board_w - DScreen.k_missionList_text_x - 10;
				
				// unlock box
				DScreen.k_unlock_box_half_height                    = 50;
				// The unlock text width leaves a 30-pixel margin: 569 - 30 = 539.
				DScreen.k_unlock_box_text_width                     = DScreen.k_ScreenWidth - 30;
				// 320 >> 4 = 20, so the prompt sits at 300. Several later press-5 rows copy this
				// value, so it must be set before them.
				DScreen.k_unlock_press5_y                           = DScreen.k_ScreenHeight - (DScreen.k_ScreenHeight >> 4);
				
				DScreen.k_unlock_bonus_box_half_height              = 90;
				// The box top row is 160 - 90 + 15 = 85. The text follows at 105 and the animation
				// at 170.
				DScreen.k_unlock_bonus_congraus_y					= DScreen.k_ScreenHalfHeight - DScreen.k_unlock_bonus_box_half_height + 15;
				DScreen.k_unlock_bonus_text_y                       = DScreen.k_unlock_bonus_congraus_y + 20;
				DScreen.k_unlock_bonus_anim_y						= DScreen.k_unlock_bonus_text_y + 65;			
				// The name sits 15 inside the box bottom: 160 + 90 - 15 = 235.
				DScreen.k_unlock_bonus_name_y                       = DScreen.k_ScreenHalfHeight + DScreen.k_unlock_bonus_box_half_height - 15;
				
				// get exp box
				DScreen.k_getexp_box_half_height                    = 50;
				// The same 539 text width as the unlock box.
				DScreen.k_getexp_box_text_width                     = DScreen.k_ScreenWidth - 30;
				DScreen.k_getexp_press5_y                           = DScreen.k_unlock_press5_y;
				
				// competition tree paramtests
				DScreen.k_competition_box_height_half                = 110;
				// The tree spacing is 10, and the box half height is 110.
				DScreen.k_competition_tree_gap                       = 10;
				// The first tree row is one icon height plus 10 above the box bottom: 160 + 110 -
				// 40 - 10 = 220.
				DScreen.k_competition_tree_row1_y                    = DScreen.k_ScreenHalfHeight + DScreen.k_competition_box_height_half - DScreen.k_head_icon_width - 10;
				DScreen.k_competition_tree_row_gap_half              = 18;
				// The row step is two half gaps plus an icon: 18 * 2 + 40 = 76.
				DScreen.k_competition_tree_row_gap_total             = DScreen.k_competition_tree_row_gap_half * 2 + DScreen.k_head_icon_width;
	
				DScreen.k_competition_tree_line_color                = 8947848;
				
				// competition end box
				DScreen.k_compi_endbox_height						= 120;
				// Centres the 120-high end box: (320 - 120) / 2 = 100. The congratulation row
				// follows at 115.
				DScreen.k_compi_endbox_y							= (DScreen.k_ScreenHeight - DScreen.k_compi_endbox_height) / 2;
				DScreen.k_compi_endbox_cong_y                       = DScreen.k_compi_endbox_y + 15;
				DScreen.k_compi_endbox_win_text_y                   = DScreen.k_ScreenHalfHeight;
				DScreen.k_compi_endbox_lose_text_y                  = DScreen.k_ScreenHalfHeight;
				
				// career finish
				DScreen.k_career_finish_box_h                        = 220;
				// Centres the 220-high box: (320 - 220) / 2 = 50. The page width on the next line
				// is 549.
				DScreen.k_career_finish_box_y                        = (DScreen.k_ScreenHeight - DScreen.k_career_finish_box_h) / 2;
				DScreen.k_career_finish_page_w                       = DScreen.k_ScreenWidth - 20;
				DScreen.k_career_finish_text_off_y                   = 0;
				
				// IPG like
				DScreen.k_ipg_like_box_h                                = 220;
				// Uses the same centring as the career box: y 50, width 549.
				DScreen.k_ipg_like_box_y                                = (DScreen.k_ScreenHeight - DScreen.k_ipg_like_box_h) / 2;
				DScreen.k_ipg_like_page_w                               = DScreen.k_ScreenWidth - 20;
				DScreen.k_ipg_like_text_off_y                   = 0;
				
				// Select Character
				DScreen.k_selCharacter_max_heads_show				= 5;
				// The head arrows sit 10 in from each edge: left at 10, right at 569 - 10 = 559.
				DScreen.k_selCharacter_heads_arrow_left			    = 10;
				// The right arrow follows the width, while the left arrow stays at 10.
				DScreen.k_selCharacter_heads_arrow_right    	    = DScreen.k_ScreenWidth - 10;
				DScreen.k_selCharacter_heads_arrow_y        	    = 45;
				DScreen.k_selCharacter_heads_y               	    = DScreen.k_mainMenu_title_y + 15;
				// The selected heads sit one icon plus 5 below the head row: 20 + 40 + 5 = 65.
				DScreen.k_selCharacter_sel_heads_y               	= DScreen.k_selCharacter_heads_y + DScreen.k_head_icon_width +5;
				DScreen.k_selCharacter_sel_heads_gap           	    = 20;
				DScreen.k_selCharacter_box_x                        = 116;
				DScreen.k_selCharacter_box_y                        = 104;
				DScreen.k_selCharacter_box_w                        = 124;
				DScreen.k_selCharacter_box_h                        = 160;
				// The player box is fixed at (116, 104), 124 by 160. The title x is 131, the value
				// x 161, the name row 116 and the city row 136.
				DScreen.k_selCharacter_player_title_x             	= DScreen.k_selCharacter_box_x + 15;
				DScreen.k_selCharacter_player_value_x             	= DScreen.k_selCharacter_player_title_x + 30;
				DScreen.k_selCharacter_player_diamond_x_gap         = 10;
				DScreen.k_selCharacter_player_name_y             	= DScreen.k_selCharacter_box_y + 12;
				DScreen.k_selCharacter_player_city_y             	= DScreen.k_selCharacter_player_name_y + 20;
				DScreen.k_selCharacter_player_row_height         	= 15;
				
				// Derived from the edit ticker y: 270 + 5 - 11 = 264. Its bar sits at 268 and the
				// portrait y at 258, so the edit ticker must already be set.
				DScreen.k_selCharacter_ticker_y						= DScreen.k_editMC_ticker_y + 5 - 11;
				DScreen.k_selCharacter_ticker_bar_y					= DScreen.k_selCharacter_ticker_y + 4;
				
				DScreen.k_selCharacter_portrait_x					= 55;
				// Reads the ticker bar y set just before it: 268 - 10 = 258.
				DScreen.k_selCharacter_portrait_y					= DScreen.k_selCharacter_ticker_bar_y - 10;
				
				DScreen.k_selCharacter_box_flash_time				= 7;
				
				// custom anim
				DScreen.k_new_highscore_press5_y							= DScreen.k_unlock_press5_y;
				
				// confirm box
				DScreen.k_confirm_text_x									= DScreen.k_ScreenHalfWidth;
				// The confirm text is centred at 284 and wraps at 569 - 20 = 549.
				DScreen.k_confirm_text_max_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_confirm_h_off									= 10;
				DScreen.k_confirm_yes_off_to_text							= 20;
				DScreen.k_confirm_yes_no_h								= 32;
				DScreen.k_confirm_off_y = 0;
					
				// set position text info box
				DScreen.k_infoBox_half_height						= 50;
				
				// set position line dy base
				DScreen.k_posLine_dy_base							= 220;
				
				// The tutorial text is 72 right of its anchor and 5 above it, and the arrow is 14
				// above.
				DScreen.k_setpos_tuto_text_off_x							= 72;
				DScreen.k_setpos_tuto_text_off_y							= -5;
				DScreen.k_setpos_tuto_arrow_off_y						= -14;
				
				// Power bar parameter
				DScreen.k_powerbar_height_left	 						= 97;  
				// The bar heights are fixed: 97 on the left and 64 on the right.
				DScreen.k_powerbar_height_right							= 64;
				// The perfect band is measured from the left height: 97 + 21 = 118 up to 97 + 33 =
				// 130.
				DScreen.k_powerbar_height_perfect_low					= DScreen.k_powerbar_height_left + 21;
				DScreen.k_powerbar_height_perfect_high					= DScreen.k_powerbar_height_left + 33;
				// The total is 97 + 64 - 1 = 160, one less than the plain sum.
				DScreen.k_powerbar_height_total							= DScreen.k_powerbar_height_left + DScreen.k_powerbar_height_right - 1;
				DScreen.k_powerbar_width_left	 						= 30;	
				DScreen.k_powerbar_x										= 104;
				DScreen.k_powerbar_y										= 80;
				DScreen.k_powerbar_flash_time							= 6;
				
				// Halo bar parameter
				DScreen.k_halobar_clip_x_off								= 15;
				// The clip offsets are 15 and 12, and the halo left width is 31.
				DScreen.k_halobar_clip_y_off								= 12;
				DScreen.k_halobar_width_left							= 31;
				
				// The frame count is 4, running between the start value 65 and the end value 77,
				// with a correction of 0.
				DScreen.k_powerbar_u_frame_fnb			=	 4;
				DScreen.k_powerbar_u_frame_start_value	=	65;
				DScreen.k_powerbar_u_frame_end_value	=	77;
				DScreen.k_powerbar_d_value_correct		=	 0;
				
				// shot tuto 
				DScreen.k_powerbar_tuto_arrow_x						= 195;
				// The tutorial arrow and foul markers use fixed coordinates that do not change
				// with the layout width.
				DScreen.k_powerbar_tuto_arrow_y						= 150;
				
				DScreen.k_powerbar_tuto_foul_x						= 180;
				DScreen.k_powerbar_tuto_foul_y						= 128;
				DScreen.k_powerbar_tuto_foul_text_x					= 187;
				DScreen.k_powerbar_tuto_foul_text_y					= 116;
				
				DScreen.k_setdir_tuto_button_off_y					= -45;
				
				DScreen.k_toopower_time								= 20;
				// Placed 60 above the vertical centre: 160 - 60 = 100. The offset of -1 on the
				// next line nudges it up by one pixel.
				DScreen.k_toopower_y									= DScreen.k_ScreenHalfHeight-60;
				DScreen.k_toopower_offsety							=-1;
				DScreen.k_toopower_rect_w_off							= 8;
				DScreen.k_toopower_rect_h_off							= 12;
				
				// spin tuto
				DScreen.k_spin_tuto_box_y								= DScreen.k_ScreenHalfHeight - 80;
				// The box starts 80 above centre, at 80, and is 175 high, so it ends at 255. The
				// text sits at 100, the animation at 190 and the prompt at 235.
				DScreen.k_spin_tuto_box_h								= 175;
				DScreen.k_spin_tuto_text_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_spin_tuto_text_y							= DScreen.k_spin_tuto_box_y + 20;
				// The animation and prompt rows chain from the text row, so they must follow it.
				DScreen.k_spin_tuto_anim_y							= DScreen.k_spin_tuto_text_y + 90;
				DScreen.k_spin_tuto_press5_y							= DScreen.k_spin_tuto_anim_y + 45;
				DScreen.k_spin_text_dx						= 0;
				DScreen.k_spin_text_dy						= -35;
				DScreen.k_spin_text_bg_color             = 9776940;
				
				// power tuto
				DScreen.k_power_tuto_box_y								= DScreen.k_ScreenHalfHeight - 100;
				// The box starts 100 above centre, at 60, and is 200 high. The text sits at 80,
				// the animation at 180 and the prompt at 240.
				DScreen.k_power_tuto_box_h								= 200;
				DScreen.k_power_tuto_text_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_power_tuto_text_y							= DScreen.k_power_tuto_box_y + 20;
				DScreen.k_power_tuto_anim_y							= DScreen.k_power_tuto_text_y + 100;
				DScreen.k_power_tuto_press5_y							= DScreen.k_power_tuto_anim_y + 60;
				
				// shakeScreen
				DScreen.SHAKE_NB_STEPS     						= 5;
				// The shake uses 5 steps, with heavy and light strengths of 5 and 2.
				DScreen.SHAKE_HEAVY        						= 5;
				DScreen.SHAKE_LIGHT        						= 2;
				
				// interface parameter
				DScreen.k_interface_head_bg_width			= 100;
				// The head x is 5, and its background starts at the icon's middle: 5 + 40 / 2 =
				// 25.
				DScreen.k_interface_head_x    				= 5;
				// The 40 / 2 is computed before the addition, so the result is 25, not (5 + 40) /
				// 2.
				DScreen.k_interface_head_bg_x				= DScreen.k_interface_head_x + DScreen.k_head_icon_width / 2;
				DScreen.k_interface_head_y					= 7;
	 
				DScreen.k_interface_name_x					= 50;
				DScreen.k_interface_name_y					= DScreen.k_interface_head_y + 2;
					 
				DScreen.k_interface_point_x				= DScreen.k_interface_name_x;
				// The name row is 7 + 2 = 9, and the point row 18 below it at 27. Both x values
				// are 50.
				DScreen.k_interface_point_y				= DScreen.k_interface_name_y + 18;
			
				//	Tv parameters.
				DScreen.k_tv_x 								= 155;
				// The score panel is anchored at the fixed point (155, 1), and its parts below are
				// offsets from it.
				DScreen.k_tv_y                              = 1;
				
				// Offsets from the panel: the frame score is at (164, 5), and the frame number at
				// (197, 5).
				DScreen.k_tv_frameScore_x   				= DScreen.k_tv_x + 9;
				DScreen.k_tv_frameScore_y   				= DScreen.k_tv_y + 4;
				
				DScreen.k_tv_frameNum_x   					= DScreen.k_tv_x + 42;
				DScreen.k_tv_frameNum_y     				= DScreen.k_tv_y + 4;
				
				// The pin rows start at (197, 49), or at y 45 in challenge mode.
				DScreen.k_tv_pin_start_x					= DScreen.k_tv_x + 42;
				DScreen.k_tv_pin_start_y					= DScreen.k_tv_y + 48;
				DScreen.k_tv_pin_start_y_challenge	        = DScreen.k_tv_y + 44;
				DScreen.k_tv_pin_row_offset				= 10;
				// The multiplication comes first, then integer division: 10 * 57735 = 577350, and
				// 577350 / 100000 = 5.
				DScreen.k_tv_pin_line_offset				= DScreen.k_tv_pin_row_offset * 57735 /100000;
				
				// Frame indices 0 and 1 select the two pin states.
				DScreen.k_tv_pin_frame_alive            = 0;
				DScreen.k_tv_pin_frame_dead             = 1;
				
				//	Dailog parameters.
				DScreen.k_dialog_x					= DScreen.k_ScreenHalfWidth; 
				// The dialog is centred at x 284 with a fixed y of 40.
				DScreen.k_dialog_y					= 40;
				DScreen.k_dialog_text_x				= 36;
				// The text is 14 below the dialog top: 40 + 14 = 54. It wraps at 170.
				DScreen.k_dialog_text_y				= DScreen.k_dialog_y + 14;
				DScreen.k_dialog_text_w				= 170;
				// 0x55000000 is a positive int, since its top bit is clear.
				DScreen.k_dialog_alpha_bg_color       = 0x55000000;
				DScreen.k_dialog_text_icon_off_x	    = 8;
				DScreen.k_dialog_text_icon_off_y      = 0;
				
				// The player starts on the bottom edge, y 320, and the versus player copies it.
				DScreen.k_dialog_player_y			= DScreen.k_ScreenHeight;
				DScreen.k_VS_player_y				= DScreen.k_dialog_player_y;
				DScreen.k_dialog_player_out_speed		= 6;
				
				DScreen.k_dialog_player_x_max		= 50;
				DScreen.k_match_start_vs_player_out_speed = 9; 
				// The versus player stops 50 in from the right edge, 569 - 50 = 519, and leaves to
				// -50 on the left.
				DScreen.k_match_start_vs_player_x_max     = DScreen.k_ScreenWidth - 50;
				DScreen.k_match_start_vs_player_x_out     = - 50;
				
				// frame dialog.
				DScreen.k_frameStart_time				= 45;
				// The bar is 44 high and shown for 45 time units.
				DScreen.k_frameStart_bar_color			= 0xFF00FF;
				DScreen.k_frameStart_bar_height			= 44;
				// Centres the bar: 160 - (44 >> 1) = 160 - 22 = 138.
				DScreen.k_frameStart_bar_y 				= DScreen.k_ScreenHalfHeight - (DScreen.k_frameStart_bar_height >> 1);
				DScreen.k_frameStart_head_x				= 12; 
				// Centres the 40-pixel head: 160 - 40 / 2 = 140. The text and name rows sit 10
				// above and 10 below centre.
				DScreen.k_frameStart_head_y				= DScreen.k_ScreenHalfHeight - (DScreen.k_head_icon_width / 2);
				DScreen.k_frameStart_text_x				= DScreen.k_ScreenHalfWidth;
				DScreen.k_frameStart_text_y				= DScreen.k_ScreenHalfHeight - 10;
				DScreen.k_frameStart_name_x				= DScreen.k_ScreenHalfWidth;
				DScreen.k_frameStart_name_y				= DScreen.k_ScreenHalfHeight + 10;
			      
				// AlphaRect paramters
				DScreen.k_alphaRect_Y							= DScreen.k_ScreenHalfHeight - 25;
				DScreen.k_alphaRect_color                     = -1728053248;
				DScreen.k_normal_alphaRect_H                 = 30;
				DScreen.k_career_alphaRect_H                 = 50;
					 
				// Score bar alphaRect
				DScreen.k_scoreBar_alphaRect_H_min            = 10;
				// The score bar rectangle height ranges from 10 to 60.
				DScreen.k_scoreBar_alphaRect_H                = 60;

				// Challenge result alphaRect
				DScreen.k_challengeResult_alphaRect_H        = 40;
				// Placed 20 above centre at 140, with a height of 40, so it covers 140 to 180.
				DScreen.k_challengeResult_alphaRect_Y        = DScreen.k_ScreenHalfHeight - 20;

				// Out speed 3, over 8 frames.
				DScreen.k_scoreBar_outSpeed					= 3;
				DScreen.k_alphaRect_frames 					= 8;
				
				// The result shows for 67 time units, and the combo for 19.
				DScreen.k_result_show_time                    = 67;
				DScreen.k_result_combo_show_time             =  19;
				
				// The special result sits 15 above centre at 145, and its money 5 below centre at
				// 165.
				DScreen.k_specialResult_Y					= DScreen.k_ScreenHalfHeight - 15;
				DScreen.k_specialResult_money_Y			= DScreen.k_ScreenHalfHeight + 5;
				DScreen.k_dollar_fly_frames 				= 10;
				DScreen.k_dollar_X_offset	        = 30;
				
				// Wraps 10 in from each side: 569 - 20 = 549.
				DScreen.k_challengeResult_text_w			= DScreen.k_ScreenWidth - 20;
				 
				DScreen.k_compare_scroe_waitTime			= 45;

				// show medal when challenge(career)
				DScreen.k_challenge_show_medal_h = 261;
				// The medal panel starts at the top, y 0, and is 261 high. The title sits at 15
				// and wraps at 549.
				DScreen.k_challenge_show_medal_y = 0;
				DScreen.k_challenge_show_medal_title_y = DScreen.k_challenge_show_medal_y + 15;
				DScreen.k_challenge_show_medal_title_max_w = DScreen.k_ScreenWidth - 20;
				DScreen.k_challenge_show_medal_medal_y_off = 5;
				DScreen.k_challenge_show_medal_medal_x = 15;
				// The text starts 65 right of the medal: 15 + 65 = 80. Rows are 45 apart.
				DScreen.k_challenge_show_medal_text_x = DScreen.k_challenge_show_medal_medal_x + 65;
				DScreen.k_challenge_show_medal_text_y1_off = 10;
				DScreen.k_challenge_show_medal_text_y2_off = 15;
				DScreen.k_challenge_show_medal_text2_maxW = 154;
				DScreen.k_challenge_show_medal_row_h = 45;
				// Reads the unlock prompt row: 300 - 10 = 290.
				DScreen.k_challenge_show_medal_press5_y = DScreen.k_unlock_press5_y - 10;
				
				//	Text box parameters.
				DScreen.k_text_bg_x_edge_size   = 3;
				// Edge padding of 3 on both axes.
				DScreen.k_text_bg_y_edge_size   = 3;
				
				// Score Type box parameters.
				DScreen.k_frameScore_outline_color	= 0xFF;
				// Score cells are 16 pixels, with a row offset of 10.
				DScreen.k_frameScore_offset_y 		= 10;
	 
				DScreen.k_frameScore_cell_size 		= 16;
				
				DScreen.k_frameScore_strike_off_y		= 1;
				DScreen.k_frameScore_spare_off_y		= 1;
				DScreen.k_frameScore_miss_off_x		= 5;
				DScreen.k_frameScore_miss_off_y		= 5;
				DScreen.k_frameScore_score_off_x		= 5;
				DScreen.k_frameScore_score_off_y		= 5;
				DScreen.k_frameScore_total_off_x		= 5;
				DScreen.k_frameScore_total_off_y		= 5;
				DScreen.k_frameScore_total_off_x_2		= 21;
				
	 
				// When show score,the list over lap.
				DScreen.k_frameScores_y_gap					= DScreen.k_head_icon_width + 15;
				// The list centre is 15 below screen centre, at 175. Rows are one icon plus 15
				// apart: 40 + 15 = 55.
				DScreen.k_frameScores_center_y					= DScreen.k_ScreenHalfHeight + 15;
	 
				DScreen.k_frameScores_max_show_num = 5;
	 
				DScreen.k_frameScores_bg_x					= DScreen.k_ScreenHalfWidth;
				// Centres a 160-wide strip: (569 - 160) >> 1 = 409 >> 1 = 204.
				DScreen.k_frameScores_starts_x                = (DScreen.k_ScreenWidth - 160) >> 1;
				// Negated sum: -16 - 10 - 4 = -30.
				DScreen.k_frameScores_starts_y_off			= - DScreen.k_frameScore_cell_size - DScreen.k_frameScore_offset_y - 4;
				DScreen.k_frameScores_arrow_left_x					= DScreen.k_frameScores_starts_x - 11;
				// The right arrow follows five double cells: 204 + 16 * 2 * 5 + 11 = 375. The left
				// arrow is at 204 - 11 = 193.
				DScreen.k_frameScores_arrow_right_x				= DScreen.k_frameScores_starts_x + DScreen.k_frameScore_cell_size * 2 * DScreen.k_frameScores_max_show_num + 11;
				DScreen.k_frameScores_arrow_y_off							= -3;
				DScreen.k_frameScores_arrow_up_y						= DScreen.k_ScreenHalfHeight - 35;
				DScreen.k_frameScores_arrow_down_y 						= DScreen.k_ScreenHalfHeight + 32;
				DScreen.k_frameScores_head_x					= 5;
				DScreen.k_frameScores_head_y_off						= -26;
				DScreen.k_frameScores_name_x					= DScreen.k_frameScores_head_x;
				// Read from the head offset: -26 + 40 = 14.
				DScreen.k_frameScores_name_y_off						= DScreen.k_frameScores_head_y_off + DScreen.k_head_icon_width;
	 
				// A replay spin lasts at most 150 frames. The replay text is at (15, 15).
				DScreen.k_replay_spin_max_frames                  = 150;
	 
				DScreen.k_replay_text_x							= 15;
				DScreen.k_replay_text_y							= 15;
				
				DScreen.k_replay_start_wait_time                  = 15;
				DScreen.k_replay_hold_time							= 30;
				
				
				// new score view
				DScreen.k_scoreView_border_x                  = 0;
				// The border starts at (0, 0).
				DScreen.k_scoreView_border_y                  = 0;
				// 0 << 1 is 0, so the border width is the full 569. Its height is 320 - 30 = 290.
				DScreen.k_scoreView_border_w                  = DScreen.k_ScreenWidth - (0 << 1);
				DScreen.k_scoreView_border_h                  = DScreen.k_ScreenHeight - 30;
				
				DScreen.k_scoreView_title_x                   = DScreen.k_scoreView_border_x + 10;
				DScreen.k_scoreView_title_x_single        = DScreen.k_scoreView_title_x + 30;
				DScreen.k_scoreView_title_w = 30;
				
				DScreen.k_scoreView_players_y = DScreen.k_scoreView_border_y + 13;
				// Centre of the area right of the title: 10 + 30 + (569 - 30) / 2 = 40 + 269 =
				// 309.
				DScreen.k_scoreView_players_center_x = DScreen.k_scoreView_title_x + DScreen.k_scoreView_title_w + ((DScreen.k_scoreView_border_w - DScreen.k_scoreView_title_w)/2);
				DScreen.k_scoreView_players_gap            = DScreen.k_head_icon_width + 1;
				// Players are one icon plus 1 apart, 41, and names sit 44 below them.
				DScreen.k_scoreView_players_name_offsetY   = DScreen.k_head_icon_width + 4;
				
				DScreen.k_scoreView_smallMedal_offx        = 6;
				DScreen.k_scoreView_smallMedal_offy        = 15;
				
				// Scores start below the player heads: 0 + 13 + 40 + 15 = 68. The background
				// starts one row higher, at 67.
				DScreen.k_scoreView_scores_sy = DScreen.k_scoreView_players_y + DScreen.k_head_icon_width + 15;
				DScreen.k_scoreView_scores_row_h = 15;
				DScreen.k_scoreView_scores_w = DScreen.k_head_icon_width;
				DScreen.k_scoreView_scoresbg_w = DScreen.k_scoreView_scores_w - 8;
				DScreen.k_scoreView_scores_bg_color = -8958981;
				DScreen.k_scoreView_scores_bg_y = DScreen.k_scoreView_scores_sy - 1;
				// Five rows of 15, less 2: 73.
				DScreen.k_scoreView_scores_bg_h = DScreen.k_scoreView_scores_row_h * 5 - 2;
				
				DScreen.k_scoreView_career_scoreValue_x    = 112;
				DScreen.k_scoreView_career_bonusStr_x      = DScreen.k_scoreView_career_scoreValue_x + 5;
				// Kept 15 in from the border's right edge: 569 - 15 = 554.
				DScreen.k_scoreView_career_scoreBonus_x    = DScreen.k_scoreView_border_w - 15;
				
				DScreen.k_scoreView_frameScore_y_off = 10;
				DScreen.k_scoreView_frameScore_y_off_career = 0;
				DScreen.k_scoreView_frameScore_row1_num = 5;
				// The second row offset is 10 + (16 << 1) + 6 = 48.
				DScreen.k_scoreView_frameScore_row2_y_off  = DScreen.k_frameScore_offset_y + (DScreen.k_frameScore_cell_size << 1) + 6;
				
				DScreen.k_scoreView_rank_x_center = DScreen.k_ScreenHalfWidth + 29;
				// Placed 30 above the border bottom: 0 + 290 - 30 = 260. The medal sits at 240 and
				// the rank bar at 255.
				DScreen.k_scoreView_rank_y = DScreen.k_scoreView_border_y + DScreen.k_scoreView_border_h - 30;
				DScreen.k_scoreView_medal_x = 10;
				DScreen.k_scoreView_medal_y = DScreen.k_scoreView_rank_y - 20;
				
				
				DScreen.k_scoreView_rank_bar_x = 9;
				// Keeps 9 on each side: 569 - (9 << 1) = 551.
				DScreen.k_scoreView_rank_bar_w = DScreen.k_ScreenWidth - (9 << 1);
				DScreen.k_scoreView_rank_bar_y = DScreen.k_scoreView_rank_y - 5;
				DScreen.k_scoreView_rank_bar_h_half = 11;
				DScreen.k_scoreView_rank_bar_color1 = 16310392;
				DScreen.k_scoreView_rank_bar_color2 = 16296984;
				
				DScreen.k_scoreView_press5_y = DScreen.k_ScreenHeight - 10;
				
				// 0xA0000000 does not fit as a positive int, so this hex literal is a negative
				// int.
				DScreen.k_scoreView_win_bar_color = 0xA0000000;
				DScreen.k_scoreView_win_bar_half_h = 15;
				DScreen.k_scoreView_win_bar_off = 80;
				
				
				DScreen.k_scoreView_challenge_border_x = 0;
				// The challenge border starts 80 above centre, at 80, is 160 high, and is as wide
				// as the screen.
				DScreen.k_scoreView_challenge_border_y =  DScreen.k_ScreenHalfHeight - 80;
				DScreen.k_scoreView_challenge_border_w =  DScreen.k_ScreenWidth - (DScreen.k_scoreView_challenge_border_x << 1);
				DScreen.k_scoreView_challenge_border_h =  160;
				
				DScreen.k_scoreView_challenge_text_w = DScreen.k_ScreenWidth - 20;
				DScreen.k_scoreView_challenge_congraus_y = DScreen.k_scoreView_challenge_border_y + 20;
				DScreen.k_scoreView_challenge_text_y = DScreen.k_scoreView_challenge_congraus_y + 20;
				// The medal sits at 284 - 35 = 249, y 145. The congratulation and text rows are
				// 100 and 120.
				DScreen.k_scoreView_challenge_medal_x = DScreen.k_ScreenHalfWidth - 35;
				DScreen.k_scoreView_challenge_medal_y = DScreen.k_ScreenHalfHeight - 15;
				// Placed 25 above the border bottom: 80 + 160 - 25 = 215.
				DScreen.k_scoreView_challenge_bonus_y = DScreen.k_scoreView_challenge_border_y + DScreen.k_scoreView_challenge_border_h - 25;
				
				
				
				DScreen.k_scoreView_challenge_failed_border_h = 60;
				// The failed border is 60 high, starting 30 above centre, so it covers 130 to 190.
				DScreen.k_scoreView_challenge_failed_border_y = DScreen.k_ScreenHalfHeight - 30;
				
				// A leading zero makes 07 an octal literal, which equals 7.
				DScreen.k_scoreView_row_appear_time = 07;
				DScreen.k_scoreView_total_adding_speed = 17;
				
				
				// 50 money sprites with 8 actions each, a horizontal speed from -2 to 2, a
				// vertical speed of 3 and a reset y of -10.
				DScreen.k_scoreView_money_anim_num = 50;
				DScreen.k_scoreView_money_anim_action_num = 8;
				DScreen.k_scoreView_money_anim_vx_min = -2;
				DScreen.k_scoreView_money_anim_vx_max = 2;
				
				DScreen.k_scoreView_money_anim_vy = 3;
				DScreen.k_scoreView_money_anim_y_reset = -10;
				
				// career start frame winning bar paramters
				DScreen.GATE_HEIGHT             = 5;
	 
				//star rating 
				DScreen.k_max_star_num				 = 5;
	 
				// Star spacing is 15, and the doubled value on the next line is 15 << 1 = 30.
				DScreen.k_star_pos_off				 = 15;
				DScreen.k_star_pos_off_x2			 = DScreen.k_star_pos_off << 1;
	 
				DScreen.k_star_action_num			 = 5;
	 
	 
				// unit3d
				DScreen.k_focus_top_rect_h 		= 152;
	 
				// The focus video is 240 by 76, and the dance video copies that width with a
				// height of 148.
				DScreen.k_focus_video_w			= 240;
				DScreen.k_focus_video_h			= 76;
	 
				DScreen.k_dance_video_w			= DScreen.k_focus_video_w;
				DScreen.k_dance_video_h			= 148;
				DScreen.k_dance_video_x				= 0;
				DScreen.k_dance_video_y				= 0;
	 
				// Centres a width of 237 rather than k_focus_video_w (240): (569 - 237) >> 1 = 332
				// >> 1 = 166.
				DScreen.k_focus_video_x				= (DScreen.k_ScreenWidth - 237) >> 1;
				DScreen.k_focus_video_y				= 0;
				// The buffer takes the dance video size, 240 by 148, so it must follow those
				// lines.
				DScreen.k_video_rgb_buffer_w		= DScreen.k_dance_video_w;
				DScreen.k_video_rgb_buffer_h		= DScreen.k_dance_video_h;
				
				//   landscape adjustment
				DScreen.k_landshade_x              = 0;
				// The shade spans the full width, 569, and is 45 high.
				DScreen.k_landshade_w              = DScreen.k_ScreenWidth;
				DScreen.k_landshade_h              = 45;
				
				// 在线帮助
				DScreen.k_help_title_arrow_y 			= 30;
				// Help text sits at centre, 160, and wraps at 220. The animation is 30 above it,
				// at 130.
				DScreen.k_help_text_y 					= DScreen.k_ScreenHalfHeight;
				DScreen.k_help_text_maxW 				= 220;
				DScreen.k_help_text_power_off_y 		= 35;
				DScreen.k_help_text_spin_off_y 			= 50;
				// The arrows are 20 in from each edge, at 20 and 549. The arrow text is 40 above
				// the bottom, at 280.
				DScreen.k_help_anim_y 					= DScreen.k_ScreenHalfHeight - 30;
				DScreen.k_help_arrow_x1 				= 20;
				DScreen.k_help_arrow_x2 				= DScreen.k_ScreenWidth - 20;
				DScreen.k_help_arrow_y 					= DScreen.k_ScreenHalfHeight;
				// Reads k_ScreenHeight: 320 - 40 = 280.
				DScreen.k_help_arrow_text_y 			= DScreen.k_ScreenHeight - 40;
				
				// The main-menu help box starts at 5 + 15 = 20 and is 320 - 42 = 278 high. Its
				// title sits at 30.
				DScreen.k_mm_help_box_y                   = DScreen.k_mainMenu_title_y + 15;
				DScreen.k_mm_help_box_h                   = DScreen.k_ScreenHeight - 42;
				DScreen.k_mm_help_title_y                 = DScreen.k_mm_help_box_y + 10;
				DScreen.k_mm_help_title2_y                = 35;
				DScreen.k_mm_help_arrow_off               = -15;

				// The in-game help title is 5 + 6 = 11, and its box is 320 - 35 = 285 high.
				DScreen.k_ingame_help_title_y                   = DScreen.k_mainMenu_title_y + 6;
				DScreen.k_ingame_help_box_h                     = DScreen.k_ScreenHeight - 35;
				DScreen.k_ingame_help_text_off_y                = 60;
				DScreen.k_ingame_help_title2_y                = 35;
				DScreen.k_igm_help_arrow_off               = -15;
				
				// The two help timers are 90 and 45.
				DScreen.k_setpos_help_time_a               = 90;
				DScreen.k_setpos_help_time_b               = 45;
				
				
				// MusicName
				DScreen.k_musicLegal_bg_y  			=   196;
 
				// The background is 140 by 60, with a fixed y of 196.
				DScreen.k_musicLegal_bg_w			=   140;  
				DScreen.k_musicLegal_bg_h			=    60;
				DScreen.k_musicLegal_bg_color		= -1431686247;
				DScreen.k_musicLegal_text_x_off_half	= 1;
				// 1 << 1 = 2. The text width on the next line is 140 - 2 = 138.
				DScreen.k_musicLegal_text_x_off 	= DScreen.k_musicLegal_text_x_off_half << 1;
				
				DScreen.k_musicLegal_text_w = DScreen.k_musicLegal_bg_w - DScreen.k_musicLegal_text_x_off;
				DScreen.k_musicLegal_text_cx			=   70;
				// 4 + 196 + 0 = 200. The trailing 0 does not change the sum.
				DScreen.k_musicLegal_text_y  =   4 + DScreen.k_musicLegal_bg_y + 0;
				DScreen.k_musicLegal_stay_time  = 45;
				DScreen.k_musicLegal_move_speed = 600;
				// Equal to k_ScreenHalfWidth - 80 (284 - 80 = 204), but written as a literal, so
				// changing the width does not move it.
				DScreen.largeButtonX							  = 204;
				
				// Recorded only after every DScreen field of this layout has been written.
				ScreenSize = ScreenSize_569x320;
				
				// Returns true without the fall-through checks, so no other block runs.
				return true;
				
			}
			else if ((dumyCanvas.screenW == 533 && dumyCanvas.screenH == 320)|| 
					(dumyCanvas.screenW == 800 && dumyCanvas.screenH == 480)) 
			{
				// Used for 533x320 and 800x480 canvases, whose ratios are both about 1.67
				// (533/320, 800/480). All positions here are in 533x320 coordinates.
				DScreen.k_ScreenWidth 		    					= 533;
				DScreen.k_ScreenHeight 								= 320;
				// Halves: 160 and 533 / 2 = 266, with the odd pixel dropped. Centred positions in
				// this block use 266.
				DScreen.k_ScreenHalfHeight 							= DScreen.k_ScreenHeight / 2;
				DScreen.k_ScreenHalfWidth							= DScreen.k_ScreenWidth  / 2;
				DScreen.k_softKeyOffX 								= 35;
				DScreen.k_softKeyOffY 								= 14;
				DScreen.k_mainFontLineSpacing 						= 7;
				DScreen.k_mainFontCharSpacing 						= 0;
				DScreen.k_smallFontLineSpacing 						= 7;
				DScreen.k_smallFontCharSpacing 						= 0;
				
	
				DScreen.k_tickerSpeed 								= 318;
				DScreen.k_tickerOutSpeed 							= 1700;
				DScreen.k_color_rect_c1 							= 824;
				DScreen.k_color_rect_c2 							= 8127597;
				DScreen.k_blink_text_time_a 						= 12;
				DScreen.k_blink_text_time_b 						= 3; 
				
				DScreen.k_alpha_interface							= 160;
				DScreen.k_alpha_ingame								= 160;
				DScreen.k_alpha_menu								= 128;
				
				DScreen.k_color_effect					 			= 16777215;
				DScreen.k_color_halo					 			= 16777215;
				DScreen.k_color_haloBar				 				= 16777215;
				
				

				// 533 * 3 = 1599, and 1599 / 4 = 399.
				DScreen.k_legal_max_width       = DScreen.k_ScreenWidth * 3 / 4;
				
				
				DScreen.k_bottomBar_height			 								= 18;
				// The bottom rows match the 569 layout, at 307 and 290, because the height is 320
				// in both.
				DScreen.k_bottom_text_y     		 								= DScreen.k_ScreenHeight - 13;
				DScreen.k_Splash_AnyKeyY     		 								= DScreen.k_ScreenHeight - 30;
			
				 //[BEGIN Main Menu]
				DScreen.k_mainMenu_title_y    		 								= 5;
				DScreen.k_mainMenu_bg_x 			 								= 0;
				DScreen.k_mainMenu_bg_y 			 								= 0;
				DScreen.k_mainMenu_maxVisibleItemNum 								= 4;
				DScreen.k_mainMenu_item_startY 		 								= 90;
				DScreen.k_mainMenu_igpnew_offsety   								= -5;
				DScreen.k_mainMenu_igpnew_offsetx   								= 110;
				DScreen.k_mainMenu_igpnew_offsetx_on   								= 0;
				// The menu bar and arrow are centred at 266.
				DScreen.k_mainMenu_bar_offsetx      								= DScreen.k_ScreenHalfWidth;
				DScreen.k_mainMenu_arrow_x          								= DScreen.k_ScreenHalfWidth;
				DScreen.k_mainMenu_arrow_offsety    								= 41;
				
				DScreen.k_mainMenu_alphaBG_h      				 			  	    = 128;
				DScreen.k_mainMenu_alphaBG_y      				 			  	    = 127;
				DScreen.k_mainMenu_alphaBG_color    			 			  	    = -1435950487;
				DScreen.k_mainMenu_alphaBG_mina     			 			  	    = 0xFF;
				DScreen.k_mainMenu_alphaBG_maxa     			 			  	    = 0x6E;
				
				DScreen.k_menu_bar_color 											= 1157627903;
				DScreen.k_menu_bar_half_height 										= 3;
				DScreen.k_menu_bar_height 									        = DScreen.k_menu_bar_half_height * 2;
				DScreen.k_menu_bar_enlarge_half_height								= 5;
				DScreen.k_menu_bar_offsety  										= 0;
				DScreen.k_menu_bar_line_color 										= 0x00333333;
				DScreen.k_ticker_height  											= 18;
				DScreen.k_menu_line_space   										= 54;
				DScreen.k_menu_icon_off    											= 16;
				DScreen.k_menu_topline_color  										= 0x00FFFFFF;
				DScreen.k_menu_topline_y      										= DScreen.k_mainMenu_title_y + 18;
				
				DScreen.k_menu_top_ticker_y 										= DScreen.k_mainMenu_title_y + 26;
				// The bottom ticker is at 230. The world-map ticker later copies it.
				DScreen.k_menu_bottom_ticker_y 										= DScreen.k_ScreenHeight - 90;
				
				DScreen.k_scrollPage_initSpeed 										= 318;
				DScreen.k_scrollPage_maxSpeed 										= 850;
				DScreen.k_scrollPage_acc 											= 256;
				
				DScreen.k_color_box_bg_color                                        = -582279086;
				DScreen.k_color_box_bg_color_noalpha                                = 4923474;
				DScreen.k_color_box_corner_size                                     = 13;
				DScreen.k_color_box_corner_size_x2                                  = DScreen.k_color_box_corner_size * 2;
				DScreen.k_color_box_default_openSpeed                               = 6;
				
				DScreen.k_aboutText_y 									            = 30;
				DScreen.k_aboutPage_height 									        = DScreen.k_ScreenHeight - 60;
				DScreen.k_aboutTextWidth 									        = DScreen.k_ScreenWidth - 20;
				
				
				// [BEGIN Exit Menu]
				DScreen.k_inGameMenu_icon_x 										= 4;
				// The opponent icon is at 533 - 25 = 508.
				DScreen.k_inGameMenu_icon_x_opponent 								= DScreen.k_ScreenWidth - 25;
				DScreen.k_inGameMenu_icon_y 										= DScreen.k_ScreenHeight - 33;
				DScreen.k_inGameMenu_start_offsety 									= 12;
				DScreen.k_inGameMenu_open_speed 									= DScreen.k_color_box_default_openSpeed;
				DScreen.k_inGameMenu_half_height 									= 95;
				DScreen.k_inGameMenu_height 										= DScreen.k_inGameMenu_half_height * 2;
				// The menu still covers 65 to 255 vertically, since only the width differs from
				// the 569 layout.
				DScreen.k_inGameMenu_y 									            = DScreen.k_ScreenHalfHeight - DScreen.k_inGameMenu_half_height;
				
				// Challenge and battle menus
				DScreen.k_ChallengeMenu_type_y			   								= 24;
				DScreen.k_BattleMenu_type_y			   								= 40;
				
				DScreen.k_OptionMenu_start_y				   						= DScreen.k_mainMenu_item_startY - 10;
				DScreen.k_BattleMenu_start_y				   						= DScreen.k_mainMenu_item_startY - 10;
				DScreen.k_ChallengeMenu_start_y				   						= DScreen.k_ScreenHalfHeight - 60;
				
				// [BEGIN Loading Bar]
				DScreen.k_loading_bar_width    		 								= 150;
				DScreen.k_loading_bar_height   		 								= 1;
				// (533 - 150) / 2 = 383 / 2 = 191.
				DScreen.k_loading_bar_x        		 								= (DScreen.k_ScreenWidth - DScreen.k_loading_bar_width) / 2;
				DScreen.k_loading_bar_y        		 								= DScreen.k_ScreenHalfHeight - 5;
				DScreen.k_loading_bar_edge_color    								= 6684723;
				DScreen.k_loading_bar_color    		 								= 0xFFFFFF;
				DScreen.k_loading_bar_text_y    									= DScreen.k_ScreenHalfHeight - 20;
				DScreen.k_loading_bar_percent_y     								= DScreen.k_ScreenHalfHeight;
				
				DScreen.k_loading_anim_y     									    = 115;
				DScreen.k_loading_anim_h     									    = 45;
				
				// [BEGIN LoadingHints]
				DScreen.k_loading_hints_y     										= DScreen.k_mainMenu_title_y;
				DScreen.k_loading_hints_line_y  									= 22;
				DScreen.k_loading_hints_line_h  									= 5;
				DScreen.k_loading_hints_line_color  								= 5967970;
				DScreen.k_loading_hints_page_y  									= DScreen.k_loading_hints_line_y + 10;
				// The hint page width is 533 - 20 = 513.
				DScreen.k_loading_hints_page_max_w  								= DScreen.k_ScreenWidth - 20;
				DScreen.k_loading_y_off  											= 145;
				DScreen.k_loading_hints_anim_y  									= 160;
				DScreen.k_loading_hints_powerAnim_offx  							= -31;
				DScreen.k_loading_hints_powerAnim_offy  							= -53;
				DScreen.k_loading_hints_money_y_min  								= 130;
				DScreen.k_loading_hints_money_y_gap  								= 10;
				DScreen.k_loading_hints_doolar_left_x  								= 20;
				// The right money icon is at 513.
				DScreen.k_loading_hints_doolar_right_x  							= DScreen.k_ScreenWidth - 20;
				DScreen.k_loading_hints_doolar_y_off  								= -16;
	
				
				// [BEGIN ] Choose Language
				DScreen.k_chooselang_title_y     									= DScreen.k_mainMenu_title_y;
				DScreen.k_chooselang_line_space    									= DScreen.k_menu_line_space;
				
				// [Highscore Table]
				DScreen.k_highScoreTable_border_color 								= (255 << 16) | (255 << 8) | 255;
				DScreen.k_highScoreTable_text_y_off   								= 5;
				DScreen.k_highScoreTable_col1_w_min   								= 45;
				DScreen.k_highScoreTable_col2_w_min   								= 95;
				DScreen.k_highScoreTable_col3_w_min   								= 55;
				DScreen.k_highScoreTable_col_w_off   								= 7;
				DScreen.k_highScoreTable_row_space   								= 20;
				DScreen.k_highScore_table_y         								= 40;
				
				//Head icon
				DScreen.k_head_icon_width                                           = 40 ;
				
				// Edit menu
				DScreen.k_editMC_origin_posX                                        = DScreen.k_ScreenHalfWidth;
				// The edit origin is (266, 160).
				DScreen.k_editMC_origin_posY                                        = DScreen.k_ScreenHalfHeight;
				DScreen.k_editMC_welcomeTextWidth                                   =  DScreen.k_ScreenWidth - 50;
				DScreen.k_editMC_welcomeTextHeight                                  =  DScreen.k_ScreenHeight - 60;
				DScreen.k_editMC_title_y				                            = 5;
				DScreen.k_editMC_box_w      				                        = DScreen.k_ScreenWidth;
				DScreen.k_editMC_box_h      				                        = 220;
				DScreen.k_editMC_box_x      				                        = (DScreen.k_ScreenWidth - DScreen.k_editMC_box_w) / 2;
				DScreen.k_editMC_box_y      	                                    = 27;
				DScreen.k_editMC_portrait_offset_X                                  = 150;
				DScreen.k_editMC_portrait_offset_Y 	                                = 96;
				// 266 - 191 = 75. The arrow is at 68.
				DScreen.k_editMC_item_x					                            = DScreen.k_editMC_origin_posX - 191;
				DScreen.k_editMC_freepoint_x			                        	= DScreen.k_editMC_item_x;
				DScreen.k_editMC_namebox_x     	       	                            = DScreen.k_editMC_item_x;
				DScreen.k_editMC_arrow_x                                            = DScreen.k_editMC_item_x - 7;
				DScreen.k_editMC_arrow_y_off                                       	= 5;
				
				DScreen.k_editMC_menu_arrow_H_offsetx				                = 0;
				
				DScreen.k_eidtMC_actor1_x       	                            = DScreen.k_editMC_item_x + 15;
				// The heads are at 75 + 15 = 90 and 90 + 40 + 3 = 133.
				DScreen.k_eidtMC_actor2_x       	                            = DScreen.k_eidtMC_actor1_x + DScreen.k_head_icon_width + 3;
				DScreen.k_eidtMC_actor_title_y          	                    = 78;
				DScreen.k_eidtMC_actor_y         	                            = 90;
				DScreen.k_eidtMC_actor_left_arrow_x       	                    = DScreen.k_editMC_item_x + 10;
				// The right arrow is at 133 + 40 + 5 = 178, and the left arrow at 85.
				DScreen.k_eidtMC_actor_right_arrow_x       	                    = DScreen.k_eidtMC_actor2_x + DScreen.k_head_icon_width + 5;
				DScreen.k_eidtMC_actor_arrow_y		                            = 110;
				DScreen.k_editMC_name_title_y             	                    = 150;
				DScreen.k_editMC_name_title_x         	                        = DScreen.k_editMC_item_x;
				DScreen.k_editMC_offset_Y		                                = 15;
				
				DScreen.k_eidtMC_arrow_0_y				                        = DScreen.k_eidtMC_actor_title_y + 5;
				DScreen.k_eidtMC_arrow_1_y				                        = DScreen.k_editMC_name_title_y + 5;
				
				
				DScreen.k_editMC_Item_Line                                          = 1;
				DScreen.k_editMC_name_rect_width	                            	= 106;
				DScreen.k_editMC_name_rect_height                                  	= 12;
				DScreen.k_name_box_x_off                                           = 2;
				DScreen.k_name_box_y_off                                           = 2;
				DScreen.k_name_box_caret_off                                       = 1;
				DScreen.k_name_box_caret_height                                       = 10;
				DScreen.k_name_caret_big_off_x                                         = 0;
				DScreen.k_name_caret_big_off_y                                         = 0;
				DScreen.k_name_caret_big_height                                        = 12;
				
				DScreen.k_editMC_item_num                                       = 2;
				
				DScreen.k_editMC_ticker_w						= 480;
				DScreen.k_editMC_ticker_h						= DScreen.k_ticker_height;
				// (533 - 480) / 2 = 26. The fixed 480 ticker leaves 26 on each side.
				DScreen.k_editMC_ticker_x						= (DScreen.k_ScreenWidth - DScreen.k_editMC_ticker_w) / 2;
				DScreen.k_editMC_ticker_y						= 270;
				DScreen.k_editMC_ticker_bar_y					= DScreen.k_editMC_ticker_y + 4;
				
				
				// Home menu
				DScreen.k_home_box_origin_posX                                        = DScreen.k_ScreenHalfWidth;
				// The home box origin is (266, 166). Stat rows reuse the same 15-pixel steps as
				// the 569 layout.
				DScreen.k_home_box_origin_posY                                        = DScreen.k_ScreenHalfHeight + 6;
				DScreen.k_home_box_offset_Y			                                  = 26;
				
				// two icons showed in the corners.
				DScreen.k_home_icon_origin_posX                                       = DScreen.k_ScreenHalfWidth;
				DScreen.k_home_icon_origin_posY                                       = 37;
				
				DScreen.k_home_arrow_offset_X                                       = 30;
				
				DScreen.k_home_ticker_offset_Y			                              = 16;
				
				DScreen.k_home_icon_offset_X			                                  = 70;
				
				// bar.
				DScreen.k_editMC_bar_offset_X			                              = 10;
				DScreen.k_editMC_bar_offset_Y	                                      = - 3;
				DScreen.k_editMC_bar_width			                                  = 91;
				DScreen.k_editMC_bar_height			                                  = 8;
				
				// diamond
				DScreen.k_editMC_diamond_offset_X		                              = 9;
				
				// font.
				DScreen.k_home_editMC_offset_Y	                                       = 15;
				// The name title is at 81, and the diamond on the next line at 266 - 58 = 208.
				DScreen.k_home_editMC_name_title_y		                               = DScreen.k_home_box_origin_posY - 85;
				DScreen.k_home_editMC_diamond_posX										= DScreen.k_home_box_origin_posX - 58;
				
				DScreen.k_home_expBar_offset_X												=	-8;
				DScreen.k_home_expBar_spin_expvalue_y										=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 4 - 11;
				DScreen.k_home_editMC_spin_expbar_y											=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 5;
				DScreen.k_home_editMC_strength_title_y							        =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 6;
				DScreen.k_home_editMC_strength_expvalue_y                               =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 7 - 11;
				DScreen.k_home_editMC_strength_expbar_y									=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 8;
				DScreen.k_home_editMC_accuracy_title_y                                  =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 9;
				DScreen.k_home_editMC_accuracy_expvalue_y                               =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 10 - 11;
				DScreen.k_home_editMC_accuracy_expbar_y                                 =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 11;
				
				
				DScreen.k_home_editMC_Item_Line                                         = 0;
				
				
				DScreen.k_home_bonus_item_y                                             = DScreen.k_home_box_origin_posY +20;
				DScreen.k_home_bonus_text_y                                             = DScreen.k_home_bonus_item_y - 85;
				DScreen.k_home_bonus_text_w                                             = 170;
				// The table is at 266 - 111 = 155, and its arrows at 161.
				DScreen.k_home_bonus_table_posX                                         = DScreen.k_home_box_origin_posX - 111;
				DScreen.k_home_bonus_table_posY                                         = DScreen.k_home_box_origin_posY - 76;
				DScreen.k_home_bonus_arrow_posX                                         = DScreen.k_home_bonus_table_posX + 6;
				DScreen.k_home_bonus_arrow_up_posY                                      = DScreen.k_home_bonus_table_posY - 6;
				DScreen.k_home_bonus_arrow_down_posY                                    = DScreen.k_home_bonus_table_posY + 156;
				
				DScreen.k_home_bonus_table_height                                       = 30;
				DScreen.k_home_bonus_text_offsety                                       = 10;
				DScreen.k_home_bonus_text_offsetx                                       = 6;
				DScreen.k_home_bonus_max_tab_per_screen                                 = 5;
				DScreen.k_home_bonus_tab_change_offset                                  = 2;
				
				
				// The chart origin is (296, 232).
				DScreen.originX 							    = DScreen.k_home_box_origin_posX + 30;
				DScreen.originY 							    = DScreen.k_home_box_origin_posY + 66;
				

				
				DScreen.k_home_chart_arrow_offset_x						= -8;
				
				DScreen.k_home_chart_mark_length_x							= 6;
				DScreen.k_home_chart_mark_length_y							= 12;
				
				// head
				DScreen.k_home_chart_head_posX								= DScreen.k_home_box_origin_posX + 36;
				DScreen.k_home_chart_head_posY								= DScreen.k_home_box_origin_posY - 86;
				
				DScreen.k_home_chart_MC_title_offsetX						= 20;
				DScreen.k_home_chart_MC_title_offsetY						= 55;
				
				DScreen.k_home_chart_proportion_y						= 60/DScreen.k_home_chart_mark_length_y;
				
				// the text's position.
				DScreen.k_home_chart_text_x									=  DScreen.originX - 130;
				// The chart text is at x 296 - 130 = 166 (previous line) and y 87.
				DScreen.k_home_chart_text_y									=  DScreen.originY - 145;
				
				
				DScreen.k_home_chart_text_offset_y							= 35;
				DScreen.k_home_chart_text_arrow_offset_y					= 5;
				
				
				//mark text
				DScreen.k_home_chart_coordinates_background_posX				= DScreen.originX - 25;
				// The coordinate background is at (271, 152).
				DScreen.k_home_chart_coordinates_background_posY				= DScreen.originY - 80;
				DScreen.k_home_chart_coordinates_background_width			    = 100;
				DScreen.k_home_chart_coordinates_background_height				= 100;
				
				DScreen.k_home_chart_coordinates_marktext_off_x					= 1;
				DScreen.k_home_chart_coordinates_marktext_off_y					= 2;
				
			      DScreen.s_home_ball_oval_originX              = DScreen.k_home_box_origin_posX;
			      DScreen.s_home_ball_oval_originY              = DScreen.k_home_box_origin_posY + 18;
			      DScreen.s_home_ball_picture_originX			= DScreen.s_home_ball_oval_originX;
			      DScreen.s_home_ball_picture_originY			= DScreen.s_home_ball_oval_originY - 85;
			      DScreen.s_home_ball_picture_BG_width			= 100;
			      DScreen.s_home_ball_picture_BG_height			= 40;  
			      DScreen.s_home_ball_oval_halfHeight			= 40; 
			      DScreen.s_home_ball_oval_halfwidth			= 90;
			      DScreen.s_home_ball_oval_BG_width             = 216;
			      DScreen.s_home_ball_oval_BG_height            = 106;
			      DScreen.s_home_ball_max_ball_radius			= 20;
			      DScreen.s_home_ball_oval_offset_x				= (DScreen.s_home_ball_oval_halfwidth * 7 / 10);         
			      DScreen.s_home_ball_oval_offset_y             = (DScreen.s_home_ball_oval_halfHeight * 3 / 5);
			      DScreen.k_home_ball_arrow_offset_X            = 38;
			      DScreen.s_home_ball_number                    = 6;
			      
			      
			      // =====map module paramters =====
				DScreen.k_city_num							= 5;
				DScreen.k_worldMap_map_width					= 480;
				DScreen.k_worldMap_map_y						= DScreen.k_ScreenHalfHeight - 30;
				DScreen.k_worldMap_move_speed					= 3;
				DScreen.k_worldMap_ticker_y					= DScreen.k_menu_bottom_ticker_y;
				DScreen.k_worldMap_ticker_bar_y             	= DScreen.k_worldMap_ticker_y + 4;
				DScreen.k_worldMap_photo_y					= 249;
				// (533 - 240) >> 1 = 293 >> 1 = 146.
				DScreen.k_worldMap_photo_x					= (DScreen.k_ScreenWidth - 240) >> 1;
				DScreen.k_worldMap_bottom_bg_x               = 90;
				DScreen.k_worldMap_bottom_bg_y               = 250;


				DScreen.k_worldMap_city_name_x                       = 107;
				DScreen.k_worldMap_city_name_y                       = 258;
				DScreen.k_worldMap_club_name_y                       = 280;
				DScreen.k_worldMap_money_y                            = 276;
				DScreen.k_worldMap_career_y                            = 291; 
				
				// ====== mission icon paramtest =====
				DScreen.k_worldMap_missionIcon_x						= DScreen.k_ScreenWidth - 10;
				// The mission icon y is 310. Its x on the previous line is 523.
				DScreen.k_worldMap_missionIcon_y						= DScreen.k_ScreenHeight - 10; 
				
				DScreen.k_city_move_speed                           = 2040;
				
				 // world map city menu
				 DScreen.k_worldMap_cityMenu_y                        = DScreen.k_ScreenHalfHeight + 20;
				 DScreen.k_worldMap_cityMenu_icon_gap                 = 42;
				 DScreen.k_worldMap_cityMenu_icon_half_size			= 16; 
				 DScreen.k_worldMap_cityMenu_icon_size				= DScreen.k_worldMap_cityMenu_icon_half_size * 2;
				 DScreen.k_worldMap_cityMenu_open_speed 				= 5;
	
				//相对速度
				DScreen.k_home_min_y = -80;
				DScreen.k_home_max_y = 83;
				DScreen.k_home_default_x = 149;
				DScreen.k_home_default_y = -58;
				 
				//  SMS(Short Message System) Table
				DScreen.k_sms_open_speed						= DScreen.k_color_box_default_openSpeed;
				DScreen.k_sms_bg_color								= 8947967;
				DScreen.k_sms_board_x                               = 20;
				// 533 - 40 = 493.
				DScreen.k_sms_board_w                               = DScreen.k_ScreenWidth - DScreen.k_sms_board_x * 2;
				DScreen.k_sms_height_adjust							= 56;
				DScreen.k_sms_title_y_off							= 20;
				
				DScreen.k_sms_singal_x								= DScreen.k_sms_board_x + 25;
				// The battery is at 20 + 493 - 30 = 483, and the message text wraps at 463.
				DScreen.k_sms_battery_x								= DScreen.k_sms_board_x + DScreen.k_sms_board_w - 30;
				DScreen.k_sms_text_x								= DScreen.k_sms_board_x + 20;
				DScreen.k_sms_text_y_off							= 32;
				DScreen.k_sms_text_maxW								= DScreen.k_sms_board_w - 30;
				DScreen.k_sms_newmsg_y_off							= 13;
				
				// Mission List
				DScreen.k_missionList_open_speed                     = DScreen.k_color_box_default_openSpeed;
				DScreen.k_missionList_bg_color                       = 8947967;
				DScreen.k_missionList_board_x                        = 0;
				DScreen.k_missionList_board_y                        = 80;
				DScreen.k_missionList_board_w                        = DScreen.k_ScreenWidth;
				DScreen.k_missionList_board_h                        = 146;
				
				DScreen.k_missionList_title_y                        = DScreen.k_missionList_board_y + 20;
				DScreen.k_missionList_city_y                         = DScreen.k_missionList_board_y + 40;
				DScreen.k_missionList_box_x                          = DScreen.k_missionList_board_x + 16;
				
				DScreen.k_missionList_text_x                         = DScreen.k_missionList_board_x + 40;
				
				DScreen.k_missionList_line_y_start                   = DScreen.k_missionList_city_y + 20;
				DScreen.k_missionList_line_y_space                   = 8;
				// 533 - 40 - 10 = 483.
				DScreen.k_missionList_text_maxW                      = DScreen.k_missionList_board_w - DScreen.k_missionList_text_x - 10;
				
				// unlock box
				DScreen.k_unlock_box_half_height                    = 50;
				DScreen.k_unlock_box_text_width                     = DScreen.k_ScreenWidth - 30;
				// The prompt row is 300, as in every 320-high layout here.
				DScreen.k_unlock_press5_y                           = DScreen.k_ScreenHeight - (DScreen.k_ScreenHeight >> 4);
				
				DScreen.k_unlock_bonus_box_half_height              = 90;
				DScreen.k_unlock_bonus_congraus_y					= DScreen.k_ScreenHalfHeight - DScreen.k_unlock_bonus_box_half_height + 15;
				DScreen.k_unlock_bonus_text_y                       = DScreen.k_unlock_bonus_congraus_y + 20;
				DScreen.k_unlock_bonus_anim_y						= DScreen.k_unlock_bonus_text_y + 65;			
				DScreen.k_unlock_bonus_name_y                       = DScreen.k_ScreenHalfHeight + DScreen.k_unlock_bonus_box_half_height - 15;
				
				// get exp box
				DScreen.k_getexp_box_half_height                    = 50;
				DScreen.k_getexp_box_text_width                     = DScreen.k_ScreenWidth - 30;
				DScreen.k_getexp_press5_y                           = DScreen.k_unlock_press5_y;
				
				// competition tree paramtests
				DScreen.k_competition_box_height_half                = 110;
				DScreen.k_competition_tree_gap                       = 10;
				// The tree row is 220, since it depends only on the height.
				DScreen.k_competition_tree_row1_y                    = DScreen.k_ScreenHalfHeight + DScreen.k_competition_box_height_half - DScreen.k_head_icon_width - 10;
				DScreen.k_competition_tree_row_gap_half              = 18;
				DScreen.k_competition_tree_row_gap_total             = DScreen.k_competition_tree_row_gap_half * 2 + DScreen.k_head_icon_width;
	
				DScreen.k_competition_tree_line_color                = 8947848;
				
				// competition end box
				DScreen.k_compi_endbox_height						= 120;
				DScreen.k_compi_endbox_y							= (DScreen.k_ScreenHeight - DScreen.k_compi_endbox_height) / 2;
				DScreen.k_compi_endbox_cong_y                       = DScreen.k_compi_endbox_y + 15;
				DScreen.k_compi_endbox_win_text_y                   = DScreen.k_ScreenHalfHeight;
				DScreen.k_compi_endbox_lose_text_y                  = DScreen.k_ScreenHalfHeight;
				
				// career finish
				DScreen.k_career_finish_box_h                        = 220;
				DScreen.k_career_finish_box_y                        = (DScreen.k_ScreenHeight - DScreen.k_career_finish_box_h) / 2;
				DScreen.k_career_finish_page_w                       = DScreen.k_ScreenWidth - 20;
				DScreen.k_career_finish_text_off_y                   = 0;
				
				// IPG like
				DScreen.k_ipg_like_box_h                                = 220;
				DScreen.k_ipg_like_box_y                                = (DScreen.k_ScreenHeight - DScreen.k_ipg_like_box_h) / 2;
				DScreen.k_ipg_like_page_w                               = DScreen.k_ScreenWidth - 20;
				DScreen.k_ipg_like_text_off_y                   = 0;
				
				// Select Character
				DScreen.k_selCharacter_max_heads_show				= 5;
				DScreen.k_selCharacter_heads_arrow_left			    = 10;
				// The right head arrow is at 523.
				DScreen.k_selCharacter_heads_arrow_right    	    = DScreen.k_ScreenWidth - 10;
				DScreen.k_selCharacter_heads_arrow_y        	    = 45;
				DScreen.k_selCharacter_heads_y               	    = DScreen.k_mainMenu_title_y + 15;
				DScreen.k_selCharacter_sel_heads_y               	= DScreen.k_selCharacter_heads_y + DScreen.k_head_icon_width +5;
				DScreen.k_selCharacter_sel_heads_gap           	    = 20;
				DScreen.k_selCharacter_box_x                        = 116;
				DScreen.k_selCharacter_box_y                        = 104;
				DScreen.k_selCharacter_box_w                        = 124;
				DScreen.k_selCharacter_box_h                        = 160;
				DScreen.k_selCharacter_player_title_x             	= DScreen.k_selCharacter_box_x + 15;
				DScreen.k_selCharacter_player_value_x             	= DScreen.k_selCharacter_player_title_x + 30;
				DScreen.k_selCharacter_player_diamond_x_gap         = 10;
				DScreen.k_selCharacter_player_name_y             	= DScreen.k_selCharacter_box_y + 12;
				DScreen.k_selCharacter_player_city_y             	= DScreen.k_selCharacter_player_name_y + 20;
				DScreen.k_selCharacter_player_row_height         	= 15;
				
				DScreen.k_selCharacter_ticker_y						= DScreen.k_editMC_ticker_y + 5 - 11;
				DScreen.k_selCharacter_ticker_bar_y					= DScreen.k_selCharacter_ticker_y + 4;
				
				DScreen.k_selCharacter_portrait_x					= 55;
				DScreen.k_selCharacter_portrait_y					= DScreen.k_selCharacter_ticker_bar_y - 10;
				
				DScreen.k_selCharacter_box_flash_time				= 7;
				
				// custom anim
				DScreen.k_new_highscore_press5_y							= DScreen.k_unlock_press5_y;
				
				// confirm box
				DScreen.k_confirm_text_x									= DScreen.k_ScreenHalfWidth;
				// Wraps at 513.
				DScreen.k_confirm_text_max_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_confirm_h_off									= 10;
				DScreen.k_confirm_yes_off_to_text							= 20;
				DScreen.k_confirm_yes_no_h								= 32;
				DScreen.k_confirm_off_y = 0;
					
				// set position text info box
				DScreen.k_infoBox_half_height						= 50;
				
				// set position line dy base
				DScreen.k_posLine_dy_base							= 220;
				
				DScreen.k_setpos_tuto_text_off_x							= 72;
				DScreen.k_setpos_tuto_text_off_y							= -5;
				DScreen.k_setpos_tuto_arrow_off_y						= -14;
				
				// Power bar parameter
				DScreen.k_powerbar_height_left	 						= 97;  
				DScreen.k_powerbar_height_right							= 64;
				DScreen.k_powerbar_height_perfect_low					= DScreen.k_powerbar_height_left + 21;
				DScreen.k_powerbar_height_perfect_high					= DScreen.k_powerbar_height_left + 33;
				DScreen.k_powerbar_height_total							= DScreen.k_powerbar_height_left + DScreen.k_powerbar_height_right - 1;
				DScreen.k_powerbar_width_left	 						= 30;	
				DScreen.k_powerbar_x										= 104;
				DScreen.k_powerbar_y										= 80;
				DScreen.k_powerbar_flash_time							= 6;
				
				// Halo bar parameter
				DScreen.k_halobar_clip_x_off								= 15;
				DScreen.k_halobar_clip_y_off								= 12;
				DScreen.k_halobar_width_left							= 31;
				
				DScreen.k_powerbar_u_frame_fnb			=	 4;
				DScreen.k_powerbar_u_frame_start_value	=	65;
				DScreen.k_powerbar_u_frame_end_value	=	77;
				DScreen.k_powerbar_d_value_correct		=	 0;
				
				// shot tuto 
				DScreen.k_powerbar_tuto_arrow_x						= 195;
				DScreen.k_powerbar_tuto_arrow_y						= 150;
				
				DScreen.k_powerbar_tuto_foul_x						= 180;
				DScreen.k_powerbar_tuto_foul_y						= 128;
				DScreen.k_powerbar_tuto_foul_text_x					= 187;
				DScreen.k_powerbar_tuto_foul_text_y					= 116;
				
				DScreen.k_setdir_tuto_button_off_y					= -45;
				
				DScreen.k_toopower_time								= 20;
				DScreen.k_toopower_y									= DScreen.k_ScreenHalfHeight-60;
				DScreen.k_toopower_offsety							=-1;
				DScreen.k_toopower_rect_w_off							= 8;
				DScreen.k_toopower_rect_h_off							= 12;
				
				// spin tuto
				DScreen.k_spin_tuto_box_y								= DScreen.k_ScreenHalfHeight - 80;
				DScreen.k_spin_tuto_box_h								= 175;
				DScreen.k_spin_tuto_text_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_spin_tuto_text_y							= DScreen.k_spin_tuto_box_y + 20;
				DScreen.k_spin_tuto_anim_y							= DScreen.k_spin_tuto_text_y + 90;
				DScreen.k_spin_tuto_press5_y							= DScreen.k_spin_tuto_anim_y + 45;
				DScreen.k_spin_text_dx						= 0;
				DScreen.k_spin_text_dy						= -35;
				DScreen.k_spin_text_bg_color             = 9776940;
				
				// power tuto
				DScreen.k_power_tuto_box_y								= DScreen.k_ScreenHalfHeight - 100;
				DScreen.k_power_tuto_box_h								= 200;
				DScreen.k_power_tuto_text_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_power_tuto_text_y							= DScreen.k_power_tuto_box_y + 20;
				DScreen.k_power_tuto_anim_y							= DScreen.k_power_tuto_text_y + 100;
				DScreen.k_power_tuto_press5_y							= DScreen.k_power_tuto_anim_y + 60;
				
				// shakeScreen
				DScreen.SHAKE_NB_STEPS     						= 5;
				DScreen.SHAKE_HEAVY        						= 5;
				DScreen.SHAKE_LIGHT        						= 2;
				
				// interface parameter
				DScreen.k_interface_head_bg_width			= 100;
				DScreen.k_interface_head_x    				= 5;
				DScreen.k_interface_head_bg_x				= DScreen.k_interface_head_x + DScreen.k_head_icon_width / 2;
				DScreen.k_interface_head_y					= 7;
	 
				DScreen.k_interface_name_x					= 50;
				DScreen.k_interface_name_y					= DScreen.k_interface_head_y + 2;
					 
				DScreen.k_interface_point_x				= DScreen.k_interface_name_x;
				DScreen.k_interface_point_y				= DScreen.k_interface_name_y + 18;
			
				//	Tv parameters.
				DScreen.k_tv_x 								= 155;
				DScreen.k_tv_y                              = 1;
				
				DScreen.k_tv_frameScore_x   				= DScreen.k_tv_x + 9;
				DScreen.k_tv_frameScore_y   				= DScreen.k_tv_y + 4;
				
				DScreen.k_tv_frameNum_x   					= DScreen.k_tv_x + 42;
				DScreen.k_tv_frameNum_y     				= DScreen.k_tv_y + 4;
				
				DScreen.k_tv_pin_start_x					= DScreen.k_tv_x + 42;
				DScreen.k_tv_pin_start_y					= DScreen.k_tv_y + 48;
				DScreen.k_tv_pin_start_y_challenge	        = DScreen.k_tv_y + 44;
				DScreen.k_tv_pin_row_offset				= 10;
				// The same 5 as the 569 layout, because the row offset is 10 in both.
				DScreen.k_tv_pin_line_offset				= DScreen.k_tv_pin_row_offset * 57735 /100000;
				
				DScreen.k_tv_pin_frame_alive            = 0;
				DScreen.k_tv_pin_frame_dead             = 1;
				
				//	Dailog parameters.
				DScreen.k_dialog_x					= DScreen.k_ScreenHalfWidth; 
				DScreen.k_dialog_y					= 40;
				DScreen.k_dialog_text_x				= 36;
				DScreen.k_dialog_text_y				= DScreen.k_dialog_y + 14;
				DScreen.k_dialog_text_w				= 170;
				DScreen.k_dialog_alpha_bg_color       = 0x55000000;
				DScreen.k_dialog_text_icon_off_x	    = 8;
				DScreen.k_dialog_text_icon_off_y      = 0;
				
				DScreen.k_dialog_player_y			= DScreen.k_ScreenHeight;
				DScreen.k_VS_player_y				= DScreen.k_dialog_player_y;
				DScreen.k_dialog_player_out_speed		= 6;
				
				DScreen.k_dialog_player_x_max		= 50;
				DScreen.k_match_start_vs_player_out_speed = 9; 
				// Stops at 533 - 50 = 483.
				DScreen.k_match_start_vs_player_x_max     = DScreen.k_ScreenWidth - 50;
				DScreen.k_match_start_vs_player_x_out     = - 50;
				
				// frame dialog.
				DScreen.k_frameStart_time				= 45;
				DScreen.k_frameStart_bar_color			= 0xFF00FF;
				DScreen.k_frameStart_bar_height			= 44;
				DScreen.k_frameStart_bar_y 				= DScreen.k_ScreenHalfHeight - (DScreen.k_frameStart_bar_height >> 1);
				DScreen.k_frameStart_head_x				= 12; 
				DScreen.k_frameStart_head_y				= DScreen.k_ScreenHalfHeight - (DScreen.k_head_icon_width / 2);
				DScreen.k_frameStart_text_x				= DScreen.k_ScreenHalfWidth;
				DScreen.k_frameStart_text_y				= DScreen.k_ScreenHalfHeight - 10;
				DScreen.k_frameStart_name_x				= DScreen.k_ScreenHalfWidth;
				DScreen.k_frameStart_name_y				= DScreen.k_ScreenHalfHeight + 10;
			      
				// AlphaRect paramters
				DScreen.k_alphaRect_Y							= DScreen.k_ScreenHalfHeight - 25;
				DScreen.k_alphaRect_color                     = -1728053248;
				DScreen.k_normal_alphaRect_H                 = 30;
				DScreen.k_career_alphaRect_H                 = 50;
					 
				// Score bar alphaRect
				DScreen.k_scoreBar_alphaRect_H_min            = 10;
				DScreen.k_scoreBar_alphaRect_H                = 60;
				
				// Challenge result alphaRect
				DScreen.k_challengeResult_alphaRect_H        = 40;
				DScreen.k_challengeResult_alphaRect_Y        = DScreen.k_ScreenHalfHeight - 20;
				
				DScreen.k_scoreBar_outSpeed					= 3;
				DScreen.k_alphaRect_frames 					= 8;
				
				DScreen.k_result_show_time                    = 67;
				DScreen.k_result_combo_show_time             =  19;
				
				DScreen.k_specialResult_Y					= DScreen.k_ScreenHalfHeight - 15;
				DScreen.k_specialResult_money_Y			= DScreen.k_ScreenHalfHeight + 5;
				DScreen.k_dollar_fly_frames 				= 10;
				DScreen.k_dollar_X_offset	        = 30;
				
				DScreen.k_challengeResult_text_w			= DScreen.k_ScreenWidth - 20;
				 
				DScreen.k_compare_scroe_waitTime			= 45;
	 
				// show medal when challenge(career)
				DScreen.k_challenge_show_medal_h = 261;
				DScreen.k_challenge_show_medal_y = 0;
				DScreen.k_challenge_show_medal_title_y = DScreen.k_challenge_show_medal_y + 15;
				DScreen.k_challenge_show_medal_title_max_w = DScreen.k_ScreenWidth - 20;
				DScreen.k_challenge_show_medal_medal_y_off = 5;
				DScreen.k_challenge_show_medal_medal_x = 15;
				DScreen.k_challenge_show_medal_text_x = DScreen.k_challenge_show_medal_medal_x + 65;
				DScreen.k_challenge_show_medal_text_y1_off = 10;
				DScreen.k_challenge_show_medal_text_y2_off = 15;
				DScreen.k_challenge_show_medal_text2_maxW = 154;
				DScreen.k_challenge_show_medal_row_h = 45;
				DScreen.k_challenge_show_medal_press5_y = DScreen.k_unlock_press5_y - 10;
				
				//	Text box parameters.
				DScreen.k_text_bg_x_edge_size   = 3;
				DScreen.k_text_bg_y_edge_size   = 3;
				
				// Score Type box parameters.
				DScreen.k_frameScore_outline_color	= 0xFF;
				DScreen.k_frameScore_offset_y 		= 10;
	 
				DScreen.k_frameScore_cell_size 		= 16;
				
				DScreen.k_frameScore_strike_off_y		= 1;
				DScreen.k_frameScore_spare_off_y		= 1;
				DScreen.k_frameScore_miss_off_x		= 5;
				DScreen.k_frameScore_miss_off_y		= 5;
				DScreen.k_frameScore_score_off_x		= 5;
				DScreen.k_frameScore_score_off_y		= 5;
				DScreen.k_frameScore_total_off_x		= 5;
				DScreen.k_frameScore_total_off_y		= 5;
				DScreen.k_frameScore_total_off_x_2		= 21;
				
	 
				// When show score,the list over lap.
				DScreen.k_frameScores_y_gap					= DScreen.k_head_icon_width + 15;
				DScreen.k_frameScores_center_y					= DScreen.k_ScreenHalfHeight + 15;
	 
				DScreen.k_frameScores_max_show_num = 5;
	 
				DScreen.k_frameScores_bg_x					= DScreen.k_ScreenHalfWidth;
				// (533 - 160) >> 1 = 373 >> 1 = 186.
				DScreen.k_frameScores_starts_x                = (DScreen.k_ScreenWidth - 160) >> 1;
				DScreen.k_frameScores_starts_y_off			= - DScreen.k_frameScore_cell_size - DScreen.k_frameScore_offset_y - 4;
				DScreen.k_frameScores_arrow_left_x					= DScreen.k_frameScores_starts_x - 11;
				// 186 + 160 + 11 = 357. The left arrow is at 175.
				DScreen.k_frameScores_arrow_right_x				= DScreen.k_frameScores_starts_x + DScreen.k_frameScore_cell_size * 2 * DScreen.k_frameScores_max_show_num + 11;
				DScreen.k_frameScores_arrow_y_off							= -3;
				DScreen.k_frameScores_arrow_up_y						= DScreen.k_ScreenHalfHeight - 35;
				DScreen.k_frameScores_arrow_down_y 						= DScreen.k_ScreenHalfHeight + 32;
				DScreen.k_frameScores_head_x					= 5;
				DScreen.k_frameScores_head_y_off						= -26;
				DScreen.k_frameScores_name_x					= DScreen.k_frameScores_head_x;
				DScreen.k_frameScores_name_y_off						= DScreen.k_frameScores_head_y_off + DScreen.k_head_icon_width;
	 
				DScreen.k_replay_spin_max_frames                  = 150;
	 
				DScreen.k_replay_text_x							= 15;
				DScreen.k_replay_text_y							= 15;
				
				DScreen.k_replay_start_wait_time                  = 15;
				DScreen.k_replay_hold_time							= 30;
				
				
				// new score view
				DScreen.k_scoreView_border_x                  = 0;
				DScreen.k_scoreView_border_y                  = 0;
				DScreen.k_scoreView_border_w                  = DScreen.k_ScreenWidth - (0 << 1);
				DScreen.k_scoreView_border_h                  = DScreen.k_ScreenHeight - 30;
				
				DScreen.k_scoreView_title_x                   = DScreen.k_scoreView_border_x + 10;
				DScreen.k_scoreView_title_x_single        = DScreen.k_scoreView_title_x + 30;
				DScreen.k_scoreView_title_w = 30;
				
				DScreen.k_scoreView_players_y = DScreen.k_scoreView_border_y + 13;
				// 40 + (533 - 30) / 2 = 40 + 251 = 291.
				DScreen.k_scoreView_players_center_x = DScreen.k_scoreView_title_x + DScreen.k_scoreView_title_w + ((DScreen.k_scoreView_border_w - DScreen.k_scoreView_title_w)/2);
				DScreen.k_scoreView_players_gap            = DScreen.k_head_icon_width + 1;
				DScreen.k_scoreView_players_name_offsetY   = DScreen.k_head_icon_width + 4;
				
				DScreen.k_scoreView_smallMedal_offx        = 6;
				DScreen.k_scoreView_smallMedal_offy        = 15;
				
				DScreen.k_scoreView_scores_sy = DScreen.k_scoreView_players_y + DScreen.k_head_icon_width + 15;
				DScreen.k_scoreView_scores_row_h = 15;
				DScreen.k_scoreView_scores_w = DScreen.k_head_icon_width;
				DScreen.k_scoreView_scoresbg_w = DScreen.k_scoreView_scores_w - 8;
				DScreen.k_scoreView_scores_bg_color = -8958981;
				DScreen.k_scoreView_scores_bg_y = DScreen.k_scoreView_scores_sy - 1;
				DScreen.k_scoreView_scores_bg_h = DScreen.k_scoreView_scores_row_h * 5 - 2;
				
				DScreen.k_scoreView_career_scoreValue_x    = 112;
				DScreen.k_scoreView_career_bonusStr_x      = DScreen.k_scoreView_career_scoreValue_x + 5;
				// 533 - 15 = 518.
				DScreen.k_scoreView_career_scoreBonus_x    = DScreen.k_scoreView_border_w - 15;
				
				DScreen.k_scoreView_frameScore_y_off = 10;
				DScreen.k_scoreView_frameScore_y_off_career = 0;
				DScreen.k_scoreView_frameScore_row1_num = 5;
				DScreen.k_scoreView_frameScore_row2_y_off  = DScreen.k_frameScore_offset_y + (DScreen.k_frameScore_cell_size << 1) + 6;
				
				// The rank centre is 266 + 29 = 295.
				DScreen.k_scoreView_rank_x_center = DScreen.k_ScreenHalfWidth + 29;
				DScreen.k_scoreView_rank_y = DScreen.k_scoreView_border_y + DScreen.k_scoreView_border_h - 30;
				DScreen.k_scoreView_medal_x = 10;
				DScreen.k_scoreView_medal_y = DScreen.k_scoreView_rank_y - 20;
				
				
				DScreen.k_scoreView_rank_bar_x = 9;
				// 533 - 18 = 515.
				DScreen.k_scoreView_rank_bar_w = DScreen.k_ScreenWidth - (9 << 1);
				DScreen.k_scoreView_rank_bar_y = DScreen.k_scoreView_rank_y - 5;
				DScreen.k_scoreView_rank_bar_h_half = 11;
				DScreen.k_scoreView_rank_bar_color1 = 16310392;
				DScreen.k_scoreView_rank_bar_color2 = 16296984;
				
				DScreen.k_scoreView_press5_y = DScreen.k_ScreenHeight - 10;
				
				DScreen.k_scoreView_win_bar_color = 0xA0000000;
				DScreen.k_scoreView_win_bar_half_h = 15;
				DScreen.k_scoreView_win_bar_off = 80;
				
				
				DScreen.k_scoreView_challenge_border_x = 0;
				DScreen.k_scoreView_challenge_border_y =  DScreen.k_ScreenHalfHeight - 80;
				DScreen.k_scoreView_challenge_border_w =  DScreen.k_ScreenWidth - (DScreen.k_scoreView_challenge_border_x << 1);
				DScreen.k_scoreView_challenge_border_h =  160;
				
				DScreen.k_scoreView_challenge_text_w = DScreen.k_ScreenWidth - 20;
				DScreen.k_scoreView_challenge_congraus_y = DScreen.k_scoreView_challenge_border_y + 20;
				DScreen.k_scoreView_challenge_text_y = DScreen.k_scoreView_challenge_congraus_y + 20;
				// The challenge medal is at 266 - 35 = 231.
				DScreen.k_scoreView_challenge_medal_x = DScreen.k_ScreenHalfWidth - 35;
				DScreen.k_scoreView_challenge_medal_y = DScreen.k_ScreenHalfHeight - 15;
				DScreen.k_scoreView_challenge_bonus_y = DScreen.k_scoreView_challenge_border_y + DScreen.k_scoreView_challenge_border_h - 25;
				
				
				
				DScreen.k_scoreView_challenge_failed_border_h = 60;
				DScreen.k_scoreView_challenge_failed_border_y = DScreen.k_ScreenHalfHeight - 30;
				
				DScreen.k_scoreView_row_appear_time = 07;
				DScreen.k_scoreView_total_adding_speed = 17;
				
				
				DScreen.k_scoreView_money_anim_num = 50;
				DScreen.k_scoreView_money_anim_action_num = 8;
				DScreen.k_scoreView_money_anim_vx_min = -2;
				DScreen.k_scoreView_money_anim_vx_max = 2;
				
				DScreen.k_scoreView_money_anim_vy = 3;
				DScreen.k_scoreView_money_anim_y_reset = -10;
				
				// career start frame winning bar paramters
				DScreen.GATE_HEIGHT             = 5;
	 
				//star rating 
				DScreen.k_max_star_num				 = 5;
	 
				DScreen.k_star_pos_off				 = 15;
				DScreen.k_star_pos_off_x2			 = DScreen.k_star_pos_off << 1;
	 
				DScreen.k_star_action_num			 = 5;
	 
	 
				// unit3d
				DScreen.k_focus_top_rect_h 		= 152;
	 
				DScreen.k_focus_video_w			= 240;
				DScreen.k_focus_video_h			= 76;
	 
				DScreen.k_dance_video_w			= DScreen.k_focus_video_w;
				DScreen.k_dance_video_h			= 148;
				DScreen.k_dance_video_x				= 0;
				DScreen.k_dance_video_y				= 0;
	 
				// (533 - 237) >> 1 = 296 >> 1 = 148.
				DScreen.k_focus_video_x				= (DScreen.k_ScreenWidth - 237) >> 1;
				DScreen.k_focus_video_y				= 0;
				DScreen.k_video_rgb_buffer_w		= DScreen.k_dance_video_w;
				DScreen.k_video_rgb_buffer_h		= DScreen.k_dance_video_h;
				
				//   landscape adjustment
				DScreen.k_landshade_x              = 0;
				DScreen.k_landshade_w              = DScreen.k_ScreenWidth;
				DScreen.k_landshade_h              = 45;
				
				// 在线帮助
				DScreen.k_help_title_arrow_y 			= 30;
				DScreen.k_help_text_y 					= DScreen.k_ScreenHalfHeight;
				DScreen.k_help_text_maxW 				= 220;
				DScreen.k_help_text_power_off_y 		= 35;
				DScreen.k_help_text_spin_off_y 			= 50;
				DScreen.k_help_anim_y 					= DScreen.k_ScreenHalfHeight - 30;
				DScreen.k_help_arrow_x1 				= 20;
				// The right help arrow is at 513.
				DScreen.k_help_arrow_x2 				= DScreen.k_ScreenWidth - 20;
				DScreen.k_help_arrow_y 					= DScreen.k_ScreenHalfHeight;
				DScreen.k_help_arrow_text_y 			= DScreen.k_ScreenHeight - 40;
				
				DScreen.k_mm_help_box_y                   = DScreen.k_mainMenu_title_y + 15;
				DScreen.k_mm_help_box_h                   = DScreen.k_ScreenHeight - 42;
				DScreen.k_mm_help_title_y                 = DScreen.k_mm_help_box_y + 10;
				DScreen.k_mm_help_title2_y                = 35;
				DScreen.k_mm_help_arrow_off               = -15;

				DScreen.k_ingame_help_title_y                   = DScreen.k_mainMenu_title_y + 6;
				DScreen.k_ingame_help_box_h                     = DScreen.k_ScreenHeight - 35;
				DScreen.k_ingame_help_text_off_y                = 60;
				DScreen.k_ingame_help_title2_y                = 35;
				DScreen.k_igm_help_arrow_off               = -15;
				
				DScreen.k_setpos_help_time_a               = 90;
				DScreen.k_setpos_help_time_b               = 45;
				
				
				// MusicName
				DScreen.k_musicLegal_bg_y  			=   196;
 
				DScreen.k_musicLegal_bg_w			=   140;  
				DScreen.k_musicLegal_bg_h			=    60;
				DScreen.k_musicLegal_bg_color		= -1431686247;
				DScreen.k_musicLegal_text_x_off_half	= 1;
				DScreen.k_musicLegal_text_x_off 	= DScreen.k_musicLegal_text_x_off_half << 1;
				
				DScreen.k_musicLegal_text_w = DScreen.k_musicLegal_bg_w - DScreen.k_musicLegal_text_x_off;
				DScreen.k_musicLegal_text_cx			=   70;
				DScreen.k_musicLegal_text_y  =   4 + DScreen.k_musicLegal_bg_y + 0;
				DScreen.k_musicLegal_stay_time  = 45;
				DScreen.k_musicLegal_move_speed = 600;
				
				// 266 - 80 = 186, again a literal.
				DScreen.largeButtonX							  = 186;
				
				// Set only after all DScreen fields of this layout are written.
				ScreenSize = ScreenSize_533x320;
				// Ends the call here.
				return true;
			}
			else if (dumyCanvas.screenW == 480 && dumyCanvas.screenH == 320) {


				// Only an exact 480x320 canvas selects this layout; no other pair maps to it.
				DScreen.k_ScreenWidth 		    							= 480;
				DScreen.k_ScreenHeight 										= 320;
				// Both halves are exact: 160 and 240.
				DScreen.k_ScreenHalfHeight 									= DScreen.k_ScreenHeight / 2;
				DScreen.k_ScreenHalfWidth									= DScreen.k_ScreenWidth / 2;
				DScreen.k_softKeyOffX 										= 35;
				DScreen.k_softKeyOffY 										= 14;
				DScreen.k_mainFontLineSpacing 								= 7;
				DScreen.k_mainFontCharSpacing 								= 0;
				DScreen.k_smallFontLineSpacing 								= 7;
				DScreen.k_smallFontCharSpacing 								= 0;
				
				DScreen.k_tickerSpeed 										= 318;
				DScreen.k_tickerOutSpeed 									= 1700;
				DScreen.k_color_rect_c1 									= 824;
				DScreen.k_color_rect_c2 									= 8127597;
				DScreen.k_blink_text_time_a 								= 12;
				DScreen.k_blink_text_time_b 								= 3; 
				
				DScreen.k_alpha_interface									= 160;
				DScreen.k_alpha_ingame										= 160;
				DScreen.k_alpha_menu										= 128;
				
				DScreen.k_color_effect					 					= 16777215;
				DScreen.k_color_halo					 					= 16777215;
				DScreen.k_color_haloBar				 						= 16777215;
				
				// 480 * 3 / 4 = 360, with no remainder.
				DScreen.k_legal_max_width                                        = DScreen.k_ScreenWidth * 3 / 4;


				DScreen.k_bottomBar_height  								= 18;
				DScreen.k_bottom_text_y     								= DScreen.k_ScreenHeight - 13;   
				DScreen.k_Splash_AnyKeyY     								= DScreen.k_ScreenHeight - 30;   
				
				//[BEGIN Main Menu]
				DScreen.k_mainMenu_title_y    								= 5;
				DScreen.k_mainMenu_bg_x 			 						= 0;
				DScreen.k_mainMenu_bg_y 			 						= 0;
				DScreen.k_mainMenu_maxVisibleItemNum 						= 4;
				DScreen.k_mainMenu_item_startY 								= 90;
				DScreen.k_mainMenu_igpnew_offsety     						= -5;
				DScreen.k_mainMenu_igpnew_offsetx   						= 110;
				DScreen.k_mainMenu_igpnew_offsetx_on  						= 0;
				// The menu bar and arrow are centred at 240.
				DScreen.k_mainMenu_bar_offsetx        						= DScreen.k_ScreenHalfWidth;
				DScreen.k_mainMenu_arrow_x            						= DScreen.k_ScreenHalfWidth;
				DScreen.k_mainMenu_arrow_offsety  						    = 41;
				
				DScreen.k_mainMenu_alphaBG_h        				 			= 128;
				DScreen.k_mainMenu_alphaBG_y        				 			= 127;
				DScreen.k_mainMenu_alphaBG_color    				 			= -1435950487;
				DScreen.k_mainMenu_alphaBG_mina     				 			= 0xFF;
				DScreen.k_mainMenu_alphaBG_maxa     				 			= 0x6E;
				
				DScreen.k_menu_bar_color 									= 1157627903;
				DScreen.k_menu_bar_half_height 						        = 3;
				DScreen.k_menu_bar_height 									= DScreen.k_menu_bar_half_height * 2;
				DScreen.k_menu_bar_enlarge_half_height						= 5;
				DScreen.k_menu_bar_offsety  								= 0;
				DScreen.k_menu_bar_line_color 								= 0x00333333;
				DScreen.k_ticker_height   									= 18;
				DScreen.k_menu_line_space             						= 54;
				DScreen.k_menu_icon_off              						= 16;
				DScreen.k_menu_topline_color          						= 0x00FFFFFF;
				DScreen.k_menu_topline_y              						= DScreen.k_mainMenu_title_y + 18;
				
				DScreen.k_menu_top_ticker_y               					= DScreen.k_mainMenu_title_y + 26;
				DScreen.k_menu_bottom_ticker_y            					= DScreen.k_ScreenHeight - 90;
				
				DScreen.k_scrollPage_initSpeed      						= 318;
				DScreen.k_scrollPage_maxSpeed       						= 850;
				DScreen.k_scrollPage_acc            						= 256;
				
				DScreen.k_color_box_bg_color                                = -582279086;
				DScreen.k_color_box_bg_color_noalpha                        = 4923474;
				DScreen.k_color_box_corner_size                             = 13;
				DScreen.k_color_box_corner_size_x2                          = DScreen.k_color_box_corner_size * 2;
				DScreen.k_color_box_default_openSpeed                       = 6;
				
				DScreen.k_aboutText_y                                       = 30;
				DScreen.k_aboutPage_height                                  = DScreen.k_ScreenHeight - 60;
				DScreen.k_aboutTextWidth                                    = DScreen.k_ScreenWidth - 20;
				
				
				// [BEGIN Exit Menu]
				DScreen.k_inGameMenu_icon_x                                 = 4;
				// The opponent icon is at 480 - 25 = 455.
				DScreen.k_inGameMenu_icon_x_opponent                        = DScreen.k_ScreenWidth - 25;
				DScreen.k_inGameMenu_icon_y                                 = DScreen.k_ScreenHeight - 33;
				DScreen.k_inGameMenu_start_offsety                          = 12;
				DScreen.k_inGameMenu_open_speed                             = DScreen.k_color_box_default_openSpeed;
				DScreen.k_inGameMenu_half_height 	        					= 95;
				DScreen.k_inGameMenu_height     	      					    = DScreen.k_inGameMenu_half_height * 2;
				DScreen.k_inGameMenu_y 	                                    = DScreen.k_ScreenHalfHeight - DScreen.k_inGameMenu_half_height;
				
				DScreen.k_ChallengeMenu_type_y			   					= 24;
				DScreen.k_BattleMenu_type_y			                        = 40;
				
				DScreen.k_OptionMenu_start_y				                = DScreen.k_mainMenu_item_startY - 10;
				DScreen.k_BattleMenu_start_y				                = DScreen.k_mainMenu_item_startY - 10;
				DScreen.k_ChallengeMenu_start_y				                = DScreen.k_ScreenHalfHeight - 60;
				
				// [BEGIN Loading Bar]
				DScreen.k_loading_bar_width    		 						= 150;
				DScreen.k_loading_bar_height   		 						= 1;
				// (480 - 150) / 2 = 165.
				DScreen.k_loading_bar_x        		 						= (DScreen.k_ScreenWidth - DScreen.k_loading_bar_width) / 2;
				DScreen.k_loading_bar_y        		 						= DScreen.k_ScreenHalfHeight - 5;
				DScreen.k_loading_bar_edge_color    						= 6684723;
				DScreen.k_loading_bar_color    		 						= 0xFFFFFF;
				DScreen.k_loading_bar_text_y    							= DScreen.k_ScreenHalfHeight - 20;
				DScreen.k_loading_bar_percent_y     						= DScreen.k_ScreenHalfHeight;
				
				DScreen.k_loading_anim_y     							    = 115;
				DScreen.k_loading_anim_h     							    = 45;
				
				// [BEGIN LoadingHints]
				DScreen.k_loading_hints_y     								= DScreen.k_mainMenu_title_y;
				DScreen.k_loading_hints_line_y  							= 22;
				DScreen.k_loading_hints_line_h  							= 5;
				DScreen.k_loading_hints_line_color  						= 5967970;
				DScreen.k_loading_hints_page_y  							= DScreen.k_loading_hints_line_y + 10;
				// The hint page width is 460, and the right money icon is at 460.
				DScreen.k_loading_hints_page_max_w  						= DScreen.k_ScreenWidth - 20;
				DScreen.k_loading_y_off  									= 145;
				DScreen.k_loading_hints_anim_y  							= 160;
				DScreen.k_loading_hints_powerAnim_offx  					= -31;
				DScreen.k_loading_hints_powerAnim_offy  					= -53;
				DScreen.k_loading_hints_money_y_min  						= 130;
				DScreen.k_loading_hints_money_y_gap  						= 10;
				DScreen.k_loading_hints_doolar_left_x  						= 20;
				// Mirrors the left icon at 20.
				DScreen.k_loading_hints_doolar_right_x  					= DScreen.k_ScreenWidth - 20;
				DScreen.k_loading_hints_doolar_y_off  						= -16;
				
				
				// [BEGIN ] Choose Language
				DScreen.k_chooselang_title_y     							= DScreen.k_mainMenu_title_y;
				DScreen.k_chooselang_line_space    							= DScreen.k_menu_line_space;
				
				// [Highscore Table]
				DScreen.k_highScoreTable_border_color 						= (255 << 16) | (255 << 8) | 255;
				DScreen.k_highScoreTable_text_y_off   						= 5;
				DScreen.k_highScoreTable_col1_w_min   						= 45;
				DScreen.k_highScoreTable_col2_w_min   						= 95;
				DScreen.k_highScoreTable_col3_w_min   						= 55;
				DScreen.k_highScoreTable_col_w_off   						= 7;
				DScreen.k_highScoreTable_row_space   						= 20;
				DScreen.k_highScore_table_y         						= 40;
				
				//Head icon
				DScreen.k_head_icon_width                                   = 40 ;
				
				// Edit menu
				DScreen.k_editMC_origin_posX                                  = DScreen.k_ScreenHalfWidth;
				DScreen.k_editMC_origin_posY                                  = DScreen.k_ScreenHalfHeight;
				DScreen.k_editMC_welcomeTextWidth                             = DScreen.k_ScreenWidth - 50;
				DScreen.k_editMC_welcomeTextHeight                            = DScreen.k_ScreenHeight - 60;
				DScreen.k_editMC_title_y                                      = 5;
				DScreen.k_editMC_box_w                                        = DScreen.k_ScreenWidth;
				DScreen.k_editMC_box_h                                        = 220;
				DScreen.k_editMC_box_x                                        = (DScreen.k_ScreenWidth - DScreen.k_editMC_box_w) / 2;
				DScreen.k_editMC_box_y                                        = 27;
				// Computed as 480 - 330 = 150, the same value the other layouts write as the
				// literal 150.
				DScreen.k_editMC_portrait_offset_X                            = DScreen.k_ScreenWidth - 330;
				DScreen.k_editMC_portrait_offset_Y                            = 96;
				// 240 - 191 = 49. The arrow is at 42.
				DScreen.k_editMC_item_x                                       = DScreen.k_editMC_origin_posX - 191;
				DScreen.k_editMC_freepoint_x                                  = DScreen.k_editMC_item_x;
				DScreen.k_editMC_namebox_x                                    = DScreen.k_editMC_item_x;
				DScreen.k_editMC_arrow_x                                      = DScreen.k_editMC_item_x - 7;
				DScreen.k_editMC_arrow_y_off                                  = 5;
				
				DScreen.k_editMC_menu_arrow_H_offsetx                         = 0;
				
				DScreen.k_eidtMC_actor1_x                                     = DScreen.k_editMC_item_x + 15;
				// The heads are at 64 and 64 + 40 + 3 = 107. The left arrow is at 59.
				DScreen.k_eidtMC_actor2_x                                     = DScreen.k_eidtMC_actor1_x + DScreen.k_head_icon_width + 3;
				DScreen.k_eidtMC_actor_title_y                                = 78;
				DScreen.k_eidtMC_actor_y                                      = 90;
				DScreen.k_eidtMC_actor_left_arrow_x                           = DScreen.k_editMC_item_x + 10;
				// The right arrow is at 107 + 40 + 5 = 152.
				DScreen.k_eidtMC_actor_right_arrow_x                          = DScreen.k_eidtMC_actor2_x + DScreen.k_head_icon_width + 5;
				DScreen.k_eidtMC_actor_arrow_y                                = 110;
				DScreen.k_editMC_name_title_y                                 = 150;
				DScreen.k_editMC_name_title_x                                 = DScreen.k_editMC_item_x;
				DScreen.k_editMC_offset_Y		                              = 15;
				
				DScreen.k_eidtMC_arrow_0_y				                      = DScreen.k_eidtMC_actor_title_y + 5;
				DScreen.k_eidtMC_arrow_1_y				                      = DScreen.k_editMC_name_title_y + 5;
				
				DScreen.k_editMC_Item_Line                                      = 1;
				DScreen.k_editMC_name_rect_width                                = 106;
				DScreen.k_editMC_name_rect_height                               = 12;
				DScreen.k_name_box_x_off                                    = 2;
				DScreen.k_name_box_y_off                                    = 2;
				DScreen.k_name_box_caret_off                                    = 1;
				DScreen.k_name_box_caret_height                                    = 10;
				DScreen.k_name_caret_big_off_x                                    = 0;
				DScreen.k_name_caret_big_off_y                                    = 0;
				DScreen.k_name_caret_big_height                                    = 12;
				
				DScreen.k_editMC_item_num                                       = 2;
				
				DScreen.k_editMC_ticker_w						= 480;
				DScreen.k_editMC_ticker_h						= DScreen.k_ticker_height;
				// (480 - 480) / 2 = 0. The ticker fills the width exactly.
				DScreen.k_editMC_ticker_x						= (DScreen.k_ScreenWidth - DScreen.k_editMC_ticker_w) / 2;
				DScreen.k_editMC_ticker_y						= 270;
				DScreen.k_editMC_ticker_bar_y					= DScreen.k_editMC_ticker_y + 4;
				
				// Home menu
				DScreen.k_home_box_origin_posX                                = DScreen.k_ScreenHalfWidth;
				// The home origin is (240, 166).
				DScreen.k_home_box_origin_posY                                = DScreen.k_ScreenHalfHeight+6;
				DScreen.k_home_box_offset_Y                                   = 26;
				
				// two icons showed in the corners.
				DScreen.k_home_icon_origin_posX                               = DScreen.k_ScreenHalfWidth;
				DScreen.k_home_icon_origin_posY                               = 37;
				
				DScreen.k_home_arrow_offset_X                                 = 30;
				
				DScreen.k_home_ticker_offset_Y                                = 16;
				
				DScreen.k_home_icon_offset_X                                  = 70;
				
				// bar.
				DScreen.k_editMC_bar_offset_X                                 = 10;
				DScreen.k_editMC_bar_offset_Y                                 = - 3;
				DScreen.k_editMC_bar_width                                    = 91;
				DScreen.k_editMC_bar_height                                   = 8;
				
				// diamond
				DScreen.k_editMC_diamond_offset_X                             = 9;
				
				// font.
				DScreen.k_home_editMC_offset_Y                                = 15;
				// The name title is at 81, and the diamond at 182.
				DScreen.k_home_editMC_name_title_y                            = DScreen.k_home_box_origin_posY - 85;
				DScreen.k_home_editMC_diamond_posX                            = DScreen.k_home_box_origin_posX - 58;
				
				DScreen.k_home_expBar_offset_X                                = -8;
				DScreen.k_home_expBar_spin_expvalue_y                         = DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 4 - 11;
				DScreen.k_home_editMC_spin_expbar_y                           = DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 5;
				DScreen.k_home_editMC_strength_title_y                        = DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 6;
				DScreen.k_home_editMC_strength_expvalue_y                     = DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 7 - 11;
				DScreen.k_home_editMC_strength_expbar_y                       = DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 8;
				DScreen.k_home_editMC_accuracy_title_y                        = DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 9;
				DScreen.k_home_editMC_accuracy_expvalue_y                     = DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 10 - 11;
				DScreen.k_home_editMC_accuracy_expbar_y                       = DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 11;
				
				DScreen.k_home_editMC_Item_Line                               = 0;
				
				DScreen.k_home_bonus_item_y                                   = DScreen.k_home_box_origin_posY +20;
				DScreen.k_home_bonus_text_y                                   = DScreen.k_home_bonus_item_y - 85;
				DScreen.k_home_bonus_text_w                                   = 170;
				// 240 - 111 = 129.
				DScreen.k_home_bonus_table_posX                               = DScreen.k_home_box_origin_posX - 111;
				DScreen.k_home_bonus_table_posY                               = DScreen.k_home_box_origin_posY - 76;
				DScreen.k_home_bonus_arrow_posX                               = DScreen.k_home_bonus_table_posX + 6;
				DScreen.k_home_bonus_arrow_up_posY                            = DScreen.k_home_bonus_table_posY - 6;
				DScreen.k_home_bonus_arrow_down_posY                          = DScreen.k_home_bonus_table_posY + 156;
				
				DScreen.k_home_bonus_table_height                             = 30;
				DScreen.k_home_bonus_text_offsety                             = 10;
				DScreen.k_home_bonus_text_offsetx                             = 6;
				DScreen.k_home_bonus_max_tab_per_screen                       = 5;
				DScreen.k_home_bonus_tab_change_offset                        = 2;
				// The chart origin is (270, 232). The chart lines below read it, so it is set
				// first.
				DScreen.originX                                               = DScreen.k_home_box_origin_posX + 30;
				DScreen.originY                                               = DScreen.k_home_box_origin_posY + 66;
				DScreen.k_home_chart_arrow_offset_x                           = -8;
				
				DScreen.k_home_chart_mark_length_x					= 6;
				DScreen.k_home_chart_mark_length_y					= 12;
				
				// head
				DScreen.k_home_chart_head_posX						= DScreen.k_home_box_origin_posX+36;
				DScreen.k_home_chart_head_posY						= DScreen.k_home_box_origin_posY - 86;
				
				DScreen.k_home_chart_MC_title_offsetX				= 20;
				DScreen.k_home_chart_MC_title_offsetY				= 55;
				
				DScreen.k_home_chart_proportion_y               	= 60/DScreen.k_home_chart_mark_length_y;
				
				// the text's position.
				DScreen.k_home_chart_text_x                         =  DScreen.originX - 130;
				// The chart text is at x 140 and y 87.
				DScreen.k_home_chart_text_y                         =  DScreen.originY - 145;
				
				
				DScreen.k_home_chart_text_offset_y					= 35;
				DScreen.k_home_chart_text_arrow_offset_y			= 5;
				
				// mark text's background
				DScreen.k_home_chart_coordinates_background_posX                = DScreen.originX - 25;
				// The background is at (245, 152).
				DScreen.k_home_chart_coordinates_background_posY                = DScreen.originY - 80;
				DScreen.k_home_chart_coordinates_background_width                = 100;
				DScreen.k_home_chart_coordinates_background_height                = 100;
				DScreen.k_home_chart_coordinates_marktext_off_x						= 1;
				DScreen.k_home_chart_coordinates_marktext_off_y						= 2;
				
			      DScreen.s_home_ball_oval_originX              = DScreen.k_home_box_origin_posX;
			      DScreen.s_home_ball_oval_originY              = DScreen.k_home_box_origin_posY + 18;
			      DScreen.s_home_ball_picture_originX			= DScreen.s_home_ball_oval_originX;
			      DScreen.s_home_ball_picture_originY			= DScreen.s_home_ball_oval_originY - 85;
			      DScreen.s_home_ball_picture_BG_width			= 100;
			      DScreen.s_home_ball_picture_BG_height			= 40;  
			      DScreen.s_home_ball_oval_halfHeight			= 40; 
			      DScreen.s_home_ball_oval_halfwidth			= 90;
			      DScreen.s_home_ball_oval_BG_width             = 216;
			      DScreen.s_home_ball_oval_BG_height            = 106;
			      DScreen.s_home_ball_max_ball_radius			= 20;
			      DScreen.s_home_ball_oval_offset_x				= (DScreen.s_home_ball_oval_halfwidth * 7 / 10);          
			      DScreen.s_home_ball_oval_offset_y             = (DScreen.s_home_ball_oval_halfHeight * 3 / 5);
			      DScreen.k_home_ball_arrow_offset_X            = 38;
			      DScreen.s_home_ball_number                    = 6;
				
				// =====map module paramters =====
				DScreen.k_city_num							= 5;
				DScreen.k_worldMap_map_width				= 480;
				DScreen.k_worldMap_map_y					= DScreen.k_ScreenHalfHeight - 30;
				DScreen.k_worldMap_move_speed				= 3;
				DScreen.k_worldMap_ticker_y					= DScreen.k_menu_bottom_ticker_y;
				DScreen.k_worldMap_ticker_bar_y         	= DScreen.k_worldMap_ticker_y + 4;
				DScreen.k_worldMap_photo_y					= 249;
				// (480 - 240) >> 1 = 120.
				DScreen.k_worldMap_photo_x					= (DScreen.k_ScreenWidth - 240) >> 1; 
				DScreen.k_worldMap_bottom_bg_x              = 90;
				// Computed as 320 - 70 = 250, the same value the other layouts write as the
				// literal 250.
				DScreen.k_worldMap_bottom_bg_y              = DScreen.k_ScreenHeight - 70;
				
				
				DScreen.k_worldMap_city_name_x					= 107;
				DScreen.k_worldMap_city_name_y					= 258;
				DScreen.k_worldMap_club_name_y                  = 280; 
				DScreen.k_worldMap_money_y                      = 276;
				DScreen.k_worldMap_career_y                     = 291;
				// ====== mission icon paramtest =====
				DScreen.k_worldMap_missionIcon_x				= DScreen.k_ScreenWidth - 10;
				// The mission icon is at (470, 310).
				DScreen.k_worldMap_missionIcon_y				= DScreen.k_ScreenHeight - 10; 
				
				DScreen.k_city_move_speed										= 2040;
				
				// world map city menu
				DScreen.k_worldMap_cityMenu_y                 = DScreen.k_ScreenHalfHeight + 20;
				DScreen.k_worldMap_cityMenu_icon_gap          = 42;
				DScreen.k_worldMap_cityMenu_icon_half_size    = 16;                      
				DScreen.k_worldMap_cityMenu_icon_size         = DScreen.k_worldMap_cityMenu_icon_half_size * 2;
				DScreen.k_worldMap_cityMenu_open_speed        = 5;
				
				//相对速度
				DScreen.k_home_min_y = -80;
				DScreen.k_home_max_y = 83;
				DScreen.k_home_default_x = 149;
				DScreen.k_home_default_y = -58;
				
				// SMS(Short Message System) Table
				DScreen.k_sms_open_speed                    = DScreen.k_color_box_default_openSpeed;
				DScreen.k_sms_bg_color                      = 8947967;
				DScreen.k_sms_board_x                       = 20;
				// 480 - 40 = 440.
				DScreen.k_sms_board_w                       = DScreen.k_ScreenWidth - DScreen.k_sms_board_x * 2;
				DScreen.k_sms_height_adjust                 = 56;
				DScreen.k_sms_title_y_off                   = 20;
				
				DScreen.k_sms_singal_x                      = DScreen.k_sms_board_x + 25;
				// The battery is at 20 + 440 - 30 = 430, and the message text wraps at 410.
				DScreen.k_sms_battery_x                     = DScreen.k_sms_board_x +DScreen.k_sms_board_w - 30;
				DScreen.k_sms_text_x                        = DScreen.k_sms_board_x + 20;
				DScreen.k_sms_text_y_off                    = 32;
				DScreen.k_sms_text_maxW                     = DScreen.k_sms_board_w - 30;
				DScreen.k_sms_newmsg_y_off                  = 13;
				
				// Mission List
				DScreen.k_missionList_open_speed            = DScreen.k_color_box_default_openSpeed;
				DScreen.k_missionList_bg_color              = 8947967;
				DScreen.k_missionList_board_x               = 0;
				DScreen.k_missionList_board_y               = 80;
				DScreen.k_missionList_board_w               = DScreen.k_ScreenWidth;
				DScreen.k_missionList_board_h               = 146;
				DScreen.k_missionList_title_y               = DScreen.k_missionList_board_y + 20;
				DScreen.k_missionList_city_y                = DScreen.k_missionList_board_y + 40;
				DScreen.k_missionList_box_x                 = DScreen.k_missionList_board_x +16;
				DScreen.k_missionList_text_x                = DScreen.k_missionList_board_x +40;
				DScreen.k_missionList_line_y_start          = DScreen.k_missionList_city_y + 20;
				DScreen.k_missionList_line_y_space          = 8;
				// 480 - 40 - 10 = 430.
				DScreen.k_missionList_text_maxW             = DScreen.k_missionList_board_w - DScreen.k_missionList_text_x -10;
				
				// unlock box
				DScreen.k_unlock_box_half_height            = 50;
				DScreen.k_unlock_box_text_width             = DScreen.k_ScreenWidth - 30;
				DScreen.k_unlock_press5_y                   = DScreen.k_ScreenHeight - (DScreen.k_ScreenHeight >> 4);
				
				DScreen.k_unlock_bonus_box_half_height      = 90;
				DScreen.k_unlock_bonus_congraus_y           = DScreen.k_ScreenHalfHeight - DScreen.k_unlock_bonus_box_half_height + 15;
				DScreen.k_unlock_bonus_text_y               = DScreen.k_unlock_bonus_congraus_y + 20;
				DScreen.k_unlock_bonus_anim_y               = DScreen.k_unlock_bonus_text_y + 65;
				DScreen.k_unlock_bonus_name_y               = DScreen.k_ScreenHalfHeight + DScreen.k_unlock_bonus_box_half_height - 15;
				
				// get exp box
				DScreen.k_getexp_box_half_height            = 50;
				DScreen.k_getexp_box_text_width             = DScreen.k_ScreenWidth - 30;
				DScreen.k_getexp_press5_y                   = DScreen.k_unlock_press5_y;
				
				// competition tree paramtests
				DScreen.k_competition_box_height_half       = 110;
				DScreen.k_competition_tree_gap              = 10;
				DScreen.k_competition_tree_row1_y           = DScreen.k_ScreenHalfHeight + DScreen.k_competition_box_height_half - DScreen.k_head_icon_width - 10;
				DScreen.k_competition_tree_row_gap_half     = 18;
				// Uses the literal 18 rather than the half-gap field: 18 * 2 + 40 = 76, so editing
				// the half gap alone does not change this layout's total.
				DScreen.k_competition_tree_row_gap_total    = 18 * 2 + DScreen.k_head_icon_width;
				DScreen.k_competition_tree_line_color       = 8947848;
				
				// competition end box
				DScreen.k_compi_endbox_height               = 120;
				DScreen.k_compi_endbox_y                    = (DScreen.k_ScreenHeight - DScreen.k_compi_endbox_height) / 2;
				DScreen.k_compi_endbox_cong_y               = DScreen.k_compi_endbox_y + 15;
				DScreen.k_compi_endbox_win_text_y           = DScreen.k_ScreenHalfHeight;
				DScreen.k_compi_endbox_lose_text_y          = DScreen.k_ScreenHalfHeight;
				
				// career finish
				DScreen.k_career_finish_box_h               = 220;
				DScreen.k_career_finish_box_y               = (DScreen.k_ScreenHeight - DScreen.k_career_finish_box_h) / 2;
				DScreen.k_career_finish_page_w              = DScreen.k_ScreenWidth - 20;
				DScreen.k_career_finish_text_off_y          = 0;
				
				// IPG like
				DScreen.k_ipg_like_box_h                    = 220;
				DScreen.k_ipg_like_box_y                    = (DScreen.k_ScreenHeight - DScreen.k_ipg_like_box_h) / 2;
				DScreen.k_ipg_like_page_w                   = DScreen.k_ScreenWidth - 20;
				DScreen.k_ipg_like_text_off_y               = 0;
	
				// Select Character
				DScreen.k_selCharacter_max_heads_show       = 5;
				DScreen.k_selCharacter_heads_arrow_left     = 10;
				// The right head arrow is at 470.
				DScreen.k_selCharacter_heads_arrow_right    = DScreen.k_ScreenWidth - 10;
				DScreen.k_selCharacter_heads_arrow_y        = 45;
				DScreen.k_selCharacter_heads_y              = DScreen.k_mainMenu_title_y + 15;
				DScreen.k_selCharacter_sel_heads_y          = DScreen.k_selCharacter_heads_y + DScreen.k_head_icon_width +5;
				DScreen.k_selCharacter_sel_heads_gap        = 20;
				DScreen.k_selCharacter_box_x                = 116;
				DScreen.k_selCharacter_box_y                = 104;
				DScreen.k_selCharacter_box_w                = 124;
				DScreen.k_selCharacter_box_h                = 160;
				DScreen.k_selCharacter_player_title_x       = DScreen.k_selCharacter_box_x + 15;
				DScreen.k_selCharacter_player_value_x       = DScreen.k_selCharacter_player_title_x + 30;
				DScreen.k_selCharacter_player_diamond_x_gap = 10;
				DScreen.k_selCharacter_player_name_y        = DScreen.k_selCharacter_box_y + 12;
				DScreen.k_selCharacter_player_city_y        = DScreen.k_selCharacter_player_name_y + 20;
				DScreen.k_selCharacter_player_row_height    = 15;
				
				DScreen.k_selCharacter_ticker_y				= DScreen.k_editMC_ticker_y + 5 - 11;
				DScreen.k_selCharacter_ticker_bar_y         = DScreen.k_selCharacter_ticker_y + 4;
				
				DScreen.k_selCharacter_portrait_x           = 55;
				DScreen.k_selCharacter_portrait_y           = DScreen.k_selCharacter_ticker_bar_y - 10;
				
				DScreen.k_selCharacter_box_flash_time       = 7;
				
				// custom anim
				DScreen.k_new_highscore_press5_y            = DScreen.k_unlock_press5_y;
				
				// confirm box
				DScreen.k_confirm_text_x                    = DScreen.k_ScreenHalfWidth;
				// Wraps at 460.
				DScreen.k_confirm_text_max_w                = DScreen.k_ScreenWidth - 20;
				DScreen.k_confirm_h_off                     = 10;
				DScreen.k_confirm_yes_off_to_text           = 20;
				DScreen.k_confirm_yes_no_h                  = 32;
				DScreen.k_confirm_off_y                     = 0;

				// set position text info box
				DScreen.k_infoBox_half_height               = 50;
				//set position line dy base
				DScreen.k_posLine_dy_base                   = 220;
				
				DScreen.k_setpos_tuto_text_off_x            = 72;
				DScreen.k_setpos_tuto_text_off_y            = -5;
				DScreen.k_setpos_tuto_arrow_off_y           = -14;
				
				// Power bar parameter
				DScreen.k_powerbar_height_left                    = 97;
				DScreen.k_powerbar_height_right                   = 64;
				DScreen.k_powerbar_height_perfect_low             = DScreen.k_powerbar_height_left + 21;
				DScreen.k_powerbar_height_perfect_high            = DScreen.k_powerbar_height_left + 33;
				DScreen.k_powerbar_height_total                   = DScreen.k_powerbar_height_left + DScreen.k_powerbar_height_right - 1;
				DScreen.k_powerbar_width_left                     = 30;
				DScreen.k_powerbar_x                              = 104;
				DScreen.k_powerbar_y                              = 80;
				DScreen.k_powerbar_flash_time                     = 6;
				
				// Halo bar parameter
				DScreen.k_halobar_clip_x_off                      = 15;
				DScreen.k_halobar_clip_y_off                      = 12;
				DScreen.k_halobar_width_left                      = 31;

				
				DScreen.k_powerbar_u_frame_fnb				= 4;
				DScreen.k_powerbar_u_frame_start_value		= 65; 
				DScreen.k_powerbar_u_frame_end_value		= 77;
				DScreen.k_powerbar_d_value_correct			= 0;

				// shot tuto
				DScreen.k_powerbar_tuto_arrow_x                   = 195;
				DScreen.k_powerbar_tuto_arrow_y                   = 150;
				DScreen.k_powerbar_tuto_foul_x                    = 180;
				DScreen.k_powerbar_tuto_foul_y                    = 128;
				DScreen.k_powerbar_tuto_foul_text_x               = 187;
				DScreen.k_powerbar_tuto_foul_text_y               = 116;
				DScreen.k_setdir_tuto_button_off_y                = -45;
				
				DScreen.k_toopower_time                            = 20;
				DScreen.k_toopower_y                               = DScreen.k_ScreenHalfHeight-60;
				
				DScreen.k_toopower_offsety 								= -1;
				DScreen.k_toopower_rect_w_off							= 8;
				DScreen.k_toopower_rect_h_off							= 12;
				
				// spin tuto
				DScreen.k_spin_tuto_box_y                          = DScreen.k_ScreenHalfHeight - 80;
				DScreen.k_spin_tuto_box_h                          = 175;
				DScreen.k_spin_tuto_text_w                         = DScreen.k_ScreenWidth - 20;
				DScreen.k_spin_tuto_text_y                         = DScreen.k_spin_tuto_box_y + 20;
				DScreen.k_spin_tuto_anim_y                         = DScreen.k_spin_tuto_text_y + 90;
				DScreen.k_spin_tuto_press5_y                       = DScreen.k_spin_tuto_anim_y + 45;
				DScreen.k_spin_text_dx = 0;
				DScreen.k_spin_text_dy = -35;
				DScreen.k_spin_text_bg_color          = 9776940;
				
				// power tuto
				DScreen.k_power_tuto_box_y                         = DScreen.k_ScreenHalfHeight - 100;
				DScreen.k_power_tuto_box_h                         = 200;
				DScreen.k_power_tuto_text_w                        = DScreen.k_ScreenWidth - 20;
				DScreen.k_power_tuto_text_y                        = DScreen.k_power_tuto_box_y + 20;
				DScreen.k_power_tuto_anim_y                        = DScreen.k_power_tuto_text_y + 100;
				DScreen.k_power_tuto_press5_y                      = DScreen.k_power_tuto_anim_y + 60;
				
				// shakeScreen
				DScreen.SHAKE_NB_STEPS          = 5;
				DScreen.SHAKE_HEAVY             = 5;
				DScreen.SHAKE_LIGHT				= 2;
				
				// interface parameter
				DScreen.k_interface_head_bg_width				= 100;
				DScreen.k_interface_head_x						= 5;
				DScreen.k_interface_head_bg_x					= DScreen.k_interface_head_x + (DScreen.k_head_icon_width / 2);
				DScreen.k_interface_head_y						= 7;
				
				DScreen.k_interface_name_x						= 50;
				DScreen.k_interface_name_y						= DScreen.k_interface_head_y + 2;
				
				DScreen.k_interface_point_x					= DScreen.k_interface_name_x;
				DScreen.k_interface_point_y					= DScreen.k_interface_name_y + 18;
				
				// Tv parameters.
				DScreen.k_tv_x 								= 155;
				DScreen.k_tv_y				                = 1;
				
				DScreen.k_tv_frameScore_x				    = DScreen.k_tv_x + 9;
				DScreen.k_tv_frameScore_y					= DScreen.k_tv_y + 4;
				 
				DScreen.k_tv_frameNum_x					    = DScreen.k_tv_x +42;
				DScreen.k_tv_frameNum_y                     = DScreen.k_tv_y + 4;
				
				DScreen.k_tv_pin_start_x					= DScreen.k_tv_x +42;
				DScreen.k_tv_pin_start_y					= DScreen.k_tv_y + 48;
				DScreen.k_tv_pin_start_y_challenge			= DScreen.k_tv_y + 44;
				DScreen.k_tv_pin_row_offset				    = 10;
				// The parentheses do not change the result: 577350 / 100000 = 5.
				DScreen.k_tv_pin_line_offset				= (DScreen.k_tv_pin_row_offset * 57735) / 100000;
				
				DScreen.k_tv_pin_frame_alive               = 0;
				DScreen.k_tv_pin_frame_dead                = 1;
				
				// Dailog parameters.
				DScreen.k_dialog_x							= DScreen.k_ScreenHalfWidth ; 
				DScreen.k_dialog_y							= 40;
				DScreen.k_dialog_text_x						= 36;
				DScreen.k_dialog_text_y						= DScreen.k_dialog_y + 14;
				DScreen.k_dialog_text_w						= 170;
				DScreen.k_dialog_alpha_bg_color             = 0x55000000;
				DScreen.k_dialog_text_icon_off_x			= 8;
				DScreen.k_dialog_text_icon_off_y            = 0;

				DScreen.k_dialog_player_y					= DScreen.k_ScreenHeight;
				DScreen.k_VS_player_y						= DScreen.k_dialog_player_y;
				DScreen.k_dialog_player_out_speed			= 6;
				 
				DScreen.k_dialog_player_x_max				= 50;
				DScreen.k_match_start_vs_player_out_speed   = 9; 
				// Stops at 480 - 50 = 430.
				DScreen.k_match_start_vs_player_x_max       = DScreen.k_ScreenWidth - 50;
				DScreen.k_match_start_vs_player_x_out       = - 50;
				
				// frame dialog.
				DScreen.k_frameStart_time					= 45;
				DScreen.k_frameStart_bar_color				= 0xFF00FF;
				DScreen.k_frameStart_bar_height				= 44;
				DScreen.k_frameStart_bar_y                  = DScreen.k_ScreenHalfHeight - (DScreen.k_frameStart_bar_height >> 1);
				DScreen.k_frameStart_head_x					= 12;
				DScreen.k_frameStart_head_y					= DScreen.k_ScreenHalfHeight - (DScreen.k_head_icon_width / 2);
				DScreen.k_frameStart_text_x					= DScreen.k_ScreenHalfWidth;
				DScreen.k_frameStart_text_y					= DScreen.k_ScreenHalfHeight - 10;
				DScreen.k_frameStart_name_x					= DScreen.k_ScreenHalfWidth;
				DScreen.k_frameStart_name_y					= DScreen.k_ScreenHalfHeight + 10;


				// AlphaRect paramters
				DScreen.k_alphaRect_Y                     = DScreen.k_ScreenHalfHeight - 25;
				DScreen.k_alphaRect_color                 = -1728053248;
				DScreen.k_normal_alphaRect_H              = 30;
				DScreen.k_career_alphaRect_H              = 50;
				
				// Score bar alphaRect
				DScreen.k_scoreBar_alphaRect_H_min        = 10;
				DScreen.k_scoreBar_alphaRect_H            = 60;

				// Challenge result alphaRect
				DScreen.k_challengeResult_alphaRect_H        = 40;
				DScreen.k_challengeResult_alphaRect_Y        = DScreen.k_ScreenHalfHeight - 20;

				
				DScreen.k_scoreBar_outSpeed				 = 3;
				DScreen.k_alphaRect_frames 				 = 8;
				
				DScreen.k_result_show_time                = 67;
				DScreen.k_result_combo_show_time          = 19;
			
				DScreen.k_specialResult_Y				 = DScreen.k_ScreenHalfHeight - 15;
				DScreen.k_specialResult_money_Y			 = DScreen.k_ScreenHalfHeight + 5;
				DScreen.k_dollar_fly_frames				 = 10;
				DScreen.k_dollar_X_offset                = 30;
				
				DScreen.k_challengeResult_text_w		 = DScreen.k_ScreenWidth - 20;


				DScreen.k_compare_scroe_waitTime		 = 45;

				// show medal when challenge(career)
				DScreen.k_challenge_show_medal_h = 261;
				DScreen.k_challenge_show_medal_y = 0;
				DScreen.k_challenge_show_medal_title_y = DScreen.k_challenge_show_medal_y + 15;
				DScreen.k_challenge_show_medal_title_max_w = DScreen.k_ScreenWidth - 20;
				DScreen.k_challenge_show_medal_medal_y_off = 5;
				DScreen.k_challenge_show_medal_medal_x = 15;
				DScreen.k_challenge_show_medal_text_x = DScreen.k_challenge_show_medal_medal_x + 65;
				DScreen.k_challenge_show_medal_text_y1_off = 10;
				DScreen.k_challenge_show_medal_text_y2_off = 15;
				DScreen.k_challenge_show_medal_text2_maxW = 154;
				DScreen.k_challenge_show_medal_row_h = 45;
				DScreen.k_challenge_show_medal_press5_y = DScreen.k_unlock_press5_y - 10;
				
				// Text box parameters.
				DScreen.k_text_bg_x_edge_size			 = 3;
				DScreen.k_text_bg_y_edge_size			 = 3;
				
				// Score Type box parameters.
				DScreen.k_frameScore_outline_color    = 0xFF;
				DScreen.k_frameScore_offset_y         = 10;
				DScreen.k_frameScore_cell_size        = 16;
				
				DScreen.k_frameScore_strike_off_y     = 1;
				DScreen.k_frameScore_spare_off_y      = 1;
				DScreen.k_frameScore_miss_off_x       = 5;
				DScreen.k_frameScore_miss_off_y       = 5;
				DScreen.k_frameScore_score_off_x      = 5;
				DScreen.k_frameScore_score_off_y      = 5;
				DScreen.k_frameScore_total_off_x      = 5;
				DScreen.k_frameScore_total_off_y      = 5;
				DScreen.k_frameScore_total_off_x_2    = 21;


				// When show score,the list.
				DScreen.k_frameScores_y_gap			  = DScreen.k_head_icon_width + 15;
				DScreen.k_frameScores_center_y		  = DScreen.k_ScreenHalfHeight + 15;

				DScreen.k_frameScores_max_show_num    = 5;

				DScreen.k_frameScores_bg_x            = DScreen.k_ScreenHalfWidth;
				// (480 - 160) >> 1 = 160.
				DScreen.k_frameScores_starts_x        = (DScreen.k_ScreenWidth - 160) >> 1;
				DScreen.k_frameScores_starts_y_off    = -DScreen.k_frameScore_cell_size - DScreen.k_frameScore_offset_y - 4;
				DScreen.k_frameScores_arrow_left_x    = DScreen.k_frameScores_starts_x - 11;
				// 160 + 160 + 11 = 331. The left arrow is at 149.
				DScreen.k_frameScores_arrow_right_x   = DScreen.k_frameScores_starts_x + DScreen.k_frameScore_cell_size * 2 * DScreen.k_frameScores_max_show_num + 11;
				DScreen.k_frameScores_arrow_y_off     = -3;
				DScreen.k_frameScores_arrow_up_y      = DScreen.k_ScreenHalfHeight - 35;
				DScreen.k_frameScores_arrow_down_y    = DScreen.k_ScreenHalfHeight + 32;
				DScreen.k_frameScores_head_x          = 5;
				DScreen.k_frameScores_head_y_off      = -26;
				DScreen.k_frameScores_name_x          = DScreen.k_frameScores_head_x;
				DScreen.k_frameScores_name_y_off      = DScreen.k_frameScores_head_y_off + DScreen.k_head_icon_width;

				DScreen.k_replay_spin_max_frames      = 150;

				DScreen.k_replay_text_x				  = 15;
				DScreen.k_replay_text_y				  = 15;

				DScreen.k_replay_start_wait_time      = 15;
				DScreen.k_replay_hold_time			  = 30;


                // new score view
				DScreen.k_scoreView_border_x               = 0;
				DScreen.k_scoreView_border_y               = 0;
				DScreen.k_scoreView_border_w               = DScreen.k_ScreenWidth - (0 << 1);
				DScreen.k_scoreView_border_h               = DScreen.k_ScreenHeight - 30;
				

				DScreen.k_scoreView_title_x                = DScreen.k_scoreView_border_x + 10;
				DScreen.k_scoreView_title_x_single         = DScreen.k_scoreView_title_x + 30;
				DScreen.k_scoreView_title_w = 30;
				
				DScreen.k_scoreView_players_y = DScreen.k_scoreView_border_y + 13;
				// 40 + (480 - 30) / 2 = 40 + 225 = 265.
				DScreen.k_scoreView_players_center_x = DScreen.k_scoreView_title_x + DScreen.k_scoreView_title_w + ((DScreen.k_scoreView_border_w - DScreen.k_scoreView_title_w)/2);
				DScreen.k_scoreView_players_gap         = DScreen.k_head_icon_width + 1;
				DScreen.k_scoreView_players_name_offsetY = DScreen.k_head_icon_width + 4;

				DScreen.k_scoreView_smallMedal_offx        = 6;
				DScreen.k_scoreView_smallMedal_offy        = 15;
				
				DScreen.k_scoreView_scores_sy  = DScreen.k_scoreView_players_y + DScreen.k_head_icon_width + 15;
				DScreen.k_scoreView_scores_row_h = 15;
				DScreen.k_scoreView_scores_w = DScreen.k_head_icon_width;
				DScreen.k_scoreView_scoresbg_w = DScreen.k_scoreView_scores_w - 8;
				DScreen.k_scoreView_scores_bg_color   = -8958981;
				DScreen.k_scoreView_scores_bg_y       = DScreen.k_scoreView_scores_sy - 1;
				DScreen.k_scoreView_scores_bg_h       = DScreen.k_scoreView_scores_row_h * 5 - 2;
				
				DScreen.k_scoreView_career_scoreValue_x    = 112;
				DScreen.k_scoreView_career_bonusStr_x      = DScreen.k_scoreView_career_scoreValue_x + 5;
				// 480 - 15 = 465.
				DScreen.k_scoreView_career_scoreBonus_x    = DScreen.k_scoreView_border_w - 15;

				DScreen.k_scoreView_frameScore_y_off       = 10;
				DScreen.k_scoreView_frameScore_y_off_career       = 0;
				DScreen.k_scoreView_frameScore_row1_num = 5;
				DScreen.k_scoreView_frameScore_row2_y_off  = DScreen.k_frameScore_offset_y + (DScreen.k_frameScore_cell_size << 1) + 6;

				// The rank centre is 240 + 29 = 269.
				DScreen.k_scoreView_rank_x_center          = DScreen.k_ScreenHalfWidth + 29;
				DScreen.k_scoreView_rank_y                 = DScreen.k_scoreView_border_y + DScreen.k_scoreView_border_h - 30;
				DScreen.k_scoreView_medal_x                = 10;
				DScreen.k_scoreView_medal_y                = DScreen.k_scoreView_rank_y - 20;

				DScreen.k_scoreView_rank_bar_x             = 9;
				// 480 - 18 = 462.
				DScreen.k_scoreView_rank_bar_w             = DScreen.k_ScreenWidth - (9 << 1);
				DScreen.k_scoreView_rank_bar_y             = DScreen.k_scoreView_rank_y - 5;
				DScreen.k_scoreView_rank_bar_h_half        = 11;
				DScreen.k_scoreView_rank_bar_color1        = 16310392;
				DScreen.k_scoreView_rank_bar_color2        = 16296984;

				DScreen.k_scoreView_press5_y               = DScreen.k_ScreenHeight - 10;

				DScreen.k_scoreView_win_bar_color          = 0xA0000000;
				DScreen.k_scoreView_win_bar_half_h         = 15;
				DScreen.k_scoreView_win_bar_off            = 80;


				DScreen.k_scoreView_challenge_border_x = 0;
				DScreen.k_scoreView_challenge_border_y =  DScreen.k_ScreenHalfHeight - 80;
				DScreen.k_scoreView_challenge_border_w =  DScreen.k_ScreenWidth - (DScreen.k_scoreView_challenge_border_x << 1);
				DScreen.k_scoreView_challenge_border_h =  160;
				
				DScreen.k_scoreView_challenge_text_w = DScreen.k_ScreenWidth - 20;
				DScreen.k_scoreView_challenge_congraus_y = DScreen.k_scoreView_challenge_border_y + 20;
				DScreen.k_scoreView_challenge_text_y = DScreen.k_scoreView_challenge_congraus_y + 20;
				// The challenge medal is at 240 - 35 = 205.
				DScreen.k_scoreView_challenge_medal_x = DScreen.k_ScreenHalfWidth - 35;
				DScreen.k_scoreView_challenge_medal_y = DScreen.k_ScreenHalfHeight - 15;
				DScreen.k_scoreView_challenge_bonus_y = DScreen.k_scoreView_challenge_border_y + DScreen.k_scoreView_challenge_border_h - 25;
                
				DScreen.k_scoreView_challenge_failed_border_h = 60;
				DScreen.k_scoreView_challenge_failed_border_y = DScreen.k_ScreenHalfHeight - 30;
				
				DScreen.k_scoreView_row_appear_time = 07;
				DScreen.k_scoreView_total_adding_speed = 17;


				DScreen.k_scoreView_money_anim_num = 50;
				DScreen.k_scoreView_money_anim_action_num = 8;
				DScreen.k_scoreView_money_anim_vx_min = -2;
				DScreen.k_scoreView_money_anim_vx_max = 2;

				DScreen.k_scoreView_money_anim_vy = 3;
				DScreen.k_scoreView_money_anim_y_reset = -10;

				// career start frame winning bar paramters
				DScreen.GATE_HEIGHT = 5;

				//star rating
				DScreen.k_max_star_num				 = 5;

				DScreen.k_star_pos_off				 = 15;
				DScreen.k_star_pos_off_x2			 = DScreen.k_star_pos_off << 1;

				DScreen.k_star_action_num			 = 5;

				DScreen.k_focus_top_rect_h 		= 152;

				DScreen.k_focus_video_w			= 240;
				DScreen.k_focus_video_h			= 76;

				DScreen.k_dance_video_w			= DScreen.k_focus_video_w;
				DScreen.k_dance_video_h			= 148;
				DScreen.k_dance_video_x				= 0;
				DScreen.k_dance_video_y				= 0;

				// (480 - 237) >> 1 = 243 >> 1 = 121.
				DScreen.k_focus_video_x				= (DScreen.k_ScreenWidth - 237) >> 1;
				DScreen.k_focus_video_y				= 0;
				DScreen.k_video_rgb_buffer_w		= DScreen.k_dance_video_w;
				DScreen.k_video_rgb_buffer_h		= DScreen.k_dance_video_h;
				
				//   landscape adjustment
				DScreen.k_landshade_x              = 0;
				DScreen.k_landshade_w              = DScreen.k_ScreenWidth;
				DScreen.k_landshade_h              = 45;
				
				// 在线帮助
				DScreen.k_help_title_arrow_y 			= 30;
				DScreen.k_help_text_y 					= DScreen.k_ScreenHalfHeight;
				DScreen.k_help_text_maxW 				= 220;
				DScreen.k_help_text_power_off_y 		= 35;
				DScreen.k_help_text_spin_off_y 			= 50;
				DScreen.k_help_anim_y 					= DScreen.k_ScreenHalfHeight - 30;
				DScreen.k_help_arrow_x1 				= 20;
				// The right help arrow is at 460.
				DScreen.k_help_arrow_x2 				= DScreen.k_ScreenWidth - 20;
				DScreen.k_help_arrow_y 					= DScreen.k_ScreenHalfHeight;
				DScreen.k_help_arrow_text_y 			= DScreen.k_ScreenHeight - 40;
				
				DScreen.k_mm_help_box_y                   = DScreen.k_mainMenu_title_y + 15;
				DScreen.k_mm_help_box_h                   = DScreen.k_ScreenHeight - 42;
				DScreen.k_mm_help_title_y                 = DScreen.k_mm_help_box_y + 10;
				DScreen.k_mm_help_title2_y                = 35;
				DScreen.k_mm_help_arrow_off               = -15;

				DScreen.k_ingame_help_title_y                   = DScreen.k_mainMenu_title_y + 6;
				DScreen.k_ingame_help_box_h                     = DScreen.k_ScreenHeight - 35;
				DScreen.k_ingame_help_text_off_y                = 60;
				DScreen.k_ingame_help_title2_y                = 35;
				DScreen.k_igm_help_arrow_off               = -15;
				
				DScreen.k_setpos_help_time_a               = 90;
				DScreen.k_setpos_help_time_b               = 45;
				
				// MusicName
				DScreen.k_musicLegal_bg_y  			=   196;

				DScreen.k_musicLegal_bg_w			=   140;
				DScreen.k_musicLegal_bg_h			=    60;
				DScreen.k_musicLegal_bg_color		= -1431686247;
				DScreen.k_musicLegal_text_x_off_half	= 1;
				DScreen.k_musicLegal_text_x_off 	= DScreen.k_musicLegal_text_x_off_half << 1;
				
				DScreen.k_musicLegal_text_w = DScreen.k_musicLegal_bg_w - DScreen.k_musicLegal_text_x_off;
				DScreen.k_musicLegal_text_cx			=   70;
				DScreen.k_musicLegal_text_y  =   4 + DScreen.k_musicLegal_bg_y + 0;
				DScreen.k_musicLegal_stay_time  = 45;
				DScreen.k_musicLegal_move_speed = 600;
				// 240 - 80 = 160, written as a literal.
				DScreen.largeButtonX			= 160;
				
				// Recorded after every DScreen field of this layout.
				ScreenSize = ScreenSize_480x320;
				// Ends the call here.
				return true;
			}
			else if((dumyCanvas.screenW == 320 && dumyCanvas.screenH == 240)||
					(dumyCanvas.screenW == 427 && dumyCanvas.screenH == 320)
			) 
			{
				// Used for 320x240 and 427x320 canvases, whose ratios are both about 1.33. A
				// 320x240 canvas is therefore laid out in 427x320 coordinates.
				DScreen.k_ScreenWidth 		    					= 427;
				DScreen.k_ScreenHeight 								= 320;
				// Halves: 160 and 427 / 2 = 213.
				DScreen.k_ScreenHalfHeight 							= DScreen.k_ScreenHeight / 2;
				DScreen.k_ScreenHalfWidth							= DScreen.k_ScreenWidth  / 2;
				DScreen.k_softKeyOffX 								= 35;
				DScreen.k_softKeyOffY 								= 14;
				DScreen.k_mainFontLineSpacing 						= 7;
				DScreen.k_mainFontCharSpacing 						= 0;
				DScreen.k_smallFontLineSpacing 						= 7;
				DScreen.k_smallFontCharSpacing 						= 0;
				
	
				DScreen.k_tickerSpeed 								= 318;
				DScreen.k_tickerOutSpeed 							= 1700;
				DScreen.k_color_rect_c1 							= 824;
				DScreen.k_color_rect_c2 							= 8127597;
				DScreen.k_blink_text_time_a 						= 12;
				DScreen.k_blink_text_time_b 						= 3; 
				
				DScreen.k_alpha_interface							= 160;
				DScreen.k_alpha_ingame								= 160;
				DScreen.k_alpha_menu								= 128;
				
				DScreen.k_color_effect					 			= 16777215;
				DScreen.k_color_halo					 			= 16777215;
				DScreen.k_color_haloBar				 				= 16777215;
				
				

				// 427 * 3 = 1281, and 1281 / 4 = 320.
				DScreen.k_legal_max_width       = DScreen.k_ScreenWidth * 3 / 4;
				
				
				DScreen.k_bottomBar_height			 								= 18;
				DScreen.k_bottom_text_y     		 								= DScreen.k_ScreenHeight - 13;
				DScreen.k_Splash_AnyKeyY     		 								= DScreen.k_ScreenHeight - 30;
				
				 //[BEGIN Main Menu]
				DScreen.k_mainMenu_title_y    		 								= 5;
				DScreen.k_mainMenu_bg_x 			 								= 0;
				DScreen.k_mainMenu_bg_y 			 								= 0;
				DScreen.k_mainMenu_maxVisibleItemNum 								= 4;
				DScreen.k_mainMenu_item_startY 		 								= 90;
				DScreen.k_mainMenu_igpnew_offsety   								= -5;
				DScreen.k_mainMenu_igpnew_offsetx   								= 110;
				DScreen.k_mainMenu_igpnew_offsetx_on   								= 0;
				// The menu bar and arrow are centred at 213.
				DScreen.k_mainMenu_bar_offsetx      								= DScreen.k_ScreenHalfWidth;
				DScreen.k_mainMenu_arrow_x          								= DScreen.k_ScreenHalfWidth;
				DScreen.k_mainMenu_arrow_offsety    								= 41;
				
				DScreen.k_mainMenu_alphaBG_h      				 			  	    = 128;
				DScreen.k_mainMenu_alphaBG_y      				 			  	    = 127;
				DScreen.k_mainMenu_alphaBG_color    			 			  	    = -1435950487;
				DScreen.k_mainMenu_alphaBG_mina     			 			  	    = 0xFF;
				DScreen.k_mainMenu_alphaBG_maxa     			 			  	    = 0x6E;
				
				DScreen.k_menu_bar_color 											= 1157627903;
				DScreen.k_menu_bar_half_height 										= 3;
				DScreen.k_menu_bar_height 									        = DScreen.k_menu_bar_half_height * 2;
				DScreen.k_menu_bar_enlarge_half_height								= 5;
				DScreen.k_menu_bar_offsety  										= 0;
				DScreen.k_menu_bar_line_color 										= 0x00333333;
				DScreen.k_ticker_height  											= 18;
				DScreen.k_menu_line_space   										= 54;
				DScreen.k_menu_icon_off    											= 16;
				DScreen.k_menu_topline_color  										= 0x00FFFFFF;
				DScreen.k_menu_topline_y      										= DScreen.k_mainMenu_title_y + 18;
				
				DScreen.k_menu_top_ticker_y 										= DScreen.k_mainMenu_title_y + 26;
				DScreen.k_menu_bottom_ticker_y 										= DScreen.k_ScreenHeight - 90;
				
				DScreen.k_scrollPage_initSpeed 										= 318;
				DScreen.k_scrollPage_maxSpeed 										= 850;
				DScreen.k_scrollPage_acc 											= 256;
				
				DScreen.k_color_box_bg_color                                        = -582279086;
				DScreen.k_color_box_bg_color_noalpha                                = 4923474;
				DScreen.k_color_box_corner_size                                     = 13;
				DScreen.k_color_box_corner_size_x2                                  = DScreen.k_color_box_corner_size * 2;
				DScreen.k_color_box_default_openSpeed                               = 6;
				
				DScreen.k_aboutText_y 									            = 30;
				DScreen.k_aboutPage_height 									        = DScreen.k_ScreenHeight - 60;
				DScreen.k_aboutTextWidth 									        = DScreen.k_ScreenWidth - 20;
				
				
				// [BEGIN Exit Menu]
				DScreen.k_inGameMenu_icon_x 										= 4;
				// The opponent icon is at 427 - 25 = 402.
				DScreen.k_inGameMenu_icon_x_opponent 								= DScreen.k_ScreenWidth - 25;
				DScreen.k_inGameMenu_icon_y 										= DScreen.k_ScreenHeight - 33;
				DScreen.k_inGameMenu_start_offsety 									= 12;
				DScreen.k_inGameMenu_open_speed 									= DScreen.k_color_box_default_openSpeed;
				DScreen.k_inGameMenu_half_height 									= 95;
				DScreen.k_inGameMenu_height 										= DScreen.k_inGameMenu_half_height * 2;
				DScreen.k_inGameMenu_y 									            = DScreen.k_ScreenHalfHeight - DScreen.k_inGameMenu_half_height;
				
				// Challenge and battle menus
				DScreen.k_ChallengeMenu_type_y			   								= 24;
				DScreen.k_BattleMenu_type_y			   								= 40;
				
				DScreen.k_OptionMenu_start_y				   						= DScreen.k_mainMenu_item_startY - 10;
				DScreen.k_BattleMenu_start_y				   						= DScreen.k_mainMenu_item_startY - 10;
				DScreen.k_ChallengeMenu_start_y				   						= DScreen.k_ScreenHalfHeight - 60;
				
				// [BEGIN Loading Bar]
				DScreen.k_loading_bar_width    		 								= 150;
				DScreen.k_loading_bar_height   		 								= 1;
				// (427 - 150) / 2 = 277 / 2 = 138.
				DScreen.k_loading_bar_x        		 								= (DScreen.k_ScreenWidth - DScreen.k_loading_bar_width) / 2;
				DScreen.k_loading_bar_y        		 								= DScreen.k_ScreenHalfHeight - 5;
				DScreen.k_loading_bar_edge_color    								= 6684723;
				DScreen.k_loading_bar_color    		 								= 0xFFFFFF;
				DScreen.k_loading_bar_text_y    									= DScreen.k_ScreenHalfHeight - 20;
				DScreen.k_loading_bar_percent_y     								= DScreen.k_ScreenHalfHeight;
				
				DScreen.k_loading_anim_y     									    = 115;
				DScreen.k_loading_anim_h     									    = 45;
				
				// [BEGIN LoadingHints]
				DScreen.k_loading_hints_y     										= DScreen.k_mainMenu_title_y;
				DScreen.k_loading_hints_line_y  									= 22;
				DScreen.k_loading_hints_line_h  									= 5;
				DScreen.k_loading_hints_line_color  								= 5967970;
				DScreen.k_loading_hints_page_y  									= DScreen.k_loading_hints_line_y + 10;
				// The hint page width is 407.
				DScreen.k_loading_hints_page_max_w  								= DScreen.k_ScreenWidth - 20;
				DScreen.k_loading_y_off  											= 145;
				DScreen.k_loading_hints_anim_y  									= 160;
				DScreen.k_loading_hints_powerAnim_offx  							= -31;
				DScreen.k_loading_hints_powerAnim_offy  							= -53;
				DScreen.k_loading_hints_money_y_min  								= 130;
				DScreen.k_loading_hints_money_y_gap  								= 10;
				DScreen.k_loading_hints_doolar_left_x  								= 20;
				// The right money icon is at 407.
				DScreen.k_loading_hints_doolar_right_x  							= DScreen.k_ScreenWidth - 20;
				DScreen.k_loading_hints_doolar_y_off  								= -16;
	
				
				// [BEGIN ] Choose Language
				DScreen.k_chooselang_title_y     									= DScreen.k_mainMenu_title_y;
				DScreen.k_chooselang_line_space    									= DScreen.k_menu_line_space;
				
				// [Highscore Table]
				DScreen.k_highScoreTable_border_color 								= (255 << 16) | (255 << 8) | 255;
				DScreen.k_highScoreTable_text_y_off   								= 5;
				DScreen.k_highScoreTable_col1_w_min   								= 45;
				DScreen.k_highScoreTable_col2_w_min   								= 95;
				DScreen.k_highScoreTable_col3_w_min   								= 55;
				DScreen.k_highScoreTable_col_w_off   								= 7;
				DScreen.k_highScoreTable_row_space   								= 20;
				DScreen.k_highScore_table_y         								= 40;
				
				//Head icon
				DScreen.k_head_icon_width                                           = 40 ;
				
				// Edit menu
				DScreen.k_editMC_origin_posX                                        = DScreen.k_ScreenHalfWidth;
				DScreen.k_editMC_origin_posY                                        = DScreen.k_ScreenHalfHeight;
				DScreen.k_editMC_welcomeTextWidth                                   =  DScreen.k_ScreenWidth - 50;
				DScreen.k_editMC_welcomeTextHeight                                  =  DScreen.k_ScreenHeight - 60;
				DScreen.k_editMC_title_y				                            = 5;
				DScreen.k_editMC_box_w      				                        = DScreen.k_ScreenWidth;
				DScreen.k_editMC_box_h      				                        = 220;
				DScreen.k_editMC_box_x      				                        = (DScreen.k_ScreenWidth - DScreen.k_editMC_box_w) / 2;
				DScreen.k_editMC_box_y      	                                    = 27;
				DScreen.k_editMC_portrait_offset_X                                  = 150;
				DScreen.k_editMC_portrait_offset_Y 	                                = 96;
				// 213 - 191 = 22, the smallest of the four layouts. The arrow is at 22 - 7 = 15.
				DScreen.k_editMC_item_x					                            = DScreen.k_editMC_origin_posX - 191;
				DScreen.k_editMC_freepoint_x			                        	= DScreen.k_editMC_item_x;
				DScreen.k_editMC_namebox_x     	       	                            = DScreen.k_editMC_item_x;
				DScreen.k_editMC_arrow_x                                            = DScreen.k_editMC_item_x - 7;
				DScreen.k_editMC_arrow_y_off                                       	= 5;
				
				DScreen.k_editMC_menu_arrow_H_offsetx				                = 0;
				
				DScreen.k_eidtMC_actor1_x       	                            = DScreen.k_editMC_item_x + 15;
				// The heads are at 37 and 37 + 40 + 3 = 80. The left arrow is at 32.
				DScreen.k_eidtMC_actor2_x       	                            = DScreen.k_eidtMC_actor1_x + DScreen.k_head_icon_width + 3;
				DScreen.k_eidtMC_actor_title_y          	                    = 78;
				DScreen.k_eidtMC_actor_y         	                            = 90;
				DScreen.k_eidtMC_actor_left_arrow_x       	                    = DScreen.k_editMC_item_x + 10;
				// The right arrow is at 80 + 40 + 5 = 125.
				DScreen.k_eidtMC_actor_right_arrow_x       	                    = DScreen.k_eidtMC_actor2_x + DScreen.k_head_icon_width + 5;
				DScreen.k_eidtMC_actor_arrow_y		                            = 110;
				DScreen.k_editMC_name_title_y             	                    = 150;
				DScreen.k_editMC_name_title_x         	                        = DScreen.k_editMC_item_x;
				DScreen.k_editMC_offset_Y		                                = 15;
				
				DScreen.k_eidtMC_arrow_0_y				                        = DScreen.k_eidtMC_actor_title_y + 5;
				DScreen.k_eidtMC_arrow_1_y				                        = DScreen.k_editMC_name_title_y + 5;
				
				
				DScreen.k_editMC_Item_Line                                          = 1;
				DScreen.k_editMC_name_rect_width	                            	= 106;
				DScreen.k_editMC_name_rect_height                                  	= 12;
				DScreen.k_name_box_x_off                                           = 2;
				DScreen.k_name_box_y_off                                           = 2;
				DScreen.k_name_box_caret_off                                       = 1;
				DScreen.k_name_box_caret_height                                       = 10;
				DScreen.k_name_caret_big_off_x                                         = 0;
				DScreen.k_name_caret_big_off_y                                         = 0;
				DScreen.k_name_caret_big_height                                        = 12;
				
				DScreen.k_editMC_item_num                                       = 2;
				
				DScreen.k_editMC_ticker_w						= 480;
				DScreen.k_editMC_ticker_h						= DScreen.k_ticker_height;
				// The ticker is wider than this layout, so x is negative: (427 - 480) / 2 = -53 /
				// 2 = -26, since Java integer division truncates toward zero. The ticker overhangs
				// both edges.
				DScreen.k_editMC_ticker_x						= (DScreen.k_ScreenWidth - DScreen.k_editMC_ticker_w) / 2;
				DScreen.k_editMC_ticker_y						= 270;
				DScreen.k_editMC_ticker_bar_y					= DScreen.k_editMC_ticker_y + 4;
				
				
				// Home menu
				DScreen.k_home_box_origin_posX                                        = DScreen.k_ScreenHalfWidth;
				// The home origin is (213, 166).
				DScreen.k_home_box_origin_posY                                        = DScreen.k_ScreenHalfHeight + 6;
				DScreen.k_home_box_offset_Y			                                  = 26;
				
				// two icons showed in the corners.
				DScreen.k_home_icon_origin_posX                                       = DScreen.k_ScreenHalfWidth;
				DScreen.k_home_icon_origin_posY                                       = 37;
				
				DScreen.k_home_arrow_offset_X                                       = 30;
				
				DScreen.k_home_ticker_offset_Y			                              = 16;
				
				DScreen.k_home_icon_offset_X			                                  = 70;
				
				// bar.
				DScreen.k_editMC_bar_offset_X			                              = 10;
				DScreen.k_editMC_bar_offset_Y	                                      = - 3;
				DScreen.k_editMC_bar_width			                                  = 91;
				DScreen.k_editMC_bar_height			                                  = 8;
				
				// diamond
				DScreen.k_editMC_diamond_offset_X		                              = 9;
				
				// font.
				DScreen.k_home_editMC_offset_Y	                                       = 15;
				// The name title is at 81, and the diamond at 155.
				DScreen.k_home_editMC_name_title_y		                               = DScreen.k_home_box_origin_posY - 85;
				DScreen.k_home_editMC_diamond_posX										= DScreen.k_home_box_origin_posX - 58;
				
				DScreen.k_home_expBar_offset_X												=	-8;
				DScreen.k_home_expBar_spin_expvalue_y										=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 4 - 11;
				DScreen.k_home_editMC_spin_expbar_y											=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 5;
				DScreen.k_home_editMC_strength_title_y							        =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 6;
				DScreen.k_home_editMC_strength_expvalue_y                               =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 7 - 11;
				DScreen.k_home_editMC_strength_expbar_y									=  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 8;
				DScreen.k_home_editMC_accuracy_title_y                                  =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 9;
				DScreen.k_home_editMC_accuracy_expvalue_y                               =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 10 - 11;
				DScreen.k_home_editMC_accuracy_expbar_y                                 =  DScreen.k_home_editMC_name_title_y + DScreen.k_home_editMC_offset_Y * 11;
				
				
				DScreen.k_home_editMC_Item_Line                                         = 0;
				
				
				DScreen.k_home_bonus_item_y                                             = DScreen.k_home_box_origin_posY +20;
				DScreen.k_home_bonus_text_y                                             = DScreen.k_home_bonus_item_y - 85;
				DScreen.k_home_bonus_text_w                                             = 170;
				// 213 - 111 = 102. The arrows are at 108.
				DScreen.k_home_bonus_table_posX                                         = DScreen.k_home_box_origin_posX - 111;
				DScreen.k_home_bonus_table_posY                                         = DScreen.k_home_box_origin_posY - 76;
				DScreen.k_home_bonus_arrow_posX                                         = DScreen.k_home_bonus_table_posX + 6;
				DScreen.k_home_bonus_arrow_up_posY                                      = DScreen.k_home_bonus_table_posY - 6;
				DScreen.k_home_bonus_arrow_down_posY                                    = DScreen.k_home_bonus_table_posY + 156;
				
				DScreen.k_home_bonus_table_height                                       = 30;
				DScreen.k_home_bonus_text_offsety                                       = 10;
				DScreen.k_home_bonus_text_offsetx                                       = 6;
				DScreen.k_home_bonus_max_tab_per_screen                                 = 5;
				DScreen.k_home_bonus_tab_change_offset                                  = 2;
				
				
				// The chart origin is (243, 232).
				DScreen.originX 							    = DScreen.k_home_box_origin_posX + 30;
				DScreen.originY 							    = DScreen.k_home_box_origin_posY + 66;
				

				
				DScreen.k_home_chart_arrow_offset_x						= -8;
				
				DScreen.k_home_chart_mark_length_x							= 6;
				DScreen.k_home_chart_mark_length_y							= 12;
				
				// head
				DScreen.k_home_chart_head_posX								= DScreen.k_home_box_origin_posX + 36;
				DScreen.k_home_chart_head_posY								= DScreen.k_home_box_origin_posY - 86;
				
				DScreen.k_home_chart_MC_title_offsetX						= 20;
				DScreen.k_home_chart_MC_title_offsetY						= 55;
				
				DScreen.k_home_chart_proportion_y						= 60/DScreen.k_home_chart_mark_length_y;
				
				// the text's position.
				DScreen.k_home_chart_text_x									=  DScreen.originX - 130;
				// The chart text is at x 113 and y 87.
				DScreen.k_home_chart_text_y									=  DScreen.originY - 145;
				
				
				DScreen.k_home_chart_text_offset_y							= 35;
				DScreen.k_home_chart_text_arrow_offset_y					= 5;
				
				
				//mark text
				DScreen.k_home_chart_coordinates_background_posX				= DScreen.originX - 25;
				// The background is at (218, 152).
				DScreen.k_home_chart_coordinates_background_posY				= DScreen.originY - 80;
				DScreen.k_home_chart_coordinates_background_width			    = 100;
				DScreen.k_home_chart_coordinates_background_height				= 100;
				
				DScreen.k_home_chart_coordinates_marktext_off_x					= 1;
				DScreen.k_home_chart_coordinates_marktext_off_y					= 2;
				
			      DScreen.s_home_ball_oval_originX              = DScreen.k_home_box_origin_posX;
			      DScreen.s_home_ball_oval_originY              = DScreen.k_home_box_origin_posY + 18;
			      DScreen.s_home_ball_picture_originX			= DScreen.s_home_ball_oval_originX;
			      DScreen.s_home_ball_picture_originY			= DScreen.s_home_ball_oval_originY - 85;
			      DScreen.s_home_ball_picture_BG_width			= 100;
			      DScreen.s_home_ball_picture_BG_height			= 40;  
			      DScreen.s_home_ball_oval_halfHeight			= 40; 
			      DScreen.s_home_ball_oval_halfwidth			= 90;
			      DScreen.s_home_ball_oval_BG_width             = 216;
			      DScreen.s_home_ball_oval_BG_height            = 106;
			      DScreen.s_home_ball_max_ball_radius			= 20;
			      DScreen.s_home_ball_oval_offset_x				= (DScreen.s_home_ball_oval_halfwidth * 7 / 10);         
			      DScreen.s_home_ball_oval_offset_y             = (DScreen.s_home_ball_oval_halfHeight * 3 / 5);
			      DScreen.k_home_ball_arrow_offset_X            = 38;
			      DScreen.s_home_ball_number                    = 6;
			      
			      
			      // =====map module paramters =====
				DScreen.k_city_num							= 5;
				DScreen.k_worldMap_map_width					= 480;
				DScreen.k_worldMap_map_y						= DScreen.k_ScreenHalfHeight - 30;
				DScreen.k_worldMap_move_speed					= 3;
				DScreen.k_worldMap_ticker_y					= DScreen.k_menu_bottom_ticker_y;
				DScreen.k_worldMap_ticker_bar_y             	= DScreen.k_worldMap_ticker_y + 4;
				DScreen.k_worldMap_photo_y					= 249;
				// (427 - 240) >> 1 = 187 >> 1 = 93.
				DScreen.k_worldMap_photo_x					= (DScreen.k_ScreenWidth - 240) >> 1;
				DScreen.k_worldMap_bottom_bg_x               = 90;
				DScreen.k_worldMap_bottom_bg_y               = 250;


				DScreen.k_worldMap_city_name_x                       = 107;
				DScreen.k_worldMap_city_name_y                       = 258;
				DScreen.k_worldMap_club_name_y                       = 280;
				DScreen.k_worldMap_money_y                            = 276;
				DScreen.k_worldMap_career_y                            = 291; 
				
				// ====== mission icon paramtest =====
				DScreen.k_worldMap_missionIcon_x						= DScreen.k_ScreenWidth - 10;
				// The mission icon is at (417, 310).
				DScreen.k_worldMap_missionIcon_y						= DScreen.k_ScreenHeight - 10; 
				
				DScreen.k_city_move_speed                           = 2040;
				
				 // world map city menu
				 DScreen.k_worldMap_cityMenu_y                        = DScreen.k_ScreenHalfHeight + 20;
				 DScreen.k_worldMap_cityMenu_icon_gap                 = 42;
				 DScreen.k_worldMap_cityMenu_icon_half_size			= 16; 
				 DScreen.k_worldMap_cityMenu_icon_size				= DScreen.k_worldMap_cityMenu_icon_half_size * 2;
				 DScreen.k_worldMap_cityMenu_open_speed 				= 5;
	
				//相对速度
				DScreen.k_home_min_y = -80;
				DScreen.k_home_max_y = 83;
				DScreen.k_home_default_x = 149;
				DScreen.k_home_default_y = -58;
				 
				//  SMS(Short Message System) Table
				DScreen.k_sms_open_speed						= DScreen.k_color_box_default_openSpeed;
				DScreen.k_sms_bg_color								= 8947967;
				DScreen.k_sms_board_x                               = 20;
				// 427 - 40 = 387.
				DScreen.k_sms_board_w                               = DScreen.k_ScreenWidth - DScreen.k_sms_board_x * 2;
				DScreen.k_sms_height_adjust							= 56;
				DScreen.k_sms_title_y_off							= 20;
				
				DScreen.k_sms_singal_x								= DScreen.k_sms_board_x + 25;
				// The battery is at 20 + 387 - 30 = 377, and the message text wraps at 357.
				DScreen.k_sms_battery_x								= DScreen.k_sms_board_x + DScreen.k_sms_board_w - 30;
				DScreen.k_sms_text_x								= DScreen.k_sms_board_x + 20;
				DScreen.k_sms_text_y_off							= 32;
				DScreen.k_sms_text_maxW								= DScreen.k_sms_board_w - 30;
				DScreen.k_sms_newmsg_y_off							= 13;
				
				// Mission List
				DScreen.k_missionList_open_speed                     = DScreen.k_color_box_default_openSpeed;
				DScreen.k_missionList_bg_color                       = 8947967;
				DScreen.k_missionList_board_x                        = 0;
				DScreen.k_missionList_board_y                        = 80;
				DScreen.k_missionList_board_w                        = DScreen.k_ScreenWidth;
				DScreen.k_missionList_board_h                        = 146;
				
				DScreen.k_missionList_title_y                        = DScreen.k_missionList_board_y + 20;
				DScreen.k_missionList_city_y                         = DScreen.k_missionList_board_y + 40;
				DScreen.k_missionList_box_x                          = DScreen.k_missionList_board_x + 16;
				
				DScreen.k_missionList_text_x                         = DScreen.k_missionList_board_x + 40;
				
				DScreen.k_missionList_line_y_start                   = DScreen.k_missionList_city_y + 20;
				DScreen.k_missionList_line_y_space                   = 8;
				// 427 - 40 - 10 = 377.
				DScreen.k_missionList_text_maxW                      = DScreen.k_missionList_board_w - DScreen.k_missionList_text_x - 10;
				
				// unlock box
				DScreen.k_unlock_box_half_height                    = 50;
				DScreen.k_unlock_box_text_width                     = DScreen.k_ScreenWidth - 30;
				DScreen.k_unlock_press5_y                           = DScreen.k_ScreenHeight - (DScreen.k_ScreenHeight >> 4);
				
				DScreen.k_unlock_bonus_box_half_height              = 90;
				DScreen.k_unlock_bonus_congraus_y					= DScreen.k_ScreenHalfHeight - DScreen.k_unlock_bonus_box_half_height + 15;
				DScreen.k_unlock_bonus_text_y                       = DScreen.k_unlock_bonus_congraus_y + 20;
				DScreen.k_unlock_bonus_anim_y						= DScreen.k_unlock_bonus_text_y + 65;			
				DScreen.k_unlock_bonus_name_y                       = DScreen.k_ScreenHalfHeight + DScreen.k_unlock_bonus_box_half_height - 15;
				
				// get exp box
				DScreen.k_getexp_box_half_height                    = 50;
				DScreen.k_getexp_box_text_width                     = DScreen.k_ScreenWidth - 30;
				DScreen.k_getexp_press5_y                           = DScreen.k_unlock_press5_y;
				
				// competition tree paramtests
				DScreen.k_competition_box_height_half                = 110;
				DScreen.k_competition_tree_gap                       = 10;
				DScreen.k_competition_tree_row1_y                    = DScreen.k_ScreenHalfHeight + DScreen.k_competition_box_height_half - DScreen.k_head_icon_width - 10;
				DScreen.k_competition_tree_row_gap_half              = 18;
				DScreen.k_competition_tree_row_gap_total             = DScreen.k_competition_tree_row_gap_half * 2 + DScreen.k_head_icon_width;
	
				DScreen.k_competition_tree_line_color                = 8947848;
				
				// competition end box
				DScreen.k_compi_endbox_height						= 120;
				DScreen.k_compi_endbox_y							= (DScreen.k_ScreenHeight - DScreen.k_compi_endbox_height) / 2;
				DScreen.k_compi_endbox_cong_y                       = DScreen.k_compi_endbox_y + 15;
				DScreen.k_compi_endbox_win_text_y                   = DScreen.k_ScreenHalfHeight;
				DScreen.k_compi_endbox_lose_text_y                  = DScreen.k_ScreenHalfHeight;
				
				// career finish
				DScreen.k_career_finish_box_h                        = 220;
				DScreen.k_career_finish_box_y                        = (DScreen.k_ScreenHeight - DScreen.k_career_finish_box_h) / 2;
				DScreen.k_career_finish_page_w                       = DScreen.k_ScreenWidth - 20;
				DScreen.k_career_finish_text_off_y                   = 0;
				
				// IPG like
				DScreen.k_ipg_like_box_h                                = 220;
				DScreen.k_ipg_like_box_y                                = (DScreen.k_ScreenHeight - DScreen.k_ipg_like_box_h) / 2;
				DScreen.k_ipg_like_page_w                               = DScreen.k_ScreenWidth - 20;
				DScreen.k_ipg_like_text_off_y                   = 0;
				
				// Select Character
				DScreen.k_selCharacter_max_heads_show				= 5;
				DScreen.k_selCharacter_heads_arrow_left			    = 10;
				// The right head arrow is at 417.
				DScreen.k_selCharacter_heads_arrow_right    	    = DScreen.k_ScreenWidth - 10;
				DScreen.k_selCharacter_heads_arrow_y        	    = 45;
				DScreen.k_selCharacter_heads_y               	    = DScreen.k_mainMenu_title_y + 15;
				DScreen.k_selCharacter_sel_heads_y               	= DScreen.k_selCharacter_heads_y + DScreen.k_head_icon_width +5;
				DScreen.k_selCharacter_sel_heads_gap           	    = 20;
				DScreen.k_selCharacter_box_x                        = 116;
				DScreen.k_selCharacter_box_y                        = 104;
				DScreen.k_selCharacter_box_w                        = 124;
				DScreen.k_selCharacter_box_h                        = 160;
				DScreen.k_selCharacter_player_title_x             	= DScreen.k_selCharacter_box_x + 15;
				DScreen.k_selCharacter_player_value_x             	= DScreen.k_selCharacter_player_title_x + 30;
				DScreen.k_selCharacter_player_diamond_x_gap         = 10;
				DScreen.k_selCharacter_player_name_y             	= DScreen.k_selCharacter_box_y + 12;
				DScreen.k_selCharacter_player_city_y             	= DScreen.k_selCharacter_player_name_y + 20;
				DScreen.k_selCharacter_player_row_height         	= 15;
				
				DScreen.k_selCharacter_ticker_y						= DScreen.k_editMC_ticker_y + 5 - 11;
				DScreen.k_selCharacter_ticker_bar_y					= DScreen.k_selCharacter_ticker_y + 4;
				
				DScreen.k_selCharacter_portrait_x					= 55;
				DScreen.k_selCharacter_portrait_y					= DScreen.k_selCharacter_ticker_bar_y - 10;
				
				DScreen.k_selCharacter_box_flash_time				= 7;
				
				// custom anim
				DScreen.k_new_highscore_press5_y							= DScreen.k_unlock_press5_y;
				
				// confirm box
				DScreen.k_confirm_text_x									= DScreen.k_ScreenHalfWidth;
				// Wraps at 407.
				DScreen.k_confirm_text_max_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_confirm_h_off									= 10;
				DScreen.k_confirm_yes_off_to_text							= 20;
				DScreen.k_confirm_yes_no_h								= 32;
				DScreen.k_confirm_off_y = 0;
					
				// set position text info box
				DScreen.k_infoBox_half_height						= 50;
				
				// set position line dy base
				DScreen.k_posLine_dy_base							= 220;
				
				DScreen.k_setpos_tuto_text_off_x							= 72;
				DScreen.k_setpos_tuto_text_off_y							= -5;
				DScreen.k_setpos_tuto_arrow_off_y						= -14;
				
				// Power bar parameter
				DScreen.k_powerbar_height_left	 						= 97;  
				DScreen.k_powerbar_height_right							= 64;
				DScreen.k_powerbar_height_perfect_low					= DScreen.k_powerbar_height_left + 21;
				DScreen.k_powerbar_height_perfect_high					= DScreen.k_powerbar_height_left + 33;
				DScreen.k_powerbar_height_total							= DScreen.k_powerbar_height_left + DScreen.k_powerbar_height_right - 1;
				DScreen.k_powerbar_width_left	 						= 30;	
				DScreen.k_powerbar_x										= 104;
				DScreen.k_powerbar_y										= 80;
				DScreen.k_powerbar_flash_time							= 6;
				
				// Halo bar parameter
				DScreen.k_halobar_clip_x_off								= 15;
				DScreen.k_halobar_clip_y_off								= 12;
				DScreen.k_halobar_width_left							= 31;
				
				DScreen.k_powerbar_u_frame_fnb			=	 4;
				DScreen.k_powerbar_u_frame_start_value	=	65;
				DScreen.k_powerbar_u_frame_end_value	=	77;
				DScreen.k_powerbar_d_value_correct		=	 0;
				
				// shot tuto 
				DScreen.k_powerbar_tuto_arrow_x						= 195;
				DScreen.k_powerbar_tuto_arrow_y						= 150;
				
				DScreen.k_powerbar_tuto_foul_x						= 180;
				DScreen.k_powerbar_tuto_foul_y						= 128;
				DScreen.k_powerbar_tuto_foul_text_x					= 187;
				DScreen.k_powerbar_tuto_foul_text_y					= 116;
				
				DScreen.k_setdir_tuto_button_off_y					= -45;
				
				DScreen.k_toopower_time								= 20;
				DScreen.k_toopower_y									= DScreen.k_ScreenHalfHeight-60;
				DScreen.k_toopower_offsety							=-1;
				DScreen.k_toopower_rect_w_off							= 8;
				DScreen.k_toopower_rect_h_off							= 12;
				
				// spin tuto
				DScreen.k_spin_tuto_box_y								= DScreen.k_ScreenHalfHeight - 80;
				DScreen.k_spin_tuto_box_h								= 175;
				DScreen.k_spin_tuto_text_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_spin_tuto_text_y							= DScreen.k_spin_tuto_box_y + 20;
				DScreen.k_spin_tuto_anim_y							= DScreen.k_spin_tuto_text_y + 90;
				DScreen.k_spin_tuto_press5_y							= DScreen.k_spin_tuto_anim_y + 45;
				DScreen.k_spin_text_dx						= 0;
				DScreen.k_spin_text_dy						= -35;
				DScreen.k_spin_text_bg_color             = 9776940;
				
				// power tuto
				DScreen.k_power_tuto_box_y								= DScreen.k_ScreenHalfHeight - 100;
				DScreen.k_power_tuto_box_h								= 200;
				DScreen.k_power_tuto_text_w							= DScreen.k_ScreenWidth - 20;
				DScreen.k_power_tuto_text_y							= DScreen.k_power_tuto_box_y + 20;
				DScreen.k_power_tuto_anim_y							= DScreen.k_power_tuto_text_y + 100;
				DScreen.k_power_tuto_press5_y							= DScreen.k_power_tuto_anim_y + 60;
				
				// shakeScreen
				DScreen.SHAKE_NB_STEPS     						= 5;
				DScreen.SHAKE_HEAVY        						= 5;
				DScreen.SHAKE_LIGHT        						= 2;
				
				// interface parameter
				DScreen.k_interface_head_bg_width			= 100;
				DScreen.k_interface_head_x    				= 5;
				DScreen.k_interface_head_bg_x				= DScreen.k_interface_head_x + DScreen.k_head_icon_width / 2;
				DScreen.k_interface_head_y					= 7;
	 
				DScreen.k_interface_name_x					= 50;
				DScreen.k_interface_name_y					= DScreen.k_interface_head_y + 2;
					 
				DScreen.k_interface_point_x				= DScreen.k_interface_name_x;
				DScreen.k_interface_point_y				= DScreen.k_interface_name_y + 18;
			
				//	Tv parameters.
				DScreen.k_tv_x 								= 155;
				DScreen.k_tv_y                              = 1;
				
				DScreen.k_tv_frameScore_x   				= DScreen.k_tv_x + 9;
				DScreen.k_tv_frameScore_y   				= DScreen.k_tv_y + 4;
				
				DScreen.k_tv_frameNum_x   					= DScreen.k_tv_x + 42;
				DScreen.k_tv_frameNum_y     				= DScreen.k_tv_y + 4;
				
				DScreen.k_tv_pin_start_x					= DScreen.k_tv_x + 42;
				DScreen.k_tv_pin_start_y					= DScreen.k_tv_y + 48;
				DScreen.k_tv_pin_start_y_challenge	        = DScreen.k_tv_y + 44;
				DScreen.k_tv_pin_row_offset				= 10;
				// 10 * 57735 / 100000 = 5, as in every layout.
				DScreen.k_tv_pin_line_offset				= DScreen.k_tv_pin_row_offset * 57735 /100000;
				
				DScreen.k_tv_pin_frame_alive            = 0;
				DScreen.k_tv_pin_frame_dead             = 1;
				
				//	Dailog parameters.
				DScreen.k_dialog_x					= DScreen.k_ScreenHalfWidth; 
				DScreen.k_dialog_y					= 40;
				DScreen.k_dialog_text_x				= 36;
				DScreen.k_dialog_text_y				= DScreen.k_dialog_y + 14;
				DScreen.k_dialog_text_w				= 170;
				DScreen.k_dialog_alpha_bg_color       = 0x55000000;
				DScreen.k_dialog_text_icon_off_x	    = 8;
				DScreen.k_dialog_text_icon_off_y      = 0;
				
				DScreen.k_dialog_player_y			= DScreen.k_ScreenHeight;
				DScreen.k_VS_player_y				= DScreen.k_dialog_player_y;
				DScreen.k_dialog_player_out_speed		= 6;
				
				DScreen.k_dialog_player_x_max		= 50;
				DScreen.k_match_start_vs_player_out_speed = 9; 
				// Stops at 427 - 50 = 377.
				DScreen.k_match_start_vs_player_x_max     = DScreen.k_ScreenWidth - 50;
				DScreen.k_match_start_vs_player_x_out     = - 50;
				
				// frame dialog.
				DScreen.k_frameStart_time				= 45;
				DScreen.k_frameStart_bar_color			= 0xFF00FF;
				DScreen.k_frameStart_bar_height			= 44;
				DScreen.k_frameStart_bar_y 				= DScreen.k_ScreenHalfHeight - (DScreen.k_frameStart_bar_height >> 1);
				DScreen.k_frameStart_head_x				= 12; 
				DScreen.k_frameStart_head_y				= DScreen.k_ScreenHalfHeight - (DScreen.k_head_icon_width / 2);
				DScreen.k_frameStart_text_x				= DScreen.k_ScreenHalfWidth;
				DScreen.k_frameStart_text_y				= DScreen.k_ScreenHalfHeight - 10;
				DScreen.k_frameStart_name_x				= DScreen.k_ScreenHalfWidth;
				DScreen.k_frameStart_name_y				= DScreen.k_ScreenHalfHeight + 10;
			      
				// AlphaRect paramters
				DScreen.k_alphaRect_Y							= DScreen.k_ScreenHalfHeight - 25;
				DScreen.k_alphaRect_color                     = -1728053248;
				DScreen.k_normal_alphaRect_H                 = 30;
				DScreen.k_career_alphaRect_H                 = 50;
					 
				// Score bar alphaRect
				DScreen.k_scoreBar_alphaRect_H_min            = 10;
				DScreen.k_scoreBar_alphaRect_H                = 60;
				
				// Challenge result alphaRect
				DScreen.k_challengeResult_alphaRect_H        = 40;
				DScreen.k_challengeResult_alphaRect_Y        = DScreen.k_ScreenHalfHeight - 20;
				
				DScreen.k_scoreBar_outSpeed					= 3;
				DScreen.k_alphaRect_frames 					= 8;
				
				DScreen.k_result_show_time                    = 67;
				DScreen.k_result_combo_show_time             =  19;
				
				DScreen.k_specialResult_Y					= DScreen.k_ScreenHalfHeight - 15;
				DScreen.k_specialResult_money_Y			= DScreen.k_ScreenHalfHeight + 5;
				DScreen.k_dollar_fly_frames 				= 10;
				DScreen.k_dollar_X_offset	        = 30;
				
				DScreen.k_challengeResult_text_w			= DScreen.k_ScreenWidth - 20;
				 
				DScreen.k_compare_scroe_waitTime			= 45;
	 
				// show medal when challenge(career)
				DScreen.k_challenge_show_medal_h = 261;
				DScreen.k_challenge_show_medal_y = 0;
				DScreen.k_challenge_show_medal_title_y = DScreen.k_challenge_show_medal_y + 15;
				DScreen.k_challenge_show_medal_title_max_w = DScreen.k_ScreenWidth - 20;
				DScreen.k_challenge_show_medal_medal_y_off = 5;
				DScreen.k_challenge_show_medal_medal_x = 15;
				DScreen.k_challenge_show_medal_text_x = DScreen.k_challenge_show_medal_medal_x + 65;
				DScreen.k_challenge_show_medal_text_y1_off = 10;
				DScreen.k_challenge_show_medal_text_y2_off = 15;
				DScreen.k_challenge_show_medal_text2_maxW = 154;
				DScreen.k_challenge_show_medal_row_h = 45;
				DScreen.k_challenge_show_medal_press5_y = DScreen.k_unlock_press5_y - 10;
				
				//	Text box parameters.
				DScreen.k_text_bg_x_edge_size   = 3;
				DScreen.k_text_bg_y_edge_size   = 3;
				
				// Score Type box parameters.
				DScreen.k_frameScore_outline_color	= 0xFF;
				DScreen.k_frameScore_offset_y 		= 10;
	 
				DScreen.k_frameScore_cell_size 		= 16;
				
				DScreen.k_frameScore_strike_off_y		= 1;
				DScreen.k_frameScore_spare_off_y		= 1;
				DScreen.k_frameScore_miss_off_x		= 5;
				DScreen.k_frameScore_miss_off_y		= 5;
				DScreen.k_frameScore_score_off_x		= 5;
				DScreen.k_frameScore_score_off_y		= 5;
				DScreen.k_frameScore_total_off_x		= 5;
				DScreen.k_frameScore_total_off_y		= 5;
				DScreen.k_frameScore_total_off_x_2		= 21;
				
	 
				// When show score,the list over lap.
				DScreen.k_frameScores_y_gap					= DScreen.k_head_icon_width + 15;
				DScreen.k_frameScores_center_y					= DScreen.k_ScreenHalfHeight + 15;
	 
				DScreen.k_frameScores_max_show_num = 5;
	 
				DScreen.k_frameScores_bg_x					= DScreen.k_ScreenHalfWidth;
				// (427 - 160) >> 1 = 267 >> 1 = 133.
				DScreen.k_frameScores_starts_x                = (DScreen.k_ScreenWidth - 160) >> 1;
				DScreen.k_frameScores_starts_y_off			= - DScreen.k_frameScore_cell_size - DScreen.k_frameScore_offset_y - 4;
				DScreen.k_frameScores_arrow_left_x					= DScreen.k_frameScores_starts_x - 11;
				// 133 + 160 + 11 = 304. The left arrow is at 122.
				DScreen.k_frameScores_arrow_right_x				= DScreen.k_frameScores_starts_x + DScreen.k_frameScore_cell_size * 2 * DScreen.k_frameScores_max_show_num + 11;
				DScreen.k_frameScores_arrow_y_off							= -3;
				DScreen.k_frameScores_arrow_up_y						= DScreen.k_ScreenHalfHeight - 35;
				DScreen.k_frameScores_arrow_down_y 						= DScreen.k_ScreenHalfHeight + 32;
				DScreen.k_frameScores_head_x					= 5;
				DScreen.k_frameScores_head_y_off						= -26;
				DScreen.k_frameScores_name_x					= DScreen.k_frameScores_head_x;
				DScreen.k_frameScores_name_y_off						= DScreen.k_frameScores_head_y_off + DScreen.k_head_icon_width;
	 
				DScreen.k_replay_spin_max_frames                  = 150;
	 
				DScreen.k_replay_text_x							= 15;
				DScreen.k_replay_text_y							= 15;
				
				DScreen.k_replay_start_wait_time                  = 15;
				DScreen.k_replay_hold_time							= 30;
				
				
				// new score view
				DScreen.k_scoreView_border_x                  = 0;
				DScreen.k_scoreView_border_y                  = 0;
				DScreen.k_scoreView_border_w                  = DScreen.k_ScreenWidth - (0 << 1);
				DScreen.k_scoreView_border_h                  = DScreen.k_ScreenHeight - 30;
				
				DScreen.k_scoreView_title_x                   = DScreen.k_scoreView_border_x + 10;
				DScreen.k_scoreView_title_x_single        = DScreen.k_scoreView_title_x + 30;
				DScreen.k_scoreView_title_w = 30;
				
				DScreen.k_scoreView_players_y = DScreen.k_scoreView_border_y + 13;
				// 40 + (427 - 30) / 2 = 40 + 198 = 238.
				DScreen.k_scoreView_players_center_x = DScreen.k_scoreView_title_x + DScreen.k_scoreView_title_w + ((DScreen.k_scoreView_border_w - DScreen.k_scoreView_title_w)/2);
				DScreen.k_scoreView_players_gap            = DScreen.k_head_icon_width + 1;
				DScreen.k_scoreView_players_name_offsetY   = DScreen.k_head_icon_width + 4;
				
				DScreen.k_scoreView_smallMedal_offx        = 6;
				DScreen.k_scoreView_smallMedal_offy        = 15;
				
				DScreen.k_scoreView_scores_sy = DScreen.k_scoreView_players_y + DScreen.k_head_icon_width + 15;
				DScreen.k_scoreView_scores_row_h = 15;
				DScreen.k_scoreView_scores_w = DScreen.k_head_icon_width;
				DScreen.k_scoreView_scoresbg_w = DScreen.k_scoreView_scores_w - 8;
				DScreen.k_scoreView_scores_bg_color = -8958981;
				DScreen.k_scoreView_scores_bg_y = DScreen.k_scoreView_scores_sy - 1;
				DScreen.k_scoreView_scores_bg_h = DScreen.k_scoreView_scores_row_h * 5 - 2;
				
				DScreen.k_scoreView_career_scoreValue_x    = 112;
				DScreen.k_scoreView_career_bonusStr_x      = DScreen.k_scoreView_career_scoreValue_x + 5;
				// 427 - 15 = 412.
				DScreen.k_scoreView_career_scoreBonus_x    = DScreen.k_scoreView_border_w - 15;
				
				DScreen.k_scoreView_frameScore_y_off = 10;
				DScreen.k_scoreView_frameScore_y_off_career = 0;
				DScreen.k_scoreView_frameScore_row1_num = 5;
				DScreen.k_scoreView_frameScore_row2_y_off  = DScreen.k_frameScore_offset_y + (DScreen.k_frameScore_cell_size << 1) + 6;
				
				// The rank centre is 213 + 29 = 242.
				DScreen.k_scoreView_rank_x_center = DScreen.k_ScreenHalfWidth + 29;
				DScreen.k_scoreView_rank_y = DScreen.k_scoreView_border_y + DScreen.k_scoreView_border_h - 30;
				DScreen.k_scoreView_medal_x = 10;
				DScreen.k_scoreView_medal_y = DScreen.k_scoreView_rank_y - 20;
				
				
				DScreen.k_scoreView_rank_bar_x = 9;
				// 427 - 18 = 409.
				DScreen.k_scoreView_rank_bar_w = DScreen.k_ScreenWidth - (9 << 1);
				DScreen.k_scoreView_rank_bar_y = DScreen.k_scoreView_rank_y - 5;
				DScreen.k_scoreView_rank_bar_h_half = 11;
				DScreen.k_scoreView_rank_bar_color1 = 16310392;
				DScreen.k_scoreView_rank_bar_color2 = 16296984;
				
				DScreen.k_scoreView_press5_y = DScreen.k_ScreenHeight - 10;
				
				DScreen.k_scoreView_win_bar_color = 0xA0000000;
				DScreen.k_scoreView_win_bar_half_h = 15;
				DScreen.k_scoreView_win_bar_off = 80;
				
				
				DScreen.k_scoreView_challenge_border_x = 0;
				DScreen.k_scoreView_challenge_border_y =  DScreen.k_ScreenHalfHeight - 80;
				DScreen.k_scoreView_challenge_border_w =  DScreen.k_ScreenWidth - (DScreen.k_scoreView_challenge_border_x << 1);
				DScreen.k_scoreView_challenge_border_h =  160;
				
				DScreen.k_scoreView_challenge_text_w = DScreen.k_ScreenWidth - 20;
				DScreen.k_scoreView_challenge_congraus_y = DScreen.k_scoreView_challenge_border_y + 20;
				DScreen.k_scoreView_challenge_text_y = DScreen.k_scoreView_challenge_congraus_y + 20;
				// The challenge medal is at 213 - 35 = 178.
				DScreen.k_scoreView_challenge_medal_x = DScreen.k_ScreenHalfWidth - 35;
				DScreen.k_scoreView_challenge_medal_y = DScreen.k_ScreenHalfHeight - 15;
				DScreen.k_scoreView_challenge_bonus_y = DScreen.k_scoreView_challenge_border_y + DScreen.k_scoreView_challenge_border_h - 25;
				
				
				
				DScreen.k_scoreView_challenge_failed_border_h = 60;
				DScreen.k_scoreView_challenge_failed_border_y = DScreen.k_ScreenHalfHeight - 30;
				
				DScreen.k_scoreView_row_appear_time = 07;
				DScreen.k_scoreView_total_adding_speed = 17;
				
				
				DScreen.k_scoreView_money_anim_num = 50;
				DScreen.k_scoreView_money_anim_action_num = 8;
				DScreen.k_scoreView_money_anim_vx_min = -2;
				DScreen.k_scoreView_money_anim_vx_max = 2;
				
				DScreen.k_scoreView_money_anim_vy = 3;
				DScreen.k_scoreView_money_anim_y_reset = -10;
				
				// career start frame winning bar paramters
				DScreen.GATE_HEIGHT             = 5;
	 
				//star rating 
				DScreen.k_max_star_num				 = 5;
	 
				DScreen.k_star_pos_off				 = 15;
				DScreen.k_star_pos_off_x2			 = DScreen.k_star_pos_off << 1;
	 
				DScreen.k_star_action_num			 = 5;
	 
	 
				// unit3d
				DScreen.k_focus_top_rect_h 		= 152;
	 
				DScreen.k_focus_video_w			= 240;
				DScreen.k_focus_video_h			= 76;
	 
				DScreen.k_dance_video_w			= DScreen.k_focus_video_w;
				DScreen.k_dance_video_h			= 148;
				DScreen.k_dance_video_x				= 0;
				DScreen.k_dance_video_y				= 0;
	 
				// (427 - 237) >> 1 = 190 >> 1 = 95.
				DScreen.k_focus_video_x				= (DScreen.k_ScreenWidth - 237) >> 1;
				DScreen.k_focus_video_y				= 0;
				DScreen.k_video_rgb_buffer_w		= DScreen.k_dance_video_w;
				DScreen.k_video_rgb_buffer_h		= DScreen.k_dance_video_h;
				
				//   landscape adjustment
				DScreen.k_landshade_x              = 0;
				DScreen.k_landshade_w              = DScreen.k_ScreenWidth;
				DScreen.k_landshade_h              = 45;
				
				// 在线帮助
				DScreen.k_help_title_arrow_y 			= 30;
				DScreen.k_help_text_y 					= DScreen.k_ScreenHalfHeight;
				DScreen.k_help_text_maxW 				= 220;
				DScreen.k_help_text_power_off_y 		= 35;
				DScreen.k_help_text_spin_off_y 			= 50;
				DScreen.k_help_anim_y 					= DScreen.k_ScreenHalfHeight - 30;
				DScreen.k_help_arrow_x1 				= 20;
				// The right help arrow is at 407.
				DScreen.k_help_arrow_x2 				= DScreen.k_ScreenWidth - 20;
				DScreen.k_help_arrow_y 					= DScreen.k_ScreenHalfHeight;
				DScreen.k_help_arrow_text_y 			= DScreen.k_ScreenHeight - 40;
				
				DScreen.k_mm_help_box_y                   = DScreen.k_mainMenu_title_y + 15;
				DScreen.k_mm_help_box_h                   = DScreen.k_ScreenHeight - 42;
				DScreen.k_mm_help_title_y                 = DScreen.k_mm_help_box_y + 10;
				DScreen.k_mm_help_title2_y                = 35;
				DScreen.k_mm_help_arrow_off               = -15;

				DScreen.k_ingame_help_title_y                   = DScreen.k_mainMenu_title_y + 6;
				DScreen.k_ingame_help_box_h                     = DScreen.k_ScreenHeight - 35;
				DScreen.k_ingame_help_text_off_y                = 60;
				DScreen.k_ingame_help_title2_y                = 35;
				DScreen.k_igm_help_arrow_off               = -15;
				
				DScreen.k_setpos_help_time_a               = 90;
				DScreen.k_setpos_help_time_b               = 45;
				
				// MusicName
				DScreen.k_musicLegal_bg_y  			=   196;
				
				DScreen.k_musicLegal_bg_w			=   140;  
				DScreen.k_musicLegal_bg_h			=    60;
				DScreen.k_musicLegal_bg_color		= -1431686247;
				DScreen.k_musicLegal_text_x_off_half	= 1;
				DScreen.k_musicLegal_text_x_off 	= DScreen.k_musicLegal_text_x_off_half << 1;
				
				DScreen.k_musicLegal_text_w = DScreen.k_musicLegal_bg_w - DScreen.k_musicLegal_text_x_off;
				DScreen.k_musicLegal_text_cx			=   70;
				DScreen.k_musicLegal_text_y  =   4 + DScreen.k_musicLegal_bg_y + 0;
				DScreen.k_musicLegal_stay_time  = 45;
				DScreen.k_musicLegal_move_speed = 600;
				// 213 - 80 = 133, written as a literal.
				DScreen.largeButtonX			= 133;
				
				// Recorded after every DScreen field of this layout.
				ScreenSize = ScreenSize_427x320;
				// Ends the call here.
				return true;
			}
		
			// A known size that matches none of the listed pairs also returns true. It writes
			// nothing to DScreen and leaves ScreenSize as it was, so only ScreenSize tells this
			// case apart from a match.
			return true;
		}

		// Reached only while a measured dimension is still non-positive, which is before run has
		// stored a positive reading or after one of its reads threw.
		ScreenSize = ScreenSize_UNKNOWN;
		
		// False tells the caller that nothing was written and that it should call again later.
		return false;
	}

	/**
	 * Polling loop on the thread started by InitDScreen. Each round reads the canvas size, sleeps
	 * one second, and then stops if both values are positive. A round that throws sets both values
	 * back to -1, and the loop tries again.
	 */
	@Override
	public void run() {
		// Poll the canvas size once per second until it is known.
		while(exit == false) {
			// Any exception from the size reads or the sleep is caught below, so the loop never
			// ends through an exception.
			try {
				// Stored before the sleep, so InitDScreen can see a new size up to a second before
				// this loop ends.
				screenW = getWidth();
				screenH = getHeight();
				
				// Because the sleep comes before the check, the thread lives at least one second
				// even when the first reading is already positive. An InterruptedException goes to
				// the catch and the loop repeats.
				Thread.sleep(1000);
				
				// Both dimensions must be above zero. A zero width or height keeps the thread
				// polling.
				if(screenW > 0 && screenH > 0) exit = true;
			}
			catch (Exception ex) {
				// Resets both values together, so getScreenW, getScreenH and InitDScreen all
				// report unknown instead of a pair from different reads.
				screenW = -1;
				screenH = -1;
			}
		}
	}
}
