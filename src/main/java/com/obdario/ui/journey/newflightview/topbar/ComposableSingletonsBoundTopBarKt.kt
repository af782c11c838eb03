/*
 * Holds composable lambdas as fields of a singleton object, so each one is made once and the same
 * instance is handed out on every read. It has three of them: a back icon tinted with the theme's
 * surfacePrimary color, a row-scoped slot that draws nothing, and a placeholder list item for an
 * index.
 */
package com.obdario.ui.journey.newflightview.topbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV3
import com.obdario.resources.R

@Suppress("ktlint:standard:function-naming")
internal object `ComposableSingletons$BoundTopBarKt` {
    // Back navigation icon of the top bar
    internal val `lambda$268098246`: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_back_button),
            contentDescription = "Back",
            tint = ObdarioThemeV3.colors.surfacePrimary,
        )
    }

    /**
     * Row-scoped content that emits nothing.
     */
    internal val `lambda$1879925368`: @Composable RowScope.() -> Unit = {}

    /**
     * For index i it draws a full-width card 56dp tall with 8dp padding and a 16dp spacer below
     * it; index 3 shows "3".
     */
    private val `lambda$-1450503953`: @Composable LazyItemScope.(Int) -> Unit = { i ->
        val modifier: Modifier = Modifier
        Card(
            modifier = modifier
                .padding(8.dp)
                .fillMaxWidth()
                .height(56.dp),
        ) {
            // The Box centers the index text inside the card.
            Box(
                modifier = Modifier,
                contentAlignment = Alignment.Center,
            ) {
                Text(i.toString())
            }
        }
        Spacer(
            modifier.height(16.dp),
        )
    }
}
