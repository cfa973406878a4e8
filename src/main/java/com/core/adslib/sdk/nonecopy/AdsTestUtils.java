/*
 * Central helper for the ad layer: it builds AdMob requests, picks ad unit ids and timing values,
 * and keeps click and install counters in AppPreferences. The static isAdsTest flag starts true,
 * so every getter that checks it returns fixed test values until setIsAdsTest(false) is called.
 * With the flag off, those getters defer to LoggerSync or to the stored AppInfo. updateClickAds
 * and updateClickOpenBeta share the static timeClick and the stored reset time with
 * checkTimeResetIfNeed. Together they cap how many ad clicks count within one time window or one
 * server date.
 */
package com.core.adslib.sdk.nonecopy;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.core.adslib.sdk.openbeta.AppContext;
import com.core.adslib.sdk.openbeta.AppOpenManager;
import com.core.adslib.sdk.openbeta.InterSplashManager;
import com.core.support.baselib.AppInfo;
import com.core.support.baselib.AppPreferences;
import com.core.support.baselib.LoggerSync;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.adslib.R;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

public class AdsTestUtils {


    /**
     * Wall-clock millis of the last click that reached checkTimeResetIfNeed. Both update methods
     * ignore clicks within 2500 ms of it. It is static and not persisted, so it starts at 0 and
     * the first click after a process start always passes.
     */
    private static long timeClick = 0L;
    /**
     * Global mode switch shared by all methods; it is neither volatile nor synchronized, so it
     * should be set once early, before requests are built on other threads.
     */
    private static boolean isAdsTest = true;

    public static void logs(String tag, String message) {
        // Logging is tied to the test flag, so switching to live mode also silences these
        // error-level logs.
        if (isAdsTest) {
            Log.e(tag, message);
        }

    }

    public static void logsi(String tag, String message) {
        if (isAdsTest) {
            Log.i(tag, message);
        }
    }

    public static void logs(String message) {
        if (isAdsTest) {
            Log.e("AdsUtils", message);
        }
    }

