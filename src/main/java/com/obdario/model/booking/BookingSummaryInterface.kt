/*
 * Lets callers read the locator fields from either booking summary type.
 */
package com.obdario.model.booking

interface BookingSummaryInterface {
    val typedRecloc: RecLoc
    val reclocLastnamePair: ReclocLastnamePair
}
