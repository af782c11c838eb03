/*
 * Creates, checks and serves the app's local SQLite schema through Room. createOpenDelegate
 * returns the hooks Room calls: createAllTables builds every table and index, onOpen switches on
 * foreign key enforcement, and onValidateSchema with onValidateSchema2 compare each table in the
 * file with the expected columns, keys and indices. Much of the order data hangs off the order
 * table through ON DELETE CASCADE chains, so deleting one order row removes its passengers,
 * bounds, prices and other children. The CREATE statements, the TableInfo expectations and the
 * table-name lists in dropAllTables, createInvalidationTracker and clearAllTables describe the
 * same tables and must change together.
 */
package com.obdario.data.common.local

import com.obdario.data.account.guest.GuestDao
import com.obdario.data.account.guest.GuestDao_Impl
import com.obdario.data.account.repo.AccountDao
import com.obdario.data.account.repo.AccountDao_Impl
import com.obdario.data.account.transaction.repo.TransactionsDao
import com.obdario.data.account.transaction.repo.TransactionsDao_Impl
import com.obdario.data.booking.legacy.LegacyBookingDao
import com.obdario.data.booking.legacy.LegacyBookingDao_Impl
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuDao
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuDao_Impl
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuLocalMediaDao
import com.obdario.data.cms.onboard_menu.repo.OnboardMenuLocalMediaDao_Impl
import com.obdario.data.offers.repo.MobileOffersDao
import com.obdario.data.offers.repo.MobileOffersDao_Impl
import com.obdario.data.order.local.dao.BoardingPassDao
import com.obdario.data.order.local.dao.BoardingPassDao_Impl
import com.obdario.data.order.local.dao.BoundDao
import com.obdario.data.order.local.dao.BoundDao_Impl
import com.obdario.data.order.local.dao.CheckoutDao
import com.obdario.data.order.local.dao.CheckoutDao_Impl
import com.obdario.data.order.local.dao.DisplayItemDao
import com.obdario.data.order.local.dao.DisplayItemDao_Impl
import com.obdario.data.order.local.dao.EligibilitiesDao
import com.obdario.data.order.local.dao.EligibilitiesDao_Impl
import com.obdario.data.order.local.dao.FlightDataDao
import com.obdario.data.order.local.dao.FlightDataDao_Impl
import com.obdario.data.order.local.dao.LocationDao
import com.obdario.data.order.local.dao.LocationDao_Impl
import com.obdario.data.order.local.dao.MyBookingDao
import com.obdario.data.order.local.dao.MyBookingDao_Impl
import com.obdario.data.order.local.dao.OrderDao
import com.obdario.data.order.local.dao.OrderDao_Impl
import com.obdario.data.order.local.dao.PassengerDao
import com.obdario.data.order.local.dao.PassengerDao_Impl
import com.obdario.data.order.local.dao.PassengerSegmentInfoDao
import com.obdario.data.order.local.dao.PassengerSegmentInfoDao_Impl
import com.obdario.data.order.local.dao.PaymentTransactionDao
import com.obdario.data.order.local.dao.PaymentTransactionDao_Impl
import com.obdario.data.order.local.dao.ServicesDao
import com.obdario.data.order.local.dao.ServicesDao_Impl
import com.obdario.data.order.local.dao.TotalPriceDao
import com.obdario.data.order.local.dao.TotalPriceDao_Impl
import com.obdario.data.order.local.dao.TravelExtrasDao
import com.obdario.data.order.local.dao.TravelExtrasDao_Impl
import com.obdario.data.order.passengers.currentuser.repo.CurrentAppUserDao
import com.obdario.data.order.passengers.currentuser.repo.CurrentAppUserDao_Impl
import com.obdario.data.orderpreview.local.OrderPreviewDao
import com.obdario.data.orderpreview.local.OrderPreviewDao_Impl
import com.obdario.data.preorder_meal.repo.PreOrderMealDao
import com.obdario.data.preorder_meal.repo.PreOrderMealDao_Impl
import com.obdario.ui.more.livechat.data.local.SmiConversationDao
import com.obdario.ui.more.livechat.data.local.SmiConversationDao_Impl
import androidx.compose.runtime.internal.StabilityInferred
import androidx.room.RoomOpenDelegate
import androidx.room.util.dropFtsSyncTriggers
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import kotlin.reflect.KClass

// Lazily created DAO implementations, each one built on first use.
@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "RemoveRedundantQualifierName", "OPT_IN_USAGE", "UNUSED_ANONYMOUS_PARAMETER"])
public class ObdarioDatabase_Impl : ObdarioDatabase() {
  /**
   * Kotlin's lazy uses the synchronized mode when no mode is given, as in every Lazy field here.
   * So CurrentAppUserDao_Impl is constructed at most once per database instance, even when two
   * threads ask for it at the same moment, and later calls get that same object. Each
   * implementation receives this database in its constructor. No DAO is built until its accessor
   * at the bottom of the class is first called, so an unused DAO costs nothing.
   */
  private val _currentAppUserDao: Lazy<CurrentAppUserDao> = lazy {
    CurrentAppUserDao_Impl(this)
  }

  private val _onboardMenuDao: Lazy<OnboardMenuDao> = lazy {
    OnboardMenuDao_Impl(this)
  }

  private val _onboardMenuLocalMediaDao: Lazy<OnboardMenuLocalMediaDao> = lazy {
    OnboardMenuLocalMediaDao_Impl(this)
  }

  private val _accountDao: Lazy<AccountDao> = lazy {
    AccountDao_Impl(this)
  }

  private val _guestDao: Lazy<GuestDao> = lazy {
    GuestDao_Impl(this)
  }

  private val _transactionsDao: Lazy<TransactionsDao> = lazy {
    TransactionsDao_Impl(this)
  }

  private val _mobileOffersDao: Lazy<MobileOffersDao> = lazy {
    MobileOffersDao_Impl(this)
  }

  /**
   * This field backs flightMealCmsDao() further down, not a method named after PreOrderMealDao.
   * The flight_meal_cms table is the one whose validation message names PreOrderMealItem as its
   * entity.
   */
  private val _preOrderMealDao: Lazy<PreOrderMealDao> = lazy {
    PreOrderMealDao_Impl(this)
  }

  private val _orderPreviewDao: Lazy<OrderPreviewDao> = lazy {
    OrderPreviewDao_Impl(this)
  }

  private val _orderDao: Lazy<OrderDao> = lazy {
    OrderDao_Impl(this)
  }

  private val _boardingPassDao: Lazy<BoardingPassDao> = lazy {
    BoardingPassDao_Impl(this)
  }

  private val _eligibilitiesDao: Lazy<EligibilitiesDao> = lazy {
    EligibilitiesDao_Impl(this)
  }

  private val _boundDao: Lazy<BoundDao> = lazy {
    BoundDao_Impl(this)
  }

  private val _myBookingDao: Lazy<MyBookingDao> = lazy {
    MyBookingDao_Impl(this)
  }

  private val _flightDataDao: Lazy<FlightDataDao> = lazy {
    FlightDataDao_Impl(this)
  }

  private val _passengerDao: Lazy<PassengerDao> = lazy {
    PassengerDao_Impl(this)
  }

  private val _servicesDao: Lazy<ServicesDao> = lazy {
    ServicesDao_Impl(this)
  }

  private val _locationDao: Lazy<LocationDao> = lazy {
    LocationDao_Impl(this)
  }

  private val _paymentTransactionDao: Lazy<PaymentTransactionDao> = lazy {
    PaymentTransactionDao_Impl(this)
  }

  private val _totalPriceDao: Lazy<TotalPriceDao> = lazy {
    TotalPriceDao_Impl(this)
  }

  private val _checkoutDao: Lazy<CheckoutDao> = lazy {
    CheckoutDao_Impl(this)
  }

  private val _displayItemDao: Lazy<DisplayItemDao> = lazy {
    DisplayItemDao_Impl(this)
  }

  private val _passengerSegmentInfoDao: Lazy<PassengerSegmentInfoDao> = lazy {
    PassengerSegmentInfoDao_Impl(this)
  }

  private val _smiConversationDao: Lazy<SmiConversationDao> = lazy {
    SmiConversationDao_Impl(this)
  }

  private val _travelExtrasDao: Lazy<TravelExtrasDao> = lazy {
    TravelExtrasDao_Impl(this)
  }

  private val _legacyBookingDao: Lazy<LegacyBookingDao> = lazy {
    LegacyBookingDao_Impl(this)
  }

