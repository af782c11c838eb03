package com.obdario.event

/** Posted when the top bar's back button is clicked. */
class TopBarBackButtonClickedEvent
