/*
 * Keeps one private SharedPreferences file, sms_preference, in a process-wide object holding
 * onboarding flags, the selected and default language, and several display and ad toggles. init
 * must run before any other member. Every getter and setter goes through getSharePreference, which
 * dereferences the stored instance with !! and throws if it is still null. Each setter opens an
 * editor, writes one key and calls apply, so readers see the value at once while the disk write
 * finishes in the background.
 */
package com.cyvara.messages.sms.feature.permission

import android.content.Context
import android.content.SharedPreferences

object SharedPreference {
    /**
     * Set by init and shared by every caller afterwards.
     */
    private var sharedPreferences: SharedPreferences? = null
    /**
     * Key const
     */
    private const val FIRST_OPEN_APP = "KEY_FIRST_OPEN_APP"
    private const val KEY_SHOW_CASE_MAIN = "KEY_SHOW_CASE_MAIN"
    private const val LANGUAGE_SELECTED = "LANGUAGE_SELECTED"
    private const val BANNER_COLLAPSE = "BANNER_COLLAPSE"
    private const val DEFAULT_LANG = "DEFAULT_LANG"
    private const val KEY_SHOW_DIALOG_DIS = "KEY_SHOW_DIALOG_DIS"
    private const val IS_LANGUAGE_ADS_ACT_SHOWED = "IS_LANGUAGE_ADS_ACT_SHOWED"
    private const val IS_SHOW_INTER_ONBOARDING = "IS_SHOW_INTER_ONBOARDING"
    private const val USING_IRONSOURCE = "USING_IRONSOURCE"

    fun init(context: Context) {
        // The file is opened only when isNull reports no stored instance, so later calls with
        // other contexts keep the first instance.
        if (sharedPreferences.isNull()) {
            sharedPreferences = context.getSharedPreferences("sms_preference", Context.MODE_PRIVATE)
        }
    }

    fun getSharePreference() = sharedPreferences!!

    /**
     * Reads false until setFirstOpenApp stores true; no member here resets it.
     */
    fun isFirstOpenApp() = getSharePreference().getBoolean(FIRST_OPEN_APP, false)

    fun setFirstOpenApp() {
        val editor = getSharePreference().edit()
        editor.putBoolean(FIRST_OPEN_APP, true)
        editor.apply()
    }

    /**
     * Uses the opposite convention: reads true until setFirstGoToMain stores false.
     */
    fun isFirstGoToMain() = getSharePreference().getBoolean(KEY_SHOW_CASE_MAIN, true)

    fun setFirstGoToMain() {
        val editor = getSharePreference().edit()
        editor.putBoolean(KEY_SHOW_CASE_MAIN, false)
        editor.apply()
    }

    fun getLanguage(default: String): String {
        // Returns the given default when no language is stored; toString turns the nullable
        // getString result into a String.
        return getSharePreference().getString(LANGUAGE_SELECTED, default).toString()
    }

    fun setBannerCollapse(boolean: Boolean) {
        val editor = getSharePreference().edit()
        editor.putBoolean(BANNER_COLLAPSE, boolean)
        editor.apply()
    }

    fun setForDefaultLang(language: String) {
        val editor = getSharePreference().edit()
        editor.putString(DEFAULT_LANG, language)
        editor.apply()
    }

    fun setLanguage(language: String) {
        val editor = getSharePreference().edit()
        editor.putString(LANGUAGE_SELECTED, language)
        editor.apply()
    }

    fun setLanguageAdsActShowed(boolean: Boolean) {
        val editor = getSharePreference().edit()
        editor.putBoolean(IS_LANGUAGE_ADS_ACT_SHOWED, boolean)
        editor.apply()
    }

    fun setShowDialogDis() {
        val editor = getSharePreference().edit()
        // Stores false, and no member here writes true back; until then isShowDialogDis defaults
        // to true.
        editor.putBoolean(KEY_SHOW_DIALOG_DIS, false)
        editor.apply()
    }

    fun setShowInterOnboarding(boolean: Boolean) {
        val editor = getSharePreference().edit()
        editor.putBoolean(IS_SHOW_INTER_ONBOARDING, boolean)
        editor.apply()
    }

    fun setUsingIronSource(boolean: Boolean) {
        val editor = getSharePreference().edit()
        editor.putBoolean(USING_IRONSOURCE, boolean)
        editor.apply()
    }

    fun getForDefaultLang(default: String): String {
        return getSharePreference().getString(DEFAULT_LANG, default).toString()
    }

    fun isShowDialogDis() = getSharePreference().getBoolean(KEY_SHOW_DIALOG_DIS, true)

    /**
     * Reads true if setBannerCollapse has never run.
     */
    fun isBannerCollapse() = getSharePreference().getBoolean(BANNER_COLLAPSE, true)

    fun isLanguageAdsActShowed() = getSharePreference().getBoolean(IS_LANGUAGE_ADS_ACT_SHOWED, false)

    /**
     * Defaults to true, unlike isLanguageAdsActShowed, which defaults to false.
     */
    fun isShowInterOnboarding() = getSharePreference().getBoolean(IS_SHOW_INTER_ONBOARDING, true)
}
