/*
 * Lets Room store ConversationEntryStatus as its integer value and rebuild it through
 * ConversationEntryStatus.fromValue when a row is read back.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus

object ConversationEntryStatusConverter {

    @TypeConverter
    @JvmStatic
    fun statusToInt(status: ConversationEntryStatus): Int {
        return status.value
    }

    @TypeConverter
    @JvmStatic
    fun intToStatus(value: Int) = ConversationEntryStatus.fromValue(value)
}
