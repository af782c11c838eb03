/*
 * Downloads the first media image of each CMS menu item, converts the bitmap with
 * GenericConverters into the media's imageData, and then hands the enriched menu list to the
 * onboard menu view model.
 */
package com.obdario

import com.obdario.converters.GenericConverters
import com.obdario.extensions.getBitmapFromUrl
import com.obdario.model.cms.CmsData

internal suspend fun fetchCmsContent(
    activity: MainActivity,
    menuList: CmsData
) {
    menuList.hits?.forEach { onboardMenu ->
        onboardMenu.items?.forEach {  menuFood ->
                menuFood.media?.firstOrNull()?.let { media ->
                    media.data?.let { url ->
                        val bitmap = activity.getBitmapFromUrl(
                            url
                        )
                         media.imageData =
                         GenericConverters().fromBitmap(bitmap)
                    }
                }
        }

        // This runs once per hit with the whole menu list, so a null or empty hits list stores
        // nothing.
        activity.onboardMenuViewModel.storeMenuItems(menuList)
    }
}
