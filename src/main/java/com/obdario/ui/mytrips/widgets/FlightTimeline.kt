/*
 * Renders the next-flight card from a NextFlightUiModel. FlightTimeline stacks these parts inside
 * one Card: an optional status note, a primary headline with an optional secondary line, an
 * optional error card, an optional action button, an optional voluntary denied-boarding row and a
 * bound row. As the card is laid out, it tells scrollCallback how far it has moved over its top
 * padding. When it leaves composition, it reports 1f with a zero size. The message composables map
 * each message case to a string resource; WorkingOnNewTravelPlan instead becomes an
 * AnnotatedString with a link and an inline icon. TrackContent draws nothing and only sends
 * analytics content events, keyed to the error, the message and the note.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Card
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionOnScreen
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.LinkAnnotation
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.TextLinkStyles
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withLink
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.AnalyticConstants.GA4.Screen
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.base.ui.compose.stylelib.NordicBlue900
import com.obdario.domain.order.model.BoundStatus
import com.obdario.ui.journey.DaysOrLessThan24h
import com.obdario.ui.journey.model.FlightTimelineMessageV2
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.BoardingNow
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.BoardingSoon
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.ChangesInYourFlight
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.CheckAirportScreens
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.EnRoute
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.FlightCancelled
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.GateIsClosing
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.WelcomeOnBoard
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.WelcomeTo
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.YourBusIsDepartingIn
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.YourFlightIsDepartingIn
import com.obdario.ui.journey.model.PrimaryFlightTimelineMessage.YourNextFlightIsDepartingIn
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.CheckAirportScreensForGateInformation
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.CheckAirportScreensTurnOnNotifications
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.CheckInClosed
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.CheckInIsOpen
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.CheckInNotYetOpen
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.CheckInOpensIn
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.ConnectToWifi
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.EnjoyYourFlight
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.FromBusStation
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.GateIsOpen
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.GateOpensAt
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.GoToGate
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.PleaseReviewTheChanges
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.RemainingFlightTime
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.RemainingTravelTime
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.UnableToShowUpdates
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.WaitingForGate
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.WeHopeYouEnjoyedYourFlight
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.WorkingOnNewTravelPlan
import com.obdario.ui.journey.model.SecondaryFlightTimelineMessage.YourNextFlightAtFromGate
import com.obdario.ui.mytrips.model.BoundRowUiModel
import com.obdario.ui.mytrips.model.FlightError
import com.obdario.ui.mytrips.model.FlightNote
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.ui.mytrips.model.NextFlightButtonType
import com.obdario.ui.mytrips.model.NextFlightButtonUiModel
import com.obdario.ui.mytrips.model.NextFlightUiModel
import com.obdario.util.DateTimeUtil

import java.time.OffsetDateTime

import kotlinx.collections.immutable.toImmutableList

/**
 * scrollCallback receives a fraction in 0..1 and the card's inner size on every global positioning
 * pass, and once more on disposal. onAction receives each MyTripsAction raised by the button, the
 * denied-boarding row and the bound row.
 */
