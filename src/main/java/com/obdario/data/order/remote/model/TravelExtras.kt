package com.obdario.data.order.remote.model

import com.obdario.data.order.model.SegmentId

fun SegmentId.normalizeSegment(): SegmentId {
    // Removes every "BND-" occurrence, not only a prefix: "BND-12" becomes "12".
    return SegmentId(value.replace("BND-", ""))
}
