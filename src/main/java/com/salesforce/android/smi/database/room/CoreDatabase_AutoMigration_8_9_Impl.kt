/*
 * Upgrades the schema from version 8 to 9 without rebuilding any table. It adds a display name to
 * participants, creates two client menu tables linked by cascading foreign keys, and defines a
 * view of active participants. The order matters, because each new table references the table
 * created just before it.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

@Suppress("ClassName", "PackageDirectoryMismatch")
class CoreDatabase_AutoMigration_8_9_Impl : Migration(8, 9) {
    override fun migrate(connection: SQLiteConnection) {
        // SQLite requires a default when adding a NOT NULL column, so every existing participant
        // gets displayName 'User'.
        connection.execSQL(
            """
        ALTER TABLE `DatabaseParticipant` ADD COLUMN `displayName` TEXT NOT NULL DEFAULT 'User'
        """.trimIndent()
        )
        connection.execSQL(
            """
        CREATE TABLE IF NOT EXISTS `DatabaseClientMenu` (`subject` TEXT NOT NULL, PRIMARY KEY(`subject`), FOREIGN KEY(`subject`) REFERENCES `DatabaseParticipant`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        connection.execSQL(
            """
        CREATE TABLE IF NOT EXISTS `DatabaseClientMenuOptionItemCrossRef` (`subject` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`subject`, `optionId`), FOREIGN KEY(`subject`) REFERENCES `DatabaseClientMenu`(`subject`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        // subject already leads the primary key, so only optionId needs its own index.
        connection.execSQL(
            """
        CREATE INDEX IF NOT EXISTS `index_DatabaseClientMenuOptionItemCrossRef_optionId` ON `DatabaseClientMenuOptionItemCrossRef` (`optionId`)
        """.trimIndent()
        )
        // For each conversation and subject, MAX picks the latest ParticipantChanged entry, and
        // SQLite fills the bare operation and entryId columns from that same row. HAVING then
        // keeps the pair only if that latest change was an Add, so a participant added at 100 and
        // removed at 200 is left out.
        connection.execSQL(
            """
        CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef
               
                INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)
                    ON unitId = parentUnitId
                    
                    INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)
                    ON entryId = parentEntryId AND entryType = "ParticipantChanged"
        
                GROUP BY conversationId, subject
                HAVING operation = "Add"
                ORDER BY transcriptedTimestamp ASC
        """.trimIndent()
        )
    }
}
