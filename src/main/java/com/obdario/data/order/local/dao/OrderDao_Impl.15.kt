package com.obdario.data.order.local.dao

import androidx.collection.ArrayMap
import androidx.collection.LongSparseArray
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.util.RelationUtil
import androidx.room.util.SQLiteStatementUtil
import androidx.room.util.StringUtil
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.DocumentEntity
import com.obdario.data.order.local.entity.DocumentEntityType
import com.obdario.data.order.local.entity.FrequentFlyerCardEntity
import com.obdario.data.order.local.entity.PassengerEntity
import com.obdario.data.order.local.entity.PassengerEntityWithAll
import com.obdario.data.order.local.entity.PhoneNumberEntity
import com.obdario.data.order.model.ObdarioAddress
import com.obdario.data.order.model.ResidencyAddressData
import com.obdario.data.order.model.TravelDocument
import com.obdario.data.order.model.shared.AdvancePassengerInformation
import com.obdario.data.order.model.shared.CompletionStatus
import com.obdario.data.order.model.shared.DestinationAddress
import com.obdario.data.order.model.shared.DestinationAddressData
import com.obdario.data.order.model.shared.DocumentType
import com.obdario.data.order.model.shared.ObdarioGender
import com.obdario.data.order.model.shared.PassengerCode
import com.obdario.data.order.model.shared.PassengerInformation
import com.obdario.data.order.model.shared.PassengerInformationData
import com.obdario.data.order.model.shared.PhoneType
import com.obdario.data.order.model.shared.ResidencyAddress
import com.obdario.data.order.model.shared.TravelDocumentData
import com.obdario.data.order.model.shared.TravelDocumentType
import java.time.LocalDate

@Suppress("UNCHECKED_CAST", "LocalVariableName")
@StabilityInferred(parameters = 0)
class OrderDao_Impl : OrderDao {
  private val __simpleConverters: SimpleConverters

