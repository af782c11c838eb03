/*
 * Pairs a numeric amount with its currency code.
 */
package com.obdario.domain.journey.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Both serializers derive field names from the constructor, so renaming a property changes the
 * serialized key.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class ObdarioAmount(
    val amount: Double,
    val currencyCode: String
) : Parcelable
