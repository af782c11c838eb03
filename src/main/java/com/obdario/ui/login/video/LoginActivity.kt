/*
 * Shows a looping video behind three entry buttons and hands the user off to MainActivity.
 * onCreate builds the view model factory before the lazily created view model is first read, sets
 * up the video and buttons, then opens the login flow at once if the intent carried a recLoc
 * extra. onPause saves the playback position and onResume seeks back to it. The companion launch
 * method writes the extra keys that the private extra delegates read back.
 */
package com.obdario.ui.login.video

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.base.ui.activity.BaseVBActivity
import com.obdario.databinding.ActivityLoginNewBinding
import com.obdario.domain.login.LoginState
import com.obdario.domain.login.LoginStateHandler
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.main.MainActivity
import kotlin.properties.ReadOnlyProperty

class LoginActivity : BaseVBActivity<ActivityLoginNewBinding>() {

    // region Properties
    // ------------------------------------------------

    override val inflateViewBinding: (LayoutInflater) -> ActivityLoginNewBinding =
        ActivityLoginNewBinding::inflate


    /**
     * The view model is created on first access using viewModelFactory, so createViewModelFactory
     * must run before initVideoView reads viewModel, or the lateinit factory throws.
     */
    private val viewModel: LoginActivityViewModel by viewModels { viewModelFactory }
    /**
     * Playback position in milliseconds, saved in onPause and restored in onResume.
     */
    private var videoPosition = 0
    private lateinit var viewModelFactory: LoginActivityViewModelFactory


    override fun onResume() {
        super.onResume()
        binding.vVideo.apply {
            seekTo(videoPosition)
            start()
        }
    }

    override fun onPause() {
        super.onPause()

        binding.vVideo.run {
            // This is captured before pausing so that the next onResume can seek back to this
            // point.
            videoPosition = currentPosition
            if (isPlaying) pause()
        }
    }
    /**
     * This is null when the intent has no such extra; a non-null value makes onCreate open the
     * login flow with external check-in.
     */
    private val extrasRecLoc: String? by extra("com.obdario.recloc")
    /**
     * This falls back to an empty string, so it is never null when passed on.
     */
    private val extrasLastName: String by extra("com.obdario.lastName", "")
    // endregion

    // region Lifecycle
    // ------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        createViewModelFactory()
        initVideoView()
        initLoginButton()
        initAddJourneyButton()
        initBookButton()
        navigateWithExtras()

        reportFullyDrawn()
    }
    // endregion

    // region Companion
    // ------------------------------------------------

    companion object {
        fun launch(
            source: Activity,
            recLoc: String? = null,
            lastName: String? = null,
            overrideAnimation: Boolean = false
        ) {
            val intent = Intent(source, LoginActivity::class.java).apply {
                // Extras are added only when given, so a null recLoc leaves the new screen's
                // extrasRecLoc null and no automatic login flow starts.
                recLoc?.let { putExtra("com.obdario.recloc", recLoc) }
                lastName?.let { putExtra("com.obdario.lastName", lastName) }
            }

            source.startActivity(intent)

            // The default transition is replaced only on request, and this call must follow
            // startActivity to apply to it.
            if (overrideAnimation) {
                source.overridePendingTransition(
                    R.anim.fast_from_right,
                    R.anim.hold
                )
            }
        }
    }
    // endregion

    // region Helpers
    // ------------------------------------------------

    private fun createViewModelFactory() {
        viewModelFactory = LoginActivityViewModelFactory(this.application)
    }

    private fun initVideoView() {
        binding.vVideo.apply {
            setOnPreparedListener { player ->
                player.isLooping = true
            }
            // The URI comes from the view model, and looping is switched on once the player is
            // prepared.
            setVideoURI(viewModel.getVideoUri())

            //  position for starting the video from beginning when coming from onResume
            videoPosition = 0
        }
    }

    private fun initLoginButton() {
        binding.btnLogin.setDebounceClickListener {
            navigateToLoginFlow(showExternalCheckIn = false, extrasRecLoc, extrasLastName)
        }
    }

    private fun initAddJourneyButton() {
        binding.btnAddJourney.setDebounceClickListener {
            // The shared login state is set before MainActivity is launched, and finish() removes
            // this screen so Back does not return to it.
            LoginStateHandler.loginState = LoginState.GUEST
            MainActivity.launch(this, addJourney = true)
            finish()
        }
    }

    private fun initBookButton() {
        binding.btnBookFLights.setDebounceClickListener {
            LoginStateHandler.loginState = LoginState.GUEST_BOOK_FLIGHT
            MainActivity.launch(this, bookFlight = true)
            finish()
        }
    }

    private fun navigateWithExtras() {
        if (extrasRecLoc != null) {
            // Unlike the login button, this path shows external check-in, and it runs only when a
            // recLoc was supplied.
            navigateToLoginFlow(showExternalCheckIn = true, extrasRecLoc, extrasLastName)
        }
    }

    private fun navigateToLoginFlow(showExternalCheckIn: Boolean, recLoc: String?, lastName: String?) {
        MainActivity.launchLoginFlow(
            source = this,
            showExternalCheckIn = showExternalCheckIn,
            recLoc = recLoc,
            lastName = lastName,
            true,
        )
    }
    // endregion

    // region Overrides
    // ------------------------------------------------

    override fun getScreenNameForAnalytics(): AnalyticConstants.GA4.Screen.First {
        return AnalyticConstants.GA4.Screen.First
    }
    // endregion
}

/**
 * Reads an intent extra of type [T], falling back to [default] when it is missing or of another type.
 */
@Suppress("DEPRECATION")
private inline fun <reified T> extra(
    key: String,
    default: T? = null,
    removeFromIntent: Boolean = false
): ReadOnlyProperty<Activity, T> = ReadOnlyProperty { thisRef, _ ->
    val intent = thisRef.intent
    // as? yields null both when the key is absent and when the stored value is not a T.
    val value = intent?.extras?.get(key) as? T
    // The extra is removed only when a value was found and removal was requested.
    if (value != null && removeFromIntent) {
        intent?.removeExtra(key)
    }
    (value ?: default) as T
}
