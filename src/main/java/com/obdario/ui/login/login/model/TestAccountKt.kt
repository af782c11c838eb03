/*
 * Gathers all twelve test accounts in ascending member-number order into one list, which Java code
 * reaches through the class TestAccountKt.
 */
@file:JvmName("TestAccountKt")

package com.obdario.ui.login.login.model

val TEST_ACCOUNTS = listOf(
    TestAccountBasic1, TestAccountBasic2, TestAccountSilver1, TestAccountSilver2,
    TestAccountGold1, TestAccountGold2, TestAccountGoldLifeTime, TestAccountPlatinum1,
    TestAccountPlatinum2, TestAccountPlatinumLifeTime, TestAccountPlatinumLumo, TestAccountJunior
)
