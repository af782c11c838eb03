/*
 * Room row for one selectable option under the row named by parentId, with a format type and an
 * integer sortId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message.component

import androidx.room.Entity
import androidx.room.TypeConverters
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.MessageFormat

@Entity
@TypeConverters
internal data class DatabaseOptionItem(
    val optionId: String,
    val title: String?,
    val type: MessageFormat.FormatType,
    val sortId: Int,
    val optionValue: String? = title,
    val experienceTypeValue: List<*>? = emptyList<Any?>(),
    val parentId: String,
)
