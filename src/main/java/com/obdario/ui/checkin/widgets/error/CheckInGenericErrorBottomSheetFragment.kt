/*
 * Shows a generic check-in error as a bottom sheet with no retry logic of its own: the layout is
 * inflated through createView, and onViewCreated wires the try-again button only to dismiss the
 * sheet.
 */
package com.obdario.ui.checkin.widgets.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.obdario.databinding.ViewCheckInGenericErrorBinding
import com.obdario.ui.checkin.widgets.BaseCheckInBottomSheetFragment
import com.obdario.ui.common.widgets.setDebounceClickListener

class CheckInGenericErrorBottomSheetFragment : BaseCheckInBottomSheetFragment<ViewCheckInGenericErrorBinding>() {

    /**
     * The type is Nothing?, so null is the only value this property can ever return.
     */
    override val screenNameForAnalytics: Nothing?
        get() = null

    /**
     * Tells the base sheet that tapping outside or dragging may also close it.
     */
    override fun isDialogCloseableByOutsideClickOrDrag(): Boolean = true

    override fun createView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
        ViewCheckInGenericErrorBinding.inflate(inflater, parent, attachToParent)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.buttonTryAgain.setDebounceClickListener {
            dismiss()
        }
    }
}
