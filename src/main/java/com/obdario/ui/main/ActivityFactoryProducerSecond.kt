/*
 * Hands out the activity's default ViewModel factory on invoke; the activity property has to be
 * set first, otherwise reading it throws.
 */
package com.obdario.ui.main

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

class ActivityFactoryProducerSecond : Function0<ViewModelProvider.Factory> {
    lateinit var activity: ComponentActivity

    override fun invoke(): ViewModelProvider.Factory =
        activity.defaultViewModelProviderFactory
}
