package au.com.aldafen.quotemaker;

/**
 * A utility class providing Android resources identifiers required by the application.
 */
@SuppressWarnings("unused")
public final class R {

  private R() { }

  public static final class anim {

    private anim() { }

    public static int slide_down = 2130772004;
    public static int slide_up = 2130772005;

  }

  public static final class color {

    private color() { }

    public static int ContactsText = 2131034112;
    public static int accentColor = 2131034138;
    public static int black = 2131034147;
    public static int gray_background = 2131034222;
    public static int light_gray = 2131034225;
    public static int main_list_color = 2131034226;
    public static int pattern1 = 2131034315;
    public static int pattern2 = 2131034316;
    public static int place_holder = 2131034317;
    public static int ps_delete = 2131034326;
    public static int ps_send = 2131034327;
    public static int purple_200 = 2131034328;
    public static int purple_500 = 2131034329;
    public static int purple_700 = 2131034330;
    public static int tab_bar_tint_color = 2131034345;
    public static int teal_200 = 2131034346;
    public static int teal_700 = 2131034347;
    public static int transparent = 2131034353;
    public static int white = 2131034354;
    public static int white_transparent = 2131034355;

  }

  public final static class string {

    private string() { }

    public static int app_name = 2131886137;
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131886151;
    public static int default_web_client_id = 2131886191;
    public static int email_error = 2131886197;
    public static int email_hint = 2131886198;
    public static int firebase_database_url = 2131886219;
    public static int forgot_pass = 2131886230;
    public static int gcm_defaultSenderId = 2131886231;
    public static int google_api_key = 2131886232;
    public static int google_app_id = 2131886233;
    public static int google_crash_reporting_api_key = 2131886234;
    public static int google_storage_bucket = 2131886235;
    public static int have_account = 2131886236;
    public static int have_no_account = 2131886237;
    public static int pass_hint = 2131886443;
    public static int pass_hint_1 = 2131886444;
    public static int password_error = 2131886445;
    public static int please_wait = 2131886464;
    public static int project_id = 2131886470;
    public static int sign_in_btn = 2131886552;
    public static int sign_in_title = 2131886553;
    public static int sign_up_email = 2131886555;
    public static int sign_up_title = 2131886556;
    public static int sign_up_trail = 2131886557;
    public static int web_client_id = 2131886596;

  }

  public static final class layout {

    private layout() { }

    public static int activity_add_comments = 2131492892;
    public static int activity_billing_address = 2131492893;
    public static int activity_company_profile = 2131492894;
    public static int activity_contacts_list = 2131492895;
    public static int activity_final_page = 2131492897;
    public static int activity_footer_text = 2131492898;
    public static int activity_forgot_password = 2131492899;
    public static int activity_home = 2131492900;
    public static int activity_in_app_purchase = 2131492901;
    public static int activity_invoice_item_detail = 2131492902;
    public static int activity_item_details = 2131492903;
    public static int activity_main = 2131492904;
    public static int activity_new_contact = 2131492905;
    public static int activity_new_invoice = 2131492906;
    public static int activity_new_invoice_item = 2131492907;
    public static int activity_select_item = 2131492909;
    public static int activity_shipping_address = 2131492910;
    public static int activity_sign_in = 2131492911;
    public static int activity_signature = 2131492912;
    public static int activity_signup = 2131492913;
    public static int activity_tax_select = 2131492914;
    public static int app_bar_home = 2131492917;
    public static int bottom_picker_layout = 2131492918;
    public static int content_home = 2131492922;
    public static int currency_item = 2131492923;
    public static int fragment_all_invoices = 2131492946;
    public static int fragment_all_items = 2131492947;
    public static int fragment_contact = 2131492948;
    public static int fragment_dedutions = 2131492949;
    public static int fragment_estimate = 2131492950;
    public static int fragment_gallery = 2131492951;
    public static int fragment_home = 2131492952;
    public static int fragment_invoice_item = 2131492953;
    public static int fragment_invoices = 2131492954;
    public static int fragment_items = 2131492955;
    public static int fragment_paid_invoices = 2131492956;
    public static int fragment_settings = 2131492957;
    public static int fragment_slideshow = 2131492958;
    public static int fragment_unpaid_invoices = 2131492962;
    public static int nav_header_home = 2131493009;
  }

