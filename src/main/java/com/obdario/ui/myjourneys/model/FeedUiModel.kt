/*
 * Wraps a CMS feed section as a My Journeys list item and places it relative to the
 * upcoming-journeys item. The position is computed from the current list and written to
 * orderOnScreen as a side effect. viewId is the feed type's name, so feeds of the same type share
 * an id. Content equality compares type and content.
 */
package com.obdario.ui.myjourneys.model

import com.obdario.data.cms.myjourneys_feed.model.FeedSection
import com.obdario.data.cms.myjourneys_feed.model.FeedSectionContent
import com.obdario.data.cms.myjourneys_feed.model.FeedType

data class FeedUiModel(
    val title: String,
    private val type: FeedType,
    val content: List<FeedSectionContent?>
) : MyJourneysUiModel() {
    companion object {
        fun from(feed: FeedSection) = FeedUiModel(
            title = feed.title,
            type = feed.type,
            content = feed.content
        )
    }

    override val viewId: String = type.name

    /**
     * With a list of size 5 whose upcoming item at index 1 has trips, GOOD_TO_KNOW gets 2 and
     * TRAVEL_NEXT gets 4. Without trips they swap to 4 and 2. With no upcoming item the index is
     * -1, so TRAVEL_NEXT gets 0.
     */
    override fun updateOrderOnScreen(currentList: List<MyJourneysUiModel>) =
        currentList.indexOfFirst { it is UpcomingJourneysUiModel }
            .let { upcomingJourneysIndex ->
                (currentList.getOrNull(upcomingJourneysIndex)
                    ?.run { this is UpcomingJourneysUiModel && this.hasNoTrips().not() } ?: false)
                    .let { userHasUpcomingJourneys ->
                        when (type) {
                            FeedType.GOOD_TO_KNOW ->
                                if (userHasUpcomingJourneys) upcomingJourneysIndex + 1 else currentList.size - 1
                            FeedType.TRAVEL_NEXT ->
                                if (userHasUpcomingJourneys) currentList.size - 1 else upcomingJourneysIndex + 1
                            FeedType.UNKNOWN ->
                                currentList.size - 1 // Send to the end since we don't know the placement
                        }.let { orderOnScreen -> this@FeedUiModel.orderOnScreen = orderOnScreen }
                    }
            }

    override fun isContentTheSame(newItem: MyJourneysUiModel) =
        newItem is FeedUiModel && newItem.type == type && newItem.content == content
}
