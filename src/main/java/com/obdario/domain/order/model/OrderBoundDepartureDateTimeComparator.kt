package com.obdario.domain.order.model

import com.obdario.ktx.ui.kotlin.safeLet
import java.time.OffsetDateTime

/** Compares the [Bound]s by their departureDateTime; if either is missing they count as equal. */
class OrderBoundDepartureDateTimeComparator : Comparator<Bound> {
    /**
     * With a missing date the result is 0, which sorts cannot tell from a true tie, so such bounds
     * keep their relative order in a stable sort.
     */
    override fun compare(lhs: Bound, rhs: Bound): Int =
        safeLet(lhs.departureDateTime, rhs.departureDateTime) { lhsDate: OffsetDateTime, rhsDate: OffsetDateTime ->
            lhsDate.compareTo(rhsDate)
        } ?: 0
}
