/*
 * Empty class with no fields or methods; it adds nothing but a type.
 */
package com.obdario.ui.journey.seat;

public class SeatDescriptionFragmentDirections {
}
