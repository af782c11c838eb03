/*
 * Shows a transcript PDF with save and share actions, and asks the user to confirm before leaving
 * the screen. The route creates a TranscriptViewerViewModel bound to the global state, collects
 * its Result<File> transcript state and starts retrieval once when it first enters composition.
 * The stateless screen keeps a leave-confirmation flag: while that flag is set it shows the leave
 * dialog, and otherwise it shows the viewer. The viewer picks its layout from the Result: a
 * spinner for Loading, a PDF pager with a save and share row for Success, and a message for Empty
 * or Error.
 */
package com.salesforce.android.smi.ui.internal.screens.transcriptViewer

import android.Manifest
import android.os.Build
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Share
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.SMIGlobalState
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialog
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogColors
import com.salesforce.android.smi.ui.internal.common.component.LeaveScreenDialogText
import com.salesforce.android.smi.ui.internal.common.component.LoadingSpinner
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.ScreenScaffold
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component.PdfPager
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.getBranding
import kotlinx.coroutines.launch
import java.io.File

/**
 * Routing Composable for a screen viewing a transcript PDF.
 */
@Composable
internal fun TranscriptViewerRoute(
    globalState: SMIGlobalState,
    navigateToOptions: () -> Unit,
    viewModel: TranscriptViewerViewModel = viewModel(
        factory = object : ViewModelProvider.Factory {
            // The factory ignores modelClass and always builds a TranscriptViewerViewModel; the
            // cast to T holds because the default viewModel() call asks for that type.
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return TranscriptViewerViewModel(globalState) as T
            }
        }
    )
) {
    // This one context is used for retrieval, saving and sharing, so all three work against the
    // same Android context.
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()

    // collectAsStateWithLifecycle only collects while the lifecycle is at least STARTED, so state
    // changes made in the background are picked up on return.
    val resultState = viewModel.transcriptState.collectAsStateWithLifecycle()

    // The title is resolved here in composition because stringResource cannot be called from the
    // suspend block of LaunchedEffect.
    val title = stringResource(id = R.string.smi_transcript_title)
    // Keyed on Unit, so recompositions do not fetch the transcript again; only leaving and
    // re-entering composition restarts the fetch.
    LaunchedEffect(Unit) {
        viewModel.retrieveTranscript(context, title)
    }

    // saveFile starts saveMedia in the composition's coroutine scope, so the click callback
    // returns at once and the work is cancelled if the route leaves composition; shareFile is a
    // method reference matching (File, String) -> Unit.
    TranscriptViewerScreen(
        transcript = resultState.value,
        title = title,
        navigateToOptions = navigateToOptions,
        saveFile = { file -> coroutineScope.launch { context.saveMedia(file) } },
        shareFile = context::shareFile
    )
}

/**
 * A stateless transcript viewer, used for simple PDF viewing.
 */
@Composable
internal fun TranscriptViewerScreen(
    transcript: Result<File>,
    title: String = stringResource(id = R.string.smi_transcript_title),
    navigateToOptions: () -> Unit,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit
) {
    // The flag is held with remember and not rememberSaveable, so an open leave dialog does not
    // survive a configuration change.
    val showAlert = remember { mutableStateOf(false) }

    // screenTitle always comes from the resource and is used for the top bar and pane title, while
    // the title parameter, which callers may override, only names the PDF.
    val screenTitle = stringResource(id = R.string.smi_transcript_title)
    val shareText = stringResource(id = R.string.smi_transcript_share_button_accessibility)

    // Pop your alert dialog when the back-key is pressed
    BackHandler { showAlert.value = !showAlert.value }

    // System back and the top-bar back both toggle the flag, so pressing back while the dialog is
    // open closes it instead of leaving.
    ScreenScaffold(
        title = screenTitle,
        onBack = { showAlert.value = !showAlert.value },
        backgroundColor = MaterialTheme.getBranding().transcript.background
    ) { showSnackBar ->
        if (showAlert.value) {
            // The dialog replaces the viewer instead of drawing over it, so TranscriptViewer and
            // its PdfPager leave composition while the dialog is shown.
            TranscriptLeaveScreenDialog(
                onLeave = navigateToOptions,
                onCancel = { showAlert.value = false }
            )
        } else {
            TranscriptViewer(
                title = screenTitle,
                result = transcript,
                pdfTitle = title,
                shareText = shareText,
                saveFile = saveFile,
                shareFile = shareFile,
                showSnackBar = showSnackBar
            )
        }
    }
}

/**
 * A dialog alerting the user that they're leaving the transcriptViewer screen.
 */
