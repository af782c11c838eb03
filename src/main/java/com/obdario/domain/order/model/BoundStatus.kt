/*
 * Bound states; BoundListItem carries one of these as a nullable field.
 */
package com.obdario.domain.order.model

enum class BoundStatus {
    LANDED, ARRIVED, DELAYED, REBOOKED, CANCELED, FLIGHT_CHANGED
}
