/*
 * Flattens one passenger's frequent-flyer number, names, initials, infant flag and booking summary
 * into a Parcel and rebuilds it. A Parcel stores no field names, so writeToParcel and
 * CREATOR.createFromParcel must handle the seven fields in the same order, and any change must be
 * made to both.
 */
package com.obdario.model.booking

import kotlinx.parcelize.parcelableCreator
import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.model.FfNumber
import com.obdario.model.FfNumberOrNames

@Keep
@SuppressLint("ParcelCreator")
data class PassengerSummary(
    val ffNumber: FfNumber?,
    val firstName: String?,
    val lastName: String?,
    val ffnumberOrNames: FfNumberOrNames?,
    val nameInitials: String,
    val isInfant: Boolean,
    val booking: BookingSummaryWithoutPassenger?
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PassengerSummary> {
            override fun createFromParcel(parcel: Parcel): PassengerSummary {
                // Arguments are read in write order. Each of the two nullable parcelables reads
                // its presence int first: 0 yields null and reads nothing more, while 1 is
                // followed by the body read in place.
                return PassengerSummary(
                    if (parcel.readInt() == 0) null else parcelableCreator<FfNumber>().createFromParcel(parcel),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readParcelable(PassengerSummary::class.java.classLoader),
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    if (parcel.readInt() == 0) null else BookingSummaryWithoutPassenger.CREATOR.createFromParcel(parcel)
                )
            }

            override fun newArray(size: Int): Array<PassengerSummary?> {
                return arrayOfNulls(size)
            }

        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Nullable parcelables are preceded by a 0/1 presence flag
        if (ffNumber == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // No class name is written, so the reader uses FfNumber's creator directly and must
            // know the concrete type.
            ffNumber.writeToParcel(out, flags)
        }
        out.writeString(firstName)
        out.writeString(lastName)
        // writeParcelable records the class name and handles null itself, so no separate flag is
        // needed; it is read back with readParcelable and this class's loader.
        out.writeParcelable(ffnumberOrNames, flags)
        // The reader relies on this never being null through readString()!!.
        out.writeString(nameInitials)
        out.writeInt(if (isInfant) 1 else 0)
        if (booking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            booking.writeToParcel(out, flags)
        }
    }
}
