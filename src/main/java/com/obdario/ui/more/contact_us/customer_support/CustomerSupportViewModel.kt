/*
 * Exposes customer support contact info to the UI as a StateFlow of UiViewState, which moves from
 * idle to loading and then to a result or an error. loadContactOptions reads the service's info
 * for the current tier and maps it with CustomerSupportUiModel.from(it, false). fetchContactInfo
 * first asks the service to fetch, then calls loadContactOptions. The debug fields are read and
 * written by extension functions in this package.
 */
package com.obdario.ui.more.contact_us.customer_support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.base.ui.UiViewState
import com.obdario.domain.customer_support.CustomerSupportService
import com.obdario.domain.customer_support.model.CustomerSupportInfo
import com.obdario.ui.more.contact_us.customer_support.model.CustomerSupportUiModel
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class CustomerSupportViewModel(
    internal val customerSupportService: CustomerSupportService,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
) : ViewModel() {

    internal val _customerServiceInfo =
        MutableStateFlow<UiViewState<CustomerSupportUiModel>>(UiViewState.idle())
    val customerServiceInfo: StateFlow<UiViewState<CustomerSupportUiModel>> = _customerServiceInfo

    // BEGIN DEBUGGING :
    internal var debugTierChangeCounter = 0
    // When the debug screen is clicked, we emit to the flow :
    internal var debugViewClicksFlow: MutableStateFlow<Int>? = null
    // the switch tiers flow :
    internal var customerServiceInfoForAllTiers: MutableStateFlow<List<CustomerSupportUiModel>>? = null
    // END DEBUGGING.

    fun loadContactOptions() = viewModelScope.launch {
        _customerServiceInfo.value = UiViewState.loading()

        val loadedInfoForCurrentTier: CustomerSupportInfo? = customerSupportService.getContactInfo()
        // A null from the service becomes an error state with a fixed message instead of a Result.
        _customerServiceInfo.value =
            loadedInfoForCurrentTier?.let { UiViewState.Result(CustomerSupportUiModel.from(it, false)) }
                ?: UiViewState.error("No Info Available")
    }

    fun fetchContactInfo() = viewModelScope.launch {
        _customerServiceInfo.value = UiViewState.loading()

        customerSupportService.fetchContactInfo()

        // This runs only after the service's fetch call returns, so the load sees what the fetch
        // produced; it starts its own coroutine and sets loading again.
        loadContactOptions()
    }
}
