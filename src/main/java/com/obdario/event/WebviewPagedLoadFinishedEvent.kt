package com.obdario.event

/** Posted when the booking web view has finished loading its page. */
class WebviewPagedLoadFinishedEvent