  public static final class style {

    private style() { }

    public static int NavDrawerTextStyle = 2131951858;
    public static int Spinner = 2131951911;
    public static int Theme_PaystubMaker = 2131952090;
    public static int Theme_PaystubMaker_AppBarOverlay = 2131952091;
    public static int Theme_PaystubMaker_NoActionBar = 2131952092;
    public static int Theme_PaystubMaker_PopupOverlay = 2131952093;
    public static int Theme_PaystubMaker_white = 2131952094;

  }

  public static final class dimen {

    private dimen() { }

    public static int activity_horizontal_margin = 2131099730;
    public static int activity_horizontal_padding = 2131099731;
    public static int activity_vertical_margin = 2131099732;
    public static int alert_padding = 2131099733;
    public static int app_bar_height = 2131099734;
    public static int fab_margin = 2131099800;
    public static int input_vertical_padding = 2131099811;
    public static int nav_header_height = 2131100045;
    public static int nav_header_vertical_spacing = 2131100046;
    public static int text_margin = 2131100078;

  }

  public static final class drawable {

    private drawable() { }

    public static int app_icon_rounded = 2131165273;
    public static int arrow_down = 2131165276;
    public static int baseline_menu_18 = 2131165282;
    public static int baseline_menu_24 = 2131165283;
    public static int baseline_menu_36 = 2131165284;
    public static int baseline_menu_black_24dp = 2131165285;
    public static int baseline_share_24 = 2131165286;
    public static int baseline_sort_24 = 2131165287;
    public static int bg = 2131165288;
    public static int border_top = 2131165291;
    public static int bottom_nav_icon_color = 2131165293;
    public static int calendar = 2131165302;
    public static int camera = 2131165303;
    public static int charts_icon = 2131165304;
    public static int check_mark = 2131165305;
    public static int check_mark_green = 2131165306;
    public static int customers = 2131165327;
    public static int face = 2131165342;
    public static int folder1 = 2131165343;
    public static int folder2 = 2131165344;
    public static int folder3 = 2131165345;
    public static int folder4 = 2131165346;
    public static int folder5 = 2131165347;
    public static int folder6 = 2131165348;
    public static int folder7 = 2131165349;
    public static int google = 2131165351;
    public static int ic_launcher_background = 2131165358;
    public static int ic_launcher_foreground = 2131165359;
    public static int ic_menu_camera = 2131165360;
    public static int ic_menu_gallery = 2131165361;
    public static int ic_menu_slideshow = 2131165362;
    public static int initials_round_light_blue = 2131165378;
    public static int initials_round_light_white = 2131165379;
    public static int insta = 2131165383;
    public static int invoice_app_icon = 2131165385;
    public static int item = 2131165387;
    public static int left_button = 2131165388;
    public static int left_button_filled = 2131165389;
    public static int lock_icon = 2131165390;
    public static int middle_button = 2131165404;
    public static int middle_button_filled = 2131165405;
    public static int new_feature = 2131165426;
    public static int new_pass = 2131165430;
    public static int options_gray = 2131165458;
    public static int receipt_white = 2131165475;
    public static int right_button = 2131165483;
    public static int right_button_filled = 2131165484;
    public static int round_logo = 2131165485;
    public static int rounded = 2131165486;
    public static int rounded_add_button = 2131165487;
    public static int rounded_border_button = 2131165488;
    public static int rounded_button = 2131165489;
    public static int rounded_button_1 = 2131165490;
    public static int rounded_button_2 = 2131165491;
    public static int rounded_button_3 = 2131165492;
    public static int rounded_button_gray = 2131165493;
    public static int send_arrow = 2131165498;
    public static int settings = 2131165499;
    public static int side_nav_bar = 2131165500;
    public static int temp1 = 2131165523;
    public static int temp2 = 2131165524;
    public static int temp3 = 2131165525;
    public static int w_icon = 2131165563;

  }

  public static final class xml {

    private xml() { }

    public static int provider_paths = 2132082689;

  }

  public static final class mipmap {

    private mipmap() { }

    public static int ic_launcher = 2131623936;
    public static int ic_launcher_foreground = 2131623937;
    public static int ic_launcher_round = 2131623938;

  }

  public static final class menu {

    private menu() { }

