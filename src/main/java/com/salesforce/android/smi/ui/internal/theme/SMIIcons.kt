/*
 * Maps each named UI icon to a Compose Painter. All but the back arrow are loaded from the
 * library's drawable resources; the back arrow comes from the Material icon set. Every property is
 * a getter with no backing field, so its Painter is produced on each read, and only inside a
 * composition, because both painterResource and rememberVectorPainter are composable. The class is
 * abstract yet declares no abstract members, and none of its properties is open, so a subclass
 * inherits these exact icons and cannot replace any of them.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.res.painterResource

import com.salesforce.android.smi.ui.R

import org.jetbrains.annotations.ApiStatus

/**
 * Provides the icons that are used throughout our UI.
 */
@ApiStatus.Experimental
abstract class SMIIcons {

    // Actions

    val send: Painter
        @Composable get() = painterResource(R.drawable.smi_action_send)

    val add: Painter
        @Composable get() = painterResource(R.drawable.smi_add)

    // Avatars

    val userAvatar: Painter
        @Composable get() = painterResource(R.drawable.smi_avatar_user)

    val botAvatar: Painter
        /**
         * painterResource picks vector or bitmap loading from the resource's own type, so either
         * avatar drawable can be either kind without any change to this getter.
         */
        @Composable get() = painterResource(R.drawable.smi_avatar_bot)

    // Read Receipts

    val check: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_check)

    val statusSending: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_sending)

    val statusSent: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_sent)

    val statusRead: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_read)

    val statusFailed: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_failed)

    // Compose icons

    val photo: Painter
        @Composable get() = painterResource(R.drawable.smi_action_attach_photo)

    val camera: Painter
        @Composable get() = painterResource(R.drawable.smi_action_take_photo)

    val file: Painter
        @Composable get() = painterResource(R.drawable.smi_action_attach_file)

    // Banners

    val bannerConnection: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_offline)

    val bannerBusinessHours: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_clock)

    // Misc

    val arrowBack: Painter
        /**
         * AutoMirrored icons flip horizontally in right-to-left layouts, so this arrow points
         * toward the start edge in both directions. rememberVectorPainter keeps the same painter
         * across recompositions at the calling site.
         */
        @Composable get() = rememberVectorPainter(Icons.AutoMirrored.Outlined.ArrowBack)

    val scrollToBottom: Painter
        @Composable get() = painterResource(R.drawable.smi_action_scroll_to_bottom)

    val preChatCard: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_pre_chat_receipt)

    val form: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_form)

    val chevronEnd: Painter
        @Composable get() = painterResource(R.drawable.smi_chevron_right)

    val placeholderImage: Painter
        @Composable get() = painterResource(R.drawable.smi_image_icon)

    val error: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_error)

    val share: Painter
        @Composable get() = painterResource(R.drawable.smi_action_share)

    val download: Painter
        @Composable get() = painterResource(R.drawable.smi_action_download)

    val jumpTo: Painter
        @Composable get() = painterResource(R.drawable.smi_action_jump_to)

    val search: Painter
        @Composable get() = painterResource(R.drawable.smi_action_search)

    val noSearch: Painter
        @Composable get() = painterResource(R.drawable.smi_no_search_results)

    val cancel: Painter
        @Composable get() = painterResource(R.drawable.smi_action_cancel)

    val delete: Painter
        @Composable get() = painterResource(R.drawable.smi_action_delete)

    val optionsMenu: Painter
        @Composable get() = painterResource(R.drawable.smi_options_menu_icon)

    val fileCsv: Painter
        /**
         * Each file type gets its own Painter, and the class offers no mapping from a file or MIME
         * type to one of them, so choosing the right icon for an attachment is the caller's job.
         */
        @Composable get() = painterResource(R.drawable.smi_icon_file_csv)

    val fileXml: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_file_xml)

    val fileWord: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_file_word)

    val fileTxt: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_file_txt)

    val fileExcel: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_file_excel)

    val fileAudio: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_file_audio)

    val fileVideo: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_file_video)

    val fileOther: Painter
        @Composable get() = painterResource(R.drawable.smi_icon_file_other)
}
