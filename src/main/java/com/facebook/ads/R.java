package com.facebook.ads;

public final class R {
    public static final class id {
        public static final int adjust_height = 0x7f08001e;
        public static final int adjust_width = 0x7f08001f;
        public static final int auto = 0x7f080028;
        public static final int dark = 0x7f080038;
        public static final int icon_only = 0x7f08004d;
        public static final int item_touch_helper_previous_elevation = 0x7f080054;
        public static final int light = 0x7f080059;
        public static final int none = 0x7f08006a;
        public static final int normal = 0x7f08006b;
        public static final int radio = 0x7f080075;
        public static final int standard = 0x7f080096;
        public static final int text = 0x7f08009e;
        public static final int text2 = 0x7f08009f;
        public static final int wide = 0x7f0800b0;
        public static final int wrap_content = 0x7f0800b2;
    }

    public static final class dimen {
        public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f06005e;
        public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f06005f;
        public static final int item_touch_helper_swipe_escape_velocity = 0x7f060060;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 0x7f05002a;
        public static final int common_google_signin_btn_text_dark_default = 0x7f05002b;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f05002c;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f05002d;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f05002e;
        public static final int common_google_signin_btn_text_light = 0x7f05002f;
        public static final int common_google_signin_btn_text_light_default = 0x7f050030;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f050031;
        public static final int common_google_signin_btn_text_light_focused = 0x7f050032;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f050033;
    }

    public static final class string {
        public static final int common_google_play_services_enable_button = 0x7f0c0027;
        public static final int common_google_play_services_enable_text = 0x7f0c0028;
        public static final int common_google_play_services_enable_title = 0x7f0c0029;
        public static final int common_google_play_services_install_button = 0x7f0c002a;
        public static final int common_google_play_services_install_text = 0x7f0c002b;
        public static final int common_google_play_services_install_title = 0x7f0c002c;
        public static final int common_google_play_services_notification_ticker = 0x7f0c002d;
        public static final int common_google_play_services_unknown_issue = 0x7f0c002e;
        public static final int common_google_play_services_unsupported_text = 0x7f0c002f;
        public static final int common_google_play_services_update_button = 0x7f0c0030;
        public static final int common_google_play_services_update_text = 0x7f0c0031;
        public static final int common_google_play_services_update_title = 0x7f0c0032;
        public static final int common_google_play_services_updating_text = 0x7f0c0033;
        public static final int common_google_play_services_wear_update_text = 0x7f0c0034;
        public static final int common_open_on_phone = 0x7f0c0035;
        public static final int common_signin_button_text = 0x7f0c0036;
        public static final int common_signin_button_text_long = 0x7f0c0037;
        public static final int store_picture_message = 0x7f0c0061;
        public static final int store_picture_title = 0x7f0c0062;

        public static final int accept = 0x7f0c0020;
        public static final int decline = 0x7f0c003f;
        public static final int debug_menu_ad_information = 0x7f0c003b;
        public static final int debug_menu_creative_preview = 0x7f0c003c;
        public static final int debug_menu_title = 0x7f0c003d;
        public static final int debug_menu_troubleshooting = 0x7f0c003e;
        public static final int create_calendar_title = 0x7f0c003a;
        public static final int create_calendar_message = 0x7f0c0039;
    }

    public static final class drawable {
        public static final int common_google_signin_btn_icon_dark = 0x7f070076;
        public static final int common_google_signin_btn_icon_dark_disabled = 0x7f070077;
        public static final int common_google_signin_btn_icon_dark_focused = 0x7f070078;
        public static final int common_google_signin_btn_icon_dark_normal = 0x7f070079;
        public static final int common_google_signin_btn_icon_dark_pressed = 0x7f07007a;
        public static final int common_google_signin_btn_icon_light = 0x7f07007b;
        public static final int common_google_signin_btn_icon_light_disabled = 0x7f07007c;
        public static final int common_google_signin_btn_icon_light_focused = 0x7f07007d;
        public static final int common_google_signin_btn_icon_light_normal = 0x7f07007e;
        public static final int common_google_signin_btn_icon_light_pressed = 0x7f07007f;
        public static final int common_google_signin_btn_text_dark = 0x7f070080;
        public static final int common_google_signin_btn_text_dark_disabled = 0x7f070081;
        public static final int common_google_signin_btn_text_dark_focused = 0x7f070082;
        public static final int common_google_signin_btn_text_dark_normal = 0x7f070083;
        public static final int common_google_signin_btn_text_dark_pressed = 0x7f070084;
        public static final int common_google_signin_btn_text_light = 0x7f070085;
        public static final int common_google_signin_btn_text_light_disabled = 0x7f070086;
        public static final int common_google_signin_btn_text_light_focused = 0x7f070087;
        public static final int common_google_signin_btn_text_light_normal = 0x7f070088;
        public static final int common_google_signin_btn_text_light_pressed = 0x7f070089;

        public static final int common_full_open_on_phone = 0x7f070075;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f090004;
    }

    public static final class attr {
        public static final int adSize = 0x7f030022;
        public static final int adSizes = 0x7f030023;
        public static final int adUnitId = 0x7f030024;
        public static final int buttonSize = 0x7f030042;
        public static final int circleCrop = 0x7f03004f;
        public static final int colorScheme = 0x7f03005e;
        public static final int imageAspectRatio = 0x7f030099;
        public static final int imageAspectRatioAdjust = 0x7f03009a;
        public static final int layoutManager = 0x7f0300a1;
        public static final int reverseLayout = 0x7f0300ca;
        public static final int scopeUris = 0x7f0300cb;
        public static final int spanCount = 0x7f0300d7;
        public static final int stackFromEnd = 0x7f0300dd;
    }

    public static final class style {
        public static final int Theme_IAPTheme = 0x7f0d011f;
    }

    public static final class styleable {
        public static final int[] AdsAttrs = {0x7f030022, 0x7f030023, 0x7f030024};
        public static final int AdsAttrs_adSize = 0;
        public static final int AdsAttrs_adSizes = 1;
        public static final int AdsAttrs_adUnitId = 2;
        public static final int[] LoadingImageView = {0x7f03004f, 0x7f030099, 0x7f03009a};
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] RecyclerView = {android.R.attr.orientation, android.R.attr.descendantFocusability,
                                                  0x7f030080, 0x7f030081, 0x7f030082, 0x7f030083, 0x7f030084, 0x7f0300a1,
                                                  0x7f0300ca, 0x7f0300d7, 0x7f0300dd};

        public static final int[] SignInButton = {0x7f030042, 0x7f03005e, 0x7f0300cb};
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
        public static final int RecyclerView_android_descendantFocusability = 1;
        public static final int RecyclerView_android_orientation = 0;
        public static final int RecyclerView_fastScrollEnabled = 2;
        public static final int RecyclerView_fastScrollHorizontalThumbDrawable = 3;
        public static final int RecyclerView_fastScrollHorizontalTrackDrawable = 4;
        public static final int RecyclerView_fastScrollVerticalThumbDrawable = 5;
        public static final int RecyclerView_fastScrollVerticalTrackDrawable = 6;
        public static final int RecyclerView_layoutManager = 7;
        public static final int RecyclerView_reverseLayout = 8;
        public static final int RecyclerView_spanCount = 9;
        public static final int RecyclerView_stackFromEnd = 10;
    }
}
