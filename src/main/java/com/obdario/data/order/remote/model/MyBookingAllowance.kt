package com.obdario.data.order.remote.model

import android.os.Parcelable
import androidx.annotation.Keep
import com.obdario.ktx.ui.resources.StringResource
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

/**
 * An item of a category that a passenger has. A row with [isBottomText] is shown as the extra text
 * under the passenger, not as an allowance. The resources are set by the app, not sent.
 */
@Serializable
@Keep
@Parcelize
data class MyBookingAllowance(
    val title: String? = null,
    val displayName: String? = null,
    val variant: String? = null,
    val quantity: Int = 1,
    val includedInTierBenefit: Boolean? = null,
    val isHighlight: Boolean? = null,
    val isBottomText: Boolean? = null,
    val excludeInCategorySubtitle: Boolean? = null,
    @Transient val titleResource: StringResource? = null,
    @Transient val variantResource: StringResource? = null,
    @Transient val subtitleResource: StringResource? = null,
) : Parcelable
