/*
 * Migrates the schema from version 9 to 10. It adds three timestamp columns to
 * DatabaseConversation. The DatabaseActiveParticipant view is dropped before the alterations and
 * recreated after them.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

internal class CoreDatabase_AutoMigration_9_10_Impl : Migration(9, 10) {
    override fun migrate(connection: SQLiteConnection) {
        connection.execSQL("DROP VIEW DatabaseActiveParticipant")
        connection.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `createdAt` INTEGER DEFAULT NULL")
        // NOT NULL needs a default so that existing rows can be filled, which means every
        // conversation already stored gets 0.
        connection.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0")
        connection.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `preChatSubmissionTimestamp` INTEGER DEFAULT NULL")
        // For each conversation and subject, the view takes the row with the highest
        // transcriptedTimestamp among ParticipantChanged entries. It keeps that group only if its
        // operation is "Add".
        connection.execSQL(
            "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n       \n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n            \n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = \"ParticipantChanged\"\n\n        GROUP BY conversationId, subject\n        HAVING operation = \"Add\"\n        ORDER BY transcriptedTimestamp ASC",
        )
    }
}
