package com.obdario.ui.common.extensions

import androidx.fragment.app.Fragment
import com.obdario.base.ui.fragment.BaseFragment
import com.obdario.ui.common.widgets.topbar.TopBar
import com.obdario.ui.main.ToolbarsHolder

/**
 * Switches the top bar to the transparent theme.
 */
fun Fragment.transparentTopBar() {
    (requireActivity() as? ToolbarsHolder)?.run {
        // The theme is set before hiding so the bar has it when it is shown again.
        setTopBarTheme(TopBar.TRANSPARENT)
        showTopBar(false)
    }
}

/**
 * Hides a top bar.
 */
fun Fragment.hideTopBar() {
    (requireActivity() as? ToolbarsHolder)?.run {
        setTopBarTheme(TopBar.CLEAR)
        showTopBar(false)
    }
}

/**
 * Shows the navigation bar.
 */
fun Fragment.showNavigationBar() {
    (requireActivity() as? ToolbarsHolder)?.run {
        showNavigationBar(true)
    }
}

/**
 * Hides a navigation bar.
 */
fun Fragment.hideNavigationBar() {
    (requireActivity() as? ToolbarsHolder)?.run {
        showNavigationBar(false)
    }
}

/**
 * Shows a top bar with the provided [TopBar.Theme].
 */
fun BaseFragment<*>.showTopBarWithTheme(theme: TopBar.Theme) {
    (requireActivity() as? ToolbarsHolder)?.run {
        setTopBarTheme(theme)
        showTopBar(true)
    }
}
