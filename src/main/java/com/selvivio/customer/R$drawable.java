/*
 * Maps each drawable name to the int identifier that Android's Resources and view APIs take, such
 * as Context.getDrawable or ImageView.setImageResource, so code picks an image through a field
 * checked at compile time rather than a string. Every value shares the upper half 0x7f07, and only
 * the low 16 bits vary, running from 0x000c to 0x0210 in steps of one, which gives 517 distinct
 * constants. The class holds no state and runs no logic. The one way it can go wrong is a caller
 * holding a number that no longer matches the name it came from.
 */
package com.selvivio.customer;

/**
 * The class is final, holds only static constants and has a private constructor, so it is never
 * instantiated or subclassed. Callers read fields directly as R$drawable.name, and a misspelt name
 * fails when compiled rather than when the app runs.
 */
public final class R$drawable {
  /**
   * Each field is a compile-time constant, so Java copies its number into every class that reads
   * it. A class compiled against an older table keeps the older number until it is rebuilt, even
   * after this file changes. The low 16 bits here are 0x000c, which is 12. None of the values is
   * 0, which Android treats as no resource, so callers can keep 0 as an empty marker without
   * clashing with any entry.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f07000c;
  
  /**
   * Neighbouring values differ by exactly one: 0x7f07000c above, then 0x7f07000d here, a low part
   * of 13. Because no two fields share a value, any set of them can serve as case labels in one
   * switch without a duplicate-label error.
   */
  public static final int abc_action_bar_item_background_material = 0x7f07000d;
  
  public static final int abc_btn_borderless_material = 0x7f07000e;
  
  public static final int abc_btn_check_material = 0x7f07000f;
  
  public static final int abc_btn_check_material_anim = 0x7f070010;
  
  /**
   * The suffixes _000 and _015 differ by 15, but the values differ by one (0x11 here, 0x12 next).
   * Digits in a name are part of the name and tell nothing about the number behind it.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070011;
  
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070012;
  
  public static final int abc_btn_colored_material = 0x7f070013;
  
  public static final int abc_btn_default_mtrl_shape = 0x7f070014;
  
  public static final int abc_btn_radio_material = 0x7f070015;
  
  public static final int abc_btn_radio_material_anim = 0x7f070016;
  
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070017;
  
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f070018;
  
  /**
   * As with the pair above, _00001 and _00012 map to adjacent values, 0x19 and 0x1a, regardless of
   * the gap between their suffixes.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f070019;
  
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001a;
  
  public static final int abc_cab_background_internal_bg = 0x7f07001b;
  
  public static final int abc_cab_background_top_material = 0x7f07001c;
  
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f07001d;
  
  public static final int abc_control_background_material = 0x7f07001e;
  
  public static final int abc_dialog_material_background = 0x7f07001f;
  
  public static final int abc_edit_text_material = 0x7f070020;
  
  public static final int abc_ic_ab_back_material = 0x7f070021;
  
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070022;
  
  public static final int abc_ic_clear_material = 0x7f070023;
  
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070024;
  
  public static final int abc_ic_go_search_api_material = 0x7f070025;
  
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070026;
  
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070027;
  
  public static final int abc_ic_menu_overflow_material = 0x7f070028;
  
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f070029;
  
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002a;
  
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07002b;
  
  public static final int abc_ic_search_api_material = 0x7f07002c;
  
  public static final int abc_ic_voice_search_api_material = 0x7f07002d;
  
  public static final int abc_item_background_holo_dark = 0x7f07002e;
  
  public static final int abc_item_background_holo_light = 0x7f07002f;
  
  public static final int abc_list_divider_material = 0x7f070030;
  
  public static final int abc_list_divider_mtrl_alpha = 0x7f070031;
  
  public static final int abc_list_focused_holo = 0x7f070032;
  
  public static final int abc_list_longpressed_holo = 0x7f070033;
  
  public static final int abc_list_pressed_holo_dark = 0x7f070034;
  
  public static final int abc_list_pressed_holo_light = 0x7f070035;
  
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f070036;
  
  public static final int abc_list_selector_background_transition_holo_light = 0x7f070037;
  
  public static final int abc_list_selector_disabled_holo_dark = 0x7f070038;
  
  public static final int abc_list_selector_disabled_holo_light = 0x7f070039;
  
  public static final int abc_list_selector_holo_dark = 0x7f07003a;
  
  public static final int abc_list_selector_holo_light = 0x7f07003b;
  
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f07003c;
  
  public static final int abc_popup_background_mtrl_mult = 0x7f07003d;
  
  public static final int abc_ratingbar_indicator_material = 0x7f07003e;
  
  public static final int abc_ratingbar_material = 0x7f07003f;
  
  public static final int abc_ratingbar_small_material = 0x7f070040;
  
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070041;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070042;
  
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070043;
  
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070044;
  
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f070045;
  
  public static final int abc_seekbar_thumb_material = 0x7f070046;
  
  public static final int abc_seekbar_tick_mark_material = 0x7f070047;
  
  public static final int abc_seekbar_track_material = 0x7f070048;
  
  public static final int abc_spinner_mtrl_am_alpha = 0x7f070049;
  
  public static final int abc_spinner_textfield_background_material = 0x7f07004a;
  
  public static final int abc_star_black_48dp = 0x7f07004b;
  
  public static final int abc_star_half_black_48dp = 0x7f07004c;
  
  public static final int abc_switch_thumb_material = 0x7f07004d;
  
  public static final int abc_switch_track_mtrl_alpha = 0x7f07004e;
  
  public static final int abc_tab_indicator_material = 0x7f07004f;
  
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070050;
  
  public static final int abc_text_cursor_material = 0x7f070051;
  
  public static final int abc_text_select_handle_left_mtrl = 0x7f070052;
  
  public static final int abc_text_select_handle_middle_mtrl = 0x7f070053;
  
  public static final int abc_text_select_handle_right_mtrl = 0x7f070054;
  
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f070055;
  
  public static final int abc_textfield_default_mtrl_alpha = 0x7f070056;
  
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f070057;
  
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070058;
  
  public static final int abc_textfield_search_material = 0x7f070059;
  
  /**
   * This closes the abc_ run, which spans 0x000c to 0x005a. That is 90 − 12 + 1 = 79 entries, each
   * one higher than the last.
   */
  public static final int abc_vector_test = 0x7f07005a;
  
