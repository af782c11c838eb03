/*
 * Room DAO for rows linking a conversation, keyed by a UUID, to a participant subject; its write
 * methods come from UpsertBaseDao.
 */
package com.salesforce.android.smi.database.room.dao.crossReference

import androidx.room.Dao
import com.salesforce.android.smi.database.room.dao.UpsertBaseDao
import com.salesforce.android.smi.database.room.model.crossReference.DatabaseConversationParticipantCrossRef

@Dao
abstract class ConversationParticipantCrossRefDao :
    UpsertBaseDao<DatabaseConversationParticipantCrossRef>()
