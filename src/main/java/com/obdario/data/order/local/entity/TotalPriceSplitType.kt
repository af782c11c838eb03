/*
 * Three split kinds: overall total, per category and per pax.
 */
package com.obdario.data.order.local.entity

enum class TotalPriceSplitType {
    TOTAL,
    TOTAL_PER_CATEGORY,
    TOTAL_PER_PAX
}
