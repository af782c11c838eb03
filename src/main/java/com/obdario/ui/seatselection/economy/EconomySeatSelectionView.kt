/*
 * Shows the economy seat-selection screen, with an optional economy comfort section, and drives it
 * from EconomySeatSelectionViewModel. On attach it subscribes to the view model's three status
 * subjects. When a seat map fetch completes, it fills the header and payment section and draws one
 * SeatMapView per cabin section. A seat tap goes through a passenger picker (for several
 * passengers) or an exit-seat confirmation sheet, or straight to the view model. Each selection
 * change it gets back repaints the seat maps, summary, payment view and disclaimer. A purchase
 * runs through the points or complimentary call, or through a CheckoutFlowView shown on the shared
 * SubviewSwitcher.
 */
package com.obdario.ui.seatselection.economy

import android.annotation.SuppressLint
import android.content.Context
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import com.obdario.BaseActivity
import com.obdario.GA
import com.obdario.R
import com.obdario.backend.seatmap.SeatMapStructure
import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.databinding.EconomySeatSelectionViewBinding
import com.obdario.analytics.events.RevenueEvent
import com.obdario.extensions.DB
import com.obdario.model.SeatPassenger
import com.obdario.model.booking.BookingSummaryInterface
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.profile.Profile
import com.obdario.model.seatmap.SeatMapType
import com.obdario.ui.checkout.CheckoutFlowView
import com.obdario.ui.checkout.CreditCartPaymentData
import com.obdario.ui.seatselection.economy.bottomsheet.BottomSheetHeaderMultipaxSeatSelection
import com.obdario.widget.FlightStripe
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.onClick
import com.obdario.widget.payment.PaymentMethod
import com.obdario.widget.payment.PaymentView
import com.obdario.widget.seatmap.BubbleTip
import com.obdario.widget.seatmap.BubbleTipCallback
import com.obdario.widget.seatmap.SeatMapView
import com.obdario.widget.seatmap.SeatView
import com.obdario.widget.subviewswitcher.SubviewInterface
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import org.jetbrains.anko.textResource
import org.json.JSONObject

