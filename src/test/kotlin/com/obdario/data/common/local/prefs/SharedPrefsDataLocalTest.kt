/*
 * Checks two behaviours of SharedPrefsDataLocal against the Robolectric application's preferences.
 * Cookie consents saved as a group come back as a map from consent id to an accepted flag. Whether
 * the app counts as upgraded from the old login depends only on what is stored under the
 * appVersion key.
 */
package com.obdario.data.common.local.prefs

import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.consents.model.ConsentItem
import com.obdario.data.consents.model.ConsentStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SharedPrefsDataLocalTest {

    /**
     * JUnit makes a new test object for each test method, so each test gets its own
     * SharedPrefsDataLocal over the application context.
     */
    private val prefs = SharedPrefsDataLocal(RuntimeEnvironment.getApplication())

    @Test
    fun cookieConsentStatusesComeFromTheStoredCookieGroup() {
        prefs.saveConsentGroup(
            ConsentGroup(
                consentGroupId = ConsentGroupId.COOKIES.id,
                consents = listOf(
                    ConsentItem(consentTextId = "analytics", consentStatus = ConsentStatus.ACCEPTED),
                    ConsentItem(consentTextId = "marketing", consentStatus = ConsentStatus.DECLINED),
                ),
            )
        )

        // The map is keyed by consentTextId, with ACCEPTED read as true and DECLINED as false.
        assertEquals(mapOf("analytics" to true, "marketing" to false), prefs.getCookieConsentStatuses())
    }

    @Test
    fun onlyAVersionCodeOfTheOldLoginCountsAsUpgradedFromIt() {
        assertFalse(prefs.wasUpgradedFromOldLogin())
        // The raw key is written through the exposed prefs with commit, so the value is stored
        // synchronously before the check runs; saveAppVersionCode then overwrites it, after which
        // the check is false again.
        prefs.prefs.edit().putInt("appVersion", 3042).commit()
        assertTrue(prefs.wasUpgradedFromOldLogin())
        prefs.saveAppVersionCode()
        assertFalse(prefs.wasUpgradedFromOldLogin())
    }
}
