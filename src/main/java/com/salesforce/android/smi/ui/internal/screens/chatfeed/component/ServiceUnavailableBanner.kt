/*
 * Shows a banner above the chat feed while a network status needs indicating or the service is
 * outside business hours. ServiceUnavailableBanner decides whether the banner is visible and
 * animates it in and out. Banner picks the text, background colour and icon for the current case.
 * Both receive the same two inputs, so they recompose together whenever the state or the
 * business-hours flag changes.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.NetworkIndicatorManager
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.SMIDimens
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

@Composable
internal fun ServiceUnavailableBanner(
    networkIndicatorState: NetworkIndicatorManager.NetworkIndicatorState,
    isWithinBusinessHours: Boolean,
) {
    // Shown outside business hours or while a network state has to be indicated
    AnimatedVisibility(
        visible = !isWithinBusinessHours || networkIndicatorState != NetworkIndicatorManager.NetworkIndicatorState.None,
        enter = slideInVertically { 0 }.plus(expandVertically(expandFrom = Alignment.Top)).plus(fadeIn(initialAlpha = 0.3f)),
        exit = slideOutVertically().plus(shrinkVertically()).plus(fadeOut()),
    ) {
        Banner(state = networkIndicatorState, isWithinBusinessHours = isWithinBusinessHours)
    }
}

@Composable
private fun Banner(
    state: NetworkIndicatorManager.NetworkIndicatorState,
    isWithinBusinessHours: Boolean,
) {
    // Network states are checked before business hours. For example, Disconnected outside business
    // hours shows the reconnecting text and the connection icon, not the business-hours message.
    val resources = when {
        state == NetworkIndicatorManager.NetworkIndicatorState.Connected -> {
            // Connected is the only case that uses the success colour; the other two share the
            // chat feed's banner background.
            BannerResources(
                stringResource(R.string.smi_network_status_connected),
                MaterialTheme.branding.common.success,
                MaterialTheme.icons.bannerConnection,
            )
        }
        state == NetworkIndicatorManager.NetworkIndicatorState.Disconnected -> {
            BannerResources(
                stringResource(R.string.smi_network_status_reconnecting),
                MaterialTheme.branding.chatFeed.bannerBackground,
                MaterialTheme.icons.bannerConnection,
            )
        }
        // This branch is reached only when the state is neither Connected nor Disconnected.
        !isWithinBusinessHours -> {
            BannerResources(
                stringResource(R.string.smi_business_hours_outside),
                MaterialTheme.branding.chatFeed.bannerBackground,
                MaterialTheme.icons.bannerBusinessHours,
            )
        }
        else -> null
    }

    // With null resources nothing is drawn, even if the surrounding AnimatedVisibility is visible.
    resources ?.let {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(resources.backGroundColor)
                .semantics(mergeDescendants = true) {},
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The padding is applied after the size, so it falls inside the 32dp box. That leaves
            // 32 − 12 = 20dp of width for the painter, with the 12dp gap on its leading side.
            Icon(
                painter = resources.icon,
                contentDescription = null,
                tint = MaterialTheme.branding.chatFeed.bannerText.tintable(resources.icon),
                modifier = Modifier
                    .size(SMIDimens.Icon.dp32)
                    .padding(start = SMIDimens.Padding.dp12),
            )
            // The 12dp padding applies on every side of the text, which sets the banner's height
            // from the text plus 24dp.
            Text(
                text = resources.text,
                color = MaterialTheme.branding.chatFeed.bannerText,
                textAlign = TextAlign.Center,
                style = MaterialTheme.typography.bodyMedium,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(SMIDimens.Padding.dp12),
            )
        }
    }
}
