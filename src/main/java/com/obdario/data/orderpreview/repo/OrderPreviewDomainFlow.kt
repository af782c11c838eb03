/*
 * Cold flow that, on each collect, collects the DAO upstream through
 * OrderPreviewDomainFlowCollector, so every emitted entity list arrives already converted and
 * sorted by the repository.
 */
package com.obdario.data.orderpreview.repo

import com.obdario.data.orderpreview.local.entity.OrderPreviewItemWithBounds
import com.obdario.data.orderpreview.model.OrderPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class OrderPreviewDomainFlow(private val upstream: Flow<List<OrderPreviewItemWithBounds>>, private val repository: OrderPreviewRepository) :
    Flow<List<OrderPreview>> {
    override suspend fun collect(collector: FlowCollector<List<OrderPreview>>) = upstream.collect(
        OrderPreviewDomainFlowCollector(collector, repository)
    )
}
