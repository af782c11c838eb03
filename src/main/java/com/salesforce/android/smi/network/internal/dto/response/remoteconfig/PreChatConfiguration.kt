/*
 * Carries the visible and hidden pre-chat fields, parsed through a Moshi-generated adapter.
 */
package com.salesforce.android.smi.network.internal.dto.response.remoteconfig

import com.salesforce.android.smi.network.data.domain.prechat.PreChatField
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PreChatConfiguration(
    val formFields: List<PreChatField>,
    val hiddenFormFields: List<PreChatField>
) {
    /**
     * Transient keeps formType out of JSON, so it is always PreChat and never read from the
     * response.
     */
    @Transient
    val formType: FormType = FormType.PreChat
}
