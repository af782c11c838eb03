package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.ViewInfo
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLite
import androidx.sqlite.SQLiteConnection
import com.salesforce.android.smi.database.room.dao.ActiveParticipantDao
import com.salesforce.android.smi.database.room.dao.ActiveParticipantDao_Impl
import com.salesforce.android.smi.database.room.dao.CancelActionDao
import com.salesforce.android.smi.database.room.dao.CancelActionDao_Impl
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao_Impl
import com.salesforce.android.smi.database.room.dao.ClientMenuDao
import com.salesforce.android.smi.database.room.dao.ClientMenuDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationDao
import com.salesforce.android.smi.database.room.dao.ConversationDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.DeploymentDao
import com.salesforce.android.smi.database.room.dao.DeploymentDao_Impl
import com.salesforce.android.smi.database.room.dao.EntriesDao
import com.salesforce.android.smi.database.room.dao.EntriesDao_Impl
import com.salesforce.android.smi.database.room.dao.MessageDao
import com.salesforce.android.smi.database.room.dao.MessageDao_Impl
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.ParticipantDao
import com.salesforce.android.smi.database.room.dao.ParticipantDao_Impl
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao_Impl
import com.salesforce.android.smi.database.room.dao.RoutingResultDao
import com.salesforce.android.smi.database.room.dao.RoutingResultDao_Impl
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao_Impl
import com.salesforce.android.smi.database.room.dao.SessionStatusChangedDao
import com.salesforce.android.smi.database.room.dao.SessionStatusChangedDao_Impl
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorDetailDao
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorDetailDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorMessageDao
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorMessageDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeChoicesDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeChoicesDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeResponseDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeResponseDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl
import javax.annotation.processing.Generated
import kotlin.reflect.KClass

