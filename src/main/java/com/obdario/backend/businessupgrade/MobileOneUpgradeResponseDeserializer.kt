/*
 * Decodes a Fuel response body from JSON into a MobileOneUpgradeResponse that may be null.
 */
package com.obdario.backend.businessupgrade

import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.obdario.model.offers.MobileOneUpgradeResponse
import com.github.kittinunf.fuel.core.ResponseDeserializable

internal object MobileOneUpgradeResponseDeserializer :
    ResponseDeserializable<MobileOneUpgradeResponse> {
    override fun deserialize(content: String): MobileOneUpgradeResponse? {
        // The nullable type argument lets a null decode pass straight through as the
        // deserializer's result.
        return content.decodeFromJsonString<MobileOneUpgradeResponse?>()
    }
}
