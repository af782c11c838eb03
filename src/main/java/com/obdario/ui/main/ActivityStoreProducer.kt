/*
 * Gives the activity's own ViewModelStore, so ViewModels obtained through it are scoped to that
 * activity.
 */
package com.obdario.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

class ActivityStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
