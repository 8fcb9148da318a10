/*
 * Two nested holder classes map names to int identifiers, one for drawables and one for strings;
 * there are no methods, so callers only read the fields, for example
 * ResourceIds.DrawableIds.abc_vector_test. Most fields carry their value in the declaration, so
 * the Java compiler copies the number into any class that reads the field. A few fields are blank
 * finals set in each holder's static initializer, so readers fetch their values when the program
 * runs. In both holders the values rise in the same order as the names sort, and any gaps in the
 * numbering are simply not named here.
 */
package android.support.v7.resources;

/**
 * Only a namespace for the two nested holders; it declares no fields or methods of its own.
 */
public final class ResourceIds {
    /**
     * Every value here begins with 0x7f07 and differs only in its low four hex digits, so a new
     * entry should keep that upper half and take a low half that no other field in this class
     * uses.
     */
    public static final class DrawableIds {

        /**
         * The low half starts at 0000 and rises by one through abc_vector_test at 0052. Changing
         * any of these numbers does not reach classes already compiled against the old value,
         * because the number was copied into them; those classes must be rebuilt too.
         */
        public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070000;
        public static final int abc_action_bar_item_background_material = 0x7f070001;
        public static final int abc_btn_borderless_material = 0x7f070002;
        public static final int abc_btn_check_material = 0x7f070003;
        /**
         * The 000 and 015 suffixes are part of the names and are not offsets: the two entries sit
         * at consecutive values, 0004 and 0005.
         */
        public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070004;
        public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070005;
        public static final int abc_btn_colored_material = 0x7f070006;
        public static final int abc_btn_default_mtrl_shape = 0x7f070007;
        public static final int abc_btn_radio_material = 0x7f070008;
        public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f070009;
        public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07000a;
        /**
         * Here too the numeric suffixes 00001 and 00012 are only text; the values are the
         * consecutive 000b and 000c.
         */
        public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07000b;
        public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07000c;
        public static final int abc_cab_background_internal_bg = 0x7f07000d;
        public static final int abc_cab_background_top_material = 0x7f07000e;
        public static final int abc_cab_background_top_mtrl_alpha = 0x7f07000f;
        public static final int abc_control_background_material = 0x7f070010;
        public static final int abc_dialog_material_background = 0x7f070011;
        public static final int abc_edit_text_material = 0x7f070012;
        public static final int abc_ic_ab_back_material = 0x7f070013;
        public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070014;
        public static final int abc_ic_clear_material = 0x7f070015;
        public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070016;
        public static final int abc_ic_go_search_api_material = 0x7f070017;
        public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f070018;
        public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f070019;
        public static final int abc_ic_menu_overflow_material = 0x7f07001a;
        public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07001b;
        public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07001c;
        public static final int abc_ic_menu_share_mtrl_alpha = 0x7f07001d;
        public static final int abc_ic_search_api_material = 0x7f07001e;
        /**
         * The three sizes are separate entries at 001f, 0020 and 0021, and the half variants
         * follow at 0022 to 0024 because "black" sorts before "half".
         */
        public static final int abc_ic_star_black_16dp = 0x7f07001f;
        public static final int abc_ic_star_black_36dp = 0x7f070020;
        public static final int abc_ic_star_black_48dp = 0x7f070021;
        public static final int abc_ic_star_half_black_16dp = 0x7f070022;
        public static final int abc_ic_star_half_black_36dp = 0x7f070023;
        public static final int abc_ic_star_half_black_48dp = 0x7f070024;
        public static final int abc_ic_voice_search_api_material = 0x7f070025;
        public static final int abc_item_background_holo_dark = 0x7f070026;
        public static final int abc_item_background_holo_light = 0x7f070027;
        public static final int abc_list_divider_mtrl_alpha = 0x7f070028;
        public static final int abc_list_focused_holo = 0x7f070029;
        public static final int abc_list_longpressed_holo = 0x7f07002a;
        public static final int abc_list_pressed_holo_dark = 0x7f07002b;
        public static final int abc_list_pressed_holo_light = 0x7f07002c;
        public static final int abc_list_selector_background_transition_holo_dark = 0x7f07002d;
        public static final int abc_list_selector_background_transition_holo_light = 0x7f07002e;
        public static final int abc_list_selector_disabled_holo_dark = 0x7f07002f;
        public static final int abc_list_selector_disabled_holo_light = 0x7f070030;
        public static final int abc_list_selector_holo_dark = 0x7f070031;
        public static final int abc_list_selector_holo_light = 0x7f070032;
        public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070033;
        public static final int abc_popup_background_mtrl_mult = 0x7f070034;
        public static final int abc_ratingbar_indicator_material = 0x7f070035;
        public static final int abc_ratingbar_material = 0x7f070036;
        public static final int abc_ratingbar_small_material = 0x7f070037;
        public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070038;
        public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070039;
        public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f07003a;
        public static final int abc_scrubber_primary_mtrl_alpha = 0x7f07003b;
        public static final int abc_scrubber_track_mtrl_alpha = 0x7f07003c;
        public static final int abc_seekbar_thumb_material = 0x7f07003d;
        public static final int abc_seekbar_tick_mark_material = 0x7f07003e;
        public static final int abc_seekbar_track_material = 0x7f07003f;
        public static final int abc_spinner_mtrl_am_alpha = 0x7f070040;
        public static final int abc_spinner_textfield_background_material = 0x7f070041;
        public static final int abc_switch_thumb_material = 0x7f070042;
        public static final int abc_switch_track_mtrl_alpha = 0x7f070043;
        public static final int abc_tab_indicator_material = 0x7f070044;
        public static final int abc_tab_indicator_mtrl_alpha = 0x7f070045;
        public static final int abc_text_cursor_material = 0x7f070046;
        public static final int abc_text_select_handle_left_mtrl_dark = 0x7f070047;
        public static final int abc_text_select_handle_left_mtrl_light = 0x7f070048;
        public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f070049;
        public static final int abc_text_select_handle_middle_mtrl_light = 0x7f07004a;
        public static final int abc_text_select_handle_right_mtrl_dark = 0x7f07004b;
        public static final int abc_text_select_handle_right_mtrl_light = 0x7f07004c;
        public static final int abc_textfield_activated_mtrl_alpha = 0x7f07004d;
        public static final int abc_textfield_default_mtrl_alpha = 0x7f07004e;
        public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07004f;
        public static final int abc_textfield_search_default_mtrl_alpha = 0x7f070050;
        public static final int abc_textfield_search_material = 0x7f070051;
        /**
         * Last entry of the unbroken run that starts at 0000; the next named value jumps from 0052
         * to 00a9.
         */
        public static final int abc_vector_test = 0x7f070052;
        /**
         * Gaps of several values follow, for example 00aa to 00b1 and 00b2 to 00b5, and none of
         * the skipped numbers is declared in this class.
         */
        public static final int ic_audiotrack_dark = 0x7f0700a9;
        public static final int ic_audiotrack_light = 0x7f0700aa;
        public static final int ic_dialog_close_dark = 0x7f0700b1;
        public static final int ic_dialog_close_light = 0x7f0700b2;
        /**
         * The sixteen collapse frames run consecutively, so frame n has the value 0x7f0700b5 + n;
         * for example, _07 is 0x7f0700b5 + 7 = 0x7f0700bc and _15 is 0x7f0700c4. That layout holds
         * only while nothing is inserted into the run.
         */
        public static final int ic_group_collapse_00 = 0x7f0700b5;
        public static final int ic_group_collapse_01 = 0x7f0700b6;
        public static final int ic_group_collapse_02 = 0x7f0700b7;
        public static final int ic_group_collapse_03 = 0x7f0700b8;
        public static final int ic_group_collapse_04 = 0x7f0700b9;
        public static final int ic_group_collapse_05 = 0x7f0700ba;
        public static final int ic_group_collapse_06 = 0x7f0700bb;
        public static final int ic_group_collapse_07 = 0x7f0700bc;
        public static final int ic_group_collapse_08 = 0x7f0700bd;
        public static final int ic_group_collapse_09 = 0x7f0700be;
        public static final int ic_group_collapse_10 = 0x7f0700bf;
        public static final int ic_group_collapse_11 = 0x7f0700c0;
        public static final int ic_group_collapse_12 = 0x7f0700c1;
        public static final int ic_group_collapse_13 = 0x7f0700c2;
        public static final int ic_group_collapse_14 = 0x7f0700c3;
        public static final int ic_group_collapse_15 = 0x7f0700c4;
        /**
         * Continues straight on from the last collapse frame at 00c4, so expand frame n is
         * 0x7f0700c5 + n; for example, _15 is 0x7f0700c5 + 15 = 0x7f0700d4.
         */
        public static final int ic_group_expand_00 = 0x7f0700c5;
        public static final int ic_group_expand_01 = 0x7f0700c6;
        public static final int ic_group_expand_02 = 0x7f0700c7;
        public static final int ic_group_expand_03 = 0x7f0700c8;
        public static final int ic_group_expand_04 = 0x7f0700c9;
        public static final int ic_group_expand_05 = 0x7f0700ca;
        public static final int ic_group_expand_06 = 0x7f0700cb;
        public static final int ic_group_expand_07 = 0x7f0700cc;
        public static final int ic_group_expand_08 = 0x7f0700cd;
        public static final int ic_group_expand_09 = 0x7f0700ce;
        public static final int ic_group_expand_10 = 0x7f0700cf;
        public static final int ic_group_expand_11 = 0x7f0700d0;
        public static final int ic_group_expand_12 = 0x7f0700d1;
        public static final int ic_group_expand_13 = 0x7f0700d2;
        public static final int ic_group_expand_14 = 0x7f0700d3;
        public static final int ic_group_expand_15 = 0x7f0700d4;
        /**
         * Pause comes before play because "pa" sorts before "pl"; each is a dark and light pair at
         * adjacent values.
         */
        public static final int ic_media_pause_dark = 0x7f0700d7;
        public static final int ic_media_pause_light = 0x7f0700d8;
        public static final int ic_media_play_dark = 0x7f0700d9;
        public static final int ic_media_play_light = 0x7f0700da;
        /**
         * The connected frames interleave dark and light, so frame n has dark at 0x7f0700db + 2n
         * and light one above it; for example, frame 22 gives 0x7f0700db + 44 = 0x7f070107 for
         * dark and 0x7f070108 for light, matching the declarations.
         */
        public static final int ic_mr_button_connected_00_dark = 0x7f0700db;
        public static final int ic_mr_button_connected_00_light = 0x7f0700dc;
        public static final int ic_mr_button_connected_01_dark = 0x7f0700dd;
        public static final int ic_mr_button_connected_01_light = 0x7f0700de;
        public static final int ic_mr_button_connected_02_dark = 0x7f0700df;
        public static final int ic_mr_button_connected_02_light = 0x7f0700e0;
        public static final int ic_mr_button_connected_03_dark = 0x7f0700e1;
        public static final int ic_mr_button_connected_03_light = 0x7f0700e2;
        public static final int ic_mr_button_connected_04_dark = 0x7f0700e3;
        public static final int ic_mr_button_connected_04_light = 0x7f0700e4;
        public static final int ic_mr_button_connected_05_dark = 0x7f0700e5;
        public static final int ic_mr_button_connected_05_light = 0x7f0700e6;
        public static final int ic_mr_button_connected_06_dark = 0x7f0700e7;
        public static final int ic_mr_button_connected_06_light = 0x7f0700e8;
        public static final int ic_mr_button_connected_07_dark = 0x7f0700e9;
        public static final int ic_mr_button_connected_07_light = 0x7f0700ea;
        public static final int ic_mr_button_connected_08_dark = 0x7f0700eb;
        public static final int ic_mr_button_connected_08_light = 0x7f0700ec;
        public static final int ic_mr_button_connected_09_dark = 0x7f0700ed;
        public static final int ic_mr_button_connected_09_light = 0x7f0700ee;
        public static final int ic_mr_button_connected_10_dark = 0x7f0700ef;
        public static final int ic_mr_button_connected_10_light = 0x7f0700f0;
        public static final int ic_mr_button_connected_11_dark = 0x7f0700f1;
        public static final int ic_mr_button_connected_11_light = 0x7f0700f2;
        public static final int ic_mr_button_connected_12_dark = 0x7f0700f3;
        public static final int ic_mr_button_connected_12_light = 0x7f0700f4;
        public static final int ic_mr_button_connected_13_dark = 0x7f0700f5;
        public static final int ic_mr_button_connected_13_light = 0x7f0700f6;
        public static final int ic_mr_button_connected_14_dark = 0x7f0700f7;
        public static final int ic_mr_button_connected_14_light = 0x7f0700f8;
        public static final int ic_mr_button_connected_15_dark = 0x7f0700f9;
        public static final int ic_mr_button_connected_15_light = 0x7f0700fa;
        public static final int ic_mr_button_connected_16_dark = 0x7f0700fb;
        public static final int ic_mr_button_connected_16_light = 0x7f0700fc;
        public static final int ic_mr_button_connected_17_dark = 0x7f0700fd;
        public static final int ic_mr_button_connected_17_light = 0x7f0700fe;
        public static final int ic_mr_button_connected_18_dark = 0x7f0700ff;
        public static final int ic_mr_button_connected_18_light = 0x7f070100;
        public static final int ic_mr_button_connected_19_dark = 0x7f070101;
        public static final int ic_mr_button_connected_19_light = 0x7f070102;
        public static final int ic_mr_button_connected_20_dark = 0x7f070103;
        public static final int ic_mr_button_connected_20_light = 0x7f070104;
        public static final int ic_mr_button_connected_21_dark = 0x7f070105;
        public static final int ic_mr_button_connected_21_light = 0x7f070106;
        public static final int ic_mr_button_connected_22_dark = 0x7f070107;
        public static final int ic_mr_button_connected_22_light = 0x7f070108;
        /**
         * Picks up right after connected frame 22 light at 0108, using the same rule from
         * 0x7f070109: frame n has dark at 0x7f070109 + 2n, so frame 22 dark is 0x7f070109 + 44 =
         * 0x7f070135.
         */
        public static final int ic_mr_button_connecting_00_dark = 0x7f070109;
        public static final int ic_mr_button_connecting_00_light = 0x7f07010a;
        public static final int ic_mr_button_connecting_01_dark = 0x7f07010b;
        public static final int ic_mr_button_connecting_01_light = 0x7f07010c;
        public static final int ic_mr_button_connecting_02_dark = 0x7f07010d;
        public static final int ic_mr_button_connecting_02_light = 0x7f07010e;
        public static final int ic_mr_button_connecting_03_dark = 0x7f07010f;
        public static final int ic_mr_button_connecting_03_light = 0x7f070110;
        public static final int ic_mr_button_connecting_04_dark = 0x7f070111;
        public static final int ic_mr_button_connecting_04_light = 0x7f070112;
        public static final int ic_mr_button_connecting_05_dark = 0x7f070113;
        public static final int ic_mr_button_connecting_05_light = 0x7f070114;
        public static final int ic_mr_button_connecting_06_dark = 0x7f070115;
        public static final int ic_mr_button_connecting_06_light = 0x7f070116;
        public static final int ic_mr_button_connecting_07_dark = 0x7f070117;
        public static final int ic_mr_button_connecting_07_light = 0x7f070118;
        public static final int ic_mr_button_connecting_08_dark = 0x7f070119;
        public static final int ic_mr_button_connecting_08_light = 0x7f07011a;
        public static final int ic_mr_button_connecting_09_dark = 0x7f07011b;
        public static final int ic_mr_button_connecting_09_light = 0x7f07011c;
        public static final int ic_mr_button_connecting_10_dark = 0x7f07011d;
        public static final int ic_mr_button_connecting_10_light = 0x7f07011e;
        public static final int ic_mr_button_connecting_11_dark = 0x7f07011f;
        public static final int ic_mr_button_connecting_11_light = 0x7f070120;
        public static final int ic_mr_button_connecting_12_dark = 0x7f070121;
        public static final int ic_mr_button_connecting_12_light = 0x7f070122;
        public static final int ic_mr_button_connecting_13_dark = 0x7f070123;
        public static final int ic_mr_button_connecting_13_light = 0x7f070124;
        public static final int ic_mr_button_connecting_14_dark = 0x7f070125;
        public static final int ic_mr_button_connecting_14_light = 0x7f070126;
        public static final int ic_mr_button_connecting_15_dark = 0x7f070127;
        public static final int ic_mr_button_connecting_15_light = 0x7f070128;
        public static final int ic_mr_button_connecting_16_dark = 0x7f070129;
        public static final int ic_mr_button_connecting_16_light = 0x7f07012a;
        public static final int ic_mr_button_connecting_17_dark = 0x7f07012b;
        public static final int ic_mr_button_connecting_17_light = 0x7f07012c;
        public static final int ic_mr_button_connecting_18_dark = 0x7f07012d;
        public static final int ic_mr_button_connecting_18_light = 0x7f07012e;
        public static final int ic_mr_button_connecting_19_dark = 0x7f07012f;
        public static final int ic_mr_button_connecting_19_light = 0x7f070130;
        public static final int ic_mr_button_connecting_20_dark = 0x7f070131;
        public static final int ic_mr_button_connecting_20_light = 0x7f070132;
        public static final int ic_mr_button_connecting_21_dark = 0x7f070133;
        public static final int ic_mr_button_connecting_21_light = 0x7f070134;
        public static final int ic_mr_button_connecting_22_dark = 0x7f070135;
        public static final int ic_mr_button_connecting_22_light = 0x7f070136;
        /**
         * The disabled and disconnected pairs follow the last connecting frame at 0136 without a
         * gap, "disa" sorting before "disc".
         */
        public static final int ic_mr_button_disabled_dark = 0x7f070137;
        public static final int ic_mr_button_disabled_light = 0x7f070138;
        public static final int ic_mr_button_disconnected_dark = 0x7f070139;
        public static final int ic_mr_button_disconnected_light = 0x7f07013a;
        /**
         * Single entry with no dark or light partner, at 013b; the next declared value, 0145,
         * leaves the numbers in between unnamed.
         */
        public static final int ic_mr_button_grey = 0x7f07013b;
        /**
         * In this group the order follows the names, not dark and light pairs: speaker_dark,
         * speaker_group_dark, speaker_group_light and then speaker_light occupy 0145 to 0148.
         */
        public static final int ic_vol_type_speaker_dark = 0x7f070145;
        public static final int ic_vol_type_speaker_group_dark = 0x7f070146;
        public static final int ic_vol_type_speaker_group_light = 0x7f070147;
        public static final int ic_vol_type_speaker_light = 0x7f070148;
        public static final int ic_vol_type_tv_dark = 0x7f070149;
        public static final int ic_vol_type_tv_light = 0x7f07014a;
        /**
         * These pairs start at 0150, after another run of unnamed values following 014a.
         */
        public static final int mr_button_connected_dark = 0x7f070150;
        public static final int mr_button_connected_light = 0x7f070151;
        public static final int mr_button_connecting_dark = 0x7f070152;
        public static final int mr_button_connecting_light = 0x7f070153;
        public static final int mr_button_dark = 0x7f070154;
        public static final int mr_button_light = 0x7f070155;
        public static final int mr_dialog_close_dark = 0x7f070156;
        public static final int mr_dialog_close_light = 0x7f070157;
        public static final int mr_dialog_material_background_dark = 0x7f070158;
        public static final int mr_dialog_material_background_light = 0x7f070159;

