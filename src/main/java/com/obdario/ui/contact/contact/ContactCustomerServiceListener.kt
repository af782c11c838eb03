/*
 * Declares the callback a host supplies to handle the generic call option.
 */
package com.obdario.ui.contact.contact

interface ContactCustomerServiceListener {
    fun onCallClick()
}
