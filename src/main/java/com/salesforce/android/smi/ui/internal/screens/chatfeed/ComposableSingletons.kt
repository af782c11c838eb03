/*
 * Holds a single cached composable lambda that draws the participant client options menu icon. It
 * takes the icon's accessibility description from string resources and computes its tint from the
 * branding colour for options menu icons together with the themed painter.
 */
package com.salesforce.android.smi.ui.internal.screens.chatfeed

import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.stringResource

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * ComposableSingleton class to cache Composable lambdas at a file scope.
 */
internal object `ComposableSingletons$ChatFeedScreenKt` {
  /**
   * Reads the themed options menu icon twice, once to draw it and once to compute the tint, so
   * both the drawing and the tint come from the same theme icon.
   */
  internal val `lambda$890520555`: @Composable () -> Unit = {
    var painter: Painter = MaterialTheme.icons.optionsMenu
    var contentDescription: String = stringResource(
        R.string.smi_participant_client_menu_title_accessibility)
    var tint: Color = tintable(
        color = MaterialTheme.branding.options.participantClientMenuItemIcon,
        painter = MaterialTheme.icons.optionsMenu
    )
    Icon(
        painter = painter,
        contentDescription = contentDescription,
        tint = tint
    )
  }
}
