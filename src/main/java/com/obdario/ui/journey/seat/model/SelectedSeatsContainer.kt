/*
 * Wraps the chosen seat selections in a parcelable object that can be passed on as items for
 * checkout.
 */
package com.obdario.ui.journey.seat.model

import android.os.Parcelable
import com.obdario.ui.journey.checkout.ItemsForCheckout
import kotlinx.parcelize.Parcelize

@Parcelize
data class SelectedSeatsContainer(val seats: List<SeatSelection>): ItemsForCheckout, Parcelable
