/*
 * Defines two named offer update modes, NORMAL and FORCE.
 */
package com.obdario.data.offers.repo

enum class OfferUpdateMode {
    NORMAL,
    FORCE
}
