/*
 * Holds the customer details used to fill pre-chat fields. Any of them may be null, and
 * PopulatePreChat then substitutes a default.
 */
package com.obdario.ui.more.livechat

import com.obdario.domain.order.model.OrderId

data class PreChatData(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val orderId: OrderId?,
    val memberNumber: String?,
    val memberTier: String?,
    val language: String?,
) {
    companion object
}
