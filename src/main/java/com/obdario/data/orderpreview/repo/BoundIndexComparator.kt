/*
 * Orders bound entities by ascending index, the order in which BoundPreviewInternal lists are
 * built.
 */
package com.obdario.data.orderpreview.repo

import com.obdario.data.orderpreview.local.entity.OrderPreviewBoundItemEntity

class BoundIndexComparator : Comparator<OrderPreviewBoundItemEntity> {
    override fun compare(a: OrderPreviewBoundItemEntity, b: OrderPreviewBoundItemEntity): Int = compareValues(a.index, b.index)
}
