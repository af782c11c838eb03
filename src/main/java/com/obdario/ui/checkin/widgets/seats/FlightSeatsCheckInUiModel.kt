package com.obdario.ui.checkin.widgets.seats

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.order.model.SegmentId
import kotlinx.parcelize.Parcelize

/**
 * Built by the check-in seat review model; Parcelize lets the
 * model cross fragment or process boundaries as a Parcelable.
 */
@SuppressLint("ParcelCreator")
@Parcelize
@Keep
data class FlightSeatsCheckInUiModel(
    val segmentId: SegmentId,
    val name: String,
    val passengers: List<FlightPassengerSeatDetails>,
    val navigationArgs: SeatMapFragmentNavigationArgs
) : Parcelable
