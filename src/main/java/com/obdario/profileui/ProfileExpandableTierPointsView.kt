/*
 * Fills a profile card showing loyalty tier progress from a ProfileViewModel, with a circular
 * progress ring and a collapsible panel holding points and flights progress widgets. Construction
 * reads the view model once, in this order: set the arrow, pick texts and values by tier status,
 * set the validity and remaining-time texts, then apply colours by tier name. The expand button
 * and onExpandView share one toggle. Each time the panel is expanded, both progress widgets are
 * set up again and a screen event is sent to GA. Nothing re-reads the view model after
 * construction, so fresh data needs a new instance.
 */
package com.obdario.profileui

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import com.obdario.GA
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.ProfileExpandableLayoutBinding
import com.obdario.databinding.ProfileExpandableTierPointsViewBinding
import com.obdario.model.profile.Profile
import com.obdario.profileui.ProfileViewModel.CircularProgressStatus
import com.obdario.profileui.ProfileViewModel.TierStatus
import java.util.Locale

/**
 * The constructor needs a ProfileViewModel, so this view cannot be inflated from XML; it must be
 * created in code, and the lint warning about a missing standard view constructor is suppressed.
 */
@SuppressLint("ViewConstructor")
class ProfileExpandableTierPointsView(context: Context, private val viewModel: ProfileViewModel) : RelativeLayout(context), ExpandViewInterface {

    /**
     * The layout is inflated with attachToRoot set to true, so its root becomes a child of this
     * RelativeLayout.
     */
    val binding: ProfileExpandableTierPointsViewBinding = ProfileExpandableTierPointsViewBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Binds the expandable-section binding to the same root that was just inflated, so its views
     * (toggle button, container, the two progress widgets, tier validity texts) must exist inside
     * that inflated layout.
     */
    val pExpandableLayout: ProfileExpandableLayoutBinding = ProfileExpandableLayoutBinding.bind(binding.root)

    /**
     * Both bindings are initialised above this block, so setupView can reach every child view;
     * listeners are attached only after the first fill.
     */
    init {
        setupView()
        setupListeners()
    }

    private fun setupListeners() {
        pExpandableLayout.btnExpandCollapse.setOnClickListener {
            expandCollapseView()
        }
    }

    /**
     * The branch follows the container's state before the toggle. The progress widgets are
     * refreshed only on expand, so collapsing leaves them as they were.
     */
    private fun expandCollapseView() {
        if (pExpandableLayout.expandableLayoutContainer.isExpanded) {
            pExpandableLayout.expandableLayoutContainer.collapse()
            // Runs after collapse() so the arrow follows the container's new state; if it ran
            // first, the arrow would show the old direction.
            setupButtonArrowPosition()
            GA.screen("Expandable view collapsed")
        } else {
            pExpandableLayout.expandableLayoutContainer.expand()
            // Both progress widgets are set up again on every expand, after expand() is called,
            // using whatever values and theme ids were set during construction.
            pExpandableLayout.pointsToNextTierProgress.setupProgressBar()
            pExpandableLayout.flightsToNextTierProgress.setupProgressBar()
            setupButtonArrowPosition()
            GA.screen("Expandable view expanded")
        }
    }

    /**
     * Order matters: tierStatusConfig sets the progress widget values before setupTheme assigns
     * their drawable and background ids, and the widgets read those ids later, in setupProgressBar
     * on expand.
     */
    private fun setupView() {
        setupButtonArrowPosition()
        tierStatusConfig()
        trackingPeriodSetup()
        setupTheme()

    }

    /**
     * For the BASIC tier the "valid until" texts are hidden and tvTierValidDate is never filled.
     * For any other tier, tvTierNameUntil gets a formatted string with the tier's long name, the
     * validity date and a closing resource. The tracking period and remaining time are set for
     * every tier.
     */
    private fun trackingPeriodSetup() {
        if (viewModel.currentTierName == Profile.Tier.BASIC.tierName) {
            pExpandableLayout.tvTierNameUntil.visibility = View.GONE
            pExpandableLayout.tvTierValidDate.visibility = View.GONE
        } else {
            pExpandableLayout.tvTierNameUntil.text = String.format(
                context.getString(R.string.profile_tier_valid_until),
                context.getString(viewModel.tierLongNameId),
                viewModel.tierValidityDate,
                context.getString(R.string.profile_tier_valid_until_end))
        }
        pExpandableLayout.tvTrackingPeriodDate.text = viewModel.trackingPeriod
        binding.tvTimeToGainMaintain.text = getYearsMonthsDaysRemaining()
    }

