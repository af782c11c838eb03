/*
 * Binds the shared JSON response deserializer base to ClearBookingServicesResponse by supplying
 * that class as its target type.
 */
package com.obdario.data.order.model

import com.obdario.data.common.utils.serialization.fuel.BaseJsonResponseDeserializable

object ClearBookingServicesResponseDeserializer : BaseJsonResponseDeserializable<ClearBookingServicesResponse>() {
    override val type: Class<*> = ClearBookingServicesResponse::class.java
}