@Composable
fun FlightTimeline(
    uiModel: NextFlightUiModel,
    onAction: (MyTripsAction) -> Unit,
    scrollCallback: (Float, IntSize) -> Unit
) {
    // The Unit key creates this effect once per entry into composition. onDispose runs when
    // FlightTimeline leaves composition and reports amount 1f with a zero size. That is the same
    // amount the card reports when fully scrolled over its top padding.
    DisposableEffect(key1 = Unit) {
        onDispose {
            scrollCallback(1f, IntSize(0, 0))
        }
    }

    val screenConfig = MyTripsScreenConfigDefaults
    // The pair is destructured into the header image height and the card's top padding. Both are
    // turned into pixels with the current density because the draw and positioning lambdas below
    // compare them with pixel sizes and screen positions.
    val (imageHeight, topPadding) = screenConfig.imageHeightAndTopPadding()
    val topPaddingInPixels = with(LocalDensity.current) { topPadding.toPx() }
    val imageHeightInPixels = with(LocalDensity.current) { imageHeight.toPx() }
    // Modifier order matters here. The top padding comes first, so drawBehind covers the card's
    // full width below that padding, including the side and bottom card padding.
    // onGloballyPositioned comes after all padding, so its coordinates and size describe the inner
    // content area, whose top is the same y as the draw area's top.
    Card(
        modifier = Modifier
            .padding(top = screenConfig.imageHeightAndTopPadding().second)
            .drawBehind {
                // Gradient starting below the header image, fading in over two thirds of the card height
                drawRect(
                    brush =
                    Brush.verticalGradient(
                        colors = listOf(
                            NordicBlue900.copy(alpha = 0f),
                            NordicBlue900.copy(alpha = 1f)
                        ),
                        startY = imageHeightInPixels - topPaddingInPixels,
                        endY = 2 * ((this.size.height - screenConfig.cardPadding.toPx()) / 3),
                        tileMode = TileMode.Clamp
                    ),
                    topLeft = Offset(0f, imageHeightInPixels - topPaddingInPixels)
                )
            }
            .padding(
                start = screenConfig.cardPadding,
                end = screenConfig.cardPadding,
                bottom = screenConfig.cardPadding
            )
            .onGloballyPositioned { cardLayoutCoordinates ->
                // Share of the top padding the card has been scrolled over, clamped to 0..1
                val overlap =
                    topPaddingInPixels - cardLayoutCoordinates.positionOnScreen().y
                // Worked example with topPaddingInPixels 200: a content top at y 50 gives overlap
                // 150 and amount 0.75. A top at y 250 gives overlap -50, which becomes 0. A top at
                // y -20 gives 220/200, which is capped at 1.
                val amount = (overlap.coerceAtLeast(0f) / topPaddingInPixels).coerceAtMost(1f)

                // This runs on every position change, so it fires repeatedly while the surrounding
                // list scrolls, not only once after the first layout.
                scrollCallback(amount, cardLayoutCoordinates.size)
            },
        shape = ObdarioThemeV2.shapes.roundedCornerSmall,
        backgroundColor = Color.White,
        elevation = 0.dp,
    ) {
        // TrackContent emits no layout. It sits inside the card only so that its analytics effects
        // share this card's lifetime and keys.
        TrackContent(
            uiModel = uiModel
        )

        Column {
            // The note spans the full card width with no horizontal inset. The 24dp spacer below
            // separates it from the messages whether or not a note is shown.
            uiModel.flightNote?.let { flightNote ->
                NoteElement(flightNote = flightNote)
            }

            VerticalSpacer(height = 24.dp)

            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp)
            ) {
                // The title is always shown. The subtitle, error card and button each add their
                // own leading spacer only when present, so absent parts leave no gap.
                FlightTimelinePrimaryMessage(uiModel.flightTimelineMessage.title)
                uiModel.flightTimelineMessage.subTitle?.let {
                    VerticalSpacer(8.dp)
                    FlightTimelineSecondaryMessage(it)
                }
                // ErrorCard receives the model's orderId. For ONLINE_CHECK_IN_NOT_AVAILABLE, the
                // card formats the orderId carried by the error itself instead.
                uiModel.flightError?.let {
                    VerticalSpacer(24.dp)
                    ErrorCard(flightError = it, orderId = uiModel.orderId)
                }
                // A null actionButton makes ActionButton draw nothing, including its 24dp top
                // spacer.
                ActionButton(
                    model = uiModel.actionButton,
                    onAction = onAction
                )
            }

            // The same note value is read again inside onClick and passed to the bottom-sheet
            // action. The row itself is given only the click handler, not the note.
            if (uiModel.voluntaryDeniedBoardingNote != null) {
                VerticalSpacer(24.dp)
                Divider(color = ObdarioThemeV2.colors.supportingNordicBlue50)
                VerticalSpacer(16.dp)
                VoluntaryDeniedBoardingRow(
                    onClick = {
                        onAction(MyTripsAction.ShowVoluntaryBoardingDeniedBottomSheet(uiModel.voluntaryDeniedBoardingNote))
                    },
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }

            // When the denied-boarding row is shown, the spacing around the divider and bound row
            // tightens from 24dp to 16dp. The same value also sets the gap below the bound row, so
            // both sides of the divider stay symmetric.
            val verticalPadding = if (uiModel.voluntaryDeniedBoardingNote != null) 16.dp else 24.dp
            VerticalSpacer(verticalPadding)
            Divider(color = ObdarioThemeV2.colors.supportingNordicBlue50)
            VerticalSpacer(verticalPadding)

            // The bound row is drawn with medium body weight and a 20dp arrow. Its taps go through
            // the same onAction as the rest of the card.
            BoundRow(
                boundUiModel = uiModel.bound,
                onAction = onAction,
                fontWeight = ObdarioThemeV2.typography.body1Medium,
                arrowIconSize = 20.dp
            )

            VerticalSpacer(verticalPadding)
        }
    }
}

