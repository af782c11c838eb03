/*
 * Shows journeys in a RecyclerView through one view-binding delegate that fills each row with the
 * destination image, date, time, route, optional stopovers and accessibility text. The adapter
 * diffs submitted lists on a background thread with TripDiffCallback, and it takes each row's
 * stable id from the hash of the flight key. A click on a row passes the bound item's flight key
 * to the callback given to the constructor.
 */
package com.obdario.ui.myjourneys.widgets

import androidx.compose.runtime.internal.StabilityInferred
import com.obdario.ui.myjourneys.model.JourneyUiModel
import com.hannesdorfmann.adapterdelegates4.AsyncListDifferDelegationAdapter
import android.view.View
import coil.transform.RoundedCornersTransformation
import com.obdario.R
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.databinding.ViewUpcomingJourneyBinding
import com.obdario.ktx.ui.display.dpToPx
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.obdarioImageRequestBuilder
import com.hannesdorfmann.adapterdelegates4.AdapterDelegate
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.hannesdorfmann.adapterdelegates4.dsl.adapterDelegateViewBinding

@StabilityInferred(parameters = 0)
class UpcomingJourneysAdapter(
    onJourneyClicked: (OrderFlightKey) -> Unit,
) : AsyncListDifferDelegationAdapter<JourneyUiModel>(TripDiffCallback()) {
    init {
        // Stable ids let RecyclerView keep each journey tied to its view and animation across list
        // updates, and they must be switched on before any observer is registered.
        setHasStableIds(true)
        delegatesManager.addDelegate(getUpcomingJourneyDelegate(onJourneyClicked))
    }

    override fun getItemId(position: Int): Long {
        // Widens the flight key's hashCode to Long, so equal keys give the same id wherever the
        // item moves in the list.
        return items[position].flightKey.hashCode().toLong()
    }
}

internal fun getUpcomingJourneyDelegate(
    onJourneyClicked: (OrderFlightKey) -> Unit
): AdapterDelegate<List<JourneyUiModel>> = adapterDelegateViewBinding<JourneyUiModel, JourneyUiModel, ViewUpcomingJourneyBinding>(
    viewBinding = { inflater, parent -> ViewUpcomingJourneyBinding.inflate(inflater, parent, false) }
) {
    // Computed once for each created view holder and then reused as the requested image size in
    // every bind.
    val imageSize = 64.dpToPx().toInt()
    // Set once when the holder is created, but item is read at click time, so the callback gets
    // the journey that is bound at that moment.
    binding.root.setDebounceClickListener {
        onJourneyClicked(item.flightKey)
    }
    bind {
        // The same world drawable serves as both placeholder and error image, and the image is
        // loaded as an imageSize square with corners rounded by 6 dp.
        NetworkImageResource(item.destinationImageUrl) {
            obdarioImageRequestBuilder()
            placeholder(R.drawable.placeholder_world)
            error(R.drawable.placeholder_world)
            size(imageSize, imageSize)
            transformations(RoundedCornersTransformation(6.dpToPx()))
        }.loadTo(binding.destinationImage)
        binding.departureDate.text = item.departureDate
        binding.departureTime.text =
            item.departureTime

        binding.departureArrivalCities.text =
            context.getString(R.string.x_dash_y, item.departureCityName, item.arrivalCityName)

        // Shows the stopovers view only when the item has stopovers and hides it otherwise.
        binding.stopovers.visibility = View.GONE
        // Resetting to GONE first matters because holders are recycled, and a row that showed
        // stopovers would otherwise keep them for a journey that has none.
        item.stopovers?.let {
            binding.stopovers.visibility = View.VISIBLE
            binding.stopovers.text = it.getMessage(context)
        }
        // Rebuilt on every bind so that screen readers announce the route, date and time of the
        // journey now shown.
        binding.root.contentDescription = contentDescription()
        // Alpha is set in both branches, so a recycled row that showed a past journey returns to
        // full opacity.
        binding.rootLayout.alpha = if (item.isInPast) 0.5f else 1.0f // gray out past journeys
    }
}

/**
 * Joins the route text, a comma, the date and the time, so cities A and B with date D and time T
 * give the x_dash_y text for A and B followed by ", D T".
 */
private fun AdapterDelegateViewBindingViewHolder<JourneyUiModel, ViewUpcomingJourneyBinding>.contentDescription(): String =
    StringBuilder()
        .append(context.getString(R.string.x_dash_y, item.departureCityName, item.arrivalCityName))
        .append(", ")
        .append(item.departureDate)
        .append(" ")
        .append(item.departureTime)
        .toString()
