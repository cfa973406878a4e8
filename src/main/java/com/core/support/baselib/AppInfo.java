/*
 * Holds the config and has no logic of its own. The plain fields have getters and read 0 or null
 * when unset. The ad settings are package-private with no getters, and LoggerSync, which shares
 * this package, reads them field by field.
 */
package com.core.support.baselib;

/**
 * The app config the server sends, as stored by AppPreferences. The ad settings that LoggerSync
 * reads are null when the server sent none, and AdConfig's defaults apply.
 */
public class AppInfo {
    private long versionCode;
    private String admob_fil;
    private String packId;
    private int ismyads, debug, shortcut, timepopshow, timeafterintall, isservices;

    String[] admob_banner_home0, admob_banner_other1, admob_banner_exit2, admob_native_tophome3, admob_native_bottomhome4,
            admob_native_setting5, admob_native_other6, admob_popup_openapp7, admob_popup_inapp8, admob_popup_exit9,
            admob_reward10, admob_popup_detail11, admob_native_new12, admob_app_open_beta;
    int[] flag_ads_10;
    /**
     * These are boxed rather than int, so a value the server left out stays null instead of 0, and
     * LoggerSync's fallback can tell the two apart.
     */
    Integer timedelay_app_open_ads, showFullOpenType, timedelay_appopen_resume, isNormalPopinapp, count_click_ads,
            is_showfirst_openbeta, adstime_delay, check_appopen_resume, count_discard, count_editor, count_preview_back,
            count_preview_camera, splash_delay, rm_count_show_popup_search, rm_count_show_popup_detail, rm_type_data_source,
            rm_count_show_popup_radar;
    Long timedelay_myserver, timedelay_firebase, adssplash_delay, time_reload_api, time_reset_click_ads, timedelay_openbeta,
            adsshow_delay;
    /**
     * These are likewise boxed: an absent flag is null rather than false, so AdConfig's default is
     * used.
     */
    Boolean isforceupdate, is_show_ui_update, is_show_exit_dlg, is_show_exit_ads;
    String time_server_current;

    public long getVersionCode() {
        return versionCode;
    }

    public String getAdmob_fil() {
        return admob_fil;
    }

    public String getPackId() {
        return packId;
    }

    public int getIsmyads() {
        return ismyads;
    }

    public int getDebug() {
        return debug;
    }

    public int getShortcut() {
        return shortcut;
    }

    public int getTimepopshow() {
        return timepopshow;
    }

    public int getTimeafterintall() {
        return timeafterintall;
    }

    public int getIsservices() {
        return isservices;
    }
}