/**
 * Database subclass that holds one instance of every DAO implementation, each passed this database
 * so its queries run against the same connection and transaction state.
 *
 * Room database implementation that wires up change tracking, table clearing and per-DAO type
 * converters for CoreDatabase. The table lists here must match the entity and view set declared on
 * CoreDatabase. A table left out is neither observed nor cleared.
 *
 * Room database implementation. Covers the auto-migration list and the accessors that return
 * each DAO from its lazily created holder.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
internal class CoreDatabase_Impl : CoreDatabase() {
    /**
     * Each DAO sits behind Kotlin's lazy, so it is built only on first access and then reused; the
     * default lazy mode is synchronized, so concurrent first calls from different threads still
     * yield a single instance.
     */
    private val _deploymentDao: Lazy<DeploymentDao> = lazy { DeploymentDao_Impl(this) }
    private val _notificationTokenDao: Lazy<NotificationTokenDao> =
        lazy { NotificationTokenDao_Impl(this) }
    private val _participantDao: Lazy<ParticipantDao> = lazy { ParticipantDao_Impl(this) }
    private val _clientMenuDao: Lazy<ClientMenuDao> = lazy { ClientMenuDao_Impl(this) }
    private val _preChatFieldDao: Lazy<PreChatFieldDao> = lazy { PreChatFieldDao_Impl(this) }
    private val _choiceListValueDao: Lazy<ChoiceListValueDao> = lazy { ChoiceListValueDao_Impl(this) }
    /**
     * Conversation, participant and entry DAOs each hold their own instance; sharing one DAO
     * across threads relies on the DAO itself keeping no per-call state.
     */
    private val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDao_Impl(this) }
    private val _activeParticipantDao = lazy { ActiveParticipantDao_Impl(this) }
    private val _conversationEntryDao: Lazy<ConversationEntryDao> =
        lazy { ConversationEntryDao_Impl(this) }
    private val _messageDao: Lazy<MessageDao> = lazy { MessageDao_Impl(this) }
    private val _entriesDao: Lazy<EntriesDao> = lazy { EntriesDao_Impl(this) }
    private val _routingResultDao: Lazy<RoutingResultDao> = lazy { RoutingResultDao_Impl(this) }
    private val _routingWorkResultDao: Lazy<RoutingWorkResultDao> =
        lazy { RoutingWorkResultDao_Impl(this) }
    private val _sessionStatusChangedDao: Lazy<SessionStatusChangedDao> =
        lazy { SessionStatusChangedDao_Impl(this) }
    private val _streamingTokenDao: Lazy<StreamingTokenDao> = lazy { StreamingTokenDao_Impl(this) }
    private val _attachmentDao: Lazy<AttachmentDao> = lazy { AttachmentDao_Impl(this) }
    private val _richLinkDao: Lazy<RichLinkDao> = lazy { RichLinkDao_Impl(this) }
    private val _optionItemDao: Lazy<OptionItemDao> = lazy { OptionItemDao_Impl(this) }
    private val _carouselDao: Lazy<CarouselDao> = lazy { CarouselDao_Impl(this) }
    /**
     * Kept as a separate DAO from the option item and carousel DAOs above, so each of those types
     * has its own dedicated instance here.
     */
    private val _databaseItemWithInteractionsDao: Lazy<DatabaseItemWithInteractionsDao> =
        lazy { DatabaseItemWithInteractionsDao_Impl(this) }
    private val _webViewDao: Lazy<WebViewDao> = lazy { WebViewDao_Impl(this) }
    private val _unknownEntryDao: Lazy<UnknownEntryDao> = lazy { UnknownEntryDao_Impl(this) }
    /**
     * Form input types each get their own DAO (sections, selects, date pickers, text), plus
     * separate DAOs for responses, errors, record results and stored input values.
     */
    private val _formInputsDao: Lazy<FormInputsDao> = lazy { FormInputsDao_Impl(this) }
    private val _singleInputSectionDao: Lazy<SingleInputSectionDao> =
        lazy { SingleInputSectionDao_Impl(this) }
    private val _selectInputDao: Lazy<SelectInputDao> = lazy { SelectInputDao_Impl(this) }
    private val _datePickerInputDao: Lazy<DatePickerInputDao> = lazy { DatePickerInputDao_Impl(this) }
    private val _textInputDao: Lazy<TextInputDao> = lazy { TextInputDao_Impl(this) }
    private val _formResponseDao: Lazy<FormResponseDao> = lazy { FormResponseDao_Impl(this) }
    private val _formErrorDao: Lazy<FormErrorDao> = lazy { FormErrorDao_Impl(this) }
    private val _formRecordResultDao: Lazy<FormRecordResultDao> =
        lazy { FormRecordResultDao_Impl(this) }
    private val _formInputValueDao: Lazy<FormInputValueDao> = lazy { FormInputValueDao_Impl(this) }
    /**
     * The four citation DAOs are independent instances; nothing here links their lifetimes beyond
     * sharing this database.
     */
    private val _citationDao: Lazy<CitationDao> = lazy { CitationDao_Impl(this) }
    private val _citedReferenceDao: Lazy<CitedReferenceDao> = lazy { CitedReferenceDao_Impl(this) }
    private val _citedDetailsDao: Lazy<CitedDetailsDao> = lazy { CitedDetailsDao_Impl(this) }
    private val _citedInlineMetadataDao: Lazy<CitedInlineMetadataDao> =
        lazy { CitedInlineMetadataDao_Impl(this) }
    private val _experienceTypeDao: Lazy<ExperienceTypeDao> = lazy { ExperienceTypeDao_Impl(this) }
    private val _experienceTypeChoicesDao: Lazy<ExperienceTypeChoicesDao> =
        lazy { ExperienceTypeChoicesDao_Impl(this) }
    private val _experienceTypeResponseDao: Lazy<ExperienceTypeResponseDao> =
        lazy { ExperienceTypeResponseDao_Impl(this) }
    private val _errorMessageDao: Lazy<ErrorMessageDao> = lazy { ErrorMessageDao_Impl(this) }
    private val _errorDetailDao: Lazy<ErrorDetailDao> = lazy { ErrorDetailDao_Impl(this) }
    private val _cancelActionDao: Lazy<CancelActionDao> = lazy { CancelActionDao_Impl(this) }
    /**
     * Cross-reference DAOs cover the join tables between conversations, entries, participants and
     * option items; they are created lazily like the others, so one that is never used costs
     * nothing.
     */
    private val _conversationParticipantCrossRefDao: Lazy<ConversationParticipantCrossRefDao> =
        lazy { ConversationParticipantCrossRefDao_Impl(this) }
    private val _conversationEntryParticipantCrossRefDao:
        Lazy<ConversationEntryParticipantCrossRefDao> =
        lazy { ConversationEntryParticipantCrossRefDao_Impl(this) }
    private val _entriesCrossRefDao: Lazy<EntriesCrossRefDao> = lazy { EntriesCrossRefDao_Impl(this) }
    private val _optionItemCrossRefDao: Lazy<OptionItemCrossRefDao> =
        lazy { OptionItemCrossRefDao_Impl(this) }
    private val _formOptionItemCrossRefDao: Lazy<FormOptionItemCrossRefDao> =
        lazy { FormOptionItemCrossRefDao_Impl(this) }
    private val _formOptionItemSelectionCrossRefDao: Lazy<FormOptionItemSelectionCrossRefDao> =
        lazy { FormOptionItemSelectionCrossRefDao_Impl(this) }
    /**
     * This one is imported from the model package rather than the dao.crossReference package used
     * by the other cross-reference DAOs; moving either class means updating that import.
     */
    private val _choiceListCrossRefDao: Lazy<ChoiceListCrossRefDao> =
        lazy { ChoiceListCrossRefDao_Impl(this) }
    /**
     * Adding a DAO means adding a lazy field here; the default mode builds each instance at most
     * once for the life of this database object.
     */
    private val _interactionOptionItemCrossRefDao: Lazy<InteractionOptionItemCrossRefDao> =
        lazy { InteractionOptionItemCrossRefDao_Impl(this) }

    @Suppress(names = ["CLASS_NAME_TOO_LONG"])
    override fun createOpenDelegate(): RoomOpenDelegate {
        val _openDelegate = object : RoomOpenDelegate(19, "bb7a4a86fc1110063385760e3106a095", "a2839defa4d06393dc474aaf0ec51487") {
            override fun createAllTables(connection: SQLiteConnection) {
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseDeployment` (`developerName` TEXT NOT NULL, `organizationId` TEXT NOT NULL, PRIMARY KEY(`developerName`))")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseParticipant` (`subject` TEXT NOT NULL, `isLocal` INTEGER NOT NULL, `app` TEXT, `role` TEXT, `context` TEXT, `displayName` TEXT NOT NULL DEFAULT 'User', PRIMARY KEY(`subject`))")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseParticipantMenu` (`entryId` TEXT NOT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseConversation` (`identifier` BLOB NOT NULL, `developerName` TEXT NOT NULL, `createdAt` INTEGER, `endedAt` INTEGER DEFAULT NULL, `inboundHighWatermarkEntryId` TEXT, `outboundHighWatermarkEntryId` TEXT, `lastActivityTimestamp` INTEGER NOT NULL DEFAULT 0, `preChatSubmissionTimestamp` INTEGER, `isTermsAndConditionsEnabled` INTEGER, `isTermsAndConditionsRequired` INTEGER, `label` TEXT, `isChecked` INTEGER, `errorType` TEXT, PRIMARY KEY(`identifier`), FOREIGN KEY(`developerName`) REFERENCES `DatabaseDeployment`(`developerName`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseConversation_developerName` ON `DatabaseConversation` (`developerName`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseConversationParticipantCrossRef` (`identifier` BLOB NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`identifier`, `subject`))")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_subject` ON `DatabaseConversationParticipantCrossRef` (`subject`)")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseConversationParticipantCrossRef_identifier` ON `DatabaseConversationParticipantCrossRef` (`identifier`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseConversationEntryParticipantCrossRef` (`entryId` TEXT NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`entryId`, `subject`))")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_subject` ON `DatabaseConversationEntryParticipantCrossRef` (`subject`)")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseConversationEntryParticipantCrossRef_entryId` ON `DatabaseConversationEntryParticipantCrossRef` (`entryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseEntriesParticipantCrossRef` (`unitId` INTEGER NOT NULL, `subject` TEXT NOT NULL, PRIMARY KEY(`unitId`, `subject`))")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseEntriesParticipantCrossRef_subject` ON `DatabaseEntriesParticipantCrossRef` (`subject`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseNotificationToken` (`deviceId` TEXT NOT NULL, `deviceToken` TEXT NOT NULL, `appVersion` TEXT, `status` TEXT NOT NULL, `capabilitiesVersion` TEXT NOT NULL DEFAULT '', `id` INTEGER NOT NULL, PRIMARY KEY(`id`))")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseConversationEntry` (`senderDisplayName` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `identifier` TEXT NOT NULL, `entryType` TEXT NOT NULL, `transcriptedTimestamp` INTEGER, `timestamp` INTEGER NOT NULL, `status` INTEGER NOT NULL, `entryId` TEXT NOT NULL, `isDirty` INTEGER NOT NULL DEFAULT true, `errorMessage` TEXT, `errorCode` INTEGER, PRIMARY KEY(`entryId`), FOREIGN KEY(`conversationId`) REFERENCES `DatabaseConversation`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_transcriptedTimestamp` ON `DatabaseConversationEntry` (`conversationId`, `transcriptedTimestamp`)")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_conversationId_identifier` ON `DatabaseConversationEntry` (`conversationId`, `identifier`)")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseConversationEntry_identifier` ON `DatabaseConversationEntry` (`identifier`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseMessage` (`entryId` TEXT NOT NULL, `messageType` TEXT NOT NULL, `formatType` TEXT NOT NULL, `text` TEXT, `inReplyToMessageId` TEXT, `messageReason` TEXT, `identifier` TEXT NOT NULL DEFAULT '-1', `wasRevised` INTEGER DEFAULT NULL, PRIMARY KEY(`entryId`), FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseMessage_entryId_inReplyToMessageId` ON `DatabaseMessage` (`entryId`, `inReplyToMessageId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseEntries` (`entryId` TEXT NOT NULL, `operation` TEXT NOT NULL, `displayName` TEXT NOT NULL, `unitId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`entryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseEntries_entryId` ON `DatabaseEntries` (`entryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseRoutingResult` (`id` TEXT NOT NULL, `recordId` TEXT NOT NULL, `failureType` TEXT NOT NULL, `routingType` TEXT NOT NULL, `failureReason` TEXT NOT NULL DEFAULT '', `parentEntryId` TEXT NOT NULL, `isEWTRequested` INTEGER, `estimatedWaitTimeInSeconds` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingResult_parentEntryId` ON `DatabaseRoutingResult` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseRoutingWorkResult` (`id` TEXT NOT NULL, `workType` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseRoutingWorkResult_parentEntryId` ON `DatabaseRoutingWorkResult` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseSessionStatusChanged` (`id` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `channelAddressIdentifier` TEXT NOT NULL, `conversationId` BLOB NOT NULL, `sessionStatus` TEXT NOT NULL, `sessionStartTime` INTEGER NOT NULL, `sessionStatusPrev` TEXT, `sessionEndTime` INTEGER, `sessionEndedByRole` TEXT, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseSessionStatusChanged_parentEntryId` ON `DatabaseSessionStatusChanged` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseOptionItem` (`optionId` TEXT NOT NULL, `title` TEXT, `type` TEXT NOT NULL, `sortId` INTEGER NOT NULL, `optionValue` TEXT DEFAULT NULL, `experienceTypeValue` TEXT, `parentId` TEXT NOT NULL, PRIMARY KEY(`optionId`, `parentId`))")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseOptionItemCrossRef` (`entryId` TEXT NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`entryId`, `optionId`))")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseOptionItemCrossRef_optionId` ON `DatabaseOptionItemCrossRef` (`optionId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseAttachment` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `url` TEXT, `parentEntryId` TEXT NOT NULL, `resultType` TEXT, `referenceId` TEXT, `errorMessage` TEXT, `errorType` TEXT, PRIMARY KEY(`id`, `parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseAttachment_parentEntryId` ON `DatabaseAttachment` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseRichLink` (`imageId` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT NOT NULL, `assetUrl` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `description` TEXT, `name` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`imageId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId` ON `DatabaseRichLink` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseRichLink_parentEntryId_imageId` ON `DatabaseRichLink` (`parentEntryId`, `imageId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseWebView` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `url` TEXT, `queryParams` TEXT NOT NULL, `pathParams` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `formattedUrl` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId` ON `DatabaseWebView` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseWebView_parentEntryId_id` ON `DatabaseWebView` (`parentEntryId`, `id`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabasePreChatField` (`name` TEXT NOT NULL, `order` INTEGER NOT NULL, `type` TEXT NOT NULL, `required` INTEGER NOT NULL, `maxLength` INTEGER NOT NULL, `userInput` TEXT NOT NULL, `errorType` TEXT NOT NULL, `isHidden` INTEGER NOT NULL DEFAULT false, `conversationId` BLOB NOT NULL, `choiceListId` TEXT, `display` TEXT NOT NULL, PRIMARY KEY(`name`, `conversationId`))")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabasePreChatField_conversationId` ON `DatabasePreChatField` (`conversationId`)")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabasePreChatField_name_conversationId_choiceListId` ON `DatabasePreChatField` (`name`, `conversationId`, `choiceListId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseChoiceListValue` (`order` INTEGER NOT NULL, `choiceListValueName` TEXT NOT NULL, `choiceListValueId` TEXT NOT NULL, `isDefaultValue` INTEGER NOT NULL, `label` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`conversationId`, `choiceListValueId`), FOREIGN KEY(`choiceListId`, `conversationId`) REFERENCES `DatabaseChoiceListCrossRef`(`choiceListId`, `conversationId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListValue_choiceListId_conversationId` ON `DatabaseChoiceListValue` (`choiceListId`, `conversationId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseChoiceListCrossRef` (`name` TEXT NOT NULL, `choiceListId` TEXT NOT NULL, `conversationId` BLOB NOT NULL, PRIMARY KEY(`choiceListId`, `conversationId`), FOREIGN KEY(`name`, `conversationId`, `choiceListId`) REFERENCES `DatabasePreChatField`(`name`, `conversationId`, `choiceListId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_conversationId` ON `DatabaseChoiceListCrossRef` (`conversationId`)")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId` ON `DatabaseChoiceListCrossRef` (`name`, `conversationId`, `choiceListId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseExperienceType` (`parentEntryId` TEXT NOT NULL, `message` TEXT NOT NULL, `values` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceType_parentEntryId` ON `DatabaseExperienceType` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseExperienceTypeChoices` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `message` TEXT, `targetType` TEXT NOT NULL, `targetProperty` TEXT, `sourceType` TEXT, `optionType` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceTypeChoices_parentEntryId` ON `DatabaseExperienceTypeChoices` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseExperienceTypeResponse` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, `responseType` TEXT NOT NULL, `selectedValues` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseExperienceTypeResponse_parentEntryId` ON `DatabaseExperienceTypeResponse` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseUnknownEntry` (`id` TEXT NOT NULL, `parentEntryId` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseConversationEntry`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseUnknownEntry_parentEntryId` ON `DatabaseUnknownEntry` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseFormInputs` (`parentEntryId` TEXT NOT NULL, `formTitle` TEXT NOT NULL, `message` TEXT NOT NULL, `inputs` TEXT, `confirmMessage` TEXT, `type` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseSingleInputSection` (`parentEntryId` TEXT NOT NULL, `nextSectionInputId` TEXT, `submitForm` INTEGER, `sectionType` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseSingleInputSection_parentEntryId` ON `DatabaseSingleInputSection` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseSelectInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `multipleSelection` INTEGER NOT NULL, `selectedOptionIndex` INTEGER, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_DatabaseSelectInput_parentSectionId` ON `DatabaseSelectInput` (`parentSectionId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseDatePickerInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `dateFormat` TEXT, `startDate` TEXT, `minimumDate` TEXT, `maximumDate` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseDatePickerInput_parentSectionId` ON `DatabaseDatePickerInput` (`parentSectionId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseTextInput` (`parentSectionId` INTEGER NOT NULL, `id` TEXT NOT NULL, `label` TEXT NOT NULL, `hintText` TEXT, `required` INTEGER, `textInputType` TEXT, `placeholder` TEXT, `prefixText` TEXT, `maximumCharacterCount` INTEGER, `textContentType` TEXT, `keyboardType` TEXT, `inputType` TEXT NOT NULL, PRIMARY KEY(`id`, `parentSectionId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSingleInputSection`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseTextInput_parentSectionId` ON `DatabaseTextInput` (`parentSectionId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemCrossRef` (`parentSectionId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`parentSectionId`, `parentId`), FOREIGN KEY(`parentSectionId`) REFERENCES `DatabaseSelectInput`(`parentSectionId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemCrossRef_parentId` ON `DatabaseFormOptionItemCrossRef` (`parentId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseFormOptionItemSelectionCrossRef` (`id` INTEGER NOT NULL, `optionId` TEXT NOT NULL, PRIMARY KEY(`id`, `optionId`), FOREIGN KEY(`id`) REFERENCES `DatabaseInputValue`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseFormOptionItemSelectionCrossRef_optionId` ON `DatabaseFormOptionItemSelectionCrossRef` (`optionId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseFormResponse` (`parentEntryId` TEXT NOT NULL, `resultType` TEXT, `formTitle` TEXT, `inputValues` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseFormError` (`parentEntryId` TEXT NOT NULL, `errorType` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `errorCode` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseRecordResult` (`parentEntryId` TEXT NOT NULL, `recordReferenceId` TEXT NOT NULL, `isCreated` INTEGER NOT NULL, `resultMessage` TEXT, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseInputValue` (`parentEntryId` TEXT NOT NULL, `inputValueType` TEXT NOT NULL, `inputValueId` TEXT NOT NULL, `inputValueLabel` TEXT, `valueType` TEXT, `value` TEXT, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseFormResponse`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseInputValue_parentEntryId` ON `DatabaseInputValue` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseCarousel` (`parentEntryId` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractions` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `subTitle` TEXT, `imageId` TEXT NOT NULL, `itemId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseCarousel`(`parentEntryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractions_parentEntryId` ON `DatabaseItemWithInteractions` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseItemWithInteractionsCrossRef` (`itemId` INTEGER NOT NULL, `parentId` TEXT NOT NULL, PRIMARY KEY(`itemId`, `parentId`), FOREIGN KEY(`itemId`) REFERENCES `DatabaseItemWithInteractions`(`itemId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseItemWithInteractionsCrossRef_parentId` ON `DatabaseItemWithInteractionsCrossRef` (`parentId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseStreamingToken` (`tokenType` TEXT NOT NULL, `sequenceNumber` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `targetMessageIdentifier` TEXT NOT NULL, `batchNumber` INTEGER NOT NULL DEFAULT -1, `turnId` TEXT NOT NULL DEFAULT '-1', `text` TEXT, `valid` INTEGER, `reason` TEXT, PRIMARY KEY(`targetMessageIdentifier`, `sequenceNumber`), FOREIGN KEY(`targetMessageIdentifier`) REFERENCES `DatabaseConversationEntry`(`identifier`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseCitation` (`parentEntryId` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseCitation_parentEntryId` ON `DatabaseCitation` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseCitedReference` (`parentId` INTEGER NOT NULL, `citedReferenceType` TEXT NOT NULL, `url` TEXT NOT NULL, `recordId` TEXT, `label` TEXT, PRIMARY KEY(`parentId`), FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseCitedDetails` (`parentId` INTEGER NOT NULL, `citedDetailsType` TEXT NOT NULL, PRIMARY KEY(`parentId`), FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitation`(`id`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseCitedInlineMetadata` (`parentId` INTEGER NOT NULL, `citedLocationOffset` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `claimStartOffset` INTEGER, `claimEndOffset` INTEGER, FOREIGN KEY(`parentId`) REFERENCES `DatabaseCitedDetails`(`parentId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseCitedInlineMetadata_parentId` ON `DatabaseCitedInlineMetadata` (`parentId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseErrorMessage` (`parentEntryId` TEXT NOT NULL, `title` TEXT NOT NULL, `errorCode` TEXT NOT NULL, PRIMARY KEY(`parentEntryId`), FOREIGN KEY(`parentEntryId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE CASCADE ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseErrorMessage_parentEntryId` ON `DatabaseErrorMessage` (`parentEntryId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseErrorDetail` (`parentErrorMessageId` TEXT NOT NULL, `errorMessage` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, FOREIGN KEY(`parentErrorMessageId`) REFERENCES `DatabaseErrorMessage`(`parentEntryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseErrorDetail_parentErrorMessageId` ON `DatabaseErrorDetail` (`parentErrorMessageId`)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `DatabaseCancelAction` (`messageId` TEXT NOT NULL, `inReplyToMessageId` TEXT NOT NULL, `sequenceId` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, PRIMARY KEY(`messageId`), FOREIGN KEY(`messageId`) REFERENCES `DatabaseMessage`(`entryId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
                SQLite.execSQL(connection, "CREATE INDEX IF NOT EXISTS `index_DatabaseCancelAction_messageId` ON `DatabaseCancelAction` (`messageId`)")
                SQLite.execSQL(connection, "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
                SQLite.execSQL(connection, "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
                SQLite.execSQL(connection, "CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
                SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
                SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'bb7a4a86fc1110063385760e3106a095')")
            }

            override fun dropAllTables(connection: SQLiteConnection) {
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseDeployment`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseParticipant`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseParticipantMenu`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseConversation`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseConversationParticipantCrossRef`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseConversationEntryParticipantCrossRef`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseEntriesParticipantCrossRef`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseNotificationToken`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseConversationEntry`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseMessage`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseEntries`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseRoutingResult`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseRoutingWorkResult`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseSessionStatusChanged`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseOptionItem`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseOptionItemCrossRef`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseAttachment`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseRichLink`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseWebView`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabasePreChatField`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseChoiceListValue`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseChoiceListCrossRef`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseExperienceType`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseExperienceTypeChoices`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseExperienceTypeResponse`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseUnknownEntry`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseFormInputs`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseSingleInputSection`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseSelectInput`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseDatePickerInput`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseTextInput`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseFormOptionItemCrossRef`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseFormOptionItemSelectionCrossRef`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseFormResponse`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseFormError`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseRecordResult`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseInputValue`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseCarousel`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseItemWithInteractions`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseItemWithInteractionsCrossRef`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseStreamingToken`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseCitation`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseCitedReference`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseCitedDetails`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseCitedInlineMetadata`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseErrorMessage`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseErrorDetail`")
                SQLite.execSQL(connection, "DROP TABLE IF EXISTS `DatabaseCancelAction`")
                SQLite.execSQL(connection, "DROP VIEW IF EXISTS `DatabaseActiveParticipant`")
                SQLite.execSQL(connection, "DROP VIEW IF EXISTS `DatabaseChoicesResponse`")
                SQLite.execSQL(connection, "DROP VIEW IF EXISTS `DatabaseUnreadMessageConversationEntries`")
            }

            override fun onCreate(connection: SQLiteConnection) {
            }

            override fun onOpen(connection: SQLiteConnection) {
                SQLite.execSQL(connection, "PRAGMA foreign_keys = ON")
                internalInitInvalidationTracker(connection)
            }

            override fun onPreMigrate(connection: SQLiteConnection) {
                dropFtsSyncTriggers(connection)
            }

            override fun onPostMigrate(connection: SQLiteConnection) {
            }

            override fun onValidateSchema(connection: SQLiteConnection): RoomOpenDelegate.ValidationResult {
                val _columnsDatabaseDeployment = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseDeployment.put("developerName", TableInfo.Column("developerName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDeployment.put("organizationId", TableInfo.Column("organizationId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseDeployment = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabaseDeployment = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseDeployment = TableInfo("DatabaseDeployment", _columnsDatabaseDeployment, _foreignKeysDatabaseDeployment, _indicesDatabaseDeployment)
                val _existingDatabaseDeployment = TableInfo.read(connection, "DatabaseDeployment")
                if (!_infoDatabaseDeployment.equals(_existingDatabaseDeployment)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseDeployment(com.salesforce.android.smi.database.room.model.DatabaseDeployment).\n Expected:\n" + _infoDatabaseDeployment + "\n Found:\n" + _existingDatabaseDeployment)
                }
                val _columnsDatabaseParticipant = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseParticipant.put("subject", TableInfo.Column("subject", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseParticipant.put("isLocal", TableInfo.Column("isLocal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseParticipant.put("app", TableInfo.Column("app", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseParticipant.put("role", TableInfo.Column("role", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseParticipant.put("context", TableInfo.Column("context", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseParticipant.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, "'User'", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseParticipant = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabaseParticipant = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseParticipant = TableInfo("DatabaseParticipant", _columnsDatabaseParticipant, _foreignKeysDatabaseParticipant, _indicesDatabaseParticipant)
                val _existingDatabaseParticipant = TableInfo.read(connection, "DatabaseParticipant")
                if (!_infoDatabaseParticipant.equals(_existingDatabaseParticipant)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseParticipant(com.salesforce.android.smi.database.room.model.DatabaseParticipant).\n Expected:\n" + _infoDatabaseParticipant + "\n Found:\n" + _existingDatabaseParticipant)
                }
                val _columnsDatabaseParticipantMenu = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseParticipantMenu.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseParticipantMenu = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseParticipantMenu.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("entryId"), listOf("entryId")))
                val _indicesDatabaseParticipantMenu = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseParticipantMenu = TableInfo("DatabaseParticipantMenu", _columnsDatabaseParticipantMenu, _foreignKeysDatabaseParticipantMenu, _indicesDatabaseParticipantMenu)
                val _existingDatabaseParticipantMenu = TableInfo.read(connection, "DatabaseParticipantMenu")
                if (!_infoDatabaseParticipantMenu.equals(_existingDatabaseParticipantMenu)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseParticipantMenu(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseParticipantMenu).\n Expected:\n" + _infoDatabaseParticipantMenu + "\n Found:\n" + _existingDatabaseParticipantMenu)
                }
                val _columnsDatabaseConversation = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseConversation.put("identifier", TableInfo.Column("identifier", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("developerName", TableInfo.Column("developerName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("createdAt", TableInfo.Column("createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("endedAt", TableInfo.Column("endedAt", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("inboundHighWatermarkEntryId", TableInfo.Column("inboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("outboundHighWatermarkEntryId", TableInfo.Column("outboundHighWatermarkEntryId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("lastActivityTimestamp", TableInfo.Column("lastActivityTimestamp", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("preChatSubmissionTimestamp", TableInfo.Column("preChatSubmissionTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("isTermsAndConditionsEnabled", TableInfo.Column("isTermsAndConditionsEnabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("isTermsAndConditionsRequired", TableInfo.Column("isTermsAndConditionsRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("isChecked", TableInfo.Column("isChecked", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversation.put("errorType", TableInfo.Column("errorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseConversation = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseConversation.add(TableInfo.ForeignKey("DatabaseDeployment", "CASCADE", "CASCADE", listOf("developerName"), listOf("developerName")))
                val _indicesDatabaseConversation = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseConversation.add(TableInfo.Index("index_DatabaseConversation_developerName", false, listOf("developerName"), listOf("ASC")))
                val _infoDatabaseConversation = TableInfo("DatabaseConversation", _columnsDatabaseConversation, _foreignKeysDatabaseConversation, _indicesDatabaseConversation)
                val _existingDatabaseConversation = TableInfo.read(connection, "DatabaseConversation")
                if (!_infoDatabaseConversation.equals(_existingDatabaseConversation)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseConversation(com.salesforce.android.smi.database.room.model.DatabaseConversation).\n Expected:\n" + _infoDatabaseConversation + "\n Found:\n" + _existingDatabaseConversation)
                }
                val _columnsDatabaseConversationParticipantCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseConversationParticipantCrossRef.put("identifier", TableInfo.Column("identifier", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationParticipantCrossRef.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseConversationParticipantCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabaseConversationParticipantCrossRef = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseConversationParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationParticipantCrossRef_subject", false, listOf("subject"), listOf("ASC")))
                _indicesDatabaseConversationParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationParticipantCrossRef_identifier", false, listOf("identifier"), listOf("ASC")))
                val _infoDatabaseConversationParticipantCrossRef = TableInfo("DatabaseConversationParticipantCrossRef", _columnsDatabaseConversationParticipantCrossRef, _foreignKeysDatabaseConversationParticipantCrossRef, _indicesDatabaseConversationParticipantCrossRef)
                val _existingDatabaseConversationParticipantCrossRef = TableInfo.read(connection, "DatabaseConversationParticipantCrossRef")
                if (!_infoDatabaseConversationParticipantCrossRef.equals(_existingDatabaseConversationParticipantCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseConversationParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef).\n Expected:\n" + _infoDatabaseConversationParticipantCrossRef + "\n Found:\n" + _existingDatabaseConversationParticipantCrossRef)
                }
                val _columnsDatabaseConversationEntryParticipantCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseConversationEntryParticipantCrossRef.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntryParticipantCrossRef.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseConversationEntryParticipantCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabaseConversationEntryParticipantCrossRef = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseConversationEntryParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_subject", false, listOf("subject"), listOf("ASC")))
                _indicesDatabaseConversationEntryParticipantCrossRef.add(TableInfo.Index("index_DatabaseConversationEntryParticipantCrossRef_entryId", false, listOf("entryId"), listOf("ASC")))
                val _infoDatabaseConversationEntryParticipantCrossRef = TableInfo("DatabaseConversationEntryParticipantCrossRef", _columnsDatabaseConversationEntryParticipantCrossRef, _foreignKeysDatabaseConversationEntryParticipantCrossRef, _indicesDatabaseConversationEntryParticipantCrossRef)
                val _existingDatabaseConversationEntryParticipantCrossRef = TableInfo.read(connection, "DatabaseConversationEntryParticipantCrossRef")
                if (!_infoDatabaseConversationEntryParticipantCrossRef.equals(_existingDatabaseConversationEntryParticipantCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseConversationEntryParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationEntryParticipantCrossRef).\n Expected:\n" + _infoDatabaseConversationEntryParticipantCrossRef + "\n Found:\n" + _existingDatabaseConversationEntryParticipantCrossRef)
                }
                val _columnsDatabaseEntriesParticipantCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseEntriesParticipantCrossRef.put("unitId", TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseEntriesParticipantCrossRef.put("subject", TableInfo.Column("subject", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseEntriesParticipantCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabaseEntriesParticipantCrossRef = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseEntriesParticipantCrossRef.add(TableInfo.Index("index_DatabaseEntriesParticipantCrossRef_subject", false, listOf("subject"), listOf("ASC")))
                val _infoDatabaseEntriesParticipantCrossRef = TableInfo("DatabaseEntriesParticipantCrossRef", _columnsDatabaseEntriesParticipantCrossRef, _foreignKeysDatabaseEntriesParticipantCrossRef, _indicesDatabaseEntriesParticipantCrossRef)
                val _existingDatabaseEntriesParticipantCrossRef = TableInfo.read(connection, "DatabaseEntriesParticipantCrossRef")
                if (!_infoDatabaseEntriesParticipantCrossRef.equals(_existingDatabaseEntriesParticipantCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseEntriesParticipantCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseEntriesParticipantCrossRef).\n Expected:\n" + _infoDatabaseEntriesParticipantCrossRef + "\n Found:\n" + _existingDatabaseEntriesParticipantCrossRef)
                }
                val _columnsDatabaseNotificationToken = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseNotificationToken.put("deviceId", TableInfo.Column("deviceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseNotificationToken.put("deviceToken", TableInfo.Column("deviceToken", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseNotificationToken.put("appVersion", TableInfo.Column("appVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseNotificationToken.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseNotificationToken.put("capabilitiesVersion", TableInfo.Column("capabilitiesVersion", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseNotificationToken.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseNotificationToken = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabaseNotificationToken = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseNotificationToken = TableInfo("DatabaseNotificationToken", _columnsDatabaseNotificationToken, _foreignKeysDatabaseNotificationToken, _indicesDatabaseNotificationToken)
                val _existingDatabaseNotificationToken = TableInfo.read(connection, "DatabaseNotificationToken")
                if (!_infoDatabaseNotificationToken.equals(_existingDatabaseNotificationToken)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseNotificationToken(com.salesforce.android.smi.database.room.model.DatabaseNotificationToken).\n Expected:\n" + _infoDatabaseNotificationToken + "\n Found:\n" + _existingDatabaseNotificationToken)
                }
                val _columnsDatabaseConversationEntry = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseConversationEntry.put("senderDisplayName", TableInfo.Column("senderDisplayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("entryType", TableInfo.Column("entryType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("transcriptedTimestamp", TableInfo.Column("transcriptedTimestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("isDirty", TableInfo.Column("isDirty", "INTEGER", true, 0, "true", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseConversationEntry.put("errorCode", TableInfo.Column("errorCode", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseConversationEntry = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseConversationEntry.add(TableInfo.ForeignKey("DatabaseConversation", "CASCADE", "CASCADE", listOf("conversationId"), listOf("identifier")))
                val _indicesDatabaseConversationEntry = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_conversationId_transcriptedTimestamp", true, listOf("conversationId", "transcriptedTimestamp"), listOf("ASC", "ASC")))
                _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_conversationId_identifier", true, listOf("conversationId", "identifier"), listOf("ASC", "ASC")))
                _indicesDatabaseConversationEntry.add(TableInfo.Index("index_DatabaseConversationEntry_identifier", true, listOf("identifier"), listOf("ASC")))
                val _infoDatabaseConversationEntry = TableInfo("DatabaseConversationEntry", _columnsDatabaseConversationEntry, _foreignKeysDatabaseConversationEntry, _indicesDatabaseConversationEntry)
                val _existingDatabaseConversationEntry = TableInfo.read(connection, "DatabaseConversationEntry")
                if (!_infoDatabaseConversationEntry.equals(_existingDatabaseConversationEntry)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseConversationEntry(com.salesforce.android.smi.database.room.model.DatabaseConversationEntry).\n Expected:\n" + _infoDatabaseConversationEntry + "\n Found:\n" + _existingDatabaseConversationEntry)
                }
                val _columnsDatabaseMessage = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseMessage.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseMessage.put("messageType", TableInfo.Column("messageType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseMessage.put("formatType", TableInfo.Column("formatType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseMessage.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseMessage.put("inReplyToMessageId", TableInfo.Column("inReplyToMessageId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseMessage.put("messageReason", TableInfo.Column("messageReason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseMessage.put("identifier", TableInfo.Column("identifier", "TEXT", true, 0, "'-1'", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseMessage.put("wasRevised", TableInfo.Column("wasRevised", "INTEGER", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseMessage = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseMessage.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("entryId"), listOf("entryId")))
                val _indicesDatabaseMessage = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseMessage.add(TableInfo.Index("index_DatabaseMessage_entryId_inReplyToMessageId", true, listOf("entryId", "inReplyToMessageId"), listOf("ASC", "ASC")))
                val _infoDatabaseMessage = TableInfo("DatabaseMessage", _columnsDatabaseMessage, _foreignKeysDatabaseMessage, _indicesDatabaseMessage)
                val _existingDatabaseMessage = TableInfo.read(connection, "DatabaseMessage")
                if (!_infoDatabaseMessage.equals(_existingDatabaseMessage)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseMessage(com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseMessage).\n Expected:\n" + _infoDatabaseMessage + "\n Found:\n" + _existingDatabaseMessage)
                }
                val _columnsDatabaseEntries = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseEntries.put("entryId", TableInfo.Column("entryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseEntries.put("operation", TableInfo.Column("operation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseEntries.put("displayName", TableInfo.Column("displayName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseEntries.put("unitId", TableInfo.Column("unitId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseEntries = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseEntries.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("entryId"), listOf("entryId")))
                val _indicesDatabaseEntries = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseEntries.add(TableInfo.Index("index_DatabaseEntries_entryId", false, listOf("entryId"), listOf("ASC")))
                val _infoDatabaseEntries = TableInfo("DatabaseEntries", _columnsDatabaseEntries, _foreignKeysDatabaseEntries, _indicesDatabaseEntries)
                val _existingDatabaseEntries = TableInfo.read(connection, "DatabaseEntries")
                if (!_infoDatabaseEntries.equals(_existingDatabaseEntries)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseEntries(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseEntries).\n Expected:\n" + _infoDatabaseEntries + "\n Found:\n" + _existingDatabaseEntries)
                }
                val _columnsDatabaseRoutingResult = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseRoutingResult.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingResult.put("recordId", TableInfo.Column("recordId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingResult.put("failureType", TableInfo.Column("failureType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingResult.put("routingType", TableInfo.Column("routingType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingResult.put("failureReason", TableInfo.Column("failureReason", "TEXT", true, 0, "''", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingResult.put("isEWTRequested", TableInfo.Column("isEWTRequested", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingResult.put("estimatedWaitTimeInSeconds", TableInfo.Column("estimatedWaitTimeInSeconds", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseRoutingResult = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseRoutingResult.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseRoutingResult = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseRoutingResult.add(TableInfo.Index("index_DatabaseRoutingResult_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseRoutingResult = TableInfo("DatabaseRoutingResult", _columnsDatabaseRoutingResult, _foreignKeysDatabaseRoutingResult, _indicesDatabaseRoutingResult)
                val _existingDatabaseRoutingResult = TableInfo.read(connection, "DatabaseRoutingResult")
                if (!_infoDatabaseRoutingResult.equals(_existingDatabaseRoutingResult)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseRoutingResult(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingResult).\n Expected:\n" + _infoDatabaseRoutingResult + "\n Found:\n" + _existingDatabaseRoutingResult)
                }
                val _columnsDatabaseRoutingWorkResult = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseRoutingWorkResult.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingWorkResult.put("workType", TableInfo.Column("workType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRoutingWorkResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseRoutingWorkResult = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseRoutingWorkResult.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseRoutingWorkResult = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseRoutingWorkResult.add(TableInfo.Index("index_DatabaseRoutingWorkResult_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseRoutingWorkResult = TableInfo("DatabaseRoutingWorkResult", _columnsDatabaseRoutingWorkResult, _foreignKeysDatabaseRoutingWorkResult, _indicesDatabaseRoutingWorkResult)
                val _existingDatabaseRoutingWorkResult = TableInfo.read(connection, "DatabaseRoutingWorkResult")
                if (!_infoDatabaseRoutingWorkResult.equals(_existingDatabaseRoutingWorkResult)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseRoutingWorkResult(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseRoutingWorkResult).\n Expected:\n" + _infoDatabaseRoutingWorkResult + "\n Found:\n" + _existingDatabaseRoutingWorkResult)
                }
                val _columnsDatabaseSessionStatusChanged = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseSessionStatusChanged.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("sessionId", TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("channelAddressIdentifier", TableInfo.Column("channelAddressIdentifier", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("sessionStatus", TableInfo.Column("sessionStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("sessionStartTime", TableInfo.Column("sessionStartTime", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("sessionStatusPrev", TableInfo.Column("sessionStatusPrev", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("sessionEndTime", TableInfo.Column("sessionEndTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("sessionEndedByRole", TableInfo.Column("sessionEndedByRole", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSessionStatusChanged.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseSessionStatusChanged = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseSessionStatusChanged.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseSessionStatusChanged = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseSessionStatusChanged.add(TableInfo.Index("index_DatabaseSessionStatusChanged_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseSessionStatusChanged = TableInfo("DatabaseSessionStatusChanged", _columnsDatabaseSessionStatusChanged, _foreignKeysDatabaseSessionStatusChanged, _indicesDatabaseSessionStatusChanged)
                val _existingDatabaseSessionStatusChanged = TableInfo.read(connection, "DatabaseSessionStatusChanged")
                if (!_infoDatabaseSessionStatusChanged.equals(_existingDatabaseSessionStatusChanged)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseSessionStatusChanged(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseSessionStatusChanged).\n Expected:\n" + _infoDatabaseSessionStatusChanged + "\n Found:\n" + _existingDatabaseSessionStatusChanged)
                }
                val _columnsDatabaseOptionItem = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseOptionItem.put("optionId", TableInfo.Column("optionId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseOptionItem.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseOptionItem.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseOptionItem.put("sortId", TableInfo.Column("sortId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseOptionItem.put("optionValue", TableInfo.Column("optionValue", "TEXT", false, 0, "NULL", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseOptionItem.put("experienceTypeValue", TableInfo.Column("experienceTypeValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseOptionItem.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseOptionItem = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabaseOptionItem = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseOptionItem = TableInfo("DatabaseOptionItem", _columnsDatabaseOptionItem, _foreignKeysDatabaseOptionItem, _indicesDatabaseOptionItem)
                val _existingDatabaseOptionItem = TableInfo.read(connection, "DatabaseOptionItem")
                if (!_infoDatabaseOptionItem.equals(_existingDatabaseOptionItem)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseOptionItem(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseOptionItem).\n Expected:\n" + _infoDatabaseOptionItem + "\n Found:\n" + _existingDatabaseOptionItem)
                }
                val _columnsDatabaseOptionItemCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseOptionItemCrossRef.put("entryId", TableInfo.Column("entryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseOptionItemCrossRef.put("optionId", TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseOptionItemCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabaseOptionItemCrossRef = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseOptionItemCrossRef.add(TableInfo.Index("index_DatabaseOptionItemCrossRef_optionId", false, listOf("optionId"), listOf("ASC")))
                val _infoDatabaseOptionItemCrossRef = TableInfo("DatabaseOptionItemCrossRef", _columnsDatabaseOptionItemCrossRef, _foreignKeysDatabaseOptionItemCrossRef, _indicesDatabaseOptionItemCrossRef)
                val _existingDatabaseOptionItemCrossRef = TableInfo.read(connection, "DatabaseOptionItemCrossRef")
                if (!_infoDatabaseOptionItemCrossRef.equals(_existingDatabaseOptionItemCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseOptionItemCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseOptionItemCrossRef).\n Expected:\n" + _infoDatabaseOptionItemCrossRef + "\n Found:\n" + _existingDatabaseOptionItemCrossRef)
                }
                val _columnsDatabaseAttachment = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseAttachment.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseAttachment.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseAttachment.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseAttachment.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseAttachment.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseAttachment.put("resultType", TableInfo.Column("resultType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseAttachment.put("referenceId", TableInfo.Column("referenceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseAttachment.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseAttachment.put("errorType", TableInfo.Column("errorType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseAttachment = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseAttachment.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseAttachment = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseAttachment.add(TableInfo.Index("index_DatabaseAttachment_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseAttachment = TableInfo("DatabaseAttachment", _columnsDatabaseAttachment, _foreignKeysDatabaseAttachment, _indicesDatabaseAttachment)
                val _existingDatabaseAttachment = TableInfo.read(connection, "DatabaseAttachment")
                if (!_infoDatabaseAttachment.equals(_existingDatabaseAttachment)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseAttachment(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseAttachment).\n Expected:\n" + _infoDatabaseAttachment + "\n Found:\n" + _existingDatabaseAttachment)
                }
                val _columnsDatabaseRichLink = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseRichLink.put("imageId", TableInfo.Column("imageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRichLink.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRichLink.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRichLink.put("assetUrl", TableInfo.Column("assetUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRichLink.put("mimeType", TableInfo.Column("mimeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRichLink.put("description", TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRichLink.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRichLink.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseRichLink = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseRichLink.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseRichLink = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseRichLink.add(TableInfo.Index("index_DatabaseRichLink_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                _indicesDatabaseRichLink.add(TableInfo.Index("index_DatabaseRichLink_parentEntryId_imageId", true, listOf("parentEntryId", "imageId"), listOf("ASC", "ASC")))
                val _infoDatabaseRichLink = TableInfo("DatabaseRichLink", _columnsDatabaseRichLink, _foreignKeysDatabaseRichLink, _indicesDatabaseRichLink)
                val _existingDatabaseRichLink = TableInfo.read(connection, "DatabaseRichLink")
                if (!_infoDatabaseRichLink.equals(_existingDatabaseRichLink)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseRichLink(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseRichLink).\n Expected:\n" + _infoDatabaseRichLink + "\n Found:\n" + _existingDatabaseRichLink)
                }
                val _columnsDatabaseWebView = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseWebView.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseWebView.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseWebView.put("url", TableInfo.Column("url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseWebView.put("queryParams", TableInfo.Column("queryParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseWebView.put("pathParams", TableInfo.Column("pathParams", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseWebView.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseWebView.put("formattedUrl", TableInfo.Column("formattedUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseWebView = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseWebView.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseWebView = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseWebView.add(TableInfo.Index("index_DatabaseWebView_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                _indicesDatabaseWebView.add(TableInfo.Index("index_DatabaseWebView_parentEntryId_id", true, listOf("parentEntryId", "id"), listOf("ASC", "ASC")))
                val _infoDatabaseWebView = TableInfo("DatabaseWebView", _columnsDatabaseWebView, _foreignKeysDatabaseWebView, _indicesDatabaseWebView)
                val _existingDatabaseWebView = TableInfo.read(connection, "DatabaseWebView")
                if (!_infoDatabaseWebView.equals(_existingDatabaseWebView)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseWebView(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseWebView).\n Expected:\n" + _infoDatabaseWebView + "\n Found:\n" + _existingDatabaseWebView)
                }
                val _columnsDatabasePreChatField = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabasePreChatField.put("name", TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("required", TableInfo.Column("required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("maxLength", TableInfo.Column("maxLength", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("userInput", TableInfo.Column("userInput", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("isHidden", TableInfo.Column("isHidden", "INTEGER", true, 0, "false", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabasePreChatField.put("display", TableInfo.Column("display", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabasePreChatField = mutableSetOf<TableInfo.ForeignKey>()
                val _indicesDatabasePreChatField = mutableSetOf<TableInfo.Index>()
                _indicesDatabasePreChatField.add(TableInfo.Index("index_DatabasePreChatField_conversationId", false, listOf("conversationId"), listOf("ASC")))
                _indicesDatabasePreChatField.add(TableInfo.Index("index_DatabasePreChatField_name_conversationId_choiceListId", true, listOf("name", "conversationId", "choiceListId"), listOf("ASC", "ASC", "ASC")))
                val _infoDatabasePreChatField = TableInfo("DatabasePreChatField", _columnsDatabasePreChatField, _foreignKeysDatabasePreChatField, _indicesDatabasePreChatField)
                val _existingDatabasePreChatField = TableInfo.read(connection, "DatabasePreChatField")
                if (!_infoDatabasePreChatField.equals(_existingDatabasePreChatField)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabasePreChatField(com.salesforce.android.smi.database.room.model.prechat.DatabasePreChatField).\n Expected:\n" + _infoDatabasePreChatField + "\n Found:\n" + _existingDatabasePreChatField)
                }
                val _columnsDatabaseChoiceListValue = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseChoiceListValue.put("order", TableInfo.Column("order", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseChoiceListValue.put("choiceListValueName", TableInfo.Column("choiceListValueName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseChoiceListValue.put("choiceListValueId", TableInfo.Column("choiceListValueId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseChoiceListValue.put("isDefaultValue", TableInfo.Column("isDefaultValue", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseChoiceListValue.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseChoiceListValue.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseChoiceListValue.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseChoiceListValue = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseChoiceListValue.add(TableInfo.ForeignKey("DatabaseChoiceListCrossRef", "CASCADE", "CASCADE", listOf("choiceListId", "conversationId"), listOf("choiceListId", "conversationId")))
                val _indicesDatabaseChoiceListValue = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseChoiceListValue.add(TableInfo.Index("index_DatabaseChoiceListValue_choiceListId_conversationId", false, listOf("choiceListId", "conversationId"), listOf("ASC", "ASC")))
                val _infoDatabaseChoiceListValue = TableInfo("DatabaseChoiceListValue", _columnsDatabaseChoiceListValue, _foreignKeysDatabaseChoiceListValue, _indicesDatabaseChoiceListValue)
                val _existingDatabaseChoiceListValue = TableInfo.read(connection, "DatabaseChoiceListValue")
                if (!_infoDatabaseChoiceListValue.equals(_existingDatabaseChoiceListValue)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseChoiceListValue(com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabaseChoiceListValue).\n Expected:\n" + _infoDatabaseChoiceListValue + "\n Found:\n" + _existingDatabaseChoiceListValue)
                }
                val _columnsDatabaseChoiceListCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseChoiceListCrossRef.put("name", TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseChoiceListCrossRef.put("choiceListId", TableInfo.Column("choiceListId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseChoiceListCrossRef.put("conversationId", TableInfo.Column("conversationId", "BLOB", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseChoiceListCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseChoiceListCrossRef.add(TableInfo.ForeignKey("DatabasePreChatField", "CASCADE", "CASCADE", listOf("name", "conversationId", "choiceListId"), listOf("name", "conversationId", "choiceListId")))
                val _indicesDatabaseChoiceListCrossRef = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseChoiceListCrossRef.add(TableInfo.Index("index_DatabaseChoiceListCrossRef_conversationId", false, listOf("conversationId"), listOf("ASC")))
                _indicesDatabaseChoiceListCrossRef.add(TableInfo.Index("index_DatabaseChoiceListCrossRef_name_conversationId_choiceListId", true, listOf("name", "conversationId", "choiceListId"), listOf("ASC", "ASC", "ASC")))
                val _infoDatabaseChoiceListCrossRef = TableInfo("DatabaseChoiceListCrossRef", _columnsDatabaseChoiceListCrossRef, _foreignKeysDatabaseChoiceListCrossRef, _indicesDatabaseChoiceListCrossRef)
                val _existingDatabaseChoiceListCrossRef = TableInfo.read(connection, "DatabaseChoiceListCrossRef")
                if (!_infoDatabaseChoiceListCrossRef.equals(_existingDatabaseChoiceListCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseChoiceListCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseChoiceListCrossRef).\n Expected:\n" + _infoDatabaseChoiceListCrossRef + "\n Found:\n" + _existingDatabaseChoiceListCrossRef)
                }
                val _columnsDatabaseExperienceType = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseExperienceType.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceType.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceType.put("values", TableInfo.Column("values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseExperienceType = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseExperienceType.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseExperienceType = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseExperienceType.add(TableInfo.Index("index_DatabaseExperienceType_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseExperienceType = TableInfo("DatabaseExperienceType", _columnsDatabaseExperienceType, _foreignKeysDatabaseExperienceType, _indicesDatabaseExperienceType)
                val _existingDatabaseExperienceType = TableInfo.read(connection, "DatabaseExperienceType")
                if (!_infoDatabaseExperienceType.equals(_existingDatabaseExperienceType)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseExperienceType(com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceType).\n Expected:\n" + _infoDatabaseExperienceType + "\n Found:\n" + _existingDatabaseExperienceType)
                }
                val _columnsDatabaseExperienceTypeChoices = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseExperienceTypeChoices.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeChoices.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeChoices.put("message", TableInfo.Column("message", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeChoices.put("targetType", TableInfo.Column("targetType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeChoices.put("targetProperty", TableInfo.Column("targetProperty", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeChoices.put("sourceType", TableInfo.Column("sourceType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeChoices.put("optionType", TableInfo.Column("optionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseExperienceTypeChoices = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseExperienceTypeChoices.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseExperienceTypeChoices = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseExperienceTypeChoices.add(TableInfo.Index("index_DatabaseExperienceTypeChoices_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseExperienceTypeChoices = TableInfo("DatabaseExperienceTypeChoices", _columnsDatabaseExperienceTypeChoices, _foreignKeysDatabaseExperienceTypeChoices, _indicesDatabaseExperienceTypeChoices)
                val _existingDatabaseExperienceTypeChoices = TableInfo.read(connection, "DatabaseExperienceTypeChoices")
                if (!_infoDatabaseExperienceTypeChoices.equals(_existingDatabaseExperienceTypeChoices)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseExperienceTypeChoices(com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeChoices).\n Expected:\n" + _infoDatabaseExperienceTypeChoices + "\n Found:\n" + _existingDatabaseExperienceTypeChoices)
                }
                val _columnsDatabaseExperienceTypeResponse = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseExperienceTypeResponse.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeResponse.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeResponse.put("responseType", TableInfo.Column("responseType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseExperienceTypeResponse.put("selectedValues", TableInfo.Column("selectedValues", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseExperienceTypeResponse = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseExperienceTypeResponse.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "NO ACTION", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseExperienceTypeResponse = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseExperienceTypeResponse.add(TableInfo.Index("index_DatabaseExperienceTypeResponse_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseExperienceTypeResponse = TableInfo("DatabaseExperienceTypeResponse", _columnsDatabaseExperienceTypeResponse, _foreignKeysDatabaseExperienceTypeResponse, _indicesDatabaseExperienceTypeResponse)
                val _existingDatabaseExperienceTypeResponse = TableInfo.read(connection, "DatabaseExperienceTypeResponse")
                if (!_infoDatabaseExperienceTypeResponse.equals(_existingDatabaseExperienceTypeResponse)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseExperienceTypeResponse(com.salesforce.android.smi.database.room.model.entryPayload.message.component.experienceType.DatabaseExperienceTypeResponse).\n Expected:\n" + _infoDatabaseExperienceTypeResponse + "\n Found:\n" + _existingDatabaseExperienceTypeResponse)
                }
                val _columnsDatabaseUnknownEntry = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseUnknownEntry.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseUnknownEntry.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseUnknownEntry = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseUnknownEntry.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseUnknownEntry = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseUnknownEntry.add(TableInfo.Index("index_DatabaseUnknownEntry_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseUnknownEntry = TableInfo("DatabaseUnknownEntry", _columnsDatabaseUnknownEntry, _foreignKeysDatabaseUnknownEntry, _indicesDatabaseUnknownEntry)
                val _existingDatabaseUnknownEntry = TableInfo.read(connection, "DatabaseUnknownEntry")
                if (!_infoDatabaseUnknownEntry.equals(_existingDatabaseUnknownEntry)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseUnknownEntry(com.salesforce.android.smi.database.room.model.entryPayload.event.DatabaseUnknownEntry).\n Expected:\n" + _infoDatabaseUnknownEntry + "\n Found:\n" + _existingDatabaseUnknownEntry)
                }
                val _columnsDatabaseFormInputs = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseFormInputs.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormInputs.put("formTitle", TableInfo.Column("formTitle", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormInputs.put("message", TableInfo.Column("message", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormInputs.put("inputs", TableInfo.Column("inputs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormInputs.put("confirmMessage", TableInfo.Column("confirmMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormInputs.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseFormInputs = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseFormInputs.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseFormInputs = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseFormInputs = TableInfo("DatabaseFormInputs", _columnsDatabaseFormInputs, _foreignKeysDatabaseFormInputs, _indicesDatabaseFormInputs)
                val _existingDatabaseFormInputs = TableInfo.read(connection, "DatabaseFormInputs")
                if (!_infoDatabaseFormInputs.equals(_existingDatabaseFormInputs)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseFormInputs(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseFormInputs).\n Expected:\n" + _infoDatabaseFormInputs + "\n Found:\n" + _existingDatabaseFormInputs)
                }
                val _columnsDatabaseSingleInputSection = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseSingleInputSection.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSingleInputSection.put("nextSectionInputId", TableInfo.Column("nextSectionInputId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSingleInputSection.put("submitForm", TableInfo.Column("submitForm", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSingleInputSection.put("sectionType", TableInfo.Column("sectionType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSingleInputSection.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseSingleInputSection = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseSingleInputSection.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseSingleInputSection = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseSingleInputSection.add(TableInfo.Index("index_DatabaseSingleInputSection_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseSingleInputSection = TableInfo("DatabaseSingleInputSection", _columnsDatabaseSingleInputSection, _foreignKeysDatabaseSingleInputSection, _indicesDatabaseSingleInputSection)
                val _existingDatabaseSingleInputSection = TableInfo.read(connection, "DatabaseSingleInputSection")
                if (!_infoDatabaseSingleInputSection.equals(_existingDatabaseSingleInputSection)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseSingleInputSection(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseSingleInputSection).\n Expected:\n" + _infoDatabaseSingleInputSection + "\n Found:\n" + _existingDatabaseSingleInputSection)
                }
                val _columnsDatabaseSelectInput = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseSelectInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSelectInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSelectInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSelectInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSelectInput.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSelectInput.put("multipleSelection", TableInfo.Column("multipleSelection", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSelectInput.put("selectedOptionIndex", TableInfo.Column("selectedOptionIndex", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseSelectInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseSelectInput = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseSelectInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", listOf("parentSectionId"), listOf("id")))
                val _indicesDatabaseSelectInput = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseSelectInput.add(TableInfo.Index("index_DatabaseSelectInput_parentSectionId", true, listOf("parentSectionId"), listOf("ASC")))
                val _infoDatabaseSelectInput = TableInfo("DatabaseSelectInput", _columnsDatabaseSelectInput, _foreignKeysDatabaseSelectInput, _indicesDatabaseSelectInput)
                val _existingDatabaseSelectInput = TableInfo.read(connection, "DatabaseSelectInput")
                if (!_infoDatabaseSelectInput.equals(_existingDatabaseSelectInput)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseSelectInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseSelectInput).\n Expected:\n" + _infoDatabaseSelectInput + "\n Found:\n" + _existingDatabaseSelectInput)
                }
                val _columnsDatabaseDatePickerInput = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseDatePickerInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("dateFormat", TableInfo.Column("dateFormat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("startDate", TableInfo.Column("startDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("minimumDate", TableInfo.Column("minimumDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("maximumDate", TableInfo.Column("maximumDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseDatePickerInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseDatePickerInput = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseDatePickerInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", listOf("parentSectionId"), listOf("id")))
                val _indicesDatabaseDatePickerInput = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseDatePickerInput.add(TableInfo.Index("index_DatabaseDatePickerInput_parentSectionId", false, listOf("parentSectionId"), listOf("ASC")))
                val _infoDatabaseDatePickerInput = TableInfo("DatabaseDatePickerInput", _columnsDatabaseDatePickerInput, _foreignKeysDatabaseDatePickerInput, _indicesDatabaseDatePickerInput)
                val _existingDatabaseDatePickerInput = TableInfo.read(connection, "DatabaseDatePickerInput")
                if (!_infoDatabaseDatePickerInput.equals(_existingDatabaseDatePickerInput)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseDatePickerInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseDatePickerInput).\n Expected:\n" + _infoDatabaseDatePickerInput + "\n Found:\n" + _existingDatabaseDatePickerInput)
                }
                val _columnsDatabaseTextInput = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseTextInput.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("label", TableInfo.Column("label", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("hintText", TableInfo.Column("hintText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("required", TableInfo.Column("required", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("textInputType", TableInfo.Column("textInputType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("placeholder", TableInfo.Column("placeholder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("prefixText", TableInfo.Column("prefixText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("maximumCharacterCount", TableInfo.Column("maximumCharacterCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("textContentType", TableInfo.Column("textContentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("keyboardType", TableInfo.Column("keyboardType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseTextInput.put("inputType", TableInfo.Column("inputType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseTextInput = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseTextInput.add(TableInfo.ForeignKey("DatabaseSingleInputSection", "CASCADE", "CASCADE", listOf("parentSectionId"), listOf("id")))
                val _indicesDatabaseTextInput = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseTextInput.add(TableInfo.Index("index_DatabaseTextInput_parentSectionId", false, listOf("parentSectionId"), listOf("ASC")))
                val _infoDatabaseTextInput = TableInfo("DatabaseTextInput", _columnsDatabaseTextInput, _foreignKeysDatabaseTextInput, _indicesDatabaseTextInput)
                val _existingDatabaseTextInput = TableInfo.read(connection, "DatabaseTextInput")
                if (!_infoDatabaseTextInput.equals(_existingDatabaseTextInput)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseTextInput(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInput.DatabaseTextInput).\n Expected:\n" + _infoDatabaseTextInput + "\n Found:\n" + _existingDatabaseTextInput)
                }
                val _columnsDatabaseFormOptionItemCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseFormOptionItemCrossRef.put("parentSectionId", TableInfo.Column("parentSectionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormOptionItemCrossRef.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseFormOptionItemCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseFormOptionItemCrossRef.add(TableInfo.ForeignKey("DatabaseSelectInput", "CASCADE", "CASCADE", listOf("parentSectionId"), listOf("parentSectionId")))
                val _indicesDatabaseFormOptionItemCrossRef = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseFormOptionItemCrossRef.add(TableInfo.Index("index_DatabaseFormOptionItemCrossRef_parentId", false, listOf("parentId"), listOf("ASC")))
                val _infoDatabaseFormOptionItemCrossRef = TableInfo("DatabaseFormOptionItemCrossRef", _columnsDatabaseFormOptionItemCrossRef, _foreignKeysDatabaseFormOptionItemCrossRef, _indicesDatabaseFormOptionItemCrossRef)
                val _existingDatabaseFormOptionItemCrossRef = TableInfo.read(connection, "DatabaseFormOptionItemCrossRef")
                if (!_infoDatabaseFormOptionItemCrossRef.equals(_existingDatabaseFormOptionItemCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseFormOptionItemCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemCrossRef).\n Expected:\n" + _infoDatabaseFormOptionItemCrossRef + "\n Found:\n" + _existingDatabaseFormOptionItemCrossRef)
                }
                val _columnsDatabaseFormOptionItemSelectionCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseFormOptionItemSelectionCrossRef.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormOptionItemSelectionCrossRef.put("optionId", TableInfo.Column("optionId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseFormOptionItemSelectionCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseFormOptionItemSelectionCrossRef.add(TableInfo.ForeignKey("DatabaseInputValue", "CASCADE", "CASCADE", listOf("id"), listOf("id")))
                val _indicesDatabaseFormOptionItemSelectionCrossRef = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseFormOptionItemSelectionCrossRef.add(TableInfo.Index("index_DatabaseFormOptionItemSelectionCrossRef_optionId", false, listOf("optionId"), listOf("ASC")))
                val _infoDatabaseFormOptionItemSelectionCrossRef = TableInfo("DatabaseFormOptionItemSelectionCrossRef", _columnsDatabaseFormOptionItemSelectionCrossRef, _foreignKeysDatabaseFormOptionItemSelectionCrossRef, _indicesDatabaseFormOptionItemSelectionCrossRef)
                val _existingDatabaseFormOptionItemSelectionCrossRef = TableInfo.read(connection, "DatabaseFormOptionItemSelectionCrossRef")
                if (!_infoDatabaseFormOptionItemSelectionCrossRef.equals(_existingDatabaseFormOptionItemSelectionCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseFormOptionItemSelectionCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseFormOptionItemSelectionCrossRef).\n Expected:\n" + _infoDatabaseFormOptionItemSelectionCrossRef + "\n Found:\n" + _existingDatabaseFormOptionItemSelectionCrossRef)
                }
                val _columnsDatabaseFormResponse = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseFormResponse.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormResponse.put("resultType", TableInfo.Column("resultType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormResponse.put("formTitle", TableInfo.Column("formTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormResponse.put("inputValues", TableInfo.Column("inputValues", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseFormResponse = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseFormResponse.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseFormResponse = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseFormResponse = TableInfo("DatabaseFormResponse", _columnsDatabaseFormResponse, _foreignKeysDatabaseFormResponse, _indicesDatabaseFormResponse)
                val _existingDatabaseFormResponse = TableInfo.read(connection, "DatabaseFormResponse")
                if (!_infoDatabaseFormResponse.equals(_existingDatabaseFormResponse)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseFormResponse(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormResponse).\n Expected:\n" + _infoDatabaseFormResponse + "\n Found:\n" + _existingDatabaseFormResponse)
                }
                val _columnsDatabaseFormError = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseFormError.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormError.put("errorType", TableInfo.Column("errorType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormError.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseFormError.put("errorCode", TableInfo.Column("errorCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseFormError = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseFormError.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("parentEntryId")))
                val _indicesDatabaseFormError = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseFormError = TableInfo("DatabaseFormError", _columnsDatabaseFormError, _foreignKeysDatabaseFormError, _indicesDatabaseFormError)
                val _existingDatabaseFormError = TableInfo.read(connection, "DatabaseFormError")
                if (!_infoDatabaseFormError.equals(_existingDatabaseFormError)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseFormError(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseFormError).\n Expected:\n" + _infoDatabaseFormError + "\n Found:\n" + _existingDatabaseFormError)
                }
                val _columnsDatabaseRecordResult = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseRecordResult.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRecordResult.put("recordReferenceId", TableInfo.Column("recordReferenceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRecordResult.put("isCreated", TableInfo.Column("isCreated", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseRecordResult.put("resultMessage", TableInfo.Column("resultMessage", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseRecordResult = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseRecordResult.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("parentEntryId")))
                val _indicesDatabaseRecordResult = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseRecordResult = TableInfo("DatabaseRecordResult", _columnsDatabaseRecordResult, _foreignKeysDatabaseRecordResult, _indicesDatabaseRecordResult)
                val _existingDatabaseRecordResult = TableInfo.read(connection, "DatabaseRecordResult")
                if (!_infoDatabaseRecordResult.equals(_existingDatabaseRecordResult)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseRecordResult(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.response.DatabaseRecordResult).\n Expected:\n" + _infoDatabaseRecordResult + "\n Found:\n" + _existingDatabaseRecordResult)
                }
                val _columnsDatabaseInputValue = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseInputValue.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseInputValue.put("inputValueType", TableInfo.Column("inputValueType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseInputValue.put("inputValueId", TableInfo.Column("inputValueId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseInputValue.put("inputValueLabel", TableInfo.Column("inputValueLabel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseInputValue.put("valueType", TableInfo.Column("valueType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseInputValue.put("value", TableInfo.Column("value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseInputValue.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseInputValue = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseInputValue.add(TableInfo.ForeignKey("DatabaseFormResponse", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("parentEntryId")))
                val _indicesDatabaseInputValue = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseInputValue.add(TableInfo.Index("index_DatabaseInputValue_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseInputValue = TableInfo("DatabaseInputValue", _columnsDatabaseInputValue, _foreignKeysDatabaseInputValue, _indicesDatabaseInputValue)
                val _existingDatabaseInputValue = TableInfo.read(connection, "DatabaseInputValue")
                if (!_infoDatabaseInputValue.equals(_existingDatabaseInputValue)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseInputValue(com.salesforce.android.smi.database.room.model.entryPayload.message.component.form.input.DatabaseInputValue).\n Expected:\n" + _infoDatabaseInputValue + "\n Found:\n" + _existingDatabaseInputValue)
                }
                val _columnsDatabaseCarousel = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseCarousel.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseCarousel = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseCarousel.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseCarousel = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseCarousel = TableInfo("DatabaseCarousel", _columnsDatabaseCarousel, _foreignKeysDatabaseCarousel, _indicesDatabaseCarousel)
                val _existingDatabaseCarousel = TableInfo.read(connection, "DatabaseCarousel")
                if (!_infoDatabaseCarousel.equals(_existingDatabaseCarousel)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseCarousel(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseCarousel).\n Expected:\n" + _infoDatabaseCarousel + "\n Found:\n" + _existingDatabaseCarousel)
                }
                val _columnsDatabaseItemWithInteractions = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseItemWithInteractions.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseItemWithInteractions.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseItemWithInteractions.put("subTitle", TableInfo.Column("subTitle", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseItemWithInteractions.put("imageId", TableInfo.Column("imageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseItemWithInteractions.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseItemWithInteractions = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseItemWithInteractions.add(TableInfo.ForeignKey("DatabaseCarousel", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("parentEntryId")))
                val _indicesDatabaseItemWithInteractions = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseItemWithInteractions.add(TableInfo.Index("index_DatabaseItemWithInteractions_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseItemWithInteractions = TableInfo("DatabaseItemWithInteractions", _columnsDatabaseItemWithInteractions, _foreignKeysDatabaseItemWithInteractions, _indicesDatabaseItemWithInteractions)
                val _existingDatabaseItemWithInteractions = TableInfo.read(connection, "DatabaseItemWithInteractions")
                if (!_infoDatabaseItemWithInteractions.equals(_existingDatabaseItemWithInteractions)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseItemWithInteractions(com.salesforce.android.smi.database.room.model.entryPayload.message.component.DatabaseItemWithInteractions).\n Expected:\n" + _infoDatabaseItemWithInteractions + "\n Found:\n" + _existingDatabaseItemWithInteractions)
                }
                val _columnsDatabaseItemWithInteractionsCrossRef = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseItemWithInteractionsCrossRef.put("itemId", TableInfo.Column("itemId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseItemWithInteractionsCrossRef.put("parentId", TableInfo.Column("parentId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseItemWithInteractionsCrossRef = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseItemWithInteractionsCrossRef.add(TableInfo.ForeignKey("DatabaseItemWithInteractions", "CASCADE", "CASCADE", listOf("itemId"), listOf("itemId")))
                val _indicesDatabaseItemWithInteractionsCrossRef = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseItemWithInteractionsCrossRef.add(TableInfo.Index("index_DatabaseItemWithInteractionsCrossRef_parentId", false, listOf("parentId"), listOf("ASC")))
                val _infoDatabaseItemWithInteractionsCrossRef = TableInfo("DatabaseItemWithInteractionsCrossRef", _columnsDatabaseItemWithInteractionsCrossRef, _foreignKeysDatabaseItemWithInteractionsCrossRef, _indicesDatabaseItemWithInteractionsCrossRef)
                val _existingDatabaseItemWithInteractionsCrossRef = TableInfo.read(connection, "DatabaseItemWithInteractionsCrossRef")
                if (!_infoDatabaseItemWithInteractionsCrossRef.equals(_existingDatabaseItemWithInteractionsCrossRef)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseItemWithInteractionsCrossRef(com.salesforce.android.smi.database.room.model.crossReference.DatabaseItemWithInteractionsCrossRef).\n Expected:\n" + _infoDatabaseItemWithInteractionsCrossRef + "\n Found:\n" + _existingDatabaseItemWithInteractionsCrossRef)
                }
                val _columnsDatabaseStreamingToken = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseStreamingToken.put("tokenType", TableInfo.Column("tokenType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseStreamingToken.put("sequenceNumber", TableInfo.Column("sequenceNumber", "INTEGER", true, 2, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseStreamingToken.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseStreamingToken.put("targetMessageIdentifier", TableInfo.Column("targetMessageIdentifier", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseStreamingToken.put("batchNumber", TableInfo.Column("batchNumber", "INTEGER", true, 0, "-1", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseStreamingToken.put("turnId", TableInfo.Column("turnId", "TEXT", true, 0, "'-1'", TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseStreamingToken.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseStreamingToken.put("valid", TableInfo.Column("valid", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseStreamingToken.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseStreamingToken = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseStreamingToken.add(TableInfo.ForeignKey("DatabaseConversationEntry", "CASCADE", "CASCADE", listOf("targetMessageIdentifier"), listOf("identifier")))
                val _indicesDatabaseStreamingToken = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseStreamingToken = TableInfo("DatabaseStreamingToken", _columnsDatabaseStreamingToken, _foreignKeysDatabaseStreamingToken, _indicesDatabaseStreamingToken)
                val _existingDatabaseStreamingToken = TableInfo.read(connection, "DatabaseStreamingToken")
                if (!_infoDatabaseStreamingToken.equals(_existingDatabaseStreamingToken)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseStreamingToken(com.salesforce.android.smi.database.room.model.entryPayload.streamingToken.DatabaseStreamingToken).\n Expected:\n" + _infoDatabaseStreamingToken + "\n Found:\n" + _existingDatabaseStreamingToken)
                }
                val _columnsDatabaseCitation = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseCitation.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitation.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseCitation = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseCitation.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseCitation = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseCitation.add(TableInfo.Index("index_DatabaseCitation_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseCitation = TableInfo("DatabaseCitation", _columnsDatabaseCitation, _foreignKeysDatabaseCitation, _indicesDatabaseCitation)
                val _existingDatabaseCitation = TableInfo.read(connection, "DatabaseCitation")
                if (!_infoDatabaseCitation.equals(_existingDatabaseCitation)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseCitation(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitation).\n Expected:\n" + _infoDatabaseCitation + "\n Found:\n" + _existingDatabaseCitation)
                }
                val _columnsDatabaseCitedReference = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseCitedReference.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedReference.put("citedReferenceType", TableInfo.Column("citedReferenceType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedReference.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedReference.put("recordId", TableInfo.Column("recordId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedReference.put("label", TableInfo.Column("label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseCitedReference = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseCitedReference.add(TableInfo.ForeignKey("DatabaseCitation", "CASCADE", "CASCADE", listOf("parentId"), listOf("id")))
                val _indicesDatabaseCitedReference = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseCitedReference = TableInfo("DatabaseCitedReference", _columnsDatabaseCitedReference, _foreignKeysDatabaseCitedReference, _indicesDatabaseCitedReference)
                val _existingDatabaseCitedReference = TableInfo.read(connection, "DatabaseCitedReference")
                if (!_infoDatabaseCitedReference.equals(_existingDatabaseCitedReference)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseCitedReference(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedReference).\n Expected:\n" + _infoDatabaseCitedReference + "\n Found:\n" + _existingDatabaseCitedReference)
                }
                val _columnsDatabaseCitedDetails = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseCitedDetails.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedDetails.put("citedDetailsType", TableInfo.Column("citedDetailsType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseCitedDetails = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseCitedDetails.add(TableInfo.ForeignKey("DatabaseCitation", "CASCADE", "CASCADE", listOf("parentId"), listOf("id")))
                val _indicesDatabaseCitedDetails = mutableSetOf<TableInfo.Index>()
                val _infoDatabaseCitedDetails = TableInfo("DatabaseCitedDetails", _columnsDatabaseCitedDetails, _foreignKeysDatabaseCitedDetails, _indicesDatabaseCitedDetails)
                val _existingDatabaseCitedDetails = TableInfo.read(connection, "DatabaseCitedDetails")
                if (!_infoDatabaseCitedDetails.equals(_existingDatabaseCitedDetails)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseCitedDetails(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedDetails).\n Expected:\n" + _infoDatabaseCitedDetails + "\n Found:\n" + _existingDatabaseCitedDetails)
                }
                val _columnsDatabaseCitedInlineMetadata = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseCitedInlineMetadata.put("parentId", TableInfo.Column("parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedInlineMetadata.put("citedLocationOffset", TableInfo.Column("citedLocationOffset", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedInlineMetadata.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedInlineMetadata.put("claimStartOffset", TableInfo.Column("claimStartOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCitedInlineMetadata.put("claimEndOffset", TableInfo.Column("claimEndOffset", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseCitedInlineMetadata = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseCitedInlineMetadata.add(TableInfo.ForeignKey("DatabaseCitedDetails", "CASCADE", "CASCADE", listOf("parentId"), listOf("parentId")))
                val _indicesDatabaseCitedInlineMetadata = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseCitedInlineMetadata.add(TableInfo.Index("index_DatabaseCitedInlineMetadata_parentId", false, listOf("parentId"), listOf("ASC")))
                val _infoDatabaseCitedInlineMetadata = TableInfo("DatabaseCitedInlineMetadata", _columnsDatabaseCitedInlineMetadata, _foreignKeysDatabaseCitedInlineMetadata, _indicesDatabaseCitedInlineMetadata)
                val _existingDatabaseCitedInlineMetadata = TableInfo.read(connection, "DatabaseCitedInlineMetadata")
                if (!_infoDatabaseCitedInlineMetadata.equals(_existingDatabaseCitedInlineMetadata)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseCitedInlineMetadata(com.salesforce.android.smi.database.room.model.entryPayload.message.component.citation.DatabaseCitedInlineMetadata).\n Expected:\n" + _infoDatabaseCitedInlineMetadata + "\n Found:\n" + _existingDatabaseCitedInlineMetadata)
                }
                val _columnsDatabaseErrorMessage = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseErrorMessage.put("parentEntryId", TableInfo.Column("parentEntryId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseErrorMessage.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseErrorMessage.put("errorCode", TableInfo.Column("errorCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseErrorMessage = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseErrorMessage.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "CASCADE", listOf("parentEntryId"), listOf("entryId")))
                val _indicesDatabaseErrorMessage = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseErrorMessage.add(TableInfo.Index("index_DatabaseErrorMessage_parentEntryId", false, listOf("parentEntryId"), listOf("ASC")))
                val _infoDatabaseErrorMessage = TableInfo("DatabaseErrorMessage", _columnsDatabaseErrorMessage, _foreignKeysDatabaseErrorMessage, _indicesDatabaseErrorMessage)
                val _existingDatabaseErrorMessage = TableInfo.read(connection, "DatabaseErrorMessage")
                if (!_infoDatabaseErrorMessage.equals(_existingDatabaseErrorMessage)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseErrorMessage(com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorMessage).\n Expected:\n" + _infoDatabaseErrorMessage + "\n Found:\n" + _existingDatabaseErrorMessage)
                }
                val _columnsDatabaseErrorDetail = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseErrorDetail.put("parentErrorMessageId", TableInfo.Column("parentErrorMessageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseErrorDetail.put("errorMessage", TableInfo.Column("errorMessage", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseErrorDetail.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseErrorDetail = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseErrorDetail.add(TableInfo.ForeignKey("DatabaseErrorMessage", "CASCADE", "NO ACTION", listOf("parentErrorMessageId"), listOf("parentEntryId")))
                val _indicesDatabaseErrorDetail = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseErrorDetail.add(TableInfo.Index("index_DatabaseErrorDetail_parentErrorMessageId", false, listOf("parentErrorMessageId"), listOf("ASC")))
                val _infoDatabaseErrorDetail = TableInfo("DatabaseErrorDetail", _columnsDatabaseErrorDetail, _foreignKeysDatabaseErrorDetail, _indicesDatabaseErrorDetail)
                val _existingDatabaseErrorDetail = TableInfo.read(connection, "DatabaseErrorDetail")
                if (!_infoDatabaseErrorDetail.equals(_existingDatabaseErrorDetail)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseErrorDetail(com.salesforce.android.smi.database.room.model.entryPayload.message.component.errorMessage.DatabaseErrorDetail).\n Expected:\n" + _infoDatabaseErrorDetail + "\n Found:\n" + _existingDatabaseErrorDetail)
                }
                val _columnsDatabaseCancelAction = mutableMapOf<String, TableInfo.Column>()
                _columnsDatabaseCancelAction.put("messageId", TableInfo.Column("messageId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCancelAction.put("inReplyToMessageId", TableInfo.Column("inReplyToMessageId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCancelAction.put("sequenceId", TableInfo.Column("sequenceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                _columnsDatabaseCancelAction.put("timestamp", TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
                val _foreignKeysDatabaseCancelAction = mutableSetOf<TableInfo.ForeignKey>()
                _foreignKeysDatabaseCancelAction.add(TableInfo.ForeignKey("DatabaseMessage", "CASCADE", "NO ACTION", listOf("messageId"), listOf("entryId")))
                val _indicesDatabaseCancelAction = mutableSetOf<TableInfo.Index>()
                _indicesDatabaseCancelAction.add(TableInfo.Index("index_DatabaseCancelAction_messageId", false, listOf("messageId"), listOf("ASC")))
                val _infoDatabaseCancelAction = TableInfo("DatabaseCancelAction", _columnsDatabaseCancelAction, _foreignKeysDatabaseCancelAction, _indicesDatabaseCancelAction)
                val _existingDatabaseCancelAction = TableInfo.read(connection, "DatabaseCancelAction")
                if (!_infoDatabaseCancelAction.equals(_existingDatabaseCancelAction)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseCancelAction(com.salesforce.android.smi.database.room.model.entryPayload.message.DatabaseCancelAction).\n Expected:\n" + _infoDatabaseCancelAction + "\n Found:\n" + _existingDatabaseCancelAction)
                }
                val _viewDatabaseActiveParticipant = ViewInfo("DatabaseActiveParticipant", "CREATE VIEW `DatabaseActiveParticipant` AS SELECT conversationId, subject, operation, entryId, MAX(transcriptedTimestamp) as transcriptedTimestamp FROM DatabaseEntriesParticipantCrossRef\n\n        INNER JOIN(SELECT unitId as parentUnitId, operation, entryId FROM DatabaseEntries)\n            ON unitId = parentUnitId\n\n            INNER JOIN(SELECT conversationId, entryId as parentEntryId, transcriptedTimestamp, entryType FROM DatabaseConversationEntry)\n            ON entryId = parentEntryId AND entryType = 'ParticipantChanged'\n\n        GROUP BY conversationId, subject\n        HAVING operation = 'Add'\n        ORDER BY transcriptedTimestamp ASC")
                val _existingDatabaseActiveParticipant = ViewInfo.read(connection, "DatabaseActiveParticipant")
                if (!_viewDatabaseActiveParticipant.equals(_existingDatabaseActiveParticipant)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseActiveParticipant(com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant).\n Expected:\n" + _viewDatabaseActiveParticipant + "\n Found:\n" + _existingDatabaseActiveParticipant)
                }
                val _viewDatabaseChoicesResponse = ViewInfo("DatabaseChoicesResponse", "CREATE VIEW `DatabaseChoicesResponse` AS SELECT DatabaseOptionItemCrossRef.entryId as entryId, DatabaseOptionItemCrossRef.optionId as optionId, originalEntryId FROM DatabaseOptionItemCrossRef\n        INNER JOIN(SELECT entryId as parentEntryId FROM DatabaseConversationEntry) ON entryId = parentEntryId\n            INNER JOIN(SELECT entryId as messageEntryId, inReplyToMessageId FROM DatabaseMessage) ON parentEntryId = messageEntryId\n\n                INNER JOIN(SELECT entryId as originalEntryId, identifier FROM DatabaseConversationEntry) ON inReplyToMessageId = identifier")
                val _existingDatabaseChoicesResponse = ViewInfo.read(connection, "DatabaseChoicesResponse")
                if (!_viewDatabaseChoicesResponse.equals(_existingDatabaseChoicesResponse)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseChoicesResponse(com.salesforce.android.smi.database.room.model.views.DatabaseChoicesResponse).\n Expected:\n" + _viewDatabaseChoicesResponse + "\n Found:\n" + _existingDatabaseChoicesResponse)
                }
                val _viewDatabaseUnreadMessageConversationEntries = ViewInfo("DatabaseUnreadMessageConversationEntries", "CREATE VIEW `DatabaseUnreadMessageConversationEntries` AS SELECT ce.conversationId, ce.entryId FROM DatabaseConversationEntry as ce\n            INNER JOIN DatabaseConversationEntryParticipantCrossRef as cep ON cep.entryId = ce.entryId\n            INNER JOIN DatabaseParticipant as p ON p.subject = cep.subject AND p.isLocal = 0 AND p.role != \"System\"\n            INNER JOIN DatabaseConversation as c ON c.identifier =  ce.conversationId\n\n        WHERE ce.entryType = \"Message\" AND ce.transcriptedTimestamp > COALESCE(\n            (SELECT transcriptedTimestamp FROM DatabaseConversationEntry as cew WHERE cew.identifier = c.inboundHighWatermarkEntryId),-1)")
                val _existingDatabaseUnreadMessageConversationEntries = ViewInfo.read(connection, "DatabaseUnreadMessageConversationEntries")
                if (!_viewDatabaseUnreadMessageConversationEntries.equals(_existingDatabaseUnreadMessageConversationEntries)) {
                    return RoomOpenDelegate.ValidationResult(false, "DatabaseUnreadMessageConversationEntries(com.salesforce.android.smi.database.room.model.views.DatabaseUnreadMessageConversationEntries).\n Expected:\n" + _viewDatabaseUnreadMessageConversationEntries + "\n Found:\n" + _existingDatabaseUnreadMessageConversationEntries)
                }
                return RoomOpenDelegate.ValidationResult(true, null)
            }
        }
        return _openDelegate
    }

    /**
     * Builds the tracker that tells observers, such as Flow or LiveData queries, when the tables
     * they read from have changed.
     */
    override fun createInvalidationTracker(): InvalidationTracker {
        // Stays empty because the schema has no full-text-search tables whose content tables would
        // need mapping.
        val _shadowTablesMap = mutableMapOf<String, String>()
        // Maps each database view to the tables it reads. A view cannot be observed directly, so a
        // write to any listed table marks the view as changed.
        val _viewTables = mutableMapOf<String, Set<String>>()
        // View names are lowercase because Room compares table and view names without regard to case.
        // The underlying table names keep their declared casing. If a view's SQL starts reading
        // another table, that table must be added to its set here. Otherwise queries on the view go
        // stale when that table changes.
        _viewTables.put("databaseactiveparticipant", setOf("DatabaseEntriesParticipantCrossRef",
                "DatabaseEntries", "DatabaseConversationEntry"))
        // A write to DatabaseMessage, for example, re-runs any observed query on this view, even when
        // only message rows changed.
        _viewTables.put("databasechoicesresponse", setOf("DatabaseOptionItemCrossRef",
                "DatabaseConversationEntry", "DatabaseMessage"))
        // This view spans conversations, entries, participants and their cross-reference, so a change
        // to any one of these four tables refreshes unread-message observers.
        _viewTables.put("databaseunreadmessageconversationentries", setOf("DatabaseConversationEntry",
                "DatabaseConversationEntryParticipantCrossRef", "DatabaseParticipant",
                "DatabaseConversation"))
        // Every table named here gets an observer trigger. The view map above is resolved against
        // these names, so each table a view depends on must also appear in this list.
        return InvalidationTracker(this, _shadowTablesMap, _viewTables, "DatabaseDeployment",
                "DatabaseParticipant", "DatabaseParticipantMenu", "DatabaseConversation",
                "DatabaseConversationParticipantCrossRef", "DatabaseConversationEntryParticipantCrossRef",
                "DatabaseEntriesParticipantCrossRef", "DatabaseNotificationToken",
                "DatabaseConversationEntry", "DatabaseMessage", "DatabaseEntries",
                "DatabaseRoutingResult", "DatabaseRoutingWorkResult", "DatabaseSessionStatusChanged",
                "DatabaseOptionItem", "DatabaseOptionItemCrossRef", "DatabaseAttachment",
                "DatabaseRichLink", "DatabaseWebView", "DatabasePreChatField",
                "DatabaseChoiceListValue", "DatabaseChoiceListCrossRef", "DatabaseExperienceType",
                "DatabaseExperienceTypeChoices", "DatabaseExperienceTypeResponse",
                "DatabaseUnknownEntry", "DatabaseFormInputs", "DatabaseSingleInputSection",
                "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput",
                "DatabaseFormOptionItemCrossRef", "DatabaseFormOptionItemSelectionCrossRef",
                "DatabaseFormResponse", "DatabaseFormError", "DatabaseRecordResult",
                "DatabaseInputValue", "DatabaseCarousel", "DatabaseItemWithInteractions",
                "DatabaseItemWithInteractionsCrossRef", "DatabaseStreamingToken", "DatabaseCitation",
                "DatabaseCitedReference", "DatabaseCitedDetails", "DatabaseCitedInlineMetadata",
                "DatabaseErrorMessage", "DatabaseErrorDetail", "DatabaseCancelAction")
    }

    /**
     * Deletes all rows from every table while keeping the schema. Passing true tells Room the schema
     * has foreign keys. Room then turns foreign key enforcement off for the deletes and back on
     * afterwards, so the order of the names does not need to follow parent-child dependencies.
     * Observers of every cleared table, and of views built on them, are notified once the clear
     * commits. Views hold no rows of their own, so they are not listed.
     */
    public override fun clearAllTables() {
        // This must name the same tables as the invalidation tracker. A table missing here would keep
        // its rows after a clear, and cross-reference rows could outlive the entities they point to.
        super.performClear(true, "DatabaseDeployment", "DatabaseParticipant",
                "DatabaseParticipantMenu", "DatabaseConversation", "DatabaseConversationParticipantCrossRef",
                "DatabaseConversationEntryParticipantCrossRef", "DatabaseEntriesParticipantCrossRef",
                "DatabaseNotificationToken", "DatabaseConversationEntry", "DatabaseMessage",
                "DatabaseEntries", "DatabaseRoutingResult", "DatabaseRoutingWorkResult",
                "DatabaseSessionStatusChanged", "DatabaseOptionItem", "DatabaseOptionItemCrossRef",
                "DatabaseAttachment", "DatabaseRichLink", "DatabaseWebView", "DatabasePreChatField",
                "DatabaseChoiceListValue", "DatabaseChoiceListCrossRef", "DatabaseExperienceType",
                "DatabaseExperienceTypeChoices", "DatabaseExperienceTypeResponse",
                "DatabaseUnknownEntry", "DatabaseFormInputs", "DatabaseSingleInputSection",
                "DatabaseSelectInput", "DatabaseDatePickerInput", "DatabaseTextInput",
                "DatabaseFormOptionItemCrossRef", "DatabaseFormOptionItemSelectionCrossRef",
                "DatabaseFormResponse", "DatabaseFormError", "DatabaseRecordResult",
                "DatabaseInputValue", "DatabaseCarousel", "DatabaseItemWithInteractions",
                "DatabaseItemWithInteractionsCrossRef", "DatabaseStreamingToken", "DatabaseCitation",
                "DatabaseCitedReference", "DatabaseCitedDetails", "DatabaseCitedInlineMetadata",
                "DatabaseErrorMessage", "DatabaseErrorDetail", "DatabaseCancelAction")
    }

    /**
     * Tells Room which type converter classes each DAO depends on. Room uses this to check that
     * converters the app must supply itself, through the database builder, were actually registered.
     * A missing one fails when the database is built, not on first query.
     */
    protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
        // Keyed by DAO interface. A DAO whose list is empty still gets an entry, so every DAO is
        // accounted for.
        val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
        // Each DAO reports its own converter list, so adding a converter to a DAO does not require
        // editing this map. Adding a new DAO does require a new entry here.
        _typeConvertersMap.put(DeploymentDao::class, DeploymentDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(NotificationTokenDao::class,
                NotificationTokenDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ParticipantDao::class, ParticipantDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ClientMenuDao::class, ClientMenuDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(PreChatFieldDao::class, PreChatFieldDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ChoiceListValueDao::class,
                ChoiceListValueDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ConversationDao::class, ConversationDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ActiveParticipantDao::class,
                ActiveParticipantDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ConversationEntryDao::class,
                ConversationEntryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EntriesDao::class, EntriesDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RoutingResultDao::class,
                RoutingResultDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RoutingWorkResultDao::class,
                RoutingWorkResultDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SessionStatusChangedDao::class,
                SessionStatusChangedDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(StreamingTokenDao::class,
                StreamingTokenDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(RichLinkDao::class, RichLinkDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(OptionItemDao::class, OptionItemDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CarouselDao::class, CarouselDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DatabaseItemWithInteractionsDao::class,
                DatabaseItemWithInteractionsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(WebViewDao::class, WebViewDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(UnknownEntryDao::class,
                UnknownEntryDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FormInputsDao::class, FormInputsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SingleInputSectionDao::class,
                SingleInputSectionDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(SelectInputDao::class, SelectInputDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(DatePickerInputDao::class,
                DatePickerInputDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(TextInputDao::class, TextInputDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FormResponseDao::class,
                FormResponseDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FormErrorDao::class, FormErrorDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FormRecordResultDao::class,
                FormRecordResultDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FormInputValueDao::class,
                FormInputValueDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CitationDao::class, CitationDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CitedReferenceDao::class,
                CitedReferenceDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CitedDetailsDao::class, CitedDetailsDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CitedInlineMetadataDao::class,
                CitedInlineMetadataDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ExperienceTypeDao::class,
                ExperienceTypeDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ExperienceTypeChoicesDao::class,
                ExperienceTypeChoicesDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ExperienceTypeResponseDao::class,
                ExperienceTypeResponseDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ErrorMessageDao::class,
                ErrorMessageDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ErrorDetailDao::class, ErrorDetailDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(CancelActionDao::class,
                CancelActionDao_Impl.getRequiredConverters())
        // The cross-reference DAOs are registered like the entity DAOs. Their join rows may carry
        // converted columns.
        _typeConvertersMap.put(ConversationParticipantCrossRefDao::class,
                ConversationParticipantCrossRefDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(ConversationEntryParticipantCrossRefDao::class,
                ConversationEntryParticipantCrossRefDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(EntriesCrossRefDao::class,
                EntriesCrossRefDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(OptionItemCrossRefDao::class,
                OptionItemCrossRefDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FormOptionItemCrossRefDao::class,
                FormOptionItemCrossRefDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(FormOptionItemSelectionCrossRefDao::class,
                FormOptionItemSelectionCrossRefDao_Impl.getRequiredConverters())
        // This DAO is imported from the model package rather than the dao package. The key must be
        // that exact class, or the lookup for this DAO finds nothing.
        _typeConvertersMap.put(ChoiceListCrossRefDao::class,
                ChoiceListCrossRefDao_Impl.getRequiredConverters())
        _typeConvertersMap.put(InteractionOptionItemCrossRefDao::class,
                InteractionOptionItemCrossRefDao_Impl.getRequiredConverters())
        // Handed to Room as is. Each key appears once, and a second put for the same DAO would
        // silently replace the first list.
        return _typeConvertersMap
    }

    override fun getRequiredAutoMigrationSpecClasses(): Set<Class<out AutoMigrationSpec>> =
            mutableSetOf()

    override fun createAutoMigrations(autoMigrationSpecs: MutableMap<Class<out AutoMigrationSpec>,
            AutoMigrationSpec>): List<Migration> {
        val autoMigrations = mutableListOf<Migration>()
        autoMigrations.add(CoreDatabase_AutoMigration_1_2_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_3_4_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_4_5_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_5_6_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_6_7_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_8_9_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_9_10_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_10_11_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_11_12_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_14_15_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_15_16_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_16_17_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_17_18_Impl())
        autoMigrations.add(CoreDatabase_AutoMigration_18_19_Impl())
        return autoMigrations
    }

    override fun deploymentDao(): DeploymentDao = _deploymentDao.value

    override fun notificationTokenDao(): NotificationTokenDao = _notificationTokenDao.value

    override fun participantDao(): ParticipantDao = _participantDao.value

    override fun clientMenuDao(): ClientMenuDao = _clientMenuDao.value

    override fun preChatFieldDao(): PreChatFieldDao = _preChatFieldDao.value

    override fun choiceListDao(): ChoiceListValueDao = _choiceListValueDao.value

    override fun conversationDao(): ConversationDao = _conversationDao.value

    override fun conversationEntryDao(): ConversationEntryDao = _conversationEntryDao.value

    override fun messageDao(): MessageDao = _messageDao.value

    override fun entriesDao(): EntriesDao = _entriesDao.value

    override fun routingDao(): RoutingResultDao = _routingResultDao.value

    override fun routingWorkDao(): RoutingWorkResultDao = _routingWorkResultDao.value

    override fun sessionStatusChangedDao(): SessionStatusChangedDao = _sessionStatusChangedDao.value

    override fun streamingTokenDao(): StreamingTokenDao = _streamingTokenDao.value

    override fun attachmentDao(): AttachmentDao = _attachmentDao.value

    override fun richLinkDao(): RichLinkDao = _richLinkDao.value

    override fun optionItemDao(): OptionItemDao = _optionItemDao.value

    override fun carouselDao(): CarouselDao = _carouselDao.value

    override fun itemWithInteractionsDao(): DatabaseItemWithInteractionsDao =
            _databaseItemWithInteractionsDao.value

    override fun webViewDao(): WebViewDao = _webViewDao.value

    override fun unknownEntryDao(): UnknownEntryDao = _unknownEntryDao.value

    override fun formInputsDao(): FormInputsDao = _formInputsDao.value

    override fun singleInputSectionDao(): SingleInputSectionDao = _singleInputSectionDao.value

    override fun selectInputDao(): SelectInputDao = _selectInputDao.value

    override fun datePickerInputDao(): DatePickerInputDao = _datePickerInputDao.value

    override fun textInputDao(): TextInputDao = _textInputDao.value

    override fun formResponseDao(): FormResponseDao = _formResponseDao.value

    override fun formErrorDao(): FormErrorDao = _formErrorDao.value

    override fun formRecordResultDao(): FormRecordResultDao = _formRecordResultDao.value

    override fun formInputValueDao(): FormInputValueDao = _formInputValueDao.value

    override fun citationDao(): CitationDao = _citationDao.value

    override fun citedReferenceDao(): CitedReferenceDao = _citedReferenceDao.value

    override fun citedDetailsDao(): CitedDetailsDao = _citedDetailsDao.value

    override fun citedInlineMetadataDao(): CitedInlineMetadataDao = _citedInlineMetadataDao.value

    override fun experienceTypeDao(): ExperienceTypeDao = _experienceTypeDao.value

    override fun experienceTypeChoicesDao(): ExperienceTypeChoicesDao = _experienceTypeChoicesDao.value

    override fun experienceTypeResponseDao(): ExperienceTypeResponseDao = _experienceTypeResponseDao.value

    override fun errorMessageDao(): ErrorMessageDao = _errorMessageDao.value

    override fun errorDetailDao(): ErrorDetailDao = _errorDetailDao.value

    override fun cancelActionDao(): CancelActionDao = _cancelActionDao.value

    override fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao =
            _conversationParticipantCrossRefDao.value

    override fun conversationEntryParticipantCrossRefDao(): ConversationEntryParticipantCrossRefDao =
            _conversationEntryParticipantCrossRefDao.value

    override fun entriesCrossRefDao(): EntriesCrossRefDao = _entriesCrossRefDao.value

    override fun optionItemCrossRefDao(): OptionItemCrossRefDao = _optionItemCrossRefDao.value

    override fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao =
            _formOptionItemCrossRefDao.value

    override fun formOptionItemCrossSelectionRefDao(): FormOptionItemSelectionCrossRefDao =
            _formOptionItemSelectionCrossRefDao.value

    override fun choiceListCrossRefDao(): ChoiceListCrossRefDao = _choiceListCrossRefDao.value

    override fun itemWithInteractionsCrossRefDao(): InteractionOptionItemCrossRefDao =
            _interactionOptionItemCrossRefDao.value
}
