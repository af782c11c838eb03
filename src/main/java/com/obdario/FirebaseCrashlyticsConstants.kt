/*
 * Holds the UNSUPPORTED_DEEP_LINK key as a companion constant.
 */
package com.obdario

class FirebaseCrashlyticsConstants {

    companion object {
        val UNSUPPORTED_DEEP_LINK = "UNSUPPORTED_DEEP_LINK"
    }
}
