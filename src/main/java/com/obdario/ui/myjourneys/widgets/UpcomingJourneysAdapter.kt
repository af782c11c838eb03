package com.obdario.ui.myjourneys.widgets

import androidx.compose.runtime.internal.StabilityInferred
import com.obdario.ui.myjourneys.model.JourneyUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter

@StabilityInferred
class UpcomingJourneysAdapter(
    onJourneyClicked: (journey: JourneyUiModel) -> Unit,
) : AsyncListDifferDelegationAdapter<JourneyUiModel>(TripDiffCallback()) {
    init {
        setHasStableIds(true)
        delegatesManager.addDelegate(getUpcomingJourneyDelegate(onJourneyClicked))
    }

    /**
     * Stable ids come from flightKey's hash, so two journeys with equal flightKey share an id;
     * hash collisions are possible too.
     */
    override fun getItemId(position: Int): Long {
        return items[position].flightKey.hashCode().toLong()
    }
}
