/*
 * Carries the lowest price for one segment, optionally per passenger, as optional money and points
 * amounts that can be parcelled or serialized.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.domain.journey.offers.model.ObdarioAmount
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Parcelize generates the CREATOR that lint looks for; the null defaults let either amount be
 * omitted.
 */
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
@Serializable
data class LowestPrice(val segmentId: String,
                       val passengerId: String? = null,
                       val money: ObdarioAmount? = null,
                       val points : ObdarioAmount? = null): Parcelable
