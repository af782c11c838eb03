/*
 * Backs a pre-chat form. It checks the name and email fields when focus leaves them, builds the
 * user's journeys for a picker, and either starts a chat or shows a prompt. Both the picker
 * entries and the chat's order id come from getBoundPreviews: it flattens one emission of order
 * previews into bounds sorted by departure time, so a picker position indexes that same sorted
 * list. Results reach the UI as Consumable values on LiveData, and conversation calls pass
 * straight to smiService.
 */
package com.obdario.ui.more.livechat

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.orderpreview.model.BoundPreviewInternal
import com.obdario.domain.account.AccountService
import com.obdario.domain.account.model.Profile
import com.obdario.domain.common.ValidationRules
import com.obdario.domain.order.OrderService
import com.obdario.ktx.ui.livedata.Consumable
import com.obdario.ktx.ui.livedata.toConsumable
import com.obdario.ui.more.livechat.model.StartChattingParams
import com.obdario.util.DateTimeUtil
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.onSubscription

internal class PreChatViewModel(
    private val orderService: OrderService,
    private val accountService: AccountService,
    private val smiService: SmiService,
) : ViewModel() {

    private val _preChatSpinnerVisible = MutableLiveData<Consumable<Boolean>>()
    val preChatSpinnerVisible: LiveData<Consumable<Boolean>>
        get() = _preChatSpinnerVisible

    private val _firstNameErrorVisible = MutableLiveData<Consumable<Boolean>>()
    val firstNameErrorVisible: LiveData<Consumable<Boolean>>
        get() = _firstNameErrorVisible

    private val _lastNameErrorVisible = MutableLiveData<Consumable<Boolean>>()
    val lastNameErrorVisible: LiveData<Consumable<Boolean>>
        get() = _lastNameErrorVisible

    private val _emailErrorVisible = MutableLiveData<Consumable<Boolean>>()
    val emailErrorVisible: LiveData<Consumable<Boolean>>
        get() = _emailErrorVisible

    val showPromptEvent = MutableLiveData<Consumable<Unit>>()
    val startChattingEvent = MutableLiveData<Consumable<StartChattingParams>>()

    val getUserJourneys = MutableLiveData<Consumable<List<String>>>()
    private val _hasPreviousConversation = MutableStateFlow(false)
    /**
     * Each new subscriber launches a fresh smiService.hasConversation() query in viewModelScope.
     * Until that query returns, collectors see the StateFlow's current value, which is false at
     * first.
     */
    val hasPreviousConversation: SharedFlow<Boolean> = _hasPreviousConversation.onSubscription {
        viewModelScope.launch { _hasPreviousConversation.emit(smiService.hasConversation()) }
    }

    val profile = accountService.profile

    /**
     * Returns null when pos is out of range or no previews exist. One case is the trailing empty
     * picker entry, whose index equals the number of bounds.
     */
    private suspend fun getRecLoc(pos: Int) = getBoundPreviews().getOrNull(pos)?.orderId

    fun startChattingClicked(profile: Profile?, pos: Int) {
        val language = LanguageRepository.getSavedOrFallbackLanguageCode()
        // Only Finnish gets the opening-hours check; every other language starts chatting at any
        // hour.
        if (language == LanguageRepository.Language.FINNISH.langCode && !isCustomerServiceOpen()) {
            showPromptEvent.postValue(Consumable(Unit))
            return
        }
        startChatting(language, profile, pos)
    }

    fun startChatting(language: String, profile: Profile?, pos: Int) {
        // Runs on IO because getBoundPreviews suspends on the previews flow, and postValue hands
        // the result back to the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            val recLoc = getRecLoc(pos)
            startChattingEvent.postValue(
                StartChattingParams(
                    recLoc,
                    language,
                    profile,
                ).toConsumable()
            )
        }
    }

    // Customer service hours, checked in GMT+3 with whole hours inclusive:
    // Mon - Fri: hours 07 - 19
    // Sat & Sun: hours 08 - 18
    private fun isCustomerServiceOpen(): Boolean {
        // Only the hour is compared, so minutes never matter. For example, Saturday 18:59 gives
        // hour 18 and is open, Saturday 19:00 is closed, and a weekday 19:45 is still open.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+3"))
        val hour24hrs = calendar.get(Calendar.HOUR_OF_DAY)
        val day = calendar.get(Calendar.DAY_OF_WEEK)
        if (day == Calendar.SUNDAY || day == Calendar.SATURDAY) {
            return !(hour24hrs < 8 || hour24hrs > 18)
        }
        return !(hour24hrs < 7 || hour24hrs > 19)
    }

    fun setupJourneyPicker(profile: Profile?) {
        if (profile == null) {
            // Without a profile the picker is hidden and no previews are read.
            _preChatSpinnerVisible.value = Consumable(false)
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            // One empty entry is appended after all journeys. Two bounds therefore give three
            // entries, and only an empty list of bounds gives size 1.
            val journeysList =
                getBoundPreviews().map { boundInfo ->
                    val departureDate =
                        boundInfo.departure?.dateTime?.format(DateTimeUtil.buildDateTimeFormatter("EEE dd.MM.yyyy"))
                    // A bound without a departure date becomes an empty entry but keeps its place,
                    // so positions still line up with getBoundPreviews.
                    if (departureDate == null) {
                        ""
                    } else {
                        val departureCity = "${boundInfo.departure?.cityName.orEmpty()} - ${boundInfo.arrival?.cityName.orEmpty()}"
                        "$departureDate $departureCity "
                    }
                } + ""

            // Switches to Main because setting LiveData.value directly must happen on the main
            // thread.
            withContext(Dispatchers.Main) {
                // Only the trailing empty entry is left when there are no journeys
                if (journeysList.size == 1) {
                    _preChatSpinnerVisible.value = Consumable(false)
                } else {
                    getUserJourneys.postValue(Consumable(journeysList))
                }
            }
        }
    }

    /**
     * firstOrNull reads a single emission, so later preview updates are not seen here. An absent
     * emission gives an empty list, and bounds with no departure time sort first.
     */
    suspend fun getBoundPreviews(): List<BoundPreviewInternal> =
        orderService.orderPreviewsFlow.firstOrNull().orEmpty()
            .flatMap { orderPreviewInternal -> orderPreviewInternal.bounds }
            .sortedBy { it.departure?.dateTime }

    fun firstNameTextChanged(
        text: String,
        hasFocus: Boolean = false,
    ) {
        // Nothing is checked while the field has focus. The check runs when focus leaves, or on
        // any call that uses the default false.
        if (hasFocus)
            return
        // Posts the validation result itself, which is true when the name passes ValidationRules.
        _firstNameErrorVisible.value = isFirstNameValid(text)
    }

    fun isFirstNameValid(name: String) =
        Consumable(ValidationRules.isProfileFirstNameValid(name))

    fun lastNameTextChanged(
        text: String,
        hasFocus: Boolean = false,
    ) {
        if (hasFocus)
            return
        _lastNameErrorVisible.value = isLastNameValid(text)
    }

    fun isLastNameValid(name: String) =
        Consumable(ValidationRules.isProfileSurnameValid(name))

    fun emailTextChanged(
        text: String,
        hasFocus: Boolean = false,
    ) {
        if (hasFocus)
            return
        _emailErrorVisible.value = isEmailValid(text)
    }

    fun isEmailValid(email: String) =
        Consumable(ValidationRules.isEmailValid(email))

    suspend fun getPreviousConversationTranscript() = smiService.getPreviousConversationTranscript()

    /**
     * Forwards the form data unchanged to smiService and suspends until it returns.
     */
    suspend fun createConversation(
        handlerInfo: PreChatData,
    ) = smiService.createConversation(handlerInfo)
}
