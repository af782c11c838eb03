/*
 * Builds the base activity's view model, taking its order and account services from their
 * singletons. The application comes from the activity.
 */
package com.obdario.ui.base

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.account.AccountService
import com.obdario.domain.order.OrderService

class BaseActivityViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // `isAssignableFrom` accepts the view model's own class or any supertype of it. Any other
        // class throws.
        if (!modelClass.isAssignableFrom(BaseActivityViewModel::class.java)) {
            throw IllegalArgumentException("Unknown ViewModel class")
        }

        // The unchecked cast holds because of the class check above.
        return BaseActivityViewModel(
            orderService = OrderService.getInstance(),
            accountService = AccountService.getInstance(),
            application = application
        ) as T
    }
}
