/*
 * Robolectric tests of LocaleHelper: a language stored through SharedPreference becomes the first
 * locale of the context that setLocale returns, and the single list name beginning "Português ("
 * maps back to a code whose locale is pt-BR.
 */
package com.cyvara.messages.sms.language

import androidx.test.core.app.ApplicationProvider
import android.content.Context
import com.cyvara.messages.sms.feature.permission.SharedPreference
import org.junit.Assert.assertEquals
import java.util.Locale
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LocaleHelperTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Before
    fun init() = SharedPreference.init(context)

    @Test
    fun storedLanguageSetsTheLocale() {
        SharedPreference.setLanguage("de")
        assertEquals("de", LocaleHelper.getLanguage())
        assertEquals("de", LocaleHelper.setLocale(context).resources.configuration.locales[0].language)
    }

    @Test
    fun brazilianPortugueseGivesTheLocalePtBr() {
        val name = LocaleHelper.getListCountries(context).single { it.startsWith("Português (") }
        LocaleHelper.setSelectedLanguage(context, LocaleHelper.getLanguageCodeByDisplayName(context, name))
        assertEquals(Locale("pt", "BR"), LocaleHelper.setLocale(context).resources.configuration.locales[0])
    }
}
