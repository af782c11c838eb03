package com.obdario.util

import androidx.compose.ui.graphics.Color
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.base.bdui.util.ITierAppearanceManager
import com.obdario.base.ui.compose.stylelib.fPlusBasic
import com.obdario.base.ui.compose.stylelib.fPlusGold
import com.obdario.base.ui.compose.stylelib.fPlusLumo
import com.obdario.base.ui.compose.stylelib.fPlusPlatinum
import com.obdario.base.ui.compose.stylelib.fPlusSilver
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.resources.R
import org.koin.core.annotation.Factory

@Factory
class TierAppearanceManager: ITierAppearanceManager {

    /**
     * Not referenced by any mapping here, since every tier has its own colour.
     */
    private val defaultColor: Color = nordicBlue900 // Default color

    /**
     * Based on the tier level return the corresponding drawable resource id
     * @param tierLevel - The tier level
     * @return The drawable resource id
     */
    private fun findTierBackgroundDrawable(tierLevel: TierLevel): Int {
        // The when is exhaustive over TierLevel, so adding an enum value fails compilation here
        // until it is mapped; GUEST shares the basic background.
        return when (tierLevel) {
            TierLevel.GUEST -> R.drawable.bg_basic
            TierLevel.BASIC -> R.drawable.bg_basic
            TierLevel.SILVER -> R.drawable.bg_silver
            TierLevel.GOLD -> R.drawable.bg_gold
            TierLevel.PLATINUM -> R.drawable.bg_platinum
            TierLevel.PLATINUM_LUMO -> R.drawable.bg_lumo
        }
    }

    /**
     * Same mapping as the drawable lookup: GUEST and BASIC both use the basic colour.
     */
    fun findTierBackgroundColor(tierLevel: TierLevel): Color {
        return when (tierLevel) {
            TierLevel.GUEST -> fPlusBasic
            TierLevel.BASIC -> fPlusBasic
            TierLevel.SILVER -> fPlusSilver
            TierLevel.GOLD -> fPlusGold
            TierLevel.PLATINUM -> fPlusPlatinum
            TierLevel.PLATINUM_LUMO -> fPlusLumo
        }
    }

    /**
     * Based on the tier level string return the corresponding drawable resource id
     * @param tierLevel - The tier level as a string
     * @return The drawable resource id
     */
    override fun findTierBackgroundDrawable(tierLevel: String): Int {
        // Any failure while parsing or mapping is rethrown as IllegalArgumentException that
        // carries the rejected string and keeps the original cause.
        return try {
            //Parse the tier level to TierLevel enum
            val tierLevelEnum = TierLevel.from(tierLevel)  // Convert String to Enum
            findTierBackgroundDrawable(tierLevelEnum)
        } catch (e: Exception) {
            throw IllegalArgumentException("Invalid tier level: $tierLevel", e)
        }
    }
}
