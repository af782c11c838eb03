/*
 * Stacks a top app bar over an embedded JoinFPlusFragment and sends both the bar's back button and
 * the fragment's close callback to the same onBackClick.
 */
package com.obdario.ui.login.fplus

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.fragment.compose.AndroidFragment

import com.obdario.base.ui.compose.patternlib.appbar.ObdarioTopAppBar
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

@Composable
fun JoinFPlusScreen(
    onBackClick: () -> Unit,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Status-bar insets keep the bar clear of the system status bar.
        ObdarioTopAppBar(
            windowInsets = WindowInsets.statusBars,
            onBackButtonClick = onBackClick,
            iconTint = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
        )
        // Fills the rest of the column, and imePadding shrinks it while the keyboard is open.
        AndroidFragment<JoinFPlusFragment>(
            modifier = Modifier
                .fillMaxSize()
                .imePadding(),
        ) {
            // Applied to the hosted fragment instance, so closing from inside it behaves like
            // pressing back.
            it.setCloseFragmentCallback(onBackClick)
        }
    }
}
