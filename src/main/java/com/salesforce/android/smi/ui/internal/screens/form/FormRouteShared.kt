package com.salesforce.android.smi.ui.internal.screens.form

import com.salesforce.android.smi.ui.ChatFeedEntry

/**
 * Contract for looking up feed entries by id and submitting form entries
 *
 * @suppress
 */
internal interface FormRouteShared {
    /**
     * Returns null when no feed entry has this id; callers must handle absence.
     */
    fun getEntryById(entryId: String): ChatFeedEntry?
    fun submitForm(entry: ChatFeedEntry): Boolean
}
