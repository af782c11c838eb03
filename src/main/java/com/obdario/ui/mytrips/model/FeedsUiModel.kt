/*
 * Converts CMS feed sections into immutable UI models for the trips screen and supplies the sort
 * key that places each section according to whether the user has trips. Each content item gets its
 * HTML stripped, its text turned into an AnnotatedString, and its feed action mapped when one is
 * present.
 */
package com.obdario.ui.mytrips.model

import androidx.compose.runtime.Immutable
import androidx.compose.ui.text.AnnotatedString
import com.obdario.data.cms.myjourneys_feed.model.FeedSection
import com.obdario.data.cms.myjourneys_feed.model.FeedType
import com.obdario.ktx.ui.kotlin.removePredefinedHtmlTags
import com.obdario.ktx.ui.resources.toAnnotatedString
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

data class FeedsUiModel(
    val rowKey: String,
    val title: String,
    private val type: FeedType,
    val content: ImmutableList<FeedSectionContentUiModel>,
) {
    @Immutable
    data class FeedSectionContentUiModel(
        val title: String,
        private val type: FeedType,
        val text: AnnotatedString,
        val imageUrl: String?,
        val action: MyTripsAction?,
    )

    /**
     * Sort key used by MyTripsViewModel. With trips, GOOD_TO_KNOW gets 0 and TRAVEL_NEXT gets 1;
     * without trips the two swap. UNKNOWN always gets 1.
     */
    fun updateOrderOnScreen(hasTrips: Boolean) = when (type) {
        FeedType.GOOD_TO_KNOW -> if (hasTrips) 0 else 1
        FeedType.TRAVEL_NEXT -> if (hasTrips) 1 else 0
        FeedType.UNKNOWN -> 1
    }

    companion object {
        /**
         * The key is the title followed by the content titles, sorted and joined with a comma and
         * space, so reordered content gives the same key. For example, title Tips with items b and
         * a gives feed_section_Tipsa, b.
         */
        fun from(feed: FeedSection): FeedsUiModel = FeedsUiModel(
            rowKey = "feed_section_${feed.title + feed.content.map { it.title }.sorted()
            .joinToString()}",
            title = feed.title,
            type = feed.type,
            content =
                feed.content.map {
                    FeedSectionContentUiModel(
                        title = it.title,
                        type = it.type,
                        text = it.text.removePredefinedHtmlTags().toAnnotatedString(),
                        imageUrl = it.imageUrl,
                        action = it.action?.let { feedContentAction ->
                            MyTripsAction.FeedContentAction(
                                feedContentAction.text,
                                feedContentAction.url
                            )
                        },
                    )
                }.toImmutableList()
        )
    }
}
