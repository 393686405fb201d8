/*
 * Holds the layout, timing and color table for a 480 by 320 canvas as static int fields, so the
 * values can be read without creating an instance. Most positions are built from the screen size,
 * the half sizes or earlier fields, and Java runs these static initializers once, top to bottom,
 * when the class is first initialized. Each derived field keeps the value its sources had at that
 * moment. Because none of the fields is final, assigning a new width or height later leaves every
 * dependent field at its old number unless it is recomputed too.
 */
package com.solsatra.android.MBO2;

public class DScreen
        extends javax_microedition_lcdui_Canvas {

    /**
     * Base of the layout: many fields below are computed from this width or the height on the next
     * line, directly or through the half sizes.
     */
    public static int k_ScreenWidth = 480;
    public static int k_ScreenHeight = 320;
    /**
     * Integer division gives 320 / 2 = 160 here and 480 / 2 = 240 on the next line; an odd size
     * drops the half pixel, so 321 would also give 160.
     */
    public static int k_ScreenHalfHeight = k_ScreenHeight / 2;
    public static int k_ScreenHalfWidth = k_ScreenWidth / 2;
    public static int k_softKeyOffX = 35;
    public static int k_softKeyOffY = 6;
    public static int k_mainFontLineSpacing = 7;
    public static int k_mainFontCharSpacing = 0;
    public static int k_smallFontLineSpacing = 7;
    public static int k_smallFontCharSpacing = 0;
    public static int k_tickerSpeed = 318;
    public static int k_tickerOutSpeed = 1700;
    public static int k_color_rect_c1 = 824;
    public static int k_color_rect_c2 = 8127597;
    public static int k_blink_text_time_a = 12;
    public static int k_blink_text_time_b = 3;
    public static int k_alpha_interface = 160;
    public static int k_alpha_ingame = 160;
    public static int k_alpha_menu = 128;
    public static int k_color_effect = 16777215;
    public static int k_color_halo = 16777215;
    public static int k_color_haloBar = 16777215;
    /**
     * 480 * 3 = 1440, then 1440 / 4 = 360. Multiplying first matters, because writing the factor
     * as 3 / 4 would evaluate to 0 in integer arithmetic.
     */
    public static int k_legal_max_width = k_ScreenWidth * 3 / 4;
    public static int k_bottomBar_height = 18;
    /**
     * 320 - 13 = 307, measured up from the bottom edge so it follows any change to the height made
     * before class initialization.
     */
    static int k_bottom_text_y = k_ScreenHeight - 13;
    /**
     * 320 - 30 = 290.
     */
    public static int k_Splash_AnyKeyY = k_ScreenHeight - 30;
    public static int k_mainMenu_title_y = 5;
    public static int k_mainMenu_bg_x = 0;
    public static int k_mainMenu_bg_y = 0;
    public static int k_mainMenu_maxVisibleItemNum = 4;
    public static int k_mainMenu_item_startY = 90;
    public static int k_mainMenu_igpnew_offsety = -5;
    public static int k_mainMenu_igpnew_offsetx = -128;
    public static int k_mainMenu_igpnew_offsetx_on = 0;
    /**
     * Both this and the next field copy the half width, 240, once at initialization.
     */
    public static int k_mainMenu_bar_offsetx = k_ScreenHalfWidth;
    public static int k_mainMenu_arrow_x = k_ScreenHalfWidth;
    public static int k_mainMenu_arrow_offsety = 41;
    public static int k_mainMenu_alphaBG_h = 128;
    public static int k_mainMenu_alphaBG_y = 127;
    public static int k_mainMenu_alphaBG_color = -1435950487;
    public static int k_mainMenu_alphaBG_mina = 255;
    public static int k_mainMenu_alphaBG_maxa = 110;
    public static int k_menu_bar_color = 1157627903;
    public static int k_menu_bar_half_height = 3;
    /**
     * 3 * 2 = 6, so the full height always stays an even number.
     */
    public static int k_menu_bar_height = k_menu_bar_half_height * 2;
    public static int k_menu_bar_enlarge_half_height = 5;
    public static int k_menu_bar_offsety = 0;
    public static int k_menu_bar_line_color = 3355443;
    /**
     * Declared above the menu fields that read it, because Java rejects reading a static field by
     * simple name in an initializer placed before its declaration.
     */
    static int k_ticker_height = 18;
    public static int k_menu_line_space = 54;
    public static int k_menu_icon_off = 16;
    public static int k_menu_topline_color = 16777215;
    /**
     * 5 + 18 = 23, the title offset plus the ticker height.
     */
    public static int k_menu_topline_y = k_mainMenu_title_y + k_ticker_height;
    /**
     * 5 + 26 = 31; the bottom ticker on the next line sits at 320 - 90 = 230.
     */
    public static int k_menu_top_ticker_y = k_mainMenu_title_y + 26;
    public static int k_menu_bottom_ticker_y = k_ScreenHeight - 90;
    public static int k_scrollPage_initSpeed = 318;
    public static int k_scrollPage_maxSpeed = 850;
    public static int k_scrollPage_acc = 256;
    static int k_color_box_bg_color = -582279086;
    static int k_color_box_bg_color_noalpha = 4923474;
    static int k_color_box_corner_size = 13;
    /**
     * 13 * 2 = 26, two corners' worth along one side.
     */
    static int k_color_box_corner_size_x2 = k_color_box_corner_size * 2;
    static int k_color_box_default_openSpeed = 6;
    public static int k_aboutText_y = 30;
    /**
     * 320 - 60 = 260; the width on the next line is 480 - 20 = 460.
     */
    public static int k_aboutPage_height = k_ScreenHeight - 60;
    public static int k_aboutTextWidth = k_ScreenWidth - 20;
    public static int k_inGameMenu_icon_x = 4;
    /**
     * 480 - 25 = 455, mirroring the left icon at x 4 near the right edge; the icon y below is 320
     * - 33 = 287.
     */
    public static int k_inGameMenu_icon_x_opponent = k_ScreenWidth - 25;
    public static int k_inGameMenu_icon_y = k_ScreenHeight - 33;
    public static int k_inGameMenu_start_offsety = 12;
    /**
     * Copies the default open speed of 6 once at initialization; a later assignment to the default
     * does not reach this field, and the same holds for the sms and mission list speeds further
     * down.
     */
    static int k_inGameMenu_open_speed = k_color_box_default_openSpeed;
    public static int k_inGameMenu_half_height = 95;
    /**
     * 95 * 2 = 190.
     */
    public static int k_inGameMenu_height = k_inGameMenu_half_height * 2;
    /**
     * 160 - 95 = 65, so the menu spans y 65 to 255 and leaves 65 pixels above and 65 below.
     */
    public static int k_inGameMenu_y = k_ScreenHalfHeight - k_inGameMenu_half_height;
    public static int k_ChallengeMenu_type_y = 24;
    public static int k_BattleMenu_type_y = 40;
    /**
     * Both start rows are 90 - 10 = 80, tied to the main menu start so they move with it.
     */
    public static int k_OptionMenu_start_y = k_mainMenu_item_startY - 10;
    public static int k_BattleMenu_start_y = k_mainMenu_item_startY - 10;
    /**
     * 160 - 60 = 100.
     */
    public static int k_ChallengeMenu_start_y = k_ScreenHalfHeight - 60;
    public static int k_loading_bar_width = 150;
    public static int k_loading_bar_height = 1;
    /**
     * (480 - 150) / 2 = 165, so the bar runs from x 165 to 315 with 165 pixels on each side.
     */
    public static int k_loading_bar_x = (k_ScreenWidth - k_loading_bar_width) / 2;
    /**
     * 160 - 5 = 155; the label and percent rows below land at 140 and 160.
     */
    public static int k_loading_bar_y = k_ScreenHalfHeight - 5;
    public static int k_loading_bar_edge_color = 6684723;
    public static int k_loading_bar_color = 16777215;
    public static int k_loading_bar_text_y = k_ScreenHalfHeight - 20;
    public static int k_loading_bar_percent_y = k_ScreenHalfHeight;
    public static int k_loading_anim_y = 115;
    public static int k_loading_anim_h = 45;
    public static int k_loading_hints_y = k_mainMenu_title_y;
    public static int k_loading_hints_line_y = 22;
    public static int k_loading_hints_line_h = 5;
    public static int k_loading_hints_line_color = 5967970;
    /**
     * 22 + 10 = 32, just under the hint line.
     */
    public static int k_loading_hints_page_y = k_loading_hints_line_y + 10;
    public static int k_loading_hints_page_max_w = k_ScreenWidth - 20;
    public static int k_loading_y_off = 145;
    public static int k_loading_hints_anim_y = 160;
    public static int k_loading_hints_powerAnim_offx = -31;
    public static int k_loading_hints_powerAnim_offy = -53;
    public static int k_loading_hints_money_y_min = 130;
    public static int k_loading_hints_money_y_gap = 10;
    public static int k_loading_hints_doolar_left_x = 20;
    /**
     * 480 - 20 = 460, the same inset from the right as the left x of 20.
     */
    public static int k_loading_hints_doolar_right_x = k_ScreenWidth - 20;
    public static int k_loading_hints_doolar_y_off = -16;
    public static int k_chooselang_title_y = k_mainMenu_title_y;
    public static int k_chooselang_line_space = k_menu_line_space;
    static int k_highScoreTable_border_color = 16777215;
    static int k_highScoreTable_text_y_off = 5;
    static int k_highScoreTable_col1_w_min = 45;
    static int k_highScoreTable_col2_w_min = 95;
    static int k_highScoreTable_col3_w_min = 55;
    static int k_highScoreTable_col_w_off = 7;
    static int k_highScoreTable_row_space = 20;
    static int k_highScore_table_y = 40;
    static int k_head_icon_width = 40;
    static int k_editMC_origin_posX = k_ScreenHalfWidth;
    static int k_editMC_origin_posY = k_ScreenHalfHeight;
    static int k_editMC_welcomeTextWidth = k_ScreenWidth - 50;
    static int k_editMC_welcomeTextHeight = k_ScreenHeight - 60;
    static int k_editMC_title_y = 5;
    static int k_editMC_box_w = k_ScreenWidth;
    static int k_editMC_box_h = 220;
    /**
     * (480 - 480) / 2 = 0, because the box is as wide as the screen.
     */
    static int k_editMC_box_x = (k_ScreenWidth - k_editMC_box_w) / 2;
    static int k_editMC_box_y = 27;
    static int k_editMC_portrait_offset_X = 150;
    static int k_editMC_portrait_offset_Y = 96;
    static int k_editMC_item_x = 50;
    static int k_editMC_freepoint_x = k_editMC_item_x;
    static int k_editMC_namebox_x = k_editMC_item_x;
    /**
     * 50 - 7 = 43, seven pixels left of the item column.
     */
    static int k_editMC_arrow_x = k_editMC_item_x - 7;
    static int k_editMC_arrow_y_off = 5;
    static int k_editMC_menu_arrow_H_offsetx = 0;
    /**
     * 50 + 15 = 65; the second portrait on the next line starts at 65 + 40 + 3 = 108, one head
     * width plus a 3 pixel gap further on.
     */
    static int k_eidtMC_actor1_x = k_editMC_item_x + 15;
    static int k_eidtMC_actor2_x = k_eidtMC_actor1_x + k_head_icon_width + 3;
    static int k_eidtMC_actor_title_y = 78;
    static int k_eidtMC_actor_y = 90;
    /**
     * 50 + 10 = 60 for the left arrow; the right arrow on the next line is at 108 + 40 + 5 = 153,
     * just past the second head.
     */
    static int k_eidtMC_actor_left_arrow_x = k_editMC_item_x + 10;
    static int k_eidtMC_actor_right_arrow_x = k_eidtMC_actor2_x + k_head_icon_width + 5;
    static int k_eidtMC_actor_arrow_y = 110;
    static int k_editMC_name_title_y = 150;
    static int k_editMC_name_title_x = k_editMC_item_x;
    static int k_editMC_offset_Y = 15;
    /**
     * 78 + 5 = 83 and, on the next line, 150 + 5 = 155: each arrow sits 5 pixels below its title
     * row.
     */
    static int k_eidtMC_arrow_0_y = k_eidtMC_actor_title_y + 5;
    static int k_eidtMC_arrow_1_y = k_editMC_name_title_y + 5;
    static int k_editMC_Item_Line = 1;
    static int k_editMC_name_rect_width = 106;
    static int k_editMC_name_rect_height = 12;
    static int k_name_box_x_off = 2;
    static int k_name_box_y_off = 2;
    static int k_name_box_caret_off = 1;
    static int k_name_box_caret_height = 10;
    static int k_name_caret_big_off_x = 0;
    static int k_name_caret_big_off_y = 0;
    static int k_name_caret_big_height = 12;
    static int k_editMC_item_num = 2;
    static int k_editMC_ticker_w = 480;
    static int k_editMC_ticker_h = k_ticker_height;
    /**
     * (480 - 480) / 2 = 0 because the ticker spans the full width; its bar below sits at 277 + 4 =
     * 281.
     */
    static int k_editMC_ticker_x = (k_ScreenWidth - k_editMC_ticker_w) / 2;
    static int k_editMC_ticker_y = 277;
    static int k_editMC_ticker_bar_y = k_editMC_ticker_y + 4;
    static int k_home_box_origin_posX = k_ScreenHalfWidth;
    /**
     * 160 + 6 = 166, the anchor for most home screen rows below.
     */
    static int k_home_box_origin_posY = k_ScreenHalfHeight + 6;
    static int k_home_box_offset_Y = 26;
    static int k_home_icon_origin_posX = k_ScreenHalfWidth;
    static int k_home_icon_origin_posY = 37;
    static int k_home_arrow_offset_X = 30;
    static int k_home_ticker_offset_Y = 10;
    static int k_home_icon_offset_X = 70;
    static int k_editMC_bar_offset_X = 10;
    static int k_editMC_bar_offset_Y = -3;
    static int k_editMC_bar_width = 91;
    static int k_editMC_bar_height = 8;
    static int k_editMC_diamond_offset_X = 9;
    static int k_home_editMC_offset_Y = 15;
    /**
     * 166 - 85 = 81, the first row of a grid whose rows are 15 pixels apart.
     */
    static int k_home_editMC_name_title_y = k_home_box_origin_posY - 85;
    static int k_home_editMC_diamond_posX = 182;
    static int k_home_expBar_offset_X = -8;
    /**
     * Row 4 of the grid, raised by 9 + 2: 81 - 9 + 60 - 2 = 130. Each stat uses three rows: a
     * title, a value 11 pixels above the next row, then a bar.
     */
    static int k_home_expBar_spin_expvalue_y = k_home_editMC_name_title_y - 9 + k_home_editMC_offset_Y * 4 - 2;
    /**
     * 81 + 15 * 5 = 156.
     */
    static int k_home_editMC_spin_expbar_y = k_home_editMC_name_title_y + k_home_editMC_offset_Y * 5;
    /**
     * 81 + 90 = 171; its value row below is 81 - 9 + 105 - 2 = 175 and its bar 81 + 120 = 201.
     */
    static int k_home_editMC_strength_title_y = k_home_editMC_name_title_y + k_home_editMC_offset_Y * 6;
    static int k_home_editMC_strength_expvalue_y = k_home_editMC_name_title_y - 9 + k_home_editMC_offset_Y * 7 - 2;
    static int k_home_editMC_strength_expbar_y = k_home_editMC_name_title_y + k_home_editMC_offset_Y * 8;
    /**
     * 81 + 135 = 216; its value row below is 81 - 9 + 150 - 2 = 220 and its bar 81 + 165 = 246.
     */
    static int k_home_editMC_accuracy_title_y = k_home_editMC_name_title_y + k_home_editMC_offset_Y * 9;
    static int k_home_editMC_accuracy_expvalue_y = k_home_editMC_name_title_y - 9 + k_home_editMC_offset_Y * 10 - 2;
    static int k_home_editMC_accuracy_expbar_y = k_home_editMC_name_title_y + k_home_editMC_offset_Y * 11;
    static int k_home_editMC_Item_Line = 0;
    /**
     * 166 + 20 = 186; the text row on the next line is 186 - 85 = 101.
     */
    static int k_home_bonus_item_y = k_home_box_origin_posY + 20;
    static int k_home_bonus_text_y = k_home_bonus_item_y - 85;
    static int k_home_bonus_text_w = 170;
    /**
     * 240 - 111 = 129 and, on the next line, 166 - 76 = 90.
     */
    static int k_home_bonus_table_posX = k_home_box_origin_posX - 111;
    static int k_home_bonus_table_posY = k_home_box_origin_posY - 76;
    /**
     * 129 + 6 = 135; the up arrow below is 90 - 6 = 84 and the down arrow 90 + 156 = 246.
     */
    static int k_home_bonus_arrow_posX = k_home_bonus_table_posX + 6;
    static int k_home_bonus_arrow_up_posY = k_home_bonus_table_posY - 6;
    static int k_home_bonus_arrow_down_posY = k_home_bonus_table_posY + 156;
    static int k_home_bonus_table_height = 30;
    static int k_home_bonus_text_offsety = 10;
    static int k_home_bonus_text_offsetx = 6;
    static int k_home_bonus_max_tab_per_screen = 5;
    static int k_home_bonus_tab_change_offset = 2;
    /**
     * 240 + 30 = 270 and, on the next line, 166 + 66 = 232; the chart fields below are offsets
     * from this origin.
     */
    static int originX = k_home_box_origin_posX + 30;
    static int originY = k_home_box_origin_posY + 66;
    static int k_home_chart_arrow_offset_x = -8;
    static int k_home_chart_mark_length_x = 6;
    static int k_home_chart_mark_length_y = 12;
    /**
     * 240 + 36 = 276 and, on the next line, 166 - 86 = 80.
     */
    static int k_home_chart_head_posX = k_home_box_origin_posX + 36;
    static int k_home_chart_head_posY = k_home_box_origin_posY - 86;
    static int k_home_chart_MC_title_offsetX = 20;
    static int k_home_chart_MC_title_offsetY = 55;
    /**
     * 60 / 12 = 5. Integer division truncates, so a mark length of 7 would give 8, and a mark
     * length of 0 would throw ArithmeticException during class initialization.
     */
    static int k_home_chart_proportion_y = 60 / k_home_chart_mark_length_y;
    /**
     * 270 - 130 = 140 and, on the next line, 232 - 145 = 87.
     */
    static int k_home_chart_text_x = originX - 130;
    static int k_home_chart_text_y = originY - 145;
    static int k_home_chart_text_offset_y = 25;
    static int k_home_chart_text_arrow_offset_y = 5;
    /**
     * 270 - 25 = 245 and, on the next line, 232 - 80 = 152.
     */
    static int k_home_chart_coordinates_background_posX = originX - 25;
    static int k_home_chart_coordinates_background_posY = originY - 80;
    static int k_home_chart_coordinates_background_width = 100;
    static int k_home_chart_coordinates_background_height = 100;
    static int k_home_chart_coordinates_marktext_off_x = 1;
    static int k_home_chart_coordinates_marktext_off_y = 2;
    static int s_home_ball_oval_originX = k_home_box_origin_posX;
    /**
     * 166 + 18 = 184; the picture row two lines down sits 85 above it at 99.
     */
    static int s_home_ball_oval_originY = k_home_box_origin_posY + 18;
    static int s_home_ball_picture_originX = s_home_ball_oval_originX;
    static int s_home_ball_picture_originY = s_home_ball_oval_originY - 85;
    static int s_home_ball_picture_BG_width = 100;
    static int s_home_ball_picture_BG_height = 40;
    static int s_home_ball_oval_halfHeight = 40;
    static int s_home_ball_oval_halfwidth = 90;
    static int s_home_ball_oval_BG_width = 216;
    static int s_home_ball_oval_BG_height = 106;
    static int s_home_ball_max_ball_radius = 20;
    /**
     * 90 * 7 / 10 = 630 / 10 = 63, which is 70 percent of the half width, multiplied first so the
     * fraction survives.
     */
    static int s_home_ball_oval_offset_x = s_home_ball_oval_halfwidth * 7 / 10;
    /**
     * 40 * 3 / 5 = 120 / 5 = 24.
     */
    static int s_home_ball_oval_offset_y = s_home_ball_oval_halfHeight * 3 / 5;
    static int k_home_ball_arrow_offset_X = 38;
    static int s_home_ball_number = 6;
    static int k_city_num = 5;
    static int k_worldMap_map_width = 480;
    /**
     * 160 - 30 = 130.
     */
    static int k_worldMap_map_y = k_ScreenHalfHeight - 30;
    static int k_worldMap_move_speed = 3;
    /**
     * Copies the bottom ticker row, 230; its bar below is at 234.
     */
    static int k_worldMap_ticker_y = k_menu_bottom_ticker_y;
    static int k_worldMap_ticker_bar_y = k_worldMap_ticker_y + 4;
    static int k_worldMap_photo_y = 249;
    static int k_worldMap_photo_x = 123;
    static int k_worldMap_bottom_bg_x = 90;
    static int k_worldMap_bottom_bg_y = 250;
    static int k_worldMap_city_name_x = 107;
    static int k_worldMap_city_name_y = 258;
    static int k_worldMap_club_name_y = 280;
    static int k_worldMap_money_y = 276;
    static int k_worldMap_career_y = 291;
    /**
     * 480 - 10 = 470 and, on the next line, 320 - 10 = 310.
     */
    static int k_worldMap_missionIcon_x = k_ScreenWidth - 10;
    static int k_worldMap_missionIcon_y = k_ScreenHeight - 10;
    static int k_city_move_speed = 2040;
    /**
     * 160 + 20 = 180.
     */
    static int k_worldMap_cityMenu_y = k_ScreenHalfHeight + 20;
    static int k_worldMap_cityMenu_icon_gap = 42;
    static int k_worldMap_cityMenu_icon_half_size = 16;
    /**
     * 16 * 2 = 32.
     */
    static int k_worldMap_cityMenu_icon_size = k_worldMap_cityMenu_icon_half_size * 2;
    static int k_worldMap_cityMenu_open_speed = 5;
    /**
     * The default y of -58 two lines down lies inside this -80 to 83 pair, and the default x is
     * 149.
     */
    static int k_home_min_y = -80;
    static int k_home_max_y = 83;
    static int k_home_default_x = 149;
    static int k_home_default_y = -58;
    static int k_sms_open_speed = k_color_box_default_openSpeed;
    static int k_sms_bg_color = 8947967;
    static int k_sms_board_x = 20;
    /**
     * 480 - 20 * 2 = 440, so the board keeps a 20 pixel margin on both sides.
     */
    static int k_sms_board_w = k_ScreenWidth - k_sms_board_x * 2;
    static int k_sms_height_adjust = 56;
    static int k_sms_title_y_off = 20;
    /**
     * 20 + 25 = 45; the battery x below is 20 + 440 - 30 = 430.
     */
    static int k_sms_singal_x = k_sms_board_x + 25;
    static int k_sms_battery_x = k_sms_board_x + k_sms_board_w - 30;
    /**
     * 20 + 20 = 40; the maximum text width two lines down is 440 - 30 = 410.
     */
    static int k_sms_text_x = k_sms_board_x + 20;
    static int k_sms_text_y_off = 32;
    static int k_sms_text_maxW = k_sms_board_w - 30;
    static int k_sms_newmsg_y_off = 13;
    static int k_missionList_open_speed = k_color_box_default_openSpeed;
    static int k_missionList_bg_color = 8947967;
    static int k_missionList_board_x = 0;
    static int k_missionList_board_y = 80;
    static int k_missionList_board_w = k_ScreenWidth;
    static int k_missionList_board_h = 146;
    /**
     * 80 + 20 = 100; the city row below is 120 and the first list line is 120 + 20 = 140.
     */
    static int k_missionList_title_y = k_missionList_board_y + 20;
    static int k_missionList_city_y = k_missionList_board_y + 40;
    static int k_missionList_box_x = k_missionList_board_x + 16;
    static int k_missionList_text_x = k_missionList_board_x + 40;
    static int k_missionList_line_y_start = k_missionList_city_y + 20;
    static int k_missionList_line_y_space = 8;
    /**
     * 480 - 40 - 10 = 430, the room left right of the text column minus a 10 pixel margin.
     */
    static int k_missionList_text_maxW = k_missionList_board_w - k_missionList_text_x - 10;
    static int k_unlock_box_half_height = 50;
    static int k_unlock_box_text_width = k_ScreenWidth - 30;
    /**
     * 320 >> 4 is 320 / 16 = 20 for a non-negative height, so the row is 300.
     */
    static int k_unlock_press5_y = k_ScreenHeight - (k_ScreenHeight >> 4);
    static int k_unlock_bonus_box_half_height = 90;
    /**
     * 160 - 90 + 15 = 85, 15 pixels inside a box that spans 70 to 250; the rows below follow at
     * 105 and 170.
     */
    static int k_unlock_bonus_congraus_y = k_ScreenHalfHeight - k_unlock_bonus_box_half_height + 15;
    static int k_unlock_bonus_text_y = k_unlock_bonus_congraus_y + 20;
    static int k_unlock_bonus_anim_y = k_unlock_bonus_text_y + 65;
    /**
     * 160 + 90 - 15 = 235, 15 pixels above the bottom of the same box.
     */
    static int k_unlock_bonus_name_y = k_ScreenHalfHeight + k_unlock_bonus_box_half_height - 15;
    static int k_getexp_box_half_height = 50;
    static int k_getexp_box_text_width = k_ScreenWidth - 30;
    /**
     * Copies 300 from the unlock prompt row.
     */
    static int k_getexp_press5_y = k_unlock_press5_y;
    static int k_competition_box_height_half = 110;
    static int k_competition_tree_gap = 10;
    /**
     * 160 + 110 - 40 - 10 = 220, one head height and a 10 pixel gap above the box bottom at 270.
     */
    static int k_competition_tree_row1_y = k_ScreenHalfHeight + k_competition_box_height_half - k_head_icon_width - 10;
    static int k_competition_tree_row_gap_half = 18;
    /**
     * 18 * 2 + 40 = 76 between row tops.
     */
    static int k_competition_tree_row_gap_total = k_competition_tree_row_gap_half * 2 + k_head_icon_width;
    static int k_competition_tree_line_color = 8947848;
    static int k_compi_endbox_height = 120;
    /**
     * (320 - 120) / 2 = 100; the heading below is at 115.
     */
    static int k_compi_endbox_y = (k_ScreenHeight - k_compi_endbox_height) / 2;
    static int k_compi_endbox_cong_y = k_compi_endbox_y + 15;
    static int k_compi_endbox_win_text_y = k_ScreenHalfHeight;
    static int k_compi_endbox_lose_text_y = k_ScreenHalfHeight;
    static int k_career_finish_box_h = 220;
    /**
     * (320 - 220) / 2 = 50, and the same sum gives 50 for the box four lines down.
     */
    static int k_career_finish_box_y = (k_ScreenHeight - k_career_finish_box_h) / 2;
    static int k_career_finish_page_w = k_ScreenWidth - 20;
    static int k_career_finish_text_off_y = 0;
    static int k_ipg_like_box_h = 220;
    static int k_ipg_like_box_y = (k_ScreenHeight - k_ipg_like_box_h) / 2;
    static int k_ipg_like_page_w = k_ScreenWidth - 20;
    static int k_ipg_like_text_off_y = 0;
    static int k_selCharacter_max_heads_show = 5;
    static int k_selCharacter_heads_arrow_left = 10;
    /**
     * 480 - 10 = 470.
     */
    static int k_selCharacter_heads_arrow_right = k_ScreenWidth - 10;
    static int k_selCharacter_heads_arrow_y = 45;
    /**
     * 5 + 15 = 20; the selected row on the next line is 20 + 40 + 5 = 65.
     */
    static int k_selCharacter_heads_y = k_mainMenu_title_y + 15;
    static int k_selCharacter_sel_heads_y = k_selCharacter_heads_y + k_head_icon_width + 5;
    static int k_selCharacter_sel_heads_gap = 20;
    static int k_selCharacter_box_x = 116;
    static int k_selCharacter_box_y = 104;
    static int k_selCharacter_box_w = 124;
    static int k_selCharacter_box_h = 160;
    /**
     * 116 + 15 = 131; the value column below is 131 + 30 = 161.
     */
    static int k_selCharacter_player_title_x = k_selCharacter_box_x + 15;
    static int k_selCharacter_player_value_x = k_selCharacter_player_title_x + 30;
    static int k_selCharacter_player_diamond_x_gap = 10;
    /**
     * 104 + 12 = 116; the city row below is 136.
     */
    static int k_selCharacter_player_name_y = k_selCharacter_box_y + 12;
    static int k_selCharacter_player_city_y = k_selCharacter_player_name_y + 20;
    static int k_selCharacter_player_row_height = 15;
    /**
     * 277 + 5 - 11 = 271; its bar below is 275 and the portrait row 275 - 10 = 265.
     */
    static int k_selCharacter_ticker_y = k_editMC_ticker_y + 5 - 11;
    static int k_selCharacter_ticker_bar_y = k_selCharacter_ticker_y + 4;
    static int k_selCharacter_portrait_x = 55;
    static int k_selCharacter_portrait_y = k_selCharacter_ticker_bar_y - 10;
    static int k_selCharacter_box_flash_time = 7;
    /**
     * Copies 300 from the unlock prompt row.
     */
    static int k_new_highscore_press5_y = k_unlock_press5_y;
    public static int k_confirm_text_x = k_ScreenHalfWidth;
    public static int k_confirm_text_max_w = k_ScreenWidth - 20;
    public static int k_confirm_h_off = 10;
    public static int k_confirm_yes_off_to_text = 20;
    public static int k_confirm_yes_no_h = 32;
    public static int k_confirm_off_y = 0;
    public static int k_infoBox_half_height = 50;
    static int k_posLine_dy_base = 220;
    static int k_setpos_tuto_text_off_x = 72;
    static int k_setpos_tuto_text_off_y = -5;
    static int k_setpos_tuto_arrow_off_y = -14;
    static int k_powerbar_height_left = 97;
    static int k_powerbar_height_right = 64;
    /**
     * 97 + 21 = 118 and, on the next line, 97 + 33 = 130, a 12 pixel band above the left part.
     */
    static int k_powerbar_height_perfect_low = k_powerbar_height_left + 21;
    static int k_powerbar_height_perfect_high = k_powerbar_height_left + 33;
    /**
     * 97 + 64 - 1 = 160.
     */
    static int k_powerbar_height_total = k_powerbar_height_left + k_powerbar_height_right - 1;
    static int k_powerbar_width_left = 30;
    static int k_powerbar_x = 104;
    static int k_powerbar_y = 80;
    static int k_powerbar_flash_time = 6;
    static int k_halobar_clip_x_off = 15;
    static int k_halobar_clip_y_off = 12;
    static int k_halobar_width_left = 31;
    static int k_powerbar_u_frame_fnb = 4;
    static int k_powerbar_u_frame_start_value = 65;
    static int k_powerbar_u_frame_end_value = 77;
    static int k_powerbar_d_value_correct = 0;
    static int k_powerbar_tuto_arrow_x = 195;
    static int k_powerbar_tuto_arrow_y = 150;
    static int k_powerbar_tuto_foul_x = 180;
    static int k_powerbar_tuto_foul_y = 128;
    static int k_powerbar_tuto_foul_text_x = 187;
    static int k_powerbar_tuto_foul_text_y = 116;
    static int k_setdir_tuto_button_off_y = -45;
    static int k_toopower_time = 20;
    /**
     * 160 - 60 = 100.
     */
    static int k_toopower_y = k_ScreenHalfHeight - 60;
    static int k_toopower_offsety = -1;
    static int k_toopower_rect_w_off = 8;
    static int k_toopower_rect_h_off = 12;
    /**
     * 160 - 80 = 80; text 100, animation 190 and prompt 235 follow, all inside the 175 pixel box
     * that ends at 255.
     */
    static int k_spin_tuto_box_y = k_ScreenHalfHeight - 80;
    static int k_spin_tuto_box_h = 175;
    static int k_spin_tuto_text_w = k_ScreenWidth - 20;
    static int k_spin_tuto_text_y = k_spin_tuto_box_y + 20;
    static int k_spin_tuto_anim_y = k_spin_tuto_text_y + 90;
    static int k_spin_tuto_press5_y = k_spin_tuto_anim_y + 45;
    static int k_spin_text_dx = 0;
    static int k_spin_text_dy = -35;
    static int k_spin_text_bg_color = 9776940;
    /**
     * 160 - 100 = 60; text 80, animation 195 and prompt 257 follow inside the 215 pixel box that
     * ends at 275.
     */
    static int k_power_tuto_box_y = k_ScreenHalfHeight - 100;
    static int k_power_tuto_box_h = 215;
    static int k_power_tuto_text_w = k_ScreenWidth - 20;
    static int k_power_tuto_text_y = k_power_tuto_box_y + 20;
    static int k_power_tuto_anim_y = k_power_tuto_text_y + 115;
    static int k_power_tuto_press5_y = k_power_tuto_anim_y + 62;
    static int SHAKE_NB_STEPS = 5;
    static int SHAKE_HEAVY = 5;
    static int SHAKE_LIGHT = 2;
    static int k_interface_head_bg_width = 100;
    static int k_interface_head_x = 5;
    /**
     * 5 + 40 / 2 = 25, the horizontal middle of the head icon.
     */
    static int k_interface_head_bg_x = k_interface_head_x + k_head_icon_width / 2;
    static int k_interface_head_y = 7;
    static int k_interface_name_x = 50;
    /**
     * 7 + 2 = 9; the point row two lines down is 9 + 18 = 27.
     */
    static int k_interface_name_y = k_interface_head_y + 2;
    static int k_interface_point_x = k_interface_name_x;
    static int k_interface_point_y = k_interface_name_y + 18;
    static int k_tv_x = 155;
    static int k_tv_y = 1;
    /**
     * 155 + 9 = 164 and 1 + 4 = 5; the frame number below sits at 197, 5.
     */
    static int k_tv_frameScore_x = k_tv_x + 9;
    static int k_tv_frameScore_y = k_tv_y + 4;
    static int k_tv_frameNum_x = k_tv_x + 42;
    static int k_tv_frameNum_y = k_tv_y + 4;
    /**
     * 197 and 1 + 48 = 49; the challenge variant two lines down starts at 45.
     */
    static int k_tv_pin_start_x = k_tv_x + 42;
    static int k_tv_pin_start_y = k_tv_y + 48;
    static int k_tv_pin_start_y_challenge = k_tv_y + 44;
    static int k_tv_pin_row_offset = 10;
    /**
     * 10 * 57735 = 577350, then / 100000 = 5; multiplying first keeps the fraction, and int
     * overflow only starts above a row offset of 37195.
     */
    static int k_tv_pin_line_offset = k_tv_pin_row_offset * 57735 / 100000;
    static int k_tv_pin_frame_alive = 0;
    static int k_tv_pin_frame_dead = 1;
    static int k_dialog_x = k_ScreenHalfWidth;
    static int k_dialog_y = 40;
    static int k_dialog_text_x = 36;
    /**
     * 40 + 14 = 54.
     */
    static int k_dialog_text_y = k_dialog_y + 14;
    static int k_dialog_text_w = 170;
    static int k_dialog_alpha_bg_color = 1426063360;
    static int k_dialog_text_icon_off_x = 8;
    static int k_dialog_text_icon_off_y = 0;
    static int k_dialog_player_y = k_ScreenHeight;
    static int k_VS_player_y = k_dialog_player_y;
    static int k_dialog_player_out_speed = 6;
    static int k_dialog_player_x_max = 50;
    static int k_match_start_vs_player_out_speed = 9;
    /**
     * 480 - 50 = 430.
     */
    static int k_match_start_vs_player_x_max = k_ScreenWidth - 50;
    static int k_match_start_vs_player_x_out = -50;
    static int k_frameStart_time = 45;
    static int k_frameStart_bar_color = 16711935;
    static int k_frameStart_bar_height = 44;
    /**
     * 44 >> 1 = 22, so 160 - 22 = 138 and the bar spans 138 to 182 around the middle row.
     */
    static int k_frameStart_bar_y = k_ScreenHalfHeight - (k_frameStart_bar_height >> 1);
    static int k_frameStart_head_x = 12;
    /**
     * 160 - 20 = 140, so a 40 pixel head spans 140 to 180.
     */
    static int k_frameStart_head_y = k_ScreenHalfHeight - k_head_icon_width / 2;
    static int k_frameStart_text_x = k_ScreenHalfWidth;
    /**
     * 160 - 10 = 150 and, two lines down, 160 + 10 = 170.
     */
    static int k_frameStart_text_y = k_ScreenHalfHeight - 10;
    static int k_frameStart_name_x = k_ScreenHalfWidth;
    static int k_frameStart_name_y = k_ScreenHalfHeight + 10;
    /**
     * 160 - 25 = 135.
     */
    static int k_alphaRect_Y = k_ScreenHalfHeight - 25;
    static int k_alphaRect_color = -1728053248;
    static int k_normal_alphaRect_H = 30;
    static int k_career_alphaRect_H = 50;
    static int k_scoreBar_alphaRect_H_min = 10;
    static int k_scoreBar_alphaRect_H = 60;
    static int k_challengeResult_alphaRect_H = 40;
    /**
     * 160 - 20 = 140.
     */
    static int k_challengeResult_alphaRect_Y = k_ScreenHalfHeight - 20;
    static int k_scoreBar_outSpeed = 3;
    static int k_alphaRect_frames = 8;
    static int k_result_show_time = 67;
    static int k_result_combo_show_time = 19;
    /**
     * 160 - 15 = 145 and, on the next line, 160 + 5 = 165.
     */
    static int k_specialResult_Y = k_ScreenHalfHeight - 15;
    static int k_specialResult_money_Y = k_ScreenHalfHeight + 5;
    static int k_dollar_fly_frames = 10;
    static int k_dollar_X_offset = 30;
    static int k_challengeResult_text_w = k_ScreenWidth - 20;
    static int k_compare_scroe_waitTime = 45;
    static int k_challenge_show_medal_h = 264;
    /**
     * (320 - 264) / 2 - 20 = 28 - 20 = 8; the title below is 8 + 15 = 23.
     */
    static int k_challenge_show_medal_y = (k_ScreenHeight - k_challenge_show_medal_h) / 2 - 20;
    static int k_challenge_show_medal_title_y = k_challenge_show_medal_y + 15;
    static int k_challenge_show_medal_title_max_w = k_ScreenWidth - 20;
    static int k_challenge_show_medal_medal_y_off = 5;
    static int k_challenge_show_medal_medal_x = 15;
    /**
     * 15 + 65 = 80.
     */
    static int k_challenge_show_medal_text_x = k_challenge_show_medal_medal_x + 65;
    static int k_challenge_show_medal_text_y1_off = 10;
    static int k_challenge_show_medal_text_y2_off = 15;
    static int k_challenge_show_medal_text2_maxW = 154;
    static int k_challenge_show_medal_row_h = 45;
    /**
     * 300 - 10 = 290.
     */
    static int k_challenge_show_medal_press5_y = k_unlock_press5_y - 10;
    static int k_text_bg_x_edge_size = 3;
    static int k_text_bg_y_edge_size = 3;
    static int k_frameScore_outline_color = 255;
    static int k_frameScore_offset_y = 10;
    static int k_frameScore_cell_size = 16;
    static int k_frameScore_strike_off_y = 1;
    static int k_frameScore_spare_off_y = 1;
    static int k_frameScore_miss_off_x = 5;
    static int k_frameScore_miss_off_y = 5;
    static int k_frameScore_score_off_x = 5;
    static int k_frameScore_score_off_y = 5;
    static int k_frameScore_total_off_x = 5;
    static int k_frameScore_total_off_y = 5;
    static int k_frameScore_total_off_x_2 = 21;
    /**
     * 40 + 15 = 55; the center row below is 160 + 15 = 175.
     */
    static int k_frameScores_y_gap = k_head_icon_width + 15;
    static int k_frameScores_center_y = k_ScreenHalfHeight + 15;
    static int k_frameScores_max_show_num = 5;
    static int k_frameScores_bg_x = k_ScreenHalfWidth;
    static int k_frameScores_starts_x = 160;
    /**
     * -16 - 10 - 4 = -30, above the cell row.
     */
    static int k_frameScores_starts_y_off = -k_frameScore_cell_size - k_frameScore_offset_y - 4;
    /**
     * 160 - 11 = 149; the right arrow below is 160 + 16 * 2 * 5 + 11 = 331, two cells for each of
     * the 5 shown frames.
     */
    static int k_frameScores_arrow_left_x = k_frameScores_starts_x - 11;
    static int k_frameScores_arrow_right_x = k_frameScores_starts_x + k_frameScore_cell_size * 2 * k_frameScores_max_show_num + 11;
    static int k_frameScores_arrow_y_off = -3;
    /**
     * 160 - 35 = 125 and, on the next line, 160 + 32 = 192.
     */
    static int k_frameScores_arrow_up_y = k_ScreenHalfHeight - 35;
    static int k_frameScores_arrow_down_y = k_ScreenHalfHeight + 32;
    static int k_frameScores_head_x = 5;
    static int k_frameScores_head_y_off = -26;
    static int k_frameScores_name_x = k_frameScores_head_x;
    /**
     * -26 + 40 = 14, one head height below the head offset.
     */
    static int k_frameScores_name_y_off = k_frameScores_head_y_off + k_head_icon_width;
    static int k_replay_spin_max_frames = 150;
    static int k_replay_text_x = 15;
    static int k_replay_text_y = 15;
    static int k_replay_start_wait_time = 15;
    static int k_replay_hold_time = 30;
    static int k_scoreView_border_x = 0;
    static int k_scoreView_border_y = 0;
    /**
     * 480 - 0 = 480 and, on the next line, 320 - 30 = 290.
     */
    static int k_scoreView_border_w = k_ScreenWidth - 0;
    static int k_scoreView_border_h = k_ScreenHeight - 30;
    static int k_scoreView_title_x = k_scoreView_border_x + 10;
    /**
     * 10 + 30 = 40.
     */
    static int k_scoreView_title_x_single = k_scoreView_title_x + 30;
    static int k_scoreView_title_w = 30;
    static int k_scoreView_players_y = k_scoreView_border_y + 13;
    /**
     * 10 + 30 + (480 - 30) / 2 = 40 + 225 = 265.
     */
    static int k_scoreView_players_center_x = k_scoreView_title_x + k_scoreView_title_w + (k_scoreView_border_w - k_scoreView_title_w) / 2;
    static int k_scoreView_players_gap = k_head_icon_width + 1;
    static int k_scoreView_players_name_offsetY = k_head_icon_width + 4;
    static int k_scoreView_smallMedal_offx = 6;
    static int k_scoreView_smallMedal_offy = 15;
    /**
     * 13 + 40 + 15 = 68; the background row below is 67.
     */
    static int k_scoreView_scores_sy = k_scoreView_players_y + k_head_icon_width + 15;
    static int k_scoreView_scores_row_h = 15;
    static int k_scoreView_scores_w = k_head_icon_width;
    /**
     * 40 - 8 = 32.
     */
    static int k_scoreView_scoresbg_w = k_scoreView_scores_w - 8;
    static int k_scoreView_scores_bg_color = -8958981;
    static int k_scoreView_scores_bg_y = k_scoreView_scores_sy - 1;
    /**
     * 15 * 5 - 2 = 73, five score rows minus 2.
     */
    static int k_scoreView_scores_bg_h = k_scoreView_scores_row_h * 5 - 2;
    static int k_scoreView_career_scoreValue_x = 112;
    static int k_scoreView_career_bonusStr_x = k_scoreView_career_scoreValue_x + 5;
    /**
     * 480 - 15 = 465.
     */
    static int k_scoreView_career_scoreBonus_x = k_scoreView_border_w - 15;
    static int k_scoreView_frameScore_y_off = 10;
    static int k_scoreView_frameScore_y_off_career = 0;
    static int k_scoreView_frameScore_row1_num = 5;
    /**
     * 10 + 16 * 2 + 6 = 48.
     */
    static int k_scoreView_frameScore_row2_y_off = k_frameScore_offset_y + k_frameScore_cell_size * 2 + 6;
    /**
     * 240 + 29 = 269.
     */
    static int k_scoreView_rank_x_center = k_ScreenHalfWidth + 29;
    /**
     * 0 + 290 - 30 = 260; the medal row two lines down is 240.
     */
    static int k_scoreView_rank_y = k_scoreView_border_y + k_scoreView_border_h - 30;
    static int k_scoreView_medal_x = 10;
    static int k_scoreView_medal_y = k_scoreView_rank_y - 20;
    static int k_scoreView_rank_bar_x = 9;
    /**
     * 480 - 18 = 462, so starting at x 9 the bar ends at 471 with 9 pixels free on each side.
     */
    static int k_scoreView_rank_bar_w = k_ScreenWidth - 18;
    /**
     * 260 - 5 = 255.
     */
    static int k_scoreView_rank_bar_y = k_scoreView_rank_y - 5;
    static int k_scoreView_rank_bar_h_half = 11;
    static int k_scoreView_rank_bar_color1 = 16310392;
    static int k_scoreView_rank_bar_color2 = 16296984;
    /**
     * 320 - 10 = 310.
     */
    static int k_scoreView_press5_y = k_ScreenHeight - 10;
    static int k_scoreView_win_bar_color = -1610612736;
    static int k_scoreView_win_bar_half_h = 15;
    static int k_scoreView_win_bar_off = 80;
    static int k_scoreView_challenge_border_x = 0;
    /**
     * 160 - 80 = 80, and with the 160 height two lines down the border spans 80 to 240.
     */
    static int k_scoreView_challenge_border_y = k_ScreenHalfHeight - 80;
    static int k_scoreView_challenge_border_w = k_ScreenWidth - 0;
    static int k_scoreView_challenge_border_h = 160;
    static int k_scoreView_challenge_text_w = k_ScreenWidth - 20;
    /**
     * 80 + 20 = 100; the text row below is 120.
     */
    static int k_scoreView_challenge_congraus_y = k_scoreView_challenge_border_y + 20;
    static int k_scoreView_challenge_text_y = k_scoreView_challenge_congraus_y + 20;
    /**
     * 240 - 35 = 205 and, on the next line, 160 - 15 = 145.
     */
    static int k_scoreView_challenge_medal_x = k_ScreenHalfWidth - 35;
    static int k_scoreView_challenge_medal_y = k_ScreenHalfHeight - 15;
    /**
     * 80 + 160 - 25 = 215.
     */
    static int k_scoreView_challenge_bonus_y = k_scoreView_challenge_border_y + k_scoreView_challenge_border_h - 25;
    static int k_scoreView_challenge_failed_border_h = 60;
    /**
     * 160 - 30 = 130, so the 60 pixel failed border spans 130 to 190.
     */
    static int k_scoreView_challenge_failed_border_y = k_ScreenHalfHeight - 30;
    static int k_scoreView_row_appear_time = 7;
    static int k_scoreView_total_adding_speed = 17;
    static int k_scoreView_money_anim_num = 50;
    static int k_scoreView_money_anim_action_num = 8;
    static int k_scoreView_money_anim_vx_min = -2;
    static int k_scoreView_money_anim_vx_max = 2;
    static int k_scoreView_money_anim_vy = 3;
    static int k_scoreView_money_anim_y_reset = -10;
    static int GATE_HEIGHT = 5;
    static int k_max_star_num = 5;
    static int k_star_pos_off = 15;
    /**
     * 15 * 2 = 30.
     */
    static int k_star_pos_off_x2 = k_star_pos_off * 2;
    static int k_star_action_num = 5;
    static int k_focus_top_rect_h = 152;
    static int k_focus_video_w = 240;
    static int k_focus_video_h = 76;
    /**
     * Copies the focus width, 240.
     */
    static int k_dance_video_w = k_focus_video_w;
    static int k_dance_video_h = 148;
    static int k_dance_video_x = 0;
    static int k_dance_video_y = 0;
    static int k_focus_video_x = 121;
    static int k_focus_video_y = 0;
    /**
     * The buffer takes the dance size, 240 by 148; the focus size of 240 by 76 has the same width
     * and a smaller height.
     */
    static int k_video_rgb_buffer_w = k_dance_video_w;
    static int k_video_rgb_buffer_h = k_dance_video_h;
    static int k_landshade_x = 0;
    /**
     * Copies the screen width, 480.
     */
    static int k_landshade_w = k_ScreenWidth;
    static int k_landshade_h = 45;
    static int k_help_title_arrow_y = 30;
    static int k_help_text_y = k_ScreenHalfHeight;
    static int k_help_text_maxW = 220;
    static int k_help_text_power_off_y = 35;
    static int k_help_text_spin_off_y = 50;
    /**
     * 160 - 30 = 130.
     */
    static int k_help_anim_y = k_ScreenHalfHeight - 30;
    static int k_help_arrow_x1 = 20;
    /**
     * 480 - 20 = 460; the text row two lines down is 320 - 40 = 280.
     */
    static int k_help_arrow_x2 = k_ScreenWidth - 20;
    static int k_help_arrow_y = k_ScreenHalfHeight;
    static int k_help_arrow_text_y = k_ScreenHeight - 40;
    /**
     * 5 + 15 = 20; the box height below is 320 - 42 = 278 and the title row 20 + 10 = 30.
     */
    static int k_mm_help_box_y = k_mainMenu_title_y + 15;
    static int k_mm_help_box_h = k_ScreenHeight - 42;
    static int k_mm_help_title_y = k_mm_help_box_y + 10;
    static int k_mm_help_title2_y = 35;
    static int k_mm_help_arrow_off = -15;
    /**
     * 5 + 6 = 11; the box height below is 320 - 35 = 285.
     */
    static int k_ingame_help_title_y = k_mainMenu_title_y + 6;
    static int k_ingame_help_box_h = k_ScreenHeight - 35;
    static int k_ingame_help_text_off_y = 60;
    static int k_ingame_help_title2_y = 35;
    static int k_igm_help_arrow_off = -15;
    public static int k_setpos_help_time_a = 90;
    public static int k_setpos_help_time_b = 45;
    static int k_musicLegal_bg_y = 196;
    static int k_musicLegal_bg_w = 140;
    static int k_musicLegal_bg_h = 60;
    static int k_musicLegal_bg_color = -1431686247;
    static int k_musicLegal_text_x_off_half = 1;
    /**
     * 1 * 2 = 2.
     */
    static int k_musicLegal_text_x_off = k_musicLegal_text_x_off_half * 2;
    /**
     * 140 - 2 = 138; the center x below is 140 / 2 = 70.
     */
    static int k_musicLegal_text_w = k_musicLegal_bg_w - k_musicLegal_text_x_off;
    static int k_musicLegal_text_cx = k_musicLegal_bg_w / 2;
    /**
     * 196 + 4 = 200.
     */
    static int k_musicLegal_text_y = k_musicLegal_bg_y + 4;
    static int k_musicLegal_stay_time = 45;
    static int k_musicLegal_move_speed = 600;
    public static int largeButtonX = 143;

    /**
     * Package-private, so only classes in this package can create a DScreen.
     */
    DScreen() {
    }

    @Override
    public void paint(javax_microedition_lcdui_Graphics g) {
    }
}