  /**
   * This is the first name after the abc_ run, with a low part of 0x5b, which is 91. From here on
   * the prefixes change often, but the step of one between neighbours holds throughout.
   */
  public static final int additional_desc = 0x7f07005b;
  
  /**
   * The hide and show entries sit side by side at 0x5c and 0x5d. Code that toggles between them
   * should name both fields rather than add or subtract one, because an entry inserted between
   * them would break such arithmetic.
   */
  public static final int avd_hide_password = 0x7f07005c;
  
  public static final int avd_show_password = 0x7f07005d;
  
  public static final int background_splash = 0x7f07005e;
  
  public static final int blue_circle_shape = 0x7f07005f;
  
  public static final int blue_circle_shape_fill = 0x7f070060;
  
  /**
   * The four btn_checkbox_ entries and the four btn_radio_ entries below form one unbroken range
   * from 0x61 to 0x68, eight values in a row.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070061;
  
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070062;
  
  public static final int btn_checkbox_unchecked_mtrl = 0x7f070063;
  
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f070064;
  
  public static final int btn_radio_off_mtrl = 0x7f070065;
  
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f070066;
  
  public static final int btn_radio_on_mtrl = 0x7f070067;
  
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070068;
  
  /**
   * These three button_selectable_ entries take 0x69, 0x6a and 0x6b, directly after the radio
   * entries.
   */
  public static final int button_selectable_blue = 0x7f070069;
  
  public static final int button_selectable_radius_blue = 0x7f07006a;
  
  public static final int button_selectable_radius_light_red = 0x7f07006b;
  
  public static final int calendar = 0x7f07006c;
  
  public static final int comment = 0x7f07006d;
  
  /**
   * This and the eighteen common_google_signin_ entries below span 0x6e to 0x80, which is 0x80 −
   * 0x6e + 1 = 19 values. The _focused, _normal and _normal_background variants are separate
   * entries, each with its own number.
   */
  public static final int common_full_open_on_phone = 0x7f07006e;
  
  public static final int common_google_signin_btn_icon_dark = 0x7f07006f;
  
  public static final int common_google_signin_btn_icon_dark_focused = 0x7f070070;
  
  public static final int common_google_signin_btn_icon_dark_normal = 0x7f070071;
  
  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f070072;
  
  public static final int common_google_signin_btn_icon_disabled = 0x7f070073;
  
  public static final int common_google_signin_btn_icon_light = 0x7f070074;
  
  public static final int common_google_signin_btn_icon_light_focused = 0x7f070075;
  
  public static final int common_google_signin_btn_icon_light_normal = 0x7f070076;
  
  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f070077;
  
  public static final int common_google_signin_btn_text_dark = 0x7f070078;
  
  public static final int common_google_signin_btn_text_dark_focused = 0x7f070079;
  
  public static final int common_google_signin_btn_text_dark_normal = 0x7f07007a;
  
  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f07007b;
  
  public static final int common_google_signin_btn_text_disabled = 0x7f07007c;
  
  public static final int common_google_signin_btn_text_light = 0x7f07007d;
  
  public static final int common_google_signin_btn_text_light_focused = 0x7f07007e;
  
  public static final int common_google_signin_btn_text_light_normal = 0x7f07007f;
  
  public static final int common_google_signin_btn_text_light_normal_background = 0x7f070080;
  
  /**
   * crash sits at 0x81, which is 129, the last value before the custom_ run begins at 0x82. A
   * stored copy of any number from here on, for example in preferences or a database kept across
   * app updates, may name a different drawable once the sequence moves.
   */
  public static final int crash = 0x7f070081;
  
  /**
   * The custom_ block starts right after crash and the common_google_signin_ entries.
   * Library-prefixed names such as abc_, common_google_signin_, m3_, mtrl_, brimevio_ and ucrop_
   * share one sequence with the app's own names. Adding or removing any drawable that sorts
   * earlier therefore shifts every later value by one, library entries included.
   */
  public static final int custom_avg_price_gray = 0x7f070082;
  
  /**
   * The custom_ run spans 0x82 to 0xb4, which is 50 + 1 = 51 entries. This one has a low part of
   * 0x83, which is 131, one above custom_avg_price_gray.
   */
  public static final int custom_blue_border = 0x7f070083;
  
