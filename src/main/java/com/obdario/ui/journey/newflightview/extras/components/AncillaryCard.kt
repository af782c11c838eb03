/*
 * Draws a clickable ancillary-offer card with a fixed 2:1 shape, and a skeleton version of it for
 * loading. AncillaryCard passes its model to AncillaryCardContent. That function shows an image in
 * the upper area and hands the same model down to NameAndPrice, which in turn calls Price. Price
 * checks each nullable price field of AncillaryCardUiModel and shows only the pieces that are set,
 * always in the same order, inside a wrapping row. AncillaryCardLoadingContent uses the card's
 * size, clip, background and text padding, and puts shimmer bars where the name and price would
 * be.
 */
package com.obdario.ui.journey.newflightview.extras.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp

import com.obdario.R
import com.obdario.base.ui.compose.patternlib.common.HorizontalSpacer
import com.obdario.base.ui.compose.patternlib.image.ImageWrapper
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.ktx.ui.kotlin.formatWithLocale
import com.obdario.ui.compose.components.ObdarioNetworkImage
import com.obdario.ui.compose.components.ImageWithForegroundTags
import com.obdario.ui.journey.newflightview.extras.components.shimmer.ObdarioShimmer
import com.obdario.ui.journey.newflightview.extras.components.shimmer.obdarioShimmer
import com.obdario.ui.journey.newflightview.extras.models.AncillaryCardUiModel
import com.obdario.util.CurrencyUtil

/**
 * Public entry point that only forwards to the private content composable. Unlike the loading
 * variant, it takes no Modifier, so callers cannot resize or pad the card from outside.
 */
@Composable
fun AncillaryCard(
    uiModel: AncillaryCardUiModel,
    onClick: () -> Unit,
) {
    AncillaryCardContent(uiModel, onClick)
}

@Composable
private fun AncillaryCardContent(
    model: AncillaryCardUiModel,
    onClick: () -> Unit,
) {
    // The aspect ratio makes the height half the width, so a card 360dp wide is 180dp tall. The
    // clip comes before background and clickable, so the fill and the click ripple both follow the
    // rounded corners.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .aspectRatio(2.0f / 1.0f)
            .clip(ObdarioThemeV3.shapes.roundedCornerMedium)
            .background(ObdarioThemeV3.colors.backgroundSecondary)
            .clickable(onClick = onClick),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A non-null tag selects the tagged image and passes the tag as its top-right overlay.
            // Otherwise a plain cropped network image is shown, with the emblem used for the
            // placeholder, fallback and error states. Either image has weight 1f, so the Column
            // measures it last and it takes whatever height NameAndPrice leaves.
            if (model.tag != null) {
                ImageWithForegroundTags(
                    imageUrl = model.imageUrl,
                    placeholder = R.drawable.ic_obdario_emblem,
                    contentDescription = model.name,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    topRightTag = model.tag
                )
            } else {
                ObdarioNetworkImage(
                    imageUrl = model.imageUrl,
                    modifier = Modifier
                        .fillMaxWidth()
                        .weight(1f),
                    placeholder = R.drawable.ic_obdario_emblem,
                    fallback = R.drawable.ic_obdario_emblem,
                    error = R.drawable.ic_obdario_emblem,
                    contentDescription = model.name,
                    contentScale = ContentScale.Crop,
                )
            }
            // This block has no weight, so it keeps its natural height at the bottom of the card
            // and the image above it shrinks to fit.
            NameAndPrice(model)
        }
    }
}

/**
 * Has no click handler, and unlike the real card it accepts a caller's modifier. That modifier is
 * placed before the sizing and clipping modifiers.
 */
@Composable
fun AncillaryCardLoadingContent(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .aspectRatio(2.0f / 1.0f)
            .clip(ObdarioThemeV3.shapes.roundedCornerMedium)
            .background(ObdarioThemeV3.colors.backgroundSecondary),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Stands in for the image with the same weight 1f. Only its top corners are rounded,
            // by the small dimension.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(
                        color = ObdarioThemeV3.colors.surfaceDisabled,
                        shape = RoundedCornerShape(
                            topStart = ComposeDimens.small,
                            topEnd = ComposeDimens.small,
                        ),
                    )
            )

            // Uses the same dp12 padding and the same small spacer as NameAndPrice, so the two
            // bars sit where the name and the price rows would appear.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(ComposeDimens.dp12),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.Start,
            ) {
                // The name placeholder spans 75% of the padded width and shimmers between
                // backgroundPrimary and backgroundSecondary.
                Box(
                    modifier = Modifier
                        .height(24.dp)
                        .fillMaxWidth(0.75f)
                        .obdarioShimmer(
                            enabled = true,
                            shimmer = ObdarioShimmer(
                                initialColor = ObdarioThemeV3.colors.backgroundPrimary,
                                targetColor = ObdarioThemeV3.colors.backgroundSecondary,
                                shape = RoundedCornerShape(
                                    ComposeDimens.xSmall,
                                ),
                            )
                        )
                )

                Spacer(modifier = Modifier.height(ComposeDimens.small))

                // A shorter bar, at 35% width, stands in for the price line.
                Box(
                    modifier = Modifier
                        .height(24.dp)
                        .fillMaxWidth(0.35f)
                        .obdarioShimmer(
                            enabled = true,
                            shimmer = ObdarioShimmer(
                                initialColor = ObdarioThemeV3.colors.backgroundPrimary,
                                targetColor = ObdarioThemeV3.colors.backgroundSecondary,
                                shape = RoundedCornerShape(
                                    ComposeDimens.xSmall,
                                ),
                            )
                        )
                )

            }
        }
    }
}

