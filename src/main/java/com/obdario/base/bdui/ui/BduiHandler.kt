/*
 * Defines a renderer for one model type: uiModelName is the key BduiHandlers stores it under, and
 * Component draws a model of that type.
 */
package com.obdario.base.bdui.ui

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.obdario.base.bdui.ui.model.UIComponentModel

interface BduiHandler<E : UIComponentModel> {
    val uiModelName: UIComponentModel.Name

    @SuppressLint("ComposableModifierNaming")
    @Composable
    fun Component(
        model: E,
        actionTypeCallback: OnActionTypesCallback,
        modifier: Modifier = Modifier
    )
}
