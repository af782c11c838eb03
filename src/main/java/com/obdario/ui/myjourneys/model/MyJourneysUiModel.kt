/*
 * Base for items on the journeys screen: identity defaults to equal viewId, and subclasses set
 * orderOnScreen through updateOrderOnScreen.
 */
package com.obdario.ui.myjourneys.model

abstract class MyJourneysUiModel {
    abstract val viewId: String
    var orderOnScreen: Int = 0
        protected set
    abstract fun isContentTheSame(newItem: MyJourneysUiModel): Boolean
    open fun isItemTheSame(newItem: MyJourneysUiModel): Boolean = viewId == newItem.viewId
    abstract fun updateOrderOnScreen(currentList: List<MyJourneysUiModel>)
}
