/*
 * Does the reverse of TravelExtrasEntityConverter: it rebuilds TravelExtras from a stored row,
 * drops the order id and carries both fields over unchanged.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.TravelExtrasEntity
import com.obdario.data.order.remote.model.TravelExtras

class TravelExtrasToDomainConverter() {

    fun toDomainModel(item: TravelExtrasEntity): TravelExtras = TravelExtras(
        ancillaries = item.ancillaries,
        infoBoxes = item.infoBoxes,
    )
}
