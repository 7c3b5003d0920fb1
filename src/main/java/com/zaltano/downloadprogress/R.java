package com.zaltano.downloadprogress;

public final class R {
    public static final class id {
        public static final int download_progress_ball4 = 2131296576;
        public static final int download_progress_ball1 = 2131296573;
        public static final int download_progress_ball3 = 2131296575;
        public static final int download_progress_ball2 = 2131296574;
        public static final int download_progress_balls_container = 2131296577;
        public static final int download_progress_img = 2131296578;
        public static final int download_progress_layout = 2131296579;
        public static final int download_progress_start = 2131296580;
        public static final int download_start_img = 2131296586;
        public static final int download_progress_txt = 2131296581;
        public static final int download_progressbar = 2131296582;
        public static final int download_start_txt = 2131296588;
        public static final int download_start_layout = 2131296587;
    }

    public static final class style {
        public static final int progressbar = 2131887161;
    }

    public static final class drawable {
        public static final int appinfo_download_waiting = 2131165275;
        public static final int download_progress_img = 2131165342;
        public static final int progressbarcolor = 2131165490;
        public static final int _360_btn_bg = 2131165191;
        public static final int _360_circle_white_bg = 2131165192;
        public static final int _360_round_bg = 2131165193;
    }

    public static final class string {
        public static final int app_name = 2131820573;
    }

    public static final class layout {
        public static final int download_start_animation_layout = 2131492955;
        public static final int download_animation_layout = 2131492954;
    }

    public static final class dimen {
        public static final int activity_vertical_margin = 2131099732;
        public static final int activity_horizontal_margin = 2131099730;
    }

