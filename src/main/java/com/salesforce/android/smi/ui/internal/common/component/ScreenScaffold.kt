/*
 * Builds a full screen frame: a top app bar with a title, an optional back icon and an action
 * slot, a snackbar host, and a content area padded for the scaffold's bars and the keyboard. The
 * string-resource overload resolves the title and hands off to the String overload, which does the
 * layout. Content and top bar actions each get a callback that shows a message in one shared
 * SnackbarHostState. The bar is passed as content to ChatTopAppBar of the current
 * LocalViewComponents.
 */
package com.salesforce.android.smi.ui.internal.common.component

import androidx.annotation.StringRes
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.consumeWindowInsets
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow

import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.common.domain.extensions.tintable
import com.salesforce.android.smi.ui.internal.theme.branding
import com.salesforce.android.smi.ui.internal.theme.icons

import kotlinx.coroutines.launch

/**
 * Takes the title as a string resource id; the theme defaults for painter and backgroundColor are
 * read at the caller's composition.
 */
@Composable
public fun ScreenScaffold(
    @StringRes title: Int,
    onBack: () -> Unit,
    painter: Painter? = MaterialTheme.icons.arrowBack,
    actions: @Composable RowScope.(onSnackbar: (String) -> Unit) -> Unit = { },
    backgroundColor: Color = MaterialTheme.branding.common.navigationBackground,
    content: @Composable (onSnackbar: (String) -> Unit) -> Unit,
) {
    ScreenScaffold(
        title = stringResource(title),
        onBack = onBack,
        painter = painter,
        actions = actions,
        backgroundColor = backgroundColor,
        content = content,
    )
}

@Composable
public fun ScreenScaffold(
    title: String,
    onBack: () -> Unit,
    painter: Painter? = MaterialTheme.icons.arrowBack,
    actions: @Composable RowScope.(onSnackbar: (String) -> Unit) -> Unit = { },
    backgroundColor: Color = MaterialTheme.branding.common.navigationBackground,
    content: @Composable (onSnackbar: (String) -> Unit) -> Unit,
) {
    // Remembered so queued snackbars survive recomposition; the same instance is passed to the top
    // bar, so messages from actions and from content queue in one host.
    val snackbarHostState = remember { SnackbarHostState() }

    // showSnackbar suspends until the snackbar is dismissed, so each callback launches it here;
    // the scope is cancelled when this composable leaves composition.
    val coroutineScope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    val viewComponents = LocalViewComponents.current
    Scaffold(
        // Tapping anywhere outside an input clears the current focus
        modifier = Modifier
            .pointerInput(Unit) {
                // Keyed on Unit, so the detector is not restarted on recomposition and keeps the
                // focusManager captured when it first ran.
                detectTapGestures(
                    onTap = { focusManager.clearFocus() }
                )
            },
        topBar = {
            viewComponents.ChatTopAppBar {
                // The top bar reads from the same snackbarHostState as the scaffold's
                // SnackbarHost.
                ScreenTopAppBar(title, onBack, painter, snackbarHostState, actions)
            }
        },
        snackbarHost = { SnackbarHost(hostState = snackbarHostState) },
        containerColor = backgroundColor,
    ) { paddingValues ->
        Box(
            modifier = Modifier
                .consumeWindowInsets(paddingValues)
                .padding(paddingValues)
                .imePadding()
                .consumeWindowInsets(WindowInsets.safeDrawing),
            contentAlignment = Alignment.TopStart,
        ) {
            // The Box first marks the scaffold padding as consumed, so imePadding adds only the
            // keyboard height the bottom padding does not already cover (48dp bottom padding with
            // a 300dp keyboard gives 252dp). Consuming safeDrawing afterwards keeps inset
            // modifiers in the content from padding again.
            content { message ->
                coroutineScope.launch { snackbarHostState.showSnackbar(message) }
            }
        }

    }
}

/**
 * Uses its own coroutine scope but posts to the snackbarHostState it is given.
 */
@Composable
private fun ScreenTopAppBar(
    title: String,
    onBack: () -> Unit,
    painter: Painter? = MaterialTheme.icons.arrowBack,
    snackbarHostState: SnackbarHostState,
    actions: @Composable (RowScope.(onSnackbar: (String) -> Unit) -> Unit) = { },
) {
    val coroutineScope = rememberCoroutineScope()
    // The bar color is always the theme's navigationBackground; the backgroundColor passed to
    // ScreenScaffold colors only the scaffold container.
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.semantics { heading() },
                color = MaterialTheme.branding.common.navigationText,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = MaterialTheme.typography.titleLarge,
            )
        },
        navigationIcon = {
            painter?.let {
                // With a null painter no navigation icon is drawn, so onBack can never be
                // triggered from this bar.
                IconButton(onClick = onBack) {
                    // The tint comes from tintable applied to the theme's navigationIcon color
                    // with this painter.
                    Icon(
                        painter = painter,
                        contentDescription = stringResource(id = R.string.smi_pre_chat_back_button),
                        tint = MaterialTheme.branding.common.navigationIcon.tintable(painter),
                    )
                }
            }
        },
        actions = {
            actions { message ->
                coroutineScope.launch { snackbarHostState.showSnackbar(message) }
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.branding.common.navigationBackground,
        ),
    )
}
