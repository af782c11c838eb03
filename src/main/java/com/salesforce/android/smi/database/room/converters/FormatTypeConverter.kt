/*
 * Maps each message format type to its scopedName string for storage and back. Writing uses a when
 * with no else branch over the five format enum families, so the compiler rejects it if
 * MessageFormat.FormatType gains a family that has no branch. Reading searches the families in a
 * fixed order and returns the first exact, case-sensitive match.
 */
package com.salesforce.android.smi.database.room.converters

import androidx.room.TypeConverter
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat.ChoicesFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormFormat.FormFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.FormResponseFormat.FormResponseFormatType
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat.StaticContentFormatType

object FormatTypeConverter {

    @TypeConverter
    @JvmStatic
    fun typeToString(type: MessageFormat.FormatType): String = when (type) {
        is ChoicesFormatType -> type.scopedName
        is ChoicesResponseFormatType -> type.scopedName
        is StaticContentFormatType -> type.scopedName
        is FormFormatType -> type.scopedName
        is FormResponseFormatType -> type.scopedName
    }

    @TypeConverter
    @JvmStatic
    fun stringToType(value: String): MessageFormat.FormatType {
        // Order matters: if two families share a scopedName, the earlier family wins, starting
        // with StaticContentFormatType. A string that matches none, such as an unknown or
        // differently cased name, reads back as StaticContentFormatType.Text instead of failing.
        return StaticContentFormatType.values()
            .firstOrNull { it.scopedName.equals(value, ignoreCase = false) }
            ?: ChoicesFormatType.values()
                .firstOrNull { it.scopedName.equals(value, ignoreCase = false) }
            ?: ChoicesResponseFormatType.values()
                .firstOrNull { it.scopedName.equals(value, ignoreCase = false) }
            ?: FormFormatType.values()
                .firstOrNull { it.scopedName.equals(value, ignoreCase = false) }
            ?: FormResponseFormatType.values()
                .firstOrNull { it.scopedName.equals(value, ignoreCase = false) }
            ?: StaticContentFormatType.Text
    }
}
