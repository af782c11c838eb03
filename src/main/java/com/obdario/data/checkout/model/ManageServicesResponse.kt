package com.obdario.data.checkout.model

import kotlinx.serialization.Serializable

/**
 * The manage-services answer: the order's new hash, which the checkout request then carries.
 */
@Serializable
data class ManageServicesResponse(
    val hash: String,
)
