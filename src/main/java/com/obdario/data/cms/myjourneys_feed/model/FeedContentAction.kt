/*
 * Gson maps the JSON keys actionText and actionUrl onto text and url, and Parcelize lets instances
 * be passed in Android bundles.
 */
package com.obdario.data.cms.myjourneys_feed.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class FeedContentAction(
    @SerializedName("actionText")
    val text: String,
    @SerializedName("actionUrl")
    val url: String,
) : Parcelable
