/*
 * Turns an optional icon URL into an image resource. A null or empty URL gives EmptyImageResource.
 * Otherwise it gives a network image whose request starts from the shared builder and is then
 * sized to ICON_SIZE.
 */
@file:JvmName("CustomerSupportUiModelKt")

package com.obdario.ui.more.contact_us.customer_support.model

import com.obdario.ktx.ui.resources.EmptyImageResource
import com.obdario.ktx.ui.resources.ImageResource
import com.obdario.ktx.ui.resources.NetworkImageResource
import com.obdario.util.obdarioImageRequestBuilder

fun imageResourceFromIconUrl(iconUrl: String?): ImageResource {
    return if (iconUrl.isNullOrEmpty()) {
        EmptyImageResource
    } else {
        NetworkImageResource(
            url = iconUrl,
            imageRequestFactory = {
                obdarioImageRequestBuilder(this)
                size(ICON_SIZE)
            }
        )
    }
}

private const val ICON_SIZE = 40