  public static final int custom_blue_border_3dp_radius = 0x7f070084;
  
  public static final int custom_blue_border_fill = 0x7f070085;
  
  public static final int custom_blue_border_fill_white = 0x7f070086;
  
  /**
   * The trailing 2 makes this a separate drawable from custom_blue_border_fill_white, one value
   * higher at 0x87. Nothing in the table links the two beyond their names.
   */
  public static final int custom_blue_border_fill_white2 = 0x7f070087;
  
  public static final int custom_blue_border_transparent = 0x7f070088;
  
  public static final int custom_blue_high_radius = 0x7f070089;
  
  public static final int custom_blue_right_radius = 0x7f07008a;
  
  public static final int custom_bottom_button_bg = 0x7f07008b;
  
  public static final int custom_bottom_radius_fill_white = 0x7f07008c;
  
  public static final int custom_center_chat = 0x7f07008d;
  
  public static final int custom_circular_red_bg = 0x7f07008e;
  
  public static final int custom_cyan_fill = 0x7f07008f;
  
  public static final int custom_dark_blue_border_fill = 0x7f070090;
  
  public static final int custom_dark_gray = 0x7f070091;
  
  public static final int custom_darkgray_border_fill = 0x7f070092;
  
  public static final int custom_dialog_bg = 0x7f070093;
  
  public static final int custom_dotted_border_fill_gray = 0x7f070094;
  
  public static final int custom_gray_bg = 0x7f070095;
  
  public static final int custom_gray_bg_with_border = 0x7f070096;
  
  public static final int custom_gray_border = 0x7f070097;
  
  public static final int custom_gray_border_3dp_transparent = 0x7f070098;
  
  public static final int custom_gray_border_fill = 0x7f070099;
  
  public static final int custom_gray_border_fill_white = 0x7f07009a;
  
  public static final int custom_gray_border_rating_comment = 0x7f07009b;
  
  public static final int custom_gray_border_transparent = 0x7f07009c;
  
  public static final int custom_gray_high_radius = 0x7f07009d;
  
  public static final int custom_gray_light_top_radius = 0x7f07009e;
  
  public static final int custom_gray_lighter_bg = 0x7f07009f;
  
  public static final int custom_gray_opendetail_bg = 0x7f0700a0;
  
  public static final int custom_green_bg = 0x7f0700a1;
  
  public static final int custom_green_border_transparent = 0x7f0700a2;
  
  public static final int custom_light_red_fill = 0x7f0700a3;
  
  public static final int custom_lighter_red_fill = 0x7f0700a4;
  
  public static final int custom_primary_blue_high_radius = 0x7f0700a5;
  
  public static final int custom_purple_radius_fill = 0x7f0700a6;
  
  public static final int custom_receive_chat = 0x7f0700a7;
  
  public static final int custom_rect_green_radius = 0x7f0700a8;
  
  public static final int custom_red_border_cancel = 0x7f0700a9;
  
  public static final int custom_sch_banner = 0x7f0700aa;
  
  public static final int custom_send_chat = 0x7f0700ab;
  
  public static final int custom_trans_bg = 0x7f0700ac;
  
  public static final int custom_trans_circle_gray_border = 0x7f0700ad;
  
  public static final int custom_white_bg = 0x7f0700ae;
  
  public static final int custom_white_border = 0x7f0700af;
  
  public static final int custom_white_trans_bg = 0x7f0700b0;
  
  public static final int custom_yellow_bg = 0x7f0700b1;
  
  public static final int custom_yellow_border = 0x7f0700b2;
  
  public static final int custom_yellow_button = 0x7f0700b3;
  
  public static final int custom_yellow_search_border = 0x7f0700b4;
  
  /**
   * At 0xb5 this follows the last custom_ entry, custom_yellow_search_border at 0xb4. Its name
   * begins with the letters custom but forms its own entry outside that group.
   */
  public static final int customactivityoncrash_error_image = 0x7f0700b5;
  
  /**
   * The field name is spelled cutom_spinner_bottom, and every reference must use that exact
   * spelling. A correctly spelt field would be a new entry with its own place in the sequence, not
   * an alias for this one.
   */
  public static final int cutom_spinner_bottom = 0x7f0700b6;
  
  /**
   * The five design_ entries take 0xb7 to 0xbb, including the visibility and visibility_off pair
   * at 0xb8 and 0xb9.
   */
  public static final int design_fab_background = 0x7f0700b7;
  
  public static final int design_ic_visibility = 0x7f0700b8;
  
  public static final int design_ic_visibility_off = 0x7f0700b9;
  
  public static final int design_password_eye = 0x7f0700ba;
  
  public static final int design_snackbar_background = 0x7f0700bb;
  
  public static final int dotted = 0x7f0700bc;
  
  public static final int edittext_rate_cursor = 0x7f0700bd;
  
  public static final int filter_vector = 0x7f0700be;
  
  public static final int garbage = 0x7f0700bf;
  
  public static final int gold_circle = 0x7f0700c0;
  
  /**
   * The two googleg_ entries sit at 0xc1 and 0xc2, separate from the common_google_signin_ range
   * near the top.
   */
  public static final int googleg_disabled_color_18 = 0x7f0700c1;
  
