/*
 * Maps the feed's string type codes to enum values and back through a Gson adapter attached with
 * JsonAdapter, so every FeedType field in parsed JSON goes through it.
 */
package com.obdario.data.cms.myjourneys_feed.model

import androidx.annotation.Keep
import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import com.google.gson.annotations.JsonAdapter
import java.lang.reflect.Type

@Keep
@JsonAdapter(FeedType.Serializer::class)
enum class FeedType(private val type: String?) {
    GOOD_TO_KNOW("GoodToKnow"),
    TRAVEL_NEXT("TravelNext"),
    /**
     * UNKNOWN has a null code, so it serializes as JSON null and no incoming string can match it.
     */
    UNKNOWN(null);

    @Keep
    internal class Serializer: JsonSerializer<FeedType>, JsonDeserializer<FeedType> {
        override fun serialize(
            src: FeedType?,
            typeOfSrc: Type?,
            context: JsonSerializationContext?
        ): JsonElement? {
            return context?.serialize(src?.type)
        }

        override fun deserialize(
            json: JsonElement,
            typeOfT: Type?,
            context: JsonDeserializationContext?
        ): FeedType {
            // Matching is case-sensitive: "TravelNext" gives TRAVEL_NEXT, while "travelnext" or
            // any other unlisted string falls back to UNKNOWN.
            return getByType(json.asString)
        }
    }

    companion object {
        // Unrecognised type values map to UNKNOWN
        fun getByType(type: String) = FeedType.entries.firstOrNull { it.type == type } ?: UNKNOWN
    }
}
