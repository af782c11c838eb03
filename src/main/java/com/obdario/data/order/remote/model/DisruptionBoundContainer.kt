/*
 * Lets an implementing type expose one disrupted bound, which may be null.
 */
package com.obdario.data.order.remote.model

interface DisruptionBoundContainer {
    val disruptedBound: ObdarioDisruptedBound?
}