  public static final int googleg_standard_color_18 = 0x7f0700c2;
  
  public static final int gray_circle_shape = 0x7f0700c3;
  
  public static final int gray_circle_shape_1dp = 0x7f0700c4;
  
  public static final int gray_circle_shape_fill = 0x7f0700c5;
  
  public static final int green_circle_shape = 0x7f0700c6;
  
  /**
   * The ic_ run begins here at 0xc7, which is 199, and ends at ic_worker, 0x161 or 353. That is
   * 353 − 199 + 1 = 155 entries, the largest group in the table.
   */
  public static final int ic_about_us = 0x7f0700c7;
  
  public static final int ic_add = 0x7f0700c8;
  
  public static final int ic_add_primary = 0x7f0700c9;
  
  public static final int ic_add_white = 0x7f0700ca;
  
  public static final int ic_address_black = 0x7f0700cb;
  
  public static final int ic_address_yellow = 0x7f0700cc;
  
  public static final int ic_arrow_back = 0x7f0700cd;
  
  public static final int ic_arrow_left_blue = 0x7f0700ce;
  
  public static final int ic_avatar = 0x7f0700cf;
  
  public static final int ic_avatar_placeholder = 0x7f0700d0;
  
  public static final int ic_back_disable = 0x7f0700d1;
  
  public static final int ic_black_bold_arrow = 0x7f0700d2;
  
  public static final int ic_blue_check = 0x7f0700d3;
  
  public static final int ic_blue_check_circle = 0x7f0700d4;
  
  public static final int ic_bottom_chat = 0x7f0700d5;
  
  public static final int ic_bottom_chat_selected = 0x7f0700d6;
  
  public static final int ic_bottom_home_selected = 0x7f0700d7;
  
  public static final int ic_bottom_profile_selected = 0x7f0700d8;
  
  public static final int ic_bottom_selected_tasks = 0x7f0700d9;
  
  public static final int ic_cake = 0x7f0700da;
  
  public static final int ic_call_blue = 0x7f0700db;
  
  public static final int ic_cam_gray = 0x7f0700dc;
  
  public static final int ic_camera = 0x7f0700dd;
  
  public static final int ic_camera_2 = 0x7f0700de;
  
  public static final int ic_camera_simple = 0x7f0700df;
  
  public static final int ic_camera_upload = 0x7f0700e0;
  
  public static final int ic_cancel = 0x7f0700e1;
  
  public static final int ic_cancel_gray = 0x7f0700e2;
  
  public static final int ic_cancel_job = 0x7f0700e3;
  
  public static final int ic_chart = 0x7f0700e4;
  
  public static final int ic_chat_attach = 0x7f0700e5;
  
  public static final int ic_chat_clock = 0x7f0700e6;
  
  public static final int ic_chat_double_check = 0x7f0700e7;
  
  public static final int ic_chat_single_check = 0x7f0700e8;
  
  public static final int ic_check_black_24dp = 0x7f0700e9;
  
  public static final int ic_check_white_24dp = 0x7f0700ea;
  
  public static final int ic_clock_black_24dp = 0x7f0700eb;
  
  public static final int ic_close = 0x7f0700ec;
  
  public static final int ic_close_black = 0x7f0700ed;
  
  public static final int ic_close_blue_transparent = 0x7f0700ee;
  
  public static final int ic_close_gray = 0x7f0700ef;
  
  public static final int ic_close_icon = 0x7f0700f0;
  
  public static final int ic_complaint = 0x7f0700f1;
  
  public static final int ic_complaint_completed = 0x7f0700f2;
  
  public static final int ic_decrease = 0x7f0700f3;
  
  public static final int ic_delete_icon = 0x7f0700f4;
  
  public static final int ic_disable_handshake = 0x7f0700f5;
  
  public static final int ic_disable_search_pro = 0x7f0700f6;
  
  public static final int ic_discount = 0x7f0700f7;
  
  public static final int ic_dissatisfied = 0x7f0700f8;
  
  public static final int ic_edit = 0x7f0700f9;
  
  public static final int ic_edit_yellow = 0x7f0700fa;
  
  public static final int ic_enable_handshake = 0x7f0700fb;
  
  public static final int ic_enable_search_pro = 0x7f0700fc;
  
  public static final int ic_faq_profile = 0x7f0700fd;
  
  public static final int ic_faq_question = 0x7f0700fe;
  
  public static final int ic_footer_home = 0x7f0700ff;
  
  public static final int ic_footer_profile = 0x7f070100;
  
  public static final int ic_footer_tasklist = 0x7f070101;
  
  public static final int ic_full_name = 0x7f070102;
  
  public static final int ic_gallery = 0x7f070103;
  
  public static final int ic_gallery_upload = 0x7f070104;
  
  public static final int ic_gray_left_arrow = 0x7f070105;
  
  public static final int ic_green_check = 0x7f070106;
  
  public static final int ic_history = 0x7f070107;
  
  public static final int ic_home_banner = 0x7f070108;
  
  public static final int ic_icon_placeholder = 0x7f070109;
  
  public static final int ic_image_pick = 0x7f07010a;
  
  public static final int ic_info = 0x7f07010b;
  
  public static final int ic_keyboard_arrow_down_black_24dp = 0x7f07010c;
  
