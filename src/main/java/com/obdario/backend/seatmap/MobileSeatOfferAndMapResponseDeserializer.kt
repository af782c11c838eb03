/*
 * Decodes a Fuel response body from JSON into a MobileSeatOfferAndMapResponse that may be null.
 */
package com.obdario.backend.seatmap

import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.model.seatmap.MobileSeatOfferAndMapResponse
import com.github.kittinunf.fuel.core.ResponseDeserializable

internal object MobileSeatOfferAndMapResponseDeserializer :
    ResponseDeserializable<MobileSeatOfferAndMapResponse> {
    override fun deserialize(content: String): MobileSeatOfferAndMapResponse? {
        // The nullable type argument passes a null decode straight through as the nullable return
        // value.
        return content.decodeFromJsonString<MobileSeatOfferAndMapResponse?>()
    }
}
