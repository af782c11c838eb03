/*
 * Bundles the display item, service and additional section entity lists with a parents map. Being
 * an IdentityHashMap, the map matches keys by reference rather than equals.
 */
package com.obdario.data.order.model.shared

import com.obdario.data.order.local.entity.DisplayItemAdditionalSectionEntity
import com.obdario.data.order.local.entity.DisplayItemEntity
import com.obdario.data.order.local.entity.DisplayItemServiceEntity
import java.util.IdentityHashMap

data class DisplayItemEntityResult(
    val displayItems: List<DisplayItemEntity>,
    val services: List<DisplayItemServiceEntity>,
    val additionalSections: List<DisplayItemAdditionalSectionEntity>,
    val parents: IdentityHashMap<Any, Any>
)
