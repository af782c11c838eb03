/*
 * Callback that receives the updated consent group after a switch toggles.
 */
package com.obdario.ui.account.settings.widgets

import com.obdario.data.consents.model.ConsentGroup

interface ConsentGroupListener {
    fun onConsentStatusChange(consentGroup: ConsentGroup)
}
