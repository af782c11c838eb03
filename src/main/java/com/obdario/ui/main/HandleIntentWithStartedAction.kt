/*
 * Binds an action to a MainActivity so it can run later as a no-argument function.
 */
package com.obdario.ui.main

internal class HandleIntentWithStartedAction(
    private val action: (activity: MainActivity) -> Unit,
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() = action(activity)
}
