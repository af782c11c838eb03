/*
 * Implements MainActivityBottomSheetUiModel by pairing a voluntary denied boarding note with
 * whether the bottom sheet is shown.
 */
package com.obdario.ui.journey.nonschengen.model

import com.obdario.ui.myjourneys.widgets.upcomingbound.model.VoluntaryDeniedBoardingNote

data class VoluntaryDeniedBoardingInfoBottomSheetUiModel(
    val voluntaryDeniedBoardingNote: VoluntaryDeniedBoardingNote,
    val isBottomSheetVisible: Boolean,
) : MainActivityBottomSheetUiModel
