/*
 * Puts off opening a fixed URL in a browser from MainActivity until this function is invoked.
 */
package com.obdario.ui.main

import com.obdario.util.BrowserUtil

private class OpenUrlInBrowserAction(
        private val context: MainActivity,
        private val url: String,
) : () -> Unit {
    override fun invoke() = BrowserUtil.openURLInBrowser(context, url)
}
