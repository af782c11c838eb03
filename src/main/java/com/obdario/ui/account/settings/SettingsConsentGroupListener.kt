/*
 * Forwards each consent status change from the consent widgets to the settings view model for
 * saving.
 */
package com.obdario.ui.account.settings

import com.obdario.data.consents.model.ConsentGroup
import com.obdario.ui.account.settings.widgets.ConsentGroupListener

class SettingsConsentGroupListener(private var viewModel: SettingsViewModel?) :
    ConsentGroupListener {
    fun setViewModel(viewModel: SettingsViewModel?) {
        this.viewModel = viewModel
    }

    override fun onConsentStatusChange(consentGroup: ConsentGroup) {
        // With no view model set, the change is dropped.
        viewModel?.saveConsents(consentGroup)
    }
}
