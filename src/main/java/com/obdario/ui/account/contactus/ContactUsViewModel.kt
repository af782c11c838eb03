/*
 * Supplies the CONTACT_US dynamic screen through AccountBaseViewModel and forwards chat operations
 * to SmiService. Screen components start loading as soon as the view model is built, before the
 * fragment sets its Compose content.
 */
package com.obdario.ui.account.contactus

import android.app.Activity
import com.obdario.domain.account.AccountService
import com.obdario.ui.account.AccountBaseViewModel
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper
import com.obdario.ui.more.livechat.SmiService
import com.obdario.util.TierAppearanceManager
import kotlinx.coroutines.CoroutineDispatcher
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class ContactUsViewModel(
    accountService: AccountService,
    presentationBDUIMapper: AccountPresentationBDUIMapper,
    tierAppearanceManager: TierAppearanceManager,
    private val smiService: SmiService,
    private val ioDispatcher: CoroutineDispatcher
) : AccountBaseViewModel(
    accountService = accountService,
    presentationBDUIMapper = presentationBDUIMapper,
    tierAppearanceManager = tierAppearanceManager,
    ioDispatcher = ioDispatcher,
) {

    /**
     * This is the key the base class receives to identify this screen.
     */
    override val screenName: String
        get() = "CONTACT_US"

    init {
        // Runs once per view-model instance, so the components are kept across configuration
        // changes without reloading.
        loadScreenComponents()
    }

    /**
     * The fragment treats a null result as no active conversation.
     */
    suspend fun createActiveConversationOpener(): ((Activity) -> Unit)? {
        return smiService.createActiveConversationOpener()
    }

    /**
     * The fragment calls this on every resume.
     */
    fun launchIsConversationEndedCheck() {
        smiService.launchIsConversationEndedCheck()
    }

    companion object

}
