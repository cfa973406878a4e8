/*
 * Wraps one SharedPreferences file as a lazily created singleton and offers typed get/store
 * helpers, Gson storage of an AppInfo object, a purchase flag and a timestamp check for open ads.
 * It also has static routines that decode AdConfig's encoded endpoint. Writes use apply(), so the
 * in-memory values are visible to later reads right away while the disk write finishes in the
 * background. ConfigFetcher calls getApp3 to build its request URL and stores the fetched AppInfo,
 * config version and first-fetch time here.
 */
package com.core.support.baselib;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

public class AppPreferences {
    private static Activity mActivity;
    private Context mContext;
    public static AppPreferences mInstance;
    public static String prefsName = "datalogs_2906";
    public static String locationKey = "mLocation";
    public static String mVersion = "versionLong2";
    private SharedPreferences prefs;

    public static String mTimer = "mTimer";
    public static String mUapp = "mUapp_data_2906";

    /**
     * The first call fixes the Context kept by the shared instance. Later calls return that same
     * instance and ignore the argument.
     */
    public static AppPreferences getInstance(Context context) {
        if (mInstance == null) {
            mInstance = new AppPreferences(context);
        }

        return mInstance;
    }

    /**
     * Unlike the Context overload, this one replaces the static activity reference on every call,
     * even when the instance already exists.
     */
    public static AppPreferences getInstance(Activity activity) {
        if (mInstance == null) {
            mInstance = new AppPreferences(activity, activity);
        }
        mActivity = activity;
        return mInstance;
    }


    public AppPreferences(Context context) {
        mContext = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public AppPreferences(Activity activity, Context context) {
        mActivity = activity;
        mContext = context;
        prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public void storeString(String key, String value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.apply();
    }

    public String getStringData(String key) {
        return prefs.getString(key, "");
    }

    public String getStringData(String key, String vl) {
        return prefs.getString(key, vl);
    }

    public void storeInt(String key, int value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.apply();
    }

    public int getIntData(String key, int value) {
        return prefs.getInt(key, value);
    }

    public void storeLong(String key, long value) {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.apply();
    }

    public long getLongData(String key) {
        return prefs.getLong(key, 0);
    }

    public long getLongData(String key, long value) {
        return prefs.getLong(key, value);
    }

    /**
     * Serialises the whole object to JSON under the mUapp key, replacing any earlier value;
     * getUapps reads it back.
     */
    public void storeU(AppInfo appInfo) {
        Gson gson = new Gson();
        Type type = new TypeToken<AppInfo>() {
        }.getType();
        String json = gson.toJson(appInfo, type);
        storeString(mUapp, json);
    }

    public AppInfo getUapps() {
        Gson gson = new Gson();
        Type type = new TypeToken<AppInfo>() {
        }.getType();
        // With nothing stored, the default "{}" makes Gson return an AppInfo with no fields set
        // rather than null.
        String json = getStringData(mUapp, "{}");
        return gson.fromJson(json, type);
    }

    /**
     * Decrypt base64-decodes the input and AES-decrypts it with this class's getStZ key, and the
     * plaintext is then base64-decoded twice. A failing step yields an empty string, which the
     * later steps carry through.
     */
    public static String getApp3(String stApp) {
        String stR = ConfigFetcher.Detoken(ConfigFetcher.decrypt(stApp, getStZ()));
        stR = ConfigFetcher.Detoken(stR);
        return stR;
    }

    public static String getStZ() {
        // Produces the key for getApp3, derived from AdConfig.keyPartEncoded rather than the
        // secretKeyEncoded that ConfigFetcher uses.
        return getStApp3(String.valueOf(AdConfig.keyPartEncoded));
    }

    // Base64-decodes twice, swaps the substitution characters, then base64-decodes once
    public static String getStApp3(String stApp) {
        String stR = ConfigFetcher.Detoken(ConfigFetcher.Detoken(stApp));
        stR = stR.replace(String.valueOf(AdConfig.replaceChars[0]), String.valueOf(AdConfig.replaceChars[3]));
        stR = stR.replace(String.valueOf(AdConfig.replaceChars[1]), String.valueOf(AdConfig.replaceChars[4]));
        stR = stR.replace(String.valueOf(AdConfig.replaceChars[2]), String.valueOf(AdConfig.replaceChars[5]));
        stR = ConfigFetcher.Detoken(stR);
        return stR;
    }

    /**
     * Variant with the decoding shifted and a key passed in: one base64 pass before decryption and
     * one after.
     */
    public static String getApp3(String stApp, String key) {
        return ConfigFetcher.Detoken(ConfigFetcher.decrypt(ConfigFetcher.Detoken(stApp), key));
    }

    public boolean getInAppPurchase() {
        // The flag is stored as the int 1 or 0; any other stored number reads as not purchased.
        if (getIntData("InAppPurchase", 0) == 1) {
            return true;
        }
        return false;
    }

    public void storeInAppPurchase(boolean purchase) {
        storeInt("InAppPurchase", purchase ? 1 : 0);
    }

    public long getOpAds() {
        // With nothing stored, the default of 600000 ms is treated as an epoch time, so
        // isShowOpAds sees it as long past and returns true.
        return getLongData("OpAds", 10*60*1000);
    }

    public void storeOpAds(long time) {
        storeLong("OpAds", time);
    }

    public boolean isShowOpAds() {
        long t = System.currentTimeMillis();
        // True only when strictly more than 10 minutes have passed. For a stored time t0, a call
        // at t0 + 600000 ms gives false and one at t0 + 600001 ms gives true.
        if ((t - getOpAds()) > 10 * 60*1000) {
            return true;
        }
        return false;
    }

    public SharedPreferences getPrefs() {
        return prefs;
    }

    public void setPrefs(SharedPreferences prefs) {
        this.prefs = prefs;
    }

}
