/*
 * Builds the pre-chat form's state from the shared route's remote configuration and conversation
 * flows. The view mode picks the field source once. The start modes show the first form's
 * non-hidden fields, optionally rewritten by the value provider, plus the terms and conditions.
 * The receipt mode shows what the conversation recorded. Callers run validate to reveal errors,
 * and submit calls the form submitter only when every visible field is valid.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.salesforce.android.smi.common.api.data
import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

internal class PreChatViewModel(
    sharedViewModel: PreChatRouteShared,
    preChatViewMode: PreChatViewMode,
    preChatFieldValueProvider: ((List<PreChatField>) -> List<PreChatField>)?,
    private val submitForm: () -> Unit,
) : ViewModel(), PreChatRouteShared by sharedViewModel {

    /**
     * Only the first form is used; a missing result or a config with no forms gives an empty list.
     */
    private val preChatFields = remoteConfiguration
        .map { dataResult -> dataResult.data?.forms?.firstOrNull()?.formFields ?: emptyList() }
        .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = emptyList())

    private val termsAndConditions = remoteConfiguration
        .map { dataResult -> dataResult.data?.termsAndConditions }
        .stateIn(viewModelScope, SharingStarted.Lazily, initialValue = null)

    /**
     * Conversations without pre-chat fields are dropped by filterNotNull, so the receipt keeps its
     * last list instead of clearing.
     */
    private val submittedFields = conversation
        .map { conversation ->
            conversation.data?.preChatFields?.let { conversationFields ->
                (conversationFields.filter { !it.isHidden } + conversation.data?.termsAndConditions).filterNotNull()
            }
        }
        .filterNotNull()

    private val logger = Logger.getLogger(TAG)

    private val _displayValidationErrors = MutableStateFlow(false)
    val displayValidationErrors = _displayValidationErrors.asStateFlow()

    private val _viewMode = MutableStateFlow(preChatViewMode)
    val viewMode = _viewMode.asStateFlow()

    /**
     * The branch is fixed at construction from the constructor argument, so later changes to
     * viewMode do not switch the source. Collection starts with the first subscriber, and until
     * then the value is an empty list.
     */
    val visibleFields = when (preChatViewMode) {
        PreChatViewMode.ConversationStart, PreChatViewMode.SessionStart -> preChatFields
            .combine(termsAndConditions) { fields, terms ->
                // Overrideable pre chat fields
                val preChatFields = fields.filter { !it.isHidden }.let { preChatFields ->
                    // Apply passed in defaults
                    preChatFieldValueProvider?.invoke(preChatFields) ?: preChatFields
                } + terms

                // Return a display-able list of fields
                preChatFields.filterNotNull()
            }

        PreChatViewMode.SubmissionReceipt -> submittedFields
    }.stateIn(viewModelScope, SharingStarted.Lazily, emptyList())

    /**
     * Reads the current snapshot, so an empty list counts as valid because all returns true.
     */
    private val isValid: Boolean get() = visibleFields.value.all { it.isValid() }

    /**
     * Turns on error display and stores each field's validate result in its errorType for the UI
     * to show.
     */
    fun validate() {
        _displayValidationErrors.value = true

        // Validate each of the fields
        visibleFields.value.forEach { formField -> formField.errorType = formField.validate() }
    }

    fun submit() {
        if (isValid) {
            submitForm()
        } else {
            logger.log(Level.INFO, "Form has not been submitted because one or more of its fields are invalid.")
        }
    }

    companion object {
        private val TAG: String = PreChatViewModel::class.java.name
    }
}