@Composable
private fun TranscriptLeaveScreenDialog(
    onLeave: () -> Unit,
    onCancel: () -> Unit,
) {
    // Every dialog color comes from the transcript branding, so the dialog matches the viewer's
    // background and text colors.
    LeaveScreenDialog(
        onConfirm = onLeave,
        onClose = onCancel,
        text = LeaveScreenDialogText(
            title = stringResource(id = R.string.smi_transcript_leave_title),
            subTitle = stringResource(id = R.string.smi_transcript_leave_subtitle),
            leaveText = stringResource(id = R.string.smi_transcript_leave_button),
            cancelText = stringResource(id = R.string.smi_transcript_cancel_button)
        ),
        colors = LeaveScreenDialogColors(
            background = MaterialTheme.getBranding().transcript.background,
            content = MaterialTheme.getBranding().transcript.text,
            leaveButton = MaterialTheme.getBranding().transcript.buttonLeave,
            leaveButtonText = MaterialTheme.getBranding().transcript.buttonLeaveText,
            leaveButtonBorder = MaterialTheme.getBranding().transcript.buttonLeaveBorder,
            cancelButton = MaterialTheme.getBranding().transcript.buttonCancel,
            cancelButtonText = MaterialTheme.getBranding().transcript.buttonCancelText,
            cancelButtonBorder = MaterialTheme.getBranding().transcript.buttonCancelBorder
        ),
    )
}

/**
 * Viewer for the transcript, used for simple PDF viewing.
 */
@Composable
private fun TranscriptViewer(
    title: String,
    result: Result<File>,
    pdfTitle: String,
    shareText: String,
    saveFile: (File) -> Unit,
    shareFile: (File, String) -> Unit,
    showSnackBar: (String) -> Unit
) {
    // Success aligns to the bottom, so the action row sits at the bottom under the weighted pager;
    // Loading puts the spinner at the top; Empty and Error center the message.
    Column(
        modifier = Modifier.fillMaxSize().semantics { paneTitle = title },
        verticalArrangement =
            when (result) {
                is Result.Success -> Arrangement.Bottom
                is Result.Loading -> Arrangement.Top
                else -> Arrangement.Center
            },
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        when (result) {
            Result.Loading -> {
                // The spinner gets an explicit content description because it has no text of its
                // own for accessibility services.
                val loadingAccessibility = stringResource(R.string.smi_loading_screen_accessibility)
                LoadingSpinner(
                    modifier = Modifier
                        .padding(SMIDimens.Padding.dp12)
                        .semantics { contentDescription = loadingAccessibility },
                    color = MaterialTheme.getBranding().transcript.progressIndicator,
                    trackColor = MaterialTheme.getBranding().transcript.progressIndicatorBackground,
                )
            }

            is Result.Success -> {
                // weight(1f, fill = true) gives the pager all height the Row does not use, so the
                // buttons stay visible for any PDF size.
                PdfPager(
                    modifier = Modifier.weight(weight = 1f, fill = true),
                    file = result.data,
                    title = pdfTitle
                )

                // Both messages are read in composition because the onDenied and onGranted lambdas
                // are not composable and cannot call stringResource.
                val showError = stringResource(R.string.smi_transcript_alert_save_failed)
                val showSuccess = stringResource(R.string.smi_transcript_alert_save_succeed)

                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(MaterialTheme.getBranding().common.navigationBackground),
                    horizontalArrangement = Arrangement.SpaceEvenly,
                    verticalAlignment = Alignment.Top
                ) {
                    /**
                     * Prior to android 10 Downloads folder require WRITE_EXTERNAL_STORAGE permissions.
                     * Now we don't need extra permissions but we need to make sure we call the saveFile
                     * call back to save the file to downloads.
                     */
                    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        // From API 29 (Q) upward no permission is passed, so the gate is given
                        // null instead of a permission to request.
                        null
                    } else {
                        // Below API 29 the write permission is passed to the gate.
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    }

                    // A denial shows the save-failed message; a grant passes result.data to
                    // saveFile and then shows the success message right after saveFile returns.
                    PermissionGate(
                        permission = permission,
                        onDenied = { showSnackBar(showError) },
                        onGranted = {
                            saveFile(result.data)
                            showSnackBar(showSuccess)
                        },
                    ) {
                        // requestPermissions comes from PermissionGate's content lambda, so
                        // tapping save starts the gate's flow, which ends in onGranted or
                        // onDenied.
                        IconButton(onClick = requestPermissions) {
                            Icon(
                                modifier = Modifier
                                    .padding(SMIDimens.Padding.large),
                                imageVector = Icons.Filled.Save,
                                contentDescription =
                                    stringResource(id = R.string.smi_transcript_save_button_accessibility),
                                tint = MaterialTheme.getBranding().transcript.saveIcon
                            )
                        }
                    }

                    // The share button passes its accessibility string as the share sheet's title.
                    IconButton(onClick = { shareFile(result.data, shareText) }) {
                        // Tapping share passes the loaded file and shareText straight to
                        // shareFile, with no permission gate as used for saving.
                        Icon(
                            modifier = Modifier
                                .padding(SMIDimens.Padding.large),
                            imageVector = Icons.Filled.Share,
                            contentDescription =
                                stringResource(id = R.string.smi_transcript_share_button_accessibility),
                            tint = MaterialTheme.getBranding().transcript.shareIcon
                        )
                    }
                }
            }

            // Empty and Error show the same generic message; the error details from Result.Error
            // are not displayed.
            Result.Empty, is Result.Error -> {
                // The message uses the transcript text color from branding, and the Column centers
                // it for these two states.
                Text(
                    text = stringResource(R.string.smi_transcript_error_message),
                    color = MaterialTheme.getBranding().transcript.text,
                    textAlign = TextAlign.Center
                )
            }
        }
    }
}
