/*
 * Backs a passenger-edit screen: it loads one passenger with its bound and flight from an order
 * into a LiveData, checks phone, email and frequent-flyer input, turns the chosen labels back into
 * phone numbers and cards, and sends the edit through the check-in service into a StateFlow.
 * Airlines are fetched from remote config again on every call, while regions are read once at
 * construction. The labels built by getAirlinesLabelList and getRegionsWithCodes are the same
 * strings that getAirline and getRegion match against, so the UI must pass those exact labels
 * back. setSelectedAirline has to run before isInputValid if the frequent-flyer regex should
 * follow the picked airline.
 */
package com.obdario.ui.checkin.widgets.passenger_edit_details

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.viewmodel.BaseViewModel
import com.obdario.data.airlines.model.Airline
import com.obdario.data.airlines.model.findObdarioOrNull
import com.obdario.data.common.local.codes.CountryCodesRepository
import com.obdario.data.checkin.model.PassengerEditRequestBody
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.Passenger
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.getPassengerById
import com.obdario.data.order.model.shared.FrequentFlyerCard
import com.obdario.data.order.model.shared.PhoneNumber
import com.obdario.data.order.model.shared.PhoneType
import com.obdario.domain.common.ValidationRules
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.domain.order.OrderService
import com.obdario.domain.order.model.Flight
import com.obdario.ktx.ui.kotlin.safeLet
import com.obdario.ktx.ui.livedata.mutableLiveDataOf
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkin.model.EditPassengerResult
import com.obdario.ui.checkin.model.EditPassengerUiModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class EditPassengerDetailsViewModel(
    private val orderService: OrderService,
    private val remoteConfigService: RemoteConfService,
    private val countryCodesRepository: CountryCodesRepository,
    private val checkInService: CheckInService,
    appContext: Application
): BaseViewModel(appContext){

    /**
     * Starts idle, and only loadPassenger changes it, using postValue from its coroutine; nothing
     * here posts loading or error.
     */
    private val _uiData = mutableLiveDataOf<UiViewState<EditPassengerUiModel>>(UiViewState.idle())
    val uiData: LiveData<UiViewState<EditPassengerUiModel>> = _uiData

    /**
     * Goes from idle to loading as soon as editPassengerInfo is called, then to a result once the
     * service call returns.
     */
    private val _passengerEditSuccess = MutableStateFlow<UiViewState<EditPassengerResult>>(UiViewState.idle())
    val passengerEditSuccess: StateFlow<UiViewState<EditPassengerResult>> = _passengerEditSuccess

    /**
     * Runs during construction, so remoteConfigService must be usable before this class is
     * created; null when Obdario is not listed.
     */
    private var _selectedAirline: Airline? = this.getAirlineObdario()
    val selectedAirline: Airline?
        get() = _selectedAirline
    /**
     * Read once at construction and never refreshed; each entry pairs an ISO code with a phone
     * prefix, and either part may be null.
     */
    private val regionsWithCodes = countryCodesRepository.regionsWithCodes

    private fun getAirlinesList(): List<Airline> = remoteConfigService.getPartnerAirlinesList()
    /**
     * The label format "code - name" (for example "XY - Example") is rebuilt by getAirline for
     * matching, so both places must change together.
     */
    fun getAirlinesLabelList(): List<String> = getAirlinesList().map { "${it.code} - ${it.name}" }

    private fun getAirlineObdario(): Airline? = getAirlinesList().findObdarioOrNull()

    fun getObdarioIndex(): Int {
        val obdario = getAirlineObdario()
        // Returns -1 when Obdario is absent; with no Obdario, a null code is compared, which
        // matches any airline whose code is null.
        return getAirlinesList().indexOfFirst { it.code == obdario?.code }
    }

    /**
     * The label is resolved to a region pair and only its ISO code is used for validation; an
     * unknown label or a null ISO code returns false without validating.
     */
    fun isPhoneNumberValid(phoneNumber: String, regionCode: String): Boolean {
        getRegion(regionCode)?.first?.let {
            return ValidationRules.isPhoneNumberValid(
                countryCodesRepository.phoneNumberUtil,
                phoneNumber,
                it
            )
        }
        return false
    }

    fun isEmailValid(email: String): Boolean = ValidationRules.isEmailValid(email)

    fun isFrequentFlierNumberValid(fNumber: String, regex: String?): Boolean = ValidationRules.isValid(fNumber, regex)

    /**
     * Compares each pair's rebuilt label, for example "DE + 49" for the pair ("DE", "49"), and
     * returns the first match, so duplicate labels always resolve to the earliest pair; null parts
     * render as "null" in the label.
     */
    private fun getRegion(regionString: String): Pair<String?, String?>? {
        regionsWithCodes.forEach {
            if ("${it.first} + ${it.second}" == regionString) return it
        }
        return null
    }

    /**
     * Returns the first airline whose rebuilt "code - name" label matches, or null when none does.
     */
    private fun getAirline(airlineString: String): Airline? {
        getAirlinesList().forEach {
            if ("${it.code} - ${it.name}" == airlineString) return it
        }
        return null
    }

    /**
     * Returns the list position of the airline whose code matches the card's company code, falling
     * back to the Obdario position when none matches, which can itself be -1.
     */
    fun getSelectedAirline(frequentFlyerCard: FrequentFlyerCard): Int {
        getAirlinesList().forEachIndexed { index, airline ->
            if(airline.code == frequentFlyerCard.companyCode) return index
        }
        return getObdarioIndex()
    }

    fun setSelectedAirline(index: Int) {
        val airlinesList = getAirlinesList()
        // Throws when index is outside the current airline list, including -1 from
        // getObdarioIndex.
        _selectedAirline = airlinesList[index]
    }

    fun getCurrentRegionCodeIndex(): Int = countryCodesRepository.getRegionCodeIndex()

    fun getRegionsWithCodes(): List<String> = regionsWithCodes.map { "${it.first} + ${it.second}" }

    /**
     * Returns the position of the exact (code, prefix) pair, or -1 when the list has no such pair.
     */
    fun getRegionsIndex(number: PhoneNumber): Int = regionsWithCodes.indexOf(Pair(number.countryCode, number.countryPrefix))

    fun isInputValid(
        phoneNumber: String,
        regionCodeString: String,
        email: String,
        frequentFlyerNumber: String
    ): Boolean {
        val isPhoneValid = isPhoneNumberValid(phoneNumber, regionCodeString)
        val isEmailValid = isEmailValid(email)

        // A blank number skips the check; otherwise the regex comes from whichever airline was
        // last stored, which may be null.
        val isFrequentFlyerNumberValid =
            if (frequentFlyerNumber.isNotBlank()) {
                val regex = selectedAirline?.memberNumberValidation?.regex
                isFrequentFlierNumberValid(frequentFlyerNumber, regex)
            } else true
        return isPhoneValid && isEmailValid && isFrequentFlyerNumberValid
    }

    /**
     * Returns quietly without posting if the order, a bound whose first flight key equals
     * flightKey, or the flight is missing, so uiData keeps its previous state.
     */
    fun loadPassenger(flightKey: OrderFlightKey, passengerId: PassengerId) {
        viewModelScope.launch {
            val order = orderService.getOrder(flightKey.orderId) ?: return@launch
            val bound = order.bounds.firstOrNull { bound ->
                bound.firstFlightInTheBoundKey == flightKey
            } ?: return@launch
            val flight = order.findFlightByFlightKey(flightKey) ?: return@launch
            val passenger = order.passengers.getPassengerById(passengerId)
            _uiData.postValue(UiViewState.result(EditPassengerUiModel(bound, flight, passenger)))
        }
    }

    /**
     * safeLet needs both region parts to be non-null; in that case the result is a single MOBILE
     * number that replaces all existing numbers, otherwise the passenger's current numbers, or an
     * empty list, are kept.
     */
    fun getPhoneNumber(passenger: Passenger, regionCodeString: String, phoneNumber: String): List<PhoneNumber> {
        val region = this.getRegion(regionCodeString)
        return safeLet(region?.first, region?.second, phoneNumber)
        { countryIsoCode, countryPhoneCode, number ->
            listOf(PhoneNumber(countryIsoCode, countryPhoneCode, number, PhoneType.MOBILE)) }
            ?: passenger.phoneNumbers.orEmpty()
    }

    /**
     * A card with the same company code and number returns the existing list unchanged; otherwise
     * a resolved airline yields a list holding only the new card, and an unknown airline label
     * returns the current cards, possibly null.
     */
    fun getMemberCard(
        passenger: Passenger,
        airlineCodeString: String,
        frequentFlyerNumber: String
    ): List<FrequentFlyerCard>? {

        val airlineCode = this.getAirline(airlineCodeString)?.code

        val alreadyExists = passenger.frequentFlyerCards?.find { card ->
            card.companyCode == airlineCode && card.cardNumber == frequentFlyerNumber
        } != null

        if (alreadyExists)
            return passenger.frequentFlyerCards

        return safeLet(airlineCode, frequentFlyerNumber) { code, number ->
            listOf(FrequentFlyerCard(cardNumber = number, companyCode = code))
        } ?: passenger.frequentFlyerCards
    }

    /**
     * The loading state is set on the caller's thread before the IO coroutine starts, so observers
     * see loading at once.
     */
    fun editPassengerInfo(originalPassenger: Passenger, modifiedPassenger: Passenger, flight: Flight) {
        _passengerEditSuccess.value = UiViewState.loading()
        viewModelScope.launch(Dispatchers.IO) {
            val orderId = flight.flightKey.orderId
            val orderPassenger = modifiedPassenger.toOrderPassenger()
            val body = PassengerEditRequestBody(passengers = listOf(orderPassenger))

            val response = checkInService.editOrderPassenger(orderId, body)

            val originalCards = originalPassenger.frequentFlyerCards ?: listOf()
            val modifiedCards = modifiedPassenger.frequentFlyerCards ?: listOf()

            // Card lists are compared with list equality, so the same cards in a different order
            // count as changed; a null list counts as empty.
            val passengerEditSuccess = EditPassengerResult(response, originalCards != modifiedCards)
            _passengerEditSuccess.value = UiViewState.result(passengerEditSuccess)
        }

    }
}
