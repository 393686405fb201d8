package com.solsatra.android.MBO2;

public class CActor implements DActor{

	int		m_flag;

	ASprite m_sprite;

	int 	m_actionID;
	int 	m_frameID;
	int 	m_frameTimer;

	short	m_parameters[];

	public CActor() {}

    public CActor( int numParam ) {
		m_parameters = new short[numParam];
	}

	public CActor( ASprite sprite ) {
		m_sprite = sprite;
		setAction( 0 );
	}

	static int s_actorPoolIndex;
	static CActor s_actorPool[];
	/**
	 * With pooling on and a pool present, reuses a slot flagged FLAG_DEAD, otherwise allocates. The
	 * copy restarts at frame 0 of the source's action.
	 */
	public static CActor clone( CActor sourceActor, boolean bUsePool ) {
		CActor newActor = null;

		if( bUsePool && s_actorPool != null ) {
			// Search the pool for a slot flagged as removed (FLAG_DEAD)
			int tries = 0;
			do {
				// The index starts at -1 after init or reset, so the first search checks slot 0.
				s_actorPoolIndex ++;
				s_actorPoolIndex %= ACTOR_POOL_SIZE;
				newActor = s_actorPool[s_actorPoolIndex];

				tries ++;
				if( tries > ACTOR_POOL_SIZE ) {
					CDebug._trace("Error! Actor Pool is full!!!!!!!!");
					newActor = new CActor();
					break;
				}

			} while( !newActor.testFlag( FLAG_DEAD ) );
		} 
		else {
			// Init new actor outside the pool
			newActor = new CActor();
		}

		// The slot counts as in use because init replaces its flags with the source's, so FLAG_DEAD
		// survives only if the source carries it.
		newActor.init( sourceActor.m_sprite, sourceActor.m_actionID, sourceActor.m_flag );
		if( sourceActor.m_parameters != null ) {
			int paramCount = sourceActor.m_parameters.length;
			// A long enough existing array is kept; entries past paramCount keep their old values.
			if( newActor.m_parameters == null || newActor.m_parameters.length < paramCount ) {
				newActor.m_parameters = new short[paramCount];
			}
			System.arraycopy( sourceActor.m_parameters, 0, newActor.m_parameters, 0, paramCount );
		}

		return newActor;
	}

	public static void deleteActorPool() {
		s_actorPool = null;
	}

	public static void initActorPool() {
		s_actorPoolIndex = -1;
		s_actorPool = new CActor[ACTOR_POOL_SIZE];
		for( int i=0; i<ACTOR_POOL_SIZE; i++ ) {
			s_actorPool[i] = new CActor();
			s_actorPool[i].setFlag( FLAG_DEAD );
		}
	}

	/**
	 * Requires initActorPool first. Slots are marked free but keep their contents.
	 */
	public static void resetActorPool() {
		s_actorPoolIndex = -1;
		for( int i=0; i<ACTOR_POOL_SIZE; i++ ) {
			s_actorPool[i].setFlag( FLAG_DEAD );
		}
	}

	public static void updatePoolActors() {
		for( int i=0; i<ACTOR_POOL_SIZE; i++ ) {
			if( !s_actorPool[i].testFlag( FLAG_DEAD ) ) {
				// Pooled actors must hold at least two parameters, read as x and y.
				short colParams[] = s_actorPool[i].m_parameters;
				short x = colParams[PARAM_INDEX_X];
				short y = colParams[PARAM_INDEX_Y];
				//! Update Pool Actors!
				s_actorPool[i].draw( CGame.s_g, x, y );
				/* Dismiss a finished actor */
				if( s_actorPool[i].testFlag( FLAG_ACTION_OVER ) ) {
					s_actorPool[i].setFlag( FLAG_DEAD ); 
				}
			}
		}
	}

	void clearFlag(int flag) {
		m_flag &= ~flag;
	}

	void draw( javax_microedition_lcdui_Graphics g, int x, int y ) {

		CDebug._assert( m_sprite != null );

		// FLAG_HIDE also freezes the animation, since updateAnimation is skipped.
		if ( testFlag( FLAG_HIDE ) ) {
			return;
		}

		int transFlag = 0;
		if( testFlag( FLAG_FLIP_X ) ) {
			transFlag = 1;
		}

		m_sprite.PaintAFrame( g, m_actionID, m_frameID, x, y, transFlag, 0, 0 );
		updateAnimation();
	}

