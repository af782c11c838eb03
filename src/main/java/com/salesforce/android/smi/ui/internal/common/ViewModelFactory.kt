/*
 * Adapts a lambda that builds a ViewModel into a ViewModelProvider.Factory; create ignores
 * modelClass and casts the result unchecked.
 */
package com.salesforce.android.smi.ui.internal.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

@Suppress("UNCHECKED_CAST")
fun viewModelFactory(f: () -> ViewModel): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = f() as T
}
