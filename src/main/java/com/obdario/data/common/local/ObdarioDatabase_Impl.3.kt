package com.obdario.data.common.local

import androidx.room.InvalidationTracker
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration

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

import kotlin.reflect.KClass

/**
 * Room implementation of ObdarioDatabase. Each DAO is built at most once per database instance and
 * shares this instance's connection and invalidation tracker.
 */
public class ObdarioDatabase_Impl : ObdarioDatabase() {
    /**
     * Each DAO is created on first access through kotlin.lazy, whose default mode is synchronized.
     * Callers on different threads therefore get the same instance, and a DAO that is never asked
     * for is never built.
     */
    private val _currentAppUserDao: Lazy<CurrentAppUserDao> = kotlin.lazy {
      CurrentAppUserDao_Impl(this)
    }
    private val _onboardMenuDao: Lazy<OnboardMenuDao> = kotlin.lazy {
      OnboardMenuDao_Impl(this)
    }
    private val _onboardMenuLocalMediaDao: Lazy<OnboardMenuLocalMediaDao> = kotlin.lazy {
      OnboardMenuLocalMediaDao_Impl(this)
    }
    private val _accountDao: Lazy<AccountDao> = kotlin.lazy {
      AccountDao_Impl(this)
    }
    private val _guestDao: Lazy<GuestDao> = kotlin.lazy {
      GuestDao_Impl(this)
    }
    private val _transactionsDao: Lazy<TransactionsDao> = kotlin.lazy {
      TransactionsDao_Impl(this)
    }
    private val _mobileOffersDao: Lazy<MobileOffersDao> = kotlin.lazy {
      MobileOffersDao_Impl(this)
    }
    private val _preOrderMealDao: Lazy<PreOrderMealDao> = kotlin.lazy {
      PreOrderMealDao_Impl(this)
    }
    private val _orderPreviewDao: Lazy<OrderPreviewDao> = kotlin.lazy {
      OrderPreviewDao_Impl(this)
    }
    private val _orderDao: Lazy<OrderDao> = kotlin.lazy {
      OrderDao_Impl(this)
    }
    private val _boardingPassDao: Lazy<BoardingPassDao> = kotlin.lazy {
      BoardingPassDao_Impl(this)
    }
    private val _eligibilitiesDao: Lazy<EligibilitiesDao> = kotlin.lazy {
      EligibilitiesDao_Impl(this)
    }
    private val _boundDao: Lazy<BoundDao> = kotlin.lazy {
      BoundDao_Impl(this)
    }
    private val _myBookingDao: Lazy<MyBookingDao> = kotlin.lazy {
      MyBookingDao_Impl(this)
    }
    private val _flightDataDao: Lazy<FlightDataDao> = kotlin.lazy {
      FlightDataDao_Impl(this)
    }
    private val _passengerDao: Lazy<PassengerDao> = kotlin.lazy {
      PassengerDao_Impl(this)
    }
    private val _servicesDao: Lazy<ServicesDao> = kotlin.lazy {
      ServicesDao_Impl(this)
    }
    private val _locationDao: Lazy<LocationDao> = kotlin.lazy {
      LocationDao_Impl(this)
    }
    private val _paymentTransactionDao: Lazy<PaymentTransactionDao> = kotlin.lazy {
      PaymentTransactionDao_Impl(this)
    }
    private val _totalPriceDao: Lazy<TotalPriceDao> = kotlin.lazy {
      TotalPriceDao_Impl(this)
    }
    private val _checkoutDao: Lazy<CheckoutDao> = kotlin.lazy {
      CheckoutDao_Impl(this)
    }
    private val _displayItemDao: Lazy<DisplayItemDao> = kotlin.lazy {
      DisplayItemDao_Impl(this)
    }
    private val _passengerSegmentInfoDao: Lazy<PassengerSegmentInfoDao> = kotlin.lazy {
      PassengerSegmentInfoDao_Impl(this)
    }
    private val _smiConversationDao: Lazy<SmiConversationDao> = kotlin.lazy {
      SmiConversationDao_Impl(this)
    }
    private val _travelExtrasDao: Lazy<TravelExtrasDao> = kotlin.lazy {
      TravelExtrasDao_Impl(this)
    }
    private val _legacyBookingDao: Lazy<LegacyBookingDao> = kotlin.lazy {
      LegacyBookingDao_Impl(this)
    }
  /**
   * Called once by Room during database setup. The tracker it returns drives Flow and LiveData
   * invalidation for every table named below.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val shadowTablesMap = mutableMapOf<String, String>()
    val viewTables = mutableMapOf<String, Set<String>>()
    // Tables are listed without shadow (FTS) mappings or views, so the tracker only reports
    // changes on these exact names; a table added to an entity but left out here would never
    // notify observers.
    return InvalidationTracker(this, shadowTablesMap, viewTables, "booking", "booking_local", "current_app_user_as_order_passenger", "onboard_menu", "local_media", "account", "account_guest", "mobile_offer", "flight_meal_cms", "transactions", "order_preview", "order_preview_bound", "order", "boarding_pass", "boarding_pass_document", "boarding_pass_segment_lounge", "boarding_pass_segment_service", "boarding_pass_segment_traveler_seat", "boarding_pass_frequent_flyer_card", "acknowledge_eligibility", "change_eligibility", "check_in_eligibility", "check_in_flight_traveler_eligibility", "disruption_rebooking_eligibility", "involuntary_cancel_eligibility", "voluntary_cancel_eligibility", "travel_ready_eligibility", "service_catalog_category_eligibility", "service_catalog_category_fragment_passenger_eligibility", "bound", "flight", "obdario_free_baggage_allowance", "passenger", "document", "frequent_flyer_card", "phone_number", "services", "service_item", "service_bound_item", "service_segment_item", "passenger_service_item", "passenger_service_selection_item", "location", "responsive_image_link", "display_item", "payment_transaction", "total_prices_detail", "total_prices_split", "price", "charge", "checkout", "checkout_item", "display_item_service", "display_item_additional_section", "passenger_segment_info", "flight_data", "smi_conversation", "travel_extras", "my_booking")
  }

  public override fun clearAllTables() {
    // The flag is true because some entities have foreign keys; the clear then runs with key
    // checks deferred, so the order of the names here does not have to follow parent before child.
    super.performClear(true, "booking", "booking_local", "current_app_user_as_order_passenger", "onboard_menu", "local_media", "account", "account_guest", "mobile_offer", "flight_meal_cms", "transactions", "order_preview", "order_preview_bound", "order", "boarding_pass", "boarding_pass_document", "boarding_pass_segment_lounge", "boarding_pass_segment_service", "boarding_pass_segment_traveler_seat", "boarding_pass_frequent_flyer_card", "acknowledge_eligibility", "change_eligibility", "check_in_eligibility", "check_in_flight_traveler_eligibility", "disruption_rebooking_eligibility", "involuntary_cancel_eligibility", "voluntary_cancel_eligibility", "travel_ready_eligibility", "service_catalog_category_eligibility", "service_catalog_category_fragment_passenger_eligibility", "bound", "flight", "obdario_free_baggage_allowance", "passenger", "document", "frequent_flyer_card", "phone_number", "services", "service_item", "service_bound_item", "service_segment_item", "passenger_service_item", "passenger_service_selection_item", "location", "responsive_image_link", "display_item", "payment_transaction", "total_prices_detail", "total_prices_split", "price", "charge", "checkout", "checkout_item", "display_item_service", "display_item_additional_section", "passenger_segment_info", "flight_data", "smi_conversation", "travel_extras", "my_booking")
  }

  /**
   * Maps each DAO interface to the converter classes its implementation needs. Room uses this to
   * check that every required converter was supplied when the database was built.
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
    _typeConvertersMap.put(PaymentTransactionDao::class,
        PaymentTransactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TotalPriceDao::class, TotalPriceDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(CheckoutDao::class, CheckoutDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(DisplayItemDao::class, DisplayItemDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(PassengerSegmentInfoDao::class,
        PassengerSegmentInfoDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SmiConversationDao::class,
        SmiConversationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TravelExtrasDao::class, TravelExtrasDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(LegacyBookingDao::class, LegacyBookingDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * No auto-migration spec classes are declared, so the builder has no specs to supply for this
   * database.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> =
      mutableSetOf()

  public override
      /**
       * This returns an empty list, so Room gets no generated migrations from here. Any schema
       * version change has to be covered by migrations added on the builder, or by a destructive
       * fallback.
       */
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> = mutableListOf()

  /**
   * Every DAO accessor below returns the lazily built singleton for this database instance.
   * Repeated calls never create a second DAO.
   */
  public override fun currentAppUserDao(): CurrentAppUserDao = _currentAppUserDao.value

  public override fun onboardMenuDao(): OnboardMenuDao = _onboardMenuDao.value

  public override fun onboardMenuLocalMediaDao(): OnboardMenuLocalMediaDao =
      _onboardMenuLocalMediaDao.value

  public override fun accountDao(): AccountDao = _accountDao.value

  public override fun guestDao(): GuestDao = _guestDao.value

  /**
   * This accessor is singular, but it returns the DAO backed by _transactionsDao.
   */
  public override fun transactionDao(): TransactionsDao = _transactionsDao.value

  public override fun mobileOffersDao(): MobileOffersDao = _mobileOffersDao.value

  /**
   * The accessor name differs from the type it returns. It serves the flight_meal_cms table
   * through PreOrderMealDao.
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
   * This accessor is plural, but it returns the single TotalPriceDao instance.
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
