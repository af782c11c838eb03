/*
 * FragmentFactory that ignores the requested class name and returns a new BottomSheetFragment for
 * every call. Each instance is built from the stored content, cancel flag and inflate function, so
 * all instances share one content object.
 */
package com.obdario.ui.checkin.widgets

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentFactory
import androidx.viewbinding.ViewBinding

class BottomSheetFragmentFactory<T : ViewBinding>(
    private val content: BottomSheetContent<Any?>,
    private val shouldCancelOnTouchOutside: Boolean,
    private val inflateMethod: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
) : FragmentFactory() {

    override fun instantiate(classLoader: ClassLoader, className: String): Fragment {
        return BottomSheetFragment<T>(content, shouldCancelOnTouchOutside, inflateMethod)
    }
}
