/*
 * Basic-tier test account that keeps the default password and non-lifetime status.
 */
package com.obdario.ui.login.login.model

object TestAccountBasic1 : TestAccount(
    memberNumber = "800000001",
    firstName = "Alice Ms",
    lastName = "Example"
)
