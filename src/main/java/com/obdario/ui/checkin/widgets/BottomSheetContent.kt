/*
 * Contract for content that fills a generic bottom sheet from its inflated binding.
 */
package com.obdario.ui.checkin.widgets

interface BottomSheetContent<T> {

    fun bindView(viewBinding: T)

    fun onDestroyView()
}
