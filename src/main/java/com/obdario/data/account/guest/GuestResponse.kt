/*
 * Models the guest account payload as an optional version plus a list of screens, and decodes a
 * raw response string into it using the account screen JSON formatter.
 */
package com.obdario.data.account.guest

import androidx.annotation.Keep
import com.obdario.base.bdui.data.model.ScreenEntity
import com.obdario.data.account.converter.accountScreenConverterJsonFormatter
import com.obdario.data.common.utils.serialization.kotlin.decodeFromJsonString
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class GuestResponse(
    val version: Int?,
    val screens: List<ScreenEntity>
) {
    /**
     * Fuel calls this to turn a text response body into a GuestResponse.
     */
    class Deserializer : ResponseDeserializable<GuestResponse> {
        override fun deserialize(content: String): GuestResponse {
            return accountScreenConverterJsonFormatter.json.decodeFromJsonString<GuestResponse>(
                content
            )
        }
    }
}
