/*
 * Carries the same booking fields as BookingSummary except the passenger list, and sends them
 * through a Parcel. It uses the same order and encoding as BookingSummary up to and including the
 * single-passenger flag, and writes nothing after that flag. CREATOR reads the fields back in the
 * same order they were written.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
@SuppressLint("ParcelCreator")
data class BookingSummaryWithoutPassenger(
    var id: Long,
    override var typedRecloc: RecLoc,
    override var reclocLastnamePair: ReclocLastnamePair,
    var email: String?,
    var isSinglePax: Boolean?
) : BookingSummaryInterface, Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        typedRecloc.writeToParcel(out, flags)
        reclocLastnamePair.writeToParcel(out, flags)
        out.writeString(email)
        // Null is written as a single 0. A value is written as 1, then 1 for true or 0 for false,
        // which matches the read in CREATOR.
        if (isSinglePax == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(if (isSinglePax!!) 1 else 0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BookingSummaryWithoutPassenger> =
            object : Parcelable.Creator<BookingSummaryWithoutPassenger> {
                override fun createFromParcel(`in`: Parcel): BookingSummaryWithoutPassenger =
                    BookingSummaryWithoutPassenger(
                        `in`.readLong(),
                        RecLoc.CREATOR.createFromParcel(`in`),
                        ReclocLastnamePair.CREATOR.createFromParcel(`in`),
                        `in`.readString(),
                        if (`in`.readInt() == 0) null else `in`.readInt() != 0
                    )

                override fun newArray(size: Int): Array<BookingSummaryWithoutPassenger?> =
                    arrayOfNulls(size)
            }
    }
}
