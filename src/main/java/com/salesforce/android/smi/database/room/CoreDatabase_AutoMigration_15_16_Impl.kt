/*
 * Upgrades a version 15 database to version 16 by running fixed SQL statements in a set order on
 * the given connection. Both views are dropped first and recreated last, so they are built against
 * the final tables. In between, the code adds a message identifier column and creates the
 * streaming token table. It also rebuilds DatabaseConversationEntry by copying, dropping and
 * renaming, because SQLite cannot change an existing table's constraints in place. Before the
 * views return, a foreign key check runs on the rebuilt table.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection

/**
 * Room runs this migration only when moving a stored schema from version 15 to version 16.
 */
internal class CoreDatabase_AutoMigration_15_16_Impl : Migration(15, 16) {
    public override fun migrate(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "DROP VIEW DatabaseActiveParticipant")
        SQLite.execSQL(connection, "DROP VIEW DatabaseChoicesResponse")
        // SQLite accepts an added NOT NULL column only with a non-null default, so every existing
        // message row gets the identifier '-1'.
        SQLite.execSQL(connection, "ALTER TABLE `DatabaseMessage` ADD COLUMN `identifier` TEXT NOT NULL DEFAULT '-1'")
        // The composite key allows one token per sequence number within each target message. When
        // the referenced entry identifier changes or is deleted, its tokens are updated or deleted
        // with it.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseStreamingToken` (`tokenType` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `targetMessageIdentifier` TEXT NOT NULL, `text` TEXT, `valid` INTEGER, `reason` TEXT, PRIMARY KEY(`targetMessageIdentifier`, `sequenceNumber`), FOREIGN KEY(`targetMessageIdentifier`) REFERENCES `DatabaseConversationEntry`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // The next statement copies rows column by column, so its two column lists must name the
        // same columns as this table.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
        SQLite.execSQL(connection, "INSERT INTO `_new_DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry`")
        // Dropping the old table frees its name for the rename and also removes its indexes, which
        // is why the indexes are created again below.
        SQLite.execSQL(connection, "DROP TABLE `DatabaseConversationEntry`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseConversationEntry` RENAME TO `DatabaseConversationEntry`")
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)")
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)")
        // SQLite requires a foreign key's parent column to be unique, and the streaming token
        // table references identifier. This index provides that uniqueness.
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_identifier` ON `DatabaseConversationEntry` (`identifier`)")
        // Checks that each copied row's conversationId still matches a conversation, and fails the
        // migration if any row does not.
        DBUtil.foreignKeyCheck(connection, "DatabaseConversationEntry")
        // For each conversation and subject, MAX picks the latest ParticipantChanged entry, and
        // SQLite takes operation and entryId from that same row. Example: a participant added at
        // 10 and removed at 20 has 'Remove' on its latest row, so HAVING drops it from the active
        // list.
        SQLite.execSQL(connection, "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
        // Links each chosen option's entry to the message it replies to. The reply's
        // inReplyToMessageId is matched against entry identifiers, and that entry's entryId is
        // returned as originalEntryId.
        SQLite.execSQL(connection, "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
    }
}
