/*
 * A base gesture listener whose callbacks all answer false. A GestureDetector that uses it reports
 * every event as not handled until a subclass overrides the callback it needs.
 */
package com.obdario.ui.journey.widgets.gesture;

import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Gesture listener base for Kotlin subclasses: onFling takes both events as nullable, as some
 * platform versions pass null, and every callback consumes nothing unless a subclass overrides it.
 */
public class KotlinAdapterOnGestureListener extends GestureDetector.SimpleOnGestureListener {
    @Override
    public boolean onFling(@Nullable MotionEvent e1, @Nullable MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }

    @Override
    public boolean onDown(@NonNull MotionEvent e) {
        // The detector's onTouchEvent returns this value for a down event, so a view that passes
        // that result on gets no further events of the gesture.
        return false;
    }
}