    /**
     * Takes at most two units from the view model's remaining years, months and days, in a fixed
     * order of preference. For example, 2 years, 3 months and 10 days matches the first branch, so
     * the days are dropped. 1 year, 0 months and 5 days skips the first branch and matches the
     * years-and-days branch. 0 of each falls through to "--".
     */
    private fun getYearsMonthsDaysRemaining(): String {
        return when {
            viewModel.getRemainingYears() > 0 && viewModel.getRemainingMonths() > 0 ->
                createRemainingString(R.plurals.profile_remaining_years, viewModel.getRemainingYears(),
                        R.plurals.profile_remaining_months, viewModel.getRemainingMonths())
            viewModel.getRemainingYears() > 0 && viewModel.getRemainingDays() > 0 ->
                createRemainingString(R.plurals.profile_remaining_years, viewModel.getRemainingYears(),
                        R.plurals.profile_remaining_days, viewModel.getRemainingDays())
            viewModel.getRemainingMonths() > 0 && viewModel.getRemainingDays() > 0 ->
                createRemainingString(R.plurals.profile_remaining_months, viewModel.getRemainingMonths(),
                        R.plurals.profile_remaining_days, viewModel.getRemainingDays())
            // The single-unit branches run only when no pair of units above matched, which means
            // at most one of the three counts is positive here.
            viewModel.getRemainingYears() > 0 ->
                createRemainingString(R.plurals.profile_remaining_years, viewModel.getRemainingYears())
            viewModel.getRemainingMonths() > 0 ->
                createRemainingString(R.plurals.profile_remaining_months, viewModel.getRemainingMonths())
            viewModel.getRemainingDays() > 0 ->
                createRemainingString(R.plurals.profile_remaining_days, viewModel.getRemainingDays())
            else -> "--"
        }
    }

    /**
     * The quantity is passed twice to getQuantityString: once to pick the plural form, and once as
     * the format argument. The second part is appended only when both secondPluralId and
     * secondQuantity are non-null, with a single space between the parts.
     */
    private fun createRemainingString(pluralId: Int, quantity: Int, secondPluralId: Int? = null, secondQuantity: Int? = null): String {
        var result =  resources.getQuantityString(pluralId, quantity, quantity).toString()
        (secondPluralId.takeIf { secondQuantity != null }) ?.let {
            result += " ${resources.getQuantityString(it, secondQuantity!!, secondQuantity)}"
        }
        return result
    }

    /**
     * Chooses which measure the ring shows from the view model's circular progress status. Any
     * other value leaves the ring as it is. The big tier name label is always refreshed
     * afterwards.
     */
    private fun setupCircularProgressBar() {
        when (viewModel.circularProgressStatus()) {
            CircularProgressStatus.SHOW_POINTS -> showTierPointsCircularProgressBar()
            CircularProgressStatus.SHOW_FLIGHTS -> showFlightsCircularProgressBar()
            CircularProgressStatus.SHOW_PREMIUM_POINTS -> showPremiumPointsCircularProgressBar()
            CircularProgressStatus.SHOW_PREMIUM_FLIGHTS -> showPremiumFlightsCircularProgressBar()
            else -> {}
        }
        showCurrentOrNextTier()
    }

    /**
     * When maintaining, the number shows flights still needed to keep the current tier; otherwise
     * it shows flights needed to gain the next tier. The ring's maximum is set before the animated
     * progress, so the animation is measured against the flight limit.
     */
    private fun showFlightsCircularProgressBar() {
        when (viewModel.tierStatus()) {
            TierStatus.MAINTAINING ->
                binding.tvPointsToNextTier.text = Util.formatIntegerWithSeparator(viewModel.getRemainingFlightsToMaintainCurrentTier())
            else ->
                binding.tvPointsToNextTier.text = Util.formatIntegerWithSeparator(viewModel.getRemainingFlightsToGainTier())
        }
        binding.circularProgressBar.setMax(viewModel.flightLimits)
        binding.circularProgressBar.setProgressWithAnimation(viewModel.getFlightProgressCalc())
        binding.tvCurrentTier.text = context.getString(viewModel.tierLongNameId)
    }

