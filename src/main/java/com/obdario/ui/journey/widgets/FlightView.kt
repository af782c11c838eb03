/*
 * Builds and refreshes one flight's detail card from a FlightViewUiModel: flight facts, baggage
 * allowances, check-in status and actions, change and cancel eligibility, purchased meal, travel
 * class, linked extra sections and a row of offer buttons. updateFlightView first stores the new
 * model in the viewModel field and then reruns every setup step. Click handlers read that field
 * when they fire, so they always act on the latest model. Offer buttons are never added directly:
 * each is passed to OfferButtonsHolder.ensureVisible with a string key, an OfferType and an
 * analytics item, or removed with hideButton, and the holder's item list feeds both tracking
 * methods at the end. All navigation and tracking goes through JourneyViewInterface, which
 * onDestroyView nulls, so later clicks do nothing.
 */
package com.obdario.ui.journey.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import android.os.Parcelable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.models.EcommerceItem
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.data.language.repo.LanguageRepository
import com.obdario.data.offers.model.OneUpgradeProduct
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.DisplayItemServiceType
import com.obdario.data.order.model.shared.ObdarioCancelIneligibilityReason
import com.obdario.data.order.model.shared.ObdarioChangeIneligibilityReason
import com.obdario.databinding.ViewJourneyFlightDetailsBinding
import com.obdario.domain.journey.preordermeal.model.MealOfferStatus
import com.obdario.domain.order.model.CheckInStatus
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.ktx.ui.resources.AndroidImageResource
import com.obdario.ktx.ui.resources.AndroidStringResource
import com.obdario.ktx.ui.resources.SpannableStringResource
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.ui.DurationUiFormatter
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.common.spans.ObdarioClickableSpan
import com.obdario.ui.common.widgets.IconLabel
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.allowance.AllowanceUiModel
import com.obdario.ui.common.widgets.allowance.AllowanceView
import com.obdario.ui.common.widgets.highlight.HighlightUiModel
import com.obdario.ui.common.widgets.highlight.HighlightView
import com.obdario.ui.common.widgets.text.TitleTextView
import com.obdario.ui.journey.common.FlightUtil
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.AdditionalSectionUiModel
import com.obdario.ui.journey.model.EligibilityCancelUiModel
import com.obdario.ui.journey.model.EligibilityChangeUiModel
import com.obdario.ui.journey.model.ExtraSectionUiModel
import com.obdario.ui.journey.model.FlightViewUiModel
import com.obdario.ui.journey.model.PurchasedMealsState
import com.obdario.ui.journey.widgets.offers.OfferButtonsHolder
import com.obdario.ui.main.MainViewModel
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.callCustomerCenterDialog
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import java.time.Duration

/**
 * The constructor takes a view model, callbacks and a UI model besides the Context, so this view
 * can only be created in code, not inflated from XML; the lint suppression covers that.
 */
