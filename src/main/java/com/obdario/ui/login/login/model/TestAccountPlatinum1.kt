/*
 * Platinum-tier test account, not lifetime, with the default password.
 */
package com.obdario.ui.login.login.model

object TestAccountPlatinum1 : TestAccount(
    memberNumber = "800000008",
    tier = "Platinum",
    firstName = "Helen Ms",
    lastName = "Invented"
)
