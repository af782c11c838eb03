/*
 * Models the account payload of version, analytics token, profile data and screen entities. It
 * also supplies the Fuel deserializer that builds it from a response body, logging, reporting to
 * analytics and rethrowing any decoding failure.
 */
package com.obdario.data.account.model

import androidx.annotation.Keep
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.data.model.ScreenEntity
import com.obdario.data.account.converter.accountScreenConverterJsonFormatter
import com.obdario.logger.Log
import com.github.kittinunf.fuel.core.ResponseDeserializable
import kotlinx.serialization.Serializable

@Keep
@Serializable
data class AccountResponse(
    val version: Int?,
    val analyticsToken: String?,
    val profileData: ProfileDataEntity?,
    val screens: List<ScreenEntity>
) {
    object Deserializer : ResponseDeserializable<AccountResponse> {
        override fun deserialize(content: String): AccountResponse {
            // Decodes with the account screen converter's Json instance, not getDefaultJsonFormat.
            val json = accountScreenConverterJsonFormatter.json
            return try {
                json.decodeFromString(AccountResponse.serializer(), content)
            } catch (e: Throwable) {
                Log.e("JSON decodeFromJsonString failed", e)
                FirebaseGA4Analytics.trackException(e)
                throw e
            }
        }
    }
}
