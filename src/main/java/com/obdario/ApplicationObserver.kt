/*
 * Every lifecycle callback here only forwards to the default implementation, except onStart, which
 * also reports a launch to AppRatingService.
 */
package com.obdario

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.obdario.service.AppRatingService

/**
 * Observes the application lifecycle and records an app launch on every start.
 */
class ApplicationObserver : DefaultLifecycleObserver {
    override fun onCreate(owner: LifecycleOwner) {

        super.onCreate(owner)
    }

    override fun onDestroy(owner: LifecycleOwner) {

        super.onDestroy(owner)
    }

    override fun onPause(owner: LifecycleOwner) {

        super.onPause(owner)
    }

    override fun onResume(owner: LifecycleOwner) {

        super.onResume(owner)
    }

    override fun onStop(owner: LifecycleOwner) {

        super.onStop(owner)
    }

    override fun onStart(owner: LifecycleOwner) {

        super.onStart(owner)
        // Runs after super.onStart, so a launch is recorded each time the observed owner enters
        // the started state.
        AppRatingService.recordLaunch()
    }
}
