/*
 * Serializable data class of four optional strings, each defaulting to null so any subset can be
 * given.
 */
package com.obdario.model

import java.io.Serializable

data class LoungeInfo(val name:String? = null,
                      val numberOfGuests:String? = null,
                      val invitationText:String? = null,
                      val locationAndDescription: String? = null) : Serializable