@SuppressLint("ViewConstructor")
class FlightView(
    context: Context,
    journeyViewInterface: JourneyViewInterface?,
    private val mainViewModel: MainViewModel,
    flightViewUiModel: FlightViewUiModel
) : LinearLayout(context) {
    /**
     * attachToParent is true, so the inflated layout becomes a child of this LinearLayout at once
     * and every binding view below is already in the hierarchy.
     */
    private val binding = ViewJourneyFlightDetailsBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Every use goes through ?., so once onDestroyView sets this to null, all click, drag and
     * tracking callbacks quietly stop.
     */
    private var journeyViewInterface: JourneyViewInterface? = journeyViewInterface
    /**
     * Replaced on each updateFlightView. Lambdas that read viewModel, rather than a captured
     * parameter, see the model from the most recent update, not the one present when the button
     * was built.
     */
    private var viewModel: FlightViewUiModel = flightViewUiModel
    /**
     * Y of the last ACTION_DOWN on any offer button, shared by all of them. On ACTION_MOVE the
     * difference down minus current is sent to verticalMotionDrag; for example, down at 200 and
     * move at 150 reports 50, so a finger moving up gives a positive value.
     */
    private var offerButtonYDown = 0f
    /**
     * The holder is given this view as its parent and owns the offer button row; its
     * detailsSectionLabel is relabelled in setupSshTrip.
     */
    private val offerButtonsHolder = OfferButtonsHolder(context, this)

    /**
     * Tear-down hook for the owner. The allowance CTA links set in initAllowances hold lambdas
     * that call back into this view, so they are cleared before the interface reference is
     * dropped.
     */
    fun onDestroyView() {
        viewModel.allowances?.forEach { it.clearCtaLink() }
        journeyViewInterface = null
        offerButtonsHolder.onDestroyView()
    }

    /**
     * viewModel must be assigned before the setup calls, because most of them read the field
     * instead of taking the model as a parameter.
     */
    fun updateFlightView(flightViewUiModel: FlightViewUiModel) {
        viewModel = flightViewUiModel
        setupFlightDetailView(flightViewUiModel)
        setupPurchasedMealInfo(flightViewUiModel.purchasedMealsState)
        showFlightInfoCurrentTravelClass(flightViewUiModel)
        showAvailableOffers(flightViewUiModel)
        showExtraSections(flightViewUiModel.extraSections)
        // Called last, after every ensureVisible and hideButton call of this pass has registered
        // its offer state with the holder.
        offerButtonsHolder.updateViews()
    }

    /**
     * The container is emptied on every call, so repeated updates rebuild the sections instead of
     * appending duplicates. A null or empty list leaves it empty and GONE.
     */
    private fun showExtraSections(extraSections: List<ExtraSectionUiModel>?) {
        binding.extraSectionItemList.removeAllViews()
        if (extraSections.isNullOrEmpty()) {
            binding.extraSectionItemList.visibility = GONE
            return
        }

        binding.extraSectionItemList.visibility = VISIBLE
        val paddingLarge = resources.getDimensionPixelSize(R.dimen.padding_large)
        val paddingXXSmall = resources.getDimensionPixelSize(R.dimen.padding_xx_small)
        // The icon size reuses padding_large and is applied below as the title's bottom margin.
        val leftIconSize = resources.getDimensionPixelSize(R.dimen.padding_large)
        val leftIconTintColor = context.getColor(R.color.nordicBlue900)
        val warningBackgroundColor = context.getColor(R.color.white)


        // For each section, a title view is added, followed by one IconLabel per item of every
        // group, all into the same flat container, in list order.
        extraSections.forEach { extraSection ->
            //Add the title
            binding.extraSectionItemList.addView(TitleTextView(context).apply {
                id = generateViewId()
                text = extraSection.title
                // Inside this LayoutParams block, setPadding and setBackgroundColor resolve to the
                // TitleTextView, because LayoutParams has no such methods; only setMargins acts on
                // the params.
                layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply {
                    setPadding(0, paddingLarge, 0, 0)
                    setMargins(0, 0, 0, leftIconSize)
                    setBackgroundColor(ContextCompat.getColor(context, R.color.white))
                }
            })

            extraSection.itemsGroups.forEach { itemGroup ->
                //Add the grouped items
                itemGroup.items.forEachIndexed { index, item ->
                    binding.extraSectionItemList.addView(IconLabel(
                        context,
                        item.leftIcon,
                        leftIconTintColor,
                        item.headerTextResource,
                        item.bodyTextResource,
                        item.rightIconResource,
                        leftIconTintColor,
                    ).apply {
                        // A tap opens the item's link in the browser through BrowserUtil.
                        setDebounceClickListener {
                            context?.let {
                                BrowserUtil.openURLInBrowser(it, item.link)
                            }
                        }
                        setBackgroundColor(warningBackgroundColor)
                        // Inner padding is dropped at the edges of each group. With three items:
                        // the first gets top 0 and bottom xx-small, the middle one gets xx-small
                        // on both sides, and the last gets xx-small top and 0 bottom. A single
                        // item gets 0 on both sides.
                        setPadding(
                            0,
                            if (index == 0) 0 else paddingXXSmall,
                            0,
                            if (index == itemGroup.items.lastIndex) 0 else paddingXXSmall
                        )
                    })
                }
            }
        }
    }

    /**
     * setupSshTrip runs after setupFlightInfo, so its relabelling overrides the labels and
     * aircraft row set there. It runs only when isSuperShortHaul is true.
     */
    private fun setupFlightDetailView(uiModel: FlightViewUiModel) {
        setupFlightInfo()
        setupAllowances()
        setupCheckIn()
        setupBoardingPass()
        setupChangeFlightsButton(uiModel)
        setupCancelBookingButton(uiModel)
        if (uiModel.isSuperShortHaul) {
            setupSshTrip()
        }
    }

    private fun setupFlightInfo() {
        binding.apply {
            // Each row's update receives a value straight from the model, including null values
            // such as a missing special diet meal.
            flightInformationSpecialDiet.update(viewModel.specialDietMeal)
            flightInformationBookingRef.apply {
                // The booking reference row is made selectable before its text is set, so the user
                // can select the order id.
                setContectIsSelectable(true)
                update(viewModel.flightKey.orderId.value)
            }
            flightInformationDepartureDate.update(viewModel.departureDateTime)
            flightInformationOperatedBy.update(viewModel.operatedBy)
            // The model's duration is converted from its milliseconds to a java.time.Duration for
            // the short day/hour/minute formatter.
            flightInformationFlightTime.update(
                DurationUiFormatter.formatToDayHourMinuteShort(context, Duration.ofMillis(viewModel.duration.milliseconds))
            )
            flightInformationPreferredSeat.update(viewModel.seatAndType.getMessage(context))

            flightInformationAircraft.run {
                // A null aircraft icon resource gives a null drawable rather than a lookup.
                updateIcon(viewModel.aircraftIconRes?.let { ContextCompat.getDrawable(context, it) })
                update(viewModel.aircraftName)
            }

            // The calendar content is read from viewModel when the button is clicked, so it
            // reflects the latest update.
            btnAddToCalendar.setDebounceClickListener {
                FlightUtil.addToCalendar(context, viewModel.calendarContentUiModel)
            }

            // The button is made visible whenever the flag is set, but a click listener is
            // attached only when bookingIncludesUiModel is non-null as well.
            if (viewModel.shouldShowBookingIncludesForMultiPax) {
                val bookingIncludes = viewModel.bookingIncludesUiModel
                btnShowBookingIncludes.isVisible = true

                bookingIncludes?.let { includes ->
                    btnShowBookingIncludes.setDebounceClickListener {
                        this@FlightView.journeyViewInterface?.showBoookingIncludesBottomSheet(includes)
                    }
                }
            }
        }

    }

    /**
     * Text, visibility and click target are all set on every update. The click navigates with the
     * flightKey current at click time.
     */
    private fun setupBoardingPass() {
        binding.run {
            val showBoardingPass = viewModel.isBoardingPassButtonVisible
            flightInformationShowBoardingPassButton.setText(boardingPassResId(viewModel.numberOfPassengers))
            flightInformationShowBoardingPassButton.visibility =
                if (showBoardingPass) View.VISIBLE else View.GONE
            flightInformationShowBoardingPassButton.setDebounceClickListener {
                journeyViewInterface?.navigateToBoardingPass(viewModel.flightKey)
            }
        }
    }

    /**
     * Plural label only for more than one passenger: 2 gives the plural text, while 1 or 0 gives
     * the singular one.
     */
    @StringRes
    private fun boardingPassResId(passengerSize: Int): Int =
        if (passengerSize > 1) R.string.flight_information_show_boarding_passes
        else R.string.flight_information_show_boarding_pass

    /**
     * The button is shown exactly when an operation exists. Tapping it opens the check-in flow
     * with that operation, just like the accept and modify buttons.
     */
    private fun initCancelCheckInButton(operation: CheckInOperation?) {
        if (operation != null) {
            binding.flightInformationCheckInCancelButton.visibility = View.VISIBLE
            binding.flightInformationCheckInCancelButton.setDebounceClickListener {
                journeyViewInterface?.navigateToCheckIn(viewModel.flightKey, operation)
            }
        } else {
            binding.flightInformationCheckInCancelButton.visibility = View.GONE
        }
    }

    /**
     * Same show-when-non-null rule as the cancel check-in button, applied to the modify button.
     */
    private fun initModifyCheckIn(operation: CheckInOperation?) {
        if (operation != null) {
            binding.flightInformationModifyCheckInButton.visibility = View.VISIBLE
            binding.flightInformationModifyCheckInButton.setDebounceClickListener {
                journeyViewInterface?.navigateToCheckIn(viewModel.flightKey, operation)
            }
        } else {
            binding.flightInformationModifyCheckInButton.visibility = View.GONE
        }

        // 'Purchase seat' - actually 'modify check in' - button navigates to check-in journey.
        val modifyCheckInToPurchaseSeat = viewModel.modifyCheckInToPurchaseSeat
        // The purchase-seat button uses its own operation from viewModel, independent of
        // modifyCheckInButtonOperation, so both buttons can be visible at once.
        if(modifyCheckInToPurchaseSeat != null) {
            binding.btnModifyCheckInPurchaseSeat.visibility = View.VISIBLE
            binding.btnModifyCheckInPurchaseSeat.setDebounceClickListener {
                journeyViewInterface?.navigateToCheckIn(viewModel.flightKey, modifyCheckInToPurchaseSeat)
            }
        } else {
            binding.btnModifyCheckInPurchaseSeat.visibility = View.GONE
        }
    }

    /**
     * The parameter shadows the viewModel field. No eligibility hides both the info box and the
     * button. An allowed cancel shows only the button.
     */
    private fun setupCancelBookingButton(viewModel: FlightViewUiModel) {
        if (viewModel.cancelEligibility == null) {
            binding.cancelBookingInfo.visibility = View.GONE
            binding.btnCancelBooking.visibility = View.GONE
        } else if (viewModel.cancelEligibility.isAllowed) {
            binding.cancelBookingInfo.visibility = View.GONE
            binding.btnCancelBooking.visibility = View.VISIBLE
            binding.btnCancelBooking.setDebounceClickListener {
                // The click passes only the order id of the flight key captured in this model.
                journeyViewInterface?.cancelBooking(viewModel.flightKey.orderId)
            }
        } else {
            // In this disallowed branch, showCancelIneligibilityReason runs for every reason, and
            // it sets the info box VISIBLE and the button GONE itself.
            if (viewModel.cancelEligibility.ineligibilityReason === ObdarioCancelIneligibilityReason.NOT_TICKETED) {
                binding.cancelBookingInfo.visibility = View.GONE
                binding.btnCancelBooking.visibility = View.GONE
            }
            // Show why cancelling is not allowed
            showCancelIneligibilityReason(viewModel.cancelEligibility)
        }
    }

    /**
     * This method only ever sets btnChangeFlights to VISIBLE; a null eligibility leaves both the
     * button and the info box in whatever state the layout or an earlier update left them.
     */
    private fun setupChangeFlightsButton(flightViewUiModel: FlightViewUiModel) {
        if (flightViewUiModel.changeEligibility == null) {
            // Nothing to set up without change eligibility
        } else if (flightViewUiModel.changeEligibility.isAllowed) {
            binding.btnChangeFlights.visibility = View.VISIBLE
            binding.btnChangeFlights.setDebounceClickListener {
                openChangeMyBookingInBrowser(flightViewUiModel)
            }
        } else {
            // The description is resolved to a plain String only so its emptiness can be tested.
            val ineligibilityReasonDescription = flightViewUiModel.changeEligibility.ineligibilityReasonDescription
            val ineligibilityReasonDescriptionText = ineligibilityReasonDescription.getMessage(context).toString()
            // Do not show warning if ineligibility reason has no ineligibility description or is AMADEUS_TICKET_PROBLEM
            if (flightViewUiModel.changeEligibility.ineligibilityReason === ObdarioChangeIneligibilityReason.AMADEUS_TICKET_PROBLEM || ineligibilityReasonDescriptionText.isEmpty()) {
                binding.changeBookingInfo.visibility = View.GONE
            } else {
                // Show change flights section if not eligible and has ineligibility reason description
                showChangeIneligibilityReason(flightViewUiModel.changeEligibility)
            }
        }
    }

    /**
     * The in-chat link is added only when the resolved description contains the resolved in_chat
     * string; String.contains is case-sensitive, so different casing gives the plain branch. The
     * span map pairs that same resource with a single underlined span whose click opens contact
     * us.
     */
    private fun showCancelIneligibilityReason(cancelEligibility: EligibilityCancelUiModel) {
        val inChatResource = AndroidStringResource(R.string.in_chat)
        if (cancelEligibility.ineligibilityReasonDescription.getMessage(context).toString()
                .contains(inChatResource.getMessage(context).toString())
        ) {
            val map = hashMapOf<StringResource, List<Parcelable>>(inChatResource to listOf(ObdarioClickableSpan(R.color.nordicBlue900, shouldUnderline = true) {
                journeyViewInterface?.navigateToContactUs()
            }))
            binding.cancelBookingInfo.setUiModel(
                HighlightUiModel(
                    cancelEligibility.cancelEligibilityTitle,
                    SpannableStringResource(cancelEligibility.ineligibilityReasonDescription, map),
                    null,
                    null
                )
            )
        } else {
            //No in chat link
            binding.cancelBookingInfo.setUiModel(
                HighlightUiModel(
                    cancelEligibility.cancelEligibilityTitle,
                    cancelEligibility.ineligibilityReasonDescription,
                    null,
                    null
                )
            )
        }
        // Whichever branch ran, the info box ends up visible and the cancel button hidden.
        binding.cancelBookingInfo.visibility = View.VISIBLE
        binding.btnCancelBooking.visibility = View.GONE
    }

    /**
     * Same in-chat detection as the cancel variant. The change version also passes
     * hasLinkInDescription to match the branch taken, and it does not touch the change button.
     */
    private fun showChangeIneligibilityReason(changeEligibility: EligibilityChangeUiModel) {
        val inChatResource = AndroidStringResource(R.string.in_chat)
        if (changeEligibility.ineligibilityReasonDescription.getMessage(context).toString()
                .contains(inChatResource.getMessage(context).toString())
        ) {
            val map = hashMapOf<StringResource, List<Parcelable>>(inChatResource to listOf(ObdarioClickableSpan(R.color.nordicBlue900, shouldUnderline = true) {
                journeyViewInterface?.navigateToContactUs()
            }))
            binding.changeBookingInfo.setUiModel(
                HighlightUiModel(
                    title = changeEligibility.changeEligibilityTitle,
                    description = SpannableStringResource(changeEligibility.ineligibilityReasonDescription, map),
                    null,
                    null,
                    hasLinkInDescription = true
                )
            )
        } else {
            //No in chat link
            binding.changeBookingInfo.setUiModel(
                HighlightUiModel(
                    title = changeEligibility.changeEligibilityTitle,
                    description = changeEligibility.ineligibilityReasonDescription,
                    null,
                    null,
                    hasLinkInDescription = false
                )
            )
        }
        // Only the info box is made visible here; btnChangeFlights is left as it was.
        binding.changeBookingInfo.visibility = View.VISIBLE
    }

    /**
     * The parameter shadows the field. The row is hidden only when the current travel class is
     * unknown; otherwise its label, value and info line are rewritten.
     */
    private fun showFlightInfoCurrentTravelClass(viewModel: FlightViewUiModel) {
        if (viewModel.flightInfoWithOffersUiData.currentTravelClass == null) {
            // We are unable to determine current travel class
            binding.flightInformationTravelClass.visibility = View.GONE
        } else {
            binding.flightInformationTravelClass.apply {
                setLabel(resources.getString(R.string.travel_class))
                update(
                    viewModel.flightInfoWithOffersUiData.currentTravelClassName?.getMessage(context)
                        .toString()
                )
                // The subtitle is resolved to a String when present. The boolean passed to
                // updateInfo is true only when there is a subtitle string.
                viewModel.flightInfoWithOffersUiData.nextTravelClassStatusSubtitle?.getMessage(context)
                    ?.toString()
                    .let {
                        if(it == null) updateInfo(null, false) else updateInfo(it, true)
                    }
            }
        }
    }

    /**
     * CLOSED gives the fixed closed text. Any other status except OPEN, including null, gives the
     * time-to-check-in text when there is one. OPEN, or a missing time, gives null. For example, a
     * null status with a time present returns the time text.
     */
    private fun createCheckInOpenStatusText(
        checkInStatus: CheckInStatus?,
        timeToCheckIn: StringResource?,
        res: Resources
    ): String? {
        return when {
            checkInStatus === CheckInStatus.CLOSED -> {
                res.getString(R.string.flight_information_check_in_open_status_check_in_closed)
            }
            checkInStatus !== CheckInStatus.OPEN && timeToCheckIn != null -> {
                timeToCheckIn.getMessage(context)?.toString()
            }
            else -> null
        }
    }

    /**
     * Both status texts are written first. initAcceptCheckIn can then hide or reshow the
     * open-status line, so its visibility depends on this order.
     */
    private fun setupCheckIn() {
        binding.flightInformationCheckInStatus.text =
            createCheckInStatusText()
        binding.flightInformationCheckInOpenStatus.text =
            createCheckInOpenStatusText(
                viewModel.checkInStatus,
                viewModel.timeToCheckIn,
                resources
            )
        initAcceptCheckIn(viewModel.acceptCheckInButtonOperation)
        initModifyCheckIn(viewModel.modifyCheckInButtonOperation)
        initCancelCheckInButton(viewModel.cancelCheckInButtonOperation)
    }

    /**
     * An accept operation hides the open-status line and shows the check-in button. The later
     * isCheckInOpen test then reshows that line whenever check-in is not open. With no operation
     * and check-in open, the line's visibility is left unchanged.
     */
    private fun initAcceptCheckIn(operation: CheckInOperation?) {
        if (operation != null) {
            binding.flightInformationCheckInOpenStatus.visibility = View.GONE
            binding.flightInformationCheckInButton.visibility = View.VISIBLE
            binding.flightInformationCheckInButton.setDebounceClickListener {
                journeyViewInterface?.navigateToCheckIn(viewModel.flightKey, operation)
            }
        } else {
            binding.flightInformationCheckInButton.visibility = View.GONE
        }
        if (!viewModel.isCheckInOpen) {
            binding.flightInformationCheckInOpenStatus.visibility = View.VISIBLE
        }
    }

    /**
     * The analytics event is sent before the URL is built. The format arguments are positional:
     * language code, order id and API last name must match the order of placeholders in
     * CHANGE_MY_BOOKING_URL.
     */
    private fun openChangeMyBookingInBrowser(viewModel: FlightViewUiModel) {
        FirebaseGA4Analytics.trackEvent("flight_change_started")
        val cmbUrl = String.format(
            Configuration.CHANGE_MY_BOOKING_URL,
            LanguageRepository.getSavedOrFallbackLanguageCode(),
            viewModel.flightKey.orderId,
            viewModel.apiAuthLastName
        )
        // Custom tabs are used when BrowserUtil reports support for this URL; otherwise the URL
        // goes to the regular browser.
        when {
            BrowserUtil.isChromeTabsSupported(context, cmbUrl) -> openCustomTabBrowser(cmbUrl, viewModel)
            else -> BrowserUtil.openURLInBrowser(context, cmbUrl)
        }
    }

    /**
     * Works only when a lifecycle owner is found up the view tree; without one, nothing is opened
     * and no outbound event is tracked.
     */
    private fun openCustomTabBrowser(url: String, viewModel: FlightViewUiModel) {
        this@FlightView.findViewTreeLifecycleOwner()?.run {
            // The builder is initialised for this order before the flow is collected, so the value
            // taken below belongs to this request.
            mainViewModel.initCustomTabIntentBuilder(viewModel.flightKey.orderId)
            FirebaseGA4Analytics.trackOutboundEvent(url)
            // take(1) ends the flow after the first builder, so the URL is launched once.
            // flowWithLifecycle delays collection until the owner is at least STARTED, catch drops
            // any error, and launchIn ties the job to the owner's lifecycleScope.
            mainViewModel.customTabIntentBuilder
                .take(1)
                .onEach { builder ->
                    val customTabsIntent: CustomTabsIntent = builder.build()
                    customTabsIntent.launchUrl(context, Uri.parse(url))
                }
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .catch { }
                .launchIn(lifecycleScope)
        }
    }

    /**
     * Relabels the card for a super-short-haul trip and hides the aircraft row. Nothing here
     * restores the regular labels.
     */
    private fun setupSshTrip() {
        binding.flightInformationLabel.text = resources.getString(R.string.trip_information_label)
        binding.flightInformationFlightTime.setLabel(resources.getString(R.string.trip_information_travel_time))
        offerButtonsHolder.detailsSectionLabel.text = resources.getString(R.string.flight_information_upgrades_ssh_label)
        binding.flightInformationOperatedBy.setLabel(resources.getString(R.string.flight_information_operated_by_ssh))
        binding.flightInformationAircraft.visibility = View.GONE
    }

    /**
     * numberOfCheckedInPassengers decides the text. Null gives the not-available text. With
     * exactly one passenger, a count of 1 gives checked-in and any other count gives not checked
     * in.
     */
    private fun createCheckInStatusText(): String {
        val huomioStatusToUse = viewModel.numberOfCheckedInPassengers
        return if (huomioStatusToUse != null) {
            if (viewModel.numberOfPassengers == 1) {
                if (huomioStatusToUse == 1) {
                    resources.getString(R.string.flight_information_check_in_status_one_passenger_checked_in)
                } else {
                    resources.getString(R.string.flight_information_check_in_status_one_passenger_not_checked_in)
                }
            } else {
                // Any passenger count other than 1, including 0, uses the many-passengers
                // template, filled as checked-in count then total; for example, 2 and 3 fill it
                // with 2 and 3.
                val manyPassengersStatus = resources.getString(
                    R.string.flight_information_check_in_status_many_passengers
                )
                java.lang.String.format(
                    manyPassengersStatus,
                    huomioStatusToUse,
                    viewModel.numberOfPassengers
                )
            }
        } else {
            // We were unable to determine if any passenger has checked in
            resources.getString(R.string.flight_information_check_in_status_not_available)
        }
    }

    /**
     * The row shows the current passenger's purchased meal title, or is cleared with null when
     * there is none.
     */
    private fun setupPurchasedMealInfo(purchasedMealsState: PurchasedMealsState) {
        if (purchasedMealsState.mealForCurrentPassenger != null) {
            binding.flightInformationPreorderMeals.update(purchasedMealsState.mealForCurrentPassenger.title)
        } else {
            binding.flightInformationPreorderMeals.update(null)
        }
    }

    /**
     * The wrapper is rebuilt from scratch: the optional light-ticket info box first, then the
     * allowances in list order. Offer availability only decides whether an allowance gets an add
     * link; it never hides the allowance.
     */
    private fun setupAllowances() {
        binding.flightAllowanceWrapper.removeAllViews()

        viewModel.lightTicketInfoBoxUiModel?.let { infoBox -> initInfoBox(infoBox) }

        val checkedOrHeavyBagOffer = viewModel.flightInfoWithOffersUiData.checkedOrHeavyBagOffer
        val carryOnBagOffer = viewModel.flightInfoWithOffersUiData.carryOnBagOffer

        viewModel.allowances?.let { allowances ->
            initAllowances(
                allowances,
                isCarryOnOfferAvailable = carryOnBagOffer != null,
                isCheckedOrHeavyBagOfferAvailable = checkedOrHeavyBagOffer != null,
                viewModel.baggageDropWarningText
            )
        }
    }

    /**
     * A fresh HighlightView is created each time, since the wrapper was just cleared.
     */
    private fun initInfoBox(infoBox: HighlightUiModel) {
        val highlightInfoView = HighlightView(context)
        highlightInfoView.setUiModel(infoBox)
        binding.flightAllowanceWrapper.addView(highlightInfoView)
    }

    /**
     * Dispatches on the allowance type string against DisplayItemServiceType values. Every
     * allowance gets an AllowanceView. initCtaLink changes the allowance model itself, which is
     * why onDestroyView clears those links.
     */
    private fun initAllowances(
        allowances: List<AllowanceUiModel>,
        isCarryOnOfferAvailable: Boolean,
        isCheckedOrHeavyBagOfferAvailable: Boolean,
        baggageDropWarningText: StringResource?,
    ) {
        allowances.forEach { allowance ->
            when (allowance.type) {
                // Carry-on gets an add link only when a carry-on offer exists; the link leads to
                // the baggage ancillary.
                DisplayItemServiceType.CARRY_ON_BAG.value -> {
                    if (isCarryOnOfferAvailable) {
                        allowance.initCtaLink(
                            linkTitle = StaticStringResource(context.resources.getString(R.string.flight_information_add_carryon_bag)),
                            linkAction = { navigateToAncillary(AncillaryCategory.BAGGAGE) },
                            linkIcon = AndroidImageResource(R.drawable.plus)
                        )
                    }

                    binding.flightAllowanceWrapper.addView(AllowanceView(context).apply {
                        setUiModel(allowance)
                    })
                }
                // Checked bags get an add link when a checked or heavy bag offer exists. The
                // bag-drop warning, when present, is placed directly after this allowance.
                DisplayItemServiceType.CHECKED_BAG.value -> {
                    if (isCheckedOrHeavyBagOfferAvailable) {
                        allowance.initCtaLink(
                            linkTitle = StaticStringResource(context.resources.getString(R.string.flight_information_add_checked_bag)),
                            linkAction = { navigateToAncillary(AncillaryCategory.BAGGAGE) },
                            linkIcon = AndroidImageResource(R.drawable.plus)
                        )
                    }

                    binding.flightAllowanceWrapper.addView(AllowanceView(context).apply {
                        setUiModel(allowance)
                    })
                    baggageDropWarningText?.run {
                        binding.flightAllowanceWrapper.addView(createBagDropTimeWarningView(this))
                    }
                }
                // Wi-Fi gets an info link only when the allowance has an additional section. The
                // first section is the one opened.
                DisplayItemServiceType.WIFI.value -> {
                    allowance.additionalSections.firstOrNull()?.let { uiModel ->
                        allowance.initCtaLink(
                            linkTitle = StaticStringResource(context.resources.getString(R.string.how_to_connect_wifi)),
                            linkAction = { navigateToAllowanceAdditionalInformation(uiModel) },
                            linkIcon = AndroidImageResource(com.obdario.resources.R.drawable.ic_info)
                        )
                    }
                    binding.flightAllowanceWrapper.addView(AllowanceView(context).apply {
                        setUiModel(allowance)
                    })
                }
                // Priority follows the same first-additional-section rule as Wi-Fi, with a
                // different link title.
                DisplayItemServiceType.PRIORITY.value -> {
                    allowance.additionalSections.firstOrNull()?.let { uiModel ->
                        allowance.initCtaLink(
                            linkTitle = StaticStringResource(context.resources.getString(R.string.how_does_it_work)),
                            linkAction = { navigateToAllowanceAdditionalInformation(uiModel) },
                            linkIcon = AndroidImageResource(com.obdario.resources.R.drawable.ic_info)
                        )
                    }
                    binding.flightAllowanceWrapper.addView(AllowanceView(context).apply {
                        setUiModel(allowance)
                    })
                }
                else -> binding.flightAllowanceWrapper.addView(AllowanceView(context).apply {
                    setUiModel(allowance)
                })
            }
        }
    }

    /**
     * The info icon is set as a relative start drawable, so it moves to the right edge in
     * right-to-left layouts. If the drawable cannot be loaded, the text shows without an icon.
     */
    private fun createBagDropTimeWarningView(baggageDropWarningText: StringResource): View = TextView(context).apply {
        val paddingXXSmall = resources.getDimensionPixelSize(R.dimen.padding_xx_small)
        layoutParams = LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setPadding(0, paddingXXSmall, 0, 0)
        gravity = Gravity.CENTER_VERTICAL
        text = baggageDropWarningText.getMessage(context)
        setTextAppearance(R.style.Paragraph_Large_NordicBlue900)
        AppCompatResources.getDrawable(context, R.drawable.info)?.let { infoIcon ->
            setCompoundDrawablesRelativeWithIntrinsicBounds(infoIcon, null, null, null)
            compoundDrawablePadding = paddingXXSmall
        }
    }

    /**
     * Kept as a separate method so the link lambdas call into this view and go through the
     * nullable interface.
     */
    private fun navigateToAllowanceAdditionalInformation(additionalSection: AdditionalSectionUiModel) {
        journeyViewInterface?.navigateToAllowanceAdditionalInformation(additionalSection)
    }

    /**
     * The parameter shadows the field. Upgrades count only when the list is non-empty and the
     * current app user has a passenger id; otherwise both travel-class buttons are hidden.
     */
    private fun showTravelClassOffers(viewModel: FlightViewUiModel) {
        val upgrades = viewModel.flightInfoWithOffersUiData
            .classUpgradesForPassengers
            ?.upgrades
            ?.takeIf { it.isNotEmpty() && viewModel.currentAppUserPassengerId != null }
        if (upgrades.isNullOrEmpty()) {
            // No upgrades to show.
            offerButtonsHolder.hideButton(OfferType.TRAVEL_CLASS_WAITLIST)
            offerButtonsHolder.hideButton(OfferType.TRAVEL_CLASS_UPGRADE)
            return
        }
        // Waitlist and confirmed upgrades are offered separately.
        showOrHideTravelClassButtonsForUpgrades(upgrades.filter { it.isWaitlist }, true)
        showOrHideTravelClassButtonsForUpgrades(upgrades.filter { !it.isWaitlist }, false)
    }


    /**
     * With a waitlisted class upgrade, only the bag and seat buttons are hidden. Meal, pet, sport,
     * Wi-Fi, lounge and priority are not touched in that branch and keep their previous state.
     */
    private fun showAvailableOffers(flightViewUiModel: FlightViewUiModel) {
        showTravelClassOffers(flightViewUiModel)
        if (flightViewUiModel.flightInfoWithOffersUiData.hasWaitListedTravelClassUpgrade()) {
            offerButtonsHolder.hideButton(OfferType.EXTRA_BAG)
            offerButtonsHolder.hideButton(OfferType.ECONOMY_SEAT_SELECTION)
        } else {
            showCarryOnCheckedOrHeavyBagOffer(flightViewUiModel)
            showEconomySeatSelectionOffer()
            showMealsOffer()
            showSportOffer()
            showPetOffer()
            showOnboardNordicSkyWiFi(flightViewUiModel)
            showWifiOffer()
            showLoungeOffer()
            showPriorityServicesOffer()
        }
    }

    /**
     * A button is shown only for one or two upgrades where at least one has status "AVAILABLE".
     * Zero, none available, or more than two hides it. A pair is shown as a combined card even if
     * only one of the two is available.
     */
    private fun showOrHideTravelClassButtonsForUpgrades(classUpgrades: List<OneUpgradeProduct>, isWaitList: Boolean) {
        val offerType: OfferType = if (isWaitList) OfferType.TRAVEL_CLASS_WAITLIST else OfferType.TRAVEL_CLASS_UPGRADE
        fun anyUpgradeAvailable(): Boolean {
            return when {
                classUpgrades.isEmpty() -> false
                else -> classUpgrades.any{
                    it.upgradeStatus == "AVAILABLE"
                }
            }
        }
        if (classUpgrades.isEmpty() || !anyUpgradeAvailable() || classUpgrades.size > 2) {
            offerButtonsHolder.hideButton(offerType)
        } else { // Show one card
            // Local helper shared by both card sizes. It chooses the icon and title by waitlist
            // flag and registers the button with the holder under offerKey; the click records the
            // select event before navigating.
            val then = { text: String, offerKey: String ->
                val offerIconRes: Int =
                    when (isWaitList) {
                        true -> R.drawable.ic_class_offer_waitlist_blue
                        else -> R.drawable.business_class_seat
                    }
                val offerTitle: String = when (isWaitList) {
                    true -> resources.getString(R.string.flight_info_travel_class_offer_waitlist_title)
                    else -> resources.getString(R.string.title_travel_class_upgrade)
                }
                val item = EcommerceItem.buildUpgradeItem()
                offerButtonsHolder.ensureVisible(offerKey, offerType, item) {
                    buildTravelClassUpgradeButton(offerIconRes, offerTitle, text, isWaitList) {
                        trackSelectEvent(item)
                    }
                }
            }
            when (classUpgrades.size) {
                1 -> { // A single card for: Waitlist PE...or ...Waitlist Business or, 'normal' PE or Business (as separated cards)
                    val onlyOffer: OneUpgradeProduct = classUpgrades.first()// ...as there was only one
                    // The single-card key includes the travel class, so a different class gives a
                    // different key.
                    val offerKey: String = when (isWaitList) {
                        true -> "travelClassUpgradeWaitlist" + onlyOffer.travelClass // Individual offers could be hidden separately.
                        else -> "travelClassUpgrade" + onlyOffer.travelClass
                    }
                    // The subtitle depends on the upgrade direction: to business, or economy to
                    // premium economy. Any other upgrade gets an empty subtitle.
                    val text: String = when {
                        onlyOffer.isToBusiness() -> when (isWaitList) {
                            true -> resources.getString(R.string.flight_info_travel_class_offer_waitlist_subtitle_business)
                            else -> resources.getString(R.string.flight_info_travel_class_offer_subtitle_business)
                        }
                        onlyOffer.isEconomyToPremiumEconomy() -> when (isWaitList) {
                            true -> resources.getString(R.string.flight_info_travel_class_offer_waitlist_subtitle_pe)
                            else -> resources.getString(R.string.flight_info_travel_class_offer_subtitle_pe)
                        }
                        else -> ""
                    }
                    then(text, offerKey)
                }
                // Both combined variants use a fixed key without class names, so they differ from
                // every single-card key.
                2 -> { // Combined card for: Waitlist PE + Waitlist Business or, 'normal' PE + Business
                    val offerKey = when (isWaitList) {
                        true -> "travelClassUpgradeWaitlistPEAndBusiness"
                        else -> "travelClassUpgradePEAndBusiness"
                    }
                    val text: String = when (isWaitList) {
                        true -> resources.getString(R.string.flight_info_travel_class_offer_waitlist_subtitle_2)
                        else -> resources.getString(R.string.flight_info_travel_class_offer_subtitle_2)
                    }
                    then(text, offerKey)
                }
            }
        }
    }

    /**
     * The click records tracking first, then navigates with the flightKey current at click time.
     */
    private fun buildTravelClassUpgradeButton(
        iconRes: Int,
        title: String,
        subtitle: String,
        isWaitList: Boolean,
        onClick: () -> Unit
    ): View {
        return IconLabel(context, iconRes, title, subtitle, showAction = true, 16f).apply {
            setDebounceClickListener {
                onClick()
                journeyViewInterface?.navigateToTravelClassUpgrade(viewModel.flightKey, isWaitList)
            }
            // The touch handling, shared by every offer button, consumes ACTION_DOWN, so the
            // framework's own click detection does not run and ACTION_UP calls performClick to
            // fire the debounced listener. Each ACTION_UP, including one that ends a drag, counts
            // as a click. ACTION_MOVE returns false after reporting the drag distance.
            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface?.verticalMotionDrag(offerButtonYDown - event.y)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        performClick()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * One bag button covers both carry-on and checked or heavy offers, so it appears when either
     * exists and always uses the same key.
     */
    private fun showCarryOnCheckedOrHeavyBagOffer(flightViewUiModel: FlightViewUiModel) {
        val checkedOrHeavyBagOffer =
            flightViewUiModel.flightInfoWithOffersUiData.checkedOrHeavyBagOffer
        val carryOnBagOffer = flightViewUiModel.flightInfoWithOffersUiData.carryOnBagOffer
        if (checkedOrHeavyBagOffer == null && carryOnBagOffer == null) {
            // We are unable to determine any bag offers for this order
            offerButtonsHolder.hideButton(OfferType.EXTRA_BAG)
        } else {
            val item = EcommerceItem.buildBagItem()
            offerButtonsHolder.ensureVisible("extraBagOffer", OfferType.EXTRA_BAG, item) {
                buildExtraBagButton {
                    trackSelectEvent(item)
                }
            }
        }
    }

    private fun buildExtraBagButton(onClick: () -> Unit): View {
        // Inflated with a null root, so the holder supplies any layout params. The accessibility
        // description is built from string resources.
        return inflate(context, R.layout.offer_extra_bag, null).apply {
            contentDescription = "${resources.getString(R.string.extra_bag_offer_title)}. ${
                resources.getString(
                    R.string.extra_bag_offer_title
                )
            }${
                resources.getString(R.string.not_optimized_accessibility)
            }"
            setDebounceClickListener {
                onClick()
                navigateToAncillary(AncillaryCategory.BAGGAGE)
            }
            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        performClick()
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface?.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }
                }
                false
            }
        }
    }

    /**
     * Reads hasSeatOffer from the viewModel field, not from a parameter.
     */
    private fun showEconomySeatSelectionOffer() {
        if (viewModel.flightInfoWithOffersUiData.hasSeatOffer) {
            val item = EcommerceItem.buildSeatItem()
            offerButtonsHolder.ensureVisible(
                "economySeatSelectionOffer",
                OfferType.ECONOMY_SEAT_SELECTION,
                item
            ) {
                buildEconomySeatSelectionButton {
                    trackSelectEvent(item)
                }
            }
        } else {
            offerButtonsHolder.hideButton(OfferType.ECONOMY_SEAT_SELECTION)
        }
    }

    /**
     * When accessibility is on, the inflated root is cast to IconLabel, so the layout's root must
     * be an IconLabel. Accessibility is checked again at click time: when it is on, the click
     * opens the customer service call dialog instead of seat selection.
     */
    private fun buildEconomySeatSelectionButton(onClick: () -> Unit) : View {
        return inflate(context, R.layout.offer_economy_seat_selection, null).apply {
            if (context.isAccessibilityOn()) {
                (this as IconLabel).bodyText = context.getString(R.string.call_customer_service)
            }
            setDebounceClickListener {
                onClick()
                if (!context.isAccessibilityOn()) {
                    journeyViewInterface?.navigateToSeatSelection(viewModel.flightKey)
                } else {
                    context.callCustomerCenterDialog(
                        null,
                        phoneNumber = context.getString(R.string.contact_customer_care_customer_service_phone)
                    ) {}
                }
            }
            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface?.verticalMotionDrag(offerButtonYDown - event.y)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        performClick()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * The purchase flag, seat number and last name are captured when the button is built.
     * isFlightEnRoute is read from the field at click time.
     */
    private fun showOnboardNordicSkyWiFi(flightViewUiModel: FlightViewUiModel) {
        if (flightViewUiModel.flightInfoWithOffersUiData.nordicSkyUiModel != null) {
            val item = EcommerceItem.buildWifiItem()
            offerButtonsHolder.ensureVisible("onboardWifiOffer", OfferType.ONBOARD_WIFI, item) {
                buildNordicSkyWiFiWifiButton(
                    flightViewUiModel.flightInfoWithOffersUiData.nordicSkyUiModel.isPurchased,
                    flightViewUiModel.seatNumberForCurrentPassenger,
                    flightViewUiModel.currentAppUserLastName
                ) {
                    trackSelectEvent(item)
                }
            }
        } else {
            offerButtonsHolder.hideButton(OfferType.ONBOARD_WIFI)
        }
    }

    /**
     * A null seat number or surname is passed on as an empty string. A purchased offer tints the
     * icon, header and text of the inner IconLabel.
     */
    private fun buildNordicSkyWiFiWifiButton(isPurchased: Boolean, seatNumber: String?, surname: String?, onClick: () -> Unit): View {
        return inflate(context, R.layout.view_offer_onboard_wifi, null).apply {
            val offer = findViewById<IconLabel>(R.id.onboardWifiOffer)
            setDebounceClickListener {
                onClick()
                journeyViewInterface?.navigateToNordicSky(
                    viewModel.isFlightEnRoute,
                    isPurchased,
                    seatNumber ?: "",
                    surname ?: ""
                )
            }

            if (isPurchased) {
                val tint = ContextCompat.getColor(context, R.color.heather700)
                offer.setLeftIconTintColor(tint)
                offer.setHeaderColor(tint)
                offer.setTextColor(tint)
            }

            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_UP -> {
                        performClick()
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface?.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }

                }
                false
            }
        }
    }

    /**
     * A missing Wi-Fi offer counts as 0 items, so the button shows only for a positive count: null
     * or 0 hides it, 3 shows it. A tap goes straight to the Wi-Fi ancillary.
     */
    private fun showWifiOffer() {
        if ((viewModel.flightInfoWithOffersUiData
                .wifiOffer?.availableNumberItems ?: 0) <= 0
        ) {
            offerButtonsHolder.hideButton(OfferType.WIFI)
        } else {
            val item = EcommerceItem.buildWifiItem()
            offerButtonsHolder.ensureVisible("wifi_offer_available", OfferType.WIFI, item) {
                buildAvailableOfferButton(R.layout.offer_wifi) {
                    navigateToAncillary(AncillaryCategory.WIFI)
                }
            }
        }
    }

    /**
     * Same count rule as Wi-Fi. A tap tracks the selection and then opens the lounge ancillary.
     */
    private fun showLoungeOffer() {
        if ((viewModel.flightInfoWithOffersUiData
                .loungeOffer?.availableNumberItems
                ?: 0) <= 0
        ) {
            offerButtonsHolder.hideButton(OfferType.LOUNGE)
        } else {
            val item = EcommerceItem.buildLoungeItem()
            offerButtonsHolder.ensureVisible("lounge_offer_available", OfferType.LOUNGE, item) {
                buildAvailableOfferButton(R.layout.offer_lounge) {
                    trackSelectEvent(item)
                    navigateToAncillary(AncillaryCategory.LOUNGE)
                }
            }
        }
    }

    /**
     * Needs both a positive pet item count and a current app user passenger id.
     */
    private fun showPetOffer() {
        if ((viewModel.flightInfoWithOffersUiData
                .petOffer
                ?.availableNumberItems
                ?: 0) <= 0 || viewModel.currentAppUserPassengerId == null
        ) {
            offerButtonsHolder.hideButton(OfferType.PET)
        } else {
            val item = EcommerceItem.buildPetItem()
            offerButtonsHolder.ensureVisible("pet_offer_available", OfferType.PET, item) {
                buildAvailableOfferButton(R.layout.offer_pet) {
                    trackSelectEvent(item)
                    navigateToAncillary(AncillaryCategory.PET)
                }
            }
        }
    }

    /**
     * Same count and passenger-id rule as the pet offer.
     */
    private fun showSportOffer() {
        if ((viewModel.flightInfoWithOffersUiData
                .sportOffer
                ?.availableNumberItems
                ?: 0) <= 0 || viewModel.currentAppUserPassengerId == null
        ) {
            offerButtonsHolder.hideButton(OfferType.SPORT)
        } else {
            val item = EcommerceItem.buildSportItem()
            offerButtonsHolder.ensureVisible("sport_offer_available", OfferType.SPORT, item) {
                buildAvailableOfferButton(R.layout.offer_sports_equipment) {
                    trackSelectEvent(item)
                    navigateToAncillary(AncillaryCategory.SPORT)
                }
            }
        }
    }

    /**
     * Same count and passenger-id rule as the pet offer.
     */
    private fun showPriorityServicesOffer() {
        if ((viewModel.flightInfoWithOffersUiData
                .priorityOffer
                ?.availableNumberItems
                ?: 0) <= 0 || viewModel.currentAppUserPassengerId == null
        ) {
            offerButtonsHolder.hideButton(OfferType.PRIORITY)
        } else {
            val item = EcommerceItem.buildPriorityServicesItem()
            offerButtonsHolder.ensureVisible("priority_offer_available", OfferType.PRIORITY, item) {
                buildAvailableOfferButton(R.layout.offer_priority) {
                    trackSelectEvent(item)
                    navigateToAncillary(AncillaryCategory.PRIORITY)
                }
            }
        }
    }

    /**
     * The generic offer builder. With accessibility on, the body text is swapped for
     * call-customer-service, and the click opens the phone dialog, tracking the call event,
     * instead of running onClick.
     */
    private fun buildAvailableOfferButton(@LayoutRes resource: Int, onClick: () -> Unit): View {
        return inflate(context, resource, null).apply {
            if (context.isAccessibilityOn()) {
                (this as IconLabel).bodyText = context.getString(R.string.call_customer_service)
            }
            setDebounceClickListener {
                if (!context.isAccessibilityOn()) {
                    onClick()
                } else {
                    context.callCustomerCenterDialog(
                        null,
                        phoneNumber = context.getString(R.string.contact_customer_care_customer_service_phone)
                    ) { FirebaseGA4Analytics.trackEvent("contact_phone_call") }
                }
            }
            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface?.verticalMotionDrag(offerButtonYDown - event.y)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        performClick()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    /**
     * Each status leaves at most one of MEAL and PURCHASED_MEAL visible and hides the other. An
     * available offer without a current passenger id hides both.
     */
    private fun showMealsOffer() {
        when (viewModel.flightInfoWithOffersUiData.mealOfferStatus) {
            MealOfferStatus.NOT_AVAILABLE -> {
                initMealNotAvailableOrOnboardMenu()
            }
            MealOfferStatus.AVAILABLE -> if (viewModel.currentAppUserPassengerId == null) {
                offerButtonsHolder.hideButton(OfferType.MEAL)
                offerButtonsHolder.hideButton(OfferType.PURCHASED_MEAL)
            } else {
                val item = EcommerceItem.buildMealItem()
                offerButtonsHolder.ensureVisible("meals_offer_available", OfferType.MEAL, item) {
                    buildAvailableMealButton {
                        trackSelectEvent(item)
                    }
                }
                offerButtonsHolder.hideButton(OfferType.PURCHASED_MEAL)
            }
            MealOfferStatus.PURCHASED -> initMealPurchased()
        }
    }

    /**
     * The key embeds the flag, so a change in onboardMenuEnabled gives a new key,
     * "purchasedMealtrue" instead of "purchasedMealfalse".
     */
    private fun initMealPurchased() {
        val onboardMenuEnabled = viewModel.purchasedMealsState.onboardMenuEnabled
        val item = EcommerceItem.buildMealItem()
        offerButtonsHolder.ensureVisible(
            "purchasedMeal${onboardMenuEnabled}",
            OfferType.PURCHASED_MEAL,
            item
        ) {
            buildPurchasedMealButton(onboardMenuEnabled) {
                trackSelectEvent(item)
            }
        }
        offerButtonsHolder.hideButton(OfferType.MEAL)
    }

    /**
     * When onboardMenuEnabled is true, the root is cast to IconLabel to change its body text, so
     * the layout's root must be an IconLabel. The flag passed in sets only the text.
     */
    private fun buildPurchasedMealButton(onboardMenuEnabled: Boolean, onClick : () -> Unit): View {
        return inflate(context, R.layout.purchased_meal, null).apply {
            (this as IconLabel).let {
                if (onboardMenuEnabled) {
                    it.bodyText = context.getString(R.string.meals_order_summary_section_description_with_onboard)
                }
            }
            contentDescription = "${resources.getString(R.string.meals_offer_purchased_title)}. ${
                resources.getString(
                    R.string.meals_offer_purchased_text
                )
            }${
                resources.getString(R.string.not_optimized_accessibility)
            }"
            setDebounceClickListener {
                // The menu state comes from the current model at click time: no onboard menu opens
                // the pre-order menu, and with an onboard menu NoMenu is passed.
                val menuState = if (!viewModel.purchasedMealsState.onboardMenuEnabled) {
                    MenuState.OnlyPreOrderMenu
                } else {
                    MenuState.NoMenu
                }
                onClick()
                journeyViewInterface?.navigateToPurchasedMeal(
                    viewModel.flightKey,
                    menuState
                )
            }
            setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface?.verticalMotionDrag(offerButtonYDown - event.y)
                        false
                    }
                    MotionEvent.ACTION_UP -> {
                        performClick()
                        true
                    }
                    else -> false
                }
            }
        }
    }

    private fun buildAvailableMealButton(onClick: () -> Unit): View {
        return inflate(context, R.layout.offer_meal, null)
            .apply {
                contentDescription = "${resources.getString(R.string.meals_offer_available_title)}. ${
                    resources.getString(
                        R.string.meals_offer_available_text
                    )
                }${
                    resources.getString(R.string.not_optimized_accessibility)
                }"
                setDebounceClickListener {
                    // This reads the offers data's onboardMenuEnabled, not purchasedMealsState.
                    // Enabled gives BothMenus and disabled gives OnlyPreOrderMenu.
                    val menuState = if (viewModel.flightInfoWithOffersUiData.onboardMenuEnabled) {
                        MenuState.BothMenus
                    } else {
                        MenuState.OnlyPreOrderMenu
                    }
                    onClick()
                    journeyViewInterface?.navigateToMeals(viewModel.flightKey, menuState)
                }
                setOnTouchListener { _, event: MotionEvent ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            offerButtonYDown = event.y
                            true
                        }
                        MotionEvent.ACTION_UP -> {
                            performClick()
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            journeyViewInterface?.verticalMotionDrag(offerButtonYDown - event.y)
                            false
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
    }

    /**
     * The onboard-menu button uses the MEAL type under its own key, so the MEAL slot holds either
     * the pre-order offer or this button, and the two differ by key.
     */
    private fun initMealNotAvailableOrOnboardMenu() {
        if (viewModel.flightInfoWithOffersUiData.onboardMenuEnabled &&
            viewModel.currentAppUserPassengerId != null
        ) {
            val item = EcommerceItem.buildMealItem()
            offerButtonsHolder.ensureVisible("offer_onboard_menu", OfferType.MEAL, item) {
                buildOnboardMealButton() {
                    trackSelectEvent(item)
                }
            }
            offerButtonsHolder.hideButton(OfferType.PURCHASED_MEAL)
        } else {
            offerButtonsHolder.hideButton(OfferType.MEAL)
            offerButtonsHolder.hideButton(OfferType.PURCHASED_MEAL)
        }
    }

    private fun buildOnboardMealButton(onClick: () -> Unit): View {
        return inflate(context, R.layout.offer_onboard_menu, null)
            .apply {
                contentDescription = "${resources.getString(R.string.onboard_menu_offer_title)}. ${
                    resources.getString(
                        R.string.onboard_menu_offer_description
                    )
                }${
                    resources.getString(R.string.not_optimized_accessibility)
                }"
                // This button always opens meals with OnlyOnBoardMenu.
                setDebounceClickListener {
                    onClick()
                    journeyViewInterface?.navigateToMeals(
                        viewModel.flightKey,
                        MenuState.OnlyOnBoardMenu
                    )
                }
                setOnTouchListener { _, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> {
                            offerButtonYDown = event.y
                            true
                        }
                        MotionEvent.ACTION_UP -> {
                            performClick()
                            true
                        }
                        MotionEvent.ACTION_MOVE -> {
                            journeyViewInterface?.verticalMotionDrag(offerButtonYDown - event.y)
                            false
                        }
                        else -> {
                            false
                        }
                    }
                }
            }
    }

    /**
     * Every ancillary link in this view goes through here with the current model's flightKey.
     */
    private fun navigateToAncillary(offerCategory: AncillaryCategory) {
        journeyViewInterface?.navigateToAncillary(viewModel.flightKey, offerCategory)
    }

    /**
     * The position is 1-based within the holder's current items, matched with indexOf, so by
     * equals. For example, index 2 becomes 3; an item not found gives -1, which becomes a null
     * index.
     */
    private fun trackSelectEvent(item: EcommerceItem) {
        val positionInList = offerButtonsHolder.getEcommerceItems().indexOf(item).takeIf { it >= 0 }?.inc()?.toLong()
        journeyViewInterface?.trackSelectEvent(item.copy(index = positionInList))
    }

    /**
     * Public hook for the owner. It reports every item currently held, each copied with quantity
     * 1, in the holder's order.
     */
    fun trackListViewEvent() {
        journeyViewInterface?.trackListViewEvent(
            offerButtonsHolder.getEcommerceItems().map { it.copy(quantity = 1) }
        )
    }
}
