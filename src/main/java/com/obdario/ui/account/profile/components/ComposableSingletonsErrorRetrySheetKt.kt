/*
 * Previews ErrorRetrySheet expanded over a full-screen primaryFirstNordicBlue900 background with
 * 16dp padding. A remembered MutableState is passed in as showBottomSheet, and onDismiss sets it
 * to false.
 */
package com.obdario.ui.account.profile.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.obdario.base.ui.compose.stylelib.ObdarioThemeV2

internal object ComposableSingletonsErrorRetrySheetKt {
    /**
     * The state object itself is handed to the sheet rather than its value, so the sheet and
     * onDismiss share it. After a dismiss, nothing in this preview sets it back to true unless the
     * remembered state is created again.
     */
    private val errorRetrySheetPreview: @Composable () -> Unit = {
        val show = remember { mutableStateOf(true) }
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(ObdarioThemeV2.colors.primaryFirstNordicBlue900)
                .padding(16.dp),
            contentAlignment = Alignment.TopStart
        ) {
            ErrorRetrySheet(
                showBottomSheet = show,
                onDismiss = { show.value = false },
                onTryAgain = {},
                value = ModalBottomSheetValue.Expanded
            )
        }
    }
}
