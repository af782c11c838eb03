package com.salesforce.android.smi.database.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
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

/**
 * Room database implementation. Covers the auto-migration list and the accessors that return
 * each DAO from its lazily created holder.
 */
@Generated(value = ["androidx.room.RoomProcessor"])
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class CoreDatabase_Impl : CoreDatabase() {
  private val _deploymentDao: Lazy<DeploymentDao> = lazy { DeploymentDao_Impl(this) }

  private val _notificationTokenDao: Lazy<NotificationTokenDao> =
      lazy { NotificationTokenDao_Impl(this) }

  private val _participantDao: Lazy<ParticipantDao> = lazy { ParticipantDao_Impl(this) }

  private val _clientMenuDao: Lazy<ClientMenuDao> = lazy { ClientMenuDao_Impl(this) }

  private val _preChatFieldDao: Lazy<PreChatFieldDao> = lazy { PreChatFieldDao_Impl(this) }

  private val _choiceListValueDao: Lazy<ChoiceListValueDao> = lazy { ChoiceListValueDao_Impl(this) }

  private val _conversationDao: Lazy<ConversationDao> = lazy { ConversationDao_Impl(this) }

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

  private val _databaseItemWithInteractionsDao: Lazy<DatabaseItemWithInteractionsDao> =
      lazy { DatabaseItemWithInteractionsDao_Impl(this) }

  private val _webViewDao: Lazy<WebViewDao> = lazy { WebViewDao_Impl(this) }

  private val _unknownEntryDao: Lazy<UnknownEntryDao> = lazy { UnknownEntryDao_Impl(this) }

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

  private val _choiceListCrossRefDao: Lazy<ChoiceListCrossRefDao> =
      lazy { ChoiceListCrossRefDao_Impl(this) }

  private val _interactionOptionItemCrossRefDao: Lazy<InteractionOptionItemCrossRefDao> =
      lazy { InteractionOptionItemCrossRefDao_Impl(this) }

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
