/*
 * Gathers integer constants for the refresh headers in three nested holders: styleable pairs each
 * header's id array with index constants that pick positions in it, attr lists single ids, and
 * string maps message keys to ids copied from the imported R.attr and adds fixed text for the game
 * header. An array and its index constants form one unit, because index N names element N of that
 * array, so the order of the ids and the index values must change together. Most headers list each
 * setting twice, once under an srl prefix and once under a short header-specific prefix, at
 * separate indexes.
 */
package com.fenlalor.smart.refresh.Header;

import com.ixteria.R;

public final class Rs {
  /**
   * Each int[] lists ids in a fixed order, and each constant named after an array is a zero-based
   * position in that array; for example MaterialHeader_mhShadowColor is 4, which picks 2130771980,
   * the fifth element of MaterialHeader.
   */
  public static final class styleable {
    /**
     * Ten entries, so the valid indexes for this array are 0 through 9; an index of 10 or more
     * would throw ArrayIndexOutOfBoundsException.
     */
    public static final int[] MaterialHeader = {2130771968, 2130771970, 2130771971, 2130771979, 2130771980,
        2130771981, 2130771982, 2130771983, 2130771984, 2130771985};
    /** Attempt to set the primary color of material */
    public static final int MaterialHeader_srlPrimaryColor = 0;
    /** Attempt to arrow shadow color */
    public static final int MaterialHeader_srlShadowColor = 1;
    /** Attempt to arrow shadow size */
    public static final int MaterialHeader_srlShadowRadius = 2;
    /**
     * The mh-prefixed color and shadow entries sit at 3 to 5, after the srl entries at 0 to 2,
     * while the bezier-wave and scroll flags appear once as mh at 6 and 7 and again as srl at 8
     * and 9.
     */
    public static final int MaterialHeader_mhPrimaryColor = 3;
    public static final int MaterialHeader_mhShadowColor = 4;
    public static final int MaterialHeader_mhShadowRadius = 5;
    public static final int MaterialHeader_mhShowBezierWave = 6;
    public static final int MaterialHeader_mhScrollableWhenRefreshing = 7;
    public static final int MaterialHeader_srlShowBezierWave = 8;
    public static final int MaterialHeader_srlScrollableWhenRefreshing = 9;

    /**
     * Four ids; the srl colors occupy indexes 0 and 1 and the ph colors 2 and 3.
     */
    public static final int[] PhoenixHeader = {2130771968, 2130771969, 2130771972, 2130771973};
    public static final int PhoenixHeader_srlPrimaryColor = 0;
    public static final int PhoenixHeader_srlAccentColor = 1;
    public static final int PhoenixHeader_phPrimaryColor = 2;
    public static final int PhoenixHeader_phAccentColor = 3;

    /**
     * Eight ids with the four srl entries first, at indexes 0 to 3, and the matching wsh entries
     * after them at 4 to 7, so each wsh index is its srl index plus four.
     */
    public static final int[] WaveSwipeHeader = {2130771968, 2130771969, 2130771970, 2130771971, 2130771975,
        2130771976, 2130771977, 2130771978};
    public static final int WaveSwipeHeader_srlPrimaryColor = 0;
    public static final int WaveSwipeHeader_srlAccentColor = 1;
    public static final int WaveSwipeHeader_srlShadowColor = 2;
    public static final int WaveSwipeHeader_srlShadowRadius = 3;
    public static final int WaveSwipeHeader_wshPrimaryColor = 4;
    public static final int WaveSwipeHeader_wshAccentColor = 5;
    public static final int WaveSwipeHeader_wshShadowColor = 6;
    public static final int WaveSwipeHeader_wshShadowRadius = 7;

    /**
     * Unlike most arrays here, the fgh entries come first at 0 and 1 and the srl entries follow at
     * 2 and 3; for instance FunGameHitBlockHeader_fghBallSpeed is 1, which picks 2130772018.
     */
    public static final int[] FunGameHitBlockHeader = {2130772017, 2130772018, 2130772019, 2130772020};
    public static final int FunGameHitBlockHeader_fghBlockHorizontalNum = 0;
    public static final int FunGameHitBlockHeader_fghBallSpeed = 1;
    public static final int FunGameHitBlockHeader_srlBlockHorizontalNum = 2;
    public static final int FunGameHitBlockHeader_srlBallSpeed = 3;

    /**
     * Just two ids, one for each prefix of the primary color setting.
     */
    public static final int[] TaurusHeader = {2130771968, 2130771974};
    public static final int TaurusHeader_srlPrimaryColor = 0;
    public static final int TaurusHeader_thPrimaryColor = 1;