  /**
   * Builds the object Room uses to create, drop, open and validate the schema. A new object is
   * made on each call and returned without being stored in this class. Every hook inside works
   * only on the SQLiteConnection that Room passes in; none of them keeps a connection of its own.
   */
  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The first argument is the schema version, 40, which Room compares with the version stored in
    // the file. The first string must be identical to the one createAllTables writes into
    // room_master_table, because Room reads the stored value back and compares it with this one
    // when it opens an existing file; changing one without the other makes that identity check
    // fail. The second string is passed through unchanged.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(40,
        "fabbb9d24fb9515767f22eaaeb706198", "495cb43c3d7b9eb09d2e10bbce454131") {
      // Builds the whole schema on a connection that does not have it yet. Every statement uses IF
      // NOT EXISTS, so a table or index already present is skipped rather than causing an error;
      // an existing table with different columns is not altered here, which is left for
      // onValidateSchema to detect. Most parent tables are created before their children, but
      // mobile_offer references order before order exists; SQLite only resolves a foreign key when
      // rows are written, so that order of creation is accepted.
      public override fun createAllTables(connection: SQLiteConnection) {
        // Keyed by the recLoc text and linked to nothing by foreign key, so deleting an order
        // never touches it. The two trailing counters are NOT NULL with DEFAULT 0: an insert that
        // names neither column stores 0 in both. onValidateSchema expects the default text "0" for
        // each, so changing or removing either DEFAULT here without changing the matching
        // TableInfo.Column makes validation fail for booking.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `booking` (`recLoc` TEXT NOT NULL, `email` TEXT, `journeys` TEXT, `locations` TEXT, `passengers` TEXT, `updateAt` TEXT, `services` TEXT, `hash` TEXT, `phoneNumber` TEXT, `eligibilities` TEXT, `displayItems` TEXT, `shortListHash` TEXT, `isMigrationToOrdersCompleted` INTEGER NOT NULL DEFAULT 0, `migrationErrorCount` INTEGER NOT NULL DEFAULT 0, PRIMARY KEY(`recLoc`))")
        // Keyed by id, with a NOT NULL currentPassenger. No foreign key ties it to booking, so a
        // row here is not removed when a booking row with the same key is deleted; it stays until
        // it is deleted on its own or clearAllTables empties the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `booking_local` (`id` TEXT NOT NULL, `currentPassenger` TEXT NOT NULL, PRIMARY KEY(`id`))")
        // One row per orderId, but orderId has no foreign key to the order table. Deleting an
        // order therefore leaves its row here in place, unlike the tables further down whose
        // _orderId columns cascade. The key column is orderId, without the leading underscore the
        // order children use, and any query must use that exact name.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `current_app_user_as_order_passenger` (`orderId` TEXT NOT NULL, `currentPassenger` TEXT NOT NULL, PRIMARY KEY(`orderId`))")
        // AUTOINCREMENT on an INTEGER PRIMARY KEY makes SQLite hand out ids that only grow and are
        // never reused after a delete; it keeps the highest value used in its sqlite_sequence
        // table. Every other column is nullable, so an otherwise empty menu row is accepted.
        // catalogValidFrom and catalogValidTo are declared INTEGER, so whatever the entity holds
        // for them reaches this column as a number.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `onboard_menu` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `catalogValidFrom` INTEGER, `catalogValidTo` INTEGER, `detailText` TEXT, `items` TEXT, `validFlights` TEXT)")
        // id is an INTEGER PRIMARY KEY without AUTOINCREMENT, so SQLite treats it as the rowid and
        // the writer supplies it. Inserting a second row with an id already present fails with a
        // constraint error unless the insert uses a replace strategy, in which case the old row is
        // overwritten. imageData is a BLOB holding raw bytes and data is separate text; both may
        // be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `local_media` (`id` INTEGER NOT NULL, `data` TEXT, `imageData` BLOB, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `account` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `profileData` TEXT, `screens` TEXT)")
        // Same shape as account but without profileData, and here screens is NOT NULL. Inserting a
        // guest whose screens value is null fails with a NOT NULL constraint error instead of
        // storing null, so the writer must always supply it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `account_guest` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `version` INTEGER NOT NULL, `screens` TEXT NOT NULL)")
        // One offer row per order: _orderId is both the primary key and a foreign key to
        // order(id). With foreign keys switched on in onOpen, inserting an offer for an id not
        // present in order fails, deleting the order deletes its offer, and ON UPDATE NO ACTION
        // makes an update of that order's id fail while the offer still points at it. lastUpdate
        // is the only other required column.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `mobile_offer` (`_orderId` TEXT NOT NULL, `lastUpdate` INTEGER NOT NULL, `categories` TEXT, `oneUpgradeOffer` TEXT, `paxLevelQuotas` TEXT, `ancillaryOffersDisplayItems` TEXT, `extraSections` TEXT, PRIMARY KEY(`_orderId`), FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Created with exactly the name, column and non-unique shape that onValidateSchema expects
        // for mobile_offer. Removing or renaming it here without changing the matching
        // TableInfo.Index makes validation report a mismatch for this table, even though lookups
        // by _orderId would still work through the primary key.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_mobile_offer__orderId` ON `mobile_offer` (`_orderId`)")
        // Keys each row by flightUniqueId and requires all five columns. recLoc is plain text with
        // no foreign key to booking or order, so these rows are independent of both and survive
        // their deletion. ttl is declared INTEGER, so comparisons on it in SQL are numeric rather
        // than textual.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `flight_meal_cms` (`flightUniqueId` TEXT NOT NULL, `recLoc` TEXT NOT NULL, `ttl` INTEGER NOT NULL, `hash` TEXT NOT NULL, `content` TEXT NOT NULL, PRIMARY KEY(`flightUniqueId`))")
        // An autoincrementing id, a NOT NULL hasMoreItem declared INTEGER, and nullable items and
        // note text; if the entity field behind hasMoreItem is a Boolean, Room stores it as 0 or
        // 1. The table has no foreign keys and no indices beyond its key.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `transactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `hasMoreItem` INTEGER NOT NULL, `items` TEXT, `note` TEXT)")
        // Previews are keyed by the text id and carry a NOT NULL _index and lastName. There is no
        // foreign key to order, so previews and full orders are written and deleted independently;
        // the same id may appear in both tables without either constraining the other.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `order_preview` (`id` TEXT NOT NULL, `_index` INTEGER NOT NULL, `lastName` TEXT NOT NULL, `hash` TEXT, `numberOfTravelers` INTEGER, `departureTimes` TEXT, `flightNumberCodes` TEXT, PRIMARY KEY(`id`))")
        // Each row is one bound of a preview, linked by _orderPreviewId to order_preview(id) with
        // ON DELETE CASCADE, so deleting a preview removes all its bounds. For both departure_ and
        // arrival_ the locationCode, dateTime, cityCode, countryCode and type columns are NOT
        // NULL, while names, terminals, cityName and the picture columns may be null; an insert
        // missing any required one fails. The separate autoincrementing _rowId lets one preview
        // own many bounds.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `order_preview_bound` (`_rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderPreviewId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `stopovers` TEXT, `departure_locationCode` TEXT NOT NULL, `departure_dateTime` TEXT NOT NULL, `departure_cityCode` TEXT NOT NULL, `departure_cityName` TEXT, `departure_countryCode` TEXT NOT NULL, `departure_name` TEXT, `departure_terminal` TEXT, `departure_type` TEXT NOT NULL, `departure_picture_alt` TEXT, `departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768` TEXT, `departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768` TEXT, `departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768` TEXT, `departure_picture_responsiveImageLinksData_portraitRatio1x1_r768` TEXT, `arrival_locationCode` TEXT NOT NULL, `arrival_dateTime` TEXT NOT NULL, `arrival_cityCode` TEXT NOT NULL, `arrival_cityName` TEXT, `arrival_countryCode` TEXT NOT NULL, `arrival_name` TEXT, `arrival_terminal` TEXT, `arrival_type` TEXT NOT NULL, `arrival_picture_alt` TEXT, `arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768` TEXT, `arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768` TEXT, `arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768` TEXT, `arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768` TEXT, FOREIGN KEY(`_orderPreviewId`) REFERENCES `order_preview`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the child key column. When a preview row is deleted, SQLite must find every
        // bound row that references it to carry out the cascade; with this index it looks them up
        // instead of scanning the table. It also serves reads of bounds by preview id.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_order_preview_bound__orderPreviewId` ON `order_preview_bound` (`_orderPreviewId`)")
        // The parent of most order data below: its TEXT id is what their _orderId columns
        // reference. order is an SQL keyword, so the name is backtick-quoted here and hand-written
        // queries must quote it the same way. Only id, updatedAt, the five
        // eligibilities_travelRequirements_*_required flags and eligibilities_serviceCatalaog_id
        // and _isAllowedToUse are NOT NULL. Validation compares column names exactly, so they must
        // keep the spelling used here.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `order` (`id` TEXT NOT NULL, `creationDateTime` TEXT, `hash` TEXT, `orderChangeId` TEXT, `primaryTravelerId` TEXT, `serviceFlow` TEXT, `updatedAt` INTEGER NOT NULL, `controlData_destinationCountryCode` TEXT, `controlData_destinationLocationCode` TEXT, `controlData_emailRegex` TEXT, `controlData_market` TEXT, `controlData_nameRegex` TEXT, `controlData_officeId` TEXT, `controlData_originCountryCode` TEXT, `controlData_originLocationCode` TEXT, `controlData_phoneNumberRegex` TEXT, `controlData_sellAncillariesInbound` INTEGER, `controlData_sellAncillariesOutbound` INTEGER, `controlData_sellAncillariesPerFlight` TEXT, `controlData_sellBagsInbound` INTEGER, `controlData_sellBagsOutbound` INTEGER, `emergencyContact_contactName` TEXT, `emergencyContact_countryCode` TEXT, `emergencyContact_countryPrefix` TEXT, `emergencyContact_phoneNumber` TEXT, `emergencyContact_status` TEXT, `emergencyContact_phoneNumberItem_countryCode` TEXT, `emergencyContact_phoneNumberItem_countryPrefix` TEXT, `emergencyContact_phoneNumberItem_number` TEXT, `emergencyContact_phoneNumberItem_type` TEXT, `otherInformation_analyticsToken` TEXT, `eligibilities_travelRequirements_destinationAddress_required` INTEGER NOT NULL, `eligibilities_travelRequirements_destinationAddress_status` TEXT, `eligibilities_travelRequirements_emergencyContactDetails_required` INTEGER NOT NULL, `eligibilities_travelRequirements_emergencyContactDetails_status` TEXT, `eligibilities_travelRequirements_passengerInformation_required` INTEGER NOT NULL, `eligibilities_travelRequirements_passengerInformation_status` TEXT, `eligibilities_travelRequirements_residencyAddress_required` INTEGER NOT NULL, `eligibilities_travelRequirements_residencyAddress_status` TEXT, `eligibilities_travelRequirements_travelDocument_required` INTEGER NOT NULL, `eligibilities_travelRequirements_travelDocument_status` TEXT, `eligibilities_serviceCatalaog_id` TEXT NOT NULL, `eligibilities_serviceCatalaog_isAllowedToUse` INTEGER NOT NULL, `eligibilities_serviceCatalaog_reason` TEXT, `check_in_dictionary_journey` TEXT, PRIMARY KEY(`id`))")
        // A boarding pass has two identifiers: the autoincrementing INTEGER _id and the NOT NULL
        // TEXT _boardingPassId. The child tables that follow also call their link column
        // _boardingPassId, but there it is an INTEGER referencing this table's _id, not the text
        // column. The row belongs to an order through _orderId with ON DELETE CASCADE;
        // rawData_orderId is a separate nullable text column under no constraint.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` TEXT NOT NULL, `_passengerId` TEXT NOT NULL, `_orderId` TEXT NOT NULL, `rawData_barcodeStream` TEXT, `rawData_boardingStatus` TEXT, `rawData_orderId` TEXT, `rawData_secondarySecurityScreeningSelection` INTEGER, `rawData_sequenceNumber` TEXT, `rawData_ticketNumber` TEXT, `rawData_operatingFlightNumber` TEXT, `rawData_fareFamilyText` TEXT, `rawData_baggageInformation_allowance` INTEGER, `rawData_baggageInformation_baggageDropClosingDateTime` TEXT, `rawData_priorities_boardingGroup` TEXT, `rawData_priorities_fastTrackText` TEXT, `rawData_priorities_isFastTrack` INTEGER, `rawData_priorities_priorityText` TEXT, `rawData_priorities_priorityProgram` TEXT, `rawData_priorities_securityIndicators` TEXT, `rawData_priorities_tsaPreCheck` INTEGER, `segment_boardingDateTime` TEXT, `segment_boardingGate` TEXT, `segment_arrival_dateTime` TEXT, `segment_arrival_locationCode` TEXT, `segment_arrival_terminal` TEXT, `segment_departure_dateTime` TEXT, `segment_departure_locationCode` TEXT, `segment_departure_terminal` TEXT, `segment_seat_blockId` TEXT, `segment_seat_cabin` TEXT, `segment_seat_isInfantAloneOnSeat` INTEGER, `segment_seat_isInfantOnSeat` INTEGER, `segment_seat_reasonForRestrictionCodes` TEXT, `segment_seat_seatAvailabilityStatus` TEXT, `segment_seat_seatCharacteristicsCodes` TEXT, `segment_seat_seatNumber` TEXT, `segment_seat_seatType` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Index on the foreign key column, so deleting an order finds its boarding passes without
        // a full scan; each pass found then cascades into its own document, lounge, service, seat
        // and card rows.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass__orderId` ON `boarding_pass` (`_orderId`)")
        // Documents belong to a boarding pass through the INTEGER _boardingPassId pointing at
        // boarding_pass(_id). Deleting order X removes its boarding passes, and each of those
        // removes its documents, so one DELETE on order clears this table for X in two cascade
        // steps. success is NOT NULL; link and type may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_document` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `link` TEXT, `success` INTEGER NOT NULL, `type` TEXT, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_document__boardingPassId` ON `boarding_pass_document` (`_boardingPassId`)")
        // A second single-column index on _index alone, spanning the documents of every boarding
        // pass. onValidateSchema expects both this and the _boardingPassId index with these exact
        // names, so the two CREATE INDEX statements and their TableInfo.Index entries must be
        // changed together.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_document__index` ON `boarding_pass_document` (`_index`)")
        // Lounge entries per boarding pass, with NOT NULL loungeHeader and loungeBody, so both
        // texts must be present on insert. Unlike the document, service, seat and card child
        // tables, lounge rows get only the _boardingPassId index and no index on _index.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_segment_lounge` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `loungeHeader` TEXT NOT NULL, `loungeBody` TEXT NOT NULL, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_lounge__boardingPassId` ON `boarding_pass_segment_lounge` (`_boardingPassId`)")
        // Service entries per boarding pass, where both code and comment may be null, so a row may
        // carry nothing but its keys and position. Like the other boarding pass children, it is
        // removed by cascade when its pass, or that pass's order, is deleted.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_segment_service` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `code` TEXT, `comment` TEXT, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_service__boardingPassId` ON `boarding_pass_segment_service` (`_boardingPassId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_service__index` ON `boarding_pass_segment_service` (`_index`)")
        // Seat details per boarding pass. Here _index is declared before _boardingPassId; the
        // order of columns in a CREATE statement does not affect validation, which matches columns
        // by name, but it does decide the column order of a SELECT *. Every descriptive column, id
        // included, is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_segment_traveler_seat` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_boardingPassId` INTEGER NOT NULL, `id` TEXT, `isExempted` INTEGER, `packServiceIds` TEXT, `reasonForRestrictionCodes` TEXT, `seatAvailabilityString` TEXT, `seatCharacteristicsCodes` TEXT, `selectedPackServiceId` TEXT, `tid` TEXT, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_traveler_seat__boardingPassId` ON `boarding_pass_segment_traveler_seat` (`_boardingPassId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_segment_traveler_seat__index` ON `boarding_pass_segment_traveler_seat` (`_index`)")
        // Frequent flyer cards attached to a boarding pass. cardNumber and companyCode are
        // required; id, tierLevel, tierLevelName and allianceTierLevelName may be null. This is a
        // different table from frequent_flyer_card further down, which hangs off passenger instead
        // of boarding_pass and has no tierLevelName or allianceTierLevelName columns.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `boarding_pass_frequent_flyer_card` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boardingPassId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `cardNumber` TEXT NOT NULL, `companyCode` TEXT NOT NULL, `id` TEXT, `tierLevel` TEXT, `tierLevelName` TEXT, `allianceTierLevelName` TEXT, FOREIGN KEY(`_boardingPassId`) REFERENCES `boarding_pass`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_frequent_flyer_card__boardingPassId` ON `boarding_pass_frequent_flyer_card` (`_boardingPassId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_boarding_pass_frequent_flyer_card__index` ON `boarding_pass_frequent_flyer_card` (`_index`)")
        // Eligibility rows per order, each with a required text id, a required isAllowedToUse flag
        // and a required integer status. _index is NOT NULL and separately indexed, and _orderId
        // cascades from order. change_eligibility and disruption_rebooking_eligibility share this
        // status column, while the two cancel tables and travel_ready_eligibility have none.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `acknowledge_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, `status` INTEGER NOT NULL, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_acknowledge_eligibility__orderId` ON `acknowledge_eligibility` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_acknowledge_eligibility__index` ON `acknowledge_eligibility` (`_index`)")
        // The same columns and constraints as acknowledge_eligibility, held in a table of its own;
        // the two are written, validated and cleared separately, and a row in one never affects
        // the other. Both vanish together only because both cascade from the same order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `change_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, `status` INTEGER NOT NULL, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_change_eligibility__orderId` ON `change_eligibility` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_change_eligibility__index` ON `change_eligibility` (`_index`)")
        // Check-in eligibility per order. Five flags are NOT NULL: isAllowedToUseCheckIn,
        // isAllowedToAcceptCheckIn, isAllowedToCancelCheckIn, isApisRequired and isCarrierConnect.
        // isExternalCheckIn, isExternalModifyCheckIn and redirectToWeb are nullable integers, so
        // each can be 0, 1 or null. showWebCheckInNotAvailable is stored as TEXT. This row's _id
        // is the parent key for check_in_flight_traveler_eligibility.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `check_in_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `reason` TEXT, `version` TEXT, `modifyCheckInUrl` TEXT, `isExternalCheckIn` INTEGER, `isExternalModifyCheckIn` INTEGER, `showWebCheckInNotAvailable` TEXT, `isAllowedToUseCheckIn` INTEGER NOT NULL, `isAllowedToAcceptCheckIn` INTEGER NOT NULL, `isAllowedToCancelCheckIn` INTEGER NOT NULL, `isApisRequired` INTEGER NOT NULL, `isCarrierConnect` INTEGER NOT NULL, `redirectToWeb` INTEGER, `checkinWindow_end` TEXT, `checkinWindow_start` TEXT, `redirect_method` TEXT, `redirect_params` TEXT, `redirect_url` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_eligibility__orderId` ON `check_in_eligibility` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_eligibility__index` ON `check_in_eligibility` (`_index`)")
        // Each row has two parents with ON DELETE CASCADE: the order through _orderId and a
        // check_in_eligibility row through _parentId. Deleting an order removes these rows
        // directly and also through their parent check-in rows; deleting a single
        // check_in_eligibility row removes only its own traveler rows.
        // voluntaryDeniedBoarding_compensation_monetary_value is the only REAL column in the
        // schema, while the other compensation amounts are TEXT.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `check_in_flight_traveler_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_segmentId` TEXT NOT NULL, `_orderId` TEXT NOT NULL, `_parentId` INTEGER NOT NULL, `isAllowedToUseCheckIn` INTEGER NOT NULL, `isAllowedToAcceptCheckIn` INTEGER NOT NULL, `isAllowedToUseBoardingPass` INTEGER NOT NULL, `isCheckedIn` INTEGER NOT NULL, `reason` TEXT, `travelerIds` TEXT NOT NULL, `voluntaryDeniedBoarding_isAllowedToUseVoluntaryDeniedBoarding` INTEGER, `voluntaryDeniedBoarding_isOptedIn` INTEGER, `voluntaryDeniedBoarding_compensation_avios_amount` TEXT, `voluntaryDeniedBoarding_compensation_giftCard_appliedValue` TEXT, `voluntaryDeniedBoarding_compensation_giftCard_currency` TEXT, `voluntaryDeniedBoarding_compensation_monetary_currencyCode` TEXT, `voluntaryDeniedBoarding_compensation_monetary_value` REAL, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`_parentId`) REFERENCES `check_in_eligibility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_flight_traveler_eligibility__orderId` ON `check_in_flight_traveler_eligibility` (`_orderId`)")
        // The _parentId index lets a delete of one check_in_eligibility row find its traveler rows
        // quickly. _segmentId is NOT NULL but has no index, so reads filtered only by segment scan
        // the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_flight_traveler_eligibility__parentId` ON `check_in_flight_traveler_eligibility` (`_parentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_check_in_flight_traveler_eligibility__index` ON `check_in_flight_traveler_eligibility` (`_index`)")
        // Rebooking eligibility per order, shaped like acknowledge_eligibility with an extra
        // nullable eligibleDateRanges text column. As in the other eligibility tables, _orderId
        // must name an existing order while foreign keys are on, or the insert fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `disruption_rebooking_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `eligibleDateRanges` TEXT, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, `status` INTEGER NOT NULL, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_disruption_rebooking_eligibility__orderId` ON `disruption_rebooking_eligibility` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_disruption_rebooking_eligibility__index` ON `disruption_rebooking_eligibility` (`_index`)")
        // Involuntary cancel eligibility per order: required id and isAllowedToUse, nullable
        // reason, and no status column. voluntary_cancel_eligibility and travel_ready_eligibility
        // use exactly this column set.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `involuntary_cancel_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_involuntary_cancel_eligibility__orderId` ON `involuntary_cancel_eligibility` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_involuntary_cancel_eligibility__index` ON `involuntary_cancel_eligibility` (`_index`)")
        // The same layout as the involuntary cancel table; only the table and index names differ,
        // and those names are what validation matches on, so each table must keep its own index
        // names.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `voluntary_cancel_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_voluntary_cancel_eligibility__orderId` ON `voluntary_cancel_eligibility` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_voluntary_cancel_eligibility__index` ON `voluntary_cancel_eligibility` (`_index`)")
        // Travel ready eligibility with the involuntary cancel layout. Its indices follow this
        // file's index_<table>_<column> pattern, which gives a double underscore because the
        // column itself starts with one, as in index_travel_ready_eligibility__orderId.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `travel_ready_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_travel_ready_eligibility__orderId` ON `travel_ready_eligibility` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_travel_ready_eligibility__index` ON `travel_ready_eligibility` (`_index`)")
        // Category eligibility per order and the parent, through its _id, of
        // service_catalog_category_fragment_passenger_eligibility. It has no _index column and
        // both category and subCategory may be null, so several rows of one order can differ only
        // in their _id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service_catalog_category_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `category` TEXT, `subCategory` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_service_catalog_category_eligibility__orderId` ON `service_catalog_category_eligibility` (`_orderId`)")
        // Per fragment and passenger eligibility with two cascading parents: the order and a
        // category row via _parentId. fragmentId, passengerId and isAllowedToUse are required.
        // Deleting order X removes X's category rows, which removes their fragment rows, and the
        // direct _orderId link also removes any row of X whose _parentId points elsewhere.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service_catalog_category_fragment_passenger_eligibility` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_parentId` INTEGER NOT NULL, `fragmentId` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `isAllowedToUse` INTEGER NOT NULL, `reason` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`_parentId`) REFERENCES `service_catalog_category_eligibility`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_service_catalog_category_fragment_passenger_eligibility__parentId` ON `service_catalog_category_fragment_passenger_eligibility` (`_parentId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_service_catalog_category_fragment_passenger_eligibility__orderId` ON `service_catalog_category_fragment_passenger_eligibility` (`_orderId`)")
        // A bound belongs to an order and may point at another bound through the nullable
        // _disruptedBoundId, a self-reference with ON DELETE CASCADE: deleting bound 5 also
        // deletes every bound whose _disruptedBoundId is 5, then those pointing at them, and so
        // on. A null _disruptedBoundId satisfies the constraint. The duration_ columns, location
        // codes, date-times, operatingAirlineCodes and uniqueAirlineNames are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `bound` (`_boundId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `id` TEXT, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `cabinClass` TEXT, `flights` INTEGER NOT NULL, `freeBaggageAllowanceTotal` INTEGER, `notes` TEXT, `operatingAirlineCodes` TEXT NOT NULL, `stops` INTEGER NOT NULL, `uniqueAirlineNames` TEXT NOT NULL, `disruptionId` TEXT, `_disruptedBoundId` INTEGER, `arrival_dateTime` TEXT NOT NULL, `arrival_locationCode` TEXT NOT NULL, `arrival_terminal` TEXT, `departure_dateTime` TEXT NOT NULL, `departure_locationCode` TEXT NOT NULL, `departure_terminal` TEXT, `duration_days` INTEGER NOT NULL, `duration_hours` INTEGER NOT NULL, `duration_hoursForDays` INTEGER NOT NULL, `duration_milliseconds` INTEGER NOT NULL, `duration_minutes` INTEGER NOT NULL, `fareFamily_code` TEXT, `fareFamily_name` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`_disruptedBoundId`) REFERENCES `bound`(`_boundId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_bound__orderId` ON `bound` (`_orderId`)")
        // Index on the self-reference, so deleting a bound can find the bounds that point at it
        // without scanning the table.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_bound__disruptedBoundId` ON `bound` (`_disruptedBoundId`)")
        // Flights belong to a bound through _boundId. The NOT NULL _orderId here has no foreign
        // key, so its value is never checked against the order table, and flights leave with their
        // order only through the cascade from order to bound to flight. id, the location codes,
        // date-times and duration_ columns are required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `flight` (`_flightId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boundId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `_orderId` TEXT NOT NULL, `bookingClass` TEXT, `cabinClass` TEXT, `flightNumber` TEXT, `freeBaggageAllowanceTotal` INTEGER, `isShortHaul` INTEGER, `isUpgradeFlow` INTEGER, `isNonAyFlight` INTEGER, `isWifiAvailable` INTEGER, `requiresAirportChange` INTEGER, `requiresTerminalChange` INTEGER, `requiresTransportationMethodChange` INTEGER, `status` TEXT, `aircraft_code` TEXT, `aircraft_name` TEXT, `arrival_dateTime` TEXT NOT NULL, `arrival_locationCode` TEXT NOT NULL, `arrival_terminal` TEXT, `departure_dateTime` TEXT NOT NULL, `departure_locationCode` TEXT NOT NULL, `departure_terminal` TEXT, `duration_days` INTEGER NOT NULL, `duration_hours` INTEGER NOT NULL, `duration_hoursForDays` INTEGER NOT NULL, `duration_milliseconds` INTEGER NOT NULL, `duration_minutes` INTEGER NOT NULL, `marketingAirline_code` TEXT, `marketingAirline_name` TEXT, `operatingAirline_code` TEXT, `operatingAirline_name` TEXT, `operatingAirline_iconUrl` TEXT, `pushNotificationDetails_gate` TEXT, `pushNotificationDetails_gateUpdatedAt` INTEGER, `pushNotificationDetails_isGateOpen` INTEGER, `pushNotificationDetails_gateOpenDateTime` TEXT, FOREIGN KEY(`_boundId`) REFERENCES `bound`(`_boundId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_flight__boundId` ON `flight` (`_boundId`)")
        // Free baggage allowances keyed by _fragmentId, an INTEGER PRIMARY KEY without
        // AUTOINCREMENT, so the writer supplies the key and two rows with the same _fragmentId
        // conflict. id and quantity are required, and _orderId cascades from order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `obdario_free_baggage_allowance` (`_fragmentId` INTEGER NOT NULL, `_orderId` TEXT NOT NULL, `id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, PRIMARY KEY(`_fragmentId`), FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_obdario_free_baggage_allowance__orderId` ON `obdario_free_baggage_allowance` (`_orderId`)")
        // Passengers per order. The INTEGER _id is what document, frequent_flyer_card and
        // phone_number reference, while the NOT NULL text id and passengerTypeCode hold the
        // passenger's own data. Two columns differ only by a trailing underscore,
        // advancePassengerInformation_status_ and advancePassengerInformation_status; both exist
        // and are validated as separate columns. Every address_ and advancePassengerInformation_
        // column is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `passenger` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_orderId` TEXT NOT NULL, `accompanyingTravelerId` TEXT, `birthdayRequired` INTEGER, `dateOfBirth` TEXT, `email` TEXT, `firstName` TEXT, `firstNameInputDisabled` INTEGER, `gender` TEXT, `id` TEXT NOT NULL, `lastName` TEXT, `lastNameInputDisabled` INTEGER, `maxBirthDateInclusive` TEXT, `minBirthDateInclusive` TEXT, `passengerTypeCode` TEXT NOT NULL, `title` TEXT, `address_cityName` TEXT, `address_countryCode` TEXT, `address_lines` TEXT, `address_postalBox` TEXT, `address_stateCode` TEXT, `address_zipCode` TEXT, `advancePassengerInformation_status_` TEXT, `advancePassengerInformation_destinationAddress_status` TEXT, `advancePassengerInformation_destinationAddress_address` TEXT, `advancePassengerInformation_destinationAddress_city` TEXT, `advancePassengerInformation_destinationAddress_countryCode` TEXT, `advancePassengerInformation_destinationAddress_state` TEXT, `advancePassengerInformation_destinationAddress_zipCode` TEXT, `advancePassengerInformation_passengerInformation_status` TEXT, `advancePassengerInformation_passengerInformation_dateOfBirth` TEXT, `advancePassengerInformation_passengerInformation_firstName` TEXT, `advancePassengerInformation_passengerInformation_gender` TEXT, `advancePassengerInformation_passengerInformation_lastName` TEXT, `advancePassengerInformation_passengerInformation_middleName` TEXT, `advancePassengerInformation_residencyAddress_status` TEXT, `advancePassengerInformation_residencyAddress_cityOfResidency` TEXT, `advancePassengerInformation_residencyAddress_countryOfResidency` TEXT, `advancePassengerInformation_status` TEXT, `advancePassengerInformation_documentIssuingCountry` TEXT, `advancePassengerInformation_documentNumber` TEXT, `advancePassengerInformation_documentType` TEXT, `advancePassengerInformation_documentValidityDate` TEXT, `advancePassengerInformation_nationality` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger__orderId` ON `passenger` (`_orderId`)")
        // Documents per passenger. One column is literally named id: with the colon, and it is NOT
        // NULL; SQL that touches it must backtick-quote it as done here, and entity mapping must
        // use that exact name. _type and _index are required, and rows cascade from passenger and
        // therefore from order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `document` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_type` TEXT NOT NULL, `_passengerId` INTEGER NOT NULL, `id:` TEXT NOT NULL, `type` TEXT, FOREIGN KEY(`_passengerId`) REFERENCES `passenger`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_document__passengerId` ON `document` (`_passengerId`)")
        // Frequent flyer cards per passenger, cascading from passenger(_id). cardNumber and
        // companyCode are required; id and tierLevel are optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `frequent_flyer_card` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_passengerId` INTEGER NOT NULL, `cardNumber` TEXT NOT NULL, `companyCode` TEXT NOT NULL, `id` TEXT, `tierLevel` TEXT, FOREIGN KEY(`_passengerId`) REFERENCES `passenger`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_frequent_flyer_card__passengerId` ON `frequent_flyer_card` (`_passengerId`)")
        // Phone numbers per passenger; number is the only required value column, while
        // countryCode, countryPrefix and type may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `phone_number` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_index` INTEGER NOT NULL, `_passengerId` INTEGER NOT NULL, `countryCode` TEXT, `countryPrefix` TEXT, `number` TEXT NOT NULL, `type` TEXT, FOREIGN KEY(`_passengerId`) REFERENCES `passenger`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_phone_number__passengerId` ON `phone_number` (`_passengerId`)")
        // One services row per order: _orderId is the primary key and cascades from order. It
        // heads the service item chain, because service_item references services(_orderId) rather
        // than order, so with foreign keys on a service_item can only be inserted for an order
        // that already has a services row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `services` (`_orderId` TEXT NOT NULL, `servicesOrder` TEXT, PRIMARY KEY(`_orderId`), FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        // Service items parented by services through _orderId. Deleting an order removes its
        // services row, which removes these items, which then cascade through service_bound_item,
        // service_segment_item, passenger_service_item and passenger_service_selection_item.
        // quantity, title and status are required; the totalPrice_ pair may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `category` TEXT, `quantity` INTEGER NOT NULL, `title` TEXT NOT NULL, `status` TEXT NOT NULL, `totalPrice_amount` TEXT, `totalPrice_currencyCode` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `services`(`_orderId`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_service_item__orderId` ON `service_item` (`_orderId`)")
        // Bound level of a service item, linked by _serviceItemId. The totalPrice_ amount and
        // currency are NOT NULL here, while originalTotalPrice_ and quantity are optional. Amounts
        // are stored as TEXT, so an ORDER BY or comparison on them in SQL is textual: "9.00" sorts
        // after "10.00".
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service_bound_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_serviceItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `quantity` INTEGER, `originalTotalPrice_amount` TEXT, `originalTotalPrice_currencyCode` TEXT, `totalPrice_amount` TEXT NOT NULL, `totalPrice_currencyCode` TEXT NOT NULL, FOREIGN KEY(`_serviceItemId`) REFERENCES `service_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_service_bound_item__serviceItemId` ON `service_bound_item` (`_serviceItemId`)")
        // Segment level below a bound item, linked by _boundItemId. Unlike the bound item,
        // quantity is NOT NULL here, as are the arrival_ and departure_ codes and date-times and
        // the totalPrice_ pair; terminals and the original price stay optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `service_segment_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_boundItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, `quantity` INTEGER NOT NULL, `arrival_dateTime` TEXT NOT NULL, `arrival_locationCode` TEXT NOT NULL, `arrival_terminal` TEXT, `departure_dateTime` TEXT NOT NULL, `departure_locationCode` TEXT NOT NULL, `departure_terminal` TEXT, `originalTotalPrice_amount` TEXT, `originalTotalPrice_currencyCode` TEXT, `totalPrice_amount` TEXT NOT NULL, `totalPrice_currencyCode` TEXT NOT NULL, FOREIGN KEY(`_boundItemId`) REFERENCES `service_bound_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_service_segment_item__boundItemId` ON `service_segment_item` (`_boundItemId`)")
        // Passenger level below a segment item, linked by _segmentItemId. Among the value columns
        // only id is required; names, associatedInfantName, quantity and the original price may
        // all be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `passenger_service_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_segmentItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `associatedInfantName` TEXT, `firstName` TEXT, `id` TEXT NOT NULL, `lastName` TEXT, `quantity` INTEGER, `originalTotalPrice_amount` TEXT, `originalTotalPrice_currencyCode` TEXT, FOREIGN KEY(`_segmentItemId`) REFERENCES `service_segment_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger_service_item__segmentItemId` ON `passenger_service_item` (`_segmentItemId`)")
        // Selection level below a passenger service item, the deepest table in the services chain.
        // Its price and parameter columns join group and field without an underscore, as in
        // originalTotalPriceamount and parametersisOneWorldBag, unlike the underscored groups
        // elsewhere; validation matches these exact names. Among the value columns only id is
        // required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `passenger_service_selection_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_passengerServiceItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `characteristics` TEXT, `displayName` TEXT, `id` TEXT NOT NULL, `includedInTicketType` INTEGER, `includedInTierBenefit` INTEGER, `modifiable` INTEGER, `quantity` INTEGER, `seatNumber` TEXT, `seatType` TEXT, `subCategory` TEXT, `ticketed` INTEGER, `variant` TEXT, `originalTotalPriceamount` TEXT, `originalTotalPricecurrencyCode` TEXT, `originalUnitPriceamount` TEXT, `originalUnitPricecurrencyCode` TEXT, `parametersbaggageWeight` INTEGER, `parametersincompatibleServiceVariants` TEXT, `parametersisOneWorldBag` INTEGER, `parametersisSpecialMeal` INTEGER, `parameterstierBenefitValue` TEXT, `totalPriceamount` TEXT, `totalPricecurrencyCode` TEXT, `unitPriceamount` TEXT, `unitPricecurrencyCode` TEXT, FOREIGN KEY(`_passengerServiceItemId`) REFERENCES `passenger_service_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger_service_selection_item__passengerServiceItemId` ON `passenger_service_selection_item` (`_passengerServiceItemId`)")
        // Locations per order with an autoincrementing _id that responsive_image_link rows
        // reference. locationKey, cityCode, countryCode and type are required. Nothing makes
        // locationKey unique, so the same key can appear more than once for one order.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `location` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `locationKey` TEXT NOT NULL, `cityCode` TEXT NOT NULL, `cityName` TEXT, `countryCode` TEXT NOT NULL, `name` TEXT, `type` TEXT NOT NULL, `pictureAlt` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_location__orderId` ON `location` (`_orderId`)")
        // Image links per location through _locationId, with ratio, size and url all required.
        // They go when their location goes, so deleting an order clears them in two cascade steps:
        // order to location to image link.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `responsive_image_link` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_locationId` INTEGER NOT NULL, `ratio` TEXT NOT NULL, `size` TEXT NOT NULL, `url` TEXT NOT NULL, FOREIGN KEY(`_locationId`) REFERENCES `location`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_responsive_image_link__locationId` ON `responsive_image_link` (`_locationId`)")
        // Display items per order. segmentId and passengerId are required text with no foreign key
        // to passenger or flight, so their values are not checked against those tables. The
        // lightTicketInfoBox_ columns are all optional, and this row's _id is the parent key for
        // display_item_service.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `display_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `segmentId` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `lightTicketInfoBox_description` TEXT, `lightTicketInfoBox_icon` TEXT, `lightTicketInfoBox_title` TEXT, `lightTicketInfoBox_externalLink_href` TEXT, `lightTicketInfoBox_externalLink_icon` TEXT, `lightTicketInfoBox_externalLink_text` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_display_item__orderId` ON `display_item` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_display_item__index` ON `display_item` (`_index`)")
        // Payment transactions per order; apart from the keys and _index every column, id
        // included, may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `payment_transaction` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `associatedIds` TEXT, `id` TEXT, `mopSubType` TEXT, `mopType` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_payment_transaction__orderId` ON `payment_transaction` (`_orderId`)")
        // Price detail headers per order. totalPricesType is required, but _index is nullable
        // here, unlike most tables, so a row may have no position. This row's _id parents
        // total_prices_split.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `total_prices_detail` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `totalPricesType` TEXT NOT NULL, `_index` INTEGER, `checkoutIdId` TEXT, `checkoutTimestamp` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_total_prices_detail__orderId` ON `total_prices_detail` (`_orderId`)")
        // Splits below a price detail. For one order the chain is order, total_prices_detail,
        // total_prices_split, price, charge, and a single DELETE on the order removes all four
        // child levels. Both type columns are required; passengerId, category and quantity are
        // optional and _index is nullable.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `total_prices_split` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_totalPricesDetailId` INTEGER NOT NULL, `_index` INTEGER, `totalPriceDetailType` TEXT NOT NULL, `totalPriceSplitType` TEXT NOT NULL, `passengerId` TEXT, `category` TEXT, `quantity` INTEGER, FOREIGN KEY(`_totalPricesDetailId`) REFERENCES `total_prices_detail`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_total_prices_split__totalPricesDetailId` ON `total_prices_split` (`_totalPricesDetailId`)")
        // Amounts for a split, linked by _totalPricesSplitId. Only the totalAmount_ pair is
        // required; every other amount and currency pair may be null. Amounts are TEXT, so they
        // keep whatever string form they were written in.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `price` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_totalPricesSplitId` INTEGER NOT NULL, `balance_amount` TEXT, `balance_currencyCode` TEXT, `baseFare_amount` TEXT, `baseFare_currencyCode` TEXT, `originalBaseFare_amount` TEXT, `originalBaseFare_currencyCode` TEXT, `originalTotalAmount_amount` TEXT, `originalTotalAmount_currencyCode` TEXT, `penalty_amount` TEXT, `penalty_currencyCode` TEXT, `totalAmount_amount` TEXT NOT NULL, `totalAmount_currencyCode` TEXT NOT NULL, `totalAmountPaid_amount` TEXT, `totalAmountPaid_currencyCode` TEXT, `totalFees_amount` TEXT, `totalFees_currencyCode` TEXT, `totalPoints_amount` TEXT, `totalPoints_currencyCode` TEXT, `totalSurcharges_amount` TEXT, `totalSurcharges_currencyCode` TEXT, `totalTax_amount` TEXT, `totalTax_currencyCode` TEXT, FOREIGN KEY(`_totalPricesSplitId`) REFERENCES `total_prices_split`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_price__totalPricesSplitId` ON `price` (`_totalPricesSplitId`)")
        // Charges per price, keyed by _rowId rather than the _id used by most child tables.
        // _chargeType, amount and currencyCode are required; code is optional.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `charge` (`_rowId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_priceId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `_chargeType` TEXT NOT NULL, `amount` TEXT NOT NULL, `code` TEXT, `currencyCode` TEXT NOT NULL, FOREIGN KEY(`_priceId`) REFERENCES `price`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_charge__priceId` ON `charge` (`_priceId`)")
        // Checkouts per order and the parent of checkout_item through _id; id and timestamp are
        // optional text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `checkout` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT, `timestamp` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checkout__orderId` ON `checkout` (`_orderId`)")
        // Checkout items linked by _orderCheckoutId to checkout(_id), an INTEGER key, not to the
        // order's text id. id is required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `checkout_item` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderCheckoutId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `id` TEXT NOT NULL, FOREIGN KEY(`_orderCheckoutId`) REFERENCES `checkout`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_checkout_item__orderCheckoutId` ON `checkout_item` (`_orderCheckoutId`)")
        // Services of a display item, linked by _displayItemId. _parentField, type, title and
        // values are all required text. values is an SQL keyword, which is why backtick quoting
        // matters for any hand-written query on this table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `display_item_service` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_displayItemId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `_parentField` TEXT NOT NULL, `type` TEXT NOT NULL, `title` TEXT NOT NULL, `values` TEXT NOT NULL, FOREIGN KEY(`_displayItemId`) REFERENCES `display_item`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_display_item_service__displayItemId` ON `display_item_service` (`_displayItemId`)")
        // Sections under a display item service. _nodeId and _parentNodeId are required integers
        // with no foreign key, so SQLite does not check that a _parentNodeId matches any _nodeId.
        // Only _displayItemServiceId is enforced, and deleting the service removes all its section
        // rows at once. ordinal is required.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `display_item_additional_section` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_displayItemServiceId` INTEGER NOT NULL, `_index` INTEGER NOT NULL, `_type` TEXT NOT NULL, `_nodeId` INTEGER NOT NULL, `_parentNodeId` INTEGER NOT NULL, `ordinal` INTEGER NOT NULL, `title` TEXT, `icon` TEXT, `href` TEXT, `listType` TEXT, `text` TEXT, FOREIGN KEY(`_displayItemServiceId`) REFERENCES `display_item_service`(`_id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_display_item_additional_section__displayItemServiceId` ON `display_item_additional_section` (`_displayItemServiceId`)")
        // Per passenger and segment information for an order; type, passengerId and segmentId are
        // required and the seat_ columns optional. Only _orderId is indexed, so reads by passenger
        // or segment alone scan the table.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `passenger_segment_info` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER NOT NULL, `type` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `segmentId` TEXT NOT NULL, `seat_seatStatus` TEXT, `seat_seatNumber` TEXT, `seat_displayName` TEXT, `seat_isExitRowSeat` INTEGER, `seat_isSelectingSeatAllowed` INTEGER, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_passenger_segment_info__orderId` ON `passenger_segment_info` (`_orderId`)")
        // Flight data rows per order; the flight identifiers and both location codes are required,
        // and the schedule, status and registration columns optional. _index is nullable and still
        // indexed, so rows without a position are allowed and, in an ascending sort, come before
        // all others.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `flight_data` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `_orderId` TEXT NOT NULL, `_index` INTEGER, `aircraftOwner` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `airlineDesignator` TEXT NOT NULL, `flightNumberCode` TEXT NOT NULL, `departureLocationCode` TEXT NOT NULL, `arrivalLocationCode` TEXT NOT NULL, `gateStatus` TEXT, `aircraftType` TEXT, `scheduledDepartureTime` TEXT, `scheduledArrivalTime` TEXT, `estimatedDepartureTime` TEXT, `estimatedArrivalTime` TEXT, `actualDepartureTime` TEXT, `actualTakeOffTime` TEXT, `isCancelled` INTEGER, `registration` TEXT, FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_flight_data__orderId` ON `flight_data` (`_orderId`)")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_flight_data__index` ON `flight_data` (`_index`)")
        // Chat conversations keyed by a BLOB conversation_id, compared byte for byte. created_at
        // is required and ended_at may be null. No foreign key exists, so preChatData_orderId is
        // not checked against order and deleting an order leaves these rows.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `smi_conversation` (`conversation_id` BLOB NOT NULL, `created_at` INTEGER NOT NULL, `ended_at` INTEGER, `preChatData_firstName` TEXT, `preChatData_lastName` TEXT, `preChatData_email` TEXT, `preChatData_orderId` TEXT, `preChatData_memberNumber` TEXT, `preChatData_memberTier` TEXT, `preChatData_language` TEXT, PRIMARY KEY(`conversation_id`))")
        // One row per order, keyed by _orderId and removed with its order. ancillaries and
        // infoBoxes are required text.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `travel_extras` (`_orderId` TEXT NOT NULL, `ancillaries` TEXT NOT NULL, `infoBoxes` TEXT NOT NULL, PRIMARY KEY(`_orderId`), FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_travel_extras__orderId` ON `travel_extras` (`_orderId`)")
        // One row per order with required title and bounds text, cascading from order like
        // travel_extras. It is the last entity table; the two statements after it set up the
        // identity row.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `my_booking` (`_orderId` TEXT NOT NULL, `title` TEXT NOT NULL, `bounds` TEXT NOT NULL, PRIMARY KEY(`_orderId`), FOREIGN KEY(`_orderId`) REFERENCES `order`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )")
        connection.execSQL("CREATE INDEX IF NOT EXISTS `index_my_booking__orderId` ON `my_booking` (`_orderId`)")
        // Room's own bookkeeping table, holding the identity string checked when a file is opened.
        // It appears in none of the lists in dropAllTables, clearAllTables or the invalidation
        // tracker, so clearing data keeps it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE on a fixed id keeps exactly one row, so running createAllTables again
        // overwrites the stored identity instead of adding a second row. The string must stay
        // identical to the first identity argument given to RoomOpenDelegate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'fabbb9d24fb9515767f22eaaeb706198')")
      }

      // Room calls this when it discards the existing schema instead of migrating it. IF EXISTS
      // lets it run on a file holding only some of these tables. SQLite drops each table's indices
      // with the table, so no DROP INDEX statements are needed, and room_master_table is not
      // dropped here.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `booking`")
        connection.execSQL("DROP TABLE IF EXISTS `booking_local`")
        connection.execSQL("DROP TABLE IF EXISTS `current_app_user_as_order_passenger`")
        connection.execSQL("DROP TABLE IF EXISTS `onboard_menu`")
        connection.execSQL("DROP TABLE IF EXISTS `local_media`")
        connection.execSQL("DROP TABLE IF EXISTS `account`")
        connection.execSQL("DROP TABLE IF EXISTS `account_guest`")
        connection.execSQL("DROP TABLE IF EXISTS `mobile_offer`")
        connection.execSQL("DROP TABLE IF EXISTS `flight_meal_cms`")
        connection.execSQL("DROP TABLE IF EXISTS `transactions`")
        connection.execSQL("DROP TABLE IF EXISTS `order_preview`")
        connection.execSQL("DROP TABLE IF EXISTS `order_preview_bound`")
        // order is dropped while tables referencing it still exist. With foreign keys on, SQLite
        // first deletes its rows, which runs the cascades into the child tables that have not been
        // dropped yet, before the table itself goes.
        connection.execSQL("DROP TABLE IF EXISTS `order`")
        connection.execSQL("DROP TABLE IF EXISTS `boarding_pass`")
        connection.execSQL("DROP TABLE IF EXISTS `boarding_pass_document`")
        connection.execSQL("DROP TABLE IF EXISTS `boarding_pass_segment_lounge`")
        connection.execSQL("DROP TABLE IF EXISTS `boarding_pass_segment_service`")
        connection.execSQL("DROP TABLE IF EXISTS `boarding_pass_segment_traveler_seat`")
        connection.execSQL("DROP TABLE IF EXISTS `boarding_pass_frequent_flyer_card`")
        connection.execSQL("DROP TABLE IF EXISTS `acknowledge_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `change_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `check_in_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `check_in_flight_traveler_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `disruption_rebooking_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `involuntary_cancel_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `voluntary_cancel_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `travel_ready_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `service_catalog_category_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `service_catalog_category_fragment_passenger_eligibility`")
        connection.execSQL("DROP TABLE IF EXISTS `bound`")
        connection.execSQL("DROP TABLE IF EXISTS `flight`")
        connection.execSQL("DROP TABLE IF EXISTS `obdario_free_baggage_allowance`")
        connection.execSQL("DROP TABLE IF EXISTS `passenger`")
        connection.execSQL("DROP TABLE IF EXISTS `document`")
        connection.execSQL("DROP TABLE IF EXISTS `frequent_flyer_card`")
        connection.execSQL("DROP TABLE IF EXISTS `phone_number`")
        connection.execSQL("DROP TABLE IF EXISTS `services`")
        connection.execSQL("DROP TABLE IF EXISTS `service_item`")
        connection.execSQL("DROP TABLE IF EXISTS `service_bound_item`")
        connection.execSQL("DROP TABLE IF EXISTS `service_segment_item`")
        connection.execSQL("DROP TABLE IF EXISTS `passenger_service_item`")
        connection.execSQL("DROP TABLE IF EXISTS `passenger_service_selection_item`")
        connection.execSQL("DROP TABLE IF EXISTS `location`")
        connection.execSQL("DROP TABLE IF EXISTS `responsive_image_link`")
        connection.execSQL("DROP TABLE IF EXISTS `display_item`")
        connection.execSQL("DROP TABLE IF EXISTS `payment_transaction`")
        connection.execSQL("DROP TABLE IF EXISTS `total_prices_detail`")
        connection.execSQL("DROP TABLE IF EXISTS `total_prices_split`")
        connection.execSQL("DROP TABLE IF EXISTS `price`")
        connection.execSQL("DROP TABLE IF EXISTS `charge`")
        connection.execSQL("DROP TABLE IF EXISTS `checkout`")
        connection.execSQL("DROP TABLE IF EXISTS `checkout_item`")
        connection.execSQL("DROP TABLE IF EXISTS `display_item_service`")
        connection.execSQL("DROP TABLE IF EXISTS `display_item_additional_section`")
        connection.execSQL("DROP TABLE IF EXISTS `passenger_segment_info`")
        connection.execSQL("DROP TABLE IF EXISTS `flight_data`")
        connection.execSQL("DROP TABLE IF EXISTS `smi_conversation`")
        connection.execSQL("DROP TABLE IF EXISTS `travel_extras`")
        connection.execSQL("DROP TABLE IF EXISTS `my_booking`")
      }

      // Runs when Room opens the database. The order matters: foreign key enforcement is switched
      // on first, then the invalidation tracker is prepared on the same connection.
      public override fun onOpen(connection: SQLiteConnection) {
        connection.execSQL("PRAGMA foreign_keys = ON")
        // Lets the database's invalidation tracker set itself up on this connection, so observers
        // of DAO queries can be told when the tables listed in createInvalidationTracker change.
        this@ObdarioDatabase_Impl.internalInitInvalidationTracker(connection)
      }

      // Runs before migrations. dropFtsSyncTriggers removes Room's full-text search sync triggers
      // so a migration can reshape tables without them firing; this schema declares no full-text
      // tables, as the empty shadow table map in createInvalidationTracker shows.
      public override fun onPreMigrate(connection: SQLiteConnection): Unit {
        dropFtsSyncTriggers(connection)
      }

      // Nothing extra runs after a migration here; Room checks the migrated schema through
      // onValidateSchema.
      public override fun onPostMigrate(connection: SQLiteConnection): Unit {
      }

      // No extra work after the tables are first created; createAllTables has already written the
      // identity row.
      public override fun onCreate(connection: SQLiteConnection): Unit {
      }

      // Compares each table in the file with the expected TableInfo, in the same table order as
      // createAllTables. The first table that differs returns an invalid result naming that table
      // and its entity class with both descriptions, and no later table is checked. Room treats
      // that result as a failure, for example reporting that a migration did not handle the schema
      // properly.
      public override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        // TableInfo.Column takes name, type, notNull, primary key position, default value and
        // origin. For recLoc, true and 1 mean NOT NULL and first key column; a column outside the
        // key gets 0, and a two-column key would number its columns 1 and 2. The map is keyed by
        // name, so entry order does not matter.
        val _columnsBooking: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBooking.put("recLoc", TableInfo.Column("recLoc", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("journeys", TableInfo.Column("journeys", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("locations", TableInfo.Column("locations", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("passengers", TableInfo.Column("passengers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("updateAt", TableInfo.Column("updateAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("services", TableInfo.Column("services", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("hash", TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("phoneNumber", TableInfo.Column("phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("eligibilities", TableInfo.Column("eligibilities", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("displayItems", TableInfo.Column("displayItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("shortListHash", TableInfo.Column("shortListHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default "0" must match DEFAULT 0 in the CREATE statement; a file whose column has no
        // default, or another one, fails this check even if every stored row is correct.
        _columnsBooking.put("isMigrationToOrdersCompleted", TableInfo.Column("isMigrationToOrdersCompleted", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsBooking.put("migrationErrorCount", TableInfo.Column("migrationErrorCount", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        // Empty foreign key and index sets are expectations too: a foreign key or index added to
        // booking in the file, for example by a migration, makes the comparison fail.
        val _foreignKeysBooking: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBooking: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBooking: TableInfo = TableInfo("booking", _columnsBooking, _foreignKeysBooking, _indicesBooking)
        // read queries SQLite for the named table on this connection and returns its columns,
        // foreign keys and indices as they really exist in the file.
        val _existingBooking: TableInfo = read(connection, "booking")
        // The two descriptions are compared field by field: a difference in any column's type,
        // nullability, key position or default, an extra or missing column, or a different foreign
        // key or index counts as a mismatch.
        if (!_infoBooking.equals(_existingBooking)) {
          // trimMargin strips each line up to and including its leading | and drops the blank
          // first line, so the message reads as the table name with its entity class, an Expected:
          // line, the expected description, then Found: and what was read from the file.
          return ValidationResult(false, """
              |booking(com.obdario.model.booking.legacy.LegacyBookingEntity).
              | Expected:
              |""".trimMargin() + _infoBooking + """
              |
              | Found:
              |""".trimMargin() + _existingBooking)
        }
        // booking_local expects id as its only key column and currentPassenger NOT NULL, with no
        // foreign keys or indices; an index created on this table in the file would fail the
        // check.
        val _columnsBookingLocal: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBookingLocal.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBookingLocal.put("currentPassenger", TableInfo.Column("currentPassenger", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBookingLocal: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesBookingLocal: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoBookingLocal: TableInfo = TableInfo("booking_local", _columnsBookingLocal, _foreignKeysBookingLocal,
            _indicesBookingLocal)
        val _existingBookingLocal: TableInfo = read(connection, "booking_local")
        if (!_infoBookingLocal.equals(_existingBookingLocal)) {
          return ValidationResult(false, """
              |booking_local(com.obdario.model.booking.legacy.LegacyBookingLocal).
              | Expected:
              |""".trimMargin() + _infoBookingLocal + """
              |
              | Found:
              |""".trimMargin() + _existingBookingLocal)
        }
        // current_app_user_as_order_passenger expects orderId as sole key, both columns NOT NULL,
        // and an empty foreign key set, so a file in which this table gained a foreign key to
        // order fails validation.
        val _columnsCurrentAppUserAsOrderPassenger: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCurrentAppUserAsOrderPassenger.put("orderId", TableInfo.Column("orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCurrentAppUserAsOrderPassenger.put("currentPassenger", TableInfo.Column("currentPassenger", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCurrentAppUserAsOrderPassenger: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesCurrentAppUserAsOrderPassenger: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoCurrentAppUserAsOrderPassenger: TableInfo = TableInfo("current_app_user_as_order_passenger",
            _columnsCurrentAppUserAsOrderPassenger, _foreignKeysCurrentAppUserAsOrderPassenger,
            _indicesCurrentAppUserAsOrderPassenger)
        val _existingCurrentAppUserAsOrderPassenger: TableInfo = read(connection, "current_app_user_as_order_passenger")
        if (!_infoCurrentAppUserAsOrderPassenger.equals(_existingCurrentAppUserAsOrderPassenger)) {
          return ValidationResult(false, """
              |current_app_user_as_order_passenger(com.obdario.data.order.passengers.currentuser.model.CurrentAppUserAsOrderPassengerEntity).
              | Expected:
              |""".trimMargin() + _infoCurrentAppUserAsOrderPassenger + """
              |
              | Found:
              |""".trimMargin() + _existingCurrentAppUserAsOrderPassenger)
        }
        // onboard_menu expects id as an INTEGER key. AUTOINCREMENT is not part of the compared
        // column description, but the key position, type and the nullability of the five other
        // columns are.
        val _columnsOnboardMenu: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOnboardMenu.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnboardMenu.put("catalogValidFrom", TableInfo.Column("catalogValidFrom", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnboardMenu.put("catalogValidTo", TableInfo.Column("catalogValidTo", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnboardMenu.put("detailText", TableInfo.Column("detailText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnboardMenu.put("items", TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOnboardMenu.put("validFlights", TableInfo.Column("validFlights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOnboardMenu: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOnboardMenu: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOnboardMenu: TableInfo = TableInfo("onboard_menu", _columnsOnboardMenu, _foreignKeysOnboardMenu,
            _indicesOnboardMenu)
        val _existingOnboardMenu: TableInfo = read(connection, "onboard_menu")
        if (!_infoOnboardMenu.equals(_existingOnboardMenu)) {
          return ValidationResult(false, """
              |onboard_menu(com.obdario.data.cms.onboard_menu.model.OnboardMenu).
              | Expected:
              |""".trimMargin() + _infoOnboardMenu + """
              |
              | Found:
              |""".trimMargin() + _existingOnboardMenu)
        }
        // local_media expects imageData declared as BLOB; a file where that column was created
        // with another type such as TEXT is reported as a mismatch.
        val _columnsLocalMedia: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocalMedia.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalMedia.put("data", TableInfo.Column("data", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocalMedia.put("imageData", TableInfo.Column("imageData", "BLOB", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocalMedia: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLocalMedia: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLocalMedia: TableInfo = TableInfo("local_media", _columnsLocalMedia, _foreignKeysLocalMedia,
            _indicesLocalMedia)
        val _existingLocalMedia: TableInfo = read(connection, "local_media")
        if (!_infoLocalMedia.equals(_existingLocalMedia)) {
          return ValidationResult(false, """
              |local_media(com.obdario.data.cms.onboard_menu.model.LocalMedia).
              | Expected:
              |""".trimMargin() + _infoLocalMedia + """
              |
              | Found:
              |""".trimMargin() + _existingLocalMedia)
        }
        // account is checked with version NOT NULL and profileData and screens nullable; reversing
        // the nullability of any of them is a mismatch even when no stored row holds a null.
        val _columnsAccount: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAccount.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("profileData", TableInfo.Column("profileData", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccount.put("screens", TableInfo.Column("screens", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccount: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccount: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccount: TableInfo = TableInfo("account", _columnsAccount, _foreignKeysAccount, _indicesAccount)
        val _existingAccount: TableInfo = read(connection, "account")
        if (!_infoAccount.equals(_existingAccount)) {
          return ValidationResult(false, """
              |account(com.obdario.data.account.model.AccountEntity).
              | Expected:
              |""".trimMargin() + _infoAccount + """
              |
              | Found:
              |""".trimMargin() + _existingAccount)
        }
        // account_guest differs from account by expecting screens NOT NULL, as in its CREATE
        // statement, so a file where that column was created nullable fails here.
        val _columnsAccountGuest: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAccountGuest.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountGuest.put("version", TableInfo.Column("version", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountGuest.put("screens", TableInfo.Column("screens", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAccountGuest: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccountGuest: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoAccountGuest: TableInfo = TableInfo("account_guest", _columnsAccountGuest, _foreignKeysAccountGuest,
            _indicesAccountGuest)
        val _existingAccountGuest: TableInfo = read(connection, "account_guest")
        if (!_infoAccountGuest.equals(_existingAccountGuest)) {
          return ValidationResult(false, """
              |account_guest(com.obdario.data.account.guest.model.GuestEntity).
              | Expected:
              |""".trimMargin() + _infoAccountGuest + """
              |
              | Found:
              |""".trimMargin() + _existingAccountGuest)
        }
        // mobile_offer is the first table in this method whose expectations include a foreign key
        // and an index as well as columns.
        val _columnsMobileOffer: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMobileOffer.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMobileOffer.put("lastUpdate", TableInfo.Column("lastUpdate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMobileOffer.put("categories", TableInfo.Column("categories", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMobileOffer.put("oneUpgradeOffer", TableInfo.Column("oneUpgradeOffer", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMobileOffer.put("paxLevelQuotas", TableInfo.Column("paxLevelQuotas", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMobileOffer.put("ancillaryOffersDisplayItems", TableInfo.Column("ancillaryOffersDisplayItems", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMobileOffer.put("extraSections", TableInfo.Column("extraSections", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMobileOffer: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        // ForeignKey takes the parent table, the ON DELETE action, the ON UPDATE action, the child
        // columns and the parent columns. CASCADE and NO ACTION here mirror the clause in the
        // CREATE statement, so changing the clause on only one side fails validation.
        _foreignKeysMobileOffer.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesMobileOffer: MutableSet<TableInfo.Index> = mutableSetOf()
        // Index takes name, unique flag, columns and sort orders; false and ASC match the plain
        // CREATE INDEX above. The name is part of the comparison, so a differently named index on
        // the same column does not match.
        _indicesMobileOffer.add(TableInfo.Index("index_mobile_offer__orderId", false, listOf("_orderId"),
            listOf("ASC")))
        val _infoMobileOffer: TableInfo = TableInfo("mobile_offer", _columnsMobileOffer, _foreignKeysMobileOffer,
            _indicesMobileOffer)
        val _existingMobileOffer: TableInfo = read(connection, "mobile_offer")
        if (!_infoMobileOffer.equals(_existingMobileOffer)) {
          return ValidationResult(false, """
              |mobile_offer(com.obdario.data.offers.model.MobileOffersEntity).
              | Expected:
              |""".trimMargin() + _infoMobileOffer + """
              |
              | Found:
              |""".trimMargin() + _existingMobileOffer)
        }
        // flight_meal_cms expects all five columns NOT NULL with flightUniqueId as key and no
        // foreign keys, so its rows are validated apart from booking and order.
        val _columnsFlightMealCms: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFlightMealCms.put("flightUniqueId", TableInfo.Column("flightUniqueId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightMealCms.put("recLoc", TableInfo.Column("recLoc", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightMealCms.put("ttl", TableInfo.Column("ttl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightMealCms.put("hash", TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightMealCms.put("content", TableInfo.Column("content", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFlightMealCms: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesFlightMealCms: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoFlightMealCms: TableInfo = TableInfo("flight_meal_cms", _columnsFlightMealCms, _foreignKeysFlightMealCms,
            _indicesFlightMealCms)
        val _existingFlightMealCms: TableInfo = read(connection, "flight_meal_cms")
        if (!_infoFlightMealCms.equals(_existingFlightMealCms)) {
          return ValidationResult(false, """
              |flight_meal_cms(com.obdario.data.preorder_meal.model.PreOrderMealItem).
              | Expected:
              |""".trimMargin() + _infoFlightMealCms + """
              |
              | Found:
              |""".trimMargin() + _existingFlightMealCms)
        }
        // transactions is compared with hasMoreItem as a NOT NULL INTEGER and items and note as
        // nullable TEXT.
        val _columnsTransactions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTransactions.put("id", TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("hasMoreItem", TableInfo.Column("hasMoreItem", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("items", TableInfo.Column("items", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTransactions.put("note", TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTransactions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTransactions: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTransactions: TableInfo = TableInfo("transactions", _columnsTransactions, _foreignKeysTransactions,
            _indicesTransactions)
        val _existingTransactions: TableInfo = read(connection, "transactions")
        if (!_infoTransactions.equals(_existingTransactions)) {
          return ValidationResult(false, """
              |transactions(com.obdario.data.account.transaction.model.TransactionEntity).
              | Expected:
              |""".trimMargin() + _infoTransactions + """
              |
              | Found:
              |""".trimMargin() + _existingTransactions)
        }
        // order_preview expects its text id as key, NOT NULL _index and lastName, and the four
        // remaining columns nullable.
        val _columnsOrderPreview: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOrderPreview.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreview.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreview.put("lastName", TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreview.put("hash", TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreview.put("numberOfTravelers", TableInfo.Column("numberOfTravelers", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreview.put("departureTimes", TableInfo.Column("departureTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreview.put("flightNumberCodes", TableInfo.Column("flightNumberCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrderPreview: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOrderPreview: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOrderPreview: TableInfo = TableInfo("order_preview", _columnsOrderPreview, _foreignKeysOrderPreview,
            _indicesOrderPreview)
        val _existingOrderPreview: TableInfo = read(connection, "order_preview")
        if (!_infoOrderPreview.equals(_existingOrderPreview)) {
          return ValidationResult(false, """
              |order_preview(com.obdario.data.orderpreview.local.entity.OrderPreviewItemEntity).
              | Expected:
              |""".trimMargin() + _infoOrderPreview + """
              |
              | Found:
              |""".trimMargin() + _existingOrderPreview)
        }
        // Every departure_ and arrival_ column must match the CREATE statement in name, type and
        // nullability, and the single foreign key must point at order_preview(id) with CASCADE.
        val _columnsOrderPreviewBound: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOrderPreviewBound.put("_rowId", TableInfo.Column("_rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("_orderPreviewId", TableInfo.Column("_orderPreviewId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("stopovers", TableInfo.Column("stopovers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_locationCode", TableInfo.Column("departure_locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_dateTime", TableInfo.Column("departure_dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_cityCode", TableInfo.Column("departure_cityCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_cityName", TableInfo.Column("departure_cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_countryCode", TableInfo.Column("departure_countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_name", TableInfo.Column("departure_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_terminal", TableInfo.Column("departure_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_type", TableInfo.Column("departure_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_picture_alt", TableInfo.Column("departure_picture_alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768", TableInfo.Column("departure_picture_responsiveImageLinksData_landscapeRatio16x9_r768", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768", TableInfo.Column("departure_picture_responsiveImageLinksData_landscapeRatio21x9_r768", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768", TableInfo.Column("departure_picture_responsiveImageLinksData_landscapeRatio4x3_r768", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("departure_picture_responsiveImageLinksData_portraitRatio1x1_r768", TableInfo.Column("departure_picture_responsiveImageLinksData_portraitRatio1x1_r768", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_locationCode", TableInfo.Column("arrival_locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_dateTime", TableInfo.Column("arrival_dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_cityCode", TableInfo.Column("arrival_cityCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_cityName", TableInfo.Column("arrival_cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_countryCode", TableInfo.Column("arrival_countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_name", TableInfo.Column("arrival_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_terminal", TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_type", TableInfo.Column("arrival_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_picture_alt", TableInfo.Column("arrival_picture_alt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768", TableInfo.Column("arrival_picture_responsiveImageLinksData_landscapeRatio16x9_r768", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768", TableInfo.Column("arrival_picture_responsiveImageLinksData_landscapeRatio21x9_r768", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768", TableInfo.Column("arrival_picture_responsiveImageLinksData_landscapeRatio4x3_r768", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrderPreviewBound.put("arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768", TableInfo.Column("arrival_picture_responsiveImageLinksData_portraitRatio1x1_r768", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrderPreviewBound: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysOrderPreviewBound.add(TableInfo.ForeignKey("order_preview", "CASCADE", "NO ACTION", listOf("_orderPreviewId"), listOf("id")))
        val _indicesOrderPreviewBound: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesOrderPreviewBound.add(TableInfo.Index("index_order_preview_bound__orderPreviewId", false, listOf("_orderPreviewId"), listOf("ASC")))
        val _infoOrderPreviewBound: TableInfo = TableInfo("order_preview_bound", _columnsOrderPreviewBound, _foreignKeysOrderPreviewBound,
            _indicesOrderPreviewBound)
        val _existingOrderPreviewBound: TableInfo = read(connection, "order_preview_bound")
        if (!_infoOrderPreviewBound.equals(_existingOrderPreviewBound)) {
          return ValidationResult(false, """
              |order_preview_bound(com.obdario.data.orderpreview.local.entity.OrderPreviewBoundItemEntity).
              | Expected:
              |""".trimMargin() + _infoOrderPreviewBound + """
              |
              | Found:
              |""".trimMargin() + _existingOrderPreviewBound)
        }
        // The order table is expected with no foreign keys and no indices of its own; the links
        // that point at it are checked under each child table. The eligibilities_serviceCatalaog_
        // names must be spelled here exactly as in the CREATE statement.
        val _columnsOrder: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsOrder.put("id", TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("creationDateTime", TableInfo.Column("creationDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("hash", TableInfo.Column("hash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("orderChangeId", TableInfo.Column("orderChangeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("primaryTravelerId", TableInfo.Column("primaryTravelerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("serviceFlow", TableInfo.Column("serviceFlow", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("updatedAt", TableInfo.Column("updatedAt", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_destinationCountryCode", TableInfo.Column("controlData_destinationCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_destinationLocationCode", TableInfo.Column("controlData_destinationLocationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_emailRegex", TableInfo.Column("controlData_emailRegex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_market", TableInfo.Column("controlData_market", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_nameRegex", TableInfo.Column("controlData_nameRegex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_officeId", TableInfo.Column("controlData_officeId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_originCountryCode", TableInfo.Column("controlData_originCountryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_originLocationCode", TableInfo.Column("controlData_originLocationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_phoneNumberRegex", TableInfo.Column("controlData_phoneNumberRegex", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_sellAncillariesInbound", TableInfo.Column("controlData_sellAncillariesInbound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_sellAncillariesOutbound", TableInfo.Column("controlData_sellAncillariesOutbound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_sellAncillariesPerFlight", TableInfo.Column("controlData_sellAncillariesPerFlight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_sellBagsInbound", TableInfo.Column("controlData_sellBagsInbound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("controlData_sellBagsOutbound", TableInfo.Column("controlData_sellBagsOutbound", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_contactName", TableInfo.Column("emergencyContact_contactName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_countryCode", TableInfo.Column("emergencyContact_countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_countryPrefix", TableInfo.Column("emergencyContact_countryPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_phoneNumber", TableInfo.Column("emergencyContact_phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_status", TableInfo.Column("emergencyContact_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_phoneNumberItem_countryCode", TableInfo.Column("emergencyContact_phoneNumberItem_countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_phoneNumberItem_countryPrefix", TableInfo.Column("emergencyContact_phoneNumberItem_countryPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_phoneNumberItem_number", TableInfo.Column("emergencyContact_phoneNumberItem_number", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("emergencyContact_phoneNumberItem_type", TableInfo.Column("emergencyContact_phoneNumberItem_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("otherInformation_analyticsToken", TableInfo.Column("otherInformation_analyticsToken", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_destinationAddress_required", TableInfo.Column("eligibilities_travelRequirements_destinationAddress_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_destinationAddress_status", TableInfo.Column("eligibilities_travelRequirements_destinationAddress_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_emergencyContactDetails_required", TableInfo.Column("eligibilities_travelRequirements_emergencyContactDetails_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_emergencyContactDetails_status", TableInfo.Column("eligibilities_travelRequirements_emergencyContactDetails_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_passengerInformation_required", TableInfo.Column("eligibilities_travelRequirements_passengerInformation_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_passengerInformation_status", TableInfo.Column("eligibilities_travelRequirements_passengerInformation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_residencyAddress_required", TableInfo.Column("eligibilities_travelRequirements_residencyAddress_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_residencyAddress_status", TableInfo.Column("eligibilities_travelRequirements_residencyAddress_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_travelDocument_required", TableInfo.Column("eligibilities_travelRequirements_travelDocument_required", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_travelRequirements_travelDocument_status", TableInfo.Column("eligibilities_travelRequirements_travelDocument_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_serviceCatalaog_id", TableInfo.Column("eligibilities_serviceCatalaog_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_serviceCatalaog_isAllowedToUse", TableInfo.Column("eligibilities_serviceCatalaog_isAllowedToUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("eligibilities_serviceCatalaog_reason", TableInfo.Column("eligibilities_serviceCatalaog_reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsOrder.put("check_in_dictionary_journey", TableInfo.Column("check_in_dictionary_journey", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysOrder: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesOrder: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoOrder: TableInfo = TableInfo("order", _columnsOrder, _foreignKeysOrder, _indicesOrder)
        val _existingOrder: TableInfo = read(connection, "order")
        if (!_infoOrder.equals(_existingOrder)) {
          return ValidationResult(false, """
              |order(com.obdario.data.order.local.entity.OrderEntity).
              | Expected:
              |""".trimMargin() + _infoOrder + """
              |
              | Found:
              |""".trimMargin() + _existingOrder)
        }
        // boarding_pass expects _id as INTEGER key, _boardingPassId, _passengerId and _orderId as
        // NOT NULL text, every rawData_ and segment_ column nullable, and one cascading link to
        // order.
        val _columnsBoardingPass: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBoardingPass.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("_boardingPassId", TableInfo.Column("_boardingPassId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("_passengerId", TableInfo.Column("_passengerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_barcodeStream", TableInfo.Column("rawData_barcodeStream", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_boardingStatus", TableInfo.Column("rawData_boardingStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_orderId", TableInfo.Column("rawData_orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_secondarySecurityScreeningSelection", TableInfo.Column("rawData_secondarySecurityScreeningSelection", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_sequenceNumber", TableInfo.Column("rawData_sequenceNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_ticketNumber", TableInfo.Column("rawData_ticketNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_operatingFlightNumber", TableInfo.Column("rawData_operatingFlightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_fareFamilyText", TableInfo.Column("rawData_fareFamilyText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_baggageInformation_allowance", TableInfo.Column("rawData_baggageInformation_allowance", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_baggageInformation_baggageDropClosingDateTime", TableInfo.Column("rawData_baggageInformation_baggageDropClosingDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_priorities_boardingGroup", TableInfo.Column("rawData_priorities_boardingGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_priorities_fastTrackText", TableInfo.Column("rawData_priorities_fastTrackText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_priorities_isFastTrack", TableInfo.Column("rawData_priorities_isFastTrack", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_priorities_priorityText", TableInfo.Column("rawData_priorities_priorityText", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_priorities_priorityProgram", TableInfo.Column("rawData_priorities_priorityProgram", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_priorities_securityIndicators", TableInfo.Column("rawData_priorities_securityIndicators", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("rawData_priorities_tsaPreCheck", TableInfo.Column("rawData_priorities_tsaPreCheck", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_boardingDateTime", TableInfo.Column("segment_boardingDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_boardingGate", TableInfo.Column("segment_boardingGate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_arrival_dateTime", TableInfo.Column("segment_arrival_dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_arrival_locationCode", TableInfo.Column("segment_arrival_locationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_arrival_terminal", TableInfo.Column("segment_arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_departure_dateTime", TableInfo.Column("segment_departure_dateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_departure_locationCode", TableInfo.Column("segment_departure_locationCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_departure_terminal", TableInfo.Column("segment_departure_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_blockId", TableInfo.Column("segment_seat_blockId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_cabin", TableInfo.Column("segment_seat_cabin", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_isInfantAloneOnSeat", TableInfo.Column("segment_seat_isInfantAloneOnSeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_isInfantOnSeat", TableInfo.Column("segment_seat_isInfantOnSeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_reasonForRestrictionCodes", TableInfo.Column("segment_seat_reasonForRestrictionCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_seatAvailabilityStatus", TableInfo.Column("segment_seat_seatAvailabilityStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_seatCharacteristicsCodes", TableInfo.Column("segment_seat_seatCharacteristicsCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_seatNumber", TableInfo.Column("segment_seat_seatNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPass.put("segment_seat_seatType", TableInfo.Column("segment_seat_seatType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBoardingPass: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBoardingPass.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesBoardingPass: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBoardingPass.add(TableInfo.Index("index_boarding_pass__orderId", false, listOf("_orderId"),
            listOf("ASC")))
        val _infoBoardingPass: TableInfo = TableInfo("boarding_pass", _columnsBoardingPass, _foreignKeysBoardingPass,
            _indicesBoardingPass)
        val _existingBoardingPass: TableInfo = read(connection, "boarding_pass")
        if (!_infoBoardingPass.equals(_existingBoardingPass)) {
          return ValidationResult(false, """
              |boarding_pass(com.obdario.data.order.local.entity.BoardingPassEntity).
              | Expected:
              |""".trimMargin() + _infoBoardingPass + """
              |
              | Found:
              |""".trimMargin() + _existingBoardingPass)
        }
        // The foreign key must sit on the INTEGER _boardingPassId against boarding_pass(_id), and
        // both indices must exist; a file missing either index counts as a mismatch.
        val _columnsBoardingPassDocument: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBoardingPassDocument.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassDocument.put("_boardingPassId", TableInfo.Column("_boardingPassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassDocument.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassDocument.put("link", TableInfo.Column("link", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassDocument.put("success", TableInfo.Column("success", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassDocument.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBoardingPassDocument: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBoardingPassDocument.add(TableInfo.ForeignKey("boarding_pass", "CASCADE", "NO ACTION",
            listOf("_boardingPassId"), listOf("_id")))
        val _indicesBoardingPassDocument: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBoardingPassDocument.add(TableInfo.Index("index_boarding_pass_document__boardingPassId", false,
            listOf("_boardingPassId"), listOf("ASC")))
        _indicesBoardingPassDocument.add(TableInfo.Index("index_boarding_pass_document__index", false, listOf("_index"),
            listOf("ASC")))
        val _infoBoardingPassDocument: TableInfo = TableInfo("boarding_pass_document", _columnsBoardingPassDocument,
            _foreignKeysBoardingPassDocument, _indicesBoardingPassDocument)
        val _existingBoardingPassDocument: TableInfo = read(connection, "boarding_pass_document")
        if (!_infoBoardingPassDocument.equals(_existingBoardingPassDocument)) {
          return ValidationResult(false, """
              |boarding_pass_document(com.obdario.data.order.local.entity.BoardingPassDocumentEntity).
              | Expected:
              |""".trimMargin() + _infoBoardingPassDocument + """
              |
              | Found:
              |""".trimMargin() + _existingBoardingPassDocument)
        }
        // boarding_pass_segment_lounge is expected with only the _boardingPassId index, so an
        // extra index on _index in the file would fail this check.
        val _columnsBoardingPassSegmentLounge: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBoardingPassSegmentLounge.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentLounge.put("_boardingPassId", TableInfo.Column("_boardingPassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentLounge.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentLounge.put("loungeHeader", TableInfo.Column("loungeHeader", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentLounge.put("loungeBody", TableInfo.Column("loungeBody", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBoardingPassSegmentLounge: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBoardingPassSegmentLounge.add(TableInfo.ForeignKey("boarding_pass", "CASCADE", "NO ACTION",
            listOf("_boardingPassId"), listOf("_id")))
        val _indicesBoardingPassSegmentLounge: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBoardingPassSegmentLounge.add(TableInfo.Index("index_boarding_pass_segment_lounge__boardingPassId",
            false, listOf("_boardingPassId"), listOf("ASC")))
        val _infoBoardingPassSegmentLounge: TableInfo = TableInfo("boarding_pass_segment_lounge",
            _columnsBoardingPassSegmentLounge, _foreignKeysBoardingPassSegmentLounge, _indicesBoardingPassSegmentLounge)
        val _existingBoardingPassSegmentLounge: TableInfo = read(connection, "boarding_pass_segment_lounge")
        if (!_infoBoardingPassSegmentLounge.equals(_existingBoardingPassSegmentLounge)) {
          return ValidationResult(false, """
              |boarding_pass_segment_lounge(com.obdario.data.order.local.entity.BoardingPassSegmentLoungeEntity).
              | Expected:
              |""".trimMargin() + _infoBoardingPassSegmentLounge + """
              |
              | Found:
              |""".trimMargin() + _existingBoardingPassSegmentLounge)
        }
        // boarding_pass_segment_service expects both indices, on _boardingPassId and on _index,
        // and nullable code and comment.
        val _columnsBoardingPassSegmentService: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBoardingPassSegmentService.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentService.put("_boardingPassId", TableInfo.Column("_boardingPassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentService.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentService.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentService.put("comment", TableInfo.Column("comment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBoardingPassSegmentService: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBoardingPassSegmentService.add(TableInfo.ForeignKey("boarding_pass", "CASCADE", "NO ACTION",
            listOf("_boardingPassId"), listOf("_id")))
        val _indicesBoardingPassSegmentService: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBoardingPassSegmentService.add(TableInfo.Index("index_boarding_pass_segment_service__boardingPassId",
            false, listOf("_boardingPassId"), listOf("ASC")))
        _indicesBoardingPassSegmentService.add(TableInfo.Index("index_boarding_pass_segment_service__index", false,
            listOf("_index"), listOf("ASC")))
        val _infoBoardingPassSegmentService: TableInfo = TableInfo("boarding_pass_segment_service",
            _columnsBoardingPassSegmentService, _foreignKeysBoardingPassSegmentService,
            _indicesBoardingPassSegmentService)
        val _existingBoardingPassSegmentService: TableInfo = read(connection, "boarding_pass_segment_service")
        if (!_infoBoardingPassSegmentService.equals(_existingBoardingPassSegmentService)) {
          return ValidationResult(false, """
              |boarding_pass_segment_service(com.obdario.data.order.local.entity.BoardingPassSegmentServiceEntity).
              | Expected:
              |""".trimMargin() + _infoBoardingPassSegmentService + """
              |
              | Found:
              |""".trimMargin() + _existingBoardingPassSegmentService)
        }
        // The seat columns go into a map keyed by name, so their order here, _index before
        // _boardingPassId, does not matter to the comparison; only names and attributes do.
        val _columnsBoardingPassSegmentTravelerSeat: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBoardingPassSegmentTravelerSeat.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("_boardingPassId", TableInfo.Column("_boardingPassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("isExempted", TableInfo.Column("isExempted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("packServiceIds", TableInfo.Column("packServiceIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("reasonForRestrictionCodes", TableInfo.Column("reasonForRestrictionCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("seatAvailabilityString", TableInfo.Column("seatAvailabilityString", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("seatCharacteristicsCodes", TableInfo.Column("seatCharacteristicsCodes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("selectedPackServiceId", TableInfo.Column("selectedPackServiceId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassSegmentTravelerSeat.put("tid", TableInfo.Column("tid", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBoardingPassSegmentTravelerSeat: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBoardingPassSegmentTravelerSeat.add(TableInfo.ForeignKey("boarding_pass", "CASCADE",
            "NO ACTION", listOf("_boardingPassId"), listOf("_id")))
        val _indicesBoardingPassSegmentTravelerSeat: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBoardingPassSegmentTravelerSeat.add(TableInfo.Index("index_boarding_pass_segment_traveler_seat__boardingPassId",
            false, listOf("_boardingPassId"), listOf("ASC")))
        _indicesBoardingPassSegmentTravelerSeat.add(TableInfo.Index("index_boarding_pass_segment_traveler_seat__index",
            false, listOf("_index"), listOf("ASC")))
        val _infoBoardingPassSegmentTravelerSeat: TableInfo = TableInfo("boarding_pass_segment_traveler_seat",
            _columnsBoardingPassSegmentTravelerSeat, _foreignKeysBoardingPassSegmentTravelerSeat,
            _indicesBoardingPassSegmentTravelerSeat)
        val _existingBoardingPassSegmentTravelerSeat: TableInfo = read(connection, "boarding_pass_segment_traveler_seat")
        if (!_infoBoardingPassSegmentTravelerSeat.equals(_existingBoardingPassSegmentTravelerSeat)) {
          return ValidationResult(false, """
              |boarding_pass_segment_traveler_seat(com.obdario.data.order.local.entity.BoardingPassSegmentTravelerSeatInfoEntity).
              | Expected:
              |""".trimMargin() + _infoBoardingPassSegmentTravelerSeat + """
              |
              | Found:
              |""".trimMargin() + _existingBoardingPassSegmentTravelerSeat)
        }
        // Expects cardNumber and companyCode NOT NULL, the four other descriptive columns
        // nullable, and indices on both _boardingPassId and _index.
        val _columnsBoardingPassFrequentFlyerCard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBoardingPassFrequentFlyerCard.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassFrequentFlyerCard.put("_boardingPassId", TableInfo.Column("_boardingPassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassFrequentFlyerCard.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassFrequentFlyerCard.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassFrequentFlyerCard.put("companyCode", TableInfo.Column("companyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassFrequentFlyerCard.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassFrequentFlyerCard.put("tierLevel", TableInfo.Column("tierLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassFrequentFlyerCard.put("tierLevelName", TableInfo.Column("tierLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBoardingPassFrequentFlyerCard.put("allianceTierLevelName", TableInfo.Column("allianceTierLevelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBoardingPassFrequentFlyerCard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBoardingPassFrequentFlyerCard.add(TableInfo.ForeignKey("boarding_pass", "CASCADE",
            "NO ACTION", listOf("_boardingPassId"), listOf("_id")))
        val _indicesBoardingPassFrequentFlyerCard: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBoardingPassFrequentFlyerCard.add(TableInfo.Index("index_boarding_pass_frequent_flyer_card__boardingPassId",
            false, listOf("_boardingPassId"), listOf("ASC")))
        _indicesBoardingPassFrequentFlyerCard.add(TableInfo.Index("index_boarding_pass_frequent_flyer_card__index",
            false, listOf("_index"), listOf("ASC")))
        val _infoBoardingPassFrequentFlyerCard: TableInfo = TableInfo("boarding_pass_frequent_flyer_card",
            _columnsBoardingPassFrequentFlyerCard, _foreignKeysBoardingPassFrequentFlyerCard,
            _indicesBoardingPassFrequentFlyerCard)
        val _existingBoardingPassFrequentFlyerCard: TableInfo = read(connection, "boarding_pass_frequent_flyer_card")
        if (!_infoBoardingPassFrequentFlyerCard.equals(_existingBoardingPassFrequentFlyerCard)) {
          return ValidationResult(false, """
              |boarding_pass_frequent_flyer_card(com.obdario.data.order.local.entity.BoardingPassFrequentFlyerCardEntity).
              | Expected:
              |""".trimMargin() + _infoBoardingPassFrequentFlyerCard + """
              |
              | Found:
              |""".trimMargin() + _existingBoardingPassFrequentFlyerCard)
        }
        // acknowledge_eligibility is checked with status as a NOT NULL INTEGER, plus the _orderId
        // cascade and both indices.
        val _columnsAcknowledgeEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsAcknowledgeEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAcknowledgeEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAcknowledgeEligibility.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAcknowledgeEligibility.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAcknowledgeEligibility.put("isAllowedToUse", TableInfo.Column("isAllowedToUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAcknowledgeEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAcknowledgeEligibility.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAcknowledgeEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysAcknowledgeEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesAcknowledgeEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAcknowledgeEligibility.add(TableInfo.Index("index_acknowledge_eligibility__orderId", false,
            listOf("_orderId"), listOf("ASC")))
        _indicesAcknowledgeEligibility.add(TableInfo.Index("index_acknowledge_eligibility__index", false,
            listOf("_index"), listOf("ASC")))
        val _infoAcknowledgeEligibility: TableInfo = TableInfo("acknowledge_eligibility", _columnsAcknowledgeEligibility,
            _foreignKeysAcknowledgeEligibility, _indicesAcknowledgeEligibility)
        val _existingAcknowledgeEligibility: TableInfo = read(connection, "acknowledge_eligibility")
        if (!_infoAcknowledgeEligibility.equals(_existingAcknowledgeEligibility)) {
          return ValidationResult(false, """
              |acknowledge_eligibility(com.obdario.data.order.local.entity.AcknowledgeEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoAcknowledgeEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingAcknowledgeEligibility)
        }
        // The same expected columns as acknowledge_eligibility; only the table and index names
        // differ, so reusing the other table's index names would fail here.
        val _columnsChangeEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsChangeEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeEligibility.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeEligibility.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeEligibility.put("isAllowedToUse", TableInfo.Column("isAllowedToUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsChangeEligibility.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysChangeEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysChangeEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesChangeEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesChangeEligibility.add(TableInfo.Index("index_change_eligibility__orderId", false,
            listOf("_orderId"), listOf("ASC")))
        _indicesChangeEligibility.add(TableInfo.Index("index_change_eligibility__index", false, listOf("_index"),
            listOf("ASC")))
        val _infoChangeEligibility: TableInfo = TableInfo("change_eligibility", _columnsChangeEligibility,
            _foreignKeysChangeEligibility, _indicesChangeEligibility)
        val _existingChangeEligibility: TableInfo = read(connection, "change_eligibility")
        if (!_infoChangeEligibility.equals(_existingChangeEligibility)) {
          return ValidationResult(false, """
              |change_eligibility(com.obdario.data.order.local.entity.ChangeEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoChangeEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingChangeEligibility)
        }
        // Expects the keys and exactly five flags NOT NULL and every other column nullable; a flag
        // whose nullability changed in the file is a mismatch.
        val _columnsCheckInEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCheckInEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("version", TableInfo.Column("version", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("modifyCheckInUrl", TableInfo.Column("modifyCheckInUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("isExternalCheckIn", TableInfo.Column("isExternalCheckIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("isExternalModifyCheckIn", TableInfo.Column("isExternalModifyCheckIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("showWebCheckInNotAvailable", TableInfo.Column("showWebCheckInNotAvailable", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("isAllowedToUseCheckIn", TableInfo.Column("isAllowedToUseCheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("isAllowedToAcceptCheckIn", TableInfo.Column("isAllowedToAcceptCheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("isAllowedToCancelCheckIn", TableInfo.Column("isAllowedToCancelCheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("isApisRequired", TableInfo.Column("isApisRequired", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("isCarrierConnect", TableInfo.Column("isCarrierConnect", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("redirectToWeb", TableInfo.Column("redirectToWeb", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("checkinWindow_end", TableInfo.Column("checkinWindow_end", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("checkinWindow_start", TableInfo.Column("checkinWindow_start", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("redirect_method", TableInfo.Column("redirect_method", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("redirect_params", TableInfo.Column("redirect_params", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInEligibility.put("redirect_url", TableInfo.Column("redirect_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCheckInEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCheckInEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesCheckInEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCheckInEligibility.add(TableInfo.Index("index_check_in_eligibility__orderId", false,
            listOf("_orderId"), listOf("ASC")))
        _indicesCheckInEligibility.add(TableInfo.Index("index_check_in_eligibility__index", false, listOf("_index"),
            listOf("ASC")))
        val _infoCheckInEligibility: TableInfo = TableInfo("check_in_eligibility", _columnsCheckInEligibility,
            _foreignKeysCheckInEligibility, _indicesCheckInEligibility)
        val _existingCheckInEligibility: TableInfo = read(connection, "check_in_eligibility")
        if (!_infoCheckInEligibility.equals(_existingCheckInEligibility)) {
          return ValidationResult(false, """
              |check_in_eligibility(com.obdario.data.order.local.entity.CheckInEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoCheckInEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingCheckInEligibility)
        }
        // Two foreign keys and three indices are expected. They are held in sets, so the order in
        // which they are added does not matter, only that both links and all three indices exist.
        val _columnsCheckInFlightTravelerEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCheckInFlightTravelerEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("_segmentId", TableInfo.Column("_segmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("_parentId", TableInfo.Column("_parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("isAllowedToUseCheckIn", TableInfo.Column("isAllowedToUseCheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("isAllowedToAcceptCheckIn", TableInfo.Column("isAllowedToAcceptCheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("isAllowedToUseBoardingPass", TableInfo.Column("isAllowedToUseBoardingPass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("isCheckedIn", TableInfo.Column("isCheckedIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("travelerIds", TableInfo.Column("travelerIds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("voluntaryDeniedBoarding_isAllowedToUseVoluntaryDeniedBoarding", TableInfo.Column("voluntaryDeniedBoarding_isAllowedToUseVoluntaryDeniedBoarding", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("voluntaryDeniedBoarding_isOptedIn", TableInfo.Column("voluntaryDeniedBoarding_isOptedIn", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("voluntaryDeniedBoarding_compensation_avios_amount", TableInfo.Column("voluntaryDeniedBoarding_compensation_avios_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("voluntaryDeniedBoarding_compensation_giftCard_appliedValue", TableInfo.Column("voluntaryDeniedBoarding_compensation_giftCard_appliedValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("voluntaryDeniedBoarding_compensation_giftCard_currency", TableInfo.Column("voluntaryDeniedBoarding_compensation_giftCard_currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckInFlightTravelerEligibility.put("voluntaryDeniedBoarding_compensation_monetary_currencyCode", TableInfo.Column("voluntaryDeniedBoarding_compensation_monetary_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The compensation value is expected with REAL type; a file where it was created as TEXT
        // or INTEGER fails this check.
        _columnsCheckInFlightTravelerEligibility.put("voluntaryDeniedBoarding_compensation_monetary_value", TableInfo.Column("voluntaryDeniedBoarding_compensation_monetary_value", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCheckInFlightTravelerEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCheckInFlightTravelerEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        _foreignKeysCheckInFlightTravelerEligibility.add(TableInfo.ForeignKey("check_in_eligibility", "CASCADE",
            "NO ACTION", listOf("_parentId"), listOf("_id")))
        val _indicesCheckInFlightTravelerEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCheckInFlightTravelerEligibility.add(TableInfo.Index("index_check_in_flight_traveler_eligibility__orderId",
            false, listOf("_orderId"), listOf("ASC")))
        _indicesCheckInFlightTravelerEligibility.add(TableInfo.Index("index_check_in_flight_traveler_eligibility__parentId",
            false, listOf("_parentId"), listOf("ASC")))
        _indicesCheckInFlightTravelerEligibility.add(TableInfo.Index("index_check_in_flight_traveler_eligibility__index",
            false, listOf("_index"), listOf("ASC")))
        val _infoCheckInFlightTravelerEligibility: TableInfo = TableInfo("check_in_flight_traveler_eligibility",
            _columnsCheckInFlightTravelerEligibility, _foreignKeysCheckInFlightTravelerEligibility,
            _indicesCheckInFlightTravelerEligibility)
        val _existingCheckInFlightTravelerEligibility: TableInfo = read(connection, "check_in_flight_traveler_eligibility")
        if (!_infoCheckInFlightTravelerEligibility.equals(_existingCheckInFlightTravelerEligibility)) {
          return ValidationResult(false, """
              |check_in_flight_traveler_eligibility(com.obdario.data.order.local.entity.CheckInFlightTravelerEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoCheckInFlightTravelerEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingCheckInFlightTravelerEligibility)
        }
        // disruption_rebooking_eligibility expects eligibleDateRanges nullable and status NOT
        // NULL.
        val _columnsDisruptionRebookingEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDisruptionRebookingEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisruptionRebookingEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisruptionRebookingEligibility.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisruptionRebookingEligibility.put("eligibleDateRanges", TableInfo.Column("eligibleDateRanges", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisruptionRebookingEligibility.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisruptionRebookingEligibility.put("isAllowedToUse", TableInfo.Column("isAllowedToUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisruptionRebookingEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisruptionRebookingEligibility.put("status", TableInfo.Column("status", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDisruptionRebookingEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDisruptionRebookingEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesDisruptionRebookingEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDisruptionRebookingEligibility.add(TableInfo.Index("index_disruption_rebooking_eligibility__orderId",
            false, listOf("_orderId"), listOf("ASC")))
        _indicesDisruptionRebookingEligibility.add(TableInfo.Index("index_disruption_rebooking_eligibility__index",
            false, listOf("_index"), listOf("ASC")))
        val _infoDisruptionRebookingEligibility: TableInfo = TableInfo("disruption_rebooking_eligibility",
            _columnsDisruptionRebookingEligibility, _foreignKeysDisruptionRebookingEligibility,
            _indicesDisruptionRebookingEligibility)
        val _existingDisruptionRebookingEligibility: TableInfo = read(connection, "disruption_rebooking_eligibility")
        if (!_infoDisruptionRebookingEligibility.equals(_existingDisruptionRebookingEligibility)) {
          return ValidationResult(false, """
              |disruption_rebooking_eligibility(com.obdario.data.order.local.entity.DisruptionRebookingEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoDisruptionRebookingEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingDisruptionRebookingEligibility)
        }
        // Expected without a status column; a file that has one fails, because an extra column is
        // a difference too.
        val _columnsInvoluntaryCancelEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsInvoluntaryCancelEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoluntaryCancelEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoluntaryCancelEligibility.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoluntaryCancelEligibility.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoluntaryCancelEligibility.put("isAllowedToUse", TableInfo.Column("isAllowedToUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsInvoluntaryCancelEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysInvoluntaryCancelEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysInvoluntaryCancelEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesInvoluntaryCancelEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesInvoluntaryCancelEligibility.add(TableInfo.Index("index_involuntary_cancel_eligibility__orderId",
            false, listOf("_orderId"), listOf("ASC")))
        _indicesInvoluntaryCancelEligibility.add(TableInfo.Index("index_involuntary_cancel_eligibility__index", false,
            listOf("_index"), listOf("ASC")))
        val _infoInvoluntaryCancelEligibility: TableInfo = TableInfo("involuntary_cancel_eligibility",
            _columnsInvoluntaryCancelEligibility, _foreignKeysInvoluntaryCancelEligibility,
            _indicesInvoluntaryCancelEligibility)
        val _existingInvoluntaryCancelEligibility: TableInfo = read(connection, "involuntary_cancel_eligibility")
        if (!_infoInvoluntaryCancelEligibility.equals(_existingInvoluntaryCancelEligibility)) {
          return ValidationResult(false, """
              |involuntary_cancel_eligibility(com.obdario.data.order.local.entity.InvoluntaryCancelEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoInvoluntaryCancelEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingInvoluntaryCancelEligibility)
        }
        // Compared with the same six columns as the involuntary cancel table.
        val _columnsVoluntaryCancelEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsVoluntaryCancelEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoluntaryCancelEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoluntaryCancelEligibility.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoluntaryCancelEligibility.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoluntaryCancelEligibility.put("isAllowedToUse", TableInfo.Column("isAllowedToUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsVoluntaryCancelEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysVoluntaryCancelEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysVoluntaryCancelEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesVoluntaryCancelEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesVoluntaryCancelEligibility.add(TableInfo.Index("index_voluntary_cancel_eligibility__orderId", false,
            listOf("_orderId"), listOf("ASC")))
        _indicesVoluntaryCancelEligibility.add(TableInfo.Index("index_voluntary_cancel_eligibility__index", false,
            listOf("_index"), listOf("ASC")))
        val _infoVoluntaryCancelEligibility: TableInfo = TableInfo("voluntary_cancel_eligibility",
            _columnsVoluntaryCancelEligibility, _foreignKeysVoluntaryCancelEligibility,
            _indicesVoluntaryCancelEligibility)
        val _existingVoluntaryCancelEligibility: TableInfo = read(connection, "voluntary_cancel_eligibility")
        if (!_infoVoluntaryCancelEligibility.equals(_existingVoluntaryCancelEligibility)) {
          return ValidationResult(false, """
              |voluntary_cancel_eligibility(com.obdario.data.order.local.entity.VoluntaryCancelEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoVoluntaryCancelEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingVoluntaryCancelEligibility)
        }
        // The last per-order eligibility table with the involuntary cancel shape.
        val _columnsTravelReadyEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTravelReadyEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelReadyEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelReadyEligibility.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelReadyEligibility.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelReadyEligibility.put("isAllowedToUse", TableInfo.Column("isAllowedToUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelReadyEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTravelReadyEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTravelReadyEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesTravelReadyEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTravelReadyEligibility.add(TableInfo.Index("index_travel_ready_eligibility__orderId", false,
            listOf("_orderId"), listOf("ASC")))
        _indicesTravelReadyEligibility.add(TableInfo.Index("index_travel_ready_eligibility__index", false,
            listOf("_index"), listOf("ASC")))
        val _infoTravelReadyEligibility: TableInfo = TableInfo("travel_ready_eligibility", _columnsTravelReadyEligibility,
            _foreignKeysTravelReadyEligibility, _indicesTravelReadyEligibility)
        val _existingTravelReadyEligibility: TableInfo = read(connection, "travel_ready_eligibility")
        if (!_infoTravelReadyEligibility.equals(_existingTravelReadyEligibility)) {
          return ValidationResult(false, """
              |travel_ready_eligibility(com.obdario.data.order.local.entity.TravelReadyEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoTravelReadyEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingTravelReadyEligibility)
        }
        // Expects no _index column and only the _orderId index.
        val _columnsServiceCatalogCategoryEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceCatalogCategoryEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryEligibility.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryEligibility.put("subCategory", TableInfo.Column("subCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceCatalogCategoryEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysServiceCatalogCategoryEligibility.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesServiceCatalogCategoryEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesServiceCatalogCategoryEligibility.add(TableInfo.Index("index_service_catalog_category_eligibility__orderId",
            false, listOf("_orderId"), listOf("ASC")))
        val _infoServiceCatalogCategoryEligibility: TableInfo = TableInfo("service_catalog_category_eligibility",
            _columnsServiceCatalogCategoryEligibility, _foreignKeysServiceCatalogCategoryEligibility,
            _indicesServiceCatalogCategoryEligibility)
        val _existingServiceCatalogCategoryEligibility: TableInfo = read(connection, "service_catalog_category_eligibility")
        if (!_infoServiceCatalogCategoryEligibility.equals(_existingServiceCatalogCategoryEligibility)) {
          return ValidationResult(false, """
              |service_catalog_category_eligibility(com.obdario.data.order.local.entity.ServiceCatalogCategoryEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoServiceCatalogCategoryEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingServiceCatalogCategoryEligibility)
        }
        // Expects both foreign keys, to order and to the category table, and indices on _parentId
        // and _orderId.
        val _columnsServiceCatalogCategoryFragmentPassengerEligibility: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceCatalogCategoryFragmentPassengerEligibility.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryFragmentPassengerEligibility.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryFragmentPassengerEligibility.put("_parentId", TableInfo.Column("_parentId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryFragmentPassengerEligibility.put("fragmentId", TableInfo.Column("fragmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryFragmentPassengerEligibility.put("passengerId", TableInfo.Column("passengerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryFragmentPassengerEligibility.put("isAllowedToUse", TableInfo.Column("isAllowedToUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceCatalogCategoryFragmentPassengerEligibility.put("reason", TableInfo.Column("reason", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceCatalogCategoryFragmentPassengerEligibility: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysServiceCatalogCategoryFragmentPassengerEligibility.add(TableInfo.ForeignKey("order", "CASCADE",
            "NO ACTION", listOf("_orderId"), listOf("id")))
        _foreignKeysServiceCatalogCategoryFragmentPassengerEligibility.add(TableInfo.ForeignKey("service_catalog_category_eligibility",
            "CASCADE", "NO ACTION", listOf("_parentId"), listOf("_id")))
        val _indicesServiceCatalogCategoryFragmentPassengerEligibility: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesServiceCatalogCategoryFragmentPassengerEligibility.add(TableInfo.Index("index_service_catalog_category_fragment_passenger_eligibility__parentId",
            false, listOf("_parentId"), listOf("ASC")))
        _indicesServiceCatalogCategoryFragmentPassengerEligibility.add(TableInfo.Index("index_service_catalog_category_fragment_passenger_eligibility__orderId",
            false, listOf("_orderId"), listOf("ASC")))
        val _infoServiceCatalogCategoryFragmentPassengerEligibility: TableInfo = TableInfo("service_catalog_category_fragment_passenger_eligibility",
            _columnsServiceCatalogCategoryFragmentPassengerEligibility,
            _foreignKeysServiceCatalogCategoryFragmentPassengerEligibility,
            _indicesServiceCatalogCategoryFragmentPassengerEligibility)
        val _existingServiceCatalogCategoryFragmentPassengerEligibility: TableInfo = read(connection, "service_catalog_category_fragment_passenger_eligibility")
        if (!_infoServiceCatalogCategoryFragmentPassengerEligibility.equals(_existingServiceCatalogCategoryFragmentPassengerEligibility)) {
          return ValidationResult(false, """
              |service_catalog_category_fragment_passenger_eligibility(com.obdario.data.order.local.entity.ServiceCatalogCategoryFragmentPassengerEligibilityEntity).
              | Expected:
              |""".trimMargin() + _infoServiceCatalogCategoryFragmentPassengerEligibility + """
              |
              | Found:
              |""".trimMargin() + _existingServiceCatalogCategoryFragmentPassengerEligibility)
        }
        // bound expects _disruptedBoundId nullable, with a foreign key back to bound itself.
        val _columnsBound: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsBound.put("_boundId", TableInfo.Column("_boundId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("cabinClass", TableInfo.Column("cabinClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("flights", TableInfo.Column("flights", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("freeBaggageAllowanceTotal", TableInfo.Column("freeBaggageAllowanceTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("notes", TableInfo.Column("notes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("operatingAirlineCodes", TableInfo.Column("operatingAirlineCodes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("stops", TableInfo.Column("stops", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("uniqueAirlineNames", TableInfo.Column("uniqueAirlineNames", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("disruptionId", TableInfo.Column("disruptionId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("_disruptedBoundId", TableInfo.Column("_disruptedBoundId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("arrival_dateTime", TableInfo.Column("arrival_dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("arrival_locationCode", TableInfo.Column("arrival_locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("arrival_terminal", TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("departure_dateTime", TableInfo.Column("departure_dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("departure_locationCode", TableInfo.Column("departure_locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("departure_terminal", TableInfo.Column("departure_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("duration_days", TableInfo.Column("duration_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("duration_hours", TableInfo.Column("duration_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("duration_hoursForDays", TableInfo.Column("duration_hoursForDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("duration_milliseconds", TableInfo.Column("duration_milliseconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("duration_minutes", TableInfo.Column("duration_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("fareFamily_code", TableInfo.Column("fareFamily_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsBound.put("fareFamily_name", TableInfo.Column("fareFamily_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysBound: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysBound.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        // Self-referencing key: the parent table is bound, the child column _disruptedBoundId and
        // the parent column _boundId, which is what lets cascades run along a chain of bounds.
        _foreignKeysBound.add(TableInfo.ForeignKey("bound", "CASCADE", "NO ACTION", listOf("_disruptedBoundId"),
            listOf("_boundId")))
        val _indicesBound: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesBound.add(TableInfo.Index("index_bound__orderId", false, listOf("_orderId"), listOf("ASC")))
        _indicesBound.add(TableInfo.Index("index_bound__disruptedBoundId", false, listOf("_disruptedBoundId"),
            listOf("ASC")))
        val _infoBound: TableInfo = TableInfo("bound", _columnsBound, _foreignKeysBound, _indicesBound)
        val _existingBound: TableInfo = read(connection, "bound")
        if (!_infoBound.equals(_existingBound)) {
          return ValidationResult(false, """
              |bound(com.obdario.data.order.model.db.entity.BoundEntity).
              | Expected:
              |""".trimMargin() + _infoBound + """
              |
              | Found:
              |""".trimMargin() + _existingBound)
        }
        // flight expects a single foreign key, to bound; none is expected on _orderId, so one
        // added to the file would fail the check.
        val _columnsFlight: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFlight.put("_flightId", TableInfo.Column("_flightId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("_boundId", TableInfo.Column("_boundId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("bookingClass", TableInfo.Column("bookingClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("cabinClass", TableInfo.Column("cabinClass", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("freeBaggageAllowanceTotal", TableInfo.Column("freeBaggageAllowanceTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("isShortHaul", TableInfo.Column("isShortHaul", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("isUpgradeFlow", TableInfo.Column("isUpgradeFlow", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("isNonAyFlight", TableInfo.Column("isNonAyFlight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("isWifiAvailable", TableInfo.Column("isWifiAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("requiresAirportChange", TableInfo.Column("requiresAirportChange", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("requiresTerminalChange", TableInfo.Column("requiresTerminalChange", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("requiresTransportationMethodChange", TableInfo.Column("requiresTransportationMethodChange", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("status", TableInfo.Column("status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("aircraft_code", TableInfo.Column("aircraft_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("aircraft_name", TableInfo.Column("aircraft_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("arrival_dateTime", TableInfo.Column("arrival_dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("arrival_locationCode", TableInfo.Column("arrival_locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("arrival_terminal", TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("departure_dateTime", TableInfo.Column("departure_dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("departure_locationCode", TableInfo.Column("departure_locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("departure_terminal", TableInfo.Column("departure_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("duration_days", TableInfo.Column("duration_days", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("duration_hours", TableInfo.Column("duration_hours", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("duration_hoursForDays", TableInfo.Column("duration_hoursForDays", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("duration_milliseconds", TableInfo.Column("duration_milliseconds", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("duration_minutes", TableInfo.Column("duration_minutes", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("marketingAirline_code", TableInfo.Column("marketingAirline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("marketingAirline_name", TableInfo.Column("marketingAirline_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("operatingAirline_code", TableInfo.Column("operatingAirline_code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("operatingAirline_name", TableInfo.Column("operatingAirline_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("operatingAirline_iconUrl", TableInfo.Column("operatingAirline_iconUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("pushNotificationDetails_gate", TableInfo.Column("pushNotificationDetails_gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("pushNotificationDetails_gateUpdatedAt", TableInfo.Column("pushNotificationDetails_gateUpdatedAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("pushNotificationDetails_isGateOpen", TableInfo.Column("pushNotificationDetails_isGateOpen", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlight.put("pushNotificationDetails_gateOpenDateTime", TableInfo.Column("pushNotificationDetails_gateOpenDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFlight: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFlight.add(TableInfo.ForeignKey("bound", "CASCADE", "NO ACTION", listOf("_boundId"),
            listOf("_boundId")))
        val _indicesFlight: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFlight.add(TableInfo.Index("index_flight__boundId", false, listOf("_boundId"), listOf("ASC")))
        val _infoFlight: TableInfo = TableInfo("flight", _columnsFlight, _foreignKeysFlight, _indicesFlight)
        val _existingFlight: TableInfo = read(connection, "flight")
        if (!_infoFlight.equals(_existingFlight)) {
          return ValidationResult(false, """
              |flight(com.obdario.data.order.model.db.entity.FlightEntity).
              | Expected:
              |""".trimMargin() + _infoFlight + """
              |
              | Found:
              |""".trimMargin() + _existingFlight)
        }
        // Expects _fragmentId as the sole key column.
        val _columnsObdarioFreeBaggageAllowance: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsObdarioFreeBaggageAllowance.put("_fragmentId", TableInfo.Column("_fragmentId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObdarioFreeBaggageAllowance.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObdarioFreeBaggageAllowance.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsObdarioFreeBaggageAllowance.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysObdarioFreeBaggageAllowance: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysObdarioFreeBaggageAllowance.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesObdarioFreeBaggageAllowance: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesObdarioFreeBaggageAllowance.add(TableInfo.Index("index_obdario_free_baggage_allowance__orderId",
            false, listOf("_orderId"), listOf("ASC")))
        val _infoObdarioFreeBaggageAllowance: TableInfo = TableInfo("obdario_free_baggage_allowance",
            _columnsObdarioFreeBaggageAllowance, _foreignKeysObdarioFreeBaggageAllowance,
            _indicesObdarioFreeBaggageAllowance)
        val _existingObdarioFreeBaggageAllowance: TableInfo = read(connection, "obdario_free_baggage_allowance")
        if (!_infoObdarioFreeBaggageAllowance.equals(_existingObdarioFreeBaggageAllowance)) {
          return ValidationResult(false, """
              |obdario_free_baggage_allowance(com.obdario.data.order.model.db.entity.ObdarioFreeBaggageAllowanceEntity).
              | Expected:
              |""".trimMargin() + _infoObdarioFreeBaggageAllowance + """
              |
              | Found:
              |""".trimMargin() + _existingObdarioFreeBaggageAllowance)
        }
        // Expects both advancePassengerInformation_status_ and advancePassengerInformation_status
        // as distinct nullable columns.
        val _columnsPassenger: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPassenger.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("accompanyingTravelerId", TableInfo.Column("accompanyingTravelerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("birthdayRequired", TableInfo.Column("birthdayRequired", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("dateOfBirth", TableInfo.Column("dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("email", TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("firstNameInputDisabled", TableInfo.Column("firstNameInputDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("gender", TableInfo.Column("gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("lastNameInputDisabled", TableInfo.Column("lastNameInputDisabled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("maxBirthDateInclusive", TableInfo.Column("maxBirthDateInclusive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("minBirthDateInclusive", TableInfo.Column("minBirthDateInclusive", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("passengerTypeCode", TableInfo.Column("passengerTypeCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("address_cityName", TableInfo.Column("address_cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("address_countryCode", TableInfo.Column("address_countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("address_lines", TableInfo.Column("address_lines", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("address_postalBox", TableInfo.Column("address_postalBox", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("address_stateCode", TableInfo.Column("address_stateCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("address_zipCode", TableInfo.Column("address_zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_status_", TableInfo.Column("advancePassengerInformation_status_", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_destinationAddress_status", TableInfo.Column("advancePassengerInformation_destinationAddress_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_destinationAddress_address", TableInfo.Column("advancePassengerInformation_destinationAddress_address", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_destinationAddress_city", TableInfo.Column("advancePassengerInformation_destinationAddress_city", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_destinationAddress_countryCode", TableInfo.Column("advancePassengerInformation_destinationAddress_countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_destinationAddress_state", TableInfo.Column("advancePassengerInformation_destinationAddress_state", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_destinationAddress_zipCode", TableInfo.Column("advancePassengerInformation_destinationAddress_zipCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_passengerInformation_status", TableInfo.Column("advancePassengerInformation_passengerInformation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_passengerInformation_dateOfBirth", TableInfo.Column("advancePassengerInformation_passengerInformation_dateOfBirth", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_passengerInformation_firstName", TableInfo.Column("advancePassengerInformation_passengerInformation_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_passengerInformation_gender", TableInfo.Column("advancePassengerInformation_passengerInformation_gender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_passengerInformation_lastName", TableInfo.Column("advancePassengerInformation_passengerInformation_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_passengerInformation_middleName", TableInfo.Column("advancePassengerInformation_passengerInformation_middleName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_residencyAddress_status", TableInfo.Column("advancePassengerInformation_residencyAddress_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_residencyAddress_cityOfResidency", TableInfo.Column("advancePassengerInformation_residencyAddress_cityOfResidency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_residencyAddress_countryOfResidency", TableInfo.Column("advancePassengerInformation_residencyAddress_countryOfResidency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_status", TableInfo.Column("advancePassengerInformation_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_documentIssuingCountry", TableInfo.Column("advancePassengerInformation_documentIssuingCountry", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_documentNumber", TableInfo.Column("advancePassengerInformation_documentNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_documentType", TableInfo.Column("advancePassengerInformation_documentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_documentValidityDate", TableInfo.Column("advancePassengerInformation_documentValidityDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassenger.put("advancePassengerInformation_nationality", TableInfo.Column("advancePassengerInformation_nationality", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPassenger: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPassenger.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        val _indicesPassenger: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPassenger.add(TableInfo.Index("index_passenger__orderId", false, listOf("_orderId"), listOf("ASC")))
        val _infoPassenger: TableInfo = TableInfo("passenger", _columnsPassenger, _foreignKeysPassenger,
            _indicesPassenger)
        val _existingPassenger: TableInfo = read(connection, "passenger")
        if (!_infoPassenger.equals(_existingPassenger)) {
          return ValidationResult(false, """
              |passenger(com.obdario.data.order.local.entity.PassengerEntity).
              | Expected:
              |""".trimMargin() + _infoPassenger + """
              |
              | Found:
              |""".trimMargin() + _existingPassenger)
        }
        // Expects a column named id: including the colon, both as map key and as column name.
        val _columnsDocument: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDocument.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocument.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocument.put("_type", TableInfo.Column("_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocument.put("_passengerId", TableInfo.Column("_passengerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocument.put("id:", TableInfo.Column("id:", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDocument.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDocument: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDocument.add(TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION", listOf("_passengerId"),
            listOf("_id")))
        val _indicesDocument: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDocument.add(TableInfo.Index("index_document__passengerId", false, listOf("_passengerId"),
            listOf("ASC")))
        val _infoDocument: TableInfo = TableInfo("document", _columnsDocument, _foreignKeysDocument, _indicesDocument)
        val _existingDocument: TableInfo = read(connection, "document")
        if (!_infoDocument.equals(_existingDocument)) {
          return ValidationResult(false, """
              |document(com.obdario.data.order.local.entity.DocumentEntity).
              | Expected:
              |""".trimMargin() + _infoDocument + """
              |
              | Found:
              |""".trimMargin() + _existingDocument)
        }
        // Expects the foreign key to passenger(_id) and no tier columns beyond tierLevel.
        val _columnsFrequentFlyerCard: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFrequentFlyerCard.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFrequentFlyerCard.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFrequentFlyerCard.put("_passengerId", TableInfo.Column("_passengerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFrequentFlyerCard.put("cardNumber", TableInfo.Column("cardNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFrequentFlyerCard.put("companyCode", TableInfo.Column("companyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFrequentFlyerCard.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFrequentFlyerCard.put("tierLevel", TableInfo.Column("tierLevel", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFrequentFlyerCard: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFrequentFlyerCard.add(TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION",
            listOf("_passengerId"), listOf("_id")))
        val _indicesFrequentFlyerCard: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFrequentFlyerCard.add(TableInfo.Index("index_frequent_flyer_card__passengerId", false,
            listOf("_passengerId"), listOf("ASC")))
        val _infoFrequentFlyerCard: TableInfo = TableInfo("frequent_flyer_card", _columnsFrequentFlyerCard,
            _foreignKeysFrequentFlyerCard, _indicesFrequentFlyerCard)
        val _existingFrequentFlyerCard: TableInfo = read(connection, "frequent_flyer_card")
        if (!_infoFrequentFlyerCard.equals(_existingFrequentFlyerCard)) {
          return ValidationResult(false, """
              |frequent_flyer_card(com.obdario.data.order.local.entity.FrequentFlyerCardEntity).
              | Expected:
              |""".trimMargin() + _infoFrequentFlyerCard + """
              |
              | Found:
              |""".trimMargin() + _existingFrequentFlyerCard)
        }
        // Expects number NOT NULL and the rest nullable.
        val _columnsPhoneNumber: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPhoneNumber.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumber.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumber.put("_passengerId", TableInfo.Column("_passengerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumber.put("countryCode", TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumber.put("countryPrefix", TableInfo.Column("countryPrefix", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumber.put("number", TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPhoneNumber.put("type", TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPhoneNumber: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPhoneNumber.add(TableInfo.ForeignKey("passenger", "CASCADE", "NO ACTION",
            listOf("_passengerId"), listOf("_id")))
        val _indicesPhoneNumber: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPhoneNumber.add(TableInfo.Index("index_phone_number__passengerId", false, listOf("_passengerId"),
            listOf("ASC")))
        val _infoPhoneNumber: TableInfo = TableInfo("phone_number", _columnsPhoneNumber, _foreignKeysPhoneNumber,
            _indicesPhoneNumber)
        val _existingPhoneNumber: TableInfo = read(connection, "phone_number")
        if (!_infoPhoneNumber.equals(_existingPhoneNumber)) {
          return ValidationResult(false, """
              |phone_number(com.obdario.data.order.local.entity.PhoneNumberEntity).
              | Expected:
              |""".trimMargin() + _infoPhoneNumber + """
              |
              | Found:
              |""".trimMargin() + _existingPhoneNumber)
        }
        // Expects _orderId as key and foreign key and an empty index set, unlike mobile_offer,
        // travel_extras and my_booking, which add an index on the same key column.
        val _columnsServices: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServices.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServices.put("servicesOrder", TableInfo.Column("servicesOrder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServices: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysServices.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        val _indicesServices: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoServices: TableInfo = TableInfo("services", _columnsServices, _foreignKeysServices, _indicesServices)
        val _existingServices: TableInfo = read(connection, "services")
        if (!_infoServices.equals(_existingServices)) {
          return ValidationResult(false, """
              |services(com.obdario.data.order.local.entity.ServicesEntity).
              | Expected:
              |""".trimMargin() + _infoServices + """
              |
              | Found:
              |""".trimMargin() + _existingServices)
        }
        // The expected foreign key points at services._orderId, not at order.
        val _columnsServiceItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceItem.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceItem.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceItem.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceItem.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceItem.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceItem.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceItem.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceItem.put("totalPrice_amount", TableInfo.Column("totalPrice_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceItem.put("totalPrice_currencyCode", TableInfo.Column("totalPrice_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysServiceItem.add(TableInfo.ForeignKey("services", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("_orderId")))
        val _indicesServiceItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesServiceItem.add(TableInfo.Index("index_service_item__orderId", false, listOf("_orderId"),
            listOf("ASC")))
        val _infoServiceItem: TableInfo = TableInfo("service_item", _columnsServiceItem, _foreignKeysServiceItem,
            _indicesServiceItem)
        val _existingServiceItem: TableInfo = read(connection, "service_item")
        if (!_infoServiceItem.equals(_existingServiceItem)) {
          return ValidationResult(false, """
              |service_item(com.obdario.data.order.local.entity.ServiceItemEntity).
              | Expected:
              |""".trimMargin() + _infoServiceItem + """
              |
              | Found:
              |""".trimMargin() + _existingServiceItem)
        }
        // Expects the totalPrice_ pair NOT NULL and originalTotalPrice_ nullable.
        val _columnsServiceBoundItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceBoundItem.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceBoundItem.put("_serviceItemId", TableInfo.Column("_serviceItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceBoundItem.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceBoundItem.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceBoundItem.put("quantity", TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceBoundItem.put("originalTotalPrice_amount", TableInfo.Column("originalTotalPrice_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceBoundItem.put("originalTotalPrice_currencyCode", TableInfo.Column("originalTotalPrice_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceBoundItem.put("totalPrice_amount", TableInfo.Column("totalPrice_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceBoundItem.put("totalPrice_currencyCode", TableInfo.Column("totalPrice_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceBoundItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysServiceBoundItem.add(TableInfo.ForeignKey("service_item", "CASCADE", "NO ACTION",
            listOf("_serviceItemId"), listOf("_id")))
        val _indicesServiceBoundItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesServiceBoundItem.add(TableInfo.Index("index_service_bound_item__serviceItemId", false,
            listOf("_serviceItemId"), listOf("ASC")))
        val _infoServiceBoundItem: TableInfo = TableInfo("service_bound_item", _columnsServiceBoundItem,
            _foreignKeysServiceBoundItem, _indicesServiceBoundItem)
        val _existingServiceBoundItem: TableInfo = read(connection, "service_bound_item")
        if (!_infoServiceBoundItem.equals(_existingServiceBoundItem)) {
          return ValidationResult(false, """
              |service_bound_item(com.obdario.data.order.local.entity.ServiceBoundItemEntity).
              | Expected:
              |""".trimMargin() + _infoServiceBoundItem + """
              |
              | Found:
              |""".trimMargin() + _existingServiceBoundItem)
        }
        // Expects quantity NOT NULL, unlike its parent bound item.
        val _columnsServiceSegmentItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsServiceSegmentItem.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("_boundItemId", TableInfo.Column("_boundItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("quantity", TableInfo.Column("quantity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("arrival_dateTime", TableInfo.Column("arrival_dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("arrival_locationCode", TableInfo.Column("arrival_locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("arrival_terminal", TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("departure_dateTime", TableInfo.Column("departure_dateTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("departure_locationCode", TableInfo.Column("departure_locationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("departure_terminal", TableInfo.Column("departure_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("originalTotalPrice_amount", TableInfo.Column("originalTotalPrice_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("originalTotalPrice_currencyCode", TableInfo.Column("originalTotalPrice_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("totalPrice_amount", TableInfo.Column("totalPrice_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsServiceSegmentItem.put("totalPrice_currencyCode", TableInfo.Column("totalPrice_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysServiceSegmentItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysServiceSegmentItem.add(TableInfo.ForeignKey("service_bound_item", "CASCADE", "NO ACTION",
            listOf("_boundItemId"), listOf("_id")))
        val _indicesServiceSegmentItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesServiceSegmentItem.add(TableInfo.Index("index_service_segment_item__boundItemId", false,
            listOf("_boundItemId"), listOf("ASC")))
        val _infoServiceSegmentItem: TableInfo = TableInfo("service_segment_item", _columnsServiceSegmentItem,
            _foreignKeysServiceSegmentItem, _indicesServiceSegmentItem)
        val _existingServiceSegmentItem: TableInfo = read(connection, "service_segment_item")
        if (!_infoServiceSegmentItem.equals(_existingServiceSegmentItem)) {
          return ValidationResult(false, """
              |service_segment_item(com.obdario.data.order.local.entity.ServiceSegmentItemEntity).
              | Expected:
              |""".trimMargin() + _infoServiceSegmentItem + """
              |
              | Found:
              |""".trimMargin() + _existingServiceSegmentItem)
        }
        // Expects only id among the value columns to be NOT NULL.
        val _columnsPassengerServiceItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPassengerServiceItem.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("_segmentItemId", TableInfo.Column("_segmentItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("associatedInfantName", TableInfo.Column("associatedInfantName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("firstName", TableInfo.Column("firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("lastName", TableInfo.Column("lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("quantity", TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("originalTotalPrice_amount", TableInfo.Column("originalTotalPrice_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceItem.put("originalTotalPrice_currencyCode", TableInfo.Column("originalTotalPrice_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPassengerServiceItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPassengerServiceItem.add(TableInfo.ForeignKey("service_segment_item", "CASCADE", "NO ACTION",
            listOf("_segmentItemId"), listOf("_id")))
        val _indicesPassengerServiceItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPassengerServiceItem.add(TableInfo.Index("index_passenger_service_item__segmentItemId", false,
            listOf("_segmentItemId"), listOf("ASC")))
        val _infoPassengerServiceItem: TableInfo = TableInfo("passenger_service_item", _columnsPassengerServiceItem,
            _foreignKeysPassengerServiceItem, _indicesPassengerServiceItem)
        val _existingPassengerServiceItem: TableInfo = read(connection, "passenger_service_item")
        if (!_infoPassengerServiceItem.equals(_existingPassengerServiceItem)) {
          return ValidationResult(false, """
              |passenger_service_item(com.obdario.data.order.local.entity.PassengerServiceItemEntity).
              | Expected:
              |""".trimMargin() + _infoPassengerServiceItem + """
              |
              | Found:
              |""".trimMargin() + _existingPassengerServiceItem)
        }
        // Uses the same underscore-free names as the CREATE statement.
        val _columnsPassengerServiceSelectionItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPassengerServiceSelectionItem.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("_passengerServiceItemId", TableInfo.Column("_passengerServiceItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("characteristics", TableInfo.Column("characteristics", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("displayName", TableInfo.Column("displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("includedInTicketType", TableInfo.Column("includedInTicketType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("includedInTierBenefit", TableInfo.Column("includedInTierBenefit", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("modifiable", TableInfo.Column("modifiable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("quantity", TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("seatNumber", TableInfo.Column("seatNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("seatType", TableInfo.Column("seatType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("subCategory", TableInfo.Column("subCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("ticketed", TableInfo.Column("ticketed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("variant", TableInfo.Column("variant", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("originalTotalPriceamount", TableInfo.Column("originalTotalPriceamount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("originalTotalPricecurrencyCode", TableInfo.Column("originalTotalPricecurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("originalUnitPriceamount", TableInfo.Column("originalUnitPriceamount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("originalUnitPricecurrencyCode", TableInfo.Column("originalUnitPricecurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("parametersbaggageWeight", TableInfo.Column("parametersbaggageWeight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("parametersincompatibleServiceVariants", TableInfo.Column("parametersincompatibleServiceVariants", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("parametersisOneWorldBag", TableInfo.Column("parametersisOneWorldBag", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("parametersisSpecialMeal", TableInfo.Column("parametersisSpecialMeal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("parameterstierBenefitValue", TableInfo.Column("parameterstierBenefitValue", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("totalPriceamount", TableInfo.Column("totalPriceamount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("totalPricecurrencyCode", TableInfo.Column("totalPricecurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("unitPriceamount", TableInfo.Column("unitPriceamount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerServiceSelectionItem.put("unitPricecurrencyCode", TableInfo.Column("unitPricecurrencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPassengerServiceSelectionItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPassengerServiceSelectionItem.add(TableInfo.ForeignKey("passenger_service_item", "CASCADE",
          "NO ACTION", listOf("_passengerServiceItemId"), listOf("_id")))
        val _indicesPassengerServiceSelectionItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPassengerServiceSelectionItem.add(TableInfo.Index("index_passenger_service_selection_item__passengerServiceItemId",
            false, listOf("_passengerServiceItemId"), listOf("ASC")))
        val _infoPassengerServiceSelectionItem: TableInfo = TableInfo("passenger_service_selection_item",
            _columnsPassengerServiceSelectionItem, _foreignKeysPassengerServiceSelectionItem,
            _indicesPassengerServiceSelectionItem)
        val _existingPassengerServiceSelectionItem: TableInfo = read(connection, "passenger_service_selection_item")
        if (!_infoPassengerServiceSelectionItem.equals(_existingPassengerServiceSelectionItem)) {
          return ValidationResult(false, """
              |passenger_service_selection_item(com.obdario.data.order.local.entity.PassengerServiceSelectionItemEntity).
              | Expected:
              |""".trimMargin() + _infoPassengerServiceSelectionItem + """
              |
              | Found:
              |""".trimMargin() + _existingPassengerServiceSelectionItem)
        }
        // No unique index is expected, so duplicate locationKey values pass validation.
        val _columnsLocation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLocation.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("locationKey", TableInfo.Column("locationKey", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("cityCode", TableInfo.Column("cityCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("cityName", TableInfo.Column("cityName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("countryCode", TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("name", TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLocation.put("pictureAlt", TableInfo.Column("pictureAlt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLocation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysLocation.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        val _indicesLocation: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesLocation.add(TableInfo.Index("index_location__orderId", false, listOf("_orderId"), listOf("ASC")))
        val _infoLocation: TableInfo = TableInfo("location", _columnsLocation, _foreignKeysLocation, _indicesLocation)
        val _existingLocation: TableInfo = read(connection, "location")
        if (!_infoLocation.equals(_existingLocation)) {
          return ValidationResult(false, """
              |location(com.obdario.data.order.local.entity.LocationEntity).
              | Expected:
              |""".trimMargin() + _infoLocation + """
              |
              | Found:
              |""".trimMargin() + _existingLocation)
        }
        // Expects ratio, size and url NOT NULL and the cascade from location(_id).
        val _columnsResponsiveImageLink: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsResponsiveImageLink.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponsiveImageLink.put("_locationId", TableInfo.Column("_locationId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponsiveImageLink.put("ratio", TableInfo.Column("ratio", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponsiveImageLink.put("size", TableInfo.Column("size", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsResponsiveImageLink.put("url", TableInfo.Column("url", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysResponsiveImageLink: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysResponsiveImageLink.add(TableInfo.ForeignKey("location", "CASCADE", "NO ACTION",
            listOf("_locationId"), listOf("_id")))
        val _indicesResponsiveImageLink: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesResponsiveImageLink.add(TableInfo.Index("index_responsive_image_link__locationId", false,
            listOf("_locationId"), listOf("ASC")))
        val _infoResponsiveImageLink: TableInfo = TableInfo("responsive_image_link", _columnsResponsiveImageLink,
            _foreignKeysResponsiveImageLink, _indicesResponsiveImageLink)
        val _existingResponsiveImageLink: TableInfo = read(connection, "responsive_image_link")
        if (!_infoResponsiveImageLink.equals(_existingResponsiveImageLink)) {
          return ValidationResult(false, """
              |responsive_image_link(com.obdario.data.order.local.entity.ResponsiveImageLinkEntity).
              | Expected:
              |""".trimMargin() + _infoResponsiveImageLink + """
              |
              | Found:
              |""".trimMargin() + _existingResponsiveImageLink)
        }
        // Expects indices on both _orderId and _index.
        val _columnsDisplayItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDisplayItem.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("segmentId", TableInfo.Column("segmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("passengerId", TableInfo.Column("passengerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("lightTicketInfoBox_description", TableInfo.Column("lightTicketInfoBox_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("lightTicketInfoBox_icon", TableInfo.Column("lightTicketInfoBox_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("lightTicketInfoBox_title", TableInfo.Column("lightTicketInfoBox_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("lightTicketInfoBox_externalLink_href", TableInfo.Column("lightTicketInfoBox_externalLink_href", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("lightTicketInfoBox_externalLink_icon", TableInfo.Column("lightTicketInfoBox_externalLink_icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItem.put("lightTicketInfoBox_externalLink_text", TableInfo.Column("lightTicketInfoBox_externalLink_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDisplayItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDisplayItem.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        val _indicesDisplayItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDisplayItem.add(TableInfo.Index("index_display_item__orderId", false, listOf("_orderId"),
            listOf("ASC")))
        _indicesDisplayItem.add(TableInfo.Index("index_display_item__index", false, listOf("_index"), listOf("ASC")))
        val _infoDisplayItem: TableInfo = TableInfo("display_item", _columnsDisplayItem, _foreignKeysDisplayItem,
            _indicesDisplayItem)
        val _existingDisplayItem: TableInfo = read(connection, "display_item")
        if (!_infoDisplayItem.equals(_existingDisplayItem)) {
          return ValidationResult(false, """
              |display_item(com.obdario.data.order.local.entity.DisplayItemEntity).
              | Expected:
              |""".trimMargin() + _infoDisplayItem + """
              |
              | Found:
              |""".trimMargin() + _existingDisplayItem)
        }
        // Expects id, associatedIds and both method columns nullable.
        val _columnsPaymentTransaction: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPaymentTransaction.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTransaction.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTransaction.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTransaction.put("associatedIds", TableInfo.Column("associatedIds", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTransaction.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTransaction.put("mopSubType", TableInfo.Column("mopSubType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPaymentTransaction.put("mopType", TableInfo.Column("mopType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPaymentTransaction: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPaymentTransaction.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesPaymentTransaction: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPaymentTransaction.add(TableInfo.Index("index_payment_transaction__orderId", false,
            listOf("_orderId"), listOf("ASC")))
        val _infoPaymentTransaction: TableInfo = TableInfo("payment_transaction", _columnsPaymentTransaction,
            _foreignKeysPaymentTransaction, _indicesPaymentTransaction)
        val _existingPaymentTransaction: TableInfo = read(connection, "payment_transaction")
        if (!_infoPaymentTransaction.equals(_existingPaymentTransaction)) {
          return ValidationResult(false, """
              |payment_transaction(com.obdario.data.order.local.entity.PaymentTransactionEntity).
              | Expected:
              |""".trimMargin() + _infoPaymentTransaction + """
              |
              | Found:
              |""".trimMargin() + _existingPaymentTransaction)
        }
        // _index is expected nullable, false in the notNull slot, unlike most tables here.
        val _columnsTotalPricesDetail: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTotalPricesDetail.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesDetail.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesDetail.put("totalPricesType", TableInfo.Column("totalPricesType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesDetail.put("_index", TableInfo.Column("_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesDetail.put("checkoutIdId", TableInfo.Column("checkoutIdId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesDetail.put("checkoutTimestamp", TableInfo.Column("checkoutTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTotalPricesDetail: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTotalPricesDetail.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesTotalPricesDetail: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTotalPricesDetail.add(TableInfo.Index("index_total_prices_detail__orderId", false, listOf("_orderId"),
            listOf("ASC")))
        val _infoTotalPricesDetail: TableInfo = TableInfo("total_prices_detail", _columnsTotalPricesDetail,
            _foreignKeysTotalPricesDetail, _indicesTotalPricesDetail)
        val _existingTotalPricesDetail: TableInfo = read(connection, "total_prices_detail")
        if (!_infoTotalPricesDetail.equals(_existingTotalPricesDetail)) {
          return ValidationResult(false, """
              |total_prices_detail(com.obdario.data.order.local.entity.TotalPricesDetailEntity).
              | Expected:
              |""".trimMargin() + _infoTotalPricesDetail + """
              |
              | Found:
              |""".trimMargin() + _existingTotalPricesDetail)
        }
        // _index nullable and both type columns NOT NULL.
        val _columnsTotalPricesSplit: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTotalPricesSplit.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesSplit.put("_totalPricesDetailId", TableInfo.Column("_totalPricesDetailId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesSplit.put("_index", TableInfo.Column("_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesSplit.put("totalPriceDetailType", TableInfo.Column("totalPriceDetailType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesSplit.put("totalPriceSplitType", TableInfo.Column("totalPriceSplitType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesSplit.put("passengerId", TableInfo.Column("passengerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesSplit.put("category", TableInfo.Column("category", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTotalPricesSplit.put("quantity", TableInfo.Column("quantity", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTotalPricesSplit: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTotalPricesSplit.add(TableInfo.ForeignKey("total_prices_detail", "CASCADE", "NO ACTION",
            listOf("_totalPricesDetailId"), listOf("_id")))
        val _indicesTotalPricesSplit: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTotalPricesSplit.add(TableInfo.Index("index_total_prices_split__totalPricesDetailId", false,
            listOf("_totalPricesDetailId"), listOf("ASC")))
        val _infoTotalPricesSplit: TableInfo = TableInfo("total_prices_split", _columnsTotalPricesSplit,
            _foreignKeysTotalPricesSplit, _indicesTotalPricesSplit)
        val _existingTotalPricesSplit: TableInfo = read(connection, "total_prices_split")
        if (!_infoTotalPricesSplit.equals(_existingTotalPricesSplit)) {
          return ValidationResult(false, """
              |total_prices_split(com.obdario.data.order.local.entity.TotalPricesSplitEntity).
              | Expected:
              |""".trimMargin() + _infoTotalPricesSplit + """
              |
              | Found:
              |""".trimMargin() + _existingTotalPricesSplit)
        }
        // Only the totalAmount_ pair is expected NOT NULL among the amounts.
        val _columnsPrice: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPrice.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("_totalPricesSplitId", TableInfo.Column("_totalPricesSplitId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("balance_amount", TableInfo.Column("balance_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("balance_currencyCode", TableInfo.Column("balance_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("baseFare_amount", TableInfo.Column("baseFare_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("baseFare_currencyCode", TableInfo.Column("baseFare_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("originalBaseFare_amount", TableInfo.Column("originalBaseFare_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("originalBaseFare_currencyCode", TableInfo.Column("originalBaseFare_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("originalTotalAmount_amount", TableInfo.Column("originalTotalAmount_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("originalTotalAmount_currencyCode", TableInfo.Column("originalTotalAmount_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("penalty_amount", TableInfo.Column("penalty_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("penalty_currencyCode", TableInfo.Column("penalty_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalAmount_amount", TableInfo.Column("totalAmount_amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalAmount_currencyCode", TableInfo.Column("totalAmount_currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalAmountPaid_amount", TableInfo.Column("totalAmountPaid_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalAmountPaid_currencyCode", TableInfo.Column("totalAmountPaid_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalFees_amount", TableInfo.Column("totalFees_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalFees_currencyCode", TableInfo.Column("totalFees_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalPoints_amount", TableInfo.Column("totalPoints_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalPoints_currencyCode", TableInfo.Column("totalPoints_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalSurcharges_amount", TableInfo.Column("totalSurcharges_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalSurcharges_currencyCode", TableInfo.Column("totalSurcharges_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalTax_amount", TableInfo.Column("totalTax_amount", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPrice.put("totalTax_currencyCode", TableInfo.Column("totalTax_currencyCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPrice: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPrice.add(TableInfo.ForeignKey("total_prices_split", "CASCADE", "NO ACTION",
            listOf("_totalPricesSplitId"), listOf("_id")))
        val _indicesPrice: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPrice.add(TableInfo.Index("index_price__totalPricesSplitId", false, listOf("_totalPricesSplitId"),
            listOf("ASC")))
        val _infoPrice: TableInfo = TableInfo("price", _columnsPrice, _foreignKeysPrice, _indicesPrice)
        val _existingPrice: TableInfo = read(connection, "price")
        if (!_infoPrice.equals(_existingPrice)) {
          return ValidationResult(false, """
              |price(com.obdario.data.order.local.entity.PriceEntity).
              | Expected:
              |""".trimMargin() + _infoPrice + """
              |
              | Found:
              |""".trimMargin() + _existingPrice)
        }
        // charge expects _rowId as its key column.
        val _columnsCharge: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCharge.put("_rowId", TableInfo.Column("_rowId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCharge.put("_priceId", TableInfo.Column("_priceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCharge.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCharge.put("_chargeType", TableInfo.Column("_chargeType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCharge.put("amount", TableInfo.Column("amount", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCharge.put("code", TableInfo.Column("code", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCharge.put("currencyCode", TableInfo.Column("currencyCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCharge: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCharge.add(TableInfo.ForeignKey("price", "CASCADE", "NO ACTION", listOf("_priceId"),
            listOf("_id")))
        val _indicesCharge: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCharge.add(TableInfo.Index("index_charge__priceId", false, listOf("_priceId"), listOf("ASC")))
        val _infoCharge: TableInfo = TableInfo("charge", _columnsCharge, _foreignKeysCharge, _indicesCharge)
        val _existingCharge: TableInfo = read(connection, "charge")
        if (!_infoCharge.equals(_existingCharge)) {
          return ValidationResult(false, """
              |charge(com.obdario.data.order.local.entity.ChargeEntity).
              | Expected:
              |""".trimMargin() + _infoCharge + """
              |
              | Found:
              |""".trimMargin() + _existingCharge)
        }
        // checkout expects id and timestamp nullable.
        val _columnsCheckout: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCheckout.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckout.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckout.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckout.put("id", TableInfo.Column("id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckout.put("timestamp", TableInfo.Column("timestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCheckout: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCheckout.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        val _indicesCheckout: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCheckout.add(TableInfo.Index("index_checkout__orderId", false, listOf("_orderId"), listOf("ASC")))
        val _infoCheckout: TableInfo = TableInfo("checkout", _columnsCheckout, _foreignKeysCheckout, _indicesCheckout)
        val _existingCheckout: TableInfo = read(connection, "checkout")
        if (!_infoCheckout.equals(_existingCheckout)) {
          return ValidationResult(false, """
              |checkout(com.obdario.data.order.local.entity.CheckoutEntity).
              | Expected:
              |""".trimMargin() + _infoCheckout + """
              |
              | Found:
              |""".trimMargin() + _existingCheckout)
        }
        // The foreign key is expected on _orderCheckoutId against checkout(_id).
        val _columnsCheckoutItem: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsCheckoutItem.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckoutItem.put("_orderCheckoutId", TableInfo.Column("_orderCheckoutId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckoutItem.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsCheckoutItem.put("id", TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysCheckoutItem: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysCheckoutItem.add(TableInfo.ForeignKey("checkout", "CASCADE", "NO ACTION",
            listOf("_orderCheckoutId"), listOf("_id")))
        val _indicesCheckoutItem: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesCheckoutItem.add(TableInfo.Index("index_checkout_item__orderCheckoutId", false,
            listOf("_orderCheckoutId"), listOf("ASC")))
        val _infoCheckoutItem: TableInfo = TableInfo("checkout_item", _columnsCheckoutItem, _foreignKeysCheckoutItem,
            _indicesCheckoutItem)
        val _existingCheckoutItem: TableInfo = read(connection, "checkout_item")
        if (!_infoCheckoutItem.equals(_existingCheckoutItem)) {
          return ValidationResult(false, """
              |checkout_item(com.obdario.data.order.local.entity.CheckoutItemEntity).
              | Expected:
              |""".trimMargin() + _infoCheckoutItem + """
              |
              | Found:
              |""".trimMargin() + _existingCheckoutItem)
        }
        // Validation continues in onValidateSchema2. An invalid result from it is returned
        // unchanged, so its message names the failing table just like the checks above.
        val _result: ValidationResult = onValidateSchema2(connection)
        if (!_result.isValid) {
          return _result
        }
        // Reached only when every table in both methods matched.
        return ValidationResult(true, null)
      }

      // Validates the remaining tables.
      private fun onValidateSchema2(connection: SQLiteConnection): ValidationResult {
        // Expects four NOT NULL text columns, values among them.
        val _columnsDisplayItemService: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDisplayItemService.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemService.put("_displayItemId", TableInfo.Column("_displayItemId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemService.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemService.put("_parentField", TableInfo.Column("_parentField", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemService.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemService.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemService.put("values", TableInfo.Column("values", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDisplayItemService: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDisplayItemService.add(TableInfo.ForeignKey("display_item", "CASCADE", "NO ACTION",
            listOf("_displayItemId"), listOf("_id")))
        val _indicesDisplayItemService: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDisplayItemService.add(TableInfo.Index("index_display_item_service__displayItemId", false,
            listOf("_displayItemId"), listOf("ASC")))
        val _infoDisplayItemService: TableInfo = TableInfo("display_item_service", _columnsDisplayItemService,
            _foreignKeysDisplayItemService, _indicesDisplayItemService)
        val _existingDisplayItemService: TableInfo = read(connection, "display_item_service")
        if (!_infoDisplayItemService.equals(_existingDisplayItemService)) {
          return ValidationResult(false, """
              |display_item_service(com.obdario.data.order.local.entity.DisplayItemServiceEntity).
              | Expected:
              |""".trimMargin() + _infoDisplayItemService + """
              |
              | Found:
              |""".trimMargin() + _existingDisplayItemService)
        }
        // Expects _nodeId, _parentNodeId and ordinal NOT NULL and a single foreign key, to
        // display_item_service.
        val _columnsDisplayItemAdditionalSection: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsDisplayItemAdditionalSection.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("_displayItemServiceId", TableInfo.Column("_displayItemServiceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("_type", TableInfo.Column("_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("_nodeId", TableInfo.Column("_nodeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("_parentNodeId", TableInfo.Column("_parentNodeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("ordinal", TableInfo.Column("ordinal", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("icon", TableInfo.Column("icon", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("href", TableInfo.Column("href", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("listType", TableInfo.Column("listType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsDisplayItemAdditionalSection.put("text", TableInfo.Column("text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysDisplayItemAdditionalSection: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysDisplayItemAdditionalSection.add(TableInfo.ForeignKey("display_item_service", "CASCADE",
            "NO ACTION", listOf("_displayItemServiceId"), listOf("_id")))
        val _indicesDisplayItemAdditionalSection: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesDisplayItemAdditionalSection.add(TableInfo.Index("index_display_item_additional_section__displayItemServiceId",
            false, listOf("_displayItemServiceId"), listOf("ASC")))
        val _infoDisplayItemAdditionalSection: TableInfo = TableInfo("display_item_additional_section",
            _columnsDisplayItemAdditionalSection, _foreignKeysDisplayItemAdditionalSection,
            _indicesDisplayItemAdditionalSection)
        val _existingDisplayItemAdditionalSection: TableInfo = read(connection, "display_item_additional_section")
        if (!_infoDisplayItemAdditionalSection.equals(_existingDisplayItemAdditionalSection)) {
          return ValidationResult(false, """
              |display_item_additional_section(com.obdario.data.order.local.entity.DisplayItemAdditionalSectionEntity).
              | Expected:
              |""".trimMargin() + _infoDisplayItemAdditionalSection + """
              |
              | Found:
              |""".trimMargin() + _existingDisplayItemAdditionalSection)
        }
        // Expects only the _orderId index.
        val _columnsPassengerSegmentInfo: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsPassengerSegmentInfo.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("_index", TableInfo.Column("_index", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("passengerId", TableInfo.Column("passengerId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("segmentId", TableInfo.Column("segmentId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("seat_seatStatus", TableInfo.Column("seat_seatStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("seat_seatNumber", TableInfo.Column("seat_seatNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("seat_displayName", TableInfo.Column("seat_displayName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("seat_isExitRowSeat", TableInfo.Column("seat_isExitRowSeat", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsPassengerSegmentInfo.put("seat_isSelectingSeatAllowed", TableInfo.Column("seat_isSelectingSeatAllowed", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysPassengerSegmentInfo: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysPassengerSegmentInfo.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION",
            listOf("_orderId"), listOf("id")))
        val _indicesPassengerSegmentInfo: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesPassengerSegmentInfo.add(TableInfo.Index("index_passenger_segment_info__orderId", false,
            listOf("_orderId"), listOf("ASC")))
        val _infoPassengerSegmentInfo: TableInfo = TableInfo("passenger_segment_info", _columnsPassengerSegmentInfo,
            _foreignKeysPassengerSegmentInfo, _indicesPassengerSegmentInfo)
        val _existingPassengerSegmentInfo: TableInfo = read(connection, "passenger_segment_info")
        if (!_infoPassengerSegmentInfo.equals(_existingPassengerSegmentInfo)) {
          return ValidationResult(false, """
              |passenger_segment_info(com.obdario.data.order.local.entity.PassengerSegmentInfoEntity).
              | Expected:
              |""".trimMargin() + _infoPassengerSegmentInfo + """
              |
              | Found:
              |""".trimMargin() + _existingPassengerSegmentInfo)
        }
        // Expects the index on the nullable _index column.
        val _columnsFlightData: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsFlightData.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("_index", TableInfo.Column("_index", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("aircraftOwner", TableInfo.Column("aircraftOwner", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("flightNumber", TableInfo.Column("flightNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("airlineDesignator", TableInfo.Column("airlineDesignator", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("flightNumberCode", TableInfo.Column("flightNumberCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("departureLocationCode", TableInfo.Column("departureLocationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("arrivalLocationCode", TableInfo.Column("arrivalLocationCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("gateStatus", TableInfo.Column("gateStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("aircraftType", TableInfo.Column("aircraftType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("scheduledDepartureTime", TableInfo.Column("scheduledDepartureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("scheduledArrivalTime", TableInfo.Column("scheduledArrivalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("estimatedDepartureTime", TableInfo.Column("estimatedDepartureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("estimatedArrivalTime", TableInfo.Column("estimatedArrivalTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("actualDepartureTime", TableInfo.Column("actualDepartureTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("actualTakeOffTime", TableInfo.Column("actualTakeOffTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("isCancelled", TableInfo.Column("isCancelled", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsFlightData.put("registration", TableInfo.Column("registration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysFlightData: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysFlightData.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        val _indicesFlightData: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesFlightData.add(TableInfo.Index("index_flight_data__orderId", false, listOf("_orderId"),
            listOf("ASC")))
        _indicesFlightData.add(TableInfo.Index("index_flight_data__index", false, listOf("_index"), listOf("ASC")))
        val _infoFlightData: TableInfo = TableInfo("flight_data", _columnsFlightData, _foreignKeysFlightData,
            _indicesFlightData)
        val _existingFlightData: TableInfo = read(connection, "flight_data")
        if (!_infoFlightData.equals(_existingFlightData)) {
          return ValidationResult(false, """
              |flight_data(com.obdario.data.order.local.entity.FlightDataEntity).
              | Expected:
              |""".trimMargin() + _infoFlightData + """
              |
              | Found:
              |""".trimMargin() + _existingFlightData)
        }
        // Expects a BLOB key and no foreign keys or indices.
        val _columnsSmiConversation: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSmiConversation.put("conversation_id", TableInfo.Column("conversation_id", "BLOB", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("ended_at", TableInfo.Column("ended_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("preChatData_firstName", TableInfo.Column("preChatData_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("preChatData_lastName", TableInfo.Column("preChatData_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("preChatData_email", TableInfo.Column("preChatData_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("preChatData_orderId", TableInfo.Column("preChatData_orderId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("preChatData_memberNumber", TableInfo.Column("preChatData_memberNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("preChatData_memberTier", TableInfo.Column("preChatData_memberTier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSmiConversation.put("preChatData_language", TableInfo.Column("preChatData_language", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSmiConversation: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSmiConversation: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSmiConversation: TableInfo = TableInfo("smi_conversation", _columnsSmiConversation,
            _foreignKeysSmiConversation, _indicesSmiConversation)
        val _existingSmiConversation: TableInfo = read(connection, "smi_conversation")
        if (!_infoSmiConversation.equals(_existingSmiConversation)) {
          return ValidationResult(false, """
              |smi_conversation(com.obdario.ui.more.livechat.data.local.SmiConversationEntity).
              | Expected:
              |""".trimMargin() + _infoSmiConversation + """
              |
              | Found:
              |""".trimMargin() + _existingSmiConversation)
        }
        // Expects _orderId as key, foreign key and indexed column.
        val _columnsTravelExtras: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTravelExtras.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelExtras.put("ancillaries", TableInfo.Column("ancillaries", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTravelExtras.put("infoBoxes", TableInfo.Column("infoBoxes", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTravelExtras: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysTravelExtras.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        val _indicesTravelExtras: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesTravelExtras.add(TableInfo.Index("index_travel_extras__orderId", false, listOf("_orderId"),
            listOf("ASC")))
        val _infoTravelExtras: TableInfo = TableInfo("travel_extras", _columnsTravelExtras, _foreignKeysTravelExtras,
            _indicesTravelExtras)
        val _existingTravelExtras: TableInfo = read(connection, "travel_extras")
        if (!_infoTravelExtras.equals(_existingTravelExtras)) {
          return ValidationResult(false, """
              |travel_extras(com.obdario.data.order.local.entity.TravelExtrasEntity).
              | Expected:
              |""".trimMargin() + _infoTravelExtras + """
              |
              | Found:
              |""".trimMargin() + _existingTravelExtras)
        }
        // The same three-part expectation on _orderId as travel_extras.
        val _columnsMyBooking: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMyBooking.put("_orderId", TableInfo.Column("_orderId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyBooking.put("title", TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMyBooking.put("bounds", TableInfo.Column("bounds", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMyBooking: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        _foreignKeysMyBooking.add(TableInfo.ForeignKey("order", "CASCADE", "NO ACTION", listOf("_orderId"),
            listOf("id")))
        val _indicesMyBooking: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesMyBooking.add(TableInfo.Index("index_my_booking__orderId", false, listOf("_orderId"),
            listOf("ASC")))
        val _infoMyBooking: TableInfo = TableInfo("my_booking", _columnsMyBooking, _foreignKeysMyBooking,
            _indicesMyBooking)
        val _existingMyBooking: TableInfo = read(connection, "my_booking")
        if (!_infoMyBooking.equals(_existingMyBooking)) {
          return ValidationResult(false, """
              |my_booking(com.obdario.data.order.local.entity.MyBookingEntity).
              | Expected:
              |""".trimMargin() + _infoMyBooking + """
              |
              | Found:
              |""".trimMargin() + _existingMyBooking)
        }
        // Returned to onValidateSchema only when all tables in this second part match.
        return ValidationResult(true, null)
      }
    }

    // Handed to Room, which calls the hooks above on its own connections.
    return _openDelegate
  }

  /**
   * Builds the tracker that tells observers of DAO queries when tables change. A table left off
   * this list would not notify observers when written; the list uses the same names, in the same
   * order, as clearAllTables.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Empty because the schema declares no full-text tables with shadow tables.
    val shadowTablesMap = mutableMapOf<String, String>()
    // Empty because the schema declares no views.
    val viewTables = mutableMapOf<String, Set<String>>()
    return InvalidationTracker(this, shadowTablesMap, viewTables, "booking", "booking_local", "current_app_user_as_order_passenger", "onboard_menu", "local_media", "account", "account_guest", "mobile_offer", "flight_meal_cms", "transactions", "order_preview", "order_preview_bound", "order", "boarding_pass", "boarding_pass_document", "boarding_pass_segment_lounge", "boarding_pass_segment_service", "boarding_pass_segment_traveler_seat", "boarding_pass_frequent_flyer_card", "acknowledge_eligibility", "change_eligibility", "check_in_eligibility", "check_in_flight_traveler_eligibility", "disruption_rebooking_eligibility", "involuntary_cancel_eligibility", "voluntary_cancel_eligibility", "travel_ready_eligibility", "service_catalog_category_eligibility", "service_catalog_category_fragment_passenger_eligibility", "bound", "flight", "obdario_free_baggage_allowance", "passenger", "document", "frequent_flyer_card", "phone_number", "services", "service_item", "service_bound_item", "service_segment_item", "passenger_service_item", "passenger_service_selection_item", "location", "responsive_image_link", "display_item", "payment_transaction", "total_prices_detail", "total_prices_split", "price", "charge", "checkout", "checkout_item", "display_item_service", "display_item_additional_section", "passenger_segment_info", "flight_data", "smi_conversation", "travel_extras", "my_booking")
  }

  /**
   * Deletes every row of every listed entity table but keeps the tables and room_master_table. The
   * true flag tells the base class that the schema has foreign keys, which matters because the
   * tables are cleared one by one in list order, with order ahead of many of its children.
   */
  public override fun clearAllTables() {
    super.performClear(true, "booking", "booking_local", "current_app_user_as_order_passenger", "onboard_menu", "local_media", "account", "account_guest", "mobile_offer", "flight_meal_cms", "transactions", "order_preview", "order_preview_bound", "order", "boarding_pass", "boarding_pass_document", "boarding_pass_segment_lounge", "boarding_pass_segment_service", "boarding_pass_segment_traveler_seat", "boarding_pass_frequent_flyer_card", "acknowledge_eligibility", "change_eligibility", "check_in_eligibility", "check_in_flight_traveler_eligibility", "disruption_rebooking_eligibility", "involuntary_cancel_eligibility", "voluntary_cancel_eligibility", "travel_ready_eligibility", "service_catalog_category_eligibility", "service_catalog_category_fragment_passenger_eligibility", "bound", "flight", "obdario_free_baggage_allowance", "passenger", "document", "frequent_flyer_card", "phone_number", "services", "service_item", "service_bound_item", "service_segment_item", "passenger_service_item", "passenger_service_selection_item", "location", "responsive_image_link", "display_item", "payment_transaction", "total_prices_detail", "total_prices_split", "price", "charge", "checkout", "checkout_item", "display_item_service", "display_item_additional_section", "passenger_segment_info", "flight_data", "smi_conversation", "travel_extras", "my_booking")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs, with one entry for
   * each DAO this class exposes; Room uses the map to check that those converters were supplied
   * when the database was built. Each list comes from the implementation's companion.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap = mutableMapOf<KClass<*>, List<KClass<*>>>()
    _typeConvertersMap.put(CurrentAppUserDao::class, CurrentAppUserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OnboardMenuDao::class, OnboardMenuDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OnboardMenuLocalMediaDao::class,
        OnboardMenuLocalMediaDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccountDao::class, AccountDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GuestDao::class, GuestDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TransactionsDao::class, TransactionsDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MobileOffersDao::class, MobileOffersDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PreOrderMealDao::class, PreOrderMealDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrderPreviewDao::class, OrderPreviewDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(OrderDao::class, OrderDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BoardingPassDao::class, BoardingPassDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(EligibilitiesDao::class, EligibilitiesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(BoundDao::class, BoundDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MyBookingDao::class, MyBookingDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(FlightDataDao::class, FlightDataDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PassengerDao::class, PassengerDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ServicesDao::class, ServicesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LocationDao::class, LocationDao_Impl.getRequiredConverters())
    // Read as a property instead of through a get call; the value goes into the map the same way.
    _typeConvertersMap.put(PaymentTransactionDao::class,
        PaymentTransactionDao_Impl.requiredConverters)
    _typeConvertersMap.put(TotalPriceDao::class, TotalPriceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CheckoutDao::class, CheckoutDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DisplayItemDao::class, DisplayItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PassengerSegmentInfoDao::class,
        PassengerSegmentInfoDao_Impl.requiredConverters)
    _typeConvertersMap.put(SmiConversationDao::class,
        SmiConversationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TravelExtrasDao::class, TravelExtrasDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LegacyBookingDao::class, LegacyBookingDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * This class requires no auto migration specs.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  /**
   * Returns no auto migrations, so any step from an older version to 40 does not come from this
   * class.
   */
  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  /**
   * Returns the same CurrentAppUserDao_Impl on every call, built by the lazy field on the first
   * one. Each accessor below follows this pattern with its own field.
   */
  public override fun currentAppUserDao(): CurrentAppUserDao = _currentAppUserDao.value

  public override fun onboardMenuDao(): OnboardMenuDao = _onboardMenuDao.value

  public override fun onboardMenuLocalMediaDao(): OnboardMenuLocalMediaDao =
      _onboardMenuLocalMediaDao.value

  public override fun accountDao(): AccountDao = _accountDao.value

  public override fun guestDao(): GuestDao = _guestDao.value

  /**
   * transactionDao hands out the TransactionsDao field.
   */
  public override fun transactionDao(): TransactionsDao = _transactionsDao.value

  public override fun mobileOffersDao(): MobileOffersDao = _mobileOffersDao.value

  /**
   * flightMealCmsDao hands out the PreOrderMealDao implementation.
   */
  public override fun flightMealCmsDao(): PreOrderMealDao = _preOrderMealDao.value

  public override fun orderPreviewDao(): OrderPreviewDao = _orderPreviewDao.value

  public override fun orderDao(): OrderDao = _orderDao.value

  public override fun boardingPassDao(): BoardingPassDao = _boardingPassDao.value

  public override fun eligibilitiesDao(): EligibilitiesDao = _eligibilitiesDao.value

  public override fun boundDao(): BoundDao = _boundDao.value

  public override fun myBookingDao(): MyBookingDao = _myBookingDao.value

  public override fun flightDataDao(): FlightDataDao = _flightDataDao.value

  public override fun passengerDao(): PassengerDao = _passengerDao.value

  public override fun servicesDao(): ServicesDao = _servicesDao.value

  public override fun locationDao(): LocationDao = _locationDao.value

  public override fun paymentTransactionDao(): PaymentTransactionDao = _paymentTransactionDao.value

  /**
   * totalPricesDao hands out the TotalPriceDao field.
   */
  public override fun totalPricesDao(): TotalPriceDao = _totalPriceDao.value

  public override fun checkoutDao(): CheckoutDao = _checkoutDao.value

  public override fun displayItemDao(): DisplayItemDao = _displayItemDao.value

  public override fun passengerSegmentInfoDao(): PassengerSegmentInfoDao =
      _passengerSegmentInfoDao.value

  public override fun smiConversationDao(): SmiConversationDao = _smiConversationDao.value

  public override fun travelExtrasDao(): TravelExtrasDao = _travelExtrasDao.value

  public override fun legacyBookingDao(): LegacyBookingDao = _legacyBookingDao.value
}
