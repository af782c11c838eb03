/*
 * Builds the profile screen as a subview switcher. It inflates its layout into itself, builds a
 * view model from the profile and the database's booking DAO, fills the tier, points and voucher
 * sections, and wires buttons that open sub-screens or post a logout event. While attached to a
 * window it is registered on the event bus: a saved-profile event refreshes the content, and an
 * open-settings event starts the settings activity. Building the view also passes it to the rating
 * service, which can later call showAppRatingPrompt.
 */
package com.obdario.profileui

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import com.obdario.GA
import com.obdario.MainActivity
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.ProfileViewBinding
import com.obdario.event.Event
import com.obdario.event.OpenSettingsEvent
import com.obdario.event.ProfileDataSaved
import com.obdario.event.StartLogoutEvent
import com.obdario.extensions.getDB
import com.obdario.extensions.showAppRatingPrompt
import com.obdario.model.profile.Profile
import com.obdario.service.AppRatingService
import com.obdario.service.GameLayerService
import com.obdario.settings.SettingsActivity
import com.obdario.ui.contact.us.ContactUsView
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.widget.apprating.AppRatingInterface
import com.obdario.widget.subviewswitcher.SubviewSwitcher
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

@SuppressLint("ViewConstructor")
class ProfileView(context: Context, topBar: TopBar, val profile: Profile) :
    SubviewSwitcher(context, topBar), AppRatingInterface {
    private var expandViewListener: ExpandViewInterface? = null
    /**
     * Inflated with attachToParent set to true, so the layout root becomes a child of this view
     * while the object is being built.
     */
    val binding: ProfileViewBinding = ProfileViewBinding.inflate(
        LayoutInflater.from(context), this, true
    )
    private val profileView: View by lazy {
        binding.root
    }
    private val viewModel =
        ProfileViewModel(profile, context.getDB().bookingDao())

    /**
     * Placed after the property initializers, so binding, profileView and viewModel exist before
     * init() uses them.
     */
    init {
        init()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Bus handlers fire only between attach and detach. Unregistering on detach stops the bus
        // from keeping a reference to this view.
        Event.getBus().register(this)
        GameLayerService.sendEvent(GameLayerService.EventType.SIGN_IN)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        Event.getBus().unregister(this)
    }

    override fun showAppRatingPrompt() {
        // The prompt is scheduled on the main thread 1000 ms later, using the view model's
        // profile.
        Util.runInMainThreadDelayed(
            { context.showAppRatingPrompt(viewModel.profile) },
            1000
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: ProfileDataSaved) {
        update()
    }

    private fun setExpandViewListener(expandViewListener: ExpandViewInterface) {
        this.expandViewListener = expandViewListener
    }

    private fun init() {
        setMainView(profileView)
        updateListeners()
        update()
        updateTierSettings()
        // This view is passed as the rating callback, so the service may call showAppRatingPrompt
        // on it.
        AppRatingService.requestReview(this, viewModel.bookingRepository)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEventMainThread(event: OpenSettingsEvent) {
        (context as MainActivity).shouldShowSplashScreen = false
        context.startActivity((Intent(context, SettingsActivity::class.java)))
    }

    /**
     * Refreshes the sections and rebinds the click listeners. It does not add another tier points
     * view, since that happens only once in init().
     */
    fun update() {
        updateContent()
        updateListeners()
    }

    private fun updateTierSettings() {
        // For the junior tier, no expandable points view is added and the container gets no click
        // listener, so expandViewListener stays null.
        if (profile.tier != Profile.Constants.PLUS_TIER_JUNIOR) {
            val view = ProfileExpandableTierPointsView(context, viewModel)
            binding.expandableViewContainer.addView(view)
            setExpandViewListener(view)
            binding.expandableViewContainer.setOnClickListener {
                expandViewListener?.onExpandView()
            }
        }
    }

    private fun updateContent() {
        profileView.findViewById<ProfileUpgradeVoucherSection>(R.id.profileUpgradeVoucherSection)
            .update()
        profileView.findViewById<ProfileTierBenefits>(R.id.profileTierBenefitsSection)
            .update(viewModel.profile)
        profileView.findViewById<ProfileTierCard>(R.id.profileTierCard).update(viewModel.profile)
        profileView.findViewById<ProfileAwardPoints>(R.id.profileAwardPoints)
            .update(viewModel.profile)
        updateVouchersVisibility()
    }

    private fun updateVouchersVisibility() {
        // && binds tighter than ||, so the check is true for Silver or Junior whatever the
        // vouchers. For Basic it is true only when the profile has no vouchers. Example: a Basic
        // profile with vouchers keeps the default layout.
        if (!profile.hasVouchers() && viewModel.formattedTier == Profile.Tier.BASIC || profile.formattedTier == Profile.Tier.SILVER || profile.formattedTier == Profile.Tier.JUNIOR) {
            profileView.findViewById<ProfileUpgradeVoucherSection>(R.id.profileUpgradeVoucherSectionSilverBasic)
                .update()
            binding.upgradeBenefitsLayout.visibility = View.GONE
            binding.upgradeBenefitsSilverBasicLayout.visibility = View.VISIBLE
        }
    }

    private fun updateListeners() {
        binding.logoutButton.setOnClickListener {
            Event.getBus().post(StartLogoutEvent())
        }

        binding.pointBalanceBtn.setOnClickListener {
            // Each click builds a new PointBalanceView that shares this view model and shows it
            // under a white top bar with a back button.
            showSubview(
                PointBalanceView(
                    context,
                    viewModel
                ), TopBar.WHITE_WITH_BACK_BUTTON
            )
            GA.analyticsEvent("ProfileView", "click", "Point balance")
        }

        binding.contactUsBtn.setOnClickListener {
            // Each click builds a new ContactUsView from this view and the view model's booking
            // repository.
            showSubview(
                ContactUsView(
                    context,
                    this,
                    viewModel.bookingRepository
                ),
                TopBar.WHITE_WITH_BACK_BUTTON
            )
            GA.analyticsEvent("ProfileView", "click", "Contact us")
        }
    }
}
