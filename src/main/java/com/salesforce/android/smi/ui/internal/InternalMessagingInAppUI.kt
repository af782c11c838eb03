/*
 * Renders the in-app messaging UI from a global state, which is remembered from the context,
 * UIClient and exit callback unless a caller passes one in. The theme overrides in that state are
 * applied first. Then composition locals are layered for link handling, navigation and view
 * components, and the state is handed to NavigationHost.
 */
package com.salesforce.android.smi.ui.internal

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalUriHandler
import com.salesforce.android.smi.ui.UIClient
import com.salesforce.android.smi.ui.internal.common.component.LocalViewComponents
import com.salesforce.android.smi.ui.internal.common.domain.extensions.openCustomTab
import com.salesforce.android.smi.ui.internal.navigation.InternalUriHandler
import com.salesforce.android.smi.ui.internal.navigation.NavigationHost
import com.salesforce.android.smi.ui.internal.theme.SMITheme
import com.salesforce.android.smi.ui.navigation.LocalSMINavigation
import java.net.URL

/**
 * Launches the chat feed experience with the provided [UIClient]
 * configuration and call back [onExit]
 */
@Composable
internal fun InternalMessagingInAppUI(
    uiClient: UIClient,
    onExit: () -> Unit,
    state: SMIGlobalState = SMIGlobalState.Factory.rememberGlobalState(LocalContext.current, uiClient, onExit),
) {
    SMITheme(state.colorsOverride, state.iconsOverride) {
        val context = LocalContext.current
        // Read before the provider below replaces LocalUriHandler, so InternalUriHandler wraps the
        // outer handler and not itself.
        val uriHandler = LocalUriHandler.current
        CompositionLocalProvider(
            LocalUriHandler provides InternalUriHandler(
                state.uiConfiguration.urlDisplayMode,
                uriHandler,
                remember<(URL) -> Unit>(context) {
                    { url -> context.openCustomTab(url) }
                },
            ),
        ) {
            // The state itself is provided as the navigation local, so descendants navigate
            // through the same object NavigationHost uses.
            CompositionLocalProvider(LocalSMINavigation provides state) {
                CompositionLocalProvider(LocalViewComponents provides state.viewComponents) {
                    NavigationHost(state = state)
                }
            }
        }
    }
}
