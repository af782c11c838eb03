/*
 * Wraps a segment id string as an inline value that can be parcelled, sorted, and serialized as a
 * plain string through SegmentIdSerializer.
 */
package com.obdario.data.order.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlin.jvm.JvmInline

@Serializable(with = SegmentIdSerializer::class)
@Parcelize
@JvmInline
value class SegmentId(val segmentId: String) : Parcelable, Comparable<SegmentId> {
    /**
     * Ordering is plain lexicographic string order, so "10" sorts before "9".
     */
    override fun compareTo(other: SegmentId): Int = segmentId.compareTo(other.segmentId)
}
