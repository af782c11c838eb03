/*
 * Carries a journey id and its booking summary, both nullable, and is the form each flight keeps
 * of its journey. Equality and hash cover both fields, with a null field hashing as 0.
 */
package com.obdario.model.booking

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class JourneySummary(var journeyId: String?, var booking: BookingSummary?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is JourneySummary) return false

        if (journeyId != other.journeyId) return false
        if (booking != other.booking) return false

        return true
    }

    override fun hashCode(): Int {
        var result = journeyId?.hashCode() ?: 0
        result = 31 * result + (booking?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Layout: the id string, then 1 or 0 for booking presence, then the booking when present.
        out.writeString(journeyId)
        if (booking == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            booking!!.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<JourneySummary> = object : Parcelable.Creator<JourneySummary> {
            override fun createFromParcel(input: Parcel): JourneySummary {
                // Kotlin evaluates arguments left to right, so the id string is read before the
                // presence flag, matching writeToParcel.
                return JourneySummary(
                        input.readString(),
                        if (input.readInt() == 0) null else BookingSummary.CREATOR.createFromParcel(input)
                )
            }

            override fun newArray(size: Int): Array<JourneySummary?> {
                return arrayOfNulls(size)
            }
        }
    }
}
