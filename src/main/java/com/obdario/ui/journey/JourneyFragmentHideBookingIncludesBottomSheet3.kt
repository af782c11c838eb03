/*
 * Acts as a no-argument function that calls hideBookingIncludesBottomSheet on the receiver, which
 * is cast to JourneyViewModel on every invoke.
 */
package com.obdario.ui.journey

import kotlin.jvm.internal.FunctionReferenceImpl

internal class JourneyFragmentHideBookingIncludesBottomSheet3(receiver: Any) :
    FunctionReferenceImpl(0, receiver, JourneyViewModel::class.java, "hideBookingIncludesBottomSheet", "hideBookingIncludesBottomSheet()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as JourneyViewModel).hideBookingIncludesBottomSheet()
    }
}
