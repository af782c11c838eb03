/*
 * Realm-stored pair of a rel name and an href, read through getters.
 */
package com.obdario.model.profile

import io.realm.RealmObject

open class BarCodeLink : RealmObject() {
    private var rel: String? = null
    private var href: String? = null

    fun getRel(): String? = rel

    fun getHref(): String? = href
}
