/*
 * Chooses at most one prompt to show from the repository's list and caches it until a forced
 * reload. Priority 0 prompts are checked against the app version and the timing of the next
 * order's check-in. Positive priorities are checked against a version range, a show-once flag and
 * the days since the prompt was last shown, read from shared preferences. Negative priorities
 * never pass. Among the prompts that pass, the lowest priority number wins, so a passing priority
 * 0 prompt beats any positive one.
 */
package com.obdario.domain.prompts

import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.prompts.model.PromptItem
import com.obdario.data.prompts.model.VersionRange
import com.obdario.data.prompts.repo.PromptsRepository
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Order
import java.time.Duration
import java.time.Instant
import java.time.OffsetDateTime
import java.time.ZoneId
import kotlinx.coroutines.flow.firstOrNull

class PromptsService private constructor(
    private val appVersion: Int,
    private val sharedPrefsDataLocal: SharedPrefsDataLocal,
    private val promptsRepository: PromptsRepository,
    private val orderService: OrderService,
) {
    /**
     * Only a non-null result counts as cached, so while no prompt passes, every call queries the
     * repository again.
     */
    private var cachedPromptToShow: PromptItem? = null

    suspend fun getPromptToShow(forceReload: Boolean = false): PromptItem? {
        // Return only a saved prompt if forceReload is not enabled.
        if (!forceReload && cachedPromptToShow != null) return cachedPromptToShow

        val prompts = promptsRepository.getPrompts(forceReload)
        // The cache is replaced even with null, so a forced reload can clear a previously chosen
        // prompt.
        cachedPromptToShow = prompts.filterPromptToShow()
        return cachedPromptToShow
    }

    /**
     * Returns null when nothing passes; on equal priorities, minByOrNull keeps the earliest item
     * in list order.
     */
    private suspend fun List<PromptItem>.filterPromptToShow(): PromptItem? = this
        .filter { promptFilter(it) }
        .minByOrNull { it.localSettings.priority }

    /**
     * Each prompt is checked one at a time in this suspend call, so blocking prompts can suspend
     * on order lookups.
     */
    private suspend fun promptFilter(promptItem: PromptItem): Boolean = when {
        promptItem.localSettings.priority == 0 -> shouldBlockingPromptAppear(promptItem)
        promptItem.localSettings.priority > 0 -> shouldNonBlockingPromptAppear(promptItem)

        else -> false
    }

    private fun shouldNonBlockingPromptAppear(prompt: PromptItem): Boolean {
        if (!isAppVersionWithinPromptRange(prompt.localSettings.androidVersionRange)) return false

        val wasPromptShown = sharedPrefsDataLocal.wasPromptShown(prompt.contentId)

        // A show-once prompt that was already shown is rejected here, before any timing check.
        if (prompt.localSettings.showOnce && wasPromptShown) return false

        val promptLastShownMs = sharedPrefsDataLocal.getPromptLastShownMs(prompt.contentId)
        val enoughTimePassed = hasEnoughTimePassed(prompt.localSettings.frequencyInDays, promptLastShownMs)

        // Frequency matters only for repeatable prompts already shown; with frequency 7 and last
        // shown 6 days 23 hours ago, toDays gives 6, so false.
        return when {
            prompt.localSettings.showOnce -> true
            !wasPromptShown -> true
            enoughTimePassed -> true

            else -> false
        }
    }

    private fun isAppVersionWithinPromptRange(versionRange: VersionRange): Boolean {
        val minVersion = versionRange.minVersion
        val maxVersion = versionRange.maxVersion

        // Both bounds are inclusive; if minVersion exceeds maxVersion the range is empty and every
        // version fails.
        return appVersion in minVersion..maxVersion
    }

    private fun hasEnoughTimePassed(
        frequencyInDays: Int,
        lastShownMs: Long,
        currentTime: OffsetDateTime = OffsetDateTime.now()
    ): Boolean {
        val lastShownDateTime = OffsetDateTime.ofInstant(
            Instant.ofEpochMilli(lastShownMs),
            ZoneId.systemDefault()
        )
        // toDays truncates toward zero, and a last-shown time in the future gives a negative
        // count.
        val daysPassed = Duration.between(lastShownDateTime, currentTime).toDays()
        return daysPassed >= frequencyInDays
    }

    /**
     * The prompt should appear in the case:
     *  - if there is an active **order**, prompt's `maxVersion>=currentVersion` and the prompt
     *    is not in conflict with the check-in window
     *  - if there is no active **order** and prompt's `maxVersion>=currentVersion`
     */
    private suspend fun shouldBlockingPromptAppear(prompt: PromptItem): Boolean {
        // Only the first emission is used; this suspends until the flow emits or completes, and
        // completion without a value means no order.
        val boundKey = orderService.getNextBoundKeyFlow().firstOrNull()
        val accordingOrder = boundKey?.let { orderService.getOrder(it.orderId) }
        val isPromptVersionValid = prompt.isAppVersionAboveMaxVersion(appVersion).not()

        return if (accordingOrder == null) {
            // - if there is no active order
            isPromptVersionValid
        } else {
            // otherwise, if there is an active order - we need to check if the prompt's window
            // is not in conflict with check-in window
            if (isPromptVersionValid) {
                isNotInConflictWithPrompt(accordingOrder)
            } else {
                false
            }
        }
    }

    private fun isNotInConflictWithPrompt(order: Order): Boolean {
        // A missing first flight or check-in eligibility never blocks the prompt.
        val mainFlight = order.firstBound.firstFlight ?: return true
        val checkinEligibility = order.eligibilities.getCheckInEligibilityForFlight(
            segmentId = mainFlight.segmentId,
            orderBoundId = mainFlight.orderBoundId,
        ) ?: return true

        val openCheckinWindow = checkinEligibility.checkinWindow?.start
        val lastCheckinWindow = mainFlight.estimatedOrScheduledArrival

        val now = OffsetDateTime.now()
        // With check-in opening at 14:00, now 11:30 is before 12:00 (true); at 12:30 the result
        // rests on the arrival check below.
        val conflictWithOpenCheckin = openCheckinWindow?.let {
            // prompt should appear if now is NOT within `checkinWindowOpen - 2h`
            now.isBefore(openCheckinWindow.minusHours(2))
        } ?: true
        // True once more than 6 hours have passed after the main flight's estimated or scheduled
        // arrival.
        val conflictWithCloseCheckin = now.isAfter(lastCheckinWindow.plusHours(6))

        return conflictWithOpenCheckin || conflictWithCloseCheckin
    }

    companion object {
        fun getInstance(
            appVersionCode: Int = 3463,
            promptsRepository: PromptsRepository = PromptsRepository.getInstance(),
            sharedPrefsDataLocal: SharedPrefsDataLocal = SharedPrefsDataLocal.getInstance(),
            orderService: OrderService = OrderService.getInstance(),
        ) = PromptsService(appVersionCode, sharedPrefsDataLocal, promptsRepository, orderService)
    }
}
