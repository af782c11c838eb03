/*
 * Chooses one view for this frame from the journey's next or last flight: a boarding pass button,
 * a check-in button, a check-in-not-available notice, a mobile-boarding-pass-not-accepted notice,
 * or a destination image. setInitialState adds the chosen view at once. updateWithJourney goes
 * through animateToView, which shrinks and fades the current view before replaceContentView swaps
 * in the new one and grows it back. Each created view is tagged with its kind and its flight or
 * journey id. existingViewIs compares those tags with the shown view, so an unchanged state yields
 * null and nothing is rebuilt or animated.
 */
package com.obdario.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.obdario.Actions
import com.obdario.BoardingPassActivity
import com.obdario.R
import com.obdario.Util
import com.obdario.databinding.ActionAreaCheckinNotAvailableBinding
import com.obdario.databinding.ActionAreaMobileBoardingPassNotAcceptedBinding
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.model.booking.Flight
import com.obdario.model.booking.Journey
import com.obdario.model.booking.PassengerFlightInfo
import com.obdario.repository.BookingRepository
import com.obdario.service.PassengerFlightInfoService

/**
 * The repository passed in is kept for looking up the current passenger flight info when a view is
 * chosen.
 */
class ActionArea(context: Context, bookingRepository: BookingRepository) : FrameLayout(context) {

    /**
     * Inflated once without attaching; its root serves as the check-in-not-available view, so
     * every such view returned is this same instance with new tags and text.
     */
    val binding = ActionAreaCheckinNotAvailableBinding.inflate(LayoutInflater.from(context), this, false)
    /**
     * Inflated once in the same way; its root is reused as the mobile-boarding-pass-not-accepted
     * view on every call.
     */
    val bindingBoardingPassNotAccepted = ActionAreaMobileBoardingPassNotAcceptedBinding.inflate(LayoutInflater.from(context), this, false)

    /**
     * Result of the latest createNewView call; null when the chosen kind and id are already shown,
     * in which case no swap happens.
     */
    var newContentView: View? = null

    /**
     * The view currently attached to this frame; existingViewIs reads its tags and
     * replaceContentView removes it before adding the next one.
     */
    private var contentView: View? = null

    /**
     * Kinds of content, stored as a view tag so the shown view can be compared with the next
     * choice.
     */
    private enum class ViewType {
        BOARDING_PASS_BUTTON_VIEW,
        CHECKIN_BUTTON_VIEW,
        CHECKIN_NOT_SUPPORTED_VIEW,
        MOBILE_BOARDING_PASS_NOT_ACCEPTED_VIEW,
        DESTINATION_VIEW
    }

    private var repository: BookingRepository? = null

    /**
     * Tag keys are resource ids, as View.setTag(int, Object) requires, so they cannot clash with
     * other tags set on the same view.
     */
    private val typeTag = R.id.actionArea_typeTag
    private val idTag = R.id.actionArea_idTag
    /**
     * The outgoing view shrinks from 1.0 to 0.7 scale and fades from 1 to 0 alpha; the incoming
     * view runs the reverse, each over 300 ms.
     */
    private val minScale = 0.7f
    private val maxScale = 1.0f
    private val minAlpha = 0.0f
    private val maxAlpha = 1.0f
    private val animationDuration = 300

    init {
        repository = bookingRepository
    }

    /**
     * Adds the chosen view directly, with no animation; if the same kind and id are already shown,
     * createNewView returns null and nothing is added.
     */
    fun setInitialState(journey: Journey) {
        newContentView = createNewView(journey)

        newContentView?.let {
            contentView = it
            addView(it)
        }
    }

    /**
     * Rebuilds the choice for the journey and animates to it; a null result leaves the current
     * view untouched.
     */
    fun updateWithJourney(journey: Journey) {
        newContentView = createNewView(journey)
        newContentView?.let {
            animateToView(it)
        }
    }

    /**
     * The checks run in order and the first match wins. A landed flight always gets the
     * destination image. A checked-in passenger whose mobile boarding pass is not accepted gets
     * that notice before anyoneHasCheckedIn is tested, so that case never shows the boarding pass
     * button. Without passenger flight info both info-based branches are skipped.
     */
    private fun createNewView(journey: Journey): View? {
        val nextFlight = journey.nextOrLastFlight()
        // Null when no current passenger flight info is found for the flight.
        val nextFlightPFI = repository?.let { PassengerFlightInfoService(it).findCurrentPfi(nextFlight) }

        return when {
            nextFlight.hasLanded() -> createDestinationImageView(journey)

            nextFlightPFI != null && nextFlightPFI.isCheckedIn && !nextFlightPFI.isMobileBoardingPassAccepted -> {
                createMobileBoardingPassNotAcceptedView(journey, nextFlight)
            }

            nextFlight.anyoneHasCheckedIn() -> createBoardingPassButtonView(journey, nextFlight)

            nextFlightPFI != null && shouldShowCheckInNotAvailable(nextFlight, nextFlightPFI) -> createCheckInNotAvailableView(journey, nextFlight, nextFlightPFI)

            nextFlight.isMobileCheckInOpen() -> createCheckInButton(nextFlight)

            else -> createDestinationImageView(journey)
        }
    }

