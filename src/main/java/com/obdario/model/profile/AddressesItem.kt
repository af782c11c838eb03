/*
 * Realm-stored profile address whose private nullable fields hold the city, country, postal code,
 * street, company, state or province, a type string and a primary flag.
 */
package com.obdario.model.profile

import io.realm.RealmObject

open class AddressesItem : RealmObject() {

    private var city: String? = null
    private var country: String? = null
    private var postalCode: String? = null
    private var primary: Boolean? = null
    private var type: String? = null
    private var streetAddress: String? = null
    private var companyName: String? = null
    private var stateOrProvince: String? = null
}