  public static final int ic_keyboard_arrow_left_black_24dp = 0x7f07010d;
  
  public static final int ic_keyboard_arrow_left_blue = 0x7f07010e;
  
  public static final int ic_keyboard_arrow_up_black_24dp = 0x7f07010f;
  
  public static final int ic_keyboard_black_24dp = 0x7f070110;
  
  public static final int ic_launcher = 0x7f070111;
  
  public static final int ic_left_arrow = 0x7f070112;
  
  public static final int ic_letter = 0x7f070113;
  
  public static final int ic_location = 0x7f070114;
  
  public static final int ic_logout = 0x7f070115;
  
  /**
   * These three ic_m3_chip_ entries, 0x116 to 0x118, sit inside the ic_ run, well apart from the
   * m3_ entries that start at 0x165. A shared word in two names does not put their numbers
   * together.
   */
  public static final int ic_m3_chip_check = 0x7f070116;
  
  public static final int ic_m3_chip_checked_circle = 0x7f070117;
  
  public static final int ic_m3_chip_close = 0x7f070118;
  
  public static final int ic_mail = 0x7f070119;
  
  public static final int ic_map_pin_yellow = 0x7f07011a;
  
  public static final int ic_medal = 0x7f07011b;
  
  public static final int ic_menu = 0x7f07011c;
  
  public static final int ic_messages = 0x7f07011d;
  
  public static final int ic_microphone = 0x7f07011e;
  
  public static final int ic_microphone_2 = 0x7f07011f;
  
  public static final int ic_more = 0x7f070120;
  
  /**
   * Likewise, the four ic_mtrl_ entries at 0x121 to 0x124 lie inside the ic_ run, not next to the
   * mtrl_ group at 0x17b to 0x184.
   */
  public static final int ic_mtrl_checked_circle = 0x7f070121;
  
  public static final int ic_mtrl_chip_checked_black = 0x7f070122;
  
  public static final int ic_mtrl_chip_checked_circle = 0x7f070123;
  
  public static final int ic_mtrl_chip_close_circle = 0x7f070124;
  
  public static final int ic_next_enable = 0x7f070125;
  
  public static final int ic_not_found_quote = 0x7f070126;
  
  public static final int ic_notif = 0x7f070127;
  
  public static final int ic_notification_icon = 0x7f070128;
  
  public static final int ic_offline = 0x7f070129;
  
  public static final int ic_online = 0x7f07012a;
  
  public static final int ic_parents = 0x7f07012b;
  
  public static final int ic_pencil = 0x7f07012c;
  
  public static final int ic_phone = 0x7f07012d;
  
  public static final int ic_phone_number = 0x7f07012e;
  
  public static final int ic_phone_white = 0x7f07012f;
  
  public static final int ic_photo_black_48dp = 0x7f070130;
  
  public static final int ic_photo_camera_black_48dp = 0x7f070131;
  
  public static final int ic_placeholder = 0x7f070132;
  
  public static final int ic_provider = 0x7f070133;
  
  public static final int ic_purple_letter = 0x7f070134;
  
  /**
   * ic_brimevio sits at 0x135, between ic_purple_letter and ic_question. It is unrelated in value
   * to brimevio_ic_brimevio at 0x1cc, and the two are distinct fields.
   */
  public static final int ic_brimevio = 0x7f070135;
  
  public static final int ic_question = 0x7f070136;
  
  public static final int ic_recording = 0x7f070137;
  
  public static final int ic_red_check_mark = 0x7f070138;
  
  public static final int ic_redo = 0x7f070139;
  
  public static final int ic_safe_guide = 0x7f07013a;
  
  public static final int ic_satisfied = 0x7f07013b;
  
  public static final int ic_satisfied_filled = 0x7f07013c;
  
  public static final int ic_search_black = 0x7f07013d;
  
  public static final int ic_search_vector = 0x7f07013e;
  
  public static final int ic_selected_checked = 0x7f07013f;
  
  public static final int ic_send_blue_24dp = 0x7f070140;
  
  public static final int ic_service_tips = 0x7f070141;
  
  public static final int ic_settings = 0x7f070142;
  
  public static final int ic_share_app = 0x7f070143;
  
  public static final int ic_speech_bubbles = 0x7f070144;
  
  public static final int ic_splash_bg_2 = 0x7f070145;
  
  public static final int ic_star_normal = 0x7f070146;
  
  /**
   * The five off stars take 0x147 to 0x14b and the five on stars 0x14c to 0x150, so right now on_n
   * equals off_n plus 5. That spacing lasts only while no entry lands between them, so a rating
   * view should list the ten fields by name, for example in an int array indexed by star count.
   */
  public static final int ic_star_off_1 = 0x7f070147;
  
  public static final int ic_star_off_2 = 0x7f070148;
  
  public static final int ic_star_off_3 = 0x7f070149;
  
  public static final int ic_star_off_4 = 0x7f07014a;
  
  public static final int ic_star_off_5 = 0x7f07014b;
  
  public static final int ic_star_on_1 = 0x7f07014c;
  
  public static final int ic_star_on_2 = 0x7f07014d;
  
  public static final int ic_star_on_3 = 0x7f07014e;
  
  public static final int ic_star_on_4 = 0x7f07014f;
  
