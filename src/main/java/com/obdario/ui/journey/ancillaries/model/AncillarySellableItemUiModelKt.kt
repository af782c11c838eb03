/*
 * Collects the order item of each row, in list order, one per row.
 */
package com.obdario.ui.journey.ancillaries.model

fun List<AncillarySellableItemUiModel>.getOrderItems() = map { it.orderItem }
