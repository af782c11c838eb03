/*
 * Sorts chat feed entries newest first by swapping the arguments to compareValues on their
 * timestamps.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import com.salesforce.android.smi.ui.internal.InternalChatFeedEntry

internal class AttachmentsTimestampComparator<T> : Comparator<Any?> {
    override fun compare(i: Any?, j: Any?): Int {
        // Both arguments must be ComposedEntryModel; any other value throws at these casts.
        i as InternalChatFeedEntry.ComposedEntryModel
        j as InternalChatFeedEntry.ComposedEntryModel

        return compareValues(j.timestamp, i.timestamp)
    }
}