  public static final int ic_star_on_5 = 0x7f070150;
  
  /**
   * The selected and unselected stars take 0x151 and 0x152, apart from the numbered on and off
   * sets above.
   */
  public static final int ic_star_selected = 0x7f070151;
  
  public static final int ic_star_unselected = 0x7f070152;
  
  public static final int ic_sub_item = 0x7f070153;
  
  public static final int ic_success = 0x7f070154;
  
  public static final int ic_support = 0x7f070155;
  
  public static final int ic_terms = 0x7f070156;
  
  public static final int ic_update = 0x7f070157;
  
  public static final int ic_verified_user = 0x7f070158;
  
  public static final int ic_voice_noise = 0x7f070159;
  
  public static final int ic_warning = 0x7f07015a;
  
  public static final int ic_white_arrow_back = 0x7f07015b;
  
  public static final int ic_white_chat = 0x7f07015c;
  
  public static final int ic_white_close = 0x7f07015d;
  
  public static final int ic_white_pause = 0x7f07015e;
  
  public static final int ic_white_play = 0x7f07015f;
  
  public static final int ic_white_send = 0x7f070160;
  
  /**
   * ic_worker closes the ic_ run at 0x161. loading_animator follows at 0x162.
   */
  public static final int ic_worker = 0x7f070161;
  
  public static final int loading_animator = 0x7f070162;
  
  public static final int loading_progress_style = 0x7f070163;
  
  public static final int logo_text_logo = 0x7f070164;
  
  /**
   * The eight m3_ entries span 0x165 to 0x16c: 0x16c − 0x165 + 1 = 8.
   */
  public static final int m3_appbar_background = 0x7f070165;
  
  public static final int m3_popupmenu_background_overlay = 0x7f070166;
  
  public static final int m3_radiobutton_ripple = 0x7f070167;
  
  public static final int m3_selection_control_ripple = 0x7f070168;
  
  public static final int m3_tabs_background = 0x7f070169;
  
  public static final int m3_tabs_line_indicator = 0x7f07016a;
  
  public static final int m3_tabs_rounded_line_indicator = 0x7f07016b;
  
  public static final int m3_tabs_transparent_background = 0x7f07016c;
  
  /**
   * The ten material_ entries run 0x16d to 0x176. The left, right, next and previous arrow icons
   * are four separate values.
   */
  public static final int material_cursor_drawable = 0x7f07016d;
  
  public static final int material_ic_calendar_black_24dp = 0x7f07016e;
  
  public static final int material_ic_clear_black_24dp = 0x7f07016f;
  
  public static final int material_ic_edit_black_24dp = 0x7f070170;
  
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070171;
  
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070172;
  
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070173;
  
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070174;
  
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070175;
  
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070176;
  
  /**
   * The four mdtp_ entries take 0x177 to 0x17a, with the dark variant of the done background
   * directly after the plain one.
   */
  public static final int mdtp_done_background_color = 0x7f070177;
  
  public static final int mdtp_done_background_color_dark = 0x7f070178;
  
  public static final int mdtp_material_button_background = 0x7f070179;
  
  public static final int mdtp_material_button_selected = 0x7f07017a;
  
  /**
   * The ten mtrl_ entries span 0x17b to 0x184, separate from the ic_mtrl_ icons inside the ic_
   * run.
   */
  public static final int mtrl_dialog_background = 0x7f07017b;
  
  public static final int mtrl_dropdown_arrow = 0x7f07017c;
  
  public static final int mtrl_ic_arrow_drop_down = 0x7f07017d;
  
  public static final int mtrl_ic_arrow_drop_up = 0x7f07017e;
  
  public static final int mtrl_ic_cancel = 0x7f07017f;
  
  public static final int mtrl_ic_error = 0x7f070180;
  
  public static final int mtrl_navigation_bar_item_background = 0x7f070181;
  
  public static final int mtrl_popupmenu_background = 0x7f070182;
  
  public static final int mtrl_popupmenu_background_overlay = 0x7f070183;
  
  public static final int mtrl_tabs_default_indicator = 0x7f070184;
  
  public static final int multicolor_dark = 0x7f070185;
  
  public static final int navigation_empty_icon = 0x7f070186;
  
  public static final int no_wifi = 0x7f070187;
  
  /**
   * The eleven notification_ entries span 0x188 to 0x192, and notify_panel_notification_icon_bg
   * follows at 0x193.
   */
  public static final int notification_action_background = 0x7f070188;
  
  public static final int notification_bg = 0x7f070189;
  
  public static final int notification_bg_low = 0x7f07018a;
  
  public static final int notification_bg_low_normal = 0x7f07018b;
  
  public static final int notification_bg_low_pressed = 0x7f07018c;
  
  public static final int notification_bg_normal = 0x7f07018d;
  
  public static final int notification_bg_normal_pressed = 0x7f07018e;
  
  public static final int notification_icon_background = 0x7f07018f;
  
  public static final int notification_template_icon_bg = 0x7f070190;
  
  public static final int notification_template_icon_low_bg = 0x7f070191;
  
  public static final int notification_tile_bg = 0x7f070192;
  
  public static final int notify_panel_notification_icon_bg = 0x7f070193;
  
  public static final int order_checkbox = 0x7f070194;
  