    /**
     * Twenty-eight ids, the largest array here; the fgh group fills 0 to 13 and the srl group 14
     * to 27 in the same order, so each srl index equals its fgh counterpart plus 14, as with
     * fghTextGameOver at 13 and srlTextGameOver at 27.
     */
    public static final int[] FunGameView = {2130771989, 2130771990, 2130771991, 2130771992, 2130771993, 2130771994,
        2130771995, 2130771996, 2130771997, 2130771998, 2130771999, 2130772000, 2130772001, 2130772002,
        2130772003, 2130772004, 2130772005, 2130772006, 2130772007, 2130772008, 2130772009, 2130772010,
        2130772011, 2130772012, 2130772013, 2130772014, 2130772015, 2130772016};
    public static final int FunGameView_fghMaskTextTop = 0;
    public static final int FunGameView_fghMaskTextTopPull = 1;
    public static final int FunGameView_fghMaskTextTopRelease = 2;
    public static final int FunGameView_fghMaskTextBottom = 3;
    public static final int FunGameView_fghMaskTextSizeTop = 4;
    public static final int FunGameView_fghMaskTextSizeBottom = 5;

    public static final int FunGameView_fghBackColor = 6;

    public static final int FunGameView_fghLeftColor = 7;
    public static final int FunGameView_fghMiddleColor = 8;
    public static final int FunGameView_fghRightColor = 9;
    public static final int FunGameView_fghTextLoading = 10;
    public static final int FunGameView_fghTextLoadingFinished = 11;
    public static final int FunGameView_fghTextLoadingFailed = 12;
    public static final int FunGameView_fghTextGameOver = 13;

    public static final int FunGameView_srlMaskTextTop = 14;
    public static final int FunGameView_srlMaskTextTopPull = 15;
    public static final int FunGameView_srlMaskTextTopRelease = 16;
    public static final int FunGameView_srlMaskTextBottom = 17;
    public static final int FunGameView_srlMaskTextSizeTop = 18;
    public static final int FunGameView_srlMaskTextSizeBottom = 19;

    public static final int FunGameView_srlBackColor = 20;

    public static final int FunGameView_srlLeftColor = 21;
    public static final int FunGameView_srlMiddleColor = 22;
    public static final int FunGameView_srlRightColor = 23;
    public static final int FunGameView_srlTextLoading = 24;
    public static final int FunGameView_srlTextLoadingFinished = 25;
    public static final int FunGameView_srlTextLoadingFailed = 26;
    public static final int FunGameView_srlTextGameOver = 27;

    /**
     * Mixed order: srl at 0, the msv pair at 1 and 2, and the srl viewport height at 3, so the two
     * primary color indexes and the two viewport height indexes are not separated by one fixed
     * step.
     */
    public static final int[] MountainSceneView = {2130771968, 2130771986, 2130771987, 2130771988};
    public static final int MountainSceneView_srlPrimaryColor = 0;
    public static final int MountainSceneView_msvPrimaryColor = 1;
    public static final int MountainSceneView_msvViewportHeight = 2;
    public static final int MountainSceneView_srlViewportHeight = 3;

    /**
     * Six ids: the dh drawables at 0 to 2 and the srl drawables at 3 to 5, each srl index being
     * its dh index plus three.
     */
    public static final int[] DropBoxHeader = {2130772029, 2130772030, 2130772031, 2130772032, 2130772033,
        2130772034};
    public static final int DropBoxHeader_dhDrawable1 = 0;
    public static final int DropBoxHeader_dhDrawable2 = 1;
    public static final int DropBoxHeader_dhDrawable3 = 2;
    public static final int DropBoxHeader_srlDrawable1 = 3;
    public static final int DropBoxHeader_srlDrawable2 = 4;
    public static final int DropBoxHeader_srlDrawable3 = 5;

    /**
     * Eight ids with the shh settings at 0 to 3 and the srl settings at 4 to 7 in the same order,
     * so shhDropHeight at 2 pairs with srlDropHeight at 6.
     */
    public static final int[] StoreHouseHeader = {2130772021, 2130772022, 2130772023, 2130772024, 2130772025,
        2130772026, 2130772027, 2130772028};
    public static final int StoreHouseHeader_shhText = 0;
    public static final int StoreHouseHeader_shhLineWidth = 1;
    public static final int StoreHouseHeader_shhDropHeight = 2;
    public static final int StoreHouseHeader_shhEnableFadeAnimation = 3;
    public static final int StoreHouseHeader_srlText = 4;
    public static final int StoreHouseHeader_srlLineWidth = 5;
    public static final int StoreHouseHeader_srlDropHeight = 6;
    public static final int StoreHouseHeader_srlEnableFadeAnimation = 7;
  }

