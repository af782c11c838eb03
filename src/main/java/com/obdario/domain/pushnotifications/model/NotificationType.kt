package com.obdario.domain.pushnotifications.model

/** The kinds of flight notification, as the push registration already names them. */
typealias NotificationType = com.obdario.pushnotification.NotificationType
