/*
 * Immutable code, continuation token and version timestamp, mapped by Gson through the serialized
 * names and passed between Android components as a Parcelable. The parcel holds only the three
 * strings in a fixed order, so writeToParcel and CREATOR must stay in step.
 */
package com.obdario.model.profile

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class PartStatus(@SerializedName("code") val code: String,
                      @SerializedName("continuationToken") val continuationToken: String,
                      @SerializedName("versionTimestamp") val versionTimestamp: String) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        out.writeString(continuationToken)
        out.writeString(versionTimestamp)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PartStatus> = object : Parcelable.Creator<PartStatus> {
            override fun createFromParcel(`in`: Parcel): PartStatus {
                // Reads the strings back in the order they were written; a null string from the
                // parcel makes the !! throw, because every field is non-null.
                return PartStatus(`in`.readString()!!,
                        `in`.readString()!!,
                        `in`.readString()!!)
            }

            override fun newArray(size: Int): Array<PartStatus?> {
                return arrayOfNulls(size)
            }
        }
    }
}
