/*
 * Pairs a player with an account that stays private but still counts toward equality.
 */
package com.obdario.service

data class GameLayer(val player: String, private val account: String)
