/*
 * Orders pairs by their first component's departure; elements must be a Pair with a
 * DepartureArrival first.
 */
package com.obdario.domain.order

import com.obdario.data.orderpreview.model.DepartureArrival

class DepartureComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as Pair<DepartureArrival, *>).first.departure,
        (o2 as Pair<DepartureArrival, *>).first.departure
    )
}
