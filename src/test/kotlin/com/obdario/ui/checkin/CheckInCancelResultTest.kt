/*
 * Builds the bundle a failed cancel leaves, with the result model and the cancel parameters
 * written into the same Bundle. It shows the CANCEL step twice through
 * CheckInBottomSheetFragmentManager on a real FragmentActivity. The main looper is idled after
 * each call so the fragment transaction completes and the second call can see the first sheet. The
 * test expects only one CheckInCancelBottomSheetFragment, showing the failure title and the
 * try-again text on its feedback button.
 */
package com.obdario.ui.checkin

import android.os.Bundle
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.obdario.R
import com.obdario.data.order.model.PassengerId
import com.obdario.data.order.model.SegmentId
import com.obdario.domain.order.model.OrderId
import com.obdario.ui.checkin.model.CheckInOperation
import com.obdario.ui.checkin.model.CheckInResultUiModel
import com.obdario.ui.checkin.model.CheckInStepType
import com.obdario.ui.checkin.widgets.CheckInBottomSheetFragmentManager
import com.obdario.ui.checkin.widgets.complete.CheckInCancelBottomSheetFragment
import com.obdario.ui.journey.model.CheckInCancelParams
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Cancelling a check-in from the journey screen ends in the result sheet, shown once. */
@RunWith(RobolectricTestRunner::class)
class CheckInCancelResultTest {

    @Test
    fun aFailedCancelShowsItsResultSheetOnceWithATryAgainButton() {
        // setup() moves the activity through its lifecycle to resumed, so its fragment manager can
        // add sheets.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val manager = activity.supportFragmentManager
        // The bundle the journey screen hands on once the cancel call has answered.
        val bundle = CheckInResultUiModel.from(
            isSuccess = false, operation = CheckInOperation.CANCEL, passengerRightsUrl = "https://rights.example"
        ).putToBundle(Bundle())
        // Both models write into the one bundle, so the sheet receives the result and the
        // parameters as a single argument set.
        CheckInCancelParams(OrderId("ABC123"), SegmentId("S1"), listOf(PassengerId("P1"))).putToBundle(bundle)

        CheckInBottomSheetFragmentManager.show(CheckInStepType.CANCEL, manager, bundle)
        shadowOf(Looper.getMainLooper()).idle()
        // The same step is shown again with the same bundle; the count below expects this to add
        // no second sheet.
        CheckInBottomSheetFragmentManager.show(CheckInStepType.CANCEL, manager, bundle)
        shadowOf(Looper.getMainLooper()).idle()

        val sheets = manager.fragments.filterIsInstance<CheckInCancelBottomSheetFragment>()
        assertEquals(1, sheets.size)
        assertEquals(activity.getString(R.string.check_in_cancel_fail_title), sheets[0].binding.resultTitle.text.toString())
        assertEquals(activity.getString(R.string.check_in_complete_try_again), sheets[0].binding.buttonFeedback.text.toString())
    }
}
