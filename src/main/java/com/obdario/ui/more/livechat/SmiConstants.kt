/*
 * Names of the pre-chat fields that PopulatePreChat recognises, plus the origin value it sends.
 */
package com.obdario.ui.more.livechat

internal object SmiConstants {

    internal const val FIELD_MEMBER_NUMBER = "memberNumber"

    internal const val FIELD_MEMBER_TIER = "Case_Member_Tier_c"

    internal const val FIELD_ORIGIN_APP = "Origin_App"

    private const val ORIGIN_APP_PLATFORM = "Android"

    private const val CLIENT_VERSION = "3.0.2"
    /**
     * Joined at compile time into "Android 3.0.2". Every Origin_App pre-chat field receives this
     * string.
     */
    internal const val ORIGIN_APP_VERSION = "$ORIGIN_APP_PLATFORM $CLIENT_VERSION"

    internal const val FIELD_BOOKING_REFERENCE = "booking_ref"
    internal const val FIELD_EMAIL = "email"
    internal const val FIELD_FIRST_NAME = "firstname"
    internal const val FIELD_LAST_NAME = "lastname"
    internal const val FIELD_LANGUAGE = "Mobile_App_Language"
}
