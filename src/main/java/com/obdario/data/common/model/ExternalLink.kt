package com.obdario.data.common.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A link shown with an info box: its text, the address it opens and an optional icon, under the
 * backend's link keys (text, href, icon).
 */
@Keep
@Parcelize
@Serializable
@SuppressLint("ParcelCreator")
data class ExternalLink(
    val text: String,
    @SerialName("href")
    val url: String,
    @SerialName("icon")
    val iconUrl: String? = null,
) : Parcelable
