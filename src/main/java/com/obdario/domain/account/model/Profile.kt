/*
 * Domain model of an account profile, created from a nullable data entity by the companion
 * factory, which copies fields across and hands tier and card conversion to Tier.from and
 * Card.from.
 */
package com.obdario.domain.account.model

import com.obdario.base.bdui.domain.model.Tier
import com.obdario.data.account.model.ProfileDataEntity

data class Profile(
    val memberNumber: String,
    val email: String?,
    val lastname: String,
    val firstname: String,
    @Suppress("unused")
    private val pnrFirstName: String?,
    val pnrLastName: String?,
    val tier: Tier,
    val card: Card?,
    val junior: Boolean?
) {
    companion object {
        fun from(entity: ProfileDataEntity?): Profile? {
            // A null entity gives a null profile; absent first and last names below become empty
            // strings instead.
            entity ?: return null
            return Profile(
                memberNumber = entity.memberNumber,
                email = entity.email,
                lastname = entity.lastName ?: "",
                firstname = entity.firstName ?: "",
                pnrFirstName = entity.pnrFirstName,
                pnrLastName = entity.pnrLastName,
                tier = Tier.from(entity.tier),
                card = Card.from(entity.card),
                junior = entity.junior
            )
        }
    }
}
