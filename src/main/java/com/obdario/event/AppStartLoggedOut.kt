package com.obdario.event

import android.app.Activity

/** Posted once, sticky, when the first activity starts in this login state. */
class AppStartLoggedOut(val baseActivity: Activity)
