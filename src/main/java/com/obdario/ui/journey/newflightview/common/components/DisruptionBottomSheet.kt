/*
 * Shows a modal bottom sheet that warns of a flight disruption and offers two actions.
 * DisruptionBottomSheet sets the sheet's shape, colour and state, then passes both callbacks to
 * Content, which stacks an icon, title, subtitle and two buttons in a centred column. The back
 * callback is both the sheet's dismiss request and the second button's click, so swiping the sheet
 * away and pressing back act the same.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3

@Suppress("ModifierParameter")
@Composable
fun DisruptionBottomSheet(
    onReviewChangesClick: () -> Unit,
    onBackClick: () -> Unit,
) {
    val colors = ObdarioThemeV3.colors
    // The top corners keep the medium rounding, and the bottom corners are set to zero, so only
    // the top edge is rounded.
    val shapes = ObdarioThemeV3.shapes.roundedCornerMedium.copy(bottomEnd = ZeroCornerSize, bottomStart = ZeroCornerSize)

    // With skipPartiallyExpanded set, the sheet opens fully expanded instead of stopping at a
    // partial height, and any dismissal goes to onBackClick.
    ModalBottomSheet(
        onDismissRequest = onBackClick,
        sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
        shape = shapes,
        containerColor = colors.backgroundContrast,
        // No drag handle
        dragHandle = {},
    ) {
        Content(onReviewChangesClick, onBackClick)
    }
}

@Composable
private fun Content(onReviewChangesClick: () -> Unit, onBackClick: () -> Unit) {
    // Children are centred horizontally, and the 16dp side padding keeps the text and buttons away
    // from the sheet edges.
    Column(
        modifier = Modifier.padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Fixed spacers set every vertical gap, running 24, 16, 16, 32, 24 and 24 dp from top to
        // bottom.
        VerticalSpacer(24.dp)
        // The icon has a null contentDescription, so accessibility services skip it and the title
        // carries the meaning.
        Icon(
            painter = painterResource(id = R.drawable.info),
            contentDescription = null,
            modifier = Modifier.size(64.dp),
            tint = ObdarioThemeV3.colors.surfaceInfo
        )
        VerticalSpacer(16.dp)
        Text(
            text = stringResource(R.string.flight_disruption_bottom_sheet_title),
            style = ObdarioThemeV3.typography.headline,
            color = ObdarioThemeV3.colors.textReversed
        )
        VerticalSpacer(16.dp)
        Text(
            text = stringResource(R.string.flight_disruption_bottom_sheet_subtitle),
            style = ObdarioThemeV3.typography.descriptionRegular,
            color = ObdarioThemeV3.colors.textReversed
        )
        VerticalSpacer(32.dp)
        // The primary action uses the solid white style with an external-link end icon. Clicking
        // it only calls onReviewChangesClick; nothing here hides the sheet.
        ObdarioButtonLarge(
            text = stringResource(R.string.flight_disruption_bottom_sheet_review_button),
            colors = ObdarioButtonDefaults.solidWhiteColors(),
            endIcon = ObdarioButtonIcon.Local(iconResId = com.obdario.resources.R.drawable.external_link_icon),
            onClick = onReviewChangesClick,

            )
        VerticalSpacer(24.dp)
        // This outline button calls the same onBackClick that the sheet uses for dismissal.
        ObdarioButtonLarge(
            text = stringResource(R.string.flight_disruption_bottom_sheet_back_button),
            colors = ObdarioButtonDefaults.outlineWhiteColors(),
            onClick = onBackClick,
        )
        VerticalSpacer(24.dp)
    }
}
