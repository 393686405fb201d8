package com.solsatra.android.MBO2;

/**
 * Stand-in for the in-game promotion service ("More games", an ad service that shows other
 * products), which is not part of this project and is not rebuilt. It has only the static members
 * CGame calls. It offers the "More games" menu entry, shows a plain screen saying that there are no
 * other games, and is left with the back key or a tap. It opens no URL and makes no network call.
 */
class IGP {
	// key code CGame.UpdateIGP passes for the back key
	private static final int KEY_BACK = 26;

	private static int s_width;
	private static int s_height;
	// set by a pointer release not yet consumed by CGame, cleared by the next update
	private static boolean s_tapped;

	static void initialize(GloftMBO2 midlet, CGame game, int width, int height) {
		s_width = width;
		s_height = height;
	}

	// 0 asks CGame for menu item 10 in the third main-menu slot (-1 would keep MAIN_MENU as it is)
	static int getMenuEntry() {
		return 0;
	}

	static boolean IsAvailable() {
		return true;
	}

	static void enterIGP(String title, int language) {
		s_tapped = false;
	}

	// returns true when the user leaves the screen
	static boolean update(int key) {
		boolean left = key == KEY_BACK || s_tapped;
		s_tapped = false;
		return left;
	}

	static void paint(javax_microedition_lcdui_Graphics g) {
		g.setClip(0, 0, s_width, s_height);
		g.setColor(0);
		g.fillRect(0, 0, s_width, s_height);
		CGame.s_fontMain.DrawString(g, "No other games", s_width >> 1, s_height >> 1, 3);
	}

	static void updatePointerPressed(int x, int y) {
	}

	static void updatePointerDragged(int x, int y) {
	}

	// CGame marks a consumed pointer event with x = y = -1 (see CGame.isPointerReset)
	static void updatePointerReleased(int x, int y) {
		s_tapped = x != -1 || y != -1;
	}

	// The pictures of the service are not used by the plain screen.
	static void setSolsatraLogo(javax_microedition_lcdui_Image logo) {
	}

	static void setSoftKeyIcons(javax_microedition_lcdui_Image left, javax_microedition_lcdui_Image right) {
	}

	static void setSoftKeyBackground(javax_microedition_lcdui_Image image, boolean blink) {
	}

	static void setArrowIcon(javax_microedition_lcdui_Image left, javax_microedition_lcdui_Image right, boolean blink) {
	}

	static void setSplashImage(javax_microedition_lcdui_Image image, int index) {
	}
}
