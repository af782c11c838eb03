/*
 * Holds a tier level, an optional name and private required points, with hand-written equality and
 * hashing over all three fields. Instances are built from a TierEntity through the companion from,
 * which converts the entity level with TierLevel.from.
 */
package com.obdario.base.bdui.domain.model

import com.obdario.base.bdui.data.model.TierEntity

class Tier(
    val level: TierLevel,
    val name: String?,
    private val requiredPoints: Long?
) {

    /**
     * True only for GOLD, PLATINUM and PLATINUM_LUMO; it is computed once at construction because
     * level never changes.
     */
    val isHighTier: Boolean = when (level) {
        TierLevel.GOLD, TierLevel.PLATINUM, TierLevel.PLATINUM_LUMO -> true
        else -> false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Tier) return false
        if (level != other.level) return false
        if (name != other.name) return false
        // requiredPoints counts toward equality even though it is private, so two tiers with the
        // same level and name but different points are unequal.
        if (requiredPoints != other.requiredPoints) return false
        return true
    }

    override fun hashCode(): Int {
        var result = level.hashCode()
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (requiredPoints?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Tier(level=$level, name=$name, requiredPoints=$requiredPoints)"
    }

    companion object {

        fun from(tierEntity: TierEntity): Tier =
            Tier(TierLevel.from(tierEntity.level), tierEntity.name, tierEntity.requiredPoints)
    }
}
