/*
 * Test account on the Junior tier that keeps the default password and status.
 */
package com.obdario.ui.login.login.model

object TestAccountJunior : TestAccount(
    memberNumber = "800000012",
    tier = "Junior",
    firstName = "Kim Ms",
    lastName = "Junior"
)
