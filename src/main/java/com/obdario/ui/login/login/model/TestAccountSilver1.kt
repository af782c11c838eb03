/*
 * Silver-tier test account, not lifetime, with the default password.
 */
package com.obdario.ui.login.login.model

object TestAccountSilver1 : TestAccount(
    memberNumber = "800000003",
    tier = "Silver",
    firstName = "Carl Mr",
    lastName = "Demo"
)
