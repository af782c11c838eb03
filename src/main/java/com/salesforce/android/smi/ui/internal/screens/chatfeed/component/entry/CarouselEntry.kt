/*
 * Shows a carousel chat entry as a horizontal pager of cards with clickable indicator dots beneath
 * it. CarouselEntry picks the starting page from the first selected option in the message's
 * response content, then builds one PagerState that both the pager and IndicatorDots read. Each
 * page draws a CarouselCardItem, which works out whether that card is selected and passes this to
 * CarouselImage and CarouselTextColumn. A dot tap starts a scroll animation in the entry's
 * coroutine scope. Action buttons are enabled only while the message is null; any non-null message
 * disables them and marks the card whose option was selected.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component.entry

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.LiveRegionMode
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.isTraversalGroup
import androidx.compose.ui.semantics.liveRegion
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import coil3.compose.AsyncImage
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.OptionItem.TypedOptionItem
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.optionItem.titleItem.TitleItem.TitleItemWithInteractions
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat.CarouselFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesResponseFormat.ChoicesResponseSelectionsFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.common.domain.imageLoader.getImageLoader
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons
import kotlin.math.absoluteValue
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Renders the carousel for the given format. A null message means no response exists, so the card
 * buttons stay enabled. The passed modifier is reused on the row, the pager, each page box, the
 * card contents and the dots, while the outer column always has a fixed width.
 */
@Composable
fun CarouselEntry(
    modifier: Modifier = Modifier,
    carousel: CarouselFormat,
    message: Message?,
    onSelection: (TypedOptionItem.TitleOptionItem) -> Unit,
    activeColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorActive,
    inactiveColor: Color = MaterialTheme.branding.carousel.carouselProgressIndicatorInActive,
    dotSize: Dp = 11.dp,
) {
    val items = carousel.items
    // The safe cast yields null when the content is any other type, so nothing is treated as
    // selected and the pager starts on page 0.
    val selectionsFormat = (message?.content as? ChoicesResponseSelectionsFormat)
    // Only the first selected option is used to choose the start page, even if several are
    // present.
    val selectedOptionId = selectionsFormat?.selectedOptions?.firstOrNull()?.optionId

    // The scope is tied to this composition and passed to IndicatorDots, because
    // animateScrollToPage suspends and a click handler cannot call it directly.
    val scope = rememberCoroutineScope()

    // When a selected option id exists but no item holds it, indexOfFirst yields -1 and the first
    // page is used instead.
    val initialPageIndex = if (selectedOptionId != null) {
        // Example: if the selected id belongs to the third item's interactions, the index is 2 and
        // the pager opens on that card.
        items.indexOfFirst { item ->
            item.interactionItems.any { it.optionId == selectedOptionId }
        }.coerceAtLeast(0)
    } else {
        0
    }
    // initialPage only matters when the state is first remembered, so a later change to the
    // message does not move the pager. The page count lambda reads items.size, which may be zero.
    val pagerState = rememberPagerState(initialPage = initialPageIndex) { items.size }

    Column(
        modifier = Modifier.width(SMIDimens.Size.dp256),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            // weight(1f) lets the pager take the full row width inside the fixed-width column.
            HorizontalPager(
                state = pagerState,
                modifier = modifier
                    .weight(1f)
                    .semantics {
                        // An assertive live region makes accessibility services announce content
                        // changes as the visible card changes.
                        liveRegion = LiveRegionMode.Assertive
                        // Groups the pager's contents so that accessibility traversal visits them
                        // together.
                        isTraversalGroup = true
                    },
            ) { page ->
                // Pages shrink and fade as they move away from the current page.
                val pageOffset = ((pagerState.currentPage - page) + pagerState.currentPageOffsetFraction).absoluteValue
                val scaleFactor = 0.75f
                // Scale falls linearly from 1 at the current page to 0.75 one page away. Example:
                // offset 0 gives 1.0, offset 0.5 gives 0.875 and offset 1 gives 0.75. The same
                // value also drives alpha, clamped to the 0 to 1 range.
                val scale = scaleFactor + (1f - pageOffset) * (1f - scaleFactor)
                // Clips the page to the same 16dp radius the card uses, so the scaled content
                // keeps rounded corners.
                Box(
                    modifier = modifier
                        .graphicsLayer {
                            scaleX = scale
                            scaleY = scale
                        }
                        .alpha(scale.coerceIn(0f, 1f))
                        .clip(RoundedCornerShape(SMIDimens.Radius.dp16)),
                    contentAlignment = Alignment.TopStart,
                ) {
                    // The image lookup may return null, in which case CarouselImage shows the
                    // placeholder icon.
                    CarouselCardItem(
                        cornerRadius = SMIDimens.Radius.dp16,
                        modifier = modifier,
                        asset = carousel.findImageByInteractionItem(items[page]),
                        interactions = items[page],
                        onSelection = onSelection,
                        message = message,
                    )
                }
            }
        }
        // Shares pagerState with the pager, so the dots follow swipes and dot taps move the pager.
        IndicatorDots(
            modifier = modifier,
            items = items,
            pagerState = pagerState,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            dotSize = dotSize,
            coroutineScope = scope,
        )
    }
}