/**
 * Four `when` expressions switch on the same FlightNote. Each must be exhaustive, so a new
 * FlightNote value will not compile until all four map it.
 */
@Composable
private fun NoteElement(flightNote: FlightNote) {
    val colors = ObdarioThemeV2.colors
    val backgroundColor = when (flightNote) {
        // DELAYED and FLIGHT_CHANGED share the dark blue content colour but differ in background.
        // CANCELED uses the error pair for both.
        FlightNote.DELAYED -> colors.supportingNordicBlue50
        FlightNote.CANCELED -> colors.error50
        FlightNote.FLIGHT_CHANGED -> colors.alert
    }
    val contentColor = when (flightNote) {
        FlightNote.DELAYED -> colors.primaryFirstNordicBlue900
        FlightNote.CANCELED -> colors.errorError900
        FlightNote.FLIGHT_CHANGED -> colors.primaryFirstNordicBlue900
    }
    val label = when (flightNote) {
        FlightNote.DELAYED -> stringResource(R.string.my_trips_flight_note_delayed)
        FlightNote.CANCELED -> stringResource(R.string.my_trips_flight_note_canceled)
        FlightNote.FLIGHT_CHANGED -> stringResource(R.string.my_trips_flight_note_flight_changed)
    }

    val icon = when (flightNote) {
        FlightNote.DELAYED -> R.drawable.delayed
        FlightNote.CANCELED -> R.drawable.alert_triangle
        FlightNote.FLIGHT_CHANGED -> R.drawable.alert
    }

    Row(
        modifier = Modifier
            .height(48.dp)
            .fillMaxWidth()
            .background(backgroundColor),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The icon has no content description. The label beside it carries the note's meaning for
        // accessibility services.
        Icon(
            modifier = Modifier
                .padding(start = 16.dp)
                .size(24.dp),
            painter = painterResource(
                id = icon
            ),
            contentDescription = null,
            tint = contentColor
        )

        Text(
            modifier = Modifier.padding(start = 8.dp),
            text = label,
            color = contentColor,
            style = ObdarioThemeV2.typography.body1Medium
        )
    }
}

/**
 * The button type picks only the label and icon. The click always forwards the model's own action,
 * so two models with the same type can trigger different actions.
 */
@Composable
private fun ActionButton(
    model: NextFlightButtonUiModel?,
    onAction: (MyTripsAction) -> Unit
) {
    model?.let {
        VerticalSpacer(height = 24.dp)

        ObdarioButtonLarge(
            text = stringResource(id = when (it.type) {
                NextFlightButtonType.BOARDING_PASS -> R.string.boarding_pass
                NextFlightButtonType.CHECK_IN -> R.string.check_in_button
                NextFlightButtonType.REVIEW_CHANGES -> R.string.flight_changes_warning_button
            }),
            onClick = { onAction(it.action) },
            startIcon = when (it.type) {
                // CHECK_IN falls into the else branch and gets no start icon. BOARDING_PASS shows
                // a QR glyph and REVIEW_CHANGES shows the external-link glyph.
                NextFlightButtonType.BOARDING_PASS -> ObdarioButtonIcon.Local(iconResId = R.drawable.qrcode)
                NextFlightButtonType.REVIEW_CHANGES -> ObdarioButtonIcon.Local(iconResId = com.obdario.resources.R.drawable.external_link_icon)
                else -> null
            },
        )
    }
}

/**
 * MOBILE_BOARDING_PASS_NOT_VALID is matched by equality and has no data of its own.
 * ONLINE_CHECK_IN_NOT_AVAILABLE is matched by type and carries an orderId. Both `when` expressions
 * have no else, so a new FlightError case must be added to each.
 */
