/*
 * Draws one tappable row for a trip bound. The row shows a title with an optional stopover count,
 * then a date and time line whose strike-through styling depends on the bound's status and on
 * whether a new time is set. An optional status chip follows that line, and a right arrow sits at
 * the end. BoundRow lays out the row and calls the private helpers below for plural text, chip
 * label and colours, and date and time strings. A tap anywhere on the row passes the model's
 * action unchanged to onAction.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.base.ui.compose.stylelib.grayscale500
import com.obdario.domain.order.model.BoundStatus
import com.obdario.ui.mytrips.model.BoundRowUiModel
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.util.DateTimeUtil

import java.time.OffsetDateTime

@Composable
fun BoundRow(
    boundUiModel: BoundRowUiModel,
    onAction: (MyTripsAction) -> Unit,
    fontWeight: TextStyle = ObdarioThemeV2.typography.body1Regular,
    arrowIconSize: Dp = 18.dp
) {
    // The interaction source is remembered so it survives recomposition, and it is paired with the
    // ripple below to show press feedback on the clickable.
    val interactionSource = remember { MutableInteractionSource() }
    val indication = ripple()
    // showAsGray switches every text colour in the row (title, stopovers, dates) to the disabled
    // gray; the arrow icon keeps its blue tint in either case.
    val fontColor = if (boundUiModel.showAsGray) {
        ObdarioThemeV2.colors.disabledGrayscale500
    } else {
        ObdarioThemeV2.colors.primaryFirstNordicBlue900
    }

    // The outer box fills the width and is the single click target, so the text column and the
    // arrow share one action.
    Box(
        contentAlignment = Alignment.CenterStart,
        modifier = Modifier
            .clickable(
                onClick = { onAction(boundUiModel.action) },
                interactionSource = interactionSource,
                indication = indication
            )
            .fillMaxWidth()
            .padding(start = 16.dp)
    ) {

        Box(
            contentAlignment = Alignment.Center
        ) {
            // The 52dp end padding matches the width of the arrow box below, so wrapped text never
            // runs under the icon.
            Column(
                modifier = Modifier
                    .padding(end = 52.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // FlowRow lets the stopover text wrap onto a new line when the title is too long
                // to share a line with it.
                FlowRow(
                    content = {
                        Text(
                            text = boundUiModel.title,
                            color = fontColor,
                            style = ObdarioThemeV2.typography.body1Bold,
                            modifier = Modifier.padding(end = 8.dp)
                        )
                        getStopovers(boundUiModel.numberOfStopOvers)?.let {
                            // Only composed when getStopovers returns text, that is, when the
                            // count is above zero.
                            Text(
                                text = it,
                                color = fontColor,
                                style = ObdarioThemeV2.typography.body1Regular,
                            )
                        }
                    }
                )
                // The second FlowRow holds the date line and the status chip; if both do not fit,
                // the chip wraps below with 5dp spacing.
                FlowRow(
                    modifier = Modifier.padding(top = 5.dp),
                    verticalArrangement = Arrangement.spacedBy(5.dp),
                    itemVerticalAlignment = Alignment.CenterVertically,
                    content = {
                        Row(
                            modifier = Modifier.padding(end = 8.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // For REBOOKED or CANCELED, the whole date and time are struck
                            // through, and newDateTime is ignored even when it is set.
                            if (boundUiModel.boundStatus == BoundStatus.REBOOKED || boundUiModel.boundStatus == BoundStatus.CANCELED) {
                                Text(
                                    text = buildAnnotatedString {
                                        withStyle(
                                            strikeTrough
                                        ) {
                                            append(formatDate(boundUiModel.dateTime))
                                            append(" ")
                                            append(formatTime(boundUiModel.dateTime))
                                        }
                                    },
                                    color = fontColor,
                                    style = fontWeight
                                )
                            } else {
                                // Without a new time, one combined formatter prints date and time
                                // together; a null dateTime gives empty text.
                                if (boundUiModel.newDateTime == null) {
                                    Text(
                                        text = formatDateTime(boundUiModel.dateTime),
                                        color = fontColor,
                                        style = fontWeight
                                    )
                                } else {
                                    // Original time struck through, followed by the new time
                                    Text(
                                        text = buildAnnotatedString {
                                            // Only the time changed, so the date stays plain. The
                                            // old time is struck through and the new time follows,
                                            // each separated by a single space.
                                            append(formatDate(boundUiModel.dateTime))
                                            append(" ")
                                            withStyle(
                                                strikeTrough
                                            ) {
                                                append(formatTime(boundUiModel.dateTime))
                                            }
                                            append(" ")
                                            append(formatTime(boundUiModel.newDateTime))
                                        },
                                        color = fontColor,
                                        style = fontWeight
                                    )
                                }
                            }
                        }
                        boundUiModel.boundStatus?.let { StatusChip(it) }
                    }
                )
            }
        }

        // This 52dp box is pinned to the end of the outer box, and the arrow is centred inside it
        // at arrowIconSize.
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .size(52.dp)
                .align(Alignment.CenterEnd)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_arrow_right),
                contentDescription = null,
                tint = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                modifier = Modifier
                    .align(Alignment.Center)
                    .size(arrowIconSize)
            )
        }
    }
}

@Composable
private fun StatusChip(boundStatus: BoundStatus) {
    // A null label (FLIGHT_CHANGED) means no chip is drawn at all.
    val text = getStatusChipText(boundStatus)
    text?.let {
        Card(
            shape = ObdarioThemeV3.shapes.roundedCornerSmall,
            backgroundColor = if (boundStatus == BoundStatus.REBOOKED || boundStatus == BoundStatus.CANCELED) {
                ObdarioThemeV3.colors.surfaceError
            } else {
                ObdarioThemeV3.colors.surfaceInfo
            },
            elevation = 0.dp,
            modifier = Modifier.height(20.dp),
        ) {
            Text(
                text = text,
                color = if (boundStatus == BoundStatus.REBOOKED || boundStatus == BoundStatus.CANCELED) {
                    ObdarioThemeV3.colors.textError
                } else {
                    ObdarioThemeV3.colors.textPrimary
                },
                style = ObdarioThemeV3.typography.descriptionBold,
                modifier = Modifier
                    .padding(horizontal = 4.dp)
                    .wrapContentHeight()
            )
        }
    }
}

/**
 * Counts of zero or below return null so the caller skips the text. The count is passed twice:
 * once to pick the plural form and once as the format argument, so 2 selects the plural form and
 * prints 2.
 */
