/*
 * Decodes a seat price with kotlinx.serialization and checks that plain strings in travelerIds
 * become PassengerId values equal to ones built directly.
 */
package com.obdario.model.seatmap

import com.obdario.data.order.model.PassengerId
import kotlinx.serialization.json.Json
import org.junit.Assert.assertTrue
import org.junit.Test

class MobileSeatOfferPriceTest {

    @Test
    fun travellersOfASeatPriceAreMatchedByPassengerId() {
        val price = Json.decodeFromString<MobileSeatOfferPrice>(
            """{"travelerIds":["PT1","PT2"],"price":{"currencyCode":"EUR","amount":12.5}}"""
        )
        assertTrue(price.travelerIds.any { it == PassengerId("PT2") })
    }
}
