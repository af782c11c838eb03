/*
 * Room table row for a cancel action, tied to a message whose entryId equals messageId.
 */
package com.salesforce.android.smi.database.room.model.entryPayload.message

import androidx.room.Entity

@Entity
internal data class DatabaseCancelAction(
    val messageId: String,
    val inReplyToMessageId: String,
    val sequenceId: Int,
    val timestamp: Long,
)
