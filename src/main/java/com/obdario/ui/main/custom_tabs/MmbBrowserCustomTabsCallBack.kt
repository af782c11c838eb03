/*
 * Logs every Custom Tabs navigation event and runs the supplied callback only when the tab is
 * hidden. Once clear has been called, hidden events are still logged but run nothing.
 */
package com.obdario.ui.main.custom_tabs

import android.os.Bundle
import androidx.browser.customtabs.CustomTabsCallback
import com.obdario.logger.Log

class MmbBrowserCustomTabsCallBack(
    private var onNavigationTabHidden: (() -> Unit)?
): CustomTabsCallback() {
    override fun onNavigationEvent(navigationEvent: Int, extras: Bundle?) {
        super.onNavigationEvent(navigationEvent, extras)

        when (navigationEvent) {
            NAVIGATION_STARTED -> Log.d("Navigation Start")
            TAB_SHOWN -> Log.d("Navigation Tab Shown")
            TAB_HIDDEN -> {
                Log.d("Navigation Tab Hidden")
                onNavigationTabHidden?.invoke()
            }
            NAVIGATION_FAILED -> Log.d("Navigation Failed")
            NAVIGATION_FINISHED -> Log.d("Navigation Finished loading page")
            NAVIGATION_ABORTED -> Log.d("Navigation Aborted")
            else -> Log.d("Else")
        }
    }
    /**
     * Drops the callback reference. The nullable invoke then becomes a no-op, so this is safe to
     * call before any event arrives or more than once.
     */
    fun clear() {
        onNavigationTabHidden = null
    }
}