/**
 * Displays the image area of a carousel card.
 * Shows the asset image if available, otherwise a placeholder.
 * Dims the image and shows a check icon when the card is selected.
 */
@Composable
private fun CarouselImage(
    modifier: Modifier,
    asset: FileAsset.ImageAsset?,
    isSelected: Boolean,
) {
    // The image area takes 60% of the card's height, and the text column gets the remaining space.
    Box(
        modifier = modifier
            .background(MaterialTheme.branding.carousel.carouselImageBackground)
            .fillMaxHeight(0.6f)
            .fillMaxWidth(),
        contentAlignment = Alignment.Center,
    ) {
        val context = LocalContext.current
        // A null asset or a null file falls through to the placeholder. A selected image drops to
        // 0.2 alpha so that the check icon drawn over it stands out.
        asset?.file?.let { file ->
            AsyncImage(
                modifier = modifier.fillMaxWidth(),
                model = file,
                contentDescription = stringResource(id = R.string.smi_carousel_image_accessibility),
                imageLoader = context.getImageLoader(),
                contentScale = ContentScale.Crop,
                alpha = if (isSelected) 0.2f else 1f,
            )
        } ?: run {
            // The placeholder is tinted with the disabled-button color.
            Icon(
                painter = MaterialTheme.icons.placeholderImage,
                contentDescription = stringResource(id = R.string.smi_carousel_image_placeholder_accessibility),
                modifier = Modifier.size(SMIDimens.Icon.dp72),
                tint = MaterialTheme.branding.carousel.carouselButtonTextDisabled.tintable(
                    MaterialTheme.icons.placeholderImage,
                ),
            )
        }
        // The check icon is drawn after the image in the same centered Box, so it sits on top of
        // it.
        if (isSelected) {
            Icon(
                modifier = Modifier
                    .size(SMIDimens.Icon.dp32)
                    .background(
                        color = MaterialTheme.branding.carousel.carouselSelectedIconBackground,
                        shape = CircleShape,
                    )
                    .padding(SMIDimens.Padding.dp4),
                painter = MaterialTheme.icons.check,
                contentDescription = stringResource(id = R.string.smi_carousel_selected_icon_accessibility),
                tint = MaterialTheme.branding.carousel.carouselSelectedIconForeground.tintable(
                    MaterialTheme.icons.check,
                ),
            )
        }
    }
}

/**
 * Displays the bottom text content area of a carousel card,
 * including the title, subtitle, and an action button.
 */
@Composable
private fun CarouselTextColumn(
    interactions: TitleItemWithInteractions,
    modifier: Modifier,
    onSelection: (TypedOptionItem.TitleOptionItem) -> Unit,
    message: Message?,
) {
    // Fills the card space below the image. Bottom arrangement keeps the button at the bottom
    // edge; no bottom padding is applied.
    Column(
        modifier = modifier
            .fillMaxSize()
            .padding(start = SMIDimens.Padding.dp8, top = SMIDimens.Padding.dp8, end = SMIDimens.Padding.dp8),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // weight(1f) claims all the height above the button and centers the title and subtitle
        // within it.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The title is limited to one line and ellipsized, so long titles do not push the
            // button out of the card.
            Text(
                text = interactions.titleItem.title,
                modifier = modifier.padding(bottom = SMIDimens.Padding.dp2),
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The subtitle is optional. When it is null, only the title is centered in the
            // weighted area.
            interactions.titleItem.subTitle?.let {
                Text(
                    text = it,
                    modifier = modifier,
                    style = MaterialTheme.typography.bodySmall,
                    textAlign = TextAlign.Center,
                    maxLines = 3,
                    overflow = TextOverflow.Ellipsis,
                )
            }
        }
        // Only the first interaction item becomes a button, and any further items are not shown.
        // An empty list shows no button.
        interactions.interactionItems.firstOrNull()?.let { option ->
            TextButton(
                onClick = { onSelection(option) },
                modifier = modifier,
                enabled = message == null,
            ) {
                // The text color mirrors the button's enabled state: normal when message is null,
                // disabled otherwise.
                Text(
                    text = option.titleItem.title,
                    textAlign = TextAlign.Center,
                    maxLines = 1,
                    color = if (message == null) {
                        MaterialTheme.branding.carousel.carouselButtonText
                    } else {
                        MaterialTheme.branding.carousel.carouselButtonTextDisabled
                    },
                )
            }
        }
    }
}

