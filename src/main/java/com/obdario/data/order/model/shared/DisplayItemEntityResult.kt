package com.obdario.data.order.model.shared

import java.util.IdentityHashMap

data class DisplayItemEntityResult(
    val displayItems: List<DisplayItem>,
    val services: List<DisplayItemService>,
    val additionalSections: List<DisplayItemAdditionalSectionItem>,
    val parents: IdentityHashMap<DisplayItem, DisplayItem>
)
