/*
 * Defines the route strings that PermissionsNavHost matches to pick a screen.
 */
package com.obdario.ui.permissions.layout

sealed class PermissionsNavigationDestination(val route: String) {
    data object Permissions : PermissionsNavigationDestination("/permissions")

    data object Consents : PermissionsNavigationDestination("/consents")
}
