/*
 * Gold-tier test account that sets the lifetime flag to true.
 */
package com.obdario.ui.login.login.model

object TestAccountGoldLifeTime : TestAccount(
    memberNumber = "800000007",
    tier = "Gold",
    firstName = "George Mr",
    lastName = "Imaginary",
    isLifeTime = true
)
