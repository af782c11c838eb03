/*
 * Holds a booking locator, last name and optional date strings, mapped by Gson from JSON keys and
 * passed between components through a Parcel.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
data class ShortBooking(
    @SerializedName("dates") val dates: List<String>?,
    @SerializedName("lastName") val lastName: String,
    @SerializedName("recLoc") val recLoc: String
) : Parcelable {

    /**
     * Uses plain string ordering, so "10" sorts before "9". Returns null when dates is null or
     * empty.
     */
    fun earliestDate() = dates?.minOrNull()

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortBooking> {
            override fun createFromParcel(parcel: Parcel): ShortBooking {
                return ShortBooking(parcel.createStringArrayList(), parcel.readString()!!,
                    parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<ShortBooking?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // A null list is written as a marker that createStringArrayList reads back as null, so
        // absent dates survive the round trip.
        out.writeStringList(dates)
        out.writeString(lastName)
        out.writeString(recLoc)
    }
}
