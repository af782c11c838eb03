/*
 * Loads one page of conversations, together with all their related data, for Room paging.
 * LimitOffsetPagingSource supplies the page query, and convertRows runs it in a read-only
 * transaction on impl's database. The result rows are stepped twice. The first pass collects the
 * keys each relation needs into maps. impl's relationship fetchers are then called with those
 * maps. The second pass builds each conversation from its columns and reads its related lists and
 * entries back out of the same maps. The table names go to the base class, which watches them to
 * know when the loaded page is stale.
 */
package com.salesforce.android.smi.database.room.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import androidx.room.util.ByteArrayWrapper
import androidx.room.util.convertByteToUUID
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.salesforce.android.smi.database.room.converters.PreChatErrorTypeConverter
import com.salesforce.android.smi.database.room.model.DatabaseConversation
import com.salesforce.android.smi.database.room.model.DatabaseConversationEntryWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseConversationWithRelated
import com.salesforce.android.smi.database.room.model.DatabaseParticipantWithRelated
import com.salesforce.android.smi.database.room.model.prechat.DatabaseTermsAndConditions
import com.salesforce.android.smi.database.room.model.prechat.choicelist.DatabasePreChatFieldWithChoiceList
import com.salesforce.android.smi.database.room.model.views.DatabaseActiveParticipant
import com.salesforce.android.smi.network.data.domain.prechat.PreChatErrorType

import java.util.ArrayList
import java.util.UUID

/**
 * impl provides the database the page query runs on and the relationship fetchers that convertRows
 * calls between its two passes.
 */
