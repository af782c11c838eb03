/*
 * Forwards a web page's JavaScript call with its content class name to a Kotlin callback.
 */
package com.obdario.ui.journey.checkin

import android.webkit.JavascriptInterface
import androidx.annotation.Keep

class CheckInJavaScriptInterface(
    private var doOnPageContentClassChanged: ((contentClassName: String) -> Unit)?
) {

    /**
     * Once cleared, later page calls do nothing.
     */
    fun clear() {
        doOnPageContentClassChanged = null
    }

    @Keep
    @JavascriptInterface
    fun pageContentClassChanged(contentClass: String) {
        doOnPageContentClassChanged?.invoke(contentClass)
    }

    companion object
}
