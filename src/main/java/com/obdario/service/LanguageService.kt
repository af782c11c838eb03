/*
 * Picks the app language, English or Finnish, stores its code through PrefsService and applies it
 * as the locale of a Context. loadLanguage returns the stored choice, or on first use derives one
 * from the system locale and saves it, so later calls keep that language. setLanguage and
 * activateLanguage both end in applyLanguageLocale, which also sets the JVM default locale and
 * returns the Context to use for localized resources. That Context is null when given null.
 */
package com.obdario.service

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import java.util.Locale

object LanguageService {

  fun setLanguage(context: Context?, lang: Language): Context? {
    PrefsService.getInstance().saveLanguage(lang.langCode)
    return applyLanguageLocale(context, lang)
  }

  fun loadLanguage(): Language {
    // Any stored value other than the two known codes, including none, falls back to the system
    // language.
    return when (PrefsService.getInstance().language) {
      Language.FINNISH.langCode -> Language.FINNISH
      Language.ENGLISH.langCode -> Language.ENGLISH
      else -> {
        getSystemLanguage().apply {
          PrefsService.getInstance().saveLanguage(this.langCode)
        }
      }
    }
  }

  private fun getSystemLanguage(): Language {
    val systemLocale = getSystemLocale()
    // Only "fi" maps to Finnish; any other system language, such as "sv", gives English.
    return when (systemLocale.language.lowercase(Locale.getDefault())) {
      Language.FINNISH.langCode -> Language.FINNISH
      else -> Language.ENGLISH
    }
  }

  fun activateLanguage(context: Context?) = applyLanguageLocale(context, loadLanguage())

  fun getCurrentLocale(context: Context): Locale = context.resources.configuration.locale

  fun getSystemLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
    Resources.getSystem().configuration.locales[0]
  } else {
    @Suppress("DEPRECATION")
    Resources.getSystem().configuration.locale
  }

  fun getCurrentAppLanguage(): String = loadLanguage().langCode

  fun getDeviceCountryAndAppLanguage(): String {
    val appLanguage = loadLanguage()
    val locale: Locale = getSystemLocale()
    val country: String = locale.country
    // For example, Finnish chosen in the app on a device locale of en_US gives "fi_US".
    return "${appLanguage.langCode}_$country"
  }

  private fun applyLanguageLocale(context: Context?, language: Language): Context? {
    if (context == null) return null

    val resources = context.resources
    val configuration = resources.configuration

    // For example FINNISH gives Locale("fi", "FI").
    val locale = Locale(language.langCode, language.region)
    Locale.setDefault(locale)

    // On API 17 and up a new configured Context is returned. Below that, the existing resources
    // are updated in place and the same context comes back.
    return when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.N -> {
        configuration.setLocale(locale)
        val localeList = LocaleList(locale)
        LocaleList.setDefault(localeList)
        configuration.setLocales(localeList)
        context.createConfigurationContext(configuration)
      }

      Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 -> {
        configuration.setLocale(locale)
        context.createConfigurationContext(configuration)
      }

      else -> {
        @Suppress("DEPRECATION")
        configuration.locale = locale
        @Suppress("DEPRECATION")
        resources.updateConfiguration(configuration, resources.displayMetrics)
        context
      }
    }
  }

  enum class Language(val langCode: String, val region: String) {
    ENGLISH("en", "GB"),
    FINNISH("fi", "FI");

    /**
     * Gives "en_GB" or "fi_FI", combining language code and region.
     */
    override fun toString(): String {
      return "${this.langCode}_${this.region}"
    }
  }
}
