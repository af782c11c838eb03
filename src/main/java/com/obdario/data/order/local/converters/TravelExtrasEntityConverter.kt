/*
 * Builds the stored row for one order's travel extras, keyed by the raw order id value.
 * Ancillaries and info boxes pass through unchanged; their types are the ones
 * TravelExtrasConverter turns into JSON text.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.TravelExtrasEntity
import com.obdario.data.order.remote.model.TravelExtras
import com.obdario.domain.order.model.OrderId

class TravelExtrasEntityConverter() {

    internal fun toEntity(
        travelExtras: TravelExtras,
        orderId: OrderId
    ): TravelExtrasEntity = TravelExtrasEntity(
        orderId = orderId.value,
        ancillaries = travelExtras.ancillaries,
        infoBoxes = travelExtras.infoBoxes,
    )
}
