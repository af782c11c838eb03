/*
 * Models a password-reset reply that holds one nullable description and is parcelable through
 * Parcelize; its nested deserializer lets Fuel turn the raw response text into this class with
 * Gson.
 */
package com.obdario.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class ResetPasswordResponse(
    val description: String?
) : Parcelable {

        class Deserializer : ResponseDeserializable<ResetPasswordResponse> {
            override fun deserialize(content: String): ResetPasswordResponse {
                return Gson().fromJson(content, ResetPasswordResponse::class.java)
            }
        }
    }
