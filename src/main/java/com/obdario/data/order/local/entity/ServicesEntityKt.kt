/*
 * Keeps only service items whose status matches exactly, in their original order.
 */
@file:JvmName("ServicesEntityKt")

package com.obdario.data.order.local.entity

internal fun List<ServiceItemEntityWithAllRelations>.filterByStatus(status: String): List<ServiceItemEntityWithAllRelations> =
    filter { it.serviceItem.status == status }
