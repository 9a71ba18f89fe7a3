package com.zalvevio.permissionhandler;

public final class R {

  private R() {}

  public static final class anim {
    public static final int fragment_fast_out_extra_slow_in = 0x7f010018;

    private anim() {}
  }

  public static final class animator {
    public static final int fragment_close_enter = 0x7f020000;
    public static final int fragment_close_exit = 0x7f020001;
    public static final int fragment_fade_enter = 0x7f020002;
    public static final int fragment_fade_exit = 0x7f020003;
    public static final int fragment_open_enter = 0x7f020004;
    public static final int fragment_open_exit = 0x7f020005;

    private animator() {}
  }

  public static final class attr {
    public static final int activityAction = 0x7f030023;
    public static final int activityName = 0x7f030025;
    public static final int alpha = 0x7f03002f;
    public static final int alwaysExpand = 0x7f030031;
    public static final int animationBackgroundColor = 0x7f030032;
    public static final int clearTop = 0x7f030055;
    public static final int finishPrimaryWithPlaceholder = 0x7f03009e;
    public static final int finishPrimaryWithSecondary = 0x7f03009f;
    public static final int finishSecondaryWithPrimary = 0x7f0300a0;
    public static final int font = 0x7f0300a2;
    public static final int fontProviderAuthority = 0x7f0300a4;
    public static final int fontProviderCerts = 0x7f0300a5;
    public static final int fontProviderFetchStrategy = 0x7f0300a7;
    public static final int fontProviderFetchTimeout = 0x7f0300a8;
    public static final int fontProviderPackage = 0x7f0300a9;
    public static final int fontProviderQuery = 0x7f0300aa;
    public static final int fontProviderSystemFontFamily = 0x7f0300ab;
    public static final int fontStyle = 0x7f0300ac;
    public static final int fontVariationSettings = 0x7f0300ad;
    public static final int fontWeight = 0x7f0300ae;
    public static final int lStar = 0x7f0300c4;
    public static final int nestedScrollViewStyle = 0x7f0300eb;
    public static final int placeholderActivityName = 0x7f0300f8;
    public static final int primaryActivityName = 0x7f030108;
    public static final int queryPatterns = 0x7f03010d;
    public static final int secondaryActivityAction = 0x7f030116;
    public static final int secondaryActivityName = 0x7f030117;
    public static final int shortcutMatchRequired = 0x7f03011e;
    public static final int splitLayoutDirection = 0x7f03012b;
    public static final int splitMaxAspectRatioInLandscape = 0x7f03012c;
    public static final int splitMaxAspectRatioInPortrait = 0x7f03012d;
    public static final int splitMinHeightDp = 0x7f03012e;
    public static final int splitMinSmallestWidthDp = 0x7f03012f;
    public static final int splitMinWidthDp = 0x7f030130;
    public static final int splitRatio = 0x7f030131;
    public static final int stickyPlaceholder = 0x7f030137;
    public static final int tag = 0x7f03014a;
    public static final int ttcIndex = 0x7f030173;

    private attr() {}
  }

  public static final class color {
    public static final int androidx_core_ripple_material_light = 0x7f05001b;
    public static final int androidx_core_secondary_text_default_material_light = 0x7f05001c;
    public static final int call_notification_answer_color = 0x7f05002d;
    public static final int call_notification_decline_color = 0x7f05002e;
    public static final int notification_action_color_filter = 0x7f050045;
    public static final int notification_icon_bg_color = 0x7f050046;
    public static final int ripple_material_light = 0x7f050051;
    public static final int secondary_text_default_material_light = 0x7f050053;

    private color() {}
  }

  public static final class dimen {
    public static final int compat_button_inset_horizontal_material = 0x7f060053;
    public static final int compat_button_inset_vertical_material = 0x7f060054;
    public static final int compat_button_padding_horizontal_material = 0x7f060055;
    public static final int compat_button_padding_vertical_material = 0x7f060056;
    public static final int compat_control_corner_material = 0x7f060057;
    public static final int compat_notification_large_icon_max_height = 0x7f060058;
    public static final int compat_notification_large_icon_max_width = 0x7f060059;
    public static final int notification_action_icon_size = 0x7f060069;
    public static final int notification_action_text_size = 0x7f06006a;
    public static final int notification_big_circle_margin = 0x7f06006b;
    public static final int notification_content_margin_start = 0x7f06006c;
    public static final int notification_large_icon_height = 0x7f06006d;
    public static final int notification_large_icon_width = 0x7f06006e;
    public static final int notification_main_column_padding_top = 0x7f06006f;
    public static final int notification_media_narrow_margin = 0x7f060070;
    public static final int notification_right_icon_size = 0x7f060071;
    public static final int notification_right_side_padding_top = 0x7f060072;
    public static final int notification_small_icon_background_padding = 0x7f060073;
    public static final int notification_small_icon_size_as_large = 0x7f060074;
    public static final int notification_subtext_size = 0x7f060075;
    public static final int notification_top_pad = 0x7f060076;
    public static final int notification_top_pad_large_text = 0x7f060077;

