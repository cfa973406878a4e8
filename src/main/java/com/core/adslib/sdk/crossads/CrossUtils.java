/*
 * Static helpers for cross-promotion data: building a config URL, Base64 and AES decoding, caching
 * the parsed payload, loading images with Glide and reading version codes. setDataDefault decrypts
 * a bundled string resource with the key from getStZ and parses it. When the result holds ads, it
 * is saved as plain JSON under DATA_PLA, which getDataInfo reads back later. Keys and the base URL
 * come from CrossConst values passed through repeated Base64 decoding and character swaps. All
 * preference access goes through the SharePrefenceUtils singleton.
 */
package com.core.adslib.sdk.crossads;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Base64;
import android.widget.ImageView;

import com.androidnetworking.utils.ParseUtil;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.adslib.R;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CrossUtils {
    /**
     * Builds base?id=&vs=…&t=…&hl=…. id is always empty. vs is always 1, because getAppVersionCode
     * receives a blank package name.
     */
    public static void getConfig(Context context, CrossListenner mListenner) {
        SharePrefenceUtils.initSharePrefenceUtils(context);
        String appid = "";
        StringBuilder urlConfig = new StringBuilder(SharePrefenceUtils.getApp3(CrossConst.mE));
        // Unix time in seconds, not milliseconds.
        long t = System.currentTimeMillis() / 1000;
        int vs = CrossUtils.getAppVersionCode(context, "");
        String language = context.getResources().getConfiguration().locale.getLanguage();
        urlConfig.append("?id=" + appid);
        urlConfig.append("&vs=" + vs);
        urlConfig.append("&t=" + t);
        urlConfig.append("&hl=" + language);
        String url = urlConfig.toString();
        CrossUtils.logs("url = " + url);
    }

    public static void logs(String mess) {
        logs("lg", mess);
    }

    /**
     * The body is empty, so messages passed to logs produce no output.
     */
    public static void logs(String title, String mess) {
    }
    
    /**
     * Serialises the whole payload with Gson and overwrites any earlier DATA_PLA value.
     */
    public static void storeDataInfo(Context ct, CrossRespose entity) {
        String dataPlainText = new Gson().toJson(entity, new TypeToken<CrossRespose>() {
        }.getType());
        SharePrefenceUtils.putStringPref(ct, "DATA_PLA", dataPlainText);
    }

    public static CrossRespose setDataDefault(Context ct) {
        String json = ct.getResources().getString(R.string.data_default_ivatech);
        SharePrefenceUtils.getInstance(ct);
        // The raw encrypted resource is saved under DATA_ENC before decryption, so it is stored
        // even when parsing then fails.
        SharePrefenceUtils.putStringPref(ct, "DATA_ENC", json);
        String decode = CrossUtils.decrypt(json, CrossUtils.getStZ());
        CrossRespose defaultEntity = (CrossRespose) ParseUtil.getParserFactory().getObject(decode, CrossRespose.class);
        boolean isDataOK = true;
        // A null result or an empty adsdata list yields a blank CrossRespose. In that case
        // DATA_PLA keeps its previous value.
        if (defaultEntity == null || defaultEntity.adsdata == null || defaultEntity.adsdata.size() <= 0) {
            isDataOK = false;
            defaultEntity = new CrossRespose();
        }
        if (isDataOK) CrossUtils.storeDataInfo(ct, defaultEntity);
        return defaultEntity;
    }

    public static CrossRespose getDataInfo(Context ct) {
        Gson gson = new Gson();
        Type type = new TypeToken<CrossRespose>() {
        }.getType();
        // Defaults to "{}", so before any store this returns a CrossRespose whose lists are null
        // and whose ints are 0.
        String json = SharePrefenceUtils.getStringPref(ct, "DATA_PLA", "{}");
        return gson.fromJson(json, type);
    }

    /**
     * Decodes Base64 using the platform default charset. Malformed input returns "" instead of
     * throwing.
     */
    public static String Detoken(final String s) {
        try {
            byte[] data = Base64.decode(s, Base64.DEFAULT);
            return new String(data);
        } catch (Exception e) {
            return "";
        }
    }

    /**
     * Uses AES/ECB/PKCS5Padding with the raw bytes of secret as the key, so secret must encode to
     * 16, 24 or 32 bytes. The input must be Base64. Any failure is printed and the method returns
     * "".
     */
    public static String decrypt(String encrypted, String secret) {
        try {
            SecretKeySpec secretKeySpec = new SecretKeySpec(secret.getBytes(), "AES");

            @SuppressLint("GetInstance") Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);

            byte[] decryptedBytes = cipher.doFinal(Base64.decode(encrypted, Base64.DEFAULT));
            return new String(decryptedBytes);
        } catch (Exception exception) {
            System.out.println(exception.toString());
        }
        return "";
    }

    /**
     * Supplies the key that setDataDefault uses to decrypt the bundled resource.
     */
    public static String getStZ() {
        return CrossUtils.getStApp3(CrossConst.mQ);
    }

    /**
     * Decodes once, then applies three single-character replacements in order (mZ[0]→mZ[3],
     * mZ[1]→mZ[4], mZ[2]→mZ[5]), then decodes twice more. Because the replacements run in
     * sequence, a later one also acts on characters produced by an earlier one.
     */
    public static String getStApp3(String ob) {
        return CrossUtils.Detoken(
                CrossUtils.Detoken(
                        CrossUtils.Detoken(ob)
                                .replace(String.valueOf(CrossConst.mZ[0]), String.valueOf(CrossConst.mZ[3]))
                                .replace(String.valueOf(CrossConst.mZ[1]), String.valueOf(CrossConst.mZ[4]))
                                .replace(String.valueOf(CrossConst.mZ[2]), String.valueOf(CrossConst.mZ[5]))
                )
        );
    }

    /**
     * Uses full disk caching and a cross-fade. The same placeholder is shown while loading and on
     * error.
     */
    public static void loadImageGlide(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_default_app)
                .error(R.drawable.ic_default_app)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL))
                .into(imageView);
    }

    /**
     * The corner radius is 40 pixels. Unlike loadImageGlide, no cross-fade or explicit disk cache
     * option is set.
     */
    public static void loadImageGlideRound(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_default_app)
                .error(R.drawable.ic_default_app)
                .transform(new RoundedCorners(40))
                .into(imageView);
    }
    
    public static int getAppVersionCode(Context context, String packageName) {
        // Returns 1 for a null, empty or whitespace-only name, for an unknown package, and for
        // null package info.
        if (isSpace(packageName)) return 1;
        int versionCode = 1;
        try {
            PackageManager pm = context.getPackageManager();
            PackageInfo packageInfo = pm.getPackageInfo(packageName, 0);
            versionCode = packageInfo != null ? packageInfo.versionCode : 1;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    // True for null, empty or whitespace-only text.
    private static boolean isSpace(String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }
}
