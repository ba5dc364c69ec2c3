/*
 * Holds integer identifiers for color resources as public static final fields, so other code can
 * refer to them by name, for example when passing one to an Android resource lookup. The class is
 * never instantiated, and every field is read statically. Most fields are compile-time constants
 * that the Java compiler copies into the classes that read them. colorGoldenYellow is instead set
 * in a static initializer, so it is read from this class at run time. The values must stay in step
 * with the packaged resources, because a lookup with an id that matches no color resource fails
 * with Resources.NotFoundException.
 */
package app.payment.scan;

// R.color ids
public final class ColorIds {

	/**
	 * Private and empty so the holder cannot be instantiated from outside; only the static fields
	 * are meant to be used.
	 */
	private ColorIds() {
	}

	/**
	 * The zxing_ group takes consecutive values from 2131034304 to 2131034313 in declaration
	 * order, so a new entry in this range has to be checked against its neighbours to avoid a
	 * collision.
	 */
	public static final int zxing_custom_possible_result_points = 2131034304;

	public static final int zxing_custom_result_view = 2131034305;

	public static final int zxing_custom_viewfinder_laser = 2131034306;

	public static final int zxing_custom_viewfinder_mask = 2131034307;

	public static final int zxing_possible_result_points = 2131034308;

	public static final int zxing_result_view = 2131034309;

	public static final int zxing_status_text = 2131034310;

	public static final int zxing_transparent = 2131034311;

	public static final int zxing_viewfinder_laser = 2131034312;

	public static final int zxing_viewfinder_mask = 2131034313;

	/**
	 * The abc_ group is numerically below the zxing_ group even though it is declared later, so
	 * declaration order here carries no meaning. Values ascend but are not contiguous: 2131034114
	 * is followed by 2131034116. A gap therefore does not by itself show that an id is unused.
	 */
	public static final int abc_background_cache_hint_selector_material_dark = 2131034112;

	public static final int abc_background_cache_hint_selector_material_light = 2131034113;

	public static final int abc_btn_colored_borderless_text_material = 2131034114;

	public static final int abc_color_highlight_material = 2131034116;

	public static final int abc_hint_foreground_material_dark = 2131034117;

	public static final int abc_hint_foreground_material_light = 2131034118;

	public static final int abc_input_method_navigation_guard = 2131034119;

	public static final int abc_primary_text_disable_only_material_dark = 2131034120;

	public static final int abc_primary_text_disable_only_material_light = 2131034121;

	public static final int abc_primary_text_material_dark = 2131034122;

	public static final int abc_primary_text_material_light = 2131034123;

	public static final int abc_search_url_text = 2131034124;

	public static final int abc_search_url_text_normal = 2131034125;

	public static final int abc_search_url_text_pressed = 2131034126;

	public static final int abc_search_url_text_selected = 2131034127;

	public static final int abc_secondary_text_material_dark = 2131034128;

	public static final int abc_secondary_text_material_light = 2131034129;

	public static final int abc_tint_btn_checkable = 2131034130;

	public static final int abc_tint_default = 2131034131;

	public static final int abc_tint_edittext = 2131034132;

	public static final int abc_tint_seek_thumb = 2131034133;

	public static final int abc_tint_spinner = 2131034134;

	public static final int abc_tint_switch_track = 2131034135;

	public static final int accent_material_dark = 2131034136;

	public static final int accent_material_light = 2131034137;

	public static final int background_floating_material_dark = 2131034140;

	public static final int background_floating_material_light = 2131034141;

	public static final int background_material_dark = 2131034142;

	public static final int background_material_light = 2131034143;

	public static final int bright_foreground_disabled_material_dark = 2131034153;

	public static final int bright_foreground_disabled_material_light = 2131034154;

	public static final int bright_foreground_inverse_material_dark = 2131034155;

	public static final int bright_foreground_inverse_material_light = 2131034156;

	public static final int bright_foreground_material_dark = 2131034157;

	public static final int bright_foreground_material_light = 2131034158;

	public static final int button_material_dark = 2131034159;

	public static final int button_material_light = 2131034160;

	public static final int dim_foreground_disabled_material_dark = 2131034199;

	public static final int dim_foreground_disabled_material_light = 2131034200;

	public static final int dim_foreground_material_dark = 2131034201;

	public static final int dim_foreground_material_light = 2131034202;

	public static final int foreground_material_dark = 2131034214;

	public static final int foreground_material_light = 2131034215;

	public static final int highlighted_text_material_dark = 2131034222;

	public static final int highlighted_text_material_light = 2131034223;

	/**
	 * Like the fields around them, these are plain compile-time constants, so a changed value
	 * reaches callers only after they are recompiled.
	 */
	public static final int material_blue_grey_800 = 2131034224;

	public static final int material_blue_grey_900 = 2131034225;

	public static final int material_blue_grey_950 = 2131034226;

	public static final int material_deep_teal_200 = 2131034227;

	public static final int material_deep_teal_500 = 2131034228;

	public static final int material_grey_100 = 2131034229;

	public static final int material_grey_300 = 2131034230;

	public static final int material_grey_50 = 2131034231;

	public static final int material_grey_600 = 2131034232;

	public static final int material_grey_800 = 2131034233;

	public static final int material_grey_850 = 2131034234;

	public static final int material_grey_900 = 2131034235;

	public static final int notification_action_color_filter = 2131034262;

	public static final int notification_icon_bg_color = 2131034263;

	public static final int notification_material_background_media_default_color = 2131034264;

	public static final int primary_dark_material_dark = 2131034265;

	public static final int primary_dark_material_light = 2131034266;

	public static final int primary_material_dark = 2131034267;

	public static final int primary_material_light = 2131034268;

	public static final int primary_text_default_material_dark = 2131034269;

	public static final int primary_text_default_material_light = 2131034270;

	public static final int primary_text_disabled_material_dark = 2131034271;

	public static final int primary_text_disabled_material_light = 2131034272;

	public static final int ripple_material_dark = 2131034274;

	public static final int ripple_material_light = 2131034275;

	public static final int secondary_text_default_material_dark = 2131034276;

	public static final int secondary_text_default_material_light = 2131034277;

	public static final int secondary_text_disabled_material_dark = 2131034278;

	public static final int secondary_text_disabled_material_light = 2131034279;

	public static final int switch_thumb_disabled_material_dark = 2131034280;

	public static final int switch_thumb_disabled_material_light = 2131034281;

	public static final int switch_thumb_material_dark = 2131034282;

	public static final int switch_thumb_material_light = 2131034283;

	public static final int switch_thumb_normal_material_dark = 2131034284;

	public static final int switch_thumb_normal_material_light = 2131034285;

	/**
	 * Declared as a blank final with no initializer, so it is not a constant variable in the Java
	 * sense. Callers load it from this class once the class is initialized instead of inlining the
	 * number, and it cannot serve as a switch case label.
	 */
	public static final int colorGoldenYellow;

	/**
	 * Unlike colorGoldenYellow, this is initialized at its declaration and is inlined by the
	 * compiler into any class that reads it.
	 */
	public static final int colorWhite = 2131034168;

	static {
		// This is the only assignment of the blank final above. Java requires exactly one
		// assignment before class initialization completes, so removing this line stops the class
		// from compiling.
		colorGoldenYellow = 2131034167;
	}
}
