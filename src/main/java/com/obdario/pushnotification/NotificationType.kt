/*
 * Maps each push type to the notification id passed to NotificationUtil and to its JSON "type"
 * string.
 */
package com.obdario.pushnotification

enum class NotificationType(val id: Int, val jsonType: String) {
    UNKNOWN(0, "unknown"),
    BOARDING(1, "boardingOpens"),
    CHECKIN(2, "checkinOpen"),
    GATE_CHANGED(3, "gateChanged");
}
