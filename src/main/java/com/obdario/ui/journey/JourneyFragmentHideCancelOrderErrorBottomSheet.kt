/*
 * Acts as a no-argument function that calls hideCancelOrderErrorBottomSheet on the receiver, which
 * is cast to JourneyViewModel on every invoke.
 */
package com.obdario.ui.journey

import kotlin.jvm.internal.FunctionReferenceImpl

internal class JourneyFragmentHideCancelOrderErrorBottomSheet(receiver: Any) :
    FunctionReferenceImpl(0, receiver, JourneyViewModel::class.java, "hideCancelOrderErrorBottomSheet", "hideCancelOrderErrorBottomSheet()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as JourneyViewModel).hideCancelOrderErrorBottomSheet()
    }
}
