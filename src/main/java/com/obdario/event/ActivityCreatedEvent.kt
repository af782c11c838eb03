package com.obdario.event

import android.app.Activity

/** Posted by each activity as it is created. */
class ActivityCreatedEvent(val baseActivity: Activity)
