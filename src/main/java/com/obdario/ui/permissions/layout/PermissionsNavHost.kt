/*
 * Hosts the two permissions-flow screens in a Compose NavHost keyed by the route strings of
 * PermissionsNavigationDestination. The caller owns both view models and the controller and passes
 * them in, and only the permissions screen is handed the controller.
 */
package com.obdario.ui.permissions.layout

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.obdario.ui.permissions.ConsentsViewModel
import com.obdario.ui.permissions.PermissionsViewModel

@Composable
fun PermissionsNavHost(
    consentsViewModel: ConsentsViewModel,
    permissionsViewModel: PermissionsViewModel,
    navController: NavHostController,
    modifier: Modifier = Modifier,
    startDestination: String = PermissionsNavigationDestination.Permissions.route,
) {
    // The start route defaults to the permissions screen; a caller may pass the consents route
    // instead, but it must match one of the two routes registered below.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable(PermissionsNavigationDestination.Permissions.route) {
            PermissionsScreen(
                navController = navController,
                viewModel = permissionsViewModel)
        }
        composable(PermissionsNavigationDestination.Consents.route) {
            // This screen receives only its view model and no navController.
            ConsentsScreen(viewModel = consentsViewModel)
        }
    }
}
