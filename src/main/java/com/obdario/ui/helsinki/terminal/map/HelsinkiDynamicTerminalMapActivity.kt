/*
 * Shows an airport's terminal map as a JavaScript web page inside a WebView behind a loading
 * overlay, and replaces itself with the static TerminalMapActivity for the same airport when the
 * main page fails to load. The airport code arrives as an intent extra built by intentFor, is read
 * in onCreate before any setup, and is reused for the title and the fallback. Closing by back
 * press or the close icon both use the same slide-down exit animation.
 */
package com.obdario.ui.helsinki.terminal.map

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Rect
import android.os.Bundle
import android.view.TouchDelegate
import android.view.View
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.obdario.BaseActivity
import com.obdario.Configuration
import com.obdario.R
import com.obdario.TerminalMapActivity
import com.obdario.Util
import com.obdario.databinding.HelsinkiTerminalMapViewBinding
import com.obdario.service.AirportService
import java.util.Locale

class HelsinkiDynamicTerminalMapActivity : BaseActivity() {
    private var airportCode: String = ""
    lateinit var binding: HelsinkiTerminalMapViewBinding

    companion object {
        fun intentFor(ctx: Context, airportCode: String): Intent {
            return Intent(ctx, HelsinkiDynamicTerminalMapActivity::class.java).also {
                it.putExtra(Util.IntentExtras.AIRPORT_CODE, airportCode)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes the text "null" through toString, and that value is then used
        // for the title lookup and the fallback intent.
        airportCode = intent.getStringExtra(Util.IntentExtras.AIRPORT_CODE).toString()
        binding = HelsinkiTerminalMapViewBinding.inflate(layoutInflater)

        setContentView(binding.root)

        // The overlay stays up until the page finishes or an error hides it.
        binding.terminalLoadingOverlay.show()

        setupTitleSwitcher()
        setupCloseButton()
        setupWebView()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_down)
    }

    private fun setupTitleSwitcher() {
        binding.terminalMapTitle.setFactory {
            layoutInflater.inflate(R.layout.terminal_map_title, null)
        }

        // If airportFor returns null, string concatenation puts the text null into the title.
        val airport = AirportService.getInstance(this).airportFor(airportCode)?.name
        val title =
            airport + " " + resources.getString(R.string.terminalMaps_overview)
        binding.terminalMapTitle.setCurrentText(title.uppercase(Locale.getDefault()))
    }

    private fun setupCloseButton() {
        binding.terminalMapCloseIcon.setOnClickListener {
            finish()
            overridePendingTransition(0, R.anim.slide_down)
        }

        // Posting waits until the icon is laid out, so getHitRect reads its real bounds instead of
        // an empty rectangle.
        binding.terminalMapCloseIcon.post {
            val margin = resources.getDimensionPixelSize(R.dimen.terminal_map_close_button_hit_margin)
            // The delegate is set on the parent because the parent routes touches inside the
            // enlarged rectangle to the icon; this replaces any delegate the parent already had.
            binding.terminalMapCloseIcon.getExpandedTouchDelegate(margin).also { touchDelegate ->
                (binding.terminalMapCloseIcon.parent as View).touchDelegate = touchDelegate
            }

        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        with(binding.terminalMapWebView) {
            isHorizontalScrollBarEnabled = true
            isVerticalScrollBarEnabled = true
            // JavaScript, DOM storage and database access are turned on for the remote map page.
            settings.apply {
                javaScriptEnabled = true
                domStorageEnabled = true
                databaseEnabled = true
            }
            webViewClient = object : WebViewClient() {
                override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                    // do nothing on start
                }

                override fun onPageFinished(view: WebView?, url: String?) {
                    binding.terminalLoadingOverlay.hide()
                }

                @SuppressLint("NewApi")
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    error: WebResourceError?
                ) {
                    // Failures of images, scripts and other subresources are ignored; only a
                    // failed main page falls back to the static map.
                    if (request?.isForMainFrame != true) return
                    binding.terminalLoadingOverlay.hide()
                    rollBackToStaticMapWhenErrorOccurs()
                }

                // This older callback covers platforms that do not deliver the request-based
                // overload above.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    binding.terminalLoadingOverlay.hide()
                    rollBackToStaticMapWhenErrorOccurs()
                }
            }

            loadUrl(Configuration.helsinkiTerminalMapUrl())
        }
    }

    /**
     * finish removes the failed web view from the back stack, so back from the static map does not
     * return to it.
     */
    private fun rollBackToStaticMapWhenErrorOccurs() {
        val rollbackIntent = TerminalMapActivity.intentFor(this, airportCode)
        startActivity(rollbackIntent)
        finish()
    }

    /**
     * Grows the hit rectangle on all four sides: margin 10 turns bounds (100,200)-(148,248) into
     * (90,190)-(158,258), still in parent coordinates.
     */
    private fun View.getExpandedTouchDelegate(margin: Int): TouchDelegate {
        val rect = Rect()
        getHitRect(rect)
        rect.top -= margin
        rect.right += margin
        rect.bottom += margin
        rect.left -= margin
        return TouchDelegate(rect, this)
    }
}
