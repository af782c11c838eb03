/*
 * Renders one section of a form message in Compose: a focusable, centered title whose visible and
 * spoken text depend on whether the input is required, an optional hint, and a scrolling box that
 * holds the single input. One scroll state and one coroutine scope are shared by a global layout
 * listener on the host view and by the input's change callback, so both keep the box pinned to its
 * bottom. When the input id changes, focus is cleared and then moved to the title after a short
 * delay. Any section that is not a single-input section renders nothing.
 */
package com.salesforce.android.smi.ui.internal.screens.form.components

import android.view.View
import android.view.ViewTreeObserver
import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.Input
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.form.input.InputSection
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.screens.form.components.inputs.FormSingleInput
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The caller's modifier is applied only to the title Text, not to the Column, and validationError
 * is handed unchanged to FormSingleInput.
 */
@Composable
internal fun FormMessageSection(
    modifier: Modifier = Modifier,
    section: InputSection,
    validationError: Input.ValidationError?
) {
    // This one scroll state drives the Box's verticalScroll and is also read by both
    // scroll-to-bottom paths, so they always act on the same position.
    val scrollState = rememberScrollState()
    // Scrolls launched here belong to the composition and are cancelled when this composable
    // leaves it.
    val coroutineScope = rememberCoroutineScope()
    val localContext: View = LocalView.current
    // Keeps the content scrolled to the bottom whenever the layout changes
    val viewTreeObserverListener: DisposableEffectScope.(ViewTreeObserver) -> DisposableEffectResult =
        { viewTreeObserver: ViewTreeObserver ->
            val listener = ViewTreeObserver.OnGlobalLayoutListener {
                // When the content fits or is already at the bottom, canScrollForward is false, so
                // frequent layout passes launch no coroutine.
                if (scrollState.canScrollForward) {
                    coroutineScope.launch { scrollState.scrollTo(scrollState.maxValue) }
                }
            }
            viewTreeObserver.addOnGlobalLayoutListener(listener)
            onDispose { viewTreeObserver.removeOnGlobalLayoutListener(listener) }
        }

    // Keyed on the view's observer: if a different observer is returned, onDispose removes the
    // listener from the old one before it is added to the new one, and leaving composition removes
    // it as well.
    DisposableEffect(key1 = localContext.viewTreeObserver) {
        viewTreeObserverListener(localContext.viewTreeObserver)
    }

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }
    // Only SingleInputSection produces UI; every other subtype falls through to the else branch
    // and draws nothing.
    when (section) {
        is InputSection.SingleInputSection -> {
            with(section.input) {
                val accessibilityScreenLabel = label.title.let {
                    // required is nullable, so comparing it with true treats null the same as
                    // false.
                    if (required == true) {
                        // For a required field titled "Email", the visible title comes from a
                        // format resource that takes "Email" as its argument; optional fields show
                        // the bare title.
                        stringResource(R.string.smi_form_message_required, it)
                    } else {
                        it
                    }
                }
                // The spoken label uses a different resource from the visible title, so screen
                // readers can phrase the required state in their own way.
                val accessibilityLabel = label.title.let {
                    if (required == true) {
                        stringResource(R.string.smi_form_message_section_required_acccessibility, it)
                    } else {
                        it
                    }
                }

                // Keyed on the input id, so this runs once for each new input. Forcing focus clear
                // drops any focus left from the earlier field, and after 100 ms focus moves to the
                // title.
                LaunchedEffect(id) {
                    focusManager.clearFocus(true)
                    delay(100)
                    focusRequester.requestFocus()
                }

                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.spacedBy(SMIDimens.Padding.dp4),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // The pane title wraps the visible label in a screen-level string, so
                    // announcing a new pane names the field.
                    val accessibilityPaneTitle =
                        stringResource(R.string.smi_form_message_screen_accessibility, accessibilityScreenLabel)

                    // section Title
                    Text(
                        text = accessibilityScreenLabel,
                        modifier =
                            modifier
                                .semantics {
                                    // paneTitle lets accessibility services announce the title
                                    // when it appears, and contentDescription replaces the spoken
                                    // text with the accessibility label.
                                    paneTitle = accessibilityPaneTitle
                                    contentDescription = accessibilityLabel
                                }
                                .focusRequester(focusRequester)
                                .focusable()
                                .fillMaxWidth()
                                .padding(SMIDimens.Padding.dp8),
                        color = MaterialTheme.branding.form.formInputTitleText,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.titleLarge,
                    )

                    // Hint text
                    hintText?.let {
                        // The hint is drawn only when hintText is non-null, and it is
                        // start-aligned, unlike the centered title.
                        Text(
                            text = it,
                            modifier =
                                Modifier
                                    .fillMaxWidth()
                                    .padding(SMIDimens.Padding.dp8),
                            color = MaterialTheme.branding.form.formSubTitleText,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.titleMedium,
                        )
                    }

                    // The input scrolls inside this Box through the shared scroll state, while the
                    // title and hint above it stay fixed.
                    Box(
                        modifier =
                            Modifier
                                .fillMaxSize()
                                .background(MaterialTheme.branding.form.formInputBackground)
                                .verticalScroll(scrollState),
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Every input change scrolls to the bottom with the same guard as the
                        // layout listener, so growing content stays in view.
                        FormSingleInput(
                            input = section.input,
                            validationError = validationError,
                            onInputChanged = {
                                if (scrollState.canScrollForward) {
                                    coroutineScope.launch { scrollState.scrollTo(scrollState.maxValue) }
                                }
                            }
                        )
                    }
                }
            }
        }

        else -> Unit
    }
}
