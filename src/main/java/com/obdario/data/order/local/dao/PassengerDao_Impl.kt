/*
 * Stores passengers and their documents, frequent flyer cards and phone numbers by turning entity
 * objects into parameterized replace-on-conflict inserts. The constructor builds one insert
 * adapter per table, and each adapter pairs a fixed column list with a bind routine that fills the
 * placeholders by position; the card adapter is the separate FrequentFlyerCardInsertAdapter class.
 * The bind routines share the private enum-to-text helpers and one SimpleConverters instance for
 * dates and string lists. Each public insert method suspends, takes a writable connection inside a
 * transaction and runs the matching adapter over the whole list.
 */
package com.obdario.data.order.local.dao

import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import kotlin.reflect.KClass

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.DocumentEntity
import com.obdario.data.order.local.entity.DocumentEntityType
import com.obdario.data.order.local.entity.FrequentFlyerCardEntity
import com.obdario.data.order.local.entity.PassengerEntity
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

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
@StabilityInferred(parameters = 8)
class PassengerDao_Impl(
  __db: RoomDatabase,
) : PassengerDao {
  /**
   * Every insert method hands this database to performSuspending; it is assigned in init from the
   * constructor argument of the same name.
   */
  private val __db: RoomDatabase

  /**
   * The passenger bind routine uses this to turn LocalDate values into text and address lines into
   * JSON text. The class creates it itself, so no converter has to be supplied from outside.
   */
  private val __simpleConverters: SimpleConverters = SimpleConverters()

  /**
   * The adapters are assigned once in init and reused for every call. Each adapter's query text
   * and bind indexes must change together when its table gains or loses a column.
   */
  private val __insertAdapterOfPassengerEntity: EntityInsertAdapter<PassengerEntity>

  private val __insertAdapterOfDocumentEntity: EntityInsertAdapter<DocumentEntity>

  private val __insertAdapterOfFrequentFlyerCardEntity: EntityInsertAdapter<FrequentFlyerCardEntity>

  private val __insertAdapterOfPhoneNumberEntity: EntityInsertAdapter<PhoneNumberEntity>

  init {
    this.__db = __db
    this.__insertAdapterOfPassengerEntity = object : EntityInsertAdapter<PassengerEntity>() {
      // There are forty-five columns and forty-five placeholders, and bind fills them by 1-based
      // position, so this column order is the contract. nullif turns a rowId of 0 into NULL so the
      // database chooses the key, while a non-zero rowId with OR REPLACE overwrites the row it
      // conflicts with.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `passenger` (`_id`,`_index`,`_orderId`,`accompanyingTravelerId`,`birthdayRequired`,`dateOfBirth`,`email`,`firstName`,`firstNameInputDisabled`,`gender`,`id`,`lastName`,`lastNameInputDisabled`,`maxBirthDateInclusive`,`minBirthDateInclusive`,`passengerTypeCode`,`title`,`address_cityName`,`address_countryCode`,`address_lines`,`address_postalBox`,`address_stateCode`,`address_zipCode`,`advancePassengerInformation_status_`,`advancePassengerInformation_destinationAddress_status`,`advancePassengerInformation_destinationAddress_address`,`advancePassengerInformation_destinationAddress_city`,`advancePassengerInformation_destinationAddress_countryCode`,`advancePassengerInformation_destinationAddress_state`,`advancePassengerInformation_destinationAddress_zipCode`,`advancePassengerInformation_passengerInformation_status`,`advancePassengerInformation_passengerInformation_dateOfBirth`,`advancePassengerInformation_passengerInformation_firstName`,`advancePassengerInformation_passengerInformation_gender`,`advancePassengerInformation_passengerInformation_lastName`,`advancePassengerInformation_passengerInformation_middleName`,`advancePassengerInformation_residencyAddress_status`,`advancePassengerInformation_residencyAddress_cityOfResidency`,`advancePassengerInformation_residencyAddress_countryOfResidency`,`advancePassengerInformation_status`,`advancePassengerInformation_documentIssuingCountry`,`advancePassengerInformation_documentNumber`,`advancePassengerInformation_documentType`,`advancePassengerInformation_documentValidityDate`,`advancePassengerInformation_nationality`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      // Each nullable field is checked and bound with bindNull when absent, because bindText and
      // bindLong take non-null values. Non-null fields such as orderId, id and passengerTypeCode
      // are bound directly.
      protected override fun bind(statement: SQLiteStatement, entity: PassengerEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.index.toLong())
        statement.bindText(3, entity.orderId)
        val _tmpAccompanyingTravelerId: String? = entity.accompanyingTravelerId
        if (_tmpAccompanyingTravelerId == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpAccompanyingTravelerId)
        }
        // Booleans are stored as integers: true binds 1, false binds 0 and null binds NULL, so a
        // missing flag stays distinct from false.
        val _tmp: Int?
        val _tmpBirthdayRequired: Boolean? = entity.birthdayRequired
        if (_tmpBirthdayRequired == null) {
          _tmp = null
        } else {
          _tmp = if (_tmpBirthdayRequired) 1 else 0
        }
        if (_tmp == null) {
          statement.bindNull(5)
        } else {
          statement.bindLong(5, _tmp.toLong())
        }
        // Dates go through SimpleConverters.localDateToString and are stored as text. The same
        // conversion serves the birth-date bounds and the document validity date, so every date
        // column shares one format.
        val _tmp_1: LocalDate? = entity.dateOfBirth
        val _tmpDateOfBirth: String?
        if (_tmp_1 == null) {
          _tmpDateOfBirth = null
        } else {
          _tmpDateOfBirth = this@PassengerDao_Impl.__simpleConverters.localDateToString(_tmp_1)
        }
        if (_tmpDateOfBirth == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpDateOfBirth)
        }
        val _tmpEmail: String? = entity.email
        if (_tmpEmail == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, _tmpEmail)
        }
        val _tmpFirstName: String? = entity.firstName
        if (_tmpFirstName == null) {
          statement.bindNull(8)
        } else {
          statement.bindText(8, _tmpFirstName)
        }
        // The input-disabled flags use the same 1/0/NULL encoding, here and at position 13.
        val _tmp_2: Int?
        val _tmpFirstNameInputDisabled: Boolean? = entity.firstNameInputDisabled
        if (_tmpFirstNameInputDisabled == null) {
          _tmp_2 = null
        } else {
          _tmp_2 = if (_tmpFirstNameInputDisabled) 1 else 0
        }
        if (_tmp_2 == null) {
          statement.bindNull(9)
        } else {
          statement.bindLong(9, _tmp_2.toLong())
        }
        // Enums are stored as their constant names through the private helpers; for example,
        // ObdarioGender.FEMALE binds the text FEMALE.
        val _tmpGender: ObdarioGender? = entity.gender
        if (_tmpGender == null) {
          statement.bindNull(10)
        } else {
          statement.bindText(10, this@PassengerDao_Impl.__ObdarioGender_enumToString(_tmpGender))
        }
        // id is bound as text with no null check, and so is passengerTypeCode at position 16, so
        // every passenger row gets both values.
        statement.bindText(11, entity.id)
        val _tmpLastName: String? = entity.lastName
        if (_tmpLastName == null) {
          statement.bindNull(12)
        } else {
          statement.bindText(12, _tmpLastName)
        }
        val _tmp_3: Int?
        val _tmpLastNameInputDisabled: Boolean? = entity.lastNameInputDisabled
        if (_tmpLastNameInputDisabled == null) {
          _tmp_3 = null
        } else {
          _tmp_3 = if (_tmpLastNameInputDisabled) 1 else 0
        }
        if (_tmp_3 == null) {
          statement.bindNull(13)
        } else {
          statement.bindLong(13, _tmp_3.toLong())
        }
        val _tmp_4: LocalDate? = entity.maxBirthDateInclusive
        val _tmpMaxBirthDateInclusive: String?
        if (_tmp_4 == null) {
          _tmpMaxBirthDateInclusive = null
        } else {
          _tmpMaxBirthDateInclusive = this@PassengerDao_Impl.__simpleConverters.localDateToString(_tmp_4)
        }
        if (_tmpMaxBirthDateInclusive == null) {
          statement.bindNull(14)
        } else {
          statement.bindText(14, _tmpMaxBirthDateInclusive)
        }
        val _tmp_5: LocalDate? = entity.minBirthDateInclusive
        val _tmpMinBirthDateInclusive: String?
        if (_tmp_5 == null) {
          _tmpMinBirthDateInclusive = null
        } else {
          _tmpMinBirthDateInclusive = this@PassengerDao_Impl.__simpleConverters.localDateToString(_tmp_5)
        }
        if (_tmpMinBirthDateInclusive == null) {
          statement.bindNull(15)
        } else {
          statement.bindText(15, _tmpMinBirthDateInclusive)
        }
        statement.bindText(16, this@PassengerDao_Impl.__PassengerCode_enumToString(entity.passengerTypeCode))
        val _tmpTitle: String? = entity.title
        if (_tmpTitle == null) {
          statement.bindNull(17)
        } else {
          statement.bindText(17, _tmpTitle)
        }
        // The embedded address spreads over columns 18 to 23. A null address writes NULL into all
        // six, whereas a present address always puts text in column 20 because lines goes straight
        // through stringListToJson.
        val _tmp_6: ObdarioAddress? = entity.address
        if (_tmp_6 != null) {
          val _tmpCityName: String? = _tmp_6.cityName
          if (_tmpCityName == null) {
            statement.bindNull(18)
          } else {
            statement.bindText(18, _tmpCityName)
          }
          val _tmpCountryCode: String? = _tmp_6.countryCode
          if (_tmpCountryCode == null) {
            statement.bindNull(19)
          } else {
            statement.bindText(19, _tmpCountryCode)
          }
          // lines is a list, so it is serialized into one JSON text value rather than spread over
          // several columns.
          statement.bindText(20, this@PassengerDao_Impl.__simpleConverters.stringListToJson(_tmp_6.lines))
          val _tmpPostalBox: String? = _tmp_6.postalBox
          if (_tmpPostalBox == null) {
            statement.bindNull(21)
          } else {
            statement.bindText(21, _tmpPostalBox)
          }
          val _tmpStateCode: String? = _tmp_6.stateCode
          if (_tmpStateCode == null) {
            statement.bindNull(22)
          } else {
            statement.bindText(22, _tmpStateCode)
          }
          val _tmpZipCode: String? = _tmp_6.zipCode
          if (_tmpZipCode == null) {
            statement.bindNull(23)
          } else {
            statement.bindText(23, _tmpZipCode)
          }
        } else {
          statement.bindNull(18)
          statement.bindNull(19)
          statement.bindNull(20)
          statement.bindNull(21)
          statement.bindNull(22)
          statement.bindNull(23)
        }
        // Advance passenger information fills columns 24 to 45, and a null value writes NULL into
        // all twenty-two. Column 24, whose name ends in an underscore, receives the top-level
        // status, while column 40, advancePassengerInformation_status without the underscore,
        // receives the travel document's status.
        val _tmp_7: AdvancePassengerInformation? = entity.advancePassengerInformation
        if (_tmp_7 != null) {
          val _tmpStatus: CompletionStatus? = _tmp_7.status
          if (_tmpStatus == null) {
            statement.bindNull(24)
          } else {
            statement.bindText(24, this@PassengerDao_Impl.__CompletionStatus_enumToString(_tmpStatus))
          }
          // When the parent exists, its four sections are non-null. Only their status values, the
          // gender, the document type and the dates are nullable; the remaining data fields are
          // bound as text directly.
          val _tmp_8: DestinationAddress = _tmp_7.destinationAddress
          val _tmpStatus_1: CompletionStatus? = _tmp_8.status
          if (_tmpStatus_1 == null) {
            statement.bindNull(25)
          } else {
            statement.bindText(25, this@PassengerDao_Impl.__CompletionStatus_enumToString(_tmpStatus_1))
          }
          val _tmpData: DestinationAddressData = _tmp_8.data
          statement.bindText(26, _tmpData.address)
          statement.bindText(27, _tmpData.city)
          statement.bindText(28, _tmpData.countryCode)
          statement.bindText(29, _tmpData.state)
          statement.bindText(30, _tmpData.zipCode)
          val _tmp_9: PassengerInformation = _tmp_7.passengerInformation
          val _tmpStatus_2: CompletionStatus? = _tmp_9.status
          if (_tmpStatus_2 == null) {
            statement.bindNull(31)
          } else {
            statement.bindText(31, this@PassengerDao_Impl.__CompletionStatus_enumToString(_tmpStatus_2))
          }
          val _tmpData_1: PassengerInformationData = _tmp_9.data
          val _tmp_10: LocalDate? = _tmpData_1.dateOfBirth
          val _tmpDateOfBirth_1: String?
          if (_tmp_10 == null) {
            _tmpDateOfBirth_1 = null
          } else {
            _tmpDateOfBirth_1 = this@PassengerDao_Impl.__simpleConverters.localDateToString(_tmp_10)
          }
          if (_tmpDateOfBirth_1 == null) {
            statement.bindNull(32)
          } else {
            statement.bindText(32, _tmpDateOfBirth_1)
          }
          statement.bindText(33, _tmpData_1.firstName)
          val _tmpGender_1: ObdarioGender? = _tmpData_1.gender
          if (_tmpGender_1 == null) {
            statement.bindNull(34)
          } else {
            statement.bindText(34, this@PassengerDao_Impl.__ObdarioGender_enumToString(_tmpGender_1))
          }
          statement.bindText(35, _tmpData_1.lastName)
          statement.bindText(36, _tmpData_1.middleName)
          val _tmp_11: ResidencyAddress = _tmp_7.residencyAddress
          val _tmpStatus_3: CompletionStatus? = _tmp_11.status
          if (_tmpStatus_3 == null) {
            statement.bindNull(37)
          } else {
            statement.bindText(37, this@PassengerDao_Impl.__CompletionStatus_enumToString(_tmpStatus_3))
          }
          val _tmpData_2: ResidencyAddressData = _tmp_11.data
          statement.bindText(38, _tmpData_2.cityOfResidency)
          statement.bindText(39, _tmpData_2.countryOfResidency)
          // The travel document fields occupy columns 40 to 45, and the validity date uses the
          // same text conversion as the birth dates.
          val _tmp_12: TravelDocument = _tmp_7.travelDocument
          val _tmpStatus_4: CompletionStatus? = _tmp_12.status
          if (_tmpStatus_4 == null) {
            statement.bindNull(40)
          } else {
            statement.bindText(40, this@PassengerDao_Impl.__CompletionStatus_enumToString(_tmpStatus_4))
          }
          val _tmpData_3: TravelDocumentData = _tmp_12.data
          statement.bindText(41, _tmpData_3.documentIssuingCountry)
          statement.bindText(42, _tmpData_3.documentNumber)
          val _tmpDocumentType: TravelDocumentType? = _tmpData_3.documentType
          if (_tmpDocumentType == null) {
            statement.bindNull(43)
          } else {
            statement.bindText(43, this@PassengerDao_Impl.__TravelDocumentType_enumToString(_tmpDocumentType))
          }
          val _tmp_13: LocalDate? = _tmpData_3.documentValidityDate
          val _tmpDocumentValidityDate: String?
          if (_tmp_13 == null) {
            _tmpDocumentValidityDate = null
          } else {
            _tmpDocumentValidityDate = this@PassengerDao_Impl.__simpleConverters.localDateToString(_tmp_13)
          }
          if (_tmpDocumentValidityDate == null) {
            statement.bindNull(44)
          } else {
            statement.bindText(44, _tmpDocumentValidityDate)
          }
          statement.bindText(45, _tmpData_3.nationality)
        } else {
          // Every placeholder from 24 to 45 is bound explicitly here, so keep this list in step
          // with any column added to the block above.
          statement.bindNull(24)
          statement.bindNull(25)
          statement.bindNull(26)
          statement.bindNull(27)
          statement.bindNull(28)
          statement.bindNull(29)
          statement.bindNull(30)
          statement.bindNull(31)
          statement.bindNull(32)
          statement.bindNull(33)
          statement.bindNull(34)
          statement.bindNull(35)
          statement.bindNull(36)
          statement.bindNull(37)
          statement.bindNull(38)
          statement.bindNull(39)
          statement.bindNull(40)
          statement.bindNull(41)
          statement.bindNull(42)
          statement.bindNull(43)
          statement.bindNull(44)
          statement.bindNull(45)
        }
      }
    }
    this.__insertAdapterOfDocumentEntity = object : EntityInsertAdapter<DocumentEntity>() {
      // The same nullif and replace rule applies as in the passenger insert; six columns are bound
      // by positions 1 to 6, with passengerId at position 4.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `document` (`_id`,`_index`,`_type`,`_passengerId`,`id:`,`type`) VALUES (nullif(?, 0),?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: DocumentEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.index.toLong())
        // There are two type columns: _type takes the non-null DocumentEntityType, and type takes
        // the nullable DocumentType. Both enums have ETICKET, so the same text can appear in
        // either column from different enums.
        statement.bindText(3, this@PassengerDao_Impl.__DocumentEntityType_enumToString(entity.entityType))
        statement.bindLong(4, entity.passengerId)
        statement.bindText(5, entity.id)
        val _tmpType: DocumentType? = entity.type
        if (_tmpType == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, this@PassengerDao_Impl.__DocumentType_enumToString(_tmpType))
        }
      }
    }
    // The card adapter is a standalone class rather than an inline object, and in this class only
    // insertFrequentFlyerCards runs it.
    this.__insertAdapterOfFrequentFlyerCardEntity = FrequentFlyerCardInsertAdapter()
    this.__insertAdapterOfPhoneNumberEntity = object : EntityInsertAdapter<PhoneNumberEntity>() {
      // There are seven columns; countryCode, countryPrefix and type may be NULL, while number at
      // position 6 is always bound as text.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `phone_number` (`_id`,`_index`,`_passengerId`,`countryCode`,`countryPrefix`,`number`,`type`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PhoneNumberEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.index.toLong())
        statement.bindLong(3, entity.passengerId)
        val _tmpCountryCode: String? = entity.countryCode
        if (_tmpCountryCode == null) {
          statement.bindNull(4)
        } else {
          statement.bindText(4, _tmpCountryCode)
        }
        val _tmpCountryPrefix: String? = entity.countryPrefix
        if (_tmpCountryPrefix == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCountryPrefix)
        }
        statement.bindText(6, entity.number)
        val _tmpType: PhoneType? = entity.type
        if (_tmpType == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, this@PassengerDao_Impl.__PhoneType_enumToString(_tmpType))
        }
      }
    }
  }

  /**
   * The insert runs in a writable transaction, so an exception partway through rolls back the
   * whole list. It returns one row id per entity in list order: for example, rowIds 0, 0 and 7
   * yield two database-chosen ids followed by 7. An empty list returns an empty list.
   */
  public override suspend fun insertPassengers(bounds: List<PassengerEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    val _result: List<Long> = __insertAdapterOfPassengerEntity.insertAndReturnIdsList(_connection, bounds)
    _result
  }

  /**
   * This follows the same transaction rule as insertPassengers, but discards the row ids.
   * passengerId is written exactly as set on each document; nothing here fills it in.
   */
  public override suspend fun insertDocuments(documents: List<DocumentEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfDocumentEntity.insert(_connection, documents)
  }

  /**
   * This runs FrequentFlyerCardInsertAdapter inside the same kind of writable transaction and
   * returns no ids.
   */
  public override suspend fun insertFrequentFlyerCards(frequentFlyerCards: List<FrequentFlyerCardEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfFrequentFlyerCardEntity.insert(_connection, frequentFlyerCards)
  }

  /**
   * Phone numbers follow the same pattern: one transaction per call, with passengerId written as
   * given.
   */
  public override suspend fun insertPhoneNumbers(phoneNumbers: List<PhoneNumberEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPhoneNumberEntity.insert(_connection, phoneNumbers)
  }

  /**
   * The when is exhaustive, so adding a constant to ObdarioGender fails compilation until a string
   * is mapped here. The text equals the constant name, so renaming a constant changes what new
   * rows store while existing rows keep the old text.
   */
  private fun __ObdarioGender_enumToString(_value: ObdarioGender): String = when (_value) {
    ObdarioGender.MALE -> "MALE"
    ObdarioGender.FEMALE -> "FEMALE"
    ObdarioGender.UNSPECIFIED -> "UNSPECIFIED"
    ObdarioGender.UNKNOWN -> "UNKNOWN"
  }

  /**
   * This supplies the passengerTypeCode column text, which every passenger gets because that field
   * is bound with no null path.
   */
  private fun __PassengerCode_enumToString(_value: PassengerCode): String = when (_value) {
    PassengerCode.ADT -> "ADT"
    PassengerCode.YTH -> "YTH"
    PassengerCode.YCD -> "YCD"
    PassengerCode.C15 -> "C15"
    PassengerCode.CHD -> "CHD"
    PassengerCode.INF -> "INF"
  }

  /**
   * This serves all five status columns (24, 25, 31, 37 and 40); a null status never reaches here
   * because the callers bind NULL first.
   */
  private fun __CompletionStatus_enumToString(_value: CompletionStatus): String = when (_value) {
    CompletionStatus.COMPLETED -> "COMPLETED"
    CompletionStatus.INCOMPLETE -> "INCOMPLETE"
  }

  /**
   * This feeds only column 43, and the stored text is the bare constant name, for example
   * PASSPORTCARD.
   */
  private fun __TravelDocumentType_enumToString(_value: TravelDocumentType): String = when (_value) {
    TravelDocumentType.PASSPORT -> "PASSPORT"
    TravelDocumentType.PASSPORTCARD -> "PASSPORTCARD"
    TravelDocumentType.IDENTITYCARD -> "IDENTITYCARD"
    TravelDocumentType.CREWMEMBERCERTIFICATE -> "CREWMEMBERCERTIFICATE"
    TravelDocumentType.BORDERCROSSINGCARD -> "BORDERCROSSINGCARD"
    TravelDocumentType.MILITARYIDENTITYCARD -> "MILITARYIDENTITYCARD"
    TravelDocumentType.REENTRYPERMIT -> "REENTRYPERMIT"
    TravelDocumentType.NATURALISATIONCARDUS -> "NATURALISATIONCARDUS"
    TravelDocumentType.APPROVEDIDENTITYDOCUMENT -> "APPROVEDIDENTITYDOCUMENT"
    TravelDocumentType.VISA -> "VISA"
    TravelDocumentType.RESIDENTALIENCARD -> "RESIDENTALIENCARD"
    TravelDocumentType.PERMANENTRESIDENTCARD -> "PERMANENTRESIDENTCARD"
    TravelDocumentType.REDRESSNUMBER -> "REDRESSNUMBER"
    TravelDocumentType.KNOWNTRAVELLERNUMBER -> "KNOWNTRAVELLERNUMBER"
    TravelDocumentType.NEXUSCARD -> "NEXUSCARD"
    TravelDocumentType.UNKNOWN -> "UNKNOWN"
  }

  /**
   * This feeds the document's _type column, which every document fills.
   */
  private fun __DocumentEntityType_enumToString(_value: DocumentEntityType): String = when (_value) {
    DocumentEntityType.EMD -> "EMD"
    DocumentEntityType.ETICKET -> "ETICKET"
  }

  /**
   * This feeds the document's nullable type column; a null value is bound as NULL before this
   * function is reached.
   */
  private fun __DocumentType_enumToString(_value: DocumentType): String = when (_value) {
    DocumentType.ETICKET -> "ETICKET"
    DocumentType.SERVICES -> "SERVICES"
  }

  /**
   * This feeds column 7 of phone_number when type is set.
   */
  private fun __PhoneType_enumToString(_value: PhoneType): String = when (_value) {
    PhoneType.MOBILE -> "MOBILE"
    PhoneType.LANDLINE -> "LANDLINE"
    PhoneType.EMERGENCY -> "EMERGENCY"
  }

  public companion object {
    /**
     * The list is empty because the only converter, SimpleConverters, is constructed by this class
     * itself.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
