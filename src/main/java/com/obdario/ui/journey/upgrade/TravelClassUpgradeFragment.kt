/*
 * Shows the class upgrade or waitlist offers for one flight as tabs and lets the user pay for the
 * chosen one with points, vouchers or a card. On a successful load of the view model's upgrade
 * flow, tabs are rebuilt, and selecting a tab asks the view model for that upgrade and redraws the
 * header, description, payment options, benefits and disclaimer. The payment view's pay action
 * either asks the view model to pay with points or vouchers, or opens the checkout screen, whose
 * result comes back under the "payment" key and is forwarded to the view model. Three view model
 * flows drive loading, the activity's payment-ongoing flag and the outcome, which is drawn as a
 * full-screen Compose overlay. The view model factory must be built in onCreate, before anything
 * reads the view model.
 */
package com.obdario.ui.journey.upgrade

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.CheckoutOrigin
import com.obdario.analytics.events.EcommerceEvent
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.common.feedback.FeedbackScreen
import com.obdario.base.ui.compose.common.feedback.model.FeedbackViewUiModel
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.checkout.model.CheckoutServiceName
import com.obdario.data.offers.model.OneUpgradePassenger
import com.obdario.databinding.FragmentTravelClassUpgradeBinding
import com.obdario.domain.journey.offers.MobileOffersService
import com.obdario.ktx.ui.display.dpToPxInt
import com.obdario.ktx.ui.fragment.observeNavigationResult
import com.obdario.ktx.ui.hideKeyboard
import com.obdario.ktx.ui.resources.EmptyStringResource
import com.obdario.ktx.ui.resources.StringResource
import com.obdario.logger.Log
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.IconLabel
import com.obdario.ui.common.widgets.flight_info.FlightInfoUiModel
import com.obdario.ui.common.widgets.payment.PaymentMethod
import com.obdario.ui.common.widgets.payment.PaymentView
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.checkout.CheckoutFragment
import com.obdario.ui.journey.checkout.CreditCardPaymentData
import com.obdario.ui.journey.upgrade.model.ClassUpgradeUiModel
import com.obdario.ui.journey.upgrade.model.ClassUpgradesUiModel
import com.obdario.ui.journey.upgrade.model.PaymentStatusUiModel
import com.obdario.ui.journey.upgrade.model.PostPurchaseUiModel
import com.obdario.ui.journey.upgrade.model.TravelUpgradeBenefitUiModel
import com.obdario.ui.main.MainActivity
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.navigateWithAnimations
import com.google.android.material.tabs.TabLayout
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

/**
 * Fragment for both upgrade and waitlist modes, chosen by the showWaitListOnly navigation
 * argument.
 */
class TravelClassUpgradeFragment : BaseFragment<FragmentTravelClassUpgradeBinding>() {
    /**
     * Set in onCreate; the view model delegate reads it only on first access, which happens in
     * onViewCreated, so the lateinit is filled by then.
     */
    private lateinit var viewModelFactory: TravelClassUpgradeViewModelFactory

    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentTravelClassUpgradeBinding
        get() = FragmentTravelClassUpgradeBinding::inflate

    /**
     * Lazy: the factory lambda runs on the first read of viewModel, not when the fragment is
     * built.
     */
    private val viewModel: TravelClassUpgradeViewModel by viewModels { viewModelFactory }

    private val navArgs: TravelClassUpgradeFragmentArgs by navArgs()

