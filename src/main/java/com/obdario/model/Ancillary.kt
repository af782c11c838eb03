/*
 * Parcelable record of a passenger number and an ancillary type, written to and read from a Parcel
 * by hand.
 */
package com.obdario.model

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@SuppressLint("ParcelCreator")
@Keep
data class Ancillary(var passengerNum: String? = null, var type: String? = null) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(passengerNum)
        writeString(type)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<Ancillary> {
            override fun createFromParcel(source: Parcel) = with(source) {
                // Reads the fields in the order writeToParcel wrote them; changing the order on
                // one side only would swap the two values.
                Ancillary(readString(), readString())
            }

            override fun newArray(size: Int) = arrayOfNulls<Ancillary>(size)
        }
        /**
         * One known type value, compared against the type field.
         */
        val BUSINESS_UPGRADE = "BUSINESS_UPGRADE"
    }
}
