/*
 * Lists which meal menus are available: both, one, or none.
 */
package com.obdario.ui.journey.meals.selection.model

enum class MenuState {
    BothMenus,
    OnlyPreOrderMenu,
    OnlyOnBoardMenu,
    NoMenu
}
