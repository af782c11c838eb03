/*
 * Gson-mapped voucher requirement for a price: which voucher type, how many, and whether
 * waitlisted.
 */
package com.obdario.model.ancillary

import com.google.gson.annotations.SerializedName

data class VoucherPrice(
    @SerializedName("requiredVoucher")
    val requiredVoucherType: String? = null,
    @SerializedName("numberOfVouchers")
    val numberOfVouchers: Int? = null,
    @SerializedName("waitlisted")
    val waitlisted: Boolean = false
)
