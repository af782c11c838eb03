/*
 * Builds a rounded, full-width card that stacks menu rows in a column, plus a row composable that
 * shows text inside a text button with optional leading and trailing slots and a divider below.
 * The string-resource row overload resolves its text and forwards to the text-based overload. The
 * text row keeps its own press state by handing an interaction source to the button and reading it
 * back, so its background can change while the row is held. Rows placed in the card's content run
 * in its ColumnScope, so they stack bottom-arranged and horizontally centered.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding

@Composable
internal fun CardMenu(
    modifier: Modifier = Modifier,
    scrollEnabled: Boolean = false,
    colors: CardColors =
        CardDefaults.cardColors(
            containerColor = MaterialTheme.branding.common.cardBackground,
        ),
    content: @Composable ColumnScope.() -> Unit,
) {
    // The scroll state is remembered so the scroll position survives recomposition. It is created
    // even when scrolling is off; with enabled set to false, verticalScroll keeps the position but
    // ignores user drags.
    val state = rememberScrollState()
    Card(
        modifier =
            modifier
                .fillMaxWidth(),
        shape = RoundedCornerShape(SMIDimens.Radius.dp16),
        colors = colors,
    ) {
        // Padding is applied before verticalScroll, so the horizontal inset stays fixed while the
        // content scrolls. Arrangement.Bottom only takes effect when the column is taller than its
        // children.
        Column(
            modifier =
                Modifier.padding(horizontal = SMIDimens.Padding.dp16)
                    .verticalScroll(state, enabled = scrollEnabled),
            verticalArrangement = Arrangement.Bottom,
            horizontalAlignment = Alignment.CenterHorizontally,
            content = content,
        )
    }
}

@Composable
internal fun CardMenuItem(
    modifier: Modifier = Modifier,
    @StringRes textRes: Int,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle =
        MaterialTheme.typography.titleLarge.copy(
            fontWeight = FontWeight.Normal,
        ),
    colors: ButtonColors =
        ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.branding.common.ctaButtonsText,
        ),
) {
    // This overload always passes Color.Unspecified as the pressed color, so callers cannot set a
    // pressed tint through it.
    CardMenuItem(
        text = stringResource(id = textRes),
        modifier = modifier,
        leadingContent = leadingContent,
        trailingContent = trailingContent,
        onClick = onClick,
        hideDivider = hideDivider,
        textAlign = textAlign,
        style = style,
        colors = colors,
        pressedColor = Color.Unspecified,
    )
}

@Composable
internal fun CardMenuItem(
    modifier: Modifier = Modifier,
    text: String,
    leadingContent: @Composable (() -> Unit)? = null,
    trailingContent: @Composable (() -> Unit)? = null,
    onClick: () -> Unit,
    hideDivider: Boolean = false,
    textAlign: TextAlign = TextAlign.Center,
    style: TextStyle =
        MaterialTheme.typography.titleLarge.copy(
            fontWeight = FontWeight.Normal,
        ),
    colors: ButtonColors =
        ButtonDefaults.textButtonColors(
            contentColor = MaterialTheme.branding.common.ctaButtonsText,
        ),
    pressedColor: Color = Color.Unspecified,
) {
    // The same interaction source is kept across recompositions. The button emits press events
    // into it, and collectIsPressedAsState turns those events into state that recomposes this row
    // when a press starts or ends.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    // The pressed color is added to the caller's modifier with background's default rectangle
    // shape, not the rounded button shape defined below.
    val buttonModifier = if (isPressed) modifier.background(pressedColor) else modifier
    val shape = RoundedCornerShape(SMIDimens.Radius.dp16)
    TextButton(
        onClick = onClick,
        modifier = buttonModifier,
        shape = shape,
        colors = colors,
        interactionSource = interactionSource,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(SMIDimens.Padding.dp4),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            leadingContent?.invoke()
            // With weight 1f and fill, the text takes whatever width the leading and trailing
            // slots leave. With neither slot, it spans the full row, so center alignment centers
            // it across the whole button.
            Text(
                text = text,
                modifier = Modifier.weight(1f, fill = true),
                textAlign = textAlign,
                style = style,
            )
            trailingContent?.invoke()
        }
    }
    // The divider is a sibling emitted after the button in the caller's layout scope. Inside
    // CardMenu's column it therefore sits below the row, outside the clickable area.
    if (!hideDivider) {
        HorizontalDivider(Modifier, SMIDimens.Stroke.dp1)
    }
}
