/*
 * Holds the optional pre-chat form values saved with a conversation; any field may be null.
 */
package com.obdario.ui.more.livechat.data.local

import com.obdario.domain.order.model.OrderId

data class PreChatDataEntity(
    val firstName: String?,
    val lastName: String?,
    val email: String?,
    val orderId: OrderId?,
    val memberNumber: String?,
    val memberTier: String?,
    val language: String?,
)
