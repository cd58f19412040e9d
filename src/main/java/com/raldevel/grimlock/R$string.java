/*
 * Holds integer resource ids for the app's text. getString or getText turns an id into the text
 * for the device's current locale, so the same field can yield different strings per language. The
 * fields are static and non-final, so each use reads the field at runtime, and none can be a
 * switch case label; comparisons against them need if chains. A private constructor stops
 * instantiation.
 */
package com.raldevel.grimlock;

public final class R$string {
    /**
     * The value is a key into the string table, not the text, so comparing it with user input or
     * logging it only involves the number.
     */
    public static int account_locked_message = 2131886107;
    public static int add = 2131886108;
    /**
     * ak_client_token, ak_login_protocol_scheme, facebook_app_id and fb_login_protocol_scheme are
     * plain ids like the rest. This class holds no text, so the values stored under them are
     * reachable only through Resources.
     */
    public static int ak_client_token = 2131886113;
    public static int ak_login_protocol_scheme = 2131886114;
    public static int almost_there = 2131886117;
    public static int an_otp_has_been_sent_on_you_email = 2131886118;
    public static int an_otp_has_been_sent_on_you_mobile = 2131886119;
    public static int an_otp_has_been_sent_on_you_mobile_and_email = 2131886120;
    public static int and = 2131886121;
    public static int app_name_tira = 2131886125;
    /**
     * A reference must use this long field name exactly as written. Renaming the string resource
     * renames the field and breaks every reference to it.
     */
    public static int by_logging_in_you_agree_to_the_terms_of_service_nshopsense_retail_technologies_pvt_ltd = 2131886140;
    public static int cancel = 2131886149;
    public static int click_here_to_view_your_orders = 2131886184;
    public static int confirm_password = 2131886230;
    public static int contact_tira_support = 2131886231;
    public static int continue_with_facebook = 2131886237;
    public static int continue_with_google = 2131886238;
    public static int continue_with_mobile = 2131886239;
    public static int define_beauty_define_you = 2131886247;
    public static int details = 2131886249;
    public static int edit_number = 2131886252;
    public static int email = 2131886254;
    public static int email_id = 2131886255;
    public static int email_mobile = 2131886256;
    public static int email_optional = 2131886257;
    public static int email_or_mobile_verification_required = 2131886258;
    public static int email_valid_msg = 2131886259;
    public static int enter_email_otp = 2131886260;
    public static int enter_first_name = 2131886261;
    public static int enter_last_name = 2131886262;
    public static int enter_mobile_otp = 2131886263;
    public static int facebook_app_id = 2131886270;
    public static int fb_login_protocol_scheme = 2131886271;
    public static int female = 2131886273;
    public static int first_name = 2131886274;
    public static int forgot_password = 2131886275;
    public static int gender = 2131886277;
    public static int help = 2131886303;
    /**
     * help_url, privacy_url and terms_url are ids of strings, so a caller must resolve them with
     * getString before parsing the result as a URI.
     */
    public static int help_url = 2131886304;
    /**
     * invalid_email and invalid_email_id are distinct ids, as are invalid_mobile,
     * invalid_mobile_number and invalid_phone_number. Choosing between them picks a different
     * resource even when the names look alike.
     */
    public static int invalid_email = 2131886314;
    public static int invalid_email_id = 2131886315;
    public static int invalid_first_name = 2131886316;
    public static int invalid_gender = 2131886317;
    public static int invalid_last_name = 2131886318;
    public static int invalid_mobile = 2131886319;
    public static int invalid_mobile_number = 2131886320;
    public static int invalid_otp = 2131886321;
    public static int invalid_password = 2131886322;
    public static int invalid_phone_number = 2131886323;
    public static int invalid_user_name = 2131886324;
    public static int jwt_secret = 2131886331;
    public static int last_name = 2131886332;
    public static int library_version = 2131886333;
    public static int login = 2131886339;
    public static int login_to = 2131886340;
    public static int login_to_tira = 2131886341;
    public static int login_to_your_account = 2131886342;
    public static int logout = 2131886344;
    public static int male = 2131886418;
    public static int mandatory = 2131886419;
    public static int mobile = 2131886447;
    public static int network_error = 2131886547;
    public static int no = 2131886548;
    public static int nonbinary = 2131886557;
    public static int ok = 2131886561;
    public static int one_last_step = 2131886562;
    public static int oops = 2131886563;
    public static int or = 2131886566;
    public static int or_sign_up_using = 2131886567;
    public static int other = 2131886569;
    public static int otp = 2131886570;
    public static int otp_enter_message = 2131886571;
    public static int otp_has_been_sent_to_mobile = 2131886572;
    public static int password = 2131886573;
    public static int password_hint = 2131886574;
    /**
     * The name describes a password rule, but this class enforces nothing about passwords; the
     * field only identifies a message.
     */
    public static int password_must_be_atleat_eight_characters_and_contain_atleast_one_letter = 2131886575;
    public static int password_should_match = 2131886576;
    public static int password_should_not_be_empty = 2131886577;
    public static int phone_number = 2131886584;
    public static int please_enter_a_valid_mobile_number = 2131886596;
    public static int please_enter_your_registered_email_id_to_get_a_password_reset_link = 2131886597;
    public static int plus_91 = 2131886598;
    public static int policy = 2131886599;
    public static int privacy = 2131886603;
    public static int privacy_policy = 2131886604;
    public static int privacy_url = 2131886605;
    public static int register = 2131886621;
    public static int register_account = 2131886622;
    public static int resend = 2131886624;
    public static int resend_otp = 2131886625;
    /**
     * getString(id, formatArgs) substitutes arguments only where the resolved text has format
     * specifiers. getString(id) alone returns the text with any specifiers left unfilled.
     */
    public static int resend_otp_in_seconds = 2131886626;
    public static int save = 2131886633;
    public static int saved_email_ids = 2131886634;
    public static int saved_phone_numbers = 2131886635;
    public static int select_gender = 2131886642;
    public static int send_link = 2131886645;
    public static int send_otp = 2131886646;
    public static int terms = 2131886676;
    public static int terms_and_condition = 2131886677;
    public static int terms_and_services = 2131886678;
    public static int terms_url = 2131886679;
    public static int tira_accessible_message = 2131886683;
    public static int tnc = 2131886684;
    public static int verification_link_has_been_sent_to_your_email_id = 2131886690;
    public static int verified = 2131886691;
    public static int verify = 2131886692;
    public static int verify_email = 2131886693;
    public static int verify_email_message = 2131886694;
    public static int verify_otp = 2131886695;
    public static int whatsapp_not_installed = 2131886697;
    public static int yes = 2131886699;
    public static int your_account_is_locked = 2131886702;

    private R$string() {
    }
}