    /**
     * Reached only after the checked-in branches above have failed; it needs open check-in, no web
     * check-in support and a passenger who is not yet checked in.
     */
    private fun shouldShowCheckInNotAvailable(flight: Flight, flightPFI: PassengerFlightInfo): Boolean =
        !flight.isWebCheckInSupported() && flight.isCheckInCurrentlyOpen && flightPFI.isNotCheckedIn

    /**
     * With no current view, the new one is added at once with its grow-in animation. Otherwise the
     * current view shrinks and fades first, and the swap waits for onAnimationEnd so the old view
     * stays on screen until it has faded.
     */
    private fun animateToView(view: View?) {
        if (view == null) {
            return
        } else if (contentView == null) {
            replaceContentView(view)
        } else {
            val animator = AnimatorSet().apply {
                play(ObjectAnimator.ofFloat(contentView, SCALE_X, maxScale, minScale))
                        .with(ObjectAnimator.ofFloat(contentView, SCALE_Y, maxScale, minScale))
                        .with(ObjectAnimator.ofFloat(contentView, ALPHA, maxAlpha, minAlpha))
                duration = animationDuration.toLong()
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        replaceContentView(view)
                    }
                })
            }

            animator.start()
        }
    }

    /**
     * Removes the previous view, records and adds the new one, then grows it from 0.7 scale and
     * zero alpha back to full. When the new view is the same reused instance, it is removed and
     * added again.
     */
    private fun replaceContentView(contentView: View) {
        this.contentView?.let {
            this.removeView(it)
        }
        this.contentView = contentView
        addView(this.contentView)

        val animator = AnimatorSet().apply {
            play(ObjectAnimator.ofFloat(this@ActionArea.contentView, SCALE_X, minScale, maxScale))
                    .with(ObjectAnimator.ofFloat(this@ActionArea.contentView, SCALE_Y, minScale, maxScale))
                    .with(ObjectAnimator.ofFloat(this@ActionArea.contentView, ALPHA, minAlpha, maxAlpha))
            duration = animationDuration.toLong()
            interpolator = AccelerateDecelerateInterpolator()
        }

        animator.start()
    }

    /**
     * Returns null when a boarding pass button for this flight is already shown. Inside apply,
     * binding resolves to the ActionAreaButton's own binding, not this class's field, because the
     * apply receiver is searched first.
     */
    private fun createBoardingPassButtonView(journey: Journey, flight: Flight): View? {
        val viewType = ViewType.BOARDING_PASS_BUTTON_VIEW
        if (existingViewIs(viewType, flight.uniqueId)) {
            return null
        }
        val view = ActionAreaButton(context).apply {
            tagView(this, viewType, flight.uniqueId)
            setLabelTextResource(R.string.boardingPass)

            setButtonImageResource(R.drawable.icon_boarding_pass)
            binding.actionAreaButtonIcon.contentDescription =
                    context.getString(R.string.accessibility_flight_info_boarding_pass)

            binding.actionAreaButtonIcon.setOnClickListener(openBoardingPassActivityOnClick(journey, flight))
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            // Puts the icon after the global status view in screen reader order.
            if (context.isAccessibilityOn()) {
                binding.actionAreaButtonIcon.accessibilityTraversalAfter = R.id.globalStatus
            }
        }
        return view
    }

    private fun createCheckInNotAvailableView(journey: Journey, flight: Flight, flightPFI: PassengerFlightInfo): View? {
        val viewType = ViewType.CHECKIN_NOT_SUPPORTED_VIEW

        if (existingViewIs(viewType, flight.uniqueId)) {
            return null
        }

        // Reuses the root inflated once in binding rather than inflating a new layout.
        val view = binding.root.apply {
            tagView(this, viewType, flight.uniqueId)

            if (!flightPFI.isCheckedIn) {
                // Fills the instruction string with the booking's record locator, read through
                // null-safe calls.
                val checkInInstructions = resources.getString(R.string.checkIn_notAvailable_instruction, journey.booking?.typedRecloc?.recLoc)
                binding.actionAreaCheckinNotAvailableInstructions.text = checkInInstructions
            }
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)

            if (context.isAccessibilityOn()) {
                binding.checkInNotAvailableLayout.accessibilityTraversalAfter = R.id.seatLayout
            }
        }

        return view
    }

    private fun createCheckInButton(flight: Flight): View? {
        val viewType = ViewType.CHECKIN_BUTTON_VIEW
        if (existingViewIs(viewType, flight.uniqueId)) {
            return null
        }

        // As with the boarding pass button, binding here is the button's own; tapping the icon
        // runs the listener Actions builds for this flight.
        val view = ActionAreaButton(context).apply {
            tagView(this, viewType, flight.uniqueId)
            setLabelTextResource(R.string.checkIn)
            setButtonImageResource(R.drawable.icon_checkin)
            binding.actionAreaButtonIcon.contentDescription =
                    context.getString(R.string.accessibility_flight_info_online_checkin)
            binding.actionAreaButtonIcon.setOnClickListener(Actions.checkInActionListener(context, flight))
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            if (context.isAccessibilityOn()) {
                binding.actionAreaButtonIcon.accessibilityTraversalAfter = R.id.globalStatus
            }
        }
        return view
    }

    private fun createMobileBoardingPassNotAcceptedView(journey: Journey, flight: Flight): View? {
        val viewType = ViewType.MOBILE_BOARDING_PASS_NOT_ACCEPTED_VIEW

        if (existingViewIs(viewType, flight.uniqueId)) {
            return null
        }

        // The whole reused layout is clickable and opens the boarding pass screen for this flight.
        val view = bindingBoardingPassNotAccepted.root.apply {
            tagView(this, viewType, flight.uniqueId)
            setOnClickListener(openBoardingPassActivityOnClick(journey, flight))
            val instructions = resources.getString(R.string.boardingPass_mobileBoardingPassNotValidInstructions, journey.booking?.typedRecloc?.recLoc)
            bindingBoardingPassNotAccepted.actionAreaMobileBoardingPassNotValidInstructions.text = instructions
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER)
            if (context.isAccessibilityOn()) {
                bindingBoardingPassNotAccepted.boardingPassNotValidLayout.accessibilityTraversalAfter = R.id.seatLayout
            }
        }

        return view
    }

    private fun createDestinationImageView(journey: Journey): View? {
        // Keyed by journey id rather than flight id; with no journey id there is nothing to tag or
        // compare, so no view is made.
        if (journey.journeyId == null || existingViewIs(ViewType.DESTINATION_VIEW, journey.journeyId)) {
            return null
        }
        // Names the asset after the arrival airport of the journey's last flight; for example,
        // airport XYZ gives destinations/destination_XYZ.jpg.
        val filename = "destinations/destination_" + journey.flights?.let { it[it.size - 1] }?.arrival?.airport + ".jpg"
        var destinationBitmap = Util.openBitmapAsset(context, filename)
        // Falls back to the bundled generic destination drawable when openBitmapAsset returns null
        // for that airport.
        if (destinationBitmap == null) {
            destinationBitmap = BitmapFactory.decodeResource(resources, R.drawable.global_destination_img)
        }

        val view = HeightAdjustingImageView(context).apply {
            tagView(this, ViewType.DESTINATION_VIEW, journey.journeyId)
            if (destinationBitmap != null) {
                setImageBitmap(destinationBitmap)
            }
            // Anchored to the bottom, unlike the centred buttons and notices.
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
        return view
    }

    /**
     * The intent is built at click time from the journey and flight captured here, then started as
     * a sub-activity through Util.
     */
    private fun openBoardingPassActivityOnClick(journey: Journey, flight: Flight): OnClickListener {
        return OnClickListener {
            val intent = BoardingPassActivity.intentFor(context, journey, flight)
            Util.launchSubActivity(context, intent)
        }
    }

    // True when the current content view already shows the given type for the same id
    private fun existingViewIs(type: ViewType, id: String?): Boolean {
        // With no current view the result is false, so the first choice is always built. Ids are
        // compared with equals, so two null ids count as a match.
        return contentView?.let {
            val currentType = it.getTag(typeTag)
            val currentId = it.getTag(idTag)
            currentType == type && id == currentId
        } ?: false
    }

    /**
     * Both tags are set together, and existingViewIs reads exactly these two keys.
     */
    private fun tagView(view: View, type: ViewType, id: String?) {
        view.setTag(typeTag, type)
        view.setTag(idTag, id)
    }
}
