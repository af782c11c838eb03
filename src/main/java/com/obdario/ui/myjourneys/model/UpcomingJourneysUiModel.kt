/*
 * Models the upcoming-journeys section. create flattens each order's bounds into journeys sorted
 * by departure, or returns a no-trips state, and loading gives a placeholder. From four journeys
 * up the list can collapse to its first four, and the expand state and hidden count feed both
 * rendering and change detection.
 */
package com.obdario.ui.myjourneys.model

import com.obdario.data.orderpreview.model.OrderPreview

data class UpcomingJourneysUiModel(
    private val journeys: List<JourneyUiModel>?, // null when loading or when there are no trips
    val isExpanded: Boolean,
    val isLoading: Boolean,
) : MyJourneysUiModel() {
    override fun updateOrderOnScreen(currentList: List<MyJourneysUiModel>) {
        // This section is pinned to position 0, whatever the current list holds.
        orderOnScreen = 0
    }

    override fun isContentTheSame(newItem: MyJourneysUiModel): Boolean {
        // The cast throws ClassCastException when newItem is any other subclass.
        newItem as UpcomingJourneysUiModel
        return isExpanded == newItem.isExpanded
                && isLoading == newItem.isLoading
                && journeys.isTheSame(newItem.journeys)
                && collapsedTripsAmount == newItem.collapsedTripsAmount
    }

    fun hasNoTrips(): Boolean = journeys.isNullOrEmpty()

    /**
     * True from four journeys up, including exactly four, where nothing is hidden.
     */
    fun shouldShowExpandButton(): Boolean = (journeys?.size ?: 0) >= COLLAPSED_TRIPS_AMOUNT

    /**
     * Counts journeys beyond the first four, e.g. 7 journeys give 3. A null list gives 0, and 2
     * journeys give -2.
     */
    val collapsedTripsAmount: Int
        get() = (journeys?.size ?: COLLAPSED_TRIPS_AMOUNT) - COLLAPSED_TRIPS_AMOUNT

    fun getJourneysToShow(): List<JourneyUiModel> = when {
        hasNoTrips() -> emptyList()
        // The !! is reached only when hasNoTrips is false, so journeys is non-null here.
        shouldShowExpandButton() && !isExpanded -> journeys!!.take(COLLAPSED_TRIPS_AMOUNT)
        else -> journeys!!
    }

    override val viewId = "UpcomingTrips"

    companion object {
        // Number of journeys shown while the list is collapsed
        private const val COLLAPSED_TRIPS_AMOUNT = 4

        private fun noTrips() = UpcomingJourneysUiModel(null, isExpanded = false, isLoading = false)

        fun loading(): UpcomingJourneysUiModel =
            UpcomingJourneysUiModel(null, isExpanded = false, isLoading = true)

        fun create(orderPreviews: List<OrderPreview>): UpcomingJourneysUiModel {
            val journeys = orderPreviews
                .flatMap { orderPreview ->
                    orderPreview.bounds.map { bound ->
                        JourneyUiModel.from(bound, orderPreview.id)
                    }
                }
                .sortedBy { it.departureDateTime }
                .ifEmpty { return noTrips() }

            return UpcomingJourneysUiModel(journeys, isExpanded = false, isLoading = false)
        }
    }
}

/**
 * Compares as sets, so order and duplicates are ignored: [a, b] equals [b, a, a]. Two nulls match,
 * but null against any list, even an empty one, does not.
 */
fun List<JourneyUiModel>?.isTheSame(otherList: List<JourneyUiModel>?): Boolean {
    this ?: return otherList == null
    if (otherList == null) {
        return false
    }

    return this.toSet() == otherList.toSet()
}
