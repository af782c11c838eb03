/*
 * Writes an order's services tree to the local Room database: one services row per order, then
 * service items, bound items, segment items, passenger items and passenger selections, each
 * through its own insert adapter. Each adapter pairs an INSERT OR REPLACE statement with a bind
 * method that fills its placeholders by position. Along the way it turns enums into their constant
 * names, booleans into 1 or 0, and lists into JSON text through the shared SimpleConverters.
 * Embedded amounts and endpoints are spread over several flat columns. Every public insert method
 * runs its adapter through performSuspending as a write transaction. Child rows store their parent
 * row's id as a plain long, and the four middle list inserts return new row ids in input order,
 * which a caller can use to fill those parent ids one level down.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.PassengerServiceSelectionItemEntity
import com.obdario.data.order.local.entity.ServiceBoundItemEntity
import com.obdario.data.order.local.entity.ServiceItemEntity
import com.obdario.data.order.local.entity.ServiceSegmentItemEntity
import com.obdario.data.order.local.entity.ServicesEntity
import com.obdario.data.order.local.entity.PassengerServiceItemEntity
import com.obdario.data.order.model.ObdarioCustomServiceParameters
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.AncillarySubCategory
import com.obdario.data.order.model.shared.ObdarioAmount
import com.obdario.data.order.model.shared.ObdarioTravelEndpoint
import com.obdario.data.order.model.shared.SeatType
import kotlin.reflect.KClass

/**
 * Implements ServicesDao over one RoomDatabase. It keeps no per-call state, only the database, one
 * SimpleConverters and six insert adapters built once at construction, so all adapters share the
 * same converter instance and can be reused for every call.
 */