  /**
   * progress_stepview_style at 0x195 is the value directly before the brimevio_ run.
   */
  public static final int progress_stepview_style = 0x7f070195;
  
  /**
   * The brimevio_ run spans 0x196 to 0x1de, which is 0x48 + 1 = 73 entries. The border and button
   * selector come first, then the brimevio_ic_ icons from 0x198.
   */
  public static final int brimevio_border = 0x7f070196;
  
  public static final int brimevio_btn_selector = 0x7f070197;
  
  public static final int brimevio_ic_add_box = 0x7f070198;
  
  public static final int brimevio_ic_airplane = 0x7f070199;
  
  public static final int brimevio_ic_alarm = 0x7f07019a;
  
  public static final int brimevio_ic_announcement = 0x7f07019b;
  
  public static final int brimevio_ic_apps = 0x7f07019c;
  
  public static final int brimevio_ic_attach = 0x7f07019d;
  
  public static final int brimevio_ic_attach_money = 0x7f07019e;
  
  public static final int brimevio_ic_audiotrack = 0x7f07019f;
  
  public static final int brimevio_ic_build = 0x7f0701a0;
  
  public static final int brimevio_ic_business = 0x7f0701a1;
  
  public static final int brimevio_ic_call = 0x7f0701a2;
  
  public static final int brimevio_ic_cancel = 0x7f0701a3;
  
  public static final int brimevio_ic_card_giftcard = 0x7f0701a4;
  
  public static final int brimevio_ic_chat = 0x7f0701a5;
  
  public static final int brimevio_ic_check = 0x7f0701a6;
  
  public static final int brimevio_ic_check_box = 0x7f0701a7;
  
  public static final int brimevio_ic_close = 0x7f0701a8;
  
  public static final int brimevio_ic_delete = 0x7f0701a9;
  
  public static final int brimevio_ic_edit = 0x7f0701aa;
  
  public static final int brimevio_ic_email = 0x7f0701ab;
  
  public static final int brimevio_ic_empty = 0x7f0701ac;
  
  public static final int brimevio_ic_event = 0x7f0701ad;
  
  public static final int brimevio_ic_exit_to_app = 0x7f0701ae;
  
  public static final int brimevio_ic_favorite = 0x7f0701af;
  
  public static final int brimevio_ic_file_download = 0x7f0701b0;
  
  public static final int brimevio_ic_file_upload = 0x7f0701b1;
  
  public static final int brimevio_ic_flag = 0x7f0701b2;
  
  public static final int brimevio_ic_forward = 0x7f0701b3;
  
  public static final int brimevio_ic_group = 0x7f0701b4;
  
  public static final int brimevio_ic_help = 0x7f0701b5;
  
  public static final int brimevio_ic_highlight_off = 0x7f0701b6;
  
  public static final int brimevio_ic_history = 0x7f0701b7;
  
  public static final int brimevio_ic_home = 0x7f0701b8;
  
  public static final int brimevio_ic_image = 0x7f0701b9;
  
  public static final int brimevio_ic_info = 0x7f0701ba;
  
  public static final int brimevio_ic_language = 0x7f0701bb;
  
  public static final int brimevio_ic_local_cafe = 0x7f0701bc;
  
  public static final int brimevio_ic_local_dining = 0x7f0701bd;
  
  public static final int brimevio_ic_local_offer = 0x7f0701be;
  
  public static final int brimevio_ic_loyalty = 0x7f0701bf;
  
  public static final int brimevio_ic_map = 0x7f0701c0;
  
  public static final int brimevio_ic_mood = 0x7f0701c1;
  
  public static final int brimevio_ic_mood_bad = 0x7f0701c2;
  
  public static final int brimevio_ic_notifications = 0x7f0701c3;
  
  public static final int brimevio_ic_open_in_browser = 0x7f0701c4;
  
  public static final int brimevio_ic_pause_circle_filled = 0x7f0701c5;
  
  public static final int brimevio_ic_payment = 0x7f0701c6;
  
  public static final int brimevio_ic_person = 0x7f0701c7;
  
  public static final int brimevio_ic_phone_android = 0x7f0701c8;
  
  public static final int brimevio_ic_photo_camera = 0x7f0701c9;
  
  public static final int brimevio_ic_place = 0x7f0701ca;
  
  public static final int brimevio_ic_poll = 0x7f0701cb;
  
  /**
   * This entry sits at 0x1cc, which is 460. It is a different field and value from ic_brimevio at
   * 0x135 despite the shared word.
   */
  public static final int brimevio_ic_brimevio = 0x7f0701cc;
  
  public static final int brimevio_ic_reply = 0x7f0701cd;
  
  public static final int brimevio_ic_save = 0x7f0701ce;
  
  public static final int brimevio_ic_school = 0x7f0701cf;
  
  public static final int brimevio_ic_search = 0x7f0701d0;
  
  public static final int brimevio_ic_settings = 0x7f0701d1;
  
  public static final int brimevio_ic_share = 0x7f0701d2;
  
  public static final int brimevio_ic_shopping_basket = 0x7f0701d3;
  
  public static final int brimevio_ic_shopping_cart = 0x7f0701d4;
  
  public static final int brimevio_ic_sms = 0x7f0701d5;
  
  public static final int brimevio_ic_star = 0x7f0701d6;
  
