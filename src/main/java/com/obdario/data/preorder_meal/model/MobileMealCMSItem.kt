/*
 * Describes one meal content item that can be passed as a Parcelable and serialized with kotlinx.
 */
package com.obdario.data.preorder_meal.model

import android.annotation.SuppressLint
import android.os.Parcelable

import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@SuppressLint("ParcelCreator")
@Parcelize
@Serializable
data class MobileMealCMSItem(
    private val id: String,
    val variant: String,
    val ingredients: String,
    private val allergens: List<String>,
    val teaserTitle: String,
    val title: String,
    val imgUrl: String,
    val images: Map<String, String>? = null
) : Parcelable
