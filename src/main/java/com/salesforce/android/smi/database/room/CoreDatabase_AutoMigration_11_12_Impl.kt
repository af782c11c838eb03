/*
 * Upgrades the schema from 11 to 12. It drops the client menu tables, adds optionValue to
 * DatabaseOptionItem, creates the participant menu and carousel tables, recreates
 * DatabaseActiveParticipant and adds the DatabaseChoicesResponse view. The Migration11to12 spec is
 * held as a field, and its onPostMigrate runs last, after every schema statement, so it sees the
 * version 12 layout.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection
import com.salesforce.android.smi.database.room.migration.Migration11to12

internal class CoreDatabase_AutoMigration_11_12_Impl : Migration(11, 12) {
    private val callback: AutoMigrationSpec = Migration11to12()

    public override fun migrate(connection: SQLiteConnection) {
        SQLite.execSQL(connection, "DROP VIEW DatabaseActiveParticipant")
        // Dropping a table also drops its indexes. Rows in the two client menu tables are
        // discarded, not copied anywhere.
        SQLite.execSQL(connection, "DROP TABLE `DatabaseClientMenu`")
        SQLite.execSQL(connection, "DROP TABLE `DatabaseClientMenuOptionItemCrossRef`")
        SQLite.execSQL(connection, "ALTER TABLE `DatabaseOptionItem` ADD COLUMN `optionValue` TEXT DEFAULT NULL")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        // Each carousel item gets its own AUTOINCREMENT itemId. Deleting a message cascades to its
        // DatabaseCarousel row and then to all of that carousel's items.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
        SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)")
        SQLite.execSQL(connection, "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC")
        // Maps each DatabaseOptionItemCrossRef row to originalEntryId. The option's entry is
        // joined to its DatabaseMessage, whose inReplyToMessageId is matched against another
        // entry's identifier. Options on messages with no matching replied-to entry drop out of
        // the inner joins.
        SQLite.execSQL(connection, "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef \n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n            \n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
        callback.onPostMigrate(connection)
    }
}
