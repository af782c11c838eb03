/*
 * Upgrades a version 17 database to version 18. Only columns are added, so no table needs
 * rebuilding. All three views are still dropped before the changes and recreated afterwards with
 * the same SQL that the 16 to 17 step used.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

internal class CoreDatabase_AutoMigration_17_18_Impl : Migration(17, 18) {
    public override fun migrate(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "DROP VIEW DatabaseActiveParticipant")
        SQLite.execSQL(connection, "DROP VIEW DatabaseChoicesResponse")
        SQLite.execSQL(connection, "DROP VIEW DatabaseUnreadMessageConversationEntries")
        // The column is nullable with a NULL default, so existing messages hold NULL rather than a
        // true or false value.
        SQLite.execSQL(connection, "ALTER TABLE `DatabaseMessage` ADD COLUMN `wasRevised` INTEGER DEFAULT NULL")
        // Existing streaming tokens get -1 here and '-1' in turnId on the next line, because
        // SQLite needs a non-null default to add a NOT NULL column.
        SQLite.execSQL(connection, "ALTER TABLE `DatabaseStreamingToken` ADD COLUMN `batchNumber` INTEGER NOT NULL DEFAULT -1")
        SQLite.execSQL(connection, "ALTER TABLE `DatabaseStreamingToken` ADD COLUMN `turnId` TEXT NOT NULL DEFAULT '-1'")
        // The three views are recreated in the order they were dropped, with definitions identical
        // to version 17.
        SQLite.execSQL(connection, "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
        SQLite.execSQL(connection, "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
        SQLite.execSQL(connection, "CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
    }
}
