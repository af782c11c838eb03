package com.salesforce.android.smi.ui.internal.screens.form

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.screens.form.components.FormMessageSectionContainer
import com.salesforce.android.smi.ui.internal.screens.form.components.SectionDirection
import com.salesforce.android.smi.ui.internal.theme.branding

/**
 * The form message with [entryId], one section at a time. Submitting sends it and returns to the
 * chat feed; back on the first section leaves the form for the chat feed.
 */
@Composable
internal fun FormRoute(
    entryId: String?,
    sharedViewModel: FormRouteShared,
    navigateToChatFeed: () -> Unit,
) {
    val entry = entryId?.let(sharedViewModel::getEntryById) ?: return
    val model: FormMessageViewModel = viewModel(
        factory = FormMessageViewModel.provideFactory(entry) { sharedViewModel.submitForm(entry) },
    )
    val section by model.currentSection.collectAsStateWithLifecycle()
    val progress by model.progress.collectAsStateWithLifecycle()
    val moveSection: (SectionDirection) -> Unit = { direction ->
        model.moveSection(direction)
        if (model.displayLeaveScreen.value) navigateToChatFeed()
    }
    ScreenScaffold(
        title = model.formTitle,
        onBack = navigateToChatFeed,
        backgroundColor = MaterialTheme.branding.form.formBackground,
    ) {
        (section.second as? InputSection.SingleInputSection)?.let {
            FormMessageSectionContainer(progress = progress, moveSection = moveSection, section = it)
        }
    }
}
