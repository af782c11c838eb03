/*
 * Describes one media item: a string, optional raw image bytes, a modification time and a URL,
 * read from JSON and passed between components as a Parcelable. equals and hashCode are written by
 * hand because a data class compares ByteArray fields by reference, so two copies with the same
 * bytes would otherwise differ. Parcel layout is data, imageData, a flag plus the long for
 * modificationDate, then url.
 */
package com.obdario.model.cms

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class Media(val data: String?,
                 @SerializedName("imageData") var imageData: ByteArray?,
                 @SerializedName("modificationDate") val modificationDate: Long?,
                 @SerializedName("url") val url: String?) : Parcelable {

    /**
     * Two Media compare equal when every field matches, with imageData compared byte by byte and
     * two null arrays counted as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Media

        if (data != other.data) return false
        if (imageData != null) {
            if (other.imageData == null) return false
            if (!imageData!!.contentEquals(other.imageData!!)) return false
        } else if (other.imageData != null) return false
        if (modificationDate != other.modificationDate) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Uses contentHashCode so equal byte contents hash alike, keeping hashCode consistent with
     * equals; each null field adds 0.
     */
    override fun hashCode(): Int {
        var result = data?.hashCode() ?: 0
        result = 31 * result + (imageData?.contentHashCode() ?: 0)
        result = 31 * result + (modificationDate?.hashCode() ?: 0)
        result = 31 * result + (url?.hashCode() ?: 0)
        return result
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(data)
        // Parcel stores a null array as length -1, and createByteArray turns that back into null.
        out.writeByteArray(imageData)
        if (modificationDate == null) out.writeInt(0)   else {
            out.writeInt(1)
            out.writeLong(modificationDate)
        }
        out.writeString(url)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Media> = object : Parcelable.Creator<Media> {
            override fun createFromParcel(`in`: Parcel): Media {
                // Kotlin evaluates these arguments left to right, which is what keeps the reads in
                // the same order as writeToParcel.
                return Media(`in`.readString(), `in`.createByteArray(), if (`in`.readInt() == 0) null else {
                    `in`.readLong()
                }, `in`.readString())
            }

            override fun newArray(size: Int): Array<Media?> {
                return arrayOfNulls(size)
            }
        }
    }
}
