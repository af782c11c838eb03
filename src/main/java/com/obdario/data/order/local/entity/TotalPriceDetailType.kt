/*
 * Names three kinds of price detail: flight, services and total.
 */
package com.obdario.data.order.local.entity

enum class TotalPriceDetailType {
    FLIGHT, SERVICES, TOTAL
}
