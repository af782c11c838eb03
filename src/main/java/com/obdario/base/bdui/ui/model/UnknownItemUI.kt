/*
 * Singleton placeholder component; being internal, it is visible only inside its own module.
 */
package com.obdario.base.bdui.ui.model

internal data object UnknownItemUI : UIComponentModel {
    /**
     * The object's property is initialized once, so every use shares the same name instance.
     */
    override val uiModelName: UIComponentModel.Name = object : UIComponentModel.Name {
        override val name: String = "UnknownItemUI"
    }
}
