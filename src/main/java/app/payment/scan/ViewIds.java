/*
 * Holds integer identifiers for views and related resources as public static final fields, suited
 * to Android calls such as findViewById, which return null when no view in the hierarchy carries
 * the id. The class is never instantiated. Most fields are compile-time constants that the
 * compiler copies into the classes that read them. zxing_barcode_scanner and torch_image are
 * instead blank finals set in the static initializer and read from this class at run time. Each
 * value has to match the packaged resources.
 */
package app.payment.scan;

// R.id values
public final class ViewIds {

	/**
	 * Private and empty so the class serves only as a namespace for its static fields.
	 */
	private ViewIds() {
	}

	/**
	 * The zxing_ entries are not declared in numeric order. zxing_back_button, at 2131297250, is
	 * the group's lowest value yet appears after zxing_decode at 2131297255. Sorted by value, the
	 * group runs from 2131297250 to 2131297262 with 2131297253 absent, which makes a missing or
	 * duplicate value easiest to spot.
	 */
	public static final int zxing_barcode_surface = 2131297252;

	public static final int zxing_decode = 2131297255;

	public static final int zxing_back_button = 2131297250;

	/**
	 * Blank final assigned in the static block below, so it is not a constant variable. It is
	 * loaded from this class at run time and cannot be used as a switch case label.
	 */
	public static final int zxing_barcode_scanner;

	public static final int zxing_camera_error = 2131297254;

	public static final int zxing_status_view = 2131297261;

	public static final int zxing_decode_succeeded = 2131297257;

	public static final int zxing_decode_failed = 2131297256;

	public static final int zxing_possible_result_points = 2131297258;

	public static final int zxing_prewiew_size_ready = 2131297260;

	public static final int zxing_preview_failed = 2131297259;

	public static final int zxing_viewfinder_view = 2131297262;

	/**
	 * From here, values ascend in declaration order with gaps, apart from top, bottom and
	 * torch_image, which sit out of sequence. Equal values must not appear, so that each name
	 * keeps a distinct id.
	 */
	public static final int action0 = 2131296302;

	public static final int action_bar = 2131296303;

	public static final int action_bar_activity_content = 2131296304;

	public static final int action_bar_container = 2131296305;

	public static final int action_bar_root = 2131296306;

	public static final int action_bar_spinner = 2131296307;

	public static final int action_bar_subtitle = 2131296308;

	public static final int action_bar_title = 2131296309;

	public static final int top = 2131296976;

	public static final int bottom = 2131296348;

	public static final int action_container = 2131296310;

	public static final int action_context_bar = 2131296311;

	public static final int action_divider = 2131296312;

	public static final int action_image = 2131296313;

	public static final int action_menu_divider = 2131296314;

	public static final int action_menu_presenter = 2131296315;

	public static final int action_mode_bar = 2131296316;

	public static final int action_mode_bar_stub = 2131296317;

	public static final int action_mode_close_button = 2131296318;

	public static final int action_text = 2131296319;

	public static final int actions = 2131296320;

	public static final int activity_chooser_view_content = 2131296321;

	public static final int add = 2131296322;

	public static final int alertTitle = 2131296325;

	public static final int always = 2131296328;

	public static final int beginning = 2131296345;

	public static final int buttonPanel = 2131296395;

	public static final int cancel_action = 2131296401;

	public static final int centerCrop = 2131296404;

	public static final int checkbox = 2131296427;

	public static final int chronometer = 2131296429;

	public static final int collapseActionView = 2131296436;

	public static final int contentPanel = 2131296444;

	public static final int custom = 2131296537;

	public static final int customPanel = 2131296538;

	public static final int decor_content_parent = 2131296547;

	public static final int default_activity_button = 2131296548;

	public static final int disableHome = 2131296559;

	public static final int edit_query = 2131296571;

	public static final int end = 2131296578;

	public static final int end_padder = 2131296579;

	public static final int expand_activities_button = 2131296630;

	public static final int expanded_menu = 2131296632;

	public static final int fitCenter = 2131296642;

	public static final int fitXY = 2131296643;

	public static final int home = 2131296684;

	public static final int homeAsUp = 2131296685;

	public static final int icon = 2131296689;

	public static final int icon_group = 2131296690;

	public static final int ifRoom = 2131296692;

	public static final int image = 2131296693;

	public static final int info = 2131296696;

	public static final int line1 = 2131296794;

	public static final int line3 = 2131296795;

	public static final int listMode = 2131296797;

	public static final int list_item = 2131296798;

	public static final int media_actions = 2131296807;

	public static final int middle = 2131296809;

	public static final int multiply = 2131296815;

	public static final int never = 2131296818;

	public static final int none = 2131296819;

	public static final int normal = 2131296820;

	public static final int notification_background = 2131296821;

	public static final int notification_main_column = 2131296822;

	public static final int notification_main_column_container = 2131296823;

	public static final int parentPanel = 2131296835;

	public static final int progress_circular = 2131296849;

	public static final int progress_horizontal = 2131296850;

	public static final int radio = 2131296851;

	public static final int right_icon = 2131296868;

	public static final int right_side = 2131296869;

	public static final int screen = 2131296878;

	public static final int scrollIndicatorDown = 2131296880;

	public static final int scrollIndicatorUp = 2131296881;

	public static final int scrollView = 2131296882;

	public static final int search_badge = 2131296884;

	public static final int search_bar = 2131296885;

	public static final int search_button = 2131296886;

	public static final int search_close_btn = 2131296887;

	public static final int search_edit_frame = 2131296888;

	public static final int search_go_btn = 2131296889;

	public static final int search_mag_icon = 2131296890;

	public static final int search_plate = 2131296891;

	public static final int search_src_text = 2131296892;

	public static final int search_voice_btn = 2131296893;

	public static final int select_dialog_listview = 2131296894;

	public static final int shortcut = 2131296898;

	public static final int showCustom = 2131296899;

	public static final int showHome = 2131296900;

	public static final int showTitle = 2131296901;

	public static final int spacer = 2131296920;

	public static final int split_action_bar = 2131296922;

	public static final int src_atop = 2131296926;

	public static final int src_in = 2131296927;

	public static final int src_over = 2131296928;

	public static final int status_bar_latest_event_content = 2131296933;

	public static final int submenuarrow = 2131296936;

	public static final int submit_area = 2131296937;

	public static final int tabMode = 2131296944;

	public static final int text = 2131296957;

	public static final int text2 = 2131296958;

	public static final int textSpacerNoButtons = 2131296959;

	public static final int time = 2131296970;

	public static final int title = 2131296971;

	public static final int title_template = 2131296973;

	/**
	 * Like zxing_barcode_scanner, this has no initializer here and gets its value from the static
	 * block, so readers fetch it at run time rather than inlining it.
	 */
	public static final int torch_image;

	public static final int topPanel = 2131296977;

	/**
	 * These last entries jump well past the preceding values. wrap_content, at 2131297249, sits
	 * directly below the zxing_ group's lowest value of 2131297250, so any new id near here has to
	 * be checked against that group.
	 */
	public static final int up = 2131297212;

	public static final int useLogo = 2131297213;

	public static final int withText = 2131297247;

	public static final int wrap_content = 2131297249;

	static {
		// Each blank final must be assigned exactly once before class initialization ends. The
		// order of these two assignments does not matter because neither reads the other.
		torch_image = 2131296978;
		zxing_barcode_scanner = 2131297251;
	}
}
