/*
 * Maps each call onto the tracker: a screen becomes a screen_view event with a screen_name
 * parameter, and an event is named after its category with spaces turned to underscores, so "Check
 * in" becomes Check_in.
 */
package com.obdario

import com.obdario.analytics.trackers.FirebaseGA4Analytics

/** The older screens' analytics calls, sent through the program's Firebase tracker. */
object GA {
    fun screen(name: String) = FirebaseGA4Analytics.trackEventWithParam("screen_view", "screen_name", name)

    fun analyticsEvent(category: String, action: String, label: String) =
        FirebaseGA4Analytics.trackEvent(category.replace(' ', '_')) {
            param("action", action)
            param("label", label)
        }

    fun setLanguageDimension(languageCode: String) = FirebaseGA4Analytics.setCustomKey("language", languageCode)
}
