/*
 * Declares an interface with no members, so implementers provide nothing.
 */
package com.obdario.ui.common.widgets.subviewswitcher

interface SubviewInterface
