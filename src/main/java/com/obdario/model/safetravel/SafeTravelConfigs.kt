/*
 * Groups the domestic, health and international guidelines, each nullable and read from the
 * same-named JSON keys, as a Parcelable for passing between Android components.
 */
package com.obdario.model.safetravel

import android.os.Parcelable

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class SafeTravelConfigs(
    @SerializedName("domesticGuideLine")
    val domesticGuideLine: GuideLine?,
    @SerializedName("healthGuideLine")
    val healthGuideLine: GuideLine?,
    @SerializedName("internationalGuideLine")
    val internationalGuideLine: GuideLine?
): Parcelable
