/*
 * Shows one action view for the selected flight: a boarding pass button, a check-in button, one of
 * two error panels, or a destination image. The choice comes from the sealed actionAreaUiModel.
 * Each created view is tagged with its ViewType and a key, so a later update with the same type
 * and key can reuse the current view. Swapping views is animated in two stages. The old view
 * shrinks and fades out. Only when that finishes is the new view added and scaled and faded in.
 * Button clicks go to the JourneyViewInterface until onDestroyView clears it.
 */
package com.obdario.ui.journey.widgets.action_area

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import com.obdario.R
import com.obdario.ktx.ui.context.isAccessibilityOn
import com.obdario.ui.common.widgets.setDebounceClickListener
import com.obdario.ui.common.widgets.imageview.HeightAdjustingImageView
import com.obdario.ui.journey.model.ActionAreaUiModel
import com.obdario.ui.journey.model.FlightViewUiModel
import com.obdario.ui.journey.widgets.FlightErrorView
import com.obdario.ui.journey.widgets.JourneyViewInterface

class ActionArea(context: Context, journeyViewInterface: JourneyViewInterface) :
    FrameLayout(context) {
    /**
     * View tag ids that store the ViewType and the string key on each created view. existingViewIs
     * reads them back.
     */
    private val typeTag = R.id.actionArea_typeTag
    private val idTag = R.id.actionArea_idTag
    /**
     * A view being replaced shrinks from scale 1.0 to 0.7 and alpha 1 to 0 over 300 ms, and a new
     * view grows over the reverse range.
     */
    private val minScale = 0.7f
    private val maxScale = 1.0f
    private val maxAlpha = 1.0f
    private val minAlpha = 0.0f
    private val animationDuration = 300
    /**
     * Nullable so that onDestroyView can release the screen. Click listeners use a safe call, so
     * taps after that do nothing.
     */
    private var journeyViewInterface: JourneyViewInterface? = journeyViewInterface
    private var contentView: View? = null
    /**
     * Holds the last result of createNewView. This may be a new view, the current contentView when
     * it is reused, or null.
     */
    var newContentView: View? = null

    fun onDestroyView() {
        journeyViewInterface = null
    }

    /**
     * Any non-null result is passed to animateToView, including the current view returned for an
     * unchanged type and key. A null result starts no animation.
     */
    fun updateWithJourney(flightViewUiData: FlightViewUiModel) {
        val view = createNewView(flightViewUiData)
        newContentView = view
        view?.let {
            animateToView(it)
        }
    }

    private fun animateToView(newView: View?) {
        newView ?: return

        // With no view shown yet, as on the first update, the new view is attached at once without
        // a fade-out.
        if (contentView != null) {
            AnimatorSet().apply {
                val currentView = this@ActionArea.contentView
                play(ObjectAnimator.ofFloat(currentView, View.SCALE_X, maxScale, minScale))
                    .with(ObjectAnimator.ofFloat(currentView, View.SCALE_Y, maxScale, minScale))
                    .with(ObjectAnimator.ofFloat(currentView, View.ALPHA, maxAlpha, minAlpha))
                duration = animationDuration.toLong()
                interpolator = AccelerateDecelerateInterpolator()
                addListener(object: AnimatorListenerAdapter() {
                    // The swap waits until the fade-out has finished, so the outgoing view stays
                    // attached while it is animating.
                    override fun onAnimationEnd(animation: Animator) {
                        replaceContentView(newView)
                    }
                })
                start()
            }
        } else {
            replaceContentView(newView)
        }
    }

    /**
     * Removes the previous view before adding the new one, so the layout holds at most one child
     * added by this class. The new view then scales up from 0.7 and fades in from alpha 0.
     */
    private fun replaceContentView(newView: View) {
        contentView?.let {
            removeView(it)
        }
        contentView = newView
        addView(newView)
        AnimatorSet().apply {
            val currentView = this@ActionArea.contentView
            play(ObjectAnimator.ofFloat(currentView, View.SCALE_X, minScale, maxScale))
                .with(ObjectAnimator.ofFloat(currentView, View.SCALE_Y, minScale, maxScale))
                .with(ObjectAnimator.ofFloat(currentView, View.ALPHA, minAlpha, maxAlpha))
            duration = animationDuration.toLong()
            interpolator = AccelerateDecelerateInterpolator()
            start()
        }
    }

    private fun createNewView(flightViewUiData: FlightViewUiModel): View? {
        // Used as an expression, so the when must cover every ActionAreaUiModel subtype. Each
        // branch returns the current view when it can be reused, or builds and tags a new one.
        return when(val actionAreaUiModel = flightViewUiData.actionAreaUiModel) {
            is ActionAreaUiModel.DestinationView ->
                createDestinationImageView(actionAreaUiModel)
            is ActionAreaUiModel.BoardingPass ->
                createBoardingPassButtonView(actionAreaUiModel)
            is ActionAreaUiModel.BoardingPassNotAccepted ->
                createMobileBoardingPassNotAcceptedView(actionAreaUiModel)
            is ActionAreaUiModel.CheckInNotAvailable ->
                createCheckInNotAvailableView(actionAreaUiModel)
            is ActionAreaUiModel.CheckInButton->
                createCheckInButton(actionAreaUiModel)
        }
    }

    private fun createBoardingPassButtonView(boardingPass: ActionAreaUiModel.BoardingPass): View? {
        val type = ViewType.BOARDING_PASS_BUTTON_VIEW
        // The key is flightKey.toString(). The same button for the same flight is reused rather
        // than rebuilt.
        if (existingViewIs(type, boardingPass.flightKey.toString())) {
            return contentView
        }
        return ActionAreaButton(context).apply {
            tagView(this, type, boardingPass.flightKey.toString())
            setLabelTextResource(R.string.boarding_pass)
            setButtonImageResource(R.drawable.icon_boarding_pass)
            binding.actionAreaButtonIcon.contentDescription =
                context.getString(R.string.accessibility_flight_info_boarding_pass)
            binding.actionAreaButtonIcon.setDebounceClickListener {
                journeyViewInterface?.navigateToBoardingPass(boardingPass.flightKey)
            }
            // Fills the width and centres the button inside the frame.
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

            // With accessibility enabled, the icon is read after the view with id globalStatus.
            if (context.isAccessibilityOn()) {
                binding.actionAreaButtonIcon.accessibilityTraversalAfter = R.id.globalStatus
            }
        }
    }

    private fun createCheckInNotAvailableView(checkInNotAvailable: ActionAreaUiModel.CheckInNotAvailable): View? {
        val type = ViewType.CHECKIN_NOT_SUPPORTED_VIEW
        if(existingViewIs(type, checkInNotAvailable.viewKey)) {
            return contentView
        }
        // The instruction text is resolved from the model's instructions against the current
        // context when the view is created.
        return FlightErrorView(context, headerText = resources.getString(R.string.check_in_not_available), instructionText = checkInNotAvailable.instructions.getMessage(context)).apply {
            tagView(this, type, checkInNotAvailable.viewKey)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            if (context.isAccessibilityOn()) {
                accessibilityTraversalAfter = R.id.seatLayout
            }
        }
    }

    private fun createCheckInButton(checkInButton: ActionAreaUiModel.CheckInButton): View? {
        val type = ViewType.CHECKIN_BUTTON_VIEW
        if (existingViewIs(type, checkInButton.flightKey.toString())) {
            return contentView
        }
        return ActionAreaButton(context).apply {
            tagView(this, type, checkInButton.flightKey.toString())
            setLabelTextResource(R.string.check_in)
            setButtonImageResource(R.drawable.check_in_block)
            binding.actionAreaButtonIcon.contentDescription =
                context.getString(R.string.accessibility_flight_info_online_check_in)
            binding.actionAreaButtonIcon.setDebounceClickListener {
                // The check-in operation from the model is passed along with the flight key, so
                // the check-in flow learns which operation to run.
                journeyViewInterface?.navigateToCheckIn(checkInButton.flightKey, checkInButton.checkInOperation)
            }
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER)

            if (context.isAccessibilityOn()) {
                binding.actionAreaButtonIcon.accessibilityTraversalAfter = R.id.globalStatus
            }
        }
    }

    private fun createMobileBoardingPassNotAcceptedView(boardingPassNotAccepted: ActionAreaUiModel.BoardingPassNotAccepted): View? {
        val type = ViewType.MOBILE_BOARDING_PASS_NOT_ACCEPTED_VIEW
        // Unlike the other branches, a matching view returns null here, so updateWithJourney
        // starts no animation and newContentView becomes null.
        if(existingViewIs(type, boardingPassNotAccepted.viewKey)) {
            return null
        }
        return FlightErrorView(context, headerText = resources.getString(R.string.boarding_pass_mobile_boarding_pass_not_valid), instructionText = boardingPassNotAccepted.instructions.getMessage(context)).apply {
            tagView(this, type, boardingPassNotAccepted.viewKey)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)

            if (context.isAccessibilityOn()) {
                accessibilityTraversalAfter = R.id.seatLayout
            }
        }
    }

    private fun createDestinationImageView(landedFlight: ActionAreaUiModel.DestinationView): View? {
        val type = ViewType.DESTINATION_VIEW
        if (existingViewIs(type, landedFlight.viewKey)) {
            return contentView
        }
        val imageUrl = "file:///android_asset/destinations/destination_" +
                landedFlight.destinationAirportCode + ".jpg"
        return HeightAdjustingImageView(context).apply {
            tagView(this, type, landedFlight.viewKey)
            setImageFromUrl(imageUrl, R.drawable.global_destination_img)
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM)
        }
    }

    /**
     * Returns true only when a view is shown and both tags match: the type by enum equality and
     * the key by string equality. It returns false when contentView is null.
     */
    private fun existingViewIs(type: ViewType, key: String): Boolean {
        return contentView?.let {
            it.getTag(typeTag) == type && key == contentView?.getTag(idTag)
        }?: false
    }

    private fun tagView(view: View, type: ViewType, key: String) {
        view.setTag(typeTag, type)
        view.setTag(idTag, key)
    }

    /**
     * Distinguishes the five kinds of content view. It is stored as a tag so that reuse checks can
     * compare kinds without checking the view's class.
     */
    private enum class ViewType {
        BOARDING_PASS_BUTTON_VIEW,
        CHECKIN_BUTTON_VIEW,
        CHECKIN_NOT_SUPPORTED_VIEW,
        MOBILE_BOARDING_PASS_NOT_ACCEPTED_VIEW,
        DESTINATION_VIEW
    }
}
