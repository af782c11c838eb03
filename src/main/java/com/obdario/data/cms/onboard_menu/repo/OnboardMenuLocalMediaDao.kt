/*
 * Room access to cached media images, which reads one row by id; inserts come from BaseDao.
 */
package com.obdario.data.cms.onboard_menu.repo

import androidx.room.Dao
import androidx.room.Query
import com.obdario.data.cms.onboard_menu.model.LocalMedia
import com.obdario.data.common.local.BaseDao

@Dao
interface OnboardMenuLocalMediaDao: BaseDao<LocalMedia> {

    @Query("SELECT * FROM local_media WHERE id = :id")
    suspend fun findById(id: Long): LocalMedia?
}
