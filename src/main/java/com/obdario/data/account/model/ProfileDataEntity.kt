/*
 * Holds a member's profile as decoded with kotlinx.serialization: a required member number, tier
 * and point balance, plus optional names, contact, card and preferences.
 */
package com.obdario.data.account.model

import androidx.annotation.Keep
import com.obdario.base.bdui.data.model.TierEntity
import kotlinx.serialization.Serializable

/**
 * Only passport has a default, so it may be left out of input; the other fields carry no default.
 */
@Keep
@Serializable
data class ProfileDataEntity(
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val pnrFirstName: String?,
    val pnrLastName: String?,
    val memberNumber: String,
    val tier: TierEntity,
    val card: CardEntity?,
    val awardPoints: Long,
    val junior: Boolean?,
    val preferredSeatType: String?,
    val preferredMealType: String?,
    val passport: PassportInformationEntity? = null
)
