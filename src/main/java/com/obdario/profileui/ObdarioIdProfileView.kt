/*
 * Account profile screen shown inside a SubviewSwitcher. The constructor sets the inflated layout
 * as the main view, records a GA screen, shows the profile name and wires two buttons. Logout is
 * only requested, by posting StartLogoutEvent on the shared event bus. The other button opens an
 * account page URL for the current app language in a browser. While attached to a window, the view
 * is subscribed to the bus and answers OpenSettingsEvent by starting SettingsActivity.
 */
package com.obdario.profileui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import com.obdario.Configuration
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.Util
import com.obdario.databinding.ObdarioIdProfileViewBinding
import com.obdario.event.Event
import com.obdario.event.OpenSettingsEvent
import com.obdario.event.StartLogoutEvent
import com.obdario.model.profile.Profile
import com.obdario.service.LanguageService
import com.obdario.settings.SettingsActivity
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class ObdarioIdProfileView : SubviewSwitcher {

    /**
     * Initialized before the constructor body runs, so binding.root is ready when setMainView uses
     * it.
     */
    private var binding = ObdarioIdProfileViewBinding.inflate(LayoutInflater
            .from(context), this, true)

    val profile: Profile
    val topBar: TopBar

    constructor(context: Context, topBar: TopBar, profile: Profile) : super(context, topBar) {
        this.profile = profile
        this.topBar = topBar

        this.setMainView(binding.root)
        GA.screen("Obdario Account profile screen")
        updateUi()
        updateListeners()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Subscription is tied to attach and detach, so a detached view stops receiving events;
        // each register here is paired with the unregister below.
        Event.getBus().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.getBus().unregister(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OpenSettingsEvent) {
        // The hosting context must be MainActivity, or this cast throws ClassCastException.
        val mainActivity = this.context as MainActivity
        mainActivity.shouldShowSplashScreen = false
        mainActivity.startActivity(Intent(context, SettingsActivity::class.java))
    }

    private fun updateUi() {
        binding.obdarioIdNameLabel.text = profile.name
    }

    private fun updateListeners() {
        binding.obdarioIdLogOutButton.setOnClickListener {
            Event.getBus().post(StartLogoutEvent())
        }

        binding.updateProfileLinkLayout.setOnClickListener {
            val appLanguage: String = LanguageService.getCurrentAppLanguage()
            openLinkInBrowser(Configuration.obdarioAccountProfileUrl(appLanguage))
        }
    }

    private fun openLinkInBrowser(url: String) {
        Util.safeOpenURLInBrowser(context, Uri.parse(url))
        GA.screen("Clicked on link to external Update Obdario Account upgrade")
    }
}
