/*
 * Models one feed section's content as parsed by Gson, with its type decoded through FeedType's
 * own adapter.
 */
package com.obdario.data.cms.myjourneys_feed.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * imageUrl and action are nullable; Keep stops shrinking from renaming the fields Gson reads by
 * reflection.
 */
@Keep
@Parcelize
data class FeedSectionContent(
    @SerializedName("title") val title: String,
    @SerializedName("type") val type: FeedType,
    @SerializedName("text") val text: String,
    @SerializedName("imageUrl") val imageUrl: String?,
    @SerializedName("action") val action: FeedContentAction?,
): Parcelable
