/*
 * Models a response to experience-type choices as a sealed interface. Its only implementation, the
 * selection, carries a list of string-keyed maps and always reports the same response type.
 */
package com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.experienceType

import com.squareup.moshi.JsonClass

sealed interface ExperienceTypeChoicesResponse {
    val responseType: ExperienceTypeResponseType

    enum class ExperienceTypeResponseType {
        ExperienceTypeChoicesResponseSelection
    }

    @JsonClass(generateAdapter = true)
    class ExperienceTypeChoicesResponseSelection(
        val selectedValues: List<Map<String, Any>>
    ) : ExperienceTypeChoicesResponse {
        override val responseType = ExperienceTypeResponseType.ExperienceTypeChoicesResponseSelection
    }
}
