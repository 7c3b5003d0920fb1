package com.aldaria.lottieview;

public final class R {
    public static final class id {
        public static final int animation_view = 2131296360;
        public static final int tab_name = 2131297157;
        public static final int msg_view = 2131296888;
    }

    public static final class drawable {
        public static final int rc_unread_count_bg = 2131165492;
    }

    public static final class styleable {
        public static final int[] LottieTabView = new int[]{R.attr.icon_normal, R.attr.lottie_path, R.attr.tab_name, R.attr.tab_selected, R.attr.text_normal_color, R.attr.text_selected_color, R.attr.text_size};
        public static final int LottieTabView_icon_normal = 0;
        public static final int LottieTabView_lottie_path = 1;
        public static final int LottieTabView_tab_name = 2;
        public static final int LottieTabView_tab_selected = 3;
        public static final int LottieTabView_text_normal_color = 4;
        public static final int LottieTabView_text_selected_color = 5;
        public static final int LottieTabView_text_size = 6;
    }

    public static final class layout {
        public static final int lottie_tab_view = 2131493106;
    }

    public static final class attr {
        public static final int tab_name = 2130904166;
        public static final int tab_selected = 2130904167;
        public static final int lottie_path = 2130903745;
        public static final int icon_normal = 2130903560;
        public static final int text_normal_color = 2130904233;
        public static final int text_selected_color = 2130904234;
        public static final int text_size = 2130904235;
    }
}