@Composable
private fun getStopovers(numberOfStopOvers: Int) = if (numberOfStopOvers > 0) {
    pluralStringResource(
        id = R.plurals.mytrips_stop_overs,
        numberOfStopOvers,
        numberOfStopOvers
    )
} else null

/**
 * Each of these three helpers returns an empty string for a null time instead of calling the
 * formatter.
 */
private fun formatDateTime(dateTime: OffsetDateTime?): String =
    dateTime?.let { DateTimeUtil.format(it, DateTimeUtil.Formats.TDF_TYPE_3_FORMATTER) }.orEmpty()

private fun formatDate(dateTime: OffsetDateTime?): String =
    dateTime?.let { DateTimeUtil.format(it, DateTimeUtil.Formats.DF_TYPE_4_FORMATTER) }.orEmpty()

private fun formatTime(dateTime: OffsetDateTime?): String =
    dateTime?.let { DateTimeUtil.format(it, DateTimeUtil.Formats.TF_TYPE_1_FORMATTER) }.orEmpty()

@Composable
private fun getStatusChipText(boundStatus: BoundStatus): String? = when (boundStatus) {
    BoundStatus.DELAYED -> stringResource(id = R.string.my_trips_bound_status_delay)
    BoundStatus.LANDED -> stringResource(id = R.string.my_trips_bound_status_landed)
    BoundStatus.ARRIVED -> stringResource(id = R.string.my_trips_bound_status_arrived)
    // REBOOKED shows the same cancelled label as CANCELED, matching the struck-through date in
    // BoundRow.
    BoundStatus.REBOOKED, BoundStatus.CANCELED -> stringResource(id = R.string.my_trips_bound_status_cancelled)
    BoundStatus.FLIGHT_CHANGED -> null
}

/**
 * The shared strike style sets its own gray colour, so struck segments show in gray even when the
 * row text is blue.
 */
private val strikeTrough = SpanStyle(
    color = grayscale500,
    textDecoration = TextDecoration.LineThrough
)
