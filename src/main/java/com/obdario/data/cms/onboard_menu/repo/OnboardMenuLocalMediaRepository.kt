/*
 * Caches onboard menu item images in the local database. saveMeida walks each menu hit and each of
 * its items in the CMS data. For each item it downloads the image at the first media entry's data
 * URL through the remote, converts it, and inserts a LocalMedia row keyed by contentId. find reads
 * a row back by id. Downloads run one after another, suspending on each.
 */
package com.obdario.data.cms.onboard_menu.repo

import android.app.Application
import android.graphics.Bitmap
import com.obdario.data.cms.onboard_menu.model.CmsData
import com.obdario.data.cms.onboard_menu.model.LocalMedia
import com.obdario.data.cms.onboard_menu.model.Media
import com.obdario.data.common.local.converters.GenericConverters
import com.obdario.util.DispatcherProvider
import com.obdario.util.extensions.getDB

class OnboardMenuLocalMediaRepository private constructor(private val local: OnboardMenuLocalMediaDao,
                                      private val remote: OnboardMenuLocalMediaRemote,
                                      private val genericConverters: GenericConverters) {

    suspend fun saveMeida(cmsData: CmsData) {

        cmsData.hits?.let { onboardMenus ->
            onboardMenus.forEach {
                it.items?.forEach {
                    // Only the first media entry of each item is cached, and items with none are
                    // skipped below.
                    val media = it.media?.firstOrNull()

                    fetchBitmapAndSaveToDb(media, media?.data)
                }
            }
        }
    }

    private suspend fun fetchBitmapAndSaveToDb(media: Media?, url: String?) {

        if (media == null || url == null) {
            return
        }

        val bitmapFetchResult = remote.fetchBitmap(url)

        save(media.contentId, url, bitmapFetchResult)
    }

    private suspend fun save(contentId: Long, url: String, bitmap: Bitmap?) {

        // The bitmap may be null here and is passed to the converter as it is.
        val localMedia = LocalMedia(contentId, url, imageData = genericConverters.fromBitmap(bitmap))
        local.insert(localMedia)
    }

    suspend fun find(id: Long) = local.findById(id)

    companion object {

        // The constructor is private, so instances come from here, wired to the app database's
        // media DAO.
        fun getInstance(dispatcherProvider: DispatcherProvider, appContext: Application): OnboardMenuLocalMediaRepository {

            return OnboardMenuLocalMediaRepository(appContext.getDB().onboardMenuLocalMediaDao(),
                OnboardMenuLocalMediaRemote(dispatcherProvider, appContext),
                    GenericConverters())
        }
    }
}
