/*
 * Each query reads every voucher afresh from the default Realm as detached copies and then filters
 * and sums in memory, so nothing is cached between calls.
 */
package com.obdario.backend.profile

import com.obdario.model.profile.Voucher
import io.realm.Realm
import org.joda.time.DateTime

/**
 * The member's vouchers, stored in Realm beside the Profile they belong to (Profile asks here for
 * its vouchers).
 */
object VouchersHandler {

    /**
     * copyFromRealm detaches the results so they stay readable after use closes the instance.
     */
    fun getAllVouchers(): List<Voucher> = Realm.getDefaultInstance().use { realm ->
        realm.copyFromRealm(realm.where(Voucher::class.java).findAll())
    }

    fun hasVouchers(): Boolean = getAllVouchers().isNotEmpty()

    /** The vouchers of the type, each stored voucher counting its amount. */
    fun getVoucherCount(voucherType: String): Int = getAllVouchers().filter { it.type == voucherType }.sumOf { it.amount }

    /** The earliest expiration among the vouchers of the type; now when none of them has one. */
    fun getFirstExpirationDate(voucherType: String): DateTime =
        DateTime(getAllVouchers().filter { it.type == voucherType }.mapNotNull { it.expirationDate }.minOrNull())

    /**
     * Deletes every voucher, of every type, in one transaction.
     */
    fun clearVouchersFromDb() {
        Realm.getDefaultInstance().use { realm -> realm.executeTransaction { it.delete(Voucher::class.java) } }
    }
}
