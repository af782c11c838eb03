/*
 * Shows a form for linking a booking reference to the signed-in profile, then reports success or
 * an error in place or through a feedback subview. A valid reference is sent with the profile's
 * names to the booking REST service, and the booking list is refreshed to confirm the reference
 * now appears. When linking fails with a recoverable error, or the reference is still missing, the
 * error is stored in handlingError and an AddAJourneyWithLastNameEvent is posted. The view then
 * waits on the event bus for a SingleBookingUpdatedEvent or a SingleBookingUpdateFailedEvent, and
 * only acts on one while that stored error is set.
 */
package com.obdario.widget.addjourney

import android.content.Context
import android.graphics.Color
import android.net.Uri
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.RelativeLayout
import com.obdario.BaseActivity
import com.obdario.BookingRestService
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.ui.common.widgets.RLB
import com.obdario.RequestStatus
import com.obdario.RestHandler
import com.obdario.Util
import com.obdario.backend.BackendError
import com.obdario.databinding.AddAJourneyBinding
import com.obdario.event.AddAJourneyWithLastNameEvent
import com.obdario.event.Event
import com.obdario.event.SingleBookingUpdateFailedEvent
import com.obdario.event.SingleBookingUpdatedEvent
import com.obdario.extensions.AddRecLocPromptListener
import com.obdario.util.extensions.FieldState
import com.obdario.extensions.doesClipBoardContainsText
import com.obdario.extensions.getTextInClipBoard
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.extensions.showAddRecLocPrompt
import com.obdario.model.AddAJourneyPayLoad
import com.obdario.model.booking.Booking
import com.obdario.model.booking.RecLoc
import com.obdario.model.booking.ReclocLastnamePair
import com.obdario.model.profile.Profile
import com.obdario.repository.BookingRepository
import com.obdario.service.BookingsUtil
import com.obdario.service.ProfileService
import com.obdario.widget.FeedbackView
import com.obdario.widget.FieldStateChangeListener
import com.obdario.widget.LoadingOverlay
import com.obdario.widget.SeparatorTextField
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import java.text.Normalizer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.runOnUiThread
import org.jetbrains.anko.setTextColorResource
import org.jetbrains.anko.setTextResource

/**
 * A non-null reference is put into the input field. Together with a non-empty lastName and
 * hasExternalLink, it also shows the external check-in link.
 */
