/*
 * Enumerates the five states a gate status value can take.
 */
package com.obdario.data.order.remote.model

import com.google.errorprone.annotations.Keep

@Keep
enum class GateStatus {
    WAITING_FOR_OPENING,
    OPEN,
    INITIATED,
    SUSPENDED,
    CLOSED,
}
