package com.obdario.data.common.utils

/**
 * Compare segment ids, ignoring a leading "BND-" prefix on either side
 */
fun String.equalsSegmentId(segmentId: String): Boolean {
    val baseBookingReference = if (startsWith("BND-")) substring(4) else this
    val compareTo = if (segmentId.startsWith("BND-")) segmentId.substring(4) else segmentId
    return baseBookingReference == compareTo
}

/**
 * Check if string contains segmentId / contains bnd which contains segment id
 */
fun String.containsSegmentId(segmentId: String): Boolean {
    // The "BND-" prefix is four characters; the remainder is split on "--", so "BND-A--B" matches
    // "A" or "B" but never "A--B".
    return if (startsWith("BND-")) {
        substring(4)
            .split("--")
            .contains(segmentId)
    } else {
        // Without the prefix only an exact match counts, so "A" does not contain "A--B".
        this == segmentId
    }
}
