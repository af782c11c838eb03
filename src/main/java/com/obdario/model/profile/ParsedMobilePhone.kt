/*
 * Realm-stored phone number split into a country code, a national number and a list of region
 * codes, all nullable.
 */
package com.obdario.model.profile

import io.realm.RealmList
import io.realm.RealmObject

open class ParsedMobilePhone : RealmObject() {
    private var countryCode: Int? = null
    private var nationalNumber: Long? = null
    private var regionCodes: RealmList<String>? = null
}
