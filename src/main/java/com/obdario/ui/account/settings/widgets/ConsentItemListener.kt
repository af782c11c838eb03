/*
 * Single-method callback reporting one consent item and its new switch state.
 */
package com.obdario.ui.account.settings.widgets

import com.obdario.data.consents.model.ConsentItem

fun interface ConsentItemListener {
    fun onConsentStatusChange(consentItem: ConsentItem, active: Boolean)
}
