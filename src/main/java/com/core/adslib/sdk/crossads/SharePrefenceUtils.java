/*
 * Keeps one lazily created SharedPreferences file named "Cross" behind static string get and put
 * helpers. It also derives the base config URL that CrossUtils.getConfig starts from. getApp3
 * decrypts its input with the key from getStZ, then Base64-decodes the result twice. The singleton
 * is built from the first Context passed to any static method, and later contexts are ignored.
 */
package com.core.adslib.sdk.crossads;

import android.content.Context;
import android.content.SharedPreferences;

public class SharePrefenceUtils {
    private SharedPreferences sharedPreferences;
    private String versionApp = "1";
    /**
     * volatile makes a fully constructed instance visible to threads that skip the synchronized
     * block.
     */
    private static volatile SharePrefenceUtils sharePrefenceUtils;

    /**
     * Calling this constructor directly makes a separate instance that the static helpers never
     * use.
     */
    public SharePrefenceUtils(Context context) {
        this.sharedPreferences = context.getSharedPreferences("Cross", Context.MODE_PRIVATE);
    }

    /**
     * Double-checked locking, so only the first caller creates the instance.
     */
    public static SharePrefenceUtils initSharePrefenceUtils(Context context) {
        if (sharePrefenceUtils == null) {
            synchronized (SharePrefenceUtils.class) {
                if (sharePrefenceUtils == null) {
                    sharePrefenceUtils = new SharePrefenceUtils(context);
                }
            }
        }
        return sharePrefenceUtils;
    }

    public SharedPreferences getSharedPreferences() {
        return sharedPreferences;
    }

    public static SharePrefenceUtils getInstance(Context context) {
        return initSharePrefenceUtils(context);
    }

    public static String getStringPref(Context context, String key, String defaultValue) {
        return getInstance(context).getSharedPreferences().getString(key, defaultValue);
    }

    public static void putStringPref(Context context, String key, String value) {
        SharedPreferences.Editor editor = getInstance(context).getSharedPreferences().edit();
        editor.putString(key, value);
        // apply writes to disk asynchronously, but a read made right after already sees the new
        // value.
        editor.apply();
    }

    /**
     * The steps are AES decryption, then two Base64 decodes. A failure at any step yields "",
     * which passes through the remaining steps and ends as "".
     */
    public static String getApp3(String em) {
        return CrossUtils.Detoken(
                CrossUtils.Detoken(
                        CrossUtils.decrypt(em, getStZ())
                )
        );
    }

    public static String getStZ() {
        return getStApp3(String.valueOf(CrossConst.mW));
    }

    /**
     * Unlike CrossUtils.getStApp3, this runs the swaps after two decodes and then decodes once
     * more, so the two methods give different results for the same input.
     */
    public static String getStApp3(String ob) {
        return CrossUtils.Detoken(
                CrossUtils.Detoken(
                        CrossUtils.Detoken(ob)
                )
                                .replace(String.valueOf(CrossConst.mZ[0]), String.valueOf(CrossConst.mZ[3]))
                                .replace(String.valueOf(CrossConst.mZ[1]), String.valueOf(CrossConst.mZ[4]))
                                .replace(String.valueOf(CrossConst.mZ[2]), String.valueOf(CrossConst.mZ[5]))
        );
    }
}
