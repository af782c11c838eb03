/*
 * Top-level feed model holding the ordered list of sections, decoded from a Fuel response body by
 * Gson.
 */
package com.obdario.data.cms.myjourneys_feed.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class MyJourneysFeed(
    @SerializedName("sections") val sections: List<FeedSection>,
): Parcelable {
    @Keep
    internal class Deserializer : ResponseDeserializable<MyJourneysFeed> {
        /**
         * Builds a new Gson on each call; fromJson returns null for empty content, and that null
         * goes back to Fuel.
         */
        override fun deserialize(content: String): MyJourneysFeed? =
            Gson().fromJson(content, MyJourneysFeed::class.java)
    }
}
