/*
 * Three consent states, read and written as the lowercase strings below rather than the constant
 * names.
 */
package com.obdario.data.consents.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class ConsentStatus {
    @SerialName("accepted")
    ACCEPTED,

    @SerialName("declined")
    DECLINED,

    @SerialName("withdrawn")
    WITHDRAWN
}
