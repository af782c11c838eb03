/*
 * Second Silver-tier test account, sharing the same defaults as the first one.
 */
package com.obdario.ui.login.login.model

object TestAccountSilver2 : TestAccount(
    memberNumber = "800000004",
    tier = "Silver",
    firstName = "David Mr",
    lastName = "Tester"
)
