/*
 * Holds one titled extra section of an ancillary offer, decoded by kotlinx.serialization and
 * passable between Android components as a Parcelable.
 */
package com.obdario.data.offers.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * The type field uses its enum's custom serializer object instead of a generated one.
 */
@Serializable
@Keep
@Parcelize
data class AncillaryAdditionalSection(
    val title: String,
    val type: AncillaryAdditionalSectionType,
    val descriptions: List<AdditionalSectionDescription>
) : Parcelable