    /**
     * The analytics screen follows the same waitlist flag as the title, so both modes report
     * separately.
     */
    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen
        get() = if (navArgs.showWaitListOnly) AnalyticConstants.GA4.Screen.TravelClassWaitlist
        else AnalyticConstants.GA4.Screen.TravelClassUpgrade

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initViewModelFactory()
    }

    private fun showPricesHeader(uiModel: ClassUpgradeUiModel) {
        Log.d("showPricesHeader()")
        // Deferred to the next pre-draw pass so the header view has been laid out before the
        // prices are pushed into it.
        binding.root.doOnPreDraw {
            binding.pricesHeaderView.showPrices(
                uiModel.moneyPriceForAllPax,
                uiModel.currency,
                uiModel.pointsPriceForAllPax,
                false
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)

        // Requires the host activity to implement ToolbarsHolder; the cast throws otherwise, and
        // the same holds in onStop.
        initScrollView(binding.scrollView, *arrayOf((requireActivity() as ToolbarsHolder).topBar))
        initTitle()
        initPaymentLegalInfo()
        initTermsAndConditionsButton()
        // The checkout result observer is set up before the flows start, so a result returned from
        // checkout is handled when this screen comes back.
        observeCheckoutNavigationResult()
        observeClassUpgrades()
        observePointsOrVouchersPaymentStatus()
        observePostPurchaseUiModel()
    }

    /**
     * Resets the shared top bar's elevation before stopping, so the next screen using the
     * activity's top bar does not keep this screen's elevation.
     */
    override fun onStop() {
        (requireActivity() as ToolbarsHolder).resetTopBarElevation()
        super.onStop()
    }

    private fun initViewModelFactory() {
        // The factory receives the offers service, the flight key, the waitlist flag and the
        // application, so the view model is scoped to this one flight and mode.
        viewModelFactory = TravelClassUpgradeViewModelFactory(
            MobileOffersService.getInstance(),
            navArgs.flightKey,
            navArgs.showWaitListOnly,
            requireActivity().application
        )
    }

    private fun initTitle() {
        binding.title.text = getString(
            if (navArgs.showWaitListOnly) R.string.title_travel_class_waitlist else R.string.title_travel_class_upgrade
        )
    }

    /**
     * Each tab's tag holds its index in the upgrades list, set in showTabsData; if selectUpgrade
     * returns null for that index, the screen is left as it was.
     */
    private fun initTabListener() {
        binding.travelClassTabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) = Unit

            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit

            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab?.run {
                    Log.d("onTabSelected() pos = " + this.tag)
                    val upgrade = viewModel.selectUpgrade(this.tag as Int)
                    if (upgrade != null) {
                        showUpgrade(upgrade)
                    }
                }
            }
        })
    }

    private fun initTermsAndConditionsButton() {
        binding.travelUpgradeDisclaimer.btnTermsAndConditions.setOnClickListener { navigateToTermsAndConditions() }
    }

    private fun initPaymentLegalInfo() {
        // Runs in the view's lifecycle scope, so the legal text is applied only while this view
        // exists and the work is cancelled with it.
        viewLifecycleOwner.lifecycleScope.launch {
            val paymentLegalInfo = viewModel.getPaymentLegalInfo()
            with(binding.paymentView) {
                setPaymentLegalInfo(paymentLegalInfo)
            }
        }
    }

    private fun observeCheckoutNavigationResult() {
        // Only SUCCESSFUL and FAILED are acted on, and both require the result to carry a payment
        // method and, as selected data, the ClassUpgradeUiModel that navigateToCheckout passed to
        // the checkout screen.
        observeNavigationResult<CheckoutFragment.Companion.PaymentResult>("payment", false) { paymentResult ->
            Log.d("observePaymentNavigationResult() $paymentResult")
            when (paymentResult.status) {
                CheckoutFragment.Companion.PaymentStatus.SUCCESSFUL -> {
                    viewModel.doOnSuccessfulPayment(
                        paymentResult.paymentMethod!!,
                        paymentResult.selectedData as ClassUpgradeUiModel
                    )
                    // With the remote flag on, the same result is copied to the previous back
                    // stack entry under the same key, so the screen below also receives the
                    // successful payment.
                    if(RemoteConfService.isFLightViewEnabled()) {
                        findNavController().previousBackStackEntry?.savedStateHandle?.set("payment", paymentResult)
                    }
                }

                CheckoutFragment.Companion.PaymentStatus.FAILED -> {
                    viewModel.doOnFailedPayment(
                        paymentResult.paymentMethod!!,
                        paymentResult.selectedData as ClassUpgradeUiModel
                    )
                }

                else -> {}

            }
            true
        }
    }

    private fun observeClassUpgrades() {
        // Collection pauses when the view drops below STARTED and starts again when it returns;
        // the same pattern is used for the two payment flows below.
        viewModel
            .classUpgrades
            .onEach { onUpgradesStateChange(it) }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observePointsOrVouchersPaymentStatus() {
        viewModel
            .pointsOrVouchersPaymentStatus
            .onEach {
                onPointsOrVouchersPaymentStatusChange(it)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun observePostPurchaseUiModel() {
        viewModel
            .postPurchaseUiModel
            .onEach {
                onPostPurchaseChange(it)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * Error hides loading and covers the screen with the loading-error overlay, ErrorV2 is
     * ignored, and Result draws the tabs, flight details and passengers before hiding the loader.
     */
    private fun onUpgradesStateChange(state: UiViewState<ClassUpgradesUiModel>) {
        Log.d("observeClassUpgrades() $state")
        when (state) {
            is UiViewState.Error -> {
                shouldShowLoading(false)
                showUpgradesLoadingErrorView()
            }
            is UiViewState.Loading -> shouldShowLoading(true)
            is UiViewState.Idle -> shouldShowLoading(false)
            is UiViewState.ErrorV2 -> Unit
            is UiViewState.Result -> {
                showUpgrades(state.data as ClassUpgradesUiModel)
                shouldShowLoading(false)
            }
        }
    }

    /**
     * Loading sets the activity's payment-ongoing flag and Error or Result clears it; the safe
     * cast makes this a no-op when the host is not MainActivity.
     */
    private fun onPointsOrVouchersPaymentStatusChange(state: UiViewState<PaymentStatusUiModel>) {
        Log.d("observePaymentStatus() $state")
        when (state) {
            is UiViewState.Error -> {
                (context as? MainActivity)?.setIsPaymentOngoing(false)
                shouldShowLoading(false)
                showPaymentFailedView()
            }

            is UiViewState.Loading -> {
                (context as? MainActivity)?.setIsPaymentOngoing(true)
                shouldShowLoading(true)
            }

            is UiViewState.Idle -> {
                shouldShowLoading(false)
            }

            is UiViewState.ErrorV2 -> Unit

            is UiViewState.Result -> {
                (context as? MainActivity)?.setIsPaymentOngoing(false)
                shouldShowLoading(false)
            }
        }
    }

    /**
     * A Result with a points, voucher or complimentary method shows the success or failure overlay
     * according to isPurchaseSuccessful, while a card result just leaves the screen.
     */
    private fun onPostPurchaseChange(state: UiViewState<PostPurchaseUiModel>) {
        Log.d("observePostPurchaseUiModel() $state")

        when (state) {
            is UiViewState.Error -> {
                (context as? MainActivity)?.setIsPaymentOngoing(false)
                shouldShowLoading(false)
            }

            is UiViewState.Loading -> {
                (context as? MainActivity)?.setIsPaymentOngoing(true)
                shouldShowLoading(true)
            }

            is UiViewState.Idle -> Unit // do nothing

            is UiViewState.ErrorV2 -> Unit

            is UiViewState.Result -> {
                (context as? MainActivity)?.setIsPaymentOngoing(false)
                shouldShowLoading(false)
                val postPurchase = state.data as PostPurchaseUiModel
                when (postPurchase.paymentMethod) {
                    PaymentMethod.VOUCHER_EUROPE,
                    PaymentMethod.VOUCHER_LONG_HAUL,
                    PaymentMethod.VOUCHER_UPGRADE_BENEFIT,
                    PaymentMethod.OBDARIO_PLUS_POINTS,
                    PaymentMethod.COMPLIMENTARY -> {
                        if (postPurchase.isPurchaseSuccessful) {
                            showPointsOrVouchersPaymentSuccessfulView(
                                postPurchase.paymentMethod,
                                postPurchase.upgrade
                            )
                        } else {
                            showPaymentFailedView()
                        }
                    }

                    // Card payments were already handled on the checkout screen, so this only
                    // navigates back up.
                    PaymentMethod.CREDIT_CARD -> findNavController().navigateUp()
                }
            }
        }
    }

    /**
     * A null list hides the section, while an empty list clears the container but leaves the
     * section VISIBLE with no rows.
     */
    private fun showBenefits(benefits: List<TravelUpgradeBenefitUiModel>?) {
        Log.d("showBenefits($benefits)")
        benefits?.run {
            binding.benefitsContainer.removeAllViews()
            this.forEach {
                // Without a context the whole method returns, leaving the rows added so far and
                // the previous section visibility.
                val context = context ?: return
                val benefit = IconLabel(context, it.iconUrl, it.text, false)
                with(LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )) {
                    // Each benefit row gets a 12dp top margin, converted to pixels for the current
                    // display.
                    topMargin = 12.dpToPxInt()
                    benefit.layoutParams = this
                }
                binding.benefitsContainer.addView(benefit)
            }
            binding.benefits.visibility = View.VISIBLE
        } ?: run {
            binding.benefits.visibility = View.GONE
        }
    }

    /**
     * The description is shown only when both the text and a context exist; otherwise it is
     * hidden.
     */
    private fun showDescription(description: StringResource?) {
        Log.d("showDescription()")
        val context = context
        if (description != null && context != null) {
            binding.headerDescription.text = description.getMessage(context)
            binding.headerDescription.visibility = View.VISIBLE
        } else {
            binding.headerDescription.visibility = View.GONE
        }
    }

    private fun showDisclaimerText(disclaimer: StringResource?) {
        Log.d("showDisclaimerText($disclaimer)")
        disclaimer?.let {
            with(binding.travelUpgradeDisclaimer) {
                // Without a context the method returns and the disclaimer views keep their
                // previous text and visibility.
                val context = context ?: return
                this.disclaimer.text = it.getMessage(context)
                disclaimerTitle.visibility = View.VISIBLE
                this.disclaimer.visibility = View.VISIBLE
                btnTermsAndConditions.visibility = View.VISIBLE
            }
        } ?: run {
            with(binding.travelUpgradeDisclaimer) {
                disclaimerTitle.visibility = View.GONE
                this.disclaimer.visibility = View.GONE
                btnTermsAndConditions.visibility = View.GONE
            }
        }
    }

    /**
     * Example: with 4 children, lastChild is 3 and removeViews(1, 3) leaves only child 0, so
     * repeated calls never duplicate names.
     */
    private fun showPassengers(passengers: List<OneUpgradePassenger>) {
        Log.d("showPassengers($passengers)")
        // Keep the first child and remove previously added passenger views
        val lastChild = binding.passengersList.childCount - 1
        if (lastChild >= 1) {
            binding.passengersList.removeViews(1, lastChild)
        }
        // Names are listed only for two or more passengers; with one or none the list is hidden.
        if (passengers.size > 1) {
            passengers.forEach {
                val name = TextView(requireContext())
                name.setTextAppearance(R.style.Paragraph_Large_NordicBlue900)
                name.text = it.passengerName
                binding.passengersList.addView(name)
            }
            binding.passengersList.visibility = View.VISIBLE
        } else {
            binding.passengersList.visibility = View.GONE
        }
    }

    @Suppress("LongMethod")
    private fun showPaymentOptions(upgrade: ClassUpgradeUiModel) {
        Log.d("showPaymentOptions()")

        // The payment view is reset and rebuilt every time an upgrade is shown, so options from
        // the previously selected tab do not remain.
        with(binding.paymentView) {
            reset()
            changeStatusToDefault(
                if (upgrade.isWaitList) R.string.btn_slide_to_waitlist else R.string.btn_slide_to_upgrade
            )
            // The listener captures this upgrade, so a later pay action uses the upgrade that was
            // shown when the options were built.
            payActionListener = { type, method -> doOnPayAction(type, method, upgrade) }
            upgrade.paymentOptions.vouchers?.forEach {
                // Each voucher product uses its total for all passengers, and its trailing check
                // compares the customer's balance for that product against it, e.g. balance 2
                // against price 3 fails.
                val price = upgrade.getTotalPriceForVoucherForAllPax(it.getPrice())
                val balance = upgrade.customerPointsVouchersBalance.getBalance(it.productName)
                addVoucherPaymentMethod(it.productName, price, balance) {
                    balance >= price
                }
            }
            // The points option is added only when a points price exists; a missing points balance
            // counts as 0, so with price 6000 and no balance the check fails.
            upgrade.pointsPriceForAllPax?.run {
                val valueOfPoints = upgrade.pointsPriceForAllPax ?: 0
                val balance = upgrade.customerPointsVouchersBalance.points ?: 0
                addPointsPaymentMethod(valueOfPoints, balance) {
                    (upgrade.customerPointsVouchersBalance.points ?: 0) >= (upgrade.pointsPriceForAllPax
                        ?: Int.MAX_VALUE)
                }
            }
            // A card option is added only for a money price above zero; a null or zero price means
            // no card option.
            upgrade.moneyPriceForAllPax?.takeIf {
                it > 0
            }?.run {
                addCreditCardPaymentMethod(this, upgrade.currency ?: "") { true }
            }
            // When selectFirstAvailable returns false, the pay action is disabled.
            if (!selectFirstAvailable()) {
                disablePayAction()
            }
            visibility = View.VISIBLE
        }
    }

    private fun shouldShowLoading(show: Boolean) {
        Log.d("shouldShowLoading($show)")
        if (show) {
            binding.loadingView.show()
        }
        else {
            binding.loadingView.hide()
        }
    }

    private fun showUpgradesLoadingErrorView() {
        Log.d("showUpgradesLoadingError()")
        showFeedbackView(viewModel.buildFeedbackViewUiModelForUpgradesLoadingError())
    }

    private fun showUpgrades(uiModel: ClassUpgradesUiModel) {
        Log.d("showUpgrades($uiModel)")
        showTabsData(uiModel)
        showFlightDetails(uiModel.flightInfoUiModel)
        showPassengers(uiModel.passengers)
    }

    /**
     * Tabs are removed and rebuilt on every result; the listener is attached before tabs are
     * added, so selections made while adding them go through onTabSelected.
     */
    private fun showTabsData(uiModel: ClassUpgradesUiModel) {
        Log.d("showTabsData()")
        binding.travelClassTabs.removeAllTabs()
        initTabListener()
        uiModel.upgrades.forEachIndexed { index, travelUpgradeUiModel ->
            binding.travelClassTabs.newTab().let { tab ->
                val context = context
                if (context != null) {
                    tab.text = travelUpgradeUiModel.name.getMessage(context)
                    tab.tag = index
                }
                binding.travelClassTabs.addTab(tab)
                // The view model's stored index decides which tab is selected after a rebuild,
                // keeping the user's choice across reloads.
                if (index == viewModel.selectedUpgradeIndex) {
                    tab.select()
                }
            }
        }
    }

    private fun showFlightDetails(flightInfoUiModel: FlightInfoUiModel) {
        Log.d("showFlightDetails()")
        binding.flightStripe.update(flightInfoUiModel)
    }

    /**
     * Called from the tab listener for each selected upgrade; every section is redrawn from this
     * one model.
     */
    private fun showUpgrade(upgrade: ClassUpgradeUiModel) {
        Log.d("showUpgrade($upgrade)")
        showPricesHeader(upgrade)
        showDescription(upgrade.description)
        showPaymentOptions(upgrade)
        showBenefits(upgrade.benefits)
        showDisclaimerText(upgrade.disclaimer)
    }

    private fun doOnPayAction(
        type: PaymentView.PayActionType,
        method: PaymentMethod,
        upgrade: ClassUpgradeUiModel
    ) {
        Log.d("doOnPayAction($type, $method)")
        // The keyboard is hidden before either path so it does not cover the loading view or the
        // next screen.
        binding.root.hideKeyboard()
        when (type) {
            // API means payment is done here through the view model, whose status flows then drive
            // loading and the outcome; CHECKOUT_FLOW hands off to the checkout screen.
            PaymentView.PayActionType.API -> payWithPointsOrVouchers(method)
            PaymentView.PayActionType.CHECKOUT_FLOW -> navigateToCheckout(method, upgrade)
        }
    }

    private fun payWithPointsOrVouchers(method: PaymentMethod) {
        Log.d("payWithPointsOrVouchers($method)")
        viewModel.payWithPointsOrVouchers(method)
    }

    private fun navigateToTermsAndConditions() {
        Log.d("navigateToTermsAndConditions()")
        BrowserUtil.openURLInBrowser(requireContext(), viewModel.getTravelClassUpgradeTermsAndConditionsUrl())
    }

    private fun navigateToCheckout(paymentMethod: PaymentMethod, upgrade: ClassUpgradeUiModel) {
        Log.d("navigateToCheckout($paymentMethod)")
        // Launched in the fragment's lifecycle scope, so the payload is built even if the view is
        // recreated meanwhile, and loading is shown while it is built.
        lifecycleScope.launch {
            shouldShowLoading(true)

            val paymentPayload = viewModel.buildCheckoutPayload(
                upgrade.upgradeProductName,
                paymentMethod
            )
            // The success model is built with no analytics screen; only its title and description
            // are passed on for the checkout screen, and a missing description becomes an
            // EmptyStringResource.
            val successfulModel = viewModel.buildFeedbackViewUiModelForSuccessfulUpgrade(
                paymentMethod,
                upgrade,
                null
            )

            // A null payload means checkout cannot start, so the failure overlay is shown instead
            // of navigating.
            if (paymentPayload != null) {
                viewModel.trackBeginCheckoutEvent(upgrade, EcommerceEvent.PaymentType.Money)

                // The upgrade is passed as the checkout's selected data, which is what
                // observeCheckoutNavigationResult casts back to ClassUpgradeUiModel.
                val navDirections = TravelClassUpgradeFragmentDirections.openCheckout(
                    navArgs.flightKey.orderId,
                    CreditCardPaymentData(
                        paymentPayload,
                        successfulModel.title,
                        successfulModel.description ?: EmptyStringResource(),
                        CheckoutServiceName.ANCILLARY
                    ),
                    paymentMethod,
                    upgrade,
                    CheckoutOrigin.TravelClassUpgrade
                )
                findNavController().navigateWithAnimations(navDirections)
            } else {
                showPaymentFailedView()
            }
        }
    }

    private fun showPaymentFailedView() {
        Log.d("showPaymentFailedView()")
        // The failure model is not built by the view model and is tagged with the upgrade-failure
        // analytics screen.
        showFeedbackView(FeedbackViewUiModel.buildPurchaseFailedModel(AnalyticConstants.GA4.Screen.TravelClassUpgradeFailure))
    }

    private fun showPointsOrVouchersPaymentSuccessfulView(
        paymentMethod: PaymentMethod,
        upgrade: ClassUpgradeUiModel
    ) {
        Log.d("showPointsOrVouchersPaymentSuccessfulView()")
        // Unlike the checkout path, this success model carries the upgrade-success analytics
        // screen.
        showFeedbackView(viewModel.buildFeedbackViewUiModelForSuccessfulUpgrade(
            paymentMethod,
            upgrade,
            AnalyticConstants.GA4.Screen.TravelClassUpgradeSuccess
        ))
    }

    private fun showFeedbackView(feedbackViewUiModel: FeedbackViewUiModel) {
        Log.d("showFeedbackView($feedbackViewUiModel)")
        // The ComposeView fills the root and is added on top of the existing content, so the
        // overlay covers the whole screen.
        with(ComposeView(requireContext())) {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            setContent {
                ObdarioThemeV2 {
                    // The feedback screen's action closes this fragment with navigateUp.
                    FeedbackScreen(feedbackViewUiModel) {
                        findNavController().navigateUp()
                    }
                }
            }
            binding.root.addView(this)
        }
    }
}
