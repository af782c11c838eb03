/*
 * Shows one form entry as a series of input sections, driven by a FormMessageViewModel built for
 * that entry, while the shared model supplies the entry and performs the submission. The route
 * collects the model's section, progress and leave flows and draws either the leave dialog or the
 * current section. Every gesture goes through moveSection: system back, the top bar's back, the
 * dialog buttons and the section container's own controls. It asks the model first and navigates
 * to the chat feed only when a Leave is accepted.
 */
package com.salesforce.android.smi.ui.internal.screens.form

import androidx.activity.compose.BackHandler
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionContainer
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The form message with [entryId], one section at a time. Submitting sends it and returns to the
 * chat feed; back on the first section (or the top bar's back) asks to confirm before it leaves
 * the form for the chat feed.
 */
@Composable
internal fun FormRoute(
    entryId: String?,
    sharedViewModel: FormRouteShared,
    navigateToChatFeed: () -> Unit,
) {
    // A null id, or an id the shared model cannot resolve, ends composition here, so nothing is
    // drawn and no model is built.
    val entry = entryId?.let(sharedViewModel::getEntryById) ?: return
    // The factory runs only when no model of this class exists yet for the owner. Submitting goes
    // back to the shared model with the same entry.
    val model: FormMessageViewModel = viewModel(
        factory = FormMessageViewModel.provideFactory(entry) { sharedViewModel.submitForm(entry) },
    )
    // Only the second part of the pair, the section itself, is used below.
    val section by model.currentSection.collectAsStateWithLifecycle()
    val progress by model.progress.collectAsStateWithLifecycle()
    // True while the leave confirmation should replace the form.
    val leaving by model.displayLeaveScreen.collectAsStateWithLifecycle()
    // Leave returns true only when the leave screen already shows, that is once it is confirmed.
    val moveSection: (SectionDirection) -> Unit = { direction ->
        if (model.moveSection(direction) && direction == SectionDirection.Leave) navigateToChatFeed()
    }
    // System back goes to the model instead of popping the screen, so leaving always passes
    // through the confirmation.
    BackHandler { moveSection(SectionDirection.Leave) }
    val form = MaterialTheme.branding.form
    // The top bar's back behaves exactly like system back.
    ScreenScaffold(
        title = model.formTitle,
        onBack = { moveSection(SectionDirection.Leave) },
        backgroundColor = form.formBackground,
    ) {
        // The dialog replaces the section content while it shows; the two are never drawn
        // together.
        if (leaving) {
            // Confirm sends Leave again, which the model accepts because the dialog is up. Close
            // sends CancelLeave to hide the dialog and keep the user's inputs.
            LeaveScreenDialog(
                text = LeaveScreenDialogText(
                    title = stringResource(R.string.smi_form_leave_title),
                    subTitle = stringResource(R.string.smi_form_leave_subtitle),
                    leaveText = stringResource(R.string.smi_form_leave_button),
                    cancelText = stringResource(R.string.smi_action_cancel),
                ),
                colors = LeaveScreenDialogColors(
                    background = form.formBackground,
                    content = form.formTitleText,
                    leaveButton = form.formConfirmationButtonLeave,
                    leaveButtonText = form.formConfirmationButtonLeaveText,
                    leaveButtonBorder = form.formConfirmationButtonLeave,
                    cancelButton = form.formConfirmationButtonCancel,
                    cancelButtonText = form.formConfirmationButtonCancelText,
                    cancelButtonBorder = form.formConfirmationButtonCancelBorder,
                ),
                onConfirm = { moveSection(SectionDirection.Leave) },
                onClose = { moveSection(SectionDirection.CancelLeave) },
            )
        } else (section.second as? InputSection.SingleInputSection)?.let {
            // Only single-input sections are drawn; any other section kind leaves the scaffold
            // body empty.
            FormMessageSectionContainer(progress = progress, moveSection = moveSection, section = it)
        }
    }
}
