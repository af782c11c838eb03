/*
 * Shows the result of a mobile check-in in a bottom sheet that cannot be closed by an outside tap
 * or a drag. onCreate reads a CheckInResultUiModel from the fragment arguments, and onViewCreated
 * passes it to the companion's updateContent. updateContent fills the binding and picks button
 * actions by isSuccess. On failure the feedback button retries and the close button redirects to
 * the legacy check-in; on success they open a survey page and dismiss the sheet. onResume logs a
 * success or fail content event.
 */
package com.obdario.ui.checkin.widgets.complete

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.navigation.navGraphViewModels
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.databinding.ViewCheckInCompleteBinding
import com.obdario.ktx.ui.resources.drawable
import com.obdario.ui.checkin.MobileCheckInViewModel
import com.obdario.ui.checkin.model.CheckInResultUiModel
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.util.BrowserUtil

class CheckInCompleteBottomSheetFragment : BaseCheckInBottomSheetFragment<ViewCheckInCompleteBinding>() {

    /**
     * Scoped to the mobileCheckInFragment navigation graph, so this instance is shared with the
     * other destinations in that graph; onRedirectClick uses it to trigger the legacy flow.
     */
    private val checkInViewModel: MobileCheckInViewModel by navGraphViewModels(R.id.mobileCheckInFragment)

    /**
     * Stays null when the fragment has no arguments; then the layout keeps its defaults, and
     * onResume logs nothing.
     */
    private var checkInResultUiModel: CheckInResultUiModel? = null

    override fun isDialogCloseableByOutsideClickOrDrag() = false
    override val screenNameForAnalytics: Nothing? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        checkInResultUiModel = arguments?.let { CheckInResultUiModel.fromBundle(it) }
    }

    override fun createView(
        inflater: LayoutInflater,
        parent: ViewGroup?,
        attachToParent: Boolean,
    ): ViewCheckInCompleteBinding = ViewCheckInCompleteBinding.inflate(inflater, parent, attachToParent)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        checkInResultUiModel?.let {
            updateContent(
                content = it,
                binding = binding,
                context = requireContext(),
                onRetryClick = ::onRetryClick,
                onRedirectClick = ::onRedirectClick,
                onConfirmClick = ::onConfirmClick,
            )
        }
    }

    companion object {
        /**
         * Lives in the companion and receives the binding, context and callbacks as parameters, so
         * it keeps no reference to a fragment and can fill any ViewCheckInCompleteBinding.
         */
        fun updateContent(
            content: CheckInResultUiModel,
            binding: ViewCheckInCompleteBinding,
            context: Context,
            onRetryClick: () -> Unit,
            onRedirectClick: () -> Unit,
            onConfirmClick: () -> Unit,
        ) {
            with(binding) {
                resultTitle.text = content.title.getMessage(context)
                buttonFeedback.text = content.feedbackButtonText.getMessage(context)

                passengerRightsLink.apply {
                    text = content.description.getMessage(context)
                    // The passenger-rights link appears only for a successful result, but its
                    // click listener is attached either way.
                    visibility = if (content.isSuccess) View.VISIBLE else View.GONE
                    setDebounceClickListener {
                        BrowserUtil.openUrlInChromeTab(
                            context,
                            content.infoLinkUrl,
                        )
                    }
                }

                // The icon is resolved with the binding root's context, while the texts use the
                // context parameter.
                statusIcon.setImageDrawable(root.context.drawable(content.icon))

                buttonFeedback.apply {
                    // On failure this overwrites the feedbackButtonText set above with the
                    // try-again string; on success the earlier text is kept.
                    text = if (!content.isSuccess) context.getString(R.string.check_in_complete_try_again) else text
                    setDebounceClickListener {
                        when {
                            !content.isSuccess -> onRetryClick()
                            else ->
                                BrowserUtil.openUrlInChromeTab(
                                    context,
                                    "https://survey.example/form?Source=App",
                                )
                        }
                    }
                }

                when {
                    // On failure the feedback title is hidden and the button icon cleared; on
                    // success only the title text is set, and its visibility comes from the
                    // layout.
                    !content.isSuccess -> {
                        feedbackTitle.isVisible = false
                        buttonFeedback.setIcon(null)
                    }

                    else -> feedbackTitle.text = content.feedBackTitle.getMessage(context)
                }

                buttonClose.apply {
                    // closeButtonText is nullable; when it is null, the button keeps the text it
                    // already has.
                    text = content.closeButtonText?.getMessage(context) ?: text
                    setDebounceClickListener {
                        when {
                            !content.isSuccess -> onRedirectClick()
                            else -> onConfirmClick()
                        }
                    }
                }
            }
        }
    }

    private fun onConfirmClick() {
        dismiss()
    }

    private fun onRedirectClick() {
        FirebaseGA4Analytics.trackEvent("checkin_try_old_version")
        // The redirect is requested on the shared view model before the sheet dismisses itself.
        checkInViewModel.redirectToLegacyCheckIn()
        dismiss()
    }

    private fun onRetryClick() {
        FirebaseGA4Analytics.trackEvent("checkin_try_again")
        // Retry only logs the event and dismisses; nothing on the view model is called here.
        dismiss()
    }

    /**
     * This runs on every resume, so one sheet can log its content event more than once, for
     * example after returning from the browser tab.
     */
    override fun onResume() {
        super.onResume()
        checkInResultUiModel?.let {
            if (it.isSuccess) {
                FirebaseGA4Analytics.trackContent(
                    AnalyticConstants.GA4.Screen.MobileCheckIn,
                    AnalyticConstants.GA4.Content.CheckinSuccessModal,
                )
            } else {
                FirebaseGA4Analytics.trackContent(
                    AnalyticConstants.GA4.Screen.MobileCheckIn,
                    AnalyticConstants.GA4.Content.CheckinFailModal,
                )
            }
        }
    }
}
