/*
 * Profile screen's view model. All dependencies pass straight to the shared account base class.
 * The class itself only supplies the screen name and starts component loading when it is created.
 */
package com.obdario.ui.account.profile.model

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
    private val ioDispatcher: CoroutineDispatcher
) : AccountBaseViewModel(
    accountService = accountService,
    presentationBDUIMapper = presentationBDUIMapper,
    tierAppearanceManager = tierAppearanceManager,
    ioDispatcher = ioDispatcher
) {

    /**
     * The getter has no backing field, so it returns PROFILE even if it is read while the base
     * class constructor is still running.
     */
    override val screenName: String
        get() = "PROFILE"

    init {
        // Runs once per instance, after the base constructor finishes and ioDispatcher is
        // assigned.
        loadScreenComponents()
    }

    companion object
}
