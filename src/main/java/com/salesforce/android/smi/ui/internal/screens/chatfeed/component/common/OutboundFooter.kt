/*
 * Renders the footer under an outbound chat message: a status icon, a status label, a separator
 * and the send time in one row packed toward the end edge. OutboundFooter resolves a label and
 * painter pair once through statusResources, which hands both error statuses to errorResources to
 * pick a message from the NetworkError and the attachment configuration. That pair feeds the icon,
 * the first text and the row's content description. Colour and font weight come from the status
 * extensions, so Error entries use the theme error colour with semi-bold text, while every other
 * status uses the timestamp colour.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntryStatus
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.NetworkError
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.AttachmentType
import com.salesforce.android.smi.network.internal.dto.response.remoteconfig.AttachmentConfiguration
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.DateUtils
import com.salesforce.android.smi.ui.internal.common.domain.extensions.visible
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun OutboundFooter(
    status: ConversationEntryStatus,
    timestamp: Long,
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    type: AttachmentType?,
    isVisible: Boolean = true,
) {

    // The pair's first value is the localized label that is shown, announced and used as the icon
    // test tag, and its second is the icon painter; resolving it once keeps all three in
    // agreement.
    val statusResources = statusResources(
        status = status,
        error = error,
        attachmentConfiguration = attachmentConfiguration,
        type = type,
    )

    // Formatted once so that the visible time and the spoken description always show the same
    // string.
    val formattedTime = DateUtils.timestampToTimeFormat(timestamp)

    // Alignment.End in spacedBy packs the children against the end edge with a dp4 gap between
    // each, instead of spreading them across the full width.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4, Alignment.End),
        modifier = Modifier
            .fillMaxWidth()
            .visible(isVisible) {
                // When this modifier is applied, IntrinsicSize.Max sizes the row to the tallest
                // child's intrinsic height.
                Modifier.height(IntrinsicSize.Max)
            }
            .semantics(mergeDescendants = false) {
                // Joins label and time, so a label of "Sent" and a time of "10:42" are read as
                // "Sent - 10:42" in one announcement.
                contentDescription = "${statusResources.first} - $formattedTime"
                // Ensures that Talkback will announce the change in status
                liveRegion = LiveRegionMode.Assertive
            },
    ) {
        // The icon passes a null content description, so the row's combined description is the
        // only spoken text.
        FooterIcon(statusResources, status)
        // A non-filling weight lets a long label, such as an error message, shrink or wrap so the
        // separator and time stay visible.
        FooterText(text = statusResources.first, modifier = Modifier.weight(1f, false), status = status)
        FooterText(text = stringResource(R.string.smi_misc_separator), status = status)
        FooterText(text = formattedTime, status = status)
    }
}

@Composable
private fun FooterIcon(
    statusResources: Pair<String, Painter>,
    status: ConversationEntryStatus,
) {
    Icon(
        painter = statusResources.second,
        contentDescription = null,
        modifier = Modifier
            .then(
                when (status) {
                    // Only Error draws a circular background in the error colour;
                    // PreconditionFailedError shows the failed icon with no circle.
                    ConversationEntryStatus.Error ->
                        Modifier.background(
                            color = status.getColor(),
                            shape = CircleShape,
                        )
                    else -> Modifier
                },
            )
            .semantics(mergeDescendants = false) {
                // Tagging by the localized label lets tests find the icon by the status text.
                testTag = statusResources.first
            },
        tint = when (status) {
            // Error uses the foreground colour so the glyph contrasts with the error circle behind
            // it; the choice is passed through tintable together with the painter.
            ConversationEntryStatus.Error -> MaterialTheme.branding.common.iconForeground
            else -> MaterialTheme.branding.chatFeed.timestamp
        }.tintable(statusResources.second),
    )
}

@Composable
private fun FooterText(
    text: String,
    modifier: Modifier = Modifier,
    status: ConversationEntryStatus,
) {
    Text(
        text = text,
        modifier = modifier,
        color = status.getColor(),
        style = status.getStyle(),
        textAlign = TextAlign.Justify,
    )
}

@Composable
private fun ConversationEntryStatus.getColor() =
    when (this) {
        // Only Error changes the colour, so PreconditionFailedError keeps the timestamp colour
        // even though its label is an error message.
        ConversationEntryStatus.Error -> MaterialTheme.colorScheme.error
        else -> MaterialTheme.branding.chatFeed.timestamp
    }

@Composable
private fun ConversationEntryStatus.getStyle() =
    MaterialTheme.typography.bodySmall.copy(
        fontWeight = when (this) {
            ConversationEntryStatus.Error -> FontWeight.SemiBold
            else -> FontWeight.Normal
        },
    )

@Composable
private fun statusResources(
    status: ConversationEntryStatus,
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    type: AttachmentType?,
): Pair<String, Painter> {
    // Exhaustive over the enum, so adding a status fails compilation until it is mapped here.
    return when (status) {
        ConversationEntryStatus.Error,
        ConversationEntryStatus.PreconditionFailedError,
        -> errorResources(
            error = error,
            attachmentConfiguration = attachmentConfiguration,
            type = type,
        )
        ConversationEntryStatus.Sending -> stringResource(id = R.string.smi_delivery_status_sending) to MaterialTheme.icons.statusSending
        ConversationEntryStatus.Sent -> stringResource(id = R.string.smi_delivery_status_sent) to MaterialTheme.icons.statusSent
        // Delivered reuses the sent icon, so Sent and Delivered differ only in their label.
        ConversationEntryStatus.Delivered -> stringResource(id = R.string.smi_delivery_status_delivered) to MaterialTheme.icons.statusSent
        ConversationEntryStatus.Read -> stringResource(id = R.string.smi_delivery_status_read) to MaterialTheme.icons.statusRead
    }
}

@Composable
private fun errorResources(
    error: NetworkError?,
    attachmentConfiguration: AttachmentConfiguration,
    type: AttachmentType?,
): Pair<String, Painter> {
    // The when yields a string id for the outer stringResource; branches that need format
    // arguments return their own pair early from errorResources, and every branch pairs with the
    // failed icon.
    return stringResource(
        when (error) {
            is NetworkError.FileSizeLimitError -> {
                // The unit string is appended with no space, so a limit of 25 with a unit of "MB"
                // gives the argument "25MB".
                return stringResource(
                    R.string.smi_file_size_exceeded,
                    "${error.fileSizeLimit}${stringResource(R.string.smi_file_size_megabyte)}",
                ) to MaterialTheme.icons.statusFailed
            }
            is NetworkError.PreconditionFailedError -> R.string.smi_delivery_status_error_unsupportedMediaType
            is NetworkError.UnsupportedFileTypeError ->
                when (type) {
                    // Only these five types get a list of allowed extensions; a null type falls to
                    // the generic unsupported-format message.
                    AttachmentType.Image,
                    AttachmentType.Video,
                    AttachmentType.Audio,
                    AttachmentType.Text,
                    AttachmentType.Other,
                    -> {
                        // Lists at most three of the allowed extensions for this attachment type
                        val extensions = when (type) {
                            // For example, allowed image types jpg, png, gif and webp give "jpg,
                            // png, gif"; a null or empty list returns the plain unsupported
                            // message instead.
                            AttachmentType.Image -> attachmentConfiguration.allowedFileTypes.image
                            AttachmentType.Video -> attachmentConfiguration.allowedFileTypes.video
                            AttachmentType.Audio -> attachmentConfiguration.allowedFileTypes.audio
                            AttachmentType.Text -> attachmentConfiguration.allowedFileTypes.text
                            AttachmentType.Other -> attachmentConfiguration.allowedFileTypes.other
                            else -> null
                        }.takeIf { !it.isNullOrEmpty() }?.take(3)?.joinToString(", ")
                            ?: return stringResource(
                                id = R.string.smi_file_format_unsupported,
                            ) to MaterialTheme.icons.statusFailed

                        // The alternate message takes the joined extension list as its format
                        // argument.
                        return stringResource(
                            id = R.string.smi_file_format_unsupported_alternate,
                            extensions,
                        ) to MaterialTheme.icons.statusFailed
                    }
                    else -> R.string.smi_file_format_unsupported
                }
            is NetworkError.ExpectationFailedError -> R.string.smi_delivery_status_error_additional_information_required
            else -> R.string.smi_delivery_status_error
        },
    ) to MaterialTheme.icons.statusFailed
}
