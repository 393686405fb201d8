package com.solsatra.android.MBO2;
import java.io.DataInputStream;
import java.util.Random;

public class CGame extends DScreen implements Runnable, DKeyInput, DTextID, DGame, DBowling
{	
    static boolean s_isCursorMoving;
    static boolean m_isSoundOn;

	static int s_curLanguage;
    static int s_nextCity;
    static int s_curCity;
    static int s_cursorX;
    static int s_cursorY;
    static int prevCityX;
    
    static int s_tmp1;
	static int s_tmp2;
	static int s_timer;
	
	static Random rand;

	static String[] s_commonTexts;
	static String[] s_menuTexts;
	static int s_replay_option;
	public static final byte[] LANG_IDS;
	
	static  int X_FACTOR;
	
	//
	// TABLES FOR MATH FUNCTIONS
	//
		
	static int[] math_cosTable;
	static int[] math_sinTable;
	static int[] math_tanTable;
	static int[] math_sqrtTable;		
	
	static int math_bezierX;
	static int math_bezierY;
	static int math_bezierZ;
	
	static int[][] cityMapLoc; // map location of each city

	static CActor[] s_roomActors;
	static int s_roomNum;
	static DataInputStream s_currentInputStream;
	static javax_microedition_lcdui_Image[] s_roomImages;
	static ASprite[] s_sprites = new ASprite[ 37 ];
	static short[][] s_skillTestDatas;
	static int game_currentPlayer;
	static int s_matchPlayerNum;
	static int s_curMission;
	static byte[] s_conditions;
	static int s_conditionNum;
	static boolean s_hasMissionComplete;
	static int s_missionUnlockNum;
	static int s_newlyUnlockedCityID; // When finishing a mission, if a city is available to unlock at this moment.
	static int s_city_num;
	
	
	static void loadRoomActors( int roomIndex )
    {
        try
        {
            openPack( "/8.pak" );
            ReadOffsetTable();
            SkipToBlock( roomIndex );
            // Each actor record is 8 bytes: three shorts and two bytes.
            int count = GetBlockSize( roomIndex ) / 8;
            s_roomActors = new CActor[count];
            CActor actor;
            int type;
            int subType;
            // Reset before the loop so a room without a ball or pin leaves -1.
            s_playBallPinActorID = -1;
            s_playBallBallActorID = -1;
            for ( int i = 0; i < count; i++ )
            {
                actor = new CActor( 3 );
                s_roomActors[i] = actor;
                actor.m_parameters[0] = ReadShort();
                actor.m_parameters[1] = ReadShort();
                actor.m_parameters[2] = ReadShort();
                type = ReadByte() & 0xFF;
                subType = ReadByte() & 0xFF;
                // The type byte indexes s_sprites, so it must be below 37.
                actor.init( s_sprites[type], subType, 0 );
                if ( type == 1 )
                {
                    if ( subType == 0 )
                    {
                        s_playBallBallActorID = i;
                        actor.setFlag( 8 );
                    }
                    else if ( subType == 1 )
                    {
                        s_playBallPinActorID = i;
                    }
                }
                CDebug._trace( "s_playBallBallActorID=" + s_playBallBallActorID + " s_playBallPinActorID=" + s_playBallPinActorID );
            }
            closePack();
        }
        catch ( Exception ex )
        {
        }
    }

    static void loadRoomImages( int roomIndex )
    {
        try
        {
            openPack( "/7.pak" );
            ReadOffsetTable();
            // Each room owns an equal share of the 15 image blocks. For example, with s_roomNum 3,
            // room 2 reads blocks 10..14.
            int count = 15 / s_roomNum;
            s_roomImages = new javax_microedition_lcdui_Image[count];
            int startIndex = roomIndex * count;
            SkipToBlock( startIndex );
            for ( int i = 0; i < count; i++ )
            {
                int size = GetBlockSize( startIndex + i );
                ASprite sprite = LoadSprite( size, -1, 0 );
                int w = sprite.GetFrameWidth( 0 ) << 3;
                int h = sprite.GetFrameHeight( 0 ) << 1;
                s_roomImages[i] = javax_microedition_lcdui_Image.createImage( w, h );
                sprite.PaintAFrame( s_roomImages[i].getGraphics() , 0, 0, w >> 1, 0, 0, 0, 0 );
                // The sprite is baked into an Image, so it can be released at once.
                sprite.ReleaseAll();
            }
            closePack();
        }
        catch ( Exception ex )
        {
        }
    }

