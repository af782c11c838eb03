package com.obdario.data.common.remote

import com.obdario.backend.Operation

/**
 * Set of fields needed in netcall from which the correct headers are generated.
 *
 * @property operation [Operation] operation for the header.
 * @property accept the accept header.
 * @property contentType the content type header.
 * @property withSensorData whether the operation has sensor data.
 * @property withClientIdHeader whether the operation needs client id header.
 * @property withXSessionId whether the operation needs the session id header.
 *
 */
@Deprecated("")
class HeaderParams(
    val operation: Operation?,
    val accept: String = "application/json",
    val contentType: String = "application/json",
    private val withSensorData: Boolean = false,
    val withClientIdHeader: Boolean = false,
    val withXSessionId: Boolean = false,
    val dataVersion: Int? = null
) {
    /**
     * Compares every constructor field, including the private withSensorData. Any field added to
     * the constructor must be added here and to hashCode, or equal-looking params will not match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HeaderParams) return false
        if (operation != other.operation) return false
        if (accept != other.accept) return false
        if (contentType != other.contentType) return false
        if (withSensorData != other.withSensorData) return false
        if (withClientIdHeader != other.withClientIdHeader) return false
        if (withXSessionId != other.withXSessionId) return false
        if (dataVersion != other.dataVersion) return false
        return true
    }

    /**
     * Uses the same fields as equals, so equal instances hash alike. Null operation or dataVersion
     * contributes 0, and each step multiplies by 31 before adding the next field.
     */
    override fun hashCode(): Int {
        var result = operation?.hashCode() ?: 0
        result = 31 * result + accept.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + withSensorData.hashCode()
        result = 31 * result + withClientIdHeader.hashCode()
        result = 31 * result + withXSessionId.hashCode()
        result = 31 * result + (dataVersion?.hashCode() ?: 0)
        return result
    }

    /**
     * Written by hand because this is not a data class. It lists all fields in constructor order.
     */
    override fun toString(): String =
        "HeaderParams(operation=$operation, accept=$accept, contentType=$contentType" +
            ", withSensorData=$withSensorData, withClientIdHeader=$withClientIdHeader" +
            ", withXSessionId=$withXSessionId, dataVersion=$dataVersion)"
}
