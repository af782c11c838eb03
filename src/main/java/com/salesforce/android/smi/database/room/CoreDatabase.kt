/*
 * Declares the main Room database at schema version 14, holding conversations, their entries and
 * participants, the content components of an entry (attachments, citations, forms, carousels and
 * others), and the cross-reference tables that link them. Callers obtain the shared instance
 * through the companion, whose builder lambda opens the named file with the supplied open-helper
 * factory and registers the migrations from Migrations. Room implements each abstract DAO accessor
 * in a generated subclass, and clear wipes every row on the IO dispatcher while keeping the
 * schema.
 */
package com.salesforce.android.smi.database.room

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.salesforce.android.smi.database.room.dao.CancelActionDao
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao
import com.salesforce.android.smi.database.room.dao.ClientMenuDao
import com.salesforce.android.smi.database.room.dao.ConversationDao
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao
import com.salesforce.android.smi.database.room.dao.DeploymentDao
import com.salesforce.android.smi.database.room.dao.EntriesDao
import com.salesforce.android.smi.database.room.dao.MessageDao
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao
import com.salesforce.android.smi.database.room.dao.ParticipantDao
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao
import com.salesforce.android.smi.database.room.dao.RoutingResultDao
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao
import com.salesforce.android.smi.database.room.dao.SessionStatusChangedDao
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorDetailDao
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorMessageDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeChoicesDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeDao
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeResponseDao
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao
import com.salesforce.android.smi.database.room.migration.Migrations
import com.salesforce.android.smi.database.room.model.*
import com.salesforce.android.smi.database.room.model.crossReference.*
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Adding, removing or changing any entity here changes the schema Room expects, so version must
 * rise together with a matching migration in Migrations. Otherwise an existing file at version 14
 * fails Room's schema identity check on open, and an upgrade with no migration path throws,
 * because destructive fallback is enabled only for downgrades. With exportSchema false, no schema
 * JSON is written to compare against.
 */
@Database(
    entities = [
        DatabaseConversationEntry::class,
        DatabaseConversation::class,
        DatabaseParticipant::class,
        DatabaseConversationEntryParticipant::class,
        DatabaseConversationParticipant::class,
        DatabaseOptionItem::class,
        DatabaseOptionItemCrossReference::class,
        DatabaseChoiceList::class,
        DatabaseChoiceListCrossReference::class,
        DatabaseClientMenu::class,
        DatabaseEntries::class,
        DatabaseRoutingResult::class,
        DatabaseSessionStatusChanged::class,
        DatabaseUnknownEntry::class,
        DatabaseMessage::class,
        DatabaseAttachment::class,
        DatabaseRichLink::class,
        DatabaseEntriesCrossReference::class,
        DatabaseStreamingToken::class,
        DatabaseCitation::class,
        DatabaseCitedReference::class,
        DatabaseCitedDetails::class,
        DatabaseCitedInlineMetadata::class,
        DatabaseExperienceType::class,
        DatabaseExperienceTypeChoices::class,
        DatabaseExperienceTypeResponse::class,
        DatabaseFormInputs::class,
        DatabaseFormResponse::class,
        DatabaseSingleInputSection::class,
        DatabaseTextInput::class,
        DatabaseFormInputValues::class,
        DatabaseFormRecordResult::class,
        DatabaseFormError::class,
        DatabaseCarouselContainer::class,
        DatabaseItemWithInteractions::class,
        DatabaseItemInteractionCrossReference::class,
        DatabaseWebView::class,
        DatabaseDatePickerInput::class,
        DatabaseErrorMessage::class,
        DatabaseErrorDetail::class,
        DatabaseNotificationToken::class,
        DatabaseSelectInput::class,
        DatabaseFormOptionItemCrossReference::class,
        DatabaseFormOptionItemSelectionCrossReference::class,
        DatabaseDeployment::class,
        DatabaseRoutingWorkResult::class,
        DatabasePreChatField::class,
        DatabaseCancelAction::class,
    ],
    version = 14,
    exportSchema = false,
)
/**
 * Abstract so that Room can generate the concrete subclass that implements every DAO accessor and
 * the create, open and validation hooks for the tables listed above.
 */
internal abstract class CoreDatabase : RoomDatabase() {

