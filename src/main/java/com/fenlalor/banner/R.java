package com.fenlalor.banner;

public final class R {
    public static final class attr {
        public static final int autoPlayDuration = 2130903099;
        public static final int defaultImage = 2130903386;
        public static final int indicatorMargin = 2130903575;
        public static final int indicatorPosition = 2130903576;
        public static final int indicatorShape = 2130903577;
        public static final int indicatorSpace = 2130903579;
        public static final int isAutoPlay = 2130903585;
        public static final int scrollDuration = 2130903973;
        public static final int selectedIndicatorColor = 2130903980;
        public static final int selectedIndicatorHeight = 2130903981;
        public static final int selectedIndicatorWidth = 2130903982;
        public static final int unSelectedIndicatorColor = 2130904321;
        public static final int unSelectedIndicatorHeight = 2130904322;
        public static final int unSelectedIndicatorWidth = 2130904323;
        public static final int visible_tab_count = 2130904339;
    }

    public static final class color {
        public static final int gray_400 = 2131034357;
        public static final int gray_600 = 2131034358;
        public static final int light_blue_400 = 2131034377;
        public static final int light_blue_600 = 2131034378;
    }

    public static final class id {
        public static final int centerBottom = 2131296450;
        public static final int centerTop = 2131296453;
        public static final int leftBottom = 2131296785;
        public static final int leftTop = 2131296787;
        public static final int oval = 2131296940;
        public static final int rect = 2131296989;
        public static final int rightBottom = 2131297033;
        public static final int rightTop = 2131297035;
        public static final int tx1 = 2131297252;
        public static final int wb1 = 2131297339;
        public static final int xdbj1 = 2131297402;
    }

    public static final class layout {
        public static final int image_layout = 2131492992;
    }

    public static final class style {
        public static final int Widget_Theme_MyApplication_MyView = 2131887155;
    }

    public static final class styleable {
        public static final int BannerLayoutStyle_autoPlayDuration = 0;
        public static final int BannerLayoutStyle_defaultImage = 1;
        public static final int BannerLayoutStyle_indicatorMargin = 2;
        public static final int BannerLayoutStyle_indicatorPosition = 3;
        public static final int BannerLayoutStyle_indicatorShape = 4;
        public static final int BannerLayoutStyle_indicatorSpace = 5;
        public static final int BannerLayoutStyle_isAutoPlay = 6;
        public static final int BannerLayoutStyle_scrollDuration = 7;
        public static final int BannerLayoutStyle_selectedIndicatorColor = 8;
        public static final int BannerLayoutStyle_selectedIndicatorHeight = 9;
        public static final int BannerLayoutStyle_selectedIndicatorWidth = 10;
        public static final int BannerLayoutStyle_unSelectedIndicatorColor = 11;
        public static final int BannerLayoutStyle_unSelectedIndicatorHeight = 12;
        public static final int BannerLayoutStyle_unSelectedIndicatorWidth = 13;
        public static final int[] BannerLayoutStyle = {2130903099, 2130903386, 2130903575, 2130903576, 2130903577, 2130903579, 2130903585, 2130903973, 2130903980, 2130903981, 2130903982, 2130904321, 2130904322, 2130904323};
        public static final int ViewPagerIndicator_visible_tab_count = 0;
        public static final int[] ViewPagerIndicator = {2130904339};
    }
}
