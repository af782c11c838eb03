/*
 * FlightView shows the details of one flight in a journey for the current passenger: booking
 * reference, operator, duration, seat, aircraft, baggage allowance, meals, check-in and bag drop
 * state, and a stack of offer buttons. Nothing is filled in at construction. The first full build
 * runs when the view model's onboardMenuEnabled observer delivers a value, which it does once the
 * view is attached and its own lifecycle reaches STARTED. Each build calls setupFlightDetailView,
 * which looks up the current passenger's PassengerFlightInfo again and rebinds every section. It
 * also subscribes once to AncillaryService.offersUpdateStatus, and each emission triggers a full
 * rebuild. The offer buttons are registered with one shared OfferButtonsContext and forward
 * vertical drags to journeyViewInterface through a shared touch-down coordinate.
 */
package com.obdario.journey

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import com.obdario.Actions
import com.obdario.BoardingPassActivity
import com.obdario.BuildConfig
import com.obdario.GA
import com.obdario.MealListViewModel
import com.obdario.R
import com.obdario.Util
import com.obdario.Util.Log
import com.obdario.backend.AncillaryService
import com.obdario.backend.BagOfferHandler
import com.obdario.backend.MealOfferHandler
import com.obdario.backend.businessupgrade.BusinessUpgradeOfferHandler
import com.obdario.backend.seatmap.SeatOfferHandler
import com.obdario.databinding.JourneyDetailsFlightBinding
import com.obdario.db.ObdarioDatabase
import com.obdario.event.BusinessUpgradeInProgressEvent
import com.obdario.event.SeatMapUpdatedEvent
import com.obdario.extensions.callCustomerCenterDialog
import com.obdario.extensions.getDB
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.model.BusinessUpgradeStatus
import com.obdario.model.FlightUtil
import com.obdario.model.ancillary.PrePaidBaggagesItem
import com.obdario.model.booking.BookingSummary
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.safetravel.SafeTravelConfigs
import com.obdario.offers.OfferType
import com.obdario.offersui.OfferButtonInfo
import com.obdario.offersui.OfferButtonsContext
import com.obdario.repository.BookingRepository
import com.obdario.repository.MenuItemRepository
import com.obdario.service.PassengerFlightInfoService
import com.obdario.service.ProfileService
import com.obdario.service.RemoteConfService
import com.obdario.ui.businessupgrade.BusinessUpgradeView
import com.obdario.ui.extra.baggage.ExtraBagView
import com.obdario.ui.seatselection.economy.EconomySeatSelectionView
import com.obdario.widget.IconLabel
import com.obdario.widget.LabeledText
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.freshmeal.MealPurchaseView
import com.obdario.widget.freshmeal.PurchasedMealsSummaryView
import com.obdario.widget.safetravel.SafeTravelSection
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class FlightView(
    context: Context,
    val journey: Journey,
    private var thisFlight: Flight,
    private val switcher: SubviewSwitcher,
    private val journeyViewInterface: JourneyViewInterface
) : LinearLayout(context), LifecycleOwner {

    /**
     * Inflating with this view as parent and attach set to true puts the layout inside this
     * LinearLayout at construction, so every binding field exists before the first build.
     */
    private val binding = JourneyDetailsFlightBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Holds the section added last so setUpSafeTravel can remove it before adding a new one;
     * without it every rebuild would stack another section on top.
     */
    private var safeTravelSection: SafeTravelSection? = null
    /**
     * Only the BusinessUpgradeInProgressEvent handler sets this; setupTravelClassLabel passes it
     * to the view model to decide between the economy and business labels.
     */
    private var flightsUpgradeStatus: BusinessUpgradeStatus? = null
    /**
     * One context is shared by every setupOffer call: each registers its info by view id through
     * addInfo, and setupAvailableUpgrades calls updateViews once after all of them have set their
     * enabled flags.
     */
    val offerButtonCtx: OfferButtonsContext by lazy { OfferButtonsContext(context, this) }
    /**
     * Kept as fields, unlike the seat and extra bag infos, so the event handler,
     * updateViewWithStatus and the meal methods can enable, disable or hide these buttons later.
     */
    private var businessUpgradeInfo: OfferButtonInfo? = null
    private var mealOfferInfo: OfferButtonInfo? = null
    private var mealPurchasedInfo: OfferButtonInfo? = null
    private var onboardWifiInfo: OfferButtonInfo? = null
    /**
     * The y coordinate of the last ACTION_DOWN on any offer button, shared by all their touch
     * listeners. On ACTION_MOVE the drag passed on is this value minus the current y, so a finger
     * pressed at 120 and moved up to 90 sends 30.
     */
    private var offerButtonYDown = 0f

    /**
     * clear on detach disposes everything in the bag but leaves the bag usable, so
     * onAttachedToWindow can add a new subscription to it.
     */
    private val disposeBag: CompositeDisposable by lazy { CompositeDisposable() }
    /**
     * Null means no subscription has been made yet. initDisposable checks it so that repeated
     * rebuilds do not stack subscriptions; onAttachedToWindow resets it once it has been disposed.
     */
    private var offerUpdateStatusDisposable: Disposable? = null
    /**
     * This view is its own LifecycleOwner so LiveData can be observed without a fragment. The
     * state follows attach and detach: CREATED at construction, STARTED on attach, CREATED on
     * detach.
     */
    private val lifecycleRegistry: LifecycleRegistry by lazy { LifecycleRegistry(this) }
    /**
     * Used to find the current passenger's info, to reload the flight by its unique id, and by the
     * offer handlers that take a repository.
     */
    private val bookingRepository: BookingRepository by lazy { BookingRepository(context.getDB().bookingDao()) }
    /**
     * Stays false until the observer first delivers a value. The meal methods read it to choose
     * button text, layout and menu state.
     */
    private var onboardMenuEnabled = false

    private val flightViewModel: FlightViewModel

    /**
     * Evaluated once, from the flight passed to the constructor; flights set later through
     * refreshViewWithFlight reuse this drawable.
     */
    val icon: Drawable? = when {
        thisFlight.isA350() -> {
            ContextCompat.getDrawable(context, R.drawable.airplane_small)
        }
        else -> null
    }

    /**
     * The view model has to exist before initObserverAndSetup observes it, so this order matters.
     * The cast requires the context to be an Activity and throws if it is not.
     */
    init {
        lifecycleRegistry.currentState    = Lifecycle.State.CREATED
        flightViewModel = FlightViewModel(MenuItemRepository(ObdarioDatabase.getDatabase((context as Activity).application).menuItemDao()))
        initObserverAndSetup()
    }

    /**
     * Every value the observer receives causes a complete rebuild through setupFlightDetailView.
     * The observer is the only entry to that rebuild apart from the offer status subscription,
     * which the rebuild itself starts, so the view stays empty until a value arrives. The query
     * runs on a Dispatchers.IO coroutine, off the main thread.
     */
    private fun initObserverAndSetup() {
        flightViewModel.onboardMenuEnabled.observe(this) {
            onboardMenuEnabled = it
            setupFlightDetailView()
        }
        CoroutineScope(Dispatchers.IO).launch {
            flightViewModel.shouldShowOnboardMenu(thisFlight)
        }
    }

    /**
     * Replaces the flight and repeats the onboard menu query. It does not redraw directly; the
     * redraw comes from the observer when the query's result is delivered.
     */
    fun refreshViewWithFlight(flight: Flight) {
        thisFlight = flight
        CoroutineScope(Dispatchers.IO).launch {
            flightViewModel.shouldShowOnboardMenu(thisFlight)
        }
    }


    /**
     * Returning the registry makes this view the owner used by observe(this) in
     * initObserverAndSetup.
     */
    override fun getLifecycle(): Lifecycle {
        return lifecycleRegistry
    }

    /**
     * Rebinds every section from thisFlight and a fresh lookup of the current passenger's info.
     * Order matters in two places. initDisposable runs first so that the update subscription
     * exists. showBagDropTimeInFlightDetails runs after setupBaggageAllowance, so its closing
     * visibility check sees both the baggage description and the bag drop label in their final
     * states.
     */
    private fun setupFlightDetailView() {
        thisFlight.passengerFlightInfos().forEach {
            if(it.additionalAllowances != null || it.seat !=null ) {
                System.out.print("NOT_NULL FOUND $thisFlight")
            }
        }
        // May be null. The baggage, meal, bag drop, extra bag and most offer setups then return
        // early or fall back to empty values.
        val currentPFI = PassengerFlightInfoService(bookingRepository).findCurrentPfi(thisFlight)
        val anyoneHasCheckedIn = thisFlight.anyoneHasCheckedIn()

        // Only the first call subscribes. Later calls return at once, so the PFI passed here
        // matters only on that first call.
        initDisposable(currentPFI)

        binding.flightInformationSpecialDiet.update(currentPFI?.specialDietMeal)

        with(binding.flightInformationBookingRef) {
            setContectIsSelectable(true)
            update(thisFlight.journey?.booking?.typedRecloc?.recLoc)
        }
        binding.flightInformationOperatedBy.update(thisFlight.operatedBy)
        binding.flightInformationFlightTime.update(thisFlight.durationString)
        binding.flightInformationPreferredSeat.update(currentPFI?.getSeatAndType(context))
        binding.flightInformationAircraft.updateIcon(icon)
        binding.flightInformationAircraft.update(thisFlight.getAircraftName())

        setupBaggageAllowance(currentPFI)

        setupMealsInfo(currentPFI, thisFlight)

        binding.flightInformationCheckInStatus.text = createCheckInStatusText()
        binding.flightInformationCheckInOpenStatus.text = flightViewModel.createCheckInOpenStatusText(thisFlight, resources)

        // Exactly one of the check-in button and the open-status text is visible: the button while
        // check-in is open, the status text otherwise.
        if (thisFlight.isCheckInCurrentlyOpen) {
            binding.flightInformationCheckInButton.setText(flightViewModel.checkInOpenText(anyoneHasCheckedIn))
            binding.flightInformationCheckInOpenStatus.visibility = View.GONE
            binding.flightInformationCheckInButton.visibility = View.VISIBLE
        } else {
            binding.flightInformationCheckInOpenStatus.visibility = View.VISIBLE
            binding.flightInformationCheckInButton.visibility = View.GONE
        }

        // The listener is attached whether or not the button is currently visible.
        binding.flightInformationCheckInButton.setOnClickListener(
            Actions.checkInActionListener(
                context,
                thisFlight
            )
        )

        binding.flightInformationAddToCalendar.setOnClickListener {
            FlightUtil.addToCalendar(context, thisFlight)
        }

        currentPFI?.let { pfi ->
            initExtraBagView(pfi)
        }

        // The label resource depends on how many passengers share the flight. The button is shown
        // only when at least one of them has checked in.
        binding.flightInformationShowBoardingPassButton.apply {
            setText(flightViewModel.boardingPassResId(thisFlight.passengerFlightInfos().size))
            visibility = if (anyoneHasCheckedIn) VISIBLE else View.GONE
            setOnClickListener {
                Util.launchSubActivity(
                    this@FlightView.context,
                    BoardingPassActivity.intentFor(this@FlightView.context, journey, thisFlight)
                )
            }
        }

        setupTravelClassLabel(currentPFI)

        showBagDropTimeInFlightDetails(currentPFI, thisFlight)

        // Runs on every rebuild, so each offer button's state is recomputed from the current
        // flight and passenger info.
        setupAvailableUpgrades(thisFlight, currentPFI)
    }

    /**
     * The bag offer is fetched again when the button is clicked, not when the listener is
     * attached. Visibility changes only when an offer item exists: the button is hidden when that
     * item has no offers. When there is no item, the button keeps its previous visibility.
     */
    private fun initExtraBagView(pfi: PassengerFlightInfo) {
        binding.flightInformationAddExtraBag.setOnClickListener {
            showExtraBagView(
                thisFlight,
                pfi,
                BagOfferHandler.getBagOffer(pfi, thisFlight)
            )
        }
        BagOfferHandler.getBagOffer(pfi, thisFlight)?.let {
            binding.flightInformationAddExtraBag.isGone =
                it.offers == null
        }
    }

    /**
     * The stream is subscribed on the io scheduler and observed on the main thread, so the
     * rebuilds run on the UI thread. Each emission reloads this flight by its unique id. If the
     * flight is found, the offers are set up again for the reloaded flight and the PFI captured
     * here, and then the whole view is rebuilt. That rebuild reads thisFlight, not the reloaded
     * copy. Emissions for which no flight is found are ignored.
     */
    private fun initDisposable(currentPFI: PassengerFlightInfo?) {
        if (offerUpdateStatusDisposable == null) {
            offerUpdateStatusDisposable =
                AncillaryService.offersUpdateStatus
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnError { Log.d("offersUpdateStatus error " + it) }
                    .subscribe { status ->
                        val flight = bookingRepository.findFlight(thisFlight.uniqueId)
                        flight?.let {
                            Log.d("Offer update status changes $status" + "flight travelclass: ${it.travelClass}")
                            setupAvailableUpgrades(it, currentPFI)
                            setupFlightDetailView()
                        }
                    }
            // Adding it to the bag lets onDetachedFromWindow dispose it; onAttachedToWindow then
            // sees isDisposed and subscribes again.
            disposeBag.add(offerUpdateStatusDisposable!!)
        }
    }

    /**
     * Returns without touching any view when there is no passenger info. This method only ever
     * makes the bag drop label visible; its starting visibility comes from the layout.
     */
    private fun showBagDropTimeInFlightDetails(
        currentPfi: PassengerFlightInfo?,
        flight: Flight
    ) {
        val pfi = currentPfi ?: return
        if (FlightUtil.isBagDropTimeAvailable(pfi, flight)) {
            if (pfi.bagDropClosingDateTime?.isBefore(null) == true) {
                binding.flightInformationBagDropTime.text =
                    context.getString(R.string.bag_drop_closed)
            } else {
                binding.flightInformationBagDropTime.text = String.format(
                    context.getString(R.string.Bag_drop_closes),
                    pfi.boardingPass?.bagDropClosingTime
                )
            }
            binding.flightInformationBagDropTime.visibility = View.VISIBLE
        }
        // Runs whether or not the label changed, so the container always reflects the label's
        // current state.
        checkBaggageDropTimeContainerVisibility()
    }

    // Translations dependent on number of passengers in PNR & if this PAX that is just now logged in has checked in already
    private fun createCheckInStatusText(): String {
        val pfis = thisFlight.passengerFlightInfos()
        val currentPfi = PassengerFlightInfoService(bookingRepository).findCurrentPfi(thisFlight) ?: return resources.getString(R.string.flightInformation_checkInStatus_notAvailable)

        if (pfis.size == 1) {
            if (currentPfi.isCheckedIn) return resources.getString(R.string.flightInformation_checkInStatus_onePassengerCheckedIn)
            if (currentPfi.isNotCheckedIn) return resources.getString(R.string.flightInformation_checkInStatus_onePassengerNotCheckedIn)
        }

        if (currentPfi.checkInStatusUnknown()) {
            return resources.getString(R.string.flightInformation_checkInStatus_notAvailable)
        }

        // Counts the passengers whose isCheckedIn is true; an empty list counts as 0.
        val numberOfCheckedInPassengers = pfis.fold(initial = 0, operation = { count: Int, pfi: PassengerFlightInfo ->
            if (pfi.isCheckedIn) count + 1 else count
        })

        return String.format(
            resources.getString(R.string.flightInformation_checkInStatus_manyPassengers),
            numberOfCheckedInPassengers,
            pfis.size
        )
    }

    /**
     * Shows the title of the first purchased meal only when the local offer status is PURCHASED
     * and the list is not empty; any other status clears the field. With no passenger info the
     * field is left as it was.
     */
    private fun setupMealsInfo(currentPFI: PassengerFlightInfo?, thisFlight: Flight) {
        currentPFI?.let { pfi ->
            if (MealOfferHandler.getLocalMealOfferStatus(pfi, thisFlight) == MealOfferHandler.OfferStatus.PURCHASED) {
                val purchasedMeals = MealOfferHandler.getPurchasedMeals(pfi, thisFlight)
                if (purchasedMeals.isNotEmpty()) binding.flightInformationPreorderMeals.update(purchasedMeals[0].title)
                else binding.flightInformationPreorderMeals.update(null)
            } else {
                binding.flightInformationPreorderMeals.update(null)
            }
        }
    }

    /**
     * Worked example: with 1 free checked bag, 1 carry-on and 2 additional pieces, both allowances
     * exist, so the description and both rows show. The carry-on row reads 1 piece with its total
     * weight. The checked row reads 3 pieces with the per-item weight. With no pieces but a free
     * total of 23 kg, the checked row reads some checked bags with 23 kg total. With nothing at
     * all, only the unknown text shows.
     */
    private fun setupBaggageAllowance(pfi: PassengerFlightInfo?) {
        val currentPFI = pfi ?: return

        val freeCheckedBags = currentPFI.freeAllowance.pieces
        val freeCarryOnBags = currentPFI.carryOnAllowance.pieces
        val checkedBags = currentPFI.totalAdditionalBaggageAllowancePieces()

        val hasCarryOnAllowance = freeCarryOnBags > 0
        val hasCheckedAllowance = freeCheckedBags > 0 || currentPFI.freeAllowance.maxTotalKg > 0 || checkedBags > 0

        // The description needs both allowances and the unknown text needs neither, so with only
        // one allowance both are hidden.
        binding.baggageDesc.isVisible = hasCarryOnAllowance && hasCheckedAllowance
        binding.baggageUnknown.isVisible = !hasCarryOnAllowance && !hasCheckedAllowance

        binding.baggageCarryOnBagsRow.isVisible = hasCarryOnAllowance
        // The personal items row is looked up by id inside the baggage table; it needs a carry-on
        // allowance and a positive personal item count.
        binding.baggageTable.findViewById<View>(R.id.baggage_personalItems).isVisible =
            hasCarryOnAllowance && currentPFI.carryOnAllowance.obdarioPersonalItems > 0

        binding.baggageCheckedBagsRow.isVisible = hasCheckedAllowance
        binding.baggageSportsEquipment.isVisible = hasCheckedAllowance && currentPFI.freeAllowance.sportsEquipment

        if (hasCarryOnAllowance) {
            setBaggageRowText(
                viewId = R.id.baggage_carryOnBagsRow,
                left = resources.getQuantityString(R.plurals.baggage_carryon_pieces, freeCarryOnBags, freeCarryOnBags),
                right = formatBaggageWeightString(R.string.baggage_totalWeight, currentPFI.carryOnAllowance.maxTotalKg)
            )
        }

        if (hasCheckedAllowance) {
            // Free and purchased checked pieces are shown together as one count.
            val totalFreeCheckedPieces = freeCheckedBags + checkedBags
            if (totalFreeCheckedPieces > 0) {
                setBaggageRowText(
                    viewId = R.id.baggage_checkedBagsRow,
                    left = resources.getQuantityString(R.plurals.baggage_checked_pieces, totalFreeCheckedPieces, totalFreeCheckedPieces),
                    right = formatBaggageWeightString(R.string.baggage_eachWeight, currentPFI.freeAllowance.maxItemKg)
                )
            } else {
                if (currentPFI.freeAllowance.maxTotalKg > 0) {
                    setBaggageRowText(
                        viewId = R.id.baggage_checkedBagsRow,
                        left = resources.getString(R.string.baggage_someCheckedBags),
                        right = formatBaggageWeightString(R.string.baggage_totalWeight, currentPFI.freeAllowance.maxTotalKg)
                    )
                }
            }
        }

        // This call may hide the description, so the container check after it sees the
        // description's final visibility.
        setupBaggageAllowanceDesc(binding.baggageDesc, checkedBags)
        checkBaggageDropTimeContainerVisibility()
    }

    /**
     * Picks the description from the profile and the purchased pieces. With no profile, or a
     * profile without the baggage benefit, the purchase text shows when pieces were bought and the
     * view is hidden otherwise. With the benefit, the all text shows when pieces were bought and
     * the tier text otherwise. This method never makes the view visible; the caller decides that.
     */
    private fun setupBaggageAllowanceDesc(textView: TextView, additionalCheckedBaggagePieces: Int) {
        val profile = ProfileService.profile
        when (profile) {
            null -> if (additionalCheckedBaggagePieces > 0) textView.setText(R.string.baggage_desc_purchase) else textView.isGone = true
            else -> when {
                profile.hasBagageBenefit() && additionalCheckedBaggagePieces > 0 -> textView.setText(R.string.baggage_desc_all)
                profile.hasBagageBenefit() -> textView.setText(R.string.baggage_desc_tier)
                else -> if (additionalCheckedBaggagePieces > 0) textView.setText(R.string.baggage_desc_purchase) else textView.isGone = true
            }
        }
    }

    /**
     * The label needs passenger info and a non-blank travel class, otherwise it is hidden. For
     * economy it may then be overwritten by checkUpgradeStatus with the upgrade state. For
     * business it shows business and its extra info is cleared.
     */
    private fun setupTravelClassLabel(pfi: PassengerFlightInfo?) {
        if (pfi != null && !thisFlight.travelClass.isNullOrBlank()) {
            binding.flightInformationTravelClass.setLabel(resources.getString(R.string.travel_class))
            // Either offer section available (NO COMPLETED BUSINESS UPGRADE OFFER) or business seat purchased
            if (!thisFlight.isBusiness() && !flightViewModel.businessUpgradeCompleted(flightsUpgradeStatus)) {
                binding.flightInformationTravelClass.update(resources.getString(R.string.flightInformation_economyClass))
                checkUpgradeStatus(thisFlight, pfi, binding.flightInformationTravelClass)
            } else {
                binding.flightInformationTravelClass.update(resources.getString(R.string.flightInformation_businessClass))
                binding.flightInformationTravelClass.updateInfo(null, false)
            }

            // Only in the debugPreprod build type, tapping the label requests an update of all
            // ancillary offers for this flight's booking, or for an empty list when the flight has
            // no booking.
            if (BuildConfig.BUILD_TYPE == "debugPreprod") {
                binding.flightInformationTravelClass.setOnClickListener {
                    val bookings: MutableList<BookingSummary> = mutableListOf()
                    thisFlight.journey?.booking?.let { bookings.add(it) }
                    AncillaryService.updateAllAncillaryOffers(bookings, true)
                }
            }
        } else {
            binding.flightInformationTravelClass.isGone = true
        }
    }

    /**
     * The safe travel section is rebuilt only when remote configs are present. Every offer then
     * updates its info in the shared context, and updateViews runs last so that it sees all the
     * enabled flags together.
     */
    private fun setupAvailableUpgrades(flight: Flight, thisPassengersFlightInfo: PassengerFlightInfo?) {
        RemoteConfService.safeTravelConfigs?.let { setUpSafeTravel(it) }
        setupOfferBusinessUpgrade(offerButtonCtx, flight, thisPassengersFlightInfo)
        setupOfferEconomySeatSelection(offerButtonCtx, flight, thisPassengersFlightInfo)
        setupOfferMeals(offerButtonCtx, flight, thisPassengersFlightInfo)
        setupOfferExtraBag(offerButtonCtx, flight, thisPassengersFlightInfo)
        setupOnBoardWifiOffer(offerButtonCtx, flight, thisPassengersFlightInfo)
        offerButtonCtx.updateViews()
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setUpSafeTravel(safeTravelConfigs: SafeTravelConfigs) {
        safeTravelSection?.let { binding.root.removeView(it) }
        safeTravelSection = SafeTravelSection(context, safeTravelConfigs, thisFlight).also {
            binding.root.addView(it, 0)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupOfferBusinessUpgrade(
        c: OfferButtonsContext,
        flight: Flight,
        thisPassengersFlightInfo: PassengerFlightInfo?
    ) {

        thisPassengersFlightInfo ?: return

        val offer = BusinessUpgradeOfferHandler(bookingRepository).getAvailableBusinessUpgradeOffer(thisPassengersFlightInfo, flight)

        if (flightViewModel.shouldShowBusinessUpgradeOffer(thisPassengersFlightInfo, flight) && offer != null) {
            val waitingListOffer = offer.hasOnlyWaitlistOption()
            businessUpgradeInfo = if (waitingListOffer) {
                c.addInfo(R.id.businessUpgradeOfferNEW, OfferType.BUSINESS_UPGRADE)
            } else {
                c.addInfo(R.id.businessUpgradeOffer, OfferType.BUSINESS_UPGRADE)
            }

            businessUpgradeInfo?.enabled = true
            if (businessUpgradeInfo?.button == null) {
                GA.screen(if (waitingListOffer) "Business upgrade waitlist offer screen" else "Business upgrade offer screen")
                businessUpgradeInfo?.button = inflate(
                    context, if (waitingListOffer) R.layout.offer_business_upgrade_waitlist else R.layout.offer_business_upgrade,
                    null
                ) as View
            }

            if (waitingListOffer) {
                // The accessibility text joins the title, a period, the body text and the shared
                // suffix.
                businessUpgradeInfo?.button?.contentDescription = resources.getString(R.string.flightInformation_businessUpgrade_waitlist_offer_title) + ". " + resources.getString(R.string.flightInformation_businessUpgrade_waitlist_offer_text) + resources.getString(R.string.not_optimized_accessibility)
            } else {
                businessUpgradeInfo?.button?.contentDescription = resources.getString(R.string.flightInformation_businessUpgrade_offer_title) + ". " + resources.getString(R.string.flightInformation_businessUpgrade_offer_text) + resources.getString(R.string.not_optimized_accessibility)
            }

            // ACTION_DOWN records y and returns true so the later events of the gesture reach this
            // listener. ACTION_MOVE passes the drag to the journey view and returns false.
            // ACTION_UP opens the upgrade subview with the waitlist flag. The other offer buttons
            // use the same pattern.
            businessUpgradeInfo?.button?.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        switcher.showSubview(
                                BusinessUpgradeView(context, flight, thisPassengersFlightInfo, switcher, waitingListOffer),
                                TopBar.DEFAULT_WITH_BACK_BUTTON
                            )
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }
        }
    }

    /**
     * Does nothing when no prepaid baggage item is given, so a missing offer never opens an empty
     * subview.
     */
    private fun showExtraBagView(flight: Flight, currentPfi: PassengerFlightInfo?, prePaidBaggagesItem: PrePaidBaggagesItem?) {
        prePaidBaggagesItem?.let {
            switcher.showSubview(
                ExtraBagView(
                    context,
                    flight,
                    journey,
                    it,
                    currentPfi,
                    switcher
                ), TopBar.DEFAULT_WITH_BACK_BUTTON
            )
        }
    }

    /**
     * The shared container is visible while either the bag drop label or the baggage description
     * is visible, and hidden when both are gone.
     */
    private fun checkBaggageDropTimeContainerVisibility() {
        binding.apply {
            if (flightInformationBagDropTime.visibility == View.VISIBLE || baggageDesc.visibility == View.VISIBLE) {
                bagDropTimeAndBaggageDescView.visibility = View.VISIBLE
            } else {
                bagDropTimeAndBaggageDescView.visibility = View.GONE
            }
        }
    }

    /**
     * A weight of 0 or less gives an empty string, which leaves the right column blank; 23 is
     * formatted into the given resource.
     */
    private fun formatBaggageWeightString(resId: Int, weight: Int) =
        if (weight <= 0) "" else String.format(resources.getString(resId), weight)

    /**
     * Assumes the row's first two children are TextViews, the piece text first and the weight
     * second; any other layout fails the casts.
     */
    private fun setBaggageRowText(viewId: Int, left: String, right: String) {
        val row = findViewById<ViewGroup>(viewId)
        (row.getChildAt(0) as TextView).text = left
        (row.getChildAt(1) as TextView).text = right
    }

    /**
     * A flight for which isBusinessAY is true is labelled as a successful upgrade first. The
     * handler's status is then applied unless it is BUSINESS_SUCCESS. So an AY business flight
     * whose handler reports WAITLISTED shows business with the waitlist note.
     */
    private fun checkUpgradeStatus(
        thisFlight: Flight,
        currentPfi: PassengerFlightInfo?,
        labeledText: LabeledText
    ) {
        if (thisFlight.isBusinessAY()) {
            updateViewWithStatus(labeledText, BusinessUpgradeStatus.BUSINESS_SUCCESS)
        }
        val upgradeStatus = BusinessUpgradeOfferHandler(bookingRepository).businessUpgradeStatusForCurrentPassenger(currentPfi, thisFlight)
        upgradeStatus?.let {
            if (upgradeStatus != BusinessUpgradeStatus.BUSINESS_SUCCESS) {
                updateViewWithStatus(labeledText, upgradeStatus)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupOfferEconomySeatSelection(c: OfferButtonsContext, flight: Flight, thisPassengersFlightInfo: PassengerFlightInfo?) {

        thisPassengersFlightInfo ?: return

        val economySeatOfferInfo = c.addInfo(R.id.economySeatSelectionOffer, OfferType.ECONOMY_SEAT_SELECTION)
        if (SeatOfferHandler.getSeatOffers(thisPassengersFlightInfo, flight) != null && flightViewModel.shouldShowEconomySeatSelectionOffer(thisPassengersFlightInfo, flight)) {
            economySeatOfferInfo.enabled = true
            if (economySeatOfferInfo.button == null) {
                GA.screen("Seat selection offer screen")
                economySeatOfferInfo.button = inflate(context, R.layout.offer_economy_seat_selection, null) as View
            }
            // Updating button text in case user turns on accessibility during usage. Note: not vice versa!
            if (context.isAccessibilityOn()) (economySeatOfferInfo.button as IconLabel).text = context.getString(R.string.call_customer_service)
            economySeatOfferInfo.button?.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {

                        // With accessibility on, offer customer service instead of the seat map
                        if (context.isAccessibilityOn()) {
                            // The dialog is shown instead of the seat map, because the seat map
                            // cannot be used with accessibility on.
                            context.callCustomerCenterDialog(null)
                        } else {

                            switcher.showSubview(
                                EconomySeatSelectionView(context, flight, flight.journey?.booking, thisPassengersFlightInfo, ProfileService.profile, switcher),
                                TopBar.DEFAULT_WITH_BACK_BUTTON
                            )
                        }
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupOfferMeals(c: OfferButtonsContext, flight: Flight, thisPassengersFlightInfo: PassengerFlightInfo?) {
        mealOfferInfo = c.addInfo(R.id.mealOffer, OfferType.MEAL)
        mealPurchasedInfo = c.addInfo(R.id.purchasedMeal, OfferType.PURCHASED_MEAL)

        val mealOfferStatus = if (thisPassengersFlightInfo != null) MealOfferHandler.getLocalMealOfferStatus(thisPassengersFlightInfo, flight) else MealOfferHandler.OfferStatus.NOT_AVAILABLE
        when (mealOfferStatus) {
            MealOfferHandler.OfferStatus.NOT_AVAILABLE -> initMealNotAvailableOrOnboardMenu(thisPassengersFlightInfo, flight)
            MealOfferHandler.OfferStatus.PURCHASED -> initMealPurchased(flight, MealOfferHandler)
            MealOfferHandler.OfferStatus.AVAILABLE -> initMealAvailable(thisPassengersFlightInfo, flight)
            else -> {
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMealPurchased(flight: Flight, mealOfferHandler: MealOfferHandler) {
        if (mealPurchasedInfo?.button == null) {
            val label = inflate(context, R.layout.purchased_meal, null) as IconLabel
            label.binding.iconLabelText.text = if(onboardMenuEnabled) context.getString(R.string.meals_order_summary_section_description_with_onboard) else label.text
            mealPurchasedInfo?.button = label
            mealPurchasedInfo?.button?.contentDescription = resources.getString(R.string.meals_offer_purchased_title) + ". " + resources.getString(R.string.meals_offer_purchased_text) + resources.getString(R.string.not_optimized_accessibility)
            mealPurchasedInfo?.button?.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        val recloc = journey.booking?.typedRecloc?.recLoc
                        val purchasedMeals = mealOfferHandler.getPurchasedMeals(recloc!!, flight)
                        // With the onboard menu disabled the summary opens with only the pre-order
                        // menu; otherwise it opens with NoMenu.
                        switcher.showSubview(PurchasedMealsSummaryView(context, purchasedMeals, flight, switcher, if(!onboardMenuEnabled) MealListViewModel.MenuState.OnlyPreOrderMenu else MealListViewModel.MenuState.NoMenu), TopBar.DEFAULT_WITH_BACK_BUTTON)
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }
        }
        mealPurchasedInfo?.enabled = true
        mealOfferInfo?.enabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMealAvailable(thisPassengersFlightInfo: PassengerFlightInfo?, flight: Flight) {
        if (mealOfferInfo?.button == null) {
            mealOfferInfo?.button = inflate(context, R.layout.offer_meal, null) as View
            mealOfferInfo?.button?.contentDescription = resources.getString(R.string.meals_offer_available_title) + ". " + resources.getString(R.string.meals_offer_available_text) + resources.getString(R.string.not_optimized_accessibility)
            mealOfferInfo?.button?.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        if (thisPassengersFlightInfo != null) {
                            switcher.showSubview(MealPurchaseView(context, thisPassengersFlightInfo, flight, switcher, if(!onboardMenuEnabled) MealListViewModel.MenuState.OnlyPreOrderMenu else MealListViewModel.MenuState.BothMenus), TopBar.DEFAULT_WITH_BACK_BUTTON)
                        }
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }
        }
        mealOfferInfo?.enabled = true
        mealPurchasedInfo?.enabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun initMealNotAvailableOrOnboardMenu(thisPassengersFlightInfo: PassengerFlightInfo?, flight: Flight) {
        if(!onboardMenuEnabled){
            mealOfferInfo?.enabled = false
            mealPurchasedInfo?.enabled = false
            return
        }
        if (mealOfferInfo?.button == null) {
            mealOfferInfo?.button = inflate(context, R.layout.offer_onboard_menu, null) as View
            mealOfferInfo?.button?.contentDescription = resources.getString(R.string.onboard_menu_offer_title) + ". " + resources.getString(R.string.onboard_menu_offer_description) + resources.getString(R.string.not_optimized_accessibility)
            mealOfferInfo?.button?.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        if (thisPassengersFlightInfo != null) {
                            switcher.showSubview(MealPurchaseView(context, thisPassengersFlightInfo, flight, switcher, MealListViewModel.MenuState.OnlyOnBoardMenu), TopBar.DEFAULT_WITH_BACK_BUTTON)
                        }
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }
        }
        mealOfferInfo?.enabled = true
        mealPurchasedInfo?.enabled = false
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupOfferExtraBag(c: OfferButtonsContext, flight: Flight, thisPassengersFlightInfo: PassengerFlightInfo?) {

        thisPassengersFlightInfo ?: return

        val bagOfferInfo = c.addInfo(R.id.extraBagOffer, OfferType.EXTRA_BAG)
        if (BagOfferHandler.getBagOfferStatus(thisPassengersFlightInfo, flight) == BagOfferHandler.OfferStatus.AVAILABLE) {
            bagOfferInfo.enabled = true
            if (bagOfferInfo.button == null) {
                GA.screen("Buy extra bag offer screen")
                bagOfferInfo.button = inflate(context, R.layout.offer_extra_bag, null) as View
            }
            bagOfferInfo.button?.contentDescription = resources.getString(R.string.extraBag_offer_title) + ". " + resources.getString(R.string.extraBag_offer_text) + resources.getString(R.string.not_optimized_accessibility)
            bagOfferInfo.button?.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        val prePaidBaggagesItem = BagOfferHandler.getBagOffer(thisPassengersFlightInfo, flight)
                        prePaidBaggagesItem?.let {
                            showExtraBagView(flight, thisPassengersFlightInfo, prePaidBaggagesItem)
                            return@setOnTouchListener true
                        }
                    }
                }
                return@setOnTouchListener false
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupOnBoardWifiOffer(c: OfferButtonsContext, flight: Flight, currentPfi: PassengerFlightInfo?) {
        onboardWifiInfo = c.addInfo(R.id.onboardWifiOffer, OfferType.ONBOARD_WIFI)
        if (journeyViewInterface.isNordicSkyAvailable(flight)) {
            onboardWifiInfo?.enabled = true
            if (onboardWifiInfo?.button == null) {
                GA.screen("Onboard wifi offer screen")
                onboardWifiInfo?.button = inflate(context, R.layout.offer_onboard_wifi, null) as View
            }

            onboardWifiInfo?.button?.setOnTouchListener { _, event ->
                when (event.actionMasked) {
                    MotionEvent.ACTION_DOWN -> {
                        offerButtonYDown = event.y
                        return@setOnTouchListener true
                    }
                    MotionEvent.ACTION_MOVE -> {
                        journeyViewInterface.verticalMotionDrag(offerButtonYDown - event.y)
                        return@setOnTouchListener false
                    }
                    MotionEvent.ACTION_UP -> {
                        journeyViewInterface.showNordicSky(flight, currentPfi)
                        return@setOnTouchListener true
                    }
                }
                return@setOnTouchListener false
            }

        } else {
            onboardWifiInfo?.enabled = false
        }
    }

    // Updates the travel class label according to the business upgrade status
    private fun updateViewWithStatus(labeledText: LabeledText, status: BusinessUpgradeStatus) {
        when (status) {
            BusinessUpgradeStatus.BUSINESS_IN_PROGRESS -> {
                businessUpgradeInfo?.let {
                    it.button?.let { button -> button.isGone = true }
                }
                labeledText.updateInfo(
                    resources.getString(R.string.businessUpgrade_waitingForConfirmation),
                    true
                )
            }

            BusinessUpgradeStatus.BUSINESS_WAITLISTED -> {
                labeledText.updateInfo(
                    resources.getString(R.string.businessUpgrade_onWaitlist),
                    false
                )
            }
            BusinessUpgradeStatus.BUSINESS_SUCCESS -> {
                labeledText.update(resources.getString(R.string.flightInformation_businessClass))
                labeledText.updateInfo(null, false)
            }
            else -> {
            }
        }
    }

    /**
     * Delivered on the main thread. It records the in-progress status for the next travel class
     * label and disables and hides the upgrade button at once, without a rebuild.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: BusinessUpgradeInProgressEvent) {
        flightsUpgradeStatus = BusinessUpgradeStatus.BUSINESS_IN_PROGRESS
        businessUpgradeInfo?.enabled = false
        businessUpgradeInfo?.button?.isGone = true
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    fun onEventMainThread(event: SeatMapUpdatedEvent) {
        throw NullPointerException()
    }

    /**
     * STARTED makes the onboard menu observer active again. The offer subscription is restored
     * only if it was disposed, using a fresh passenger lookup. On the first attach it is still
     * null, and setupFlightDetailView creates it instead.
     */
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        // The offer status subscription disposed on detach starts again on reattach.
        if (offerUpdateStatusDisposable?.isDisposed == true) {
            offerUpdateStatusDisposable = null
            initDisposable(PassengerFlightInfoService(bookingRepository).findCurrentPfi(thisFlight))
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // CREATED pauses the LiveData observer registered with this owner until it is attached
        // again.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        // Clearing the bag disposes the offer status subscription, which is what
        // onAttachedToWindow checks through isDisposed.
        disposeBag.clear()
    }
}
