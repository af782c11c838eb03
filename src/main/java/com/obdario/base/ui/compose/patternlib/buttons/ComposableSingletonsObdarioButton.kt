/*
 * Holds two fixed composable lambdas, each drawing one ObdarioButton sample inside a white Column
 * with 24 dp padding. Because they are vals on an object, each lambda is built once and the same
 * instance is returned on every access. The first lambda gives the button a white-tinted local
 * drawable icon on both sides. The second has no icons and takes its content and border colors
 * from ObdarioThemeV2.
 */
package com.obdario.base.ui.compose.patternlib.buttons

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2
import com.obdario.ktx.ui.resources.StaticStringResource
import com.obdario.resources.R

/**
 * Lambda-1: sample content showing a [ObdarioButton] with an icon on both sides.
 *
 */
object ComposableSingletonsObdarioButton {
    val lambda1: @Composable() () -> Unit =
        @Composable {
            // Background comes before padding, so the white also fills the 24 dp inset.
            // Arrangement.Top and Alignment.Start are Column's own defaults and only make the
            // layout explicit.
            Column(
                Modifier
                    .background(Color.White)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The unnamed false binds to ObdarioButton's second parameter, because it follows
                // text in text's own position.
                ObdarioButton(text = StaticStringResource("Button text 1"),
                    false,
                    onClick = {},
                    startIcon = ObdarioButtonIcon.Local(R.drawable.ic_avios,
                        Color.White),
                    endIcon = ObdarioButtonIcon.Local(R.drawable.ic_avios,
                        Color.White))
            }
        }

    /**
     * Lambda-2: sample content showing a [ObdarioButton] with themed text and stroke colors.
     *
     */
    val lambda2: @Composable() () -> Unit =
        @Composable {
            // The layout matches lambda1, so the two samples differ only in the button's
            // arguments.
            Column(
                Modifier
                    .background(Color.White)
                    .padding(24.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The same positional false follows text here as in lambda1. Icons are left to
                // ObdarioButton's defaults.
                ObdarioButton(
                    text = StaticStringResource("Button text 1"),
                    false,
                    onClick = {},
                    contentColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                    borderColor = ObdarioThemeV2.colors.primaryFirstNordicBlue900,
                )
            }
        }
}
