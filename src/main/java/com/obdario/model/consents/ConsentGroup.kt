/*
 * Models one consent group from the server, with introduction and afterword texts, a locale and
 * its consent items, and Gson turns a JSON array of groups into a list. The items may arrive under
 * either the consents or the consentTexts key. supportedItems is recomputed from consents on each
 * access and leaves out the ids in filteredItemIds.
 */
package com.obdario.model.consents

import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import kotlin.jvm.Transient

data class ConsentGroup(
    @SerializedName("consentGroup") val consentGroupId: String? = null,
    @SerializedName("afterwordText") private val afterwordText: String? = null,
    @SerializedName("introductionText") val introductionText: String? = null,
    @SerializedName("locale") val locale: String? = null,
    @SerializedName("consents", alternate = ["consentTexts"]) override val consents: List<ConsentItem?>? = null,
    var synchronized: Boolean = false
) : UserConsents
{
    // Consent items that are not shown to the user
    @Transient
    private val filteredItemIds = listOf("f-cookies-advertising")
    val descriptionTextTranslatable = TranslatableContent()

    // Null consents gives null. Null items are kept, because their null consentTextId is not in
    // the list.
    val supportedItems: List<ConsentItem?>? get() = consents?.filterNot { it?.consentTextId in filteredItemIds }

    class ArrayDeserializer : ResponseDeserializable<List<ConsentGroup>> {
        override fun deserialize(content: String): List<ConsentGroup> =
            Gson().fromJson<List<ConsentGroup>>(content, object : TypeToken<List<ConsentGroup>>() {}.type)
    }
}
