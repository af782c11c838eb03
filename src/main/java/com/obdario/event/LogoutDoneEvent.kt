package com.obdario.event

/** Posted after the user has been logged out. */
class LogoutDoneEvent