  private fun __fetchRelationshipdocumentAscomObdarioDataOrderLocalEntityDocumentEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<DocumentEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // SQLite caps the number of bound parameters per statement, so past 999 ids the map is split
    // and this method recurses on each chunk; the chunks add to the same lists held in the
    // caller's map.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipdocumentAscomObdarioDataOrderLocalEntityDocumentEntity(_connection, _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Column order in this SELECT fixes the positions read below; adding or moving a column
    // requires changing every getX index to match.
    _stringBuilder.append("SELECT `_id`,`_index`,`_type`,`_passengerId`,`id:`,`type` FROM `document` WHERE `_passengerId` IN (")
    val _inputSize = _map.size()
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "_passengerId")
      // If the key column is missing from the result, nothing is attached and every list stays as
      // the caller gave it, usually empty.
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        // The child rows are appended to the lists the caller placed in the map; this method never
        // creates lists, so a parent with no matching rows keeps its empty list.
        val _tmpRelation: MutableList<DocumentEntity>? = _map.get(_tmpKey)
        // Rows whose key is not in the map are skipped, so the caller's map decides which parents
        // receive results.
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpIndex: Int
          // The index is stored as a 64-bit integer and narrowed to Int; values outside the Int
          // range would wrap.
          _tmpIndex = _stmt.getLong(1).toInt()
          val _tmpType: DocumentEntityType
          // The type column is not null-checked, so a null or unknown stored value ends in the
          // enum converter's IllegalArgumentException.
          _tmpType = __DocumentEntityType_stringToEnum(_stmt.getText(2))
          val _tmpPassengerId: Long
          _tmpPassengerId = _stmt.getLong(3)
          val _tmpId_1: String
          _tmpId_1 = _stmt.getText(4)
          val _tmpType_1: DocumentType?
          if (_stmt.isNull(5)) {
            _tmpType_1 = null
          } else {
            _tmpType_1 = __DocumentType_stringToEnum(_stmt.getText(5))
          }
          _tmpRelation.add(DocumentEntity(_tmpId, _tmpIndex, _tmpType, _tmpPassengerId, _tmpId_1,
              _tmpType_1))
        }
      }
    } finally {
      // The statement is closed even when a converter throws part way through the rows.
      _stmt.close()
    }
  }

  /**
   * Stored enum values must match the constant names exactly, including case; any other string
   * throws rather than falling back, so renaming a constant breaks reading rows already saved.
   */
  private fun __PhoneType_stringToEnum(_value: String): PhoneType = when (_value) {
    "EMERGENCY" -> PhoneType.EMERGENCY
    "LANDLINE" -> PhoneType.LANDLINE
    "MOBILE" -> PhoneType.MOBILE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __fetchRelationshipphoneNumberAscomObdarioDataOrderLocalEntityPhoneNumberEntity(_connection: SQLiteConnection, _map: LongSparseArray<MutableList<PhoneNumberEntity>>) {
    if (_map.isEmpty()) {
      return
    }
    // Same 999-parameter split as the document fetch; each chunk binds at most 999 ids.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchLongSparseArray(_map, true) { _tmpMap ->
        __fetchRelationshipphoneNumberAscomObdarioDataOrderLocalEntityPhoneNumberEntity(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`_index`,`_passengerId`,`countryCode`,`countryPrefix`,`number`,`type` FROM `phone_number` WHERE `_passengerId` IN (")
    val _inputSize = _map.size()
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (i in 0 until _map.size()) {
      val _item: Long = _map.keyAt(i)
      _stmt.bindLong(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "_passengerId")
      if (_itemKeyIndex == -1) {
        return
      }
      while (_stmt.step()) {
        val _tmpKey: Long = _stmt.getLong(_itemKeyIndex)
        val _tmpRelation: MutableList<PhoneNumberEntity>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(1).toInt()
          val _tmpPassengerId: Long
          _tmpPassengerId = _stmt.getLong(2)
          val _tmpCountryCode: String?
          if (_stmt.isNull(3)) {
            _tmpCountryCode = null
          } else {
            _tmpCountryCode = _stmt.getText(3)
          }
          val _tmpCountryPrefix: String?
          if (_stmt.isNull(4)) {
            _tmpCountryPrefix = null
          } else {
            _tmpCountryPrefix = _stmt.getText(4)
          }
          val _tmpNumber: String
          // The number column is read as non-null; a null stored value here would not yield a null
          // phone number.
          _tmpNumber = _stmt.getText(5)
          val _tmpType: PhoneType?
          if (_stmt.isNull(6)) {
            _tmpType = null
          } else {
            _tmpType = __PhoneType_stringToEnum(_stmt.getText(6))
          }
          _tmpRelation.add(PhoneNumberEntity(_tmpId, _tmpIndex, _tmpPassengerId, _tmpCountryCode,
              _tmpCountryPrefix, _tmpNumber, _tmpType))
        }
      }
    } finally {
      _stmt.close()
    }
  }

  private fun __ObdarioGender_stringToEnum(_value: String): ObdarioGender = when (_value) {
    "FEMALE" -> ObdarioGender.FEMALE
    "MALE" -> ObdarioGender.MALE
    "UNKNOWN" -> ObdarioGender.UNKNOWN
    "UNSPECIFIED" -> ObdarioGender.UNSPECIFIED
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __PassengerCode_stringToEnum(_value: String): PassengerCode = when (_value) {
    "ADT" -> PassengerCode.ADT
    "C15" -> PassengerCode.C15
    "CHD" -> PassengerCode.CHD
    "INF" -> PassengerCode.INF
    "YCD" -> PassengerCode.YCD
    "YTH" -> PassengerCode.YTH
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __CompletionStatus_stringToEnum(_value: String): CompletionStatus = when (_value) {
    "COMPLETED" -> CompletionStatus.COMPLETED
    "INCOMPLETE" -> CompletionStatus.INCOMPLETE
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __TravelDocumentType_stringToEnum(_value: String): TravelDocumentType = when (_value) {
    "BORDERCROSSINGCARD" -> TravelDocumentType.BORDERCROSSINGCARD
    "CREWMEMBERCERTIFICATE" -> TravelDocumentType.CREWMEMBERCERTIFICATE
    "KNOWNTRAVELLERNUMBER" -> TravelDocumentType.KNOWNTRAVELLERNUMBER
    "MILITARYIDENTITYCARD" -> TravelDocumentType.MILITARYIDENTITYCARD
    "NEXUSCARD" -> TravelDocumentType.NEXUSCARD
    "NATURALISATIONCARDUS" -> TravelDocumentType.NATURALISATIONCARDUS
    "PASSPORT" -> TravelDocumentType.PASSPORT
    "PASSPORTCARD" -> TravelDocumentType.PASSPORTCARD
    "PERMANENTRESIDENTCARD" -> TravelDocumentType.PERMANENTRESIDENTCARD
    "RESIDENTALIENCARD" -> TravelDocumentType.RESIDENTALIENCARD
    "IDENTITYCARD" -> TravelDocumentType.IDENTITYCARD
    "VISA" -> TravelDocumentType.VISA
    "REENTRYPERMIT" -> TravelDocumentType.REENTRYPERMIT
    "REDRESSNUMBER" -> TravelDocumentType.REDRESSNUMBER
    "APPROVEDIDENTITYDOCUMENT" -> TravelDocumentType.APPROVEDIDENTITYDOCUMENT
    "UNKNOWN" -> TravelDocumentType.UNKNOWN
    else -> throw IllegalArgumentException("Can't convert value to enum, unknown value: " + _value)
  }

  private fun __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection: SQLiteConnection, _map: ArrayMap<String, MutableList<PassengerEntityWithAll>>) {
    // Order ids are strings, so this relation uses an ArrayMap keyed by text rather than a
    // LongSparseArray of row ids.
    val __mapKeySet: Set<String> = _map.keys
    if (__mapKeySet.isEmpty()) {
      return
    }
    // Splits large key sets into chunks under the SQLite parameter limit and recurses on each.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true) { _tmpMap ->
        __fetchRelationshippassengerAscomObdarioDataOrderLocalEntityPassengerEntityWithAll(_connection,
            _tmpMap)
      }
      return
    }
    val _stringBuilder = StringBuilder()
    // Columns 17 to 22 hold the embedded address and 23 to 44 the advance passenger information;
    // the read code below depends on this exact ordering.
    _stringBuilder.append("SELECT `_id`,`_index`,`_orderId`,`accompanyingTravelerId`,`birthdayRequired`,`dateOfBirth`,`email`,`firstName`,`firstNameInputDisabled`,`gender`,`id`,`lastName`,`lastNameInputDisabled`,`maxBirthDateInclusive`,`minBirthDateInclusive`,`passengerTypeCode`,`title`,`address_cityName`,`address_countryCode`,`address_lines`,`address_postalBox`,`address_stateCode`,`address_zipCode`,`advancePassengerInformation_status_`,`advancePassengerInformation_destinationAddress_status`,`advancePassengerInformation_destinationAddress_address`,`advancePassengerInformation_destinationAddress_city`,`advancePassengerInformation_destinationAddress_countryCode`,`advancePassengerInformation_destinationAddress_state`,`advancePassengerInformation_destinationAddress_zipCode`,`advancePassengerInformation_passengerInformation_status`,`advancePassengerInformation_passengerInformation_dateOfBirth`,`advancePassengerInformation_passengerInformation_firstName`,`advancePassengerInformation_passengerInformation_gender`,`advancePassengerInformation_passengerInformation_lastName`,`advancePassengerInformation_passengerInformation_middleName`,`advancePassengerInformation_residencyAddress_status`,`advancePassengerInformation_residencyAddress_cityOfResidency`,`advancePassengerInformation_residencyAddress_countryOfResidency`,`advancePassengerInformation_status`,`advancePassengerInformation_documentIssuingCountry`,`advancePassengerInformation_documentNumber`,`advancePassengerInformation_documentType`,`advancePassengerInformation_documentValidityDate`,`advancePassengerInformation_nationality` FROM `passenger` WHERE `_orderId` IN (")
    val _inputSize = __mapKeySet.size
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Placeholders are bound in key-set order, starting at index 1 as SQLite requires.
    for (_item: String in __mapKeySet) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      val _itemKeyIndex: Int = SQLiteStatementUtil.getColumnIndex(_stmt, "_orderId")
      if (_itemKeyIndex == -1) {
        return
      }
      // These three maps share passenger row ids as keys, one per child table, so each passenger's
      // three lists are filled independently.
      val _collectionFrequentFlyerCards: LongSparseArray<MutableList<FrequentFlyerCardEntity>> = LongSparseArray<MutableList<FrequentFlyerCardEntity>>()
      val _collectionDocument: LongSparseArray<MutableList<DocumentEntity>> = LongSparseArray<MutableList<DocumentEntity>>()
      val _collectionPhoneNumbers: LongSparseArray<MutableList<PhoneNumberEntity>> = LongSparseArray<MutableList<PhoneNumberEntity>>()
      // First pass collects the passenger ids so the child relations can be fetched in bulk.
      while (_stmt.step()) {
        val _tmpKey: Long
        _tmpKey = _stmt.getLong(0)
        // A passenger id repeated across rows gets one list, not a fresh one, so children are
        // never split or lost between duplicate keys.
        if (!_collectionFrequentFlyerCards.containsKey(_tmpKey)) {
          _collectionFrequentFlyerCards.put(_tmpKey, ArrayList())
        }
        val _tmpKey_1: Long
        _tmpKey_1 = _stmt.getLong(0)
        if (!_collectionDocument.containsKey(_tmpKey_1)) {
          _collectionDocument.put(_tmpKey_1, ArrayList())
        }
        val _tmpKey_2: Long
        _tmpKey_2 = _stmt.getLong(0)
        if (!_collectionPhoneNumbers.containsKey(_tmpKey_2)) {
          _collectionPhoneNumbers.put(_tmpKey_2, ArrayList())
        }
      }
      // Rewinds the same prepared statement so the second pass re-reads the identical result set;
      // the child fetches in between use their own statements, so this cursor stays open until the
      // finally block.
      _stmt.reset()
      __fetchRelationshipfrequentFlyerCardAscomObdarioDataOrderLocalEntityFrequentFlyerCardEntity(_connection,
          _collectionFrequentFlyerCards)
      __fetchRelationshipdocumentAscomObdarioDataOrderLocalEntityDocumentEntity(_connection,
          _collectionDocument)
      __fetchRelationshipphoneNumberAscomObdarioDataOrderLocalEntityPhoneNumberEntity(_connection,
          _collectionPhoneNumbers)
      while (_stmt.step()) {
        val _tmpKey_3: String
        // Parents are looked up by order id text taken from the _orderId column, while children
        // were keyed by the passenger row id in column 0.
        _tmpKey_3 = _stmt.getText(_itemKeyIndex)
        val _tmpRelation: MutableList<PassengerEntityWithAll>? = _map.get(_tmpKey_3)
        if (_tmpRelation != null) {
          val _tmpPassenger: PassengerEntity
          val _tmpId: Long
          _tmpId = _stmt.getLong(0)
          val _tmpIndex: Int
          _tmpIndex = _stmt.getLong(1).toInt()
          val _tmpOrderId: String
          _tmpOrderId = _stmt.getText(2)
          val _tmpAccompanyingTravelerId: String?
          if (_stmt.isNull(3)) {
            _tmpAccompanyingTravelerId = null
          } else {
            _tmpAccompanyingTravelerId = _stmt.getText(3)
          }
          val _tmpBirthdayRequired: Boolean?
          val _tmp: Int?
          if (_stmt.isNull(4)) {
            _tmp = null
          } else {
            _tmp = _stmt.getLong(4).toInt()
          }
          // Booleans are stored as integers; any non-zero value reads as true, and SQL NULL stays
          // null instead of becoming false.
          _tmpBirthdayRequired = _tmp?.let { it != 0 }
          val _tmpDateOfBirth: LocalDate?
          val _tmp_1: String?
          if (_stmt.isNull(5)) {
            _tmp_1 = null
          } else {
            _tmp_1 = _stmt.getText(5)
          }
          _tmpDateOfBirth = if (_tmp_1 == null) {
            null
          } else {
            // Dates are stored as text and parsed by SimpleConverters; a null column skips the
            // converter and gives a null date.
            __simpleConverters.stringToLocalDate(_tmp_1)
          }
          val _tmpEmail: String?
          if (_stmt.isNull(6)) {
            _tmpEmail = null
          } else {
            _tmpEmail = _stmt.getText(6)
          }
          val _tmpFirstName: String?
          if (_stmt.isNull(7)) {
            _tmpFirstName = null
          } else {
            _tmpFirstName = _stmt.getText(7)
          }
          val _tmpFirstNameInputDisabled: Boolean?
          val _tmp_2: Int?
          if (_stmt.isNull(8)) {
            _tmp_2 = null
          } else {
            _tmp_2 = _stmt.getLong(8).toInt()
          }
          _tmpFirstNameInputDisabled = _tmp_2?.let { it != 0 }
          val _tmpGender: ObdarioGender?
          if (_stmt.isNull(9)) {
            _tmpGender = null
          } else {
            _tmpGender = __ObdarioGender_stringToEnum(_stmt.getText(9))
          }
          val _tmpPassengerId: String
          _tmpPassengerId = _stmt.getText(10)
          val _tmpLastName: String?
          if (_stmt.isNull(11)) {
            _tmpLastName = null
          } else {
            _tmpLastName = _stmt.getText(11)
          }
          val _tmpLastNameInputDisabled: Boolean?
          val _tmp_3: Int?
          if (_stmt.isNull(12)) {
            _tmp_3 = null
          } else {
            _tmp_3 = _stmt.getLong(12).toInt()
          }
          _tmpLastNameInputDisabled = _tmp_3?.let { it != 0 }
          val _tmpMaxBirthDateInclusive: LocalDate?
          val _tmp_4: String?
          if (_stmt.isNull(13)) {
            _tmp_4 = null
          } else {
            _tmp_4 = _stmt.getText(13)
          }
          _tmpMaxBirthDateInclusive = if (_tmp_4 == null) {
            null
          } else {
            __simpleConverters.stringToLocalDate(_tmp_4)
          }
          val _tmpMinBirthDateInclusive: LocalDate?
          val _tmp_5: String?
          if (_stmt.isNull(14)) {
            _tmp_5 = null
          } else {
            _tmp_5 = _stmt.getText(14)
          }
          _tmpMinBirthDateInclusive = if (_tmp_5 == null) {
            null
          } else {
            __simpleConverters.stringToLocalDate(_tmp_5)
          }
          val _tmpPassengerTypeCode: PassengerCode
          // The passenger type code is required: a null or unrecognised value throws instead of
          // producing a passenger.
          _tmpPassengerTypeCode = __PassengerCode_stringToEnum(_stmt.getText(15))
          val _tmpTitle: String?
          if (_stmt.isNull(16)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(16)
          }
          val _tmpAddress: ObdarioAddress?
          if (_stmt.isNull(17) && _stmt.isNull(18) && _stmt.isNull(19) && _stmt.isNull(20) &&
              _stmt.isNull(21) && _stmt.isNull(22)) {
            _tmpAddress = null
          } else {
            val _tmpCityName: String?
            if (_stmt.isNull(17)) {
              _tmpCityName = null
            } else {
              _tmpCityName = _stmt.getText(17)
            }
            val _tmpCountryCode: String?
            if (_stmt.isNull(18)) {
              _tmpCountryCode = null
            } else {
              _tmpCountryCode = _stmt.getText(18)
            }
            val _tmp_6: String
            _tmp_6 = _stmt.getText(19)
            val _tmpLines: List<String>
            // Address lines are stored as one JSON text column and turned back into a list by
            // SimpleConverters.
            _tmpLines = __simpleConverters.jsonToStringList(_tmp_6)
            val _tmpPostalBox: String?
            if (_stmt.isNull(20)) {
              _tmpPostalBox = null
            } else {
              _tmpPostalBox = _stmt.getText(20)
            }
            val _tmpStateCode: String?
            if (_stmt.isNull(21)) {
              _tmpStateCode = null
            } else {
              _tmpStateCode = _stmt.getText(21)
            }
            val _tmpZipCode: String?
            if (_stmt.isNull(22)) {
              _tmpZipCode = null
            } else {
              _tmpZipCode = _stmt.getText(22)
            }
            _tmpAddress = ObdarioAddress(_tmpCityName, _tmpCountryCode, _tmpLines, _tmpPostalBox,
                _tmpStateCode, _tmpZipCode)
          }
          val _tmpAdvancePassengerInformation: AdvancePassengerInformation?
          if (_stmt.isNull(23) && _stmt.isNull(24) && _stmt.isNull(25) && _stmt.isNull(26) &&
              _stmt.isNull(27) && _stmt.isNull(28) && _stmt.isNull(29) && _stmt.isNull(30) &&
              _stmt.isNull(31) && _stmt.isNull(32) && _stmt.isNull(33) && _stmt.isNull(34) &&
              _stmt.isNull(35) && _stmt.isNull(36) && _stmt.isNull(37) && _stmt.isNull(38) &&
              _stmt.isNull(39) && _stmt.isNull(40) && _stmt.isNull(41) && _stmt.isNull(42) &&
              _stmt.isNull(43) && _stmt.isNull(44)) {
            _tmpAdvancePassengerInformation = null
          } else {
            val _tmpDestinationAddress: DestinationAddress
            val _tmpData: DestinationAddressData
            // Column 23 is the overall status of the advance passenger information, passed last to
            // its constructor; column 24 is the destination address status.
            val _tmpStatus: CompletionStatus?
            if (_stmt.isNull(23)) {
              _tmpStatus = null
            } else {
              _tmpStatus = __CompletionStatus_stringToEnum(_stmt.getText(23))
            }
            val _tmpStatus_1: CompletionStatus?
            if (_stmt.isNull(24)) {
              _tmpStatus_1 = null
            } else {
              _tmpStatus_1 = __CompletionStatus_stringToEnum(_stmt.getText(24))
            }
            val _tmpAddress_1: String
            _tmpAddress_1 = _stmt.getText(25)
            val _tmpCity: String
            _tmpCity = _stmt.getText(26)
            val _tmpCountryCode_1: String
            _tmpCountryCode_1 = _stmt.getText(27)
            val _tmpState: String
            _tmpState = _stmt.getText(28)
            val _tmpZipCode_1: String
            _tmpZipCode_1 = _stmt.getText(29)
            _tmpData = DestinationAddressData(_tmpAddress_1, _tmpCity, _tmpCountryCode_1, _tmpState,
                _tmpZipCode_1)
            _tmpDestinationAddress = DestinationAddress(_tmpData, _tmpStatus_1)
            val _tmpPassengerInformation: PassengerInformation
            val _tmpData_1: PassengerInformationData
            val _tmpStatus_2: CompletionStatus?
            if (_stmt.isNull(30)) {
              _tmpStatus_2 = null
            } else {
              _tmpStatus_2 = __CompletionStatus_stringToEnum(_stmt.getText(30))
            }
            val _tmpDateOfBirth_1: LocalDate?
            val _tmp_7: String?
            if (_stmt.isNull(31)) {
              _tmp_7 = null
            } else {
              _tmp_7 = _stmt.getText(31)
            }
            _tmpDateOfBirth_1 = if (_tmp_7 == null) {
              null
            } else {
              __simpleConverters.stringToLocalDate(_tmp_7)
            }
            val _tmpFirstName_1: String
            _tmpFirstName_1 = _stmt.getText(32)
            val _tmpGender_1: ObdarioGender?
            if (_stmt.isNull(33)) {
              _tmpGender_1 = null
            } else {
              _tmpGender_1 = __ObdarioGender_stringToEnum(_stmt.getText(33))
            }
            val _tmpLastName_1: String
            _tmpLastName_1 = _stmt.getText(34)
            val _tmpMiddleName: String
            _tmpMiddleName = _stmt.getText(35)
            _tmpData_1 = PassengerInformationData(_tmpDateOfBirth_1, _tmpFirstName_1, _tmpGender_1,
                _tmpLastName_1, _tmpMiddleName)
            _tmpPassengerInformation = PassengerInformation(_tmpData_1, _tmpStatus_2)
            val _tmpResidencyAddress: ResidencyAddress
            val _tmpData_2: ResidencyAddressData
            val _tmpStatus_3: CompletionStatus?
            if (_stmt.isNull(36)) {
              _tmpStatus_3 = null
            } else {
              _tmpStatus_3 = __CompletionStatus_stringToEnum(_stmt.getText(36))
            }
            val _tmpCityOfResidency: String
            _tmpCityOfResidency = _stmt.getText(37)
            val _tmpCountryOfResidency: String
            _tmpCountryOfResidency = _stmt.getText(38)
            _tmpData_2 = ResidencyAddressData(_tmpCityOfResidency, _tmpCountryOfResidency)
            _tmpResidencyAddress = ResidencyAddress(_tmpData_2, _tmpStatus_3)
            val _tmpPassport: TravelDocument
            val _tmpData_3: TravelDocumentData
            val _tmpStatus_4: CompletionStatus?
            if (_stmt.isNull(39)) {
              _tmpStatus_4 = null
            } else {
              _tmpStatus_4 = __CompletionStatus_stringToEnum(_stmt.getText(39))
            }
            val _tmpIssuingCountry: String
            _tmpIssuingCountry = _stmt.getText(40)
            val _tmpNumber: String
            _tmpNumber = _stmt.getText(41)
            val _tmpType_1: TravelDocumentType?
            if (_stmt.isNull(42)) {
              _tmpType_1 = null
            } else {
              _tmpType_1 = __TravelDocumentType_stringToEnum(_stmt.getText(42))
            }
            val _tmpValidityDate: LocalDate?
            val _tmp_8: String?
            if (_stmt.isNull(43)) {
              _tmp_8 = null
            } else {
              _tmp_8 = _stmt.getText(43)
            }
            _tmpValidityDate = if (_tmp_8 == null) {
              null
            } else {
              __simpleConverters.stringToLocalDate(_tmp_8)
            }
            val _tmpNationality: String
            _tmpNationality = _stmt.getText(44)
            _tmpData_3 = TravelDocumentData(_tmpIssuingCountry, _tmpNumber, _tmpType_1,
                _tmpValidityDate, _tmpNationality)
            _tmpPassport = TravelDocument(_tmpData_3, _tmpStatus_4)
            // Nested groups are always built in full here; none of them becomes null independently
            // of the others.
            _tmpAdvancePassengerInformation = AdvancePassengerInformation(_tmpDestinationAddress,
                _tmpPassengerInformation, _tmpResidencyAddress, _tmpPassport, _tmpStatus)
          }
          _tmpPassenger = PassengerEntity(_tmpId, _tmpIndex, _tmpOrderId, _tmpAccompanyingTravelerId,
              _tmpAddress, _tmpAdvancePassengerInformation, _tmpBirthdayRequired, _tmpDateOfBirth,
              _tmpEmail, _tmpFirstName, _tmpFirstNameInputDisabled, _tmpGender, _tmpPassengerId,
              _tmpLastName, _tmpLastNameInputDisabled, _tmpMaxBirthDateInclusive,
              _tmpMinBirthDateInclusive, _tmpPassengerTypeCode, _tmpTitle)
          // Each passenger id was given an empty list in the first pass and the child fetches only
          // fill those lists, so these lookups succeed even for a passenger with no children;
          // checkNotNull fails only if the two passes saw different rows.
          val frequentFlyerCardsCollection: MutableList<FrequentFlyerCardEntity>? = _collectionFrequentFlyerCards.get(_stmt.getLong(0))
          val documentCollection: MutableList<DocumentEntity>? = _collectionDocument.get(_stmt.getLong(0))
          val phoneNumbersCollection: MutableList<PhoneNumberEntity>? = _collectionPhoneNumbers.get(_stmt.getLong(0))
          _tmpRelation.add(PassengerEntityWithAll(_tmpPassenger,
              checkNotNull(frequentFlyerCardsCollection),
              checkNotNull(documentCollection), checkNotNull(phoneNumbersCollection)))
        }
      }
    } finally {
      // Closes the passenger statement after both passes and all child fetches are done, whether
      // or not reading failed.
      _stmt.close()
    }
  }
}