  public static final int brimevio_ic_store = 0x7f0701d7;
  
  public static final int brimevio_ic_sync = 0x7f0701d8;
  
  public static final int brimevio_ic_thumb_down = 0x7f0701d9;
  
  public static final int brimevio_ic_thumb_up = 0x7f0701da;
  
  public static final int brimevio_ic_view_list = 0x7f0701db;
  
  public static final int brimevio_ic_visibility = 0x7f0701dc;
  
  public static final int brimevio_ic_visibility_off = 0x7f0701dd;
  
  public static final int brimevio_ic_work = 0x7f0701de;
  
  /**
   * quote_item_top_style, at 0x1df, is the first value after brimevio_ic_work at 0x1de.
   */
  public static final int quote_item_top_style = 0x7f0701df;
  
  public static final int rate_yes_no = 0x7f0701e0;
  
  /**
   * The nine recv_ entries span 0x1e1 to 0x1e9, from the animated basket to the two lock shapes.
   */
  public static final int recv_basket_animated = 0x7f0701e1;
  
  public static final int recv_bg_mic = 0x7f0701e2;
  
  public static final int recv_ic_arrow = 0x7f0701e3;
  
  public static final int recv_ic_delete = 0x7f0701e4;
  
  public static final int recv_ic_mic = 0x7f0701e5;
  
  public static final int recv_ic_mic_white = 0x7f0701e6;
  
  public static final int recv_ic_send = 0x7f0701e7;
  
  /**
   * The bottom and top lock entries take 0x1e8 and 0x1e9. A view needing both must read each
   * field, not derive one from the other.
   */
  public static final int recv_lock_bottom = 0x7f0701e8;
  
  public static final int recv_lock_top = 0x7f0701e9;
  
  public static final int ripple = 0x7f0701ea;
  
  public static final int ripple_circle = 0x7f0701eb;
  
  public static final int rounded_dialog = 0x7f0701ec;
  
  public static final int rounded_rectangle = 0x7f0701ed;
  
  public static final int search_iv_style = 0x7f0701ee;
  
  public static final int shadow = 0x7f0701ef;
  
  public static final int share_app = 0x7f0701f0;
  
  public static final int sorry = 0x7f0701f1;
  
  public static final int splash_placeholder = 0x7f0701f2;
  
  /**
   * The field name is splash_placholder_150 and must be used exactly so. It is a distinct entry
   * from splash_placeholder, one value higher at 0x1f3.
   */
  public static final int splash_placholder_150 = 0x7f0701f3;
  
  public static final int tab_indicator_default = 0x7f0701f4;
  
  public static final int tab_indicator_selected = 0x7f0701f5;
  
  public static final int tab_selector = 0x7f0701f6;
  
  public static final int tag_pin = 0x7f0701f7;
  
  public static final int test_custom_background = 0x7f0701f8;
  
  public static final int test_level_drawable = 0x7f0701f9;
  
  public static final int thanks = 0x7f0701fa;
  
  public static final int tooltip_frame_dark = 0x7f0701fb;
  
  public static final int tooltip_frame_light = 0x7f0701fc;
  
  /**
   * The nineteen ucrop_ entries span 0x1fd to 0x20f: 0x20f − 0x1fd + 1 = 19.
   */
  public static final int ucrop_crop = 0x7f0701fd;
  
  public static final int ucrop_ic_angle = 0x7f0701fe;
  
  public static final int ucrop_ic_crop = 0x7f0701ff;
  
  /**
   * Each ucrop_ icon with an _unselected partner sits directly before it: crop at 0x1ff and 0x200,
   * rotate at 0x205 and 0x206, and scale at 0x207 and 0x208. Code swapping selected and unselected
   * states should still name both fields.
   */
  public static final int ucrop_ic_crop_unselected = 0x7f070200;
  
  public static final int ucrop_ic_cross = 0x7f070201;
  
  public static final int ucrop_ic_done = 0x7f070202;
  
  public static final int ucrop_ic_next = 0x7f070203;
  
  public static final int ucrop_ic_reset = 0x7f070204;
  
  public static final int ucrop_ic_rotate = 0x7f070205;
  
  public static final int ucrop_ic_rotate_unselected = 0x7f070206;
  
  public static final int ucrop_ic_scale = 0x7f070207;
  
  public static final int ucrop_ic_scale_unselected = 0x7f070208;
  
  public static final int ucrop_rotate = 0x7f070209;
  
  public static final int ucrop_scale = 0x7f07020a;
  
  public static final int ucrop_shadow_upside = 0x7f07020b;
  
  public static final int ucrop_vector_ic_crop = 0x7f07020c;
  
  public static final int ucrop_vector_loader = 0x7f07020d;
  
  public static final int ucrop_vector_loader_animated = 0x7f07020e;
  
  public static final int ucrop_wrapper_controls_shape = 0x7f07020f;
  
  /**
   * The last entry sits at 0x210, which is 528. The count follows as 528 − 12 + 1 = 517. Every
   * value stays below 0x80000000, so all are positive ints and ordinary signed comparisons order
   * them as listed.
   */
  public static final int upload_arrow = 0x7f070210;
  
  /**
   * This is the only constructor. Being private, it makes new R$drawable() fail to compile outside
   * this class, and it has an empty body.
   */
  private R$drawable() {}
}
