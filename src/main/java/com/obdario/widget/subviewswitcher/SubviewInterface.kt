package com.obdario.widget.subviewswitcher

// Interface for views shown by SubviewSwitcher that want to be notified when they are displayed or hidden
interface SubviewInterface {

    // Called when this view is displayed
    fun viewIsShowing()

    // Called when this view is hidden, default empty implementation
    fun viewIsHidden() { }
}
