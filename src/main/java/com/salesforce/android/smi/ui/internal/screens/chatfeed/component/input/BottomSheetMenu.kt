/*
 * Shows a dialog menu anchored to the bottom of the screen for adding chat attachments, with
 * options to pick photos or videos, take a camera picture, or pick any files. Each menu item first
 * checks the remaining attachment room through launchMenuAction. That check either starts the
 * matching activity-result launcher or shows a limit snackbar, and the menu is dismissed in both
 * cases. Every launcher callback turns the returned URIs into Attachment objects, using the
 * content resolver's MIME type, and passes them to onAttachmentsUpdated inside a coroutine. The
 * camera path runs in a fixed order: permission request, then file URI creation and storage, then
 * TakePicture, whose callback reads the stored URI.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import android.Manifest
import android.content.Context
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.KeyboardArrowRight
import androidx.compose.material.icons.outlined.AttachFile
import androidx.compose.material.icons.outlined.Image
import androidx.compose.material.icons.outlined.PhotoCamera
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.window.DialogWindowProvider
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.CardMenu
import com.salesforce.android.smi.ui.internal.common.component.CardMenuItem
import com.salesforce.android.smi.ui.internal.common.domain.extensions.createFileUri
import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import kotlinx.coroutines.launch

@Composable
internal fun BottomSheetMenu(
    showMenu: Boolean,
    currentAttachmentCount: Int,
    onDismiss: () -> Unit,
    onAttachmentsUpdated: (List<Attachment>) -> Unit,
    showSnackBar: (String) -> Unit,
    attachmentConfiguration: AttachmentConfiguration,
    dialogProperties: DialogProperties = DialogProperties(
        usePlatformDefaultWidth = false,
    ),
) {
    val context = LocalContext.current
    val coroutineScope = rememberCoroutineScope()
    // For example, with 3 current attachments the room is 5 - 3 = 2, and with 7 it is clamped up
    // to 0.
    val availableAttachmentRoom = availableAttachmentRoom(currentAttachmentCount)
    // The document picker has no item cap, so the callback forwards every URI it returns. If the
    // user cancels, an empty list is still passed on.
    val fileLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.OpenMultipleDocuments()
    ) {
        coroutineScope.launch {
            onAttachmentsUpdated(
                it.map { asset -> Attachment(uri = asset, mimeType = context.contentResolver.getType(asset)) }
            )
        }
    }
    // The launcher depends on the room. With room 1, the single picker returns a nullable Uri, and
    // null (cancel) becomes an empty list. With room 2 to 5, the multiple picker caps the
    // selection at the room, so room 3 allows at most 3 items. With room 0 there is no launcher.
    val singlePhotoLauncher = if (availableAttachmentRoom == 1) {
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickVisualMedia()
        ) {
            coroutineScope.launch {
                onAttachmentsUpdated(
                    listOfNotNull(it?.let { uri -> Attachment(uri = uri, mimeType = context.contentResolver.getType(uri)) })
                )
            }
        }
    } else if (availableAttachmentRoom in 2..PHOTO_ATTACHMENT_MAX_ALLOWED) {
        rememberLauncherForActivityResult(
            contract = ActivityResultContracts.PickMultipleVisualMedia(
                maxItems = availableAttachmentRoom
            )
        ) {
            coroutineScope.launch {
                onAttachmentsUpdated(
                    it.map { uri -> Attachment(uri = uri, mimeType = context.contentResolver.getType(uri)) }
                )
            }
        }
    } else {
        null
    }
    // TakePicture reports only a Boolean, so the target URI must be kept here. rememberSaveable
    // lets it survive activity recreation while the camera app is in front.
    val cameraImageUri = rememberSaveable { mutableStateOf<Uri?>(null) }
    val takePictureLauncher = rememberLauncherForActivityResult(
        contract = ActivityResultContracts.TakePicture(),
    ) { result ->
        if (result) {
            // Runs only when the capture reports success. A failed or cancelled capture delivers
            // nothing and leaves the stored URI in place.
            coroutineScope.launch {
                onAttachmentsUpdated(
                    listOfNotNull(
                        cameraImageUri.value?.let { uri ->
                            Attachment(uri = uri, mimeType = context.contentResolver.getType(uri))
                        }
                    )
                )
                // Cleared after delivery so a later capture cannot resend this photo.
                cameraImageUri.value = null
            }
        }
    }
    val requestCameraPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission(),
    ) { isGranted ->
        if (isGranted) {
            coroutineScope.launch {
                // If createFileUri returns null, the camera is not started and the user gets no
                // feedback.
                context.createFileUri()?.let { uri ->
                    cameraImageUri.value = uri
                    takePictureLauncher.launch(uri)
                }
            }
        }
    }
    // The image and video allow-lists from the remote attachment configuration decide which media
    // items appear. The file item is always shown.
    val canAttachImageMedia = attachmentConfiguration.allowedFileTypes.image.isNotEmpty()
    val canAttachVideoMedia = attachmentConfiguration.allowedFileTypes.video.isNotEmpty()
    if (showMenu) {
        BottomDialogContainer(
            dialogProperties = dialogProperties,
            onDismiss = onDismiss,
        ) {
            // The library item appears if either media type is allowed, but the request always
            // asks for ImageAndVideo.
            if (canAttachImageMedia || canAttachVideoMedia) {
                // onClick runs the room check and then dismisses the menu whatever the result, so
                // any snackbar appears after the menu has closed.
                CardMenuItem(
                    textRes = R.string.smi_feed_action_menu_photo_send,
                    leadingContent = { Icon(imageVector = Icons.Outlined.Image, contentDescription = null) },
                    trailingContent = {
                        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                    },
                    onClick = {
                    context.launchMenuAction(
                        availableItems = availableAttachmentRoom,
                        showSnackBar = showSnackBar,
                    ) {
                        // The launcher is null only when the room is 0, and in that case
                        // launchMenuAction shows the snackbar instead of running this block.
                        singlePhotoLauncher?.launch(
                            PickVisualMediaRequest(
                                mediaType = ActivityResultContracts.PickVisualMedia.ImageAndVideo,
                            )
                        )
                    }
                    onDismiss()
                })
            }
            // The camera item requires image types to be allowed, because it produces a photo.
            if (canAttachImageMedia) {
                CardMenuItem(
                    textRes = R.string.smi_feed_action_menu_photo_take,
                    leadingContent = { Icon(imageVector = Icons.Outlined.PhotoCamera, contentDescription = null) },
                    trailingContent = {
                        Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                    },
                    onClick = {
                    context.launchMenuAction(
                        availableItems = availableAttachmentRoom,
                        showSnackBar = showSnackBar,
                    ) {
                        // Only the permission request happens here. The capture itself starts from
                        // the permission callback, and only when permission is granted.
                        requestCameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    }
                    onDismiss()
                })
            }
            CardMenuItem(
                textRes = R.string.smi_feed_action_menu_file_send,
                leadingContent = { Icon(imageVector = Icons.Outlined.AttachFile, contentDescription = null) },
                trailingContent = {
                    Icon(imageVector = Icons.AutoMirrored.Filled.KeyboardArrowRight, contentDescription = null)
                },
                hideDivider = true,
                onClick = {
                context.launchMenuAction(
                    availableItems = availableAttachmentRoom,
                    showSnackBar = showSnackBar,
                ) {
                    fileLauncher.launch(arrayOf("*/*"))
                }
                onDismiss()
            })
        }
    }
}

