/*
 * Runs a Compose screen that helps the user get onto the NordicSky WiFi network, using navigation
 * arguments to build the view model factory. Actions from the layout go either to the system WiFi
 * panel on Android 10 and newer, or to view model calls on older versions, which first pass a fine
 * location permission check. While the view is at least STARTED, the fragment collects the view
 * model's reachability event. A reachable endpoint loads the login link, and an unreachable one
 * opens a dialog offering to join. The factory must be built in onCreate, before onCreateView
 * first touches the view model.
 */
package com.obdario.ui.journey.nordicsky

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.databinding.FragmentNordicSkyBinding
import com.obdario.ktx.ui.context.openAppSettings
import com.obdario.ktx.ui.display.dpToPx
import com.obdario.ui.common.extensions.showTopBarWithTheme
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.dialog.FinAlertDialog
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.journey.nordicsky.layout.NordicSkyFragmentLayout
import com.obdario.ui.main.ToolbarsHolder
import com.obdario.util.BrowserUtil
import com.obdario.util.permissions.PermissionsHelper
import com.obdario.util.permissions.PermissionsType
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NordicSkyFragment : BaseFragment<FragmentNordicSkyBinding>() {

    override val inflateViewBinding: (
        LayoutInflater,
        ViewGroup?,
        Boolean
    ) -> FragmentNordicSkyBinding = FragmentNordicSkyBinding::inflate

    /**
     * Assigned in onCreate. The viewModels lambda reads it only when viewModel is first accessed,
     * so an earlier access would throw UninitializedPropertyAccessException.
     */
    private lateinit var viewModelFactory: NordicSkyViewModelFactory

    private val viewModel: NordicSkyViewModel by viewModels { viewModelFactory }

    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED. A grant reruns the reachability check. A denial is recorded so
     * that checkPermissionsForWiFi can later send the user to app settings instead of asking
     * again.
     */
    private val fineLocationPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            if (isGranted) {
                connectToWifiOrLogIn()
            } else {
                PermissionsHelper.setAlreadyDeniedPermission(
                    android.Manifest.permission.ACCESS_FINE_LOCATION,
                    true
                )
            }
        }

    /**
     * The panel result is ignored. This launcher exists only to show the panel.
     */
    private val wiFiPanelResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Wifi panel dismissed -> nothing to do
        }

    private val navArgs: NordicSkyFragmentArgs by navArgs()

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen.NordicSkyConnection
        get() = AnalyticConstants.GA4.Screen.NordicSkyConnection

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        createViewModelFactory()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = FragmentNordicSkyBinding.inflate(inflater, container, false).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed when the view
        // is destroyed even though the fragment itself may live on in the back stack.
        composeContainer.setViewCompositionStrategy(
            ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
        )
        composeContainer.setContent {
            with(viewModel) {
                // The layout receives the view model plus callbacks. Scrolling maps shouldElevate
                // to a top bar elevation of 4 dp when true and 0 dp when false.
                NordicSkyFragmentLayout(
                    viewModel = this,
                    doOnEnableWiFiButtonClick = ::enableWiFi,
                    doOnConnectButtonClick = ::connectToWifiOrLogInWithPermissionsCheck,
                    doOnOpenBrowserClick = ::openBrowser,
                    doOnHideErrorBottomSheet = viewModel::hideErrorBottomSheet,
                    doOnWiFiSettingsClickOnErrorBottomSheet = ::openWiFiSettings,
                    doOnCloseClickOnErrorBottomSheet = viewModel::hideErrorBottomSheet,
                    doOnScroll = { shouldElevate ->
                        setTopBarElevation(if (shouldElevate) 4 else 0)
                    }
                )
            }
        }
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        showTopBarWithTheme(TopBar.DEFAULT_WITH_BACK_BUTTON)

        // Called here rather than in onCreate because viewLifecycleOwner exists only once the view
        // has been created.
        observeCanReachNordicSkyEndpoint()
    }

    override fun onDestroyView() {
        // The top bar belongs to the activity and outlives this view. Resetting it stops the next
        // screen from inheriting a 4 dp shadow.
        setTopBarElevation(0)
        super.onDestroyView()
    }

    private fun createViewModelFactory() {
        // navArgs reads the fragment's arguments bundle, which is already set when onCreate runs.
        val isFlightEnroute = navArgs.isFlightEnroute
        val isWiFiPurchased = navArgs.isWiFiPurchased
        val seat = navArgs.seat
        val lastName = navArgs.lastName

        viewModelFactory = NordicSkyViewModelFactory(
            isFlightEnroute,
            isWiFiPurchased,
            seat,
            lastName
        )
    }

    /**
     * On Android 10 and newer shows the system WiFi panel,
     * on older versions the view model enables WiFi.
     */
    @Suppress("DEPRECATION")
    internal fun enableWiFi() {
        // Settings.Panel exists only from API 29 (Q). Older versions ask the view model to switch
        // WiFi on directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showWiFiPanelApi29()
        } else {
            viewModel.enableWifiApiPre29()
        }
    }

    /**
     * Checks whether the NordicSky endpoint can be reached
     *
     * You need "android.permission.ACCESS_FINE_LOCATION" permission for this
     */
    internal fun connectToWifiOrLogInWithPermissionsCheck() {
        // Runs the reachability check right away if fine location is granted. Otherwise it follows
        // the rationale, settings or request path in checkPermissionsForWiFi.
        checkPermissionsForWiFi(doOnGranted = ::connectToWifiOrLogIn)
    }

    internal fun connectToWifiOrLogIn() {
        viewModel.checkIfCanReachNordicSkyEndpoint()
    }

    private fun observeCanReachNordicSkyEndpoint() {
        viewModel.canReachNordicSkyEndpoint
            .onEach { booleanEvent ->
                booleanEvent?.consume()?.let(::handleNordicSkyEndpointResult)
            }
            .flowWithLifecycle(viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun handleNordicSkyEndpointResult(canReachNordicSkyEndpoint: Boolean) {
        // For example, true loads the login link and false shows the join dialog.
        if (canReachNordicSkyEndpoint) {
            viewModel.loadNordicSkyWiFiLoginLink()
        } else {
            showPermissionToJoinNordicSkyDialog()
        }
    }

    private fun showPermissionToJoinNordicSkyDialog() {
        val dialog = FinAlertDialog(
            context = requireContext(),
            title = getString(com.obdario.R.string.nordic_sky_dialog_header),
            positiveButtonTitle = getString(com.obdario.R.string.nordic_sky_dialog_join),
            negativeButtonTitle = getString(com.obdario.R.string.nordic_sky_dialog_cancel),
            messageText = getString(com.obdario.R.string.nordic_sky_dialog_content)
        )

        dialog.positiveButton.setDebounceClickListener {
            // The dialog is dismissed before connecting so that the WiFi panel or permission
            // prompt is not shown under it.
            dialog.dismiss()
            connectToNordicSky()
        }
        dialog.negativeButton.setDebounceClickListener {
            dialog.dismiss()
        }
        dialog.show()
    }

    private fun connectToNordicSky() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            showWiFiPanelApi29()
        } else {
            // Below API 29 the view model connects itself, and that path requires fine location
            // first.
            checkPermissionsForWiFi(viewModel::connectToNordicSkyOnPre29)
        }
    }

    internal fun openBrowser() {
        // The link is null until loaded, and a click does nothing in that case.
        viewModel.nordicSkyWiFiLoginLink?.let { url ->
            BrowserUtil.openURLInBrowser(
                context = requireContext(),
                uri = url
            )
        }
    }

    private fun setTopBarElevation(elevationDp: Int) {
        (requireActivity() as ToolbarsHolder).topBar.elevation = dpToPx(elevationDp)
    }

    // region Permissions
    private fun checkPermissionsForWiFi(doOnGranted: () -> Unit) {
        // Branch order matters. Granted runs the action. If Android still wants a rationale, one
        // is shown and then the permission is requested. If a denial was recorded by the launcher,
        // the rationale leads to app settings instead, since the system dialog may no longer
        // appear. Any other case is a first request.
        when {
            PermissionsHelper.isFineLocationPermissionGranted(requireContext())
            -> doOnGranted()

            PermissionsHelper.shouldShowFineLocationRationale(requireActivity())
            -> {
                PermissionsHelper.showRationaleForWiFiFineLocation(requireContext()) {
                    fineLocationPermissionLauncher.launch(PermissionsType.FINE_LOCATION.androidPermission)
                }
            }

            PermissionsHelper.hasAlreadyDeniedFineLocationPermission()
            -> {
                PermissionsHelper.showRationaleForWiFiFineLocation(requireContext()) {
                    openAppSettings(context = requireContext())
                }
            }

            else
            -> fineLocationPermissionLauncher.launch(PermissionsType.FINE_LOCATION.androidPermission)
        }
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    private fun showWiFiPanelApi29() {
        // Opens the floating WiFi panel over the app instead of leaving for the full settings
        // screen.
        val panelIntent = Intent(Settings.Panel.ACTION_WIFI)
        wiFiPanelResultLauncher.launch(panelIntent)
    }
    // endregion

    internal fun openWiFiSettings() {
        // Opens the full WiFi settings screen. It is reached from the error bottom sheet.
        startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
    }
}
