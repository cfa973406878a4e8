/*
 * Supplies the AdMob request setup and the ad timing and placement values. Each gated getter
 * returns a fixed value while the shared static test flag is set, and otherwise delegates to
 * LoggerSync or to values stored through AppPreferences. The flag starts true, so
 * setIsAdsTest(false) must be called before the getters return real values. The class also keeps
 * an ad-click counter in preferences. checkTimeResetIfNeed zeroes it when the configured window
 * has passed or the server date string differs from the stored one, and isCheckCountClickAvaiable
 * compares the counter with the allowed count.
 */
package com.core.adslib.sdk.openbeta;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;

import com.core.support.baselib.LoggerSync;
import com.core.support.baselib.AppInfo;
import com.core.support.baselib.AppPreferences;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Collections;
import java.util.List;

public class AdsTestUtils {
    /**
     * Defaults to true, so until setIsAdsTest(false) runs, every gated getter returns its fixed
     * test value and logs writes output.
     */
    private static boolean isAdsTest = true;


    /**
     * Writes at error level only while the test flag is set; otherwise the message is dropped.
     */
    public static void logs(String tag, String msg) {
        if (isAdsTest)
            Log.e(tag, msg);
    }


    public static void logs(String msg) {
        if (isAdsTest)
            Log.e("AdsUtils", msg);
    }

    public static void setIsAdsTest(boolean isAdsTest) {
        AdsTestUtils.isAdsTest = isAdsTest;
    }

    public static boolean isIsAdsTest() {
        return isAdsTest;
    }

