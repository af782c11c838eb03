/*
 * Builds a scrollable Compose screen for a voluntary denied boarding offer. It shows a header with
 * origin and destination, then three white cards, a note and a confirm button. The screen's only
 * state is a nullable Boolean selection that starts as null. Card3's radio buttons set it to true
 * or false through a callback. The confirm button stays disabled until the selection is non-null,
 * then passes selection == true to onConfirmClick. Card2 passes the model's amounts down to
 * GreyCard2, which formats them into a localized HTML string, and passes onExternalLink to a text
 * button.
 */
package com.obdario.ui.checkin.widgets.vdb

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.RadioButton
import androidx.compose.material.RadioButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.obdario.R
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonDefaults
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonLarge
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioTextButton
import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.ktx.ui.resources.toAnnotatedString
import com.obdario.util.CurrencyUtil

/**
 * Shows the grey card with the three compensation amounts. The local vals shadow the parameters of
 * the same names, so from here on giftCardValue, monetaryValue and aviosPoints are formatted
 * strings, not numbers. They fill the bullet resource's placeholders in the order gift card,
 * monetary, points, so reordering the arguments changes which amount appears where.
 */
@Composable
private fun GreyCard2(
    giftCardValue: Double,
    giftCardCurrency: String,
    monetaryValue: Double,
    monetaryCurrency: String,
    aviosPoints: Int,
) {
    val context = LocalContext.current
    val giftCardValue = CurrencyUtil.formatFiatValue(context, giftCardValue, giftCardCurrency)
    val monetaryValue = CurrencyUtil.formatFiatValue(context, monetaryValue, monetaryCurrency)
    val aviosPoints = aviosPoints.formatWithLocale()

    GreyCard {
        val title = stringResource(R.string.vdb_bottom_sheet_card_2_item_2_title)
        Text(
            text = title,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.emphasis
        )
        VerticalSpacer(16.dp)
        // The resource is formatted with the three strings first and only then parsed as HTML, so
        // markup in the translation becomes styling in the AnnotatedString that BulletPointText
        // renders.
        val body = stringResource(R.string.vdb_bottom_sheet_card_2_item_2_bp, giftCardValue, monetaryValue, aviosPoints)
            .fromHtml()
            .toAnnotatedString()

        BulletPointText(text = body)
        VerticalSpacer(16.dp)
        val info = stringResource(R.string.vdb_bottom_sheet_card_2_item_2_body)
        Text(
            text = info,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular
        )
    }
}


/**
 * Draws the bullet and the body as two separate Texts in a Row. When the body wraps, its extra
 * lines stay to the right of the bullet instead of running under it. Top alignment keeps the
 * bullet level with the first line.
 */
@Composable
fun BulletPointText(text: AnnotatedString) {
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Non-breaking spaces are used so the padding around the bullet is not dropped at the
        // start of the text.
        Text(
            text = "\u00A0\u00A0\u2022\u00A0\u00A0", // Non breaking spaces
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular
        )
        Text(
            text = text,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular
        )
    }
}

/**
 * Draws the title and the route line in textReversed colour, which is meant to be read on the
 * screen's backgroundContrast background. Origin and destination are inserted into the resource
 * before HTML parsing.
 */
@Composable
private fun Header(origin: String, destination: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        val title = stringResource(R.string.vdb_bottom_sheet_title)
        Text(
            text = title,
            color = ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.headline,
        )
        VerticalSpacer(8.dp)
        val body = stringResource(R.string.vdb_bottom_sheet_body, origin, destination)
            .fromHtml()
            .toAnnotatedString()
        Text(
            text = body,
            color = ObdarioThemeV3.colors.textReversed,
            style = ObdarioThemeV3.typography.bodyRegular
        )
    }
}

/**
 * Draws a numbered step: an icon chosen by index next to a title, and optionally a second row with
 * extra text. The two Rows are emitted without their own Column, so they stack only because the
 * caller's content is a Column, as in WhiteCard.
 */