    private dimen() {}
  }

  public static final class drawable {
    public static final int ic_call_answer = 0x7f070058;
    public static final int ic_call_answer_low = 0x7f070059;
    public static final int ic_call_answer_video = 0x7f07005a;
    public static final int ic_call_answer_video_low = 0x7f07005b;
    public static final int ic_call_decline = 0x7f07005c;
    public static final int ic_call_decline_low = 0x7f07005d;
    public static final int notification_action_background = 0x7f07005f;
    public static final int notification_bg = 0x7f070060;
    public static final int notification_bg_low = 0x7f070061;
    public static final int notification_bg_low_normal = 0x7f070062;
    public static final int notification_bg_low_pressed = 0x7f070063;
    public static final int notification_bg_normal = 0x7f070064;
    public static final int notification_bg_normal_pressed = 0x7f070065;
    public static final int notification_icon_background = 0x7f070066;
    public static final int notification_oversize_large_icon_bg = 0x7f070067;
    public static final int notification_template_icon_bg = 0x7f070068;
    public static final int notification_template_icon_low_bg = 0x7f070069;
    public static final int notification_tile_bg = 0x7f07006a;
    public static final int notify_panel_notification_icon_bg = 0x7f07006b;

    private drawable() {}
  }

  public static final class id {
    public static final int accessibility_action_clickable_span = 0x7f080006;
    public static final int accessibility_custom_action_0 = 0x7f080007;
    public static final int accessibility_custom_action_1 = 0x7f080008;
    public static final int accessibility_custom_action_10 = 0x7f080009;
    public static final int accessibility_custom_action_11 = 0x7f08000a;
    public static final int accessibility_custom_action_12 = 0x7f08000b;
    public static final int accessibility_custom_action_13 = 0x7f08000c;
    public static final int accessibility_custom_action_14 = 0x7f08000d;
    public static final int accessibility_custom_action_15 = 0x7f08000e;
    public static final int accessibility_custom_action_16 = 0x7f08000f;
    public static final int accessibility_custom_action_17 = 0x7f080010;
    public static final int accessibility_custom_action_18 = 0x7f080011;
    public static final int accessibility_custom_action_19 = 0x7f080012;
    public static final int accessibility_custom_action_2 = 0x7f080013;
    public static final int accessibility_custom_action_20 = 0x7f080014;
    public static final int accessibility_custom_action_21 = 0x7f080015;
    public static final int accessibility_custom_action_22 = 0x7f080016;
    public static final int accessibility_custom_action_23 = 0x7f080017;
    public static final int accessibility_custom_action_24 = 0x7f080018;
    public static final int accessibility_custom_action_25 = 0x7f080019;
    public static final int accessibility_custom_action_26 = 0x7f08001a;
    public static final int accessibility_custom_action_27 = 0x7f08001b;
    public static final int accessibility_custom_action_28 = 0x7f08001c;
    public static final int accessibility_custom_action_29 = 0x7f08001d;
    public static final int accessibility_custom_action_3 = 0x7f08001e;
    public static final int accessibility_custom_action_30 = 0x7f08001f;
    public static final int accessibility_custom_action_31 = 0x7f080020;
    public static final int accessibility_custom_action_4 = 0x7f080021;
    public static final int accessibility_custom_action_5 = 0x7f080022;
    public static final int accessibility_custom_action_6 = 0x7f080023;
    public static final int accessibility_custom_action_7 = 0x7f080024;
    public static final int accessibility_custom_action_8 = 0x7f080025;
    public static final int accessibility_custom_action_9 = 0x7f080026;
    public static final int action_container = 0x7f08002e;
    public static final int action_divider = 0x7f080030;
    public static final int action_image = 0x7f080031;
    public static final int action_text = 0x7f080037;
    public static final int actions = 0x7f080038;
    public static final int adjacent = 0x7f08003b;
    public static final int always = 0x7f08003e;
    public static final int alwaysAllow = 0x7f08003f;
    public static final int alwaysDisallow = 0x7f080040;
    public static final int androidx_window_activity_scope = 0x7f080041;
    public static final int async = 0x7f080042;
    public static final int blocking = 0x7f080044;
    public static final int bottomToTop = 0x7f080046;
    public static final int chronometer = 0x7f080053;
    public static final int dialog_button = 0x7f08005d;
    public static final int edit_text_id = 0x7f080060;
    public static final int forever = 0x7f080069;
    public static final int fragment_container_view_tag = 0x7f08006a;
    public static final int hide_ime_id = 0x7f08006e;
    public static final int icon = 0x7f080071;
    public static final int icon_group = 0x7f080073;
    public static final int info = 0x7f080076;
    public static final int italic = 0x7f080077;
    public static final int line1 = 0x7f08007a;
    public static final int line3 = 0x7f08007b;
    public static final int locale = 0x7f08007e;
    public static final int ltr = 0x7f08007f;
    public static final int never = 0x7f080083;
    public static final int normal = 0x7f080085;
    public static final int notification_background = 0x7f080086;
    public static final int notification_main_column = 0x7f080087;
    public static final int notification_main_column_container = 0x7f080088;
    public static final int report_drawn = 0x7f080094;
    public static final int right_icon = 0x7f080096;
    public static final int right_side = 0x7f080097;
    public static final int rtl = 0x7f080098;
    public static final int special_effects_controller_view_tag = 0x7f0800b1;
    public static final int tag_accessibility_actions = 0x7f0800bc;
    public static final int tag_accessibility_clickable_spans = 0x7f0800bd;
    public static final int tag_accessibility_heading = 0x7f0800be;
    public static final int tag_accessibility_pane_title = 0x7f0800bf;
    public static final int tag_on_apply_window_listener = 0x7f0800c1;
    public static final int tag_on_receive_content_listener = 0x7f0800c2;
    public static final int tag_on_receive_content_mime_types = 0x7f0800c3;
    public static final int tag_screen_reader_focusable = 0x7f0800c4;
    public static final int tag_state_description = 0x7f0800c5;
    public static final int tag_transition_group = 0x7f0800c7;
    public static final int tag_unhandled_key_event_manager = 0x7f0800c8;
    public static final int tag_unhandled_key_listeners = 0x7f0800c9;
    public static final int tag_window_insets_animation_callback = 0x7f0800ca;
    public static final int text = 0x7f0800cb;
    public static final int text2 = 0x7f0800cc;
    public static final int time = 0x7f0800cf;
    public static final int title = 0x7f0800d0;
    public static final int topToBottom = 0x7f0800d5;
    public static final int view_tree_lifecycle_owner = 0x7f0800e0;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0800e1;
    public static final int view_tree_saved_state_registry_owner = 0x7f0800e2;
    public static final int view_tree_view_model_store_owner = 0x7f0800e3;
    public static final int visible_removing_fragment_view_tag = 0x7f0800e4;

