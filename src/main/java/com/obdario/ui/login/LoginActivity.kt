/*
 * Hosts the login landing flow in Compose and switches between the default landing screen and the
 * Join FPlus screen according to the view model's activeScreen state. On first creation it checks
 * the launch intent for an OAuth code and, if one is present, hands it to the view model to
 * continue the login. Navigation home comes from the view model's navigateHome flow, collected
 * while the activity is started. System bar styling follows the dark-background flag in
 * landingScreenData. The companion launch builds the intent that carries these extras and clears
 * the task.
 */
package com.obdario.ui.login

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import androidx.activity.SystemBarStyle
import androidx.activity.compose.setContent
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.core.view.WindowCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.activity.BaseActivity
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.activity.extra
import com.obdario.ui.login.fplus.JoinFPlusScreen
import com.obdario.ui.main.MainActivity
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginActivity : BaseActivity() {

    override val screenNameForAnalytics = AnalyticConstants.GA4.Screen.First

    private val viewModel: LoginActivityViewModel by viewModel()

    /**
     * These keys match the ones the companion launch writes, and removeFromIntent is false, so the
     * values are left in the intent.
     */
    private val extrasAuthState: String? by extra(default = null, key = "auth_state", removeFromIntent = false)
    private val extrasAuthCode: String? by extra(default = null, key = "auth_code", removeFromIntent = false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collection is registered on every creation, including recreation, so navigateHome events
        // are still handled after a configuration change.
        observeNavigation()
        // After recreation savedInstanceState is non-null, so the same auth code is not submitted
        // a second time.
        if (savedInstanceState == null) {
            evaluateOAuthLogin()
        }

        setContent {
            ObdarioThemeV2 {
                val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
                val landingScreenData by viewModel.landingScreenData.collectAsStateWithLifecycle()
                val activeScreen by viewModel.activeScreen.collectAsStateWithLifecycle()

                // Unlike the other flows this one is collected without lifecycle awareness, and it
                // starts as null until the view model emits.
                val debugUserUiModelState by viewModel.debugUserUiModel.collectAsState(null)

                // The State object itself is passed on rather than its value, so LandingScreen
                // reads the flag when it needs it.
                val shouldShowError = viewModel.showError.collectAsStateWithLifecycle()

                if (activeScreen == LoginActivityViewModel.LandingScreen.JoinFPlus) {
                    // The Join Obdario Plus screen lays out inside the system bars, while the
                    // other screens draw edge to edge.
                    WindowCompat.setDecorFitsSystemWindows(window, true)
                } else {
                    this.setTheme()
                }

                when (activeScreen) {
                    LoginActivityViewModel.LandingScreen.Default -> {
                        LandingScreen(
                            data = landingScreenData,
                            isLoading = isLoading,
                            showErrorBottomSheet = shouldShowError,
                            onLoginClick = ::onLoginClick,
                            onCreateAccountClick = ::onCreateAccountClick,
                            onContinueAsGuestClick = ::onContinueAsGuestClick,
                            onErrorBottomSheetCloseClick = viewModel::hideErrorBottomSheet,
                            debugUserUiModel = debugUserUiModelState,
                            onDebugUserSelect = viewModel::onDebugUserSelect,
                        )
                    }

                    LoginActivityViewModel.LandingScreen.JoinFPlus -> {
                        JoinFPlusScreen(
                            onBackClick = ::onJoinFPlusBackClick,
                        )
                    }
                }
            }
        }
    }

    private fun setTheme() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.landingScreenData.collect {
                    // Missing landing data counts as a dark background, so until the data arrives
                    // both bars use the dark style with light icons.
                    val isDarkBackground = it?.isDarkBackground ?: true

                    enableEdgeToEdge(
                        statusBarStyle = if (isDarkBackground) {
                            SystemBarStyle.dark(Color.TRANSPARENT)
                        } else {
                            // The nordicBlue900 color is the dark scrim that SystemBarStyle.light
                            // draws where the system cannot show dark bar icons.
                            SystemBarStyle.light(
                                Color.TRANSPARENT,
                                getColor(R.color.nordicBlue900),
                            )
                        },
                        navigationBarStyle = if (isDarkBackground) {
                            SystemBarStyle.dark(Color.TRANSPARENT)
                        } else {
                            SystemBarStyle.light(
                                Color.TRANSPARENT,
                                getColor(R.color.nordicBlue900),
                            )
                        },
                    )
                }
            }
        }
    }

    internal fun onLoginClick() {
        viewModel.onLoginClick(this)
    }

    internal fun onCreateAccountClick() = viewModel.onCreateAccountClick()

    internal fun onJoinFPlusBackClick() = viewModel.onJoinFPlusBackClick()

    internal fun onContinueAsGuestClick() {
        viewModel.onContinueAsGuestClick()
        // The guest path opens MainActivity with openBookingFlow set to true, while the
        // navigateHome path passes false.
        MainActivity.launch(this, openBookingFlow = true, overrideAnimation = true)
    }

    private fun evaluateOAuthLogin() {
        // This runs only when an auth_code extra exists, and a null auth state is passed through
        // as is. The lambda hands both values to MainActivity.launchLoginFlow when the view model
        // invokes it.
        extrasAuthCode?.let { authCode ->
            viewModel.continueOAuthLogin(extrasAuthState, authCode) {
                MainActivity.launchLoginFlow(this, extrasAuthState, authCode)
            }
        }
    }

    private fun observeNavigation() {
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.navigateHome.collect {
                    MainActivity.launch(this@LoginActivity, openBookingFlow = false, overrideAnimation = true)
                }
            }
        }
    }

    companion object {
        fun launch(
            source: Activity,
            authState: String? = null,
            authCode: String? = null,
            overrideAnimation: Boolean = false,
        ) {
            val intent = Intent(source, LoginActivity::class.java)

            // Extras are only added when non-null, so the activity's delegated properties fall
            // back to their null defaults.
            authState?.let {
                intent.putExtra("auth_state", authState)
            }
            authCode?.let {
                intent.putExtra("auth_code", authCode)
            }
            // CLEAR_TASK together with NEW_TASK empties the current task, so LoginActivity becomes
            // its root and Back does not return to the source.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            source.startActivity(intent)

            // When overrideAnimation is set, the new screen slides in from the right while the
            // source holds still.
            if (overrideAnimation) {
                source.overridePendingTransition(R.anim.fast_from_right, R.anim.hold)
            }
        }
    }
}
