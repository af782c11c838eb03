/*
 * Pairs a plain order id string with a content description string resource.
 */
package com.obdario.ui.journey.newflightview.mybound.models

import com.obdario.ktx.ui.resources.StringResource

data class OrderReferenceUiModel(
    val orderId: String,
    val contentDescription: StringResource,
)
