/*
 * Contract for a host that can switch the selected navigation tab.
 */
package com.obdario.ui.main

interface NavigationTabInterface {
    fun setSelectedNavigationTab(tabToSelect: NavigationTab)
}
