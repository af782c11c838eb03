/*
 * Second Basic-tier test account, differing from the first only in its number and name.
 */
package com.obdario.ui.login.login.model

object TestAccountBasic2 : TestAccount(
    memberNumber = "800000002",
    firstName = "Bella Ms",
    lastName = "Sample"
)
