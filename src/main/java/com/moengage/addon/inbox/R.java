package com.moengage.addon.inbox;

public final class R {
  public static final class attr {
    public static final int font = 2130969052;

    public static final int fontProviderAuthority = 2130969054;

    public static final int fontProviderCerts = 2130969055;

    public static final int fontProviderFetchStrategy = 2130969056;

    public static final int fontProviderFetchTimeout = 2130969057;

    public static final int fontProviderPackage = 2130969058;

    public static final int fontProviderQuery = 2130969059;

    public static final int fontStyle = 2130969060;

    public static final int fontWeight = 2130969062;
  }

  public static final class bool {
    public static final int abc_action_bar_embed_tabs = 2131034112;
  }

  public static final class color {
    public static final int notification_action_color_filter = 2131100258;

    public static final int notification_icon_bg_color = 2131100260;

    public static final int notification_material_background_media_default_color = 2131100261;

    public static final int primary_text_default_material_dark = 2131100333;

    public static final int ripple_material_light = 2131100379;

    public static final int secondary_text_default_material_dark = 2131100394;

    public static final int secondary_text_default_material_light = 2131100395;
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 2131165343;

    public static final int compat_button_inset_vertical_material = 2131165344;

    public static final int compat_button_padding_horizontal_material = 2131165345;

    public static final int compat_button_padding_vertical_material = 2131165346;

    public static final int compat_control_corner_material = 2131165347;

    public static final int moe_activity_horizontal_margin = 2131165647;

    public static final int moe_activity_vertical_margin = 2131165648;

    public static final int notification_action_icon_size = 2131165834;

    public static final int notification_action_text_size = 2131165835;

    public static final int notification_big_circle_margin = 2131165836;

    public static final int notification_content_margin_start = 2131165837;

    public static final int notification_large_icon_height = 2131165840;

    public static final int notification_large_icon_width = 2131165841;

    public static final int notification_main_column_padding_top = 2131165842;

    public static final int notification_media_narrow_margin = 2131165843;

    public static final int notification_right_icon_size = 2131165844;

    public static final int notification_right_side_padding_top = 2131165845;

    public static final int notification_small_icon_background_padding = 2131165846;

    public static final int notification_small_icon_size_as_large = 2131165847;

    public static final int notification_subtext_size = 2131165848;

    public static final int notification_top_pad = 2131165851;

    public static final int notification_top_pad_large_text = 2131165852;
  }

  public static final class drawable {
    public static final int moe_card_background = 2131231437;

    public static final int notification_action_background = 2131231478;

    public static final int notification_bg = 2131231479;

    public static final int notification_bg_low = 2131231480;

    public static final int notification_bg_low_normal = 2131231481;

    public static final int notification_bg_low_pressed = 2131231482;

    public static final int notification_bg_normal = 2131231483;

    public static final int notification_bg_normal_pressed = 2131231484;

    public static final int notification_icon_background = 2131231485;

    public static final int notification_template_icon_bg = 2131231487;

    public static final int notification_template_icon_low_bg = 2131231488;

    public static final int notification_tile_bg = 2131231489;

    public static final int notify_panel_notification_icon_bg = 2131231490;
  }

  public static final class layout {
    public static final int moe_activity_inbox = 2131559062;

    public static final int moe_inbox = 2131559063;

    public static final int moe_list_item_inbox = 2131559064;

    public static final int notification_action = 2131559154;

    public static final int notification_action_tombstone = 2131559155;

    public static final int notification_media_action = 2131559156;

    public static final int notification_media_cancel_action = 2131559157;

    public static final int notification_template_big_media = 2131559162;

    public static final int notification_template_big_media_custom = 2131559163;

    public static final int notification_template_big_media_narrow = 2131559164;

    public static final int notification_template_big_media_narrow_custom = 2131559165;

    public static final int notification_template_custom_big = 2131559166;

    public static final int notification_template_icon_group = 2131559167;

    public static final int notification_template_lines_media = 2131559168;

    public static final int notification_template_media = 2131559169;

    public static final int notification_template_media_custom = 2131559170;

    public static final int notification_template_part_chronometer = 2131559171;

    public static final int notification_template_part_time = 2131559172;
  }

