package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * An extra section of a flight's view (its title and category), with its items keyed by bound id.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class ExtraSections(
    val title: String,
    val category: String,
    val items: Map<String, List<ExtraSectionItem>> = emptyMap(),
) : Parcelable
