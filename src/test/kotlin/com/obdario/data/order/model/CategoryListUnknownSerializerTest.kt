/*
 * Decodes ObdarioServices from JSON whose servicesOrder holds a name that AncillaryCategory lacks.
 * The unknown entry is dropped, and the known ones keep their order instead of failing the decode.
 */
package com.obdario.data.order.model

import com.obdario.data.order.model.shared.AncillaryCategory
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Test

class CategoryListUnknownSerializerTest {

    @Test
    fun servicesOrderDropsCategoriesTheAppDoesNotKnow() {
        val services = Json.decodeFromString(
            ObdarioServices.serializer(),
            """{"servicesOrder":["MEAL","HOVERBOARD","BAGGAGE"]}""",
        )

        assertEquals(listOf(AncillaryCategory.MEAL, AncillaryCategory.BAGGAGE), services.servicesOrder)
    }
}
