/*
 * Walks the user through unanswered consent groups one at a time. The first unanswered group from
 * the service is turned into a UI model and exposed through a StateFlow. Checkbox changes replace
 * the item list inside that group's Compose state. Accepting saves the group in viewModelScope,
 * then either shows the next unanswered group or emits a consumable leave signal when none remain.
 * showProgressWhileSaving stays true while a save runs.
 */
package com.obdario.ui.permissions

import androidx.collection.arrayMapOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

import com.obdario.data.consents.model.ConsentGroupId
import com.obdario.data.consents.model.ConsentTextId
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.consents.ConsentsService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.logger.Log
import com.obdario.ui.permissions.model.ConsentGroupUiModel
import com.obdario.ui.permissions.model.ConsentItemUiModel

import kotlinx.collections.immutable.toPersistentList

class ConsentsViewModel(
    private val consentsService: ConsentsService,
    private val languageRepository: LanguageRepository
) : ViewModel() {

    /**
     * The initial value is computed during construction, so the service is queried, and may record
     * a prompt, as soon as the view model is created; null means there is nothing to show.
     */
    private val _consentGroupToShow = MutableStateFlow(nextConsentGroupToShow())
    val consentGroupToShow: StateFlow<ConsentGroupUiModel?> = _consentGroupToShow

    private val _leaveViewFlow = MutableStateFlow(false.toConsumable())
    val leaveViewFlow: StateFlow<Consumable<Boolean>> = _leaveViewFlow

    var showProgressWhileSaving: Boolean by mutableStateOf(false)
        private set

    /**
     * Returns null when the service has no unanswered groups. Otherwise it passes the functional
     * cookie consent id to ConsentGroupUiModel.from twice, once in the forced-enabled list and
     * once mapped to true, together with the saved or fallback language.
     */
    private fun nextConsentGroupToShow(): ConsentGroupUiModel? {
        val fallbackLanguage = languageRepository.getSavedOrFallbackLanguage()
        val forcedEnabledConsentTextIds = arrayListOf(
            ConsentTextId.COOKIE_AUTO_ENABLED_FUNCTIONAL.id,
        )
        val forcedValues = arrayMapOf(
            ConsentTextId.COOKIE_AUTO_ENABLED_FUNCTIONAL.id to true,
        )
        // Only the first unanswered group is used. When it is the cookies group, the prompt is
        // recorded before the model is built, and this happens on every call, including the
        // constructor call.
        return consentsService.getNotAnsweredConsentGroups().firstOrNull()?.let { firstGroupForFallbackLanguage ->
            if (firstGroupForFallbackLanguage.consentGroupId == ConsentGroupId.COOKIES.id)
                consentsService.setWasPromptedForConsent(true)
            ConsentGroupUiModel.from(
                firstGroupForFallbackLanguage,
                forcedEnabledConsentTextIds,
                forcedValues,
                fallbackLanguage
            )
        }
    }

    fun hasNotAnsweredConsentGroups(): Boolean = consentsService.hasNotAnsweredConsentGroups()

    /**
     * Every item whose id matches is copied with the new checked value, and the others are kept as
     * they are. Writing the new list back into the group's state lets Compose recompose. Nothing
     * happens when no group is shown.
     */
    fun onConsentItemCheckedChanged(consentItem: ConsentItemUiModel, checked: Boolean) {
        consentGroupToShow.value?.consentItems?.value
            ?.map { model: ConsentItemUiModel ->
                if (model.id == consentItem.id) {
                    return@map model.copy(isChecked = checked)
                } else
                    return@map model
            }
            ?.toPersistentList()
            ?.apply {
                consentGroupToShow.value?.consentItems?.value = this
            }
    }

    /**
     * The flag is reset in finally, so the progress indicator clears on both success and failure.
     * An exception is only logged and skips showNextGroupOrLeaveView, so the current group stays
     * on screen.
     */
    fun onAcceptButtonClicked(consentGroup: ConsentGroupUiModel) {
        viewModelScope.launch {
            try {
                showProgressWhileSaving = true
                saveGroup(consentGroup)
                showNextGroupOrLeaveView()
            } catch (e: Exception) {
                Log.e("ConsentsVM.onAcceptButtonClicked()", e)
            } finally {
                showProgressWhileSaving = false
            }
        }
    }

    /**
     * The copy gets a new state holder with every item checked, so the on-screen group's own state
     * is left unchanged by this save.
     */
    fun onAllowAllClicked(consentGroup: ConsentGroupUiModel) {
        consentGroup.consentItems.value
            .map { it.copy(isChecked = true) }
            .let {
                onAcceptButtonClicked(
                    consentGroup.copy(
                        consentItems = mutableStateOf(it.toPersistentList())
                    )
                )
            }

    }

    fun onAllowSelectionClicked(consentGroup: ConsentGroupUiModel) {
        onAcceptButtonClicked(consentGroup)
    }

    private suspend fun saveGroup(targetGroup: ConsentGroupUiModel) {
        Log.d("ConsentsVM.saveGroup(${targetGroup.groupId})")
        // For example, item a checked and item b unchecked gives {a=true, b=false}; if two items
        // share an id, the later one wins.
        val consentValues = targetGroup.consentItems.value.associate { it.id to it.isChecked }
        consentsService.postAndSaveConsentGroup(targetGroup.groupId, consentValues)
    }

    private fun showNextGroupOrLeaveView() {
        Log.d("ConsentsVM.showNextGroupOrLeaveView()")
        // The service is asked again rather than moving through a cached list. When leaving,
        // consentGroupToShow keeps its last group, and a new Consumable(true) is emitted.
        nextConsentGroupToShow()?.let {
            _consentGroupToShow.value = it
        } ?: run {
            _leaveViewFlow.value = true.toConsumable()
        }
    }
}
