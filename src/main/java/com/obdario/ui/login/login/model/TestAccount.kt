/*
 * Sealed base for the fixed test account objects; by default an account is on the Basic tier and
 * not lifetime unless a subclass overrides this.
 */
package com.obdario.ui.login.login.model

sealed class TestAccount(
    private val email: String = "",
    val pass: String = "<test-password>",
    val memberNumber: String,
    val tier: String = "Basic",
    private val firstName: String = "",
    val lastName: String = "",
    val isLifeTime: Boolean = false
)
