/*
 * Draws a full-width, centred row of three icon buttons that act on the attachment currently
 * shown: jump back to the chat feed, save to media storage, and share. The save button goes
 * through SaveFileButton, which passes a permission that depends on the SDK level, plus the
 * caller's denied and granted callbacks, to PermissionGate. Saving runs in a coroutine and reports
 * through showSnackBar. Sharing runs directly on the click. When the asset or its file is null,
 * save and share log the entry id instead of acting.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.PermissionGate
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.shareFile
import com.salesforce.android.smi.ui.internal.common.domain.extensions.saveMedia
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import java.util.logging.Level
import java.util.logging.Logger
import kotlinx.coroutines.launch

/**
 * The logger serves the two null-file branches below.
 */
private val logger = Logger.getLogger("AttachmentViewerRoute")

@Composable
fun AttachmentBottomActionBar(
    asset: FileAsset?,
    showSnackBar: (String) -> Unit,
    navigateToChatFeed: (String?) -> Unit,
) {
    val context = LocalContext.current
    // The scope is remembered across recompositions and is cancelled when this bar leaves the
    // composition, which also cancels any save still running.
    val coroutineScope = rememberCoroutineScope()

    Row(
        modifier = Modifier
            .background(MaterialTheme.branding.common.navigationBackground)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp32, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null asset still triggers navigation, with a null entry id.
        IconButton(
            onClick = {
                navigateToChatFeed(asset?.parentEntryId)
            },
            content = ComposableSingletonsAttachmentBottomActionBar.jumpToLambda,
        )
        // Both strings are resolved here because stringResource is composable and cannot be called
        // inside the plain callbacks below.
        val denied = stringResource(R.string.smi_image_download_denied_body)
        val saved = stringResource(R.string.smi_image_saved_message)
        SaveFileButton(
            deniedAction = {
                showSnackBar(denied)
            },
            grantedAction = {
                val file = asset?.file
                if (file != null) {
                    coroutineScope.launch {
                        context.saveMedia(file)
                        // The confirmation is shown only after saveMedia returns, in the same
                        // coroutine.
                        showSnackBar(saved)
                    }
                } else {
                    // This branch follows a granted permission when the file is missing, so the
                    // user sees no snackbar.
                    logger.log(Level.INFO, "Cannot save file with entryId: ${asset?.id} to media storage")
                }
            },
            content = ComposableSingletonsAttachmentBottomActionBar.saveFileLambda,
        )
        IconButton(
            onClick = {
                val file = asset?.file
                if (file != null) {
                    // Unlike saving, sharing is not launched in the coroutine scope.
                    context.shareFile(file)
                } else {
                    logger.log(Level.INFO, "Cannot share file with entryId: ${asset?.id}")
                }
            },
            content = ComposableSingletonsAttachmentBottomActionBar.shareLambda,
        )
    }
}

/**
 * Picks the permission by SDK level and hands it to PermissionGate together with the icon content.
 */
@Composable
private fun SaveFileButton(
    deniedAction: () -> Unit,
    grantedAction: () -> Unit,
    content: @Composable PermissionGateScope.() -> Unit,
) {
    // The write permission is only requested below Android Q
    val writeStoragePermission =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            null
        } else {
            android.Manifest.permission.WRITE_EXTERNAL_STORAGE
        }

    PermissionGate(
        permission = writeStoragePermission,
        onDenied = deniedAction,
        onGranted = grantedAction,
        content = content,
    )
}
