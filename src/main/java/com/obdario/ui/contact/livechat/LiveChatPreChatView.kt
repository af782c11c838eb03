/*
 * Collects a user's name, email, subject and journey before a live chat starts, then passes them
 * to LiveChatBuilder. The view is its own LifecycleOwner, so the activity-scoped
 * PreChatViewModel's LiveData can be observed from a plain ConstraintLayout. On attach it fills
 * fields from ProfileService, forwards each edit and focus change to the view model, and re-runs
 * validation whenever an error flag changes. The start button's click and the consent dialog go
 * through view-model events, and startChatting builds the chat from the current field values.
 */
package com.obdario.ui.contact.livechat

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.obdario.BaseActivity
import com.obdario.GA
import com.obdario.R
import com.obdario.databinding.LiveChatPreChatViewBinding
import com.obdario.extensions.afterTextChanged
import com.obdario.service.LanguageService
import com.obdario.service.ProfileService
import com.obdario.util.EventObserver
import com.obdario.widget.FinAlertDialog
import com.obdario.widget.FocusableField
import com.obdario.widget.onClick
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import com.obdario.repository.BookingRepository
import org.jetbrains.anko.sdk27.coroutines.onFocusChange
import org.jetbrains.anko.textColor

/**
 * Pre-chat view for the live chat
 */