class AddAJourneyView constructor(ctx: Context,
                                   private val switcher: SubviewSwitcher,
                                   hasExternalLink: Boolean,
                                   reference: String?,
                                   lastName: String?,
                                   val bookingRepository: BookingRepository) : RelativeLayout(ctx) {

    /**
     * Created in setupViews, which runs from init, so it exists before any click or bus event can
     * reach the view.
     */
    private lateinit var feedbackView: FeedbackView
    private lateinit var loadingOverlay: LoadingOverlay
    /**
     * Inflated with attachToRoot set to true, so the layout's children are added before
     * loadingOverlay. The overlay is added last and draws over them.
     */
    val binding = AddAJourneyBinding.inflate(LayoutInflater.from(ctx), this, true)
    /**
     * A non-null value marks a pending fallback. The bus handlers act only while it is set and
     * clear it after one use, so an update event that arrives with nothing pending is ignored.
     */
    internal var handlingError: BackendError? = null
    /**
     * Rebuilt from the field's current text on every read, so the bus handlers use whatever the
     * field holds when the event arrives.
     */
    private val bookingReference: RecLoc
        get() = RecLoc.withCleanup(binding.addAJourneyBookingReferenceField.text)

    /**
     * setupViews computes the button state before setupInputField fills in the reference.
     * setupInputField then enables the button for any non-null reference without validating it.
     */
    init {
        id = R.id.addAJourneyView
        setBackgroundColor(Color.WHITE)
        setupViews(ctx, hasExternalLink, reference, lastName)
        setupInputField(reference)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Registering on attach and unregistering on detach limits the bus handlers to the time
        // the view is in a window.
        Event.bus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.bus.unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SingleBookingUpdatedEvent) {
        val error = handlingError
        if (error != null) {
            loadingOverlay.hide()
            addAJourneySucceeded(error, bookingReference)
            handlingError = null
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SingleBookingUpdateFailedEvent) {
        val error = handlingError
        if (error != null) {
            handleError(error, bookingReference)
            handlingError = null
        }
    }

    private fun setupViews(context: Context, hasExternalLink : Boolean, reference: String?, lastName: String?) {
        feedbackView = FeedbackView(context)
        loadingOverlay = LoadingOverlay(context)
        // The overlay fills the whole view so it covers the form while a request runs.
        addView(loadingOverlay, RLB(MATCH_PARENT, MATCH_PARENT))
        initExternalLinkHandler(hasExternalLink, reference, lastName)
        binding.privacyPolicyLink.setOnClickListener {
            GA.screen("External Obdario privacy policy screen")
            Util.safeOpenURLInBrowser(context, Uri.parse(context.getString(R.string.settings_privacy_policy_link)))
        }
        binding.addAJourneyButton.setOnClickListener { _ ->
            submitIfValid()
        }
        // Sets the initial button state from the field's text at this point.
        changeAddJourneyButtonState()
        // A tap on the background drops focus and hides the keyboard.
        binding.addAJourneyContainer.setOnClickListener {
            binding.addAJourneyBookingReferenceField.clearFocus()
            hideSoftKeyboard()
        }
        addRecLacFromClipBoardIfExists()
    }

    /**
     * With accessibility on, changeAddJourneyButtonState leaves the button enabled. An invalid
     * reference is therefore caught here and the hint is announced instead of submitting.
     */
    private fun submitIfValid() {
        val recLoc = bookingReference.recLoc
        if (Util.isValidReferenceNumber(recLoc)) {
            submit()
        } else {
            announceForAccessibility(context.getText(R.string.addAJourney_booking_reference_hint))
        }
    }

    private fun setupInputField(reference: String?) {
        val field = binding.addAJourneyBookingReferenceField
        if (reference != null) {
            field.text = reference
            binding.addAJourneyButton.isEnabled = true
            binding.addAJourneyButton.isClickable = true
        }
        field.setListener(object : SeparatorTextField.SeparatorTextFieldListener {
            override fun onFocusNextField() {
                hideSoftKeyboard()
                field.clearFocus()
            }

            override fun onTextChanged() {
                resetInstructionText()
                changeAddJourneyButtonState()
            }

            override fun onSend() {
                submitIfValid()
            }
        })
        // The field calls this to decide whether its content is valid, using the same cleaned-up
        // reference that submit sends.
        field.setValidationFunction {
            Util.isValidReferenceNumber(bookingReference.recLoc)
        }
        field.setSelectionChangeListener(object : FieldStateChangeListener {
            override fun stateChanged(state: FieldState) {
                // SELECTED and UNSELECTED both hide the hint and ERROR shows it. Any other state
                // leaves the label and hint as they are.
                when (state) {
                    FieldState.SELECTED -> changeErrorHintVisibility(false)
                    FieldState.UNSELECTED -> changeErrorHintVisibility(false)
                    FieldState.ERROR -> changeErrorHintVisibility(true)
                    else -> {
                    }
                }
            }
        })
    }

    /**
     * The label turns purple whenever error is true. The hint shows only when error and
     * announcement are both true. For example, the not-found path passes (true, false, true): the
     * label turns purple, the hint stays hidden and the field is put into its error state.
     */
    private fun changeErrorHintVisibility(error: Boolean, announcement: Boolean = true, isNotFound : Boolean = false) {
        binding.addAJourneyBookingReferenceLabel.setTextColorResource(if (error) R.color.uglyPurple else R.color.nordicBlue)
        binding.addAJourneyBookingReferenceHintTv.visibility = if (error && announcement) View.VISIBLE else View.GONE
        if (isNotFound){
            binding.addAJourneyBookingReferenceField.showFieldErrorState()
        }
    }

    /**
     * The link is shown only when the flag is set and both reference and lastName are non-empty.
     */
    private fun initExternalLinkHandler(hasExternalLink: Boolean, reference: String?, lastName: String?) {
        if (hasExternalLink
                && !reference.isNullOrEmpty()
                && !lastName.isNullOrEmpty()) {

            GA.screen("Add a journey screen: link to external check-in seen")
            val view = binding.externalCheckin
            view.visibility = View.VISIBLE
            val spannable = SpannableString(view.text)
            // Underlines the whole existing text so the view reads as a link.
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = spannable
            view.setOnClickListener {
                GA.screen("Add a journey screen: link to external check-in screen")
                // The URL template is filled with lastName first, then reference.
                val url = String.format(Configuration.EXTERNA_CHECKIN_URL, lastName, reference)
                Util.safeOpenURLInBrowser(context, Uri.parse(url))
            }
        }
    }

    /**
     * The context must be a MainActivity or the cast throws. Without a profile nothing happens: no
     * overlay, no request and no message.
     */
    private fun submit() {
        (context as MainActivity).hideSoftKeyboard()
        val profile = ProfileService.getProfile()
        if (profile != null) {
            loadingOverlay.show()
            val loc: RecLoc = bookingReference
            linkBooking(loc, profile)
        }
    }

    /**
     * The repository lookup runs on the IO dispatcher. The prompt is shown on the main thread only
     * when the clipboard text is non-empty, passes isValidReferenceNumber and matches no stored
     * booking. A reference that is already saved is never offered again.
     */
    private fun addRecLacFromClipBoardIfExists() {
        if (!context.doesClipBoardContainsText()) {
            return
        }
        val textInClipBoard = context.getTextInClipBoard()
        CoroutineScope(Dispatchers.IO).launch {
            val booking: Booking? = bookingRepository.findByRecloc(textInClipBoard)
            withContext(Dispatchers.Main) {
                if (textInClipBoard.isNotEmpty() && Util.isValidReferenceNumber(textInClipBoard) && booking == null) {
                    context.showAddRecLocPrompt(textInClipBoard, object : AddRecLocPromptListener {
                        override fun onAddConfirm(recLoc: String) {
                            binding.addAJourneyBookingReferenceField.setText(recLoc)
                        }
                    })
                }
            }
        }
    }

    /**
     * Starting a link clears any stale handlingError so that a previous attempt cannot trigger the
     * bus handlers.
     */
    private fun linkBooking(loc: RecLoc, profile: Profile) {
        handlingError = null
        val payload = AddAJourneyPayLoad(profile.memberNumber, profile.firstname)
        BookingRestService.linkBookingToUser(context, loc, profile.lastname, payload, object : RestHandler<Unit>() {
            override fun onSuccess(response: Unit) {
                BookingRestService.updateBookings(object : RestHandler<List<Booking>>() {
                    override fun onSuccess(response: List<Booking>) {
                        // The link call succeeded. Success is reported only if the refreshed list
                        // actually contains the reference.
                        if (BookingsUtil.findBooking(response, loc) != null) {
                            addAJourneySucceeded(loc)
                        } else {
                            // The reference is missing from the refresh, or the refresh failed.
                            // Both are treated as ADD_JOURNEY_NOT_FOUND and passed to the
                            // last-name fallback.
                            handlingError = BackendError.ADD_JOURNEY_NOT_FOUND
                            tryToResolveWithLocalBooking(loc, profile)
                        }
                    }

                    override fun onError(requestStatus: RequestStatus<List<Booking>>) {
                        handlingError = BackendError.ADD_JOURNEY_NOT_FOUND
                        tryToResolveWithLocalBooking(loc, profile)
                    }
                })
            }

            override fun onError(requestStatus: RequestStatus<Unit>) {
                // Errors accepted by couldBeResolvedByLocalBooking are stored and tried again
                // through the fallback. Any other error is shown at once.
                if (requestStatus.getError().let(::couldBeResolvedByLocalBooking)) {
                    handlingError = requestStatus.getError()
                    tryToResolveWithLocalBooking(loc, profile)
                } else {
                    handleError(requestStatus.getError(), loc)
                }
            }
        })
    }

    /**
     * The work runs inside runOnUiThread so it can be called from any thread.
     * ADD_JOURNEY_FF_ALREADY_EXISTS counts as success and uses that error's own text as the title.
     */
    internal fun handleError(e: BackendError?, loc: RecLoc) {
        context?.runOnUiThread {
            loadingOverlay.hide()
            if (e == BackendError.ADD_JOURNEY_FF_ALREADY_EXISTS) {
                showSuccessFeedbackWithTitle(e.textId, loc)
            } else {
                showAddBookingError(e)
            }
        }
    }

    internal fun couldBeResolvedByLocalBooking(e: BackendError?): Boolean {
        // These four errors are the ones sent to the last-name fallback instead of being shown
        // directly.
        return e == BackendError.ADD_JOURNEY_OTHER_FF_EXISTS
                ||  e == BackendError.ADD_JOURNEY_NAMES_DONT_MATCH
                || e == BackendError.SERVER_ERROR
                || e == BackendError.ADD_JOURNEY_NOT_FOUND
    }

    internal fun tryToResolveWithLocalBooking(loc: RecLoc, profile: Profile) {
        // An empty last name cannot be used for the fallback. The stored error is shown at once
        // and cleared, so a later bus event is ignored.
        if (profile.lastname.isEmpty()) {
            handleError(handlingError, loc)
            handlingError = null
            return
        }

        // NFD splits accented letters into a base letter plus a combining mark and keeps both;
        // only hyphens are removed. For example, "É-a" becomes "E" plus a combining acute accent,
        // then "a".
        val normalizedLastName = Normalizer.normalize(profile.lastname, Normalizer.Form.NFD).replace("-", "") //Fix for lastname with dashes and accents
        Event.bus.post(AddAJourneyWithLastNameEvent(ReclocLastnamePair.of(loc, normalizedLastName)))
    }

    /**
     * Plain success with no description, used when the refreshed booking list already contains the
     * reference.
     */
    internal fun addAJourneySucceeded(loc: RecLoc) {
        context?.runOnUiThread {
            loadingOverlay.hide()
            showSuccessFeedbackWithTitle(R.string.addAJourney_success_text, loc)
        }
    }

    /**
     * Success reached through the fallback. The description explains, based on the stored error,
     * why the frequent-flyer link may not have been made.
     */
    private fun addAJourneySucceeded(e: BackendError, loc: RecLoc) {
        context?.runOnUiThread {
            loadingOverlay.hide()
            showSuccessFeedbackWithTitle(
                    R.string.addAJourney_success_text,
                    loc,
                    getSuccessWithoutLinkingToFPlusDescription(e))
        }
    }

    private fun getSuccessWithoutLinkingToFPlusDescription(e: BackendError?): String? {
        // No error gives no description. OTHER_FF_EXISTS and NAMES_DONT_MATCH each get their own
        // text, and every other error, including NOT_FOUND and SERVER_ERROR, gets the generic
        // text.
        return when (e) {
            null -> null
            BackendError.ADD_JOURNEY_OTHER_FF_EXISTS -> resources.getString(R.string.addAJourney_success_anotherFFnumber)
            BackendError.ADD_JOURNEY_NAMES_DONT_MATCH -> resources.getString(R.string.addAJourney_success_namesDidNotMatch)
            else -> resources.getString(R.string.addAJourney_success_couldNotLinkToFFnumber)
        }
    }

    private fun showAddBookingError(e: BackendError?) {
        // A group booking shows formatted text with links. LinkMovementMethod makes those links
        // clickable, and the same text is used as the container's description and the
        // announcement.
        if (e == BackendError.ADD_JOURNEY_GROUP_BOOKING) {
            GA.screen("Add a journey failed screen: " + e.name)
            binding.addAJourneyScreenInstructionsTv.let { textView ->
                textView.setText(AddAJourneyWithLastNameView.formatAddJourneyGroupBookingErrorHtml(textView.context))
                textView.setTextColorResource(R.color.uglyPurple)
                textView.movementMethod = LinkMovementMethod.getInstance()
            }
            binding.addAJourneyContainer.contentDescription = AddAJourneyWithLastNameView.formatAddJourneyGroupBookingErrorHtml(context)
            announceForAccessibility(AddAJourneyWithLastNameView.formatAddJourneyGroupBookingErrorHtml(context))
        } else {
            // Not found also marks the field and label as errors but keeps the hint hidden. Every
            // other error only changes the instruction text.
            val text = if (e == BackendError.ADD_JOURNEY_NOT_FOUND){
                GA.screen("Add a journey not found screen")
                changeErrorHintVisibility(true,false,true)
                R.string.addAJourney_not_found_error
            } else {
                GA.screen("Add a journey failed screen: " + e?.name)
                R.string.addAJourney_request_error
            }
            binding.addAJourneyScreenInstructionsTv.let {
                it.setTextResource(text)
                it.setTextColorResource(R.color.uglyPurple)
            }
            // The container description and the announcement repeat the visible message for screen
            // readers.
            binding.addAJourneyContainer.contentDescription = resources.getText(text)
            announceForAccessibility(resources.getText(text))
        }
    }

    /**
     * Called on every text change, so an error message disappears as soon as the user edits the
     * reference.
     */
    private fun resetInstructionText() {
        binding.addAJourneyScreenInstructionsTv.let {
            it.setTextResource(R.string.addAJourney_text)
            it.setTextColorResource(R.color.darkGray)
        }
        binding.addAJourneyContainer.contentDescription = resources.getText(R.string.addAJourney_text)

    }

    /**
     * The title resource is formatted with loc as its argument. The button returns through
     * MainActivity, which requires the context to be a MainActivity. The feedback view then
     * replaces this view in the switcher.
     */
    private fun showSuccessFeedbackWithTitle(titleId: Int, loc: RecLoc, description: String? = null) {
        GA.screen("Add a journey success screen")
        feedbackView.setButtonListener{ (context as MainActivity).apply {
            returnToJourneyViewOrDefault()
        }}
        feedbackView.setSuccess(true)
        val s = resources.getString(titleId, loc)
        feedbackView.setTitle(s)
        feedbackView.setDescriptionText(description)
        feedbackView.setButtonText(resources.getString(R.string.addAJourney_success_button))
        switcher.showSubview(feedbackView, TopBar.DEFAULT_WITHOUT_BUTTONS)
    }

    private fun changeAddJourneyButtonState() {
        // When accessibility is on, this step is skipped, so the button keeps its previous state
        // and validation happens in submitIfValid instead.
        if (!context.isAccessibilityOn()) {
            val recLoc = bookingReference.recLoc
            val isValidReferenceNumber = Util.isValidReferenceNumber(recLoc)
            binding.addAJourneyButton.isEnabled = isValidReferenceNumber
            binding.addAJourneyButton.isClickable = isValidReferenceNumber
            // When the reference becomes valid, focus moves to the button so it can be activated
            // next.
            if (isValidReferenceNumber) {
                binding.addAJourneyButton.isFocusableInTouchMode = true
                binding.addAJourneyButton.requestFocus()
            }
        }
    }

    /**
     * The context must be a BaseActivity or this cast throws.
     */
    private fun hideSoftKeyboard() {
        (context as BaseActivity).hideSoftKeyboard()
    }
}
