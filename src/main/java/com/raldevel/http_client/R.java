package com.raldevel.http_client;

public final class R {

    private R() {
    }

    public static final class color {
        public static int accent_color = 2131034137;
        public static int background = 2131034143;
        public static int black = 2131034148;
        public static int btn_color = 2131034160;
        public static int colorAccent = 2131034171;
        public static int colorBackground = 2131034172;
        public static int colorDarkGray = 2131034173;
        public static int colorLightGray = 2131034174;
        public static int colorLink = 2131034175;
        public static int colorPrimary = 2131034176;
        public static int colorPrimaryDark = 2131034177;
        public static int color_cart_empty_background = 2131034178;
        public static int gray_100 = 2131034250;
        public static int gray_400 = 2131034251;
        public static int gray_60 = 2131034252;
        public static int gray_600 = 2131034253;
        public static int gray_80 = 2131034254;
        public static int hint_color = 2131034259;
        public static int jiomart_primary = 2131034263;
        public static int light_blue_20 = 2131034264;
        public static int light_blue_400 = 2131034265;
        public static int light_blue_600 = 2131034266;
        public static int primary_red = 2131034986;
        public static int progress_bar_color = 2131034991;
        public static int sec_color = 2131035340;
        public static int theme_black = 2131035355;
        public static int tira_light_red = 2131035357;
        public static int tira_page_background = 2131035358;
        public static int tira_product_border = 2131035359;
        public static int transparent = 2131035363;
        public static int white = 2131035366;

        private color() {
        }
    }

    public static final class dimen {
        public static int corner_radius_3dp = 2131099766;
        public static int dimen_0dp = 2131099821;
        public static int dimen_10dp = 2131099824;
        public static int dimen_12dp = 2131099826;
        public static int dimen_14dp = 2131099830;
        public static int dimen_15dp = 2131099832;
        public static int dimen_165dp = 2131099834;
        public static int dimen_16dp = 2131099835;
        public static int dimen_17dp = 2131099836;
        public static int dimen_18dp = 2131099838;
        public static int dimen_19dp = 2131099839;
        public static int dimen_1dp = 2131099840;
        public static int dimen_20dp = 2131099845;
        public static int dimen_22dp = 2131099847;
        public static int dimen_24dp = 2131099849;
        public static int dimen_25dp = 2131099852;
        public static int dimen_26dp = 2131099853;
        public static int dimen_28dp = 2131099854;
        public static int dimen_2dp = 2131099856;
        public static int dimen_30dp = 2131099858;
        public static int dimen_32dp = 2131099860;
        public static int dimen_3dp = 2131099863;
        public static int dimen_40dp = 2131099865;
        public static int dimen_48dp = 2131099870;
        public static int dimen_4dp = 2131099874;
        public static int dimen_50dp = 2131099875;
        public static int dimen_56dp = 2131099878;
        public static int dimen_5dp = 2131099880;
        public static int dimen_60dp = 2131099882;
        public static int dimen_6dp = 2131099887;
        public static int dimen_72dp = 2131099889;
        public static int dimen_76dp = 2131099890;
        public static int dimen_7dp = 2131099891;
        public static int dimen_80dp = 2131099892;
        public static int dimen_8dp = 2131099895;
        public static int progress_loader_padding = 2131100761;
        public static int progress_loader_size = 2131100762;
        public static int textsize_12 = 2131100780;
        public static int textsize_14 = 2131100782;
        public static int textsize_16 = 2131100784;
        public static int textsize_18 = 2131100785;
        public static int textsize_20 = 2131100786;
        public static int textsize_48 = 2131100795;
        public static int title_10 = 2131100801;
        public static int title_14 = 2131100802;
        public static int title_16 = 2131100803;

        private dimen() {
        }
    }