/**
 * Stacks the name above the price row, with a small gap between them and dp12 padding on all
 * sides.
 */
@Composable
private fun NameAndPrice(model: AncillaryCardUiModel, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(ComposeDimens.dp12),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = model.name,
            color = ObdarioThemeV3.colors.textPrimary,
            style = ObdarioThemeV3.typography.emphasis,
        )

        Spacer(modifier = Modifier.height(ComposeDimens.small))

        Price(model)
    }
}

@Composable
private fun Price(model: AncillaryCardUiModel) {
    // The FlowRow has weight 1f, so it gets all the width left after the optional external-link
    // icon is measured, and that icon stays at the end of the row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Items that do not fit on one line wrap onto the next line. Each item is vertically
        // centred within its line.
        FlowRow(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalArrangement = Arrangement.Start,
            itemVerticalAlignment = Alignment.CenterVertically,
        ) {
            // "Starting from" label is shown only when some fiat price exists
            if (model.minPriceFiat != null || model.minPriceFiatDiscounted != null) {
                Text(
                    text = stringResource(R.string.ancillary_hero_info_starting_from),
                    color = ObdarioThemeV3.colors.textPrimary,
                    style = ObdarioThemeV3.typography.descriptionRegular,
                )
            }

            // When a discounted price also exists, this original price is struck through. For
            // example, with both fields set the row reads: label, struck-through 50, then 40 in
            // the warning colour. The spacer is added only together with the price it comes
            // before.
            model.minPriceFiat?.let {
                HorizontalSpacer(width = ComposeDimens.xSmall)
                val formattedPrice = CurrencyUtil.formatFiatValue(
                    context = LocalContext.current,
                    value = it.amount,
                    currency = it.currencyCode,
                )
                Text(
                    text = formattedPrice,
                    color = ObdarioThemeV3.colors.textPrimary,
                    style = ObdarioThemeV3.typography.bodyBold,
                    textDecoration = if (model.minPriceFiatDiscounted != null) {
                        TextDecoration.LineThrough
                    } else {
                        null
                    },
                )
            }

            // The discounted price always comes after the original price and uses textWarning. If
            // minPriceFiat is null, it appears on its own after the label, with no strike-through.
            model.minPriceFiatDiscounted?.let {
                HorizontalSpacer(width = ComposeDimens.xSmall)
                val formattedPrice = CurrencyUtil.formatFiatValue(
                    context = LocalContext.current,
                    value = it.amount,
                    currency = it.currencyCode,
                )
                Text(
                    text = formattedPrice,
                    color = ObdarioThemeV3.colors.textWarning,
                    style = ObdarioThemeV3.typography.bodyBold,
                )
            }

            // toInt drops any fractional part before locale formatting, so 1234.9 is shown as
            // 1,234 in English locales. The result is inserted into the or_points_avios string.
            // This item does not trigger the "Starting from" label.
            model.minPriceAvios?.let {
                HorizontalSpacer(width = ComposeDimens.xSmall)
                Text(
                    text = stringResource(R.string.or_points_avios, it.toInt().formatWithLocale()),
                    color = ObdarioThemeV3.colors.textPrimary,
                    style = ObdarioThemeV3.typography.descriptionRegular,
                )
            }

            // Unlike the price items, the description has no leading spacer. Its text comes from
            // getMessage, and it is always the last item in the wrapping row.
            model.description?.let {
                Text(
                    text = it.getMessage(),
                    color = ObdarioThemeV3.colors.textPrimary,
                    style = ObdarioThemeV3.typography.descriptionRegular,
                )
            }
        }
        // Whether thirdPartyUrl is present is the only thing that decides if the external-link
        // icon is shown. The URL value itself is not read here, and the icon has no click handling
        // of its own.
        model.thirdPartyUrl?.let {
            ImageWrapper(
                resId = com.obdario.resources.R.drawable.ic_external_link,
                modifier = Modifier
                    .size(ComposeDimens.dp18),
            )
        }
    }
}
