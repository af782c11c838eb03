/*
 * Looks up a stored link's href by its rel: a null list gives null, and no matching link makes
 * first throw.
 */
package com.obdario.model.profile

import io.realm.RealmList
import io.realm.RealmObject

open class BarCodeResources() : RealmObject() {
    private var link: RealmList<BarCodeLink>? = null

    fun linkFor(rel: String) = link?.first { it.getRel() == rel }?.getHref()
}
