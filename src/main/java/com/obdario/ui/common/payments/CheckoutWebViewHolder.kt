/*
 * Lets callers ask whatever owns the checkout web view to load a given URL.
 */
package com.obdario.ui.common.payments

interface CheckoutWebViewHolder {
    fun loadCheckout(url: String)
}
