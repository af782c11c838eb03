package com.obdario.data.order.local.entity

/**
 * Room stores these by name, so renaming a constant breaks existing rows.
 */
internal enum class DocumentEntityType {
    EMD,
    ETICKET
}
