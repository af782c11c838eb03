/*
 * A LoginEvent subclass with no fields, so receivers tell it apart by its type alone.
 */
package com.obdario.event

class StartLoginCheckEvent: LoginEvent()
