package com.obdario.event

/** Posted when the top bar's menu button is clicked. */
class TopBarMenuButtonClickedEvent
