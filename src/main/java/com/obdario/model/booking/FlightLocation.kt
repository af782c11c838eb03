/*
 * Holds a flight endpoint whose JSON fields may all be absent. It adds two derived views: whether
 * airport equals "HEL", and a display label for the terminal.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

import org.joda.time.DateTime

/**
 * Every property defaults to null, so Gson or callers may omit any of them.
 */
@Keep
@Parcelize
@SuppressLint("ParcelCreator")
data class FlightLocation(
    @SerializedName("airport")
    val airport: String? = null,
    @SerializedName("airportName")
    val airportName: String? = null,
    @SerializedName("date")
    val date: String? = null,
    @SerializedName("estimatedDateTime")
    val estimatedDateTime: DateTime? = null,
    @SerializedName("municipality")
    val municipality: String? = null,
    @SerializedName("scheduledDateTime")
    val scheduledDateTime: DateTime? = null,
    @SerializedName("terminal")
    val terminal: String? = null
) : Parcelable {
    val isHelsinkiAirport: Boolean
        get() {
            // An exact, case-sensitive match, so a null airport or "hel" gives false.
            return airport == "HEL"
        }

    val terminalWithT: String
        get() {
            if (terminal != null) {
                // Terminal "2" becomes "T2", and an empty terminal gives just "T".
                return "T$terminal"
            }
            // A null terminal shows "N/A".
            return "N/A"
        }
}
