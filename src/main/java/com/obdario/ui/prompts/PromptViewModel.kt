/*
 * Exposes prompt state to the UI through two StateFlows. fetchPrompt raises a flag wrapped in
 * Consumable when the service returns a prompt, and loadPromptToShowFromCache turns the service's
 * prompt into a PromptUiModel result or an error state. Both launch on the IO dispatcher in
 * viewModelScope. SharedPrefsDataLocal keeps a just-logged-in flag and per-prompt last-shown
 * times. canLoadPrompts allows loading only once that flag is cleared and no consent group is left
 * unanswered.
 */
package com.obdario.ui.prompts

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.obdario.Configuration
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.common.local.prefs.SharedPrefsDataLocal
import com.obdario.domain.consents.ConsentsService
import com.obdario.domain.prompts.PromptsService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ui.prompts.model.PromptUiModel
import com.obdario.util.DefaultDispatcherProvider
import com.obdario.util.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import java.time.OffsetDateTime

/**
 * The services, the preference store and the dispatcher all default to shared instances, so only
 * appContext must be supplied.
 */
class PromptViewModel(
    private val promptsService: PromptsService = PromptsService.getInstance(),
    private val consentsService: ConsentsService = ConsentsService.getInstance(),
    private val sharedPrefsDataLocal: SharedPrefsDataLocal = SharedPrefsDataLocal.getInstance(),
    private val dispatcherProvider: DispatcherProvider = DefaultDispatcherProvider,
    appContext: Application
) : BaseViewModel(appContext) {

    /**
     * Starts as false in a Consumable; fetchPrompt only ever sets it to true, each time wrapped in
     * a new Consumable.
     */
    private val _needToShowPrompt = MutableStateFlow(Consumable(false))
    val needToShowPrompt: StateFlow<Consumable<Boolean>> = _needToShowPrompt

    /**
     * Starts idle and moves to a result or an error once loadPromptToShowFromCache finishes.
     */
    private val _promptToShow = MutableStateFlow<UiViewState<PromptUiModel>>(UiViewState.idle())
    val promptToShow: StateFlow<UiViewState<PromptUiModel>> = _promptToShow

    fun fetchPrompt() {
        // Fetches new prompt content and raises the flag when there is a prompt to show.
        // Errors are ignored.
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val authTokensExist = true
                val promptToShow = promptsService.getPromptToShow(authTokensExist)
                if (promptToShow != null) {
                    _needToShowPrompt.value = Consumable(true)
                }
            } catch (e: Exception) {
            }
        }
    }

    fun loadPromptToShowFromCache(densityDpi: Int) {
        viewModelScope.launch(dispatcherProvider.io()) {
            try {
                val promptToShow = promptsService.getPromptToShow()
                // A null prompt and a thrown exception both end in the same empty error state, so
                // observers cannot tell them apart.
                _promptToShow.value =
                    if (promptToShow != null) {
                        UiViewState.result(
                            PromptUiModel.from(
                                promptToShow,
                                promptToShow.getImageUrl(Configuration.backendUrl("https://content.example"), densityDpi)
                            )
                        )
                    } else {
                        UiViewState.errorV2(EmptyStringResource())
                    }
            } catch (e: Exception) {
                _promptToShow.value = UiViewState.errorV2(EmptyStringResource())
            }
        }
    }

    fun updatePromptLastSeenTime(promptId: Int) {
        sharedPrefsDataLocal.setPromptLastShownMs(promptId, OffsetDateTime.now().toInstant().toEpochMilli())
    }

    fun canLoadPrompts(): Boolean {
        return !sharedPrefsDataLocal.justLoggedIn && !consentsService.hasNotAnsweredConsentGroups()
    }

    fun resetJustLoggedIn() {
        sharedPrefsDataLocal.justLoggedIn = false
    }
}
