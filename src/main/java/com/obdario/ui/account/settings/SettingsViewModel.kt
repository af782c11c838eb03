/*
 * Backs the settings screen by exposing the current language, the answered privacy consent groups,
 * the login state and logout. Consent groups are loaded into a state flow from the view model's
 * coroutine scope. Each changed group is posted and saved through the consents service. Changing
 * the language saves it, updates the account data, deletes meal pre-orders and transactions, and
 * refreshes orders. It then raises a flag telling the screen to recreate the process.
 */
package com.obdario.ui.account.settings

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.account.transaction.repo.TransactionsRepository
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.language.repo.LanguageRepository.Language
import com.obdario.domain.account.AccountService
import com.obdario.domain.auth.AuthService
import com.obdario.domain.consents.ConsentsService
import com.obdario.domain.journey.preordermeal.PreOrderMealService
import com.obdario.domain.login.LoginStateHandler
import com.obdario.domain.order.OrderService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel

@KoinViewModel
class SettingsViewModel(
    application: Application,
    private val loginStateHandler: LoginStateHandler,
    private val authService: AuthService,
    private val languageService: LanguageRepository = LanguageRepository,
    private val consentsService: ConsentsService = ConsentsService.getInstance(),
    private val preorderMealService: PreOrderMealService = PreOrderMealService.getInstance(),
    private val orderService: OrderService = OrderService.getInstance(),
    private val accountService: AccountService,
    private val transactionsRepository: TransactionsRepository
) : BaseViewModel(application) {

    /**
     * This is a cold flow, so each collector reads the saved or fallback language once, when it
     * starts collecting; later changes appear only on a new collection.
     */
    val currentLanguageFlow: Flow<Language> = flow {
        emit(getCurrentLanguage())
    }


    /**
     * Starts as false and is set to true only after a language change has been fully applied.
     */
    private val _shouldRecreateTheProcess = MutableStateFlow(Consumable(false))
    val shouldRecreateTheProcess: StateFlow<Consumable<Boolean>> = _shouldRecreateTheProcess

    /**
     * Holds an empty list until loadConsentGroups finishes.
     */
    private val _privacyConsentGroups = MutableStateFlow<Consumable<List<ConsentGroup>>>(listOf<ConsentGroup>().toConsumable())
    val privacyConsentGroups: StateFlow<Consumable<List<ConsentGroup>>> = _privacyConsentGroups

    fun isUserLoggedIn() = loginStateHandler.isLoggedIn()

    fun loadConsentGroups() {
        this.viewModelScope.launch {
            val consentGroups: List<ConsentGroup> = consentsService.getAnsweredConsentGroups()
            _privacyConsentGroups.value = consentGroups.toConsumable()
        }
    }


    fun setSelectedLanguage(selectedLanguage: Language){
        viewModelScope.launch {
            val previuosLanguage = languageService.getSavedOrFallbackLanguage()
            // Choosing the language that is already saved does nothing, so no data is cleared and
            // no recreate is signalled.
            if(previuosLanguage == selectedLanguage) {
                return@launch
    }
            languageService.saveLanguageFromAppSettings(selectedLanguage)
            accountService.updateAccountData()
            // Data is cleared after the new language is saved and the account updated, and before
            // the recreate flag is raised.
            doOnLanguageUpdate()
            _shouldRecreateTheProcess.value = Consumable(true)
        }

    }



    fun saveConsents(consentGroup: ConsentGroup) {
        Log.d("Save consents for group: ${consentGroup.consentGroupId}")
        // The call is made directly rather than in viewModelScope, so the call itself runs on the
        // caller's thread.
        consentsService.postAndSaveUnsyncedConsentGroup(consentGroup = consentGroup, true)
    }

    /**
     * Same check as isUserLoggedIn.
     */
    fun hasCredentials() = loginStateHandler.isLoggedIn()

    private suspend fun doOnLanguageUpdate() {
        preorderMealService.deleteAll()
        transactionsRepository.deleteAll()
        // The order refresh, with true passed to it, is started only after meal pre-orders and
        // transactions have been deleted.
        orderService.launchRefreshOrders(true)
    }

    fun getCurrentLanguage() = languageService.getSavedOrFallbackLanguage()

    fun logout() = authService.logout()

    fun getPaymentLegalInfo() = RemoteConfService.getPaymentLegalInfo()
}
