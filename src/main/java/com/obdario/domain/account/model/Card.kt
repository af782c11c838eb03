/*
 * Domain card holding a tier, expiry and bar code, built from a card entity by the companion
 * factory.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.Tier
import com.obdario.data.account.model.CardEntity

data class Card(
    val tier: Tier?,
    val expiry: String?,
    val barCode: String?,
) {
    companion object {
        /**
         * Never returns null: a null entity gives a Card with every field null, and Tier.from runs
         * only on a non-null tier.
         */
        fun from(cardEntity: CardEntity?): Card {
            val tier = cardEntity?.tier?.let { Tier.from(it) }
            val expiry = cardEntity?.expiry
            val barCode = cardEntity?.barCode

            return Card(tier = tier, expiry = expiry, barCode = barCode)
        }
    }
}
