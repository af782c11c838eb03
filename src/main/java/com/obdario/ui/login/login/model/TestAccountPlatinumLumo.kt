/*
 * Test account whose tier string is Lumo and whose first name is unusually long.
 */
package com.obdario.ui.login.login.model

object TestAccountPlatinumLumo : TestAccount(
    memberNumber = "800000011",
    tier = "Lumo",
    firstName = "Extraordinarilylongfirstnamefortesting Ms",
    lastName = "Longname"
)
