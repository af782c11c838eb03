/*
 * Upgrades the Room database schema from version 6 to 7 by running fixed SQLite statements on one
 * connection. Apart from one plain rename, every table is rebuilt the same way: create a `_new_`
 * copy with the target columns and constraints, copy rows across, drop the old table, rename the
 * copy, then recreate its indexes. Two of the rebuilds also change the table's name, and the
 * authorization table gains two columns that are filled from defaults. Foreign keys are checked
 * only once every table, parents included, is in its final shape, and the Migration6to7 spec's
 * post-migration hook runs last.
 */
package com.salesforce.android.smi.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.DBUtil
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection
import com.salesforce.android.smi.database.room.migration.Migration6to7

/**
 * ClassName is suppressed because the class name mixes underscores with version numbers, and the
 * Migration(6, 7) constructor fixes the start and end schema versions this class handles.
 */
@Suppress("ClassName", "PackageDirectoryMismatch")
class CoreDatabase_AutoMigration_6_7_Impl : Migration(6, 7) {
    /**
     * Only onPostMigrate is ever called on this spec, and only as the last step of migrate.
     */
    private val callback: AutoMigrationSpec = Migration6to7()

    /**
     * Each statement depends on the ones before it on the same connection. A rename must follow
     * the drop that frees the name, and index creation must follow the rename so the index is
     * attached to the final table and not to the `_new_` copy.
     */
    override fun migrate(connection: SQLiteConnection) {
        // A plain rename keeps all rows, columns and indexes, so this table needs none of the
        // rebuild steps used for the others.
        SQLite.execSQL(connection, "ALTER TABLE `DatabaseDevice` RENAME TO `DatabaseNotificationToken`")
        // SQLite's ALTER TABLE cannot add or change primary keys or foreign keys, so the table is
        // rebuilt. Here the conversation table gets a cascading foreign key on developerName to
        // DatabaseDeployment, which is itself rebuilt only at the end.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        // Columns are named on both sides, so the copy matches them by name and not by the old
        // table's column order. Any old column not listed here is left behind when the old table
        // is dropped.
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseConversation` (`identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`) SELECT `identifier`,`developerName`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId` FROM `DatabaseConversation`
        """.trimIndent()
        )
        // Dropping the old table frees its name for the rename that follows. Its indexes are
        // dropped with it, which is why they are created again after the rename.
        SQLite.execSQL(connection, "DROP TABLE `DatabaseConversation`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseConversation` RENAME TO `DatabaseConversation`")
        // An index on the child column of the foreign key lets cascades from DatabaseDeployment
        // find the matching conversations without scanning the whole table.
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)
        """.trimIndent()
        )
        // The composite primary key makes each identifier and subject pair unique. If the old
        // table held the same pair twice, the copy below would fail on the primary key.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseConversationParticipantCrossRef` (`identifier`,`subject`) SELECT `identifier`,`subject` FROM `DatabaseConversationParticipantCrossRef`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseConversationParticipantCrossRef`")
        SQLite.execSQL(
            connection, """
        ALTER TABLE `_new_DatabaseConversationParticipantCrossRef` RENAME TO `DatabaseConversationParticipantCrossRef`
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)
        """.trimIndent()
        )
        // The same rebuild pattern applies here, keyed by entryId and subject, with a separate
        // index on each key column.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseConversationEntryParticipantCrossRef` (`entryId`,`subject`) SELECT `entryId`,`subject` FROM `DatabaseConversationEntryParticipantCrossRef`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseConversationEntryParticipantCrossRef`")
        SQLite.execSQL(
            connection, """
        ALTER TABLE `_new_DatabaseConversationEntryParticipantCrossRef` RENAME TO `DatabaseConversationEntryParticipantCrossRef`
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)
        """.trimIndent()
        )
        // The rows come from the differently named DatabaseEntriesCrossRef, so after the drop and
        // rename the data ends up under the new name DatabaseEntriesParticipantCrossRef.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseEntriesParticipantCrossRef` (`unitId`,`subject`) SELECT `unitId`,`subject` FROM `DatabaseEntriesCrossRef`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseEntriesCrossRef`")
        SQLite.execSQL(
            connection, """
        ALTER TABLE `_new_DatabaseEntriesParticipantCrossRef` RENAME TO `DatabaseEntriesParticipantCrossRef`
        """.trimIndent()
        )
        // Only subject gets its own index here, because unitId already leads the primary key and
        // lookups by unitId can use that key.
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)
        """.trimIndent()
        )
        // The authorization table gets a new name and two added columns. lastEventId defaults to
        // '0', and isAuthenticated, which alone forms the primary key, defaults to false.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseAuthorizationToken` (`jwt` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `lastEventId` TEXT NOT NULL DEFAULT '0', `isAuthenticated` INTEGER NOT NULL DEFAULT false, PRIMARY KEY(`isAuthenticated`))
        """.trimIndent()
        )
        // Only jwt and refreshToken are copied, so every migrated row takes the defaults
        // lastEventId '0' and isAuthenticated false. Because isAuthenticated is the primary key, a
        // single source row copies over, but a second row would get the same key value and make
        // this insert fail.
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseAuthorizationToken` (`jwt`,`refreshToken`) SELECT `jwt`,`refreshToken` FROM `DatabaseAuth`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseAuth`")
        SQLite.execSQL(
            connection, """
        ALTER TABLE `_new_DatabaseAuthorizationToken` RENAME TO `DatabaseAuthorizationToken`
        """.trimIndent()
        )
        // Conversation entries now reference DatabaseConversation by identifier, with cascading
        // updates and deletes. isDirty defaults to true for rows inserted without a value.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseConversationEntry` (`senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode`) SELECT `senderDisplayName`,`conversationId`,`identifier`,`entryType`,`transcriptedTimestamp`,`timestamp`,`status`,`entryId`,`isDirty`,`errorMessage`,`errorCode` FROM `DatabaseConversationEntry`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseConversationEntry`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseConversationEntry` RENAME TO `DatabaseConversationEntry`")
        // The unique indexes are built after the copy, so existing rows that share both
        // conversationId and transcriptedTimestamp make this statement fail. SQLite treats NULLs
        // in a unique index as distinct, so rows with a NULL timestamp never collide: two entries
        // in one conversation both at 1000 conflict, while two with NULL do not.
        SQLite.execSQL(
            connection, """
        CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)
        """.trimIndent()
        )
        // entryId is both the primary key and the foreign key, so each message belongs to exactly
        // one conversation entry and is deleted along with it.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseMessage` (`entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason`) SELECT `entryId`,`messageType`,`formatType`,`text`,`inReplyToMessageId`,`messageReason` FROM `DatabaseMessage`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseMessage`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseMessage` RENAME TO `DatabaseMessage`")
        SQLite.execSQL(
            connection, """
        CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)
        """.trimIndent()
        )
        // Each entries row hangs off a conversation entry through entryId, and unitId remains an
        // auto-incrementing integer key.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        // unitId values are copied rather than regenerated, so rows in
        // DatabaseEntriesParticipantCrossRef that point at them by unitId still match. Under
        // AUTOINCREMENT, later inserts get ids above the largest copied one.
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseEntries` (`entryId`,`operation`,`displayName`,`unitId`) SELECT `entryId`,`operation`,`displayName`,`unitId` FROM `DatabaseEntries`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseEntries`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseEntries` RENAME TO `DatabaseEntries`")
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)
        """.trimIndent()
        )
        // Routing results hang off a conversation entry through parentEntryId. isEWTRequested and
        // estimatedWaitTimeInSeconds stay nullable, so rows without wait-time data copy over
        // unchanged.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseRoutingResult` (`id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds`) SELECT `id`,`recordId`,`failureType`,`routingType`,`failureReason`,`parentEntryId`,`isEWTRequested`,`estimatedWaitTimeInSeconds` FROM `DatabaseRoutingResult`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseRoutingResult`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseRoutingResult` RENAME TO `DatabaseRoutingResult`")
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseRoutingWorkResult` (`id`,`workType`,`parentEntryId`) SELECT `id`,`workType`,`parentEntryId` FROM `DatabaseRoutingWorkResult`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseRoutingWorkResult`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseRoutingWorkResult` RENAME TO `DatabaseRoutingWorkResult`")
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)
        """.trimIndent()
        )
        // The key pairs id with parentEntryId, so the same attachment id can appear under
        // different messages. Attachments, like rich links and web views below, cascade from
        // DatabaseMessage and not from the entry table.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseAttachment` (`id`,`name`,`mimeType`,`url`,`parentEntryId`) SELECT `id`,`name`,`mimeType`,`url`,`parentEntryId` FROM `DatabaseAttachment`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseAttachment`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseAttachment` RENAME TO `DatabaseAttachment`")
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)
        """.trimIndent()
        )
        // imageId alone is the primary key here, so an image id can belong to only one message,
        // even though a pair index on parentEntryId and imageId is also built below.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseRichLink` (`imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId`) SELECT `imageId`,`title`,`url`,`assetUrl`,`mimeType`,`description`,`name`,`parentEntryId` FROM `DatabaseRichLink`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseRichLink`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseRichLink` RENAME TO `DatabaseRichLink`")
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)
        """.trimIndent()
        )
        // Web views are keyed by id alone and cascade from their parent message. formattedUrl is
        // nullable, while url, queryParams and pathParams are required.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseWebView` (`id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl`) SELECT `id`,`title`,`url`,`queryParams`,`pathParams`,`parentEntryId`,`formattedUrl` FROM `DatabaseWebView`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseWebView`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseWebView` RENAME TO `DatabaseWebView`")
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)
        """.trimIndent()
        )
        // The key pairs name with conversationId, so each field name appears once per
        // conversation. No foreign key is declared, so these rows are not removed when a
        // conversation is deleted.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabasePreChatField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabasePreChatField` (`name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display`) SELECT `name`,`order`,`type`,`required`,`maxLength`,`userInput`,`errorType`,`isHidden`,`conversationId`,`display` FROM `DatabasePreChatField`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabasePreChatField`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabasePreChatField` RENAME TO `DatabasePreChatField`")
        SQLite.execSQL(
            connection, """
        CREATE INDEX IF NOT EXISTS `index_DatabasePreChatField_conversationId` ON `DatabasePreChatField` (`conversationId`)
        """.trimIndent()
        )
        // The deployment table is rebuilt last. DatabaseConversation's foreign key refers to it by
        // table name, so once this rename completes the reference points at the new table.
        SQLite.execSQL(
            connection, """
        CREATE TABLE IF NOT EXISTS `_new_DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))
        """.trimIndent()
        )
        SQLite.execSQL(
            connection, """
        INSERT INTO `_new_DatabaseDeployment` (`developerName`,`organizationId`) SELECT `developerName`,`organizationId` FROM `DatabaseDeployment`
        """.trimIndent()
        )
        SQLite.execSQL(connection, "DROP TABLE `DatabaseDeployment`")
        SQLite.execSQL(connection, "ALTER TABLE `_new_DatabaseDeployment` RENAME TO `DatabaseDeployment`")
        // Foreign keys are checked only here, after every parent and child table has its final
        // name, because in between a child could reference a parent that is being rebuilt. The
        // nine tables checked are exactly those whose new definitions declare a foreign key.
        DBUtil.foreignKeyCheck(connection, "DatabaseConversation")
        DBUtil.foreignKeyCheck(connection, "DatabaseConversationEntry")
        DBUtil.foreignKeyCheck(connection, "DatabaseMessage")
        DBUtil.foreignKeyCheck(connection, "DatabaseEntries")
        DBUtil.foreignKeyCheck(connection, "DatabaseRoutingResult")
        DBUtil.foreignKeyCheck(connection, "DatabaseRoutingWorkResult")
        DBUtil.foreignKeyCheck(connection, "DatabaseAttachment")
        DBUtil.foreignKeyCheck(connection, "DatabaseRichLink")
        DBUtil.foreignKeyCheck(connection, "DatabaseWebView")
        // The spec's hook runs against the fully migrated and checked schema.
        callback.onPostMigrate(connection)
    }
}
