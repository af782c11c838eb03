/*
 * Wraps Firebase Analytics and Crashlytics in one singleton. init must run before any analytics
 * call, because every method that touches the lateinit tracker throws an
 * UninitializedPropertyAccessException until then. Screen and content tracking first push the
 * screen name as a default event parameter, then log a standard event built with
 * ParametersBuilder. The Crashlytics helpers call the shared Crashlytics instance directly and do
 * not depend on init.
 */
package com.obdario.analytics.trackers

import android.app.Application
import android.net.Uri
import android.os.Bundle
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.AnalyticConstants.GA4
import com.obdario.logger.Log
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.crashlytics.FirebaseCrashlytics

object FirebaseGA4Analytics {
    /**
     * Set only by init; whether it collects anything follows the app opt-in flag.
     */
    private lateinit var tracker: FirebaseAnalytics

    fun init(appContext: Application, isAppOptIn: Boolean) {
        tracker = FirebaseAnalytics.getInstance(appContext)
        tracker.setAnalyticsCollectionEnabled(isAppOptIn)

        // Default parameters, here only the consent level, are sent only after opt-in.
        if (isAppOptIn) {
            setDefaultParameters(consentLvl = AnalyticConstants.getConsentLevel(isAppOptIn = true))
        }
    }

    /**
     * Stores the ads choice as the string "true" or "false", then re-applies the opt-in flag and a
     * recomputed consent level.
     */
    fun initPersonalisedAds(isAppOptIn: Boolean, adsOptIn: Boolean) {
        tracker.setUserProperty("allow_personalized_ads", adsOptIn.toString())
        tracker.setAnalyticsCollectionEnabled(isAppOptIn)
        setDefaultParameters(consentLvl = AnalyticConstants.getConsentLevel(isAppOptIn, false, adsOptIn))
    }

    @JvmStatic
    fun trackScreen(screen: GA4.Screen, classSimpleName: String?) {
        Log.d("GA4 tracking screen: ${screen.gaScreenName} / class:$classSimpleName")
        setDefaultParameters(screenName = screen.gaScreenName)

        val params = ParametersBuilder().apply {
            param("screen_name", screen.gaScreenName)
            // screen_class is added only when a class name is given.
            classSimpleName?.let { param("screen_class", classSimpleName) }
        }

        tracker.logEvent("screen_view", params.bundle)
    }

    fun trackContent(screen: GA4.Screen, content: GA4.Content) {
        Log.d("GA4 tracking content: ${screen.gaScreenName} / content_bane:${content.gaContentName}")
        setDefaultParameters(screenName = screen.gaScreenName)

        val params = ParametersBuilder()
            .apply { param("content_name", content.gaContentName) }

        tracker.logEvent("view_content", params.bundle)
    }

    fun trackEvent(eventName: String, parametersBuilder: ParametersBuilder.() -> Unit) {
        val parameters = ParametersBuilder().apply(parametersBuilder)
        tracker.logEvent(eventName, parameters.bundle)
    }

    /**
     * Builds a new bundle holding only the non-null arguments, each stored as a string: consentLvl
     * 2 becomes "2" and isLoggedIn true becomes "true". A call with only screenName sends a bundle
     * with just screen_name.
     */
    fun setDefaultParameters(consentLvl: Int? = null, daysToFlight: Int? = null, isLoggedIn: Boolean? = null, screenName: String? = null) {
        tracker.setDefaultEventParameters(Bundle().apply {
            consentLvl?.let { putString("consent_level", consentLvl.toString()) }
            daysToFlight?.let { putString("days_to_flight", daysToFlight.toString()) }
            isLoggedIn?.let { putString("is_logged", isLoggedIn.toString()) }
            screenName?.let { putString("screen_name", screenName) }
        })
    }

    fun trackEvent(eventName: String, params: Bundle? = null) {
        tracker.logEvent(eventName, params)
    }

    fun trackEventWithParam(eventName: String, key: String, value: String) {
        trackEvent(eventName, Bundle().apply { putString(key, value) })
    }

    fun trackOutboundEvent(url: String) {
        // The lastName and recLoc query values are stripped before logging, while the outbound
        // flag is checked against the unstripped URL.
        val urlWithoutParams = url.removeUrlParameters(listOf("lastName", "recLoc"))
        trackEvent("click_outbound") {
            param("link_url", urlWithoutParams)
            param("outbound", url.contains("airline.example").toString())
        }
    }

    private fun String.removeUrlParameters(parametersToRemove: List<String>): String {
        val uri = Uri.parse(this)
        // Non-hierarchical URIs such as "mailto:x" come back unchanged.
        if (!uri.isHierarchical) return uri.toString()

        val newUri = uri.buildUpon().clearQuery()

        uri.queryParameterNames
            .filterNot { it in parametersToRemove }
            .forEach { key ->
                uri.getQueryParameters(key).forEach { value ->
                    newUri.appendQueryParameter(key, value)
                }
            }
        return newUri.build().toString()
    }

    /**
     * Reports the throwable to Crashlytics without crashing the app.
     */
    fun trackException(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    fun logMessage(message: String) {
        FirebaseCrashlytics.getInstance().log(message)
    }

    fun setCustomKey(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }
}
