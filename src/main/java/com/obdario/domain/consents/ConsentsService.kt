/*
 * Process-wide singleton that sits between callers and ConsentsRepository and exposes the state of
 * a consent fetch. Reads pass straight through to the repository. Uploads and fetches run as
 * background coroutines on an IO scope that the service owns. doOnAppStart and doOnLogin both end
 * in fetchAndSaveAllConsents, which publishes Loading, then Result or Error, on fetchResult.
 */
package com.obdario.domain.consents

import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.data.consents.ConsentsRepository
import com.obdario.data.consents.model.ConsentGroup
import com.obdario.domain.common.ActionState
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import org.koin.core.context.GlobalContext

/**
 * The constructor is private, so callers get the shared instance through getInstance.
 */
class ConsentsService private constructor(
    private val consentsRepository: ConsentsRepository,
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    private val sharedPrefsDataLocal: SharedPrefsDataLocal = SharedPrefsDataLocal.getInstance()
) {

    private val serviceScope = CoroutineScope(dispatcherProvider.io())

    /**
     * Starts as Idle. A StateFlow holds only the latest value, so a late collector sees the
     * outcome of the most recent fetch.
     */
    private val _fetchResult = MutableStateFlow<ActionState<Unit>>(ActionState.Idle)
    val fetchResult: Flow<ActionState<Unit>> = _fetchResult

    fun getAnsweredConsentGroups() = consentsRepository.getAnsweredConsentGroups()

    fun getNotAnsweredConsentGroups() = consentsRepository.getNotAnsweredConsentGroups()

    fun getCookieConsentStatuses() = consentsRepository.getCookieConsentStatuses()

    fun postAndSaveUnsyncedConsentGroup(
        consentGroup: ConsentGroup,
        initWithUserAction: Boolean
    ) {
        // Fire-and-forget: the call returns before the upload finishes, and its outcome is not
        // reported through fetchResult.
        serviceScope.launch {
            consentsRepository.postAndSaveUnsyncedConsentGroup(
                consentGroup,
                initWithUserAction
            )
        }
    }

    suspend fun postAndSaveConsentGroup(groupId: String, statusesByItemId: Map<String, Boolean>) {
        consentsRepository.postAndSaveConsentGroup(groupId, statusesByItemId)
    }

    fun doOnAppStart() {
        // Both steps run in one coroutine, so the fetch starts only after the unsynced-group
        // upload call has returned.
        serviceScope.launch(dispatcherProvider.io()) {
            consentsRepository.postAndSaveUnsyncedConsentGroup()
            fetchAndSaveAllConsents()
        }
    }

    fun doOnLogin() {
        serviceScope.launch(dispatcherProvider.io()) {
            fetchAndSaveAllConsents()
        }
    }

    /**
     * True when the repository returns at least one group with no answer yet.
     */
    fun hasNotAnsweredConsentGroups() = getNotAnsweredConsentGroups().isNotEmpty()

    private suspend fun fetchAndSaveAllConsents() {
        // An exception thrown by the repository is published as Error(e) and does not reach the
        // launching coroutine.
        try {
            _fetchResult.emit(ActionState.Loading())
            consentsRepository.fetchAndSaveAllConsents()
            _fetchResult.emit(ActionState.Result(Unit))
        } catch (e: Exception) {
            _fetchResult.emit(ActionState.Error(e))
        }
    }

    fun setWasPromptedForConsent(value: Boolean) {
        sharedPrefsDataLocal.setWasUserPromptedForConsent(value)
    }

    companion object {
        @Volatile
        private var instance: ConsentsService? = null

        /**
         * Double-checked locking: the lock is taken only while the instance is null, and the null
         * check is repeated inside it so that concurrent first calls build just one service.
         * ConsentsRepository must already be registered in Koin's root scope.
         */
        fun getInstance(): ConsentsService =
            instance ?: synchronized(this) {
                instance ?: ConsentsService(
                    consentsRepository = GlobalContext
                        .get().scopeRegistry.rootScope.get<ConsentsRepository>(),
                    dispatcherProvider = DefaultDispatcherProvider
                ).also {
                    instance = it
                }
            }
    }
}
