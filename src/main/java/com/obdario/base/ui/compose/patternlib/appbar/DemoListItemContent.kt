/*
 * Renders one list row by index: a padded, full-width 56dp card with the item's number centered,
 * followed by a 4dp gap.
 */
package com.obdario.base.ui.compose.patternlib.appbar

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class DemoListItemContent(private val items: List<Any>) {
    @Composable
    fun LazyItemScope.Content(index: Int) {
        // Every entry of items must be an Int; any other type throws ClassCastException here, and
        // an out-of-range index throws too.
        val item = items[index] as Int
        Card(
            modifier = Modifier
                .padding(8.dp)
                .fillMaxWidth()
                .height(56.dp),
            content = {
                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.Center
                ) {
                    Text("$item")
                }
            }
        )
        // Sits after the card inside the same item, adding 4dp below the card's own 8dp padding.
        Spacer(modifier = Modifier.height(4.dp))
    }
}
