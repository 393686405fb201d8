/*
 * Declares int constants: single-bit FLAG_ masks (1, 2, 4, 8, 32768 = 1 << 15) that can be OR-ed
 * without overlapping, PARAM_ indexes 0 to 2, and sizes 2 and 3 that span indexes 0–1 and 0–2.
 */
package com.solsatra.android.MBO2;

public interface DActor
{
    static final int ACTOR_POOL_SIZE = 10;
    static final int FLAG_ACTION_OVER = 2;
    static final int FLAG_DEAD = 32768;
    static final int FLAG_FLIP_X = 1;
    static final int FLAG_HIDE = 8;
    static final int FLAG_IS_LOOP = 4;
    static final int PARAM_INDEX_X = 0;
    static final int PARAM_INDEX_Y = 1;
    static final int PARAM_INDEX_Z = 2;
    static final int PARAM_SIZE_2D_ACTOR = 2;
    static final int PARAM_SIZE_ROOM_ACTOR = 3;
}
