/*
 * Provides a form view for adding a journey by booking reference and family name. Both fields are
 * checked locally, then a request event goes out on the event bus, and the view reacts to the
 * success or failure events that come back. Setup wires the field listeners and the button state,
 * and starts a clipboard lookup that may offer to prefill the reference. The secondary constructor
 * also sets up an optional external check-in link and prefills the fields. The view is registered
 * on the bus only while attached to a window, so results are handled only during that time.
 */
package com.obdario.widget.addjourney

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.UnderlineSpan
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import com.obdario.BaseActivity
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.R
import com.obdario.Util
import com.obdario.backend.BackendError
import com.obdario.databinding.AddAJourneyWithLastnameBinding
import com.obdario.event.AddAJourneyWithLastNameEvent
import com.obdario.event.AddAJourneyWithLastNameSuccessEvent
import com.obdario.event.Event
import com.obdario.event.OpenSettingsEvent
import com.obdario.event.SingleBookingUpdateFailedEvent
import com.obdario.event.SingleBookingUpdatedEvent
import com.obdario.extensions.AddRecLocPromptListener
import com.obdario.util.extensions.FieldState
import com.obdario.extensions.doesClipBoardContainsText
import com.obdario.ktx.ui.kotlin.fromHtml
import com.obdario.extensions.getTextInClipBoard
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.extensions.showAddRecLocPrompt
import com.obdario.model.booking.ReclocLastnamePair
import com.obdario.repository.BookingRepository
import com.obdario.service.LanguageService
import com.obdario.settings.SettingsActivity
import com.obdario.widget.FieldStateChangeListener
import com.obdario.widget.SeparatorTextField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.jetbrains.anko.textColorResource
import org.jetbrains.anko.textResource

class AddAJourneyWithLastNameView(context: Context, val bookingRepository: BookingRepository) : LinearLayout(context) {
    /**
     * Property initializers and init blocks run in source order, so binding must stay above the
     * init block, because setupUi reads it. Passing true attaches the inflated layout to this
     * view.
     */
    val binding = AddAJourneyWithLastnameBinding.inflate(
        LayoutInflater.from(context),
        this,
        true)

    init {
        setupUi()
    }

    /**
     * The primary constructor runs first, so setupUi has already run before the prefill happens.
     * Its clipboard lookup finishes later on the main thread, so its prompt can appear after these
     * prefills and, if confirmed, replace the prefilled reference.
     */
    constructor(
        context: Context,
        showExternalCheckin: Boolean,
        bookingReference: String?,
        familyName: String?,
        bookingRepository: BookingRepository) : this(context, bookingRepository) {
        setupPossibleCheckin(showExternalCheckin, bookingReference, familyName)
        replaceTopBar()
    }

    /**
     * setMargins takes pixels, so the fixed 170 top margin is not scaled by screen density. The
     * cast assumes that the parent of addAJourneyMain supplies LinearLayout.LayoutParams.
     */
    private fun replaceTopBar() {
        binding.selectionTopBar.visibility = GONE
        val mainLayout = findViewById<LinearLayout>(R.id.addAJourneyMain)
        val layoutParams = mainLayout.layoutParams as LayoutParams
        layoutParams.setMargins(0, 170, 0, 0)
        mainLayout.layoutParams = layoutParams
    }

    /**
     * Registration is paired with unregistering on detach, so events are received only while the
     * view is on screen.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        Event.bus.register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.bus.unregister(this)
    }

    /**
     * On success the loader shown by startAddJourneyProcess is hidden, and the booking pair
     * carried by the update event is forwarded in a success event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SingleBookingUpdatedEvent) {
        binding.loading.hide()
        GA.screen("Add a journey with last name success screen")
        Event.bus.post(AddAJourneyWithLastNameSuccessEvent(event.reclocLastname))
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OpenSettingsEvent) {
        context.startActivity(Intent(context, SettingsActivity::class.java))
    }

    /**
     * On failure the loader is hidden, and the backend error and HTTP status decide which message
     * and field states are shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: SingleBookingUpdateFailedEvent) {
        binding.loading.hide()
        showAddBookingError(event.error, event.statusCode)
    }

    /**
     * updateButtonState runs after the listeners are attached, to set the button's initial state
     * from the current field contents. When accessibility is on, tapping the container does not
     * clear focus.
     */
    private fun setupUi() {
        setupScreenInstructions()

        binding.noLoginPrivacyPolicyLink.setOnClickListener {
            GA.screen("External Obdario privacy policy screen")
            Util.safeOpenURLInBrowser(context, Uri.parse(context.getString(R.string.settings_privacy_policy_link)))
        }

        setupBookingReferenceFieldListeners()
        setupFamilyNameFieldListeners()

        binding.addAJourneyButton.setOnClickListener {
            startAddJourneyProcessIfValid()
        }
        if (!context.isAccessibilityOn()) {
            binding.addAJourneyContainer.setOnClickListener {
                clearFocusForAllFields()
            }
        }
        updateButtonState()
        addRecLacFromClipBoardIfExists()
    }

