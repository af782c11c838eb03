package com.obdario.event

/** Posted, sticky, after the profile has been saved. */
class ProfileDataSaved
