package com.obdario.util.flows

/**
 * Equality for this class is based ONLY on the version field.
 */
internal class VersionedFlowItem<out T>(private val version: String, val value: T) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Exact class match keeps equality symmetric, since a subclass instance never equals a
        // base instance.
        if (other?.javaClass != javaClass) return false
        other as VersionedFlowItem<*>
        return version == other.version
    }

    /**
     * Hashes the version alone so equal items share a hash; value is ignored.
     */
    override fun hashCode(): Int = version.hashCode()

    override fun toString(): String {
        return "VersionedFlowItem(version=$version, value=$value)"
    }
}
