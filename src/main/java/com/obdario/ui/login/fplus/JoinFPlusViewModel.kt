/*
 * ViewModel behind a sign-up form: it checks each field through ValidationRules, loads a country
 * list from CmsService and submits a JoinPayload through AccountService. One shared value, the
 * country search input, is both the dropdown filter and the chosen country. Typing narrows the
 * list shown in countries, while join and isCountryDropdownValid look for a loaded country whose
 * name equals that input exactly. On creation the list is loaded and the input is then set to the
 * country that matches the repository's region code.
 */
package com.obdario.ui.login.fplus

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.Configuration
import com.obdario.R
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.asResult
import com.obdario.data.account.join.Gender
import com.obdario.data.account.join.JoinPayload
import com.obdario.data.common.local.codes.CountryCodesRepository
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.domain.account.AccountService
import com.obdario.domain.cms.CmsService
import com.obdario.domain.common.ValidationRules
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.logger.Log
import java.time.Instant
import java.time.ZoneId
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.annotation.KoinViewModel
import org.koin.core.context.GlobalContext

@KoinViewModel
class JoinFPlusViewModel(
    private val accountService: AccountService,
    private val countryCodesRepository: CountryCodesRepository,
    private val cmsService: CmsService = CmsService.getInstance(
        GlobalContext.get().get<Application>()
    )
) : ViewModel() {

    private val _joinUiState = MutableStateFlow<UiViewState<JoinFPlusUiModel>>(UiViewState.idle())
    val joinUiState: StateFlow<UiViewState<JoinFPlusUiModel>> = _joinUiState

    private val _countrySearchInput = MutableStateFlow("")
    val countrySearchInput = _countrySearchInput.asStateFlow()

    private val _countries = MutableStateFlow<UiViewState<Map<String, String>>>(UiViewState.idle())

    /**
     * A blank query gives the full list, and a query equal to a country name gives an empty map,
     * which hides suggestions once a country is chosen. Any other query keeps the names that
     * contain it, ignoring case: "ger" keeps "Germany". The exact-name check is case-sensitive, so
     * "germany" still filters rather than clearing. Loading and error states pass through
     * unchanged.
     */
    val countries = combine(_countrySearchInput, _countries) { query, jobStates ->
        when (jobStates) {
            is UiViewState.Result -> {
                val countries = jobStates.data
                when {
                    query.isBlank() -> jobStates
                    jobStates.data?.values?.contains(query) == true -> UiViewState.result(emptyMap())
                    else -> {
                        UiViewState.Result(countries?.filter { country ->
                            country.value.lowercase().contains(query.lowercase())
                        })
                    }
                }
            }

            else -> jobStates
        }
    }

    /**
     * email is private, so callers can read only memberNumber.
     */
    data class JoinFPlusUiModel(
        val memberNumber: String,
        private val email: String
    )

    fun isFirstNameValid(firstName: String) =
        ValidationRules.isFirstNameValid(firstName)

    fun isSurnameValid(surname: String) =
        ValidationRules.isSurnameValid(surname)

    /**
     * The result depends on the region code the repository holds at call time, which
     * saveSelectedCountryCode can change.
     */
    fun isPhoneNumberValid(phoneNumber: String) =
        ValidationRules.isPhoneNumberValid(
            reference = countryCodesRepository.phoneNumberUtil,
            phoneNumber = phoneNumber,
            countryCode = countryCodesRepository.getRegionCode()
        )

    fun isEmailValid(email: String) =
        ValidationRules.isEmailValid(email)

    fun isPasswordValid(password: String) =
        ValidationRules.isPasswordValid(password)

    /**
     * Gives true only when the input equals a loaded country name exactly. While the list is empty
     * or not loaded, it gives false.
     */
    fun isCountryDropdownValid() = findCountryMatchingSearchInput() != null

    fun join(
        firstName: String,
        surname: String,
        phoneNumber: String,
        email: String,
        password: String,
        gender: Gender?,
        dateOfBirth: Long,
        languageCode: String,
    ) {
        Log.d("join()")
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                _joinUiState.emit(UiViewState.loading())

                // Uses the device time zone, so the same instant can give different dates. Epoch 0
                // becomes "1970-01-01" at UTC+2 and "1969-12-31" at UTC-5.
                val dateOfBirth = Instant.ofEpochMilli(dateOfBirth)
                    .atZone(ZoneId.systemDefault())
                    .toLocalDate()
                    .toString()
                // Uppercases the matched key, so "de" becomes "DE". With no exact match, null is
                // sent.
                val countryIso2 = findCountryMatchingSearchInput()?.key?.uppercase()

                val joinPayload = JoinPayload(
                    email = email,
                    firstName = firstName,
                    lastName = surname,
                    locale = languageCode,
                    password = password,
                    phoneNumber = phoneNumber,
                    gender = gender,
                    dateOfBirth = dateOfBirth,
                    countryIso2 = countryIso2
                )

                // Success needs both a null error and a non-null account. Every other outcome
                // shows the same generic backend error string.
                val (account, error) = accountService.joinObdarioPlus(joinPayload)

                _joinUiState.emit(
                    if (error == null && account != null) {
                        UiViewState.result(JoinFPlusUiModel(account.memberNumber, email))
                    } else {
                        UiViewState.ErrorV2(AndroidStringResource(R.string.join_backend_error))
                    }
                )
            }
        }
    }

    /**
     * Returns the loaded country entry whose name equals the current search input, if any.
     */
    private fun findCountryMatchingSearchInput(): Map.Entry<String, String>? =
        (_countries.value?.asResult()?.data ?: emptyMap())
            .firstNotNullOfOrNull {  if (it.value == _countrySearchInput.value) it else null }

    /**
     * This runs after the state flows above are set up, because property initializers and init
     * blocks run in source order.
     */
    init {
        loadCountries()
    }

    /**
     * Each region pair is shown as "first + second".
     */
    fun getRegionsWithCodes(): List<String> =
        countryCodesRepository.regionsWithCodes.map { region ->
            "${region.first} + ${region.second}"
        }

    fun saveSelectedCountryCode(selectedCode: Int) =
        countryCodesRepository.saveSelectedCountryCode(selectedCode)

    fun getCurrentRegionCodeIndex() = countryCodesRepository.getRegionCodeIndex()

    /**
     * A null from the repository becomes a plain Exception, so callers have to catch it.
     */
    fun cleanPhoneNumber(phoneNumber: String) =
        countryCodesRepository.cleanPhoneNumber(phoneNumber)
            ?: throw Exception("Phone number is invalid")

    fun getJoinFPlusUrl(): String {
        val languageCode = LanguageRepository.getSavedOrFallbackLanguageCode()
        return Configuration.getJoinFPlusUrl(languageCode)
    }

    fun loadCountries() = viewModelScope.launch {
        _countries.value = UiViewState.loading()
        val result = cmsService.getCountries()
        _countries.value = if (result.isSuccess) {
            // Codes and names are turned into strings. If a code appears twice, toMap keeps the
            // later entry.
            UiViewState.result(result.getOrNull().orEmpty().map { (code, name) -> "$code" to "$name" }.toMap())
        } else {
            UiViewState.error("failed to fetch countries")
        }
        // Runs after the new state is set, so it reads the list that was just loaded.
        preselectCountry()
    }

    private fun preselectCountry() {
        // Keys are compared without regard to case. A match replaces whatever the user has typed,
        // including on each reload.
        val currentRegionCode = countryCodesRepository.getRegionCode()
        _countries.value?.asResult()?.data?.entries
            ?.find { it.key.lowercase() == currentRegionCode.lowercase() }
            ?.let {
                _countrySearchInput.value = it.value
            }
    }

    fun isJunior(dateOfBirthMilliseconds: Long) =
        accountService.isJunior(dateOfBirthMilliseconds)

    fun onSearchCountries(query: String) {
        _countrySearchInput.value = query
    }

    /**
     * Writes the same value as search input, so selecting an exact name empties the suggestions
     * and makes the dropdown valid.
     */
    fun onSelectCountry(country: String) {
        _countrySearchInput.value = country
    }
}
