/*
 * Shows the Helsinki terminal map as a web page, and switches to the static terminal map screen if
 * loading fails. launch starts the screen with the airport code as an extra. onCreate shows a
 * loading overlay, sets the title from the view model, wires the close icon and loads the
 * configured URL into the WebView. The WebView client's callbacks hide the overlay, and its error
 * callback also hands over to TerminalMapActivity. The client is kept in a field so onDestroy can
 * pass the teardown on to it.
 */
package com.obdario.ui.journey.terminalmap.helsinki

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.TouchDelegate
import android.view.View
import androidx.activity.viewModels
import com.obdario.Configuration
import com.obdario.R
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.obdario.base.ui.activity.BaseVBActivity
import com.obdario.databinding.ActivityHelsinkiTerminalMapBinding
import com.obdario.databinding.ViewTerminalMapTitleBinding
import com.obdario.domain.deeplinks.WhitelistUriService
import com.obdario.service.RemoteConfService
import com.obdario.ui.common.extensions.extraNonNull
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.journey.terminalmap.all.TerminalMapActivity

class HelsinkiTerminalMapActivity : BaseVBActivity<ActivityHelsinkiTerminalMapBinding>() {

    override val inflateViewBinding: (LayoutInflater) -> ActivityHelsinkiTerminalMapBinding = ActivityHelsinkiTerminalMapBinding::inflate

    override val screenNameForAnalytics: AnalyticConstants.GA4.Screen
        get() = AnalyticConstants.GA4.Screen.HelDynamicMap

    /**
     * Assigned in initViewModelFactory, and the viewModel delegate reads it on first access, so
     * touching viewModel before that call throws.
     */
    private lateinit var viewModelFactory: HelsinkiTerminalMapViewModelFactory

    private val viewModel by viewModels<HelsinkiTerminalMapViewModel> { viewModelFactory }

    /**
     * The key must match the one written in launch.
     */
    private val airportCode by extraNonNull<String>("com.obdario.AIRPORT_CODE")

    private var webViewClient: DynamicTerminalMapWebViewClient? = null

    companion object {
        fun launch(source: Activity, airportCode: String, overrideAnimation: Boolean) {
            val intent = Intent(source, HelsinkiTerminalMapActivity::class.java)
            intent.putExtra("com.obdario.AIRPORT_CODE", airportCode)
            source.startActivity(intent)

            if (overrideAnimation) {
                source.overridePendingTransition(R.anim.slide_up, R.anim.hold)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Order matters: the factory must exist before initTitle reads viewModel, and the overlay
        // is shown before loading starts so the page callbacks have something to hide.
        enableBackPressCallback()
        initViewModelFactory()
        binding.terminalLoadingOverlay.show()
        initTitle()
        initCloseButton()
        initWebView()
    }

    override fun onDestroy() {
        webViewClient?.onDestroy()
        super.onDestroy()
    }

    override fun onBackPressedCallback() {
        super.onBackPressedCallback()
        finish()
        overridePendingTransition(0, R.anim.slide_down)
    }

    private fun initViewModelFactory() {
        viewModelFactory = HelsinkiTerminalMapViewModelFactory(application)
    }

    private fun initTitle() {
        binding.terminalMapTitle.setFactory {
            ViewTerminalMapTitleBinding.inflate(layoutInflater).root
        }
        binding.terminalMapTitle.setCurrentText(viewModel.getTitle(this, airportCode))
    }

    private fun initCloseButton() {
        binding.terminalMapCloseIcon.setDebounceClickListener {
            finish()
            overridePendingTransition(0, R.anim.slide_down)
        }

        // Enlarge the close icon's hit area once it has been laid out
        binding.terminalMapCloseIcon.post {
            // For example, a hit rect spanning 100..148 on each axis with a margin of 16 becomes
            // 84..164, so taps up to 16 px outside the icon still reach it.
            val margin = resources.getDimensionPixelSize(R.dimen.terminal_map_close_button_hit_margin)
            val view = binding.terminalMapCloseIcon
            val touchDelegate = getExpandedTouchDelegate(view, margin)
            // getHitRect gives coordinates in the parent's space, so the delegate is installed on
            // that parent.
            val parent = binding.terminalMapCloseIcon.parent as View
            parent.touchDelegate = touchDelegate
        }
    }

    private fun getExpandedTouchDelegate(view: View, margin: Int): TouchDelegate {
        val rect = Rect()
        view.getHitRect(rect)
        rect.top -= margin
        rect.right += margin
        rect.bottom += margin
        rect.left -= margin
        return TouchDelegate(rect, view)
    }

    private fun initWebView() {
        binding.terminalMapWebView.let {
            it.isHorizontalScrollBarEnabled = true
            it.isVerticalScrollBarEnabled = true
            it.settings.javaScriptEnabled = true
            it.settings.allowFileAccess = false
            it.settings.domStorageEnabled = true
            it.settings.databaseEnabled = true

            it.webViewClient = getWebViewClient()
        }

        binding.terminalMapWebView.loadUrl(Configuration.helsinkiTerminalMapUrl())
    }

    /**
     * Returns the cached client if there is one, otherwise builds one and caches it, so repeated
     * calls share one instance and onDestroy reaches the same client.
     */
    private fun getWebViewClient() = webViewClient ?: DynamicTerminalMapWebViewClient(
        whitelistUriService = WhitelistUriService(RemoteConfService, FirebaseGA4Analytics),
        doOnErrorReceived = {
            binding.terminalLoadingOverlay.hide()
            rollBackToStaticMapWhenErrorOccurs()
        },
        doOnPageFinished = {
            binding.terminalLoadingOverlay.hide()
        }
    ).also {
        webViewClient = it
    }

    /**
     * Opens the static map for the same airport and finishes this screen, so Back does not return
     * to the failed web view.
     */
    private fun rollBackToStaticMapWhenErrorOccurs() {
        TerminalMapActivity.launch(this, airportCode)
        finish()
    }
}
