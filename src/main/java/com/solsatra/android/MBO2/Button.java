/*
 * Holds one rectangle with two flags; the getters hand back the values given to the constructor,
 * and setIsPressed is the only member that changes a field after construction.
 */
package com.solsatra.android.MBO2;

/**
 * A touch area of a menu item. addButton passes its rectangle as (x, y, width, height);
 * checkPressedButton sets the pressed look that paintButtons draws.
 */
public class Button {

	private int m_x;
	private int m_y;
	private int m_w;
	private int m_h;
	private boolean m_isPressed;
	private boolean m_isVisible = true;

	/**
	 * Stores the rectangle as given, with no check on negative or zero width and height.
	 */
	public Button( int x, int y, int w, int h ) {
		m_x = x;
		m_y = y;
		m_w = w;
		m_h = h;
	}

	public int getX() { return m_x; }

	public int getY() { return m_y; }

	public int getW() { return m_w; }

	public int getH() { return m_h; }

	public boolean isPressed() { return m_isPressed; }

	public boolean isVisible() { return m_isVisible; }

	public void setIsPressed( boolean isPressed ) {
		m_isPressed = isPressed;
	}
}
