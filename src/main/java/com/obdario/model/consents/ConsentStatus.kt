package com.obdario.model.consents

import com.google.gson.annotations.SerializedName

/**
 * Gson maps these states to and from lowercase JSON names.
 */
enum class ConsentStatus {
    @SerializedName("accepted") ACCEPTED, @SerializedName("declined") DECLINED, @SerializedName("withdrawn") WITHDRAWN
}
