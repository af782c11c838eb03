/*
 * Holds the edit form state in one StateFlow and a baseline snapshot, saved, that it compares
 * against to detect edits. Construction starts the travel load of metadata and stored keys, while
 * passport data loads only on request. Selection and update calls change only the flow. Both save
 * paths send one combined travel-preferences payload through the repository, then report the
 * outcome on events and, on success, make the current state the new baseline.
 */
package com.obdario.ui.account.profile.model

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.data.account.model.AccountFormMetadataResponse
import com.obdario.data.account.model.PassportInformationPayload
import com.obdario.data.account.model.TravelPreferencesPayload
import com.obdario.data.account.model.TravelPreferencesPayloadData
import com.obdario.data.account.repo.AccountRepository
import com.obdario.domain.common.Result
import com.obdario.ui.account.profile.fragment.EditInformationFragment.EditMode
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Backs the travel preferences and passport edit screens: loads the options and the stored values,
 * keeps the edits and saves them through the account repository.
 */
class EditInformationViewModel(
    private val accountRepository: AccountRepository,
) : ViewModel() {

    /**
     * Error carries the text to show, which is empty when the repository gives no message.
     */
    sealed class SaveEvent {
        object Success : SaveEvent()
        data class Error(val message: String) : SaveEvent()
    }

    /**
     * Starts with loading true from the state defaults, until the first load finishes.
     */
    private val _ui = MutableStateFlow(EditPrefsUiState())
    val ui: StateFlow<EditPrefsUiState> = _ui
    /**
     * Has no replay, so an event emitted while nothing collects is lost rather than delivered
     * later.
     */
    private val _events = MutableSharedFlow<SaveEvent>()
    val events: Flow<SaveEvent> = _events

    // The values as last loaded or saved; edits are told apart from them.
    private var saved = EditPrefsUiState()

    init {
        loadTravelPreferences()
    }

    /**
     * Yields the metadata only for a Result.Success holding an AccountFormMetadataResponse; an
     * error or any other value becomes null, which every caller treats as a failed load.
     */
    private suspend fun formMetadata(): AccountFormMetadataResponse? =
        (accountRepository.fetchAccountFormMetadataRaw() as Any? as? Result.Success<*>)?.value as? AccountFormMetadataResponse

    private fun loadTravelPreferences() {
        viewModelScope.launch {
            val metadata = formMetadata()
            val keys = accountRepository.preferredTravelPrefKeys()
            // Options whose id equals REMOVE_CODE are flagged isRemove; with no metadata both
            // lists are empty and no selection is found.
            val seat = metadata?.seatPreference.orEmpty().map { Option(it.id, it.title, it.id == REMOVE_CODE) }
            val meal = metadata?.mealPreference.orEmpty().map { Option(it.id, it.title, it.id == REMOVE_CODE) }
            _ui.update { state ->
                state.copy(
                    loading = false,
                    seat = seat,
                    meal = meal,
                    // None stored is the option that clears it (the repository stores that one as none), so
                    // the form has a selection to start from.
                    selectedSeat = seat.find { it.key == (keys?.seatPrefKey ?: REMOVE_CODE) },
                    selectedMeal = meal.find { it.key == (keys?.mealPrefKey ?: REMOVE_CODE) },
                    error = if (metadata == null) "Failed to load travel preferences" else null,
                )
            }
            // Only the travel selections become the baseline; the passport part of saved is left
            // as it is.
            saved = saved.copy(selectedSeat = _ui.value.selectedSeat, selectedMeal = _ui.value.selectedMeal)
            if (metadata == null) _events.emit(SaveEvent.Error(_ui.value.error.orEmpty()))
        }
    }

    /**
     * Construction loads only travel data, so passportInfo stays null until this runs; on a failed
     * load it is left unchanged and only an error event is sent.
     */
    fun loadPassportInfo() {
        viewModelScope.launch {
            _ui.update { it.copy(loading = true) }
            val metadata = formMetadata()
            if (metadata == null) {
                _ui.update { it.copy(loading = false) }
                _events.emit(SaveEvent.Error("Failed to load passport information"))
                return@launch
            }
            // Only the first value of the local passport flow is read, and later changes are not
            // followed; with nothing stored, all four fields stay null.
            val stored = accountRepository.getPassportInfoLocal().firstOrNull()
            val passport = PassportUiState(
                passportCountry = stored?.passportCountry,
                passportNumber = stored?.passportNumber,
                passportIssueDate = stored?.passportIssueDate,
                passportExpiryDate = stored?.passportExpirationDate,
                countries = metadata.countries.map { (code, name) -> Option(code, name, false) },
            )
            _ui.update { it.copy(loading = false, passportInfo = passport) }
            saved = saved.copy(passportInfo = passport)
        }
    }

    /**
     * Travel compares only keys, so a same-key option with another label counts as unchanged: with
     * stored seat A, picking B and then A again gives false. Passport compares the whole
     * PassportUiState, countries included.
     */
    fun hasUnsavedChanges(ui: EditPrefsUiState, mode: EditMode): Boolean = when (mode) {
        EditMode.TRAVEL -> ui.selectedSeat?.key != saved.selectedSeat?.key || ui.selectedMeal?.key != saved.selectedMeal?.key
        EditMode.PASSPORT -> ui.passportInfo != saved.passportInfo
    }

    fun selectSeat(option: Option) = _ui.update { it.copy(selectedSeat = option) }

    fun selectMeal(option: Option) = _ui.update { it.copy(selectedMeal = option) }

    fun updatePassportNumber(passportNumber: String?) = updatePassport { it.copy(passportNumber = passportNumber) }

    /**
     * Dates are kept as ISO local date text, year-month-day.
     */
    fun updateIssueDate(date: LocalDate) = updatePassport { it.copy(passportIssueDate = date.format(DateTimeFormatter.ISO_LOCAL_DATE)) }

    fun updateExpiryDate(date: LocalDate) = updatePassport { it.copy(passportExpiryDate = date.format(DateTimeFormatter.ISO_LOCAL_DATE)) }

    fun updateCountry(countryCode: String) = updatePassport { it.copy(passportCountry = countryCode) }

    /**
     * An edit made before loadPassportInfo starts from an empty PassportUiState, with no
     * countries.
     */
    private fun updatePassport(change: (PassportUiState) -> PassportUiState) =
        _ui.update { it.copy(passportInfo = change(it.passportInfo ?: PassportUiState())) }

    // The error sheet's try again after a failed load has nothing to save: it loads again.
    fun save(seat: Option?, meal: Option?) =
        if (seat == null && meal == null) loadTravelPreferences() else saveTravelProfile(seat?.key, meal?.key, passport = null)

    /**
     * Its parameters come in a different order from the payload's, which takes country, issue
     * date, expiry date, then number.
     */
    fun savePassportInfo(
        passportNumber: String?,
        passportCountry: String?,
        passportIssueDate: String?,
        passportExpiryDate: String?,
    ) = saveTravelProfile(
        // The stored seat and meal are sent along, so saving the passport leaves them as they are.
        saved.selectedSeat?.key,
        saved.selectedMeal?.key,
        PassportInformationPayload(passportCountry, passportIssueDate, passportExpiryDate, passportNumber),
    )

    /**
     * On success the whole current state becomes the baseline, not just the values sent, so
     * hasUnsavedChanges turns false in both modes. On failure the baseline stays, and the error
     * text is the repository message, or empty when the result is not a Result.Error.
     */
    private fun saveTravelProfile(seatKey: String?, mealKey: String?, passport: PassportInformationPayload?) {
        viewModelScope.launch {
            _ui.update { it.copy(loading = true) }
            val result = accountRepository.saveTravelPreferences(
                TravelPreferencesPayload(TravelPreferencesPayloadData(seatKey, mealKey, passport))
            )
            _ui.update { it.copy(loading = false) }
            if (result is Result.Success) {
                saved = _ui.value
                _events.emit(SaveEvent.Success)
            } else {
                _events.emit(SaveEvent.Error((result as? Result.Error)?.message.orEmpty()))
            }
        }
    }

    private companion object {
        // The option code that clears a preference.
        const val REMOVE_CODE = "Remove"
    }
}
