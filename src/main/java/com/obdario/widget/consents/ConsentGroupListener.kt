/*
 * Callback that receives the whole consent group when one of its items changes status.
 */
package com.obdario.widget.consents

import com.obdario.model.consents.ConsentGroup

interface ConsentGroupListener {
    fun onConsentStatusChange(consentGroup: ConsentGroup)
}