    /**
     * In test mode this first installs a global RequestConfiguration naming this device as a test
     * device, which applies to every later request made through MobileAds, not only this one. The
     * stored content filter is then attached as the max_ad_content_rating network extra.
     */
    public static AdRequest getDefaultAdRequest(Context context) {
        if (isAdsTest) {
            RequestConfiguration requestConfiguration =
                    new RequestConfiguration.Builder().setTestDeviceIds(getTestDevice(context)).build();
            MobileAds.setRequestConfiguration(requestConfiguration);
        }
        Bundle extras = new Bundle();
        String admob_fil = getAdmob_fil(context);
        extras.putString("max_ad_content_rating", admob_fil);

        // A filter containing "MA" sends an empty extras bundle, so no rating cap is attached. Any
        // other value, for example "PG", is sent as max_ad_content_rating=PG.
        if (admob_fil.contains("MA")) {
            return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, new Bundle()).build();
        }
        return new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras).build();
    }

    /**
     * Returns a one-element list holding the uppercased MD5 hex of the device's ANDROID_ID.
     */
    public static List<String> getTestDevice(Context context) {
        String deviceID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        return Collections.singletonList(md5(deviceID).toUpperCase());
    }

    /**
     * Hashes the string's bytes in the platform default charset and returns 32 lowercase hex
     * characters. If MD5 is unavailable, it logs the error and returns an empty string.
     */
    public static String md5(String s) {
        try {
            // Create MD5 Hash
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(s.getBytes());
            byte messageDigest[] = digest.digest();

            // Create Hex String
            StringBuilder hexString = new StringBuilder();
            for (byte aMessageDigest : messageDigest) {
                // Masking with 0xFF maps the signed byte to 0..255, so byte -1 becomes 255, which
                // gives "ff". Values below 16 give one digit: 10 gives "a", which the loop pads to
                // "0a".
                StringBuilder h = new StringBuilder(Integer.toHexString(0xFF & aMessageDigest));
                while (h.length() < 2)
                    h.insert(0, "0");
                hexString.append(h);
            }
            return hexString.toString();

        } catch (NoSuchAlgorithmException e) {
            AdsTestUtils.logs("NoSuchAlgorithmException", e.getMessage());
        }
        return "";
    }


    /**
     * This and the ad-unit getters below return a fixed one-element array in test mode and
     * otherwise the array LoggerSync supplies for that placement.
     */
    public static String[] getBannerHomeAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/6300978111"};
        else
            return LoggerSync.getAdmob_banner_home0(context);
    }

    public static String[] getNativeTopHomeAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        else
            return LoggerSync.getAdmob_native_tophome3(context);
    }

    public static String[] getNativeExitAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1044960115"};
        else
            return LoggerSync.getAdmob_native_setting5(context);
    }

    public static String[] getPopInAppAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        else

            return LoggerSync.getAdmob_popup_inapp8(context);
    }

    public static String[] getPopInAppDetailAds(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/1033173712"};
        else
            return LoggerSync.getAdmob_popup_detail11(context);
    }

    public static String[] getAdmobAppOpenBeta(Context context) {
        if (isAdsTest)
            return new String[]{"ca-app-pub-3940256099942544/3419835294"};
        else
            return LoggerSync.getAdmobAppOpenBeta(context);
    }

    /**
     * Test mode sets all fourteen flags to 1; otherwise both the values and the length come from
     * LoggerSync.
     */
    public static int[] getFlagAds(Context context) {
        if (isAdsTest)
            return new int[]{1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1};
        else
            return LoggerSync.getFlag_ads_10(context);
    }

    public static int getTimedelay_app_open_ads(Context context) {
        int timeshow = 240;
        if (isAdsTest)
            return timeshow;
        else
            return LoggerSync.getTimedelay_app_open_ads(context);
    }

    public static int getShowFullOpenType(Context context) {
        if (isAdsTest)
            return 2;
        else
        return LoggerSync.getShowFullOpenType(context);
    }

    public static int getTimedelay_appopen_resume(Context context) {
        if (isAdsTest)
            return 5;
        else
        return LoggerSync.getTimedelay_appopen_resume(context);
    }

    /**
     * Reads the filter from the stored AppInfo config. A missing config, a null filter or any
     * exception during the lookup falls back to "T". This getter ignores the test flag.
     */
    public static String getAdmob_fil(Context context) {
        try {
            AppPreferences preferenceIAPHelper = AppPreferences.getInstance(context);
            AppInfo myconfigs = preferenceIAPHelper.getUapps();
            if (myconfigs != null && myconfigs.getAdmob_fil() != null) {
                return myconfigs.getAdmob_fil();
            }
        } catch (Exception e) {

        }
        return "T";// MA,G,PG,T
    }

    /**
     * Test mode gives 10 * 1000 = 10000, and the firebase getter below gives 3000, both in the
     * milliseconds its comment marks.
     */
    public static long getTimedelay_myserver(Context context) {
        if (isAdsTest)
            return 10 * 1000;
        else
            return LoggerSync.getTimedelay_myserver(context);
    }

    public static long getTimedelay_firebase(Context context) {
        if (isAdsTest)
            return 3 * 1000;
        else
            return LoggerSync.getTimedelay_firebase(context);//ms
    }

    /**
     * Test mode gives 0. Otherwise the stored value is returned only when it is positive, so zero,
     * a negative value, a missing config or a lookup failure all give 0.
     */
    public static int getIsmyads(Context context) {
        if (isAdsTest)
            return 0;
        else
            try {
                AppPreferences preferenceIAPHelper = AppPreferences.getInstance(context);
                AppInfo myconfigs = preferenceIAPHelper.getUapps();
                if (myconfigs != null && myconfigs.getIsmyads() > 0) {
                    return myconfigs.getIsmyads();
                }
            } catch (Exception e) {

            }
        return 0;
    }

    /**
     * This one ignores the test flag and always asks LoggerSync.
     */
    public static boolean isInAppPurchase(Context context) {
        return LoggerSync.getInAppPurchase(context);
    }

    /**
     * Stored as an int; an unset key defaults to 1, so this is true until the flag is stored as
     * false.
     */
    public static boolean isFoceShowOpenBetaByApp(Context context) {
        return AppPreferences.getInstance(context).getIntData("FoceShowOpenBetaByApp", 1) == 1;
    }

    public static void setFoceShowOpenBetaByApp(Context context, boolean isEnable) {
        AppPreferences.getInstance(context).storeInt("FoceShowOpenBetaByApp", isEnable ? 1 : 0);
    }

    public static int getSplash_delay(Context context) {
        if (isAdsTest)
            return 10;
        else
            return LoggerSync.getSplash_delay(context);
    }

    public static long getAdsshow_delay(Context context) {
        if (isAdsTest)
            return 2000;
        else
            return LoggerSync.getAdsshow_delay(context);
    }

    public static int getAdstime_delay(Context context) {
        if (isAdsTest)
            return 1;
        else
            return LoggerSync.getAdstime_delay(context);
    }

    public static int getCheck_appopen_resume(Context context) {
        if (isAdsTest)
            return 1;
        else
            return LoggerSync.getCheck_appopen_resume(context);
    }

    public static long getTime_reload_api(Context context) {
        if (isAdsTest)
            return 10;
        else
            return LoggerSync.getTime_reload_api(context);
    }

    /**
     * getPackageGids throws NameNotFoundException for a package that is not present, so a return
     * without that exception counts as installed.
     */
    public static boolean isPackageInstalled(String packagename, PackageManager pm) {
        try {
            pm.getPackageGids(packagename);
            //is Installed
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            //Not installed
        }
        return false;
    }

    /**
     * Checks four package names and returns true if any is installed. It keeps checking after a
     * hit, so each installed one gets logged. Any other exception gives false.
     */
    public static boolean isFacebookAppInstalled(PackageManager pm) {
        try {
            boolean isFacebookApp = false;
            if (isPackageInstalled("com.facebook.katana", pm)) {
                isFacebookApp = true;
                AdsTestUtils.logs("isFacebookApp", "com.facebook.katana");
            }
            //Check for facebook Messenger Lite
            if (isPackageInstalled("com.facebook.mlite", pm)) {
                isFacebookApp = true;
                AdsTestUtils.logs("isFacebookApp", "com.facebook.mlite");
            }
            //Check for facebook Messenger package
            if (isPackageInstalled("com.facebook.orca", pm)) {
                isFacebookApp = true;
                AdsTestUtils.logs("isFacebookApp", "com.facebook.orca");
            }
            //Check for facebook lite
            if (isPackageInstalled("com.facebook.lite", pm)) {
                isFacebookApp = true;
                AdsTestUtils.logs("isFacebookApp", "com.facebook.lite");
            }

            return isFacebookApp;
        } catch (Exception e) {
        }
        return false;
    }

    public static void setFacebookAppInstalled(Context context,boolean value) {
        AppPreferences.getInstance(context).storeInt("isFacebookApp", value ? 1 : 0);
    }


    public static boolean getIs_show_exit_dlg(Context context) {
        if (AdsTestUtils.isIsAdsTest())
            return true;
        else
            return LoggerSync.getIs_show_exit_dlg(context);
    }

    public static boolean getIs_show_exit_ads(Context context) {
        if (AdsTestUtils.isIsAdsTest())
            return true;
        else
            return LoggerSync.getIs_show_exit_ads(context);
    }

    /**
     * Test value 10, which checkTimeResetIfNeed treats as minutes.
     */
    public static long getTime_reset_click_ads(Context context) {
        if (AdsTestUtils.isIsAdsTest())
            return 10;
        else
            return LoggerSync.getTime_reset_click_ads(context);
    }

    /**
     * Test value 5 is the number of clicks isCheckCountClickAvaiable allows before returning
     * false.
     */
    public static int getCount_click_ads(Context context) {
        if (AdsTestUtils.isIsAdsTest())
            return 5;
        else
            return LoggerSync.getCount_click_ads(context);
    }

    public static String getTime_server_current(Context context) {
        if (AdsTestUtils.isIsAdsTest())
            return "20210225";
        else
            return LoggerSync.getTime_server_current(context);
    }

    /**
     * Time of the most recent checkTimeResetIfNeed call, in epoch milliseconds.
     */
    private static long timeClick;

    private static long getTimeResetClickLocal(Context context) {
        return AppPreferences.getInstance(context).getLongData("time_reset_click_local", 0L);
    }

    private static void setTimeResetClickLocal(Context context, long timeReset) {
        AppPreferences.getInstance(context).storeLong("time_reset_click_local", timeReset);
    }

    private static int getCountClickLocal(Context context) {
        return AppPreferences.getInstance(context).getIntData("count_click_local", 0);
    }

    private static void setCountClickLocal(Context context, int count) {
        AppPreferences.getInstance(context).storeInt("count_click_local", count);
    }

    /**
     * With 4 stored clicks and an allowance of 5 this returns true; at 5 it returns false. A null
     * context returns false before any preference is read.
     */
    public static boolean isCheckCountClickAvaiable(Context context) {
        if (context == null)
            return false;
        int countClick = getCountClickLocal(context);
        int countOption = getCount_click_ads(context);
        return countClick < countOption;
    }

    private static String getTimeLocalString(Context context) {
        return AppPreferences.getInstance(context).getStringData("time_server_local", "20200101");
    }

    private static void setTimeLocalString(Context context, String timeReset) {
        AppPreferences.getInstance(context).storeString("time_server_local", timeReset);
    }

    public static void checkTimeResetIfNeed(Context context) {
        timeClick = System.currentTimeMillis();
        // Converts minutes to milliseconds, so the test value 10 gives 600000.
        long timeOption = getTime_reset_click_ads(context) * 1000 * 60;

        // Positive once more than timeOption milliseconds have passed since the stored reset. For
        // example, with a 600000 window and a reset 700000 ms ago, the value is 100000. A stored
        // time of 0 makes it positive on the first call.
        long timeValue = timeClick - getTimeResetClickLocal(context) - timeOption;
        // Exact string equality, so any change in the server string, including its format, counts
        // as a new day.
        boolean isSameDay = getTime_server_current(context).contentEquals(getTimeLocalString(context));

        if (timeValue > 0 || !isSameDay) {
            // Clears both click counters and stores the current server date, so a later call with
            // the same date resets only after the time window passes.
            setTimeResetClickLocal(context, System.currentTimeMillis());
            setCountClickLocal(context, 0);

            setCountClickOpenBeta(context, 0);
            setTimeLocalString(context, getTime_server_current(context));
            AdsTestUtils.logs("checkTimeResetIfNeed");
        }
    }

    /**
     * Test mode gives 2000 milliseconds; otherwise LoggerSync supplies the value.
     */
    public static long getTimedelay_openbeta(Context context) {
        long timeShow = 2 * 1000;
        if (isAdsTest)
            return timeShow;
        else
            return LoggerSync.getTimedelay_openbeta(context);
    }

    private static void setCountClickOpenBeta(Context context, int count) {
        AppPreferences.getInstance(context).storeInt("count_click_openbeta", count);
    }

    /**
     * Ignores the test flag and always asks LoggerSync.
     */
    public static int getIs_showfirst_openbeta(Context context) {
        return LoggerSync.getIs_showfirst_openbeta(context);
    }

    /**
     * Returns 0 when no count has been stored.
     */
    public static int getCountShowOpenBeta(Context context) {
            return AppPreferences.getInstance(context).getIntData("count_show_openbeta", 0);
    }

    public static void setCountShowOpenBeta(Context context, int value) {
        AppPreferences.getInstance(context).storeInt("count_show_openbeta", value);
    }

    public static void setNewUserInstallApp(Context context,long time) {
        AppPreferences.getInstance(context).storeLong("NewUserInstallApp", time);
    }

    /**
     * Stores the current time in epoch seconds only when no positive value exists, so later calls
     * keep the first recorded time.
     */
    public static void initNewUserInstallApp(Context context) {
        long time = AppPreferences.getInstance(context).getLongData("NewUserInstallApp", 0L);
        if (time <= 0) {
            setNewUserInstallApp(context,System.currentTimeMillis()/1000L);
        }
    }
}
