package com.obdario.ui.journey.newflightview.mybound.components.included

/**
 * Unique ID for a [FilterItem]
 */
@JvmInline
value class FilterItemId(val id: String)
