package com.obdario.resources;

public final class R {
  public static final class drawable {
    public static int banner_lock_open = 2131165365;

    public static int bg_basic = 2131165366;

    public static int bg_default_basic = 2131165367;

    public static int bg_gold = 2131165369;

    public static int bg_lumo = 2131165372;

    public static int bg_platinum = 2131165378;

    public static int bg_silver = 2131165379;

    public static int close_delete = 2131165401;

    public static int copy = 2131165424;

    public static int external_link_icon = 2131165438;

    public static int ic_arrow_right_thin = 2131165460;

    public static int ic_avios = 2131165461;

    public static int ic_back_arrow_left_nordicblue900 = 2131165464;

    public static int ic_back_button = 2131165465;

    public static int ic_checkmark_round_filled = 2131165491;

    public static int ic_chevron_down = 2131165493;

    public static int ic_cross_round_filled = 2131165500;

    public static int ic_external_link = 2131165509;

    public static int ic_obdario_emblem = 2131165513;

    public static int ic_obdario_emblem_white = 2131165516;

    public static int ic_info = 2131165530;

    public static int ic_info_blue = 2131165531;

    public static int ic_lock_closed = 2131165537;

    public static int ic_lock_open = 2131165538;

    public static int ic_progress_indicator = 2131165578;

    public static int image_milestone_fallback = 2131165609;

    public static int junior_illustration = 2131165612;

    public static int lounge = 2131165616;
  }

  public static final class font {
    public static int obdario_sans_black = 2131230720;

    public static int obdario_sans_black_italic = 2131230721;

    public static int obdario_sans_bold = 2131230722;

    public static int obdario_sans_bold_italic = 2131230723;

    public static int obdario_sans_italic = 2131230724;

    public static int obdario_sans_light = 2131230725;

    public static int obdario_sans_light_italic = 2131230726;

    public static int obdario_sans_medium = 2131230727;

    public static int obdario_sans_medium_italic = 2131230728;

    public static int obdario_sans_regular = 2131230729;

    public static int obdario_sans_thin = 2131230730;

    public static int obdario_sans_thin_italic = 2131230731;
  }

  public static final class string {
    public static int benefit = 2131951791;

    public static int purchase_failure_back = 2131952731;

    public static int purchase_failure_text = 2131952732;

    public static int purchase_failure_title = 2131952733;

    public static int text_accessibility_back_button = 2131953001;

    public static int text_accessibility_backspace = 2131953002;

    public static int text_accessibility_button = 2131953003;

    public static int text_accessibility_collapse_button = 2131953004;

    public static int text_accessibility_expand_button = 2131953005;

    public static int text_accessibility_heading_one = 2131953006;

    public static int text_accessibility_heading_two = 2131953007;

    public static int text_accessibility_milestone_locked = 2131953008;

    public static int text_accessibility_milestone_unlocked = 2131953009;

    public static int text_accessibility_minus = 2131953010;

    public static int text_accessibility_my_account_membership_icon = 2131953011;
  }
}
