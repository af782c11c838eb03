/*
 * Global-layout callback that finishes setting up a JourneyView after layout. It picks a starting
 * item, then either animates the action area and timeline there or places the action area,
 * timeline and journey details directly. It then turns horizontal swipes on the action area's
 * content view into journey-details movement: DOWN starts a velocity tracker and records the start
 * x, MOVE tracks and shifts the details, and UP or CANCEL snaps them using the horizontal
 * velocity.
 */
package com.obdario.journey

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.ViewTreeObserver
import androidx.core.view.VelocityTrackerCompat
import com.obdario.Util

class JourneyViewLayoutListener(private val journeyView: JourneyView, private val animate: Boolean) : ViewTreeObserver.OnGlobalLayoutListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onGlobalLayout() {
        Util.removeOnGlobalLayoutListener(journeyView, this)
        // -1 means no stored position; for example, a stored 3 is used as is, while -1 falls back
        // to calculateInitialPosition.
        val i = if (journeyView.initialJourneyPosition != -1) journeyView.initialJourneyPosition else journeyView.calculateInitialPosition()
        if (animate) {
            journeyView.actionArea.updateWithJourney(journeyView.journey)
            journeyView.timeline.animateScrollTo(i)
        } else {
            journeyView.actionArea.setInitialState(journeyView.journey)
            journeyView.timeline.scrollToItemAndOffset(i, 0f)
            journeyView.journeyDetails.scrollToItemAndOffset(i, 0f)
        }
        if (journeyView.actionArea.newContentView != null) {
            // Horizontal swipes on the action area move the journey details
            journeyView.actionArea.newContentView?.setOnTouchListener { _, ev ->
                val actionIndex = ev.actionIndex
                val action = ev.actionMasked
                val pId = ev.getPointerId(actionIndex)

                when (action) {
                    MotionEvent.ACTION_DOWN -> {
                        // A new tracker per gesture; MOVE, UP and CANCEL dereference it with !!,
                        // so each gesture must start with DOWN.
                        journeyView.velocityTracker = VelocityTracker.obtain()
                        journeyView.velocityTracker!!.addMovement(ev)
                        journeyView.journeyDetails.setMoveXStart(ev)
                    }

                    MotionEvent.ACTION_MOVE -> {
                        journeyView.velocityTracker!!.addMovement(ev)
                        // Units of 100 give velocity in pixels per 100 ms.
                        journeyView.velocityTracker!!.computeCurrentVelocity(100)
                        journeyView.journeyDetails.horizontallyMove(ev.x)
                    }

                    MotionEvent.ACTION_CANCEL,
                    MotionEvent.ACTION_UP -> {
                        journeyView.velocityTracker!!.addMovement(ev);
                        val velocity = VelocityTrackerCompat.getXVelocity(journeyView.velocityTracker, pId);

                        if (action == MotionEvent.ACTION_CANCEL) {
                            journeyView.velocityTracker!!.recycle();
                        }

                        journeyView.journeyDetails.snap(velocity)
                        journeyView.journeyDetails.resetTouchVariables()
                    }
                }

                true
            }
        }

        Util.Log.v("globalLayout")
    }
}
