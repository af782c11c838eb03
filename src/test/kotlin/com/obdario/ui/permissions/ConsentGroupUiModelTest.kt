/*
 * Builds the UI model of a cookie consent group and checks it. The items must keep their given
 * order. The consent passed as disabled and forced on must show ticked and locked, whatever its
 * stored status. The other consents are ticked by their status and stay editable.
 */
package com.obdario.ui.permissions

import androidx.collection.arrayMapOf
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.consents.model.ConsentItem
import com.obdario.data.consents.model.ConsentStatus
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.ui.permissions.model.ConsentGroupUiModel
import org.junit.Assert.assertEquals
import org.junit.Test

class ConsentGroupUiModelTest {

    @Test
    fun theCookieGroupShowsTheFunctionalCookieForcedOnAndLockedAndTheOthersAsAnswered() {
        val functional = ConsentTextId.COOKIE_AUTO_ENABLED_FUNCTIONAL.id
        val analytics = ConsentTextId.COOKIE_ANALYTICS.id
        val ads = ConsentTextId.COOKIE_ADS.id
        val group = ConsentGroup(
            consentGroupId = ConsentGroupId.COOKIES.id,
            consents = listOf(
                ConsentItem(consentTextId = functional, consentStatus = ConsentStatus.DECLINED),
                ConsentItem(consentTextId = analytics, consentStatus = ConsentStatus.ACCEPTED),
                ConsentItem(consentTextId = ads, consentStatus = ConsentStatus.WITHDRAWN),
            )
        )

        // As ConsentsViewModel hands them over: the functional cookie is disabled and forced on.
        val model = ConsentGroupUiModel.from(group, listOf(functional), arrayMapOf(functional to true), LanguageRepository.Language.ENGLISH)

        // associateBy keys the items by id so each can be looked up below; the order is checked on
        // the list itself, as a map lookup would not show it.
        val items = model.consentItems.value.associateBy { it.id }
        assertEquals(listOf(functional, analytics, ads), model.consentItems.value.map { it.id })
        // The group stores this consent as DECLINED, yet it is expected ticked: the forced-on
        // entry wins over the stored status, and being in the disabled list makes it non-editable.
        assertEquals(true to false, items.getValue(functional).let { it.isChecked to it.isEditable })
        assertEquals(true to true, items.getValue(analytics).let { it.isChecked to it.isEditable })
        // WITHDRAWN is expected to show unticked, like a decline, while staying editable.
        assertEquals(false to true, items.getValue(ads).let { it.isChecked to it.isEditable })
    }
}
