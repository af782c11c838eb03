/*
 * Base fragment that reports a GA4 screen view with its class's simple name on every resume,
 * unless the subclass gives a null screen name; subclasses may override how the view is logged.
 */
package com.obdario.base.ui.fragment

import androidx.fragment.app.Fragment

import com.obdario.analytics.AnalyticConstants.GA4
import com.obdario.analytics.trackers.FirebaseGA4Analytics

abstract class BaseComposeFragment : Fragment() {

    // Abstract and replaceable class variable for tracking screen views
    protected abstract val screenNameForAnalytics: GA4.Screen?

    override fun onResume() {
        super.onResume()
        screenNameForAnalytics?.let { logScreenViewEvent(it) }
    }

    protected open fun logScreenViewEvent(screenName: GA4.Screen) {
        FirebaseGA4Analytics.trackScreen(screen = screenName, this::class.simpleName)
    }
}
