package com.salesforce.android.smi.ui.internal.common.component

import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.salesforce.android.smi.ui.internal.common.domain.extensions.hideSystemUI
import com.salesforce.android.smi.ui.internal.common.domain.extensions.subtleClickable
import com.salesforce.android.smi.ui.internal.theme.icons

/**
 * [ImmersibleScreen] Will create a immersive full screen for a give content.
 *
 * @param modifier [Modifier] to be applied to this composable.
 * @param titleRes [StringRes] id of the text that will be used in the header of the [ImmersibleScreen]
 * @param onClose callback for when the user closes the [ImmersibleScreen]
 * @param initialVisible [Boolean] indicating if the [ImmersibleScreen] should start immersed.
 * @param content body of [ImmersibleScreen]
 */
@RequiresApi(Build.VERSION_CODES.R)
@Composable
public fun ImmersibleScreen(
    modifier: Modifier = Modifier,
    @StringRes titleRes: Int,
    onClose: () -> Unit,
    content: @Composable ImmersibleScreenScope.() -> Unit,
    initialVisible: Boolean = false
) {
    // Keyed on initialVisible, so a new initial value from the caller resets the state; otherwise
    // the user's toggle survives recomposition.
    val visible = remember(initialVisible) { mutableStateOf(initialVisible) }
    // The two AnimatedVisibility blocks use opposite conditions, so only one of the normal screen
    // or the immersive dialog is shown at a time, apart from the fade overlap.
    AnimatedVisibility(
        visible = !visible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Here content sees visible as false and gets the scaffold's snackbar callback; clicking
        // the column turns immersion on.
        DefaultScreen(
            modifier = modifier,
            title = stringResource(id = titleRes),
            onClick = { visible.value = true },
            onClose = onClose
        ) { showSnackBar ->
            content(ImmersibleScreenScope(visible.value, { visible.value = !visible.value }, showSnackBar))
        }
    }
    AnimatedVisibility(
        visible = visible.value,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Dismissing the dialog (back press) or tapping anywhere in it leaves immersion through
        // the same callback.
        ImmersiveDialog(modifier = modifier, onClick = { visible.value = false }) {
            // No snackbar host exists in immersive mode, so showSnackBar is a no-op here.
            content(ImmersibleScreenScope(visible.value, { visible.value = !visible.value }, {}))
        }
    }
}

@Composable
private fun DefaultScreen(
    modifier: Modifier,
    title: String,
    onClick: () -> Unit,
    onClose: () -> Unit,
    content: @Composable (showSnackBar: (String) -> Unit) -> Unit
) = ScreenScaffold(
    title = title,
    onBack = onClose,
    painter = MaterialTheme.icons.delete
) { showSnackBar ->
    Column(
        modifier = modifier
            .subtleClickable(onClick)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Bottom,
        horizontalAlignment = Alignment.CenterHorizontally,
        content = { content(showSnackBar) }
    )
}

@RequiresApi(Build.VERSION_CODES.R)
@Composable
private fun ImmersiveDialog(
    modifier: Modifier,
    onClick: () -> Unit,
    content: @Composable () -> Unit
) {
    // Full width and no system-window insets let the dialog cover the whole display, including
    // behind the bars.
    Dialog(
        onDismissRequest = onClick,
        properties = DialogProperties(
            usePlatformDefaultWidth = false,
            decorFitsSystemWindows = false
        )
    ) {
        // The dialog's own view, so the system bars are hidden for the dialog window
        val view = LocalView.current
        // Runs on every recomposition of the dialog content, not once; the bars are hidden again
        // whenever this body recomposes.
        view.hideSystemUI()
        // TopStart alignment with fillMaxSize makes the whole dialog area the tap target.
        Box(
            modifier = modifier
                .fillMaxSize()
                .subtleClickable(onClick),
            contentAlignment = Alignment.TopStart,
            content = { content() }
        )
    }
}
