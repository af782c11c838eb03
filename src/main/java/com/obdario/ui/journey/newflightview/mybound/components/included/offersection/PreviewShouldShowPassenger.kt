/*
 * Function object that answers true for every passenger id, so everyone is shown.
 */
package com.obdario.ui.journey.newflightview.mybound.components.included.offersection

import com.obdario.data.order.model.PassengerId

private object PreviewShouldShowPassenger : (PassengerId) -> Boolean {
    override fun invoke(passengerId: PassengerId): Boolean = true
}
