package com.obdario.service

import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.order.OrderRepository
import com.obdario.domain.order.model.Bound
import com.obdario.model.apprating.AppRatingConfig
import com.obdario.model.apprating.TriggerData
import com.obdario.model.apprating.recordLaunch
import com.obdario.model.apprating.updateAfterPromptShown
import java.time.Duration
import java.time.OffsetDateTime
import java.util.Locale

object AppRatingService {

    /**
     * Captured once, on first use of this object, so every date check in this process compares
     * against that same instant.
     */
    private val currentDate = OffsetDateTime.now()

    suspend fun shouldRequestReview(orderRepository: OrderRepository, tierString: String?): Boolean {
        // Do not show again if already shown.
        return if (SharedPrefsDataLocal.getInstance().appRatingShown) {
            false
        } else {
            // Retrieve the trigger data from shared prefs.
            val triggerData = loadTriggerData()

            // Default to "guest".
            val tier = tierString ?: "guest"
            // Null when there is no upcoming bound, which never blocks the prompt.
            val nextJourney = orderRepository.getNextBound()

            // All conditions must hold; the first false one ends the check.
            if (shouldShowPrompt(RemoteConfService.getAppRatingConfig(), triggerData, nextJourney, tier)) {
                // Updated and saved only when the prompt will be shown, so the launch count and
                // latest prompt time reset just for real prompts.
                triggerData.updateAfterPromptShown()

                // Save the updated trigger data to shared prefs.
                saveTriggerData(triggerData)
                true
            } else {
                false
            }
        }
    }

    /**
     * Use this function to add one app launch to the trigger data.
     */
    fun recordLaunch() {
        // Read, change and write back, so a launch counted before the prompt data was ever saved
        // starts from a new TriggerData.
        val triggerData = loadTriggerData()
        triggerData.recordLaunch()
        saveTriggerData(triggerData)
    }

    /**
     * Loads and returns the trigger data out of the shared prefs, or creates a new one if
     * the data wasn't yet saved to the shared prefs.
     */
    private fun loadTriggerData(): TriggerData {
        return SharedPrefsDataLocal.getInstance().getAppRatingTriggerData() ?: TriggerData()
    }

    /**
     * Saves the trigger data to shared prefs
     */
    private fun saveTriggerData(triggerData: TriggerData) {
        SharedPrefsDataLocal.getInstance().setAppRatingTriggerData(triggerData)
    }

    /**
     * Checks the trigger data and app rating config, and determines if the app rating prompt
     * should be displayed.
     */
    fun shouldShowPrompt(config: AppRatingConfig, data: TriggerData, nextJourney: Bound?, tier: String) =
        config.isEnabled && config.isPromptEnabledForCurrentTier(tier)
                && config.appLaunchesBetweenPrompts <= data.appLaunches
                && config.isEnoughTimePassed(data)
                && data.appVersion != "3.0.2"
                && !isTooCloseToDeparture(nextJourney)

    /**
     * True when departure is two hours away or less, including departures already past. For
     * example, 2h59m truncates to 2 and blocks the prompt.
     */
    private fun isTooCloseToDeparture(nextBound: Bound?) = nextBound != null && Duration.between(currentDate, nextBound.departureDateTime).toHours() <= 2

    private fun AppRatingConfig.isEnoughTimePassed(triggerData: TriggerData): Boolean {
        val firstPromptDelayInDays = this.firstPromptDelayInDays
        val promptFrequencyInDays = this.promptFrequencyInDays
        // Throws if latestPrompt is not an ISO offset date-time string.
        val latestPrompt = OffsetDateTime.parse(triggerData.latestPrompt)

        // The comparison is strict and uses whole days, so a delay of 3 needs at least 4 full
        // days.
        return if (triggerData.shownCount == 0) {
            // No prompt shown yet: wait for the first prompt delay
            Duration.between(latestPrompt, currentDate).toDays() > firstPromptDelayInDays
        } else {
            // Prompt already shown: wait for the prompt frequency since the latest prompt
            Duration.between(latestPrompt, currentDate).toDays() > promptFrequencyInDays
        }
    }

    // Who shall we show app rating prompt to?
    private fun AppRatingConfig.isPromptEnabledForCurrentTier(
        tier: String
    ) = this.showToTiers.contains(tier.lowercase(Locale.getDefault()))
}
