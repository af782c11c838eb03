/*
 * Draws a rounded, bordered, vertically scrolling chat input box with optional attachment previews
 * stacked above a multi-line text field. The caller owns the text and the attachment list, and
 * this function only reports edits and removals back through the two callbacks. One scroll state
 * is shared by the column and two auto-scroll paths. A layout listener on the hosting view and an
 * effect keyed on the text both push the column to its bottom whenever it can scroll further. When
 * disabled, typed text and the placeholder's text turn transparent, and the placeholder shows a
 * shimmer background instead.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.input

import com.salesforce.android.smi.ui.internal.screens.chatfeed.component.common.Attachment
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color.Companion.Transparent
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.animation.shimmerBackground
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.getBranding
import kotlinx.coroutines.launch

/**
 * Scrollable text field that updates scroll whenever the content changes.
 *
 * @param modifier The modifier to be applied to the text field.
 * @param enabled Whether the text field is enabled or not.
 * @param text The text to display in the text field.
 * @param attachments The list of [FieldValue.Text.Attachment]s to display.
 * @param onValueChange The callback to be invoked when the text changes.
 * @param onIndexRemoved The callback to be invoked when an attachment is removed.
 */
@Composable
internal fun RichInputField(
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    text: String,
    attachments: List<Attachment>,
    onValueChange: (String) -> Unit,
    onIndexRemoved: (Int) -> Unit,
) {
    // Shared by the column's verticalScroll and both auto-scroll paths below, so all of them move
    // the same viewport.
    val scrollState = rememberScrollState()
    // Tied to the composition, so pending scroll coroutines are cancelled when the field leaves
    // it.
    val coroutineScope = rememberCoroutineScope()

    // Keyed on the observer, so if the host view's observer changes, the old listener is removed
    // before a new one is added.
    val viewTreeObserver = LocalView.current.viewTreeObserver
    DisposableEffect(viewTreeObserver) {
        // Fires after every layout pass of the view tree, so growth from new attachments or
        // wrapped lines that pushes content past the viewport is scrolled into view.
        val listener = ViewTreeObserver.OnGlobalLayoutListener {
            // True only while the position is below maxValue, so a field already at the bottom
            // launches nothing on each layout.
            if (scrollState.canScrollForward) {
                coroutineScope.launch {
                    scrollState.scrollTo(scrollState.maxValue)
                }
            }
        }
        viewTreeObserver.addOnGlobalLayoutListener(listener)

        // Without this removal the listener would outlive the composition and keep scrolling a
        // discarded state.
        onDispose {
            viewTreeObserver.removeOnGlobalLayoutListener(listener)
        }
    }

    // Restarts on every text change and reads the scroll state at that moment; if the content is
    // not taller than the viewport, nothing happens.
    LaunchedEffect(text) {
        if (scrollState.canScrollForward) {
            coroutineScope.launch {
                scrollState.scrollTo(scrollState.maxValue)
            }
        }
    }

    // A disabled field hides its typed text with transparency rather than a dimmed color.
    val textColor = if (enabled) {
        MaterialTheme.getBranding().common.inputText
    } else {
        Transparent
    }

    Column(
        modifier = modifier
            .fillMaxWidth()
            .border(
                SMIDimens.Stroke.dp1,
                MaterialTheme.getBranding().common.inputBorder,
                RoundedCornerShape(SMIDimens.Radius.dp24),
            )
            .background(
                MaterialTheme.getBranding().common.inputBackground,
                RoundedCornerShape(SMIDimens.Radius.dp24),
            )
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.Start,
    ) {
        // Composed only for a non-empty list, so no attachment space appears above the field when
        // there are none.
        if (attachments.isNotEmpty()) {
            InputFieldAttachments(attachments, onIndexRemoved)
        }

        // Grows from one to six lines of text; beyond six, the field's height stops growing.
        TextField(
            value = text,
            onValueChange = {
                onValueChange(it)
            },
            modifier = Modifier.fillMaxWidth(),
            enabled = enabled,
            textStyle = MaterialTheme.typography.bodyLarge.copy(color = textColor),
            placeholder = {
                Text(
                    stringResource(R.string.smi_feed_input_text),
                    modifier = if (!enabled) {
                        // Disabled placeholder text is transparent through
                        // disabledPlaceholderColor, so only this shimmer shape shows as a loading
                        // hint.
                        Modifier.shimmerBackground(
                            MaterialTheme.getBranding().loading.inputTextPlaceholder,
                            RoundedCornerShape(SMIDimens.Radius.dp24),
                        )
                    } else {
                        // When enabled, the placeholder is shown as plain text in the branding
                        // placeholder color.
                        Modifier
                    },
                )
            },
            singleLine = false,
            maxLines = 6,
            minLines = 1,
            colors = TextFieldDefaults.colors(
                focusedContainerColor = Transparent,
                unfocusedContainerColor = Transparent,
                disabledContainerColor = Transparent,
                focusedPlaceholderColor = MaterialTheme.getBranding().common.inputPlaceholder,
                unfocusedPlaceholderColor = MaterialTheme.getBranding().common.inputPlaceholder,
                disabledPlaceholderColor = Transparent,
                focusedIndicatorColor = Transparent,
                unfocusedIndicatorColor = Transparent,
                disabledIndicatorColor = Transparent,
            ),
        )
    }
}
