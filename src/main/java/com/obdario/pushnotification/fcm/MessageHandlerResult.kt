/*
 * Carries one push's outcome: whether it was handled, its display visibility, an optional error
 * code and its type.
 */
package com.obdario.pushnotification.fcm

import com.obdario.domain.pushnotifications.model.NotificationType

class MessageHandlerResult(
    val handled: Boolean,
    val visibility: String,
    val error: String? = null,
    val type: NotificationType,
)
