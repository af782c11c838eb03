/*
 * Builds the list state for upcoming bounds from order previews, including loading and empty
 * states, and gives it value equality over all five properties. create maps every preview to a
 * row, shows only the first four unless the list is expanded, and records how many rows stay
 * hidden. loading and the private noTrips both give an empty list and differ only in isLoading.
 */
package com.obdario.ui.mytrips.model

import com.obdario.domain.order.model.BoundListItem
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList

/**
 * showMoreCount and isLoading are private, yet they still take part in equals, hashCode and
 * toString.
 */
class UpcomingBoundsUiModel(
    val bounds: ImmutableList<BoundRowUiModel> = persistentListOf(),
    private val showMoreCount: Int?,
    private val isLoading: Boolean,
    val scrollToFirstOnClick: Boolean = false,
    val isShowExpandText: Boolean? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpcomingBoundsUiModel) {
            return false
        }

        if (this.bounds != other.bounds) return false
        if (this.showMoreCount != other.showMoreCount) return false
        if (this.isLoading != other.isLoading) return false
        if (this.scrollToFirstOnClick != other.scrollToFirstOnClick) return false
        if (this.isShowExpandText != other.isShowExpandText) return false

        return true
    }

    override fun hashCode(): Int {
        var result = this.bounds.hashCode()
        result = 31 * result + (this.showMoreCount?.hashCode() ?: 0)
        result = 31 * result + this.isLoading.hashCode()
        result = 31 * result + this.scrollToFirstOnClick.hashCode()
        result = 31 * result + (this.isShowExpandText?.hashCode() ?: 0)

        return result
    }

    override fun toString(): String = "UpcomingBoundsUiModel(" +
            "bounds=$bounds, " +
            "showMoreCount=$showMoreCount, " +
            "isLoading=$isLoading, " +
            "scrollToFirstOnClick=$scrollToFirstOnClick, " +
            "isShowExpandText=$isShowExpandText" +
            ")"

    companion object {
        private fun noTrips() = UpcomingBoundsUiModel(
            bounds = persistentListOf(),
            showMoreCount = null,
            isLoading = false,
        )

        fun loading() = UpcomingBoundsUiModel(
            bounds = persistentListOf(),
            showMoreCount = null,
            isLoading = true,
        )

        fun create(
            orderPreviews: List<BoundListItem>,
            isExpanded: Boolean,
        ): UpcomingBoundsUiModel {
            val mappedBounds = orderPreviews.map { BoundRowUiModel.from(it, true) }
            // A collapsed list shows the first four rows; an expanded one shows all of them.
            val visibleBounds = if (isExpanded) mappedBounds else mappedBounds.take(4)

            // Six previews collapsed give 6 - 4 = 2 hidden rows, so showMoreCount is 2; an
            // expanded list, or one with four or fewer rows, gives 0, which is stored as null.
            val showMoreCount = (mappedBounds.size - visibleBounds.size).takeIf { it > 0 }

            // An empty preview list ignores isExpanded and returns the no-trips state, with
            // scrollToFirstOnClick false.
            return if (mappedBounds.isEmpty()) {
                this.noTrips()
            } else {
                // isShowExpandText is null when there are four or fewer rows, so no expand toggle
                // applies; with more rows it mirrors isExpanded, so six rows collapsed give false.
                UpcomingBoundsUiModel(
                    bounds = visibleBounds.toImmutableList(),
                    showMoreCount = showMoreCount,
                    isLoading = false,
                    scrollToFirstOnClick = isExpanded,
                    isShowExpandText = isExpanded.takeIf { mappedBounds.size > 4 }
                )
            }
        }
    }
}