    /**
     * The reference is checked first, so when both fields are invalid only the reference hint is
     * announced. For example, "AB12C" with "Smith" announces the reference hint, and "AB12CD" with
     * "O'Neil" announces the invalid-character hint.
     */
    private fun startAddJourneyProcessIfValid() {
        if (!validBookingReference()) {
            announceForAccessibility(resources.getText(R.string.addAJourney_booking_reference_hint))
        } else if (!validFamilyName()) {
            announceForAccessibility(resources.getText(R.string.addAJourney_invalid_character_hint))
        } else {
            startAddJourneyProcess()
        }
    }

    /**
     * The clipboard is read on the calling thread, and the database lookup runs on the IO
     * dispatcher. The prompt is shown on Main only if the text is non-empty, passes
     * Util.isValidReferenceNumber and matches no stored booking. Confirming fills the reference
     * field and moves focus to the family name field.
     */
    private fun addRecLacFromClipBoardIfExists() {
        val ctx = context
        if (!ctx.doesClipBoardContainsText()) return
        val textInClipBoard = ctx.getTextInClipBoard()
        val coroutineScope = CoroutineScope(Dispatchers.IO)
        coroutineScope.launch {
            val bookingInDb = bookingRepository.findByRecloc(textInClipBoard)
            withContext(Dispatchers.Main) {
                if (textInClipBoard.isNotEmpty() && Util.isValidReferenceNumber(textInClipBoard) && bookingInDb == null) {
                    ctx.showAddRecLocPrompt(
                        textInClipBoard,
                        object : AddRecLocPromptListener {
                            override fun onAddConfirm(recLoc: String) {
                                binding.addAJourneyBookingReferenceField.text = recLoc
                                binding.addAJourneyFamilyNameField.isFocusableInTouchMode = true
                                binding.addAJourneyFamilyNameField.requestFocus()
                            }
                        })
                }
            }
        }
    }

    /**
     * The whole link text is underlined. The format string receives the family name first and the
     * booking reference second, so its placeholders must follow that order.
     */
    private fun setupPossibleCheckin(showExternalCheckin: Boolean, bookingReference: String?, familyName: String?) {
        if (showExternalCheckin) {
            binding.externalCheckin.visibility = VISIBLE
            GA.screen("Add a journey screen: link to external check-in seen")
            binding.externalCheckin.visibility = VISIBLE
            val spannable = SpannableString(binding.externalCheckin.getText())
            spannable.setSpan(UnderlineSpan(), 0, spannable.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            binding.externalCheckin.text = spannable
            binding.externalCheckin.setOnClickListener {
                GA.screen("Add a journey screen: link to external check-in screen")
                val url = String.format(Configuration.EXTERNA_CHECKIN_URL, familyName, bookingReference)
                Util.safeOpenURLInBrowser(context, Uri.parse(url))
            }
        } else {
            binding.externalCheckin.visibility = GONE
        }
        // A null argument leaves the field as it is.
        if (bookingReference != null) {
            binding.addAJourneyBookingReferenceField.text = bookingReference
        }
        if (familyName != null) {
            binding.addAJourneyFamilyNameField.setText(familyName)
        }
    }

    /**
     * Restores the default instruction text and colour, which showAddBookingError replaces with a
     * purple error message. Because each text change calls this method, editing either field
     * clears a shown error.
     */
    private fun setupScreenInstructions() {
        binding.addAJourneyScreenInstructionsTv.textResource = R.string.addAJourney_text_with_lastName
        binding.addAJourneyScreenInstructionsTv.textColorResource = R.color.darkGray
        binding.addAJourneyContainer.contentDescription =  resources.getText(R.string.addAJourney_text_with_lastName)
    }

    /**
     * The next-field and send actions both move focus to the family name field. Each text change
     * restores the instructions and recomputes the button state.
     */
    private fun setupBookingReferenceFieldListeners() {
        binding.addAJourneyBookingReferenceField.setListener(
            object : SeparatorTextField.SeparatorTextFieldListener {
                override fun onFocusNextField() {
                    binding.addAJourneyFamilyNameField.requestFocus()
                }

                override fun onTextChanged() {
                    setupScreenInstructions()
                    updateButtonState()
                }

                override fun onSend() {
                    binding.addAJourneyFamilyNameField.requestFocus()
                }
            }
        )

        // The field is given the same check that updateButtonState and
        // startAddJourneyProcessIfValid use.
        binding.addAJourneyBookingReferenceField.setValidationFunction {
            validBookingReference()
        }

        // Selected and unselected states hide the error hint. The ERROR state colours the label
        // and shows the hint.
        binding.addAJourneyBookingReferenceField.setSelectionChangeListener(
            object : FieldStateChangeListener {
                override fun stateChanged(state: FieldState) {
                    when (state) {
                        FieldState.SELECTED, FieldState.UNSELECTED -> changeBookingReferenceErrorHintVisibility(false)
                        FieldState.ERROR -> changeBookingReferenceErrorHintVisibility(true)
                    }
                }
            }
        )
    }

    private fun setupFamilyNameFieldListeners() {
        // Only ACTION_DOWN submits, so a single Enter press does not submit twice on key up.
        // Returning false lets the field still handle the key normally.
        binding.addAJourneyFamilyNameField.setOnKeyListener { _, keyCode, event -> // start add journey process when pressing enter key
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                startAddJourneyProcessIfValid()
            }
            false
        }

        // The button state is updated while the text changes, and the instructions are restored
        // once the change is complete.
        binding.addAJourneyFamilyNameField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                updateButtonState()
            }

