/*
 * Holds a parsed JSON response made of a list of OnboardMenu entries and a hit count, and carries
 * it between Android components as a Parcelable. The nested Deserializer lets Fuel turn a response
 * body into this class with Gson. writeToParcel and CREATOR.createFromParcel must write and read
 * fields in the same order, with a 0/1 presence flag before each nullable field.
 */
package com.obdario.model.cms

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

@Keep
data class CmsData(@SerializedName("hits") val hits: List<OnboardMenu>?,
                   @SerializedName("numHits") val numHits: Int?) : Parcelable {
    class Deserializer : ResponseDeserializable<CmsData> {
        override fun deserialize(content: String): CmsData? {
            // Gson maps keys by their SerializedName, so a key missing from the JSON leaves its
            // field null; malformed JSON makes Gson throw instead of returning null.
            return Gson().fromJson(content, CmsData::class.java)
        }
    }

    /**
     * Callers get an empty list instead of null when the response had no "hits".
     */
    fun getOnBoardMenuList(): List<OnboardMenu> {
        return try {
            hits ?: listOf()
        } catch (ex: Exception) {
            listOf()
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Layout is a flag, then the size, then each entry's own parcel data, e.g. two hits give
        // 1, 2, entry, entry; null gives just 0.
        if (hits == null) out.writeInt(0)   else {
            out.writeInt(1)
            out.writeInt(hits.size)
            for (item in hits) {
                item.writeToParcel(out, flags)
            }
        }
        if (numHits == null) out.writeInt(0)   else {
            out.writeInt(1)
            out.writeInt(numHits)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CmsData> = object : Parcelable.Creator<CmsData> {
            override fun createFromParcel(`in`: Parcel): CmsData {
                val b_hits: List<OnboardMenu>? = if (`in`.readInt() == 0) null else {
                var size_hits = `in`.readInt()
                val tmp_hits = ArrayList<OnboardMenu>(0)
                // A size of zero gives an empty list, which is distinct from the null that a
                // leading 0 flag produces.
                while (size_hits > 0) {
                    tmp_hits.add(OnboardMenu.CREATOR.createFromParcel(`in`))
                    size_hits--
                }
                tmp_hits
                }
                val b_numHits = if (`in`.readInt() == 0) null else {
                    `in`.readInt()
                }
                return CmsData(b_hits, b_numHits)
            }

            override fun newArray(size: Int): Array<CmsData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
