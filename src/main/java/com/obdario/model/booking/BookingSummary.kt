/*
 * Describes a booking with a numeric id, its record locator, the locator-and-surname pair, an
 * optional email, an optional single-passenger flag and an optional passenger list, and sends it
 * through a Parcel. A Parcel stores no field names, so CREATOR must read each field in exactly the
 * order writeToParcel wrote it.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class BookingSummary(
    var id: Long,
    override var typedRecloc: RecLoc,
    override var reclocLastnamePair: ReclocLastnamePair,
    var email: String?,
    var isSinglePax: Boolean?,
    var passengers: List<Passenger>?
) : BookingSummaryInterface, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        typedRecloc.writeToParcel(out, flags)
        reclocLastnamePair.writeToParcel(out, flags)
        out.writeString(email)
        // A nullable Boolean takes up to two ints: a presence marker, then 1 or 0. Null is written
        // as a single 0, and true is written as 1, 1.
        if (isSinglePax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSinglePax!!) 1 else 0)
        }
        // The list is written as a presence marker, then its size, then each passenger. An empty
        // list writes 1, 0 and no items, so it reads back as an empty list rather than null.
        if (passengers == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(passengers!!.size)
            for (passenger in passengers!!) {
                passenger.writeToParcel(out, flags)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingSummary> =
            object : Parcelable.Creator<BookingSummary> {
                override fun createFromParcel(`in`: Parcel): BookingSummary =
                    BookingSummary(
                        `in`.readLong(),
                        RecLoc.CREATOR.createFromParcel(`in`),
                        ReclocLastnamePair.CREATOR.createFromParcel(`in`),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt() != 0,
                        if (`in`.readInt() == 0) {
                            null
                        } else {
                            val n = `in`.readInt()
                            ArrayList<Passenger>(n).apply {
                                for (i in 0 until n) add(Passenger.CREATOR.createFromParcel(`in`))
                            }
                        }
                    )

                override fun newArray(size: Int): Array<BookingSummary?> =
                    arrayOfNulls(size)
            }
    }
}
