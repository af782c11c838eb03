/*
 * Base ViewModel for account screens that loads a server-described screen for either a logged-in
 * user or a guest, maps it to a ScreenUiModel, and publishes loading, result or error states
 * through screenUiState. forceDataUpdate refreshes account data through accountService and then
 * reloads the screen. getProfileTierColor turns the profile's tier level into a background colour.
 */
package com.obdario.ui.account

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.R
import com.obdario.base.bdui.ui.model.ScreenUiModel
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.domain.account.AccountService
import com.obdario.domain.auth.AuthService
import com.obdario.domain.login.LoginStateHandler
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.network.NetworkConnection
import com.obdario.ui.account.bdui.AccountPresentationBDUIMapper
import com.obdario.ui.account.bdui.model.from
import com.obdario.util.TierAppearanceManager
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * authService and loginStateHandler default to lookups in Koin's GlobalContext, so Koin must be
 * started before a subclass is built without passing them.
 */
abstract class AccountBaseViewModel(
    private val authService: AuthService = GlobalContext.get().get(),
    private val accountService: AccountService,
    private val loginStateHandler: LoginStateHandler = GlobalContext.get().get(),
    internal val presentationBDUIMapper: AccountPresentationBDUIMapper,
    internal val tierAppearanceManager: TierAppearanceManager,
    private val ioDispatcher: CoroutineDispatcher,
) : ViewModel() {
    /**
     * Subclasses supply this id, which is sent to both the member and the guest screen requests.
     */
    abstract val screenName: String
    private var forceUpdateJob: Job? = null

    /**
     * The state starts as loading, so the UI shows progress before the first load finishes.
     */
    internal val _screenUiState = MutableStateFlow<UiViewState<*>>(UiViewState.loading())
    val screenUiState: StateFlow<UiViewState<*>> =
        _screenUiState.asStateFlow()

    fun isUserLoggedIn() = loginStateHandler.isLoggedIn()

    fun logout() {
        authService.logout()
    }

    fun forceDataUpdate() {
        // When offline, the call returns at once and the current state stays as it is.
        if (!NetworkConnection.isOnlineFlow.value) return
        // Cancelling the earlier job leaves at most one refresh running, in the order loading,
        // update, then reload.
        forceUpdateJob?.cancel()
        forceUpdateJob = viewModelScope.launch {
            _screenUiState.value = UiViewState.loading()
            accountService.updateAccountData()
            loadScreenComponents()
        }
    }

    fun loadScreenComponents() {
        viewModelScope.launch {
            // The login check is made once per call, so a later login only changes the source on
            // the next call.
            val screenSource = if (isUserLoggedIn()) {
                accountService.provideScreen(screenId = screenName)
            } else {
                accountService.provideGuestScreen(screenId = screenName)
            }
            screenSource.onStart { _screenUiState.value = UiViewState.loading() }
                .map {
                    // A screen with no sections becomes a localized error instead of an empty
                    // page.
                    if (it.sections.isNotEmpty()) {
                        val screenUiModel = ScreenUiModel.from(
                            screen = it,
                            presentationBDUIMapper = presentationBDUIMapper
                        )
                        _screenUiState.value = UiViewState.result(screenUiModel)
                    } else {
                        _screenUiState.value =
                            UiViewState.errorV2<ScreenUiModel>(AndroidStringResource(R.string.no_account_data_to_show))
                    }
                }
                .catch { e -> _screenUiState.value = UiViewState.error<ScreenUiModel>(e.message.orEmpty()) }
                .flowOn(ioDispatcher)
                .launchIn(viewModelScope)
        }
    }

    /**
     * Each call builds a new StateFlow that starts on its first subscriber and uses nordicBlue900
     * when the profile, tier or level is null.
     */
    fun getProfileTierColor(): StateFlow<Color> = accountService.profile.map {
        it?.tier?.level?.let { level ->
            tierAppearanceManager.findTierBackgroundColor(level)
        } ?: nordicBlue900
    }.stateIn(viewModelScope, SharingStarted.Lazily, nordicBlue900)

    override fun onCleared() {
        forceUpdateJob?.cancel()
        forceUpdateJob = null
        super.onCleared()
    }
}
