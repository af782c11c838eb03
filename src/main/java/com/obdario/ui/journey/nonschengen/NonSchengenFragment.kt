/*
 * Hosts a web-based non-Schengen check-in inside a Compose screen and passes its outcome to the
 * activity-wide view model. The screen's view model supplies a configuration that is either
 * applied to a NonSchengenWebView or, on failure, logged before the screen closes. The web view
 * reports page state, JavaScript confirm prompts and a check-in result, and the fragment observes
 * all three. Camera-permission and file-picker requests from the web view go through
 * activity-result launchers, whose callbacks complete CompletableDeferred fields that suspended
 * calls await. The web view and destination listener are created in onCreate and released in
 * onDestroy.
 */
package com.obdario.ui.journey.nonschengen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.UiViewState
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.domain.journey.checkin.CheckInService
import com.obdario.ui.common.extensions.hideNavigationBar
import com.obdario.ui.common.extensions.hideTopBar
import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResult
import com.obdario.ui.main.MainViewModel
import com.obdario.util.DefaultDispatcherProvider
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class NonSchengenFragment : Fragment() {

    /**
     * Must be assigned before viewModel is first read; onCreate assigns it, and viewModel is first
     * used in onViewCreated.
     */
    private lateinit var viewModelFactory: NonSchengenViewModelFactory

    private val viewModel: NonSchengenViewModel by viewModels { viewModelFactory }
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * One instance per fragment, handed to every AndroidView factory call and destroyed only in
     * onDestroy.
     */
    private lateinit var webView: NonSchengenWebView

    private val navArgs by navArgs<NonSchengenFragmentArgs>()
    /**
     * Set when a result arrives or a cancel is logged, so each screen visit logs at most one of
     * them.
     */
    private var hasReceivedCheckInResult: Boolean = false
    private lateinit var listener: NavController.OnDestinationChangedListener

    /**
     * Launchers are registered as property initializers because registerForActivityResult must run
     * before the fragment is started.
     */
    private val fileChooserLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) {
        if (it.resultCode == Activity.RESULT_OK) {
            // A cancelled or empty pick completes with null, which resumes the awaiting
            // openFileChooser call.
            fileChooserResult.complete(it.data?.data)
        } else {
            fileChooserResult.complete(null)
        }
    }

    private val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) {
        cameraPermissionResult.complete(it)
    }

    /**
     * A completed deferred cannot be completed again, so each request first swaps in a fresh
     * instance, and the launcher callbacks complete whichever instance is current.
     */
    var cameraPermissionResult: CompletableDeferred<Boolean> = CompletableDeferred()
    var fileChooserResult: CompletableDeferred<Uri?> = CompletableDeferred()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createViewModelFactory()
        webView = NonSchengenWebView(
            context = requireContext(),
            requestCameraPermission = ::requestCameraPermission,
            openFileChooser = ::openFileChooser,
        )

        // Leaving the screen once the page has loaded but before a result arrived counts as a cancelled check-in
        listener = NavController.OnDestinationChangedListener { _, _, _ ->
            if (!hasReceivedCheckInResult && webView.url != null) {
                FirebaseGA4Analytics.trackEvent("checkin_cancelled")
                // Marking it here stops later destination changes from logging the cancel again.
                hasReceivedCheckInResult = true
            }
        }
        // The listener fires on any destination change in the graph, including one delivered at
        // registration, but webView.url is still null then, so nothing is logged.
        findNavController().addOnDestinationChangedListener(listener)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val webViewState by webView.webViewState.collectAsStateWithLifecycle()
                // Mapping: LOADING shows the spinner over the content, ERROR hides the web view,
                // and any other state shows the web view without a spinner.
                val isLoading = webViewState == WebViewPageState.LOADING
                val showContent = webViewState != WebViewPageState.ERROR

                ObdarioThemeV2 {
                    Box(contentAlignment = Alignment.TopStart) {
                        NonSchengenScreen(
                            showLoading = isLoading,
                            showWebView = showContent,
                            onExitClick = ::onExitClick,
                            webViewFactory = {
                            AndroidView(
                                factory = {
                                    webView.apply {
                                        // Fill the slot Compose gives the view; clipToOutline
                                        // keeps the web view's drawing inside its outline.
                                        layoutParams = ViewGroup.LayoutParams(
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                            ViewGroup.LayoutParams.MATCH_PARENT,
                                        )
                                        clipToOutline = true
                                    }
                                }
                            )
                        })

                        // Starts idle until the web view emits its first prompt model.
                        val jsConfirmBottomSheetUiModel by webView.jsConfirmBottomSheetUiModel.collectAsStateWithLifecycle(
                            UiViewState.idle()
                        )
                        // Passed as a State object rather than a value, so the sheet reads
                        // visibility itself.
                        val isJsConfirmBottomSheetVisible = webView.isJsConfirmBottomSheetVisible.collectAsStateWithLifecycle(false)

                        JsConfirmBottomSheet(
                            uiModel = jsConfirmBottomSheetUiModel,
                            onDismissRequest = ::doJsConfirmBottomSheetCancelAction,
                            onOkClick = ::doJsConfirmBottomSheetOkAction,
                            onCancelClick = ::doJsConfirmBottomSheetCancelAction,
                            showBottomSheet = isJsConfirmBottomSheetVisible
                        )
                    }

                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are tied to viewLifecycleOwner, so they can only start once the view
        // exists.
        observeWebViewConfiguration()
        observeCheckInResult()
    }

    override fun onResume() {
        super.onResume()
        hideBars()
        // Logged on every resume, not only on the first display.
        FirebaseGA4Analytics.trackScreen(AnalyticConstants.GA4.Screen.NonSchengenCheckIn, NonSchengenFragment::class.simpleName)
    }

    override fun onDestroy() {
        // Released here rather than in onDestroyView because the web view lives as long as the
        // fragment, not its view.
        webView.destroyWebView()
        // Unregistering stops the listener from firing after this fragment is gone.
        findNavController().removeOnDestinationChangedListener(listener)

        super.onDestroy()
    }

    /**
     * Reads nav args in onCreate, passing the order flight key and check-in operation to the view
     * model.
     */
    private fun createViewModelFactory() {
        viewModelFactory = NonSchengenViewModelFactory(
            navArgOrderFlightKey = navArgs.orderFlightKey,
            navArgCheckInOperation = navArgs.checkInOperation,
            checkInService = CheckInService.getInstance(),
            dispatcherProvider = DefaultDispatcherProvider,
        )
    }

    /**
     * A null configuration is skipped. Left logs a load failure and leaves the screen; Right
     * configures the web view with the host activity. Collection pauses while the view lifecycle
     * is below STARTED.
     */
    private fun observeWebViewConfiguration() {
        viewModel.webViewConfiguration
            .onEach { webViewConfiguration ->
                webViewConfiguration?.fold(
                    ifLeft = {
                        FirebaseGA4Analytics.trackEventWithParam(
                            eventName = "checkin_fail",
                            key = "event_label",
                            value = "WEB_VIEW_UNABLE_TO_LOAD_CONFIGURATION",
                        )
                        navigateBack()
                    },
                    ifRight = { data ->
                        webView.configureWebView(data, requireActivity())
                    },
                )
            }
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    /**
     * The consume block unpacks each emitted result and forwards its fields to setCheckInResult.
     */
    private fun observeCheckInResult() {
        webView.checkInResult
            .onEach { checkInResult ->
                checkInResult.consume {
                    with(it) {
                        setCheckInResult(isSuccess, flightIds, passengerIds, errorReason)
                    }
                }
            }
            .flowWithLifecycle(lifecycle = viewLifecycleOwner.lifecycle)
            .launchIn(viewLifecycleOwner.lifecycleScope)
    }

    private fun onExitClick() {
        navigateBack()
    }

    private fun setCheckInResult(
        isSuccess: Boolean,
        flightIds: List<String>,
        passengerIds: List<String>,
        errorReason: NonSchengenCheckInResultErrorReason?
    ) {
        // The activity-scoped MainViewModel receives the result, so it is still available after
        // this fragment is popped. The order flight key comes from nav args, not from the page.
        mainViewModel.showNonSchengenCheckInResult(
            NonSchengenCheckInResult(
                isSuccess = isSuccess,
                flightIds = flightIds,
                passengerIds = passengerIds,
                orderFlightKey = navArgs.orderFlightKey,
                errorReason = errorReason,
            ),
        )

        // Must be set before navigateBack, because popping triggers the destination listener,
        // which would otherwise log a cancel.
        hasReceivedCheckInResult = true

        navigateBack()
    }

    /**
     * The uuid tells the web view which pending confirm prompt the choice answers.
     */
    private fun doJsConfirmBottomSheetOkAction(uuid: String) {
        webView.onConfirmPopUpConfirmClick(uuid)
    }

    /**
     * Dismissing the sheet is treated the same as pressing cancel.
     */
    private fun doJsConfirmBottomSheetCancelAction(uuid: String) {
        webView.onConfirmPopUpCancelClick(uuid)
    }

    /**
     * Callback adapter for the web view. The coroutine runs in the fragment's lifecycleScope, so
     * if the fragment is destroyed first, the coroutine is cancelled and result is never called.
     */
    private fun requestCameraPermission(result: (Boolean) -> Unit) {
        lifecycleScope.launch {
            val permissionResult = requestCameraPermission()
            result(permissionResult)
        }
    }

    private fun openFileChooser(title: CharSequence, result: (Uri?) -> Unit) {
        lifecycleScope.launch {
            val fileResult = openFileChooser(title)
            result(fileResult)
        }
    }

    /**
     * Runs on Main because the launcher and requireActivity must be used there. An already granted
     * permission returns true without prompting.
     */
    suspend fun requestCameraPermission(): Boolean {
        return withContext(Dispatchers.Main) {
            when (
                ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.CAMERA
                )
            ) {
                PackageManager.PERMISSION_GRANTED -> true
                else -> {
                    // Fresh deferred before launching, so an earlier request's completion cannot
                    // satisfy this one.
                    cameraPermissionResult = CompletableDeferred()
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                    cameraPermissionResult.await()
                }
            }
        }
    }

    /**
     * Suspends until the picker returns. The result is the picked content Uri, or null if the user
     * cancels.
     */
    suspend fun openFileChooser(title: CharSequence?): Uri? {
        return withContext(Dispatchers.Main) {
            fileChooserResult = CompletableDeferred()
            val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
                // A wildcard type with EXTRA_MIME_TYPES narrows the picker to PDF, JPEG and PNG
                // files.
                type = "*/*"
                putExtra(
                    Intent.EXTRA_MIME_TYPES,
                    arrayOf("application/pdf", "image/jpeg", "image/jpg", "image/png")
                )
                // CATEGORY_OPENABLE limits results to Uris that can be opened as streams.
                addCategory(Intent.CATEGORY_OPENABLE)
            }
            // A null title is allowed here and gives the system chooser no custom title.
            val chooser = Intent.createChooser(intent, title)
            fileChooserLauncher.launch(chooser)
            fileChooserResult.await()
        }
    }

    private fun navigateBack() {
        // Pops this fragment, which also triggers the destination listener above.
        findNavController().popBackStack()
    }

    /**
     * Called from onResume so the bars are hidden again whenever the screen returns to the
     * foreground.
     */
    private fun hideBars() {
        hideTopBar()
        hideNavigationBar()
    }
}
