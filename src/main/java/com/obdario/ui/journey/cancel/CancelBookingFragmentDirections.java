/*
 * Holds no members at all, so no navigation actions are defined here.
 */
package com.obdario.ui.journey.cancel;

public class CancelBookingFragmentDirections {
}
