/*
 * Wraps MainViewModel.hideBottomSheet as a no-argument function for callbacks that expect one.
 */
package com.obdario.ui.main

private class HideBottomSheetFirstAction(
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.hideBottomSheet()
}