    /**
     * Same flow as the flights ring, but uses tier point limits and the points remaining to
     * maintain or gain.
     */
    private fun showTierPointsCircularProgressBar() {
        when (viewModel.tierStatus()) {
            TierStatus.MAINTAINING ->
                binding.tvPointsToNextTier.text = Util.formatIntegerWithSeparator(viewModel.getRemainingPointsToMaintainCurrentTier())
            else ->
                binding.tvPointsToNextTier.text = Util.formatIntegerWithSeparator(viewModel.getRemainingPointsToGainTier())
        }
        binding.circularProgressBar.setMax(viewModel.tierPointsLimits)
        binding.circularProgressBar.setProgressWithAnimation(viewModel.getTierPointsProgressCalc())
        binding.tvCurrentTier.text =  context.getString(viewModel.tierLongNameId)
    }

    /**
     * The premium variants do not branch on tier status. They take the maximum straight from the
     * tier model's required premium values, and they leave tvCurrentTier unchanged.
     */
    private fun showPremiumPointsCircularProgressBar() {
        binding.circularProgressBar.setMax(viewModel.tierModel.requiredPremiumPoints)
        binding.tvPointsToNextTier.text = Util.formatIntegerWithSeparator(viewModel.remainingPremiumPoints)
        binding.circularProgressBar.setProgressWithAnimation(viewModel.premiumPointsProgress)
    }

    private fun showPremiumFlightsCircularProgressBar() {
        binding.circularProgressBar.setMax(viewModel.tierModel.requiredPremiumFlights)
        binding.tvPointsToNextTier.text = Util.formatIntegerWithSeparator(viewModel.remainingPremiumFlights)
        binding.circularProgressBar.setProgressWithAnimation(viewModel.premiumFlightsProgress)
    }

    /**
     * While maintaining, the label shows the current tier name, because the goal is to keep it; in
     * every other status it shows the next tier level. Both are upper-cased with the device's
     * default locale.
     */
    private fun showCurrentOrNextTier() {
        when (viewModel.tierStatus()) {
            TierStatus.MAINTAINING -> binding.tvNextTierName.text = viewModel.currentTierName.uppercase(Locale.getDefault())
            else -> binding.tvNextTierName.text = viewModel.getNextTierLevel().uppercase(Locale.getDefault())
        }
    }

    /**
     * Statuses other than the three below change nothing, so the texts and ring keep their layout
     * defaults.
     */
    @SuppressLint("DefaultLocale")
    private fun tierStatusConfig() {
        when (viewModel.tierStatus()) {
            TierStatus.MAINTAINING -> {
                binding.tvGainMaintain.text = context.getString(R.string.profile_tier_date_maintain_text)
                // This when is used as a value and has no else, so these four branches cover every
                // CircularProgressStatus value. Adding a new status will stop compilation here
                // until a text is chosen for it.
                binding.tvTierToOrMaintain.text = when (viewModel.circularProgressStatus()) {
                    CircularProgressStatus.SHOW_POINTS -> context.getString(R.string.profile_tier_points_maintain_text)
                    CircularProgressStatus.SHOW_FLIGHTS -> context.getString(R.string.profile_tier_flights_maintain_text)
                    CircularProgressStatus.SHOW_PREMIUM_POINTS -> context.getString(R.string.profile_view_progress_obdario_tier_points_to_maintain)
                    CircularProgressStatus.SHOW_PREMIUM_FLIGHTS -> context.getString(R.string.profile_view_progress_obdario_flights_to_maintain)
                }
                // Sets the same label that showCurrentOrNextTier sets again through
                // setupCircularProgressBar a few lines below.
                binding.tvNextTierName.text = viewModel.currentTierName.uppercase(Locale.getDefault())
                // setupTier fills the expandable widgets before the ring is drawn, and both read
                // the same tier status.
                setupTier(viewModel.tierModel)
                setupCircularProgressBar()
            }

            TierStatus.GAINING -> {
                binding.tvGainMaintain.text = context.getString(R.string.profile_tier_date_gain_text)
                binding.tvTierToOrMaintain.text = when (viewModel.circularProgressStatus()) {
                    CircularProgressStatus.SHOW_POINTS -> context.getString(R.string.profile_tier_points_gain_tier_text)
                    CircularProgressStatus.SHOW_FLIGHTS -> context.getString(R.string.profile_tier_flights_gain_tier_text)
                    CircularProgressStatus.SHOW_PREMIUM_POINTS -> context.getString(R.string.profile_view_progress_obdario_tier_points_to_maintain)
                    CircularProgressStatus.SHOW_PREMIUM_FLIGHTS -> context.getString(R.string.profile_view_progress_obdario_flights_to_maintain)
                }
                setupTier(viewModel.tierModel)
                setupCircularProgressBar()
            }

            // Once LUMO is gained, no ring is drawn. The medal is shown and the ring views are
            // hidden, which also moves the expandable container.
            TierStatus.LUMO_GAINED -> {
                setupTier(viewModel.tierModel)
                showHideLumoMedal(true)
                showHideCircularProgress(false)
            }

            else -> {}
        }
    }

