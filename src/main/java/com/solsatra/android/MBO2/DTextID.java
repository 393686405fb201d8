/*
 * Defines integer text identifiers as constant fields of an interface, so any class that
 * implements it or imports it statically can use the names without qualification. The values are
 * not unique: most numbers are bound to two or three names, and the names form runs of consecutive
 * numbers that each start at a different value. Each field is a compile-time constant, so javac
 * copies its value into every class that reads it. A changed value therefore reaches those classes
 * only when they are recompiled too.
 */
package com.solsatra.android.MBO2;

/**
 * The abstract modifier adds nothing, since every interface is implicitly abstract, and each field
 * below would be public, static and final even without those words. No methods are declared, so
 * implementing the interface only brings the constant names into scope.
 */
public abstract interface DTextID
{
  /**
   * Three names share 0 here, and the same kind of sharing recurs throughout, so a number on its
   * own does not say which name it came from. A switch that lists two equal-valued names from this
   * file as case labels will not compile, because javac rejects duplicate case labels.
   */
  public static final int Text_ID_Legal = 0;
  public static final int Text_ID_Frame = 0;
  public static final int Text_ID_ConfirmSound = 0;
  public static final int Text_ID_Set = 1;
  public static final int Text_ID_About_Contents = 1;
  public static final int Text_ID_SelectLanguage = 1;
  public static final int Text_ID_PTS = 2;
  public static final int Text_ID_LanguageName = 2;
  public static final int Text_ID_title_selYou = 2;
  public static final int Text_ID_ticker_setpos = 3;
  public static final int Text_ID_title_selCPU = 3;
  public static final int Text_ID_MainMenu = 4;
  public static final int Text_ID_InstantPlay = 5;
  public static final int Text_ID_title_selPlayer = 4;
  public static final int Text_ID_frames_left = 4;
  public static final int Text_ID_ChooseGameType = 6;
  public static final int Text_ID_title_selCity = 5;
  public static final int Text_ID_language = 3;
  public static final int Text_ID_MoneyPlus = 6;
  public static final int Text_ID_last_frame = 5;
  /**
   * Text_ID_CareerMode starts a run that rises by one per name through SingleMode 7, BattleMode 8,
   * ChallengeMode 9, MoreGames 10, GLive 11, IGPGLive 12, HighScores 13, Options 14, Help 15,
   * About 16 and Exit 17, interleaved with other runs. Adding k to CareerMode gives the k-th later
   * name; for example, 6 + 8 = 14 is Text_ID_Options.
   */
  public static final int Text_ID_CareerMode = 6;
  public static final int Text_ID_TotalMoney = 7;
  public static final int Text_ID_ChooseChallengeType = 7;
  public static final int Text_ID_CreateCharacter = 8;
  public static final int Text_ID_SingleMode = 7;
  public static final int Text_ID_NewHighScore = 8;
  public static final int Text_ID_selActor = 9;
  public static final int Text_ID_BattleMode = 8;
  public static final int Text_ID_foul = 9;
  public static final int Text_ID_ChallengeMode = 9;
  public static final int Text_ID_press4 = 10;
  public static final int Text_ID_EnterName = 10;
  public static final int Text_ID_MoreGames = 10;
  public static final int Text_ID_press6 = 11;
  public static final int Text_ID_GLive = 11;
  public static final int Text_ID_map_tickerMove = 11;
  public static final int Text_ID_IGPGLive = 12;
  public static final int Text_ID_map_money = 12;
  public static final int Text_ID_challenge_set_special_passed = 12;
  public static final int Text_ID_HighScores = 13;
  public static final int Text_ID_map_career = 13;
  public static final int Text_ID_challenge_set_passed = 13;
  public static final int Text_ID_Options = 14;
  public static final int Text_ID_Help = 15;
  public static final int Text_ID_country = 14;
  public static final int Text_ID_age = 16;
  public static final int Text_ID_residence = 15;
  public static final int Text_ID_challenge_credit_left = 14;
  public static final int Text_ID_challenge_credit_last = 15;
  public static final int Text_ID_About = 16;
  public static final int Text_ID_challenge_no_credit = 16;
  public static final int Text_ID_Exit = 17;
  public static final int Text_ID_challenge_win = 17;
  public static final int Text_ID_ticker_selchar = 17;
  /**
   * Text_ID_Save 18, Text_ID_Edit 19, Text_ID_Cancel 20 and Text_ID_Change 21 continue the numbers
   * after Text_ID_Exit 17 without a gap.
   */
  public static final int Text_ID_Save = 18;
  /**
   * The four city_menu names run from 19 to 22 in the order single, battle, challenge, ball, and
   * they are declared across the next lines rather than together.
   */
  public static final int Text_ID_city_menu_single = 19;
  public static final int Text_ID_ticker_editname = 18;
  public static final int Text_ID_challenge_bonus = 18;
  public static final int Text_ID_Edit = 19;
  /**
   * Text_ID_VS_CPU is 23 and the next declaration binds 84, both far from the values on the lines
   * around them. The order of lines in this file does not follow the numbers, so a name's numeric
   * neighbours must be found by searching for the value.
   */
  public static final int Text_ID_VS_CPU = 23;
  public static final int Text_ID_Cancel = 20;
  public static final int Text_ID____TOURNAMENT_SCREEN_____ = 84;
  public static final int Text_ID_city_menu_battle = 20;
  /**
   * Despite its many underscores, this is an ordinary constant holding 20. From here up to
   * Text_ID_DEB_RANK_PERFECT at 83, the upper-case names declared below take each number exactly
   * once: DIME_SORE_WOOLWORTH 21, KRESGE 22, and so on through BLOW_A_RACK 56, SPLIT 57, the TXT_
   * names 58 to 63, the medal names 64 to 69, the debriefing names from 70 and the DEB_ names to
   * 83.
   */
  public static final int Text_ID__________Special_hit____________ = 20;
  public static final int Text_ID_Change = 21;
  public static final int Text_ID_city_menu_challenge = 21;
  public static final int Text_ID_challenge_failed = 19;
  public static final int Text_ID_DIME_SORE_WOOLWORTH = 21;
  public static final int Text_ID_KRESGE = 22;
  public static final int Text_ID_city_menu_ball = 22;
  public static final int Text_ID_BABY_SPLIT = 23;
  public static final int Text_ID_edit_status = 23;
  public static final int Text_ID_congratulations = 22;
  public static final int Text_ID_BABY_SPLIT_W_COMPANY = 24;
  public static final int Text_ID_status = 24;
  public static final int Text_ID_LIL_BED_POST = 28;
  public static final int Text_ID_statistic = 26;
  /**
   * Text_ID_2_PLAYERS, Text_ID_3_PLAYERS and Text_ID_4_PLAYERS are 24, 25 and 26, so the name for
   * n players equals Text_ID_2_PLAYERS + (n - 2) for n from 2 to 4; n = 4 gives 24 + 2 = 26.
   */
  public static final int Text_ID_2_PLAYERS = 24;
  public static final int Text_ID_bonus = 25;
  public static final int Text_ID_CINCINNATI = 25;
  public static final int Text_ID_3_PLAYERS = 25;
  public static final int Text_ID_your_ball = 27;
  public static final int Text_ID_STRIKE_SPLIT = 26;
  public static final int Text_ID_4_PLAYERS = 26;
  public static final int Text_ID_change_ball = 28;
  public static final int Text_ID_CHALLENGE_SPECIAL_SET_ROOKIE = 27;
  public static final int Text_ID_unlock_city = 29;
  public static final int Text_ID_POISON_IVY = 27;
  public static final int Text_ID_CHALLENGE_SPECIAL_SET_PRO = 28;
  public static final int Text_ID_BED_POST = 29;
  public static final int Text_ID_WASHOUT = 30;
  public static final int Text_ID_CHALLENGE_MULTIPIN = 29;
  public static final int Text_ID_unlock_mode = 30;
  public static final int Text_ID_GOLDEN_GATE_SPLIT = 31;
  public static final int Text_ID_CHALLENGE_SKILLTEST_1 = 31;
  public static final int Text_ID_unlock_player = 31;
  public static final int Text_ID_LILY = 32;
  public static final int Text_ID_CHALLENGE_SKILLTEST_2 = 32;
  public static final int Text_ID_unlock_ball = 32;
  public static final int Text_ID_CHALLENGE_SPLIT = 30;
  public static final int Text_ID_unlock_bonus = 33;
  public static final int Text_ID_DOUBLE_WOOD = 33;
  public static final int Text_ID_get_exp = 34;
  public static final int Text_ID_GRANDMA_S_TEETH = 34;
  public static final int Text_ID_competition_win = 35;
  public static final int Text_ID_STRIKE = 35;
  public static final int Text_ID_competition_lose = 36;
  public static final int Text_ID_Resume = 35;
  public static final int Text_ID_BackToMap = 36;
  public static final int Text_ID_BUCKET = 36;
  public static final int Text_ID_Sound = 34;
  /**
   * Text_ID_SMS_1 through Text_ID_SMS_18 are consecutive, from 37 up to 54, so Text_ID_SMS_1 + (k
   * - 1) equals Text_ID_SMS_k for k from 1 to 18. For example, k = 10 gives 37 + 9 = 46, the value
   * of Text_ID_SMS_10.
   */
  public static final int Text_ID_SMS_1 = 37;
  public static final int Text_ID_LIGHT_SEVEN = 37;
  public static final int Text_ID_Continue = 33;
  /**
   * Text_ID_Difficulty 37 is followed by Text_ID_Easy 38, Text_ID_Middle 39 and Text_ID_Hard 40,
   * so an index of 0, 1 or 2 added to Text_ID_Easy gives those three names; 2 gives 38 + 2 = 40.
   */
  public static final int Text_ID_Difficulty = 37;
  public static final int Text_ID_SMS_2 = 38;
  public static final int Text_ID_RINGING_TEN_BURNER = 39;
  public static final int Text_ID_MOTHER_IN_LAW = 38;
  public static final int Text_ID_Easy = 38;
  public static final int Text_ID_SMS_3 = 39;
  public static final int Text_ID_Middle = 39;
  public static final int Text_ID_BACK_ROW = 40;
  public static final int Text_ID_SMS_4 = 40;
  public static final int Text_ID_KINGPIN = 41;
  public static final int Text_ID_Hard = 40;
  public static final int Text_ID_SMS_5 = 41;
  public static final int Text_ID_ResetGame = 41;
  public static final int Text_ID_PICKET_FENCE = 42;
  public static final int Text_ID_BIG_FIVE = 45;
  public static final int Text_ID_SMS_6 = 42;
  public static final int Text_ID_PICKET_FENCE_SPARE = 43;
  public static final int Text_ID_SMS_7 = 43;
  public static final int Text_ID_SPARE = 44;
  public static final int Text_ID_ResetGameConfirm = 42;
  public static final int Text_ID_ResetGameInfo = 43;
  public static final int Text_ID_LocateHomeConfirm = 45;
  public static final int Text_ID_SMS_8 = 44;
  public static final int Text_ID_Select = 46;
  public static final int Text_ID_SMS_9 = 45;
  public static final int Text_ID_EditMCConfirm = 44;
  public static final int Text_ID_SMS_10 = 46;
  public static final int Text_ID_FAITH_HOPE = 46;
  public static final int Text_ID_SMS_11 = 47;
  /**
   * In this run Text_ID_Yes is 48, Text_ID_Ok 49 and Text_ID_No 50. Yes and No are therefore two
   * apart, and Text_ID_Yes + 1 is Ok, not No. Text_ID_Back 47 and Text_ID_Next 51 sit on either
   * side of the three.
   */
  public static final int Text_ID_Yes = 48;
  public static final int Text_ID_BLOWOUT = 47;
  public static final int Text_ID_Back = 47;
  public static final int Text_ID_SMS_12 = 48;
  public static final int Text_ID_THREE_QUARTER_BUCKET = 48;
  public static final int Text_ID_No = 50;
  public static final int Text_ID_Ok = 49;
  public static final int Text_ID_BREAK = 49;
  public static final int Text_ID_SMS_13 = 49;
  public static final int Text_ID_SMS_14 = 50;
  public static final int Text_ID_BIG_FILL = 50;
  public static final int Text_ID_SMS_15 = 51;
  public static final int Text_ID_Next = 51;
  public static final int Text_ID_EARLY_FOUNDATION_STRIKE = 51;
  public static final int Text_ID_SMS_16 = 52;
  public static final int Text_ID_Skip = 52;
  public static final int Text_ID_FOUNDATION_STRIKE = 52;
  public static final int Text_ID_TURKEY = 53;
  public static final int Text_ID_SMS_17 = 53;
  public static final int Text_ID_replay = 53;
  public static final int Text_ID_SIX_PACK = 54;
  public static final int Text_ID_SMS_18 = 54;
  /**
   * Text_ID_on 54 and Text_ID_off 55 are adjacent, as are Text_ID_once 56 and Text_ID_loop 57, so
   * in each pair the second name is the first plus one.
   */
  public static final int Text_ID_on = 54;
  /**
   * The MAP_ names rise by one with no gap from Text_ID_MAP_LV0_01 at 55 to Text_ID_MAP_17_18_B at
   * 115, and Text_ID_CAREER_FINISH follows at 116. Names that share a prefix and differ only in a
   * letter suffix take consecutive numbers in letter order; for example, MAP_11_12_A to
   * MAP_11_12_E are 90 to 94.
   */
  public static final int Text_ID_MAP_LV0_01 = 55;
  public static final int Text_ID_EIGHT_IN_A_ROW = 55;
  public static final int Text_ID_off = 55;
  public static final int Text_ID_MAP_LV0_02 = 56;
  public static final int Text_ID_BLOW_A_RACK = 56;
  public static final int Text_ID_once = 56;
  public static final int Text_ID_MAP_LV0_03 = 57;
  public static final int Text_ID_SPLIT = 57;
  public static final int Text_ID_loop = 57;
  public static final int Text_ID_MAP_1_2_A = 58;
  public static final int Text_ID_Loading = 58;
  public static final int Text_ID_TXT_MISS = 58;
  public static final int Text_ID_MAP_1_2_B = 59;
  public static final int Text_ID_ExitGame = 59;
  public static final int Text_ID_TXT_STRIKE = 59;
  public static final int Text_ID_MAP_2_3_A = 60;
  public static final int Text_ID_BackMapConfirm = 60;
  public static final int Text_ID_TXT_SPARE = 60;
  public static final int Text_ID_MAP_2_3_B = 61;
  public static final int Text_ID_BackMenu = 61;
  public static final int Text_ID_TXT_SPLIT = 61;
  public static final int Text_ID_MAP_3_4_A = 62;
  public static final int Text_ID_PressAnyKey = 62;
  public static final int Text_ID_TXT_GREAT = 62;
  public static final int Text_ID_MAP_3_4_B = 63;
  public static final int Text_ID_Press5 = 63;
  public static final int Text_ID_TXT_TURKEY = 63;
  public static final int Text_ID_MAP_3_4_C = 64;
  public static final int Text_ID_Help_Contents = 64;
  /**
   * The medal names run GOLD 64, SILVER 65 and BRONZE 66, and each _BONUS name is three above its
   * medal; for example, Text_ID_SILVER_MEDAL_BONUS is 65 + 3 = 68.
   */
  public static final int Text_ID_GOLD_MEDAL = 64;
  /**
   * Text_ID_rank 65, Text_ID_name 66 and Text_ID_score 67 are consecutive, and Text_ID_gold 68,
   * Text_ID_silver 69 and Text_ID_bronze 70 follow them. These lower-case names are separate
   * constants from the upper-case medal names at 64 to 69, because Java identifiers are
   * case-sensitive.
   */
  public static final int Text_ID_rank = 65;
  public static final int Text_ID_MAP_3_4_D = 65;
  public static final int Text_ID_name = 66;
  public static final int Text_ID_SILVER_MEDAL = 65;
  public static final int Text_ID_score = 67;
  public static final int Text_ID_BRONZE_MEDAL = 66;
  public static final int Text_ID_MAP_4_5_A = 66;
  public static final int Text_ID_gold = 68;
  public static final int Text_ID_GOLD_MEDAL_BONUS = 67;
  public static final int Text_ID_MAP_4_5_B = 67;
  public static final int Text_ID_silver = 69;
  public static final int Text_ID_SILVER_MEDAL_BONUS = 68;
  public static final int Text_ID_MAP_4_5_C = 68;
  public static final int Text_ID_bronze = 70;
  public static final int Text_ID_BRONZE_MEDAL_BONUS = 69;
  public static final int Text_ID_MAP_5_6_A = 69;
  public static final int Text_ID__________Debriefing____________ = 70;
  public static final int Text_ID_DEB_SCORE = 71;
  public static final int Text_ID_MAP_5_6_B = 70;
  public static final int Text_ID_Home = 71;
  public static final int Text_ID_DEB_SPARE = 72;
  public static final int Text_ID_MAP_5_6_C = 71;
  /**
   * Text_ID_CITY_k and a club name alternate from 72 to 83. CITY_k is 72 + 2(k - 1), and the club
   * name declared with it is one higher; k = 3 gives 76 for Text_ID_CITY_03 and 77 for
   * Text_ID_Shanghai_club. Text_ID_Home at 71 comes just before the run.
   */
  public static final int Text_ID_CITY_01 = 72;
  public static final int Text_ID_DEB_STRIKE = 73;
  public static final int Text_ID_MAP_6_7_A = 72;
  public static final int Text_ID_London_club = 73;
  public static final int Text_ID_CITY_02 = 74;
  public static final int Text_ID_DEB_SPECIAL = 74;
  public static final int Text_ID_MAP_6_7_B = 73;
  public static final int Text_ID_Pairs_club = 75;
  public static final int Text_ID_DEB_ACCURACY = 75;
  public static final int Text_ID_MAP_BEFORE_7_A = 74;
  public static final int Text_ID_CITY_03 = 76;
  public static final int Text_ID_MAP_BEFORE_7_B = 75;
  public static final int Text_ID_DEB_BONUS_TOTAL = 76;
  public static final int Text_ID_Shanghai_club = 77;
  public static final int Text_ID_MAP_BEFORE_7_C = 76;
  public static final int Text_ID_CITY_04 = 78;
  /**
   * Text_ID_DEB_RANKk equals 77 + k for k from 0 to 5, ending with RANK5 at 82.
   * Text_ID_DEB_RANK_PERFECT takes the next value, 83, although it is declared much further down.
   */
  public static final int Text_ID_DEB_RANK0 = 77;
  public static final int Text_ID_MAP_7_8_A = 77;
  public static final int Text_ID_LA_club = 79;
  public static final int Text_ID_CITY_05 = 80;
  public static final int Text_ID_DEB_RANK1 = 78;
  public static final int Text_ID_MAP_7_8_B = 78;
  public static final int Text_ID_MAP_8_9_A = 79;
  public static final int Text_ID_NewYork_club = 81;
  public static final int Text_ID_DEB_RANK2 = 79;
  public static final int Text_ID_CITY_06 = 82;
  public static final int Text_ID_MAP_8_9_B = 80;
  public static final int Text_ID_DEB_RANK3 = 80;
  public static final int Text_ID_MAP_8_9_C = 81;
  public static final int Text_ID_DEB_RANK4 = 81;
  public static final int Text_ID_Hawaii_club = 83;
  public static final int Text_ID_MAP_9_10_A = 82;
  /**
   * Text_ID_draw is 91, one past Text_ID_loses 90. It completes the run that starts at
   * Text_ID____TOURNAMENT_SCREEN_____ 84 and continues VS 85, you 86, win 87, wins 88 and lose 89.
   */
  public static final int Text_ID_draw = 91;
  public static final int Text_ID_MAP_9_10_B = 83;
  public static final int Text_ID_DEB_RANK5 = 82;
  public static final int Text_ID_MAP_9_10_C = 84;
  public static final int Text_ID_VS = 85;
  public static final int Text_ID_MAP_BEFORE_10_A = 85;
  /**
   * Player names and cities alternate: Text_ID_PlayerN_Name is 84 + 2(N - 1) and
   * Text_ID_PlayerN_City is that value plus one, for N from 1 to 6. N = 4 gives 90 for the name
   * and 91 for the city.
   */
  public static final int Text_ID_Player1_Name = 84;
  public static final int Text_ID_you = 86;
  public static final int Text_ID_MAP_BEFORE_10_B = 86;
  public static final int Text_ID_Player1_City = 85;
  public static final int Text_ID_win = 87;
  public static final int Text_ID_MAP_10_11_A = 87;
  public static final int Text_ID_Player2_Name = 86;
  public static final int Text_ID_wins = 88;
  public static final int Text_ID_MAP_10_11_B = 88;
  public static final int Text_ID_Player2_City = 87;
  public static final int Text_ID_lose = 89;
  public static final int Text_ID_MAP_10_11_C = 89;
  public static final int Text_ID_Player3_Name = 88;
  public static final int Text_ID_loses = 90;
  public static final int Text_ID_MAP_11_12_A = 90;
  public static final int Text_ID_Player3_City = 89;
  public static final int Text_ID_MAP_11_12_B = 91;
  public static final int Text_ID_DEB_RANK_PERFECT = 83;
  public static final int Text_ID_Player4_Name = 90;
  public static final int Text_ID_MAP_11_12_C = 92;
  public static final int Text_ID_Player4_City = 91;
  public static final int Text_ID_MAP_11_12_D = 93;
  public static final int Text_ID_Player5_Name = 92;
  public static final int Text_ID_MAP_11_12_E = 94;
  public static final int Text_ID_Player5_City = 93;
  public static final int Text_ID_MAP_12_13_A = 95;
  /**
   * The upper-case TUTORIAL_ names continue after draw 91 as MOVE 92, POWER 93, DIRECTION 94, SPIN
   * 95, OK 96 and TRYAGAIN 97, though the lines below declare them out of numeric order.
   */
  public static final int Text_ID_TUTORIAL_MOVE = 92;
  public static final int Text_ID_MAP_12_13_B = 96;
  public static final int Text_ID_Player6_Name = 94;
  public static final int Text_ID_TUTORIAL_TRYAGAIN = 97;
  public static final int Text_ID_TUTORIAL_POWER = 93;
  /**
   * Text_ID_too_powerful 96 and Text_ID_max_power 97 lead into the lower-case tutorial_ names,
   * which rise by one from tutorial_move 98 to tutorial_dpad 108. After them come press_5_skip
   * 109, power 110, position 111, direction 112 and spin 113.
   */
  public static final int Text_ID_too_powerful = 96;
  public static final int Text_ID_MAP_12_13_C = 97;
  public static final int Text_ID_Player6_City = 95;
  public static final int Text_ID_max_power = 97;
  public static final int Text_ID_TUTORIAL_DIRECTION = 94;
  public static final int Text_ID_TUTORIAL_SPIN = 95;
  public static final int Text_ID_TUTORIAL_OK = 96;
  public static final int Text_ID_MAP_BEFORE_13_A = 98;
  /**
   * The STAGE names rise by one from 98 here to Text_ID_STAGE6_LV18_BATTLE_02 at 141 with no gap.
   * The number of suffixed entries per level varies, from two up to four (LV16 has four, 134 to
   * 137), so a level's entries cannot be found by multiplying the level number by a fixed count.
   */
  public static final int Text_ID_STAGE1_LV1_SINGLE_01 = 98;
  public static final int Text_ID_tutorial_move = 98;
  public static final int Text_ID_MAP_BEFORE_13_B = 99;
  public static final int Text_ID_STAGE1_LV1_SINGLE_02 = 99;
  public static final int Text_ID_tutorial_move_1 = 99;
  public static final int Text_ID_MAP_BEFORE_13_C = 100;
  public static final int Text_ID_STAGE1_LV1_SINGLE_03 = 100;
  public static final int Text_ID_tutorial_move_2 = 100;
  public static final int Text_ID_STAGE1_LV2_CHALLENGE_01 = 101;
  public static final int Text_ID_MAP_13_14_A = 101;
  public static final int Text_ID_tutorial_5_power = 101;
  public static final int Text_ID_STAGE1_LV2_CHALLENGE_02 = 102;
  public static final int Text_ID_MAP_13_14_B = 102;
  public static final int Text_ID_tutorial_5_power_1 = 102;
  public static final int Text_ID_MAP_13_14_C = 103;
  public static final int Text_ID_STAGE1_LV3_BATTLE_01 = 103;
  public static final int Text_ID_tutorial_5_direction = 103;
  public static final int Text_ID_MAP_13_14_D = 104;
  public static final int Text_ID_STAGE1_LV3_BATTLE_02 = 104;
  public static final int Text_ID_tutorial_5_direction_1 = 104;
  public static final int Text_ID_MAP_14_15_A = 105;
  public static final int Text_ID_STAGE2_LV4_SINGLE_01 = 105;
  public static final int Text_ID_tutorial_spin = 105;
  public static final int Text_ID_MAP_14_15_B = 106;
  public static final int Text_ID_STAGE2_LV4_SINGLE_02 = 106;
  public static final int Text_ID_tutorial_spin_1 = 106;
  public static final int Text_ID_MAP_14_15_C = 107;
  public static final int Text_ID_STAGE2_LV5_BATTLE_01 = 107;
  public static final int Text_ID_tutorial_spin_des = 107;
  public static final int Text_ID_STAGE2_LV5_BATTLE_02 = 108;
  public static final int Text_ID_MAP_BEFORE_16_A = 108;
  public static final int Text_ID_tutorial_dpad = 108;
  public static final int Text_ID_STAGE2_LV6_CHALLENGE_01 = 109;
  public static final int Text_ID_MAP_BEFORE_16_B = 109;
  public static final int Text_ID_press_5_skip = 109;
  public static final int Text_ID_STAGE2_LV6_CHALLENGE_02 = 110;
  public static final int Text_ID_MAP_BEFORE_16_C = 110;
  public static final int Text_ID_power = 110;
  public static final int Text_ID_STAGE3_LV7_SINGLE_01 = 111;
  public static final int Text_ID_MAP_BEFORE_16_D = 111;
  public static final int Text_ID_position = 111;
  public static final int Text_ID_STAGE3_LV7_SINGLE_02 = 112;
  public static final int Text_ID_direction = 112;
  public static final int Text_ID_MAP_16_17_A = 112;
  public static final int Text_ID_STAGE3_LV7_SINGLE_03 = 113;
  public static final int Text_ID_spin = 113;
  public static final int Text_ID_MAP_16_17_B = 113;
  public static final int Text_ID_STAGE3_LV8_CHALLENGE_01 = 114;
  /**
   * From Text_ID_challenge_retry at 114 the lower-case names keep rising by one: hint 115,
   * you_know 116, then the hint_ names from hint_spin 117 to hint_power 135, and finally
   * Text_ID_N95_not at 136.
   */
  public static final int Text_ID_challenge_retry = 114;
  public static final int Text_ID_MAP_17_18_A = 114;
  public static final int Text_ID_STAGE3_LV8_CHALLENGE_02 = 115;
  public static final int Text_ID_hint = 115;
  public static final int Text_ID_MAP_17_18_B = 115;
  public static final int Text_ID_CAREER_FINISH = 116;
  public static final int Text_ID_STAGE3_LV9_BATTLE_01 = 116;
  public static final int Text_ID_you_know = 116;
  public static final int Text_ID_STAGE3_LV9_BATTLE_02 = 117;
  public static final int Text_ID_hint_spin = 117;
  public static final int Text_ID_bonus_name_turkey = 123;
  public static final int Text_ID_STAGE3_LV9_BATTLE_03 = 118;
  public static final int Text_ID_hint_overload = 118;
  public static final int Text_ID_bonus_des_turkey = 124;
  public static final int Text_ID_STAGE4_LV10_SINGLE_01 = 119;
  public static final int Text_ID_hint_maxpower = 119;
  public static final int Text_ID_bonus_name_resort = 125;
  public static final int Text_ID_STAGE4_LV10_SINGLE_02 = 120;
  public static final int Text_ID_hint_babysplit = 120;
  public static final int Text_ID_bonus_des_resort = 126;
  public static final int Text_ID_STAGE4_LV10_SINGLE_03 = 121;
  public static final int Text_ID_hint_babysplitco = 121;
  public static final int Text_ID_bonus_name_plane = 127;
  /**
   * Bonus names and descriptions pair up from 117 to 152, eighteen pairs in all. Every bonus_name_
   * value is odd and its bonus_des_ value is one higher; for example, Text_ID_bonus_name_turkey is
   * 123 and Text_ID_bonus_des_turkey is 124.
   */
  public static final int Text_ID_bonus_name_200 = 117;
  public static final int Text_ID_STAGE4_LV11_CHALLENGE_01 = 122;
  public static final int Text_ID_hint_spare = 122;
  public static final int Text_ID_bonus_des_plane = 128;
  public static final int Text_ID_bonus_des_200 = 118;
  public static final int Text_ID_STAGE4_LV11_CHALLENGE_02 = 123;
  public static final int Text_ID_hint_strike = 123;
  public static final int Text_ID_bonus_name_bag = 129;
  public static final int Text_ID_bonus_name_300 = 119;
  public static final int Text_ID_STAGE4_LV12_BATTLE_01 = 124;
  public static final int Text_ID_hint_split = 124;
  public static final int Text_ID_bonus_des_bag = 130;
  public static final int Text_ID_bonus_des_300 = 120;
  public static final int Text_ID_STAGE4_LV12_BATTLE_02 = 125;
  public static final int Text_ID_hint_bedpost = 125;
  public static final int Text_ID_bonus_name_bunch = 131;
  public static final int Text_ID_bonus_name_710 = 121;
  public static final int Text_ID_STAGE4_LV12_BATTLE_03 = 126;
  public static final int Text_ID_hint_kresge = 126;
  public static final int Text_ID_bonus_des_bunch = 132;
  public static final int Text_ID_bonus_des_710 = 122;
  public static final int Text_ID_STAGE5_LV13_SINGLE_01 = 127;
  public static final int Text_ID_hint_washout = 127;
  public static final int Text_ID_bonus_name_paper_01 = 133;
  public static final int Text_ID_bonus_name_antique = 135;
  public static final int Text_ID_STAGE5_LV13_SINGLE_02 = 128;
  public static final int Text_ID_hint_grandmateeth = 128;
  public static final int Text_ID_bonus_des_paper_01 = 134;
  public static final int Text_ID_bonus_des_antique = 136;
  public static final int Text_ID_STAGE5_LV14_BATTLE_01 = 129;
  public static final int Text_ID_hint_lily = 129;
  public static final int Text_ID_bonus_name_shoes = 137;
  public static final int Text_ID_STAGE5_LV14_BATTLE_02 = 130;
  public static final int Text_ID_hint_doublewood = 130;
  public static final int Text_ID_bonus_des_shoes = 138;
  public static final int Text_ID_STAGE5_LV14_BATTLE_03 = 131;
  public static final int Text_ID_hint_fence = 131;
  public static final int Text_ID_bonus_name_sedan = 139;
  public static final int Text_ID_STAGE5_LV15_CHALLENGE_01 = 132;
  public static final int Text_ID_hint_ring = 132;
  public static final int Text_ID_bonus_des_sedan = 140;
  public static final int Text_ID_STAGE5_LV15_CHALLENGE_02 = 133;
  public static final int Text_ID_hint_bigfive = 133;
  public static final int Text_ID_bonus_name_magazine = 141;
  public static final int Text_ID_STAGE6_LV16_SINGLE_01 = 134;
  public static final int Text_ID_hint_get_money = 134;
  public static final int Text_ID_bonus_des_magazine = 142;
  public static final int Text_ID_STAGE6_LV16_SINGLE_02 = 135;
  public static final int Text_ID_hint_power = 135;
  public static final int Text_ID_bonus_name_vip = 143;
  public static final int Text_ID_STAGE6_LV16_SINGLE_03 = 136;
  public static final int Text_ID_N95_not = 136;
  public static final int Text_ID_bonus_des_vip = 144;
  public static final int Text_ID_STAGE6_LV16_SINGLE_04 = 137;
  public static final int Text_ID_bonus_name_hat = 145;
  public static final int Text_ID_STAGE6_LV17_CHALLENGE_01 = 138;
  public static final int Text_ID_bonus_des_hat = 146;
  public static final int Text_ID_STAGE6_LV17_CHALLENGE_02 = 139;
  public static final int Text_ID_bonus_name_suv = 147;
  public static final int Text_ID_STAGE6_LV18_BATTLE_01 = 140;
  public static final int Text_ID_bonus_des_suv = 148;
  public static final int Text_ID_STAGE6_LV18_BATTLE_02 = 141;
  public static final int Text_ID_bonus_name_roadster = 149;
  /**
   * Text_ID_get_medal 142 is followed by get_gold 143, get_silver 144 and get_bronze 145, the same
   * gold, silver, bronze order used by the medal names at 64 to 66.
   */
  public static final int Text_ID_get_medal = 142;
  public static final int Text_ID_get_gold = 143;
  public static final int Text_ID_bonus_des_roadster = 150;
  public static final int Text_ID_get_silver = 144;
  public static final int Text_ID_get_bronze = 145;
  public static final int Text_ID_bonus_name_watch = 151;
  public static final int Text_ID_mission_list = 157;
  public static final int Text_ID_bonus_des_watch = 152;
  /**
   * From 146 upward, each value in this file is bound to exactly one name. The condition_ names at
   * 153 to 156, mission_list 157, mission_complete 158 and city 159 lead straight into the ball
   * brands.
   */
  public static final int Text_ID_condition_battle = 153;
  public static final int Text_ID_mission_complete = 158;
  public static final int Text_ID_condition_score = 154;
  public static final int Text_ID_city = 159;
  public static final int Text_ID_condition_money = 155;
  public static final int Text_ID_condition_medal = 156;
  /**
   * Text_ID_Ball_Brand_01 through _09 are 160 to 168, so brand k for k from 1 to 9 is
   * Text_ID_Ball_Brand_01 + (k - 1). k = 9 gives 168, and the next value, 169, already belongs to
   * Text_ID_your_name.
   */
  public static final int Text_ID_Ball_Brand_01 = 160;
  public static final int Text_ID_Ball_Brand_02 = 161;
  public static final int Text_ID_Ball_Brand_03 = 162;
  public static final int Text_ID_Ball_Brand_04 = 163;
  public static final int Text_ID_Ball_Brand_05 = 164;
  public static final int Text_ID_Ball_Brand_06 = 165;
  public static final int Text_ID_Ball_Brand_07 = 166;
  public static final int Text_ID_Ball_Brand_08 = 167;
  public static final int Text_ID_Ball_Brand_09 = 168;
  public static final int Text_ID_your_name = 169;
  public static final int Text_ID_free_point = 170;
  /**
   * Text_ID_strength 171 and Text_ID_accuracy 172 are followed by adjust_spin 173, adjust_values
   * 174, adjust_strength 175 and adjust_accuracy 176, so adjust_strength minus strength and
   * adjust_accuracy minus accuracy are both 4.
   */
  public static final int Text_ID_strength = 171;
  public static final int Text_ID_accuracy = 172;
  public static final int Text_ID_adjust_spin = 173;
  public static final int Text_ID_adjust_values = 174;
  public static final int Text_ID_adjust_strength = 175;
  public static final int Text_ID_adjust_accuracy = 176;
  /**
   * From here to 188 the names come in pairs in which the _ds value is one above the plain one:
   * max_per_lv 177/178, casino_win 179/180, split_bowl 181/182, strike 183/184, turkey 185/186 and
   * 300_ 187/188. Text_ID_strike and Text_ID_turkey here are separate constants from
   * Text_ID_STRIKE 35 and Text_ID_TURKEY 53.
   */
  public static final int Text_ID_max_per_lv = 177;
  public static final int Text_ID_max_per_lv_ds = 178;
  public static final int Text_ID_casino_win = 179;
  public static final int Text_ID_casino_win_ds = 180;
  public static final int Text_ID_split_bowl = 181;
  public static final int Text_ID_split_bowl_ds = 182;
  public static final int Text_ID_strike = 183;
  public static final int Text_ID_strike_ds = 184;
  public static final int Text_ID_turkey = 185;
  public static final int Text_ID_turkey_ds = 186;
  public static final int Text_ID_300_ = 187;
  public static final int Text_ID_300__ds = 188;
  public static final int Text_ID_require = 189;
  public static final int Text_ID_ball_ticker = 190;
  public static final int Text_ID_level_full = 191;
  /**
   * The five level names run beginner 192, mediate 193, professional 194, master 195 and ulimate
   * 196, so an index from 0 to 4 added to 192 gives them in that order.
   */
  public static final int Text_ID_beginner = 192;
  public static final int Text_ID_mediate = 193;
  public static final int Text_ID_professional = 194;
  public static final int Text_ID_master = 195;
  public static final int Text_ID_ulimate = 196;
  /**
   * Text_ID_condition_single 197, condition_vs 198 and condition_challenge 199 are separate from
   * the other condition_ names at 153 to 156, so code that treats every condition_ name as one
   * block has to cover both ranges.
   */
  public static final int Text_ID_condition_single = 197;
  public static final int Text_ID_condition_vs = 198;
  public static final int Text_ID_condition_challenge = 199;
  public static final int Text_ID_new_message = 200;
  public static final int Text_ID_pound = 201;
  public static final int Text_ID_home_hint = 202;
  public static final int Text_ID_LIKE_GAME = 203;
  /**
   * Text_ID_music_legal holds 204, the largest value in the file, and 0 is the smallest. An array
   * long enough to be indexed by every value here therefore needs length 205.
   */
  public static final int Text_ID_music_legal = 204;
}
