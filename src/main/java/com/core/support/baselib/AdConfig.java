/*
 * Process-wide static ad settings that the rest of the library reads and writes. They cover delay
 * and counter values, on/off flags and per-placement ad unit id arrays for three networks. They
 * also hold the encoded key, encoded endpoint and substitution characters that AppPreferences and
 * ConfigFetcher decode. Every member except isDebug is a mutable static, so any code can replace
 * these defaults at runtime.
 */
package com.core.support.baselib;

public class AdConfig {

    public final static boolean isDebug = false;

    /**
     * The single-argument form forwards to the two-argument overload with the fixed tag "lg".
     */
    public static void logs(String string) {
        logs("lg", string);
    }

    public static void logs(String tag, String string) {
    }

    /**
     * Both getStApp3 methods read these by index: entries 0, 1 and 2 in a decoded string are
     * replaced by entries 3, 4 and 5 respectively, so the order of this array matters.
     */
    public static char[] replaceChars = {':', '-', '|', 'X', 'Y', 'z'};

    /**
     * Encoded AES key. ConfigFetcher.getStZ passes it through ConfigFetcher.getStApp3, and the
     * result keys both encrypt and the decryption of server responses.
     */
    public static String secretKeyEncoded = "V1INCTIRXQvDvtipEfSrPL66nX6uFYC8LxzSM8I0ZCn=";
    /**
     * Encoded base URL for the config request. AppPreferences.getApp3 turns it into text by
     * base64-decoding it, AES-decrypting it with the key from keyPartEncoded, and then
     * base64-decoding it twice more.
     */
    public static String endpointEncoded = "cMdXBF/2gr3nUlBnnmWcpTAo60k/DCKsAhNp6k+YbUQGbS9nKq1XW7iOcZjgIx7Ipneym/dt9RwG673A6ZfjDEzydJUV1dZdftJdY34SrSizzo1fSOqkp0kQv6iI4LLEOU8hD8b8D1uXmbG0gvZ8T8K4lMLrAShW5h1Dvx2X/Mc=";
    /**
     * Encoded key for the endpoint. AppPreferences.getStZ decodes it through
     * AppPreferences.getStApp3, which orders its steps differently from the
     * ConfigFetcher.getStApp3 used for secretKeyEncoded.
     */
    public static String keyPartEncoded = "TFRBNWFFMUdUblpoVlZaUVlYeG9iMDR5T1hOT2R6MDk=";

    public static int timedelay_app_open_ads = 240, showFullOpenType = 3, timedelay_appopen_resume = 2, isNormalPopinapp = 0,
            count_click_ads = 5, is_showfirst_openbeta = 0, adstime_delay = 2, check_appopen_resume = 1, count_discard = 1,
            count_editor = 2, count_preview_back = 2, count_preview_camera = 1, splash_delay = 9, rm_count_show_popup_search = 1,
            rm_count_show_popup_detail = 0, rm_type_data_source = 0, rm_count_show_popup_radar = 0;
    public static long timedelay_myserver = 2000, timedelay_firebase = 3000, adssplash_delay = 700, time_reload_api = 10,
            time_reset_click_ads = 10, timedelay_openbeta = 2000, adsshow_delay = 1000;
    public static boolean isforceupdate = false, is_show_ui_update = false, is_show_exit_dlg = true, is_show_exit_ads = true;
    public static String time_server_current = "20210225";
    /**
     * Fourteen entries, all 1 by default; the length matches the trailing numbers 0 through 13
     * used in the placement array names below.
     */
    public static int[] flag_ads_10 = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
    /**
     * Each placement is an array of ad unit ids, so a placement can list several ids; every
     * default holds one entry.
     */
    public static String[] admob_banner_home0 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_banner_other1 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_banner_exit2 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_native_tophome3 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_native_bottomhome4 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_native_setting5 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_native_other6 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_popup_openapp7 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_popup_inapp8 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_popup_exit9 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_reward10 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_popup_detail11 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_native_new12 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_native_page13 = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    public static String[] admob_app_open_beta = {"ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX"};
    /**
     * The other_ group has no placement ending in 10 except this one, which is declared apart from
     * the rest. Like every fb_ and other_ array, it starts with a single empty-string entry.
     */
    public static String[] other_reward10 = {""};
    /**
     * App id for the second network, empty by default, declared alongside that network's
     * per-placement arrays.
     */
    public static String facebookappid = "";
    public static String[] fb_banner_home0 = {""};
    public static String[] fb_banner_other1 = {""};
    public static String[] fb_banner_exit2 = {""};
    public static String[] fb_native_tophome3 = {""};
    public static String[] fb_native_bottomhome4 = {""};
    public static String[] fb_native_setting5 = {""};
    public static String[] fb_native_other6 = {""};
    public static String[] fb_popup_openapp7 = {""};
    public static String[] fb_popup_inapp8 = {""};
    public static String[] fb_popup_exit9 = {""};
    public static String[] fb_reward10 = {""};
    public static String[] fb_popup_detail11 = {""};
    public static String[] fb_native_new12 = {""};
    public static String[] fb_native_page13 = {""};
    public static String other_appid = "";
    public static String[] other_banner_home0 = {""};
    public static String[] other_banner_other1 = {""};
    public static String[] other_banner_exit2 = {""};
    public static String[] other_native_tophome3 = {""};
    public static String[] other_native_bottomhome4 = {""};
    public static String[] other_native_setting5 = {""};
    public static String[] other_native_other6 = {""};
    public static String[] other_popup_openapp7 = {""};
    public static String[] other_popup_inapp8 = {""};
    public static String[] other_popup_exit9 = {""};
    public static String[] other_popup_detail11 = {""};
    public static String[] other_native_new12 = {""};
    public static String[] other_native_page13 = {""};

}
