/*
 * Holds one named feed section with a title, a FeedType and its content items, filled by Gson and
 * parcelable; @Keep stops code shrinking from removing the class.
 */
package com.obdario.data.cms.myjourneys_feed.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
@Keep
data class FeedSection(
    @SerializedName("name")
    val name: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("type")
    val type: FeedType,
    @SerializedName("content")
    val content: List<FeedSectionContent>,
) : Parcelable
