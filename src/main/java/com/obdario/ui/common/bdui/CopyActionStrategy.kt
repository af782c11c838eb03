/*
 * Carries out a copy action by fetching the clipboard service from the given context and putting
 * the value there as plain text.
 */
package com.obdario.ui.common.bdui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/**
 * Copies the action's value (for example a member number) to the clipboard, labelled by viewId.
 */
class CopyActionStrategy : ActionStrategy {
    override fun execute(context: Context, viewId: String?, value: Any?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Setting the primary clip replaces whatever the clipboard held before.
        clipboard.setPrimaryClip(ClipData.newPlainText(viewId, value?.toString()))
    }
}
