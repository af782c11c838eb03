/*
 * Wraps the bookings array that Gson parses from JSON. It parcels the array as a count followed by
 * each ShortBooking's fields inline, and createFromParcel reads them back in the same order.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
data class ShortBookingList(@SerializedName("bookings") var bookings: List<ShortBooking>): Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ShortBookingList> {
            override fun createFromParcel(parcel: Parcel): ShortBookingList {
                // The count tells how many inline ShortBooking records follow; an empty list
                // writes 0 and reads back as an empty list.
                val size = parcel.readInt()
                return ShortBookingList(ArrayList<ShortBooking>(size).also {
                    for (i in 0 until size) {
                        it.add(ShortBooking.CREATOR.createFromParcel(parcel))
                    }
                })
            }

            override fun newArray(size: Int): Array<ShortBookingList?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(bookings.size)
        // No per-item flag or class name is written, so the reader must know every element is a
        // ShortBooking.
        bookings.forEach {
            it.writeToParcel(out, flags)
        }
    }
}
