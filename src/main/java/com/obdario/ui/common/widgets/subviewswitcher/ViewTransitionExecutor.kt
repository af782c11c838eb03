/*
 * Declares an empty class that implements the member-less ViewTransitionStatusListener.
 */
package com.obdario.ui.common.widgets.subviewswitcher

class ViewTransitionExecutor : ViewTransitionStatusListener