    private id() {}
  }

  public static final class integer {
    public static final int status_bar_notification_info_maxnum = 0x7f090006;

    private integer() {}
  }

  public static final class layout {
    public static final int custom_dialog = 0x7f0b001e;
    public static final int ime_base_split_test_activity = 0x7f0b0021;
    public static final int ime_secondary_split_test_activity = 0x7f0b0022;
    public static final int notification_action = 0x7f0b0023;
    public static final int notification_action_tombstone = 0x7f0b0024;
    public static final int notification_template_custom_big = 0x7f0b0025;
    public static final int notification_template_icon_group = 0x7f0b0026;
    public static final int notification_template_part_chronometer = 0x7f0b0027;
    public static final int notification_template_part_time = 0x7f0b0028;

    private layout() {}
  }

  public static final class string {
    public static final int androidx_startup = 0x7f0e001b;
    public static final int call_notification_answer_action = 0x7f0e001e;
    public static final int call_notification_answer_video_action = 0x7f0e001f;
    public static final int call_notification_decline_action = 0x7f0e0020;
    public static final int call_notification_hang_up_action = 0x7f0e0021;
    public static final int call_notification_incoming_text = 0x7f0e0022;
    public static final int call_notification_ongoing_text = 0x7f0e0023;
    public static final int call_notification_screening_text = 0x7f0e0024;
    public static final int status_bar_notification_info_overflow = 0x7f0e0038;

