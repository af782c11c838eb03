/*
 * Base class for check-in bottom sheets that build their own view binding through createView and
 * keep it only between onCreateView and onDestroyView. The subclass's
 * isDialogCloseableByOutsideClickOrDrag answer is read twice: in onCreateDialog for outside-touch
 * cancelling and in onStart for dragging. Each onStart opens the sheet fully expanded and dims the
 * background. It then logs a screen view when screenNameForAnalytics is non-null.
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
import com.obdario.analytics.AnalyticConstants
import com.obdario.analytics.trackers.FirebaseGA4Analytics
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseCheckInBottomSheetFragment<T : ViewBinding> : BottomSheetDialogFragment() {

    private var _binding: T? = null

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, because
     * the backing field is null outside that window.
     */
    val binding get() = _binding!!

    abstract fun isDialogCloseableByOutsideClickOrDrag(): Boolean

    abstract fun createView(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): T

    protected abstract val screenNameForAnalytics: AnalyticConstants.GA4.Screen?

    protected open fun logScreenViewEvent(screen: AnalyticConstants.GA4.Screen) {
        FirebaseGA4Analytics.trackScreen(
            screen = screen,
            classSimpleName = this::class.simpleName,
        )
    }

    override fun onStart() {
        super.onStart()
        val dialog = dialog
        val bottomSheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
        if (bottomSheet != null) {
            BottomSheetBehavior.from(bottomSheet).apply {
                state = BottomSheetBehavior.STATE_EXPANDED
                // Dragging is only ever switched off here; when the sheet is closeable it keeps
                // the behavior's own draggable setting.
                if (!isDialogCloseableByOutsideClickOrDrag()) {
                    isDraggable = false
                }
                // With skipCollapsed a downward drag hides the sheet instead of stopping at the
                // collapsed peek height.
                skipCollapsed = true
            }
        }
        dialog?.window?.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            setDimAmount(0.7f)
        }
        // onStart runs again each time the fragment restarts, so one instance can log the screen
        // more than once.
        screenNameForAnalytics?.let { logScreenViewEvent(it) }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetDialogTheme).apply {
            this.setCanceledOnTouchOutside(isDialogCloseableByOutsideClickOrDrag())
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Passes false so the subclass returns an unattached root, which the fragment then uses as
        // its view.
        _binding = createView(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no views after they are destroyed; binding
        // throws until the next onCreateView.
        _binding = null
    }
}
