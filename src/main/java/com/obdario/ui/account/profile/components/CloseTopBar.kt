/*
 * Draws a Material 3 top app bar with an empty title and a single close icon button that calls
 * onClose when tapped. Colors come from the passed palette: a white background, and the same dark
 * blue for the icon tint and the bar's navigation-icon color.
 */
package com.obdario.ui.account.profile.components

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import com.obdario.base.ui.compose.stylelib.ComposeDimens
import com.obdario.base.ui.compose.stylelib.ObdarioDefaultColors

/**
 * TopAppBar is an experimental Material 3 API, so calling it needs this opt-in.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun CloseTopBar(
    onClose: () -> Unit,
    @DrawableRes iconRes: Int,
    colors: ObdarioDefaultColors,
    accessibilityDescription: String? = "Close"
) {
    TopAppBar(
        title = {},
        navigationIcon = {
            IconButton(
                onClick = onClose,
                modifier = Modifier.testTag("topbarClose")
            ) {
                Icon(
                    painter = painterResource(iconRes),
                    contentDescription = accessibilityDescription,
                    modifier = Modifier.padding(ComposeDimens.dp8),
                    tint = colors.primaryFirstNordicBlue900
                )
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = colors.primarySecondWhite,
            navigationIconContentColor = colors.primaryFirstNordicBlue900
        )
    )
}
