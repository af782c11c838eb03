/*
 * Builds MainViewModel for a ViewModelProvider, gathering its collaborators at creation time: some
 * from getInstance singletons, others from the global Koin container, with the application passed
 * last by name.
 */
package com.obdario.ui.main

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.obdario.domain.account.AccountService
import com.obdario.domain.consents.ConsentsService
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.domain.order.OrderService
import com.obdario.pushnotification.PushNotificationRegistrationService
import com.obdario.ui.more.livechat.SmiService
import org.koin.core.context.GlobalContext

class MainViewModelFactory(
    private val application: Application
) : ViewModelProvider.Factory {

    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Accepts MainViewModel or any supertype of it, such as ViewModel::class.java; any
        // unrelated class is rejected.
        if (!modelClass.isAssignableFrom(MainViewModel::class.java))
            throw IllegalArgumentException("Unknown ViewModel class")

        val orderRepository = OrderService.getInstance()
        val accountRepository = AccountService.getInstance()
        // Koin must already be started, since GlobalContext.get() throws otherwise.
        val smiService = GlobalContext.get().get<SmiService>()
        val pushNotificationRegistrationService = PushNotificationRegistrationService.getInstance()
        val whitelistUriService = GlobalContext.get().get<WhitelistUriService>()
        val consentService = ConsentsService.getInstance()

        // The unchecked cast to T holds because T was checked against MainViewModel above.
        return MainViewModel(
            orderRepository,
            consentService,
            accountRepository,
            smiService,
            pushNotificationRegistrationService,
            whitelistUriService,
            application = application
        ) as T
    }
}
