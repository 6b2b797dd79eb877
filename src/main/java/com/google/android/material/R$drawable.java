/*
 * Holds a flat table of named int constants and nothing else: no methods, no changing state, and
 * no instances, since the only constructor is private. Callers read each value by name, as
 * R$drawable.someName. Every value is a compile-time constant, so the Java compiler copies it into
 * each class that uses it, and a changed number here reaches those classes only when they are
 * compiled again. Down the list the values strictly increase, so no two names share a value.
 */
package com.google.android.material;

/**
 * Being final, with a private constructor, keeps this a pure holder: it cannot be subclassed or
 * instantiated, and all access goes through the static fields.
 */
public final class R$drawable {
    /**
     * Values start at 2131165196 and step by one per line while neighbouring entries are
     * consecutive, as here with 2131165196 and then 2131165197; breaks in that step are noted
     * where they occur.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131165196;
    /**
     * Because every value is a distinct constant, any pair can serve as separate case labels in
     * one switch; giving two names the same value would make such a switch fail to compile.
     */
    public static final int abc_action_bar_item_background_material = 2131165197;
    public static final int abc_btn_borderless_material = 2131165198;
    public static final int abc_btn_check_material = 2131165199;
    public static final int abc_btn_check_material_anim = 2131165200;
    /**
     * Names that differ only in a numeric suffix, such as _000 and _015, are separate constants
     * with consecutive values 2131165201 and 2131165202; nothing in this class links them beyond
     * their names.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131165201;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131165202;
    public static final int abc_btn_colored_material = 2131165203;
    public static final int abc_btn_default_mtrl_shape = 2131165204;
    public static final int abc_btn_radio_material = 2131165205;
    public static final int abc_btn_radio_material_anim = 2131165206;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131165207;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131165208;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165209;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165210;
    public static final int abc_cab_background_internal_bg = 2131165211;
    public static final int abc_cab_background_top_material = 2131165212;
    public static final int abc_cab_background_top_mtrl_alpha = 2131165213;
    public static final int abc_control_background_material = 2131165214;
    public static final int abc_dialog_material_background = 2131165215;
    public static final int abc_edit_text_material = 2131165216;
    public static final int abc_ic_ab_back_material = 2131165217;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131165218;
    public static final int abc_ic_clear_material = 2131165219;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165220;
    public static final int abc_ic_go_search_api_material = 2131165221;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165222;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131165223;
    public static final int abc_ic_menu_overflow_material = 2131165224;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165225;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165226;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131165227;
    public static final int abc_ic_search_api_material = 2131165228;
    public static final int abc_ic_voice_search_api_material = 2131165229;
    public static final int abc_item_background_holo_dark = 2131165230;
    public static final int abc_item_background_holo_light = 2131165231;
    public static final int abc_list_divider_material = 2131165232;
    public static final int abc_list_divider_mtrl_alpha = 2131165233;
    public static final int abc_list_focused_holo = 2131165234;
    public static final int abc_list_longpressed_holo = 2131165235;
    public static final int abc_list_pressed_holo_dark = 2131165236;
    public static final int abc_list_pressed_holo_light = 2131165237;
    public static final int abc_list_selector_background_transition_holo_dark = 2131165238;
    public static final int abc_list_selector_background_transition_holo_light = 2131165239;
    public static final int abc_list_selector_disabled_holo_dark = 2131165240;
    public static final int abc_list_selector_disabled_holo_light = 2131165241;
    public static final int abc_list_selector_holo_dark = 2131165242;
    public static final int abc_list_selector_holo_light = 2131165243;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165244;
    public static final int abc_popup_background_mtrl_mult = 2131165245;
    public static final int abc_ratingbar_indicator_material = 2131165246;
    public static final int abc_ratingbar_material = 2131165247;
    public static final int abc_ratingbar_small_material = 2131165248;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131165249;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165250;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165251;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131165252;
    public static final int abc_scrubber_track_mtrl_alpha = 2131165253;
    public static final int abc_seekbar_thumb_material = 2131165254;
    public static final int abc_seekbar_tick_mark_material = 2131165255;
    public static final int abc_seekbar_track_material = 2131165256;
    public static final int abc_spinner_mtrl_am_alpha = 2131165257;
    public static final int abc_spinner_textfield_background_material = 2131165258;
    /**
     * The step jumps here from 2131165258 to 2131165261, so 2131165259 and 2131165260 are not
     * named in this class; code that assumes every value between the first and last field has a
     * name would fail at gaps like this.
     */
    public static final int abc_switch_thumb_material = 2131165261;
    public static final int abc_switch_track_mtrl_alpha = 2131165262;
    public static final int abc_tab_indicator_material = 2131165263;
    public static final int abc_tab_indicator_mtrl_alpha = 2131165264;
    public static final int abc_text_cursor_material = 2131165265;
    /**
     * Another gap: 2131165265 is followed by 2131165269, leaving three values unnamed.
     */
    public static final int abc_textfield_activated_mtrl_alpha = 2131165269;
    public static final int abc_textfield_default_mtrl_alpha = 2131165270;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131165271;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131165272;
    public static final int abc_textfield_search_material = 2131165273;
    public static final int abc_vector_test = 2131165274;
    /**
     * Skips 2131165275; this value and the next, 2131165276 and 2131165277, form a consecutive
     * pair.
     */
    public static final int avd_hide_password = 2131165276;
    public static final int avd_show_password = 2131165277;
    /**
     * Jumps from 2131165277 to 2131165281, leaving three values unnamed, then runs consecutively
     * to 2131165288.
     */
    public static final int btn_checkbox_checked_mtrl = 2131165281;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131165282;
    public static final int btn_checkbox_unchecked_mtrl = 2131165283;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131165284;
    public static final int btn_radio_off_mtrl = 2131165285;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131165286;
    public static final int btn_radio_on_mtrl = 2131165287;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131165288;
    /**
     * The larger jumps begin here: 2131165288 to 2131165367 skips 78 values, and later jumps skip
     * 47 (to 2131165419), 64 (to 2131165541) and 100 (to 2131165688), so the values are sparse and
     * cannot index a dense array without a lookup step.
     */
    public static final int design_fab_background = 2131165367;
    public static final int design_ic_visibility = 2131165368;
    public static final int design_ic_visibility_off = 2131165369;
    public static final int design_password_eye = 2131165370;
    public static final int design_snackbar_background = 2131165371;
    /**
     * The next line moves from 2131165419 to 2131165456, skipping 36 values, so names with a
     * shared prefix need not have adjacent values.
     */
    public static final int ic_clock_black_24dp = 2131165419;
    public static final int ic_keyboard_black_24dp = 2131165456;
    /**
     * Starts a run of three consecutive values, 2131165462 to 2131165464, after skipping five.
     */
    public static final int ic_m3_chip_check = 2131165462;
    public static final int ic_m3_chip_checked_circle = 2131165463;
    public static final int ic_m3_chip_close = 2131165464;
    /**
     * Skips eight values after 2131165464; the four names from here run consecutively from
     * 2131165473 to 2131165476.
     */
    public static final int ic_mtrl_checked_circle = 2131165473;
    public static final int ic_mtrl_chip_checked_black = 2131165474;
    public static final int ic_mtrl_chip_checked_circle = 2131165475;
    public static final int ic_mtrl_chip_close_circle = 2131165476;
    /**
     * Starts the longest unbroken run: 2131165541 through 2131165558 covers eighteen names, one
     * value per line.
     */
    public static final int m3_appbar_background = 2131165541;
    public static final int m3_popupmenu_background_overlay = 2131165542;
    public static final int m3_radiobutton_ripple = 2131165543;
    public static final int m3_selection_control_ripple = 2131165544;
    public static final int m3_tabs_background = 2131165545;
    public static final int m3_tabs_line_indicator = 2131165546;
    public static final int m3_tabs_rounded_line_indicator = 2131165547;
    public static final int m3_tabs_transparent_background = 2131165548;
    public static final int material_cursor_drawable = 2131165549;
    public static final int material_ic_calendar_black_24dp = 2131165550;
    public static final int material_ic_clear_black_24dp = 2131165551;
    public static final int material_ic_edit_black_24dp = 2131165552;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131165553;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131165554;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131165555;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131165556;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131165557;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131165558;
    /**
     * Resumes at 2131165563 after four unnamed values and runs consecutively through ten names to
     * 2131165572.
     */
    public static final int mtrl_dialog_background = 2131165563;
    public static final int mtrl_dropdown_arrow = 2131165564;
    public static final int mtrl_ic_arrow_drop_down = 2131165565;
    public static final int mtrl_ic_arrow_drop_up = 2131165566;
    public static final int mtrl_ic_cancel = 2131165567;
    public static final int mtrl_ic_error = 2131165568;
    public static final int mtrl_navigation_bar_item_background = 2131165569;
    public static final int mtrl_popupmenu_background = 2131165570;
    public static final int mtrl_popupmenu_background_overlay = 2131165571;
    public static final int mtrl_tabs_default_indicator = 2131165572;
    /**
     * Single-value gaps sit on both sides of this entry: 2131165573 and 2131165575 are unnamed.
     */
    public static final int navigation_empty_icon = 2131165574;
    /**
     * From here through the notify_ entry the values run without a gap, twelve names from
     * 2131165576 to 2131165587.
     */
    public static final int notification_action_background = 2131165576;
    public static final int notification_bg = 2131165577;
    public static final int notification_bg_low = 2131165578;
    public static final int notification_bg_low_normal = 2131165579;
    public static final int notification_bg_low_pressed = 2131165580;
    public static final int notification_bg_normal = 2131165581;
    public static final int notification_bg_normal_pressed = 2131165582;
    public static final int notification_icon_background = 2131165583;
    public static final int notification_template_icon_bg = 2131165584;
    public static final int notification_template_icon_low_bg = 2131165585;
    public static final int notification_tile_bg = 2131165586;
    public static final int notify_panel_notification_icon_bg = 2131165587;
    /**
     * Jumps 100 values to 2131165688, then skips two more before the last pair, 2131165691 and
     * 2131165692, the highest values in the class.
     */
    public static final int test_custom_background = 2131165688;
    public static final int tooltip_frame_dark = 2131165691;
    public static final int tooltip_frame_light = 2131165692;

    /**
     * The private constructor blocks instantiation from outside, and no code in the class creates
     * an instance, so the class is used only through its static fields.
     */
    private R$drawable() {
    }
}