class LiveChatPreChatView(
    context: Context,
    switcher: SubviewSwitcher,
    bookingRepository: BookingRepository
) : ConstraintLayout(context), LifecycleOwner {

    /**
     * attachToParent is true, so the inflated layout's views become direct children of this
     * ConstraintLayout.
     */
    val binding =
        LiveChatPreChatViewBinding.inflate(LayoutInflater.from(context), this, true)

    lateinit var switcher: SubviewSwitcher
    lateinit var viewModel: PreChatViewModel

    /**
     * Lazy, so the registry is built on first use in init rather than during field initialisation.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * Observers registered with this owner only receive LiveData updates while the registry is at
     * least STARTED, which onAttachedToWindow sets.
     */
    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * Label colours are resolved once at construction and reused by every error observer.
     */
    private val nordicBlue = ContextCompat.getColor(context, R.color.nordicBlue)
    private val plumPurple = ContextCompat.getColor(context, R.color.plumPurple)

    /**
     * Uses the device's date-format settings and is created on first use, when onAttachedToWindow
     * passes it to the view model.
     */
    private val date by lazy {
        android.text.format.DateFormat.getDateFormat(context)
    }

    private lateinit var bookingRepo: BookingRepository

    companion object {
        /**
         * Shared listener for chat session state
         */
        @JvmStatic
        val sessionStateListener: ChatSessionStateListener by lazy { ChatSessionStateListener() }
    }

    /**
     * Constructor
     *
     * @param context activity context
     * @param switcher Subview switcher
     * @param bookingRepository repository for the view model
     */
    init {
        GA.screen("Live chat pre-chat screen")
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        lifecycleRegistry.currentState = Lifecycle.State.CREATED

        // The constructor parameters are copied into the lateinit fields because the lifecycle
        // callbacks read them later.
        this.switcher = switcher
        bookingRepo = bookingRepository
    }

    /**
     * The context must be an AppCompatActivity, or the cast below throws. The view model is scoped
     * to that activity, so its state outlives this view being detached and attached again.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED

        val viewModelFactory = PreChatViewModelFactory(bookingRepo)
        viewModel = ViewModelProvider(context as AppCompatActivity, viewModelFactory)
            .get(PreChatViewModel::class.java)

        // viewModel must be assigned before these calls, because each of them reads it.
        setupInputFields()
        viewModel.setupJourneyPicker(date)
        setupAdapter()
        // Runs once here so the button state matches the prefilled profile values before the user
        // types.
        validateInput()
        setupNavigationObserver()
        setupPromptObserver()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // With the owner DESTROYED, LiveData removes the observers registered in
        // onAttachedToWindow.
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    /**
     * Enabled and clickable both follow the combined validation result. The click handler is
     * registered again on every validation pass.
     */
    private fun setupButtons(valid: Boolean) {
        binding.preChatButton.apply {
            isEnabled = valid
            isClickable = valid
            onClick { viewModel.startChattingClicked() }
        }
    }

    private fun setupNavigationObserver() {
        viewModel.startChattingEvent.observe(this, EventObserver {
            startChatting(it)
        })
    }

    /**
     * selectedLanguage is the value carried by startChattingEvent. The journey value comes from
     * the spinner position at click time. The member number falls back to an empty string when the
     * view model has no profile.
     */
    private fun startChatting(selectedLanguage: String) {
        val agentProfile = viewModel.profile
        val recLoc = viewModel.getRecLoc(binding.preChatJourney.selectedItemPosition)

        LiveChatBuilder.build(
            context as Activity, PreChatData(
                binding.preChatFirstNameField.text.toString(),
                binding.preChatFamilyNameField.text.toString(),
                binding.preChatEmailField.text.toString(),
                recLoc,
                agentProfile?.memberNumber ?: "",
                selectedLanguage,
                binding.preChatSubjectField.text.toString()
            )
        )
        // Runs after LiveChatBuilder.build returns, which takes this view out of the switcher.
        switcher.removeCurrentlyDisplayedView()
    }

    private fun setupPromptObserver() {
        viewModel.showPromptEvent.observe(this, EventObserver {
            createPrompt()
        })
    }

    /**
     * The positive button asks the view model to start chatting with the English language code.
     * The negative button only closes the dialog.
     */
    private fun createPrompt() {

        val title = context.getString(R.string.pre_chat_dialog_title)
        val positive = context.getString(R.string.jatka)
        val negative = context.getString(R.string.keskeytä)
        val description = context.getString(R.string.pre_chat_dialog_description)

        val dialog = FinAlertDialog(context, title, positive, negative, description)

        dialog.positiveButton.onClick {
            // Lambda to run on the positive click
            viewModel.startChatting(LanguageService.Language.ENGLISH.langCode)
            dialog.cancel()
        }
        dialog.negativeButton.onClick {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Each text field follows the same pattern. It is prefilled from the stored profile when the
     * value is non-null. Focus changes send the text together with the focus flag to the view
     * model, and text edits send the text alone. The matching error observer updates the label and
     * re-runs validation.
     */
    private fun setupInputFields() {
        val profile = ProfileService.getProfile()

        // Setup input fields
        binding.preChatFirstNameField.apply {
            profile?.firstname?.let { setText(it) }

            // The view is cast to FocusableField to read its current text.
            onFocusChange { v, hasFocus ->
                viewModel.firstNameTextChanged((v as FocusableField).text.toString(), hasFocus)
            }

            afterTextChanged {
                viewModel.firstNameTextChanged(it)
            }
        }

        viewModel.firstNameErrorVisible.observe(this, EventObserver {
            with(binding) {
                preChatFirstNameErrorTxt.visibility = if (it) GONE else VISIBLE
                preChatFirstNameTxt.textColor = if (it) nordicBlue else plumPurple
            }
            validateInput()
        })

        binding.preChatFamilyNameField.apply {

            profile?.lastname?.let { setText(it) }

            onFocusChange { v, hasFocus ->
                viewModel.lastNameTextChanged((v as FocusableField).text.toString(), hasFocus)
            }

            afterTextChanged {
                viewModel.lastNameTextChanged(it)
            }
        }

        viewModel.lastNameErrorVisible.observe(this, EventObserver {
            with(binding) {
                preChatFamilyNameErrorTxt.visibility = if (it) GONE else VISIBLE
                preChatFamilyNameTxt.textColor = if (it) nordicBlue else plumPurple
            }
            validateInput()
        })

        binding.preChatEmailField.apply {
            profile?.email?.let { setText(it) }

            onFocusChange { v, hasFocus ->
                viewModel.emailTextChanged((v as FocusableField).text.toString(), hasFocus)
            }

            afterTextChanged {
                viewModel.emailTextChanged(it)
            }
        }

        viewModel.emailErrorVisible.observe(this, EventObserver {
            with(binding) {
                preChatEmailErrorTxt.visibility = if (it) GONE else VISIBLE
                preChatEmailTxt.textColor = if (it) nordicBlue else plumPurple
            }
            validateInput()
        })

        // The subject has no profile value, so it starts empty.
        binding.preChatSubjectField.apply {
            onFocusChange { v, hasFocus ->
                viewModel.subjectTextChanged((v as FocusableField).text.toString(), hasFocus)
            }

            afterTextChanged {
                viewModel.subjectTextChanged(it)
            }
        }

        viewModel.subjectErrorVisible.observe(this, EventObserver {
            with(binding) {
                preChatSubjectErrorTxt.visibility = if (it) GONE else VISIBLE
                preChatSubjectTxt.textColor = if (it) nordicBlue else plumPurple
            }
            validateInput()
        })

        binding.preChatJourney.apply {

            onItemSelectedListener = object : AdapterView.OnItemSelectedListener {

                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Once a row whose text differs from the empty_string resource is selected,
                    // the hint behind the spinner is cleared.
                    if ((view as AppCompatTextView).text != context?.getString(R.string.empty_string)) {
                        removeHint()
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

            // Hides the keyboard before the spinner opens. The context must be a BaseActivity.
            // Returning false leaves the touch unconsumed, so the spinner still handles it and
            // opens its dropdown.
            setOnTouchListener { v, _ ->
                ((v.context) as BaseActivity).hideSoftKeyboard()
                v.performClick()

                false
            }
        }

        // Unlike the error observers, here true shows the wrapper and false hides it.
        viewModel.preChatSpinnerVisible.observe(this, EventObserver {
            binding.preChatSpinnerWrapper.visibility = if (it) VISIBLE else GONE
        })
    }

    private fun removeHint() {
        if (binding.preChatJourneyBackground != null) {
            binding.preChatJourneyBackground.hint = context.getString(R.string.empty_string)
        }
    }

    private fun validateInput() {

        // Later checks only run while the earlier ones pass
        setupButtons(
            viewModel.isFirstNameValid(binding.preChatFirstNameField.text.toString()).peekContent()
                    && viewModel.isLastNameValid(binding.preChatFamilyNameField.text.toString()).peekContent()
                    && viewModel.isEmailValid(binding.preChatEmailField.text.toString()).peekContent()
                    && viewModel.isSubjectValid(binding.preChatSubjectField.text.toString()).peekContent()
        )
    }

    private fun setupAdapter() {
        // Builds a new adapter each time the journey list is emitted.
        viewModel.getUserJourneys.observe(this, Observer {
            val adapter = object : ArrayAdapter<String>(context, R.layout.spinner_item, it.peekContent()) {
                // Reports one item fewer than the list holds, so the last entry never appears in
                // the dropdown. For a list of four journeys, getCount returns 3.
                override fun getCount(): Int {
                    return (it.peekContent().size - 1)
                }
            }

            adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
            binding.preChatJourney.adapter = adapter
            // Selects that hidden last entry, at index 3 in the four-item example, so the spinner
            // first shows it instead of a real journey.
            binding.preChatJourney.setSelection(it.peekContent().size - 1)
        })
    }
}