        /**
         * Blank final with no initializer. Java requires the static block below to assign it
         * exactly once; removing that assignment is a compile error. Its value is 0x7f07015a,
         * which fills the slot between 0159 and 015c.
         */
        public static final int mr_group_collapse;
        /**
         * Also a blank final. The static block sets it to 0x7f07015b, one above mr_group_collapse,
         * so the sequence from 0158 to 015f has no hole.
         */
        public static final int mr_group_expand;
        /**
         * Unlike the two fields above, this one is a constant expression, so it can appear as a
         * switch case label; the blank finals cannot.
         */
        public static final int mr_media_pause_dark = 0x7f07015c;
        public static final int mr_media_pause_light = 0x7f07015d;
        public static final int mr_media_play_dark = 0x7f07015e;
        public static final int mr_media_play_light = 0x7f07015f;
        public static final int mr_vol_type_audiotrack_dark = 0x7f070160;
        public static final int mr_vol_type_audiotrack_light = 0x7f070161;
        /**
         * The notification entries run consecutively from 0162 to 016c, in name order, for example
         * bg_low before bg_low_normal.
         */
        public static final int notification_action_background = 0x7f070162;
        public static final int notification_bg = 0x7f070163;
        public static final int notification_bg_low = 0x7f070164;
        public static final int notification_bg_low_normal = 0x7f070165;
        public static final int notification_bg_low_pressed = 0x7f070166;
        public static final int notification_bg_normal = 0x7f070167;
        public static final int notification_bg_normal_pressed = 0x7f070168;
        public static final int notification_icon_background = 0x7f070169;
        public static final int notification_template_icon_bg = 0x7f07016a;
        public static final int notification_template_icon_low_bg = 0x7f07016b;
        public static final int notification_tile_bg = 0x7f07016c;
        /**
         * Highest drawable value, 016d; "notify" sorts after every "notification" name, so it
         * comes last.
         */
        public static final int notify_panel_notification_icon_bg = 0x7f07016d;

