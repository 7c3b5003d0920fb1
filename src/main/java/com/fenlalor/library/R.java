package com.fenlalor.library;

public final class R {
    public static final class style {
        public static final int Widget_Theme_DouYin_MyView = 2131887154;
    }

    public static final class layout {
        public static final int fragment_video = 2131492975;
        public static final int sample_dou_yin_pager_view = 2131493225;
    }

    public static final class id {
        public static final int pager = 2131296943;
        public static final int video_player = 2131297327;
    }

    public static final class color {
        public static final int gray_400 = 2131034357;
        public static final int gray_600 = 2131034358;
        public static final int light_blue_400 = 2131034377;
        public static final int light_blue_600 = 2131034378;
    }
}
