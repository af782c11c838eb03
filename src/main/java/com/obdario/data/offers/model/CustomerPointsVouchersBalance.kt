package com.obdario.data.offers.model

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Points and vouchers default to null, so a payload without them still parses.
 */
@Keep
@Serializable
@Parcelize
data class CustomerPointsVouchersBalance(
    val email: String,
    val points: Int? = null,
    val vouchers: List<VoucherBalance>? = null
) : Parcelable {
    // Count of the first voucher with the given product name, or 0 if none matches.
    fun getBalance(voucherName: String): Int {
        // Only the first match counts; later vouchers with the same name are ignored.
        val balance = vouchers?.firstOrNull { voucher -> voucher.productName == voucherName }
        return balance?.count ?: 0
    }
}
