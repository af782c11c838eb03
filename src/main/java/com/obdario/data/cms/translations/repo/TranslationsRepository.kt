/*
 * Serves the countries map from the translations' local settings. It fetches through
 * TranslationsRemote only while no non-empty map is cached, so a successful fetch is reused by
 * later calls.
 */
package com.obdario.data.cms.translations.repo

import com.obdario.data.cms.translations.model.TranslationsCMSResponse

class TranslationsRepository(private val translationsRemote: TranslationsRemote) {

    /**
     * Starts as an empty success so that the first call fetches.
     */
    private var cachedCountries: Result<Map<*, *>> = Result.success(emptyMap<Any, Any>())

    suspend fun getCountries(): Result<Map<*, *>> {

        // A failure and an empty map both count as missing, so either one is fetched again on the
        // next call.
        if (cachedCountries.getOrNull().isNullOrEmpty()) {
            val result = translationsRemote.getTranslations()
            cachedCountries = mapCountries(result = result)
        }
        return cachedCountries
    }

    private fun mapCountries(result: Result<TranslationsCMSResponse>): Result<Map<*, *>> {
        return when {
            result.isSuccess -> {
                val data: TranslationsCMSResponse = result.getOrThrow()
                return Result.success(value = data.localSettings.countries)
            }
            else -> {
                val ex = result.exceptionOrNull()
                         ?: Throwable("unknown exception")
                Result.failure(exception = ex)
            }
        }
    }

    companion object
}