@Composable
fun NumberRow(
    index: Int,
    title: String,
    extra: String?
) {
    // Only 1 and 2 have their own drawables. Any other index, such as 0, 4 or -1, falls through to
    // the "three" drawable.
    val numberIcon = when (index) {
        1 -> R.drawable.one
        2 -> R.drawable.two
        else -> R.drawable.three
    }
    Row(
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Modifier.align(Alignment.Top) overrides the Row's centre alignment for the icon alone,
        // so a title that wraps keeps the number at its top. The empty contentDescription gives
        // the icon no spoken label.
        Icon(
            painter = painterResource(numberIcon),
            contentDescription = "",
            modifier = Modifier.align(Alignment.Top).padding(end = 8.dp),
            tint = ObdarioThemeV3.colors.textPrimary
        )
        Text(
            text = title,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.emphasis
        )
    }
    // With a null extra the second row is left out, as for the third step in Card1.
    if (extra != null) {

        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The 40dp spacer indents the extra text relative to the icon column above it.
            HorizontalSpacer(40.dp)
            Text(
                text = extra,
                color = ObdarioThemeV3.colors.textPrimary,
                style = ObdarioThemeV3.typography.bodyRegular
            )
        }
    }
}

/**
 * Makes the whole row the selectable element with the RadioButton role, so a tap anywhere on the
 * row calls onClick. Padding comes before selectable, so the 12dp above and below the row lies
 * outside the tappable area.
 */
@Composable
fun RadioButtonWithText(text: String, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
            .selectable(
                selected = selected,
                onClick = onClick,
                role = Role.RadioButton
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // onClick = null leaves click handling to the row's selectable modifier, so a tap is not
        // handled twice. Both colours are the same, so selected and unselected differ only by the
        // filled dot.
        RadioButton(
            selected = selected,
            onClick = null,
            modifier = Modifier.padding(end = 16.dp),
            colors = RadioButtonDefaults.colors(
                selectedColor = ObdarioThemeV3.colors.textPrimary,
                unselectedColor = ObdarioThemeV3.colors.textPrimary
            )
        )
        Text(
            text = text,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular
        )
    }
}

/**
 * Hosts the screen and owns the selection state. remember keeps the state across recompositions,
 * but not when the composable leaves the composition.
 */
@Composable
fun VoluntaryDeniedBoardingScreen(model: VoluntaryDeniedBoardingUiModel, onExternalLink: () -> Unit, onConfirmClick: (Boolean) -> Unit) {
    // null means no choice yet. true is the first radio option and false is the second.
    val selection = remember { mutableStateOf<Boolean?>(null) }
    // Background comes before the horizontal padding, so the colour spans the full width while the
    // content is inset 16dp.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .background(ObdarioThemeV3.colors.backgroundContrast)
            .fillMaxSize()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Header(model.origin, model.destination, Modifier.padding(horizontal = 8.dp, vertical = 24.dp))
        Card1()
        VerticalSpacer(16.dp)
        Card2(model.giftCardValue, model.giftCardCurrency, model.monetaryValue, model.monetaryCurrency, model.aviosPoints, onExternalLink)
        VerticalSpacer(16.dp)
        // Card3 receives the State itself and reads its value. The lambda writes the tapped option
        // back, which recomposes both the radio buttons and the confirm button.
        Card3(selection) { selection.value = it }
        VerticalSpacer(24.dp)
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_note),
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .fillMaxWidth(),
            color = ObdarioThemeV3.colors.textReversed,
            textAlign = TextAlign.Center,
            style = ObdarioThemeV3.typography.bodyRegular
        )
        VerticalSpacer(8.dp)
        // Stays disabled while selection is null. Once enabled, choosing the first option sends
        // true and choosing the second sends false.
        ObdarioButtonLarge(
            text = stringResource(R.string.vdb_bottom_sheet_confirm_button),
            onClick = { onConfirmClick(selection.value == true) },
            enabled = selection.value != null,
            colors = ObdarioButtonDefaults.solidWhiteColors(),
            endIcon = ObdarioButtonIcon.Local(R.drawable.arrow_right)
        )
        VerticalSpacer(24.dp)
    }
}

/**
 * Wraps its content in a flat card with the surfaceSecondary background and a 16dp padded Column,
 * so children stack vertically. Apart from the colour it is identical to WhiteCard.
 */
@Composable
fun GreyCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = ObdarioThemeV3.shapes.roundedCornerMedium,
        backgroundColor = ObdarioThemeV3.colors.surfaceSecondary,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

/**
 * Same layout as GreyCard but with the backgroundSecondary background. The three top-level cards
 * use it, and it holds the grey cards inside Card2.
 */
@Composable
fun WhiteCard(content: @Composable () -> Unit) {
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = ObdarioThemeV3.shapes.roundedCornerMedium,
        backgroundColor = ObdarioThemeV3.colors.backgroundSecondary,
        elevation = 0.dp,
    ) {
        Column(
            modifier = Modifier.padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            content()
        }
    }
}