    static void loadSkillTestData( int stage )
    {
        try
        {
            openPack( "/9.pak" );
            ReadOffsetTable();
            SkipToBlock( 1 );
            s_skillTestDatas = new short[5][];
            int size;
            // skip the data of the previous stages
            for ( int i = 0; i != stage; i++ )
            {
                for ( int j = 0; j < 5; j++ )
                {
                    // Each entry is a count n followed by 2n+2 shorts, so skipping after the count
                    // takes (2n+2)*2 bytes. For example, n=4 skips 20 bytes.
                    Skip( ( ReadShort() * 2 + 2 ) * 2 );
                }
            }

            short val;
            for ( int i = 0; i < 5; i++ )
            {
                val = ReadShort();
                // The array holds the count plus 2n+2 shorts. For example, n=4 gives 11.
                size = val * 2 + 1 + 2;
                s_skillTestDatas[i] = new short[size]; //including velocity value
                s_skillTestDatas[i][0] = val;
                for ( int j = 1; j < size; j++ )
                {
                    s_skillTestDatas[i][j] = ReadShort();
                }
            }

            closePack();
        }
        catch ( Exception ex )
        {
        }
    }

    static short[] bowling_specialShot;
    static void loadSpecialShotData()
    {
        try
        {
            openPack( "/9.pak" );
            ReadOffsetTable();
            SkipToBlock( 0 );
            // Block size is in bytes, and each entry is a short.
            int size = GetBlockSize( 0 ) >> 1;
            bowling_specialShot = new short[size];
            for ( int i = 0; i < size; i++ )
            {
                bowling_specialShot[i] = ReadShort();
            }
            closePack();
        }
        catch ( Exception ex )
        {
        }
    }

    static void loadSpecialSpriteExitIGP()
    {
    }

    static int s_playBallPinActorID;
    static int s_playBallBallActorID;
    public static boolean pointerReleased;

    
    /**
     * Always returns exactly 6 chars, cutting longer names and padding shorter ones with spaces.
     * For example, "ab" becomes "ab    ".
     */
    static String makeNameToMaxLen( String name )
    {
        char[] chars = name.toCharArray();
        int length = chars.length;
        char[] charNew = new char[6];
        // copy the name and pad it with spaces
        for ( int i = 0; i < 6; i++ )
        {
            if ( i < length )
            {
                charNew[i] = chars[i];
            }
            else
            {
                charNew[i] = ' ';
            }
        }
        return new String( charNew );
    }

    static int mapXToScreen( int srcX, int player )
    {
        int x = srcX + player;

        // One map-width shift keeps x near the visible screen. Only a single wrap is applied.
        if ( x > DScreen.k_ScreenWidth )
        {
            x -= DScreen.k_worldMap_map_width;
        }
        else
        {
            if ( x + DScreen.k_worldMap_map_width < DScreen.k_ScreenWidth )
            {
                x += DScreen.k_worldMap_map_width;
            }
        }
        return x;
    }
	
	/*
	********************************************************************************
	* @fn math_adjust_atanx
	********************************************************************************
	*/
	static int math_adjust_atanx( int val, int fct_max )
	{
		if( val > 196 )
			{ return ( val + ( ( val-196 ) * 2 / fct_max ) ); }
		else
		if( val > 128 )
			{ return ( val - ( ( val-128 ) * 2 / fct_max ) ); }
		else
		if( val > 64 )
			{ return ( val + ( ( val-64 )  * 2 / fct_max ) ); }
		else
		if( val > 0 )
			{ return ( val - ( ( val-0 )   * 2 / fct_max ) ); }
		else
			{ return val; }
	}

	/*
	********************************************************************************
	* @fn math_adjust_atany
	********************************************************************************
	*/
	static int math_adjust_atany( int val, int fct_max )
	{
		if( val < 64 )
			{ return ( val + ( ( 64-val )  * 2 / fct_max ) ); }
		else
		if( val < 128 )
			{ return ( val - ( ( val-64 )  * 2 / fct_max ) ); }
		else
		if( val < 192 )
			{ return ( val + ( ( 192-val ) * 2 / fct_max ) ); }
		else
		if( val < 256 )
			{ return ( val - ( ( val-192 ) * 2 / fct_max ) ); }
		else
			{ return val; }
	}
	
