/*
 * Shows the live chat pre-chat form, where the user enters first name, family name and email,
 * picks a journey from a spinner, and either starts a chat or opens the transcript of an earlier
 * conversation. The fragment builds its PreChatViewModel from a hand-made factory in onCreate,
 * then in onViewCreated collects the view model's profile flow and, for each profile, prefills and
 * wires the fields, fills the spinner and registers the event observers. Field edits go to the
 * view model, whose error LiveData restyle the fields and re-run validateInput, which enables or
 * disables the start button. The view model's startChattingEvent makes the fragment create and
 * launch the conversation and pop this screen, and its showPromptEvent opens a confirmation
 * dialog.
 */
package com.obdario.ui.more.livechat

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withStarted
import androidx.navigation.fragment.findNavController
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.databinding.ChatFragmentBinding
import com.obdario.databinding.LiveChatPreChatViewBinding
import com.obdario.domain.account.AccountService
import com.obdario.domain.account.model.Profile
import com.obdario.domain.order.OrderService
import com.obdario.ktx.ui.hideKeyboard
import com.obdario.ktx.ui.livedata.ConsumableObserver
import com.obdario.ktx.ui.views.addLiftOnScrollListener
import com.obdario.logger.Log
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.dialog.FinAlertDialog
import com.obdario.ui.common.widgets.input.FocusableFieldEditText
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.ui.more.livechat.model.StartChattingParams
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.android.ext.android.getKoinScope

