package com.salesforce.android.smi.database.room

import androidx.room.InvalidationTracker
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
import kotlin.reflect.KClass

/**
 * Room database implementation that wires up change tracking, table clearing and per-DAO type
 * converters for CoreDatabase. The table lists here must match the entity and view set declared on
 * CoreDatabase. A table left out is neither observed nor cleared.
 */
internal class CoreDatabase_Impl : CoreDatabase() {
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
}
