/*
 * Signals a successful login and carries the member number that logged in.
 */
package com.obdario.event

class LoginSuccessEvent(val memberNumber: String):LoginEvent()
