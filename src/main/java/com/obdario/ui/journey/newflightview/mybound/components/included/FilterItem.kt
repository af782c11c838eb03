/*
 * Pairs a chip's id with its localized label for Filter.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included

import com.obdario.ktx.ui.resources.StringResource

data class FilterItem(
    val id: FilterItemId,
    val name: StringResource,
)
