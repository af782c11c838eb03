/*
 * Shows the details of one flight bound as a Compose screen and turns each user action on that
 * screen into navigation, a browser or custom tab launch, a map launch or a view model call. The
 * view model is created per fragment from the flight key in the navigation arguments. After the
 * content is set, the fragment starts collectors for one-shot events from that view model and
 * listeners for results set by the checkout and check-in screens, which lead to data refreshes.
 * The location client is created only if fine location permission is held when the view is
 * created, and map directions use it.
 */
package com.obdario.ui.journey.newflightview

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.compose.patternlib.appbar.StatusBarColor
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.base.ui.compose.stylelib.nordicBlue900
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.data.order.model.OrderFlightKey
import com.obdario.data.order.model.SegmentId
import com.obdario.databinding.FragmentBoundBinding
import com.obdario.domain.order.model.OrderId
import com.obdario.ktx.ui.fragment.getNavigationResultLiveData
import com.obdario.logger.Log
import com.obdario.ui.checkin.model.CheckInResult
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.ui.common.extensions.showNavigationBar
import com.obdario.ui.journey.checkin.CheckInNavigation
import com.obdario.ui.journey.checkout.CheckoutFragment
import com.obdario.ui.journey.common.FlightUtil
import com.obdario.ui.journey.meals.selection.model.MenuState
import com.obdario.ui.journey.model.NordicSkyUiModel
import com.obdario.ui.journey.newflightview.schedule.models.Directions
import com.obdario.ui.main.MainViewModel
import com.obdario.util.BrowserUtil
import com.obdario.util.extensions.navigateWithAnimations
import com.obdario.util.extensions.navigateWithAnimationsBottomSheet
import com.obdario.util.permissions.PermissionsHelper
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class BoundFragment : BaseFragment<FragmentBoundBinding>() {
    /**
     * Gives the base class the generated inflate function for FragmentBoundBinding, the type of
     * the `binding` used in onViewCreated.
     */
    override val inflateViewBinding: (LayoutInflater, ViewGroup?, Boolean) -> FragmentBoundBinding =
        FragmentBoundBinding::inflate

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.FlightDetail
        get() = AnalyticConstants.GA4.Screen.FlightDetail

    /**
     * Read lazily from the fragment arguments. Its flightKey builds the view model, and its
     * orderId is used for custom tabs, cancellation and the cancel-booking screen.
     */
    internal val navArgs: BoundFragmentArgs by navArgs()

    /**
     * Koin passes navArgs.flightKey as the creation parameter, so the arguments must be readable
     * the first time viewModel is touched.
     */
    internal val viewModel: BoundViewModel by viewModel { parametersOf(navArgs.flightKey) }
    /**
     * Scoped to the host activity rather than this fragment and used here only to prepare and
     * supply the custom tab builder.
     */
    private val mainViewModel: MainViewModel by activityViewModels()

    /**
     * Stays null unless permission was granted during onViewCreated. The safe call in
     * openMapDirections then opens no map for a missing origin.
     */
    private var fusedLocationClient: FusedLocationProviderClient? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        hideTopBar()
        initGServicesLocationClient()

        // BoundScreen takes its callbacks by position, so the lambdas below must stay in the same
        // order as its parameter list.
        binding.composeContentContainer.setContent {
            ObdarioThemeV3 {
                StatusBarColor(nordicBlue900)
                BoundScreen(
                    viewModel,
                    parentFragmentManager::popBackStack,
                    { nordicSkyUiModel: NordicSkyUiModel ->
                        findNavController().navigateWithAnimations(
                            BoundFragmentDirections.actionBoundFragmentToNordicSkyFragment(
                                nordicSkyUiModel.isFlightEnRoute,
                                nordicSkyUiModel.isPurchased,
                                nordicSkyUiModel.seat,
                                nordicSkyUiModel.lastName
                            )
                        )
                    },
                    { orderFlightKey: OrderFlightKey, state: MenuState ->
                        findNavController().navigateWithAnimations(
                            BoundFragmentDirections.actionBoundFragmentToPurchasedMealFragment(
                                orderFlightKey,
                                state
                            )
                        )
                    },
                    { orderFlightKey: OrderFlightKey ->
                        findNavController().navigateWithAnimationsBottomSheet(
                            BoundFragmentDirections.actionBoundFragmentToBoardingPassFragment(
                                orderFlightKey
                            )
                        )
                    },
                    {
                        // If custom tabs can handle the URI, it opens in a custom tab built for
                        // this order's id. Otherwise it opens in the default browser.
                        if (BrowserUtil.isChromeTabsSupported(context = requireContext(), uri = it)) {
                            openCustomTabBrowser(
                                url = it,
                                orderId = navArgs.flightKey.orderId
                            )
                        } else {
                            BrowserUtil.openURLInBrowser(
                                context = requireContext(),
                                uri = it
                            )
                        }
                    },
                    {
                        viewModel.launchUpdateOrder()
                    },
                    {
                        // A null argument is ignored, so no travel extra navigation is attempted.
                        it?.let(viewModel::tryToNavigateToTravelExtra)
                    },
                    { category, externalLinks ->
                        if (category != null && externalLinks != null) viewModel.tryToNavigateToTravelExtrasExternalLink(
                            category = category,
                            externalLinks = externalLinks.mapKeys { SegmentId(it.key) }
                        )
                    },
                    { findNavController().navigateWithAnimations(directions = it) },
                    {
                        viewModel.navigateToManageBooking()
                    },
                    {
                        viewModel.cancelBooking(navArgs.flightKey.orderId)
                    },
                    ::openMapDirections,
                    {
                        viewModel.openDisruptionLinkInfo()
                    },
                    {
                        // Opens another bound in a new BoundFragment and drops the current one
                        // from the back stack, so consecutive bounds replace each other instead of
                        // piling up.
                        findNavController().navigateWithAnimations(
                            BoundFragmentDirections.actionBoundFragmentToBoundFragment(it),
                            removeCurrentFromBackStack = true
                        )
                    },
                    { viewModel.onShareYourFeedbackLinkClick() }
                )
            }
        }

        // All of these collect or observe through viewLifecycleOwner. They stop when the view is
        // destroyed and start again when onViewCreated runs on a new view.
        observeCheckInNavigation()
        observeCheckInResult()
        observeCheckoutResult()
        observeTravelExtrasNavigation()
        observeExternalNavigation()
        observeIsOrderCancellable()

        super.onViewCreated(view, savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        hideTopBar()
        showNavigationBar()

        // Runs on every resume, including the return from screens opened here. The payment result
        // below also calls it, with forceUpdate set.
        viewModel.refreshData()
    }

    private fun initGServicesLocationClient() {
        // Permission is checked only here. A grant made later does not create the client until the
        // view is created again.
        if (PermissionsHelper.isFineLocationPermissionGranted(requireContext())) {
            fusedLocationClient = LocationServices.getFusedLocationProviderClient(requireContext())
        }
    }

    internal fun openMapDirections(directions: Directions) {
        if (directions.from == null) { // No origin given: use the last known location if permitted
            // Permission is checked again here. With permission but no client, or if no
            // last-location success callback fires, no map is opened.
            if (PermissionsHelper.isFineLocationPermissionGranted(requireContext())) {
                fusedLocationClient?.lastLocation?.addOnSuccessListener { originLocation ->
                    FlightUtil.openMap(context = requireContext(), from = originLocation, to = directions.to)
                }
            } else {
                // Without location permission the map opens with a destination only.
                FlightUtil.openMap(context = requireContext(), from = null, to = directions.to)
            }
        } else { // Route from the given origin
            // An explicit origin needs neither permission nor the location client.
            FlightUtil.openMap(context = requireContext(), from = directions.from, to = directions.to)
        }
    }

    private fun observeCheckInNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            // collectLatest cancels the handling of an event still in progress when a newer
            // consumable arrives.
            viewModel.checkInNavigation.collectLatest { consumable ->
                when (val navigation = consumable.consume()) {
                    is CheckInNavigation.AmadeusWebView -> {
                        findNavController().navigateWithAnimations(
                            BoundFragmentDirections.actionBoundFragmentToAmadeusCheckInFragment(
                                navigation.orderFlightKey,
                                navigation.operation
                            )
                        )
                    }
                    is CheckInNavigation.CancelCheckIn -> {
                        // When a passenger selection model is present, the passenger is chosen
                        // first. The cancellation then runs with the chosen UUID inside the
                        // callback.
                        if (navigation.passengerSelectionUiModel != null) {
                            viewModel.showPassengerSelection { checkInPassengerUUID ->
                                viewModel.cancelCheckIn(
                                    navigation.getCancelCheckInParams(
                                        checkInPassengerUUID
                                    )
                                )
                            }
                        } else {
                            viewModel.cancelCheckIn(navigation.getCancelCheckInParams())
                        }
                    }
                    is CheckInNavigation.ExternalCheckIn -> {
                        // The screen view is tracked before the browser opens, so it is recorded
                        // even if no browser handles the URL.
                        FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.CheckInExternal, "FlightScreen")
                        BrowserUtil.openURLInBrowser(context = requireContext(), uri = navigation.url)
                    }
                    is CheckInNavigation.NextGenCheckIn -> {
                        if (navigation.passengerSelectionUiModel != null) {
                            viewModel.showPassengerSelection { checkInPassengerUUID ->
                                findNavController().navigateWithAnimations(
                                    BoundFragmentDirections.actionBoundFragmentToMobileCheckInFragment(
                                        navigation.checkInDetails(
                                            checkInPassengerUUID
                                        )
                                    )
                                )
                            }
                        } else {
                            findNavController().navigateWithAnimations(
                                BoundFragmentDirections.actionBoundFragmentToMobileCheckInFragment(
                                    navigation.checkInDetails()
                                )
                            )
                        }
                    }
                    is CheckInNavigation.NonSchengen -> {
                        findNavController().navigateWithAnimations(
                            BoundFragmentDirections.actionBoundFragmentToNonSchengenFragment(
                                navigation.orderFlightKey,
                                navigation.operation
                            )
                        )
                    }
                    // NavigateUp has no effect on this screen.
                    CheckInNavigation.NavigateUp -> {}
                    // The null branch covers a consume() call that returns no navigation, so
                    // nothing happens.
                    null -> {}
                }
            }
        }
    }

    private fun observeCheckoutResult() {
        // The "payment" key must match the key the checkout screen sets its result under. Only
        // SUCCESSFUL forces a refresh, and every other status is ignored.
        getNavigationResultLiveData<CheckoutFragment.Companion.PaymentResult>("payment")
            ?.observe(viewLifecycleOwner) { result ->
                when (result.status) {
                    CheckoutFragment.Companion.PaymentStatus.SUCCESSFUL -> viewModel.refreshData(forceUpdate = true)
                    else -> {}
                }
            }
    }

    private fun observeCheckInResult() {
        // The "check-in" key must match the key the check-in flow sets its result under. A failed
        // check-in leaves the order as it is.
        getNavigationResultLiveData<CheckInResult>("check-in")
            ?.observe(viewLifecycleOwner) { result ->
                if (result.isSuccess) {
                    // updateOrder runs in the view lifecycle scope, so it is cancelled if the view
                    // is destroyed before it finishes.
                    viewLifecycleOwner.lifecycleScope.launch {
                        viewModel.updateOrder()
                    }
                }
            }
    }

    private fun observeTravelExtrasNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.travelExtrasNavigation.collectLatest { consumable ->
                consumable.consume {
                    // Navigation happens only inside consume's block. Whether an event is
                    // delivered again is left to the consumable.
                    findNavController().navigateWithAnimations(it)
                }
            }
        }
    }

    private fun observeExternalNavigation() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.externalLinkNavigation.collectLatest { consumable ->
                consumable.consume { url ->
                    BrowserUtil.openURLInBrowser(requireContext(), url)
                }
            }
        }
    }

    private fun observeIsOrderCancellable() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Each consumable carries the answer to whether the order can be cancelled. The answer
            // decides between the cancel-booking screen and an error bottom sheet.
            viewModel.isOrderCancelable.collectLatest { isOrderCancelableConsumable ->
                isOrderCancelableConsumable.consume { isOrderCancelable ->
                    when (isOrderCancelable) {
                        true -> findNavController().navigateWithAnimations(
                            BoundFragmentDirections.actionBoundFragmentToCancelBooking(
                                navArgs.flightKey.orderId
                            )
                        )

                        // The error sheet is shown by the view model and no navigation happens.
                        false -> viewModel.showCancelOrderErrorBottomSheet()
                    }
                }
            }
        }
    }

    private fun openCustomTabBrowser(
        url: String,
        orderId: OrderId,
    ) {
        // Nothing happens if the fragment has no context. `it` is that context, and it is later
        // used to launch the URL.
        context?.let {
            // The builder is first prepared for this order, then read from customTabIntentBuilder
            // below.
            mainViewModel.initCustomTabIntentBuilder(orderId)
            // The outbound event is tracked before the tab is launched, so it is recorded even
            // when the launch fails.
            FirebaseGA4Analytics.trackOutboundEvent(url)

            // take(1) keeps only the first builder the flow emits. flowWithLifecycle sits before
            // take(1), so the builder is taken once while the fragment is at least STARTED. catch sits
            // downstream of both, so a failing build or launchUrl is logged and reported rather
            // than thrown.
            mainViewModel.customTabIntentBuilder
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .take(1)
                .onEach { builder ->
                    builder.build().launchUrl(it, Uri.parse(url))
                }
                .catch {
                    // The exception is logged here and sent to analytics below.
                    Log.e("Failed to launchUrl:$it")
                    FirebaseGA4Analytics.trackException(it)
                }
                .launchIn(lifecycleScope)
        }
    }
}