	void drawAction( javax_microedition_lcdui_Graphics g, int actionID, int x, int y ) {
		/* change action! */
		if ( m_actionID != actionID ) {
			setAction( actionID );
		}
		draw( g, x, y );
	}

	/**
	 * Paints without advancing the animation, so one frame can be drawn several times per tick.
	 * FLAG_HIDE is not checked.
	 */
	void drawActionMultiTime( javax_microedition_lcdui_Graphics g, int actionID, int x, int y ) {
		if ( m_actionID != actionID ) {
			setAction( actionID );
		}

		int transFlag = 0;
		if( testFlag( FLAG_FLIP_X ) ) {
			transFlag = 1;
		}

		m_sprite.PaintAFrame( g, m_actionID, m_frameID, x, y, transFlag, 0, 0 );

	}

	void drawActionMultiTime( javax_microedition_lcdui_Graphics g, int actionID, int x, int y, boolean mirror ) {
		if ( m_actionID != actionID ) {
			setAction( actionID );
		}

		int transFlag = 0;
		if( mirror ) {
			transFlag = 1;
		}

		m_sprite.PaintAFrame( g, m_actionID, m_frameID, x, y, transFlag, 0, 0 );
	}

	
	void drawFrame( javax_microedition_lcdui_Graphics g, int actionID, int frameID, int x, int y, int transFlag ) {
		m_sprite.PaintAFrame( g, actionID, frameID, x, y, transFlag, 0, 0 );
	}

	void getRectForTouch( int[] collisionBox, javax_microedition_lcdui_Graphics g, int palatteIndex, int x, int y ) {
		int transFlag = 0;
		if( testFlag( FLAG_FLIP_X ) ) {
			transFlag = 1;
		}
		m_sprite.GetAFrameRect(collisionBox, m_actionID, m_frameID, x, y, transFlag, 0, 0);
	}

	
	void init( ASprite sprite, int actionID, int flag ) {
		CDebug._assert( sprite != null );
		m_sprite = sprite;
		m_flag = flag;
		setAction( actionID );
	}

	void setAction( int actionID ) {
		CDebug._assert( actionID >= 0 );
		clearFlag( FLAG_ACTION_OVER );
		m_actionID = actionID;
		m_frameID = 0;
		m_frameTimer = m_sprite.GetAFrameTime( m_actionID, m_frameID );
		int originTime = m_frameTimer;
		// Scale the frame time by 384/256
		m_frameTimer = (m_frameTimer * 384) >> 8;
		if( originTime == m_frameTimer ) { // scaling had no effect, double instead
			m_frameTimer = originTime<<1;
		}
		// Every new action loops until a zero frame time is met.
		setFlag( FLAG_IS_LOOP );
	}

	void setFlag(int flag) {
		m_flag |= flag;
	}

	void setPalette( int palette ) {
		m_sprite.SetCurrentPalette( palette );
	}

	boolean testFlag(int flag) {
		return (m_flag&flag) != 0;
	}

	
	static boolean s_bPauseUpdate;
	void updateAnimation() {
		
		if ( s_bPauseUpdate ) return;
		
		// The mask includes FLAG_ACTION_OVER, so it is always cleared here and stays set only for
		// the tick that ran past the last frame.
		if ( testFlag( FLAG_ACTION_OVER | FLAG_IS_LOOP ) ) {
			clearFlag( FLAG_ACTION_OVER );
		}

		m_frameTimer--;
		// A zero-length frame still shows for one tick, since the timer drops to -1 before
		// advancing.
		if ( m_frameTimer <= 0 ) {
			/* Change frame ID */
			m_frameID++;
			final int frameCount = m_sprite.GetAFrames( m_actionID );
			if ( m_frameID >= frameCount ) {
				setFlag( FLAG_ACTION_OVER );
				if ( testFlag( FLAG_IS_LOOP ) ) {
					m_frameID = 0;
				} else {
					// Without looping, the actor holds its last frame.
					m_frameID--;
				}
			}

			/* Fill the new timer */
			m_frameTimer = m_sprite.GetAFrameTime( m_actionID, m_frameID );
			int originTime = m_frameTimer;
			m_frameTimer = (m_frameTimer * 384) >> 8;
			if( originTime == m_frameTimer ) { // scaling had no effect, double instead
				m_frameTimer = originTime<<1;
			}

			// A zero frame time turns looping off, so the action stops on its last frame.
			if( m_frameTimer == 0 ) {
				clearFlag( FLAG_IS_LOOP );
			}
		}
	}

}