            override fun afterTextChanged(s: Editable) {
                setupScreenInstructions()
            }
        })

        binding.addAJourneyFamilyNameField.setValidationFunction {
            validFamilyName()
        }

        binding.addAJourneyFamilyNameField.setSelectionChangeListener(
            object : FieldStateChangeListener {
                override fun stateChanged(state: FieldState) {
                    when (state) {
                        FieldState.SELECTED, FieldState.UNSELECTED -> changeFamilyNameErrorHintVisibility(false)
                        FieldState.ERROR -> changeFamilyNameErrorHintVisibility(true)
                    }
                }
            }
        )
    }

    /**
     * isError picks the label colour. showHint set to false keeps the hint hidden even in the
     * error state, for server errors that the instruction text already explains. errorFieldState
     * set to true forces the field's error look, but this method never resets the field when
     * isError is false.
     */
    private fun changeBookingReferenceErrorHintVisibility(isError: Boolean, showHint: Boolean = true, errorFieldState: Boolean = false) {
        binding.addAJourneyBookingReferenceLabel.textColorResource = if (isError) { R.color.uglyPurple } else { R.color.nordicBlue }

        binding.addAJourneyBookingReferenceHintTv.visibility = if (isError && showHint) { VISIBLE } else { GONE }

        if (errorFieldState) {
            binding.addAJourneyBookingReferenceField.showFieldErrorState()
        }
    }

    /**
     * When the error is shown, an empty field gets the family-name hint and a non-empty field gets
     * the invalid-character hint. When the error is hidden, the invalid-character text is set
     * anyway. With errorFieldState, the field is either put into the error state or reset,
     * depending on isError.
     */
    private fun changeFamilyNameErrorHintVisibility(isError: Boolean, showHint: Boolean = true, errorFieldState: Boolean = false) {
        binding.addAJourneyFamilyNameLabel.textColorResource = if (isError) { R.color.uglyPurple } else { R.color.nordicBlue }

        val showError = isError && showHint
        val fieldText = binding.addAJourneyFamilyNameField.text

        binding.addAJourneyFamilyNameHintTv.setText(
            if (showError) {
                if (fieldText.isEmpty())
                    R.string.addAJourney_family_name_hint
                else
                    R.string.addAJourney_invalid_character_hint
            } else {
                R.string.addAJourney_invalid_character_hint
            }
        )
        binding.addAJourneyFamilyNameHintTv.visibility = if (showError) { VISIBLE } else { GONE }

        if (errorFieldState) {
            if (isError) {
                binding.addAJourneyFamilyNameField.showFieldErrorState()
            } else {
                binding.addAJourneyFamilyNameField.resetToInitialState(false)
            }
        }
    }

    /**
     * matches must cover the whole string, so exactly six ASCII letters or digits pass. "AB12CD"
     * passes, while "AB12C" and "AB-12C" fail.
     */
    private fun validBookingReference(): Boolean {
        val bookingReference = binding.addAJourneyBookingReferenceField.text
        return bookingReference.matches("[a-zA-Z0-9]{6}".toRegex())
    }

    /**
     * Leading and trailing spaces are trimmed, then at least one ASCII letter or space must
     * remain. "  Smith " passes, while "O'Neil", "Müller" and a blank entry fail.
     */
    private fun validFamilyName(): Boolean {
        val familyName = binding.addAJourneyFamilyNameField.text.trim()
        return familyName.matches("[a-zA-Z ]+".toRegex())
    }

    /**
     * When accessibility is on, the button is never disabled, so checking falls to
     * startAddJourneyProcessIfValid, which announces the hints.
     */
    private fun updateButtonState() {
        if (!context.isAccessibilityOn()) {
            val shouldEnable = validBookingReference() && validFamilyName()
            binding.addAJourneyButton.isEnabled = shouldEnable
            binding.addAJourneyButton.isClickable = shouldEnable
        }
    }

    /**
     * The loader stays visible until a success or failure event hides it. The family name is sent
     * untrimmed, even though validation trims it.
     */
    private fun startAddJourneyProcess() {
        binding.loading.show()
        setupScreenInstructions()
        clearFocusForAllFields()
        hideSoftKeyboard()

        val reclocLastname = ReclocLastnamePair.of(
            binding.addAJourneyBookingReferenceField.text,
            binding.addAJourneyFamilyNameField.text.toString()
        )
        Event.bus.post(AddAJourneyWithLastNameEvent(reclocLastname))
    }

    /**
     * Clears both fields and hides both hints, restoring the screen to its empty starting state.
     */
    fun resetViewState() {
        setupScreenInstructions()
        binding.addAJourneyBookingReferenceField.text = ""
        binding.addAJourneyBookingReferenceField.resetToInitialState()
        changeBookingReferenceErrorHintVisibility(false)

        binding.addAJourneyFamilyNameField.setText("")
        binding.addAJourneyFamilyNameField.resetToInitialState(false)
        changeFamilyNameErrorHintVisibility(false)
    }

    /**
     * Clearing focus here also hides the keyboard, which is used when the container is tapped and
     * on submit.
     */
    private fun clearFocusForAllFields() {
        binding.addAJourneyBookingReferenceField.clearFocus()
        binding.addAJourneyFamilyNameField.clearFocus()
        hideSoftKeyboard()
    }

    /**
     * Focus returns to the reference field so the user can correct it. A group booking shows a
     * message with a tappable link. A not-found error or a 404 status marks both fields as errors
     * without hints. Any other error shows the generic request error.
     */
    private fun showAddBookingError(error: BackendError, statusCode: Int) {
        GA.screen("Add a journey with last name failed screen")

        binding.addAJourneyBookingReferenceField.requestFocus()

        if (error === BackendError.BOOKING_SERVICE_GROUP_BOOKING) {
            val textView = binding.addAJourneyScreenInstructionsTv
            textView.text = formatAddJourneyGroupBookingErrorHtml(textView.context)
            textView.textColorResource = R.color.uglyPurple
            textView.movementMethod = LinkMovementMethod.getInstance()
            textView.announceForAccessibility(formatAddJourneyGroupBookingErrorHtml(textView.context))
        } else {
            val textRes: Int = if (error === BackendError.ADD_JOURNEY_NOT_FOUND || statusCode == 404) {
                changeBookingReferenceErrorHintVisibility(true, false, true)
                changeFamilyNameErrorHintVisibility(true, false, true)
                R.string.addAJourneyWithLastname_not_found_error
            } else {
                R.string.addAJourney_request_error
            }
            val textView = binding.addAJourneyScreenInstructionsTv
            textView.setText(textRes)
            textView.textColorResource = R.color.uglyPurple
            textView.announceForAccessibility(textView.resources.getText(textRes))
        }
    }

    /**
     * The cast requires the view's context to be a BaseActivity, or it throws ClassCastException.
     */
    private fun hideSoftKeyboard() {
        (context as BaseActivity).hideSoftKeyboard()
    }

    /**
     * Returning true consumes every touch that reaches this view.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean { // Make sure the screen beneath this view is not clickable.
        return true
    }

    companion object {
        private const val GROUP_BOOKINGS_URL_FI = "https://www.airline.example/fi/fi/bookings/manage-booking?groupBooking=true"
        private const val GROUP_BOOKINGS_URL = "https://www.airline.example/bookings/manage-booking?groupBooking=true"

        /**
         * The Finnish page is chosen when the app language is "fi", and otherwise the default
         * page. The URL is inserted into the string resource, and the result is parsed as HTML, so
         * the link becomes tappable once the text view uses LinkMovementMethod.
         */
        fun formatAddJourneyGroupBookingErrorHtml(context: Context): Spanned {
            val href = if (LanguageService.getCurrentAppLanguage() == "fi") {
                GROUP_BOOKINGS_URL_FI
            } else {
                GROUP_BOOKINGS_URL
            }
            val err = context.getString(R.string.addAJourney_error_ADD_JOURNEY_GROUP_BOOKING, href)
            return err.fromHtml()
        }
    }
}