/**
 * Hosts the menu in a Dialog whose content sits at the bottom center. The caller's items go in one
 * card, with a separate cancel card below it. Both the cancel item and a dismiss request from the
 * dialog call onDismiss.
 */
@Composable
private fun BottomDialogContainer(
    dialogProperties: DialogProperties,
    onDismiss: () -> Unit,
    content: @Composable ColumnScope.() -> Unit
) {
    Dialog(
        onDismissRequest = onDismiss,
        properties = dialogProperties,
    ) {
        // The parent of the dialog's root view is expected to be a DialogWindowProvider, and a 0.2
        // dim amount lightens the backdrop. If the cast fails, the default dim is kept.
        LocalView.current.parent.let { parent ->
            (parent as? DialogWindowProvider)?.apply {
                window.setDimAmount(0.2f)
            }
        }
        // fillMaxSize spans the whole screen only because the default DialogProperties turn off
        // the platform default width. The 8dp padding keeps the cards off the edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .padding(SMIDimens.Padding.dp8),
            contentAlignment = Alignment.BottomCenter,
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp8),
            ) {
                CardMenu(
                    content = content,
                )
                CardMenu(
                    content = {
                        CardMenuItem(
                            text = stringResource(id = R.string.smi_action_cancel),
                            style = MaterialTheme.typography.titleLarge,
                            hideDivider = true,
                            onClick = onDismiss
                        )
                    }
                )
            }
        }
    }
}

/**
 * Shared cap used by the room calculation, the multiple-picker range and launchMenuAction.
 */
private const val PHOTO_ATTACHMENT_MAX_ALLOWED = 5

// Number of attachments that can still be added, clamped to 0..max.
private fun availableAttachmentRoom(currentAttachmentsSize: Int, max: Int = PHOTO_ATTACHMENT_MAX_ALLOWED): Int {
    // For example, 2 current attachments gives 3, 8 gives -3, which is raised to 0, and a count of
    // -1 gives 6, which is lowered to 5.
    return (max - currentAttachmentsSize).coerceIn(0, max)
}

/**
 * Runs launchBlock when availableItems is from 1 to 5, since the 1 branch and the 2..5 branch do
 * the same thing. Any other value, which from availableAttachmentRoom can only be 0, shows the
 * localized limit-reached message through showSnackBar instead.
 */
private fun Context.launchMenuAction(
    availableItems: Int,
    showSnackBar: (String) -> Unit,
    launchBlock: () -> Unit,
) {
    when (availableItems) {
        1,
        in 2..PHOTO_ATTACHMENT_MAX_ALLOWED -> launchBlock()
        else -> showSnackBar(getString(R.string.smi_alert_attachment_limit_reached))
    }
}