class LiveChatFragment : BaseFragment<ChatFragmentBinding>() {
    /**
     * Must be assigned in onCreate before anything reads viewModel, because the viewModels
     * delegate calls this factory on first access and a lateinit read before then throws.
     */
    private lateinit var viewModelFactory: PreChatViewModelFactory
    private val viewModel: PreChatViewModel by viewModels { viewModelFactory }
    /**
     * Set in onViewCreated before setupView runs, since every setup helper below reaches the form
     * views through it.
     */
    private lateinit var preChatView: LiveChatPreChatViewBinding

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen
        get() = AnalyticConstants.GA4.Screen.LiveChatPre

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> ChatFragmentBinding
        get() = ChatFragmentBinding::inflate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before super-independent view setup so the factory exists when onViewCreated first
        // touches viewModel.
        createViewModelFactory()
    }

    private fun createViewModelFactory() {
        viewModelFactory = PreChatViewModelFactory(
            OrderService.getInstance(),
            AccountService.getInstance(),
            getKoinScope().get<SmiService>()
        )
    }

    /**
     * Prefills the three text fields from the profile and links each field to the view model. The
     * field's text is sent on every edit and again on each focus change with the focus flag. Each
     * field's error LiveData restyles the label and asterisk and re-runs validateInput. The
     * journey spinner and its wrapper are wired here too.
     */
    private fun setupInputFields(profile: Profile?) {
        val colorPrimary = ContextCompat.getColor(requireContext(), R.color.nordicBlue900)
        val colorError = ContextCompat.getColor(requireContext(), R.color.error900)

        preChatView.run {
            // Prefills only when the profile has a value. A null profile or null name leaves the
            // field as it is.
            profile?.firstname?.let { preChatFirstNameField.setText(it) }
            preChatFirstNameField.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                viewModel.firstNameTextChanged(
                    (v as FocusableFieldEditText).text.toString(),
                    hasFocus
                )
            }

            preChatFirstNameField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                }

                override fun afterTextChanged(firstName: Editable?) =
                    viewModel.firstNameTextChanged(firstName?.toString() ?: "")
            })

            // A true value hides the error text and uses the primary colour, and false shows the
            // error and uses the error colour. Each emission also re-checks all three fields so
            // the start button follows the latest state.
            viewModel.firstNameErrorVisible.observe(viewLifecycleOwner,
                ConsumableObserver { visible ->
                    preChatFirstNameErrorTxt.isVisible = !visible
                    preChatFirstNameTxt.setTextColor(
                        if (visible) colorPrimary else colorError
                    )
                    preChatFirstNameAsterisk.setTextColor(
                        if (visible) colorPrimary else colorError
                    )
                    validateInput(profile)
                })

            profile?.lastname?.let { preChatFamilyNameField.setText(it) }
            preChatFamilyNameField.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                viewModel.lastNameTextChanged(
                    (v as FocusableFieldEditText).text.toString(),
                    hasFocus
                )
            }

            preChatFamilyNameField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(lastName: Editable?) =
                    viewModel.lastNameTextChanged(lastName?.toString() ?: "")
            })

            // Same rule as the first-name observer, applied to the family name views.
            viewModel.lastNameErrorVisible.observe(viewLifecycleOwner,
                ConsumableObserver { visible ->
                    preChatFamilyNameErrorTxt.isVisible = !visible
                    preChatFamilyNameTxt.setTextColor(
                        if (visible) colorPrimary else colorError
                    )
                    preChatFamilyNameAsterisk.setTextColor(
                        if (visible) colorPrimary else colorError
                    )
                    validateInput(profile)
                })

            profile?.email?.let { preChatEmailField.setText(it) }
            preChatEmailField.setOnFocusChangeListener { v: View?, hasFocus: Boolean ->
                viewModel.emailTextChanged(
                    (v as FocusableFieldEditText).text.toString(),
                    hasFocus
                )
            }

            preChatEmailField.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(email: Editable?) = viewModel
                    .emailTextChanged(email?.toString() ?: "")
            })

            // Same rule as the first-name observer, applied to the email views.
            viewModel.emailErrorVisible.observe(viewLifecycleOwner,
                ConsumableObserver { visible ->
                    preChatEmailErrorTxt.isVisible = !visible
                    preChatEmailTxt.setTextColor(
                        if (visible) colorPrimary else colorError
                    )
                    preChatEmailAsterisk.setTextColor(
                        if (visible) colorPrimary else colorError
                    )
                    validateInput(profile)
                })

            preChatJourney.onItemSelectedListener = object :
                AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    // No actions needed
                }

                override fun onItemSelected(adapterView: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (view != null) {
                        // The hint stays in place while the selected item's text equals the
                        // empty_string resource. Any other entry clears it through removeHint.
                        if ((view as AppCompatTextView).text != preChatJourney.context.getString(R.string.empty_string)) {
                            removeHint()
                        }
                    }
                }
            }

            // Hides the keyboard before the spinner opens. Returning false leaves the touch
            // unconsumed, so the spinner still handles it as usual.
            preChatJourney.setOnTouchListener { _, _ ->
                binding.root.hideKeyboard()
                preChatJourney.performClick()
                false
            }

            // Shows or hides the whole spinner block as the view model decides.
            viewModel.preChatSpinnerVisible.observe(viewLifecycleOwner,
                ConsumableObserver { visible ->
                    preChatSpinnerWrapper.isVisible = visible
                })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        preChatView = binding.preChatView
        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)
        // setupView must run after preChatView is assigned, because its profile collector fills
        // the form views.
        setupView()
        setupPreviousConversation()
        // Hooks the form's scrolling to the activity's shared top bar.
        initScrollView()
    }

    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
        super.onStop()
    }

    private fun initScrollView() {
        // Raises the activity top bar when the pre-chat content scrolls, with 4 passed as the
        // first argument of the listener.
        preChatView.root.addLiftOnScrollListener(
            4,
            targetViews = *arrayOf((requireActivity() as ToolbarsHolder).topBar)
        )
    }

    private fun setupView() {
        // The block runs again on every profile emission while the view is at least STARTED. Each
        // run re-prefills the fields, rebuilds the spinner, re-validates and registers the
        // observers again.
        viewModel.profile.onEach { profile ->
            setupInputFields(profile)
            viewModel.setupJourneyPicker(profile)
            setupAdapter()
            validateInput(profile)
            setupNavigationObserver()
            setupPromptObserver(profile)
        }.flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun setupPreviousConversation() {
        // The previous-chat button is visible only while the view model reports an earlier
        // conversation.
        viewModel.hasPreviousConversation
            .onEach { hasPrevious ->
                binding.preChatView.previousChatButton.isVisible = hasPrevious
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Called on every validation pass. Each call sets the enabled state and replaces both click
     * listeners, so the latest profile is the one captured in them.
     */
    private fun setupButtons(enable: Boolean, profile: Profile?) {
        preChatView.preChatButton.run {
            isEnabled = enable
            isClickable = enable

            setDebounceClickListener {
                FirebaseGA4Analytics.trackEvent("contact_chat_started")
                viewModel.startChattingClicked(profile, preChatView.preChatJourney.selectedItemPosition)
            }
        }

        preChatView.previousChatButton.setDebounceClickListener {
            // Runs in the fragment's lifecycleScope rather than the view's, so the download is
            // tied to the fragment's lifetime.
            lifecycleScope.launch {
                try {
                    showLoading(R.color.nordicBlue900)

                    // A null result means no transcript was obtained and produces the failure
                    // toast below. A thrown error produces the same toast through the catch block.
                    val file = viewModel.getPreviousConversationTranscript()

                    // Suspends until the fragment is at least STARTED, so neither the toast nor
                    // the viewer starts while the screen is in the background.
                    lifecycle.withStarted {
                        if (file == null) {
                            Toast.makeText(
                                requireContext(),
                                requireContext().getString(R.string.smi_failed_to_download),
                                Toast.LENGTH_SHORT
                            ).show()
                        } else {
                            val intent = Intent(Intent.ACTION_VIEW).apply {
                                // The authority is the app's package name followed by ".provider",
                                // so it must match the FileProvider declared for the app.
                                // Otherwise getUriForFile throws and the catch block shows the
                                // failure toast.
                                val uri = FileProvider.getUriForFile(
                                    requireContext(),
                                    "${requireContext().packageName}.provider",
                                    file
                                )
                                setDataAndType(uri, "application/pdf")
                                // Grants the receiving viewer temporary read access to the content
                                // URI.
                                flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
                            }

                            requireContext().startActivity(intent)
                        }
                    }
                } catch (e: Throwable) {
                    // Rethrows cancellation so the coroutine still stops when the scope is
                    // cancelled, instead of reporting it as a download failure.
                    if (e is CancellationException) throw e
                    FirebaseGA4Analytics.trackException(e)
                    Log.e("Failed to download the conversation", e)
                    Toast.makeText(
                        requireContext(),
                        requireContext().getString(R.string.smi_failed_to_download),
                        Toast.LENGTH_SHORT
                    ).show()
                } finally {
                    // Runs on success, on failure and on cancellation, so the loading indicator
                    // never stays on screen.
                    hideLoading()
                }
            }
        }
    }

    private fun setupNavigationObserver() {
        viewModel.startChattingEvent.observe(viewLifecycleOwner,
            ConsumableObserver { startChattingParams ->
                startChatting(startChattingParams)
            })
    }

    /**
     * Builds PreChatData from the fields' current text, not from the profile. Member number and
     * tier come from the profile in the event, and the order id and language come from the event
     * itself.
     */
    private fun startChatting(startChattingParams: StartChattingParams) {
        lifecycleScope.launch {
            val chatRequest = viewModel.createConversation(
                PreChatData(
                    firstName = preChatView.preChatFirstNameField.text.toString(),
                    lastName = preChatView.preChatFamilyNameField.text.toString(),
                    email = preChatView.preChatEmailField.text.toString(),
                    orderId = startChattingParams.orderId,
                    memberNumber = startChattingParams.profile?.memberNumber,
                    memberTier = startChattingParams.profile?.tier?.name,
                    language = startChattingParams.language,
                )
            )

            // Waits for the STARTED state before handing the activity to the returned request and
            // popping this screen, so neither step runs while the fragment is in the background.
            lifecycle.withStarted {
                chatRequest.invoke(requireActivity())
                findNavController().popBackStack()
            }
        }
    }

    private fun setupPromptObserver(profile: Profile?) {
        viewModel.showPromptEvent.observe(viewLifecycleOwner,
            ConsumableObserver {
                createPrompt(profile)
            })
    }

    /**
     * Builds the confirmation dialog. Continue asks the view model to start chatting with the
     * English language code, the profile and the current spinner position, then cancels the
     * dialog. Abort only dismisses it.
     */
    private fun createPrompt(profile: Profile?) {
        val title = getString(R.string.pre_chat_dialog_title)
        val positiveButtonText = getString(R.string.jatka)
        val negativeButtonText = getString(R.string.keskeytä)
        val detailedText = getString(R.string.pre_chat_dialog_description)

        FinAlertDialog(
            context = requireContext(),
            title = title,
            positiveButtonTitle = positiveButtonText,
            negativeButtonTitle = negativeButtonText,
            messageText = detailedText
        ).also { dialog ->
            dialog.positiveButton.setDebounceClickListener {
                // This path always passes English, whatever the app language is.
                viewModel.startChatting(
                    LanguageRepository.Language.ENGLISH.langCode,
                    profile,
                    preChatView.preChatJourney.selectedItemPosition
                )
                dialog.cancel()
            }

            dialog.negativeButton.setDebounceClickListener {
                dialog.dismiss()
            }
        }.show()
    }

    internal fun removeHint() {
        // Replaces the background hint with the empty_string resource once a real journey is
        // chosen.
        preChatView.preChatJourneyBackground.hint = getString(R.string.empty_string)
    }

    /**
     * Checks the fields in order and stops at the first invalid one. For example, with an invalid
     * first name, the family name and email are never checked and the button is disabled. The
     * button is enabled only when all three fields are valid.
     */
    private fun validateInput(profile: Profile?) {
        val validation =
            viewModel.isFirstNameValid(preChatView.preChatFirstNameField.text.toString()).value
        val nextValidation =
            if (validation) {
                viewModel.isLastNameValid(preChatView.preChatFamilyNameField.text.toString()).value
            } else {
                false
            }
        val lastValidation =
            if (nextValidation) {
                viewModel.isEmailValid(preChatView.preChatEmailField.text.toString()).value
            } else {
                false
            }

        setupButtons(lastValidation, profile)
    }

    private fun setupAdapter() {
        viewModel.getUserJourneys.observe(viewLifecycleOwner) { journeys ->
            // The last item is the hint, so it is left out of the count
            val hintAdapter = object : ArrayAdapter<String>(
                requireContext(),
                R.layout.spinner_item,
                journeys.value
            ) {
                // With journeys of size 4 (three journeys plus the hint), the dropdown lists only
                // items 0 to 2.
                override fun getCount(): Int {
                    return journeys.value.size - 1
                }
            }
            hintAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)

            preChatView.preChatJourney.apply {
                adapter = hintAdapter
                // Selects the last item, the hint, which is outside the counted range. With size 4
                // this is index 3, so the closed spinner shows the hint while the dropdown never
                // offers it.
                setSelection(journeys.value.size - 1)
            }
        }
    }
}
