/*
 * Provides a base activity that logs a GA4 screen view on every resume, including returns from the
 * background. The event is tagged with the concrete subclass's simple name.
 */
package com.obdario.base.ui.activity

import androidx.appcompat.app.AppCompatActivity
import com.obdario.analytics.AnalyticConstants.GA4
import com.obdario.analytics.trackers.FirebaseGA4Analytics

abstract class BaseActivity : AppCompatActivity() {

    override fun onResume() {
        super.onResume()
        screenNameForAnalytics?.let { logScreenViewEvent(it) }
    }

    protected open fun logScreenViewEvent(screen: GA4.Screen) {
        FirebaseGA4Analytics.trackScreen(screen, this::class.simpleName)
    }

    /**
     * A null value turns off screen-view logging for that activity.
     */
    protected abstract val screenNameForAnalytics: GA4.Screen?
}
