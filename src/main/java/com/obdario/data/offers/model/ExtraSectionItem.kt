/*
 * Immutable record of an item's icons, title, ordinal, description lines and link, serializable
 * through kotlinx.serialization and passable in Android bundles as a Parcelable.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the Parcelable CREATOR, so the lint warning about a missing one is
 * suppressed; Keep stops code shrinking from removing or renaming the class.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class ExtraSectionItem(
    val icon: String,
    val title: String,
    val ordinal: Int,
    val description: List<String>,
    val link: String,
    val rightIcon: String
) : Parcelable
