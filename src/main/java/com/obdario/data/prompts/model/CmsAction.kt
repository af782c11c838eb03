/*
 * Decodes the CMS's action names through SerialName.
 */
package com.obdario.data.prompts.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * What a prompt's button does, as the CMS names it.
 */
@Serializable
enum class CmsAction {
    @SerialName("skip")
    SKIP,

    @SerialName("update")
    UPDATE,

    @SerialName("openUrl")
    OPEN_URL,

    /**
     * Has no SerialName, so its JSON name is UNKNOWN.
     */
    UNKNOWN,
}
