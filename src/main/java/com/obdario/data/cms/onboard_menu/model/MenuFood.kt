package com.obdario.data.cms.onboard_menu.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.ktx.ui.kotlin.fromHtml
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Onboard menu item.
 * @param allergens: List of allergen names as tags
 * @param priceDescription: Tag: Cena w HTML razem z walutą
 * @param pointsDescription: Tag: Ilość punktów
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class MenuFood(
    @SerializedName("allergens")
    val allergens: List<String>?,
    @SerializedName("contentId")
    val contentId: Int?,
    @SerializedName("htmlDescription")
    val htmlDescription: String?,
    @SerializedName("htmlTitle")
    val htmlTitle: String?,
    @SerializedName("detailText")
    val detailText: String?,
    @SerializedName("ingredients")
    val ingredients: String?,
    @SerializedName("nutrition")
    val nutrition: String?,
    @SerializedName("media")
    val media: List<Media>?,
    @SerializedName("priceDescription")
    val priceDescription: String?,
    @SerializedName("pointsDescription")
    val pointsDescription: String?,
    @SerializedName("teaserText")
    val teaserText: String?,
    @SerializedName("teaserTitle")
    val teaserTitle: String?,
    @SerializedName("title")
    val title: String?
) : Parcelable {

    /**
     * Converts priceDescription (tag) to Double
    Po tłumaczeniu wycinamy wszystkie znaki poza cyframi i przecinkiem regexem "[^0-9,]" i zamieniając ["," na "."] dostajemy liczbę
     * @return Double or null if price description is not present or cannot be parsed
     */
    fun getPriceTag(): Double? {
        // Only digits and commas survive, so currency symbols, spaces, signs and dots are dropped.
        // For example, "12,50 €" becomes "12,50", then "12.50", which parses to 12.5. Input with
        // more than one comma becomes a string with several dots and returns null.
        val regex = Regex("[^0-9,]")
        // When priceDescription is null, the safe call yields null and toString() gives "null".
        // Its letters are stripped to an empty string, so the result is null rather than an
        // exception.
        return regex.replace(priceDescription?.fromHtml().toString().trim(), "")
            .replace(",", ".")
            .toDoubleOrNull()
    }
}
