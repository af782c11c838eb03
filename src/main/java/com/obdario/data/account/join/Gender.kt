/*
 * Three gender values with fixed names for kotlinx serialization.
 */
package com.obdario.data.account.join

import androidx.annotation.Keep
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Keep
@Serializable
enum class Gender {
    @SerialName("Male")
    MALE,

    @SerialName("Female")
    FEMALE,

    /**
     * Written in lowercase, unlike the other two names.
     */
    @SerialName("other")
    OTHER,
}
