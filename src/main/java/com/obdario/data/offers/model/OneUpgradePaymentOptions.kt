/*
 * Describes an upgrade offer's payment choices (money, vouchers and points) in a form that can be
 * serialized and passed between Android components as a Parcelable.
 */
package com.obdario.data.offers.model

import android.annotation.SuppressLint
import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so input that lacks a payment kind still deserializes; null means
 * that kind is absent, not empty.
 */
@Serializable
@SuppressLint("ParcelCreator")
@Keep
@Parcelize
data class OneUpgradePaymentOptions(
    val money: OneUpgradePaymentOptionsMoney? = null,
    val vouchers: List<OneUpgradePaymentOptionsVoucher>? = null,
    val points: OneUpgradePaymentOptionsPoints? = null
) : Parcelable
