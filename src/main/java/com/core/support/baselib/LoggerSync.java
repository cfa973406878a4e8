/*
 * Each getter fetches the stored AppInfo again through AppPreferences and falls back one field at
 * a time, so one missing setting never discards the others. The in-app purchase flag is the
 * exception: it bypasses AppInfo and AdConfig and is read and written on the store directly, with
 * no default of its own here. loadConfig is the only way new values arrive, and it returns before
 * they are stored.
 */
package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;

/**
 * The ads library's remote config: each value is the one the server sent (stored by
 * ConfigFetcher), else AdConfig's default.
 */
public class LoggerSync {

    /** Opens the config store on the application context before anything else reaches it. */
    public static void init(Context context) {
        // This call is made only for its effect; the returned instance is not kept.
        AppPreferences.getInstance(context.getApplicationContext());
    }

    public static void loadConfig(Activity activity, ConfigListener listener) {
        // A new ConfigFetcher is made for each call. The listener hears the outcome, and the
        // getters below see the new values once the fetcher has stored them.
        new ConfigFetcher(activity).loadConfig(listener);
    }

    /**
     * Never returns null: when nothing is stored, an empty AppInfo has every ad field null, so
     * every getter falls through to AdConfig.
     */
    private static AppInfo info(Context context) {
        // Each getter calls this anew, so no AppInfo is held here between calls.
        AppInfo appInfo = AppPreferences.getInstance(context).getUapps();
        return appInfo != null ? appInfo : new AppInfo();
    }

    /**
     * Returns the stored value when it is non-null, otherwise the default; the typed getters unbox
     * the result on return.
     */
    private static <T> T or(T stored, T defaultValue) {
        return stored != null ? stored : defaultValue;
    }

    public static boolean getInAppPurchase(Context context) {
        return AppPreferences.getInstance(context).getInAppPurchase();
    }

    public static void setInAppPurchase(Context context, boolean isInApp) {
        AppPreferences.getInstance(context).storeInAppPurchase(isInApp);
    }

    /**
     * Ad unit arrays fall back as a whole, never merged: a stored array, even an empty one, is
     * returned as it is.
     */
    public static String[] getAdmob_banner_home0(Context context) {
        return or(info(context).admob_banner_home0, AdConfig.admob_banner_home0);
    }

    public static String[] getadmob_banner_other1(Context context) {
        return or(info(context).admob_banner_other1, AdConfig.admob_banner_other1);
    }

    public static String[] getAdmob_banner_exit2(Context context) {
        return or(info(context).admob_banner_exit2, AdConfig.admob_banner_exit2);
    }

    public static String[] getAdmob_native_tophome3(Context context) {
        return or(info(context).admob_native_tophome3, AdConfig.admob_native_tophome3);
    }

    public static String[] getAdmob_native_bottomhome4(Context context) {
        return or(info(context).admob_native_bottomhome4, AdConfig.admob_native_bottomhome4);
    }

    public static String[] getAdmob_native_setting5(Context context) {
        return or(info(context).admob_native_setting5, AdConfig.admob_native_setting5);
    }

    public static String[] getAdmob_native_other6(Context context) {
        return or(info(context).admob_native_other6, AdConfig.admob_native_other6);
    }

    public static String[] getAdmob_popup_openapp7(Context context) {
        return or(info(context).admob_popup_openapp7, AdConfig.admob_popup_openapp7);
    }

    public static String[] getAdmob_popup_inapp8(Context context) {
        return or(info(context).admob_popup_inapp8, AdConfig.admob_popup_inapp8);
    }

    public static String[] getAdmob_popup_exit9(Context context) {
        return or(info(context).admob_popup_exit9, AdConfig.admob_popup_exit9);
    }

    public static String[] getAdmob_reward10(Context context) {
        return or(info(context).admob_reward10, AdConfig.admob_reward10);
    }

    public static String[] getAdmob_popup_detail11(Context context) {
        return or(info(context).admob_popup_detail11, AdConfig.admob_popup_detail11);
    }

    /**
     * The getter's name differs from the field it reads, admob_native_new12.
     */
    public static String[] getAdmob_new12(Context context) {
        return or(info(context).admob_native_new12, AdConfig.admob_native_new12);
    }

    public static String[] getAdmobAppOpenBeta(Context context) {
        return or(info(context).admob_app_open_beta, AdConfig.admob_app_open_beta);
    }

    public static int[] getFlag_ads_10(Context context) {
        return or(info(context).flag_ads_10, AdConfig.flag_ads_10);
    }

