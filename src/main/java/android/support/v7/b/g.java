/*
 * Holds nothing but a flat table of named int constants in one final class, with no methods and no
 * changing state. Code elsewhere refers to a value by field name, such as g.action_bar. Each field
 * is static, final and set from a literal, so it is a compile-time constant that Java copies into
 * every class using it. Changing a value here therefore reaches only callers that are recompiled.
 */
package android.support.v7.b;

/**
 * The annotation has source retention, so it only silences tooling warnings about members that
 * nothing reads and leaves the compiled class unchanged.
 */
@SuppressWarnings("UnusedDeclaration")
public final class g {
    /**
     * Fields are listed by name in ASCII order, with uppercase before underscore (listMode before
     * list_item), not by value; placing a new entry by its name keeps the list easy to search.
     */
    public static final int action0 = 0x7f0b0062;
    /**
     * Every value shares the upper 16 bits 0x7f0b and differs only in the low 16 bits, so each one
     * is positive and fits an int without overflow.
     */
    public static final int action_bar = 0x7f0b0051;
    public static final int action_bar_activity_content = 0x7f0b0000;
    public static final int action_bar_container = 0x7f0b0050;
    public static final int action_bar_root = 0x7f0b004c;
    public static final int action_bar_spinner = 0x7f0b0001;
    public static final int action_bar_subtitle = 0x7f0b0031;
    public static final int action_bar_title = 0x7f0b0030;
    public static final int action_context_bar = 0x7f0b0052;
    public static final int action_divider = 0x7f0b0066;
    public static final int action_menu_divider = 0x7f0b0002;
    public static final int action_menu_presenter = 0x7f0b0003;
    public static final int action_mode_bar = 0x7f0b004e;
    public static final int action_mode_bar_stub = 0x7f0b004d;
    public static final int action_mode_close_button = 0x7f0b0032;
    public static final int activity_chooser_view_content = 0x7f0b0033;
    public static final int add = 0x7f0b0017;
    public static final int alertTitle = 0x7f0b003f;
    public static final int always = 0x7f0b0023;
    public static final int beginning = 0x7f0b001e;
    public static final int bottom = 0x7f0b002e;
    public static final int buttonPanel = 0x7f0b003a;
    public static final int cancel_action = 0x7f0b0063;
    public static final int checkbox = 0x7f0b0048;
    public static final int chronometer = 0x7f0b0069;
    public static final int collapseActionView = 0x7f0b0024;
    public static final int contentPanel = 0x7f0b0040;
    public static final int custom = 0x7f0b0046;
    public static final int customPanel = 0x7f0b0045;
    public static final int decor_content_parent = 0x7f0b004f;
    public static final int default_activity_button = 0x7f0b0036;
    public static final int disableHome = 0x7f0b0010;
    public static final int edit_query = 0x7f0b0053;
    public static final int end = 0x7f0b001f;
    public static final int end_padder = 0x7f0b006e;
    public static final int expand_activities_button = 0x7f0b0034;
    public static final int expanded_menu = 0x7f0b0047;
    public static final int home = 0x7f0b0004;
    public static final int homeAsUp = 0x7f0b0011;
    public static final int icon = 0x7f0b0038;
    public static final int ifRoom = 0x7f0b0025;
    public static final int image = 0x7f0b0035;
    public static final int info = 0x7f0b006d;
    public static final int line1 = 0x7f0b0067;
    public static final int line3 = 0x7f0b006b;
    public static final int listMode = 0x7f0b000d;
    public static final int list_item = 0x7f0b0037;
    public static final int media_actions = 0x7f0b0065;
    public static final int middle = 0x7f0b0020;
    public static final int multiply = 0x7f0b0018;
    public static final int never = 0x7f0b0026;
    public static final int none = 0x7f0b0012;
    public static final int normal = 0x7f0b000e;
    public static final int parentPanel = 0x7f0b003c;
    public static final int progress_circular = 0x7f0b0005;
    public static final int progress_horizontal = 0x7f0b0006;
    public static final int radio = 0x7f0b004a;
    public static final int screen = 0x7f0b0019;
    public static final int scrollIndicatorDown = 0x7f0b0044;
    public static final int scrollIndicatorUp = 0x7f0b0041;
    public static final int scrollView = 0x7f0b0042;
    /**
     * The search_ names form one group by name, but their values do not rise with the names:
     * search_bar is lower than search_badge, so no code may assume value order follows name order.
     */
    public static final int search_badge = 0x7f0b0055;
    public static final int search_bar = 0x7f0b0054;
    public static final int search_button = 0x7f0b0056;
    public static final int search_close_btn = 0x7f0b005b;
    public static final int search_edit_frame = 0x7f0b0057;
    public static final int search_go_btn = 0x7f0b005d;
    public static final int search_mag_icon = 0x7f0b0058;
    public static final int search_plate = 0x7f0b0059;
    public static final int search_src_text = 0x7f0b005a;
    public static final int search_voice_btn = 0x7f0b005e;
    public static final int select_dialog_listview = 0x7f0b005f;
    public static final int shortcut = 0x7f0b0049;
    public static final int showCustom = 0x7f0b0013;
    public static final int showHome = 0x7f0b0014;
    public static final int showTitle = 0x7f0b0015;
    public static final int spacer = 0x7f0b003b;
    public static final int split_action_bar = 0x7f0b0007;
    public static final int src_atop = 0x7f0b001a;
    public static final int src_in = 0x7f0b001b;
    public static final int src_over = 0x7f0b001c;
    public static final int status_bar_latest_event_content = 0x7f0b0064;
    public static final int submenuarrow = 0x7f0b004b;
    public static final int submit_area = 0x7f0b005c;
    public static final int tabMode = 0x7f0b000f;
    public static final int text = 0x7f0b006c;
    public static final int text2 = 0x7f0b006a;
    public static final int textSpacerNoButtons = 0x7f0b0043;
    public static final int time = 0x7f0b0068;
    public static final int title = 0x7f0b0039;
    public static final int title_template = 0x7f0b003e;
    public static final int top = 0x7f0b002f;
    public static final int topPanel = 0x7f0b003d;
    public static final int up = 0x7f0b0008;
    public static final int useLogo = 0x7f0b0016;
    public static final int withText = 0x7f0b0027;
    /**
     * A new constant needs a value distinct from every other field if code is to tell the
     * constants apart by value rather than by name.
     */
    public static final int wrap_content = 0x7f0b001d;
}