	/*
	********************************************************************************
	* @fn math_atan
	********************************************************************************
	*/
	static int math_atan( int x, int y )
	{
		if( x > 0 )
		{
			if( y > 0 )
			{
				return ( prv_math_aatan( 0,  64, ( y * 256 ) / x ) );
			}
			
			if( y == 0 )
				return 0;
			
			return 256 - prv_math_aatan( 0,  64, -( y * 256 ) / x );
		}
		
		if( x == 0 )
		{
			if( y > 0 )
				return 64;
			
			if( y == 0 )
				return 0;
			
			return 192;
		}
		
		if( y > 0 )
		{
			return 128 - prv_math_aatan( 0,  64, -( y * 256 ) / x );
		}
		
		if( y == 0 )
			return 128;
		
		return prv_math_aatan( 128, 192,   ( y * 256 ) / x );
	}	
	
	/*
	********************************************************************************
	* @fn math_bezier2D
	********************************************************************************
	*/
	static void math_bezier2D( int x1, int y1, int x2, int y2, int x3, int y3, int t )
	{
		// quadratic bezier, t in [0..64]
		int tt  = t * t;
		int u   = 64 - t;
		int uu  = u * u;
		int ut  = u * t;
		math_bezierX = ( x1 * uu + x2 * 2 * ut + x3 * tt ) / 4096;
		math_bezierY = ( tt * y3 + ( ut * ( y2 * 2 ) + uu * y1 ) ) / 4096;
	}
	
	/*
	********************************************************************************
	* @fn math_bezier3D
	********************************************************************************
	*/
	static void math_bezier3D( int x1, int y1, int z1, int x2, int y2, int z2, int x3, int y3, int z3, int t )
	{
		// quadratic bezier, t in [0..64]
		int tt  = t * t;
		int u   = 64 - t;
		int uu  = u * u;
		int ut  = u * t;
		math_bezierX = ( x1 * uu + x2 * 2 * ut + x3 * tt ) / 4096;
		math_bezierY = ( y1 * uu + y2 * 2 * ut + y3 * tt ) / 4096;
		math_bezierZ = ( tt * z3 + ( ut * ( z2 * 2 ) + uu * z1 ) ) / 4096;
	}
	
	/*
	********************************************************************************
	* @fn math_cos
	********************************************************************************
	*/
	static int math_cos( int angle )
	{		
		// Masking wraps any int, negatives included, into 0..255, so -1 reads entry 255.
		return math_cosTable[ angle & 0xFF ];
	}
	
	/*
	********************************************************************************
	* @fn math_det
	********************************************************************************
	*/
	static int math_det( int x1, int y1, int x2, int y2 )
	{
		return ( ( x1*y2 )-( x2*y1 ) );
	}
	
	/*
	********************************************************************************
	* @fn math_distPointLine
	********************************************************************************
	*/
	static int math_distPointLineX;
	static int math_distPointLineY;
	
	static int math_distPointLine( int lineX1, int lineY1, int lineX2, int lineY2, int pointX, int pointY )
	{
		// get angle to x1,y1
		int a1 = math_atan( lineX2 - lineX1, lineY2 - lineY1 );
		// get distance to x1,y1
		int d1 = pointX - lineX1;
		int d2 = pointY - lineY1;
		int d = math_normPow( d1, d2 );
		d = math_sqrt( d );
		// get angle to current point
		a1 = Math.abs( a1 - math_atan( d1, d2 ) );
		// d1 and d2 carry the sin/cos table scale, so math_distPointLineX/Y carry that scale
		// twice.
		d1 = math_sin( a1 ) * d; // return this value
		d2 = math_cos( a1 ) * d;
		// now get angle of end point to x1,y1
		a1 = math_atan( lineX2 - lineX1, lineY2 - lineY1 );
		math_distPointLineX = math_cos( a1 ) * d2;
		math_distPointLineY = math_sin( a1 ) * d2;
		return d1;
	}
	
	/*
	********************************************************************************
	* @fn math_dotProduct
	********************************************************************************
	*/
	static int math_dotProduct( int x1, int y1, int x2, int y2 )
	{
		return ( x1 * x2 + y1 * y2 );
	}
	
	/*
	********************************************************************************
	* @fn math_init
	********************************************************************************
	*/

