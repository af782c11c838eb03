/*
 * An empty class; it declares no navigation actions or members.
 */
package com.obdario.ui.journey.checkin;

public class AmadeusCheckInFragmentDirections {
}
