/*
 * Emits the current debugTierChangeCounter to debugViewClicksFlow when that flow is set.
 */
package com.obdario.ui.more.contact_us.customer_support

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal fun CustomerSupportViewModel.onDebugViewIsClicked() = viewModelScope.launch {
    debugViewClicksFlow?.emit(debugTierChangeCounter)
}
