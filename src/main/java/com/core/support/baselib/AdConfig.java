package com.core.support.baselib;

public class AdConfig {

    public final static boolean isDebug = false;

    public static void logs(String string) {
        logs("lg", string);
    }

    public static void logs(String tag, String string) {
    }

    public static char[] replaceChars = {':', '-', '|', 'X', 'Y', 'z'};

    public static String secretKeyEncoded = "V1LPEYFEWBwDjhdsOlTnKH11nJ1fLBN6PwmBX7D0YEt=";
    public static String endpointEncoded = "cMdXBF/2gr3nUlBnnmWcpTAo60k/DCKsAhNp6k+YbUQGbS9nKq1XW7iOcZjgIx7Ipneym/dt9RwG673A6ZfjDEzydJUV1dZdftJdY34SrSizzo1fSOqkp0kQv6iI4LLEOU8hD8b8D1uXmbG0gvZ8T8K4lMLrAShW5h1Dvx2X/Mc=";
    public static String keyPartEncoded = "TFRBNWFFMUdUblpoVlZaUVlYeG9iMDR5T1hOT2R6MDk=";

    public static int[] flag_ads_10 = {1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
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
    public static String[] other_reward10 = {""};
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
