/*
 * Maps the service's contact info for all tiers with CustomerSupportUiModel.from(it, true) and
 * emits the list to customerServiceInfoForAllTiers; if that flow is null, nothing is emitted.
 */
package com.obdario.ui.more.contact_us.customer_support

import androidx.lifecycle.viewModelScope
import com.obdario.ui.more.contact_us.customer_support.model.CustomerSupportUiModel
import kotlinx.coroutines.launch

internal fun CustomerSupportViewModel.loadContactInfoForAllTiers() = viewModelScope.launch {
    val infoForAllTiers = customerSupportService.getContactInfoForAllTiers()
    customerServiceInfoForAllTiers?.emit(
        infoForAllTiers
            .map { CustomerSupportUiModel.from(it, true) }
    )
}
