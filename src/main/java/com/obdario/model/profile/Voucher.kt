/*
 * Realm-stored voucher record with a type, an integer amount that defaults to zero, an expiry
 * date, a product name and an id.
 */
package com.obdario.model.profile

import io.realm.RealmObject

import java.util.Date

open class Voucher : RealmObject() {

    var type: String? = null
    var amount = 0
    var expirationDate: Date? = null
    var productName: String? = null
    var id: String? = null
}