  public static final class string {
    public static final int moe_inbox_name = 2131887466;

    public static final int moe_notification_center_empty = 2131887469;

    public static final int status_bar_notification_info_overflow = 2131888141;
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 2131952179;

    public static final int TextAppearance_Compat_Notification_Info = 2131952180;

    public static final int TextAppearance_Compat_Notification_Info_Media = 2131952181;

    public static final int TextAppearance_Compat_Notification_Line2 = 2131952182;

    public static final int TextAppearance_Compat_Notification_Line2_Media = 2131952183;

    public static final int TextAppearance_Compat_Notification_Media = 2131952184;

    public static final int TextAppearance_Compat_Notification_Time = 2131952185;

    public static final int TextAppearance_Compat_Notification_Time_Media = 2131952186;

    public static final int TextAppearance_Compat_Notification_Title = 2131952187;

    public static final int TextAppearance_Compat_Notification_Title_Media = 2131952188;

    public static final int Widget_Compat_NotificationActionContainer = 2131952432;

    public static final int Widget_Compat_NotificationActionText = 2131952433;
  }

  public static final class styleable {
    public static final int[] FontFamily = new int[] {
        2130969054,
        2130969055,
        2130969056,
        2130969057,
        2130969058,
        2130969059,
    };

    public static final int FontFamily_fontProviderAuthority = 0;

    public static final int FontFamily_fontProviderCerts = 1;

    public static final int FontFamily_fontProviderFetchStrategy = 2;

    public static final int FontFamily_fontProviderFetchTimeout = 3;

    public static final int FontFamily_fontProviderPackage = 4;

    public static final int FontFamily_fontProviderQuery = 5;

    public static final int[] FontFamilyFont = new int[] {
        16844082,
        16844083,
        16844095,
        16844143,
        16844144,
        2130969052,
        2130969060,
        2130969061,
        2130969062,
        2130969823,
    };

    public static final int FontFamilyFont_android_font = 0;

    public static final int FontFamilyFont_android_fontStyle = 2;

    public static final int FontFamilyFont_android_fontVariationSettings = 4;

    public static final int FontFamilyFont_android_fontWeight = 1;

    public static final int FontFamilyFont_android_ttcIndex = 3;

    public static final int FontFamilyFont_font = 5;

    public static final int FontFamilyFont_fontStyle = 6;

    public static final int FontFamilyFont_fontVariationSettings = 7;

    public static final int FontFamilyFont_fontWeight = 8;

    public static final int FontFamilyFont_ttcIndex = 9;
  }

  public static final class id {
    public static final int MOEInboxList = 2131361804;

    public static final int action0 = 2131361867;

    public static final int action_container = 2131361886;

    public static final int action_divider = 2131361888;

    public static final int action_image = 2131361890;

    public static final int action_text = 2131361897;

    public static final int actions = 2131361898;

    public static final int async = 2131362011;

    public static final int blocking = 2131362081;

    public static final int cancel_action = 2131362234;

    public static final int chronometer = 2131362388;

    public static final int emptyBox = 2131362896;

    public static final int end_padder = 2131362905;

    public static final int forever = 2131363167;

    public static final int fragInbox = 2131363170;

    public static final int icon = 2131363477;

    public static final int icon_group = 2131363489;

    public static final int info = 2131363559;

    public static final int italic = 2131363616;

    public static final int line1 = 2131363880;

    public static final int line3 = 2131363881;

    public static final int media_actions = 2131364081;

    public static final int moe_date = 2131364129;

    public static final int moe_message = 2131364130;

    public static final int normal = 2131364255;

    public static final int notification_background = 2131364262;

    public static final int notification_main_column = 2131364263;

    public static final int notification_main_column_container = 2131364264;

    public static final int right_icon = 2131364945;

    public static final int right_side = 2131364948;

    public static final int status_bar_latest_event_content = 2131365430;

    public static final int text = 2131365527;

    public static final int text2 = 2131365529;

    public static final int time = 2131365556;

    public static final int title = 2131365567;
  }

  public static final class integer {
    public static final int cancel_button_image_alpha = 2131427337;

    public static final int status_bar_notification_info_maxnum = 2131427367;
  }
}
