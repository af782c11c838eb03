/*
 * Declares an interface with no members; implementing it adds no methods.
 */
package com.obdario.ui.common.widgets.subviewswitcher

interface ViewTransitionStatusListener
