/*
 * Orders previews by their first bound's departure time; a preview with no bounds or no time uses
 * OffsetDateTime.MIN and so sorts first.
 */
package com.obdario.domain.order

import com.obdario.data.orderpreview.model.OrderPreview
import java.time.OffsetDateTime

class OrderPreviewDepartureComparator<T> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int =
        compareValues(
            (o1 as OrderPreview).bounds.firstOrNull()?.departure?.dateTime ?: OffsetDateTime.MIN,
            (o2 as OrderPreview).bounds.firstOrNull()?.departure?.dateTime ?: OffsetDateTime.MIN
        )
}
