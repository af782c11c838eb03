/*
 * Coroutine scope on the main thread that lives while a view stays attached; with a supervisor
 * job, one failing child does not cancel the others.
 */
package com.obdario.base.ui.coroutines

import android.view.View

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel

class ViewCoroutineScope : CoroutineScope, View.OnAttachStateChangeListener {

    override val coroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Cancels all work and clears the tag slot, so a later viewScope read on the view builds a new
     * scope.
     */
    override fun onViewDetachedFromWindow(view: View) {
        coroutineContext.cancel()
        view.setTag(ViewCoroutineScopeTag, null)
        view.removeOnAttachStateChangeListener(this)
    }

    override fun onViewAttachedToWindow(view: View) = Unit

    companion object {
        // View tag key under which the scope is stored
        internal const val ViewCoroutineScopeTag = 4758935
    }
}
