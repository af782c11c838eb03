/*
 * Loads launch prompts for the current app language, chooses one and publishes it on
 * promptSubject. fetchPrompt downloads and parses on the IO scheduler. choosePromptToShow then
 * sorts the prompts by priority and takes the first one with all required settings that also
 * passes the version, show-once and frequency checks. The image and last-seen helpers serve the
 * prompt screen.
 */
package com.obdario.ui.prompt

import android.util.DisplayMetrics
import com.obdario.Configuration
import com.obdario.service.LanguageService
import com.obdario.service.PrefsService
import com.obdario.ui.prompt.model.LaunchPrompts
import com.obdario.model.cms.Media
import com.obdario.ui.prompt.model.Prompt
import com.obdario.ui.prompt.model.VersionRange
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.rx.rxObject
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.BehaviorSubject
import org.joda.time.DateTime
import org.joda.time.Days

class PromptViewModel(
    private val prefsService: PrefsService = PrefsService.instance
) {

    /**
     * Replays the latest prompt to late subscribers, so one pushed before a view subscribes still
     * reaches it.
     */
    val promptSubject = BehaviorSubject.create<Prompt>()
    private val disposeBag = CompositeDisposable()

    /**
     * App version compared against each prompt's version range.
     */
    private val currentVersion = 3042

    fun onViewResumed() {}

    fun onViewDetached() {
        // clear disposes current subscriptions but leaves the bag usable for later fetches.
        disposeBag.clear()
    }

    fun fetchPrompt() {
        val url = String.format(Configuration.CMS_PROMPTS, LanguageService.getCurrentAppLanguage())
        val disposable = Fuel.get(url).rxObject(LaunchPrompts.Deserializer())
            .subscribeOn(Schedulers.io())
            .subscribe { result, err ->
                val (prompts, error) = result ?: return@subscribe
                // Nothing is published if the result pair is null, either error is set, or no
                // prompt qualifies.
                if (err == null && error == null) {
                    val prompt = choosePromptToShow(prompts) ?: return@subscribe
                    notifyPromotionFetched(prompt)
                }
            }

        disposable.addTo(disposeBag)
    }

    fun choosePromptToShow(prompts: LaunchPrompts?): Prompt? {
        // Ascending, so priority 1 is tried before 2. A null priority sorts first but
        // promptIsValid then rejects it.
        val byPriority = compareBy<Prompt> { p -> p.localSettings.priority }
        val sortedPrompts = prompts?.getPrompts()?.sortedWith(byPriority).orEmpty()
        return sortedPrompts.firstOrNull { prompt ->
            promptIsValid(prompt) && shouldPromptAppear(prompt)
        }
    }

    private fun promptIsValid(prompt: Prompt): Boolean {
        // shouldPromptAppear reads these settings without null checks, so each must be non-null.
        return prompt.localSettings.showOnce != null &&
                prompt.localSettings.androidVersionRange != null &&
                prompt.localSettings.callToActionCustomText != null &&
                prompt.localSettings.frequencyInDays != null &&
                prompt.localSettings.header != null &&
                prompt.localSettings.priority != null &&
                prompt.localSettings.androidVersionRange.maxVersion != null &&
                prompt.localSettings.androidVersionRange.minVersion != null
    }

    private fun shouldPromptAppear(prompt: Prompt): Boolean {
        if (!isAppVersionWithinPromptRange(prompt.localSettings.androidVersionRange)) return false

        val wasShown = prefsService.wasPromptShown(prompt.contentId)
        // A showOnce prompt never returns once it has been shown.
        if (prompt.localSettings.showOnce && wasShown) return false

        // A never-shown prompt appears at once. A shown, repeatable prompt appears only after
        // frequencyInDays whole days, so frequency 7 with the last showing 6 days ago gives false.
        val lastPromptDisplayDate = prefsService.getPromptLastShownDate(prompt.contentId)
        return prompt.localSettings.showOnce || !wasShown
                || hasEnoughTimePassed(prompt.localSettings.frequencyInDays, lastPromptDisplayDate)
    }

    private fun notifyPromotionFetched(prompt: Prompt) {
        promptSubject.onNext(prompt)
    }

    fun getImageURL(media: List<Media>, densityDpi: Int): String {
        return Configuration.CMS_BASE_URL + extractImageUrl(media, densityDpi)
    }

    fun extractImageUrl(media: List<Media>, densityDpi: Int): String? {
        var url: String? = ""
        try {
            // Entries are expected in the order low, medium, high. Other densities take the last
            // entry, and so does a list too short for the index: HIGH with two entries yields
            // media[1].data. An empty list gives an empty string.
            when (densityDpi) {
                DisplayMetrics.DENSITY_LOW -> url = media[0].data
                DisplayMetrics.DENSITY_MEDIUM -> url = media[1].data
                DisplayMetrics.DENSITY_HIGH -> url = media[2].data
                else -> url = media.lastOrNull()?.data ?: ""
            }
        } catch (e: IndexOutOfBoundsException) {
            url = media.lastOrNull()?.data ?: ""
        }
        return url
    }

    private fun isAppVersionWithinPromptRange(range: VersionRange): Boolean {
        // Both bounds inclusive: a range of 3000 to 3042 accepts 3042.
        return range.maxVersion >= currentVersion && currentVersion >= range.minVersion
    }

    fun updatePromptLastSeenTime(id: Int) {
        val millis = DateTime.now().millis
        prefsService.setPromptLastShownDate(id, millis)
    }

    private fun hasEnoughTimePassed(daysInterval: Int, lastRecordedTime: Long): Boolean {
        val today = DateTime.now()
        val lastDate = DateTime(lastRecordedTime)
        // daysBetween counts whole days, so 6 days 23 hours counts as 6.
        return Days.daysBetween(lastDate, today).days >= daysInterval
    }

}