    /**
     * Hiding the ring also adds a BELOW rule to expandableWidgetContainer's RelativeLayout params,
     * so it sits under the medal layout. The show branch does not remove this rule.
     */
    private fun showHideCircularProgress(show: Boolean) {
        if(show) {
            with(binding) {
                circularProgressBar.visibility = View.VISIBLE
                circularProgressLayout.visibility = View.VISIBLE
                tvCurrentTier.visibility = View.VISIBLE
                tvTimeToGainMaintain.visibility = View.VISIBLE
                tvGainMaintain.visibility = View.VISIBLE
            }
        } else {
            with(binding) {
                circularProgressBar.visibility = View.GONE
                circularProgressLayout.visibility = View.GONE
                tvCurrentTier.visibility = View.GONE
                tvTimeToGainMaintain.visibility = View.GONE
                tvGainMaintain.visibility = View.GONE
                val layoutParams = expandableWidgetContainer.layoutParams as LayoutParams
                layoutParams.addRule(BELOW, R.id.lumoMedalLayout)
            }
        }
    }

    /**
     * Whatever the value of show, both the medal's date text and the points widget's description
     * are set to the LUMO-gained string.
     */
    private fun showHideLumoMedal(show: Boolean) {
        if(show) {
            binding.lumoMedalLayout.root.visibility = View.VISIBLE
        } else {
            binding.lumoMedalLayout.root.visibility = View.GONE
        }
        binding.lumoMedalLayout.tvGainMaintainDate.text = context.getString(R.string.profile_tier_lumo_gained)
        pExpandableLayout.pointsToNextTierProgress.binding.tvProgressDescription.text = context.getString(R.string.profile_tier_lumo_gained)
    }

    /**
     * Flights, then points, then premium values. The last step sets progress on both widgets
     * again, so their final progress is the one applied after the premium limits and checks.
     */
    private fun setupTier(tierModel: TierModel) {
        updateFlightsProgressWidget(tierModel)
        updatePointsProgressWidget(tierModel)
        checkPlatinumLumoStatus(tierModel)
    }

    /**
     * When maintaining, the widget is flagged as maintaining and its target is the current tier.
     * Otherwise the target is the next tier level. The limit, collected points and current tier
     * name are set the same way in both cases.
     */
    private fun updatePointsProgressWidget(tierModel: TierModel) {

        when(viewModel.tierStatus()) {
            TierStatus.MAINTAINING -> {
                pExpandableLayout.pointsToNextTierProgress.isMaintaining = true
                pExpandableLayout.pointsToNextTierProgress.setProgress(viewModel.getPointsProgress())
                pExpandableLayout.pointsToNextTierProgress.setNextTier(viewModel.currentTierName.uppercase(Locale.getDefault()))
            }
            else -> {
                pExpandableLayout.pointsToNextTierProgress.isMaintaining = false
                pExpandableLayout.pointsToNextTierProgress.setProgress(viewModel.getPointsProgress())
                pExpandableLayout.pointsToNextTierProgress.setNextTier(viewModel.getNextTierLevel().uppercase(Locale.getDefault()))
            }
        }
        // The limit comes from the view model's tier point limits, but the current value comes
        // from the tier model passed in, so both must describe the same tier.
        pExpandableLayout.pointsToNextTierProgress.setPointsOrFlightsLimitToNextTier(viewModel.tierPointsLimits)
        pExpandableLayout.pointsToNextTierProgress.setCurrentPointsOrFlights(tierModel.collectedPoints)
        pExpandableLayout.pointsToNextTierProgress.setCurrentTier(viewModel.currentTierName)
    }

