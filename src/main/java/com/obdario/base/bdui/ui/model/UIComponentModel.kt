/*
 * Every component model must expose a name object identifying its kind.
 */
package com.obdario.base.bdui.ui.model

interface UIComponentModel {
    val uiModelName: Name

    interface Name {
        val name: String
    }
}
