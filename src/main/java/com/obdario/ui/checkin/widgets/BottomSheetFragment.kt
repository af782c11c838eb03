/*
 * Generic bottom sheet whose layout comes from inflateMethod and whose views are filled by the
 * content object. onCreateView inflates without attaching, hands the binding to content.bindView
 * and returns its root. shouldCancelOnTouchOutside controls outside-touch cancelling when the
 * dialog is created and turns off dragging in onStart. The sheet opens expanded over a dimmed
 * background.
 */
package com.obdario.ui.checkin.widgets

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.viewbinding.ViewBinding
import com.obdario.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The constructor values are not kept in the fragment arguments, so the fragment system can only
 * rebuild this fragment through a FragmentFactory such as BottomSheetFragmentFactory.
 */
class BottomSheetFragment<T : ViewBinding>(
    private val content: BottomSheetContent<Any?>,
    private val shouldCancelOnTouchOutside: Boolean,
    private val inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : BottomSheetDialogFragment() {

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                skipCollapsed = true
                // A sheet that cannot be cancelled by touching outside also cannot be dragged
                // away.
                if (!shouldCancelOnTouchOutside) {
                    isDraggable = false
                }
            }
        }
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.7f)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialogTheme).apply {
            this.setCanceledOnTouchOutside(shouldCancelOnTouchOutside)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = inflateMethod(inflater, container, false)
        // Content binds its views before the root is returned, so the sheet first appears already
        // populated.
        content.bindView(binding)
        return binding.root
    }
}