        // Assigned at class initialization, so these are not inlined as compile-time constants.
        static {
            // Runs once, when DrawableIds is initialized; code that reads this field triggers that
            // initialization first and so always sees 0x7f07015a, not the default zero.
            mr_group_collapse = 0x7f07015a;
            // Assigned in the same static block, so both blank finals are set before any outside
            // reader of DrawableIds can see them.
            mr_group_expand = 0x7f07015b;
        }
    }

    /**
     * Every value here begins with 0x7f0e, which keeps string numbers apart from the 0x7f07
     * drawable numbers above; the same ordering and blank-final rules apply.
     */
    public static final class StringIds {
        /**
         * The unbroken run starts at 0000 and ends with abc_toolbar_collapse_description at 001c.
         */
        public static final int abc_action_bar_home_description = 0x7f0e0000;
        public static final int abc_action_bar_up_description = 0x7f0e0001;
        public static final int abc_action_menu_overflow_description = 0x7f0e0002;
        public static final int abc_action_mode_done = 0x7f0e0003;
        public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
        public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
        public static final int abc_capital_off = 0x7f0e0006;
        public static final int abc_capital_on = 0x7f0e0007;
        /**
         * The font family entries run consecutively from 0008 to 0013 in name order, for example
         * body_1 at 0008 through title at 0013.
         */
        public static final int abc_font_family_body_1_material = 0x7f0e0008;
        public static final int abc_font_family_body_2_material = 0x7f0e0009;
        public static final int abc_font_family_button_material = 0x7f0e000a;
        public static final int abc_font_family_caption_material = 0x7f0e000b;
        public static final int abc_font_family_display_1_material = 0x7f0e000c;
        public static final int abc_font_family_display_2_material = 0x7f0e000d;
        public static final int abc_font_family_display_3_material = 0x7f0e000e;
        public static final int abc_font_family_display_4_material = 0x7f0e000f;
        public static final int abc_font_family_headline_material = 0x7f0e0010;
        public static final int abc_font_family_menu_material = 0x7f0e0011;
        public static final int abc_font_family_subhead_material = 0x7f0e0012;
        public static final int abc_font_family_title_material = 0x7f0e0013;
        /**
         * abc_search_hint comes before the searchview entries because the underscore after
         * "search" sorts before "v".
         */
        public static final int abc_search_hint = 0x7f0e0014;
        public static final int abc_searchview_description_clear = 0x7f0e0015;
        public static final int abc_searchview_description_query = 0x7f0e0016;
        public static final int abc_searchview_description_search = 0x7f0e0017;
        public static final int abc_searchview_description_submit = 0x7f0e0018;
        public static final int abc_searchview_description_voice = 0x7f0e0019;
        public static final int abc_shareactionprovider_share_with = 0x7f0e001a;
        public static final int abc_shareactionprovider_share_with_application = 0x7f0e001b;
        public static final int abc_toolbar_collapse_description = 0x7f0e001c;
        /**
         * Jumps from 001c to 005c; the values in between are not named in this class.
         */
        public static final int mr_button_content_description = 0x7f0e005c;
        public static final int mr_cast_button_connected = 0x7f0e005d;
        public static final int mr_cast_button_connecting = 0x7f0e005e;
        public static final int mr_cast_button_disconnected = 0x7f0e005f;
        public static final int mr_chooser_searching = 0x7f0e0060;
        public static final int mr_chooser_title = 0x7f0e0061;
        public static final int mr_controller_album_art = 0x7f0e0062;
        public static final int mr_controller_casting_screen = 0x7f0e0063;
        public static final int mr_controller_close_description = 0x7f0e0064;