  /**
   * Single ids for the short-prefixed settings only, one field per setting and no srl names; they
   * are standalone values rather than indexes, and nothing in this holder links them to the
   * styleable arrays.
   */
  public static final class attr {
    public static final int phPrimaryColor = 2130771968;
    public static final int phAccentColor = 2130771969;
    public static final int dhDrawable1 = 2130772002;
    public static final int dhDrawable2 = 2130772003;
    public static final int dhDrawable3 = 2130772004;
    public static final int thPrimaryColor = 2130771970;
    public static final int wshPrimaryColor = 2130771971;
    public static final int wshAccentColor = 2130771972;
    public static final int wshShadowColor = 2130771973;
    public static final int wshShadowRadius = 2130771974;
    public static final int mhPrimaryColor = 2130771975;
    public static final int mhShadowColor = 2130771976;
    public static final int mhShadowRadius = 2130771977;
    public static final int mhShowBezierWave = 2130771978;
    public static final int mhScrollableWhenRefreshing = 2130771979;

    public static final int msvPrimaryColor = 2130771980;
    public static final int msvViewportHeight = 2130771981;

    public static final int fghMaskTextTop = 2130771982;
    public static final int fghMaskTextTopPull = 2130771983;
    public static final int fghMaskTextTopRelease = 2130771984;
    public static final int fghMaskTextBottom = 2130771985;
    public static final int fghMaskTextSizeTop = 2130771986;
    public static final int fghMaskTextSizeBottom = 2130771987;
    public static final int fghBlockHorizontalNum = 2130771996;
    public static final int fghBallSpeed = 2130771997;
    public static final int fghBackColor = 2130771988;
    public static final int fghLeftColor = 2130771989;
    public static final int fghMiddleColor = 2130771990;
    public static final int fghRightColor = 2130771991;
    public static final int fghTextLoading = 2130771992;
    public static final int fghTextLoadingFinished = 2130771993;
    public static final int fghTextLoadingFailed = 2130771994;
    public static final int fghTextGameOver = 2130771995;

    public static final int shhText = 2130771998;
    public static final int shhLineWidth = 2130771999;
    public static final int shhDropHeight = 2130772000;
    public static final int shhEnableFadeAnimation = 2130772001;
  }

  /**
   * Message keys for the header and footer states, each copied from a field of the imported R.attr
   * when this class is initialised.
   */
  public static final class string {
    /**
     * These fields are not final, so any code can reassign them at run time, and because each
     * holds a copied int, a change here leaves the R.attr field untouched.
     */
    public static int srl_header_pulling = R.attr.SharedValue;
    public static int srl_header_release = R.attr.SharedValueId;
    public static int srl_header_loading = R.attr.actionBarItemBackground;
    public static int srl_header_refreshing = R.attr.actionBarDivider;
    public static int srl_header_finish = R.attr.actionBarPopupTheme;
    public static int srl_header_failed = R.attr.actionBarSize;
    public static int srl_header_update = R.attr.actionBarSplitStyle;
    public static int srl_header_secondary = R.attr.actionBarStyle;

    /**
     * Footer counterparts of the header keys above; the footer adds a nothing state that the
     * header lacks, while only the header has update and secondary keys.
     */
    public static int srl_footer_pulling = R.attr.actionBarTabBarStyle;
    public static int srl_footer_release = R.attr.actionBarTabStyle;
    public static int srl_footer_loading = R.attr.actionBarTabTextStyle;
    public static int srl_footer_refreshing = R.attr.actionBarTheme;
    public static int srl_footer_finish = R.attr.actionBarWidgetTheme;
    public static int srl_footer_failed = R.attr.actionButtonStyle;
    public static int srl_footer_nothing = R.attr.actionDropDownStyle;

    /**
     * Declared final, unlike its neighbours, so it cannot be reassigned after class
     * initialisation.
     */
    public static final int srl_component_falsify = R.attr.actionMenuTextAppearance;
    public static int srl_content_empty = R.attr.actionLayout;

    //--------------fun game header------------------
    public static final String fgh_mask_top_pull = "下拉开始游戏!";
    /**
     * Fixed Chinese text for the game header: the pull and release prompts for the top mask and
     * the hint for the bottom mask, held as String literals instead of ids like the fields above.
     */
    public static final String fgh_mask_top_release = "释放立刻开始!";
    public static final String fgh_mask_bottom = "上下滑动控制游戏";

    /**
     * Status texts for the game header's finished, failed and loading states and its game-over
     * message; as static final Strings set from literals they are compile-time constants, so the
     * compiler inlines them into any class that reads them.
     */
    public static final String fgh_text_loading_finish = "刷新完成";
    public static final String fgh_text_loading_failed = "刷新失败";
    public static final String fgh_text_loading = "玩个游戏解解闷";
    public static final String fgh_text_game_over = "游戏结束";
  }

}
