package com.salesforce.android.smi.database.room

import com.salesforce.android.smi.database.room.dao.ActiveParticipantDao_Impl
import com.salesforce.android.smi.database.room.dao.CancelActionDao_Impl
import com.salesforce.android.smi.database.room.dao.ChoiceListValueDao_Impl
import com.salesforce.android.smi.database.room.dao.ClientMenuDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationDao_Impl
import com.salesforce.android.smi.database.room.dao.ConversationEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.DeploymentDao_Impl
import com.salesforce.android.smi.database.room.dao.EntriesDao_Impl
import com.salesforce.android.smi.database.room.dao.MessageDao_Impl
import com.salesforce.android.smi.database.room.dao.NotificationTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.ParticipantDao_Impl
import com.salesforce.android.smi.database.room.dao.PreChatFieldDao_Impl
import com.salesforce.android.smi.database.room.dao.RoutingResultDao_Impl
import com.salesforce.android.smi.database.room.dao.RoutingWorkResultDao_Impl
import com.salesforce.android.smi.database.room.dao.SessionStatusChangedDao_Impl
import com.salesforce.android.smi.database.room.dao.StreamingTokenDao_Impl
import com.salesforce.android.smi.database.room.dao.UnknownEntryDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.AttachmentDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.CarouselDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.DatabaseItemWithInteractionsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.OptionItemDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.RichLinkDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.WebViewDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitationDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedDetailsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedInlineMetadataDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.citation.CitedReferenceDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorDetailDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.errorMessage.ErrorMessageDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeChoicesDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.experienceType.ExperienceTypeResponseDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.DatePickerInputDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormErrorDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputValueDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormInputsDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormRecordResultDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.FormResponseDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.SelectInputDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.SingleInputSectionDao_Impl
import com.salesforce.android.smi.database.room.dao.content.component.form.TextInputDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationEntryParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.ConversationParticipantCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.EntriesCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.FormOptionItemSelectionCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.InteractionOptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.dao.crossReference.OptionItemCrossRefDao_Impl
import com.salesforce.android.smi.database.room.model.crossReference.ChoiceListCrossRefDao_Impl

/**
 * Database subclass that holds one instance of every DAO implementation, each passed this database
 * so its queries run against the same connection and transaction state.
 */
