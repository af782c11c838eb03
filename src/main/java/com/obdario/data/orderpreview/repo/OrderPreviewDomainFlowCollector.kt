/*
 * Sits between the DAO flow and the domain flow: each emitted entity list is converted and sorted
 * by the repository, then passed straight downstream in the same call, so conversion errors reach
 * the collector.
 */
package com.obdario.data.orderpreview.repo

import com.obdario.data.orderpreview.local.entity.OrderPreviewItemWithBounds
import com.obdario.data.orderpreview.model.OrderPreview
import kotlinx.coroutines.flow.FlowCollector

class OrderPreviewDomainFlowCollector(private val downstream: FlowCollector<List<OrderPreview>>,
                                      private val repository: OrderPreviewRepository) :
    FlowCollector<List<OrderPreviewItemWithBounds>> {
    override suspend fun emit(value: List<OrderPreviewItemWithBounds>) = downstream.emit(repository.orderPreviewItemWithBoundsToDomainModel(value))
}
