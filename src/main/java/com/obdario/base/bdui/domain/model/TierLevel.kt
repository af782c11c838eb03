/*
 * Lists the tier levels, each carrying the string used to match incoming text. Two from overloads
 * convert either a data-layer TierLevelEntity or a raw string into a level.
 */
package com.obdario.base.bdui.domain.model

import com.obdario.base.bdui.data.model.TierLevelEntity

enum class TierLevel(val tierName: String) {
    GUEST("GUEST"),
    BASIC("BASIC"),
    SILVER("SILVER"),
    GOLD("GOLD"),
    PLATINUM("PLATINUM"),
    /**
     * This tierName contains a space, so the string lookup matches "PLATINUM LUMO" and not the
     * constant name PLATINUM_LUMO.
     */
    PLATINUM_LUMO("PLATINUM LUMO");

    companion object {

        fun from(tierLevelEntity: TierLevelEntity): TierLevel {
            // This when has no else, so a new TierLevelEntity constant stops compilation until it
            // is mapped here.
            return when (tierLevelEntity) {
                TierLevelEntity.GUEST -> GUEST
                TierLevelEntity.BASIC -> BASIC
                TierLevelEntity.SILVER -> SILVER
                TierLevelEntity.GOLD -> GOLD
                TierLevelEntity.PLATINUM -> PLATINUM
                TierLevelEntity.PLATINUM_LUMO -> PLATINUM_LUMO
            }
        }

        fun from(tierLevel: String): TierLevel {
            // Matching is exact and case-sensitive, so "gold" or "PLATINUM_LUMO" reaches the else
            // branch and throws IllegalArgumentException.
            return when (tierLevel) {
                GUEST.tierName -> GUEST
                BASIC.tierName -> BASIC
                SILVER.tierName -> SILVER
                GOLD.tierName -> GOLD
                PLATINUM.tierName -> PLATINUM
                PLATINUM_LUMO.tierName -> PLATINUM_LUMO
                else -> throw IllegalArgumentException("Can't locate tier level")
            }
        }
    }
}
