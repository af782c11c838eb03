/*
 * Bundles a button's nullable label, action URL, action type string, kind and size into one
 * component model.
 */
package com.obdario.base.bdui.ui.model

import com.obdario.base.bdui.domain.model.ButtonKind
import com.obdario.base.bdui.domain.model.ButtonSize

/**
 * buttonType is private, yet data-class equality, hashCode and toString still include it.
 */
data class ButtonItemUiModel(
    private val buttonType: String?,
    val buttonText: String?,
    val actionURl: String?,
    val buttonActionType: String?,
    val buttonKind: ButtonKind?,
    val buttonSize: ButtonSize?
) : GenericUIComponentModel
