/*
 * Account view model for the guest screen: it passes its dependencies to AccountBaseViewModel,
 * supplies a fixed screen name, and starts loading when it is created.
 */
package com.obdario.ui.account.guest

import com.obdario.domain.account.AccountService
import com.obdario.ui.account.AccountBaseViewModel
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper
import com.obdario.util.TierAppearanceManager
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class GuestViewModel(
    accountService: AccountService,
    presentationBDUIMapper: AccountPresentationBDUIMapper,
    tierAppearanceManager: TierAppearanceManager,
    private val ioDispatcher: CoroutineDispatcher
) : AccountBaseViewModel(
    accountService = accountService,
    presentationBDUIMapper = presentationBDUIMapper,
    tierAppearanceManager = tierAppearanceManager,
    ioDispatcher = ioDispatcher
) {

    override val screenName: String
        get() = "MY_ACCOUNT_GUEST"

    /**
     * Runs on construction, so loading begins as soon as Koin creates the instance, with
     * loadScreenComponents called before forceDataUpdate.
     */
    init {
        loadScreenComponents()
        forceDataUpdate()
    }

    companion object
}