/**
 * The view is built only in code with extra constructor arguments, so the lint check for the
 * standard view constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
class EconomySeatSelectionView(
    context: Context,
    private val flight: Flight,
    private val booking: BookingSummaryInterface?,
    private val pfi: PassengerFlightInfo,
    private val userProfile: Profile?,
    private val switcher: SubviewSwitcher
) : RelativeLayout(context), BubbleTipCallback, SubviewInterface {

    /**
     * Inflated without a parent; the init block adds its root as this layout's only initial child.
     */
    val binding = EconomySeatSelectionViewBinding.inflate(LayoutInflater.from(context))
    /**
     * Assigned only inside the block posted in setupSeatMapViewContainer, for an ECONOMY map, so
     * it is unset until the first layout pass after a completed fetch.
     */
    private lateinit var seatMapViewEconomy: SeatMapView
    /**
     * Stays null unless an economy comfort map is drawn; every seat operation reaches it through a
     * safe call.
     */
    private var seatMapViewEcoComfort: SeatMapView? = null
    /**
     * Replaced by addBubbleTipView on every drawSeatmap call, so callbacks always use the newest
     * tip.
     */
    private lateinit var bubbleTip: BubbleTip

    /**
     * Holds the subscriptions made in subscribeAll; clear() disposes them but keeps the container
     * usable, so a later reattach can subscribe again.
     */
    private val disposeBag = CompositeDisposable()

    /**
     * The annotation silences the VisibleForTests lint check on this constructor call, which
     * receives the SeatOfferHandler and ASRPerformanceMonitor objects directly.
     */
    @SuppressLint("VisibleForTests")
    private val viewModel = EconomySeatSelectionViewModel(
            flight, pfi, booking, userProfile, SeatOfferHandler,
            performanceMonitor = ASRPerformanceMonitor, bookingDao = context.DB.bookingDao()
    )
    /**
     * Builds the bottom sheets; its bottomSheetView is read again by the passenger-selection
     * callbacks and updateBottomSheetHeader.
     */
    private val bottomSheetHelper = SeatSelectionBottomSheetHelper()

    /**
     * Property initializers run in declaration order, so binding and viewModel exist here, but the
     * listener lambdas declared further down are still unset; setupUi must not touch them.
     */
    init {
        addView(binding.root)
        setupUi(flight)
    }

    /**
     * Subscriptions are made per attach and cleared on detach, so one attach/detach pair leaves no
     * duplicate observers.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        subscribeAll()
        GA.screen("Economy seat selection screen")
    }

    /**
     * Disposes first, so no subject event reaches the views while the view model is told to
     * detach.
     */
    override fun onDetachedFromWindow() {
        disposeBag.clear()
        viewModel.onViewDetached()
        super.onDetachedFromWindow()
    }

    /**
     * Hiding the window also re-enables touch and closes any open bottom sheet, so coming back
     * never leaves the seat map locked behind a sheet that is gone. Becoming visible again resumes
     * the view model.
     */
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (visibility == View.VISIBLE) {
            viewModel.onViewResumed()
        } else {
            changeTouchHandlingStatus(true)
            bottomSheetHelper.hideBottomSheet()
            viewModel.onViewDetached()
        }
    }

    /**
     * The view model is resumed here only after a return from the checkout flow opened by
     * openCheckoutFlow. The flag is cleared first, so later showings do not resume it again.
     */
    override fun viewIsShowing() {
        if(viewModel.payingViaCheckoutFlow) {
            viewModel.payingViaCheckoutFlow = false
            viewModel.onViewResumed()
        }
    }

    private fun setupUi(flight: Flight) {
        binding.flightStripe.update(flight, FlightStripe.ContentType.ROUTE_AIRCRAFT)

        // For example, a 90-minute flight (5,400,000 ms) hides the duration line, while a flight
        // of exactly two hours shows it.
        val longFlight = (flight.flightDurationMills >= TWO_HOURS_MILLS)
        binding.headerFlightTime.text = context.getString(R.string.asr_seatmap_flight_duration_text, flight.durationString)
        binding.headerFlightTime.visibility = if (longFlight) View.VISIBLE else View.GONE

        // The legend layout and the economy info button open the same description screen.
        binding.seatDescriptionEconomyLayout.onClick { showSeatDescriptions() }
        binding.economySeatsInfoButton.onClick { showSeatDescriptions() }
        binding.economyComfortSeatsInfoButton.onClick { showEconomyComfortSeatDescription() }
    }

    /**
     * Removing a seat from the summary is passed to the view model by label; the summary list
     * itself is redrawn by updateSelectedSeatsSummary.
     */
    private fun setupSelectedSeatsSummaryView() {
        binding.selectedSeatsSummary.init(viewModel.isPayWithPointsAvailable()) { toBeRemovedSeatLabel ->
            viewModel.unselectSeat(toBeRemovedSeatLabel)
        }
    }

    /**
     * Runs once per completed fetch. When every offer is complimentary, only the complimentary
     * state is set. Otherwise the points method (if available) and the credit card method are
     * registered with zero amounts, which updatePaymentSection replaces with the real totals on
     * each selection change.
     */
    private fun setupPaymentSection() {
        val paymentView = binding.paymentView

        if (viewModel.allOffersAreComplimentary()) {
            with(paymentView) {
                changeStatusToComplimentary(R.string.asr_seatmap_seat_selection_slide_to_confirm)
                updatePurchaseButton(PaymentMethod.COMPLIMENTARY)
            }
        } else {
            with(paymentView) {
                setAnalyticsEventName("PaymentOptions-SeatSelectionEconomy")
                changeStatusToDefault(R.string.payment_slide_to_purchase)
                setPaymentMethodSelectionListener { paymentMethod ->
                    viewModel.paymentOptionSelectionChanged(paymentMethod)
                }
                if (viewModel.isPayWithPointsAvailable()) {
                    // The user's balance falls back to 0 without a profile; whether the method can
                    // be used is asked of the view model each time.
                    addPointsPaymentMethod(0, userProfile?.awardPoints ?: 0) { viewModel.canPurchaseWithPoints() }
                }
                addCreditCardPaymentMethod(0.0, "EUR") { viewModel.canPurchaseWithCreditCard() }
            }
        }

        with(paymentView) {
            // API covers both points and complimentary confirmation (see purchaseSeatWithPoints);
            // CHECKOUT_FLOW opens the card checkout; any other type is ignored.
            setPayActionListener { type ->
                when(type) {
                    PaymentView.PayActionType.API -> purchaseSeatWithPoints()
                    PaymentView.PayActionType.CHECKOUT_FLOW -> openCheckoutFlow()
                    else -> {}
                }
            }

            // Added in both branches; it becomes usable only when every selected seat is
            // complimentary.
            addComplimentaryPaymentMethod { viewModel.allSelectedSeatsAreComplimentary() }

            // selectFirstAvailable reports whether any method could be selected; with none, the
            // pay action is disabled instead of staying active with no method.
            val paymentMethodWasSelected = selectFirstAvailable()
            if (!paymentMethodWasSelected) {
                disablePayAction()
            }
            recordAnalyticsOfVisiblePaymentMethods()
        }
    }

    /**
     * Every handler touches views, so each stream is moved to the main thread before subscribing.
     */
    private fun subscribeAll() {
        viewModel.seatMapDataUpdateStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleDataUpdateStatusChange(it) }
            .addTo(disposeBag)
        viewModel.seatSelectionStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handleSeatSelectionStatusChange(it) }
            .addTo(disposeBag)
        viewModel.purchaseProcessStatusSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { handlePurchaseStatusChange(it) }
            .addTo(disposeBag)
    }

    /**
     * ONGOING shows the overlay. FAILED and COMPLETED both hide it, then show the failure feedback
     * or build the screen. Other statuses change nothing.
     */
    private fun handleDataUpdateStatusChange(status: SeatMapDataUpdateStatus) {
        when (status) {
            SeatMapDataUpdateStatus.ONGOING -> binding.seatLoadingOverlay.show()
            SeatMapDataUpdateStatus.FAILED -> {
                binding.seatLoadingOverlay.hide()
                ASRFeedbackScreenHelper.showSeatMapFetchFailFeedbackView(context, switcher)
            }
            SeatMapDataUpdateStatus.COMPLETED -> {
                binding.seatLoadingOverlay.hide()
                handleSeatMapDataFetchCompleted()
            }
            else -> {}
        }
    }

    /**
     * The header and payment section are filled before drawing. drawSeatmap only schedules the
     * SeatMapView creation for after layout, and the current selection is reloaded after both maps
     * have been requested.
     */
    private fun handleSeatMapDataFetchCompleted() {
        with(binding) {
            scrollView.visibility = View.VISIBLE
            updateHeaderSection()
            setupPaymentSection()
            drawSeatmap(viewModel.seatMapStructureEconomy)
        }

        // The economy comfort map is optional. Without it the economy legend and front sign are
        // shown; with it both section headers and the second container are shown instead.
        val ecoComfortSeatMap = viewModel.seatMapStructureEconomyComfort
        if (ecoComfortSeatMap == null) {
            updateSeatMapDescriptionAssets(false)
        } else {
            updateSeatMapDescriptionAssets(true)
            drawSeatmap(ecoComfortSeatMap)
        }
        viewModel.reloadCurrentSeatSelection()
    }

    /**
     * true shows the economy comfort container, both section header buttons and the economy
     * comfort front sign; false hides them. Each header title uses its complimentary variant only
     * when all seats of that section are complimentary.
     */
    private fun updateSeatMapDescriptionAssets(forEconomyComfortLayout: Boolean) {
        val visibility = if (forEconomyComfortLayout) View.VISIBLE else View.GONE
        with(binding) {
            seatmapContainerEcoComfort.visibility = visibility
            val complimentaryEconomyComfort = viewModel.allEcoComfortSeatsAreComplimentary()
            economyComfortSeatsInfoButton.visibility = visibility
            economyComfortSeatsInfoButton.setHeaderText(
                    if (complimentaryEconomyComfort) context.getString(R.string.asr_seatmap_section_header_economy_comfort_complimentary_title)
                    else context.getString(R.string.asr_seatmap_section_header_economy_comfort_title)
            )

            val complimentaryEconomy = viewModel.allEconomySeatsAreComplimentary()
            economySeatsInfoButton.visibility = visibility
            economySeatsInfoButton.setHeaderText(
                    if (complimentaryEconomy) context.getString(R.string.asr_seatmap_section_header_economy_complimentary_title)
                    else context.getString(R.string.asr_seatmap_section_header_economy_title)
            )

            frontOfPlaneSignEcoComfort.visibility = visibility
        }

        // Uses the inverse of the section visibility, so the economy legend and its front sign
        // appear only in the economy-only layout.
        val legendVisibility = if (forEconomyComfortLayout) View.GONE else View.VISIBLE
        with(binding) {
            seatDescriptionEconomyLayout.visibility = legendVisibility
            frontOfPlaneSignEconomy.visibility = legendVisibility
        }
    }

    /**
     * The upper title switches to its complimentary text only when every offer is complimentary.
     */
    private fun updateHeaderSection() {
        updateAncillaryHeroInformation()
        binding.headerUpperTitle.textResource =
                if (viewModel.allOffersAreComplimentary()) R.string.asr_seatmap_seat_selection_header_upper_complimentary
                else R.string.asr_seatmap_seat_selection_header_upper
    }

    /**
     * Handed to each SeatMapView as its selection callback. The passenger check comes first, so
     * with several passengers even an exit seat goes through the passenger sheet, which then
     * chains to the exit confirmation.
     */
    private val seatSelectionCallback: (String) -> Unit = { seatLabelClicked ->
        if (viewModel.hasMultiplePassengers()) {
            promptPassengerSelectionWidget(seatLabelClicked)
        } else if (viewModel.isExitSeat(seatLabelClicked)) {
            promptExitSeatConfirmationWidget(seatLabelClicked)
        } else {
            viewModel.updateSeatSelection(seatLabelClicked)
        }
    }

    /**
     * Same decision order as seatSelectionCallback. For a single passenger on a normal seat it
     * also anchors the bubble tip to the seat and fills it with the label, simplified type title
     * and price when an offer exists. The tip is hidden 800 ms later on the current thread's
     * looper.
     */
    private val seatViewClickedListener = { seatViewClicked: SeatView ->
        val seatLabel = seatViewClicked.tag.toString()

        if (viewModel.hasMultiplePassengers()) {
            promptPassengerSelectionWidget(seatLabel)
        } else if (viewModel.isExitSeat(seatLabel)) {
            promptExitSeatConfirmationWidget(seatLabel)
        } else {
            bubbleTip.showBubbleTip(seatViewClicked)
            viewModel.seatOffer(seatLabel, null)?.let {
                bubbleTip.seatTextToBubble(seatLabel, context.getString(seatViewClicked.seatType.titleSimplified()), it.formattedPriceTag(context))
            }
            viewModel.updateSeatSelection(seatLabel)

            Handler().postDelayed({ bubbleTip.hideBubbleTip() }, 800)
        }
    }

    /**
     * The payment view, summary, scroll button and disclaimer are refreshed before the maps are
     * repainted.
     */
    private fun handleSeatSelectionStatusChange(seatSelections: List<SeatSelection>) {
        updatePaymentSection()
        updateSelectedSeatsSummary()
        updateScrollToConfirmButton()
        updateDisclaimer()

        // Each entry is destructured into label, price tag and selected flag. Selected entries are
        // pre-selected with their price or an empty string. Unselected entries without a price are
        // cleared, and unselected entries with a price are drawn as selected with that price. Each
        // change is sent to both maps.
        seatSelections.forEach { (selectionLabel, priceTag, isSelected) ->
            if (isSelected) {
                seatMapViewEconomy.preSelect(selectionLabel, priceTag ?: "")
                seatMapViewEcoComfort?.preSelect(selectionLabel, priceTag ?: "")
            } else {
                if (priceTag == null) {
                    seatMapViewEconomy.unselectSeat(selectionLabel)
                    seatMapViewEcoComfort?.unselectSeat(selectionLabel)
                } else {
                    seatMapViewEconomy.selectSeat(selectionLabel, priceTag)
                    seatMapViewEcoComfort?.selectSeat(selectionLabel, priceTag)
                }
            }
        }
    }

    /**
     * The banner image depends on whether an economy comfort section exists; the prices shown are
     * the lowest seat and points values in the offer currency.
     */
    private fun updateAncillaryHeroInformation() {
        binding.economySeatHeroInfo.setImage(
            if (viewModel.hasEconomyComfort()) R.drawable.top_banner_economy_comfort
            else R.drawable.top_banner_economy
        )
        binding.economySeatHeroInfo.updatePricesInfo(
                viewModel.lowestSeatValue(),
                viewModel.offerCurrency,
                viewModel.lowestPointsValue(),
                true
        )
    }

    /**
     * Hides the overlay shown by purchaseSeatWithPoints before showing the result screen. The
     * price string passed on is the points total as plain digits (for example "12000") when points
     * were chosen, otherwise the formatted money total.
     */
    private fun handlePurchaseStatusChange(isSuccessful: Boolean) {
        val pointsPurchase = viewModel.pointsSelected
        val priceForGa = if (pointsPurchase) viewModel.totalPointsOfOffers.toString() else viewModel.totalWithPriceTag
        binding.seatLoadingOverlay.hide()
        ASRFeedbackScreenHelper.showPurchaseFeedbackView(
            context,
            isSuccessful,
            pointsPurchase,
            viewModel.allSelectedSeatsAreComplimentary(),
            priceForGa,
            switcher
        )
    }

    /**
     * Runs on every selection change. The complimentary state wins when all offers, or just all
     * selected seats, are complimentary; otherwise the default purchase label is restored.
     */
    private fun updatePaymentSection() = with(binding.paymentView) {
        updateCreditCardPaymentMethod(viewModel.totalValueOfOffers, viewModel.offerCurrency)
        updatePointsPaymentMethod(viewModel.totalPointsOfOffers, userProfile?.awardPoints ?: 0)
        // Only the points method's visibility is toggled; the other methods keep what
        // setupPaymentSection gave them.
        changePaymentMethodVisibility(PaymentMethod.OBDARIO_PLUS_POINTS, if (!viewModel.isPayWithPointsAvailable()) View.GONE else View.VISIBLE)
        if (viewModel.allOffersAreComplimentary() || viewModel.allSelectedSeatsAreComplimentary()) {
            changeStatusToComplimentary(R.string.asr_seatmap_seat_selection_slide_to_confirm)
            updatePurchaseButton(PaymentMethod.COMPLIMENTARY)
        } else {
            changeStatusToDefault(R.string.payment_slide_to_purchase)
        }
    }

    /**
     * The summary is hidden while nothing is selected.
     */
    private fun updateSelectedSeatsSummary() {
        val currentSelection = viewModel.currentSeatSelection()
        binding.selectedSeatsSummary.update(currentSelection)
        binding.selectedSeatsSummary.visibility = if (currentSelection.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * The scroll-to-confirm button is enabled only while at least one seat is selected.
     */
    private fun updateScrollToConfirmButton() {
        if (viewModel.hasSelectedSeat()) binding.scrollView.enableScrollButton() else binding.scrollView.disableScrollButton()
        binding.scrollView.updateDefaultButtonText(
                if (viewModel.allSelectedSeatsAreComplimentary()) R.string.asr_seatmap_seat_selection_scroll_to_bottom_complimentary_title
                else R.string.asr_seatmap_seat_selection_scroll_to_bottom_title
        )
    }

    /**
     * Hidden for an empty selection; otherwise the text depends on whether any selected seat must
     * be paid and on how many seats are selected.
     */
    private fun updateDisclaimer() {
        val selectedSeats = viewModel.currentSeatSelection()
        val isComplimentary = viewModel.allSelectedSeatsAreComplimentary()

        if (selectedSeats.isEmpty()) {
            binding.seatReservationDisclaimer.root.visibility = View.GONE
        } else {
            binding.seatReservationDisclaimer.root.visibility = View.VISIBLE
            binding.seatReservationDisclaimer.seatReservationDisclaimerDescriptionTv.text = updateDisclaimerText(!isComplimentary, selectedSeats.size)
        }
    }

    /**
     * Exactly one seat uses the singular strings and any other count uses the plural ones. Zero
     * never reaches here because updateDisclaimer hides the disclaimer first.
     */
    private fun updateDisclaimerText(paid: Boolean, seatCount: Int): String {
        return if (seatCount == 1) {
            if (paid) {
                context.getString(R.string.paid_seat_reservation_disclaimer_description)
            } else {
                context.getString(R.string.free_seat_reservation_disclaimer_description)
            }
        } else {
            if (paid) {
                context.getString(R.string.paid_seats_reservation_disclaimer_description)
            } else {
                context.getString(R.string.free_seats_reservation_disclaimer_description)
            }
        }
    }

    /**
     * Called once for the economy map and once more when an economy comfort map exists. Each call
     * re-initialises the summary view and replaces the bubble tip. Map types other than the two
     * cabins draw nothing.
     */
    private fun drawSeatmap(seatMap: SeatMapStructure) {
        setupSelectedSeatsSummaryView()
        addBubbleTipView()

        when (seatMap.physicalInfoType) {
            SeatMapType.ECONOMY -> setupSeatMapViewContainer(binding.seatmapContainerEconomy, seatMap)
            SeatMapType.ECONOMY_COMFORT -> setupSeatMapViewContainer(binding.seatmapContainerEcoComfort, seatMap)
            else -> {}
        }
    }

    /**
     * Removes the previous tip before adding a new one, so only one tip is ever a child, and it is
     * added last so it draws above the content.
     */
    private fun addBubbleTipView() {
        if (this::bubbleTip.isInitialized) removeView(bubbleTip)
        bubbleTip = BubbleTip(context)
        addView(bubbleTip)
    }

    /**
     * Clears the container and sets its side margins synchronously; the SeatMapView itself is
     * built later in the posted block.
     */
    private fun setupSeatMapViewContainer(seatMapContainer: LinearLayout, seatMap: SeatMapStructure) {
        seatMapContainer.removeAllViewsInLayout()
        (seatMapContainer.layoutParams as LinearLayout.LayoutParams).let {
            val marginPx = calculateSeatMapMargins(viewModel.numberOfSeatColumns(), seatMap.defaultSeatMap)
            it.setMargins(marginPx, 0, marginPx, 0)
            seatMapContainer.layoutParams = it
        }

        // The seat map needs the container's measured width, so build it after layout
        seatMapContainer.post {
            val realWidthPx = seatMapContainer.measuredWidth
            val hasEconomyComfort = viewModel.hasEconomyComfort()
            // This view is passed as the BubbleTipCallback, so the seat map calls
            // showBubbleTipCallback and hideBubbleTipCallback below.
            val seatMapBaseView = SeatMapView(this.context, realWidthPx, hasEconomyComfort, seatMap, seatSelectionCallback, this, seatViewClickedListener)

            when (seatMap.physicalInfoType) {
                SeatMapType.ECONOMY -> seatMapViewEconomy = seatMapBaseView
                SeatMapType.ECONOMY_COMFORT -> seatMapViewEcoComfort = seatMapBaseView
                else -> {}
            }

            seatMapContainer.addView(seatMapBaseView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    /**
     * Zero columns falls back to the 8/9-column margin without the default variant. Otherwise up
     * to 4 and up to 6 columns pick their own sizes, and more pick the 8/9 size, each with a
     * separate dimension for the default layout. For example, 6 columns with a default map gives
     * seat_map_margins_6_columns_default. getDimension returns pixels as a float, which toInt
     * truncates.
     */
    private fun calculateSeatMapMargins(numberOfSeatColumns: Int, isDefaultLayout: Boolean): Int {
        val marginDimenRes = when {
            numberOfSeatColumns == 0 -> R.dimen.seat_map_margins_8_9_columns
            numberOfSeatColumns <= 4 -> if (isDefaultLayout) R.dimen.seat_map_margins_4_columns_default else R.dimen.seat_map_margins_4_columns
            numberOfSeatColumns <= 6 -> if (isDefaultLayout) R.dimen.seat_map_margins_6_columns_default else R.dimen.seat_map_margins_6_columns
            else -> if (isDefaultLayout) R.dimen.seat_map_margins_8_9_columns_default else R.dimen.seat_map_margins_8_9_columns
        }
        return resources.getDimension(marginDimenRes).toInt()
    }

    /**
     * A null multiPaxSelection means a single-passenger confirmation. In every outcome the sheet's
     * callback removes the seat highlight and restores touch; only a confirmed choice is applied,
     * as a single or multi-passenger update.
     */
    private fun promptExitSeatConfirmationWidget(seatLabel: String, multiPaxSelection: Map<SeatPassenger, SelectedSeat>? = null) {
        closeKeyboard()
        addSeatHighlight(seatLabel)
        val singleAssignment = multiPaxSelection == null

        // seatType returns the seat type together with the notFirstPlaneRow flag, destructured
        // here.
        val (seatTypeForConfirmation, notFirstPlaneRow) = viewModel.seatType(seatLabel)
        val exitSeatConfirmationBottomSheet = bottomSheetHelper.buildExitSeatConfirmationWidget(context, seatLabel, singleAssignment, seatTypeForConfirmation, notFirstPlaneRow, viewModel.seatOffer(seatLabel, null)) { continueWithSeatSelection ->
            removeSeatHighlight(seatLabel)
            if (continueWithSeatSelection) {
                if (multiPaxSelection == null) {
                    viewModel.updateSeatSelection(seatLabel)
                } else {
                    viewModel.updateSeatSelectionForMultipax(multiPaxSelection)
                }
            }
            changeTouchHandlingStatus(true)
        }

        // Any sheet already added under this tag is removed first, so only one bottom sheet is
        // attached. Touch on the maps and scroll view stays off until a sheet callback turns it
        // back on.
        removeView(findViewWithTag<View>("BottomSheetViewSeatSelection"))
        addView(exitSeatConfirmationBottomSheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        changeTouchHandlingStatus(false)
        exitSeatConfirmationBottomSheet.show()
    }

    /**
     * The sheet starts from every passenger's selection history for this seat. Confirming an exit
     * seat hands off to the exit confirmation, keeping the highlight and the touch lock.
     * Confirming any other seat applies the multi-passenger update. Cancelling removes the
     * highlight, disables the positive button and restores touch.
     */
    private fun promptPassengerSelectionWidget(seatLabelClicked: String) {
        closeKeyboard()
        addSeatHighlight(seatLabelClicked)
        val currentSelection = viewModel.generateAllPassengersSeatSelectionHistory(seatLabelClicked)
        val seatTypeForTitle = viewModel.seatType(seatLabelClicked).first
        val passengerSelectionBottomSheet = bottomSheetHelper.buildPassengerSelectionWidget(
            context,
            seatLabelClicked,
            seatTypeForTitle,
            viewModel.seatOffer(seatLabelClicked, null),
            currentSelection,
            viewModel.isExitSeat(seatLabelClicked),
            { selectionToBeConfirmed, isExitSeat ->
                if (isExitSeat) {
                    promptExitSeatConfirmationWidget(seatLabelClicked, selectionToBeConfirmed)
                } else {
                    removeSeatHighlight(seatLabelClicked)
                    viewModel.updateSeatSelectionForMultipax(selectionToBeConfirmed)
                    changeTouchHandlingStatus(true)
                }
            },
            {
                removeSeatHighlight(seatLabelClicked)
                bottomSheetHelper.bottomSheetView.changePositiveBtnStatus(false)
                changeTouchHandlingStatus(true)
            }
        ) { selectedSeat, newPassenger ->
            updateBottomSheetHeader(selectedSeat, newPassenger)
            bottomSheetHelper.bottomSheetView.changePositiveBtnStatus(true)
        }

        removeView(findViewWithTag<View>("BottomSheetViewSeatSelection"))
        addView(passengerSelectionBottomSheet, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        changeTouchHandlingStatus(false)
        passengerSelectionBottomSheet.show()
    }

    private fun addSeatHighlight(seatLabel: String) {
        seatMapViewEconomy.addSeatHighlight(seatLabel)
        seatMapViewEcoComfort?.addSeatHighlight(seatLabel)
    }

    private fun removeSeatHighlight(seatLabel: String) {
        seatMapViewEconomy.removeSeatHighlight(seatLabel)
        seatMapViewEcoComfort?.removeSeatHighlight(seatLabel)
    }

    /**
     * Needs the current sheet header to be a BottomSheetHeaderMultipaxSeatSelection, since the
     * cast throws otherwise. The offer is looked up for the given passenger, so the price can
     * differ per passenger.
     */
    private fun updateBottomSheetHeader(seatLabel: String, passenger: SeatPassenger?) {
        (bottomSheetHelper.bottomSheetView.headerLayout.run { this as BottomSheetHeaderMultipaxSeatSelection }).apply {
            val (seatType, notFirstPlaneRow) = viewModel.seatType(seatLabel)
            updateHeaderData(seatLabel, seatType, notFirstPlaneRow, viewModel.seatOffer(seatLabel, passenger))
        }
    }

    /**
     * The overlay stays until handlePurchaseStatusChange hides it. The points purchase runs only
     * when points are chosen and some selected seat is paid; every other case books the seats as
     * complimentary.
     */
    private fun purchaseSeatWithPoints() {
        binding.seatLoadingOverlay.show()
        val allComplimentary = viewModel.allSelectedSeatsAreComplimentary()
        if (viewModel.pointsSelected && !allComplimentary) {
            viewModel.purchaseWithPoints()
        } else {
            viewModel.selectComplimentarySeat()
        }
    }

    /**
     * The order sent is a JSON object whose seatServiceOrders holds the payload built from the
     * current selection. The success text embeds the formatted total. Without a booking nothing is
     * opened and the checkout flag stays unset.
     */
    private fun openCheckoutFlow() {
        val order = buildOrderPayload()
        val checkoutPaymentData = CreditCartPaymentData(
            order,
            context.getString(R.string.buy_asr_feedback_title),
            context.getString(R.string.buy_asr_credit_feedback_text, viewModel.totalWithPriceTag)
        )

        booking?.let {
            val checkoutFlowView = CheckoutFlowView(context, switcher, pfi, it,
                "Economy seat selection with credit card success screen", "Economy seat bought with credit card failed screen",
                checkoutPaymentData) { success -> checkoutStatusCallback(success) }
            switcher.showSubview(checkoutFlowView, TopBar.DEFAULT_WITH_BACK_BUTTON)
            // Setting the flag lets viewIsShowing resume the view model once the checkout subview
            // is closed and this view shows again.
            viewModel.payingViaCheckoutFlow = true
        }
    }

    /**
     * Only a successful checkout posts the money revenue event and refreshes data; a failure does
     * nothing here.
     */
    private val checkoutStatusCallback: (Boolean) -> Unit = { success ->
        if (success) {
            viewModel.postRevenueEvent(paymentType = RevenueEvent.PaymentType.MONEY)
            viewModel.updateDataAfterSuccessfulPurchase()
        }
    }

    private fun buildOrderPayload(): JSONObject {
        val selectedSeatOffers = SeatOfferHandler.buildSeatOffersPayload(viewModel.currentSeatSelection())
        return JSONObject().apply {
            put("seatServiceOrders", selectedSeatOffers)
        }
    }

    /**
     * Both description screens are shown on the shared switcher with a back button, from the view
     * model's current seat map and identified passenger.
     */
    private fun showSeatDescriptions() {
        val seatMap = viewModel.seatMap
        val identifiedPassenger = viewModel.identifiedPassenger
        switcher.showSubview(EconomySeatDescriptionsView(context, seatMap, identifiedPassenger), TopBar.DEFAULT_WITH_BACK_BUTTON)
    }

    private fun showEconomyComfortSeatDescription() {
        val seatMap = viewModel.seatMap
        val identifiedPassenger = viewModel.identifiedPassenger
        switcher.showSubview(EconomyComfortSeatDescriptionView(context, flight, seatMap, identifiedPassenger), TopBar.DEFAULT_WITH_BACK_BUTTON)
    }

    /**
     * The economy view may not exist yet (for example when visibility changes before a fetch
     * completes), hence the initialisation check. Scrolling is locked together with seat taps.
     */
    private fun changeTouchHandlingStatus(enableTouch: Boolean) {
        if (this::seatMapViewEconomy.isInitialized) seatMapViewEconomy.setWholeViewClickable(enableTouch)
        seatMapViewEcoComfort?.setWholeViewClickable(enableTouch)
        binding.scrollView.changeScrollStatus(enableTouch)
    }

    /**
     * Requires the hosting context to be a BaseActivity; the cast throws otherwise.
     */
    private fun closeKeyboard() {
        (context as BaseActivity).hideSoftKeyboard()
    }

    /**
     * Invoked by SeatMapView, which also decides the alignment. A seat without an offer gets an
     * empty price line rather than no tip.
     */
    override val showBubbleTipCallback: (SeatView, Boolean) -> Unit = { anchorToView, alignLeft ->
        bubbleTip.showBubbleTip(anchorToView, alignLeft)
        val seatLabel = anchorToView.tag.toString()
        with(bubbleTip) {
            val offer = viewModel.seatOffer(seatLabel, null)
            val title = context.getString(anchorToView.seatType.titleSimplified())
            val price = offer?.formattedPriceTag(context) ?: ""
            seatTextToBubble(seatLabel, title, price)
        }
    }

    override val hideBubbleTipCallback: () -> Unit = {
        bubbleTip.hideBubbleTip()
    }

    companion object {
        /**
         * Two hours in milliseconds: 2 × 60 × 60 × 1000 = 7,200,000.
         */
        private const val TWO_HOURS_MILLS = 7_200_000L
    }
}