@Suppress("UNCHECKED_CAST", "DEPRECATION")
class ServicesDao_Impl(
  __db: RoomDatabase,
) : ServicesDao {
  /**
   * Database that every insert method hands to performSuspending; it is set once in init from the
   * constructor argument of the same name and never reassigned.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Used by the adapters for JSON and date-time conversion. It is created here instead of being
   * supplied by the database, which matches getRequiredConverters returning an empty list.
   */
  private val simpleConverters: SimpleConverters = SimpleConverters()

  /**
   * Writes the single services row of an order, keyed in the query by _orderId. OR REPLACE means a
   * row that clashes with an existing one on a primary or unique key replaces it instead of
   * raising a constraint error.
   */
  private val __insertAdapterOfServicesEntity: EntityInsertAdapter<ServicesEntity> =
      object : EntityInsertAdapter<ServicesEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `services` (`_orderId`,`servicesOrder`) VALUES (?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: ServicesEntity) {
          statement.bindText(1, entity.orderId)
          // servicesOrder is a nullable list turned into JSON text. A null list stays NULL in the
          // column, while an empty list still goes through categoryListToJson and is stored as
          // whatever text that returns.
          val _tmpServicesOrder: String? = entity.servicesOrder?.let{
            simpleConverters.categoryListToJson(it)
          }
          if (_tmpServicesOrder == null) {
            statement.bindNull(2)
          } else {
            statement.bindText(2, _tmpServicesOrder)
          }
        }
      }

  /**
   * Writes one service_item row per entity. The first placeholder is wrapped in nullif(?, 0), so
   * the rowId value 0 is stored as NULL in _id and any other rowId is written as given.
   */
  private val __insertAdapterOfServiceItemEntity: EntityInsertAdapter<ServiceItemEntity> =
      object : EntityInsertAdapter<ServiceItemEntity>() {
        protected override fun createQuery(): String =
            "INSERT OR REPLACE INTO `service_item` (`_id`,`_orderId`,`_index`,`category`,`quantity`,`title`,`status`,`totalPrice_amount`,`totalPrice_currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

        protected override fun bind(statement: SQLiteStatement, entity: ServiceItemEntity) {
          // A new entity left at rowId 0 therefore lets the table decide _id, while an entity
          // carrying a nonzero rowId is written with that id and, through OR REPLACE, can replace
          // an existing row with the same key.
          statement.bindLong(1, entity.rowId)
          statement.bindText(2, entity.orderId)
          // index is an Int widened to Long for bindLong; the widening never loses a value.
          statement.bindLong(3, entity.index.toLong())
          // This when has no else branch, so it must name every AncillaryCategory constant, and
          // adding a constant breaks compilation until a line is added here. Each constant is
          // stored as its own name: SEAT, for example, is bound as the text SEAT at position 4,
          // and a null category is bound as NULL.
          val _tmpCategory: String? = entity.category?.let { _enum ->
            when (_enum) {
              AncillaryCategory.BAGGAGE -> "BAGGAGE"
              AncillaryCategory.CABIN_BAGGAGE -> "CABIN_BAGGAGE"
              AncillaryCategory.MEAL -> "MEAL"
              AncillaryCategory.SEAT -> "SEAT"
              AncillaryCategory.WIFI -> "WIFI"
              AncillaryCategory.LOUNGE -> "LOUNGE"
              AncillaryCategory.TRAVEL_COMFORT -> "TRAVEL_COMFORT"
              AncillaryCategory.TRAVEL_CLASS -> "TRAVEL_CLASS"
              AncillaryCategory.COVER -> "COVER"
              AncillaryCategory.OTHER -> "OTHER"
              AncillaryCategory.PET -> "PET"
              AncillaryCategory.SPORT -> "SPORT"
              AncillaryCategory.SPECIAL -> "SPECIAL"
              AncillaryCategory.FIREARM -> "FIREARM"
              AncillaryCategory.MEDIC -> "MEDIC"
              AncillaryCategory.SPECIAL_NEED -> "SPECIAL_NEED"
              AncillaryCategory.CHILD -> "CHILD"
              AncillaryCategory.PRIORITY -> "PRIORITY"
              AncillaryCategory.SAF -> "SAF"
              AncillaryCategory.UNKNOWN -> "UNKNOWN"
            }
          }
          if (_tmpCategory == null) {
            statement.bindNull(4)
          } else {
            statement.bindText(4, _tmpCategory)
          }
          // quantity, title and status are non-null on this entity, so they are bound directly
          // with no NULL branch. A quantity of 3, for example, is stored as the integer 3.
          statement.bindLong(5, entity.quantity.toLong())
          statement.bindText(6, entity.title)
          statement.bindText(7, entity.status)
          // totalPrice fills two columns as a pair. Both get the amount parts when it is present
          // and both get NULL when it is null, so this method never writes only one half of the
          // pair.
          val _tmpTotalPrice: ObdarioAmount? = entity.totalPrice
          if (_tmpTotalPrice != null) {
            // amount is bound as text, so the stored value keeps whatever string form
            // ObdarioAmount holds, with no numeric rounding.
            statement.bindText(8, _tmpTotalPrice.amount)
            statement.bindText(9, _tmpTotalPrice.currencyCode)
          } else {
            statement.bindNull(8)
            statement.bindNull(9)
          }
        }
      }

  /**
   * Writes bound items. Each one links to its service item through _serviceItemId, a plain long
   * taken from the entity, so the parent's id, such as one returned by insertServiceItems, must be
   * known before these rows are bound.
   */
  private val __insertAdapterOfServiceBoundItemEntity:
      EntityInsertAdapter<ServiceBoundItemEntity> = object : EntityInsertAdapter<ServiceBoundItemEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `service_bound_item` (`_id`,`_serviceItemId`,`_index`,`id`,`quantity`,`originalTotalPrice_amount`,`originalTotalPrice_currencyCode`,`totalPrice_amount`,`totalPrice_currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServiceBoundItemEntity) {
      // Same nullif rule as service items: rowId 0 is stored as NULL in _id.
      statement.bindLong(1, entity.rowId)
      statement.bindLong(2, entity.serviceItemId)
      statement.bindLong(3, entity.index.toLong())
      statement.bindText(4, entity.id)
      // quantity is nullable on bound items, unlike on service items. Null is written as NULL and
      // a value such as 2 as the integer 2.
      val _tmpQuantity: Int? = entity.quantity
      if (_tmpQuantity == null) {
        statement.bindNull(5)
      } else {
        statement.bindLong(5, _tmpQuantity.toLong())
      }
      // originalTotalPrice is optional. When it is null, columns 6 and 7 are both NULL, the same
      // pair rule used for every amount in this class.
      val _tmpOriginalTotalPrice: ObdarioAmount? = entity.originalTotalPrice
      if (_tmpOriginalTotalPrice != null) {
        statement.bindText(6, _tmpOriginalTotalPrice.amount)
        statement.bindText(7, _tmpOriginalTotalPrice.currencyCode)
      } else {
        statement.bindNull(6)
        statement.bindNull(7)
      }
      // totalPrice is non-null on bound items, so columns 8 and 9 always receive text.
      val _tmpTotalPrice: ObdarioAmount = entity.totalPrice
      statement.bindText(8, _tmpTotalPrice.amount)
      statement.bindText(9, _tmpTotalPrice.currencyCode)
    }
  }

  /**
   * Writes segment items, each linked to its bound item through _boundItemId. The query has 15
   * placeholders, and the bind positions below must keep the same order as its column list.
   */
  private val __insertAdapterOfServiceSegmentItemEntity:
      EntityInsertAdapter<ServiceSegmentItemEntity> = object : EntityInsertAdapter<ServiceSegmentItemEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `service_segment_item` (`_id`,`_boundItemId`,`_index`,`id`,`quantity`,`arrival_dateTime`,`arrival_locationCode`,`arrival_terminal`,`departure_dateTime`,`departure_locationCode`,`departure_terminal`,`originalTotalPrice_amount`,`originalTotalPrice_currencyCode`,`totalPrice_amount`,`totalPrice_currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: ServiceSegmentItemEntity) {
      statement.bindLong(1, entity.rowId)
      statement.bindLong(2, entity.boundItemId)
      statement.bindLong(3, entity.index.toLong())
      statement.bindText(4, entity.id)
      statement.bindLong(5, entity.quantity.toLong())
      // Each ObdarioTravelEndpoint spreads over three columns: date-time text from
      // offsetDateTimeToString, location code, and a nullable terminal. Arrival takes positions 6
      // to 8 and departure 9 to 11, following the column order of the query.
      val _tmpArrival: ObdarioTravelEndpoint = entity.arrival
      statement.bindText(6, simpleConverters.offsetDateTimeToString(_tmpArrival.dateTime))
      statement.bindText(7, _tmpArrival.locationCode)
      // Only the terminal of an endpoint is optional; its date-time and location code are bound
      // without a NULL branch.
      val _tmpTerminal: String? = _tmpArrival.terminal
      if (_tmpTerminal == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpTerminal)
      }
      val _tmpDeparture: ObdarioTravelEndpoint = entity.departure
      statement.bindText(9, simpleConverters.offsetDateTimeToString(_tmpDeparture.dateTime))
      statement.bindText(10, _tmpDeparture.locationCode)
      val _tmpTerminal_1: String? = _tmpDeparture.terminal
      if (_tmpTerminal_1 == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpTerminal_1)
      }
      // Both prices use the amount-pair rule. The original price may be absent, giving NULL in
      // columns 12 and 13, while the total price on segments is non-null and always fills 14 and
      // 15.
      val _tmpOriginalTotalPrice: ObdarioAmount? = entity.originalTotalPrice
      if (_tmpOriginalTotalPrice != null) {
        statement.bindText(12, _tmpOriginalTotalPrice.amount)
        statement.bindText(13, _tmpOriginalTotalPrice.currencyCode)
      } else {
        statement.bindNull(12)
        statement.bindNull(13)
      }
      val _tmpTotalPrice: ObdarioAmount = entity.totalPrice
      statement.bindText(14, _tmpTotalPrice.amount)
      statement.bindText(15, _tmpTotalPrice.currencyCode)
    }
  }

  /**
   * Writes per-passenger rows under a segment item, linked through _segmentItemId. Of the amounts,
   * only an original total price is stored here; this query has no total-price columns.
   */
  private val __insertAdapterOfPassengerServiceItemEntity:
      EntityInsertAdapter<PassengerServiceItemEntity> = object : EntityInsertAdapter<PassengerServiceItemEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `passenger_service_item` (`_id`,`_segmentItemId`,`_index`,`associatedInfantName`,`firstName`,`id`,`lastName`,`quantity`,`originalTotalPrice_amount`,`originalTotalPrice_currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement, entity: PassengerServiceItemEntity) {
      // Same nullif rule: rowId 0 is stored as NULL in _id.
      statement.bindLong(1, entity.rowId)
      statement.bindLong(2, entity.segmentItemId)
      statement.bindLong(3, entity.index.toLong())
      // The infant name, first name and last name are each nullable and bound as NULL when absent,
      // so a passenger row can exist with no name at all.
      val _tmpAssociatedInfantName: String? = entity.associatedInfantName
      if (_tmpAssociatedInfantName == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpAssociatedInfantName)
      }
      val _tmpFirstName: String? = entity.firstName
      if (_tmpFirstName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpFirstName)
      }
      // id is the only non-null text field of this entity and is bound directly.
      statement.bindText(6, entity.id)
      val _tmpLastName: String? = entity.lastName
      if (_tmpLastName == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpLastName)
      }
      // quantity is nullable; null becomes NULL and a value such as 1 becomes the integer 1.
      val _tmpQuantity: Int? = entity.quantity
      if (_tmpQuantity == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmpQuantity.toLong())
      }
      val _tmpOriginalTotalPrice: ObdarioAmount? = entity.originalTotalPrice
      if (_tmpOriginalTotalPrice != null) {
        statement.bindText(9, _tmpOriginalTotalPrice.amount)
        statement.bindText(10, _tmpOriginalTotalPrice.currencyCode)
      } else {
        statement.bindNull(9)
        statement.bindNull(10)
      }
    }
  }

  /**
   * Writes selection rows under a passenger service item through _passengerServiceItemId. The
   * query has 28 placeholders, and its embedded columns join prefix and field with no separator,
   * as in totalPriceamount, so the bind positions must follow that exact list.
   */
  private val __insertAdapterOfPassengerServiceSelectionItemEntity:
      EntityInsertAdapter<PassengerServiceSelectionItemEntity> = object : EntityInsertAdapter<PassengerServiceSelectionItemEntity>() {
    protected override fun createQuery(): String =
        "INSERT OR REPLACE INTO `passenger_service_selection_item` (`_id`,`_passengerServiceItemId`,`_index`,`characteristics`,`displayName`,`id`,`includedInTicketType`,`includedInTierBenefit`,`modifiable`,`quantity`,`seatNumber`,`seatType`,`subCategory`,`ticketed`,`variant`,`originalTotalPriceamount`,`originalTotalPricecurrencyCode`,`originalUnitPriceamount`,`originalUnitPricecurrencyCode`,`parametersbaggageWeight`,`parametersincompatibleServiceVariants`,`parametersisOneWorldBag`,`parametersisSpecialMeal`,`parameterstierBenefitValue`,`totalPriceamount`,`totalPricecurrencyCode`,`unitPriceamount`,`unitPricecurrencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    protected override fun bind(statement: SQLiteStatement,
        entity: PassengerServiceSelectionItemEntity) {
      statement.bindLong(1, entity.rowId)
      statement.bindLong(2, entity.passengerServiceItemId)
      statement.bindLong(3, entity.index.toLong())
      // characteristics is a nullable string list stored as JSON text through stringListToJson;
      // null stays NULL.
      val _tmpCharacteristics: String? = entity.characteristics?.let{
        simpleConverters.stringListToJson(it)
      }
      if (_tmpCharacteristics == null) {
        statement.bindNull(4)
      } else {
        statement.bindText(4, _tmpCharacteristics)
      }
      val _tmpDisplayName: String? = entity.displayName
      if (_tmpDisplayName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpDisplayName)
      }
      statement.bindText(6, entity.id)
      // Nullable booleans keep three states in the column: true is bound as 1, false as 0 and null
      // as NULL. For example, includedInTicketType = false writes 0 at position 7, not NULL.
      val _tmp: Int? = entity.includedInTicketType?.let{ if (it) 1 else 0 }
      if (_tmp == null) {
        statement.bindNull(7)
      } else {
        statement.bindLong(7, _tmp.toLong())
      }
      val _tmp_1: Int? = entity.includedInTierBenefit?.let{ if (it) 1 else 0 }
      if (_tmp_1 == null) {
        statement.bindNull(8)
      } else {
        statement.bindLong(8, _tmp_1.toLong())
      }
      val _tmp_2: Int? = entity.modifiable?.let{ if (it) 1 else 0 }
      if (_tmp_2 == null) {
        statement.bindNull(9)
      } else {
        statement.bindLong(9, _tmp_2.toLong())
      }
      val _tmpQuantity: Int? = entity.quantity
      if (_tmpQuantity == null) {
        statement.bindNull(10)
      } else {
        statement.bindLong(10, _tmpQuantity.toLong())
      }
      val _tmpSeatNumber: String? = entity.seatNumber
      if (_tmpSeatNumber == null) {
        statement.bindNull(11)
      } else {
        statement.bindText(11, _tmpSeatNumber)
      }
      // Like the category mapping, this when has no else branch, so every SeatType constant needs
      // a line here. Each constant is stored as its exact name, e.g. A350_BUSINESS becomes the
      // text A350_BUSINESS at position 12, and a null seat type becomes NULL.
      val _tmpSeatType: SeatType? = entity.seatType
      val _tmpSeatType_1: String? = _tmpSeatType?.let { _enum ->
        when (_enum) {
          SeatType.A32X_EXTRA_LEGROOM_EXIT -> "A32X_EXTRA_LEGROOM_EXIT"
          SeatType.A32X_EXTRA_LEGROOM -> "A32X_EXTRA_LEGROOM"
          SeatType.A32X_FRONT_ROW_EXIT -> "A32X_FRONT_ROW_EXIT"
          SeatType.A32X_FRONT_ROW -> "A32X_FRONT_ROW"
          SeatType.A32X_ECONOMY_PREFERRED_EXIT -> "A32X_ECONOMY_PREFERRED_EXIT"
          SeatType.A32X_ECONOMY_PREFERRED -> "A32X_ECONOMY_PREFERRED"
          SeatType.A32X_ECONOMY_FRONT_OF_CABIN_EXIT -> "A32X_ECONOMY_FRONT_OF_CABIN_EXIT"
          SeatType.A32X_ECONOMY_FRONT_OF_CABIN -> "A32X_ECONOMY_FRONT_OF_CABIN"
          SeatType.A32X_ECONOMY_AISLE_EXIT -> "A32X_ECONOMY_AISLE_EXIT"
          SeatType.A32X_ECONOMY_AISLE -> "A32X_ECONOMY_AISLE"
          SeatType.A32X_ECONOMY_WINDOW_EXIT -> "A32X_ECONOMY_WINDOW_EXIT"
          SeatType.A32X_ECONOMY_WINDOW -> "A32X_ECONOMY_WINDOW"
          SeatType.A32X_ECONOMY_MIDDLE_EXIT -> "A32X_ECONOMY_MIDDLE_EXIT"
          SeatType.A32X_ECONOMY_MIDDLE -> "A32X_ECONOMY_MIDDLE"
          SeatType.A32X_BUSINESS_EXIT -> "A32X_BUSINESS_EXIT"
          SeatType.A32X_BUSINESS -> "A32X_BUSINESS"
          SeatType.A330_BABY_BASSINET -> "A330_BABY_BASSINET"
          SeatType.A330_ECONOMY_PREMIUM_EXIT -> "A330_ECONOMY_PREMIUM_EXIT"
          SeatType.A330_ECONOMY_PREMIUM -> "A330_ECONOMY_PREMIUM"
          SeatType.A330_ECONOMY_COMFORT_EXIT -> "A330_ECONOMY_COMFORT_EXIT"
          SeatType.A330_ECONOMY_COMFORT -> "A330_ECONOMY_COMFORT"
          SeatType.A330_EXTRA_LEGROOM_EXIT -> "A330_EXTRA_LEGROOM_EXIT"
          SeatType.A330_EXTRA_LEGROOM -> "A330_EXTRA_LEGROOM"
          SeatType.A330_FRONT_ROW_EXIT -> "A330_FRONT_ROW_EXIT"
          SeatType.A330_FRONT_ROW -> "A330_FRONT_ROW"
          SeatType.A330_ECONOMY_PREFERRED_EXIT -> "A330_ECONOMY_PREFERRED_EXIT"
          SeatType.A330_ECONOMY_PREFERRED -> "A330_ECONOMY_PREFERRED"
          SeatType.A330_ECONOMY_AISLE_EXIT -> "A330_ECONOMY_AISLE_EXIT"
          SeatType.A330_ECONOMY_AISLE -> "A330_ECONOMY_AISLE"
          SeatType.A330_ECONOMY_WINDOW_EXIT -> "A330_ECONOMY_WINDOW_EXIT"
          SeatType.A330_ECONOMY_WINDOW -> "A330_ECONOMY_WINDOW"
          SeatType.A330_ECONOMY_MIDDLE_EXIT -> "A330_ECONOMY_MIDDLE_EXIT"
          SeatType.A330_ECONOMY_MIDDLE -> "A330_ECONOMY_MIDDLE"
          SeatType.A330_PREMIUMECO_BABY_BASSINET -> "A330_PREMIUMECO_BABY_BASSINET"
          SeatType.A330_PREMIUMECO_PREFERRED_EXIT -> "A330_PREMIUMECO_PREFERRED_EXIT"
          SeatType.A330_PREMIUMECO_PREFERRED -> "A330_PREMIUMECO_PREFERRED"
          SeatType.A330_PREMIUMECO_AISLE_EXIT -> "A330_PREMIUMECO_AISLE_EXIT"
          SeatType.A330_PREMIUMECO_AISLE -> "A330_PREMIUMECO_AISLE"
          SeatType.A330_PREMIUMECO_WINDOW_EXIT -> "A330_PREMIUMECO_WINDOW_EXIT"
          SeatType.A330_PREMIUMECO_WINDOW -> "A330_PREMIUMECO_WINDOW"
          SeatType.A330_PREMIUMECO -> "A330_PREMIUMECO"
          SeatType.A330_BUSINESS_BABY_BASSINET -> "A330_BUSINESS_BABY_BASSINET"
          SeatType.A330_BUSINESS_EXIT -> "A330_BUSINESS_EXIT"
          SeatType.A330_BUSINESS -> "A330_BUSINESS"
          SeatType.A350_BABY_BASSINET -> "A350_BABY_BASSINET"
          SeatType.A350_ECONOMY_PREMIUM_EXIT -> "A350_ECONOMY_PREMIUM_EXIT"
          SeatType.A350_ECONOMY_PREMIUM -> "A350_ECONOMY_PREMIUM"
          SeatType.A350_ECONOMY_COMFORT_EXIT -> "A350_ECONOMY_COMFORT_EXIT"
          SeatType.A350_ECONOMY_COMFORT -> "A350_ECONOMY_COMFORT"
          SeatType.A350_EXTRA_LEGROOM_EXIT -> "A350_EXTRA_LEGROOM_EXIT"
          SeatType.A350_EXTRA_LEGROOM -> "A350_EXTRA_LEGROOM"
          SeatType.A350_FRONT_ROW_EXIT -> "A350_FRONT_ROW_EXIT"
          SeatType.A350_FRONT_ROW -> "A350_FRONT_ROW"
          SeatType.A350_ECONOMY_PREFERRED_EXIT -> "A350_ECONOMY_PREFERRED_EXIT"
          SeatType.A350_ECONOMY_PREFERRED -> "A350_ECONOMY_PREFERRED"
          SeatType.A350_ECONOMY_AISLE_EXIT -> "A350_ECONOMY_AISLE_EXIT"
          SeatType.A350_ECONOMY_AISLE -> "A350_ECONOMY_AISLE"
          SeatType.A350_ECONOMY_WINDOW_EXIT -> "A350_ECONOMY_WINDOW_EXIT"
          SeatType.A350_ECONOMY_WINDOW -> "A350_ECONOMY_WINDOW"
          SeatType.A350_ECONOMY_MIDDLE_EXIT -> "A350_ECONOMY_MIDDLE_EXIT"
          SeatType.A350_ECONOMY_MIDDLE -> "A350_ECONOMY_MIDDLE"
          SeatType.A350_PREMIUMECO_BABY_BASSINET -> "A350_PREMIUMECO_BABY_BASSINET"
          SeatType.A350_PREMIUMECO_PREFERRED_EXIT -> "A350_PREMIUMECO_PREFERRED_EXIT"
          SeatType.A350_PREMIUMECO_PREFERRED -> "A350_PREMIUMECO_PREFERRED"
          SeatType.A350_PREMIUMECO_AISLE_EXIT -> "A350_PREMIUMECO_AISLE_EXIT"
          SeatType.A350_PREMIUMECO_AISLE -> "A350_PREMIUMECO_AISLE"
          SeatType.A350_PREMIUMECO_WINDOW_EXIT -> "A350_PREMIUMECO_WINDOW_EXIT"
          SeatType.A350_PREMIUMECO_WINDOW -> "A350_PREMIUMECO_WINDOW"
          SeatType.A350_PREMIUMECO -> "A350_PREMIUMECO"
          SeatType.A350_BUSINESS_BABY_BASSINET -> "A350_BUSINESS_BABY_BASSINET"
          SeatType.A350_BUSINESS_EXIT -> "A350_BUSINESS_EXIT"
          SeatType.A350_BUSINESS -> "A350_BUSINESS"
          SeatType.GENERIC_BABY_BASSINET -> "GENERIC_BABY_BASSINET"
          SeatType.GENERIC_ECONOMY_PREMIUM_EXIT -> "GENERIC_ECONOMY_PREMIUM_EXIT"
          SeatType.GENERIC_ECONOMY_PREMIUM -> "GENERIC_ECONOMY_PREMIUM"
          SeatType.GENERIC_ECONOMY_COMFORT_EXIT -> "GENERIC_ECONOMY_COMFORT_EXIT"
          SeatType.GENERIC_ECONOMY_COMFORT -> "GENERIC_ECONOMY_COMFORT"
          SeatType.GENERIC_EXTRA_LEGROOM_EXIT -> "GENERIC_EXTRA_LEGROOM_EXIT"
          SeatType.GENERIC_EXTRA_LEGROOM -> "GENERIC_EXTRA_LEGROOM"
          SeatType.GENERIC_FRONT_ROW_EXIT -> "GENERIC_FRONT_ROW_EXIT"
          SeatType.GENERIC_FRONT_ROW -> "GENERIC_FRONT_ROW"
          SeatType.GENERIC_ECONOMY_PREFERRED_EXIT -> "GENERIC_ECONOMY_PREFERRED_EXIT"
          SeatType.GENERIC_ECONOMY_PREFERRED -> "GENERIC_ECONOMY_PREFERRED"
          SeatType.GENERIC_ECONOMY_FRONT_OF_CABIN_EXIT -> "GENERIC_ECONOMY_FRONT_OF_CABIN_EXIT"
          SeatType.GENERIC_ECONOMY_FRONT_OF_CABIN -> "GENERIC_ECONOMY_FRONT_OF_CABIN"
          SeatType.GENERIC_ECONOMY_AISLE_EXIT -> "GENERIC_ECONOMY_AISLE_EXIT"
          SeatType.GENERIC_ECONOMY_AISLE -> "GENERIC_ECONOMY_AISLE"
          SeatType.GENERIC_ECONOMY_WINDOW_EXIT -> "GENERIC_ECONOMY_WINDOW_EXIT"
          SeatType.GENERIC_ECONOMY_WINDOW -> "GENERIC_ECONOMY_WINDOW"
          SeatType.GENERIC_ECONOMY_MIDDLE_EXIT -> "GENERIC_ECONOMY_MIDDLE_EXIT"
          SeatType.GENERIC_ECONOMY_MIDDLE -> "GENERIC_ECONOMY_MIDDLE"
          SeatType.GENERIC_PREMIUMECO_BABY_BASSINET -> "GENERIC_PREMIUMECO_BABY_BASSINET"
          SeatType.GENERIC_PREMIUMECO_PREFERRED_EXIT -> "GENERIC_PREMIUMECO_PREFERRED_EXIT"
          SeatType.GENERIC_PREMIUMECO_PREFERRED -> "GENERIC_PREMIUMECO_PREFERRED"
          SeatType.GENERIC_PREMIUMECO_AISLE_EXIT -> "GENERIC_PREMIUMECO_AISLE_EXIT"
          SeatType.GENERIC_PREMIUMECO_AISLE -> "GENERIC_PREMIUMECO_AISLE"
          SeatType.GENERIC_PREMIUMECO_WINDOW_EXIT -> "GENERIC_PREMIUMECO_WINDOW_EXIT"
          SeatType.GENERIC_PREMIUMECO_WINDOW -> "GENERIC_PREMIUMECO_WINDOW"
          SeatType.GENERIC_PREMIUMECO -> "GENERIC_PREMIUMECO"
          SeatType.GENERIC_BUSINESS_BABY_BASSINET -> "GENERIC_BUSINESS_BABY_BASSINET"
          SeatType.GENERIC_BUSINESS_EXIT -> "GENERIC_BUSINESS_EXIT"
          SeatType.GENERIC_BUSINESS -> "GENERIC_BUSINESS"
        }
      }
      if (_tmpSeatType_1 == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpSeatType_1)
      }
      // Sub-categories are stored as their constant names with exact spelling and letter case.
      // Renaming any constant, even only to change its case, changes the text written for it. Null
      // stays NULL at position 13.
      val _tmpSubCategory: AncillarySubCategory? = entity.subCategory
      val _tmpSubCategory_1: String? = _tmpSubCategory?.let { _enum ->
        when (_enum) {
          AncillarySubCategory.BAGGAGE -> "BAGGAGE"
          AncillarySubCategory.OVERSIZED_BAGGAGE -> "OVERSIZED_BAGGAGE"
          AncillarySubCategory.CHECKED_BAGGAGE -> "CHECKED_BAGGAGE"
          AncillarySubCategory.CHECKED_BAGGAGE_NON_AY -> "CHECKED_BAGGAGE_NON_AY"
          AncillarySubCategory.CABIN_BAGGAGE -> "CABIN_BAGGAGE"
          AncillarySubCategory.CABIN_BAGGAGE_NON_AY -> "CABIN_BAGGAGE_NON_AY"
          AncillarySubCategory.CABIN_ITEM -> "CABIN_ITEM"
          AncillarySubCategory.CABIN_INFANT -> "CABIN_INFANT"
          AncillarySubCategory.CABIN_WEIGHT -> "CABIN_WEIGHT"
          AncillarySubCategory.MEAL -> "MEAL"
          AncillarySubCategory.SPECIAL_DIET -> "SPECIAL_DIET"
          AncillarySubCategory.SEAT -> "SEAT"
          AncillarySubCategory.WIFI -> "WIFI"
          AncillarySubCategory.LOUNGE -> "LOUNGE"
          AncillarySubCategory.MEDICAL -> "MEDICAL"
          AncillarySubCategory.ASSISTANCE -> "ASSISTANCE"
          AncillarySubCategory.PETS -> "PETS"
          AncillarySubCategory.TRAVEL_COMFORT -> "TRAVEL_COMFORT"
          AncillarySubCategory.COVER -> "COVER"
          AncillarySubCategory.OTHER -> "OTHER"
          AncillarySubCategory.PET_IN_HOLD -> "PET_IN_HOLD"
          AncillarySubCategory.PET_IN_CABIN -> "PET_IN_CABIN"
          AncillarySubCategory.BIKE -> "BIKE"
          AncillarySubCategory.WINDSURFING -> "WINDSURFING"
          AncillarySubCategory.SKIS -> "SKIS"
          AncillarySubCategory.SKI_JUMPING -> "SKI_JUMPING"
          AncillarySubCategory.SPORTS_MEDIUM -> "SPORTS_MEDIUM"
          AncillarySubCategory.SPORTS_LARGE -> "SPORTS_LARGE"
          AncillarySubCategory.HOCKEY -> "HOCKEY"
          AncillarySubCategory.GOLF -> "GOLF"
          AncillarySubCategory.SURF -> "SURF"
          AncillarySubCategory.TIER_BENEFIT_SPORT_EQUIPMENT -> "TIER_BENEFIT_SPORT_EQUIPMENT"
          AncillarySubCategory.TANDEM_BIKE -> "TANDEM_BIKE"
          AncillarySubCategory.VAULTING_POLE -> "VAULTING_POLE"
          AncillarySubCategory.SPECIAL_EQUIPMENT -> "SPECIAL_EQUIPMENT"
          AncillarySubCategory.MUSICAL_MEDIUM -> "MUSICAL_MEDIUM"
          AncillarySubCategory.MUSICAL_LARGE -> "MUSICAL_LARGE"
          AncillarySubCategory.MEDIA -> "MEDIA"
          AncillarySubCategory.HEAVY_OR_LARGE -> "HEAVY_OR_LARGE"
          AncillarySubCategory.FIREARM -> "FIREARM"
          AncillarySubCategory.OXYGEN -> "OXYGEN"
          AncillarySubCategory.APNEA_DEVICE -> "APNEA_DEVICE"
          AncillarySubCategory.WHEELCHAIR_DRY_CELL -> "WHEELCHAIR_DRY_CELL"
          AncillarySubCategory.WHEELCHAIR_WET_CELL -> "WHEELCHAIR_WET_CELL"
          AncillarySubCategory.WHEELCHAIR_ASSISTANCE_SEAT -> "WHEELCHAIR_ASSISTANCE_SEAT"
          AncillarySubCategory.WHEELCHAIR_ASSISTANCE_RAMP -> "WHEELCHAIR_ASSISTANCE_RAMP"
          AncillarySubCategory.WHEElCHAIR_ASSISTANCE_STEPS -> "WHEElCHAIR_ASSISTANCE_STEPS"
          AncillarySubCategory.WHEELCHAIR_MANUAL_POWER -> "WHEELCHAIR_MANUAL_POWER"
          AncillarySubCategory.WHEELCHAIR_ON_BOARD -> "WHEELCHAIR_ON_BOARD"
          AncillarySubCategory.WHEELCHAIR_LITHIUM_ION -> "WHEELCHAIR_LITHIUM_ION"
          AncillarySubCategory.MOBILITY_AID -> "MOBILITY_AID"
          AncillarySubCategory.CHILD_ASSISTANCE -> "CHILD_ASSISTANCE"
          AncillarySubCategory.FRESH_MEAL -> "FRESH_MEAL"
          AncillarySubCategory.HOT_PRE_ORDER_MEAL -> "HOT_PRE_ORDER_MEAL"
          AncillarySubCategory.SERVICE_ANIMAL -> "SERVICE_ANIMAL"
          AncillarySubCategory.EMOTIONAL_SUPPORT_ANIMAL -> "EMOTIONAL_SUPPORT_ANIMAL"
          AncillarySubCategory.FAST_TRACK -> "FAST_TRACK"
          AncillarySubCategory.PRIORITY_SERVICES -> "PRIORITY_SERVICES"
          AncillarySubCategory.UNKNOWN -> "UNKNOWN"
        }
      }
      if (_tmpSubCategory_1 == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpSubCategory_1)
      }
      // ticketed follows the same 1, 0 or NULL rule as the other nullable booleans.
      val _tmp_3: Int? = entity.ticketed?.let{ if (it) 1 else 0 }
      if (_tmp_3 == null) {
        statement.bindNull(14)
      } else {
        statement.bindLong(14, _tmp_3.toLong())
      }
      // variant is free text and is bound as given; null becomes NULL.
      val _tmpVariant: String? = entity.variant
      if (_tmpVariant == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpVariant)
      }
      // Two optional amounts follow, each filling its own pair: original total price at 16 and 17,
      // original unit price at 18 and 19.
      val _tmpOriginalTotalPrice: ObdarioAmount? = entity.originalTotalPrice
      if (_tmpOriginalTotalPrice != null) {
        statement.bindText(16, _tmpOriginalTotalPrice.amount)
        statement.bindText(17, _tmpOriginalTotalPrice.currencyCode)
      } else {
        statement.bindNull(16)
        statement.bindNull(17)
      }
      val _tmpOriginalUnitPrice: ObdarioAmount? = entity.originalUnitPrice
      if (_tmpOriginalUnitPrice != null) {
        statement.bindText(18, _tmpOriginalUnitPrice.amount)
        statement.bindText(19, _tmpOriginalUnitPrice.currencyCode)
      } else {
        statement.bindNull(18)
        statement.bindNull(19)
      }
      // parameters spreads over columns 20 to 24. When it is null, all five are NULL. A non-null
      // parameters object whose fields are all null also yields five NULLs, so the stored row
      // alone does not tell the two cases apart.
      val _tmpParameters: ObdarioCustomServiceParameters? = entity.parameters
      if (_tmpParameters != null) {
        // baggageWeight is a nullable Int; a value such as 23 is stored as the integer 23.
        val _tmpBaggageWeight: Int? = _tmpParameters.baggageWeight
        if (_tmpBaggageWeight == null) {
          statement.bindNull(20)
        } else {
          statement.bindLong(20, _tmpBaggageWeight.toLong())
        }
        // The incompatible variants list is turned into JSON text with the same converter used for
        // characteristics; null stays NULL.
        val _tmpIncompatibleServiceVariants: List<String>? =
            _tmpParameters.incompatibleServiceVariants
        val _tmpIncompatibleServiceVariants_1: String? =
            _tmpIncompatibleServiceVariants?.let{ simpleConverters.stringListToJson(it) }
        if (_tmpIncompatibleServiceVariants_1 == null) {
          statement.bindNull(21)
        } else {
          statement.bindText(21, _tmpIncompatibleServiceVariants_1)
        }
        // isOneWorldBag and isSpecialMeal use the 1, 0 or NULL encoding.
        val _tmp_4: Int? = _tmpParameters.isOneWorldBag?.let{ if (it) 1 else 0 }
        if (_tmp_4 == null) {
          statement.bindNull(22)
        } else {
          statement.bindLong(22, _tmp_4.toLong())
        }
        val _tmp_5: Int? = _tmpParameters.isSpecialMeal?.let{ if (it) 1 else 0 }
        if (_tmp_5 == null) {
          statement.bindNull(23)
        } else {
          statement.bindLong(23, _tmp_5.toLong())
        }
        // tierBenefitValue is stored as text, not as a number, whatever it holds.
        val _tmpTierBenefitValue: String? = _tmpParameters.tierBenefitValue
        if (_tmpTierBenefitValue == null) {
          statement.bindNull(24)
        } else {
          statement.bindText(24, _tmpTierBenefitValue)
        }
      } else {
        statement.bindNull(20)
        statement.bindNull(21)
        statement.bindNull(22)
        statement.bindNull(23)
        statement.bindNull(24)
      }
      // Unlike bound and segment items, both totalPrice and unitPrice are optional on selections.
      // Each fills its pair, 25 and 26 then 27 and 28, or leaves both NULL.
      val _tmpTotalPrice: ObdarioAmount? = entity.totalPrice
      if (_tmpTotalPrice != null) {
        statement.bindText(25, _tmpTotalPrice.amount)
        statement.bindText(26, _tmpTotalPrice.currencyCode)
      } else {
        statement.bindNull(25)
        statement.bindNull(26)
      }
      val _tmpUnitPrice: ObdarioAmount? = entity.unitPrice
      if (_tmpUnitPrice != null) {
        statement.bindText(27, _tmpUnitPrice.amount)
        statement.bindText(28, _tmpUnitPrice.currencyCode)
      } else {
        statement.bindNull(27)
        statement.bindNull(28)
      }
    }
  }

  /**
   * Inserts one services row. performSuspending is called with read-only false and in-transaction
   * true, so the write runs in its own transaction on a connection from __db. No id is returned.
   */
  public override suspend fun insertServices(services: ServicesEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServicesEntity.insert(_connection, services)
  }

  /**
   * Inserts the list in one transaction and returns one row id per entity, in input order. These
   * ids are what bound items need in serviceItemId. If one insert throws, the transaction does not
   * commit, so none of the list is kept.
   */
  public override suspend fun insertServiceItems(serviceItems: List<ServiceItemEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceItemEntity.insertAndReturnIdsList(_connection, serviceItems)
  }

  /**
   * Same transaction and id behaviour as insertServiceItems; the returned ids are the values
   * segment items carry in boundItemId.
   */
  public override suspend fun insertServiceBounds(serviceBoundItems: List<ServiceBoundItemEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceBoundItemEntity.insertAndReturnIdsList(_connection, serviceBoundItems)
  }

  /**
   * Returns segment row ids in input order, for use as segmentItemId on passenger rows.
   */
  public override suspend fun insertServiceSegments(segments: List<ServiceSegmentItemEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfServiceSegmentItemEntity.insertAndReturnIdsList(_connection, segments)
  }

  /**
   * Returns passenger row ids in input order, for use as passengerServiceItemId on selections.
   */
  public override suspend fun insertPassengerServices(passengers: List<PassengerServiceItemEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPassengerServiceItemEntity.insertAndReturnIdsList(_connection, passengers)
  }

  /**
   * Inserts selections in one transaction without returning ids, since nothing in this class
   * stores a selection's id.
   */
  public override suspend fun insertPassengerServiceSelections(passengerServiceSelections: List<PassengerServiceSelectionItemEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPassengerServiceSelectionItemEntity.insert(_connection,
        passengerServiceSelections)
  }

  /**
   * Tells the database which type converters this class needs supplied from outside.
   */
  public companion object {
    /**
     * Empty because SimpleConverters is created directly in this class instead of being supplied
     * by the database.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
