/*
 * Names twelve kinds of action; each constant is a bare label carrying no data or behaviour.
 */
package com.obdario.base.bdui.ui.model

enum class ActionType {
    ROW_CLICK,
    EXPAND_TOGGLE,
    COPY_ACTION,
    EXTERNAL_LINK_CLICK,
    EXTERNAL_LINK_CLICK_WITH_REFRESH,
    NAVIGATION_ITEM_CLICK,
    SHOW_MORE,
    RELOAD_ACCOUNT,
    CALL,
    LOGIN,
    JOIN,
    NAVIGATE_TO_SCREEN
}
