/*
 * Describes one screen as a header component plus an immutable list of section components.
 */
package com.obdario.base.bdui.ui.model

import kotlinx.collections.immutable.ImmutableList

data class ScreenUiModel(
    private val screenId: String,
    val headerUiModel: UIComponentModel,
    val sections: ImmutableList<UIComponentModel>
) {
    /**
     * An empty named companion lets extension functions be called as ScreenUiModel.Factory.
     */
    companion object Factory
}
