/*
 * Writes an order's price breakdown into four tables (total_prices_detail, total_prices_split,
 * price and charge), each through its own insert adapter that is built once in init and reused by
 * the suspend insert methods. Each adapter binds an entity's fields to numbered placeholders.
 * Enums are written as their constant names, OffsetDateTime as text through SimpleConverters, and
 * each ObdarioAmount as an amount/currency column pair. Split, price and charge rows carry a
 * parent id (detail, split, price) that is bound exactly as the entity holds it. So the ids
 * returned by insertDetails, insertSplits and insertPrices are the values those parent fields can
 * point at, and parents have to be stored first.
 */
package com.obdario.data.order.local.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.obdario.data.order.local.SimpleConverters
import com.obdario.data.order.local.entity.ChargeEntity
import com.obdario.data.order.local.entity.ChargeType
import com.obdario.data.order.local.entity.PriceEntity
import com.obdario.data.order.local.entity.TotalPriceDetailType
import com.obdario.data.order.local.entity.TotalPriceSplitType
import com.obdario.data.order.local.entity.TotalPricesDetailEntity
import com.obdario.data.order.local.entity.TotalPricesSplitEntity
import com.obdario.data.order.local.entity.TotalPricesType
import com.obdario.data.order.model.shared.AncillaryCategory
import com.obdario.data.order.model.shared.ObdarioAmount

import java.time.OffsetDateTime

import kotlin.reflect.KClass

/**
 * The SQL text and the bind order of each adapter are fixed together in init, so a column change
 * must be made in both places at once.
 */
