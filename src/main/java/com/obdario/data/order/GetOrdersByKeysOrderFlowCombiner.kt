package com.obdario.data.order

import com.obdario.domain.order.model.OrderId

// Successful only if both parts succeeded; the order ids of both are joined
internal suspend fun combineOrderFlows(
    pair1: Pair<Boolean, List<OrderId>>,
    pair2: Pair<Boolean, List<OrderId>>
): Pair<Boolean, List<OrderId>> =
    Pair(pair1.first && pair2.first, pair1.second + pair2.second)
