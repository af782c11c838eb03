package com.obdario.data.language.repo

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.LocaleList
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import java.util.Locale

object LanguageRepository {
    enum class Language(val langCode: String, val region: String) {
        ENGLISH("en", "GB"),
        FINNISH("fi", "FI");

        /**
         * Produces values like "en_GB" or "fi_FI"; this is the enum's string form wherever it is
         * interpolated.
         */
        override fun toString(): String = "${langCode}_$region"
    }

    /**
     * Wraps the context with a configuration that uses the saved language, falling back to the
     * system language as resolved by [getSavedOrFallbackLanguage].
     */
    fun onAttachBaseContext(context: Context?): Context? {
        return context.applyLanguageLocale(getSavedOrFallbackLanguage())
    }

    /**
     * Saves the language to shared preferences if it differs from the saved one
     */
    fun saveLanguageFromAppSettings(selectedLang: Language) {
        val savedLang = getLanguageFromSharedPrefs()
        if (savedLang == selectedLang) {
            return
        }

        val sharedPrefs = SharedPrefsDataLocal.getInstance()
        sharedPrefs.saveLanguage(selectedLang.langCode)
    }

    /**
     * Always returns the saved language or if not found the fallback language is returned
     */
    fun getSavedOrFallbackLanguage(): Language {
        return getLanguageFromSharedPrefs() ?: getLanguageFromSystemAndSaveToSharedPrefs()
    }

    fun getSavedOrFallbackLanguageCode(): String {
        return getSavedOrFallbackLanguage().langCode
    }

    fun getLanguageCodeAndCountry(): String {
        val language = getSavedOrFallbackLanguage()
        // Only the language follows the app setting; the country comes from the system locale and
        // falls back to "FI" when empty, so a result can be "en_FI".
        val country = getSystemLocale().country.takeIf { it.isNotEmpty() } ?: "FI"
        return "${language.langCode}_$country"
    }

    fun getSystemLocale(): Locale =
        Resources.getSystem().configuration.locales.get(0)

    /**
     * Gets the language from shared preferences
     * @return The language from shared preferences or null if not found
     */
    private fun getLanguageFromSharedPrefs(): Language? {
        // Only "fi" and "en" map to a language; anything else, including an unset value, counts as
        // not saved.
        return when (SharedPrefsDataLocal.getInstance().language) {
            "fi" -> Language.FINNISH
            "en" -> Language.ENGLISH
            else -> null
        }
    }

    /**
     * Gets the system language and saves it to shared preferences if its not a match with what we have saved.
     */
    private fun getLanguageFromSystemAndSaveToSharedPrefs(): Language {
        val savedLang = getLanguageFromSharedPrefs()
        val systemLanguage = getSystemLanguageMappedToAppLanguage()
        // When a saved value exists this branch is reached only with null, so the write below runs
        // on first use and whenever the stored code is unrecognised.
        if (savedLang == systemLanguage) {
            return savedLang
        }

        /**
         * Saved language differs from the system one -> use system and save it
         */
        val sharedPrefs = SharedPrefsDataLocal.getInstance()
        sharedPrefs.saveLanguage(systemLanguage.langCode)

        return systemLanguage
    }

    private fun getSystemLanguageMappedToAppLanguage(): Language {
        // Any system language other than Finnish resolves to English, so e.g. Swedish gives
        // ENGLISH.
        val systemLanguage = getSystemLocale().language.lowercase()
        return when (systemLanguage) {
            "fi" -> Language.FINNISH
            else -> Language.ENGLISH // Fallback to English for all other languages
        }
    }

    private fun Context?.applyLanguageLocale(language: Language): Context? {
        if (this == null) return null
        val resources = this.resources
        val configuration = resources.configuration
        val languageAndRegion = Locale(language.langCode, language.region)
        // Sets the process-wide default locale and locale list too, not just this context's
        // configuration, so later Locale.getDefault() calls see the app language.
        Locale.setDefault(languageAndRegion)
        configuration.setLocale(languageAndRegion)
        val localeList = LocaleList(languageAndRegion)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        // The returned context carries the locale; the original context's resources keep working
        // as a base.
        return createConfigurationContext(configuration)
    }
}
