/*
 * Runs queued transition closures one at a time: the head runs when it is added to an empty queue,
 * or when the previous transition calls onTransitionEnded.
 */
package com.obdario.widget.subviewswitcher

class ViewTransitionExecutor {

    private val actionQueue: MutableList<() -> Unit> = mutableListOf()

    @Synchronized
    fun onTransitionEnded() {
        actionQueue.removeAt(0)
        runNextTransition()
    }

    @Synchronized
    fun addTransition(action: () -> Unit) {
        actionQueue.add(action)
        if (actionQueue.size == 1)
            runNextTransition()
    }

    @Synchronized
    private fun runNextTransition() {
        actionQueue.firstOrNull()?.invoke()
    }
}
