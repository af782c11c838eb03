package com.salesforce.android.smi.ui.internal.navigation

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavOptions
import com.salesforce.android.smi.common.api.Result
import com.salesforce.android.smi.common.internal.util.Throttle
import com.salesforce.android.smi.ui.navigation.SMIDestination
import com.salesforce.android.smi.ui.navigation.SMINavigation
import java.util.logging.Level
import java.util.logging.Logger

/**
 * Base for SMINavigation implementations; routes every navigate through one debouncer and exits
 * the host when the back stack is empty.
 */
abstract class AbstractNavigation(
    private val navController: NavController,
    private val lifecycleOwner: LifecycleOwner,
    private val onExit: () -> Unit,
    debounceInterval: Long
) : SMINavigation {
    private val tag = javaClass.name
    protected val logger: Logger = Logger.getLogger(tag)

    /**
     * The NavDestination the user was on before the current one.
     */
    open var previousRoute: NavDestination? = null

    init {
        navController.addOnDestinationChangedListener { _, _, _ ->
            logger.log(Level.INFO, "Navigated to: $currentRoute from: $previousRoute")
        }
    }

    /**
     * Rapid calls within debounceInterval collapse into one navigation, so a double tap does not
     * push the same screen twice.
     */
    private val navigateDebounced = Throttle.debounce<Pair<SMIDestination, NavOptions?>>(debounceInterval) { (destination, navOptions) ->
        when (destination.hashCode() == currentRoute?.id) {
            true -> {
                logger.log(Level.INFO, "Skipping navigation, current and destination match")
                Result.Empty
            }

            false -> {
                logger.log(Level.INFO, "Navigating to: $destination from: $currentRoute")
                // Recorded before navigate() because currentRoute reads the controller, which
                // reports the new destination afterwards.
                previousRoute = currentRoute
                navController.navigate(destination, navOptions)
                Result.Success(Unit)
            }
        }
    }

    val graphRoot: NavGraph
        get() = navController.graph

    open val currentRoute: NavDestination? get() = navController.currentDestination

    /**
     * Navigates to provided [SMIDestination] destination with [NavOptions]
     *
     * @param destination SMIDestination to navigate to
     * @param navOptions Although it is optional, it is recommended to use [navOptions] to avoid duplicate destinations on the [NavBackStackEntry] stack.
     */
    protected fun navigate(destination: SMIDestination, navOptions: NavOptions? = null) {
        // Runs in the owner's lifecycle scope, so pending debounced navigation ends when that
        // scope is cancelled.
        navigateDebounced.launch(lifecycleOwner.lifecycleScope, Pair(destination, navOptions))
    }

    /**
     * Pops the back stack, exiting when there is nothing left to pop.
     */
    fun popBackStack() {
        // False means nothing was popped, so the host is asked to exit instead.
        val destination = navController.popBackStack()
        if (!destination) {
            onExit()
        }
    }

}