	static boolean math_init( String resourcePath )
	{
		try
		{
			int i = 0;
			
            openPack( resourcePath );
			ReadOffsetTable();
			
			//
			// Load math tables
			//
			
			// math_cos()
			if( math_cosTable != null )
			{
				// Drops the old table first so it can be reclaimed before the new one is
				// allocated.
				math_cosTable = null;	
			}
			
			math_cosTable = new int[ 256 ];
			for( i = 0; i < 256; i++ )
			{
				math_cosTable[ i ] = ReadByte() & 255 | ( ReadByte() & 255 ) << 8 | ( ReadByte() & 255 ) << 16 | ( ReadByte() & 255 ) << 24;
                math_cosTable[i] = MATH_ADJ( math_cosTable[i] );
            }
			
			// math_sin()
			if( math_sinTable != null )
			{
				math_sinTable = null;
			}
			
			math_sinTable = new int[ 256 ];
			for( i = 0; i < 256; i++ )
			{
				math_sinTable[ i ] = ReadByte() & 255 | ( ReadByte() & 255 ) << 8 | ( ReadByte() & 255 ) << 16 | ( ReadByte() & 255 ) << 24;
                math_sinTable[i] = MATH_ADJ( math_sinTable[i] );	
			}
			
			// math_tan()
			if( math_tanTable != null )
			{
				math_tanTable = null;
			}
			
			math_tanTable = new int[ 258 ];
			for( i = 0; i < 258; i++ )
			{
				math_tanTable[ i ] = ReadByte() & 255 | ( ReadByte() & 255 ) << 8 | ( ReadByte() & 255 ) << 16 | ( ReadByte() & 255 ) << 24;
				math_tanTable[ i ] = MATH_ADJ( math_tanTable[ i ] );
			}
			
			// math_sqrt()
			if( math_sqrtTable != null )
			{
				math_sqrtTable = null;
			}

			math_sqrtTable = new int[ 256 ];
			for( i = 0; i < 256; i++ )
			{				
				// Unlike the trig tables, sqrt entries are stored without MATH_ADJ.
				math_sqrtTable[ i ] = ReadByte() & 255 | ( ReadByte() & 255 ) << 8 | ( ReadByte() & 255 ) << 16 | ( ReadByte() & 255 ) << 24;
			}

			rand = new Random( System.currentTimeMillis() );
			
			
			closePack();
		}
		catch( Exception e )
		{		
			CDebug._trace("!!ERROR!!"+e+": math_init" );
			// On failure the tables may be partly filled and gc() is skipped.
			return false;
		}

		gc();			
		return true;
	}

	/*
	********************************************************************************
	* @fn math_norm
	********************************************************************************
	*/
	static int math_norm( int x, int y, int iteration )
	{
        int ret      = 1;
        int position = x * x + y * y;

        // Newton iteration starting from 1. For example, (3,4) gives 25: 1, 13, 7, 5, 5. An
        // iteration count of 0 returns 1.
        for( int i = 0; i < iteration; i++ )
        {
            ret = ( ret + ( position / ret ) ) / 2;
        }

        return ret;
    }

	/*
	********************************************************************************
	* @fn math_normPow
	********************************************************************************
	*/
    static int math_normPow( int x, int y )
    {
    	return x*x+y*y;
    }
    
	/*
	********************************************************************************
	* @fn math_quickSort
	********************************************************************************
	*/
	static void math_quickSort( int[] list, int lenght )
	{
		prv_math_q_sort( list, 0, lenght-1 );
	}
		
	/*
	********************************************************************************
	* @fn math_quit
	********************************************************************************
	*/
	static void math_quit()
	{
		math_cosTable  = null;
		math_sinTable  = null;
		math_tanTable  = null;
		math_sqrtTable = null;
		rand = null;
	}

	
	/*
	********************************************************************************
	* @fn math_rand
	********************************************************************************
	*/
	static int math_rand()
	{
		return rand.nextInt();		
	}
	
	/*
	********************************************************************************
	* @fn math_rand
	********************************************************************************
	*/
	static int math_rand( int minv, int maxv )
	{
		if( maxv == minv )
			return maxv;
		int r = rand.nextInt();
		if( r < 0 ) r *= -1;
		// Result lies in minv..maxv-1. For example, (3,7) gives 3..6. Equal bounds return maxv.
		return minv   + ( r % ( maxv-minv   ) );
	}
	
    static int math_intersectX;
    static int math_intersectY;