    public static int activity_main_drawer = 2131558400;
    public static int home = 2131558401;

  }

  public static final class navigation {

    private navigation() { }

    public static int mobile_navigation = 2131689472;

  }

  public static final class id {

    private id() { }

    public static int Invoice_item_back_btn = 2131296261;
    public static int Invoice_item_delete_Btn = 2131296262;
    public static int Invoice_item_done_btn = 2131296263;
    public static int Invoice_item_name = 2131296264;
    public static int Invoice_item_name_title = 2131296265;
    public static int add_Contact = 2131296333;
    public static int add_new_contact = 2131296334;
    public static int add_new_deduction = 2131296335;
    public static int add_new_invoice = 2131296336;
    public static int add_new_item = 2131296337;
    public static int add_paystub = 2131296338;
    public static int app_bar_home = 2131296350;
    public static int billing_address_back_btn = 2131296363;
    public static int billing_address_done_btn = 2131296364;
    public static int billing_address_line_1 = 2131296365;
    public static int billing_address_line_2 = 2131296366;
    public static int bottom_picker_list = 2131296369;
    public static int bottom_picker_tint_view = 2131296370;
    public static int bottom_picker_view = 2131296371;
    public static int close_bottom_picker_btn = 2131296404;
    public static int company_profile_back_btn = 2131296407;
    public static int company_profile_done_btn = 2131296408;
    public static int company_profile_edit_btn = 2131296409;
    public static int contact_back_btn = 2131296412;
    public static int contact_email_edit = 2131296413;
    public static int contact_name_edit = 2131296416;
    public static int contact_phone_edit = 2131296417;
    public static int contacts_list = 2131296418;
    public static int contacts_list_recycler = 2131296419;
    public static int contacts_list_search_edit = 2131296420;
    public static int contacts_search_edit = 2131296421;
    public static int currency_item_check = 2131296430;
    public static int currency_item_title = 2131296431;
    public static int customer_terms = 2131296435;
    public static int date_layout = 2131296439;
    public static int deductions_list_recycler = 2131296444;
    public static int deductions_list_search_edit = 2131296445;
    public static int drawer_layout = 2131296475;
    public static int email_reset_text = 2131296488;
    public static int email_sign_in_text = 2131296489;
    public static int email_signup_text = 2131296490;
    public static int final_back_btn = 2131296507;
    public static int final_done_btn = 2131296508;
    public static int final_page_always_show = 2131296509;
    public static int final_page_text = 2131296510;
    public static int footer_back_btn = 2131296515;
    public static int footer_done_btn = 2131296516;
    public static int footer_text = 2131296517;
    public static int forgot_pass_btn = 2131296519;
    public static int imageView = 2131296544;
    public static int invoice_details_description_title = 2131296549;
    public static int invoice_item_code = 2131296550;
    public static int invoice_item_code_title = 2131296551;
    public static int invoice_item_description = 2131296552;
    public static int invoice_item_rate = 2131296553;
    public static int invoice_item_rate_title = 2131296554;
    public static int invoice_open_filter = 2131296555;
    public static int invoice_overdue_filter = 2131296556;
    public static int invoice_paid_filter = 2131296557;
    public static int invoice_rate_currency_annotation = 2131296558;
    public static int invoice_rate_currency_annotation_right = 2131296559;
    public static int invoice_taxable_switch = 2131296560;
    public static int invoices_tab_Layout = 2131296561;
    public static int invoices_view_pager = 2131296562;
    public static int items_list_recycler = 2131296568;
    public static int items_list_search_edit = 2131296569;
    public static int items_tab_Layout = 2131296570;
    public static int items_view_pager = 2131296571;
    public static int list_invoice_currency_annotation = 2131296590;
    public static int list_invoice_currency_annotation_right = 2131296591;
    public static int list_invoice_rate_currency_annotation = 2131296592;
    public static int list_invoice_rate_currency_annotation_right = 2131296593;
    public static int list_invoice_taxable_switch = 2131296594;
    public static int logout_btn = 2131296604;
    public static int mobile_navigation = 2131296631;
    public static int nav_contacts = 2131296663;
    public static int nav_estimates = 2131296665;
    public static int nav_host_fragment_content_home = 2131296667;
    public static int nav_invoices = 2131296668;
    public static int nav_items = 2131296669;
    public static int nav_settings = 2131296670;
    public static int nav_view = 2131296671;
    public static int new_Invoice_item_back_btn = 2131296680;
    public static int new_Invoice_item_done_btn = 2131296681;
    public static int new_Invoice_item_name = 2131296682;
    public static int new_Invoice_item_name_title = 2131296683;
    public static int new_comment_back_btn = 2131296684;
    public static int new_comment_details = 2131296685;
    public static int new_comment_done_btn = 2131296686;
    public static int new_comment_switch = 2131296687;
    public static int new_comment_title = 2131296688;
    public static int new_contact_back_btn = 2131296689;
    public static int new_contact_billing_address = 2131296690;
    public static int new_contact_done_btn = 2131296691;
    public static int new_contact_shipping_address = 2131296692;
    public static int new_invoice_activity_title = 2131296696;
    public static int new_invoice_description_title = 2131296697;
    public static int new_invoice_item_code = 2131296698;
    public static int new_invoice_item_code_title = 2131296699;
    public static int new_invoice_item_description = 2131296700;
    public static int new_invoice_item_qty = 2131296701;
    public static int new_invoice_item_rate = 2131296702;
    public static int new_invoice_item_rate_title = 2131296703;
    public static int new_invoice_item_value = 2131296704;
    public static int new_invoice_item_value_title = 2131296705;
    public static int new_invoice_mark_paid_image = 2131296706;
    public static int new_invoice_mark_paid_text = 2131296707;
    public static int new_invoice_send_as_invoice_image = 2131296708;
    public static int new_invoice_send_as_invoice_text = 2131296709;
    public static int new_item_hours_title = 2131296710;
    public static int new_pay_item_back_btn = 2131296711;
    public static int new_pay_item_description = 2131296712;
    public static int new_pay_item_description_title = 2131296713;
    public static int new_pay_item_done_btn = 2131296714;
    public static int new_pay_item_rate = 2131296715;
    public static int new_pay_item_rate_title = 2131296716;
    public static int new_pay_item_rate_view = 2131296717;
    public static int ns_cancel_btn = 2131296726;
    public static int ns_comments_title_edit = 2131296727;
    public static int ns_company_edit = 2131296728;
    public static int ns_details_list = 2131296729;
    public static int ns_details_list_layout = 2131296730;
    public static int ns_earnings_list_layout = 2131296731;
    public static int ns_edit_btn = 2131296732;
    public static int ns_figures_list = 2131296733;
    public static int ns_figures_list_layout = 2131296734;
    public static int ns_item_delete_Btn = 2131296737;
    public static int ns_item_employee_name = 2131296738;
    public static int ns_item_move_Btn = 2131296739;
    public static int ns_items_list = 2131296740;
    public static int ns_mark_paid = 2131296741;
    public static int ns_new_details = 2131296742;
    public static int ns_new_item = 2131296743;
    public static int ns_new_photo = 2131296744;
    public static int ns_next_billing_address = 2131296745;
    public static int ns_next_cname = 2131296746;
    public static int ns_next_cname1 = 2131296747;
    public static int ns_next_comments = 2131296748;
    public static int ns_next_comments1 = 2131296749;
    public static int ns_next_contact = 2131296750;
    public static int ns_next_contact1 = 2131296751;
    public static int ns_next_final = 2131296754;
    public static int ns_next_final_page = 2131296755;
    public static int ns_next_footer = 2131296756;
    public static int ns_next_footer_text = 2131296757;
    public static int ns_next_footer_txt = 2131296758;
    public static int ns_next_save_as = 2131296759;
    public static int ns_next_save_as_invoice = 2131296760;
    public static int ns_next_shipping_address = 2131296761;
    public static int ns_next_signature = 2131296762;
    public static int ns_next_signature1 = 2131296763;
    public static int ns_next_signature1_right = 2131296764;
    public static int ns_next_signature_right = 2131296765;
    public static int ns_photos_list = 2131296766;
    public static int ns_photos_list_layout = 2131296767;
    public static int ns_preview_Btn = 2131296768;
    public static int ns_print_Btn = 2131296769;
    public static int ns_save_Btn = 2131296771;
    public static int ns_send_Btn = 2131296772;
    public static int ns_send_as_invoice_layout = 2131296773;
    public static int ns_share_btn = 2131296774;
    public static int ns_signature_right_title_edit = 2131296775;
    public static int ns_signature_title_edit = 2131296776;
    public static int ns_text_Btn = 2131296777;
    public static int ns_title_edit = 2131296778;
    public static int password_sign_in_text = 2131296798;
    public static int password_signup_text = 2131296799;
    public static int paystubs_search_edit = 2131296803;
    public static int profile_list = 2131296816;
    public static int profile_new = 2131296820;
    public static int recyclerView = 2131296841;
    public static int reset_send_btn = 2131296842;
    public static int same_as_billing = 2131296850;
    public static int save_as_invoice_layout = 2131296851;
    public static int select_add_new_item = 2131296872;
    public static int select_deduction_type_fixed = 2131296873;
    public static int select_deduction_type_percentage = 2131296874;
    public static int select_item_back_btn = 2131296876;
    public static int select_item_done_btn = 2131296877;
    public static int select_items_list_recycler = 2131296878;
    public static int select_items_list_search_edit = 2131296879;
    public static int settings_currency_edit = 2131296882;
    public static int settings_currency_edit_text = 2131296883;
    public static int settings_currency_front = 2131296884;
    public static int settings_date_format = 2131296885;
    public static int settings_decimal_edit = 2131296886;
    public static int settings_decimal_placement = 2131296887;
    public static int settings_next_contact_support = 2131296888;
    public static int settings_next_contact_support1 = 2131296889;
    public static int settings_next_edit = 2131296890;
    public static int settings_next_estimate_edit = 2131296891;
    public static int settings_next_profile = 2131296892;
    public static int settings_next_profile1 = 2131296893;
    public static int settings_next_template = 2131296894;
    public static int settings_next_template1 = 2131296895;
    public static int settings_prefix_edit = 2131296896;
    public static int settings_prefix_estimate_edit = 2131296897;
    public static int settings_tax1_abreviation = 2131296898;
    public static int settings_tax1_rate = 2131296899;
    public static int settings_tax2_abreviation = 2131296900;
    public static int settings_tax2_rate = 2131296901;
    public static int settings_tax_type_btn = 2131296902;
    public static int settings_terms_btn = 2131296903;
    public static int settings_thousand_edit = 2131296904;
    public static int settings_version = 2131296905;
    public static int settings_year_start = 2131296906;
    public static int shipping_address_back_btn = 2131296909;
    public static int shipping_address_done_btn = 2131296910;
    public static int shipping_address_line_1 = 2131296911;
    public static int shipping_address_line_2 = 2131296912;
    public static int sign_add_image = 2131296917;
    public static int sign_clear_image = 2131296918;
    public static int sign_date_pick = 2131296919;
    public static int sign_in_btn = 2131296920;
    public static int sign_in_google_1 = 2131296921;
    public static int sign_up_btn = 2131296922;
    public static int sign_up_google = 2131296923;
    public static int signature_back_btn = 2131296924;
    public static int signature_bitmap = 2131296925;
    public static int signature_date_match = 2131296926;
    public static int signature_details = 2131296927;
    public static int signature_done_btn = 2131296928;
    public static int signature_switch = 2131296929;
    public static int signature_title = 2131296930;
    public static int subscribe_cancel = 2131296967;
    public static int subscribe_monthly = 2131296968;
    public static int subscribe_yearly = 2131296969;
    public static int tabLayout = 2131296971;
    public static int tax1_abbreviation = 2131296987;
    public static int tax1_contents = 2131296988;
    public static int tax1_layout = 2131296989;
    public static int tax1_rate = 2131296990;
    public static int tax2_abbreviation = 2131296991;
    public static int tax2_contents = 2131296992;
    public static int tax2_layout = 2131296993;
    public static int tax2_rate = 2131296994;
    public static int tax_back_btn = 2131296995;
    public static int tax_done_btn = 2131296996;
    public static int tax_type_btn = 2131296997;
    public static int textView = 2131297012;
    public static int text_gallery = 2131297014;
    public static int text_home = 2131297015;
    public static int text_slideshow = 2131297019;
    public static int toolbar = 2131297031;
    public static int toolbarView = 2131297032;
    public static int viewPager = 2131297053;
  }

}
