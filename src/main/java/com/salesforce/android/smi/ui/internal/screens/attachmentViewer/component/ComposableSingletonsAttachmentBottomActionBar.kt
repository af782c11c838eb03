/*
 * Composable lambdas for the attachment viewer's bottom action bar, drawing the jump-to, download
 * and share icons. Each icon takes its painter from the theme icons and its tint from the branding
 * CTA button colours, passing the same icon to tintable. The download icon is never shown alone:
 * it is the content of saveFileLambda, which must run inside a PermissionGateScope because its
 * button click comes from that scope.
 */
package com.salesforce.android.smi.ui.internal.screens.attachmentViewer.component

import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.component.PermissionGateScope
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.getBranding
import com.salesforce.android.smi.ui.internal.theme.getIcons

internal object ComposableSingletonsAttachmentBottomActionBar {
    val jumpToLambda: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.getIcons().jumpTo,
            contentDescription = stringResource(R.string.smi_image_viewer_jump_to_photo_accessibility),
            tint = MaterialTheme.getBranding().common.ctaButtons.tintable(MaterialTheme.getIcons().jumpTo),
        )
    }

    /**
     * Private, so it is reachable only as the IconButton content inside saveFileLambda.
     */
    private val downloadLambda: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.getIcons().download,
            contentDescription = stringResource(R.string.smi_image_viewer_download_photo_accessibility),
            tint = MaterialTheme.getBranding().common.ctaButtons.tintable(MaterialTheme.getIcons().download),
        )
    }

    /**
     * The click only calls the receiver's requestPermissions; this lambda does no file work
     * itself.
     */
    val saveFileLambda: @Composable PermissionGateScope.() -> Unit = {
        IconButton(
            onClick = requestPermissions,
            content = downloadLambda,
        )
    }

    /**
     * Built like jumpToLambda but is not wrapped in a button here, so the caller supplies any
     * click handling.
     */
    val shareLambda: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.getIcons().share,
            contentDescription = stringResource(R.string.smi_image_viewer_share_photo_accessibility),
            tint = MaterialTheme.getBranding().common.ctaButtons.tintable(MaterialTheme.getIcons().share),
        )
    }
}
