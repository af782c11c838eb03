/*
 * Pairs a nullable enabled flag with a nullable Url, read from the JSON keys "enabled" and "url",
 * as a Parcelable.
 */
package com.obdario.model.safetravel

import android.os.Parcelable

import androidx.annotation.Keep

import com.obdario.model.discover.Url
import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class GuideLine(
    @SerializedName("enabled")
    val enabled: Boolean?,
    @SerializedName("url")
    val url: Url?
): Parcelable
