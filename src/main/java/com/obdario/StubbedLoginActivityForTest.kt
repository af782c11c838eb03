/*
 * LoginActivity subclass whose updateBookingsAndProfile does nothing; all other login behaviour is
 * inherited.
 */
package com.obdario

import com.obdario.loginui.LoginActivity

class StubbedLoginActivityForTest : LoginActivity() {

    override fun updateBookingsAndProfile() {}
}
