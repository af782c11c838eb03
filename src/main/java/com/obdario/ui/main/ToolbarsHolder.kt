/*
 * Contract for a host controlling the top bar and navigation bar: visibility, theme, elevation and
 * back button.
 */
package com.obdario.ui.main

import com.obdario.ui.common.widgets.topbar.TopBar

interface ToolbarsHolder {

    val topBar: TopBar

    fun showTopBar(show: Boolean)

    fun showNavigationBar(show: Boolean)

    fun setTopBarTheme(theme: TopBar.Theme)

    fun resetTopBarElevation()

    fun hideBackButton()
}
