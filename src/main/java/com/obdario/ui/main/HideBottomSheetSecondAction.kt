/*
 * Calls hideBottomSheet on the given MainViewModel whenever this no-argument function is invoked.
 */
package com.obdario.ui.main

private class HideBottomSheetSecondAction(
    private val viewModel: MainViewModel,
) : () -> Unit {
    override fun invoke() = viewModel.hideBottomSheet()
}
