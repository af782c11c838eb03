/*
 * Supplies PreChatViewModel to the lifecycle framework, passing in the three services the factory
 * was given.
 */
package com.obdario.ui.more.livechat

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.account.AccountService
import com.obdario.domain.order.OrderService

class PreChatViewModelFactory(
    private val orderService: OrderService,
    private val accountService: AccountService,
    private val smiService: SmiService
): ViewModelProvider.NewInstanceFactory() {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // The requested modelClass is ignored, so this is only valid when PreChatViewModel is
        // asked for. The cast is unchecked, and any other type fails where the result is used.
        return PreChatViewModel(orderService, accountService, smiService) as T
    }
}
