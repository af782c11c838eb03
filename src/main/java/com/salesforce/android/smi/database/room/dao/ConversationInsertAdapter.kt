/*
 * Writes a complete conversation row with INSERT OR IGNORE, so an insert that hits a constraint
 * conflict is skipped without an error and the stored row stays as it was. bind maps each entity
 * property to one of thirteen placeholders, in the column order of createQuery. Nullable values
 * become SQL NULL and booleans become 1 or 0. The embedded terms-and-conditions object is
 * flattened into the last five columns.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.room.EntityInsertAdapter
import androidx.room.util.convertUUIDToByte
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions

internal class ConversationInsertAdapter : EntityInsertAdapter<DatabaseConversation>() {
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `DatabaseConversation` (`identifier`,`developerName`,`createdAt`,`endedAt`,`inboundHighWatermarkEntryId`,`outboundHighWatermarkEntryId`,`lastActivityTimestamp`,`preChatSubmissionTimestamp`,`isTermsAndConditionsEnabled`,`isTermsAndConditionsRequired`,`label`,`isChecked`,`errorType`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: DatabaseConversation) {
        // The UUID is stored as a blob and read back with convertByteToUUID, so inserts, updates,
        // deletes and lookups must all use this same encoding for identifier matches to work.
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
        val _tmpTermsAndConditions: DatabaseTermsAndConditions? = entity.termsAndConditions
        // With no terms-and-conditions object, all five of its columns are bound to NULL. The
        // paging reader turns that all-NULL shape back into a null object, so this branch and the
        // reader must stay in step.
        if (_tmpTermsAndConditions != null) {
            statement.bindLong(9, if (_tmpTermsAndConditions.isTermsAndConditionsEnabled) 1L else 0L)
            val _tmpisTermsAndConditionsRequired: Boolean? =
                _tmpTermsAndConditions.isTermsAndConditionsRequired
            // Keeps three states: null binds NULL, true binds 1 and false binds 0. A stored 0
            // therefore reads back as false, not as absent.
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
            // isChecked is non-null, so it always binds 1 or 0 whenever the object exists.
            statement.bindLong(12, if (_tmpTermsAndConditions.isChecked) 1L else 0L)
            // The error type is stored as text through the converter and parsed back with
            // stringToStatus when read, so both directions must agree on the text form.
            statement.bindText(13, PreChatErrorTypeConverter.statusToString(_tmpTermsAndConditions.errorType))
        } else {
            statement.bindNull(9)
            statement.bindNull(10)
            statement.bindNull(11)
            statement.bindNull(12)
            statement.bindNull(13)
        }
    }
}
