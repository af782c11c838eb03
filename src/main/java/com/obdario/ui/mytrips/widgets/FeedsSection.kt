/*
 * Renders the trips screen's feed area inside a lazy list. addFeedsSection turns a view state into
 * list items: one per feed when a result is present, a single loading item while loading, and
 * nothing for any other state. Each feed item wraps FeedSection in a full-width padded container,
 * and FeedSection shows the feed title above one FeedContentCard per content entry. onAction is
 * passed down through every level, so a card's button click reaches the caller unchanged.
 */
package com.obdario.ui.mytrips.widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonIcon
import com.obdario.base.ui.compose.patternlib.buttons.ObdarioButtonSmall
import com.obdario.base.ui.compose.patternlib.common.VerticalSpacer
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ui.mytrips.model.FeedsUiModel
import com.obdario.ui.mytrips.model.MyTripsAction
import com.obdario.util.obdarioImageRequestBuilder
import kotlinx.collections.immutable.ImmutableList

fun LazyListScope.addFeedsSection(
    feeds: UiViewState<ImmutableList<FeedsUiModel>>,
    onAction: (action: MyTripsAction) -> Unit,
) {
    when (feeds) {
        is UiViewState.Result -> {
            // Items are keyed by rowKey so they keep their identity across recomposition; two
            // feeds with the same rowKey would make the lazy list throw. A null data list produces
            // no items.
            itemsIndexed(
                feeds.data.orEmpty(),
                key = { _, feedsUiModel -> feedsUiModel.rowKey },
            ) { index, feedsUiModel ->
                FeedRowContainer {
                    FeedSection(feedsUiModel, onAction)
                    // Space between feeds, except after the last one
                    if (index + 1 <= feeds.data.orEmpty().lastIndex) {
                        // With three feeds lastIndex is 2, so indexes 0 and 1 get the 32dp gap and
                        // index 2 does not.
                        VerticalSpacer(height = 32.dp)
                    }
                }
            }
        }

        is UiViewState.Loading -> {
            // Loading shows exactly one item, not a placeholder per feed.
            item {
                FeedsLoadingIndicator()
            }
        }

        else -> {}
    }
}

@Composable
fun FeedSection(uiModel: FeedsUiModel, onAction: (action: MyTripsAction) -> Unit, modifier: Modifier = Modifier) {
    // mergeDescendants makes accessibility services read the title and all its cards as one node;
    // the empty block adds no properties of its own.
    Column(
        modifier = modifier.semantics(mergeDescendants = true) {  },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = uiModel.title,
            color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
            style = ObdarioThemeV2.typography.heading3
        )
        VerticalSpacer(height = 24.dp)
        Column(
            verticalArrangement = Arrangement.spacedBy(ComposeDimens.dp8),
            horizontalAlignment = Alignment.Start,
        ) {
            // A plain Column is used here, not lazy items, so every card of a feed is composed at
            // once; the 8dp gap between cards comes from spacedBy.
            uiModel.content.forEach {
                FeedContentCard(it, onAction)
            }
        }
    }
}

@Composable
private fun FeedRowContainer(content: @Composable () -> Unit) {
    // background comes before padding, so the grey also fills the 16dp side gutters.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(ObdarioThemeV2.colors.surfaceWhiteGrey)
            .padding(start = 16.dp, end = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        content()
    }
}

@Composable
fun FeedContentCard(
    item: FeedsUiModel.FeedSectionContentUiModel,
    onAction: (action: MyTripsAction) -> Unit,
) {
    Card(
        shape = ObdarioThemeV2.shapes.roundedCornerSmall,
        elevation = 0.dp,
    ) {
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            // Without an image URL the image slot is skipped entirely and the card starts with its
            // title.
            if (item.imageUrl != null) {
                // The shared builder is applied before placeholder and data, so these two are set
                // after whatever it configures; the emblem shows until the image loads. Crop fills
                // the fixed 234dp height and cuts off whatever overflows.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .apply(obdarioImageRequestBuilder)
                        .placeholder(com.obdario.resources.R.drawable.ic_obdario_emblem)
                        .data(item.imageUrl)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier.height(234.dp),
                    contentScale = ContentScale.Crop
                )
            }
            Column(
                modifier = Modifier.padding(16.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    item.title,
                    color = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                    style = ObdarioThemeV2.typography.heading3
                )
                VerticalSpacer(height = 4.dp)
                Text(item.text, color = ObdarioThemeV2.colors.primaryFirstNordicBlue900, style = ObdarioThemeV2.typography.body1Regular)
                // Copied into a local val so the smart cast to FeedContentAction holds when
                // reading text; the click still sends item.action, which is the same object.
                val contentAction = item.action
                if (contentAction is MyTripsAction.FeedContentAction) {
                    VerticalSpacer(height = 20.dp)
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // The weighted spacer takes all free width, which pushes the button to the
                        // end of the row.
                        Spacer(
                            modifier = Modifier
                                .weight(1f)
                                .fillMaxWidth()
                        )
                        ObdarioButtonSmall(
                            text = contentAction.text,
                            onClick = { onAction(item.action) },
                            modifier = Modifier.height(ComposeDimens.dp44),
                            endIcon = ObdarioButtonIcon.Local(com.obdario.R.drawable.ic_external_link_white, iconSize = ComposeDimens.dp16),
                        )
                    }
                }
            }
        }
    }
}
