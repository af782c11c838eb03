/*
 * Outcome of handling one push message: whether it was handled, its type, its visibility and an
 * optional error code.
 */
package com.obdario.pushnotification

class MessageHandlerResult(val handled: Boolean, val type: NotificationType, val visibility: String, val error: String? = null)
