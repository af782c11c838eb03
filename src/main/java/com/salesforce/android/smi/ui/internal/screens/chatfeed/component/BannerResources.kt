package com.salesforce.android.smi.ui.internal.screens.chatfeed.component

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter

/** The message, background colour and icon of a service banner. */
internal data class BannerResources(val text: String, val backGroundColor: Color, val icon: Painter)
