/*
 * Runs one backend screen JSON through the whole chain: the entity converters, the base domain
 * service and the presentation mapper. It checks that a static section keeps its title and that
 * its row-link and markdown items map field by field. It also checks that an unknown section type
 * becomes UnknownItemUI instead of failing the mapping.
 */
package com.obdario.base.bdui

import com.obdario.base.bdui.data.converter.BaseScreenEntityConverters
import com.obdario.base.bdui.data.converter.JsonFormatter
import com.obdario.base.bdui.data.mapper.BaseBDUIMapper
import com.obdario.base.bdui.domain.service.BaseBDUIService
import com.obdario.base.bdui.ui.mapper.BasePresentationBDUIMapper
import com.obdario.base.bdui.ui.model.GenericUIComponentModel
import com.obdario.base.bdui.ui.model.MarkDownTextItemUiModel
import com.obdario.base.bdui.ui.model.UnknownItemUI
import com.obdario.base.bdui.util.ITierAppearanceManager
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class BduiScreenMappingTest {

    /**
     * The array holds one screen with two sections: a STATIC_SECTION with a link row and a
     * markdown item, and an unrecognised SOMETHING_NEW type.
     */
    private val screenJson = """
        [{"id": "account", "header": {"title": "Hi"}, "sections": [
          {"type": "STATIC_SECTION", "title": "Help", "items": [
            {"type": "ROW_LINK_ITEM", "title": "Contact us",
             "action": {"type": "OPEN_EXTERNAL_BROWSER", "href": "https://help.example", "value": "contact"}},
            {"type": "MARKDOWN_TEXT_ITEM", "text": "**Open** daily"}
          ]},
          {"type": "SOMETHING_NEW", "items": []}
        ]}]
    """.trimIndent()

    @Test
    fun backendScreenBecomesSectionUiModels() = runBlocking {
        // single() fails the test unless exactly one screen is parsed.
        val entity = BaseScreenEntityConverters(JsonFormatter.build {}).stringToScreenEntityList(screenJson).single()
        // createScreen returns a flow; first() takes the first screen it emits.
        val screen = BaseBDUIService(BaseBDUIMapper()).createScreen(entity).first()
        // Every tier gets drawable 0, because no tier appears in this JSON.
        val tiers = object : ITierAppearanceManager {
            override fun findTierBackgroundDrawable(tierLevel: String) = 0
        }

        val sections = BasePresentationBDUIMapper(tiers).mapSectionsToUIModels(screen.sections)

        val static = sections[0] as GenericUIComponentModel.StaticSectionUiModel
        assertEquals("Help", static.title)
        val row = static.items[0] as GenericUIComponentModel.RowLinkItemUiModel
        assertEquals("https://help.example", row.href)
        // The row carries the action's type as a plain string, beside the copied href and value.
        assertEquals("OPEN_EXTERNAL_BROWSER", row.action)
        assertEquals("contact", row.value)
        assertEquals("**Open** daily", (static.items[1] as MarkDownTextItemUiModel).text)
        // The unknown section keeps its place at index 1 instead of being dropped.
        assertEquals(UnknownItemUI, sections[1])
    }
}
