package com.obdario.data.order.local.entity

/**
 * Kind of a total prices object.
 */
enum class TotalPricesType {
    CHECKOUTS,
    INCLUDED,
    PENDING,
    UNPAID
}