    /**
     * Returns 0 when the segments (x1,y1)-(x2,y2) and (x3,y3)-(x4,y4) miss, -1 when denom is 0,
     * and 1 when they cross, with the point left in math_intersectX/Y. Cheap bounding-box tests on
     * x and y reject first.
     */
    static int math_segmentIntersect( int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4 )
    {
        int ax = x2 - x1;
        int bx = x3 - x4;
        int xLow;
        // bounding box test on x
        if ( ax < 0 )
        {
            xLow = x2;
            // x2 now holds the larger x of the first segment for the box test only. ax keeps the
            // original direction for the intersection maths.
            x2 = x1;
        }
        else
        {
            xLow = x1;
        }
        if ( bx > 0 )
        {
            if ( x2 < x4 || x3 < xLow )
            {
                return 0;
            }
        }
        else if ( x2 < x3 || x4 < xLow )
        {
            return 0;
        }

        int ay = y2 - y1;
        int by = y3 - y4;
        int yLow;
        // bounding box test on y
        if ( ay < 0 )
        {
            yLow = y2;
            y2 = y1;
        }
        else
        {
            yLow = y1;
        }
        if ( by > 0 )
        {
            if ( y2 < y4 || y3 < yLow )
            {
                return 0;
            }
        }
        else if ( y2 < y3 || y4 < yLow )
        {
            return 0;
        }

        int cx = x1 - x3;
        int cy = y1 - y3;
        int alphaNum = by * cx - bx * cy;
        int denom = ay * bx - by * ax;
        // alphaNum/denom must lie in 0..1. Both signs of denom are tested so no division is needed
        // to reject.
        if ( denom > 0 )
        {
            if ( alphaNum < 0 || alphaNum > denom )
            {
                return 0;
            }
        }
        else if ( alphaNum > 0 || alphaNum < denom )
        {
            return 0;
        }

        int betaNum = cy * ax - cx * ay;
        if ( denom > 0 )
        {
            if ( betaNum < 0 || betaNum > denom )
            {
                return 0;
            }
        }
        else if ( betaNum > 0 || betaNum < denom )
        {
            return 0;
        }

        int result;
        if ( denom == 0 )
        {
            // collinear segments
            result = -1;
        }
        else
        {
            // rounded intersection point
            int numX = alphaNum * ax;
            // Adds half of denom before dividing so the result rounds to nearest instead of
            // truncating. For example, 7/2 becomes (7+1)/2 = 4.
            math_intersectX = x1 + ( numX + ( SAME_SIGNS( numX, denom ) ? denom / 2 : -denom / 2 ) ) / denom;
            int numY = alphaNum * ay;
            math_intersectY = ( numY + ( SAME_SIGNS( numY, denom ) ? denom / 2 : -denom / 2 ) ) / denom + y1;
            result = 1;
        }
        return result;
    }

	/*
	********************************************************************************
	* @fn math_sin
	********************************************************************************
	*/
	static int math_sin( int angle )
	{
		return math_sinTable[ angle & 0xFF ];
	}
	
	/*
	********************************************************************************
	* @fn math_sqrt
	********************************************************************************
	*/
    static int math_sqrt(int x) {
        // Table entries hold 16 times the square root of their index. The input is shifted right
        // by an even count to fit 0..255, and the result is shifted by half that count, so only
        // the top 8 bits of x count. For example, 10000 uses entry 10000>>6 = 156, halved.
        // Negative input returns 0.
        return (x >= 65536) ? ((x >= 16777216) ? ((x >= 268435456) ? ((x >= 1073741824) ? (math_sqrtTable[x >> 24] << 8) : (math_sqrtTable[x >> 22] << 7)) : ((x >= 67108864) ? (math_sqrtTable[x >> 20] << 6) : (math_sqrtTable[x >> 18] << 5))) : ((x >= 1048576) ? ((x >= 4194304) ? (math_sqrtTable[x >> 16] << 4) : (math_sqrtTable[x >> 14] << 3)) : ((x >= 262144) ? (math_sqrtTable[x >> 12] << 2) : (math_sqrtTable[x >> 10] << 1)))) : ((x >= 256) ? ((x >= 4096) ? ((x >= 16384) ? math_sqrtTable[x >> 8] : (math_sqrtTable[x >> 6] >> 1)) : ((x >= 1024) ? (math_sqrtTable[x >> 4] >> 2) : (math_sqrtTable[x >> 2] >> 3))) : ((x >= 0) ? (math_sqrtTable[x] >> 4) : 0));
    }

