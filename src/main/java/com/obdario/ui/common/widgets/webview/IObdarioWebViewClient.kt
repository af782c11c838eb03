/*
 * Default check that counts a URL as whitelisted only when it is non-null and contains one fixed
 * address string.
 */
package com.obdario.ui.common.widgets.webview

interface IObdarioWebViewClient {

    fun isErrorUrlWhiteListed(url: String?): Boolean {
        return url?.contains("https://browser-intake-datadoghq.eu") == true
    }
}
