/*
 * Backs the live chat pre-chat form by checking each field as its text changes, building the
 * recent-journey list for a picker, and deciding whether a chat may start. Results reach the view
 * only through LiveData holding Event wrappers, not through return values. The picker list and
 * getRecLoc both read the same repository list, so a picker position maps straight to a booking.
 */
package com.obdario.ui.contact.livechat

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obdario.GA
import com.obdario.Util
import com.obdario.model.profile.Profile
import com.obdario.repository.BookingRepository
import com.obdario.service.LanguageService
import com.obdario.service.ProfileService
import com.obdario.util.Event
import java.text.DateFormat
import java.util.Calendar
import java.util.TimeZone

class PreChatViewModel(val bookingDao: BookingRepository) : ViewModel(), LifecycleObserver {
    /**
     * Resolves to the constructor's bookingDao on first access, and every repository read in this
     * class goes through it.
     */
    val repository : BookingRepository by lazy { bookingDao }

    /**
     * Only ever set to false here, when there is no profile or no journey to pick.
     */
    private val _preChatSpinnerVisible = MutableLiveData<Event<Boolean>>()
    val preChatSpinnerVisible: LiveData<Event<Boolean>>
        get() = _preChatSpinnerVisible

    private val _firstNameErrorVisible = MutableLiveData<Event<Boolean>>()
    val firstNameErrorVisible: LiveData<Event<Boolean>>
        get() = _firstNameErrorVisible

    private val _lastNameErrorVisible = MutableLiveData<Event<Boolean>>()
    val lastNameErrorVisible: LiveData<Event<Boolean>>
        get() = _lastNameErrorVisible

    private val _emailErrorVisible = MutableLiveData<Event<Boolean>>()
    val emailErrorVisible: LiveData<Event<Boolean>>
        get() = _emailErrorVisible

    private val _subjectErrorVisible = MutableLiveData<Event<Boolean>>()
    val subjectErrorVisible: LiveData<Event<Boolean>>
        get() = _subjectErrorVisible

    /**
     * Posted instead of startChattingEvent when Finnish is chosen outside opening hours.
     */
    val showPromptEvent = MutableLiveData<Event<Unit>>()
    val startChattingEvent = MutableLiveData<Event<String>>()
    val getUserJourneys = MutableLiveData<Event<List<String>>>()

    fun getRecLoc(position: Int):String {
        // Indexes the same sorted list that setupJourneyPicker shows, so positions line up; the
        // blank last picker entry sits at index equal to the list size, getOrNull gives null and
        // an empty string comes back.
        return repository.getMaxOneDayOldSortedJourneys().getOrNull(position)?.booking?.typedRecloc?.recLoc ?: ""
    }

    fun startChattingClicked(){
        val chosenLanguage = LanguageService.getCurrentAppLanguage()
        // The opening-hours check applies only to Finnish; any other language starts chatting at
        // any hour.
        if (chosenLanguage == LanguageService.Language.FINNISH.langCode &&
            !isCustomerServiceOpen()
        ) {
            showPromptEvent.postValue(Event(Unit))
        } else {
            startChatting(chosenLanguage)
        }
    }

    fun startChatting(language: String) {
        val enUs = LanguageService.Language.ENGLISH.langCode
        // Any language code other than the English one, Finnish included, maps to FINNISH.
        val chatLanguage = if (language == enUs) { "ENGLISH" } else { "FINNISH" }
        startChattingEvent.postValue(Event(chatLanguage))
        GA.analyticsEvent("live chat pre chat", "click", "start chatting")
    }

    private fun isCustomerServiceOpen(): Boolean {
        val london = TimeZone.getTimeZone("GMT+3")
        val calendar = Calendar.getInstance(london)
        val hourOfDay = calendar.get(Calendar.HOUR_OF_DAY)
        val dayOfWeek = calendar.get(Calendar.DAY_OF_WEEK)

        // Open 7:00-19:59 on weekdays and 8:00-18:59 on weekends
        if (dayOfWeek == Calendar.SATURDAY || dayOfWeek == Calendar.SUNDAY) {
            // Hours are read in a fixed GMT+3 zone; for example 19:30 on a Wednesday passes
            // because 19 is not above 19, but 19:30 on a Saturday fails because 19 is above 18.
            if (hourOfDay < 8 || hourOfDay > 18) {
                return false
            }
        } else if (hourOfDay < 7 || hourOfDay > 19) {
            return false
        }
        return true
    }

    fun getProfile(): Profile? {
        return ProfileService.getProfile()
    }

    fun setupJourneyPicker(dateFormat: DateFormat) {
        if (ProfileService.getProfile() == null) {
            _preChatSpinnerVisible.value = Event(false)
            return
        }

        val maxOneDayOldSortedJourneys = repository.getMaxOneDayOldSortedJourneys()

        var journeys = maxOneDayOldSortedJourneys.map { journey ->
            journey.departureDateTime()?.let {
                val timeZone =
                    it.zone?.toTimeZone() ?: TimeZone.getDefault()
                // The caller's DateFormat is set to each departure's own zone before formatting,
                // so times show in local departure time, and it keeps the last journey's zone
                // afterwards.
                dateFormat.timeZone = timeZone
                "${dateFormat.format(it.toDate())} ${journey.departureCity()} - ${journey.arrivalCity()} "
            } ?: ""
        }
        // Blank entry appended after the journeys
        journeys += ""
        // Size 1 means only the blank entry is present, so the repository returned no journeys; a
        // journey without a departure time still counts, as an empty string.
        if (journeys.size == 1) {
            _preChatSpinnerVisible.value = Event(false)
            return
        }

        getUserJourneys.postValue(Event(journeys))
    }

    fun firstNameTextChanged(text: String, skipStateUpdate: Boolean = false) {
        // With skipStateUpdate true nothing is set, so the field's LiveData keeps its earlier
        // value.
        if (skipStateUpdate) return
        _firstNameErrorVisible.value = isFirstNameValid(text)
    }

    fun isFirstNameValid(name: String) = Event(name.isNotEmpty())

    fun lastNameTextChanged(text: String, skipStateUpdate: Boolean = false) {
        if (skipStateUpdate) return
        _lastNameErrorVisible.value = isLastNameValid(text)
    }

    fun isLastNameValid(name: String) = Event(name.isNotEmpty())

    fun emailTextChanged(text: String, skipStateUpdate: Boolean = false) {
        if (skipStateUpdate) return
        _emailErrorVisible.value = isEmailValid(text)
    }

    fun isEmailValid(email: String) = Event(Util.isValidEmail(email))

    fun subjectTextChanged(text: String, skipStateUpdate: Boolean = false) {
        if (skipStateUpdate) return
        _subjectErrorVisible.value = isSubjectValid(text)
    }

    fun isSubjectValid(subject: String) = Event(subject.isNotEmpty())
}
