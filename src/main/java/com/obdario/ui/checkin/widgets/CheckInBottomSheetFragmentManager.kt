/*
 * Shows the bottom sheet for a check-in step, at most one per step. The tag is the step's string
 * form. It is checked against the FragmentManager first and is reused for show, so a second call
 * while that sheet is present returns early. The fragment class chosen for the step is built
 * through the manager's fragmentFactory. It is then cast to BottomSheetDialogFragment, given the
 * optional arguments and shown.
 */
package com.obdario.ui.checkin.widgets

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.widgets.complete.CheckInCancelBottomSheetFragment
import com.obdario.ui.checkin.widgets.complete.CheckInCompleteBottomSheetFragment
import com.obdario.ui.checkin.widgets.complete.CheckInExitWarningBottomSheetFragment
import com.obdario.ui.checkin.widgets.dangerous_goods.CheckInDangerousGoodsBottomSheetFragment
import com.obdario.ui.checkin.widgets.error.CheckInGenericErrorBottomSheetFragment
import com.obdario.ui.checkin.widgets.exitseat.CheckInExitRowSeatConfirmationBottomSheetFragment
import com.obdario.ui.checkin.widgets.info.CheckInInfoBottomSheetFragment
import com.obdario.ui.checkin.widgets.passenger_details.PassengerDetailsConfirmationBottomSheetFragment
import com.obdario.ui.checkin.widgets.seats.CheckInSeatReviewBottomSheetFragment
import com.obdario.ui.checkin.widgets.vdb.VoluntaryDeniedBoardingBottomSheetFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlin.NotImplementedError

object CheckInBottomSheetFragmentManager {

    fun show(checkInStepType: CheckInStepType, manager: FragmentManager, fragmentArgument: Bundle? = null) {
        val tag = checkInStepType.toString()
        if (manager.findFragmentByTag(tag) != null) {
            // dialog already exists
            return
        }
        // Any step type without a branch here throws NotImplementedError before anything is
        // created.
        val fragmentClass: Class<*> = when (checkInStepType) {
            CheckInStepType.SELECT_PASSENGERS -> PassengerDetailsConfirmationBottomSheetFragment::class.java
            CheckInStepType.DANGEROUS_GOODS -> CheckInDangerousGoodsBottomSheetFragment::class.java
            CheckInStepType.SELECT_SEAT -> CheckInSeatReviewBottomSheetFragment::class.java
            CheckInStepType.INFO -> CheckInInfoBottomSheetFragment::class.java
            CheckInStepType.FINAL_CONFIRMATION -> CheckInCompleteBottomSheetFragment::class.java
            CheckInStepType.CANCEL -> CheckInCancelBottomSheetFragment::class.java
            CheckInStepType.EXIT_WARNING -> CheckInExitWarningBottomSheetFragment::class.java
            CheckInStepType.EXIT_ROW_CONFIRMATION -> CheckInExitRowSeatConfirmationBottomSheetFragment::class.java
            CheckInStepType.GENERIC_ERROR -> CheckInGenericErrorBottomSheetFragment::class.java
            CheckInStepType.VOLUNTARY_DENIED_BOARDING -> VoluntaryDeniedBoardingBottomSheetFragment::class.java
            else -> throw NotImplementedError("Not implemented for step:$checkInStepType")
        }

        (manager.fragmentFactory.instantiate(fragmentClass.classLoader!!, fragmentClass.name) as BottomSheetDialogFragment).also { fragment ->
            if (fragmentArgument != null) {
                // Arguments are set only when non-null, so a null argument keeps whatever
                // arguments the factory-built fragment already has.
                fragment.arguments = fragmentArgument
            }
        }.show(manager, tag)
    }
}
