/*
 * Chooses the next tier model for debug cycling from the shared debugTierChangeCounter, and
 * returns null when either argument is null.
 */
package com.obdario.ui.more.contact_us.customer_support

import com.obdario.base.ui.UiViewState
import com.obdario.ui.more.contact_us.customer_support.model.CustomerSupportUiModel

internal fun CustomerSupportViewModel.selectDebugTierResult(
    tiersBadges: List<CustomerSupportUiModel>?,
    selectedTierIndex: Int?
): UiViewState.Result<CustomerSupportUiModel>? {
    var result: UiViewState.Result<CustomerSupportUiModel>? = null
    if (tiersBadges != null && selectedTierIndex != null) {
        // With three tiers the counter runs 0, 1, 2 and then resets, so successive calls pick
        // indices 0, 1, 2, 0; selectedTierIndex is only checked for null.
        if (debugTierChangeCounter >= tiersBadges.size) {
            debugTierChangeCounter = 0
        }
        result = UiViewState.result(tiersBadges[debugTierChangeCounter])
        debugTierChangeCounter++
    }
    return result
}
