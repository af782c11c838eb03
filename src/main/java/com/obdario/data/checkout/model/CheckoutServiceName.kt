/*
 * Identifies the checkout service a request targets; serialization writes each constant's
 * SerialName string instead of its Kotlin name.
 */
package com.obdario.data.checkout.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class CheckoutServiceName {
    @SerialName("finnairmobileapp_mmb_ancillary")
    ANCILLARY,

    @SerialName("finnairmobileapp_checkin")
    CHECK_IN
}