@Suppress("unchecked", "ktlint")
public class TotalPriceDao_Impl(
  __db: RoomDatabase,
) : TotalPriceDao {
  private val __db: RoomDatabase

  /**
   * Used only for checkout timestamps, and created here with its no-arg constructor, which is why
   * getRequiredConverters lists nothing.
   */
  private val __simpleConverters: SimpleConverters = SimpleConverters()

  private val __insertAdapterOfTotalPricesDetailEntity: EntityInsertAdapter<TotalPricesDetailEntity>

  private val __insertAdapterOfTotalPricesSplitEntity: EntityInsertAdapter<TotalPricesSplitEntity>

  private val __insertAdapterOfPriceEntity: EntityInsertAdapter<PriceEntity>

  private val __insertAdapterOfChargeEntity: EntityInsertAdapter<ChargeEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTotalPricesDetailEntity = object : EntityInsertAdapter<TotalPricesDetailEntity>() {
      // nullif turns a rowId of 0 into NULL so the database assigns a fresh _id, while any other
      // rowId targets that exact _id, and OR REPLACE then overwrites the existing row instead of
      // failing.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `total_prices_detail` (`_id`,`_orderId`,`totalPricesType`,`_index`,`checkoutIdId`,`checkoutTimestamp`) VALUES (nullif(?, 0),?,?,?,?,?)"

      // Placeholder numbers follow the column order in createQuery, so adding or moving a column
      // means renumbering every bind after it; each slot is bound on every call, NULL included.
      protected override fun bind(statement: SQLiteStatement, entity: TotalPricesDetailEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindText(2, entity.orderId)
        statement.bindText(3, __TotalPricesType_enumToString(entity.totalPricesType))
        val _tmpIndex: Int? = entity.index
        if (_tmpIndex == null) {
          statement.bindNull(4)
        } else {
          statement.bindLong(4, _tmpIndex.toLong())
        }
        val _tmpCheckoutId: String? = entity.checkoutId
        if (_tmpCheckoutId == null) {
          statement.bindNull(5)
        } else {
          statement.bindText(5, _tmpCheckoutId)
        }
        val _tmpCheckoutTimestamp: OffsetDateTime? = entity.checkoutTimestamp
        // A null timestamp stays NULL without reaching the converter; otherwise the column gets
        // whatever text offsetDateTimeToString produces.
        val _tmp: String? = if (_tmpCheckoutTimestamp == null) null else __simpleConverters.offsetDateTimeToString(_tmpCheckoutTimestamp)
        if (_tmp == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmp)
        }
      }
    }
    this.__insertAdapterOfTotalPricesSplitEntity = object : EntityInsertAdapter<TotalPricesSplitEntity>() {
      // Same nullif rule for _id; _totalPricesDetailId is taken straight from the entity, so it
      // must already hold a stored detail's id to link to one.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `total_prices_split` (`_id`,`_totalPricesDetailId`,`_index`,`totalPriceDetailType`,`totalPriceSplitType`,`passengerId`,`category`,`quantity`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TotalPricesSplitEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.totalPriceDetailId)
        val _tmpIndex: Int? = entity.index
        if (_tmpIndex == null) {
          statement.bindNull(3)
        } else {
          statement.bindLong(3, _tmpIndex.toLong())
        }
        // Both type columns are required and stored by name, e.g.
        // TotalPriceSplitType.TOTAL_PER_PAX is written as the text TOTAL_PER_PAX.
        statement.bindText(4, __TotalPriceDetailType_enumToString(entity.totalPriceDetailType))
        statement.bindText(5, __TotalPriceSplitType_enumToString(entity.totalPriceSplitType))
        val _tmpPassengerId: String? = entity.passengerId
        if (_tmpPassengerId == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpPassengerId)
        }
        // category is optional: null leaves slot 7 NULL, otherwise the constant name is stored.
        val _tmpCategory: AncillaryCategory? = entity.category
        if (_tmpCategory == null) {
          statement.bindNull(7)
        } else {
          statement.bindText(7, __AncillaryCategory_enumToString(_tmpCategory))
        }
        val _tmpQuantity: Int? = entity.quantity
        if (_tmpQuantity == null) {
          statement.bindNull(8)
        } else {
          statement.bindLong(8, _tmpQuantity.toLong())
        }
      }
    }
    this.__insertAdapterOfPriceEntity = object : EntityInsertAdapter<PriceEntity>() {
      // Each ObdarioAmount is flattened into an _amount and a _currencyCode column pair; rowId 0
      // again yields a generated _id.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `price` (`_id`,`_totalPricesSplitId`,`balance_amount`,`balance_currencyCode`,`baseFare_amount`,`baseFare_currencyCode`,`originalBaseFare_amount`,`originalBaseFare_currencyCode`,`originalTotalAmount_amount`,`originalTotalAmount_currencyCode`,`penalty_amount`,`penalty_currencyCode`,`totalAmount_amount`,`totalAmount_currencyCode`,`totalAmountPaid_amount`,`totalAmountPaid_currencyCode`,`totalFees_amount`,`totalFees_currencyCode`,`totalPoints_amount`,`totalPoints_currencyCode`,`totalSurcharges_amount`,`totalSurcharges_currencyCode`,`totalTax_amount`,`totalTax_currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: PriceEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.totalPriceSplitId)
        // Every optional amount binds both of its columns or neither, so a stored pair is either
        // complete or fully NULL; e.g. a null penalty writes NULL to slots 11 and 12.
        val _tmpBalance: ObdarioAmount? = entity.balance
        if (_tmpBalance != null) {
          statement.bindText(3, _tmpBalance.amount)
          statement.bindText(4, _tmpBalance.currencyCode)
        } else {
          statement.bindNull(3)
          statement.bindNull(4)
        }
        val _tmpBaseFare: ObdarioAmount? = entity.baseFare
        if (_tmpBaseFare != null) {
          statement.bindText(5, _tmpBaseFare.amount)
          statement.bindText(6, _tmpBaseFare.currencyCode)
        } else {
          statement.bindNull(5)
          statement.bindNull(6)
        }
        val _tmpOriginalBaseFare: ObdarioAmount? = entity.originalBaseFare
        if (_tmpOriginalBaseFare != null) {
          statement.bindText(7, _tmpOriginalBaseFare.amount)
          statement.bindText(8, _tmpOriginalBaseFare.currencyCode)
        } else {
          statement.bindNull(7)
          statement.bindNull(8)
        }
        val _tmpOriginalTotalAmount: ObdarioAmount? = entity.originalTotalAmount
        if (_tmpOriginalTotalAmount != null) {
          statement.bindText(9, _tmpOriginalTotalAmount.amount)
          statement.bindText(10, _tmpOriginalTotalAmount.currencyCode)
        } else {
          statement.bindNull(9)
          statement.bindNull(10)
        }
        val _tmpPenalty: ObdarioAmount? = entity.penalty
        if (_tmpPenalty != null) {
          statement.bindText(11, _tmpPenalty.amount)
          statement.bindText(12, _tmpPenalty.currencyCode)
        } else {
          statement.bindNull(11)
          statement.bindNull(12)
        }
        // totalAmount is the only non-null amount, so slots 13 and 14 always receive text.
        val _tmpTotalAmount: ObdarioAmount = entity.totalAmount
        statement.bindText(13, _tmpTotalAmount.amount)
        statement.bindText(14, _tmpTotalAmount.currencyCode)
        val _tmpTotalAmountPaid: ObdarioAmount? = entity.totalAmountPaid
        if (_tmpTotalAmountPaid != null) {
          statement.bindText(15, _tmpTotalAmountPaid.amount)
          statement.bindText(16, _tmpTotalAmountPaid.currencyCode)
        } else {
          statement.bindNull(15)
          statement.bindNull(16)
        }
        val _tmpTotalFees: ObdarioAmount? = entity.totalFees
        if (_tmpTotalFees != null) {
          statement.bindText(17, _tmpTotalFees.amount)
          statement.bindText(18, _tmpTotalFees.currencyCode)
        } else {
          statement.bindNull(17)
          statement.bindNull(18)
        }
        val _tmpTotalPoints: ObdarioAmount? = entity.totalPoints
        if (_tmpTotalPoints != null) {
          statement.bindText(19, _tmpTotalPoints.amount)
          statement.bindText(20, _tmpTotalPoints.currencyCode)
        } else {
          statement.bindNull(19)
          statement.bindNull(20)
        }
        val _tmpTotalSurcharges: ObdarioAmount? = entity.totalSurcharges
        if (_tmpTotalSurcharges != null) {
          statement.bindText(21, _tmpTotalSurcharges.amount)
          statement.bindText(22, _tmpTotalSurcharges.currencyCode)
        } else {
          statement.bindNull(21)
          statement.bindNull(22)
        }
        val _tmpTotalTax: ObdarioAmount? = entity.totalTax
        if (_tmpTotalTax != null) {
          statement.bindText(23, _tmpTotalTax.amount)
          statement.bindText(24, _tmpTotalTax.currencyCode)
        } else {
          statement.bindNull(23)
          statement.bindNull(24)
        }
      }
    }
    this.__insertAdapterOfChargeEntity = object : EntityInsertAdapter<ChargeEntity>() {
      // The key column here is _rowId rather than _id, with the same nullif rule; _priceId is
      // bound from the entity and ties the charge to a price row.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `charge` (`_rowId`,`_priceId`,`_index`,`_chargeType`,`amount`,`code`,`currencyCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: ChargeEntity) {
        statement.bindLong(1, entity.rowId)
        statement.bindLong(2, entity.priceId)
        // index is non-null here, unlike the nullable _index of details and splits.
        statement.bindLong(3, entity.index.toLong())
        statement.bindText(4, __ChargeType_enumToString(entity.chargeType))
        // amount and currencyCode are required text, while code may be NULL.
        statement.bindText(5, entity.amount)
        val _tmpCode: String? = entity.code
        if (_tmpCode == null) {
          statement.bindNull(6)
        } else {
          statement.bindText(6, _tmpCode)
        }
        statement.bindText(7, entity.currencyCode)
      }
    }
  }

  /**
   * Runs the whole list as one write transaction through performSuspending, so a failing row rolls
   * back the rows before it. It returns one row id per entity in list order: rowIds [0, 5] could
   * give [12, 5], and an empty list gives an empty result.
   */
  public override suspend fun insertDetails(details: List<TotalPricesDetailEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTotalPricesDetailEntity.insertAndReturnIdsList(_connection, details)
  }

  /**
   * Same transaction and id rules as insertDetails; these ids are the values a PriceEntity's
   * totalPriceSplitId refers to.
   */
  public override suspend fun insertSplits(splits: List<TotalPricesSplitEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTotalPricesSplitEntity.insertAndReturnIdsList(_connection, splits)
  }

  /**
   * Same rules again; the returned ids are what a ChargeEntity's priceId must hold to point at a
   * stored price.
   */
  public override suspend fun insertPrices(prices: List<PriceEntity>): List<Long> = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfPriceEntity.insertAndReturnIdsList(_connection, prices)
  }

  /**
   * Returns nothing, since no other table here binds a charge's id; the list is still written in
   * one transaction.
   */
  public override suspend fun insertCharges(charges: List<ChargeEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfChargeEntity.insert(_connection, charges)
  }

  /**
   * The when has no else branch, so adding a TotalPricesType constant fails to compile until a
   * branch is added here, and renaming one changes the text stored from then on.
   */
  private fun __TotalPricesType_enumToString(_value: TotalPricesType): String = when (_value) {
    TotalPricesType.CHECKOUTS -> "CHECKOUTS"
    TotalPricesType.INCLUDED -> "INCLUDED"
    TotalPricesType.PENDING -> "PENDING"
    TotalPricesType.UNPAID -> "UNPAID"
  }

  private fun __TotalPriceDetailType_enumToString(_value: TotalPriceDetailType): String = when (_value) {
    TotalPriceDetailType.FLIGHT -> "FLIGHT"
    TotalPriceDetailType.SERVICES -> "SERVICES"
    TotalPriceDetailType.TOTAL -> "TOTAL"
  }

  /**
   * Same name-as-text rule; TOTAL appears in both this enum and TotalPriceDetailType but is
   * written to different columns.
   */
  private fun __TotalPriceSplitType_enumToString(_value: TotalPriceSplitType): String = when (_value) {
    TotalPriceSplitType.TOTAL -> "TOTAL"
    TotalPriceSplitType.TOTAL_PER_CATEGORY -> "TOTAL_PER_CATEGORY"
    TotalPriceSplitType.TOTAL_PER_PAX -> "TOTAL_PER_PAX"
  }

  /**
   * Maps the optional ancillary category by name; each new AncillaryCategory constant needs its
   * own branch here.
   */
  private fun __AncillaryCategory_enumToString(_value: AncillaryCategory): String = when (_value) {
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

  private fun __ChargeType_enumToString(_value: ChargeType): String = when (_value) {
    ChargeType.FEES -> "FEES"
    ChargeType.SURCHARGES -> "SURCHARGES"
    ChargeType.TAXES -> "TAXES"
  }

  public companion object {
    /**
     * Empty because the only converter is constructed directly in this class, so nothing has to be
     * supplied to the database for it.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