    static int math_sqrt2( long x )
    {
        // bitwise integer square root
        long op    = x;
        long res   = 0;
        long one   = 1L << 15;
        long shift = 15;

        while( one > 0 )
        {
            // Trial is (res+one)^2 - res^2, so op always equals x - res^2. Only 16 result bits are
            // tried, which limits exact results to x below 2^32.
            long trial = ( ( res << 1 ) + one ) << ( int )shift;
            if( op >= trial )
            {
                op  -= trial;
                res += one;
            }

            one >>= 1;
            shift--;
        }
        return ( int )res;
    }
	
	/*
	********************************************************************************
	* @fn math_tan
	********************************************************************************
	*/
	static int math_tan( int angle )
	{		
		// The table holds 258 entries, but the mask reaches only 0..255.
		return math_tanTable[ angle & 0xFF ];
	}
	
    
	static void missionUnlockItems( int missionID )
	{
        int type;
        int value;
        for ( int i = 0; i < 3; i++ )
        {
            // Mission fields 13..18 hold three (type, value) pairs, and type -1 marks an unused
            // pair.
            type = getMissionData( missionID, 13 + i * 2 );
            value = getMissionData( missionID, 13 + i * 2 + 1 );
            if ( type != -1 )
            {
                if ( type == 1 )
                {//city
                    // The value packs city*10+mode. For example, 42 gives city 4, mode 2.
                    int cityID = value / 10;
                    int modeID = value % 10;
                    // Checked before unlocking, so s_newlyUnlockedCityID is set only for a city
                    // that was still locked.
                    if ( isCityLocked( cityID ) )
                    {
                        s_newlyUnlockedCityID = cityID;
                    }
                    unlockCityMode( cityID, modeID );
                }
                else if ( type == 2 )
                {
                    unlockPlayer( value );
                }
                else if ( type == 3 )
                {
                    unlockBall( value );
                }
                else
                {
                    unlockBonus( value );
                }
                s_missionUnlockNum++;
            }
        }
	}
	
	/**
	 * Reads 6 bytes from offset i in the same order mission_SaveRecord writes them. Both must
	 * change together. The caller's offset is not advanced.
	 */
	static void mission_LoadRecord( byte[] b, int i )
	{
		s_curMission = b[i++];
		s_conditions[ 0 ] = b[i++];
		s_conditions[ 1 ] = b[i++];
		s_conditions[ 2 ] = b[i++];
		s_conditionNum = b[i++];
		s_hasMissionComplete = ( b[i++] == 1 );
	}
	
	static void mission_SaveRecord( byte[] b, int i )
	{
		// Stored as a byte, so only mission numbers up to 127 survive a save and reload unchanged.
		b[i++] = ( byte )s_curMission;
		b[i++] = s_conditions[ 0 ];
		b[i++] = s_conditions[ 1 ];
		b[i++] = s_conditions[ 2 ];
		b[i++] = ( byte )s_conditionNum;
		b[i++] = ( byte )( s_hasMissionComplete ? 1 : 0 );
	}
	
	static void mission_setRecordDefaultValue()
	{
		s_curMission = 0;
		for( int i = 0; i < 3; i++ )
		{
			// -1 marks an empty condition slot. s_conditions must already hold at least 3 entries.
			s_conditions[ i ] = -1;
		}
		s_conditionNum = 0;
		s_hasMissionComplete = false;
	}
	
	static void modifyAboutText()
	{
        String s;
        try
        {
            // Falls back to "1.0.0" if the property is absent or the call throws.
            s = GloftMBO2.s_midlet.getAppProperty( "MIDlet-Version" );
            if ( s == null )
            {
                s = "1.0.0";
            }
        }
        catch ( Exception ex )
        {
            s = "1.0.0";
        }
        s_menuTexts[1] = replaceString( s_menuTexts[1], "XXXX", s );
        s_menuTexts[1] = replaceString( s_menuTexts[1], "|AAAA", "" );
    }
	
	static String modifyTextForMenu( int textID, String string )
	{
		if( textID == 53 )
		{
			byte language = LANG_IDS[s_curLanguage];
			// Language id 3 takes a space before the colon.
			string += ( language == 3 ) ? " :" : ":";
			if( s_replay_option == 0 )
			{
				string += s_commonTexts[56];
			}
			else
			{
				string += s_commonTexts[57];
			}
		}
		if ( textID == 34 )
		{
			string += s_commonTexts[m_isSoundOn ? 54 : 55];
		}
		return string;
	}
	
