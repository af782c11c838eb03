/*
 * Rewrites every column of an existing conversation row with UPDATE OR ABORT, matching the row by
 * identifier. A constraint violation aborts the statement with an error instead of being ignored.
 * bind uses the same thirteen-placeholder layout and conversions as the insert adapter and adds a
 * fourteenth placeholder for the WHERE clause. A column change therefore has to be made in this
 * adapter, the insert adapter and the paging reader together.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions

internal class ConversationUpdateAdapter : EntityDeleteOrUpdateAdapter<DatabaseConversation>() {
    protected override fun createQuery(): String = "UPDATE OR ABORT `DatabaseConversation` SET `identifier` = ?,`developerName` = ?,`createdAt` = ?,`endedAt` = ?,`inboundHighWatermarkEntryId` = ?,`outboundHighWatermarkEntryId` = ?,`lastActivityTimestamp` = ?,`preChatSubmissionTimestamp` = ?,`isTermsAndConditionsEnabled` = ?,`isTermsAndConditionsRequired` = ?,`label` = ?,`isChecked` = ?,`errorType` = ? WHERE `identifier` = ?"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        // The identifier is set to the same value it is matched on, so the update never moves the
        // row to another key.
        statement.bindBlob(1, convertUUIDToByte(entity.identifier))
        statement.bindText(2, entity.developerName)
        val _tmpCreatedAt: Long? = entity.createdAt
        if (_tmpCreatedAt == null) {
            statement.bindNull(3)
        } else {
            statement.bindLong(3, _tmpCreatedAt)
        }
        val _tmpEndedAt: Long? = entity.endedAt
        if (_tmpEndedAt == null) {
            statement.bindNull(4)
        } else {
            statement.bindLong(4, _tmpEndedAt)
        }
        val _tmpInboundHighWatermarkEntryId: String? = entity.inboundHighWatermarkEntryId
        if (_tmpInboundHighWatermarkEntryId == null) {
            statement.bindNull(5)
        } else {
            statement.bindText(5, _tmpInboundHighWatermarkEntryId)
        }
        val _tmpOutboundHighWatermarkEntryId: String? = entity.outboundHighWatermarkEntryId
        if (_tmpOutboundHighWatermarkEntryId == null) {
            statement.bindNull(6)
        } else {
            statement.bindText(6, _tmpOutboundHighWatermarkEntryId)
        }
        statement.bindLong(7, entity.lastActivityTimestamp)
        val _tmpPreChatSubmissionTimestamp: Long? = entity.preChatSubmissionTimestamp
        if (_tmpPreChatSubmissionTimestamp == null) {
            statement.bindNull(8)
        } else {
            statement.bindLong(8, _tmpPreChatSubmissionTimestamp)
        }
        // Every field of the entity is written, so an update replaces all stored values with the
        // entity's, including nulls.
        val _tmpTermsAndConditions: DatabaseTermsAndConditions? = entity.termsAndConditions
        // A null terms-and-conditions object clears all five flattened columns to NULL, which
        // reads back as a null object.
        if (_tmpTermsAndConditions != null) {
            statement.bindLong(9, if (_tmpTermsAndConditions.isTermsAndConditionsEnabled) 1L else 0L)
            val _tmpisTermsAndConditionsRequired: Boolean? =
                _tmpTermsAndConditions.isTermsAndConditionsRequired
            // For example, a required flag of false binds 0 and reads back as false, while null
            // binds NULL and reads back as null.
            val _tmp: Int? = if (_tmpisTermsAndConditionsRequired == null) null else if (_tmpisTermsAndConditionsRequired) 1 else 0
            if (_tmp == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmp.toLong())
            }
            val _tmpLabel: String? = _tmpTermsAndConditions.label
            if (_tmpLabel == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpLabel)
            }
            statement.bindLong(12, if (_tmpTermsAndConditions.isChecked) 1L else 0L)
            // The error type must go through the same converter as on insert, so that the text
            // written here parses back when read.
            statement.bindText(13, PreChatErrorTypeConverter.statusToString(_tmpTermsAndConditions.errorType))
        } else {
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
            statement.bindNull(13)
        }
        // Placeholder 14 is the WHERE key. If no row has this identifier, the statement changes
        // nothing and raises no error.
        statement.bindBlob(14, convertUUIDToByte(entity.identifier))
    }
}
