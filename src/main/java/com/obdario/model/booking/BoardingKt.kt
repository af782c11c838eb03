/*
 * True from five minutes before the estimated closing time onward. False when there is no closing
 * time.
 */
@file:JvmName("BoardingKt")

package com.obdario.model.booking

fun Boarding.gateIsClosing(): Boolean =
    this.closingTime != null &&
        this.closingTime!!.minusMinutes(5).isBeforeNow
