@file:JvmName("AirportTransferInfoKt")

package com.obdario.model

/**
 * Returns whether any airport maps are available for the airport transfer info
 */
fun AirportTransferInfo.hasMaps(): Boolean {
    // True with an overview alone, even when terminals is null or empty.
    return (overview != null ||
            (terminals != null && terminals!!.size > 0))
}