/**
 * Lists three numbered steps. Only the first two pass body text, so the third row draws its title
 * alone.
 */
@Composable
fun Card1() {
    WhiteCard {
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_1_title),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.title
        )
        VerticalSpacer(16.dp)
        NumberRow(1, stringResource(R.string.vdb_bottom_sheet_card_1_item_1), stringResource(R.string.vdb_bottom_sheet_card_1_item_1_body))
        VerticalSpacer(12.dp)
        NumberRow(2, stringResource(R.string.vdb_bottom_sheet_card_1_item_2), stringResource(R.string.vdb_bottom_sheet_card_1_item_2_body))
        VerticalSpacer(12.dp)
        NumberRow(3, stringResource(R.string.vdb_bottom_sheet_card_1_item_3), null)

    }
}

/**
 * Stacks the title, the intro text and three grey cards, then the external link. Only GreyCard2
 * takes the model's amounts; the other two grey cards show fixed resources.
 */
@Composable
fun Card2(giftCardValue: Double, giftCardCurrency: String, monetaryValue: Double, monetaryCurrency: String, aviosPoints: Int, onExternalLink: () -> Unit) {
    WhiteCard {
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_2_title),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.title
        )
        VerticalSpacer(16.dp)
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_2_body),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular,
        )
        VerticalSpacer(16.dp)
        GreyCard1()
        VerticalSpacer(16.dp)
        GreyCard2(giftCardValue, giftCardCurrency, monetaryValue, monetaryCurrency, aviosPoints)
        VerticalSpacer(16.dp)
        GreyCard3()
        VerticalSpacer(16.dp)
        ExternalLink(onExternalLink)
    }
}

/**
 * Offers two mutually exclusive options by comparing the one shared value with true and with
 * false. While the value is null, neither button is shown as selected. Tapping an option that is
 * already selected writes the same value again.
 */
@Composable
fun Card3(selection: State<Boolean?>, onSelection: (Boolean) -> Unit) {
    WhiteCard {
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_3_title),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.title
        )
        VerticalSpacer(16.dp)
        RadioButtonWithText(stringResource(R.string.vdb_bottom_sheet_card_3_radio_button_1), selection.value == true, onClick = { onSelection(true) })
        RadioButtonWithText(stringResource(R.string.vdb_bottom_sheet_card_3_radio_button_2), selection.value == false, onClick = { onSelection(false) })
    }
}

/**
 * Sets disabledContentColor to the normal text colour, so the link looks the same whether enabled
 * or not. The icon comes from the com.obdario.resources R class, not the app's own.
 */
@Composable
private fun ExternalLink(onClick: () -> Unit) {
    ObdarioTextButton(
        text = AnnotatedString(stringResource(R.string.vdb_bottom_sheet_card_2_external_link)),
        onClick = onClick,
        modifier = Modifier.fillMaxWidth(),
        trailingIcon = painterResource(com.obdario.resources.R.drawable.external_link_icon),
        contentColor = ObdarioThemeV3.colors.textPrimary,
        disabledContentColor = ObdarioThemeV3.colors.textPrimary
    )
}

/**
 * Shows a title and one paragraph in a grey card, with no bullet.
 */
@Composable
private fun GreyCard3() {
    GreyCard {
        val title = stringResource(R.string.vdb_bottom_sheet_card_2_item_3_title)
        Text(
            text = title,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.emphasis
        )
        VerticalSpacer(16.dp)
        Text(
            text = stringResource(R.string.vdb_bottom_sheet_card_2_item_2_body),
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.bodyRegular
        )
    }
}
/**
 * Resolves all three strings before laying them out in the order title, bullet, info.
 */
@Composable
fun GreyCard1() {
    GreyCard {
        val body = stringResource(R.string.vdb_bottom_sheet_card_1_item_2_bp)
            .fromHtml()
            .toAnnotatedString()

        val info = stringResource(R.string.vdb_bottom_sheet_card_2_item_1_body)
        val title = stringResource(R.string.vdb_bottom_sheet_card_2_item_1_title)
        Text(
            text = title,
            color = ObdarioThemeV3.colors.textPrimary, style = ObdarioThemeV3.typography.emphasis
        )
        VerticalSpacer(16.dp)
        BulletPointText(text = body)
        VerticalSpacer(16.dp)
        Text(
            text = info,
            color = ObdarioThemeV3.colors.textPrimary, style = ObdarioThemeV3.typography.bodyRegular
        )
    }

}