    public static final class string {
        public static int add_new_address = 2131886109;
        public static int add_new_address_to_find_best_product = 2131886110;
        public static int add_your_favourites_to_wishlist = 2131886111;
        public static int add_your_favourites_to_your_wishlist = 2131886112;
        public static int allow = 2131886116;
        public static int audio_permission_required_message = 2131886127;
        public static int blue_1 = 2131886130;
        public static int blue_2 = 2131886131;
        public static int bold = 2131886132;
        public static int border_button = 2131886133;
        public static int camera_permission_required_message = 2131886148;
        public static int cancel = 2131886149;
        public static int cart_empty_message = 2131886150;
        public static int cart_empty_state_button = 2131886151;
        public static int chip_primary_button = 2131886181;
        public static int chip_secondary_button = 2131886182;
        public static int contact_us_primary_button = 2131886232;
        public static int contact_us_secondary_button = 2131886233;
        public static int contact_us_success_query = 2131886234;
        public static int contact_us_success_success = 2131886235;
        public static int continue_shopping = 2131886236;
        public static int custom_loader = 2131886240;
        public static int cyan_1 = 2131886241;
        public static int default_loader = 2131886243;
        public static int default_text_color = 2131886245;
        public static int default_tint_color = 2131886246;
        public static int discount_text_color = 2131886250;
        public static int edittext_error = 2131886253;
        public static int error_50 = 2131886264;
        public static int generic_permanently_denied_permissions = 2131886278;
        public static int generic_permission_required_message = 2131886279;
        public static int go_to_home = 2131886280;
        public static int go_to_orders = 2131886281;
        public static int gray_1 = 2131886286;
        public static int gray_10 = 2131886287;
        public static int gray_100 = 2131886288;
        public static int gray_2 = 2131886289;
        public static int gray_3 = 2131886290;
        public static int gray_4 = 2131886291;
        public static int gray_5 = 2131886292;
        public static int gray_6 = 2131886293;
        public static int gray_60 = 2131886294;
        public static int gray_7 = 2131886295;
        public static int gray_8 = 2131886296;
        public static int gray_80 = 2131886297;
        public static int gray_9 = 2131886298;
        public static int green_1 = 2131886299;
        public static int green_2 = 2131886300;
        public static int green_3 = 2131886301;
        public static int ignore = 2131886307;
        public static int information_text_query = 2131886312;
        public static int information_text_return = 2131886313;
        public static int it_looks_like_your_cart_is_empty = 2131886325;
        public static int jio_bold = 2131886327;
        public static int jio_light = 2131886328;
        public static int jio_medium = 2131886329;
        public static int jio_regular = 2131886330;
        public static int library_version = 2131886333;
        public static int light = 2131886334;
        public static int link_button = 2131886335;
        public static int link_color = 2131886336;
        public static int location_permission_required_message = 2131886338;
        public static int logo = 2131886343;
        public static int mandatory_field = 2131886420;
        public static int no_content_found = 2131886549;
        public static int no_coupons_available_for_this_product = 2131886550;
        public static int no_internet_connection = 2131886551;
        public static int no_orders_are_available_currently = 2131886552;
        public static int no_product_found = 2131886553;
        public static int no_products_found = 2131886554;
        public static int no_saved_address = 2131886555;
        public static int no_ticket_found = 2131886556;
        public static int nothing_here_yet = 2131886559;
        public static int nothing_to_find_here = 2131886560;
        public static int oops_text = 2131886564;
        public static int oops_your_payment_failed = 2131886565;
        public static int order_confirmation_delayed_msg = 2131886568;
        public static int permission_required = 2131886583;
        public static int please_add_address_to_continue = 2131886593;
        public static int please_check_your_internet = 2131886594;
        public static int please_check_your_internet_and_try_again = 2131886595;
        public static int primary_60 = 2131886600;
        public static int primary_button = 2131886601;
        public static int primary_color = 2131886602;
        public static int product_not_found = 2131886606;
        public static int product_tag_color = 2131886607;
        public static int products_not_found = 2131886608;
        public static int purpul_1 = 2131886611;
        public static int red_1 = 2131886615;
        public static int red_2 = 2131886616;
        public static int red_3 = 2131886617;
        public static int red_4 = 2131886618;
        public static int red_5 = 2131886619;
        public static int referral_code_color = 2131886620;
        public static int regular = 2131886623;
        public static int resizable_text_read_less = 2131886627;
        public static int resizable_text_read_more = 2131886628;
        public static int resizable_text_view_less = 2131886629;
        public static int resizable_text_view_more = 2131886630;
        public static int retry = 2131886631;
        public static int secondary_button = 2131886641;
        public static int semibold = 2131886644;
        public static int settings = 2131886647;
        public static int shop_now = 2131886648;
        public static int something_went_wrong = 2131886651;
        public static int stepper_primary_button = 2131886664;
        public static int stepper_secondary_button = 2131886665;
        public static int storage_permission_required_message = 2131886666;
        public static int success_msg_contact_us = 2131886667;
        public static int text_color_1 = 2131886680;
        public static int text_color_2 = 2131886681;
        public static int track_ticket = 2131886688;
        public static int try_again_permission = 2131886689;
        public static int visit_bag = 2131886696;
        public static int white = 2131886698;
        public static int you_can_retry_checkout_or_take_another_option_for_payment = 2131886700;
        public static int you_dont_have_address = 2131886701;
        public static int your_ticket_number = 2131886703;
        public static int your_wishlist_is_empty = 2131886704;
        public static int your_wishlist_is_empty2 = 2131886705;

        private string() {
        }
    }

