package com.solsatra.android.MBO2;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling {
	static ASprite[] s_sprites = new ASprite[ 37 ];
	
	static String[] s_commonTexts;
	static String[] s_menuTexts;

	static CActor[] s_stars;

	//*-------------------------- ticker -----------------------
	static String s_tickerText;
	static int s_tickerLength, s_tickerPos;
	
	// ------------------------------ soft key ------------------------------
	public static int[] leftSoftKey;
	public static int[] rightSoftKey;
	public static int[] midSoftKey;
	
	static ASprite s_fontMain, s_fontSmall;
	static javax_microedition_lcdui_Graphics s_g;
	static int s_star_old_w, s_star_old_h;
	static int s_frameCount;
	static boolean s_hasBottomBar = false;
	
	static boolean isPauseKey = false;
	static boolean m_leftSoftKey = false;
	static boolean m_rightSoftKey = false;
	static boolean m_midSoftKey = false;
	
	/**
	 * Only text 51, 21 or 46 on the left clears isPauseKey; any other left text sets it. The soft
	 * key flags are only ever set to true here, never cleared.
	 */
	static void drawSoftKeyCommand( String left, String right )
	{		
		if (left != null)
		{
			m_leftSoftKey = true;
			if( (left.equals( s_commonTexts[51] ))
					|| (left.equals( s_commonTexts[21] )||(left.equals( s_commonTexts[46] ))))
			{
                isPauseKey = false;
			}
			
			else
			{
				    isPauseKey = true;
			}
		}
        
        if (right != null)
        {
        	
        	// Right text 52 or 53 leaves m_rightSoftKey unchanged.
        	if(!right.equals(s_commonTexts[52]) && !right.equals(s_commonTexts[53]))
        	{
        			m_rightSoftKey = true;
        	}
    		
        }
		
		// The palette is saved and restored so the caller's font palette is unchanged.
		int oldFont = s_fontSmall.GetCurrentPalette();
		s_fontSmall.SetCurrentPalette(0);

		int softKeyOffY = k_softKeyOffY;
		if( s_hasBottomBar )
			softKeyOffY += k_bottomBar_height;

		if( left != null )
		{
			// While the key is pressed, frame 21 (right: 22) replaces the normal frame 11 (right:
			// 12).
			if(isPointerPressedOrDragged( leftSoftKey ))
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 21, 0, 0, s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height
							: k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 11, 0, 0, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			
			s_fontSmall.DrawString( s_g, left, k_softKeyOffX, k_ScreenHeight - softKeyOffY, 33 );
		}

		if( right != null )
		{
			if(isPointerPressedOrDragged( rightSoftKey ))  
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 22, 0, k_ScreenWidth, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 12, 0, k_ScreenWidth, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}

			s_fontSmall.DrawString( s_g, right, k_ScreenWidth - k_softKeyOffX - 1, k_ScreenHeight - softKeyOffY,
					33 );
		}
		s_fontSmall.SetCurrentPalette( oldFont );

		// move the touch rectangles onto the drawn soft keys
		//leftSoftKey[0]; left rect, left side
		//leftSoftKey[1]; top rect, top side
		if( left != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( leftSoftKey, 11, 0, 0, s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			// Rect is [left, top, right, bottom]; moving top and bottom up by height - 10 puts the
			// bottom 10 px below the old top (top 400, bottom 440 becomes 370..410).
			int xO = leftSoftKey[3] - leftSoftKey[1];	
			leftSoftKey[1] =  leftSoftKey[1] - (xO - 10);
			leftSoftKey[3] =  leftSoftKey[3] - (xO - 10);
		}

		if( right != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( rightSoftKey, 12, 0, k_ScreenWidth - 2 , s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			int xO = rightSoftKey[3] - rightSoftKey[1];
			int wO = rightSoftKey[2] - rightSoftKey[0];	

			rightSoftKey[1] =  rightSoftKey[1] - (xO - 10);
			rightSoftKey[3] =  rightSoftKey[3] - (xO - 10);	
			// The right key is also moved left by its own width, so its new right edge is the old
			// left edge.
			rightSoftKey[0] =  rightSoftKey[0] - wO;
			rightSoftKey[2] =  rightSoftKey[2] - wO;
		}
	}
	
	
	/**
	 * Same as drawSoftKeyCommand, plus an optional middle key drawn 40 px left of the screen
	 * centre.
	 */
	static void drawSoftKeyCommand1( String left, String mid,String right )
	{		
		if (left != null)
		{
			m_leftSoftKey = true;
			if( (left.equals( s_commonTexts[51] ))
					|| (left.equals( s_commonTexts[21] )||(left.equals( s_commonTexts[46] ))))
			{
                isPauseKey = false;
			}
			
			else
			{
				    isPauseKey = true;
			}
		}
        
        if (right != null)
        {
        	
        	if(!right.equals(s_commonTexts[52]) && !right.equals(s_commonTexts[53]))
        	{
        			m_rightSoftKey = true;
        	}
    		
        }
        
        if (mid != null)
        {
        	m_midSoftKey = true;
        }
		
		int oldFont = s_fontSmall.GetCurrentPalette();
		s_fontSmall.SetCurrentPalette(0);

		int softKeyOffY = k_softKeyOffY;
		if( s_hasBottomBar )
			softKeyOffY += k_bottomBar_height;

		if( left != null )
		{
			if(isPointerPressedOrDragged( leftSoftKey ))
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 21, 0, 0, s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height
							: k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 11, 0, 0, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			
			s_fontSmall.DrawString( s_g, left, k_softKeyOffX, k_ScreenHeight - softKeyOffY, 33 );
		}

		if( right != null )
		{
			if(isPointerPressedOrDragged( rightSoftKey ))  
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 22, 0, k_ScreenWidth, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 12, 0, k_ScreenWidth, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}

			s_fontSmall.DrawString( s_g, right, k_ScreenWidth - k_softKeyOffX - 1, k_ScreenHeight - softKeyOffY,
					33 );
		}
		
		if( mid != null )
		{
			if(isPointerPressedOrDragged( midSoftKey ))  
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 21, 0, k_ScreenHalfWidth-40, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}
			else
			{
				if( s_sprites[ 6 ] != null )
					s_sprites[ 6 ].PaintAFrame( s_g, 11, 0, k_ScreenHalfWidth-40, s_hasBottomBar ? k_ScreenHeight
							- k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			}

			s_fontSmall.DrawString( s_g, mid, k_ScreenHalfWidth + k_softKeyOffX-40, k_ScreenHeight - softKeyOffY,
					33 );
		}
		s_fontSmall.SetCurrentPalette( oldFont );

		// move the touch rectangles onto the drawn soft keys
		//leftSoftKey[0]; left rect, left side
		//leftSoftKey[1]; top rect, top side
		if( left != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( leftSoftKey, 11, 0, 0, s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			int xO = leftSoftKey[3] - leftSoftKey[1];	
			leftSoftKey[1] =  leftSoftKey[1] - (xO - 10);
			leftSoftKey[3] =  leftSoftKey[3] - (xO - 10);
		}

		if( right != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( rightSoftKey, 12, 0, k_ScreenWidth - 2 , s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			int xO = rightSoftKey[3] - rightSoftKey[1];
			int wO = rightSoftKey[2] - rightSoftKey[0];	

			rightSoftKey[1] =  rightSoftKey[1] - (xO - 10);
			rightSoftKey[3] =  rightSoftKey[3] - (xO - 10);	
			rightSoftKey[0] =  rightSoftKey[0] - wO;
			rightSoftKey[2] =  rightSoftKey[2] - wO;
		}
		
		if( mid != null ){
			if( s_sprites[6] != null)
				s_sprites[6].GetAFrameRect( midSoftKey, 12, 0, (k_ScreenWidth - 2) >> 1 , s_hasBottomBar ? k_ScreenHeight - k_bottomBar_height : k_ScreenHeight, 0, 0, 0 );
			// The middle key uses height - 8 and width - 38 instead, so it moves up and left by
			// different amounts than the side keys.
			int xO = midSoftKey[3] - midSoftKey[1] - 8;
			int wO = midSoftKey[2] - (midSoftKey[0] + 38);	

			midSoftKey[1] =  midSoftKey[1] - (xO - 10);
			midSoftKey[3] =  midSoftKey[3] - (xO - 10);	
			midSoftKey[0] =  midSoftKey[0] - wO;
			midSoftKey[2] =  midSoftKey[2] - wO;
		}
	}
	
	static void drawSplash()
	{
		// ScreenSize 0 and 1 both use sprite 29, 3 uses 28, and every other value uses 27.
		if (AndroidDetection.ScreenSize == 0)
		{
			s_sprites[29].PaintAFrame(s_g, 0, 0, 0, 0, 0, 0, 0);
		}
		else if (AndroidDetection.ScreenSize == 1)
		{
			s_sprites[29].PaintAFrame(s_g, 0, 0, 0, 0, 0, 0, 0);
		}
		else if(AndroidDetection.ScreenSize==3)
			s_sprites[28].PaintAFrame(s_g, 0, 0, 0, 0, 0, 0, 0);
		
		else
			s_sprites[27].PaintAFrame(s_g, 0, 0, 0, 0, 0, 0, 0);
	}

	static void drawStarEffect( int offx, int offy, int w, int h ) 
	{		
		int i;
		for( i = 0; i < k_max_star_num; i++ )
		{
			// reposition stars when the area changes or the star is hidden
			if( s_star_old_w != w || s_star_old_h != h || s_stars[i].testFlag(2))
			{
				// Random position inset by k_star_pos_off from the area's corner, across a range
				// of w - k_star_pos_off_x2.
				s_stars[i].m_parameters[0] = (short) ( k_star_pos_off + offx + math_rand( 0 , w - k_star_pos_off_x2));
				s_stars[i].m_parameters[1] = (short) ( k_star_pos_off + offy + math_rand( 0, h - k_star_pos_off_x2));		
			}	
			s_stars[i].draw( s_g,  s_stars[i].m_parameters[0] ,  s_stars[i].m_parameters[1] );
		}		
		// The size is stored only after the loop, so every star is repositioned in the call where
		// the area changes.
		s_star_old_w = w;
		s_star_old_h = h;
	}

	static void drawTextBgRect( ASprite f, String text, int x, int y, int col )
	{
		f.UpdateStringSize( text );
		int w = ASprite._text_w;
		int h = ASprite._text_h;

		// The box is centred on x, y: a 60 px text with edge 4 gives 68 px, starting at x - 34.
		w += k_text_bg_x_edge_size << 1;
		h += k_text_bg_y_edge_size << 1;

		s_g.setColor( col );
		s_g.fillRect( x - ( w >> 1 ), y - ( h >> 1 ), w, h );
	}


	static void drawTicker (  int x, int y, int w, int h )
	{
		if( s_tickerText != null )
			drawTicker( s_tickerText, x, y, w, h );
	}

	static void drawTicker ( String txt,int x, int y, int w, int h )
	{
		// A null text clears the ticker and draws nothing.
		if (txt == null)
		{
			setTicker(null);
			return;
		}

		if(s_tickerText == null  || !s_tickerText.equals(txt ))
		{
			setTicker( txt );
		}

		// s_tickerPos is 8.8 fixed point, so the text starts at the right edge of the area and
		// moves left by s_tickerPos >> 8 pixels.
		int _x = x + w - (s_tickerPos >> 8);

		// The clip is saved and restored so the ticker clip does not cut off later drawing.
		int clipX = s_g.getClipX();
		int clipY = s_g.getClipY();
		int clipWidth = s_g.getClipWidth();
		int clipHeight = s_g.getClipHeight();

		s_g.setClip(x, 0, w, k_ScreenHeight);

		s_fontSmall.DrawString(s_g, s_tickerText, _x, y, 20);

		s_g.setClip(clipX, clipY, clipWidth, clipHeight);

		// Fixed point with 8 fraction bits: k_tickerOutSpeed is used while s_tickerPos >> 7 is
		// below w, i.e. for the first w/2 pixels of travel (w = 100 gives 50 px), then
		// k_tickerSpeed.
		s_tickerPos += (s_tickerPos >> 7 < w) ? k_tickerOutSpeed : k_tickerSpeed;

		// restart once the text has scrolled fully past the area
		int maxPingPong = s_tickerLength + (w << 8);
		if (s_tickerPos >= maxPingPong)
		{
			s_tickerPos = 0;
		}
	}
	
	static void drawUnlock( int type, int bonus, String text )
	{	
		paintWorldMap();
		
		// Type 4 uses the larger bonus layout with title, icon and name; other types show the text
		// alone.
		if( type == 4 )
		{
			drawColorRectBox(0, k_ScreenHalfHeight - k_unlock_bonus_box_half_height, k_ScreenWidth, k_unlock_bonus_box_half_height << 1, true );
			
			s_fontMain.DrawString( s_g, s_commonTexts[ 22 ], k_ScreenHalfWidth, k_unlock_bonus_congraus_y, 17 );
			
			s_fontSmall.DrawPage( s_g, text, k_ScreenHalfWidth, k_unlock_bonus_text_y, k_unlock_box_text_width, 17 );
			
			s_sprites[33].PaintAFrame( s_g, getBonusData(bonus, 1), 0, k_ScreenHalfWidth, k_unlock_bonus_anim_y, 0, 0, 0 );
			
			s_fontSmall.SetCurrentPalette( 1 );
			s_fontSmall.DrawPage( s_g, s_menuTexts[ getBonusData(bonus, 0) ], k_ScreenHalfWidth, k_unlock_bonus_name_y, k_unlock_box_text_width, 33 );
			s_fontSmall.SetCurrentPalette( 0 );
		}
		else
		{
			drawColorRectBox(0, k_ScreenHalfHeight - k_unlock_box_half_height, k_ScreenWidth, k_unlock_box_half_height << 1, true );
			
			s_fontSmall.DrawPage( s_g, text, k_ScreenHalfWidth, k_ScreenHalfHeight, k_unlock_box_text_width, 3 );
		}

		// The prompt blinks on the frame counter and stays hidden while actor updates are paused.
		if( s_frameCount % k_blink_text_time_a > k_blink_text_time_b && !CActor.s_bPauseUpdate) {
			s_fontSmall.DrawString( s_g, s_commonTexts[ 63 ], k_ScreenHalfWidth, k_unlock_press5_y, 33 );
		}
	}
			
}
