/*
 * Immutable pair of airline code and flight number that can be passed in a Parcel. Equality and
 * hashing use both fields, and toString joins them, so "LH" and "123" give "LH123".
 */
package com.obdario.pushnotification

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
class FlightNumber(val airlineCode: String, val flightNumber: String) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other?.javaClass != FlightNumber::class.java) return false

        other as FlightNumber

        if (airlineCode != other.airlineCode) return false
        if (flightNumber != other.flightNumber) return false

        return true
    }

    override fun hashCode(): Int {
        var result = airlineCode.hashCode()
        // Combines both field hashes with the usual factor 31, which keeps the hash consistent
        // with equals.
        result = 31 * result + flightNumber.hashCode()
        return result
    }

    override fun toString(): String {
        return airlineCode + flightNumber
    }

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<FlightNumber> = object : Parcelable.Creator<FlightNumber> {
            // Reads the two strings in the same order writeToParcel writes them, and !! throws if
            // either one comes back null.
            override fun createFromParcel(source: Parcel): FlightNumber = FlightNumber(source.readString()!!, source.readString()!!)
            override fun newArray(size: Int): Array<FlightNumber?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(airlineCode)
        writeString(flightNumber)
    }
}
