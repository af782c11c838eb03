/*
 * Wraps navigateSafe with fixed animation sets: a horizontal slide for pushed screens, and a
 * vertical slide over a held screen for sheets. popEnter and popExit mirror enter and exit, so
 * going back plays the push in reverse.
 */
package com.obdario.util.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.NavOptions
import androidx.navigation.fragment.findNavController
import androidx.navigation.navOptions
import com.obdario.R
import com.obdario.ktx.ui.navigation.navigateSafe

/**
 * Opens the destination sliding in from the right; going back slides it out the same way.
 * With [removeCurrentFromBackStack] the current destination leaves the back stack (it may be the
 * destination opened again, such as another bound).
 */
fun NavController.navigateWithAnimations(directions: NavDirections, removeCurrentFromBackStack: Boolean = false) {
    // allowSameTarget gets the same flag as the removal, so the two are always on or off together.
    navigateSafe(directions, navOptions {
        anim {
            enter = R.anim.slide_in_from_right
            exit = R.anim.slide_out_to_left
            popEnter = R.anim.slide_in_from_left
            popExit = R.anim.slide_out_to_right
        }
        // Applies only when removal is asked for and a current destination exists. Popping up to
        // it inclusively drops it as the new screen is pushed. With no current destination, the
        // flag affects only allowSameTarget.
        currentDestination?.takeIf { removeCurrentFromBackStack }?.let { popUpTo(it.id) { inclusive = true } }
    }, allowSameTarget = removeCurrentFromBackStack)
}

/**
 * As above, with the caller's options (for example a pop-up-to) under the same animations.
 */
fun NavController.navigateWithAnimations(directions: NavDirections, navOptionsBuilder: NavOptions.Builder) {
    // The animations are set on the caller's own builder before build, replacing any it already
    // held. Its other options, such as pop-up-to, are kept.
    navigateSafe(directions, navOptionsBuilder
        .setEnterAnim(R.anim.slide_in_from_right).setExitAnim(R.anim.slide_out_to_left)
        .setPopEnterAnim(R.anim.slide_in_from_left).setPopExitAnim(R.anim.slide_out_to_right).build())
}

/**
 * Opens the destination sliding up from the bottom over the current screen, like a sheet.
 */
fun NavController.navigateWithAnimationsBottomSheet(directions: NavDirections) {
    navigateSafe(directions, navOptions {
        anim {
            enter = R.anim.slide_up
            // hold keeps the screen below still while the sheet slides up over it, and again while
            // the sheet slides down on return.
            exit = R.anim.hold
            popEnter = R.anim.hold
            popExit = R.anim.slide_down
        }
    })
}

/**
 * Opens these directions from [fragment]'s navigation controller, when the current destination
 * has the action.
 */
fun NavDirections.navigate(fragment: Fragment) {
    // findNavController needs the fragment to sit inside a NavHostFragment and throws otherwise.
    fragment.findNavController().navigateSafe(this)
}
