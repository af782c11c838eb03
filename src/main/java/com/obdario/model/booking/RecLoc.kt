/*
 * A booking reference wrapper that is written to a Parcel by hand as its single string.
 */
package com.obdario.model.booking

import android.os.Parcel
import android.os.Parcelable
import java.util.Locale

/**
 * A booking reference of the older booking model; [withCleanup] brings it to its uppercase form.
 */
data class RecLoc(val recLoc: String) : Parcelable {

    /**
     * Gives the bare reference instead of the data class form.
     */
    override fun toString() = recLoc

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.writeString(recLoc)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RecLoc> {
            // writeToParcel always writes a non-null string, so the !! holds for parcels that this
            // class produced.
            override fun createFromParcel(parcel: Parcel) = RecLoc(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<RecLoc>(size)
        }

        /** A null reference becomes an empty one. */
        fun withCleanup(recLoc: String?) = RecLoc(recLoc.orEmpty().uppercase(Locale.ROOT))
    }
}
