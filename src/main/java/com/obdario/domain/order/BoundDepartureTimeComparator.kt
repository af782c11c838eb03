/*
 * Orders elements by boundDepartureTime, earliest first; elements that are not BoundListItem throw
 * ClassCastException.
 */
package com.obdario.domain.order

import com.obdario.domain.order.model.BoundListItem

class BoundDepartureTimeComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues(
        (o1 as BoundListItem).boundDepartureTime,
        (o2 as BoundListItem).boundDepartureTime
    )
}
