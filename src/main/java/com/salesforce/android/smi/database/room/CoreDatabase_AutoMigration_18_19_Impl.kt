/*
 * Moves the schema from version 18 to 19 in one ordered pass on the given connection. It first
 * drops the three views, then adds nullable columns to existing tables. Next it creates new child
 * tables, each with an index on its foreign-key column, and rebuilds DatabaseFormResponse with a
 * changed column set. After checking that table's foreign keys, it recreates the three views last,
 * so their queries run against the finished tables.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.Migration
import androidx.room.util.foreignKeyCheck
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL

public class CoreDatabase_AutoMigration_18_19_Impl : Migration(18, 19) {
  public override fun migrate(connection: SQLiteConnection) {
    // The views are dropped before any table is touched and are created again at the end, so no
    // view is left pointing at a table while its shape is changing.
    connection.execSQL("DROP VIEW DatabaseActiveParticipant")
    connection.execSQL("DROP VIEW DatabaseChoicesResponse")
    connection.execSQL("DROP VIEW DatabaseUnreadMessageConversationEntries")
    // A nullable column with a NULL default can be added in place, and every existing row reads
    // null for it.
    connection.execSQL("ALTER TABLE `DatabaseConversation` ADD COLUMN `endedAt` INTEGER DEFAULT NULL")
    connection.execSQL("ALTER TABLE `DatabaseOptionItem` ADD COLUMN `experienceTypeValue` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `DatabaseAttachment` ADD COLUMN `resultType` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `DatabaseAttachment` ADD COLUMN `referenceId` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `DatabaseAttachment` ADD COLUMN `errorMessage` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `DatabaseAttachment` ADD COLUMN `errorType` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `DatabaseFormInputs` ADD COLUMN `inputs` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `DatabaseFormInputs` ADD COLUMN `confirmMessage` TEXT DEFAULT NULL")
    connection.execSQL("ALTER TABLE `DatabaseFormInputs` ADD COLUMN `type` TEXT DEFAULT NULL")
    // Rows here belong to a conversation entry: deleting that entry deletes them, and changing its
    // entryId rewrites parentEntryId.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseSessionStatusChanged` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `channelAddressIdentifier` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `sessionStatus` TEXT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `sessionStatusPrev` TEXT, `sessionEndTime` INTEGER, `sessionEndedByRole` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // Indexing the foreign-key column lets lookups by parent and the cascading deletes avoid
    // scanning the whole table.
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseSessionStatusChanged_parentEntryId` ON `DatabaseSessionStatusChanged` (`parentEntryId`)")
    // parentEntryId is also the primary key, so each message has at most one experience-type row.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseExperienceType` (`parentEntryId` TEXT NOT NULL, `message` TEXT NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceType_parentEntryId` ON `DatabaseExperienceType` (`parentEntryId`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseExperienceTypeChoices` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `message` TEXT, `targetType` TEXT NOT NULL, `targetProperty` TEXT, `sourceType` TEXT, `optionType` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceTypeChoices_parentEntryId` ON `DatabaseExperienceTypeChoices` (`parentEntryId`)")
    // Unlike the CASCADE tables, this one uses ON UPDATE NO ACTION, so a changed DatabaseMessage
    // entryId is not copied into these rows.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseExperienceTypeResponse` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `responseType` TEXT NOT NULL, `selectedValues` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceTypeResponse_parentEntryId` ON `DatabaseExperienceTypeResponse` (`parentEntryId`)")
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseErrorMessage` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `errorCode` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseErrorMessage_parentEntryId` ON `DatabaseErrorMessage` (`parentEntryId`)")
    // This table references DatabaseErrorMessage, so it must be created after that table. One
    // error message can own many details, and the AUTOINCREMENT ids are never reused.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseErrorDetail` (`parentErrorMessageId` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentErrorMessageId`) REFERENCES `DatabaseErrorMessage`(`parentEntryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseErrorDetail_parentErrorMessageId` ON `DatabaseErrorDetail` (`parentErrorMessageId`)")
    // messageId is both the primary key and the foreign key, so each message row can have at most
    // one cancel action.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `DatabaseCancelAction` (`messageId` TEXT NOT NULL, `inReplyToMessageId` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
    connection.execSQL("CREATE INDEX IF NOT EXISTS `index_DatabaseCancelAction_messageId` ON `DatabaseCancelAction` (`messageId`)")
    // SQLite cannot change a table's columns in place, so the new layout is built under a
    // temporary name.
    connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT, `formTitle` TEXT, `inputValues` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
    // Only the listed columns are copied, so inputValues is null on every migrated row.
    connection.execSQL("INSERT INTO `_new_DatabaseFormResponse` (`parentEntryId`,`resultType`,`formTitle`) SELECT `parentEntryId`,`resultType`,`formTitle` FROM `DatabaseFormResponse`")
    // The old table must be dropped before the rename, because both tables cannot hold the same
    // name.
    connection.execSQL("DROP TABLE `DatabaseFormResponse`")
    connection.execSQL("ALTER TABLE `_new_DatabaseFormResponse` RENAME TO `DatabaseFormResponse`")
    // Fails the migration if any copied row points at a DatabaseMessage entry that does not exist.
    foreignKeyCheck(connection, "DatabaseFormResponse")
    // For each conversation and subject, SQLite takes operation and entryId from the
    // ParticipantChanged row with the greatest timestamp. HAVING then keeps the pair only if that
    // latest change is 'Add'. For example, a subject added at 5 and removed at 9 drops out.
    connection.execSQL("CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
    // The inner joins keep an option cross-ref only when its message replies to an entry whose
    // identifier matches inReplyToMessageId. That entry's entryId becomes originalEntryId.
    connection.execSQL("CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
    // This view lists Message entries from remote participants that are not System and are newer
    // than the conversation's inbound high-watermark entry. With a watermark at 100, a message at
    // 150 counts and one at 90 does not. With no watermark, COALESCE gives -1, so every such
    // message counts.
    connection.execSQL("CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
  }
}
