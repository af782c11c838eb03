/*
 * Reports a string value to the tracking callback, then opens it in the browser. Null or
 * non-string values do nothing.
 */
package com.obdario.ui.common.bdui

import android.content.Context
import com.obdario.util.BrowserUtil

class ExternalLinkActionStrategy(
    private val trackingCallback: (url: String) -> Unit,
) : ActionStrategy {
    override fun execute(context: Context, viewId: String?, value: Any?) {
        (value as? String)?.let {
            trackingCallback(it)
            BrowserUtil.openURLInBrowser(context, it)
        }
    }
}
