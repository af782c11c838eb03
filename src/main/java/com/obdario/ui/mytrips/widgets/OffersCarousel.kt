/*
 * Shows a horizontally paged row of tappable offer cards, and nothing at all when the list is
 * empty. OffersCarousel builds the pager from the item list and renders one OfferCard per page,
 * each card passing its model's action to the shared onAction callback when tapped. A card draws
 * the offer image with a dark gradient over it, then the title and, when one can be formatted, a
 * price line produced by getPriceString.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.dp

import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.mytrips.model.NextFlightOfferUiModel
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.util.CurrencyUtil

import kotlinx.collections.immutable.ImmutableList

/**
 * Runs from almost fully transparent black at the top to about half-opaque black at the bottom,
 * darkening the lower part of the image where the white title and price are placed.
 */
private val cardBackground = Brush.verticalGradient(
    listOf(
        Color.Black.copy(0.0001f),
        Color.Black.copy(0.5015f),
    )
)

/** Width of the card */
private val cardWidth = 256.dp
/** Height of the card */
private val cardHeight = 144.dp


/**
 * Wraps the pager in a full-width column with the dark theme background, 16 dp of padding at each
 * end, 16 dp between pages and a 24 dp spacer below, with every page fixed to the card width.
 */
@Composable
fun OffersCarousel(
    items: ImmutableList<NextFlightOfferUiModel>,
    onAction: (MyTripsAction) -> Unit
) {
    if (items.isNotEmpty()) {
        Column(
            Modifier
                .background(ObdarioThemeV2.colors.primaryFirstNordicBlue900)
                .fillMaxWidth(),
        ) {
            // Page count provider is remembered per item list
            val pageCount = remember(items) { { items.size } }
            // The pager asks this lambda for its page count, so it follows the current list size.
            val pagerState = rememberPagerState(pageCount = pageCount)

            // The page index is read with getOrNull, so an index that falls outside the list
            // renders an empty page instead of throwing.
            HorizontalPager(
                modifier = Modifier,
                state = pagerState,
                contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
                pageSize = PageSize.Fixed(cardWidth),
                pageSpacing = 16.dp
            ) { index: Int ->
                items.getOrNull(index)?.let { OfferCard(it, onAction) }
            }

            VerticalSpacer(24.dp)
        }
    }
}

/**
 * Renders a fixed 256 by 144 dp card that forwards the model's action to onAction when tapped.
 */
@Composable
fun OfferCard(
    uiModel: NextFlightOfferUiModel,
    onAction: (MyTripsAction) -> Unit
) {
    // The string is resolved here, in the composable scope, because the semantics block below
    // cannot call stringResource.
    val contentDescription = stringResource(id = uiModel.contentDescription)
    // clearAndSetSemantics drops the semantics of the title and price texts, so accessibility
    // services announce only this one description for the whole card.
    Card(
        modifier = Modifier
            .width(cardWidth)
            .height(cardHeight)
            .clickable { onAction(uiModel.action) }
            .clearAndSetSemantics { this.contentDescription = contentDescription },
        shape = ObdarioThemeV2.shapes.roundedCornerxxSmall,
        backgroundColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
        elevation = 0.dp
    ) {
        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The image has no description of its own, because the card's semantics already
            // describe it.
            Image(
                painter = painterResource(id = uiModel.imageResId),
                contentDescription = null,
                modifier = Modifier.drawWithContent {
                    drawContent()
                    // The gradient is drawn after the image content, so it sits on top of the
                    // image.
                    drawRect(cardBackground)
                },
                contentScale = ContentScale.Crop,
            )

            // The text column is aligned to the bottom start of the box, over the darkest part of
            // the gradient.
            Column(
                modifier = Modifier
                    .padding(12.dp)
                    .align(Alignment.BottomStart)
            ) {
                Text(
                    text = stringResource(id = uiModel.contentTitle),
                    color = ObdarioThemeV2.colors.primarySecondWhite,
                    style = ObdarioThemeV2.typography.body1Bold,
                )

                val price = getPriceString(uiModel)
                // When no price string comes back, only the title is shown.
                if (price != null) {
                    Text(
                        text = price,
                        color = ObdarioThemeV2.colors.primarySecondWhite,
                        style = ObdarioThemeV2.typography.body2Medium,
                    )
                }
            }
        }
    }
}

/**
 * Passes the currency, money value, points value and the "start from" flag to CurrencyUtil, then
 * returns that result's getMessage(), or null when the formatter returns null.
 */
@Composable
fun getPriceString(uiModel: NextFlightOfferUiModel): AnnotatedString? {
    return CurrencyUtil.formatPriceTagWithDefaultValue(
        uiModel.currency,
        uiModel.moneyValue,
        uiModel.pointsValue,
        uiModel.withStartFrom
    )?.getMessage()
}
