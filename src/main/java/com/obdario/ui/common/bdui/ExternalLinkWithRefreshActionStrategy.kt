/*
 * Opens a link, preferring a Chrome custom tab when supported, and refreshes once the activity
 * returns. An observer joins the MainActivity lifecycle before the URL opens. It arms itself on
 * stop, then on the next start it refreshes and removes itself.
 */
package com.obdario.ui.common.bdui

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obdario.ui.main.MainActivity
import com.obdario.util.BrowserUtil

class ExternalLinkWithRefreshActionStrategy(
    private val trackingCallback: (url: String) -> Unit,
    private val refreshCallback: () -> Unit,
) : ActionStrategy {
    override fun execute(context: Context, viewId: String?, value: Any?) {
        (context as? MainActivity).apply {
            this?.lifecycle?.let {
                val observer = RefreshLifecycleObserver()
                it.addObserver(observer)
            }
        }
        (value as? String)?.let {
            trackingCallback(it)
            if (BrowserUtil.isChromeTabsSupported(context)) {
                BrowserUtil.openUrlInChromeTab(context, it)
            } else {
                BrowserUtil.openURLInBrowser(context, it)
            }
        }
    }

    // Refreshes once when the activity comes back to the foreground after leaving for the link.
    inner class RefreshLifecycleObserver : DefaultLifecycleObserver {

        private var shouldRefresh: Boolean = false

        override fun onCreate(owner: LifecycleOwner) {
            super.onCreate(owner)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            super.onDestroy(owner)
        }

        override fun onPause(owner: LifecycleOwner) {
            super.onPause(owner)
        }

        override fun onResume(owner: LifecycleOwner) {
            super.onResume(owner)
        }

        override fun onStart(owner: LifecycleOwner) {
            // Adding the observer to a started activity replays onStart at once. shouldRefresh is
            // still false at that point, so the refresh waits for a real stop and return.
            if (shouldRefresh) {
                refreshCallback()
                owner.lifecycle.removeObserver(this)
            }
            super.onStart(owner)
        }

        override fun onStop(owner: LifecycleOwner) {
            shouldRefresh = true
            super.onStop(owner)
        }
    }
}
