/*
 * Holds one labelled, ordered entry of an offer section, parcelable and JSON-serializable; icon
 * and href may be absent.
 */
package com.obdario.data.offers.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Keep
@Parcelize
@Serializable
data class AdditionalSectionDescription(
        val label: String,
        val ordinal: Int,
        val icon: String? = null,
        val href: String? = null
) : Parcelable
