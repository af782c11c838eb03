/*
 * Builds stored total-price entity trees and checks how TotalPriceToDomainConverter groups them by
 * TotalPricesType. Each tree runs from detail to split to price to charges. A PENDING detail fills
 * pending, and a CHECKOUTS detail becomes a checkout entry that carries its checkoutId. A type
 * with no stored detail stays null.
 */
package com.obdario.data.order.local.converters

import com.obdario.data.order.local.entity.ChargeEntity
import com.obdario.data.order.local.entity.ChargeType
import com.obdario.data.order.local.entity.PriceEntity
import com.obdario.data.order.local.entity.PriceEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPriceDetailType
import com.obdario.data.order.local.entity.TotalPriceSplitType
import com.obdario.data.order.local.entity.TotalPricesDetailEntity
import com.obdario.data.order.local.entity.TotalPricesSplitEntity
import com.obdario.data.order.local.entity.TotalPricesSplitEntityWithAllRelations
import com.obdario.data.order.local.entity.TotalPricesType
import com.obdario.data.order.model.shared.ObdarioAmount
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class TotalPriceToDomainConverterTest {

    /**
     * One detail with a single split of TOTAL detail type and TOTAL split type, holding one EUR
     * price of the given amount and one 5.00 EUR TAXES charge; only the CHECKOUTS detail sets
     * checkoutId.
     */
    private fun detail(type: TotalPricesType, amount: String, checkoutId: String? = null) =
        TotalPriceDetailEntityWithAllRelations(
            TotalPricesDetailEntity(orderId = "ABC123", totalPricesType = type, checkoutId = checkoutId),
            listOf(
                TotalPricesSplitEntityWithAllRelations(
                    TotalPricesSplitEntity(
                        index = 0,
                        totalPriceDetailType = TotalPriceDetailType.TOTAL,
                        totalPriceSplitType = TotalPriceSplitType.TOTAL,
                    ),
                    listOf(
                        PriceEntityWithAllRelations(
                            PriceEntity(totalAmount = ObdarioAmount(amount, "EUR")),
                            listOf(ChargeEntity(index = 0, chargeType = ChargeType.TAXES, amount = "5.00", currencyCode = "EUR")),
                        )
                    ),
                )
            ),
        )

    @Test
    fun storedDetailsComeBackAsTheGroupsThatCheckoutTrackingReads() {
        val prices = TotalPriceToDomainConverter().toDomainModel(
            listOf(detail(TotalPricesType.PENDING, "120.00"), detail(TotalPricesType.CHECKOUTS, "80.00", "CHK-1"))
        )

        // The TOTAL/TOTAL split lands at total.total of the group, and its TAXES charge appears in
        // that price's taxes list.
        val pendingTotal = prices.pending?.total?.total
        assertEquals(ObdarioAmount("120.00", "EUR"), pendingTotal?.totalAmount)
        assertEquals("5.00", pendingTotal?.taxes?.single()?.amount)
        // Only a TOTAL split was stored, so flight is null rather than an empty value.
        assertNull(prices.pending?.flight)
        // No INCLUDED detail was passed, so the whole included group is null.
        assertNull(prices.included)
        // The CHECKOUTS detail gives exactly one checkout, whose id comes from checkoutId and
        // whose prices are built the same way from 80.00.
        assertEquals("CHK-1", prices.checkouts?.single()?.id)
        assertEquals(ObdarioAmount("80.00", "EUR"), prices.checkouts?.single()?.prices?.total?.total?.totalAmount)
    }
}
