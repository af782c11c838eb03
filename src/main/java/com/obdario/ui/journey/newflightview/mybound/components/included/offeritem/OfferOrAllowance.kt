/*
 * Draws one booking ancillary card in Compose, choosing the allowance or offer layout from the
 * model's subtype. Both layouts build a full-width column whose backdrop comes from the
 * createBackground extension: a filled rounded shape for allowances and a dashed border for
 * offers. Their text rows go through the shared Title and Subtitle helpers, which switch to
 * reversed text colour when told the card is highlighted. Offers always pass false there, so their
 * text keeps the primary colour.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.offeritem

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ColorPrimitives
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ktx.ui.compose.dashedBorder
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.resources.R
import com.obdario.ui.journey.newflightview.mybound.models.BookingAncillary
import com.obdario.util.CurrencyUtil

@Composable
fun OfferOrAllowance(uiModel: BookingAncillary) {
    // A model that is neither Allowance nor Offer draws nothing here.
    when (uiModel) {
        is BookingAncillary.Allowance -> Allowance(uiModel)
        is BookingAncillary.Offer -> Offer(uiModel)
    }
}

@Composable
fun Allowance(allowance: BookingAncillary.Allowance) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(Modifier.createBackground(allowance))
            .padding(ComposeDimens.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The spacer is added only together with the badge, so without it the title starts at the
        // top edge of the column.
        if (allowance.showBenefitBadge) {
            Text(
                stringResource(R.string.benefit),
                modifier = Modifier
                    .background(ObdarioThemeV3.colors.surfaceContrast, ObdarioThemeV3.shapes.roundedCornerSmall)
                    .padding(horizontal = ComposeDimens.small, vertical = ComposeDimens.xSmall),
                color = ObdarioThemeV3.colors.textReversed,
                style = ObdarioThemeV3.typography.descriptionMedium,
            )
            VerticalSpacer(ComposeDimens.small)
        }
        // Empty resources are skipped rather than rendered, so a missing title or subtitle leaves
        // no blank Text taking up space.
        if (allowance.title !is EmptyStringResource) Title(allowance.title, allowance.isHighlighted)
        if (allowance.subtitle !is EmptyStringResource) Subtitle(allowance.subtitle, allowance.isHighlighted)
    }
}

@Composable
fun Offer(offer: BookingAncillary.Offer) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .then(Modifier.createBackground(offer))
            .padding(ComposeDimens.medium),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Offers have no highlighted state, so the title always uses the primary text colour.
        if (offer.title !is EmptyStringResource) Title(offer.title, false)
        // A null price shows only the title; otherwise the subtitle becomes a "from" price line
        // built from the formatted currency amount.
        offer.price?.let { price->
            val formattedPrice = CurrencyUtil.formatPriceTag(price.currency, price.money).getMessage()
            // When points are absent the plain price string is used; when present the string that
            // also includes points is chosen, with the points passed as an Int through toInt().
            val priceTempStringRes = with(price.points) {
                when (this) {
                    null -> AndroidStringResource(com.obdario.R.string.my_booking_price_from, formattedPrice)
                    else -> AndroidStringResource(com.obdario.R.string.my_booking_price_from_with_avios, formattedPrice, this.toInt())
                }
            }
            Subtitle(priceTempStringRes, false)
        }
    }
}

@Composable
private fun Title(resource: StringResource, highlighted: Boolean) {
    Text(
        resource.getMessage(),
        color = if (highlighted) ObdarioThemeV3.colors.textReversed else ObdarioThemeV3.colors.textPrimary,
        style = ObdarioThemeV3.typography.bodyMedium
    )
}

@Composable
private fun Subtitle(resource: StringResource, highlighted: Boolean) {
    Text(
        resource.getMessage(),
        color = if (highlighted) ObdarioThemeV3.colors.textReversed else ObdarioThemeV3.colors.textPrimary,
        modifier = if (highlighted) Modifier.padding(top = 16.dp) else Modifier,
        style = ObdarioThemeV3.typography.bodyRegular
    )
}

@Composable
private fun Modifier.createBackground(ancillary: BookingAncillary) = when (ancillary) {
    is BookingAncillary.Allowance -> {
        // A highlighted allowance uses a fixed colour primitive instead of a theme colour, and
        // Title and Subtitle show reversed text on it.
        if (ancillary.isHighlighted) {
            background(ColorPrimitives.NordicBlue400, ObdarioThemeV3.shapes.roundedCornerSmall)
        } else {
            background(ObdarioThemeV3.colors.surfaceSecondary, ObdarioThemeV3.shapes.roundedCornerSmall)
        }
    }
    is BookingAncillary.Offer -> {
        // Offers get only a 2dp dashed outline with no fill, so whatever is behind the card shows
        // through.
        dashedBorder(
            brush = SolidColor(ObdarioThemeV3.colors.borderPrimary),
            shape = ObdarioThemeV3.shapes.roundedCornerSmall,
            strokeWidth = 2.dp,
            10.dp,
            10.dp
        )
    }
}