    public static final class id {
        public static int bag_container = 2131296370;
        public static int bold_10sp = 2131296377;
        public static int bold_12sp = 2131296378;
        public static int bold_14sp = 2131296379;
        public static int bold_16sp = 2131296380;
        public static int bold_20sp = 2131296381;
        public static int bold_22sp = 2131296382;
        public static int bold_32sp = 2131296383;
        public static int bold_36sp = 2131296384;
        public static int bold_6sp = 2131296385;
        public static int bold_7sp = 2131296386;
        public static int bold_8sp = 2131296387;
        public static int button_continue_shoping = 2131296402;
        public static int button_retry = 2131296403;
        public static int button_secondary = 2131296404;
        public static int button_track = 2131296405;
        public static int disabled = 2131296510;
        public static int error_layout = 2131296540;
        public static int icon = 2131296631;
        public static int imageAction = 2131296638;
        public static int imageCancel = 2131296640;
        public static int image_view = 2131296642;
        public static int imgSuccessFailure = 2131296643;
        public static int primary = 2131296845;
        public static int primaryBtn = 2131296846;
        public static int primary_text = 2131296847;
        public static int progress = 2131296848;
        public static int progressbar_button = 2131296853;
        public static int regular_10sp = 2131296861;
        public static int regular_11sp = 2131296862;
        public static int regular_12sp = 2131296863;
        public static int regular_14sp = 2131296864;
        public static int regular_16sp = 2131296865;
        public static int regular_20sp = 2131296866;
        public static int regular_46sp = 2131296867;
        public static int regular_8sp = 2131296868;
        public static int root_view = 2131296888;
        public static int secondary = 2131296915;
        public static int secondaryBtn = 2131296916;
        public static int secondary_text = 2131296917;
        public static int semi_bold_12sp = 2131296921;
        public static int semi_bold_14sp = 2131296922;
        public static int text_view = 2131297009;
        public static int tvAction = 2131297039;
        public static int tvDialogTitle = 2131297040;
        public static int tvMessage = 2131297041;
        public static int tv_message = 2131297042;
        public static int view_background = 2131297073;

        private id() {
        }
    }

    public static final class drawable {
        public static int background_custom_progress_loader = 2131165307;
        public static int background_progress_bar = 2131165308;
        public static int cart_empty_background = 2131165318;
        public static int categories_selectable_background = 2131165319;
        public static int error_no_internet = 2131165367;
        public static int ic_api_fail = 2131165371;
        public static int ic_cancel = 2131165394;
        public static int ic_contact_success = 2131165402;
        public static int ic_empty_bag = 2131165411;
        public static int ic_error_icon = 2131165412;
        public static int ic_jds_notification = 2131165424;
        public static int ic_no_address_saved = 2131165442;
        public static int ic_no_coupon = 2131165443;
        public static int ic_no_internet = 2131165444;
        public static int ic_no_order_available = 2131165445;
        public static int ic_no_product_found = 2131165446;
        public static int ic_order_confirmation_delayed = 2131165449;
        public static int ic_product_search = 2131165459;
        public static int ic_red_right_arrow = 2131165464;
        public static int ic_success_icon = 2131165477;
        public static int ic_visibility = 2131165480;
        public static int ic_wishlist_illustration = 2131165483;
        public static int jm_ic_empty_address = 2131165488;
        public static int rounded_8dp_shape = 2131165605;
        public static int something_went_wrong = 2131165609;

        private drawable() {
        }
    }

    public static final class layout {
        public static int custom_alert_dialog = 2131492902;
        public static int custom_progress_bar = 2131492904;
        public static int generic_error_layout = 2131492922;
        public static int layout_button = 2131492925;
        public static int layout_common_snackbar = 2131492926;

        private layout() {
        }
    }

    public static final class attr {
        public static int button_corner_radius = 2130903227;
        public static int button_text_max_width = 2130903228;
        public static int button_type = 2130903229;
        public static int color_type = 2130903389;
        public static int loader_type = 2130903856;
        public static int message = 2130903952;
        public static int show_background = 2130904201;
        public static int text = 2130904313;
        public static int text_type_face = 2130904375;
        public static int tint_color = 2130904409;
        public static int type_face = 2130904462;
        public static int typography_style = 2130904463;

        private attr() {
        }
    }

    public static final class styleable {
        public static int[] CustomButtonView = {R.attr.button_corner_radius, R.attr.button_text_max_width, R.attr.button_type, R.attr.text, R.attr.type_face};
        public static int CustomButtonView_button_corner_radius = 0;
        public static int CustomButtonView_button_text_max_width = 1;
        public static int CustomButtonView_button_type = 2;
        public static int CustomButtonView_text = 3;
        public static int CustomButtonView_type_face = 4;
        public static int[] CustomProgressBar = {R.attr.loader_type, R.attr.message, R.attr.show_background, R.attr.tint_color};
        public static int CustomProgressBar_loader_type = 0;
        public static int CustomProgressBar_message = 1;
        public static int CustomProgressBar_show_background = 2;
        public static int CustomProgressBar_tint_color = 3;
        public static int[] CustomTextView = {R.attr.color_type, R.attr.text_type_face};
        public static int CustomTextView_color_type = 0;
        public static int CustomTextView_text_type_face = 1;

        private styleable() {
        }
    }
}
