package com.talvetor.download.sample;

public final class R {
    public static final class id {
        public static final int menu_download = 2131296875;
        public static final int icon = 2131296692;
        public static final int title = 2131297206;
        public static final int size = 2131297100;
        public static final int download_select = 2131296584;
        public static final int download_checkbox = 2131296557;
        public static final int download = 2131296556;
        public static final int download_content = 2131296562;
        public static final int download_size = 2131296585;
        public static final int download_name = 2131296569;
        public static final int download_summary = 2131296590;
        public static final int download_icon = 2131296567;
        public static final int download_header = 2131296565;
        public static final int download_tabs = 2131296591;
        public static final int download_viewpager = 2131296593;
        public static final int download_timestamp = 2131296592;
        public static final int download_footer = 2131296564;
        public static final int download_operation = 2131296570;
        public static final int download_operation_text = 2131296572;
        public static final int download_operation_icon = 2131296571;
        public static final int download_close = 2131296561;
        public static final int download_clear = 2131296558;
        public static final int download_clear_text = 2131296560;
        public static final int download_clear_icon = 2131296559;
        public static final int download_manager = 2131296568;
        public static final int download_recycler_view = 2131296583;
        public static final int download_status = 2131296589;
        public static final int download_hint = 2131296566;
        public static final int download_delete = 2131296563;
        public static final int recycler_view = 2131296991;
        public static final int center_vertical_line = 2131296456;
    }

    public static final class style {
        public static final int AppTheme = 2131886091;
        public static final int SwipeBackTheme = 2131886466;
    }

    public static final class drawable {
        public static final int format_apk = 2131165366;
        public static final int icon_download = 2131165405;
        public static final int format_music = 2131165367;
        public static final int alertdialog = 2131165274;
        public static final int format_unknown = 2131165368;
        public static final int list_icon_more = 2131165422;
        public static final int round_btn_bg = 2131165579;
        public static final int format_zip = 2131165370;
        public static final int ic_launcher = 2131165386;
        public static final int format_vedio = 2131165369;
        public static final int list_icon_download = 2131165420;
        public static final int list_icon_manager = 2131165421;
        public static final int list_icon_close = 2131165418;
        public static final int list_icon_delete = 2131165419;
        public static final int list_icon_select = 2131165424;
        public static final int list_icon_pause = 2131165423;
    }

    public static final class string {
        public static final int download_wait = 2131820617;
        public static final int download_start_all = 2131820612;
        public static final int label_select_none = 2131820636;
        public static final int download_unknown = 2131820616;
        public static final int install_failed = 2131820629;
        public static final int download_select_waring = 2131820611;
        public static final int download_summary = 2131820613;
        public static final int download_pause = 2131820606;
        public static final int install_package = 2131820630;
        public static final int download_title_downloading = 2131820615;
        public static final int download_clear = 2131820596;
        public static final int download_edit = 2131820602;
        public static final int download_finish = 2131820603;
        public static final int download_retry = 2131820610;
        public static final int title_download = 2131820819;
        public static final int download_cancel = 2131820595;
        public static final int open_failed = 2131820713;
        public static final int download_date_format = 2131820598;
        public static final int download_resume = 2131820609;
        public static final int download_clear_task_waring = 2131820597;
        public static final int download_no_resources = 2131820604;
        public static final int download_done = 2131820601;
        public static final int label_select_all = 2131820635;
        public static final int download_delete_waring = 2131820600;
        public static final int download_no_tasks = 2131820605;
        public static final int label_download = 2131820634;
        public static final int download_title_downloaded = 2131820614;
        public static final int download_pause_all = 2131820607;
        public static final int download_remove_task_waring = 2131820608;
        public static final int install_succeeded = 2131820631;
        public static final int download_delete = 2131820599;
    }

    public static final class layout {
        public static final int activity_download = 2131492897;
        public static final int layout_downloaded_list_item = 2131493088;
        public static final int list_item = 2131493095;
        public static final int fragment_downloaded = 2131492973;
        public static final int layout_downloading_list_item = 2131493089;
        public static final int fragment_downloading = 2131492974;
        public static final int activity_main = 2131492898;
    }

    public static final class menu {
        public static final int menu_main = 2131558402;
    }

    public static final class dimen {
        public static final int activity_vertical_margin = 2131099732;
        public static final int tab_height = 2131100238;

        public static final int activity_horizontal_margin = 2131099730;
    }

    public static final class color {
        public static final int colorPrimaryDark = 2131034204;
        public static final int colorBackground = 2131034201;
        public static final int colorPrimary = 2131034203;
        public static final int colorAccent = 2131034200;
    }
}