    /**
     * Mirror of the points widget, using flight progress, flight limits and the tier model's flown
     * flights.
     */
    private fun updateFlightsProgressWidget(tierModel: TierModel) {

        when(viewModel.tierStatus()) {
            TierStatus.MAINTAINING -> {
                pExpandableLayout.flightsToNextTierProgress.isMaintaining = true
                pExpandableLayout.flightsToNextTierProgress.setProgress(viewModel.getFlightProgress())
                pExpandableLayout.flightsToNextTierProgress.setNextTier(viewModel.currentTierName.uppercase(Locale.getDefault()))
            }
            else -> {
                pExpandableLayout.flightsToNextTierProgress.isMaintaining = false
                pExpandableLayout.flightsToNextTierProgress.setProgress(viewModel.getFlightProgress())
                pExpandableLayout.flightsToNextTierProgress.setNextTier(viewModel.getNextTierLevel().uppercase(Locale.getDefault()))
            }
        }
        pExpandableLayout.flightsToNextTierProgress.setPointsOrFlightsLimitToNextTier(viewModel.flightLimits)
        pExpandableLayout.flightsToNextTierProgress.setCurrentPointsOrFlights(tierModel.flewFlights)
        pExpandableLayout.flightsToNextTierProgress.setCurrentTier(viewModel.currentTierName)
    }


    /**
     * Fills each widget's premium limit and current value, then runs each widget's platinum/LUMO
     * check, then sets the same points and flight progress values again.
     */
    private fun checkPlatinumLumoStatus(tierModel: TierModel) {
        fillPremiumFlightsAndPoints(tierModel)
        pExpandableLayout.pointsToNextTierProgress.setProgress(viewModel.getPointsProgress())
        pExpandableLayout.flightsToNextTierProgress.setProgress(viewModel.getFlightProgress())
    }
    /**
     * For each widget the premium limit and current value are set before checkPlatinumLumoTier, so
     * that check sees this tier model's numbers.
     */
    private fun fillPremiumFlightsAndPoints(tierModel: TierModel) {
        pExpandableLayout.pointsToNextTierProgress.setPointsOrFlightsLimitLumo(tierModel.requiredPremiumPoints)
        pExpandableLayout.pointsToNextTierProgress.setCurrentPointsOrFlightsLumo(tierModel.collectedPremiumPoints)
        pExpandableLayout.pointsToNextTierProgress.checkPlatinumLumoTier()
        pExpandableLayout.flightsToNextTierProgress.setPointsOrFlightsLimitLumo(tierModel.requiredPremiumFlights)
        pExpandableLayout.flightsToNextTierProgress.setCurrentPointsOrFlightsLumo(tierModel.flewPremiumFlights)
        pExpandableLayout.flightsToNextTierProgress.checkPlatinumLumoTier()
    }

    /**
     * Comes from ExpandViewInterface and uses the same toggle as the button, so calling it on an
     * expanded view collapses it.
     */
    override fun onExpandView() {
        expandCollapseView()
    }

    /**
     * The arrow points down while collapsed and up while expanded, with the icon nudged up or down
     * by 10 on the toggle button. The position is read from the container, so this must run after
     * any expand or collapse.
     */
    private fun setupButtonArrowPosition() {
        if (!pExpandableLayout.expandableLayoutContainer.isExpanded) {
            pExpandableLayout.btnExpandCollapse.moveIconPositionUp(10)
            pExpandableLayout.btnExpandCollapse.icon = R.drawable.ic_arrow_down
        } else {
            pExpandableLayout.btnExpandCollapse.moveIconPositionDown(10)
            pExpandableLayout.btnExpandCollapse.icon = R.drawable.ic_arrow_up
        }
    }