    public static AdRequest getDefaultAdRequest(Context mContext) {
        // Test device ids are installed process-wide via MobileAds.setRequestConfiguration before
        // the request is built, so they apply to every later request too, not just this one.
        if (isAdsTest) {
            List<String> testDeviceIds = getTestDevice(mContext);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        Bundle extras = new Bundle();
        // A filter containing "MA" sends an empty extras bundle, so no rating cap is set. Any
        // other value, including the fallback "T" from getAdmob_fil, is passed as
        // max_ad_content_rating. getAdmob_fil reads preferences each time it is called here.
        if (AdsTestUtils.getAdmob_fil(mContext).contains("MA")) {
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, new Bundle())
                    .build();
        } else {
            extras.putString("max_ad_content_rating", AdsTestUtils.getAdmob_fil(mContext));
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
    }

    public static AdRequest getCollapseBannerAdRequest(Context mContext, boolean isTop) {
        if (isAdsTest) {
            List<String> testDeviceIds = getTestDevice(mContext);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
        Bundle extras = new Bundle();
        // The filter is read once and reused for both the check and the extras, unlike
        // getDefaultAdRequest.
        String filterType = AdsTestUtils.getAdmob_fil(mContext);
        if (isTop) {
            // The collapsible extra takes "top" or "bottom" to tell AdMob which edge the expanded
            // banner anchors to.
            extras.putString("collapsible", "top");
        } else {
            extras.putString("collapsible", "bottom");
        }
        // A fresh random UUID is used for each request, so no two collapsible requests share an
        // id.
        extras.putString("collapsible_request_id", UUID.randomUUID().toString());
        if (filterType.contains("MA")) {
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        } else {
            extras.putString("max_ad_content_rating", filterType);
            return new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
    }


    public static List<String> getTestDevice(Context mContext) {
        // The hashed ANDROID_ID, upper-cased MD5 hex, is the form AdMob expects when registering
        // the current device as a test device.
        String android_id = Settings.Secure.getString(mContext.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // md5 returns lower-case hex, so toUpperCase is needed to match that form. On the
        // NoSuchAlgorithmException path md5 returns "", and the list then holds an empty id.
        String deviceId = md5(android_id).toUpperCase();
        return Collections.singletonList(deviceId);
    }

    public static String md5(final String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = java.security.MessageDigest.getInstance("MD5");
            // getBytes uses the platform default charset, so the hash depends on that encoding for
            // non-ASCII input.
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();
            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF turns the signed byte into 0..255 before hex conversion;
                // without it, a byte such as -1 would give "ffffffff" instead of "ff".
                String h = Integer.toHexString(0xFF & aMessageDigest);
                // Pads to two digits so every byte adds exactly two characters. For example, byte
                // 0x0A gives "a", which becomes "0a", and 16 bytes always give 32 hex characters.
                while (h.length() < 2) {
                    h = "0" + h;
                }
                hexString.append(h);
            }
            return hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            logs("NoSuchAlgorithmException", e.getMessage());
        }
        // Reached only when MD5 is unavailable; callers get an empty string rather than an
        // exception.
        return "";
    }

    public static String[] getBannerHomeAds(Context mContext) {
        // In test mode each ad getter returns a single AdMob public sample unit id for its format.
        // Live mode returns whatever array LoggerSync holds, which may have several ids.
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        } else {
            return LoggerSync.getAdmob_banner_home0(mContext);
        }
    }

    public static String[] getBannerOtherAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        } else {
            return LoggerSync.getadmob_banner_other1(mContext);
        }
    }

    public static String[] getBannerExitAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        } else {
            return LoggerSync.getAdmob_banner_exit2(mContext);
        }
    }

    public static String[] getNativeTopHomeAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        } else {
            return LoggerSync.getAdmob_native_tophome3(mContext);
        }
    }

    public static String[] getNativeBottomHomeAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/2247696110"};
        } else {
            return LoggerSync.getAdmob_native_bottomhome4(mContext);
        }
    }

    public static String[] getNativeExitAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        } else {
            return LoggerSync.getAdmob_native_setting5(mContext);
        }
    }

    public static String[] getNativeOtherAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        } else {
            return LoggerSync.getAdmob_native_other6(mContext);
        }
    }

    public static String[] getNativeOnboardingAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        } else {
            return LoggerSync.getAdmob_new12(mContext);
        }
    }

    public static String[] getNativeSplashAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        } else {
            // Live mode reads the same LoggerSync slot as getNativeBottomHomeAds.
            return LoggerSync.getAdmob_native_bottomhome4(mContext);
        }
    }

    public static String[] getPopInAppAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        } else {
            return LoggerSync.getAdmob_popup_inapp8(mContext);
        }
    }

    public static String[] getPopInAppExitAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/8691691433"};
        } else {
            return LoggerSync.getAdmob_popup_exit9(mContext);
        }
    }

    public static String[] getPopInAppDetailAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        } else {
            return LoggerSync.getAdmob_popup_detail11(mContext);
        }
    }

    public static String[] getPopOpenAds(Context mContext) {
        if (isAdsTest) {
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        } else {
            return LoggerSync.getAdmob_popup_openapp7(mContext);
        }
    }


    public static String[] getAdmobAppOpenBeta(Context mContext) {
        if (isAdsTest) {
            // The concatenation yields the test app-open unit id, ending in 9257395921.
            return new String[]{"ca-app-pub-3940256099942544/925739592"+"1"};
        } else {
            return LoggerSync.getAdmobAppOpenBeta(mContext);
        }
    }

    public static String getRewardAdsId(Context mContext) {
        if (isAdsTest) {
            return "ca-app-pub-3940256099942544/5224354917";
        } else {
            // Only the first configured id is used, so the live reward array must hold at least
            // one element.
            return LoggerSync.getAdmob_reward10(mContext)[0];
        }
    }

    public static int[] getFlagAds(Context mContext) {
        if (isAdsTest) {
            // Test mode enables all 14 slots. The getOther_* methods below index this array at
            // positions 0 to 11, and a value of 0 disables that slot.
            return new int[]{
                    1,
                    1,
                    1,
                    1,
                    1,
                    1,
                    1,
                    1,
                    1,
                    1,
                    1,
                    1,
                    1,
                    1};
        } else {
            return LoggerSync.getFlag_ads_10(mContext);
        }
    }

    public static int getTimedelay_app_open_ads(Context mContext) {
        if (isAdsTest) {
            // Test-mode constants throughout the class are fixed numbers; their units are whatever
            // the callers of each getter assume.
            return 240;
        } else {
            return LoggerSync.getTimedelay_app_open_ads(mContext);
        }
    }

    public static int getShowFullOpenType(Context mContext) {
        if (isAdsTest) {
            // 3 is the value that makes both getAllCaseShowOpenBeta and getAllCaseShowInterSplash
            // true, so test mode enables both splash paths.
            return 3;
        } else {
            return LoggerSync.getShowFullOpenType(mContext);
        }
    }

    public static int getTimedelay_appopen_resume(Context mContext) {
        if (isAdsTest) {
            return 2;
        } else {
            return LoggerSync.getTimedelay_appopen_resume(mContext);
        }
    }

    public static String getAdmob_fil(Context mContext) {
        // Any exception while loading AppInfo, a null AppInfo, or a null filter value all fall
        // back to "T".
        try {
            AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
            if (appInfo != null && appInfo.getAdmob_fil() != null) {
                return appInfo.getAdmob_fil();
            }
        } catch (Exception e) {

        }
        return "T";
    }

    public static long getTimedelay_myserver(Context mContext) {
        if (isAdsTest) {
            return 2000L;
        } else {
            return LoggerSync.getTimedelay_myserver(mContext);
        }
    }

    public static long getTimedelay_firebase(Context mContext) {
        if (isAdsTest) {
            return 3000L;
        } else {
            return LoggerSync.getTimedelay_firebase(mContext);
        }
    }

    public static int getIsmyads(Context mContext) {
        // Test mode always reports 0.
        if (isAdsTest) {
            return 0;
        } else {
            try {
                AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
                // Only positive stored values are returned; zero, negative, missing data or an
                // exception all give 0.
                if (appInfo != null && appInfo.getIsmyads() > 0) {
                    return appInfo.getIsmyads();
                }
            } catch (Exception e) {

            }
            return 0;
        }
    }

    public static boolean isInAppPurchase(Context mContext) {
        // Not tied to the test flag: the purchase state comes from LoggerSync in both modes.
        return LoggerSync.getInAppPurchase(mContext);
    }

    public static void setInAppPurchase(Context mContext, boolean isInApp) {
        LoggerSync.setInAppPurchase(mContext, isInApp);
    }

    public static boolean isFoceShowOpenBetaByApp(Context mContext) {
        // The default is 1, so the flag reads true until setFoceShowOpenBetaByApp(false) stores 0.
        return AppPreferences.getInstance(mContext).getIntData("FoceShowOpenBetaByApp", 1) == 1;
    }

    public static void setFoceShowOpenBetaByApp(Context mContext, boolean isFoceShowOpenBeta) {
        AppPreferences.getInstance(mContext).storeInt("FoceShowOpenBetaByApp", isFoceShowOpenBeta ? 1 : 0);
    }

    public static long getAdssplash_delay(Context mContext) {
        if (isAdsTest) {
            return 700;
        } else {
            return LoggerSync.getAdssplash_delay(mContext);
        }
    }

    public static boolean getIsforceupdate(Context mContext) {
        if (isAdsTest) {
            return false;
        } else {
            return LoggerSync.getIsforceupdate(mContext);
        }
    }

    public static boolean getIs_show_ui_update(Context mContext) {
        if (isAdsTest) {
            return false;
        } else {
            return LoggerSync.getIs_show_ui_update(mContext);
        }
    }

    public static long getTime_reload_api(Context mContext) {
        if (isAdsTest) {
            return 10;
        } else {
            return LoggerSync.getTime_reload_api(mContext);
        }
    }

    public static boolean runningOnMainThread() {
        // True only when called on the thread owned by the main Looper.
        return Looper.getMainLooper().getThread() == Thread.currentThread();
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            // getPackageGids throws NameNotFoundException when the package is unknown to the
            // PackageManager, and that exception is the signal for "not installed".
            packageManager.getPackageGids(packageName);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isFacebookAppInstalled(PackageManager packageManager) {
        // All four package names are checked with no early return, so each one that is installed
        // gets its own log line. The result is true if at least one exists.
        boolean check = false;
        try {
            if (isPackageInstalled("com.facebook.katana", packageManager)) {
                logs("isFacebookApp", "com.facebook.katana");
                check = true;
            }
            if (isPackageInstalled("com.facebook.mlite", packageManager)) {
                logs("isFacebookApp", "com.facebook.mlite");
                check = true;
            }
            if (isPackageInstalled("com.facebook.orca", packageManager)) {
                logs("isFacebookApp", "com.facebook.orca");
                check = true;
            }
            if (isPackageInstalled("com.facebook.lite", packageManager)) {
                logs("isFacebookApp", "com.facebook.lite");
                check = true;
            }
        } catch (Exception e) {
            // Any other exception during the checks discards earlier matches and reports false.
            check = false;
        }
        return check;
    }


    public static String getMsgRateAppNotGood(Context mContext) {
        // The "<n/>" and "<n>" markers are plain text and are not Android HTML tags, so the
        // receiving view or caller must interpret them. The strings come from resources in the
        // context's current locale.
        return "<n/>" + mContext.getString(R.string.lbl_des_not_good) + ". " + "<n><n/>" + mContext.getString(R.string.lbl_des_not_good_2);
    }

    public static String getMsgRateAppNormal(Context mContext) {
        return "<n/>" + mContext.getString(R.string.lbl_des_normal) + ". " + "<n><n/>" + mContext.getString(R.string.lbl_des_normal_2) + "<n>";
    }

    public static String getMsgRateAppGood(Context mContext) {
        return "<n/>" + mContext.getString(R.string.lbl_des_good) + ". " + "<n><n/>" + mContext.getString(R.string.lbl_des_good_2) + "." + "<n>";
    }

    public static boolean isRateAppDisable(Context mContext) {
        // The default is 0, so rating stays enabled until setRateAppDisable(true) is called.
        return AppPreferences.getInstance(mContext).getIntData("RateAppDisable", 0) == 1;
    }

    public static void setRateAppDisable(Context mContext, boolean disable) {
        AppPreferences.getInstance(mContext).storeInt("RateAppDisable", disable ? 1 : 0);
    }


    public static boolean getIs_show_exit_dlg(Context mContext) {
        // In test mode both exit-dialog getters return true, so the exit dialog and its ads are
        // shown.
        if (AdsTestUtils.isIsAdsTest()) {
            return true;
        } else {
            return LoggerSync.getIs_show_exit_dlg(mContext);
        }
    }

    public static boolean getIs_show_exit_ads(Context mContext) {
        if (AdsTestUtils.isIsAdsTest()) {
            return true;
        } else {
            return LoggerSync.getIs_show_exit_ads(mContext);
        }
    }


    public static int getIsNormalPopinapp(Context mContext) {
        if (isAdsTest) {
            return 0;
        } else {
            return LoggerSync.getIsNormalPopinapp(mContext);
        }
    }


    public static long getTime_reset_click_ads(Context mContext) {
        if (isAdsTest) {
            return 10;
        } else {
            return LoggerSync.getTime_reset_click_ads(mContext);
        }
    }

    public static int getCount_click_ads(Context mContext) {
        if (isAdsTest) {
            return 5;
        } else {
            return LoggerSync.getCount_click_ads(mContext);
        }
    }

    public static String getTime_server_current(Context mContext) {
        if (isAdsTest) {
            return "20210225";
        } else {
            return LoggerSync.getTime_server_current(mContext);
        }
    }

    public static void updateClickAds(Context mContext) {
        // Debounce: a click within 2500 ms of the last counted one is ignored entirely. Because
        // checkTimeResetIfNeed sets timeClick to now, each accepted click restarts that 2.5 s gap.
        if (System.currentTimeMillis() - timeClick > 2500) {
            if (mContext != null) {
                // Must run before reading the counter, so an expired window or a changed server
                // date zeroes the count first.
                checkTimeResetIfNeed(mContext);
                int localCountClick = getCountClickLocal(mContext);
                logs("onAdClicked", " >> " + localCountClick);
                // When the count has reached the limit it is not incremented. Instead the window
                // start moves to now, so the lockout lasts a full reset period from the latest
                // click. For example, with a limit of 5, clicks one to five raise the count from 0
                // to 5, and the sixth click only restarts the window.
                if (localCountClick >= getCount_click_ads(mContext)) {
                    setTimeResetClickLocal(mContext, System.currentTimeMillis());
                    // Storing the current server date here keeps the date check in
                    // checkTimeResetIfNeed from clearing the counter early during the lockout.
                    setTimeLocalString(mContext, getTime_server_current(mContext));
                } else {
                    localCountClick += 1;
                    setCountClickLocal(mContext, localCountClick);
                }
            }
        }
    }

    public static void updateClickOpenBeta(Context mContext) {
        // Same flow as updateClickAds, but on the separate open-beta counter. It shares timeClick
        // and the reset time, so a click on either path delays and resets both.
        if (System.currentTimeMillis() - timeClick > 2500) {
            if (mContext != null) {
                checkTimeResetIfNeed(mContext);
                int localCountClick = getCountClickOpenBeta(mContext);
                logs("onAdOpenClicked", " >> " + localCountClick);
                if (localCountClick >= getCount_click_openbeta(mContext)) {
                    setTimeResetClickLocal(mContext, System.currentTimeMillis());
                    setTimeLocalString(mContext, getTime_server_current(mContext));
                } else {
                    localCountClick += 1;
                    setCountClickOpenBeta(mContext, localCountClick);
                }
            }
        }
    }

    private static long getTimeResetClickLocal(Context mContext) {
        // Millis of the last window start; 0 until the first reset, which makes the first check
        // always see an expired window.
        return AppPreferences.getInstance(mContext).getLongData("time_reset_click_local", 0);
    }

    private static void setTimeResetClickLocal(Context mContext, long time) {
        AppPreferences.getInstance(mContext).storeLong("time_reset_click_local", time);
    }

    private static int getCountClickLocal(Context mContext) {
        return AppPreferences.getInstance(mContext).getIntData("count_click_local", 0);
    }

    private static void setCountClickLocal(Context mContext, int count) {
        AppPreferences.getInstance(mContext).storeInt("count_click_local", count);
    }

    /**
     * Read-only check for callers: it returns false at or above the limit and does not run
     * checkTimeResetIfNeed. A stale count therefore stays blocking until the next click triggers a
     * reset.
     */
    public static boolean isCheckCountClickAvaiable(Context mContext) {
        if (mContext == null) return false;
        int localCountClick = getCountClickLocal(mContext);
        return localCountClick < getCount_click_ads(mContext);
    }

    private static String getTimeLocalString(Context mContext) {
        // The default "20200101" differs from the test-mode server date, so the first check in
        // test mode always resets the counters.
        return AppPreferences.getInstance(mContext).getStringData("time_server_local", "20200101");
    }

    private static void setTimeLocalString(Context mContext, String serverTime) {
        AppPreferences.getInstance(mContext).storeString("time_server_local", serverTime);
    }

    public static void checkTimeResetIfNeed(Context mContext) {
        // Updating timeClick here gives the debounce in both update methods its reference point.
        timeClick = System.currentTimeMillis();
        // The reset period is in minutes and converted to millis. For example, a period of 10
        // gives 600000 ms; if the last reset was 660000 ms ago, interval is 60000, which is above
        // 0, so the window has expired.
        long interval = (timeClick - getTimeResetClickLocal(mContext)) - (getTime_reset_click_ads(mContext) * 60000);
        // The dates are compared as exact strings, so any change in the server date, forward or
        // back, forces a reset.
        boolean isSameServerTime = getTime_server_current(mContext).contentEquals(getTimeLocalString(mContext));
        // Either condition clears both click counters together and starts a new window at the
        // current time and server date.
        if (interval > 0 || !isSameServerTime) {
            setTimeResetClickLocal(mContext, System.currentTimeMillis());
            setCountClickLocal(mContext, 0);
            setCountClickOpenBeta(mContext, 0);
            setTimeLocalString(mContext, getTime_server_current(mContext));
            logs("checkTimeResetIfNeed");
        }
    }

    public static long getTimedelay_openbeta(Context mContext) {
        if (isAdsTest) {
            return 2000;
        } else {
            return LoggerSync.getTimedelay_openbeta(mContext);
        }
    }

    public static boolean isOnApplovinOpenSplash(Context mContext) {
        if (isAdsTest) {
            return true;
        } else {
            try {
                AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
                // In live mode this is true only when the stored debug value is positive; any
                // exception reads as false.
                if (appInfo != null && appInfo.getDebug() > 0) {
                    return true;
                }
            } catch (Exception e) {
                return false;
            }
            return false;
        }
    }

    public static int getCount_click_openbeta(Context mContext) {
        if (isAdsTest) {
            return 5;
        } else {
            return LoggerSync.getCount_click_ads(mContext);
        }
    }


    private static int getCountClickOpenBeta(Context mContext) {
        return AppPreferences.getInstance(mContext).getIntData("count_click_openbeta", 0);
    }

    private static void setCountClickOpenBeta(Context mContext, int count) {
        AppPreferences.getInstance(mContext).storeInt("count_click_openbeta", count);
    }


    public static int getIs_showfirst_openbeta(Context mContext) {
        if (isAdsTest) {
            return 0;
        } else {
            return LoggerSync.getIs_showfirst_openbeta(mContext);
        }
    }

    public static int getCountShowOpenBeta(Context mContext) {
        // Counts only change through setCountShowOpenBeta; this class never increments them
        // itself.
        return AppPreferences.getInstance(mContext).getIntData("count_show_openbeta", 0);
    }

    public static void setCountShowOpenBeta(Context mContext, int count) {
        AppPreferences.getInstance(mContext).storeInt("count_show_openbeta", count);
    }

    public static boolean isUsingApplovinNetwork(Context mContext) {
        // Unlike the other AppInfo readers, there is no null check or exception guard around
        // getUapps here.
        return AppPreferences.getInstance(mContext).getUapps().getShortcut() > 0;
    }


    //For Other Apps

    public static String[] getOther_banner_home0(Context mContext) {
        // Each getOther_* method reads one slot of getFlagAds. A flag of 0 yields an array holding
        // one empty string rather than an empty array, so callers still get index 0. In test mode
        // every slot is 1, so the id is always returned.
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[0] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"};
        }
    }

    public static String[] getOther_banner_other1(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[1] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }

    public static String[] getOther_banner_exit2(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[2] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }

    public static String[] getOther_popup_inapp8(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        // The flag indices used here follow the trailing number in each method name, not the order
        // of the methods.
        if (getFlagAds[8] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }

    public static String[] getOther_popup_detail11(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[11] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }

    public static String[] getOther_popup_openapp7(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[7] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }


    public static String[] getOther_popup_exit9(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[9] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }

    public static String[] getOther_reward10(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[10] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }

    public static String[] getOther_native_tophome3(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[3] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c258o1o66be99999"
            };
        }
    }

    public static String[] getOther_native_bottomhome4(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[4] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }

    public static String[] getOther_native_other6(Context mContext) {
        int[] getFlagAds = AdsTestUtils.getFlagAds(mContext);
        if (getFlagAds[6] == 0) {
            return new String[]{
                    ""
            };
        } else {
            return new String[]{
                    "c25809a66be99999"
            };
        }
    }

    //0: not show 1:Show new 2: Show old
    public static int getCheckCaseShowPopupCDO(Context mContext) {
        // The raw install timestamp is read only for the log line; the decision uses the minute
        // count and the threshold below.
        long timeinstall = AppPreferences.getInstance(mContext).getLongData("NewUserInstallApp", 0);
        long minutesSinceInstall = getNewUserInstallApp(mContext);
        long timeAfterInstall = getTimeAfterInstall(mContext);
        logs("dateInstall: " + timeinstall + " installApp: " + minutesSinceInstall + " timeInstall: " + timeAfterInstall);
        // getTimePopShow returns 0 when the value is missing, non-positive or fails to load, so
        // only a positive configured value suppresses the popup. Otherwise the result depends on
        // install age: for example, 90 minutes since install with a threshold of 60 returns 2, and
        // 30 minutes returns 1.
        if (getTimePopShow(mContext) == 0) {
            if (minutesSinceInstall > timeAfterInstall) {
                return 2;
            } else {
                return 1;
            }
        } else {
            return 0;
        }
    }

    //Phút đ cài 1 app mới
    public static long getNewUserInstallApp(Context mContext) {
        // The stored value is in epoch seconds, so current millis are cut to seconds before
        // subtracting, and the difference is divided by 60 to give whole minutes. If
        // initNewUserInstallApp never ran, the stored 0 makes this the number of minutes since the
        // epoch.
        long timeInstall = AppPreferences.getInstance(mContext).getLongData("NewUserInstallApp", 0);
        long CheckTime = (System.currentTimeMillis() / 1000L - timeInstall) / 60L;
        logs("CheckTime: " + CheckTime + " timeInstall: " + timeInstall);
        return CheckTime;
    }

    public static void setNewUserInstallApp(Context mContext, long timeinstall) {
        AppPreferences.getInstance(mContext).storeLong("NewUserInstallApp", timeinstall);
    }

    public static void initNewUserInstallApp(Context mContext) {
        // Writes only when nothing positive is stored, so repeated calls keep the first recorded
        // install time.
        if (AppPreferences.getInstance(mContext).getLongData("NewUserInstallApp", 0) <= 0) {
            setNewUserInstallApp(mContext, System.currentTimeMillis() / 1000L);
        }
    }

    public static int getTimePopShow(Context mContext) {
        try {
            AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
            // Only positive configured values pass; anything else, including a failure to load,
            // reads as 0.
            if (appInfo != null && appInfo.getTimepopshow() > 0) {
                return appInfo.getTimepopshow();
            }
        } catch (Exception e) {
        }

        return 0;
    }

    //Số phút sau ngày cài đặt app mới phải được show gói
    public static int getTimeAfterInstall(Context mContext) {
        try {
            AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
            if (appInfo != null && appInfo.getTimeafterintall() > 0) {
                // Falls back to 1 minute when the configured value is missing or not positive.
                return appInfo.getTimeafterintall();
            }
        } catch (Exception e) {
        }

        return 1;
    }

    public static long getAdsshow_delay(Context mContext) {
        if (isAdsTest) {
            return 1000;
        } else {
            return LoggerSync.getAdsshow_delay(mContext);
        }
    }

    public static int getAdstime_delay(Context mContext) {
        if (isAdsTest) {
            return 2;
        } else {
            return LoggerSync.getAdstime_delay(mContext);
        }
    }

    /**
     * Test-mode values from here on are fixed constants, chosen without regard to the remote
     * configuration.
     */
    public static int getCheck_appopen_resume(Context mContext) {
        if (isAdsTest) {
            return 1;
        } else {
            return LoggerSync.getCheck_appopen_resume(mContext);
        }
    }

    public static int getCount_discard(Context mContext) {
        if (isAdsTest) {
            return 1;
        } else {
            return LoggerSync.getCount_discard(mContext);
        }
    }

    public static int getCount_editor(Context mContext) {
        if (isAdsTest) {
            return 2;
        } else {
            return LoggerSync.getCount_editor(mContext);
        }
    }

    public static int getCount_preview_back(Context mContext) {
        if (isAdsTest) {
            return 2;
        } else {
            return LoggerSync.getCount_preview_back(mContext);
        }
    }

    public static int getCount_preview_camera(Context mContext) {
        if (isAdsTest) {
            return 1;
        } else {
            return LoggerSync.getCount_preview_camera(mContext);
        }
    }

    public static int getSplash_delay(Context mContext) {
        if (isAdsTest) {
            return 9;
        } else {
            return LoggerSync.getSplash_delay(mContext);
        }
    }

    public static boolean checkUserConsent(Context mContext) {
        // Consent is stored as an int; only 1 means granted, and the default 0 means not granted.
        int userConsent = AppPreferences.getInstance(mContext).getIntData("CheckUserConsent", 0);
        return userConsent == 1;
    }

    public static void setUserConsent(Context mContext, boolean isConsent) {
        AppPreferences.getInstance(mContext).storeInt("CheckUserConsent", isConsent ? 1 : 0);
    }


    public static boolean isForceShowConsent(Context mContext) {
        if (isAdsTest) {
            // Test mode always forces the consent flow. In live mode it is forced only when
            // AppInfo exists with a non-null pack id and its isservices value equals 1.
            return true;
        }
        AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
        if (appInfo != null && appInfo.getPackId() != null) {
            return appInfo.getIsservices() == 1;
        } else {
            return false;
        }
    }

    public static int isShowChooseLanguage(Context mContext) {
        AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
        // With configuration present, the value is whichever LoggerSync field is called below.
        // Without it, the default is 1 here and 0 in the three similar methods that follow.
        if (appInfo != null && appInfo.getPackId() != null) {
            return LoggerSync.getRm_count_show_popup_search(mContext);
        } else {
            return 1;
        }
    }

    public static int isShowOnBoarding(Context mContext) {
        AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
        if (appInfo != null && appInfo.getPackId() != null) {
            return LoggerSync.getRm_count_show_popup_detail(mContext);
        } else {
            return 0;
        }
    }

    public static int isShowBtnBackinLanguage(Context mContext) {
        AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
        if (appInfo != null && appInfo.getPackId() != null) {
            return LoggerSync.getRm_type_data_source(mContext);
        } else {
            return 0;
        }
    }

    public static int isShowInterLanguage(Context mContext) {
        AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
        if (appInfo != null && appInfo.getPackId() != null) {
            return LoggerSync.getRm_count_show_popup_radar(mContext);
        } else {
            return 0;
        }
    }


    public static boolean getAllCaseShowOpenBeta() {
        // Types 2 and 3 enable the open-beta path, and types 1 and 3 enable the inter-splash path,
        // so 3 turns both on. Each method reads the type twice through the global AppContext,
        // which must be initialised before these are called.
        return ((getShowFullOpenType(AppContext.get().getContext()) == 2) || (getShowFullOpenType(AppContext.get().getContext()) == 3));
    }

    public static boolean getAllCaseShowInterSplash() {
        return ((getShowFullOpenType(AppContext.get().getContext()) == 1) || (getShowFullOpenType(AppContext.get().getContext()) == 3));
    }

    public static boolean getCaseShowOnlyOpenBeta() {
        return (getShowFullOpenType(AppContext.get().getContext()) == 2);
    }

    public static boolean checkIsShowAppOpenorInterSplash() {
        // True while either an app-open ad or the splash interstitial is showing, so callers can
        // avoid stacking a second full-screen ad.
        return AppOpenManager.isIsShowingAds()|| InterSplashManager.getInstance().getInterSplashShowed();
    }

    public static int checkCountShowLanguageNews(Context mContext){
        AppInfo appInfo = AppPreferences.getInstance(mContext).getUapps();
        if (appInfo != null && appInfo.getPackId() != null) {
            // Returns the raw isservices value when configuration exists, and 2 when it does not.
            return  appInfo.getIsservices();
        } else {
            return 2;
        }
    }

    /**
     * 27 EU members plus GB, stored as upper-case ISO 3166 alpha-2 codes for exact matching.
     */
    private static final List<String> EU_COUNTRY_CODES =
            Arrays.asList(
                    "AT", // AUSTRIA
                    "BE", // BELGIUM
                    "BG", // BULGARIA
                    "CY", // CYPRUS
                    "CZ", // CZECH REPUBLIC
                    "DE", // GERMANY
                    "DK", // DENMARK
                    "EE", // ESTONIA
                    "ES", // SPAIN
                    "FI", // FINLAND
                    "FR", // FRANCE
                    "GR", // GREECE
                    "HR", // CROATIA
                    "HU", // HUNGARY
                    "IE", // IRELAND
                    "IT", // ITALY
                    "LT", // LITHUANIA
                    "LU", // LUXEMBOURG
                    "LV", // LATVIA
                    "MT", // MALTA
                    "NL", // NETHERLANDS
                    "PL", // POLAND
                    "PT", // PORTUGAL
                    "RO", // ROMANIA
                    "SE", // SWEDEN
                    "SI", // SLOVENIA
                    "SK", // SLOVAKIA
                    "GB"); // UNITED KINGDOM

    public static boolean isNetworkCountryInEU(Context context) {
        final TelephonyManager manager =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // getNetworkCountryIso returns a lower-case code, or an empty string when there is no
        // registered network. The empty string is never in the list, so that case reads as outside
        // the EU.
        final String userCountry = manager.getNetworkCountryIso();
        // Upper-casing is required because the list holds upper-case codes; without it, "de" would
        // never match "DE".
        return EU_COUNTRY_CODES.contains(userCountry.toUpperCase());
    }

    public static boolean isIsAdsTest() {
        return isAdsTest;
    }

    public static void setIsAdsTest(boolean isAdsTest) {
        // Switching the flag changes, for the whole process, which values every getter returns and
        // whether logs are written.
        AdsTestUtils.isAdsTest = isAdsTest;
    }
}
