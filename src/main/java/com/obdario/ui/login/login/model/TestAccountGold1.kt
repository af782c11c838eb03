/*
 * Gold-tier test account with the default password that is not lifetime.
 */
package com.obdario.ui.login.login.model

object TestAccountGold1 : TestAccount(
    memberNumber = "800000005",
    tier = "Gold",
    firstName = "Edgar Mr",
    lastName = "Placeholder"
)
