/*
 * Account screen view model that hands its dependencies to AccountBaseViewModel and starts loading
 * as soon as it is constructed.
 */
package com.obdario.ui.account

import com.obdario.domain.account.AccountService
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper
import com.obdario.util.TierAppearanceManager
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class AccountViewModel(
    accountService: AccountService,
    presentationBDUIMapper: AccountPresentationBDUIMapper,
    tierAppearanceManager: TierAppearanceManager,
    private val ioDispatcher: CoroutineDispatcher
): AccountBaseViewModel(
    accountService = accountService,
    presentationBDUIMapper = presentationBDUIMapper,
    tierAppearanceManager = tierAppearanceManager,
    ioDispatcher = ioDispatcher
) {

    /**
     * Fixed name that identifies this screen to the base class.
     */
    override val screenName: String
        get() = "MY_ACCOUNT"

    init {
        // Screen components are requested before the forced data update, in this order, on every
        // construction.
        loadScreenComponents()
        forceDataUpdate()
    }

    companion object
}
