/*
 * Models one sellable offer item that kotlinx.serialization can serialize and Android can pass as
 * a Parcelable; the description lines can also be read as one newline-joined string.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.data.common.model.InfoBox
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Only the nullable fields have defaults, so variant, purchaseCategory, ordinal, title and
 * passengers must always be supplied.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class SellableItem(
    val variant: String,
    val purchaseCategory: String,
    val ordinal: Int,
    val title: String,
    val image: String? = null,
    val description: List<String>? = null,
    val infoBanner: InfoBox? = null,
    val passengers: List<Passenger>,
    val multiPassengerHero: MultiPaxHeader? = null,
    val additionalSections: List<AncillaryAdditionalSection>? = null,
) : Parcelable {
    /**
     * Null when description is null; an empty list gives an empty string, and ["a", "b"] gives
     * "a\nb".
     */
    val descriptionString: String? get() = description?.joinToString("\n")
}
