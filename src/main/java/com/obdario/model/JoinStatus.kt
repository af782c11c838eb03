package com.obdario.model

/**
 * The status of a join request as the join endpoint reports it; nothing in the app branches on
 * it, so it is kept as the text that the response carries.
 */
typealias JoinStatus = String
