/*
 * Holds reusable composable lambdas for the attachment bottom sheet. Three of them draw the photo,
 * camera and file icons at 24dp, tinted from the current content color through tintable, and each
 * is paired with a 24dp spacer lambda. A final private lambda renders BottomSheetMenu already
 * expanded with three items left, empty callbacks, a default AttachmentConfiguration and custom
 * dialog properties. The lambdas share no state and can be invoked in any order; each reads theme
 * values only when it is composed.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties

import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.icons

@Suppress("ClassName")
internal object `ComposableSingletons$BottomSheetMenuKt` {
    /**
     * The same painter is passed to tintable as is drawn, so the tint decision follows this icon.
     * contentDescription is null, so any accessibility label has to come from the item that hosts
     * the icon.
     */
    internal val `lambda$-13862384`: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.photo,
            contentDescription = null,
            tint = LocalContentColor.current.tintable(MaterialTheme.icons.photo),
            modifier = Modifier.size(SMIDimens.Size.dp24),
        )
    }

    /**
     * The spacer has the same 24dp size as the icons, so a row using it in place of an icon keeps
     * its width and alignment.
     */
    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$1652011311`: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(SMIDimens.Size.dp24))
    }

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$-439952135`: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.camera,
            contentDescription = null,
            tint = LocalContentColor.current.tintable(MaterialTheme.icons.camera),
            modifier = Modifier.size(SMIDimens.Size.dp24),
        )
    }

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$-1558132648`: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(SMIDimens.Size.dp24))
    }

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$185246091`: @Composable () -> Unit = {
        Icon(
            painter = MaterialTheme.icons.file,
            contentDescription = null,
            tint = LocalContentColor.current.tintable(MaterialTheme.icons.file),
            modifier = Modifier.size(SMIDimens.Size.dp24),
        )
    }

    @Suppress("ktlint:standard:function-naming")
    internal val `lambda$-1269079190`: @Composable () -> Unit = {
        Spacer(modifier = Modifier.size(SMIDimens.Size.dp24))
    }

    /**
     * usePlatformDefaultWidth = false lets the sheet window grow past the platform dialog width.
     * decorFitsSystemWindows = false leaves handling of system-bar insets to the sheet content.
     */
    @Suppress("ktlint:standard:function-naming")
    private val `lambda$845753822`: @Composable () -> Unit = {
        BottomSheetMenu(
            bottomSheetExpanded = true,
            itemsLeftCount = 3,
            onCameraAttachmentSelected = { },
            onPhotoAttachmentSelected = { },
            onFileAttachmentSelected = { },
            attachmentConfiguration = AttachmentConfiguration(),
            sheetWindowProperties = DialogProperties(
                usePlatformDefaultWidth = false,
                decorFitsSystemWindows = false,
            ),
        )
    }
}
