/*
 * Carries a language and an optional order and profile for starting a chat.
 */
package com.obdario.ui.more.livechat.model

import com.obdario.domain.account.model.Profile
import com.obdario.domain.order.model.OrderId

data class StartChattingParams(
    val orderId: OrderId?,
    val language: String,
    val profile: Profile?
)
