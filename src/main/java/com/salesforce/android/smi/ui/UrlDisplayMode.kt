/*
 * Lists the two choices for where the UI opens a URL.
 */
package com.salesforce.android.smi.ui

enum class UrlDisplayMode {
    ExternalBrowser,
    InlineBrowser
}
