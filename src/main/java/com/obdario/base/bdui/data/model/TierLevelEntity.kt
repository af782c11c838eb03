/*
 * Enum of tier levels, each paired with the string used on the wire.
 */
package com.obdario.base.bdui.data.model

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

@Serializable
@Keep
enum class TierLevelEntity(val value: String) {
    GUEST("GUEST"),
    BASIC("BASIC"),
    SILVER("SILVER"),
    GOLD("GOLD"),
    PLATINUM("PLATINUM"),
    /**
     * This wire value contains a space, so it differs from the constant name.
     */
    PLATINUM_LUMO("PLATINUM LUMO"),
}
