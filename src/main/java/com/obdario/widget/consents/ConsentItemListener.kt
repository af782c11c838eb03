/*
 * Callback that receives one consent item and the checked state its switch now shows.
 */
package com.obdario.widget.consents

import com.obdario.model.consents.ConsentItem

interface ConsentItemListener {
    fun onConsentStatusChange(consentItem: ConsentItem, isChecked: Boolean)
}