    // Room implements every accessor below and checks each DAO's queries against the entity tables
    // at compile time, so a query naming a table missing from the entities array fails the build
    // rather than failing at run time.
    abstract fun conversationEntryDao(): ConversationEntryDao
    abstract fun conversationDao(): ConversationDao
    abstract fun participantDao(): ParticipantDao
    abstract fun conversationEntryParticipantCrossRefDao(): ConversationEntryParticipantCrossRefDao
    abstract fun conversationParticipantCrossRefDao(): ConversationParticipantCrossRefDao
    abstract fun optionItemDao(): OptionItemDao
    abstract fun optionItemCrossRefDao(): OptionItemCrossRefDao
    abstract fun choiceListDao(): ChoiceListValueDao
    // The returned type is imported from the model.crossReference package, not from the dao
    // packages that supply the other accessors.
    abstract fun choiceListCrossRefDao(): ChoiceListCrossRefDao
    abstract fun clientMenuDao(): ClientMenuDao
    abstract fun entriesDao(): EntriesDao
    // Returns RoutingResultDao; routing work result rows have their own accessor, routingWorkDao,
    // further down.
    abstract fun routingDao(): RoutingResultDao
    abstract fun unknownEntryDao(): UnknownEntryDao
    abstract fun streamingTokenDao(): StreamingTokenDao
    abstract fun messageDao(): MessageDao
    abstract fun attachmentDao(): AttachmentDao
    abstract fun richLinkDao(): RichLinkDao
    abstract fun sessionStatusChangedDao(): SessionStatusChangedDao
    abstract fun entriesCrossRefDao(): EntriesCrossRefDao
    abstract fun citationDao(): CitationDao
    abstract fun citedReferenceDao(): CitedReferenceDao
    abstract fun citedDetailsDao(): CitedDetailsDao
    abstract fun citedInlineMetadataDao(): CitedInlineMetadataDao
    abstract fun experienceTypeDao(): ExperienceTypeDao
    abstract fun experienceTypeChoicesDao(): ExperienceTypeChoicesDao
    abstract fun experienceTypeResponseDao(): ExperienceTypeResponseDao
    abstract fun formInputsDao(): FormInputsDao
    abstract fun formResponseDao(): FormResponseDao
    abstract fun singleInputSectionDao(): SingleInputSectionDao
    abstract fun textInputDao(): TextInputDao
    abstract fun formInputValueDao(): FormInputValueDao
    abstract fun formRecordResultDao(): FormRecordResultDao
    abstract fun formErrorDao(): FormErrorDao
    abstract fun errorDetailDao(): ErrorDetailDao
    abstract fun errorMessageDao(): ErrorMessageDao
    abstract fun carouselDao(): CarouselDao
    abstract fun itemWithInteractionsDao(): DatabaseItemWithInteractionsDao
    // The accessor name and the returned InteractionOptionItemCrossRefDao type differ, so callers
    // find it under this name.
    abstract fun itemWithInteractionsCrossRefDao(): InteractionOptionItemCrossRefDao
    abstract fun webViewDao(): WebViewDao
    abstract fun datePickerInputDao(): DatePickerInputDao
    abstract fun notificationTokenDao(): NotificationTokenDao
    abstract fun selectInputDao(): SelectInputDao
    // The word order in this name differs from its type, FormOptionItemSelectionCrossRefDao;
    // selection links and plain form option links have separate accessors.
    abstract fun formOptionItemCrossSelectionRefDao(): FormOptionItemSelectionCrossRefDao
    abstract fun formOptionItemCrossRefDao(): FormOptionItemCrossRefDao
    abstract fun deploymentDao(): DeploymentDao
    abstract fun routingWorkDao(): RoutingWorkResultDao
    abstract fun preChatFieldDao(): PreChatFieldDao
    // A new entity's DAO accessor belongs here, alongside its entry in the entities array and a
    // version bump.
    abstract fun cancelActionDao(): CancelActionDao

    // Room refuses to run clearAllTables on the main thread, so the call moves to the IO
    // dispatcher. It returns this same database, letting callers chain further work after the
    // wipe.
    suspend fun clear() = withContext(Dispatchers.IO) {
        // Deletes the rows of every entity table but keeps the tables and the schema version, so
        // no migration or recreation follows.
        clearAllTables()
        this@CoreDatabase
    }

    // Unlike AuthorizationDatabase, this passes null as the first argument, and the trailing 14
    // equals the @Database version. The builder adds
    // Migrations.Factory.getInstance(context).allMigrations, so an upgrade from an older on-disk
    // version runs those steps and throws if none reach 14. A downgrade drops and recreates all
    // tables. The builder uses the application context so that the database never keeps a
    // shorter-lived context alive, and the given supportFactory replaces Room's default open
    // helper.
    companion object : DatabaseSingleton<CoreDatabase>(
            null,
            { context, dbName, supportFactory ->
                Room
                    .databaseBuilder(context.applicationContext, CoreDatabase::class.java, dbName)
                    .openHelperFactory(supportFactory)
                    .fallbackToDestructiveMigrationOnDowngrade(true)
                    .addMigrations(*Migrations.Factory.getInstance(context).allMigrations)
                    .build()
            },
            14,
        )
}
