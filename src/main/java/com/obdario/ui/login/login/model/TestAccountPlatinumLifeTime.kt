/*
 * Platinum-tier test account with the lifetime flag set to true.
 */
package com.obdario.ui.login.login.model

object TestAccountPlatinumLifeTime : TestAccount(
    memberNumber = "800000010",
    tier = "Platinum",
    firstName = "Jack",
    lastName = "Pretend",
    isLifeTime = true
)
