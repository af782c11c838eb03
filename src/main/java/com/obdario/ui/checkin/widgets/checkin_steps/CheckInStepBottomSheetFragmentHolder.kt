/*
 * Shows and hides one check-in step as a bottom sheet whose layout and content come from the
 * subclass. `show` does nothing when a fragment with the tag already exists. Otherwise it briefly
 * swaps the FragmentManager's factory so the sheet is built with this step's content, cancel
 * setting and inflater, shows the sheet, then puts the previous factory back. `hide` dismisses the
 * sheet found under the tag and clears back stack state saved under that same name.
 */
package com.obdario.ui.checkin.widgets.checkin_steps

import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.obdario.ui.checkin.widgets.BottomSheetContent
import com.obdario.ui.checkin.widgets.BottomSheetFragment
import com.obdario.ui.checkin.widgets.BottomSheetFragmentFactory
import com.obdario.ui.checkin.widgets.CheckInStepInterface
import android.view.LayoutInflater
import android.view.ViewGroup

abstract class CheckInStepBottomSheetFragmentHolder<T : ViewBinding>(
    private val inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> T,
    private val manager: FragmentManager
) : CheckInStepInterface {

    private var bottomSheetFragment: BottomSheetFragment<T>? = null

    abstract val content: BottomSheetContent<T>

    override fun show(tag: String) {
        // Returning early keeps a second call with the same tag from stacking a duplicate sheet.
        manager.findFragmentByTag(tag)?.let { return }

        val previousFactory = manager.fragmentFactory

        // Temporarily swap in a factory that builds the sheet with this step's content
        manager.fragmentFactory = BottomSheetFragmentFactory<T>(
            content as BottomSheetContent<Any?>,
            shouldCancelOnTouchOutside(),
            inflateMethod
        )

        bottomSheetFragment = manager.fragmentFactory.instantiate(
            CheckInStepBottomSheetFragmentHolder::class.java.classLoader!!,
            BottomSheetFragment::class.java.name
        ) as BottomSheetFragment<T>

        bottomSheetFragment?.show(manager, tag)

        // Restoring the factory means later fragment creation through this manager no longer uses
        // this step's content.
        manager.fragmentFactory = previousFactory
    }

    override fun hide(tag: String) {
        (manager.findFragmentByTag(tag) as? BottomSheetFragment<*>)?.dismiss()
        // This runs even when no sheet was found under the tag.
        manager.clearBackStack(tag)
    }

    abstract fun shouldCancelOnTouchOutside(): Boolean
}
