/*
 * Defines two stable composable lambdas: one shows a padded label text in a column scope, and the
 * other wraps ItemCard in a padded, top-start Box and passes it that label as content.
 */
package com.obdario.ui.journey.newflightview.common.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Stable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Stable
private val `lambda-852541936`: @Composable ColumnScope.() -> Unit = {
    Text(
        text = "Itinerary Item Card",
        modifier = Modifier.padding(16.dp),
    )
}
@Stable
private val `lambda-1864108105`: @Composable () -> Unit = {
    Box(
        modifier = Modifier.padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        // A plain Modifier is passed here; the padding comes from the enclosing Box.
        ItemCard(Modifier, `lambda-852541936`)
    }
}
