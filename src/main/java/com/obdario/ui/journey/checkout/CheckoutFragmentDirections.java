/*
 * Declares an empty class that defines no navigation actions or members.
 */
package com.obdario.ui.journey.checkout;

public class CheckoutFragmentDirections {
}
