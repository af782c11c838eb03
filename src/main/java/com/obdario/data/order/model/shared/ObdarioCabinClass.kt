/*
 * Enumerates four cabin classes, declared in order from ECONOMY to FIRST.
 */
package com.obdario.data.order.model.shared

import androidx.annotation.Keep

@Keep
enum class ObdarioCabinClass {
    ECONOMY, ECOPREMIUM, BUSINESS, FIRST
}
