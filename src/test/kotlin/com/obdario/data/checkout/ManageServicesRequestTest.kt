/*
 * Encodes a ManageServicesRequest with the shared default format and reads the result back as a
 * plain JSON tree. The test checks the wire names and that wrapped ids such as OrderId and
 * PassengerId appear as bare values.
 */
package com.obdario.data.checkout

import com.obdario.data.checkout.model.ManageServicesRequest
import com.obdario.data.common.utils.serialization.kotlin.defaultJsonFormat
import com.obdario.data.order.model.PassengerId
import com.obdario.domain.order.model.OrderId
import com.obdario.model.offers.MobileCategoryItem
import com.obdario.model.offers.ObdarioServiceSelectionItem
import kotlinx.serialization.json.int
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

class ManageServicesRequestTest {

    @Test
    fun theManageServicesBodyCarriesTheOrderLocaleAndEachPassengersServiceAsPlainValues() {
        // Two property names differ from their JSON keys: languageCodeAndCountry becomes locale
        // and mobileCategoryItems becomes categories.
        val request = ManageServicesRequest(
            hash = "h1",
            orderId = OrderId("ABC123"),
            languageCodeAndCountry = "en_FI",
            mobileCategoryItems = listOf(
                MobileCategoryItem("seat", "SEG1", listOf(ObdarioServiceSelectionItem("seat", PassengerId("PT1"), 1, "STANDARD", "12A", false)))
            ),
        )

        // Parsing to a JsonElement checks the keys actually produced instead of decoding back into
        // the same class.
        val json = defaultJsonFormat.parseToJsonElement(defaultJsonFormat.encodeToString(ManageServicesRequest.serializer(), request)).jsonObject

        // jsonPrimitive throws when it meets an object, so the wrapped id must be encoded as a
        // bare string.
        assertEquals("ABC123", json.getValue("orderId").jsonPrimitive.content)
        assertEquals("en_FI", json.getValue("locale").jsonPrimitive.content)
        val category = json.getValue("categories").jsonArray.single().jsonObject
        assertEquals("SEG1", category.getValue("segmentId").jsonPrimitive.content)
        val item = category.getValue("serviceSelectionItems").jsonArray.single().jsonObject
        assertEquals("PT1", item.getValue("passengerId").jsonPrimitive.content)
        // int fails unless quantity is encoded as a number.
        assertEquals(1, item.getValue("quantity").jsonPrimitive.int)
        assertEquals("12A", item.getValue("seatNumber").jsonPrimitive.content)
    }
}
