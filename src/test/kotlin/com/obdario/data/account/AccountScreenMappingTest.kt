/*
 * Deserializes a versioned account response and maps its screen with AccountBDUIMapper. It checks
 * that a milestone section keeps its read-more link and that a member-number item keeps its value
 * and copy-to-clipboard action.
 */
package com.obdario.data.account

import com.obdario.base.bdui.data.model.ActionTypeEntity
import com.obdario.base.bdui.domain.service.BaseBDUIService
import com.obdario.data.account.mapper.AccountBDUIMapper
import com.obdario.data.account.model.AccountResponse
import com.obdario.domain.account.model.MemberNumberItemModel
import com.obdario.domain.account.model.MilestoneSectionModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test

class AccountScreenMappingTest {

    /**
     * The wrapper carries a version and a screens array, and its one screen holds one milestone
     * section with one member-number item.
     */
    private val accountJson = """
        {"version": 2, "screens": [{"id": "account", "header": {"title": "Hi"}, "sections": [
          {"type": "MILESTONE_SECTION", "title": "Milestones", "description": "Collect them",
           "readMoreLink": {"text": "Read more", "href": "https://milestones.example", "target": "OPEN_EXTERNAL_BROWSER"},
           "items": [{"type": "MEMBER_NUMBER_ITEM", "title": "Member number", "value": "600123456",
             "action": {"type": "COPY_TO_CLIPBOARD", "value": "600123456"}}]}
        ]}]}
    """.trimIndent()

    @Test
    fun accountResponseBecomesTheAccountScreenModels() = runBlocking {
        val response = AccountResponse.Deserializer.deserialize(accountJson)
        // The account mapper, in place of the base one, yields the account-specific section and
        // item models.
        val screen = BaseBDUIService(AccountBDUIMapper()).createScreen(response.screens.single()).first()

        val milestones = screen.sections.single() as MilestoneSectionModel
        assertEquals("Read more", milestones.linkModel.text)
        assertEquals("https://milestones.example", milestones.linkModel.href)
        // The link's target string is parsed into the ActionTypeEntity enum.
        assertEquals(ActionTypeEntity.OPEN_EXTERNAL_BROWSER, milestones.linkModel.target)
        val memberNumber = milestones.items.single() as MemberNumberItemModel
        assertEquals("600123456", memberNumber.value)
        // The item's action type is compared by enum constant name with ActionTypeEntity's
        // constant.
        assertEquals(ActionTypeEntity.COPY_TO_CLIPBOARD.name, memberNumber.action.type.name)
    }
}
