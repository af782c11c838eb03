/*
 * Forwards the security queue proxy URL and app key from Configuration, reading them on each
 * access.
 */
package com.obdario

object Constant {

    val FINAVIA_PROXY_SECURITY_QUEUE_URL: String
        get() = Configuration.FINAVIA_PROXY_SECURITY_QUEUE_URL

    val FINAVIA_PROXY_SECURITY_QUEUE_APP_KEY: String
        get() = Configuration.FINAVIA_PROXY_SECURITY_QUEUE_APP_KEY
}
