/*
 * Holds an onboard menu catalog with validity bounds, description text, food items and a list of
 * valid flight strings. Gson builds it from JSON by the SerializedName keys, and Android passes it
 * between components as a Parcelable. writeToParcel and CREATOR.createFromParcel must handle the
 * fields in the same order and format, so changing one needs the matching change in the other.
 */
package com.obdario.model.cms

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
@SuppressLint("ParcelCreator")
data class OnboardMenu(
    val id: Long = 0,
    @SerializedName("catalogValidFrom") val catalogValidFrom: Long?,
    @SerializedName("catalogValidTo") val catalogValidTo: Long?,
    @SerializedName("detailText") val detailText: String?,
    @SerializedName("items") val items: List<MenuFood>?,
    @SerializedName("validFlights") val validFlights: List<String>?
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    // Nullable values are preceded by a presence flag (0 = null, 1 = present)
    override fun writeToParcel(out: Parcel, flags: Int) {
        // id is not nullable, so it has no presence flag and is also the first value read back.
        out.writeLong(id)
        if (catalogValidFrom == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(catalogValidFrom)
        }
        if (catalogValidTo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(catalogValidTo)
        }
        // writeString handles null itself, so detailText needs no flag, and readString gives null
        // back.
        out.writeString(detailText)
        if (items == null) {
            out.writeInt(0)
        } else {
            // Writes the flag, then the count, then each MenuFood in list order. An empty list
            // writes flag 1 and count 0, and reads back as an empty list, not null.
            out.writeInt(1)
            out.writeInt(items.size)
            for (food in items) {
                food.writeToParcel(out, flags)
            }
        }
        // The list carries its own length and null marker, and createStringArrayList reads it as
        // the last value.
        out.writeStringList(validFlights)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardMenu> = object : Parcelable.Creator<OnboardMenu> {
            override fun createFromParcel(parcel: Parcel): OnboardMenu {
                val id = parcel.readLong()
                // Example: a null catalogValidFrom was written as a single 0, so only that int is
                // read and the next read is catalogValidTo's flag.
                val catalogValidFrom = if (parcel.readInt() == 0) null else parcel.readLong()
                val catalogValidTo = if (parcel.readInt() == 0) null else parcel.readLong()
                val detailText = parcel.readString()
                val items = if (parcel.readInt() == 0) {
                    null
                } else {
                    val size = parcel.readInt()
                    val list = ArrayList<MenuFood>(size)
                    for (index in 0 until size) {
                        // MenuFood.CREATOR must read exactly what MenuFood.writeToParcel wrote, or
                        // every later field is misread.
                        list.add(MenuFood.CREATOR.createFromParcel(parcel))
                    }
                    list
                }
                return OnboardMenu(
                    id,
                    catalogValidFrom,
                    catalogValidTo,
                    detailText,
                    items,
                    parcel.createStringArrayList()
                )
            }

            override fun newArray(size: Int): Array<OnboardMenu?> {
                return arrayOfNulls(size)
            }
        }
    }
}