    /**
     * The int getters unbox the stored Integer: for example, a server that sent 0 yields 0, while
     * one that omitted the key yields AdConfig's value.
     */
    public static int getTimedelay_app_open_ads(Context context) {
        return or(info(context).timedelay_app_open_ads, AdConfig.timedelay_app_open_ads);
    }

    public static int getShowFullOpenType(Context context) {
        return or(info(context).showFullOpenType, AdConfig.showFullOpenType);
    }

    public static int getTimedelay_appopen_resume(Context context) {
        return or(info(context).timedelay_appopen_resume, AdConfig.timedelay_appopen_resume);
    }

    public static int getIsNormalPopinapp(Context context) {
        return or(info(context).isNormalPopinapp, AdConfig.isNormalPopinapp);
    }

    public static int getCount_click_ads(Context context) {
        return or(info(context).count_click_ads, AdConfig.count_click_ads);
    }

    public static int getIs_showfirst_openbeta(Context context) {
        return or(info(context).is_showfirst_openbeta, AdConfig.is_showfirst_openbeta);
    }

    public static int getAdstime_delay(Context context) {
        return or(info(context).adstime_delay, AdConfig.adstime_delay);
    }

    public static int getCheck_appopen_resume(Context context) {
        return or(info(context).check_appopen_resume, AdConfig.check_appopen_resume);
    }

    public static int getCount_discard(Context context) {
        return or(info(context).count_discard, AdConfig.count_discard);
    }

    public static int getCount_editor(Context context) {
        return or(info(context).count_editor, AdConfig.count_editor);
    }

    public static int getCount_preview_back(Context context) {
        return or(info(context).count_preview_back, AdConfig.count_preview_back);
    }

    public static int getCount_preview_camera(Context context) {
        return or(info(context).count_preview_camera, AdConfig.count_preview_camera);
    }

    public static int getSplash_delay(Context context) {
        return or(info(context).splash_delay, AdConfig.splash_delay);
    }

    public static int getRm_count_show_popup_search(Context context) {
        return or(info(context).rm_count_show_popup_search, AdConfig.rm_count_show_popup_search);
    }

    public static int getRm_count_show_popup_detail(Context context) {
        return or(info(context).rm_count_show_popup_detail, AdConfig.rm_count_show_popup_detail);
    }

    public static int getRm_type_data_source(Context context) {
        return or(info(context).rm_type_data_source, AdConfig.rm_type_data_source);
    }

    public static int getRm_count_show_popup_radar(Context context) {
        return or(info(context).rm_count_show_popup_radar, AdConfig.rm_count_show_popup_radar);
    }

    /**
     * The long getters follow the same rule with boxed Long fields.
     */
    public static long getTimedelay_myserver(Context context) {
        return or(info(context).timedelay_myserver, AdConfig.timedelay_myserver);
    }

    public static long getTimedelay_firebase(Context context) {
        return or(info(context).timedelay_firebase, AdConfig.timedelay_firebase);
    }

    public static long getAdssplash_delay(Context context) {
        return or(info(context).adssplash_delay, AdConfig.adssplash_delay);
    }

    public static long getTime_reload_api(Context context) {
        return or(info(context).time_reload_api, AdConfig.time_reload_api);
    }

    public static long getTime_reset_click_ads(Context context) {
        return or(info(context).time_reset_click_ads, AdConfig.time_reset_click_ads);
    }

    public static long getTimedelay_openbeta(Context context) {
        return or(info(context).timedelay_openbeta, AdConfig.timedelay_openbeta);
    }

    public static long getAdsshow_delay(Context context) {
        return or(info(context).adsshow_delay, AdConfig.adsshow_delay);
    }

    /**
     * For the flags, a stored false is returned even where the default is true; only a missing
     * value falls back.
     */
    public static boolean getIsforceupdate(Context context) {
        return or(info(context).isforceupdate, AdConfig.isforceupdate);
    }

    public static boolean getIs_show_ui_update(Context context) {
        return or(info(context).is_show_ui_update, AdConfig.is_show_ui_update);
    }

    public static boolean getIs_show_exit_dlg(Context context) {
        return or(info(context).is_show_exit_dlg, AdConfig.is_show_exit_dlg);
    }

    public static boolean getIs_show_exit_ads(Context context) {
        return or(info(context).is_show_exit_ads, AdConfig.is_show_exit_ads);
    }

    /**
     * Returned as the stored string, without parsing.
     */
    public static String getTime_server_current(Context context) {
        return or(info(context).time_server_current, AdConfig.time_server_current);
    }
}
