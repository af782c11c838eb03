/*
 * Holds a booking id and the passenger currently chosen in it, and sends the pair through a
 * Parcel. The id string is written first, then the passenger's own parcel data, and CREATOR reads
 * them back in that same order.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.model.PassengerId

@Keep
@SuppressLint("ParcelCreator")
data class BookingLocal(
    val id: String,
    var currentPassenger: PassengerId
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        currentPassenger.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingLocal> =
            object : Parcelable.Creator<BookingLocal> {
                override fun createFromParcel(`in`: Parcel): BookingLocal =
                    BookingLocal(`in`.readString() as String, PassengerId.CREATOR.createFromParcel(`in`))

                override fun newArray(size: Int): Array<BookingLocal?> =
                    arrayOfNulls(size)
            }
    }
}
