/*
 * Supplies the benefits screen's content by reusing AccountBaseViewModel with the shared account
 * service, mapper, tier appearance manager and dispatcher. Its screen name is "BENEFITS".
 */
package com.obdario.ui.account.benefits

import com.obdario.domain.account.AccountService
import com.obdario.ui.account.AccountBaseViewModel
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper
import com.obdario.util.TierAppearanceManager
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class BenefitsViewModel(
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

    /**
     * Loading starts as soon as Koin creates the view model, so the fragment makes no load call of
     * its own.
     */
    init {
        loadScreenComponents()
    }

    override val screenName: String
        get() = "BENEFITS"

    companion object
}
