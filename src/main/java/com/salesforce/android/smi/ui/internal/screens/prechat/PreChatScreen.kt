/*
 * Shows the pre-chat form and wires it to a PreChatViewModel. PreChatRoute builds the view model
 * through a custom factory, collects its view mode, visible fields and validation flag as
 * lifecycle-aware state, and passes them to the stateless PreChatScreen. A submit tap hides the
 * keyboard and then calls validate and submit on the view model. The submitForm lambda given to
 * the view model records a submission status on the shared PreChatRouteShared and then navigates
 * to the chat feed. PreChatScreen renders the form container and, outside SubmissionReceipt mode,
 * a branded submit button.
 */
package com.salesforce.android.smi.ui.internal.screens.prechat

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.prechat.FormField
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.ActionButton
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import com.salesforce.android.smi.ui.navigation.PreChatMode

@Composable
internal fun PreChatRoute(
    globalState: SMIGlobalState,
    navigateBack: () -> Unit,
    navigateToChatFeed: () -> Unit,
    preChatMode: PreChatMode,
    sharedViewModel: PreChatRouteShared,
) {
    // The form is treated as read-only only when the route is opened for the receipt of an earlier
    // submission.
    val isReadOnly = preChatMode == PreChatMode.SubmissionReceipt

    // A custom factory is needed because PreChatViewModel takes constructor arguments. The cast is
    // unchecked because it returns a PreChatViewModel whatever modelClass is requested.
    val viewModelFactory = object : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return PreChatViewModel(
                sharedViewModel = sharedViewModel,
                preChatViewMode = PreChatViewMode.valueOf(preChatMode.name),
                preChatFieldValueProvider = globalState.preChatFieldValueProvider,
                submitForm = {
                    if (isReadOnly) {
                        // In receipt mode the callback resets the shared status to Unsubmitted.
                        // Otherwise it marks it Submitted. Either way it then navigates to the
                        // chat feed.
                        sharedViewModel.updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Unsubmitted)
                    } else {
                        sharedViewModel.updatePreChatSubmissionStatus(PreChatRouteShared.PreChatSubmissionStatus.Submitted)
                    }
                    navigateToChatFeed.invoke()
                },
            ) as T
        }
    }

    // viewModel() returns the instance already stored for the current owner if there is one. The
    // factory, and the preChatMode and sharedViewModel it captured, are used only on first
    // creation.
    val viewModel: PreChatViewModel = viewModel(factory = viewModelFactory)
    // Each flow is collected only while the lifecycle is at least STARTED, and each change
    // recomposes PreChatScreen.
    val viewMode by viewModel.viewMode.collectAsStateWithLifecycle()
    val visibleFields by viewModel.visibleFields.collectAsStateWithLifecycle()
    val displayValidationErrors by viewModel.displayValidationErrors.collectAsStateWithLifecycle()

    // Keyed on viewModel, so the same lambda is reused across recompositions. Validation runs
    // before submit, so submit sees the current validation result. The trailing Unit gives the
    // lambda the () -> Unit type.
    val onSubmit = remember(viewModel) {
        {
            viewModel.validate()
            viewModel.submit()
            Unit
        }
    }

    PreChatScreen(
        viewMode = viewMode,
        visibleFields = visibleFields,
        displayValidationErrors = displayValidationErrors,
        navigateBack = navigateBack,
        onSubmitForm = onSubmit,
    )
}

@Composable
internal fun PreChatScreen(
    viewMode: PreChatViewMode,
    visibleFields: List<FormField>,
    displayValidationErrors: Boolean,
    navigateBack: () -> Unit,
    onSubmitForm: () -> Unit,
) {
    val title = R.string.smi_chat_feed_title
    // Only ConversationStart gets a back arrow. SessionStart and SubmissionReceipt get the delete
    // icon.
    val endIcon = if (viewMode == PreChatViewMode.ConversationStart) {
        MaterialTheme.icons.arrowBack
    } else {
        MaterialTheme.icons.delete
    }

    ScreenScaffold(
        title = title,
        onBack = navigateBack,
        painter = endIcon,
        backgroundColor = MaterialTheme.branding.preChat.prechatBackground,
    ) { _ ->

        val softwareKeyboard = LocalSoftwareKeyboardController.current
        // This string is set as the pane title so that accessibility services can announce the
        // screen when it appears.
        val description = stringResource(R.string.smi_chat_feed_accessibility)

        Column(
            modifier = Modifier.semantics { paneTitle = description }
        ) {
            Column {
                // weight(1f) lets the form take the remaining height, which keeps the button row
                // below it.
                PreChatFormContainer(
                    modifier = Modifier.weight(1f),
                    visibleFields = visibleFields,
                    isEnabled = displayValidationErrors,
                    viewMode = viewMode
                )

                // The read-only receipt has no submit button.
                if (viewMode != PreChatViewMode.SubmissionReceipt) {
                    Row(
                        modifier = Modifier.padding(SMIDimens.Padding.dp16),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        ActionButton(
                            text = stringResource(R.string.smi_pre_chat_submit_button),
                            colors = ButtonColors(
                                containerColor = MaterialTheme.branding.preChat.prechatButton,
                                contentColor = MaterialTheme.branding.preChat.prechatButtonText,
                                disabledContainerColor = ButtonDefaults.buttonColors().disabledContainerColor,
                                disabledContentColor = ButtonDefaults.buttonColors().disabledContentColor,
                            ),
                            textStyle = MaterialTheme.typography.titleMedium,
                            onClick = remember(softwareKeyboard, onSubmitForm) {
                                {
                                    // The keyboard controller can be null, so hide is skipped in
                                    // that case. Hiding it first keeps the keyboard from staying
                                    // open over the next screen.
                                    softwareKeyboard?.hide()
                                    onSubmitForm()
                                }
                            }
                        )
                    }
                }
            }
        }

    }
}
