/*
 * Names the three check-in actions: accept, modify or cancel.
 */
package com.obdario.ui.checkin.model

enum class CheckInOperation {
    ACCEPT,
    MODIFY,
    CANCEL
}