    private string() {}
  }

  public static final class style {
    public static final int TextAppearance_Compat_Notification = 0x7f0f010e;
    public static final int TextAppearance_Compat_Notification_Info = 0x7f0f010f;
    public static final int TextAppearance_Compat_Notification_Line2 = 0x7f0f0110;
    public static final int TextAppearance_Compat_Notification_Time = 0x7f0f0111;
    public static final int TextAppearance_Compat_Notification_Title = 0x7f0f0112;
    public static final int Widget_Compat_NotificationActionContainer = 0x7f0f017e;
    public static final int Widget_Compat_NotificationActionText = 0x7f0f017f;

    private style() {}
  }

  public static final class styleable {
    public static final int ActivityFilter_activityAction = 0x00000000;
    public static final int ActivityFilter_activityName = 0x00000001;
    public static final int ActivityRule_alwaysExpand = 0x00000000;
    public static final int ActivityRule_tag = 0x00000001;
    public static final int Capability_queryPatterns = 0x00000000;
    public static final int Capability_shortcutMatchRequired = 0x00000001;
    public static final int ColorStateListItem_alpha = 0x00000003;
    public static final int ColorStateListItem_android_alpha = 0x00000001;
    public static final int ColorStateListItem_android_color = 0x00000000;
    public static final int ColorStateListItem_android_lStar = 0x00000002;
    public static final int ColorStateListItem_lStar = 0x00000004;
    public static final int FontFamilyFont_android_font = 0x00000000;
    public static final int FontFamilyFont_android_fontStyle = 0x00000002;
    public static final int FontFamilyFont_android_fontVariationSettings = 0x00000004;
    public static final int FontFamilyFont_android_fontWeight = 0x00000001;
    public static final int FontFamilyFont_android_ttcIndex = 0x00000003;
    public static final int FontFamilyFont_font = 0x00000005;
    public static final int FontFamilyFont_fontStyle = 0x00000006;
    public static final int FontFamilyFont_fontVariationSettings = 0x00000007;
    public static final int FontFamilyFont_fontWeight = 0x00000008;
    public static final int FontFamilyFont_ttcIndex = 0x00000009;
    public static final int FontFamily_fontProviderAuthority = 0x00000000;
    public static final int FontFamily_fontProviderCerts = 0x00000001;
    public static final int FontFamily_fontProviderFallbackQuery = 0x00000002;
    public static final int FontFamily_fontProviderFetchStrategy = 0x00000003;
    public static final int FontFamily_fontProviderFetchTimeout = 0x00000004;
    public static final int FontFamily_fontProviderPackage = 0x00000005;
    public static final int FontFamily_fontProviderQuery = 0x00000006;
    public static final int FontFamily_fontProviderSystemFontFamily = 0x00000007;
    public static final int FragmentContainerView_android_name = 0x00000000;
    public static final int FragmentContainerView_android_tag = 0x00000001;
    public static final int Fragment_android_id = 0x00000001;
    public static final int Fragment_android_name = 0x00000000;
    public static final int Fragment_android_tag = 0x00000002;
    public static final int GradientColorItem_android_color = 0x00000000;
    public static final int GradientColorItem_android_offset = 0x00000001;
    public static final int GradientColor_android_centerColor = 0x00000007;
    public static final int GradientColor_android_centerX = 0x00000003;
    public static final int GradientColor_android_centerY = 0x00000004;
    public static final int GradientColor_android_endColor = 0x00000001;
    public static final int GradientColor_android_endX = 0x0000000A;
    public static final int GradientColor_android_endY = 0x0000000B;
    public static final int GradientColor_android_gradientRadius = 0x00000005;
    public static final int GradientColor_android_startColor = 0x00000000;
    public static final int GradientColor_android_startX = 0x00000008;
    public static final int GradientColor_android_startY = 0x00000009;
    public static final int GradientColor_android_tileMode = 0x00000006;
    public static final int GradientColor_android_type = 0x00000002;
    public static final int SplitPairFilter_primaryActivityName = 0x00000000;
    public static final int SplitPairFilter_secondaryActivityAction = 0x00000001;
    public static final int SplitPairFilter_secondaryActivityName = 0x00000002;
    public static final int SplitPairRule_animationBackgroundColor = 0x00000000;
    public static final int SplitPairRule_clearTop = 0x00000001;
    public static final int SplitPairRule_finishPrimaryWithSecondary = 0x00000002;
    public static final int SplitPairRule_finishSecondaryWithPrimary = 0x00000003;
    public static final int SplitPairRule_splitLayoutDirection = 0x00000004;
    public static final int SplitPairRule_splitMaxAspectRatioInLandscape = 0x00000005;
    public static final int SplitPairRule_splitMaxAspectRatioInPortrait = 0x00000006;
    public static final int SplitPairRule_splitMinHeightDp = 0x00000007;
    public static final int SplitPairRule_splitMinSmallestWidthDp = 0x00000008;
    public static final int SplitPairRule_splitMinWidthDp = 0x00000009;
    public static final int SplitPairRule_splitRatio = 0x0000000A;
    public static final int SplitPairRule_tag = 0x0000000B;
    public static final int SplitPlaceholderRule_animationBackgroundColor = 0x00000000;
    public static final int SplitPlaceholderRule_finishPrimaryWithPlaceholder = 0x00000001;
    public static final int SplitPlaceholderRule_placeholderActivityName = 0x00000002;
    public static final int SplitPlaceholderRule_splitLayoutDirection = 0x00000003;
    public static final int SplitPlaceholderRule_splitMaxAspectRatioInLandscape = 0x00000004;
    public static final int SplitPlaceholderRule_splitMaxAspectRatioInPortrait = 0x00000005;
    public static final int SplitPlaceholderRule_splitMinHeightDp = 0x00000006;
    public static final int SplitPlaceholderRule_splitMinSmallestWidthDp = 0x00000007;
    public static final int SplitPlaceholderRule_splitMinWidthDp = 0x00000008;
    public static final int SplitPlaceholderRule_splitRatio = 0x00000009;
    public static final int SplitPlaceholderRule_stickyPlaceholder = 0x0000000A;
    public static final int SplitPlaceholderRule_tag = 0x0000000B;
    public static final int[] ActivityFilter = new int[] {
      0x7f030023, 0x7f030025
    };
    public static final int[] ActivityRule = new int[] {
      0x7f030031, 0x7f03014a
    };
    public static final int[] Capability = new int[] {
      0x7f03010d, 0x7f03011e
    };
    public static final int[] ColorStateListItem = new int[] {
      0x010101a5, 0x0101031f, 0x01010647, 0x7f03002f, 0x7f0300c4
    };
    public static final int[] FontFamily = new int[] {
      0x7f0300a4, 0x7f0300a5, 0x7f0300a6, 0x7f0300a7, 0x7f0300a8, 0x7f0300a9, 0x7f0300aa,
      0x7f0300ab
    };
    public static final int[] FontFamilyFont = new int[] {
      0x01010532, 0x01010533, 0x0101053f, 0x0101056f, 0x01010570, 0x7f0300a2, 0x7f0300ac,
      0x7f0300ad, 0x7f0300ae, 0x7f030173
    };
    public static final int[] Fragment = new int[] {
      0x01010003, 0x010100d0, 0x010100d1
    };
    public static final int[] FragmentContainerView = new int[] {
      0x01010003, 0x010100d1
    };
    public static final int[] GradientColor = new int[] {
      0x0101019d, 0x0101019e, 0x010101a1, 0x010101a2, 0x010101a3, 0x010101a4, 0x01010201,
      0x0101020b, 0x01010510, 0x01010511, 0x01010512, 0x01010513
    };
    public static final int[] GradientColorItem = new int[] {
      0x010101a5, 0x01010514
    };
    public static final int[] SplitPairFilter = new int[] {
      0x7f030108, 0x7f030116, 0x7f030117
    };
    public static final int[] SplitPairRule = new int[] {
      0x7f030032, 0x7f030055, 0x7f03009f, 0x7f0300a0, 0x7f03012b, 0x7f03012c, 0x7f03012d,
      0x7f03012e, 0x7f03012f, 0x7f030130, 0x7f030131, 0x7f03014a
    };
    public static final int[] SplitPlaceholderRule = new int[] {
      0x7f030032, 0x7f03009e, 0x7f0300f8, 0x7f03012b, 0x7f03012c, 0x7f03012d, 0x7f03012e,
      0x7f03012f, 0x7f030130, 0x7f030131, 0x7f030137, 0x7f03014a
    };

    private styleable() {}
  }

}
