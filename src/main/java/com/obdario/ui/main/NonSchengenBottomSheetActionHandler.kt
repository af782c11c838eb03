/*
 * Passes each NonSchengenCheckInResultBottomSheetAction it receives to the activity's
 * onNonSchengenCheckInBottomSheetAction, so the handler can be supplied as a one-argument
 * function.
 */
package com.obdario.ui.main

import com.obdario.ui.journey.nonschengen.model.NonSchengenCheckInResultBottomSheetAction

private class NonSchengenBottomSheetActionHandler(
    private val activity: MainActivity
) : (NonSchengenCheckInResultBottomSheetAction) -> Unit {
    override fun invoke(action: NonSchengenCheckInResultBottomSheetAction) {
        activity.onNonSchengenCheckInBottomSheetAction(action)
    }
}