@Composable
private fun ErrorCard(
    flightError: FlightError,
    orderId: String
) {
    val colors = ObdarioThemeV2.colors
    val backgroundColor =
        when (flightError) {
            FlightError.MOBILE_BOARDING_PASS_NOT_VALID -> colors.supportingNordicBlue50
            is FlightError.ONLINE_CHECK_IN_NOT_AVAILABLE -> colors.surfaceSecondary
        }
    // Both branches return a title-to-instructions Pair, which is destructured here. The order id
    // goes into the instruction string as a format argument and never into the title.
    val (title, instructions) =
        when (flightError) {
            FlightError.MOBILE_BOARDING_PASS_NOT_VALID -> {
                val title =
                    stringResource(id = R.string.boarding_pass_mobile_boarding_pass_not_valid)
                val instructions =
                    stringResource(
                        id = R.string.boarding_pass_mobile_boarding_pass_not_valid_instructions,
                        orderId
                    )
                title to instructions
            }

            is FlightError.ONLINE_CHECK_IN_NOT_AVAILABLE -> {
                val title =
                    stringResource(R.string.check_in_not_available)
                // This branch formats the error's own orderId, so the orderId parameter only
                // reaches the MOBILE_BOARDING_PASS_NOT_VALID text.
                val instructions =
                    stringResource(R.string.check_in_not_available_instruction, flightError.orderId)
                title to instructions
            }
        }
    Card(
        backgroundColor = backgroundColor,
        elevation = 0.dp
    ) {
        Column(modifier = Modifier.padding(16.dp)) {
            Text(
                text = title,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                style = ObdarioThemeV2.typography.body1Bold
            )

            VerticalSpacer(height = 8.dp)

            Text(
                text = instructions,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                style = ObdarioThemeV2.typography.body1Regular
            )
        }
    }
}

/**
 * The content is resolved first as either a String or an AnnotatedString, then handed to a Text
 * overload that matches its type. Only the annotated form receives the inline content map, because
 * only it contains a placeholder.
 */
@Composable
fun FlightTimelineSecondaryMessage(message: SecondaryFlightTimelineMessage) {
    val typography = ObdarioThemeV2.typography
    val buttonTextStyle = typography.body1Medium

    // The map is rebuilt on every composition but used only by the AnnotatedString branch. The
    // placeholder is 28sp, so it scales with font size, while the icon is a fixed 28dp. The 8dp
    // start padding leaves the glyph 20dp wide and puts a gap between the link text and the icon.
    // The tint follows the secondary text style's colour.
    val inlineContentMap: Map<String, InlineTextContent> =
        mapOf(
            DISRUPTION_ICON to
                InlineTextContent(
                    placeholder =
                        Placeholder(
                            width = 28.sp,
                            height = 28.sp,
                            PlaceholderVerticalAlign.TextCenter
                        )
                ) {
                    Icon(
                        painter =
                            painterResource(id = com.obdario.resources.R.drawable.external_link_icon),
                        contentDescription = null,
                        modifier = Modifier
                            .size(28.dp)
                            .padding(start = 8.dp),
                        tint = buttonTextStyle.color
                    )
                }
        )

    val content =
        when (message) {
            CheckAirportScreensTurnOnNotifications ->
                stringResource(R.string.global_fallback_body_fallback_gate)

            CheckInClosed ->
                stringResource(R.string.flight_information_check_in_open_status_check_in_closed)

            CheckInNotYetOpen -> stringResource(R.string.timeline_v2_check_in_not_yet_open)
            is CheckInOpensIn -> formatTimeToCheckIn(message.duration)
            CheckInIsOpen -> stringResource(R.string.global_check_in_is_open)
            ConnectToWifi -> stringResource(R.string.global_offline_subheader_offline_screens)
            is WaitingForGate ->
                stringResource(
                    R.string.timeline_v2_waiting_for_gate_x_to_open,
                    message.gate
                )

            is GateOpensAt -> {
                // A null gate and an empty gate both pick the shorter resource, which formats only
                // the opening time, so no blank gate number appears.
                if (message.gate.isNullOrEmpty()) {
                    stringResource(R.string.global_gate_opening_at_no_gate, message.hoursMinutes)
                } else {
                    stringResource(R.string.global_gate_opening_at, message.gate, message.hoursMinutes)
                }
            }

            is GateIsOpen -> stringResource(R.string.timeline_v2_go_to_gate, message.gate)
            is CheckAirportScreensForGateInformation ->
                stringResource(R.string.timeline_v2_check_airport_screens_for_gate_information)

            is GoToGate -> stringResource(R.string.timeline_v2_go_to_gate, message.gate)
            is RemainingFlightTime -> {
                // DateTimeUtil.formatRemainingTime turns the duration into text before it is
                // placed into the en-route sentence.
                stringResource(
                    R.string.global_default_body_en_route, DateTimeUtil.formatRemainingTime(message.duration)
                )
            }

            is RemainingTravelTime -> {
                // A null duration passes an empty string as the format argument, so the sentence
                // still renders, just without a time.
                stringResource(
                    R.string.timeline_v2_remaining_travel_time, message.duration?.let { DateTimeUtil.formatRemainingTime(it) }.orEmpty()
                )
            }

            UnableToShowUpdates ->
                stringResource(R.string.global_fallback_body_fallback_no_info)

            EnjoyYourFlight -> stringResource(R.string.global_default_body_welcome_on_board)
            WeHopeYouEnjoyedYourFlight -> stringResource(R.string.timeline_v2_we_hope_you_enjoyed_your_flight)
            is YourNextFlightAtFromGate -> stringResource(
                R.string.timeline_v2_your_next_flight_at_from_gate,
                message.hoursMinutes,
                message.gate
            )

            is FromBusStation -> stringResource(
                R.string.timeline_v2_from_bus_station,
                message.city
            )

            PleaseReviewTheChanges -> stringResource(R.string.timeline_v2_please_review_the_changes)
            is WorkingOnNewTravelPlan -> buildAnnotatedString {
                // Three paragraphs are separated by blank lines: a bold heading, a regular body,
                // then a bold link to message.disruptionInfoUrl. The spans use ObdarioThemeV3
                // styles, which override the V2 base style of the Text for their ranges only.
                withStyle(ObdarioThemeV3.typography.bodyBold.toSpanStyle()) {
                    append(stringResource(R.string.timeline_v2_new_travel_plan))
                }
                // Two consecutive newlines are needed to end the line and leave one empty line
                // between paragraphs. The same holds below.
                append("\n")
                append("\n")
                withStyle(ObdarioThemeV3.typography.bodyRegular.toSpanStyle()) {
                    append(stringResource(R.string.timeline_v2_message_with_new_details))
                }
                append("\n")
                append("\n")
                // A LinkAnnotation.Url with no interaction listener is opened through the platform
                // URI handler when tapped. The bold link style applies only to the text inside
                // this block.
                withLink(
                    LinkAnnotation.Url(
                        url = message.disruptionInfoUrl,
                        styles = TextLinkStyles(style = ObdarioThemeV3.typography.bodyBold.toSpanStyle())
                    )
                ) {
                    append(stringResource(R.string.timeline_v2_in_case_of_disruption))
                    // The placeholder sits inside withLink, so the icon is part of the tappable
                    // link range. Its id must equal a key in inlineContentMap, or nothing is drawn
                    // in the reserved space.
                    appendInlineContent(id = DISRUPTION_ICON)
                }
            }
        }

    // Every branch above yields either a String or an AnnotatedString, so one of these two cases
    // always matches. A `when` used as a statement needs no else.
    when (content) {
        is String ->
            Text(
                text = content,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                style = buttonTextStyle
            )

        is AnnotatedString ->
            Text(
                text = content,
                color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                style = buttonTextStyle,
                inlineContent = inlineContentMap
            )
    }
}

