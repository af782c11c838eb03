/*
 * Parcelable holder for a baggage piece count, written and read as a single int. Its default of -1
 * survives the round trip unchanged.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class BaggageAllowance(
    var pieces: Int = -1
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(pieces)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<BaggageAllowance> = object : Parcelable.Creator<BaggageAllowance> {

            override fun createFromParcel(parcel: Parcel): BaggageAllowance {
                // Reads back the single int that writeToParcel writes, so both sides must change
                // together.
                return BaggageAllowance(
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<BaggageAllowance?> {
                return arrayOfNulls(size)
            }
        }
    }
}
