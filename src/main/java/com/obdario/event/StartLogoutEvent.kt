/*
 * A LoginEvent subclass with no fields, identified only by its type.
 */
package com.obdario.event

class StartLogoutEvent: LoginEvent()
