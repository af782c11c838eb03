/*
 * Models a response that carries a member number and a JoinStatus, and lets Fuel turn a JSON body
 * into one through Gson.
 */
package com.obdario.model

import android.os.Parcelable
import androidx.annotation.Keep
import androidx.compose.runtime.internal.StabilityInferred
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
@StabilityInferred(parameters = 0)
data class JoinResponse (
    val memberNumber : String,
    val status : JoinStatus
): Parcelable {

    @StabilityInferred(parameters = 0)
    class Deserializer : ResponseDeserializable<JoinResponse> {
        override fun deserialize(content: String): JoinResponse? {
            // A new Gson instance is made on each call, and JSON keys map onto the field names
            // memberNumber and status.
            return Gson().fromJson(content, JoinResponse::class.java)
        }
    }
}