@Composable
fun formatTimeToCheckIn(openTime: DaysOrLessThan24h): String =
    stringResource(R.string.timeline_v2_check_in_opens, DateTimeUtil.formatDaysOrLessThan24h(openTime))

/**
 * Each primary message case maps to one heading1 line. The departing-in cases format their
 * duration with DateTimeUtil.formatDaysOrLessThan24h and place it after the arrival name.
 */
@Composable
fun FlightTimelinePrimaryMessage(message: PrimaryFlightTimelineMessage) {
    val primaryMessage =
        when (message) {
            CheckAirportScreens -> stringResource(R.string.global_offline_title_offline_screens)
            is YourFlightIsDepartingIn ->
                stringResource(
                    R.string.timeline_v2_your_flight_is_departing_in,
                    message.arrival,
                    DateTimeUtil.formatDaysOrLessThan24h(message.duration)
                )

            is YourBusIsDepartingIn ->
                stringResource(
                    R.string.timeline_v2_your_bus_to_x_is_departing_in,
                    message.arrival,
                    DateTimeUtil.formatDaysOrLessThan24h(message.duration)
                )

            is YourNextFlightIsDepartingIn ->
                stringResource(
                    R.string.timeline_v2_your_next_flight_is_departing_in,
                    message.arrival,
                    DateTimeUtil.formatDaysOrLessThan24h(message.duration)
                )

            is EnRoute -> {
                // Transfer flights get the transfer wording with the same arrival argument.
                // Otherwise the plain en-route sentence is used.
                if (message.isTransferFlight) {
                    stringResource(R.string.timeline_v2_en_route_to_transfer, message.arrival)
                } else {
                    stringResource(R.string.timeline_v2_en_route, message.arrival)
                }
            }

            BoardingSoon -> stringResource(R.string.timeline_v2_boarding_soon)
            BoardingNow -> stringResource(R.string.timeline_v2_boarding_now)
            WelcomeOnBoard -> stringResource(R.string.global_default_title_welcome_on_board)
            is WelcomeTo -> {
                // A transfer swaps the welcome text for the transfer-in wording about the same
                // city.
                if (message.isTransferFlight) {
                    stringResource(R.string.timeline_v2_transfer_in, message.city)
                } else {
                    stringResource(R.string.timeline_v2_welcome_to, message.city)
                }
            }

            GateIsClosing -> stringResource(R.string.timeline_v2_gate_is_closing)
            ChangesInYourFlight -> stringResource(R.string.timeline_v2_there_are_changes_to_your_flight)
            FlightCancelled -> stringResource(R.string.timeline_v2_flight_cancelled)
        }

    Text(
        text = primaryMessage,
        color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
        style = ObdarioThemeV2.typography.heading1
    )
}

