/*
 * Lists passenger segment kinds; FLIGHT is the only constant.
 */
package com.obdario.data.order.model.shared

enum class PassengerSegmentType {
    FLIGHT
}