        /**
         * Blank final set in the static block to 0x7f0e0065, the slot between close_description at
         * 0064 and disconnect at 0066; it cannot be used as a switch case label.
         */
        public static final int mr_controller_collapse_group;
        public static final int mr_controller_disconnect = 0x7f0e0066;

        /**
         * Blank final set to 0x7f0e0067, the slot between disconnect at 0066 and no_info_available
         * at 0068.
         */
        public static final int mr_controller_expand_group;
        public static final int mr_controller_no_info_available = 0x7f0e0068;
        public static final int mr_controller_no_media_selected = 0x7f0e0069;
        public static final int mr_controller_pause = 0x7f0e006a;
        public static final int mr_controller_play = 0x7f0e006b;
        public static final int mr_controller_stop = 0x7f0e006c;
        /**
         * Last of the constant controller entries; pause, play, stop and volume_slider occupy 006a
         * to 006d in name order.
         */
        public static final int mr_controller_volume_slider = 0x7f0e006d;

        /**
         * Blank finals for 006e and 006f; the static block supplies both, and both follow
         * volume_slider at 006d.
         */
        public static final int mr_system_route_name;
        public static final int mr_user_route_category_name;
        /**
         * After the two blank finals the numbering jumps to 0078, and the skipped values are not
         * named here.
         */
        public static final int search_menu_title = 0x7f0e0078;
        public static final int status_bar_notification_info_overflow = 0x7f0e0079;

        // Assigned at class initialization, so these are not inlined as compile-time constants.
        static {
            // Each of the four assignments must stay in this static block; a second assignment
            // anywhere else, or a missing one, is rejected by the compiler.
            mr_controller_collapse_group = 0x7f0e0065;
            mr_controller_expand_group = 0x7f0e0067;
            mr_system_route_name = 0x7f0e006e;
            // The last assignment; once the block finishes, every field in StringIds holds its
            // value, and classes compiled against these four fields read them when the program
            // runs instead of copying the numbers.
            mr_user_route_category_name = 0x7f0e006f;
        }
    }
}
