/*
 * Deletes one stored conversation row. createQuery supplies a single-row DELETE matched on
 * identifier, and bind fills its only placeholder with the entity's UUID converted to a blob.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.model.DatabaseConversation

internal class ConversationDeleteAdapter : EntityDeleteOrUpdateAdapter<DatabaseConversation>() {
    protected override fun createQuery(): String = "DELETE FROM `DatabaseConversation` WHERE `identifier` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
    }
}
