/*
 * Models a menu food item taken from JSON: allergens, ids, HTML and plain text fields, price and
 * points descriptions, and a list of Media. It is flattened into a Parcel field by field, and
 * CREATOR rebuilds it by reading in exactly that order. The nullable Int and the nullable Media
 * list are each preceded by a 0/1 presence flag, while strings and the string list rely on
 * Parcel's own null handling. Media entries are written inline through Media.writeToParcel, so the
 * Media layout is part of this layout.
 */
package com.obdario.model.cms

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@SuppressLint("ParcelCreator")
@Keep
data class MenuFood(@SerializedName("allergens") val allergens: List<String>?,
                    @SerializedName("contentId") val contentId: Int?,
                    @SerializedName("htmlDescription") val htmlDescription: String?,
                    @SerializedName("htmlTitle") val htmlTitle: String?,
                    @SerializedName("detailText") val detailText: String?,
                    @SerializedName("ingredients") val ingredients: String?,
                    @SerializedName("nutrition") val nutrition: String?,
                    @SerializedName("media") val media: List<Media>?,
                    @SerializedName("priceDescription") val priceDescription: String?,
                    @SerializedName("pointsDescription") val pointsDescription: String?,
                    @SerializedName("teaserText") val teaserText: String?,
                    @SerializedName("teaserTitle") val teaserTitle: String?,
                    @SerializedName("title") val title: String?) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // writeStringList accepts null and createStringArrayList turns it back into null, so no
        // flag is needed here.
        out.writeStringList(allergens)
        // A 0 means null and a 1 is followed by the value; createFromParcel checks the same flag
        // before reading the Int.
        if (contentId == null) out.writeInt(0)   else {
            out.writeInt(1)
            out.writeInt(contentId)
        }
        out.writeString(htmlDescription)
        out.writeString(htmlTitle)
        out.writeString(detailText)
        out.writeString(ingredients)
        out.writeString(nutrition)
        // Each Media is written without its own flag or length, so the reader relies on the size
        // and on Media's layout to know where the next field starts.
        if (media == null) out.writeInt(0)   else {
        out.writeInt(1)
        out.writeInt(media.size)
        for (item in media) {
            item.writeToParcel(out, flags)
        }
        }
        out.writeString(priceDescription)
        out.writeString(pointsDescription)
        out.writeString(teaserText)
        out.writeString(teaserTitle)
        out.writeString(title)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MenuFood> = object : Parcelable.Creator<MenuFood> {
            override fun createFromParcel(`in`: Parcel): MenuFood {
                // Each read must match the write at the same position. Adding, removing or
                // reordering a field means changing both methods the same way, or every later read
                // picks up the wrong data.
                val b_allergens = `in`.createStringArrayList()
                val b_contentId = if (`in`.readInt() == 0) null else {
                    `in`.readInt()
                }
                val b_htmlDescription = `in`.readString()
                val b_htmlTitle = `in`.readString()
                val b_detailText = `in`.readString()
                val b_ingredients = `in`.readString()
                val b_nutrition = `in`.readString()
                // Example: one media item is read as flag 1, size 1, then that item's fields. A
                // flag of 0 gives null, and a size of 0 gives an empty list.
                val b_media = if (`in`.readInt() == 0) null else {
                var size_media = `in`.readInt()
                val tmp_media = ArrayList<Media>(0)
                while (size_media > 0) {
                    tmp_media.add(Media.CREATOR.createFromParcel(`in`))
                    size_media--
                }
                tmp_media
                }
                val b_priceDescription = `in`.readString()
                val b_pointsDescription = `in`.readString()
                val b_teaserText = `in`.readString()
                val b_teaserTitle = `in`.readString()
                val b_title = `in`.readString()
                // Arguments follow the constructor's declaration order, not the names of the local
                // values.
                return MenuFood(b_allergens, b_contentId, b_htmlDescription, b_htmlTitle, b_detailText, b_ingredients, b_nutrition, b_media, b_priceDescription, b_pointsDescription, b_teaserText, b_teaserTitle, b_title)
            }

            override fun newArray(size: Int): Array<MenuFood?> {
                return arrayOfNulls(size)
            }
        }
    }
}
