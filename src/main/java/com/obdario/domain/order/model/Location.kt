package com.obdario.domain.order.model

/** A location of the order, as the order's data holds it. */
typealias Location = com.obdario.data.order.model.shared.Location
