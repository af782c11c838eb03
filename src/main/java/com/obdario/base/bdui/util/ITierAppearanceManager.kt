package com.obdario.base.bdui.util

/**
 * Implementations map a tier level to a drawable resource id.
 */
interface ITierAppearanceManager {
    /**
     * Provides a background drawable resource id matching the given [tierLevel]
     */
    fun findTierBackgroundDrawable(tierLevel: String): Int
}
