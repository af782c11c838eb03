package com.obdario.ui.journey

import android.os.Bundle
import androidx.fragment.app.Fragment

class JourneyFragmentSpecialNavArgs(private val thisNavArgs: Fragment) : Function0<Bundle> {
    /**
     * Arguments are required, so a fragment created without them fails here.
     */
    override fun invoke(): Bundle =
        thisNavArgs.arguments
            ?: throw IllegalStateException("Fragment $thisNavArgs has null arguments")
}
