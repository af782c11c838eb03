/*
 * Fetches the CMS translations document for the saved or fallback language and wraps the outcome
 * in a Result. The URL is built by formatting the configured template with the language code, and
 * the request runs on the IO dispatcher. Any exception is logged, reported to analytics and
 * returned as a failure instead of being thrown.
 */
package com.obdario.data.cms.translations.repo

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.cms.translations.model.TranslationsCMSResponse
import com.obdario.data.common.utils.serialization.fuel.awaitObjectResponseResultWithLogs
import com.obdario.data.common.utils.serialization.fuel.getDataOrThrow
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.logger.Log
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class TranslationsRemote(
    private val configuration: Configuration,
    private val languageRepository: LanguageRepository,
    private val firebaseAnalytics: FirebaseGA4Analytics
) {

    /**
     * The language code is read on every call, so a newly saved language takes effect on the next
     * request.
     */
    private fun getTranslationsLocalizedUrl(): String =
        String.format(configuration.CMS_TRANSLATIONS, languageRepository.getSavedOrFallbackLanguageCode())

    suspend fun getTranslations(): Result<TranslationsCMSResponse> {
        return withContext(Dispatchers.IO) {
            try {
                val response = Fuel
                        .get(getTranslationsLocalizedUrl())
                        .awaitObjectResponseResultWithLogs<TranslationsCMSResponse>()
                return@withContext Result.success(response.getDataOrThrow())
            } catch (e: Exception) {
                Log.e("Failed to load translations", e)
                // Callers only see the Result, so this log and analytics report are the only trace
                // of the error.
                firebaseAnalytics.trackException(e)
                return@withContext Result.failure(e)
            }
        }
    }

    companion object {
        fun getInstance(configuration: Configuration = Configuration, languageRepository: LanguageRepository = LanguageRepository, firebaseAnalytics: FirebaseGA4Analytics = FirebaseGA4Analytics) =
            TranslationsRemote(configuration, languageRepository, firebaseAnalytics)
    }

}