/**
 * Draws one dot per carousel item, highlighting the current page. Tapping a dot animates the pager
 * to that page. The row carries a page summary for accessibility, and each dot carries its own
 * position description.
 */
@Composable
private fun IndicatorDots(
    modifier: Modifier,
    items: List<TitleItemWithInteractions>,
    pagerState: PagerState,
    activeColor: Color,
    inactiveColor: Color,
    dotSize: Dp,
    coroutineScope: CoroutineScope,
) {
    // Positions are shown 1-based. Example: currentPage 2 with five items formats as 3 and 5.
    val indicatorDescription = stringResource(
        id = R.string.smi_carousel_indicator_accessibility,
        pagerState.currentPage + 1,
        items.size,
    )
    // Merging descendants makes the row expose the page summary as a single description.
    Row(
        modifier = modifier
            .wrapContentHeight()
            .fillMaxWidth()
            .semantics(mergeDescendants = true) {
                contentDescription = indicatorDescription
            },
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top,
    ) {
        // The dot whose index equals currentPage gets the active color, and every other dot gets
        // the inactive color.
        items.indices.forEach { iteration ->
            val dotColor = if (pagerState.currentPage == iteration) activeColor else inactiveColor
            val dotDescription = stringResource(
                id = R.string.smi_carousel_indicator_dot_accessibility,
                iteration + 1,
                items.size,
            )
            // Padding comes before clip and size, so the 2dp gap lies outside the circle. The
            // background and click area are exactly the dotSize circle.
            Box(
                modifier = modifier
                    .padding(SMIDimens.Padding.dp2)
                    .clip(CircleShape)
                    .size(dotSize)
                    .background(dotColor)
                    .clickable {
                        // Uses the scope passed in from CarouselEntry, so the animation runs in
                        // that composition's scope.
                        coroutineScope.launch {
                            pagerState.animateScrollToPage(iteration)
                        }
                    }
                    .semantics {
                        contentDescription = dotDescription
                    },
            )
        }
    }
}

@Composable
private fun CarouselCardItem(
    cornerRadius: Dp,
    modifier: Modifier,
    asset: FileAsset.ImageAsset?,
    interactions: TitleItemWithInteractions,
    onSelection: (TypedOptionItem.TitleOptionItem) -> Unit,
    message: Message?,
) {
    // Works out selection per card in the same way as CarouselEntry, again taking only the first
    // selected option.
    val selectionsFormat = (message?.content as? ChoicesResponseSelectionsFormat)
    val optionId = selectionsFormat?.selectedOptions?.firstOrNull()?.optionId
    // A card counts as selected when any of its interaction items has the selected option id.
    val isSelected = interactions.interactionItems.any { it.optionId == optionId }
    val borderColor = if (isSelected) MaterialTheme.branding.carousel.carouselSelectedHighlight else Color.Transparent
    // Unselected cards get a transparent border with zero width, so only the selected card shows a
    // highlight stroke.
    val strokeWidth = if (isSelected) SMIDimens.Stroke.dp3 else SMIDimens.zero
    // The fixed 240 by 350 dp card sits in the 256dp-wide column. Because padding comes before
    // border, the border is drawn inside the 8dp inset.
    ElevatedCard(
        modifier = Modifier
            .width(SMIDimens.Size.dp240)
            .height(SMIDimens.Size.dp350)
            .padding(SMIDimens.Padding.dp8)
            .border(
                width = strokeWidth,
                color = borderColor,
                shape = RoundedCornerShape(cornerRadius),
            ),
        shape = RoundedCornerShape(cornerRadius),
        colors = CardDefaults.cardColors(containerColor = MaterialTheme.branding.carousel.carouselBackground),
        elevation = CardDefaults.cardElevation(defaultElevation = SMIDimens.Elevation.default),
    ) {
        // The image comes before the text column, so the image occupies the top 60% and the text
        // fills the rest.
        CarouselImage(modifier = modifier, asset = asset, isSelected = isSelected)
        CarouselTextColumn(
            interactions = interactions,
            modifier = modifier,
            onSelection = onSelection,
            message = message,
        )
    }
}
