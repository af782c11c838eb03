/*
 * Updates only the inbound high-watermark entry ID of an existing conversation row and leaves
 * every other column as it is. bind fills the three placeholders in SQL order. If no row has the
 * identifier, nothing changes.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.partialEntities.ConversationInboundHighWatermarkUpdate

internal class ConversationInboundHighWatermarkUpdateAdapter :
    EntityDeleteOrUpdateAdapter<ConversationInboundHighWatermarkUpdate>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`inboundHighWatermarkEntryId` = ? WHERE `identifier` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: ConversationInboundHighWatermarkUpdate) {
        // Placeholders 1 and 3 get the same UUID, so the identifier is rewritten to its own value
        // and the row keeps its key.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.inboundHighWatermarkEntryId)
        statement.bindBlob(3, convertUUIDToByte(entity.identifier))
    }
}
