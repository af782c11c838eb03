/*
 * Gives each view one scope cached in its tag: an existing one is reused; otherwise a new scope is
 * made and, if the view is attached, registered to end on detach.
 */
package com.obdario.base.ui.coroutines

import android.view.View

import com.obdario.base.ui.coroutines.ViewCoroutineScope.Companion.ViewCoroutineScopeTag

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

val View.viewScope: CoroutineScope
    get() = if (this.getTag(ViewCoroutineScopeTag) is CoroutineScope) {
        getTag(ViewCoroutineScopeTag) as CoroutineScope
    } else {
        val scope = ViewCoroutineScope()
        if (isAttachedToWindow) {
            addOnAttachStateChangeListener(scope)
            this.setTag(ViewCoroutineScopeTag, scope)
            scope
        } else {
            // A detached view gets an already cancelled scope that is not cached, so coroutines
            // launched in it are cancelled at once.
            scope.cancel()
            scope
        }
    }
