/*
 * Gives the profile screen its data by reusing AccountBaseViewModel and starting component loading
 * as soon as an instance is built.
 */
package com.obdario.ui.account.profile

import com.obdario.domain.account.AccountService
import com.obdario.ui.account.AccountBaseViewModel
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper
import com.obdario.util.TierAppearanceManager
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ProfileViewModel(
    accountService: AccountService,
    presentationBDUIMapper: AccountPresentationBDUIMapper,
    tierAppearanceManager: TierAppearanceManager,
    private val ioDispatcher: CoroutineDispatcher,
) : AccountBaseViewModel(
    accountService, presentationBDUIMapper, tierAppearanceManager, ioDispatcher
) {
    /**
     * Loading runs once at construction, so a recreated view reuses the ViewModel's state instead
     * of loading again.
     */
    init {
        loadScreenComponents()
    }

    override fun getScreenName(): String = "PROFILE"

    companion object
}
