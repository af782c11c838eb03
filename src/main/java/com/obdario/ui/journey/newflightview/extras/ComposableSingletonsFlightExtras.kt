/*
 * Stores one composable lambda that draws a loading layout. It shows AviosBalanceView in its
 * loading state with a zero balance and 24 dp of bottom padding. Below that is a full-size column,
 * inset 16 dp horizontally, of ancillary-group loading placeholders.
 */
package com.obdario.ui.journey.newflightview.extras

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ComposableSingletonsFlightExtras {

    internal val lambda1636017461: @Composable () -> Unit = {
        AviosBalanceView(
            aviosBalance = 0,
            loading = true,
            modifier = Modifier.padding(bottom = 24.dp)
        )
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = 16.dp),
            verticalArrangement = Arrangement.spacedBy(24.dp),
            horizontalAlignment = Alignment.Start
        ) {
            // The count is fixed at three. spacedBy(24.dp) puts space only between neighbours, so
            // there are two 24 dp gaps.
            repeat(3) {
                AncillaryGroupLoading()
            }
        }
    }
}
