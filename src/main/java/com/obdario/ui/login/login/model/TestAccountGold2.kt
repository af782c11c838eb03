/*
 * Second Gold-tier test account, not lifetime, with its own member number.
 */
package com.obdario.ui.login.login.model

object TestAccountGold2 : TestAccount(
    memberNumber = "800000006",
    tier = "Gold",
    firstName = "Fiona Ms",
    lastName = "Fictional"
)
