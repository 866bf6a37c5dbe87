package com.sinch.verification;

public final class R {

    public static final class string {

        public static final int common_google_play_services_unknown_issue = 2131886427;
        public static final int common_google_play_services_unsupported_text = 2131886428;
        public static final int common_google_play_services_updating_text = 2131886432;
        public static final int common_google_play_services_wear_update_text = 2131886433;
        public static final int common_open_on_phone = 2131886435;
        public static final int common_signin_button_text = 2131886436;
        public static final int common_signin_button_text_long = 2131886437;
        public static final int common_google_play_services_enable_button = 2131886419;
        public static final int common_google_play_services_enable_text = 2131886420;
        public static final int common_google_play_services_enable_title = 2131886421;
        public static final int common_google_play_services_install_button = 2131886422;
        public static final int common_google_play_services_install_text = 2131886423;
        public static final int common_google_play_services_install_title = 2131886424;
        public static final int common_google_play_services_notification_ticker = 2131886426;
        public static final int common_google_play_services_update_button = 2131886429;
        public static final int common_google_play_services_update_text = 2131886430;
        public static final int common_google_play_services_update_title = 2131886431;
    }

    public static final class styleable {

        public static final int[] LoadingImageView = {
                com.sinch.verification.R.attr.circleCrop, com.sinch.verification.R.attr.imageAspectRatio, com.sinch.verification.R.attr.imageAspectRatioAdjust
        };
        public static final int LoadingImageView_circleCrop = 0;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 2;
        public static final int[] SignInButton = {
                com.sinch.verification.R.attr.buttonSize, com.sinch.verification.R.attr.colorScheme, com.sinch.verification.R.attr.scopeUris
        };
        public static final int SignInButton_buttonSize = 0;
        public static final int SignInButton_colorScheme = 1;
        public static final int SignInButton_scopeUris = 2;
    }

    public static final class integer {

        public static final int google_play_services_version = 2131427344;
    }

    public static final class id {

        public static final int adjust_height = 2131361915;
        public static final int adjust_width = 2131361916;
        public static final int auto = 2131362017;
        public static final int dark = 2131362657;
        public static final int icon_only = 2131363502;
        public static final int light = 2131363878;
        public static final int none = 2131364254;
        public static final int standard = 2131365419;
        public static final int wide = 2131366551;
    }

    public static final class drawable {

        public static final int common_full_open_on_phone = 2131230957;
        public static final int common_google_signin_btn_icon_dark = 2131230958;
        public static final int common_google_signin_btn_icon_dark_focused = 2131230959;
        public static final int common_google_signin_btn_icon_dark_normal = 2131230960;
        public static final int common_google_signin_btn_icon_dark_normal_background = 2131230961;
        public static final int common_google_signin_btn_icon_disabled = 2131230962;
        public static final int common_google_signin_btn_icon_light = 2131230963;
        public static final int common_google_signin_btn_icon_light_focused = 2131230964;
        public static final int common_google_signin_btn_icon_light_normal = 2131230965;
        public static final int common_google_signin_btn_icon_light_normal_background = 2131230966;
        public static final int common_google_signin_btn_text_dark = 2131230967;
        public static final int common_google_signin_btn_text_dark_focused = 2131230968;
        public static final int common_google_signin_btn_text_dark_normal = 2131230969;
        public static final int common_google_signin_btn_text_dark_normal_background = 2131230970;
        public static final int common_google_signin_btn_text_disabled = 2131230971;
        public static final int common_google_signin_btn_text_light = 2131230972;
        public static final int common_google_signin_btn_text_light_focused = 2131230973;
        public static final int common_google_signin_btn_text_light_normal = 2131230974;
        public static final int common_google_signin_btn_text_light_normal_background = 2131230975;
        public static final int googleg_disabled_color_18 = 2131231042;
        public static final int googleg_standard_color_18 = 2131231043;
    }

    public static final class color {

        public static final int common_google_signin_btn_text_dark = 2131099929;
        public static final int common_google_signin_btn_text_dark_default = 2131099930;
        public static final int common_google_signin_btn_text_dark_disabled = 2131099931;
        public static final int common_google_signin_btn_text_dark_focused = 2131099932;
        public static final int common_google_signin_btn_text_dark_pressed = 2131099933;
        public static final int common_google_signin_btn_text_light = 2131099934;
        public static final int common_google_signin_btn_text_light_default = 2131099935;
        public static final int common_google_signin_btn_text_light_disabled = 2131099936;
        public static final int common_google_signin_btn_text_light_focused = 2131099937;
        public static final int common_google_signin_btn_text_light_pressed = 2131099938;
        public static final int common_google_signin_btn_tint = 2131099939;
    }

    public static final class attr {

        public static final int buttonSize = 2130968715;
        public static final int circleCrop = 2130968766;
        public static final int colorScheme = 2130968809;
        public static final int scopeUris = 2130969537;
        public static final int imageAspectRatio = 2130969115;
        public static final int imageAspectRatioAdjust = 2130969116;
    }
}