class CoreDatabase_Impl : CoreDatabase() {
    /**
     * Each DAO sits behind Kotlin's lazy, so it is built only on first access and then reused; the
     * default lazy mode is synchronized, so concurrent first calls from different threads still
     * yield a single instance.
     */
    private val _deploymentDao = lazy { DeploymentDao_Impl(this) }
    private val _notificationTokenDao = lazy { NotificationTokenDao_Impl(this) }
    private val _participantDao = lazy { ParticipantDao_Impl(this) }
    private val _clientMenuDao = lazy { ClientMenuDao_Impl(this) }
    private val _preChatFieldDao = lazy { PreChatFieldDao_Impl(this) }
    private val _choiceListValueDao = lazy { ChoiceListValueDao_Impl(this) }
    /**
     * Conversation, participant and entry DAOs each hold their own instance; sharing one DAO
     * across threads relies on the DAO itself keeping no per-call state.
     */
    private val _conversationDao = lazy { ConversationDao_Impl(this) }
    private val _activeParticipantDao = lazy { ActiveParticipantDao_Impl(this) }
    private val _conversationEntryDao = lazy { ConversationEntryDao_Impl(this) }
    private val _messageDao = lazy { MessageDao_Impl(this) }
    private val _entriesDao = lazy { EntriesDao_Impl(this) }
    private val _routingResultDao = lazy { RoutingResultDao_Impl(this) }
    private val _routingWorkResultDao = lazy { RoutingWorkResultDao_Impl(this) }
    private val _sessionStatusChangedDao = lazy { SessionStatusChangedDao_Impl(this) }
    private val _streamingTokenDao = lazy { StreamingTokenDao_Impl(this) }
    private val _attachmentDao = lazy { AttachmentDao_Impl(this) }
    private val _richLinkDao = lazy { RichLinkDao_Impl(this) }
    private val _optionItemDao = lazy { OptionItemDao_Impl(this) }
    private val _carouselDao = lazy { CarouselDao_Impl(this) }
    /**
     * Kept as a separate DAO from the option item and carousel DAOs above, so each of those types
     * has its own dedicated instance here.
     */
    private val _databaseItemWithInteractionsDao = lazy { DatabaseItemWithInteractionsDao_Impl(this) }
    private val _webViewDao = lazy { WebViewDao_Impl(this) }
    private val _unknownEntryDao = lazy { UnknownEntryDao_Impl(this) }
    /**
     * Form input types each get their own DAO (sections, selects, date pickers, text), plus
     * separate DAOs for responses, errors, record results and stored input values.
     */
    private val _formInputsDao = lazy { FormInputsDao_Impl(this) }
    private val _singleInputSectionDao = lazy { SingleInputSectionDao_Impl(this) }
    private val _selectInputDao = lazy { SelectInputDao_Impl(this) }
    private val _datePickerInputDao = lazy { DatePickerInputDao_Impl(this) }
    private val _textInputDao = lazy { TextInputDao_Impl(this) }
    private val _formResponseDao = lazy { FormResponseDao_Impl(this) }
    private val _formErrorDao = lazy { FormErrorDao_Impl(this) }
    private val _formRecordResultDao = lazy { FormRecordResultDao_Impl(this) }
    private val _formInputValueDao = lazy { FormInputValueDao_Impl(this) }
    /**
     * The four citation DAOs are independent instances; nothing here links their lifetimes beyond
     * sharing this database.
     */
    private val _citationDao = lazy { CitationDao_Impl(this) }
    private val _citedReferenceDao = lazy { CitedReferenceDao_Impl(this) }
    private val _citedDetailsDao = lazy { CitedDetailsDao_Impl(this) }
    private val _citedInlineMetadataDao = lazy { CitedInlineMetadataDao_Impl(this) }
    private val _experienceTypeDao = lazy { ExperienceTypeDao_Impl(this) }
    private val _experienceTypeChoicesDao = lazy { ExperienceTypeChoicesDao_Impl(this) }
    private val _experienceTypeResponseDao = lazy { ExperienceTypeResponseDao_Impl(this) }
    private val _errorMessageDao = lazy { ErrorMessageDao_Impl(this) }
    private val _errorDetailDao = lazy { ErrorDetailDao_Impl(this) }
    private val _cancelActionDao = lazy { CancelActionDao_Impl(this) }
    /**
     * Cross-reference DAOs cover the join tables between conversations, entries, participants and
     * option items; they are created lazily like the others, so one that is never used costs
     * nothing.
     */
    private val _conversationParticipantCrossRefDao = lazy { ConversationParticipantCrossRefDao_Impl(this) }
    private val _conversationEntryParticipantCrossRefDao = lazy { ConversationEntryParticipantCrossRefDao_Impl(this) }
    private val _entriesCrossRefDao = lazy { EntriesCrossRefDao_Impl(this) }
    private val _optionItemCrossRefDao = lazy { OptionItemCrossRefDao_Impl(this) }
    private val _formOptionItemCrossRefDao = lazy { FormOptionItemCrossRefDao_Impl(this) }
    private val _formOptionItemSelectionCrossRefDao = lazy { FormOptionItemSelectionCrossRefDao_Impl(this) }
    /**
     * This one is imported from the model package rather than the dao.crossReference package used
     * by the other cross-reference DAOs; moving either class means updating that import.
     */
    private val _choiceListCrossRefDao = lazy { ChoiceListCrossRefDao_Impl(this) }
    /**
     * Adding a DAO means adding a lazy field here; the default mode builds each instance at most
     * once for the life of this database object.
     */
    private val _interactionOptionItemCrossRefDao = lazy { InteractionOptionItemCrossRefDao_Impl(this) }
}