internal class ConversationPagingSource(
    query: RoomRawQuery,
    private val impl: ConversationDao_Impl,
    database: RoomDatabase,
    vararg tables: String,
) : LimitOffsetPagingSource<DatabaseConversationWithRelated>(query, database, *tables) {
    /**
     * Returns one DatabaseConversationWithRelated per result row, in the order the page query
     * returns them.
     */
    override suspend fun convertRows(limitOffsetQuery: RoomRawQuery, itemCount: Int): List<DatabaseConversationWithRelated> {
        val _rawStatementBox: RoomRawQuery = limitOffsetQuery
        // Read-only and in a transaction, so the page query and every relation query below see the
        // same database state.
        val _rawResult: List<DatabaseConversationWithRelated> = performSuspending(impl.__db, true, true) { _connection ->
            val _stmt: SQLiteStatement = _connection.prepare(_rawStatementBox.sql)
            // Applies the query's bound arguments before the first step.
            _rawStatementBox.getBindingFunction().invoke(_stmt)
            try {
                // Column indexes are looked up by name once, before both loops. A missing column
                // throws here, before any row is read.
                val _columnIndexOfIdentifier: Int = getColumnIndexOrThrow(_stmt, "identifier")
                val _columnIndexOfDeveloperName: Int = getColumnIndexOrThrow(_stmt, "developerName")
                val _columnIndexOfCreatedAt: Int = getColumnIndexOrThrow(_stmt, "createdAt")
                val _columnIndexOfEndedAt: Int = getColumnIndexOrThrow(_stmt, "endedAt")
                val _columnIndexOfInboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt, "inboundHighWatermarkEntryId")
                val _columnIndexOfOutboundHighWatermarkEntryId: Int = getColumnIndexOrThrow(_stmt, "outboundHighWatermarkEntryId")
                val _columnIndexOfLastActivityTimestamp: Int = getColumnIndexOrThrow(_stmt, "lastActivityTimestamp")
                val _columnIndexOfPreChatSubmissionTimestamp: Int = getColumnIndexOrThrow(_stmt, "preChatSubmissionTimestamp")
                val _columnIndexOfIsTermsAndConditionsEnabled: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsEnabled")
                val _columnIndexOfIsTermsAndConditionsRequired: Int = getColumnIndexOrThrow(_stmt, "isTermsAndConditionsRequired")
                val _columnIndexOfLabel: Int = getColumnIndexOrThrow(_stmt, "label")
                val _columnIndexOfIsChecked: Int = getColumnIndexOrThrow(_stmt, "isChecked")
                val _columnIndexOfErrorType: Int = getColumnIndexOrThrow(_stmt, "errorType")
                // Keyed by the conversation identifier blob, wrapped so that two byte arrays with
                // equal contents count as one key. Each conversation starts with an empty list
                // that the second pass hands to the result.
                val _collectionPreChatParticipants: ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseParticipantWithRelated>>()
                val _collectionPreChatChoice: ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>> = ArrayMap<ByteArrayWrapper, MutableList<DatabasePreChatFieldWithChoiceList>>()
                // Keyed by entry ID. A null value is a placeholder for the entry to be loaded for
                // that ID.
                val _collectionInboundEntry: ArrayMap<String, DatabaseConversationEntryWithRelated?> = ArrayMap<String, DatabaseConversationEntryWithRelated?>()
                val _collectionOutboundEntry: ArrayMap<String, DatabaseConversationEntryWithRelated?> = ArrayMap<String, DatabaseConversationEntryWithRelated?>()
                val _collectionActiveParticipants: ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseActiveParticipant>>()
                // Keyed by lastActivityTimestamp, so conversations with the same timestamp share
                // one slot. For example, two rows with timestamp 500 produce one key, and both get
                // the same entry.
                val _collectionLastActivityEntry: LongSparseArray<DatabaseConversationEntryWithRelated?> = LongSparseArray<DatabaseConversationEntryWithRelated?>()
                val _collectionConversationEntry: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>()
                val _collectionUnreadEntries: ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>> = ArrayMap<ByteArrayWrapper, MutableList<DatabaseConversationEntryWithRelated>>()
                // First pass: collect the relation keys so the related rows can be fetched in bulk.
                while (_stmt.step()) {
                    // The containsKey check stops a repeated identifier from replacing its list,
                    // so such rows share one list instead of creating a new one.
                    val _key: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionPreChatParticipants.containsKey(_key)) {
                        _collectionPreChatParticipants.put(_key, ArrayList<DatabaseParticipantWithRelated>())
                    }
                    val _key_1: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionPreChatChoice.containsKey(_key_1)) {
                        _collectionPreChatChoice.put(_key_1, ArrayList<DatabasePreChatFieldWithChoiceList>())
                    }
                    // A NULL watermark ID adds no key, so the fetch is not asked for an entry that
                    // cannot exist.
                    val _tmpKey_2: String? = if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) null else _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
                    if (_tmpKey_2 != null) {
                        _collectionInboundEntry.put(_tmpKey_2, null)
                    }
                    val _tmpKey_3: String? = if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) null else _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
                    if (_tmpKey_3 != null) {
                        _collectionOutboundEntry.put(_tmpKey_3, null)
                    }
                    val _key_2: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionActiveParticipants.containsKey(_key_2)) {
                        _collectionActiveParticipants.put(_key_2, ArrayList<DatabaseActiveParticipant>())
                    }
                    // The timestamp column is read as non-null, so every row adds a key. Putting
                    // an existing key again only sets it back to null before the fetch.
                    val _tmpKey_4: Long = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
                    _collectionLastActivityEntry.put(_tmpKey_4, null)
                    val _key_3: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionConversationEntry.containsKey(_key_3)) {
                        _collectionConversationEntry.put(_key_3, ArrayList<DatabaseConversationEntryWithRelated>())
                    }
                    val _key_4: ByteArrayWrapper = ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier))
                    if (!_collectionUnreadEntries.containsKey(_key_4)) {
                        _collectionUnreadEntries.put(_key_4, ArrayList<DatabaseConversationEntryWithRelated>())
                    }
                }
                // Rewinds the statement so that the second loop reads the same rows again from the
                // first one.
                _stmt.reset()
                // These fetch calls must come after every key is collected and before the second
                // pass reads from the maps. Moving them would break the link between the two
                // passes.
                impl.__fetchRelationshipDatabaseParticipantAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseParticipantWithRelated(_connection, _collectionPreChatParticipants)
                impl.__fetchRelationshipDatabasePreChatFieldAscomSalesforceAndroidSmiDatabaseRoomModelPrechatChoicelistDatabasePreChatFieldWithChoiceList(_connection, _collectionPreChatChoice)
                // Inbound and outbound use one fetcher but separate maps, so each conversation's
                // entry is found under the ID from its own column.
                impl.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection, _collectionInboundEntry)
                impl.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated(_connection, _collectionOutboundEntry)
                impl.__fetchRelationshipDatabaseActiveParticipantAscomSalesforceAndroidSmiDatabaseRoomModelViewsDatabaseActiveParticipant(_connection, _collectionActiveParticipants)
                impl.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_1(_connection, _collectionLastActivityEntry)
                impl.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_2(_connection, _collectionConversationEntry)
                impl.__fetchRelationshipDatabaseConversationEntryAscomSalesforceAndroidSmiDatabaseRoomModelDatabaseConversationEntryWithRelated_3(_connection, _collectionUnreadEntries)
                val _result: MutableList<DatabaseConversationWithRelated> = ArrayList<DatabaseConversationWithRelated>()
                while (_stmt.step()) {
                    val _tmpItem: DatabaseConversationWithRelated
                    val _tmpConversation: DatabaseConversation
                    val _tmpIdentifier: UUID
                    // Non-null columns are read directly. Each nullable column is checked with
                    // isNull first, so SQL NULL becomes Kotlin null rather than a default number
                    // or text.
                    _tmpIdentifier = convertByteToUUID(_stmt.getBlob(_columnIndexOfIdentifier))
                    val _tmpDeveloperName: String
                    _tmpDeveloperName = _stmt.getText(_columnIndexOfDeveloperName)
                    val _tmpCreatedAt: Long?
                    if (_stmt.isNull(_columnIndexOfCreatedAt)) {
                        _tmpCreatedAt = null
                    } else {
                        _tmpCreatedAt = _stmt.getLong(_columnIndexOfCreatedAt)
                    }
                    val _tmpEndedAt: Long?
                    if (_stmt.isNull(_columnIndexOfEndedAt)) {
                        _tmpEndedAt = null
                    } else {
                        _tmpEndedAt = _stmt.getLong(_columnIndexOfEndedAt)
                    }
                    val _tmpInboundHighWatermarkEntryId: String?
                    if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) {
                        _tmpInboundHighWatermarkEntryId = null
                    } else {
                        _tmpInboundHighWatermarkEntryId = _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
                    }
                    val _tmpOutboundHighWatermarkEntryId: String?
                    if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) {
                        _tmpOutboundHighWatermarkEntryId = null
                    } else {
                        _tmpOutboundHighWatermarkEntryId = _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
                    }
                    val _tmpLastActivityTimestamp: Long
                    _tmpLastActivityTimestamp = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
                    val _tmpPreChatSubmissionTimestamp: Long?
                    if (_stmt.isNull(_columnIndexOfPreChatSubmissionTimestamp)) {
                        _tmpPreChatSubmissionTimestamp = null
                    } else {
                        _tmpPreChatSubmissionTimestamp = _stmt.getLong(_columnIndexOfPreChatSubmissionTimestamp)
                    }
                    val _tmpTermsAndConditions: DatabaseTermsAndConditions?
                    if (_stmt.isNull(_columnIndexOfIsTermsAndConditionsEnabled) && _stmt.isNull(_columnIndexOfIsTermsAndConditionsRequired) && _stmt.isNull(_columnIndexOfLabel) && _stmt.isNull(_columnIndexOfIsChecked) && _stmt.isNull(_columnIndexOfErrorType)) {
                        _tmpTermsAndConditions = null
                    } else {
                        val _tmpIsTermsAndConditionsEnabled: Boolean
                        // Booleans are stored as integers. Any nonzero value reads as true, so 1
                        // gives true and 0 gives false.
                        _tmpIsTermsAndConditionsEnabled = _stmt.getLong(_columnIndexOfIsTermsAndConditionsEnabled).toInt() != 0
                        val _tmpIsTermsAndConditionsRequired: Boolean?
                        val _tmp_2: Int?
                        if (_stmt.isNull(_columnIndexOfIsTermsAndConditionsRequired)) {
                            _tmp_2 = null
                        } else {
                            _tmp_2 = _stmt.getLong(_columnIndexOfIsTermsAndConditionsRequired).toInt()
                        }
                        // Keeps three states: NULL gives null, 0 gives false, and any other number
                        // gives true.
                        _tmpIsTermsAndConditionsRequired = _tmp_2?.let { _tmp_2 != 0 }
                        val _tmpLabel: String?
                        if (_stmt.isNull(_columnIndexOfLabel)) {
                            _tmpLabel = null
                        } else {
                            _tmpLabel = _stmt.getText(_columnIndexOfLabel)
                        }
                        val _tmpIsChecked: Boolean
                        _tmpIsChecked = _stmt.getLong(_columnIndexOfIsChecked).toInt() != 0
                        val _tmpErrorType: PreChatErrorType
                        // The stored text is turned back into a PreChatErrorType by the same
                        // converter the adapters use to write it.
                        _tmpErrorType = PreChatErrorTypeConverter.stringToStatus(_stmt.getText(_columnIndexOfErrorType))
                        _tmpTermsAndConditions = DatabaseTermsAndConditions(_tmpIsTermsAndConditionsEnabled, _tmpIsTermsAndConditionsRequired, _tmpLabel, _tmpIsChecked, _tmpErrorType)
                    }
                    _tmpConversation = DatabaseConversation(_tmpIdentifier, _tmpDeveloperName, _tmpCreatedAt, _tmpEndedAt, _tmpInboundHighWatermarkEntryId, _tmpOutboundHighWatermarkEntryId, _tmpLastActivityTimestamp, _tmpPreChatSubmissionTimestamp, _tmpTermsAndConditions)
                    // getValue finds the key because the first pass added the identifier of every
                    // one of these same rows.
                    val _tmpParticipants: MutableList<DatabaseParticipantWithRelated> = _collectionPreChatParticipants.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier)))
                    val _tmpPreChatChoiceLists: MutableList<DatabasePreChatFieldWithChoiceList> = _collectionPreChatChoice.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier)))
                    val _tmpKey_5: String? = if (_stmt.isNull(_columnIndexOfInboundHighWatermarkEntryId)) null else _stmt.getText(_columnIndexOfInboundHighWatermarkEntryId)
                    // A conversation without an inbound watermark ID skips the lookup and gets a
                    // null entry. An ID the fetch left unresolved also gives null.
                    val _tmpInboundEntry: DatabaseConversationEntryWithRelated? = if (_tmpKey_5 != null) _collectionInboundEntry.get(_tmpKey_5) else null
                    val _tmpKey_6: String? = if (_stmt.isNull(_columnIndexOfOutboundHighWatermarkEntryId)) null else _stmt.getText(_columnIndexOfOutboundHighWatermarkEntryId)
                    val _tmpOutboundEntry: DatabaseConversationEntryWithRelated? = if (_tmpKey_6 != null) _collectionOutboundEntry.get(_tmpKey_6) else null
                    val _tmpActiveParticipants: MutableList<DatabaseActiveParticipant> = _collectionActiveParticipants.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier)))
                    val _tmpKey_7: Long = _stmt.getLong(_columnIndexOfLastActivityTimestamp)
                    // Looked up by timestamp rather than by identifier, so every conversation that
                    // shares this timestamp receives the same entry object.
                    val _tmpLastActivityEntry: DatabaseConversationEntryWithRelated? = _collectionLastActivityEntry.get(_tmpKey_7)
                    // The entry list and the unread list come from separate maps filled by
                    // separate fetchers, even though both are keyed by the same identifier.
                    val _tmpConversationEntry: MutableList<DatabaseConversationEntryWithRelated> = _collectionConversationEntry.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier)))
                    val _tmpUnreadConversationEntry: MutableList<DatabaseConversationEntryWithRelated> = _collectionUnreadEntries.getValue(ByteArrayWrapper(_stmt.getBlob(_columnIndexOfIdentifier)))
                    _tmpItem = DatabaseConversationWithRelated(_tmpConversation, _tmpParticipants, _tmpPreChatChoiceLists, _tmpInboundEntry, _tmpOutboundEntry, _tmpActiveParticipants, _tmpLastActivityEntry, _tmpConversationEntry, _tmpUnreadConversationEntry)
                    // The result keeps the row order of the page query, which is what the paging
                    // base class expects for this offset.
                    _result.add(_tmpItem)
                }
                _result
            } finally {
                // Closing in finally releases the statement even when a column lookup, a fetch or
                // a conversion throws.
                _stmt.close()
            }
        }
        return _rawResult
    }
}
