/*
 * Declares an empty class with no members, so it defines no navigation actions.
 */
package com.obdario.ui.journey.boarding;

public class BoardingPassFragmentDirections {
}
