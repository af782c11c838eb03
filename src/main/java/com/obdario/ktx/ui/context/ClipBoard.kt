/*
 * Reads the system clipboard from a possibly null Context, giving null or false whenever the
 * context or the clipboard service is missing.
 */
package com.obdario.ktx.ui.context

import android.content.ClipDescription
import android.content.ClipboardManager
import android.content.Context

/**
 * Returns null if the clipboard did not contain text
 */
fun Context?.copyTextFromClipBoard(): String? {
    this ?: return null
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager

    // Only the first item of the primary clip is read, and an item without text gives null.
    val clipData = clipboard?.primaryClip?.getItemAt(0)
    return clipData?.text?.toString()
}

fun Context?.doesClipBoardContainText(): Boolean {
    this ?: return false
    val clipboard = this.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager
        ?: return false

    return clipboard.hasPrimaryClip() && clipboard.primaryClipDescription?.hasMimeType(ClipDescription.MIMETYPE_TEXT_PLAIN) == true
}
