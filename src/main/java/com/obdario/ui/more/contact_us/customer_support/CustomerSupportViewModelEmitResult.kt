/*
 * Pushes a non-null Result into the view model's state flow; a null result leaves the current
 * state unchanged.
 */
package com.obdario.ui.more.contact_us.customer_support

import com.obdario.base.ui.UiViewState
import com.obdario.ui.more.contact_us.customer_support.model.CustomerSupportUiModel

internal suspend fun CustomerSupportViewModel.emitResult(
    result: UiViewState.Result<CustomerSupportUiModel>?
) {
    result?.let {
        _customerServiceInfo.emit(result)
    }
}
