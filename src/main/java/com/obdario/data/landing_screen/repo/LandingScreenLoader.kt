package com.obdario.data.landing_screen.repo

import androidx.datastore.core.DataStore
import com.obdario.data.landing_screen.model.GetLandingScreenResponse
import com.obdario.data.landing_screen.model.LandingScreenData
import com.obdario.data.landing_screen.model.LandingScreenStorageData
import com.obdario.data.language.repo.LanguageRepository
import java.time.Instant
import java.time.temporal.ChronoUnit
import kotlinx.coroutines.flow.first
import org.koin.core.annotation.Single

/**
 * Single instance, so every caller shares one cache and one expiry check; concurrent callers on a
 * stale cache may each fetch.
 */
@Single
class LandingScreenLoader(
    private val landingScreenRemote: LandingScreenRemote,
    private val landingScreenDataStore: DataStore<LandingScreenStorageData>,
    private val languageRepository: LanguageRepository = LanguageRepository
) {
    // Fetches the landing screen information from storage or backend based on expiration
    suspend fun getLandingScreen(): LandingScreenData? {
        val latestCachedData = landingScreenDataStore.data.first()
        val cachedData = latestCachedData.data
        val expiryTimestamp = latestCachedData.expiryTimestamp
        val isExpired = isLandingScreenExpired(expiryTimestamp)

        // A missing entry or a stale one both trigger a fetch; otherwise the cached data is
        // returned without touching the network.
        if (cachedData == null || isExpired) {
            val savedLanguage = languageRepository.getSavedOrFallbackLanguage().toString()
            val freshData = landingScreenRemote.getLandingScreen(savedLanguage).map {
                toModel(it)
            }.valueOrNull()
            // A failed fetch yields null, which clears the cache, so the next call retries rather
            // than serving stale data.
            saveLandingScreenData(freshData)
            return freshData
        }

        return cachedData
    }

    // Checks whether landing screen data has expired based on the stored timestamp
    private fun isLandingScreenExpired(expiryTimestamp: Long): Boolean {
        // Zero marks a cleared cache, so it always counts as expired.
        if (expiryTimestamp <= 0L) return true
        val now = Instant.now()
        val expiryInstant = Instant.ofEpochMilli(expiryTimestamp)
        // A timestamp exactly equal to now is not yet expired.
        return expiryInstant.isBefore(now)
    }

    // Persists or clears landing screen data in local storage with an updated expiry timestamp
    private suspend fun saveLandingScreenData(data: LandingScreenData?) {
        if (data == null) {
            landingScreenDataStore.updateData { it.copy(data = null, expiryTimestamp = 0L) }
            return
        }

        // Fresh data stays valid for one day, e.g. saved at 10:00 it expires at 10:00 next day.
        val expiryTimestamp = Instant.now()
            .plus(1, ChronoUnit.DAYS)
            .toEpochMilli()

        landingScreenDataStore.updateData {
            it.copy(data = data, expiryTimestamp = expiryTimestamp)
        }
    }

    // Converts a remote landing screen response model into the local landing screen model
    private fun toModel(response: GetLandingScreenResponse) = LandingScreenData(
        title = response.title,
        backgroundImageUrl = response.backgroundImageUrl,
        isDarkBackground = response.isDarkBackground
    )
}
