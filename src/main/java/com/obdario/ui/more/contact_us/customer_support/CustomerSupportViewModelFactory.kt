/*
 * Builds a CustomerSupportViewModel from the injected service whatever modelClass is requested,
 * relying on the unchecked cast; the default dispatcher provider is used.
 */
package com.obdario.ui.more.contact_us.customer_support

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.customer_support.CustomerSupportService

class CustomerSupportViewModelFactory(
    private val customerSupportService: CustomerSupportService,
) : ViewModelProvider.NewInstanceFactory() {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        @Suppress("UNCHECKED_CAST")
        return CustomerSupportViewModel(customerSupportService) as T
    }
}
