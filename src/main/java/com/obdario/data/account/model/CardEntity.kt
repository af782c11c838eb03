/*
 * Serializable card data whose tier, expiry and bar code fields may each be null.
 */
package com.obdario.data.account.model

import androidx.annotation.Keep
import com.obdario.base.bdui.data.model.TierEntity
import kotlinx.serialization.Serializable

@Serializable
@Keep
data class CardEntity(
    val tier: TierEntity?,
    val expiry: String?,
    val barCode: String?
)