	static void moveCityCursor( boolean ka )
	{
		int realCursorW = 0;
		int realCursorH = 0;
		int dir = 0;
		int diff = 0;
		boolean moveByLine = false;
		if( s_isCursorMoving == false )
		{
			if ( IsKeyPressed( 5 ) )
			{
				dir = 1;
			}
			else
			if ( IsKeyPressed( 8 ) )
			{
				dir = 2;
			}
            else if ( pointerReleased && !isPointerReset() )
            {
                for ( int i = 0; i < s_city_num; i++ )
                {
                    if ( insideRect( cityMapLoc[i] ) )
                    {
                        s_nextCity = i;

                        // A tapped city in the same column as the current one does not move the
                        // cursor.
                        if ( cityMapLoc[i][0] != cityMapLoc[s_curCity][0] )
                        {
                            if ( cityMapLoc[i][0] < cityMapLoc[s_curCity][0] )
                            {
                                dir = 1;
                            }
                            else
                            {
                                dir = 2;
                            }
                            moveByLine = true;
                            prevCityX = cityMapLoc[i][0];
                            pointerReset();
                        }
                        else
                        {
                            return;
                        }
                        break;
                    }
                }
            }
			
			if( moveByLine == false )
			{
				// Skipped when a tap already chose s_nextCity.
				s_nextCity = CGame.getNextCityByDir( dir, ka );
			}
			
			if( s_nextCity != s_curCity )
			{			
				// Cursor coordinates are 8.8 fixed point, so >>8 gives whole pixels.
				int curX = s_cursorX >> 8;
				int curY = s_cursorY >> 8;
				int nextX = CGame.getCityData(CGame.s_nextCity, 4);
				int nextY = CGame.getCityData(CGame.s_nextCity, 6);
				diff = nextX - curX;
				// wrap around the world map in the moving direction
				if ( dir == 1 && diff > 0 )
					diff -= k_worldMap_map_width;
				else if(dir == 2 && diff < 0)
					diff += k_worldMap_map_width;
				realCursorW = diff << 8;
				diff = nextY - curY;
				realCursorH = diff << 8;
				diff = CGame.getDistance(realCursorW, realCursorH);
				diff = ( diff + 128 ) / k_city_move_speed;
				// At least one step, which also keeps the divisions below from dividing by zero.
				if ( diff == 0 )
				{
					diff = 1;
				}
				// Per-frame steps truncate, so the final position is snapped with setCursorOnCity.
				s_tmp1 = ( realCursorW / diff );
				s_tmp2 = ( realCursorH /diff );
				s_timer = diff;
				s_isCursorMoving = true;
			}
		}
		else
		{
			s_cursorX += s_tmp1;
			s_cursorY += s_tmp2;
			if ( s_timer-- <= 0 )
			{
				// cursor has moved well
				s_curCity = s_nextCity;
				setCursorOnCity( s_curCity );
				s_isCursorMoving = false;
				PlaySound( 2 );
			}
		}
	}
	
	static boolean needCompareScore()
	{
		// True only on the second player's turn of a 2-player match.
		return ( s_matchPlayerNum == 2 && game_currentPlayer == 1 );
	}

    final static int newPinStatus( int pinIndex )
    {
        // The first two shorts of the special-shot block come before the per-pin values.
        return bowling_specialShot[pinIndex + 2];
    }

    static void normaliseDirection()
    {
        // Length comes from the unscaled vector, so X_FACTOR stretches X after normalising.
        int len = math_sqrt( math_normPow( bowling_directionX, bowling_directionY ) );
        bowling_directionX *= X_FACTOR;
        bowling_directionX = I2F( bowling_directionX ) / len;
        bowling_directionY = I2F( bowling_directionY ) / len;
    }
    
    static int bowling_directionX;
    static int bowling_directionY;

    static void openPack( String assetName )
    {
        // Only one pack is open at a time, since all readers share s_currentInputStream.
        closePack();
        s_currentInputStream = new DataInputStream( Resources.getResourceAsStream( assetName ) );
        try
        {
            // The first byte of every pack is read and discarded before the offset table.
            ReadByte();
        }
        catch( Exception ex ) {}
    }
}
