/*
 * Shows a flight's meal menus and lets the user pick meals for passengers and pay for them with
 * points or by card, acting as its own LifecycleOwner so it can observe LiveData. Construction
 * inflates the binding, sets up the tabs for the given menu state and, when enabled, fills the
 * onboard menu from the host activity's LiveData. On attach it subscribes to three view model
 * streams. Selection changes refresh the meal rows, order summary, payment amounts and scroll
 * button. Purchase results show feedback, and offer load status drives the loading overlay and
 * builds the payment section once offers complete. Detach clears those subscriptions and ends the
 * lifecycle, and every later attach subscribes again.
 */
package com.obdario.widget.freshmeal

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.Observer

import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.MealListViewModel
import com.obdario.R
import com.obdario.Util
import com.obdario.backend.AncillaryService
import com.obdario.backend.MealOfferHandler
import com.obdario.databinding.MealPurchaseViewBinding
import com.obdario.analytics.events.RevenueEvent
import com.obdario.ktx.ui.views.setFontWeight
import com.obdario.model.ancillary.Meal
import com.obdario.model.ancillary.PassengersItem
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.service.ProfileService
import com.obdario.service.RemoteConfService
import com.obdario.ui.checkout.CheckoutFlowView
import com.obdario.ui.checkout.CreditCartPaymentData
import com.obdario.widget.FeedbackView
import com.obdario.widget.ObdarioTypefaceSpan
import com.obdario.ui.common.widgets.topbar.TopBar.Companion.DEFAULT_WITHOUT_BUTTONS
import com.obdario.ui.common.widgets.topbar.TopBar.Companion.DEFAULT_WITH_BACK_BUTTON
import com.obdario.ui.common.widgets.bottomsheet.BottomSheetView
import com.obdario.widget.onClick
import com.obdario.widget.onboardmenu.OnBoardMenuView
import com.obdario.widget.payment.PaymentMethod
import com.obdario.widget.payment.PaymentView
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import com.google.android.material.tabs.TabLayout

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo

import org.jetbrains.anko.dimen
import org.jetbrains.anko.doAsync
import org.jetbrains.anko.uiThread
import org.json.JSONObject

/**
 * The extra constructor arguments mean this view can only be created in code, not inflated from
 * XML, so the lint warning is suppressed.
 */
