package com.obdario.data.checkout.model

import com.obdario.domain.order.model.OrderId
import com.obdario.domain.order.model.OrderIdSerializer
import com.obdario.model.offers.MobileCategoryItem
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The manage-services request body: the services to add to an order, per segment and category.
 * The hash is the order's, filled in just before sending; "languageCodeAndCountry" goes out as
 * "locale", as in [MobileOneUpgradeRequest].
 */
@Serializable
@Parcelize
data class ManageServicesRequest(
    val hash: String? = null,
    @Serializable(OrderIdSerializer::class)
    val orderId: OrderId,
    @SerialName("locale")
    val languageCodeAndCountry: String,
    @SerialName("categories")
    val mobileCategoryItems: List<MobileCategoryItem>,
) : BaseCheckoutPayload()
