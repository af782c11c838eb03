/*
 * Second Platinum-tier test account, also not lifetime, using the default password.
 */
package com.obdario.ui.login.login.model

object TestAccountPlatinum2 : TestAccount(
    memberNumber = "800000009",
    tier = "Platinum",
    firstName = "Ivan Mr",
    lastName = "Madeup"
)