@SuppressLint("ViewConstructor")
class MealPurchaseView(
    context: Context,
    private val pfi: PassengerFlightInfo,
    private val flight: Flight,
    private val switcher: SubviewSwitcher,
    private val menuState: MealListViewModel.MenuState,
) : RelativeLayout(context), LifecycleOwner {

    /**
     * Returned by getLifecycle and moved through CREATED in init, STARTED on attach and DESTROYED
     * on detach; LiveData observers bound to it receive values only from STARTED on.
     */
    private val lifecycleRegistry by lazy { LifecycleRegistry(this) }

    /**
     * Holds every subscription made in subscribeAll; clear() on detach disposes them but leaves
     * the bag usable for the next attach.
     */
    private val disposeBag = CompositeDisposable()
    private val viewModel = MealListViewModel(context, pfi, flight, ProfileService.getProfile())
    /**
     * Inflated with attachToParent set to true, so the layout's views become direct children of
     * this RelativeLayout.
     */
    private val binding = MealPurchaseViewBinding.inflate(
        LayoutInflater.from(context),
        this,
        true)

    /**
     * Built on the first multi-passenger selection by createPassengerSelectionWidget and reused
     * afterwards, which is why callers check isInitialized first.
     */
    private lateinit var bottomSheetView: BottomSheetView

    /**
     * Tab positions compared with tab.position in updateSelectedView to decide which menu wrapper
     * is visible.
     */
    private val preOrderTabIndex = 0
    private val onboardTabIndex = 1

    init {
        // CREATED must be set before observe() is called below; until attach moves the state to
        // STARTED, the observer is registered but inactive.
        lifecycleRegistry.currentState = Lifecycle.State.CREATED
        initMealTab()

        // The layout's own description text stays unless the view model supplies a non-blank one.
        if (viewModel.mealOfferWindowDescription.isNotBlank()) {
            binding.mealsDescription.text = viewModel.mealOfferWindowDescription
        }
        binding.flightStripe.update(flight)

        // The order summary exists only for bookings with several passengers; subscribeAll updates
        // it under the same condition.
        if (viewModel.isMultiPax) {
            setupOrderSummaryView()
        }
        // The onboard menu loads only when the host is a MainActivity with an onboard menu view
        // model and the remote flag is on; otherwise the wrapper keeps whatever the layout put
        // there.
        val onboardMenuViewModel = (context as? MainActivity)?.onboardMenuViewModel
        onboardMenuViewModel?.let {
            if (RemoteConfService.getOnboardMenuEnabled()) {
                // Each emission with non-null items replaces the wrapper's content with a fresh
                // full-size OnBoardMenuView; a null menu or null item list leaves the previous
                // content in place.
                it.onboardMenuForFlight.observe(this, Observer { menu ->
                    menu?.let {
                        it.items?.let {
                            val menuView = OnBoardMenuView(
                                context,
                                it,
                                menu.detailText)
                            binding.onboardMenuWrapper.removeAllViews()
                            binding.onboardMenuWrapper.addView(menuView,
                                LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                                    LinearLayout.LayoutParams.MATCH_PARENT))
                        }
                    }
                })
                // Starts the load keyed by the flight's marketed identifier; the result comes back
                // through the observer above.
                it.fetchLocalOnBoardMenu(flight.marketedIdentifier())
            }
        }
    }

    /**
     * Gives code outside this view direct access to the inflated layout.
     */
    fun getBinding(): MealPurchaseViewBinding {
        return binding
    }

    /**
     * Callers pass the size of the multi-passenger selection info. Above three entries the body is
     * capped at 3.5 item heights, so a half-visible row signals more content; applyDimension with
     * COMPLEX_UNIT_PX returns 3.5 unchanged, so a 60px item height gives 210px. Three or fewer
     * entries use WRAP_CONTENT.
     */
    private fun calculateMealBottomSheetBodyHeight(mealListSize: Int): Int {
        return if (mealListSize > 3) {
            val maxSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 3.5f,
                resources.displayMetrics)
            val singleItemHeight = context.dimen(R.dimen.bottom_sheet_body_item_default_height)
            (maxSize * singleItemHeight).toInt()
        } else {
            ViewGroup.LayoutParams.WRAP_CONTENT
        }

    }

    override fun getLifecycle(): Lifecycle = lifecycleRegistry

    /**
     * With both menus, pre-order starts selected. With a single menu, the other tab is removed,
     * the remaining one is made non-clickable and loses its indicator, and the title uses the
     * singular string. Each branch logs an analytics event carrying the state name.
     */
    private fun initMealTab() {
        when (menuState) {
            MealListViewModel.MenuState.BothMenus -> {
                binding.headerUpperTitle.text = resources.getString(R.string.menus)
                updateSelectedView(preOrderTabIndex)
                GA.analyticsEvent("Meals", "PreOrderMenu", "$menuState")
            }

            MealListViewModel.MenuState.OnlyOnBoardMenu -> {
                binding.mealTabLayout.removeTabAt(preOrderTabIndex)
                binding.mealTabLayout.getTabAt(preOrderTabIndex)?.view?.isClickable = false
                binding.mealTabLayout.setSelectedTabIndicator(null)
                binding.headerUpperTitle.text = resources.getString(R.string.menu)
                updateSelectedView(onboardTabIndex)
                GA.analyticsEvent("Meals", "OnBoardMenu", "$menuState")
            }

            MealListViewModel.MenuState.OnlyPreOrderMenu -> {
                binding.mealTabLayout.removeTabAt(onboardTabIndex)
                binding.mealTabLayout.getTabAt(preOrderTabIndex)?.view?.isClickable = false
                binding.mealTabLayout.setSelectedTabIndicator(null)
                binding.headerUpperTitle.text = resources.getString(R.string.menu)
                updateSelectedView(preOrderTabIndex)
                GA.analyticsEvent("Meals", "PreOrderMenu", "$menuState")
            }
        }
        // The listener is added after the initial selection, so the starting tab is bolded here by
        // hand; afterwards the listener moves the bold weight and switches wrappers.
        binding.mealTabLayout.apply {
            getTabAt(selectedTabPosition)?.setFontWeight(Typeface.BOLD)
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabReselected(tab: TabLayout.Tab?) {
                    tab?.let { updateSelectedView(tab.position) }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {
                    tab?.setFontWeight(Typeface.NORMAL)
                }

                override fun onTabSelected(tab: TabLayout.Tab?) {
                    tab?.let {
                        tab.setFontWeight(Typeface.BOLD)
                        updateSelectedView(tab.position)
                    }
                }
            })
        }
    }

    /**
     * Positions matching neither index leave both wrappers as they are.
     */
    private fun updateSelectedView(position: Int) {
        when (position) {
            preOrderTabIndex -> {
                binding.onboardMenuWrapper.visibility = View.GONE
                binding.preorderMenuWrapper.visibility = View.VISIBLE
            }

            onboardTabIndex -> {
                binding.preorderMenuWrapper.visibility = View.GONE
                binding.onboardMenuWrapper.visibility = View.VISIBLE
            }
        }
    }

    /**
     * The summary's remove callback clears those passengers from the item's selection in the view
     * model; the change comes back through mealPassengersMapSubject.
     */
    private fun setupOrderSummaryView() {
        binding.mealOrderSummaryList.init(
            viewModel.segmentId,
            viewModel.isLoggedInUser
        ) { itemKey, passengers ->
            viewModel.removePassengerSelection(itemKey, passengers)
        }
    }

    /**
     * If the offer is no longer available, the screen exits through the host, which must be a
     * MainActivity for the cast to succeed. Meals with no price tag for the current segment get no
     * row.
     */
    private fun populateMealList(mealPassengersMap: List<Pair<Meal, Boolean>>) {
        if (viewModel.getMealOfferStatus() == MealOfferHandler.OfferStatus.NOT_AVAILABLE) {
            (context as MainActivity).returnToJourneyViewOrDefault()
            return
        }
        mealPassengersMap.forEach { (meal, isSelected) ->
            meal.priceTagForSegment(viewModel.segmentId)?.let { priceTag ->
                addOrUpdateMealItem(meal,
                    priceTag,
                    meal.pointsForSegment(viewModel.segmentId),
                    isSelected)
            }
        }
    }

    private fun addOrUpdateMealItem(
        meal: Meal,
        priceTag: String,
        points: Int?,
        isSelected: Boolean,
    ) {
        // Rows are tagged with their Meal, and findViewWithTag matches with equals. A known meal's
        // row is updated in place and an unknown one is appended, so repeated emissions never
        // duplicate rows.
        binding.mealList.findViewWithTag<MealListItem>(meal)
            ?.updateData(meal, priceTag, points, isSelected)
            ?: addNewMealItem(meal, priceTag, points, isSelected)
    }

    private fun addNewMealItem(
        meal: Meal,
        priceTag: String,
        points: Int?,
        isSelected: Boolean,
    ) {

        val item = MealListItem(
            context,
            meal,
            priceTag,
            points,
            viewModel.isLoggedInUser,
            isSelected) { selectedMeal -> onMealSelectButtonClick(selectedMeal) }.apply {
            tag = meal
            // Tapping the row body opens the meal details with a back button, while the row's
            // select button goes through onMealSelectButtonClick.
            onClick {
                val subview = MealDetailsView(context, meal)
                switcher.showSubview(subview, DEFAULT_WITH_BACK_BUTTON)
            }
        }.also { it.tag = meal }

        binding.mealList.addView(item)
    }

    /**
     * Fills the banner with the lowest price, offer currency and lowest points; subscribeAll calls
     * this only for the pre-order-only state after offers complete.
     */
    private fun updateBannerInfo() {
        binding.mealBannerInfo.updatePricesInfo(viewModel.getMinimumPriceValue(),
                viewModel.getOfferCurrency(),
                viewModel.getMinimumPointsValue(),
                true)
    }

    /**
     * Multi-passenger bookings ask which passengers get the meal; single-passenger bookings assign
     * it at once.
     */
    private fun onMealSelectButtonClick(meal: Meal) {
        if (viewModel.isMultiPax) {
            promptPassengerSelectionWidget(meal)
        } else {
            updateSingleMealSelection(meal)
        }
    }

    private fun updateSingleMealSelection(meal: Meal) {
        // The meal goes to the first passenger of the ancillary option; if there is no option or
        // no passenger, nothing changes.
        viewModel.getAncillaryOption()?.passengerItems?.firstOrNull()?.let {
            viewModel.updateMealForPassenger(meal, setOf(it))
        }
    }

    /**
     * List clicks and scrolling are locked while the sheet is open; the sheet callbacks unlock
     * them. The sheet's body height comes from the selection info size on the first call only, and
     * later calls just refresh the header and content.
     */
    private fun promptPassengerSelectionWidget(meal: Meal) {
        changeScrollViewScrollStatus(false)
        val checkboxStatusList = viewModel.generateMultiPaxSelectionInfo()

        if (!::bottomSheetView.isInitialized) {
            createPassengerSelectionWidget(checkboxStatusList.size)
        }
        bottomSheetView.headerLayout.findViewById<TextView>(R.id.headerTv).text =
            meal.title?.uppercase()
        (bottomSheetView.body as BottomSheetBodyMultipaxMeal).updateContent(meal,
            checkboxStatusList)
        bottomSheetView.show()
    }

    /**
     * Callbacks handed to the body: applying a selection updates the view model, unlocks the list
     * and disables confirm again; updateScrollView unlocks without applying;
     * updateConfirmBtnStatus enables confirm according to whether passengers are assigned.
     */
    private fun createPassengerSelectionWidget(mealListSize: Int) {
        val header = LayoutInflater.from(context)
            .inflate(R.layout.bottom_sheet_header_multipax_meal, this, false) as ViewGroup
        val callback: (passengers: Set<PassengersItem>, meal: Meal) -> Unit =
            { passengers, meal ->
                viewModel.updateMealForPassenger(meal, passengers)
                changeScrollViewScrollStatus(true)
                bottomSheetView.changePositiveBtnStatus(false)
            }
        val updateScrollView: () -> Unit = {
            changeScrollViewScrollStatus(true)
            bottomSheetView.changePositiveBtnStatus(false)
        }
        val updateConfirmBtnStatus: (isPassengersAssigned: Boolean) -> Unit = {
            bottomSheetView.changePositiveBtnStatus(it)
        }
        val body = BottomSheetBodyMultipaxMeal(context,
            callback,
            updateScrollView,
            updateConfirmBtnStatus)
        body.setDesiredHeight(calculateMealBottomSheetBodyHeight(mealListSize))

        // The positive button is created disabled, so confirming needs at least one status update
        // from the body.
        bottomSheetView = BottomSheetView.Builder(context)
            .setHeader(header)
            .setPositiveButton(R.string.meals_selector_confirm, false)
            .setNegativeButton(R.string.meals_selector_cancel)
            .setBodyContent(body)
            .create()
        // Added full size as the last child, so the sheet draws over the meal list.
        addView(bottomSheetView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /**
     * The change is posted through a background task back to the main thread, so it lands after
     * the caller returns rather than immediately.
     */
    private fun changeScrollViewScrollStatus(shouldScroll: Boolean) {
        doAsync {
            uiThread {
                binding.mealList.setWholeViewClickable(shouldScroll)
                binding.scrollView.changeScrollStatus(shouldScroll)
            }
        }
    }

    private fun subscribeAll() {
        viewModel.mealPassengersMapSubject
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe {
                // Rows are rebuilt from getMealSelectionStatus rather than the emitted value,
                // while the order summary receives the emitted value.
                populateMealList(viewModel.getMealSelectionStatus())
                if (viewModel.isMultiPax) {
                    binding.mealOrderSummaryList.update(it)
                }
                updatePaymentSection()
                updateScrollToConfirmButton()
            }.addTo(disposeBag)

        viewModel.purchaseStatusSubject.observeOn(AndroidSchedulers.mainThread())
            .subscribe { isSuccessful -> showPointPurchaseResult(isSuccessful) }
            .addTo(disposeBag)

        viewModel.mealOfferUpdateStatus.observeOn(AndroidSchedulers.mainThread())
            .subscribe { status ->
                when (status) {
                    // NOT_STARTED and ONGOING show the overlay; COMPLETED hides it and builds the
                    // payment section; any other status only hides it.
                    AncillaryService.OffersUpdateStatus.NOT_STARTED,
                    AncillaryService.OffersUpdateStatus.ONGOING -> {
                        binding.mealListLoadingOverlay.show()
                    }
                    AncillaryService.OffersUpdateStatus.COMPLETED -> {
                        binding.mealListLoadingOverlay.hide()
                        // The price banner is refreshed only when pre-order is the sole menu.
                        if (menuState == MealListViewModel.MenuState.OnlyPreOrderMenu) updateBannerInfo()
                        setupPaymentSection()
                    }
                    else -> binding.mealListLoadingOverlay.hide()
                }
            }.addTo(disposeBag)

    }

    /**
     * Jumping to the confirm area is allowed only after at least one meal is selected.
     */
    private fun updateScrollToConfirmButton() {
        binding.scrollView.updateDefaultButtonText(R.string.meals_scroll_to_bottom_title)
        if (viewModel.hasSelectedMeal()) {
            binding.scrollView.enableScrollButton()
        } else {
            binding.scrollView.disableScrollButton()
        }
    }

    /**
     * Pay actions are routed by type: API buys with points, CHECKOUT_FLOW opens the card checkout.
     * Each payment method gets a lambda that decides whether it can be used: points need
     * canPurchaseWithPoints, card needs any selection. The points method is added only when paying
     * with points is available.
     */
    private fun setupPaymentSection() {
        with(binding.paymentView) {
            setAnalyticsEventName("PaymentOptions-PreOrderMeal")
            changeStatusToDefault(R.string.meals_list_sliderbuttontext)
            setPaymentMethodSelectionListener {
                viewModel.paymentOptionSelectionChanged(it)
            }
            setPayActionListener {
                when (it) {
                    PaymentView.PayActionType.API -> purchaseWithPoints()
                    PaymentView.PayActionType.CHECKOUT_FLOW -> openCheckoutFlow()
                }
            }
            if (viewModel.isPayWithPointsAvailable) {
                addPointsPaymentMethod(viewModel.getTotalPointsOfOffers(),
                    viewModel.getAvailableAwardPoints()) {
                    viewModel.canPurchaseWithPoints()
                }
            }
            addCreditCardPaymentMethod(viewModel.getTotalValueOfOffers(),
                viewModel.getOfferCurrency()) {
                viewModel.hasSelection
            }
            selectFirstAvailable()
        }
    }

    /**
     * Runs on every selection change to refresh both methods' totals and to show or hide the
     * points method as availability changes.
     */
    private fun updatePaymentSection() {
        with(binding.paymentView) {
            updateCreditCardPaymentMethod(viewModel.getTotalValueOfOffers(),
                viewModel.getOfferCurrency())
            updatePointsPaymentMethod(viewModel.getTotalPointsOfOffers(),
                viewModel.getAvailableAwardPoints())
            changePaymentMethodVisibility(PaymentMethod.OBDARIO_PLUS_POINTS,
                if (viewModel.isPayWithPointsAvailable) View.VISIBLE else View.GONE)
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // STARTED is set before subscribing so the onboard menu LiveData observer becomes active.
        lifecycleRegistry.currentState = Lifecycle.State.STARTED
        subscribeAll()
    }

    override fun onDetachedFromWindow() {
        // Subscriptions are dropped before the view model is told about the detach; the DESTROYED
        // state afterwards makes LiveData remove this view's observer.
        disposeBag.clear()
        viewModel.onViewDetached()
        super.onDetachedFromWindow()
        lifecycleRegistry.currentState = Lifecycle.State.DESTROYED
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // Also fires when an ancestor's visibility changes, so the view model is notified whenever
        // this view becomes visible again.
        if (visibility == View.VISIBLE) {
            viewModel.onViewResumed()
        }
    }

    /**
     * Hides the overlay shown by purchaseWithPoints. Success replaces the current view, so back
     * does not return here; failure is pushed on top, so back returns to the list. With a null
     * feedback view only the overlay is hidden.
     */
    private fun showPointPurchaseResult(isSuccessful: Boolean) {
        doAsync {
            uiThread {
                binding.mealListLoadingOverlay.hide()
                val pointPurchaseFeedbackView = createPointPurchaseFeedBackView(isSuccessful)
                pointPurchaseFeedbackView?.let {
                    GA.screen("Preorder fresh meal bought with points ${if (isSuccessful) "success" else "failed"} screen")
                    if (isSuccessful) switcher.replaceCurrentlyDisplayedView(it,
                        DEFAULT_WITHOUT_BUTTONS)
                    else switcher.showSubview(it, DEFAULT_WITHOUT_BUTTONS)
                }
            }
        }
    }

    /**
     * There are three outcomes: success with points gives a success view that highlights the point
     * total; failure gives the failed view; success without points gives null.
     */
    internal fun createPointPurchaseFeedBackView(isSuccessful: Boolean): FeedbackView? {
        return if (isSuccessful && viewModel.pointsSelected) {
            val points = viewModel.getTotalPointsOfOffers().toString()
            val completedText = context.getString(R.string.meals_purchase_completed_text_points,
                points)
            FeedbackView.purchaseSucceededView(context,
                getContext().getString(R.string.meals_purchase_completed_title),
                completedText).apply {
                setDescriptionText(createSpanText(context,
                    points,
                    18f,
                    "fonts/Amplitude-Medium.otf",
                    completedText))
                setButtonText(context.getString(R.string.meals_purchase_completed_button))
            }
        } else if (!isSuccessful) {
            FeedbackView.purchaseFailedView(context)
        } else {
            null
        }
    }

    /**
     * Font and absolute size spans cover the first case-sensitive match of textSpanned in textAll;
     * for textAll "You paid 1200 points" and textSpanned "1200", start is 9 and end 13. Empty text
     * is returned before the font is loaded.
     */
    private fun createSpanText(
        context: Context,
        textSpanned: String,
        textSizeSp: Float,
        fontPath: String,
        textAll: String,
    ): SpannableString {
        val spannedText = SpannableString(textAll)
        if (spannedText.isEmpty()) return spannedText
        val typeface: Typeface = Typeface.createFromAsset(context.assets, fontPath)
        val startIndex: Int = textAll.indexOf(textSpanned, 0, false)
        val finishIndex: Int = startIndex + textSpanned.length
        val spannedFontFamily = ObdarioTypefaceSpan(typeface)
        spannedText.setSpan(spannedFontFamily, startIndex, finishIndex, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannedText.setSpan(
            AbsoluteSizeSpan(Util.spToPx(textSizeSp)),
            startIndex,
            finishIndex,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        return spannedText
    }

    private fun purchaseWithPoints() {
        // The overlay stays until purchaseStatusSubject emits and showPointPurchaseResult hides
        // it.
        binding.mealListLoadingOverlay.show()
        viewModel.purchaseWithPoints()
    }

    /**
     * Passed to the checkout flow; only a successful card payment updates view model data,
     * recorded as a MONEY payment.
     */
    private val checkoutStatusCallback: (Boolean) -> Unit = { success ->
        if (success) {
            viewModel.updateDataAfterSuccessfulPurchase(true, RevenueEvent.PaymentType.MONEY)
        }
    }

    /**
     * Without a booking on the flight's journey no checkout opens, though the payload is still
     * built.
     */
    private fun openCheckoutFlow() {
        val payload = buildMealPayload()
        flight.journey?.booking?.let { booking ->
            CheckoutFlowView(context,
                switcher,
                pfi,
                booking,
                "Buy meal with credit card success screen",
                "Buy meal with credit card failed screen",
                CreditCartPaymentData(payload,
                    context.getString(R.string.meals_purchase_completed_title),
                    context.getString(R.string.meals_purchase_completed_text,
                        viewModel.totalPriceTag),
                ),
                checkoutStatusCallback,
            ).also {
                switcher.showSubview(it, DEFAULT_WITH_BACK_BUTTON)
            }
        }
    }

    /**
     * The selected meal offers are wrapped under the "mealServiceOrders" key of the checkout
     * payload.
     */
    private fun buildMealPayload(): JSONObject {
        val mealOffersPayload =
            MealOfferHandler.getMealOffersPayload(viewModel.getSelectedMealOffers())
        return JSONObject().also {
            it.put("mealServiceOrders", mealOffersPayload)
        }
    }

    companion object

}
