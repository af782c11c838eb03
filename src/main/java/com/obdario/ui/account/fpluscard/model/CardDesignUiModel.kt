/*
 * Picks the card background, page-indicator colours, detail colours and oneworld logo for a
 * loyalty card from its tier level and junior flag. The companion's from walks a when expression
 * from top to bottom, so junior status is checked before most tier checks. The PLATINUM_LUMO look
 * is built by one private helper that two branches share.
 */
package com.obdario.ui.account.fpluscard.model

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color
import com.obdario.R
import com.obdario.base.bdui.domain.model.TierLevel
import com.obdario.base.ui.compose.stylelib.darkGreen
import com.obdario.base.ui.compose.stylelib.darkGray
import com.obdario.base.ui.compose.stylelib.dividerAlpha
import com.obdario.base.ui.compose.stylelib.grayscale600
import com.obdario.base.ui.compose.stylelib.matterhorn
import com.obdario.base.ui.compose.stylelib.nordicBlue100
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.base.ui.compose.stylelib.tobaccoBrown
import com.obdario.base.ui.compose.stylelib.white

data class CardDesignUiModel(
    @DrawableRes val cardBackgroundRes: Int,
    val cardPageActiveIndicatorColor: Color,
    val cardPageInActiveIndicatorColor: Color,
    val cardDetailColor: Color,
    val cardDateAndTierBackGroundColor: Color,
    @DrawableRes val cardOneWorldLogo: Int
) {
    companion object {
        /**
         * The first matching branch wins. For example, from(SILVER, true) never reaches the SILVER
         * branch and gets the junior design, while from(SILVER, false) gets the silver background
         * with white detail and a matterhorn date strip. A non-junior tier that no branch matches
         * throws IllegalArgumentException, so callers must pass a handled level.
         */
        fun from(tier: TierLevel, isJunior: Boolean): CardDesignUiModel {
            return when {
                // This branch must stay above the generic junior branch, or a junior PLATINUM_LUMO
                // member would get the junior artwork instead of the lumo one.
                isJunior && tier == TierLevel.PLATINUM_LUMO -> lumoDesignCard()
                // Catches every remaining junior tier, so the tier-specific designs below apply
                // only to non-junior members.
                isJunior -> {
                    CardDesignUiModel(
                        cardBackgroundRes = R.drawable.ic_fplus_card_junior_tier_bg,
                        cardPageActiveIndicatorColor = nordicBlue900,
                        cardPageInActiveIndicatorColor = nordicBlue100,
                        cardDetailColor = nordicBlue900,
                        cardDateAndTierBackGroundColor = dividerAlpha,
                        cardOneWorldLogo = R.drawable.ic_oneworld_avios
                    )
                }
                // A non-junior PLATINUM_LUMO member gets the same design as the junior case above.
                tier == TierLevel.PLATINUM_LUMO -> lumoDesignCard()
                // GUEST and BASIC share one light design with dark blue detail colours. It matches
                // the junior palette except for the background drawable.
                !isJunior && (tier == TierLevel.GUEST || tier == TierLevel.BASIC) -> {
                    CardDesignUiModel(
                        cardBackgroundRes = R.drawable.ic_fplus_card_basic_and_guest_tier_bg,
                        cardPageActiveIndicatorColor = nordicBlue900,
                        cardPageInActiveIndicatorColor = nordicBlue100,
                        cardDetailColor = nordicBlue900,
                        cardDateAndTierBackGroundColor = dividerAlpha,
                        cardOneWorldLogo = R.drawable.ic_oneworld_avios
                    )
                }
                // Silver, gold and platinum all use white detail and grayscale600 inactive
                // indicators. They differ only in background, date strip colour and oneworld logo.
                tier == TierLevel.SILVER -> {
                    CardDesignUiModel(
                        cardBackgroundRes = R.drawable.ic_fplus_card_silver_tier_bg,
                        cardPageActiveIndicatorColor = white,
                        cardPageInActiveIndicatorColor = grayscale600,
                        cardDetailColor = white,
                        cardDateAndTierBackGroundColor = matterhorn,
                        cardOneWorldLogo = R.drawable.ic_oneworld_ruby_avios
                    )
                }
                tier == TierLevel.GOLD -> {
                    CardDesignUiModel(
                        cardBackgroundRes = R.drawable.ic_fplus_card_gold_tier_bg,
                        cardPageActiveIndicatorColor = white,
                        cardPageInActiveIndicatorColor = grayscale600,
                        cardDetailColor = white,
                        cardDateAndTierBackGroundColor = tobaccoBrown,
                        cardOneWorldLogo = R.drawable.ic_oneworld_sapphire_avios
                    )
                }
                tier == TierLevel.PLATINUM -> {
                    CardDesignUiModel(
                        cardBackgroundRes = R.drawable.ic_fplus_card_platinum_tier_bg,
                        cardPageActiveIndicatorColor = white,
                        cardPageInActiveIndicatorColor = grayscale600,
                        cardDetailColor = white,
                        cardDateAndTierBackGroundColor = darkGray,
                        cardOneWorldLogo = R.drawable.ic_oneworld_emerald_avios
                    )
                }
                else -> throw IllegalArgumentException("Unknown tier level: $tier")
            }
        }

        /**
         * Shared by both PLATINUM_LUMO branches. It uses the same emerald oneworld logo as
         * PLATINUM but a dark green date strip.
         */
        private fun lumoDesignCard() = CardDesignUiModel(
            cardBackgroundRes = R.drawable.fplus_lumo_detail_background,
            cardPageActiveIndicatorColor = white,
            cardPageInActiveIndicatorColor = grayscale600,
            cardDetailColor = white,
            cardDateAndTierBackGroundColor = darkGreen,
            cardOneWorldLogo = R.drawable.ic_oneworld_emerald_avios
        )

    }
}