    public static final class color {
        public static final int aliceblue = 2131034140;
        public static final int cornk = 2131034211;
        public static final int cadetblue = 2131034191;
        public static final int backColor = 2131034147;
        public static final int defaultTextColor = 2131034236;
        public static final int chartreuse = 2131034196;
        public static final int lightskyblue = 2131034388;
        public static final int lime = 2131034393;
        public static final int aqua = 2131034144;
        public static final int limegreen = 2131034394;
        public static final int aquamarine = 2131034145;
        public static final int colorPrimary = 2131034203;
        public static final int azure = 2131034146;
        public static final int colorPrimaryDark = 2131034204;
        public static final int slateblue = 2131034949;
        public static final int linen = 2131034396;
        public static final int beige = 2131034158;
        public static final int lightslategrey = 2131034390;
        public static final int bisque = 2131034159;
        public static final int skyblue = 2131034948;
        public static final int lightslategray = 2131034389;
        public static final int black = 2131034160;
        public static final int khaki = 2131034372;
        public static final int colorAccent = 2131034200;
        public static final int powderblue = 2131034919;
        public static final int navy = 2131034887;
        public static final int lightsteelblue = 2131034391;
        public static final int blanchedalmond = 2131034173;
        public static final int cornflowerblue = 2131034210;
        public static final int gold = 2131034353;
        public static final int blue = 2131034174;
        public static final int lightblue = 2131034379;
        public static final int blueviolet = 2131034175;
        public static final int yellow = 2131035022;
        public static final int brown = 2131034182;
        public static final int goldenrod = 2131034354;
        public static final int burlywood = 2131034184;
        public static final int floralwhite = 2131034345;
        public static final int mediumblue = 2131034823;
        public static final int goldyellow = 2131034355;
        public static final int deepskyblue = 2131034235;
        public static final int darkturquoise = 2131034232;
        public static final int darkviolet = 2131034233;
        public static final int plum = 2131034916;
        public static final int crimson = 2131034212;
        public static final int cyan = 2131034213;
        public static final int lightpink = 2131034385;
        public static final int darkblue = 2131034215;
        public static final int orchid = 2131034898;
        public static final int darkcyan = 2131034216;
        public static final int darkgoldenrod = 2131034217;
        public static final int thistle = 2131034969;
        public static final int darkgray = 2131034218;
        public static final int tan = 2131034962;
        public static final int darkgreen = 2131034219;
        public static final int orange = 2131034896;
        public static final int darkgrey = 2131034220;
        public static final int oldlace = 2131034893;
        public static final int pink = 2131034906;
        public static final int darkkhaki = 2131034221;
        public static final int darkmagenta = 2131034222;
        public static final int darkorange = 2131034224;
        public static final int darkolivegreen = 2131034223;
        public static final int darkorchid = 2131034225;
        public static final int red = 2131034930;
        public static final int darkred = 2131034226;
        public static final int magenta = 2131034716;
        public static final int darksalmon = 2131034227;
        public static final int darkseagreen = 2131034228;
        public static final int darkslateblue = 2131034229;
        public static final int darkslategray = 2131034230;
        public static final int darkslategrey = 2131034231;
        public static final int lawngreen = 2131034375;
        public static final int gainsboro = 2131034351;
        public static final int gray = 2131034356;
        public static final int ghostwhite = 2131034352;
        public static final int grey = 2131034363;
        public static final int green = 2131034361;
        public static final int greenyellow = 2131034362;
        public static final int deeppink = 2131034234;
        public static final int honeydew = 2131034366;
        public static final int hotpink = 2131034367;
        public static final int indianred = 2131034368;
        public static final int indigo = 2131034369;
        public static final int ivory = 2131034371;
        public static final int dimgray = 2131034337;
        public static final int lightsalmon = 2131034386;
        public static final int dimgrey = 2131034338;
        public static final int dodgerblue = 2131034339;
        public static final int firebrick = 2131034344;
        public static final int forestgreen = 2131034349;
        public static final int fuchsia = 2131034350;
        public static final int mediumvioletred = 2131034830;
        public static final int antiquewhite = 2131034143;
        public static final int lavender = 2131034373;
        public static final int lavenderblush = 2131034374;
        public static final int lemonchiffon = 2131034376;
        public static final int lightcoral = 2131034380;
        public static final int lightcyan = 2131034381;
        public static final int lightgoldenrodyellow = 2131034382;
        public static final int lightgray = 2131034383;
        public static final int lightgreen = 2131034384;
        public static final int mediumpurple = 2131034825;
        public static final int lightseagreen = 2131034387;
        public static final int mediumseagreen = 2131034826;
        public static final int lightyellow = 2131034392;
        public static final int maroon = 2131034717;
        public static final int mediumaquamarine = 2131034822;
        public static final int mediumorchid = 2131034824;
        public static final int mediumslateblue = 2131034827;
        public static final int mediumspringgreen = 2131034828;
        public static final int mediumturquoise = 2131034829;
        public static final int papayawhip = 2131034903;
        public static final int midnightblue = 2131034831;
        public static final int mintcream = 2131034832;
        public static final int mistyrose = 2131034833;
        public static final int moccasin = 2131034834;
        public static final int navajowhite = 2131034886;
        public static final int olive = 2131034894;
        public static final int olivedrab = 2131034895;
        public static final int common_driver = 2131034206;
        public static final int orangered = 2131034897;
        public static final int palegoldenrod = 2131034899;
        public static final int palegreen = 2131034900;
        public static final int palevioletred = 2131034902;
        public static final int paleturquoise = 2131034901;
        public static final int peachpuff = 2131034904;
        public static final int peru = 2131034905;
        public static final int purple = 2131034928;
        public static final int rosybrown = 2131034934;
        public static final int royalblue = 2131034935;
        public static final int saddlebrown = 2131034936;
        public static final int salmon = 2131034937;
        public static final int sandybrown = 2131034938;
        public static final int seaShell = 2131034939;
        public static final int seagreen = 2131034940;
        public static final int sienna = 2131034946;
        public static final int silver = 2131034947;
        public static final int slategray = 2131034950;
        public static final int slategrey = 2131034951;
        public static final int snow = 2131034952;
        public static final int springgreen = 2131034953;
        public static final int steelblue = 2131034954;
        public static final int teal = 2131034963;
        public static final int tomato = 2131034972;
        public static final int turquoise = 2131034976;
        public static final int violet = 2131035004;
        public static final int wheat = 2131035006;
        public static final int white = 2131035007;
        public static final int whitesmoke = 2131035021;
        public static final int _360_blue = 2131034112;
        public static final int baseLine = 2131034152;
        public static final int base_gb = 2131034153;
        public static final int base_gray = 2131034154;
        public static final int base_gray6 = 2131034155;
        public static final int base_text_cl_6 = 2131034156;
        public static final int base_text_cl_9 = 2131034157;
        public static final int btn_bg_back = 2131034183;
        public static final int button_green = 2131034185;
        public static final int chocolate = 2131034198;
        public static final int common_bg = 2131034205;
        public static final int common_driver_de = 2131034207;
        public static final int common_green2 = 2131034208;
        public static final int coral = 2131034209;
        public static final int detail_bgColor = 2131034277;
        public static final int gray_a9a9a9 = 2131034359;
        public static final int gray_f2f2f2 = 2131034360;
        public static final int limit_buy_border_bg = 2131034395;
        public static final int login_button = 2131034397;
        public static final int possible_result_points = 2131034918;
        public static final int result_view = 2131034931;
        public static final int search_toolbar_bg = 2131034941;
        public static final int toast_color = 2131034971;
        public static final int transparent = 2131034975;
        public static final int viewfinder_frame = 2131035002;
        public static final int viewfinder_mask = 2131035003;
    }

    public static final class anim {
        public static final int _360_rotate = 2130771968;
    }
}
