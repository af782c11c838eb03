/*
 * Holds a user's recorded consents with locale, source and cookie id, and Gson deserializes one
 * such JSON object.
 */
package com.obdario.model.consents

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

data class ConsigneeConsents(
    @SerializedName("locale") private val locale: String? = null,
    @SerializedName("source") private val source: String? = null,
    @SerializedName("cookieId") private val cookieId: String? = null,
    @SerializedName("consents") override val consents: List<ConsentItem?>? = null,
) : UserConsents
{
    // Returns the first match or null. A null id matches a null item or an item whose id is null.
    fun getConsentItem(consentTextId: String?) = consents?.firstOrNull { it?.consentTextId == consentTextId }

    class Deserializer : ResponseDeserializable<ConsigneeConsents> {
        override fun deserialize(content: String): ConsigneeConsents =
            Gson().fromJson(content, ConsigneeConsents::class.java)
    }
}
