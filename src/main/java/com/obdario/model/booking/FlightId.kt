/*
 * Identifies a flight by its marketing airline number and scheduled local date, and can be passed
 * as a Parcelable.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.pushnotification.FlightNumber

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class FlightId(
    @JvmField val marketingAirline: FlightNumber,
    @JvmField val scheduledLocalDate: String
) : Parcelable {
    /**
     * Two FlightIds are equal when both fields match, using FlightNumber's own equals. hashCode
     * stays the data-class one over the same two fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FlightId) return false
        return marketingAirline == other.marketingAirline && scheduledLocalDate == other.scheduledLocalDate
    }
}
