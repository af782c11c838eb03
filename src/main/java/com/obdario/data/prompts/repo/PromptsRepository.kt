/*
 * Fetches the CMS prompts page in the saved or fallback language, decodes its pageGrid and keeps
 * the extracted prompt list in a volatile field of the single shared instance. Failures are
 * logged, reported to analytics and answered with an empty list.
 */
package com.obdario.data.prompts.repo

import com.obdario.Configuration
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.common.utils.serialization.fuel.awaitStringResponseResultWithLogs
import com.obdario.data.common.utils.serialization.fuel.getDataOrThrow
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.prompts.model.PageGrid
import com.obdario.data.prompts.model.PromptItem
import com.obdario.logger.Log
import com.github.kittinunf.fuel.Fuel
import kotlinx.coroutines.Dispatchers
import kotlinx.serialization.json.jsonObject

/**
 * The app prompts of the CMS page in the app's language, kept in memory once loaded.
 */
class PromptsRepository private constructor(
    private val languageRepository: LanguageRepository,
) {
    @Volatile
    private var cachedPrompts: List<PromptItem>? = null

    /**
     * The prompts are the items of the first placement of the page grid's second row; a failed
     * load gives none and is tried again on the next call.
     */
    suspend fun getPrompts(forceReload: Boolean): List<PromptItem> {
        // Only null counts as not loaded, so an empty list from an earlier load is returned
        // without fetching again.
        if (!forceReload) cachedPrompts?.let { return it }
        return try {
            val url = String.format(Configuration.CMS_PROMPTS, languageRepository.getSavedOrFallbackLanguageCode())
            val content = Fuel.get(url).awaitStringResponseResultWithLogs(Dispatchers.IO).getDataOrThrow()
            val pageGrid = defaultJsonFormat.decodeFromJsonElement(
                PageGrid.serializer(),
                defaultJsonFormat.parseToJsonElement(content).jsonObject.getValue("pageGrid")
            )
            // Any missing level, such as a grid with only one row, gives an empty list, which is
            // then cached like any result.
            val prompts = pageGrid.rows.getOrNull(1)?.placements?.firstOrNull()?.items?.firstOrNull()?.items.orEmpty()
            prompts.also { cachedPrompts = it }
        } catch (e: Exception) {
            Log.e("Failed to load prompts", e)
            FirebaseGA4Analytics.trackException(e)
            // The cache is left as it was, so an earlier list survives a failed forced reload.
            emptyList()
        }
    }

    companion object {
        @Volatile
        private var instance: PromptsRepository? = null

        /**
         * The first call fixes the instance, so a languageRepository passed on a later call is
         * ignored.
         */
        fun getInstance(languageRepository: LanguageRepository = LanguageRepository): PromptsRepository =
            instance ?: synchronized(this) {
                instance ?: PromptsRepository(languageRepository).also { instance = it }
            }
    }
}
