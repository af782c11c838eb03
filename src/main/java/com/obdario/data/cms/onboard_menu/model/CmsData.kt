/*
 * Holds the CMS catalog answer as Gson reads it and exposes its hits as onboard menus, with a Fuel
 * deserializer that builds it from the response text.
 */
package com.obdario.data.cms.onboard_menu.model

import androidx.annotation.Keep
import com.github.kittinunf.fuel.core.ResponseDeserializable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The CMS catalog answer: its hits are the onboard menus.
 */
@Keep
data class CmsData(
    @SerializedName("hits") val hits: List<OnboardMenu>?,
) {
    /** The menus of the answer; none when it has no hits. */
    val onboardMenuList: List<OnboardMenu>
        get() = hits.orEmpty()

    class Deserializer : ResponseDeserializable<CmsData> {
        // Gson gives null for empty text and throws on malformed JSON; a missing hits key leaves
        // hits null.
        override fun deserialize(content: String): CmsData? = Gson().fromJson(content, CmsData::class.java)
    }
}
