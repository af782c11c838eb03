/*
 * Serves account and guest screens and a shared profile state from locally stored account data,
 * and refreshes that data on request. Each screen flow reads the stored record, picks the section
 * whose id matches, and builds a screen model from it. The profile is kept current by an observer
 * started at construction. Refreshes branch on login state and run either on the caller's
 * coroutine or in a separate scope. Closing the service cancels both the observer and any pending
 * refresh.
 */
package com.obdario.domain.account

import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.bdui.data.model.ScreenEntity
import com.obdario.base.bdui.domain.model.ScreenModel
import com.obdario.base.bdui.domain.service.BaseBDUIService
import com.obdario.data.account.guest.GuestRepository
import com.obdario.data.account.join.JoinPayload
import com.obdario.data.account.mapper.AccountBDUIMapper
import com.obdario.data.account.repo.AccountRepository
import com.obdario.data.account.transaction.repo.TransactionsRepository
import com.obdario.domain.account.model.Profile
import com.obdario.domain.login.LoginStateHandler
import com.obdario.logger.Log
import com.obdario.pushnotification.PushNotificationRegistrationService
import com.obdario.util.DateUtil
import java.io.Closeable
import java.util.Calendar
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flatMapConcat
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapNotNull
import org.koin.core.annotation.Single
import org.koin.core.context.GlobalContext

/**
 * Koin keeps one shared instance, which getInstance fetches from the global context.
 */
@Single
class AccountService(
    private val accountRepository: AccountRepository,
    private val guestRepository: GuestRepository,
    private val transactionsRepository: TransactionsRepository,
    private val loginStateHandler: LoginStateHandler,
    accountBDUIMapper: AccountBDUIMapper,
    private val pushNotificationRegistrationService: PushNotificationRegistrationService = PushNotificationRegistrationService.getInstance(),
    private val defaultDispatcher: CoroutineDispatcher
) : Closeable {
    /**
     * Refresh jobs run in this scope, separate from the long-lived profile observer, and close
     * cancels both.
     */
    private val updateScope = CoroutineScope(defaultDispatcher)
    private val profileObserverScope = CoroutineScope(defaultDispatcher)
    private val bDUIServiceBase = BaseBDUIService(accountBDUIMapper)
    /**
     * Stays null until a stored account with profile data is seen.
     */
    private val profileState = MutableStateFlow<Profile?>(null)
    private val screenSections = MutableStateFlow<List<ScreenEntity>?>(null)

    val profile: StateFlow<Profile?> get() = profileState

    /**
     * Runs at construction so profile starts following stored data before any screen is requested.
     */
    init {
        initializeProfile()
    }

    /**
     * Emissions with no stored account, or with no section whose id equals screenId, are dropped
     * by mapNotNull. For stored sections "home" and "card" and screenId "card", only the second is
     * built. flatMapConcat finishes each built screen flow before it starts the next one.
     */
    fun provideScreen(screenId: String): Flow<ScreenModel> {
        return accountRepository.getAccountLocal()
            .mapNotNull { entity ->
                // Keep the profile and the screen list in sync with every account update
                profileState.value = Profile.from(entity?.profileData)
                screenSections.value = entity?.screens
                entity?.screens?.firstOrNull { it.id == screenId }
            }.flatMapConcat { screen ->
                bDUIServiceBase.createScreen(screen)
            }.catch { e ->
                Log.e(e.message ?: "Unknown error")
                FirebaseGA4Analytics.trackException(e)
                // The error is rethrown after logging so that the collector still fails.
                throw e
            }.flowOn(defaultDispatcher)
    }

    /**
     * Same lookup as provideScreen, but guest data never changes profileState.
     */
    fun provideGuestScreen(screenId: String): Flow<ScreenModel> {
        return guestRepository.getGuestLocal()
            .mapNotNull { entity ->
                screenSections.value = entity?.screens
                entity?.screens?.firstOrNull { it.id == screenId }
            }.flatMapConcat { screen ->
                bDUIServiceBase.createScreen(screen)
            }.catch { e ->
                Log.e(e.message ?: "Unknown error")
                FirebaseGA4Analytics.trackException(e)
                throw e
            }.flowOn(defaultDispatcher)
    }

    suspend fun joinObdarioPlus(payload: JoinPayload) = accountRepository.joinObdarioPlus(payload)

    fun isJunior(selectedMilli: Long): Boolean {
        val currentTime = Calendar.getInstance().timeInMillis
        val diff = DateUtil.getYearsBetween(selectedMilli, currentTime)
        // Counts whole years as DateUtil reports them: a date 17 years back gives 17 < 18, so the
        // result is true.
        return diff < 18
    }

    /**
     * When forceUpdate is false, the returned job completes without fetching anything.
     */
    fun launchUpdateAccountData(forceUpdate: Boolean): Job = updateScope.launch {
        if (forceUpdate) {
            updateAccountData()
        }
    }

    suspend fun addFPlusCardToGoogleWallet() = accountRepository.addFPlusCardToGoogleWallet()

    suspend fun updateAccountData() {
        // Signed-out users get guest data, and signed-in users get account data.
        if (!loginStateHandler.isLoggedIn()) {
            guestRepository.fetchAndSaveGuestData()
        } else {
            accountRepository.fetchAndSaveAccountData().map {
                // Push registration is notified only when the saved profile has a member number.
                it.profileData?.memberNumber?.let {
                    pushNotificationRegistrationService.onFfNumberSaved()
                }
            }
        }
    }

    suspend fun fetchTransactions(isLoadingMore: Boolean) = transactionsRepository.fetchTransactions(isLoadingMore)

    suspend fun getTransactionsLocal() = transactionsRepository.getTransactionsLocal()

    /**
     * Collects until close cancels the scope, and sets null whenever the stored record or its
     * profile data is missing.
     */
    private fun initializeProfile() {
        profileObserverScope.launch {
            accountRepository
                .getAccountLocal()
                .flowOn(defaultDispatcher)
                .collect { entity ->
                    profileState.value = entity?.profileData?.let { Profile.from(it) }
                }
        }
    }

    override fun close() {
        updateScope.cancel()
        profileObserverScope.cancel()
    }

    companion object {
        /**
         * This call needs Koin to have been started before it runs.
         */
        fun getInstance(): AccountService = GlobalContext.get().get<AccountService>()
    }
}
