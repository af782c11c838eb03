/*
 * Shows a flight's onboard Wi-Fi benefits and lets the passenger reach the Wi-Fi portal. The
 * benefit rows are read once from NordicSkyViewModel when the view is built. Tapping the portal
 * button either logs in at once or asks permission to join the network first. The join result
 * comes back as a ConnectedToNordicSkyEvent on the event bus, which then logs in or switches to an
 * error FeedbackView. A successful login opens the returned URL in a browser.
 */
package com.obdario.widget.nordicsky

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiManager
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.obdario.R
import com.obdario.Util
import com.obdario.WifiHandler
import com.obdario.databinding.NordicSkyViewBinding
import com.obdario.event.ConnectedToNordicSkyEvent
import com.obdario.event.Event
import com.obdario.model.booking.Flight
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.model.profile.Profile
import com.obdario.repository.BookingRepository
import com.obdario.service.NordicSkyService
import com.obdario.widget.FeedbackView
import com.obdario.widget.FinAlertDialog
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.onClick
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Lint is silenced because this view has only a custom constructor, so it can be created from code
 * but not inflated from XML.
 */
@SuppressLint("ViewConstructor")
class NordicSkyView(
    context: Context,
    topBar: TopBar,
    val profile: Profile?,
    val flight: Flight,
    info: PassengerFlightInfo?,
    val bookingRepository: BookingRepository,
) : SubviewSwitcher(context, topBar) {

    /**
     * Inflated with attach set to true, so binding.root is already a child of this view when init
     * passes it to setMainView.
     */
    val binding: NordicSkyViewBinding =
        NordicSkyViewBinding.inflate(LayoutInflater.from(context), this, true)
    private val viewModel: NordicSkyViewModel = NordicSkyViewModel(
        profile, flight, info
    )
    /**
     * Lazy, so it is built on the first visibility change or button click rather than in init.
     */
    private val wifiHandler: WifiHandler by lazy { WifiHandler(bookingRepository) }

    /**
     * Benefits are computed once here; later changes to the profile or seat do not refresh them.
     */
    init {
        setMainView(binding.root)
        id = R.id.nordicSkyView
        setupListeners()
        loadBenefits()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The bus holds this view only while it is attached, paired with the unregister in
        // onDetachedFromWindow, so ConnectedToNordicSkyEvent is delivered only to a view that is
        // in a window.
        Event.getBus().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.getBus().unregister(this)
    }

    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        // Checked again each time the window becomes visible, so coming back from system settings
        // updates the buttons. Wi-Fi counts as unavailable only when airplane mode is on and Wi-Fi
        // is off; airplane mode on with Wi-Fi on gives false and the filled blue portal button.
        if (visibility == View.VISIBLE) setupUi(
            wifiHandler.isAirplaneModeEnabled(context) && !wifiHandler.isWifiEnabled
        )
    }

    private fun loadBenefits() {
        val data = viewModel.benefitData()
        // A null wifiTextId falls back to R.string.empty_string, so the Wi-Fi row shows blank text
        // instead of resolving a null id.
        binding.nordicSkyWifiBenefit.text =
            context.getString(data.wifiTextId ?: R.string.empty_string)
        if (data.discount) binding.nordicSkyBenefitDiscount.visibility = View.VISIBLE
        else binding.nordicSkyBenefitDiscount.visibility = View.GONE
        if (data.flightMap) binding.nordicSkyBenefitFlightMap.visibility = View.VISIBLE
        else binding.nordicSkyBenefitFlightMap.visibility = View.GONE
    }

    /**
     * True shows the settings shortcut and restyles the portal button as outlined white and blue
     * with a blue icon. False hides the shortcut and restores the filled blue button with white
     * text and icon.
     */
    private fun setupUi(wifiUnavailable: Boolean) {
        if (wifiUnavailable) {
            binding.openSettingsButton.visibility = View.VISIBLE
            binding.openPortalButton.background = context.getDrawable(
                R.drawable.button_bg_white_blue_borders
            )
            binding.openPortalButton.setTextColor(
                ContextCompat.getColor(
                    context, R.color.nordicBlue
                )
            )
            binding.openPortalButton.setIcon(R.drawable.ic_external_link)
        } else {
            binding.openSettingsButton.visibility = View.GONE
            binding.openPortalButton.background = context.getDrawable(R.drawable.button_bg_blue)
            binding.openPortalButton.setTextColor(ContextCompat.getColor(context, R.color.white))
            binding.openPortalButton.setIcon(R.drawable.ic_external_link_white)
        }
    }

    private fun setupListeners() {
        binding.openPortalButton.onClick { checkWifiStatus() }
        binding.openSettingsButton.onClick { openWifiSettings() }
    }

    private fun openWifiSettings() {
        val intent = Intent(WifiManager.ACTION_PICK_WIFI_NETWORK)
        context.startActivity(intent)
    }

    private fun checkWifiStatus() {
        // Logs in directly only when Wi-Fi is on and the network is already joined. Every other
        // case goes through the join dialog, which is told whether Wi-Fi was on.
        val isWifiEnabled = wifiHandler.isWifiEnabled
        if (isWifiEnabled && wifiHandler.hasJoinedToNordicSky()) login()
        else showPermissionToJoinDialog(isWifiEnabled)
    }

    private fun showPermissionToJoinDialog(isWiFiAvailable: Boolean) {
        val dlg = FinAlertDialog(
            context,
            context.getString(R.string.nordic_sky_dialog_header),
            context.getString(R.string.nordic_sky_dialog_join),
            context.getString(R.string.nordic_sky_dialog_cancel),
            context.getString(R.string.nordic_sky_dialog_content)
        )
        // The dialog is dismissed before the join starts, so it is gone by the time the loading
        // overlay appears.
        dlg.getPositiveButton().setOnClickListener {
            dlg.dismiss()
            joinNordicSkyAndLogin(isWiFiAvailable)
        }
        dlg.getNegativeButton().setOnClickListener { dlg.dismiss() }
        dlg.show()
    }

    private fun joinNordicSkyAndLogin(isWiFiAvailable: Boolean) {
        // The overlay stays up until openLinkInBrowser hides it. The connection result is reported
        // through ConnectedToNordicSkyEvent, which onEventMainThread handles.
        wifiHandler.connectToNordicSky(isWiFiAvailable)
        binding.nordicSkyLoadingOverlay.show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ConnectedToNordicSkyEvent) {
        // Checks the joined state again instead of relying on the event alone; if the network is
        // not joined, the error view is shown.
        if (wifiHandler.hasJoinedToNordicSky()) {
            login()
        } else showFeedbackView()
    }

    private fun login() {
        // The callback's URL may be null, and openLinkInBrowser handles both outcomes.
        NordicSkyService.loginToNordicSky { url -> openLinkInBrowser(url) }
    }

    private fun openLinkInBrowser(url: String?) {
        binding.nordicSkyLoadingOverlay.hide()
        // The overlay is hidden on both paths. A null or blank URL shows the connection-error
        // FeedbackView instead of opening a browser.
        if (url.isNullOrBlank()) showFeedbackView()
        else Util.safeOpenURLInBrowser(context, Uri.parse(url))
    }

    private fun showFeedbackView() {
        // Replaces the main view with the error subview under a top bar that has no buttons.
        showSubview(
            FeedbackView.nordicSkyConnectionError(context), TopBar.DEFAULT_WITHOUT_BUTTONS
        )
    }
}
