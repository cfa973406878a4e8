/*
 * Converts between language codes, native display names and the stored language preference, and
 * builds contexts that use the chosen locale. The preference keeps two values: the chosen language
 * and a marker. setSelectedLanguage always sets the marker to the default_language string. Picking
 * the default entry stores that same string as the language, so the two values become equal. Both
 * setLocale and getSelectedLanguage test for that equality to mean "follow the system".
 */
package com.cyvara.messages.sms.language;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import com.cyvara.messages.sms.R;
import com.cyvara.messages.sms.feature.permission.SharedPreference;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public class LocaleHelper {
    /**
     * Codes use a "lang" or "lang-REGION" form; splitting on "-" gives the language and the region.
     */
    public static final String[] COUNTRY_CODES = {
            "ar", "bn", "cs", "da", "de", "el", "en", "es", "fa", "fi", "fr", "hi", "hr", "hu", "in", "it", "jw", "ja", "ko", "lt", "nb", "ne", "nl", "pl", "pt", "pt-BR", "ro", "ru", "sk", "sl", "sr", "sv", "th", "tl", "tr", "uk", "ur", "vi", "zh", "zh-CN"
    };

    /**
     * This is computed once, at class initialization, from the JVM default locale. For example,
     * English/US gives "en-US", and an empty country gives "en". Later calls to Locale.setDefault
     * do not change it.
     */
    private final static String default_lan = Locale.getDefault().getLanguage() +
            (TextUtils.isEmpty(Locale.getDefault().getCountry()) ? "" :
                    ("-" + Locale.getDefault().getCountry()));

    public static Context setLocale(Context context) {
        return updateResources(context, getLanguage());
    }

    public static String getLanguage() {
        return SharedPreference.INSTANCE.getLanguage(default_lan);
    }

    private static Context updateResources(Context context, String language) {
        Locale locale;
        // When the stored language equals the marker, the system configuration's locale is used
        // and no code is parsed.
        if (language.equals(SharedPreference.INSTANCE.getForDefaultLang(default_lan))) {
            locale = Resources.getSystem().getConfiguration().locale;
        } else {
            // "zh" and "zh-CN" both map to simplified Chinese.
            switch (language) {
                case "zh-CN":
                case "zh":
                    locale = Locale.SIMPLIFIED_CHINESE;
                    break;
                case "zh-rTW":
                    locale = Locale.TRADITIONAL_CHINESE;
                    break;
                default:
                    // For example, "pt-BR" becomes Locale("pt", "BR"), and "fr" becomes
                    // Locale("fr").
                    String[] keys = language.split("-");
                    if (keys.length > 1) {
                        locale = new Locale(keys[0], keys[1]);
                    } else {
                        locale = new Locale(keys[0]);
                    }
                    break;
            }
        }

        // This changes the process-wide default locale, which affects later formatting and display
        // names everywhere in the process.
        Locale.setDefault(locale);

        // The configuration is updated and a new context is built from it. Callers must use the
        // returned context to see the locale.
        Configuration configuration = context.getResources().getConfiguration();
        configuration.setLocale(locale);

        return context.createConfigurationContext(configuration);
    }

    public static String getSelectedLanguage(Context context) {
        String language;

        // The default_language string serves both as the fallback preference value and as the
        // value returned for the default case.
        String defaultLan = context.getString(R.string.default_language);
        if (SharedPreference.INSTANCE.getLanguage(defaultLan)
                .equals(SharedPreference.INSTANCE.getForDefaultLang(defaultLan))) {
            language = context.getString(R.string.default_language);
        } else {
            language = SharedPreference.INSTANCE.getLanguage(defaultLan);
        }

        return language;
    }

    public static void setSelectedLanguage(Context context, String language) {
        SharedPreference.INSTANCE.setLanguage(language);
        SharedPreference.INSTANCE.setForDefaultLang(context.getString(R.string.default_language));
    }

    public static ArrayList<String> getListCountries(Context context) {
        ArrayList<String> listCountries = new ArrayList<>();
        for (String code : COUNTRY_CODES) {
            listCountries.add(getLanguageDisplayByCode(code));
        }
        // The default entry is inserted at index 0 after sorting, so it stays first regardless of
        // its text.
        Collections.sort(listCountries);

        listCountries.add(0, context.getString(R.string.default_language));

        return listCountries;
    }

    /**
     * Each name is the locale's display name in its own language, passed through toDisplayCase.
     * For example, Locale("de") gives "Deutsch".
     */
    public static String getLanguageDisplayByCode(String code) {
        Locale locale;
        String[] codes = code.split("-");
        if (codes.length > 1) {
            locale = new Locale(codes[0], codes[1]);
        } else {
            locale = new Locale(code);
        }

        return toDisplayCase(locale.getDisplayName(locale));
    }

    public static String getLanguageCodeByDisplayName(Context context, String displayName) {
        // The default entry maps to itself, which setSelectedLanguage then stores as the language.
        if (context.getString(R.string.default_language).equalsIgnoreCase(displayName)) {
            return displayName;
        }

        for (String code : COUNTRY_CODES) {
            Locale locale;
            String[] codes = code.split("-");
            if (codes.length > 1) {
                locale = new Locale(codes[0], codes[1]);
            } else {
                locale = new Locale(code);
            }

            // The comparison ignores case, so names altered by toDisplayCase still match their raw
            // display name. If no code matches, "en" is returned.
            if (displayName.equalsIgnoreCase(locale.getDisplayName(locale))) {
                return code;
            }
        }

        return "en";
    }

    /**
     * The first character and each character following a space, apostrophe, hyphen or slash are
     * uppercased, and all others are lowercased. For example, "ENGLISH (UNITED STATES)" becomes
     * "English (united States)", because "(" follows the space and takes the capital.
     */
    public static String toDisplayCase(String s) {
        final String ACTIONABLE_DELIMITERS = " '-/";

        StringBuilder output = new StringBuilder();
        boolean capitaliseNext = true;
        for (char ch : s.toCharArray()) {
            ch = capitaliseNext ?
                    Character.toUpperCase(ch) :
                    Character.toLowerCase(ch);

            output.append(ch);
            // This tests the already-converted character, which is safe because the delimiter
            // characters have no case.
            capitaliseNext = ACTIONABLE_DELIMITERS.indexOf((int) ch) >= 0;
        }

        return output.toString();
    }

}
