package com.obdario.domain.order

import com.obdario.domain.order.model.BoundListItem

class BoundStatusComparator<T> : Comparator<T> {
    // Descending by status ordinal, items without status last
    override fun compare(o1: T, o2: T): Int {
        // Arguments are swapped for descending order; a missing status maps to -1, below every
        // ordinal.
        return compareValues(
            (o2 as BoundListItem).boundStatus?.ordinal ?: -1,
            (o1 as BoundListItem).boundStatus?.ordinal ?: -1
        )
    }
}
