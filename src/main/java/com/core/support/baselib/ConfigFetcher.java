/*
 * Fetches remote app configuration over HTTP with Volley and stores the result through
 * AppPreferences. requestConfig builds a query from the package name, network country, first-fetch
 * time, stored config version, installed version code and current Unix time. It decodes the base
 * URL from AdConfig and sends a GET. A long response is AES-decrypted into an AppInfo, which is
 * saved with its version and, on the first success, the fetch time; a short response is parsed
 * only for a version. The base64 and AES helpers are shared with AppPreferences, and results reach
 * the caller through ConfigListener.
 */
package com.core.support.baselib;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.androidnetworking.utils.ParseUtil;
import com.google.gson.JsonSyntaxException;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class ConfigFetcher {

    private Context mContext;
    public static String cachedState = "";

    public ConfigFetcher(Context context) {
        super();
        this.mContext = context;
    }

    public static boolean noProxy() {
        // The request is sent only in debug builds or when the JVM property http.proxyHost is
        // empty or unset. Otherwise requestConfig returns without calling the listener at all.
        return BuildConfig.DEBUG || TextUtils.isEmpty(System.getProperty("http.proxyHost"));
    }


    /**
     * Base64 with default flags, with the bytes turned into a String in the platform charset.
     * Malformed input returns an empty string instead of throwing, so chained calls keep going.
     */
    public static String Detoken(String encoded) {
        try
        {
            byte[] decodedBytes = Base64.decode(encoded,0);
            return new String(decodedBytes);
        }
        catch (Exception e)
        {
        }
        return "";
    }

    /**
     * The input must itself be base64; it is decoded to bytes and then AES/ECB-encrypted with this
     * class's getStZ key. The key's byte length must be 16, 24 or 32, or init throws and an empty
     * string is returned.
     */
    public static String encrypt(String encoded) {
        try
        {

            SecretKeySpec skeySpec = new SecretKeySpec(getStZ().getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec);

            byte[] encrypted = cipher.doFinal(Base64.decode(encoded,0));
            // Base64, the form decrypt reads back.
            return Base64.encodeToString(encrypted, 0);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
        }
        return "";
    }

    /**
     * Inverse of encrypt, with an explicit key: base64-decode, AES/ECB decrypt with PKCS5 padding
     * removed, then bytes to String. A failure at any step prints the exception and returns an
     * empty string.
     */
    public static String decrypt(String encrypted, String key) {
        try
        {

            SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

            cipher.init(Cipher.DECRYPT_MODE, skeySpec);

            byte[] decrypted = cipher.doFinal(Base64.decode(encrypted,0));

            return new String(decrypted);
        }
        catch (Exception e)
        {
            System.out.println(e.toString());
        }
        return "";
    }

    public static int getAppVersionCode(Context context, String packageName) {
        // Falls back to 8 when the name is null or blank or the package is not installed.
        if (ConfigFetcher.isSpace(packageName)) return 8;
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(packageName, 0);
            return pi == null ? 8 : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 8;
        }
    }

    /**
     * True for null, empty or all-whitespace text; for example, "  " gives true and " a" gives
     * false.
     */
    private static boolean isSpace(final String s) {
        if (s == null) return true;
        for (int i = 0, len = s.length(); i < len; ++i) {
            if (!Character.isWhitespace(s.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    public void loadConfig(ConfigListener listenner) {
        AppPreferences.getInstance(this.mContext).getStringData(AppPreferences.locationKey);
        requestConfig(listenner);
    }

    public void requestConfig(ConfigListener listenner) {
        // mTimer holds the first successful fetch time in ms, or 0 until then, so a fresh install
        // sends timeclock=0.
        String stTimer = "" + AppPreferences.getInstance(this.mContext).getLongData(AppPreferences.mTimer);
        long mVs = AppPreferences.getInstance(this.mContext).getLongData(AppPreferences.mVersion);
        // With no stored config version yet (0), the fixed value 20200101 is sent instead.
        if (mVs <= 0) {
            mVs = 20200101;
        }
        String stV = String.valueOf(mVs);
        // Seconds since the epoch; for example, 1700000000123 ms becomes 1700000000.
        String stTime = String.valueOf(System.currentTimeMillis() / 1000);
        String stPackage = this.mContext.getPackageName();
        int stS = getAppVersionCode(this.mContext, stPackage);
        // For example, package com.x, country US, timeclock 0, v 20200101, vs 8 and t 1700000000
        // give ?package=com.x&location=US&timeclock=0&v=20200101&vs=8&t=1700000000. The values are
        // not URL-encoded.
        String query = String.format("?package=%s&location=%s&timeclock=%s&v=%s&vs=%s&t=%s",
                this.mContext.getPackageName(), getCountryCode(this.mContext),
                stTimer, stV, stS, stTime);
        // Decoded from AdConfig.endpointEncoded on each call. The query is appended by plain
        // concatenation, so the decoded base must be a URL that can take a query string directly.
        String stEn = AppPreferences.getApp3(AdConfig.endpointEncoded);
        if (noProxy()) {
            RequestQueue queue = VolleySingleton.getInstance(this.mContext).getRequestQueue();
            StringRequest request = new StringRequest(Request.Method.GET, stEn + query,
                    new Response.Listener<String>() {
                        @Override
                        public void onResponse(final String st) {
                            AdConfig.logs("mE", "onResponse" + st);
                            // Long responses carry the encrypted app config, short ones only a version
                            if (st.length() > 40) {
                                try {
                                    // Decrypted with this class's getStZ key, which differs from
                                    // the key AppPreferences.getApp3 uses to decode the URL.
                                    String decrypt = decrypt(st, getStZ());
                                    AdConfig.logs("mE", "decrypt " + decrypt);
                                    // Any exception from decrypting, parsing or storing lands in
                                    // the catch below, which reports onErrorMessage instead of
                                    // success.
                                    AppInfo uApps = (AppInfo) ParseUtil.getParserFactory().getObject(decrypt, AppInfo.class);

                                    if (uApps != null) {
                                        AppPreferences.getInstance(mContext).storeU(uApps);
                                    }
                                    if (uApps != null && uApps.getVersionCode() > 0) {
                                        AppPreferences.getInstance(mContext).storeLong(AppPreferences.mVersion,
                                                uApps.getVersionCode());
                                    }

                                    // Written only once, on the first successful full config, so
                                    // every later request keeps sending that original time as
                                    // timeclock.
                                    if (AppPreferences.getInstance(mContext).getLongData(AppPreferences.mTimer) <= 0) {
                                        Date dateNow = new Date();
                                        AppPreferences.getInstance(mContext).storeLong(AppPreferences.mTimer,
                                                dateNow.getTime());
                                    }
                                    listenner.onSuccessMessage();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    listenner.onErrorMessage();
                                    AdConfig.logs("mE", "getParserFactory" + e.toString());
                                }
                            } else {
                                // A response of up to 40 characters is parsed as plain JSON, and
                                // only JsonSyntaxException is caught here.
                                VersionResponse resp = null;
                                try {
                                    resp = (VersionResponse) ParseUtil.getParserFactory().getObject(st, VersionResponse.class);
                                    // A null result or a non-positive version leaves the stored
                                    // version unchanged but still counts as success.
                                    if (resp != null && resp.getVersionCode() > 0) {
                                        AdConfig.logs("mE", "vs " + resp.getVersionCode());
                                        AppPreferences.getInstance(mContext).storeLong(AppPreferences.mVersion,
                                                resp.getVersionCode());
                                    }
                                    listenner.onSuccessMessage();

                                } catch (JsonSyntaxException e) {
                                    e.printStackTrace();
                                    listenner.onErrorMessage();
                                }
                            }

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            AdConfig.logs("mE", "VolleyError" + error.getMessage());
                            listenner.onErrorMessage();
                        }
                    }
            );
            // The tag "E" lets code holding the queue cancel this request with cancelAll("E").
            request.setTag("E");
            queue.add(request);
        }
    }

    private Map<String, String> addHeaderApp() {
        Map<String, String> header = new HashMap<>();
        // The token header is the current Unix time in seconds; the version header is added when a
        // stored AppInfo is returned.
        header.put("token", String.valueOf(ConfigFetcher.getTimeNow()));
        if (this.mContext != null && AppPreferences.getInstance(this.mContext).getUapps() != null) {
            header.put("version", "" + AppPreferences.getInstance(this.mContext).getUapps().getVersionCode());
        }

        return header;
    }

    public static String getCountryCode(Context context) {
        try {
            // Uses the mobile network's country ISO code, upper-cased, so "us" becomes "US". An
            // empty value, or any exception such as a missing telephony service, gives "NONE".
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            String countryCodeValue = telephonyManager.getNetworkCountryIso();
            if (TextUtils.isEmpty(countryCodeValue)) {
                countryCodeValue = "NONE";
            } else {
                countryCodeValue = countryCodeValue.toUpperCase();
            }
            return countryCodeValue;
        } catch (Exception e) {
            return "NONE";
        }
    }


    public static String getTimeNowString() {
        // A yyyyMMddHHmm stamp in the default locale and time zone, precise to the minute.
        SimpleDateFormat dateformat = new SimpleDateFormat("yyyyMMddHHmm", Locale.getDefault());
        return millis2String(System.currentTimeMillis(), dateformat);
    }

    public static long getTimeNow() {
        return System.currentTimeMillis() / 1000;
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }

    public static String getId() {
        // The "Android" prefix plus the minute stamp, so ids made within the same minute are
        // equal.
        return "Android" + getTimeNowString();
    }

    public static String getStZ() {
        // Key for encrypt and for response decryption, decoded from AdConfig.secretKeyEncoded on
        // each call.
        return getStApp3(AdConfig.secretKeyEncoded);
    }

    // Base64-decodes once, swaps the substitution characters, then base64-decodes twice
    public static String getStApp3(String stApp) {
        String stR = ConfigFetcher.Detoken(stApp);
        // These swaps depend on the index order of AdConfig.replaceChars, which
        // AppPreferences.getStApp3 also relies on.
        stR = stR.replace(String.valueOf(AdConfig.replaceChars[0]), String.valueOf(AdConfig.replaceChars[3]));
        stR = stR.replace(String.valueOf(AdConfig.replaceChars[1]), String.valueOf(AdConfig.replaceChars[4]));
        stR = stR.replace(String.valueOf(AdConfig.replaceChars[2]), String.valueOf(AdConfig.replaceChars[5]));

        stR = ConfigFetcher.Detoken(ConfigFetcher.Detoken(stR));
        return stR;
    }

}