/**
 * Each LaunchedEffect restarts only when its key changes by equality. So an event is sent on
 * entering composition and again each time that field changes to a tracked value, and
 * recompositions with equal keys send nothing. For example, a note going null to DELAYED sends
 * FlightDelay once, and DELAYED to DELAYED sends nothing.
 */
@Composable
fun TrackContent(
    uiModel: NextFlightUiModel,
) {
    LaunchedEffect(uiModel.flightError) {
        // This `when` is exhaustive over the nullable FlightError, so the null branch is required.
        // It sends nothing when there is no error.
        when (uiModel.flightError) {
            FlightError.MOBILE_BOARDING_PASS_NOT_VALID ->
                FirebaseGA4Analytics.trackContent(
                    Screen.MyTrips,
                    AnalyticConstants.GA4.Content.NoBoardingPass
                )
            is FlightError.ONLINE_CHECK_IN_NOT_AVAILABLE -> FirebaseGA4Analytics.trackContent(
                Screen.MyTrips,
                AnalyticConstants.GA4.Content.NoCheckIn
            )
            null -> Unit
        }
    }
    // The key is the whole message, title and subtitle together. A subtitle change while the title
    // stays ChangesInYourFlight restarts the effect and sends FlightDisruption again.
    LaunchedEffect(uiModel.flightTimelineMessage) {
        if (uiModel.flightTimelineMessage.title == PrimaryFlightTimelineMessage.ChangesInYourFlight ||
            uiModel.flightTimelineMessage.title == PrimaryFlightTimelineMessage.FlightCancelled
        ) {
            FirebaseGA4Analytics.trackContent(
                Screen.MyTrips,
                AnalyticConstants.GA4.Content.FlightDisruption
            )
        }
    }
    LaunchedEffect(uiModel.flightNote) {
        // Only DELAYED is tracked here. CANCELED and FLIGHT_CHANGED notes send no event from this
        // effect.
        if (uiModel.flightNote == FlightNote.DELAYED) {
            FirebaseGA4Analytics.trackContent(
                Screen.MyTrips,
                AnalyticConstants.GA4.Content.FlightDelay
            )
        }
    }
}

/**
 * This shared id ties the placeholder appended in the annotated text to its entry in
 * inlineContentMap.
 */
private const val DISRUPTION_ICON = "disruptionIcon"

/**
 * A fixed model built with positional arguments, so their order must follow NextFlightUiModel's
 * constructor. Its title departs to Helsinki in one day, check-in opens in one day, the error is
 * MOBILE_BOARDING_PASS_NOT_VALID and the note is FLIGHT_CHANGED. OffsetDateTime.now() is read
 * once, when the file's top-level properties are first initialised.
 */
private val nextFlightUiModel =
    NextFlightUiModel(
        FlightTimelineMessageV2(
            title = YourFlightIsDepartingIn(
                arrival = "Helsinki",
                duration = DaysOrLessThan24h.Days(days = 1)
            ),
            subTitle = CheckInOpensIn(
                duration = DaysOrLessThan24h.Days(days = 1),
            )
        ),
        FlightError.MOBILE_BOARDING_PASS_NOT_VALID,
        "",
        null,
        emptyList<Nothing>().toImmutableList(),
        BoundRowUiModel(
            rowKey = "",
            title = "Helsinki\u2013Paris",
            dateTime = OffsetDateTime.now(),
            numberOfStopOvers = 0,
            showAsGray = false,
            action = MyTripsAction.ExpandOrCollapseFlightsList,
            boundStatus = BoundStatus.DELAYED
        ),
        null,
        FlightNote.FLIGHT_CHANGED,
        null
    )
