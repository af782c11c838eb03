/*
 * Acts as a no-argument function that calls hideAllowanceAdditionalInfoBottomSheet on the
 * receiver, which is cast to JourneyViewModel on every invoke.
 */
package com.obdario.ui.journey

import kotlin.jvm.internal.FunctionReferenceImpl

internal class JourneyFragmentHideAllowanceAdditionalInfoBottomSheet6(receiver: Any) :
    FunctionReferenceImpl(0, receiver, JourneyViewModel::class.java, "hideAllowanceAdditionalInfoBottomSheet", "hideAllowanceAdditionalInfoBottomSheet()V", 0),
    Function0<Unit> {
    override fun invoke() {
        (this.receiver as JourneyViewModel).hideAllowanceAdditionalInfoBottomSheet()
    }
}
