/*
 * Keeps the chat screens' fixed dp values in one place, grouped by what they size, so that
 * spacing, corners, strokes, icons and elevation stay consistent between components.
 */
package com.salesforce.android.smi.ui.internal.theme

import androidx.compose.ui.unit.dp

/**
 * The dimensions that the chat screens lay out with, named by their size in dp.
 */
internal object SMIDimens {
    /**
     * For dp parameters that need no space at all.
     */
    val zero = 0.dp

    object Padding {
        val dp2 = 2.dp
        val dp4 = 4.dp
        val dp8 = 8.dp
        val dp12 = 12.dp
        val dp16 = 16.dp
        val dp32 = 32.dp
        /**
         * large is the same 16 dp as dp16, named by its role for places that ask for generous
         * padding.
         */
        val large = dp16
    }

    object Radius {
        val dp4 = 4.dp
        val dp8 = 8.dp
        val dp16 = 16.dp
        val dp24 = 24.dp
    }

    object Stroke {
        val dp1 = 1.dp
        val dp3 = 3.dp
    }

    object Icon {
        val dp20 = 20.dp
        val dp24 = 24.dp
        val dp32 = 32.dp
        val dp72 = 72.dp
    }

    object Size {
        val dp12 = 12.dp
        val dp24 = 24.dp
        val dp48 = 48.dp
        val dp64 = 64.dp
        val dp96 = 96.dp
        val dp128 = 128.dp
        val dp240 = 240.dp
        val dp256 = 256.dp
        val dp350 = 350.dp
    }

    object Elevation {
        val default = 2.dp
    }
}
