/*
 * Orders item-with-bounds rows by ascending item index, giving order previews their stored list
 * position.
 */
package com.obdario.data.orderpreview.repo

import com.obdario.data.orderpreview.local.entity.OrderPreviewItemWithBounds

class ItemIndexComparator : Comparator<OrderPreviewItemWithBounds> {
    override fun compare(a: OrderPreviewItemWithBounds, b: OrderPreviewItemWithBounds): Int = compareValues(a.item.index, b.item.index)
}
