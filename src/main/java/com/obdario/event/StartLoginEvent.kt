/*
 * A LoginEvent subclass that carries a member number and a password as plain strings.
 */
package com.obdario.event

class StartLoginEvent(val memberNumber:String,val password:String):LoginEvent()