    /**
     * Matches the view model's current tier name against each Profile.Tier's tierName. A name that
     * matches none leaves the layout's default colours. The widgets are given resource ids rather
     * than resolved colours, while the ring and text views get colours resolved through
     * ContextCompat.
     */
    private fun setupTheme() {
        when (viewModel.currentTierName) {
            Profile.Tier.BASIC.tierName -> {
                binding.circularProgressBar.setColor(ContextCompat.getColor(context, R.color.pictonBlue))
                binding.circularProgressBar.setBackgrdColor(ContextCompat.getColor(context, R.color.opacity28Silver))
                pExpandableLayout.pointsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_basic
                pExpandableLayout.flightsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_basic
                pExpandableLayout.pointsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Silver
                pExpandableLayout.flightsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Silver
                binding.tvPointsToNextTier.setTextColor(ContextCompat.getColor(context, R.color.nordicBlue))
                binding.tvCurrentTier.setTextColor(ContextCompat.getColor(context, R.color.nordicBlue))
                binding.tvTimeToGainMaintain.setTextColor(ContextCompat.getColor(context, R.color.nordicBlue))
            }
            Profile.Tier.SILVER.tierName -> {
                binding.circularProgressBar.setColor(ContextCompat.getColor(context, R.color.silver))
                binding.circularProgressBar.setBackgrdColor(ContextCompat.getColor(context, R.color.opacity28Gold))
                pExpandableLayout.pointsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_silver
                pExpandableLayout.flightsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_silver
                pExpandableLayout.pointsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Gold
                pExpandableLayout.flightsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Gold
                binding.tvPointsToNextTier.setTextColor(ContextCompat.getColor(context, R.color.silver))
                binding.tvCurrentTier.setTextColor(ContextCompat.getColor(context, R.color.darkGray))
                binding.tvTimeToGainMaintain.setTextColor(ContextCompat.getColor(context, R.color.darkGray))
            }
            Profile.Tier.GOLD.tierName -> {
                binding.circularProgressBar.setColor(ContextCompat.getColor(context, R.color.gold))
                binding.circularProgressBar.setBackgrdColor(ContextCompat.getColor(context, R.color.opacity28Nero))
                pExpandableLayout.pointsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_gold
                pExpandableLayout.flightsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_gold
                pExpandableLayout.pointsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Nero
                pExpandableLayout.flightsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Nero
                binding.tvPointsToNextTier.setTextColor(ContextCompat.getColor(context, R.color.gold))
                binding.tvCurrentTier.setTextColor(ContextCompat.getColor(context, R.color.gold))
                binding.tvTimeToGainMaintain.setTextColor(ContextCompat.getColor(context, R.color.gold))
            }
            Profile.Tier.PLATINUM.tierName -> {
                binding.circularProgressBar.setColor(ContextCompat.getColor(context, R.color.nero))
                binding.circularProgressBar.setBackgrdColor(ContextCompat.getColor(context, R.color.opacity28Nero))
                pExpandableLayout.pointsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_platinum
                pExpandableLayout.flightsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_platinum
                pExpandableLayout.pointsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Nero
                pExpandableLayout.flightsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Nero
                binding.tvPointsToNextTier.setTextColor(ContextCompat.getColor(context, R.color.nero))
                binding.tvCurrentTier.setTextColor(ContextCompat.getColor(context, R.color.nero))
                binding.tvTimeToGainMaintain.setTextColor(ContextCompat.getColor(context, R.color.nero))
            }
            // LUMO reuses the PLATINUM values exactly: the same ring colours, the same widget
            // drawables and backgrounds, and the same text colour.
            Profile.Tier.LUMO.tierName -> {
                binding.circularProgressBar.setColor(ContextCompat.getColor(context, R.color.nero))
                binding.circularProgressBar.setBackgrdColor(ContextCompat.getColor(context, R.color.opacity28Nero))
                pExpandableLayout.pointsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_platinum
                pExpandableLayout.flightsToNextTierProgress.progressBarThemeId = R.drawable.progressbar_platinum
                pExpandableLayout.pointsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Nero
                pExpandableLayout.flightsToNextTierProgress.progressBarBackgroundId = R.color.opacity28Nero
                binding.tvPointsToNextTier.setTextColor(ContextCompat.getColor(context, R.color.nero))
                binding.tvCurrentTier.setTextColor(ContextCompat.getColor(context, R.color.nero))
                binding.tvTimeToGainMaintain.setTextColor(ContextCompat.getColor(context, R.color.nero))
            }
        }
    }
}
